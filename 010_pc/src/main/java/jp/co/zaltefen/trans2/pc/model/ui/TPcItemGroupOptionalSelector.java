/*
 * Extends TOptionalSelector with a TPcItemGroupOptionalSelectorController, which is created after
 * the base constructor. Every public method passes straight to that controller. This covers the
 * item, sub-item and detail-item search conditions, the PcItem list, and the item level and its
 * maximum taken from an AccountConfig.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;

/**
 * 科目グループ任意選択コンポーネント
 */
public class TPcItemGroupOptionalSelector extends TOptionalSelector {

	/** コントローラ */
	protected TPcItemGroupOptionalSelectorController controller;

	/**
	 * コンストラクタ
	 */
	public TPcItemGroupOptionalSelector() {
		super();
		controller = new TPcItemGroupOptionalSelectorController(this);
	}

	/**
	 * 科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcItemSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * 補助科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcSubItemSearchCondition getSubItemSearchCondition() {
		return controller.getSubItemCondition();
	}

	/**
	 * 内訳科目 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public PcDetailItemSearchCondition getDetailItemSearchCondition() {
		return controller.getDetailItemCondition();
	}

	/**
	 * コントローラの取得
	 * 
	 * @return コントローラ
	 */
	@Override
	public TPcItemGroupOptionalSelectorController getController() {
		// The override narrows the return type, so callers get the item-group controller without a
		// cast.
		return controller;
	}

	/**
	 * リストの取得
	 * 
	 * @return リスト
	 */
	public List<PcItem> getEntities() {
		return controller.getEntities();
	}

	/**
	 * リストの設定
	 * 
	 * @param item リスト
	 */
	public void setEntities(List<PcItem> item) {
		controller.setEntities(item);
	}

	/**
	 * 有効な項目レベルの設定
	 * 
	 * @param itemLevel 項目レベル
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// The item level and its maximum are both kept by the controller; this component stores
		// neither.
		controller.setItemLevel(itemLevel);
	}

	/**
	 * 有効な最大項目レベルの設定
	 * 
	 * @param ac 会計設定
	 */
	public void setItemLevelMax(AccountConfig ac) {
		controller.setItemLevelMax(ac);
	}
}
