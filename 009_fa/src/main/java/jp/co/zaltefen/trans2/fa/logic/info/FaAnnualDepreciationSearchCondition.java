package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * N×v
 */
public class FaAnnualDepreciationSearchCondition extends TransferBase {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	protected static final long serialVersionUID = -4828762473108170842L;

	/** oÍ`:ćŧ */
	public static final int YearDepr_DETAIL = 0;

	/** oÍ`:WvŧÚŧ */
	public static final int YearDepr_SUM = 1;

	/** ÐR[h */
	protected String kaiCode = null;

	/** ŨC[WóŠî̾ú */
	protected Date denDate = null;

	/** `[NO */
	protected int bookNo = -1;

	/** YÁń */
	protected String assetNoFrom = null;

	/** YÁń */
	protected String assetNoTo = null;

	/** YÁńÌp} */
	protected String assetSubNoFrom = null;

	/** YÁńÌp} */
	protected String assetSubNoTo = null;

	/** oÍ` */
	protected int outputType;

	/** sóŠŧŦĖ°Fč */
	protected boolean chargeDep = false;

	/** ė¹x[X­úŨŧé©Ýč */
	protected boolean rironBase = false;

	/** Ę */
	protected List<FaManagementAngleSearchCondition> managementAngle = null;

	/** °Ę */
	protected CurrencyType currencyType = null;

	/** ŨÁÝč */
	protected boolean isExcludeFullDepriciated = false;

	/** V~[V óŨÝč */
	protected boolean includeSimulation = false;

	/**
	 * Ô
	 * 
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return assetNoFrom;
	}

	/**
	 * ĖZbg
	 * 
	 * @param assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * Ô
	 * 
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * ĖZbg
	 * 
	 * @param assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * Ô
	 * 
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * ĖZbg
	 * 
	 * @param assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * Ô
	 * 
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * ĖZbg
	 * 
	 * @param assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * Ô
	 * 
	 * @return bookNo
	 */
	public int getBookNo() {
		// Returns -1 until setBookNo is called, so -1 means no book number was given.
		return bookNo;
	}

	/**
	 * ĖZbg
	 * 
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * Ô
	 * 
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * ĖZbg
	 * 
	 * @param denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * Ô
	 * 
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * ĖZbg
	 * 
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * oÍ`Ô
	 * 
	 * @return outputType
	 */
	public int getOutputType() {
		// hÝ`dÝċ(Ëħl(oÍ)o)
		return outputType;
	}

	/**
	 * oÍ`ĖêšZbgĖįę
	 * 
	 * @return
	 */
	public String getOutputTypeChar() {
		String name;
		// Only YearDepr_DETAIL gives C10272. YearDepr_SUM and any other unrecognised value all
		// give C03999. outputType starts at 0, which equals YearDepr_DETAIL, so a condition that
		// was never set reports C10272.
		if (getOutputType() == YearDepr_DETAIL) {
			name = "C10272";// ćŧ
		} else {
			name = "C03999";// WvŧÚŧ
		}
		return name;
	}

	/**
	 * oÍ`ĖZbg
	 * 
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		// No range check is done here. A value other than 0 or 1 is stored and later treated like
		// YearDepr_SUM by getOutputTypeChar.
		this.outputType = outputType;
	}

	/**
	 * sóŠŧŦĖ°
	 * 
	 * @return chargeDep
	 */
	public boolean isChargeDep() {
		return chargeDep;
	}

	/**
	 * sóŠŧŦĖ°ĖZbg
	 * 
	 * @param chargeDep
	 */
	public void setChargeDep(boolean chargeDep) {
		this.chargeDep = chargeDep;
	}

	/**
	 * ė¹x[X­úŨŧé©
	 * 
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	/**
	 * ė¹x[X­úŨŧé©ĖZbg
	 * 
	 * @param rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * Ķę
	 * 
	 * @return Ķę
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngle() {
		// Returns null until setManagementAngle is called.
		return managementAngle;
	}

	/**
	 * Ķę
	 * 
	 * @param list
	 */
	public void setManagementAngle(List<FaManagementAngleSearchCondition> list) {
		// The list reference is kept, so later changes the caller makes to the list show through
		// this condition.
		this.managementAngle = list;
	}

	/**
	 * ╗ĖÖ¬ĖĖrŽę
	 * 
	 * @param i
	 * @return managementAngle
	 */
	public FaManagementAngleSearchCondition getManagementAngleAt(int i) {
		// Throws NullPointerException if no list was set, and IndexOutOfBoundsException when i is
		// below 0 or not less than the list size.
		return managementAngle.get(i);
	}

	/**
	 * Returns null until setCurrencyType is called.
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * ŨĖę
	 * 
	 * @return isExcludeFullDepriciated
	 */
	public boolean isExcludeFullDepriciated() {
		return isExcludeFullDepriciated;
	}

	/**
	 * ŨĖęZbg
	 * 
	 * @param isExcludeFullDepriciated
	 */
	public void setExcludeFullDepriciated(boolean isExcludeFullDepriciated) {
		this.isExcludeFullDepriciated = isExcludeFullDepriciated;
	}

	/**
	 * V~[V óŧÚ
	 * 
	 * @return includeSimulation
	 */
	public boolean isIncludeSimulation() {
		return includeSimulation;
	}

	/**
	 * V~[V óŧÚZbg
	 * 
	 * @param includeSimulation
	 */
	public void setIncludeSimulation(boolean includeSimulation) {
		this.includeSimulation = includeSimulation;
	}

}
