/*
 * Serves the accrual transition book in three forms: the book itself, a report, and an Excel file
 * as byte arrays. All three start from getPcAccrualTransitBook, which obtains a
 * PcAccrualTransitGetter through the inherited getComponent and passes the condition to it. The
 * other two render the book in the language of the inherited getUser(), not the condition's user.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcAccrualTransitExcel;
import jp.co.zaltefen.trans2.pc.report.PcAccrualTransitLayout;

/**
 * 日委勘定月推移表マネージャー
 */
public class PcAccrualTransitManagerImpl extends TModel implements PcAccrualTransitManager {

    @Override
    public PcAccrualTransitBook getPcAccrualTransitBook(PcAccrualTransitGetterCondition condition) throws Exception {
        PcAccrualTransitGetter getter = (PcAccrualTransitGetter) getComponent(PcAccrualTransitGetter.class);
        PcAccrualTransitBook book = getter.get(condition);
        return book;
    }

    @Override
    public byte[] getPcAccrualTransitReport(PcAccrualTransitGetterCondition condition) throws Exception {

        PcAccrualTransitBook book = getPcAccrualTransitBook(condition);

        // A null or empty book yields null instead of an empty document, so callers must check the
        // result.
        if (book != null && !book.isEmpty()) {
            PcAccrualTransitLayout layout = new PcAccrualTransitLayout(getUser().getLanguage());
            byte[] data = layout.getReport(book);
            return data;
        }

        return null;
    }

    @Override
    public byte[] getPcAccrualTransitExcel(PcAccrualTransitGetterCondition condition) throws Exception {

        PcAccrualTransitBook book = getPcAccrualTransitBook(condition);

        if (book != null && !book.isEmpty()) {
            PcAccrualTransitExcel excel = new PcAccrualTransitExcel(getUser().getLanguage());
            byte[] data = excel.getExcel(book);
            return data;
        }

        return null;
    }
}
