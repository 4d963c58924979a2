/*
 * Draws the sales slip book header. After the base header from SlipLayout, it lays out three ruled
 * rows starting at Y 4.05: customer and date, then bank account, then rate, foreign amount,
 * key-currency amount and currency. Column widths and word IDs start at the field defaults and are
 * replaced by setDefine; drawHeader uses whatever values are set when it runs. getDetailTopY moves
 * the detail area down by the same three rows so the details start below this header.
 */
package jp.co.zaltefen.trans2.ar.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.slip.SalesSlipBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 売上伝票帳レイアウトバラエティ
 */
public class SalesSlipLayout extends SlipLayout {

	/** 顧客見出しの文言ID */
	protected String HEADER_SALE_CUSTOMER_WORD = "C00408";

	/** 日付見出しの文言ID */
	protected String HEADER_SALE_DATE_WORD = "C01273";

	/** 口座見出しの文言ID */
	protected String HEADER_SALE_BANK_ACCOUNT_WORD = "C00683";

	/** 金額見出しの文言ID */
	protected String HEADER_SALE_AMOUNT_WORD = "C01689";

	/** ヘッダレート幅 */
	protected double HEADER_SALE_RATE_WIDTH = 2.8;

	/** ヘッダ金額幅 */
	protected double HEADER_SALE_AMOUNT_WIDTH = 3.1;

	/** ヘッダ通貨幅 */
	protected double HEADER_SALE_CURRENCY_WIDTH = 1.8;

