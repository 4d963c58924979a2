package jp.co.zaltefen.trans2.model.payment;

/** PaymentSettingManager */
public interface PaymentSettingManager {
}
