package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * スケジュール台帳　大枠情報(検索条件クラス)
 */
public class FaScheduleLedgerSearchCondition extends TransferBase {
	/**  */
	protected static final long serialVersionUID = -956915267866723327L;

	/** 会社コード */
	protected String kaiCode = null;

	/** 伝票日付From */
	protected Date denDateFrom = null;

	/** 伝票日付To */
	protected Date denDateTo = null;

	/** 年度To */
	protected int nendoTo = 0;

	/** 月度To */
	protected int tukidoTo = 0;

	/** 台帳番号 */
	protected int bookNo = -1;

	/** 資産番号From */
	protected String assetNoFrom = null;

	/** 資産番号To */
	protected String assetNoTo = null;

	/** 資産内番号From */
	protected String assetSubNoFrom = null;

	/** 資産内番号To */
	protected String assetSubNoTo = null;

	/** 理論根拠かどうか */
	protected boolean rironBase = false;

	/** 真の償却終了年度を計算かどうか */
	protected boolean calculateTrueAssetTerminateNendo = false;

	/** 管理項目情報 */
	protected List<FaManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 通貨区分 */
	protected CurrencyType currencyType = null;

	/** 伝票表示用の台帳番号 */
	protected int swkBookNO = -1;
	
	/** シミュレーション表示を含めるか */
	protected boolean includeSimulation = false;

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return this.managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions セットする managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(List<FaManagementAngleSearchCondition> managementAngleSearchConditions) {
		// Keeps the caller's list object itself, not a copy, so later changes to that list show
		// through this condition. Null is accepted.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return this.assetNoFrom;
	}

	/**
	 * @param assetNoFrom セットする assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		// The range bounds are kept as separate strings and are not trimmed or compared here.
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return this.assetNoTo;
	}

	/**
	 * @param assetNoTo セットする assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return this.assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom セットする assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return this.assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo セットする assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		return this.bookNo;
	}

	/**
	 * @param bookNo セットする bookNo
	 */
	public void setBookNo(int bookNo) {
		// Starts at -1 when never set. It is separate from swkBookNO, and setCurrencyType does not
		// touch it.
		this.bookNo = bookNo;
	}

	/**
	 * @return denDateFrom
	 */
	public Date getDenDateFrom() {
		return this.denDateFrom;
	}

	/**
	 * @param denDateFrom セットする denDateFrom
	 */
	public void setDenDateFrom(Date denDateFrom) {
		// From and To are stored as given. Nothing here checks that From is not after To, and the
		// Date object is kept, not copied.
		this.denDateFrom = denDateFrom;
	}

	/**
	 * @return denDateTo
	 */
	public Date getDenDateTo() {
		return this.denDateTo;
	}

	/**
	 * @param denDateTo セットする denDateTo
	 */
	public void setDenDateTo(Date denDateTo) {
		this.denDateTo = denDateTo;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return this.kaiCode;
	}

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return this.rironBase;
	}

	/**
	 * @param rironBase セットする rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * @return nendoTo
	 */
	public int getNendoTo() {
		// Starts at 0 when never set, as does tukidoTo. This class does not check that either
		// value is in range.
		return this.nendoTo;
	}

	/**
	 * @param nendoTo セットする nendoTo
	 */
	public void setNendoTo(int nendoTo) {
		this.nendoTo = nendoTo;
	}

	/**
	 * @return tukidoTo
	 */
	public int getTukidoTo() {
		return this.tukidoTo;
	}

	/**
	 * @param tukidoTo セットする tukidoTo
	 */
	public void setTukidoTo(int tukidoTo) {
		this.tukidoTo = tukidoTo;
	}

	/**
	 * @return calculateTrueAssetTerminateNendo
	 */
	public boolean isCalculateTrueAssetTerminateNendo() {
		return this.calculateTrueAssetTerminateNendo;
	}

	/**
	 * @param calculateTrueAssetTerminateNendo セットする calculateTrueAssetTerminateNendo
	 */
	public void setCalculateTrueAssetTerminateNendo(boolean calculateTrueAssetTerminateNendo) {
		this.calculateTrueAssetTerminateNendo = calculateTrueAssetTerminateNendo;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return this.currencyType;
	}

	/**
	 * @param currencyType セットする currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
		// Also overwrites swkBookNO with the currency type's value, so a later setSwkBookNO call
		// wins and an earlier one is lost. A null argument stores null in currencyType and then
		// throws NullPointerException before swkBookNO changes.
		this.swkBookNO = currencyType.value;
	}

	/**
	 * @return swkBookNO
	 */
	public int getSwkBookNO() {
		// Starts at -1 and changes only through setSwkBookNO or setCurrencyType, whichever ran
		// last.
		return this.swkBookNO;
	}

	/**
	 * @param swkBookNO セットする swkBookNO
	 */
	public void setSwkBookNO(int swkBookNO) {
		this.swkBookNO = swkBookNO;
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
