/*
 * Extends the common slip layout so a purchase slip prints a three-row payment block in its
 * header. The rows are payee with due date, terms and payment method; own account with account
 * name; and rate, foreign and key-currency amounts, currency and, for overseas remittance, the
 * foreign bank. drawHeader lets the base class draw first, then places each text row one
 * ROW_HEIGHT apart from Y 4.05, then boxes and thin lines, then the thick frame, then the inner
 * separators. getDetailTopY moves the details down by the same three rows, and setDefine must run
 * before drawHeader for its widths and word codes to apply.
 */
package jp.co.zaltefen.trans2.ap.report;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.slip.PurchaseSlipBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 仕入伝票のレイアウトクラス<br>
 * 支払情報をヘッダー部分に表示させる。
 */
public class PurchaseSlipLayout extends SlipLayout {

	/** 支払先(ヘッダ部分)のワードコード */
	protected String HEADER_PAY_CUSTOMER_WORD = "C01690";

	/** 支払期日＋支払条件(ヘッダ部分)のワードコード */
	protected String HEADER_PAY_DATE_AND_TYPE_WORD = "C10893";

	/** 自社口座(ヘッダ部分)のワードコード */
	protected String HEADER_PAY_ACCOUNT_WORD = "C01639";

	/** 口座名(ヘッダ部分)のワードコード */
	protected String HEADER_PAY_OWN_BANK_WORD = "C01634";

	/** 金額(ヘッダ部分)のワードコード */
	protected String HEADER_PAY_AMOUNT_WORD = "C00229";

	/** 支払レート(ヘッダ部分)幅 */
	protected double HEADER_PAY_RATE_WIDTH = 2.8;

	/** 外貨金額と邦貨金額(ヘッダ部分)幅 */
	protected double HEADER_PAY_AMOUNT_WIDTH = 3.1;

	/** 支払通貨(ヘッダ部分)幅 */
	protected double HEADER_PAY_CURRENCY_WIDTH = 1.8;

	/** 支払期日(ヘッダ部分)幅 */
	protected double HEADER_PAY_DATE_WIDTH = 2;

	/** 支払条件(ヘッダ部分)幅 */
	protected double HEADER_PAY_DATE_AND_TYPE_WIDTH = 1.2;

