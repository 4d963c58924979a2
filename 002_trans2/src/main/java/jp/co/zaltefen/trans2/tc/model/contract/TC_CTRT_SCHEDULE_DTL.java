package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.tc.define.TCHireType;

/**
 * 契約管理詳細明細T
 */
public class TC_CTRT_SCHEDULE_DTL extends TransferBase implements Cloneable {

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public TC_CTRT_SCHEDULE_DTL clone() {
        // The fields are not copied one by one here. brokerageDtlList and the Date fields are
        // shared with the original unless the superclass copies them.
        try {
            TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) super.clone();
            return bean;
        } catch (final CloneNotSupportedException ex) {
            // ここにくることはない
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 行区分（定数）
     *
     * @param NOMAL 通常行
     * @param BASE rev用基本行
     * @param FORWARD rev用後行行
     */
    public static final class ROW_TYPE {

        /**
         * Values of rowType. They are read by isNormal, isReviseBase and isReviseForward.
         */
        public static final int NOMAL = 0;

        /**
         * Matched by isReviseBase.
         */
        public static final int BASE = 1;

        /**
         * Matched by isReviseForward.
         */
        public static final int FORWARD = 2;
    }

    /**
     * オートフラグ
     *
     * @param NOMAL 初期状態(通常)
     * @param AUTO_DEL
     * @param AUTO_REV
     */
    public static final class AUTO_TYPE {

        /**
         * Values of AUTO_FLG. The field starts at 0, which equals this value.
         */
        public static final int NOMAL = 0;

        /**
         * Matched by isAutoDeleteRow and by isAutoRow.
         */
        public static final int AUTO_DEL = 1;

        /**
         * Matched by isAutoReviseRow and by isAutoRow.
         */
        public static final int AUTO_REV = 2;
    }

    /**
     * 削除フラグ
     *
     * @param NOMAL 通常行
     * @param DEL 削除行
     */
    public static final class DEL_TYPE {

        /**
         * Values of DEL_FLG. The field starts at 0, which equals this value.
         */
        public static final int NOMAL = 0;

        /**
         * Matched by isDeleteRow.
         */
        public static final int DEL = 1;
    }

    /** 会社コード */
    protected String KAI_CODE = null;

    /** Type */
    protected int CNT_TYPE = -1;

    /** 管理No. */
    protected String CNT_NO = null;

    /** 取引先コード */
    protected String CMP_CODE = null;

    /** 船コード */
    protected String VSL_CODE = null;

    /** 船略称 */
    protected String VSL_NAME = null;

    /** 貿易条件 */
    protected String TRI_CODE = null;

    /** 貿易条件略称 */
    protected String TRI_NAME = null;

    /** 用船Seq. */
    protected int HIRE_SEQ = -1;

    /** Schedule No. */
    protected int SCHEDULE_NO = -1;

    /** Count No. */
    protected int COUNT_NO = -1;

    /** Due date */
    protected Date DUE_DATE = null;

    /** From date */
    protected Date STR_DATE = null;

    /** to date */
    protected Date END_DATE = null;

    /** 日数 */
    protected java.math.BigDecimal DAYS = null;

    /** 用船料 */
    protected java.math.BigDecimal HIRE = null;

    /** ADD COMM. */
    protected java.math.BigDecimal ADD_COMM = null;

    /** BROKERAGE */
    protected java.math.BigDecimal BROKERAGE = null;

    /** CVE */
    protected java.math.BigDecimal CVE = null;

    /** BB Claim 用船料 */
    protected java.math.BigDecimal BBC_HIRE = null;

    /** S&M Fee */
    protected java.math.BigDecimal SM_FEE = null;

    /** 用船料諸条件(H) */
    protected String HIRE_ITEM = null;

    /** 用船料諸条件(H) */
    protected String HIRE_ITEM_NAME = null;

    /** BBC諸条件(H) */
    protected String BBC_HIRE_ITEM = null;

    /** S&M諸条件(H) */
    protected String SM_FEE_ITEM = null;

    /** ADD COMM諸条件(H) */
    protected String ADD_COMM_ITEM = null;

    /** ADD COMM諸条件(H) */
    protected String ADD_COMM_ITEM_NAME = null;

    /** CVE諸条件(H) */
    protected String CVE_ITEM = null;

    /** CVE諸条件(H) */
    protected String CVE_ITEM_NAME = null;

    /** 伝票日付 */
    protected Date DEN_DATE = null;

    /** 伝票番号(自動) */
    protected String DEN_NO = null;

    /** 備考 */
    protected String RMK = null;

    /** 順序(諸条件展開用) */
    protected int ODR = -1;

    /** 用船料計算率 */
    protected BigDecimal HIRE_RATE = null;

    /** BB Claim計算率 */
    protected BigDecimal BBC_RATE = null;

    /** S&M計算率 */
    protected BigDecimal SM_RATE = null;

    /** オートフラグ */
    protected int AUTO_FLG = 0;

    /** 削除フラグ */
    protected int DEL_FLG = 0;

    /** 並び順区分 */
    protected int SHR_KBN = -1;

    /** 共有プログラムID */
    protected String SHR_PRG_ID = null;

    /** 共有ユーザID */
    protected String SHR_USR_ID = null;

    /** 登録日付 */
    protected Date INP_DATE = null;

    /** 更新日付 */
    protected Date UPD_DATE = null;

    /** プログラムID */
    protected String PRG_ID = null;

    /** ユーザID */
    protected String USR_ID = null;

    /** ブローカリッジ明細リスト */
    protected List<TC_CTRT_BROKERAGE_DTL> brokerageDtlList = null;

    /** 行区分 0:通常行 1:revise用基本行 2:revise用後行 */
    protected int rowType = ROW_TYPE.NOMAL;

    /** 帳票のHIRE区分 */
    protected int HIRE_TYPE = -1;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 帳票表示用順序 */
    protected int hireDispOdr = -1;

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return this.KAI_CODE;
    }

