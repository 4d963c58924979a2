package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management5 range and a Management5 optional selector.
 */
public class TManagement5ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement5ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management5, Management5SearchCondition> ctrlOptionalSelector;

	public TManagement5ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement5ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement5ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement5ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management5, Management5SearchCondition>(new TManagement5Reference().getController());
	}

	@Override
	public TManagement5ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management5, Management5SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management5 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management5 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
