/*
 * Fetches the rows of the in-house overseas remittance list and builds report header values.
 * getDetailData hands the condition's company code and date range to the DAO. getPDFReportHeadData
 * reads a company code and base currency from a map and writes the company name, currency digits
 * and current date back into that map.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans2.ap.dao.AbroadRemittanceAdjustmentCheckListDao;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceAdjustmentCheckList;

public class AbroadRemittanceAdjustmentCheckListLogic {

	protected AbroadRemittanceAdjustmentCheckListDao checkListDao;

	protected ENV_MSTDao envMstDao;

	public AbroadRemittanceAdjustmentCheckListLogic(AbroadRemittanceAdjustmentCheckListDao checkListDao,
		ENV_MSTDao envMstDao) {
		this.checkListDao = checkListDao;
		this.envMstDao = envMstDao;
	}

	/**
	 * 海外送金リスト（社内用)取得
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public List<AbroadRemittanceAdjustmentCheckList> getDetailData(AbroadRemittanceCheckListCondition condition)
		throws Exception {

		String kaiCode = Util.avoidNull(condition.getCompanyCode());
		Date strDAte = condition.getSihaDateFrom();
		Date endDate = condition.getSihaDateTo();

		// The condition's dates go to the DAO as they are held, and the DAO's list is returned
		// unchanged.
		List<AbroadRemittanceAdjustmentCheckList> detailLst = this.checkListDao.getDetailData(kaiCode, strDAte, endDate);

		return detailLst;
	}

	/**
	 * 会社名、通貨桁数、現在日付を取得
	 * @param mapPara
	 * @return
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		String kaiCode = Util.avoidNull(mapPara.get("kaiCode"));
		String baseCur = Util.avoidNull(mapPara.get("BaseCur"));

		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);
		String strKaiName = !Util.isNullOrEmpty(envMstBean) ? envMstBean.getKAI_NAME() : "";

		// Digit stays "0" unless getCurrencyDigit yields a value that Util.isNullOrEmpty accepts,
		// in which case it is called a second time to build the string.
		String digit = "0";
		if (!Util.isNullOrEmpty(BizUtil.getCurrencyDigit(baseCur, kaiCode))) {
			digit = String.valueOf(BizUtil.getCurrencyDigit(baseCur, kaiCode));
		}
		// The caller's map is changed in place and also returned, so any earlier entries under
		// these three keys are replaced.
		mapPara.put("Digit", digit);
		mapPara.put("NowDate", Util.getCurrentDateString());
		mapPara.put("KaiName", strKaiName);

		return mapPara;
	}
}
