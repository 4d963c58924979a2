package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingSummaryDialog.SC;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 仕訳パネルのコントローラ
 */
public class GL0360JournalizingPanelCtrl extends TController {

	/** コントロールの設定画面 */
	protected GL0360JournalizingSettingDialog editView = null;

	/** コントロールの検索結果 */
	protected GL0360JournalizingResultDialog searchView = null;

	/** 集計項目選択ダイアログ */
	protected GL0360JournalizingItemDialog itemSelectionsDialog = null;

	/** 集計表設定 */
	protected GL0360JournalizingSummaryDialog summaryDialog = null;

	/**　勘定科目設定情報 */
	protected AccountConfig conf = getCompany().getAccountConfig();

	/** パネル */
	protected GL0360JournalizingPanel panel;

	/**
	 * リストの取得（集計項目選択ダイアログ、集計表設定ダイアログ）
	 * 
	 * @param isSummaryDialog
	 */
	protected void getItemListData(boolean isSummaryDialog) {
		// Fills one of the two dialog lists with every SearchItem in enum order, then hides the
		// rows this company's accounting setup does not use. isSummaryDialog picks the target
		// table.
		String lang = getUser().getLanguage();

		AccountConfig accountConfig = getCompany().getAccountConfig();
		for (int i = 0; i < SearchItem.values().length; i++) {
			SearchItem type = SearchItem.values()[i];
			Object[] rowData = new Object[3];

			rowData[0] = type.getItemClass(lang, accountConfig);
			rowData[1] = type.getItemName(lang, accountConfig);
			// The enum position is kept as text in the third column. The summary dialog reads it
			// back as SC.Index to put returned items back in their original place.
			rowData[2] = i + "";

			// Items keyed "Auto" take their label from the account configuration through
			// getItemName instead of the item's own name.
			if ("Auto".equals(type.key)) {
				rowData[1] = getItemName(type);
			}

			if (isSummaryDialog) {
				summaryDialog.ssSearchItem.addRow(rowData);
			} else {
				itemSelectionsDialog.ssLeftItem.addRow(rowData);
			}
		}

		// 集計表設定ダイアログの場合
		if (isSummaryDialog) {
			// Hiding must run only after all rows are added, because setHiddenRow works on fixed
			// positions in the full enum list.
			setHiddenRow(summaryDialog.ssSearchItem);
		} else {

			// 集計項目選択ダイアログの場合
			setHiddenRow(itemSelectionsDialog.ssLeftItem);
		}
	}

