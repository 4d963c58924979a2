package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 消費税情報のTJインターフェース用処理Daoクラス.
 */
public interface IfConsumptionTaxDao {

	/**
	 * 申告書データの取得
	 * @param condition 検索条件
	 * @return データ
	 * @throws TException
	 */
	public List<IfConsumptionTax> getShinkoku(IfConsumptionTaxCondition condition) throws TException;

	/**
	 * 課税区分別の種類変更に関する明細書データの取得
	 * @param condition 検索条件
	 * @return 課税区分別の種類変更に関する明細書データ
	 * @throws TException
	 */
	public List<IfConsumptionTax> getKojoShomei(IfConsumptionTaxCondition condition) throws TException;
}
