package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Condition of the payment slip list (AP0460): the company and the payment date range.
 */
public class PaymentSlipListSeachCondition extends TransferBase {

	/** Company */
	protected Company company;

	/** Payment date from */
	protected Date paymentDateFrom;

	/** Payment date to */
	protected Date paymentDateTo;

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public Date getPaymentDateFrom() {
		return paymentDateFrom;
	}

	public void setPaymentDateFrom(Date paymentDateFrom) {
		this.paymentDateFrom = paymentDateFrom;
	}

	public Date getPaymentDateTo() {
		return paymentDateTo;
	}

	public void setPaymentDateTo(Date paymentDateTo) {
		this.paymentDateTo = paymentDateTo;
	}
}
