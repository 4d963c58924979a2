package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management2 range and a Management2 optional selector.
 */
public class TManagement2ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement2ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management2, Management2SearchCondition> ctrlOptionalSelector;

	public TManagement2ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement2ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement2ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement2ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management2, Management2SearchCondition>(new TManagement2Reference().getController());
	}

	@Override
	public TManagement2ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management2, Management2SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management2 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management2 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
