/*
 * Drives the segment-3 multi-select dialog. It keeps a search condition scoped to the login
 * company and fills the candidate table from a get request to Segment3Manager on refresh. The
 * arrow buttons move rows between the candidate and selected tables, and on settle the selection
 * is copied into the field's combo box as "code names" text. Each row also carries the Segment3
 * entity in a third column, which getEntities and getCodeList read back from the selected table.
 * Both return an empty list while no dialog exists.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3Manager;
import jp.co.zaltefen.trans2.pc.model.segment.Segment3SearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * セグメント3複数選択コントローラ
 *
 */
public class TPcSegment3OptionalSelectorController extends TOptionalSelectorController {

	/** 検索条件 */
	protected Segment3SearchCondition condition;

	/**
	 * @param field セグメント3複数選択コンポーネント
	 */
	public TPcSegment3OptionalSelectorController(TPcSegment3OptionalSelector field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	protected void init() {
		super.init();

		// The condition is only assigned here, so getCondition returns null until init has run.
		initSearchCondition();
	}

	/**
	 * 検索条件を生成
	 *
	 * @return 検索条件
	 */
	protected Segment3SearchCondition createSearchCondition() {
		return new Segment3SearchCondition();
	}

	/**
	 * 検索条件を初期化
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();

		// Every search is limited to the logged-in company, and this still holds for a subclass
		// that overrides createSearchCondition.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * 項目テーブル
	 */
	protected void initTable() {

		PcAccountConfig config = PCLoginInfo.getPcAccountConfig();

		// Headers are the configured segment-3 name plus the word for message ID C00174 or C00548.
		String codeName = config.getSegment3Name() + getWord("C00174");
		String namesName = config.getSegment3Name() + getWord("C00548");

		dialog.tblList.addColumn(TPcSegment3OptionalSelectorDialog.SC.code, codeName, 100);
		dialog.tblList.addColumn(TPcSegment3OptionalSelectorDialog.SC.names, namesName, 200);
		// The entity column has an empty header and width -1. The Segment3 object stored in it
		// moves together with its row between the tables.
		dialog.tblList.addColumn(TPcSegment3OptionalSelectorDialog.SC.entity, "", -1);

		// Both tables use the same three columns in the same order, because the arrow handlers
		// copy row values across one-to-one.
		dialog.tblSelectedList.addColumn(TPcSegment3OptionalSelectorDialog.SC.code, codeName, 100);
		dialog.tblSelectedList.addColumn(TPcSegment3OptionalSelectorDialog.SC.names, namesName, 200);
		dialog.tblSelectedList.addColumn(TPcSegment3OptionalSelectorDialog.SC.entity, "", -1);

	}

	/**
	 * ダイアログタイトル
	 */
	protected String getDialogCaption() {
		PcAccountConfig config = PCLoginInfo.getPcAccountConfig();
		return config.getSegment3Name() + getWord("C00324");
	}

	/**
	 * リストを再検索する
	 */
	public void refresh() {

		try {
			// Settle is disabled and both tables and the combo box are cleared first, so any
			// earlier selection is dropped even if the search fails or finds nothing.
			dialog.btnSettle.setEnabled(false);

			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();

			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);

			List<Segment3> list = getList(getCondition());

			// A null result (getList returns null after an error) or an empty result ends here
			// with settle still disabled.
			if (list == null || list.isEmpty()) {
				return;
			}

			for (Segment3 entity : list) {
				dialog.tblList.addRow(new Object[] { entity.getCode(), entity.getNames(), entity });
			}

			dialog.btnSettle.setEnabled(true);

			// This is reached only when there is at least one row, so selecting row 0 stays in
			// range.
			dialog.tblList.setRowSelectionInterval(0, 0);

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 条件に該当するデータ群を返す
	 *
	 * @param condition
	 * @return 条件に該当するデータ群
	 */
	@SuppressWarnings("unchecked")
	protected List<Segment3> getList(Segment3SearchCondition condition) {

		try {
			// The search is sent as a request for method "get" on the class from getModelClass,
			// with the condition as its only argument.
			List<Segment3> list = (List<Segment3>) request(getModelClass(), "get", new Object[] { condition });

			return list;

		} catch (Exception ex) {
			errorHandler(ex);
			// The error is reported through errorHandler and turned into null, which refresh
			// treats like an empty result.
			return null;
		}
	}

	/**
	 * @return Manager名
	 */
	protected Class getModelClass() {
		return Segment3Manager.class;
	}

	/**
	 * @return condition
	 */
	public Segment3SearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(Segment3SearchCondition condition) {
		this.condition = condition;
	}

	/**
	 * >ボタン押下
	 */
	protected void btnTableSelect_Click() {

		// Each selected candidate row is copied, with all three columns, to the end of the
		// selected table. Selecting two rows, for example, appends two rows.
		int[] rows = dialog.tblList.getSelectedRows();

		for (int i = 0; i < rows.length; i++) {

			String addCode = (String) dialog.tblList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.code);
			String addNames = (String) dialog.tblList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.names);
			Segment3 entity = (Segment3) dialog.tblList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { addCode, addNames, entity });
		}

