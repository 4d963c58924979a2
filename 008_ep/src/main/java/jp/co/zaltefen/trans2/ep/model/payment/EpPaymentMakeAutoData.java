/*
 * Carries the parameters for automatic slip creation from a payment: the employee, slip header
 * data, transfer details, amounts, and account-assignment codes for the main side, the credit side
 * and consumption tax. It holds data only and has no checks. Each getter returns the stored field
 * and each setter stores the given reference as is, so null is accepted everywhere and Date
 * objects are shared with the caller rather than copied. Fields without an initializer also start
 * as null.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 自動起票のパラメーター
 */
public class EpPaymentMakeAutoData extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** 振込日 */
	protected Date furiDate;

	/** employeeCode */
	protected String employeeCode;

	/** 社員名 */
	protected String empName = null;

	/** 伝票日付 */
	protected Date slipDate;

	/** 伝票番号 */
	protected String slipNo;

	/** 行番号 */
	protected String lineNo;

	/** 伝票摘要コード */
	protected String slipRemarkCode = null;

	/** 伝票摘要 */
	protected String slipRemark = null;

	/** 本体 付替会計部門コード */
	protected String itemCode;

	/** 本体 付替会計科目コード */
	protected String subItemCode;

	/** 本体 付替会計補助科目コード */
	protected String detailItemCode;

	/** 本体 付替ＭＣ */
	protected String requestDetailItemCode;

	/** 本体 付替部門コード */
	protected String depertmentCode;

	/** 振込金額 */
	protected BigDecimal furiKin;

	/** 支払日 */
	protected Date paymentDate;

	/** 振込依頼人コード */
	protected String furiCbkCode;

	/** 振込先銀行コード */
	protected String furiBankCode;

	/** 振込先支店コード */
	protected String furiBankOfficeCode;

	/** 作成日 */
	protected Date inpDate;

	/** 更新日 */
	protected Date updDate;

	/** 作成プログラムＩＤ */
	protected String prgId;

	/** 作成者ＩＤ */
	protected String usrId;

	/** 受付番号 */
	protected String ukeNo;

	/** 支払条件コード */
	protected String sfrPaymentCode;

	/** 通貨コード */
	protected String currencyCode;

	/** 記帳金額 */
	protected BigDecimal inKin;

	/** 貸方 付替会計部門コード */
	protected String cbkItemCode;

	/** 貸方 付替会計科目コード */
	protected String cbkSubItemCode;

	/** 貸方 付替会計補助科目コード */
	protected String cbkDetailItemCode;

	/** 貸方 付替部門コード */
	protected String cbkDepertmentCode;

	/** 支払方法 */
	protected String paymentCode;

	/** 消費税 付替会計部門 */
	protected String hohItemCode;

	/** 消費税 付替会計科目 */
	protected String hohSubItemCode;

	/** 消費税 付替会計補助科目 */
	protected String hohDetailItemCode;

	/** 消費税 付替部門 */
	protected String hohDepertmentCode;

	/** 支払方法内訳 */
	protected String hohPaymaneNaiCode;

	/** 発生日範囲 */
	protected String occurDateRange = null;

	/**
	 * The company and employee codes have no link enforced here, so callers must keep them
	 * consistent.
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * Returns the stored Date itself, so changing the returned object changes this instance's
	 * transfer date.
	 */
	public Date getFuriDate() {
		return furiDate;
	}

	public void setFuriDate(Date furiDate) {
		this.furiDate = furiDate;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * Starts null, as do the slip remark code, the slip remark and the occurrence date range;
	 * these are the only fields given an explicit null.
	 */
	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public Date getSlipDate() {
		return slipDate;
	}

	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * The slip and line numbers are stored as strings, so any numeric ordering is left to the code
	 * that fills them.
	 */
	public String getSlipNo() {
		return slipNo;
	}

	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getSlipRemarkCode() {
		return slipRemarkCode;
	}

	public void setSlipRemarkCode(String slipRemarkCode) {
		this.slipRemarkCode = slipRemarkCode;
	}

	public String getSlipRemark() {
		return slipRemark;
	}

	public void setSlipRemark(String slipRemark) {
		this.slipRemark = slipRemark;
	}

	/**
	 * First of the five main-side assignment codes. Together with the department code below, they
	 * parallel the credit-side and consumption-tax sets further down.
	 */
	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getSubItemCode() {
		return subItemCode;
	}

	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	public String getDetailItemCode() {
		return detailItemCode;
	}

	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	public String getRequestDetailItemCode() {
		return requestDetailItemCode;
	}

	public void setRequestDetailItemCode(String requestDetailItemCode) {
		this.requestDetailItemCode = requestDetailItemCode;
	}

	public String getDepertmentCode() {
		return depertmentCode;
	}

	public void setDepertmentCode(String depertmentCode) {
		this.depertmentCode = depertmentCode;
	}

	/**
	 * Returns null until set. Callers summing amounts must handle null themselves, because nothing
	 * here defaults it to zero.
	 */
	public BigDecimal getFuriKin() {
		return furiKin;
	}

	public void setFuriKin(BigDecimal furiKin) {
		this.furiKin = furiKin;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * Holds the same kind of requester code by which the file builder groups rows, but nothing in
	 * this class ties the two together.
	 */
	public String getFuriCbkCode() {
		return furiCbkCode;
	}

	public void setFuriCbkCode(String furiCbkCode) {
		this.furiCbkCode = furiCbkCode;
	}

	public String getFuriBankCode() {
		return furiBankCode;
	}

	public void setFuriBankCode(String furiBankCode) {
		this.furiBankCode = furiBankCode;
	}

	public String getFuriBankOfficeCode() {
		return furiBankOfficeCode;
	}

	public void setFuriBankOfficeCode(String furiBankOfficeCode) {
		this.furiBankOfficeCode = furiBankOfficeCode;
	}

	/**
	 * The creation and update dates, program ID and user ID are stored as given, with no automatic
	 * stamping.
	 */
	public Date getInpDate() {
		return inpDate;
	}

	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	public Date getUpdDate() {
		return updDate;
	}

	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	public String getPrgId() {
		return prgId;
	}

	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * The only acceptance-number field here, held as a string.
	 */
	public String getUkeNo() {
		return ukeNo;
	}

	public void setUkeNo(String ukeNo) {
		this.ukeNo = ukeNo;
	}

	public String getSfrPaymentCode() {
		return sfrPaymentCode;
	}

	public void setSfrPaymentCode(String sfrPaymentCode) {
		this.sfrPaymentCode = sfrPaymentCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * A separate BigDecimal from the transfer amount. Nothing here keeps the two equal or converts
	 * between currencies.
	 */
	public BigDecimal getInKin() {
		return inKin;
	}

	public void setInKin(BigDecimal inKin) {
		this.inKin = inKin;
	}

	/**
	 * First of the four credit-side codes. The set has no counterpart to the main side's request
	 * detail code.
	 */
	public String getCbkItemCode() {
		return cbkItemCode;
	}

	public void setCbkItemCode(String cbkItemCode) {
		this.cbkItemCode = cbkItemCode;
	}

	public String getCbkSubItemCode() {
		return cbkSubItemCode;
	}

	public void setCbkSubItemCode(String cbkSubItemCode) {
		this.cbkSubItemCode = cbkSubItemCode;
	}

	public String getCbkDetailItemCode() {
		return cbkDetailItemCode;
	}

	public void setCbkDetailItemCode(String cbkDetailItemCode) {
		this.cbkDetailItemCode = cbkDetailItemCode;
	}

	public String getCbkDepertmentCode() {
		return cbkDepertmentCode;
	}

	public void setCbkDepertmentCode(String cbkDepertmentCode) {
		this.cbkDepertmentCode = cbkDepertmentCode;
	}

	public String getPaymentCode() {
		return paymentCode;
	}

	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}

	/**
	 * First of the four consumption-tax codes, which mirror the credit-side set field for field.
	 */
	public String getHohItemCode() {
		return hohItemCode;
	}

	public void setHohItemCode(String hohItemCode) {
		this.hohItemCode = hohItemCode;
	}

	public String getHohSubItemCode() {
		return hohSubItemCode;
	}

	public void setHohSubItemCode(String hohSubItemCode) {
		this.hohSubItemCode = hohSubItemCode;
	}

	public String getHohDetailItemCode() {
		return hohDetailItemCode;
	}

	public void setHohDetailItemCode(String hohDetailItemCode) {
		this.hohDetailItemCode = hohDetailItemCode;
	}

	public String getHohDepertmentCode() {
		return hohDepertmentCode;
	}

	public void setHohDepertmentCode(String hohDepertmentCode) {
		this.hohDepertmentCode = hohDepertmentCode;
	}

	public String getHohPaymaneNaiCode() {
		return hohPaymaneNaiCode;
	}

	public void setHohPaymaneNaiCode(String hohPaymaneNaiCode) {
		this.hohPaymaneNaiCode = hohPaymaneNaiCode;
	}

	/**
	 * Held as a single string, so any parsing into start and end dates happens outside this class.
	 */
	public String getOccurDateRange() {
		return occurDateRange;
	}

	public void setOccurDateRange(String occurDateRange) {
		this.occurDateRange = occurDateRange;
	}

}
