package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Vessel range and a Vessel optional selector.
 */
public class TVesselReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TVesselReferenceRange ctrlReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Vessel, VesselSearchCondition> ctrlOptionalSelector;

	public TVesselReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TVesselReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TVesselReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlReferenceRange = new TVesselReferenceRange();
		ctrlOptionalSelector = new TMasterOptionalSelector<Vessel, VesselSearchCondition>(new TVesselReference().getController());
	}

	@Override
	public TVesselReferenceRange getReferenceRange() {
		return ctrlReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Vessel, VesselSearchCondition> getOptionalSelector() {
		return ctrlOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Vessel getEntityFrom() {
		return ctrlReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Vessel getEntityTo() {
		return ctrlReferenceRange.getEntityTo();
	}
}
