/*
 * Holds one row of a ship budget list: vessel, owner and manager company codes with display names,
 * a budget subject, an up-rate with an auto flag, and twenty indexed amounts (manager0 to manager9
 * and owner0 to owner9) plus one JPY amount on each side. The amount and rate fields start at
 * BigDecimal.ZERO, so unfilled slots read zero rather than null, while capcity, the dates and the
 * strings start null. Callers can fill the amount slots by setting fields one at a time or through
 * setManagerAmount and setOwnerAmount, which map an int index to a field. getAge derives a vessel
 * age in whole calendar years from builtDate.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class ShipBudgetListViewObject extends TransferBase {

	protected String vesselCode = null;

	protected String vesselNames = null;

	/**
	 * Primitive int, so it reads 0 until setOdr is called.
	 */
	protected int odr;

	/**
	 * Left null by default, unlike the amount fields, so readers of getCapcity must handle null.
	 */
	protected BigDecimal capcity;

	protected String ownerCompanyCode = null;

	protected String ownerCompanyNames = null;

	protected String shipFlag = null;

	protected Date builtDate = null;

	protected String managerCompanyCode = null;

	protected String managerCompanyNames = null;

	protected String crewInfo = null;

	protected String piCustomerCode = null;

	protected String remarks = null;

	protected String subjectCode = null;

	protected String cfpSubjectName = null;

	/**
	 * Starts at zero, not null, so arithmetic on a row whose rate was never set does not hit a
	 * null.
	 */
	protected BigDecimal upRate = BigDecimal.ZERO;

	/**
	 * False until setAutoUp(true) is called.
	 */
	protected boolean autoUp;

	/**
	 * The two JPY amounts are separate from slot 0 and are not reachable through setManagerAmount
	 * or setOwnerAmount; only their own setters write them.
	 */
	protected BigDecimal manager0JPY = BigDecimal.ZERO;

	protected BigDecimal owner0JPY = BigDecimal.ZERO;

	/**
	 * manager0 to manager9 are the ten slots addressed by index in setManagerAmount, where index i
	 * writes manager i; each starts at zero.
	 */
	protected BigDecimal manager0 = BigDecimal.ZERO;

	protected BigDecimal manager1 = BigDecimal.ZERO;

	protected BigDecimal manager2 = BigDecimal.ZERO;

	protected BigDecimal manager3 = BigDecimal.ZERO;

	protected BigDecimal manager4 = BigDecimal.ZERO;

	protected BigDecimal manager5 = BigDecimal.ZERO;

	protected BigDecimal manager6 = BigDecimal.ZERO;

	protected BigDecimal manager7 = BigDecimal.ZERO;

	protected BigDecimal manager8 = BigDecimal.ZERO;

	protected BigDecimal manager9 = BigDecimal.ZERO;

	/**
	 * owner0 to owner9 are the ten slots that setOwnerAmount addresses by index, with the same
	 * zero start.
	 */
	protected BigDecimal owner0 = BigDecimal.ZERO;

	protected BigDecimal owner1 = BigDecimal.ZERO;

	protected BigDecimal owner2 = BigDecimal.ZERO;

	protected BigDecimal owner3 = BigDecimal.ZERO;

	protected BigDecimal owner4 = BigDecimal.ZERO;

	protected BigDecimal owner5 = BigDecimal.ZERO;

	protected BigDecimal owner6 = BigDecimal.ZERO;

	protected BigDecimal owner7 = BigDecimal.ZERO;

	protected BigDecimal owner8 = BigDecimal.ZERO;

	protected BigDecimal owner9 = BigDecimal.ZERO;

	/**
	 * Reads 0 until set, like odr.
	 */
	protected int estYear = 0;

	protected String hmCust = null;

	protected String piNames = null;

	protected String hmNames = null;

	protected Date updDate = null;

	protected Date managerImportDate = null;

	protected Date ownerImportDate = null;

	/**
	 * This field's only writer is setShipType; the class has no setShipTypeCode.
	 */
	protected String shipTypeCode = null;

	/**
	 * shipTypeName and shipTypeNames are two independent fields, each with its own getter and
	 * setter.
	 */
	protected String shipTypeName = null;

	protected String shipTypeNames = null;

	/**
	 * Starts at -1, unlike the other int fields, which start at 0, so a row whose setter was never
	 * called reads -1.
	 */
	protected int shipTypeUnit = -1;

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public String getVesselNames() {
		return vesselNames;
	}

	public void setVesselNames(String vesselNames) {
		this.vesselNames = vesselNames;
	}

	public int getOdr() {
		return odr;
	}

	public void setOdr(int odr) {
		this.odr = odr;
	}

	/**
	 * May return null, because capcity has no default.
	 */
	public BigDecimal getCapcity() {
		return capcity;
	}

	public void setCapcity(BigDecimal capcity) {
		this.capcity = capcity;
	}

	public String getOwnerCompanyCode() {
		return ownerCompanyCode;
	}

	public void setOwnerCompanyCode(String ownerCompanyCode) {
		this.ownerCompanyCode = ownerCompanyCode;
	}

	public String getOwnerCompanyNames() {
		return ownerCompanyNames;
	}

	public void setOwnerCompanyNames(String ownerCompanyNames) {
		this.ownerCompanyNames = ownerCompanyNames;
	}

	public String getShipFlag() {
		return shipFlag;
	}

	public void setShipFlag(String shipFlag) {
		this.shipFlag = shipFlag;
	}

	public Date getBuiltDate() {
		return builtDate;
	}

	public void setBuiltDate(Date builtDate) {
		this.builtDate = builtDate;
	}

	public String getManagerCompanyCode() {
		return managerCompanyCode;
	}

	public void setManagerCompanyCode(String managerCompanyCode) {
		this.managerCompanyCode = managerCompanyCode;
	}

	public String getManagerCompanyNames() {
		return managerCompanyNames;
	}

	public void setManagerCompanyNames(String managerCompanyNames) {
		this.managerCompanyNames = managerCompanyNames;
	}

	public String getCrewInfo() {
		return crewInfo;
	}

	public void setCrewInfo(String crewInfo) {
		this.crewInfo = crewInfo;
	}

	public String getPiCustomerCode() {
		return piCustomerCode;
	}

	public void setPiCustomerCode(String piCustomerCode) {
		this.piCustomerCode = piCustomerCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getCfpSubjectName() {
		return cfpSubjectName;
	}

	public void setCfpSubjectName(String cfpSubjectName) {
		this.cfpSubjectName = cfpSubjectName;
	}

	public BigDecimal getUpRate() {
		return upRate;
	}

	public void setUpRate(BigDecimal upRate) {
		this.upRate = upRate;
	}

	public boolean isAutoUp() {
		return autoUp;
	}

	public void setAutoUp(boolean autoUp) {
		this.autoUp = autoUp;
	}

	public BigDecimal getManager0JPY() {
		return manager0JPY;
	}

	public void setManager0JPY(BigDecimal manager0JPY) {
		this.manager0JPY = manager0JPY;
	}

	public BigDecimal getOwner0JPY() {
		return owner0JPY;
	}

	public void setOwner0JPY(BigDecimal owner0JPY) {
		this.owner0JPY = owner0JPY;
	}

	public BigDecimal getManager0() {
		return manager0;
	}

	public void setManager0(BigDecimal manager0) {
		this.manager0 = manager0;
	}

	public BigDecimal getManager1() {
		return manager1;
	}

	public void setManager1(BigDecimal manager1) {
		this.manager1 = manager1;
	}

	public BigDecimal getManager2() {
		return manager2;
	}

	public void setManager2(BigDecimal manager2) {
		this.manager2 = manager2;
	}

	public BigDecimal getManager3() {
		return manager3;
	}

	public void setManager3(BigDecimal manager3) {
		this.manager3 = manager3;
	}

	public BigDecimal getManager4() {
		return manager4;
	}

	public void setManager4(BigDecimal manager4) {
		this.manager4 = manager4;
	}

	public BigDecimal getManager5() {
		return manager5;
	}

	public void setManager5(BigDecimal manager5) {
		this.manager5 = manager5;
	}

	public BigDecimal getManager6() {
		return manager6;
	}

	public void setManager6(BigDecimal manager6) {
		this.manager6 = manager6;
	}

	public BigDecimal getManager7() {
		return manager7;
	}

	public void setManager7(BigDecimal manager7) {
		this.manager7 = manager7;
	}

	public BigDecimal getManager8() {
		return manager8;
	}

	public void setManager8(BigDecimal manager8) {
		this.manager8 = manager8;
	}

	public BigDecimal getManager9() {
		return manager9;
	}

	public void setManager9(BigDecimal manager9) {
		this.manager9 = manager9;
	}

	public BigDecimal getOwner0() {
		return owner0;
	}

	public void setOwner0(BigDecimal owner0) {
		this.owner0 = owner0;
	}

	public BigDecimal getOwner1() {
		return owner1;
	}

	public void setOwner1(BigDecimal owner1) {
		this.owner1 = owner1;
	}

	public BigDecimal getOwner2() {
		return owner2;
	}

	public void setOwner2(BigDecimal owner2) {
		this.owner2 = owner2;
	}

	public BigDecimal getOwner3() {
		return owner3;
	}

	public void setOwner3(BigDecimal owner3) {
		this.owner3 = owner3;
	}

	public BigDecimal getOwner4() {
		return owner4;
	}

	public void setOwner4(BigDecimal owner4) {
		this.owner4 = owner4;
	}

	public BigDecimal getOwner5() {
		return owner5;
	}

	public void setOwner5(BigDecimal owner5) {
		this.owner5 = owner5;
	}

	public BigDecimal getOwner6() {
		return owner6;
	}

	public void setOwner6(BigDecimal owner6) {
		this.owner6 = owner6;
	}

	public BigDecimal getOwner7() {
		return owner7;
	}

	public void setOwner7(BigDecimal owner7) {
		this.owner7 = owner7;
	}

	public BigDecimal getOwner8() {
		return owner8;
	}

	public void setOwner8(BigDecimal owner8) {
		this.owner8 = owner8;
	}

	public BigDecimal getOwner9() {
		return owner9;
	}

	public void setOwner9(BigDecimal owner9) {
		this.owner9 = owner9;
	}

	public int getEstYear() {
		return estYear;
	}

	public void setEstYear(int estYear) {
		this.estYear = estYear;
	}

	public String getHmCust() {
		return hmCust;
	}

	public void setHmCust(String hmCust) {
		this.hmCust = hmCust;
	}

	public String getPiNames() {
		return piNames;
	}

	public void setPiNames(String piNames) {
		this.piNames = piNames;
	}

	public String getHmNames() {
		return hmNames;
	}

	public void setHmNames(String hmNames) {
		this.hmNames = hmNames;
	}

	/**
	 * Counts calendar years only, ignoring months and days. A vessel built in December of one year
	 * gives an age of 1 for a target date in January of the next year. A null builtDate returns 0,
	 * which is the same result as a vessel built in the target year.
	 */
	public int getAge(Date targetDate) {
		if (builtDate == null) {
			return 0;
		} else {
			// Both dates are reduced to their year through DateUtil.getYear before subtracting, so
			// the result is negative if targetDate falls in an earlier year than builtDate.
			return DateUtil.getYear(targetDate) - DateUtil.getYear(builtDate);

		}
	}

	/**
	 * Routes bd to the manager slot named by i, covering 0 to 9. For example, setManagerAmount(3,
	 * x) sets manager3 to x. bd is stored as given, so passing null replaces the zero default with
	 * null.
	 */
	public void setManagerAmount(int i, BigDecimal bd) {

		switch (i) {
			case 0:
				setManager0(bd);
				break;
			case 1:
				setManager1(bd);
				break;
			case 2:
				setManager2(bd);
				break;
			case 3:
				setManager3(bd);
				break;
			case 4:
				setManager4(bd);
				break;
			case 5:
				setManager5(bd);
				break;
			case 6:
				setManager6(bd);
				break;
			case 7:
				setManager7(bd);
				break;
			case 8:
				setManager8(bd);
				break;
			case 9:
				setManager9(bd);
				break;
			// Any index outside 0 to 9, such as -1 or 10, falls here and leaves every field
			// unchanged without raising an error.
			default:
				break;
		}

	}

	/**
	 * Same index-to-field routing as setManagerAmount, but writing owner0 to owner9. A null bd is
	 * stored as null.
	 */
	public void setOwnerAmount(int i, BigDecimal bd) {

		switch (i) {
			case 0:
				setOwner0(bd);
				break;
			case 1:
				setOwner1(bd);
				break;
			case 2:
				setOwner2(bd);
				break;
			case 3:
				setOwner3(bd);
				break;
			case 4:
				setOwner4(bd);
				break;
			case 5:
				setOwner5(bd);
				break;
			case 6:
				setOwner6(bd);
				break;
			case 7:
				setOwner7(bd);
				break;
			case 8:
				setOwner8(bd);
				break;
			case 9:
				setOwner9(bd);
				break;
			// An out-of-range index is dropped silently here too.
			default:
				break;
		}

	}

	public Date getUpdDate() {
		return updDate;
	}

	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	public Date getManagerImportDate() {
		return managerImportDate;
	}

	public void setManagerImportDate(Date managerImportDate) {
		this.managerImportDate = managerImportDate;
	}

	public Date getOwnerImportDate() {
		return ownerImportDate;
	}

	public void setOwnerImportDate(Date ownerImportDate) {
		this.ownerImportDate = ownerImportDate;
	}

	public String getShipTypeCode() {
		return shipTypeCode;
	}

	/**
	 * The method is named setShipType, but it writes shipTypeCode, the value that getShipTypeCode
	 * returns.
	 */
	public void setShipType(String shipType) {
		this.shipTypeCode = shipType;
	}

	public String getShipTypeName() {
		return shipTypeName;
	}

	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	public String getShipTypeNames() {
		return shipTypeNames;
	}

	public void setShipTypeNames(String shipTypeNames) {
		this.shipTypeNames = shipTypeNames;
	}

	public int getShipTypeUnit() {
		return shipTypeUnit;
	}

	public void setShipTypeUnit(int shipTypeUnit) {
		this.shipTypeUnit = shipTypeUnit;
	}

}
