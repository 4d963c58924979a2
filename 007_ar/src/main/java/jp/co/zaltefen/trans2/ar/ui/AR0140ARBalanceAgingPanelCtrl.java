/*
 * Controls the AR balance aging screen. It opens the panel with today's slip date and the summary
 * layout selected, then offers three outputs built from the same form condition. Search shows an
 * ARBalanceAgingBook in an on-screen viewer. Preview opens a PDF from "getReport". Excel opens an
 * .xls file from "getExcel". Each action first checks the input, and the preview and Excel actions
 * also ask for confirmation. The summary/detail radio sets both the book type sent to the manager
 * and the title or file name used for the result.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingManager;
import jp.co.zaltefen.trans2.ar.viewer.ARBalanceAgingViewerLayout;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.CustomerType;

/**
 * 売掛残高エージング
 */
public class AR0140ARBalanceAgingPanelCtrl extends TController {

    /** メイン画面 */
    protected AR0140ARBalanceAgingPanel mainView;

    /**
     * 初期起動
     */
    public void start() {
        // Any exception while building or setting up the panel goes to errorHandler, and the panel
        // is not shown.
        try {
            // 画面展開
            createMainView();

            // 画面設定
            initMainView();

            // The focus request comes after setVisible, when the panel is already displayed.
            getPanel().setVisible(true);

            // 伝票日付にフォーカス
            getPanel().dtSlipDate.requestTextFocus();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面取得
     * 
     * @return パネル
     */
    @Override
    public AR0140ARBalanceAgingPanel getPanel() {
        // Returns the concrete panel type rather than the base type, so callers can reach its
        // public fields without a cast.
        return mainView;
    }

    /**
     * フレーム展開
     */
    protected void createMainView() {

        // Must run before any getPanel call, because mainView starts null.
        mainView = new AR0140ARBalanceAgingPanel();

        addMainViewEvent();
    }

    /**
     * 各種イベントを設定
     */
    protected void addMainViewEvent() {

        // ----------------------
        // 検索
        // ----------------------
        getPanel().btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The cursor reset has no finally; it relies on each handler catching its own
                // exceptions.
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // ----------------------
        // プレビュー
        // ----------------------
        getPanel().btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreview_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // ----------------------
        // EXCEL
        // ----------------------
        getPanel().btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * フレーム設定
     */
    protected void initMainView() {

        // 伝票日付
        getPanel().dtSlipDate.setValue(Util.getCurrentDate());

        // 集計を初期選択
        getPanel().rdoOutputSummary.setSelected(true);

        // Limits the customer lookup to CustomerType.CUSTOMER entries.
        getPanel().ctrlCustomerReference.getSearchCondition().setType(CustomerType.CUSTOMER);
    }

    /**
     * 検索ボタンイベント
     */
    protected void btnSearch_Click() {

        try {
            // Stops before any server request if the slip date is missing.
            if (!isInputCorrect()) {
                return;
            }

            LedgerBook ledgerBook = null;

            // Only search sets the maximum row count to zero; preview and Excel send the condition
            // with whatever row limit ARBalanceAgingCondition has by default.
            ARBalanceAgingCondition condition = getCondition();

            // データ数無制限
            condition.setMaxRowCount(0);

            // データ取得
            ledgerBook = (ARBalanceAgingBook) request(ARBalanceAgingManager.class, "get", condition);

            // Both a null book and an empty one give the no-data message, and no viewer opens.
            if (ledgerBook == null || ledgerBook.isEmpty()) {
                // データなし。
                showMessage(getPanel(), "I00022");
                return;
            }

            // The title follows the summary/detail choice, through getLedgerName.
            ledgerBook.setTitle(getLedgerName());

            TViewerLayout layout = getViewerLayout();

            TViewer viewer = TViewerFactory.getViewer();

            // The viewer from TViewerFactory renders the book with the layout from
            // getViewerLayout.
            viewer.show(ledgerBook, layout);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * プレビューボタンイベント
     */
    protected void btnPreview_Click() {

        try {
            if (!isInputCorrect()) {
                return;
            }

            // The confirmation comes after validation, so a missing date is reported without a
            // prompt.
            if (!showConfirmMessage(getPanel(), "Q00011")) {
                return;
            }

            byte[] data = null;
            ARBalanceAgingCondition condition = getCondition();

            // The server returns the finished report as bytes; null or empty bytes mean there is
            // nothing to show.
            data = (byte[]) request(ARBalanceAgingManager.class, "getReport", condition);

            if (data == null || data.length == 0) {
                // データなし。
                showMessage(getPanel(), "I00022");
                return;
            }

            // プレビュー
            TPrinter t = new TPrinter();
            // The file name is the ledger title with ".pdf" added.
            t.preview(data, getLedgerName() + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * EXCELボタンイベント
     */
    protected void btnExcel_Click() {

        try {
            if (!isInputCorrect()) {
                return;
            }

            if (!showConfirmMessage(getPanel(), "Q00011")) {
                return;
            }

            byte[] data = null;

            ARBalanceAgingCondition condition = getCondition();

            // Same flow as preview, except that the manager method is "getExcel".
            data = (byte[]) request(ARBalanceAgingManager.class, "getExcel", condition);

            if (data == null || data.length == 0) {
                // データなし。
                showMessage(getPanel(), "I00022");
                return;
            }

            // プレビュー
            TPrinter t = new TPrinter();
            // The Excel bytes go through the same TPrinter.preview call, here named with ".xls".
            t.preview(data, getLedgerName() + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 帳票名を取得
     * 
     * @return 帳票名
     */
    protected String getLedgerName() {

        // Summary gives the word for "CAG003"; any other state, detail included, gives "CAG004".
        if (getPanel().rdoOutputSummary.isSelected()) {

            // 売掛残高エージング－集計
            return getWord("CAG003");

        }

        // 売掛残高エージング－明細
        return getWord("CAG004");
    }

    /**
     * 入力チェック
     * 
     * @return true:OK、false:NG
     */
    protected boolean isInputCorrect() {

        // 伝票日付
        if (getPanel().dtSlipDate.getValue() == null) {
            // The slip date is the only required field; customer, department and slip state are
            // passed on without checks.
            showMessage(getPanel(), "I00037", "CAG045");
            getPanel().dtSlipDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 条件の取得
     * 
     * @return 条件
     */
    protected ARBalanceAgingCondition getCondition() {

        ARBalanceAgingCondition condition = new ARBalanceAgingCondition();

        // Every field is read from the panel at call time, so each button sends the current form
        // state.
        condition.setCompany(getCompany());

        // 伝票日付
        condition.setSlipDate(getPanel().dtSlipDate.getValue());

        // 取引先
        condition.setSihaCode(getPanel().ctrlCustomerReference.getCode());

        // 伝票状態セレクター
        condition.setEntry(getPanel().ctrlSlipStateSelector.isEntry());
        condition.setApprove(getPanel().ctrlSlipStateSelector.isApprove());

        // 部門コード
        condition.setDepartmentOutputCondition(getPanel().ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

        // 集計
        if (getPanel().rdoOutputSummary.isSelected()) {
            // Matches getLedgerName: if summary is not selected, DETAIL is sent, so the book type
            // and the title always agree.
            condition.setBookType(ARBalanceAgingCondition.BookType.SUMMARY);

        } else {
            // 明細
            condition.setBookType(ARBalanceAgingCondition.BookType.DETAIL);
        }

        return condition;
    }

    /**
     * ビューアーにより、ビューアーのレイアウトを取得、カスタマイズする。
     * 
     * @return ビューアーレイアウト
     */
    protected TViewerLayout getViewerLayout() {

        // A new ARBalanceAgingViewerLayout is created on each search.
        TViewerLayout layout = new ARBalanceAgingViewerLayout();

        return layout;
    }
}
