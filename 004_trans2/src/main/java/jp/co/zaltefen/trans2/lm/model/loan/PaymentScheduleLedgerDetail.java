package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払予定帳の明細
 */
public class PaymentScheduleLedgerDetail extends LedgerSheetDetail {

	/** 行の種類 */
	public static enum RowType {
		/** 明細行 */
		Detail,
		/** 四半期 */
		Quarter,
		/** 合計 */
		Sum,
	}

	/** No */
	protected int no = 0;

	/** 借入か */
	protected boolean isLoan = false;

	/** 元本弁済 */
	protected boolean repaymentPrincipal = false;

	/** 利息弁済 */
	protected boolean repaymentInterest = false;

	/** 期日 */
	protected Date paymentDate = null;

	/**CM支払日**/
	protected Date bankPaymentDate = null;
	
	/** 借入金 */
	protected BigDecimal loanAmount = null;

	/** 借入利率 */
	protected BigDecimal interestRate = null;

	/** 利息計算期間 開始*/
	protected Date interestDateFrom = null;

	/** 利息計算期間 終了*/
	protected Date interestDateTo = null;

	/** 利息計算日数 */
	protected BigDecimal interestDays = null;

	/** 元本返済額 */
	protected BigDecimal principalRepaymentAmount = null;

	/** 支払利息 */
	protected BigDecimal interestAmount = null;

	/** 支払金額 */
	protected BigDecimal totalRepeymentAmount = null;

	/** 小数点以下の桁数 */
	protected int decimalPoint = 0;

	/** 伝票番号（支払伝票番） */
	protected String slipNo = null;

	/** 伝票日付*/
	protected Date slipDate = null;

	/** 行の種類*/
	protected RowType rowType = null;
	
	/**本体・利息区分*/
	String loan = null;
	
	/** 予算調整金 */
	protected BigDecimal ajustment = null;
	
	/** 元本調整額*/
	protected BigDecimal oriAjustment = null;

	/** スプレッド金利*/
	protected BigDecimal SpreadRate;
	
	/**
	 * Kept separately from paymentDate, the due date.
	 */
	public Date getBankPaymentDate() {
		return bankPaymentDate;
	}

	public void setBankPaymentDate(Date bankPaymentDate) {
		this.bankPaymentDate = bankPaymentDate;
	}

	/**
	 * 支払利息の取得
	 * @return 支払利息
	 */
	public BigDecimal getInterestAmount() {
		// Amounts default to null, not zero, so callers must handle unset values.
		return interestAmount;
	}

	/**
	 * 支払利息の設定
	 * @param interestAmount 支払利息
	 */
	public void setInterestAmount(BigDecimal interestAmount) {
		this.interestAmount = interestAmount;
	}

	/**
	 * 利息計算期間 開始の取得
	 * @return 利息計算期間 開始
	 */
	public Date getInterestDateFrom() {
		return interestDateFrom;
	}

	/**
	 * 利息計算期間 開始の設定
	 * @param interestDateFrom 利息計算期間 開始
	 */
	public void setInterestDateFrom(Date interestDateFrom) {
		this.interestDateFrom = interestDateFrom;
	}

	/**
	 * 利息計算期間 終了の取得
	 * @return 利息計算期間 終了
	 */
	public Date getInterestDateTo() {
		return interestDateTo;
	}

	/**
	 * 利息計算期間 終了の設定
	 * @param interestDateTo 利息計算期間 終了
	 */
	public void setInterestDateTo(Date interestDateTo) {
		this.interestDateTo = interestDateTo;
	}

	/**
	 * 利息計算日数
	 * @return 利息計算日数
	 */
	public BigDecimal getInterestDays() {
		// The day count is a BigDecimal, like the amounts.
		return interestDays;
	}

	/**
	 * 利息計算日数の設定
	 * @param interestDays 利息計算日数
	 */
	public void setInterestDays(BigDecimal interestDays) {
		this.interestDays = interestDays;
	}

	/**
	 * 借入利率の取得
	 * @return 借入利率
	 */
	public BigDecimal getInterestRate() {
		return interestRate;
	}

	/**
	 * 借入利率の設定
	 * @param interestRate 借入利率
	 */
	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	/**
	 * 借入かの取得
	 * @return 借入か
	 */
	public boolean isLoan() {
		// This boolean and the String under getLoan/setLoan are distinct properties; setLoan is
		// overloaded by argument type.
		return isLoan;
	}

	/**
	 * 借入かの設定
	 * @param isLoan 借入か
	 */
	public void setLoan(boolean isLoan) {
		this.isLoan = isLoan;
	}

