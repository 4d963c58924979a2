package jp.co.zaltefen.trans2.model.bill;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Bill type master (AR_SEI_MST): search, entry, delete and list output.
 */
public interface BillTypeManager {

	/**
	 * @param condition 検索条件
	 * @return 請求区分 (コード順)
	 * @throws TException
	 */
	List<BillType> get(BillTypeSearchCondition condition) throws TException;

	/**
	 * 登録 (なければ追加, あれば更新)
	 * @param bean 請求区分
	 * @return 登録した請求区分
	 * @throws TException
	 */
	BillType entryMaster(BillType bean) throws TException;

	/**
	 * @param bean 請求区分
	 * @throws TException
	 */
	void delete(BillType bean) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 一覧のExcel, 該当なしはnull
	 * @throws TException
	 */
	byte[] getExcel(BillTypeSearchCondition condition) throws TException;
}
