package jp.co.zaltefen.trans2.pc.model.ledger.segment;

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
 * パワーコラボ 管理資料抽出条件
 */
public class PcSegmentInfoGetterCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** PC会計設定情報 */
	protected PcAccountConfig pcAccountConfig = null;

	/** ユーザ */
	protected User user = null;

	/** 開始期間 */
	protected Date dateFrom = null;

	/** 終了期間 */
	protected Date dateTo = null;

	/** 組織角度の管理セグメント */
	protected List<SegmentAngleSearchCondition> segmentAngleSearchConditions = null;

	/** パワーコラボ会社条件 */
	protected PcCompanyOutputCondition pcCompanyOutputCondition = null;

	/** 品目体系 */
	protected PcItemOrganization pcItemOrganization = null;

	/** 科目レベル */
	protected ItemLevel itemLevel = ItemLevel.ITEM;

	/** 内部取引を仕訳外取引として表示 */
	protected boolean isConSwk;

	/** 帳簿 */
	protected AccountBook accountBook = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** ページあたりの行数 */
	protected int pageRowNo = 32;

	/**
	 * 帳簿取得
	 * 
	 * @return 帳簿
	 */
	public AccountBook getAccountBook() {
		return this.accountBook;
	}

	/**
	 * 帳簿設定
	 * 
	 * @param accountBook
	 */
	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	/**
	 * 会社取得
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社設定
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		// This must be set: its code limits the query to one company, and it is also passed to the
		// balance extract.
		this.company = company;
	}

	/**
	 * 通貨区分取得
	 * 
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨区分設定
	 * 
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 開始期間取得
	 * 
	 * @return 開始期間
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * 開始期間設定
	 * 
	 * @param dateFrom 開始期間
	 */
	public void setDateFrom(Date dateFrom) {
		// The balance extract widens this with DateUtil.getFirstDate, so any day within the same
		// period gives the same result.
		this.dateFrom = dateFrom;
	}

	/**
	 * 終了期間取得
	 * 
	 * @return 終了期間
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * 終了期間設定
	 * 
	 * @param dateTo 終了期間
	 */
	public void setDateTo(Date dateTo) {
		// The balance extract widens this with DateUtil.getLastDate before use.
		this.dateTo = dateTo;
	}

	/**
	 * パワーコラボ会社条件取得
	 * 
	 * @return パワーコラボ会社条件
	 */
	public PcCompanyOutputCondition getPcCompanyOutputCondition() {
		return pcCompanyOutputCondition;
	}

	/**
	 * パワーコラボ会社条件設定
	 * 
	 * @param pcCompanyOutputCondition パワーコラボ会社条件
	 */
	public void setPcCompanyOutputCondition(PcCompanyOutputCondition pcCompanyOutputCondition) {
		this.pcCompanyOutputCondition = pcCompanyOutputCondition;
	}

	/**
	 * 科目レベル取得
	 * 
	 * @return 科目レベル
	 */
	public ItemLevel getItemLevel() {
		return itemLevel;
	}

	/**
	 * 科目レベル設定
	 * 
	 * @param itemLevel 科目レベル
	 */
	public void setItemLevel(ItemLevel itemLevel) {
		// Defaults to ITEM and is passed to the balance extract unchanged.
		this.itemLevel = itemLevel;
	}

	/**
	 * ページあたりの行数取得
	 * 
	 * @return ページあたりの行数
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * ページあたりの行数設定
	 * 
	 * @param pageRowNo ページあたりの行数
	 */
	public void setPageRowNo(int pageRowNo) {
		// Defaults to 32. With 0, mapping keeps 0 and skips the per-segment reduction. Otherwise
		// the third segment lowers it by 2 and the second alone by 1, e.g. 32 becomes 30 or 31.
		this.pageRowNo = pageRowNo;
	}

	/**
	 * ユーザ情報取得
	 * 
	 * @return ユーザ情報
	 */
	public User getUser() {
		return user;
	}

	/**
	 * ユーザ情報設定
	 * 
	 * @param user ユーザ情報
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * 内部取引を仕訳外取引として表示取得
	 * 
	 * @return true:内部取引を仕訳外取引として表示
	 */
	public boolean isConSwk() {
		return isConSwk;
	}

	/**
	 * 内部取引を仕訳外取引として表示設定
	 * 
	 * @param isConSwk true:内部取引を仕訳外取引として表示
	 */
	public void setConSwk(boolean isConSwk) {
		// This class does not act on the flag; it is passed to the balance extract unchanged.
		this.isConSwk = isConSwk;
	}

	/**
	 * 組織角度の管理セグメント取得
	 * 
	 * @return 組織角度の管理セグメント
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return segmentAngleSearchConditions;
	}

	/**
	 * 組織角度の管理セグメント設定
	 * 
	 * @param managementAngleSearchConditions 組織角度の管理セグメント
	 */
	public void setSegmentAngleSearchConditions(List<SegmentAngleSearchCondition> managementAngleSearchConditions) {
		// The extract reads indexes 0, 1 and 2 without a size check, so the list needs at least
		// three entries. An entry of NONE marks an unused grouping level.
		this.segmentAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * 品目体系取得
	 * 
	 * @return 品目体系
	 */
	public PcItemOrganization getPcItemOrganization() {
		return pcItemOrganization;
	}

	/**
	 * 品目体系設定
	 * 
	 * @param pcItemOrganization 品目体系
	 */
	public void setPcItemOrganization(PcItemOrganization pcItemOrganization) {
		// This must be set before extracting: its code filters PC_KMK_SUM_MST.KMT_CODE.
		this.pcItemOrganization = pcItemOrganization;
	}

	/**
	 * PC会計設定情報取得
	 * 
	 * @return PC会計設定情報
	 */
	public PcAccountConfig getPcAccountConfig() {
		return pcAccountConfig;
	}

	/**
	 * PC会計設定情報設定
	 * 
	 * @param pcAccountConfig PC会計設定情報
	 */
	public void setPcAccountConfig(PcAccountConfig pcAccountConfig) {
		this.pcAccountConfig = pcAccountConfig;
	}

}
