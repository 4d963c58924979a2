package jp.co.zaltefen.trans2.lm.model.longshort;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;

/**
 * 長短表明細クラス
 */
public class LongShortDetail extends LedgerSheetDetail {

	/** What row? */
	public enum RowType {

		/** 明細 */
		Detail,

		/** 集計1+2+3行 */
		Item123Sum,

		/** 集計1+2 */
		Item12Sum,

		/** 集計1 */
		Item1Sum,

		/** 合計行 */
		Sum
	}

	/** 会社コード */
	protected String companyCode;

	/** 会社名称 */
	protected String companyName;

	/** 年月 */
	protected Date yM;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 小数点位数 */
	protected int decimalPoint = 0;

	/** 部門コード */
	protected String departmentCode;

	/** 部門名称 */
	protected String departmentName;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名称 */
	protected String customerName;

	/** 摘要 */
	protected String remark;

	/** 用途コード */
	protected String useCode;

	/** 管理1コード */
	protected String manageCode1;

	/** 管理1名称 */
	protected String manageName1;

	/** 管理2コード */
	protected String manageCode2;

	/** 管理2名称 */
	protected String manageName2;

	/** 管理3コード */
	protected String manageCode3;

	/** 管理3名称 */
	protected String manageName3;

	/** 管理4コード */
	protected String manageCode4;

	/** 管理4名称 */
	protected String manageName4;

	/** 管理5コード */
	protected String manageCode5;

	/** 管理5名称 */
	protected String manageName5;

	/** 管理6コード */
	protected String manageCode6;

	/** 管理6名称 */
	protected String manageName6;

	/** 為替レート */
	protected BigDecimal currencyRate;

	/** 初回日付 */
	protected Date firstBankDate;

	/** 集計軸1(コード) */
	protected String groupCode1;

	/** 集計軸1(名称) */
	protected String groupName1;

	/** 集計軸2(コード) */
	protected String groupCode2;

	/** 集計軸2(名称) */
	protected String groupName2;

	/** 集計軸3(コード) */
	protected String groupCode3;

	/** 集計軸3(名称) */
	protected String groupName3;

	/** 借入番号 */
	protected String borrowNo;

	/** 残高 : 金額 */
	protected BigDecimal balanceAmount;

	/** 長短区分：金額 */
	protected BigDecimal longShortAmount;

	/** 1年区分:　金額 */
	protected BigDecimal oneYearAmount;

	/** 長期：　金額 */
	protected BigDecimal longTermAmount;

	/** What row type? Used in report class */
	protected RowType rowType = null;

