/*
 * Drives the item list screen and its edit dialog, and calls the server through
 * request(getModelClass(), methodName, args). start builds the panel, wires its buttons and
 * disables edit. Search validates the code range, clears the table, loads items with "get", fills
 * the rows, and then enables edit and selects the first row. Edit fetches the selected item again
 * with its account items, builds a new dialog, and keeps that item in currentTjItem. Settle writes
 * the dialog values into that same object, sends it with "entry", and rewrites the selected row.
 * Excel asks "getExcel" for bytes and previews them.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;
import jp.co.zaltefen.trans2.tj.model.item.TjItem;
import jp.co.zaltefen.trans2.tj.model.item.TjItemManager;
import jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition;

/**
 * MTJ0010 達人科目マスタ画面(Ctrl)
 * <br>
 * 
 * 
 */
public class MTJ0010IfItemMasterPanelCtrl extends TController {

    /** メイン画面 */
    protected MTJ0010IfItemMasterPanel mainView = null;

    /** 編集画面 */
    protected MTJ0010IfItemMasterEditDialog editView = null;

    /** 達人科目情報 */
    protected TjItem currentTjItem = null;

    /**
     * 画面の取得
     *
     * @return メイン画面
     */
    @Override
    public TPanelBusiness getPanel() {
        // This returns null until start has run createMainView.
        return mainView;
    }

