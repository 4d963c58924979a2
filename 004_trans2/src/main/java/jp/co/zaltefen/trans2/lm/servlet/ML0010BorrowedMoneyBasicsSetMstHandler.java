package jp.co.zaltefen.trans2.lm.servlet;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Server side of the loan basic settings (servlet "ML0010BorrowedMoneyBasicsSetMstServlet"): flag
 * "find" answers the loan control master (LM_CTL_MST) of the company sent as "kaiCode", else of
 * the login company (an empty one when the company has none).
 */
public class ML0010BorrowedMoneyBasicsSetMstHandler extends TModel implements TServletHandler {

	public void execute(TServletRequest request) throws Exception {
		if (!"find".equals(request.getValue("flag"))) {
			throw new TException("S00002");
		}

		String kaiCode = request.getValue("kaiCode");
		if (Util.isNullOrEmpty(kaiCode)) {
			kaiCode = getCompanyCode();
		}

		jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST config = getComponent(LmInfoManager.class)
			.get(kaiCode);

		LM_CTL_MST dto = new LM_CTL_MST();
		dto.setKAI_CODE(config.getKAI_CODE());
		dto.setLM_KNR_KBN_1(config.isLM_KNR_KBN_1());
		dto.setLM_KNR_KBN_2(config.isLM_KNR_KBN_2());
		dto.setLM_KNR_KBN_3(config.isLM_KNR_KBN_3());
		dto.setLM_KNR_KBN_4(config.isLM_KNR_KBN_4());
		dto.setLM_KNR_KBN_5(config.isLM_KNR_KBN_5());
		dto.setLM_KNR_KBN_6(config.isLM_KNR_KBN_6());
		if (config.getSettlementBaseDateType() != null) {
			dto.setLM_STD_DAY(config.getSettlementBaseDateType().value);
		}
		if (config.getSettlementInterestFraction() != null) {
			dto.setLM_PRE_ACC_FRACTION(config.getSettlementInterestFraction().value);
		}
		request.addResult(dto);
	}
}
