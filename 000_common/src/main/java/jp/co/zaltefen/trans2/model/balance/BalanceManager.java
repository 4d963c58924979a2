package jp.co.zaltefen.trans2.model.balance;

/** BalanceManager */
public interface BalanceManager {
}
