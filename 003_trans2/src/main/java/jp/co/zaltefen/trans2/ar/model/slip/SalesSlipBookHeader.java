/*
 * Extends the generic book header with the payment date, customer, bank account, currency, rate
 * and amount values of a sales slip. SalesSlipToBookConverter fills each field from the slip
 * header. Every field is a plain property with no validation, so null dates and amounts pass
 * straight through. decimalPoint is the only primitive field and defaults to 0 when never set.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 仕訳帳簿ヘッダ情報
 */
public class SalesSlipBookHeader extends SlipBookHeader {

	/** 入金日 */
	protected Date cashInDate;

	/** 顧客先コード */
	protected String customerCode;

	/** 顧客先名称 */
	protected String customerName;

	/** 口座 */
	protected String accountName;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数点桁数 */
	protected int decimalPoint = 0;

	/** 外貨金額 */
	protected BigDecimal foreignAmount;

	/** レート */
	protected BigDecimal rate;

	/** キー金額 */
	protected BigDecimal keyAmount;

	/**
	 * @return accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * @param accountName
	 */
	public void setAccountName(String accountName) {
		// Filled from the slip header's SWK_CBK_NAME by the converter.
		this.accountName = accountName;
	}

	/**
	 * @return cashInDate
	 */
	public Date getCashInDate() {
		return cashInDate;
	}

	/**
	 * @param cashInDate
	 */
	public void setCashInDate(Date cashInDate) {
		// Filled from SWK_AR_DATE, not from the slip date.
		this.cashInDate = cashInDate;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return customerCode
	 */
	public String getCustomerCode() {
		// Filled from SWK_TRI_CODE, with the matching name in customerName coming from
		// SWK_TRI_NAME.
		return customerCode;
	}

	/**
	 * @param customerCode
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		// Copied from SWK_CUR_DEC_KETA; nothing in this class rounds foreignAmount or keyAmount to
		// this number of digits.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return foreignAmount
	 */
	public BigDecimal getForeignAmount() {
		return foreignAmount;
	}

	/**
	 * @param foreignAmount
	 */
	public void setForeignAmount(BigDecimal foreignAmount) {
		// Filled from SWK_IN_KIN, while keyAmount comes from SWK_KIN, so the header carries both
		// amounts plus the rate between them.
		this.foreignAmount = foreignAmount;
	}

	/**
	 * @return keyAmount
	 */
	public BigDecimal getKeyAmount() {
		return keyAmount;
	}

	/**
	 * @param keyAmount
	 */
	public void setKeyAmount(BigDecimal keyAmount) {
		this.keyAmount = keyAmount;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
