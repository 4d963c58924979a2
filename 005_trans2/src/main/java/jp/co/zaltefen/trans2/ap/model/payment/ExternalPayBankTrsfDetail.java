package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 外部支払指図振込依頼書データ
 */
public class ExternalPayBankTrsfDetail extends LedgerSheetDetail {

	/**
	 * 行種別
	 */
	public enum ROW_TYPE {

		/** 明細 */
		DETAIL,

		/** 合計 */
		SUM;
	}

	/** NO */
	protected int no = 0;
	/** 支払先コード */
	protected String vendorCode = null;
	/** 支払先名 */
	protected String vendorName = null;
	/** 振込銀行コード */
	protected String transferredBookCode = null;
	/** 振込銀行名カナ */
	protected String transferredBookNameKana = null;
	/** 振込銀行支店名コード */
	protected String transferredBranchCode = null;
	/** 振込銀行支店名カナ */
	protected String transferredBranchNameKana = null;
	/** 預金種別 */
	protected DepositKind depositKind = null;
	/** 振込口座番号 */
	protected String transferredAccountNo = null;
	/** 振込先 */
	protected String recipient = null;
	/** 振込手数料 */
	protected BigDecimal trsfComm = null;
	/** 振込金額 */
	protected BigDecimal trsfAmt = null;
	/** 小数桁数 */
	protected int decimalPoint = 0;
	/** 行種別（明細、合計） */
	protected ROW_TYPE rowType = null;

	/**
	 * 小数桁数を取得する
	 * 
	 * @return 小数桁数
	 * */
	public int getDecimalPoint() {
		// On detail rows this is DEC_KETA from the currency master, or 0 when the currency row is
		// missing. Sum rows always keep 0.
		return decimalPoint;
	}

	/**
	 * 小数桁数を設定する
	 * 
	 * @param decimalPoint
	 * */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 預金種別を取得する
	 * 
	 * @return 預金種別
	 */
	public DepositKind getDepositKind() {
		// This holds whatever DepositKind.getDepositKind returns for the stored number, and it is
		// null on sum rows.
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

	/**
	 * NOを取得する
	 * 
	 * @return NO
	 * */
	public int getNo() {
		// Numbering restarts at 1 under each header, and sum rows keep 0.
		return no;
	}

	/**
	 * NOを設定する
	 * 
	 * @param no
	 * */
	public void setNo(int no) {
		this.no = no;
	}

	/**
	 * 振込先を取得する
	 * 
	 * @return 振込先
	 */
	public String getRecipient() {
		return recipient;
	}

	/**
	 * 振込先を設定する
	 * 
	 * @param recipient
	 */
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	/**
	 * 行種別を取得する
	 * 
	 * @return 行種別
	 * @see ROW_TYPE
	 */
	public ROW_TYPE getRowType() {
		// DETAIL rows come from getDetail. SUM rows come from createSumRow, close each header
		// group and carry only the two amounts, with the other fields left null.
		return rowType;
	}

	/**
	 * 行種別を設定する
	 * 
	 * @param rowType
	 * @see ROW_TYPE
	 */
	public void setRowType(ROW_TYPE rowType) {
		this.rowType = rowType;
	}

	/**
	 * 振込口座番号を取得する
	 * 
	 * @return 振込口座番号
	 */
	public String getTransferredAccountNo() {
		return transferredAccountNo;
	}

	/**
	 * 振込口座番号を設定する
	 * 
	 * @param transferredAccountNo
	 */
	public void setTransferredAccountNo(String transferredAccountNo) {
		this.transferredAccountNo = transferredAccountNo;
	}

	/**
	 * 振込銀行コードを取得する
	 * 
	 * @return 振込銀行コード
	 */
	public String getTransferredBookCode() {
		return transferredBookCode;
	}

	/**
	 * 振込銀行コードを設定する
	 * 
	 * @param transferredBookCode
	 */
	public void setTransferredBookCode(String transferredBookCode) {
		this.transferredBookCode = transferredBookCode;
	}

	/**
	 * 振込銀行名カナを取得する
	 * 
	 * @return 振込銀行名カナ
	 */
	public String getTransferredBookNameKana() {
		return transferredBookNameKana;
	}

	/**
	 * 振込銀行名カナを設定する
	 * 
	 * @param transferredBookNameKana
	 */
	public void setTransferredBookNameKana(String transferredBookNameKana) {
		this.transferredBookNameKana = transferredBookNameKana;
	}

	/**
	 * 振込銀行支店名コードを取得する
	 * 
	 * @return 振込銀行支店名コード
	 */
	public String getTransferredBranchCode() {
		return transferredBranchCode;
	}

	/**
	 * 振込銀行支店名コードを設定する
	 * 
	 * @param transferredBranchCode
	 */
	public void setTransferredBranchCode(String transferredBranchCode) {
		this.transferredBranchCode = transferredBranchCode;
	}

	/**
	 * 振込銀行支店名カナを取得する
	 * 
	 * @return 振込銀行支店名カナ
	 */
	public String getTransferredBranchNameKana() {
		return transferredBranchNameKana;
	}

	/**
	 * 振込銀行支店名カナを設定する
	 * 
	 * @param transferredBranchNameKana
	 */
	public void setTransferredBranchNameKana(String transferredBranchNameKana) {
		this.transferredBranchNameKana = transferredBranchNameKana;
	}

	/**
	 * 振込金額を取得する
	 * 
	 * @return 振込金額
	 */
	public BigDecimal getTrsfAmt() {
		// On detail rows this is the grouped SUM and may be null. On sum rows it is the running
		// total and never null.
		return trsfAmt;
	}

	/**
	 * 振込金額を設定する
	 * 
	 * @param trsfAmt
	 */
	public void setTrsfAmt(BigDecimal trsfAmt) {
		this.trsfAmt = trsfAmt;
	}

	/**
	 * 振込手数料を取得する
	 * 
	 * @return 振込手数料
	 */
	public BigDecimal getTrsfComm() {
		// This follows the same rule as the transfer amount: it may be null on detail rows but
		// never on sum rows.
		return trsfComm;
	}

	/**
	 * 振込手数料を設定する
	 * 
	 * @param trsfComm
	 */
	public void setTrsfComm(BigDecimal trsfComm) {
		this.trsfComm = trsfComm;
	}

	/**
	 * 支払先コードを取得する
	 * 
	 * @return 支払先コード
	 */
	public String getVendorCode() {
		return vendorCode;
	}

	/**
	 * 支払先コードを設定する
	 * 
	 * @param vendorCode
	 */
	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	/**
	 * 支払先名を取得する
	 * 
	 * @return 支払先名
	 */
	public String getVendorName() {
		return vendorName;
	}

	/**
	 * 支払先名を設定する
	 * 
	 * @param vendorName
	 */
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

}
