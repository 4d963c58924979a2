package jp.co.zaltefen.trans2.pc.model.consolidatedcompany;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 * 連結会社方針設定のインタフェース
 */
public interface ConsolidatedCompanyPolicyManager {

	/**
	 * 会社情報取得
	 * 
	 * @param companyCode 会社コード
	 * @return 会社情報
	 * @throws TException
	 */
	public PcAccountConfig get(String companyCode) throws TException;

	/**
	 * 会社情報更新
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(PcAccountConfig bean) throws TException;
}
