package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks the lines of a slip: the required columns set, and debit equal to credit in each
 * currency type.
 */
public class JournalDetailCheck extends TModel {

	/** Errors of the last check */
	protected List<SlipDetailError> errorList = new ArrayList<SlipDetailError>();

	/**
	 * @param slip slip
	 * @return the errors as messages (an empty, modifiable list when none)
	 */
	public List<Message> checkDetail(Slip slip) {
		errorList = new ArrayList<SlipDetailError>();
		for (SWK_DTL dtl : slip.getDetails()) {
			checkDetail(dtl);
		}
		for (CurrencyType type : CurrencyType.values()) {
			BigDecimal dr = BigDecimal.ZERO;
			BigDecimal cr = BigDecimal.ZERO;
			for (SWK_DTL dtl : slip.getDetails(type)) {
				dr = dr.add(dtl.getDebitKeyAmount());
				cr = cr.add(dtl.getCreditKeyAmount());
			}
			if (dr.compareTo(cr) != 0) {
				errorList.add(new SlipDetailError(null, SlipDetailError.ErrorType.UNBALANCE, SlipError.BASE_AMOUNT));
			}
		}
		List<Message> list = new ArrayList<Message>();
		for (SlipDetailError e : errorList) {
			list.add(toMessage(e));
		}
		return list;
	}

	/** Checks the required columns of a line */
	protected void checkDetail(SWK_DTL dtl) {
		required(dtl, dtl.getSWK_DEP_CODE(), SlipError.DEP_CODE);
		required(dtl, dtl.getSWK_KMK_CODE(), SlipError.KMK_CODE);
		required(dtl, dtl.getSWK_CUR_CODE(), SlipError.CUR_CODE);
		if (dtl.getSWK_KIN() == null) {
			errorList.add(new SlipDetailError(dtl, SlipDetailError.ErrorType.NULL, SlipError.BASE_AMOUNT));
		}
	}

	private void required(SWK_DTL dtl, String value, SlipError target) {
		if (Util.isNullOrEmpty(value)) {
			errorList.add(new SlipDetailError(dtl, SlipDetailError.ErrorType.NULL, target));
		}
	}

	/** @return the errors of the last check */
	public List<SlipDetailError> getErrorList() {
		return errorList;
	}

	/**
	 * @param e error
	 * @return the message: I00165 with the column for a value missing, else the kind of error as
	 *         the id with the column
	 */
	public static Message toMessage(SlipDetailError e) {
		String target = e.getTarget() == null ? null : e.getTarget().name();
		Message m = new Message(e.getErrorType() == SlipDetailError.ErrorType.NULL ? "I00165" : e.getErrorType()
				.name(), target);
		m.setErrorType(e.getErrorType());
		return m;
	}
}
