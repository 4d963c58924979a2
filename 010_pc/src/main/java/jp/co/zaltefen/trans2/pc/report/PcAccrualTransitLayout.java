/*
 * Lays out a ledger report of amounts per item, sub item and detail item on a 27.7 by 21.0 frame.
 * initWord reads the shared book's condition once and stores the includeLowerCmp statement and the
 * currency. drawHeader then prints the title block and a row of column headings above startY, and
 * drawDetail prints one row per detail below it. Both drawing methods pick their amount columns
 * from the condition's settlement term, so headings and body cells line up only while the two
 * branches stay in step. Amount cells take their decimal places from the stored currency, so
 * initWord must run before drawDetail.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitBook;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitHeader;

/**
 * 勘定別集計表のレイアウト設定
 */
public class PcAccrualTransitLayout extends TReportLayout {

	/** 科目列幅 */
	protected static double ITEM_WIDTH = 7.6;

	/** 補助科目の列幅 */
	protected static double SUBITEM_WIDTH = 2.5;

	/** 内訳科目の列幅 */
	protected static double DETAILITEM_WIDTH = 5.0;

	/** 通貨列幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 月の金額列幅 */
	protected static double MONTH_WIDTH = 2.5;

	/** 四半期の金額列幅 */
	protected static double QUARTER_WIDTH = 2.85;

	/** 半期の金額列幅 */
	protected static double HALF_WIDTH = 6.66;

	/** 年の金額列幅 */
	protected static double YEAR_WIDTH = 20.0;

	/** 連結/下位会社有無 */
	protected String includeLowerCmp;

	/** 通貨 */
	protected Currency currency;

	/** startY */
	protected double startY = 2.6;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public PcAccrualTransitLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズ設定
	 */
	@Override
	protected void initFrameSize() {
		// The column widths are sized to nearly fill the 27.7 width: the item column of 7.6 plus
		// eight monthly cells of 2.5 gives 27.6.
		setFrameSize(27.7, 21.0);
		setFrameLocation(1, 1);
	}

	/**
	 * Book取得
	 * 
	 * @return book
	 */
	protected PcAccrualTransitBook getBook() {
		// Narrows the inherited book to this report's type; any other book type set on the layout
		// fails here with a ClassCastException.
		return (PcAccrualTransitBook) book;
	}

	/**
	 * ワード設定
	 */
	@Override
	protected void initWord() {
		// Caches values from the condition in fields that drawHeader and drawDetail read later;
		// the currency is chosen by the condition's currency type.
		PcAccrualTransitGetterCondition condition = getBook().getCondition();
		includeLowerCmp = getIncludeUnderDepartmentStatement(
			condition.getPcCompanyOutputCondition().isIncludeUnderCompany());

		// 通貨
		currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
	}

