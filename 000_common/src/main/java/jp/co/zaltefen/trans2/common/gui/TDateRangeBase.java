package jp.co.zaltefen.trans2.common.gui;

import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Two date fields, from and to, in a row: the layout and values that the date ranges share.
 * 
 * @param <C> date field
 */
public abstract class TDateRangeBase<C extends TLabelPopupCalendar> extends TPanel {

	/** from */
	public C dateFrom;

	/** to */
	public C dateTo;

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	protected TDateRangeBase(int calendarType) {
		setLayout(null);
		setOpaque(false);
		dateFrom = createField(calendarType);
		dateTo = createField(calendarType);
		dateTo.setLabelSize(15);
		dateTo.setLabelText("~");
		add(dateFrom);
		add(dateTo);
	}

	/**
	 * @param calendarType calendar type
	 * @return a new date field
	 */
	protected abstract C createField(int calendarType);

	/**
	 * @param langMessageID word id of the label before the from field (null: keep)
	 * @param labelWidth its width
	 */
	public void setLabelFrom(String langMessageID, int labelWidth) {
		if (langMessageID != null) {
			dateFrom.setLangMessageID(langMessageID);
		}
		dateFrom.setLabelSize(labelWidth);
		resize();
	}

	/**
	 * Places the to field after the from field and sizes the range to fit both.
	 */
	public void resize() {
		dateFrom.setLocation(0, 0);
		dateTo.setLocation(dateFrom.getWidth() + 5, 0);
		TGuiUtil.setComponentSize(this, dateTo.getX() + dateTo.getWidth(), 20);
	}

	/**
	 * @return the from field
	 */
	public C getDateFrom() {
		return dateFrom;
	}

	/**
	 * @return the to field
	 */
	public C getDateTo() {
		return dateTo;
	}

	/**
	 * @return from date
	 */
	public Date getValueFrom() {
		return dateFrom.getValue();
	}

	/**
	 * @return to date
	 */
	public Date getValueTo() {
		return dateTo.getValue();
	}

	/**
	 * @param from from date
	 * @param to to date
	 */
	public void setValue(Date from, Date to) {
		dateFrom.setValue(from);
		dateTo.setValue(to);
	}

	/**
	 * @return true unless both dates are set and from is after to
	 */
	public boolean isSmallerFrom() {
		Date f = getValueFrom();
		Date t = getValueTo();
		return f == null || t == null || !f.after(t);
	}

	/**
	 * Empties both fields.
	 */
	public void clear() {
		dateFrom.clear();
		dateTo.clear();
	}

	/**
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		dateFrom.setEditable(editable);
		dateTo.setEditable(editable);
	}

	/**
	 * @param no tab number of the from field (the to field follows)
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
