package jp.co.zaltefen.trans2.gl.model.evaluation;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * Evaluation condition.
 */
public class EvaluationGetterCondition extends TransferBase {

	/** accountBook */
	protected AccountBook accountBook;

	/** company */
	protected Company company;

	/** currencyType */
	protected CurrencyType currencyType;

	/** date */
	protected Date date;

	/** issuer */
	protected User issuer;

	/** itemFrom */
	protected Item itemFrom;

	/** itemTo */
	protected Item itemTo;

	/** optionalItems */
	protected List<String> optionalItems;

	/** pageRowNo */
	protected int pageRowNo;

	/** settlementStage */
	protected int settlementStage;

	/** @return accountBook */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/** @param accountBook accountBook */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/** @return company */
	public Company getCompany() {
		return company;
	}

	/** @param company company */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return currencyType */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/** @param currencyType currencyType */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/** @return date */
	public Date getDate() {
		return date;
	}

	/** @param date date */
	public void setDate(Date date) {
		this.date = date;
	}

	/** @return issuer */
	public User getIssuer() {
		return issuer;
	}

	/** @param issuer issuer */
	public void setIssuer(User issuer) {
		this.issuer = issuer;
	}

	/** @return itemFrom */
	public Item getItemFrom() {
		return itemFrom;
	}

	/** @param itemFrom itemFrom */
	public void setItemFrom(Item itemFrom) {
		this.itemFrom = itemFrom;
	}

	/** @return itemTo */
	public Item getItemTo() {
		return itemTo;
	}

	/** @param itemTo itemTo */
	public void setItemTo(Item itemTo) {
		this.itemTo = itemTo;
	}

	/** @return optionalItems */
	public List<String> getOptionalItems() {
		return optionalItems;
	}

	/** @param optionalItems optionalItems */
	public void setOptionalItems(List<String> optionalItems) {
		this.optionalItems = optionalItems;
	}

	/** @return pageRowNo */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/** @param pageRowNo pageRowNo */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/** @return settlementStage */
	public int getSettlementStage() {
		return settlementStage;
	}

	/** @param settlementStage settlementStage */
	public void setSettlementStage(int settlementStage) {
		this.settlementStage = settlementStage;
	}
}
