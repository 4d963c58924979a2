/*
 * Runs Remark searches through RemarkManager with a condition restricted to the login company, and
 * passes the code and name filters on unchanged.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.remark.Remark;
import jp.co.zaltefen.trans2.model.remark.RemarkManager;
import jp.co.zaltefen.trans2.model.remark.RemarkSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TRemarkReference: searches RemarkManager for the login company.
 */
public class TRemarkReferenceController extends TMasterReferenceController<Remark, RemarkSearchCondition> {

	public TRemarkReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected RemarkSearchCondition createSearchCondition() {
		// The base init makes the condition, so getCondition returns null until init has run.
		return forLoginCompany(new RemarkSearchCondition());
	}

	@Override
	protected List<Remark> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(RemarkManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00569";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The Remark holds the typed code and the shown name.
		return unspecified(new Remark());
	}
}
