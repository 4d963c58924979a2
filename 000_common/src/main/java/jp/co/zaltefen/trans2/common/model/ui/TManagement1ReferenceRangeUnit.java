package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management1 range and a Management1 optional selector.
 */
public class TManagement1ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement1ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management1, Management1SearchCondition> ctrlOptionalSelector;

	public TManagement1ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement1ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement1ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement1ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management1, Management1SearchCondition>(new TManagement1Reference().getController());
	}

	@Override
	public TManagement1ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management1, Management1SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management1 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management1 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