    /**
     * @param KAI_CODE 設定する KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * @return CNT_TYPE
     */
    public int getCNT_TYPE() {
        return this.CNT_TYPE;
    }

    /**
     * @param CNT_TYPE 設定する CNT_TYPE
     */
    public void setCNT_TYPE(int CNT_TYPE) {
        this.CNT_TYPE = CNT_TYPE;
    }

    /**
     * @return CNT_NO
     */
    public String getCNT_NO() {
        return this.CNT_NO;
    }

    /**
     * @param CNT_NO 設定する CNT_NO
     */
    public void setCNT_NO(String CNT_NO) {
        this.CNT_NO = CNT_NO;
    }

    /**
     * @return CMP_CODE
     */
    public String getCMP_CODE() {
        return this.CMP_CODE;
    }

    /**
     * @param CMP_CODE 設定する CMP_CODE
     */
    public void setCMP_CODE(String CMP_CODE) {
        this.CMP_CODE = CMP_CODE;
    }

    /**
     * @return VSL_CODE
     */
    public String getVSL_CODE() {
        return this.VSL_CODE;
    }

    /**
     * @param VSL_CODE 設定する VSL_CODE
     */
    public void setVSL_CODE(String VSL_CODE) {
        this.VSL_CODE = VSL_CODE;
    }

    /**
     * @return VSL_NAME
     */
    public String getVSL_NAME() {
        return this.VSL_NAME;
    }

    /**
     * @param VSL_NAME 設定する VSL_NAME
     */
    public void setVSL_NAME(String VSL_NAME) {
        this.VSL_NAME = VSL_NAME;
    }

    /**
     * @return TRI_CODE
     */
    public String getTRI_CODE() {
        return this.TRI_CODE;
    }

    /**
     * @param TRI_CODE 設定する TRI_CODE
     */
    public void setTRI_CODE(String TRI_CODE) {
        this.TRI_CODE = TRI_CODE;
    }

    /**
     * @return TRI_NAME
     */
    public String getTRI_NAME() {
        return this.TRI_NAME;
    }

    /**
     * @param TRI_NAME 設定する TRI_NAME
     */
    public void setTRI_NAME(String TRI_NAME) {
        this.TRI_NAME = TRI_NAME;
    }

    /**
     * @return HIRE_SEQ
     */
    public int getHIRE_SEQ() {
        return this.HIRE_SEQ;
    }

    /**
     * @param HIRE_SEQ 設定する HIRE_SEQ
     */
    public void setHIRE_SEQ(int HIRE_SEQ) {
        this.HIRE_SEQ = HIRE_SEQ;
    }

