/*
 * Lists the item organizations of the login company for a reference field. The company code is the
 * whole search condition, and PcItemOrganizationManager returns every organization for it. search
 * then narrows that list in memory by the typed code and name filters. setBaseItemOrganization
 * fills the field with the company's base organization in one request.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganizationManager;

/**
 * Controller of TPcItemOrganizationReference: the item organizations of the login company (the
 * condition is the company code).
 */
public class TPcItemOrganizationReferenceController extends TMasterReferenceController<PcItemOrganization, String> {

	/**
	 * @param field the field
	 */
	public TPcItemOrganizationReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected String createSearchCondition() {
		return TLoginInfo.getCompany().getCode();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<PcItemOrganization> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		List<PcItemOrganization> list = new ArrayList<PcItemOrganization>();
		// Each filter that is null is skipped. code must match exactly, codeLike is a prefix, and
		// the two name filters match anywhere in the name; for example, codeLike "01" keeps "010"
		// but not "101".
		for (PcItemOrganization bean : (List<PcItemOrganization>) request(PcItemOrganizationManager.class, "get", condition)) {
			if ((code == null || code.equals(bean.getCode())) && (codeLike == null || bean.getCode().startsWith(codeLike))
				&& (namesLike == null || bean.getNames().contains(namesLike)) && (namekLike == null || bean.getNamek().contains(namekLike))) {
				list.add(bean);
			}
		}
		return list;
	}

	/** Shows the base organization of the company. */
	public void setBaseItemOrganization() {
		try {
			// When the request throws, setEntity is never reached, so the field keeps what it
			// showed and the error goes to errorHandler.
			setEntity((PcItemOrganization) request(PcItemOrganizationManager.class, "getBaseItemOrganization", condition));
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	protected String getCaptionWord() {
		return "C00609";
	}

	@Override
	public Object getUnspecifiedEntity() {
		PcItemOrganization bean = new PcItemOrganization();
		// Only the typed code is carried into the placeholder entity; the name text is not copied
		// here.
		bean.setCode(field.getCode());
		return bean;
	}
}
