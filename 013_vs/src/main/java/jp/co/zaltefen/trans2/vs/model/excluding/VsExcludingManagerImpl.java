/*
 * Locks a securities record before reading it. getExcludedVsData checks the ID, sets the lock
 * through the VsExcludingDao component and then loads the record through ValuableSecuritiesGetter.
 * exclude and releaseExclusion look up the DAO with getComponent on every call and delegate to it.
 */
package jp.co.zaltefen.trans2.vs.model.excluding;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;

/**
 * 有価証券排他管理
 */
public class VsExcludingManagerImpl extends TModel implements VsExcludingManager {

	@Override
	public ValuableSecurities getExcludedVsData(VsSearchCondition condition) throws TException {

		// A null or empty ID is rejected before any database work, so no lock flag is touched.
		if (condition.getVsID() == null || condition.getVsID().isEmpty()) {
			throw new TException("コードが指定されていません。");
		}

		// 排他対象
		ExcludedData target = new ExcludedData(condition.getCompanyCode(), condition.getVsID());

		// 排他
		exclude(target);

		// This is reached only after the lock succeeds; if the row is already locked,
		// TExcludedException from exclude ends the call before any read.
		ValuableSecuritiesGetter getter = (ValuableSecuritiesGetter) getComponent(ValuableSecuritiesGetter.class);

		//取得
		ValuableSecurities result = getter.getOne(condition);

		return result;
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager#exclude(jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData)
	 */
	@Override
	public void exclude(ExcludedData target) throws TException {

		VsExcludingDao exMane = (VsExcludingDao) getComponent(VsExcludingDao.class);

		//排他
		exMane.exclude(target);
	}

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.excluding.VsExcludingManager#releaseExclusion(jp.co.zaltefen.trans2.vs.model.excluding.ExcludedData)
	 */
	@Override
	public void releaseExclusion(ExcludedData target) throws TException {

		VsExcludingDao exMane = (VsExcludingDao) getComponent(VsExcludingDao.class);

		//排他解除
		exMane.release(target);
	}
}
