package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 依頼票Dao
 */
public interface EpBankTransferWrittenRequestGetter {

    /**
     * 依頼データの取得
     * 
     * @param condition
     * @return List
     * @throws TException
     */
    public List<EpBankTransferWrittenRequestBook> get(EpBankTransferWrittenRequestGetterCondition condition)
            throws TException;
}
