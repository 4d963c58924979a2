/*
 * A code-entry reference field for item codes; its own controller handles lookup, verification and
 * the search dialog, and that controller's live condition is exposed so a range partner can narrow
 * it.
 */
package jp.co.zaltefen.trans2.tj.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition;

/**
 * 【JP】 達人科目参照
 * <br>【EN】
 */
public class TTjItemReference extends TReference {

	/** Controller */
    protected TTjItemReferenceController controller = new TTjItemReferenceController(this);

	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 未入力時のデータ取得用検索条件の取得
	 * 
	 * @return 未入力時のデータ取得用検索条件
	 */
	public TjItemSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

}