	/**
	 * コンストラクタ
	 * 
	 * @param langMessage
	 * @throws TException
	 */
	public SalesSlipLayout(String langMessage) throws TException {
		super(langMessage);
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The base header is drawn first and these rows go below it. The header must be a
		// SalesSlipBookHeader, or the cast throws ClassCastException.
		super.drawHeader(header);
		Company company = getBook().getCompany();

		SalesSlipBookHeader h = (SalesSlipBookHeader) header;

		// startY keeps the first row's top for the borders drawn later, while currentY moves down
		// one ROW_HEIGHT per row.
		double startY = 4.05;
		double rowHeight = ROW_HEIGHT;
		double currentY = startY;
		LedgerCellTable cellTable;

		// 1行目
		{
			cellTable = new LedgerCellTable();

			cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SALE_CUSTOMER_WORD));
			// Customer code and name, each passed through Util.avoidNull, are joined with a space
			// and passed to StringUtil.leftBX with HEADER_DEPARTMENT_NAME_LENGTH.
			cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, StringUtil.leftBX(Util.avoidNull(h
				.getCustomerCode())
				+ " " + Util.avoidNull(h.getCustomerName()), HEADER_DEPARTMENT_NAME_LENGTH));

			cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SALE_DATE_WORD));
			cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(DateUtil.toYMDString(h
				.getCashInDate())));
			// A blank REST_WIDTH cell closes each row, so all three rows reach the same right
			// edge.
			cellTable.addCell(mCenterStyle, REST_WIDTH, "");

			drawer.drawText(cellTable, 0, currentY);
		}

		// 2行目
		{
			cellTable = new LedgerCellTable();

			cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getShortWord(HEADER_SALE_BANK_ACCOUNT_WORD));
			// The account cell spans the department, date title and date columns, so row 2 matches
			// row 1 in width: TITLE + (DEPT + TITLE + DEPT) + REST.
			cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH, Util
				.avoidNull(h.getAccountName()));
			cellTable.addCell(mCenterStyle, REST_WIDTH, "");

			currentY += rowHeight;
			drawer.drawText(cellTable, 0, currentY);
		}

		// 3行目
		{
			cellTable = new LedgerCellTable();

			cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SALE_AMOUNT_WORD));

			// Rate and amounts are printed only when the key amount is non-null and non-zero;
			// otherwise three blank cells keep the columns aligned.
			if (!DecimalUtil.isNullOrZero(h.getKeyAmount())) {

				cellTable.addCell(mRightStyle, HEADER_SALE_RATE_WIDTH, FormatUtil.rateFormat(company
					.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode(), h.getRate()));

				cellTable.addCell(mRightStyle, HEADER_SALE_AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(company
					.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode(), h.getForeignAmount(), h
					.getDecimalPoint()));

				cellTable.addCell(mRightStyle, HEADER_SALE_AMOUNT_WIDTH, NumberFormatUtil.formatNumber(
					h.getKeyAmount(), company.getAccountConfig().getKeyCurrency().getDecimalPoint()));

			} else {
				cellTable.addCell(mRightStyle, HEADER_SALE_RATE_WIDTH, "");
				cellTable.addCell(mRightStyle, HEADER_SALE_AMOUNT_WIDTH, "");
				cellTable.addCell(mRightStyle, HEADER_SALE_AMOUNT_WIDTH, "");

			}

			// The currency cell shows the raw currency code when isShowHeaderKeyCurrencyCode is
			// true, and otherwise FormatUtil.currencyFormat of the key currency and the slip
			// currency.
			if (isShowHeaderKeyCurrencyCode()) {
				cellTable.addCell(mCenterStyle, HEADER_SALE_CURRENCY_WIDTH, h.getCurrencyCode());

			} else {
				cellTable.addCell(mCenterStyle, HEADER_SALE_CURRENCY_WIDTH, FormatUtil.currencyFormat(company
					.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode()));
			}

			// This filler makes row 3 as wide as rows 1 and 2; with default widths it is (DEPT +
			// TITLE + DEPT) minus 2.8 + 3.1 + 3.1 + 1.8 = 10.8.
			cellTable.addCell(mRightStyle,
					(HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH) - HEADER_SALE_CURRENCY_WIDTH -
							HEADER_SALE_AMOUNT_WIDTH - HEADER_SALE_AMOUNT_WIDTH - HEADER_SALE_RATE_WIDTH, "");
			cellTable.addCell(mCenterStyle, REST_WIDTH, "");

			currentY += rowHeight;
			drawer.drawText(cellTable, 0, currentY);
		}

		double startX = 0;
		double endX = HEADER_TITLE_WIDTH;

		// Title column cells of all three rows, from x 0 to TITLE, are drawn with rectanglesStyle.
		drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight + rowHeight + rowHeight);

		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
		endX = startX + HEADER_TITLE_WIDTH;

		// Only the date title cell in row 1 gets this second rectangle.
		drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight);

		// 横線
		startX = 0;
		// Lines span the four left columns but not REST_WIDTH, drawn at the top of each of the
		// three rows.
		endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		drawer.drawLine(thinLineStyle, startX, startY, endX, startY);
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight, endX, startY + rowHeight);
		drawer.drawLine(thinLineStyle, startX, startY + rowHeight + rowHeight, endX, startY + rowHeight + rowHeight);

		// 縦線
		startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		// Only row 1 is split around the date title, at TITLE + DEPT and at TITLE + DEPT + TITLE.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);
		startX += HEADER_TITLE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX = HEADER_TITLE_WIDTH;
		// The right edge of the title column runs through all three rows.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight + rowHeight + rowHeight);

		// 伝票枠を出力する
		drawHeaderFrameBorder();

		// startY moves to the top of row 3; with default widths its column lines fall at TITLE +
		// 2.8, + 5.9, + 9.0 and + 10.8, matching the cells added for that row.
		startX = HEADER_TITLE_WIDTH + HEADER_SALE_RATE_WIDTH;
		startY += rowHeight;
		startY += rowHeight;

		// ヘッダの縦線
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_SALE_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_SALE_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		startX += HEADER_SALE_CURRENCY_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

	}

	/**
	 * If the base top is Y, details start at Y + 3 * ROW_HEIGHT, the height of the rows drawn in
	 * drawHeader.
	 */
	@Override
	protected double getDetailTopY() {
		// ヘッダ3行分下げる
		return super.getDetailTopY() + ROW_HEIGHT * 3;
	}

	/**
	 * ヘッダー部分の印字枠
	 */
	protected void drawHeaderFrameBorder() {

		double startX = 0;
		double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		// The border uses the fixed Y values 2.55 and 5.55 rather than startY and ROW_HEIGHT, and
		// spans the same four left columns as the ruled lines.
		double startY = 2.55;
		double endY = 5.55;

		drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY);
	}

	@Override
	public void setDefine(SlipLayoutDefine define) {

		// Base parameters are set first; define must not be null, since its getters are called on
		// it directly.
		super.setDefine(define);

		// パラメータを更新する
		HEADER_SALE_RATE_WIDTH = define.getHeaderSaleRateWidth();
		HEADER_SALE_AMOUNT_WIDTH = define.getHeaderSaleAmountWidth();
		HEADER_SALE_CURRENCY_WIDTH = define.getHeaderSaleCurrencyWidth();

		// The word IDs replace the field defaults and are resolved through getWord and
		// getShortWord at the next drawHeader.
		HEADER_SALE_CUSTOMER_WORD = define.getHeaderSaleCustomerWord();
		HEADER_SALE_DATE_WORD = define.getHeaderSaleDateWord();
		HEADER_SALE_BANK_ACCOUNT_WORD = define.getHeaderSaleBankAccountWord();
		HEADER_SALE_AMOUNT_WORD = define.getHeaderSaleAmountWord();
	}
}
