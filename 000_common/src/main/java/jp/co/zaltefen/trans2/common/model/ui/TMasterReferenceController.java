package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.TReferableBase;
import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Controller of the references to one master of the login company (customer, department, ...):
 * a typed code is looked up exactly, the dialog lists the rows filtered by code and names, and the
 * chosen row fills the field. Subclasses run the master's search.
 * 
 * @param <E> entity
 * @param <C> search condition
 */
public abstract class TMasterReferenceController<E extends TReferable, C> extends TReferenceController {

	/** search condition (callers may narrow it) */
	protected C condition;

	public TMasterReferenceController(TReference field) {
		super(field);
	}

	@Override
	public void init() {
		super.init();
		condition = createSearchCondition();
	}

	/**
	 * @return a new condition restricted to the login company
	 */
	protected abstract C createSearchCondition();

	/**
	 * Searches the master with the condition.
	 * 
	 * @param code exact code, or null
	 * @param codeLike code part, or null
	 * @param namesLike name part, or null
	 * @param namekLike search name part, or null
	 * @return rows
	 * @throws TException
	 */
	protected abstract List<E> search(String code, String codeLike, String namesLike, String namekLike) throws TException;

	/**
	 * @return word id of the master's caption
	 */
	protected abstract String getCaptionWord();

	/**
	 * Sets the exact code and the code and name parts on the condition (a MasterCondition) and
	 * asks the manager's get for the rows.
	 * 
	 * @param manager manager interface
	 * @param code exact code, or null
	 * @param codeLike code part, or null
	 * @param namesLike name part, or null
	 * @param namekLike search name part, or null
	 * @return rows
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<E> searchMaster(Class<?> manager, String code, String codeLike, String namesLike, String namekLike)
		throws TException {
		MasterCondition c = (MasterCondition) condition;
		c.setCode(code);
		c.setCodeLike(codeLike);
		c.setNamesLike(namesLike);
		c.setNamekLike(namekLike);
		return (List<E>) request(manager, "get", c);
	}

	/**
	 * @param c new condition
	 * @return the condition restricted to the login company
	 */
	protected static <T extends MasterCondition> T forLoginCompany(T c) {
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	/**
	 * @param bean new row
	 * @return the row holding the typed code and the shown name
	 */
	protected <B extends TReferableBase> B unspecified(B bean) {
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}

	/**
	 * @return the condition
	 */
	public C getCondition() {
		return condition;
	}

	public void setCondition(C condition) {
		this.condition = condition;
	}

	@Override
	public boolean code_Verify(JComponent comp) {
		if (field.isEmpty()) {
			entity = null;
			field.name.setText(null);
			return true;
		}
		E bean = getInputtedEntity();
		if (bean != null) {
			setEntity(bean);
			return true;
		}
		entity = null;
		field.name.setText(null);
		if (!checkExist) {
			return true;
		}
		// no such data
		showMessage(field, "I00123");
		field.code.requestFocus();
		field.code.clearOldText();
		return false;
	}

	/**
	 * @return the row of the typed code, or null
	 */
	protected E getInputtedEntity() {
		if (field.isEmpty()) {
			return null;
		}
		try {
			List<E> list = search(field.getCode(), null, null, null);
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			List<E> list = search(null, emptyToNull(dialog.code.getText()), emptyToNull(dialog.names.getText()),
				emptyToNull(dialog.namek.getText()));
			if (list == null || list.isEmpty()) {
				// no data
				showMessage(dialog, "I00051");
				return;
			}
			for (E bean : list) {
				TReferable row = shown(bean);
				dialog.tbl.addRow(new Object[] { bean, row.getCode(), row.getNames(), row.getNamek() });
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

	@SuppressWarnings("unchecked")
	@Override
	public void btnSettle_Click() {
		try {
			E bean = (E) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
			if (bean != null) {
				setEntity(bean);
				field.code.pushOldText();
			}
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
			if (bean != null) {
				fireCallBack(true);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public E getEntity() {
		return (E) entity;
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(E bean) {
		TReferable row = bean == null ? null : shown(bean);
		if (row == null) {
			clear();
			return;
		}
		entity = bean;
		field.code.setText(row.getCode());
		field.name.setText(row.getNames());
		field.code.pushOldText();
	}

	/**
	 * @param bean entity
	 * @return the row whose code and names the field shows: the entity itself (the sub and detail
	 *         item references show the level below the item), null when it has none
	 */
	protected TReferable shown(E bean) {
		return bean;
	}

	/** Looks the typed code up again and shows it, or clears the field. */
	public void refleshEntity() {
		E bean = getInputtedEntity();
		if (bean == null) {
			clear();
		} else {
			setEntity(bean);
		}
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
