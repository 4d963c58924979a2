package jp.co.zaltefen.trans2.gl.ui;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_COL_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_MST;

/**
 * Controls the journalizing panel, the condition setting dialog and the summary dialog. Moving
 * rows between the item list and the three summary tables also switches the related buttons.
 */
public class GL0360JournalizingPanelCtrl extends TController {

    /** 項目設定編集部品 */
    protected GL0360JournalizingSettingDialog editView = null;

    /** 集計表編集部品 */
    protected GL0360JournalizingSummaryDialog summaryDialog = null;

    /** パネル。 */
    protected GL0360JournalizingPanel panel;

    /**
     * 集計表設定画面の横軸｢取消｣ボタン押下処理
     */
    protected void summaryDialogBtnHorizontalCancel() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssHorizontalAxis.getSelectedRows();
        // At least one row must be selected. An empty selection makes selectRow[0] fail. Every row
        // from the first to the last selected is moved, so the selection is handled as one
        // contiguous block.
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        // Orders the two ends so that startRow <= endRow before the loops run.
        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        // After the loop this holds the insertion position of the last row moved back. That row is
        // the one selected below.
        int intIndex = 0;

        // 選択された行のみ、取消処理を行う。
        for (int i = startRow; i <= endRow; i++) {

            // 横軸項目から選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 横軸から項目へ戻す行の挿入先を取得する。
            // 既定は項目の末尾とする。
            intIndex = summaryDialog.ssSearchItem.getRowCount();

            // Finds the first item whose Index is not less than the returned row's Index, so rows
            // go back in ascending Index order. For example, with item Indexes 1, 3 and 5, a row
            // with Index 4 is inserted at position 2, before 5.
            for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {

                int right = Util.avoidNullAsInt(summaryDialog.ssHorizontalAxis.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j,
                        GL0360JournalizingSummaryDialog.SC.Index));

                if (right <= left) {
                    intIndex = j;
                    break;
                }
            }