	/** 用途マスタ */
	protected Purpose purpose;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		// Codes and names are independent fields; setting a code leaves companyName as it was.
		this.companyCode = companyCode;
	}

	/**
	 * @return 会社名称
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName 会社名称
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return 年月
	 */
	public Date getYM() {
		// Returns the stored Date itself, so changing it from outside changes this row. The full
		// date value is kept, not only a year and month.
		return yM;
	}

	/**
	 * @param yM 年月
	 */
	public void setYM(Date yM) {
		// Kept by reference, so a caller reusing one Date for several rows makes them all change
		// together.
		this.yM = yM;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		// Setting the department code does not refresh departmentName; set both together.
		this.departmentCode = departmentCode;
	}

	/**
	 * @return 取引先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode 取引先コード
	 */
	public void setCustomerCode(String customerCode) {
		// As with the other codes, customerName must be set separately.
		this.customerCode = customerCode;
	}

	/**
	 * @return 摘要
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark 摘要
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return 用途コード
	 */
	public String getUseCode() {
		return useCode;
	}

	/**
	 * @param useCode 用途コード
	 */
	public void setUseCode(String useCode) {
		// Stored as given; the Purpose held in this row is not updated to match this code.
		this.useCode = useCode;
	}

	/**
	 * @return 管理1コード
	 */
	public String getManageCode1() {
		return manageCode1;
	}

	/**
	 * @param manageCode1 管理1コード
	 */
	public void setManageCode1(String manageCode1) {
		// The six management codes and names are plain pairs, and nothing keeps a code and its
		// name in step.
		this.manageCode1 = manageCode1;
	}

	/**
	 * @return 管理2コード
	 */
	public String getManageCode2() {
		return manageCode2;
	}

	/**
	 * @param manageCode2 管理2コード
	 */
	public void setManageCode2(String manageCode2) {
		this.manageCode2 = manageCode2;
	}

	/**
	 * @return 管理3コード
	 */
	public String getManageCode3() {
		return manageCode3;
	}

	/**
	 * @param manageCode3 管理3コード
	 */
	public void setManageCode3(String manageCode3) {
		this.manageCode3 = manageCode3;
	}

	/**
	 * @return 管理4コード
	 */
	public String getManageCode4() {
		return manageCode4;
	}

	/**
	 * @param manageCode4 管理4コード
	 */
	public void setManageCode4(String manageCode4) {
		this.manageCode4 = manageCode4;
	}

	/**
	 * @return 管理5コード
	 */
	public String getManageCode5() {
		return manageCode5;
	}

	/**
	 * @param manageCode5 管理5コード
	 */
	public void setManageCode5(String manageCode5) {
		this.manageCode5 = manageCode5;
	}

	/**
	 * @return 管理6コード
	 */
	public String getManageCode6() {
		return manageCode6;
	}

	/**
	 * @param manageCode6 管理6コード
	 */
	public void setManageCode6(String manageCode6) {
		this.manageCode6 = manageCode6;
	}

	/**
	 * @return 為替レート
	 */
	public BigDecimal getCurrencyRate() {
		// Null until set; no default rate is assumed here.
		return currencyRate;
	}

	/**
	 * @param currencyRate 為替レート
	 */
	public void setCurrencyRate(BigDecimal currencyRate) {
		// BigDecimal cannot be changed, so sharing one value between rows has no side effect.
		this.currencyRate = currencyRate;
	}

	/**
	 * @return firstBankDate 初回日付
	 */
	public Date getFirstBankDate() {
		// Returns the stored Date instance, not a copy.
		return firstBankDate;
	}

	/**
	 * @param firstBnkDate 初回日付
	 */
	public void setFirstBankDate(Date firstBnkDate) {
		// Stored as given; null clears the first date.
		this.firstBankDate = firstBnkDate;
	}

	/**
	 * 集計軸1（コード）
	 * 
	 * @return groupCode1 集計軸1（コード）
	 */
	public String getGroupCode1() {
		return groupCode1;
	}

	/**
	 * 集計軸1（コード）
	 * 
	 * @param groupCode1 集計軸1（コード）
	 */
	public void setGroupCode1(String groupCode1) {
		// The group code and name fields for axes 1 to 3 are filled independently, so a code with
		// no name is possible.
		this.groupCode1 = groupCode1;
	}

	/**
	 * 集計軸2（コード）
	 * 
	 * @return groupCode2 集計軸2（コード）
	 */
	public String getGroupCode2() {
		return groupCode2;
	}

	/**
	 * 集計軸2（コード）
	 * 
	 * @param groupCode2 集計軸2（コード）
	 */
	public void setGroupCode2(String groupCode2) {
		this.groupCode2 = groupCode2;
	}

	/**
	 * 集計軸3（コード）
	 * 
	 * @return groupCode3 集計軸3（コード）
	 */
	public String getGroupCode3() {
		return groupCode3;
	}

	/**
	 * 集計軸3（コード）
	 * 
	 * @param groupCode3 集計軸3（コード）
	 */
	public void setGroupCode3(String groupCode3) {
		this.groupCode3 = groupCode3;
	}

	/**
	 * 集計軸1（名称）
	 * 
	 * @return groupName1 集計軸1（名称）
	 */
	public String getGroupName1() {
		return groupName1;
	}

	/**
	 * 集計軸1（名称）
	 * 
	 * @param groupName1 集計軸1（名称）
	 */
	public void setGroupName1(String groupName1) {
		this.groupName1 = groupName1;
	}

	/**
	 * 集計軸2（名称）
	 * 
	 * @return groupName2 集計軸2（名称）
	 */
	public String getGroupName2() {
		return groupName2;
	}

	/**
	 * 集計軸2（名称）
	 * 
	 * @param groupName2 集計軸2（名称）
	 */
	public void setGroupName2(String groupName2) {
		this.groupName2 = groupName2;
	}

	/**
	 * 集計軸3（名称）
	 * 
	 * @return groupName3 集計軸3（名称）
	 */
	public String getGroupName3() {
		return groupName3;
	}

	/**
	 * 集計軸3（名称）
	 * 
	 * @param groupName3 集計軸3（名称）
	 */
	public void setGroupName3(String groupName3) {
		this.groupName3 = groupName3;
	}

	/**
	 * @return borrowNo 借入番号
	 */
	public String getBorrowNo() {
		return borrowNo;
	}

	/**
	 * @param borrowNo 借入番号
	 */
	public void setBorrowNo(String borrowNo) {
		// Stored as given; nothing here checks that the number is unique among rows.
		this.borrowNo = borrowNo;
	}

	/**
	 * @return balanceAmount 残高 : 金額
	 */
	public BigDecimal getBalanceAmount() {
		// Amounts are null until set, not zero, so code that sums rows must handle null.
		return balanceAmount;
	}

	/**
	 * @param balanceAmount 残高 : 金額
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		// Stored as given; it is not checked against oneYearAmount or longTermAmount.
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return longShortAmount 長短区分：金額
	 */
	public BigDecimal getLongShortAmount() {
		return longShortAmount;
	}

	/**
	 * @param shortDebtAmount 長短区分：金額
	 */
	public void setLongShortAmount(BigDecimal shortDebtAmount) {
		this.longShortAmount = shortDebtAmount;
	}

	/**
	 * 1年区分:　金額
	 * 
	 * @return oneYearAmount 1年区分:　金額
	 */
	public BigDecimal getOneYearAmount() {
		return oneYearAmount;
	}

	/**
	 * 1年区分:　金額
	 * 
	 * @param oneYearAmount 1年区分:　金額
	 */
	public void setOneYearAmount(BigDecimal oneYearAmount) {
		this.oneYearAmount = oneYearAmount;
	}

	/**
	 * 長期：　金額
	 * 
	 * @return longTermAmount 長期：　金額
	 */
	public BigDecimal getLongTermAmount() {
		return longTermAmount;
	}

	/**
	 * 長期：　金額
	 * 
	 * @param longTermAmount 長期：　金額
	 */
	public void setLongTermAmount(BigDecimal longTermAmount) {
		this.longTermAmount = longTermAmount;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		// Null by default; decimalPoint is kept separately and is not derived from this code.
		return currencyCode;
	}

	/**
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint 小数点位数
	 */
	public int getDecimalPoint() {
		// Zero when never set; it is not read from currencyCode.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数点位数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return rowType What row type?
	 */
	public RowType getRowType() {
		// Null until set, so a row built here is not marked Detail by default.
		return rowType;
	}

	/**
	 * @param rowType What row?
	 */
	public void setRowType(RowType rowType) {
		// Any RowType value or null is accepted; nothing checks it against the amounts.
		this.rowType = rowType;
	}

	/**
	 * @return 用途マスタ
	 */
	public Purpose getPurpose() {
		// Returns the same Purpose object held here, so changes to it are seen through this row.
		return purpose;
	}

	/**
	 * @param purpose 用途マスタ
	 */
	public void setPurpose(Purpose purpose) {
		// useCode is a separate field and is not taken from the purpose given here.
		this.purpose = purpose;
	}

	/**
	 * @return 部門名称
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName 部門名称
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return manageName1 管理1名称
	 */
	public String getManageName1() {
		return manageName1;
	}

	/**
	 * @param manageName1 管理1名称
	 */
	public void setManageName1(String manageName1) {
		this.manageName1 = manageName1;
	}

	/**
	 * @return 管理2名称
	 */
	public String getManageName2() {
		return manageName2;
	}

	/**
	 * @param manageName2 管理2名称
	 */
	public void setManageName2(String manageName2) {
		this.manageName2 = manageName2;
	}

	/**
	 * @return manageName3 管理3名称
	 */
	public String getManageName3() {
		return manageName3;
	}

	/**
	 * @param manageName3 管理3名称
	 */
	public void setManageName3(String manageName3) {
		this.manageName3 = manageName3;
	}

	/**
	 * @return manageName4 管理4名称
	 */
	public String getManageName4() {
		return manageName4;
	}

	/**
	 * @param manageName4 管理4名称
	 */
	public void setManageName4(String manageName4) {
		this.manageName4 = manageName4;
	}

	/**
	 * @return manageName5 管理5名称
	 */
	public String getManageName5() {
		return manageName5;
	}

	/**
	 * @param manageName5 管理5名称
	 */
	public void setManageName5(String manageName5) {
		this.manageName5 = manageName5;
	}

	/**
	 * @return manageName6 管理6名称
	 */
	public String getManageName6() {
		return manageName6;
	}

	/**
	 * @param manageName6 管理6名称
	 */
	public void setManageName6(String manageName6) {
		this.manageName6 = manageName6;
	}

	/**
	 * @return 取引先名称
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName 取引先名称
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
