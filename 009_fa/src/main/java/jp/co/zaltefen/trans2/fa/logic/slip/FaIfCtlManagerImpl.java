/*
 * Passes FA_IF_CTL lookups through to the FaIfCtlDao component and returns its list unchanged.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * FA情報制御Manager
 */
public class FaIfCtlManagerImpl extends TModel implements FaIfCtlManager {

	@Override
	public List<FaIfCtl> get(FaIfCtlSearchCondition condition) throws TException {

		// The DAO is resolved on each call.
		FaIfCtlDao dao = (FaIfCtlDao) getComponent(FaIfCtlDao.class);
		// FA情報制御の取得
		List<FaIfCtl> list = dao.get(condition); 

		return list;
	}
}
