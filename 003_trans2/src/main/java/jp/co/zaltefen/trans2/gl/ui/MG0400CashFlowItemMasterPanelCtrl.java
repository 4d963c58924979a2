/*
 * Drives the cash flow item master screen: a search panel lists items in a code range, and a
 * dialog creates, edits or copies one item. start builds the panel and wires its buttons, and each
 * button handler calls the model through request(getModelClass(), ...) with operation names such
 * as get, entry, modify, delete and getExcel. The dialog is rebuilt by createEditView on each New,
 * Modify or Copy press, and initEditView records the mode. btnSettle_Click and isInputRight later
 * read that mode to choose between insert and update and to decide which duplicate checks run.
 * Table rows are built by getRowData for both search results and saved items.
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
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonMst;
import jp.co.zaltefen.trans2.model.item.Item;

import org.apache.commons.lang.BooleanUtils;

/**
 * キャッシュフロー項目マスターメイン画面
 */
public class MG0400CashFlowItemMasterPanelCtrl extends TController {

    /**
     * モード<br>
     * NEW ：新規<br>
     * MODIFY ：編集<br>
     * COPY ：コピー
     */
    protected enum Mode {
            /**
             * NEW and COPY both end in an "entry" request and both get the duplicate-code check in
             * isInputRight. MODIFY ends in a "modify" request and locks the code field.
             */
            NEW,
            MODIFY,
            COPY
    }

    /** 検索画面 */
    protected MG0400CashFlowItemMasterPanel mainView = null;

    /** 登録画面 */
    protected MG0400CashFlowItemMasterDialog editView = null;

    /** モード */
    protected Mode mode = null;

