/*
 * Holds one worksheet line: a company code, cons item, sub item and Bd item codes and names,
 * customer and three segment code and name pairs, the Dc value, an item kind, and two company
 * codes with their amounts and their total. reflectFromConnectionBalance fills most of these from
 * one Balance in a single call. currencyCode, the tek lists and kmk_dc_kbn change only through
 * their own setters. The three tek lists start as empty linked lists, while every other reference
 * field starts null.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.balance.Balance;

public class Worksheet extends TransferBase {

	protected String companyCode;

	protected String consItemCode;

	protected String consItemName;

	protected String consSubItemCode;

	protected String consSubItemName;

	protected String consBdItemCode;

	protected String consBdItemName;

	protected String customerCode;

	protected String customerName;

	protected String segment1Code;

	protected String segment1Name;

	protected String segment2Code;

	protected String segment2Name;

	protected String segment3Code;

	protected String segment3Name;

	protected String company1Code;

	/**
	 * company1Amount is null until set, and reflectFromConnectionBalance needs both company
	 * amounts to be non-null.
	 */
	protected BigDecimal company1Amount;

	protected String company2Code;

	protected BigDecimal company2Amount;

	/**
	 * Only reflectFromConnectionBalance derives this as the sum of the two company amounts.
	 * setAdditionAmount can overwrite it with any value, and nothing checks it against them.
	 */
	protected BigDecimal additionAmount;

	protected Dc dc;

	protected ItemKind itemKind;

	/**
	 * The tek list and the two tek amount lists are separate lists; nothing here ties their
	 * lengths or positions together.
	 */
	protected List<String> tekList = new LinkedList<String>();

	protected List<BigDecimal> tek1AmountList = new LinkedList<BigDecimal>();

	protected List<BigDecimal> tek2AmountList = new LinkedList<BigDecimal>();

	protected String currencyCode;

	/**
	 * kmk_dc_kbn is a plain int, so it reads 0 until setKMK_DC_KBN is called;
	 * reflectFromConnectionBalance does not touch it.
	 */
	protected int kmk_dc_kbn;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public BigDecimal getAdditionAmount() {
		return additionAmount;
	}

	public void setAdditionAmount(BigDecimal additionAmount) {
		this.additionAmount = additionAmount;
	}

	public String getCompany1Code() {
		return company1Code;
	}

	public void setCompany1Code(String companyCode) {
		this.company1Code = companyCode;
	}

	public BigDecimal getCompany1Amount() {
		return company1Amount;
	}

	public void setCompany1Amount(BigDecimal company1Amount) {
		this.company1Amount = company1Amount;
	}

	public String getCompany2Code() {
		return company2Code;
	}

	public void setCompany2Code(String company2Code) {
		this.company2Code = company2Code;
	}

	public BigDecimal getCompany2Amount() {
		return company2Amount;
	}

	public void setCompany2Amount(BigDecimal company2Amount) {
		this.company2Amount = company2Amount;
	}

	public String getConsBdItemCode() {
		return consBdItemCode;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in consBdItemCode.
	 */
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

	public Dc getDc() {
		return dc;
	}

	public void setDc(Dc dc) {
		this.dc = dc;
	}

	public ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public List<String> getTekList() {
		return tekList;
	}

	/**
	 * Stores the caller's list itself, so a null argument replaces the empty default with null.
	 */
	public void setTekList(List<String> tekList) {
		this.tekList = tekList;
	}

	public List<BigDecimal> getTek1AmountList() {
		return tek1AmountList;
	}

	public void setTek1AmountList(List<BigDecimal> tek1AmountList) {
		this.tek1AmountList = tek1AmountList;
	}

	public List<BigDecimal> getTek2AmountList() {
		return tek2AmountList;
	}

	public void setTek2AmountList(List<BigDecimal> tek2AmountList) {
		this.tek2AmountList = tek2AmountList;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Copies the code and name fields, the Dc value, the item kind and both company codes and
	 * amounts from the Balance, replacing any earlier values. currencyCode, the tek lists and
	 * kmk_dc_kbn keep what they held. A null balance fails on the first read.
	 */
	public void reflectFromConnectionBalance(Balance balance) {

		this.companyCode = balance.getCompanyCode();
		this.customerCode = balance.getCustomerCode();
		this.customerName = balance.getCustomerName();
		this.consItemCode = balance.getConsItemCode();
		this.consItemName = balance.getConsItemName();
		this.consSubItemCode = balance.getConsSubItemCode();
		this.consSubItemName = balance.getConsSubItemName();
		this.consBdItemCode = balance.getConsBdItemCode();
		this.consBdItemName = balance.getConsBdItemName();
		this.segment1Code = balance.getSegment1Code();
		this.segment1Name = balance.getSegment1Name();
		this.segment2Code = balance.getSegment2Code();
		this.segment2Name = balance.getSegment2Name();
		this.segment3Code = balance.getSegment3Code();
		this.segment3Name = balance.getSegment3Name();
		this.dc = balance.getDc();
		this.itemKind = balance.getItemKind();
		this.company1Code = balance.getCompany1Code();
		this.company2Code = balance.getCompany2Code();
		this.company1Amount = balance.getCompany1Amount();
		this.company2Amount = balance.getCompany2Amount();
		// BigDecimal.add keeps the larger scale, so 100.00 plus -30.5 gives 69.50. If either
		// company amount is null, this line throws a NullPointerException after every other field
		// has already been overwritten.
		this.additionAmount = this.company1Amount.add(this.company2Amount);
	}

	public int getKMK_DC_KBN() {
		return kmk_dc_kbn;
	}

	public void setKMK_DC_KBN(int kmk_dc_kbn) {
		this.kmk_dc_kbn = kmk_dc_kbn;
	}

}
