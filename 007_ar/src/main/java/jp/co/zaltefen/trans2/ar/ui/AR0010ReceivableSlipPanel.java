/*
 * Builds the header area of the receipt slip entry screen, adding a customer, a designated bank
 * account, a receipt date, a bill type and a bill-import checkbox beside the inherited slip header
 * controls. initComponents creates these five extra controls. allocateSlipHeader then sizes them
 * and places them, with the inherited ones, in pnlSlipHdr using absolute coordinates in three
 * columns. It reads the fields that initComponents assigns, so initComponents has to run first.
 * setTabIndex fixes the keyboard focus order, isTFormMode reads a client configuration flag, and
 * getTFormDetailCount returns a fixed value.
 */
package jp.co.zaltefen.trans2.ar.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReference;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;

/**
 * 入金伝票画面 Panel
 */
public class AR0010ReceivableSlipPanel extends TSlipAddPartsPanel {

    /** 取引先 */
    public TCustomerReference ctrlCustomer;

    /** 指定口座 */
    public TBankAccountReference ctrlBankAccount;

    /** 入金日 */
    public TLabelPopupCalendar ctrlReceiveDay;

    /** 手形区分 */
    public TBillTypeReference ctrlBillType;

    /** 請求書取込みチェック */
    public TCheckBox chkBill;

    @Override
    public void initComponents() {
        super.initComponents();
        // Only creates the screen's own controls; their labels, sizes and positions are set later
        // in allocateSlipHeader.
        ctrlCustomer = new TCustomerReference();
        ctrlBillType = new TBillTypeReference();
        ctrlBankAccount = new TBankAccountReference();
        ctrlReceiveDay = new TLabelPopupCalendar();
        chkBill = new TCheckBox();
    }

    /**
     * Places controls by absolute pixel coordinates: the first column at x 20 or 5, the second at
     * X_POINT2 and the third at X_POINT3. Each row's y is the previous control's y plus its
     * height, so resizing one control shifts every control below it in the same column.
     */
    public void allocateSlipHeader() {
        // 画面高さ
        TGuiUtil.setComponentHeight(pnlSlipHdr, 150);
        // SetSlipDate
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // Checkbox SetCloseEntry
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        // setSlipNo
        ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // Department
        ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        pnlSlipHdr.add(ctrlDepartment);

        // The item reference button's caption comes from a message ID, so this screen shows its
        // own wording for the account item.
        ctrlItem.ctrlItemReference.btn.setLangMessageID("C10198");

        // Item
        ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
        pnlSlipHdr.add(ctrlItem);

        // Remark
        ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
        pnlSlipHdr.add(ctrlSlipRemark);

        // PrintStop
        ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
        pnlSlipHdr.add(ctrlPrintStop);

        // The second column starts 1 px right of the department control. For example, a department
        // at x 5 with width 300 gives X_POINT2 = 306.
        final int X_POINT2 = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 1;

        // 取引先
        ctrlCustomer.btn.setLangMessageID("C00408");// 取引先
        // The customer starts on the same row as the slip date, so the second column lines up with
        // the top of the first.
        ctrlCustomer.setLocation(X_POINT2, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCustomer);

        // 指定口座
        ctrlBankAccount.btn.setLangMessageID("C00683");// 指定口座
        ctrlBankAccount.setLocation(X_POINT2, ctrlCustomer.getY() + ctrlCustomer.getHeight());
        pnlSlipHdr.add(ctrlBankAccount);

        // 入金日
        ctrlReceiveDay.setLangMessageID("C01273");
        ctrlReceiveDay.setLabelSize(75);
        // Width is label plus calendar plus 5 px of padding; with the label set to 75 and a
        // calendar width c, the width becomes 80 + c, while the height is kept.
        ctrlReceiveDay.setSize(ctrlReceiveDay.getLabelSize() + ctrlReceiveDay.getCalendarSize() + 5, ctrlReceiveDay
            .getHeight());
        ctrlReceiveDay.setLocation(X_POINT2, ctrlBankAccount.getY() + ctrlBankAccount.getHeight());
        pnlSlipHdr.add(ctrlReceiveDay);

        // 手形区分
        ctrlBillType.setLocation(X_POINT2, ctrlReceiveDay.getY() + ctrlReceiveDay.getHeight());
        pnlSlipHdr.add(ctrlBillType);

        // 手形no
        ctrlEvidenceNo.setLangMessageID("C10236");
        ctrlEvidenceNo.setLabelSize(75);
        // The evidence number is relabelled with C10236 and its label right-aligned within the 75
        // px label width used by the receipt-date row above.
        ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
        ctrlEvidenceNo.setFieldSize(110);
        ctrlEvidenceNo.setLocation(X_POINT2, ctrlBillType.getY() + ctrlBillType.getHeight());
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 添付
        btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
        pnlSlipHdr.add(btnAttach);

        // 請求チェック
        TGuiUtil.setComponentSize(chkBill, 100, 20);
        chkBill.setLangMessageID("C10239");// 請求書取込み
        // The checkbox is given an explicit 100 x 20 size first so that its position is set on a
        // fixed-size component.
        chkBill.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 25, ctrlEvidenceNo.getY());
        pnlSlipHdr.add(chkBill);

