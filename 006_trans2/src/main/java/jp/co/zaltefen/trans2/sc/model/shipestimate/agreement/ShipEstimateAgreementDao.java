package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船費・補助科目集計同意書DAO
 */
public interface ShipEstimateAgreementDao {

	
	/**
	 * 会計帳表データ取得
	 * @param condition 検索条件
	 * @return 会計帳表データ
	 * @throws TException 
	 * 
	 */
	public ShipEstimateAgreementBook get(ShipEstimateAgreementCondition condition) throws TException;
}
