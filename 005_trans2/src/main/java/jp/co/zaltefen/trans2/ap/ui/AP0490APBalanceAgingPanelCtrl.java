/*
 * Drives the AP balance aging screen. start builds the panel, wires its search, PDF and Excel
 * buttons, fills default inputs and shows it. Each button handler first checks that a slip date is
 * entered, then builds a fresh condition from the panel's controls and sends it to
 * APBalanceAgingManager through request. Search asks for "get" and shows the returned book in a
 * viewer, while the PDF and Excel handlers confirm first, ask for "getReport" or "getExcel" bytes
 * and pass them to TPrinter. The summary radio button sets both the condition's book type and the
 * ledger name used as title and file name.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingManager;
import jp.co.zaltefen.trans2.ap.viewer.APBalanceAgingViewerLayout;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.CustomerType;

/**
 * AP残高エイジング画面のコントローラ
 */
public class AP0490APBalanceAgingPanelCtrl extends TController {

    /** メインビュー */
    protected AP0490APBalanceAgingPanel mainView;

    /**
     * 起動
     */
    public void start() {
        // Order matters: getPanel returns the mainView field, which stays null until
        // createMainView assigns it, so initialization and the focus request must come after
        // creation.
        try {
            // ヴューの作成
            createMainView();

            // ヴューの初期化
            initMainView();

            // ヴューの表示
            getPanel().setVisible(true);

            // 最初の項目にフォーカス移動
            getPanel().dtSlipDate.requestTextFocus();

        } catch (Exception ex) {
            // A failure while building, initializing or showing the panel goes to errorHandler
            // instead of leaving start.
            errorHandler(ex);
        }
    }

    @Override
    public AP0490APBalanceAgingPanel getPanel() {
        return mainView;
    }

    /**
     * ヴューの作成
     */
    protected void createMainView() {
        // Listeners are attached straight after construction, before initMainView fills defaults
        // and the panel is shown.
        mainView = new AP0490APBalanceAgingPanel();

        // イベント定義
        addMainViewEvent();
    }

