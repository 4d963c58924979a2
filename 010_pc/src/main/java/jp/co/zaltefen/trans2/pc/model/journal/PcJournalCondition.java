package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Condition of the consolidation journal entry (processing date, the two companies, book).
 */
public class PcJournalCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** date */
	protected Date date;

	/** compCode1 */
	protected String compCode1;

	/** compCode2 */
	protected String compCode2;

	/** accountBook */
	protected AccountBook accountBook;

	/** currencyType */
	protected CurrencyType currencyType;

	/** @return true: erased by balance, false: by detail */
	public boolean getOffsetStatus() {
		return offsetStatus;
	}

	/** @param offsetStatus true: erased by balance, false: by detail */
	public void setOffsetStatus(boolean offsetStatus) {
		this.offsetStatus = offsetStatus;
	}

	/** true: erased by balance, false: by detail */
	protected boolean offsetStatus;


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

}
