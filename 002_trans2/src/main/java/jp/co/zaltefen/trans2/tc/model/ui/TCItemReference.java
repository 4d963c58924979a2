/*
 * Item master reference field that passes all lookups to its TCItemReferenceController and exposes
 * that controller's selected entity and search condition to callers.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;

/**
 * 等請求項目マスタ参照
 */
public class TCItemReference extends TReference {

	/** コントローラ */
	protected TCItemReferenceController controller = new TCItemReferenceController(this);

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReference#getController()
	 */
	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * @return TCItem
	 */
	public TCItem getEntity() {
		return controller.getEntity();
	}

	/**
	 * @return 検索条件
	 */
	public TCItemCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @param condition 検索条件
	 */
	public void setSeacrchCondition(TCItemCondition condition) {
		// Replaces the controller's condition. Because createSearchCondition reuses a non-null
		// condition, a condition set here is the same object the dialog search fills in.
		controller.setCondition(condition);
	}

}