    /**
     * イベント定義
     */
    protected void addMainViewEvent() {

        // 検索ボタン
        getPanel().btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers the whole handler; btnSearch_Click catches Exception
                // itself, so the default cursor is also restored after a failed search.
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 印刷ボタン pdf
        getPanel().btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Same wait-cursor wrapping as search, here around the PDF preview.
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 印刷ボタン EXCEL
        getPanel().btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Same wait-cursor wrapping, here around the Excel output.
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * ヴューの初期化
     */
    protected void initMainView() {
        // Defaults: the slip date is today, the customer lookup is limited to CustomerType.VENDOR,
        // and summary output is preselected, which getLedgerName and getCondition both read.
        getPanel().dtSlipDate.setValue(Util.getCurrentDate());
        getPanel().ctrlCustomerReference.getSearchCondition().setType(CustomerType.VENDOR);
        getPanel().rdoOutputSummary.setSelected(true);
    }

    /**
     * 検索
     */
    protected void btnSearch_Click() {

        try {

            // 必須入力項目漏れチェック
            if (!isInputCorrect()) {
                return;
            }

            // 検索条件の取得
            APBalanceAgingCondition condition = getCondition();
            // Only the on-screen search sets a max row count of 0; the report and Excel requests
            // send the condition without this call.
            condition.setMaxRowCount(0);

            // 検索
            APBalanceAgingBook book = (APBalanceAgingBook) request(APBalanceAgingManager.class, "get", condition);

            // 検索結果なしの場合
            if (book == null || book.isEmpty()) {
                // A null or empty book counts as no data: message I00022 is shown and no viewer
                // opens.
                showMessage(getPanel(), "I00022");
                return;
            }

            // 帳簿名
            book.setTitle(getLedgerName());

            // ViewerLayoutの取得
            TViewerLayout layout = getViewerLayout();

            // TViewerの取得
            TViewer viewer = TViewerFactory.getViewer();

            // 表示
            viewer.show(book, layout);

        } catch (Exception ex) {
            // Any failure in validation, the server request or the viewer is reported through
            // errorHandler.
            errorHandler(ex);
        }
    }

    /**
     * 印刷
     */
    protected void btnPreview_Click() {

        try {

            // 必須入力項目漏れチェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(getPanel(), "Q00011")) {
                // Declining the confirmation ends the handler before any server request is made.
                return;
            }

            // 検索条件の取得
            APBalanceAgingCondition condition = getCondition();

            // 印刷データ取得
            byte[] data = (byte[]) request(APBalanceAgingManager.class, "getReport", condition);
            // Null or zero-length bytes are treated as no data, with the same I00022 message as an
            // empty search.
            if (data == null || data.length == 0) {
                showMessage(getPanel(), "I00022");
                return;
            }

            // プレビュー表示
            TPrinter printer = new TPrinter();
            // The preview file name is the ledger word plus ".pdf", so summary and detail output
            // get different names.
            printer.preview(data, getLedgerName() + ".pdf");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * EXCEL
     */
    protected void btnExcel_Click() {

        try {

            // 必須入力項目漏れチェック
            if (!isInputCorrect()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(getPanel(), "Q00011")) {
                return;
            }

            // 検索条件の取得
            APBalanceAgingCondition condition = getCondition();

            // 印刷データ取得
            byte[] data = (byte[]) request(APBalanceAgingManager.class, "getExcel", condition);
            // Same no-data rule as the PDF path, applied to the "getExcel" result.
            if (data == null || data.length == 0) {
                showMessage(getPanel(), "I00022");
                return;
            }

            // プレビュー表示
            TPrinter printer = new TPrinter();
            // Excel bytes go through the same TPrinter.preview call, only named with ".xls".
            printer.preview(data, getLedgerName() + ".xls");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 帳簿名の取得
     * @return 帳簿名
     */
    protected String getLedgerName() {

        // 集計の場合
        if (getPanel().rdoOutputSummary.isSelected()) {
            // Summary selected gives word CAG001; any other state, that is detail, gives CAG002.
            return getWord("CAG001");
        }

        return getWord("CAG002");
    }

    /**
     * 必須チェック
     * @return true:必須入力OK
     */
    protected boolean isInputCorrect() {

        // Only the slip date is required; when it is empty, I00037 is shown with word CAG045,
        // focus returns to the date field and the caller stops.
        if (mainView.dtSlipDate.getValue() == null) {
            showMessage(mainView, "I00037", "CAG045");
            mainView.dtSlipDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索条件の取得
     * @return 検索条件
     */
    protected APBalanceAgingCondition getCondition() {
        // A new condition is built on every call, so no filter values carry over between clicks.
        APBalanceAgingCondition condition = new APBalanceAgingCondition();

        // 会社
        condition.setCompany(getCompany());

        // 伝票日付
        condition.setSlipDate(getPanel().dtSlipDate.getValue());

        // 仕入先
        condition.setSihaCode(getPanel().ctrlCustomerReference.getCode());

        // 伝票状態
        condition.setEntry(getPanel().ctrlSlipStateSelector.isEntry());
        // Entry and approve are read as two separate flags from the slip-state selector, so both
        // can be set at once.
        condition.setApprove(getPanel().ctrlSlipStateSelector.isApprove());

        // 部門
        condition.setDepartmentOutputCondition(getPanel().ctrlDepartmentOrganizationUnit
            .getDepartmentOutputCondition());

        // 出力区分
        if (getPanel().rdoOutputSummary.isSelected()) {
            // 集計の場合
            condition.setBookType(APBalanceAgingCondition.BookType.SUMMARY);

        } else {
            // 明細の場合
            condition.setBookType(APBalanceAgingCondition.BookType.DETAIL);
        }

        // The book type is SUMMARY when the summary radio is selected and DETAIL otherwise.
        return condition;
    }

    /**
     * ViewerLayout
     * @return ViewerLayout
     */
    protected TViewerLayout getViewerLayout() {
        return new APBalanceAgingViewerLayout();
    }
}
