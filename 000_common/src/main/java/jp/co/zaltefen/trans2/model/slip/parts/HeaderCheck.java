package jp.co.zaltefen.trans2.model.slip.parts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks a slip header: date present and not in a closed period nor after the periods the
 * company keeps open.
 */
public class HeaderCheck extends TModel {

	/** Errors of the last check */
	protected List<SlipHeaderError> errorList = new ArrayList<SlipHeaderError>();

	/**
	 * @param slip slip
	 * @return the errors as messages (an empty, modifiable list when none)
	 */
	public List<Message> checkHeader(Slip slip) {
		errorList = new ArrayList<SlipHeaderError>();
		checkSlipDate(slip);
		List<Message> list = new ArrayList<Message>();
		for (SlipHeaderError e : errorList) {
			list.add(toMessage(e));
		}
		return list;
	}

	/** Checks the slip date */
	protected void checkSlipDate(Slip slip) {
		Date date = slip.getSlipDate();
		if (date == null) {
			errorList.add(new SlipHeaderError(slip, SlipHeaderError.ErrorType.NULL, null));
			return;
		}
		FiscalPeriod fp = getCompany() == null ? null : getCompany().getFiscalPeriod();
		if (fp == null) {
			return;
		}
		if (fp.isClosed(date, slip.getSettlementStage())) {
			errorList.add(new SlipHeaderError(slip, SlipHeaderError.ErrorType.CLOSED, null));
		} else if (fp.getPriorOverDate() != null && date.after(fp.getPriorOverDate())) {
			errorList.add(new SlipHeaderError(slip, SlipHeaderError.ErrorType.TERM_OUT, null));
		}
	}

	/** @return the errors of the last check */
	public List<SlipHeaderError> getErrorList() {
		return errorList;
	}

	/**
	 * @param e error
	 * @return the message: I00165 for a value missing, else the kind of error as the id
	 */
	public static Message toMessage(SlipHeaderError e) {
		Message m = e.getErrorType() == SlipHeaderError.ErrorType.NULL ? new Message("I00165",
				SlipError.NULL.name()) : new Message(e.getErrorType().name(), e.getSlip().getSlipNo());
		m.setErrorType(e.getErrorType());
		return m;
	}

	/** @return whether a text is empty */
	protected static boolean empty(String s) {
		return Util.isNullOrEmpty(s);
	}
}
