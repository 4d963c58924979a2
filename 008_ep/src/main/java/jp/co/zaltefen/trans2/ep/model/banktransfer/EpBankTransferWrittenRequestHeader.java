package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 銀行振込依頼書ヘッダー（振込元口座・受付番号・振込日）
 */
public class EpBankTransferWrittenRequestHeader extends LedgerSheetHeader {

	/** 振込元銀行名 */
	protected String bankName = null;

	/** 振込元支店名 */
	protected String bankSubName = null;

	/** 依頼人名 */
	protected String cliantName = null;

	/** 預金種目 */
	protected DepositKind depositType = null;

	/** 口座番号 */
	protected String accountNo = null;

	/** 受付番号 */
	protected String acceptNo = null;

	/** 振込日 */
	protected Date paymentDay = null;

	/**
	 * @return 振込元銀行名
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName 振込元銀行名
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @return 振込元支店名
	 */
	public String getBankSubName() {
		return bankSubName;
	}

	/**
	 * @param bankSubName 振込元支店名
	 */
	public void setBankSubName(String bankSubName) {
		this.bankSubName = bankSubName;
	}

	/**
	 * @return 依頼人名
	 */
	public String getCliantName() {
		return cliantName;
	}

	/**
	 * @param cliantName 依頼人名
	 */
	public void setCliantName(String cliantName) {
		this.cliantName = cliantName;
	}

	/**
	 * @return 預金種目
	 */
	public DepositKind getDepositType() {
		return depositType;
	}

	/**
	 * @param depositType 預金種目
	 */
	public void setDepositType(DepositKind depositType) {
		this.depositType = depositType;
	}

	/**
	 * @return 口座番号
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * @param accountNo 口座番号
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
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
	 * @return 振込日
	 */
	public Date getPaymentDay() {
		return paymentDay;
	}

	/**
	 * @param paymentDay 振込日
	 */
	public void setPaymentDay(Date paymentDay) {
		this.paymentDay = paymentDay;
	}
}
