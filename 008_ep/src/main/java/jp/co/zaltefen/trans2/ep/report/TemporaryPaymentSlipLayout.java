/*
 * Draws the header of a temporary payment slip. After the base header, it lays out four rows of
 * cells for the employee, the advance amount with its currency and rate, the payment date, the
 * payment method, the bank account and the settlement due date. It then draws rectangles and thin
 * ruling lines over those cells. Column widths and label words start from defaults, and setDefine
 * can replace them before drawing. getDetailTopY moves the detail area down by the same four rows
 * so the details start below this header.
 */
package jp.co.zaltefen.trans2.ep.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.ep.model.slip.TemporaryPaymentSlipBookHeader;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 仮払いレイアウト
 */
public class TemporaryPaymentSlipLayout extends SlipLayout {

	/** ヘッダー部の従業員 ワード */
	protected String HEADER_TEMP_EMPLOYEE_WORD = getWord("C00246");

	/** ヘッダー部の仮払い金額 ワード */
	protected String HEADER_TEMP_AMOUNT_WORD = getWord("C04239");

	/** ヘッダー部の支払日 ワード */
	protected String HEADER_TEMP_PAYMENT_DATE_WORD = getWord("C01098");

	/** ヘッダー部の支払方法 ワード */
	protected String HEADER_TEMP_PAYMENT_METHOD_WORD = getWord("C00233");

	/** ヘッダー部の口座 ワード */
	protected String HEADER_TEMP_BANK_WORD = getWord("C01634");

	/** ヘッダー部の精算予定日 ワード */
	protected String HEADER_TEMP_DUE_DATE_WORD = getWord("C04235");

	/** レートのtxtの幅 */
	protected double HEADER_TEMP_RATE_WIDTH = 2.3d;

	/** 仮払金額（各通貨＆円）のtxtの幅 */
	protected double HEADER_TEMP_AMOUNT_WIDTH = 3d;

	/** 通貨コードのtxtの幅 */
	protected double HEADER_TEMP_CURRENCY_WIDTH = 0.7d;

	/**
	 * コンストラクター
	 * 
	 * @param langMessage 言語コード
	 * @throws TException
	 */
	public TemporaryPaymentSlipLayout(String langMessage) throws TException {
		// The field initializers that call getWord run only after this super call returns, so they
		// can use whatever the base constructor prepares for the language.
		super(langMessage);
	}

