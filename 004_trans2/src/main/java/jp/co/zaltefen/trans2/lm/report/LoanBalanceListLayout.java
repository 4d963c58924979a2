/*
 * Lays out a loan balance report on a 27.7 by 21 frame. initWord caches the header date, the
 * exchange rate caption, the management column titles and the character budget for group names.
 * drawHeader draws the title block and two rows of column labels, and drawDetail draws the data
 * rows and the grid lines under that header. Both draw methods read the fields initWord sets, so
 * they depend on it having run first. Columns have fixed widths in one shared row, so every cell
 * table adds the same sequence of widths whether a cell has text or not. The long-term form fills
 * two rate-and-amount blocks; the short-term form fills only the first and leaves the second blank
 * and unruled.
 */
package jp.co.zaltefen.trans2.lm.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.LongShort;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListBook;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListDetail;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListHeader;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 借入金残高表Layout
 */
public class LoanBalanceListLayout extends TReportLayout {

	/** 1管理項目箱サイズ */
	protected static double MANAGEMENT_WIDTH = 3.0;

	/** 借入NO箱サイズ */
	protected static double LOANNO_WIDTH = 2;

	/** 金額箱サイズ */
	protected static double AMOUNT_WIDTH = 2.8;

	/** 通貨箱サイズ */
	protected static double CURRENCY_WIDTH = 1.6;

	/** 利率箱サイズ */
	protected static double LOANRATE_WIDTH = 1.8;

	/** 1管理項目名 */
	protected String knr1Name = null;

	/** 2管理項目名 */
	protected String knr2Name = null;

	/** 3管理項目名 */
	protected String knr3Name = null;

	/** 帳票日付 */
	protected String date = null;

	/** 半角文字数 */
	protected int mByte = 0;

	/** 交換レート名称 */
	protected String exchangeRate = null;

	/**
	 * Constractor
	 * 
	 * @param lang
	 * @throws TException
	 */
	public LoanBalanceListLayout(String lang) throws TException {
		// Hands the language code to TReportLayout; the label fields of this class stay null until
		// initWord runs.
		super(lang);
	}

	/**
	 * 枠サイズの指定
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The column widths used below add up to 27.4: 9.0 for the management columns, 2 for loan
		// number, 1.6 for currency, and two blocks of 1.8 + 2.8 + 2.8 = 7.4.
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * 帳票データを返す
	 * 
	 * @return book
	 */
	protected LoanBalanceListBook getBook() {
		// Narrows the inherited book field; any other book type makes this cast throw
		// ClassCastException.
		return (LoanBalanceListBook) book;
	}

