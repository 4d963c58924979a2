package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management6 range and a Management6 optional selector.
 */
public class TManagement6ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement6ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management6, Management6SearchCondition> ctrlOptionalSelector;

	public TManagement6ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement6ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement6ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement6ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management6, Management6SearchCondition>(new TManagement6Reference().getController());
	}

	@Override
	public TManagement6ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management6, Management6SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management6 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management6 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
