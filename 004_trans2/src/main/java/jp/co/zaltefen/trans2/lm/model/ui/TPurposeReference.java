/*
 * Reference field for purposes whose controller is created after the superclass constructor. The
 * search condition, entity getter and setter, and reload all go to that controller.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;

/**
 * 目的の参照
 */
public class TPurposeReference extends TReference {

	/** 画面側Logic */
	protected TPurposeReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TPurposeReference() {
		super();
		createController();
	}

	/**
	 * コントローラの生成
	 */
	protected void createController() {
		this.controller = new TPurposeReferenceController(this);
	}

	/**
	 * コントローラを返す
	 * 
	 * @return コントローラ
	 */
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	public PurposeSearchCondition getSearchCondition() {
		// Returns the controller's own condition object, so a caller's changes to it apply to
		// later searches.
		return controller.getCondition();
	}

	/**
	 * 選択されたエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public Purpose getEntity() {
		return controller.getEntity();
	}

	/**
	 * エンティティをセットする
	 * 
	 * @param bean エンティティ
	 */
	public void setEntity(Purpose bean) {
		// Passing null clears the field instead of setting an entity.
		controller.setEntity(bean);
	}

	/**
	 * 参照マスタをリロードします。
	 */
	public void refleshEntity() {
		// Reloads using the code now in the field, and clears the field when there is no match.
		controller.refleshEntity();
	}
}
