package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 外部支払指図振込依頼書
 */
public class ExternalPayBankTrsfHeader extends LedgerSheetHeader {

	/** 振出銀行コード */
	protected String drawingBankCode = null;

	/** 振出銀行名 */
	protected String drawingBankName = null;

	/** 振出支店コード */
	protected String drawingBranchCode = null;

	/** 振出支店名 */
	protected String drawingBranchName = null;

	/** 振込日 */
	protected Date transferredDate = null;

	/** 支払方法 */
	protected String paymentMethodCode = null;

	/** 支払方法名 */
	protected String paymentMethodName = null;

	/** 依頼人 */
	protected String payerNameKana = null;

	/** 預金種別 */
	protected DepositKind depositKind = null;

	/** 口座番号 */
	protected String drawingAccount = null;

	/** 振込依頼No */
	protected String acceptNo = null;

	/**
	 * 振込依頼Noを取得する
	 * 
	 * @return 振込依頼No
	 */
	public String getAcceptNo() {
		// Request No is one of the four keys; a change in any of them starts a new header.
		return acceptNo;
	}

	/**
	 * 振込依頼Noを設定する
	 * 
	 * @param acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * 口座番号を取得する
	 * 
	 * @return 口座番号
	 */
	public String getDrawingAccount() {
		return drawingAccount;
	}

	/**
	 * 口座番号を設定する
	 * 
	 * @param drawingAccount
	 */
	public void setDrawingAccount(String drawingAccount) {
		this.drawingAccount = drawingAccount;
	}

	/**
	 * 振出銀行コードを取得する
	 * 
	 * @return 振出銀行コード
	 */
	public String getDrawingBankCode() {
		return drawingBankCode;
	}

	/**
	 * 振出銀行コードを設定する
	 * 
	 * @param drawingBankCode
	 */
	public void setDrawingBankCode(String drawingBankCode) {
		this.drawingBankCode = drawingBankCode;
	}

	/**
	 * 振出銀行名を取得する
	 * 
	 * @return 振出銀行名
	 */
	public String getDrawingBankName() {
		// The drawing bank names come from an outer join and are null when the bank master has no
		// matching row.
		return drawingBankName;
	}

	/**
	 * 振出銀行名を設定する
	 * 
	 * @param drawingBankName
	 */
	public void setDrawingBankName(String drawingBankName) {
		this.drawingBankName = drawingBankName;
	}

	/**
	 * 振出支店コードを取得する
	 * 
	 * @return 振出支店コード
	 */
	public String getDrawingBranchCode() {
		return drawingBranchCode;
	}

	/**
	 * 振出支店コードを設定する
	 * 
	 * @param drawingBranchCode
	 */
	public void setDrawingBranchCode(String drawingBranchCode) {
		this.drawingBranchCode = drawingBranchCode;
	}

	/**
	 * 振出支店名を取得する
	 * 
	 * @return 振出支店名
	 */
	public String getDrawingBranchName() {
		return drawingBranchName;
	}

	/**
	 * 振出支店名を設定する
	 * 
	 * @param drawingBranchName
	 */
	public void setDrawingBranchName(String drawingBranchName) {
		this.drawingBranchName = drawingBranchName;
	}

	/**
	 * 依頼人を取得する
	 * 
	 * @return 依頼人
	 */
	public String getPayerNameKana() {
		// This comes from CBK_IRAI_NAME of the bank account master and is null when that row is
		// missing.
		return payerNameKana;
	}

	/**
	 * 依頼人を設定する
	 * 
	 * @param payerNameKana
	 */
	public void setPayerNameKana(String payerNameKana) {
		this.payerNameKana = payerNameKana;
	}

	/**
	 * 支払方法を取得する
	 * 
	 * @return 支払方法
	 */
	public String getPaymentMethodCode() {
		// Only methods whose HOH_NAI_CODE is '12' or '13' reach a header.
		return paymentMethodCode;
	}

	/**
	 * 支払方法を設定する
	 * 
	 * @param paymentMethodCode
	 */
	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	/**
	 * 支払方法名を取得します。
	 * 
	 * @return 支払方法名
	 */
	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	/**
	 * 支払方法名を設定します。
	 * 
	 * @param paymentMethodName 支払方法名
	 */
	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	/**
	 * 振込日を取得する
	 * 
	 * @return 振込日
	 */
	public Date getTransferredDate() {
		// Dates are compared as DateUtil.toYMDString strings when grouping, so values that give
		// the same string share one header.
		return transferredDate;
	}

	/**
	 * 振込日を設定する
	 * 
	 * @param transferredDate
	 */
	public void setTransferredDate(Date transferredDate) {
		this.transferredDate = transferredDate;
	}

	/**
	 * 預金種別を取得する
	 * 
	 * @return 預金種別
	 */
	public DepositKind getDepositKind() {
		// The stored number is read with getInt, so a missing account master row arrives as 0
		// before conversion.
		return depositKind;
	}

	/**
	 * 預金種別を設定する
	 * 
	 * @param depositKind
	 */
	public void setDepositKind(DepositKind depositKind) {
		this.depositKind = depositKind;
	}

}
