/*
 * Drives the payment-date field from its linked slip-date and payment-method fields, and
 * recomputes the date whenever either one changes. For employee cash or credit methods the date is
 * copied from the slip date. For other payment kinds it is fetched from EpPaymentManager on the
 * server. The controller also validates a date, locally for cash and through the server for other
 * kinds.
 */
package jp.co.zaltefen.trans2.ep.model.ui;

import java.util.Date;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;

/**
 * 支払日コントローラクラス
 */
public class TEpPaymentDateController extends TController {

    /** 対象のコンポーネント */
    protected TEpPaymentDate field;

    /**
     * コンストラクタ
     * @param field フィールド
     */
    public TEpPaymentDateController(TEpPaymentDate field) {
        this.field = field;
    }

    /**
     * 支払日設定イベント(参照先のコンポーネントのイベント設定)
     */
    public void setReferenceComponentEvent() {
        // 伝票日付のInputVerifyをセット
        field.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

            // Recomputes only when the slip date actually changed, and always returns true, so
            // this verifier never blocks leaving the field.
            public boolean verifyCommit(JComponent comp) {
                if (!field.ctrlSlipDate.isValueChanged2()) {
                    return true;
                }
                setPaymentDate();

                return true;
            }
        });

        // 支払方法のコールバック処理をセット
        field.ctrlPaymentMethod.addCallBackListener(new TCallBackListener() {

            public boolean afterVerify(boolean isVerify) {
                // A failed payment-method verification is passed back as false, and the payment
                // date is left unchanged.
                if (!isVerify) {
                    return false;
                }
                setPaymentDate();
                return true;
            }
        });
    }

    /**
     * 支払日設定イベント
     */
    public void setPaymentDate() {

        try {
            // Nothing happens until both reference fields are linked and a payment method has been
            // chosen.
            if (field.ctrlPaymentMethod == null || field.ctrlSlipDate == null) {
                return;
            }

            if (field.ctrlPaymentMethod.getEntity() == null) {
                return;
            }

            Date slipDate = field.ctrlSlipDate.getValue();
            PaymentMethod paymentMethod = field.ctrlPaymentMethod.getEntity();

            boolean isEdit = false;
            Date paymentDate = null;
            switch (paymentMethod.getPaymentKind()) {
                // Cash falls through into the credit case, so both take the slip date. Only cash
                // can become editable, and only when employeePayment is true; credit stays
                // read-only.
                case EMP_PAY_CASH:
                    // 現金払いの場合は、直接入力可能
                    isEdit = field.isEmployeePayment();
                case EMP_PAY_CREDIT:
                    // クレジットカードの場合は、伝票日付の値を利用
                    paymentDate = slipDate;
                    break;

                // Other kinds ask the server for a date from the company code and slip date, and
                // the field becomes editable. Any failure goes to errorHandler instead of
                // propagating.
                default:
                    // サーバーの処理を呼び出す．
                    paymentDate = (Date) request(getManagerClass(), "getPaymentDate",
                            new Object[] { getCompanyCode(), slipDate });

                    isEdit = true;
                    break;
            }
            field.setEditable(isEdit);
            field.setValue(paymentDate);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 支払日チェック.
     * @return boolean　支払日
     */
    public boolean isPayableDate() {
        try {
            Date paymentDate = field.getValue();

            // An empty date is never payable.
            if (Util.isNullOrEmpty(paymentDate)) return false;

            PaymentMethod paymentMethod = field.ctrlPaymentMethod.getEntity();
            // Cash methods accept any non-empty date without a server call.
            if (paymentMethod.getPaymentKind() == PaymentKind.EMP_PAY_CASH) return true;

            return (Boolean) request(getManagerClass(), "isPaymentDate",
                    new Object[] { getCompanyCode(), paymentDate });

        } catch (TException ex) {
            // Server errors surface as an unchecked exception here, whereas setPaymentDate hands
            // them to errorHandler.
            throw new RuntimeException(ex);
        }
    }

    /**
     * リモートインターフェースクラスを返す
     * @return リモートインターフェースクラス
     */
    protected Class getManagerClass() {
        return EpPaymentManager.class;
    }
}
