/*
 * Declares the DAO that serves payment-control queries and updates. EpPaymentManagerImpl calls get
 * for getApCtl and getDataForPaymentSlip for slip data.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

public interface PaymentControlStaffDao {

    void updateStatus(String companyCode, String acceptNo, Date paymentDate, String paymentNaiCode) throws TException;

    List<Payment> get(PaymentDataSearchCondition condition) throws TException;

    List<Payment> getDataForPaymentSlip(PaymentDataSearchCondition condition) throws TException;

    void cancel(Payment payment) throws TException;

    /**
     * Overload of cancel that adds a boolean choosing whether completed records are deleted.
     */
    void cancel(Payment payment, boolean isDeleteCompleted) throws TException;

    void release(Payment payment) throws TException;

    int exclusion(PaymentDataSearchCondition condition) throws TException;
}
