/*
 * Holds one printed row of the in-house overseas remittance list, filled field by field by
 * AbroadRemittanceCheckListManagerImpl.getDetail from a query row and from the company's key
 * currency. The ADJ_PLN fields (sche…) and the ADJ_ACT fields each hold a currency code, a FrgnCur
 * amount, a digit count and a plain amount; the ADJ_ACT group also holds the rate, and a separate
 * field holds the exchange difference. Strings start empty, amounts start at BigDecimal.ZERO and
 * digit counts start at 0, except the rate's digit count, which starts at 4. Getters return the
 * held objects themselves, and setters store whatever they are given, null included.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 海外送金リスト（社内用）の明細行
 */
public class AbroadRemittanceCheckListDetail extends LedgerSheetDetail {

	/** UDJ_UTK_NO */
	protected String accpNo = "";

	/** ADJ_DEN_DATE */
	protected Date payDate = null;

	/** BNK_NAME_S */
	protected String bankName = "";

	/** BNK_STN_NAME_S */
	protected String branchName = "";

	/** CBK_YKN_KBN */
	protected String depositType = "";

	/** CBK_YKN_NO */
	protected String accountNo = "";

	/** ADJ_PLN_CUR_CODE */
	protected String schePayCurCode = "";

	/** ADJ_PLN_IN_KIN */
	protected BigDecimal schePayAmtFrgnCur = BigDecimal.ZERO;

	/** DEC_KETAPLN */
	protected int schePayDecimalPoint = 0;

	/** ADJ_PLN_KIN */
	protected BigDecimal schePayAmt = BigDecimal.ZERO;

	/** ADJ_ACT_CUR_CODE */
	protected String curCode = "";

	/** ADJ_ACT_RATE */
	protected BigDecimal curRate = BigDecimal.ZERO;

	/** curRateDecimalPoint */
	protected int curRateDecimalPoint = 4;

	/** ADJ_ACT_IN_KIN */
	protected BigDecimal payAmtFrgnCur = BigDecimal.ZERO;

	/** DEC_KETA */
	protected int payDecimalPoint = 0;

	/** ADJ_ACT_KIN */
	protected BigDecimal payAmt = BigDecimal.ZERO;

	/** ADJ_EXC_KIN */
	protected BigDecimal exchGainAndLoss = BigDecimal.ZERO;

	/** keyCurCode */
	protected String keyCurCode = "";

	/** keyDecimalPoint */
	protected int keyDecimalPoint = 0;

	/**
	 * @return accpNo
	 */
	public String getAccpNo() {
		return accpNo;
	}

	/**
	 * @param accpNo
	 */
	public void setAccpNo(String accpNo) {
		this.accpNo = accpNo;
	}

	/**
	 * @return payDate
	 */
	public Date getPayDate() {
		return payDate;
	}

	/**
	 * @param payDate
	 */
	public void setPayDate(Date payDate) {
		// getDetail passes ADJ_DEN_DATE straight in, with none of the avoidNull wrappers the other
		// columns get, so a null date from the row is stored as null.
		this.payDate = payDate;
	}

	/**
	 * @return bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName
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
	 * @param branchName
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return depositType
	 */
	public String getDepositType() {
		return depositType;
	}

	/**
	 * @param depositType
	 */
	public void setDepositType(String depositType) {
		// getDetail stores the text built by its getDepositType here: a looked-up word for the
		// codes "1" to "4", and otherwise the code after Util.avoidNull.
		this.depositType = depositType;
	}

	/**
	 * @return accountNo
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * @param accountNo
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * @return schePayCurCode
	 */
	public String getSchePayCurCode() {
		return schePayCurCode;
	}

	/**
	 * @param schePayCurCode
	 */
	public void setSchePayCurCode(String schePayCurCode) {
		this.schePayCurCode = schePayCurCode;
	}

	/**
	 * @return schePayAmtFrgnCur
	 */
	public BigDecimal getSchePayAmtFrgnCur() {
		return schePayAmtFrgnCur;
	}