    /**
     * @return SCHEDULE_NO
     */
    public int getSCHEDULE_NO() {
        return this.SCHEDULE_NO;
    }

    /**
     * @param SCHEDULE_NO 設定する SCHEDULE_NO
     */
    public void setSCHEDULE_NO(int SCHEDULE_NO) {
        this.SCHEDULE_NO = SCHEDULE_NO;
    }

    /**
     * @return COUNT_NO
     */
    public int getCOUNT_NO() {
        return this.COUNT_NO;
    }

    /**
     * @param COUNT_NO 設定する COUNT_NO
     */
    public void setCOUNT_NO(int COUNT_NO) {
        this.COUNT_NO = COUNT_NO;
    }

    /**
     * @return DUE_DATE
     */
    public Date getDUE_DATE() {
        return this.DUE_DATE;
    }

    /**
     * @param DUE_DATE 設定する DUE_DATE
     */
    public void setDUE_DATE(Date DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    /**
     * @return STR_DATE
     */
    public Date getSTR_DATE() {
        return this.STR_DATE;
    }

    /**
     * @param STR_DATE 設定する STR_DATE
     */
    public void setSTR_DATE(Date STR_DATE) {
        this.STR_DATE = STR_DATE;
    }

    /**
     * @return END_DATE
     */
    public Date getEND_DATE() {
        return this.END_DATE;
    }

    /**
     * @param END_DATE 設定する END_DATE
     */
    public void setEND_DATE(Date END_DATE) {
        this.END_DATE = END_DATE;
    }

    /**
     * @return DAYS
     */
    public java.math.BigDecimal getDAYS() {
        return this.DAYS;
    }

    /**
     * @param DAYS 設定する DAYS
     */
    public void setDAYS(java.math.BigDecimal DAYS) {
        this.DAYS = DAYS;
    }

    /**
     * @return HIRE
     */
    public java.math.BigDecimal getHIRE() {
        return this.HIRE;
    }

    /**
     * @param HIRE 設定する HIRE
     */
    public void setHIRE(java.math.BigDecimal HIRE) {
        this.HIRE = HIRE;
    }

    /**
     * @return ADD_COMM
     */
    public java.math.BigDecimal getADD_COMM() {
        return this.ADD_COMM;
    }

    /**
     * @param ADD_COMM 設定する ADD_COMM
     */
    public void setADD_COMM(java.math.BigDecimal ADD_COMM) {
        this.ADD_COMM = ADD_COMM;
    }

    /**
     * @return BROKERAGE
     */
    public java.math.BigDecimal getBROKERAGE() {
        return this.BROKERAGE;
    }

    /**
     * @param BROKERAGE 設定する BROKERAGE
     */
    public void setBROKERAGE(java.math.BigDecimal BROKERAGE) {
        this.BROKERAGE = BROKERAGE;
    }

    /**
     * @return CVE
     */
    public java.math.BigDecimal getCVE() {
        return this.CVE;
    }

    /**
     * @param CVE 設定する CVE
     */
    public void setCVE(java.math.BigDecimal CVE) {
        this.CVE = CVE;
    }

    /**
     * @return BBC_HIRE
     */
    public java.math.BigDecimal getBBC_HIRE() {
        return this.BBC_HIRE;
    }

    /**
     * @param BBC_HIRE 設定する BBC_HIRE
     */
    public void setBBC_HIRE(java.math.BigDecimal BBC_HIRE) {
        this.BBC_HIRE = BBC_HIRE;
    }

    /**
     * @return SM_FEE
     */
    public java.math.BigDecimal getSM_FEE() {
        return this.SM_FEE;
    }

    /**
     * @param SM_FEE 設定する SM_FEE
     */
    public void setSM_FEE(java.math.BigDecimal SM_FEE) {
        this.SM_FEE = SM_FEE;
    }

    /**
     * @return HIRE_ITEM
     */
    public String getHIRE_ITEM() {
        return this.HIRE_ITEM;
    }

    /**
     * @param HIRE_ITEM 設定する HIRE_ITEM
     */
    public void setHIRE_ITEM(String HIRE_ITEM) {
        this.HIRE_ITEM = HIRE_ITEM;
    }

    /**
     * @return HIRE_ITEM_NAME
     */
    public String getHIRE_ITEM_NAME() {
        return this.HIRE_ITEM_NAME;
    }

    /**
     * @param HIRE_ITEM_NAME 設定する HIRE_ITEM_NAME
     */
    public void setHIRE_ITEM_NAME(String HIRE_ITEM_NAME) {
        this.HIRE_ITEM_NAME = HIRE_ITEM_NAME;
    }

    /**
     * @return BBC_HIRE_ITEM
     */
    public String getBBC_HIRE_ITEM() {
        return this.BBC_HIRE_ITEM;
    }

    /**
     * @param BBC_HIRE_ITEM 設定する BBC_HIRE_ITEM
     */
    public void setBBC_HIRE_ITEM(String BBC_HIRE_ITEM) {
        this.BBC_HIRE_ITEM = BBC_HIRE_ITEM;
    }

    /**
     * @return SM_FEE_ITEM
     */
    public String getSM_FEE_ITEM() {
        return this.SM_FEE_ITEM;
    }

    /**
     * @param SM_FEE_ITEM 設定する SM_FEE_ITEM
     */
    public void setSM_FEE_ITEM(String SM_FEE_ITEM) {
        this.SM_FEE_ITEM = SM_FEE_ITEM;
    }

    /**
     * @return ADD_COMM_ITEM
     */
    public String getADD_COMM_ITEM() {
        return this.ADD_COMM_ITEM;
    }

    /**
     * @param ADD_COMM_ITEM 設定する ADD_COMM_ITEM
     */
    public void setADD_COMM_ITEM(String ADD_COMM_ITEM) {
        this.ADD_COMM_ITEM = ADD_COMM_ITEM;
    }

    /**
     * @return ADD_COMM_ITEM_NAME
     */
    public String getADD_COMM_ITEM_NAME() {
        return this.ADD_COMM_ITEM_NAME;
    }

    /**
     * @param ADD_COMM_ITEM_NAME 設定する ADD_COMM_ITEM_NAME
     */
    public void setADD_COMM_ITEM_NAME(String ADD_COMM_ITEM_NAME) {
        this.ADD_COMM_ITEM_NAME = ADD_COMM_ITEM_NAME;
    }

    /**
     * @return CVE_ITEM
     */
    public String getCVE_ITEM() {
        return this.CVE_ITEM;
    }

    /**
     * @param CVE_ITEM 設定する CVE_ITEM
     */
    public void setCVE_ITEM(String CVE_ITEM) {
        this.CVE_ITEM = CVE_ITEM;
    }

    /**
     * @return CVE_ITEM_NAME
     */
    public String getCVE_ITEM_NAME() {
        return this.CVE_ITEM_NAME;
    }

    /**
     * @param CVE_ITEM_NAME 設定する CVE_ITEM_NAME
     */
    public void setCVE_ITEM_NAME(String CVE_ITEM_NAME) {
        this.CVE_ITEM_NAME = CVE_ITEM_NAME;
    }

    /**
     * @return DEN_DATE
     */
    public Date getDEN_DATE() {
        return this.DEN_DATE;
    }

    /**
     * @param DEN_DATE 設定する DEN_DATE
     */
    public void setDEN_DATE(Date DEN_DATE) {
        this.DEN_DATE = DEN_DATE;
    }

    /**
     * @return DEN_NO
     */
    public String getDEN_NO() {
        return this.DEN_NO;
    }

    /**
     * @param DEN_NO 設定する DEN_NO
     */
    public void setDEN_NO(String DEN_NO) {
        this.DEN_NO = DEN_NO;
    }

    /**
     * @return RMK
     */
    public String getRMK() {
        return this.RMK;
    }

    /**
     * @param RMK 設定する RMK
     */
    public void setRMK(String RMK) {
        this.RMK = RMK;
    }

    /**
     * @return ODR
     */
    public int getODR() {
        return this.ODR;
    }

    /**
     * @param ODR 設定する ODR
     */
    public void setODR(int ODR) {
        this.ODR = ODR;
    }

    /**
     * @return HIRE_RATE
     */
    public BigDecimal getHIRE_RATE() {
        return HIRE_RATE;
    }

    /**
     * @param HIRE_RATE
     */
    public void setHIRE_RATE(BigDecimal HIRE_RATE) {
        this.HIRE_RATE = HIRE_RATE;
    }

    /**
     * @return BBC_RATE
     */
    public BigDecimal getBBC_RATE() {
        return BBC_RATE;
    }

    /**
     * @param BBC_RATE
     */
    public void setBBC_RATE(BigDecimal BBC_RATE) {
        this.BBC_RATE = BBC_RATE;
    }

    /**
     * @return SM_RATE
     */
    public BigDecimal getSM_RATE() {
        return SM_RATE;
    }

    /**
     * @param SM_RATE
     */
    public void setSM_RATE(BigDecimal SM_RATE) {
        this.SM_RATE = SM_RATE;
    }

    /**
     * @return オートフラグ
     */
    public int getAUTO_FLG() {
        return AUTO_FLG;
    }

    /**
     * @param AUTO_FLG
     */
    public void setAUTO_FLG(int AUTO_FLG) {
        this.AUTO_FLG = AUTO_FLG;
    }

    /**
     * @return 削除フラグ
     */
    public int getDEL_FLG() {
        return DEL_FLG;
    }

    /**
     * @param DEL_FLG
     */
    public void setDEL_FLG(int DEL_FLG) {
        this.DEL_FLG = DEL_FLG;
    }

    /**
     * @return SHR_KBN
     */
    public int getSHR_KBN() {
        return this.SHR_KBN;
    }

    /**
     * @param SHR_KBN 設定する SHR_KBN
     */
    public void setSHR_KBN(int SHR_KBN) {
        this.SHR_KBN = SHR_KBN;
    }

    /**
     * @return SHR_PRG_ID
     */
    public String getSHR_PRG_ID() {
        return this.SHR_PRG_ID;
    }

    /**
     * @param SHR_PRG_ID 設定する SHR_PRG_ID
     */
    public void setSHR_PRG_ID(String SHR_PRG_ID) {
        this.SHR_PRG_ID = SHR_PRG_ID;
    }

    /**
     * @return SHR_USR_ID
     */
    public String getSHR_USR_ID() {
        return this.SHR_USR_ID;
    }

    /**
     * @param SHR_USR_ID 設定する SHR_USR_ID
     */
    public void setSHR_USR_ID(String SHR_USR_ID) {
        this.SHR_USR_ID = SHR_USR_ID;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return this.INP_DATE;
    }

    /**
     * @param INP_DATE 設定する INP_DATE
     */
    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        return this.UPD_DATE;
    }

