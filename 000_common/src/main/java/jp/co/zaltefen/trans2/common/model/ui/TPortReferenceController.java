/*
 * Runs Port searches through PortManager with a condition set to the login company, and can widen
 * a search to the rows of every company.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.port.PortManager;
import jp.co.zaltefen.trans2.model.port.PortSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TPortReference: searches PortManager for the login company.
 */
public class TPortReferenceController extends TMasterReferenceController<Port, PortSearchCondition> {

	/** false: rows of every company are searched */
	protected boolean verifyCompanyCode = true;

	/**
	 * The flag is read on each search, so a change applies to the next lookup.
	 */
	public void setVerifyCompanyCode(boolean verifyCompanyCode) {
		this.verifyCompanyCode = verifyCompanyCode;
	}

	public TPortReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PortSearchCondition createSearchCondition() {
		return forLoginCompany(new PortSearchCondition());
	}

	@Override
	protected List<Port> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The company code is kept so that the restriction returns after the search; clearing it
		// for one call lets rows of every company match.
		String companyCode = condition.getCompanyCode();
		if (!verifyCompanyCode) {
			condition.setCompanyCode(null);
		}
		try {
			return searchMaster(PortManager.class, code, codeLike, namesLike, namekLike);
		} finally {
			condition.setCompanyCode(companyCode);
		}
	}

	@Override
	protected String getCaptionWord() {
		return "C00510";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The Port holds the typed code and the shown name.
		return unspecified(new Port());
	}
}
