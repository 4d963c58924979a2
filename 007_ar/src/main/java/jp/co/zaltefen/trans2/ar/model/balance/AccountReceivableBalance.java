package jp.co.zaltefen.trans2.ar.model.balance;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 売掛金残高: one open receivable (an invoice slip row of AR_ZAN) with what is erased of it and the deposit it is matched with.
 */
public class AccountReceivableBalance extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 部門コード */
	protected String departmentCode;

	/** 部門名称 */
	protected String departmentName;

	/** 部門略称 */
	protected String departmentNames;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名称 */
	protected String customerName;

	/** 取引先略称 */
	protected String customerNames;

	/** 振込依頼人名 */
	protected String bankClientName;

	/** 証憑番号 */
	protected String voucherNo;

	/** 売掛伝票番号 */
	protected String arSlipNo;

	/** 売掛伝票行番号 */
	protected int arSlipRowNo;

	/** 売掛伝票日付 */
	protected Date arSlipDate;

	/** 科目コード */
	protected String itemCode;

	/** 科目名称 */
	protected String itemName;

	/** 科目略称 */
	protected String itemNames;

	/** 補助科目コード */
	protected String subItemCode;

	/** 補助科目名称 */
	protected String subItemName;

	/** 補助科目略称 */
	protected String subItemNames;

	/** 内訳科目コード */
	protected String detailItemCode;

	/** 内訳科目名称 */
	protected String detailItemName;

	/** 内訳科目略称 */
	protected String detailItemNames;

	/** 入金予定日 */
	protected Date cashInDate;

	/** 請求金額 */
	protected BigDecimal billAmount;

	/** 請求金額(外貨) */
	protected BigDecimal foreignBillAmount;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数桁 */
	protected int decimalPoint;

	/** 残高 */
	protected BigDecimal balanceAmount;

	/** 残高(外貨) */
	protected BigDecimal foreignBalanceAmount;

	/** 消込金額 */
	protected BigDecimal eraseAmount;

	/** 消込金額(外貨) */
	protected BigDecimal foreignEraseAmount;

	/** 一致金額 */
	protected BigDecimal matchAmount;

	/** 銀行口座コード */
	protected String bankAccountCode;

	/** 銀行口座名称 */
	protected String bankAccountName;

	/** 入金受付番号 */
	protected String cashInAcceptNo;

	/** 入金データ行番号 */
	protected int cashInDataRowNo;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return departmentNames
	 */
	public String getDepartmentNames() {
		return departmentNames;
	}

	/**
	 * @param departmentNames departmentNames
	 */
	public void setDepartmentNames(String departmentNames) {
		this.departmentNames = departmentNames;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param customerCode customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return customerNames
	 */
	public String getCustomerNames() {
		return customerNames;
	}

	/**
	 * @param customerNames customerNames
	 */
	public void setCustomerNames(String customerNames) {
		this.customerNames = customerNames;
	}

	/**
	 * @return bankClientName
	 */
	public String getBankClientName() {
		return bankClientName;
	}

	/**
	 * @param bankClientName bankClientName
	 */
	public void setBankClientName(String bankClientName) {
		this.bankClientName = bankClientName;
	}

	/**
	 * @return voucherNo
	 */
	public String getVoucherNo() {
		return voucherNo;
	}

	/**
	 * @param voucherNo voucherNo
	 */
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * @return arSlipNo
	 */
	public String getArSlipNo() {
		return arSlipNo;
	}

	/**
	 * @param arSlipNo arSlipNo
	 */
	public void setArSlipNo(String arSlipNo) {
		this.arSlipNo = arSlipNo;
	}

	/**
	 * @return arSlipRowNo
	 */
	public int getArSlipRowNo() {
		return arSlipRowNo;
	}

	/**
	 * @param arSlipRowNo arSlipRowNo
	 */
	public void setArSlipRowNo(int arSlipRowNo) {
		this.arSlipRowNo = arSlipRowNo;
	}

	/**
	 * @return arSlipDate
	 */
	public Date getArSlipDate() {
		return arSlipDate;
	}

	/**
	 * @param arSlipDate arSlipDate
	 */
	public void setArSlipDate(Date arSlipDate) {
		this.arSlipDate = arSlipDate;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode itemCode
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return itemNames
	 */
	public String getItemNames() {
		return itemNames;
	}

	/**
	 * @param itemNames itemNames
	 */
	public void setItemNames(String itemNames) {
		this.itemNames = itemNames;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode subItemCode
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName subItemName
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return subItemNames
	 */
	public String getSubItemNames() {
		return subItemNames;
	}

	/**
	 * @param subItemNames subItemNames
	 */
	public void setSubItemNames(String subItemNames) {
		this.subItemNames = subItemNames;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode detailItemCode
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName detailItemName
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return detailItemNames
	 */
	public String getDetailItemNames() {
		return detailItemNames;
	}

	/**
	 * @param detailItemNames detailItemNames
	 */
	public void setDetailItemNames(String detailItemNames) {
		this.detailItemNames = detailItemNames;
	}

	/**
	 * @return cashInDate
	 */
	public Date getCashInDate() {
		return cashInDate;
	}

	/**
	 * @param cashInDate cashInDate
	 */
	public void setCashInDate(Date cashInDate) {
		this.cashInDate = cashInDate;
	}

	/**
	 * @return billAmount
	 */
	public BigDecimal getBillAmount() {
		return billAmount;
	}

	/**
	 * @param billAmount billAmount
	 */
	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	/**
	 * @return foreignBillAmount
	 */
	public BigDecimal getForeignBillAmount() {
		return foreignBillAmount;
	}

	/**
	 * @param foreignBillAmount foreignBillAmount
	 */
	public void setForeignBillAmount(BigDecimal foreignBillAmount) {
		this.foreignBillAmount = foreignBillAmount;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return balanceAmount
	 */
	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	/**
	 * @param balanceAmount balanceAmount
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * @return foreignBalanceAmount
	 */
	public BigDecimal getForeignBalanceAmount() {
		return foreignBalanceAmount;
	}

	/**
	 * @param foreignBalanceAmount foreignBalanceAmount
	 */
	public void setForeignBalanceAmount(BigDecimal foreignBalanceAmount) {
		this.foreignBalanceAmount = foreignBalanceAmount;
	}

	/**
	 * @return eraseAmount
	 */
	public BigDecimal getEraseAmount() {
		return eraseAmount;
	}

	/**
	 * @param eraseAmount eraseAmount
	 */
	public void setEraseAmount(BigDecimal eraseAmount) {
		this.eraseAmount = eraseAmount;
	}

	/**
	 * @return foreignEraseAmount
	 */
	public BigDecimal getForeignEraseAmount() {
		return foreignEraseAmount;
	}

	/**
	 * @param foreignEraseAmount foreignEraseAmount
	 */
	public void setForeignEraseAmount(BigDecimal foreignEraseAmount) {
		this.foreignEraseAmount = foreignEraseAmount;
	}

	/**
	 * @return matchAmount
	 */
	public BigDecimal getMatchAmount() {
		return matchAmount;
	}

	/**
	 * @param matchAmount matchAmount
	 */
	public void setMatchAmount(BigDecimal matchAmount) {
		this.matchAmount = matchAmount;
	}

	/**
	 * @return bankAccountCode
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * @param bankAccountCode bankAccountCode
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * @return bankAccountName
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}

	/**
	 * @param bankAccountName bankAccountName
	 */
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	/**
	 * @return cashInAcceptNo
	 */
	public String getCashInAcceptNo() {
		return cashInAcceptNo;
	}

	/**
	 * @param cashInAcceptNo cashInAcceptNo
	 */
	public void setCashInAcceptNo(String cashInAcceptNo) {
		this.cashInAcceptNo = cashInAcceptNo;
	}

	/**
	 * @return cashInDataRowNo
	 */
	public int getCashInDataRowNo() {
		return cashInDataRowNo;
	}

	/**
	 * @param cashInDataRowNo cashInDataRowNo
	 */
	public void setCashInDataRowNo(int cashInDataRowNo) {
		this.cashInDataRowNo = cashInDataRowNo;
	}
}
