package jp.co.zaltefen.trans2.model.payment;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Own bank account master row (AP_CBK_MST).
 */
public class BankAccount extends TransferBase implements TReferable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** dateFrom */
	protected Date dateFrom;

	/** dateTo */
	protected Date dateTo;

	/** bankCode */
	protected String bankCode;

	/** bankName */
	protected String bankName;

	/** branchCode */
	protected String branchCode;

	/** branchName */
	protected String branchName;

	/** accountNo */
	protected String accountNo;

	/** depositKind */
	protected DepositKind depositKind;

	/** currencyCode */
	protected String currencyCode;

	/** decimalPoint */
	protected int decimalPoint;

	/** departmentCode */
	protected String departmentCode;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailItemCode */
	protected String detailItemCode;

	/** clientCode */
	protected String clientCode;

	/** clientName */
	protected String clientName;

	/** clientNameE */
	protected String clientNameE;

	/** clientNameJ */
	protected String clientNameJ;

	/** useEmployeePayment */
	protected boolean useEmployeePayment;

	/** useExPayment */
	protected boolean useExPayment;

	/** bnkAdr1 */
	protected String bnkAdr1;

	/** bnkAdr2 */
	protected String bnkAdr2;

	/** swift */
	protected String swift;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return dateFrom */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom dateFrom */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return dateTo */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo dateTo */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/** @return bankCode */
	public String getBankCode() {
		return bankCode;
	}

	/** @param bankCode bankCode */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	/** @return bankName */
	public String getBankName() {
		return bankName;
	}

	/** @param bankName bankName */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/** @return branchCode */
	public String getBranchCode() {
		return branchCode;
	}

	/** @param branchCode branchCode */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/** @return branchName */
	public String getBranchName() {
		return branchName;
	}

	/** @param branchName branchName */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/** @return accountNo */
	public String getAccountNo() {
		return accountNo;
	}

	/** @param accountNo accountNo */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/** @return depositKind */
	public DepositKind getDepositKind() {
		return depositKind;
	}

	/** @param depositKind depositKind */
	public void setDepositKind(DepositKind depositKind) {
		this.depositKind = depositKind;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return departmentCode */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode departmentCode */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return clientCode */
	public String getClientCode() {
		return clientCode;
	}

	/** @param clientCode clientCode */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/** @return clientName */
	public String getClientName() {
		return clientName;
	}

	/** @param clientName clientName */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/** @return clientNameE */
	public String getClientNameE() {
		return clientNameE;
	}

	/** @param clientNameE clientNameE */
	public void setClientNameE(String clientNameE) {
		this.clientNameE = clientNameE;
	}

	/** @return clientNameJ */
	public String getClientNameJ() {
		return clientNameJ;
	}

	/** @param clientNameJ clientNameJ */
	public void setClientNameJ(String clientNameJ) {
		this.clientNameJ = clientNameJ;
	}

	/** @return useEmployeePayment */
	public boolean isUseEmployeePayment() {
		return useEmployeePayment;
	}

	/** @param useEmployeePayment useEmployeePayment */
	public void setUseEmployeePayment(boolean useEmployeePayment) {
		this.useEmployeePayment = useEmployeePayment;
	}

	/** @return useExPayment */
	public boolean isUseExPayment() {
		return useExPayment;
	}

	/** @param useExPayment useExPayment */
	public void setUseExPayment(boolean useExPayment) {
		this.useExPayment = useExPayment;
	}

	/** @return bnkAdr1 */
	public String getBnkAdr1() {
		return bnkAdr1;
	}

	/** @param bnkAdr1 bnkAdr1 */
	public void setBnkAdr1(String bnkAdr1) {
		this.bnkAdr1 = bnkAdr1;
	}

	/** @return bnkAdr2 */
	public String getBnkAdr2() {
		return bnkAdr2;
	}

	/** @param bnkAdr2 bnkAdr2 */
	public void setBnkAdr2(String bnkAdr2) {
		this.bnkAdr2 = bnkAdr2;
	}

	/** @return swift */
	public String getSwift() {
		return swift;
	}

	/** @param swift swift */
	public void setSwift(String swift) {
		this.swift = swift;
	}

	/** @return 銀行名 + 支店名 */
	public String getBankAndBranchName() {
		return (bankName == null ? "" : bankName) + " " + (branchName == null ? "" : branchName);
	}

}
