package jp.co.zaltefen.trans2.model.slip.parts;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks built slips (headers and lines) and gives the errors as messages.
 */
public class SlipChecker extends TModel {

	/** Header checker (its errors: those of all slips checked) */
	protected HeaderCheck hchecker;

	/** Line checker (its errors: those of all slips checked) */
	protected JournalDetailCheck dchecker;

	/**
	 * @param slips slips to check
	 * @return whether no error was found
	 * @throws TException
	 */
	public boolean check(List<Slip> slips) throws TException {
		hchecker = getComponent(HeaderCheck.class);
		dchecker = getComponent(JournalDetailCheck.class);
		List<Message> headers = new ArrayList<Message>();
		List<Message> details = new ArrayList<Message>();
		for (Slip slip : slips) {
			headers.addAll(hchecker.checkHeader(slip));
			details.addAll(dchecker.checkDetail(slip));
		}
		hchecker.errorList = headers;
		dchecker.errorList = details;
		return headers.isEmpty() && details.isEmpty();
	}

	/** @return the errors of the last check as messages */
	public List<Message> getMessages() {
		List<Message> list = new ArrayList<Message>();
		for (SlipHeaderError e : hchecker.getErrorList()) {
			list.add(convertHeader(e));
		}
		for (SlipDetailError e : dchecker.getErrorList()) {
			list.add(convertDetail(e));
		}
		return list;
	}

	protected Message convertHeader(SlipHeaderError e) {
		return e;
	}

	protected Message convertDetail(SlipDetailError e) {
		return e;
	}
}
