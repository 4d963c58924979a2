/*
 * Builds an Excel workbook of transfer detail lines: createReport puts the rows of every ledger
 * sheet in the book onto one sheet, and getExcel then turns the workbook into bytes with
 * getBinary. createSheet sets the sheet name and ten column headings, and createReport writes ten
 * cells per row in the same order, so the two must be changed together. The payment day and
 * acceptance number from each ledger sheet's header are repeated on each of its written rows.
 */
package jp.co.zaltefen.trans2.ep.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferBook;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferDetail;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferHeader;

/**
 * ΟΩ\θjo`eNZ»p{jExcel
 */
public class ApEmployeeWillTransferExcel extends TExcel {

    /**
     * RXgN^
     * 
     * @param lang
     */
    public ApEmployeeWillTransferExcel(String lang) {
        super(lang);
    }

    /**
     * ϊζΎ
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(ApEmployeeWillTransferBook book) throws TException {
        try {
            // The report is built before getBinary is called, so the bytes include the filled
            // sheet. Any exception from either step, checked or unchecked, is rethrown wrapped in
            // a TException.
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 
     * @param book
     */
    protected void createReport(ApEmployeeWillTransferBook book) {
        TExcelSheet sheet = createSheet();

        // code and name are declared outside both loops, so the last non-empty employee carries
        // over between rows and between ledger sheets. Both start null, so an empty code on the
        // first written row gives two null cells.
        String code = null, name = null;

        for (LedgerSheet s : book.getSheet()) {
            ApEmployeeWillTransferHeader h = (ApEmployeeWillTransferHeader) s.getHeader();
            List<LedgerSheetDetail> details = s.getDetail();

            for (int i = 0; i < details.size(); i++) {
                ApEmployeeWillTransferDetail d = (ApEmployeeWillTransferDetail) details.get(i);
                // Only DETAILUPPER rows are written. Other row types are skipped, and a ledger
                // sheet with none of them adds no rows.
                if (d.getRowType() == ApEmployeeWillTransferDetail.ROW_TYPE.DETAILUPPER) {

                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(DateUtil.toYMDString(h.getPaymentDay()), 0);
                    newRow.addCell(h.getAcceptNo());
                    // An empty code reuses the employee from the row above. For example, codes
                    // "E01", "", "" put E01 and its name on all three rows. A null code is not
                    // equal to "", so it takes the else branch and becomes the new carried value.
                    if ("".equals(d.getEmployeeCode())) {
                        newRow.addCell(code);
                        newRow.addCell(name);
                    } else {
                        newRow.addCell(d.getEmployeeCode());
                        newRow.addCell(d.getEmployeenName());
                        code = d.getEmployeeCode();
                        name = d.getEmployeenName();
                    }
                    newRow.addCell(d.getPaymentMoney(), 0);
                    newRow.addCell(d.getRequestDepCode());
                    newRow.addCell(d.getDepName());
                    newRow.addCell(d.getSlipNo());
                    newRow.addCell(DateUtil.toYMDString(d.getSlipDay()), 0);
                    newRow.addCell(d.getSlipAbstract());
                }
            }
        }
    }

    /**
     * Sheet ζ¬
     * 
     * @return ExcelShre
     */
    protected TExcelSheet createSheet() {
        // The ten headings must keep the same order as the cells in createReport: the first column
        // holds the formatted payment day and the last holds the slip abstract.
        TExcelSheet sheet = addSheet(getWord("C11819")); // lσ\θ

        // C10365:xζϊ, C10373:,C00697:cΕΤΊ, C00807:c,
        // C02471:,C10947:ό,C10948:început,C00605:ϊ,C00599:cΕΤΊ, C00569:v
        sheet.addColumn(getWord("C10365"), 4000);
        sheet.addColumn(getWord("C10373"), 3500);
        sheet.addColumn(getWord("C00697"), 3500);
        sheet.addColumn(getWord("C00807"), 12000);
        sheet.addColumn(getWord("C02471"), 8000);
        sheet.addColumn(getWord("C10947"), 4000);
        sheet.addColumn(getWord("C10948"), 12000);
        sheet.addColumn(getWord("C00605"), 7000);
        sheet.addColumn(getWord("C00599"), 3500);
        sheet.addColumn(getWord("C00569"), 26000);

        return sheet;
    }
}
