/*
 * Drives a screen that produces a direct-method cash flow comparison report for a slip date range,
 * either as a PDF preview or as an Excel file. start builds the panel, attaches the button
 * listeners and fills in default dates. Each button then validates the range, builds a
 * PcDirectCompareCashFlowGetterCondition from the panel's controls and asks the manager class for
 * the report bytes through request. A null or empty result shows a message instead of opening
 * anything, and exceptions go to errorHandler.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowManager;

/**
 * ダイレクト法資金繰比較表 出力コントローラクラス
 */
public class PC0320DirectCompareCashFlowPanelCtrl extends TController {

    /** 画面 */
    protected PC0320DirectCompareCashFlowPanel mainView = null;

    /**
     * 起動時の処理
     */
    public void start() {
        try {
            // createMainView must run before initMainView, because initialization reads the date
            // controls of mainView, which stays null until it is created here.
            createMainView();
            initMainView();
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new PC0320DirectCompareCashFlowPanel();
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        mainView.btnPerview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPerview_Click();
                // The click methods catch every Exception themselves, so the default cursor comes
                // back after both successful and failed runs.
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
     * 画面初期化
     */
    protected void initMainView() {
        // Defaults the range to the whole current period: the first date of the period in From and
        // the last date in To.
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
    }

    /**
     * プレビューボタン押下
     */
    protected void btnPerview_Click() {
        try {
            if (!isInputCorrect()) {
                return;
            }

            PcDirectCompareCashFlowGetterCondition condition = getCondition();

            // This is the same request the Excel button sends except for the method name, and the
            // server returns finished file bytes, which are cast here to byte[].
            byte[] data = (byte[]) request(getManagerClass(), "getReport", condition);

            // Null and zero-length results both count as no data and stop before a printer is
            // created.
            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the text getWord returns for C11358 plus an extension, so the two
            // outputs share a base name and differ only by .pdf or .xls.
            printer.preview(data, getWord("C11358") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * Excelボタン押下
     */
    protected void btnExcel_Click() {
        try {
            if (!isInputCorrect()) {
                return;
            }

            PcDirectCompareCashFlowGetterCondition condition = getCondition();

            byte[] data = (byte[]) request(getManagerClass(), "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11358") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 入力チェック
     * @return true:OK
     * @throws Exception 例外
     */
    protected boolean isInputCorrect() throws Exception {

        // Checks run in order and stop at the first failure, each showing one message and moving
        // focus to the field to correct: empty From, empty To, isSmallerFrom returning false, then
        // isOverFiscalYear returning true.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
            // 伝票日付
            showMessage(mainView, "I00037", "C10859");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;

        } else if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
            // 伝票日付
            showMessage(mainView, "I00037", "C10860");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;

        } else if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            // 伝票日付大小関係エラー
            showMessage(mainView, "I00090", "C10859", "C10860");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;

        } else if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
            // 現在会計期日付指定チェック
            showMessage(mainView, "I00162", "C00606");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;

        }

        return true;
    }

    /**
     * @return 条件
     */
    protected PcDirectCompareCashFlowGetterCondition getCondition() {
        PcDirectCompareCashFlowGetterCondition condition = new PcDirectCompareCashFlowGetterCondition();

        condition.setCompany(getCompany());
        // 日付
        condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
        condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
        // 指定部門
        condition.setPcCompanyOutputCondition(mainView.ctrlDepartmentOrganizationUnit
            .getPcCompanyOutputCondition());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 通貨区分
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * @return Manager
     */
    protected Class getManagerClass() {
        // Because this is protected, a subclass can override it so that both buttons send the same
        // condition to a different manager.
        return PcDirectCompareCashFlowManager.class;
    }
}
