package jp.co.zaltefen.trans2.pc.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * Condition of the balances of the worksheet and the automatic erasing (BalanceDao argument "param").
 */
public class BalanceSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** companyCode1 */
	protected String companyCode1;

	/** companyCode2 */
	protected String companyCode2;

	/** fiscalYear */
	protected int fiscalYear;

	/** fiscalMonth */
	protected int fiscalMonth;

	/** itemKind */
	protected String itemKind;

	/** currencyType */
	protected CurrencyType currencyType;

	/** category */
	protected Category category;

	/** useSubItem */
	protected boolean useSubItem;

	/** useDetailItem */
	protected boolean useDetailItem;

	/** account books read (SWK_ADJ_KBN values) */
	protected AccountBook[] accountBooks;

	/** @return account books read */
	public AccountBook[] getAccountBooks() {
		return accountBooks;
	}

	/** @param books account books read */
	public void setAccountBook(AccountBook... books) {
		accountBooks = books;
	}

	/** @return SWK_ADJ_KBN of the chosen book (the last one given; 0: every book) for the SQL */
	public int getAdjKbn() {
		return accountBooks == null || accountBooks.length == 0 ? 0 : accountBooks[accountBooks.length - 1].value;
	}

	/** @return BOOK_NO of the currency type for the SQL */
	public int getBookNo() {
		return currencyType.value;
	}


	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return companyCode1 */
	public String getCompanyCode1() {
		return companyCode1;
	}

	/** @param companyCode1 companyCode1 */
	public void setCompanyCode1(String companyCode1) {
		this.companyCode1 = companyCode1;
	}

	/** @return companyCode2 */
	public String getCompanyCode2() {
		return companyCode2;
	}

	/** @param companyCode2 companyCode2 */
	public void setCompanyCode2(String companyCode2) {
		this.companyCode2 = companyCode2;
	}

	/** @return fiscalYear */
	public int getFiscalYear() {
		return fiscalYear;
	}

	/** @param fiscalYear fiscalYear */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/** @return fiscalMonth */
	public int getFiscalMonth() {
		return fiscalMonth;
	}

	/** @param fiscalMonth fiscalMonth */
	public void setFiscalMonth(int fiscalMonth) {
		this.fiscalMonth = fiscalMonth;
	}

	/** @return itemKind */
	public String getItemKind() {
		return itemKind;
	}

	/** @param itemKind itemKind */
	public void setItemKind(String itemKind) {
		this.itemKind = itemKind;
	}

	/** @return currencyType */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/** @param currencyType currencyType */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/** @return category */
	public Category getCategory() {
		return category;
	}

	/** @param category category */
	public void setCategory(Category category) {
		this.category = category;
	}

	/** @return useSubItem */
	public boolean isUseSubItem() {
		return useSubItem;
	}

	/** @param useSubItem useSubItem */
	public void setUseSubItem(boolean useSubItem) {
		this.useSubItem = useSubItem;
	}

	/** @return useDetailItem */
	public boolean isUseDetailItem() {
		return useDetailItem;
	}

	/** @param useDetailItem useDetailItem */
	public void setUseDetailItem(boolean useDetailItem) {
		this.useDetailItem = useDetailItem;
	}

}
