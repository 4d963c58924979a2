/*
 * Service that passes the whole detail list, unchanged and unchecked, to the JournalDepositDataDao
 * component.
 */
package jp.co.zaltefen.trans2.ar.model.accept;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.model.TModel;

public class JournalDepositDataManagerImpl extends TModel implements JournalDepositDataManager {

	@Override
	public void entry(List<DepositDataDetail> depositDatas) throws TErroneousCashInDataException, TException {
		// The DAO is looked up on every call, and its exceptions reach the caller unchanged.
		JournalDepositDataDao dao = (JournalDepositDataDao) getComponent(JournalDepositDataDao.class);
		dao.entry(depositDatas);

	}
}
