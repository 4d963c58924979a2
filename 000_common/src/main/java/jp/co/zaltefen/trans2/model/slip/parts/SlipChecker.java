package jp.co.zaltefen.trans2.model.slip.parts;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Checks built slips (headers and lines) and gives the errors as messages.
 */
public class SlipChecker extends TModel {

	/** Header checker */
	protected HeaderCheck hchecker;

	/** Line checker */
	protected JournalDetailCheck dchecker;

	/** Errors of the headers of all slips */
	protected List<SlipHeaderError> headerErrors = new ArrayList<SlipHeaderError>();

	/** Errors of the lines of all slips */
	protected List<SlipDetailError> detailErrors = new ArrayList<SlipDetailError>();

	/**
	 * @param slips slips to check
	 */
	public void check(List<Slip> slips) {
		hchecker = (HeaderCheck) getComponent(HeaderCheck.class);
		dchecker = (JournalDetailCheck) getComponent(JournalDetailCheck.class);
		headerErrors = new ArrayList<SlipHeaderError>();
		detailErrors = new ArrayList<SlipDetailError>();
		for (Slip slip : slips) {
			hchecker.checkHeader(slip);
			headerErrors.addAll(hchecker.getErrorList());
			dchecker.checkDetail(slip);
			detailErrors.addAll(dchecker.getErrorList());
		}
		hchecker.errorList = headerErrors;
		dchecker.errorList = detailErrors;
	}

	/** @return the errors of the last check as messages */
	public List<Message> getMessages() {
		List<Message> list = new ArrayList<Message>();
		for (SlipHeaderError e : headerErrors) {
			list.add(convertHeader(e));
		}
		for (SlipDetailError e : detailErrors) {
			list.add(convertDetail(e));
		}
		return list;
	}

	protected Message convertHeader(SlipHeaderError e) {
		return HeaderCheck.toMessage(e);
	}

	protected Message convertDetail(SlipDetailError e) {
		return JournalDetailCheck.toMessage(e);
	}
}
