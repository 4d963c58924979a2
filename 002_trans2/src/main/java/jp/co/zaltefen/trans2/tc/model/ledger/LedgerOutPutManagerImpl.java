/*
 * Loads the TC0020 ledger book through a getter component looked up from the model context and
 * turns it into an Excel workbook. getExcel calls get, rejects books with more than 200 sheets,
 * picks the OUT or IN template from the ship-charges code, and returns the workbook bytes, or null
 * when the book is null or empty.
 */
package jp.co.zaltefen.trans2.tc.model.ledger;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.excel.LedgerOutPutExcel;

/**
 * 台帳付加情報追加画面（TC0020）
 */
public class LedgerOutPutManagerImpl extends TModel implements LedgerOutPutManager {

    public LedgerOutPutBook get(LedgerOutPutGetterCondition condition) throws TException {
        LedgerOutPutBook book = getDao().get(condition);
        return book;
    }

    /**
     * @return LedgerOutPutGetter
     */
    protected LedgerOutPutGetter getDao() {
        return (LedgerOutPutGetter) getComponent(LedgerOutPutGetter.class);
    }

    /**
     * Excelデータを取得する。
     * 
     * @param condition 条件
     * @return byte[]
     * @throws TException
     */
    public byte[] getExcel(LedgerOutPutGetterCondition condition) throws TException {
        LedgerOutPutBook outPutbook = get(condition);
        String excelName = "";
        if (outPutbook != null && (!outPutbook.isEmpty())) {
            // シートの制限数についてのチェック
            if (outPutbook.getSheetCount() > 200) {
                // At most 200 sheets are allowed; 201 throws.
                throw new TException("I00413");
            }
            // Only CHARTERAGE_OUT selects TC0020_OUT; every other code gets TC0020_IN.
            if (condition.getShipCharges() == VesselFeeType.CHARTERAGE_OUT.value) {
                excelName = "TC0020_OUT";
            } else {
                excelName = "TC0020_IN";
            }
            // Uses the user's language, or the system language when the user has none.
            LedgerOutPutExcel layout = new LedgerOutPutExcel(getUser().getLanguage() == null ? ServerConfig
                    .getSystemLanguageCode() : getUser().getLanguage(), excelName);
            byte[] data = layout.getExcel(outPutbook, condition);
            return data;
        }
        return null;
    }
}
