/*
 * Reference field for bank accounts. Each constructor passes its arguments to TMasterReference,
 * and createController gives the base a TBankAccountReferenceController bound to this field.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;

/**
 * Reference to the BankAccount master.
 */
public class TBankAccountReference extends TMasterReference<BankAccount, BankAccountSearchCondition, TBankAccountReferenceController> {

	public TBankAccountReference() {
		super();
	}

	public TBankAccountReference(TYPE type) {
		super(type);
	}

	public TBankAccountReference(String title) {
		super(title);
	}

	public TBankAccountReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * @param nameEditable true: the name may be typed
	 */
	public TBankAccountReference(boolean nameEditable) {
		// The base setup runs first. Editable and focusable are set together, so a name that
		// cannot be typed is also left out of focus traversal.
		this();
		name.setEditable(nameEditable);
		name.setFocusable(nameEditable);
	}

	@Override
	protected TBankAccountReferenceController createController() {
		return new TBankAccountReferenceController(this);
	}
}
