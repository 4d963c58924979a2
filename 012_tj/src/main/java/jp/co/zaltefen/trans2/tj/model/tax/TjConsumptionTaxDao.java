package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 勘定科目消費税マスタのDao
 */
public interface TjConsumptionTaxDao {

	/**
	 * 条件対象のデータを取得
	 * 
	 * @param searchCondition
	 * @return 科目消費税リスト
	 * @throws TException
	 */
	public List<TjConsumptionTax> get(TjConsumptionTaxSearchCondition searchCondition) throws TException;

	/**
	 * 科目消費税登録
	 * 
	 * @param tjTax
	 * @throws TException
	 */
	public void entryAccountTax(TjConsumptionTax tjTax) throws TException;

	/**
	 * キーから科目消費税マスタレコードを削除
	 * 
	 * @param tjTax
	 * @throws TException
	 */
	public void deleteAccountTax(TjConsumptionTax tjTax) throws TException;
}
