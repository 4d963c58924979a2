/*
 * Drives the expense settlement slip entry screen: it keeps a total expense, an optional temporary
 * payment chosen for the employee and the settlement amount derived from them, and turns them into
 * a journal slip. Amount edits flow through changedTotalExpense, setSelectedTemporary,
 * changedTemporaryPayment, changedSettlementAmount and changedInputAmount, which update the screen
 * fields and the header virtual detail before summary runs. On entry, reflectSlip copies the
 * header, then the grid lines, then adds a credit line for the settlement and one for the
 * temporary payment, followed by the loss or profit step and detail synchronisation. The slip is
 * sent to the server wrapped in a SettlementSlip together with selectedTemporary.
 * selectedTemporary and nowTemporary are the state shared by selection, the server lock check and
 * entry.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.ep.define.PaymentStatus;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager;
import jp.co.zaltefen.trans2.ep.model.slip.SettlementSlip;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 経費精算伝票入力
 */
public class AP0030SettlementSlipPanelCtrl extends TSlipAddPartsPanelCtrl {

    /** 画面クラス */
    protected AP0030SettlementSlipPanel mainView = (AP0030SettlementSlipPanel) super.mainView;

    /** 伝票に登録済みの仮払 */
    protected TemporaryPayment nowTemporary;

    /** 選択された仮払 */
    protected TemporaryPayment selectedTemporary;

    /**
     * The parent works with the panel created here, and the mainView field casts super.mainView to
     * this panel class so the screen-specific controls can be reached.
     */
    @Override
    protected TSlipPanel createMainView() {
        return new AP0030SettlementSlipPanel();
    }

    @Override
    protected String getSlipTypeNo() {
        return "022";
    }

    /**
     * This manager class is the request target for getSlip, entry and excludeTemporary in this
     * controller.
     */
    @Override
    protected Class getManagerClass() {
        return InputSettlementSlipManager.class;
    }

    @Override
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.ExpenseSettlementSlip;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        // Key currency decimal places apply to the key-currency amount fields. The foreign
        // settlement field takes the selected currency's places in setCurrecy, and the foreign
        // temporary field takes the temporary payment's currency places in setSelectedTemporary.
        int digit = keyCurrency.getDecimalPoint();

        // 経費
        mainView.numTotalExpense.setDecimalPoint(digit);

        // 決済金額
        mainView.numSettlementAmount.setDecimalPoint(digit);

        // 仮払精算
        mainView.numTmpAmount.setDecimalPoint(digit);

        // 初期値0
        mainView.numTotalExpense.setNumber(BigDecimal.ZERO);
        mainView.numSettlementInAmount.setNumber(BigDecimal.ZERO);
        mainView.numSettlementAmount.setNumber(BigDecimal.ZERO);

        // The default employee for a new slip is the current user's employee record, which is also
        // passed to the detail grid below.
        mainView.ctrlEmployee.setEntity(getUser().getEmployee());

        // 従業員
        mainView.ctrlDetail.setEmployee(getUser().getEmployee());

        // 通貨は編集可能
        mainView.ctrlCurrency.setEditable(true);

        // 支払方法を支払銀行口座に連動させる
        mainView.ctrlPaymentMethod.setBankAccountReference(mainView.ctrlDrawingBank);

