/*
 * Shows a fixed three-row money table: row 0 for current holdings, row 1 for increase/decrease and
 * row 2 for the total. Callers fill rows 0 and 1 through setters that format trade-currency values
 * with tradeDec digits and home-currency values with keyDec digits. completeValues then writes the
 * row sums into row 2 and a unit price into every row. Cells hold formatted strings that are
 * parsed back with DecimalUtil.toBigDecimal, so setKeyDec and setTradeDec must be called before
 * the setters.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.math.BigDecimal;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 取引金額表示テーブル
 */
public class VsTradeTable extends TTable {

	/** カラム */
	public enum COLUMN {
		/** 見出し */
		TITLE,
		/** 通貨 */
		CUR,
		/** 簿価 */
		BOKA_T,
		/** 簿価（邦貨） */
		BOKA_K,
		/** 取得価額 */
		SYUTOKU_T,
		/** 取得価額（邦貨） */
		SYUTOKU_K,
		/** 口数 */
		LOT,
		/** 単価 */
		PER
	}

	/** 邦貨小数点桁数 */
	int keyDec = 0;

	/** 取引通貨小数点桁数 */
	int tradeDec = 0;

	/** コンストラクタ */
	public VsTradeTable() {
		// The columns are added in COLUMN order, and cells are addressed by these enum keys.
		addColumn(COLUMN.TITLE, "", 100);
		addColumn(COLUMN.CUR, "通貨", 50, SwingConstants.CENTER);
		addColumn(COLUMN.BOKA_T, "簿価", 100, SwingConstants.RIGHT);
		addColumn(COLUMN.BOKA_K, "簿価（邦貨）", 100, SwingConstants.RIGHT);
		addColumn(COLUMN.SYUTOKU_T, "取得価額", 100, SwingConstants.RIGHT);
		addColumn(COLUMN.SYUTOKU_K, "取得価額（邦貨）", 100, SwingConstants.RIGHT);
		addColumn(COLUMN.LOT, "口数", 100, SwingConstants.RIGHT);
		addColumn(COLUMN.PER, "単価", 100, SwingConstants.RIGHT);
		// Sorting is turned off so that rows 0, 1 and 2 stay at the fixed indexes the setters use.
		setSortOff();
		initData();
	}

	/**
	 * 現在保有分・増減・合計の3行を初期表示する
	 */
	private void initData() {
		// Row 0 starts with zeros; rows 1 and 2 start with empty strings until they are set.
		addRow(new Object[] { "現在保有分", "JPY", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
			BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO });
		addRow(new Object[] { "増減", "JPY", "", "", "", "", "", "" });
		addRow(new Object[] { "合計", "JPY", "", "", "", "", "", "" });
	}

