/*
 * Builds an Excel sheet of individual payment lines, one row for each DETAIL entry, with the
 * payment amount formatted to the key currency's decimal places. createReport first stores the key
 * currency of the condition's company in keyCurrency, then creates the sheet and writes the rows;
 * getExcel calls it and returns the bytes from getBinary. Each ledger sheet's header supplies the
 * payment day, the employee and the acceptance number, which are repeated on each of its rows.
 */
package jp.co.zaltefen.trans2.ep.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestBook;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestDetail;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * ΟΩ\θjoΐ@ΤZi{jExcel
 */
public class EpIndividualAccountRequestExcel extends TExcel {

    /** vžΰxz */
    protected Currency keyCurrency = null;

    /**
     * RXgN^
     * 
     * @param lang
     */
    public EpIndividualAccountRequestExcel(String lang) {
        super(lang);
    }

    /**
     * ϊζΎ
     * 
     * @param book
     * @return epIndividualAccountRequestExcel
     * @throws TException
     */
    public byte[] getExcel(EpIndividualAccountRequestBook book) throws TException {
        try {
            // createReport must run first because it sets keyCurrency and fills the sheet. Any
            // exception it throws is rethrown as a TException.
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
    protected void createReport(EpIndividualAccountRequestBook book) {
        EpIndividualAccountRequestGetterCondition condition = book.getCondition();
        // keyCurrency must be set before the row loop, because each amount is formatted with its
        // decimal point. It is null until the first createReport call and is overwritten on each
        // later call.
        this.keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
        TExcelSheet sheet = createSheet();
        for (LedgerSheet s : book.getSheet()) {
            EpIndividualAccountRequestHeader header = (EpIndividualAccountRequestHeader) s.getHeader();
            List<LedgerSheetDetail> details = s.getDetail();

            for (int i = 0; i < details.size(); i++) {
                EpIndividualAccountRequestDetail row = (EpIndividualAccountRequestDetail) details.get(i);
                // Only DETAIL rows are written. Each writes eight cells, which matches the eight
                // columns from createSheet.
                if (row.getRowType() == EpIndividualAccountRequestDetail.ROW_TYPE.DETAIL) {
                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(DateUtil.toYMDString(header.getPaymentDay()), 0);
                    newRow.addCell(header.getEmpCode());
                    newRow.addCell(header.getEmpNmae());
                    newRow.addCell(header.getAcceptNo());
                    // The slip date is written as the getter returns it, while the header payment
                    // day above is passed through DateUtil.toYMDString.
                    newRow.addCell(row.getSlipDate());
                    newRow.addCell(row.getSlipNo());
                    newRow.addCell(row.getSlipRemark());
                    // For example, a key currency with 0 decimal places gives the amount with no
                    // fractional digits, whatever currency the row was in.
                    newRow.addCell(NumberFormatUtil.formatNumber(row.getPaymentMoney(), keyCurrency.getDecimalPoint()),
                        4);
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
        // The eight headings must stay in the same order as the cells written in createReport: the
        // payment day comes first and the payment amount last.
        TExcelSheet sheet = addSheet(getWord("C11825")); // ΤZi σ\θ

        // C10365:xζϊ,
        // C00697:cΕΤΊ,C00807:c,C10373:,C00599:cΕΤΊ,C00605:ϊ,C00569:v,C02471:
        sheet.addColumn(getWord("C10365"), 4000);
        sheet.addColumn(getWord("C00697"), 4000);
        sheet.addColumn(getWord("C00807"), 12500);
        sheet.addColumn(getWord("C10373"), 4500);
        sheet.addColumn(getWord("C00599"), 4000);
        sheet.addColumn(getWord("C00605"), 6000);
        sheet.addColumn(getWord("C00569"), 24000);
        sheet.addColumn(getWord("C02471"), 5000);

        return sheet;
    }
}
