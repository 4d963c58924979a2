package jp.co.zaltefen.trans2.vs.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 証券種類Dao
 */
public interface SecuritiesCategoryDao {

    /**
     * 証券種類を取得する。
     * @param condition 証券種類取得条件
     * @return 証券種類
     * @throws TException 管理者へ通知
     */
    public List<SecuritiesCategory> get(SecuritiesCategorySearchCondition condition) throws TException;

    /**
     * 証券種類を追加する。
     * @param category 証券種類
     * @throws TException 管理者へ通知
     */
    public void entry(SecuritiesCategory category) throws TException;

    /**
     * 証券種類を更新する。
     * @param category 証券種類
     * @throws TException 管理者へ通知
     */
    public void modify(SecuritiesCategory category) throws TException;

    /**
     * 証券種類を削除する。
     * @param category 証券種類
     * @throws TException 管理者へ通知
     */
    public void delete(SecuritiesCategory category) throws TException;

}
