/*
 * Draws the header of a cash-flow slip list on top of the base slip layout, adding one extra row
 * at y 4.05 after the base header. The row holds a label, an exchange rate, a foreign amount, a
 * key-currency amount and a currency cell, and is then boxed and ruled. Column widths and the
 * label word code start from defaults and are replaced in setDefine, so setDefine has to run
 * before drawHeader for those values to be used. getDetailTopY moves the detail area down one row
 * height to make room for the extra row.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine;
import jp.co.zaltefen.trans2.gl.model.slip.OutputCashFlowSlipBookHeader;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * CF仕訳帳一覧
 */
public class OutputCashFlowSlipLayout extends SlipLayout {

	/** 出力資金繰り仕訳 */
	protected String HEADER_OUTPUT_CASH_FLOW_AMOUNT_WORD = "C02387";

	/** ヘッダレート幅 */
	protected double HEADER_RATE_WIDTH = 2.8;

	/** ヘッダ金額幅 */
	protected double HEADER_AMOUNT_WIDTH = 3.1;

	/** ヘッダ通貨幅 */
	protected double HEADER_CURRENCY_WIDTH = 1.8;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public OutputCashFlowSlipLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * ヘッダー描画
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The base header is drawn first; the extra row below it uses fixed coordinates, not
		// positions returned by the base call.
		super.drawHeader(header);

		Company company = getBook().getCompany();
		// The cast requires the header passed in to be an OutputCashFlowSlipBookHeader; any other
		// header type throws ClassCastException.
		OutputCashFlowSlipBookHeader h = (OutputCashFlowSlipBookHeader) header;

		final double startY = 4.05;
		final double rowHeight = ROW_HEIGHT;

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_OUTPUT_CASH_FLOW_AMOUNT_WORD));

		cellTable.addCell(mRightStyle, HEADER_RATE_WIDTH, FormatUtil.rateFormat(company.getAccountConfig()
			.getKeyCurrency()
			.getCode(), h.getCurrencyCode(), h.getRate()));

		cellTable.addCell(mRightStyle, HEADER_AMOUNT_WIDTH, FormatUtil
			.foreingAmountFormat(company.getAccountConfig().getKeyCurrency().getCode(), h.getCurrencyCode(),
				h.getForeignAmount(), h.getDecimalPoint()));
		// The key amount is formatted with the key currency's decimal point, while the foreign
		// amount above uses the header's own decimal point.
		cellTable.addCell(mRightStyle, HEADER_AMOUNT_WIDTH, NumberFormatUtil.formatNumber(h.getKeyAmount(), company
			.getAccountConfig().getKeyCurrency().getDecimalPoint()));

		if (isShowHeaderKeyCurrencyCode()) {
			cellTable.addCell(mCenterStyle, HEADER_CURRENCY_WIDTH, h.getCurrencyCode());
		} else {
			// 本位通貨と通貨記号の変換
			cellTable.addCell(mCenterStyle, HEADER_CURRENCY_WIDTH, FormatUtil.currencyFormat(company.getAccountConfig()
				.getKeyCurrency()
				.getCode(), h.getCurrencyCode()));
		}

		// Filler width makes the first six cells add up to TITLE + DEPARTMENT + TITLE +
		// DEPARTMENT, the same span as the top rule and the frame border; with the defaults the
		// filler is those four widths minus 2.8 + 3.1 + 3.1 + 1.8 = 10.8.
		cellTable.addCell(mRightStyle, HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH
			- HEADER_CURRENCY_WIDTH - HEADER_AMOUNT_WIDTH - HEADER_AMOUNT_WIDTH - HEADER_RATE_WIDTH, "");

		cellTable.addCell(mCenterStyle, REST_WIDTH, "");
		drawer.drawText(cellTable, 0, startY);

		// 明細外枠
		double startX = 0.0;
		double endX = HEADER_TITLE_WIDTH;

		drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight);

		// 横線
		startX = 0;
		endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		drawer.drawLine(thinLineStyle, startX, startY, endX, startY);

		// 1本目
		startX = HEADER_TITLE_WIDTH;
		// Vertical dividers are placed by adding column widths to a running x; with the defaults
		// they fall at TITLE, then +2.8, +3.1, +3.1 and +1.8, matching the cell order above.
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		drawHeaderFrameBorder();

		// 2本目
		startX += HEADER_RATE_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 3本目
		startX += HEADER_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 4本目
		startX += HEADER_AMOUNT_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

		// 5本目
		startX += HEADER_CURRENCY_WIDTH;
		drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#getDetailTopY()
	 */
	@Override
	protected double getDetailTopY() {
		// One ROW_HEIGHT is added so the detail rows start below the extra header row drawn in
		// drawHeader.
		return super.getDetailTopY() + ROW_HEIGHT;
	}

	/**
	 * ヘッダ用の中太枠線を出力する.
	 */
	protected void drawHeaderFrameBorder() {
		double startX = 0.0;
		final double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

		final double startY = 2.55;
		final double endY = 4.55;

		// The border spans y 2.55 to 4.55, which encloses the base header area and the extra row
		// starting at 4.05.
		drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY); // 中太枠線
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#setDefine(jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine)
	 */
	@Override
	public void setDefine(SlipLayoutDefine define) {

		super.setDefine(define);

		// データより幅を設定
		HEADER_RATE_WIDTH = define.getHeaderRateWidth();
		HEADER_AMOUNT_WIDTH = define.getHeaderAmountWidth();
		HEADER_CURRENCY_WIDTH = define.getHeaderCurrencyWidth();

		HEADER_OUTPUT_CASH_FLOW_AMOUNT_WORD = define.getHeaderOutputCashflowAmountWord();
	}
}
