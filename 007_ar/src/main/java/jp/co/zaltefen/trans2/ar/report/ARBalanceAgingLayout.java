/*
 * Lays out the receivables balance aging report. initWord builds the approval-date,
 * aggregation-range and slip-state strings once from the book's condition, and drawHeader prints
 * them, so initWord has to run before drawHeader. drawHeader draws the title, company, department
 * lines and a column strip: a voucher group, currency, total and five age buckets. drawDetail then
 * prints each list entry as two lines, foreign-currency amounts on the first and key-currency
 * amounts on the second. The static widths are shared by header and detail cells so the columns
 * line up. The remaining methods draw page number, output date, time and currency type, and build
 * the wording that initWord stores.
 */
package jp.co.zaltefen.trans2.ar.report;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 売掛残高エージング帳票レイアウトクラス
 */
public class ARBalanceAgingLayout extends TReportLayout {

	/** 幅:伝票番号グループ 行色制御タイトル欄 */
	protected static double SIHA_WIDTH = 2.0;

	/** 幅:伝票番号グループ 伝票番号・請求番号 */
	protected static double DEN_NO_WIDTH = 4.2;

	/** 幅:伝票番号グループ 伝票日付・入金日付 */
	protected static double DEN_DATE_WIDTH = 4.2;

	/** 幅:伝票番号グループ (伝票日付・入金日付)+(伝票番号・請求番号）+(行色制御タイトル欄） */
	protected static double GROUP_WIDTH = SIHA_WIDTH + DEN_NO_WIDTH + DEN_DATE_WIDTH;

	/** 幅:通貨 */
	protected static double CUR_WIDTH = 0.8;

	/** 幅:金額類共通 */
	protected static double BALANCE_WIDTH = 2.8;

	/** 認可日 */
	protected String slipDate;

	/** 下部部門を含めて集計するか否か */
	protected String includeUnderDepartment;

	/** 伝票状態 */
	protected String slipState;

	/**
	 * コンストラクタ
	 * @param langCode
	 * @throws TException
	 */
	public ARBalanceAgingLayout(String langCode) throws TException {
		super(langCode);
	}

