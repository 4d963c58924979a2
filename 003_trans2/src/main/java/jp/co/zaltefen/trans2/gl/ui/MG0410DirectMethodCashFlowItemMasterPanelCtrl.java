/*
 * Drives the maintenance screen for direct-method cash flow items: it builds the main panel, wires
 * its buttons and opens a modal edit dialog for new, modify and copy work. Search and Excel export
 * build a condition from the company code and the code range on the main panel. Every server call
 * goes through request against CashFlowItemManager, naming an operation such as get, entry,
 * modify, delete or getExcel. The mode field is set when the dialog is initialised and is read
 * later by the settle handler and the duplicate-code check, so initEditView must run before the
 * dialog is confirmed. Selected rows are re-read from the server by code before they are edited,
 * copied or deleted.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemSearchCondition;

/**
 * 直接法キャッシュフロー項目マスタ(コントローラ)
 */
public class MG0410DirectMethodCashFlowItemMasterPanelCtrl extends TController {

    /** モード */
    protected static enum Mode {
        /** 新規 */
        NEW,
        /** 変更 */
        MODIFY,
        /** コピー */
        COPY
    }

    /** メインパネル */
    protected MG0410DirectMethodCashFlowItemMasterPanel mainView = null;

    /** 編集画面 */
    protected MG0410DirectMethodCashFlowItemMasterDialog editView = null;

    /** モード */
    protected Mode mode = null;

