/*
 * Thin service over AutoJournalItemDao: each method fetches the DAO component and delegates,
 * building a search condition when only a company code or counter is given.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;

/**
 * 自動伝票情報
 */
public class AutoJournalItemManagerImpl extends TModel implements AutoJournalItemManager {

	public List<AutoJournalItem> get(AutoJournalItemSearchCondition condition) throws TException {

		AutoJournalItemDao dao = (AutoJournalItemDao) getComponent(AutoJournalItemDao.class);

		return dao.get(condition);
	}

	public List<AutoJournalItem> get(String companyCode) throws TException {

		AutoJournalItemDao dao = (AutoJournalItemDao) getComponent(AutoJournalItemDao.class);

		// No account is set, so the DAO returns every counter for the company.
		AutoJournalItemSearchCondition condition = new AutoJournalItemSearchCondition();
		condition.setCompanyCode(companyCode);

		return dao.get(condition);
	}

	public AutoJournalItem get(String companyCode, AutoJournalItemAccount itemType) throws TException {

		AutoJournalItemDao dao = (AutoJournalItemDao) getComponent(AutoJournalItemDao.class);

		AutoJournalItemSearchCondition condition = new AutoJournalItemSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setAutoJournalItemAccount(itemType);

		List<AutoJournalItem> list = dao.get(condition);

		// Null means no setting row exists for this company and counter.
		if (list == null || list.isEmpty()) {
			return null;
		}

		// Company plus counter is expected to pick out one row, so the first is taken.
		return list.get(0);
	}

	/**
	 * Update only; see the DAO for what happens when no row matches.
	 */
	public void entry(AutoJournalItem bean) throws TException {

		AutoJournalItemDao dao = (AutoJournalItemDao) getComponent(AutoJournalItemDao.class);

		dao.entry(bean);

	}

}
