/*
 * Provides a payment-date field on top of the slip-date component, whose value
 * TEpPaymentDateController derives from a linked slip-date field and a linked payment-method
 * field. Callers link both fields through setReferenceComponent, which also wires their events.
 * After that they can ask for the automatic date or for a payability check. The employeePayment
 * flag, false by default, only decides whether a cash payment method leaves the field editable.
 */
package jp.co.zaltefen.trans2.ep.model.ui;

import java.util.Date;

import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;

/**
 * 支払日クラス
 */
public class TEpPaymentDate extends TSlipDate {

    /** 伝票日付非活性化 */
    public TSlipDate ctrlSlipDate;

    /** 支払方法非活性化 */
    public TPaymentMethodReference ctrlPaymentMethod;

    /** コントローラ */
    public TEpPaymentDateController controller;

    /** 従業員対象 */
    public boolean employeePayment;

    /**
     * コンストラクタ.<br>
     */
    public TEpPaymentDate() {

        initComponents();

        // The controller keeps a reference to this field, so it is created after initComponents
        // and before any reference components are linked.
        controller = new TEpPaymentDateController(this);
    }

    /**
     * コンポーネントの初期化
     */
    @Override
    protected void initComponents() {
        setLabelSize(50);
        setLangMessageID("C01098"); // 支払日
    }

    /**
     * 支払日を返す
     * @return 支払日
     */
    public Date getPaymentDate() {
        return getValue();
    }

    /**
     * 支払日をセット
     * @param date 支払日
     */
    public void setPaymentDate(Date date) {
        setValue(date);
    }

    /**
     * 支払日の自動セット
     */
    public void setPaymentDate() {
        controller.setPaymentDate();
    }

    /**
     * 参照先のコンポーネント
     * @param ctrlSlipDate 伝票日付プラグイン
     * @param ctrlPaymentMethod 支払方法プラグイン
     */
    public void setReferenceComponent(TSlipDate ctrlSlipDate, TPaymentMethodReference ctrlPaymentMethod) {
        this.ctrlSlipDate = ctrlSlipDate;
        this.ctrlPaymentMethod = ctrlPaymentMethod;
        // Both references must be stored before this call, because the controller reads both
        // fields when it attaches its listeners.
        controller.setReferenceComponentEvent();
    }

    /**
     * 支払日のチェック
     * @return true:有効, false:無効
     */
    public boolean isPayableDate() {
        return controller.isPayableDate();
    }

    /**
     * 社員の支払対象．
     *
     * @return true 社員が支払い対象．
     */
    public boolean isEmployeePayment() {
        return employeePayment;
    }

    /**
     * 社員の支払対象フラグを設定．
     *
     * @param employeePayment 社員の支払対象フラグ．
     */
    public void setEmployeePayment(boolean employeePayment) {
        this.employeePayment = employeePayment;
    }
}
