package jp.co.zaltefen.trans2.ow.model.shiptype;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Ship type (OW_TYPE_MST).
 */
public class ShipType extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** shipType */
	protected String shipType;

	/** shipTypeName */
	protected String shipTypeName;

	/** shipTypeNames */
	protected String shipTypeNames;

	/** shipTypeUnit */
	protected int shipTypeUnit;

	/** unitName */
	protected String unitName;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return shipType */
	public String getShipType() {
		return shipType;
	}

	/** @param shipType shipType */
	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	/** @return shipTypeName */
	public String getShipTypeName() {
		return shipTypeName;
	}

	/** @param shipTypeName shipTypeName */
	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	/** @return shipTypeNames */
	public String getShipTypeNames() {
		return shipTypeNames;
	}

	/** @param shipTypeNames shipTypeNames */
	public void setShipTypeNames(String shipTypeNames) {
		this.shipTypeNames = shipTypeNames;
	}

	/** @return shipTypeUnit */
	public int getShipTypeUnit() {
		return shipTypeUnit;
	}

	/** @param shipTypeUnit shipTypeUnit */
	public void setShipTypeUnit(int shipTypeUnit) {
		this.shipTypeUnit = shipTypeUnit;
	}

	/** @return unitName */
	public String getUnitName() {
		return unitName;
	}

	/** @param unitName unitName */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/** @return the code, so that a combo box holding ship types selects one by its code */
	@Override
	public String toString() {
		return shipType;
	}

}
