/*
 * A code-entry reference field for consumption tax codes that hands lookup, verification and
 * dialog work to its own controller, and exposes that controller's live search condition so a
 * range partner can narrow it.
 */
package jp.co.zaltefen.trans2.tj.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition;

/**
 * 【JP】 達人消費税参照
 * <br>【EN】
 */
public class TTjConsumptionTaxReference extends TReference {

	/** Controller */
    protected TTjConsumptionTaxReferenceController controller = new TTjConsumptionTaxReferenceController(this);

	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 未入力時のデータ取得用検索条件の取得
	 * 
	 * @return 未入力時のデータ取得用検索条件
	 */
	public TjConsumptionTaxSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

}
