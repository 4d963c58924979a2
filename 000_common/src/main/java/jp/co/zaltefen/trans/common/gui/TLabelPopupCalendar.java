package jp.co.zaltefen.trans.common.gui;

import java.util.Date;

import javax.swing.JComponent;

/**
 * A label and a date field (TPopupCalendar).
 */
public class TLabelPopupCalendar extends TLabelFieldBase {

	/** the date field */
	protected TPopupCalendar calendar;

	/**
	 * Label and day field.
	 */
	public TLabelPopupCalendar() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public TLabelPopupCalendar(int calendarType) {
		super();
		calendar = new TPopupCalendar(calendarType);
		fieldSize = calendarType == 6 ? 140 : calendarType == 1 ? 45 : calendarType == 2 ? 65 : 85;
		add(calendar);
		relayout();
	}

	@Override
	protected JComponent fieldComponent() {
		return calendar;
	}

	/**
	 * @return the date field
	 */
	public TPopupCalendar getCalendar() {
		return calendar;
	}

	/**
	 * @return width of the date field
	 */
	public int getCalendarSize() {
		return fieldSize;
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public void setCalendarType(int calendarType) {
		calendar.setCalendarType(calendarType);
	}

	/**
	 * @return the date (null when empty)
	 */
	public Date getValue() {
		return calendar.getValue();
	}

	/**
	 * @param value the date (null: empty)
	 */
	public void setValue(Date value) {
		calendar.setValue(value);
	}

	/**
	 * @return the year of the date (0 when empty)
	 */
	public int getYear() {
		return calendar.getYear();
	}

	/**
	 * @return the last day of the month of the date
	 */
	public Date getLastDate() {
		return calendar.getLastDate();
	}

	/**
	 * @param allowableBlank false: the field must not stay empty
	 */
	public void setAllowableBlank(boolean allowableBlank) {
		calendar.setAllowableBlank(allowableBlank);
	}

	/**
	 * @param editable editable
	 */
	public void setEditable(boolean editable) {
		calendar.setEditable(editable);
	}

	/**
	 * @return editable
	 */
	public boolean isEditable() {
		return calendar.isEditable();
	}

	/**
	 * Empties the field.
	 */
	public void clear() {
		calendar.clear();
	}

	/**
	 * @return true when empty
	 */
	public boolean isEmpty() {
		return calendar.isEmpty();
	}

	/**
	 * @return true when the date changed since the field got the focus
	 */
	public boolean isValueChanged2() {
		return calendar.isValueChanged2();
	}
}
