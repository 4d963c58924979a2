package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費・補助科目集計同意書Manager
 */
public interface ShipEstimateAgreementManager  {
	
	/**
	 * プレビュー
	 * 
	 * @param condition 検索条件
	 * @return プレビューデータ
	 * @throws TException
	 */
	public byte[] getPreview(ShipEstimateAgreementCondition condition) throws TException;
	
	/**
	 * Excelデータの取得
	 * 
	 * @param condition 検索条件
	 * @return ファイル ByteAray形式
	 * @throws TException
	 */

	public byte[] getExcel(ShipEstimateAgreementCondition condition)  throws TException;


	/**
	 * 検索画面用のレコードを取得する
	 * 
	 * @param condition
	 * @return レコードのリスト
	 * @throws TException
	 */
	public List<ShipEstimateAgreementViewObject> getSearch(ShipEstimateAgreementCondition condition)
		throws TException;

	
}
