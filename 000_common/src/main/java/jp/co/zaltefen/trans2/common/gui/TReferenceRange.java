package jp.co.zaltefen.trans2.common.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Range of two references (from, to). Subclasses create both fields in initComponents() and link
 * them in init().
 */
public abstract class TReferenceRange extends TPanel {

	public TReferenceRange() {
		initComponents();
		init();
		allocateComponents();
	}

	/** Creates both references. */
	public abstract void initComponents();

	/** Links both references. */
	protected void init() {
		// nothing by default
	}

	/**
	 * @return reference from
	 */
	public abstract TReference getFieldFrom();

	/**
	 * @return reference to
	 */
	public abstract TReference getFieldTo();

	/** Lays the references one under the other, with a "~" between. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setOpaque(false);
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.gridx = 0;
		gc.gridy = 0;
		add(getFieldFrom(), gc);
		gc.gridx = 1;
		gc.insets = new Insets(0, 5, 0, 0);
		add(new JLabel("~"), gc);
		gc.gridx = 0;
		gc.gridy = 1;
		gc.insets = new Insets(5, 0, 0, 0);
		add(getFieldTo(), gc);
		resize();
	}

	/** Sets the size from the references' sizes. */
	public void resize() {
		int w = Math.max(getFieldFrom().getPreferredSize().width, getFieldTo().getPreferredSize().width) + 20;
		int h = getFieldFrom().getPreferredSize().height + getFieldTo().getPreferredSize().height + 5;
		setSize(w, h);
		setPreferredSize(getSize());
	}

	/** Sets the size from the references' sizes (ranges with their own layout override it). */
	public void reSize() {
		resize();
	}

	public String getCodeFrom() {
		return getFieldFrom().getCode();
	}

	public String getCodeTo() {
		return getFieldTo().getCode();
	}

	public void setCodeFrom(String code) {
		getFieldFrom().setCode(code);
	}

	public void setCodeTo(String code) {
		getFieldTo().setCode(code);
	}

	/**
	 * @return false when both codes are typed and from is greater than to
	 */
	public boolean isSmallerFrom() {
		String from = getCodeFrom();
		String to = getCodeTo();
		if (from == null || from.length() == 0 || to == null || to.length() == 0) {
			return true;
		}
		return from.compareTo(to) <= 0;
	}

	/**
	 * @param checkExist true: an unknown code is an error (both ends)
	 */
	public void setCheckExist(boolean checkExist) {
		getFieldFrom().setCheckExist(checkExist);
		getFieldTo().setCheckExist(checkExist);
	}

	public void clear() {
		getFieldFrom().clear();
		getFieldTo().clear();
	}

	public void setEditable(boolean editable) {
		getFieldFrom().setEditable(editable);
		getFieldTo().setEditable(editable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (getFieldFrom() != null) {
			getFieldFrom().setEnabled(enabled);
			getFieldTo().setEnabled(enabled);
		}
	}

	/**
	 * @param no first tab order number (from takes it, to the next)
	 */
	public void setTabControlNo(int no) {
		getFieldFrom().setTabControlNo(no);
		getFieldTo().setTabControlNo(no);
	}

	/** Puts the focus on the from code. */
	public void requestTextFocus() {
		getFieldFrom().requestTextFocus();
	}
}