		// Removal happens after the copy loop, so the row indexes read inside the loop stay valid.
		dialog.tblList.removeSelectedRows();
	}

	/**
	 * <ボタン押下
	 */
	protected void btnTableCancel_Click() {

		// Selected rows go back to the end of the candidate table, not to their former positions.
		int[] rows = dialog.tblSelectedList.getSelectedRows();

		for (int i = 0; i < rows.length; i++) {

			String addCode = (String) dialog.tblSelectedList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.code);
			String addNames = (String) dialog.tblSelectedList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.names);
			Segment3 entity = (Segment3) dialog.tblSelectedList.getRowValueAt(rows[i], TPcSegment3OptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { addCode, addNames, entity });
		}

		dialog.tblSelectedList.removeSelectedRows();
	}

	/**
	 * ダイアログを生成
	 */
	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {

		// The dialog is modal and owned by the field's parent frame.
		return new TPcSegment3OptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * 初期画面表示
	 */
	public void start() {
		// 無し
	}

	/**
	 * 決定ボタン押下
	 */
	protected void btnSettle_Click() {

		// The combo box is rebuilt from scratch on each settle, so rows removed since the last
		// settle disappear from it.
		field.cbo.removeAllItems();

		List<Segment3> curList = new ArrayList<Segment3>();

		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {

			// These new objects carry only the code and names and are used only to build the combo
			// text. getEntities reads the stored entities instead.
			Segment3 entity = new Segment3();

			entity.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TPcSegment3OptionalSelectorDialog.SC.code));
			entity.setNames((String) dialog.tblSelectedList.getRowValueAt(i, TPcSegment3OptionalSelectorDialog.SC.names));

			curList.add(entity);
		}

		for (Segment3 entity : curList) {
			// For example, code "S01" with names "East" becomes the item "S01 East".
			field.cbo.addItem(entity.getCode() + " " + entity.getNames());
		}

		// The combo box is enabled only when at least one row was settled.
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);

		dialog.setVisible(false);
	}

	/**
	 * 選択されたセグメント3を返す
	 *
	 * @return 選択されたセグメント3
	 */
	public List<Segment3> getEntities() {

		List<Segment3> list = new ArrayList<Segment3>();

		// With no dialog yet, the result is an empty list rather than null.
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Segment3 entity = (Segment3) dialog.tblSelectedList.getRowValueAt(i, TPcSegment3OptionalSelectorDialog.SC.entity);
				list.add(entity);
			}

			return list;
		}

		return list;
	}

	/**
	 * 選択されたセグメント3のコードを返す
	 *
	 * @return 選択されたセグメント3のコード
	 */
	public List<String> getCodeList() {

		List<String> list = new ArrayList<String>();

		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Segment3 entity = (Segment3) dialog.tblSelectedList.getRowValueAt(i, TPcSegment3OptionalSelectorDialog.SC.entity);
				// The code is taken from the stored entity, not from the code column.
				list.add(entity.getCode());
			}

			return list;
		}

		return list;
	}
}
