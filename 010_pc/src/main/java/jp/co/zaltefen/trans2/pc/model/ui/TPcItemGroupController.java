package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItem;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemGroupSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItem;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;

/**
 * Controller of TPcItemGroup: the sub item field searches the sub items of the chosen item and is
 * open only when that item has sub items; the detail item field likewise under the sub item.
 */
public class TPcItemGroupController extends TController {

	/** the field */
	protected TPcItemGroup field;

	/**
	 * @param field the field
	 */
	public TPcItemGroupController(TPcItemGroup field) {
		this.field = field;
		field.ctrlItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				itemChanged();
			}
		});
		field.ctrlSubItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				subItemChanged();
			}
		});
		itemChanged();
	}

	/** Follows a change of the item: clears the lower levels and opens them as the item allows. */
	protected void itemChanged() {
		PcItem item = field.ctrlItemReference.getEntity();
		getSubItemSearchCondition().setItemCode(item == null ? null : item.getCode());
		getDetailItemSearchCondition().setItemCode(item == null ? null : item.getCode());
		field.ctrlSubItemReference.clear();
		field.ctrlSubItemReference.setEditable(item != null && item.isHasSubItem());
		subItemChanged();
	}

	/** Follows a change of the sub item: clears the detail item and opens it as the sub item allows. */
	protected void subItemChanged() {
		PcItem sub = field.ctrlSubItemReference.getEntity();
		PcSubItem subItem = sub == null ? null : sub.getSubItem();
		getDetailItemSearchCondition().setSubItemCode(subItem == null ? null : subItem.getCode());
		field.ctrlDetailItemReference.clear();
		field.ctrlDetailItemReference.setEditable(subItem != null && subItem.isHasDetailItem());
	}

	/**
	 * @return the chosen item, with the chosen sub item and detail item; null when no item
	 */
	public PcItem getEntity() {
		PcItem item = field.ctrlItemReference.getEntity();
		if (item == null) {
			return null;
		}
		item = item.clone();
		PcItem sub = field.ctrlSubItemReference.getEntity();
		item.setSubItem(null);
		if (sub != null && sub.getSubItem() != null) {
			PcSubItem subItem = (PcSubItem) sub.getSubItem().clone();
			PcItem detail = field.ctrlDetailItemReference.getEntity();
			subItem.setDetailItem(detail == null ? null : detail.getDetailItem());
			item.setSubItem(subItem);
		}
		return item;
	}

	/**
	 * @param item item (with its sub / detail item) to show; null clears
	 */
	public void setEntity(PcItem item) {
		if (item == null) {
			clear();
			return;
		}
		PcItem top = item.clone();
		top.setSubItem(null);
		field.ctrlItemReference.setEntity(top);
		itemChanged();
		if (item.getSubItem() != null) {
			PcItem sub = item.clone();
			PcSubItem subItem = (PcSubItem) item.getSubItem().clone();
			subItem.setDetailItem((PcDetailItem) null);
			sub.setSubItem(subItem);
			field.ctrlSubItemReference.setEntity(sub);
			subItemChanged();
			if (item.getDetailItem() != null) {
				field.ctrlDetailItemReference.setEntity(item);
			}
		}
	}

	/**
	 * @return the conditions of the three fields
	 */
	public PcItemGroupSearchCondition getSearchCondition() {
		PcItemGroupSearchCondition c = new PcItemGroupSearchCondition();
		c.setItemCondition(getItemSearchCondition());
		c.setSubItemCondition(getSubItemSearchCondition());
		c.setDetailItemCondition(getDetailItemSearchCondition());
		return c;
	}

	/**
	 * @return condition of the item field
	 */
	public PcItemSearchCondition getItemSearchCondition() {
		return field.ctrlItemReference.getSearchCondition();
	}

	/**
	 * @return condition of the sub item field
	 */
	public PcSubItemSearchCondition getSubItemSearchCondition() {
		return field.ctrlSubItemReference.getSearchCondition();
	}

	/**
	 * @return condition of the detail item field
	 */
	public PcDetailItemSearchCondition getDetailItemSearchCondition() {
		return field.ctrlDetailItemReference.getSearchCondition();
	}

	/** Clears the three fields. */
	public void clear() {
		field.ctrlItemReference.clear();
		itemChanged();
	}

	/**
	 * @return true when no item is entered
	 */
	public boolean isEmpty() {
		return field.ctrlItemReference.isEmpty();
	}

	/** Looks the entered codes up again, level by level. */
	public void refleshEntity() {
		String subCode = field.ctrlSubItemReference.getCode();
		String detailCode = field.ctrlDetailItemReference.getCode();
		field.ctrlItemReference.controller.refleshEntity();
		itemChanged();
		if (field.ctrlSubItemReference.isEditable() && subCode != null) {
			field.ctrlSubItemReference.setCode(subCode);
			field.ctrlSubItemReference.controller.refleshEntity();
			subItemChanged();
			if (field.ctrlDetailItemReference.isEditable() && detailCode != null) {
				field.ctrlDetailItemReference.setCode(detailCode);
				field.ctrlDetailItemReference.controller.refleshEntity();
			}
		}
	}
}
