package jp.co.zaltefen.trans2.model.payment;

/** PaymentMethodManager */
public interface PaymentMethodManager {
}
