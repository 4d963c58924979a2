/*
 * Customer selection dialog that adds the column keys its controller uses. The order of SC (code,
 * names, entity) matches the order of values in every row the controller adds.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;

/**
 * 顧客選択ダイアログ
 */
public class TPcCustomerOptionalSelectorDialog extends TOptionalSelectorDialog {

	private static final long serialVersionUID = -3866298548210927657L;

	/**
	 * SELECTION_CONDITION
	 */
	public enum SC {

		/** 顧客コード */
		code,

		/** 顧客名 */
		names,

		/** エンティティ */
		entity
	}

	/**
	 * @param parent
	 * @param mordal
	 */
	public TPcCustomerOptionalSelectorDialog(Frame parent, boolean mordal) {
		super(parent, mordal);

	}

}
