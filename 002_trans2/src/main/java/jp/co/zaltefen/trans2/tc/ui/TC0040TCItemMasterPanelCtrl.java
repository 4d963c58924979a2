/*
 * Drives a Swing maintenance screen for TCItem records: it searches TCItemManager by a code range
 * and validity date, lists one table row per record with the record itself kept in the last
 * column, and offers create, modify, copy, delete and spreadsheet export. start must run
 * createMainView, initWords and initMainView in that order, because the column headers are built
 * from words that initWords stores in static fields. Each New, Edit or Copy click builds a fresh
 * editView, fills it, then attaches its listeners. The dialog's enter button validates, builds a
 * TCItem, saves it and mirrors it into the table without re-querying.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.OperateMode;
import jp.co.zaltefen.trans2.tc.define.RegisterOut;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;
import jp.co.zaltefen.trans2.tc.ui.TC0040TCItemDialog.RADIO_INDEX;
import jp.co.zaltefen.trans2.tc.ui.TC0040TCItemMasterPanel.TCITEM_SC;

/**
 * 配船科目マスタ
 */
public class TC0040TCItemMasterPanelCtrl extends TController {

    /** キー連結子 */
    protected static final String KEY_SEP = "<>";

    /** 前受 */
    protected static String DEFERRED = "";

    /** 相手 */
    protected static String PARTNER = "";

    /** 相手前受 */
    protected static String PARTNER_DEFERRED = "";

    /** 消費税 */
    protected static String TAX = "";

    /** タイトル：新規 */
    protected static String NEW_TITLE = "";

    /** タイトル：変更 */
    protected static String MODIFY_TITLE = "";

    /** タイトル：複写 */
    protected static String COPY_TITLE = "";

    /** 勘定科目リスト key：internal code data：Item */
    protected Map<String, Item> itemMap = new TreeMap<String, Item>();

    /** メイン画面 */
    protected TC0040TCItemMasterPanel mainView = null;

