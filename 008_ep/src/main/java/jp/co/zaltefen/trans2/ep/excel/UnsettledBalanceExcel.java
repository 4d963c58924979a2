/*
 * Builds an Excel sheet of unsettled balance slip lines from a book. createReport adds the sheet
 * and its thirteen columns, then writes thirteen cells in the same order for each DETAIL row of
 * every ledger sheet. getExcel runs it, returns the bytes from getBinary, and wraps any exception
 * in a TException. This report needs no company or condition: the foreign amount is formatted with
 * each row's DEC_KETA, and the other amount uses the one-argument form of formatNumber.
 */
package jp.co.zaltefen.trans2.ep.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSlipBook;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSlipDetail;

/**
 * Jphƌp{jExcel
 */
public class UnsettledBalanceExcel extends TExcel {

    /**
     * RXgN^
     * 
     * @param lang
     */
    public UnsettledBalanceExcel(String lang) {
        super(lang);
    }

    /**
     * ϊζΎ
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(UnsettledBalanceSlipBook book) throws TException {
        try {
            // The sheet and its rows must exist before getBinary is called, so createReport runs
            // first.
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
    public void createReport(UnsettledBalanceSlipBook book) {

        // The headings are added in groups of five, five and three. Each group must keep the same
        // order as the cells written below, or headings and data will not line up.
        TExcelSheet sheet = addSheet(getWord("C04245")); // Jphƌp

        // C00571:c[h, C10538:c[Ό, C00697:ΚNZ, C00807:², C00371:
        sheet.addColumn(getWord("C00571"), 6000);
        sheet.addColumn(getWord("C10538"), 8000);
        sheet.addColumn(getWord("C00697"), 6000);
        sheet.addColumn(getWord("C00807"), 8000);
        sheet.addColumn(getWord("C00371"), 2000);

        // C00574:§sΰ, C00576:§sz, C00599:ΕNZ,C01098:],C04235:­s,
        sheet.addColumn(getWord("C00574"), 6500);
        sheet.addColumn(getWord("C00576"), 6500);
        sheet.addColumn(getWord("C00599"), 4000);
        sheet.addColumn(getWord("C01098"), 4000);
        sheet.addColumn(getWord("C04235"), 4000);

        // C00605:, C01178:Γζ, C00569:v
        sheet.addColumn(getWord("C00605"), 8000);
        sheet.addColumn(getWord("C01178"), 8000);
        sheet.addColumn(getWord("C00569"), 25000);

        // All ledger sheets go onto this one sheet; a book with no DETAIL rows gives a sheet with
        // headings only.
        for (LedgerSheet s : book.getSheet()) {
            List<LedgerSheetDetail> details = s.getDetail();

            for (int i = 0; i < details.size(); i++) {
                UnsettledBalanceSlipDetail d = (UnsettledBalanceSlipDetail) details.get(i);

                // Only DETAIL rows are written. equals is called on the result of getRowType, so
                // it must not be null.
                if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.DETAIL)) {
                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(d.getSWK_DEP_CODE());// C00571:c[h
                    newRow.addCell(d.getDEP_NAME());// C10538:c[Ό
                    newRow.addCell(d.getSWK_EMP_CODE());// C00697:ΚNZ
                    newRow.addCell(d.getEMP_NAME());// C00807:²
                    // C00371:
                    newRow.addCell(d.getSWK_CUR_CODE(), 0);
                    // C00574:§sΰ
                    newRow.addCell(NumberFormatUtil.formatNumber(d.getSWK_IN_KARI_KIN(), d.getDEC_KETA()), 4);
                    // C00576:§sz
                    newRow.addCell(NumberFormatUtil.formatNumber(d.getSWK_KARI_KIN()), 4);
                    // C00599:ΕNZ
                    newRow.addCell(d.getSWK_DEN_DATE());
                    // C01098:]
                    newRow.addCell(d.getSWK_SIHA_DATE());
                    // C04235:­s
                    newRow.addCell(d.getSWK_SSY_DATE());
                    // C00605:
                    newRow.addCell(d.getSWK_DEN_NO());
                    // C01178:Γζ
                    newRow.addCell(d.getSWK_SEI_NO());
                    // C00569:v
                    newRow.addCell(d.getSWK_TEK());
                }
            }
        }
    }

}
