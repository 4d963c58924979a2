/*
 * Drives the valuable securities ledger report screen. start builds the panel, attaches listeners
 * to its two buttons, runs the (empty) initialisation and shows the panel. Each button click
 * checks the date field, asks for confirmation, builds a VsLedgerGetterCondition from the panel's
 * widgets and asks ValuableSecuritiesLedgerManager for report bytes through request. Non-empty
 * bytes go to TPrinter as a PDF or XLS file. mainView is shared by every method and stays null
 * until createMainView runs.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.vs.logic.ledger.ValuableSecuritiesLedgerManager;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerGetterCondition;

/**
 * 有価証券台帳パネルコントローラ
 */
public class VS0060ValuableSecuritiesLedgerPanelCtrl extends TController {

    /** パネル画面 */
    protected VS0060ValuableSecuritiesLedgerPanel mainView = null;

    /**
     * 画面起動
     */
    public void start() {
        // createMainView must come first, because initMainView and setVisible both dereference
        // mainView, which is null until then.
        try {
            // 画面生成
            createMainView();

            // 画面初期化
            initMainView();

            // 画面表示
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネル画面の取得
     * 
     * @return mainView
     */
    public TPanelBusiness getPanel() {
        // Returns null if start has not run yet.
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        mainView = new VS0060ValuableSecuritiesLedgerPanel();
        // Listeners are attached right after construction, because they reach into the new panel's
        // button fields.
        addMainViewEvent();
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Swing runs the listener on the event dispatch thread, so the click blocks the
                // panel for the whole server round trip; the wait cursor marks that period.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタン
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

    }

    /**
     * プレビューボタン押下時処理
     */
    protected void btnPreview_Click() {
        try {

            // Validation runs before the confirmation prompt, so the user is never asked to
            // confirm input that would be rejected.
            if (!isInputCorrect()) {
                return;
            }

            // If the user declines, nothing is sent to the server.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件の生成
            VsLedgerGetterCondition condition = getCondition();

            // A fixed page size of 20 rows is sent for both the PDF and the Excel output.
            condition.setPageRowNo(20);

            // The manager method is named by a string in request, so the compiler does not check
            // that getReport exists or that its parameters match this array.
            Object[] args = new Object[] { condition };

            // 明細リスト取得
            byte[] data = (byte[]) request(ValuableSecuritiesLedgerManager.class, "getReport", args);

            // 件数チェック
            if ((data == null) || (data.length == 0)) {
                // A null result and a zero-length result are both treated as "nothing to print":
                // the I00022 message is shown and no file is opened.
                showMessage(mainView, "I00022");
                return;
            }

            // 帳票プレビュー

            TPrinter printer = new TPrinter();
            // The file name is the fixed title plus an extension, e.g. 有価証券台帳.pdf.
            printer.preview(data, getTitleName() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCELボタン押下時処理
     */
    protected void btnExcel_Click() {
        try {

            // Same flow as the preview click; only the manager method (getExcel) and the file
            // extension differ.
            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件の生成
            VsLedgerGetterCondition condition = getCondition();

            condition.setPageRowNo(20);

            Object[] args = new Object[] { condition };

            // 明細リスト取得
            byte[] data = (byte[]) request(ValuableSecuritiesLedgerManager.class, "getExcel", args);

            // 件数チェック
            if ((data == null) || (data.length == 0)) {
                showMessage(mainView, "I00022");
                return;
            }

            // 帳票プレビュー

            TPrinter printer = new TPrinter();
            // For example, 有価証券台帳.xls.
            printer.preview(data, getTitleName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 帳票名称取得
     * 
     * @return 帳票名称
     */
    private String getTitleName() {
        return "有価証券台帳";
    }

    /**
     * 検索条件の取得
     * 
     * @return condition
     */
    private VsLedgerGetterCondition getCondition() {
        VsLedgerGetterCondition condition = new VsLedgerGetterCondition();
        condition.setCompany(getCompany());
        // Only getLastDate of the date field is taken, so the condition carries a single date
        // rather than a range.
        condition.setDate(mainView.dateField.getLastDate());
        condition.setFromVsID(mainView.vsRefRange.getCodeFrom());
        condition.setToVsID(mainView.vsRefRange.getCodeTo());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        condition.setBook(mainView.bookSelector.getSelectedBookNo());
        return condition;
    }

    /**
     * 入力チェック
     * 
     * @return 入力値が正しい場合はtrue
     */
    private boolean isInputCorrect() {
        // This is the only input check: the date field must pass isSettlementDate. The security
        // code range and the selectors are not checked here.
        if (!mainView.dateField.isSettlementDate()) {
            showMessage("決算月を指定して下さい。");
            return false;
        }
        return true;
    }
}
