package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 前期比較貸借対照表条件
 */
public class BalanceSheetCompareGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 会計設定 */
	protected PcAccountConfig pcAccountConfig = null;

	/** ユーザー */
	protected User user = null;

	/** 期間自 */
	protected Date dateFrom = null;

	/** 期間至 */
	protected Date dateTo = null;

	/** アングル条件 */
	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/** 会社出力条件 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 科目体系 */
	protected PcItemOrganization pcItemOrganization = null;

	/** 科目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/**
	 * This field has no initializer, so as a boolean it starts false. Its accessor pair is
	 * isConSwk() and setConSwk().
	 */
	protected boolean isConSwk;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** 1ページの印字行数 */
	protected int pageRowNo = 32;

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
		this.accountBook = accountBook;
	}

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		this.company = company;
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

	/**
	 * @return dateFrom
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 設定する dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		// The Date is stored by reference, so changing that object afterwards changes this
		// condition.
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		// dateFrom and dateTo are stored separately. Nothing here checks that dateFrom is not
		// after dateTo.
		return dateTo;
	}

	/**
	 * @param dateTo 設定する dateTo
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * @param pcCompanyOutputCondition 設定する pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		// Defaults to ItemLevel.ITEM rather than null, unless a caller sets null explicitly.
		return itemLevel;
	}

	/**
	 * @param itemLevel 設定する itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// Defaults to 32 rows per page. The setter takes any int, including zero or a negative
		// number, without checking.
		return pageRowNo;
	}

	/**
	 * @param pageRowNo 設定する pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return user
	 */
	public User getUser() {
		return user;
	}

	/**
	 * @param user 設定する user
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return isConSwk
	 */
	public boolean isConSwk() {
		return isConSwk;
	}

	/**
	 * @param isConSwk 設定する isConSwk
	 */
	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	/**
	 * @return アングル条件
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		// Null when never set. There is no empty-list default.
		return segmentAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions アングル条件
	 */
	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> managementAngleSearchConditions) {
		// Stores the caller's list itself, so later changes to that list show up here. The
		// parameter name differs from the field, but it sets the same conditions.
		this.segmentAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return pcItemOrganization
	 */
	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	/**
	 * @param pcItemOrganization 設定する pcItemOrganization
	 */
	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}

	/**
	 * @return pcAccountConfig
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * @param pcAccountConfig 設定する pcAccountConfig
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}
}
