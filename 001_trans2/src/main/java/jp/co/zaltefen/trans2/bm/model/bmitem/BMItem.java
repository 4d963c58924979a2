package jp.co.zaltefen.trans2.bm.model.bmitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`
 */
public class BMItem extends TransferBase implements TReferable {

    /** ЌЏ‹Ж‚­‚і‚м */
    protected String companyCode = null;

    /** ЏЄЃ‡ЃЃђ‚­‚і‚м */
    protected String code = null;

    /** \–Ѕ */
    protected String name = null;

    /** \–Ѕ */
    protected String names = null;

    /** Є\–Ѕ */
    protected String namek = null;

    /**
     * oilType and oilTypeName are independent fields, and setting one never changes the other.
     */
    protected String oilType = null;

    protected String oilTypeName = null;

    /** т */
    protected int tani;

    /** —ЯƒK */
    protected int inventKbn;

    /** ЋП */
    protected int costType;

    /** ^€µђ */
    protected int tateType;

    /** •]‰v */
    protected int evlType;

    /** Ќ §ЃЏЌ§ */
    protected String stockKmkCode = null;

    /** Ќ §ЃЏЌ§ */
    protected String stockHkmCode = null;

    /** Ќ §ЃŽ[Ќ §Ќ§ */
    protected String stockUkmCode = null;

    /** ЏЄЃ‡Ќ §ЃЏЌ§ */
    protected String bunkerKmkCode = null;

    /** ЏЄЃ‡Ќ §ЃЏЌ§ */
    protected String bunkerHkmCode = null;

    /** ЏЄЃ‡Ќ §ЃŽ[Ќ §Ќ§ */
    protected String bunkerUkmCode = null;

    /** ^€µђЃЏЌ§ */
    protected String tateKmkCode = null;

    /** ^€µђЃЏЌ§ */
    protected String tateHkmCode = null;

    /** ^€µђЃŽ[Ќ §Ќ§ */
    protected String tateUkmCode = null;
    /**
     * ЏЄЃ‡ЃЃђ‚­‚і‚мђ“ѕ
     * @return ЏЄЃ‡ЃЃђ‚­‚і‚м
     */
    public String getCode() {
        // All String fields start as null and stay null until their setter runs. No setter
        // validates or trims.
        return code;
    }

    /**
     * ЏЄЃ‡ЃЃђ‚­‚і‚м
     * @param code ЏЄЃ‡ЃЃђ‚­‚і‚м
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * ЌЏ‹Ж‚­‚і‚мђ“ѕ
     * @return ЌЏ‹Ж‚­‚і‚м
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * ЌЏ‹Ж‚­‚і‚м
     * @param companyCode ЌЏ‹Ж‚­‚і‚м
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * \–Ѕђ“ѕ
     * @return \–Ѕ
     */
    public String getName() {
        return name;
    }

    /**
     * \–Ѕ
     * @param name \–Ѕ
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Є\–Ѕђ“ѕ
     * @return Є\–Ѕ
     */
    public String getNamek() {
        return namek;
    }

    /**
     * Є\–Ѕ
     * @param namek Є\–Ѕ
     */
    public void setNamek(String namek) {
        this.namek = namek;
    }

    /**
     * \–Ѕђ“ѕ
     * @return \–Ѕ
     */
    public String getNames() {
        return names;
    }

    /**
     * \–Ѕ
     * @param names \–Ѕ
     */
    public void setNames(String names) {
        this.names = names;
    }
    
    /**
     *  ђ“ѕ
     */
    public String getOilType() {
        return oilType;
    }

    /**
     *  ‚ŻЉK—p‚іi‚¶‚е‚роp‚Дj
     * @param oilType 
     */
    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    /**
     *  Ѕђ“ѕ
     */
    public String getOilTypeName() {
        return oilTypeName;
    }

    /**
     *  Ѕ
     * @param oilTypeName 
     */
    public void setOilTypeName(String oilTypeName) {
        this.oilTypeName = oilTypeName;
    }

    /**
     * тђ“ѕ
     * @return т
     */
    public int getTani() {
        // The int fields tani, inventKbn, costType, tateType and evlType default to 0, so an unset
        // value cannot be told from an explicit 0.
        return tani;
    }

    /**
     * т
     * @param tani т
     */
    public void setTani(int tani) {
        this.tani = tani;
    }

    /**
     * ЋПђ“ѕ
     * @return ЋП
     */
    public int getCostType() {
        return costType;
    }

    /**
     * ЋП
     * @param costType ЋП
     */
    public void setCostType(int costType) {
        this.costType = costType;
    }

    /**
     * ^€µђђ“ѕ
     * @return ^€µђ
     */
    public int getTateType() {
        // This returns the raw stored code, and isTate interprets it.
        return tateType;
    }

    /**
     * ^€µђ
     * @param tateType ^€µђ
     */
    public void setTateType(int tateType) {
        this.tateType = tateType;
    }

    /**
     * g„‚”ŰA•”ї}‚ЕЏЛ„ЃЃЌсЂЏ‰”‰c
     * @return @true:^€µђg„‚” false:–ўg„‚”
     */
    public boolean isTate() {

        // The result is true only when TateType.get maps the stored tateType to ADVANCE; every
        // other value gives false.
        if (TateType.get(tateType) == TateType.ADVANCE) {
            return true;
        }

        return false;
    }

    /**
     * •]‰vђ
     * @return •]‰vђ
     */
    public int getEvlType() {
        return evlType;
    }

    /**
     * •]‰vђ
     * @param evlType •]‰vђ
     */
    public void setEvlType(int evlType) {
        this.evlType = evlType;
    }

    /**
     * —ЯƒK
     * @return —ЯƒK
     */
    public int getInventKbn() {
        return inventKbn;
    }

    /**
     * —ЯƒK
     * @param inventKbn —ЯƒK
     */
    public void setInventKbn(int inventKbn) {
        this.inventKbn = inventKbn;
    }

    /**
     * Ќ §ЃЏЌ§ ЃђR[hђ“ѕ
     * @return Ќ §ЃЏЌ§ ЃђR[h
     */
    public String getStockKmkCode() {
        // The stock, bunker and tate groups each hold a Kmk, Hkm and Ukm code, all set
        // independently. Nothing here keeps a triple complete or consistent.
        return stockKmkCode;
    }

    /**
     * Ќ §ЃЏЌ§ ЃђR[h
     * @param stockKmkCode ЏЌ§R[h
     */
    public void setStockKmkCode(String stockKmkCode) {
        this.stockKmkCode = stockKmkCode;
    }

    /**
     * Ќ §ЃЏЌ§ Ѓђђ“ѕ
     * @return Ќ §ЃЏЌ§ Ѓђ
     */
    public String getStockHkmCode() {
        return stockHkmCode;
    }

    /**
     * Ќ §ЃЏЌ§ Ѓђ
     * @param stockHkmCode ЏЌ§ Ѓђ
     */
    public void setStockHkmCode(String stockHkmCode) {
        this.stockHkmCode = stockHkmCode;
    }

    /**
     * Ќ §ЃŽ[Ќ §Ќ§ ђ“ѕ
     * @return Ќ §ЃŽ[Ќ §Ќ§ 
     */
    public String getStockUkmCode() {
        return stockUkmCode;
    }

    /**
     * Ќ §ЃŽ[Ќ §Ќ§ 
     * @param stockUkmCode ЋPЊК
     */
    public void setStockUkmCode(String stockUkmCode) {
        this.stockUkmCode = stockUkmCode;
    }

    /**
     * ЏЄЃ‡Ќ §ЃЏЌ§ ЃђR[hђ“ѕ
     * @return ЏЌ§ ЃђR[h
     */
    public String getBunkerKmkCode() {
        return bunkerKmkCode;
    }

    /**
     * ЏЌ§ ЃђR[h
     * @param bunKerKmkCode ЏЌ§ ЃђR[h
     */
    public void setBunkerKmkCode(String bunKerKmkCode) {
        this.bunkerKmkCode = bunKerKmkCode;
    }

    /**
     * ЏЄЃ‡Ќ §ЃЏЌ§ Ѓђђ“ѕ
     * @return ЏЌ§ Ѓђ
     */
    public String getBunkerHkmCode() {
        return bunkerHkmCode;
    }

    /**
     * ЏЌ§ Ѓђ
     * @param bunkerHkmCode ЏЌ§ Ѓђ
     */
    public void setBunkerHkmCode(String bunkerHkmCode) {
        this.bunkerHkmCode = bunkerHkmCode;
    }

    /**
     * ЏЄЃ‡Ќ §ЃŽ[Ќ §Ќ§ ђ“ѕ
     * @return ŽжЌ§ Ђ‰Э
     */
    public String getBunkerUkmCode() {
        return bunkerUkmCode;
    }

    /**
     * ŽжЌ§ Ђ‰Э
     * @param bunkerUkmCode 
     */
    public void setBunkerUkmCode(String bunkerUkmCode) {
        this.bunkerUkmCode = bunkerUkmCode;
    }

    /**
     * ^€µђЃЏЌ§ ЃђR[hђ“ѕ
     * @return ^€µђЃЏЌ§ ЃђR[h
     */
    public String getTateKmkCode() {
        return tateKmkCode;
    }

    /**
     * ^€µђЃЏЌ§ ЃђR[h
     * @param tateKmkCode ^€µђЃЏЌ§ ЃђR[h
     */
    public void setTateKmkCode(String tateKmkCode) {
        this.tateKmkCode = tateKmkCode;
    }

    /**
     * ^€µђЃЏЌ§ Ѓђђ“ѕ
     * @return ЏЌ§ Ѓђ
     */
    public String getTateHkmCode() {
        return tateHkmCode;
    }

    /**
     * ЏЌ§ Ѓђ
     * @param tateHkmCode ЏЌ§ Ѓђ
     */
    public void setTateHkmCode(String tateHkmCode) {
        this.tateHkmCode = tateHkmCode;
    }

    /**
     * ^€µђЃŽ[Ќ §Ќ§ ђ“ѕ
     * @return ^€µђЃЂ‰Э
     */
    public String getTateUkmCode() {
        return tateUkmCode;
    }

    /**
     * ^€µђЃ‰Э
     * @param tateUkmCode ^€µђЃ‰Э
     */
    public void setTateUkmCode(String tateUkmCode) {
        this.tateUkmCode = tateUkmCode;
    }
}
