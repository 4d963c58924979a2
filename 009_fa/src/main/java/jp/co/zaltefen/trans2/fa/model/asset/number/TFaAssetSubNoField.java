/*
 * A label-less sub-number input that gets its width, maximum length and no-space rule from the
 * company's asset-number length, and hands auto-numbering editability to its controller.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;

/**
 * 資産番号副番Field
 */
public class TFaAssetSubNoField extends TLabelField {

	/** コントローラー */
	protected TFaAssetSubNoFieldCtrl ctrl = createController();

	/**
	 * 副番コントローラー
	 * 
	 * @return 資産番号副番コントローラー
	 */
	protected TFaAssetSubNoFieldCtrl createController() {
		// The controller's constructor fetches the control info and, when found, calls
		// initComponent on this field while the field is still being constructed.
		return new TFaAssetSubNoFieldCtrl(this);
	}

	/**
	 * コンポーネント初期化
	 * 
	 * @param bean
	 */
	public void initComponent(FaControll bean) {
		// 領域長さの設定
		setFieldSize(12 + bean.getASSETNO_LEN() * 8);
		// Label領域削除
		setLabelSize(0);
		setImeMode(false);
		// 入力桁を設定
		setMaxLength(bean.getASSETNO_LEN());
		// スペース入力不可
		field.setAllowedSpace(false);
	}

	/**
	 * @return ctrl
	 */
	public TFaAssetSubNoFieldCtrl getCtrl() {
		return ctrl;
	}

	/**
	 * @param ctrl セットする ctrl
	 */
	public void setCtrl(TFaAssetSubNoFieldCtrl ctrl) {
		this.ctrl = ctrl;
	}

	/**
	 * 自動採番用編集可設定
	 */
	public void setEditableAuto() {
		// If the control info was not found, the editable state is left unchanged.
		ctrl.setEditableAuto();
	}

}
