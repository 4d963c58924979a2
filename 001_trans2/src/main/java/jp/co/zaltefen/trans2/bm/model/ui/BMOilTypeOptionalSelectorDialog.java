/*
 * Supplies the column keys that the oil type selector's tables share: code, names, and entity,
 * which holds the OilType of each row.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

public class BMOilTypeOptionalSelectorDialog extends TOptionalSelectorDialog {

	/**
	 * 種類
	 */
	public static enum SC {
		code,
		names,
		entity
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param mordal
	 */
	public BMOilTypeOptionalSelectorDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}

}
