package jp.co.zaltefen.trans2.model.customer;

/** CustomerDao */
public interface CustomerDao {
}
