/*
 * Selector dialog for allocation rules whose SC enum names the three table columns: code, name and
 * the rule object.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

public class TAllocationRuleOptionalSelectorDialog extends TOptionalSelectorDialog {

	public enum SC {
		code,
		name,
		entity
	}

	public TAllocationRuleOptionalSelectorDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}
}
