/*
 * Feeds TListReferenceController the login company's item organizations, requested from
 * ItemManager each time the list is needed, so that code checks and dialog searches filter a
 * freshly fetched list. setBaseItemOrganization fills the field with one organization fetched the
 * same way.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;

/**
 * Controller of TItemOrganizationReference: looks the organizations of the login company up through
 * ItemManager.
 */
public class TItemOrganizationReferenceController extends TListReferenceController<ItemOrganization> {

	public TItemOrganizationReferenceController(TReference field) {
		super(field);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<ItemOrganization> getList() throws TException {
		// Runs on every code check and dialog search; the login company must be set, as its code
		// is read here.
		return (List<ItemOrganization>) request(ItemManager.class, "getItemOrganizations", TLoginInfo.getCompany().getCode());
	}

	@Override
	protected String getCode(ItemOrganization bean) {
		return bean.getCode();
	}

	@Override
	protected String getName(ItemOrganization bean) {
		return bean.getName();
	}

	@Override
	protected String getCaptionWord() {
		return "C00609";
	}

	/** Shows the company's base organization. */
	public void setBaseItemOrganization() {
		try {
			// A null result clears the field through setEntity, and any failure, a bad cast
			// included, goes to errorHandler.
			setEntity((ItemOrganization) request(ItemManager.class, "getBaseItemOrganization", TLoginInfo.getCompany().getCode()));
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public Object getUnspecifiedEntity() {
		ItemOrganization bean = new ItemOrganization();
		bean.setCode(field.getCode());
		bean.setName(field.name.getText());
		return bean;
	}
}
