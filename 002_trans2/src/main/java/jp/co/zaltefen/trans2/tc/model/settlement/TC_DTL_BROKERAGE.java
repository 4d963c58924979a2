package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * ブローカー明細クラス
 */
public class TC_DTL_BROKERAGE extends TransferBase implements Cloneable {

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public TC_DTL_BROKERAGE clone() {

        try {
            // This is a shallow copy. SCHEDULE, SCHEDULE_BRKRG and the Date fields point to the
            // same objects in the clone and in the original, so a change made through either one
            // is visible in both. The BigDecimal fields are shared as well.
            return (TC_DTL_BROKERAGE) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this is reached only if a superclass clone
            // throws. The exception is wrapped so that clone() stays free of checked exceptions.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * Allowed values for ORG_MEI_SYU, which records the kind of detail row this brokerage line
     * comes from. A new instance starts at NONE.
     */
    public static final class ORG_DTL_TYPE {

        /**
         * 無し
         */
        public static final int NONE = 0;

        /**
         * HIRE
         */
        public static final int HIRE = 1;

        /**
         * OFF HIRE
         */
        public static final int OFFHIRE = 2;
    }

    /**
     * toString
     * 
     * @return String
     */
    @Override
    public String toString() {
        // Prints only the identifying fields: company, voucher number, detail number and key.
        // Unset values print as "null" or -1, so output such as "dtlID=-1" means the field was
        // never assigned.
        StringBuilder sb = new StringBuilder();
        sb.append("cmp=").append(KAI_CODE);
        sb.append("/slipNo=").append(VOUCHER_NO);
        sb.append("/dtlID=").append(DTL_NO);
        sb.append("/key=").append(KEY);

        return sb.toString();
    }

    // 会社コード
    protected String KAI_CODE = null;

    // 伝票日付
    protected Date VOUCHER_DATE = null;

    // 伝票番号/キー
    protected String VOUCHER_NO = null;

    // SEQ NO
    protected int DTL_NO = -1;

    // Brokerage Voucher No.
    protected String VOUCHER_NO_BROKERAGE = null;

    // Broker Code
    protected String BROKER_CODE = null;

    // Name of Broker
    protected String BROKER_NAME = null;

    // From
    protected Date BROKERAGE_FROM = null;

    // To
    protected Date BROKERAGE_TO = null;

    // 通貨コード
    protected String CUR_CODE = null;

    // Hire Total
    protected BigDecimal HIRE_TOTAL = null;

    // F'ctor
    protected BigDecimal FACTOR = null;

    // 計算区分
    protected int CALC_KBN = -1;

    // Amount
    protected BigDecimal AMOUNT = null;

    // 明細項目コード
    protected String ITEM_CODE = null;

    // 消費税コード
    protected String TAX_CODE = null;

    // 消費税名称
    protected String TAX_NAME = null;

    /** GST計算区分 */
    protected int TAX_CALC_KBN = -1;

    /** Tax */
    protected BigDecimal TAX = null;

    // 為替レート
    protected BigDecimal EX_RATE = null;

    // Amount(邦貨)
    protected BigDecimal AMOUNT_J = null;

    // Tax(邦貨)
    protected BigDecimal TAX_J = null;

    // BROKERAGE REMARKS
    protected String BROKERAGE_REMARKS = null;

    // VESSEL CODE
    protected String VESSEL_CODE = null;

    // VESSEL NAME
    protected String VESSEL_NAME = null;

    // Broker 年度
    protected int BROKERAGE_KURI_NENDO = -1;

    // Broker 月度
    protected int BROKERAGE_KURI_TUKIDO = -1;

    // 登録日
    protected Date INP_DATE = null;

    // 更新日
    protected Date UPD_DATE = null;

    // プログラムＩＤ
    protected String PRG_ID = null;

    // ユーザーＩＤ
    protected String USR_ID = null;

    // 明細種別
    protected int ORG_MEI_SYU = ORG_DTL_TYPE.NONE;

    // 明細番号
    protected int ORG_DTL_NO = -1;

    // 管理コード1
    protected String KNR_CODE_1 = null;

    // 管理コード2
    protected String KNR_CODE_2 = null;

    // 管理コード3
    protected String KNR_CODE_3 = null;

    // 管理コード4
    protected String KNR_CODE_4 = null;

    // 管理コード5
    protected String KNR_CODE_5 = null;

    // 管理コード6
    protected String KNR_CODE_6 = null;

    // スケジュールDTL
    protected TC_CTRT_SCHEDULE_DTL SCHEDULE = null;

    // スキーマのキー
    protected int KEY = -1;

    // スケジュールBROKERAGE
    protected TC_CTRT_BROKERAGE_DTL SCHEDULE_BRKRG = null;

    /** 小数点桁数 */
    protected int digits = -1;

    /**
     * @return Returns the kaiCode.
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param kaiCode The kaiCode to set.
     */
    public void setKAI_CODE(String kaiCode) {
        this.KAI_CODE = kaiCode;
    }

    /**
     * @return Returns the voucherDate.
     */
    public Date getVOUCHER_DATE() {
        return VOUCHER_DATE;
    }

    /**
     * @param voucherDate The voucherDate to set.
     */
    public void setVOUCHER_DATE(Date voucherDate) {
        this.VOUCHER_DATE = voucherDate;
    }

    /**
     * @return Returns the voucherNo.
     */
    public String getVOUCHER_NO() {
        return VOUCHER_NO;
    }

    /**
     * @param voucherNo The voucherNo to set.
     */
    public void setVOUCHER_NO(String voucherNo) {
        this.VOUCHER_NO = voucherNo;
    }

    /**
     * @return Returns the dtlNo.
     */
    public int getDTL_NO() {
        return DTL_NO;
    }

    /**
     * @param dtlNo The dtlNo to set.
     */
    public void setDTL_NO(int dtlNo) {
        // DTL_NO starts at -1 and appears in toString as dtlID. A -1 there means the row was never
        // numbered.
        this.DTL_NO = dtlNo;
    }

    /**
     * @return Returns the voucherNoBrokerage.
     */
    public String getVOUCHER_NO_BROKERAGE() {
        return VOUCHER_NO_BROKERAGE;
    }

    /**
     * @param voucherNoBrokerage The voucherNoBrokerage to set.
     */
    public void setVOUCHER_NO_BROKERAGE(String voucherNoBrokerage) {
        this.VOUCHER_NO_BROKERAGE = voucherNoBrokerage;
    }

    /**
     * @return Returns the brokerCode.
     */
    public String getBROKER_CODE() {
        return BROKER_CODE;
    }

    /**
     * @param brokerCode The brokerCode to set.
     */
    public void setBROKER_CODE(String brokerCode) {
        this.BROKER_CODE = brokerCode;
    }

    /**
     * @return Returns the brokerName.
     */
    public String getBROKER_NAME() {
        return BROKER_NAME;
    }

    /**
     * @param brokerName The brokerName to set.
     */
    public void setBROKER_NAME(String brokerName) {
        this.BROKER_NAME = brokerName;
    }

    /**
     * @return Returns the brokerageFrom.
     */
    public Date getBROKERAGE_FROM() {
        return BROKERAGE_FROM;
    }

    /**
     * @param brokerageFrom The brokerageFrom to set.
     */
    public void setBROKERAGE_FROM(Date brokerageFrom) {
        this.BROKERAGE_FROM = brokerageFrom;
    }

    /**
     * @return Returns the brokerageTo.
     */
    public Date getBROKERAGE_TO() {
        return BROKERAGE_TO;
    }

    /**
     * @param brokerageTo The brokerageTo to set.
     */
    public void setBROKERAGE_TO(Date brokerageTo) {
        this.BROKERAGE_TO = brokerageTo;
    }

    /**
     * @return Returns the curCode.
     */
    public String getCUR_CODE() {
        return CUR_CODE;
    }

    /**
     * @param curCode The curCode to set.
     */
    public void setCUR_CODE(String curCode) {
        this.CUR_CODE = curCode;
    }

    /**
     * @return Returns the hireTotal.
     */
    public BigDecimal getHIRE_TOTAL() {
        return HIRE_TOTAL;
    }

    /**
     * @param hireTotal The hireTotal to set.
     */
    public void setHIRE_TOTAL(BigDecimal hireTotal) {
        this.HIRE_TOTAL = hireTotal;
    }

    /**
     * @return Returns the factor.
     */
    public BigDecimal getFACTOR() {
        return FACTOR;
    }

    /**
     * @param factor The factor to set.
     */
    public void setFACTOR(BigDecimal factor) {
        this.FACTOR = factor;
    }

    /**
     * @return Returns the calcKbn.
     */
    public int getCALC_KBN() {
        return CALC_KBN;
    }

    /**
     * @param calcKbn The calcKbn to set.
     */
    public void setCALC_KBN(int calcKbn) {
        // CALC_KBN starts at -1, meaning not set; the valid values are not defined in this class.
        this.CALC_KBN = calcKbn;
    }

    /**
     * @return Returns the amount.
     */
    public BigDecimal getAMOUNT() {
        return AMOUNT;
    }

    /**
     * @param amount The amount to set.
     */
    public void setAMOUNT(BigDecimal amount) {
        // Stored as given. Nothing here computes AMOUNT from HIRE_TOTAL and FACTOR, so changing
        // either of those leaves AMOUNT unchanged.
        this.AMOUNT = amount;
    }

    /**
     * @return Returns the itemCode.
     */
    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    /**
     * @param itemCode The itemCode to set.
     */
    public void setITEM_CODE(String itemCode) {
        this.ITEM_CODE = itemCode;
    }

    /**
     * @return Returns the taxCode.
     */
    public String getTAX_CODE() {
        return TAX_CODE;
    }

    /**
     * @param taxCode The taxCode to set.
     */
    public void setTAX_CODE(String taxCode) {
        this.TAX_CODE = taxCode;
    }

    /**
     * @return Returns the taxName.
     */
    public String getTAX_NAME() {
        return TAX_NAME;
    }

    /**
     * @param taxName The taxName to set.
     */
    public void setTAX_NAME(String taxName) {
        this.TAX_NAME = taxName;
    }

    /**
     * @return Returns the tax_calc_kbn.
     */
    public int getTAX_CALC_KBN() {
        return TAX_CALC_KBN;
    }

    /**
     * @param taxCalcKbn The tax_calc_kbn to set.
     */
    public void setTAX_CALC_KBN(int taxCalcKbn) {
        this.TAX_CALC_KBN = taxCalcKbn;
    }

    /**
     * @return Returns the tax.
     */
    public BigDecimal getTAX() {
        return TAX;
    }

    /**
     * @param tax The tax to set.
     */
    public void setTAX(BigDecimal tax) {
        // TAX is not recalculated from AMOUNT or TAX_CODE here. Likewise TAX_J is independent of
        // TAX.
        this.TAX = tax;
    }

    /**
     * @return Returns the exRate.
     */
    public BigDecimal getEX_RATE() {
        return EX_RATE;
    }

    /**
     * @param exRate The exRate to set.
     */
    public void setEX_RATE(BigDecimal exRate) {
        this.EX_RATE = exRate;
    }

    /**
     * @return Returns the amountJ.
     */
    public BigDecimal getAMOUNT_J() {
        return AMOUNT_J;
    }

    /**
     * @param amountJ The amountJ to set.
     */
    public void setAMOUNT_J(BigDecimal amountJ) {
        // Stored as given. AMOUNT_J is not derived from AMOUNT and EX_RATE in this class, so
        // callers must set it again after changing either one.
        this.AMOUNT_J = amountJ;
    }

    /**
     * @return Returns the taxJ.
     */
    public BigDecimal getTAX_J() {
        return TAX_J;
    }

    /**
     * @param taxJ The taxJ to set.
     */
    public void setTAX_J(BigDecimal taxJ) {
        this.TAX_J = taxJ;
    }

    /**
     * @return Returns the brokerageRemarks.
     */
    public String getBROKERAGE_REMARKS() {
        return BROKERAGE_REMARKS;
    }

    /**
     * @param brokerageRemarks The brokerageRemarks to set.
     */
    public void setBROKERAGE_REMARKS(String brokerageRemarks) {
        this.BROKERAGE_REMARKS = brokerageRemarks;
    }

    /**
     * @return Returns the vesselCode.
     */
    public String getVESSEL_CODE() {
        return VESSEL_CODE;
    }

    /**
     * @param vesselCode The vesselCode to set.
     */
    public void setVESSEL_CODE(String vesselCode) {
        this.VESSEL_CODE = vesselCode;
    }

    /**
     * @return Returns the vesselName.
     */
    public String getVESSEL_NAME() {
        return VESSEL_NAME;
    }

    /**
     * @param vesselName The vesselName to set.
     */
    public void setVESSEL_NAME(String vesselName) {
        this.VESSEL_NAME = vesselName;
    }

    /**
     * @return Returns the BROKERAGE_KURI_NENDO.
     */
    public int getBROKERAGE_KURI_NENDO() {
        return BROKERAGE_KURI_NENDO;
    }

    /**
     * @param BROKERAGE_KURI_NENDO The BROKERAGE_KURI_NENDO to set.
     */
    public void setBROKERAGE_KURI_NENDO(int BROKERAGE_KURI_NENDO) {
        // BROKERAGE_KURI_NENDO and BROKERAGE_KURI_TUKIDO both start at -1 and are set
        // independently of each other. No range is checked.
        this.BROKERAGE_KURI_NENDO = BROKERAGE_KURI_NENDO;
    }

    /**
     * @return Returns the BROKERAGE_KURI_TUKIDO.
     */
    public int getBROKERAGE_KURI_TUKIDO() {
        return BROKERAGE_KURI_TUKIDO;
    }

    /**
     * @param BROKERAGE_KURI_TUKIDO The BROKERAGE_KURI_TUKIDO to set.
     */
    public void setBROKERAGE_KURI_TUKIDO(int BROKERAGE_KURI_TUKIDO) {
        this.BROKERAGE_KURI_TUKIDO = BROKERAGE_KURI_TUKIDO;
    }

    /**
     * @return Returns the INP_DATE.
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param INP_DATE The INP_DATE to set.
     */
    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    /**
     * @return Returns the UPD_DATE.
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param UPD_DATE The UPD_DATE to set.
     */
    public void setUPD_DATE(Date UPD_DATE) {
        this.UPD_DATE = UPD_DATE;
    }

    /**
     * @return Returns the PRG_ID.
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param PRG_ID The PRG_ID to set.
     */
    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    /**
     * @return Returns the USR_ID.
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param USR_ID The USR_ID to set.
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * @return Returns the ORG_MEI_SYU.
     */
    public int getORG_MEI_SYU() {
        return ORG_MEI_SYU;
    }

    /**
     * @param ORG_MEI_SYU The ORG_MEI_SYU to set.
     */
    public void setORG_MEI_SYU(int ORG_MEI_SYU) {
        // Accepts any int without checking. A value outside ORG_DTL_TYPE leaves the line matching
        // none of the three type checks.
        this.ORG_MEI_SYU = ORG_MEI_SYU;
    }

    /**
     * @return Returns the ORG_DTL_NO.
     */
    public int getORG_DTL_NO() {
        return ORG_DTL_NO;
    }

    /**
     * @param ORG_DTL_NO The ORG_DTL_NO to set.
     */
    public void setORG_DTL_NO(int ORG_DTL_NO) {
        // Starts at -1 until set. This is separate from ORG_MEI_SYU, so a line can carry a type
        // with no detail number, or the reverse.
        this.ORG_DTL_NO = ORG_DTL_NO;
    }

    /**
     * @return Returns the KNR_CODE_1.
     */
    public String getKNR_CODE_1() {
        return KNR_CODE_1;
    }

    /**
     * @param KNR_CODE_1 The KNR_CODE_1 to set.
     */
    public void setKNR_CODE_1(String KNR_CODE_1) {
        this.KNR_CODE_1 = KNR_CODE_1;
    }

    /**
     * @return Returns the KNR_CODE_2.
     */
    public String getKNR_CODE_2() {
        return KNR_CODE_2;
    }

    /**
     * @param KNR_CODE_2 The KNR_CODE_2 to set.
     */
    public void setKNR_CODE_2(String KNR_CODE_2) {
        this.KNR_CODE_2 = KNR_CODE_2;
    }

    /**
     * @return Returns the KNR_CODE_3.
     */
    public String getKNR_CODE_3() {
        return KNR_CODE_3;
    }

    /**
     * @param KNR_CODE_3 The KNR_CODE_3 to set.
     */
    public void setKNR_CODE_3(String KNR_CODE_3) {
        this.KNR_CODE_3 = KNR_CODE_3;
    }

    /**
     * @return Returns the KNR_CODE_4.
     */
    public String getKNR_CODE_4() {
        return KNR_CODE_4;
    }

    /**
     * @param KNR_CODE_4 The KNR_CODE_4 to set.
     */
    public void setKNR_CODE_4(String KNR_CODE_4) {
        this.KNR_CODE_4 = KNR_CODE_4;
    }

    /**
     * @return Returns the KNR_CODE_5.
     */
    public String getKNR_CODE_5() {
        return KNR_CODE_5;
    }

    /**
     * @param KNR_CODE_5 The KNR_CODE_5 to set.
     */
    public void setKNR_CODE_5(String KNR_CODE_5) {
        this.KNR_CODE_5 = KNR_CODE_5;
    }

    /**
     * @return Returns the KNR_CODE_6.
     */
    public String getKNR_CODE_6() {
        return KNR_CODE_6;
    }

    /**
     * @param KNR_CODE_6 The KNR_CODE_6 to set.
     */
    public void setKNR_CODE_6(String KNR_CODE_6) {
        this.KNR_CODE_6 = KNR_CODE_6;
    }

    /**
     * @return Returns the SCHEDULE.
     */
    public TC_CTRT_SCHEDULE_DTL getSCHEDULE() {
        return SCHEDULE;
    }

    /**
     * @param SCHEDULE The SCHEDULE to set.
     */
    public void setSCHEDULE(TC_CTRT_SCHEDULE_DTL SCHEDULE) {
        // Stores the given reference, and clone copies that same reference. The schedule object is
        // therefore shared between copies of this line.
        this.SCHEDULE = SCHEDULE;
    }

    /**
     * @return Returns the KEY.
     */
    public int getKEY() {
        return KEY;
    }

    /**
     * @param KEY The KEY to set.
     */
    public void setKEY(int KEY) {
        // KEY starts at -1 and is included in toString, so an unassigned key shows as key=-1.
        this.KEY = KEY;
    }

    /**
     * @return Returns the SCHEDULE_BRKRG.
     */
    public TC_CTRT_BROKERAGE_DTL getSCHEDULE_BRKRG() {
        return SCHEDULE_BRKRG;
    }

    /**
     * @param SCHEDULE_BRKRG The SCHEDULE_BRKRG to set.
     */
    public void setSCHEDULE_BRKRG(TC_CTRT_BROKERAGE_DTL SCHEDULE_BRKRG) {
        // Same sharing applies to SCHEDULE_BRKRG: it is neither copied here nor in clone.
        this.SCHEDULE_BRKRG = SCHEDULE_BRKRG;
    }

    /**
     * 小数点桁数取得
     * 
     * @return 小数点桁数
     */
    public int getDigits() {
        // Returns -1 until setDigits is called, so a result of -1 means unset rather than zero
        // decimal places.
        return digits;
    }

    /**
     * 小数点桁数設定
     * 
     * @param digits 小数点桁数
     */
    public void setDigits(int digits) {
        this.digits = digits;
    }

    /**
     * HIRE明細ブローカー判定
     * 
     * @return true:HIRE明細ブローカー
     */
    public boolean isHireType() {

        // The three type checks compare ORG_MEI_SYU with 0, 1 and 2, so exactly one of them is
        // true for those values. Any other stored value makes isHireType, isOffHireType and
        // isNoneType all return false.
        if (ORG_DTL_TYPE.HIRE == getORG_MEI_SYU()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * OFF HIRE明細ブローカー判定
     * 
     * @return true:OFF HIRE明細ブローカー
     */
    public boolean isOffHireType() {

        if (ORG_DTL_TYPE.OFFHIRE == getORG_MEI_SYU()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 通常ブローカー判定
     * 
     * @return true:通常ブローカー
     */
    public boolean isNoneType() {

        // True for a freshly built object, because ORG_MEI_SYU defaults to ORG_DTL_TYPE.NONE.
        if (ORG_DTL_TYPE.NONE == getORG_MEI_SYU()) {
            return true;
        } else {
            return false;
        }

    }
}
