/*
 * Fills in the Management2 specifics of the generic master reference controller: a search
 * condition narrowed by forLoginCompany, searches sent through searchMaster to Management2Manager,
 * the caption word, and an empty Management2 for getUnspecifiedEntity.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2Manager;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement2Reference: searches Management2Manager for the login company.
 */
public class TManagement2ReferenceController extends TMasterReferenceController<Management2, Management2SearchCondition> {

	public TManagement2ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management2SearchCondition createSearchCondition() {
		// Each call builds and scopes a new condition, so the returned object carries no bounds
		// from an earlier search.
		return forLoginCompany(new Management2SearchCondition());
	}

	@Override
	protected List<Management2> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management2Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01028";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The bean starts empty; unspecified decides what it is filled with.
		return unspecified(new Management2());
	}
}
