package jp.co.zaltefen.trans2.lm.model.longshort;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 長短表管理補助
 */
public interface LongShortManager {

	/**
	 * 一覧取得
	 * 
	 * @param condition
	 * @return 一覧
	 * @throws TException
	 */
	public List<LongShortDetail> get(LongShortGetterCondition condition) throws TException;

	/**
	 * Excel出力用長短表データ
	 * 
	 * @param condition 条件
	 * @return Excel出力用帳票データ
	 * @throws TException
	 */
	public LongShortBook getBook(LongShortGetterCondition condition) throws TException;

	/**
	 * PDF出力
	 * 
	 * @param condition 条件
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(LongShortGetterCondition condition) throws TException;

	/**
	 * Excel出力
	 * 
	 * @param condition 条件
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(LongShortGetterCondition condition) throws TException;

	/**
	 * 長短振替情報の登録
	 * 
	 * @param values 登録する振替情報
	 * @throws TException
	 */
	public void entry(List<LongShortTransfer> values) throws TException;
}
