package jp.co.zaltefen.trans2.pc.servlet;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomer;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition;
import jp.co.zaltefen.trans2.pc.model.customer.PcTradeType;

/**
 * Server side of the consolidation customer lookup (servlet
 * "MPC0080ConsolidatedCustomerMasterServlet", asked by REFDialogCtrl): flag "refSearch" answers the
 * customers of the company "kaiCode" whose code starts with "code" and whose names contain "names"
 * / "namek" as rows {code, short name, search name}; flag "refName" answers the short name of the
 * customer "code" (null when there is none). The kind "NotGroupForeignCompany" leaves out the
 * customers outside the group.
 */
public class MPC0080ConsolidatedCustomerMasterHandler extends TModel implements TServletHandler {

	public void execute(TServletRequest request) throws Exception {
		String flag = request.getValue("flag");
		PcCustomerSearchCondition condition = new PcCustomerSearchCondition();
		String kaiCode = request.getValue("kaiCode");
		condition.setCompanyCode(Util.isNullOrEmpty(kaiCode) ? getCompanyCode() : kaiCode);

		if ("refSearch".equals(flag)) {
			condition.setCodeLike(request.getValue("code"));
			condition.setNamesLike(request.getValue("names"));
			condition.setNamekLike(request.getValue("namek"));
			List<String[]> rows = new ArrayList<String[]>();
			for (PcCustomer customer : find(condition, request.getValue("kind"))) {
				rows.add(new String[] { customer.getCode(), customer.getNames(), customer.getNamek() });
			}
			request.addResult(rows);

		} else if ("refName".equals(flag)) {
			condition.setCode(request.getValue("code"));
			List<PcCustomer> list = find(condition, request.getValue("kind"));
			request.addResult(list.isEmpty() ? null : list.get(0).getNames());

		} else {
			throw new TException("S00002");
		}
	}

	/**
	 * @param condition search condition
	 * @param kind kind of the customers ("NotGroupForeignCompany": all but those outside the group)
	 * @return the customers
	 * @throws TException
	 */
	protected List<PcCustomer> find(PcCustomerSearchCondition condition, String kind) throws TException {
		List<PcCustomer> list = getComponent(PcCustomerManager.class).get(condition);
		if ("NotGroupForeignCompany".equals(kind)) {
			List<PcCustomer> inGroup = new ArrayList<PcCustomer>();
			for (PcCustomer customer : list) {
				if (customer.getTradeType() != PcTradeType.EX_GROUP) {
					inGroup.add(customer);
				}
			}
			return inGroup;
		}
		return list;
	}
}
