package jp.co.zaltefen.trans2.sc.model.shipitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.sc.define.AgreementType;

/**
 * 船費初期値
 */
public class ShipItem extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** 会社名 */
	protected String companyName = null;

	/** 船費コード */
	protected String code = null;

	/** 船費名 */
	protected String name = null;

	/** 船費略称 */
	protected String names = null;

	/** 船費科目コード */
	protected String shipKmkCode = null;

	/** 船費科目名 */
	protected String shipKmkName = null;

	/** 船費補助科目コード */
	protected String shipHkmCode = null;

	/** 船費補助科目名 */
	protected String shipHkmName = null;

	/** 船費内訳科目コード */
	protected String shipUkmCode = null;

	/** 船費内訳科目名 */
	protected String shipUkmName = null;

	/** 立替科目コード */
	protected String launchOPKmkCode = null;

	/** 立替科目名 */
	protected String launchOPKmkName = null;

	/** 立替補助科目コード */
	protected String launchOPHkmCode = null;

	/** 立替補助科目名 */
	protected String launchOPHkmName = null;

	/** 立替内訳科目コード */
	protected String launchOPUkmCode = null;

	/** 立替内訳科目名 */
	protected String launchOPUkmName = null;

	/** 売上科目コード */
	protected String sellKmkCode = null;

	/** 売上科目名 */
	protected String sellKmkName = null;

	/** 売上補助科目コード */
	protected String sellHkmCode = null;

	/** 売上補助科目名 */
	protected String sellHkmName = null;

	/** 売上内訳科目コード */
	protected String sellUkmCode = null;

	/** 売上内訳科目名 */
	protected String sellUkmName = null;

	/** 船費グループコード */
	protected String grpCode = null;

	/** 船費グループ名 */
	protected String grpName = null;

	/** 協定名称表示順位 */
	protected String kyoteiSortNo = null;

	/** 協定名称 */
	protected String kyoteiName = null;

	/** 協定区分 */
	protected AgreementType agreementType = null;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @param companyName 設定する companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		// Together with companyCode, this code is the pair that ShipItemManager.get(companyCode,
		// shipItemCode) takes as its key.
		return code;
	}

	/**
	 * @param code 設定する code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 設定する name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return names
	 */
	public String getNames() {
		// Despite the plural name, this is a single String holding one short name, not a
		// collection.
		return names;
	}

	/**
	 * @param names 設定する names
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return shipKmkCode
	 */
	public String getShipKmkCode() {
		// The ship-cost account is held as three code levels, Kmk, Hkm and Ukm, each with its own
		// name field. Setting a code never updates the matching name, so a caller changing a code
		// must set the name too, or the two will disagree.
		return shipKmkCode;
	}

	/**
	 * @param shipKmkCode 設定する shipKmkCode
	 */
	public void setShipKmkCode(String shipKmkCode) {
		this.shipKmkCode = shipKmkCode;
	}

	/**
	 * @return shipKmkName
	 */
	public String getShipKmkName() {
		return shipKmkName;
	}

	/**
	 * @param shipKmkName 設定する shipKmkName
	 */
	public void setShipKmkName(String shipKmkName) {
		this.shipKmkName = shipKmkName;
	}

	/**
	 * @return shipHkmCode
	 */
	public String getShipHkmCode() {
		return shipHkmCode;
	}

	/**
	 * @param shipHkmCode 設定する shipHkmCode
	 */
	public void setShipHkmCode(String shipHkmCode) {
		this.shipHkmCode = shipHkmCode;
	}

	/**
	 * @return shipHkmName
	 */
	public String getShipHkmName() {
		return shipHkmName;
	}

	/**
	 * @param shipHkmName 設定する shipHkmName
	 */
	public void setShipHkmName(String shipHkmName) {
		this.shipHkmName = shipHkmName;
	}

	/**
	 * @return shipUkmCode
	 */
	public String getShipUkmCode() {
		return shipUkmCode;
	}

	/**
	 * @param shipUkmCode 設定する shipUkmCode
	 */
	public void setShipUkmCode(String shipUkmCode) {
		this.shipUkmCode = shipUkmCode;
	}

	/**
	 * @return shipUkmName
	 */
	public String getShipUkmName() {
		return shipUkmName;
	}

	/**
	 * @param shipUkmName 設定する shipUkmName
	 */
	public void setShipUkmName(String shipUkmName) {
		this.shipUkmName = shipUkmName;
	}

	/**
	 * @return launchOPKmkCode
	 */
	public String getLaunchOPKmkCode() {
		// The launchOP accounts use the same three-level layout of separate code and name fields
		// as the ship-cost accounts.
		return launchOPKmkCode;
	}

	/**
	 * @param launchOPKmkCode 設定する launchOPKmkCode
	 */
	public void setLaunchOPKmkCode(String launchOPKmkCode) {
		this.launchOPKmkCode = launchOPKmkCode;
	}

	/**
	 * @return launchOPKmkName
	 */
	public String getLaunchOPKmkName() {
		return launchOPKmkName;
	}

	/**
	 * @param launchOPKmkName 設定する launchOPKmkName
	 */
	public void setLaunchOPKmkName(String launchOPKmkName) {
		this.launchOPKmkName = launchOPKmkName;
	}

	/**
	 * @return launchOPHkmCode
	 */
	public String getLaunchOPHkmCode() {
		return launchOPHkmCode;
	}

	/**
	 * @param launchOPHkmCode 設定する launchOPHkmCode
	 */
	public void setLaunchOPHkmCode(String launchOPHkmCode) {
		this.launchOPHkmCode = launchOPHkmCode;
	}

	/**
	 * @return launchOPHkmName
	 */
	public String getLaunchOPHkmName() {
		return launchOPHkmName;
	}

	/**
	 * @param launchOPHkmName 設定する launchOPHkmName
	 */
	public void setLaunchOPHkmName(String launchOPHkmName) {
		this.launchOPHkmName = launchOPHkmName;
	}

	/**
	 * @return launchOPUkmCode
	 */
	public String getLaunchOPUkmCode() {
		return launchOPUkmCode;
	}

	/**
	 * @param launchOPUkmCode 設定する launchOPUkmCode
	 */
	public void setLaunchOPUkmCode(String launchOPUkmCode) {
		this.launchOPUkmCode = launchOPUkmCode;
	}

	/**
	 * @return launchOPUkmName
	 */
	public String getLaunchOPUkmName() {
		return launchOPUkmName;
	}

	/**
	 * @param launchOPUkmName 設定する launchOPUkmName
	 */
	public void setLaunchOPUkmName(String launchOPUkmName) {
		this.launchOPUkmName = launchOPUkmName;
	}

	/**
	 * @return sellKmkCode
	 */
	public String getSellKmkCode() {
		// The sales accounts repeat the same three-level code and name layout. Nothing in this
		// class requires all three levels to be filled.
		return sellKmkCode;
	}

	/**
	 * @param sellKmkCode 設定する sellKmkCode
	 */
	public void setSellKmkCode(String sellKmkCode) {
		this.sellKmkCode = sellKmkCode;
	}

	/**
	 * @return sellKmkName
	 */
	public String getSellKmkName() {
		return sellKmkName;
	}

	/**
	 * @param sellKmkName 設定する sellKmkName
	 */
	public void setSellKmkName(String sellKmkName) {
		this.sellKmkName = sellKmkName;
	}

	/**
	 * @return sellHkmCode
	 */
	public String getSellHkmCode() {
		return sellHkmCode;
	}

	/**
	 * @param sellHkmCode 設定する sellHkmCode
	 */
	public void setSellHkmCode(String sellHkmCode) {
		this.sellHkmCode = sellHkmCode;
	}

	/**
	 * @return sellHkmName
	 */
	public String getSellHkmName() {
		return sellHkmName;
	}

	/**
	 * @param sellHkmName 設定する sellHkmName
	 */
	public void setSellHkmName(String sellHkmName) {
		this.sellHkmName = sellHkmName;
	}

	/**
	 * @return sellUkmCode
	 */
	public String getSellUkmCode() {
		return sellUkmCode;
	}

	/**
	 * @param sellUkmCode 設定する sellUkmCode
	 */
	public void setSellUkmCode(String sellUkmCode) {
		this.sellUkmCode = sellUkmCode;
	}

	/**
	 * @return sellUkmName
	 */
	public String getSellUkmName() {
		return sellUkmName;
	}

	/**
	 * @param sellUkmName 設定する sellUkmName
	 */
	public void setSellUkmName(String sellUkmName) {
		this.sellUkmName = sellUkmName;
	}

	/**
	 * @return grpCode
	 */
	public String getGrpCode() {
		// Together with companyCode, this is the pair of arguments
		// ShipItemGroupManager.get(companyCode, groupCode) takes. grpName is kept separately and
		// is not refreshed when the code changes.
		return grpCode;
	}

	/**
	 * @param grpCode 設定する grpCode
	 */
	public void setGrpCode(String grpCode) {
		this.grpCode = grpCode;
	}

	/**
	 * @return grpName
	 */
	public String getGrpName() {
		return grpName;
	}

	/**
	 * @param grpName 設定する grpName
	 */
	public void setGrpName(String grpName) {
		this.grpName = grpName;
	}

	/**
	 * @return kyoteiSortNo
	 */
	public String getKyoteiSortNo() {
		// The sort order is stored as a String. Compared as text, "10" comes before "9" unless
		// values are zero-padded, e.g. "09" and "10".
		return kyoteiSortNo;
	}

	/**
	 * @param kyoteiSortNo 設定する kyoteiSortNo
	 */
	public void setKyoteiSortNo(String kyoteiSortNo) {
		this.kyoteiSortNo = kyoteiSortNo;
	}

	/**
	 * @return kyoteiName
	 */
	public String getKyoteiName() {
		return kyoteiName;
	}

	/**
	 * @param kyoteiName 設定する kyoteiName
	 */
	public void setKyoteiName(String kyoteiName) {
		this.kyoteiName = kyoteiName;
	}

	/**
	 * @return agreementType
	 */
	public AgreementType getAgreementType() {
		// This stays null until set. Any code reading the agreement type must allow for that.
		return agreementType;
	}

	/**
	 * @param agreementType 設定する agreementType
	 */
	public void setAgreementType(AgreementType agreementType) {
		this.agreementType = agreementType;
	}

}
