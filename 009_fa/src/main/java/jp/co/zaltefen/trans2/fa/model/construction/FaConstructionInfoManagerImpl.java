/*
 * Reads and writes the construction master through FaConsMstDao, which is fetched from the
 * component container on each call. The single-code lookup runs a range search whose from and to
 * are both that code. entryFaConstructionInfo uses that lookup to decide between insert and
 * update. doExcel searches with the caller's condition and builds a workbook from the rows found.
 */
package jp.co.zaltefen.trans2.fa.model.construction;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaConsMstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0030FaConstructionMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 工事マスタ情報
 */
public class FaConstructionInfoManagerImpl extends TModel implements FaConstructionInfoManager {

	/**
	 * 工事マスタ情報取得
	 * 
	 * @param condition
	 * @return 工事マスタ一覧
	 * @throws Exception
	 */
	public List<FaConstructionMst> getFaConstructionInfo(FaConstructionMasterSearchCondition condition)
		throws Exception {

		FaConsMstDao dao = (FaConsMstDao) getComponent(FaConsMstDao.class);
		List<FaConstructionMst> list = dao.getData(condition);
		return list;
	}

	/**
	 * 工事コード単体検索
	 * 
	 * @param kaiCode 会社コード
	 * @param consCode 工事コード
	 * @return 工事マスタ
	 * @throws Exception
	 */
	public FaConstructionMst getFaConstructionInfo(String kaiCode, String consCode) throws Exception {

		FaConsMstDao dao = (FaConsMstDao) getComponent(FaConsMstDao.class);
		FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(consCode);
		condition.setCodeTo(consCode);

		List<FaConstructionMst> list = dao.getData(condition);
		// A null or empty result returns null; if more than one row matches, only the first is
		// returned.
		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * 工事 削除
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaConstructionInfo(FaConstructionMst bean) throws Exception {
		FaConsMstDao dao = (FaConsMstDao) getComponent(FaConsMstDao.class);
		dao.deleteData(bean);
	}

	/**
	 * 工事情報登録
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaConstructionInfo(FaConstructionMst bean) throws Exception {

		// Whether a row already exists decides the write: a new row gets INP_DATE and is inserted,
		// an existing one gets UPD_DATE and is updated.
		FaConstructionMst existBean = getFaConstructionInfo(bean.getKAI_CODE(), bean.getCONS_CODE());

		FaConsMstDao dao = (FaConsMstDao) getComponent(FaConsMstDao.class);
		if (existBean == null) {
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

	}

	/**
	 * Excel出力
	 * 
	 * @param condition
	 * @return Excelデータ
	 * @throws Exception
	 */
	public byte[] doExcel(FaConstructionMasterSearchCondition condition) throws Exception {
		List<FaConstructionMst> list = getFaConstructionInfo(condition);
		if (list == null || list.size() == 0) {
			// An empty result throws W00100, so no report is built for zero rows.
			throw new TException("W00100");
		}
		// The report logic is built with the current user's language.
		MF0030FaConstructionMasterExcelLogic logic = new MF0030FaConstructionMasterExcelLogic(getUser().getLanguage());
		byte[] bytes = logic.getReport(list);
		return bytes;
	}

}
