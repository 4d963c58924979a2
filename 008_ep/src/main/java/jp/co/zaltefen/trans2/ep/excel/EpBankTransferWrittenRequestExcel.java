/*
 * Builds one Excel sheet of bank transfer request lines from a list of books. createReport goes
 * through every book, every ledger sheet and every DETAIL row, and writes the sheet header's bank
 * and account values before each row's payee details, so the header values repeat on every detail
 * row. createSheet adds seventeen columns, six for the header part and eleven for the detail part,
 * to match the seventeen cells written per row. getExcel builds the report, returns the bytes from
 * getBinary, and wraps any exception in a TException.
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
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestBook;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestDetail;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestHeader;

/**
 * ΟΩ\θjo»p®^Ie{jExcel
 */
public class EpBankTransferWrittenRequestExcel extends TExcel {

    /**
     * RXgN^
     * 
     * @param lang
     */
    public EpBankTransferWrittenRequestExcel(String lang) {
        super(lang);
    }

    /**
     * ϊζΎ
     * 
     * @param books
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(List<EpBankTransferWrittenRequestBook> books) throws TException {
        try {
            // All books in the list are written before getBinary is called, so they end up
            // together in one workbook.
            createReport(books);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 
     * @param books
     */
    protected void createReport(List<EpBankTransferWrittenRequestBook> books) {
        // The sheet is created once, before the loops, so every book is written to the same sheet.
        // An empty list gives a sheet that holds only the headings.
        TExcelSheet sheet = createSheet();
        for (EpBankTransferWrittenRequestBook book : books) {
            for (LedgerSheet s : book.getSheet()) {
                EpBankTransferWrittenRequestHeader header =
                        (EpBankTransferWrittenRequestHeader) s.getHeader();
                List<LedgerSheetDetail> details = s.getDetail();

                for (int i = 0; i < details.size(); i++) {
                    EpBankTransferWrittenRequestDetail row = (EpBankTransferWrittenRequestDetail) details.get(i);
                    // Only DETAIL rows become sheet rows; other row types are skipped.
                    if (row.getRowType() == EpBankTransferWrittenRequestDetail.ROW_TYPE.DETAIL) {
                        TExcelRow newRow = sheet.addRow();
                        // C10365:xζϊ,C10361:ζ duΠΌ ,C10362:ζ,
                        // C10133:ζΰζΰ·°,C01326:aΐςΰ,
                        // C00794:¬ͺΑ
                        newRow.addCell(DateUtil.toYMDString(header.getPaymentDay()), 0);
                        newRow.addCell(header.getBankName());
                        newRow.addCell(header.getBankSubName());
                        newRow.addCell(header.getCliantName());
                        // DepositKind.getDepositKindName turns the deposit type into a word code,
                        // and getWord turns that code into the cell text. The header cell here and
                        // the payee cell below both use this path.
                        newRow.addCell(getWord(DepositKind.getDepositKindName(header.getDepositType())), 0);
                        newRow.addCell(header.getAccountNo());
                        // C10373:, C00697:cΕΤΊ , C00807:
                        // C00811:xζ°, C02470:xζ,
                        // C00812:xζ·°,C00473:,
                        // C01326:aΐςΰ, C00813:ϊΐ°,
                        // C10413:xζζ , C02471:
                        newRow.addCell(header.getAcceptNo());
                        // From here on the cells come from the detail row; only the acceptance
                        // number on the line above still comes from the sheet header.
                        newRow.addCell(row.getEmployeeCode());
                        newRow.addCell(row.getEmployeeName());
                        newRow.addCell(row.getPaymentBankCode());
                        newRow.addCell(row.getPaymentBankKanaName());
                        newRow.addCell(row.getPaymentSubBankCode());
                        newRow.addCell(row.getPaymentSubBankKanaName());
                        newRow.addCell(getWord(DepositKind.getDepositKindName(row.getDepositType())), 0);
                        newRow.addCell(row.getAccountNo());
                        newRow.addCell(row.getAccountHolder());
                        // The payment amount is written with the row's own getDecimalPoint value,
                        // so rows can differ in how the amount is written.
                        newRow.addCell(row.getPaymentMoney(), row.getDecimalPoint());
                    }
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
        // All columns have the same width. The heading order must match the seventeen cells that
        // createReport writes for each row.
        TExcelSheet sheet = addSheet(getWord("C11824")); // ®^Ie
        // C10365:xζϊ, C10361:ζ duΠΌ , C10362:ζ,
        // C10133:ζΰζΰ·°,C01326:aΐςΰ,C00794:¬ͺΑ
        sheet.addColumn(getWord("C10365"), 6000);
        sheet.addColumn(getWord("C10361"), 6000);
        sheet.addColumn(getWord("C10362"), 6000);
        sheet.addColumn(getWord("C10133"), 6000);
        sheet.addColumn(getWord("C01326"), 6000);
        sheet.addColumn(getWord("C00794"), 6000);
        // C10373:, C00697:cΕΤΊ, C00807: , C00811:xζ° ,
        // C02470:xζ, C00812:xζ·°, C00473:,
        // C01326:aΐςΰ, C00813:ϊΐ°, C10413:xζζ ,
        // C02471:
        sheet.addColumn(getWord("C10373"), 6000);
        sheet.addColumn(getWord("C00697"), 6000);
        sheet.addColumn(getWord("C00807"), 6000);
        sheet.addColumn(getWord("C00811"), 6000);
        sheet.addColumn(getWord("C02470"), 6000);
        sheet.addColumn(getWord("C00812"), 6000);
        sheet.addColumn(getWord("C00473"), 6000);
        sheet.addColumn(getWord("C01326"), 6000);
        sheet.addColumn(getWord("C00813"), 6000);
        sheet.addColumn(getWord("C10413"), 6000);
        sheet.addColumn(getWord("C02471"), 6000);
        return sheet;
    }

}
