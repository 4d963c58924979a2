package jp.co.zaltefen.trans2.sc.model.shipitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * ShipItem検索用のDto
 */
public class ShipItemSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード(条件) */
	protected String companyCode = null;

	/** 会社コード(開始) */
	protected String companyCodeFrom = null;

	/** 会社コード(終了) */
	protected String companyCodeTo = null;

	/** コード */
	protected String code = null;

	/** グループコード */
	protected String grpCode = null;

	/** コード(部分一致) */
	protected String codeLike = null;

	/** コード(開始) */
	protected String codeFrom = null;

	/** コード(終了) */
	protected String codeTo = null;

	/** 略称(部分一致) */
	protected String namesLike = null;

	/** 名称(部分一致) */
	protected String nameLike = null;

	/** 積込科目コード(条件) */
	protected String shipKmkCode = null;

	/** 積込補助科目コード(条件) */
	protected String shipHkmCode = null;

	/** 積込OP科目コード(条件) */
	protected String launchOPKmkCode = null;

	/** 積込OP補助科目コード(条件) */
	protected String launchOPHkmCode = null;
	
	/** 積込FL科目コード(条件) */
	protected String launchFLKmkCode = null;

	/** 積込FL補助科目コード(条件) */
	protected String launchFLHkmCode = null;
	
	/** 販売科目コード(条件) */
	protected String sellKmkCode = null;

	/** 販売補助科目コード(条件) */
	protected String sellHkmCode = null;

	/** 積込科目コード部分一致 */
	protected String shipKmkCodeLike = null;

	/** 積込OP科目コード部分一致 */
	protected String launchOPKmkCodeLike = null;

	/** 積込FL科目コード部分一致 */
	protected String launchFLKmkCodeLike = null;

	/** 販売科目コード部分一致 */
	protected String sellKmkCodeLike = null;

	/**
	 * 複製を作成する
	 * 
	 * @return 複製
	 */
	@Override
	public ShipItemSearchCondition clone() {
		// All fields are Strings, so the field-by-field copy from super.clone() gives a condition
		// that can be changed without touching the original.
		try {
			return (ShipItemSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			// Turns the checked exception into an unchecked one so callers need no try block.
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return grpCode
	 */
	public String getGrpCode() {
		return grpCode;
	}

	/**
	 * @param grpCode grpCode
	 */
	public void setGrpCode(String grpCode) {
		this.grpCode = grpCode;
	}

	/**
	 * @return codeLike
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param codeLike codeLike
	 */
	public void setCodeLike(String codeLike) {
		// The text is stored as typed; no wildcard characters are added here.
		this.codeLike = codeLike;
	}

	/**
	 * @return companyCodeFrom
	 */
	public String getCompanyCodeFrom() {
		return companyCodeFrom;
	}

	/**
	 * @param companyCodeFrom companyCodeFrom
	 */
	public void setCompanyCodeFrom(String companyCodeFrom) {
		// The From and To values are stored as given; nothing here checks that From comes before
		// To, and either side may stay null.
		this.companyCodeFrom = companyCodeFrom;
	}

	/**
	 * @return companyCodeTo
	 */
	public String getCompanyCodeTo() {
		return companyCodeTo;
	}

	/**
	 * @param companyCodeTo companyCodeTo
	 */
	public void setCompanyCodeTo(String companyCodeTo) {
		this.companyCodeTo = companyCodeTo;
	}

	/**
	 * @return codeFrom
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom codeFrom
	 */
	public void setCodeFrom(String codeFrom) {
		// Like the company range, codeFrom and codeTo are independent fields with no ordering
		// check.
		this.codeFrom = codeFrom;
	}

	/**
	 * @return codeTo
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo codeTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/**
	 * @return namesLike
	 */
	public String getNamesLike() {
		return namesLike;
	}

	/**
	 * @param namesLike namesLike
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}

	/**
	 * @return nameLike
	 */
	public String getNameLike() {
		return nameLike;
	}

	/**
	 * @param nameLike nameLike
	 */
	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	/**
	 * @return shipKmkCode
	 */
	public String getShipKmkCode() {
		return shipKmkCode;
	}

	/**
	 * @param shipKmkCode shipKmkCode
	 */
	public void setShipKmkCode(String shipKmkCode) {
		// Each account code and its sub-account code are separate fields; setting one never
		// changes the other.
		this.shipKmkCode = shipKmkCode;
	}

	/**
	 * @return shipHkmCode
	 */
	public String getShipHkmCode() {
		return shipHkmCode;
	}

	/**
	 * @param shipHkmCode shipHkmCode
	 */
	public void setShipHkmCode(String shipHkmCode) {
		this.shipHkmCode = shipHkmCode;
	}

	/**
	 * @return launchOPKmkCode
	 */
	public String getLaunchOPKmkCode() {
		return launchOPKmkCode;
	}

	/**
	 * @param launchOPKmkCode launchOPKmkCode
	 */
	public void setLaunchOPKmkCode(String launchOPKmkCode) {
		this.launchOPKmkCode = launchOPKmkCode;
	}

	/**
	 * @return launchOPHkmCode
	 */
	public String getLaunchOPHkmCode() {
		return launchOPHkmCode;
	}

	/**
	 * @param launchOPHkmCode launchOPHkmCode
	 */
	public void setLaunchOPHkmCode(String launchOPHkmCode) {
		this.launchOPHkmCode = launchOPHkmCode;
	}

	/**
	 * @return launchFLKmkCode
	 */
	public String getLaunchFLKmkCode() {
		return launchFLKmkCode;
	}

	/**
	 * @param launchFLKmkCode launchFLKmkCode
	 */
	public void setlaunchFLKmkCode(String launchFLKmkCode) {
		this.launchFLKmkCode = launchFLKmkCode;
	}

	/**
	 * @return launchFLHkmCode
	 */
	public String getLaunchFLHkmCode() {
		return launchFLHkmCode;
	}

	/**
	 * @param launchFLHkmCode launchFLHkmCode
	 */
	public void setLaunchFLHkmCode(String launchFLHkmCode) {
		this.launchFLHkmCode = launchFLHkmCode;
	}

	/**
	 * @return sellKmkCode
	 */
	public String getSellKmkCode() {
		return sellKmkCode;
	}

	/**
	 * @param sellKmkCode sellKmkCode
	 */
	public void setSellKmkCode(String sellKmkCode) {
		this.sellKmkCode = sellKmkCode;
	}

	/**
	 * @return sellHkmCode
	 */
	public String getSellHkmCode() {
		return sellHkmCode;
	}

	/**
	 * @param sellHkmCode sellHkmCode
	 */
	public void setSellHkmCode(String sellHkmCode) {
		this.sellHkmCode = sellHkmCode;
	}

	/**
	 * @return shipKmkCodeLike
	 */
	public String getShipKmkCodeLike() {
		return shipKmkCodeLike;
	}

	/**
	 * @param shipKmkCodeLike shipKmkCodeLike
	 */
	public void setShipKmkCodeLike(String shipKmkCodeLike) {
		// The partial-match account fields are separate from the exact-match ones, so both can be
		// set at once.
		this.shipKmkCodeLike = shipKmkCodeLike;
	}

	/**
	 * @return launchOPKmkCodeLike
	 */
	public String getLaunchOPKmkCodeLike() {
		return launchOPKmkCodeLike;
	}

	/**
	 * @param launchOPKmkCodeLike launchOPKmkCodeLike
	 */
	public void setLaunchOPKmkCodeLike(String launchOPKmkCodeLike) {
		this.launchOPKmkCodeLike = launchOPKmkCodeLike;
	}

	/**
	 * @return launchFLKmkCodeLike
	 */
	public String getLaunchFLKmkCodeLike() {
		return launchFLKmkCodeLike;
	}

	/**
	 * @param launchFLKmkCodeLike launchFLKmkCodeLike
	 */
	public void setLaunchFLKmkCodeLike(String launchFLKmkCodeLike) {
		this.launchFLKmkCodeLike = launchFLKmkCodeLike;
	}

	/**
	 * @return sellKmkCodeLike
	 */
	public String getSellKmkCodeLike() {
		return sellKmkCodeLike;
	}

	/**
	 * @param sellKmkCodeLike sellKmkCodeLike
	 */
	public void setSellKmkCodeLike(String sellKmkCodeLike) {
		this.sellKmkCodeLike = sellKmkCodeLike;
	}

}
