package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.define.ODType;

/**
 * Ship Budget:検索条件
 */
public class ShipBudgetSearchCondition extends TransferBase implements Cloneable {

	/**
	 * 複製
	 */
	@Override
	public ShipBudgetSearchCondition clone() {
		try {
			// super.clone() makes a shallow copy. The clone shares the list fields and the
			// Currency objects with the original, so adding to an existing list through either
			// object changes both.
			return (ShipBudgetSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			// Object.clone throws this only for classes that do not implement Cloneable, and this
			// class does. The wrap only satisfies the checked signature.
			throw new TRuntimeException(e);
		}
	}

	/** 計上年度 */
	protected int estYear = -1;

	/** 管理会社 */
	protected String managerCompanyCode = null;

	/** 非配賦含む */
	protected boolean doExclude = false;

	/** 所有会社List */
	protected List<String> ownerCompanyList = null;

	/** 船コードList */
	protected List<String> vesselList = null;

	/** 管理会社List */
	protected List<String> managerCompanyList = null;

	/** 計上年度List */
	protected List<Integer> estYearList = null;

	/** 所有会社From */
	protected String strCompanyCode = "";

	/** 所有会社To */
	protected String endCompanyCode = "";

	/** 船コードFrom */
	protected String strVesselCode = "";

	/** 船コードTo */
	protected String endVesselCode = "";

	/** 折替レート種別 */
	protected String rateType = "";

	/** 船コード */
	protected String vesselCode = "";

	/** 会社コード */
	protected String companyCode = "";

	/** 資産種別 */
	protected String assetKind = "";

	/** 科目コード */
	protected String subjectCode = "";

	/** バージョン */
	protected String versionCode = "";

	/** 日本円通貨 */
	protected Currency jpy = null;

	/** 米ドル通貨 */
	protected Currency usd = null;

	/** 船情報Item(ShipBudget用の独自項目)のList */
	protected List<ShipItemForShipBudget> shipItemList = null;

	/** 折替レート優先判断基準 */
	protected ODType odType = null;

	/**
	 * @return strCompanyCode
	 */
	public String getStrCompanyCode() {
		return strCompanyCode;
	}

	/**
	 * @param strCompanyCode
	 */
	public void setStrCompanyCode(String strCompanyCode) {
		this.strCompanyCode = strCompanyCode;
	}

	/**
	 * @return endCompanyCode
	 */
	public String getEndCompanyCode() {
		return endCompanyCode;
	}

	/**
	 * @param endCompanyCode
	 */
	public void setEndCompanyCode(String endCompanyCode) {
		this.endCompanyCode = endCompanyCode;
	}

	/**
	 * @return strVesselCode
	 */
	public String getStrVesselCode() {
		return strVesselCode;
	}

	/**
	 * @param strVesselCode
	 */
	public void setStrVesselCode(String strVesselCode) {
		this.strVesselCode = strVesselCode;
	}

	/**
	 * @return endVesselCode
	 */
	public String getEndVesselCode() {
		return endVesselCode;
	}

	/**
	 * @param endVesselCode
	 */
	public void setEndVesselCode(String endVesselCode) {
		this.endVesselCode = endVesselCode;
	}

	/**
	 * @return 折替レート種別取得
	 */
	public String getRateType() {
		return rateType;
	}

	/**
	 * @param rateType
	 */
	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	/**
	 * @return vesselCode 取得する vesselCode
	 */
	public String getVesselCode() {
		return this.vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return companyCode 取得する companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 資産種別 取得する
	 */
	public String getAssetKind() {
		return this.assetKind;
	}

	/**
	 * @param assetKind
	 */
	public void setAssetKind(String assetKind) {
		this.assetKind = assetKind;
	}

	/**
	 * @return 科目コード 取得する
	 */
	public String getSubjectCode() {
		return this.subjectCode;
	}

	/**
	 * @param subjectCode
	 */
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	/**
	 * @return 計上年度 取得する
	 */
	public int getEstYear() {
		// Returns -1 until setEstYear is called.
		return estYear;
	}

	/**
	 * @param estYear
	 */
	public void setEstYear(int estYear) {
		this.estYear = estYear;
	}

	/**
	 * @return 管理会社 取得する
	 */
	public String getManagerCompanyCode() {
		return managerCompanyCode;
	}

	/**
	 * @param managerCompanyCode
	 */
	public void setManagerCompanyCode(String managerCompanyCode) {
		this.managerCompanyCode = managerCompanyCode;
	}

	/**
	 * @return doExclude
	 */
	public boolean isDoExclude() {
		return doExclude;
	}

	/**
	 * @param doExclude
	 */
	public void setDoExclude(boolean doExclude) {
		this.doExclude = doExclude;
	}

	/**
	 * @return ownerCompanyList
	 */
	public List<String> getOwnerCompanyList() {
		// Returns the live list, not a copy, and null until something has been added. Changing the
		// returned list changes this condition.
		return ownerCompanyList;
	}

	/**
	 * @param ownerCompanyList
	 */
	public void setOwnerCompanyList(List<String> ownerCompanyList) {
		// The values are appended to any existing list, not put in its place. Calling it twice
		// gives both sets of values, duplicates included. A null argument throws
		// NullPointerException. An empty argument leaves the field null if it was null before.
		for (String valu : ownerCompanyList) {
			addOwnerCompanyList(valu);
		}
	}

	/**
	 * @param ownerCompany 追加する OwnerCompany
	 */
	public void addOwnerCompanyList(String ownerCompany) {
		// The list is created on the first add, so a condition with nothing added keeps a null
		// list and not an empty one.
		if (ownerCompanyList == null) {
			ownerCompanyList = new ArrayList<String>();
		}
		ownerCompanyList.add(ownerCompany);
	}

	/**
	 * @return ManagerCompanyList 取得する
	 */
	public List<String> getManagerCompanyList() {
		return managerCompanyList;
	}

	/**
	 * @param managerCompanyList
	 */
	public void setManagerCompanyList(List<String> managerCompanyList) {
		// Appends like setOwnerCompanyList. Earlier entries stay, and a null argument throws
		// NullPointerException.
		for (String valu : managerCompanyList) {
			addManagerCompanyList(valu);
		}
	}

	/**
	 * @param managerCompany 追加する ManagerCompany
	 */
	public void addManagerCompanyList(String managerCompany) {
		if (managerCompanyList == null) {
			managerCompanyList = new ArrayList<String>();
		}
		managerCompanyList.add(managerCompany);
	}

	/**
	 * @return VesselList 取得する
	 */
	public List<String> getVesselList() {
		return vesselList;
	}

	/**
	 * @param vesselList
	 */
	public void setVesselList(List<String> vesselList) {
		// Appends like setOwnerCompanyList. Earlier entries stay, and a null argument throws
		// NullPointerException.
		for (String valu : vesselList) {
			addVesselList(valu);
		}
	}

	/**
	 * @param vassel
	 */
	public void addVesselList(String vassel) {
		if (vesselList == null) {
			vesselList = new ArrayList<String>();
		}
		vesselList.add(vassel);
	}

	/**
	 * @return　EstYearList 取得する
	 */
	public List<Integer> getEstYearList() {
		return estYearList;
	}

	/**
	 * @param estYearList
	 */
	public void setEstYearList(List<Integer> estYearList) {
		// Appends like setOwnerCompanyList. Earlier entries stay, and a null argument throws
		// NullPointerException.
		for (Integer valu : estYearList) {
			addEstYearList(valu);
		}
	}

	/**
	 * @param year
	 */
	public void addEstYearList(Integer year) {
		// Null Integer values are accepted and stored as they are.
		if (estYearList == null) {
			estYearList = new ArrayList<Integer>();
		}
		estYearList.add(year);
	}

	/**
	 * @return 再取り込み版コード取得
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * 再取り込み版コードを設定する
	 * 
	 * @param versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * @return odType 取得する odType
	 */
	public ODType getOdType() {
		return odType;
	}

	/**
	 * @return shipItemList
	 */
	public List<ShipItemForShipBudget> getShipItemList() {
		return shipItemList;
	}

	/**
	 * @return 日本円
	 */
	public Currency getJpy() {
		return jpy;
	}

	/**
	 * @return 米ドル
	 */
	public Currency getUsd() {
		return usd;
	}

	/**
	 * shipItemListを設定する
	 * 
	 * @param shipItemList
	 */
	public void setShipItemList(List<ShipItemForShipBudget> shipItemList) {
		this.shipItemList = shipItemList;
	}

	/**
	 * usdを設定する
	 * 
	 * @param usd
	 */
	public void setUsd(Currency usd) {
		this.usd = usd;
	}

	/**
	 * jpyを設定する
	 * 
	 * @param jpy 設定する jpy
	 */
	public void setJpy(Currency jpy) {
		this.jpy = jpy;
	}

	/**
	 * odTypeを設定する
	 * 
	 * @param odType 設定する odType
	 */
	public void setOdType(ODType odType) {
		this.odType = odType;
	}
}
