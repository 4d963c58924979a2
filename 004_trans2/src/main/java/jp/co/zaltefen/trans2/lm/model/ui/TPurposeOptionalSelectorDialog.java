package jp.co.zaltefen.trans2.lm.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

/**
 * 目的選択ダイアログ
 */
public class TPurposeOptionalSelectorDialog extends TOptionalSelectorDialog {

	/**
	 * 入出力テーブル列インターフェース
	 */
	public static enum SC {

		/** 目的コード */
		code,
		/** 目的 */
		names,
		/** バインドするクラス */
		entity;

	}

	/**
	 * コンストラクタ.
	 * 
	 * @param parent
	 * @param modal
	 */
	public TPurposeOptionalSelectorDialog(Frame parent, boolean modal) {
		// SC names the code, names and entity columns that the controller adds to both tables.
		super(parent, modal);
	}

}
