/*
 * Holds the key of one check list header: the input department and employee with their names, the
 * account book and the currency type. The DAO starts a new header whenever either code, the book
 * or the currency type changes between consecutive slips.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 伝票チェックリストヘッダ
 */
public class JournalizingCheckListHeader extends LedgerSheetHeader {

	/** 入力部門コード */
	protected String inputDepCode = "";

	/** 入力部門名 */
	protected String inputDepName = "";

	/** 入力社員コード */
	protected String inputEmployeeCode = "";

	/** 入力社員名 */
	protected String inputEmployeeName = "";

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨ビュー */
	protected CurrencyType currencyType = null;

	/**
	 * @return 入力部門コード
	 */
	public String getInputDepCode() {
		return inputDepCode;
	}

	/**
	 * @param inputDepCode
	 */
	public void setInputDepCode(String inputDepCode) {
		// Codes and names start as empty strings, but the setters accept null and the DAO copies
		// slip values unchecked, so the getters can return null.
		this.inputDepCode = inputDepCode;
	}

	/**
	 * @return 入力部門名
	 */
	public String getInputDepName() {
		return inputDepName;
	}

	/**
	 * @param inputDepName
	 */
	public void setInputDepName(String inputDepName) {
		this.inputDepName = inputDepName;
	}

	/**
	 * @return 入力社員コード
	 */
	public String getInputEmployeeCode() {
		return inputEmployeeCode;
	}

	/**
	 * @param inputEmployeeCode
	 */
	public void setInputEmployeeCode(String inputEmployeeCode) {
		this.inputEmployeeCode = inputEmployeeCode;
	}

	/**
	 * @return 入力社員名
	 */
	public String getInputEmployeeName() {
		return inputEmployeeName;
	}

	/**
	 * @param inputEmployeeName
	 */
	public void setInputEmployeeName(String inputEmployeeName) {
		this.inputEmployeeName = inputEmployeeName;
	}

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook 設定する accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		// Book and currency type stay null until set. The DAO copies them from the slip, and these
		// are the same values it compares to decide where a header break falls.
		this.accountBook = accountBook;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 設定する currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

}
