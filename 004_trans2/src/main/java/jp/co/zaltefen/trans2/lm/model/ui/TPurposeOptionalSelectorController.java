/*
 * Runs the purpose selection dialog, which has a table of available purposes and a table of chosen
 * ones. init builds a search condition fixed to the logged-in company and the LOAN contract type,
 * and refresh loads the matching purposes into the available table. The select and cancel buttons
 * move rows between the two tables, each row holding code, name and the Purpose object. The settle
 * button copies the chosen rows into the field's combo box as text. getEntities and getCodeList
 * read the chosen table and return an empty list until the dialog exists.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeSearchCondition;

/**
 * The condition is shared by refresh and by callers of getCondition; setCondition replaces it for
 * later refreshes.
 */
public class TPurposeOptionalSelectorController extends TOptionalSelectorController {

	/** 検索条件 */
	protected PurposeSearchCondition condition;

	/**
	 * コンストラクタ.
	 * 
	 * @param field
	 */
	public TPurposeOptionalSelectorController(TPurposeOptionalSelector field) {
		super(field);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController#init()
	 */
	@Override
	protected void init() {
		super.init();
		// The condition is built after the superclass init, and it reads the company from the
		// login information at that time.
		initSearchCondition();
	}

	/**
	 * 目的検索条件の生成
	 * 
	 * @return 条件
	 */
	protected PurposeSearchCondition createSearchCondition() {
		return new PurposeSearchCondition();
	}

	/**
	 * 抽出条件の設定
	 */
	protected void initSearchCondition() {

		condition = createSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
		condition.setContractType(ContractType.LOAN);
	}

	/**
	 * テーブル列の初期化
	 */
	protected void initTable() {

		dialog.tblList.addColumn(TPurposeOptionalSelectorDialog.SC.code, "C00650", 100); // コード
		dialog.tblList.addColumn(TPurposeOptionalSelectorDialog.SC.names, "C02806", 200); // 目的
		// The hidden entity column, with an empty caption and width -1, keeps each Purpose object
		// so it can be read back. The column order code, names, entity matches the row arrays used
		// below.
		dialog.tblList.addColumn(TPurposeOptionalSelectorDialog.SC.entity, "", -1);

		dialog.tblSelectedList.addColumn(TPurposeOptionalSelectorDialog.SC.code, "C00650", 100); // コード
		dialog.tblSelectedList.addColumn(TPurposeOptionalSelectorDialog.SC.names, "C02806", 200); // 目的
		dialog.tblSelectedList.addColumn(TPurposeOptionalSelectorDialog.SC.entity, "", -1);

	}

	/**
	 * ダイアログのタイトルIDを返す
	 * 
	 * @return タイトルID
	 */
	protected String getDialogCaption() {
		return "C11344"; // 目的選択
	}

	/**
	 * 一覧の再表示
	 */
	public void refresh() {
		try {
			dialog.btnSettle.setEnabled(false);
			// Both tables and the combo box are emptied and the combo disabled first, so an empty
			// or failed result leaves everything empty with settle disabled.
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();

			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);

			List<Purpose> list = getList(getCondition());
			if (list == null || list.isEmpty()) {
				return;
			}

			for (Purpose bean : list) {
				// Each row holds code, name and bean, in the order of the columns set in
				// initTable.
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getName(), bean });
			}

			dialog.btnSettle.setEnabled(true);
			// The first row is selected only when at least one row was added.
			dialog.tblList.setRowSelectionInterval(0, 0);
		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 検索条件に従ってリスト取得.
	 * 
	 * @param condition 検索条件
	 * @return 対象リスト
	 */
	protected List<Purpose> getList(PurposeSearchCondition condition) {
		try {
			List<Purpose> list = (List<Purpose>) request(getModelClass(), "get", new Object[] { condition });
			return list;
		} catch (Exception ex) {
			// A failure is printed and null is returned, which refresh treats as an empty result.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 使用Modelクラスを取得する
	 * 
	 * @return 使用Modelクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		return PurposeManager.class;
	}

	/**
	 * @return condition
	 */
	public PurposeSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(PurposeSearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * 選択ボタン押下
	 */
	protected void btnTableSelect_Click() {
		// All values are read while the selected indices are still valid; the selected rows are
		// removed only after the loop, because removing them earlier would shift the indices.
		int[] selectedRows = dialog.tblList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			String code = (String) dialog.tblList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.names);
			Purpose purpose = (Purpose) dialog.tblList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { code, names, purpose });
		}

		dialog.tblList.removeSelectedRows();
	}

	/**
	 * 選択取消ボタン押下
	 */
	protected void btnTableCancel_Click() {
		// Mirrors the select button: chosen rows go back to the available table, and they are
		// removed only after all have been copied.
		int[] selectedRows = dialog.tblSelectedList.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			String code = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.names);
			Purpose ent = (Purpose) dialog.tblSelectedList.getRowValueAt(selectedRows[i], TPurposeOptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { code, names, ent });
		}

		dialog.tblSelectedList.removeSelectedRows();

	}

	/**
	 * 決定ボタン処理
	 */
	protected void btnSettle_Click() {

		// Rebuilds the combo box from the chosen table, reading through TOptionalSelector.SC. Each
		// new Purpose carries only code and names, so code "001" with name "Equipment" becomes the
		// entry "001 Equipment".
		field.cbo.removeAllItems();

		List<Purpose> list = new ArrayList<Purpose>();
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			Purpose bean = new Purpose();
			bean.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
			bean.setNames((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));
			list.add(bean);
		}

		for (Purpose purposeBean : list) {
			field.cbo.addItem(purposeBean.getCode() + " " + purposeBean.getNames());
		}

		// The combo box is enabled only when at least one purpose was chosen.
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
		// The dialog is hidden but not disposed, so its chosen table still holds the selection
		// that getEntities and getCodeList read later.
		dialog.setVisible(false);
	}

	/**
	 * 選択ダイアログを生成する
	 * 
	 * @return 選択ダイアログ
	 */
	protected TOptionalSelectorDialog getSelectorDialog() {
		// Creates a modal dialog whose parent is the field's frame.
		return new TPurposeOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * 開始処理(何もしない)
	 */
	public void start() {
	}

	/**
	 * 選択されたエンティティを返します。
	 * 
	 * @return 選択されたエンティティ
	 */
	public List<Purpose> getEntities() {

		List<Purpose> list = new ArrayList<Purpose>();

		// Before any dialog exists, an empty list is returned instead of null.
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Purpose bean = (Purpose) dialog.tblSelectedList.getRowValueAt(i, TPurposeOptionalSelectorDialog.SC.entity);
				list.add(bean);
			}

			return list;
		}
		return list;
	}

	/**
	 * 選択されたエンティティのコードリストを返します。
	 * 
	 * @return 選択されたエンティティのコードリスト
	 */
	public List<String> getCodeList() {

		List<String> list = new ArrayList<String>();

		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Purpose bean = (Purpose) dialog.tblSelectedList.getRowValueAt(i, TPurposeOptionalSelectorDialog.SC.entity);
				// The code comes from the stored Purpose in the entity column, not from the code
				// column.
				list.add(bean.getCode());
			}

			return list;
		}
		return list;
	}

}
