package jp.co.zaltefen.trans.common.gui;

import java.util.Date;

/**
 * A label and two day fields, from and to.
 */
public class TFromToCalendar extends TPanel {

	/** label */
	protected TLabel label = new TLabel();

	/** from */
	protected TPopupCalendar fromCalendar = new TPopupCalendar();

	/** to */
	protected TPopupCalendar toCalendar = new TPopupCalendar();

	/**
	 * Label 100 wide, fields 85 wide.
	 */
	public TFromToCalendar() {
		super();
		setLayout(null);
		setOpaque(false);
		TLabel tilde = new TLabel();
		tilde.setText("~");
		label.setBounds(0, 0, 100, 20);
		fromCalendar.setBounds(105, 0, 85, 20);
		tilde.setBounds(195, 0, 15, 20);
		toCalendar.setBounds(210, 0, 85, 20);
		add(label);
		add(fromCalendar);
		add(tilde);
		add(toCalendar);
		TGuiUtil.setComponentSize(this, 295, 20);
	}

	/**
	 * @return the label
	 */
	public TLabel getLabel() {
		return label;
	}

	/**
	 * @param text text of the label
	 */
	public void setLabelText(String text) {
		label.setText(text);
	}

	/**
	 * @return the from field
	 */
	public TPopupCalendar getFromCalendar() {
		return fromCalendar;
	}

	/**
	 * @return the to field
	 */
	public TPopupCalendar getToCalendar() {
		return toCalendar;
	}

	/**
	 * @return from date
	 */
	public Date getFromDate() {
		return fromCalendar.getValue();
	}

	/**
	 * @return to date
	 */
	public Date getToDate() {
		return toCalendar.getValue();
	}

	/**
	 * @param date from date
	 */
	public void setFromDate(Date date) {
		fromCalendar.setValue(date);
	}

	/**
	 * @param date to date
	 */
	public void setToDate(Date date) {
		toCalendar.setValue(date);
	}

	/**
	 * @return true unless both are set and from is after to
	 */
	public boolean isSmallerFrom() {
		Date f = getFromDate();
		Date t = getToDate();
		return f == null || t == null || !f.after(t);
	}

	/**
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		fromCalendar.setEditable(editable);
		toCalendar.setEditable(editable);
	}

	/**
	 * Empties both fields.
	 */
	public void clear() {
		fromCalendar.clear();
		toCalendar.clear();
	}

	/**
	 * @param no tab number of the from field (the to field follows)
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
