package jp.co.zaltefen.trans2.lm.model.payints;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.InterestDataType;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;

/**
 * 支払利息明細表(借入金の利子費用)の明細
 */
public class PayIntsDtlDetail extends LedgerSheetDetail {

    /**
     * Group code and name pairs 1 to 3 are set independently. Nothing in this class keeps a code
     * and its name in step.
     */
    protected String groupCode1 = null;

    protected String groupName1 = null;

    protected String groupCode2 = null;

    protected String groupName2 = null;

    protected String groupCode3 = null;

    protected String groupName3 = null;

    /** 借入No */
    protected String borrowNo = null;

    /** 借入資本区分 */
    protected CapitalType capitalType = null;

    /** 当月残高 */
    protected BigDecimal balanceAmount = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 前期自 */
    protected Date beforeStartDate = null;

    /** 前期至 */
    protected Date beforeEndDate = null;

    /** 前期日数 */
    protected BigDecimal beforeDays = null;

    /** 前期金額 */
    protected BigDecimal beforeInterest = null;

    /** 当期自 */
    protected Date startDate = null;

    /** 当期至 */
    protected Date endDate = null;

    /** 当期日数 */
    protected BigDecimal days = null;

    /** 利息 */
    protected BigDecimal interest = null;

    /** 表示通貨コード */
    protected String currencyCode = null;

    /** 表示小数点以下桁数 */
    protected int decimalPoint = 0;

    /** 行データタイプ */
    protected RowType rowType = null;

    /** 計算対象データ種別 */
    protected InterestDataType interestDataType = null;

    /** 会社コード */
    protected String companyCode;

    /** 会社名 */
    protected String companyName;

    /** 基準日 */
    protected Date yMD;

    /** 部門コード */
    protected String departmentCode;

    /** 部門名称 */
    protected String departmentName;

    /** 利息部門コード */
    protected String interestDepartmentCode = null;

    /** 利息部門名称 */
    protected String interestDepartmentName = null;

    /** 得意先コード */
    protected String customerCode;

    /** 得意先名称 */
    protected String customerName;

    /** 摘要 */
    protected String remark;

    /** 用途コード */
    protected String useCode;

    /** 管理コード1 */
    protected String manageCode1;

    /** 管理名1 */
    protected String manageName1;

    /** 管理コード2 */
    protected String manageCode2;

    /** 管理名2 */
    protected String manageName2;

    /** 管理コード3 */
    protected String manageCode3;

    /** 管理名3 */
    protected String manageName3;

    /** 管理コード4 */
    protected String manageCode4;

    /** 管理名4 */
    protected String manageName4;

    /** 管理コード5 */
    protected String manageCode5;

    /** 管理名5 */
    protected String manageName5;

    /** 管理コード6 */
    protected String manageCode6;

    /** 管理名6 */
    protected String manageName6;

    /** 為替レート */
    protected BigDecimal currencyRate;

    /** 初回計上日 */
    protected Date firstBankDate;

    /** 計上日 */
    protected Date bankDate;

    /** 目的 */
    protected Purpose purpose;

    /**
     * @return 会社コードを戻します。
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * @param companyCode 会社コードを設定します。
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return 会社名を戻します。
     */
    public String getCompanyName() {
        return this.companyName;
    }

    /**
     * @param companyName 会社名を設定します。
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @return 基準日を戻します。
     */
    public Date getYMD() {
        return this.yMD;
    }

    /**
     * @param bizYMD 基準日を設定します。
     */
    public void setYMD(Date bizYMD) {
        this.yMD = bizYMD;
    }

    /**
     * 計算対象データ種別取得
     *
     * @return interestDataType 計算対象データ種別
     */
    public InterestDataType getInterestDataType() {
        return interestDataType;
    }

    /**
     * 計算対象データ種別設定
     *
     * @param interestDataType 計算対象データ種別
     */
    public void setDataType(InterestDataType interestDataType) {
        // This is the only setter for interestDataType, despite the shorter name. isAdvance reads
        // the field it sets.
        this.interestDataType = interestDataType;
    }

    /**
     * @return 部門コードを戻します。
     */
    public String getDepartmentCode() {
        return this.departmentCode;
    }

    /**
     * @param departmentCode 部門コードを設定します。
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return 得意先コードを戻します。
     */
    public String getCustomerCode() {
        return this.customerCode;
    }

