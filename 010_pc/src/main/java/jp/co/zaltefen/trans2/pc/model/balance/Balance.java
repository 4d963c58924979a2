/*
 * Carries one balance record: codes and names for company, customer, place company, consolidation
 * items at three levels and three segments, plus currency details and amounts, including a pair of
 * per-company codes and amounts. Four raw keys (adjKbn, bookNo, dCDivision, kmkShu) each have a
 * typed counterpart (accountBook, currencyType, dc, itemKind). Their setters look up and store the
 * typed value as well, so setting the raw key keeps both in step. Setting a typed field directly
 * does not change its raw key.
 */
package jp.co.zaltefen.trans2.pc.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;

public class Balance extends TransferBase {

	protected String companyCode;

	protected String companyName;

	protected String customerCode;

	protected String customerName;

	protected String placeCompanyCode;

	protected String placeCompanyName;

	protected String consItemCode;

	protected String consItemName;

	protected String consSubItemCode;

	protected String consSubItemName;

	protected String consBdItemCode;

	protected String consBdItemName;

	protected String segment1Code;

	protected String segment1Name;

	protected String segment2Code;

	protected String segment2Name;

	protected String segment3Code;

	protected String segment3Name;

	/**
	 * Explicitly initialised to null, which is also the default for an unset reference field.
	 */
	protected String currencyCode = null;

	protected String curDecKeta = null;

	/**
	 * baseAmount and balanceAmount are stored as given, with no scale applied.
	 */
	protected BigDecimal baseAmount;

	protected BigDecimal balanceAmount;

	/**
	 * These paired fields carry two companies' codes and amounts side by side. Nothing here links
	 * company1Code to company1Amount except the naming.
	 */
	protected String company1Code;

	protected String company2Code;

	protected BigDecimal company1Amount;

	protected BigDecimal company2Amount;

	/**
	 * dc, itemKind, currencyType and accountBook are filled by setDCDivision, setKmkShu, setBookNo
	 * and setAdjKbn respectively, or set directly through their own setters.
	 */
	protected Dc dc;

	protected ItemKind itemKind;

	protected CurrencyType currencyType;

	protected AccountBook accountBook;

	/**
	 * Raw keys from which the typed fields above are derived. As ints, dCDivision, bookNo and
	 * adjKbn default to 0 until their setters run.
	 */
	protected int dCDivision;

	protected String kmkShu;

	protected int bookNo;

	protected int adjKbn;

	public Dc getDc() {
		return dc;
	}

	/**
	 * Changes only dc. dCDivision keeps its previous value, so the two can disagree after this
	 * call.
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	public ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	/**
	 * Stored as given; no recalculation from baseAmount happens here.
	 */
	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getCompany1Code() {
		return company1Code;
	}

	public void setCompany1Code(String company1Code) {
		this.company1Code = company1Code;
	}

	public String getCompany2Code() {
		return company2Code;
	}

	public void setCompany2Code(String company2Code) {
		this.company2Code = company2Code;
	}

	public BigDecimal getCompany1Amount() {
		return company1Amount;
	}

	public void setCompany1Amount(BigDecimal comp1Amount) {
		this.company1Amount = comp1Amount;
	}

	public BigDecimal getCompany2Amount() {
		return company2Amount;
	}

	public void setCompany2Amount(BigDecimal comp2Amount) {
		this.company2Amount = comp2Amount;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getConsBdItemCode() {
		return consBdItemCode;
	}

	public void setConsBdItemCode(String consBkItemCode) {
		this.consBdItemCode = consBkItemCode;
	}

	public String getConsBdItemName() {
		return consBdItemName;
	}

	public void setConsBdItemName(String consBkItemName) {
		this.consBdItemName = consBkItemName;
	}

	public String getConsItemCode() {
		return consItemCode;
	}

	public void setConsItemCode(String consItemCode) {
		this.consItemCode = consItemCode;
	}

	public String getConsItemName() {
		return consItemName;
	}

	public void setConsItemName(String consItemName) {
		this.consItemName = consItemName;
	}

	public String getConsSubItemCode() {
		return consSubItemCode;
	}

	public void setConsSubItemCode(String consSubItemCode) {
		this.consSubItemCode = consSubItemCode;
	}

	public String getConsSubItemName() {
		return consSubItemName;
	}

	public void setConsSubItemName(String consSubItemName) {
		this.consSubItemName = consSubItemName;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPlaceCompanyCode() {
		return placeCompanyCode;
	}

	public void setPlaceCompanyCode(String placeCompanyCode) {
		this.placeCompanyCode = placeCompanyCode;
	}

	public String getPlaceCompanyName() {
		return placeCompanyName;
	}

	public void setPlaceCompanyName(String placeCompanyName) {
		this.placeCompanyName = placeCompanyName;
	}

	public String getSegment1Code() {
		return segment1Code;
	}

	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	public String getSegment1Name() {
		return segment1Name;
	}

	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	public String getSegment2Code() {
		return segment2Code;
	}

	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	public String getSegment2Name() {
		return segment2Name;
	}

	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	public String getSegment3Code() {
		return segment3Code;
	}

	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	public String getSegment3Name() {
		return segment3Name;
	}

	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * Sets only accountBook. adjKbn is left unchanged.
	 */
	public void setAccountBook(AccountBook book) {
		this.accountBook = book;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * Sets only currencyType. bookNo is left unchanged.
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	public int getAdjKbn() {
		return adjKbn;
	}

	public void setAdjKbn(int adjKbn) {
		this.adjKbn = adjKbn;
		// Overwrites any accountBook set earlier with the value that AccountBook.get returns for
		// this key.
		this.accountBook = AccountBook.get(adjKbn);

	}

	public int getBookNo() {
		return bookNo;
	}

	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
		// Overwrites any currencyType set earlier with the lookup result for this number.
		this.currencyType = CurrencyType.get(bookNo);
	}

	public int getDCDivision() {
		return dCDivision;
	}

	public void setDCDivision(int division) {
		this.dCDivision = division;
		// Overwrites dc with the result of Dc.getDc for this division value.
		this.dc = Dc.getDc(division);
	}

	public String getKmkShu() {
		return kmkShu;
	}

	public void setKmkShu(String kmkShu) {
		this.kmkShu = kmkShu;
		// Overwrites itemKind with the lookup result for this string, including when the string is
		// null.
		this.itemKind = ItemKind.get(kmkShu);
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurDecKeta() {
		return curDecKeta;
	}

	public void setCurDecKeta(String curDecKeta) {
		// Kept as a String, unlike the int keys above; no conversion happens here.
		this.curDecKeta = curDecKeta;
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
	}
}
