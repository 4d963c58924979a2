/*
 * Holds one set of fixed-asset control settings, keyed by KAI_CODE, as a mutable bean that
 * FaControllInfoManagerImpl reads, inserts, updates and exports. Most settings are int flags with
 * plain getters and setters. Paired helpers turn a flag into a boolean (is...), turn a boolean
 * back into 1 or 0 (set...(boolean)), or map a flag to a fixed code string (...ByChar, ...Name,
 * ...Settltment). Every helper reads the flags at call time and nothing is cached, so the order in
 * which setters are called does not matter. getFaCurrentDate combines FISCALYEAR and FISCALPERIOD
 * with a starting month supplied by the caller to produce a month-end date.
 */
package jp.co.zaltefen.trans2.fa.model.control;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;


/**
 * No constructor is declared, so every int flag starts at 0 and every reference field starts at
 * null until a setter runs.
 */
public class FaControll extends TransferBase {

    /**
     * entryFaControllInfo reads this value to choose between insert and update, and lookups and
     * deletes by kaiCode match against it.
     */
    protected String KAI_CODE = null;
    protected String KAI_NAME = null;
    protected String KAI_NAME_S = null;
    /**
     * isTrueAssetNoAuto treats any nonzero value as on, but setTrueAssetNoAuto only ever writes 1
     * or 0.
     */
    protected int TRUEASSETNO_KBN;
    protected int TRUEASSETNO_LEN;
    /**
     * Follows the same rule as TRUEASSETNO_KBN: any nonzero value is on, and the boolean setter
     * writes 1 or 0.
     */
    protected int ASSETNO_KBN;
    protected int ASSETNO_LEN;
    /**
     * FISCALYEAR and FISCALPERIOD are the only stored inputs to getFaCurrentDate, and the starting
     * month comes from the caller.
     */
    protected int FISCALYEAR;
    protected int FISCALPERIOD;
    protected int JOURNALCONT;
    /**
     * Expected range is 0 to 4. getDeprIssueSlipByChar returns null for any other value, and a
     * value of 0 also blanks getDeprJournalSettltment and getDeprTotalKbnName.
     */
    protected int DEPRJOURNAL;
    protected int DEPR_KSN_KBN;
    protected int DEPR_TOTAL_KBN;
    /**
     * Same range and rules as DEPRJOURNAL, applied through the ASSYUKU helpers.
     */
    protected int ASSYUKUJOURNAL;
    protected int ASSYUKU_KSN_KBN;
    protected int ASSYUKU_TOTAL_KBN;
    /**
     * From here through KNR_KBN_3, the use flags count as on only when exactly 1, so a stored 2
     * reads as off. This is the opposite of the nonzero rule used for the number and journal
     * flags.
     */
    protected int CONS_KBN;
    protected int DET_KBN;
    protected int ASSET_GRP_KBN;
    protected int KNR_KBN_1;
    protected String KNR_NAME_1 = null;
    protected int KNR_KBN_2;
    protected String KNR_NAME_2 = null;
    protected int KNR_KBN_3;
    protected String KNR_NAME_3 = null;
    protected String SELL_ZEI_CODE = null;
    protected String SELL_ZEI_NAME_S = null;
    protected String BUY_ZEI_CODE = null;
    protected String BUY_ZEI_NAME_S = null;
    protected String OWN_CODE = null;
    protected String OWN_NAME_S = null;
    protected String OWN_ADDRESS = null;
    protected String OWN_TEL_NO = null;
    protected String OWN_NAME = null;
    protected String FIRM_NAME = null;
    protected String WORK_KIND = null;
    protected BigDecimal CAPITAL = null;
    protected Date WORK_START = null;
    protected String CHARGE_NAME = null;
    protected String CHARGE_TEL_NO = null;
    protected String TAX_NAME = null;
    protected String TAX_TEL_NO = null;
    protected int CUT_ESTIMATE;
    protected int ADD_DEPR;
    protected int NO_TAX;
    protected int SPECIAL_TAX;
    protected int CON_DEPR;
    protected int DEPR_METHOD;
    protected int BLUE_STATE;
    /**
     * entryFaControllInfo stamps INP_DATE on insert and UPD_DATE on update.
     */
    protected Date INP_DATE = null;
    protected Date UPD_DATE = null;
    protected String PRG_ID = null;
    protected String USR_ID = null;

