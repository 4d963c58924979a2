package jp.co.zaltefen.trans2.tj.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 地方税業務一覧科目を扱うクラスのインターフェース
 */
public interface TjItemManager {

    /**
     * 地方税業務一覧科目情報リストを取得する
     * @param searchCondition 条件
     * @return List<TjItem>
     * @throws TException
     */
    public List<TjItem> get(TjItemSearchCondition searchCondition) throws TException;

    /**
     * 地方税業務一覧科目情報を登録する
     * @param tjItem 地方税業務一覧科目情報
     * @throws TException
     */
    public void entry(TjItem tjItem) throws TException;

    /**
     * エクセル出力
     * @param searchCondition 条件
     * @return byte[]
     * @throws TException
     */
    public byte[] getExcel(TjItemSearchCondition searchCondition) throws TException;
}
