package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;

/**
 * Search condition of the automatic erasing between two companies.
 */
public class AutoEraseGetterCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** date */
	protected Date date;

	/** compCode1 */
	protected String compCode1;

	/** compCode2 */
	protected String compCode2;

	/** dc */
	protected Dc dc;

	/** itemCode */
	protected String itemCode;

	/** sort1 */
	protected String sort1;

	/** sort2 */
	protected String sort2;

	/** sort3 */
	protected String sort3;

	/** currencyCode */
	protected String currencyCode;

	/** accountBook */
	protected AccountBook accountBook;

	/** currencyType */
	protected CurrencyType currencyType;

	/** segment1 */
	protected String segment1;

	/** segment2 */
	protected String segment2;

	/** segment3 */
	protected String segment3;

	/** true: show the rows not yet erased */
	protected boolean hasNotErase;

	/** true: show the rows already erased */
	protected boolean hasEraseFinish;

	/** true: erase by balance */
	protected boolean hasBalanceErase;

	/** true: erase by detail */
	protected boolean hasDetailErase;

	/** @return true: show the rows not yet erased */
	public boolean hasNotErase() {
		return hasNotErase;
	}

	/** @param notErase true: show the rows not yet erased */
	public void setNotErase(boolean notErase) {
		hasNotErase = notErase;
	}

	/** @return true: show the rows already erased */
	public boolean hasEraseFinish() {
		return hasEraseFinish;
	}

	/** @param eraseFinish true: show the rows already erased */
	public void setEraseFinish(boolean eraseFinish) {
		hasEraseFinish = eraseFinish;
	}

	/** @param balanceErase true: erase by balance */
	public void setBalanceErase(boolean balanceErase) {
		hasBalanceErase = balanceErase;
	}

	/** @param detailErase true: erase by detail */
	public void setDetailErase(boolean detailErase) {
		hasDetailErase = detailErase;
	}


	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return date */
	public Date getDate() {
		return date;
	}

	/** @param date date */
	public void setDate(Date date) {
		this.date = date;
	}

	/** @return compCode1 */
	public String getCompCode1() {
		return compCode1;
	}

	/** @param compCode1 compCode1 */
	public void setCompCode1(String compCode1) {
		this.compCode1 = compCode1;
	}

	/** @return compCode2 */
	public String getCompCode2() {
		return compCode2;
	}

	/** @param compCode2 compCode2 */
	public void setCompCode2(String compCode2) {
		this.compCode2 = compCode2;
	}

	/** @return dc */
	public Dc getDc() {
		return dc;
	}

	/** @param dc dc */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return sort1 */
	public String getSort1() {
		return sort1;
	}

	/** @param sort1 sort1 */
	public void setSort1(String sort1) {
		this.sort1 = sort1;
	}

	/** @return sort2 */
	public String getSort2() {
		return sort2;
	}

	/** @param sort2 sort2 */
	public void setSort2(String sort2) {
		this.sort2 = sort2;
	}

	/** @return sort3 */
	public String getSort3() {
		return sort3;
	}

	/** @param sort3 sort3 */
	public void setSort3(String sort3) {
		this.sort3 = sort3;
	}

	/** @return currencyCode */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/** @param currencyCode currencyCode */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return accountBook */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/** @param accountBook accountBook */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/** @return currencyType */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/** @param currencyType currencyType */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/** @return segment1 */
	public String getSegment1() {
		return segment1;
	}

	/** @param segment1 segment1 */
	public void setSegment1(String segment1) {
		this.segment1 = segment1;
	}

	/** @return segment2 */
	public String getSegment2() {
		return segment2;
	}

	/** @param segment2 segment2 */
	public void setSegment2(String segment2) {
		this.segment2 = segment2;
	}

	/** @return segment3 */
	public String getSegment3() {
		return segment3;
	}

	/** @param segment3 segment3 */
	public void setSegment3(String segment3) {
		this.segment3 = segment3;
	}

}
