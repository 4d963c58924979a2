package jp.co.zaltefen.trans2.ep.model.employee.expense;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 経費精算伝票明細
 */
public class EmployeeExpenseSettleSlipDetail extends LedgerSheetDetail {

    /**
     * 行種別
     */
    public enum ROW_TYPE {
        /**
         * This tells which kind of sheet row the object is. Detail, blank and sum rows all share
         * this one class and its fields. Reordering the constants changes their ordinal() and
         * compareTo() order.
         */
        DETAIL, EMPLOYEE_BLANK, DETAIL_SUM, DEPARTMENT_SUM, TOTAL_SUM;
    }

    /** 支払予定日 */
    protected Date sWK_SIHA_DATE;

    /** 部門コード */
    protected String sWK_DEP_CODE;

    /** 部門名称 */
    protected String dEP_NAME;

    /** 社員コード */
    protected String sWK_EMP_CODE;

    /** 社員名称 */
    protected String eMP_NAME;

    /** 伝票日付 */
    protected Date sWK_DEN_DATE;

    /** 経費金額 */
    protected BigDecimal sWK_KEIHI_KIN;

    /** 仮払伝票の伝票日付 */
    protected Date kARI_DEN_DATE;

    /** 仮払伝票の通貨コード */
    protected String kARI_CUR_CODE;

    /** 仮払伝票の小数点以下桁数 */
    protected int kARI_DEC_KETA;

    /** 仮払伝票の仮支払金額（外貨） */
    protected BigDecimal kARI_IN_KARI_KIN;

    /** 仮払伝票の仮支払金額（共通） */
    protected BigDecimal kARI_KARI_KIN;

    /** 現通貨の仮支払通貨コード */
    protected String sIHA_KARI_CUR_CODE;

    /** 現通貨の仮支払小数点以下桁数 */
    protected int sIHA_KARI_DEC_KETA;

    /** 繰越分の対象通貨コード */
    protected String sIHA_CUR_CODE;

    /** 繰越分の対象小数点以下桁数 */
    protected int sIHA_DEC_KETA;

    /** 繰越分の精算金額（外貨） */
    protected BigDecimal sIHA_IN_SIHA_KIN;

    /** 繰越分の精算金額（共通） */
    protected BigDecimal sIHA_SIHA_KIN;

    /** 伝票番号 */
    protected String sWK_DEN_NO;

    /** 従業員精算番号 */
    protected String sWK_SEI_NO;

    /** 摘要 */
    protected String sWK_TEK;

    /** データ区分 */
    protected String sWK_DATA_KBN;

    /** 種別 */
    protected ROW_TYPE rowType;

    /** 決済区分 */
    protected int sWK_KESAI_KBN;

    /** 更新区分 */
    protected int sWK_UPD_KBN;

    /**
     * @return sWK_SIHA_DATE
     */
    public Date getSWK_SIHA_DATE() {
        // The getters use the upper-case form, so JavaBeans introspection sees this property as
        // "SWK_SIHA_DATE", not as the field name "sWK_SIHA_DATE". Property-based lookups must use
        // that spelling.
        return sWK_SIHA_DATE;
    }

    /**
     * @param sWK_SIHA_DATE 設定する sWK_SIHA_DATE
     */
    public void setSWK_SIHA_DATE(Date sWK_SIHA_DATE) {
        // Dates are stored by reference, not copied, so later changes to the passed object show
        // here.
        this.sWK_SIHA_DATE = sWK_SIHA_DATE;
    }

    /**
     * @return sWK_DEP_CODE
     */
    public String getSWK_DEP_CODE() {
        return sWK_DEP_CODE;
    }

