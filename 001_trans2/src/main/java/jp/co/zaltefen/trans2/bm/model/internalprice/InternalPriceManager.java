package jp.co.zaltefen.trans2.bm.model.internalprice;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社内単価Manager
 */
public interface InternalPriceManager {

	/**
	 * リスト取得
	 * @param searchCondition 検索条件
	 * @return 作成データリスト
	 * @throws TException
	 */
	public List<InternalPrice> get(InternalPriceSearchCondition searchCondition) throws TException;

	/**
	 * 新規登録
	 * @param bean
	 * @throws TException
	 */
	public void entry(InternalPrice bean) throws TException;

	/**
	 * 更新登録
	 * @param bean
	 * @throws TException
	 */
	public void modify(InternalPrice bean) throws TException;

	/**
	 * 削除
	 * @param bean
	 * @throws TException
	 */
	public void delete(InternalPrice bean) throws TException;

	/**
	 * Excel出力
	 * @param condition
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(InternalPriceSearchCondition condition) throws TException;

}
