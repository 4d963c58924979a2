/*
 * A thin layer that looks up the VoyageDao component on every call and delegates to it. get and
 * entry pass through unchanged. getExcel runs the same query as get and builds a workbook from the
 * rows, using the user's language and the same management-2 flag the DAO reads.
 */
package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.VoyageExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 期間設定マネージャ
 */
public class VoyageManagerImpl extends TModel implements VoyageManager {

	/** 管理2を使うかどうか */
	protected static final boolean isUseManagement2 = ServerConfig.isFlagOn("trans.GL0510.use.knr2");

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager#get(jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition)
	 */
	public List<Voyage> get(VoyageSearchCondition condition) throws TException {
		VoyageDao dao = (VoyageDao) getComponent(VoyageDao.class);

		return dao.get(condition);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager#entry(jp.co.zaltefen.trans2.gl.model.voyage.Voyage)
	 */
	public void entry(Voyage entity) throws TException {
		VoyageDao dao = (VoyageDao) getComponent(VoyageDao.class);

		dao.entry(entity);
	}

	/**
	 * Excelを出力する
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(VoyageSearchCondition condition) throws TException {

		VoyageDao dao = (VoyageDao) getComponent(VoyageDao.class);

		// データ取得
		List<Voyage> list = dao.get(condition);

		// When no rows are found, the method returns null instead of a workbook, so callers must
		// check for null.
		if (list == null || list.isEmpty()) return null;

		// Excel作成
		VoyageExcel excel = new VoyageExcel(getUser().getLanguage(), isUseManagement2, false);

		// The company from the model context is given to the workbook along with the rows, which
		// stay in the DAO's order.
		byte[] data = excel.getExcel(getCompany(), list);

		return data;
	}

}
