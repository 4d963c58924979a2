/*
 * Draws the segment information ledger on a 27.7 by 21 frame, taking every printed label from the
 * book's getter condition and every row from its header and detail objects. initWord runs first:
 * it caches the date range, the lower-organization flag, the transfer-class word, the three
 * management-angle names and the currency, then calls initPoint to fix startY. drawHeader stacks
 * the header lines above startY and ends with a rule at startY. drawDetail lays rows downward from
 * that same startY, so both drawing methods depend on initWord having set startY and currency
 * beforehand.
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
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoBook;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoHeader;

/**
 * 管理会計-セグメント情報レイアウト
 */
public class PcSegmentInfoLayout extends TReportLayout {

	/** 勘定科目のWidth */
	protected static double ITEM_WIDTH = 12.3;

	/** 補助科目のWidth */
	protected static double SUBITEM_WIDTH = 3.0;

	/** 内訳科目のWidth */
	protected static double DETAILITEM_WIDTH = 6.0;

	/** 金額系のWidth */
	protected static double AMOUNT_WIDTH = 3.0;

	/** 伝票日付 */
	protected String slipDate;
	/** 下位組織を含む */
	protected String includeLowerDep;
	/** 振替取引区分 */
	protected String conSwkKbn;

	/**
	 * Display names for the three management angles, resolved in initWord from the first three
	 * segment angle search conditions; drawHeader prints each one only when its angle is not NONE.
	 */
	protected String managementAngle1;

	protected String managementAngle2;

	protected String managementAngle3;

	/** 通貨 */
	protected Currency currency;

