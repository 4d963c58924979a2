/*
 * Optional selector field for allocation rules that creates its own controller and exposes that
 * controller's search condition.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;

public class TAllocationRuleOptionalSelector extends TOptionalSelector {

	/**
	 * Field initializers run after the superclass constructor returns, so superclass code running
	 * during construction sees this as null.
	 */
	protected TAllocationRuleOptionalSelectorController controller = createController();

	public TAllocationRuleOptionalSelector() {
		super();
	}

	public TAllocationRuleOptionalSelectorController createController() {
		return new TAllocationRuleOptionalSelectorController(this);
	}

	/**
	 * Returns the controller's live condition object, so changes made to it affect the next
	 * refresh.
	 */
	public AllocationRuleSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	@Override
	public TAllocationRuleOptionalSelectorController getController() {
		return controller;
	}
}
