package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 *　仕訳帳集計のDBからデータを検索する際に使用する条件のBeanクラス
 */
public class JournalizingSearchGetterCondition extends TransferBase {

	/** 会社クラス **/
	protected Company company = null;

	/** 画面指定のグループコードを保持 **/
	protected String groupCode = "";

	/** 画面指定のテーブル名 **/
	protected String tableName = "";

	/** 画面指定のコードカラム名 **/
	protected String codeColumn = "";

	/** 画面指定の名称カラム名 **/
	protected String nameColumn = "";

	/** サービスコード **/
	protected String serCode = "";

	/** 査閲表コード **/
	protected String argSejCode = "";

	/** 査閲表名 **/
	protected String argSejName = "";

	/** 画面指定のコードを保持 **/
	protected String code = "";

	/** 画面指定のデータを保持 **/
	protected String[] dataList = null;

	/** フラグ **/
	protected String flag = "";

	/** ユーザID **/
	protected String userID = "";

	/** 開始日 **/
	protected String strDate = "";

	/** 終了日 **/
	protected String endDate = "";

	/*** 伝票情報取得用 ***/

	/** 伝票情報取得用SQL (WHERE句) **/
	protected String strWhere = "";

	/** 伝票情報取得用SQL (テーブル名) **/
	protected String strTable = "";

	/** 伝票情報取得用SQL (WEHRE DAT句) **/
	protected String strDATWhere = "";

	/** 伝票情報取得用SQL (WEHRE GL句) **/
	protected String strGLWhere = "";

	/** 伝票情報取得用SQL (WEHRE AP句) **/
	protected String strAPWhere = "";

	/** 伝票情報取得用SQL (WEHRE AR句) **/
	protected String strARWhere = "";

	/** WHERE IN句 項目インデックス **/
	protected String strItemIndex = "";

	/** 登録用項目コード配列 **/
	protected String[] strSejColArray = null;

	/** 集計項目区分 **/
	protected String strSumKbn = "";

	/** 査閲表コード **/
	protected String strSejCode = "";

	/** 登録からの呼び出しか画面からの呼び出しかを判定 **/
	protected boolean isEntry = false;

