package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 入金明細表の行: a deposit line or a total (per cash date, acceptance number, bank account).
 */
public class DepositDetailDetail extends LedgerSheetDetail {

	/** 行タイプ */
	public enum RowType {
		/** 明細 */
		detail,
		/** 入金日計 */
		cashDateSum,
		/** 受付番号計 */
		acceptNoSum,
		/** 銀行口座計 */
		bankAccountSum
	}

	/** 行タイプ */
	protected RowType rowType;

	/** 受付番号 */
	protected String acceptNo;

	/** 取込日 */
	protected Date acceptDate;

	/** 入金日 */
	protected Date cashDate;

	/** 入金額 */
	protected BigDecimal amount;

	/** 通貨コード */
	protected String currencyCode;

	/** 小数桁 */
	protected int decimalPoint;

	/** 依頼人コード */
	protected String clientCode;

	/** 依頼人名 */
	protected String clientName;

	/** 仕向銀行名 */
	protected String bankName;

	/** 仕向支店名 */
	protected String branchName;

	/** 消込済 */
	protected boolean erased;

	/** 除外 */
	protected boolean excluded;

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return acceptDate
	 */
	public Date getAcceptDate() {
		return acceptDate;
	}

	/**
	 * @param acceptDate acceptDate
	 */
	public void setAcceptDate(Date acceptDate) {
		this.acceptDate = acceptDate;
	}

	/**
	 * @return cashDate
	 */
	public Date getCashDate() {
		return cashDate;
	}

	/**
	 * @param cashDate cashDate
	 */
	public void setCashDate(Date cashDate) {
		this.cashDate = cashDate;
	}

	/**
	 * @return amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount amount
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return clientCode
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * @param clientCode clientCode
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * @return clientName
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * @param clientName clientName
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * @return bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName bankName
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @return branchName
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName branchName
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return erased
	 */
	public boolean isErased() {
		return erased;
	}

	/**
	 * @param erased erased
	 */
	public void setErased(boolean erased) {
		this.erased = erased;
	}

	/**
	 * @return excluded
	 */
	public boolean isExcluded() {
		return excluded;
	}

	/**
	 * @param excluded excluded
	 */
	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}
}
