package jp.co.zaltefen.trans2.pc.servlet;

import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;

/**
 * Server side of the group company master (servlet "MPC0160GroupCompanyMasterServlet"): flag
 * "checkcode" answers the list of the group companies (PC_BMN_MST) of the company "kaiCode" with
 * the code "depCode", empty when the code is free.
 */
public class MPC0160GroupCompanyMasterHandler extends TModel implements TServletHandler {

	public void execute(TServletRequest request) throws Exception {
		if (!"checkcode".equals(request.getValue("flag"))) {
			throw new TException("S00002");
		}
		String kaiCode = request.getValue("kaiCode");
		PcCompanySearchCondition condition = new PcCompanySearchCondition();
		condition.setCompanyCode(Util.isNullOrEmpty(kaiCode) ? getCompanyCode() : kaiCode);
		condition.setCode(request.getValue("depCode"));
		request.addResult(getComponent(PcCompanyManager.class).get(condition));
	}
}
