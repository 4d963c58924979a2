package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a BankAccount range and a BankAccount optional selector.
 */
public class TBankAccountReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TBankAccountReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<BankAccount, BankAccountSearchCondition> ctrlOptionalSelector;

	public TBankAccountReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TBankAccountReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TBankAccountReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TBankAccountReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<BankAccount, BankAccountSearchCondition>(new TBankAccountReference().getController());
	}

	@Override
	public TBankAccountReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<BankAccount, BankAccountSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public BankAccount getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public BankAccount getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
