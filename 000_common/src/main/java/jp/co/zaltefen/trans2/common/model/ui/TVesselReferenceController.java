package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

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
		VesselSearchCondition c = new VesselSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Vessel> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		String companyCode = condition.getCompanyCode();
		if (!verifyCompanyCode) {
			condition.setCompanyCode(null);
		}
		try {
			return (List<Vessel>) request(VesselManager.class, "get", condition);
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
		Vessel bean = new Vessel();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
