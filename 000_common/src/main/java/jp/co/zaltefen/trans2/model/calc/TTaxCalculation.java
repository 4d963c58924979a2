package jp.co.zaltefen.trans2.model.calc;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Parameters of a consumption tax calculation (amount, tax, inside/outside, digits, fraction codes).
 */
public class TTaxCalculation {

	/** 対象金額 */
	protected BigDecimal amount;

	/** 消費税 */
	protected ConsumptionTax tax;

	/** true:内税 (金額は税込) */
	protected boolean inside;

	/** 小数点以下桁数 */
	protected int digit;

	/** 仮払消費税の端数処理区分 (CMP_MST.KB_KBN) */
	protected String paymentFunction;

	/** 仮受消費税の端数処理区分 (CMP_MST.KU_KBN) */
	protected String receivingFunction;

	/** @return 対象金額 */
	public BigDecimal getAmount() {
		return amount;
	}

	/** @param amount 対象金額 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/** @return 消費税 */
	public ConsumptionTax getTax() {
		return tax;
	}

	/** @param tax 消費税 */
	public void setTax(ConsumptionTax tax) {
		this.tax = tax;
	}

	/** @return true:内税 */
	public boolean isInside() {
		return inside;
	}

	/** @param inside true:内税 */
	public void setInside(boolean inside) {
		this.inside = inside;
	}

	/** @return 小数点以下桁数 */
	public int getDigit() {
		return digit;
	}

	/** @param digit 小数点以下桁数 */
	public void setDigit(int digit) {
		this.digit = digit;
	}

	/** @return 仮払消費税の端数処理区分 */
	public String getPaymentFunction() {
		return paymentFunction;
	}

	/** @param paymentFunction 仮払消費税の端数処理区分 */
	public void setPaymentFunction(String paymentFunction) {
		this.paymentFunction = paymentFunction;
	}

	/** @return 仮受消費税の端数処理区分 */
	public String getReceivingFunction() {
		return receivingFunction;
	}

	/** @param receivingFunction 仮受消費税の端数処理区分 */
	public void setReceivingFunction(String receivingFunction) {
		this.receivingFunction = receivingFunction;
	}
}
