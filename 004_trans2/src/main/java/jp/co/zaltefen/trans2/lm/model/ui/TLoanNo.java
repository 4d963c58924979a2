/*
 * Labeled text field for a loan number, limited to 10 characters, with IME input off and fixed
 * label and field widths.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * ローンNoフィールドクラス
 */
public class TLoanNo extends TLabelField {

	/**
	 * コンストラクタ
	 */
	public TLoanNo() {
		init();
	}

	/**
	 * 初期設定
	 */
	public void init() {

		setImeMode(false); // IME非活性
		setMaxLength(10); // 10文字以内

		setLangMessageID("C01895"); // ローンNo

		setLabelSize(50);
		setFieldSize(80);

	}

}
