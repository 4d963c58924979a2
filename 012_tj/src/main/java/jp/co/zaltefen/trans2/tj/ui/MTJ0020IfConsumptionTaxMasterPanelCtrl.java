/*
 * Drives the tax master screen: it builds the list panel and, on demand, an edit dialog, and sends
 * requests through request to the TjConsumptionTaxManager model under the names get, getExcel and
 * entry. Search checks the code range, clears the table, loads matching records and enables
 * editing only when rows come back. Edit reloads the selected record by code, shows it in a new
 * modal dialog and stores it in currentTjTax. Confirm writes the selector's taxes into that same
 * object, saves it and refreshes the selected row; Excel exports the same range after a
 * confirmation.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxManager;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTaxSearchCondition;

/**
 * 達人消費税マスタのコントローラ
 */
public class MTJ0020IfConsumptionTaxMasterPanelCtrl extends TController {

    protected MTJ0020IfConsumptionTaxMasterPanel mainView = null;

    /**
     * Replaced with a new dialog on every edit click, so its listeners are attached again each
     * time.
     */
    protected MTJ0020IfConsumptionTaxMasterEditDialog editView = null;

    /**
     * 編集中の達人消費税
     */
    protected TjConsumptionTax currentTjTax = null;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 初期化処理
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
     * 画面生成
     */
    protected void createMainView() {
        mainView = new MTJ0020IfConsumptionTaxMasterPanel();
        // The listeners read mainView's buttons, so this must follow the assignment above.
        addMainViewEvent();
    }