	/** 線を引くY位置 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public PcSegmentInfoLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * @return PcSegmentInfoBook
	 */
	protected PcSegmentInfoBook getBook() {
		return (PcSegmentInfoBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {
		PcSegmentInfoGetterCondition cond = getBook().getCondition();
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(cond.getDateFrom()),
			DateUtil.getLastDate(cond.getDateTo()));
		includeLowerDep = getIncludeUnderDepartmentStatement(cond.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());
		// Picks one of two short words by the condition's transfer flag; the result is printed
		// after the transfer-class label in drawHeader.
		conSwkKbn = cond.isConSwk() ? getShortWord("C00461") : getShortWord("C00460");
		// Reads indexes 0 to 2 of the segment angle conditions, so the list must hold at least
		// three entries or get throws IndexOutOfBoundsException.
		managementAngle1 = getWord(SegmentAngle.getName(cond.getSegmentAngleSearchConditions().get(0)
			.getSegmentAngle(), cond.getPcAccountConfig()));
		managementAngle2 = getWord(SegmentAngle.getName(cond.getSegmentAngleSearchConditions().get(1)
			.getSegmentAngle(), cond.getPcAccountConfig()));
		managementAngle3 = getWord(SegmentAngle.getName(cond.getSegmentAngleSearchConditions().get(2)
			.getSegmentAngle(), cond.getPcAccountConfig()));

		// The key currency is the default, and only the FUNCTIONAL currency type switches to the
		// functional currency. Its decimal point sets the precision of every amount in drawDetail,
		// and currency stays null until this runs.
		currency = cond.getCompany().getAccountConfig().getKeyCurrency();
		if (CurrencyType.FUNCTIONAL == cond.getCurrencyType()) {
			currency = cond.getCompany().getAccountConfig().getFunctionalCurrency();
		}
		// Runs last because initPoint reads the same angle conditions and sets startY, which both
		// drawing methods need.
		initPoint();
	}

	/**
	 * 明細開始位置の設定。管理項目2・3が未指定の場合は上に詰める。
	 */
	protected void initPoint() {
		// The base Y assumes all three angle lines are printed, at 1.7, 2.1 and 2.5; each of angle
		// 3 or angle 2 set to NONE lifts the table by one 0.4 line step. Example: with angles 2
		// and 3 both NONE, startY = 3.6 - 0.4 - 0.4 = 2.8. Angle 1 is not checked here.
		startY = 3.6;

		PcSegmentInfoGetterCondition cond = getBook().getCondition();

		if (SegmentAngle.NONE == cond.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			startY -= 0.4;
		}
		if (SegmentAngle.NONE == cond.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			startY -= 0.4;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a PcSegmentInfoHeader or the cast throws ClassCastException; it
		// supplies the department and angle codes and names.
		PcSegmentInfoHeader slipHeader = (PcSegmentInfoHeader) header;
		PcSegmentInfoGetterCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);

		// 会社
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 伝票日付 -
		drawer.drawText(centerStyle, slipDate, 0, 1.0);

		// セグメント-

		drawer.drawText(centerStyle, getShortWord("C00609") + "：" + cond.getPcItemOrganization().getCode() + " "
			+ Util.avoidNull(cond.getPcItemOrganization().getName()), 0, 1.7);

		// Each row is built as a fresh LedgerCellTable whose cells are laid left to right and then
		// drawn at the given Y; the 3-wide first cell lines up the second label in both rows, at
		// 0.8 and 1.2.
		LedgerCellTable table;

		table = new LedgerCellTable();
		// 会社
		table.addCell(leftStyle, 3, getShortWord("C00335") + "："
			+ cond.getPcCompanyOutputCondition().getCompanyOrganizationCode());
		// 部門
		table.addCell(leftStyle, -256,
			getShortWord("C01507") + "：" + Util.avoidNull(slipHeader.getDepartmentCode()) + " "
				+ Util.avoidNull(slipHeader.getDepartmentName()));
		drawer.drawText(table, 0, 0.8);

		table = new LedgerCellTable();
		// 下位組織を含む
		table.addCell(leftStyle, 3, getShortWord("C01281") + "　：" + includeLowerDep);
		// 振替取引区分 ：
		table.addCell(leftStyle, -256, getShortWord("C10283") + "：" + conSwkKbn);
		drawer.drawText(table, 0, 1.2);

		// 管理項目1 ：
		if (SegmentAngle.NONE != cond.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
			table = new LedgerCellTable();
			table.addCell(leftStyle, 1.6, managementAngle1);
			table.addCell(leftStyle, -256, "：" + Util.avoidNull(slipHeader.getManagementAngle1Code()) + " "
				+ Util.avoidNull(slipHeader.getManagementAngle1Name()));
			drawer.drawText(table, 0, 1.7);
		}

		// 管理項目2 ：
		if (SegmentAngle.NONE != cond.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			table = new LedgerCellTable();
			table.addCell(leftStyle, 1.6, managementAngle2);
			table.addCell(leftStyle, -256, "：" + Util.avoidNull(slipHeader.getManagementAngle2Code()) + " "
				+ Util.avoidNull(slipHeader.getManagementAngle2Name()));
			drawer.drawText(table, 0, 2.1);
		}

		// 管理項目3 ：
		if (SegmentAngle.NONE != cond.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			table = new LedgerCellTable();
			table.addCell(leftStyle, 1.6, managementAngle3);
			table.addCell(leftStyle, -256, "：" + Util.avoidNull(slipHeader.getManagementAngle3Code()) + " "
				+ Util.avoidNull(slipHeader.getManagementAngle3Name()));
			drawer.drawText(table, 0, 2.5);
		}

		// 通貨、帳簿コード
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0, startY - 2.6);

		// カラム
		AccountConfig ac = cond.getCompany().getAccountConfig();
		table = new LedgerCellTable();
		// The first column header names as many levels as the item level requests; an item level
		// outside the three adds no first cell, which shifts the five amount headers left.
		if (ItemLevel.ITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
		} else if (ItemLevel.SUBITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / "
				+ cond.getPcAccountConfig().getSubItemName());
		} else if (ItemLevel.DETAILITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / "
				+ cond.getPcAccountConfig().getSubItemName() + " / "
				+ cond.getPcAccountConfig().getDetailItemName());
		}
		// The five AMOUNT_WIDTH headers match the five amount cells written per row in drawDetail,
		// in the same order.
		table.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C11355"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00080"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00068"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01819"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));

		// The column headers sit one 0.4 step above the solid rule drawn at startY.
		drawer.drawText(table, 0, startY - 0.4);

		// 区切り線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// Rows start on the header rule at startY and advance 0.5 per detail; with startY 3.6, the
		// third row's text is drawn at 3.6 + 1.0 + 0.1 = 4.7.
		double dtlY = startY;

		for (int i = 0; i < details.size(); i++) {

			PcSegmentInfoDetail detail = (PcSegmentInfoDetail) details.get(i);

			// The separator above each row after the first starts at that row's indent: 0 for
			// items, SUBITEM_WIDTH (3.0) for sub items and DETAILITEM_WIDTH (6.0) for detail
			// items. The first row needs none because the header rule is already there, and a row
			// type outside the three gets no separator.
			if (i != 0) {
				// 点線
				if (PcSegmentInfoDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, dtlY, drawer.getLedgerDoubleWidth(), dtlY);

				} else if (PcSegmentInfoDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, dtlY, drawer.getLedgerDoubleWidth(), dtlY);

				} else if (PcSegmentInfoDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, dtlY, drawer.getLedgerDoubleWidth(), dtlY);
				}
			}

			LedgerCellTable table = new LedgerCellTable();

			if (PcSegmentInfoDetail.RowType.Item == detail.getRowType()) {
				table.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

			} else if (PcSegmentInfoDetail.RowType.SubItem == detail.getRowType()) {
				// A blank indent cell plus the narrowed name cell keep the label column at
				// ITEM_WIDTH in total (3.0 + 9.3 = 12.3), so the amounts stay aligned with the
				// header.
				table.addCell(leftStyle, SUBITEM_WIDTH, "");
				table.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());

			} else if (PcSegmentInfoDetail.RowType.DetailItem == detail.getRowType()) {
				table.addCell(leftStyle, DETAILITEM_WIDTH, "");
				table.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());
			}

			// Amounts are formatted with the decimal point of the currency picked in initWord.
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

			drawer.drawText(table, 0, dtlY + 0.1);

			dtlY += 0.5;

			// 最終行の下線
			if (i == details.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, dtlY, drawer.getLedgerDoubleWidth(), dtlY);
			}
		}

	}
}
