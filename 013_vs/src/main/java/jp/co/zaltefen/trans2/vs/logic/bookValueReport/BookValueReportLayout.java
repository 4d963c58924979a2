/*
 * Lays out the printed securities book-value movement report: a header block for one security,
 * then a two-row entry per movement. The base class calls initFrameSize, initWord, drawHeader and
 * drawDetail with the shared drawer and the book. drawHeader places its text from the top, then
 * the column headings just above startY. drawDetail starts at startY and moves down 0.5 per row.
 * startY is shared state, so initWord has to have run first; with the default of 0 the headings
 * would land at -0.8 and -0.4.
 */
package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 有価証券簿価推移表帳票
 * 
 */
public class BookValueReportLayout extends TReportLayout {

	/** 処理日幅 */
	protected double WIDTH_1 = 2.5d;

	/** 約定日幅 */
	protected double WIDTH_2 = 2.2d;

	/** 通貨幅 */
	protected double WIDTH_3 = 1.5d;

	/** 簿価幅 */
	protected double WIDTH_4 = 2.9d;

	/** 増減簿価幅 */
	protected double WIDTH_5 = 3.0d;

	/** 処理後簿価幅 */
	protected double WIDTH_6 = 2.9d;

	/** 株数・口数幅 */
	protected double WIDTH_7 = 2.8d;

	/** 単価幅 */
	protected double WIDTH_8 = 2.8d;

	/** 起票日幅 */
	protected double WIDTH_9 = 2.5d;