    /**
     * Marker string: any non-empty value makes isExistFaControll true. Only setEXIST assigns it in
     * this class.
     */
    protected String EXIST = null;

    public String getEXIST() {
        return EXIST;
    }

    public void setEXIST(String exist) {
        EXIST = exist;
    }

    /**
     * Returns true unless Util.isNullOrEmpty reports EXIST as null or empty, so a fresh bean
     * reports false.
     */
    public boolean isExistFaControll() {
        return !Util.isNullOrEmpty(this.EXIST);
    }

    public String getKAI_CODE() {
        return KAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        this.KAI_CODE = kai_code;
    }

    /**
     * Any nonzero flag returns true. For example, a stored 2 gives true even though
     * setTrueAssetNoAuto never writes 2.
     */
    public boolean isTrueAssetNoAuto() {
        if (getTRUEASSETNO_KBN() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns "C00387" only for 0 and "C01107" for every other value, negatives included.
     * getAssetNoAutoByChar uses the same pair.
     */
    public String getTrueAssetNoAutoByChar() {
        if (getTRUEASSETNO_KBN() == 0) {
            return "C00387";
        }
        return "C01107";
    }

    /**
     * Stores 1 or 0 so the flag survives a round trip through isTrueAssetNoAuto.
     */
    public void setTrueAssetNoAuto(boolean bln) {
        if (bln) {
            setTRUEASSETNO_KBN(1);
        } else {
            setTRUEASSETNO_KBN(0);
        }
    }

    public int getTRUEASSETNO_KBN() {
        return TRUEASSETNO_KBN;
    }

    public void setTRUEASSETNO_KBN(int trueassetno_kbn) {
        TRUEASSETNO_KBN = trueassetno_kbn;
    }

    public int getTRUEASSETNO_LEN() {
        return TRUEASSETNO_LEN;
    }

    public void setTRUEASSETNO_LEN(int trueassetno_len) {
        TRUEASSETNO_LEN = trueassetno_len;
    }

    /**
     * Same nonzero rule as isTrueAssetNoAuto, applied to ASSETNO_KBN.
     */
    public boolean isAssetNoAuto() {
        if (getASSETNO_KBN() == 0) {
            return false;
        }
        return true;
    }

    public String getAssetNoAutoByChar() {
        if (getASSETNO_KBN() == 0) {
            return "C00387";
        }
        return "C01107";
    }

    public void setAssetNoAuto(boolean bln) {
        if (bln) {
            setASSETNO_KBN(1);
        } else {
            setASSETNO_KBN(0);
        }
    }

    public int getASSETNO_KBN() {
        return ASSETNO_KBN;
    }

    public void setASSETNO_KBN(int asset_no) {
        ASSETNO_KBN = asset_no;
    }

    public int getASSETNO_LEN() {
        return ASSETNO_LEN;
    }

    public void setASSETNO_LEN(int assetno_len) {
        ASSETNO_LEN = assetno_len;
    }

    public int getFISCALYEAR() {
        return FISCALYEAR;
    }

    public void setFISCALYEAR(int fiscalyear) {
        FISCALYEAR = fiscalyear;
    }

    public int getFISCALPERIOD() {
        return FISCALPERIOD;
    }

    public void setFISCALPERIOD(int fiscalperiod) {
        FISCALPERIOD = fiscalperiod;
    }

    /**
     * Nonzero JOURNALCONT means true, and setIssueSlip writes only 1 or 0.
     */
    public boolean isIssueSlip() {
        if (getJOURNALCONT() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns "C04119" for 0, the same string the journal switches below return for 0, and
     * "C04118" for anything else.
     */
    public String getIssueSlipByChar() {
        if (getJOURNALCONT() == 0) {
            return "C04119";
        }
        return "C04118";
    }

    public void setIssueSlip(boolean bln) {
        if (bln) {
            setJOURNALCONT(1);
        } else {
            setJOURNALCONT(0);
        }
    }

    public int getJOURNALCONT() {
        return JOURNALCONT;
    }

    public void setJOURNALCONT(int journalcont) {
        JOURNALCONT = journalcont;
    }

    /**
     * Maps DEPRJOURNAL values 0 to 4 to five codes. Any other value, including a negative one,
     * falls through the switch and returns null, so callers must handle null. When adding a case,
     * also check getDeprJournalSettltment and getDeprTotalKbnName, which treat any nonzero value
     * as on.
     */
    public String getDeprIssueSlipByChar() {

        switch (getDEPRJOURNAL()) {
            case 0:
                return "C04119";
            case 1:
                return "C04120";
            case 2:
                return "C00435";
            case 3:
                return "C10592";
            case 4:
                return "C00147";
        }
        return null;
    }

    /**
     * Uses the same table as getDeprIssueSlipByChar but reads ASSYUKUJOURNAL, and also returns
     * null outside 0 to 4. Keep the two tables in step.
     */
    public String getAssyukuIssueSlipByChar() {

        switch (getASSYUKUJOURNAL()) {
            case 0:
                return "C04119";
            case 1:
                return "C04120";
            case 2:
                return "C00435";
            case 3:
                return "C10592";
            case 4:
                return "C00147";
        }
        return null;
    }

    public int getDEPRJOURNAL() {
        return DEPRJOURNAL;
    }

    public void setDEPRJOURNAL(int deprjournal) {
        DEPRJOURNAL = deprjournal;
    }

    /**
     * Only exactly 1 counts as in use. For example, CONS_KBN 2 gives false here and "C00282" from
     * getConsUseByChar.
     */
    public boolean isConsUse() {
        if (getCONS_KBN() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns "C00281" for exactly 1 and "C00282" otherwise. The DET, ASSET_GRP and KNR helpers
     * below use the same pair.
     */
    public String getConsUseByChar() {
        if (getCONS_KBN() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setConsUse(boolean bln) {
        if (bln) {
            setCONS_KBN(1);
        } else {
            setCONS_KBN(0);
        }
    }

    public int getCONS_KBN() {
        return CONS_KBN;
    }

    public void setCONS_KBN(int cons_kbn) {
        CONS_KBN = cons_kbn;
    }

    /**
     * Follows the same exactly-1 rule as isConsUse.
     */
    public boolean isDetUse() {
        if (getDET_KBN() == 1) {
            return true;
        }
        return false;
    }

    public String getDetUseByChar() {
        if (getDET_KBN() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setDetUse(boolean bln) {
        if (bln) {
            setDET_KBN(1);
        } else {
            setDET_KBN(0);
        }
    }

    public int getDET_KBN() {
        return DET_KBN;
    }

    public void setDET_KBN(int det_kbn) {
        DET_KBN = det_kbn;
    }

    /**
     * Follows the same exactly-1 rule as isConsUse.
     */
    public boolean isAssetGroupUse() {
        if (getASSET_GRP_KBN() == 1) {
            return true;
        }
        return false;
    }

    public String getAssetGroupUseByChar() {
        if (getASSET_GRP_KBN() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setAssetGroupUse(boolean bln) {
        if (bln) {
            setASSET_GRP_KBN(1);
        } else {
            setASSET_GRP_KBN(0);
        }
    }

    public int getASSET_GRP_KBN() {
        return ASSET_GRP_KBN;
    }

    public void setASSET_GRP_KBN(int assetgrpkbn) {
        ASSET_GRP_KBN = assetgrpkbn;
    }

    /**
     * Follows the same exactly-1 rule, and setKnrKbn1Use writes only 1 or 0.
     */
    public boolean isKnrKbn1Use() {
        if (getKNR_KBN_1() == 1) {
            return true;
        }
        return false;
    }

    public String getKnrKbn1UseByChar() {
        if (getKNR_KBN_1() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setKnrKbn1Use(boolean bln) {
        if (bln) {
            setKNR_KBN_1(1);
        } else {
            setKNR_KBN_1(0);
        }
    }

    public int getKNR_KBN_1() {
        return KNR_KBN_1;
    }

    public void setKNR_KBN_1(int knrkbn1) {
        KNR_KBN_1 = knrkbn1;
    }

    /**
     * Follows the same exactly-1 rule as isKnrKbn1Use.
     */
    public boolean isKnrKbn2Use() {
        if (getKNR_KBN_2() == 1) {
            return true;
        }
        return false;
    }

    public String getKnrKbn2UseByChar() {
        if (getKNR_KBN_2() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setKnrKbn2Use(boolean bln) {
        if (bln) {
            setKNR_KBN_2(1);
        } else {
            setKNR_KBN_2(0);
        }
    }

    public int getKNR_KBN_2() {
        return KNR_KBN_2;
    }

    public void setKNR_KBN_2(int knrkbn2) {
        KNR_KBN_2 = knrkbn2;
    }

    /**
     * Follows the same exactly-1 rule as isKnrKbn1Use.
     */
    public boolean isKnrKbn3Use() {
        if (getKNR_KBN_3() == 1) {
            return true;
        }
        return false;
    }

    public String getKnrKbn3UseByChar() {
        if (getKNR_KBN_3() == 1) {
            return "C00281";
        }
        return "C00282";
    }

    public void setKnrKbn3Use(boolean bln) {
        if (bln) {
            setKNR_KBN_3(1);
        } else {
            setKNR_KBN_3(0);
        }
    }

    public int getKNR_KBN_3() {
        return KNR_KBN_3;
    }

    public void setKNR_KBN_3(int knrkbn3) {
        KNR_KBN_3 = knrkbn3;
    }

    public String getKNR_NAME_1() {
        return KNR_NAME_1;
    }

    public void setKNR_NAME_1(String knr_name_1) {
        KNR_NAME_1 = knr_name_1;
    }

    public String getKNR_NAME_2() {
        return KNR_NAME_2;
    }

    public void setKNR_NAME_2(String knr_name_2) {
        KNR_NAME_2 = knr_name_2;
    }

    public String getKNR_NAME_3() {
        return KNR_NAME_3;
    }

    public void setKNR_NAME_3(String knr_name_3) {
        KNR_NAME_3 = knr_name_3;
    }

    public int getADD_DEPR() {
        return ADD_DEPR;
    }

    public void setADD_DEPR(int add_depr) {
        ADD_DEPR = add_depr;
    }

    public int getBLUE_STATE() {
        return BLUE_STATE;
    }

    public void setBLUE_STATE(int blue_state) {
        BLUE_STATE = blue_state;
    }

    public String getBUY_ZEI_CODE() {
        return BUY_ZEI_CODE;
    }

    public void setBUY_ZEI_CODE(String buy_zei_code) {
        BUY_ZEI_CODE = buy_zei_code;
    }

    public BigDecimal getCAPITAL() {
        return CAPITAL;
    }

    public void setCAPITAL(BigDecimal capital) {
        CAPITAL = capital;
    }

    public String getCHARGE_NAME() {
        return CHARGE_NAME;
    }

    public void setCHARGE_NAME(String charge_name) {
        CHARGE_NAME = charge_name;
    }

    public String getCHARGE_TEL_NO() {
        return CHARGE_TEL_NO;
    }

    public void setCHARGE_TEL_NO(String charge_tel_no) {
        CHARGE_TEL_NO = charge_tel_no;
    }

    public int getCON_DEPR() {
        return CON_DEPR;
    }

    public void setCON_DEPR(int con_depr) {
        CON_DEPR = con_depr;
    }

    public int getCUT_ESTIMATE() {
        return CUT_ESTIMATE;
    }

    public void setCUT_ESTIMATE(int cut_estimate) {
        CUT_ESTIMATE = cut_estimate;
    }

    public void setDEPR_METHOD(int method) {
        DEPR_METHOD = method;
    }

    public int getDEPR_METHOD() {
        return DEPR_METHOD;
    }

    public String getFIRM_NAME() {
        return FIRM_NAME;
    }

    public void setFIRM_NAME(String firm_name) {
        FIRM_NAME = firm_name;
    }

    public Date getINP_DATE() {
        return INP_DATE;
    }

    public void setINP_DATE(Date inp_date) {
        INP_DATE = inp_date;
    }

    public int getNO_TAX() {
        return NO_TAX;
    }

    public void setNO_TAX(int no_tax) {
        NO_TAX = no_tax;
    }

    public String getOWN_ADDRESS() {
        return OWN_ADDRESS;
    }

    public void setOWN_ADDRESS(String own_address) {
        OWN_ADDRESS = own_address;
    }

    public String getOWN_NAME() {
        return OWN_NAME;
    }

    public void setOWN_NAME(String own_name) {
        OWN_NAME = own_name;
    }

    public String getOWN_NAME_S() {
        return OWN_NAME_S;
    }

    public void setOWN_NAME_S(String own_name_s) {
        OWN_NAME_S = own_name_s;
    }

    public String getOWN_TEL_NO() {
        return OWN_TEL_NO;
    }

    public void setOWN_TEL_NO(String own_tel_no) {
        OWN_TEL_NO = own_tel_no;
    }

    public String getPRG_ID() {
        return PRG_ID;
    }

    public void setPRG_ID(String prg_id) {
        PRG_ID = prg_id;
    }

    public String getSELL_ZEI_CODE() {
        return SELL_ZEI_CODE;
    }

    public void setSELL_ZEI_CODE(String sell_zei_code) {
        SELL_ZEI_CODE = sell_zei_code;
    }

    public int getSPECIAL_TAX() {
        return SPECIAL_TAX;
    }

    public void setSPECIAL_TAX(int special_tax) {
        SPECIAL_TAX = special_tax;
    }

    public String getTAX_NAME() {
        return TAX_NAME;
    }

    public void setTAX_NAME(String tax_name) {
        TAX_NAME = tax_name;
    }

    public String getTAX_TEL_NO() {
        return TAX_TEL_NO;
    }

    public void setTAX_TEL_NO(String tax_tel_no) {
        TAX_TEL_NO = tax_tel_no;
    }

    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    public void setUPD_DATE(Date upd_date) {
        UPD_DATE = upd_date;
    }

    public String getUSR_ID() {
        return USR_ID;
    }

    public void setUSR_ID(String usr_id) {
        USR_ID = usr_id;
    }

    public String getWORK_KIND() {
        return WORK_KIND;
    }

    public void setWORK_KIND(String work_kind) {
        WORK_KIND = work_kind;
    }

    public Date getWORK_START() {
        return WORK_START;
    }

    public void setWORK_START(Date work_start) {
        WORK_START = work_start;
    }

    public String getKAI_NAME_S() {
        return KAI_NAME_S;
    }

    public void setKAI_NAME_S(String kai_name_s) {
        KAI_NAME_S = kai_name_s;
    }

    public String getBUY_ZEI_NAME_S() {
        return BUY_ZEI_NAME_S;
    }

    public void setBUY_ZEI_NAME_S(String buy_zei_name_s) {
        BUY_ZEI_NAME_S = buy_zei_name_s;
    }

    public String getSELL_ZEI_NAME_S() {
        return SELL_ZEI_NAME_S;
    }

    public void setSELL_ZEI_NAME_S(String sell_zei_name_s) {
        SELL_ZEI_NAME_S = sell_zei_name_s;
    }

    public String getKAI_NAME() {
        return KAI_NAME;
    }

    public void setKAI_NAME(String kai_name) {
        KAI_NAME = kai_name;
    }

    public String getOWN_CODE() {
        return OWN_CODE;
    }

    public void setOWN_CODE(String own_code) {
        OWN_CODE = own_code;
    }

    public int getASSYUKUJOURNAL() {
        return ASSYUKUJOURNAL;
    }

    public void setASSYUKUJOURNAL(int assyukujournal) {
        ASSYUKUJOURNAL = assyukujournal;
    }

    public int getASSYUKU_KSN_KBN() {
        return ASSYUKU_KSN_KBN;
    }

    public void setASSYUKU_KSN_KBN(int assyuku_ksn_kbn) {
        ASSYUKU_KSN_KBN = assyuku_ksn_kbn;
    }

    /**
     * Reads the field directly rather than through getASSYUKU_KSN_KBN. Any nonzero value counts,
     * though setAssyukuJournalSettltment writes only 1 or 0.
     */
    public boolean isAssyukuJournalSettltment() {

        if (ASSYUKU_KSN_KBN != 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns "C00142" only when both ASSYUKUJOURNAL and the settlement flag are nonzero. For
     * example, journal 0 with flag 1 yields the empty string, never null.
     */
    public String getAssyukuJournalSettltment() {
        if (getASSYUKUJOURNAL() != 0 && isAssyukuJournalSettltment()) {
            return "C00142";
        }
        return "";
    }

    /**
     * Stores 1 for true and 0 for false.
     */
    public void setAssyukuJournalSettltment(boolean bln) {
        int ase_kbn = bln ? 1 : 0;
        setASSYUKU_KSN_KBN(ase_kbn);
    }

    public int getDEPR_KSN_KBN() {
        return DEPR_KSN_KBN;
    }

    public void setDEPR_KSN_KBN(int depr_ksn_kbn) {
        DEPR_KSN_KBN = depr_ksn_kbn;
    }

    /**
     * Stores 1 for true and 0 for false.
     */
    public void setDeprJournalSettltment(boolean bln) {
        int depr_kbn = bln ? 1 : 0;
        setDEPR_KSN_KBN(depr_kbn);
    }

    /**
     * Reads the field directly, so any nonzero DEPR_KSN_KBN counts as on.
     */
    public boolean isDeprJournalSettltment() {

        if (DEPR_KSN_KBN != 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns "C00142" only when both DEPRJOURNAL and DEPR_KSN_KBN are nonzero, and the empty
     * string otherwise.
     */
    public String getDeprJournalSettltment() {
        if (getDEPRJOURNAL() != 0 && isDeprJournalSettltment()) {
            return "C00142";
        }
        return "";
    }

    public int getASSYUKU_TOTAL_KBN() {
        return ASSYUKU_TOTAL_KBN;
    }

    /**
     * Returns the empty string when ASSYUKUJOURNAL is 0, whatever the total flag holds. Otherwise
     * a total flag of 0 gives "C11259" and any other value gives "C01614".
     */
    public String getAssyukuTotalKbnName() {

        if (getASSYUKUJOURNAL() != 0) {
            if (getASSYUKU_TOTAL_KBN() == 0) {
                return "C11259";
            }
            return "C01614";
        }

        return "";
    }

    public void setASSYUKU_TOTAL_KBN(int assyuku_total_kbn) {
        ASSYUKU_TOTAL_KBN = assyuku_total_kbn;
    }

    public int getDEPR_TOTAL_KBN() {
        return DEPR_TOTAL_KBN;
    }

    public void setDEPR_TOTAL_KBN(int depr_total_kbn) {
        DEPR_TOTAL_KBN = depr_total_kbn;
    }

    /**
     * Follows the same rule as getAssyukuTotalKbnName but reads DEPRJOURNAL and DEPR_TOTAL_KBN.
     * For example, journal 2 with total 0 gives "C11259".
     */
    public String getDeprTotalKbnName() {

        if (getDEPRJOURNAL() != 0) {
            if (getDEPR_TOTAL_KBN() == 0) {
                return "C11259";
            }
            return "C01614";
        }

        return "";
    }

    /**
     * beginingMonth is a parameter because this object stores no starting month. For example, with
     * beginingMonth 4 and FISCALPERIOD 0 the result is the last day of month 4 of FISCALYEAR. With
     * FISCALPERIOD 2 it is the last day of month 6, with months numbered as DateUtil.getDate
     * numbers them.
     */
    public Date getFaCurrentDate(int beginingMonth) {

        // Last day of the month reached by adding FISCALPERIOD months to the fiscal year's starting month
        Date currentDate = DateUtil.getDate(getFISCALYEAR(), beginingMonth, 1);

        // Starting from day 1 means the month shift begins on a day that every month has.
        // getLastDate then moves the date to the month end.
        currentDate = DateUtil.addMonth(currentDate, getFISCALPERIOD());
        currentDate = DateUtil.getLastDate(currentDate);

        return currentDate;
    }

}
