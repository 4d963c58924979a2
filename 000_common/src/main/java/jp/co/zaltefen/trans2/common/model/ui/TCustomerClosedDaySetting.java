package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;

/**
 * Shows (read only) a closing day setting: closing day, month and day of payment (payment side,
 * from a payment setting) or of receipt (receive side, from the customer).
 */
public class TCustomerClosedDaySetting extends TPanel {

	/** closing day */
	public TLabelField ctrlCloseDay;

	/** months after the closing */
	public TLabelField ctrlMonth;

	/** day of payment or receipt */
	public TLabelField ctrlDay;

	/** true: payment side */
	protected boolean payment;

	/**
	 * @param payment true: payment side, false: receive side
	 */
	public TCustomerClosedDaySetting(boolean payment) {
		this.payment = payment;
		setLayout(null);
		setOpaque(false);
		ctrlCloseDay = createField("C00101", 0); // closing day
		ctrlMonth = createField(payment ? "C01137" : "C00996", 25); // payment / receipt month
		ctrlDay = createField(payment ? "C01134" : "C00994", 50); // payment / receipt day
		TGuiUtil.setComponentSize(this, 150, 70);
	}

	private TLabelField createField(String word, int y) {
		TLabelField f = new TLabelField();
		f.setLangMessageID(word);
		f.setLabelSize(100);
		f.setFieldSize(40);
		f.setEditable(false);
		f.setLocation(0, y);
		add(f);
		return f;
	}

	/**
	 * @param bean payment setting whose closing day, month and day are shown
	 */
	public void setValue(PaymentSetting bean) {
		ctrlCloseDay.setValue(bean.getCloseDay());
		ctrlMonth.setValue(String.valueOf(bean.getPaymentMonth()));
		ctrlDay.setValue(String.valueOf(bean.getPaymentDay()));
	}

	/**
	 * @param bean customer whose closing day, receipt month and day are shown
	 */
	public void setValue(Customer bean) {
		ctrlCloseDay.setValue(String.valueOf(bean.getCloseDay()));
		ctrlMonth.setValue(String.valueOf(bean.getBalanceMonth()));
		ctrlDay.setValue(String.valueOf(bean.getBalanceDay()));
	}

	/** Clears the fields. */
	public void clear() {
		ctrlCloseDay.clear();
		ctrlMonth.clear();
		ctrlDay.clear();
	}
}
