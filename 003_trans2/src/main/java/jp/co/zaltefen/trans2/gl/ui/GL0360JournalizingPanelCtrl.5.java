package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_COL_TBL;

public class GL0360JournalizingPanelCtrl extends TController {

	/** 仕訳(項目数仕訳)一覧画面. */
	protected GL0360JournalizingResultDialog searchView = null;

	/** SEJ項目選択画面. */
	protected GL0360JournalizingItemDialog itemSelectionsDialog = null;

	/** パネル. */
	protected GL0360JournalizingPanel panel;

	/**
	 * 仕訳(項目数仕訳)一覧画面_イベント追加
	 */
	protected void searchViewAddEvent() {
		// The wait cursor covers the building of the summary dialog and is reset once
		// showItemSummaryDialog returns.
		searchView.btnItemSummary.addActionListener(new ActionListener() {// 項目数サマリー(F3)

					@Override
					public void actionPerformed(ActionEvent evt) {
						searchView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						showItemSummaryDialog();
						searchView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
		searchView.btnReturn.addActionListener(new ActionListener() {// 戻る(F5)

					@Override
					public void actionPerformed(ActionEvent evt) {
						disposeDialog(1);
					}
				});

		searchView.btnItemSelections.addActionListener(new ActionListener() {// SEJ項目選択(F6)

			@Override
			public void actionPerformed(ActionEvent evt) {
				searchView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				showItemSelectionDialog();
				searchView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * SEJ項目選択画面表示
	 */
	protected void showItemSelectionDialog() {

		try {

			// A new dialog is built on every call, so the listeners added below attach to fresh
			// buttons and never pile up.
			itemSelectionsDialog = new GL0360JournalizingItemDialog(getCompany(), panel.getParentFrame(), true);

			// 「条件明細」の値を設定
			itemSelectionsDialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms.getValue());
			// 条件明細の値を設定
			itemSelectionsDialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());

			itemSelectionsReflesh();

			itemSelectionsSetupPreSejCol();

			// Listeners are attached before setVisible, so the buttons respond as soon as the
			// dialog is shown.
			itemSelectionsAddEvent();

			itemSelectionsDialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * SEJ項目選択画面に関するイベントを設定する
	 */
	protected void itemSelectionsAddEvent() {
		itemSelectionsDialog.btnExcel.addActionListener(new ActionListener() {// EXCEL出力(F1)

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						excelOutPut();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
		itemSelectionsDialog.btnReturn.addActionListener(new ActionListener() {// 戻る(F5)

					@Override
					public void actionPerformed(ActionEvent evt) {
						disposeDialog(2);
					}
				});

		itemSelectionsDialog.ssRightItem.addFocusListener(new FocusAdapter() {// 集計・表示項目右

					@Override
					public void focusLost(FocusEvent e) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogSSRightItemafterSelect();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.ssRightItem.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent evt) {
				itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				itemSelDialogSSRightItemafterSelect();
				itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		itemSelectionsDialog.btnEntry.addActionListener(new ActionListener() {// 追加

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnEntryActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnAllItemEntry.addActionListener(new ActionListener() {// 追加ALL

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnAllItemEntryActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnCancel.addActionListener(new ActionListener() {// 除外

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnCancelActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnAllItemCancel.addActionListener(new ActionListener() {// 除外ALL

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnAllItemCancelActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnUp.addActionListener(new ActionListener() {// ⇧

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnUpActionPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		itemSelectionsDialog.btnDown.addActionListener(new ActionListener() {// ⇩

					@Override
					public void actionPerformed(ActionEvent evt) {
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						itemSelDialogBtnDownPerformed();
						itemSelectionsDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});
	}

	/**
	 * ⇧
	 */
	protected void itemSelDialogBtnUpActionPerformed() {

		// Needs at least one selected row, because selectRow[0] is read directly. The swap below
		// makes startRow the smaller end whatever order the rows come back in.
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		// The block is already at the top, so nothing moves.
		if (startRow == 0) {
			return;
		}

		itemSelectionsDialog.ssRightItem.moveRow(startRow, endRow, startRow - 1);
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(startRow - 1, endRow - 1);

		// startRow 1 means the block now starts at row 0, so it cannot move up again.
		if (startRow == 1) {

			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		itemSelectionsDialog.btnDown.setEnabled(true);
	}

	/**
	 * ⇩
	 */
	protected void itemSelDialogBtnDownPerformed() {
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		itemSelectionsDialog.ssRightItem.moveRow(startRow, endRow, startRow + 1);
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(startRow + 1, endRow + 1);
		// Checked after the move. The block now ends at endRow + 1, so endRow == rowCount - 2
		// means it has reached the last row. With 5 rows and selection 2..3, the block moves to
		// 3..4 and Down is turned off.
		if (endRow == itemSelectionsDialog.ssRightItem.getRowCount() - 2) {

			itemSelectionsDialog.btnDown.setEnabled(false);

		}
		itemSelectionsDialog.btnUp.setEnabled(true);
	}

	/**
	 * 除外
	 */
	protected void itemSelDialogBtnCancelActionPerformed() {
		// Needs at least one selected right row. The block is copied back to the left list before
		// it is removed from the right list.
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		int intIndex = 0;
		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssRightItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);

			// 集計・表示項目（左）項目分類の整列順にて追加行のindexを決める
			intIndex = itemSelectionsDialog.ssLeftItem.getRowCount();
			for (int k = 0; k < itemSelectionsDialog.ssLeftItem.getRowCount(); k++) {
				int right = Util.avoidNullAsInt(itemSelectionsDialog.ssRightItem.getRowValueAt(i,
						GL0360JournalizingItemDialog.SCRight.ItemClassIndex));
				int left = Util.avoidNullAsInt(itemSelectionsDialog.ssLeftItem.getRowValueAt(k,
						GL0360JournalizingItemDialog.SCLeft.ItemClassIndex));
				if (right <= left) {
					intIndex = k;
					break;
				}

			}
			itemSelectionsDialog.ssLeftItem.insertRow(intIndex, rowData);
		}
		// intIndex is where the last row of the block was inserted, so only that row is selected
		// in the left list.
		itemSelectionsDialog.ssLeftItem.setRowSelection(intIndex);
		for (int i = startRow; i <= endRow; i++) {
			// Rows below shift up after each removal, so removing index startRow (endRow -
			// startRow + 1) times deletes the whole block. For rows 2..4, index 2 is removed three
			// times.
			itemSelectionsDialog.ssRightItem.removeRow(startRow);
		}

		if (startRow == 0) { // 削除行先頭

			if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
				itemSelectionsDialog.ssRightItem.setRowSelection(0);
			}
		} else { // 削除範囲内行以外先頭以外.

			if (itemSelectionsDialog.ssRightItem.getRowCount() > startRow) {
				itemSelectionsDialog.ssRightItem.setRowSelection(startRow);
			} else {
				itemSelectionsDialog.ssRightItem.setRowSelection(startRow - 1);
			}
		}

		// ボタン設定

		itemSelectionsDialog.btnEntry.setEnabled(true);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(true);
		// With the right list empty there is nothing to export, exclude or move.
		if (itemSelectionsDialog.ssRightItem.getRowCount() == 0) {
			itemSelectionsDialog.btnExcel.setEnabled(false);
			itemSelectionsDialog.btnCancel.setEnabled(false);
			itemSelectionsDialog.btnAllItemCancel.setEnabled(false);
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(false);
		}

		if (itemSelectionsDialog.ssRightItem.getSelectedRow() == 0) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		if (itemSelectionsDialog.ssRightItem.getSelectedRow() == itemSelectionsDialog.ssRightItem.getRowCount() - 1) {
			itemSelectionsDialog.btnDown.setEnabled(false);
		}
	}

	/**
	 * 除外 ALL
	 */
	protected void itemSelDialogBtnAllItemCancelActionPerformed() {
		// The left list is emptied before getItemListData(false) is called, and the right list is
		// cleared after it.
		itemSelectionsDialog.ssLeftItem.removeRow();
		getItemListData(false);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);
		}
		itemSelectionsDialog.ssRightItem.removeRow();
		itemSelectionsDialog.btnEntry.setEnabled(true);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(true);
		itemSelectionsDialog.btnExcel.setEnabled(false);
		itemSelectionsDialog.btnCancel.setEnabled(false);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(false);
		itemSelectionsDialog.btnUp.setEnabled(false);
		itemSelectionsDialog.btnDown.setEnabled(false);
	}

	/**
	 * 追加
	 */
	protected void itemSelDialogBtnEntryActionPerformed() {

		// Needs at least one selected left row. Rows are appended to the right list in their
		// left-list order.
		int[] selectRow = itemSelectionsDialog.ssLeftItem.getSelectedRows();
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);
			itemSelectionsDialog.ssRightItem.addRow(rowData);
		}

		// The added block is always the last rows of the right list. If the right list had 3 rows
		// and 2 are added, the count is 5 and the selection is rows 5 - 1 - 1 = 3 through 4.
		itemSelectionsDialog.ssRightItem.setRowSelectionInterval(itemSelectionsDialog.ssRightItem.getRowCount()
				- (endRow - startRow) - 1, itemSelectionsDialog.ssRightItem.getRowCount() - 1);
		for (int i = startRow; i <= endRow; i++) {
			itemSelectionsDialog.ssLeftItem.removeRow(startRow);
		}

		if (startRow == 0) { // 削除行先頭

			if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
				itemSelectionsDialog.ssLeftItem.setRowSelection(0);
			}
		} else { // 削除範囲内行以外先頭以外.

			if (itemSelectionsDialog.ssLeftItem.getRowCount() > startRow) {
				itemSelectionsDialog.ssLeftItem.setRowSelection(startRow);
			} else {
				itemSelectionsDialog.ssLeftItem.setRowSelection(startRow - 1);
			}
		}

		// ボタン設定

		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() == 0) {
			itemSelectionsDialog.btnEntry.setEnabled(false);
			itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		}

		// With two or more rows, the just-added block sits at the bottom, so Down is off and Up is
		// on.
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 2) {
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(true);
		}
		// Count minus (block size - 1) equals 1 only when the right list held no rows before the
		// add. The new block then starts at row 0, so Up is turned off.
		if (itemSelectionsDialog.ssRightItem.getRowCount() - (endRow - startRow) == 1) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}

	}

	/**
	 * 追加 ALL
	 */
	protected void itemSelDialogBtnAllItemEntryActionPerformed() {
		// The count is taken before the loop, and every row is copied before removeRow() clears
		// the left list.
		int nowRowS = itemSelectionsDialog.ssLeftItem.getRowCount();
		for (int i0 = 0; i0 < nowRowS; i0++) {
			Object[] rowData = new Object[3];
			rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
			rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassName);
			rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i0,
					GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);

			itemSelectionsDialog.ssRightItem.addRow(rowData);
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssRightItem.setRowSelection(0);
		}

		itemSelectionsDialog.ssLeftItem.removeRow();
		// ボタン設定
		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		itemSelectionsDialog.btnEntry.setEnabled(false);
		itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		// All rows now sit in the right list with row 0 selected, so only Down is useful.
		itemSelectionsDialog.btnDown.setEnabled(true);
		itemSelectionsDialog.btnUp.setEnabled(false);

	}

	/**
	 * 集計・表示項目（右）フォーカス時に発生するロジック 
	 */
	protected void itemSelDialogSSRightItemafterSelect() {

		// Runs on both focus loss and selection change of the right list. Either may fire with no
		// selection, and then nothing changes.
		int[] selectRow = itemSelectionsDialog.ssRightItem.getSelectedRows();

		// 右リストの選択行がない時
		if (Util.isNullOrEmpty(selectRow) || selectRow.length == 0) {
			return;
		}
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];

		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}
		itemSelectionsDialog.btnDown.setEnabled(true);
		itemSelectionsDialog.btnUp.setEnabled(true);
		// Up and Down are first enabled, then each is turned off when the selection touches the
		// top or the bottom edge.
		if (startRow == 0) { // 選択範囲、先頭

			itemSelectionsDialog.btnUp.setEnabled(false);
		}
		if (endRow == itemSelectionsDialog.ssRightItem.getRowCount() - 1) { // 範囲末尾（集計・表示項目（右）最終行）

			itemSelectionsDialog.btnDown.setEnabled(false);
		}

	}

	/**
	 * 仕訳項目選択 保存画面呼び出し時 保存済み集計・表示項目の設定.
	 */
	protected void itemSelectionsSetupPreSejCol() {

		try {

			// 保存済みの集計・表示項目を取得する
			if (Util.isNullOrEmpty(itemSelectionsDialog.ctrlSearchCondition.getValue())) {
				return;
			}
			JournalizingSearchGetterCondition condition = new JournalizingSearchGetterCondition();
			condition.setStrSumKbn("0");
			condition.setStrSejCode(itemSelectionsDialog.ctrlSearchCondition.getValue());

			// The model is called with sum kind "0" and the SEJ code. Both a null and an empty
			// result leave the lists unchanged.
			List<SEJ_COL_TBL> recordIte = (List<SEJ_COL_TBL>) request(getModelClass(), "getSejColData",
					new Object[] { condition });

			if (recordIte == null || recordIte.size() == 0) {
				return;
			}
			itemSelDialogSetSaveSejColForSS(recordIte);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 仕訳項目選択 保存画面呼び出し時の保存済み集計・表示項目を設定.
	 */
	protected void itemSelDialogSetSaveSejColForSS(List<SEJ_COL_TBL> recordIte) {

		int rowCount = itemSelectionsDialog.ssLeftItem.getRowCount();
		List selectRow = new ArrayList();
		for (int listCount = 0; listCount < recordIte.size(); listCount++) {

			SEJ_COL_TBL bean = recordIte.get(listCount);
			for (int i = 0; i < rowCount; i++) {
				// A left row matches when its ItemClassIndex equals the saved COL_NO, with a null
				// COL_NO read through Util.avoidNull. Right rows are added in the order of the
				// saved records, not the left list's order.
				if (Util.avoidNull(bean.getCOL_NO()).equals(
						itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
								GL0360JournalizingItemDialog.SCLeft.ItemClassIndex))) {

					Object[] rowData = new Object[3];
					rowData[0] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassCode);
					rowData[1] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassName);
					rowData[2] = itemSelectionsDialog.ssLeftItem.getRowValueAt(i,
							GL0360JournalizingItemDialog.SCLeft.ItemClassIndex);
					itemSelectionsDialog.ssRightItem.addRow(rowData);

					selectRow.add(i);
				}
			}
		}
		Collections.sort(selectRow);
		// Saved left-row indices are removed from the highest down, so each removal leaves the
		// remaining lower indices valid. With matches at rows 1 and 3, removing 3 first and then 1
		// hits both rows. Removing 1 first would shift the old row 3 up to 2.
		for (int listCount = selectRow.size() - 1; listCount >= 0; listCount--) {
			itemSelectionsDialog.ssLeftItem.removeRow(Util.avoidNullAsInt(selectRow.get(listCount)));
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssRightItem.setRowSelection(0);
		}
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);
		}
		itemSelectionsDialog.btnExcel.setEnabled(true);
		itemSelectionsDialog.btnCancel.setEnabled(true);
		itemSelectionsDialog.btnAllItemCancel.setEnabled(true);
		if (itemSelectionsDialog.ssLeftItem.getRowCount() == 0) {
			itemSelectionsDialog.btnEntry.setEnabled(false);
			itemSelectionsDialog.btnAllItemEntry.setEnabled(false);
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() >= 2) {
			itemSelectionsDialog.btnDown.setEnabled(false);
			itemSelectionsDialog.btnUp.setEnabled(true);
		}
		if (itemSelectionsDialog.ssRightItem.getRowCount() == 1) {
			itemSelectionsDialog.btnUp.setEnabled(false);
		}
	}

}
