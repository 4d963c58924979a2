/*
 * Labeled combo box of key-rate codes; its controller fills it and is asked for the selected code.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * LM基準金利区分コンボボックス
 */
public class TLoanKeyRateComboBox extends TLabelComboBox {

	/** コントローラー */
	protected TLoanKeyRateComboBoxController controller;

	/**
	 * コンストラクタ
	 */
	public TLoanKeyRateComboBox() {
		initComponents();
		allocateComponents();

		// Created last because the controller's constructor fills the combo straight away, so the
		// combo and its layout must already exist.
		createController();
	}

	/**
	 * コントローラー
	 */
	protected void createController() {
		controller = new TLoanKeyRateComboBoxController(this);
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {
		// Nothing
	}

	/**
	 * コンポーネントの配置
	 */
	protected void allocateComponents() {
		label.setLangMessageID("C11307"); // 基準金利

		setLabelSize(60);
		setComboSize(100);
		setSize(165, 20);
	}

	/**
	 * コントローラ取得
	 * 
	 * @return コントローラ
	 */
	public TLoanKeyRateComboBoxController getController() {
		return controller;
	}

	/**
	 * 選択中のLM基準金利区分を返す
	 * 
	 * @return LM基準金利区分
	 */
	public String getSelectedKeyRateKbn() {
		// Delegates so that reading the selection stays in the controller.
		return controller.getSelectedKeyRateKbn();
	}
}
