package jp.co.zaltefen.trans2.common.model.ui;

import java.util.Calendar;
import java.util.Date;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Slip date: a labelled date field with the slip's date rules of a company's fiscal period
 * (closed months, prior fiscal year, settlement month, current period).
 */
public class TSlipDate extends TLabelPopupCalendar {

	/** Day field. */
	public TSlipDate() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day
	 */
	public TSlipDate(int calendarType) {
		super(calendarType);
		initComponents();
	}

	/**
	 * @param listener called (after()) when the date was changed and the field is left
	 */
	public void addCallBackListener(final TCallBackListener listener) {
		calendar.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				if (calendar.isValueChanged2()) {
					listener.after();
				}
			}
		});
	}

	/** Sets the caption (subclasses change it). */
	protected void initComponents() {
		setLangMessageID("C00606"); // slip date
	}

	/**
	 * @return the date checked by the rules: the last day for a month or year field
	 */
	protected Date getCheckDate() {
		int type = calendar.getCalendarType();
		return type == 1 || type == 2 ? getLastDate() : getValue();
	}

	private static FiscalPeriod fiscalPeriod(Company company) {
		Company c = company != null ? company : TLoginInfo.getCompany();
		return c == null || c.getFiscalPeriod() == null ? new FiscalPeriod() : c.getFiscalPeriod();
	}

	/** Sets today's date. */
	public void initSlipDate() {
		setValue(Util.today());
	}

	/**
	 * @return true when the date lies outside the years open to slips of the login company
	 * @see #isPriorOver(Company)
	 */
	public boolean isPriorOver() {
		return isPriorOver(null);
	}

	/**
	 * @param company company
	 * @return true when the date lies outside the years open to the company's slips: in the prior
	 *         period or earlier (before the fiscal year of the first open day), or after the last
	 *         date a slip may take (the prior-over date, the end of the next year)
	 */
	public boolean isPriorOver(Company company) {
		Date d = getCheckDate();
		FiscalPeriod fp = fiscalPeriod(company);
		Date prior = fp.getPriorOverDate();
		return d != null && (d.before(fp.getDateBeginningOfPeriod()) || prior != null && d.after(prior));
	}

	/**
	 * @return true when the month of the date is closed for the login company
	 */
	public boolean isClosed() {
		return isClosed(null, 0);
	}

	/**
	 * @param settlementStage settlement stage
	 * @return true when the date is closed for the login company at that stage
	 */
	public boolean isClosed(int settlementStage) {
		return isClosed(null, settlementStage);
	}

	/**
	 * @param company company
	 * @param settlementStage settlement stage
	 * @return true when the date is closed for the company at that stage
	 */
	public boolean isClosed(Company company, int settlementStage) {
		return fiscalPeriod(company).isClosed(getCheckDate(), settlementStage);
	}

	/**
	 * @return true when the date falls in a settlement month of the login company
	 */
	public boolean isSettlementDate() {
		Date d = getValue();
		return d != null && fiscalPeriod(null).isSettlementMonth(d);
	}

	/**
	 * @return first day of the current (first open) month of the login company
	 */
	protected Date getFirstDateOfCurrentPeriod() {
		Date first = fiscalPeriod(null).getFirstDateOfCurrentPeriodOfSettlement();
		Calendar cal = Calendar.getInstance();
		cal.setTime(first != null ? first : Util.today());
		cal.set(Calendar.DATE, 1);
		return cal.getTime();
	}

	/** Sets the first day of the current period. */
	public void setFirstDateOfCurrentPeriod() {
		setValue(getFirstDateOfCurrentPeriod());
	}

	/** Sets the last day of the current period. */
	public void setLastDateOfCurrentPeriod() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getFirstDateOfCurrentPeriod());
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
		setValue(cal.getTime());
	}

	/** Sets the last day of the first month not yet closed (the month being settled). */
	public void setLastDateOfCurrentPeriodOfSettlement() {
		setLastDateOfCurrentPeriod();
	}

	/**
	 * @return true when the text changed since it was last settled
	 */
	public boolean isValueChanged() {
		return calendar.isValueChanged();
	}

	/** Date helpers. */
	static class Util {

		static Date today() {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			return cal.getTime();
		}
	}
}
