package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Controller of a reference field: verifies a typed code, runs the search dialog and keeps the
 * chosen entity. Subclasses look their master up.
 */
public abstract class TReferenceController extends TController {

	/** the field */
	protected TReference field;

	/** search dialog (while open) */
	protected TReferenceDialog dialog;

	/** the chosen entity */
	protected Object entity;

	/** true: an unknown code is an error */
	protected boolean checkExist = true;

	/** caption the dialog shows instead of its own (null: none) */
	protected String fixedDialogCaption;

	/** true: the dialog shows the third (namek) column */
	protected boolean show3rdColumn = true;

	/** listeners called after a code is settled */
	protected List<TCallBackListener> callBackListenerList = new ArrayList<TCallBackListener>();

	/**
	 * @param field the field
	 */
	public TReferenceController(TReference field) {
		this.field = field;
		init();
		if (field != null && field.title == null) {
			String caption = getButtonCaption();
			field.btn.setLangMessageID(caption);
			field.lbl.setLangMessageID(caption);
		}
	}

	/** Initialises (subclasses create their search condition here). */
	public void init() {
		// nothing of its own
	}

	/**
	 * @param comp the code field
	 * @return true when the typed code may stay
	 */
	public abstract boolean code_Verify(JComponent comp);

	/** Search button of the dialog. */
	public abstract void btnSearch_Click();

	/** Settle button of the dialog. */
	public abstract void btnSettle_Click();

	/**
	 * @return key under which the dialog table keeps its settings
	 */
	public abstract String getTableKeyName();

	/**
	 * @return dialog caption
	 */
	public abstract String getDialogCaption();

	/**
	 * @return button caption
	 */
	public abstract String getButtonCaption();

	/**
	 * @return an entity made of the typed code and name, without a lookup
	 */
	public abstract Object getUnspecifiedEntity();

	/** Opens the search dialog listing the master's rows. */
	public void btn_Click() {
		try {
			dialog = createDialog();
			dialog.setShow3rdColumn(isShow3rdColumn());
			addDialogEvent();
			btnSearch_Click();
			dialog.setModal(true);
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return a new search dialog
	 */
	protected TReferenceDialog createDialog() {
		return new TReferenceDialog(this);
	}

	/** Wires the dialog's buttons to this controller. */
	protected void addDialogEvent() {
		dialog.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSearch_Click();
			}
		});
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSettle_Click();
			}
		});
		dialog.btnBack.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
				dialog.dispose();
			}
		});
	}

	/**
	 * Calls the listeners after a verification.
	 * 
	 * @param ok result of the verification
	 * @return the result the listeners keep
	 */
	protected boolean fireCallBack(boolean ok) {
		boolean result = ok;
		for (TCallBackListener listener : new ArrayList<TCallBackListener>(callBackListenerList)) {
			if (ok) {
				listener.after();
			}
			listener.after(ok);
			result = listener.afterVerify(result);
		}
		return result;
	}

	/**
	 * @param listener listener
	 */
	public void addCallBackListener(TCallBackListener listener) {
		callBackListenerList.add(listener);
	}

	/** Clears the field and the entity. */
	public void clear() {
		entity = null;
		field.code.setText(null);
		field.name.setText(null);
		field.code.pushOldText();
	}

	/**
	 * @return the row of the typed code (null: none; controllers that look a master up override it)
	 * @throws TException
	 */
	protected Object getInputtedEntity() throws TException {
		return null;
	}

	/**
	 * @return the bean of the row chosen in the dialog
	 */
	protected Object getSelectedEntity() {
		return dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	/**
	 * @return a new, empty entity of the master (null: the controller has none)
	 */
	protected Object createEntity() {
		return null;
	}

	/**
	 * @return the search condition (null: the controller has none)
	 */
	protected Object getSearchCondition() {
		return null;
	}

	/** Looks the typed code up again: keeps the row found, or clears the field. */
	public void refleshEntity() {
		try {
			Object bean = getInputtedEntity();
			if (bean == null) {
				clear();
			} else {
				entity = bean;
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return the chosen entity
	 */
	public Object getEntity() {
		return entity;
	}

	/**
	 * @return the field
	 */
	public TReference getField() {
		return field;
	}

	public boolean isCheckExist() {
		return checkExist;
	}

	public void setCheckExist(boolean checkExist) {
		this.checkExist = checkExist;
	}

	public boolean isShow3rdColumn() {
		return show3rdColumn;
	}

	public void setShow3rdColumn(boolean show3rdColumn) {
		this.show3rdColumn = show3rdColumn;
	}

	/**
	 * @return dialog title
	 */
	public String getDialogTitle() {
		return fixedDialogCaption != null ? fixedDialogCaption : getDialogCaption();
	}

	/**
	 * @param caption caption the search dialog shows instead of its own (null: its own)
	 */
	public void setFixedDialogCaption(String caption) {
		this.fixedDialogCaption = caption;
	}

	public String getCodeCaption() {
		return getWord("C00174");
	}

	public String getNamesCaption() {
		return getNameCaption();
	}

	/**
	 * @return caption of the name column
	 */
	public String getNameCaption() {
		return getWord("C00548");
	}

	public String getNamekCaption() {
		return getWord("C00160");
	}

	public int getCodeColumnSize() {
		return 100;
	}

	public int getNamesColumnSize() {
		return 200;
	}

	public int getNamekColumnSize() {
		return 200;
	}

	public int getNamesColumnAlignment() {
		return SwingConstants.LEFT;
	}
}
