/*
 * Drives a two-table dialog for picking several oil types and shows the result in the field's
 * combo box. refresh fills the candidate table with every OilType that the current search
 * condition returns. The move buttons shift rows between the candidate and selected tables, and
 * settle turns the selected rows into "code names" combo items. init builds the company-scoped
 * condition, which setCondition can replace before a refresh. getEntities and getCodeList read the
 * selected table directly, so they return empty lists while no dialog exists.
 */
package jp.co.zaltefen.trans2.bm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeManager;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

public class BMOilTypeOptionalSelectorController extends TOptionalSelectorController {

	/** 油種検索条件 */
	protected OilTypeSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public BMOilTypeOptionalSelectorController(BMOilTypeOptionalSelector field) {
		super(field);

	}

	@Override
	protected void init() {
		super.init();
		// The condition is built only after the base init, so getCondition returns null and
		// refresh has no condition until init has run.
		initSearchCondition();

	}

	/**
	 * 油種検索条件を作成。<br>
	 * 
	 * @return 油種検索条件
	 */
	protected OilTypeSearchCondition createSearchCondition() {
		return new OilTypeSearchCondition();
	}

	/**
	 * 油種検索条件を初期化。
	 */
	protected void initSearchCondition() {

		// 油種検索条件を作成
		condition = createSearchCondition();
		// Limits every search to the logged-in company, so TLoginInfo must already hold a company
		// when init runs.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	@Override
	protected void initTable() {

		// Both tables get the same three columns in the same order, so a row array read from one
		// can be added to the other unchanged; the entity column, added with width -1, carries the
		// OilType object itself.
		dialog.tblList.addColumn(BMOilTypeOptionalSelectorDialog.SC.code, getWord("CBM0017"), 100);
		dialog.tblList.addColumn(BMOilTypeOptionalSelectorDialog.SC.names, getWord("CBM0054"), 200);
		dialog.tblList.addColumn(BMOilTypeOptionalSelectorDialog.SC.entity, "", -1);

		dialog.tblSelectedList.addColumn(BMOilTypeOptionalSelectorDialog.SC.code, getWord("CBM0017"), 100);
		dialog.tblSelectedList.addColumn(BMOilTypeOptionalSelectorDialog.SC.names, getWord("CBM0054"), 200);
		dialog.tblSelectedList.addColumn(BMOilTypeOptionalSelectorDialog.SC.entity, "", -1);
	}

	@Override
	protected String getDialogCaption() {
		return getWord("CBM0106");
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController#refresh()
	 */
	@Override
	public void refresh() {
		try {
			dialog.btnSettle.setEnabled(false);

			// Every refresh discards the earlier selection and combo items; the combo stays
			// disabled until a settle adds at least one item.
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();
			field.cbo.removeAllItems();

			field.cbo.setEnabled(false);

			List<OilType> list = getList(getCondition());

			// getList returns null after a failed request that errorHandler has already reported,
			// so both null and an empty list leave the tables empty and settle disabled.
			if (list == null || list.isEmpty()) {
				return;
			}

			for (OilType bean : list) {

				dialog.tblList.addRow(new Object[] { bean.getOilType(), bean.getOilTypeNames(), bean });
			}

			// 決定ボタンを使う
			dialog.btnSettle.setEnabled(true);
			// The list is known to be non-empty here, so row 0 exists and the move button has a
			// selected row to act on.
			dialog.tblList.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 検索条件に該当する油種を取得する
	 * 
	 * @param param 検索条件
	 * @return 検索結果
	 */
	@SuppressWarnings("unchecked")
	protected List<OilType> getList(OilTypeSearchCondition param) {
		try {
			// Calls the model class's "get" with the condition as its only argument; on an
			// exception the error is reported and null is returned, which callers treat as no
			// results.
			List<OilType> list = (List<OilType>) request(getModelClass(), "get", new Object[] { param });
			return list;
		} catch (Exception ex) {
			errorHandler(ex);
		}
		return null;
	}

	protected Class getModelClass() {
		return OilTypeManager.class;
	}

	/**
	 * @return condition
	 */
	public OilTypeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition condition セットする
	 */
	public void setCondition(OilTypeSearchCondition condition) {
		this.condition = condition;
	}

	@Override
	protected void btnTableSelect_Click() {
		// Copies each selected candidate row into the selected table first and removes the rows
		// only after the loop, so the indices read inside the loop still point at the intended
		// rows.
		int[] selectedRows = dialog.tblList.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {

			String code = (String) dialog.tblList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.names);
			OilType oil = (OilType) dialog.tblList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { code, names, oil });

		}
		dialog.tblList.removeSelectedRows();
	}

	@Override
	protected void btnTableCancel_Click() {

		// Mirror of the move-to-selected step: the rows are copied back to the candidates first
		// and removed from the selected table after the loop.
		int[] selectedRows = dialog.tblSelectedList.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {

			String code = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.names);
			OilType oil = (OilType) dialog.tblSelectedList.getRowValueAt(selectedRows[i], BMOilTypeOptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { code, names, oil });
		}
		dialog.tblSelectedList.removeSelectedRows();
	}

	@Override
	protected void btnSettle_Click() {
		// The combo is rebuilt from scratch, and each item joins code and names with a space; for
		// example a row with code "A1" and names "Light" becomes the item "A1 Light".
		field.cbo.removeAllItems();

		List<OilType> list = new ArrayList<OilType>();
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

			OilType oilType = new OilType();

			oilType.setOilType((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
			oilType.setOilTypeNames((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));

			list.add(oilType);

		}
		for (OilType oilType : list) {
			field.cbo.addItem(oilType.getOilType() + " " + oilType.getOilTypeNames());
		}

		// With zero selected rows the combo ends empty and stays disabled.
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);

		// The dialog is only hidden, so its selected table still exists and getEntities and
		// getCodeList can read it after settling.
		dialog.setVisible(false);
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		// Creates a modal dialog owned by the field's parent frame.
		return new BMOilTypeOptionalSelectorDialog(field.getParentFrame(), true);
	}

	public void start() {

	}

	/**
	 * Returns the OilType objects stored in the entity column, in the order of the selected table.
	 */
	public List<OilType> getEntities() {
		List<OilType> list = new ArrayList<OilType>();
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

				OilType oil = (OilType) dialog.tblSelectedList.getRowValueAt(i, BMOilTypeOptionalSelectorDialog.SC.entity);

				// リストに行追加
				list.add(oil);
			}
			return list;
		}
		return list;
	}

	/**
	 * @return 選択後のコードリスト
	 */
	public List<String> getCodeList() {
		// Takes the code of each entity stored in the selected table, so it follows the same order
		// as getEntities.
		List<String> list = new ArrayList<String>();
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

				OilType oil = (OilType) dialog.tblSelectedList.getRowValueAt(i, BMOilTypeOptionalSelectorDialog.SC.entity);

				// リストに行追加
				list.add(oil.getOilType());
			}
			return list;
		}
		return list;
	}
}
