/*
 * Shows a titled pair of radio buttons and reports which one is selected: index 0 answers
 * isTradeCurrencySelected and index 1 answers isKeyCurrencySelected. The controller is created
 * only after the buttons are laid out.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TTitleRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;

/**
 * 取引通貨・基軸通貨を選択するコントロール
 * 
 */
public class TCurrencySelector extends TTitleRadioPanel {

	/** コントロールコントローラ */
	protected TCurrencySelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TCurrencySelector() {
		initComponents();
		allocateComponents();
		controller = new TCurrencySelectorController(this);
	}

	/**
	 * コンポーネントを初期化
	 */
	public void initComponents() {
	}

	/**
	 * コンポーネントを配置
	 */
	public void allocateComponents() {
		setLangMessageID("C11337");

		setSize(170, 50);

		// The order of the buttons fixes the indexes that the two query methods read.
		addRadioButton(TModelUIUtil.getShortWord("C02695"), 80);
		addRadioButton(TModelUIUtil.getShortWord("C00907"), 80);
	}

	/**
	 * 取引通貨が選択されているかどうか
	 * 
	 * @return true:選択されている
	 */
	public boolean isTradeCurrencySelected() {
		return isSelected(0);
	}

	/**
	 * 基軸通貨が選択されているかどうか
	 * 
	 * @return true:選択されている
	 */
	public boolean isKeyCurrencySelected() {
		return isSelected(1);
	}
}
