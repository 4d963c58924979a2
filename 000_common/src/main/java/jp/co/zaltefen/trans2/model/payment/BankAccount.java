package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Own bank account master row (AP_CBK_MST).
 */
public class BankAccount extends TMasterBase {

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

	/** 銀行名カナ */
	protected String bankKana;

	/** 銀行検索名称 */
	protected String bankNamek;

	/** 支店名カナ */
	protected String branchKana;

	/** 支店検索名称 */
	protected String branchNamek;

	/** 銀行名 (英語) */
	protected String bankNameE;

	/** 支店名 (英語) */
	protected String branchNameE;

	/** 銀行住所1 (英語) */
	protected String bnkAdr1E;

	/** 銀行住所2 (英語) */
	protected String bnkAdr2E;

	/** IBAN */
	protected String iBan;

	/** 銀行識別子 */
	protected String bankIndentify;

	/** 口座識別子 */
	protected String bankAccountIndentify;

	/** 部門名称 */
	protected String departmentName;

	/** 部門略称 */
	protected String departmentNames;

	/** 部門検索名称 */
	protected String departmentNamek;

	/** 科目名称 */
	protected String itemName;

	/** 科目略称 */
	protected String itemNames;

	/** 科目検索名称 */
	protected String itemNamek;

	/** 補助科目名称 */
	protected String subItemName;

	/** 補助科目略称 */
	protected String subItemNames;

	/** 補助科目検索名称 */
	protected String subItemNamek;

	/** 内訳科目名称 */
	protected String detailItemName;

	/** 内訳科目略称 */
	protected String detailItemNames;

	/** 内訳科目検索名称 */
	protected String detailItemNamek;

	/** 通貨 */
	protected jp.co.zaltefen.trans2.model.currency.Currency currency;

	/** @return 銀行名カナ */
	public String getBankKana() {
		return bankKana;
	}

	/** @param bankKana 銀行名カナ */
	public void setBankKana(String bankKana) {
		this.bankKana = bankKana;
	}

	/** @return 銀行検索名称 */
	public String getBankNamek() {
		return bankNamek;
	}

	/** @param bankNamek 銀行検索名称 */
	public void setBankNamek(String bankNamek) {
		this.bankNamek = bankNamek;
	}

	/** @return 支店名カナ */
	public String getBranchKana() {
		return branchKana;
	}

	/** @param branchKana 支店名カナ */
	public void setBranchKana(String branchKana) {
		this.branchKana = branchKana;
	}

	/** @return 支店検索名称 */
	public String getBranchNamek() {
		return branchNamek;
	}

	/** @param branchNamek 支店検索名称 */
	public void setBranchNamek(String branchNamek) {
		this.branchNamek = branchNamek;
	}

	/** @return 銀行名 (英語) */
	public String getBankNameE() {
		return bankNameE;
	}

	/** @param bankNameE 銀行名 (英語) */
	public void setBankNameE(String bankNameE) {
		this.bankNameE = bankNameE;
	}

	/** @return 支店名 (英語) */
	public String getBranchNameE() {
		return branchNameE;
	}

	/** @param branchNameE 支店名 (英語) */
	public void setBranchNameE(String branchNameE) {
		this.branchNameE = branchNameE;
	}

	/** @return 銀行住所1 (英語) */
	public String getBnkAdr1E() {
		return bnkAdr1E;
	}

	/** @param bnkAdr1E 銀行住所1 (英語) */
	public void setBnkAdr1E(String bnkAdr1E) {
		this.bnkAdr1E = bnkAdr1E;
	}

	/** @return 銀行住所2 (英語) */
	public String getBnkAdr2E() {
		return bnkAdr2E;
	}

	/** @param bnkAdr2E 銀行住所2 (英語) */
	public void setBnkAdr2E(String bnkAdr2E) {
		this.bnkAdr2E = bnkAdr2E;
	}

	/** @return IBAN */
	public String getIBan() {
		return iBan;
	}

	/** @param iBan IBAN */
	public void setIBan(String iBan) {
		this.iBan = iBan;
	}

	/** @return 銀行識別子 */
	public String getBankIndentify() {
		return bankIndentify;
	}

	/** @param bankIndentify 銀行識別子 */
	public void setBankIndentify(String bankIndentify) {
		this.bankIndentify = bankIndentify;
	}

	/** @return 口座識別子 */
	public String getBankAccountIndentify() {
		return bankAccountIndentify;
	}

	/** @param bankAccountIndentify 口座識別子 */
	public void setBankAccountIndentify(String bankAccountIndentify) {
		this.bankAccountIndentify = bankAccountIndentify;
	}

	/** @return 部門名称 */
	public String getDepartmentName() {
		return departmentName;
	}

	/** @param departmentName 部門名称 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/** @return 部門略称 */
	public String getDepartmentNames() {
		return departmentNames;
	}

	/** @param departmentNames 部門略称 */
	public void setDepartmentNames(String departmentNames) {
		this.departmentNames = departmentNames;
	}

	/** @return 部門検索名称 */
	public String getDepartmentNamek() {
		return departmentNamek;
	}

	/** @param departmentNamek 部門検索名称 */
	public void setDepartmentNamek(String departmentNamek) {
		this.departmentNamek = departmentNamek;
	}

	/** @return 科目名称 */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName 科目名称 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return 科目略称 */
	public String getItemNames() {
		return itemNames;
	}

	/** @param itemNames 科目略称 */
	public void setItemNames(String itemNames) {
		this.itemNames = itemNames;
	}

	/** @return 科目検索名称 */
	public String getItemNamek() {
		return itemNamek;
	}

	/** @param itemNamek 科目検索名称 */
	public void setItemNamek(String itemNamek) {
		this.itemNamek = itemNamek;
	}

	/** @return 補助科目名称 */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName 補助科目名称 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return 補助科目略称 */
	public String getSubItemNames() {
		return subItemNames;
	}

	/** @param subItemNames 補助科目略称 */
	public void setSubItemNames(String subItemNames) {
		this.subItemNames = subItemNames;
	}

	/** @return 補助科目検索名称 */
	public String getSubItemNamek() {
		return subItemNamek;
	}

	/** @param subItemNamek 補助科目検索名称 */
	public void setSubItemNamek(String subItemNamek) {
		this.subItemNamek = subItemNamek;
	}

	/** @return 内訳科目名称 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName 内訳科目名称 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/** @return 内訳科目略称 */
	public String getDetailItemNames() {
		return detailItemNames;
	}

	/** @param detailItemNames 内訳科目略称 */
	public void setDetailItemNames(String detailItemNames) {
		this.detailItemNames = detailItemNames;
	}

	/** @return 内訳科目検索名称 */
	public String getDetailItemNamek() {
		return detailItemNamek;
	}

	/** @param detailItemNamek 内訳科目検索名称 */
	public void setDetailItemNamek(String detailItemNamek) {
		this.detailItemNamek = detailItemNamek;
	}

	/** @return 通貨 */
	public jp.co.zaltefen.trans2.model.currency.Currency getCurrency() {
		return currency;
	}

	/** @param currency 通貨 */
	public void setCurrency(jp.co.zaltefen.trans2.model.currency.Currency currency) {
		this.currency = currency;
	}
}
