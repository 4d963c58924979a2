/*
 * Controls the consolidated worksheet comparison screen, which produces an Excel file for one slip
 * date and item organization. start creates the panel and its Excel listener, then sets default
 * values. A click validates the inputs, asks for confirmation, builds a
 * WorkSheetCompareGetterCondition that includes the account config inherited from PCController,
 * and requests the file bytes from WorkSheetCompareManager. A null or empty result shows a message
 * instead of opening a file.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareManager;

/**
 * 連結精算表比較表 コントローラクラス
 */
public class PC0330ConsolidatedWorksheetComparePanelCtrl extends PCController {

    /** 画面 */
    protected PC0330ConsolidatedWorksheetComparePanel mainView = null;

    /**
     * 起動時の処理
     */
    public void start() {
        try {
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
        mainView = new PC0330ConsolidatedWorksheetComparePanel();
        addMainViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addMainViewEvent() {

        // Excelボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                // Because btnExcel_Click catches its own exceptions, the default cursor comes back
                // after failures too.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        try {

            // Defaults the date to the last date of the current period and the reference to the
            // base item organization.
            mainView.ctrlSlipDate.setLastDateOfCurrentPeriod();

            mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

        } catch (Exception e) {
            // Errors are handled inside initMainView, so start still shows the screen even when
            // the defaults could not be set.
            errorHandler(mainView, e);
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

            // When the user declines the confirmation, the method stops without building or
            // sending anything.
            if (!showConfirmMessage(mainView, "Q00011")) {
                // 帳票作成を行います。
                return;
            }

            WorkSheetCompareGetterCondition condition = createCondition();

            byte[] data = (byte[]) request(WorkSheetCompareManager.class, "getExcel", condition);

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The .xls file is named with the text getWord returns for C11352.
            printer.preview(data, getWord("C11352") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 入力チェック
     * @return true:OK
     */
    protected boolean isInputCorrect() {
        // The date is checked before the item code, and only the first empty field gets a message
        // and focus.
        if (Util.isNullOrEmpty(mainView.ctrlSlipDate.getValue())) {
            // 伝票日付
            showMessage(mainView, "I00037", "C00606");
            mainView.ctrlSlipDate.requestTextFocus();
            return false;
        } else if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
            // 連結品目管理
            showMessage(mainView, "I00037", "C00609");
            mainView.ctrlItemOrganizationReference.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 条件作成
     * @return WorkSheetCompareGetterCondition
     */
    protected WorkSheetCompareGetterCondition createCondition() {
        WorkSheetCompareGetterCondition condition = new WorkSheetCompareGetterCondition();

        condition.setCompany(getCompany());
        // pcAccountConfig was loaded when this controller was constructed, so it holds the config
        // fetched for the logged-in company's code or the default built by PCLoginInfo.
        condition.setPcAccountConfig(pcAccountConfig);

        // 伝票日付
        condition.setDate(mainView.ctrlSlipDate.getValue());

        // 連結品目管理
        condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

        // 通貨
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }
}