	/**
	 * @param value 現在保有分の簿価
	 */
	public void setCurrentBoka_T(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, tradeDec);
		setValueAt(s, 0, COLUMN.BOKA_T);
	}

	/**
	 * @param value 現在保有分の簿価（邦貨）
	 */
	public void setCurrentBoka_K(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, keyDec);
		setValueAt(s, 0, COLUMN.BOKA_K);
	}

	/**
	 * @param value 現在保有分の取得価額
	 */
	public void setCurrentSYUTOKU_T(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, tradeDec);
		setValueAt(s, 0, COLUMN.SYUTOKU_T);
	}

	/**
	 * @param value 現在保有分の取得価額（邦貨）
	 */
	public void setCurrentSYUTOKU_K(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, keyDec);
		setValueAt(s, 0, COLUMN.SYUTOKU_K);
	}

	/**
	 * @param value 現在保有分の口数
	 */
	public void setCurrentLot(BigDecimal value) {
		// The current lot uses 0 decimals, the increase/decrease lot uses VsUtil.lotDecPoint, and
		// the total lot in setSummaryValues uses 0.
		String s = NumberFormatUtil.formatNumber(value, 0);
		setValueAt(s, 0, COLUMN.LOT);
	}

	/**
	 * @param value 増減の簿価
	 */
	public void setIncDecBoka_T(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, tradeDec);
		setValueAt(s, 1, COLUMN.BOKA_T);
	}

	/**
	 * @param value 増減の簿価（邦貨）
	 */
	public void setIncDecBoka_K(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, keyDec);
		setValueAt(s, 1, COLUMN.BOKA_K);
	}

	/**
	 * @param value 増減の取得価額
	 */
	public void setIncDecSYUTOKU_T(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, tradeDec);
		setValueAt(s, 1, COLUMN.SYUTOKU_T);
	}

	/**
	 * @param value 増減の取得価額（邦貨）
	 */
	public void setIncDecSYUTOKU_K(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, keyDec);
		setValueAt(s, 1, COLUMN.SYUTOKU_K);
	}

	/**
	 * @param value 増減の口数
	 */
	public void setIncDecLot(BigDecimal value) {
		String s = NumberFormatUtil.formatNumber(value, VsUtil.lotDecPoint);
		setValueAt(s, 1, COLUMN.LOT);
	}

	/**
	 * 現在保有分の単価を設定する
	 */
	public void setPerValueOfCurrent() {
		setPerValueOfIncDec(0);
	}

	/**
	 * 増減の単価を設定する
	 */
	public void setPerValueOfIncDec() {
		setPerValueOfIncDec(1);
	}

	/**
	 * 合計の単価を設定する
	 */
	public void setPerValueOfSum() {
		setPerValueOfIncDec(2);
	}

	/**
	 * 指定行の簿価と口数から単価を計算して設定する
	 * 
	 * @param row 行番号
	 */
	private void setPerValueOfIncDec(int row) {
		// The unit price comes from the trade-currency book value and the lot, both parsed from
		// cells that are already formatted and rounded, and is formatted with
		// VsUtil.unitValueDecPoint.
		BigDecimal boka = DecimalUtil.toBigDecimal(getValueAt(row, COLUMN.BOKA_T));
		BigDecimal lot = DecimalUtil.toBigDecimal(getValueAt(row, COLUMN.LOT));
		BigDecimal perValue = VsUtil.getUnitValue(boka, lot);
		String s = NumberFormatUtil.formatNumber(perValue, VsUtil.unitValueDecPoint);
		setValueAt(s, row, COLUMN.PER);
	}

	/**
	 * 合計行を設定する
	 */
	public void setSummaryValues() {
		setSummaryValueAt(COLUMN.BOKA_T, tradeDec);
		setSummaryValueAt(COLUMN.BOKA_K, keyDec);
		setSummaryValueAt(COLUMN.SYUTOKU_T, tradeDec);
		setSummaryValueAt(COLUMN.SYUTOKU_K, keyDec);
		setSummaryValueAt(COLUMN.LOT, 0);
	}

	/**
	 * 現在保有分と増減を足して合計行に設定する
	 * 
	 * @param sc カラム
	 * @param dec 小数点桁数
	 */
	private void setSummaryValueAt(COLUMN sc, int dec) {
		BigDecimal value = DecimalUtil.toBigDecimal(getValueAt(0, sc));
		BigDecimal incDecValue = DecimalUtil.toBigDecimal(getValueAt(1, sc));
		// The total is computed from the rounded cell values; for example, 100 in row 0 and -30 in
		// row 1 give 70 in row 2.
		BigDecimal sumvalue = value.add(incDecValue);
		setValueAt(NumberFormatUtil.formatNumber(sumvalue, dec), 2, sc);
	}

	/**
	 * 合計と各行の単価を設定する
	 */
	public void completeValues() {
		// The totals are filled first because setPerValueOfSum reads BOKA_T and LOT from row 2.
		setSummaryValues();
		setPerValueOfCurrent();
		setPerValueOfIncDec();
		setPerValueOfSum();
	}

	/**
	 * 全行の通貨を設定する
	 * 
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		// Covers exactly the three rows created by initData.
		for (int i = 0; i < 3; i++) {
			setValueAt(currencyCode, i, COLUMN.CUR);
		}
	}

	/**
	 * @param keyDec 邦貨小数点桁数
	 */
	public void setKeyDec(int keyDec) {
		// Only later setter calls use the new digit count; cells that are already formatted are
		// not reformatted.
		this.keyDec = keyDec;
	}

	/**
	 * @param tradeDec 取引通貨小数点桁数
	 */
	public void setTradeDec(int tradeDec) {
		this.tradeDec = tradeDec;
	}
}
