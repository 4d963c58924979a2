/*
 * Supplies the Management5 parts of the generic master reference controller: a new search
 * condition passed through forLoginCompany, a search delegated to searchMaster with
 * Management5Manager as the manager class, a caption word id, and an unspecified entity built from
 * a new Management5.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5Manager;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement5Reference: searches Management5Manager for the login company.
 */
public class TManagement5ReferenceController extends TMasterReferenceController<Management5, Management5SearchCondition> {

	public TManagement5ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management5SearchCondition createSearchCondition() {
		return forLoginCompany(new Management5SearchCondition());
	}

	/**
	 * The code and name filters are passed through unchanged, and any TException from searchMaster
	 * propagates to the caller.
	 */
	@Override
	protected List<Management5> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management5Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01034";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Management5());
	}
}
