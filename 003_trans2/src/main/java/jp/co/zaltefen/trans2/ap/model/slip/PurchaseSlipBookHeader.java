/*
 * Holds the payment, counterpart and bank account details for a purchase slip book header, on top
 * of the common SlipBookHeader fields. PurchaseSlipToBookConverter creates an instance, lets the
 * base class fill the common part, and then copies each field here from the slip header. The class
 * only stores values and does no conversion or validation. Amounts come in two forms:
 * foreignAmount in the transaction currency, described by currencyCode and decimalPoint, and
 * keyAmount in the base currency, with rate linking them.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 仕入伝票簿用ヘッダ
 */
public class PurchaseSlipBookHeader extends SlipBookHeader {

	/** 支払日 */
	protected Date paymentDate;

	/** 支払日種別 */
	protected PaymentDateType paymentDateType;

	/** 取引先コード */
	protected String customerCode;

	/** 取引先名 */
	protected String customerName;

	/** 支払先銀行名 */
	protected String paymentBankName;

	/** 支払先支店名 */
	protected String paymentBankBranchName;

	/** 支払方法 */
	protected PaymentKind paymentKind;

	/** 支払先銀行英語名 */
	protected String paymentEnBankName;

	/** 支店英語名 */
	protected String paymentEnBankBranchName;

	/** 預金種別 */
	protected DepositKind paymentDepositKind;

	/** 口座No */
	protected String paymentAccountNo;

	/** 口座 カタカナ氏名 */
	protected String paymentAccountKanaName;

	/** 口座名義 */
	protected String accountName;

	/** 支払方法コード */
	protected String paymentMethodCode;

	/** 支払方法名称 */
	protected String paymentMethodName;

	/** 外貨通貨コード */
	protected String currencyCode;

	/** 外貨通貨小数点以下桁数 */
	protected int decimalPoint = 0;

	/** 外貨金額（支払金額） */
	protected BigDecimal foreignAmount;

	/** 換算レート */
	protected BigDecimal rate;

	/** 支払金額合計（基軸通貨） */
	protected BigDecimal keyAmount;

	/** 支払先 銀行住所 */
	protected String paymentEnBankAdr;

	/**
	 * @return accountName
	 */
	public String getAccountName() {
		// The converter fills this from SWK_CBK_NAME; it is kept apart from
		// paymentAccountKanaName, which comes from SWK_TJK_YKN_KANA.
		return accountName;
	}

	/**
	 * @param accountName
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		// Describes the currency of foreignAmount; the converter copies it from SWK_CUR_CODE.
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
		// Copied from SWK_TRI_CODE, with the matching name taken from SWK_TRI_NAME.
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
		// Stays 0 until set. The converter copies SWK_CUR_DEC_KETA, the number of fraction digits
		// that applies to foreignAmount.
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
		// Transaction-currency amount taken from SWK_IN_SIHA_KIN; it is not recalculated from
		// keyAmount and rate here.
		return foreignAmount;
	}

	/**
	 * @param foreignAmount
	 */
	public void setForeignAmount(BigDecimal foreignAmount) {
		this.foreignAmount = foreignAmount;
	}

	/**
	 * @return keyAmount
	 */
	public BigDecimal getKeyAmount() {
		// Base-currency total taken from SWK_SIHA_KIN. It is independent of foreignAmount and
		// rate, so setting one does not adjust the others.
		return keyAmount;
	}

	/**
	 * @param keyAmount
	 */
	public void setKeyAmount(BigDecimal keyAmount) {
		this.keyAmount = keyAmount;
	}

	/**
	 * @return paymentAccountNo
	 */
	public String getPaymentAccountNo() {
		return paymentAccountNo;
	}

	/**
	 * @param paymentAccountNo
	 */
	public void setPaymentAccountNo(String paymentAccountNo) {
		this.paymentAccountNo = paymentAccountNo;
	}

	/**
	 * @return paymentBankBranchName
	 */
	public String getPaymentBankBranchName() {
		return paymentBankBranchName;
	}

