/*
 * Builds a one-sheet HSSF (.xls) workbook of cash-flow figures from a ledger book and returns it
 * as bytes. getExcel calls createReport. createReport first calls createSheet, which adds the
 * sheet, writes the header at row 0 and sets the column widths. It then writes one row per detail,
 * starting at row 1. Every LedgerSheet in the book is flattened into this single worksheet. The
 * seven header titles and the seven data cells are written in the same order, so a change to one
 * list must be made to the other.
 */
package jp.co.zaltefen.trans2.pc.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowLedgerDetail;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 資金繰りExcel出力用Builderクラス
 */
public class PcCashFlowExcel extends ExcelList {

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public PcCashFlowExcel(String lang) {
        super(lang);
    }

    /**
     * Excel作成
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(LedgerBook book) throws TException {
        // The try covers both building and serializing, so any failure reaches the caller as a
        // TException, including a ClassCastException from a detail of another type.
        try {
            // 作成
            createReport(book);

            // This must run after createReport, because the bytes hold only what has been added to
            // the inherited workbook by then.
            return super.getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Excel作成
     * 
     * @param book
     */
    public void createReport(LedgerBook book) {

        // The header takes row 0, which is why the data counter below starts at 1.
        HSSFSheet sheet = createSheet();

        // The counter is not reset per LedgerSheet, so later sheets continue below earlier ones:
        // two sheets with 3 and 2 details fill rows 1–3 and 4–5.
        int row = 1;

        for (LedgerSheet bookSheet : book.getSheet()) {
            for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
                HSSFRow newrow = createRow(sheet, row);

                short column = 0;

                // Every detail in the book is assumed to be a PcCashFlowLedgerDetail.
                PcCashFlowLedgerDetail detail = (PcCashFlowLedgerDetail) detailRow;
                // Precision comes from each detail's own currency, so rows in different currencies
                // may show different decimal places.
                int dec = detail.getCurrency().getDecimalPoint();
                // Only the text fields pass through Util.avoidNull. The department object itself
                // and the five amounts are dereferenced directly, so they must be non-null.
                addCell(newrow, column++, Util.avoidNull(detail.getDepartment().getName()));
                addCell(newrow, column++, Util.avoidNull(detail.getName()));
                addCell(newrow, column++, detail.getPreBalance().doubleValue(), dec);
                addCell(newrow, column++, detail.getIncrease().doubleValue(), dec);
                addCell(newrow, column++, detail.getDecrease().doubleValue(), dec);
                addCell(newrow, column++, detail.getIncAndDec().doubleValue(), dec);
                addCell(newrow, column++, detail.getBalance().doubleValue(), dec);

                row++;
            }
        }
    }

    /**
     * Sheet生成
     * 
     * @return sheet
     */
    protected HSSFSheet createSheet() {

        HSSFSheet sheet = super.addSheet(super.getWord("C02570"), super.getWord("C02570")); // 資金繰り

        HSSFRow headRow = sheet.createRow(0);

        short column = 0;

        addHeaderCell(headRow, column++, super.getWord("C00467")); // 部門
        addHeaderCell(headRow, column++, super.getWord("C00872")); // 科目
        addHeaderCell(headRow, column++, super.getWord("C01817")); // 前期残高
        addHeaderCell(headRow, column++, super.getWord("C00328")); // 増加
        addHeaderCell(headRow, column++, super.getWord("C00161")); // 減少
        addHeaderCell(headRow, column++, super.getWord("C01799")); // 増減
        addHeaderCell(headRow, column++, super.getWord("C01818")); // 残高

        // Widths are set by index from 0, in the same order as the header cells above.
        setSheetWidth(sheet);
        return sheet;
    }

    /**
     * Sheetの列幅設定
     * 
     * @param sheet
     */
    protected void setSheetWidth(HSSFSheet sheet) {

        short column = 0;
        // POI widths are in 1/256 of a character, so 12000 is about 46 characters and 6000 about
        // 23.
        sheet.setColumnWidth(column++, (short) 12000); // 部門
        sheet.setColumnWidth(column++, (short) 12000); // 科目
        sheet.setColumnWidth(column++, (short) 6000); // 前期残高
        sheet.setColumnWidth(column++, (short) 6000); // 増加
        sheet.setColumnWidth(column++, (short) 6000); // 減少
        sheet.setColumnWidth(column++, (short) 6000); // 増減
        sheet.setColumnWidth(column++, (short) 6000); // 残高
    }
}
