package jp.co.zaltefen.trans2.model.customer;

/** CustomerManager */
public interface CustomerManager {
}
