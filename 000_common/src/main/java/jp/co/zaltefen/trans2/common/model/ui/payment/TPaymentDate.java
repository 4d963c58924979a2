package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * Payment date of a slip: the payment type (regular or temporary) and the date. A regular date is
 * worked out from the slip date (or the given closing date) and the chosen payment setting; a
 * temporary date is typed.
 */
public class TPaymentDate extends TPanel {

	/** payment type */
	public TPaymentDateComboBox ctrlPayType;

	/** payment date */
	public TPopupCalendar calendar;

	/** slip date the regular date follows */
	protected TSlipDate slipDate;

	/** payment setting the regular date follows */
	protected TPaymentSettingReference paymentSetting;

	/** closing date used instead of the slip date (null: none) */
	protected Date closeDay;

	/** false: the whole field is read only */
	protected boolean editable = true;

	public TPaymentDate() {
		setLayout(null);
		setOpaque(false);
		ctrlPayType = new TPaymentDateComboBox();
		ctrlPayType.setLabelSize(60);
		ctrlPayType.setComboSize(70);
		calendar = new TPopupCalendar();
		ctrlPayType.setLocation(0, 0);
		TGuiUtil.setComponentSize(calendar, 85, 20);
		calendar.setLocation(ctrlPayType.getWidth() + 5, 0);
		add(ctrlPayType);
		add(calendar);
		TGuiUtil.setComponentSize(this, calendar.getX() + calendar.getWidth(), 20);
		ctrlPayType.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setPaymentDate();
				}
			}
		});
		updateEditable();
	}

	/**
	 * @param slipDate slip date field
	 * @param paymentSetting payment setting field
	 */
	public void setReferenceComponent(TSlipDate slipDate, TPaymentSettingReference paymentSetting) {
		this.slipDate = slipDate;
		this.paymentSetting = paymentSetting;
	}

	/**
	 * @param closeDay closing date the regular date follows instead of the slip date
	 */
	public void setCloseDay(Date closeDay) {
		this.closeDay = closeDay;
	}

	/**
	 * @return the regular payment date of the payment setting, or null when unknown
	 */
	protected Date getRegularPaymentDate() {
		PaymentSetting setting = paymentSetting == null ? null : paymentSetting.getEntity();
		Date base = closeDay != null ? closeDay : slipDate == null ? null : slipDate.getValue();
		return setting == null || base == null ? null : setting.getRegularPaymentDate(base);
	}

	/** Sets the regular date for the regular type; keeps the typed date for the temporary type. */
	public void setPaymentDate() {
		if (getPaymentDateType() == PaymentDateType.REGULAR) {
			calendar.setValue(getRegularPaymentDate());
		}
		updateEditable();
	}

	/**
	 * @param date date to show
	 */
	public void setPaymentDate(Date date) {
		calendar.setValue(date);
	}

	public Date getPaymentDate() {
		return calendar.getValue();
	}

	public PaymentDateType getPaymentDateType() {
		return ctrlPayType.getPaymentDateType();
	}

	/**
	 * @param type payment type to choose
	 */
	public void setPaymentDateType(PaymentDateType type) {
		ctrlPayType.setPaymentDateType(type == null ? PaymentDateType.REGULAR : type);
		updateEditable();
	}

	/**
	 * @return true when the date fits the type: a regular date must be the setting's regular date
	 */
	public boolean isPaymentDate() {
		Date d = getPaymentDate();
		if (d == null) {
			return false;
		}
		if (getPaymentDateType() != PaymentDateType.REGULAR) {
			return true;
		}
		Date regular = getRegularPaymentDate();
		return regular == null || regular.equals(d);
	}

	public boolean isEmpty() {
		return calendar.isEmpty();
	}

	/** Empties the date and chooses the regular type. */
	public void clear() {
		ctrlPayType.setPaymentDateType(PaymentDateType.REGULAR);
		calendar.clear();
		closeDay = null;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		updateEditable();
	}

	/** The type is editable with the field; the date only for the temporary type. */
	protected void updateEditable() {
		ctrlPayType.setEditable(editable);
		calendar.setEditable(editable && getPaymentDateType() != PaymentDateType.REGULAR);
	}

	public void requestTextFocus() {
		if (calendar.isEditable()) {
			calendar.requestFocus();
		} else {
			ctrlPayType.getComboBox().requestFocus();
		}
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
