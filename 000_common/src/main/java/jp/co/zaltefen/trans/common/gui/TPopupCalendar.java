package jp.co.zaltefen.trans.common.gui;

/**
 * Date field with the month sheet (a TCalendar), as the forms and the table cells use it.
 */
public class TPopupCalendar extends TCalendar {

	/**
	 * Day field.
	 */
	public TPopupCalendar() {
		super(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public TPopupCalendar(int calendarType) {
		super(calendarType);
	}
}