	/** 会計帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 多会社モードFlag true:多会社モード false:単体会社モード */
	protected boolean forMultiCompany = false;

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		// Null until set; no book is chosen by default.
		return accountBook;
	}

	/**
	 * @param accountBook accountBookを
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		// Null until set, unlike the String fields, which start as empty strings.
		return currencyType;
	}

	/**
	 * @param currencyType currencyTypeを
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return isEntry
	 */
	public boolean isEntry() {
		// Defaults to false. The field tells registration calls apart from screen calls.
		return isEntry;
	}

	/**
	 * @param isEntry isEntryを
	 */
	public void setEntry(boolean isEntry) {
		this.isEntry = isEntry;
	}

	/**
	 * @return strSejCode
	 */
	public String getStrSejCode() {
		return strSejCode;
	}

	/**
	 * @param strSejCode strSejCodeを
	 */
	public void setStrSejCode(String strSejCode) {
		this.strSejCode = strSejCode;
	}

	/**
	 * @return strSejColArray
	 */
	public String[] getStrSejColArray() {
		// Returns the stored array itself, not a copy; null until set.
		return strSejColArray;
	}

	/**
	 * @param strSejColArray strSejColArrayを
	 */
	public void setStrSejColArray(String[] strSejColArray) {
		// Keeps the caller's array, so later changes to it show through the getter.
		this.strSejColArray = strSejColArray;
	}

	/**
	 * @return strSumKbn
	 */
	public String getStrSumKbn() {
		return strSumKbn;
	}

	/**
	 * @param strSumKbn strSumKbnを
	 */
	public void setStrSumKbn(String strSumKbn) {
		this.strSumKbn = strSumKbn;
	}

	/**
	 * @return strItemIndex
	 */
	public String getStrItemIndex() {
		// Defaults to an empty string; no format is checked here.
		return strItemIndex;
	}

	/**
	 * @param strItemIndex strItemIndexを
	 */
	public void setStrItemIndex(String strItemIndex) {
		this.strItemIndex = strItemIndex;
	}

	/**
	 * @return dataList
	 */
	public String[] getDataList() {
		// Same sharing as strSejColArray: the array is returned as stored and is null until set.
		return dataList;
	}

	/**
	 * @param dataList dataListを
	 */
	public void setDataList(String[] dataList) {
		this.dataList = dataList;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code codeを
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return argSejCode
	 */
	public String getArgSejCode() {
		return argSejCode;
	}

	/**
	 * @param argSejCode argSejCodeを
	 */
	public void setArgSejCode(String argSejCode) {
		this.argSejCode = argSejCode;
	}

	/**
	 * @return endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate endDateを
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return flag
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * @param flag flagを
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * @return strAPWhere
	 */
	public String getStrAPWhere() {
		return strAPWhere;
	}

	/**
	 * @param strAPWhere strAPWhereを
	 */
	public void setStrAPWhere(String strAPWhere) {
		this.strAPWhere = strAPWhere;
	}

	/**
	 * @return strARWhere
	 */
	public String getStrARWhere() {
		return strARWhere;
	}

	/**
	 * @param strARWhere strARWhereを
	 */
	public void setStrARWhere(String strARWhere) {
		this.strARWhere = strARWhere;
	}

	/**
	 * @return strDate
	 */
	public String getStrDate() {
		// Dates are kept as strings. No format, and no order between start and end, is checked
		// here.
		return strDate;
	}

	/**
	 * @param strDate strDateを
	 */
	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	/**
	 * @return strDATWhere
	 */
	public String getStrDATWhere() {
		return strDATWhere;
	}

	/**
	 * @param strDATWhere strDATWhereを
	 */
	public void setStrDATWhere(String strDATWhere) {
		this.strDATWhere = strDATWhere;
	}

	/**
	 * @return strGLWhere
	 */
	public String getStrGLWhere() {
		return strGLWhere;
	}

	/**
	 * @param strGLWhere strGLWhereを
	 */
	public void setStrGLWhere(String strGLWhere) {
		this.strGLWhere = strGLWhere;
	}

	/**
	 * @return strTable
	 */
	public String getStrTable() {
		return strTable;
	}

	/**
	 * @param strTable strTableを
	 */
	public void setStrTable(String strTable) {
		this.strTable = strTable;
	}

	/**
	 * @return strWhere
	 */
	public String getStrWhere() {
		// The WHERE parts start as empty strings and are stored exactly as given, with no checks.
		return strWhere;
	}

	/**
	 * @param strWhere strWhereを
	 */
	public void setStrWhere(String strWhere) {
		this.strWhere = strWhere;
	}

	/**
	 * @return userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID userIDを
	 */
	public void setUserID(String userID) {
		// Empty by default and stored as given.
		this.userID = userID;
	}

	/**
	 * @return argSejName
	 */
	public String getArgSejName() {
		return argSejName;
	}

	/**
	 * @param argSejName argSejNameを
	 */
	public void setArgSejName(String argSejName) {
		this.argSejName = argSejName;
	}

	/**
	 * @return serCode
	 */
	public String getSerCode() {
		return serCode;
	}

	/**
	 * @param serCode serCodeを
	 */
	public void setSerCode(String serCode) {
		this.serCode = serCode;
	}

	/**
	 * @return codeColumn
	 */
	public String getCodeColumn() {
		return codeColumn;
	}

	/**
	 * @param codeColumn codeColumnを
	 */
	public void setCodeColumn(String codeColumn) {
		this.codeColumn = codeColumn;
	}

	/**
	 * @return nameColumn
	 */
	public String getNameColumn() {
		return nameColumn;
	}

	/**
	 * @param nameColumn nameColumnを
	 */
	public void setNameColumn(String nameColumn) {
		this.nameColumn = nameColumn;
	}

	/**
	 * @return tableName
	 */
	public String getTableName() {
		// Table, code-column and name-column values are stored as given and default to empty
		// strings.
		return tableName;
	}

	/**
	 * @param tableName tableNameを
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return groupCode
	 */
	public String getGroupCode() {
		// Empty string by default rather than null.
		return groupCode;
	}

	/**
	 * @param groupCode groupCodeを
	 */
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		// No default company; null until set.
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 多会社モードか判断.<br>
	 * @return 多会社モードがtrue
	 */
	public boolean isForMultiCompany() {
		// False, meaning single-company mode, unless a caller sets it.
		return forMultiCompany;
	}

	/**
	 * 多会社モード設定.<br>
	 * @param forMultiCompany
	 */
	public void setForMultiCompany(boolean forMultiCompany) {
		this.forMultiCompany = forMultiCompany;
	}

}
