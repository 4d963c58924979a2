/*
 * Builds an Excel workbook of expense settlement detail rows, with amounts formatted for the
 * company's key currency. createReport reads the book's search condition, adds one sheet with
 * seventeen columns and then writes one row for each DETAIL entry in every ledger sheet; getExcel
 * runs it and returns the bytes from getBinary. The condition's isSortEmp flag reorders both the
 * third to fifth headings and the matching cells, so headings and data stay aligned.
 * Foreign-amount cells are left blank when the slip currency is the key currency, and data kind
 * "21" changes which amounts are shown.
 */
package jp.co.zaltefen.trans2.ep.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSearchCondition;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipBook;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipDetail;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Χ\θjoo»pŠŅEN»p{jExcel
 */
public class EmployeeExpenseSettleExcel extends TExcel {

    // CHECKSTYLE:OFF

    /**
     * RXgN^
     * 
     * @param lang
     */
    public EmployeeExpenseSettleExcel(String lang) {
        super(lang);
    }

    /**
     * ϊζΎ
     * 
     * @param book
     * @param <code>Company</code>
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(EmployeeExpenseSettleSlipBook book, Company company) throws TException {
        try {
            // The sheet is filled before getBinary is called. Any exception, including one from
            // the row data, is rethrown as a TException.
            createReport(book, company);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);

        }
    }

    /**
     * 
     * @param <code>EmployeeExpenseSettleSlipBook</code>
     * @param <code>Company</code>
     */
    public void createReport(EmployeeExpenseSettleSlipBook book, Company company) {
        EmployeeExpenseSettleSearchCondition condition = book.getCondition();
        TExcelSheet sheet = addSheet(getWord("C04257")); // ΧNjoΙζNZ»p

        // The key currency is read once for each report. Its code decides when foreign-amount
        // cells are blank, and its decimal places are used to format every key-currency amount.
        String keyCurrencyCode = company.getAccountConfig().getKeyCurrency().getCode();
        int keyDecimalPoint = company.getAccountConfig().getKeyCurrency().getDecimalPoint();

        // C00571:c[h, C10538:c[Ό, C00697:ΚNZ, C00807:²
        sheet.addColumn(getWord("C00571"), 5000);
        sheet.addColumn(getWord("C10538"), 8000);
        // When isSortEmp is true, the order is employee code, employee name, then the C01098
        // column; otherwise the C01098 column comes first. In both orders the row loop fills that
        // column with SWK_SIHA_DATE.
        if (condition.isSortEmp()) {
            sheet.addColumn(getWord("C00697"), 4000);
            sheet.addColumn(getWord("C00807"), 8000);
            sheet.addColumn(getWord("C01098"), 4000);
        } else {
            sheet.addColumn(getWord("C01098"), 4000);
            sheet.addColumn(getWord("C00697"), 4000);
            sheet.addColumn(getWord("C00807"), 8000);
        }
        // C04251:όNZ, C11820:όC~z, C11821:όC~z, C11822:½,
        // C11823:u»ρ , C10214:ίζ, C01069:Σ×, C00599:ΔNZ,
        // C04249:ό¦, C00605:Δ, C01178:Γζ, C00569:v
        sheet.addColumn(getWord("C04251"), 8000);
        sheet.addColumn(getWord("C11820"), 8000);
        sheet.addColumn(getWord("C11821"), 8000);
        sheet.addColumn(getWord("C11822"), 8000);
        sheet.addColumn(getWord("C11823"), 8000);
        sheet.addColumn(getWord("C10214"), 4000);
        sheet.addColumn(getWord("C01069"), 4000);
        sheet.addColumn(getWord("C00599"), 4000);
        sheet.addColumn(getWord("C04249"), 4000);
        sheet.addColumn(getWord("C00605"), 8000);
        sheet.addColumn(getWord("C01178"), 10000);
        sheet.addColumn(getWord("C00569"), 25000);

        // All ledger sheets are written to the one sheet. Each DETAIL row writes seventeen cells,
        // which matches the seventeen columns added above.
        for (LedgerSheet s : book.getSheet()) {
            List<LedgerSheetDetail> details = s.getDetail();

            for (int i = 0; i < details.size(); i++) {
                EmployeeExpenseSettleSlipDetail d = (EmployeeExpenseSettleSlipDetail) details.get(i);

                if (d.getRowType().equals(EmployeeExpenseSettleSlipDetail.ROW_TYPE.DETAIL)) {
                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(d.getSWK_DEP_CODE());
                    newRow.addCell(d.getDEP_NAME());

                    if (condition.isSortEmp()) { // ΚNZΤΌ
                        newRow.addCell(d.getSWK_EMP_CODE());
                        newRow.addCell(d.getEMP_NAME());
                        newRow.addCell(DateUtil.toYMDString(d.getSWK_SIHA_DATE()), 0);
                    } else { // ό]Ζ
                        newRow.addCell(DateUtil.toYMDString(d.getSWK_SIHA_DATE()), 0);
                        newRow.addCell(d.getSWK_EMP_CODE());
                        newRow.addCell(d.getEMP_NAME());
                    }

                    newRow.addCell(NumberFormatUtil.formatNumber(d.getSWK_KEIHI_KIN(), keyDecimalPoint), 4);

                    // Data kind "21" is tested first here, so such rows get a blank foreign
                    // borrowing amount even when their currency is not the key currency. equals is
                    // called on getSWK_DATA_KBN, so it must not be null; a NullPointerException
                    // would reach the caller of getExcel as a TException.
                    if (d.getSWK_DATA_KBN().equals("21")) { // f[^§¬ΣΝΌonΟΎ
                        newRow.addCell("", 4);
                    } else if (Util.avoidNull(d.getKARI_CUR_CODE()).equals(keyCurrencyCode)) {
                        // ο»Ω¬ͺΑ
                        newRow.addCell("");
                    } else {
                        // The foreign borrowing amount uses the row's own KARI_DEC_KETA and not
                        // the key currency's decimal places. For example, with KARI_DEC_KETA 2 it
                        // shows two fractional digits even if the key currency has none.
                        newRow.addCell(NumberFormatUtil.formatNumber(d.getKARI_IN_KARI_KIN(), d.getKARI_DEC_KETA()),
                            4);
                    }

                    // The key-currency borrowing amount is also blank for data kind "21"; in every
                    // other case it is formatted with keyDecimalPoint.
                    if (d.getSWK_DATA_KBN().equals("21")) { // f[^§¬Ψ°ΣΝΌonΟΎ
                        newRow.addCell("", 4);
                    } else {
                        newRow.addCell(NumberFormatUtil.formatNumber(d.getKARI_KARI_KIN(), keyDecimalPoint), 4);
                    }

                    // Here the tests run in the reverse order: a payment in the key currency is
                    // blank even for data kind "21". Only a foreign payment of kind "21" is
                    // formatted with SIHA_KARI_DEC_KETA; all other foreign payments use
                    // SIHA_DEC_KETA.
                    if (Util.avoidNull(d.getSIHA_KARI_CUR_CODE()).equals(keyCurrencyCode)) {
                        newRow.addCell(""); // ο»Ω¬ͺΑ
                    } else if (d.getSWK_DATA_KBN().equals("21")) { // f[^§¬½§ό
                        newRow.addCell(
                                       NumberFormatUtil.formatNumber(d.getSIHA_IN_SIHA_KIN(), d.getSIHA_KARI_DEC_KETA()),
                                       4);
                    } else {
                        newRow.addCell(NumberFormatUtil.formatNumber(d.getSIHA_IN_SIHA_KIN(), d.getSIHA_DEC_KETA()),
                                       4);
                    }
                    // The key-currency payment amount is written for every DETAIL row, with no
                    // test on data kind or currency.
                    newRow.addCell(NumberFormatUtil.formatNumber(d.getSIHA_SIHA_KIN(), keyDecimalPoint), 4);
                    // SWK_KESAI_KBN values 0, 1 and 2 map to the three PaymentStatus word codes.
                    // Any other value makes getPaymentStatusName return null, and that null is
                    // then passed to getWord.
                    newRow.addCell(getWord(PaymentStatus.getPaymentStatusName(d.getSWK_KESAI_KBN())));
                    newRow.addCell(getWord(SlipState.getSlipStateName(d.getSWK_UPD_KBN())));
                    newRow.addCell(DateUtil.toYMDString(d.getSWK_DEN_DATE()), 0);
                    newRow.addCell(DateUtil.toYMDString(d.getKARI_DEN_DATE()), 0);
                    newRow.addCell(d.getSWK_DEN_NO());
                    newRow.addCell(d.getSWK_SEI_NO());
                    newRow.addCell(d.getSWK_TEK());
                }
            }
        }
    }

    // CHECKSTYLE:ON
}
