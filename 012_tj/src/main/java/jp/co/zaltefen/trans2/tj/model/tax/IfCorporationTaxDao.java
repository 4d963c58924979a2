package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.tj.model.TjWork;

/**
 * 法人税情報のTJインターフェース用処理Daoクラス.
 */
public interface IfCorporationTaxDao {

	/**
	 * 貸借対照表関連のデータの取得
	 * @param condition
	 * @return 貸借対照表関連のデータ
	 * @throws TException
	 */
	public List<TjWork> getBalanceSheetList(IfCorporationTaxCondition condition) throws TException;

	/**
	 * 損益計算書関連のデータの取得
	 * @param condition
	 * @return 損益計算書関連のデータ
	 * @throws TException
	 */
	public List<TjWork> getIncomeStatementList(IfCorporationTaxCondition condition) throws TException;

	/**
	 * 株主資本等変動計算書関連のデータの取得
	 * @param condition
	 * @return 株主資本等変動計算書関連のデータ
	 * @throws TException
	 */
	public List<TjWork> getStatementChangesList(IfCorporationTaxCondition condition) throws TException;

}
