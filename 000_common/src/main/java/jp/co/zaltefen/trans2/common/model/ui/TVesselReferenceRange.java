/*
 * Pairs two vessel reference fields as a from-to range. init dereferences both fields, so
 * initComponents must have created them first. Settling the from field sets codeFrom on the to
 * field's condition, and settling the to field sets codeTo on the from field's condition. A later
 * lookup on either end is then limited by the other end's code.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * Range of two Vessel references (from, to); each settled end bounds the other's search.
 */
public class TVesselReferenceRange extends TReferenceRange {

	/** from */
	public TVesselReference ctrlVesselReferenceFrom;

	/** to */
	public TVesselReference ctrlVesselReferenceTo;

	@Override
	public void initComponents() {
		ctrlVesselReferenceFrom = new TVesselReference();
		ctrlVesselReferenceTo = new TVesselReference();
	}

	@Override
	protected void init() {
		ctrlVesselReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				// The ok flag is not read, so every callback copies the current from code,
				// whatever it holds at that moment.
				ctrlVesselReferenceTo.getSearchCondition().setCodeFrom(ctrlVesselReferenceFrom.getCode());
			}
		});
		ctrlVesselReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlVesselReferenceFrom.getSearchCondition().setCodeTo(ctrlVesselReferenceTo.getCode());
			}
		});
	}

	@Override
	public TVesselReference getFieldFrom() {
		return ctrlVesselReferenceFrom;
	}

	@Override
	public TVesselReference getFieldTo() {
		return ctrlVesselReferenceTo;
	}

	/**
	 * @return entity from
	 */
	public Vessel getEntityFrom() {
		return ctrlVesselReferenceFrom.getEntity();
	}

	/**
	 * @return entity to
	 */
	public Vessel getEntityTo() {
		return ctrlVesselReferenceTo.getEntity();
	}
}
