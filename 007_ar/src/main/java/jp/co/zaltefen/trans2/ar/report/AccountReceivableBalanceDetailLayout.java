/*
 * Lays out and draws a printed receivables balance detail report: a fixed header, then one text
 * row per detail entry. initWord reads the book's search condition into the date, department,
 * slip-state and group-heading fields, which drawHeader and drawDetail read later, so those fields
 * hold values only after initWord has run. drawHeader draws the title, company, date and condition
 * lines, then the column headings and a rule at y=2.6. drawDetail starts at that same y=2.6 and
 * steps down one row at a time. Each row's cells are chosen by its row type, and separator lines
 * depend on the row's position and on the previous row's type.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * 売掛残高明細表
 */
public class AccountReceivableBalanceDetailLayout extends TReportLayout {

	/** グループ幅 */
	protected static double GROUP_WIDTH = 4.0;

	/** 入力日幅 */
	protected static double SLIPDATE_WIDTH = 1.8;

	/** 伝票番号幅 */
	protected static double SLIPNO_WIDTH = 2.6;

	/** 入金日幅 */
	protected static double CASHINDATE_WIDTH = 1.8;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 2.7;

	/** ( 日付 ) 文言 */
	protected String slipDate;

	/** 下位部門文言 */
	protected String includeUnderDepartment;

	/** 伝票状態文言 */
	protected String slipState;

	/** グループ1見出し */
	protected String group1Title;

	/** グループ2見出し */
	protected String group2Title;

	/**
	 * @param lang
	 * @throws TException
	 */
	public AccountReceivableBalanceDetailLayout(String lang) throws TException {
		// Only passes the language code to the superclass; no layout state is set here.
		super(lang);
	}

	/**
	 * Gives the report frame its size and origin; every x and y passed to the drawer below is
	 * measured inside this frame.
	 */
	@Override
	protected void initFrameSize() {
		setFrameSize(28.8d, 21.0d); // 帳票枠
		setFrameLocation(0.45d, 1.0d); // 帳票枠
	}

	/**
	 * @return 売掛残高明細表のBook
	 */
	protected AccountReceivableBalanceDetailBook getBook() {
		// Casts the inherited book, so a book of any other type fails here with a
		// ClassCastException.
		return (AccountReceivableBalanceDetailBook) book;
	}

