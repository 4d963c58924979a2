package jp.co.zaltefen.trans2.ar.model.balance;

public interface AccountReceivableBalanceBookGetter {
}
