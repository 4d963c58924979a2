package jp.co.zaltefen.trans2.model.bill;

/** BillTypeManager */
public interface BillTypeManager {
}
