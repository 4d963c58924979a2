/*
 * Swing controller for a screen that lists employee payments and lets the user change one
 * payment's method, bank account and date, delete the slips of the selected rows, or make
 * automatic slips for them with an optional PDF preview. start creates the main panel, wires its
 * buttons, sets default filters and then shows it. Search results fill the table, and the first
 * cell of each row holds the Payment bean. Selected rows are turned into slip-number conditions
 * that are sent through request to EpPaymentManager by method name. Conditions built with
 * doExclusive set take server-side locks, which unlockAll releases when the edit dialog closes or
 * cancelExclude runs.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentMakeAutoSlipException;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * AP0090:社員支払方法画面<br>
 * コントローラー
 */
public class AP0090EmployeePaymentMethodPanelCtrl extends TController implements TExclusive, TExclusiveControlMethod {

    /** 画面 */
    protected AP0090EmployeePaymentMethodPanel mainView = null;

    /** ダイアログ */
    protected AP0090EmployeePaymentMethodPanelDialog editView = null;

    /**
     * 開始
     */
    public void start() {
        // The view must exist before initMainView touches its controls; any exception goes to
        // errorHandler, and a failure before setVisible leaves the panel hidden.
        try {
            createMainView();

            initMainView();
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @return パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面作成
     */
    protected void createMainView() {
        mainView = new AP0090EmployeePaymentMethodPanel();
        // Listeners are attached once, right after the panel is built, so every button routes to
        // the matching *_Click method of this controller.
        addMainViewEvent();
    }

    /**
     * MainViewイベント作成
     */
    protected void addMainViewEvent() {
        mainView.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each of the four main click methods catches its own exceptions, so the default
                // cursor is restored after the call returns.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnModify.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSlipDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSlipDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnSlipSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSlipSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面初期化
     */
    protected void initMainView() {
        // The slip date range defaults to the first and last dates of the current period.
        mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
        mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

        // 支払方法設定
        // 社員払のみ
        mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);
        mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);
        // 対象外支払種別
        mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });
        // The lookup offers employee payment methods only, excluding the other payment kind; the
        // cash kind is flagged as an error kind while the accrued kind is removed from the search.
        mainView.ctrlPaymentMethod.getSearchCondition().addNotPaymentKind(new PaymentKind[] { PaymentKind.EMP_PAY_ACCRUED });

