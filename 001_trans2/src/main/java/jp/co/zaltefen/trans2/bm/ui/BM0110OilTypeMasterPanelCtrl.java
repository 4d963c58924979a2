/*
 * Runs the oil type master screen. It drives a main panel, which searches for records and lists
 * them in a table, and an edit dialog used in three modes to add, change or copy one record. A
 * search reads the code range from the panel, sends it to the model class through request, and
 * turns each returned OilType into a table row with getRowData. Opening the dialog builds a new
 * editView, sets the shared mode field and fills the fields from a record fetched again from the
 * server. Settling checks the input, builds an OilType from the dialog and sends entry or modify,
 * then updates the table. Two radio groups control which account items and price types can be
 * chosen, and changedTateKbn always finishes by calling changedInventoryKbn.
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
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilInventType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TaniType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeManager;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilTypeSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 油種マスタのコントローラ
 */
public class BM0110OilTypeMasterPanelCtrl extends TController {

    /** メイン画面 */
    protected BM0110OilTypeMasterPanel mainView = null;

    /** 編集画面 */
    protected BM0110OilTypeMasterDialog editView = null;

    /** 動作状態 */
    protected Mode mode = null;

    /**
     * 動作状態 NEW 新規 MODIFY 変更 COPY コピー
     */
    protected enum Mode {
        /**
         * NEW and COPY both insert a record and run the duplicate-code check in
         * isDialogInputCheck. MODIFY updates the record in place and locks the code field.
         */
        NEW, MODIFY, COPY
    }

