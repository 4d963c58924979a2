/*
 * Labelled combo box for choosing a ShipCostType. The constructor lays out the label and combo,
 * then builds a controller that fills the items and handles selection. Both public accessors hand
 * off to that controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * S/C種別コンボボックス
 */
public class ShipCostTypeComboBox extends TLabelComboBox {

	/** コントローラ */
	protected ShipCostTypeComboBoxController controller;

	/**
	 * コンストラクタ
	 */
	public ShipCostTypeComboBox() {

		initComponents();

		allocateComponents();

		// Created last, after layout, because the controller adds the items through this box
		// inside its own constructor.
		controller = new ShipCostTypeComboBoxController(this);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// 処理なし
	}

	/**
	 * コンポーネント配置
	 */
	protected void allocateComponents() {

		label.setLangMessageID("CSC002");

		setLabelSize(60);

		setComboSize(150);

		setSize(245, 20);
	}

	/**
	 * @return 選択したS/C種別
	 */
	public ShipCostType getSelectedItem() {
		return controller.getSelectedItem();
	}

	/**
	 * S/C種別設定
	 * 
	 * @param type
	 */
	public void selectItem(ShipCostType type) {
		controller.selectItem(type);
	}

}
