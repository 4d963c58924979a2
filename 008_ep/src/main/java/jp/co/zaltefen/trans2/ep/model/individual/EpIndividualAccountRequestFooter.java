/*
 * Holds one sheet's footer: the total payment amount and the number of digits after the decimal
 * point. decimalPoint is an int, so it reads 0 when never set, and paymentMoney reads null.
 */
package jp.co.zaltefen.trans2.ep.model.individual;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 社員個別AP請求書フッター（シート合計）
 */
public class EpIndividualAccountRequestFooter extends LedgerSheetFooter {

	/** 支払金額合計 */
	protected BigDecimal paymentMoney;

	/** 小数点以下桁数 */
	protected int decimalPoint;

	/**
	 * @return 支払金額合計
	 */
	public BigDecimal getPaymentMoney() {
		return paymentMoney;
	}

	/**
	 * @param paymentMoney 支払金額合計
	 */
	public void setPaymentMoney(BigDecimal paymentMoney) {
		this.paymentMoney = paymentMoney;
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