    /**
     * 開始
     */
    public void start() {
        // The panel must exist before initMainView runs, because initialisation reads its buttons
        // and code range field; any Exception is passed to errorHandler instead of reaching the
        // caller.
        try {
            createMainView();

            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面生成
     */
    protected void createMainView() {
        // 画面生成
        mainView = new MG0410DirectMethodCashFlowItemMasterPanel();
        // イベント設定
        addMainViewEvent();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has created the main panel.
        return mainView;
    }

    /**
     * メイン画面初期化
     */
    protected void initMainView() {
        // ボタン非活性
        setMainButtonEnabled(false);

        // フォーカス設定
        mainView.ctrlCashFlowReferenceRange.ctrlCashFlowReferenceFrom.code.requestFocus();
    }

    /**
     * メイン画面イベント設定
     */
    protected void addMainViewEvent() {
        // 新規登録ボタン押下
        mainView.btnNew.addActionListener(new ActionListener() {

            // Each button handler sets the wait cursor around its click method; the click methods
            // catch Exception themselves, so the default cursor is restored after handled failures
            // too.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 新規登録ボタン押下
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタン押下
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 検索ボタン押下
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 変更ボタン押下
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 変更ボタン押下
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コピーボタン押下
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // コピーボタン押下
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタン押下
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 削除ボタン押下
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン押下
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // EXCELボタン押下
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 新規ボタン押下
     */
    protected void btnNew_Click() {
        // A new dialog and new listeners are created on every click, so no values or mode from an
        // earlier edit carry over.
        try {

            // 編集画面生成
            createEditView();
            // 編集画面初期化
            initEditView(Mode.NEW, null);
            // センタリング
            editView.setLocationRelativeTo(null);
            // 編集画面表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // 表をクリア
            mainView.tbl.removeRow();

            // ボタン非活性
            setMainButtonEnabled(false);

            // An invalid range returns with the table already cleared and the row buttons already
            // disabled by the steps above.
            if (!isInputCorrectWhenSearch()) {
                return;
            }

            CashFlowItemSearchCondition condition = getSearchCondition();

            List<CashFlowItem> list = getCashFlowItem(condition);

            // A null or empty result shows the no-data message and leaves modify, copy and delete
            // disabled.
            if (list == null || list.isEmpty()) {
                // 対象のデータが存在しません。
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            // Rows are added in the order the server returns them, and the first one is then
            // selected so the row buttons have a target.
            for (CashFlowItem bean : list) {
                // 表に1行設定
                mainView.tbl.addRow(getRowData(bean));
            }

            // ボタン活性
            setMainButtonEnabled(true);

            // 先頭行を選択
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 変更ボタン押下
     */
    protected void btnModify_Click() {
        // The bean is loaded from the server rather than from the table, so the dialog shows
        // stored values; if the item no longer exists, getSelectedRowData throws and the dialog is
        // not opened.
        try {
            // 修正対象データ取得
            CashFlowItem bean = getSelectedRowData();

            // 編集画面生成
            createEditView();
            // 編集画面初期化
            initEditView(Mode.MODIFY, bean);
            // センタリング
            editView.setLocationRelativeTo(null);
            // 編集画面表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * コピーボタン押下
     */
    protected void btnCopy_Click() {
        // Copy loads the selected item the same way, but initEditView leaves the code editable,
        // and isInputCorrect later rejects a code that already exists.
        try {
            // コピー対象データ取得
            CashFlowItem bean = getSelectedRowData();

            // 編集画面生成
            createEditView();
            // 編集画面初期化
            initEditView(Mode.COPY, bean);
            // センタリング
            editView.setLocationRelativeTo(null);
            // 編集画面表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDelete_Click() {
        // Focus defaults to NO in the confirmation; the table row is removed only after the server
        // delete returns, so a failing delete leaves the table as it was.
        try {
            // 本当に削除しますか？
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // 削除対象データ取得
            CashFlowItem bean = getSelectedRowData();

            // 削除
            doDelete(bean);

            // 一覧の選択行を削除
            mainView.tbl.removeSelectedRow();

            // With the last row gone there is nothing to select, so the row actions are switched
            // off.
            if (mainView.tbl.getRowCount() == 0) {
                // ボタン非活性
                setMainButtonEnabled(false);
            }

            // 削除しました
            showMessage(mainView.getParentFrame(), "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCELボタン押下
     */
    protected void btnExcel_Click() {

        // The same range check as search runs first, but the table is not touched; the user then
        // confirms before the export is requested.
        try {

            if (!isInputCorrectWhenSearch()) {
                return;
            }

            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }

            CashFlowItemSearchCondition condition = getSearchCondition();
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
            // A null or zero-length byte array is treated as no data.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();

            // The file name is the word looked up for C10940 with .xls appended.
            printer.preview(data, getWord("C10940") + ".xls");

        } catch (Exception e) {
            // Unlike the other handlers, failures here are printed to standard error rather than
            // passed to errorHandler.
            e.printStackTrace();
        }
    }

    /**
     * 編集画面生成
     */
    protected void createEditView() {
        // 編集画面生成
        editView = new MG0410DirectMethodCashFlowItemMasterDialog(mainView.getParentFrame(), true);
        // イベント設定
        addEditViewEvent();
    }

    /**
     * 編集画面イベント設定
     */
    protected void addEditViewEvent() {

        // 確定ボタン押下
        editView.btnSettle.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 確定ボタン押下
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン押下
        editView.btnClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // 閉じるボタン押下
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 入力ボタン押下
        editView.rdoInput.addActionListener(new ActionListener() {

            // Each summary-type radio re-applies which item fields may be edited.
            public void actionPerformed(ActionEvent arg0) {
                rdoInput_Click();
            }
        });

        // 集計ボタン押下
        editView.rdoTally.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                rdoTally_Click();
            }
        });

        // タイトルボタン押下
        editView.rdoTitle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                rdoTitle_Click();
            }
        });

    }

    /**
     * 編集画面初期化
     * 
     * @param editMode モード
     * @param bean 選択行のデータ
     */
    protected void initEditView(Mode editMode, CashFlowItem bean) {
        // Stored before anything else, because isInputCorrect and btnSettle_Click read it when the
        // dialog is confirmed.
        mode = editMode;

        // New defaults to input type, net and increase; rdoInput_Click is called directly so the
        // item fields are enabled to match the selected radio.
        if (Mode.NEW == editMode) {
            // 新規モード

            // タイトル
            editView.setTitle(getWord("C01698"));

            // 初期設定は入力
            editView.rdoInput.setSelected(true);
            // 入力ボタン押下
            rdoInput_Click();

            // 区分：純額
            editView.rdoNet.setSelected(true);
            // 計算：増加
            editView.rdoIncrement.setSelected(true);

        } else if (Mode.MODIFY == editMode || Mode.COPY == editMode) {
            // 変更モード又はコピーモード
            if (Mode.MODIFY == editMode) {
                // 変更モード
                // タイトル
                editView.setTitle(getWord("C00977"));
                // コードは非活性
                editView.ctrlCashFlowCode.setEditable(false);
                // In modify mode the code is locked because it is the key used to look the item up
                // again; new and copy leave it editable.
                editView.setEditMode();// 修正モード
            } else {
                // コピーモード
                // タイトル
                editView.setTitle(getWord("C01738"));
            }
            // コード
            editView.ctrlCashFlowCode.setValue(bean.getCflCode());
            // 名称
            editView.ctrlCashFlowName.setValue(bean.getCflName());
            // 名称（略称）
            editView.ctrlCashFlowNameS.setValue(bean.getCflNameS());
            // 名称(カナ)
            editView.ctrlCashFlowNameK.setValue(bean.getCflNameK());

            // 集計区分を初期化
            if (CashFlowItem.SumType.input == bean.getSumType()) {
                // 入力
                editView.rdoInput.setSelected(true);
                // 入力ボタン押下
                rdoInput_Click();
            } else if (CashFlowItem.SumType.sum == bean.getSumType()) {
                // 合計
                editView.rdoTally.setSelected(true);
                // 集計ボタン押下
                rdoTally_Click();
            } else if (CashFlowItem.SumType.title == bean.getSumType()) {

                // タイトル
                editView.rdoTitle.setSelected(true);
                // タイトルボタン押下
                rdoTitle_Click();
            }
            // 1.勘定科目
            // 科目コード
            editView.tItem.setEntity(bean.getItem());

            // 2.区分
            // 区分のデータを設定
            editView.rdoNet.setSelected(bean.isNet());
            // Gross is set to the opposite of net so the pair always reflects the single flag in
            // the bean.
            editView.rdoGross.setSelected(!bean.isNet());

            // 3.計算
            // 計算のデータを設定
            editView.rdoIncrement.setSelected(bean.isAdd());
            // Deduction is likewise the opposite of the add flag; the initial cash box below is
            // checked when normal balance is false.
            editView.rdoDeduction.setSelected(!bean.isAdd());

            // 4.初期現金
            // 初期現金のデータを設定
            editView.chkInitialCashDivision.setSelected(!bean.isNormalBalance());

        }
    }

    /**
     * 入力ボタン押下
     */
    protected void rdoInput_Click() {
        // Input items take an account item, net or gross and increase or deduction, while the
        // initial cash box is disabled.
        setItemEnabled(true);
    }

    /**
     * 集計ボタン押下
     */
    protected void rdoTally_Click() {
        // Sum items lock and clear the item fields and enable only the initial cash box.
        setItemEnabled(false);
    }

    /**
     * タイトルボタン押下
     */
    protected void rdoTitle_Click() {
        // Title items are treated exactly like sum items.
        setItemEnabled(false);
    }

    /**
     * 勘定科目と区分、計算、初期現金が入力可能かどうか
     * 
     * @param bln
     */
    protected void setItemEnabled(boolean bln) {
        // 勘定科目
        editView.tItem.setEditable(bln);
        // Because the item is cleared here, initEditView applies the summary type before setting
        // the item entity; the other order would wipe a loaded item whenever the type is sum or
        // title.
        if (!bln) {
            // 非活性の場合、入力情報をクリアします。
            editView.tItem.clear();
        }
        // 区分
        editView.rdoNet.setEnabled(bln);
        editView.rdoGross.setEnabled(bln);
        // 計算
        editView.rdoIncrement.setEnabled(bln);
        editView.rdoDeduction.setEnabled(bln);
        // 初期現金
        editView.chkInitialCashDivision.setEnabled(!bln);
    }

    /**
     * 検索条件を返す
     * 
     * @return 検索条件
     */
    protected CashFlowItemSearchCondition getSearchCondition() {
        // The range ends are copied unchecked; both callers, search and Excel, run
        // isInputCorrectWhenSearch before building this.
        CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();

        // 会社コード
        condition.setCompanyCode(getCompanyCode());
        // コード（開始）
        condition.setCflCodeFrom(mainView.ctrlCashFlowReferenceRange.getCodeFrom());
        // コード（終了）
        condition.setCflCodeTo(mainView.ctrlCashFlowReferenceRange.getCodeTo());

        return condition;
    }

    /**
     * サーバ側Bean Class取得
     * 
     * @return Class
     */
    protected Class getModelClass() {
        // All server requests in this controller name this class as their target.
        return CashFlowItemManager.class;
    }

    /**
     * 編集画面からキャッシュフロー項目beanに設定
     * 
     * @return キャッシュフロー項目bean
     */
    protected CashFlowItem getInputtedCashFlowItem() {
        // A fresh bean is built from the dialog rather than editing the loaded one; setSumType is
        // not called if no type radio is selected, and normal balance is stored as the negation of
        // the initial cash box, mirroring initEditView.
        CashFlowItem bean = new CashFlowItem();
        // 会社コード
        bean.setCompanyCode(getCompanyCode());
        // コード
        bean.setCflCode(editView.ctrlCashFlowCode.getValue());
        // 名称
        bean.setCflName(editView.ctrlCashFlowName.getValue());
        // 名称(略称)
        bean.setCflNameS(editView.ctrlCashFlowNameS.getValue());
        // 名称(カナ)
        bean.setCflNameK(editView.ctrlCashFlowNameK.getValue());
        // 集計区分を設定
        if (editView.rdoInput.isSelected()) {
            // 入力
            bean.setSumType(CashFlowItem.SumType.input);

        } else if (editView.rdoTally.isSelected()) {
            // 合計
            bean.setSumType(CashFlowItem.SumType.sum);

        } else if (editView.rdoTitle.isSelected()) {
            // タイトル
            bean.setSumType(CashFlowItem.SumType.title);
        }

        // 科目コード
        bean.setItem(editView.tItem.getEntity());
        // 区分のデータを設定
        bean.setNet(editView.rdoNet.isSelected());
        // 計算のデータを設定
        bean.setAdd(editView.rdoIncrement.isSelected());
        // 初期現金のデータを設定
        bean.setNormalBalance(!editView.chkInitialCashDivision.isSelected());

        return bean;
    }

    /**
     * 表へ1行追加するために必要なデータを返す
     * 
     * @param bean 表に表示するデータ
     * @return 表の1行に必要なデータ
     */
    protected String[] getRowData(CashFlowItem bean) {
        // Values are placed in this order: code, name, short name, kana name, summary type word,
        // item code, item names, net or gross word, increase or decrease word, and the initial
        // mark, which is empty for normal-balance items; the two item columns are null when the
        // bean has no item.
        String[] rowData = new String[] { bean.getCflCode(), bean.getCflName(), bean.getCflNameS(),
                bean.getCflNameK(), getWord(bean.getSumTypeName()), bean.getItem() == null ? null : bean.getItem().getCode(),
                        bean.getItem() == null ? null : bean.getItem().getNames(),
                                bean.isNet() ? getWord("C01161") : getWord("C01218"), //純額or総額
                                bean.isAdd() ? getWord("C01005") : getWord("C01063"), // 「増加」OR「減少」
                                bean.isNormalBalance() ? "" : getWord("C10943") // 初期
        };
        return rowData;
    }

    /**
     * ボタン活性化設定
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the actions that need a selected row are toggled; new, search and Excel stay as
        // they are.
        mainView.btnModify.setEnabled(bln);
        mainView.btnCopy.setEnabled(bln);
        mainView.btnDelete.setEnabled(bln);
    }

    /**
     * 検索条件に該当するデータを返す
     * 
     * @param cond 検索条件beanデータ
     * @return 検索結果
     * @throws Exception
     */
    protected List<CashFlowItem> getCashFlowItem(CashFlowItemSearchCondition cond) throws Exception {
        // The server get operation serves both range searches and single-code lookups, depending
        // on which fields of the condition are filled.
        List<CashFlowItem> list = (List<CashFlowItem>) request(getModelClass(), "get", new Object[] { cond });
        return list;
    }

    /**
     * 選択された行のキャッシュフロー項目データを返す
     * 
     * @return キャッシュフロー項目データ
     * @throws Exception
     */
    protected CashFlowItem getSelectedRowData() throws Exception {

        // Only company and code are set, so this is a lookup of the selected item's current server
        // state, and just the first match is returned.
        CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();

        // 会社コード
        condition.setCompanyCode(getCompanyCode());
        // コード
        condition.setCflCode((String) mainView.tbl.getSelectedRowValueAt(MG0410DirectMethodCashFlowItemMasterPanel.SC.cashFlowCode));

        List<CashFlowItem> list = getCashFlowItem(condition);
        // An empty result means the item is gone; the TException stops the calling edit, copy or
        // delete before a dialog opens or anything is deleted.
        if (list == null || list.isEmpty()) {
            // 他の端末により変更されています。
            throw new TException("I00193");
        }

        return list.get(0);
    }

    /**
     * キャッシュフロー項目beanを削除
     * 
     * @param bean
     * @throws Exception
     */
    protected void doDelete(CashFlowItem bean) throws Exception {

        // The whole bean loaded by getSelectedRowData is sent to the server delete operation.
        request(getModelClass(), "delete", new Object[] { bean });
    }

    /**
     * 入力チェック（検索ボタン押下時）
     * 
     * @return true:チェックOK
     * @throws Exception
     */
    protected boolean isInputCorrectWhenSearch() throws Exception {
        // コード範囲指定
        if (!Util.isSmallerThen(mainView.ctrlCashFlowReferenceRange.getCodeFrom(),
                mainView.ctrlCashFlowReferenceRange.getCodeTo())) {
            // 範囲の大小関係が異なります。
            showMessage(editView, "I00068");
            // Focus returns to the from field so the range can be corrected at once.
            mainView.ctrlCashFlowReferenceRange.getFieldFrom().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 確定前の入力チェック(登録・変更共通)
     * 
     * @return true:チェックOK
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // 1.コード
        if (Util.isNullOrEmpty(editView.ctrlCashFlowCode.getValue())) {
            // {0}を入力してください。
            showMessage(editView, "I00037", getWord("C00627"));
            // コードコンポーネントに自動的にフォーカスが当たる
            editView.ctrlCashFlowCode.requestTextFocus();
            // Checks run in screen order and stop at the first failure, so one message is shown
            // and focus lands on the first empty field.
            return false;
        }

        // 2.名称
        if (Util.isNullOrEmpty(editView.ctrlCashFlowName.getValue())) {
            // {0}を入力してください。
            showMessage(editView, "I00037", getWord("C00628"));
            // 名称コンポーネントに自動的にフォーカスが当たる
            editView.ctrlCashFlowName.requestTextFocus();
            return false;
        }

        // 3.名称(略)
        if (Util.isNullOrEmpty(editView.ctrlCashFlowNameS.getValue())) {
            // {0}を入力してください。
            showMessage(editView, "I00037", getWord("C00629"));
            // 名称(略)コンポーネントに自動的にフォーカスが当たる
            editView.ctrlCashFlowNameS.requestTextFocus();
            return false;
        }

        // 4.名称(カナ)
        if (Util.isNullOrEmpty(editView.ctrlCashFlowNameK.getValue())) {
            // {0}を入力してください。
            showMessage(editView, "I00037", getWord("C00630"));
            // 名称(カナ)コンポーネントに自動的にフォーカスが当たる
            editView.ctrlCashFlowNameK.requestTextFocus();
            return false;
        }

        // 5.勘定科目
        if (editView.rdoInput.isSelected() && Util.isNullOrEmpty(editView.tItem.getCode())) {
            // {0}を入力してください。
            showMessage(editView, "I00037", getWord("C00077"));
            // 勘定科目コンポーネントに自動的にフォーカスが当たる
            editView.tItem.requestTextFocus();
            // The account item is required only for input type, since sum and title clear and lock
            // it.
            return false;
        }

        // 登録又はコピーのときのみ、入力されたコードが存在チェック且つコードが存在の場合、次のエラーメッセージを表示
        if (Mode.NEW == mode || Mode.COPY == mode) {

            // The duplicate lookup runs only after all required fields pass; modify skips it
            // because its locked code necessarily exists already.
            CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();

            // 会社コード
            condition.setCompanyCode(getCompanyCode());
            // コード
            condition.setCflCode(editView.ctrlCashFlowCode.getValue());

            // Any existing item with this code in the same company rejects the new or copied
            // entry.
            List<CashFlowItem> list = getCashFlowItem(condition);
            if (list != null && !list.isEmpty()) {
                // すでに{0}が存在します。
                showMessage(editView, "I00055", getWord("C00627"));

                // コードコンポーネントに自動的にフォーカスが当たる
                editView.ctrlCashFlowCode.requestTextFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * 確定ボタン押下
     */
    protected void btnSettle_Click() {
        try {
            // 確定前の入力チェック(登録・変更共通)
            if (!isInputCorrect()) {
                return;
            }

            // キャッシュフロー項目beanにセット
            CashFlowItem bean = getInputtedCashFlowItem();

            // New and copy both insert through entry, then close the dialog and append the saved
            // bean as a new row; modify instead replaces the selected row in place, since its code
            // cannot change.
            if (Mode.NEW == mode || Mode.COPY == mode) {
                // 新規モード又はコピーモード

                // キャッシュフロー項目beanを新規登録
                request(getModelClass(), "entry", new Object[] { bean });

                // 登録しました
                showMessage(editView, "I00013");

                // 編集画面のクローズボタンを押下
                btnClose_Click();

                // 一覧に表示
                mainView.tbl.addRow(getRowData(bean));

                // The table now holds at least one row, so the row actions are enabled even if the
                // list was empty before.
                setMainButtonEnabled(true);

            } else if (Mode.MODIFY == mode) {
                // 修正モード

                request(getModelClass(), "modify", new Object[] { bean });

                // 修正しました。
                showMessage(editView, "I00013");

                // 選択行を変更
                mainView.tbl.modifySelectedRow(getRowData(bean));

                // 編集画面のクローズボタンを押下
                btnClose_Click();
            }

        } catch (Exception e) {
            // The dialog is closed only after a successful request, so on failure it stays open
            // with the input intact for another try.
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタン押下
     */
    protected void btnClose_Click() {
        // 編集画面を閉じるだけ
        editView.setVisible(false);
    }
}
