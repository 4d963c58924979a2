/*
 * Bundles one payment row from a joined query into four entity objects: the payment slip, its
 * clearing record, the withdrawal account master and the item master. It also holds the slip's
 * digit count and a clearing currency. setUnitData fills the four entities and the digit count
 * from one flat ExPaymentList row, with each entity read from its own prefixed group of getters.
 * The getters hand out the live objects and the setters replace them, so setUnitData writes into
 * whichever instances are held when it is called. The clearing currency is not touched by
 * setUnitData; it stays null unless assigned separately, such as through setAdjustCur.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.ap.entity.AP_ADJ_DAT;
import jp.co.zaltefen.trans2.ap.entity.AP_DEN_DAT;
import jp.co.zaltefen.trans2.ap.entity.ExPaymentList;

/**
 * 支払ユニットデータ
 * 
 */
public class ExPaymentUnit extends TransferBase {

    /** 支払伝票データ */
    protected AP_DEN_DAT slipData = new AP_DEN_DAT();
    
    /** 支払消込データ */
    protected AP_ADJ_DAT adjustData = new AP_ADJ_DAT();
    
    /** 出金口座マスタ */
    protected AP_CBK_MST cbkData = new AP_CBK_MST();

    /** 品目マスタ */
    protected AP_HOH_MST hohData = new AP_HOH_MST();
    
    /** 支払伝票の桁 */
    protected int dEN_DEC_KETA;
    
    /** 消込の通貨 */
    protected CUR_MST adjustCur;