    /**
     * @param customerCode 得意先コードを設定します。
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return 摘要を戻します。
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * @param remark 摘要を設定します。
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return 用途コードを戻します。
     */
    public String getUseCode() {
        return this.useCode;
    }

    /**
     * @param useCode 用途コードを設定します。
     */
    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    /**
     * @return 管理コード1を戻します。
     */
    public String getManageCode1() {
        return this.manageCode1;
    }

    /**
     * @param manageCode1 管理コード1を設定します。
     */
    public void setManageCode1(String manageCode1) {
        this.manageCode1 = manageCode1;
    }

    /**
     * @return 管理コード2を戻します。
     */
    public String getManageCode2() {
        return this.manageCode2;
    }

    /**
     * @param manageCode2 管理コード2を設定します。
     */
    public void setManageCode2(String manageCode2) {
        this.manageCode2 = manageCode2;
    }

    /**
     * @return 管理コード3を戻します。
     */
    public String getManageCode3() {
        return this.manageCode3;
    }

    /**
     * @param manageCode3 管理コード3を設定します。
     */
    public void setManageCode3(String manageCode3) {
        this.manageCode3 = manageCode3;
    }

    /**
     * @return 管理コード4を戻します。
     */
    public String getManageCode4() {
        return this.manageCode4;
    }

    /**
     * @param manageCode4 管理コード4を設定します。
     */
    public void setManageCode4(String manageCode4) {
        this.manageCode4 = manageCode4;
    }

    /**
     * @return 管理コード5を戻します。
     */
    public String getManageCode5() {
        return this.manageCode5;
    }

    /**
     * @param manageCode5 管理コード5を設定します。
     */
    public void setManageCode5(String manageCode5) {
        this.manageCode5 = manageCode5;
    }

    /**
     * @return 管理コード6を戻します。
     */
    public String getManageCode6() {
        return this.manageCode6;
    }

    /**
     * @param manageCode6 管理コード6を設定します。
     */
    public void setManageCode6(String manageCode6) {
        this.manageCode6 = manageCode6;
    }

    /**
     * @return 為替レート
     */
    public BigDecimal getCurrencyRate() {
        // currencyRate has no default and stays null until set. Unlike decimalPoint, it cannot be
        // read as zero.
        return currencyRate;
    }

    /**
     * @param currencyRate 為替レート
     */
    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    /**
     * @return 初回計上日を戻します。
     */
    public Date getFirstBankDate() {
        return this.firstBankDate;
    }

    /**
     * @param firstBnkDate 初回計上日を設定します。
     */
    public void setFirstBankDate(Date firstBnkDate) {
        this.firstBankDate = firstBnkDate;
    }

    /**
     * グループコード1
     * 
     * @return groupCode1
     */
    public String getGroupCode1() {
        return groupCode1;
    }

    /**
     * グループコード1
     * 
     * @param groupCode1
     */
    public void setGroupCode1(String groupCode1) {
        this.groupCode1 = groupCode1;
    }

    /**
     * グループコード2
     * 
     * @return groupCode2
     */
    public String getGroupCode2() {
        return groupCode2;
    }

    /**
     * グループコード2
     * 
     * @param groupCode2
     */
    public void setGroupCode2(String groupCode2) {
        this.groupCode2 = groupCode2;
    }

    /**
     * グループコード3
     * 
     * @return groupCode3
     */
    public String getGroupCode3() {
        return groupCode3;
    }

    /**
     * グループコード3
     * 
     * @param groupCode3
     */
    public void setGroupCode3(String groupCode3) {
        this.groupCode3 = groupCode3;
    }

    /**
     * グループ名1
     * 
     * @return groupName1
     */
    public String getGroupName1() {
        return groupName1;
    }

    /**
     * グループ名1
     * 
     * @param groupName1
     */
    public void setGroupName1(String groupName1) {
        this.groupName1 = groupName1;
    }

    /**
     * グループ名2
     * 
     * @return groupName2
     */
    public String getGroupName2() {
        return groupName2;
    }

    /**
     * グループ名2
     * 
     * @param groupName2
     */
    public void setGroupName2(String groupName2) {
        this.groupName2 = groupName2;
    }

    /**
     * グループ名3
     * 
     * @return groupName3
     */
    public String getGroupName3() {
        return groupName3;
    }

    /**
     * グループ名3
     * 
     * @param groupName3
     */
    public void setGroupName3(String groupName3) {
        this.groupName3 = groupName3;
    }