	/**
	 * ヘッダー部
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be this report's own type; it supplies the period value, company code
		// and name, the month labels and the first-half flag.
		PcAccrualTransitHeader h = (PcAccrualTransitHeader) header;
		PcAccrualTransitGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 期
		drawer.drawText(centerStyle, getWord("C10305") + "：" + h.getYear(), 0, 1);

		// 所属
		drawer.drawText(centerStyle, getWord("C00609") + "：" + condition.getPcItemOrganization().getCode() + " "
			+ Util.avoidNull(condition.getPcItemOrganization().getName()), 0, 1.5);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		// The 3-wide first cell matches the first cell of the next table row, so both rows' second
		// cells start at the same offset.
		cellTable.addCell(leftStyle, 3, getWord("C00335") + "："
			+ condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());

		cellTable.addCell(leftStyle, -256, getWord("C01489") + "：" + Util.avoidNull(h.getCompanyCode()) + " "
			+ Util.avoidNull(h.getCompanyName()));
		// Title block rows are drawn at y 0, 0.8, 1, 1.2 and 1.5, all above the heading row at
		// startY - 0.4.
		drawer.drawText(cellTable, 0, 0.8);

		// 連結/下位会社　会社外

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, getWord("C01281") + "  " + "：" + includeLowerCmp);
		// An empty cell with the same -256 width as the company cell keeps this row in the same
		// two-cell shape.
		cellTable.addCell(leftStyle, -256);
		// The output information drawn next uses y = startY - 2.6, which is 0 here because startY
		// stays at 2.6 in this class.
		drawer.drawText(cellTable, 0, 1.2);

		// ③出力情報（帳簿種別）
		drawOutputInformation(condition.getAccountBook(), // 帳簿種別
			condition.getCurrencyType(), // 通貨種別
			condition.getCompany(), // 会社情報
			0, startY - 2.6);

		// The item, sub item and detail item captions come from the company's account
		// configuration.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// If the item level is none of the three, no caption cell is added and the amount headings
		// start at the left edge.
		cellTable = new LedgerCellTable();

		// 項目範囲
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());

		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());

		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
				+ ac.getDetailItemName());
		}

		// The amount columns chosen here must match, in count and width, the ones drawDetail adds
		// for the same term. Quarter 7.6 + 7 × 2.85 = 27.55, half 7.6 + 3 × 6.66 = 27.58, year 7.6
		// + 20 = 27.6.
		if (SettlementTerm.MONTH == condition.getSettlementTerm()) { // 月次

			// Up to six month labels come from the header; empty ones are skipped, so a half with
			// fewer labels gets fewer cells.
			for (int monthCount = 0; monthCount <= 5; monthCount++) {
				if (!Util.isNullOrEmpty(h.getMonth()[monthCount])) {
					cellTable.addCell(rightStyle, MONTH_WIDTH, h.getMonth()[monthCount]);
				}
			}

			// A first-half page ends with its half label and a blank cell; a second-half page ends
			// with its half label and the word also used for the single year column.
			if (h.isFirstHalf()) {
				cellTable.addCell(rightStyle, MONTH_WIDTH, getWord("C03315"));
				cellTable.addCell(rightStyle, MONTH_WIDTH, "");
			} else {
				cellTable.addCell(rightStyle, MONTH_WIDTH, getWord("C03316"));
				cellTable.addCell(rightStyle, MONTH_WIDTH, getWord("C01970"));
			}

			// The trailing -256 cell ends the monthly heading row, as the monthly detail rows do.
			cellTable.addCell(rightStyle, -256, "");
		} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) { // 四半期

			// 当期累計
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C10918"));
			// Seven headings in all: one for the first quarter, then a pair for each of the second
			// to fourth quarters, matching the detail's seven quarter and cumulative cells.
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C10919"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C10960"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C10920"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C11053"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C10921"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C01970"));

		} else if (SettlementTerm.HALF == condition.getSettlementTerm()) { // 半期

			cellTable.addCell(rightStyle, HALF_WIDTH, getWord("C02834"));
			cellTable.addCell(rightStyle, HALF_WIDTH, getWord("C02835"));
			cellTable.addCell(rightStyle, HALF_WIDTH, getWord("C01970"));

		} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) { // 年次

			cellTable.addCell(rightStyle, YEAR_WIDTH, getWord("C01970"));
		}

		// The headings sit 0.4 above startY, and the title line drawn at startY separates them
		// from the first detail row.
		drawer.drawText(cellTable, 0, startY - 0.4);

		// 罫線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 明細部
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Rows run down from startY, 0.5 apart; each row gets its separator, then its indented
		// name cell, then the term's amount cells.
		PcAccrualTransitGetterCondition condition = getBook().getCondition();

		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			PcAccrualTransitDetail detail = (PcAccrualTransitDetail) list.get(i);

			// 区切り線
			if (i != 0) {
				// No separator before the first row because the title line already lies at startY.
				// Lines start at the row's indent, so a sub item row's line begins at 2.5 and a
				// detail item row's at 5.0, leaving the parent's name column open.
				if (PcAccrualTransitDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (PcAccrualTransitDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (PcAccrualTransitDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			// A row type other than the three gets no name cell, so its amounts would start at the
			// left edge.
			LedgerCellTable cellTable = new LedgerCellTable();

			// 科目
			if (PcAccrualTransitDetail.RowType.Item == detail.getRowType()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getPcItemName());

				// 補助科目
			} else if (PcAccrualTransitDetail.RowType.SubItem == detail.getRowType()) {
				// Name cells always total ITEM_WIDTH 7.6: a sub item row is a 2.5 spacer plus 5.1,
				// and a detail item row is a 5.0 spacer plus 2.6.
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getPcSubItemName(), 47);

				// 内訳科目
			} else if (PcAccrualTransitDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getPcDetailItemName(), 29);
			}

			if (SettlementTerm.MONTH == condition.getSettlementTerm()) { // 月次

				// 上半期
				if (detail.isFirstHalf()) {
					// A first-half row shows amounts 0 to 5 and a second-half row amounts 6 to 11;
					// null amounts get no cell, as empty month labels get none in the header.
					for (int monthCount = 0; monthCount < 6; monthCount++) {
						if (detail.getAmount()[monthCount] != null) {
							cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[monthCount],
								currency.getDecimalPoint());
						}
					}
					// The first half ends with its half total and a blank cell, since its heading
					// has a blank in the last position.
					cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getFirstHalfSumAmount(),
						currency.getDecimalPoint());
					cellTable.addCell(rightStyle, MONTH_WIDTH, "");
					// 下半期
				} else {
					for (int monthCount = 6; monthCount < 12; monthCount++) {
						if (detail.getAmount()[monthCount] != null) {
							cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[monthCount],
								currency.getDecimalPoint());
						}
					}
					// The second half shows its half total and then the full sum, under the two
					// headings drawHeader adds for it.
					cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getSecondHalfSumAmount(),
						currency.getDecimalPoint());
					cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());
				}

				cellTable.addCell(rightStyle, -256, "");
			} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) { // 四半期

				// 累計
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(1), currency.getDecimalPoint());

				// The first quarter has only its own amount; quarters two to four each add the
				// quarter amount and the running total up to that quarter, giving seven cells.
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(2), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(2),
					currency.getDecimalPoint());

				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(3), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(3),
					currency.getDecimalPoint());

				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(4), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(4),
					currency.getDecimalPoint());

			} else if (SettlementTerm.HALF == condition.getSettlementTerm()) { // 半期

				// Half term: first half, second half and full sum, each 6.66 wide under the
				// matching headings.
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getFirstHalfSumAmount(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getSecondHalfSumAmount(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());

			} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) { // 年次

				// Year term: one 20-wide cell holding the full sum.
				cellTable.addCell(rightStyle, YEAR_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());
			}

			// Text is drawn 0.07 below the row's top so it sits inside the 0.5-high row.
			drawer.drawText(cellTable, 0, y + 0.07);

			// 罫線
			y = y + 0.5;

			// y has already moved down 0.5, so only the last row gets a full-width closing line
			// under it; with three rows starting at 2.6 it lands at 4.1.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}
}