    /**
     * @param UPD_DATE 設定する UPD_DATE
     */
    public void setUPD_DATE(Date UPD_DATE) {
        this.UPD_DATE = UPD_DATE;
    }

    /**
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return this.PRG_ID;
    }

    /**
     * @param PRG_ID 設定する PRG_ID
     */
    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return this.USR_ID;
    }

    /**
     * @param USR_ID 設定する USR_ID
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * @return brokerageDtlList
     */
    public List<TC_CTRT_BROKERAGE_DTL> getBrokerageDtlList() {
        // Returns the live list, not a copy. Callers that change it change this row's details.
        return brokerageDtlList;
    }

    /**
     * brokerageDtlList セットします
     *
     * @param brokerageDtlList 設定する brokerageDtlList
     */
    public void setBrokerageDtlList(List<TC_CTRT_BROKERAGE_DTL> brokerageDtlList) {
        // Keeps the given reference, so later changes to the list through either side are seen by
        // both. Passing null empties nothing but makes the calculation and sync methods skip the
        // details.
        this.brokerageDtlList = brokerageDtlList;
    }

    /**
     * brokerageDtlList に追加します
     */
    public void addBrokerageDtlList(TC_CTRT_BROKERAGE_DTL... brokerageDtls) {

        // The list is created lazily. A list passed to setBrokerageDtlList is kept by reference,
        // so adding here also changes the caller's list.
        if (brokerageDtlList == null) {
            brokerageDtlList = new ArrayList<TC_CTRT_BROKERAGE_DTL>();
        }

        // Calling with no arguments still leaves an empty, non-null list. Null elements are added
        // as they are.
        for (TC_CTRT_BROKERAGE_DTL one : brokerageDtls) {
            brokerageDtlList.add(one);
        }

    }

    /**
     * @return 行区分
     */
    public int getRowType() {
        return rowType;
    }

    /**
     * @param rowType 行区分
     */
    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    /**
     * @return 帳票のHIRE区分
     */
    public int getHIRE_TYPE() {
        return HIRE_TYPE;
    }

    /**
     * @param HIRE_TYPE 帳票のHIRE区分
     *
     */
    public void setHIRE_TYPE(int HIRE_TYPE) {
        this.HIRE_TYPE = HIRE_TYPE;
    }

    /**
     * @return 通貨コード
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode 通貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return 帳票表示用順序
     */
    public int getHireDispOdr() {
        return hireDispOdr;
    }

    /**
     * @param hireDispOdr 帳票表示用順序
     */
    public void setHireDispOdr(int hireDispOdr) {
        this.hireDispOdr = hireDispOdr;
    }

    /**
     * revise用後行であるか
     *
     * @return
     */
    public boolean isReviseForward() {
        // Compares rowType only. AUTO_FLG and DEL_FLG are independent of it.
        return ROW_TYPE.FORWARD == getRowType();
    }

    /**
     * 基本行であるか
     *
     * @return
     */
    public boolean isReviseBase() {
        // True only for rowType BASE.
        return ROW_TYPE.BASE == getRowType();
    }

    /**
     * 通常行であるか
     *
     * @return
     */
    public boolean isNormal() {
        // The default rowType is NOMAL, so a new row is normal until setRowType changes it.
        return getRowType() == ROW_TYPE.NOMAL;
    }

    /**
     * daily revise用のオートレコードを含むレコードであるか
     *
     * @return
     */
    public boolean isAutoRow() {
        // Both auto kinds count. NOMAL and any other value give false.
        return (AUTO_TYPE.AUTO_DEL == getAUTO_FLG()) || (AUTO_TYPE.AUTO_REV == getAUTO_FLG());
    }

    /**
     * オート削除レコードであるか
     *
     * @return
     */
    public boolean isAutoDeleteRow() {
        // Only AUTO_DEL matches.
        return AUTO_TYPE.AUTO_DEL == getAUTO_FLG();
    }

    /**
     * オートreviseレコードであるか
     *
     * @return
     */
    public boolean isAutoReviseRow() {
        // Only AUTO_REV matches.
        return AUTO_TYPE.AUTO_REV == getAUTO_FLG();
    }

    /**
     * 削除レコードであるか
     *
     * @return
     */
    public boolean isDeleteRow() {
        // Only DEL matches. The default DEL_FLG of 0 is DEL_TYPE.NOMAL.
        return DEL_TYPE.DEL == getDEL_FLG();
    }

    /**
     * 伝票作成済みか
     *
     * @return
     */
    public boolean isSlipDone() {
        // A row counts as having a slip as soon as DEN_NO is non-empty. Clearing DEN_NO makes it
        // count as not done again.
        return !Util.isNullOrEmpty(getDEN_NO());
    }

    /**
     * 用船区分が日建てか
     *
     * @return
     */
    public boolean isHirePerDay() {
        // Compares HIRE_TYPE with the code of TCHireType.PER_DAY. HIRE_TYPE starts at -1 until
        // set.
        return TCHireType.PER_DAY.code == getHIRE_TYPE();
    }

    /**
     * 用船区分が月建てか
     *
     * @return
     */
    public boolean isHirePerMonth() {
        // Compares HIRE_TYPE with the code of TCHireType.PER_MONTH.
        return TCHireType.PER_MONTH.code == getHIRE_TYPE();
    }

    /**
     * 詳細データの項目の同期をとる
     */
    public void synchDetails() {

        // Copies this row's key and audit fields onto every brokerage detail. It must run after
        // those fields are set on this row, or the details keep their old keys. BROKERAGE_SEQ and
        // ODR are not touched here; syncRowNo sets them. Nothing happens for a null or empty list,
        // and a null element in the list throws.
        String kaiCode = getKAI_CODE();
        String contractNo = getCNT_NO();
        String companyCode = getCMP_CODE();
        String vesselCode = getVSL_CODE();
        String triCode = getTRI_CODE();
        int type = getCNT_TYPE();

        int seq = getHIRE_SEQ();
        int scheduleNo = getSCHEDULE_NO();

        Date inputDate = getINP_DATE();
        Date updateDate = getUPD_DATE();
        String userID = getUSR_ID();
        String prgID = getPRG_ID();

        // ブローカリッジ明細リスト
        if ((getBrokerageDtlList() != null) && !getBrokerageDtlList().isEmpty()) {
            // Every detail is overwritten, including ones that already had different keys.
            for (TC_CTRT_BROKERAGE_DTL dtl : getBrokerageDtlList()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setCNT_NO(contractNo);
                dtl.setCMP_CODE(companyCode);
                dtl.setVSL_CODE(vesselCode);
                dtl.setTRI_CODE(triCode);
                dtl.setCNT_TYPE(type);
                // HIRE_SEQ and SCHEDULE_NO link each detail to this schedule row, so they are
                // copied together with the contract keys.
                dtl.setHIRE_SEQ(seq); // 用船Seq
                dtl.setSCHEDULE_NO(scheduleNo);
                // The audit fields are copied too, so the details carry the same registration and
                // update stamps as this row.
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }
    }

    /**
     * TC_CTRT_BROKERAGE_DTLの連番生成
     */
    public void syncRowNo() {
        // Keeps existing numbers and numbers only rows whose BROKERAGE_SEQ is -1.
        syncRowNo(false);
    }

    /**
     * Numbers the brokerage details. With isFrom1st false, rows whose BROKERAGE_SEQ is -1 are
     * treated as unnumbered and get numbers above the current highest, while numbered rows keep
     * theirs. Existing duplicates are left as they are. With isFrom1st true, every row is
     * renumbered from 1 in list order. Either way ODR is then reset to 1..n in list order.
     * Example: seqs {3, -1, 5, -1} with false become {3, 6, 5, 7}, and ODR becomes {1, 2, 3, 4}.
     */
    public void syncRowNo(boolean isFrom1st) {

        int lastNo = 0;
        {
            // 既存の連番を除いた最大値を取得
            if (!isFrom1st && getBrokerageDtlList() != null) {
                for (TC_CTRT_BROKERAGE_DTL dtl : getBrokerageDtlList()) {
                    // -1 marks a row with no number yet, so it must not count toward the maximum.
                    if (dtl.getBROKERAGE_SEQ() != -1) {
                        lastNo = Math.max(lastNo, dtl.getBROKERAGE_SEQ());
                    }
                }
            }

            // Turns the highest existing number into the first free one. With no numbered rows, or
            // with isFrom1st true, this starts at 1.
            lastNo++;
        }

        // 追加行の連番を振る
        {
            // A null list is skipped here, just as it is in the scan for the highest number above.
            if (getBrokerageDtlList() != null) {
                for (TC_CTRT_BROKERAGE_DTL dtl : getBrokerageDtlList()) {

                    // Numbered rows are skipped only when keeping existing numbers. With isFrom1st
                    // true, every row falls through and is renumbered.
                    if ((dtl.getBROKERAGE_SEQ() != -1) && !isFrom1st) {
                        continue;
                    }

                    // Numbers are handed out in list order, one after another.
                    dtl.setBROKERAGE_SEQ(lastNo);
                    lastNo++;
                }
            }
        }

        // 順番を振る
        {
            // ODR always follows the current list position, so any reordering of the list must
            // happen before this call.
            int odrNo = 1;
            // A null list gets no ODR numbers.
            if (getBrokerageDtlList() != null) {
                for (TC_CTRT_BROKERAGE_DTL dtl : getBrokerageDtlList()) {
                    dtl.setODR(odrNo);
                    odrNo++;
                }
            }
        }
    }

    /**
     * ブローカリッジ欄の再集計 ※BROKERAGE_DTLの明細値合計
     */
    public void calculateBrokerage() {

        // With no list, BROKERAGE keeps its previous value. An empty list instead resets it to
        // zero below.
        if (getBrokerageDtlList() == null) {
            return;
        }

        // The sum starts at zero, so an empty list sets BROKERAGE to zero, not null.
        BigDecimal amount = BigDecimal.ZERO;
        for (TC_CTRT_BROKERAGE_DTL dtl : getBrokerageDtlList()) {
            // BigDecimal.add throws on a null argument, so each BR_AMOUNT goes through
            // DecimalUtil.avoidNull first.
            amount = amount.add(DecimalUtil.avoidNull(dtl.getBR_AMOUNT()));
        }

        // ブローカリッジ欄を再設定
        setBROKERAGE(amount);
    }
}
