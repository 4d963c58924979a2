package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * 資金繰りの発生詳細
 * 
 */
public class OccurDetail extends TransferBase implements Cloneable {

	/**
	 * Shallow copy: the clone shares the same Date and BigDecimal instances as the original, so
	 * changing a shared Date through either object shows in both.
	 */
	@Override
	public OccurDetail clone() {
		// The class implements Cloneable, so super.clone is not expected to throw. The checked
		// exception is wrapped so that this override does not have to declare it.
		try {
			return (OccurDetail) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/** 会社コード */
	protected String companyCode = null;

	/**会社名*/
	protected String companyName = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 行番号 */
	protected Integer rowNo = null;

	/** 摘要 */
	protected String remark = null;

	/** 貸方金額(軸) */
	protected BigDecimal credit = null;

	/** 借方金額(軸) */
	protected BigDecimal debit = null;

	/** 解消金額(軸) */
	protected BigDecimal increase = null;

	/** 発生金額(軸) */
	protected BigDecimal decrease = null;

	/** 相殺伝票番号 */
	protected String zgnCode = null;

	/** 相殺自由区分 */
	protected String zgnJiyu = null;

	/** 資金繰コード */
	protected String cashflowCode = null;

	/** 資金繰名称 */
	protected String cashflowName = null;

	/** 資金繰伝票日付 */
	protected Date cashSlipDate = null;

	/** 資金繰伝票番号 */
	protected String cashSlipNo = null;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名称 */
	protected String itemName = null;

	/** 補助コード */
	protected String subItemCode = null;

	/** 補助名称 */
	protected String subItemName = null;

	/** 内訳コード */
	protected String detailItemCode = null;

	/** 内訳名称 */
	protected String detailItemName = null;

	/** 部門コード */
	protected String departmentCode = null;

	/** 顧客コード */
	protected String customerCode = null;

	/** 社員コード */
	protected String employeeCode = null;

	/** 管理１ */
	protected String management1Code = null;

	/** 管理２ */
	protected String management2Code = null;

	/** 管理３ */
	protected String management3Code = null;

	/** 管理４ */
	protected String management4Code = null;

	/** 管理５ */
	protected String management5Code = null;

	/** 管理６ */
	protected String management6Code = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 貸借 */
	protected Dc dc = null;

	/** 基軸通貨金額 */
	protected BigDecimal keyAmount = null;

	/** 外貨金額 */
	protected BigDecimal foreignAmount = null;

	/** 伝票種別コード */
	protected String slipTypeCode = null;

	/** 伝票種別名 */
	protected String slipTypeName = null;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨種別 */
	protected CurrencyType currencyType = null;

	/** 科目タイプ */
	protected AutoJornalAccountType itemType;

	/** 買掛タイプ */
	protected APType apType = null;

	/** 売掛タイプ */
	protected ARType arType = null;

	/**
	 * @return itemCode を戻します。
	 */
	public String getItemCode() {
		return this.itemCode;
	}

	/**
	 * @param itemCode itemCode を設定します。
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return this.itemName;
	}

	/**
	 * @param itemName itemName を設定します。
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return credit
	 */
	public BigDecimal getCredit() {
		// For rows built by CashFlowFactorGetter.mapping, credit and increase hold the same CREDIT
		// column value, and debit and decrease hold the same DEBIT value.
		return this.credit;
	}

	/**
	 * @param credit credit を設定します。
	 */
	public void setCredit(BigDecimal credit) {
		this.credit = credit;
	}

	/**
	 * @return debit
	 */
	public BigDecimal getDebit() {
		return this.debit;
	}

	/**
	 * @param debit debit を設定します。
	 */
	public void setDebit(BigDecimal debit) {
		this.debit = debit;
	}

	/**
	 * @return decrease
	 */
	public BigDecimal getDecrease() {
		return this.decrease;
	}

	/**
	 * @param decrease decrease を設定します。
	 */
	public void setDecrease(BigDecimal decrease) {
		this.decrease = decrease;
	}

	/**
	 * @return increase
	 */
	public BigDecimal getIncrease() {
		return this.increase;
	}

	/**
	 * @param increase increase を設定します。
	 */
	public void setIncrease(BigDecimal increase) {
		this.increase = increase;
	}

	/**
	 * @return rowNo
	 */
	public Integer getRowNo() {
		// When filled by mapping, this is never null, because ResultSet.getInt turns a SQL NULL
		// into 0.
		return this.rowNo;
	}

	/**
	 * @param rowNo rowNo を設定します。
	 */
	public void setRowNo(Integer rowNo) {
		this.rowNo = rowNo;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		// Returns the stored Date itself, so a caller that changes it also changes this object and
		// any clone made from it.
		return this.slipDate;
	}

	/**
	 * @param slipDate slipDate を設定します。
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return this.slipNo;
	}

	/**
	 * @param slipNo slipNo を設定します。
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return zgnCode
	 */
	public String getZgnCode() {
		return this.zgnCode;
	}

	/**
	 * @param zgnCode zgnCode を設定します。
	 */
	public void setZgnCode(String zgnCode) {
		this.zgnCode = zgnCode;
	}

	/**
	 * @return zgnJiyu
	 */
	public String getZgnJiyu() {
		return this.zgnJiyu;
	}

	/**
	 * @param zgnJiyu zgnJiyu を設定します。
	 */
	public void setZgnJiyu(String zgnJiyu) {
		this.zgnJiyu = zgnJiyu;
	}

	/**
	 * @return remark
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * @param remark remark を設定します。
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return cashflowCode
	 */
	public String getCashflowCode() {
		return this.cashflowCode;
	}

	/**
	 * @param cashflowCode cashflowCode を設定します。
	 */
	public void setCashflowCode(String cashflowCode) {
		this.cashflowCode = cashflowCode;
	}

	/**
	 * @return cashflowName
	 */
	public String getCashflowName() {
		return this.cashflowName;
	}

	/**
	 * @param cashflowName cashflowName を設定します。
	 */
	public void setCashflowName(String cashflowName) {
		this.cashflowName = cashflowName;
	}

	/**
	 * @return cashSlipDate
	 */
	public Date getCashSlipDate() {
		return this.cashSlipDate;
	}

	/**
	 * @param cashSlipDate cashSlipDate を設定します。
	 */
	public void setCashSlipDate(Date cashSlipDate) {
		this.cashSlipDate = cashSlipDate;
	}

	/**
	 * @return cashSlipNo
	 */
	public String getCashSlipNo() {
		return this.cashSlipNo;
	}

	/**
	 * @param cashSlipNo cashSlipNo を設定します。
	 */
	public void setCashSlipNo(String cashSlipNo) {
		this.cashSlipNo = cashSlipNo;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return this.detailItemCode;
	}

	/**
	 * @param detailItemCode detailItemCode を設定します。
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return this.detailItemName;
	}

	/**
	 * @param detailItemName detailItemName を設定します。
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return this.subItemCode;
	}

	/**
	 * @param subItemCode subItemCode を設定します。
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return this.subItemName;
	}

	/**
	 * @param subItemName subItemName を設定します。
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * @param companyCode companyCode を設定します。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * @param currencyCode currencyCode を設定します。
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return this.customerCode;
	}

	/**
	 * @param customerCode customerCode を設定します。
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return dc
	 */
	public Dc getDc() {
		return this.dc;
	}

	/**
	 * @param dc dc を設定します。
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return this.departmentCode;
	}

	/**
	 * @param departmentCode departmentCode を設定します。
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return employeeCode
	 */
	public String getEmployeeCode() {
		return this.employeeCode;
	}

	/**
	 * @param employeeCode employeeCode を設定します。
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return foreignAmount
	 */
	public BigDecimal getForeignAmount() {
		return this.foreignAmount;
	}

	/**
	 * @param foreignAmount foreignAmount を設定します。
	 */
	public void setForeignAmount(BigDecimal foreignAmount) {
		this.foreignAmount = foreignAmount;
	}

	/**
	 * @return keyAmount
	 */
	public BigDecimal getKeyAmount() {
		return this.keyAmount;
	}

	/**
	 * @param keyAmount keyAmount を設定します。
	 */
	public void setKeyAmount(BigDecimal keyAmount) {
		this.keyAmount = keyAmount;
	}

	/**
	 * @return management1Code
	 */
	public String getManagement1Code() {
		return this.management1Code;
	}

	/**
	 * @param management1Code management1Code を設定します。
	 */
	public void setManagement1Code(String management1Code) {
		this.management1Code = management1Code;
	}

	/**
	 * @return management2Code
	 */
	public String getManagement2Code() {
		return this.management2Code;
	}

	/**
	 * @param management2Code management2Code を設定します。
	 */
	public void setManagement2Code(String management2Code) {
		this.management2Code = management2Code;
	}

	/**
	 * @return management3Code
	 */
	public String getManagement3Code() {
		return this.management3Code;
	}

	/**
	 * @param management3Code management3Code を設定します。
	 */
	public void setManagement3Code(String management3Code) {
		this.management3Code = management3Code;
	}

	/**
	 * @return management4Code
	 */
	public String getManagement4Code() {
		return this.management4Code;
	}

	/**
	 * @param management4Code management4Code を設定します。
	 */
	public void setManagement4Code(String management4Code) {
		this.management4Code = management4Code;
	}

	/**
	 * @return management5Code
	 */
	public String getManagement5Code() {
		return this.management5Code;
	}

	/**
	 * @param management5Code management5Code を設定します。
	 */
	public void setManagement5Code(String management5Code) {
		this.management5Code = management5Code;
	}

	/**
	 * @return management6Code
	 */
	public String getManagement6Code() {
		return this.management6Code;
	}

	/**
	 * @param management6Code management6Code を設定します。
	 */
	public void setManagement6Code(String management6Code) {
		this.management6Code = management6Code;
	}

	/**
	 * @return slipTypeCode
	 */
	public String getSlipTypeCode() {
		return this.slipTypeCode;
	}

	/**
	 * @param slipTypeCode slipTypeCode を設定します。
	 */
	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return this.accountBook;
	}

	/**
	 * @param accountBook accountBook を設定します。
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return this.currencyType;
	}

	/**
	 * @param currencyType currencyType を設定します。
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return slipTypeName
	 */
	public String getSlipTypeName() {
		return this.slipTypeName;
	}

	/**
	 * @param slipTypeName slipTypeName を設定します。
	 */
	public void setSlipTypeName(String slipTypeName) {
		this.slipTypeName = slipTypeName;
	}

	/**
	 * @return itemType
	 */
	public AutoJornalAccountType getItemType() {
		return this.itemType;
	}

	/**
	 * @param itemType itemType を設定します。
	 */
	public void setItemType(AutoJornalAccountType itemType) {
		this.itemType = itemType;
	}

	/**
	 * @return apType
	 */
	public APType getApType() {
		return this.apType;
	}

	/**
	 * @param apType apType を設定します。
	 */
	public void setApType(APType apType) {
		this.apType = apType;
	}

	/**
	 * @return arType
	 */
	public ARType getArType() {
		return this.arType;
	}

	/**
	 * @param arType arType を設定します。
	 */
	public void setArType(ARType arType) {
		this.arType = arType;
	}

	/**
	 * @return companyName
	 */
	public String getCompanyName() {
		return this.companyName;
	}

	/**
	 * @param companyName companyName を設定します。
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 伝票種別をフォーマット。
	 * 
	 * @return 伝票種別コード + ":" + 伝票種別名
	 */
	public String formatSlipType() {
		// If the code is null or empty, the result is "" whatever the name holds. If the name
		// alone is null, string concatenation gives "code:null".
		String code = getSlipTypeCode();
		// Example: code "01" with name "Transfer" gives "01:Transfer".
		return !Util.isNullOrEmpty(code) ? (code + ":" + getSlipTypeName()) : "";
	}

	/**
	 * 差引金額（解消金額 - 発生金額）
	 * 
	 * @return バランス
	 */
	public BigDecimal getBalance() {

		// Both sides go through DecimalUtil.avoidNull first, because BigDecimal.subtract throws on
		// a null argument.
		BigDecimal balance = DecimalUtil.avoidNull(getIncrease());
		// Example: increase 1000 and decrease 300 give 700. For rows built by mapping this is
		// CREDIT minus DEBIT, so a debit-side row gives a negative balance.
		balance = balance.subtract(DecimalUtil.avoidNull(getDecrease()));

		return balance;
	}
}
