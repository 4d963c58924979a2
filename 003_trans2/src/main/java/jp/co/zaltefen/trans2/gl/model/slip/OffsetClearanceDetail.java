/*
 * Adds to a journal line the balance currency, rate and amount used in offset clearance, and
 * exposes that amount as a debit or a credit value depending on the line's side. Cloning goes
 * through copyDetail, so every copy keeps the same payable and receivable balance objects.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 相殺消込(1残高)用明細クラス
 */
public class OffsetClearanceDetail extends SWK_DTL {

	/** 残高計上通貨 */
	protected Currency balanceCurrency = null;

	/** レート */
	protected BigDecimal balanceRate = null;

	/** 残高金額 */
	protected BigDecimal balanceAmount = null;

	/**
	 * 明細クローンを生成
	 *
	 * @return clone
	 */
	public OffsetClearanceDetail copyDetail() {
		OffsetClearanceDetail clone = (OffsetClearanceDetail) super.clone();

		// The balance references are set again explicitly so that the copy points at the same
		// payable and receivable balance objects as the source.
		clone.apBalance = apBalance;
		clone.arBalance = arBalance;

		return clone;
	}

	/**
	 * 残高金額を取得
	 *
	 * @return 残高金額
	 */
	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	/**
	 * 残高計上通貨を取得
	 *
	 * @return 残高計上通貨
	 */
	public Currency getBalanceCurrency() {
		return balanceCurrency;
	}

	/**
	 * 残高計上通貨を設定
	 *
	 * @param balanceCurrency 残高計上通貨
	 */
	public void setBalanceCurrency(Currency balanceCurrency) {
		this.balanceCurrency = balanceCurrency;
	}

	/**
	 * 残高金額を設定
	 *
	 * @param balanceAmount 残高金額
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	/**
	 * レートを取得
	 *
	 * @return レート
	 */
	public BigDecimal getBalanceRate() {
		return balanceRate;
	}

	/**
	 * レートを設定
	 *
	 * @param balanceRate レート
	 */
	public void setBalanceRate(BigDecimal balanceRate) {
		this.balanceRate = balanceRate;
	}

	/**
	 * 借方残高金額を取得
	 *
	 * @return 借方残高金額
	 */
	public BigDecimal getDebitBalanceAmount() {
		// Gives the balance amount only on a debit line and null otherwise, so each line fills at
		// most one of the debit and credit columns.
		return Dc.DEBIT == getDc() ? getBalanceAmount() : null;
	}

	/**
	 * 貸方残高金額を取得
	 *
	 * @return 貸方残高金額
	 */
	public BigDecimal getCreditBalanceAmount() {
		return Dc.CREDIT == getDc() ? getBalanceAmount() : null;
	}

	@Override
	public SWK_DTL clone() {
		// Routing clone through copyDetail keeps the balance references on every copy; copyDetail
		// calls super.clone, so this does not recurse.
		return copyDetail();
	}
}