    /**
     * 画面表示処理
     */
    @Override
    public void start() {

        // The panel must exist before initMainView runs, because initMainView reaches
        // mainView.btnModify; any failure in either step goes to errorHandler.
        try {
            // メイン画面を生成します
            createMainView();

            // メイン画面の初期化をします
            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面の生成
     */
    protected void createMainView() {

        mainView = new MTJ0010IfItemMasterPanel();

        // ボタン関連のアクションリスナーの設定
        addMainViewEvent();
    }

    /**
     * メイン画面イベントの設定
     */
    protected void addMainViewEvent() {

        // 検索ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnSearch_Click catches Exception itself, so the line that restores the default
                // cursor still runs after an ordinary failure. The same pattern is used for every
                // button in this class.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 編集ボタン
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * メイン画面の初期化(フィールドの初期化)
     */
    protected void initMainView() {

        // 編集ボタンを不活性化設定
        setMainButtonEnabled(false);

    }

    /**
     * 編集ボタンの制御
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // Only the edit button is switched on and off; search and Excel stay enabled the whole
        // time.
        mainView.btnModify.setEnabled(bln);
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {

        try {
            // 入力チェック
            if (!isInputCorrectWhenSearch()) {
                // An invalid range returns here, before the table is cleared, so the previous
                // results stay on screen.
                return;
            }

            // 前回表示を消す
            mainView.tbl.removeRow();

            // 編集ボタンを不活性化にする。
            setMainButtonEnabled(false);

            // 検索処理
            TjItemSearchCondition condition = getSearchCondition(false);

            // 達人科目情報を取得
            List<TjItem> list = getTjItem(condition);

            // At this point the table is already empty and edit is disabled, so a search with no
            // hits shows I00022 and leaves nothing to edit.
            if ((list == null) || list.isEmpty()) {
                // 該当するデータがありません
                showMessage(mainView.getParentFrame(), "I00022");

                return;
            }

            // Rows are added in list order. This loop runs only when the list has at least one
            // element, so row 0 exists for the selection set below.
            for (TjItem ti : list) {
                // テーブルに表示
                mainView.tbl.addRow(this.getRowData(ti));
            }

            // 編集ボタンを活性化にする。
            setMainButtonEnabled(true);

            // １行目に選択マークにしておく
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集ボタン押下
     */
    protected void btnModify_Click() {

        // The item is fetched again by the selected row's code rather than rebuilt from the table
        // cells, so the dialog gets the account item list that the list search did not ask for.
        try {
            // 選択行から達人科目を取得する
            TjItem tjItem = getSelectedTjItem();

            // 編集画面生成。
            createEditView();

            // 編集画面の初期化。
            initEditView(tjItem);

            // 編集画面オープン。
            editView.setLocationRelativeTo(null);
            // setLocationRelativeTo(null) centres the dialog on the screen before it is shown.
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCELボタン押下
     */
    protected void btnExcel_Click() {

        // Excel uses the same range check as search but also asks the user to confirm (Q00011),
        // and it builds the condition with account items requested.
        try {
            // 入力チェック
            if (!isInputCorrectWhenSearch()) {
                return;
            }

            // EXCELを出力します。出力しますか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索処理
            TjItemSearchCondition condition = getSearchCondition(true);

            // request returns Object, so the result is cast to the byte array that "getExcel"
            // produces.
            byte[] buf = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

            // A null or zero-length result is treated as no data and ends with I00022, without
            // opening the preview.
            if (buf == null || buf.length == 0) {
                // 該当するデータがありません
                showMessage(mainView, "I00022");
                return;
            }

            // 印刷などにXLSを渡すインターフェイスクラス
            TPrinter printer = new TPrinter();

            // 達人科目マスタ.xlsを開く
            printer.preview(buf, "達人科目マスタ.xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力チェック(検索条件)
     * @return false:問題あり
     */
    protected boolean isInputCorrectWhenSearch() {

        // 入力チェック
        if (!mainView.tTjItemReferenceRange.isSmallerFrom()) {
            // When isSmallerFrom reports false, I00068 is shown and focus moves to the From code
            // box so the user can correct the start of the range.
            showMessage(mainView, "I00068");
            // 開始コードのテキストボックスにフォーカス
            mainView.tTjItemReferenceRange.ctrlTjItemReferenceFrom.code.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件の取得
     * @param isGetAccountItem true:科目情報とる
     * @return 条件
     */
    protected TjItemSearchCondition getSearchCondition(boolean isGetAccountItem) {

        // Only the company, the From and To codes and the account-item flag are set here; search
        // passes false and Excel passes true.
        TjItemSearchCondition condition = new TjItemSearchCondition();
        condition.setCompany(getCompany());
        condition.setCodeFrom(mainView.tTjItemReferenceRange.getCodeFrom());
        condition.setCodeTo(mainView.tTjItemReferenceRange.getCodeTo());
        condition.setGetAccountItem(isGetAccountItem);

        return condition;
    }

    /**
     * 達人科目リストの取得
     * @param condition 検索条件
     * @return 達人科目リスト
     * @throws Exception
     */
    protected List<TjItem> getTjItem(TjItemSearchCondition condition) throws Exception {

        // 達人科目情報を取得
        List<TjItem> list = (List<TjItem>) request(getModelClass(), "get", new Object[] { condition });

        // The "get" result is returned as is and may be null; btnSearch_Click and
        // getSelectedTjItem both check for null and for empty.
        return list;
    }

    /**
     * TBL用の値取得
     * @param ti 達人科目
     * @return TBL用の値
     */
    protected String[] getRowData(TjItem ti) {

        // The order of this array must match the column order defined in MTJ0010IfItemMasterPanel.
        // The segment name is resolved with the company's account settings, as the dialog's
        // segment combo also does.
        return new String[] { ti.getTjItemCode(), ti.getTjItemName(), ti.getPrefixName(), ti.getElementName(),
                TjItemSumType.getItemSumTypeName(ti.getItemSumType()),
                TjItemSegmentType.getItemSegmentTypeName(ti.getItemSegmentType(), this.getCompany().getAccountConfig()),
                PurchaseDeductionType.getPurchaseDeductionTypeName(ti.getPurchaseDeductionType()) };
    }

    /**
     * 選択行から達人科目情報を取得する
     * @return 達人科目
     * @throws Exception
     */
    protected TjItem getSelectedTjItem() throws Exception {

        // 検索処理
        TjItemSearchCondition condition = new TjItemSearchCondition();
        // This search uses a single code instead of a From–To range and asks for account items.
        // Only the first result is used, and null is returned when nothing comes back.
        condition.setCompany(this.getCompany());
        condition.setCode((String) mainView.tbl.getSelectedRowValueAt(MTJ0010IfItemMasterPanel.SC.code));
        condition.setGetAccountItem(true);

        List<TjItem> items = getTjItem(condition);

        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }

        return null;
    }

    /**
     * 編集画面生成。
     */
    protected void createEditView() {

        // Each edit click builds a new dialog, and addEditViewEvent attaches listeners only to
        // that new instance, replacing the earlier reference in editView.
        editView = new MTJ0010IfItemMasterEditDialog(mainView.getParentFrame(), true);

        // ボタン関連のアクションリスナーの設定
        addEditViewEvent();
    }

    /**
     * 編集画面に関連するイベントの追加。
     */
    protected void addEditViewEvent() {

        // 確定ボタン押下時
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnEditSettle_Click catches Exception itself, so the cursor is restored after
                // it. If it fails, the dialog stays visible.
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン押下時
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 編集画面の初期化。
     * @param tjItem 達人科目
     */
    protected void initEditView(TjItem tjItem) {

        // The five text fields are made read-only, which leaves only the two combos and the group
        // selector for the user to change.
        editView.setTitle("編集画面");

        // 達人科目コードテキストボックス
        editView.ctrlTjKmkCode.setEditable(false);

        // 達人科目名称テキストボックス
        editView.ctrlTjKmkName.setEditable(false);

        // プレフィックステキストボックス
        editView.ctrlPrefix.setEditable(false);

        // 要素テキストボックス
        editView.ctrlElement.setEditable(false);

        // 集計区分テキストボックス
        editView.ctrlSum.setEditable(false);

        editView.ctrlTjKmkCode.setValue(tjItem.getTjItemCode());// テキストボックス

        editView.ctrlTjKmkName.setValue(tjItem.getTjItemName());// テキストボックス

        editView.ctrlPrefix.setValue(tjItem.getPrefixName());// テキストボックス

        editView.ctrlElement.setValue(tjItem.getElementName());// テキストボックス

        editView.ctrlSum.setValue(TjItemSumType.getItemSumTypeName(tjItem.getItemSumType()));// テキストボックス

        // コンボボックス
        editView.ctrlUtiwake.setSelectedIndex(tjItem.getItemSegmentType().value);

        // Both combos are selected by the type's value field, used as a position in the entries
        // added by initUtiwakeComboBox and initSiireComboBox; a value of 2 selects the third entry
        // added.
        editView.ctrlSiire.setSelectedIndex(tjItem.getPurchaseDeductionType().value);// コンボボックス

        // 科目一括入力
        editView.ctrlItem.setGetAllItems(true);
        editView.ctrlItem.setItemLevelMax(this.getCompany().getAccountConfig());
        // The group selector accepts input only when the item's sum type is INPUT; for any other
        // sum type it still shows the items but is disabled.
        editView.ctrlItem.setEnabled(TjItemSumType.INPUT == tjItem.getItemSumType());

        List<Item> itemList = tjItem.getItemList();
        // Entities are loaded only for a non-empty list; otherwise the new selector keeps whatever
        // initial state it has.
        if (itemList != null && !itemList.isEmpty()) {
            editView.ctrlItem.setEntities(itemList);
        }

        // The item is kept so that settle can write the user's choices back into this same object.
        currentTjItem = tjItem;
    }

    /**
     * Severとの通信クラスの取得
     * @return Sever
     */
    protected Class getModelClass() {
        // Every server request in this controller goes to TjItemManager through this method.
        return TjItemManager.class;
    }

    /**
     * 確定ボタン押下
     */
    protected void btnEditSettle_Click() {

        try {

            // getInputtedTjItem changes currentTjItem in place. If "entry" throws, the table and
            // dialog are left as they were, but currentTjItem already holds the edited values.
            TjItem tjItem = getInputtedTjItem();

            // 確定処理
            request(getModelClass(), "entry", new Object[] { tjItem });

            // リスト更新
            mainView.tbl.modifySelectedRow(this.getRowData(tjItem));

            // 編集画面を閉じる
            editView.setVisible(false);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 戻るボタン押下
     */
    protected void btnEditClose_Click() {

        // Closing only hides the dialog. Nothing is sent to the server, and the table row stays
        // unchanged.
        try {
            // 編集画面を閉じる
            editView.setVisible(false);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力された値を取得
     * @return TjItem
     */
    protected TjItem getInputtedTjItem() {
        // No copy is made, so the returned object is the same instance fetched when the edit
        // began.
        TjItem item = currentTjItem;
        // The casts hold because both combos were filled with TjItemSegmentType and
        // PurchaseDeductionType constants as their item values.
        item.setItemSegmentType((TjItemSegmentType) editView.ctrlUtiwake.getSelectedItemValue());
        item.setPurchaseDeductionType((PurchaseDeductionType) editView.ctrlSiire.getSelectedItemValue());
        item.setItemList(editView.ctrlItem.getEntities());

        return item;
    }

}
