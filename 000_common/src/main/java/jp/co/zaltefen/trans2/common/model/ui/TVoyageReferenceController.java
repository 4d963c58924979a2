/*
 * Supplies the Voyage pieces the base reference controller asks for: a search condition built by
 * forLoginCompany, VoyageManager as the class searched with the four strings passed unchanged, the
 * caption message ID, and an empty Voyage for the unspecified entry.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TVoyageReference: searches VoyageManager for the login company.
 */
public class TVoyageReferenceController extends TMasterReferenceController<Voyage, VoyageSearchCondition> {

	public TVoyageReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected VoyageSearchCondition createSearchCondition() {
		// TVoyageReference.setCompanyCode can later overwrite the company set here.
		return forLoginCompany(new VoyageSearchCondition());
	}

	@Override
	protected List<Voyage> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(VoyageManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00466";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Voyage());
	}
}
