/*
 * Drives the screen that lists payments and produces an output file for the rows the user checks.
 * start builds the panel, attaches the button listeners, disables both output buttons and runs a
 * first silent search. A search asks EpPaymentManager's "getApCtl" for payments of the current
 * company and fills the table with one row per payment. Preview and Excel collect the accept
 * numbers of checked rows into a condition, request bytes from EpBankTransferWrittenRequestManager
 * and pass them to TPrinter. Every method works through the shared mainView field, so
 * createMainView must run before any other method touches it.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestManager;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.ui.AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC;

/**
 * 銀行振込依頼書画面コントローラ
 */
public class AP0210EmployeePaymentBankTransferWrittenRequestCtrl extends TController {

    /** メイン画面 */
    protected AP0210EmployeePaymentBankTransferWrittenRequestPanel mainView = null;

    /**
     * コンストラクタ
     */
    public AP0210EmployeePaymentBankTransferWrittenRequestCtrl() {
        super();
    }

    @Override
    public void start() {
        try {
            // Must come first: initMainView and listSearch both dereference mainView, which is
            // null until this call. An Exception from any of the three steps is passed to
            // errorHandler, and the later steps are skipped.
            createMainView();

            initMainView();

            // The first load uses listSearch rather than btnSearch_Click, so opening the screen
            // with no payments shows no message.
            this.listSearch();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        // Returns null until createMainView has run.
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new AP0210EmployeePaymentBankTransferWrittenRequestPanel();
        addMainViewEvent();
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {
        // Each listener sets the wait cursor around its handler. Every handler catches Exception
        // itself, so the default cursor is restored after a normal return and after a handled
        // error.
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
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
     * 画面初期化
     */
    protected void initMainView() {
        // 各種ボタンの使用可否
        mainView.btnPreview.setEnabled(false);
        // Both output buttons stay disabled until a search returns at least one payment.
        mainView.btnExcel.setEnabled(false);
    }

    /**
     * 検索.
     */
    protected void btnSearch_Click() {
        try {

            // Clears old rows first so results from repeated searches do not pile up.
            mainView.tbl.removeRow();
            // 各種ボタンの使用可否
            mainView.btnPreview.setEnabled(false);

            // 支払情報リストを取得
            // (検索条件取得処理）
            PaymentDataSearchCondition searchCon = this.getSearchCondition();

            List<Payment> paymentList = getApCrlEp(searchCon);

            // On a null or empty result the message is shown and the method returns, leaving the
            // table empty and the output buttons disabled.
            if (paymentList == null || paymentList.isEmpty()) {
                // 該当データはありません。
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            for (Payment payment : paymentList) {
                // テーブル行データ作成
                List<Object> rowDate = this.getRowData(payment);
                // テーブル行追加
                mainView.tbl.addRow(rowDate);
            }

            mainView.btnPreview.setEnabled(true);
            mainView.btnExcel.setEnabled(true);
            // Row 0 always exists here, because the empty case has already returned.
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面のプレビューを表示する
     */
    protected void btnPreview_Click() {
        try {

            // チェック処理
            if (!isSelected()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 銀行振込依頼書帳票取得（支払先別）
            EpBankTransferWrittenRequestGetterCondition con = getEpCondition();

            // request runs the named method "getReport" on the manager class with the condition;
            // the result is cast to a byte array.
            byte[] bytes = (byte[]) request(getEpClass(), "getReport", con);

            // 対象データが無い場合
            if (bytes == null || bytes.length == 0) {
                // 対象データがありません
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter print = new TPrinter();

            // The file name is the text for word C11824 with ".pdf" appended.
            print.preview(bytes, getWord("C11824") + ".pdf");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Excel出力押下.
     */
    protected void btnExcel_Click() {
        try {

            // チェック処理
            if (!isSelected()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // 銀行振込依頼書帳票取得（支払先別）
            EpBankTransferWrittenRequestGetterCondition con = getEpCondition();

            // Same flow as the preview, but the method "getExcel" is called on the manager.
            byte[] bytes = (byte[]) request(getEpClass(), "getExcel", con);

            // 対象データが無い場合
            if (bytes == null || bytes.length == 0) {
                // 対象データがありません
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter print = new TPrinter();

            // The Excel bytes also go through TPrinter.preview, named with ".xls".
            print.preview(bytes, getWord("C11824") + ".xls"); // excel出力

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索.
     */
    protected void listSearch() {
        try {

            // Same steps as btnSearch_Click, except that an empty result returns without a
            // message; start uses this method.
            mainView.tbl.removeRow();
            // 各種ボタンの使用可否
            mainView.btnPreview.setEnabled(false);

            // 支払情報リストを取得
            // (検索条件取得処理）
            PaymentDataSearchCondition searchCon = this.getSearchCondition();

            List<Payment> paymentList = getApCrlEp(searchCon);

            if (paymentList == null || paymentList.isEmpty()) {
                return;
            }

            for (Payment payment : paymentList) {
                // テーブル行データ作成
                List<Object> rowDate = this.getRowData(payment);
                // テーブル行追加
                mainView.tbl.addRow(rowDate);
            }

            mainView.btnPreview.setEnabled(true);
            mainView.btnExcel.setEnabled(true);
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索条件を取得する
     * 
     * @return 支払条件DTO
     */
    protected PaymentDataSearchCondition getSearchCondition() {
        // The condition carries only the current company and MakedPaymentAutoSlip set to false.
        // Unlike the cancel screen's condition, it sets no cancel flag.
        PaymentDataSearchCondition searchCon = new PaymentDataSearchCondition();
        searchCon.setCompany(getCompany());
        searchCon.setMakedPaymentAutoSlip(false);

        return searchCon;
    }

    /**
     * 支払情報リストを取得（全検索の）
     * 
     * @param paymentDataSearchCondition 支払条件DTO
     * @return 支払情報リスト
     * @throws Exception
     */
    protected List<Payment> getApCrlEp(PaymentDataSearchCondition paymentDataSearchCondition) throws Exception {
        // The remote call's result is cast without a check to a list of Payment; a null return is
        // handled by the callers.
        List<Payment> payList = (List<Payment>) request(getModelClass(), "getApCtl", paymentDataSearchCondition);
        return payList;
    }

    /**
     * @return EJBを取得
     */
    protected Class getModelClass() {
        return EpPaymentManager.class;
    }

    /**
     * @return EJBを取得
     */
    protected Class getEpClass() {
        return EpBankTransferWrittenRequestManager.class;
    }

    /**
     * @param data 支払情報
     * @return 行データ
     */
    protected List<Object> getRowData(Payment data) {

        // Values go in the column order of the panel's SC enum: check box, accept number, transfer
        // date. The list supplies three values, for the first three columns only.
        List<Object> rowDate = new ArrayList<Object>();

        // Rows start unchecked. This is a Boolean, because getEpCondition casts the cell back to
        // Boolean.
        rowDate.add(false);// 選択フラグ
        rowDate.add(data.getAcceptNo());// 受付番号
        rowDate.add(DateUtil.toYMDString(data.getTransferDate()));// 振込日

        return rowDate;
    }

    /**
     * 条件を設定する
     * 
     * @return 銀行振込依頼書帳票取得部からの情報
     */
    protected EpBankTransferWrittenRequestGetterCondition getEpCondition() {

        EpBankTransferWrittenRequestGetterCondition searchCon = new EpBankTransferWrittenRequestGetterCondition();

        List<String> acceptNoList = new ArrayList<String>();
        // Scans every row in table order and keeps the accept numbers of checked rows only. For
        // example, rows A, B and C with A and C checked give the list [A, C].
        for (int i = 0; i < mainView.tbl.getRowCount(); i++) {
            if ((Boolean) mainView.tbl.getRowValueAt(i, SC.CHK_BOX)) {
                String accNo = (String) mainView.tbl.getRowValueAt(i, SC.ACCEPT_NO);
                acceptNoList.add(accNo);
            }
        }

        searchCon.setUkeCodeList(acceptNoList);
        searchCon.setCompany(getCompany());

        return searchCon;
    }

    /**
     * チェック処理
     * 
     * @return true:OK false:NG
     */
    boolean isSelected() {

        // Zero checked rows shows message I00043 and returns false, and both output handlers stop
        // before asking for confirmation.
        if (mainView.tbl.getCheckedRowCount(SC.CHK_BOX) == 0) {
            // 対象データが選択されていません。
            showMessage(mainView, "I00043");
            return false;
        }
        return true;
    }
}
