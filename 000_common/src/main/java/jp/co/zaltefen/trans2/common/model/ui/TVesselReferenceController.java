/*
 * Supplies the Vessel pieces of the reference controller. When verifyCompanyCode is false, search
 * drops the condition's company code for that single call.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TVesselReference: searches VesselManager for the login company.
 */
public class TVesselReferenceController extends TMasterReferenceController<Vessel, VesselSearchCondition> {

	/** false: rows of every company are searched */
	protected boolean verifyCompanyCode = true;

	public void setVerifyCompanyCode(boolean verifyCompanyCode) {
		this.verifyCompanyCode = verifyCompanyCode;
	}

	public TVesselReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected VesselSearchCondition createSearchCondition() {
		return forLoginCompany(new VesselSearchCondition());
	}

	@Override
	protected List<Vessel> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The code is saved before it may be cleared, because the condition is shared and lasts
		// beyond this call.
		String companyCode = condition.getCompanyCode();
		if (!verifyCompanyCode) {
			condition.setCompanyCode(null);
		}
		try {
			return searchMaster(VesselManager.class, code, codeLike, namesLike, namekLike);
		} finally {
			condition.setCompanyCode(companyCode);
		}
	}

	@Override
	protected String getCaptionWord() {
		return "C00922";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Vessel());
	}
}