	/**
	 * Computes once the texts that several drawing steps reuse. Both group headings read entries 0
	 * and 1 of the management angle conditions, so fewer than two entries makes List.get throw.
	 */
	@Override
	protected void initWord() {

		// Each word below comes from this single condition object, so the header and the sum-row
		// titles describe the same search.
		AccountReceivableBalanceDetailBookGetterCondition condition = getBook().getCondition();

		// ( 日付 )
		slipDate = "( " + DateUtil.toYMDString(condition.getSlipDate()) + " )";

		// 下位部門文言
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		// 伝票状態
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// グループ1見出し
		group1Title = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));
		// グループ2見出し
		group2Title = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));
	}

	/**
	 * Draws the header. The condition lines sit at y=0.8, 1.2 and 1.6, which is 0.4 apart, the
	 * same step drawDetail uses between rows.
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// Department code and name come from the sheet header and not the condition;
		// Util.avoidNull is applied to both before they are joined.
		AccountReceivableBalanceDetailBookHeader h = (AccountReceivableBalanceDetailBookHeader) header;

		// The same condition object initWord read, so the header text matches the words computed
		// there.
		AccountReceivableBalanceDetailBookGetterCondition condition = getBook().getCondition();

		// 一行目
		drawer.drawText(titleStyle, getWord("C02507"), 0d, 0d);

		// 会社
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0d, 0d);

		// 日付
		drawer.drawText(centerStyle, slipDate, 0d, 1d);

		// 二行目
		LedgerCellTable cellTable = new LedgerCellTable();

		// 部門組織
		cellTable.addCell(leftStyle, -256d, getShortWord("C00335") + "："
			+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		// The organization line goes at y=0.8, below the title, company and date drawn on rows 0
		// and 1.
		drawer.drawText(cellTable, 0d, 0.8d);

		// A new table starts the department line at y=1.2.
		cellTable = new LedgerCellTable();

		// 部門
		cellTable.addCell(leftStyle, -256d, getShortWord("C03440") + "："
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));

		// y=1.2 is 0.8 plus one 0.4 row step.
		drawer.drawText(cellTable, 0d, 1.2d);

		// The under-department cell has a fixed width of 3 so the slip-state cell that follows
		// starts at the same place on every page.
		cellTable = new LedgerCellTable();

		// 下位部門
		cellTable.addCell(leftStyle,
			3d,
			getShortWord("C00904") + "　" + "：" + includeUnderDepartment);

		// 伝票状態
		cellTable.addCell(leftStyle, -256d, getShortWord("C01069") + "："
			+ slipState);

		// y=1.6 is the last condition line, one step below the department line.
		drawer.drawText(cellTable, 0d, 1.6d);

		// 出力日
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0d, 0d);

		// 見出し
		cellTable = new LedgerCellTable();

		// 左寄せ
		cellTable.addCell(leftStyle, GROUP_WIDTH, group1Title);
		// The heading order and widths must match drawDetail's cell order one for one, because
		// both build rows from the same width constants.
		cellTable.addCell(leftStyle, GROUP_WIDTH, group2Title);
		// Heading for the slip date column, which shares its width constant with the detail rows.
		cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getShortWord("C00598")); // 入力日
		// Heading for the slip number column.
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C10384")); // 伝票番号
		// Only this heading is passed through StringUtil.leftBX with 10 before it is placed.
		cellTable.addCell(leftStyle, CASHINDATE_WIDTH, StringUtil.leftBX(getShortWord("C01273"), 10)); // 入金日
		// The cash-in slip number column reuses SLIPNO_WIDTH, so both slip-number columns are 2.6
		// wide.
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C10391")); // 入金伝票番号
		// 中央寄せ
		cellTable.addCell(centerStyle, -256d, getShortWord("C00371")); // 通貨
		// 右寄せ
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01689")); // 請求金額
		// The four amount columns are each AMOUNT_WIDTH (2.7) wide and right-aligned, like the
		// amounts in the detail rows.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10126")); // 入金金額
		// Balance heading; detail rows fill this column in the same position.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10381")); // 残高
		// The delay amount heading is the last column.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10397")); // 遅延金額

		// Headings go at y=2.2, and the rule under them at 2.6.
		drawer.drawText(cellTable, 0d, 2.2d);
		// The rule spans the full ledger width at y=2.6, the same y where drawDetail's first row
		// is drawn.
		drawer.drawLine(titleLineStyle, 0d, 2.6d, drawer.getLedgerDoubleWidth(), 2.6d);
	}

	/**
	 * Row y values are 2.6 + 0.4·i for the i-th list entry. The first entry of the list never gets
	 * a separator line above it, whatever its type.
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Condition source for the key currency used in every row's formatting.
		AccountReceivableBalanceDetailBookGetterCondition condition = getBook().getCondition();

		// The company's key currency code decides, per row, whether amounts are formatted as plain
		// numbers or through the foreign-amount format.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// 現在行
		double y = 2.6d;

		// Lower detail rows and lower cash-in rows always use plain NumberFormatUtil for their
		// amounts. Upper rows go through FormatUtil with the key currency.
		for (int i = 0; i < list.size(); i++) {

			// Each entry is cast to the book's detail type; any other LedgerSheetDetail subtype
			// throws a ClassCastException.
			AccountReceivableBalanceDetailBookDetail detail = (AccountReceivableBalanceDetailBookDetail) list.get(i);

			// 描画用のテーブル
			LedgerCellTable cellTable = new LedgerCellTable();

			// A blank row adds no cells, but it still falls through to drawText and the y step, so
			// it leaves an empty 0.4 gap.
			if (detail.isBlank()) {
				// 空行
				// 何もしない
			} else if (AccountReceivableBalanceDetailBookDetail.RowType.detailUpper == detail.getRowType()) {
				// 明細（上段）
				if (i != 0) {
					// The full-width broken line separates each upper detail row from the rows
					// above it. It is skipped when the row is first in the list.
					drawer.drawLine(brokenLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
				}
				// グループ１の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Code());
				// グループ２の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Code());
				// 入力日
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));
				// 伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, detail.getSlipNo(), 17);
				// 入金日
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, DateUtil.toYMDString(detail.getCashInDate()));
				// 入金伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 通貨
				cellTable.addCell(centerStyle,
					-256d,
					FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));
				// 請求金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getBillAmount(), detail.getDecimalPoint()));
				// 入金金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getCashInAmount(), detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getBalanceAmount(), detail.getDecimalPoint()));
				// 遅延金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getDelayAmount(), detail.getDecimalPoint()));

			} else if (AccountReceivableBalanceDetailBookDetail.RowType.detailLower == detail.getRowType()) {
				// 明細（下段）
				// グループ１の名称
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Name(), 27);
				// グループ２の名称
				cellTable.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Name(), 27);
				// 入力日
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				// 伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, detail.getVoucherNo(), 17);
				// 入金日
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				// 入金伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 通貨
				cellTable.addCell(centerStyle, -256d, "");
				// 請求金額
				cellTable.addCell(rightStyle,
					AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getBillAmount(), detail.getDecimalPoint()));
				// 入金金額
				cellTable.addCell(rightStyle,
					AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getCashInAmount(), detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle,
					AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getBalanceAmount(), detail.getDecimalPoint()));
				// 遅延金額
				cellTable.addCell(rightStyle,
					AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getDelayAmount(), detail.getDecimalPoint()));

			} else if (AccountReceivableBalanceDetailBookDetail.RowType.cashInUpper == detail.getRowType()) {
				// 入金明細（上段）
				if (i != 0) {
					// The cash-in separator starts at x=8.0, which is two GROUP_WIDTHs (4.0 +
					// 4.0), so the group code columns stay unbroken.
					drawer.drawLine(brokenLineStyle, 8.0d, y, drawer.getLedgerDoubleWidth(), y);
				}
				// グループ１の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// グループ２の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// 入力日
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				// 伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 入金日
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, DateUtil.toYMDString(detail.getCashInSlipDate()));
				// 入金伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, detail.getCashInSlipNo(), 17);
				// 通貨
				cellTable.addCell(centerStyle,
					-256d,
					FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));

				// 請求金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 入金金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getCashInAmount(), detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 遅延金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			} else if (AccountReceivableBalanceDetailBookDetail.RowType.cashInLower == detail.getRowType()) {
				// 入金明細（下段）
				// グループ１の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// グループ２の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// 入力日
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				// 伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 入金日
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				// 入金伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 通貨
				cellTable.addCell(centerStyle, -256d, "");
				// 請求金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 入金金額
				cellTable.addCell(rightStyle,
					AMOUNT_WIDTH,
					NumberFormatUtil.formatNumber(detail.getCashInAmount(), detail.getDecimalPoint()));
				// 残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 遅延金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

			} else {
				// 集計行

				String title = "";

				// Only the four listed sum types get a title; any other type reaching this branch
				// keeps an empty title. The group-1-and-2 sum is labelled with group2Title, the
				// group-1 sum with group1Title.
				if (AccountReceivableBalanceDetailBookDetail.RowType.group12Sum == detail.getRowType()) {
					// Group heading plus the word, passed through StringUtil.leftBX with 15, then
					// wrapped in angle brackets.
					title = "<" + StringUtil.leftBX(group2Title + getShortWord("C01899"), 15) + ">";
				} else if (AccountReceivableBalanceDetailBookDetail.RowType.group1Sum == detail.getRowType()) {
					// Built the same way as the line above, but from group1Title.
					title = "<" + StringUtil.leftBX(group1Title + getShortWord("C01899"), 15) + ">";
				} else if (AccountReceivableBalanceDetailBookDetail.RowType.departmentSum == detail.getRowType()) {
					// Department total title, in angle brackets, with no padding.
					title = "<" + getShortWord("C02506") + ">";
				} else if (AccountReceivableBalanceDetailBookDetail.RowType.allSum == detail.getRowType()) {
					// Grand total title, in angle brackets.
					title = "<" + getShortWord("C01787") + ">";
				}

				// Title and separator depend on the previous entry, so a sum row that is first in
				// the list keeps its title and gets no line.
				if (i != 0) {
					// 1行目以外の場合、前の行とタイプ（見出しグループ）が違う場合、文言表示
					AccountReceivableBalanceDetailBookDetail preDetail = (AccountReceivableBalanceDetailBookDetail) list
						.get(i - 1);

					// Consecutive sum rows of one type, such as one row per currency, show the
					// title only on the first row and no line between them. For example, sum rows
					// of types group1Sum, group1Sum and then departmentSum: the first row draws a
					// full-width line, the second row is blanked, and the third row draws a line
					// from x=14.0.
					if (detail.getRowType() == preDetail.getRowType()) {
						// 同じならば文言表示しない
						title = "";
					} else if (AccountReceivableBalanceDetailBookDetail.RowType.group1Sum == detail.getRowType()
						|| AccountReceivableBalanceDetailBookDetail.RowType.group12Sum == detail.getRowType()) {
						// 全幅に線
						drawer.drawLine(thinLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						// 集計見出し付近から線
						drawer.drawLine(thinLineStyle, 14d, y, drawer.getLedgerDoubleWidth(), y);
					}
				}

				// グループ１の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// グループ２の列目
				cellTable.addCell(leftStyle, GROUP_WIDTH, "");
				// 入力日
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, "");
				// 伝票番号
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, "");
				// 入金日
				cellTable.addCell(leftStyle, CASHINDATE_WIDTH, "");
				// 集計見出し
				cellTable.addCell(rightStyle, SLIPNO_WIDTH, title);
				// 通貨
				cellTable.addCell(centerStyle, -256d, detail.getCurrencyCode());

				// Key currency totals are plain numbers with the row's decimal places. Any other
				// code, a null one included (equals returns false), goes through the
				// foreign-amount format. The currency cell above always shows the raw code.
				if (keyCurrency.equals(detail.getCurrencyCode())) {
					// 請求金額
					cellTable.addCell(rightStyle,
						AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getBillAmount(), detail.getDecimalPoint()));
					// 入金金額
					cellTable.addCell(rightStyle,
						AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getCashInAmount(), detail.getDecimalPoint()));
					// 残高
					cellTable.addCell(rightStyle,
						AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getBalanceAmount(), detail.getDecimalPoint()));
					// 遅延金額
					cellTable.addCell(rightStyle,
						AMOUNT_WIDTH,
						NumberFormatUtil.formatNumber(detail.getDelayAmount(), detail.getDecimalPoint()));
				} else {
					// 請求金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
						detail.getBillAmount(), detail.getDecimalPoint()));
					// 入金金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
						detail.getCashInAmount(), detail.getDecimalPoint()));
					// 残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
						detail.getBalanceAmount(), detail.getDecimalPoint()));
					// 遅延金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
						detail.getDelayAmount(), detail.getDecimalPoint()));
				}
			}

			// 書き出し
			drawer.drawText(cellTable, 0d, y);

			// Every entry, blank ones included, moves down 0.4. For example, the entry at index 3
			// is drawn at 2.6 + 3 × 0.4 = 3.8.
			y += 0.4d;
		}
	}

}
