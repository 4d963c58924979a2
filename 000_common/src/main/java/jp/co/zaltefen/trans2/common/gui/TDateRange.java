package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;

/**
 * Two date fields, from and to, in a row.
 */
public class TDateRange extends TDateRangeBase<TLabelPopupCalendar> {

	/**
	 * Day range.
	 */
	public TDateRange() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public TDateRange(int calendarType) {
		super(calendarType);
		setLabelFrom(null, 0);
	}

	@Override
	protected TLabelPopupCalendar createField(int calendarType) {
		return new TLabelPopupCalendar(calendarType);
	}
}
