package jp.co.zaltefen.trans2.common.model.ui;

import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * Range of two slip dates (from, to) in a row.
 */
public class TSlipDateRange extends TPanel {

	/** from */
	public TSlipDate dateFrom;

	/** to */
	public TSlipDate dateTo;

	/** Day range. */
	public TSlipDateRange() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day
	 */
	public TSlipDateRange(int calendarType) {
		setLayout(null);
		setOpaque(false);
		dateFrom = new TSlipDate(calendarType);
		dateTo = new TSlipDate(calendarType);
		dateTo.setLabelSize(15);
		dateTo.setLabelText("~");
		add(dateFrom);
		add(dateTo);
		setLabelFrom(null, dateFrom.getLabelSize());
	}

	/**
	 * @param langMessageID word id of the from label (null: keep)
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

	public TSlipDate getDateFrom() {
		return dateFrom;
	}

	public TSlipDate getDateTo() {
		return dateTo;
	}

	public Date getValueFrom() {
		return dateFrom.getValue();
	}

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

	public void clear() {
		dateFrom.clear();
		dateTo.clear();
	}

	public void setEditable(boolean editable) {
		dateFrom.setEditable(editable);
		dateTo.setEditable(editable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (dateFrom != null) {
			dateFrom.setEnabled(enabled);
			dateTo.setEnabled(enabled);
		}
	}

	/**
	 * @param no tab number of the from field (the to field follows)
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
