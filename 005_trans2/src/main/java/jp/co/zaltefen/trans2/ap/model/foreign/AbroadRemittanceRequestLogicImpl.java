/*
 * Supplies data for the foreign remittance request form. getInitData passes the company code
 * straight to the payment-control DAO. getData runs the report query once per selected accept
 * number and joins the results in selection order. Both DAOs are injected through the constructor.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.dao.AbroadRemittanceRequestDao;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;

/**
 * 外貨送金依頼書Logic実現クラス
 */
public class AbroadRemittanceRequestLogicImpl implements AbroadRemittanceRequestLogic {

	/** 外貨送金依頼書Dao */
	protected AbroadRemittanceRequestDao abroadRemittanceRequestReportDao;

	/** 支払管理データDao */
	protected AP_CTLDao ctlDao;

	/**
	 * コンストラクタ
	 *
	 * @param abroadRemittanceRequestReportDao
	 * @param ctlDao
	 */
	public AbroadRemittanceRequestLogicImpl(AbroadRemittanceRequestDao abroadRemittanceRequestReportDao,
		AP_CTLDao ctlDao) {
		this.abroadRemittanceRequestReportDao = abroadRemittanceRequestReportDao;
		this.ctlDao = ctlDao;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestLogic#getInitData(String)
	 */
	@Override
	public List<Object> getInitData(String kaiCode) {
		return ctlDao.getDatForAbroadRemittanceRequest(kaiCode);
	}

	/**
	 * フォームのヘッダー情報を取得
	 *
	 * @param mapPara
	 * @return Map
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		return null;

	}

	/**
	 * 各ボディデータの取得
	 *
	 * @param paraMap
	 * @return List
	 */
	@Override
	public List<AbroadRemittanceRequest> getData(Map<String, Object> paraMap) {

		try {

			// UtkNo, SihaDate and SihaKbn are parallel arrays: entry i of each describes one
			// selection, so the date and division arrays must be at least as long as UtkNo.
			String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
			String[] utkNo = (String[]) paraMap.get("UtkNo");
			String[] sihaDate = (String[]) paraMap.get("SihaDate");
			String[] sihaKbn = (String[]) paraMap.get("SihaKbn");

			List<AbroadRemittanceRequest> list = new ArrayList<AbroadRemittanceRequest>();

			for (int i = 0; i < utkNo.length; i++) {
				// Each date string is parsed by DateUtil.toYMDDate before its query. A
				// ParseException on any entry abandons the whole list.
				List<AbroadRemittanceRequest> resList = abroadRemittanceRequestReportDao.getAbroadRemittanceRequestData(
					kaiCode,
					DateUtil.toYMDDate(sihaDate[i]),
					utkNo[i],
					sihaKbn[i]);
				for (int j = 0; j < resList.size(); j++) {
					list.add(resList.get(j));
				}
			}

			return list;
		} catch (ParseException e) {

			// The parse failure goes to ServerErrorHandler, and the caller receives null rather
			// than the rows gathered so far.
			ServerErrorHandler.handledException(e);
			return null;
		}
	}
}
