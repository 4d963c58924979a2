/*
 * Holds the search condition for the payee total sheet: a list of codes, the company, and the rows
 * printed per page, which stays 33 unless setPageRowNo changes it.
 */
package jp.co.zaltefen.trans2.ap.model.bypayee;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払先別合計表出力検索条件クラス
 */
public class TotalSheetByPayeeSearchCondition extends TransferBase {

	/** 支払区分 */
	protected List<String> utkCodeList;

	/** 会社 */
	protected Company company;

	/** 1ページ出力行数 **/
	protected int pageRowNo = 33;

	/**
	 * @return utkCodeList
	 */
	public List<String> getUtkCodeList() {
		return utkCodeList;
	}

	/**
	 * @param utkCodeList
	 */
	public void setUtkCodeList(List<String> utkCodeList) {
		// The list is kept by reference, so later changes the caller makes to it are seen here.
		this.utkCodeList = utkCodeList;
	}

	/** 会社を取得します。 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社を保持させます。
	 *
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** pageRowNoを取得します。 **/
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * pageRowNoを保持させます。
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}
}