	/**
	 * 会計設定に応じた項目名称を取得
	 * 
	 * @param type
	 * @return 項目名称
	 */
	public String getItemName(SearchItem type) {

		// Builds a label by joining words from getWord with the configured item names. Any type
		// not listed below yields an empty string.
		String name = "";
		String headerWord = getWord("C01943"); // ヘッダ
		String codeWord = getWord("C00174"); // コード
		String nameWord = getWord("C00518"); // 名称
		String partnerWord = getWord("C01942"); // 相手

		// These names come from conf, which is fetched once when the controller is created;
		// setHiddenRow instead reads the configuration on every call.
		String kmkName = conf.getItemName();
		String hkmName = conf.getSubItemName();
		String ukmName = conf.getDetailItemName();
		String mng1Name = conf.getManagement1Name();
		String mng2Name = conf.getManagement2Name();
		String mng3Name = conf.getManagement3Name();
		String mng4Name = conf.getManagement4Name();
		String mng5Name = conf.getManagement5Name();
		String mng6Name = conf.getManagement6Name();
		String hkm1Name = conf.getNonAccounting1Name(); // 非会計科目の名前称
		String hkm2Name = conf.getNonAccounting2Name(); // 非会計科目の名前称
		String hkm3Name = conf.getNonAccounting3Name(); // 非会計科目の名前

		if (SearchItem.ITEM_SWK_KMK_CODE == type) {

			name = kmkName + codeWord;
		} else if (SearchItem.ITEM_SWK_KMK_NAME == type) {

			name = kmkName + nameWord;
		} else if (SearchItem.ITEM_SWK_HKM_CODE == type) {

			name = hkmName + codeWord;
		} else if (SearchItem.ITEM_SWK_HKM_NAME == type) {

			name = hkmName + nameWord;
		} else if (SearchItem.ITEM_SWK_UKM_CODE == type) {

			name = ukmName + codeWord;
		} else if (SearchItem.ITEM_SWK_UKM_NAME == type) {

			name = ukmName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_KMK_CODE == type) {

			name = headerWord + kmkName + codeWord;
		} else if (SearchItem.ITEM_HDR_SWK_KMK_NAME == type) {

			name = headerWord + kmkName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_HKM_CODE == type) {

			name = headerWord + hkmName + codeWord;
		} else if (SearchItem.ITEM_HDR_SWK_HKM_NAME == type) {

			name = headerWord + hkmName + nameWord;
		} else if (SearchItem.ITEM_HDR_SWK_UKM_CODE == type) {

			// Only the header detail-item labels fall back to the word C00025 when no detail-item
			// name is configured. The partner detail-item labels use the name as it is, even when
			// it is empty.
			if (!Util.isNullOrEmpty(ukmName)) {
				name = headerWord + ukmName + codeWord;
			} else {
				name = headerWord + getWord("C00025") + codeWord;
			}
		} else if (SearchItem.ITEM_HDR_SWK_UKM_NAME == type) {

			if (!Util.isNullOrEmpty(ukmName)) {
				name = headerWord + ukmName + nameWord;
			} else {
				name = headerWord + getWord("C00025") + nameWord;
			}
		} else if (SearchItem.ITEM_SWK_AT_KMK_CODE == type) {

			name = partnerWord + kmkName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_KMK_NAME == type) {

			name = partnerWord + kmkName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_HKM_CODE == type) {

			name = partnerWord + hkmName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_HKM_NAME == type) {

			name = partnerWord + hkmName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_UKM_CODE == type) {

			name = partnerWord + ukmName + codeWord;
		} else if (SearchItem.ITEM_SWK_AT_UKM_NAME == type) {

			name = partnerWord + ukmName + nameWord;
		} else if (SearchItem.ITEM_SWK_AT_DEP_NAME == type) {

			name = partnerWord + getWord("C00723"); // 部門
		} else if (SearchItem.ITEM_SWK_KNR_CODE_1 == type) {

			name = mng1Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_2 == type) {

			name = mng2Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_3 == type) {

			name = mng3Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_4 == type) {

			name = mng4Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_5 == type) {

			name = mng5Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_CODE_6 == type) {

			name = mng6Name + getWord("C00174");
		} else if (SearchItem.ITEM_SWK_KNR_NAME_1 == type) {

			name = mng1Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_2 == type) {

			name = mng2Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_3 == type) {

			name = mng3Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_4 == type) {

			name = mng4Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_5 == type) {

			name = mng5Name;
		} else if (SearchItem.ITEM_SWK_KNR_NAME_6 == type) {

			name = mng6Name;

		} else if (SearchItem.ITEM_SWK_HM_1 == type) {

			name = hkm1Name;
		} else if (SearchItem.ITEM_SWK_HM_2 == type) {

			name = hkm2Name;
		} else if (SearchItem.ITEM_SWK_HM_3 == type) {

			name = hkm3Name;
		}

		return name;

	}

