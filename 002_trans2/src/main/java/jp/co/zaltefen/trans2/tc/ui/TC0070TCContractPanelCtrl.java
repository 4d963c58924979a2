/*
 * Runs a search screen for charter-party contracts: it builds the panel, wires its buttons and
 * contract-type selector, and sends conditions to TCContractManager through request(model class,
 * method name, arguments). A search fills the table with one row per contract header, while New,
 * Copy and Modify open a modal dialog controller, then unlock held data and append or replace a
 * table row from the saved contract. Each row's hidden company, vessel and customer codes,
 * contract number and contract type form its identity, read back by getSelectedCondition and
 * matched by deleteSpreadRows. createMainView must run before initMainView, since it sets mainView
 * and the currencies that getRowData uses.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.FixDurationUnit;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCDisCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TccPanelColumns;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * コントロール：C/P抽出画面
 */
public class TC0070TCContractPanelCtrl extends TTableController {

    /** このコントローラが司るメインビュー */
    public TC0070TCContractPanel mainView = null;

    /**
     * 開始
     */
    public void start() {
        // createMainView comes first because initMainView and every registered listener
        // dereference mainView.
        createMainView();
        initMainView();
    }

    /**
     * ボタン使用可否制御
     * @param isEnabled true:ボタンを活性、false:ボタンを非活性
     */
    protected void setMainViewButtonEnabled(boolean isEnabled) {
        //検索パネルボタン
        mainView.btnModify.setEnabled(isEnabled);
        // Copy and Delete share Modify's enabled state because all three need a selected row; New,
        // Search and Excel are never changed here, so they stay usable when the table is empty.
        mainView.btnCopy.setEnabled(isEnabled);
        mainView.btnDelete.setEnabled(isEnabled);
    }

    /**
     * 初期化
     */
    protected void initMainView() {
        // 各種ボタン可否
        setMainViewButtonEnabled(false);

        // コントロールの初期化
        mainView.ctrlContractType.setSelectON(VesselFeeType.CHARTERAGE_IN);
        // Updates the charterer button caption and the customer-name column header to match the
        // type just selected.
        changeChartererName();

        // 再期日
        mainView.dateRedelivery.clear();
        // owner
        mainView.ctrlOwnerVessel.setCompanyEntity(getCompany());
        // focus
        mainView.ctrlOwnerVessel.ctrlCompany.code.requestFocus();
    }

    /**
     * 画面インスタンスを生成する。
     */
    protected void createMainView() {

        // The panel must exist before addMainViewEvent registers listeners on its components.
        mainView = new TC0070TCContractPanel();

        // 自社基軸通貨
        keyCurrency = getCompany().getAccountConfig().getKeyCurrency();

        // USD
        usdCurrency = getCompany().getUSD();

        // イベントを登録
        addMainViewEvent();
    }