    /**
     * @param sWK_DEP_CODE 設定する sWK_DEP_CODE
     */
    public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
        this.sWK_DEP_CODE = sWK_DEP_CODE;
    }

    /**
     * @return dEP_NAME
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * @param dEP_NAME 設定する dEP_NAME
     */
    public void setDEP_NAME(String dEP_NAME) {
        this.dEP_NAME = dEP_NAME;
    }

    /**
     * @return sWK_EMP_CODE
     */
    public String getSWK_EMP_CODE() {
        return sWK_EMP_CODE;
    }

    /**
     * @param sWK_EMP_CODE 設定する sWK_EMP_CODE
     */
    public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
        this.sWK_EMP_CODE = sWK_EMP_CODE;
    }

    /**
     * @return eMP_NAME
     */
    public String getEMP_NAME() {
        return eMP_NAME;
    }

    /**
     * @param eMP_NAME 設定する eMP_NAME
     */
    public void setEMP_NAME(String eMP_NAME) {
        this.eMP_NAME = eMP_NAME;
    }

    /**
     * @return sWK_KESAI_KBN
     */
    public int getSWK_KESAI_KBN() {
        // Int code fields read 0 when never set, so an unset value cannot be told apart from an
        // explicit 0.
        return sWK_KESAI_KBN;
    }

    /**
     * @param sWK_KESAI_KBN 設定する sWK_KESAI_KBN
     */
    public void setSWK_KESAI_KBN(int sWK_KESAI_KBN) {
        this.sWK_KESAI_KBN = sWK_KESAI_KBN;
    }

    /**
     * @return sWK_UPD_KBN
     */
    public int getSWK_UPD_KBN() {
        return sWK_UPD_KBN;
    }

    /**
     * @param sWK_UPD_KBN 設定する sWK_UPD_KBN
     */
    public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
        this.sWK_UPD_KBN = sWK_UPD_KBN;
    }

    /**
     * @return sWK_DEN_DATE
     */
    public Date getSWK_DEN_DATE() {
        return sWK_DEN_DATE;
    }

    /**
     * @param sWK_DEN_DATE 設定する sWK_DEN_DATE
     */
    public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
        this.sWK_DEN_DATE = sWK_DEN_DATE;
    }

    /**
     * @return sWK_KEIHI_KIN
     */
    public BigDecimal getSWK_KEIHI_KIN() {
        // Amount fields are null until set, and null is not BigDecimal.ZERO. Passing a null amount
        // to BigDecimal.add throws NullPointerException.
        return sWK_KEIHI_KIN;
    }

    /**
     * @param sWK_KEIHI_KIN 設定する sWK_KEIHI_KIN
     */
    public void setSWK_KEIHI_KIN(BigDecimal sWK_KEIHI_KIN) {
        this.sWK_KEIHI_KIN = sWK_KEIHI_KIN;
    }

    /**
     * @return kARI_DEN_DATE
     */
    public Date getKARI_DEN_DATE() {
        return kARI_DEN_DATE;
    }

    /**
     * @param kARI_DEN_DATE 設定する kARI_DEN_DATE
     */
    public void setKARI_DEN_DATE(Date kARI_DEN_DATE) {
        this.kARI_DEN_DATE = kARI_DEN_DATE;
    }

    /**
     * @return kARI_CUR_CODE
     */
    public String getKARI_CUR_CODE() {
        return kARI_CUR_CODE;
    }

    /**
     * @param kARI_CUR_CODE 設定する kARI_CUR_CODE
     */
    public void setKARI_CUR_CODE(String kARI_CUR_CODE) {
        this.kARI_CUR_CODE = kARI_CUR_CODE;
    }

    /**
     * @return kARI_DEC_KETA
     */
    public int getKARI_DEC_KETA() {
        // Like every int here, this reads 0 when unset, which looks the same as a currency with
        // zero decimal digits.
        return kARI_DEC_KETA;
    }

    /**
     * @param kARI_DEC_KETA 設定する kARI_DEC_KETA
     */
    public void setKARI_DEC_KETA(int kARI_DEC_KETA) {
        this.kARI_DEC_KETA = kARI_DEC_KETA;
    }

    /**
     * @return kARI_IN_KARI_KIN
     */
    public BigDecimal getKARI_IN_KARI_KIN() {
        // This is the foreign-currency form of the advance amount, and kARI_KARI_KIN is its common
        // form. The two are set independently, and nothing here keeps them consistent.
        return kARI_IN_KARI_KIN;
    }

    /**
     * @param kARI_IN_KARI_KIN 設定する kARI_IN_KARI_KIN
     */
    public void setKARI_IN_KARI_KIN(BigDecimal kARI_IN_KARI_KIN) {
        this.kARI_IN_KARI_KIN = kARI_IN_KARI_KIN;
    }

    /**
     * @return kARI_KARI_KIN
     */
    public BigDecimal getKARI_KARI_KIN() {
        return kARI_KARI_KIN;
    }

    /**
     * @param kARI_KARI_KIN 設定する kARI_KARI_KIN
     */
    public void setKARI_KARI_KIN(BigDecimal kARI_KARI_KIN) {
        this.kARI_KARI_KIN = kARI_KARI_KIN;
    }

    /**
     * @return sIHA_KARI_CUR_CODE
     */
    public String getSIHA_KARI_CUR_CODE() {
        // This current-currency advance block has only a code and a digit count. It has no amount
        // field of its own.
        return sIHA_KARI_CUR_CODE;
    }

    /**
     * @param sIHA_KARI_CUR_CODE 設定する sIHA_KARI_CUR_CODE
     */
    public void setSIHA_KARI_CUR_CODE(String sIHA_KARI_CUR_CODE) {
        this.sIHA_KARI_CUR_CODE = sIHA_KARI_CUR_CODE;
    }

    /**
     * @return sIHA_KARI_DEC_KETA
     */
    public int getSIHA_KARI_DEC_KETA() {
        return sIHA_KARI_DEC_KETA;
    }

    /**
     * @param sIHA_KARI_DEC_KETA 設定する sIHA_KARI_DEC_KETA
     */
    public void setSIHA_KARI_DEC_KETA(int sIHA_KARI_DEC_KETA) {
        this.sIHA_KARI_DEC_KETA = sIHA_KARI_DEC_KETA;
    }

    /**
     * @return sIHA_CUR_CODE
     */
    public String getSIHA_CUR_CODE() {
        return sIHA_CUR_CODE;
    }

    /**
     * @param sIHA_CUR_CODE 設定する sIHA_CUR_CODE
     */
    public void setSIHA_CUR_CODE(String sIHA_CUR_CODE) {
        this.sIHA_CUR_CODE = sIHA_CUR_CODE;
    }

    /**
     * @return sIHA_DEC_KETA
     */
    public int getSIHA_DEC_KETA() {
        return sIHA_DEC_KETA;
    }

    /**
     * @param sIHA_DEC_KETA 設定する sIHA_DEC_KETA
     */
    public void setSIHA_DEC_KETA(int sIHA_DEC_KETA) {
        this.sIHA_DEC_KETA = sIHA_DEC_KETA;
    }

    /**
     * @return sIHA_IN_SIHA_KIN
     */
    public BigDecimal getSIHA_IN_SIHA_KIN() {
        // This is the carried-over amount in foreign-currency form, read with sIHA_CUR_CODE and
        // sIHA_DEC_KETA. sIHA_SIHA_KIN is its common form and is set separately.
        return sIHA_IN_SIHA_KIN;
    }

    /**
     * @param sIHA_IN_SIHA_KIN 設定する sIHA_IN_SIHA_KIN
     */
    public void setSIHA_IN_SIHA_KIN(BigDecimal sIHA_IN_SIHA_KIN) {
        this.sIHA_IN_SIHA_KIN = sIHA_IN_SIHA_KIN;
    }

    /**
     * @return sIHA_SIHA_KIN
     */
    public BigDecimal getSIHA_SIHA_KIN() {
        return sIHA_SIHA_KIN;
    }

    /**
     * @param sIHA_SIHA_KIN 設定する sIHA_SIHA_KIN
     */
    public void setSIHA_SIHA_KIN(BigDecimal sIHA_SIHA_KIN) {
        this.sIHA_SIHA_KIN = sIHA_SIHA_KIN;
    }

    /**
     * @return sWK_DEN_NO
     */
    public String getSWK_DEN_NO() {
        return sWK_DEN_NO;
    }

    /**
     * @param sWK_DEN_NO 設定する sWK_DEN_NO
     */
    public void setSWK_DEN_NO(String sWK_DEN_NO) {
        this.sWK_DEN_NO = sWK_DEN_NO;
    }

    /**
     * @return sWK_SEI_NO
     */
    public String getSWK_SEI_NO() {
        return sWK_SEI_NO;
    }

    /**
     * @param sWK_SEI_NO 設定する sWK_SEI_NO
     */
    public void setSWK_SEI_NO(String sWK_SEI_NO) {
        this.sWK_SEI_NO = sWK_SEI_NO;
    }

    /**
     * @return sWK_TEK
     */
    public String getSWK_TEK() {
        return sWK_TEK;
    }

    /**
     * @param sWK_TEK 設定する sWK_TEK
     */
    public void setSWK_TEK(String sWK_TEK) {
        this.sWK_TEK = sWK_TEK;
    }

    /**
     * @return sWK_DATA_KBN
     */
    public String getSWK_DATA_KBN() {
        // The data category is a String, while the settlement and update categories are int, so
        // compare it with equals, not ==.
        return sWK_DATA_KBN;
    }

    /**
     * @param sWK_DATA_KBN 設定する sWK_DATA_KBN
     */
    public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
        this.sWK_DATA_KBN = sWK_DATA_KBN;
    }

    /**
     * @return rowType
     */
    public ROW_TYPE getRowType() {
        // This is null until setRowType runs, and a switch on a null rowType throws
        // NullPointerException.
        return rowType;
    }

    /**
     * @param rowType 設定する rowType
     */
    public void setRowType(ROW_TYPE rowType) {
        this.rowType = rowType;
    }

}
