/*
 * Builds the layout of a dialog that sets one payment date, slip date, payee bank, payment method
 * and bank account for several payments at once. The dialog runs initComponents,
 * allocateComponents and setTabIndex on the fields it declares, and each of them depends on the
 * fields already having been created by initComponents. Settle and cancel buttons go in the header
 * panel, and the input controls go in a body panel that uses absolute positioning. The dialog only
 * lays out its controls and attaches no listeners.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * AP0080 支払方法一括変更（一括設定ダイアログ）
 */
public class AP0080PaymentMethodModifyInputDialog extends TDialog {

    /**
     * 決定ボタン
     */
    public TImageButton btnSettle;

    /**
     * キャンセルボタン
     */
    public TButton btnCancel;

    /**
     * 支払予定日
     */
    public TPaymentDate ctrlPaymentDate;

    /**
     * 伝票日付
     */
    public TSlipDate ctrlEditSlipDate;

    /**
     * 支払先銀行
     */
    public TPaymentSettingReference ctrlPayeeBank;

    /**
     * 支払方法
     */
    public TPaymentMethodReference ctrlPaymentMethod;

    /**
     * 入出金銀行口座
     */
    public TBankAccountReference ctrlBankAccount;

    /**
     * コンストラクタ
     * @param company
     * @param parent
     * @param modal
     */
    public AP0080PaymentMethodModifyInputDialog(Company company, Frame parent, boolean modal) {
        super(company, parent, modal);
    }

    /**
     * Positions each control by hand. Each lower row takes its y from the control above it plus a
     * 5-pixel gap, so changing a control's size moves every row below it.
     */
    public void allocateComponents() {

        setResizable(false);
        setSize(760, 190);
        setTitle(getWord("C10179"));

        // With a null layout, every control added to the body needs an explicit size and location,
        // or it will not show up.
        pnlBody.setLayout(null);

        int x = 30, y = 10;

        // 決定ボタン
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 130);
        btnSettle.setLocation(x, y);
        pnlHeader.add(btnSettle);

        // 閉じるボタン
        x = x + btnSettle.getWidth() + 5 + 5;
        btnCancel.setLangMessageID("C00405");
        btnCancel.setShortcutKey(KeyEvent.VK_F12);
        btnCancel.setSize(25, 130);
        btnCancel.setLocation(x, y);
        pnlHeader.add(btnCancel);

        // 支払先銀行
        ctrlPayeeBank.btn.setLangMessageID("C10216");
        TGuiUtil.setComponentSize(ctrlPayeeBank.name, new Dimension(500, 20));
        TGuiUtil.setComponentSize(ctrlPayeeBank.btn, new Dimension(80, 20));
        // Sizes the reference control as a whole after sizing its name field and button. Its
        // 20-pixel height then sets where the next row starts.
        TGuiUtil.setComponentSize(ctrlPayeeBank, new Dimension(790, 20));

        ctrlPayeeBank.setLocation(-35, 5);
        pnlBody.add(ctrlPayeeBank);

        // 支払方法
        ctrlPaymentMethod.btn.setLangMessageID("C00233");
        // If the payee bank row is 20 pixels high at y=5, this row lands at 5+20+5=30.
        ctrlPaymentMethod.setLocation(30, ctrlPayeeBank.getY() + ctrlPayeeBank.getHeight() + 5);
        pnlBody.add(ctrlPaymentMethod);

        // 入出金銀行口座
        ctrlBankAccount.btn.setLangMessageID("C00857");
        TGuiUtil.setComponentSize(ctrlBankAccount.name, new Dimension(500, 20));
        TGuiUtil.setComponentSize(ctrlBankAccount.btn, new Dimension(80, 20));
        TGuiUtil.setComponentSize(ctrlBankAccount, new Dimension(790, 20));

        ctrlBankAccount.setLocation(-35, ctrlPaymentMethod.getY() + ctrlPaymentMethod.getHeight()
                + 5);
        pnlBody.add(ctrlBankAccount);

        // 伝票日付
        ctrlEditSlipDate.setLocation(30 + ctrlBankAccount.getWidth(), ctrlBankAccount.getY()
                + ctrlBankAccount.getHeight() + 5);
        ctrlEditSlipDate.setLangMessageID("C00599");
        pnlBody.add(ctrlEditSlipDate);

        // 支払予定日
        ctrlPaymentDate.setLocation(30, ctrlBankAccount.getHeight() + ctrlBankAccount.getY() + 5);
        pnlBody.add(ctrlPaymentDate);

        // Limits code entry to 10, 3 and 10 characters and turns the input method off for the code
        // fields.
        ctrlPayeeBank.code.setMaxLength(10);
        ctrlPaymentMethod.code.setMaxLength(3);
        ctrlBankAccount.code.setMaxLength(10);
        ctrlPayeeBank.code.setImeMode(false);
        ctrlPaymentMethod.code.setImeMode(false);
        ctrlBankAccount.code.setImeMode(false);
        btnCancel.setForClose(true);
        btnCancel.setAutoscrolls(true);

        // Starts the payment date empty.
        ctrlPaymentDate.setPaymentDate(null);
    }

    /**
     * Numbers the focus order from 1: the references, then the payment date, then the buttons. The
     * slip date control gets no number.
     */
    public void setTabIndex() {
        int i = 1;
        ctrlPayeeBank.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlBankAccount.setTabControlNo(i++);
        ctrlPaymentDate.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnCancel.setTabControlNo(i++);
    }

    /**
     * Must run before allocateComponents and setTabIndex, since both of them dereference these
     * fields.
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnCancel = new TButton();
        ctrlPaymentDate = new TPaymentDate();
        ctrlEditSlipDate = new TSlipDate();
        ctrlPayeeBank = new TPaymentSettingReference();
        ctrlPaymentMethod = new TPaymentMethodReference();
        ctrlBankAccount = new TBankAccountReference();
    }

}
