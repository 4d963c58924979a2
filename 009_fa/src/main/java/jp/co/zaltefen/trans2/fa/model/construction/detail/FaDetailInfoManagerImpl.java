/*
 * Reads, saves, deletes and exports detail master rows by getting FaDetMstDao through getComponent
 * in each method and handing the work to it. The single-record lookup turns its three keys into a
 * search condition and keeps only the first row found. Saving first runs that lookup to choose
 * between insert and update, and stamps the matching date field. The Excel export reuses the list
 * search and gives the rows to the Excel logic, using the current user's language.
 */
package jp.co.zaltefen.trans2.fa.model.construction.detail;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaDetMstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0040FaDetailMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 内訳マスタ登録実装
 */
public class FaDetailInfoManagerImpl extends TModel implements FaDetailInfoManager {

	/**
	 * 条件によるデータ検索( MasterMaintenanceReference使用 )
	 * 
	 * @param condition FaDetailMasterSearchCondition
	 * @return FaDetailMstのリスト
	 * @throws Exception
	 */
	public List<FaDetailMst> getFaDetailInfo(FaDetailMasterSearchCondition condition) throws Exception {

		FaDetMstDao dao = (FaDetMstDao) getComponent(FaDetMstDao.class);

		List<FaDetailMst> bean = dao.getData(condition);

		return bean;
	}

	/**
	 * 内訳情報の取得
	 * 
	 * @param kaiCode 会社コード
	 * @param consCode 工事コード
	 * @param detCode 内訳コード
	 * @return FaDetailMst
	 * @throws Exception
	 */
	public FaDetailMst getFaDetailInfo(String kaiCode, String consCode, String detCode) throws Exception {

		FaDetMstDao dao = (FaDetMstDao) getComponent(FaDetMstDao.class);

		FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setConsCode(consCode);
		// Setting both range ends to detCode narrows the range search to that one code.
		condition.setCodeFrom(detCode);
		condition.setCodeTo(detCode);

		List<FaDetailMst> bean = dao.getData(condition);

		// A null or empty list gives null, and with several matches only the first row is
		// returned.
		if (bean != null && bean.size() != 0) {
			return bean.get(0);
		}

		return null;
	}

	/**
	 * 内訳情報の削除
	 * 
	 * @param bean FaDetailMst
	 * @throws Exception
	 */
	public void deleteFaDetailInfo(FaDetailMst bean) throws Exception {

		FaDetMstDao dao = (FaDetMstDao) getComponent(FaDetMstDao.class);
		dao.deleteData(bean);
	}

	/**
	 * 内訳情報の登録
	 * 
	 * @param bean FaDetailMst
	 * @throws Exception
	 */
	public void entryFaDetailInfo(FaDetailMst bean) throws Exception {

		// The existence check passes null rather than bean.getCONS_CODE() as the construction
		// code, so only the company and detail codes come from the bean.
		FaDetailMst updateBean = getFaDetailInfo(bean.getKAI_CODE(), null, bean.getDET_CODE());

		FaDetMstDao dao = (FaDetMstDao) getComponent(FaDetMstDao.class);

		// With no existing row the bean is inserted with INP_DATE set to now, otherwise it is
		// updated with UPD_DATE set to now, and the other date field keeps whatever the bean
		// holds.
		if (updateBean == null) {
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}
	}

	/**
	 * 内訳Excel業務処理
	 * 
	 * @param cond FaDetailMasterSearchCondition
	 * @return Excelデータ
	 * @throws Exception
	 */
	public byte[] doExcel(FaDetailMasterSearchCondition cond) throws Exception {

		List<FaDetailMst> data = getFaDetailInfo(cond);
		// A null or empty result throws TException with code W00100 before any report is built, so
		// this method never returns an empty report.
		if (data == null || data.size() == 0) throw new TException("W00100");

		MF0040FaDetailMasterExcelLogic biz = new MF0040FaDetailMasterExcelLogic(getUser().getLanguage());
		byte[] reportBinary = biz.getReport(data);

		return reportBinary;
	}
}
