/*
 * Lays out a PC direct-method cash flow comparison page. Each row shows an item's change and
 * balance for the target period and the comparison period, plus the difference and a percentage
 * for each pair. initWord must run before any drawing: it caches the date-range text, the
 * lower-department text and the currency, then calls initPoint, which moves startY from 0 to 2.8.
 * drawHeader then prints the labels and eight column headings, and drawDetail prints one 0.5-high
 * row per detail beneath the title line.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowBook;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowHeader;

/**
 * ＰＣ部門直接法キャッシュフロー比較帳票
 */
public class PcDirectCompareCashFlowLayout extends TReportLayout {

	/**
	 * Column widths: 9.3 + 6 × 2.5 + 2 × 1.5 = 27.3 for the item name, six amount columns and two
	 * percentage columns, inside the 27.7 frame width.
	 */
	protected static double ITEM_WIDTH = 9.3;

	protected static double SUBITEM_WIDTH = 2.5;

	protected static double DETAILITEM_WIDTH = 5;

	protected static double AMOUNT_WIDTH = 2.5;

	protected static double PER_WIDTH = 1.5;

	protected static double CURRENCY_WIDTH = 1;

	/** 伝票日付 */
	protected String slipDate;

	/** 下位部門を含む */
	protected String includeLowerDep;

	/** 通貨 */
	protected Currency currency;

	/** 明細部分開始位置 */
	protected double startY = 0;

	/**
	 * @param lang
	 * @throws TException
	 */
	public PcDirectCompareCashFlowLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// ドロワーに用紙サイズをセットする
		setFrameSize(27.7, 21.0);
		setFrameLocation(1, 1);

	}

	/**
	 * 帳票SetterのgetBookメソッドをオーバーライドし、返り値型を指定します。
	 * @return book
	 * 
	 */
	protected PcDirectCompareCashFlowBook getBook() {
		// The cast throws ClassCastException if the inherited book is of another type.
		return (PcDirectCompareCashFlowBook) book;
	}

	@Override
	protected void initWord() {
		PcDirectCompareCashFlowGetterCondition cond = getBook().getCondition();

		// The date range, lower-department text and currency are computed once per book and reused
		// on every page.
		this.slipDate = getDateRangeStatement(DateUtil.getFirstDate(cond.getDateFrom()), DateUtil.getLastDate(cond
			.getDateTo()));
		this.includeLowerDep = getIncludeUnderDepartmentStatement(cond.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());

		// This currency gives the decimal places for every amount column in drawDetail.
		this.currency = cond.getCompany().getAccountConfig().getCurrency(cond.getCurrencyType());

		initPoint();
	}

	/**
	 * Protected so a subclass can move the detail area. With 2.8, headings land at 2.8 − 0.4 = 2.4
	 * and drawOutputInformation at 2.8 − 2.6 = 0.2.
	 */
	protected void initPoint() {
		this.startY = 0.0 + 2.8;
	}

	/**
	 * 印刷出力
	 * 
	 * @param face 
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader face) throws TException {

		PcDirectCompareCashFlowHeader header = (PcDirectCompareCashFlowHeader) face;

		PcDirectCompareCashFlowGetterCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C11358"), 0, 0);
		// 会社名
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 期間
		drawer.drawText(centerStyle, slipDate, 0.0, 1);

		// 部門コード、名前

		// 部門
		LedgerCellTable table = new LedgerCellTable();
		table.addCell(leftStyle, 3, getWord("C00335") + "：" + cond.getPcCompanyOutputCondition()
			.getCompanyOrganizationCode());

		table.addCell(leftStyle, -256, getWord("C01489") + "：" +
			Util.avoidNull(header.getDepartmentCode()) + " " + Util.avoidNull(header.getDepartmentName()));

		drawer.drawText(table, 0.0, 0.8);

		// 下位部門
		table = new LedgerCellTable();

		table.addCell(leftStyle, 3, getWord("C01281") + "　：" + includeLowerDep);
		// Empty trailing flexible cell, so this row has the same two-cell shape as the department
		// row above.
		table.addCell(leftStyle, -256, "");
		drawer.drawText(table, 0.0, 1.2);

		// 伝票計上日 帳簿 通貨
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0.0, startY - 2.6);

		// table作成
		table = new LedgerCellTable();
		// 科目
		table.addCell(leftStyle, ITEM_WIDTH, getWord("C00872"));
		// 対象期間
		// 増減
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01799"));
		// 比較期間
		// 増減
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C10933"));
		// 増減
		// 差異
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571"));
		// %
		table.addCell(rightStyle, PER_WIDTH, getWord("C10907"));
		// 対象期間
		// 積算残
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01614"));
		// 比較期間
		// 積算残
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C10934"));
		// 増減
		// 差異
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571"));
		// %
		table.addCell(rightStyle, PER_WIDTH, getWord("C10907"));

		// The headings must stay in the same order as the eight cells that drawDetail adds per
		// row.
		drawer.drawText(table, 0.0, startY - 0.4);

		// 線を引く
		drawer.drawLine(titleLineStyle, 0.0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	/**
	 * 明細部分と詳細部分
	 * 
	 * @param list 
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			PcDirectCompareCashFlowDetail detail = (PcDirectCompareCashFlowDetail) list.get(i);

			// The first row needs no top line because drawHeader draws the title line at startY.
			// Each later row gets a full-width broken line above it.
			if (i != 0) {
				drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
			}

			// The two percentage cells are plain text built from toString plus a percent sign, not
			// currency-formatted. getOccurDifPer and getBalanceDifPer must therefore return
			// non-null values, or a NullPointerException is thrown.
			LedgerCellTable table = new LedgerCellTable();

			// 明細情報
			table.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

			// 対象期間
			// 増減
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
			// 比較期間
			// 増減
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), currency.getDecimalPoint());
			// 増減
			// 差異
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), currency.getDecimalPoint());
			// %
			table.addCell(rightStyle, PER_WIDTH, detail.getOccurDifPer().toString() + "%");
			// 対象期間
			// 積算残
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			// 比較期間
			// 積算残
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
			// 増減
			// 差異
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), currency.getDecimalPoint());
			// %
			table.addCell(rightStyle, PER_WIDTH, detail.getBalanceDifPer().toString() + "%");

			// Text sits 0.07 below the row top so it clears the line above.
			drawer.drawText(table, 0.0, y + .07);

			y += 0.5;

			// Closing line under the last row; an empty list draws no rows and no lines.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}

	}

}
