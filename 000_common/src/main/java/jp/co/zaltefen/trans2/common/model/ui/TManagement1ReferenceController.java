/*
 * Fills in the Management1 specifics of the generic master reference controller: a search
 * condition narrowed by forLoginCompany, searches sent through searchMaster to Management1Manager,
 * the caption word, and an empty Management1 for getUnspecifiedEntity.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1Manager;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement1Reference: searches Management1Manager for the login company.
 */
public class TManagement1ReferenceController extends TMasterReferenceController<Management1, Management1SearchCondition> {

	public TManagement1ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management1SearchCondition createSearchCondition() {
		// Each call builds and scopes a new condition, so the returned object carries no bounds
		// from an earlier search.
		return forLoginCompany(new Management1SearchCondition());
	}

	@Override
	protected List<Management1> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management1Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01026";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The bean starts empty; unspecified decides what it is filled with.
		return unspecified(new Management1());
	}
}