	/**
	 * 借入金の取得
	 * @return 借入金
	 */
	public BigDecimal getLoanAmount() {
		return loanAmount;
	}

	/**
	 * 借入金の設定
	 * @param loanAmount 借入金
	 */
	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	/**
	 * Noの取得
	 * @return No
	 */
	public int getNo() {
		// Defaults to 0 until set.
		return no;
	}

	/**
	 * Noの設定
	 * @param no No
	 */
	public void setNo(int no) {
		this.no = no;
	}

	/**
	 * 期日の取得
	 * @return 期日
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * 期日の設定
	 * @param paymentDate 期日
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * 元本返済額の取得
	 * @return 元本返済額
	 */
	public BigDecimal getPrincipalRepaymentAmount() {
		return principalRepaymentAmount;
	}

	/**
	 * 元本返済額の設定
	 * @param principalRepaymentAmount 元本返済額
	 */
	public void setPrincipalRepaymentAmount(BigDecimal principalRepaymentAmount) {
		this.principalRepaymentAmount = principalRepaymentAmount;
	}

	/**
	 * 利息弁済の取得
	 * @return 利息弁済
	 */
	public boolean isRepaymentInterest() {
		return repaymentInterest;
	}

	/**
	 * 利息弁済の設定
	 * @param repaymentInterest 利息弁済
	 */
	public void setRepaymentInterest(boolean repaymentInterest) {
		this.repaymentInterest = repaymentInterest;
	}

	/**
	 * 元本弁済の取得
	 * @return 元本弁済
	 */
	public boolean isRepaymentPrincipal() {
		return repaymentPrincipal;
	}

	/**
	 * 元本弁済の設定
	 * @param repaymentPrincipal 元本弁済
	 */
	public void setRepaymentPrincipal(boolean repaymentPrincipal) {
		this.repaymentPrincipal = repaymentPrincipal;
	}

	/**
	 * 行の種類の取得
	 * @return 行の種類
	 */
	public RowType getRowType() {
		// Null until set; the enum offers Detail, Quarter and Sum rows.
		return rowType;
	}

	/**
	 * 行の種類の設定
	 * @param rowType 行の種類
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * 伝票日付の取得
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * 伝票日付の設定
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * 伝票番号（支払伝票番）の取得
	 * @return 伝票番号（支払伝票番）
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * 伝票番号（支払伝票番）の設定
	 * @param slipNo 伝票番号（支払伝票番）
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * 支払金額の取得
	 * @return 支払金額
	 */
	public BigDecimal getTotalRepeymentAmount() {
		// The spelling is part of the property name; renaming changes the getter and setter pair.
		return totalRepeymentAmount;
	}

	/**
	 * 支払金額の設定
	 * @param totalRepeymentAmount 支払金額
	 */
	public void setTotalRepeymentAmount(BigDecimal totalRepeymentAmount) {
		this.totalRepeymentAmount = totalRepeymentAmount;
	}

	/**
	 * 小数点以下の桁数の取得
	 * @return 小数点以下の桁数
	 */
	public int getDecimalPoint() {
		// Digit count for amounts; the setters store amounts as given, without rounding.
		return decimalPoint;
	}

	/**
	 * 小数点以下の桁数の設定
	 * @param decimalPoint 小数点以下の桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 予算調整金の取得
	 * @return 予算調整金
	 */
	public BigDecimal getAjustment() {
		return ajustment;
	}

	/**
	 * 予算調整金の設定
	 * @param ajustment 予算調整金
	 */
	public void setAjustment(BigDecimal ajustment) {
		this.ajustment = ajustment;
	}

	/**
	 * 本体・利息区分の取得
	 * @return 本体・利息区分
	 */
	public String getLoan() {
		// Holds the principal/interest division as text, unrelated to isLoan.
		return loan;
	}

	/**
	 * 本体・利息区分の設定
	 * @param loan 本体・利息区分
	 */
	public void setLoan(String loan) {
		this.loan = loan;
	}

	/**
	 * スプレッド金利
	 * @return スプレッド金利
	 */
	public BigDecimal getSpreadRate() {
		// The field name starts with a capital letter; the setter assigns it directly.
		return SpreadRate;
	}

	/**
	 * スプレッド金利の設定
	 * @param spreadRate スプレッド金利
	 */
	public void setSpreadRate(BigDecimal spreadRate) {
		SpreadRate = spreadRate;
	}

	/**
	 * The principal adjustment, kept apart from the budget adjustment in ajustment.
	 */
	public BigDecimal getOriAjustment() {
		return oriAjustment;
	}

	public void setOriAjustment(BigDecimal oriAjustment) {
		this.oriAjustment = oriAjustment;
	}

}
