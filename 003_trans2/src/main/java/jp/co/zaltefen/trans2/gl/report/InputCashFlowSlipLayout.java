/*
 * Lays out a cash-flow slip with one extra header row that shows a caption, the exchange rate, the
 * foreign amount, the key-currency amount and a currency column under the base slip header.
 * drawHeader first lets SlipLayout draw its header, then fills that row and draws its box, frame
 * and column dividers. getDetailTopY moves the detail area down one row so the details fall below
 * it. setDefine replaces the default column widths and caption word, which drawHeader then reads.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayoutDefine;
import jp.co.zaltefen.trans2.gl.model.slip.InputCashFlowSlipBookHeader;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 出金伝票レイアウトクラス
 * 
 */
public class InputCashFlowSlipLayout extends SlipLayout {

    /** 出金伝票見出し 出金金額 */
    protected String HEADER_INPUT_CASH_FLOW_AMOUNT_WORD = "C00666";

    /** 見出し 為替レート幅 */
    protected double HEADER_RATE_WIDTH = 2.8;

    /** 見出し 金額幅 */
    protected double HEADER_AMOUNT_WIDTH = 3.1;

    /** 見出し 通貨コード幅 */
    protected double HEADER_CURRENCY_WIDTH = 1.8;

    /**
     * コンストラクタ
     * 
     * @param langMessage
     * @throws TException
     */
    public InputCashFlowSlipLayout(String langMessage) throws TException {

        super(langMessage);

    }

    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        super.drawHeader(header);
        // Rate, foreign-amount and currency formatting all compare the company's key currency code
        // with the slip's own currency code.
        Company company = getBook().getCompany();

        // The header must really be an InputCashFlowSlipBookHeader, or this cast throws
        // ClassCastException.
        InputCashFlowSlipBookHeader h = (InputCashFlowSlipBookHeader) (Object) header;

        // 金額行の開始位置
        double startY = 4.05;
        double rowHeight = ROW_HEIGHT;
        /***************************************************************************************************************
         * ヘッダー項目の記述 *
         **************************************************************************************************************/
        LedgerCellTable cellTable = new LedgerCellTable();
        // The caption cell has the same width as the box drawn at startX 0, so the text sits
        // inside it.
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_INPUT_CASH_FLOW_AMOUNT_WORD));
        cellTable.addCell(mRightStyle, HEADER_RATE_WIDTH, FormatUtil.rateFormat(company.getAccountConfig()
            .getKeyCurrency()
            .getCode(), h.getCurrencyCode(), h.getRate()));
        cellTable.addCell(mRightStyle, HEADER_AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(company.getAccountConfig()
            .getKeyCurrency()
            .getCode(), h.getCurrencyCode(), h.getForeignAmount(), h.getDecimalPoint()));
        cellTable.addCell(mRightStyle, HEADER_AMOUNT_WIDTH, NumberFormatUtil.formatNumber(h.getKeyAmount(), company
            .getAccountConfig()
            .getKeyCurrency()
            .getDecimalPoint()));

        // When the flag is set the slip's currency code is shown as it is; otherwise
        // FormatUtil.currencyFormat decides the text from both codes.
        if (isShowHeaderKeyCurrencyCode()) {
            cellTable.addCell(mCenterStyle, HEADER_CURRENCY_WIDTH, h.getCurrencyCode());
        } else {
            cellTable.addCell(mCenterStyle, HEADER_CURRENCY_WIDTH, FormatUtil.currencyFormat(company.getAccountConfig()
                .getKeyCurrency()
                .getCode(), h.getCurrencyCode()));
        }

        // The blank cell makes the row as wide as the frame. With the default widths the four
        // cells before it take TITLE + 2.8 + 3.1 + 3.1 + 1.8 = TITLE + 10.8, and this cell adds
        // DEPT + TITLE + DEPT - 10.8, so the row ends at 2·TITLE + 2·DEPT.
        cellTable.addCell(mRightStyle, HEADER_DEPARTMENT_WIDTH
            + HEADER_TITLE_WIDTH
            + HEADER_DEPARTMENT_WIDTH
            - HEADER_CURRENCY_WIDTH
            - HEADER_AMOUNT_WIDTH
            - HEADER_AMOUNT_WIDTH
            - HEADER_RATE_WIDTH, "");
        cellTable.addCell(mCenterStyle, REST_WIDTH, "");
        drawer.drawText(cellTable, 0.0, startY);

        double startX = 0;
        double endX = HEADER_TITLE_WIDTH;

        // 見出しボックス
        drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight);

        // 見出し線を引く
        startX = 0;
        // The full header width, the same value the frame border uses.
        endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
        drawer.drawLine(thinLineStyle, startX, startY, endX, startY);

        startX = HEADER_TITLE_WIDTH;

        // 出金金額ボックス
        drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

        // The frame spans Y 2.55 to 4.55 across the full width, around both the base header and
        // this row.
        drawHeaderFrameBorder();

        // 為替レートボックス位置
        startX += HEADER_RATE_WIDTH;
        // Each divider ends one column. With the defaults they fall at TITLE + 2.8, + 5.9, + 9.0
        // and + 10.8, matching the cell widths added above.
        drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

        // 外貨ボックス位置
        startX += HEADER_AMOUNT_WIDTH;
        drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

        // 基準通貨ボックス位置
        startX += HEADER_AMOUNT_WIDTH;
        drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);

        // 通貨コード
        startX += HEADER_CURRENCY_WIDTH;
        drawer.drawLine(thinLineStyle, startX, startY, startX, startY + rowHeight);
    }

    @Override
    protected double getDetailTopY() {
        // One extra row height leaves room for the amount row drawn in drawHeader.
        return super.getDetailTopY() + ROW_HEIGHT;
    }

    /**
     * 出金伝票見出し用枠
     * 
     */
    protected void drawHeaderFrameBorder() {

        double startX = 0;
        double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

        double startY = 2.55;
        double endY = 4.55;

        drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY);

    }

    @Override
    public void setDefine(SlipLayoutDefine define) {
        super.setDefine(define);
        // These run after super.setDefine and replace the field defaults. drawHeader reads the
        // fields when it draws, so the widths and caption in effect at that time are used.
        HEADER_RATE_WIDTH = define.getHeaderRateWidth();
        HEADER_AMOUNT_WIDTH = define.getHeaderAmountWidth();
        HEADER_CURRENCY_WIDTH = define.getHeaderCurrencyWidth();
        HEADER_INPUT_CASH_FLOW_AMOUNT_WORD = define.getHeaderInputCashflowAmountWord();
    }

}
