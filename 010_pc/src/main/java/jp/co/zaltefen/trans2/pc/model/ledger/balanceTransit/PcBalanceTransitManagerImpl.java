/*
 * Serves the balance transition book in three forms: the book itself, a report, and an Excel file
 * as byte arrays. Each starts from getPcBalanceTransitBook, which obtains a PcBalanceTransitGetter
 * through the inherited getComponent and passes the condition to it. The other two render the book
 * in the language of the inherited getUser(), not the condition's user.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.PcBalanceTransitExcel;
import jp.co.zaltefen.trans2.pc.report.PcBalanceTransitLayout;

/**
 * 日委勘定月推移表マネージャー 実装
 */
public class PcBalanceTransitManagerImpl extends TModel implements PcBalanceTransitManager {

    @Override
    public PcBalanceTransitBook getPcBalanceTransitBook(PcBalanceTransitGetterCondition condition) throws Exception {
        PcBalanceTransitGetter getter = (PcBalanceTransitGetter) getComponent(PcBalanceTransitGetter.class);
        PcBalanceTransitBook book = getter.get(condition);
        return book;
    }

    @Override
    public byte[] getPcBalanceTransitReport(PcBalanceTransitGetterCondition condition) throws Exception {

        PcBalanceTransitBook book = getPcBalanceTransitBook(condition);

        // A null or empty book returns null instead of an empty document, so callers must check
        // the result.
        if (book != null && !book.isEmpty()) {
            PcBalanceTransitLayout layout = new PcBalanceTransitLayout(getUser().getLanguage());
            byte[] data = layout.getReport(book);
            return data;
        }

        return null;
    }

    @Override
    public byte[] getPcBalanceTransitExcel(PcBalanceTransitGetterCondition condition) throws Exception {

        PcBalanceTransitBook book = getPcBalanceTransitBook(condition);

        if (book != null && !book.isEmpty()) {
            PcBalanceTransitExcel excel = new PcBalanceTransitExcel(getUser().getLanguage());
            byte[] data = excel.getExcel(book);
            return data;
        }

        return null;
    }
}
