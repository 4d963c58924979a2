package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * Optional selector of items (with sub and detail items) at one item level, or at every level up to
 * the highest the company uses.
 */
public class TItemGroupOptionalSelector extends TOptionalSelector {

	/** controller */
	protected TItemGroupOptionalSelectorController controller;

	public TItemGroupOptionalSelector() {
		super();
		controller = new TItemGroupOptionalSelectorController(this);
	}

	@Override
	public TItemGroupOptionalSelectorController getController() {
		return controller;
	}

	/**
	 * @return item condition
	 */
	public ItemSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return sub item condition
	 */
	public SubItemSearchCondition getSubItemSearchCondition() {
		return controller.getSubItemCondition();
	}

	/**
	 * @return detail item condition
	 */
	public DetailItemSearchCondition getDetailItemSearchCondition() {
		return controller.getDetailItemCondition();
	}

	/**
	 * @return picked items
	 */
	public List<Item> getEntities() {
		return controller.getEntities();
	}

	/**
	 * @param items items to show as picked
	 */
	public void setEntities(List<Item> items) {
		controller.setEntities(items);
	}

	/**
	 * @param itemLevel level listed
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		controller.setItemLevel(itemLevel);
	}

	/**
	 * @param ac account settings that give the highest level
	 */
	public void setItemLevelMax(AccountConfig ac) {
		controller.setItemLevelMax(ac);
	}

	/**
	 * @param getAllItems true: every level up to the highest is listed
	 */
	public void setGetAllItems(boolean getAllItems) {
		controller.setGetAllItems(getAllItems);
	}
}