	/**
	 * @param paymentBankBranchName
	 */
	public void setPaymentBankBranchName(String paymentBankBranchName) {
		this.paymentBankBranchName = paymentBankBranchName;
	}

	/**
	 * @return paymentKind
	 */
	public PaymentKind getPaymentKind() {
		// Holds the enum the converter resolves from SWK_HOH_NAI_CODE, while paymentMethodCode
		// keeps the raw SWK_HOH_CODE.
		return paymentKind;
	}

	/**
	 * @param paymentKind
	 */
	public void setPaymentKind(PaymentKind paymentKind) {
		this.paymentKind = paymentKind;
	}

	/**
	 * @return paymentEnBankName
	 */
	public String getPaymentEnBankName() {
		// The English bank and branch names come from the SWK_TJK_GS_* header fields, separate
		// from the names set through setPaymentBankName and setPaymentBankBranchName.
		return paymentEnBankName;
	}

	/**
	 * @param paymentEnBankName paymentEnBankName を設定します。
	 */
	public void setPaymentEnBankName(String paymentEnBankName) {
		this.paymentEnBankName = paymentEnBankName;
	}

	/**
	 * @return paymentEnBankBranchName
	 */
	public String getPaymentEnBankBranchName() {
		return paymentEnBankBranchName;
	}

	/**
	 * @param paymentEnBankBranchName
	 */
	public void setPaymentEnBankBranchName(String paymentEnBankBranchName) {
		this.paymentEnBankBranchName = paymentEnBankBranchName;
	}

	/**
	 * @return paymentBankName
	 */
	public String getPaymentBankName() {
		return paymentBankName;
	}

	/**
	 * @param paymentBankName
	 */
	public void setPaymentBankName(String paymentBankName) {
		this.paymentBankName = paymentBankName;
	}

	/**
	 * @return paymentDate
	 */
	public Date getPaymentDate() {
		// The Date reference is stored exactly as given, not copied; the converter passes
		// SWK_SIHA_DATE.
		return paymentDate;
	}

	/**
	 * @param paymentDate
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * @return paymentDateType
	 */
	public PaymentDateType getPaymentDateType() {
		// Filled from the slip header's getPaymentType rather than from a raw column code.
		return paymentDateType;
	}

	/**
	 * @param paymentDateType
	 */
	public void setPaymentDateType(PaymentDateType paymentDateType) {
		this.paymentDateType = paymentDateType;
	}

	/**
	 * @return paymentDepositKind
	 */
	public DepositKind getPaymentDepositKind() {
		// Holds the enum resolved by DepositKind.getDepositKind from SWK_TJK_YKN_KBN; the raw code
		// is not kept here.
		return paymentDepositKind;
	}

	/**
	 * @param paymentDepositKind
	 */
	public void setPaymentDepositKind(DepositKind paymentDepositKind) {
		this.paymentDepositKind = paymentDepositKind;
	}

	/**
	 * @return paymentMethodCode
	 */
	public String getPaymentMethodCode() {
		// The raw method code from SWK_HOH_CODE; its display name comes separately from
		// SWK_HOH_NAME.
		return paymentMethodCode;
	}

	/**
	 * @param paymentMethodCode
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * @return paymentMethodName
	 */
	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	/**
	 * @param paymentMethodName
	 */
	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		// The conversion rate from SWK_CUR_RATE; nothing here checks it against the two amounts.
		return rate;
	}

	/**
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return paymentAccountKanaName
	 */
	public String getPaymentAccountKanaName() {
		return paymentAccountKanaName;
	}

	/**
	 * @param paymentAccountKanaName
	 */
	public void setPaymentAccountKanaName(String paymentAccountKanaName) {
		this.paymentAccountKanaName = paymentAccountKanaName;
	}

	/**
	 * @return paymentEnBankAdr
	 */
	public String getPaymentEnBankAdr() {
		// The only field the converter passes through Util.avoidNull before setting it.
		return paymentEnBankAdr;
	}

	/**
	 * @param paymentEnBankAdr
	 */
	public void setPaymentEnBankAdr(String paymentEnBankAdr) {
		this.paymentEnBankAdr = paymentEnBankAdr;
	}

}
