package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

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
 * 損益比較表取得用条件
 */
public class ProfitAndLossCompareGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 会計条件 */
	protected PcAccountConfig pcAccountConfig = null;

	/** ユーザ情報 */
	protected User user = null;

	/** 開始年月 */
	protected Date dateFrom = null;

	/** 対象年月 */
	protected Date dateTo = null;

	/** 部門・セグメントコード */
	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/** 会社選択 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 科目組織 */
	protected PcItemOrganization pcItemOrganization = null;

	/** 出力対象 */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/**
	 * Undocumented flag, false by default; its accessors are isConSwk and setConSwk, following the
	 * boolean bean pattern.
	 */
	protected boolean isConSwk;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨 */
	protected CurrencyType currencyType = null;

	/** 出力行数 デフォルトは32 */
	protected int pageRowNo = 32;

	/**
	 * @return accountBook
	 */
	public AccountBook getAccountBook() {
		return accountBook;
	}

	/**
	 * @param accountBook セットする accountBook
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
	 * @param company セットする company
	 */
	public void setCompany(Company company) {
		// Every reference field here starts null except itemLevel, so a getter may return null
		// until its setter runs.
		this.company = company;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType セットする currencyType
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
	 * @param dateFrom セットする dateFrom
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo セットする dateTo
	 */
	public void setDateTo(Date dateTo) {
		// No check ties dateTo to dateFrom; either may stay null or come before the other.
		this.dateTo = dateTo;
	}

	/**
	 * @return pcCompanyOutputCondition
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * @param pcCompanyOutputCondition セットする pcCompanyOutputCondition
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * @return itemLevel
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	/**
	 * @param itemLevel セットする itemLevel
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// itemLevel starts as ItemLevel.ITEM, but null is accepted here and would replace that
		// default.
		this.itemLevel = itemLevel;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * @param pageRowNo セットする pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// No lower bound is enforced; zero or a negative count is stored as is, and 32 remains
		// only while this is never called.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * @return user
	 */
	public User getUser() {
		return user;
	}

	/**
	 * @param user セットする user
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
	 * @param isConSwk セットする isConSwk
	 */
	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	/**
	 * @return segmentAngleSearchConditions
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return segmentAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions セットする managementAngleSearchConditions
	 */
	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> managementAngleSearchConditions) {
		// The parameter name differs from the field, but it sets segmentAngleSearchConditions; the
		// list reference is kept, not copied, so later changes by the caller show up here.
		this.segmentAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return pcItemOrganization
	 */
	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	/**
	 * @param pcItemOrganization セットする pcItemOrganization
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
	 * @param pcAccountConfig セットする pcAccountConfig
	 * 
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

}