    /** ログイン編集画面 */
    protected TC0040TCItemDialog editView = null;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    public void start() {
        // The order matters: createMainView must exist before initMainView touches its table, and
        // initWords must run before initMainView because the headers concatenate DEFERRED,
        // PARTNER, PARTNER_DEFERRED and TAX. Any failure is passed to errorHandler and the panel
        // is then not made visible.
        try {
            // メイン画面生成
            createMainView();

            // 言語情報設定
            initWords();

            // メイン画面初期化
            initMainView();

            // メイン画面可視化
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 言語情報設定
     */
    protected void initWords() {
        // These label fields are static, so every instance of this controller shares them and each
        // call overwrites them for all. Besides the table headers, checkInput prefixes its
        // required-field messages with DEFERRED, PARTNER and PARTNER_DEFERRED, and
        // initEditViewDialog uses the three titles, so this must run before any dialog opens.
        DEFERRED = getWord("C11506");
        PARTNER = getWord("C11526");
        PARTNER_DEFERRED = getWord("C11528");
        TAX = getWord("C00286");

        NEW_TITLE = getWord("C01698");
        MODIFY_TITLE = getWord("C00977");
        COPY_TITLE = getWord("C01738");
    }

    /**
     * Returns null until createMainView has run.
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面を作成
     */
    protected void createMainView() {
        // Listeners are registered here exactly once per panel, right after it is built; calling
        // this again replaces mainView with a new panel carrying its own listeners.
        mainView = new TC0040TCItemMasterPanel();

        addMainViewEvent();
    }

    /**
     * メイン画面を初期化
     */
    protected void initMainView() {
        // Copy, Edit and Delete act on the selected row, so they stay disabled until a search puts
        // rows into the table.
        setMainButtonEnabled(false);

        // 会計設定
        AccountConfig ac = getCompany().getAccountConfig();

        // 会計設定に応じてフィールド名を変える
        TTable tbl = mainView.ssTCItemTbl;

        // Headers follow the company's account configuration rather than fixed text. For example,
        // the deferred tax column reads DEFERRED, then the configured item name, then TAX, all
        // joined without separators.
        tbl.getColumn(TCITEM_SC.KMK_NAME).setHeaderValue(ac.getItemName());
        tbl.getColumn(TCITEM_SC.HKM_NAME).setHeaderValue(ac.getSubItemName());
        tbl.getColumn(TCITEM_SC.UKM_NAME).setHeaderValue(ac.getDetailItemName());
        tbl.getColumn(TCITEM_SC.ZEI_NAME).setHeaderValue(ac.getItemName() + TAX);
        tbl.getColumn(TCITEM_SC.KURI_KMK_NAME).setHeaderValue(DEFERRED + ac.getItemName());
        tbl.getColumn(TCITEM_SC.KURI_HKM_NAME).setHeaderValue(DEFERRED + ac.getSubItemName());
        tbl.getColumn(TCITEM_SC.KURI_UKM_NAME).setHeaderValue(DEFERRED + ac.getDetailItemName());
        tbl.getColumn(TCITEM_SC.KURI_ZEI_NAME).setHeaderValue(DEFERRED + ac.getItemName() + TAX);
        tbl.getColumn(TCITEM_SC.AT_KMK_NAME).setHeaderValue(PARTNER + ac.getItemName());
        tbl.getColumn(TCITEM_SC.AT_HKM_NAME).setHeaderValue(PARTNER + ac.getSubItemName());
        tbl.getColumn(TCITEM_SC.AT_UKM_NAME).setHeaderValue(PARTNER + ac.getDetailItemName());
        tbl.getColumn(TCITEM_SC.AT_ZEI_NAME).setHeaderValue(PARTNER + ac.getItemName() + TAX);
        tbl.getColumn(TCITEM_SC.AT_KURI_KMK_NAME).setHeaderValue(PARTNER_DEFERRED + ac.getItemName());
        tbl.getColumn(TCITEM_SC.AT_KURI_HKM_NAME).setHeaderValue(PARTNER_DEFERRED + ac.getSubItemName());
        tbl.getColumn(TCITEM_SC.AT_KURI_UKM_NAME).setHeaderValue(PARTNER_DEFERRED + ac.getDetailItemName());
        tbl.getColumn(TCITEM_SC.AT_KURI_ZEI_NAME).setHeaderValue(PARTNER_DEFERRED + ac.getItemName() + TAX);

    }

    /**
     * メイン画面のイベントを追加
     */
    protected void addMainViewEvent() {
        // 新規
        mainView.btnNew.addActionListener(new ActionListener() {

            // Each button shows the wait cursor around its handler. Every click handler catches
            // Exception itself, so control returns here and the default cursor is set back after
            // the handler finishes.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 表示
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正
        mainView.btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEdit_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 複写
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel出力　ボタン
        mainView.btnExcelOutPut.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcelOutPut_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 「新規」ボタン押下
     */
    protected void btnNew_Click() {
        // A new dialog is built on every click, so listeners added by addEditDialogEvent never
        // pile up on an old dialog. The fields are initialised before the listeners exist, so
        // setting values during initialisation does not fire the radio listeners.
        try {
            // 編集ダイアログ生成
            createEditDialog();

            // 編集ダイアログ初期化
            initEditViewDialog(OperateMode.NEW);

            // 編集ダイアログイベント追加
            addEditDialogEvent(OperateMode.NEW);

            // ダイアログを可視化
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「表示」ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // The range is checked before the table is cleared, so a rejected range leaves the
            // previous result on screen. Once the check passes, the old rows are removed before
            // the query, so a failed or empty query leaves the table empty.
            if (!checkConditionInput()) {
                return;
            }

            // 既存データを消す
            mainView.ssTCItemTbl.removeRow();

            // 検索条件取得
            TCItemCondition condition = getCondition();

            // 配船勘定マスターリストを取得
            List<TCItem> tcItemList = (List<TCItem>) request(getModelClass(), "get", condition);

            // The table was already cleared, so Copy, Edit and Delete are disabled to keep them
            // from acting on a missing row.
            if (tcItemList == null || tcItemList.size() == 0) {
                setMainButtonEnabled(false);

                showMessage(mainView, "I00022");
                return;
            }

            // 画面に出力する
            showDataInMainView(tcItemList);

            // 最初の行を選択
            mainView.ssTCItemTbl.setRowSelection(0);

            // ボタンを活性化する
            setMainButtonEnabled(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 修正ボタン押下
     */
    protected void btnEdit_Click() {
        // Relies on a selected row in the table. setMainButtonEnabled only enables this button
        // after a search or a save has put rows there, and btnSearch_Click and refreshMainTable
        // both select a row when they do.
        try {
            // 編集ダイアログ生成
            createEditDialog();

            // 編集ダイアログ初期化
            initEditViewDialog(OperateMode.MODIFY);

            // 編集ダイアログイベント追加
            addEditDialogEvent(OperateMode.MODIFY);

            // ダイアログを可視化
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);

        }
    }

    /**
     * 複写ボタン押下
     */
    protected void btnCopy_Click() {
        // Same flow as Edit, but initEditViewDialog clears the code in COPY mode, and
        // btnEnter_Click treats COPY like NEW: a duplicate-code check, then an insert and a new
        // table row.
        try {
            // 編集ダイアログ生成
            createEditDialog();

            // 編集ダイアログ初期化
            initEditViewDialog(OperateMode.COPY);

            // 編集ダイアログイベント追加
            addEditDialogEvent(OperateMode.COPY);

            // ダイアログを可視化
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDelete_Click() {
        try {
            // The confirmation is shown with the NO button focused; declining returns before
            // anything is read or deleted.
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // The code is taken from the ITEM_CODE column of the selected row. Util.avoidNull is
            // applied to the cell value before it goes into the delete condition.
            int row = mainView.ssTCItemTbl.getSelectedRow();

            String code = Util.avoidNull(mainView.ssTCItemTbl.getValueAt(row, TCITEM_SC.ITEM_CODE));

            // Unlike getCondition, which sends a code range, this condition names a single code
            // together with the company code.
            TCItemCondition condition = new TCItemCondition();
            condition.setCompanyCode(getCompanyCode());
            // 配船勘定コード
            condition.setTCItemCode(code);

            // 押下選択データを削除
            request(getModelClass(), "delete", condition);

            // 画面上データを消す
            mainView.ssTCItemTbl.removeSelectedRow();

            // データがなくなれば、ボタンを非活性にする
            if (mainView.ssTCItemTbl.getModel().getRowCount() == 0) {
                // After the last row is removed, Copy, Edit and Delete are disabled so they cannot
                // act on an empty table.
                setMainButtonEnabled(false);
            }

            // 削除された。
            showMessage(mainView, "I00013");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 「Excel出力」ボタン押下
     */
    protected void btnExcelOutPut_Click() {

        // Uses the same range check and search condition as btnSearch_Click, so the export covers
        // the same records the Search button would list.
        try {
            // チェック
            if (!checkConditionInput()) {
                return;
            }

            // This confirmation uses the overload without a focus argument, unlike the delete
            // confirmation, which focuses NO.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // The word fetched here serves twice: as the sheet name passed to the server and as
            // the base of the previewed file name.
            String sheetName = getWord("C11476");

            // 検索条件取得
            TCItemCondition condition = getCondition();

            // The server call returns the finished file as a byte array; a null or zero-length
            // result is reported with the same message that an empty search shows.
            byte[] byteList = (byte[]) request(getModelClass(), "getExcel", condition, sheetName);

            if (byteList == null || byteList.length == 0) {

                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the sheet name with ".xls" appended, so a sheet name "S" produces
            // "S.xls".
            printer.preview(byteList, sheetName + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ログイン編集ダイアログの保存・複写
     * 
     * @param operateMode
     */
    protected void btnEnter_Click(final OperateMode operateMode) {
        // Validation runs first and stops at the first failing field. MODIFY updates the existing
        // record; NEW and COPY first ask the server whether the code is taken and insert only if
        // it is free. The table is refreshed and the dialog hidden only after the save succeeds,
        // so on any error the dialog stays open with the user's input.
        try {
            // 入力チェック
            if (!checkInput()) {
                return;
            }

            // 配船科目
            TCItem bean = createLoginEntity();

            // 新規または修正
            if (operateMode == OperateMode.MODIFY) {
                // 配船勘定マスター修正
                update(bean);
            } else {
                // 同じﾃﾞｰﾀは存在するか
                if (!isExist(bean)) {
                    // The code already exists, so isExist has shown its message and focused the
                    // code field; the dialog stays open for correction.
                    return;
                }

                // 配船勘定マスター登録
                insert(bean);
            }

            // 選択行のデータ更新
            refreshMainTable(bean, operateMode);

            // ログイン編集ダイアログを非表示
            editView.setVisible(false);

        } catch (TException ex) {
            // Only TException is caught here; other exceptions raised while saving are not handled
            // by this method.
            errorHandler(ex);
        }

    }

    /**
     * bean create
     */
    protected TCItemCondition getCondition() {
        // The company code is always set. The from and to codes come straight from the range
        // control and are passed on as they are.
        TCItemCondition condition = new TCItemCondition();
        // 会社コード
        condition.setCompanyCode(getCompanyCode());
        // コード
        condition.setTCItemCodeFrom(mainView.ctrlTCItemRange.getCodeFrom());
        condition.setTCItemCodeTo(mainView.ctrlTCItemRange.getCodeTo());

        // 期限切れ以外も出力する(チェック状態なら→全件出力する)
        if (!mainView.chkOutputTermEnd.isSelected()) {
            // With the checkbox cleared, today's date is sent as the validity filter; with it
            // ticked, no filter is set, so records of every validity period are returned.
            condition.setValidTerm(Util.getCurrentDate());
        }

        return condition;
    }

    /**
     * ログイン検索条件チェック
     * 
     * @return true:エラーなし
     */
    protected boolean checkConditionInput() {
        // 配船科目From《大きくてはいけない》
        if (!Util.isSmallerThen(mainView.ctrlTCItemRange.getCodeFrom(), mainView.ctrlTCItemRange.getCodeTo())) {
            // Fails when Util.isSmallerThen returns false for the from and to codes. Focus moves
            // to the from-code field so the user can correct it.
            showMessage(mainView, "I00068");
            mainView.ctrlTCItemRange.ctrlTCItemReferenceFrom.code.requestFocusInWindow();
            return false;
        }

        return true;
    }

    /**
     * ボタン活性制御
     * 
     * @param isEnable true：活性にします。
     */
    protected void setMainButtonEnabled(boolean isEnable) {
        // Only the three buttons that need a selected row are switched; New, Search and Excel
        // output stay usable at all times.
        mainView.btnCopy.setEnabled(isEnable);
        mainView.btnEdit.setEnabled(isEnable);
        mainView.btnDelete.setEnabled(isEnable);
    }

    /**
     * @return Class
     */
    protected Class getModelClass() {
        // Every request in this class goes through this class, except the "setup" call in
        // fillEditViewControl, which names TCItemManager directly.
        return TCItemManager.class;
    }

    /**
     * 編集ダイアログを生成
     */
    protected void createEditDialog() {
        // The dialog receives the company and the main panel's parent frame. The previous
        // editView, if any, is dropped.
        editView = new TC0040TCItemDialog(getCompany(), mainView.getParentFrame(), true);
    }

    /**
     * 編集ダイアログ初期化
     * 
     * @param operateMode
     */
    protected void initEditViewDialog(OperateMode operateMode) {
        // Prepares the dialog for one operation mode. Labels and tax controls are reset first,
        // then MODIFY and COPY load the selected row through fillEditViewControl, while NEW starts
        // blank with the widest date range. Errors go to errorHandler, and the caller still shows
        // the dialog afterwards.
        try {
            // 会計情報
            AccountConfig ac = getCompany().getAccountConfig();

            // 会計設定に応じてフィールド名を変える
            editView.ctrlItem.ctrlItemReference.btn.setText(ac.getItemName());
            editView.ctrlItem.ctrlSubItemReference.btn.setText(ac.getSubItemName());
            editView.ctrlItem.ctrlDetailItemReference.btn.setText(ac.getDetailItemName());

            editView.ctrlDeferredItem.ctrlItemReference.btn.setText(ac.getItemName());
            editView.ctrlDeferredItem.ctrlSubItemReference.btn.setText(ac.getSubItemName());
            editView.ctrlDeferredItem.ctrlDetailItemReference.btn.setText(ac.getDetailItemName());

            editView.ctrlPartnerItem.ctrlItemReference.btn.setText(ac.getItemName());
            editView.ctrlPartnerItem.ctrlSubItemReference.btn.setText(ac.getSubItemName());
            editView.ctrlPartnerItem.ctrlDetailItemReference.btn.setText(ac.getDetailItemName());

            editView.ctrlPartnerDeferredItem.ctrlItemReference.btn.setText(ac.getItemName());
            editView.ctrlPartnerDeferredItem.ctrlSubItemReference.btn.setText(ac.getSubItemName());
            editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.btn.setText(ac.getDetailItemName());

            // Hiding the detail-item references also removes them from validation, because
            // checkInput only checks a detail-item field while it is visible.
            if (!ac.isUseDetailItem()) {
                editView.ctrlItem.ctrlDetailItemReference.setVisible(false);
                editView.ctrlDeferredItem.ctrlDetailItemReference.setVisible(false);
                editView.ctrlPartnerItem.ctrlDetailItemReference.setVisible(false);
                editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.setVisible(false);
            }

            // 税区分コード参照コントロール
            editView.ctrlItemTax.clear();
            // All four tax fields start empty and read-only. They become editable only when
            // fillEditViewControl or an item callback finds that the chosen item uses sales or
            // purchase taxation.
            editView.ctrlItemTax.setEditable(false);

            editView.ctrlDeferredItemTax.clear();
            editView.ctrlDeferredItemTax.setEditable(false);

            editView.ctrlPartnerItemTax.clear();
            editView.ctrlPartnerItemTax.setEditable(false);

            editView.ctrlPartnerDeferredItemTax.clear();
            editView.ctrlPartnerDeferredItemTax.setEditable(false);

            // 修正
            if (operateMode == OperateMode.MODIFY) {
                // タイトル
                editView.setTitle(MODIFY_TITLE);
                // 現在選択データをダイアログに表示
                fillEditViewControl();

                // 配船科目コード
                editView.txtTCItemCode.setEditable(false);

            } else if (operateMode == OperateMode.COPY) {
                // 複写
                // タイトル
                editView.setTitle(COPY_TITLE);
                // 現在選択データをダイアログに表示
                fillEditViewControl();

                // The copied record keeps every field except its code, which the user must enter
                // again. checkInput requires it, and isExist rejects a code that already exists.
                editView.txtTCItemCode.clear();

            } else {
                // コンボボックスの初期設定
                createComboBoxItem(VesselFeeType.CHARTERAGE_OUT);

                // 新規
                // タイトル
                editView.setTitle(NEW_TITLE);

                // Both combos start with no selection, so checkInput forces the user to choose an
                // item control type before saving.
                editView.cmbItemControlType.setSelectedItem(null);
                editView.cmbRegisterOutCode.setSelectedItem(null);

                // A new record starts with the widest range the calendar allows, so it is valid
                // from the earliest to the latest date unless the user narrows it.
                editView.dtStartDate.setValue(editView.dtStartDate.getCalendar().getMinimumDate());
                editView.dtEndDate.setValue(editView.dtEndDate.getCalendar().getMaximumDate());
            }

        } catch (Exception ex) {
            errorHandler(ex);

        }
    }

    /**
     * メイン画面に表示
     * 
     * @param tcItemList
     */
    protected void showDataInMainView(List<TCItem> tcItemList) {

        // データをリストに出力
        for (TCItem data : tcItemList) {

            // Each row holds 28 display values in a fixed order that must match the TCITEM_SC
            // columns, followed by the TCItem itself. refreshMainTable builds the same sequence,
            // so a column change has to be made in both places. Enum fields are shown through
            // getWord on their names.
            List<Object> objList = new ArrayList<Object>();
            objList.add(data.getTCItemCode());// 配船科目コード
            objList.add(data.getTCItemName());// 配船科目名称
            objList.add(data.getTCItemNames());// 配船科目略称
            objList.add(data.getTCItemNamek());// 配船科目カナ名称
            objList.add(getWord(VesselFeeType.getName(data.getVesselExpensesType())));// 配船料区分
            objList.add(getWord(TCSlipType.getName(data.getEstimateType())));// 請求区分
            objList.add(getWord(DebitCreditType.getName(data.getDebitCreditType())));// 貸借区分
            objList.add(getWord(ItemControlType.getName(data.getItemControlType())));// 科目コントロールマスター
            objList.add(getWord(RegisterOut.getName(data.getRegusterOutType())));// 登録出力
            objList.add(data.getItemNameS());// 科目コード(勘定科目略称)
            objList.add(data.getSubItemNameS());// 補助科目略称
            objList.add(data.getDetailItemNameS());// 内訳科目略称
            objList.add(data.getItemTaxNameS());// 税区分略称
            objList.add(data.getDeferredItemNameS());// 前受科目コード (勘定科目略称)
            objList.add(data.getDeferredSubItemNameS());// 前受補助科目略称
            objList.add(data.getDeferredDetailItemNameS());// 前受内訳科目略称
            objList.add(data.getDeferredItemTaxNameS());// 前受税区分略称
            objList.add(data.getRemarks());// 備考
            objList.add(data.getPartnerItemNameS());// 相手科目コード(勘定科目略称)
            objList.add(data.getPartnerSubItemNameS());// 相手用補助科目略称
            objList.add(data.getPartnerDetailItemNameS());// 相手用内訳科目略称
            objList.add(data.getPartnerItemTaxNameS());// 相手用税区分略称
            objList.add(data.getPartnerDeferredItemNameS());// 相手用前受科目略称
            objList.add(data.getPartnerDeferredSubItemNameS()); // 相手用前受補助科目略称
            objList.add(data.getPartnerDeferredDetailItemNameS()); // 相手用前受内訳科目略称
            objList.add(data.getPartnerDeferredItemTaxNameS()); // 相手用前受税区分略称
            objList.add(DateUtil.toYMDString(data.getStartDate()));// 有効開始日
            objList.add(DateUtil.toYMDString(data.getEndDate()));// 有効終了日
            // The last cell carries the record object; fillEditViewControl reads it back through
            // TCITEM_SC.bean.
            objList.add(data);
            mainView.ssTCItemTbl.addRow(objList);
        }

    }

    /**
     * メイン画面の選択ﾃﾞｰﾀを編集ダイアログに表示 (複写・修正)
     * 
     * @throws TException
     */
    protected void fillEditViewControl() throws TException {
        // The row's record is sent to the server's "setup" call, and the returned, more complete
        // TCItem replaces it. All the dialog fields below are filled from that returned record.
        TCItem bean = (TCItem) mainView.ssTCItemTbl.getSelectedRowValueAt(TCITEM_SC.bean);
        // Beanから細かい情報を取り出せる
        bean = (TCItem) request(TCItemManager.class, "setup", bean);

        // 配船勘定コード・勘定科目名称・カナ名称・略称
        editView.txtTCItemCode.setValue(bean.getTCItemCode());
        editView.txtTCItemName.setValue(bean.getTCItemName());
        editView.txtTCItemNameK.setValue(bean.getTCItemNamek());
        editView.txtTCItemNameS.setValue(bean.getTCItemNames());

        // 配船料区分
        if (bean.getVesselExpensesType() == VesselFeeType.CHARTERAGE_OUT) {
            // 配船料支払
            editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).setSelected(true);
            // The combo is rebuilt before cmbRegisterOutCode is given its value further down, so
            // the value can be matched. The radio listeners are not attached yet, so selecting the
            // radio here does not clear that combo.
            createComboBoxItem(VesselFeeType.CHARTERAGE_OUT);

        } else if (bean.getVesselExpensesType() == VesselFeeType.CHARTERAGE_IN) {
            // 配船料収入
            editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.FIRST.value).setSelected(true);
            createComboBoxItem(VesselFeeType.CHARTERAGE_IN);

        } else {
            // 両方
            editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.SECOND.value).setSelected(true);
            createComboBoxItem(VesselFeeType.BOTH);
        }

        // 請求区分
        if (bean.getEstimateType() == TCSlipType.SETTLEMENT) {
            // 確定仕訳
            editView.ctrlTCSlipType.radios.get(RADIO_INDEX.ZERO.value).setSelected(true);
        } else if (bean.getEstimateType() == TCSlipType.ESTIMATED) {
            // 見積仕訳
            editView.ctrlTCSlipType.radios.get(RADIO_INDEX.FIRST.value).setSelected(true);
        } else {
            // 両方
            editView.ctrlTCSlipType.radios.get(RADIO_INDEX.SECOND.value).setSelected(true);
        }

        // 貸借区分
        if (bean.getDebitCreditType() == DebitCreditType.DEBIT) {
            // 借方のみ
            editView.ctrlLoanCategoryType.radios.get(RADIO_INDEX.ZERO.value).setSelected(true);
        } else if (bean.getDebitCreditType() == DebitCreditType.CREDIT) {
            // 貸方のみ
            editView.ctrlLoanCategoryType.radios.get(RADIO_INDEX.FIRST.value).setSelected(true);
        } else {
            // 両方
            editView.ctrlLoanCategoryType.radios.get(RADIO_INDEX.SECOND.value).setSelected(true);
        }

        // 科目コントロールマスター
        if (!Util.isNullOrEmpty(bean.getItemControlType())) {
            // The combo is matched on the enum's value; an empty type leaves it with no selection.
            editView.cmbItemControlType.setSelectedItemValue(bean.getItemControlType().value);
        } else {
            editView.cmbItemControlType.setSelectedItemValue(null);
        }

        // 登録出力
        if (!Util.isNullOrEmpty(bean.getRegusterOutType())) {
            editView.cmbRegisterOutCode.setSelectedItemValue(bean.getRegusterOutType().value);
        } else {
            editView.cmbRegisterOutCode.setSelectedItemValue(null);
        }

        // 勘定科目コード
        Item item = bean.getItem();
        // An account block is filled only when both the Item object and its code are present.
        // Otherwise it keeps the cleared, read-only state from initEditViewDialog.
        if (item != null && !Util.isNullOrEmpty(bean.getItemCode())) {
            // 科目セットアップ
            editView.ctrlItem.setEntity(item);

            // セットアップ済み科目取得
            Item prefItem = item.getPreferedItem();
            // The tax field is editable when the item's preferred item uses sales or purchase
            // taxation, matching what the item callback does when the user picks an item.
            editView.ctrlItemTax.setEditable(prefItem.isUseSalesTaxation() || prefItem.isUsePurchaseTaxation());
            editView.ctrlItemTax.setEntity(bean.getItemTax());
        }

        // 前受科目コード
        Item deferredItem = bean.getDeferredItem();
        // Deferred account block, filled by the same rule as the main account.
        if (deferredItem != null && !Util.isNullOrEmpty(bean.getDeferredItemCode())) {
            // 科目セットアップ
            editView.ctrlDeferredItem.setEntity(deferredItem);

            // セットアップ済み科目取得
            Item prefItem = deferredItem.getPreferedItem();
            editView.ctrlDeferredItemTax.setEditable(prefItem.isUseSalesTaxation() || prefItem.isUsePurchaseTaxation());
            editView.ctrlDeferredItemTax.setEntity(bean.getDeferredItemTax());
        }

        // 相手科目コード
        Item partnerItem = bean.getPartnerItem();
        // Partner account block, filled by the same rule.
        if (partnerItem != null && !Util.isNullOrEmpty(bean.getPartnerItemCode())) {
            // 科目セットアップ
            editView.ctrlPartnerItem.setEntity(partnerItem);

            // セットアップ済み科目取得
            Item prefItem = partnerItem.getPreferedItem();
            editView.ctrlPartnerItemTax.setEditable(prefItem.isUseSalesTaxation() || prefItem.isUsePurchaseTaxation());
            editView.ctrlPartnerItemTax.setEntity(bean.getPartnerItemTax());
        }

        // 相手前受科目コード
        Item partnerDeferredItem = bean.getPartnerDeferredItem();
        // Partner deferred account block, filled by the same rule.
        if (partnerDeferredItem != null && !Util.isNullOrEmpty(bean.getPartnerDeferredItemCode())) {
            // 科目セットアップ
            editView.ctrlPartnerDeferredItem.setEntity(partnerDeferredItem);

            // セットアップ済み科目取得
            Item prefItem = partnerDeferredItem.getPreferedItem();
            editView.ctrlPartnerDeferredItemTax.setEditable(prefItem.isUseSalesTaxation()
                || prefItem.isUsePurchaseTaxation());
            editView.ctrlPartnerDeferredItemTax.setEntity(bean.getPartnerDeferredItemTax());
        }

        // 備考
        editView.txtRemarks.setText(bean.getRemarks());

        // 有効期限(自)・(至)
        editView.dtStartDate.getCalendar().clear();
        // Both calendars are cleared first, so a null start or end date leaves its field empty
        // instead of keeping the NEW defaults or an earlier value.
        editView.dtEndDate.getCalendar().clear();

        if (bean.getStartDate() != null) {
            editView.dtStartDate.setValue(bean.getStartDate());
        }

        if (bean.getEndDate() != null) {
            editView.dtEndDate.setValue(bean.getEndDate());
        }
    }

    /**
     * 編集ダイアログのイベントを追加
     * 
     * @param operateMode 新規・複写・修正
     */
    protected void addEditDialogEvent(final OperateMode operateMode) {
        // 保存・結果コントロールに追加
        editView.btnEnter.addActionListener(new ActionListener() {

            // Captures the operation mode the dialog was opened with, so the same dialog always
            // saves the same way.
            public void actionPerformed(ActionEvent arg0) {
                btnEnter_Click(operateMode);

            }
        });

        // キャンセルボタンに追加
        editView.btnCancel.addActionListener(new ActionListener() {

            // Cancel only hides the dialog; nothing is saved, and the next New, Edit or Copy click
            // builds a new dialog anyway.
            public void actionPerformed(ActionEvent arg0) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                editView.setVisible(false);
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 配船料区分（配船料支払）に当たる
        editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).addItemListener(new ItemListener() {

            // An ItemListener fires on both selection and deselection. The isSelected check limits
            // the rebuild to the radio that has just become selected, so one switch triggers one
            // rebuild. The previous register-out choice is cleared each time.
            public void itemStateChanged(ItemEvent e) {
                if (editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).isSelected()) {
                    // コンボボックスの再設定
                    createComboBoxItem(VesselFeeType.CHARTERAGE_OUT);
                    editView.cmbRegisterOutCode.setSelectedItem(null);
                }
            }
        });

        // 配船料区分（配船料収入）に当たる
        editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.FIRST.value).addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                if (editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.FIRST.value).isSelected()) {
                    // コンボボックスの再設定
                    createComboBoxItem(VesselFeeType.CHARTERAGE_IN);
                    editView.cmbRegisterOutCode.setSelectedItem(null);
                }

            }
        });

        // 配船料区分（両方）に当たる
        editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.SECOND.value).addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                if (editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.SECOND.value).isSelected()) {

                    // コンボボックスの再設定
                    createComboBoxItem(VesselFeeType.BOTH);
                    editView.cmbRegisterOutCode.setSelectedItem(null);
                }

            }
        });

        // 科目
        editView.ctrlItem.addCallBackListener(new TCallBackListener() {

            // Runs after the account reference control has handled a lookup. With a successful
            // lookup and a chosen item, the tax field is enabled when the preferred item uses any
            // taxation, and the tax search is limited to the kinds it uses. Example: sales true,
            // purchase false gives an editable field with hasSales true and hasPurcharse false,
            // then returns. In every other case the tax field is cleared and made read-only.
            public void after(boolean flag) {

                if (flag && editView.ctrlItem.getEntity() != null) {

                    Item item = editView.ctrlItem.getEntity().getPreferedItem();
                    if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
                        // 消費税の可否
                        editView.ctrlItemTax.setEditable(true);

                        // 検索条件で、どれを参照するかを選択を.決める
                        editView.ctrlItemTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
                        editView.ctrlItemTax.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
                        return;
                    } else {
                        // 税計算が利用しない
                        editView.ctrlItemTax.getSearchCondition().setHasSales(false);
                        // Both search flags are switched off, and control falls through to the
                        // clear below, because an item without taxation takes no tax code.
                        editView.ctrlItemTax.getSearchCondition().setHasPurcharse(false);
                    }

                }

                // Reached when the lookup failed, no item is chosen, or the item uses no taxation.
                editView.ctrlItemTax.clear();
                editView.ctrlItemTax.setEditable(false);
            }

        });

        // 前受科目
        editView.ctrlDeferredItem.addCallBackListener(new TCallBackListener() {

            // Same rule as the account callback, applied to the deferred account and its tax
            // field.
            public void after(boolean flag) {
                if (flag && editView.ctrlDeferredItem.getEntity() != null) {

                    Item item = editView.ctrlDeferredItem.getEntity().getPreferedItem();

                    if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
                        // 消費税の可否
                        editView.ctrlDeferredItemTax.setEditable(true);

                        // 検索条件で、どれを参照するかを選択を.決める
                        editView.ctrlDeferredItemTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
                        editView.ctrlDeferredItemTax.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
                        return;
                    } else {
                        // 税計算が利用しない
                        editView.ctrlDeferredItemTax.getSearchCondition().setHasSales(false);
                        editView.ctrlDeferredItemTax.getSearchCondition().setHasPurcharse(false);
                    }
                }

                editView.ctrlDeferredItemTax.clear();
                editView.ctrlDeferredItemTax.setEditable(false);
            }
        });

        // 相手科目
        editView.ctrlPartnerItem.addCallBackListener(new TCallBackListener() {

            // Same rule, applied to the partner account and its tax field.
            public void after(boolean flag) {
                if (flag && editView.ctrlPartnerItem.getEntity() != null) {

                    Item item = editView.ctrlPartnerItem.getEntity().getPreferedItem();

                    if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
                        // 消費税の可否
                        editView.ctrlPartnerItemTax.setEditable(true);

                        // 検索条件で、どれを参照するかを選択を.決める
                        editView.ctrlPartnerItemTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
                        editView.ctrlPartnerItemTax.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
                        return;
                    } else {

                        // 税計算が利用しない
                        editView.ctrlPartnerItemTax.getSearchCondition().setHasSales(false);
                        editView.ctrlPartnerItemTax.getSearchCondition().setHasPurcharse(false);
                    }
                }

                editView.ctrlPartnerItemTax.clear();
                editView.ctrlPartnerItemTax.setEditable(false);
            }
        });

