package jp.co.zaltefen.trans2.ep.model.fbdata;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ＦＢデータエラーリストヘッダー（会社・受付番号）
 */
public class FbDataErrorListHeader extends LedgerSheetHeader {

	/** 会社 */
	protected Company company;

	/** 受付番号 */
	protected String acceptNo;

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 受付番号
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 受付番号
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}
}
