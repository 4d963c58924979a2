package jp.co.zaltefen.trans2.fa.model.asset.number;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssetSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;

/**
 * 資産番号副番Fieldコントローラ
 */
public class TFaAssetSubNoFieldCtrl extends TController {

	/** 資産管理基本情報BEAN */
	protected FaControll faControllBean = null;

	/** 親Field */
	protected TFaAssetSubNoField field;

	/** 資産Search条件 */
	protected FaAssetSearchCondition condition;

	/**
	 * コントローラ
	 * 
	 * @param field
	 */
	public TFaAssetSubNoFieldCtrl(TFaAssetSubNoField field) {
		// The constructor calls init(field), which fetches the control info and sizes the field
		// straight away.
		init(field);
	}

	/**
	 * 初期化
	 * 
	 * @param field
	 */
	public void init(TFaAssetSubNoField field) {
		condition = new FaAssetSearchCondition();

		condition.setKaiCode(getCompanyCode());

		// 資産管理基本情報の取得
		faControllBean = getFaControll(condition.getKaiCode());

		this.field = field;

		// The field is sized from the control info of the login company, when it was obtained.
		if (faControllBean != null) {
			this.field.initComponent(faControllBean);
		}
	}

	/**
	 * 資産管理基本情報を取得
	 * 
	 * @param kaiCode
	 * @return 資産管理基本情報BEAN
	 */
	protected FaControll getFaControll(String kaiCode) {

		try {
			FaControll bean = (FaControll) request(FaControllInfoManager.class, "getFaControllInfo", kaiCode);
			return bean;

		} catch (Exception ex) {
			// Any failure yields null. setEditableAuto then leaves editability unchanged.
			return null;
		}
	}

	/**
	 * @return condition
	 */
	public FaAssetSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(FaAssetSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 自動採番用編集可設定
	 */
	public void setEditableAuto() {
		if (faControllBean != null) {
			// 資産番号自動採番
			field.setEditable(!faControllBean.isAssetNoAuto());
		}
	}

}
