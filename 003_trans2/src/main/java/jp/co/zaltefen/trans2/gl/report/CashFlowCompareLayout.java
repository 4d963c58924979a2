/*
 * Lays out a cash flow comparison report page. initWord builds the period text by passing the
 * from-date through DateUtil.getFirstDate and the to-date through getLastDate. It also builds the
 * lower-department text and takes the currency matching the condition's currency type, then fixes
 * startY at 2.8. drawHeader draws the title, company, period, department lines, output information
 * and a nine-column heading row, ending in a title rule at startY. drawDetail then draws one
 * 0.5-high row per detail, with amounts using the currency's decimal places and broken rules
 * between rows and after the last one.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareBook;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareDetail;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * キャッシュ・フロー対比表レイアウト
 */
public class CashFlowCompareLayout extends TReportLayout {

	/** 項目幅 */
	protected static double ITEM_WIDTH = 9.3;

	/** 補助科目幅 */
	protected static double SUBITEM_WIDTH = 2.5;

	/** 明細科目幅 */
	protected static double DETAILITEM_WIDTH = 5;

	/** 金額 */
	protected static double AMOUNT_WIDTH = 2.5;

	/** 幅項目％幅 */
	protected static double PER_WIDTH = 1.5;

	/** 通貨(1セット分の幅) */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 伝票日付 */
	protected String slipDate;

	/** 下位部門を含む */
	protected String includeLowerDep;

	/** 通貨 */
	protected Currency currency;

	/** 明細開始Y座標 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public CashFlowCompareLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * 出力データの取得
	 * @return 帳票データ
	 */
	protected CashFlowCompareBook getBook() {
		// The inherited book field is cast directly; a book of another type fails here with a
		// ClassCastException.
		return (CashFlowCompareBook) book;
	}

	@Override
	protected void initWord() {

		CashFlowCompareGetterCondition condition = getBook().getCondition();

		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil
			.getLastDate(condition.getDateTo()));

		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		// The account configuration resolves the currency from the condition's currency type. Its
		// decimal point is later used for every amount cell in drawDetail.
		currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		initPoint();
	}

	/**
	 * レイアウトの任意の値の初期化を行う
	 */
	protected void initPoint() {
		// The start position is fixed for this report. The output information therefore lands at
		// 2.8 - 2.6 = 0.2, and the headings at 2.4.
		startY = 2.8;
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		CashFlowCompareHeader h = (CashFlowCompareHeader) header;

		CashFlowCompareGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C10932"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		LedgerCellTable cellTable;

		cellTable = new LedgerCellTable();
		// 部門
		cellTable.addCell(leftStyle, 3, getWord("C00335") + "："
			+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode()); // 組織
		cellTable.addCell(leftStyle, -256, getWord("C01507") + "："
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0, 0.8);

		cellTable = new LedgerCellTable();
		// 下位部門を含む
		cellTable.addCell(leftStyle, 3, getWord("C00904") + "　" + "：" + includeLowerDep);
		// The empty remaining-width cell keeps this row's table shape without printing anything
		// after the lower-department text.
		cellTable.addCell(leftStyle, -256, "");
		drawer.drawText(cellTable, 0, 1.2);

		// 出力条件
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		cellTable = new LedgerCellTable();
		// Total heading width is 9.3 + 6 × 2.5 + 2 × 1.5 = 27.3, which fits inside the 27.7 frame
		// width. The detail row must repeat these widths in the same order.
		cellTable.addCell(leftStyle, ITEM_WIDTH, getWord("C00872")); // 科目
		// The first four value columns hold the occurrence figures: current, previous, difference
		// and percent.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01799")); // 当月
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C10933")); // 前月
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571")); // 対比
		cellTable.addCell(rightStyle, PER_WIDTH, getWord("C10907")); // %
		// The last four value columns repeat that pattern for balances, matching getBalance,
		// getPreBalance, getBalanceDif and getBalanceDifPer in drawDetail.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01614")); // 当月
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C10934")); // 前月
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01571")); // 対比
		cellTable.addCell(rightStyle, PER_WIDTH, getWord("C10907")); // %

		drawer.drawText(cellTable, 0, startY - 0.4);

		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		double y = startY;

		for (int i = 0; i < list.size(); i++) {

			CashFlowCompareDetail detail = (CashFlowCompareDetail) list.get(i);

			// A broken rule separates each row from the previous one. The first row needs none
			// because the title rule is already at startY.
			if (i != 0) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}

			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName()); // 科目
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), this.currency.getDecimalPoint()); // 当月
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), this.currency.getDecimalPoint()); // 前月
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), this.currency.getDecimalPoint()); // 対比
			// The percentage is turned into text with toString, so getOccurDifPer and
			// getBalanceDifPer must not return null. The value is printed as-is, without the
			// currency's decimal setting.
			cellTable.addCell(rightStyle, PER_WIDTH, detail.getOccurDifPer().toString() + "%"); // %
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), this.currency.getDecimalPoint()); // 当月
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), this.currency.getDecimalPoint()); // 前月
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), this.currency.getDecimalPoint()); // 対比
			cellTable.addCell(rightStyle, PER_WIDTH, detail.getBalanceDifPer().toString() + "%"); // %
			// Text is drawn 0.07 below the row's top rule so it sits inside the 0.5-high row
			// rather than on the line.
			drawer.drawText(cellTable, 0, y + 0.07);

			y += 0.5;

			// A closing broken rule follows only the last row; an empty list draws no rows and no
			// closing rule.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}
}
