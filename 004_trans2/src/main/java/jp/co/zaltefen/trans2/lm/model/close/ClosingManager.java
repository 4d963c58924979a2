package jp.co.zaltefen.trans2.lm.model.close;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 期末振替伝票一括処理
 */
public interface ClosingManager {

    /**
     * 振替伝票起票処理。
     * 
     * @param condition 期末振替伝票一括処理条件
     * @return 一覧データ（byte配列）
     * @throws TException
     */
    public byte[] entry(ClosingEntryCondition condition) throws TException;

}
