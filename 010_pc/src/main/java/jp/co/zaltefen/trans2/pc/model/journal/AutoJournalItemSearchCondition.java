/*
 * Holds the filter for reading automatic-journal settings: a company code, which the DAO always
 * applies, and an optional counter.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;

/**
 * 自動伝票一覧取得条件
 */
public class AutoJournalItemSearchCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 自動伝票科目 */
	protected AutoJournalItemAccount autoJournalItemAccount = null;

	/**
	 * @return autoJournalItemAccount
	 */
	public AutoJournalItemAccount getAutoJournalItemAccount() {
		// Null means every counter of the company is returned by the DAO.
		return autoJournalItemAccount;
	}

	/**
	 * @param autoJournalItemAccount セットする autoJournalItemAccount
	 */
	public void setAutoJournalItemAccount(AutoJournalItemAccount autoJournalItemAccount) {
		this.autoJournalItemAccount = autoJournalItemAccount;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode セットする companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
