/*
 * Holds the filter settings for a ledger query: company, date range, item level and range,
 * optional items, segment conditions, book, currency and output paging. getBalanceGetterCondition
 * copies most fields one-to-one into a BalanceGetterCondition. It also passes company and dateFrom
 * to CloseManager to decide whether the run is initial. Every setter stores its value as given,
 * without validation.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 未消込得意先出力
 */
public class PcGeneralLedgerGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** PC会社設定 */
	protected PcAccountConfig pcAccountConfig = null;

	/** 計上日FROM */
	protected Date dateFrom = null;

	/** 計上日TO */
	protected Date dateTo = null;

	/** PC会社設定 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 科目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 科目体系 */
	protected PcItemOrganization pcItemOrganization = null;

	/** 科目FROM */
	protected PcItem itemFrom = null;

	/** 科目TO */
	protected PcItem itemTo = null;

	/** 任意の補助科目 */
	protected List<PcItem> optionalItems = null;

	/** セグメント番号 */
	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/** 消込/調整用の補助科目 */
	protected boolean isConSwk;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨種別 */
	protected CurrencyType currencyType = null;

	/** PC上の会社情報 */
	protected String pcCompanyCode = null;

	/** ページ行数の設定 */
	protected int pageRowNo = 0;

	/** 消込番号一覧取得フラグ */
	protected boolean getKesiDenNoList = false;

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		// The default is 0. getBalanceGetterCondition does not copy this field, so only code
		// reading this condition directly sees it.
		return pageRowNo;
	}

	/**
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		this.pageRowNo = pageRowNo;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * The company is used twice: it is copied into the balance condition and passed with dateFrom
	 * to CloseManager.getFiscalMonth.
	 */
	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * dateFrom goes to the balance condition unchanged and also decides the initial flag, which is
	 * set when the date is day 1 of fiscal month 1.
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * The field keeps its "is" prefix while the accessors are isConSwk and setConSwk. Its value is
	 * copied straight to BalanceGetterCondition.setConSwk.
	 */
	public boolean isConSwk() {
		return isConSwk;
	}

	public void setConSwk(boolean isConSwk) {
		this.isConSwk = isConSwk;
	}

	public PcItem getItemFrom() {
		return itemFrom;
	}

	public void setItemFrom(PcItem itemFrom) {
		this.itemFrom = itemFrom;
	}

	/**
	 * The default is ItemLevel.ITEM rather than null, so a condition built without setItemLevel
	 * still passes a level to the balance query.
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(ItemLevel itemLevel) {
		this.itemLevel = itemLevel;
	}

	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		this.pcItemOrganization = pcItemOrganization;
	}

	public PcItem getItemTo() {
		return itemTo;
	}

	public void setItemTo(PcItem itemTo) {
		this.itemTo = itemTo;
	}

	public List<PcItem> getOptionalItems() {
		return optionalItems;
	}

	/**
	 * The caller's list itself is stored, so later changes to that list are visible through
	 * getOptionalItems.
	 */
	public void setOptionalItems(List<PcItem> optionalItems) {
		this.optionalItems = optionalItems;
	}

	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return segmentAngleSearchConditions;
	}

	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> segmentAngleSearchConditions) {
		this.segmentAngleSearchConditions = segmentAngleSearchConditions;
	}

	/**
	 * pcCompanyCode is copied to the balance condition unchanged, next to
	 * pcCompanyOutputCondition.
	 */
	public String getPcCompanyCode() {
		return pcCompanyCode;
	}

	public void setPcCompanyCode(String pcCompanyCode) {
		this.pcCompanyCode = pcCompanyCode;
	}

	/**
	 * @return 消込番号一覧取得フラグ
	 */
	public boolean isGetKesiDenNoList() {
		// The default is false, and getBalanceGetterCondition does not copy this flag.
		return getKesiDenNoList;
	}

	/**
	 * @param getKesiDenNoList
	 */
	public void setGetKesiDenNoList(boolean getKesiDenNoList) {
		this.getKesiDenNoList = getKesiDenNoList;
	}

}