	/**
	 * ワードの初期化
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {

		// The condition must carry at least three management angle search conditions, because
		// get(0) to get(2) are read here and in both draw methods; an unused slot holds
		// LoanManagementAngle.NONE.
		LoanBalanceListCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// The header date is DateUtil.getLastDate of the condition date, formatted by toYMDString
		// and wrapped as "( ... )"; drawHeader centres it at 1.2.
		date = "( " + DateUtil.toYMDString(DateUtil.getLastDate(condition.getDate())) + " )";

		// 交換レート
		exchangeRate = getWord("C02815");
		// The caption defaults to word C02815 and becomes C11317 only when the condition selects
		// the settlement rate; drawHeader prints it after label C11316.
		if (condition.isSettlementRate()) {
			exchangeRate = getWord("C11317");
		}

		// Each title is the word for the name LoanManagementAngle gives that slot's angle for this
		// company; all three are looked up, but drawHeader prints only the titles of the slots in
		// use.
		knr1Name = getWord(LoanManagementAngle.getName(groups.get(0).getManagementAngle(), condition.getCompany()));
		knr2Name = getWord(LoanManagementAngle.getName(groups.get(1).getManagementAngle(), condition.getCompany()));
		// After these lookups, mByte is set as the character budget passed to getParagraphString,
		// and it grows with the cell width: 20 for a 3.0 cell when slot three is used, 30 for a
		// 4.5 cell when only slots one and two are used, and 62 for the single 9.0 cell. Slot
		// three is tested first, so it decides the case whatever slot two holds.
		knr3Name = getWord(LoanManagementAngle.getName(groups.get(2).getManagementAngle(), condition.getCompany()));

		// 1管理項目のみ使用の時
		// 3か所のグループ名にまたがってDrawしますので 1文字あたりのサイズを大きくする
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// 3分割の時
			mByte = 20;
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			// 2分割
			mByte = 20 + 10;
		} else {
			// 0分割
			mByte = 20 + 20 + 20 + 2;
		}
	}

	/**
	 * ヘッダ描画
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// h supplies the long or short form, which picks the label set and the rules drawn below.
		LoanBalanceListHeader h = (LoanBalanceListHeader) header;

		LoanBalanceListCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02713"), 0, 0);

		// The company name sits at the left of the title line; the output information drawn next
		// at 0.4 names the key currency code.
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		drawer.drawText(centerStyle, date, 0, 1.2);

		// 出力情報
		drawOutputInformation(drawer, 0, 0.4, condition.getCompany().getAccountConfig().getKeyCurrency().getCode());

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable = new LedgerCellTable();
		// The caption line is label C11316, a full-width colon and the caption chosen in initWord,
		// drawn at 1.6, just above the table top at 2.0.
		cellTable.addCell(leftStyle, -256.0, getWord("C11316") + "：" + exchangeRate);
		drawer.drawText(cellTable, 0, 1.6);

		cellTable = new LedgerCellTable();
		// The first label row at 2.0 puts blank cells over the management, loan number and
		// currency columns, then one 7.4 cell over each rate-and-amount block. The long form
		// titles both blocks, C03236 then C03235; the short form titles only the first, with
		// C11321.
		if (LongShort.LONG == h.getLongShort()) {
			// 項目ラベル（長期別）
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			cellTable.addCell(centerStyle, LOANNO_WIDTH, "");
			cellTable.addCell(centerStyle, CURRENCY_WIDTH, "");
			cellTable.addCell(centerStyle, LOANRATE_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, getWord("C03236"));
			cellTable.addCell(centerStyle, LOANRATE_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, getWord("C03235"));

			drawer.drawText(cellTable, 0, 2.0);
		} else {
			// 項目ラベル（短期別）
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			cellTable.addCell(centerStyle, LOANNO_WIDTH, "");
			cellTable.addCell(centerStyle, CURRENCY_WIDTH, "");
			cellTable.addCell(centerStyle, LOANRATE_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, getWord("C11321"));
			cellTable.addCell(centerStyle, LOANRATE_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, "");

			drawer.drawText(cellTable, 0, 2.0);
		}

		// 項目名
		cellTable = new LedgerCellTable();
		// The 9.0 management width is split by how many slots are in use, 3 x 3.0, 2 x 4.5 or 1 x
		// 9.0, matching the splits and divider lines in drawDetail.
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// 3管理項目をすべて使用しているときは 幅を均等に
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr1Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr2Name);
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH, knr3Name);

		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

			cellTable.addCell(centerStyle, width, knr1Name);
			cellTable.addCell(centerStyle, width, knr2Name);
		} else {
			cellTable.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, knr1Name);
		}
		// The first block's headings are the same in both forms: loan number, currency, rate and
		// two amounts.
		cellTable.addCell(centerStyle, LOANNO_WIDTH, getShortWord("C01895"));
		cellTable.addCell(centerStyle, CURRENCY_WIDTH, getShortWord("C00371"));
		cellTable.addCell(centerStyle, LOANRATE_WIDTH, getShortWord("C00126"));
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C00199"));
		cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C00235"));

		// The short form still adds the second block's three cells, blank, so both forms keep the
		// same cell widths.
		if (LongShort.LONG == h.getLongShort()) {
			cellTable.addCell(centerStyle, LOANRATE_WIDTH, getShortWord("C00126"));
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C00199"));
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, getShortWord("C00235"));
		} else {
			cellTable.addCell(centerStyle, LOANRATE_WIDTH, "");
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, "");
			cellTable.addCell(centerStyle, AMOUNT_WIDTH, "");
		}

		drawer.drawText(cellTable, 0, 2.4);

		double x;
		// Horizontal rules: 2.0 is the table top, 2.8 is the header bottom and the first row's
		// top, and 2.45 underlines only the spanning labels. The thin rule starts at width - 4 x
		// 2.8 - 2 x 1.8 = width - 14.8, the left edge of the first rate column. In the short form
		// every rule stops at width - 7.4, so the second block gets no lines.
		if (LongShort.LONG == h.getLongShort()) {
			// 帳票サイズを取得して罫線描画
			drawer.drawLine(titleLineStyle, 0, 2.0, drawer.getLedgerDoubleWidth(), 2.0);
			x = drawer.getLedgerDoubleWidth() - AMOUNT_WIDTH * 4 - LOANRATE_WIDTH * 2;
			drawer.drawLine(thinLineStyle, x, 2.45, drawer.getLedgerDoubleWidth(), 2.45);
			drawer.drawLine(titleLineStyle, 0, 2.8, drawer.getLedgerDoubleWidth(), 2.8);
		} else {
			drawer.drawLine(titleLineStyle, 0, 2.0, drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH - AMOUNT_WIDTH
				- AMOUNT_WIDTH, 2.0);

			x = drawer.getLedgerDoubleWidth() - AMOUNT_WIDTH * 4 - LOANRATE_WIDTH * 2;
			drawer.drawLine(thinLineStyle, x, 2.45, drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH - AMOUNT_WIDTH
				- AMOUNT_WIDTH, 2.45);
			drawer.drawLine(titleLineStyle, 0, 2.8, drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH - AMOUNT_WIDTH
				- AMOUNT_WIDTH, 2.8);
		}
	}

	/**
	 * 明細描画
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Rows start on the header's bottom rule at 2.8.
		double y = 2.8;

		LoanBalanceListCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();
		// Key-currency amounts are formatted with keyDigit, the key currency's decimal point;
		// amounts in a loan's own currency use each row's digit instead.
		int keyDigit = ac.getKeyCurrency().getDecimalPoint();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// The long or short form is read from the first row and used for every row and for the
		// closing rules, so the list must not be empty, or get(0) throws.
		LongShort longShort = ((LoanBalanceListDetail) list.get(0)).getLongShort();

		// 明細描画
		for (int i = 0; i < list.size(); i++) {

			LoanBalanceListDetail detail = (LoanBalanceListDetail) list.get(i);
			int digit = detail.getDecimalPoint();

			// 半角を全角2とした際に左詰の時に収まる文字数で分割
			// 1管理項目のみ使用の時
			// 3か所のグループ名にまたがってDrawしますので 1文字あたりのサイズを大きくする
			List<String> group1Name = StringUtil.getParagraphString(detail.getGroupName1(), mByte, 2);
			// The upper row prints piece 0 and the lower row piece 1 of each split name, so a name
			// runs over one loan's two rows; get(1) needs each returned list to hold at least two
			// entries.
			List<String> group2Name = StringUtil.getParagraphString(detail.getGroupName2(), mByte, 2);
			List<String> group3Name = StringUtil.getParagraphString(detail.getGroupName3(), mByte, 2);

			// レイアウト作成
			LedgerCellTable cellTable = new LedgerCellTable();

			// There are three row kinds. DetailUpper holds a loan's figures in its own currency,
			// the In values. DetailLower holds the same figures in the key currency. Every other
			// kind is a subtotal or total row.
			if (LoanBalanceListDetail.RowType.DetailUpper == detail.getRowType()) {
				// ---------------------------------------------
				// 上段
				// ---------------------------------------------
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 3管理項目をすべて使用しているときは 幅を均等に
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group1Name.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group2Name.get(0));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group3Name.get(0));

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					cellTable.addCell(leftStyle, width, group1Name.get(0));
					cellTable.addCell(leftStyle, width, group2Name.get(0));
				} else {
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, group1Name
						.get(0));
				}
				// Only the upper row shows the loan number and currency; the lower row leaves both
				// blank.
				cellTable.addCell(leftStyle, LOANNO_WIDTH, detail.getLoanNo());
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, FormatUtil.currencyFormat(ac.getKeyCurrency().getCode(),
					detail.getCurrencyCode()));

				if (LongShort.LONG == longShort) {
					// 上段は通貨利率の為空欄で
					// 長期別
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					// The upper row leaves the rate cells blank and prints each block's balance
					// and interest with foreingAmountFormat, given the key and loan currency codes
					// and the row's digit.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(), detail.getInLongTermLoanBalance(), digit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(), detail.getInInterestOfLongTerm(), digit));
					// 上段は通貨利率の為空欄で
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(),
						detail.getInCurrentInstallmentsOfLongTermLoanBalance(), digit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(),
						detail.getInInterestOfCurrentInstallmentsOfLongTerm(), digit));

				} else {
					// 短期別
					// 上段は通貨利率の為空欄で
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					// The short form fills only the first block; the second block's three cells
					// stay blank to keep the widths aligned.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(), detail.getInShortTermLoanBalance(), digit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(ac.getKeyCurrency()
						.getCode(), detail.getCurrencyCode(), detail.getInInterestOfShortTerm(), digit));
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				}

			} else if (LoanBalanceListDetail.RowType.DetailLower == detail.getRowType()) {
				// ---------------------------------------------
				// 下段
				// ---------------------------------------------
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 3管理項目をすべて使用しているときは 幅を均等に
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group1Name.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group2Name.get(1));
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, group3Name.get(1));

				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					cellTable.addCell(leftStyle, width, group1Name.get(1));
					cellTable.addCell(leftStyle, width, group2Name.get(1));
				} else {
					cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, group1Name
						.get(1));
				}
				cellTable.addCell(leftStyle, LOANNO_WIDTH, "");
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, "");

				if (LongShort.LONG == longShort) {
					// 下段は通貨利率でない値のみ
					// 長期別
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, detail.getLongTermLoanRate(), 6);
					// In the lower row, rates are passed with the argument 6, and amounts go
					// through formatNum with keyDigit.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(detail.getLongTermLoanBalance(), keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(detail.getInterestOfLongTerm(), keyDigit));
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, detail.getCurrentInstallmentsOfLongTermLoanRate(), 6);
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(
						detail.getCurrentInstallmentsOfLongTermLoanBalance(), keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(
						detail.getInterestOfCurrentInstallmentsOfLongTerm(), keyDigit));

					// The thin rule at y + 0.4 is this row's bottom edge and closes the two-row
					// pair for one loan.
					drawer.drawLine(thinLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);

				} else {
					// 短期別
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, detail.getShortTermLoanRate(), 6);
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(detail.getShortTermLoanBalance(), keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, formatNum(detail.getInterestOfShortTerm(), keyDigit));
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

					// As in the header, the short form stops the rule at width - 7.4.
					drawer.drawLine(thinLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH
						- AMOUNT_WIDTH - AMOUNT_WIDTH, y + 0.4);
				}

			} else {
				// ---------------------------------------------
				// 通貨小計 合計 等
				// ---------------------------------------------
				cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
				cellTable.addCell(leftStyle, LOANNO_WIDTH, "");
				String currencyCode = detail.getCurrencyCode();
				boolean isForeign = !Util.isNullOrEmpty(currencyCode);
				if (isForeign) {
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "<" + currencyCode + " " + getShortWord("C01899")
						+ ">");
				} else {
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "<" + getShortWord("C00165") + ">");
				}

				// 長期別と短期別
				if (LongShort.LONG == longShort) {
					// 外貨小計の場合は利率を表記 isForeignの値を参照
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, isForeign ? detail.getInLongTermLoanRate() : detail
						.getLongTermLoanRate(), 6);

					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(detail
						.getInLongTermLoanBalance(), digit) : formatNum(detail.getLongTermLoanBalance(), keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(detail.getInInterestOfLongTerm(),
						digit) : formatNum(detail.getInterestOfLongTerm(), keyDigit));
					// 外貨小計の場合は利率を表記 isForeignの値を参照
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, isForeign ? detail
						.getInCurrentInstallmentsOfLongTermLoanRate() : detail
						.getCurrentInstallmentsOfLongTermLoanRate(), 6);

					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(detail
						.getInCurrentInstallmentsOfLongTermLoanBalance(), digit) : formatNum(detail
						.getCurrentInstallmentsOfLongTermLoanBalance(), keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(detail
						.getInInterestOfCurrentInstallmentsOfLongTerm(), digit) : formatNum(detail
						.getInterestOfCurrentInstallmentsOfLongTerm(), keyDigit));

					// The middle rule is drawn at y, this row's top edge, to set the row apart
					// from the rows above it.
					drawer.drawLine(middleLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else {

					// 外貨小計の場合は利率を表記 isForeignの値を参照
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, isForeign ? detail.getInShortTermLoanRate() : detail
						.getShortTermLoanRate(), 6);
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(
						detail.getInShortTermLoanBalance(), digit) : formatNum(detail.getShortTermLoanBalance(),
						keyDigit));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, isForeign ? formatNum(
						detail.getInInterestOfShortTerm(), digit) : formatNum(detail.getInterestOfShortTerm(),
						keyDigit));
					cellTable.addCell(rightStyle, LOANRATE_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");

					// Same rule for the short form, stopped at width - 7.4 like every short-form
					// line.
					drawer.drawLine(middleLineStyle, 0, y, drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH - AMOUNT_WIDTH
						- AMOUNT_WIDTH, y);

				}

			}

			// Text goes at y, and then y advances 0.4, so n rows end at 2.8 + 0.4n. For example, 3
			// rows end at 4.0, where the bottom rule is drawn.
			drawer.drawText(cellTable, 0, y);
			y = y + 0.4;

		}

		// ---------------------------------------------
		// 罫線描画
		// ---------------------------------------------
		double x = drawer.getLedgerDoubleWidth();
		// Vertical rules walk left from x = width. The long form draws the outer borders, then the
		// second block's dividers at width - 2.8 and width - 5.6 from 2.45, and its left edge at
		// width - 7.4 from 2.0. The short form starts with x at width - 7.4 as its right border.
		// Either way, x is width - 7.4 when the shared steps begin.
		if (LongShort.LONG == longShort) {
			// 長期用の罫線
			drawer.drawLine(titleLineStyle, x, 2, x, y);

			drawer.drawLine(titleLineStyle, 0, 2, 0, y);

			// 下線の罫線
			drawer.drawLine(titleLineStyle, 0, y, x, y);

			x = x - AMOUNT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.45, x, y);
			x = x - AMOUNT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.45, x, y);
			x = x - LOANRATE_WIDTH;
			drawer.drawLine(middleLineStyle, x, 2, x, y);

		} else {
			// 短期用の罫線

			x = drawer.getLedgerDoubleWidth() - LOANRATE_WIDTH - AMOUNT_WIDTH - AMOUNT_WIDTH;
			drawer.drawLine(titleLineStyle, x, 2, x, y);

			drawer.drawLine(titleLineStyle, 0, 2, 0, y);

			// 下線の罫線
			drawer.drawLine(titleLineStyle, 0, y, x, y);
		}
		// 以下共通
		x = x - AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, x, 2.45, x, y);
		x = x - AMOUNT_WIDTH;
		drawer.drawLine(middleLineStyle, x, 2.45, x, y);
		x = x - LOANRATE_WIDTH;
		drawer.drawLine(thinLineStyle, x, 2, x, y);
		x = x - CURRENCY_WIDTH;
		drawer.drawLine(thinLineStyle, x, 2, x, y);
		x = x - LOANNO_WIDTH - 0.1;
		drawer.drawLine(thinLineStyle, x, 2, x, y);

		// 管理項目の使用数に応じて区切り線を描画
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			x = x - MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2, x, y);
			x = x - MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2, x, y);
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			x = x - (MANAGEMENT_WIDTH * 1.5d);
			drawer.drawLine(thinLineStyle, x, 2, x, y);
		}

	}

	/**
	 * 数字を書式に揃えて返す
	 * 
	 * @param num
	 * @param digit
	 * @return str
	 */
	protected static String formatNum(BigDecimal num, int digit) {
		// Delegates to NumberFormatUtil.formatNumber; callers pass either keyDigit or the row's
		// own digit, both taken from a currency's getDecimalPoint.
		return NumberFormatUtil.formatNumber(num, digit);
	}
}
