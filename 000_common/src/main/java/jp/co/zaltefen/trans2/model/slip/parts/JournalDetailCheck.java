package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks the lines of a slip: items valid on the slip date, the required columns set (company,
 * department, item, currency, amount), and debit equal to credit in each currency type.
 */
public class JournalDetailCheck extends TModel {

	/** Errors of the last check */
	protected List<Message> errorList = new ArrayList<Message>();

	/** Companies of the lines, by code */
	protected Map<String, Company> companys = new HashMap<String, Company>();

	/** Lines checked */
	protected List<SWK_DTL> detailList;

	/** Key currency code of the login company */
	protected String keyCurrency;

	/**
	 * @param slip slip
	 * @return the errors (a modifiable list, empty when none)
	 * @throws TException
	 */
	public List<Message> checkDetail(Slip slip) throws TException {
		errorList = new ArrayList<Message>();
		companys.clear();
		detailList = slip.getDetails();
		Company login = getCompany();
		keyCurrency = login == null ? null : login.getAccountConfig().getKeyCurrency().getCode();
		checkTerm();
		checkConsistency();
		for (CurrencyType type : CurrencyType.values()) {
			BigDecimal dr = BigDecimal.ZERO;
			BigDecimal cr = BigDecimal.ZERO;
			for (SWK_DTL dtl : slip.getDetails(type)) {
				dr = dr.add(dtl.getDebitKeyAmount());
				cr = cr.add(dtl.getCreditKeyAmount());
			}
			if (dr.compareTo(cr) != 0) {
				errorList.add(new SlipDetailError(null, null, SlipError.BASE_AMOUNT, "UNBALANCE", dr, cr));
			}
		}
		return new ArrayList<Message>(errorList);
	}

	/**
	 * Checks that the item of each entered line is valid on the slip date.
	 * 
	 * @throws TException
	 */
	protected void checkTerm() throws TException {
		int row = 0;
		for (SWK_DTL dtl : detailList) {
			row++;
			Item item = dtl.getItem();
			if (dtl.isAutoDetail() || isSkip(dtl) || item == null || dtl.getSWK_DEN_DATE() == null) {
				continue;
			}
			Date date = dtl.getSWK_DEN_DATE();
			if ((item.getDateFrom() != null && date.before(item.getDateFrom()))
					|| (item.getDateTo() != null && date.after(item.getDateTo()))) {
				addError(SlipError.TERM_OUT, SlipError.KMK_CODE, row, "TERM_OUT", new Object[] { row, SlipError.KMK_CODE.name() });
			}
		}
	}

	/**
	 * Checks that the required columns of each entered line are set.
	 * 
	 * @throws TException
	 */
	protected void checkConsistency() throws TException {
		int row = 0;
		for (SWK_DTL dtl : detailList) {
			row++;
			if (dtl.isAutoDetail() || isSkip(dtl)) {
				continue;
			}
			required(dtl.getSWK_K_KAI_CODE(), SlipError.K_KAI_CODE, row);
			required(dtl.getSWK_DEP_CODE(), SlipError.DEP_CODE, row);
			required(dtl.getSWK_KMK_CODE(), SlipError.KMK_CODE, row);
			required(dtl.getSWK_CUR_CODE(), SlipError.CUR_CODE, row);
			if (dtl.getSWK_KIN() == null) {
				addError(SlipError.NULL, SlipError.BASE_AMOUNT, row, "I00165", new Object[] { row, SlipError.BASE_AMOUNT.name() });
			}
		}
	}

	/**
	 * @param dtl line
	 * @return whether the line is left out of the checks: an empty line (no company, department,
	 *         item, currency nor amount)
	 */
	protected boolean isSkip(SWK_DTL dtl) {
		return Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE()) && Util.isNullOrEmpty(dtl.getSWK_DEP_CODE())
				&& Util.isNullOrEmpty(dtl.getSWK_KMK_CODE()) && Util.isNullOrEmpty(dtl.getSWK_CUR_CODE())
				&& (dtl.getSWK_KIN() == null || dtl.getSWK_KIN().signum() == 0)
				&& (dtl.getSWK_IN_KIN() == null || dtl.getSWK_IN_KIN().signum() == 0);
	}

	/**
	 * @return whether a line may have no occurrence date: the setting
	 *         trans.slip.detail.allow.occurdate.blank.when.noifrs is on and the login company keeps
	 *         no IFRS book
	 */
	protected boolean isAllowOccurDateBlank() {
		Company login = getCompany();
		return ServerConfig.isFlagOn("trans.slip.detail.allow.occurdate.blank.when.noifrs")
				&& (login == null || !login.getAccountConfig().isUseIfrs());
	}

	private void required(String value, SlipError target, int row) {
		if (Util.isNullOrEmpty(value)) {
			addError(SlipError.NULL, target, row, "I00165", new Object[] { row, target.name() });
		}
	}

	/**
	 * @param type kind of error (NULL, NOT_FOUND, TERM_OUT …)
	 * @param target column concerned
	 * @param row line number (1 …)
	 * @param messageID message
	 * @param binds message parameters
	 */
	protected void addError(SlipError type, SlipError target, int row, String messageID, Object[] binds) {
		SWK_DTL dtl = detailList != null && row >= 1 && row <= detailList.size() ? detailList.get(row - 1) : null;
		errorList.add(new SlipDetailError(dtl, SlipDetailError.ErrorType.get(type), target, messageID, binds));
	}

	/**
	 * @param code company code
	 * @return the company (read once per check)
	 * @throws TException
	 */
	protected Company getCompany(String code) throws TException {
		Company c = companys.get(code);
		if (c == null) {
			c = getComponent(CompanyManager.class).get(code);
			companys.put(code, c);
		}
		return c;
	}

	/** @return the errors of the last check */
	public List<SlipDetailError> getErrorList() {
		List<SlipDetailError> list = new ArrayList<SlipDetailError>();
		for (Message m : errorList) {
			if (m instanceof SlipDetailError) {
				list.add((SlipDetailError) m);
			}
		}
		return list;
	}
}
