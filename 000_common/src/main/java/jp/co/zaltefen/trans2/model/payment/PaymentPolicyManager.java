package jp.co.zaltefen.trans2.model.payment;

/** PaymentPolicyManager */
public interface PaymentPolicyManager {
}
