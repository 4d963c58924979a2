/*
 * A labelled combo box for choosing an asset kind by number. Its items and the mapping from index
 * to value live in the controller it creates.
 */
package jp.co.zaltefen.trans2.fa.model.asset.kind;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 資産種別コンボボックス
 * 
 */
public class TFaAssetKindComboBox extends TLabelComboBox {

	/** ctrlオブジェクト */
	protected TFaAssetKindComboBoxCtrl ctrl;

	/**
	 * コンストラクタ
	 */
	public TFaAssetKindComboBox() {

		// The controller is built before initComponents. Its constructor already adds the items to
		// this combo box.
		this.ctrl = createController();

		// コンポーネントの初期化
		initComponents();
	}

	/**
	 * 
	 * @return TFaAssetKindComboBoxCtrl
	 */
	protected TFaAssetKindComboBoxCtrl createController() {
		return new TFaAssetKindComboBoxCtrl(this);
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {
		// Sets the combo width to 180, with a zero-size label and an empty message ID.
		this.setComboSize(180);
		this.setLabelSize(0);
		this.setLangMessageID("");
	}

	/**
	 * 償却区分を選択状態に置く
	 * 
	 * @param assetKind
	 */
	public void setSelectedAssetKind(int assetKind) {
		ctrl.setSelectedAssetKind(assetKind);
	}

	/**
	 * 選択されている償却区分を取得する
	 * 
	 * @return 選択資産種別
	 */
	public int getSelectedAssetKind() {
		return ctrl.getSelectedAssetKind();
	}
}