        // 通貨
        final int X_POINT3 = ctrlCustomer.getX() + ctrlCustomer.getWidth();

        // The currency control is offset 5 px further right than the rate and amount rows, which
        // all start exactly at X_POINT3.
        ctrlCurrency.setLocation(X_POINT3 + 5, ctrlCustomer.getY());
        pnlSlipHdr.add(ctrlCurrency);

        // レート
        ctrlRate.setLabelSize(80);
        ctrlRate.setFieldSize(110);
        ctrlRate.setLocation(X_POINT3, ctrlCurrency.getY() + ctrlCurrency.getHeight());
        pnlSlipHdr.add(ctrlRate);

        // 入力合貨額
        ctrlInputAmount.setLangMessageID("C01689");
        ctrlInputAmount.setLabelSize(80);
        ctrlInputAmount.setFieldSize(110);
        ctrlInputAmount.setLocation(X_POINT3, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(ctrlInputAmount);

        // KEY合貨額
        ctrlKeyAmount.setLabelSize(80);
        ctrlKeyAmount.setFieldSize(110);
        ctrlKeyAmount.setLocation(X_POINT3, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
        pnlSlipHdr.add(ctrlKeyAmount);

    }

    public void setTabIndex() {
        // Numbers start at 1 and follow the listed order. After these 17 controls i is 18, and
        // that next free number goes to the superclass to continue the sequence.
        int i = 1;
        ctrlSlipDate.setTabControlNo(i++);
        ctrlCloseEntry.setTabControlNo(i++);
        ctrlSlipNo.setTabControlNo(i++);
        ctrlDepartment.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        ctrlCustomer.setTabControlNo(i++);
        ctrlBankAccount.setTabControlNo(i++);
        ctrlReceiveDay.setTabControlNo(i++);
        ctrlBillType.setTabControlNo(i++);
        ctrlEvidenceNo.setTabControlNo(i++);
        chkBill.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        ctrlRate.setTabControlNo(i++);
        ctrlInputAmount.setTabControlNo(i++);
        ctrlKeyAmount.setTabControlNo(i++);
        ctrlSlipRemark.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);

        super.setTabIndex(i);
    }

    public boolean isTFormMode() {

        // The key is specific to the AR0010 screen, so the setting is looked up per screen rather
        // than shared.
        String key = "trans.slip.AR0010.t.form";

        // The result depends only on the client configuration flag, not on the slip being edited.
        return ClientConfig.isFlagOn(key);
    }

    /**
     * Always returns 1 in this class.
     */
    public int getTFormDetailCount() {

        // デフォルトの設定
        return 1;
    }

}
