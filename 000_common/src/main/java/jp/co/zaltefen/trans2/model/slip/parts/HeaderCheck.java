package jp.co.zaltefen.trans2.model.slip.parts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.define.SlipError;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks a slip header: the slip date present, not in a closed period and not after the periods
 * the company keeps open.
 */
public class HeaderCheck extends TModel {

	/** Errors of the last check */
	protected List<Message> errorList = new ArrayList<Message>();

	/** Slip checked */
	protected Slip slip;

	/**
	 * @param slip slip
	 * @return the errors (a modifiable list, empty when none)
	 */
	public List<Message> checkHeader(Slip slip) {
		this.slip = slip;
		errorList = new ArrayList<Message>();
		checkSlipDate(slip);
		return new ArrayList<Message>(errorList);
	}

	/** Checks the slip date */
	protected void checkSlipDate(Slip slip) {
		Date date = slip.getSlipDate();
		if (date == null) {
			addError(SlipError.NULL, SlipError.HAS_DATE, "I00165", "SWK_DEN_DATE");
			return;
		}
		FiscalPeriod fp = getCompany() == null ? null : getCompany().getFiscalPeriod();
		if (fp == null) {
			return;
		}
		if (fp.isClosed(date, slip.getSettlementStage())) {
			addError(SlipError.CLOSED, SlipError.HAS_DATE, "CLOSED", slip.getSlipNo());
		} else if (fp.getPriorOverDate() != null && date.after(fp.getPriorOverDate())) {
			addError(SlipError.TERM_OUT, SlipError.HAS_DATE, "TERM_OUT", slip.getSlipNo());
		}
	}

	/**
	 * @param type kind of error
	 * @param target value concerned
	 * @param messageID message
	 * @param binds message parameters
	 */
	protected void addError(SlipError type, SlipError target, String messageID, Object... binds) {
		errorList.add(new SlipHeaderError(slip, SlipHeaderError.ErrorType.get(type), target, messageID, binds));
	}

	/** @return the errors of the last check */
	public List<SlipHeaderError> getErrorList() {
		List<SlipHeaderError> list = new ArrayList<SlipHeaderError>();
		for (Message m : errorList) {
			if (m instanceof SlipHeaderError) {
				list.add((SlipHeaderError) m);
			}
		}
		return list;
	}
}
