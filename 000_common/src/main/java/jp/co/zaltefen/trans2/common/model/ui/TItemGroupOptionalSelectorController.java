/*
 * Drives the optional item selector dialog. refresh fetches items from ItemManager level by level,
 * either the chosen level only or every level up to the highest, and leaves out items already
 * picked. Rows move between the list and picked tables, and settling copies the picks into the
 * field's combo box. Items are matched by a composite code built from the item, sub item and
 * detail item codes.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * Controller of TItemGroupOptionalSelector: lists the items of the chosen level (or of every level
 * up to the highest) from ItemManager, moves them between the tables and shows the picked ones.
 */
public class TItemGroupOptionalSelectorController extends TOptionalSelectorController {

	/** item condition */
	protected ItemSearchCondition condition;

	/** sub item condition */
	protected SubItemSearchCondition subItemCondition;

	/** detail item condition */
	protected DetailItemSearchCondition detailItemCondition;

	/** level listed */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** highest level */
	protected ItemLevel itemLevelMax = ItemLevel.DETAILITEM;

	/** true: every level up to the highest is listed */
	protected boolean getAllItems;

	public TItemGroupOptionalSelectorController(TItemGroupOptionalSelector field) {
		super(field);
	}

	@Override
	protected void init() {
		// With no company logged in, the code is null and the three conditions carry no company.
		String companyCode = TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getCode();
		condition = new ItemSearchCondition();
		condition.setCompanyCode(companyCode);
		subItemCondition = new SubItemSearchCondition();
		subItemCondition.setCompanyCode(companyCode);
		detailItemCondition = new DetailItemSearchCondition();
		detailItemCondition.setCompanyCode(companyCode);
	}

	@Override
	protected void initTable() {
		// Both tables get the same three columns; the entity column holds the Item itself, which
		// move and getEntities read back.
		for (TTable tbl : new TTable[] { dialog.tblList, dialog.tblSelectedList }) {
			tbl.addColumn(TOptionalSelector.SC.code, getWord("C00174"), 150);
			tbl.addColumn(TOptionalSelector.SC.names, getWord("C00548"), 200);
			tbl.addColumn(TOptionalSelector.SC.entity, "", -1);
		}
	}

