package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.define.ForeignAmount;

/**
 * 残高伝票表のデータを取得する時の条件
 */
public class BalanceDataGetterCondition extends TransferBase {

	/** 伝票表の名称 */
	protected String title = null;

	/** 年月 */
	protected Date ym = null;

	/** 伝票件数（1ページに何件表示するかの指定） */
	protected int detailCount = 0;

	/** 通常伝票のみ抽出 */
	protected boolean bSOnly = false;

	/** 表示項目設定:科目 */
	protected boolean item = false;

	/** 表示項目設定:補助科目 */
	protected boolean subItem = false;

	/** 表示項目設定:内訳科目 */
	protected boolean detailItem = false;

	/** 表示項目設定:部門 */
	protected boolean department = false;

	/** 表示項目設定:得意先 */
	protected boolean customer = false;

	/** 表示項目設定:社員 */
	protected boolean employee = false;

	/** 表示項目設定:管理１ */
	protected boolean management1 = false;

	/** 表示項目設定:管理２ */
	protected boolean management2 = false;

	/** 表示項目設定:管理３ */
	protected boolean management3 = false;

	/** 表示項目設定:管理４ */
	protected boolean management4 = false;

	/** 表示項目設定:管理５ */
	protected boolean management5 = false;

	/** 表示項目設定:管理６ */
	protected boolean management6 = false;

	/** 外貨共通マスタ */
	protected ForeignAmount foreignAmount = null;

	/** 帳簿区分 */
	protected AccountBook bookNo = null;

	/**
	 * @return 名称を戻す。
	 */
	public String getTitle() {
		// Title, year-month, foreign amount and book are null until set.
		return title;
	}

	/**
	 * @param title 名称を設定する。
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return 年月を戻す。
	 */
	public Date getYm() {
		return ym;
	}

	/**
	 * @param ym 年月を設定する。
	 */
	public void setYm(Date ym) {
		// The Date is kept by reference, not copied.
		this.ym = ym;
	}

	/**
	 * @return 伝票件数を戻す。
	 */
	public int getDetailCount() {
		// Defaults to 0 and is not checked here; how 0 or a negative count is handled is left to
		// the caller.
		return detailCount;
	}

	/**
	 * @param detailCount 伝票件数を設定する。
	 */
	public void setDetailCount(int detailCount) {
		this.detailCount = detailCount;
	}

	/**
	 * @return 通常伝票のみ抽出を戻す。
	 */
	public boolean isBSOnly() {
		// Under JavaBeans naming the getter isBSOnly maps to the property BSOnly, not bSOnly,
		// which matters to anything that binds by property name.
		return bSOnly;
	}

	/**
	 * @param only 通常伝票のみ抽出を設定する。
	 */
	public void setBSOnly(boolean only) {
		// The parameter is named only but sets bSOnly.
		bSOnly = only;
	}

	/**
	 * @return 科目を戻す。
	 */
	public boolean isItem() {
		// All display flags default to false, so a fresh condition selects no display item.
		return item;
	}

	/**
	 * @param item 科目を設定する。
	 */
	public void setItem(boolean item) {
		this.item = item;
	}

	/**
	 * @return 補助科目を戻す。
	 */
	public boolean isSubItem() {
		return subItem;
	}

	/**
	 * @param subItem 補助科目を設定する。
	 */
	public void setSubItem(boolean subItem) {
		this.subItem = subItem;
	}

	/**
	 * @return 内訳科目を戻す。
	 */
	public boolean isDetailItem() {
		return detailItem;
	}

	/**
	 * @param detailItem 内訳科目を設定する。
	 */
	public void setDetailItem(boolean detailItem) {
		this.detailItem = detailItem;
	}

	/**
	 * @return 部門を戻す。
	 */
	public boolean isDepartment() {
		return department;
	}

	/**
	 * @param department 部門を設定する。
	 */
	public void setDepartment(boolean department) {
		this.department = department;
	}

	/**
	 * @return 得意先を戻す。
	 */
	public boolean isCustomer() {
		return customer;
	}

	/**
	 * @param customer 得意先を設定する。
	 */
	public void setCustomer(boolean customer) {
		this.customer = customer;
	}

	/**
	 * @return 社員を戻す。
	 */
	public boolean isEmployee() {
		return employee;
	}

	/**
	 * @param employee 社員を設定する。
	 */
	public void setEmployee(boolean employee) {
		this.employee = employee;
	}

	/**
	 * @return 管理１を戻す。
	 */
	public boolean isManagement1() {
		return management1;
	}

	/**
	 * @param management1 管理１を設定する。
	 */
	public void setManagement1(boolean management1) {
		this.management1 = management1;
	}

	/**
	 * @return 管理２を戻す。
	 */
	public boolean isManagement2() {
		return management2;
	}

	/**
	 * @param management2 管理２を設定する。
	 */
	public void setManagement2(boolean management2) {
		this.management2 = management2;
	}

	/**
	 * @return 管理３を戻す。
	 */
	public boolean isManagement3() {
		return management3;
	}

	/**
	 * @param management3 管理３を設定する。
	 */
	public void setManagement3(boolean management3) {
		this.management3 = management3;
	}

	/**
	 * @return 管理４を戻す。
	 */
	public boolean isManagement4() {
		return management4;
	}

	/**
	 * @param management4 管理４を設定する。
	 */
	public void setManagement4(boolean management4) {
		this.management4 = management4;
	}

	/**
	 * @return 管理５を戻す。
	 */
	public boolean isManagement5() {
		return management5;
	}

	/**
	 * @param management5 管理５を設定する。
	 */
	public void setManagement5(boolean management5) {
		this.management5 = management5;
	}

	/**
	 * @return 管理６を戻す。
	 */
	public boolean isManagement6() {
		return management6;
	}

	/**
	 * @param management6 管理６を設定する。
	 */
	public void setManagement6(boolean management6) {
		this.management6 = management6;
	}

	/**
	 * @return 外貨共通マスタを戻す。
	 */
	public ForeignAmount getForeignAmount() {
		// Null until set; nothing here supplies a default.
		return foreignAmount;
	}

	/**
	 * @param foreignAmount 外貨共通マスタを設定する。
	 */
	public void setForeignAmount(ForeignAmount foreignAmount) {
		this.foreignAmount = foreignAmount;
	}

	/**
	 * @return 帳簿区分を戻す。
	 */
	public AccountBook getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo 帳簿区分を設定する。
	 */
	public void setBookNo(AccountBook bookNo) {
		this.bookNo = bookNo;
	}
}
