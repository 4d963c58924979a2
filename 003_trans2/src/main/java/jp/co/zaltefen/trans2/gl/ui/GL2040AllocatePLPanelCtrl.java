/*
 * Controller for the profit-and-loss management table screen. It builds a GL2040AllocatePLPanel,
 * wires its search, preview and Excel buttons, and turns the panel's inputs into a
 * ProfitAndLossStatementGetterCondition. start must run first, because createMainView assigns the
 * mainView field that every other method reads. Each button handler follows the same path: it
 * validates with isInputCorrect, builds the condition with getCondition, and sends "get",
 * "getReport" or "getExcel" to the class from getModelClass. The result is then shown in a viewer,
 * a PDF preview or a spreadsheet. The management-unit selection is restored under a key equal to
 * the program code.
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
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager;
import jp.co.zaltefen.trans2.gl.viewer.ProfitAndLossStatementViewerLayout;

/**
 * 振替の持込み(損益管理表)
 */
public class GL2040AllocatePLPanelCtrl extends TController implements IManagementCtrl {

    /** メインパネル */
    protected GL2040AllocatePLPanel mainView = null;

    /**
     * 起動
     */
    public void start() {
        // createMainView must run before initMainView, because initialization reads controls that
        // the new panel holds. An exception from either step goes to errorHandler, and the panel
        // is not made visible.
        try {
            // メインViewの生成
            createMainView();

            // メインViewの初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メインパネルの取得
     * 
     * @return メインパネル
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has run createMainView.
        return mainView;
    }

    /**
     * メインViewクラスの生成
     */
    protected void createMainView() {

        // Listeners are attached right after the panel is built, so the buttons are live before
        // the panel is shown.
        mainView = new GL2040AllocatePLPanel();

        // イベントの追加
        addMainViewEvent();
    }

    /**
     * イベントの追加
     */
    protected void addMainViewEvent() {

        // 抽出
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // The wait cursor is set before the handler and reset after it. btnSearch_Click
                // catches Exception itself, so the reset is still reached when a search fails. The
                // preview and Excel listeners below work the same way.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // プレビュー
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnPreview_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

        // EXCEL
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExcel_Click();

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            }
        });

    }

    /**
     * メインViewの初期化
     */
    protected void initMainView() {

        // 期間
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        // The range defaults to the first and last dates of the current period.
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

        // 通貨換算ラジオボタン
        mainView.ctrlCurrencySelector.rdoFalse.doClick();

        // 科目体系
        mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

        // 各区分NO
        mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
        // Runs after setSaveKey, so the unit restores against this screen's key, the program code
        // from getManagementSaveKey.
        restoreManagementSetting();
    }

    /**
     * 区分保存キーの作成
     * 
     * @return 保存キー
     */
    public String getManagementSaveKey() {
        // Using the program code as the key keeps each screen's stored management selection
        // separate.
        return getProgramCode();
    }

    /**
     * 各区分設定のリストア
     */
    public void restoreManagementSetting() {
        mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
    }

    /**
     * 各区分設定の保存
     */
    public void saveManagementSetting() {
        mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
    }

    /**
     * 抽出ボタン押下
     */
    protected void btnSearch_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 抽出条件
            ProfitAndLossStatementGetterCondition condition = getCondition();

            // The on-screen search sends page row number 0, as the Excel request does. Only the
            // PDF preview sends 32.
            condition.setPageRowNo(0);

            // 損益書データの取得
            ProfitAndLossStatementBook book = (ProfitAndLossStatementBook) request(getModelClass(), "get", condition);

            // A null or empty book shows I00022 and returns, so the viewer never opens on no data.
            if (book == null || book.isEmpty()) {
                showMessage(mainView, "I00022");
                return;
            }

            book.setTitle("損益管理表");

            // 損益書一覧Viewerレイアウトの取得
            ProfitAndLossStatementViewerLayout layout = getViewerLayout();
            // The layout gets the same condition that was used for the query.
            layout.setCondition(condition);

            // Viewerの起動
            TViewer viewer = TViewerFactory.getViewer();
            viewer.show(book, layout);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * PDFのプレビュー
     */
    protected void btnPreview_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                // Declining the confirmation returns before any request reaches the model.
                return;
            }

            // 抽出条件
            ProfitAndLossStatementGetterCondition condition = getCondition();

            // The preview is the only request from this screen that sets page row number 32.
            condition.setPageRowNo(32);

            // 損益書データの取得
            byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

            // A null or zero-length byte array shows I00022, and no file is opened.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // 損益管理表のプレビュー
            TPrinter printer = new TPrinter();
            // The file name is the localized label for the table plus ".pdf".
            printer.preview(data, getWord("損益管理表") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 損益書一覧Viewerレイアウトの取得
     * 
     * @return 損益書一覧Viewerレイアウト
     */
    protected ProfitAndLossStatementViewerLayout getViewerLayout() {
        // A new layout is built for every search. Because the method is protected, a subclass can
        // override it to supply another layout.
        return new ProfitAndLossStatementViewerLayout();
    }

    /**
     * EXCELの作成
     */
    protected void btnExcel_Click() {

        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 抽出条件
            ProfitAndLossStatementGetterCondition condition = getCondition();

            condition.setPageRowNo(0);

            // 損益書データの取得
            byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            // EXCELの起動
            TPrinter printer = new TPrinter();
            // The spreadsheet is named from getWord("C00339") plus ".xls". It is opened through
            // the same TPrinter.preview call as the PDF.
            printer.preview(data, getWord("C00339") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * ModelClassの取得
     * 
     * @return ModelClass
     */
    protected Class getModelClass() {
        // All three handlers send their requests to this class, so overriding it redirects search,
        // preview and Excel together.
        return ProfitAndLossStatementManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true;入力OK false:NG
     */
    protected boolean isInputCorrect() {

        // 期間
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
            // Checks run in a fixed order and stop at the first failure, showing one message and
            // focusing the field at fault. The order is: start date, end date, date order,
            // fiscal-year span, item organization, management units, settlement stage.
            showMessage(mainView, "I00037", "C10859");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }
        // 期間
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
            showMessage(mainView, "I00037", "C10860");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // Fails when the start date is not the smaller of the two, and focus goes back to the
        // start date.
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // 自：値が大きいです。
            showMessage(mainView, "I00090", "C10859", "C10860");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // A range that leaves the fiscal period is reported against the period label C00606.
        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // {0}が会計期より外れました。
            showMessage(mainView, "I00162", "C00606");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 科目体系
        if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
            showMessage(mainView, "I00037", "C00609");
            mainView.ctrlItemOrganizationReference.requestTextFocus();
            return false;
        }

        // 各区分共通チェック
        if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
            // 各区分を先頭より詰めて入力してください。
            showMessage(mainView, "I00180");
            // 一番目のコンボリストへフォーカス移動
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
            // Gaps in the management units are reported on the first combo, whichever unit is
            // empty.
            return false;
        }

        int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
        // A non-negative index names the unit that repeats an earlier angle. Any negative value
        // passes.
        if (errorIndex >= 0) {
            // 同じ区分を指定することはできません。
            showMessage(mainView, "I00181");
            // コンボリストへフォーカス移動
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
            return false;
        }

        errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
        // Despite its boolean-sounding name, this isSmallerFrom returns an index. When it is
        // non-negative, the angle name of that unit fills both message placeholders and focus goes
        // to its From field.
        if (errorIndex >= 0) {
            // {0}(自)：値が大きいです。
            String message = ManagementAngle.getName(mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
                .get(errorIndex).getManagementAngle(), getCompany());
            showMessage(mainView, "I00196", message, message);
            mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
                .getReferenceRangeUnit()
                .getReferenceRange()
                .getFieldFrom()
                .requestTextFocus();
            return false;
        }

        // 決算段階
        if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
            // The settlement stage is checked last, after all range checks.
            showMessage(mainView, "I00037", "C00718");
            mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
            return false;
        }

        // Reached only when every check above passed. Every caller sends a request only after this
        // returns true.
        return true;
    }

    /**
     * 抽出条件取得
     * 
     * @return 損益書データ抽出条件
     */
    protected ProfitAndLossStatementGetterCondition getCondition() {

        // 損益書抽出条件
        ProfitAndLossStatementGetterCondition condition = new ProfitAndLossStatementGetterCondition();

        // 会社
        condition.setCompany(getCompany());

        // 期間
        condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
        condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

        // 部門出力条件
        condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

        // 科目体系
        condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

        // 集計レベル
        condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

        // 各区分範囲指定
        condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());

        // 決算段階
        condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

        // 社内確定伝票は含まない
        condition.setEntry(false);
        // 確認済伝票は含まない
        condition.setApprove(false);

        // 通貨集計区分
        condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
        // 通貨
        condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 帳簿通貨区分
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        // Each call returns a new condition read from the controls at the time of the click. The
        // entry and approve flags are always false. byCurrency is true only when rdoTrue is
        // selected; initMainView clicks rdoFalse, so it starts false.
        return condition;

    }
}
