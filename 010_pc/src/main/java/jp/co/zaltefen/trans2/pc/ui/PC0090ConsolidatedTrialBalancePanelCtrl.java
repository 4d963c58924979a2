/*
 * Controls the consolidated trial balance screen: start creates the panel, presets the slip date
 * range to the current period, sets the base item organization and shows the panel, while the
 * button listeners are attached later on the event queue. Each button validates with
 * isInputCorrect, asks for confirmation, builds a PcTrialBalanceGetterCondition with
 * createCondition, marks the output type (true for PDF, false for Excel), requests getReport or
 * getExcel from the manager, and previews the returned bytes under the title plus an extension.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceManager;

/**
 * 連結試算表パネルController
 */
public class PC0090ConsolidatedTrialBalancePanelCtrl extends PCController {

    /** MainView */
    protected PC0090ConsolidatedTrialBalancePanel mainView = null;

    /**
     * 起動メソッド
     */
    public void start() {
        try {

            createMainView();

            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ui.Ctrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面初期化
     */
    protected void createMainView() {
        mainView = new PC0090ConsolidatedTrialBalancePanel();

        // invokeLater queues listener registration on the event dispatch thread, so the buttons
        // get their listeners only after the current event-thread task finishes, which is after
        // start returns if start runs on that thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                addMainViewEvent();
            }
        });
    }

    /**
     * 画面データ初期化
     */
    protected void initMainView() {
        try {
            // 伝票期間の初期化
            mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
            mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

            // 組織体系コンポーネントセット
            mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * イベントを定義させる
     */
    protected void addMainViewEvent() {

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The cursor is restored after the call even on failure, because btnPreview_Click
                // catches Exception itself.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * PDF出力
     */
    protected void btnPreview_Click() {
        try {

            if (!isInputCorrect()) {
                return;
            }

            // 処理実行の確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            byte[] data = null;

            PcTrialBalanceGetterCondition condition = createCondition();
            // The PDF path sets the output type to true and calls getReport; the Excel path sets
            // false and calls getExcel.
            condition.setOutputType(true);

            // レポートの取得
            data = (byte[]) request(PcTrialBalanceManager.class, "getReport", new Object[] { condition });
            // Null or empty bytes show I00022 and open no preview.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the translated title from getTitle plus ".pdf".
            printer.preview(data, getTitle() + ".pdf");

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * Excel出力
     */
    protected void btnExcel_Click() {
        try {

            if (!isInputCorrect()) {
                return;
            }

            // 処理実行の確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            byte[] data = null;

            PcTrialBalanceGetterCondition condition = createCondition();
            condition.setOutputType(false);

            // レポートの取得
            data = (byte[]) request(PcTrialBalanceManager.class, "getExcel", new Object[] { condition });
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getTitle() + ".xls");

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * 入力情報チェック
     * 
     * @return boolean
     */
    protected boolean isInputCorrect() {

        // 日付(伝票)Fromチェック
        if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
            // Checks run in order: From empty, To empty, reversed range (W00035), a range spanning
            // fiscal years (W00082), and an empty organization code (I00037). The first failure
            // shows its message, moves focus to the field and returns false.
            super.showMessage(mainView, "W00034", "C10398");
            mainView.ctrlSlipDateRange.dateFrom.requestFocus();
            return false;
        }
        // 日付(伝票)Toチェック
        if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
            super.showMessage(mainView, "W00034", "C10399");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }
        // From,Toが逆転しないかチェック
        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            super.showMessage(mainView, "W00035", "C00606");
            mainView.ctrlSlipDateRange.dateFrom.requestFocus();
            return false;
        }

        // 会計期間を跨がないかチェック
        if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // Runs only after both dates are present and ordered, so isOverFiscalYear sees a
            // complete, non-reversed range.
            showMessage(mainView, "W00082");
            mainView.ctrlSlipDateRange.dateFrom.requestFocus();
            return false;
        }

        // 組織体系
        if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
            showMessage(mainView, "I00037", "C00609");

            mainView.ctrlItemOrganizationReference.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 入力情報から条件を作成
     * 
     * @return PcTrialBalanceGetterCondition
     */
    protected PcTrialBalanceGetterCondition createCondition() {
        PcTrialBalanceGetterCondition condition = new PcTrialBalanceGetterCondition();

        condition.setCompany(getCompany());
        // 会計設定
        condition.setPcAccountConfig(pcAccountConfig);

        // 日付(伝票)
        Date strStrDate = mainView.ctrlSlipDateRange.getDateFrom().getValue();
        // These are the same date fields isInputCorrect has already checked for null, read through
        // getDateFrom and getDateTo.
        condition.setDateFrom(strStrDate);
        Date strEndDate = mainView.ctrlSlipDateRange.getDateTo().getValue();
        condition.setDateTo(strEndDate);

        // 連結会社出力条件
        condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());

        // 組織体系
        condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

        // 科目マスタ出力選択
        condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

        // 連結仕訳
        condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        // 通貨種別
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * タイトルを取得
     * 
     * @return タイトル
     */
    protected String getTitle() {
        // The same word serves as the base file name for both PDF and Excel output.
        String title = getWord("C02556"); // 連結試算表
        return title;
    }
}