    /**
     * for join query
     * @param list
     */
    public void setUnitData(ExPaymentList list) {
    	// Copies the DEN_ getters into the slip entity. The slip's KAI_CODE comes from the row's
    	// unprefixed KAI_CODE, while the other three groups each read their own prefixed company
    	// code getter. Only the listed fields are set, and any other slip field keeps whatever
    	// value the held object already had.
    	slipData.setDEN_CBK_CODE(list.getDEN_CBK_CODE());
    	slipData.setDEN_CUR_CODE(list.getDEN_CUR_CODE());
    	slipData.setDEN_DC_KBN(list.getDEN_DC_KBN());
    	slipData.setDEN_DEN_DATE(list.getDEN_DEN_DATE());
    	slipData.setDEN_DEN_NO(list.getDEN_DEN_NO());
    	slipData.setDEN_DEP_CODE(list.getDEN_DEP_CODE());
    	slipData.setDEN_GYO_NO(list.getDEN_GYO_NO());
    	slipData.setDEN_HKM_CODE(list.getDEN_HKM_CODE());
    	slipData.setDEN_HOH_CODE(list.getDEN_HOH_CODE());
    	slipData.setDEN_IN_KIN(list.getDEN_IN_KIN());
    	slipData.setDEN_IRAI_DEP_CODE(list.getDEN_IRAI_DEP_CODE());
    	slipData.setDEN_K_KAI_CODE(list.getDEN_K_KAI_CODE());
    	slipData.setDEN_KIN(list.getDEN_KIN());
    	slipData.setDEN_KMK_CODE(list.getDEN_KMK_CODE());
    	slipData.setDEN_SIHA_CODE(list.getDEN_SIHA_CODE());
    	slipData.setDEN_SIHA_KBN(list.getDEN_SIHA_KBN());
    	slipData.setDEN_TEK(list.getDEN_TEK());
    	slipData.setDEN_TEK_CODE(list.getDEN_TEK_CODE());
    	slipData.setDEN_TJK_CODE(list.getDEN_TJK_CODE());
    	slipData.setDEN_UKE_DEP_CODE(list.getDEN_UKE_DEP_CODE());
    	slipData.setDEN_UKM_CODE(list.getDEN_UKM_CODE());
    	slipData.setDEN_UTK_NO(list.getDEN_UTK_NO());
    	slipData.setDEN_ZEI_CODE(list.getDEN_ZEI_CODE());
    	slipData.setDEN_ZEI_KBN(list.getDEN_ZEI_KBN());
    	slipData.setDEN_ZEI_KIN(list.getDEN_ZEI_KIN());
    	slipData.setDEN_ZEI_RATE(list.getDEN_ZEI_RATE());
    	slipData.setKAI_CODE(list.getKAI_CODE());
    	slipData.setDEN_HAS_DATE(list.getDEN_HAS_DATE());
    	slipData.setDEN_CUR_RATE(list.getDEN_CUR_RATE());

    	// Company code and the INP_DATE, UPD_DATE, PRG_ID and USR_ID fields come from ADJ_
    	// getters, while every other clearing field comes from an ADJ_ADJ_ getter.
    	adjustData.setKAI_CODE(list.getADJ_KAI_CODE());
    	adjustData.setADJ_SIHA_DEN_NO(list.getADJ_ADJ_SIHA_DEN_NO());
    	adjustData.setADJ_GYO_NO(list.getADJ_ADJ_GYO_NO());
    	adjustData.setADJ_DEN_DATE(list.getADJ_ADJ_DEN_DATE());
    	adjustData.setADJ_UTK_NO(list.getADJ_ADJ_UTK_NO());
    	adjustData.setADJ_SIHA_KBN(list.getADJ_ADJ_SIHA_KBN());
    	adjustData.setADJ_CBK_CODE(list.getADJ_ADJ_CBK_CODE());
    	adjustData.setADJ_KMK_CODE(list.getADJ_ADJ_KMK_CODE());
    	adjustData.setADJ_HKM_CODE(list.getADJ_ADJ_HKM_CODE());
    	adjustData.setADJ_UKM_CODE(list.getADJ_ADJ_UKM_CODE());
    	adjustData.setADJ_DEP_CODE(list.getADJ_ADJ_DEP_CODE());
    	adjustData.setADJ_DC_KBN(list.getADJ_ADJ_DC_KBN());
    	adjustData.setADJ_PLN_CUR_CODE(list.getADJ_ADJ_PLN_CUR_CODE());
    	adjustData.setADJ_PLN_IN_KIN(list.getADJ_ADJ_PLN_IN_KIN());
    	adjustData.setADJ_PLN_KIN(list.getADJ_ADJ_PLN_KIN());
    	adjustData.setADJ_ACT_CUR_CODE(list.getADJ_ADJ_ACT_CUR_CODE());
    	adjustData.setADJ_ACT_RATE(list.getADJ_ADJ_ACT_RATE());
    	adjustData.setADJ_ACT_IN_KIN(list.getADJ_ADJ_ACT_IN_KIN());
    	adjustData.setADJ_ACT_KIN(list.getADJ_ADJ_ACT_KIN());
    	adjustData.setADJ_EXC_KIN(list.getADJ_ADJ_EXC_KIN());
    	adjustData.setADJ_DEN_NO(list.getADJ_ADJ_DEN_NO());
    	adjustData.setINP_DATE(list.getADJ_INP_DATE());
    	adjustData.setUPD_DATE(list.getADJ_UPD_DATE());
    	adjustData.setPRG_ID(list.getADJ_PRG_ID());
    	adjustData.setUSR_ID(list.getADJ_USR_ID());

    	// The account's currency is set from CBK_CUR_CODE, separately from the slip's
    	// DEN_CUR_CODE, so the two codes held in one unit can differ.
    	cbkData.setKAI_CODE(list.getCBK_KAI_CODE());
    	cbkData.setCBK_CBK_CODE(list.getCBK_CBK_CBK_CODE());
    	cbkData.setCBK_NAME(list.getCBK_CBK_NAME());
    	cbkData.setCUR_CODE(list.getCBK_CUR_CODE());
    	cbkData.setCBK_BNK_CODE(list.getCBK_CBK_BNK_CODE());
    	cbkData.setCBK_STN_CODE(list.getCBK_CBK_STN_CODE());
    	cbkData.setCBK_IRAI_EMP_CODE(list.getCBK_CBK_IRAI_EMP_CODE());
    	cbkData.setCBK_IRAI_NAME(list.getCBK_CBK_IRAI_NAME());
    	cbkData.setCBK_IRAI_NAME_J(list.getCBK_CBK_IRAI_NAME_J());
    	cbkData.setCBK_IRAI_NAME_E(list.getCBK_CBK_IRAI_NAME_E());
    	cbkData.setCBK_YKN_KBN(list.getCBK_CBK_YKN_KBN());
    	cbkData.setCBK_YKN_NO(list.getCBK_CBK_YKN_NO());
    	cbkData.setCBK_EMP_FB_KBN(list.getCBK_CBK_EMP_FB_KBN());
    	cbkData.setCBK_OUT_FB_KBN(list.getCBK_CBK_OUT_FB_KBN());
    	cbkData.setCBK_DEP_CODE(list.getCBK_CBK_DEP_CODE());
    	cbkData.setCBK_KMK_CODE(list.getCBK_CBK_KMK_CODE());
    	cbkData.setCBK_HKM_CODE(list.getCBK_CBK_HKM_CODE());
    	cbkData.setCBK_UKM_CODE(list.getCBK_CBK_UKM_CODE());

    	// The setters named HOH_HOH_CODE and HOH_HOH_NAME take the triple-prefixed HOH_HOH_HOH_
    	// getters, while the other item fields take HOH_HOH_ getters.
    	hohData.setKAI_CODE(list.getHOH_KAI_CODE());
    	hohData.setHOH_HOH_CODE(list.getHOH_HOH_HOH_CODE());
    	hohData.setHOH_HOH_NAME(list.getHOH_HOH_HOH_NAME());
    	hohData.setHOH_HOH_NAME_K(list.getHOH_HOH_HOH_NAME_K());
    	hohData.setHOH_KMK_CODE(list.getHOH_HOH_KMK_CODE());
    	hohData.setHOH_HKM_CODE(list.getHOH_HOH_HKM_CODE());
    	hohData.setHOH_UKM_CODE(list.getHOH_HOH_UKM_CODE());
    	hohData.setHOH_DEP_CODE(list.getHOH_HOH_DEP_CODE());
    	hohData.setHOH_SIH_KBN(list.getHOH_HOH_SIH_KBN());
    	hohData.setHOH_NAI_CODE(list.getHOH_HOH_NAI_CODE());

        // The digit count is stored on this unit through its own setter rather than on slipData,
        // and callers read it back with getDEN_DEC_KETA.
        setDEN_DEC_KETA(list.getDEN_DEC_KETA());
    }
    /**
     * @return 支払消込データ
     */
    public AP_ADJ_DAT getAdjustData() {
        // Returns the held object itself, so changes a caller makes to it appear in this unit and
        // are overwritten field by field on the next setUnitData.
        return adjustData;
    }

