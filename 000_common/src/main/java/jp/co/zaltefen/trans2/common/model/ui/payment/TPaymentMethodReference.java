package jp.co.zaltefen.trans2.common.model.ui.payment;

import jp.co.zaltefen.trans2.common.model.ui.TMasterReference;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * Reference to the PaymentMethod master.
 */
public class TPaymentMethodReference extends TMasterReference<PaymentMethod, PaymentMethodSearchCondition, TPaymentMethodReferenceController> {

	public TPaymentMethodReference() {
		super();
	}

	public TPaymentMethodReference(TYPE type) {
		super(type);
	}

	public TPaymentMethodReference(String title) {
		super(title);
	}

	public TPaymentMethodReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TPaymentMethodReferenceController createController() {
		return new TPaymentMethodReferenceController(this);
	}

	/**
	 * @param kinds payment kinds that may not be chosen here
	 */
	public void setErrPaymentKinds(PaymentKind... kinds) {
		controller.getCondition().addNotPaymentKind(kinds);
	}

	/**
	 * @return true when the chosen method draws on a bank account
	 */
	public boolean isNeedInputAccount() {
		PaymentMethod bean = getEntity();
		if (bean == null || bean.getPaymentKind() == null) {
			return false;
		}
		switch (bean.getPaymentKind()) {
			case EX_PAY_CHECK:
			case EX_PAY_BILL:
			case EX_PAY_BANK:
			case EX_PAY_FB:
			case EX_PAY_REMITTANCE_ABROAD:
			case EX_PAY_BANK_ABROAD:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Links the bank account field: it is editable only while the chosen method needs an account,
	 * and cleared otherwise.
	 * 
	 * @param bankAccount bank account field
	 */
	public void setBankAccountReference(final TBankAccountReference bankAccount) {
		addCallBackListener(new TCallBackListener() {

			@Override
			public boolean afterVerify(boolean ok) {
				boolean need = isNeedInputAccount();
				if (!need) {
					bankAccount.clear();
				}
				bankAccount.setEditable(need);
				return ok;
			}
		});
	}
}
