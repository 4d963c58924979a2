package jp.co.zaltefen.trans2.model.bill;

/** ReceivePolicyManager */
public interface ReceivePolicyManager {
}
