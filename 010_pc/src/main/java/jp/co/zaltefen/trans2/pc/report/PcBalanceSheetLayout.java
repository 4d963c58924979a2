/*
 * Lays out a ledger report with one row per item, sub item or detail item and five amount columns.
 * initWord stores the slip date range, the lower-company statement, the journal-type wording and
 * the currency from the book's condition, and calls initPoint to set startY to 2.6. drawHeader
 * then prints the title block and column headings above startY, and drawDetail prints the rows
 * below it. Both drawing methods depend on startY, so initWord must run before them.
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
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetBook;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetHeader;

/**
 * 貸借対照表のレイアウト設定
 */
public class PcBalanceSheetLayout extends TReportLayout {

	/** 科目列幅 */
	protected static double ITEM_WIDTH = 12.3d;

	/** 補助科目の列幅 */
	protected static double SUBITEM_WIDTH = 3;

	/** 内訳科目の列幅 */
	protected static double DETAILITEM_WIDTH = 6;

	/** 金額列幅 */
	protected static double AMOUNT_WIDTH = 3d;

	/** 伝票日付 */
	protected String slipDate;

	/** 下位部門を含む */
	protected String includeLowerDep;

	/** 仕訳区分 */
	protected String conSwkKbn;

	/** 通貨 */
	protected Currency currency;

	/** startY */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public PcBalanceSheetLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズ設定
	 */
	@Override
	protected void initFrameSize() {
		// The item column of 12.3 plus five amount columns of 3 totals 27.3 of the 27.7 frame
		// width.
		setFrameSize(27.7d, 21.0d);
		setFrameLocation(1d, 1d);

	}

	/**
	 * Book取得
	 * 
	 * @return book
	 */
	protected PcBalanceSheetBook getBook() {
		// Narrows the inherited book to this report's type; any other book type set on the layout
		// fails here with a ClassCastException.
		return (PcBalanceSheetBook) book;
	}

	/**
	 * ワード設定
	 */
	@Override
	protected void initWord() {
		// Reads each value once from the condition into the fields that drawHeader and drawDetail
		// use.
		PcBalanceSheetGetterCondition condition = getBook().getCondition();

		// 伝票日付
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()),
			DateUtil.getLastDate(condition.getDateTo()));

		// 下位部門を含む
		includeLowerDep = getIncludeUnderDepartmentStatement(
			condition.getPcCompanyOutputCondition().isIncludeUnderCompany());

		// 仕訳
		conSwkKbn = condition.isConSwk() ? getShortWord("C00461") // 振替仕訳含む
			: getShortWord("C00460"); // 振替仕訳を含まない

		// 通貨（基軸通貨か機能通貨かは通貨種別で決定）
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// The key currency is the default; only the FUNCTIONAL currency type switches to the
		// functional currency, and the chosen currency's decimal places format every amount cell.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// startY is 0 until this call, and a header drawn with 0 would put the output information
		// at y -2.6 and the headings at -0.4.
		initPoint();
	}

	/**
	 * 描画座標初期化
	 */
	protected void initPoint() {
		startY = 2.6d;
	}

	/**
	 * ヘッダー部
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be this report's own type; it supplies the department code and name.
		PcBalanceSheetHeader h = (PcBalanceSheetHeader) header;
		PcBalanceSheetGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 伝票日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();

		// The 3-wide label cell lines up with the first cell of the next row, so both rows' second
		// cells start at the same offset.
		cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "："
			+ condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());

		cellTable.addCell(leftStyle, -256,
			getShortWord("C01489") + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
				+ Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 0.8);

		// 連結/下位会社　会社外

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, getShortWord("C01281") + "　" + "：" + includeLowerDep);
		// The second cell shows the journal-type wording chosen in initWord from the condition's
		// isConSwk flag.
		cellTable.addCell(leftStyle, -256, getShortWord("C10283") + "：" + conSwkKbn);
		drawer.drawText(cellTable, 0, 1.2);

		// ③出力情報（帳簿種別）
		drawOutputInformation(condition.getAccountBook(), // 帳簿種別
			condition.getCurrencyType(), // 通貨種別
			condition.getCompany(), // 会社情報
			0, startY - 2.6);

		// 勘定科目体系
		PcAccountConfig pcAccountConfig = condition.getPcAccountConfig();

		// Sub item and detail item captions come from the condition's PcAccountConfig; with an
		// item level other than the three, no caption cell is added and the amount headings start
		// at the left edge.
		cellTable = new LedgerCellTable();

		// 項目範囲
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066"));

		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pcAccountConfig.getSubItemName());

		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pcAccountConfig.getSubItemName()
				+ " / " + pcAccountConfig.getDetailItemName());
		}

		// 前期残
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C11355"));
		// 借方金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00080"));
		// 貸方金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00068"));
		// 増減金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01819"));
		// 累計金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));

		// The headings sit 0.4 above startY, and the title line at startY separates them from the
		// first detail row.
		drawer.drawText(cellTable, 0, startY - 0.4);

		// 罫線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 明細部
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Rows run down from startY, 0.5 apart; each row gets its separator, its indented name
		// cell and five amount cells in the order of the headings.
		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			PcBalanceSheetDetail detail = (PcBalanceSheetDetail) list.get(i);

			// 区切り線
			if (i != 0) {
				// No separator before the first row because the title line already lies at startY.
				// Sub item lines start at 3 and detail item lines at 6, leaving the parent's name
				// column open.
				if (PcBalanceSheetDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (PcBalanceSheetDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (PcBalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 科目
			if (PcBalanceSheetDetail.RowType.Item == detail.getRowType()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

				// 補助科目
			} else if (PcBalanceSheetDetail.RowType.SubItem == detail.getRowType()) {
				// Name cells always total 12.3: a sub item row is a 3 spacer plus 9.3, and a
				// detail item row is a 6 spacer plus 6.3.
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());

				// 内訳科目
			} else if (PcBalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());
			}

			// 前期残
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
			// 借方金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
			// 貸方金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
			// 増減金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
			// 累計金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

			// Text is drawn 0.1 below the row's top so it sits inside the 0.5-high row.
			drawer.drawText(cellTable, 0, y + 0.1);

			// 罫線
			y = y + 0.5;

			// y has already moved down 0.5, so only the last row gets a full-width closing line
			// under it; with four rows starting at 2.6 it lands at 4.6.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}
}
