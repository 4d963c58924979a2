/*
 * Lays out one page of a profit-and-loss statement on a 27.7 by 21 frame. initWord precomputes the
 * period text, the two condition flag texts and the currency, then calls initPoint to set startY.
 * drawHeader prints these together with the header's code and name, then column headings whose
 * first caption grows with the item level, and a title line at startY. drawDetail draws one
 * 0.5-high line per row, with the name indented by row type and five amount columns. The draw
 * methods depend on the fields set in initWord.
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
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementHeader;

/**
 * 損益計算書用レイアウト
 */
public class PcProfitAndLossStatementLayout extends TReportLayout {

	/**
	 * Total width of the name column. The sub and detail indents are carved out of it, so the
	 * amount columns stay at the same X on every row.
	 */
	protected static double ITEM_WIDTH = 12.3D;

	/**
	 * Indent for sub-item names, and the X where their separator starts.
	 */
	protected static double SUBITEM_WIDTH = 3D;

	/**
	 * Deeper indent used for detail-item names and their separators.
	 */
	protected static double DETAILITEM_WIDTH = 6.0D;

	protected static double AMOUNT_WIDTH = 3.0D;

	/**
	 * Period text, built once in initWord and drawn on every header.
	 */
	protected String slipDate;

	protected String includeLowerDep;

	protected String conSwkKbn;

	/**
	 * Its decimal point sets the rounding of all five amount columns.
	 */
	protected Currency currency;

	/** 明細行開始Y座標 */
	protected double startY = 0D;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public PcProfitAndLossStatementLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * book取得
	 * 
	 * @return book
	 */
	protected PcProfitAndLossStatementBook getBook() {
		// Casts the base-class book field; a book of another type fails here with a
		// ClassCastException.
		return (PcProfitAndLossStatementBook) book;
	}

	/**
	 * PageLayoutの初期化を行う。
	 */
	@Override
	protected void initFrameSize() {
		// /レイアウトの外形サイズ
		setFrameSize(27.7, 21);

		// /レイアウト描画開始座標の調整
		setFrameLocation(1, 1);

	}

	/**
	 * 単語の初期化を行う。
	 */
	@Override
	protected void initWord() {

		PcProfitAndLossStatementGetterCondition condition = getBook().getCondition();
		// The condition dates pass through DateUtil.getFirstDate and getLastDate before
		// formatting, so the printed range comes from those results and not from the raw dates.
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil.getLastDate(condition
			.getDateTo()));

		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());
		// A true flag uses the short word C00461, while a false flag uses the full word C00460.
		conSwkKbn = condition.isConSwk() ? getShortWord("C00461") : getWord("C00460");
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}
		// startY is set through the protected initPoint, so an override can move the table;
		// drawHeader and drawDetail both read it.
		initPoint();

	}

	/**
	 * 明細部の初期化を行う。
	 */
	protected void initPoint() {

		// 明細開始Y座標
		startY = 2.6D;
	}

	/**
	 * ヘッダ部作成
	 * 
	 * @param header LedgerSheetHeader
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header must be of the profit-and-loss header type or the cast fails.
		PcProfitAndLossStatementHeader h = (PcProfitAndLossStatementHeader) header;
		PcProfitAndLossStatementGetterCondition condition = getBook().getCondition();

		// H1：タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0d, 0d);

		// 11:会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0d, 0);

		// 12:期間
		drawer.drawText(centerStyle, slipDate, 0d, 1d);

		// 13:その他
		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable = new LedgerCellTable();
		// The organization-code cell is 3 wide. The header's department code and name fill the
		// rest of the row at Y 0.8.
		cellTable.addCell(leftStyle, 3f, getShortWord("C00335") + "：" +
			condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());

		// 会社コード/会社名
		cellTable.addCell(leftStyle,
			-256d,
			getShortWord("C01489") + "：" + Util.avoidNull(h.getDepartmentCode()) + " " +
				Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 0.8d);

		// 下位会社集計、差引集計区分
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3f, getShortWord("C01281") + "　：" + includeLowerDep);
		cellTable.addCell(leftStyle, -256d, getShortWord("C10283") + "：" + conSwkKbn);
		drawer.drawText(cellTable, 0d, 1.2d);

		// With the base initPoint, startY - 2.6 is 0, so the output information is drawn at the
		// header's top.
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6D);

		// テーブルタイトル
		PcAccountConfig pc = condition.getPcAccountConfig();

		// 項目
		cellTable = new LedgerCellTable();

		// 項目レベル
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			// The first heading names the levels shown. SUBITEM and DETAILITEM append the sub-item
			// and detail-item names from the account configuration, separated by " / ".
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066"));
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pc.getSubItemName());
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pc.getSubItemName() + " / " +
				pc.getDetailItemName());
		}

		// 前残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C11355"));

		// 借方
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00080"));

		// 貸方
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00068"));

		// 発生
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01819"));

		// 残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));

		// Headings sit 0.4 above startY, just over the line drawn at startY.
		drawer.drawText(cellTable, 0, startY - 0.4D);

		// 線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * テーブルデータ作成
	 * 
	 * @param list LedgerSheetDetail
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			PcProfitAndLossStatementDetail detail = (PcProfitAndLossStatementDetail) list.get(i);

			// 線
			if (i != 0) {
				// Above every row except the first, a broken line starts at 0, 3 or 6 by row type,
				// so a nested row cuts only to the right of its indent. Other row types get no
				// line.
				if (PcProfitAndLossStatementDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (PcProfitAndLossStatementDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (PcProfitAndLossStatementDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 項目
			if (PcProfitAndLossStatementDetail.RowType.Item == detail.getRowType()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
			} else if (PcProfitAndLossStatementDetail.RowType.SubItem == detail.getRowType()) {
				// A blank 3-wide cell plus a 9.3-wide name keeps the total at 12.3. Detail items
				// use 6 + 6.3.
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());
			} else if (PcProfitAndLossStatementDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());
			}

			// 前残高
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());

			// 借方
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());

			// 貸方
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());

			// 発生
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());

			// 残高
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

			// Text is drawn 0.1 below the row top. With rows 0.5 high, row i spans startY + 0.5i
			// to startY + 0.5(i + 1).
			drawer.drawText(cellTable, 0, y + 0.1d);

			y += 0.5D;

			// 最終行の場合
			if (i == list.size() - 1) {
				// After the last row a closing broken line is drawn at its bottom; an empty list
				// draws neither rows nor this line.
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}

		}

	}

}
