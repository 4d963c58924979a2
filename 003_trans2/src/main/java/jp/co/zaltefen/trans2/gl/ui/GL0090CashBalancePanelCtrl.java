/*
 * Controls the cash balance report screen: it builds GL0090CashBalancePanel, chooses between the
 * company and department organization units, and wires the preview and Excel buttons. Each button
 * validates the slip date range and settlement stage, asks for confirmation, builds a
 * CashBalanceGetterCondition from the screen and requests getReport or getExcel on the class from
 * getCashBalanceLedgerManagerClass. The returned bytes are shown through TPrinter as a .pdf or
 * .xls file named from the C00159 word. isUseCompanyOrganizationUnit, initMainView,
 * createCondition and getCashBalanceLedgerManagerClass are points for subclasses, and the
 * bank-name ordering flag is read once from client configuration.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceManager;

/**
 * 現金残高集計表
 */
public class GL0090CashBalancePanelCtrl extends TController {

    /** メインビュー */
    protected GL0090CashBalancePanel mainView;

    /** 銀行名順で出力するか */
    public static boolean isBankCheck = ClientConfig.isFlagOn("trans.GL0090.orderby.bank.name");

    /**
     * MainView起動
     */
    public void start() {

        // Listeners are added after the panel exists and before initMainView, so a subclass's
        // initMainView runs with the buttons already wired.
        try {
            // MainView作成
            createMainView();

            // イベント
            addMainViewEvent();

            // MainView初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネルを取得します。
     * 
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * MainViewの生成
     */
    protected void createMainView() {
        mainView = new GL0090CashBalancePanel();

        // Visibility is set from isUseCompanyOrganizationUnit, overriding the panel's default;
        // getCondition asks the same method, so the visible unit is the one whose condition is
        // read.
        if (isUseCompanyOrganizationUnit()) {
            mainView.ctrlCompanyOrganizationUnit.setVisible(true);
            mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
        } else {
            mainView.ctrlCompanyOrganizationUnit.setVisible(false);
            mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
        }
    }

    /**
     * @return true;会社組織を使用する
     */
    public boolean isUseCompanyOrganizationUnit() {
        // 派生クラスの仕様拡張用
        return false;
    }

    /**
     * MainViewの初期化
     */
    protected void initMainView() {
        // 派生クラスの仕様拡張用
    }

    /**
     * MainViewのイベント生成
     */
    protected void addMainViewEvent() {

        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // btnPreview_Click catches every Exception, so the default cursor is restored
                // after both success and failure.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Same cursor handling as the preview button.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * プレビュー押下時の処理
     */
    protected void btnPreview_Click() {

        // Required-field and range checks come before the confirmation, so the dialog is shown
        // only for a condition that passed every check.
        try {

            // 入力チェック
            if (!isInputCorrect()) {
                return;
            }
            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            CashBalanceGetterCondition condition = getCondition();
            byte[] data = (byte[]) request(getCashBalanceLedgerManagerClass(), //
                                           "getReport", //
                                           new Object[] { condition });

            // request calls getReport on the manager class with the condition as its only
            // argument; null or empty bytes mean nothing matched.
            if (data == null || data.length == 0) {
                // I00022=対象となるデータが存在しません。
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー画面
            TPrinter printer = new TPrinter();
            // The file name is the C00159 word plus .pdf; the Excel handler uses the same word
            // with .xls.
            printer.preview(data, getWord("C00159") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCEL押下時の処理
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

            CashBalanceGetterCondition condition = getCondition();
            byte[] data = (byte[]) request(getCashBalanceLedgerManagerClass(), //
                                           "getExcel", //
                                           new Object[] { condition });

            if (data == null || data.length == 0) {
                // I00022=対象となるデータが存在しません。
                showMessage(mainView, "I00022");
                return;
            }

            // プレビュー画面
            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C00159") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * @return CashBalanceManagerクラス
     */
    protected Class getCashBalanceLedgerManagerClass() {
        // A subclass can return another manager class, which must offer getReport and getExcel
        // taking this condition.
        return CashBalanceManager.class;
    }

    /**
     * 入力内容の範囲チェック
     * 
     * @return true:範囲内
     */
    protected boolean isInputCorrect() {
        // 伝票日付必須入力チェック
        if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
            // Both ends of the slip date range are required and are checked from then to, before
            // the order check, so isSmallerFrom is reached only with two dates.
            showMessage(mainView, "I00037", "C11041");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }
        if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
            showMessage(mainView, "I00037", "C11042");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // 伝票日付範囲チェック
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            showMessage(mainView, "I00182", "C00599", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付 会計期間チェック
        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // Runs after the order check, so isOverFiscalYear only sees a range that passed
            // isSmallerFrom.
            showMessage(mainView, "I00162", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }
        
        // 決算段階チェック
        if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
            // On failure, focus goes to the selector's settlement level field.
            showMessage(mainView, "I00037", "C00718");
            mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 画面条件を取得する.
     * 
     * @return 画面から取得した条件
     */
    protected CashBalanceGetterCondition getCondition() {

        // createCondition lets a subclass supply its own condition type, and the fields below are
        // set on whatever it returns.
        CashBalanceGetterCondition condition = createCondition();

        // 引数設定
        // 会社
        condition.setCompany(getCompany());
        // Dates are read straight from the date fields; isInputCorrect has already ensured that
        // neither is null.
        condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
        condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());
        // Must agree with the choice in createMainView, so the organization condition comes from
        // the unit the user can see.
        if (isUseCompanyOrganizationUnit()) {
            condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
        } else {
            condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
        }
        condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
        condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());
        condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        // The static flag, read when the class loads, is copied onto each condition.
        condition.setBankCheck(isBankCheck);

        return condition;
    }

    /**
     * 生成
     * 
     * @return 条件
     */
    protected CashBalanceGetterCondition createCondition() {
        // Default condition type; an override keeps the field mapping done in getCondition.
        return new CashBalanceGetterCondition();
    }

}