            // 項目に退避した行を挿入する
            summaryDialog.ssSearchItem.insertRow(intIndex, rowData);

        }

        // 最後に挿入された行を選択状態にする。
        summaryDialog.ssSearchItem.setRowSelection(intIndex);

        // 選択された行を削除する。
        for (int i = startRow; i <= endRow; i++) {
            // Each removal shifts the rows below it up by one, so removing at startRow (endRow -
            // startRow + 1) times deletes the whole block. Using i as the index here would skip
            // every second row.
            summaryDialog.ssHorizontalAxis.removeRow(startRow);
        }

        // 次に残った行を選択状態に遷移させる
        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に何か行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒先頭行が選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

        } else if (summaryDialog.ssHorizontalAxis.getRowCount() > startRow) {
            // 選択された行より下に行がある場合、その行を選択された状態にする。
            summaryDialog.ssHorizontalAxis.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssHorizontalAxis.setRowSelection(startRow - 1);

        }

        // 横軸から「取消」を行ったため、各軸や係数情報の追加が可能とする。
        summaryDialog.btnVerticalAxisEntry.setEnabled(true);
        // A cancel always returns at least one row to the items, so every entry button can be
        // enabled.
        summaryDialog.btnHorizontalAxisEntry.setEnabled(true);
        summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

        // With the axis empty there is nothing left to cancel.
        if (summaryDialog.ssHorizontalAxis.getRowCount() == 0) {
            summaryDialog.btnHorizontalCancel.setEnabled(false);
        }

        // Axis row counts changed, so the Excel and subtotal controls are recomputed.
        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の横軸｢追加｣ボタン押下処理
     */
    protected void summaryDialogBtnHorizontalEntry() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        // 選択された行のみ横軸へそれぞれ追加する
        for (int i = startRow; i <= endRow; i++) {
            // 横軸項目に選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 「横軸」に選択された行を追加する
            summaryDialog.ssHorizontalAxis.addRow(rowData);
        }

        // 「横軸」に一番下の行を選択状態にする
        summaryDialog.ssHorizontalAxis.setRowSelection(summaryDialog.ssHorizontalAxis.getRowCount() - 1);

        for (int i = startRow; i <= endRow; i++) {
            // Removing at startRow on every pass deletes the block, because each removal pulls the
            // next row up into startRow.
            summaryDialog.ssSearchItem.removeRow(startRow);
        }

        // After removal, the rows below move up into startRow. Selection goes to the top row, then
        // to the row that moved up, and otherwise to the row above.
        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒その先頭行を選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

            // 選択された行より下に行がある場合。
        } else if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
            // ⇒その下の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
        }

        // 横軸の取消ボタンを可とする。
        summaryDialog.btnHorizontalCancel.setEnabled(true);
        // With no items left there is nothing to add, so every entry button is disabled.
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }

        // Axis row counts changed, so the Excel and subtotal controls are recomputed.
        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の縦軸｢取消｣ボタン押下処理
     */
    protected void summaryDialogBtnVerticalCancel() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssVerticalAxis.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        int intIndex = 0;

        // 選択された行のみ、取消処理を行う。
        for (int i = startRow; i <= endRow; i++) {
            // 縦軸項目から選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 縦軸から項目へ戻す行の挿入先を取得する。
            // 既定は項目の末尾とする。
            intIndex = summaryDialog.ssSearchItem.getRowCount();

            for (int j = 0; j < summaryDialog.ssSearchItem.getRowCount(); j++) {

                int right = Util.avoidNullAsInt(summaryDialog.ssVerticalAxis.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                int left = Util.avoidNullAsInt(summaryDialog.ssSearchItem.getRowValueAt(j,
                        GL0360JournalizingSummaryDialog.SC.Index));

                if (right <= left) {
                    intIndex = j;
                    break;
                }
            }

            // 項目に退避した行を挿入する
            summaryDialog.ssSearchItem.insertRow(intIndex, rowData);

        }

        // 最後に挿入された行を選択状態にする。
        summaryDialog.ssSearchItem.setRowSelection(intIndex);

        // 選択された行を削除する。
        for (int i = startRow; i <= endRow; i++) {
            // Removing at startRow on every pass deletes the block, because each removal pulls the
            // next row up into startRow.
            summaryDialog.ssVerticalAxis.removeRow(startRow);
        }

        // 次に残った行を選択状態に遷移させる
        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒縦軸に何か行が残っている場合(0件より大きい)
            if (summaryDialog.ssVerticalAxis.getRowCount() >= 1) {
                // ⇒先頭行が選択された状態にする
                summaryDialog.ssVerticalAxis.setRowSelection(0);
            }

        } else if (summaryDialog.ssVerticalAxis.getRowCount() > startRow) {
            // 選択された行より下に行がある場合、その行を選択された状態にする。
            summaryDialog.ssVerticalAxis.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssVerticalAxis.setRowSelection(startRow - 1);

        }

        // 縦軸から「取消」を行ったため、各軸や係数情報の追加が可能とする。
        summaryDialog.btnVerticalAxisEntry.setEnabled(true);
        summaryDialog.btnHorizontalAxisEntry.setEnabled(true);
        summaryDialog.btnCoefficientInfoEntry.setEnabled(true);

        if (summaryDialog.ssVerticalAxis.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisCancel.setEnabled(false);
        }
        summaryDialogSetEnabled();
    }

    /**
     * 集計表設定画面の縦軸｢追加｣ボタン押下処理
     */
    protected void summaryDialogBtnVerticalEntry() {
        // 選択された数を取得する
        // 選択された行の値を取得
        int[] selectRow = summaryDialog.ssSearchItem.getSelectedRows();
        int startRow = selectRow[0];
        int endRow = selectRow[selectRow.length - 1];

        if (startRow > endRow) {
            startRow = endRow;
            endRow = selectRow[0];

        }

        // 選択された行のみ縦軸へそれぞれ追加する
        for (int i = startRow; i <= endRow; i++) {

            // 縦軸項目に選択された行の値を退避する。
            Object[] rowData = new Object[3];
            rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Code));
            rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Name));
            rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                    GL0360JournalizingSummaryDialog.SC.Index));

            // 「縦軸」に選択された行を追加する
            summaryDialog.ssVerticalAxis.addRow(rowData);
        }

        // 「縦軸」に一番下の行を選択状態にする
        summaryDialog.ssVerticalAxis.setRowSelection(summaryDialog.ssVerticalAxis.getRowCount() - 1);

        for (int i = startRow; i <= endRow; i++) {
            // Removing at startRow on every pass deletes the block, because each removal pulls the
            // next row up into startRow.
            summaryDialog.ssSearchItem.removeRow(startRow);
        }

        if (startRow == 0) {

            // 選択された行が一番上の場合。
            // ⇒項目に行が残っている場合(0件より大きい)
            if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
                // ⇒その先頭行を選択された状態にする
                summaryDialog.ssSearchItem.setRowSelection(0);
            }

            // 選択された行より下に行がある場合。
        } else if (summaryDialog.ssSearchItem.getRowCount() > startRow) {
            // ⇒その下の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow);

            // 選択された行が一番下の場合。
        } else {
            // ⇒その上の行を選択された状態にする。
            summaryDialog.ssSearchItem.setRowSelection(startRow - 1);
        }

        // 縦軸の取消ボタンを可とする。
        summaryDialog.btnVerticalAxisCancel.setEnabled(true);
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }
        summaryDialogSetEnabled();
    }

    /**
     * 集計表条件項目一覧を作成
     */
    protected void summaryDialogRefleshSetupPreSejCol() {
        try {
            // Without a condition code there is nothing to load, and the tables stay as they are.
            if (Util.isNullOrEmpty(summaryDialog.ctrlSearchCondition.getValue())) {
                return;
            }

            // モデルの引数。
            JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
            bean.setStrSumKbn("1"); // 集計区分[1:集計表]
            bean.setStrSejCode(summaryDialog.ctrlSearchCondition.getValue()); // 検索条件コード

            // モデル。
            List<SEJ_COL_TBL> recordIte = (List<SEJ_COL_TBL>) request(getModelClass(), "getSejColData", new Object[] { bean });
            summaryDialogSetColData(recordIte);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 集計表設定画面に表示する値を設定する
     * 縦軸、横軸、係数情報に表示する項目を設定する
     * 
     * @param recordIte リスト
     */
    protected void summaryDialogSetColData(List<SEJ_COL_TBL> recordIte) {
        // Each saved column is moved from the items into the table named by its SEJ_KBN.
        for (SEJ_COL_TBL bean : recordIte) {
            // 保存情報の設定。
            summaryDialogSetSaveSejColForSS(Util.avoidNull(bean.getCOL_NO()), Util.avoidNull(bean.getSEJ_KBN()));
        }

        summaryDialogSetEnabled();
    }

    /**
     * 集計表系ボタンの使用可・不可設定
     */
    protected void summaryDialogSetEnabled() {
        // Excelボタン
        boolean enabledExcel = (summaryDialog.ssVerticalAxis.getRowCount() != 0
                || summaryDialog.ssHorizontalAxis.getRowCount() != 0) && summaryDialog.ssCoefficientInfo.getRowCount() != 0;
        // Excel needs at least one row on either axis and at least one coefficient row.
        summaryDialog.btnExcel.setEnabled(enabledExcel);

        // 小計チェック
        boolean enableTotal = summaryDialog.ssVerticalAxis.getRowCount() >= 2;
        // Subtotals need at least two vertical-axis rows.
        summaryDialog.chkSubtotalStatus.setEnabled(enableTotal);
        // The check is cleared when disabled so that a selected state cannot remain on a control
        // the user cannot change.
        if (!enableTotal) {
            summaryDialog.chkSubtotalStatus.setSelected(false);
        }
    }

    /**
     * 保存情報の設定。
     * 
     * @param colNo 列の番号
     * @param strKbn 項目/表頭,表側,区分
     */
    protected void summaryDialogSetSaveSejColForSS(String colNo, String strKbn) {

        // strKbn must be "10", "11" or "12". Any other value leaves ssTable and tbtn null.
        TTable ssTable = null;
        TButton tbtn = null;
        // 設定項目/表頭,表側,区分
        if ("10".equals(strKbn)) { // 縦軸の場合
            ssTable = summaryDialog.ssVerticalAxis;
            tbtn = summaryDialog.btnVerticalAxisCancel;
        } else if ("11".equals(strKbn)) { // 横軸の場合
            ssTable = summaryDialog.ssHorizontalAxis;
            tbtn = summaryDialog.btnHorizontalCancel;
        } else if ("12".equals(strKbn)) { // 係数情報の場合
            ssTable = summaryDialog.ssCoefficientInfo;
            tbtn = summaryDialog.btnCoefficientInfoCancel;
        }
        // 2行以上削除、挿入する時のインデックスチェック用の配列
        List selectRow = new ArrayList();

        int rowCount = summaryDialog.ssSearchItem.getRowCount();
        // 項目でループを回し列の番号が
        for (int i = 0; i < rowCount; i++) {
            // 一致した行の情報を取得する
            if (colNo.equals(summaryDialog.ssSearchItem.getRowValueAt(i, GL0360JournalizingSummaryDialog.SC.Index))) {
                // Every item row whose Index equals colNo is copied to the target table, and its
                // item index is recorded for removal.
                Object[] rowData = new Object[3];
                rowData[0] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Code));
                rowData[1] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Name));
                rowData[2] = Util.avoidNull(summaryDialog.ssSearchItem.getRowValueAt(i,
                        GL0360JournalizingSummaryDialog.SC.Index));
                ssTable.addRow(rowData);
                selectRow.add(i);
            }
        }
        // Rows are deleted from the highest index down, so earlier deletions do not shift rows
        // still waiting to be deleted. For example, with matches at 2 and 5, deleting 2 first
        // would move row 5 to 4.
        Collections.sort(selectRow);
        // 移動した行を下から削除する。
        for (int count = selectRow.size() - 1; count >= 0; count--) {
            int iSel = Util.avoidNullAsInt(selectRow.get(count));
            summaryDialog.ssSearchItem.removeRow(iSel);
        }
        // Selection is set only when rows exist.
        if (ssTable.getRowCount() >= 1) {// 設定先に行があるとき
            ssTable.setRowSelection(0);// 一番上の行を選択状態にする
        }
        if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
            summaryDialog.ssSearchItem.setRowSelection(0);// 一番上の行を選択状態にする
        }

        // 設定先の取消ボタンを可とする。
        tbtn.setEnabled(true);
        if (summaryDialog.ssSearchItem.getRowCount() == 0) {
            summaryDialog.btnVerticalAxisEntry.setEnabled(false);
            summaryDialog.btnHorizontalAxisEntry.setEnabled(false);
            summaryDialog.btnCoefficientInfoEntry.setEnabled(false);
        }
    }

    /**
     * 集計表の反映後の画面状態
     */
    protected void summaryDialogReflesh() {
        // Cancel buttons are disabled because all three target tables are emptied below.
        summaryDialog.btnExcel.setEnabled(false); // excelボタンを使用不可とする。

        summaryDialog.btnVerticalAxisCancel.setEnabled(false); // 縦軸のボタン
        summaryDialog.btnHorizontalCancel.setEnabled(false); // 横軸のボタン
        summaryDialog.btnCoefficientInfoCancel.setEnabled(false); // 係数情報のボタン

        // 項目一覧を取得する。
        getItemListData(true);
        if (summaryDialog.ssSearchItem.getRowCount() >= 1) {
            summaryDialog.ssSearchItem.setRowSelection(0);// 一番上の行を選択状態にする
        }

        // The axes and coefficient table are emptied after the item list is reloaded, so every
        // column starts back in the items.
        summaryDialog.ssVerticalAxis.removeRow(); // 縦軸を全件削除
        summaryDialog.ssHorizontalAxis.removeRow(); // 横軸を全件削除
        summaryDialog.ssCoefficientInfo.removeRow(); // 係数情報を全件削除

    }

    /**
     * 項目設定
     */
    protected void termsNameSetting() {
        try {
            editView = new GL0360JournalizingSettingDialog(getCompany(), panel.getParentFrame(), true);

            // 一覧情報を設定する
            editViewReflesh();

            editViewAddEvent();// テーブルにイベントを追加する

            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 条件項目設定一覧を作成
     * 
     * @throws Exception 一覧取得時の例外
     */
    protected void editViewReflesh() throws Exception {
        // モデルの引数。
        JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
        bean.setArgSejCode(""); // コード
        bean.setArgSejName(""); // 名称

        // モデル。
        List<SEJ_MST> recordIte = (List<SEJ_MST>) request(getModelClass(), "responseSejMst", new Object[] { bean });

        // The list is cleared before reloading, so repeated refreshes do not duplicate rows.
        editView.ssSearchTerms.removeRow();
        for (SEJ_MST list : recordIte) {
            // コードを保持
            Object rowData[] = { Util.avoidNull(list.getSEJ_CODE()), // コード
                    Util.avoidNull(list.getSEJ_NAME()), // 名称
                    list };

            editView.ssSearchTerms.addRow(rowData); // 行追加
        }

        editView.btnSettle.setEnabled(true); // 設定ボタンを可とする。
        editView.ssSearchTerms.addSpreadSheetSelectChange(editView.btnSettle);
    }

    /**
     * 検索条件の登録・更新
     * 
     * @param isEntry true:新規登録、false:更新
     * @return 登録・更新した場合true
     * @throws TException 登録・更新時の例外
     */
    protected boolean editViewModify(boolean isEntry) throws TException {

        String code = editView.ctrlSearchTermsCode.getValue();
        String name = editView.ctrlSearchTermsName.getValue();
        // Condition rows are numbered from 1 upward.
        int colno = 1;

        if (Util.isNullOrEmpty(code)) {
            super.showMessage(editView, "I00002", new Object[] { "C00174" });
            editView.ctrlSearchTermsCode.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(name)) {
            super.showMessage(editView, "I00002", new Object[] { "C00518" });
            editView.ctrlSearchTermsName.requestTextFocus();
            return false;
        }

        // At least one condition row is required before anything is saved.
        if (panel.ssJournalizingSearch.getRowCount() == 0) {
            super.showMessage(editView, "W00219", new Object[] { "C01060" });
            return false;
        }

        for (int i = 0; i < panel.ssJournalizingSearch.getRowCount(); i++) {
            // The cast selects String.valueOf(Object), so an empty cell becomes the text "null"
            // instead of throwing.
            String data = String.valueOf((Object) panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchDataCode));
            // The limit is 2000 bytes in the platform default charset, not 2000 characters. For
            // example, 700 characters of 3-byte text already exceed it. The row in the message is
            // 1-based.
            if (data.getBytes().length > 2000) {
                super.showMessage(editView, "W01114", new Object[] { "C03527", Integer.valueOf(i + 1) });
                return false;
            }
        }

        // Confirmation is asked only after all checks pass. Entry and update use different
        // messages.
        if (!showConfirmMessage(editView, isEntry ? "Q00005" : "Q00006", new Object[0])) {
            return false;
        }

        // 項目設置パラメータ配置換え用Map
        HashMap<String, String> map = new HashMap<>();
        // 括弧
        map.put("null", "0");
        // Opening and closing brackets share codes. The count of brackets is stored, and the side
        // is given by the field position.
        map.put("(", "1");
        map.put("((", "2");
        map.put(")", "1");
        map.put("))", "2");
        // 比較
        map.put(getWord("C01533"), "1");
        // Comparison keys are the display words from getWord, so the lookup only matches labels in
        // the same display language.
        map.put(getWord("C01534"), "2");
        map.put(getWord("C01535"), "3");
        map.put(getWord("C01536"), "4");
        map.put(getWord("C01537"), "5");
        map.put(getWord("C01538"), "6");
        map.put(getWord("C00461"), "7");
        map.put(getWord("C00460"), "8");
        map.put(getWord("C01539"), "9");
        map.put(getWord("C01540"), "10");
        // 接合符
        map.put("AND", "0");
        map.put("OR", "1");
        map.put("END", "2");
        // モデルの引数。
        JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();

        String[] dataList = new String[panel.ssJournalizingSearch.getRowCount()];
        for (int i = 0; i < panel.ssJournalizingSearch.getRowCount(); i++) {
            String strLeftDiv = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchLeft));
            // An empty bracket is replaced by the key "null" so that it maps to "0". Any value
            // that is not a map key yields null.
            strLeftDiv = Util.isNullOrEmpty(strLeftDiv) ? "null" : strLeftDiv;
            strLeftDiv = map.get(strLeftDiv); // 括弧
            String strRightDiv = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchRight));
            strRightDiv = Util.isNullOrEmpty(strRightDiv) ? "null" : strRightDiv;
            strRightDiv = map.get(strRightDiv); // 括弧
            String strCompPare = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchEqual));
            // There is no empty-value fallback for the comparison or the joint mark. A label not
            // put in the map yields null.
            strCompPare = map.get(strCompPare); // 比較
            String strJointMark = Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                    GL0360JournalizingPanel.SC.SearchAll));
            strJointMark = map.get(strJointMark); // 接合符
            // The fields are positional: code, row number starting at colno, name, left bracket,
            // item one, item two, comparison, data, right bracket, joint mark, user.
            String[] strValue1 = { code, String.valueOf(colno + i), name,
                    strLeftDiv, // 括弧
                    Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchClassCode)), // 項目一
                    Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchNameCode)), // 項目二
                    strCompPare,
                    String.valueOf((Object) panel.ssJournalizingSearch.getRowValueAt(i,
                            GL0360JournalizingPanel.SC.SearchDataCode)),
                    strRightDiv,
                    strJointMark,
                    getLoginUserID() };

            // Each row's fields are HTML-escaped before they are sent to the model.
            dataList[i] = StringUtil.toHTMLEscapeString(strValue1);
        }

        bean.setDataList(dataList);
        bean.setCode(code);
        bean.setEntry(isEntry);

        // If the request throws, the exception leaves before the panel is updated, and the caller
        // keeps the dialog open.
        request(getModelClass(), "entrySEJ", new Object[] { bean });

        // 登録成功したのでパネルにコードと名称の設定
        panel.ctrlSearchTerms.setValue(code);
        panel.txtSearchTerms.setValue(name);

        return true;
    }

    /**
     * 検索条件の新規登録
     */
    protected void editViewEntry() {
        try {
            if (editViewModify(true)) {
                // The dialog is closed only when the save completed.
                disposeDialog(3);
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件の更新
     */
    protected void editViewUpdate() {
        try {
            if (editViewModify(false)) {
                disposeDialog(3);
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件の削除
     */
    protected void editViewDelete() {
        try {
            if (!showConfirmMessage(editView, FocusButton.NO, "Q00007", new Object[0])) {
                return;
            }

            int nowRow = editView.ssSearchTerms.getSelectedRow();// 現在行数
            // The confirmation is shown before this check, so it appears even when no row is
            // selected.
            if (nowRow < 0) {
                return;
            }

            String strCode = (String) editView.ssSearchTerms
                    .getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);

            // モデルの引数。
            JournalizingSearchGetterCondition bean = new JournalizingSearchGetterCondition();
            bean.setCode(strCode);

            editView.ssSearchTerms.removeRow(nowRow);

            request(getModelClass(), "deleteSEJ", new Object[] { bean });

            editView.ssSearchTerms.getRowCount();
            int intRows = editView.ssSearchTerms.getRowCount();

            if (intRows == 0) {
                editView.btnModify.setEnabled(false);
                editView.btnDelete.setEnabled(false);
                editView.btnSettle.setEnabled(false);

            } else {
                // Keeps the same index, which now holds the row that moved up, unless the deleted
                // row was the last one. For example, deleting index 2 of 3 rows leaves 2 rows and
                // selects index 1.
                int selectRow = (nowRow <= intRows - 1) ? nowRow : nowRow - 1;
                editView.ssSearchTerms.setRowSelectionInterval(selectRow, selectRow);
                editViewReflectInfo(selectRow);
            }

            // 削除した事前登録項目が現在選択されている事前登録項目と等しい場合、選択を解除する
            String strPanelCode = Util.avoidNull(panel.ctrlSearchTerms.getValue());

            // The panel's code and name are cleared only when the deleted condition is the one
            // currently set on the panel.
            if (strCode.equals(strPanelCode)) {
                panel.ctrlSearchTerms.setValue("");
                panel.txtSearchTerms.setText("");
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

}
