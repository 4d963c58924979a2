/*
 * Turns a payment total sheet book into a workbook with one sheet of ten columns and returns it as
 * bytes. getExcel calls createReport to fill the sheet, then getBinary for the result, and wraps
 * any failure in a TException. createReport walks every ledger sheet of the book and takes the
 * payment date and acceptance number from that sheet's header. It writes one spreadsheet row per
 * DETAIL row that has a payment method code, so those two header values repeat on every row from
 * the same ledger sheet. Other row types, and DETAIL rows without that code, produce nothing.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetBook;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetDetail;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払集計表Excel
 */
public class PaymentTotalSheetExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public PaymentTotalSheetExcel(String lang) {
        super(lang);
    }

    /**
     * Excel出力
     * 
     * @param book
     * @return バイナリデータ
     * @throws TException
     */
    public byte[] getExcel(PaymentTotalSheetBook book) throws TException {
        try {
            // The sheet is filled before getBinary is called, so the bytes returned include every
            // row added here.
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            // Any exception from building or reading the workbook, checked or runtime, reaches the
            // caller as a TException.
            throw new TException(e);
        }
    }

    /**
     * Excelに情報追加
     * 
     * @param book
     */
    public void createReport(PaymentTotalSheetBook book) {

        // All ledger sheets of the book go onto this one sheet, one after another.
        TExcelSheet sheet = addSheet(getWord("C02549"));

        // Cells are added by position, so this column order must match the order of the addCell
        // calls in the loop below.
        sheet.addColumn(getWord("C01098"), 4200); // 支払日
        sheet.addColumn(getWord("C10373"), 4200); // 受付番号
        sheet.addColumn(getWord("C00864"), 6300); // 支払方法コード
        sheet.addColumn(getWord("C02920"), 6300); // 支払方法名称
        sheet.addColumn(getWord("C01879"), 6300); // 銀行口座コード
        sheet.addColumn(getWord("C02145"), 6300); // 銀行口座名称
        sheet.addColumn(getWord("C10309"), 6300); // 取引先コード
        sheet.addColumn(getWord("C02467"), 8400); // 取引先名称
        sheet.addColumn(getWord("C00665"), 4200); // 通貨
        sheet.addColumn(getWord("C00123"), 8400); // 金額

        for (LedgerSheet sheetTmp : book.getSheet()) {

            // The cast expects every ledger sheet in the book to carry a PaymentTotalSheetHeader;
            // any other header type throws ClassCastException, which getExcel turns into a
            // TException.
            PaymentTotalSheetHeader h = (PaymentTotalSheetHeader) sheetTmp.getHeader();

            List<LedgerSheetDetail> detail = sheetTmp.getDetail();

            for (LedgerSheetDetail detailRow : detail) {

                PaymentTotalSheetDetail detail1 = (PaymentTotalSheetDetail) detailRow;

                // Only DETAIL rows reach the spreadsheet; every other row type of the detail list
                // is passed over.
                if (detail1.getRowType() == PaymentTotalSheetDetail.RowType.DETAIL) {
                    // A DETAIL row with a null payment method code is skipped before addRow, so no
                    // half-empty row is added.
                    if (detail1.getHohCode() == null) {
                        continue;
                    }

                    TExcelRow newRow = sheet.addRow();

                    newRow.addCell(h.getSihaDate());

                    newRow.addCell(h.getUtkNo());

                    newRow.addCell(detail1.getHohCode());

                    newRow.addCell(detail1.getHohName());

                    newRow.addCell(detail1.getBankAccountCode());

                    newRow.addCell(detail1.getBankAccountName());

                    newRow.addCell(detail1.getTriCode());

                    newRow.addCell(detail1.getTriName());

                    newRow.addCell(detail1.getCurCode(), 0);

                    // The amount is written with the detail's own getDecKeta value rather than a
                    // fixed value for the column, so rows in different currencies can differ.
                    newRow.addCell(detail1.getAmount(), detail1.getDecKeta());

                }
            }
        }
    }
}