	/**
	 * 各伝票ヘッダーに、箇所を描画する。
	 * 
	 * @param header
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The base header is drawn first; the rows below are added under it at fixed coordinates.
		super.drawHeader(header);

		// The company supplies the key currency, which every amount, rate and currency cell in row
		// 1 is formatted against.
		Company company = getBook().getCompany();

		// ヘッダーをTemporaryPaymentSlipBookHeaderに変換する。
		TemporaryPaymentSlipBookHeader h = (TemporaryPaymentSlipBookHeader) header;

		// Fixed top of the first row; the literals 4.05 and 5.55 used for the rectangles and lines
		// further down assume this value.
		double startY = 4.05d;

		double rowHeight = ROW_HEIGHT;

		// セルテーブル
		LedgerCellTable cellTable;

		// -- 罫線なしダミー枠 --

		// レコード1
		cellTable = new LedgerCellTable();

		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH,
			getWord(HEADER_TEMP_EMPLOYEE_WORD));// 従業員
		// The code and the name are joined by one space, and each part goes through
		// Util.avoidNull.
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH,
			Util.avoidNull(h.getEmpCode()) + " " + Util.avoidNull(h.getEmpName()));// 従業員コード
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH,
			getWord(HEADER_TEMP_AMOUNT_WORD));// 仮払い金額

		// With a null or zero yen amount, the four amount cells are still added as blanks of the
		// same widths, so the trailing REST_WIDTH cell keeps its x position.
		if (!DecimalUtil.isNullOrZero(h.getTmpYen())) {

			// 通貨コード(Cur)
			if (isShowHeaderKeyCurrencyCode()) {
				// When the key currency code is shown, the raw code is printed; otherwise
				// FormatUtil receives the key currency code as well and decides the display from
				// both codes.
				cellTable.addCell(mCenterStyle, HEADER_TEMP_CURRENCY_WIDTH,
					h.getTmpCurrencyCode());// 通貨コード
			} else {
				cellTable.addCell(mCenterStyle, HEADER_TEMP_CURRENCY_WIDTH,
					FormatUtil.currencyFormat(company.getAccountConfig().getKeyCurrency().getCode(),
						h.getTmpCurrencyCode()));// 通貨コード
			}
			// レート
			cellTable.addCell(mRightStyle, HEADER_TEMP_RATE_WIDTH,
				FormatUtil.rateFormat(company.getAccountConfig().getKeyCurrency().getCode(), h.getTmpCurrencyCode(),
					h.getTmpRate()));
			// 仮払金額(各通貨)
			cellTable.addCell(mRightStyle, HEADER_TEMP_AMOUNT_WIDTH,
				FormatUtil.foreingAmountFormat(company.getAccountConfig().getKeyCurrency().getCode(),
					h.getTmpCurrencyCode(), h.getTmpInputAmount(), h.getDecimalPoint()));
			// 仮払金額(円)
			cellTable.addCell(mRightStyle, HEADER_TEMP_AMOUNT_WIDTH,
				NumberFormatUtil.formatNumber(h.getTmpYen(), company.getAccountConfig().getKeyCurrency()
					.getDecimalPoint()));
		} else {
			// These blank widths must match the filled branch exactly so the vertical lines at
			// 242, 247 and 252 fall between the cells.
			cellTable.addCell(mCenterStyle, HEADER_TEMP_CURRENCY_WIDTH, "");// 通貨コード
			cellTable.addCell(mRightStyle, HEADER_TEMP_RATE_WIDTH, ""); // レート
			cellTable.addCell(mRightStyle, HEADER_TEMP_AMOUNT_WIDTH, "");// 仮払金額(各通貨)
			cellTable.addCell(mRightStyle, HEADER_TEMP_AMOUNT_WIDTH, "");// 仮払金額(円)
		}
		cellTable.addCell(mCenterStyle, REST_WIDTH, "");// 空白

		// Each row is drawn at x 0 and y = startY + n × rowHeight, with n running from 0 to 3.
		drawer.drawText(cellTable, 0d, startY); // 描画

		// レコード2
		cellTable = new LedgerCellTable();

		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH,
			getWord(HEADER_TEMP_PAYMENT_DATE_WORD));// 支払日
		// The right half of rows 2 and 3 is left blank; the ruling later draws it as one merged
		// area without a dividing line.
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, DateUtil.toYMDString(h.getPaymentDate()));// 支払日
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, ""); // ブランク
		cellTable.addCell(mCenterStyle, HEADER_DEPARTMENT_WIDTH, ""); // ブランク
		cellTable.addCell(mCenterStyle, REST_WIDTH, "");// 空白

		drawer.drawText(cellTable, 0d, startY + rowHeight); // 描画

		// レコード3
		cellTable = new LedgerCellTable();

		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH,
			getWord(HEADER_TEMP_PAYMENT_METHOD_WORD));// 支払方法
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH,
			Util.avoidNull(h.getPaymentMethodCode()) + " " + Util.avoidNull(h.getPaymentMethodName()));// 支払方法
																										// コード
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, ""); // ブランク
		cellTable.addCell(mCenterStyle, HEADER_DEPARTMENT_WIDTH, ""); // ブランク
		cellTable.addCell(mCenterStyle, REST_WIDTH, "");// 空白

		drawer.drawText(cellTable, 0d, startY + rowHeight + rowHeight); // 描画

		// レコード4
		cellTable = new LedgerCellTable();

		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_TEMP_BANK_WORD));// 口座
		// The deposit kind code is turned into a word key by DepositKind and then translated
		// through getWord before it is joined with the bank, branch and account code.
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getBankName()) + " "
			+ Util.avoidNull(h.getBranchName()) + " "
			+ Util.avoidNull(getWord(DepositKind.getDepositKindName(h.getDepositItem()))) + " "
			+ Util.avoidNull(h.getBankAccountCode()));// 口座 コード
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_TEMP_DUE_DATE_WORD));// 精算予定日
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, DateUtil.toYMDString(h.getDueDate()));// 精算予定日

		cellTable.addCell(mCenterStyle, REST_WIDTH, "");// 空白

		// Row 4 is the only row whose right half has content: the due date label and its value.
		drawer.drawText(cellTable, 0d, startY + rowHeight + rowHeight + rowHeight); // 描画

		// -- 枠描画 --
		double startX = 0d;

		double endX = HEADER_TITLE_WIDTH;

		double endX1 = HEADER_TITLE_WIDTH;

		// 縦線(従業員枠)
		drawer.drawRectangles(rectanglesStyle, startX, 4.05d, endX, startY + rowHeight * 4);

		// 縦線(仮払い金額枠)
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		// Second pair of columns: the title column of the amount and due date labels.
		endX = startX + HEADER_TITLE_WIDTH;

		// This rectangle covers only row 1 (the amount label); the next one covers row 4. The
		// fixed 5.55 equals 4.05 + 3 × 0.5, so it lines up with the top of row 4 only while
		// ROW_HEIGHT is 0.5.
		drawer.drawRectangles(rectanglesStyle, startX, 4.05d, endX, startY + rowHeight);

		// 縦線(精算予定日枠)
		drawer.drawRectangles(rectanglesStyle, startX, 5.55d, endX, startY + rowHeight * 4);

		// -- 横線を描画する。 --
		startX = 0d;

		endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		// Half width, used for the third horizontal line so that rows 2 and 3 stay merged on the
		// right half.
		endX1 = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		// 一本目の横線を描画
		drawer.drawLine(thinLineStyle, startX, startY, endX, startY);

		// 二本目の横線を描画
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight, endX, startY + rowHeight);

		// 三本目の横線を描画
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight + rowHeight, endX1, startY + rowHeight + rowHeight);

		// 四本目の横線を描画
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight + rowHeight + rowHeight, endX, startY + rowHeight
			+ rowHeight + rowHeight);

		// 五本目の横線を描画
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight + rowHeight + rowHeight + rowHeight, endX, startY
			+ rowHeight + rowHeight + rowHeight + rowHeight);

		// -- 縦線を描画する --
		startX = 0d;

		// 一本目の縦線を描画
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight * 4);

		// 二本目の縦線を描画
		startX = HEADER_TITLE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight * 4);

		// 三本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight * 4);

		// 四本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH;
		// Row 1 only; in row 4 the line at 233 divides the due date label instead.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 五本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, 5.55d, startX, startY + rowHeight * 4);

		// 六本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_TEMP_CURRENCY_WIDTH
			+ HEADER_TEMP_RATE_WIDTH + HEADER_TEMP_AMOUNT_WIDTH + HEADER_TEMP_AMOUNT_WIDTH;
		// The right edge of the due date value. It matches the frame's right edge, title +
		// department + title + department, only when HEADER_DEPARTMENT_WIDTH equals currency +
		// rate + 2 × amount width (0.7 + 2.3 + 3 + 3 = 9.0 with the defaults).
		drawer.drawLine(thinLineStyle, startX, 5.55d, startX, startY + rowHeight * 4);

		// 七本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_TEMP_CURRENCY_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 八本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_TEMP_CURRENCY_WIDTH
			+ HEADER_TEMP_RATE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 九本目の縦線を描画
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_TEMP_CURRENCY_WIDTH
			+ HEADER_TEMP_RATE_WIDTH + HEADER_TEMP_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);
	}

	/**
	 * レイアウトの詳細項目の描画開始Y座標
	 * 
	 * @return double
	 */
	@Override
	protected double getDetailTopY() {
		// Adds the four rows drawn in drawHeader so the detail lines start below them.
		return super.getDetailTopY() + ROW_HEIGHT * 4;
	}

