/*
 * A segment selection dialog that passes its constructor arguments to its parent class and defines
 * SC. SC is the set of column keys the segment selector controller uses for the code, names and
 * bean columns.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

/**
 * セグメントダイアログ
 */
public class TSegmentOptionalSelectorDialog extends TOptionalSelectorDialog {

	/**
	 * テーブルカラムenum
	 */
	public enum SC {
		code,
		names,
		entity
	};

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param b
	 */
	public TSegmentOptionalSelectorDialog(Frame parent, boolean b) {
		super(parent, b);
	}

}
