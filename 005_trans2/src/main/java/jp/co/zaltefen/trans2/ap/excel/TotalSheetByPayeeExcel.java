/*
 * Builds a workbook of per-payee payment totals with fifteen columns and returns it as bytes. It
 * uses the same getExcel, createReport and getBinary flow, with the same TException wrapping, as
 * the payment total sheet. Each payee arrives as a pair of detail rows. A DETAIL_UPPER row opens a
 * new spreadsheet row and supplies the payee code and name fields. The next non-summary row is
 * usually a DETAIL_UNNER row, and it supplies the condition code, currency and amounts.
 * createReport keeps the latest upper row, lower row and open spreadsheet row in local variables,
 * and writes all cells when that next row arrives.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeBook;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeDetail;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 取引先別支払集計表Excel
 */
public class TotalSheetByPayeeExcel extends TExcel {

    /**
     * コンストラクタ.
     * 
     * @param lang
     */
    public TotalSheetByPayeeExcel(String lang) {
        super(lang);
    }

    /**
     * Excel出力.
     * 
     * @param book
     * @return バイナリデータ
     * @throws TException
     */
    public byte[] getExcel(TotalSheetByPayeeBook book) throws TException {
        // createReport runs first so that getBinary returns the finished sheet.
        try {
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            // Failures of any kind are rethrown as TException, so callers deal with a single
            // exception type.
            throw new TException(e);
        }
    }

    /**
     * Excelに情報追加.
     * 
     * @param book
     */
    public void createReport(TotalSheetByPayeeBook book) {
        // Column order must match the sequence of addCell calls in the loop, because cells are
        // placed by position.
        TExcelSheet sheet = addSheet(getWord("C11614"));
        sheet.addColumn(getWord("C01098"), 4200); // 支払日
        sheet.addColumn(getWord("C10373"), 4200); // 受付番号
        sheet.addColumn(getWord("C10309"), 4200); // 取引先コード

        sheet.addColumn(getWord("C11617"), 6300); // 取引先条件コード
        sheet.addColumn(getWord("C02467"), 8000); // 取引先名称
        sheet.addColumn(getWord("C02487"), 8000); // 事業所名称
        sheet.addColumn(getWord("C00371"), 4200); // 通貨
        sheet.addColumn(getWord("C02477"), 8400); // 前残
        sheet.addColumn(getWord("C02478"), 8400); // 請求
        sheet.addColumn(getWord("C02479"), 8400); // 相殺
        sheet.addColumn(getWord("C00385"), 8400); // 手数料
        sheet.addColumn(getWord("C11615"), 8400); // 支払金額
        sheet.addColumn(getWord("C00338"), 8400); // その他
        sheet.addColumn(getWord("C11616"), 8400); // 当支払金額
        sheet.addColumn(getWord("C02482"), 8400); // 次繰

        for (LedgerSheet sheetTmp : book.getSheet()) {

            List<LedgerSheetDetail> detail = sheetTmp.getDetail();

            TotalSheetByPayeeHeader h = (TotalSheetByPayeeHeader) sheetTmp.getHeader();

            // These are reset for each ledger sheet, so pairs never span two sheets. Each sheet
            // must open a pair with a DETAIL_UPPER row before any other non-summary row appears;
            // otherwise newRow is still null when the first cell is written.
            TotalSheetByPayeeDetail rowUpper = null;
            TotalSheetByPayeeDetail rowUnder = null;
            TExcelRow newRow = null;

            for (int i = 0; i < detail.size(); i++) {

                TotalSheetByPayeeDetail row = (TotalSheetByPayeeDetail) detail.get(i);

                if (row.getRowType() == TotalSheetByPayeeDetail.RowType.DETAIL_UPPER) {

                    // An upper row only opens the spreadsheet row and keeps its source. No cells
                    // are written until the next non-summary row arrives.
                    newRow = sheet.addRow();
                    rowUpper = row;

                } else {

                    if (row.getRowType() == TotalSheetByPayeeDetail.RowType.DETAIL_UNNER) {
                        rowUnder = row;
                    }

                    // Date subtotals, acceptance-number subtotals and grand totals add nothing, so
                    // the sheet holds only payee pairs.
                    if (row.getRowType() == TotalSheetByPayeeDetail.RowType.SIHADATESUM
                        || row.getRowType() == TotalSheetByPayeeDetail.RowType.UTKNOSUM
                        || row.getRowType() == TotalSheetByPayeeDetail.RowType.TOTAL) {
                        continue;
                    }

                    // Unlike the other header value, the payment date is first turned into a
                    // string by DateUtil.toYMDString.
                    newRow.addCell(DateUtil.toYMDString(h.getSihaDate()), 0);

                    newRow.addCell(h.getUtkNo());

                    // Codes and names come from the upper row, while the condition code, currency
                    // and amounts come from the lower row. For example, an upper row for payee
                    // T001 followed by its lower row gives one spreadsheet row: date, acceptance
                    // number, T001, the condition code, the two names, the currency, then eight
                    // amounts.
                    newRow.addCell(rowUpper.getTriCode());

                    newRow.addCell(rowUnder.getTjkcode());

                    newRow.addCell(rowUpper.getTriName());

                    newRow.addCell(rowUpper.getJigName());

                    newRow.addCell(rowUnder.getCurCode(), 0);

                    // All eight amount columns use the lower row's single getDecKeta value.
                    newRow.addCell(rowUnder.getZenZan(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getSeikyuKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getSousaiKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getTesuryoKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getSihaKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getOtherKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getTouSihaKin(), rowUnder.getDecKeta());

                    newRow.addCell(rowUnder.getJiKuriKin(), rowUnder.getDecKeta());
                }
            }
        }
    }
}
