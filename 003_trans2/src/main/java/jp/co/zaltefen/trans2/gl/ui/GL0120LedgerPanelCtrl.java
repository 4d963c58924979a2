/*
 * Controller for a ledger output screen: it builds the panel, wires its search, preview and Excel
 * buttons, checks the inputs, and turns the panel's controls into a GeneralLedgerGetterCondition.
 * Each button sends that condition through request to the class from getGeneralLedgerManagerClass,
 * calling the method named "get", "getReport" or "getExcel". A "get" result is shown in a TViewer;
 * the report and Excel bytes go to a TPrinter preview. Every method works through the mainView
 * field, which only createMainView assigns, so start must run before any handler or getter is
 * used. The protected hooks for the organization unit, server class, condition, layout and title
 * let subclasses change parts of this flow.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager;
import jp.co.zaltefen.trans2.gl.viewer.GeneralLedgerViewerLayout;

/**
 * 元帳出力(総勘定元帳)コントローラー
 */
public class GL0120LedgerPanelCtrl extends TController implements IManagementCtrl {

    /** メイン画面 */
    protected GL0120LedgerPanel mainView = null;

    /**
     * 初期化
     */
    public void start() {
        // Order matters: the view must exist before it is initialised, and focus is requested only
        // once it is visible.
        try {

            createMainView();
            initMainView();
            mainView.setVisible(true);
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();

        } catch (Exception e) {
            // Any failure while the screen is being built is passed to the inherited errorHandler
            // rather than thrown to the caller.
            errorHandler(e); // エラー処理
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has created the view.
        return this.mainView;
    }

    /**
     * 画面インスタンス生成
     */
    protected void createMainView() {
        // Only one of the two organization units is shown, and the same flag later decides which
        // unit getCondition reads from, so the visible control and the search condition stay in
        // step.
        mainView = new GL0120LedgerPanel();

        // 事業区分を使用するなら事業区分を使用する
        if (isUseCompanyOrganizationUnit()) {
            mainView.ctrlCompanyOrganizationUnit.setVisible(true);
            mainView.ctrlDepartmentOrganizationUnit.setVisible(false);

        } else {
            mainView.ctrlCompanyOrganizationUnit.setVisible(false);
            mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
        }

        // Listeners are attached only once the view exists, because each one refers to mainView.
        addMainViewEvent();
    }

    /**
     * 事業区分を使用するか
     * 
     * @return 事業区分を使用するか
     */
    public boolean isUseCompanyOrganizationUnit() {
        // Always false here, so the department unit is shown and used; a subclass overrides this
        // to switch both the display and the condition to the company unit.
        return false;
    }

    /**
     * 画面にイベント追加
     */
    protected void addMainViewEvent() {
        // 検索ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            // Each listener shows a wait cursor, runs its handler on the event thread, then
            // restores the default cursor; the handlers catch Exception themselves, so the cursor
            // is also restored after the errors they report.
            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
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
     * 画面項目初期化
     */
    protected void initMainView() {
        // 伝票日付 当期の初日から末日に指定
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        // The slip date range defaults to the whole current period.
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

        // 通貨→機軸
        mainView.ctrlCurrencySelector.rdoFalse.doClick();

        // In/Out情報
        mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
        // The save key is assigned first, then the saved In/Out setting is restored into the
        // management selector.
        restoreManagementSetting();
    }

    /**
     * 管理コントロールを利用したInOut情報選択Unitでの設定保存に使用されるキーを返す
     * 
     * @return キー
     */
    public String getManagementSaveKey() {
        // Defaults to the program code; subclasses may override it to return another key.
        return getProgramCode();
    }

    /**
     * 保存したInoutの設定を復元
     */
    public void restoreManagementSetting() {
        // Delegates to the management selector unit.
        mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
    }

    /**
     * Inoutの設定を保存
     */
    public void saveManagementSetting() {
        // Delegates to the management selector unit.
        mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        // Flow: validate, build the condition, fetch the book through the server method "get",
        // then show it in a viewer. Any exception goes to errorHandler.
        try {

            if (!isInputCorrect()) {
                // Input errors have already been shown and focused by isInputCorrect, so this only
                // stops.
                return;
            }

            GeneralLedgerGetterCondition condition = getCondition();
            // On-screen search sets the page row number to 0, as the Excel output also does.
            condition.setPageRowNo(0);

            GeneralLedgerBook book = (GeneralLedgerBook) request(getGeneralLedgerManagerClass(), "get", condition);

            // A null result and an empty book are both treated as no data: a message is shown and
            // no viewer opens.
            if (book == null || book.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            // The book's title is passed through getWord, so the server returns a word key and it
            // is translated here before display.
            book.setTitle(getWord(book.getTitle()));

            GeneralLedgerViewerLayout layout = getViewerLayout();

            @SuppressWarnings("deprecation")
            TViewer viewer = TViewerFactory.getViewer();
            viewer.show(book, layout);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * プレビューボタン押下
     */
    protected void btnPreview_Click() {
        // Same flow as search, but it first asks for confirmation and fetches PDF bytes through
        // "getReport".
        try {

            if (!isInputCorrect()) {
                return; // 入力チェックエラー
            }

            // 確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            GeneralLedgerGetterCondition condition = getCondition();
            // Unlike search and Excel, the report request sets the page row number to 20.
            condition.setPageRowNo(20);

            byte[] data = (byte[]) request(getGeneralLedgerManagerClass(), "getReport", condition);

            // A null or zero-length byte array is treated as no output.
            if (data == null || data.length == 0) {
                // データが存在しません。
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The preview file name is built from the screen title, for example the translated
            // C00329 word followed by ".pdf" when the item level is ITEM.
            printer.preview(data, getTitleName() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * レポートレイアウト取得
     * 
     * @return レイアウト
     */
    protected GeneralLedgerViewerLayout getViewerLayout() {
        // Builds a new layout on each call; subclasses override this to supply their own layout.
        return new GeneralLedgerViewerLayout();
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcel_Click() {
        // Same flow as the preview button, but it requests "getExcel" with page row number 0 and
        // names the file with ".xls".
        try {

            if (!isInputCorrect()) {
                return; // 入力チェックエラー
            }

            // 確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            GeneralLedgerGetterCondition condition = getCondition();
            condition.setPageRowNo(0);

            byte[] data = (byte[]) request(getGeneralLedgerManagerClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                // データが存在しません。
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getTitleName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 帳票作成サーバクラスを取得する
     * 
     * @return 帳票クラス
     */
    protected Class getGeneralLedgerManagerClass() {
        // Server class that request calls by method name; subclasses swap it to use another ledger
        // manager.
        return GeneralLedgerManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:正常
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // 伝票日付(From)の存在チェック
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
            // 伝票日付(From)を入力してください。
            showMessage(mainView, "I00037", "C11041");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付(To)の存在チェック
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
            // 伝票日付(To)を入力してください。
            showMessage(mainView, "I00037", "C11042");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // Runs only after both dates are known to be present, so the order check never sees an
        // empty date.
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // この%1の大小関係が正しくありません。
            showMessage(mainView, "I00182", "C00599", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付(From - To)が年会計期間内に収まっているか
        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // 年会計期間に収まっておりません。
            showMessage(mainView, "I00162", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if (!mainView.ctrlItemUnit.ctrlItemRange.isSmallerFrom()) {
            // この%1の大小関係が正しくありません。
            String itemCaption = getCompany().getAccountConfig().getItemName();
            showMessage(mainView, "I00196", itemCaption, itemCaption);

            mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.ctrlItemReference.requestFocus();
            return false;
        }

        // Management rows must be filled from the top; focus returns to the first row's combo box.
        if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
            // 上の行から順に条件入力してください。
            showMessage(mainView, "I00180");
            ((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo.requestFocus();
            return false;
        }

        // A non-negative result is the index of a row whose management angle repeats another
        // row's; that row's combo box gets focus.
        int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();

        if (errorIndex >= 0) {
            // 同一条件が指定されています。
            showMessage(mainView, "I00181");
            ((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).cbo.requestFocus();
            return false;
        }

        // This isSmallerFrom returns a row index rather than a boolean; a non-negative value marks
        // the row whose From and To are in the wrong order.
        errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();

        // From To チェック
        if (errorIndex >= 0) {
            // この%1の大小関係が正しくありません。
            String message = ManagementAngle.getName(((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).getManagementAngle(),
                                                     getCompany());
            // The message names the failing row's management angle, resolved for the current
            // company, and focus goes to that row's From field.
            showMessage(mainView, "I00196", message, message);
            ((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
            return false;
        }

        if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
            showMessage(mainView, "I00037", "C00718");
            mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
            return false;
        }

        // Reached only when every check above has passed.
        return true;
    }

    /**
     * 条件
     * 
     * @return condition 条件
     */
    protected GeneralLedgerGetterCondition getCondition() {

        // Created through the overridable createCondition, so subclasses can supply their own
        // condition type while this method still fills the shared fields.
        GeneralLedgerGetterCondition condition = createCondition();
        condition.setCompany(getCompany());

        // 伝票日付 範囲指定
        condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
        condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

        // 事業/部門範囲指定
        if (isUseCompanyOrganizationUnit()) {
            // Uses the same flag as createMainView, so the range comes from whichever organization
            // unit is visible.
            condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
        } else {
            condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
        }

        // 科目レベル設定
        condition.setItemLevel(mainView.ctrlItemUnit.ctrlItemLevelChooser.getItemLevel());
        // Item level and item organization are taken from the item unit; the level also decides
        // the title in getTitleName.
        condition.setItemOrganization(mainView.ctrlItemUnit.ctrlItemOrganization.getEntity());

        // 科目群範囲指定
        condition.setItemFrom(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getEntity());
        condition.setItemTo(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getEntity());

        // オプション科目群範囲指定
        condition.setOptionalItems(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getEntities());

        // 内訳条件範囲指定
        condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());

        // 伝票処理状態選択
        condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
        // Entry and approval are passed as two separate flags from the slip state selector.
        condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

        // 決算段階設定
        condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

        // 通貨情報
        condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
        // byCurrency is true only when rdoTrue is selected; initMainView clicks rdoFalse, so it
        // starts out false.
        condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

        // 帳簿種類選択
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 帳簿通貨選択
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * 条件
     * 
     * @return condition 条件
     */
    protected GeneralLedgerGetterCondition createCondition() {
        // Hook for subclasses; by default a plain GeneralLedgerGetterCondition.
        return new GeneralLedgerGetterCondition();
    }

    /**
     * 元帳のタイトル名取得
     * 
     * @return タイトル
     */
    protected String getTitleName() {
        // The item level chosen on screen selects which word key is used as the title and, through
        // it, as the output file name.
        if (ItemLevel.ITEM == mainView.ctrlItemUnit.ctrlItemLevelChooser.getItemLevel()) {
            return getWord("C00329"); // 総勘定元帳
        } else {
            return getWord("C01821");
        }
    }

}
