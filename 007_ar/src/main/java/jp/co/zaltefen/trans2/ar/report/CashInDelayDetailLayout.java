/*
 * Lays out the cash-in delay detail report. initWord turns the book's search condition into header
 * strings, drawHeader prints the title, company, date, department and state lines and the column
 * titles, and drawDetail prints the detail rows. drawHeader and drawDetail read fields that only
 * initWord sets, so initWord must run before them. The header and every detail row add twelve
 * cells with the same widths in the same order, so values line up under their titles. Detail rows
 * are drawn from y 2.6 downward, 0.4 per row, and an upper and lower row pair share wrapped remark
 * and employee text.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailDetail;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * 入金遅延明細表レイアウト
 */
public class CashInDelayDetailLayout extends TReportLayout {

	/** 集計項目1・集計項目2列幅 */
	protected static double GROUP_WIDTH = 3.4;

	/** 伝票日付列幅 */
	protected static double SLIPDATE_WIDTH = 1.7;

	/** 伝票番号列幅 */
	protected static double SLIPNO_WIDTH = 2.6;

	/** 入金日列幅 */
	protected static double CASHINDATE_WIDTH = 1.7;

	/** 摘要列幅 */
	protected static double REMARK_WIDTH = 2.9;

	/** 担当者列幅 */
	protected static double EMPLOYEE_WIDTH = 1.8;

	/** 金額列幅 */
	protected static double AMOUNT_WIDTH = 2.6;

	/** 伝票日付 */
	protected String slipDate;

	/** 配下部門含める */
	protected String includeUnderDepartment;

	/** 伝票状態 */
	protected String slipState;

	/** 集計項目1 */
	protected String group1Title;

