package jp.co.zaltefen.trans2.bm.model.fuelcontrol;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 燃料管理
 */
public class BMFuelControl extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 船種別 */
	protected int vesselType;

	/** 入港種別 */
	protected int portType;

	/** 消費税コード */
	protected String taxCode;

	/** 消費税名 */
	protected String taxName;

	/** 伝票日付 */
	protected Date slipDate;

	/** 月報日付 */
	protected Date monthlyDate;

	/** 補油月日 */
	protected Date fuelDate;

	/** 在庫日付 */
	protected Date stockDate;

	/** 登録日時 */
	protected Date inpDate;

	/** 更新日時 */
	protected Date updDate;

	/** プログラムID */
	protected String prgId;

	/** ユーザーID */
	protected String usrId;

	/** ConsumptionTax */
	public ConsumptionTax tax;

	/** 月報伝票番号 */
	protected String monthlySlipNo;

	/** 計上区分 */
	protected int costType;

	/** 数量区分 */
	protected int suryoType;

	/**
	 * 消費税情報格納
	 * 
	 * @param tax tax
	 */
	public void setTax(ConsumptionTax tax) {
		// tax is a public field, so it can also be assigned without this setter.
		this.tax = tax;
	}

	/**
	 * 消費税情報取出
	 * 
	 * @return tax
	 */
	public ConsumptionTax getTax() {
		return this.tax;
	}

	/**
	 * 会社コード格納
	 * 
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 会社コード取出
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * 船種別格納
	 * 
	 * @param vesselType vesselType
	 */
	public void setVesselType(int vesselType) {
		this.vesselType = vesselType;
	}

	/**
	 * 船種別取出
	 * 
	 * @return vesselType
	 */
	public int getVesselType() {
		return this.vesselType;
	}

	/**
	 * 船種区分取出
	 * 
	 * @return ManagementDivision
	 */
	public ManagementDivision getVesselKbn() {
		// The int is mapped back through ManagementDivision.getDivision. A vesselType that was
		// never set is still 0.
		return ManagementDivision.getDivision(vesselType);
	}

	/**
	 * 船種別格納
	 * 
	 * @param type type
	 */
	public void setVesselType(ManagementDivision type) {
		// Only the enum's value is stored. Passing null throws NullPointerException.
		this.vesselType = type.value;
	}

	/**
	 * 船種別が船署かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselDepartment() {
		// The comparison is on the int value, so it is true for any vesselType equal to
		// Department.value, however it was set.
		if (ManagementDivision.Department.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード１かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement1() {
		if (ManagementDivision.Management1.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード２かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement2() {
		if (ManagementDivision.Management2.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード3かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement3() {
		if (ManagementDivision.Management3.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード4かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement4() {
		if (ManagementDivision.Management4.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード5かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement5() {
		if (ManagementDivision.Management5.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が管理コード6かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isVesselManagement6() {
		if (ManagementDivision.Management6.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 船種別が未選択かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isNonVessel() {
		// This compares against None.value. It says nothing about whether vesselType was ever set.
		if (ManagementDivision.None.value == vesselType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別格納
	 * 
	 * @param portType portType
	 */
	public void setPortType(int portType) {
		this.portType = portType;
	}

	/**
	 * 入港船種別取出
	 * 
	 * @return portType
	 */
	public int getPortType() {
		return this.portType;
	}

	/**
	 * 船種区分取出
	 * 
	 * @return ManagementDivision
	 */
	public ManagementDivision getPortKbn() {
		// This maps portType with the same getDivision lookup as vesselType.
		return ManagementDivision.getDivision(portType);
	}

	/**
	 * 入港船種別格納
	 * 
	 * @param type type
	 */
	public void setPortType(ManagementDivision type) {
		// Passing null throws NullPointerException, because only type.value is stored.
		this.portType = type.value;
	}

	/**
	 * 入港船種別が管理コード１かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement1() {
		if (ManagementDivision.Management1.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別が管理コード2かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement2() {
		if (ManagementDivision.Management2.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別が管理コード3かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement3() {
		if (ManagementDivision.Management3.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別が管理コード4かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement4() {
		if (ManagementDivision.Management4.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別が管理コード5かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement5() {
		if (ManagementDivision.Management5.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 入港船種別が管理コード6かどうか判定
	 * 
	 * @return boolean
	 */
	public boolean isPortManagement6() {
		if (ManagementDivision.Management6.value == portType) {
			return true;
		}
		return false;
	}

	/**
	 * 消費税コード取出
	 * 
	 * @return taxCode
	 */
	public String getTaxCode() {
		return this.taxCode;
	}

	/**
	 * 消費税コード格納
	 * 
	 * @param taxCode taxCode
	 */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * 消費税名取出
	 * 
	 * @return taxName
	 */
	public String getTaxName() {
		return this.taxName;
	}

	/**
	 * 消費税名格納
	 * 
	 * @param taxName taxName
	 */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * 伝票日付取出
	 * 
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return this.slipDate;
	}

	/**
	 * 伝票日付格納
	 * 
	 * @param slipDate slipDate
	 */
	public void setSlipDate(Date slipDate) {
		// Like every Date field here, this is stored by reference, so changes to the passed Date
		// show through.
		this.slipDate = slipDate;
	}

	/**
	 * 月報日付取出
	 * 
	 * @return monthlyDate
	 */
	public Date getMonthlyDate() {
		return this.monthlyDate;
	}

	/**
	 * 月報日付格納
	 * 
	 * @param monthlyDate monthlyDate
	 */
	public void setMonthlyDate(Date monthlyDate) {
		this.monthlyDate = monthlyDate;
	}

	/**
	 * 補油月日取出
	 * 
	 * @return fuelDate
	 */
	public Date getFuelDate() {
		return this.fuelDate;
	}

	/**
	 * 補油月日格納
	 * 
	 * @param fuelDate fuelDate
	 */
	public void setFuelDate(Date fuelDate) {
		this.fuelDate = fuelDate;
	}

	/**
	 * 在庫日付取出
	 * 
	 * @return stockDate
	 */
	public Date getStockDate() {
		return this.stockDate;
	}

	/**
	 * 在庫日付格納
	 * 
	 * @param stockDate stockDate
	 */
	public void setStockDate(Date stockDate) {
		this.stockDate = stockDate;
	}

	/**
	 * 登録日時取出
	 * 
	 * @return inpDate
	 */
	public Date getInpDate() {
		return this.inpDate;
	}

	/**
	 * 登録日時格納
	 * 
	 * @param inpDate inpDate
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * 更新日時取出
	 * 
	 * @return updDate
	 */
	public Date getUpdDate() {
		return this.updDate;
	}

	/**
	 * 更新日時格納
	 * 
	 * @param updDate updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * プログラムID取出
	 * 
	 * @return prgId
	 */
	public String getPrgId() {
		return this.prgId;
	}

	/**
	 * プログラムID格納
	 * 
	 * @param prgId prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * ユーザー取出
	 * 
	 * @return usrId
	 */
	public String getUser() {
		// Despite the name, this returns the usrId string, not a user object.
		return this.usrId;
	}

	/**
	 * ユーザー格納
	 * 
	 * @param usrId usrId
	 */
	public void setUser(String usrId) {
		// This stores only the ID string in usrId.
		this.usrId = usrId;
	}

	/**
	 * 管理コード１がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement1() {
		// 船種別、もしくは入港船種別が管理コード１の場合
		if (isVesselManagement1() || isPortManagement1()) {
			// Either field matching is enough. For example, vesselType Management1 with portType
			// Management3 makes both isLinkedManagement1 and isLinkedManagement3 true.
			return true;
		}
		return false;
	}

	/**
	 * 管理コード2がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement2() {
		// 船種別、もしくは入港船種別が管理コード２の場合
		if (isVesselManagement2() || isPortManagement2()) {
			return true;
		}
		return false;
	}

	/**
	 * 管理コード3がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement3() {
		// 船種別、もしくは入港船種別が管理コード3の場合
		if (isVesselManagement3() || isPortManagement3()) {
			return true;
		}
		return false;
	}

	/**
	 * 管理コード4がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement4() {
		// 船種別、もしくは入港船種別が管理コード4の場合
		if (isVesselManagement4() || isPortManagement4()) {
			return true;
		}
		return false;
	}

	/**
	 * 管理コード5がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement5() {
		// 船種別、もしくは入港船種別が管理コード5の場合
		if (isVesselManagement5() || isPortManagement5()) {
			return true;
		}
		return false;
	}

	/**
	 * 管理コード6がリンクされているかどうか判定する
	 * 
	 * @return boolean
	 */
	public boolean isLinkedManagement6() {
		// 船種別、もしくは入港船種別が管理コード6の場合
		if (isVesselManagement6() || isPortManagement6()) {
			return true;
		}
		return false;
	}

	/**
	 * @return monthlySlipNo
	 */
	public String getMonthlySlipNo() {
		return monthlySlipNo;
	}

	/**
	 * @param monthlySlipNo セットする monthlySlipNo
	 */
	public void setMonthlySlipNo(String monthlySlipNo) {
		this.monthlySlipNo = monthlySlipNo;
	}

	/**
	 * @param costType セットする costType
	 */
	public void setCostType(int costType) {
		// costType is a plain int with no range check, and it is 0 until set.
		this.costType = costType;
	}

	/**
	 * @return costType
	 */
	public int getCostType() {
		return costType;
	}

	/**
	 * @param suryoType セットする suryoType
	 */
	public void setSuryoType(int suryoType) {
		// suryoType is a plain int with no range check, and it is 0 until set.
		this.suryoType = suryoType;
	}

	/**
	 * @return suryoType
	 */
	public int getSuryoType() {
		return suryoType;
	}

}
