package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * 減価償却明細書の検索条件
 */
public class FaDepreciationStatementSearchCondition extends TransferBase {

	/** */
	protected static final long serialVersionUID = 5013037736502966670L;

	/** 台帳内容：詳細(減価償却明細書) */
	public static final int LEDGER_DETAIL = 0;

	/** 台帳内容：集計(減価償却明細書) */
	public static final int LEDGER_SUM = 1;

	/** 会社コード */
	protected String kaiCode = null;

	/** 計上日 */
	protected Date denDate = null;

	/** 帳簿 No */
	protected int bookNo = -1;

	/** 固定資産 番号 From */
	protected String assetNoFrom = null;

	/** 固定資産 番号 To */
	protected String assetNoTo = null;

	/** 固定資産サブ番号 From */
	protected String assetSubNoFrom = null;

	/** 固定資産サブ番号 To */
	protected String assetSubNoTo = null;

	/** 台帳内容：詳細orサマリー */
	protected int outputType;

	/** 形式的範囲内フラグ */
	protected boolean chargeDep = false;

	/** 理論ベース */
	protected boolean rironBase = false;

	/** セグメント情報 */
	protected List<FaManagementAngleSearchCondition> managementAngle = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** 償却済資産を除外するかどうか */
	protected boolean isExcludeFullDepriciated = false;

	/** シミュレーション対象を含むフラグ */
	protected boolean includeSimulation = false;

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
	 * @return outputType char
	 */
	public String getOutputTypeChar() {
		// Only LEDGER_DETAIL selects the first code. LEDGER_SUM and every other value fall through
		// to the second code.
		if (getOutputType() == LEDGER_DETAIL) {
			return "C10272";
		}
		return "C03999";
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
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
	 * @return isChargeDep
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
	 * @return denDate
	 */
	public Date getDenDate() {
		// This is a single date, not a From/To range, and it is null until set.
		return denDate;
	}

	/**
	 * @param denDate セットする denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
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
		// outputType has no initializer, so an unset condition reads 0, which is LEDGER_DETAIL.
		return outputType;
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return managementAngle
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngle() {
		// Returns the held list itself, or null if none was set.
		return managementAngle;
	}

	/**
	 * @param managementAngle セットする managementAngle
	 */
	public void setManagementAngle(List<FaManagementAngleSearchCondition> managementAngle) {
		this.managementAngle = managementAngle;
	}

	/**
	 * @param index
	 * @return ManagementAngleSearchCondition 
	 */
	public FaManagementAngleSearchCondition getManagementAngleAt(int index) {
		// Throws NullPointerException if setManagementAngle has not been called with a list.
		// Throws IndexOutOfBoundsException when index is negative or not below the list size.
		return managementAngle.get(index);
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
	 * @return isExcludeFullDepriciated
	 */
	public boolean isExcludeFullDepriciated() {
		// Starts false. The setter drops the field's leading "is" and is named
		// setExcludeFullDepriciated.
		return isExcludeFullDepriciated;
	}

	/**
	 * @param isExcludeFullDepriciated セットする isExcludeFullDepriciated
	 */
	public void setExcludeFullDepriciated(boolean isExcludeFullDepriciated) {
		this.isExcludeFullDepriciated = isExcludeFullDepriciated;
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
