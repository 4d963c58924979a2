/*
 * Pair of bank-account reference fields that form a from-to range. initComponents creates both
 * fields, and init then links them. After either field's callback, its code is copied into the
 * other field's search condition: the from code becomes the lower bound of the to field, and the
 * to code becomes the upper bound of the from field. init dereferences both fields, so
 * initComponents must have run first.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two BankAccount references (from, to); each settled end bounds the other's search.
 */
public class TBankAccountReferenceRange extends TReferenceRange {

	/** from */
	public TBankAccountReference ctrlBankAccountReferenceFrom;

	/** to */
	public TBankAccountReference ctrlBankAccountReferenceTo;

	@Override
	public void initComponents() {
		ctrlBankAccountReferenceFrom = new TBankAccountReference();
		ctrlBankAccountReferenceTo = new TBankAccountReference();
	}

	@Override
	protected void init() {
		ctrlBankAccountReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is ignored, so the to field's lower bound follows the from code
				// after every callback.
				ctrlBankAccountReferenceTo.getSearchCondition().setCodeFrom(ctrlBankAccountReferenceFrom.getCode());
			}
		});
		ctrlBankAccountReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// Mirror of the listener above: the to code caps the search of the from field.
				ctrlBankAccountReferenceFrom.getSearchCondition().setCodeTo(ctrlBankAccountReferenceTo.getCode());
			}
		});
	}

	@Override
	public TBankAccountReference getFieldFrom() {
		return ctrlBankAccountReferenceFrom;
	}

	@Override
	public TBankAccountReference getFieldTo() {
		return ctrlBankAccountReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public BankAccount getEntityFrom() {
		return ctrlBankAccountReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public BankAccount getEntityTo() {
		return ctrlBankAccountReferenceTo.getEntity();
	}
}
