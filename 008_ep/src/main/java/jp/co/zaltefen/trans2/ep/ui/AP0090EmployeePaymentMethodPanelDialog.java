/*
 * Builds the dialog for changing the payment method from the employee payment main screen. It has
 * settle and close buttons in the header, and a body of employee, slip, bank, payment method,
 * amount and payment date fields placed at fixed pixel positions. initComponents creates every
 * control, allocateComponents sizes, labels and places them, and setTabIndex numbers the editable
 * ones. The last two dereference the fields initComponents assigns, so it must run first. Every
 * control is a public field, so code outside the class can read and fill it directly.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEpPaymentDate;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 社員精算メイン画面の支払方法の変更
 */
public class AP0090EmployeePaymentMethodPanelDialog extends TDialog {

    /** 確定ボタン **/
    public TImageButton btnSettle;

    /** 閉じるボタン **/
    public TButton btnClose;

    /** 社員コード **/
    public TLabelField ctrlEmpCode;

    /** 社員名称 **/
    public TLabelField ctrlEmpNames;

    /** 伝票 **/
    public TLabelField ctrlSlip;

    /** 伝票日付 **/
    public TSlipDate slipDate;

    /** 伝票No **/
    public TLabelField voucherNo;

    /** 摘要 **/
    public TLabelField slipRemark;

    /** 従業員口座 */
    public TLabelField empBank;

    /** 支払方法 */
    public TPaymentMethodReference paymentMethod;

    /** 銀行口座参照 */
    public TBankAccountReference bankAccount;

    /** 支払金額 */
    public TLabelNumericField paymentAmount;

    /** 資金決済予定日 */
    public TEpPaymentDate paymentDate;

    /**
     * コンストラクタ
     * @param company 会社
     * @param owner 親フレーム
     * @param modal boolean
     */
    public AP0090EmployeePaymentMethodPanelDialog(Company company, Frame owner, boolean modal) {
        // Passes the company, owner frame and modality straight to TDialog; the controls are
        // created in initComponents, not here.
        super(company, owner, modal);
    }

    @Override
    public void initComponents() {

        btnSettle = new TImageButton(IconType.SETTLE);
        // 閉じる
        btnClose = new TButton();

        // 社員
        ctrlEmpCode = new TLabelField();

        ctrlEmpNames = new TLabelField();

        ctrlSlip = new TLabelField();
        slipDate = new TSlipDate();
        voucherNo = new TLabelField();
        slipRemark = new TLabelField();
        empBank = new TLabelField();
        paymentMethod = new TPaymentMethodReference();
        bankAccount = new TBankAccountReference();
        paymentAmount = new TLabelNumericField();
        paymentDate = new TEpPaymentDate();
        // Must come after slipDate and paymentMethod are created, because it hands those two
        // instances to the payment date control; above them it would pass null.
        paymentDate.setReferenceComponent(slipDate, paymentMethod);
    }

    @Override
    public void allocateComponents() {
        // Fixes the dialog at 650 by 430 pixels, the area every body control below is positioned
        // in.
        setSize(650, 430);
        // アイコンボタンの作成
        // 確定
        int x = 380;
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(x, 10);
        pnlHeader.add(btnSettle);

        // 閉じる
        x += btnSettle.getWidth() + 5;
        // The close button starts at x advanced by the settle button's current width plus a
        // 5-pixel gap, so the two stay side by side if the settle size changes.
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x, 10);
        pnlHeader.add(btnClose);

        // A null layout makes the body use the setLocation and setSize calls below as given, with
        // no layout manager placement.
        pnlBody.setLayout(null);
        //メインパネルの作成
        // 社員
        ctrlEmpCode.setLabelSize(75);
        ctrlEmpCode.setFieldSize(70);
        ctrlEmpCode.setSize(190, 20);
        ctrlEmpCode.setLocation(0, 10);
        ctrlEmpCode.setLangMessageID("C00246");
        ctrlEmpCode.setMaxLength(10);
        ctrlEmpCode.setImeMode(false);
        pnlBody.add(this.ctrlEmpCode);

        // Placed on the same row as the employee code, at x 92 with a 10-pixel label, so the name
        // follows the code on one line.
        ctrlEmpNames.setLabelSize(10);
        ctrlEmpNames.setFieldSize(210);
        ctrlEmpNames.setSize(350, 20);
        ctrlEmpNames.setLocation(92, 10);

        ctrlEmpNames.setMaxLength(20);
        pnlBody.add(ctrlEmpNames);

        // 伝票
        ctrlSlip.setLabelSize(80);
        // From here on the fields mostly stack at x 15 with an 80-pixel label, one every 30 pixels
        // from y 40 to y 280. Inserting a field means shifting the y values of those below it.
        ctrlSlip.setFieldSize(150);
        ctrlSlip.setLocation(15, 40);
        ctrlSlip.setLangMessageID("C00605");

        pnlBody.add(ctrlSlip);

        // 伝票日付
        slipDate.setLabelSize(80);
        slipDate.setLocation(15, 70);
        slipDate.setLangMessageID("C00598");
        pnlBody.add(slipDate);

        // 伝票No
        voucherNo.setLabelSize(80);
        voucherNo.setFieldSize(150);
        voucherNo.setLocation(15, 100);
        voucherNo.setLangMessageID("C01178");
        voucherNo.setMaxLength(20);
        pnlBody.add(voucherNo);

        slipRemark.setLabelSize(80);
        slipRemark.setFieldSize(500);
        slipRemark.setLocation(15, 130);
        slipRemark.setLangMessageID("C00569");
        slipRemark.setMaxLength(80);

        pnlBody.add(slipRemark);

        empBank.setLabelSize(80);
        empBank.setFieldSize(330);
        empBank.setLocation(15, 160);
        empBank.setLangMessageID("C04232");
        empBank.setMaxLength(61);

        pnlBody.add(empBank);

        paymentMethod.setLocation(20, 190);
        pnlBody.add(paymentMethod);

        // The bank account reference starts at x 0 rather than 15 and gets an explicit 450 by 20
        // size. Its inner name component is then widened to 250 by 20 through TGuiUtil.
        bankAccount.setLocation(0, 220);
        bankAccount.setSize(450, 20);
        TGuiUtil.setComponentSize(bankAccount.name, new Dimension(250, 20));
        pnlBody.add(bankAccount);

        paymentAmount.setLabelSize(80);
        paymentAmount.setFieldSize(150);
        paymentAmount.setLocation(15, 250);
        paymentAmount.setLangMessageID("C00229");
        paymentAmount.setMaxLength(17, 4);
        pnlBody.add(paymentAmount);

        paymentDate.setLabelSize(80);
        paymentDate.setLocation(15, 280);
        pnlBody.add(paymentDate);
    }

    @Override
    public void setTabIndex() {

        // Only the payment method, bank account, payment date and the two buttons get tab numbers,
        // counted from 1; the employee, slip, voucher, remark, employee bank and amount fields get
        // none.
        int i = 1;
        // Tabでフォーカスを移す順序を設定する。

        paymentMethod.setTabControlNo(i++);
        bankAccount.setTabControlNo(i++);
        paymentDate.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);

    }

}
