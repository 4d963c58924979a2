/*
 * Drives the employee payment accept screen: it builds AP0100EmployeePaymentAcceptPanel, hooks up
 * its two buttons and loads payments on start. Each load clears the table and requests matching
 * payments through the "get" call on EpPaymentManager. Neighbouring payments that share a payment
 * date and method are grouped into one table row, and execute is enabled only when rows exist.
 * Execute sends the payment list stored in the single checked row to "close" and reloads the list.
 * Program-level exclusive control is keyed by company, user and program codes.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentControlTable;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

public class AP0100EmployeePaymentAcceptPanelCtrl extends TController implements TExclusive {
    /** 独自画面 */
    protected AP0100EmployeePaymentAcceptPanel mainView = null;

    @Override
    public void start() {
        try {
            createMainView();

            initMainView();

            // The panel is shown before the first load, so the list fills in after it is visible;
            // an empty result here shows no message.
            mainView.setVisible(true);
            // 一覧を自動表示
            listSeach();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面情報の初期設定
     */
    protected void createMainView() {
        try {
            // 画面の作成
            mainView = new AP0100EmployeePaymentAcceptPanel();

            // イベントの作成
            addMainViewEvent();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * イベントの設定
     */
    protected void addMainViewEvent() {
        // Each handler sets the wait cursor around a synchronous call on the event dispatch
        // thread, so the screen shows busy until the search or execute work returns.
        mainView.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // 待機
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 検索処理
                btnSearch_Click();

                // 待機解除
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });//検索

        mainView.btnExcute.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // 待機
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // 実行処理
                btnExcute_Click();

                // 待機解除
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });//実行

    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        try {

            // 初期化
            initMainView();

            // 検索条件取得
            PaymentDataSearchCondition searchCondition = getSearchCondition();

            // 明細検索
            List<Payment> paymentList = getPayment(searchCondition);

            // An empty result leaves the table cleared and execute disabled by initMainView.
            // Unlike listSeach, this case reports I00022 to the user.
            if (paymentList == null || paymentList.isEmpty()) {
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            setMainButtonEnabled(true);

            // テーブルに支払データをセット
            setPaymentDataToTable(paymentList);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 一覧検索
     */
    protected void listSeach() {
        try {

            // 初期化
            initMainView();

            // 検索条件取得
            PaymentDataSearchCondition searchCondition = getSearchCondition();

            // 明細検索
            List<Payment> paymentList = getPayment(searchCondition);

            if (paymentList == null || paymentList.isEmpty()) {
                return;
            }

            setMainButtonEnabled(true);

            // テーブルに支払データをセット
            setPaymentDataToTable(paymentList);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * テーブルに支払データをセットする。
     * @param paymentList List<Payment>
     */
    protected void setPaymentDataToTable(List<Payment> paymentList) {
        // Groups neighbouring payments whose date, compared as a YMD string, and payment method
        // code match the previous payment; a change flushes the gathered group as one row. With
        // dates D1, D1, D1, D2 and methods M, M, N, N, the rows are D1/M count 2, D1/N count 1 and
        // D2/N count 1. Equal keys separated by another key form separate rows. The list must not
        // be empty because of get(0); both callers return early on empty.
        List<Payment> paymentDataList = new ArrayList();
        Payment tmpPayment = paymentList.get(0);

        for (Payment payment : paymentList) {
            if (!DateUtil.toYMDString(payment.getPaymentDate()).equals(DateUtil.toYMDString(tmpPayment.getPaymentDate()))
                    || !payment.getPaymentMethodCode().equals(tmpPayment.getPaymentMethodCode())) {
                mainView.ctrlEmployeePayment.addRow(getRowData(paymentDataList));
                paymentDataList = new ArrayList();
            }
            paymentDataList.add(payment);
            tmpPayment = payment;
        }
        // Flushes the last group. The first pass compares the first payment with itself, so an
        // empty group is never added.
        mainView.ctrlEmployeePayment.addRow(getRowData(paymentDataList));
    }

    /**
     * 支払データを取得する。
     * @param condition PaymentDataSearchCondition
     * @return List<Payment>
     * @throws Exception
     */
    protected List<Payment> getPayment(PaymentDataSearchCondition condition) throws Exception {
        return (List<Payment>) request(getModelClass(), "get", condition);
    }

    /**
     * 検索条件DOを設定する
     * @return  PaymentDataSearchCondition
     */
    protected PaymentDataSearchCondition getSearchCondition() {
        // Every search uses the same fixed criteria: the controller's company, SlipState.UPDATE,
        // PaymentStatus.USUAL, and BigDecimal.ZERO as the payment-amount-not value.
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
        condition.setCompany(getCompany());
        condition.setSlipState(SlipState.UPDATE);
        condition.setPaymentStatus(PaymentStatus.USUAL);
        condition.setPaymentAmountNot(BigDecimal.ZERO);
        return condition;
    }

    /**
     * 行データを取得
     * @param paymentList
     * @return the row data
     */
    protected List<Object> getRowData(List<Payment> paymentList) {

        // Builds one row from a non-empty group: an unchecked box, the date string and method
        // names of the first payment, the payment count, and the list itself. btnExcute_Click
        // reads that list back through the ENTITY column.
        List<Object> rowData = new ArrayList<Object>();

        rowData.add(false);
        rowData.add(DateUtil.toYMDString(paymentList.get(0).getPaymentDate()));
        rowData.add(paymentList.get(0).getPaymentMethodNames());
        rowData.add(paymentList.size());
        rowData.add(paymentList);

        return rowData;
    }

    /**
     * 実行ボタン押下
     */
    protected void btnExcute_Click() {
        try {
            // Exactly one checked row is required: none shows I00043, more than one shows I00044,
            // and both cases stop before any request.
            if (mainView.ctrlEmployeePayment.getCheckedRowCount(TEmployeePaymentControlTable.SC.CHK_BOX) == 0) {
                showMessage(mainView.getParentFrame(), "I00043");
                return;
            } else if (mainView.ctrlEmployeePayment.getCheckedRowCount(TEmployeePaymentControlTable.SC.CHK_BOX) > 1) {
                showMessage(mainView.getParentFrame(), "I00044");
                return;
            }

            // 実行しますか？
            if (!this.showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // エンティティ取得
            List<Payment> entity = (List<Payment>) mainView.ctrlEmployeePayment.getRowValueAt(mainView.ctrlEmployeePayment.getFirstCheckedRowIndex(TEmployeePaymentControlTable.SC.CHK_BOX),
                    TEmployeePaymentControlTable.SC.ENTITY);
            // 処理
            request(getModelClass(), "close", entity);

            // Reached only when close returns without throwing; a failure goes to errorHandler and
            // the list is not reloaded.
            showMessage(mainView.getParentFrame(), "I00013");



            // 一覧を再表示
            listSeach();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * メイン画面の初期化
     */
    protected void initMainView() {
        // Called before every load: it runs removeRow() on the table and disables execute. The
        // search button is never disabled by this class.
        mainView.ctrlEmployeePayment.removeRow();
        setMainButtonEnabled(false);
    }

    protected Class getModelClass() {
        return EpPaymentManager.class;
    }

    /**
     * ボタン使用設定
     * @param enabled true:使用可
     */
    protected void setMainButtonEnabled(boolean enabled) {

        mainView.btnExcute.setEnabled(enabled);
    }

    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The lock is scoped by this controller's company code, user code and program code.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }

}
