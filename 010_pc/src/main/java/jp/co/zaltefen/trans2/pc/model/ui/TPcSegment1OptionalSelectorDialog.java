/*
 * Dialog for the first-segment optional selector; its SC enum names the three table columns, code,
 * names and entity, that the controller uses as keys.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

public class TPcSegment1OptionalSelectorDialog extends TOptionalSelectorDialog {

	private static final long serialVersionUID = 6720856141179813605L;

	/**
	 * 列カラム名
	 */
	public enum SC {

		/** コード */
		code,

		/** 名称 */
		names,

		/** エンティティ */
		entity
	}

	/**
	 * constructer
	 * @param parent
	 * @param mordal
	 */
	public TPcSegment1OptionalSelectorDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}

}
