/*
 * Lays out one landscape cash balance ledger page: the frame size, a header with the company, date
 * range, department and filter captions, then detail rows stacked at a fixed vertical step.
 * initWord reads the book's condition once into the caption fields and into the currency used to
 * format amounts, and drawHeader and drawDetail then read those fields. drawDetail dereferences
 * currency, so initWord has to run before it. drawDetail picks a cell layout for each row from its
 * row type, and keeps two pieces of state across rows to decide when to suppress repeated labels
 * and draw separator lines.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 出納帳レイアウト
 */
public class CashBalanceLayout extends TReportLayout {

	/** サブアイテム幅 */
	protected static double SUB_ITEM_WIDTH = 5.9;

	/** 勘定科目幅 */
	protected static double ITEM_WIDTH = 5.9;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 3.0;

	/** 伝票日付表記 */
	protected String slipDate = "";

	/** 下位部門対象 */
	protected String includeLowerDep = "";

	/** 決算段階 */
	protected String settlementStage = "";

	/** 照会伝票 */
	protected String slipState = "";

	/** 通貨 */
	protected Currency currency = null;

	/** 銀行枝看板 flag */
	protected boolean isBankCheck = false;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public CashBalanceLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// The first dimension is the larger one, so the frame is wider than it is tall.
		setFrameSize(27.7, 21.0); // 用紙サイズ
		setFrameLocation(1.0, 1.0); // 出力開始位置
	}

	@Override
	protected CashBalanceBook getBook() {
		// The cast fails with ClassCastException if the base class holds a book of any other type.
		return (CashBalanceBook) book;
	}

	@Override
	protected void initWord() {

		CashBalanceGetterCondition condition = getBook().getCondition();

		// 伝票日付文字列
		slipDate = getDateRangeStatement(condition.getDateFrom(), condition.getDateTo());
		// 下位部門対象文字列
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());
		// 決算段階文字列
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());
		// 照会伝票文字列
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
		// キー通貨
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// 機能通貨
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// The key currency set above is kept unless the condition asks for the functional
			// currency, so every later currency and amount format compares against one of these
			// two codes.
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// Cached here because drawDetail chooses its grouping key from this flag on every upper
		// detail row.
		isBankCheck = condition.isBankCheck();
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// Detail rows use the fields cached by initWord, but the header needs this cast to reach
		// the department code and name.
		CashBalanceHeader h = (CashBalanceHeader) header;
		CashBalanceGetterCondition condition = getBook().getCondition();

		// 出納帳
		drawer.drawText(titleStyle, getWord("C02026"), 0, 0);

		// 法人名称
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 伝票日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 変更印字
		String depWord = getShortWord("C01507");
		// Both labels start as the department wording and are swapped for other words only when
		// the output condition is a CompanyOutputCondition.
		String subDepWord = getShortWord("C00904");
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489");
			subDepWord = getShortWord("C01281");
		}

		// 組織
		drawer.drawText(leftStyle, getShortWord("C00335") + "：" + condition.getOutputCondition().getOrganizationCode(),
			0, 0.8);

		// 部門
		drawer.drawText(leftStyle, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()), 0, 1.2);
		// フォーマット/作成日付/Ver./作成者
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, 0);

		// 下位部門/決算段階/照会伝票
		LedgerCellTable cellTable = new LedgerCellTable();
		// This condition row sits at y 1.6, below the organization line at 0.8 and the department
		// line at 1.2.
		cellTable.addCell(leftStyle, 3.5, subDepWord + "　" + "：" + includeLowerDep);
		cellTable.addCell(leftStyle, 2.5, StringUtil.leftBX(getShortWord("C00610"), 8) + "："
			+ StringUtil.leftBX(settlementStage, 5));
		// The same -256.0 width is used for the currency column and for the leading blank cell of
		// lower rows in drawDetail.
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01069") + "：" + slipState);

		// Drawn before the table is replaced on the next line, so the column captions go into a
		// fresh table rather than being appended to this row.
		drawer.drawText(cellTable, 0, 1.6);

		cellTable = new LedgerCellTable();

		// 補助科目/勘定科目/通貨
		cellTable.addCell(leftStyle, SUB_ITEM_WIDTH, getWord("C00124"));
		// Column order and widths here (sub item, item, currency, then five amounts) must match
		// the cells added per row in drawDetail, or the values will not sit under their captions.
		cellTable.addCell(leftStyle, ITEM_WIDTH, getWord("C01825"));
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00371"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02423")); // 繰越残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080")); // 借方計（収入）
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068")); // 貸方計（支出）
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819")); // 動残高
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02424")); // 次月繰越
		// Captions at y 2.2 and the heavy rule at 2.6 leave room for detail rows to start at 2.7.
		drawer.drawText(cellTable, 0, 2.2);

		// 太罫線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Rows advance by 0.5 from here, so the row at index 2 is drawn at 2.7 + 2 × 0.5 = 3.7.
		double y = 2.7;
		// Starts as null, and equals(null) is false, so the first upper detail row always shows
		// its sub-item name and gets a separator line.
		String prevSubItemCode = null;
		// Set by the first ItemSumUpper row so that only that row shows the summary caption and
		// the line above it.
		boolean isOutputAccountType = false;

		for (int i = 0; i < list.size(); i++) {
			CashBalanceDetail detail = (CashBalanceDetail) list.get(i);
			// A new table is built for each row, and one is drawn even for blank rows or unmatched
			// row types, which keeps the 0.5 spacing.
			LedgerCellTable cellTable = new LedgerCellTable();

			// Blank rows add no cells, yet they still take up a row position below.
			if (!detail.isBlank()) {

				if (CashBalanceDetail.RowType.DetailUpper == detail.getRowType()) {

					// 補助科目名
					String subItemName = detail.getSubItemName();

					// The grouping key is the sub-item name when the flag is set and the sub-item
					// code otherwise, with null turned into a value that can be compared.
					String nowBankCheck = null;
					if (isBankCheck) {
						// 銀行枝看板で前回出力した補助科目と比較
						// 銀行枝が異なる場合には罫線を引き、銀行枝が同じ場合には非表示
						nowBankCheck = Util.avoidNull(detail.getSubItemName());

					} else {
						nowBankCheck = Util.avoidNull(detail.getSubItemCode());
					}

					// When the key repeats, the name cell is left empty, which visually merges
					// consecutive rows of the same group; when it changes, a thin line goes 0.1
					// above the row.
					if (nowBankCheck.equals(prevSubItemCode)) {
						subItemName = null;
					} else {
						// 罫線
						drawer.drawLine(thinLineStyle, 0, y - 0.1, drawer.getLedgerDoubleWidth(), y - 0.1);
					}

					// 補助科目
					cellTable.addCell(leftStyle, SUB_ITEM_WIDTH, subItemName);

					// 勘定科目
					cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

					// 通貨
					cellTable.addCell(centerStyle, -256.0,
						FormatUtil.currencyFormat(currency.getCode(), detail.getCurrencyCode()));

					// 繰越残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(), detail.getCurrencyCode(), detail.getPreviousBalance(), detail
								.getDecimalPoint()));

					// 借方計（収入）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(),
						detail.getCurrencyCode(), detail.getDebit(), detail.getDecimalPoint()));

					// 貸方計（支出）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(),
						detail.getCurrencyCode(), detail.getCredit(), detail.getDecimalPoint()));

					// 動残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(),
						detail.getCurrencyCode(), detail.getOccur(), detail.getDecimalPoint()));

					// 次月繰越
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(currency.getCode(),
						detail.getCurrencyCode(), detail.getBalance(), detail.getDecimalPoint()));

					// Only upper detail rows update the key, so the lower and summary rows in
					// between do not break the comparison.
					prevSubItemCode = nowBankCheck;

				} else if (CashBalanceDetail.RowType.DetailLower == detail.getRowType()) {

					// 空白
					cellTable.addCell(leftStyle, -256.0, "");

					// 金額各項目（キー金額）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), detail.getDecimalPoint());
					// Amounts here go straight to the cell with their decimal point instead of
					// through foreingAmountFormat, unlike the upper row.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), detail.getDecimalPoint());

					// 罫線
					drawer.drawLine(brokenLineStyle, 6.0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);

				} else if (CashBalanceDetail.RowType.CurSum == detail.getRowType()) {

					// Currency subtotal rows reuse the upper row's formatting, but the item column
					// shows this caption.
					String cur = "<" + getWord("C01957") + ">"; // ＜通貨計＞

					// 出力位置合わせ用
					cellTable.addCell(leftStyle, SUB_ITEM_WIDTH, "");

					// ＜通貨計＞
					cellTable.addCell(rightStyle, (ITEM_WIDTH - 0.4), cur);

					// 余白
					cellTable.addCell(leftStyle, 0.4, "");

					// 通貨
					cellTable.addCell(centerStyle, -256.0,
						FormatUtil.currencyFormat(currency.getCode(), detail.getCurrencyCode()));

					// 繰越残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getPreviousBalance(),
							detail.getDecimalPoint()));

					// 借方計（収入）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getDebit(),
							detail.getDecimalPoint()));

					// 貸方計（支出）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getCredit(),
							detail.getDecimalPoint()));

					// 動残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getOccur(),
							detail.getDecimalPoint()));

					// 次月繰越
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getBalance(),
							detail.getDecimalPoint()));

				} else if (CashBalanceDetail.RowType.KeyCurCum == detail.getRowType()) {

					// 出力位置合わせ用
					cellTable.addCell(leftStyle, SUB_ITEM_WIDTH, "");

					// ＜帳簿通貨累計＞
					cellTable.addCell(rightStyle, (ITEM_WIDTH - 0.4), "<" + getWord("C01958") + ">");

					// その他余白
					cellTable.addCell(leftStyle, 0.4, "");

					// キー通貨
					cellTable.addCell(centerStyle, -256.0, detail.getCurrencyCode());

					// 金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), detail.getDecimalPoint());
					// Cumulative key-currency rows print the currency code as given and the
					// amounts with only their decimal point, skipping the foreign-currency
					// formatting used by subtotal rows.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), detail.getDecimalPoint());

				} else if (CashBalanceDetail.RowType.ItemSumUpper == detail.getRowType()) {

					// 集計見出し（最初の行のみ表示）
					String accountTypeCaption = getWord("C01961");
					// The caption and the separator line appear together, on the first
					// ItemSumUpper row only; later rows get an empty caption and no line.
					if (isOutputAccountType) {
						accountTypeCaption = "";
					} else {
						// 罫線
						drawer.drawLine(thinLineStyle, 0, y - 0.1, drawer.getLedgerDoubleWidth(), y - 0.1);
					}
					cellTable.addCell(leftStyle, SUB_ITEM_WIDTH, accountTypeCaption);

					// 勘定科目
					String sc = Util.avoidNull(detail.getItemName());
					// A null item name becomes a value that can be compared, so the cell is never
					// given null.
					cellTable.addCell(leftStyle, ITEM_WIDTH, sc);

					// 通貨
					cellTable.addCell(centerStyle, -256.0,
						FormatUtil.currencyFormat(currency.getCode(), detail.getCurrencyCode()));

					// 繰越残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getPreviousBalance(),
							detail.getDecimalPoint()));

					// 借方計（収入）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getDebit(),
							detail.getDecimalPoint()));

					// 貸方計（支出）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getCredit(),
							detail.getDecimalPoint()));

					// 動残高
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getOccur(),
							detail.getDecimalPoint()));

					// 次月繰越
					cellTable.addCell(rightStyle, AMOUNT_WIDTH,
						FormatUtil.foreingAmountFormat(
							currency.getCode(),
							detail.getCurrencyCode(),
							detail.getBalance(),
							detail.getDecimalPoint()));

					// Set only after the row is built, so the current row still shows the caption
					// and later rows lose it.
					isOutputAccountType = true;

				} else if (CashBalanceDetail.RowType.ItemSumLower == detail.getRowType()) {

					// 空白
					cellTable.addCell(leftStyle, -256.0, "");

					// 金額各項目（キー金額）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), detail.getDecimalPoint());
					// Laid out the same as the lower detail row, with raw amounts and a broken
					// line under the pair.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), detail.getDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), detail.getDecimalPoint());

					// 罫線
					drawer.drawLine(brokenLineStyle, 6.0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);
				}
			}

			// Every row, whatever its type, is drawn at the current y before y moves down.
			drawer.drawText(cellTable, 0, y);

			// 次の行へ
			y += 0.5;
		}
	}
}