    /**
     * 起動
     */
    public void start() {
        // The panel must exist before initMainView touches its buttons and fields, so the creation
        // call comes first. Any failure in either step goes to errorHandler instead of propagating
        // to the caller.
        try {
            createMainView();
            initMainView();
        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * MainViewの作成
     */
    protected void createMainView() {
        // Listeners are attached once to this panel instance, so calling createMainView again
        // would replace mainView with a new panel that has its own listeners.
        mainView = new MG0400CashFlowItemMasterPanel();
        addMainViewEvent();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has run createMainView.
        return mainView;
    }

    /**
     * MainViewの初期設定
     */
    protected void initMainView() {
        // ボタン制御
        setMainButtonEnabled(false);

        // フォーカス
        mainView.ctrlCashFlowReferenceRange.ctrlCashFlowReferenceFrom.code.requestFocus();
    }

    /**
     * MainViewのイベント設定
     */
    protected void addMainViewEvent() {

        // 新規ボタンイベント
        mainView.btnNew.addActionListener(new ActionListener() {

            // Each button follows the same pattern: wait cursor, handler, default cursor. The
            // _Click handlers catch their own exceptions and pass them to errorHandler, so the
            // default cursor is reached after a handled failure.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタンイベント
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正ボタンイベント
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コピーボタンイベント
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタンイベント
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excelボタンイベント
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 新規ボタン押下時の処理
     */
    protected void btnNew_Click() {
        // A fresh dialog is built for every press, and initEditView receives no bean because NEW
        // fills the fields with defaults instead of record values.
        try {
            // 新規用登録画面を表示
            createEditView();
            initEditView(Mode.NEW, null);
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下時の処理
     */
    protected void btnSearch_Click() {
        // Old rows are removed and Modify, Copy and Delete are disabled before any check. A
        // rejected range or an empty result therefore leaves an empty table with those buttons
        // off.
        try {
            // 検索結果クリア
            mainView.tbl.removeRow();

            // ボタン制御
            setMainButtonEnabled(false);

            // キャッシュフローコードの範囲の大小チェック
            if (!Util.isSmallerThen(mainView.ctrlCashFlowReferenceRange.getCodeFrom(), mainView.ctrlCashFlowReferenceRange.getCodeTo())) {
                // If Util.isSmallerThen rejects the From/To pair, a message is shown, focus moves
                // to the From field, and no server call is made.
                showMessage(editView, "I00068");
                mainView.ctrlCashFlowReferenceRange.getFieldFrom().requestFocus();
                return;
            }

            // 検索条件の設定
            CashFlowItemSearchCondition condition = getSearchCondition();

            // キャッシュフロー項目の取得
            List<CashFlowItem> list = getCashFlowItem(condition);

            // 検索結果が0件の場合
            if (list == null || list.isEmpty()) {
                // 該当データがありません
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            // Each result becomes one 12-column row through getRowData. Because an empty or null
            // list returned earlier, row 0 exists when it is selected afterwards, so Modify, Copy
            // and Delete have a current row once they are enabled.
            for (CashFlowItem bean : list) {
                // 行追加する
                mainView.tbl.addRow(getRowData(bean));
            }

            // ボタン制御
            setMainButtonEnabled(true);

            // 先頭行を選択
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 修正ボタン押下時の処理
     */
    protected void btnModify_Click() {
        // The record is fetched again from the model using the code in the selected row, not read
        // from the table cells. If the record no longer exists, getSelectedRowData throws
        // TException I00193, errorHandler handles it, and the dialog is not opened.
        try {
            // 選択データを取得
            CashFlowItem bean = getSelectedRowData();

            // 登録画面を表示
            createEditView();
            initEditView(Mode.MODIFY, bean);
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * コピーボタン押下時の処理
     */
    protected void btnCopy_Click() {
        // Same flow as Modify, but in COPY mode the code field stays editable. isInputRight then
        // rejects a code that already exists, so the user has to type a new one before saving.
        try {
            // 選択データを取得
            CashFlowItem bean = getSelectedRowData();

            // 登録画面を表示
            createEditView();
            initEditView(Mode.COPY, bean);
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下時の処理
     */
    protected void btnDelete_Click() {
        // The confirmation is shown with NO as the focused button. Declining returns before any
        // lookup or delete request.
        try {
            // 削除チェック
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // Reloading the selected record before deleting means a row whose record has vanished
            // throws I00193, and nothing is removed from the table.
            CashFlowItem bean = getSelectedRowData();

            // 削除を実行
            doDelete(bean);

            // 表から行を削除
            mainView.tbl.removeSelectedRow();

            // 全て削除されたらボタン制御
            if (mainView.tbl.getRowCount() == 0) {
                // Once the last row is gone there is no selection left, so the row-dependent
                // buttons are turned off.
                setMainButtonEnabled(false);
            }

            showMessage(mainView.getParentFrame(), "I00013");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * [Excel]ボタン押下時の処理
     */
    protected void btnExcel_Click() {

        // The same code-range condition as the search is sent to the model's getExcel operation,
        // which returns the workbook as bytes. The range is not checked here the way it is in
        // btnSearch_Click.
        try {
            // 確認メッセージを表示
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }

            // 検索条件の設定
            CashFlowItemSearchCondition condition = getSearchCondition();

            // エクセルデータの取得
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            // A null or zero-length byte array is treated as no matching data. Only a non-empty
            // array is handed to TPrinter.preview, with a file name built from a word lookup plus
            // ".xls".
            if (data == null || data.length == 0) {
                // 該当データがありません
                showMessage(mainView, "I00022");
                return;
            }

            // 帳票印刷クラスの取得
            TPrinter printer = new TPrinter();

            // 帳票印刷FWにバイトデータを引き渡し帳票プレビューを表示
            printer.preview(data, getWord("C10940") + ".xls");
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 登録画面の作成
     */
    protected void createEditView() {
        // The dialog is owned by the panel's parent frame. Because a new instance and new
        // listeners are created for every open, no state from an earlier dialog carries over.
        editView = new MG0400CashFlowItemMasterDialog(mainView.getParentFrame(), true);
        addEditViewEvent();
    }

    /**
     * 登録画面のイベント設定
     */
    protected void addEditViewEvent() {

        // 確定ボタンイベント
        editView.btnSettle.addActionListener(new ActionListener() {

            // Settle and Close use the same cursor wrapping as the main panel buttons. The radio
            // handlers below call their methods directly, without changing the cursor.
            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタンイベント
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 入力ラジオボタン選択時
        editView.rdoInput.addActionListener(new ActionListener() {

            // The four radio handlers keep dependent fields in step. Input and Tally control the
            // item field, and Net and Gross control the reason field.
            public void actionPerformed(ActionEvent arg0) {
                rdoInput_Click();
            }
        });

        // 集計ラジオボタン選択時
        editView.rdoTally.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                rdoTally_Click();
            }
        });

        // ネットラジオボタン選択時
        editView.rdoNet.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                rdoNet_Click();
            }
        });

        // グロスラジオボタン選択時
        editView.rdoGross.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                rdoGross_Click();
            }
        });
    }

    /**
     * 登録画面の初期設定
     * 
     * @param editMode
     * @param bean キャッシュフロー項目
     */
    protected void initEditView(Mode editMode, CashFlowItem bean) {
        // ローカル変数の初期化
        mode = editMode;

        // 画面モードにより画面を制御
        if (Mode.NEW == editMode) {
            // 新規の場合
            editView.setTitle(getWord("C01698"));

            // The defaults for a new item are input, net, increase and the two "normal" options.
            // With Net selected the reason field starts locked, matching what rdoNet_Click would
            // do.
            editView.rdoInput.setSelected(true);
            editView.rdoNet.setSelected(true);
            editView.rdoIncrement.setSelected(true);
            editView.rdoNormalProfit.setSelected(true);
            editView.rdoNormalBalance.setSelected(true);

            // 事由を使用不可に設定
            editView.tIncDecReason.setEditable(false);
        } else if (Mode.MODIFY == editMode || Mode.COPY == editMode) {
            // 編集もしくはコピーの場合
            if (Mode.MODIFY == editMode) {
                // In MODIFY mode the code is the record's key, so the code field is locked and the
                // dialog is switched into its edit mode.
                editView.setTitle(getWord("C00977"));

                // コードが編集不可の状態
                editView.ctrlCashFlowCode.setEditable(false);

                // 編集モードにする
                editView.setEditMode();

            } else {
                // COPY keeps the code field editable and copies every value from the source bean,
                // including its code.
                editView.setTitle(getWord("C01738"));
            }

            // 画面表示
            editView.ctrlCashFlowCode.setValue(bean.getCflCode());
            editView.ctrlCashFlowName.setValue(bean.getCflName());
            editView.ctrlCashFlowNameS.setValue(bean.getCflNameS());
            editView.ctrlCashFlowNameK.setValue(bean.getCflNameK());

            // The handler is called directly after setSelected so that item editability follows
            // the stored flag. For a tally record rdoTally_Click clears the item field, but the
            // lines below then refill it from the bean, so the stored item shows read-only.
            if (bean.isInput()) {
                editView.rdoInput.setSelected(true);
                rdoInput_Click();
            } else {
                editView.rdoTally.setSelected(true);
                rdoTally_Click();
            }

            // 品目設定
            editView.tItem.setCode(bean.getItemCode());
            editView.tItem.setNames(bean.getItemName());
            // 品目エンティティを作成
            Item item = new Item();
            item.setCode(bean.getItemCode());
            item.setNames(bean.getItemName());
            // An entity is built from the stored code and name so the reason and item fields hold
            // a value without a new lookup; the reason check in isInputRight tests this entity
            // and the code.
            editView.tItem.setEntity(item);

            // Each radio pair is set from one boolean. For example, isNet false selects Gross, and
            // isAdd true selects Increment.
            editView.rdoNet.setSelected(bean.isNet());
            editView.rdoGross.setSelected(!bean.isNet());
            editView.rdoIncrement.setSelected(bean.isAdd());
            editView.rdoDeduction.setSelected(!bean.isAdd());

            // 事由設定
            editView.tIncDecReason.setCode(bean.getIncDecReasonCode());
            editView.tIncDecReason.setNames(bean.getIncDecReasonName());
            // The reason field is editable only when Gross is selected. Unlike in the NEW branch,
            // rdoNet_Click is not called here, so a net record still shows its stored reason.
            editView.tIncDecReason.setEditable(editView.rdoGross.isSelected());
            // 事由エンティティを作成
            IncDecReasonMst incDecReason = new IncDecReasonMst();
            incDecReason.setCode(bean.getIncDecReasonCode());
            incDecReason.setReason(bean.getIncDecReasonName());
            editView.tIncDecReason.setEntity(incDecReason);

            // The two remaining pairs follow the same rule: true selects the "normal" option, and
            // false selects Pre-tax Profit or Cash Balance respectively.
            editView.rdoNormalProfit.setSelected(bean.isNormalProfit());
            editView.rdoPreTaxProfit.setSelected(!bean.isNormalProfit());

            editView.rdoNormalBalance.setSelected(bean.isNormalBalance());
            editView.rdoCashBalance.setSelected(!bean.isNormalBalance());
        }
    }

    /**
     * 確定ボタン押下時の処理
     */
    protected void btnSettle_Click() {
        // Validation runs first and may query the model. The bean is built from the dialog only
        // after every check passes.
        try {
            // 登録チェック
            if (!isInputRight()) {
                return;
            }

            // 画面入力からキャッシュフロー項目を取得する
            CashFlowItem bean = getInputtedCashFlowItem();

            // NEW and COPY insert the item and then append a row built from the submitted bean
            // rather than from a reloaded record. The buttons are re-enabled because the table may
            // have been empty before.
            if (Mode.NEW == mode || Mode.COPY == mode) {
                // 登録を実行
                request(getModelClass(), "entry", bean);

                showMessage(editView, "I00013");

                // 編集画面を閉じる.
                btnClose_Click();

                // 明細に表示を追加
                mainView.tbl.addRow(getRowData(bean));

                // ボタン制御
                setMainButtonEnabled(true);

            } else if (Mode.MODIFY == mode) {
                // 更新を実行
                request(getModelClass(), "modify", bean);

                // MODIFY updates the model and then rewrites the currently selected table row,
                // which is the row Modify was opened from, before closing the dialog.
                showMessage(editView, "I00013");

                // 選択行の表示を更新
                mainView.tbl.modifySelectedRow(getRowData(bean));

                // 編集画面を閉じる.
                btnClose_Click();
            }
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * [閉じる]ボタン押下時の処理
     */
    protected void btnClose_Click() {
        // 登録画面を非表示に設定
        editView.setVisible(false);
    }

    /**
     * [入力]ラジオボタン押下時の処理
     */
    protected void rdoInput_Click() {
        // Each handler acts only when its own button is selected. Selecting Input unlocks the item
        // field but keeps whatever it currently holds.
        if (editView.rdoInput.isSelected()) {
            // 品目コードが編集可能に設定
            editView.tItem.setEditable(true);
        }
    }

    /**
     * [集計]ラジオボタン押下時の処理
     */
    protected void rdoTally_Click() {
        // Tally locks the item field and clears it. getInputtedCashFlowItem then reads the item
        // code and name from the cleared field.
        if (editView.rdoTally.isSelected()) {
            // 品目コードが編集不可能に設定
            editView.tItem.setEditable(false);
            // 品目コードを白紙に設定
            editView.tItem.clear();
        }
    }

    /**
     * [ネット]ラジオボタン押下時の処理
     */
    protected void rdoNet_Click() {
        // Net locks the reason field and clears it. With Net selected, isInputRight never requires
        // a reason.
        if (editView.rdoNet.isSelected()) {
            // 事由コードが編集不可能に設定
            editView.tIncDecReason.setEditable(false);
            // 事由コードを白紙に設定
            editView.tIncDecReason.clear();
        }
    }

    /**
     * [グロス]ラジオボタン押下時の処理
     */
    protected void rdoGross_Click() {
        // Gross only unlocks the reason field. Whether a reason is required is decided later in
        // isInputRight.
        if (editView.rdoGross.isSelected()) {
            // 事由コードが編集可能に設定
            editView.tIncDecReason.setEditable(true);
        }
    }

    /**
     * 検索条件の作成
     * 
     * @return condition
     */
    protected CashFlowItemSearchCondition getSearchCondition() {

        // Holds the company code plus the From/To codes from the panel. btnSearch_Click and
        // btnExcel_Click both use it, so the list and the export cover the same range.
        CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCflCodeFrom(mainView.ctrlCashFlowReferenceRange.getCodeFrom());
        condition.setCflCodeTo(mainView.ctrlCashFlowReferenceRange.getCodeTo());
        return condition;
    }

    /**
     * モデルクラス名を返す
     * 
     * @return クラス
     */
    protected Class getModelClass() {
        // Every request in this class is addressed to the class returned here, so overriding it
        // redirects all model calls.
        return CashFlowItemManager.class;
    }

    /**
     * 登録画面で入力された項目をBeanにセットし返す
     * 
     * @return キャッシュフロー項目
     */
    protected CashFlowItem getInputtedCashFlowItem() {
        // 新しいエンティティを作成
        CashFlowItem bean = new CashFlowItem();
        // 会社コードを取得
        bean.setCompanyCode(getCompanyCode());
        // Every field is copied from the dialog as it stands. Item and reason values are whatever
        // their fields hold, which after Tally or Net may be the cleared state.
        bean.setCflCode(editView.ctrlCashFlowCode.getValue());
        bean.setCflName(editView.ctrlCashFlowName.getValue());
        bean.setCflNameS(editView.ctrlCashFlowNameS.getValue());
        bean.setCflNameK(editView.ctrlCashFlowNameK.getValue());
        bean.setItemCode(editView.tItem.getCode()); // 品目
        bean.setItemName(editView.tItem.getNames());
        bean.setNet(editView.rdoNet.isSelected());
        bean.setAdd(editView.rdoIncrement.isSelected()); // 増減区分
        bean.setIncDecReasonCode(editView.tIncDecReason.getCode()); // 事由
        bean.setIncDecReasonName(editView.tIncDecReason.getNames());

        // Each remaining boolean records whether the first button of its pair is selected. For
        // example, with Tally chosen, isInput becomes false.
        bean.setInput(editView.rdoInput.isSelected());
        bean.setNormalProfit(editView.rdoNormalProfit.isSelected());
        bean.setNormalBalance(editView.rdoNormalBalance.isSelected());

        return bean;
    }

    /**
     * 表に表示するデータ行を作って返す
     * 
     * @param bean キャッシュフロー項目
     * @return データ
     */
    protected String[] getRowData(CashFlowItem bean) {
        // Column order is fixed by the array indexes: code, name, short name, item code and name,
        // net/gross, increase/decrease, reason code and name, input/tally, profit kind, balance
        // kind.
        String[] data = new String[12];
        data[0] = bean.getCflCode();
        data[1] = bean.getCflName();
        data[2] = bean.getCflNameS();
        data[3] = bean.getItemCode();
        data[4] = bean.getItemName();
        // BooleanUtils.toString picks the first label for true and the second for false. For
        // example, isNet true puts getWord("C01161") in column 5.
        data[5] = (BooleanUtils.toString(bean.isNet(), getWord("C01161"), getWord("C01218")));
        data[6] = (BooleanUtils.toString(bean.isAdd(), getWord("C01005"), getWord("C01063")));
        data[7] = bean.getIncDecReasonCode();
        data[8] = bean.getIncDecReasonName();
        data[9] = (BooleanUtils.toString(bean.isInput(), getWord("C01275"), getWord("C00255")));
        data[10] = (BooleanUtils.toString(bean.isNormalProfit(), getWord("C00372"), getWord("C01205")));
        data[11] = (BooleanUtils.toString(bean.isNormalBalance(), getWord("C00372"), getWord("C01065")));
        return data;
    }

    /**
     * メニューボタンの状態を一括設定
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the row-dependent buttons are switched. New, Search and Excel stay enabled whatever
        // the table holds.
        mainView.btnModify.setEnabled(bln); // 修正
        mainView.btnCopy.setEnabled(bln); // コピー
        mainView.btnDelete.setEnabled(bln); // 削除
    }

    /**
     * キャッシュフロー項目の取得
     * 
     * @param condition
     * @return list
     * @throws Exception
     */
    protected List<CashFlowItem> getCashFlowItem(CashFlowItemSearchCondition condition) throws Exception {
        // The model's "get" result is cast to a list unchecked. It serves range searches, lookups
        // by single code, and the item-plus-reason duplicate lookup, depending on which condition
        // fields are set.
        List<CashFlowItem> list = (List<CashFlowItem>) request(getModelClass(), "get", condition);
        return list;
    }

    /**
     * 選択行の項目を取得
     * 
     * @return 選択行のデータ
     * @throws Exception
     */
    protected CashFlowItem getSelectedRowData() throws Exception {

        // 検索条件を作成
        CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        // The key is the code in the selected row's cashFlowCode column, combined with the current
        // company code.
        condition.setCflCode((String) mainView.tbl.getSelectedRowValueAt(MG0400CashFlowItemMasterPanel.SC.cashFlowCode));

        // キャッシュフロー項目を取得
        List<CashFlowItem> list = getCashFlowItem(condition);
        // Only the first match is used. An empty or null result ends in TException I00193, which
        // the calling button handler passes to errorHandler.
        if (list != null && !list.isEmpty()) {
            // 先頭を返す
            return list.get(0);
        }

        // 取得データなしの場合例外スロー
        throw new TException("I00193");

    }

    /**
     * 削除処理
     * 
     * @param bean
     * @throws Exception
     */
    protected void doDelete(CashFlowItem bean) throws Exception {
        // 削除実行
        request(getModelClass(), "delete", bean);
    }

    /**
     * 登録画面の入力チェックを行う。
     * 
     * @return 入力チェックOKならtrue
     * @throws Exception
     */
    protected boolean isInputRight() throws Exception {

        // コード
        if (Util.isNullOrEmpty(editView.ctrlCashFlowCode.getValue())) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00627"));
            // Checks run in order: code, name, short name, kana name, then item, then reason. The
            // first failure shows I00037 with that field's label, moves focus to the field, and
            // returns false, so later checks are skipped.
            editView.ctrlCashFlowCode.requestTextFocus();
            return false;
        }

        // 名称
        if (Util.isNullOrEmpty(editView.ctrlCashFlowName.getValue())) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00628"));
            editView.ctrlCashFlowName.requestTextFocus();
            return false;
        }

        // 略称
        if (Util.isNullOrEmpty(editView.ctrlCashFlowNameS.getValue())) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00629"));
            editView.ctrlCashFlowNameS.requestTextFocus();
            return false;
        }

        // カナ名
        if (Util.isNullOrEmpty(editView.ctrlCashFlowNameK.getValue())) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00630"));
            editView.ctrlCashFlowNameK.requestTextFocus();
            return false;
        }

        // [入力]ラジオボタン選択時、品目コードが空白の場合
        if (editView.rdoInput.isSelected() && Util.isNullOrEmpty(editView.tItem.getCode())) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00077"));
            // An item code is required only when Input is selected, because with Tally the field
            // is cleared and locked.
            editView.tItem.requestTextFocus();
            return false;
        }

        // [入力-グロス]ラジオボタン選択時、事由が空白の場合
        if (editView.rdoGross.isSelected() && editView.rdoInput.isSelected()
         && (Util.isNullOrEmpty(editView.tIncDecReason.getEntity()) || Util.isNullOrEmpty(editView.tIncDecReason.getCode()))) {
            // XXXを入力してください。
            showMessage(editView, "I00037", getWord("C00336"));
            // A reason is required only for input items with Gross selected. A missing entity or
            // an empty code both fail the check.
            editView.tIncDecReason.requestTextFocus();
            return false;
        }

        // 新規とコピーの場合、入力チェックする
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // 検索条件を作成（コードが既にあったらエラー）
            CashFlowItemSearchCondition condition = new CashFlowItemSearchCondition();
            // For NEW and COPY the model is asked for the entered code within the company. Any hit
            // stops the save with I00055. MODIFY skips this check because its code is locked to
            // the existing record.
            condition.setCompanyCode(getCompanyCode());
            condition.setCflCode(editView.ctrlCashFlowCode.getValue());

            // キャッシュフロー項目を取得
            List<CashFlowItem> list = getCashFlowItem(condition);
            if (list != null && !list.isEmpty()) {
                // 既に入力したコードがある場合エラーメッセージを表示
                showMessage(editView, "I00055", getWord("C00627"));
                editView.ctrlCashFlowCode.requestTextFocus();
                return false;
            }

            // [入力-グロス]ラジオボタン選択時、品目と事由の組合せが既にある場合
            if (editView.rdoInput.isSelected() && editView.rdoGross.isSelected()) {
                // キャッシュフロー項目マスタを取得
                condition = new CashFlowItemSearchCondition();
                // For an input-gross item, the pair of item code and reason code must also be new
                // within the company. A match is reported against the reason field.
                condition.setCompanyCode(getCompanyCode());
                condition.setItemCode(editView.tItem.getCode());
                condition.setIncDecReasonCode(editView.tIncDecReason.getCode());

                list = getCashFlowItem(condition);
                if (list != null && !list.isEmpty()) {
                    // 既に入力した品目-事由の組合せがある場合
                    showMessage(editView, "I00055", getWord("C02630") + getWord("C00336"));
                    editView.tIncDecReason.requestTextFocus();
                    return false;
                }
            }
        }

        // Reached only after every applicable check has passed, which lets btnSettle_Click send
        // the entry or modify request.
        return true;
    }
}
