package jp.co.zaltefen.trans2.pc.model.customer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 連結取引先マスタ
 */
public interface PcCustomerManager {

	/**
	 * 検索
	 * 
	 * @param condition
	 * @return 連結取引先マスタ
	 * @throws TException
	 */
	public List<PcCustomer> get(PcCustomerSearchCondition condition) throws TException;

	/**
	 * 登録
	 * 
	 * @param customer
	 * @throws TException
	 */
	public void entry(PcCustomer customer) throws TException;

	/**
	 * 更新
	 * 
	 * @param customer
	 * @throws TException
	 */
	public void modify(PcCustomer customer) throws TException;

	/**
	 * 削除
	 * 
	 * @param customer
	 * @throws TException
	 */
	public void delete(PcCustomer customer) throws TException;

}
