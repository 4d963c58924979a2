package jp.co.zaltefen.trans2.ep.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 仮払伝票帳票ヘッダー
 */
public class TemporaryPaymentSlipBookHeader extends SlipBookHeader {

	/** 従業員コード */
	protected String empCode;

	/** 従業員名 */
	protected String empName;

	/** 仮払通貨コード */
	protected String tmpCurrencyCode;

	/** 仮払レート */
	protected BigDecimal tmpRate;

	/** 仮払外貨金額 */
	protected BigDecimal tmpInputAmount;

	/** 仮払円金額 */
	protected BigDecimal tmpYen;

	/** 支払日 */
	protected Date paymentDate;

	/** 支払方法コード */
	protected String paymentMethodCode;

	/** 支払方法名称 */
	protected String paymentMethodName;

	/** 銀行名 */
	protected String bankName;

	/** 支店名 */
	protected String branchName;

	/** 預金種目 */
	protected DepositKind depositItem;

	/** 口座番号 */
	protected String bankAccountCode;

	/** 仮払返済予定日 */
	protected Date dueDate;

	/** 小数点以下桁数 */
	protected int decimalPoint;

	/**
	 * @return 従業員コード
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode 従業員コード
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return 従業員名
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * @param empName 従業員名
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * @return 仮払通貨コード
	 */
	public String getTmpCurrencyCode() {
		return tmpCurrencyCode;
	}

	/**
	 * @param tmpCurrencyCode 仮払通貨コード
	 */
	public void setTmpCurrencyCode(String tmpCurrencyCode) {
		this.tmpCurrencyCode = tmpCurrencyCode;
	}

	/**
	 * @return 仮払レート
	 */
	public BigDecimal getTmpRate() {
		return tmpRate;
	}

	/**
	 * @param tmpRate 仮払レート
	 */
	public void setTmpRate(BigDecimal tmpRate) {
		this.tmpRate = tmpRate;
	}

	/**
	 * @return 仮払外貨金額
	 */
	public BigDecimal getTmpInputAmount() {
		return tmpInputAmount;
	}

	/**
	 * @param tmpInputAmount 仮払外貨金額
	 */
	public void setTmpInputAmount(BigDecimal tmpInputAmount) {
		this.tmpInputAmount = tmpInputAmount;
	}

	/**
	 * @return 仮払円金額
	 */
	public BigDecimal getTmpYen() {
		return tmpYen;
	}

	/**
	 * @param tmpYen 仮払円金額
	 */
	public void setTmpYen(BigDecimal tmpYen) {
		this.tmpYen = tmpYen;
	}

	/**
	 * @return 支払日
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * @param paymentDate 支払日
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * @return 支払方法コード
	 */
	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	/**
	 * @param paymentMethodCode 支払方法コード
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * @return 支払方法名称
	 */
	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	/**
	 * @param paymentMethodName 支払方法名称
	 */
	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	/**
	 * @return 銀行名
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName 銀行名
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @return 支店名
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName 支店名
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return 預金種目
	 */
	public DepositKind getDepositItem() {
		return depositItem;
	}

	/**
	 * @param depositItem 預金種目
	 */
	public void setDepositItem(DepositKind depositItem) {
		this.depositItem = depositItem;
	}

	/**
	 * @return 口座番号
	 */
	public String getBankAccountCode() {
		return bankAccountCode;
	}

	/**
	 * @param bankAccountCode 口座番号
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * @return 仮払返済予定日
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate 仮払返済予定日
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @return 小数点以下桁数
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}
}
