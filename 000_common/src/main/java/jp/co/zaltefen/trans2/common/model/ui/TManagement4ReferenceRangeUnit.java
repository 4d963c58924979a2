package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Management4 range and a Management4 optional selector.
 */
public class TManagement4ReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TManagement4ReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Management4, Management4SearchCondition> ctrlOptionalSelector;

	public TManagement4ReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TManagement4ReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TManagement4ReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TManagement4ReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Management4, Management4SearchCondition>(new TManagement4Reference().getController());
	}

	@Override
	public TManagement4ReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Management4, Management4SearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Management4 getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Management4 getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