        // Modify, delete and settle all act on selected rows, so they stay disabled until a search
        // returns data.
        setMainButtonEnabled(false);
    }

    // region <MainViewイベント処理>

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // Passing true shows the no-data message here; the refreshes after delete and settle
            // pass false because an emptied list is expected there.
            search(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索.
     * @param isShowNoDataMessage 件数0件の場合にメッセージを表示するかどうか
     * @throws Exception 例外
     */
    protected void search(boolean isShowNoDataMessage) throws Exception {
        // Clearing the table and disabling the buttons first means an empty result or a thrown
        // exception leaves no stale rows and no enabled actions.
        mainView.tbl.removeRow();
        setMainButtonEnabled(false);

        // 条件を設定
        PaymentDataSearchCondition condition = getSearchCondition();
        List<Payment> list = getPayment(condition);
        // Both null and empty count as no data, and the early return keeps the buttons disabled.
        if (list == null || list.isEmpty()) {
            // 該当データなし
            if (isShowNoDataMessage) {
                showMessage(mainView.getParentFrame(), "I00022");
            }
            return;
        }

        for (Payment pay : list) {
            List<Object> rowData = getRowData(pay);
            mainView.tbl.addRow(rowData);
        }

        setMainButtonEnabled(true);
        // The first row is selected so the enabled buttons have a target right away.
        mainView.tbl.setRowSelectionInterval(0, 0);
    }

    /**
     * 変更ボタン押下
     */
    protected void btnModify_Click() {
        // Editing works on exactly one row, which checkModify enforces before anything is fetched.
        try {
            // 明細が1件選択されていない場合
            if (!checkModify()) {
                return;
            }

            // 選択明細情報取得
            Payment payment = getSelectedPayment(false, false).get(0);

            // 編集画面生成
            createEditView();
            // 編集画面表示
            initEditView(payment);
            // The payment shown was fetched with doExclusive set, so its lock is held while the
            // dialog is open and is released through unlockAll when the dialog closes. A null
            // argument centers the dialog on the screen.
            editView.setLocationRelativeTo(null);
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 伝票削除ボタン押下
     */
    protected void btnSlipDelete_Click() {
        // The confirmation defaults its focus to the No button. The delete condition carries
        // forRemakeSlip true and the slip numbers of the currently selected rows.
        try {
            // 削除していいですか？
            if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
                return;
            }

            // 伝票削除処理
            request(getModelClass(), "delete", getSlipCondition(true));

            // Reloads without the no-data message, since deleting can empty the list.
            search(false);

            showMessage("I00013");

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * 伝票決定ボタン押下
     */
    protected void btnSlipSettle_Click() {
        // Flow: check the selection, confirm, and request makeAutoSlips with forRemakeSlip false.
        // On a TWarningException the user confirms its message and the call is retried with
        // forRemakeSlip true. An EpPaymentMakeAutoSlipException carries an error report that is
        // previewed instead. On success any returned report is previewed, then a message is shown
        // and the list is reloaded.
        try {
            // 明細未選択の場合
            if (!checkSlipSettle()) {
                return;
            }

            // メッセージ確認ダイアログを生成
            // 「処理を開始してよろしいですか？」
            if (!showConfirmMessage("Q00004")) {
                return;
            }

            byte[] bytes;

            // isPrint is the inverse of the print-stop checkbox; it is sent to the server and also
            // picks the preview file name.
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();

            try {
                // The inner try handles the warning retry, and the outer catch takes
                // EpPaymentMakeAutoSlipException from either the first call or the retry.
                try {
                    // 仕訳作成処理
                    bytes = (byte[]) request(getModelClass(), "makeAutoSlips", getSlipCondition(false), isPrint);

                } catch (TWarningException we) {
                    // 警告内容の確認
                    if (!showConfirmMessage(we.getMessageID())) {
                        // Declining the warning ends the action with no message and no reload.
                        return;
                    }
                    // 再作成として仕訳作成
                    bytes = (byte[]) request(getModelClass(), "makeAutoSlips", getSlipCondition(true), isPrint);
                }

            } catch (EpPaymentMakeAutoSlipException ex) {
                // エラーリストがある場合
                bytes = ex.getFbReport();

                // プレビュー表示
                TPrinter printer = new TPrinter();
                // The error report is always named with getPrintName(false), and the return skips
                // the success message and the reload.
                printer.preview(bytes, getPrintName(false) + ".pdf");

                return;
            }

            // 帳票データありの場合
            if (bytes.length > 0) {
                // プレビュー表示
                TPrinter printer = new TPrinter();
                // Only a non-empty byte array is previewed, named by isPrint; with zero bytes the
                // flow goes straight to the message.
                printer.preview(bytes, getPrintName(isPrint) + ".pdf");
            }

            // The message is shown before the reload, so the user sees it over the old list.
            showMessage("I00013");

            search(false);

            return;

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 仕訳決済チェック
     * @return true:OK
     */
    protected boolean checkSlipSettle() {

        // Any selection of one or more rows passes; only an empty selection is rejected, and focus
        // goes back to the table.
        if (mainView.tbl.getSelectedRows().length == 0) {
            // 明細未選択
            showMessage("I00232");
            mainView.tbl.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 印刷ファイル名の取得.
     * @param isAutoSlip 印刷ありの場合true
     * @return ファイル名
     */
    protected String getPrintName(boolean isAutoSlip) {
        // true selects word C11836 and false selects C04264; the result gets ".pdf" appended by
        // the caller.
        return getWord(isAutoSlip ? "C11836" : "C04264");
    }

    /**
     * 明細修正チェック
     * @return true:OK
     */
    protected boolean checkModify() {
        // 選択明細数が１以外の場合
        if (mainView.tbl.getSelectedRows().length != 1) {
            // Rejects both no selection and multiple selections; for example, selected rows {2, 5}
            // give a length of 2, which shows I00237.
            showMessage("I00237");
            mainView.tbl.requestFocus();
            return false;
        }
        return true;
    }

    // endregion

    // region <EditView関連>

    /**
     * 編集画面生成
     */
    protected void createEditView() {
        // A new dialog is built on each Modify press, so its listeners and field settings never
        // carry over from an earlier edit.
        this.editView = new AP0090EmployeePaymentMethodPanelDialog(getCompany(), this.mainView.getParentFrame(), true);
        addEditViewEvent();
    }

    /**
     * EditViewイベント作成
     */
    protected void addEditViewEvent() {
        // 決定ボタン
        this.editView.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The dialog's settle button validates, saves and closes; see btnSettle_Click.
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン
        this.editView.btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // WindowsClosingイベント(Xボタンのみ使用)
        this.editView.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // Closing with the window's X does not pass through btnClose_Click, so the locks
                // are released here as well.
                unlockAll();
            }
        });
    }

    /**
     * 編集画面初期表示
     * @param pay 支払情報
     */
    protected void initEditView(Payment pay) {
        // The title is passed as a word code, in the same form as the codes given to getWord
        // elsewhere.
        this.editView.setTitle("C00977");

        // 編集不可
        this.editView.ctrlEmpCode.setEditable(false);
        // Only the payment method, bank account and payment date stay editable; the slip and
        // employee fields are for display.
        this.editView.ctrlEmpNames.setEditable(false);
        this.editView.ctrlSlip.setEditable(false);
        this.editView.slipDate.setEditable(false);
        this.editView.voucherNo.setEditable(false);
        this.editView.slipRemark.setEditable(false);
        this.editView.empBank.setEditable(false);
        this.editView.paymentAmount.setEditable(false);

        // データ設定
        // 社員
        this.editView.ctrlEmpCode.setValue(pay.getEmployeeCode());
        this.editView.ctrlEmpNames.setValue(pay.getEmployeeNames());
        this.editView.ctrlSlip.setValue(pay.getSlipNo());
        this.editView.slipDate.setValue(pay.getSlipDate());
        this.editView.voucherNo.setValue(pay.getVoucherNo());
        this.editView.slipRemark.setValue(pay.getSlipRemark());
        this.editView.empBank.setValue(pay.getBankName() + " " + pay.getBankBranchName());
        this.editView.paymentMethod.code.setValue(pay.getPaymentMethodCode());
        this.editView.paymentMethod.name.setValue(pay.getPaymentMethodNames());

        // 支払方法の支払種別を取得
        this.editView.paymentMethod.refleshEntity();
        // The entity is refreshed after the code is set so that its payment kind matches the
        // loaded method. A cash kind makes the bank account read-only and leaves it unset.
        boolean isCash = this.editView.paymentMethod.getEntity().getPaymentKind().equals(PaymentKind.EMP_PAY_CASH);

        this.editView.bankAccount.setEditable(!isCash);
        if (!isCash) {
            this.editView.bankAccount.setEntity(pay.getBankAccount());
        }

        this.editView.paymentAmount.setNumberValue(pay.getPaymentAmount());
        // The amount uses the decimal places of the company's key currency, the same value
        // getRowData uses for the table.
        this.editView.paymentAmount.setDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

        this.editView.paymentDate.setValue(pay.getPaymentDate());

        // 支払方法
        this.editView.paymentMethod.setBankAccountReference(this.editView.bankAccount);

        // 支払方法設定
        // 社員払のみ
        this.editView.paymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });
        this.editView.paymentMethod.getSearchCondition().setUseEmployeePayment(true);
        // These are the same method restrictions the main search applies in initMainView.
        this.editView.paymentMethod.getSearchCondition().setUseExPayment(false);
        // 対象外支払種別
        this.editView.paymentMethod.getSearchCondition().addNotPaymentKind(new PaymentKind[] { PaymentKind.EMP_PAY_ACCRUED });

        // Marks the date field as an employee-payment date; isInputRight later asks it
        // isPayableDate and isClosed.
        this.editView.paymentDate.setEmployeePayment(true);
    }

    /**
     * 決定ボタン押下
     */
    protected void btnSettle_Click() {
        // Order: validate, build a Payment from the dialog, send it to the modify method, replace
        // the selected table row, then close and unlock.
        try {
            // 入力チェック
            if (!isInputRight()) {
                return;
            }
            // getInputedPayment sets no payment status, and getRowData displays USUAL when the
            // status is null.
            Payment pay = getInputedPayment();

            // 編集内容を保持
            request(getModelClass(), "modify", pay);

            // 画面の表示内容を更新
            mainView.tbl.modifySelectedRow(getRowData(pay));

            // 画面を閉じる
            btnClose_Click();

        } catch (Exception e) {
            // On failure the dialog stays open and the lock is kept, so the user can retry or
            // close.
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタン押下
     */
    protected void btnClose_Click() {
        // The dialog is hidden before the server locks are released.
        editView.setVisible(false);
        unlockAll();
    }

    /**
     * @return 検索条件を取得
     */
    protected PaymentDataSearchCondition getSearchCondition() {
        // Besides the user's filters, the condition fixes a non-zero amount, update slip state,
        // usual status, and the employee advance and expense data divisions.
        PaymentDataSearchCondition condition = createCondition();
        condition.setCompany(getCompany());
        // 社員コード
        condition.setEmpCode(mainView.ctrlEmp.getCode());
        // 支払方法コード
        condition.setPaymentMethodCode(mainView.ctrlPaymentMethod.getCode());

        // 支払金額(0を含まない)
        condition.setPaymentAmountNot(BigDecimal.ZERO);
        // 伝票状態
        condition.setSlipState(SlipState.UPDATE);
        // 通常
        condition.setPaymentStatus(PaymentStatus.USUAL);

        // 伝票日付
        condition.setDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
        // Both ends of the range come from the panel as entered.
        condition.setDateTo(mainView.ctrlSlipDateRange.getValueTo());

        // 所属
        condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
        // Entry slips are included together with the department output condition.
        condition.setIncludeEntrySlip(true);

        // 社員仮払・経費
        List<DataDivision> listDataDivision = new ArrayList<DataDivision>();
        listDataDivision.add(DataDivision.EMP_KARI);
        listDataDivision.add(DataDivision.EXPENCE);
        condition.setListDataDivision(listDataDivision);

        // A new condition is built on each call, so repeated searches share no state.
        return condition;
    }

    /**
     * 検索条件クラス生成
     * @return PaymentDataSearchCondition
     */
    protected PaymentDataSearchCondition createCondition() {
        // A factory hook: every condition in this controller comes from here, so an override
        // changes all of them.
        return new PaymentDataSearchCondition();
    }

    /**
     * クラス情報返し
     * @return クラス
     */
    protected Class getModelClass() {
        // Every request in this controller targets this class by method name: get, delete,
        // makeAutoSlips, modify and unlockAll.
        return EpPaymentManager.class;
    }

    /**
     * @return 編集内容を取得
     */
    protected Payment getInputedPayment() {
        // The company code comes from the controller, not the dialog; the bank account is
        // null-able for cash payments.
        Payment bean = createPayment();
        bean.setCompanyCode(getCompanyCode());
        bean.setEmployeeCode(editView.ctrlEmpCode.getValue());
        bean.setEmployeeNames(editView.ctrlEmpNames.getValue());
        bean.setPaymentMethodCode(editView.paymentMethod.getCode());
        bean.setBankAccount(editView.bankAccount.getEntity());
        bean.setPaymentDate(editView.paymentDate.getValue());
        bean.setSlipNo(editView.ctrlSlip.getValue());
        bean.setSlipRemark(editView.slipRemark.getValue());
        bean.setPaymentMethodNames((String) editView.paymentMethod.name.getValue());
        bean.setPaymentAmount(editView.paymentAmount.getBigDecimal());
        bean.setSlipDate(editView.slipDate.getValue());

        return bean;
    }

    /**
     * @param bean Payment
     * @return 行データ
     */
    protected List<Object> getRowData(Payment bean) {
        // Decimal places come from the key currency, so amounts are formatted the same way in
        // every row.
        int decimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        List<Object> list = new ArrayList<Object>();
        // The first cell holds the Payment bean itself, ahead of the display columns.
        list.add(bean);

        list.add(bean.getEmployeeNames());
        list.add(bean.getSlipNo());
        list.add(DateUtil.toYMDString(bean.getSlipDate()));
        list.add(bean.getSlipRemark());
        list.add(bean.getPaymentMethodNames());
        // A payment without a bank account, such as a cash payment, shows an empty string.
        if (!Util.isNullOrEmpty(bean.getBankAccount())) {
            list.add(bean.getBankAccount().getBankAndBranchName());
        } else {
            list.add("");
        }
        list.add(NumberFormatUtil.formatNumber(bean.getPaymentAmount(), decimalPoint));
        list.add(DateUtil.toYMDString(bean.getPaymentDate()));
        PaymentStatus paymentStatus = bean.getPaymentStatus();
        // A missing status is shown as USUAL, the same status the search requests.
        if (paymentStatus == null) {
            paymentStatus = PaymentStatus.USUAL;
        }
        list.add(getWord(paymentStatus.getName()));

        return list;
    }

    /**
     * メインボタン制御
     * @param enabled 使用可能か
     */
    protected void setMainButtonEnabled(boolean enabled) {
        // The three buttons switch together because each needs selected rows.
        mainView.btnModify.setEnabled(enabled); // 変更
        mainView.btnSlipDelete.setEnabled(enabled); // 伝票削除
        mainView.btnSlipSettle.setEnabled(enabled); // 伝票決定
    }

    /**
     * Server処理
     * @param condition 条件
     * @return Paymentリスト
     * @throws Exception 例外
     */
    @SuppressWarnings("unchecked")
    protected List<Payment> getPayment(PaymentDataSearchCondition condition) throws Exception {
        // The unchecked cast relies on the get method returning a list of Payment; the result can
        // be null, and every caller here checks for that.
        List<Payment> list = (List<Payment>) request(getModelClass(), "get", condition);
        return list;
    }

    /**
     * 選択明細の取得<br>
     * 選択伝票に対してサーバー排他をかけて取得する
     * @param isMakSlip 自動仕訳の場合true
     * @param isForRemakeSlip 仕訳削除時の場合true
     * @return 選択された伝票情報
     * @throws Exception 例外
     */
    protected List<Payment> getSelectedPayment(boolean isMakSlip, boolean isForRemakeSlip) throws Exception {

        // The selection is read here and again in setupSelectSlipNo. If the server returns a
        // different count, for example 2 payments for 3 selected rows, I00193 is thrown.
        int[] selectedRows = mainView.tbl.getSelectedRows();

        PaymentDataSearchCondition condition = createCondition();
        condition.setCompany(getCompany());
        // doExclusive asks the server to lock the fetched slips; unlockAll releases them.
        condition.setDoExclusive(true);
        condition.setForMakeSlip(isMakSlip);
        condition.setForRemakeSlip(isForRemakeSlip);

        setupSelectSlipNo(condition);

        List<Payment> list = getPayment(condition);
        if (list == null || list.size() != selectedRows.length) {
            // 取得件数が選択件数と一致しない場合
            throw new TException("I00193");
        }

        return list;
    }

    /**
     * 条件に指定された選択行の伝票番号をセット
     * @param condition 検索条件
     */
    protected void setupSelectSlipNo(PaymentDataSearchCondition condition) {
        // 選択された行をループしてデータ取得
        int[] selectedRows = mainView.tbl.getSelectedRows();
        // Each selected row contributes its slipNo column value in selection order, and duplicates
        // are added as they are.
        for (int row : selectedRows) {
            String slipNo = (String) mainView.tbl.getRowValueAt(row, AP0090EmployeePaymentMethodPanel.SC.slipNo);
            condition.addSlipNo(slipNo);
        }
    }

    /**
     * @param isForRemakeSlip true:伝票再作成
     * @return 伝票作成条件
     */
    protected PaymentDataSearchCondition getSlipCondition(boolean isForRemakeSlip) {
        PaymentDataSearchCondition condition = createCondition();
        condition.setCompany(getCompany());
        // Compared with getSelectedPayment, this sets forMakeSlip to true and performs no fetch or
        // count check.
        condition.setDoExclusive(true);

        condition.setForMakeSlip(true);
        condition.setForRemakeSlip(isForRemakeSlip);

        setupSelectSlipNo(condition);

        return condition;
    }

    /**
     * 編集画面入力チェック
     * @return true:OK
     */
    protected boolean isInputRight() {
        // 支払方法が選択されていない場合
        if (Util.isNullOrEmpty(editView.paymentMethod.code.getValue())) {
            // I00037 を表示
            showMessage(editView, "I00037", "C00233");
            // The checks run in this order: method present, bank account for non-cash kinds, date
            // present, payable date, date not closed. The first failure shows its message, focuses
            // the field and returns false.
            editView.paymentMethod.requestTextFocus();
            return false;
        }
        // 支払種別：現金以外
        if (!editView.paymentMethod.getEntity().getPaymentKind().equals(PaymentKind.EMP_PAY_CASH)) {
            // 銀行口座選択されていない場合
            if (Util.isNullOrEmpty(editView.bankAccount.code.getValue())) {
                // I00037 を表示
                showMessage(editView, "I00037", "C00857");
                // A bank account is required only when the selected method's kind is not
                // EMP_PAY_CASH.
                editView.bankAccount.requestTextFocus();
                return false;
            }
        }

        // 支払日が選択されていない場合
        if (Util.isNullOrEmpty(editView.paymentDate.getValue())) {
            // I00037 を表示
            showMessage(editView, "I00037", "C01098");
            editView.paymentDate.requestTextFocus();
            return false;
        }

        // 支払日が支払可能日でない場合
        if (!editView.paymentDate.isPayableDate()) {
            // An entered date that the date control does not accept as payable is rejected.
            showMessage(editView, "I00049");
            editView.paymentDate.requestTextFocus();
            return false;
        }
        // 支払日がクローズされている場合
        if (editView.paymentDate.isClosed()) {
            // A date that falls in a closed period is rejected even when it is payable.
            showMessage(editView, "I00531");
            editView.paymentDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * @return Payment
     */
    protected Payment createPayment() {
        // A factory hook, like createCondition, used for the Payment built from the dialog.
        return new Payment();
    }

    // endregion

    /**
     * ロック解除
     */
    protected void unlockAll() {
        try {
            // A TException from the server is reported through errorHandler and not rethrown, so
            // closing the dialog goes ahead.
            request(getModelClass(), "unlockAll");
        } catch (TException e) {
            errorHandler(e);
        }
    }

    @Override
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The controller serves as its own exclusive control method.
        return this;
    }

    /**
     * Locks are taken through doExclusive conditions when rows are fetched, so no separate step is
     * needed here.
     */
    @Override
    public void exclude() {
        // 処理なし
    }

    @Override
    public void cancelExclude() {
        // Cancelling exclusion releases every server lock through the same unlockAll request.
        unlockAll();
    }

}
