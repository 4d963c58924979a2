package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.ow.model.version.Version;
import jp.co.zaltefen.trans2.ow.model.version.VersionManager;

/**
 * Controller of TVersionReference: looks the budget versions up through VersionManager.
 */
public class TVersionReferenceController extends TReferenceController {

	/**
	 * @param field the field
	 */
	public TVersionReferenceController(TReference field) {
		super(field);
	}

	/**
	 * @param codeLike コードの一部 (null:指定なし)
	 * @param nameLike 名称の一部 (null:指定なし)
	 * @return 該当するバージョン
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<Version> search(String codeLike, String nameLike) throws TException {
		List<Version> list = new ArrayList<Version>();
		for (Version bean : (List<Version>) request(VersionManager.class, "getList")) {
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
			for (Version bean : search(null, null)) {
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
		showMessage(field, "I00123"); // 該当データなし
		field.code.requestFocus();
		field.code.clearOldText();
		return false;
	}

	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			List<Version> list = search(emptyToNull(dialog.code.getText()), emptyToNull(dialog.names.getText()));
			if (list.isEmpty()) {
				showMessage(dialog, "I00051"); // データなし
				return;
			}
			for (Version bean : list) {
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName(), null });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** @return 空白はnull */
	private static String emptyToNull(String s) {
		return s == null || s.trim().length() == 0 ? null : s.trim();
	}

	@Override
	public void btnSettle_Click() {
		Version bean = (Version) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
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

	@Override
	public Version getEntity() {
		return (Version) entity;
	}

	/**
	 * @param bean 表示するバージョン (nullはクリア)
	 */
	public void setEntity(Version bean) {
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
		return getWord(field.title != null ? field.title : "CSC062");
	}

	@Override
	public String getButtonCaption() {
		return field.title != null ? field.title : "CSC062";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Version bean = new Version();
		bean.setCode(field.getCode());
		bean.setName(field.name.getText());
		return bean;
	}
}
