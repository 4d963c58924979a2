/*
 * Draws the four-row header of a settlement slip. The rows show the employee and total expense,
 * the payment date with any temporary payment, the payment method with the settlement amount, and
 * the bank account, followed by their shading, frame and grid lines. drawHeader first lets
 * SlipLayout draw its own header, then lays each row out as a LedgerCellTable placed at a fixed y
 * offset, so row positions, cell widths and ruling coordinates must stay in step. getDetailTopY
 * pushes the detail area down by the same four rows, and setDefine can replace the column widths
 * and caption words before drawing.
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
import jp.co.zaltefen.trans2.ep.model.slip.SettlementSlipBookHeader;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 短払精算伝票
 */
public class SettlementSlipLayout extends SlipLayout {

    /** レイアウトのヘッダの短払精算（従業員） */
    protected String HEADER_SETTLEMENT_EMPLOYEE_WORD = getWord("C00246");

    /** レイアウトのヘッダの短払精算（短払情報の金額計）*/
    protected String HEADER_SETTLEMENT_AMOUNT_SUM_WORD = getWord("C04282");

    /** レイアウトのヘッダの短払精算（支払日）*/
    protected String HEADER_SETTLEMENT_PAYMENT_DATE_WORD = getWord("C01098");

    /** レイアウトのヘッダの短払精算（前回支払額）*/
    protected String HEADER_SETTLEMENT_PREV_AMOUNT_WORD = getWord("C04239");

    /** レイアウトのヘッダの短払精算（支払）*/
    protected String HEADER_SETTLEMENT_PAY_METHOD_WORD = getWord("C00233");

    /** レイアウトのヘッダの短払精算（金額）*/
    protected String HEADER_SETTLEMENT_AMOUNT_WORD = getWord("C01707");

    /** レイアウトのヘッダの短払精算（銀行）*/
    protected String HEADER_SETTLEMENT_BANK_WORD = getWord("C01634");

    /** 短払ヘッダレート列の幅 */
    protected double HEADER_SETTLEMENT_RATE_WIDTH = 2.3;

    /** 短払ヘッダ金額列の幅 */
    protected double HEADER_SETTLEMENT_AMOUNT_WIDTH = 3;

    /** 短払ヘッダ通貨列の幅 */
    protected double HEADER_SETTLEMENT_CURRENCY_WIDTH = 0.7;