	/**
	 * @param schePayAmtFrgnCur
	 */
	public void setSchePayAmtFrgnCur(BigDecimal schePayAmtFrgnCur) {
		this.schePayAmtFrgnCur = schePayAmtFrgnCur;
	}

	/**
	 * @return schePayDecimalPoint
	 */
	public int getSchePayDecimalPoint() {
		return schePayDecimalPoint;
	}

	/**
	 * @param schePayDecimalPoint
	 */
	public void setSchePayDecimalPoint(int schePayDecimalPoint) {
		this.schePayDecimalPoint = schePayDecimalPoint;
	}

	/**
	 * @return schePayAmt
	 */
	public BigDecimal getSchePayAmt() {
		return schePayAmt;
	}

	/**
	 * @param schePayAmt
	 */
	public void setSchePayAmt(BigDecimal schePayAmt) {
		this.schePayAmt = schePayAmt;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return curRate
	 */
	public BigDecimal getCurRate() {
		return curRate;
	}

	/**
	 * @param curRate
	 */
	public void setCurRate(BigDecimal curRate) {
		// Stored as given. Nothing here derives the rate from the two amounts or rounds it to
		// curRateDecimalPoint digits.
		this.curRate = curRate;
	}

	/**
	 * @return curRateDecimalPoint
	 */
	public int getCurRateDecimalPoint() {
		// getDetail never calls the setter below, so rows built there always report the default of
		// 4.
		return curRateDecimalPoint;
	}

	/**
	 * @param decimalPointCurRate
	 */
	public void setCurRateDecimalPoint(int decimalPointCurRate) {
		// The parameter name differs from the field name, but the value is stored in
		// curRateDecimalPoint.
		this.curRateDecimalPoint = decimalPointCurRate;
	}

	/**
	 * @return payAmtFrgnCur
	 */
	public BigDecimal getPayAmtFrgnCur() {
		return payAmtFrgnCur;
	}

	/**
	 * @param payAmtFrgnCur
	 */
	public void setPayAmtFrgnCur(BigDecimal payAmtFrgnCur) {
		this.payAmtFrgnCur = payAmtFrgnCur;
	}

	/**
	 * @return payDecimalPoint
	 */
	public int getPayDecimalPoint() {
		return payDecimalPoint;
	}

	/**
	 * @param payDecimalPoint
	 */
	public void setPayDecimalPoint(int payDecimalPoint) {
		this.payDecimalPoint = payDecimalPoint;
	}

	/**
	 * @return payAmt
	 */
	public BigDecimal getPayAmt() {
		return payAmt;
	}

	/**
	 * @param payAmt
	 */
	public void setPayAmt(BigDecimal payAmt) {
		this.payAmt = payAmt;
	}

	/**
	 * @return exchGainAndLoss
	 */
	public BigDecimal getExchGainAndLoss() {
		return exchGainAndLoss;
	}

	/**
	 * @param exchGainAndLoss
	 */
	public void setExchGainAndLoss(BigDecimal exchGainAndLoss) {
		// Copied from ADJ_EXC_KIN. This class keeps no link between this value and payAmt or
		// schePayAmt.
		this.exchGainAndLoss = exchGainAndLoss;
	}

	/**
	 * @return keyCurCode
	 */
	public String getKeyCurCode() {
		return keyCurCode;
	}

	/**
	 * @param keyCurCode
	 */
	public void setKeyCurCode(String keyCurCode) {
		// getDetail fills this field and keyDecimalPoint from the company's key currency rather
		// than from the query row, so they do not vary with the row's data.
		this.keyCurCode = keyCurCode;
	}

	/**
	 * @return keyDecimalPoint
	 */
	public int getKeyDecimalPoint() {
		return keyDecimalPoint;
	}

	/**
	 * @param keyDecimalPoint
	 */
	public void setKeyDecimalPoint(int keyDecimalPoint) {
		this.keyDecimalPoint = keyDecimalPoint;
	}
}
