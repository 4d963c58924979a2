/*
 * Builds a one-sheet HSSF workbook of direct-method cash-flow figures and returns it as bytes. The
 * layout is like the plain cash-flow export, but department and item each get a code column before
 * the name column. getExcel calls createReport, which calls createSheet to add the sheet, write
 * nine header titles on row 0 and set widths. Then it appends a row for each detail of each
 * LedgerSheet, starting at row 1. Errors from building or serializing are rethrown as TException.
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
 * 直接法資金繰りExcel出力用Builderクラス
 */
public class PcDirectCashFlowExcel extends ExcelList {

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public PcDirectCashFlowExcel(String lang) {
        super(lang);
    }

    /**
     * Excel作成
     * 
     * @param book 直接法資金繰り帳票用データのBOOK
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(LedgerBook book) throws TException {
        // Any runtime error is wrapped as well, for example a null department or a detail that is
        // not a PcCashFlowLedgerDetail.
        try {
            // 作成
            createReport(book);

            return super.getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Excel作成
     * 
     * @param book 直接法資金繰り帳票用データのBOOK
     */
    public void createReport(LedgerBook book) {
        // createSheet has already used row 0, so the data rows must start below it.
        HSSFSheet sheet = createSheet();

        // One counter spans all LedgerSheets, so their details stack in one worksheet rather than
        // on separate sheets.
        int now = 1;

        for (LedgerSheet sh : book.getSheet()) {

            for (LedgerSheetDetail detailRow : sh.getDetail()) {

                HSSFRow hssfrow = createRow(sheet, now);

                short column = 0;

                // The cast requires every detail in the book to be of this type.
                PcCashFlowLedgerDetail dt = (PcCashFlowLedgerDetail) detailRow;

                // The decimal count is read per detail from its currency and applies to all five
                // amount cells of that row.
                int dec = dt.getCurrency().getDecimalPoint();

                // avoidNull guards only the code and name strings. getDepartment() and the amount
                // getters must not return null, or the call chain throws.
                addCell(hssfrow, column++, Util.avoidNull(dt.getDepartment().getCode()));
                addCell(hssfrow, column++, Util.avoidNull(dt.getDepartment().getName()));

                addCell(hssfrow, column++, Util.avoidNull(dt.getCode()));
                addCell(hssfrow, column++, Util.avoidNull(dt.getName()));

                // Amounts are converted with doubleValue before writing, so values beyond about 15
                // significant digits lose precision in the sheet.
                addCell(hssfrow, column++, dt.getPreBalance().doubleValue(), dec);
                addCell(hssfrow, column++, dt.getIncrease().doubleValue(), dec);
                addCell(hssfrow, column++, dt.getDecrease().doubleValue(), dec);
                addCell(hssfrow, column++, dt.getIncAndDec().doubleValue(), dec);
                addCell(hssfrow, column++, dt.getBalance().doubleValue(), dec);

                // 行インデックスをインクリメント
                now++;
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

        // The nine titles here set column positions. createReport's nine addCell calls must stay
        // in the same sequence.
        addHeaderCell(headRow, column++, super.getWord("C10058")); // 部門コード
        addHeaderCell(headRow, column++, super.getWord("C10063")); // 部門表示略称
        addHeaderCell(headRow, column++, super.getWord("C10045")); // 科目コード
        addHeaderCell(headRow, column++, super.getWord("C10050")); // 科目表示略称
        addHeaderCell(headRow, column++, super.getWord("C01817")); // 前期残高
        addHeaderCell(headRow, column++, super.getWord("C00328")); // 増加
        addHeaderCell(headRow, column++, super.getWord("C00161")); // 減少
        addHeaderCell(headRow, column++, super.getWord("C01799")); // 増減
        addHeaderCell(headRow, column++, super.getWord("C01818")); // 残高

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
        // In POI units of 1/256 character, 6000, 7500 and 12000 give roughly 23, 29 and 46
        // characters.
        sheet.setColumnWidth(column++, (short) 6000); // 部門コード
        sheet.setColumnWidth(column++, (short) 12000); // 部門表示略称
        sheet.setColumnWidth(column++, (short) 7500); // 科目コード
        sheet.setColumnWidth(column++, (short) 12000); // 科目表示略称
        sheet.setColumnWidth(column++, (short) 6000); // 前期残高
        sheet.setColumnWidth(column++, (short) 6000); // 増加
        sheet.setColumnWidth(column++, (short) 6000); // 減少
        sheet.setColumnWidth(column++, (short) 6000); // 増減
        sheet.setColumnWidth(column++, (short) 6000); // 残高
    }
}
