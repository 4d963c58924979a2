/*
 * Builds one Excel workbook per slip for the balance slip export: it takes the program lock, reads
 * rows from BalanceDataExportDao, splits them into runs with equal slip number, renders each run
 * with a new BalanceDataExportExcel, then releases the lock. Results sit in a TreeMap keyed by
 * slip number, so they come back sorted by that string; an empty result gives null.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.BalanceDataExportExcel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.security.ProgramExclusiveManager;

/**
 * 残高伝票表のデータを制御する。
 */
public class BalanceDataExportManagerImpl extends TModel implements BalanceDataExportManager {

	/**
	 * 該当データを集める。
	 * 
	 * @param condition
	 * @return マップ（key：伝票番号、value：excel形式データ)
	 * @throws TException
	 */
	@Override
	public Map<String, Object> getExcel(BalanceDataGetterCondition condition) throws TException {

		Map<String, Object> map = new TreeMap<String, Object>();

		// プログラム排他制御
		lock();

		BalanceDataExportDao dao = (BalanceDataExportDao) getComponent(BalanceDataExportDao.class);

		List<BalanceData> list = dao.get(condition);

		if (list != null && !list.isEmpty()) {

			List<BalanceData> currentList = new ArrayList<BalanceData>();
			String slipNo = "";
			BalanceData bean;

			// Grouping relies on the DAO returning rows of one slip next to each other: for slips
			// A, A, B the change at B writes the A workbook from two rows, clears the buffer and
			// starts B, and a slip seen again after another would overwrite its earlier map entry.
			for (int i = 0; i < list.size(); i++) {
				bean = list.get(i);

				if (i == 0) {
					slipNo = bean.getSWK_DEN_NO();
				}

				// 伝票番号が一致しない場合、前の伝票のexcel作成
				if (!slipNo.equals(bean.getSWK_DEN_NO())) {
					BalanceDataExportExcel layout = createExcel();

					// excel作成
					byte[] data = layout.getExcel(condition, getCompany(), currentList);

					map.put(slipNo, data);

					slipNo = bean.getSWK_DEN_NO();
					currentList.clear();
				}

				currentList.add(bean);

				// 最終行の場合、現在の伝票のexcel作成
				if (i == list.size() - 1) {
					// The last row closes the final group, so a one-row list still yields exactly
					// one entry.
					byte[] data = createExcel().getExcel(condition, getCompany(), currentList);
					map.put(slipNo, data);
				}
			}
		}

		// プログラム排他制御解除
		unlock();

		if (!map.isEmpty()) {
			return map;
		}

		return null;
	}

	/**
	 * excel作成クラスの作成
	 * 
	 * @return excel作成クラス
	 */
	protected BalanceDataExportExcel createExcel() {
		return new BalanceDataExportExcel(getUser().getLanguage());
	}

	/**
	 * 排他制御
	 * 
	 * @throws TException
	 */
	public void lock() throws TException {
		ProgramExclusiveManager manager = (ProgramExclusiveManager) getComponent(ProgramExclusiveManager.class);
		manager.exclude(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * 排他制御解除
	 * 
	 * @throws TException
	 */
	public void unlock() throws TException {
		ProgramExclusiveManager manager = (ProgramExclusiveManager) getComponent(ProgramExclusiveManager.class);
		// Passes the same company, user and program codes as lock so the matching exclusion is
		// cancelled.
		manager.cancelExclude(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
