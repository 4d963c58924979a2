/*
 * Drives the book value transition report screen, with the same structure as the ledger
 * controller. start builds the panel, wires its two buttons, clears both ends of the date range
 * and shows the panel. A click checks that the range is ordered, asks for confirmation, builds a
 * BookValueReportGetterCondition and requests report bytes from BookValueReportManager. Non-empty
 * bytes go to TPrinter as a PDF or XLS file. Unlike the ledger screen, the condition carries a
 * from/to date pair, each adjusted through DateUtil when it is set.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportGetterCondition;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportManager;

/**
 * 有価証券簿価推移表パネルコントローラ
 */
public class VS0070BookValueTransitionReportPanelCtrl extends TController {

    /** パネル画面 */
    protected VS0070BookValueTransitionReportPanel mainView = null;

    /**
     * 画面起動
     */
    public void start() {
        // createMainView must come first, because initMainView and setVisible dereference
        // mainView.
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
        // Returns null before start has run.
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        mainView = new VS0070BookValueTransitionReportPanel();
        // Listeners are attached immediately because they use the new panel's button fields.
        addMainViewEvent();
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        // プレビューボタン
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The click runs on the Swing event thread, so the wait cursor covers a blocking
                // server call.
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

        // Both ends start blank. getCondition then passes null for each end unless the user fills
        // it in.
        mainView.dateRange.getDateFrom().setValue(null);
        mainView.dateRange.getDateTo().setValue(null);
    }

    /**
     * プレビューボタン押下時処理
     */
    protected void btnPreview_Click() {
        try {

            // The ordering check comes before the confirmation prompt, so invalid input never
            // reaches the prompt.
            if (!isInputCorrect()) {
                return;
            }

            // Declining the prompt sends nothing.
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件の生成
            BookValueReportGetterCondition condition = getCondition();

            // Fixed page size of 20 rows, the same for PDF and Excel.
            condition.setPageRowNo(20);

            // The manager method is chosen by the string name in request, so a rename on the
            // manager is not caught by the compiler.
            Object[] args = new Object[] { condition };

            // 明細リスト取得
            byte[] data = (byte[]) request(BookValueReportManager.class, "getReport", args);

            // 件数チェック
            if ((data == null) || (data.length == 0)) {
                // Null and zero-length results are handled alike: show I00022 and open nothing.
                showMessage(mainView, "I00022");
                return;
            }

            // 帳票プレビュー

            TPrinter printer = new TPrinter();
            // For example, 有価証券簿価推移表.pdf.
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

            // Mirrors the preview click except for the getExcel method and the .xls extension.
            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 検索条件の生成
            BookValueReportGetterCondition condition = getCondition();

            condition.setPageRowNo(20);

            Object[] args = new Object[] { condition };

            // 明細リスト取得
            byte[] data = (byte[]) request(BookValueReportManager.class, "getExcel", args);

            // 件数チェック
            if ((data == null) || (data.length == 0)) {
                showMessage(mainView, "I00022");
                return;
            }

            // 帳票プレビュー

            TPrinter printer = new TPrinter();
            printer.preview(data, getTitleName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 入力チェック
     * 
     * @return 入力値が正しい場合true
     */
    private boolean isInputCorrect() {
        // When isSmallerFrom reports a bad order, a message built from three IDs is shown and
        // focus moves to the from field, so the user corrects the start first.
        if (!mainView.dateRange.isSmallerFrom()) {
            showMessage(mainView, "I00090", "C10859", "C10860");
            mainView.dateRange.dateFrom.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索条件の取得
     * 
     * @return condition
     */
    private BookValueReportGetterCondition getCondition() {
        BookValueReportGetterCondition condition = new BookValueReportGetterCondition();
        condition.setCompany(getCompany());

        Date dateFrom = mainView.dateRange.getValueFrom();
        // The null check keeps a blank end from reaching DateUtil; the condition then receives
        // null for that end.
        if (dateFrom != null) {
            dateFrom = DateUtil.getFirstDate(dateFrom);
        }
        condition.setDateFrom(dateFrom);

        Date dateTo = mainView.dateRange.getValueTo();
        // The to end goes through getLastDate while the from end goes through getFirstDate, so the
        // two ends are adjusted separately.
        if (dateTo != null) {
            dateTo = DateUtil.getLastDate(dateTo);
        }
        condition.setDateTo(dateTo);
        condition.setFromVsID(mainView.vsRefRange.getCodeFrom());
        condition.setToVsID(mainView.vsRefRange.getCodeTo());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        condition.setBook(mainView.bookSelector.getSelectedBookNo());
        return condition;
    }

    /**
     * 帳票名称取得
     * 
     * @return 帳票名称
     */
    private String getTitleName() {
        return "有価証券簿価推移表";
    }

}
