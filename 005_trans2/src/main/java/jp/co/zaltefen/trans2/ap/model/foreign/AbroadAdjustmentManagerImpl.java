/*
 * Service layer for foreign-currency adjustments, resolving the DAO through getComponent on each
 * call. get and delete pass straight through to the DAO. update replaces stored data: it deletes
 * every row matching the condition, then stamps audit fields on each given bean and inserts them
 * all.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外貨調整マネージャ実装クラス
 */
public class AbroadAdjustmentManagerImpl extends TModel implements AbroadAdjustmentManager {

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentManager#get(jp.co.zaltefen
	 * .trans2.ap.model.foreign.AbroadAdjustmentCondition)
	 */
	@Override
	public List<AbroadAdjustment> get(AbroadAdjustmentCondition condition) throws TException {
		AbroadAdjustmentDao dao = (AbroadAdjustmentDao) getComponent(AbroadAdjustmentDao.class);
		return dao.get(condition);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentManager#update(jp.co
	 * .ais.trans2.ap.model.foreign.AbroadAdjustmentCondition,
	 * java.util.List)
	 */
	@Override
	public void update(AbroadAdjustmentCondition condition, List<AbroadAdjustment> list) throws TException {
		AbroadAdjustmentDao dao = (AbroadAdjustmentDao) getComponent(AbroadAdjustmentDao.class);
		
		// 先一括削除
		dao.delete(condition);

		for (AbroadAdjustment bean : list) {
			// A null INP_DATE marks a bean that has never been saved, since mapping sets it only
			// from a saved row. A saved bean keeps its original INP_DATE across the delete and
			// re-insert and gets UPD_DATE instead.
			if (bean.getINP_DATE() == null) {
				bean.setINP_DATE(getNow());
			} else {
				bean.setUPD_DATE(getNow());
			}
			// The program and user codes are overwritten on every bean, whether new or previously
			// saved.
			bean.setPRG_ID(getProgramCode());
			bean.setUSR_ID(getUserCode());
		}

		// The list is inserted even when it is empty, which leaves only the effect of the delete.
		dao.insert(list);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentManager#delete(jp.co
	 * .ais.trans2.ap.model.foreign.AbroadAdjustmentCondition)
	 */
	@Override
	public void delete(AbroadAdjustmentCondition condition) throws TException {
		AbroadAdjustmentDao dao = (AbroadAdjustmentDao) getComponent(AbroadAdjustmentDao.class);
		
		// 一括削除
		dao.delete(condition);
	}

}