	/** 集計項目2 */
	protected String group2Title;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public CashInDelayDetailLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		setFrameSize(28.8, 21.0);
		// マージンを考慮し、開始地点を調整できるように(+0.45,+1.0)した値を渡す
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * @return 帳票
	 */
	protected CashInDelayDetailBook getBook() {
		// Casts the book held by the parent, so the book passed in must be a CashInDelayDetailBook
		// or this throws ClassCastException.
		return (CashInDelayDetailBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {
		// ヘッダ
		CashInDelayDetailGetterCondition condition = getBook().getCondition();

		// 伝票日付設定
		slipDate = "( " + DateUtil.toYMDString(condition.getSlipDate()) + " )";

		// 指定所属に含む
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		// 伝票状態
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 管理項目名称セット
		group1Title = getWord(ManagementAngle.getName(
			condition.getManagementAngleSearchConditions().get(0)
				.getManagementAngle(), condition.getCompany()));
		// With the line above, this reads management angle conditions 0 and 1, so the condition
		// must hold at least two entries or get throws IndexOutOfBoundsException.
		group2Title = getWord(ManagementAngle.getName(
			condition.getManagementAngleSearchConditions().get(1)
				.getManagementAngle(), condition.getCompany()));
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a CashInDelayDetailHeader; it supplies the department code and name
		// shown below.
		CashInDelayDetailHeader h = (CashInDelayDetailHeader) header;

		CashInDelayDetailGetterCondition condition = getBook().getCondition();

		// 表題
		drawer.drawText(titleStyle, getWord("C10105"), 0, 0);

		// 会社
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 伝票日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 組織・部門
		LedgerCellTable cellTable = new LedgerCellTable();

		// 組織コード
		cellTable.addCell(leftStyle, -256, getShortWord("C00335") + "：" //
			+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		// Each header line is its own cell table drawn at its own y (0.8, 1.2, 1.6), so a fresh
		// table is made after each draw.
		drawer.drawText(cellTable, 0, 0.8);
		cellTable = new LedgerCellTable();

		// 部門コード
		cellTable.addCell(leftStyle, -256, getShortWord("C03440") + "：" //
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));

		drawer.drawText(cellTable, 0, 1.2);
		cellTable = new LedgerCellTable();

		// 配下部門含む
		cellTable.addCell(leftStyle, 3, getShortWord("C00904") + "\u3000" + "：" + includeUnderDepartment);

		// 状態
		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);

		// The include-under-department cell has width 3, and the state cell follows it on the same
		// line.
		drawer.drawText(cellTable, 0, 1.6);
		// 単位、ページ等

		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		// 明細タイトル
		cellTable = new LedgerCellTable();
		// Titles are added in the same order and widths as the cells of each row in drawDetail;
		// SLIPNO_WIDTH serves both the fourth and the eighth column.
		cellTable.addCell(leftStyle, GROUP_WIDTH, group1Title);
		cellTable.addCell(leftStyle, GROUP_WIDTH, group2Title);
		cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getShortWord("C00598"));
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C10384"));
		cellTable.addCell(leftStyle, REMARK_WIDTH, getShortWord("C00384"));
		cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, getShortWord("C00363"));
		cellTable.addCell(leftStyle, CASHINDATE_WIDTH, StringUtil.leftBX(getShortWord("C01273"), 10));
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C10391"));
		cellTable.addCell(centerStyle, -256, getShortWord("C00371"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01689"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10126"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10397"));
		// Titles sit at y 2.2 and the rule at 2.6, the same y where drawDetail starts its first
		// row.
		drawer.drawText(cellTable, 0, 2.2);

		// 線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> dtlList) throws TException {

		CashInDelayDetailGetterCondition condition = getBook().getCondition();
		// 基軸通貨
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// 明細
		double top = 2.6;
		// These lists persist across iterations: a detailUpper row fills them and the following
		// detailLower row reads index 1. A detailLower row must therefore come after a detailUpper
		// row in the same list, since both start null.
		List<String> remark = null;
		List<String> employeeName = null;
		// Row i is drawn at y = 2.6 + 0.4 * i; for example, i = 3 lands at 3.8.
		for (int i = 0; i < dtlList.size(); i++) {

			CashInDelayDetailDetail rec = (CashInDelayDetailDetail) dtlList.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// A blank row adds no cells, but the empty table is still drawn and top still
			// advances, leaving a gap one row high.
			if (rec.isBlank()) {
				// 空行
			} else if (CashInDelayDetailDetail.RowType.detailUpper == rec.getRowType()) {

				// The remark is split with 19 and 2, and the employee name with 11 and 2. Index 0
				// goes on this row and index 1 on the matching detailLower row.
				remark = StringUtil.getParagraphString(rec.getRemark(), 19, 2);
				employeeName = StringUtil.getParagraphString(rec.getEmployeeName(), 11, 2);
				// 区切り線
				if (i != 0) {
					// A broken separator runs full width above each upper row. It is skipped for
					// the first row, where the header rule already lies at that y.
					drawer.drawLine(brokenLineStyle, 0, top, drawer.getLedgerDoubleWidth(), top);
				}
				cellTable.addCell(leftStyle, GROUP_WIDTH, rec.getGroup1Code());
				cellTable.addCell(leftStyle, GROUP_WIDTH, rec.getGroup2Code());
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(rec.getSlipDate()));
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, rec.getSlipNo(), 17);
				cellTable.addCell(leftStyle, REMARK_WIDTH, remark.get(0));
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, employeeName.get(0));
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, DateUtil.toYMDString(rec.getCashInDate()));
				// The eighth column stays empty on document rows and is filled only on cashInUpper
				// rows.
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(centerStyle, -256,
					FormatUtil.currencyFormat(keyCurrency, rec.getCurrencyCode()));
				// Upper-row amounts go through FormatUtil.foreingAmountFormat with the key and row
				// currency. The lower row repeats them through NumberFormatUtil.formatNumber.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
					rec.getCurrencyCode(), rec.getBillAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
					rec.getCurrencyCode(), rec.getCashInAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
					rec.getCurrencyCode(), rec.getDelayAmount(), rec.getDecimalPoint()));

			} else if (CashInDelayDetailDetail.RowType.detailLower == rec.getRowType()) {
				// The lower row places the group names, voucher number and second wrapped lines
				// under the upper row's codes, slip number and first lines.
				cellTable.addCell(leftStyle, GROUP_WIDTH, rec.getGroup1Name(), 23);
				cellTable.addCell(leftStyle, GROUP_WIDTH, rec.getGroup2Name(), 23);
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, rec.getVoucherNo(), 17);
				cellTable.addCell(leftStyle, REMARK_WIDTH, remark.get(1));
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, employeeName.get(1));
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(centerStyle, -256, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(rec.getBillAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(rec.getCashInAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(rec.getDelayAmount(), rec.getDecimalPoint()));
			} else if (CashInDelayDetailDetail.RowType.cashInUpper == rec.getRowType()) {
				// 区切り線
				if (i != 0) {
					// This separator starts at x 8 instead of 0, so it does not cross the left
					// part of the row.
					drawer.drawLine(brokenLineStyle, 8, top, drawer.getLedgerDoubleWidth(), top);
				}
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(leftStyle, REMARK_WIDTH, "");
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, "");
				// Only the cash-in date, cash-in slip number, currency and cash-in amount are
				// filled, and the document columns stay blank.
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, DateUtil.toYMDString(rec.getCashInSlipDate()));
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, rec.getCashInSlipNo(), 17);
				cellTable.addCell(centerStyle, -256,
					FormatUtil.currencyFormat(keyCurrency, rec.getCurrencyCode()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
					rec.getCurrencyCode(), rec.getCashInAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
			} else if (CashInDelayDetailDetail.RowType.cashInLower == rec.getRowType()) {
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(leftStyle, REMARK_WIDTH, "");
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, "");
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(centerStyle, -256, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// The lower cash-in row repeats only the cash-in amount, in plain number format.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(rec.getCashInAmount(), rec.getDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
			} else {
				// Every other row type is treated as a sum row. targetTitle stays empty for any
				// type not matched below.
				String targetTitle = "";

				if (CashInDelayDetailDetail.RowType.group12Sum == rec.getRowType()) {

					// group12Sum is labelled with the second group's title and group1Sum with the
					// first. Each label goes through StringUtil.leftBX with 15 and is wrapped in
					// angle brackets.
					targetTitle = "<" + StringUtil.leftBX((group2Title + getShortWord("C01899")), 15) //
						+ ">";
				} else if (CashInDelayDetailDetail.RowType.group1Sum == rec.getRowType()) {

					targetTitle = "<" + StringUtil.leftBX((group1Title + getShortWord("C01899")), 15) //
						+ ">";
				} else if (CashInDelayDetailDetail.RowType.departmentSum == rec.getRowType()) {

					targetTitle = "<" + getShortWord("C02506") + ">";
				} else if (CashInDelayDetailDetail.RowType.allSum == rec.getRowType()) {

					targetTitle = "<" + getShortWord("C01787") + ">";
				}

				// 合計時の区切り線
				if (i != 0) {
					CashInDelayDetailDetail beforeRec = (CashInDelayDetailDetail) dtlList.get(i - 1);
					// In a run of consecutive sum rows of one type, such as one row per currency,
					// only the first shows the label, and no line is drawn between them.
					if (rec.getRowType() == beforeRec.getRowType()) {
						targetTitle = "";
					} else if (CashInDelayDetailDetail.RowType.group1Sum == rec.getRowType()
						|| CashInDelayDetailDetail.RowType.group12Sum == rec.getRowType()) {
						// The first row of a group sum run gets a thin full-width line.
						// Department, grand total and any other type start the line at x 14.
						drawer.drawLine(thinLineStyle, 0, top, drawer.getLedgerDoubleWidth(), top);
					} else {
						drawer.drawLine(thinLineStyle, 14, top, drawer.getLedgerDoubleWidth(), top);
					}
				}
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				cellTable.addCell(leftStyle, REMARK_WIDTH, "");
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, "");
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				cellTable.addCell(rightStyle, SLIPNO_WIDTH, targetTitle);
				// Sum rows show the raw currency code rather than FormatUtil.currencyFormat as
				// detail rows do.
				cellTable.addCell(centerStyle, -256, rec.getCurrencyCode());
				// Key-currency totals use plain number format, and other currencies go through
				// foreingAmountFormat like the detail rows.
				if (keyCurrency.equals(rec.getCurrencyCode())) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(rec.getBillAmount(), rec.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(rec.getCashInAmount(), rec.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(rec.getDelayAmount(), rec.getDecimalPoint()));
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
						rec.getCurrencyCode(), rec.getBillAmount(), rec.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
						rec.getCurrencyCode(), rec.getCashInAmount(), rec.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, //
						rec.getCurrencyCode(), rec.getDelayAmount(), rec.getDecimalPoint()));
				}
			}

			// Any separator for this row is drawn first at the same y, then the text is drawn and
			// top moves down one row.
			drawer.drawText(cellTable, 0, top);
			top = top + 0.4;
		}
	}
}
