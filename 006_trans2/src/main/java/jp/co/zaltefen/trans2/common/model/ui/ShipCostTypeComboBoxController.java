/*
 * Fills a ShipCostTypeComboBox with every ShipCostType constant, using the constant as the item
 * value and its looked-up word as the text, and converts selections back to the enum.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * S/C種別コントローラ
 */
public class ShipCostTypeComboBoxController extends TController {

	/** コンボボックス */
	protected ShipCostTypeComboBox comboBox;

	/**
	 * コンストラクタ
	 * 
	 * @param comboBox
	 */
	public ShipCostTypeComboBoxController(ShipCostTypeComboBox comboBox) {
		// Must be set before init(), because getList adds the items to this box.
		this.comboBox = comboBox;

		init();

		initEvent();
	}

	/**
	 * イベント定義
	 */
	public void initEvent() {
		// 処理なし
	}

	/**
	 * 初期化
	 */
	protected void init() {
		getList();
	}

	/**
	 * S/C種別一覧をコンボボックスに設定
	 */
	protected void getList() {

		for (ShipCostType item : ShipCostType.values()) {
			// The text comes from getWord on the constant's word ID; for example, RUNNING shows
			// the word for CSC004.
			comboBox.addTextValueItem(item, getWord(item.getName()));
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * @return 選択したS/C種別
	 */
	public ShipCostType getSelectedItem() {
		// The cast holds because getList adds only ShipCostType values.
		return (ShipCostType) comboBox.getSelectedItemValue();
	}

	/**
	 * S/C種別設定
	 * 
	 * @param type
	 */
	public void selectItem(ShipCostType type) {
		comboBox.setSelectedItemValue(type);
	}
}
