package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the BankAccount master.
 */
public class TBankAccountReference extends TReference {

	/** controller */
	protected TBankAccountReferenceController controller;

	public TBankAccountReference() {
		super();
		controller = createController();
	}

	public TBankAccountReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TBankAccountReference(String title) {
		super(title);
		controller = createController();
	}

	public TBankAccountReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	/**
	 * @param nameEditable true: the name may be typed
	 */
	public TBankAccountReference(boolean nameEditable) {
		this();
		name.setEditable(nameEditable);
		name.setFocusable(nameEditable);
	}

	protected TBankAccountReferenceController createController() {
		return new TBankAccountReferenceController(this);
	}

	@Override
	public TBankAccountReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public BankAccountSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public BankAccount getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(BankAccount bean) {
		controller.setEntity(bean);
	}

	/** Looks the code up again. */
	public void refleshEntity() {
		controller.refleshEntity();
	}

	/** Looks the code up again and shows the found row. */
	public void refleshAndShowEntity() {
		controller.refleshEntity();
	}
}
