package jp.co.zaltefen.trans2.gl.model.itemunit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 科目単位マスタ取得
 */
public interface ItemUnitManager {

	/**
	 * 条件に一致する勘定科目情報を返す
	 * 
	 * @param condition 検索条件
	 * @return 条件に一致するリスト
	 * @throws TException
	 */
	public List<ItemUnit> get(ItemUnitSearchCondition condition) throws TException;

}