	/**
	 * 会計情報で使用しない情報のリストを非表示にする
	 * 
	 * @param table 対象のテーブル
	 */
	protected void setHiddenRow(TTable table) {
		// The row numbers below are positions in the full list built by getItemListData. Every
		// removal moves later rows up by one, so each number is reduced by intRemove, the count
		// already removed. For example, with detail items and management 1 both unused, the calls
		// are removeRow(11), removeRow(11), removeRow(34), removeRow(34). The blocks must stay in
		// ascending row order for this to hold.
		table.getRowCount();
		int intRemove = 0;

		if (!super.getCompany().getAccountConfig().isUseDetailItem()) {
			table.removeRow(11 - intRemove);
			intRemove++;
			table.removeRow(12 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement1()) {
			table.removeRow(36 - intRemove);
			intRemove++;
			table.removeRow(37 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement2()) {
			table.removeRow(38 - intRemove);
			intRemove++;
			table.removeRow(39 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement3()) {
			table.removeRow(40 - intRemove);
			intRemove++;
			table.removeRow(41 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement4()) {
			table.removeRow(42 - intRemove);
			intRemove++;
			table.removeRow(43 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement5()) {
			table.removeRow(44 - intRemove);
			intRemove++;
			table.removeRow(45 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseManagement6()) {
			table.removeRow(46 - intRemove);
			intRemove++;
			table.removeRow(47 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting1()) {
			table.removeRow(49 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting2()) {
			table.removeRow(50 - intRemove);
			intRemove++;
		}

		if (!super.getCompany().getAccountConfig().isUseNotAccounting3()) {
			table.removeRow(51 - intRemove);
			intRemove++;
		}

		// This block repeats the detail-item check from the top because its rows lie further down
		// the list. It must come last so that intRemove includes every earlier removal.
		if (!super.getCompany().getAccountConfig().isUseDetailItem()) {
			table.removeRow(60 - intRemove);
			intRemove++;
			table.removeRow(61 - intRemove);
			intRemove++;
			table.removeRow(77 - intRemove);
			intRemove++;
			table.removeRow(78 - intRemove);
			intRemove++;
		}

	}

	/**
	 * 集計項目選択画面再表示
	 */
	protected void itemSelectionsReflesh() {
		// The right-hand list is cleared below, so the buttons that act on chosen items start
		// disabled.
		itemSelectionsDialog.btnExcel.setEnabled(false); // 「エクセル出力」ボタン
		itemSelectionsDialog.btnCancel.setEnabled(false); // 「取消」の設定
		itemSelectionsDialog.btnAllItemCancel.setEnabled(false); // 「全取消」の設定
		itemSelectionsDialog.btnUp.setEnabled(false); // 「↑」の設定
		itemSelectionsDialog.btnDown.setEnabled(false); // 「↓」の設定

		// 集計項目選択ダイアログにデータを表示
		getItemListData(false);
		// Selects the first row only when at least one row is left after hiding.
		if (itemSelectionsDialog.ssLeftItem.getRowCount() >= 1) {
			itemSelectionsDialog.ssLeftItem.setRowSelection(0);

		}

		itemSelectionsDialog.ssRightItem.removeRow(); // 右には行をクリア
	}

	/**
	 * 集計表設定ダイアログ表示
	 */
	protected void showItemSummaryDialog() {
		// Listeners are attached before the refresh and before the dialog is shown. Any exception
		// while building or filling the dialog goes to errorHandler.
		try {

			// 集計表設定ダイアログ
			summaryDialog = new GL0360JournalizingSummaryDialog(getCompany(), panel.getParentFrame(), true);

			// 親画面からデータを取得する
			// 親画面の検索条件コードを渡す
			summaryDialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms.getValue());
			// 親画面の検索条件名称を渡す
			summaryDialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());

			// 集計表設定のアクションを取得する
			summaryDialogAddEvent();

			// 集計表設定のリフレッシュ
			summaryDialogReflesh();

			// 前回選択した項目を選択表示
			summaryDialogRefleshSetupPreSejCol();

			// 集計表設定ダイアログを表示する
			summaryDialog.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ダイアログを閉じる
	 * 
	 * @param dialogKbn
	 */
	protected void disposeDialog(int dialogKbn) {
		// Any value other than 1 to 4 closes nothing.
		if (dialogKbn == 1) {

			// 検索ポップアップ画面を閉じる
			searchView.setVisible(false);
		} else if (dialogKbn == 2) {

			// 「集計項目選択」ポップアップ画面を閉じる
			itemSelectionsDialog.setVisible(false);
		} else if (dialogKbn == 3) {

			// 設定ポップアップ画面を閉じる
			editView.setVisible(false);
		} else if (dialogKbn == 4) {

			// 「集計表設定」ポップアップ画面を閉じる
			summaryDialog.setVisible(false);
		}
	}

	/**
	 * 集計表設定ダイアログのアクションを有効化処理
	 */
	protected void summaryDialogAddEvent() {
		// 「エクセル出力」ボタン押下の処理設定
		summaryDialog.btnExcel.addActionListener(new ActionListener() {
			// Each handler below shows the wait cursor while it runs and restores the default
			// cursor afterwards.
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 集計表出力
				sumExcelOutPut();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「終了」ボタン押下の処理設定
		summaryDialog.btnReturn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {

				// 「集計表設定」ポップアップ画面を閉じる
				disposeDialog(4);
			}
		});

		// 「集計項目一覧」リストの変更
		summaryDialog.ssSearchItem.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent event) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「集計表設定」ダイアログのコンポーネントを制御
				summaryDialogCntrolComponentBySS(summaryDialog.ssSearchItem.getSelectedRow());

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 「縦軸」の「設定」のボタン
		summaryDialog.btnVerticalAxisEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「縦軸」の「設定」
				summaryDialogBtnVerticalEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「縦軸」の取消ボタン押下
		summaryDialog.btnVerticalAxisCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「縦軸」の取消ボタン押下
				summaryDialogBtnVerticalCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「横軸」の「設定」ボタン
		summaryDialog.btnHorizontalAxisEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「横軸」の「設定」ボタン
				summaryDialogBtnHorizontalEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「横軸」の取消ボタン押下
		summaryDialog.btnHorizontalCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「横軸」の取消ボタン押下
				summaryDialogBtnHorizontalCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「係数」の設定ボタン押下
		summaryDialog.btnCoefficientInfoEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「係数」の設定ボタン押下
				summaryDialogBtnCoefficientInfoEntry();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「係数」の取消ボタン押下
		summaryDialog.btnCoefficientInfoCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// 「集計表設定」ダイアログのカーソルをWaitに変更
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「係数」の取消ボタン押下
				summaryDialogBtnCoefficientInfoCancel();

				// 「集計表設定」ダイアログのカーソルをDefaultに戻す
				summaryDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 「集計表設定」ダイアログの各種コンポーネントをテーブルの状態に応じて制御する
	 * 
	 * @param row 選択行
	 */
	protected void summaryDialogCntrolComponentBySS(int row) {
		// 制御処理なし

	}

	/**
	 * 「集計表設定」ダイアログ-「係数」の取消ボタン押下
	 */
	protected void summaryDialogBtnCoefficientInfoCancel() {
		// 選択範囲の開始インデクスと終了インデクスを取得
		int[] selectRow = summaryDialog.ssCoefficientInfo.getSelectedRows();
		// At least one row must be selected, because selectRow[0] is read without a check. The
		// selection is handled as one range from the first to the last selected row, swapped if
		// reported in reverse order.
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];
		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		// 「係数」リストの取消ボタン
		int intIndex = 0;
		for (int i = startRow; i <= endRow; i++) {
			Object[] rowData = new Object[3];
			rowData[0] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, SC.Code)); // コード
			rowData[1] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, SC.Name)); // 名称
			rowData[2] = Util.avoidNull(summaryDialog.ssCoefficientInfo.getRowValueAt(i, SC.Index)); // インデックス

			// 表示位置を計算
			intIndex = summaryDialog.ssSearchItem.getRowCount();
			// Inserts the row before the first list row whose index is equal or greater, or at the
			// end if there is none, so the list keeps enum order. For example, with indexes 3, 5
			// and 9 and a returned index of 7, the row goes to position 2, before 9.
			for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {
				int right = Util.avoidNullAsInt(summaryDialog.ssCoefficientInfo.getRowValueAt(i, SC.Index));
				int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j, SC.Index));

				if (right <= left) {
					intIndex = j;
					break;
				}
			}

			// 「集計項目一覧」リストに戻す
			summaryDialog.ssSearchItem.insertRow(intIndex, rowData);
		}

		// 最後に戻した項目を選択
		summaryDialog.ssSearchItem.setRowSelection(intIndex);

		// 「係数」リストの選択項目を削除
		for (int i = startRow; i <= endRow; i++) {
			// Removing at startRow each time deletes the whole range, since the later rows move up
			// after each removal.
			summaryDialog.ssCoefficientInfo.removeRow(startRow);
		}

		// 次に選択される位置を計算
		if (startRow == 0) {
			// The list may now be empty, so a row is selected only when one is left.
			if (summaryDialog.ssCoefficientInfo.getRowCount() >= 1) {
				summaryDialog.ssCoefficientInfo.setRowSelection(0);
			}
		} else {
			// Keeps the selection at the old start position if a row is still there; otherwise it
			// moves to the row above.
			if (summaryDialog.ssCoefficientInfo.getRowCount() > startRow) {
				summaryDialog.ssCoefficientInfo.setRowSelection(startRow);
			} else {
				summaryDialog.ssCoefficientInfo.setRowSelection(startRow - 1);
			}
		}

		// 「縦軸」-「設定」ボタン
		summaryDialog.btnVerticalAxisEntry.setEnabled(true);

		// 「横軸」-「設定」ボタン
		summaryDialog.btnHorizontalAxisEntry.setEnabled(true);

		// 「係数」-「設定」ボタン
		// 有効
		summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

		// 「係数」-「取消」ボタン
		// 「係数」用リスト[係数　一覧]に項目が無ければ
		if (summaryDialog.ssCoefficientInfo.getRowCount() == 0) {
			// 無効
			summaryDialog.btnCoefficientInfoCancel.setEnabled(false);
		}

		// パラメータの集計項目一覧の状態をEnabledに設定処理
		summaryDialogSetEnabled();
	}

	/**
	 * 「集計表設定」ダイアログ-「係数」の設定ボタン押下
	 */
	protected void summaryDialogBtnCoefficientInfoEntry() {
		// 選択範囲の開始インデクスと終了インデクスを取得
		int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
		// At least one row must be selected, because selectRow[0] is read without a check. All
		// rows from the first to the last selected row are moved.
		int startRow = selectRow[0];
		int endRow = selectRow[selectRow.length - 1];
		if (startRow > endRow) {
			startRow = endRow;
			endRow = selectRow[0];
		}

		// 「係数」リストに追加
		for (int i = startRow; i <= endRow; i++) {
			// Chosen items are appended to the end of the coefficient list in their current order,
			// with their original index kept for a later return.
			Object[] rowData = new Object[3];
			rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, SC.Code)); // コード
			rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, SC.Name)); // 名称
			rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i, SC.Index)); // インデックス

			// 「係数」用リスト[係数　一覧]に追加
			summaryDialog.ssCoefficientInfo.addRow(rowData);
		}

		// 追加された値を選択表示
		summaryDialog.ssCoefficientInfo.setRowSelection(summaryDialog.ssCoefficientInfo.getRowCount() - 1);

		// 「集計項目」リストの選択項目を削除
		for (int i = startRow; i <= endRow; i++) {
			// Removing at startRow each time deletes the whole range, since the later rows move up
			// after each removal.
			summaryDialog.ssSearchItem.removeRow(startRow);
		}

		// 次に選択される位置を計算
		if (startRow == 0) {
			if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
				summaryDialog.ssSearchItem.setRowSelection(0);
			}
		} else {
			// Keeps the selection at the old start position if a row is still there; otherwise it
			// moves to the row above.
			if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
				summaryDialog.ssSearchItem.setRowSelection(startRow);
			} else {
				summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
			}
		}

		// 「係数」-「取消」ボタン
		// 有効
		summaryDialog.btnCoefficientInfoCancel.setEnabled(true);

		// [集計項目一覧]リストに項目がない
		if (summaryDialog.ssSearchItem.getRowCount() == 0) {
			// 「縦軸」-「設定」ボタンが無効
			summaryDialog.btnVerticalAxisEntry.setEnabled(false);

			// 「横軸」-「設定」ボタンが無効
			summaryDialog.btnHorizontalAxisEntry.setEnabled(false);

			// 「係数」-「設定」ボタンが無効
			summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
		}

		// パラメータの集計項目一覧の状態をEnabledに設定処理
		summaryDialogSetEnabled();
	}
}
