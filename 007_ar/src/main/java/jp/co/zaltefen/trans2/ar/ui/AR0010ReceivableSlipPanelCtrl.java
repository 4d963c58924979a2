/*
 * Drives the receipt slip screen. It supplies the panel, slip type code "031", the
 * InputARSlipManager server class and the item search type to the shared slip controller. Header
 * values move from screen to SWK_HDR in reflectHeader and back in dispatch. A receive policy
 * fetched in initHeaderView sets the bill-import checkbox default and decides whether a bill
 * number is required, and clearComponents and checkHeaderInput read it. doEntry validates,
 * confirms, registers the slip via the manager's "entry" request, then requests the reports via
 * "print", previews them, and resets the screen while keeping the slip date.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 入金伝票画面制御
 */
public class AR0010ReceivableSlipPanelCtrl extends TSlipAddPartsPanelCtrl {

    /** 画面 */
    protected AR0010ReceivableSlipPanel mainView = (AR0010ReceivableSlipPanel) super.mainView;

    /** 入金ポリシー */
    protected ReceivePolicy receivePolicy = null;

    protected TSlipPanel createMainView() {
        return new AR0010ReceivableSlipPanel();
    }

    protected String getSlipTypeNo() {
        return "031";
    }

    protected Class getManagerClass() {
        return InputARSlipManager.class;
    }

    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.ReceivableAppropriateSlip;
    }

    @Override
    protected void initHeaderView() {
        try {
            // Any exception in these steps, including server requests for the policy or bill type,
            // goes to errorHandler, and the remaining defaults are then not applied.
            super.initHeaderView();

            // 勘定入力では入金科目のみ表示
            mainView.ctrlItem.getItemSearchCondition().setReceiveItem(true);

            // 入金日クリア
            mainView.ctrlReceiveDay.clear();

            // 入金ポリシー取得
            setReceivePolicy();

            // 請求書取込みチェック
            mainView.chkBill.setSelected(receivePolicy.isCheckBillMake());

            // 顧客初期化
            mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.CUSTOMER);

            // 手形区分初期化
            mainView.ctrlBillType.setEntity(getInitBillType());

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    /**
     * Steps run in a fixed order: input checks, confirmation, reflecting the screen into slip,
     * error checks, registration, report requests and preview, then a screen reset. Returning
     * early at any check leaves the slip unregistered.
     */
    public void doEntry() {

        try {
            if (!checkInput()) {
                // チェックエラーがあるのでbreak
                return;
            }

            // 確認メッセージ
            String msgID = "Q00004";

            // 証憑番号の添付ファイル数チェック
            if (mainView.btnAttach.isVisible() &&
                (mainView.btnAttach.getAttachments() == null || mainView.btnAttach.getAttachments().isEmpty())) {
                // Q00075 replaces the normal Q00004 confirmation when the attach button is shown
                // but holds no attachments.
                msgID = "Q00075";
            }

            if (!showConfirmMessage(msgID)) {
                // Returning when the user declines happens before the wait cursor is set, so
                // nothing is sent to the server.
                return;
            }

            // カーソルを待機状態にします
            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // POJOへ反映させる
            reflectSlip();

            // checkError runs only after reflectSlip has copied the screen values into slip. A
            // failure returns here, and the finally block still restores the cursor.
            if (!checkError()) {
                // いずれかでエラーがあるのでbreak
                return;
            }

            // 印刷停止フラグ
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();

            // クライアント選択に応じて請求書作成チェックをセット
            boolean isBill = mainView.chkBill.isSelected();

            // データ登録処理
            Slip regSlip = (Slip) request(getManagerClass(), "entry", slip);

            // 伝票登録後、添付ファイル情報をクリアする
            regSlip.getHeader().setAttachments(null);

            // 請求書作成
            if (isBill && 0 == getBillCnt(regSlip) && showConfirmMessage("Q00088")) {
                // The Q00088 prompt appears only when bill creation is ticked and the registered
                // slip has no non-automatic credit details; answering yes drops the bill. For
                // example, a slip whose only credit line is automatic counts 0 and triggers the
                // prompt.
                isBill = false;
            }

            // 帳票取得
            @SuppressWarnings("unchecked")
            Map<String, byte[]> reportMap = (Map<String, byte[]>) request(getManagerClass(), "print", new Object[] {
                    regSlip, isPrint, isBill });
            // 帳票印刷
            if (reportMap.containsKey("slip")) {
                // The slip PDF is previewed only when the server's report map contains a "slip"
                // entry.
                TPrinter printer = new TPrinter();
                printer.preview(reportMap.get("slip"), getPrintName() + ".pdf");
            }

            // 帳票印刷
            if (reportMap.containsKey("bill")) {
                TPrinter printer = new TPrinter();
                // The bill file name is built from the slip number bytes that the server returns
                // under the "slipNo" key of the same map.
                printer.preview(reportMap.get("bill"), getBillName(reportMap.get("slipNo")) + ".xls");
            }

            // 画面を初期化する
            Date slipDate = mainView.ctrlSlipDate.getValue();
            // The slip date is saved before clearView and restored afterwards, so consecutive
            // entries keep the same date.
            clearView();
            mainView.ctrlSlipDate.setValue(slipDate);

            showMessage("I00013");

        } catch (Exception ex) {
            errorHandler(ex);
        } finally {
            // Runs on every exit, including early returns and exceptions, so the wait cursor never
            // stays on.
            mainView.setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * 入金ポリシーを取得する
     * 
     * @throws TException
     */
    protected void setReceivePolicy() throws TException {
        // Replaces the cached policy with whatever the server returns for the "get" request.
        receivePolicy = (ReceivePolicy) request(ReceivePolicyManager.class, "get");
    }

    /**
     * @return 初期表示手形区分
     * @throws TException
     */
    protected BillType getInitBillType() throws TException {
        // Looks up the bill type with code "00" in the current company and uses the first match as
        // the default.
        BillTypeSearchCondition condition = new BillTypeSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCode("00");

        @SuppressWarnings("unchecked")
        List<BillType> list = (List<BillType>) request(BillTypeManager.class, "get", condition);

        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        // Returns null when no bill type matches, leaving the bill type control empty.
        return null;
    }

    @Override
    protected void addViewEvent() {
        super.addViewEvent();
        // 取引先検索実行
        mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

            public void after(boolean flag) {
                // Ignores callbacks reporting an unsuccessful customer search, so the bank account
                // and receipt date are changed only after a successful one.
                if (flag == false) return;

                changedCustomer();

            }
        });

    }

    @Override
    protected void clearComponents() {
        try {
            super.clearComponents();

            // Resets the receipt-specific fields to the same defaults as initHeaderView. It reuses
            // the cached receivePolicy instead of fetching it again, and the bill type default is
            // requested from the server again.
            mainView.ctrlCustomer.clear();
            mainView.ctrlDetail.setCustomer(null);
            mainView.ctrlBankAccount.clear();
            mainView.ctrlReceiveDay.clear();
            mainView.ctrlBillType.setEntity(getInitBillType());

            // 請求書取込みチェック
            mainView.chkBill.setSelected(receivePolicy.isCheckBillMake());

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    @Override
    protected void dispatch() {
        super.dispatch();

        // Reverse of reflectHeader: copies the header's customer, bank account, receipt date and
        // bill type onto the screen, and passes the customer to the detail view.
        SWK_HDR hdr = slip.getHeader();

        // 顧客部分を表示させる
        mainView.ctrlCustomer.setEntity(hdr.getCustomer());

        // 指定口座
        mainView.ctrlBankAccount.setEntity(hdr.getBankAccount());

        // 入金日
        mainView.ctrlReceiveDay.setValue(hdr.getSWK_AR_DATE());

        // 手形区分
        mainView.ctrlBillType.setEntity(hdr.getBillType());

        // 明細画面に反映させたデータ
        mainView.ctrlDetail.setCustomer(hdr.getCustomer());

    }

    @Override
    protected void reflectHeader(SWK_HDR hdr) {
        // Besides the header fields, the customer code and slip date are also copied into
        // headerDetail, so that detail line carries the same counterparty and date.
        super.reflectHeader(hdr);

        // 顧客
        hdr.setCustomer(mainView.ctrlCustomer.getEntity());

        // 指定口座
        hdr.setBankAccount(mainView.ctrlBankAccount.getEntity());

        // 入金日
        hdr.setSWK_AR_DATE(mainView.ctrlReceiveDay.getValue());

        // 手形区分
        hdr.setBillType(mainView.ctrlBillType.getEntity());

        // 取引先コード
        headerDetail.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());

        // 伝票日付
        headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());
    }

    @Override
    protected void changedSlipDate() {
        // The slip date becomes the validity date for the customer, bill type and bank account
        // searches, so only records valid on that date are offered.
        super.changedSlipDate();

        // 伝票日付
        Date slipDate = mainView.ctrlSlipDate.getValue();

        // 取引先
        mainView.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);

        // 手形区分
        mainView.ctrlBillType.getSearchCondition().setValidTerm(slipDate);

        // 指定口座
        mainView.ctrlBankAccount.getSearchCondition().setValidTerm(slipDate);

        Customer customer = mainView.ctrlCustomer.getEntity();
        if (customer != null) {
            // The receipt date is recalculated from the customer's balance date only when it
            // already has a value, so a blank receipt date stays blank.
            if (!mainView.ctrlReceiveDay.isEmpty()) {
                mainView.ctrlReceiveDay.setValue(customer.getBalanceDate(slipDate));
            }

        }
    }

    /**
     * 顧客変更
     */
    protected void changedCustomer() {

        // The detail view receives the customer even when it is null. The bank account and receipt
        // date are overwritten only for a non-null customer.
        Customer customer = mainView.ctrlCustomer.getEntity();

        // 明細画面に反映させる
        mainView.ctrlDetail.setCustomer(customer);
        if (customer != null) {
            // 顧客に紐づく銀行口座情報を指定口座コンポーネントに設定する
            mainView.ctrlBankAccount.setEntity(customer.getBankAccount());
            // After setting the customer's bank account entity, the reference control is refreshed
            // so its display matches the new entity.
            mainView.ctrlBankAccount.refleshEntity();

            // 入金日
            mainView.ctrlReceiveDay.setValue(customer.getBalanceDate(mainView.ctrlSlipDate.getValue()));
        }
    }

    /**
     * The checks run in screen order, and the first failure returns false. checkInputBlank is
     * given either a field and its button caption or a control and a message ID used as the field
     * name.
     */
    protected boolean checkHeaderInput() {

        TItemGroup item = mainView.ctrlItem;

        // 部門
        if (!checkInputBlank(mainView.ctrlDepartment.code, mainView.ctrlDepartment.btn.getText())) {
            return false;
        }

        // 勘定科目
        if (!checkInputBlank(item.ctrlItemReference.code, item.ctrlItemReference.btn.getText())) {
            return false;
        }

        // 補助科目
        if (!checkInputBlank(item.ctrlSubItemReference.code, item.ctrlSubItemReference.btn.getText())) {
            return false;
        }

        // 内訳科目
        if (!checkInputBlank(item.ctrlDetailItemReference.code, item.ctrlDetailItemReference.btn.getText())) {
            return false;
        }

        // 顧客
        if (!checkInputBlank(mainView.ctrlCustomer.code, mainView.ctrlCustomer.btn.getText())) {
            return false;
        }

        // 指定口座
        if (!checkInputBlank(mainView.ctrlBankAccount.code, mainView.ctrlBankAccount.btn.getText())) {
            return false;
        }

        // 入金日
        if (!checkInputBlank(mainView.ctrlReceiveDay.getCalendar(), "C01273")) {
            return false;
        }
        // Rejects the entry, shows W00231 naming the receipt date and slip date, and moves focus
        // to the receipt date when Util.isSmallerThenByYMD does not accept the slip date against
        // the receipt date.
        if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlReceiveDay.getValue())) {
            showMessage(mainView, "W00231", "C01273", "C00599");
            mainView.ctrlReceiveDay.requestTextFocus();
            return false;
        }

        // 手形区分
        if (!checkInputBlank(mainView.ctrlBillType.code, mainView.ctrlBillType.btn.getText())) {
            return false;
        }

        // 手形No
        if (receivePolicy.isCompulsoryInputBillNo() && !checkInputBlank(mainView.ctrlEvidenceNo.getField(), "C10236")) {
            return false;
        }

        // 伝票共通部分の伝票金額チェック
        if (!checkHeaderAmountInput()) {
            return false;
        }

        // 摘要
        if (!checkInputBlank(mainView.ctrlSlipRemark.name, "C00384")) {
            return false;
        }
        return true;
    }

    @Override
    protected ARSlipSearchCtrl createSlipSearchCtrl() {
        // Slip search is limited to this slip type and data kind, and it also covers slips from
        // other systems.
        ARSlipSearchCtrl ctrl = new ARSlipSearchCtrl(mainView);
        ctrl.setSlipType(new String[] { slipType.getCode() });
        ctrl.setDataKind(new String[] { slipType.getDataType() });
        // その他システム伝票も参照対象とする
        ctrl.setIncludeOtherSystem(true);
        return ctrl;
    }

    @Override
    protected ARSlipPatternSearchCtrl createPatternSearchCtrl() {
        // Pattern search uses the same type and data kind filter as slip search but does not
        // include other systems.
        ARSlipPatternSearchCtrl ctrl = new ARSlipPatternSearchCtrl(mainView);
        ctrl.setSlipType(new String[] { slipType.getCode() });
        ctrl.setDataKind(new String[] { slipType.getDataType() });
        return ctrl;
    }

    /**
     * 伝票PDF出力時のファイル名
     * 
     * @return 印刷名
     */
    protected String getPrintName() {
        return getWord("C00185");// 入金伝票
    }

    /**
     * 請求書出力時のファイル名
     * 
     * @param slipNo
     * @return 印刷名
     */
    protected String getBillName(byte[] slipNo) {
        // Example: word C00314 followed by "_(" + slip number + ")". Slip number bytes "A001" give
        // "<word>_(A001)". The bytes are decoded with the platform's default charset.
        return getWord("C00314") + "_(" + new String(slipNo) + ")";// 請求書
    }

    /**
     * 請求書出力判定用
     * 
     * @param regSlip
     *            作成された伝票
     * @return 自動明細以外の貸方明細数
     */
    protected int getBillCnt(Slip regSlip) {
        // Counts the key-currency credit details that are not automatic. For example, three credit
        // lines of which one is automatic give 2, and doEntry treats 0 as having nothing to bill.
        List<SWK_DTL> list = regSlip.getDetails(CurrencyType.KEY, Dc.CREDIT);
        int i = 0;
        for (SWK_DTL dtl : list) {
            if (dtl.isAutoDetail()) {
                continue;
            }
            i++;
        }
        return i;
    }

}
