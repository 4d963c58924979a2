/*
 * Reads and updates AR_KAI_DAT rows through the AR_KAI_DATDao component. The list query hands its
 * condition straight to the DAO. The two update methods set or clear the erasing slip date and
 * number on the given row, stamp update date, program ID and user ID, and then write the row back.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.model.TModel;

public class CollectDataLogicImpl extends TModel implements CollectDataLogic {

	@Override
	public List<AR_KAI_DAT> getCollectDataList(CollectDataCondition param) {
		AR_KAI_DATDao dao = (AR_KAI_DATDao) getComponent(AR_KAI_DATDao.class);
		return dao.findByCondition(param);
	}

	@Override
	public void clearErasingSlip(AR_KAI_DAT kaiDat) {

		// 消込伝票日付
		kaiDat.setKAI_KESI_DEN_DATE(null);

		// 消込伝票番号
		kaiDat.setKAI_KESI_DEN_NO(null);

		// 更新日時
		kaiDat.setUPD_DATE(getNow());

		// プログラムID
		kaiDat.setPRG_ID(getProgramCode());

		// ユーザーID
		kaiDat.setUSR_ID(getUserCode());

		AR_KAI_DATDao dao = (AR_KAI_DATDao) getComponent(AR_KAI_DATDao.class);
		dao.update(kaiDat);
	}

	@Override
	public void entryErasingSlip(AR_KAI_DAT kaiDat, Date erasingSlipDate, String erasingSlipNo) {
		AR_KAI_DATDao dao = (AR_KAI_DATDao) getComponent(AR_KAI_DATDao.class);

		// The caller's object is changed in place, so it keeps these values even if the update
		// call fails.
		kaiDat.setKAI_KESI_DEN_DATE(erasingSlipDate);
		kaiDat.setKAI_KESI_DEN_NO(erasingSlipNo);
		kaiDat.setUPD_DATE(getNow());
		kaiDat.setPRG_ID(getProgramCode());
		kaiDat.setUSR_ID(getUserCode());

		dao.update(kaiDat);
	}

}