    /**
     * The panel and its listeners must exist before initMainView, because initMainView disables
     * buttons on mainView. Any failure is passed to errorHandler, so start itself never throws.
     */
    @Override
    public void start() {

        try {

            createMainView();

            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Returns null until start has run createMainView.
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * メイン画面生成
     */
    protected void createMainView() {
        // The company from the controller is passed in so the panel works in that company's
        // context.
        mainView = new BM0110OilTypeMasterPanel(getCompany());

        addMainViewEvent();
    }

    /**
     * メイン画面イベント追加
     */
    protected void addMainViewEvent() {

        // 新規ボタン
        mainView.btnNew.addActionListener(new ActionListener() {

            // Each handler shows a wait cursor around its click method. Every click method catches
            // Exception itself, so the line that restores the default cursor is reached for
            // ordinary failures.
            @Override
            public void actionPerformed(ActionEvent e) {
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

        // 変更ボタン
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
     * メイン画面初期化
     */
    protected void initMainView() {
        // Modify, Copy and Delete stay disabled until a search fills the table, because each of
        // them needs a selected row.
        setMainButtonEnabled(false);
    }

    /**
     * 「新規」ボタンのイベント
     */
    protected void btnNew_Click() {
        // NEW passes a null bean, so initEditView only sets the title and applies the radio rules
        // for the dialog's default selections. A new dialog is created on every click, so no
        // values carry over from an earlier edit.
        try {
            createEditView();

            initEditView(Mode.NEW, null);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「検索」ボタンのイベント
     */
    protected void btnSearch_Click() {
        try {

            // When Util.isSmallerThen rejects the From/To code pair, message I00068 is shown and
            // focus goes to the From field, and the current table is left untouched.
            if (!Util.isSmallerThen(mainView.ctrlSearch.getCodeFrom(), mainView.ctrlSearch.getCodeTo())) {
                showMessage(mainView, "I00068");
                mainView.ctrlSearch.getFieldFrom().requestFocus();
                return;
            }

            // 一覧クリア
            mainView.tbl.removeRow();

            // The table is cleared and the row buttons are disabled before the request. If the
            // search then throws, the screen stays empty with the buttons off rather than showing
            // stale rows.
            setMainButtonEnabled(false);

            // 検索条件取得
            OilTypeSearchCondition condition = getSearchCondition();

            // 検索（結果の取得）
            List<OilType> list = getOilType(condition);

            // 一覧の設定
            if (list != null && !list.isEmpty()) {

                // Rows are added in the order the server returns them.
                for (OilType bean : list) {
                    mainView.tbl.addRow(getRowData(bean));
                }

                // Buttons are enabled only when at least one row was added. A null or empty result
                // leaves them disabled and shows I00022.
                setMainButtonEnabled(true);

                // Selecting the first row means Modify, Copy and Delete work at once, without the
                // user clicking a row first.
                mainView.tbl.setRowSelectionInterval(0, 0);

            } else {
                showMessage("I00022");
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「変更」ボタンのイベント
     */
    protected void btnModify_Click() {
        try {
            // checkMainView shows I00043 and stops here when no row is selected.
            if (!checkMainView()) {
                return;
            }

            // The record is read again from the server by its code instead of using the bean held
            // in the row. If it no longer exists, getSelectedOilType throws TException I00193 and
            // errorHandler reports it.
            OilType bean = getSelectedOilType();

            createEditView();

            initEditView(Mode.MODIFY, bean);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「コピー」ボタンのイベント
     */
    protected void btnCopy_Click() {
        // Copy runs the same steps as Modify, but in COPY mode the code field stays editable and
        // settling inserts a new record.
        try {
            if (!checkMainView()) {
                return;
            }

            OilType bean = getSelectedOilType();

            createEditView();

            initEditView(Mode.COPY, bean);

            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「削除」ボタンのイベント
     */
    protected void btnDelete_Click() {
        try {
            // チェック
            if (!checkMainView()) {
                return;
            }

            // The confirmation opens with the No button focused. Any answer other than yes returns
            // without deleting.
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // 対象実体取得
            OilType bean = getSelectedOilType();

            // 削除
            request(getModelClass(), "delete", new Object[] { bean });

            // 画面に反映
            mainView.tbl.removeSelectedRow();
            // The row is removed and I00013 is shown only after the delete request returns without
            // an exception. If the request throws, the table still holds the row.
            showMessage(mainView, "I00013");

            // 結果が0件の場合、ボタン制御
            if (mainView.tbl.getRowCount() == 0) {
                // Deleting the last row disables the row buttons, because nothing is left to
                // select.
                setMainButtonEnabled(false);
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 主画面のチェック
     * 
     * @return true:チェック正常
     */
    protected boolean checkMainView() {
        // getSelectedRow returns -1 when no row is selected.
        if (mainView.tbl.getSelectedRow() == -1) {
            // 対象が選択されていません。
            showMessage("I00043");
            return false;
        }
        return true;
    }

    /**
     * Excelボタンのイベント
     */
    protected void btnExcel_Click() {
        try {
            // The export asks for confirmation first and runs with the current search range, not
            // with the rows now in the table.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件取得
            OilTypeSearchCondition condition = getSearchCondition();

            // The model's getExcel returns the workbook as bytes. Both null and a zero-length
            // array count as no data and show I00022.
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
            if (data == null || data.length == 0) {
                showMessage("I00022");
                return;
            }

            // The preview file name is the localized word for CBM0017 followed by the .xls
            // extension.
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("CBM0017") + ".xls");

        } catch (Exception e) {
            // Failures here are only printed as a stack trace, and no message is shown to the
            // user, unlike the other handlers, which use errorHandler.
            e.printStackTrace();
        }
    }

    /*
     * 編集画面 メインロジック
     */

    /**
     * 編集画面生成
     */
    protected void createEditView() {
        // The dialog is built from the company and the panel's parent frame, and listeners are
        // attached to each new instance. Callers must run this before initEditView, which reads
        // editView.
        editView = new BM0110OilTypeMasterDialog(getCompany(), mainView.getParentFrame(), true);

        addEditViewEvent();
    }

    /**
     * 編集画面イベント追加
     */
    protected void addEditViewEvent() {

        // 確定ボタン
        editView.btnSettle.addActionListener(new ActionListener() {

            // The settle handler uses the same wait-cursor pattern as the main panel, but on the
            // dialog.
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

        // 非在庫管理
        editView.ctrlInventoryKbn.getRadioButton(OilInventType.NonInventory).addActionListener(new ActionListener() {

            // Each inventory radio button reapplies the price-type rules for the choice just
            // clicked.
            @Override
            public void actionPerformed(ActionEvent e) {
                changedInventoryKbn(OilInventType.NonInventory);
            }
        });

        // 在庫管理
        editView.ctrlInventoryKbn.getRadioButton(OilInventType.Inventory).addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                changedInventoryKbn(OilInventType.Inventory);
            }
        });

        // 不計上
        editView.ctrlTateType.getRadioButton(TateType.NOT_ADVANCE).addActionListener(new ActionListener() {

            // Each Tate radio button switches which account items can be edited, and through
            // changedTateKbn it also reapplies the price rules.
            @Override
            public void actionPerformed(ActionEvent e) {
                changedTateKbn(TateType.NOT_ADVANCE);
            }
        });

        // 計上
        editView.ctrlTateType.getRadioButton(TateType.ADVANCE).addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                changedTateKbn(TateType.ADVANCE);
            }
        });
    }

    /**
     * 不計上/計上変更する
     * 
     * @param type 不計上/計上
     */
    protected void changedTateKbn(TateType type) {
        // NOT_ADVANCE unlocks the stock and bunker items and clears and locks the Tate item.
        // ADVANCE does the reverse, clearing and locking stock and bunker and unlocking Tate. Only
        // the main item reference's editability is switched here; the sub and detail parts are
        // left to the item controls.
        switch (type) {
            case NOT_ADVANCE: {
                // 科目編集可
                editView.ctrlBunkerItem.ctrlItemReference.setEditable(true);
                editView.ctrlStockItem.ctrlItemReference.setEditable(true);
                editView.ctrlTateItem.clear();
                editView.ctrlTateItem.ctrlItemReference.setEditable(false);

                break;
            }
            case ADVANCE: {
                editView.ctrlBunkerItem.clear();
                editView.ctrlBunkerItem.ctrlItemReference.setEditable(false);
                editView.ctrlStockItem.clear();
                editView.ctrlStockItem.ctrlItemReference.setEditable(false);
                editView.ctrlTateItem.ctrlItemReference.setEditable(true);
                break;
            }
        }

        // The inventory rules are run again because the Inventory branch depends on the Tate
        // selection. For example, switching to ADVANCE while Inventory is selected must force the
        // price type to DECIDED_PRICE.
        changedInventoryKbn((OilInventType) editView.ctrlInventoryKbn.getSelected());
    }

    /**
     * 在庫管理する/しない変更する
     * 
     * @param kbn 在庫管理区分
     */
    protected void changedInventoryKbn(OilInventType kbn) {
        // NonInventory: a PROVISIONAL_PRICE choice is replaced by BOTH, then the PROVISIONAL_PRICE
        // button is disabled. For example, a record saved as provisional opens with BOTH selected.
        switch (kbn) {
            case NonInventory: {

                editView.ctrlOilPriceType.setEnabled(true);

                if (OilPriceType.PROVISIONAL_PRICE == editView.ctrlOilPriceType.getSelected()) {
                    // 両方に強制的に切替える
                    editView.ctrlOilPriceType.setSelectON(OilPriceType.BOTH);
                }

                // '暫定'を非活動化
                editView.ctrlOilPriceType.getRadioButton(OilPriceType.PROVISIONAL_PRICE).setEnabled(false);

                break;
            }
            case Inventory: {

                // The group is enabled first so that a lock from an earlier ADVANCE pass does not
                // remain once the Tate choice is NOT_ADVANCE.
                editView.ctrlOilPriceType.setEnabled(true);

                if (TateType.ADVANCE == editView.ctrlTateType.getSelected()) {
                    // 確定に強制的に切替える
                    editView.ctrlOilPriceType.setSelectON(OilPriceType.DECIDED_PRICE);
                    // With Inventory and ADVANCE, the whole group is disabled and then
                    // DECIDED_PRICE alone is re-enabled, so the forced choice stays visible and is
                    // the only usable option.
                    editView.ctrlOilPriceType.setEnabled(false);

                    // '確定'のみ
                    editView.ctrlOilPriceType.getRadioButton(OilPriceType.DECIDED_PRICE).setEnabled(true);
                }

                break;
            }
        }
    }

    /**
     * 編集画面の初期化
     * 
     * @param targetMode モード
     * @param bean OilType
     * @throws Exception 例外
     */
    protected void initEditView(Mode targetMode, OilType bean) throws Exception {

        // mode is kept in the controller because btnSettle_Click and isDialogInputCheck read it
        // later to choose between entry and modify and to decide whether to check for duplicates.
        this.mode = targetMode;

        if (Mode.NEW == mode) {
            // 新規モーダル
            editView.setTitle(getWord("C01698"));

            // For a new record the account item locks follow the dialog's default Tate choice.
            changedTateKbn((TateType) editView.ctrlTateType.getSelected());

        } else if (Mode.MODIFY == mode || Mode.COPY == mode) {

            if (Mode.MODIFY == mode) {
                // 変更モーダル
                editView.setTitle(getWord("C00977"));

                // In MODIFY the code is the record's key, so it is locked, and setEditMode adjusts
                // the dialog for editing.
                editView.ctrlOilType.setEditable(false);
                editView.setEditMode();

            } else {
                // COPY keeps the code editable so a new code can be typed in, and the duplicate
                // check at settle catches a code that already exists.
                editView.setTitle(getWord("C01738"));
            }

            // Each account item is looked up by company code plus its three-level code, and the
            // resulting entities are shown in the item controls further down.
            Item stockItem = (Item) request(ItemManager.class, "getItem", new Object[] { bean.getCompanyCode(),
                    bean.getStockKmkCode(), bean.getStockHkmCode(), bean.getStockUkmCode() });

            Item bunkerItem = (Item) request(ItemManager.class, "getItem", new Object[] { bean.getCompanyCode(),
                    bean.getBunkerKmkCode(), bean.getBunkerHkmCode(), bean.getBunkerUkmCode() });

            Item tateItem = (Item) request(ItemManager.class, "getItem", new Object[] { bean.getCompanyCode(),
                    bean.getTateKmkCode(), bean.getTateHkmCode(), bean.getTateUkmCode() });

            // 油種
            editView.ctrlOilType.setValue(bean.getOilType());
            // 油種名称
            editView.ctrlOilTypeName.setValue(bean.getOilTypeName());
            // 油種略名
            editView.ctrlOilTypeNames.setValue(bean.getOilTypeNames());
            // 油種カナ名
            editView.ctrlOilTypeNamek.setValue(bean.getOilTypeNamek());
            // 在庫管理する/しない
            editView.ctrlInventoryKbn.setSelectON(OilInventType.get(bean.getInventKbn()));
            // 単価区分
            editView.ctrlOilPriceType.setSelectON(OilPriceType.get(bean.getCostType()));
            // 不計上/計上
            editView.ctrlTateType.setSelectON(TateType.get(bean.getTateType()));
            // 評価区分
            editView.ctrlEvlType.setSelectON(EvaluationType.get(bean.getEvlType()));
            // 単位
            editView.cmbTani.setSelectedItemValue(bean.getTani());
            // 在庫科目
            editView.ctrlStockItem.setEntity(stockItem);
            // バンカー科目
            editView.ctrlBunkerItem.setEntity(bunkerItem);
            // 建科目
            editView.ctrlTateItem.setEntity(tateItem);

            // 不計上/計上に合わせて科目の編集可否を切替える
            changedTateKbn(TateType.get(bean.getTateType()));
        }

        // This runs for every mode, so the price options always match the inventory selection once
        // the dialog is ready.
        changedInventoryKbn((OilInventType) editView.ctrlInventoryKbn.getSelected());
    }

    /**
     * 編集画面確定ボタンイベント
     */
    protected void btnSettle_Click() {
        // A failed check leaves the dialog open with focus on the first field in error.
        try {
            // 入力チェック
            if (!isDialogInputCheck()) {
                return;
            }

            OilType bean = getInputedOilType();

            // NEW and COPY send entry and append the new row. The row buttons are then enabled,
            // because the table was possibly empty before.
            if (Mode.NEW == mode || Mode.COPY == mode) {
                request(getModelClass(), "entry", new Object[] { bean });

                // 動作状態がNEW/COPYの場合、行を追加
                mainView.tbl.addRow(getRowData(bean));

                // ボタンが操作可能にする
                setMainButtonEnabled(true);

                // フォーカス設定
                mainView.tbl.setRowSelection(0);

            } else if (Mode.MODIFY == mode) {

                // MODIFY sends modify and replaces the selected row's data, which works because
                // that row was selected when the dialog opened.
                request(getModelClass(), "modify", new Object[] { bean });

                // 動作状態がMODIFYの場合、選択行を更新
                mainView.tbl.modifySelectedRow(getRowData(bean));
            }

            // The dialog is hidden only after a successful request. An exception skips this line,
            // so the dialog stays open with the input kept.
            btnClose_Click();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集画面閉じるボタンイベント
     */
    protected void btnClose_Click() {
        // Closing only hides the dialog; the next New, Modify or Copy builds a fresh one.
        editView.setVisible(false);
    }

    /**
     * モデルクラス
     * 
     * @return モデルのクラス
     */
    protected Class getModelClass() {
        // Every request for search, delete, entry, modify and Excel goes through this method, so a
        // subclass can point them all at another model class.
        return OilTypeManager.class;
    }

    /**
     * 入力した実体を返す
     * 
     * @return OilType
     */
    protected OilType getInputedOilType() {
        // A new bean is built on each call. The company code comes from the controller rather than
        // from the dialog.
        OilType bean = new OilType();

        // 会社コード
        bean.setCompanyCode(super.getCompanyCode());
        // 油種
        bean.setOilType(editView.ctrlOilType.getValue());
        // 油種名称
        bean.setOilTypeName(editView.ctrlOilTypeName.getValue());
        // 油種略名
        bean.setOilTypeNames(editView.ctrlOilTypeNames.getValue());
        // 油種カナ名
        bean.setOilTypeNamek(editView.ctrlOilTypeNamek.getValue());
        // 単位
        bean.setTani((Integer) editView.cmbTani.getSelectedItemValue());
        // 在庫管理区分
        bean.setInventKbn(((OilInventType) editView.ctrlInventoryKbn.getSelected()).value);
        // 単価区分
        bean.setCostType(((OilPriceType) editView.ctrlOilPriceType.getSelected()).value);
        // 不計上／計上
        bean.setTateType(((TateType) editView.ctrlTateType.getSelected()).getIntValue());
        // 評価区分
        bean.setEvlType(((EvaluationType) editView.ctrlEvlType.getSelected()).getIntValue());
        // 在庫科目
        bean.setStockKmkCode(editView.ctrlStockItem.ctrlItemReference.getCode());
        // All three item groups are read whatever Tate type is chosen. The group not in use was
        // cleared by changedTateKbn, so its values come from the cleared controls.
        bean.setStockKmkName(editView.ctrlStockItem.ctrlItemReference.getNames());
        bean.setStockHkmCode(editView.ctrlStockItem.ctrlSubItemReference.getCode());
        bean.setStockHkmName(editView.ctrlStockItem.ctrlSubItemReference.getNames());
        bean.setStockUkmCode(editView.ctrlStockItem.ctrlDetailItemReference.getCode());
        bean.setStockUkmName(editView.ctrlStockItem.ctrlDetailItemReference.getNames());
        // バンカー科目
        bean.setBunkerKmkCode(editView.ctrlBunkerItem.ctrlItemReference.getCode());
        bean.setBunkerKmkName(editView.ctrlBunkerItem.ctrlItemReference.getNames());
        bean.setBunkerHkmCode(editView.ctrlBunkerItem.ctrlSubItemReference.getCode());
        bean.setBunkerHkmName(editView.ctrlBunkerItem.ctrlSubItemReference.getNames());
        bean.setBunkerUkmCode(editView.ctrlBunkerItem.ctrlDetailItemReference.getCode());
        bean.setBunkerUkmName(editView.ctrlBunkerItem.ctrlDetailItemReference.getNames());
        // 建科目
        bean.setTateKmkCode(editView.ctrlTateItem.ctrlItemReference.getCode());
        bean.setTateKmkName(editView.ctrlTateItem.ctrlItemReference.getNames());
        bean.setTateHkmCode(editView.ctrlTateItem.ctrlSubItemReference.getCode());
        bean.setTateHkmName(editView.ctrlTateItem.ctrlSubItemReference.getNames());
        bean.setTateUkmCode(editView.ctrlTateItem.ctrlDetailItemReference.getCode());
        bean.setTateUkmName(editView.ctrlTateItem.ctrlDetailItemReference.getNames());

        return bean;
    }

    /**
     * 入力した実体より、画面表示データを取得
     * 
     * @param bean OilType
     * @return 画面表示オブジェクトリスト
     */
    protected List<Object> getRowData(OilType bean) {

        // The values are listed in the table's column order. The getSelectedOilType lookup reads
        // the code from the BM0110OilTypeMasterPanel.SC.oilType column, so changing the order must
        // match the panel.
        List<Object> list = new ArrayList<Object>();

        list.add(bean.getOilType());
        list.add(bean.getOilTypeName());
        list.add(bean.getOilTypeNames());
        list.add(bean.getOilTypeNamek());
        // Each coded value is turned into its enum, and the enum's name key goes through getWord
        // to give the localized label shown in the table.
        list.add(getWord(TaniType.get(bean.getTani()).getName()));
        list.add(getWord(OilInventType.get(bean.getInventKbn()).getName()));
        list.add(getWord(OilPriceType.get(bean.getCostType()).getName()));
        list.add(getWord(TateType.get(bean.getTateType()).getName()));
        list.add(getWord(EvaluationType.get(bean.getEvlType()).getName()));
        list.add(bean.getStockKmkCode());
        list.add(bean.getStockKmkName());
        list.add(bean.getStockHkmCode());
        list.add(bean.getStockHkmName());
        list.add(bean.getStockUkmCode());
        list.add(bean.getStockUkmName());
        list.add(bean.getBunkerKmkCode());
        list.add(bean.getBunkerKmkName());
        list.add(bean.getBunkerHkmCode());
        list.add(bean.getBunkerHkmName());
        list.add(bean.getBunkerUkmCode());
        list.add(bean.getBunkerUkmName());
        list.add(bean.getTateKmkCode());
        list.add(bean.getTateKmkName());
        list.add(bean.getTateHkmCode());
        list.add(bean.getTateHkmName());
        list.add(bean.getTateUkmCode());
        list.add(bean.getTateUkmName());
        // The bean itself is stored as the last element, after the 27 display values.
        list.add(bean);

        return list;
    }

    /**
     * ボタンイベント
     * 
     * @param mainEnabled 選択可能か
     */
    protected void setMainButtonEnabled(boolean mainEnabled) {

        // Only the three buttons that act on a selected row are switched; New, Search and Excel
        // stay enabled.
        mainView.btnModify.setEnabled(mainEnabled);
        mainView.btnCopy.setEnabled(mainEnabled);
        mainView.btnDelete.setEnabled(mainEnabled);
    }

    /*
     * 検索系メソッド
     */

    /**
     * 油種を検索
     * 
     * @param condition 条件
     * @return List<OilType>
     * @throws Exception 例外
     */
    @SuppressWarnings("unchecked")
    protected List<OilType> getOilType(OilTypeSearchCondition condition) throws Exception {

        // The company code is overwritten here, so every search is limited to the current company
        // whatever the caller set.
        condition.setCompanyCode(getCompanyCode());

        // 油種のリスト取得
        List<OilType> list = (List<OilType>) request(getModelClass(), "get", new Object[] { condition });

        return list;
    }

    /**
     * 画面から検索条件を取得する
     * 
     * @return 検索条件
     */
    protected OilTypeSearchCondition getSearchCondition() {

        // Only the code range is taken from the panel; an empty field is passed on as the panel
        // returns it.
        OilTypeSearchCondition condition = new OilTypeSearchCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setCodeFrom(mainView.ctrlSearch.getCodeFrom());
        condition.setCodeTo(mainView.ctrlSearch.getCodeTo());

        return condition;
    }

    /**
     * 検索条件を生成する
     * 
     * @return OilTypeSearchCondition
     */
    protected OilTypeSearchCondition createOilTypeSearchCondition() {

        // getSelectedOilType uses this method, so a subclass can supply its own condition type.
        return new OilTypeSearchCondition();
    }

    /**
     * 選択された油種のオブジェクトを取得
     * 
     * @return OilType
     * @throws Exception 例外
     */
    protected OilType getSelectedOilType() throws Exception {

        // 条件の設定
        OilTypeSearchCondition condition = createOilTypeSearchCondition();

        // 選択された油種コード
        String code = (String) mainView.tbl.getSelectedRowValueAt(BM0110OilTypeMasterPanel.SC.oilType);

        // An exact code is set instead of a range, so the search is expected to return at most the
        // one matching record.
        condition.setCode(code);
        condition.setCompanyCode(getCompany().getCode());

        // 取得結果
        List<OilType> list = getOilType(condition);

        if (list == null || list.isEmpty()) {
            throw new TException("I00193");
        }

        // Only the first element is used when more than one record comes back.
        return list.get(0);
    }

    /*
     * 入力チェック
     */

    /**
     * ダイアログの入力項目のチェック
     * 
     * @return true:チェック正常
     * @throws Exception 例外
     */
    protected boolean isDialogInputCheck() throws Exception {

        // 油種コード
        if (Util.isNullOrEmpty(editView.ctrlOilType.getValue())) {
            // {0}を入力してください
            showMessage(editView, "I00037", "CBM0017");
            // Fields are checked in the order they appear on the screen, and the first failure
            // focuses its field and stops the checks.
            editView.ctrlOilType.requestTextFocus();
            return false;
        }

        // 新規、コピーの場合
        if (Mode.NEW == mode || Mode.COPY == mode) {

            // 検索条件取得
            OilTypeSearchCondition condition = new OilTypeSearchCondition();

            // 会社コード
            condition.setCompanyCode(getCompany().getCode());
            // 油種コード
            condition.setCode(editView.ctrlOilType.getValue());

            // 検索（結果の取得）
            List<OilType> list = getOilType(condition);

            // 既に登録済みの場合
            if (list != null && !list.isEmpty()) {

                // This check runs only for NEW and COPY, where an existing record with the same
                // code would be a duplicate. MODIFY skips it because the code is locked.
                showMessage(editView, "I00148", "CBM0017");
                editView.ctrlOilType.requestTextFocus();
                return false;
            }
        }

        // 油種名称
        if (Util.isNullOrEmpty(editView.ctrlOilTypeName.getValue())) {
            // {0}を入力してください
            showMessage(editView, "I00037", "CBM0044");
            editView.ctrlOilTypeName.requestTextFocus();
            return false;
        }

        // 油種略名
        if (Util.isNullOrEmpty(editView.ctrlOilTypeNames.getValue())) {
            // {0}を入力してください
            showMessage(editView, "I00037", "CBM0054");
            editView.ctrlOilTypeNames.requestTextFocus();
            return false;
        }

        // 油種カナ名
        if (Util.isNullOrEmpty(editView.ctrlOilTypeNamek.getValue())) {
            // {0}を入力してください
            showMessage(editView, "I00037", "CBM0055");
            editView.ctrlOilTypeNamek.requestTextFocus();
            return false;
        }

        // 不計上の場合
        if (editView.ctrlTateType.getSelected() == TateType.NOT_ADVANCE) {

            // 在庫科目
            if (Util.isNullOrEmpty(editView.ctrlStockItem.ctrlItemReference.getCode())) {
                // {0}を入力してください
                showMessage(editView, "I00037", "CBM0057");
                editView.ctrlStockItem.ctrlItemReference.requestTextFocus();
                return false;
            }

            // The sub-item code is required only while its field is editable. For example, when
            // the main item allows no sub-items and the field is locked, an empty value is
            // accepted.
            if (editView.ctrlStockItem.ctrlSubItemReference.code.isEditable()) {
                if (Util.isNullOrEmpty(editView.ctrlStockItem.ctrlSubItemReference.getCode())) {
                    // {0}を入力してください
                    showMessage(editView, "I00037", "CBM0059");
                    editView.ctrlStockItem.ctrlSubItemReference.requestTextFocus();
                    return false;
                }
            }

            // The detail code is required only when its control is both visible and editable.
            if (editView.ctrlStockItem.ctrlDetailItemReference.isVisible()) {
                if (editView.ctrlStockItem.ctrlDetailItemReference.code.isEditable()) {
                    if (Util.isNullOrEmpty(editView.ctrlStockItem.ctrlDetailItemReference.getCode())) {
                        // {0}を入力してください
                        showMessage(editView, "I00037", "CBM0061");
                        editView.ctrlStockItem.ctrlDetailItemReference.requestTextFocus();
                        return false;
                    }
                }
            }

            // バンカー科目
            if (Util.isNullOrEmpty(editView.ctrlBunkerItem.ctrlItemReference.getCode())) {
                // {0}を入力してください
                showMessage(editView, "I00037", "CBM0063");
                editView.ctrlBunkerItem.ctrlItemReference.requestTextFocus();
                return false;
            }

            // The bunker item follows the same rules as the stock item: the main code is always
            // required, and the sub and detail codes only when those fields can be used.
            if (editView.ctrlBunkerItem.ctrlSubItemReference.code.isEditable()) {
                if (Util.isNullOrEmpty(editView.ctrlBunkerItem.ctrlSubItemReference.getCode())) {
                    // {0}を入力してください
                    showMessage(editView, "I00037", "CBM0065");
                    editView.ctrlBunkerItem.ctrlSubItemReference.requestTextFocus();
                    return false;
                }
            }

            if (editView.ctrlBunkerItem.ctrlDetailItemReference.isVisible()) {
                if (editView.ctrlBunkerItem.ctrlDetailItemReference.code.isEditable()) {
                    if (Util.isNullOrEmpty(editView.ctrlBunkerItem.ctrlDetailItemReference.getCode())) {
                        // {0}を入力してください
                        showMessage(editView, "I00037", "CBM0067");
                        editView.ctrlBunkerItem.ctrlDetailItemReference.requestTextFocus();
                        return false;
                    }

                }
            }

            // 計上の場合
        } else {
            // 建科目
            if (Util.isNullOrEmpty(editView.ctrlTateItem.ctrlItemReference.getCode())) {
                // {0}を入力してください
                showMessage(editView, "I00037", "CBM0180");
                editView.ctrlTateItem.ctrlItemReference.requestTextFocus();
                return false;
            }

            // For ADVANCE only the Tate item is checked, matching changedTateKbn, which clears and
            // locks stock and bunker in that case.
            if (editView.ctrlTateItem.ctrlSubItemReference.code.isEditable()) {
                if (Util.isNullOrEmpty(editView.ctrlTateItem.ctrlSubItemReference.getCode())) {
                    // {0}を入力してください
                    showMessage(editView, "I00037", "CBM0182");
                    editView.ctrlTateItem.ctrlSubItemReference.requestTextFocus();
                    return false;
                }
            }

            if (editView.ctrlTateItem.ctrlDetailItemReference.isVisible()) {
                if (editView.ctrlTateItem.ctrlDetailItemReference.code.isEditable()) {
                    if (Util.isNullOrEmpty(editView.ctrlTateItem.ctrlDetailItemReference.getCode())) {
                        // {0}を入力してください
                        showMessage(editView, "I00037", "CBM0184");
                        editView.ctrlTateItem.ctrlDetailItemReference.requestTextFocus();
                        return false;
                    }

                }
            }

        }

        // Reaching this line means every required field for the chosen Tate type is filled and a
        // new code is unused.
        return true;

    }

}