        // 口座区分は従業員のみ可能とする
        mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);

        // 外国送金不可
        mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);

        // 現金は使用不可
        mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });

        // 未払費用は検索対象外
        mainView.ctrlPaymentMethod.getSearchCondition().addNotPaymentKind(
                new PaymentKind[] { PaymentKind.EMP_PAY_ACCRUED });

        // 支払日の参照コンポーネント設定
        mainView.ctrlPaymentDay.setReferenceComponent(mainView.ctrlSlipDate, mainView.ctrlPaymentMethod);

        // This runs after setReferenceComponent, so the payment day control already has its slip
        // date and payment method references when initPaymentComponents calls setPaymentDate.
        initPaymentComponents();

    }

    @Override
    protected void initDetailView() {
        super.initDetailView();

        // AP・AR・BSボタンは非表示
        mainView.ctrlDetail.btnAP.setVisible(false);
        mainView.ctrlDetail.btnAR.setVisible(false);
        mainView.ctrlDetail.btnBS.setVisible(false);
    }

    @Override
    protected void addViewEvent() {
        super.addViewEvent();

        // The verifier always returns true, so focus is never held. It recomputes the settlement
        // chain only when the expense value actually changed, which avoids repeating the
        // excludeTemporary request for a selected temporary payment on every focus loss.
        mainView.numTotalExpense.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {

                if (!mainView.numTotalExpense.isValueChanged2()) {
                    return true;
                }

                changedTotalExpense();
                return true;
            }
        });

        // 従業員
        mainView.ctrlEmployee.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {

                // A false flag means the employee lookup accepted nothing, so the current
                // temporary payment selection is kept.
                if (!flag) {
                    return;
                }

                changedEmployee();
            }
        });

        // 支払方法
        mainView.ctrlPaymentMethod.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {

                if (!flag) {
                    return;
                }

                changedPaymentMethod();
            }
        });

        // The button opens the temporary payment search dialog for the employee currently on
        // screen.
        mainView.btnTmp.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearchTemporaryPayment();
            }
        });

    }

    @Override
    protected void clearComponents() {

        // Dropping the selection before the parent clears the screen recalculates the settlement
        // amount as the plain expense. changedTotalExpense below repeats this once the expense has
        // been reset to zero.
        selectedTemporary = null;
        changedTemporaryPayment();

        super.clearComponents();

        mainView.ctrlCurrency.setEditable(true);

        mainView.numTotalExpense.setNumber(BigDecimal.ZERO);
        // With selectedTemporary already null, setSelectedTemporary(null) passes the lock check
        // without a server call, empties the temporary fields and sets the settlement amount to
        // zero.
        changedTotalExpense();

        mainView.ctrlEmployee.setEntity(getUser().getEmployee());

        // 従業員
        mainView.ctrlDetail.setEmployee(getUser().getEmployee());

        // Reapplies the default payment method, bank account and payment date for the next new
        // slip.
        initPaymentComponents();
    }

    /**
     * 初期化処理
     */
    protected void initPaymentComponents() {

        // A TException from any lookup is passed to errorHandler and skips the remaining defaults.
        // The screen itself stays usable.
        try {
            // 支払方法の初期化
            PaymentMethod payment = getDefaultPaymentMethod();
            mainView.ctrlPaymentMethod.setEntity(payment);

            // 支払銀行口座の初期化
            Employee employee = getUser().getEmployee();
            BankAccount bank = getDefaultBankAccount(employee.getCbkCode());
            mainView.ctrlDrawingBank.setEntity(bank);

            // 支払日の初期化
            mainView.ctrlPaymentDay.setPaymentDate();
        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * デフォルト支払方法のEntityを取得する（未払Only）
     * 
     * @return 支払方法
     * @throws TException
     */
    protected PaymentMethod getDefaultPaymentMethod() throws TException {
        // Searches the current company's employee payment methods of the unpaid kind only,
        // excluding overseas ones. It returns the first hit, in the order PaymentMethodManager
        // gives, or null when nothing matches.
        PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();

        condition.setCompanyCode(getCompanyCode());

        // 未払のみ
        condition.addPaymentKind(new PaymentKind[] { PaymentKind.EMP_PAY_UNPAID });
        condition.setUseEmployeePayment(true);
        condition.setUseExPayment(false);

        @SuppressWarnings("unchecked")
        List<PaymentMethod> typeList = (List<PaymentMethod>) request(PaymentMethodManager.class, "get", condition);

        // リスト空ならnull返す
        if (typeList.isEmpty()) {
            return null;
        }

        return typeList.get(0);
    }

    /**
     * デフォルト支払銀行口座のEntityを取得する
     * 
     * @param cbkCode CBKコード
     * @return 支払銀行口座
     * @throws TException
     */
    protected BankAccount getDefaultBankAccount(String cbkCode) throws TException {

        // 銀行口座マスタ検索
        BankAccountSearchCondition condition = new BankAccountSearchCondition();
        // This is a two-step lookup. An employee with a CBK code gets that account searched first.
        // When the code is empty or finds nothing, the search runs again without a code and with
        // minimumOnly set. The first hit is returned, or null if both searches are empty.
        condition.setCompanyCode(getCompanyCode());

        // 従業員のみ
        condition.setUseEmployeePayment(true);
        condition.setMinimumOnly(false);
        // The list starts empty so an employee without a CBK code goes straight to the fallback
        // search.
        List<BankAccount> typeList = Collections.emptyList();

        // 従業員からデフォルトのCBKコードで銀行口座マスタを参照する
        if (!Util.isNullOrEmpty(cbkCode)) {

            condition.setCode(cbkCode);
            typeList = (List<BankAccount>) request(BankAccountManager.class, "get", condition);

        }

        // データがなければMIN分を取得
        if (typeList.isEmpty()) {

            // The code must be cleared here, otherwise the fallback would still filter on the CBK
            // code that just found nothing.
            condition.setCode(null); // CBKコード未指定
            condition.setMinimumOnly(true);
            typeList = (List<BankAccount>) request(BankAccountManager.class, "get", condition);
        }

        // リスト空ならnull
        if (typeList.isEmpty()) {
            return null;
        }

        return typeList.get(0);
    }

    @Override
    protected void searchSlip(boolean isModify) {

        // Loads a stored slip for modify, or for copy when isModify is false. A copy has its slip
        // number, attachments and reconciliation data cleared and may have its lines re-rated. The
        // screen is then switched to new mode with slip set to null, so reflectSlip later creates
        // a fresh Slip.
        try {
            TSlipSearchCtrl ctrl = createSlipSearchCtrl();

            if (!isModify) {
                // コピーモード
                ctrl.switchCopyMode();
            }

            // Cancelling the dialog returns focus to the button that opened it and changes
            // nothing.
            if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
                if (isModify) {
                    mainView.btnModify.requestFocus();
                } else {
                    mainView.btnCopy.requestFocus();
                }
                return;
            }

            // The date is read before clearView so it can be put back on copies through
            // setSlipDate. It is also the rate date when lines are re-rated.
            Date slipDate = mainView.ctrlSlipDate.getValue();

            clearView();

            // 選択されたSWK_HDRを取得
            SWK_HDR hdr = (SWK_HDR) ctrl.getSelectedRow();

            // 選択された伝票を取得
            slip = (Slip) request(getManagerClass(), "getSlip", hdr, isModify);

            // 経費精算伝票の場合、仮払情報を取り出す
            if (slip instanceof SettlementSlip) {
                // Settlement slips arrive wrapped. The linked temporary payment becomes both the
                // registered one and the current selection, and slip is replaced by the inner Slip
                // that the rest of the screen uses.
                SettlementSlip stlSlip = (SettlementSlip) slip;
                nowTemporary = stlSlip.getTemporaryPaymentSlip();
                selectedTemporary = stlSlip.getTemporaryPaymentSlip();
                slip = stlSlip.getSlip();
            }

            if (!isModify) {
                // コピーの場合、伝票番号・添付をクリア
                slip.setSlipNo(null);
                slip.getHeader().setAttachments(null);

                // Rates are cached per currency code for this copy, so each currency is looked up
                // only once. Lines without a currency use the key currency code as their key. For
                // example, three USD lines and one line with no currency give two getCurrencyRate
                // calls.
                Map<String, BigDecimal> rateMap = new HashMap<String, BigDecimal>();

                // 明細の消込等の情報をクリア
                for (SWK_DTL dtl : slip.getDetails()) {
                    // These values are reset so the copy carries none of the source slip's line
                    // reconciliation, offset, AP or AR balance, or BS detail data.
                    dtl.setSWK_DEN_NO(null);
                    dtl.setSWK_KESI_KBN(0);
                    dtl.setSWK_KESI_DATE(null);
                    dtl.setSWK_KESI_DEN_NO(null);
                    dtl.setSWK_SOUSAI_DATE(null);
                    dtl.setSWK_SOUSAI_DEN_NO(null);
                    // AP・AR残高、BS明細をクリアする
                    dtl.setAP_ZAN(null);
                    dtl.setAR_ZAN(null);
                    dtl.setBsDetail(null);

                    // When the option is set, each line's voucher date becomes the copy's slip
                    // date. Its key-currency amount and tax are recomputed from SWK_IN_KIN and
                    // SWK_IN_ZEI_KIN with the rate for that date. Otherwise the copied dates,
                    // rates and amounts are kept.
                    if (isCopySlipDateToOccurDate) {
                        // 証憑日付 ← 伝票日付
                        dtl.setHAS_DATE(slipDate);

                        Company kcompany = dtl.getAppropriateCompany();
                        Currency currency = dtl.getCurrency();
                        ConsumptionTax tax = dtl.getTax();
                        BigDecimal amount = dtl.getSWK_IN_KIN();
                        BigDecimal taxAmount = dtl.getSWK_IN_ZEI_KIN();
                        BigDecimal rate = null;
                        String key = (currency != null ? currency.getCode() : keyCurrency.getCode());

                        if (rateMap.containsKey(key)) {
                            rate = rateMap.get(key);
                        } else {
                            rate = getCurrencyRate(currency, slip.isClosingSlip(), slipDate);
                            rateMap.put(key, rate);
                        }

                        // 金額再設定
                        BigDecimal keyAmount = convertKeyAmount(amount, rate, kcompany, currency);
                        BigDecimal keyTaxAmount = convertKeyTaxAmount(taxAmount, rate, kcompany, currency, tax);

                        dtl.setSWK_CUR_RATE(rate);
                        dtl.setSWK_KIN(keyAmount);
                        dtl.setSWK_ZEI_KIN(keyTaxAmount);
                    }
                }

                // The cancel and reverse conversions run only for copies, and only after the line
                // cleanup, so they start from the cleaned lines.
                if (ctrl.isSelectedCancel()) {
                    // 取消伝票
                    slip = slip.toCancelSlip();

                } else if (ctrl.isSelectedReverse()) {
                    // 反対仕訳の場合
                    slip = slip.toReverseSlip();
                }
            }

            // dispatch reads slip, so it must run while slip still holds the loaded data. The copy
            // branch sets slip to null only afterwards.
            dispatch(); // 編集画面へ表示

            if (isModify) {
                // 修正モード
                switchModify();
            } else {
                // 新規・コピーの場合

                slip = null; // slipを一時的にクリア

                // When notReservationSlipDate is false, the slip date read before clearView is put
                // back on the screen.
                if (!notReservationSlipDate) {
                    // 伝票日付の設定
                    setSlipDate(slipDate);
                }

                // 伝票番号をクリア
                mainView.ctrlSlipNo.clear();

                if (!notReservationCloseEntry) {
                    mainView.ctrlCloseEntry.setSelected(false);
                }

                // switchNew runs before the payment date and settlement recalculation, so both
                // work on a screen already in new mode. setPaymentDate uses its referenced slip
                // date and payment method.
                switchNew();

                mainView.ctrlPaymentDay.setPaymentDate();
                // Recomputes the foreign settlement amount from the loaded key settlement amount
                // at the current rate. This replaces the stored foreign amount that dispatch
                // displayed.
                changedSettlementAmount();
            }

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    @Override
    protected void searchPatternSlip() {
        // After the parent loads a pattern, the payment date is recalculated from its reference
        // components.
        super.searchPatternSlip();

        mainView.ctrlPaymentDay.setPaymentDate();
    }

    @Override
    protected void dispatch() {
        super.dispatch();

        // slip must already hold the loaded data. The parent dispatch runs first and fills the
        // common fields.
        SWK_HDR hdr = slip.getHeader();

        mainView.numTotalExpense.setNumber(hdr.getSWK_KEIHI_KIN()); // 合計経費
        mainView.numSettlementAmount.setNumber(hdr.getSWK_SIHA_KIN()); // 合計決済金額
        mainView.numTmpInAmount.setNumber(hdr.getSWK_IN_KARI_KIN()); // 外貨仮払精算
        mainView.numTmpAmount.setNumber(hdr.getSWK_KARI_KIN()); // 仮払精算
        mainView.ctrlTmpCurrency.code.setValue(hdr.getSWK_KARI_CUR_CODE());
        mainView.ctrlTmpRate.setNumber(hdr.getSWK_KARI_CUR_RATE());
        mainView.ctrlEmployee.setEntity(hdr.getEmployee());
        mainView.ctrlDetail.setEmployee(hdr.getEmployee());
        mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
        mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());

        // 支払日
        mainView.ctrlPaymentDay.setPaymentDate(); // reference set
        mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());

        // Recomputes the settlement amount from the loaded expense and the current
        // selectedTemporary, overwriting the stored settlement amount set above. When a temporary
        // payment is selected, its balance, currency and rate also replace the temporary values
        // read from the header.
        changedTotalExpense();

        // 決済外貨金額
        BigDecimal inKin = hdr.getSWK_IN_SIHA_KIN();
        // This is written after changedTotalExpense, so the stored foreign settlement amount wins
        // over the converted value the recalculation put in this field.
        mainView.numSettlementInAmount.setNumber(inKin);
    }

    /**
     * ヘッダ情報からヘッダ仮想明細へ転記
     * 
     * @param hdr
     */
    @Override
    protected void dispatchHeaderDetail(SWK_HDR hdr) {

        // 仮想明細に経費金額設定
        headerDetail.setSWK_IN_KIN(hdr.getSWK_KEIHI_KIN());
        // Both fields take the key-currency expense. reflectHeader likewise stores the single
        // screen expense value as both the foreign and the key expense.
        headerDetail.setSWK_KIN(hdr.getSWK_KEIHI_KIN());
    }

    /**
     * The entry runs in this order: input check, confirmation, screen-to-slip copy, error check,
     * server entry with optional printing, then a screen clear that keeps the slip date. Any
     * return before the request leaves the screen as it was. The finally block restores the
     * cursor, including on the early return after the wait cursor is set.
     */
    public void doEntry() {

        try {

            if (!checkInput()) {
                return;
            }

            // Q00075 replaces the normal confirmation when attachments can be added but none have
            // been.
            String msgID = "Q00004";

            // もし添付ファイルが未添付なら
            if (mainView.btnAttach.isVisible()
                    && (mainView.btnAttach.getAttachments() == null || mainView.btnAttach.getAttachments().isEmpty())) {
                msgID = "Q00075";
            }

            if (!showConfirmMessage(msgID)) {
                return;
            }

            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // 砂時計

            // 画面入力を伝票に戻す
            reflectSlip();

            // checkError runs on the built slip, so it sees the generated settlement, temporary
            // payment and loss or profit lines as well as the entered ones.
            if (!checkError()) {
                return;
            }

            // Printing is requested unless the stop box is ticked. The entry request then returns
            // the PDF bytes, which are shown in preview under the name from getPrintName.
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();

            // 経費精算伝票用Bean
            SettlementSlip sendSlip = new SettlementSlip();
            // selectedTemporary, possibly null, is sent alongside the slip in the same request.
            sendSlip.setSlip(slip);
            sendSlip.setTemporaryPaymentSlip(selectedTemporary);

            // 登録処理呼び出し
            byte[] bytes = (byte[]) request(getManagerClass(), "entry", sendSlip, isPrint);

            if (isPrint) {
                // プリンター宣言
                TPrinter printer = new TPrinter();

                // 印刷
                printer.preview(bytes, getPrintName() + ".pdf");
            }

            // The slip date is kept across clearView so consecutive entries share the same slip
            // date.
            Date slipDate = mainView.ctrlSlipDate.getValue();

            // 入力内容をクリア
            clearView();

            // 伝票日付をセットする
            setSlipDate(slipDate);

            showMessage("I00013");

        } catch (Exception ex) {
            errorHandler(ex);

        } finally {
            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // 元に戻す
        }
    }

    @Override
    protected void reflectHeader(SWK_HDR hdr) {

        try {
            // A TException anywhere in this block, including the account lookups in
            // setPaymentItems, goes to errorHandler and is not rethrown. reflectSlip then carries
            // on with the header as far as it was filled.
            super.reflectHeader(hdr);

            hdr.setSWK_IN_KEIHI_KIN(mainView.numTotalExpense.getBigDecimal()); // 経費外貨
            hdr.setSWK_KEIHI_KIN(mainView.numTotalExpense.getBigDecimal()); // 経費
            hdr.setSWK_IN_SIHA_KIN(mainView.numSettlementInAmount.getBigDecimal()); // 決済金額外貨
            hdr.setSWK_SIHA_KIN(mainView.numSettlementAmount.getBigDecimal()); // 決済金額

            // The temporary payment slip number and department come from the selection and are
            // null without one. The currency, rate and amounts still come from the temporary
            // fields, which setSelectedTemporary empties when the selection is null.
            hdr.setSWK_KARI_DR_DEN_NO(selectedTemporary != null ? selectedTemporary.getSlipNo() : null);
            hdr.setSWK_KARI_CUR_CODE(mainView.ctrlTmpCurrency.getCode());
            hdr.setSWK_KARI_CUR_RATE(mainView.ctrlTmpRate.getBigDecimal());
            hdr.setSWK_IN_KARI_KIN(mainView.numTmpInAmount.getBigDecimal()); // 仮払外貨精算
            hdr.setSWK_KARI_KIN(mainView.numTmpAmount.getBigDecimal()); // 仮払精算
            hdr.setSWK_KARI_DEP_CODE(selectedTemporary != null ? selectedTemporary.getDepartmentCode() : null);

            hdr.setEmployee(mainView.ctrlEmployee.getEntity());
            hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
            hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());
            // Next, the settlement status is set to usual only for the unpaid method kind. Every
            // other kind is recorded as finished payment.
            hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());

            // 支払方法により決済区分を変える
            if (mainView.ctrlPaymentMethod.getEntity().getPaymentKind().equals(PaymentKind.EMP_PAY_UNPAID)) {
                // 未払：通常
                hdr.setSWK_KESAI_KBN(PaymentStatus.USUAL.value);
            } else {
                // それ以外：支払済
                hdr.setSWK_KESAI_KBN(PaymentStatus.FINISHING_PAYMENT.value);
            }

            // 経費を仮想明細へ
            headerDetail.setSWK_IN_KIN(mainView.numTotalExpense.getBigDecimal());
            // The virtual line is refreshed with the key expense in both fields before
            // setPaymentItems sets the header's payment account and department.
            headerDetail.setSWK_KIN(mainView.numTotalExpense.getBigDecimal());

            // 科目セット
            setPaymentItems(hdr);

        } catch (TException e) {
            errorHandler(e);
        }
    }

    /**
     * 画面明細情報から明細を取得する
     */
    protected void reflectDetails() {

        // The header must be reflected first, because the line remark fallback reads the header
        // remark.
        SWK_HDR hdr = slip.getHeader();

        // 摘要
        String slipRemarks = hdr.getSWK_TEK();

        // Clearing first stops repeated reflects from piling up lines. The generated settlement
        // and temporary lines are appended after this method returns.
        slip.clearDetail();

        for (SWK_DTL dtl : mainView.ctrlDetail.getEntityList()) {

            // The header virtual line is left out of the stored lines.
            if (headerDetail.equals(dtl)) {
                // ヘッダ仮想明細は除く
                continue;
            }

            SWK_DTL cdtl = dtl.clone();

            // Tax-inclusive lines are stored net of tax. For example, an input of 1,100 with tax
            // of 100 becomes 1,000, and the key amount is reduced the same way.
            if (cdtl.isTaxInclusive()) {
                // 税込処理の場合には税抜を通貨額とする
                cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().subtract(cdtl.getSWK_IN_ZEI_KIN()));
                cdtl.setSWK_KIN(cdtl.getSWK_KIN().subtract(cdtl.getSWK_ZEI_KIN()));
            }

            // 摘要
            if (Util.isNullOrEmpty(cdtl.getSWK_GYO_TEK())) {
                // A line without its own remark inherits the slip remark.
                cdtl.setSWK_GYO_TEK(slipRemarks);
            }

            slip.addDetail(cdtl);
        }
    }

    /**
     * 画面情報を伝票に反映する
     * 
     * @throws TException
     */
    protected void reflectSlip() throws TException {

        // slip is null for a new or copied slip, so a blank Slip is created to receive the screen
        // data.
        if (slip == null) {
            slip = new Slip();
        }

        // Header first, then lines, then generated lines. reflectDetails reads the header remark,
        // and buildSettlementSlip reads the header amounts, payment method and bank account that
        // reflectHeader sets.
        SWK_HDR hdr = slip.getHeader();

        // ヘッダー部を設定する
        reflectHeader(hdr);

        // 明細部を設定する
        reflectDetails();

        // 精算の仕訳を作成する
        {
            buildSettlementSlip();
        }

        // 差損益自動起票
        slip = addLossOrProfit(slip);

        // This runs last so it also covers any lines added by addLossOrProfit.
        slip.synchDetails();
    }

    /**
     * 経費精算仕訳の作成（ヘッダ明細＋半伝票＋仮払金＋差損益）
     * 
     * @throws TException
     */
    protected void buildSettlementSlip() throws TException {

        // A null or zero amount generates no line. For example, an expense of 5,000 fully covered
        // by a 5,000 temporary balance gives a settlement amount of 0, so only the temporary
        // payment line is added.
        SWK_HDR hdr = slip.getHeader();

        if (!DecimalUtil.isNullOrZero(hdr.getSWK_SIHA_KIN())) {
            // 決済額がある場合

            // 半伝票仕訳を作成する
            addSettlementDetail(slip);
        }

        if (!DecimalUtil.isNullOrZero(hdr.getSWK_KARI_KIN())) {
            // 仮払額がある場合

            // 仮払金の仕訳をする
            addTemporaryDetail(slip);
        }

        // 差損益自動起票
        addLossOrProfit(slip);

        // 明細を同期する
        slip.synchDetails();
    }

    /**
     * 半伝票仕訳を作成する
     * 
     * @param targetSlip 仕訳を作成する対象の伝票。
     * @throws TException
     */
    protected void addSettlementDetail(Slip targetSlip) throws TException {

        // Builds one credit line for the settlement in the slip currency. The key and input
        // amounts come from the header settlement fields, tax is zero, the voucher date is the
        // slip date, and the accounts come from the payment method or bank account.
        SWK_HDR hdr = targetSlip.getHeader();

        SWK_DTL dtl = new SWK_DTL();
        dtl.setDC(Dc.CREDIT);

        // 消費税区分
        dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

        // 基軸通貨金額
        dtl.setSWK_KIN(hdr.getSWK_SIHA_KIN());

        // 基軸通貨消費税額
        dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

        // 基軸通貨消費税率
        dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

        // 摘要
        dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());

        // 自動仕訳区分 1=自動仕訳
        dtl.setSWK_AUTO_KBN(1);

        // ヘッダ情報を登録する
        dtl.setSWK_K_KAI_CODE(hdr.getKAI_CODE());
        // The company code set just above must be in place before setPaymentItems and
        // setEmployeeCode, because both read it for their item lookups.
        dtl.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE());
        dtl.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
        dtl.setSWK_IN_KIN(hdr.getSWK_IN_SIHA_KIN());

        // その他の区分・金額の初期化
        dtl.setSWK_TUKE_KBN(0);
        // 外貨消費税は使用しない
        dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        // 消し込みは使用しない
        dtl.setSWK_KESI_KBN(0);

        // 証憑日付 = 伝票日付
        dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());

        dtl.setCurrencyType(CurrencyType.KEY);
        dtl.setAccountBook(AccountBook.BOTH);

        // Accounts are set before the employee code because setEmployeeCode reads the account
        // codes that this call sets.
        setPaymentItems(hdr, dtl);

        setEmployeeCode(hdr, dtl);

        targetSlip.addDetail(dtl);
    }

    /**
     * 仮払金・立替金を差し引いた仕訳を作成する
     * 
     * @param targetSlip 仕訳を作成する対象の伝票。
     * @throws TException
     */
    protected void addTemporaryDetail(Slip targetSlip) throws TException {

        // Builds a credit line for the temporary payment, posted to the employee payment
        // auto-journal account group.
        AutoJornalAccount epItem = getAutoJornalAccount(targetSlip.getCompanyCode(),
                AutoJornalAccountType.EMPLOYEE_PAYMENT);

        SWK_HDR hdr = targetSlip.getHeader();

        SWK_DTL dtl = new SWK_DTL();
        dtl.setDC(Dc.CREDIT);
        dtl.setSWK_KMK_CODE(epItem.getItemCode());
        dtl.setSWK_HKM_CODE(epItem.getSubItemCode());
        dtl.setSWK_UKM_CODE(epItem.getDetailItemCode());

        Item item = getItem(hdr.getKAI_CODE(), epItem.getItemCode(), epItem.getSubItemCode(),
                epItem.getDetailItemCode());

        // The item's fixed department wins; otherwise the current user's department is used.
        if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
            dtl.setSWK_DEP_CODE(item.getFixedDepartmentCode());
        } else {
            dtl.setSWK_DEP_CODE(getUser().getDepartment().getCode());
        }

        // 消費税区分
        dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

        // 基軸通貨金額
        dtl.setSWK_KIN(hdr.getSWK_KARI_KIN());

        // 基軸通貨消費税額
        dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);

        // 基軸通貨消費税率
        dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);

        // 摘要
        dtl.setSWK_GYO_TEK(hdr.getSWK_TEK());
        // 自動仕訳区分 1=自動仕訳
        dtl.setSWK_AUTO_KBN(1);

        // ヘッダ情報を登録する
        dtl.setSWK_K_KAI_CODE(hdr.getKAI_CODE());
        // Unlike the settlement line, the currency, rate and input amount come from the temporary
        // payment fields, so the two credit lines can be in different currencies.
        dtl.setSWK_CUR_CODE(hdr.getSWK_KARI_CUR_CODE());
        dtl.setSWK_CUR_RATE(hdr.getSWK_KARI_CUR_RATE());
        dtl.setSWK_IN_KIN(hdr.getSWK_IN_KARI_KIN());

        // その他の区分・金額の初期化
        dtl.setSWK_TUKE_KBN(0);
        // 外貨消費税は使用しない
        dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        // 消し込みは使用しない
        dtl.setSWK_KESI_KBN(0);

        // 証憑日付 = 伝票日付
        dtl.setHAS_DATE(hdr.getSWK_DEN_DATE());

        // The currency type and book match the settlement line.
        dtl.setCurrencyType(CurrencyType.KEY);
        dtl.setAccountBook(AccountBook.BOTH);

        // 社員コードを設定する
        setEmployeeCode(hdr, dtl);

        targetSlip.addDetail(dtl);
    }

    /**
     * 支払明細の科目を設定する
     * 
     * @param hdr
     * @throws TException
     */
    protected void setPaymentItems(SWK_HDR hdr) throws TException {
        String itemCode;
        String subItemCode;
        String dtlItemCode;
        String deptCode;

        // 支払方法で使用する科目を使い分ける
        PaymentMethod paymentMethod = mainView.ctrlPaymentMethod.getEntity();

        // Cash and unpaid methods supply their own accounts, while every other kind takes the
        // accounts of the bank account on screen. This version reads the screen controls, whereas
        // the two-argument overload reads the header.
        switch (paymentMethod.getPaymentKind()) {
            // 支払方法の内容に依存
            case EMP_PAY_CASH:
            case EMP_PAY_UNPAID:
                // 支払方法が現金・未払の場合 → 支払方法に設定した科目情報で登録する
                itemCode = paymentMethod.getItemCode();
                subItemCode = paymentMethod.getSubItemCode();
                dtlItemCode = paymentMethod.getDetailItemCode();
                deptCode = paymentMethod.getDepartmentCode();

                break;

            default:
                // それ以外の場合 → 支払銀行口座マスタに登録した科目情報で登録する
                BankAccount bankAccount = mainView.ctrlDrawingBank.getEntity();
                itemCode = bankAccount.getItemCode();
                subItemCode = bankAccount.getSubItemCode();
                dtlItemCode = bankAccount.getDetailItemCode();
                deptCode = bankAccount.getDepartmentCode();

                break;
        }

        hdr.setSWK_KMK_CODE(itemCode); // 支払科目
        hdr.setSWK_HKM_CODE(subItemCode); // 支払補助科目
        hdr.setSWK_UKM_CODE(dtlItemCode); // 支払内訳科目
        hdr.setSWK_DEP_CODE(deptCode); // 支払部門

        // 固定部門が設定されていたら、その部門コードを設定する。
        Item item = getItem(hdr.getKAI_CODE(), itemCode);
        // A fixed department on the item overrides the department from the method or account. The
        // item is looked up by company and main account code only.
        if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
            hdr.setSWK_DEP_CODE(item.getFixedDepartmentCode());
        }
    }

    /**
     * 支払明細の科目を設定する（半伝票用）
     * 
     * @param hdr ヘッダ情報
     * @param dtl 半伝票明細
     * @throws TException
     */
    protected void setPaymentItems(SWK_HDR hdr, SWK_DTL dtl) throws TException {
        String itemCode;
        String subItemCode;
        String dtlItemCode;
        String deptCode;

        // 支払方法で使用する科目を使い分ける
        PaymentMethod paymentMethod = hdr.getPaymentMethod();

        // This makes the same choice as the one-argument version, but from the header's payment
        // method and bank account, so reflectHeader must have run first.
        switch (paymentMethod.getPaymentKind()) {
            // 支払方法の内容に依存
            case EMP_PAY_CASH:
            case EMP_PAY_UNPAID:
                // 支払方法が現金・未払の場合 → 支払方法に設定した科目情報で登録する
                itemCode = paymentMethod.getItemCode();
                subItemCode = paymentMethod.getSubItemCode();
                dtlItemCode = paymentMethod.getDetailItemCode();
                deptCode = paymentMethod.getDepartmentCode();

                break;

            default:
                // それ以外の場合 → 支払銀行口座マスタに登録した科目情報で登録する
                BankAccount bankAccount = hdr.getBankAccount();
                itemCode = bankAccount.getItemCode();
                subItemCode = bankAccount.getSubItemCode();
                dtlItemCode = bankAccount.getDetailItemCode();
                deptCode = bankAccount.getDepartmentCode();

                break;
        }

        dtl.setSWK_KMK_CODE(itemCode); // 支払科目
        dtl.setSWK_HKM_CODE(subItemCode); // 支払補助科目
        dtl.setSWK_UKM_CODE(dtlItemCode); // 支払内訳科目
        dtl.setSWK_DEP_CODE(deptCode); // 支払部門

        // 固定部門が設定されていたら、その部門コードを設定する。
        Item item = getItem(dtl.getSWK_K_KAI_CODE(), itemCode);
        // The company comes from the line, so SWK_K_KAI_CODE must be set before this call.
        if (!Util.isNullOrEmpty(item.getFixedDepartmentCode())) {
            dtl.setSWK_DEP_CODE(item.getFixedDepartmentCode());
        }
    }

    /**
     * 社員コードを設定する
     * 
     * @param hdr
     * @param dtl
     * @throws TException
     */
    protected void setEmployeeCode(SWK_HDR hdr, SWK_DTL dtl) throws TException {
        String compCode = dtl.getSWK_K_KAI_CODE();
        String itemCode = dtl.getSWK_KMK_CODE();
        String subItemCode = dtl.getSWK_HKM_CODE();
        String dtlItemCode = dtl.getSWK_UKM_CODE();

        // 社員をセットする
        Item item = getItem(compCode, itemCode, subItemCode, dtlItemCode);
        // The header employee code is copied only when the item's preferred settings use an
        // employee.
        if (item.getPreferedItem().isUseEmployee()) {
            dtl.setSWK_EMP_CODE(hdr.getSWK_EMP_CODE());
        }
    }

    /**
     * 科目情報を取得する。
     * 
     * @param compCode
     * @param itemCode
     * @return　科目情報
     * @throws TException
     */
    protected Item getItem(String compCode, String itemCode) throws TException {
        // Looks up by main account alone, with the sub and detail codes passed as null.
        return getItem(compCode, itemCode, null, null);
    }

    /**
     * 科目情報を取得する。
     * 
     * @param compCode
     * @param itemCode
     * @param subItemCode
     * @param dtlItemCode
     * @return　科目情報
     * @throws TException
     */
    protected Item getItem(String compCode, String itemCode, String subItemCode, String dtlItemCode)
            throws TException {

        Item item = (Item) request(ItemManager.class, "getItem", compCode, itemCode, subItemCode, dtlItemCode);

        // A missing item aborts with I00528, listing the codes, and null parts appear as the text
        // null. For example, code 5000 with no sub codes gives 5000,null,null.
        if (item == null) {
            throw new TException("I00528",
                    itemCode + "," + subItemCode + "," + dtlItemCode);
        }

        return item;
    }

    /**
     * 自動仕訳用科目グループを取得する
     * 
     * @param companyCode
     * @param type
     * @return 自動仕訳科目
     * @throws TException
     */
    protected AutoJornalAccount getAutoJornalAccount(String companyCode, AutoJornalAccountType type)
            throws TException {
        AutoJornalAccount autoJornalAccount;

        // Unlike getItem, this returns a null result as is.
        autoJornalAccount = (AutoJornalAccount) request(SlipManager.class, "getAutoJornalAccount", companyCode, type);

        return autoJornalAccount;
    }

    @Override
    protected void changedSlipDate() {
        // The slip date sets the valid term for the employee, payment method and bank account
        // lookups.
        super.changedSlipDate();

        // 伝票日付
        Date slipDate = mainView.ctrlSlipDate.getValue();

        mainView.ctrlEmployee.getSearchCondition().setValidTerm(slipDate);
        mainView.ctrlPaymentMethod.getSearchCondition().setValidTerm(slipDate);
        mainView.ctrlDrawingBank.getSearchCondition().setValidTerm(slipDate);

        // 日付変更後、レート変更
        BigDecimal old = mainView.ctrlRate.getBigDecimal();
        // For the rate on the new date: no rate clears the field, a different rate is applied and
        // recalculates the amounts, and an equal rate changes nothing.
        BigDecimal nuw = getCurrencyRate();

        if (nuw == null) {
            mainView.ctrlRate.clear();

        } else if (old.compareTo(nuw) != 0) {
            mainView.ctrlRate.setNumberValue(nuw);
            changedRate();
        }
    }

    @Override
    protected void changedItem() {
        // Account changes trigger no update on this screen.
        return; // 科目更新なし
    }

    /**
     * 通貨を設定する
     * 
     * @param currency 通貨
     */
    protected void setCurrecy(Currency currency) {

        // Sets the currency on the control, the virtual line and the grid's currency list, then
        // sets the rate. There is no rate for no currency, a fixed 1 for the key currency, and an
        // empty editable field for a foreign currency.
        mainView.ctrlCurrency.setEntity(currency);

        // 仮想明細に通貨設定
        headerDetail.setCurrency(currency);

        // 内訳明細の通貨コンボを新しくする
        mainView.ctrlDetail.makeCurrencyComboBox();

        if (currency == null) {
            mainView.ctrlRate.clear();
            mainView.ctrlRate.setEditable(false);
            return;
        }

        boolean isKey = keyCurrency.getCode().equals(currency.getCode());

        // 通貨によりレート編集可/不可
        mainView.ctrlRate.setEditable(!isKey);
        mainView.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);

        // Recalculates from the expense with the new rate before the foreign settlement field's
        // editability and decimals are set.
        changedRate();

        // 決済外貨金額の編集可否と小数点桁数を設定
        mainView.numSettlementInAmount.setEditable(!currency.equalsCode(keyCurrency));
        mainView.numSettlementInAmount.setDecimalPoint(currency.getDecimalPoint());
    }

    /**
     * 通貨レートが変更された時の処理。経費額からの再計算を行う。
     */
    protected void changedRate() {

        // Without a currency there is no rate to convert with, so nothing is recalculated.
        Currency currency = mainView.ctrlCurrency.getEntity();
        if (currency == null) {
            return;
        }

        changedTotalExpense();
    }

    /**
     * 経費額からのイベント
     */
    protected void changedTotalExpense() {

        // 経費を仮想明細へ
        headerDetail.setSWK_IN_KIN(mainView.numTotalExpense.getBigDecimal());
        headerDetail.setSWK_KIN(mainView.numTotalExpense.getBigDecimal());

        // 選択中の仮払を再設定
        setSelectedTemporary(selectedTemporary);

        // setSelectedTemporary above reloads the selected balance and, through
        // changedTemporaryPayment, already ends in changedInputAmount. This call runs it again,
        // and also after a failed lock check. It replaces SWK_IN_KIN with the foreign settlement
        // amount, while SWK_KIN keeps the expense.
        changedInputAmount();
    }

    /**
     * 入力金額からのイベント
     */
    protected void changedInputAmount() {

        // 入力金額を仮想明細へ
        headerDetail.setSWK_IN_KIN(mainView.numSettlementInAmount.getBigDecimal());

        // summary runs only after the virtual line holds the new amount.
        summary();
    }

    /**
     * 社員のイベント
     */
    protected void changedEmployee() {

        Employee employee = mainView.ctrlEmployee.getEntity();
        // Temporary payments are searched per employee, so changing the employee drops the
        // selection.
        mainView.ctrlDetail.setEmployee(employee);

        // 仮払のキャンセル
        setSelectedTemporary(null);
    }

    /**
     * 支払方法からのイベント
     */
    protected void changedPaymentMethod() {

        // The bank account is filled from the employee's CBK code only when the method needs an
        // account, no account is entered yet and an employee is set. A chosen account is therefore
        // never overwritten.
        if (!mainView.ctrlPaymentMethod.isNeedInputAccount()) {
            return;
        }

        if (!mainView.ctrlDrawingBank.isEmpty()) {
            return;
        }

        Employee employee = mainView.ctrlEmployee.getEntity();

        if (employee == null) {
            return;
        }

        String cbkCode = employee.getCbkCode();
        mainView.ctrlDrawingBank.setCode(cbkCode);
        mainView.ctrlDrawingBank.refleshEntity();
    }

    /**
     * 仮払検索ボタン
     */
    public void doSearchTemporaryPayment() {

        // An employee is required because the search is limited to that employee's code.
        Employee employee = mainView.ctrlEmployee.getEntity();

        if (employee == null) {
            showMessage("I00037", "C00697");
            mainView.ctrlEmployee.requestTextFocus();
            return;
        }

        TTemporaryPaymentSearchCtrl ctrl = new TTemporaryPaymentSearchCtrl(mainView);
        ctrl.setEmployeeCode(employee.getCode());
        ctrl.setNowTemporaryPayment(selectedTemporary);

        if (slip != null) {
            ctrl.setNowSlipNo(slip.getSlipNo());
        }

        // Dialog result 1 selects the returned row, 2 removes the selection, and any other value
        // leaves everything as it was.
        switch (ctrl.show()) {
            case 1:
                // 仮払を選択
                setSelectedTemporary(ctrl.getSelectedRow());
                break;

            case 2:
                // 仮払の選択を解除
                setSelectedTemporary(null);
                break;

            default:
                return;
        }
    }

    /**
     * 選択された仮払金
     * 
     * @param tp
     */
    protected void setSelectedTemporary(TemporaryPayment tp) {

        // If the lock check fails, the selection and fields stay as they were and no recalculation
        // runs.
        if (!exclusiveTemporary(tp)) {
            return;
        }

        selectedTemporary = tp;

        if (tp != null) {
            Currency currency = tp.getCurrency();

            // The foreign temporary field takes the temporary payment's currency decimals. The
            // fields show the payment's balance amounts.
            mainView.numTmpInAmount.setDecimalPoint(currency.getDecimalPoint());
            mainView.numTmpInAmount.setNumber(tp.getBalanceInAmount());
            mainView.numTmpAmount.setNumber(tp.getBalanceAmount());
            mainView.ctrlTmpCurrency.setCode(currency.getCode());
            mainView.ctrlTmpRate.setNumber(tp.getRate());
        } else {
            mainView.numTmpInAmount.setNumber((BigDecimal) null);
            mainView.numTmpAmount.setNumber((BigDecimal) null);
            mainView.ctrlTmpCurrency.setCode(null);
            mainView.ctrlTmpRate.setNumber((BigDecimal) null);
        }

        // Recomputes the settlement amount from the new temporary amount.
        changedTemporaryPayment();
    }

    /**
     * 同時更新チェック
     * 
     * @param tp
     * @return false:チェックNG
     */
    protected boolean exclusiveTemporary(TemporaryPayment tp) {

        try {

            // With nothing selected before or now, no lock request is needed.
            if (selectedTemporary == null && tp == null) {
                return true;
            }

            // The payment already registered on the loaded slip is accepted without a server call.
            if (nowTemporary != null && nowTemporary.equals(tp)) {
                return true;
            }

            // Every other case, including dropping a selection by passing null, goes to
            // excludeTemporary. Any exception is reported, and the false result keeps the old
            // selection.
            request(getManagerClass(), "excludeTemporary", tp);

            return true;

        } catch (Exception ex) {
            errorHandler(ex);
            return false;
        }
    }

    /**
     * 仮払金が変更された場合
     */
    protected void changedTemporaryPayment() {

        BigDecimal expenseAmount = mainView.numTotalExpense.getBigDecimal();

        // The settlement is the expense minus the temporary amount shown. For example, a 10,000
        // expense with a 3,000 balance gives 7,000, while a 12,000 balance gives -2,000.
        if (selectedTemporary == null) {
            mainView.numSettlementAmount.setNumber(expenseAmount);

        } else {
            BigDecimal tmpAmount = mainView.numTmpAmount.getBigDecimal();
            mainView.numSettlementAmount.setNumber(expenseAmount.subtract(tmpAmount));
        }

        changedSettlementAmount();
    }

    /**
     * 精算金額が変更された場合
     */
    protected void changedSettlementAmount() {

        // The foreign settlement amount is derived from the key amount through
        // convertForeignAmount. For a foreign currency, the field is editable only while the key
        // amount is non-zero.
        BigDecimal amount = mainView.numSettlementAmount.getBigDecimal();

        // 外貨に換算して表示をアップデート。
        BigDecimal inAmount = convertForeignAmount(amount);

        mainView.numSettlementInAmount.setNumber(inAmount);
        Currency currency = mainView.ctrlCurrency.getEntity();

        if (currency != null && !currency.equalsCode(keyCurrency)) {
            mainView.numSettlementInAmount.setEditable(!DecimalUtil.isZero(amount));
        }

        changedInputAmount();
    }

    /**
     * パターンで保存時のチェック、外貨入力の制限を緩くするためヘッダーのチェックは簡易的にする。
     * 
     * @return true,false
     */
    protected boolean checkPatternSaveInput() {

        // 社員
        if (!checkInputBlank(mainView.ctrlEmployee.code, mainView.ctrlEmployee.btn.getText())) {
            return false;
        }

        // 外貨の決済金額と基軸の決済金額の符号が異なっていた場合エラー
        BigDecimal inKin = mainView.numSettlementInAmount.getBigDecimal();
        // Pattern saving checks only the employee and this sign rule. A non-zero foreign amount
        // must have the key amount's sign, so 100 against -13,000 is rejected, while a zero
        // foreign amount passes. Focus then goes to ctrlKeyAmount.
        BigDecimal kin = mainView.numSettlementAmount.getBigDecimal();
        if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
            showMessage("I00530");
            mainView.ctrlKeyAmount.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * ヘッダ部の入力チェック
     * 
     * @return true,false
     */
    protected boolean checkHeaderInput() {

        // 金額関連のチェック
        if (!checkHeaderAmountInput()) {
            // Checks run in screen order and stop at the first failure.
            return false;
        }

        // 社員
        if (!checkInputBlank(mainView.ctrlEmployee.code, mainView.ctrlEmployee.btn.getText())) {
            return false;
        }

        // 支払方法
        if (!checkInputBlank(mainView.ctrlPaymentMethod.code, mainView.ctrlPaymentMethod.btn.getText())) {
            return false;
        }

        // 支払銀行
        if (!checkInputBlank(mainView.ctrlDrawingBank.code, mainView.ctrlDrawingBank.btn.getText())) {
            return false;
        }

        // 支払日
        if (!checkInputBlank(mainView.ctrlPaymentDay.getCalendar(), getWord("C01098"))) {
            return false;
        }

        // 支払日 >= 伝票日付
        if (!Util.isSmallerThenByYMD(mainView.ctrlSlipDate.getValue(), mainView.ctrlPaymentDay.getPaymentDate())) {
            super.showMessage(mainView, "I00046");
            mainView.ctrlPaymentDay.requestTextFocus();
            return false;
        }

        // 支払日>=今日
        if (mainView.ctrlPaymentDay.isEditable()) {
            // The today and payable-date checks apply only while the payment date is editable; a
            // non-editable date skips them.
            if (!Util.isSmallerThenByYMD(Util.getCurrentYMDDate(), mainView.ctrlPaymentDay.getPaymentDate())) {
                super.showMessage(mainView, "I00047");
                mainView.ctrlPaymentDay.requestTextFocus();
                return false;
            }

            if (!mainView.ctrlPaymentDay.isPayableDate()) {
                super.showMessage(mainView, "I00042");
                mainView.ctrlPaymentDay.requestTextFocus();
                return false;
            }
        }

        // 伝票摘要
        if (!checkInputBlank(mainView.ctrlSlipRemark.name, getWord("C00384"))) {
            return false;
        }

        return true;
    }

    /**
     * ヘッダ部の外貨金額入力チェック
     * 
     * @return true,false
     */
    protected boolean checkHeaderAmountInput() {

        // 通貨
        if (!checkInputBlank(mainView.ctrlCurrency.code, mainView.ctrlCurrency.btn.getText())) {
            return false;
        }

        // 通貨レート
        if (!checkInputBlank(mainView.ctrlRate.getField(), mainView.ctrlRate.getLabel().getText())) {
            return false;
        }

        // 経費
        BigDecimal expense = mainView.numTotalExpense.getBigDecimal();
        // A zero expense is rejected, while a negative expense passes this check.
        if (DecimalUtil.isZero(expense)) {
            showMessage("I00037", mainView.numTotalExpense.getLabel().getText());
            mainView.numTotalExpense.requestFocus();
            return false;
        }

        // 外貨の決済金額と基軸の決済金額の符号が異なっていた場合エラー
        BigDecimal inKin = mainView.numSettlementInAmount.getBigDecimal();
        BigDecimal kin = mainView.numSettlementAmount.getBigDecimal();
        if (!DecimalUtil.isZero(inKin) && kin.signum() != inKin.signum()) {
            showMessage("I00530");
            mainView.numSettlementInAmount.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    protected EPSlipSearchCtrl createSlipSearchCtrl() {
        // The slip search is limited to this slip type and data kind, and includes slips from
        // other systems.
        EPSlipSearchCtrl ctrl = new EPSlipSearchCtrl(mainView);
        ctrl.setSlipType(new String[] { slipType.getCode() });
        ctrl.setDataKind(new String[] { slipType.getDataType() });
        ctrl.setIncludeOtherSystem(true);
        return ctrl;
    }

    @Override
    protected EPSlipPatternSearchCtrl createPatternSearchCtrl() {
        // The pattern search uses the same type and kind filter, without the other-systems option.
        EPSlipPatternSearchCtrl ctrl = new EPSlipPatternSearchCtrl(mainView);
        ctrl.setSlipType(new String[] { slipType.getCode() });
        ctrl.setDataKind(new String[] { slipType.getDataType() });
        return ctrl;
    }

    protected String getPrintName() {
        // This word is also the base of the preview PDF file name in doEntry.
        return getWord("C00137");
    }

}
