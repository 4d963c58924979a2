package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;

/**
 * Controller of a reference to a short list of code and name rows: the list is read whole and
 * filtered by code and name part; a typed code must be one of its codes.
 * 
 * @param <E> row
 */
public abstract class TListReferenceController<E> extends TReferenceController {

	/**
	 * @param field the field
	 */
	public TListReferenceController(TReference field) {
		super(field);
	}

	/**
	 * @return every row
	 * @throws TException
	 */
	protected abstract List<E> getList() throws TException;

	/** @return code of the row */
	protected abstract String getCode(E bean);

	/** @return name of the row */
	protected abstract String getName(E bean);

	/** @return word id of the caption */
	protected abstract String getCaptionWord();

	/**
	 * @param codeLike code part, or null
	 * @param nameLike name part, or null
	 * @return the rows that match
	 * @throws TException
	 */
	protected List<E> search(String codeLike, String nameLike) throws TException {
		List<E> list = new ArrayList<E>();
		for (E bean : getList()) {
			if ((codeLike == null || getCode(bean).contains(codeLike))
				&& (nameLike == null || (getName(bean) != null && getName(bean).contains(nameLike)))) {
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
			for (E bean : search(null, null)) {
				if (getCode(bean).equals(field.getCode())) {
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
			List<E> list = search(emptyToNull(dialog.code.getText()), emptyToNull(dialog.names.getText()));
			if (list.isEmpty()) {
				showMessage(dialog, "I00051"); // no data
				return;
			}
			for (E bean : list) {
				dialog.tbl.addRow(new Object[] { bean, getCode(bean), getName(bean), null });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** @return null for blank */
	private static String emptyToNull(String s) {
		return s == null || s.trim().length() == 0 ? null : s.trim();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void btnSettle_Click() {
		E bean = (E) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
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

	@SuppressWarnings("unchecked")
	@Override
	public E getEntity() {
		return (E) entity;
	}

	/**
	 * @param bean row to show; null clears the field
	 */
	public void setEntity(E bean) {
		if (bean == null) {
			clear();
			return;
		}
		entity = bean;
		field.code.setText(getCode(bean));
		field.name.setText(getName(bean));
		field.code.pushOldText();
	}

	@Override
	public String getTableKeyName() {
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	@Override
	public String getDialogCaption() {
		return getWord(field.title != null ? field.title : getCaptionWord());
	}

	@Override
	public String getButtonCaption() {
		return getDialogCaption();
	}
}
