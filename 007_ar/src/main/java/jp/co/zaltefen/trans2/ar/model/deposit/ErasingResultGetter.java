package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 消込結果を作成する ＜br＞
 */
public interface ErasingResultGetter {

    /**
     * 消込結果データを作成する ＜br＞
     *
     * @param cond 画面からの検索条件
     * @return 消込結果帳票Book
     * @throws TException 例外
     */
    ErasingResultBook get(ErasingResultSearchCondition cond) throws TException;

}
