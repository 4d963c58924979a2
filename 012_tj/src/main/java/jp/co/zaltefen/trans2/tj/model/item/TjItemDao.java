package jp.co.zaltefen.trans2.tj.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 地方税業務一覧科目Daoインターフェース
 */
public interface TjItemDao {

    /**
     * @param searchCondition 条件
     * @return 該当科目リスト
     * @throws TException
     */
    public List<TjItem> get(TjItemSearchCondition searchCondition) throws TException;

    /**
     * 地方税業務一覧科目情報を更新する
     * @param TjItem
     * @throws TException
     */
    public void update(TjItem TjItem) throws TException;

    /**
     * 指定科目エントリー
     * @param TjItem
     * @throws TException
     */
    public void entryAccountItem(TjItem TjItem) throws TException;

    /**
     * 指定科目削除
     * @param TjItem
     * @throws TException
     */
    public void deleteAccountItem(TjItem TjItem) throws TException;
}
