/*
 * Turns a list of slips into a paged journal check-list book. get walks the slips in order and
 * starts a new report header whenever the requesting department, requesting employee, account book
 * or currency type differs from the previous slip. For each slip it then adds a slip header row,
 * three rows per detail line, a sum row, one foreign-currency sum row per currency and a blank
 * separator. The protected factory methods build each row kind, and createBook can be overridden
 * to supply the book. Because only the previous slip is compared, slips with the same key must be
 * adjacent in the input to share one header.
 */
package jp.co.zaltefen.trans2.lm.model.journal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Œ»‹à‘€ì“`•[ˆê——
 */
public class LMJournalCheckDaoImpl extends TModel implements LMJournalCheckDao {

    /**
     * @return –¢“üÁ¦ŠôŠb“`•[ˆê——pBook
     */
    protected LMJournalCheckBook createBook() {
        return new LMJournalCheckBook();
    }

    /**
     * Returns null, not an empty book, for a null or empty list, so callers must check the result
     * before using it.
     */
    public LMJournalCheckBook get(List<Slip> slips) {

        if (slips == null || slips.isEmpty()) {
            return null;
        }

        LMJournalCheckBook book = createBook();
        // Sets the per-page row limit that the book uses when it pages the detail groups added
        // below.
        book.setMaxRowCount(35);

        // Key of the previous slip. All four start null, so the first slip always opens a header:
        // the code read through avoidNull is dereferenced by equals, and equals(null) is false.
        String inputDepartmentCode = null;
        String inputEmployeeCode = null;
        AccountBook accountBook = null;
        CurrencyType currencyType = null;

        for (Slip slip : slips) {

            // ŒŸõ‰ñ”‚ª•Ï‚í‚é‚©
            if (!Util.avoidNull(slip.getHeader().getSWK_IRAI_DEP_CODE()).equals(inputDepartmentCode)
                || !Util.avoidNull(slip.getHeader().getSWK_IRAI_EMP_CODE()).equals(inputEmployeeCode)
                || slip.getAccountBook() != accountBook || slip.getCurrencyType() != currencyType) {
                // ƒwƒbƒ_Ú“®
                book.addHeader(getHeader(slip));
            }

            // Å‰‚Ìî•ñ‚Ì‘O‚É“`•[ƒwƒbƒ_‚ğì¬
            for (int i = 0; i < slip.getDetails().size(); i++) {
                // A fresh list per detail line puts that line's three rows, plus the slip header
                // row for the first line, into one group for the paging add. For example, a slip
                // with two lines gives groups of 4 and 3 rows.
                List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
                if (i == 0) {
                    // “`•[ƒwƒbƒ_
                    details.add(getSlipHeaderRow(slip));
                }

                // “`•[–¾×1`3
                details.add(getSlipDetailRow(slip, (SWK_DTL) slip.getDetails().get(i),
                                             JournalizingCheckListDetail.RowType.detail1));
                details.add(getSlipDetailRow(slip, (SWK_DTL) slip.getDetails().get(i),
                                             JournalizingCheckListDetail.RowType.detail2));
                details.add(getSlipDetailRow(slip, (SWK_DTL) slip.getDetails().get(i),
                                             JournalizingCheckListDetail.RowType.detail3));

                book.addDetailsWhenNoSpaceThenNewPage(details);
            }

            // “`•[‡Œv—ñ
            book.addDetail(getSlipSumRow(slip));

            // ‚‚”Œ‚J—pŠÔ‡Œv
            Currency[] currencyList = slip.getForeignCurrencyList();
            // Foreign sums are added only when the slip reports a currency list. The debit and
            // credit arrays are read at the same index, so they must be at least as long as that
            // list.
            if (currencyList != null) {

                BigDecimal[] debitList = slip.getDebitForeignAmountList();
                BigDecimal[] creditList = slip.getCreditForeignAmountList();

                for (int currencyCount = 0; currencyCount < currencyList.length; currencyCount++) {
                    book.addDetail(getSlipForeignSumRow(currencyList[currencyCount], debitList[currencyCount],
                                                        creditList[currencyCount]));
                }

            }

            // ‹ó—ñ
            JournalizingCheckListDetail blank = new JournalizingCheckListDetail();
            // One blank row after each slip separates it from the next.
            blank.setBlank(true);
            book.addDetail(blank);

            // Remember this slip's key for the change test on the next slip. Codes are stored
            // after avoidNull so they compare the same way that test reads them.
            inputDepartmentCode = Util.avoidNull(slip.getHeader().getSWK_IRAI_DEP_CODE());
            inputEmployeeCode = Util.avoidNull(slip.getHeader().getSWK_IRAI_EMP_CODE());
            accountBook = slip.getAccountBook();
            currencyType = slip.getCurrencyType();
        }

        // EXCEL–¾×o—Í—pî•ñƒZƒbƒg
        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
        // Only the company is set on the condition attached to the book.
        condition.setCompany(getCompany());
        book.setCondition(condition);

        return book;
    }

    /**
     * N“ú“™ƒwƒbƒ_‚ğæ“¾
     * 
     * @param slip
     * @return ¦Šô’ŠoğŒw’è‚³‚ê‚é(N“ú“™)“`•[ƒwƒbƒ_
     */
    protected LMJounalCheckHeader getHeader(Slip slip) {
        LMJounalCheckHeader header = new LMJounalCheckHeader();
        header.setInputDepCode(slip.getHeader().getSWK_IRAI_DEP_CODE());
        header.setInputDepName(slip.getHeader().getSWK_IRAI_DEP_NAME());
        header.setInputEmployeeCode(slip.getHeader().getSWK_IRAI_EMP_CODE());
        header.setInputEmployeeName(slip.getHeader().getSWK_IRAI_EMP_NAME());
        // Reads the first detail line, so a slip that opens a new header must have at least one
        // detail, or get(0) throws.
        header.setSlipDetail((SWK_DTL) slip.getDetails().get(0));
        return header;
    }

    /**
     * “`•[ƒwƒbƒ_‚ğæ“¾
     * 
     * @param slip
     * @return ¦POIo—Í‚·‚é“`•[ƒwƒbƒ_
     */
    protected JournalizingCheckListDetail getSlipHeaderRow(Slip slip) {
        JournalizingCheckListDetail row = new JournalizingCheckListDetail();
        row.setRowType(JournalizingCheckListDetail.RowType.header);
        row.setSlipHeader(slip.getHeader());
        return row;
    }

    /**
     * “`•[–¾×sæ“¾
     * 
     * @param slip
     * @param slipDetail
     * @param rowType
     * @return ¦POIo—Í‚·‚é“`•[–¾×
     */
    protected JournalizingCheckListDetail getSlipDetailRow(Slip slip, SWK_DTL slipDetail,
                                                           JournalizingCheckListDetail.RowType rowType) {
        JournalizingCheckListDetail row = new JournalizingCheckListDetail();
        row.setRowType(rowType);
        row.setSlipDetail(slipDetail);
        // Detail rows are labelled with the slip's base currency code and decimal places.
        row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
        row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
        return row;
    }

    /**
     * “`•[Œv—ñæ“¾
     * 
     * @param slip
     * @return ¦POIo—Í‚·‚é“`•[Œv
     */
    protected JournalizingCheckListDetail getSlipSumRow(Slip slip) {
        JournalizingCheckListDetail row = new JournalizingCheckListDetail();
        row.setRowType(JournalizingCheckListDetail.RowType.sum);
        row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
        row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
        // Totals are the slip's own base-currency debit and credit amounts and are not summed here
        // from the rows.
        row.setDebitSumAmount(slip.getDebitKeyAmount());
        row.setCreditSumAmount(slip.getCreditKeyAmount());
        return row;
    }

    /**
     * ŠÔŒv—ñæ“¾
     * 
     * @param currency
     * @param debit
     * @param credit
     * @return ¦POIo—Í‚·‚é“`•[Œv
     */
    protected JournalizingCheckListDetail getSlipForeignSumRow(Currency currency, BigDecimal debit, BigDecimal credit) {
        JournalizingCheckListDetail row = new JournalizingCheckListDetail();
        // Unlike the sum row, this row carries its currency in the sum fields and sets no key
        // currency.
        row.setRowType(JournalizingCheckListDetail.RowType.foreignCurSum);
        row.setDebitSumAmount(debit);
        row.setCreditSumAmount(credit);
        row.setSumCurrencyCode(currency.getCode());
        row.setSumDecimalPoint(currency.getDecimalPoint());
        return row;
    }

}
