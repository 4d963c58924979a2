/*
 * Runs the item master list screen. It wires the panel's buttons to handlers, searches by a
 * from/to code range, and opens an edit dialog for new, modify and copy. All data access goes
 * through request(getModelClass(), name, arg) with the operation names "get", "entry", "modify",
 * "delete" and "getExcel". initEditView sets the shared mode field, and isInputCorrect and
 * btnSettle_Click read it later, so a dialog must be initialized before its settle button is
 * handled. The modify, copy and delete buttons are turned on and off in step with whether the
 * table holds rows.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemManager;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItemSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

public class BM0100ItemMasterPanelCtrl extends TController {

    /**
     * メイン画面
     */
    protected BM0100ItemMasterPanel mainView = null;

    /**
     * 編集画面
     */
    protected BM0100ItemMasterDialog editView = null;

    /**
     * モード
     */
    protected Mode mode = null;

    /**
     * モード
     */
    protected enum Mode {

        /**
         * 新規
         */
        NEW,

        /**
         * 修正
         */
        MODIFY,

        /**
         * コピー
         */
        COPY,

    }

    @Override
    public void start() {
        // If creating or initializing the panel throws, errorHandler reports it and the panel is
        // never made visible.
        try {
            // メイン画面の作成と初期化
            createMainView();
            initMainView();
            mainView.setVisible(true); // 画面表示
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面の作成
     */
    protected void createMainView() {
        mainView = new BM0100ItemMasterPanel();

        // The listeners are attached immediately after construction, and they capture the mainView
        // field.
        addMainViewEvent();
    }

    /**
     * メイン画面の初期化
     */
    protected void initMainView() {
        // The table starts empty, so the buttons that need a selected row start disabled.
        setMainButtonEnabled(false); // ボタンの初期化
    }

    /**
     * 画面のボタンのEnableを設定する。
     * 
     * @param enabled true=Enable
     */
    protected void setMainButtonEnabled(boolean enabled) {
        mainView.btnModify.setEnabled(enabled);
        mainView.btnCopy.setEnabled(enabled);
        mainView.btnDelete.setEnabled(enabled);
    }

    /**
     * メイン画面のイベント
     */
    protected void addMainViewEvent() {
        // 新規ボタン
        mainView.btnNew.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                // Every button handler wraps its *_Click call in a wait cursor. Each *_Click
                // catches Exception itself, so the default cursor comes back after failures it
                // handles.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnNew_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタン
        mainView.btnModify.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnModify_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コピーボタン
        mainView.btnCopy.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnCopy_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタン
        mainView.btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnDelete_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excelボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 新規ボタン押下
     */
    protected void btnNew_Click() {
        try {

            createEditView(); // 編集画面の作成

            initEditView(Mode.NEW, null); // 編集画面の初期化

            // Passing null to setLocationRelativeTo centres the dialog on the screen.
            editView.setLocationRelativeTo(null);

            editView.setVisible(true); // 画面表示

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // 検索条件取得
            BMItemSearchCondition condition = getSearchCondition();

            // 大小チェック
            if (!Util.isSmallerThen(condition.getCodeFrom(), condition.getCodeTo())) {
                showMessage(mainView, "I00152", "CBM0040");
                mainView.ctrlBMItem.requestFocus();
                return;
            }

            // テーブル初期化
            mainView.tbList.removeRow();

            setMainButtonEnabled(false);

            // 検索
            List<BMItem> list = getList(condition);

            if (list == null || list.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            // テーブルに結果を表示
            for (BMItem emp : list) {
                List<Object> rowData = getRowData(emp);
                mainView.tbList.addRow(rowData);
            }

            setMainButtonEnabled(true);

            // The list is known to be non-empty here, so row 0 exists.
            mainView.tbList.setRowSelectionInterval(0, 0); // 検索後先頭選択

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 修正ボタン押下
     */
    protected void btnModify_Click() {
        try {
            // The check shows its own message and returns false when no row is selected.
            if (!checkMainView()) {
                return;
            }

            // 選択データ
            BMItem bean = getSelected();

            createEditView(); // 編集画面の作成

            initEditView(Mode.MODIFY, bean); // 編集画面の初期化

            editView.setLocationRelativeTo(null);

            editView.setVisible(true); // 画面表示

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * コピーボタン押下
     */
    protected void btnCopy_Click() {
        try {
            if (!checkMainView()) {
                return;
            }

            // 選択データ
            BMItem bean = getSelected();

            createEditView(); // 編集画面の作成

            initEditView(Mode.COPY, bean); // 編集画面の初期化

            editView.setLocationRelativeTo(null);

            editView.setVisible(true); // 画面表示

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDelete_Click() {
        try {
            if (!checkMainView()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // 選択データ
            BMItem bean = getSelected();

            // 削除
            doDelete(bean);

            // The row is removed only after doDelete returns. If the server call throws,
            // errorHandler runs and the row stays.
            mainView.tbList.removeSelectedRow();

            // Removing the last row turns the selection-dependent buttons off again.
            if (mainView.tbList.getRowCount() == 0) {
                setMainButtonEnabled(false);
            }

            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean checkMainView() {
        // A getSelectedRow result of -1 is treated as "no row selected". Unlike the other
        // messages, this one is shown without the mainView argument.
        if (mainView.tbList.getSelectedRow() == -1) {
            showMessage("I00043");

            return false;
        }
        return true;
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcel_Click() {
        try {

            // 検索条件取得
            BMItemSearchCondition condition = getSearchCondition();

            // 大小チェック
            if (!Util.isSmallerThen(condition.getCodeFrom(), condition.getCodeTo())) {
                showMessage(mainView, "I00152", "CBM0040");
                mainView.ctrlBMItem.requestFocus();
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // Excel作成
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            // A null or empty byte array from "getExcel" is reported with the same I00022 message
            // as an empty search.
            if (Util.isNullOrEmpty(data)) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // Excelタイトル
            printer.preview(data, getWord("CBM0039") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集画面の作成
     */
    protected void createEditView() {
        // Listeners are added to each new dialog instance, so no listener set is shared between
        // dialogs.
        editView = new BM0100ItemMasterDialog(mainView.getParentFrame(), true);
        addEditViewEvent();
    }

    /**
     * 編集画面のイベントを設定する
     */
    protected void addEditViewEvent() {
        // 確定ボタン
        editView.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSettle_Click();

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン
        editView.btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnClose_Click();

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 確定ボタン押下
     */
    protected void btnSettle_Click() {
        try {
            // isInputCorrect shows its own message and moves focus. Returning early here keeps the
            // dialog open for correction.
            if (!isInputCorrect()) {
                return;
            }

            // 現在の入力情報で品目マスタを作成
            BMItem bean = getInputtedItemMaster();

            // 新規、コピー?
            switch (mode) {
                case NEW:
                case COPY:
                    request(getModelClass(), "entry", bean);
                    mainView.tbList.addRow(getRowData(bean));
                    setMainButtonEnabled(true);
                    break;
                case MODIFY:
                    request(getModelClass(), "modify", bean);
                    mainView.tbList.modifySelectedRow(getRowData(bean));
                    break;
            }

            // The dialog is hidden only after success. On an exception, errorHandler runs and the
            // dialog stays open.
            btnClose_Click();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタン押下
     */
    protected void btnClose_Click() {
        // The dialog is only hidden here. The next New, Modify or Copy builds a fresh one.
        editView.setVisible(false);
    }

    /**
     * 編集画面の初期化
     * 
     * @param editMode 新規か修正かコピーか
     * @param bean 初期表示する品目マスタの情報
     */
    protected void initEditView(Mode editMode, BMItem bean) {
        mode = editMode;

        // NEW is called with a null bean and leaves the fields at the dialog's defaults. MODIFY
        // and COPY require a non-null bean. MODIFY makes the code read-only, while COPY leaves it
        // editable so a new code can be entered and then checked for duplicates in isInputCorrect.
        switch (editMode) {
            case NEW:
                editView.setTitle(getWord("C01698"));
                editView.txtItemCode.requestTextFocus();
                break;

            case MODIFY:
            case COPY:
                if (Mode.MODIFY == editMode) {
                    editView.setTitle(getWord("C00977"));
                    editView.txtItemCode.setEditable(false);
                } else {
                    editView.setTitle(getWord("C01738"));
                    editView.txtItemCode.setEditable(true);
                }

                editView.txtItemCode.setValue(bean.getCode());
                editView.txtItemName.setValue(bean.getName());
                editView.txtItemNames.setValue(bean.getNames());
                editView.txtItemNamek.setValue(bean.getNamek());

                editView.ctrlOilKbn.code.setValue(bean.getOilType());
                editView.ctrlOilKbn.name.setValue(bean.getOilTypeName());

                break;
        }
    }

    /**
     * 入力された品目マスタの情報を取得する
     * 
     * @return 入力した品目マスタ
     */
    private BMItem getInputtedItemMaster() {

        // Builds a fresh bean from the dialog's six values only. The oil type name comes from
        // ctrlOilKbn.getNames().
        BMItem bean = new BMItem();

        bean.setCode(editView.txtItemCode.getValue());
        bean.setName(editView.txtItemName.getValue());
        bean.setNames(editView.txtItemNames.getValue());
        bean.setNamek(editView.txtItemNamek.getValue());
        bean.setOilType(editView.ctrlOilKbn.getCode());
        bean.setOilTypeName(editView.ctrlOilKbn.getNames());

        return bean;
    }

    /**
     * 検索条件を取得する
     * 
     * @return 検索条件
     */
    protected BMItemSearchCondition getSearchCondition() {
        // The company code comes from getCompanyCode(). The from and to codes come from the two
        // reference controls and are passed on unchanged.
        BMItemSearchCondition condition = new BMItemSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCodeFrom(mainView.ctrlBMItem.ctrlBmItemReferenceFrom.getCode());
        condition.setCodeTo(mainView.ctrlBMItem.ctrlBmItemReferenceTo.getCode());

        return condition;
    }

    /**
     * 1行を取得する。
     * 
     * @param emp 品目マスタ
     * @return 1行
     */
    protected List<Object> getRowData(BMItem emp) {

        // The six values follow the order of SC from ITEM_CODE to OIL_KBN_NAME, which is the
        // panel's column order.
        List<Object> list = new ArrayList<Object>();

        list.add(emp.getCode());
        list.add(emp.getName());
        list.add(emp.getNames());
        list.add(emp.getNamek());
        list.add(emp.getOilType());
        list.add(emp.getOilTypeName());

        return list;
    }

    /**
     * 選択データ取得
     * 
     * @return bean
     * @throws Exception
     */
    protected BMItem getSelected() throws Exception {
        // Setting from and to to the same selected code makes an exact-code lookup, and the first
        // match is returned. If none is found, a TException is thrown with message I00193, which
        // the calling handler passes to errorHandler.
        BMItemSearchCondition condition = new BMItemSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCodeFrom((String) mainView.tbList.getSelectedRowValueAt(BM0100ItemMasterPanel.SC.ITEM_CODE));
        condition.setCodeTo((String) mainView.tbList.getSelectedRowValueAt(BM0100ItemMasterPanel.SC.ITEM_CODE));

        List<BMItem> list = getList(condition);

        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        throw new TException(getMessage("I00193"));
    }

    /**
     * Beanリストを取得する
     * 
     * @param condition 検索条件
     * @return Beanリスト
     * @throws Exception
     */
    protected List<BMItem> getList(BMItemSearchCondition condition) throws Exception {
        @SuppressWarnings("unchecked")
        List<BMItem> list = (List<BMItem>) request(getModelClass(), "get", condition);
        return list;
    }

    /**
     * 削除を行う
     * 
     * @param bean 品目マスタ
     * @throws Exception
     */
    protected void doDelete(BMItem bean) throws Exception {
        request(getModelClass(), "delete", bean);
    }

    /**
     * 扱うクラスを返す
     * 
     * @return Xxx.class
     */
    protected Class getModelClass() {
        // Every request in this class uses this value, so overriding it redirects all of the
        // "get", "entry", "modify", "delete" and "getExcel" calls.
        return BMItemManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // 品目コード必須入力チェック
        if (Util.isNullOrEmpty(editView.txtItemCode.getValue())) {
            showMessage(editView, "I00037", "CBM0040");
            editView.txtItemCode.requestTextFocus();
            return false;
        }

        // 品目名必須入力チェック
        if (Util.isNullOrEmpty(editView.txtItemName.getValue())) {
            showMessage(editView, "I00037", "CBM0041");
            editView.txtItemName.requestTextFocus();
            return false;
        }

        // 品目略名必須入力チェック
        if (Util.isNullOrEmpty(editView.txtItemNames.getValue())) {
            showMessage(editView, "I00037", "CBM0042");
            editView.txtItemNames.requestTextFocus();
            return false;
        }

        // 品目名カナ必須入力チェック
        if (Util.isNullOrEmpty(editView.txtItemNamek.getValue())) {
            showMessage(editView, "I00037", "CBM0043");
            editView.txtItemNamek.requestTextFocus();
            return false;
        }

        // 油種区分必須入力チェック
        if (Util.isNullOrEmpty(editView.ctrlOilKbn.getCode())) {
            showMessage(editView, "I00037", "CBM0016");
            editView.ctrlOilKbn.requestTextFocus();
            return false;
        }

        // 新規、コピーの場合
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // 存在チェック

            BMItemSearchCondition condition = new BMItemSearchCondition();
            condition.setCompanyCode(getCompanyCode());
            condition.setCodeFrom(editView.txtItemCode.getValue());
            condition.setCodeTo(editView.txtItemCode.getValue());

            List<BMItem> list = getList(condition);
            if (list != null && !list.isEmpty()) {
                showMessage(editView, "I00148", "CBM0105");
                editView.txtItemCode.requestTextFocus();
                return false;
            }

        }

        return true;
    }
}