    /**
     * 借入No
     * 
     * @return borrowNo
     */
    public String getBorrowNo() {
        return borrowNo;
    }

    /**
     * 借入No
     * 
     * @param borrowNo
     */
    public void setBorrowNo(String borrowNo) {
        this.borrowNo = borrowNo;
    }

    /**
     * 当月残高
     * 
     * @return balanceAmount
     */
    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * 当月残高
     * 
     * @param balanceAmount
     */
    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    /**
     * 当期自
     * 
     * @return startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * 当期自
     * 
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        // Date setters in this class store the reference they are given. Later changes to the
        // caller's Date object show through in this row.
        this.startDate = startDate;
    }

    /**
     * 当期至
     * 
     * @return endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * 当期至
     * 
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * 当期日数
     * 
     * @return days
     */
    public BigDecimal getDays() {
        // Day counts are BigDecimal rather than int, so null (not set) stays distinct from zero.
        return days;
    }

    /**
     * 当期日数
     * 
     * @param days
     */
    public void setDays(BigDecimal days) {
        this.days = days;
    }

    /**
     * レート
     * 
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * レート
     * 
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 利息
     * 
     * @return interest
     */
    public BigDecimal getInterest() {
        return interest;
    }

    /**
     * 利息
     * 
     * @param interest
     */
    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }

    /**
     * 表示通貨コード
     * 
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 表示通貨コード
     * 
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 表示小数点以下桁数
     * 
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // decimalPoint is a primitive, so an unset row reads as 0 digits rather than null.
        return decimalPoint;
    }

    /**
     * 表示小数点以下桁数
     * 
     * @param decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return capitalType
     */
    public CapitalType getCapitalType() {
        return capitalType;
    }

    /**
     *
     * @param capitalType
     */
    public void setCapitalType(CapitalType capitalType) {
        this.capitalType = capitalType;
    }

    /**
     * 行データタイプを戻します。
     * 
     * @return rowType 行データタイプ
     */
    public RowType getRowType() {
        // rowType starts as null, not Detail. Code that switches on it must handle null first, or
        // it will throw NullPointerException.
        return rowType;
    }

    /**
     * 行データタイプを設定します。
     * 
     * @param rowType 行データタイプ
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * 目的取得
     *
     * @return purpose
     */
    public Purpose getPurpose() {
        return purpose;
    }

    /**
     * 目的設定
     * @param purpose
     */
    public void setPurpose(Purpose purpose) {
        this.purpose = purpose;
    }

    /**
     * @return 部門名称を戻します。
     */
    public String getDepartmentName() {
        return this.departmentName;
    }

    /**
     * @param departmentName 部門名称を設定します。
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * 利息部門取得
     *
     * @return interestDepartmentCode
     */
    public String getInterestDepartmentCode() {
        // The interest department is separate from departmentCode. Setting one never changes the
        // other.
        return interestDepartmentCode;
    }

    /**
     * 利息部門設定
     * @param interestDepartmentCode
     */
    public void setInterestDepartmentCode(String interestDepartmentCode) {
        this.interestDepartmentCode = interestDepartmentCode;
    }

    /**
     * 利息部門取得
     *
     * @return interestDepartmentName
     */
    public String getInterestDepartmentName() {
        return interestDepartmentName;
    }

    /**
     * 利息部門設定
     * @param interestDepartmentName
     */
    public void setInterestDepartmentName(String interestDepartmentName) {
        this.interestDepartmentName = interestDepartmentName;
    }

    /**
     * @return 管理1名称を戻します。
     */
    public String getManageName1() {
        return this.manageName1;
    }

    /**
     * @param manageName1 管理1名称を設定します。
     */
    public void setManageName1(String manageName1) {
        this.manageName1 = manageName1;
    }

    /**
     * @return 管理2名称を戻します。
     */
    public String getManageName2() {
        return this.manageName2;
    }

    /**
     * @param manageName2 管理2名称を設定します。
     */
    public void setManageName2(String manageName2) {
        this.manageName2 = manageName2;
    }

    /**
     * @return 管理3名称を戻します。
     */
    public String getManageName3() {
        return this.manageName3;
    }

    /**
     * @param manageName3 管理3名称を設定します。
     */
    public void setManageName3(String manageName3) {
        this.manageName3 = manageName3;
    }

    /**
     * @return 管理4名称を戻します。
     */
    public String getManageName4() {
        return this.manageName4;
    }

    /**
     * @param manageName4 管理4名称を設定します。
     */
    public void setManageName4(String manageName4) {
        this.manageName4 = manageName4;
    }

    /**
     * @return 管理5名称を戻します。
     */
    public String getManageName5() {
        return this.manageName5;
    }

    /**
     * @param manageName5 管理5名称を設定します。
     */
    public void setManageName5(String manageName5) {
        this.manageName5 = manageName5;
    }

    /**
     * @return 管理6名称を戻します。
     */
    public String getManageName6() {
        return this.manageName6;
    }

    /**
     * @param manageName6 管理6名称を設定します。
     */
    public void setManageName6(String manageName6) {
        this.manageName6 = manageName6;
    }

    /**
     * @return 得意先名称を戻します。
     */
    public String getCustomerName() {
        return this.customerName;
    }

    /**
     * @param customerName 得意先名称を設定します。
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @param bankDate 計上日
     */
    public void setBankDate(Date bankDate) {
        this.bankDate = bankDate;
    }

    /**
     * @return bankDate 計上日
     */
    public Date getBankDate() {
        return bankDate;
    }

    /**
     * 前期日数
     * 
     * @return beforeDays
     */
    public BigDecimal getBeforeDays() {
        return beforeDays;
    }

    /**
     * 前期日数
     * 
     * @param beforeDays
     */
    public void setBeforeDays(BigDecimal beforeDays) {
        this.beforeDays = beforeDays;
    }

    /**
     * 前期至
     * 
     * @return beforeEndDate
     */
    public Date getBeforeEndDate() {
        return beforeEndDate;
    }

    /**
     * 前期至
     * 
     * @param beforeEndDate
     */
    public void setBeforeEndDate(Date beforeEndDate) {
        this.beforeEndDate = beforeEndDate;
    }

    /**
     * 前期金額
     * 
     * @return beforeInterest
     */
    public BigDecimal getBeforeInterest() {
        // Previous-period and current-period values are held separately. No method in this class
        // adds beforeInterest to interest or beforeDays to days.
        return beforeInterest;
    }

    /**
     * 前期金額
     * 
     * @param beforeInterest
     */
    public void setBeforeInterest(BigDecimal beforeInterest) {
        this.beforeInterest = beforeInterest;
    }

    /**
     * 前期自
     * 
     * @return beforeStartDate
     */
    public Date getBeforeStartDate() {
        return beforeStartDate;
    }

    /**
     * 前期自
     * 
     * @param beforeStartDate
     */
    public void setBeforeStartDate(Date beforeStartDate) {
        this.beforeStartDate = beforeStartDate;
    }

    /**
     * 資金調達区分<br>
     * ADVANCE、UNEARNED の際にTRUE
     * @return boolean
     */
    public boolean isAdvance() {
        // Switching on a null enum throws NullPointerException, so interestDataType must be set
        // through setDataType before this is called.
        switch (this.interestDataType) {
            // ADVANCE and UNEARNED fall through to the same true result. Every other type,
            // including any added to InterestDataType later, reaches default and returns false.
            case ADVANCE:
            case UNEARNED:
                return true;
            default:
                return false;
        }
    }

    /**
     * 行データタイプ
     */
    public enum RowType {

        /** 明細 */
        Detail(0),
        /** 項目1,2,3計 */
        Item123Sum(1),
        /** 項目1,2計 */
        Item12Sum(2),
        /** 項目1計 */
        Item1Sum(3),
        /** 合計 */
        Sum(4);

        /**
         * コンストラクタ
         *
         * @param v 値
         */
        private RowType(int v) {
            // The number given here is what get(int) matches on. Numbers must stay distinct,
            // because get returns the first declared constant with a matching value.
            value = v;
        }

        /**
         * The field initializer runs before the constructor body, so the 0 is always overwritten.
         * For example, Item12Sum ends with 2.
         */
        public int value = 0;

        /**
         * 値でRowTypeを検索する
         *
         * @param value 値
         * @return RowType
         */
        public static RowType get(int value) {
            // This is a linear scan over all constants in declaration order. The first match wins,
            // so a duplicated number would hide the later constant.
            for (RowType em : RowType.values()) {
                if (em.value == value) {
                    return em;
                }
            }

            // Any number outside 0 to 4 gives null rather than an exception, so callers must check
            // for null.
            return null;
        }
    }

}