	@Override
	protected String getDialogCaption() {
		return getWord("C00077");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refresh() {
		try {
			// Settle is re-enabled only on success; if a request throws, errorHandler runs and the
			// button stays disabled.
			dialog.btnSettle.setEnabled(false);
			dialog.tblList.removeRow();
			List<Item> list = new ArrayList<Item>();
			for (ItemLevel level : ItemLevel.values()) {
				// With getAllItems, every level whose value is at most itemLevelMax's is fetched;
				// otherwise only itemLevel is fetched, so the order of ItemLevel values decides
				// what counts as up to the highest.
				if (getAllItems ? level.value <= itemLevelMax.value : level == itemLevel) {
					// Any level other than detail or sub item uses the item condition.
					Object c = level == ItemLevel.DETAILITEM ? detailItemCondition : level == ItemLevel.SUBITEM ? subItemCondition
						: condition;
					list.addAll((List<Item>) request(ItemManager.class, "get", c));
				}
			}
			// Picked items are skipped by composite code, so after a refresh no row sits in both
			// tables.
			List<String> picked = getCodeList();
			for (Item bean : list) {
				if (!picked.contains(getCode(bean))) {
					dialog.tblList.addRow(new Object[] { getCode(bean), getNames(bean), bean });
				}
			}
			dialog.btnSettle.setEnabled(true);
			if (dialog.tblList.getRowCount() > 0) {
				dialog.tblList.setRowSelectionInterval(0, 0);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @param bean item
	 * @return item code with its sub and detail item codes
	 */
	protected String getCode(Item bean) {
		// Example: item 100 with sub item 20 and no detail item gives "100 20"; null codes are
		// skipped.
		String code = bean.getCode();
		if (bean.getSubItemCode() != null) {
			code += " " + bean.getSubItemCode();
		}
		if (bean.getDetailItemCode() != null) {
			code += " " + bean.getDetailItemCode();
		}
		return code;
	}

	/**
	 * @param bean item
	 * @return name of the lowest level
	 */
	protected String getNames(Item bean) {
		// Shows the name of the deepest level that has a non-null code.
		if (bean.getDetailItemCode() != null) {
			return bean.getDetailItemName();
		}
		if (bean.getSubItemCode() != null) {
			return bean.getSubItemName();
		}
		return bean.getNames();
	}

	@Override
	protected void btnTableSelect_Click() {
		move(dialog.tblList, dialog.tblSelectedList);
	}

	@Override
	protected void btnTableCancel_Click() {
		move(dialog.tblSelectedList, dialog.tblList);
	}

	private void move(TTable from, TTable to) {
		// All rows are copied before any are removed, because removing first would shift the
		// indexes getSelectedRows returned.
		for (int row : from.getSelectedRows()) {
			to.addRow(new Object[] { from.getRowValueAt(row, TOptionalSelector.SC.code),
				from.getRowValueAt(row, TOptionalSelector.SC.names), from.getRowValueAt(row, TOptionalSelector.SC.entity) });
		}
		from.removeSelectedRows();
	}

	@Override
	protected void btnSettle_Click() {
		showEntities();
		dialog.setVisible(false);
	}

	private void showEntities() {
		// The combo is enabled only when at least one item is picked.
		field.cbo.removeAllItems();
		for (Item bean : getEntities()) {
			field.cbo.addItem(getCode(bean) + " " + getNames(bean));
		}
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		return new TOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * @return picked items
	 */
	public List<Item> getEntities() {
		List<Item> list = new ArrayList<Item>();
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				list.add((Item) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.entity));
			}
		}
		return list;
	}

	/**
	 * @param items items to show as picked
	 */
	public void setEntities(List<Item> items) {
		// Items can be set before the dialog is first shown, so it is built and wired here if
		// needed.
		if (dialog == null) {
			dialog = getSelectorDialog();
			dialog.setTitle(getDialogCaption());
			initTable();
			addDialogEvent();
		}
		dialog.tblSelectedList.removeRow();
		if (items != null) {
			for (Item bean : items) {
				dialog.tblSelectedList.addRow(new Object[] { getCode(bean), getNames(bean), bean });
			}
		}
		// Refresh follows the fill so the list leaves out the new picks.
		refresh();
		showEntities();
	}

	@Override
	public List<String> getCodeList() {
		List<String> list = new ArrayList<String>();
		for (Item bean : getEntities()) {
			list.add(getCode(bean));
		}
		return list;
	}

	public ItemSearchCondition getCondition() {
		return condition;
	}

	public SubItemSearchCondition getSubItemCondition() {
		return subItemCondition;
	}

	public DetailItemSearchCondition getDetailItemCondition() {
		return detailItemCondition;
	}

	/**
	 * @param itemLevel level listed (the picks are dropped when it changes)
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// An unchanged level keeps the picks; a changed one drops them and reloads.
		if (this.itemLevel == itemLevel) {
			return;
		}
		this.itemLevel = itemLevel;
		if (dialog != null) {
			dialog.tblSelectedList.removeRow();
			showEntities();
			refresh();
		}
	}

	/**
	 * @param ac account settings: detail items where used, else sub items, are the highest level
	 */
	public void setItemLevelMax(AccountConfig ac) {
		// ac must not be null. A current level above the new maximum is lowered, which clears the
		// picks through setItemLevel.
		itemLevelMax = ac.isUseDetailItem() ? ItemLevel.DETAILITEM : ItemLevel.SUBITEM;
		if (itemLevel.value > itemLevelMax.value) {
			setItemLevel(itemLevelMax);
		}
	}

	/**
	 * @param getAllItems true: every level up to the highest is listed
	 */
	public void setGetAllItems(boolean getAllItems) {
		this.getAllItems = getAllItems;
		if (dialog != null) {
			refresh();
		}
	}
}
