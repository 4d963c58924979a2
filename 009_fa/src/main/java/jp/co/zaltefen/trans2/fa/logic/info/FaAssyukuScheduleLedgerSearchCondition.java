package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * 固定資産圧縮積立金明細表の検索条件
 */
public class FaAssyukuScheduleLedgerSearchCondition extends TransferBase {

	/** */
	protected static final long serialVersionUID = -956915267866723327L;

	/** 会社コード */
	protected String kaiCode = null;

	/** 計上日 From */
	protected Date denDateFrom = null;

	/** 計上日 To */
	protected Date denDateTo = null;

	/** 会計期間号To */
	protected int nendoTo = 0;

	/** 月度To */
	protected int tukidoTo = 0;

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
	
	/** 理論ベース */
	protected boolean rironBase = false;

	/** 真の除却年度を計算するかどうか */
	protected boolean calculateTrueAssetTerminateNendo = false;
	
	/** セグメント情報抽出条件 */
	protected List<FaManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** 仕訳帳簿番号 */
	protected int swkBookNO = -1;

	/**シミュレーション対象を含むフラグ*/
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
	 * @return denDateFrom
	 */
	public Date getDenDateFrom() {
		return denDateFrom;
	}

	/**
	 * @param denDateFrom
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
	 * @param denDateTo
	 */
	public void setDenDateTo(Date denDateTo) {
		this.denDateTo = denDateTo;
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
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return rironBase;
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
		// nendoTo and tukidoTo both read 0 until they are set. Their setters accept any int and
		// check no range.
		return nendoTo;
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
		return tukidoTo;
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
		return calculateTrueAssetTerminateNendo;
	}

	/**
	 * @param calculateTrueAssetTerminateNendo セットする calculateTrueAssetTerminateNendo
	 */
	public void setCalculateTrueAssetTerminateNendo(boolean calculateTrueAssetTerminateNendo) {
		this.calculateTrueAssetTerminateNendo = calculateTrueAssetTerminateNendo;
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
		// Stores the given reference as is. Null and empty lists are both accepted.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * 通貨タイプを設定し、その値を仕訳帳簿番号にも設定する
	 * @param currencyType セットする currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
		// The currency type's value is also written into swkBookNO. A later setSwkBookNO call
		// overrides it, and an earlier one is lost. A null argument throws NullPointerException
		// here, after currencyType has already been set to null.
		this.swkBookNO = currencyType.value;
	}

	/**
	 * @return swkBookNO
	 */
	public int getSwkBookNO() {
		return swkBookNO;
	}

	/**
	 * @param swkBookNO セットする swkBookNO
	 */
	public void setSwkBookNO(int swkBookNO) {
		// Changes only the book number and leaves currencyType as it was, so the two can disagree
		// after this call. Until either setter runs, the value stays -1.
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
