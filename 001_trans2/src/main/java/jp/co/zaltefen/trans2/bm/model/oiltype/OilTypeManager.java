package jp.co.zaltefen.trans2.bm.model.oiltype;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Access to the fuel item master, whose rows are keyed by company code plus fuel item code; the
 * implementation's getExcel returns null when nothing matches.
 */
public interface OilTypeManager {

	/**
	 * 燃料品目情報取得
	 * 
	 * @param condition
	 * @return 燃料品目情報
	 * @throws TException
	 */
	public abstract List<OilType> get(OilTypeSearchCondition condition) throws TException;

	/**
	 * 燃料品目情報登録
	 * 
	 * @param oilType
	 * @throws TException
	 */
	public abstract void entry(OilType oilType) throws TException;

	/**
	 * 燃料品目情報修正
	 * 
	 * @param oilType
	 * @throws TException
	 */
	public abstract void modify(OilType oilType) throws TException;

	/**
	 * 燃料品目情報削除
	 * 
	 * @param oilType
	 * @throws TException
	 */
	public abstract void delete(OilType oilType) throws TException;

	/**
	 * EXCEL取得
	 * 
	 * @param condition
	 * @return EXCEL
	 * @throws TException
	 */
	public abstract byte[] getExcel(OilTypeSearchCondition condition) throws TException;

}
