/*
 * Runs a dialog with two tables for choosing segments, where each UseGroup constant becomes one
 * segment row. refresh clears both tables and the owning field's combo box, then fills the
 * available table from getList. The select and cancel buttons move highlighted rows between the
 * available and selected tables. Settling writes the selected rows into the field's combo as "code
 * name" items and hides the dialog, while getEntities and getCodeList read the selected table
 * directly. Each row also carries its Segment bean in the entity column.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.purpose.Segment;

/**
 * セグメント検索コンポーネントコントローラ
 */
public class TSegmentOptionalSelectorController extends TOptionalSelectorController {

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TSegmentOptionalSelectorController(TSegmentOptionalSelector field) {
		super(field);
	}

	@Override
	protected void initTable() {
		// Each caption joins two message words. The entity column gets an empty caption and width
		// -1, and it holds the Segment bean itself so the bean moves with its row.
		dialog.tblList.addColumn(TSegmentOptionalSelectorDialog.SC.code, getWord("C00478") + getWord("C00174"), 100);
		dialog.tblList.addColumn(TSegmentOptionalSelectorDialog.SC.names, getWord("C00478") + getWord("C00518"), 200);
		dialog.tblList.addColumn(TSegmentOptionalSelectorDialog.SC.entity, "", -1);
		dialog.tblSelectedList.addColumn(TSegmentOptionalSelectorDialog.SC.code, getWord("C00478") + getWord("C00174"), 100);
		dialog.tblSelectedList.addColumn(TSegmentOptionalSelectorDialog.SC.names, getWord("C00478") + getWord("C00518"), 200);
		dialog.tblSelectedList.addColumn(TSegmentOptionalSelectorDialog.SC.entity, "", -1);
	}

	@Override
	protected String getDialogCaption() {
		// セグメント
		return "C11338";
	}

	@Override
	public void refresh() {
		try {
			// Settle stays disabled unless at least one row gets loaded below.
			dialog.btnSettle.setEnabled(false);

			// 以前の検索結果を消去
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();

			// コンボボックスの項目をすべて削除する
			field.cbo.removeAllItems();
			// The combo stays disabled until btnSettle_Click gives it at least one item.
			field.cbo.setEnabled(false);

			List<Segment> list = getList();

			if (list == null || list.isEmpty()) {
				// Returning here also skips selecting row 0, which does not exist when the list is
				// empty.
				return;
			}

			for (Segment bean : list) {
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getName(), bean });
			}

			dialog.btnSettle.setEnabled(true);
			dialog.tblList.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * セグメント群取得
	 * 
	 * @return セグメント群
	 */
	protected List<Segment> getList() {
		try {
			List<Segment> list = new ArrayList<Segment>();

			// Builds one segment per UseGroup constant, in declaration order.
			for (UseGroup em : UseGroup.values()) {
				Segment bean = toSegment(em);
				list.add(bean);
			}

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * 入力値からbeanを取得
	 * 
	 * @param useGroup 適用区分
	 * @return セグメントオブジェクト
	 */
	protected Segment toSegment(UseGroup useGroup) {

		if (useGroup == null) {
			return null;
		}

		Segment segment = new Segment();
		// The code is the constant's integer value as a string, e.g. value 2 gives code "2". The
		// name and names fields both hold the same translated word.
		segment.setCode(Integer.toString(useGroup.value));
		segment.setName(getWord(UseGroup.getName(useGroup)));
		segment.setNames(getWord(UseGroup.getName(useGroup)));

		return segment;
	}

	@Override
	protected void btnTableSelect_Click() {
		// All highlighted rows, with their beans, are copied to the selected table before any are
		// removed, because removing rows first would shift the indexes that were read.
		int[] SelectedRows = dialog.tblList.getSelectedRows();

		// 選択されたデータ群
		for (int i = 0; i < SelectedRows.length; i++) {

			String code = (String) dialog.tblList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.names);
			Segment row = (Segment) dialog.tblList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.entity);

			dialog.tblSelectedList.addRow(new Object[] { code, names, row });
		}

		dialog.tblList.removeSelectedRows();
	}

	@Override
	protected void btnTableCancel_Click() {
		// Works like btnTableSelect_Click in reverse: it copies the highlighted selected rows back
		// to the available table, then removes them.
		int[] SelectedRows = dialog.tblSelectedList.getSelectedRows();

		// 選択されたデータ群
		for (int i = 0; i < SelectedRows.length; i++) {

			String code = (String) dialog.tblSelectedList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.names);
			Segment row = (Segment) dialog.tblSelectedList.getRowValueAt(SelectedRows[i], TSegmentOptionalSelectorDialog.SC.entity);

			dialog.tblList.addRow(new Object[] { code, names, row });
		}

		dialog.tblSelectedList.removeSelectedRows();
	}

	@Override
	protected void btnSettle_Click() {
		// 以前の名前を削除
		field.cbo.removeAllItems();

		// Builds new Segment objects from the code and names columns of the selected table, using
		// the base selector's column enum. Only the code and name are set on them.
		List<Segment> list = new ArrayList<Segment>();
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			Segment segment = new Segment();
			segment.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
			segment.setName((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));
			list.add(segment);
		}

		for (Segment entity : list) {
			// Each combo item is the code and the name separated by one space, e.g. code 2 with
			// name N gives "2 N".
			field.cbo.addItem(entity.getCode() + " " + entity.getName());
		}

		// The combo is enabled only if settling left it at least one item.
		field.cbo.setEnabled(field.cbo.getItemCount() > 0);

		dialog.setVisible(false);
	}

	public void start() {
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		return new TSegmentOptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * 選択されたbeanを返す
	 * 
	 * @return 選択されたbean
	 */
	public List<Segment> getEntities() {
		List<Segment> list = new ArrayList<Segment>();

		// With no dialog yet, nothing can have been selected, so an empty list is returned rather
		// than null.
		if (dialog == null) {
			return list;
		}

		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			Segment bean = (Segment) dialog.tblSelectedList.getRowValueAt(i, TSegmentOptionalSelectorDialog.SC.entity);
			list.add(bean);
		}

		return list;
	}

	/**
	 * 選択されたbeanのコード群を取得する
	 * 
	 * @return 選択されたbean Codeリスト
	 */
	public List<String> getCodeList() {
		List<String> list = new ArrayList<String>();

		if (dialog == null) {
			return list;
		}

		// Takes each code from the stored Segment bean in the entity column, not from the code
		// column's text.
		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			Segment bean = (Segment) dialog.tblSelectedList.getRowValueAt(i, TSegmentOptionalSelectorDialog.SC.entity);
			list.add(bean.getCode());
		}

		return list;
	}

}