	/**
	 * コンストラクタ
	 * 
	 * @param langMessage
	 * @throws TException
	 */
	public PurchaseSlipLayout(String langMessage) throws TException {

		super(langMessage);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The base header is drawn first; everything below adds rows beneath it at fixed
		// positions.
		super.drawHeader(header);

		Company company = getBook().getCompany();
		// The cast requires the book to supply a PurchaseSlipBookHeader; any other header type
		// throws ClassCastException here.
		PurchaseSlipBookHeader h = (PurchaseSlipBookHeader) header;

		// Rows land at 4.05, 4.05 + ROW_HEIGHT and 4.05 + 2 × ROW_HEIGHT; this start is fixed, not
		// taken from the base layout.
		double startY = 4.05;
		double rowHeight = ROW_HEIGHT;

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_PAY_CUSTOMER_WORD));// 支払先コード、名称
		// Code and name are each passed through Util.avoidNull, joined with a space, then cut by
		// leftBX to HEADER_DEPARTMENT_NAME_LENGTH so they fit the cell.
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH,
			StringUtil.leftBX(Util.avoidNull(h.getCustomerCode()) + " " + Util.avoidNull(h.getCustomerName()),
				HEADER_DEPARTMENT_NAME_LENGTH));
		// The date-and-terms caption is cut to 11 by leftBX before being placed in the title-width
		// cell.
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, StringUtil.leftBX(
			getShortWord(HEADER_PAY_DATE_AND_TYPE_WORD), 11));// 支払期日＋支払条件ワード
		cellTable.addCell(mCenterStyle, HEADER_PAY_DATE_WIDTH, DateUtil.toYMDString(h.getPaymentDate())); // 支払期日
		// The method cell gets what is left of the department width, so the right half of this row
		// still totals HEADER_DEPARTMENT_WIDTH; with the default widths 2 and 1.2 it is
		// HEADER_DEPARTMENT_WIDTH minus 3.2.
		cellTable.addCell(mCenterStyle, HEADER_PAY_DATE_AND_TYPE_WIDTH,
			getShortWord(PaymentDateType.getPaymentDateTypeName(h.getPaymentDateType())));// 支払条件名称
		// 支払方法コード、名称
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH - HEADER_PAY_DATE_WIDTH
			- HEADER_PAY_DATE_AND_TYPE_WIDTH, Util.avoidNull(h.getPaymentMethodCode()) + " "
			+ Util.avoidNull(h.getPaymentMethodName()));
		// Filler of REST_WIDTH ends each row so all three rows share the same right edge.
		cellTable.addCell(mCenterStyle, REST_WIDTH, ""); // 余り
		drawer.drawText(cellTable, 0.0, startY);

		// 2行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getShortWord(HEADER_PAY_ACCOUNT_WORD));	// 自社口座コード、名称
		// getPaymentAccount picks between foreign and domestic bank text, then leftBX trims it to
		// the department name length.
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH,
			StringUtil.leftBX(getPaymentAccount(h), HEADER_DEPARTMENT_NAME_LENGTH));

		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_PAY_OWN_BANK_WORD));// 口座名
		cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getAccountName()));
		cellTable.addCell(mCenterStyle, REST_WIDTH, ""); // 余り
		drawer.drawText(cellTable, 0.0, startY + rowHeight);

		// 3行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_PAY_AMOUNT_WORD));// 金額
		// Rate and both amounts are shown only when the key-currency amount is non-null and
		// non-zero; otherwise three blank cells of equal widths keep the currency cell at the same
		// X.
		if (!DecimalUtil.isNullOrZero(h.getKeyAmount())) {
			cellTable.addCell(mRightStyle, HEADER_PAY_RATE_WIDTH, FormatUtil.rateFormat(company.getAccountConfig()
				.getKeyCurrency().getCode(), h.getCurrencyCode(), h.getRate())); // レート
			cellTable.addCell(mRightStyle, HEADER_PAY_AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(company
				.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode(), h.getForeignAmount(), h
				.getDecimalPoint())); // 外貨金額
			cellTable.addCell(mRightStyle, HEADER_PAY_AMOUNT_WIDTH, NumberFormatUtil.formatNumber(h.getKeyAmount(),
				company.getAccountConfig().getKeyCurrency().getDecimalPoint())); // 邦貨金額
		} else {
			cellTable.addCell(mRightStyle, HEADER_PAY_RATE_WIDTH, "");
			cellTable.addCell(mRightStyle, HEADER_PAY_AMOUNT_WIDTH, "");
			cellTable.addCell(mRightStyle, HEADER_PAY_AMOUNT_WIDTH, "");
		}

		// 支払通貨記号(設定により切り替える)
		if (isShowHeaderKeyCurrencyCode()) {
			cellTable.addCell(mCenterStyle, HEADER_PAY_CURRENCY_WIDTH, h.getCurrencyCode());
		} else {
			cellTable.addCell(mCenterStyle, HEADER_PAY_CURRENCY_WIDTH, FormatUtil.currencyFormat(company
				.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode()));
		}

		if (h.getPaymentKind() == PaymentKind.EX_PAY_REMITTANCE_ABROAD) {
			// 海外送金の場合は海外の銀行情報を表示
			String bankInfo = Util.avoidNull(h.getPaymentEnBankName()) + " "
				+ Util.avoidNull(h.getPaymentEnBankBranchName()) + " " + Util.avoidNull(h.getPaymentEnBankAdr());
			// This width makes row 3 total two title plus two department widths: title + rate +
			// two amounts + currency + this cell. With defaults 2.8, 3.1, 3.1 and 1.8, it is 10.8
			// less than title + two department widths. The bank text is cut to 58.
			cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH
				- HEADER_PAY_CURRENCY_WIDTH - HEADER_PAY_AMOUNT_WIDTH - HEADER_PAY_AMOUNT_WIDTH
				- HEADER_PAY_RATE_WIDTH, StringUtil.leftBX(bankInfo, 58));
		} else {
			// An empty cell of the same width keeps the REST_WIDTH filler aligned when there is no
			// foreign bank.
			cellTable.addCell(mRightStyle, HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH
				- HEADER_PAY_CURRENCY_WIDTH - HEADER_PAY_AMOUNT_WIDTH - HEADER_PAY_AMOUNT_WIDTH
				- HEADER_PAY_RATE_WIDTH, "");
		}
		cellTable.addCell(mCenterStyle, REST_WIDTH, ""); // 余り
		drawer.drawText(cellTable, 0.0, startY + rowHeight + rowHeight);

		// 矩形
		double startX = 0.0;
		double endX = HEADER_TITLE_WIDTH;
		// The first title column box spans all three rows; the second box below spans two, because
		// row 3 has no second title cell.
		drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight * 3);

		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		endX = startX + HEADER_TITLE_WIDTH;
		drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight * 2);

		// 線
		startX = 0.0;
		endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, endX, startY);
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight, endX, startY + rowHeight);
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight + rowHeight, endX, startY + rowHeight + rowHeight);

		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		// Lines on both sides of the second title column stop after two rows, matching its box.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight + rowHeight);

		startX += HEADER_TITLE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight + rowHeight);

		startX = HEADER_TITLE_WIDTH;
		// The line after the first title column runs the full three rows.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight + rowHeight + rowHeight);

		// （支払期日、支払条件は）角線の外に出ないため特殊処理
		drawHeaderFrameBorder();

		// 支払情報１行目
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_PAY_DATE_WIDTH;
		// Row 1 separators sit after the due-date cell and after the terms cell; their X values
		// repeat the cell widths so lines meet the text boundaries.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_PAY_DATE_AND_TYPE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 支払情報３行目
		startX = HEADER_TITLE_WIDTH + HEADER_PAY_RATE_WIDTH;
		// startY is moved down to row 3 only for the separators below.
		startY += rowHeight + rowHeight;
		// Each separator is placed by adding the next cell width in order: rate, foreign amount,
		// key amount, currency. Reordering the cells in row 3 requires changing these steps too.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_PAY_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_PAY_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_PAY_CURRENCY_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#getDetailTopY()
	 */
	@Override
	protected double getDetailTopY() {

		// Matches the three header rows drawn above, so details start below the payment block.
		return super.getDetailTopY() + (ROW_HEIGHT * 3);
	}

	/**
	 * ヘッダー部分の枠線(太線)を描く (支払期日、支払条件の角部分を特殊対応)
	 */
	protected void drawHeaderFrameBorder() {

		double startX = 0.0;
		double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH
			+ HEADER_DEPARTMENT_WIDTH;
		// The frame uses fixed Y values, not startY or ROW_HEIGHT, so changing the row height does
		// not move it.
		double startY = 2.55;
		double endY = 5.55;
		drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#setDefine(jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine)
	 */
	@Override
	public void setDefine(SlipLayoutDefine define) {

		// The base definition is applied first; the payment-block widths and word codes are then
		// overwritten from the same define.
		super.setDefine(define);

		// 支払事項関連
		HEADER_PAY_RATE_WIDTH = define.getHeaderPayRateWidth();
		HEADER_PAY_AMOUNT_WIDTH = define.getHeaderPayAmountWidth();
		HEADER_PAY_CURRENCY_WIDTH = define.getHeaderPayCurrencyWidth();
		HEADER_PAY_DATE_WIDTH = define.getHeaderPayDateWidth();
		HEADER_PAY_DATE_AND_TYPE_WIDTH = define.getHeaderPayDateAndTypeWidth();
		HEADER_PAY_CUSTOMER_WORD = define.getHeaderPayCustomerWord();
		HEADER_PAY_DATE_AND_TYPE_WORD = define.getHeaderPayDateAndTypeWord();
		HEADER_PAY_ACCOUNT_WORD = define.getHeaderPayAccountWord();
		HEADER_PAY_OWN_BANK_WORD = define.getHeaderPayOwnBankWord();
		HEADER_PAY_AMOUNT_WORD = define.getHeaderPayAmountWord();
	}

	/**
	 * 自社口座を返す。 設定が有効で支払区分が海外送金の場合は、海外の銀行情報を返す。
	 * 
	 * @param h
	 * @return 自社口座
	 */
	protected String getPaymentAccount(PurchaseSlipBookHeader h) {

		// The foreign bank is used only when the kind is non-null, the server flag is on and the
		// kind is overseas remittance. Row 3 of drawHeader checks only the kind, not this flag.
		if (h.getPaymentKind() != null
			&& ServerConfig.isFlagOn("trans.slip.layout.ap.header.foreign.show.enbank")
			&& PaymentKind.EX_PAY_REMITTANCE_ABROAD == h.getPaymentKind()) {
			return Util.avoidNull(h.getPaymentEnBankName()) + " "
				+ Util.avoidNull(h.getPaymentEnBankBranchName()) + " " + Util.avoidNull(h.getPaymentAccountNo());
		}

		// The domestic form joins bank, branch, deposit-kind word and account number with spaces.
		// If every part comes back empty, only the three spaces remain.
		return Util.avoidNull(h.getPaymentBankName()) + " " + Util.avoidNull(h.getPaymentBankBranchName()) + " "
			+ Util.avoidNull(getWord(DepositKind.getDepositKindName(h.getPaymentDepositKind()))) + " "
			+ Util.avoidNull(h.getPaymentAccountNo());
	}
}
