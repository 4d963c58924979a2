package jp.co.zaltefen.trans2.vs.model.category;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 種類帳簿設定Dao
 */
public interface SecuritiesCategoryConfigByBookDao {

    /**
     * 種類帳簿設定を追加する。
     * @param config 種類帳簿設定
     * @throws TException
     */
    public void entry(SecuritiesCategoryConfigByBook config) throws TException;

    /**
     * 種類帳簿設定を更新する。
     * @param config 種類帳簿設定
     * @throws TException
     */
    public void modify(SecuritiesCategoryConfigByBook config) throws TException;

    /**
     * 種類帳簿設定を削除する。
     * @param category 証券種類
     * @throws TException
     */
    public void delete(SecuritiesCategory category) throws TException;

}
