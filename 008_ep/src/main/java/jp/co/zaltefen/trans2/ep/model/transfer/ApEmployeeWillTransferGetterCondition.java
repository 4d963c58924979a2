/*
 * Holds the condition for fetching the employee payment list: the company and a list of accept
 * numbers. Both fields are null until set, and the setters keep the references they are given.
 */
package jp.co.zaltefen.trans2.ep.model.transfer;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 社員立替払一覧 取得条件
 */
public class ApEmployeeWillTransferGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 受付番号List */
	protected List<String> acceptNoList = null;

	/**
	 * @return 会社情報
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社情報
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 受付番号List
	 */
	public List<String> getAcceptNoList() {
		return acceptNoList;
	}

	/**
	 * @param acceptNoList 受付番号List
	 */
	public void setAcceptNoList(List<String> acceptNoList) {
		this.acceptNoList = acceptNoList;
	}
}