        // 相手前受科目
        editView.ctrlPartnerDeferredItem.addCallBackListener(new TCallBackListener() {

            // Same rule, applied to the partner deferred account and its tax field.
            public void after(boolean flag) {
                if (flag && editView.ctrlPartnerDeferredItem.getEntity() != null) {
                    Item item = editView.ctrlPartnerDeferredItem.getEntity().getPreferedItem();

                    if (item.isUseSalesTaxation() || item.isUsePurchaseTaxation()) {
                        // 消費税の可否
                        editView.ctrlPartnerDeferredItemTax.setEditable(true);

                        // 検索条件で、どれを参照するかを選択を.決める
                        editView.ctrlPartnerDeferredItemTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
                        editView.ctrlPartnerDeferredItemTax.getSearchCondition().setHasPurcharse(
                            item.isUsePurchaseTaxation());
                        return;
                    } else {
                        // 税計算が利用しない
                        editView.ctrlPartnerDeferredItemTax.getSearchCondition().setHasSales(false);
                        editView.ctrlPartnerDeferredItemTax.getSearchCondition().setHasPurcharse(false);
                    }
                }

                editView.ctrlPartnerDeferredItemTax.clear();
                editView.ctrlPartnerDeferredItemTax.setEditable(false);
            }
        });

    }

    /**
     * 配船料区分によるコンボボックスの要素作成
     * 
     * @param vesselFeeType パターン区分
     */
    protected void createComboBoxItem(VesselFeeType vesselFeeType) {
        // Rebuilds the register-out choices from scratch, so repeated calls never duplicate
        // entries.
        TComboBox cmb = editView.cmbRegisterOutCode;

        // After the reset, the blank entry comes first with a null value and null text. Selecting
        // it passes null into Util.avoidNull in createLoginEntity.
        cmb.removeAllItems();
        // 空データ追加
        cmb.addTextValueItem(null, null);

        // Whichever fee type is passed in, the combo ends with the blank entry followed by these
        // two RegisterOut values, added through TCController.
        TCController.addRegisterOutItem(cmb, RegisterOut.OWNERS_ACCOUNT);
        TCController.addRegisterOutItem(cmb, RegisterOut.CHARTERERS_ACCOUNT);
    }

    /**
     * メイン画面データ更新
     * 
     * @param bean
     * @param operateMode
     */
    protected void refreshMainTable(TCItem bean, OperateMode operateMode) {
        // Builds the same 28 display values plus the record that showDataInMainView uses. In
        // MODIFY mode the selected row is overwritten cell by cell. Otherwise the row is appended,
        // selected, and Copy, Edit and Delete are enabled, since the table now has at least one
        // row.
        List<Object> objList = new ArrayList<Object>();
        objList.add(bean.getTCItemCode()); // 配船科目コード
        objList.add(bean.getTCItemName()); // 配船科目名称
        objList.add(bean.getTCItemNames()); // 配船科目略称
        objList.add(bean.getTCItemNamek()); // 配船科目カナ名称
        objList.add(getWord(VesselFeeType.getName(bean.getVesselExpensesType())));// 配船料区分
        objList.add(getWord(TCSlipType.getName(bean.getEstimateType())));// 請求区分
        objList.add(getWord(DebitCreditType.getName(bean.getDebitCreditType())));// 貸借区分
        objList.add(getWord(ItemControlType.getName(bean.getItemControlType())));// 科目コントロールマスター
        objList.add(getWord(RegisterOut.getName(bean.getRegusterOutType())));// 登録出力
        objList.add(bean.getItemNameS()); // 科目コード(勘定科目略称)
        objList.add(bean.getSubItemNameS()); // 補助科目略称
        objList.add(bean.getDetailItemNameS()); // 内訳科目略称
        objList.add(bean.getItemTaxNameS());// 税区分略称
        objList.add(bean.getDeferredItemNameS()); // 前受科目コード (勘定科目略称)
        objList.add(bean.getDeferredSubItemNameS()); // 前受補助科目略称
        objList.add(bean.getDeferredDetailItemNameS()); // 前受内訳科目略称
        objList.add(bean.getDeferredItemTaxNameS());// 前受税区分略称
        objList.add(bean.getRemarks()); // 備考
        objList.add(bean.getPartnerItemNameS()); // 相手科目コード(勘定科目略称)
        objList.add(bean.getPartnerSubItemNameS()); // 相手用補助科目略称
        objList.add(bean.getPartnerDetailItemNameS()); // 相手用内訳科目略称
        objList.add(bean.getPartnerItemTaxNameS());// 相手用税区分略称
        objList.add(bean.getPartnerDeferredItemNameS());// 相手用前受勘定科目略称
        objList.add(bean.getPartnerDeferredSubItemNameS()); // 相手用前受補助科目略称
        objList.add(bean.getPartnerDeferredDetailItemNameS()); // 相手用前受内訳科目略称
        objList.add(bean.getPartnerDeferredItemTaxNameS()); // 相手用前受税区分略称
        objList.add(DateUtil.toYMDString(bean.getStartDate())); // 有効開始日
        objList.add(DateUtil.toYMDString(bean.getEndDate())); // 有効終了日
        objList.add(bean);

        // 修正
        if (operateMode == OperateMode.MODIFY) {

            // 行data更新
            int rowIndex = mainView.ssTCItemTbl.getSelectedRow();
            // Copies one value per model column, so the model must not have more columns than the
            // 29 entries built above, or objList.get throws.
            for (int i = 0; i < mainView.ssTCItemTbl.getModel().getColumnCount(); i++) {
                mainView.ssTCItemTbl.setValueAt(objList.get(i), rowIndex, i);
            }

        } else {
            // 新規・複写の場合、データを明細に追加
            mainView.ssTCItemTbl.addRow(objList);
            // 追加した行を選択
            mainView.ssTCItemTbl.setRowSelection(mainView.ssTCItemTbl.getModel().getRowCount() - 1);

            // 編集・削除ボタンを押せるようにする設定
            setMainButtonEnabled(true);
        }

    }

    /**
     * 配船科目の保存
     * 
     * @param bean
     * @throws TException
     */
    protected void insert(TCItem bean) throws TException {
        // Sends the record to the server's "insert" operation; btnEnter_Click calls this only
        // after isExist has found the code free.
        request(getModelClass(), "insert", bean);
    }

    /**
     * 配船科目の保存
     * 
     * @param bean
     * @throws TException
     */
    protected void update(TCItem bean) throws TException {
        // Sends the record to the server's "update" operation, which btnEnter_Click uses only in
        // MODIFY mode.
        request(getModelClass(), "update", bean);
    }

    /**
     * 配船科目の入力チェック
     * 
     * @return true:エラーなし
     */
    protected boolean checkInput() {
        // 配船科目コード情報の入力・表示チェック
        boolean isEmpty = checkInputBlank(editView.txtTCItemCode, editView.lblTCItemCode.getText());
        // A true result from checkInputBlank means the field passed, despite the variable's name.
        // Each check stops at the first failure, and that failure shows the message and moves
        // focus to the field.
        if (!isEmpty) {
            return false;
        }

        isEmpty = checkInputBlank(editView.txtTCItemName, editView.lblTCItemName.getText());
        if (!isEmpty) {
            return false;
        }

        isEmpty = checkInputBlank(editView.txtTCItemNameS, editView.lblTCItemNameS.getText());
        if (!isEmpty) {
            return false;
        }

        isEmpty = checkInputBlank(editView.txtTCItemNameK, editView.lblTCItemNameK.getText());
        if (!isEmpty) {
            return false;
        }

        // 科目コントロールマスター選択有無チェック
        if (editView.cmbItemControlType.getSelectedItemValue() == null) {

            // A null value covers both an untouched combo and a reset from initEditViewDialog.
            showMessage(editView, "I00037", editView.lblItemControlType.getText());// 科目コントロールﾏｽﾀｰ
            editView.cmbItemControlType.requestFocusInWindow();
            return false;
        }

        // 科目コード情報の入力・表示チェック
        // 勘定科目(科目コード)情報入力チェック(必須)
        if (Util.isNullOrEmpty(editView.ctrlItem.ctrlItemReference.getCode())) {
            // The account code is always required, whatever the other selections are.
            showMessage(editView, "I00037", editView.ctrlItem.ctrlItemReference.btn.getText());
            editView.ctrlItem.ctrlItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(補助科目)情報入力チェック(必須)
        if (editView.ctrlItem.ctrlSubItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlItem.ctrlSubItemReference.getCode())) {
            // A sub-item or detail-item code is demanded only while its code field is editable, so
            // their requirement follows the state that the reference control gives those fields.
            showMessage(editView, "I00037", editView.ctrlItem.ctrlSubItemReference.btn.getText());
            editView.ctrlItem.ctrlSubItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(内訳科目)情報入力チェック(必須)
        if (editView.ctrlItem.ctrlDetailItemReference.isVisible()
            && editView.ctrlItem.ctrlDetailItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlItem.ctrlDetailItemReference.getCode())) {
            showMessage(editView, "I00037", editView.ctrlItem.ctrlDetailItemReference.btn.getText());
            editView.ctrlItem.ctrlDetailItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(税区分)情報入力チェック(必須)
        if (editView.ctrlItemTax.code.isEditable() && Util.isNullOrEmpty(editView.ctrlItemTax.getCode())) {
            // The tax field is editable only when the chosen item uses taxation, as set by the
            // item callback or by fillEditViewControl, so a tax code is demanded only then.
            showMessage(editView, "I00037", editView.ctrlItemTax.btn.getText());
            editView.ctrlItemTax.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(前受科目)(科目コード)情報入力チェック(必須)
        if (!editView.ctrlTCSlipType.radios.get(RADIO_INDEX.FIRST.value).isSelected()
            && Util.isNullOrEmpty(editView.ctrlDeferredItem.ctrlItemReference.getCode())) {
            // The deferred account is required unless the second slip-type radio is selected,
            // which createLoginEntity saves as ESTIMATED. The message is prefixed with DEFERRED so
            // it names the deferred block.
            showMessage(editView, "I00037", DEFERRED + editView.ctrlDeferredItem.ctrlItemReference.btn.getText());
            editView.ctrlDeferredItem.ctrlItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(前受科目)(補助科目)情報入力チェック(必須)
        if (editView.ctrlDeferredItem.ctrlSubItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlDeferredItem.ctrlSubItemReference.getCode())) {
            showMessage(editView, "I00037", DEFERRED + editView.ctrlDeferredItem.ctrlSubItemReference.btn.getText());
            editView.ctrlDeferredItem.ctrlSubItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(前受科目)(内訳科目)情報入力チェック(必須)
        if (editView.ctrlDeferredItem.ctrlDetailItemReference.isVisible()
            && editView.ctrlDeferredItem.ctrlDetailItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlDeferredItem.ctrlDetailItemReference.getCode())) {
            showMessage(editView, "I00037", DEFERRED + editView.ctrlDeferredItem.ctrlDetailItemReference.btn.getText());
            editView.ctrlDeferredItem.ctrlDetailItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(前受科目)(税区分)情報入力チェック(必須)
        if (editView.ctrlDeferredItemTax.code.isEditable() && Util.isNullOrEmpty(editView.ctrlDeferredItemTax.getCode())) {
            showMessage(editView, "I00037", DEFERRED + editView.ctrlDeferredItemTax.btn.getText());
            editView.ctrlDeferredItemTax.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手科目)(科目コード)情報入力チェック(必須)
        if (!editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).isSelected()
            && Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlItemReference.getCode())) {
            // The partner account is required unless the first fee-type radio is selected, which
            // createLoginEntity saves as CHARTERAGE_OUT.
            showMessage(editView, "I00037", PARTNER + editView.ctrlPartnerItem.ctrlItemReference.btn.getText());
            editView.ctrlPartnerItem.ctrlItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手補助科目)(科目コード)情報入力チェック(必須)
        if (editView.ctrlPartnerItem.ctrlSubItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlSubItemReference.getCode())) {
            showMessage(editView, "I00037", PARTNER + editView.ctrlPartnerItem.ctrlSubItemReference.btn.getText());
            editView.ctrlPartnerItem.ctrlSubItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手内訳科目)(科目コード)情報入力チェック(必須)
        if (editView.ctrlPartnerItem.ctrlDetailItemReference.isVisible()
            && editView.ctrlPartnerItem.ctrlDetailItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlPartnerItem.ctrlDetailItemReference.getCode())) {
            showMessage(editView, "I00037", PARTNER + editView.ctrlPartnerItem.ctrlDetailItemReference.btn.getText());
            editView.ctrlPartnerItem.ctrlDetailItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手科目)(税区分)情報入力チェック(必須)
        if (editView.ctrlPartnerItemTax.code.isEditable() && Util.isNullOrEmpty(editView.ctrlPartnerItemTax.getCode())) {
            showMessage(editView, "I00037", PARTNER + editView.ctrlPartnerItemTax.btn.getText());
            editView.ctrlPartnerItemTax.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手前受科目)(科目コード)情報入力チェック(必須)
        if (!editView.ctrlTCSlipType.radios.get(RADIO_INDEX.FIRST.value).isSelected()// 見積以外
            && !editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).isSelected()// 配船料支払以外
            && Util.isNullOrEmpty(editView.ctrlPartnerDeferredItem.ctrlItemReference.getCode())) {
            // Combines both rules above. Example: with fee type BOTH and slip type SETTLEMENT, the
            // deferred, partner and partner deferred accounts are all required. With
            // CHARTERAGE_OUT selected, or the second slip-type radio selected, this one is
            // skipped.
            showMessage(editView, "I00037", PARTNER_DEFERRED
                + editView.ctrlPartnerDeferredItem.ctrlItemReference.btn.getText());
            editView.ctrlPartnerDeferredItem.ctrlItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手前受科目)(補助科目)情報入力チェック(必須)
        if (editView.ctrlPartnerDeferredItem.ctrlSubItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlPartnerDeferredItem.ctrlSubItemReference.getCode())) {
            showMessage(editView, "I00037", PARTNER_DEFERRED
                + editView.ctrlPartnerDeferredItem.ctrlSubItemReference.btn.getText());
            editView.ctrlPartnerDeferredItem.ctrlSubItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手前受科目)(内訳科目)情報入力チェック(必須)
        if (editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.isVisible()
            && editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.getCode())) {
            showMessage(editView, "I00037", PARTNER_DEFERRED
                + editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.btn.getText());
            editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.code.requestFocusInWindow();
            return false;
        }

        // 勘定科目(相手前受科目)(税区分)情報入力チェック(必須)
        if (editView.ctrlPartnerDeferredItemTax.code.isEditable()
            && Util.isNullOrEmpty(editView.ctrlPartnerDeferredItemTax.getCode())) {
            showMessage(editView, "I00037", PARTNER_DEFERRED
                + editView.ctrlPartnerDeferredItemTax.btn.getText());
            editView.ctrlPartnerDeferredItemTax.code.requestFocusInWindow();
            return false;
        }

        // 有効期限の入力・表示チェック
        // 有効期限(自・至)情報入力チェック(必須)
        if (Util.isNullOrEmpty(editView.dtStartDate.getValue())) {
            // Dates are checked after all the account fields, so an account error is reported
            // first.
            showMessage(editView, "I00037", editView.dtStartDate.getLabelText());
            editView.dtStartDate.requestFocus();
            return false;
        }
        if (Util.isNullOrEmpty(editView.dtEndDate.getValue())) {
            showMessage(editView, "I00037", editView.dtEndDate.getLabelText());
            editView.dtEndDate.requestFocus();
            return false;
        }

        // 有効期限(自≦至)情報入力チェック(必須)
        if (!(Util.isSmallerThenByYMD(editView.dtStartDate.getValue(), editView.dtEndDate.getValue()))) {

            // Fails when Util.isSmallerThenByYMD returns false for the start and end dates; focus
            // returns to the start date.
            showMessage(editView, "I00067");
            editView.dtStartDate.requestFocus();
            return false;
        }

        // Every check passed.
        return true;
    }

    /**
     * ログインBeanの生成
     * 
     * @return ログインBean
     */
    protected TCItem createLoginEntity() {

        // Copies the dialog's current state into a new TCItem. It reads the fields as they are and
        // relies on checkInput having run first.
        TCItem bean = new TCItem();
        // 会社コード
        bean.setCompanyCode(getCompanyCode());
        // 配船科目コード
        bean.setTCItemCode(editView.txtTCItemCode.getText());
        // 配船科目名称
        bean.setTCItemName(editView.txtTCItemName.getText());
        // カナ名称
        bean.setTCItemNamek(editView.txtTCItemNameK.getText());
        // 配船科目略称
        bean.setTCItemNames(editView.txtTCItemNameS.getText());
        // 配船料区分
        if (editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.ZERO.value).isSelected()) {
            // Radio positions map to enum values: the first radio gives CHARTERAGE_OUT and the
            // second CHARTERAGE_IN.
            bean.setVesselExpensesType(VesselFeeType.CHARTERAGE_OUT);

        } else if (editView.ctrlVesselFeeType.radios.get(RADIO_INDEX.FIRST.value).isSelected()) {
            bean.setVesselExpensesType(VesselFeeType.CHARTERAGE_IN);
        } else {
            // The fallback takes both the third radio and the case where no radio is selected, so
            // either one saves BOTH.
            bean.setVesselExpensesType(VesselFeeType.BOTH);
        }

        // 請求区分
        if (editView.ctrlTCSlipType.radios.get(RADIO_INDEX.ZERO.value).isSelected()) {
            // 確定仕訳
            bean.setEstimateType(TCSlipType.SETTLEMENT);
        } else if (editView.ctrlTCSlipType.radios.get(RADIO_INDEX.FIRST.value).isSelected()) {
            // 見積仕訳
            bean.setEstimateType(TCSlipType.ESTIMATED);
        } else {
            // 両方
            bean.setEstimateType(TCSlipType.BOTH);
        }

        // 貸借区分
        if (editView.ctrlLoanCategoryType.radios.get(RADIO_INDEX.ZERO.value).isSelected()) {
            // 借方のみ
            bean.setDebitCreditType(DebitCreditType.DEBIT);
        } else if (editView.ctrlLoanCategoryType.radios.get(RADIO_INDEX.FIRST.value).isSelected()) {
            // 貸方のみ
            bean.setDebitCreditType(DebitCreditType.CREDIT);
        } else {
            // 両方
            bean.setDebitCreditType(DebitCreditType.BOTH);
        }

        // 科目コントロールマスター
        bean.setItemControlType(ItemControlType.get(Util.avoidNullAsInt(editView.cmbItemControlType
                .getSelectedItemValue())));

        // 登録出力
        bean.setRegusterOutType(RegisterOut.get(Util.avoidNull(editView.cmbRegisterOutCode.getSelectedItemValue())));

        // 勘定科目コード
        bean.setItemCode(editView.ctrlItem.ctrlItemReference.getCode());
        // Codes and short names come from the reference controls, and the Item entity is attached
        // as well. An empty code is stored as the control returns it, so unused blocks go to the
        // server as they are.
        bean.setSubItemCode(editView.ctrlItem.ctrlSubItemReference.getCode());
        bean.setSubItemNameS(editView.ctrlItem.ctrlSubItemReference.getNames());
        bean.setDetailItemCode(editView.ctrlItem.ctrlDetailItemReference.getCode());
        bean.setDetailItemNameS(editView.ctrlItem.ctrlDetailItemReference.getNames());
        // The attached entity lets refreshMainTable and later edits work without another server
        // lookup.
        bean.setItem(editView.ctrlItem.getEntity());

        // 勘定科目(前受)コード
        bean.setDeferredItemCode(editView.ctrlDeferredItem.ctrlItemReference.getCode());
        bean.setDeferredSubItemCode(editView.ctrlDeferredItem.ctrlSubItemReference.getCode());
        bean.setDeferredSubItemNameS(editView.ctrlDeferredItem.ctrlSubItemReference.getNames());
        bean.setDeferredDetailItemCode(editView.ctrlDeferredItem.ctrlDetailItemReference.getCode());
        bean.setDeferredDetailItemNameS(editView.ctrlDeferredItem.ctrlDetailItemReference.getNames());
        bean.setDeferredItem(editView.ctrlDeferredItem.getEntity());

        // 備考
        bean.setRemarks(editView.txtRemarks.getText());

        // 相手勘定科目コード
        bean.setPartnerItemCode(editView.ctrlPartnerItem.ctrlItemReference.getCode());
        bean.setPartnerSubItemCode(editView.ctrlPartnerItem.ctrlSubItemReference.getCode());
        bean.setPartnerSubItemNameS(editView.ctrlPartnerItem.ctrlSubItemReference.getNames());
        bean.setPartnerDetailItemCode(editView.ctrlPartnerItem.ctrlDetailItemReference.getCode());
        bean.setPartnerDetailItemNameS(editView.ctrlPartnerItem.ctrlDetailItemReference.getNames());
        bean.setPartnerItem(editView.ctrlPartnerItem.getEntity());

        // 相手勘定科目前受コード
        bean.setPartnerDeferredItemCode(editView.ctrlPartnerDeferredItem.ctrlItemReference.getCode());
        bean.setPartnerDeferredSubItemCode(editView.ctrlPartnerDeferredItem.ctrlSubItemReference.getCode());
        bean.setPartnerDeferredSubItemNameS(editView.ctrlPartnerDeferredItem.ctrlSubItemReference.getNames());
        bean.setPartnerDeferredDetailItemCode(editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.getCode());
        bean.setPartnerDeferredDetailItemNameS(editView.ctrlPartnerDeferredItem.ctrlDetailItemReference.getNames());
        bean.setPartnerDeferredItem(editView.ctrlPartnerDeferredItem.getEntity());

        // 勘定税区分
        bean.setItemTaxCode(editView.ctrlItemTax.getCode());
        // A read-only tax field was cleared by its callback or by initEditViewDialog, so it
        // contributes whatever its empty control returns.
        bean.setDeferredItemTaxCode(editView.ctrlDeferredItemTax.getCode());
        bean.setPartnerItemTaxCode(editView.ctrlPartnerItemTax.getCode());
        bean.setPartnerDeferredItemTaxCode(editView.ctrlPartnerDeferredItemTax.getCode());
        bean.setItemTax(editView.ctrlItemTax.getEntity());
        bean.setDeferredItemTax(editView.ctrlDeferredItemTax.getEntity());
        bean.setPartnerItemTax(editView.ctrlPartnerItemTax.getEntity());
        bean.setPartnerDeferredItemTax(editView.ctrlPartnerDeferredItemTax.getEntity());

        // Dates are set only when present; checkInput has already required both, so this guard
        // matters only if the method is called without validation.
        if (editView.dtStartDate.getValue() != null) {
            // 有効期限(自)
            bean.setStartDate(editView.dtStartDate.getValue());
        }

        if (editView.dtEndDate.getValue() != null) {
            // 有効期限(至)
            bean.setEndDate(editView.dtEndDate.getValue());
        }

        // ユーザー
        bean.setUserId(getUserCode());
        // プログラム
        bean.setProgramId(getProgramCode());
        // 登録日
        bean.setLoginDate(Util.getCurrentDate());
        // 更新日時
        bean.setUpdateDate(Util.getCurrentDate());

        // Login and update dates are both set to the current date on every save, including MODIFY,
        // along with the current user and program codes.
        return bean;
    }

    /**
     * 空欄チェック（表示している、編集可な場合）
     * 
     * @param field TTextField
     * @param name 項目名
     * @return boolean true エラーなし
     */
    protected boolean checkInputBlank(TTextField field, String name) {
        // A field that is hidden or read-only passes automatically, so fields the dialog disables
        // are never demanded. On failure the message names the field through the passed label
        // text.
        if (field.isVisible() && field.isEditable() && field.isEmpty()) {
            showMessage(editView, "I00037", name);
            field.requestFocusInWindow();
            return false;
        }
        return true;
    }

    /**
     * 同じ科目は存在するか
     * 
     * @param bean TCItem
     * @return boolean true:存在しないと、ok
     */
    protected boolean isExist(TCItem bean) {
        try {
            // The server answers whether the code already exists, and this method returns the
            // opposite: true means the code is free and insertion may proceed.
            if (!(Boolean) request(getModelClass(), "isExist", getCompanyCode(), bean.getTCItemCode())) {
                return true;

            } else {
                showMessage(editView, "I00421");
                editView.txtTCItemCode.requestFocusInWindow();
                return false;
            }

        } catch (Exception e) {
            // A failed request is reported, and the method then returns true, so btnEnter_Click
            // goes on to insert.
            errorHandler(e);
        }

        return true;
    }

}
