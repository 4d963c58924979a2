/*
 * Reference field for a single allocation rule that hands searching and entity handling to its
 * controller. The four constructors cover the combinations of type and title. Every accessor here
 * forwards to the controller, so the controller holds both the search condition and the chosen
 * entity.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;

public class TAllocationRuleReference extends TReference {

	/**
	 * Set by a field initializer after the superclass constructor finishes, so it is null during
	 * that constructor.
	 */
	protected TAllocationRuleReferenceController controller = createController();

	public TAllocationRuleReference(String title) {
		super(title);
	}

	public TAllocationRuleReference() {
		super();
	}

	public TAllocationRuleReference(TYPE type) {
		super(type);
	}

	public TAllocationRuleReference(TYPE type, String title) {
		super(type, title);
	}

	protected TAllocationRuleReferenceController createController() {
		return new TAllocationRuleReferenceController(this);
	}

	protected TReferenceController getController() {
		return controller;
	}

	public AllocationRuleSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	public AllocationRuleData getEntity() {
		return controller.getEntity();
	}

	public void setEntity(AllocationRuleData allocationRule) {
		controller.setEntity(allocationRule);
	}

	public void refleshEntity() {
		controller.refleshEntity();
	}
}
