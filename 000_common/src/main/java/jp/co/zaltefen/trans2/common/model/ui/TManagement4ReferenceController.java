/*
 * Supplies the Management4 parts of the generic master reference controller: a new search
 * condition passed through forLoginCompany, a search delegated to searchMaster with
 * Management4Manager as the manager class, a caption word id, and an unspecified entity built from
 * a new Management4.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4Manager;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TManagement4Reference: searches Management4Manager for the login company.
 */
public class TManagement4ReferenceController extends TMasterReferenceController<Management4, Management4SearchCondition> {

	public TManagement4ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management4SearchCondition createSearchCondition() {
		return forLoginCompany(new Management4SearchCondition());
	}

	/**
	 * The code and name filters are passed through unchanged, and any TException from searchMaster
	 * propagates to the caller.
	 */
	@Override
	protected List<Management4> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(Management4Manager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01032";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Management4());
	}
}