	/**
	 * FrameSizeの設定
	 */
	@Override
	protected void initFrameSize() {
		// Detail columns add up to 10.4 + 0.8 + 6 × 2.8 = 28.0, which fits inside the 28.8 frame
		// width set here.
		setFrameSize(28.8, 21.0);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * ToReportBookの取得
	 * @return 売掛残高エージングクラス
	 */
	protected ARBalanceAgingBook getBook() {
		// The book must be an ARBalanceAgingBook, otherwise this cast throws ClassCastException;
		// every drawing method reaches the condition through it.
		return (ARBalanceAgingBook) book;
	}

	@Override
	protected void initWord() {
		ARBalanceAgingCondition condition = getBook().getCondition();
		// Formatted once and kept in a field so that each page header reuses the same string.
		slipDate = getWord("CAG011") + ": " + DateUtil.toYMDString(condition.getSlipDate());
		includeUnderDepartment =
			getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition().isIncludeUnderDepartment());
		// The settle flag is passed as a fixed true, so the settle word always ends the slip-state
		// text, whatever the condition says.
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		ARBalanceAgingHeader h = (ARBalanceAgingHeader) header;
		ARBalanceAgingCondition condition = getBook().getCondition();

		// タイトル
		String title = "";
		// The DETAIL book type gets the CAG004 title; any other type, including the summary type,
		// gets CAG003.
		if (condition.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
			title = getWord("CAG004");
		} else {
			title = getWord("CAG003");
		}
		drawer.drawText(this.titleStyle, title, 0.0, 0.0);

		// 社名
		drawer.drawText(this.leftStyle, condition.getCompany().getName(), 0.0, 0.0);

		// 認可日
		drawer.drawText(this.centerStyle, slipDate, 0.0, 1.);

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(this.leftStyle, -256.0, getWord("CAG012") + "：" +
			condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		drawer.drawText(cellTable, 0.0, 0.8);

		cellTable = new LedgerCellTable();
		// Department code and name come from the page header rather than the condition, so this
		// line can differ from page to page.
		cellTable.addCell(this.leftStyle, -256.0, getWord("CAG013") + "：" +
			Util.avoidNull(h.getDepartmentCode()) + " " +
			Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(cellTable, 0.0, 1.2);

		// 集計範囲、伝票状態の文字列
		cellTable = new LedgerCellTable();
		// Range and slip state share one line at y 1.6; the first cell is 3 wide.
		cellTable.addCell(this.leftStyle, 3, getShortWord("CAG016") + "：" + includeUnderDepartment);
		cellTable.addCell(this.leftStyle, -256.0, getShortWord("CAG019") + "：" + slipState);
		drawer.drawText(cellTable, 0.0, 1.6);

		// 会計帳簿、通貨、出力日、頁、時刻の文字列
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0.0, 0.0);

		// タイトル下罫線
		drawer.drawLine(this.titleLineStyle, 0.0, 2.2, drawer.getLedgerDoubleWidth(), 2.2);

		// 帳票項目表示
		cellTable = new LedgerCellTable();
		// These cells must match the detail cells in count and width, or the headings drift away
		// from the numbers below them.
		cellTable.addCell(this.centerStyle, SIHA_WIDTH, getWord("CAG023"));
		if (condition.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
			cellTable.addCell(this.centerStyle, DEN_NO_WIDTH, getWord("CAG026") + " / " + getWord("CAG028"));
			cellTable.addCell(this.centerStyle, DEN_DATE_WIDTH, getWord("CAG027") + " / " + getWord("CAG024"));
		} else {
			// Without voucher columns, one empty cell of 4.2 + 4.2 = 8.4 keeps the currency and
			// amount headings in place.
			cellTable.addCell(this.centerStyle, DEN_DATE_WIDTH + DEN_NO_WIDTH, "");
		}
		cellTable.addCell(this.centerStyle, CUR_WIDTH, getWord("CAG025")); // 通貨
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG030")); // 合計
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG032")); // ～15日
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG033")); // ～30日
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG034")); // ～60日
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG035")); // ～90日
		cellTable.addCell(this.centerStyle, BALANCE_WIDTH, getWord("CAG036")); // 91日～
		cellTable.addCell(this.centerStyle, -256.0, "");
		drawer.drawText(cellTable, 0.0, 2.2);

		// 帳票項目表示下罫線
		drawer.drawLine(this.titleLineStyle, 0.0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Key-currency amounts on every line use the company's key-currency decimal places, while
		// foreign amounts use each detail's own decimal places.
		ARBalanceAgingCondition condition = getBook().getCondition();

		// 基軸通貨記号
		String keyCur = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// 基軸通貨小数部桁数
		int keyCurDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		// Starts on the header's bottom rule at 2.6; each entry takes two lines of 0.4.
		double y = 2.6;

		// Worked example: with three entries the lines are drawn at 2.6/3.0, 3.4/3.8 and 4.2/4.6,
		// and y ends at 5.0. An empty list draws nothing.
		for (int i = 0; i < list.size(); i++) {

			ARBalanceAgingDetail detail = (ARBalanceAgingDetail) list.get(i);

			// 小数部桁数
			int decPoint = detail.getDecimalPoint();
			LedgerCellTable cellTable = new LedgerCellTable();

			String curCode = detail.getCurrencyCode();// 通貨記号

			// 外貨の金額
			BigDecimal inSum = detail.getBalanceInSum(); // 合計
			BigDecimal in0_15 = detail.getBalanceIn0_15(); // ～15日
			BigDecimal in16_30 = detail.getBalanceIn16_30(); // ～30日
			BigDecimal in31_60 = detail.getBalanceIn31_60(); // ～60日
			BigDecimal in61_90 = detail.getBalanceIn61_90(); // ～90日
			BigDecimal in91_ = detail.getBalanceIn91_(); // 91日～

			// 基軸通貨の金額
			BigDecimal baseSum = detail.getBalanceSum(); // 合計
			BigDecimal base0_15 = detail.getBalance0_15(); // ～15日
			BigDecimal base16_30 = detail.getBalance16_30(); // ～30日
			BigDecimal base31_60 = detail.getBalance31_60(); // ～60日
			BigDecimal base61_90 = detail.getBalance61_90(); // ～90日
			BigDecimal base91_ = detail.getBalance91_(); // 91日～

			// A summary row labels its two lines with the customer code and the customer and
			// office names. Any other row type is treated as a breakdown row showing voucher and
			// invoice data.
			if (ARBalanceAgingDetail.RowType.SUMMARY == detail.getRowType()) {
				// 合計部分

				if (i != 0) {
					// 表示行が1行目ではない場合のみ罫線を表示
					drawer.drawLine(this.brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// The customer code fills the merged group width, so it lines up under the three
				// header group columns.
				cellTable.addCell(this.leftStyle, GROUP_WIDTH, detail.getCustomerCode(), 70);
				cellTable.addCell(this.centerStyle, CUR_WIDTH, curCode, 10);
				// 合計部
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, inSum, decPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in0_15, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in16_30, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in31_60, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in61_90, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in91_, decPoint),
					20);
				cellTable.addCell(this.centerStyle, -256.0, ""); // 最終セル用
				drawer.drawText(cellTable, 0.0, y);

				// 改行
				y += 0.4;

				cellTable = new LedgerCellTable();
				cellTable.addCell(this.leftStyle, GROUP_WIDTH,
					Util.avoidNull(detail.getCustomerName()) + " " + Util.avoidNull(detail.getOfficeName()), 70);
				// The currency cell is left blank on the key-currency line, since only the first
				// line shows the detail's currency code.
				cellTable.addCell(this.centerStyle, CUR_WIDTH, "", 10);
				// 基軸通貨版
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(baseSum, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base0_15, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base16_30, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base31_60, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base61_90, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base91_, keyCurDecPoint), 20);
				cellTable.addCell(this.centerStyle, -256.0, ""); // 最終セル用
				drawer.drawText(cellTable, 0.0, y);

			} else {
				// 内訳部分

				// １行目 外貨
				cellTable.addCell(this.leftStyle, SIHA_WIDTH, "", 10); // 詰物
				// The first line pairs with the first word of each combined heading: voucher
				// number under CAG026 and voucher date under CAG027.
				cellTable.addCell(this.leftStyle, DEN_NO_WIDTH, Util.avoidNull(detail.getDenNo()), 20);
				cellTable.addCell(this.centerStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getDenDate()), 10);
				cellTable.addCell(this.centerStyle, CUR_WIDTH, curCode, 10);
				// 外貨版
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, inSum, decPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in0_15, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in16_30, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in31_60, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in61_90, decPoint),
					20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getForeignBalance(keyCur, curCode, in91_, decPoint),
					20);
				cellTable.addCell(this.centerStyle, -256.0, ""); // 最終セル用
				drawer.drawText(cellTable, 0.0, y);

				// 改行
				y += 0.4;

				cellTable = new LedgerCellTable();
				// ２行目 基軸通貨
				cellTable.addCell(this.leftStyle, SIHA_WIDTH, "", 10); // 詰物
				// The second line pairs with the second word of each combined heading: invoice
				// number under CAG028 and invoice date under CAG024.
				cellTable.addCell(this.leftStyle, DEN_NO_WIDTH, Util.avoidNull(detail.getSeiNo()), 20);
				cellTable.addCell(this.centerStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getSeiDate()), 10);
				cellTable.addCell(this.centerStyle, CUR_WIDTH, "", 10);

