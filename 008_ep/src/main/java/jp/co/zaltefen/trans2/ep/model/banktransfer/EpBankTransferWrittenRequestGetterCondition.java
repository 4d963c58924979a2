/*
 * Holds the condition for fetching bank transfer requests: the company and a list of accept
 * numbers. Both fields are null until their setters run, and the getters return exactly what was
 * set.
 */
package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 銀行振込依頼書 取得条件
 */
public class EpBankTransferWrittenRequestGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 受付番号List */
	protected List<String> ukeCodeList = null;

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
	public List<String> getUkeCodeList() {
		return ukeCodeList;
	}

	/**
	 * @param ukeCodeList 受付番号List
	 */
	public void setUkeCodeList(List<String> ukeCodeList) {
		this.ukeCodeList = ukeCodeList;
	}
}
