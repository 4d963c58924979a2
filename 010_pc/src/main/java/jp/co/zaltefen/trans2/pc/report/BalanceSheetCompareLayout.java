/*
 * Draws one page of a balance sheet comparison report, with current and previous amounts for
 * occurrence and balance per account row. initWord reads the book's search condition, caches the
 * localized header texts and the company currency, then calls initPoint to set startY. drawHeader
 * and drawDetail both read startY, so initWord must run before either of them. The header puts its
 * column captions just above startY and rules a line at startY. Detail rows then begin at startY,
 * each 0.5 tall.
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
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareBook;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareHeader;

/**
 * 貸借対照表比較PDF用レイアウト
 * 
 */
public class BalanceSheetCompareLayout extends TReportLayout {
	
	/** 勘定項目幅 */
	protected static double ITEM_WIDTH = 9.3;

	/** 補助科目インデント幅 */
	protected static double SUBITEM_WIDTH = 2.5;

	/** 内訳科目インデント幅 */
	protected static double DETAILITEM_WIDTH = 5.0;

	/** 金額系幅 */
	protected static double AMOUNT_WIDTH = 2.5;

	/** 増減率幅 */
	protected static double PER_WIDTH = 1.5;

	/** 通貨幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 出力対象期間 */
	protected String slipDate;

	/** 下位対象 */
	protected String includeLowerDep;

	/** 連結／単体 */
	protected String conSwkKbn;

	/** 通貨区分 */
	protected String currencyType;

	/** 管理1 */
	protected String managementAngle1;

	/** 管理2 */
	protected String managementAngle2;

	/** 管理3 */
	protected String managementAngle3;

	/** 会社通貨設定 */
	protected Currency currency;

