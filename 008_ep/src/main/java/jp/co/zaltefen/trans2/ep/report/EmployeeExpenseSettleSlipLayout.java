/*
 * Lays out a printed ledger of employee expense settlements: a header that echoes the search
 * condition and column captions, then a body of detail, subtotal, department-total and grand-total
 * rows. The fields book and drawer come from TReportLayout, and book is cast to
 * EmployeeExpenseSettleSlipBook. drawHeader ends with a bold rule at STR_D_Y, and drawDetail
 * starts its first row at that same offset. The condition's isSortEmp flag swaps the employee and
 * payment-date roles between header and first column. initStyle must run before either drawing
 * method, because the two rule styles used there are created only in it.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSearchCondition;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipBook;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipDetail;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipDetail.ROW_TYPE;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipHeader;

public class EmployeeExpenseSettleSlipLayout extends TReportLayout {

    /** ZERO */
    protected static final double ZERO = 0;

    /** PAD_M */
    protected static final double PAD_M = 0.5;

    /** STR_H_Y */
    protected static final double STR_H_Y = 2.0;

    /** STR_D_Y */
    protected static final double STR_D_Y = STR_H_Y + PAD_M * 3;

    /**
     * @param lang
     * @throws TException
     */
    public EmployeeExpenseSettleSlipLayout(String lang) throws TException {
        super(lang);
    }

    /** 支払日幅 */
    protected static double PAY_DATE_WIDTH = 2.0;

    /** 金額幅 */
    protected static double AMOUNT_WIDTH = 2.6;

    /** 状態区分幅 */
    protected static double STATE_DIVISION_WIDTH = 1.3;

    /** 伝票日付幅 */
    protected static double SLIP_DATE_WIDTH = 2.8;

    /** 伝票番号幅 */
    protected static double SLIP_NO_WIDTH = 2.7;

    /** 通貨コード幅 */
    protected static double CUR_CODE_WIDTH = 1.0;

    /** 表用スタイル */
    protected JCDrawStyle boldLineStyle;

    /** 表用スタイル */
    protected JCDrawStyle middleLineStyle;

    /**
     * フレームサイズ設定
     */
    @Override
    protected void initFrameSize() {
        setFrameSize(27.8, 20);
        setFrameLocation(1.0, 1.0);
    }

    /**
     * StyleMapの生成
     */
    @Override
    protected void initStyle() {

        super.initStyle();

        // Two separate style instances are needed so the header rule (0.05) and the subtotal rules
        // (0.04) can carry different widths.
        boldLineStyle = super.createNomalLineStyle();

        super.setLineWidth(boldLineStyle, 0.05);

        middleLineStyle = super.createNomalLineStyle();

        super.setLineWidth(middleLineStyle, 0.04);
    }

    /**
     * ヘッダー部分の描画
     * 
     * @param header
     * @throws TException
     */
    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        EmployeeExpenseSettleSlipBook b = (EmployeeExpenseSettleSlipBook) book;

        EmployeeExpenseSettleSlipHeader h = (EmployeeExpenseSettleSlipHeader) header;

        EmployeeExpenseSettleSearchCondition condition = b.getCondition();

        // Every amount in the key currency is printed without a currency code, so the code is
        // shown once in the header instead.
        String keyCurrencyCode = b.getCondition().getCompany().getAccountConfig().getKeyCurrency().getCode();

        // タイトル
        drawer.drawText(titleStyle, getWord(b.getTitle()), ZERO, 0);
        drawer.drawText(leftStyle, b.getCondition().getCompany().getName(), ZERO, PAD_M * 2);

        drawer.drawText(leftStyle, getWord("C00863") + " : " + h.getDepartmentCode() + " " + h.getDepartmentName(),
                ZERO, PAD_M * 3);

        // When sorted by employee, each page header names the employee and the first column holds
        // payment dates; otherwise the header carries the payment date from getSihaDate and the
        // first column holds employee names.
        if (condition.isSortEmp()) {
            drawer.drawText(leftStyle, getWord("C00246") + "     : " + h.getEmployeeCode() + " " + h.getEmployeeName(),
                    ZERO, STR_H_Y);

        } else {
            drawer.drawText(leftStyle, getWord("C01098") + "   : " + DateUtil.toYMDString(h.getSihaDate()), ZERO,
                    STR_H_Y);

        }

        String dateTitle = "(";

        dateTitle += getWord("C01098") + " : "
                + DateUtil.toYMDString(b.getCondition().getTargetDateFrom())

                + " " + getWord("C01333") + " "

                + DateUtil.toYMDString(b.getCondition().getTargetDateTo())

                + ")";

        drawer.drawText(centerStyle, dateTitle, ZERO, PAD_M * 2);

        // Each selected payment-status flag adds its word followed by two spaces as a separator,
        // so with none selected the label is followed by an empty value.
        String paymentState = "";

        if (b.getCondition().isUsual()) {
            paymentState += getWord("C01749") + "  ";
        }

        if (b.getCondition().isAccept()) {
            paymentState += getWord("C10228") + "  ";
        }

        if (b.getCondition().isFinishingPayment()) {
            paymentState += getWord("C02472");
        }

        drawer.drawText(centerStyle, getWord("C10214") + " : " + paymentState, ZERO, PAD_M * 3);

        String updKbn = "";

        if (b.getCondition().isEntry()) {
            updKbn += getWord("C01258") + "  ";
        }

        if (b.getCondition().isApprove()) {
            updKbn += getWord("C01168") + "  ";
        }

        // C00169 is appended unconditionally, whatever the entry and approve flags are.
        updKbn += getWord("C00169");

        drawer.drawText(centerStyle, getWord("C01069") + " : " + updKbn, ZERO, STR_H_Y);

        drawOutputInformation(drawer, ZERO, 0);

        // 通貨コード
        LedgerCellTable lt = new LedgerCellTable();
        lt.addCell(new LedgerCell(rightStyle, -256.0, getWord("C10549") + ":"));
        lt.addCell(new LedgerCell(rightStyle, STR_H_Y, keyCurrencyCode));

        // Unlike the other header texts, this cell table is placed with an explicit centimetre
        // point at y = 0.5 * 2.4 = 1.2, between the second and third header lines.
        drawer.drawText(lt, new JCUnit.Point(JCUnit.CM, ZERO, PAD_M * 2.4));

        // Column captions; their widths must match the cells built in drawDetail so that captions
        // sit over their values. The three amount columns each span CUR_CODE_WIDTH + AMOUNT_WIDTH
        // = 3.6 because detail rows print a code cell beside each amount.
        LedgerCellTable cellTable = new LedgerCellTable();

        // 支払日
        if (condition.isSortEmp()) {
            cellTable.addCell(centerStyle, PAY_DATE_WIDTH, getWord("C01098"));
        } else {
            cellTable.addCell(centerStyle, PAY_DATE_WIDTH, getWord("C00246"));
        }

        // 仮払金額
        cellTable.addCell(rightStyle, CUR_CODE_WIDTH + AMOUNT_WIDTH, getWord("C04251"));

        // 清算伝票支払金額
        cellTable.addCell(rightStyle, CUR_CODE_WIDTH + AMOUNT_WIDTH, getWord("C04258"));

        // 支払金額
        cellTable.addCell(rightStyle, CUR_CODE_WIDTH + AMOUNT_WIDTH, getWord("C11831"));

        // 支払区分
        cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH, getWord("C10214"));

        // 更新区分
        cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH, getWord("C01069"));

        // 伝票日付/仮払日
        cellTable.addCell(centerStyle, SLIP_DATE_WIDTH, getWord("C00599") + "/" + getWord("C04249"));

        // 伝票No./仮払No.
        cellTable.addCell(leftStyle, SLIP_NO_WIDTH, getWord("C00605") + "/" + getWord("C01178"));

        // 摘要
        cellTable.addCell(leftStyle, -256.0, getWord("C00569"));

        drawer.drawText(cellTable, ZERO, PAD_M * 6);

        drawer.drawLine(boldLineStyle, 0, STR_D_Y, drawer.getLedgerDoubleWidth(), STR_D_Y);
    }

    /**
     * 明細行のプリント
     * 
     * @param details
     * @throws TException
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

        EmployeeExpenseSettleSlipBook b = (EmployeeExpenseSettleSlipBook) book;

        EmployeeExpenseSettleSearchCondition condition = b.getCondition();

        double y = STR_D_Y;

        String keyCurrencyCode = ((EmployeeExpenseSettleSlipBook) book).getCondition().getCompany().getAccountConfig()
                .getKeyCurrency().getCode();

        int keyDecimalPoint = ((EmployeeExpenseSettleSlipBook) book).getCondition().getCompany().getAccountConfig()
                .getKeyCurrency().getDecimalPoint();

        // Vertical layout: a DETAIL row uses two text lines (y advances by PAD_M inside the branch
        // and again at the loop end, 1.0 in total), while each sum row uses one line of 0.5. A row
        // of any other type draws nothing but still advances y by 0.5.
        for (LedgerSheetDetail detail : details) {

            EmployeeExpenseSettleSlipDetail d = (EmployeeExpenseSettleSlipDetail) detail;

            if (d.getRowType().equals(ROW_TYPE.DETAIL)) {

                LedgerCellTable cellTable = new LedgerCellTable();

                // Both branches fill 2.0 + 1.0 + 2.6 = 5.6, so the following currency/amount pairs
                // end at 9.2 and 12.8 in either sort mode.
                if (condition.isSortEmp()) {
                    cellTable.addCell(centerStyle, PAY_DATE_WIDTH, DateUtil.toYMDString(d.getSWK_SIHA_DATE()));
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH);

                } else {
                    cellTable.addCell(leftStyle, PAY_DATE_WIDTH + CUR_CODE_WIDTH + AMOUNT_WIDTH, d.getEMP_NAME());
                }

                // Amounts in the key currency are left blank on this line because the second line
                // repeats them in the key currency; only a foreign currency shows its code and the
                // amount with its own decimal digits from getKARI_DEC_KETA.
                if (Util.avoidNull(d.getKARI_CUR_CODE()).equals(keyCurrencyCode)) {
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH);

                } else {
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH, d.getKARI_CUR_CODE());
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getKARI_IN_KARI_KIN(), d.getKARI_DEC_KETA());
                }

                // Same rule for the settlement amount; for data kind "21" the code and decimal
                // digits come from the SIHA_KARI fields instead of the plain SIHA fields.
                if (Util.avoidNull(d.getSIHA_CUR_CODE()).equals(keyCurrencyCode)) {
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH);

                } else if (d.getSWK_DATA_KBN().equals("21")) {
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH, d.getSIHA_KARI_CUR_CODE());
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_IN_SIHA_KIN(), d.getSIHA_KARI_DEC_KETA());

                } else {
                    cellTable.addCell(centerStyle, CUR_CODE_WIDTH, d.getSIHA_CUR_CODE());
                    cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_IN_SIHA_KIN(), d.getSIHA_DEC_KETA());
                }

                cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH, getWord(PaymentStatus.getPaymentStatusName(d
                    .getSWK_KESAI_KBN()))); // 支払区分
                cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH, getWord(SlipState.getSlipStateName(d
                    .getSWK_UPD_KBN()))); // 更新区分
                cellTable.addCell(centerStyle, SLIP_DATE_WIDTH, DateUtil.toYMDString(d.getSWK_DEN_DATE()));
                cellTable.addCell(leftStyle, SLIP_NO_WIDTH, d.getSWK_DEN_NO());
                // The description is split by StringUtil.getParagraphString with arguments 40 and
                // 2; the first piece goes on this line and the second piece on the next line.
                cellTable.addCell(leftStyle, -256.0,
                    StringUtil.getParagraphString(d.getSWK_TEK(), 40, 2).get(0));

                drawer.drawText(cellTable, ZERO, y);

                y += PAD_M;

                // Second line of the same detail: key-currency amounts, all formatted with the key
                // currency's decimal point, sitting under the columns of the first line.
                cellTable = new LedgerCellTable();

                cellTable.addCell(centerStyle, PAY_DATE_WIDTH);

                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                // This amount is formatted to a string here, while the other two amounts use the
                // addCell overload that takes the value and decimal count.
                cellTable.addCell(rightStyle, AMOUNT_WIDTH,
                    NumberFormatUtil.formatNumber(d.getSWK_KEIHI_KIN(), keyDecimalPoint));

                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getKARI_KARI_KIN(), keyDecimalPoint);

                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);
                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_SIHA_KIN(), keyDecimalPoint);

                cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH);
                cellTable.addCell(centerStyle, STATE_DIVISION_WIDTH);

                // For data kind "21" the slip-date cell on this line stays empty; otherwise it
                // shows the KARI slip date under the settlement slip date.
                if (d.getSWK_DATA_KBN().equals("21")) {
                    cellTable.addCell(centerStyle, SLIP_DATE_WIDTH);
                } else {
                    cellTable.addCell(centerStyle, SLIP_DATE_WIDTH, DateUtil.toYMDString(d.getKARI_DEN_DATE()));
                }

                cellTable.addCell(leftStyle, SLIP_NO_WIDTH, d.getSWK_SEI_NO());
                cellTable.addCell(leftStyle, -256.0,
                    StringUtil.getParagraphString(d.getSWK_TEK(), 40, 2).get(1));

                drawer.drawText(cellTable, ZERO, y);

                // Thin rule under the second line closes off this detail.
                drawer.drawLine(thinLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

            } else if (d.getRowType().equals(ROW_TYPE.DETAIL_SUM)) {

                // Sum rows share one layout: a right-aligned label over 2.0 + 1.0 = 3.0, so the
                // first amount ends at 3.0 + 2.6 = 5.6, the second at 9.2 and the third at 12.8,
                // matching the detail amounts.
                LedgerCellTable cellTable = new LedgerCellTable();

                // The subtotal label follows the sort mode: C04247 when grouping by employee,
                // C02552 otherwise.
                if (condition.isSortEmp()) {
                    cellTable.addCell(rightStyle, PAY_DATE_WIDTH + CUR_CODE_WIDTH, "<" + getWord("C04247") + ">");

                } else {
                    cellTable.addCell(rightStyle, PAY_DATE_WIDTH + CUR_CODE_WIDTH, "<" + getWord("C02552") + ">");
                }

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSWK_KEIHI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getKARI_KARI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_SIHA_KIN(), keyDecimalPoint);

                cellTable.addCell(centerStyle, -256.0);

                drawer.drawText(cellTable, ZERO, y);

                // Rules at y and y + PAD_M bracket the sum line above and below.
                drawer.drawLine(middleLineStyle, ZERO, y, drawer.getLedgerDoubleWidth(), y);

                drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

            } else if (d.getRowType().equals(ROW_TYPE.DEPARTMENT_SUM)) {

                // Department total, laid out like the subtotal but always labelled C02506.
                LedgerCellTable cellTable = new LedgerCellTable();

                cellTable.addCell(rightStyle, PAY_DATE_WIDTH + CUR_CODE_WIDTH, "<" + getWord("C02506") + ">");

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSWK_KEIHI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getKARI_KARI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_SIHA_KIN(), keyDecimalPoint);

                cellTable.addCell(centerStyle, -256.0);

                drawer.drawText(cellTable, ZERO, y);

                drawer.drawLine(middleLineStyle, ZERO, y, drawer.getLedgerDoubleWidth(), y);

                drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

            } else if (d.getRowType().equals(ROW_TYPE.TOTAL_SUM)) {

                // Grand total, laid out like the other sums and labelled C01787.
                LedgerCellTable cellTable = new LedgerCellTable();

                cellTable.addCell(rightStyle, PAY_DATE_WIDTH + CUR_CODE_WIDTH, "<" + getWord("C01787") + ">");

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSWK_KEIHI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getKARI_KARI_KIN(), keyDecimalPoint);
                cellTable.addCell(centerStyle, CUR_CODE_WIDTH);

                cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSIHA_SIHA_KIN(), keyDecimalPoint);

                cellTable.addCell(centerStyle, -256.0);

                drawer.drawText(cellTable, ZERO, y);

                drawer.drawLine(middleLineStyle, ZERO, y, drawer.getLedgerDoubleWidth(), y);

                drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);
            }

            // Advances past the row just drawn; for DETAIL rows this is the second of two 0.5
            // steps.
            y += PAD_M;
        }
    }
}
