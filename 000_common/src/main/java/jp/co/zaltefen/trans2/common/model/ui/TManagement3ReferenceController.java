/*
 * Fills in the Management3 specifics of the generic master reference controller: a search
 * condition narrowed by forLoginCompany, searches sent through searchMaster to Management3Manager,
 * the caption word, and an empty Management3 for getUnspecifiedEntity.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3Manager;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement3Reference: searches Management3Manager for the login company.
 */
public class TManagement3ReferenceController extends TMasterReferenceController<Management3, Management3SearchCondition> {

	public TManagement3ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management3SearchCondition createSearchCondition() {
		// Each call builds and scopes a new condition, so the returned object carries no bounds
		// from an earlier search.
		return forLoginCompany(new Management3SearchCondition());
	}

	@Override
	protected List<Management3> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management3Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01030";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The bean starts empty; unspecified decides what it is filled with.
		return unspecified(new Management3());
	}
}