	/** 明細開始Y位置 */
	protected double startY = 0d;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @throws TException
	 */
	public BookValueReportLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The frame is 29 by 21, a landscape sheet, and is offset by 0.3 and 1.0 from the page
		// origin.
		setFrameSize(29d, 21d);
		setFrameLocation(0.3, 1.0);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ledger.LedgerSheetLayout#getBook()
	 * @return book
	 */
	@Override
	protected BookValueReportBook getBook() {
		// The cast assumes the book passed to this layout is a BookValueReportBook; any other type
		// fails here with a ClassCastException.
		return (BookValueReportBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ledger.LedgerSheetLayout#initWord()
	 */
	@Override
	protected void initWord() {
		initPoint();
	}

	/**
	 * 位置初期化
	 */
	protected void initPoint() {

		// The column headings sit at 5.2 and 5.6, the rule at 6.0, and the first detail row starts
		// from here. This leaves room for the header text, whose last line is at y = 4.8.
		startY = 6d;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ledger.LedgerSheetLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header cast has the same precondition as getBook: the header must be a
		// BookValueReportHeader.
		BookValueReportHeader h = (BookValueReportHeader) header;
		BookValueReportGetterCondition condition = getBook().getCondition();

		drawer.drawText(titleStyle, "有価証券簿価推移表", 0, 0); // 有価証券簿価推移表

		// The subtitle shows the condition's from/to dates, centred one line under the title.
		drawer.drawText(centerStyle, getDateRangeStatement(condition.getDateFrom(), condition.getDateTo()), 0, 1); // 期間

		Company company = condition.getCompany();

		// ヘッダ上
		drawer.drawTextAt(leftStyle, company.getName(), 0, 0);

		// Each header line is 0.5 below the last, so the lines run 0.8, 1.3, 1.8, up to 4.8 for
		// 備考④.
		double y = 0.8;

		drawer.drawTextAt(leftStyle, "証券ID：" + h.getVsId(), 0, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "銘柄：" + h.getVsName(), 0, y);

		y += 0.5;

		double x = 8;
		// The left text passes through StringUtil.leftBX with 45 here and 40 on the brokerage
		// line. The paired item on the same line starts at x = 8.
		drawer.drawTextAt(leftStyle, "証券種類：" + StringUtil.leftBX(h.getCategCode() + "　" + h.getCategName(), 45), 0, y);
		drawer.drawTextAt(leftStyle, "保有目的区分：" + h.getHoldClass(), x, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "取扱証券会社：" + StringUtil.leftBX(h.getBrokerageComCode() + "　" + h.getBrokerageComName(), 40), 0, y);
		drawer.drawTextAt(leftStyle, "部門：" + h.getDepartmentCode() + "　" + h.getDepartmentName(), x, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "償還日：" + DateUtil.toYMDString(h.getRedemptionDate()), 0, y);
		drawer.drawTextAt(leftStyle, "長短区分：" + h.getTermDivision().name, x, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "備考①：" + h.getRemarks_1(), 0, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "備考②：" + h.getRemarks_2(), 0, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "備考③：" + h.getRemarks_3(), 0, y);

		y += 0.5;

		drawer.drawTextAt(leftStyle, "備考④：" + h.getRemarks_4(), 0, y);

		// The page number, output date and timestamp take the top three slots at 0.2, 0.6 and 1.0.
		// The book and currency lines follow at 1.4 and 1.9.
		drawPageNo(drawer, new JCUnit.Point(JCUnit.CM, 0, 0.2)); // ページ番号

		drawOutputDate(drawer, new JCUnit.Point(JCUnit.CM, 0, 0.6)); // 出力日

		drawTimeStamp(drawer, new JCUnit.Point(JCUnit.CM, 0, 1.0)); // タイムスタンプ

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C10961") + ":")); // 帳簿
		cellTable.addCell(new LedgerCell(rightStyle, 2, StringUtil.leftBX(condition.getBook().getBOOK_NAME(), 12))); // 帳簿名

		drawer.drawText(cellTable, 0, 1.4);

		// The key currency is the default. Only CurrencyType.FUNCTIONAL switches the shown code to
		// the functional currency.
		String currencyCode = company.getAccountConfig().getKeyCurrency().getCode();
		CurrencyType currencyType = condition.getCurrencyType();
		if (CurrencyType.FUNCTIONAL == currencyType) {
			currencyCode = company.getAccountConfig().getFunctionalCurrency().getCode();
		}

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C10549") + ":")); // 通貨
		cellTable.addCell(new LedgerCell(rightStyle, 2, getShortWord(CurrencyType.getCurrencyTypeName(currencyType)) + " " + currencyCode));

		drawer.drawText(cellTable, 0, 1.9);

		// ヘッダ下
		cellTable = new LedgerCellTable();
		// The nine fixed widths total 23.1. The same WIDTH constants are reused in drawDetail so
		// the headings and values line up.
		cellTable.addCell(leftStyle, WIDTH_1, "処理日");
		cellTable.addCell(leftStyle, WIDTH_2, "約定日");
		cellTable.addCell(centerStyle, WIDTH_3, "通貨");
		cellTable.addCell(rightStyle, WIDTH_4, "簿価");
		cellTable.addCell(rightStyle, WIDTH_5, "増減簿価");
		cellTable.addCell(rightStyle, WIDTH_6, "処理後簿価");
		cellTable.addCell(rightStyle, WIDTH_7, "株数・口数");
		cellTable.addCell(rightStyle, WIDTH_8, "単価");
		cellTable.addCell(leftStyle, WIDTH_9, "起票日");
		cellTable.addCell(leftStyle, -256, "摘要");

		drawer.drawText(cellTable, 0, startY - 0.8);

		cellTable = new LedgerCellTable();
		// The second heading row matches the second detail row: 処理区分, 受渡日 and レート, with amounts in
		// the display currency under the same columns.
		cellTable.addCell(leftStyle, WIDTH_1, "処理区分");
		cellTable.addCell(leftStyle, WIDTH_2, "受渡日");
		cellTable.addCell(centerStyle, WIDTH_3, "レート");
		cellTable.addCell(rightStyle, WIDTH_4, "");
		cellTable.addCell(rightStyle, WIDTH_5, "");
		cellTable.addCell(rightStyle, WIDTH_6, "");
		cellTable.addCell(rightStyle, WIDTH_7, "");
		cellTable.addCell(rightStyle, WIDTH_8, "");
		cellTable.addCell(leftStyle, WIDTH_9, "伝票番号");
		cellTable.addCell(leftStyle, -256, "");

		drawer.drawText(cellTable, 0, startY - 0.4);

		// This rule at startY is where drawDetail begins its first row.
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ledger.LedgerSheetLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		BookValueReportGetterCondition condition = getBook().getCondition();
		// The detail currency is chosen by isKey(): the key currency when true, otherwise the
		// functional currency.
		boolean isKey = condition.getCurrencyType().isKey();

		AccountConfig accountConfig = condition.getCompany().getAccountConfig();
		Currency displayCur = isKey ? accountConfig.getKeyCurrency() : accountConfig.getFunctionalCurrency();

		// Each detail takes 1.0 in height. For example, the first detail draws at 6.1 and 6.6,
		// with a broken line at 7.0, where the next detail begins.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {

			BookValueReportDetail detail = (BookValueReportDetail) list.get(i);

			Currency tradeCurrency = detail.getTradeCurrency();// 通貨

			// 1行目
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, WIDTH_1, DateUtil.toYMDString(detail.getTransactDate()));// 処理日
			cellTable.addCell(leftStyle, WIDTH_2, DateUtil.toYMDString(detail.getTRADE_DATE()));// 約定日
			cellTable.addCell(centerStyle, WIDTH_3, tradeCurrency.getCode());// 通貨
			// The first-row amounts are the trade-currency (_T) values, formatted against both the
			// display and the trade currency.
			cellTable.addCell(rightStyle, WIDTH_4, FormatUtil.foreingAmountFormat(displayCur, tradeCurrency, detail.getPRE_BOOK_VALUE_T()));// 簿価
			cellTable.addCell(rightStyle, WIDTH_5, FormatUtil.foreingAmountFormat(displayCur, tradeCurrency, detail.getINC_DEC_BOOK_VALUE_T()));// 増減簿価
			cellTable.addCell(rightStyle, WIDTH_6, FormatUtil.foreingAmountFormat(displayCur, tradeCurrency, detail.getSumBookValue_T()));// 処理後簿価
			// The lot is formatted with VsUtil.lotDecPoint, not with a currency's decimal places.
			cellTable.addCell(rightStyle, WIDTH_7, detail.getLOT(), VsUtil.lotDecPoint);// 株数・口数

			String unitValue_t = "";
			// The trade-currency unit value (post-movement book value divided by lot through
			// VsUtil.getUnitValue) is shown in brackets. It appears only when the trade and
			// display currency codes differ; otherwise the cell is left empty.
			if (!displayCur.getCode().equals(tradeCurrency.getCode())) {
				unitValue_t = "(" + NumberFormatUtil.formatNumber(VsUtil.getUnitValue(detail.getSumBookValue_T(), detail.getLOT()), VsUtil.unitValueDecPoint) + ")";
			}
			cellTable.addCell(rightStyle, WIDTH_8, unitValue_t);// 単価

			cellTable.addCell(leftStyle, WIDTH_9, DateUtil.toYMDString(detail.getSWK_DATE()));// 起票日
			// The summary text is split by getParagraphString with 40 and 2. Entries 0 and 1 then
			// fill the summary cell of the first and second rows.
			List<String> tekiyouParagraph = StringUtil.getParagraphString(detail.getTEK(), 40, 2);// 2行に折り返す
			cellTable.addCell(leftStyle, -256, tekiyouParagraph.get(0));// 摘要

			// Text is drawn 0.1 below the row's y so it sits inside the row band.
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5;

			// 2行目
			cellTable = new LedgerCellTable();

			// Second-row amounts use the display currency's own decimal places.
			int decPoint = displayCur.getDecimalPoint();

			cellTable.addCell(leftStyle, WIDTH_1, detail.getTransactDiv().name);// 処理区分
			cellTable.addCell(leftStyle, WIDTH_2, DateUtil.toYMDString(detail.getDELIVERY_DATE()));// 受渡日
			cellTable.addCell(centerStyle, WIDTH_3, FormatUtil.rateFormat(displayCur, tradeCurrency, detail.getCUR_RATE()));// レート
			cellTable.addCell(rightStyle, WIDTH_4, detail.getPRE_BOOK_VALUE(), decPoint);// 簿価
			cellTable.addCell(rightStyle, WIDTH_5, detail.getINC_DEC_BOOK_VALUE(), decPoint);// 増減簿価
			cellTable.addCell(rightStyle, WIDTH_6, detail.getSumBookValue(), decPoint);// 処理後簿価
			cellTable.addCell(leftStyle, WIDTH_7, "");// 株数・口数

			// The display-currency unit value is computed the same way as the bracketed one, but
			// from the display-currency book value, and it is always printed.
			BigDecimal unitValue2 = VsUtil.getUnitValue(detail.getSumBookValue(), detail.getLOT());

			cellTable.addCell(rightStyle, WIDTH_8, NumberFormatUtil.formatNumber(unitValue2, VsUtil.unitValueDecPoint));// 単価
			cellTable.addCell(leftStyle, WIDTH_9, detail.getSWK_DEN_NO());// 伝票番号

			cellTable.addCell(leftStyle, -256, tekiyouParagraph.get(1));// 摘要
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5;

			// The broken line closes each two-row entry at its bottom edge.
			drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}
	}
}
