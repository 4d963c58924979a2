package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * 固定資産台帳+減価償却明細表の検索条件
 */
public class FaDepreciationScheduleSearchCondition extends TransferBase {

	/** 償却内訳：詳細 */
	public static final int DEPR_DETAIL = 0;

	/** 償却内訳：集計 */
	public static final int DEPR_SUM = 1;

	/** 会社コード */
	protected String kaiCode = null;

	/** 計上日 From */
	protected Date denDateFrom = null;

	/** 計上日 To */
	protected Date denDateTo = null;

	/** 帳簿 No */
	protected int bookNo = -1;

	/** 固定資産 番号 From*/
	protected String assetNoFrom = null;

	/** 固定資産 番号 To*/
	protected String assetNoTo = null;

	/** 固定資産サブ番号 From*/
	protected String assetSubNoFrom = null;

	/** 固定資産サブ番号 To*/
	protected String assetSubNoTo = null;

	/** 償却内訳 */
	protected int outputType;

	/** 固定資産番号 */
	protected String assetNo = null;

	/** 固定資産サブ番号 */
	protected String assetSubNo = null;

	/** 会計期間号 */
	protected int denYear;

	/** 形式的範囲内フラグ */
	protected boolean chargeDep = false;

	/** 理論ベース */
	protected boolean rironBase = false;

	/** 開始年度のみ */
	protected boolean startNendoOnly = true;

	/** セグメント情報抽出条件 */
	protected List<FaManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** シミュレーション対象を含むフラグ */
	protected boolean includeSimulation = false;


	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		// The asset number and sub-number bounds start as null and are stored exactly as given.
		// Nothing here checks that From sorts before To.
		return assetNoFrom;
	}

	/**
	 * @param assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * @param assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		// Returns -1 until setBookNo is called.
		return bookNo;
	}

	/**
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return outputType
	 */
	public int getOutputType() {
		// outputType has no initializer, so an unset condition reads 0, which is DEPR_DETAIL.
		return outputType;
	}

	/**
	 * @return outputType char
	 */
	public String getOutputTypeChar() {
		// Only DEPR_DETAIL selects the first code. DEPR_SUM and every other value, including
		// out-of-range ones, fall through to the second code.
		if (getOutputType() == DEPR_DETAIL) {
			return "C10272";
		} else {
			return "C03999";
		}
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return denYear
	 */
	public int getDenYear() {
		// denYear has no initializer and reads 0 until set.
		return denYear;
	}

	/**
	 * @param denYear
	 */
	public void setDenYear(int denYear) {
		this.denYear = denYear;
	}

	/**
	 * 形式的範囲内フラグ
	 *
	 * @return boolean
	 */
	public boolean isChargeDep() {
		return chargeDep;
	}

	/**
	 * @param chargeDep
	 */
	public void setChargeDep(boolean chargeDep) {
		this.chargeDep = chargeDep;
	}

	/**
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	/**
	 * @param rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * @return startNendoOnly
	 */
	public boolean isStartNendoOnly() {
		// Unlike the other flags this one starts true. It stays true for a new condition unless
		// setStartNendoOnly(false) is called.
		return startNendoOnly;
	}

	/**
	 * @param startNendoOnly
	 */
	public void setStartNendoOnly(boolean startNendoOnly) {
		this.startNendoOnly = startNendoOnly;
	}

	/**
	 * @return denDateFrom
	 */
	public Date getDenDateFrom() {
		return denDateFrom;
	}

	/**
	 * @param denDateFrom セットする denDateFrom
	 */
	public void setDenDateFrom(Date denDateFrom) {
		this.denDateFrom = denDateFrom;
	}

	/**
	 * @return denDateTo
	 */
	public Date getDenDateTo() {
		return denDateTo;
	}

	/**
	 * @param denDateTo セットする denDateTo
	 */
	public void setDenDateTo(Date denDateTo) {
		this.denDateTo = denDateTo;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Returns the held list itself, or null if none was set. Changes made through either
		// reference are shared.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions セットする managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(
			List<FaManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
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
		// Only the currency type is stored. This class keeps no book number derived from it.
		this.currencyType = currencyType;
	}
	
	/**
	 * @return includeSimulation
	 */
	public boolean isIncludeSimulation() {
		return includeSimulation;
	}

	/**
	 * @param includeSimulation セットする includeSimulation
	 */
	public void setIncludeSimulation(boolean includeSimulation) {
		this.includeSimulation = includeSimulation;
	}
}
