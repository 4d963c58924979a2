/*
 * Drives the journal check list output screen: it builds the panel, defaults its date ranges to
 * today, and wires the preview and Excel buttons plus three radio buttons that pick which list is
 * produced. Each button runs the same chain of isInputCorrect, then showConfirmMessage, then
 * getCondition, and sends the condition to a method on JournalizingCheckList whose name is chosen
 * from the selected radio button. The returned bytes go to TPrinter under a file name built from
 * the ledger word for that mode. The radio listeners call controlSlipStateList, which enables the
 * slip state list only in journal check list mode and resets the slip date range.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateListSelector;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

/**
 * 仕訳チェックリスト一覧出力
 */
public class GL0080JournalizingCheckListPanelCtrl extends TController {

    /** MainView */
    protected GL0080JournalizingCheckListPanel mainView;

    /**
     * 起動します。
     */
    public void start() {
        // createMainView must run before initMainView, because initialization writes to controls
        // that exist only once the panel is built; an exception in either step goes to
        // errorHandler and the panel is not made visible.
        try {
            // MainView作成
            createMainView();

            // MainView初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * MainViewの取得
     * 
     * @return panel
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * MainViewの作成
     */
    protected void createMainView() {

        // The panel is built and its listeners are attached at once, so every handler below can
        // rely on mainView and its controls being set.
        mainView = new GL0080JournalizingCheckListPanel();

        // イベント
        addMainViewEvent();
    }

    /**
     * MainViewの初期化
     */
    protected void initMainView() {

        try {

            // ラジオボタンの初期化
            mainView.rdoJournalizingCheckList.setSelected(true);

            // 現在日付を初期値とする。
            Date dtCurrentDate = Util.getCurrentDate();
            // Both the input date range and the slip date range start at today, so by default a
            // run covers one day; the long-running warning in showConfirmMessage therefore appears
            // only after the user clears these fields.
            mainView.ctrlInputDateRange.dateFrom.setValue(dtCurrentDate);
            mainView.ctrlInputDateRange.dateTo.setValue(dtCurrentDate);
            mainView.ctrlSlipDateRange.dateFrom.setValue(dtCurrentDate);
            mainView.ctrlSlipDateRange.dateTo.setValue(dtCurrentDate);

            // The slip type list's condition has its other-system flag set to false before
            // refresh, so the list is loaded with that flag already in place.
            mainView.ctrlSlipTypeListSelector.getCondition().setReferOtherSystemDivision(false);
            mainView.ctrlSlipTypeListSelector.refresh();

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * MainViewのイベント
     */
    protected void addMainViewEvent() {
        // プレビュー
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor wraps the click handler; because btnPreview_Click catches every
                // Exception itself, the default cursor comes back after both success and failure.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 仕訳チェックリスト一覧のとき
        mainView.rdoJournalizingCheckList.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // Passes true (disable) when this button is deselected, so the slip state list is
                // enabled only while the journal check list mode is selected.
                controlSlipStateList(!mainView.rdoJournalizingCheckList.isSelected());
            }
        });

        // パターンチェックリストのとき
        mainView.rdoPatternCheckList.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // Unlike the journal check list listener, this passes isSelected directly:
                // selecting pattern mode disables the slip state list.
                controlSlipStateList(mainView.rdoPatternCheckList.isSelected());
            }
        });

        // 修正削除履歴一覧のとき
        mainView.rdoModifyDeleteRecordList.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // Same as the pattern listener: selecting this mode disables the slip state list.
                controlSlipStateList(mainView.rdoModifyDeleteRecordList.isSelected());
            }
        });

    }

    /**
     * プレビューボタン
     */
    protected void btnPreview_Click() {

        try {

            // Validation runs before confirmation, so the user is never asked to confirm a run
            // with reversed ranges or empty selections; each check shows its own message and
            // returns early.
            if (!isInputCorrect()) {
                return;
            }
            if (!showConfirmMessage()) {
                return;
            }

            // 条件
            JournalizingCheckListCondition condition = getCondition();

            // 出力
            byte[] data = (byte[]) request(getModelClass(), getMethodName(), new Object[] { condition });

            // The method named by getMethodName receives the condition as its only argument; null
            // or empty bytes mean nothing matched, so the I00022 message is shown and no preview
            // opens.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー画面
            TPrinter printer = new TPrinter();
            // The file name is the localized ledger word for the selected mode plus .pdf; for
            // example, journal check list mode uses the C01091 word.
            printer.preview(data, getLedgerName() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excelボタン
     */
    protected void btnExcel_Click() {

        try {
            if (!isInputCorrect()) {
                return;
            }
            if (!showConfirmMessage()) {
                return;
            }
            // 条件
            JournalizingCheckListCondition condition = getCondition();

            // 出力
            byte[] data = (byte[]) request(getModelClass(), getExcelMethodName(), new Object[] { condition });

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー画面
            TPrinter printer = new TPrinter();
            // Excel output goes through the same TPrinter.preview call as the PDF; only the method
            // name from getExcelMethodName and the .xls extension differ.
            printer.preview(data, getLedgerName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 伝票状態リストの関連項目の動作コントロール
     * 
     * @param disabled 無効にするか否か
     */
    protected void controlSlipStateList(boolean disabled) {

        // The disabled flag comes from the radio listeners; the table, the selector, select-all on
        // header click and sorting are switched together so the list cannot be changed while it
        // does not apply.
        mainView.ctrlSlipStateListSelector.table.setEnabled(!disabled);
        mainView.ctrlSlipStateListSelector.setEnabled(!disabled);
        mainView.ctrlSlipStateListSelector.setAllCheckWhenHeaderClicked(!disabled);
        mainView.ctrlSlipStateListSelector.setSortable(!disabled);

        // パターンのみ有効
        boolean isPattern = mainView.rdoPatternCheckList.isSelected();

        // パターンの場合、伝票日付の初期ラベルをクリアする。
        if (isPattern) {
            // Pattern output empties both slip date fields, while the other modes get today's date
            // back, matching the defaults set in initMainView.
            mainView.ctrlSlipDateRange.clear();

        } else {
            Date dtCurrentDate = Util.getCurrentDate();
            mainView.ctrlSlipDateRange.dateFrom.setValue(dtCurrentDate);
            mainView.ctrlSlipDateRange.dateTo.setValue(dtCurrentDate);
        }

        // Editable only outside pattern mode, so a pattern run sends the cleared slip date range.
        mainView.ctrlSlipDateRange.setEditable(!isPattern);

        // リストのチェックを外す
        for (int i = 0; i < mainView.ctrlSlipStateListSelector.getRowCount(); i++) {
            // Every row's check column is reset on each mode change, so after returning to journal
            // check list mode, the slip state check in isInputCorrect makes the user pick states
            // again.
            mainView.ctrlSlipStateListSelector.setModelValueAt(false, i, TSlipStateListSelector.SC.CHECK);
        }
    }

    /**
     * @return モデルクラス
     */
    protected Class getModelClass() {
        // Class on which request invokes the methods named by getMethodName and
        // getExcelMethodName.
        return JournalizingCheckList.class;
    }

    /**
     * @return メソッド名
     */
    protected String getMethodName() {
        // The default covers journal check list mode; for example, with the pattern radio selected
        // the result is getPatternReport. Each name must exist on the class from getModelClass.
        String methodName = "getReport";

        if (mainView.rdoPatternCheckList.isSelected()) {
            methodName = "getPatternReport";

        } else if (mainView.rdoModifyDeleteRecordList.isSelected()) {
            methodName = "getHistoryReport";
        }

        return methodName;
    }

    /**
     * @return メソッド名
     */
    protected String getExcelMethodName() {

        // Mirrors getMethodName branch for branch, so the PDF and Excel paths target the same
        // mode.
        String methodName = "getExcel";

        if (mainView.rdoPatternCheckList.isSelected()) {
            methodName = "getPatternExcel";

        } else if (mainView.rdoModifyDeleteRecordList.isSelected()) {
            methodName = "getHistoryExcel";
        }

        return methodName;
    }

    /**
     * @return 帳票名
     */
    protected String getLedgerName() {

        // Same three-way choice as getMethodName; the word becomes the base of the output file
        // name in both click handlers.
        String ledgerName = getWord("C01091");// 仕訳伝票チェックリスト

        if (mainView.rdoPatternCheckList.isSelected()) {
            ledgerName = getWord("C00986");

        } else if (mainView.rdoModifyDeleteRecordList.isSelected()) {
            ledgerName = getWord("C01141");
        }

        return ledgerName;
    }

    /**
     * 確認メッセージ
     * 
     * @return true:成功、false:失敗
     */
    protected boolean showConfirmMessage() {

        // いずれも指定なし（パターン以外）の場合は確認メッセージ
        if (!mainView.rdoPatternCheckList.isSelected() //
                && Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueFrom()) //
                && Util.isNullOrEmpty(mainView.ctrlSlipNoRange.getValueTo()) //
                && Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueFrom()) //
                && Util.isNullOrEmpty(mainView.ctrlInputDateRange.getValueTo()) //
                && Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueFrom()) //
                && Util.isNullOrEmpty(mainView.ctrlSlipDateRange.getValueTo())) {

            // Q00058=処理に時間がかかる可能性がありますが、よろしいですか？
            if (!showConfirmMessage(mainView, "Q00058")) {
                // Q00058 is used only outside pattern mode, and only when all six from/to values
                // of slip number, input date and slip date are empty; pattern mode, or any single
                // filled value, falls to Q00011. Cancelling either dialog returns false, which
                // stops both click handlers before any request.
                return false;
            }

        } else {
            // Q00011=処理を続行してもよろしいですか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return false;
            }
        }

        return true;
    }

    /**
     * 画面を条件に設定する
     * 
     * @return 条件
     */
    protected JournalizingCheckListCondition getCondition() {

        // Every control is copied regardless of mode, so for example the slip states are sent even
        // for pattern output, where they were all unchecked on the mode change.
        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();

        condition.setCompany(getCompany());
        condition.setSlipNoFrom(mainView.ctrlSlipNoRange.getValueFrom());
        condition.setSlipNoTo(mainView.ctrlSlipNoRange.getValueTo());
        condition.setInputDateFrom(mainView.ctrlInputDateRange.getValueFrom());
        condition.setInputDateTo(mainView.ctrlInputDateRange.getValueTo());
        condition.setSlipDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
        condition.setSlipDateTo(mainView.ctrlSlipDateRange.getValueTo());
        condition.setInputDepartment(mainView.ctrlInputDepEmp.getDepartment());
        condition.setInputEmployee(mainView.ctrlInputDepEmp.getEmployee());
        condition.setSlipStates(mainView.ctrlSlipStateListSelector.getCheckedSlipState());
        condition.setSlipTypes(mainView.ctrlSlipTypeListSelector.getCheckedSlipType());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * 条件チェック
     * 
     * @return true:成功
     */
    protected boolean isInputCorrect() {

        // 伝票番号
        if (!mainView.ctrlSlipNoRange.isSmallerFrom()) {
            // I00182={0}の指定が大小逆転しています。
            showMessage(mainView, "I00182", "C00605", "C00605");// 伝票番号
            // Checks run in screen order and stop at the first failure, putting focus on the field
            // concerned.
            mainView.ctrlSlipNoRange.fieldFrom.requestTextFocus();
            return false;
        }

        // 起票日
        if (!mainView.ctrlInputDateRange.isSmallerFrom()) {
            // I00182={0}の指定が大小逆転しています。
            showMessage(mainView, "I00182", "C00677", "C00677");// 起票日
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // I00182={0}の指定が大小逆転しています。
            showMessage(mainView, "I00182", "C00599", "C00599");// 伝票日付
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 仕訳チェックリスト一覧のときのみ
        if (mainView.rdoJournalizingCheckList.isSelected()) {
            // 伝票状態指定チェック
            if (mainView.ctrlSlipStateListSelector.getCheckedRowCount() == 0) {
                // I00096={0}を選択して下さい。
                showMessage(mainView, "I00096", "C01069");// 伝票状態
                // Slip states are required only in journal check list mode, since the other modes
                // disable and uncheck that list; slip types are required in every mode.
                mainView.ctrlSlipStateListSelector.requestFocus();
                return false;
            }
        }

        // 伝票種別指定チェック
        if (mainView.ctrlSlipTypeListSelector.getCheckedRowCount() == 0) {
            // I00096={0}を選択して下さい。
            showMessage(mainView, "I00096", "C00917");// 伝票種別
            mainView.ctrlSlipTypeListSelector.requestFocus();
            return false;
        }

        // Reached only when all three ranges pass isSmallerFrom and the required lists have at
        // least one checked row.
        return true;
    }

}
