package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management3 range and a Management3 optional selector.
 */
public class TManagement3ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement3ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management3, Management3SearchCondition> ctrlOptionalSelector;

	public TManagement3ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement3ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement3ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement3ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management3, Management3SearchCondition>(new TManagement3Reference().getController());
	}

	@Override
	public TManagement3ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management3, Management3SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management3 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management3 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
