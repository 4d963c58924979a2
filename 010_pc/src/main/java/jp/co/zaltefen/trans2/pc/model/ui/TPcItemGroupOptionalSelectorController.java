package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemManager;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;

/**
 * Controller of TPcItemGroupOptionalSelector: picks several consolidation items of one level
 * (item, sub item or detail item); the picked rows are items carrying the sub / detail item.
 */
public class TPcItemGroupOptionalSelectorController extends TOptionalSelectorController {

	/** condition of the items */
	protected PcItemSearchCondition condition;

	/** condition of the sub items */
	protected PcSubItemSearchCondition subItemCondition;

	/** condition of the detail items */
	protected PcDetailItemSearchCondition detailItemCondition;

	/** level listed */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/**
	 * @param field the field
	 */
	public TPcItemGroupOptionalSelectorController(TPcItemGroupOptionalSelector field) {
		super(field);
	}

	@Override
	protected void init() {
		super.init();
		String companyCode = TLoginInfo.getCompany().getCode();
		condition = new PcItemSearchCondition();
		condition.setCompanyCode(companyCode);
		subItemCondition = new PcSubItemSearchCondition();
		subItemCondition.setCompanyCode(companyCode);
		detailItemCondition = new PcDetailItemSearchCondition();
		detailItemCondition.setCompanyCode(companyCode);
	}

	@Override
	protected void initTable() {
		dialog.tblList.addColumn(TOptionalSelector.SC.code, "C00174", 150);
		dialog.tblList.addColumn(TOptionalSelector.SC.names, "C00548", 200);
		dialog.tblList.addColumn(TOptionalSelector.SC.entity, "", -1);
		dialog.tblSelectedList.addColumn(TOptionalSelector.SC.code, "C00174", 150);
		dialog.tblSelectedList.addColumn(TOptionalSelector.SC.names, "C00548", 200);
		dialog.tblSelectedList.addColumn(TOptionalSelector.SC.entity, "", -1);
	}

	@Override
	protected String getDialogCaption() {
		return getWord("C01325") + getWord("C00324");
	}

	@Override
	public void refresh() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();
			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);
			PcItemSearchCondition c = itemLevel == ItemLevel.DETAILITEM ? detailItemCondition
				: itemLevel == ItemLevel.SUBITEM ? subItemCondition : condition;
			@SuppressWarnings("unchecked")
			List<PcItem> list = (List<PcItem>) request(PcItemManager.class, "get", c);
			if (list == null || list.isEmpty()) {
				return;
			}
			for (PcItem bean : list) {
				dialog.tblList.addRow(new Object[] { getCode(bean), bean.getPreferedItem().getNames(), bean });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tblList.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @param bean item
	 * @return the codes of its levels, separated by blanks
	 */
	protected String getCode(PcItem bean) {
		String code = bean.getCode();
		if (bean.getSubItemCode() != null) {
			code += " " + bean.getSubItemCode();
		}
		if (bean.getDetailItemCode() != null) {
			code += " " + bean.getDetailItemCode();
		}
		return code;
	}

	@Override
	protected void btnTableSelect_Click() {
		move(dialog.tblList, dialog.tblSelectedList);
	}

	@Override
	protected void btnTableCancel_Click() {
		move(dialog.tblSelectedList, dialog.tblList);
	}

	/** Moves the selected rows of one table to the end of the other. */
	private void move(TTable from, TTable to) {
		for (int row : from.getSelectedRows()) {
			to.addRow(new Object[] { from.getRowValueAt(row, TOptionalSelector.SC.code), from.getRowValueAt(row, TOptionalSelector.SC.names),
				from.getRowValueAt(row, TOptionalSelector.SC.entity) });
		}
		from.removeSelectedRows();
	}

	@Override
	protected void btnSettle_Click() {
		showEntities(getEntities());
		dialog.setVisible(false);
	}

	/** Lists the picked items in the combo box. */
	private void showEntities(List<PcItem> list) {
		field.cbo.removeAllItems();
		for (PcItem bean : list) {
			field.cbo.addItem(getCode(bean) + " " + bean.getPreferedItem().getNames());
		}
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		return new TOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * @return the picked items
	 */
	public List<PcItem> getEntities() {
		List<PcItem> list = new ArrayList<PcItem>();
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				list.add((PcItem) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.entity));
			}
		}
		return list;
	}

	/**
	 * @param items items to show as picked
	 */
	public void setEntities(List<PcItem> items) {
		if (dialog == null) {
			dialog = getSelectorDialog();
			dialog.setTitle(getDialogCaption());
			initTable();
			addDialogEvent();
			refresh();
		}
		dialog.tblSelectedList.removeRow();
		if (items != null) {
			for (PcItem bean : items) {
				dialog.tblSelectedList.addRow(new Object[] { getCode(bean), bean.getPreferedItem().getNames(), bean });
			}
		}
		showEntities(getEntities());
	}

	@Override
	public List<String> getCodeList() {
		List<String> list = new ArrayList<String>();
		for (PcItem bean : getEntities()) {
			list.add(getCode(bean));
		}
		return list;
	}

	/**
	 * @return condition of the items
	 */
	public PcItemSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @return condition of the sub items
	 */
	public PcSubItemSearchCondition getSubItemCondition() {
		return subItemCondition;
	}

	/**
	 * @return condition of the detail items
	 */
	public PcDetailItemSearchCondition getDetailItemCondition() {
		return detailItemCondition;
	}

	/**
	 * @param itemLevel level to list (the list is read again when the dialog is open)
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
		if (dialog != null) {
			refresh();
		}
	}

	/**
	 * @param ac accounting settings: without detail items, the sub item level is the deepest
	 */
	public void setItemLevelMax(AccountConfig ac) {
		ItemLevel max = ac.isUseDetailItem() ? ItemLevel.DETAILITEM : ItemLevel.SUBITEM;
		if (itemLevel.value > max.value) {
			setItemLevel(max);
		}
	}
}