    /**
     * イベント登録
     */
    protected void addMainViewEvent() {
        // 検索ボタン押下
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The click methods catch Exception themselves, so the default cursor is normally
                // restored after the wait cursor.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // 編集ボタン押下
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // エクセルボタン押下
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面初期化。ボタンの有効制御
     */
    protected void initMainView() {
        // Edit starts disabled because it works on the selected table row, and there is none
        // before a search.
        this.setMainButtonEnabled(false);
    }

    /**
     * メイン部品の状態切り替え
     */
    protected void setMainButtonEnabled(boolean bln) {
        this.mainView.btnModify.setEnabled(bln);
    }

    /**
     * 「検索」ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // An invalid range returns before the table is cleared, so earlier results stay on
            // screen.
            if (!isInputCorrectWhenSearch()) {
                return;
            }

            // 一覧クリア
            mainView.tbl.removeRow();
            // Edit stays disabled until at least one row has been added below.
            setMainButtonEnabled(false);

            // 検索条件設定
            TjConsumptionTaxSearchCondition condition = getSearchCondition(false);

            // false leaves out the linked account taxes, which the list does not display.
            List<TjConsumptionTax> list = this.getTjTax(condition);

            // 該当データなし
            if (list == null || list.isEmpty()) {
                // A null or empty result shows message I00022 and leaves the table empty with edit
                // disabled.
                this.showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            // 一覧に表示
            for (TjConsumptionTax tc : list) {
                this.mainView.tbl.addRow(this.getRowData(tc));
            }

            this.setMainButtonEnabled(true);
            // The list is known to be non-empty here, so row 0 exists; selecting it gives edit a
            // target.
            this.mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            this.errorHandler(e);
        }
    }

    /**
     *  「編集」ボタン押下
     */
    protected void btnModify_Click() {
        try {
            // 選択データ取得
            TjConsumptionTax tjTax = this.getSelectedTjTax();
            this.createEditView();
            this.initEditView(tjTax);
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            this.errorHandler(e);
        }
    }

    /**
     * 「Excel」ボタン押下
     */
    protected void btnExcel_Click() {
        try {
            if (!this.isInputCorrectWhenSearch()) {
                return;
            }
            // Declining the confirmation stops before any request is sent.
            if (!this.showConfirmMessage(this.mainView, "Q00011")) {
                return;
            }
            TjConsumptionTaxSearchCondition condition = (this.getSearchCondition(true));

            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            // No bytes back means no matching data: message I00022 is shown and no preview opens.
            if (data == null || data.length == 0) {
                this.showMessage(this.mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The bytes are handed to the printer's preview under a fixed .xls file name.
            printer.preview(data, "達人消費税マスタ.xls");

        } catch (Exception e) {
            this.errorHandler(e);
        }

    }

    /**
     * 検索時の入力チェック
     */
    protected boolean isInputCorrectWhenSearch() {
        // 範囲チェック
        if (!mainView.ctrlTjConsumptionTaxRange.isSmallerFrom()) {
            // When isSmallerFrom is false the range is rejected: message I00068 is shown, focus
            // moves to the From code field, and the caller stops.
            this.showMessage(this.mainView, "I00068");
            this.mainView.ctrlTjConsumptionTaxRange.ctrlTjConsumptionTaxReferenceFrom.code.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索条件を取得する
     * 
     * @param isGetAccountTax 科目も取得するかどうか
     * @return 検索条件
     */
    protected TjConsumptionTaxSearchCondition getSearchCondition(boolean isGetAccountTax) {
        // The company comes from the controller, and both ends of the range come from the panel's
        // range input.
        TjConsumptionTaxSearchCondition condition = new TjConsumptionTaxSearchCondition();
        condition.setCompany(this.getCompany());
        condition.setCodeFrom(mainView.ctrlTjConsumptionTaxRange.getCodeFrom());
        condition.setCodeTo(mainView.ctrlTjConsumptionTaxRange.getCodeTo());
        condition.setGetAccountTax(isGetAccountTax); // excel出力時には科目も取得

        return condition;
    }

    /**
     * 達人消費税マスタ取得
     * 
     * @param condition 検索条件
     * @return 達人消費税マスタリスト
     * @throws Exception
     */
    protected List<TjConsumptionTax> getTjTax(TjConsumptionTaxSearchCondition condition) throws Exception {
        // Both the range search and the single-code lookup go through here; the model's get result
        // is cast to a list.
        List<TjConsumptionTax> list = (List<TjConsumptionTax>) request(getModelClass(), "get", condition);
        return list;
    }

    /**
     * Names the model class for every request in this controller; because the method is protected,
     * a subclass can point all three calls elsewhere.
     */
    protected Class getModelClass() {
        return TjConsumptionTaxManager.class;
    }

    /**
     * テーブルの表示内容を作成する
     * 
     * @param tc TjConsumptionTax
     * @return テーブルの表示内容
     */
    protected String[] getRowData(TjConsumptionTax tc) {
        // Element order must follow the table columns, code then name; the same array shape is
        // used when adding rows and when rewriting the selected row.
        return new String[] { tc.getTjTaxCode(), tc.getTjTaxName() };
    }

    /**
     * 選択された達人消費税取得
     * 
     * @return 選択された達人消費税マスタEntity
     * @throws Exception
     */
    protected TjConsumptionTax getSelectedTjTax() throws Exception {

        // 検索条件を設定
        TjConsumptionTaxSearchCondition condition = new TjConsumptionTaxSearchCondition();
        condition.setCompany(this.getCompany());
        // Unlike the list search, this sets a single code, taken from the selected row's SC.code
        // column, and asks for the linked account taxes.
        condition.setCode((String) mainView.tbl.getSelectedRowValueAt(MTJ0020IfConsumptionTaxMasterPanel.SC.code));
        condition.setGetAccountTax(true);// 科目も取得する

        // 検索
        List<TjConsumptionTax> taxs = getTjTax(condition);

        // No match gives null; otherwise the first record of the result is used.
        if (taxs == null || taxs.isEmpty()) {
            return null;
        }
        return taxs.get(0);
    }

    /**
     * 編集画面生成
     */
    protected void createEditView() {
        // true makes the dialog modal; its owner is the main panel's parent frame.
        editView = new MTJ0020IfConsumptionTaxMasterEditDialog(this.mainView.getParentFrame(), true);
        addEditViewEvent();
    }

    /**
     * イベント登録
     */
    protected void addEditViewEvent() {
        // 確定
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // 閉じるボタン押下
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEditClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * ダイアログに値を設定する
     * 
     * @param tax 選択されたデータ
     */
    protected void initEditView(TjConsumptionTax tax) {

        this.editView.setTitle("編集画面");
        // Code and name are shown read-only, so only the tax selector can change; the dialog's tab
        // order likewise covers just that selector and the buttons.
        this.editView.ctrlCode.setEditable(false);
        this.editView.ctrlName.setEditable(false);

        this.editView.ctrlCode.setValue(tax.getTjTaxCode());
        this.editView.ctrlName.setValue(tax.getTjTaxName());

        List<ConsumptionTax> taxList = tax.getTaxList();

        // The selector is filled only for a non-empty list; with none, it keeps the state of the
        // freshly built dialog.
        if (taxList != null && !taxList.isEmpty()) {
            // 紐付く消費税を設定
            this.editView.ctrlTax.setEntities(taxList);
        }

        // Kept so that getInputtedTjTax can apply the dialog's changes to this same record on
        // confirm.
        currentTjTax = tax;
    }

    /**
     * 編集確定
     */
    protected void btnEditSettle_Click() {

        try {
            // 入力値取得
            TjConsumptionTax tjTax = this.getInputtedTjTax();

            // DB更新
            request(getModelClass(), "entry", tjTax);

            // 一覧更新
            this.mainView.tbl.modifySelectedRow(this.getRowData(tjTax));
            // The dialog is hidden only after the save and the row update succeed; if either
            // throws, errorHandler runs and the dialog stays open.
            this.editView.setVisible(false);

        } catch (Exception e) {
            this.errorHandler(e);
        }

    }

    /**
     * 編集画面　閉じる
     */
    protected void btnEditClose_Click() {
        try {
            // Closing only hides the dialog; currentTjTax is not touched, so nothing is saved.
            this.editView.setVisible(false);
        } catch (Exception e) {
            this.errorHandler(e);
        }

    }

    /**
     * 入力内容で達人消費税エンティティを作成する
     * 
     * @return 達人消費税Entity
     */
    protected TjConsumptionTax getInputtedTjTax() {

        // 編集中のエンティティに反映
        TjConsumptionTax tax = this.currentTjTax;
        // 消費税
        tax.setTaxList(this.editView.ctrlTax.getEntities());

        // Returns currentTjTax itself, updated in place with the selector's entities. Code and
        // name are unchanged, so the refreshed row shows the same text.
        return tax;
    }
}
