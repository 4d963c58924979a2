package jp.co.zaltefen.trans2.lm.model.longshort;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 長短表の取得
 */
public interface LongShortGetter {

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

}
