package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_MST;

/**
 * 仕訳パネルのコントローラ
 */
public class GL0360JournalizingPanelCtrl extends TController {

    /** 検索条件設定ダイアログ. */
    protected GL0360JournalizingSettingDialog editView = null;

    /** 明細項目設定ダイアログ. */
    protected GL0360JournalizingItemDialog itemSelectionsDialog = null;

    /** 集計表設定ダイアログ. */
    protected GL0360JournalizingSummaryDialog summaryDialog = null;

    protected GL0360JournalizingPanel panel;

    /** 比較タイプ */
    protected int compareType = -1;

    /** 比較タイプ名 */
    protected String compareName = "";

    /**
     * 掛条件設定ボタン押下
     */
    protected void editViewConfim() {
        try {
            // 未選択の場合
            if (Util.isNullOrEmpty(editView.ctrlSearchTermsCode.getValue())) {
                panel.ctrlSearchTerms.setValue("");
                panel.txtSearchTerms.setValue("");
                panel.ssJournalizingSearch.removeRow();
                panel.btnModify.setEnabled(false);
                panel.btnDelete.setEnabled(false);
                disposeDialog(3);
                return;
            }

            editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The search uses the code of the selected row, not the typed field.
            // editViewChangedCode selects the matching row whenever a typed code exists in the
            // list, which keeps the two in step.
            String strCode = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);

            JournalizingSearchGetterCondition condition1 = new JournalizingSearchGetterCondition();
            condition1.setArgSejCode(strCode);

            List<SEJ_MST> recordIte = (List<SEJ_MST>) request(getModelClass(), "responseSejMstList", condition1);

            panel.ctrlSearchTerms.setValue(editView.ctrlSearchTermsCode.getValue());
            panel.txtSearchTerms.setValue(editView.ctrlSearchTermsName.getValue());

            // Old rows are removed before the fetched ones are appended, so conditions from a
            // previous code never mix in.
            panel.ssJournalizingSearch.removeRow();
            int count = panel.ssJournalizingSearch.getRowCount();
            for (SEJ_MST list : recordIte) {

                // There are 12 columns, ending with the column name (10) and the numeric operator
                // code (11).
                Object[] rowData = new Object[12];
                
                // グループコード
                rowData[0] = Util.avoidNull(list.getSEJ_GRP_CODE());
                
                // 項目コード
                rowData[1] = Util.avoidNull(list.getSEJ_SER_CODE());
                
                //データ
                rowData[2] = String.valueOf(list.getSEJ_DATA());
                
                //左カッコ
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_LEFT_SIGN()))) {
                    case 0:
                        rowData[3] = "";
                        break;
                    case 1:
                        rowData[3] = "(";
                        break;
                    case 2:
                        rowData[3] = "((";
                        break;
                    default:
                        rowData[3] = "";
                        break;
                }
                
                //グループ名
                rowData[4] = Util.avoidNull(list.getGRP_NAME());
                
                //項目名
                rowData[5] = Util.avoidNull(list.getSER_NAME());
                
                //演算子
                int sejSignKbn = Integer.parseInt(Util.avoidNull(list.getSEJ_SIGN_KBN()));
                // Operator codes 1 to 10 map to word-resource labels, and any other code shows
                // blank. The raw code is also kept in column 11, so the label is not the only
                // record of the operator.
                switch (sejSignKbn) {
                    case 1:
                        rowData[6] = getWord("C01533");
                        break;
                    case 2:
                        rowData[6] = getWord("C01534");
                        break;
                    case 3:
                        rowData[6] = getWord("C01535");
                        break;
                    case 4:
                        rowData[6] = getWord("C01536");
                        break;
                    case 5:
                        rowData[6] = getWord("C01537");
                        break;
                    case 6:
                        rowData[6] = getWord("C01538");
                        break;
                    case 7:
                        rowData[6] = getWord("C00461");
                        break;
                    case 8:
                        rowData[6] = getWord("C00460");
                        break;
                    case 9:
                        rowData[6] = getWord("C01539");
                        break;
                    case 10:
                        rowData[6] = getWord("C01540");
                        break;
                    default:
                        rowData[6] = "";
                        break;
                }

                //項目データ
                rowData[7] = String.valueOf(list.getSEJ_SER_DATA());
                
                //右カッコ
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_RIGHT_SIGN()))) {
                    case 1:
                        rowData[8] = ")";
                        break;
                    case 2:
                        rowData[8] = "))";
                        break;
                    default:
                        rowData[8] = "";
                        break;
                }
                
                //END
                switch (Integer.parseInt(Util.avoidNull(list.getSEJ_END()))) {
                    case 1:
                        rowData[9] = "OR";
                        break;
                    case 2:
                        rowData[9] = "END";
                        break;
                    default:
                        rowData[9] = "AND";
                        break;
                }
                
                // 項目カラム名
                rowData[10] = Util.avoidNull(list.getSER_COL_NAME());
                
                // 演算子区分
                rowData[11] = sejSignKbn;
                
                panel.ssJournalizingSearch.addRow(rowData);
                
            }
            count = panel.ssJournalizingSearch.getRowCount();
            // The first row is selected and its details are shown only when something was loaded.
            if (!recordIte.isEmpty()) {
                panel.ssJournalizingSearch.setRowSelectionInterval(0, 0);
                selectSsJournalizingSearch();
            }
            // The dialog closes only after the table has been filled without an exception.
            disposeDialog(3);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 掛条件コード入力後イベント
     */
    protected void editViewChangedCode() {

        String code = editView.ctrlSearchTermsCode.getValue();

        // The selection is cleared first, so a row chosen earlier stays unselected while the code
        // is typed. The selection listener then receives -1, which editViewReflectInfo ignores.
        editView.ssSearchTerms.clearSelection();

        // 未入力の場合
        if (Util.isNullOrEmpty(code)) {

            // An empty code allows only the settle button, which then clears the panel's
            // conditions.
            editView.btnEntry.setEnabled(false);
            editView.btnModify.setEnabled(false);
            editView.btnDelete.setEnabled(false);
            editView.btnSettle.setEnabled(true);

        } else {

            for (int i = 0; i <= editView.ssSearchTerms.getRowCount() - 1; i++) {

                String strCode = (String) editView.ssSearchTerms.getRowValueAt(i, GL0360JournalizingSettingDialog.SC.Code);

                if (code.equals(strCode)) {

                    // The code already exists, so it can be modified, deleted or applied, but not
                    // entered again.
                    editView.btnEntry.setEnabled(false);
                    editView.btnModify.setEnabled(true);
                    editView.btnDelete.setEnabled(true);
                    editView.btnSettle.setEnabled(true);

                    editView.ctrlSearchTermsName.setValue((String) editView.ssSearchTerms.getRowValueAt(i,
                                                                                                            GL0360JournalizingSettingDialog.SC.Name));
                    // Selecting the row fires the selection listener, which calls
                    // editViewReflectInfo and sets the code and name again from this row.
                    editView.ssSearchTerms.setRowSelection(i);
                    return;
                }
            }
            // The code is not in the list, so the only allowed action is to enter it as new.
            editView.btnEntry.setEnabled(true);
            editView.btnModify.setEnabled(false);
            editView.btnDelete.setEnabled(false);
            editView.btnSettle.setEnabled(false);
        }
    }

    /**
     * 一覧の選択行の情報を反映する
     * @param row 行
     */
    protected void editViewReflectInfo(int row) {

        // A negative row means no row is selected. Returning early keeps whatever code the user
        // typed.
        if (row < 0) {
            return;
        }

        String strCode = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Code);
        String strName = (String) editView.ssSearchTerms.getSelectedRowValueAt(GL0360JournalizingSettingDialog.SC.Name);

        editView.ctrlSearchTermsCode.setValue(strCode);
        editView.ctrlSearchTermsName.setValue(strName);

        editView.btnEntry.setEnabled(false);
        editView.btnModify.setEnabled(true);
        editView.btnDelete.setEnabled(true);
        editView.btnSettle.setEnabled(true);
    }

    /**
     * 掛条件設定用画面のイベント追加を行う
     */
    protected void editViewAddEvent() {

        // 登録ボタンチェック
        editView.btnEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewEntry();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタンチェック
        editView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewUpdate();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタンチェック
        editView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewDelete();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 設定ボタンチェック
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // editViewConfim catches its own exceptions, so the cursor is always reset after
                // it runs.
                editViewConfim();

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 掛条件クローズ
        editView.btnEnd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                disposeDialog(3);
            }
        });

        // 掛条件設定ダイアログ掛条件コードLostFocus
        editView.ctrlSearchTermsCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // The check runs only when the value changed. It always returns true, so focus can
                // leave the field even for an unknown code.
                if (!editView.ctrlSearchTermsCode.isValueChanged()) {
                    return true;
                }
                editViewChangedCode();
                return true;
            }
        });

        editView.ssSearchTerms.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent event) {

                // 待機中
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                editViewReflectInfo(editView.ssSearchTerms.getSelectedRow());

                // 元に戻る
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 掛条件 入力チェック
     * 
     * @return true:OK false:NG
     */
    protected boolean inputCheck() {

        // The conditions form one expression whose last row must be the only "END" row, and whose
        // brackets must balance. intNum tracks the open depth: rows "((", ")", ")" give 2, 1, 0.
        // An empty table passes, because the loop never runs and intNum stays 0.
        int intRows = panel.ssJournalizingSearch.getRowCount();
        int intNum = 0;
        for (int i = 0; i < intRows; i++) {

            // 最終行チェック
            if (i == (intRows - 1)) {
                // The "END", "((", ")" and "))" strings compared here are the exact texts that
                // editViewConfim writes into the table. Both places must change together.
                if (!"END".equals(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                      GL0360JournalizingPanel.SC.SearchAll)))) {
                    // 掛条件入力内容表の最終行は「END」になります。
                    showMessage(panel, "W00135");
                    panel.ssJournalizingSearch.setRowSelection(i);
                    return false;
                }
            } else {
                if ("END".equals(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i, GL0360JournalizingPanel.SC.SearchAll)))) {
                    // 最終行以外には、「END」入れません。
                    showMessage(panel, "W00136");
                    panel.ssJournalizingSearch.setRowSelection(i);
                    return false;
                }
            }

            // カッコの対応関係チェック
            String strLeft = Util.avoidNull(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                          GL0360JournalizingPanel.SC.SearchLeft)));
            String strRight = Util.avoidNull(Util.avoidNull(panel.ssJournalizingSearch.getRowValueAt(i,
                                                                                                               GL0360JournalizingPanel.SC.SearchRight)));

            // 左カッコの判定
            if ("((".equals(strLeft)) {
                intNum += 2;
            } else if ("(".equals(strLeft)) {
                intNum += 1;
            }

            // 右カッコの判定
            if ("))".equals(strRight)) {
                intNum -= 2;
            } else if (")".equals(strRight)) {
                intNum -= 1;
            }

            // カッコの数が整っていないの場合
            if (intNum < 0) {
                // カッコを合わせてください。
                showMessage(panel, "W00137");
                panel.ssJournalizingSearch.setRowSelection(i);
                return false;
            }
        }

        // カッコの数が整っていないの場合
        if (intNum != 0) {
            // カッコを合わせてください。
            showMessage(panel, "W00137");
            panel.ssJournalizingSearch.setRowSelection(0);
            return false;
        }

        return true;
    }

    /**
     * 比較タイプ名を設定
     * 
     * @param compareName
     */
    protected void setCompareName(String compareName) {
        this.compareName = compareName;
    }

    /**
     * 比較タイプを設定
     * 
     * @param compareType
     */
    protected void setCompareType(int compareType) {
        this.compareType = compareType;
    }

    /**
     * 明細項目設定画面のエクセル出力ボタン押下
     */
    protected void excelOutPut() {
        try {
            // Cancelling the first confirmation stops everything. Declining the save question
            // still goes on to the export.
            if (!showConfirmMessage(itemSelectionsDialog, "Q00011")) {
                return;
            }
            if (!Util.isNullOrEmpty(itemSelectionsDialog.ctrlSearchCondition.getValue())) {
                if (showConfirmMessage(itemSelectionsDialog, "Q00001", "C01060")) {
                    saveConditon();
                }
            }
            // 選択コードより
            int rowCount = itemSelectionsDialog.ssRightItem.getRowCount();
            // Column 2 of each chosen row is read as an int. The rows' order becomes the order of
            // the Excel columns.
            int[] indexList = new int[rowCount];
            for (int i = 0; i < rowCount; i++) {
                indexList[i] = Integer.parseInt((String) itemSelectionsDialog.ssRightItem.getRowValueAt(i, 2));
            }
            // データ集計
            CurrencyType currencyType = panel.cmbBookCurrencyComboBox.getCurrencyType();
            byte[] data = (byte[]) request(getModelClass(), "getItemSelectionsExcel", indexList, currencyType);
            // A null or empty result shows message I00022 and opens no preview.
            if (data == null || data.length == 0) {
                showMessage(itemSelectionsDialog, "I00022");
                return;
            }
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11239") + ".xls");
        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 
     * 明細項目情報を保存する。
     * @throws TException
     */
    protected void saveConditon() throws TException {
        List<String[]> list = getDataLsit();
        Map<String, Object> map = new HashMap<String, Object>();
        // SUM_KBN "0" marks detail-item settings, and saveSumConditon uses "1" for summary
        // settings. Both are stored through the same insertSejColTbl request.
        map.put("SUM_KBN", "0");
        map.put("SEJ_CODE", itemSelectionsDialog.ctrlSearchCondition.getValue());
        map.put("ARRAY_SEJ_COL", list);
        request(getModelClass(), "insertSejColTbl", map);
    }

    /**
     * データ取得
     * @return List
     */
    protected List<String[]> getDataLsit() {
        List<String[]> list = new ArrayList<String[]>();
        int rowCount = itemSelectionsDialog.ssRightItem.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            list.add(setRowData(Util.avoidNull(itemSelectionsDialog.ssRightItem.getRowValueAt(i, 2)), i + 1));
        }
        return list;
    }

    /**
     * 明細項目の保存用行データを作成
     * @param rowData 項目
     * @param num 順番
     * @return String[]
     */
    protected String[] setRowData(String rowData, int num) {
        // Each saved row holds the condition code, the kind, the position and the item. The kind
        // "00" is fixed for detail items.
        String[] arrayRowData = new String[4];
        arrayRowData[0] = itemSelectionsDialog.ctrlSearchCondition.getValue();
        arrayRowData[1] = "00";
        // The position counts from 1 in table order, so three rows give 1, 2, 3.
        arrayRowData[2] = String.valueOf(num);
        arrayRowData[3] = rowData;
        return arrayRowData;
    }
    
     /**
      * 集計表設定画面の「Excelボタン」を押下
      */
     public void sumExcelOutPut() {
         try {
             if (!showConfirmMessage(summaryDialog, "Q00011")) {
                 return;
             }
             if (!Util.isNullOrEmpty(summaryDialog.ctrlSearchCondition.getValue())) {
                 if (showConfirmMessage(summaryDialog, "Q00001", "C01060")) {
                     saveSumConditon();
                 }
             }
             // Each axis sends its column-2 values in row order. An empty table sends an empty
             // array.
             int verRowCount = summaryDialog.ssVerticalAxis.getRowCount();
             int[] verIndexList = new int[verRowCount];
             for (int i = 0; i < verRowCount; i++) {
                 verIndexList[i] = Integer.parseInt((String) summaryDialog.ssVerticalAxis.getRowValueAt(i, 2));
             }
             int horRowCount = summaryDialog.ssHorizontalAxis.getRowCount();
             int[] horIndexList = new int[horRowCount];
             for (int i = 0; i < horRowCount; i++) {
                 horIndexList[i] = Integer.parseInt((String) summaryDialog.ssHorizontalAxis.getRowValueAt(i, 2));
             }
             int coefRowCount = summaryDialog.ssCoefficientInfo.getRowCount();
             int[] cIndexList = new int[coefRowCount];
             for (int i = 0; i < coefRowCount; i++) {
                 cIndexList[i] = Integer.parseInt((String) summaryDialog.ssCoefficientInfo.getRowValueAt(i, 2));
             }
             // 小計要否
             boolean hasTotal = summaryDialog.chkSubtotalStatus.isSelected();
             // データ集計
             CurrencyType currencyType = panel.cmbBookCurrencyComboBox.getCurrencyType();
             byte[] data = (byte[]) request(getModelClass(),
                                            "getSummaryExcel",
                                            verIndexList,
                                            horIndexList,
                                            cIndexList,
                                            hasTotal,
                                            currencyType);
             // A null or empty result shows message I00022 and opens no preview. Any exception in
             // this method, including a failed parse, goes to errorHandler.
             if (data == null || data.length == 0) {
                 showMessage(summaryDialog, "I00022");
                 return;
             }
             TPrinter printer = new TPrinter();
             printer.preview(data, getWord("C11282") + ".xls");
         } catch (Exception ex) {
             errorHandler(ex);
         }
     }
     
    /**
     * Save changes from the Summary Information Form information 
     * @throws TException
     */
     protected void saveSumConditon() throws TException {
         // The three axis tables are added to one list in a fixed order. Their kinds are "10" for
         // vertical, "11" for horizontal and "12" for coefficient.
         List<String[]> list = new ArrayList<String[]>();
         // 縦軸
         list = convertArrayList(list, summaryDialog.ssVerticalAxis, "10");
         // 横軸
         list = convertArrayList(list, summaryDialog.ssHorizontalAxis, "11");
         // 係数
         list = convertArrayList(list, summaryDialog.ssCoefficientInfo, "12");
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("SUM_KBN", "1");
         map.put("SEJ_CODE", summaryDialog.ctrlSearchCondition.getValue());
         map.put("ARRAY_SEJ_COL", list);
         request(getModelClass(), "insertSejColTbl", map);
     }
     
     /**
      * 変換
      * @param list 
      * @param ssTable
      * @param strKbn
      * @return List
      */
     protected List<String[]> convertArrayList(List<String[]> list , TTable ssTable , String strKbn){
         int rowCount = ssTable.getRowCount();
         for (int i = 0; i < rowCount; i++) {
             // The given list is appended to and returned, not copied. Numbering restarts at 1 for
             // each table, so 3 vertical and 2 horizontal rows give 10/1, 10/2, 10/3, 11/1, 11/2.
             list.add(setSumRowData(Util.avoidNull(ssTable.getRowValueAt(i, 2)), i + 1 , strKbn));
         }
         return list;
     }

     /**
      * 集計表の保存用行データを作成
      * @param rowData 項目
      * @param num 順番
      * @param strKbn 縦軸/横軸/係数の区分
      * @return String[]
      */
     protected String[] setSumRowData(String rowData, int num , String strKbn) {
         String[] arrayRowData = new String[4];
         arrayRowData[0] = summaryDialog.ctrlSearchCondition.getValue();
         arrayRowData[1] = strKbn;
         arrayRowData[2] = String.valueOf(num);
         arrayRowData[3] = rowData;
         return arrayRowData;
     }
}
