/*
 * Accounts-payable pattern trade manager whose only change is that getDao returns the AP DAO from
 * the component lookup, narrowing the return type.
 */
package jp.co.zaltefen.trans2.ap.model.slip.monthly;

import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManagerImpl;

/**
 * 定期取引
 */
public class APMonthlyPatternTradeManagerImpl extends MonthlyPatternTransferTradeManagerImpl implements
	APMonthlyPatternTradeManager {

	/**
	 * 定振伝票Daoの取得。
	 * 
	 * @return 定振伝票Dao
	 */
	@Override
	protected APMonthlyPatternSlipDao getDao() {
		APMonthlyPatternSlipDao dao = (APMonthlyPatternSlipDao) getComponent(APMonthlyPatternSlipDao.class);
		return dao;
	}

}
