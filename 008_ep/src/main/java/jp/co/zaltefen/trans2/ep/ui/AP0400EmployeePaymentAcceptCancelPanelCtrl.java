/*
 * Controls the cancel screen: it lists payments that can be cancelled and cancels exactly one
 * checked payment per run. start builds the panel, wires the listeners, shows the panel and loads
 * the list silently. Each row carries its Payment object in a hidden fourth value. Execute reads
 * that object back and sends it to EpPaymentManager's "cancel", then reloads the list. As a
 * TExclusive, it also supplies a program-level exclusive control method keyed by company, user and
 * program codes.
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
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentTable;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 集計取消画面コントローラ
 */
public class AP0400EmployeePaymentAcceptCancelPanelCtrl extends TController implements TExclusive {

    /** メイン画面 */
    protected AP0400EmployeePaymentAcceptCancelPanel mainView = null;

    /**
     * コンストラクタ.
     */
    public AP0400EmployeePaymentAcceptCancelPanelCtrl() {
        super();
    }

    @Override
    public void start() {
        try {

            // The panel is made visible before the first search, so an empty or failed search
            // still leaves the screen shown.
            createMainView();

            initMainView();

            // 初期表示
            mainView.setVisible(true);

            listSearch();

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
        try {
            mainView = new AP0400EmployeePaymentAcceptCancelPanel();

            // イベント設定
            addMainViewEvent();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * イベント設定
     */
    protected void addMainViewEvent() {

        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnExcute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcute_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {

        // Every search path calls this, so each one starts from an empty table with execute
        // disabled.
        mainView.ctrlEmployee.removeRow();
        setMainButtonEnabled(false);

    }

    /**
     * 検索押下処理
     */
    protected void btnSearch_Click() {

        try {

            initMainView();

            // 支払情報リストを取得
            // (検索条件取得処理）
            PaymentDataSearchCondition searchCon = this.getSearchCondition();

            List<Payment> paymentList = getPayment(searchCon);

            // An empty result shows the message and returns, leaving execute disabled by the
            // earlier initMainView call.
            if (paymentList == null || paymentList.isEmpty()) {
                // 該当データはありません。
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            setMainButtonEnabled(true);

            for (Payment payment : paymentList) {
                // テーブル行データ作成
                List<Object> rowDate = this.getRowData(payment);
                // テーブル行追加
                mainView.ctrlEmployee.addRow(rowDate);
            }

        } catch (Exception e) {
            errorHandler(e);
        }

    }

    /**
     * 集計取消処理を実行する。
     */
    protected void btnExcute_Click() {

        try {

            // Exactly one checked row is required. With zero checked, message I00043 is shown;
            // with two or more, for example two, message I00044 is shown and nothing is sent.
            if (mainView.ctrlEmployee.getCheckedRowCount(TEmployeePaymentTable.SC.CHK_BOX) == 0) {
                // 対象データが選択されていません。
                showMessage(mainView.getParentFrame(), "I00043");
                return;
            }

            if (mainView.ctrlEmployee.getCheckedRowCount(TEmployeePaymentTable.SC.CHK_BOX) > 1) {
                // 一括ではできません。
                showMessage(mainView.getParentFrame(), "I00044");
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // Reads the ENTITY cell of the first checked row, which holds the Payment object that
            // getRowData placed there.
            Payment payment = (Payment) mainView.ctrlEmployee.getRowValueAt(mainView.ctrlEmployee
                .getFirstCheckedRowIndex(TEmployeePaymentTable.SC.CHK_BOX), TEmployeePaymentTable.SC.ENTITY);

            // The return value is ignored. If the call throws, the success message and reload are
            // skipped and errorHandler runs instead.
            request(getModelClass(), "cancel", payment);

            // 正常に処理されました。
            showMessage(mainView.getParentFrame(), "I00013");

            // Reloads from the server so the table reflects the state after the cancel.
            listSearch();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索.
     */
    protected void listSearch() {
        try {

            // Same steps as btnSearch_Click, but silent on an empty result; used at start and
            // after a cancel.
            initMainView();

            // 支払情報リストを取得
            // (検索条件取得処理）
            PaymentDataSearchCondition searchCon = this.getSearchCondition();

            List<Payment> paymentList = getPayment(searchCon);

            if (paymentList == null || paymentList.isEmpty()) {
                return;
            }

            setMainButtonEnabled(true);

            for (Payment payment : paymentList) {
                // テーブル行データ作成
                List<Object> rowDate = this.getRowData(payment);
                // テーブル行追加
                mainView.ctrlEmployee.addRow(rowDate);
            }

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 支払情報リストを取得（全検索の）
     * 
     * @param paymentDataSearchCondition 条件
     * @return 支払情報リスト
     * @throws Exception
     */
    protected List<Payment> getPayment(PaymentDataSearchCondition paymentDataSearchCondition) throws Exception {
        List<Payment> payList = (List<Payment>) request(getModelClass(), "getApCtl", paymentDataSearchCondition);
        return payList;
    }

    /**
     * 検索条件を取得します。
     * 
     * @return 支払条件DTO
     */
    protected PaymentDataSearchCondition getSearchCondition() {
        PaymentDataSearchCondition searchCon = new PaymentDataSearchCondition();
        searchCon.setCompany(getCompany());
        searchCon.setMakedPaymentAutoSlip(false);
        // The cancel flag is the only difference from the bank transfer screen's search condition.
        searchCon.setForCancel(true);

        return searchCon;
    }

    /**
     * 1行データ作成
     * 
     * @param paymentData 支払明細情報DTO
     * @return 1行データ
     */
    protected List<Object> getRowData(Payment paymentData) {

        // Values are added in column order: unchecked flag, accept number, the date from
        // getPaymentDateNow, and the Payment itself. btnExcute_Click reads that last value back
        // through the ENTITY column.
        List<Object> rowDate = new ArrayList<Object>();

        rowDate.add(false);
        rowDate.add(paymentData.getAcceptNo());
        rowDate.add(DateUtil.toYMDString(paymentData.getPaymentDateNow()));
        rowDate.add(paymentData);

        return rowDate;
    }

    /**
     * EJBを取得
     * 
     * @return EJB
     */
    protected Class getModelClass() {
        return EpPaymentManager.class;
    }

    /**
     * 実行ボタン使用可否設定
     * 
     * @param enabled 使用可否
     */
    protected void setMainButtonEnabled(boolean enabled) {
        // Only execute is toggled; search stays enabled at all times.
        mainView.btnExcute.setEnabled(enabled);
    }

    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Builds a new method object on each call from the current company, user and program
        // codes.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
