package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 自動仕訳データ検索条件
 */
public class EpPaymentMakeAutoDataCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 受付番号 */
	protected String acceptNo = null;

	/** 科目コード */
	protected String itemCode;

	/** 対象支払内訳コード */
	protected String paymentNaiCode = null;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 受付番号
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 受付番号
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return 科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode 科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return 対象支払内訳コード
	 */
	public String getPaymentNaiCode() {
		return paymentNaiCode;
	}

	/**
	 * @param paymentNaiCode 対象支払内訳コード
	 */
	public void setPaymentNaiCode(String paymentNaiCode) {
		// The breakdown code picks where the search reads account codes: the employee-unpaid kind
		// reads them from the bank account master, any other kind from the payment method master.
		this.paymentNaiCode = paymentNaiCode;
	}

}
