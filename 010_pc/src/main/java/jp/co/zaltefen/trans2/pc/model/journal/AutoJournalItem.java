package jp.co.zaltefen.trans2.pc.model.journal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;

/**
 * 自動伝票科目情報
 */
public class AutoJournalItem extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 自動伝票科目 */
	protected AutoJournalItemAccount autoJournalItemAccount = null;

	/** 科目 */
	protected PcItem item = null;

	/** 会社 */
	protected PcCompany pcCompany = null;

	/**
	 * @return pcCompany
	 */
	public PcCompany getPcCompany() {
		return pcCompany;
	}

	/**
	 * @param pcCompany セットする pcCompany
	 */
	public void setPcCompany(PcCompany pcCompany) {
		// Holds the department as mapped from DEP_CODE, DEP_NAME and DEP_NAME_S, not a company
		// record; entry writes its code back to DEP_CODE.
		this.pcCompany = pcCompany;
	}

	/**
	 * @return autoJournalItemAccount
	 */
	public AutoJournalItemAccount getAutoJournalItemAccount() {
		return autoJournalItemAccount;
	}

	/**
	 * @param autoJournalItemAccount セットする autoJournalItemAccount
	 */
	public void setAutoJournalItemAccount(AutoJournalItemAccount autoJournalItemAccount) {
		// Its value is the KMK_CNT key that entry uses in its WHERE clause, so it must be set
		// before entry is called.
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

	/**
	 * @return item
	 */
	public PcItem getItem() {
		return item;
	}

	/**
	 * @param item セットする item
	 */
	public void setItem(PcItem item) {
		// Sub and detail items hang off this item only when their valid flags were 1 on read.
		this.item = item;
	}
}
