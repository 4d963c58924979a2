/*
 * Footer for the ship expenses sheet, adding grand totals of actual amounts in domestic and
 * foreign currency to the base sheet footer.
 */
package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 船費明細帳票
 */
public class ShipExpensesFooter extends LedgerSheetFooter {

	/** 実績総合計（本邦通貨額） */
	protected BigDecimal actTotalJPY = null;

	/** 実績総合計（外貨額） */
	protected BigDecimal actTotalUSD = null;

	/**
	 * @return actTotalJPY
	 */
	public BigDecimal getActTotalJPY() {
		// Null until set, so code that formats the total must allow for null.
		return actTotalJPY;
	}

	/**
	 * @param actTotalJPY 設定する actTotalJPY
	 */
	public void setActTotalJPY(BigDecimal actTotalJPY) {
		this.actTotalJPY = actTotalJPY;
	}

	/**
	 * @return actTotalUSD
	 */
	public BigDecimal getActTotalUSD() {
		// Also null by default; it is set separately from the domestic total.
		return actTotalUSD;
	}

	/**
	 * @param actTotalUSD 設定する actTotalUSD
	 */
	public void setActTotalUSD(BigDecimal actTotalUSD) {
		this.actTotalUSD = actTotalUSD;
	}

}
