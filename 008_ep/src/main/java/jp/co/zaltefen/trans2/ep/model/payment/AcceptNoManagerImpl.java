/*
 * Issues a new acceptance number for a company by passing the company code and the user code held
 * by TModel to BizUtil.getAcceptanceNo, and returns that result unchanged.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * AcceptNoManagerImpl
 */
public class AcceptNoManagerImpl extends TModel implements AcceptNoManager {

	@Override
	public String getNewAcceptNo(String companyCode, Date date) throws TException {

		String acceptNo = BizUtil.getAcceptanceNo(companyCode, getUserCode());

		return acceptNo;
	}

}
