package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;

/**
 * Controller of TItemOrganizationReference: looks the organizations of the login company up through
 * ItemManager.
 */
public class TItemOrganizationReferenceController extends TReferenceController {

	public TItemOrganizationReferenceController(TReference field) {
		super(field);
	}

	/**
	 * @param codeLike code part, or null
	 * @param nameLike name part, or null
	 * @return the organizations that match
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ItemOrganization> search(String codeLike, String nameLike) throws TException {
		List<ItemOrganization> list = new ArrayList<ItemOrganization>();
		for (ItemOrganization bean : (List<ItemOrganization>) request(ItemManager.class, "getItemOrganizations", TLoginInfo
			.getCompany().getCode())) {
			if ((codeLike == null || bean.getCode().contains(codeLike))
				&& (nameLike == null || (bean.getName() != null && bean.getName().contains(nameLike)))) {
				list.add(bean);
			}
		}
		return list;
	}

	@Override
	public boolean code_Verify(JComponent comp) {
		entity = null;
		field.name.setText(null);
		if (field.isEmpty()) {
			return true;
		}
		try {
			for (ItemOrganization bean : search(null, null)) {
				if (bean.getCode().equals(field.getCode())) {
					setEntity(bean);
					return true;
				}
			}
		} catch (Exception e) {
			errorHandler(e);
			return false;
		}
		if (!checkExist) {
			return true;
		}
		showMessage(field, "I00123"); // no such data
		field.code.requestFocus();
		field.code.clearOldText();
		return false;
	}

	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			List<ItemOrganization> list = search(emptyToNull(dialog.code.getText()), emptyToNull(dialog.names.getText()));
			if (list.isEmpty()) {
				showMessage(dialog, "I00051"); // no data
				return;
			}
			for (ItemOrganization bean : list) {
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName(), null });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	private static String emptyToNull(String s) {
		return s == null || s.trim().length() == 0 ? null : s.trim();
	}

	@Override
	public void btnSettle_Click() {
		ItemOrganization bean = (ItemOrganization) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
		if (bean != null) {
			setEntity(bean);
		}
		dialog.setVisible(false);
		dialog.dispose();
		field.code.requestFocus();
		if (bean != null) {
			fireCallBack(true);
		}
	}

	/** Shows the company's base organization. */
	public void setBaseItemOrganization() {
		try {
			setEntity((ItemOrganization) request(ItemManager.class, "getBaseItemOrganization", TLoginInfo.getCompany().getCode()));
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public ItemOrganization getEntity() {
		return (ItemOrganization) entity;
	}

	/**
	 * @param bean organization to show; null clears the field
	 */
	public void setEntity(ItemOrganization bean) {
		if (bean == null) {
			clear();
			return;
		}
		entity = bean;
		field.code.setText(bean.getCode());
		field.name.setText(bean.getName());
		field.code.pushOldText();
	}

	@Override
	public String getTableKeyName() {
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	@Override
	public String getDialogCaption() {
		return getWord(field.title != null ? field.title : "C00609");
	}

	@Override
	public String getButtonCaption() {
		return getDialogCaption();
	}

	@Override
	public Object getUnspecifiedEntity() {
		ItemOrganization bean = new ItemOrganization();
		bean.setCode(field.getCode());
		bean.setName(field.name.getText());
		return bean;
	}
}