    /**
     * イベント処理を追加する。
     */
    protected void addMainViewEvent() {

        // 新規
        mainView.btnNew.addActionListener(new ActionListener() {

            // Each button handler shows the wait cursor around its click method; the click methods
            // pass exceptions to errorHandler instead of rethrowing, so the default cursor is
            // restored after a failed request.
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }); // 編集
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }); // 複写
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }); // 削除
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }); // Excel
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Charter type
        mainView.ctrlContractType.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // Keeps the charterer caption and column header in step whenever the contract type
                // changes, including changes made by getRowData.
                changeChartererName();
            }
        });
    }

    /**
     * Charterer名の切り替え
     */
    protected void changeChartererName() {
        // The cast assumes every item in the selector is a VesselFeeType; with nothing selected
        // the method returns without touching the caption or the table.
        VesselFeeType type = (VesselFeeType) mainView.ctrlContractType.getSelected();
        if (Util.isNullOrEmpty(type)) {
            return;
        }
        // The table is re-enabled without any check afterwards, so it ends up enabled even if it
        // was disabled before this call.
        getTable().setEnabled(false);
        mainView.ctrlCharterer.btn.setText(getWord(type.getCustomerName()));
        // The header uses the same word key as the button, so the column title always names the
        // same party as the search field.
        getTable().getColumn(TccPanelColumns.customerName).setHeaderValue(getWord(type.getCustomerName()));
        getTable().setEnabled(true);
    }

    /**
     * エクセルボタン押下時処理
     */
    protected void btnExcel_Click() {

        // Excel output uses the current search fields, not the table rows, so it can differ from
        // what is displayed if the fields were edited after the last search.
        try {

            // 確認メッセージ表示
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // データ取得条件取得
            TcContractSearchCondition condition = getSearchCondition();

            // データ取得
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            // With no data the table is emptied and the row buttons are disabled, so the table
            // doesn't keep rows from an earlier search that this condition no longer returns.
            if (data == null || data.length == 0) {
                // データなしメッセージ
                showMessage(mainView, "I00022");

                getTable().removeRow();
                setMainViewButtonEnabled(false);
                return;
            }

            TPrinter printer = new TPrinter();

            // The returned bytes are previewed under a file name built from word C00531 plus
            // ".xls".
            printer.preview(data, getWord("C00531") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタン押下
     */
    protected void btnDelete_Click() {
        try {

            // With no row selected, Delete returns silently, whereas Copy and Modify show message
            // I00041.
            if (getTable().getSelectedRow() < 0) {
                return;
            }

            // 確認メッセージ表示
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // The key is read from the selected row before deleting, and the same condition is
            // then used for the server delete and for removing the matching table rows.
            TcContractSearchCondition condition = getSelectedCondition();

            // データ削除
            request(getModelClass(), "delete", condition);

            // 画面明細部の削除処理を行う。
            deleteSpreadRows(condition);

            // The row buttons are disabled only when no rows remain; otherwise they stay enabled
            // even though no row may be selected now.
            if (getTable().getRowCount() <= 0) {
                // メイン画面のボタン非活性処理
                setMainViewButtonEnabled(false);
            }

            showMessage(mainView.getParentFrame(), "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 複写ボタン押下
     */
    protected void btnCopy_Click() {
        try {

            // Message I00041 is shown with word C00118 as its argument.
            if (getTable().getSelectedRow() < 0) {
                // エラーメッセージを表示
                showMessage(mainView, "I00041", "C00118");
                return;
            }

            // 選択状態のC/Pｴﾝﾃｨﾃｨ取得
            TcContract bean = getEntity(false);

            // getEntity(false) skips the sharing check, so a contract in use elsewhere can still
            // be copied; the dialog is then started through dispatch(1, bean) in copy mode.
            TC0070TCContractDialogCtrl ctrl = new TC0070TCContractDialogCtrl(getCompany(), mainView.getParentFrame(),
                true, getProgramInfo());

            // コピーモード
            ctrl.dispatch(1, bean);
            // 画面アクセス可能にする
            TcContract fixed = ctrl.show();
            // A null result means the dialog closed without saving; then nothing is unlocked and
            // the table is unchanged.
            if (fixed == null) {
                return;
            }

            // 保持データをアンロック
            unlockAll();

            // 新しく登録した情報を、次の画面で使用するため、画面の明細部にセットする。
            setDataToTable(1, fixed);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集ボタン押下
     */
    protected void btnModify_Click() {
        try {

            if (getTable().getSelectedRow() < 0) {
                // エラーメッセージを表示
                showMessage(mainView, "I00041", "C00118");
                return;
            }

            // 選択状態の情報取得
            TcContract bean = getEntity(true);

            // getEntity(true) enforces the sharing check before the dialog opens, and only the
            // header is passed to init in mode 0.
            TC0070TCContractDialogCtrl ctrl = new TC0070TCContractDialogCtrl(getCompany(), mainView.getParentFrame(),
                true, getProgramInfo());

            // 編集モード
            ctrl.init(0, bean.getHeader());
            // 画面アクセス可能にする
            TcContract fixed = ctrl.show();
            // After a save, unlockAll runs before the row for the edited key is replaced in place.
            if (fixed == null) {
                return;
            }

            // 保持データをアンロック
            unlockAll();

            // 編集後のデータを既存行のデータと置き換える。
            setDataToTable(0, fixed);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        // The table is cleared and the row buttons are disabled first, so an empty or failed
        // search leaves no stale rows to act on.
        try {
            // 画面明細部を削除
            getTable().removeRow();
            // メイン画面のボタンを非活性にする。
            setMainViewButtonEnabled(false);
            // 引数のセット
            TcContractSearchCondition condition = getSearchCondition();

            // データ取得
            List<TC_CTRT_HDR> list = (List<TC_CTRT_HDR>) request(getModelClass(), "getList", condition);

            // 取得データなし時
            if (list == null || list.isEmpty()) {
                // 明細0件のメッセージ表示
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            // 画面明細部を再セット
            Object[] rowData;
            // Each header becomes one row through getRowData, which also switches the
            // contract-type selector to that header's type.
            for (TC_CTRT_HDR hdr : list) {
                rowData = getRowData(hdr);
                getTable().addRow(rowData);
            }

            // メイン画面のボタンを活性にする。
            setMainViewButtonEnabled(true);
            // The first row is selected so the enabled row buttons have a target.
            getTable().setRowSelection(0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 新規ボタン押下
     */
    protected void btnNew_Click() {
        try {

            // Mode 2 with no entity opens the dialog for a new contract; the same mode value makes
            // setDataToTable append the result.
            TC0070TCContractDialogCtrl ctrl = new TC0070TCContractDialogCtrl(getCompany(), mainView.getParentFrame(),
                true, getProgramInfo());

            // 新規モード
            ctrl.init(2, null);
            // 画面アクセス可能にする
            TcContract bean = ctrl.show();
            if (bean == null) {
                return;
            }

            // 保持データをアンロック
            unlockAll();

            // 新しく登録した情報を、次の画面で使用するため、画面の明細部にセットする。
            setDataToTable(2, bean);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 選択状態のC/Pｴﾝﾃｨﾃｨ取得
     */
    protected TcContract getEntity(boolean isModify) throws TException {
        // 選択条件
        TcContractSearchCondition condition = getSelectedCondition();

        // データ取得
        TcContract bean = (TcContract) request(getModelClass(), "get", condition);

        // 存在チェック
        if (bean == null) {
            // Missing data is reported as message I00193 through the exception, which callers pass
            // to errorHandler.
            throw new TException("I00193");
        }

        // 編集時、共有区分が1の場合は使用中のユーザ・プログラムを照合
        if (isModify && 1 == bean.getHeader().getSHR_KBN()) {
            // 排他チェック
            if (!equals(getUserCode(), bean.getHeader().getSHR_USR_ID())) {
                // The sharing check applies only when editing and SHR_KBN is 1; the current user
                // must equal SHR_USR_ID (else W01134) and the current program must equal
                // SHR_PRG_ID (else W01135).
                throw new TException("W01134");
            }

            // 排他チェック
            if (!equals(getProgramCode(), bean.getHeader().getSHR_PRG_ID())) {
                throw new TException("W01135");
            }
        }
        // For a copy, or when SHR_KBN isn't 1, the entity is returned without any sharing check.
        return bean;
    }

    /**
     * スプレッドに行をセットする。
     * @param mode
     * @param bean C/Pヘッダ情報エンティティ
     */
    protected void setDataToTable(int mode, TcContract bean) {
        // Mode 2 (new) and mode 1 (copy) append; any other value, 0 for edit, replaces the rows
        // matching the header's key.
        int intRow = 0;
        int intFocus = 0;

        // モードが新規か複写の場合は末尾に追加、編集の場合は現在表示しているデータを編集結果に置換
        if (mode == 2 || mode == 1) {
            // Appending inserts at the current row count, e.g. with 5 rows the new row goes to
            // index 5 and that index is selected.
            intRow = getTable().getRowCount();
            intFocus = intRow;
        } else {
            //  画面明細部の削除処理を行う。
            intRow = deleteSpreadRows(getHdrCondition(bean.getHeader()));
            intFocus = intRow;
        }

        getTable().insertRow(intRow++, getRowData(bean.getHeader()));

        // The inserted row is selected, so the row buttons enabled next act on it.
        getTable().setRowSelection(intFocus);

        // 取得データありの時、ボタン使用可
        setMainViewButtonEnabled(true);
    }

    /**
     * 明細部のC/Pヘッダを削除する。
     * @param condition 削除対象
     * @return
     */
    protected Integer deleteSpreadRows(TcContractSearchCondition condition) {
        // C/Pヘッダ削除
        int maxRow = getTable().getRowCount();
        int intRow = 0;
        // Walking from the last row backwards keeps the indices of rows not yet visited stable as
        // rows are removed.
        for (int row = maxRow - 1; row >= 0; row--) {
            // A row is removed only when all five key columns match the condition; the contract
            // type cell is compared with the condition's contract type value.
            if (getTable().getRowValueAt(row, TccPanelColumns.shipCompanyCode_nondisplay).equals(
                condition.getCompanyCode())
                && getTable().getRowValueAt(row, TccPanelColumns.vesselCode_nondisplay).equals(
                    condition.getVesselCode())
                && getTable().getRowValueAt(row, TccPanelColumns.customerCode_nondisplay).equals(
                    condition.getCustomerCode())
                && getTable().getRowValueAt(row, TccPanelColumns.contractNo).equals(condition.getContractNo())
                && getTable().getRowValueAt(row, TccPanelColumns.contractType_nondisplay).equals(
                    condition.getContractType())) {
                getTable().removeRow(row);
                // Because the loop runs downwards, the last assignment is the lowest matching
                // index, e.g. matches at 7 and 2 leave 2; without any match 0 is returned.
                intRow = row;
            }
        }
        return intRow;
    }

    /**
     * C/Pヘッダ情報から削除条件を作成
     * @param hdr
     * @return
     */
    protected TcContractSearchCondition getHdrCondition(TC_CTRT_HDR hdr) {
        // Builds the same five-field key that getSelectedCondition reads from a row, from a
        // header, so it matches rows built by getRowData.
        TcContractSearchCondition condition = createCondition();
        condition.setCompanyCode(hdr.getCMP_CODE());
        condition.setVesselCode(hdr.getVSL_CODE());
        condition.setCustomerCode(hdr.getTRI_CODE());
        condition.setContractNo(hdr.getCNT_NO());
        condition.setContractType(hdr.getCNT_TYPE());

        return condition;
    }

    /**
     * データ取得条件取得
     * @return C/Pヘッダ
     */
    protected TcContractSearchCondition getSearchCondition() {
        // The contract number isn't set here, so a search covers every contract number for the
        // chosen owner, vessel, charterer and type.
        TcContractSearchCondition condition = createCondition();
        condition.setCompanyCode(mainView.ctrlOwnerVessel.getCompanyCode());
        condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode());
        // The charterer code fills the customer field, matching the customer-name column whose
        // header changeChartererName relabels.
        condition.setCustomerCode(mainView.ctrlCharterer.getCode());
        // 契約種別
        condition.setContractType(((VesselFeeType) mainView.ctrlContractType.getSelected()).value);

        // 再期日
        condition.setRedeliveryDateFrom(mainView.dateRedelivery.getValueFrom());
        // Both ends of the redelivery date range come from the one date-range control cleared in
        // initMainView.
        condition.setRedeliveryDateTo(mainView.dateRedelivery.getValueTo());

        return condition;
    }

    /**
     * 選択状態の情報取得
     * @return C/Pヘッダ
     */
    protected TcContractSearchCondition getSelectedCondition() {
        // The selected index must be valid; every caller checks getSelectedRow first, directly or
        // through getEntity.
        TcContractSearchCondition condition = createCondition();
        // 選択行
        int row = getTable().getSelectedRow();

        // 現在選択されている行の情報を取得する。
        // 会社コード
        condition.setCompanyCode((String) getTable().getRowValueAt(row, TccPanelColumns.shipCompanyCode_nondisplay));
        // 船舶コード
        condition.setVesselCode((String) getTable().getRowValueAt(row, TccPanelColumns.vesselCode_nondisplay));
        // 顧客コード
        condition.setCustomerCode((String) getTable().getRowValueAt(row, TccPanelColumns.customerCode_nondisplay));
        // 契約No
        condition.setContractNo((String) getTable().getRowValueAt(row, TccPanelColumns.contractNo));
        // 契約種別
        condition.setContractType((Integer) getTable().getRowValueAt(row, TccPanelColumns.contractType_nondisplay));

        // The casts to String and Integer rely on getRowData storing the header's codes and
        // contract type in these hidden columns.
        return condition;
    }

    /**
     * @see jp.co.zaltefen.trans2.model.ui.TTableController#getTable()
     */
    public TTable getTable() {
        // Every table operation in this controller goes through this panel table.
        return mainView.tbl;
    }

    /**
     * スプレッド行情報作成
     * @param hdr C/Pヘッダ
     * @return スプレッド行情報
     */
    protected Object[] getRowData(TC_CTRT_HDR hdr) {
        // The type resolved from the header's contract type supplies both the displayed type name
        // and the selector value set on the next line.
        VesselFeeType type = VesselFeeType.get(hdr.getCNT_TYPE());

        // Setting the selector here changes the screen's contract type to the last row added, and
        // can relabel the charterer field through the item listener.
        mainView.ctrlContractType.setSelectON(type);

        // Amounts use USD's decimal places only when the header currency code equals USD's code;
        // any other currency uses the company's key currency decimal places, e.g. a EUR header is
        // rounded like the key currency.
        Currency currency = Util.equals(hdr.getCUR_CODE(), usdCurrency.getCode()) ? usdCurrency : keyCurrency;

        // スプレッドの各列に、条件及び履歴エンティティのデータをセットする。
        Object[] list = new Object[TccPanelColumns.values().length];
        // Contract Type
        list[TccPanelColumns.contractType_nondisplay.ordinal()] = hdr.getCNT_TYPE();
        // The array has one slot per TccPanelColumns value, indexed by ordinal, so column order
        // follows the enum; hidden columns hold the raw codes and visible ones hold the translated
        // names.
        list[TccPanelColumns.contractType.ordinal()] = getWord(type.getName());
        // 会社コード
        list[TccPanelColumns.shipCompanyCode_nondisplay.ordinal()] = hdr.getCMP_CODE();
        // 会社名
        list[TccPanelColumns.shipCompanyName.ordinal()] = hdr.getCMP_NAME();
        // 船舶コード
        list[TccPanelColumns.vesselCode_nondisplay.ordinal()] = hdr.getVSL_CODE();
        // 船舶名
        list[TccPanelColumns.vesselName.ordinal()] = hdr.getVSL_NAME();
        // 顧客コード
        list[TccPanelColumns.customerCode_nondisplay.ordinal()] = hdr.getTRI_CODE();
        // 顧客名
        list[TccPanelColumns.customerName.ordinal()] = hdr.getTRI_NAME();
        // 支払条件
        list[TccPanelColumns.paymentSetting.ordinal()] = hdr.getTJK_CODE();
        // 契約No
        list[TccPanelColumns.contractNo.ordinal()] = hdr.getCNT_NO();
        // C/P date
        list[TccPanelColumns.cpDate.ordinal()] = RYMD(hdr.getCP_DATE());
        // Laycan from
        list[TccPanelColumns.laycanFrom.ordinal()] = RYMDHM(hdr.getLC_FROM());
        // Laycan to
        list[TccPanelColumns.laycanTo.ordinal()] = RYMDHM(hdr.getLC_TO());
        // C/P form
        list[TccPanelColumns.cpForm.ordinal()] = hdr.getCP_FORM();
        // DelivPosn
        list[TccPanelColumns.deliveryPosition.ordinal()] = hdr.getDE_PS();
        // ReDelivPosn
        list[TccPanelColumns.redeliveryPosition.ordinal()] = hdr.getRE_PS();
        // Time Count
        list[TccPanelColumns.timeCount.ordinal()] = getWord(TimeCountIn.getName(hdr.getTM_CNT()));
        // Duration(Time Charter)
        list[TccPanelColumns.fixDuration.ordinal()] = RDec(hdr.getFIX_DUR(), 0);
        // Unit
        list[TccPanelColumns.fixDurationUnit.ordinal()] = getWord(FixDurationUnit.getName(hdr.getFIX_UNIT()));
        // Duration Memo
        list[TccPanelColumns.DurationMemo.ordinal()] = hdr.getDUR_RMK();
        // Payment Term
        list[TccPanelColumns.cycle.ordinal()] = getWord(PaymentTermCycle.getName(hdr.getCYCLE()));
        // Days Due
        list[TccPanelColumns.dueDate.ordinal()] = hdr.getDUE_DATE();
        // Cur
        list[TccPanelColumns.curCode.ordinal()] = hdr.getCUR_CODE();
        // Payment Term Memo
        list[TccPanelColumns.paymentTermMemo.ordinal()] = hdr.getPAY_RMK();
        // AddComm Item
        list[TccPanelColumns.addCommissionItem.ordinal()] = Util.avoidNull(hdr.getCOMM_ITEM_NAME());
        // AddComm Unit
        list[TccPanelColumns.addCommUnit.ordinal()] = getWord(TCCommissionUnit.getName(hdr.getCOMM_UNIT()));
        // AddComm
        list[TccPanelColumns.addCommission.ordinal()] = RDec(hdr.getCOMM(), currency.getDecimalPoint());
        // CVE Item
        list[TccPanelColumns.cveItem.ordinal()] = Util.avoidNull(hdr.getCVE_ITEM_NAME());
        // CVE
        list[TccPanelColumns.cve.ordinal()] = RDec(hdr.getCVE(), currency.getDecimalPoint());
        // CVE Unit
        list[TccPanelColumns.cveUnit.ordinal()] = getWord(TCCveUnit.getName(hdr.getCVE_UNIT()));
        // DisCommUnit
        list[TccPanelColumns.disCommUnit.ordinal()] = getWord(TCDisCommissionUnit.getName(hdr.getDIS_COMM_UNIT()));
        // DisComm
        list[TccPanelColumns.disCommission.ordinal()] = RDec(hdr.getDIS_COMM(), currency.getDecimalPoint());
        // DisComm Tax
        list[TccPanelColumns.disCommTax.ordinal()] = BooleanUtil.toBoolean(hdr.getDIS_COMM_TAX()) ? getWord("C02100")
            : getWord("C02099");
        // BB
        list[TccPanelColumns.bBonus.ordinal()] = RDec(hdr.getBB(), currency.getDecimalPoint());
        // RB
        list[TccPanelColumns.rBonus.ordinal()] = RDec(hdr.getRB(), currency.getDecimalPoint());
        // ILOHC
        list[TccPanelColumns.ilhoc.ordinal()] = RDec(hdr.getILOHC(), currency.getDecimalPoint());
        // Other
        list[TccPanelColumns.otherMemo.ordinal()] = hdr.getOTH_RMK();
        // Other
        list[TccPanelColumns.otherAmount.ordinal()] = RDec(hdr.getOTH_AMT(), currency.getDecimalPoint());
        // C/P Memo
        list[TccPanelColumns.headrRemark.ordinal()] = Util.avoidNull(hdr.getRMK());
        // Deliv date
        list[TccPanelColumns.dateDel.ordinal()] = RYMDHM(hdr.getDEL_DATE());
        // Deliv Port
        list[TccPanelColumns.portDel.ordinal()] = hdr.getDEL_PORT();
        // Redeliv date
        list[TccPanelColumns.dateRedel.ordinal()] = RYMDHM(hdr.getREDEL_DATE());
        // Redeliv Port
        list[TccPanelColumns.portRedel.ordinal()] = hdr.getREDEL_PORT();
        // Total Hire
        list[TccPanelColumns.TotalHire.ordinal()] = RDec(hdr.getTTL_HIRE(), currency.getDecimalPoint());
        // Total BBC Hire
        list[TccPanelColumns.TotalBBSHire.ordinal()] = RDec(hdr.getTTL_BBC_HIRE(), currency.getDecimalPoint());
        // Total SM Fee
        list[TccPanelColumns.TotalSmFee.ordinal()] = RDec(hdr.getTTL_SM_FEE(), currency.getDecimalPoint());

        // Any column not assigned above stays null in the returned row.
        return list;
    }

    /**
     * アンロック処理
     * @throws TException
     */
    protected void unlockAll() throws TException {
        // Sends unlockAll to the model with no arguments; each dialog flow calls it only after a
        // contract is returned from a save.
        request(getModelClass(), "unlockAll");
    }

    /**
     * モデルクラスを返す
     */
    protected Class getModelClass() {
        // Every request in this controller, searches, reads, deletes, unlocks and Excel output,
        // targets this model class.
        return TCContractManager.class;
    }

    /**
     * パネルを返す
     */
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 会社コードを設定した検索条件を生成する
     */
    protected TcContractSearchCondition createCondition() {
        // Each condition carries the logged-in company code through setKaiCode, separate from the
        // ship company code that is set on it later.
        TcContractSearchCondition condition = new TcContractSearchCondition();
        condition.setKaiCode(getCompanyCode());
        return condition;
    }

}
