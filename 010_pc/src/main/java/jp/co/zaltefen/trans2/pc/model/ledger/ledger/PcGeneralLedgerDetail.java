package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Consolidated general ledger: one row (slip line, balance or sum).
 */
public class PcGeneralLedgerDetail extends LedgerSheetDetail {

	/** rowType */
	protected RowType rowType;

	/** slipDate */
	protected Date slipDate;

	/** slipNo */
	protected String slipNo;

	/** companyCode */
	protected String companyCode;

	/** companyName */
	protected String companyName;

	/** otherItemCode */
	protected String otherItemCode;

	/** otherItemName */
	protected String otherItemName;

	/** customerCode */
	protected String customerCode;

	/** customerName */
	protected String customerName;

	/** remarkCode */
	protected String remarkCode;

	/** remark */
	protected String remark;

	/** swkKbnName */
	protected String swkKbnName;

	/** currencyCode */
	protected String currencyCode;

	/** decimalPoint */
	protected int decimalPoint;

	/** rate */
	protected BigDecimal rate;

	/** debitAmount */
	protected BigDecimal debitAmount;

	/** creditAmount */
	protected BigDecimal creditAmount;

	/** balance */
	protected BigDecimal balance;

	/** debitForeignAmount */
	protected BigDecimal debitForeignAmount;

	/** creditForeignAmount */
	protected BigDecimal creditForeignAmount;

	/** foreignBalance */
	protected BigDecimal foreignBalance;

	/** kesiDenNoList */
	protected String kesiDenNoList;

	/** segment1Code */
	protected String segment1Code;

	/** segment1Name */
	protected String segment1Name;

	/** segment2Code */
	protected String segment2Code;

	/** segment2Name */
	protected String segment2Name;

	/** segment3Code */
	protected String segment3Code;

	/** segment3Name */
	protected String segment3Name;

	/** Kind of row */
	public enum RowType {
		/** balance brought forward */
		KeyCurrencyPreBalance,
		/** slip line */
		Detail,
		/** sum of the occurrences */
		OccurSum,
		/** balance */
		KeyCurrencyBalance
	}


	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return slipDate */
	public Date getSlipDate() {
		return slipDate;
	}

	/** @param slipDate slipDate */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/** @return slipNo */
	public String getSlipNo() {
		return slipNo;
	}

	/** @param slipNo slipNo */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return companyName */
	public String getCompanyName() {
		return companyName;
	}

	/** @param companyName companyName */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/** @return otherItemCode */
	public String getOtherItemCode() {
		return otherItemCode;
	}

	/** @param otherItemCode otherItemCode */
	public void setOtherItemCode(String otherItemCode) {
		this.otherItemCode = otherItemCode;
	}

	/** @return otherItemName */
	public String getOtherItemName() {
		return otherItemName;
	}

	/** @param otherItemName otherItemName */
	public void setOtherItemName(String otherItemName) {
		this.otherItemName = otherItemName;
	}

	/** @return customerCode */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode customerCode */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/** @return customerName */
	public String getCustomerName() {
		return customerName;
	}

	/** @param customerName customerName */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/** @return remarkCode */
	public String getRemarkCode() {
		return remarkCode;
	}

	/** @param remarkCode remarkCode */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/** @return remark */
	public String getRemark() {
		return remark;
	}

	/** @param remark remark */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** @return swkKbnName */
	public String getSwkKbnName() {
		return swkKbnName;
	}

	/** @param swkKbnName swkKbnName */
	public void setSwkKbnName(String swkKbnName) {
		this.swkKbnName = swkKbnName;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return decimalPoint */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/** @param decimalPoint decimalPoint */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/** @return rate */
	public BigDecimal getRate() {
		return rate;
	}

	/** @param rate rate */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/** @return debitAmount */
	public BigDecimal getDebitAmount() {
		return debitAmount;
	}

	/** @param debitAmount debitAmount */
	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	/** @return creditAmount */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/** @param creditAmount creditAmount */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/** @return balance */
	public BigDecimal getBalance() {
		return balance;
	}

	/** @param balance balance */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/** @return debitForeignAmount */
	public BigDecimal getDebitForeignAmount() {
		return debitForeignAmount;
	}

	/** @param debitForeignAmount debitForeignAmount */
	public void setDebitForeignAmount(BigDecimal debitForeignAmount) {
		this.debitForeignAmount = debitForeignAmount;
	}

	/** @return creditForeignAmount */
	public BigDecimal getCreditForeignAmount() {
		return creditForeignAmount;
	}

	/** @param creditForeignAmount creditForeignAmount */
	public void setCreditForeignAmount(BigDecimal creditForeignAmount) {
		this.creditForeignAmount = creditForeignAmount;
	}

	/** @return foreignBalance */
	public BigDecimal getForeignBalance() {
		return foreignBalance;
	}

	/** @param foreignBalance foreignBalance */
	public void setForeignBalance(BigDecimal foreignBalance) {
		this.foreignBalance = foreignBalance;
	}

	/** @return kesiDenNoList */
	public String getKesiDenNoList() {
		return kesiDenNoList;
	}

	/** @param kesiDenNoList kesiDenNoList */
	public void setKesiDenNoList(String kesiDenNoList) {
		this.kesiDenNoList = kesiDenNoList;
	}

	/** @return segment1Code */
	public String getSegment1Code() {
		return segment1Code;
	}

	/** @param segment1Code segment1Code */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/** @return segment1Name */
	public String getSegment1Name() {
		return segment1Name;
	}

	/** @param segment1Name segment1Name */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/** @return segment2Code */
	public String getSegment2Code() {
		return segment2Code;
	}

	/** @param segment2Code segment2Code */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/** @return segment2Name */
	public String getSegment2Name() {
		return segment2Name;
	}

	/** @param segment2Name segment2Name */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/** @return segment3Code */
	public String getSegment3Code() {
		return segment3Code;
	}

	/** @param segment3Code segment3Code */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/** @return segment3Name */
	public String getSegment3Name() {
		return segment3Name;
	}

	/** @param segment3Name segment3Name */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

}