	/**
	 * ヘッダ枠を描画する。
	 */
	protected void drawHeaderFrameBorder() {
		// 左座標X
		double startX = 0d;
		// 右座標X
		double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		// 上座標Y
		double startY = 2.55d;
		// 下座標Y
		double endY = 4.55d;

		// Draws one frame in middleLineStyle from y 2.55 to 4.55, as wide as both title and
		// department column pairs.
		drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY);
	}

	@Override
	public void setDefine(SlipLayoutDefine define) {
		// The base definition is applied first; the fields below then overwrite this class's
		// defaults.
		super.setDefine(define);

		// レイアウト情報
		HEADER_TEMP_RATE_WIDTH = define.getHeaderTempRateWidth();
		// drawHeader reads these widths each time it draws, so a define applied before drawing
		// changes both the cell widths and the computed line positions.
		HEADER_TEMP_AMOUNT_WIDTH = define.getHeaderTempAmountWidth();
		HEADER_TEMP_CURRENCY_WIDTH = define.getHeaderTempCurrencyWidth();

		// 固定ワード
		HEADER_TEMP_EMPLOYEE_WORD = define.getHeaderTempEmployeeWord();
		// Each word from the define is passed through getWord again in drawHeader before it is
		// printed.
		HEADER_TEMP_AMOUNT_WORD = define.getHeaderTempAmountWord();
		HEADER_TEMP_PAYMENT_DATE_WORD = define.getHeaderTempPaymentDateWord();
		HEADER_TEMP_PAYMENT_METHOD_WORD = define.getHeaderTempPaymentMethodWord();
		HEADER_TEMP_BANK_WORD = define.getHeaderTempBankWord();
		HEADER_TEMP_DUE_DATE_WORD = define.getHeaderTempDueDateWord();
	}

}