    public SettlementSlipLayout(String langMessage) throws TException {
        // Instance field initializers, including the getWord lookups for the captions, run only
        // after this super call returns.
        super(langMessage);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.report.SlipLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // The parent header is drawn first; everything below adds rows starting at y 4.05 on the
        // same drawer.
        super.drawHeader(header);

        Company company = getBook().getCompany();

        // The cast throws ClassCastException for any header that is not a
        // SettlementSlipBookHeader, so this layout must only be fed settlement slip headers.
        SettlementSlipBookHeader h = (SettlementSlipBookHeader) header;

        // Row n (counting from 0) is drawn at startY + rowHeight * n; the same 4.05 literal is
        // repeated for the title shading, so both must change together.
        double startY = 4.05;
        double rowHeight = ROW_HEIGHT;

        LedgerCellTable cellTable = new LedgerCellTable();

        // 伝票ヘッダ上部中央従業員表示
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_EMPLOYEE_WORD));
        // Code and name are each passed through Util.avoidNull and joined by a single space.
        cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getEmployeeCode()) + " "
                                                               + Util.avoidNull(h.getEmployeeName()));
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_AMOUNT_SUM_WORD));
        // This spacer cell takes no text. With the default widths it equals currency + rate +
        // foreign amount (0.7 + 2.3 + 3 = 6), so the total below lands under the last,
        // key-currency amount column of rows 2 and 3.
        cellTable.addCell(mLeftStyle, 6);
        // The total expense is formatted with the key currency's decimal places, not the slip
        // currency's.
        cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH,
                          NumberFormatUtil.formatNumber(h.getTotalExpense(),
                                                        company.getAccountConfig()
                                                                .getKeyCurrency()
                                                                .getDecimalPoint()));
        // The REST_WIDTH filler closes the row; rows 1 to 3 all end this way.
        cellTable.addCell(mCenterStyle, REST_WIDTH, "");
        // Each row is sent to the drawer as soon as it is complete, and a fresh LedgerCellTable is
        // started for the next row.
        drawer.drawText(cellTable, 0, startY);

        // 2段目
        cellTable = new LedgerCellTable();
        // 支払日
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_PAYMENT_DATE_WORD));
        // The rest of this row depends on the temporary payment amount. If it is null or zero, the
        // currency, rate and both amount cells are written empty. Otherwise they are filled, and
        // the currency code is left blank only when the header key-currency display flag is off
        // and the temporary currency equals the company key currency.
        cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, DateUtil.toYMDString(h.getPaymentDate()));

        // 前回支払額
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_PREV_AMOUNT_WORD));

        // 仮払金額アリの場合
        if (!DecimalUtil.isNullOrZero(h.getTmpInputAmount())) {
            // 基軸と同じ、かつキーカレンシーコード表示設定がOFFの場合
            if (!isShowHeaderKeyCurrencyCode() && h.getTmpCurrencyCode().equals(company.getAccountConfig().getKeyCurrency().getCode())) {
                // 外貨額の通貨コードの非表示設定により空白表示

                // 通貨
                cellTable.addCell(mCenterStyle, HEADER_SETTLEMENT_CURRENCY_WIDTH, "");
            } else {

                // 通貨
                cellTable.addCell(mCenterStyle, HEADER_SETTLEMENT_CURRENCY_WIDTH, Util.avoidNull(h.getTmpCurrencyCode()));
            }

            // レート
            cellTable.addCell(mRightStyle,
                              HEADER_SETTLEMENT_RATE_WIDTH,
                              FormatUtil.rateFormat(company.getAccountConfig()
                                                           .getKeyCurrency()
                                                           .getCode(), h.getTmpCurrencyCode(), h.getTmpRate()));

            // 外貨額
            cellTable.addCell(mRightStyle,
                              HEADER_SETTLEMENT_AMOUNT_WIDTH,
                              FormatUtil.foreingAmountFormat(company.getAccountConfig().getKeyCurrency().getCode(),
                                                             h.getTmpCurrencyCode(),
                                                             h.getTmpInputAmount(),
                                                             h.getDecimalPoint()));

            // 基軸換算額
            cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH,
                              NumberFormatUtil.formatNumber(h.getTempKeyAmount(),
                                                            company.getAccountConfig().getKeyCurrency().getDecimalPoint()));
        } else {
            // 仮払金額なしの場合
            // 通貨
            cellTable.addCell(mCenterStyle, HEADER_SETTLEMENT_CURRENCY_WIDTH, "");
            // レート
            cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_RATE_WIDTH, "");
            // 外貨額
            cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH, "");
            // 基軸換算額
            cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH, "");
        }

        // Appended after either branch, so row 2 has the same cell count whether or not a
        // temporary payment exists.
        cellTable.addCell(mCenterStyle, REST_WIDTH, "");
        // One row height below the first row.
        drawer.drawText(cellTable, 0, startY + rowHeight);

        // 3段目
        cellTable = new LedgerCellTable();
        // 支払方法
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_PAY_METHOD_WORD));
        // Row 3 always fills the rate and amount cells, with no zero check, unlike row 2. Its
        // currency cell follows the same blank-when-key-currency rule, using the settlement
        // currency.
        cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getPaymentMethodCode()) + " "
                                                               + Util.avoidNull(h.getPaymentMethodName()));

        // 金額
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_AMOUNT_WORD));

        // 基軸と同じ、かつキーカレンシーコード表示設定がOFFの場合
        if (!isShowHeaderKeyCurrencyCode() &&
            company.getAccountConfig().getKeyCurrency().getCode().equals(h.getCurrencyCode())) {
            // 外貨額の通貨コードの非表示設定がONの場合、空白表示

            // 通貨
            cellTable.addCell(mCenterStyle, HEADER_SETTLEMENT_CURRENCY_WIDTH, "");

        } else {

            // 通貨
            cellTable.addCell(mCenterStyle, HEADER_SETTLEMENT_CURRENCY_WIDTH, Util.avoidNull(h.getCurrencyCode()));
        }

        // レート
        cellTable.addCell(mRightStyle,
                          HEADER_SETTLEMENT_RATE_WIDTH,
                          FormatUtil.rateFormat(company.getAccountConfig().getKeyCurrency().getCode(),
                                                h.getCurrencyCode(),
                                                h.getCurrencyRate()));

        // 外貨額
        cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH,
                          FormatUtil.foreingAmountFormat(company.getAccountConfig().getKeyCurrency().getCode(),
                                                         h.getCurrencyCode(),
                                                         h.getSettlementInAmount(),
                                                         h.getDecimalPoint()));

        // 基軸換算額
        cellTable.addCell(mRightStyle, HEADER_SETTLEMENT_AMOUNT_WIDTH,
                          NumberFormatUtil.formatNumber(h.getSettlementKeyAmount(),
                                                        company.getAccountConfig().getKeyCurrency().getDecimalPoint()));

        // Filler that ends row 3 at the same width as rows 1 and 2.
        cellTable.addCell(mCenterStyle, REST_WIDTH, "");
        // Two row heights below the first row.
        drawer.drawText(cellTable, 0, startY + rowHeight * 2);

        // 4段目
        cellTable = new LedgerCellTable();
        // 銀行口座
        cellTable.addCell(mCenterStyle, HEADER_TITLE_WIDTH, getWord(HEADER_SETTLEMENT_BANK_WORD));
        // Bank name, branch, the translated deposit item word and the account code are joined with
        // single spaces. An absent part still leaves its separating space.
        cellTable.addCell(mLeftStyle, HEADER_DEPARTMENT_WIDTH, Util.avoidNull(h.getBankName()) + " "
                                                               + Util.avoidNull(h.getBranchName()) + " "
                                                               + Util.avoidNull(getWord(h.getDepositItem())) + " "
                                                               + Util.avoidNull(h.getBankAccountCode()));
        // Row 4 has no second caption. This one text-less cell takes all the remaining ledger
        // width, so it also covers the area that rows 1 to 3 give to REST_WIDTH.
        cellTable.addCell(mCenterStyle, drawer.getLedgerDoubleWidth() //
                                        - HEADER_TITLE_WIDTH //
                                        - HEADER_DEPARTMENT_WIDTH);
        // Last of the four rows, matching the ROW_HEIGHT * 4 added in getDetailTopY.
        drawer.drawText(cellTable, 0, startY + rowHeight * 3);

        // 罫線を引く
        double startX = 0;
        // The first shaded rectangle covers the left caption column across all four rows.
        double endX = HEADER_TITLE_WIDTH;

        // 見出し枠
        drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight * 4);
        // The second caption column exists only in rows 1 to 3, so its shading stops at startY +
        // rowHeight * 3.
        startX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;
        endX = (startX + HEADER_TITLE_WIDTH);
        drawer.drawRectangles(rectanglesStyle, startX, 4.05, endX, startY + rowHeight * 3);

        // 外枠
        drawer.drawFrameBorder(thinLineStyle, 0, startY, drawer.getLedgerDoubleWidth() - REST_WIDTH + 0.05, startY
                                                                                                            + rowHeight
                                                                                                            * 4);

        // 行
        drawer.drawLine(thinLineStyle, 0, startY + rowHeight, drawer.getLedgerDoubleWidth() - REST_WIDTH + 0.05, startY
                                                                                                                 + rowHeight);
        // Horizontal rules fall at startY + rowHeight, + 2 * rowHeight and + 3 * rowHeight. They
        // run to the frame's right edge, which is ledger width minus REST_WIDTH plus 0.05.
        drawer.drawLine(thinLineStyle, 0, startY + rowHeight + rowHeight, drawer.getLedgerDoubleWidth()
                                                                          - REST_WIDTH
                                                                          + 0.05, startY + rowHeight + rowHeight);
        drawer.drawLine(thinLineStyle, 0, startY + rowHeight + rowHeight + rowHeight, drawer.getLedgerDoubleWidth()
                                                                                      - REST_WIDTH
                                                                                      + 0.05, startY + rowHeight
                                                                                              + rowHeight + rowHeight);

        // 列
        drawer.drawVerticalLine(thinLineStyle, HEADER_TITLE_WIDTH, startY, startY + rowHeight * 4);
        // The first caption divider spans all four rows. The dividers after it stop at row 3,
        // because row 4 is one wide cell.
        drawer.drawVerticalLine(thinLineStyle, HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH, startY, startY
                                                                                                     + rowHeight * 3);
        drawer.drawVerticalLine(thinLineStyle, HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH,
                                startY, startY + rowHeight * 3);

        // The currency and rate dividers start at row 2, since row 1 has the undivided spacer
        // there instead.
        drawer.drawVerticalLine(thinLineStyle, HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH
                                               + HEADER_SETTLEMENT_CURRENCY_WIDTH, startY + rowHeight, startY
                                                                                                       + rowHeight
                                                                                                       * 3);
        // Divider after the rate column: T + D + T + currency + rate.
        drawer.drawVerticalLine(thinLineStyle,
                                HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH
                                        + HEADER_SETTLEMENT_CURRENCY_WIDTH + HEADER_SETTLEMENT_RATE_WIDTH,
                                startY + rowHeight, startY + rowHeight * 3);
        // The divider before the key-currency amount starts at row 1. With the default widths it
        // sits at T + D + T + 6 and so also separates the spacer from the total expense cell.
        drawer.drawVerticalLine(thinLineStyle,
                                HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH
                                        + HEADER_SETTLEMENT_CURRENCY_WIDTH + HEADER_SETTLEMENT_RATE_WIDTH
                                        + HEADER_SETTLEMENT_AMOUNT_WIDTH, startY, startY + rowHeight * 3);
    }

    /**
     * 依頼者のコードと名称
     * 
     * @param header
     * @return 依頼者表示文字列
     */
    protected String getIraiEmployeeInfo(SlipBookHeader header) {
        // Same cast as in drawHeader, so a non-settlement header throws ClassCastException here
        // too.
        SettlementSlipBookHeader h = (SettlementSlipBookHeader) header;

        // Requester code and name are joined by a single space, each passed through
        // Util.avoidNull.
        return Util.avoidNull(h.getIraiEmpCode()) + " " + Util.avoidNull(h.getIraiEmpName());
    }

    /**
     * ヘッダ4段分、詳細領域を下にずらす
     * 
     * @return 詳細領域のTop位置指定
     */
    @Override
    protected double getDetailTopY() {
        // The four extra header rows drawn in drawHeader push the detail area down by exactly
        // ROW_HEIGHT * 4; change both together.
        return super.getDetailTopY() + ROW_HEIGHT * 4;
    }

    /**
     * ヘッダ外枠を描画する
     */
    protected void drawHeaderFrameBorder() {

        double startX = 0;
        // The frame is as wide as two caption columns plus two department columns.
        double endX = HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH + HEADER_TITLE_WIDTH + HEADER_DEPARTMENT_WIDTH;

        // This frame spans y 2.55 to 4.55, a height of 2.0, and is drawn with middleLineStyle
        // rather than thinLineStyle.
        double startY = 2.55;
        double endY = 4.55;
        drawer.drawFrameBorder(middleLineStyle, startX, startY, endX, endY);
    }

    /**
     * レイアウト定義から幅と文言を設定する
     * 
     * @param define
     */
    @Override
    public void setDefine(SlipLayoutDefine define) {

        // The parent's settings are applied first, and then this class's own widths and words
        // replace the constructor defaults.
        super.setDefine(define);

        // Replacing these widths moves both the cells and the vertical rules in drawHeader, which
        // read the same fields. The fixed spacer width of 6 in row 1 is not taken from the define.
        HEADER_SETTLEMENT_RATE_WIDTH = define.getHeaderSettlementRateWidth();
        HEADER_SETTLEMENT_AMOUNT_WIDTH = define.getHeaderSettlementAmountWidth();
        HEADER_SETTLEMENT_CURRENCY_WIDTH = define.getHeaderSettlementCurrencyWidth();

        // The caption words taken from the define are still passed through getWord when drawHeader
        // writes them.
        HEADER_SETTLEMENT_EMPLOYEE_WORD = define.getHeaderSettlementEmployeeWord();
        HEADER_SETTLEMENT_AMOUNT_SUM_WORD = define.getHeaderSettlementAmountSumWord();
        HEADER_SETTLEMENT_PAYMENT_DATE_WORD = define.getHeaderSettlementPaymentDateWord();
        HEADER_SETTLEMENT_PREV_AMOUNT_WORD = define.getHeaderSettlementPrevAmountWord();
        HEADER_SETTLEMENT_PAY_METHOD_WORD = define.getHeaderSettlementPayMethodWord();
        HEADER_SETTLEMENT_AMOUNT_WORD = define.getHeaderSettlementAmountWord();
        HEADER_SETTLEMENT_BANK_WORD = define.getHeaderSettlementBankWord();
    }
}
