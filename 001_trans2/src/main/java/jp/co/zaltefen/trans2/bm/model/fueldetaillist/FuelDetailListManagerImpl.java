/*
 * Serves the fuel ledger by handing retrieval to the FuelDetailListGetter component and, for
 * getExcel, rendering the book through FuelDetailListExcel in the user's language.
 */
package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.excel.FuelDetailListExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 燃油管理台帳 Manager
 */
public class FuelDetailListManagerImpl extends TModel implements FuelDetailListManager {

    /**
     * @see jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListManager#getExcel(jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListSearchCondition)
     */
    @Override
    public byte[] getExcel(FuelDetailListSearchCondition condition) throws TException {
        FuelDetailListResultBook book = getDao().get(condition);
        // A null or empty book yields null instead of a workbook, so callers must check for null
        // before using the bytes.
        if (book == null || book.isEmpty()) {
            return null;
        }

        FuelDetailListExcel layout = new FuelDetailListExcel(getUser().getLanguage());
        return layout.getExcel(book);
    }

    /**
     * Looked up from the component registry on every call; nothing is cached.
     */
    private FuelDetailListGetter getDao() {
        return (FuelDetailListGetter) getComponent(FuelDetailListGetter.class);
    }

    /**
     * @see jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListManager#get(jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListSearchCondition)
     */
    @Override
    public FuelDetailListResultBook get(FuelDetailListSearchCondition condition) throws TException {
        return getDao().get(condition);
    }
}
