/*
 * Tax code reference field bound to an item group, whose controller narrows the tax codes to those
 * that fit the chosen item.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReferenceController;

/**
 * 等請求項目税区分入力部品（等請求項目参照に対し）
 */
public class TItemTaxReference extends TTaxReference {

	/** 参照会計項目 */
	TItemGroup conbiItem;

	/**
	 * コンストラクタ.
	 *
	 * @param item 組合せ入力部品
	 */
	public TItemTaxReference(TItemGroup item) {
		// TItemTaxReferenceController reads this group to get the item, sub item and detail item
		// codes.
		this.conbiItem = item;
	}

	/**
	 * Initialization of controller object
	 *
	 * @return 税区分コントローラ
	 */
	@Override
	protected TTaxReferenceController createController() {
		return new TItemTaxReferenceController(this);
	}
}