	/** スタート座標Y */
	protected double startY = 0D;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public BalanceSheetCompareLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21.0);
		setFrameLocation(1.0, 1.0);
	}

	/**
	 * Casts the inherited book, so any other book type fails here with a ClassCastException.
	 */
	protected BalanceSheetCompareBook getBook() {
		return (BalanceSheetCompareBook) book;
	}

	@Override
	protected void initWord() {

		// Indexes 0 to 2 of the segment angle conditions are read here and in the drawing methods,
		// so the list needs at least three entries.
		BalanceSheetCompareGetterCondition condition = getBook().getCondition();

		// 出力対象計上期間
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil
				.getLastDate(condition.getDateTo()));

		// 下位対象
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getPcCompanyOutputCondition()
				.isIncludeUnderCompany());

		// 管理項目
		managementAngle1 = getWord(SegmentAngle.getName(condition
				.getSegmentAngleSearchConditions().get(0).getSegmentAngle(), condition.getPcAccountConfig()));
		managementAngle2 = getWord(SegmentAngle.getName(condition
				.getSegmentAngleSearchConditions().get(1).getSegmentAngle(), condition.getPcAccountConfig()));
		managementAngle3 = getWord(SegmentAngle.getName(condition
				.getSegmentAngleSearchConditions().get(2).getSegmentAngle(), condition.getPcAccountConfig()));

		// 連結／単体
		conSwkKbn = (condition.isConSwk() ? getShortWord("C00461") : getShortWord("C00460"));

		// The currency follows the condition's currency type, and its decimal point formats every
		// amount in drawDetail.
		currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		// 計算用処理
		initPoint();
	}

	/**
	 * 各種変数の調整
	 */
	protected void initPoint() {
		// 3.6 leaves room for all three management rows, which drawHeader places at 1.7, 2.1 and
		// 2.5. Each of the second and third angles set to NONE pulls startY up by the 0.4 row
		// step. Example: both NONE gives 3.6 - 0.8 = 2.8. The first angle is never checked.
		startY = 3.6;

		BalanceSheetCompareGetterCondition condition = getBook().getCondition();

		if (SegmentAngle.NONE == condition.getSegmentAngleSearchConditions().get(2)
				.getSegmentAngle()) {
			startY -= 0.4;
		}
		if (SegmentAngle.NONE == condition.getSegmentAngleSearchConditions().get(1)
				.getSegmentAngle()) {
			startY -= 0.4;
		}
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be a BalanceSheetCompareHeader, because the department and
		// management codes come from it.
		BalanceSheetCompareHeader h = (BalanceSheetCompareHeader) header;
		BalanceSheetCompareGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C11353"), 0, 0);

		// 会社名称
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 出力対象計上期間
		drawer.drawText(centerStyle, slipDate, 0, 1.0);

		// 出力対象科目組織体系
		drawer.drawText(centerStyle, getShortWord("C00609") + "：" + condition.getPcItemOrganization().getCode() + " "
				+ Util.avoidNull(condition.getPcItemOrganization().getName()), 0, 1.7);

		LedgerCellTable cellTable = new LedgerCellTable();

		// 会社組織コード
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3.0, getShortWord("C00335") + "："
				+ condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01489") + "："
				+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 0.8);

		// 下位対象、連結／単体
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3.0, getShortWord("C01281") + "　：" + includeLowerDep);
		cellTable.addCell(leftStyle, -256.0, getShortWord("C10283") + "：" + conSwkKbn);
		drawer.drawText(cellTable, 0, 1.2);

		// 出力対象管理1
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0)
				.getSegmentAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle1);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle1Code())
					+ " " + Util.avoidNull(h.getManagementAngle1Name()));
			drawer.drawText(cellTable, 0, 1.7);
		}

		// 出力対象管理2
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1)
				.getSegmentAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle2);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle2Code())
					+ " " + Util.avoidNull(h.getManagementAngle2Name()));
			drawer.drawText(cellTable, 0, 2.1);
		}

		// 出力対象管理3
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2)
				.getSegmentAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle3);
			cellTable.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle3Code())
					+ " " + Util.avoidNull(h.getManagementAngle3Name()));
			drawer.drawText(cellTable, 0, 2.5);
		}

		// 出力情報を行う
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		// The output information above is drawn at startY - 2.6, so it moves with the caption row:
		// 1.0 when startY is 3.6, 0.2 when it is 2.8.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		cellTable = new LedgerCellTable();
		// The first caption joins the account config names down to the chosen item level. Any
		// other level adds no first cell, so the amount captions would start at the left edge.
		if (ItemLevel.ITEM == condition.getItemLevel()) {// 勘定科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {// 補助科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {// 内訳科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
					+ ac.getDetailItemName());
		}
		// These eight captions must match the value cells in drawDetail in the same order:
		// occurrence, previous occurrence, difference and rate, then the same four for balance.
		// Widths total 9.3 + 6 × 2.5 + 2 × 1.5 = 27.3, inside the 27.7 frame width.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10905"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10906"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01571"));
		cellTable.addCell(rightStyle, PER_WIDTH, getShortWord("C10907"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10908"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10909"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01571"));
		cellTable.addCell(rightStyle, PER_WIDTH, getShortWord("C10907"));

		// Captions sit one 0.4 step above startY, and the title line at startY is the top edge of
		// the first detail row.
		drawer.drawText(cellTable, 0, startY - 0.4);
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// y walks down the page from startY. Each row's text is drawn 0.07 below its top line, and
		// y then advances by 0.5.
		double y = startY;
		LedgerCellTable cellTable;

		for (int i = 0; i < list.size(); i++) {

			BalanceSheetCompareDetail detail = (BalanceSheetCompareDetail) list.get(i);

			// The first row needs no separator because the title line is already there. Later rows
			// get a broken line whose start is indented by row type: 0 for items, 2.5 for
			// sub-items, 5.0 for detail items.
			if (i != 0) {
				if (BalanceSheetCompareDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceSheetCompareDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceSheetCompareDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			cellTable = new LedgerCellTable();
			if (BalanceSheetCompareDetail.RowType.Item == detail.getRowType()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
			} else if (BalanceSheetCompareDetail.RowType.SubItem == detail.getRowType()) {
				// An empty spacer cell shifts the name right, and the name cell shrinks by the
				// same amount so the amount columns stay aligned. Example: 9.3 - 2.5 = 6.8 for
				// sub-items.
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName(), 47);
			} else if (BalanceSheetCompareDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName(), 29);
			}
			// Amounts are formatted with the company currency's decimal point.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), currency.getDecimalPoint());
			// The rate is printed with toString plus "%", so a null rate throws a
			// NullPointerException.
			cellTable.addCell(rightStyle, PER_WIDTH, detail.getOccurDifPer().toString() + "%");
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, PER_WIDTH, detail.getBalanceDifPer().toString() + "%");
			drawer.drawText(cellTable, 0, y + 0.07);

			y += 0.5;

			// A full-width closing line follows the last row. Example: three rows from startY 3.6
			// are drawn at 3.6, 4.1 and 4.6, and the closing line falls at 5.1. An empty list
			// draws nothing.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}

}
