/*
 * Carries the key and dates of one deposit-import status row; DepositStatusDaoImpl.entry reads
 * each field into an AR_CTL insert.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 入金消込伝票発行ステータスのための受け皿クラス
 */
public class DepositStatus extends TransferBase {

	
	/** 会社コード */
	protected String companyCode = null;
	
	/** 受付番号 */
	protected String acceptNo = null;
	
	/** 口座 */
	protected BankAccount bankAccount = null;
	
	/** 入金日 */
	protected Date cashDate = null;
	
	/** 入金データ取り込み日 */
	protected Date depositDataTakenInDate = null;
	
	/** 入金伝票発行日 */
	protected Date cashInSlipIssuedDate = null;
	
	public String getAcceptNo() {
		return acceptNo;
	}
	
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}
	
	public String getCompanyCode() {
		return companyCode;
	}
	
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	/**
	 * Only the bank account's code is stored in the status row, where it forms part of the key
	 * that setIssuedSlip matches on.
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}
	
	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}
	
	public Date getCashInSlipIssuedDate() {
		return cashInSlipIssuedDate;
	}
	
	public void setCashInSlipIssuedDate(Date cashInSlipIssuedDate) {
		this.cashInSlipIssuedDate = cashInSlipIssuedDate;
	}
	
	public Date getDepositDataTakenInDate() {
		return depositDataTakenInDate;
	}
	
	public void setDepositDataTakenInDate(Date depositDataTakenInDate) {
		this.depositDataTakenInDate = depositDataTakenInDate;
	}
	
	public Date getCashDate() {
		return cashDate;
	}
	
	/**
	 * The cash date is written to the date-only column and takes part in the match key used by
	 * later updates.
	 */
	public void setCashDate(Date cashDate) {
		this.cashDate = cashDate;
	}
	
}
