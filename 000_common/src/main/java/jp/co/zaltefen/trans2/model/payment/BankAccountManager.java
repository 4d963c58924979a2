package jp.co.zaltefen.trans2.model.payment;

/** BankAccountManager */
public interface BankAccountManager {
}
