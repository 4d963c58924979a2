package jp.co.zaltefen.trans2.common.model.ui;

import java.util.Date;

import jp.co.zaltefen.trans2.common.gui.TDateRangeBase;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * Range of two slip dates (from, to) in a row.
 */
public class TSlipDateRange extends TDateRangeBase<TSlipDate> {

	/** Day range. */
	public TSlipDateRange() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day
	 */
	public TSlipDateRange(int calendarType) {
		super(calendarType);
		setLabelFrom(null, dateFrom.getLabelSize());
	}

	@Override
	protected TSlipDate createField(int calendarType) {
		return new TSlipDate(calendarType);
	}

	/**
	 * @return true when both dates are set and lie in different fiscal years of the login company
	 */
	public boolean isOverFiscalYear() {
		Date f = getValueFrom();
		Date t = getValueTo();
		if (f == null || t == null) {
			return false;
		}
		FiscalPeriod fp = TLoginInfo.getCompany().getFiscalPeriod();
		if (fp == null) {
			fp = new FiscalPeriod();
		}
		return fp.getFiscalYear(f) != fp.getFiscalYear(t);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (dateFrom != null) {
			dateFrom.setEnabled(enabled);
			dateTo.setEnabled(enabled);
		}
	}
}
