/*
 * Reference field backed by a TLoanReferenceController, which is created when the field is
 * initialized. Its layout reuses the superclass arrangement and then changes only the size of the
 * name component.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.awt.Dimension;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;

/**
 * 借入金の参照
 */
public class TLoanReference extends TReference {

	/** 画面側Logic */
	protected TLoanReferenceController controller = new TLoanReferenceController(this);

	/**
	 * コントローラを返す
	 * 
	 * @return コントローラ
	 */
	public TReferenceController getController() {
		return controller;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#allocateComponents()
	 */
	@Override
	protected void allocateComponents() {
		super.allocateComponents();

		// Runs after the superclass has placed the components, so the 300 by 20 size is applied to
		// the name already in place; resize() then runs on the adjusted layout.
		TGuiUtil.setComponentSize(name, new Dimension(300, 20));

		resize();
	}
}