				// 基軸通貨版
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(baseSum, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base0_15, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base16_30, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base31_60, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base61_90, keyCurDecPoint), 20);
				cellTable.addCell(this.rightStyle, BALANCE_WIDTH, getBalance(base91_, keyCurDecPoint), 20);
				cellTable.addCell(this.centerStyle, -256.0, ""); // 最終セル用
				drawer.drawText(cellTable, 0.0, y);

			}

			// 改行
			y += 0.4;
		}
	}

	/**
	 * 金額をフォーマットして返す。
	 * @param value
	 * @param decPoint 小数部桁数
	 * @return フォーマット後の金額
	 */
	protected String getBalance(BigDecimal value, int decPoint) {
		// Used for key-currency amounts; the caller decides the decimal places.
		return NumberFormatUtil.formatNumber(value, decPoint);
	}

	/**
	 * 外貨用金額をフォーマットして返す。
	 * @param keyCur
	 * @param curCode
	 * @param value
	 * @param decPoint 小数部桁数
	 * @return フォーマット後の金額
	 * @throws TException
	 */
	protected String getForeignBalance(String keyCur, String curCode, BigDecimal value, int decPoint) throws TException {
		// Passes both the key-currency code and the row's currency code to the formatter, so the
		// output can depend on both codes and not only on the amount.
		return FormatUtil.foreingAmountFormat(keyCur, curCode, value, decPoint);
	}

	@Override
	protected void drawPageNo(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		LedgerCellTable cellTable = new LedgerCellTable();
		// The label cell comes first and the page number goes in a 2-wide cell after it, all
		// right-aligned at the given point.
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, getWord("CAG005") + ":"));
		cellTable.addCell(new LedgerCell(this.rightStyle, 2, getPageNoChar()));
		_drawer.drawText(cellTable, point);
	}

	/**
	 * 出力日を描画
	 * @param _drawer
	 * @param point
	 * @throws TException
	 */
	protected void drawOutputDate(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, getWord("CAG006") + ":"));
		// The date text comes from the book in the layout's language code.
		cellTable.addCell(new LedgerCell(this.rightStyle, 2, book.getCurrentDate(getLanguageCode())));
		_drawer.drawText(cellTable, point);
	}

	/**
	 * 時刻を描画
	 * @param _drawer
	 * @param point
	 * @throws TException
	 */
	protected void drawTimeStamp(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, getWord("CAG007") + ":"));
		// Built like drawOutputDate, but with the time label and the book's current time.
		cellTable.addCell(new LedgerCell(this.rightStyle, 2, book.getCurrentTime(getLanguageCode())));
		_drawer.drawText(cellTable, point);
	}

	/**
	 * 出力日、出力頁、出力時刻の３文字列と通貨記号を描画
	 * 
	 * @param _drawer 描画クラス
	 * @param point 開始位置
	 * @param accountBook 会計帳簿区分
	 * @param currencyType 通貨区分
	 * @param company 会社情報
	 * @throws TException
	 */
	protected void drawOutputInformation(LedgerDrawer _drawer, JCUnit.Point point, AccountBook accountBook,
		CurrencyType currencyType, Company company) throws TException {
		drawOutputInformation(_drawer, point);

		// 通貨区分
		drawCurrencyType(_drawer, new JCUnit.Point(JCUnit.CM, point.x, point.y + 1.2), currencyType, company);
	}

	/**
	 * 通貨区分の描画
	 * 
	 * @param _drawer 描画クラス
	 * @param point 開始位置
	 * @param currencyType 通貨区分
	 * @param company 会社情報
	 * @throws TException
	 */
	protected void drawCurrencyType(LedgerDrawer _drawer, JCUnit.Point point, CurrencyType currencyType,
		Company company) throws TException {

		// 各マスタから通貨コードを判別
		String currencyCode = company.getAccountConfig().getKeyCurrency().getCode(); // 基軸通貨
		if (CurrencyType.FUNCTIONAL == currencyType) {
			currencyCode = company.getAccountConfig().getFunctionalCurrency().getCode(); // 機能通貨
		}

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, getWord("CAG008") + ":"));

		// 文字列
		String currentTypeName = "";
		// The label follows the same FUNCTIONAL test as the code above, so the label and the code
		// always describe the same currency.
		if (CurrencyType.FUNCTIONAL == currencyType) {
			currentTypeName = getWord("CAG010"); // 機能通貨：
		} else {
			currentTypeName = getWord("CAG009"); // 基軸通貨：
		}
		cellTable.addCell(new LedgerCell(this.rightStyle, 2, currentTypeName + " " + currencyCode));

		_drawer.drawText(cellTable, point);
	}

	/**
	 * 指定した伝票状態に対応するメッセージを返却
	 * 
	 * @param isEntry 入力
	 * @param isApprove 承認
	 * @param isSettle 消込
	 * @return 伝票状態
	 */
	@Override
	protected String getSlipStateStagement(boolean isEntry, boolean isApprove, boolean isSettle) {
		// Joins the chosen words with single spaces and puts no space before the first word.
		// Example: entry false, approve true, settle true gives the CAG021 word, a space, then the
		// CAG022 word. All three false gives an empty string.
		String rt = "";
		if (isEntry) {
			rt = getWord("CAG020"); // 入力
		}

		if (isApprove) {
			if (rt.length() != 0) {
				rt += " ";
			}
			rt += getWord("CAG021"); // 承認
		}

		if (isSettle) {
			if (rt.length() != 0) {
				rt += " ";
			}
			rt += getWord("CAG022"); // 消込
		}

		return rt;
	}

	/**
	 * 集計範囲のメッセージを返却
	 * 
	 * @param isIncludeUnderDepartment 下位部門を含む
	 * @return 集計範囲のメッセージ
	 */
	@Override
	protected String getIncludeUnderDepartmentStatement(boolean isIncludeUnderDepartment) {
		// Starts from the include-lower-departments wording and replaces it only when the flag is
		// false.
		String rt = getWord("CAG017"); // 下部部門を含む
		if (!isIncludeUnderDepartment) {
			rt = getWord("CAG018"); // 指定部門のみ
		}
		return rt;
	}
}
