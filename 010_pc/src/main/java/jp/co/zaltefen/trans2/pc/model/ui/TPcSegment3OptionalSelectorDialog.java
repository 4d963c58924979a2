/*
 * A selector dialog for segment 3 whose SC enum names the code, names and entity columns. The
 * controller uses these names as keys when it adds columns and reads row values.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

/**
 * セグメント3複数選択画面
 *
 */
public class TPcSegment3OptionalSelectorDialog extends TOptionalSelectorDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 6720856141179813605L;

	/**
	 * 列コード
	 *
	 */
	public static enum SC {
		/** コード */
		code,
		/** 略称 */
		names,
		/** エンティティ */
		entity;
	}

	/**
	 * コンストラクタ
	 *
	 * @param owner
	 * @param modal
	 */
	public TPcSegment3OptionalSelectorDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

}
