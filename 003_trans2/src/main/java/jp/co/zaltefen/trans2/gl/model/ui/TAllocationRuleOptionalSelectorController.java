/*
 * Drives the allocation rule multi-select dialog. It builds a search condition for the logged-in
 * company and loads matching rules from the allocation rule model into the available table. The
 * user moves rows between the available and selected tables, and settling copies the selected
 * codes and names into the field's combo box. Both tables hold the code, the name and the rule
 * object itself in the same column order. refresh rebuilds tables and combo from scratch, and
 * getEntities and getCodeList read only the selected table.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleManager;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;

public class TAllocationRuleOptionalSelectorController extends TOptionalSelectorController {

	protected AllocationRuleSearchCondition condition;

	public TAllocationRuleOptionalSelectorController(TAllocationRuleOptionalSelector field) {
		super(field);
	}

	@Override
	protected void init() {
		super.init();
		initSearchCondition();
	}

	protected AllocationRuleSearchCondition createSearchCondition() {
		return new AllocationRuleSearchCondition();
	}

	/**
	 * Replaces any earlier condition with a new one for the logged-in company's code; a caller
	 * still holding the old object no longer affects searches.
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	protected void initTable() {
		// Each table gets three columns in SC order: the code, a name header joined from two word
		// keys, and the rule object under an empty header.
		dialog.tblList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.code, getWord("C11623"), 100);
		dialog.tblList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.name, getWord("C11680") + getWord("C00518"), 200);
		dialog.tblList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.entity, "", -1);

		dialog.tblSelectedList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.code, getWord("C11623"), 100);
		dialog.tblSelectedList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.name, getWord("C11680") + getWord("C00518"), 200);
		dialog.tblSelectedList.addColumn(TAllocationRuleOptionalSelectorDialog.SC.entity, "", -1);
	}

	protected String getDialogCaption() {
		return getWord("C11680") + getWord("C00324");
	}

	/**
	 * Disables settle, clears both tables and the combo, disables the combo, then reloads. A null
	 * or empty result leaves everything cleared with settle off; otherwise every rule is listed
	 * and settle is enabled. Errors go to errorHandler instead of propagating.
	 */
	public void refresh() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tblList.removeRow();
			dialog.tblSelectedList.removeRow();
			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);

			List<AllocationRuleData> list = getList(getCondition());
			if (list == null || list.isEmpty()) {
				return;
			}
			for (AllocationRuleData bean : list) {
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getName(), bean });
			}
			dialog.btnSettle.setEnabled(true);
			// Row 0 exists here because the empty case returned above.
			dialog.tblList.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Calls getList on the model class through request with the condition as its only argument; on
	 * failure the error is handled and null is returned, which refresh treats like an empty
	 * result.
	 */
	protected List<AllocationRuleData> getList(AllocationRuleSearchCondition searchConditon) {
		try {
			return (List<AllocationRuleData>) request(getModelClass(), "getList", new Object[] { searchConditon });
		} catch (Exception ex) {
			errorHandler(ex);
			return null;
		}
	}

	protected Class getModelClass() {
		return AllocationRuleManager.class;
	}

	public AllocationRuleSearchCondition getCondition() {
		return condition;
	}

	public void setCondition(AllocationRuleSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * Copies every selected available row into the selected table, then removes those rows from
	 * the available table. Copying first matters because the indices in selectedRows refer to the
	 * available table as it was before removal.
	 */
	protected void btnTableSelect_Click() {
		int[] selectedRows = dialog.tblList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {

			String code = (String) dialog.tblList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.name);

			AllocationRuleData allocationRuleData = (AllocationRuleData) dialog.tblList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { code, names, allocationRuleData });
		}
		dialog.tblList.removeSelectedRows();
	}

	/**
	 * Mirror of btnTableSelect_Click: moves the chosen rows from the selected table back to the
	 * available table, copying before removing.
	 */
	protected void btnTableCancel_Click() {
		int[] selectedRows = dialog.tblSelectedList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {

			String code = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.name);
			AllocationRuleData allocationRuleData = (AllocationRuleData) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TAllocationRuleOptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { code, names, allocationRuleData });
		}
		dialog.tblSelectedList.removeSelectedRows();
	}

	/**
	 * Rebuilds the combo from the selected table as "code name" strings; code A01 with name Rent
	 * gives "A01 Rent". The combo is enabled only when at least one rule was selected, then the
	 * dialog is hidden.
	 */
	protected void btnSettle_Click() {
		field.cbo.removeAllItems();

		List<AllocationRuleData> allocationRuleDataList = new ArrayList<AllocationRuleData>();
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			// These new objects carry only code and name, taken from the table's first two
			// columns, not the rule objects in the entity column.
			AllocationRuleData allocationRuleData = new AllocationRuleData();
			allocationRuleData.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TAllocationRuleOptionalSelectorDialog.SC.code));
			allocationRuleData.setName((String) dialog.tblSelectedList.getRowValueAt(i, TAllocationRuleOptionalSelectorDialog.SC.name));
			allocationRuleDataList.add(allocationRuleData);
		}

		for (AllocationRuleData data : allocationRuleDataList) {
			field.cbo.addItem(data.getCode() + " " + data.getName());
		}

		field.cbo.setEnabled(field.cbo.getItemCount() > 0);

		dialog.setVisible(false);
	}

	/**
	 * Creates a modal dialog owned by the field's parent frame.
	 */
	protected TOptionalSelectorDialog getSelectorDialog() {
		return new TAllocationRuleOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * Returns the rule objects from the selected table's entity column in row order; before a
	 * dialog exists it returns an empty list, not null.
	 */
	public List<AllocationRuleData> getEntities() {

		List<AllocationRuleData> co = new ArrayList<AllocationRuleData>();

		if (dialog != null) {

			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				AllocationRuleData allocationRuleData = (AllocationRuleData) dialog.tblSelectedList.getRowValueAt(i, TAllocationRuleOptionalSelectorDialog.SC.entity);
				co.add(allocationRuleData);
			}
			return co;

		}
		return co;
	}

	/**
	 * Returns each selected rule's code in row order, read from the entity column; an empty list
	 * if no dialog exists yet.
	 */
	public List<String> getCodeList() {
		List<String> code = new ArrayList<String>();

		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				AllocationRuleData allocationRuleData = (AllocationRuleData) dialog.tblSelectedList.getRowValueAt(i, TAllocationRuleOptionalSelectorDialog.SC.entity);
				code.add(allocationRuleData.getCode());
			}
			return code;
		}
		return code;
	}
}