    /**
     * @param adjustData 設定する 支払消込データ
     */
    public void setAdjustData(AP_ADJ_DAT adjustData) {
        // After this replacement, setUnitData writes into the object passed here; passing null
        // makes setUnitData throw NullPointerException at its first clearing setter.
        this.adjustData = adjustData;
    }

    /**
     * @return 出金口座マスタ
     */
    public AP_CBK_MST getCbkData() {
        return cbkData;
    }

    /**
     * @param cbkData 設定する 出金口座マスタ
     */
    public void setCbkData(AP_CBK_MST cbkData) {
        this.cbkData = cbkData;
    }

    /**
     * @return 品目マスタ
     */
    public AP_HOH_MST getHohData() {
        return hohData;
    }

    /**
     * @param hohData 設定する 品目マスタ
     */
    public void setHohData(AP_HOH_MST hohData) {
        this.hohData = hohData;
    }

    /**
     * @return 支払伝票データ
     */
    public AP_DEN_DAT getSlipData() {
        return slipData;
    }

    /**
     * @param slipData 設定する 支払伝票データ
     */
    public void setSlipData(AP_DEN_DAT slipData) {
        this.slipData = slipData;
    }

    /**
     * @return 消込の通貨
     */
    public CUR_MST getAdjustCur() {
        // Null until assigned, because neither the field declaration nor setUnitData gives it a
        // value.
        return adjustCur;
    }

    /**
     * @param adjustCur 設定する 消込の通貨
     */
    public void setAdjustCur(CUR_MST adjustCur) {
        this.adjustCur = adjustCur;
    }

    /**
     * @return 伝票の桁
     */
    public int getDEN_DEC_KETA() {
        // Zero until setUnitData or setDEN_DEC_KETA assigns it, since an int field defaults to
        // zero.
        return dEN_DEC_KETA;
    }

    /**
     * @param dec_keta 設定する 伝票の桁
     */
    public void setDEN_DEC_KETA(int dec_keta) {
        dEN_DEC_KETA = dec_keta;
    }
}
