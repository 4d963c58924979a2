/*
 * Supplies the Management6 parts of the generic master reference controller: a new search
 * condition passed through forLoginCompany, a search delegated to searchMaster with
 * Management6Manager as the manager class, a caption word id, and an unspecified entity built from
 * a new Management6.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6Manager;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement6Reference: searches Management6Manager for the login company.
 */
public class TManagement6ReferenceController extends TMasterReferenceController<Management6, Management6SearchCondition> {

	public TManagement6ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management6SearchCondition createSearchCondition() {
		return forLoginCompany(new Management6SearchCondition());
	}

	/**
	 * The code and name filters are passed through unchanged, and any TException from searchMaster
	 * propagates to the caller.
	 */
	@Override
	protected List<Management6> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management6Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01036";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Management6());
	}
}
