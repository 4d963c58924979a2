/*
 * Groups the payment slip numbers that share one accept number and payment date, together with
 * their company, as one entry for the payment information report.
 * PaymentSlipListManagerImpl.mapping creates one instance per group and appends slip numbers to
 * its list.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払情報画面の帳票が持つべき情報
 */
public class PaymentSlipList extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 請求書受付No */
	protected String acceptNo = null;

	/** 支払日 */
	protected Date paymentDate = null;

	/** 支払伝票No */
	protected List<String> paymentSlipNoList = null;

	/**
	 * コンストラクタ
	 */
	public PaymentSlipList() {
		// Starts with an empty list so callers can append slip numbers through
		// getPaymentSlipNoList without a null check.
		paymentSlipNoList = new ArrayList<String>();
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return paymentDate
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * @param paymentDate
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @param slipNo 支払伝票Noのリスト
	 */
	public void setPaymentSlipNoList(List<String> slipNo) {
		// Keeps the caller's list object itself; passing null makes getPaymentSlipNoList return
		// null.
		paymentSlipNoList = slipNo;
	}

	/**
	 * @return paymentSlipNoList
	 */
	public List<String> getPaymentSlipNoList() {
		return paymentSlipNoList;
	}

}
