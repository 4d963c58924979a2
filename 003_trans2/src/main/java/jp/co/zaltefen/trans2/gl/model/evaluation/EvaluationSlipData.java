package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * ＧＬ　外貨評価伝票取得クラス
 * 
 * @see jp.co.zaltefen.trans.common.dt.TransferBase
 */
public class EvaluationSlipData extends TransferBase {

    /** 会社コード */
    protected String KAI_CODE = null;

    /** 会社名称 */
    protected String KAI_NAME = null;

    /** 伝票番号 */
    protected String SWK_DEN_NO = null;

    /** 伝票日付 */
    protected Date SWK_DEN_DATE = null;

    /** 更新区分 */
    protected int SWK_UPD_KBN = SlipState.ENTRY.value;

    /** 伝票種別 */
    protected String SWK_DEN_SYU = null;

    /** 修正元伝票番号 */
    protected String SWK_BEFORE_DEN_NO = null;

    /**
     * @return KAI_CODE を戻します。
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param kai_code KAI_CODE を設定します。
     */
    public void setKAI_CODE(String kai_code) {
        KAI_CODE = kai_code;
    }

    /**
     * @return KAI_NAME を戻します。
     */
    public String getKAI_NAME() {
        return KAI_NAME;
    }

    /**
     * @param kai_name KAI_NAME を設定します。
     */
    public void setKAI_NAME(String kai_name) {
        KAI_NAME = kai_name;
    }

    /**
     * @return SWK_DEN_NO を戻します。
     */
    public String getSWK_DEN_NO() {
        return SWK_DEN_NO;
    }

    /**
     * @param swk_den_no SWK_DEN_NO を設定します。
     */
    public void setSWK_DEN_NO(String swk_den_no) {
        // Together with SWK_DEN_SYU, this number is what issueSlip passes to SlipManager.delete.
        SWK_DEN_NO = swk_den_no;
    }

    /**
     * @return SWK_DEN_DATE を戻します。
     */
    public Date getSWK_DEN_DATE() {
        return SWK_DEN_DATE;
    }

    /**
     * @param swk_den_date SWK_DEN_DATE を設定します。
     */
    public void setSWK_DEN_DATE(Date swk_den_date) {
        SWK_DEN_DATE = swk_den_date;
    }

    /**
     * @return SWK_UPD_KBN を戻します。
     */
    public int getSWK_UPD_KBN() {
        // This defaults to SlipState.ENTRY.value. A bean whose state was never set therefore
        // counts as non-UPDATE, and issueSlip's cleanup deletes it.
        return SWK_UPD_KBN;
    }

    /**
     * @param swk_upd_kbn SWK_UPD_KBN を設定します。
     */
    public void setSWK_UPD_KBN(int swk_upd_kbn) {
        // issueSlip compares this with SlipState.UPDATE.value using ==. Only that exact value
        // keeps a slip from deletion.
        SWK_UPD_KBN = swk_upd_kbn;
    }

    /**
     * @return SWK_DEN_SYU を戻します。
     */
    public String getSWK_DEN_SYU() {
        return SWK_DEN_SYU;
    }

    /**
     * @param swk_den_syu SWK_DEN_SYU を設定します。
     */
    public void setSWK_DEN_SYU(String swk_den_syu) {
        SWK_DEN_SYU = swk_den_syu;
    }

    /**
     * @return SWK_BEFORE_DEN_NO を戻します。
     */
    public String getSWK_BEFORE_DEN_NO() {
        // issueSlip reads this only for UPDATE slips. It uses it to keep the next-day cancel slip
        // with that number.
        return SWK_BEFORE_DEN_NO;
    }

    /**
     * @param swk_before_den_no SWK_BEFORE_DEN_NO を設定します。
     */
    public void setSWK_BEFORE_DEN_NO(String swk_before_den_no) {
        SWK_BEFORE_DEN_NO = swk_before_den_no;
    }
}
