package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGoupSearchCondition;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip;
import jp.co.zaltefen.trans2.vs.model.category.VsItemGroupManager;

/**
 * 自動伝票科目マスタ
 */
public class MVS0030AutoSlipItemMasterPanelCtrl extends TController {

    /** メイン画面 */
    protected MVS0030AutoSlipItemMasterPanel mainView = null;

    /** 編集画面 */
    protected MVS0030AutoSlipItemMasterDialog editView = null;

    /**
     * 起動
     */
    public void start() {
        // Creation, initialisation and display run in this order. If either of the first two
        // throws, the window is never shown and errorHandler reports the error.
        try {
            createMainView();

            // Modify stays disabled until a search has filled the table with at least one row.
            initMainView();

            // ウィンドウを表示
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネルを返す
     * 
     * @return MVS0030AutoSlipItemMasterPanel
     */
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run.
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        // The panel must exist before its listeners are registered, because addMainViewEvent reads
        // its buttons.
        mainView = new MVS0030AutoSlipItemMasterPanel();

        // イベント登録
        addMainViewEvent();
    }

    /**
     * メイン画面 イベント設定
     */
    protected void addMainViewEvent() {

        // 検索
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnSearch_Click catches its own exceptions, so the wait cursor is also reset
                // after a failed search.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 修正
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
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

    }

    /**
     * 初期化
     */
    protected void initMainView() {
        // ボタン制御
        setMainButtonEnabled(false);
    }

    /**
     * 検索ボタン押下時
     */
    protected void btnSearch_Click() {

        // The table is cleared and Modify disabled before validation, so a failed check or an
        // empty result leaves no stale row to edit.
        try {
            // リストのクリア
            mainView.tbl.removeRow();

            // ボタンの活性制御
            setMainButtonEnabled(false);

            // 入力のチェック
            if (!isInputCorrectWhenSearch()) {
                // Returns with the table empty and Modify disabled.
                return;
            }

            // 検索条件の作成
            SecuritiesCategorySearchCondition condition = getSearchCondition();

            // データを取得
            List<SecuritiesCategory> list = getCategoryList(condition);

            // データなしの場合
            if (list == null || list.isEmpty()) {
                // A null list and an empty list both count as no data.
                showMessage(mainView.getParentFrame(), "I00022");

                return;
            }

            // データを設定
            for (SecuritiesCategory categ : list) {
                mainView.tbl.addRow(getRowData(categ));
            }

            // ボタンの活性制御
            setMainButtonEnabled(true);

            // The list is known to be non-empty here, so row 0 exists and Modify starts with a
            // selection.
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 修正ボタン押下
     */
    protected void btnModify_Click() {

        try {

            // 選択エンティティを取得
            SecuritiesCategory categ = (SecuritiesCategory) mainView.tbl.getSelectedRowValueAt(MVS0020CategoryMasterPanel.SC.entity);

            // Reloads the item group from the server by company and category code. A missing
            // record throws, so the dialog is not opened.
            VsItemGroupForSlip itemGroup = getSelectedEntity(this.getCompanyCode(), categ.getCode());

            // 画面生成
            this.createEditView();

            // 画面初期化
            this.initEditView(itemGroup);

            // 画面表示
            editView.setLocationRelativeTo(null);
            // A new dialog and new listeners are created for every Modify press.
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcel_Click() {

        TPrinter printer;

        try {
            // Declining the confirmation returns before any server call.
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }

            // 検索条件作成
            VsItemGoupSearchCondition condition = getItemGoupSearchCondition();

            // データ取得
            byte[] data = (byte[]) request(VsItemGroupManager.class, "getExcel", condition);

            // データなしの場合
            if (data == null || data.length == 0) {
                // A null or zero-length result means there were no rows to export.
                showMessage(mainView, "I00022");
                return;
            }

            printer = new TPrinter();

            // プレビュー
            printer.preview(data, "自動仕訳科目マスタ.xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集画面生成
     */
    protected void createEditView() {
        // Each edit builds its own dialog with the login company and the main frame as parent.
        editView = new MVS0030AutoSlipItemMasterDialog(getCompany(), mainView.getParentFrame(), true);

        // イベント設定
        addEditViewEvent();
    }

    /**
     * 編集画面 イベント登録
     */
    protected void addEditViewEvent() {

        // 確定
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じる
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 編集画面初期化
     * 
     * @param itemGroup
     */
    protected void initEditView(VsItemGroupForSlip itemGroup) {
        // Code and name only display the record. The code is read back by getInputtedEntity as the
        // key for entry.
        editView.setTitle("編集画面");

        // 編集モード
        editView.setEditMode();

        // コード
        editView.code.setEditable(false);

        // 名称
        editView.name.setEditable(false);

        // Each ItemDivisionForSlip value maps to one reference field. The same pairs must stay in
        // step in getInputtedEntity and isInputCorrect.
        editView.code.setValue(itemGroup.getVsCategoryCode());

        editView.name.setValue(itemGroup.getName());

        // VS連動時：長期有価証券(CCM)
        editView.longTermMarketableSecurities.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.LongTermMarketableSecurities));

        // VS連動時：短期有価証券(CCP)
        editView.shortTermMarketableSecurities.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.ShortTermMarketableSecurities));

        // VS連動時：その他有価証券評価差額(BAA)
        editView.valuationDifferenceOnAvailableForSaleSecurities.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities));

        // VS連動時：繰延税金資産(固定資産)(DBA)
        editView.longTermDeferredTaxAsset.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.LongTermDeferredTaxAsset));

        // VS連動時：繰延税金資産(流動資産)(DCA)
        editView.shortTermDeferredTaxAsset.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxAsset));

        // VS連動時：繰延税金負債(固定負債)(DBL)
        editView.longTermDeferredTaxLiabilities.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.LongTermDeferredTaxLiabilities));

        // VS連動時：繰延税金負債(流動負債)(DCL)
        editView.shortTermDeferredTaxLiabilities.setEntity(itemGroup
                .getSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxLiabilities));

        // VS連動時：有価証券利息
        editView.interestOnSecurities.setEntity(itemGroup.getSlipItem(ItemDivisionForSlip.InterestOnSecurities));

        // VS連動時：有価証券評価減
        editView.impairmentLoss.setEntity(itemGroup.getSlipItem(ItemDivisionForSlip.ImpairmentLoss));

    }

    /**
     * 確定ボタン押下
     */
    protected void btnSettle_Click() {

        try {
            // A failed check returns and leaves the dialog open with the input intact.
            if (!isInputCorrect()) {
                return;
            }

            VsItemGroupForSlip categ = getInputtedEntity();

            // Sends a new object that holds only the company, the category code and the nine slip
            // items. The name is not set on it.
            request(VsItemGroupManager.class, "entry", categ);

            // The dialog closes only after entry returns without an exception. On error it stays
            // open.
            showMessage("正常に処理を実行しました。");

            // 画面を閉じる
            this.btnClose_Click();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力内容よりエンティティ取得
     * 
     * @return VsItemGroupForSlip
     */
    private VsItemGroupForSlip getInputtedEntity() {

        // A fresh object is built instead of the loaded one, so only the fields set here reach the
        // server.
        VsItemGroupForSlip itemGroup = new VsItemGroupForSlip();

        // ｺｰﾄﾞ
        itemGroup.setCompanyCode(getCompanyCode());
        itemGroup.setVsCategoryCode(editView.code.getValue());

        // VS連動時：長期有価証券(CCM)
        itemGroup.setSlipItem(ItemDivisionForSlip.LongTermMarketableSecurities, editView.longTermMarketableSecurities
                .getEntity());

        // VS連動時：短期有価証券(CCP)
        itemGroup.setSlipItem(ItemDivisionForSlip.ShortTermMarketableSecurities, editView.shortTermMarketableSecurities
                .getEntity());

        // VS連動時：その他有価証券評価差額(BAA)
        itemGroup.setSlipItem(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities,
                editView.valuationDifferenceOnAvailableForSaleSecurities.getEntity());

        // VS連動時：繰延税金資産(固定資産)(DBA)
        itemGroup.setSlipItem(ItemDivisionForSlip.LongTermDeferredTaxAsset, editView.longTermDeferredTaxAsset
                .getEntity());

        // VS連動時：繰延税金資産(流動資産)(DCA)
        itemGroup.setSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxAsset, editView.shortTermDeferredTaxAsset
                .getEntity());

        // VS連動時：繰延税金負債(固定負債)(DBL)
        itemGroup.setSlipItem(ItemDivisionForSlip.LongTermDeferredTaxLiabilities, editView.longTermDeferredTaxLiabilities
                .getEntity());

        // VS連動時：繰延税金負債(流動負債)(DCL)
        itemGroup.setSlipItem(ItemDivisionForSlip.ShortTermDeferredTaxLiabilities, editView.shortTermDeferredTaxLiabilities
                .getEntity());

        // VS連動時：有価証券利息
        itemGroup.setSlipItem(ItemDivisionForSlip.InterestOnSecurities, editView.interestOnSecurities.getEntity());

        // VS連動時：有価証券評価減
        itemGroup.setSlipItem(ItemDivisionForSlip.ImpairmentLoss, editView.impairmentLoss.getEntity());

        return itemGroup;
    }

    /**
     * 閉じるボタン押下
     */
    protected void btnClose_Click() {
        // Only hides the dialog. The next Modify builds a new one.
        editView.setVisible(false);
    }

    /**
     * 検索条件を作成
     * 
     * @return SecuritiesCategorySearchCondition
     */
    protected SecuritiesCategorySearchCondition getSearchCondition() {

        SecuritiesCategorySearchCondition condition = new SecuritiesCategorySearchCondition();

        // ｺｰﾄﾞ
        condition.setCompanyCode(this.getCompanyCode());
        condition.setCodeFrom(mainView.ctrlCategoryReferenceRange.getCodeFrom());
        condition.setCodeTo(mainView.ctrlCategoryReferenceRange.getCodeTo());

        return condition;
    }

    /**
     * 検索条件を作成
     * 
     * @return VsItemGoupSearchCondition
     */
    protected VsItemGoupSearchCondition getItemGoupSearchCondition() {

        // Uses the same company and code range as getSearchCondition. The export therefore follows
        // the range now on screen, which may differ from the last search.
        VsItemGoupSearchCondition condition = new VsItemGoupSearchCondition();

        // ｺｰﾄﾞ
        condition.setCompanyCode(this.getCompanyCode());
        condition.setCodeFrom(mainView.ctrlCategoryReferenceRange.getCodeFrom());
        condition.setCodeTo(mainView.ctrlCategoryReferenceRange.getCodeTo());

        return condition;
    }

    /**
     * テーブルの内容を取得
     * 
     * @param categ エンティティ
     * @return テーブルデータ
     */
    protected List<Object> getRowData(SecuritiesCategory categ) {

        // Column order must match the main table. The entity goes last so btnModify_Click can read
        // it back from the selected row.
        List<Object> list = new ArrayList<Object>();

        // コード
        list.add(categ.getCode());

        // 名称
        list.add(categ.getName());

        // 区分
        list.add(categ.getClassification().name);

        // 有効期限FROM
        list.add(DateUtil.toYMDString(categ.getDateFrom()));

        // 有効期限TO
        list.add(DateUtil.toYMDString(categ.getDateTo()));

        // エンティティ
        list.add(categ);

        return list;
    }

    /**
     * ボタンの活性制御
     * 
     * @param bln
     */
    protected void setMainButtonEnabled(boolean bln) {
        // 修正
        mainView.btnModify.setEnabled(bln);
    }

    /**
     * 証券種別マスタ取得
     * 
     * @param condition 検索条件
     * @return List
     * @throws Exception
     */
    protected List<SecuritiesCategory> getCategoryList(SecuritiesCategorySearchCondition condition) throws Exception {

        // request returns Object. The unchecked cast relies on the server returning
        // SecuritiesCategory elements.
        @SuppressWarnings("unchecked")
        List<SecuritiesCategory> list = (List<SecuritiesCategory>) request(SecuritiesCategoryManager.class, "get",
                condition);

        return list;
    }

    /**
     * 選択されたエンティティを取得
     * 
     * @param companyCode 会社コード
     * @param categoryCode 券種ｺｰﾄﾞ
     * @return VsItemGroupForSlip
     * @throws Exception
     */
    protected VsItemGroupForSlip getSelectedEntity(String companyCode, String categoryCode) throws Exception {

        VsItemGroupForSlip itemGroup = (VsItemGroupForSlip) request(VsItemGroupManager.class, "get", companyCode,
                categoryCode);

        // Null means the record no longer exists on the server. The exception sends the message
        // through errorHandler.
        if (itemGroup == null) {
            // 選択されたデータは他ユーザーにより削除されました。
            throw new TException("選択されたデータは他ユーザーにより削除されました。");
        }

        return itemGroup;
    }

    /**
     * 検索入力チェック
     * 
     * @return TRUE：正常
     */
    protected boolean isInputCorrectWhenSearch() {

        // 券種ｺｰﾄﾞ範囲大小比較
        if (!Util.isSmallerThen(mainView.ctrlCategoryReferenceRange.getCodeFrom(), mainView.ctrlCategoryReferenceRange
                .getCodeTo())) {
            // On a reversed range no search is sent and focus moves to the From field.
            showMessage(editView, "I00068"); // コード範囲の大小関係が正しくありません。
            mainView.ctrlCategoryReferenceRange.getFieldFrom().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 入力チェック
     * 
     * @return true:正常、false:エラー
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // VS連動時：長期有価証券(CCM)
        if (!this.checkInput(editView.longTermMarketableSecurities)) {
            // Fields are checked in screen order and the first failure stops the check, so one
            // error is shown at a time.
            return false;
        }

        // VS連動時：短期有価証券(CCP)
        if (!this.checkInput(editView.shortTermMarketableSecurities)) {
            return false;
        }

        // VS連動時：その他有価証券評価差額(BAA)
        if (!this.checkInput(editView.valuationDifferenceOnAvailableForSaleSecurities)) {
            return false;
        }

        // VS連動時：繰延税金資産(固定資産)(DBA)
        if (!this.checkInput(editView.longTermDeferredTaxAsset)) {
            return false;
        }

        // VS連動時：繰延税金資産(流動資産)(DCA)
        if (!this.checkInput(editView.shortTermDeferredTaxAsset)) {
            return false;
        }

        // VS連動時：繰延税金負債(固定負債)(DBL)
        if (!this.checkInput(editView.longTermDeferredTaxLiabilities)) {
            return false;
        }

        // VS連動時：繰延税金負債(流動負債)(DCL)
        if (!this.checkInput(editView.shortTermDeferredTaxLiabilities)) {
            return false;
        }

        // VS連動時：有価証券利息
        if (!this.checkInput(editView.interestOnSecurities)) {
            return false;
        }

        // VS連動時：有価証券評価減
        if (!this.checkInput(editView.impairmentLoss)) {
            return false;
        }

        return true;
    }

    /**
     * 項目チェック
     * 
     * @param itemGroup
     * @return true:正常、false:エラー
     */
    private boolean checkInput(TItemGroup itemGroup) {
        // 任意
        if (!itemGroup.ctrlItemReference.code.isEmpty()) {
            // An empty reference is allowed. Only a field with a code entered is validated.
            if (!itemGroup.checkInput()) {
                return false;
            }
        }

        return true;
    }
}
