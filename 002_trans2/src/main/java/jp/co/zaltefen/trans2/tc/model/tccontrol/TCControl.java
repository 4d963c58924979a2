package jp.co.zaltefen.trans2.tc.model.tccontrol;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.ManagementDivision;

/**
 * 販売管理コントロールBean
 */
public class TCControl extends TransferBase {

	/** 会社コード */
	public String companyCode;

	/** 管理区分 */
	public int vesselType;

	/** 登録日 */
	protected Date inpDate;

	/** 更新日 */
	protected Date updDate;

	/** プログラムコード */
	protected String prgId;

	/** ユーザID */
	protected String usrId;

	/**
	 * 引数の会社コードをセットする
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		// entry deletes and re-inserts by this code, so changing it on a loaded bean saves under
		// the new code and leaves the old row untouched.
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードを返す
	 * 
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * 引数の船管理区分コードをセットする
	 * 
	 * @param vesselType 船管理区分コード
	 */
	public void setVesselType(int vesselType) {
		this.vesselType = vesselType;
	}

	/**
	 * 船管理区分を返す
	 * 
	 * @return vesselType 船管理区分
	 */
	public int getVesselType() {
		return this.vesselType;
	}

	/**
	 * 船管理区分
	 * 
	 * @return vesselType ManagementDivision
	 */
	public ManagementDivision getVesselKbn() {
		// Converts the stored int through ManagementDivision.getDivision on each call; nothing is
		// cached.
		return ManagementDivision.getDivision(vesselType);
	}

	/**
	 * ManagementDivision を元に、value をセットする.
	 * 
	 * @param type ManagementDivision
	 */
	public void setVesselType(ManagementDivision type) {
		// Stores only the division's value; a null type throws NullPointerException.
		this.vesselType = type.value;
	}

	/**
	 * 船部門管理かどうかを返す
	 * 
	 * @return true:船部門管理
	 */
	public boolean isVesselDepartment() {
		// Each of these checks compares the stored int with one division's value; a bean that was
		// never set keeps the int default of 0.
		if (ManagementDivision.Department.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理１かどうかを返す
	 * 
	 * @return true:管理１
	 */
	public boolean isVesselManagement1() {
		if (ManagementDivision.Management1.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理２かどうかを返す
	 * 
	 * @return true:管理２
	 */
	public boolean isVesselManagement2() {
		if (ManagementDivision.Management2.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理３かどうかを返す
	 * 
	 * @return true:管理３
	 */
	public boolean isVesselManagement3() {
		if (ManagementDivision.Management3.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理４かどうかを返す
	 * 
	 * @return true:管理４
	 */
	public boolean isVesselManagement4() {
		if (ManagementDivision.Management4.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理５かどうかを返す
	 * 
	 * @return true:管理５
	 */
	public boolean isVesselManagement5() {
		if (ManagementDivision.Management5.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理６かどうかを返す
	 * 
	 * @return true:管理６
	 */
	public boolean isVesselManagement6() {
		if (ManagementDivision.Management6.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 管理未使用かどうかを返す
	 * 
	 * @return true:管理未使用
	 */
	public boolean isNonVessel() {
		if (ManagementDivision.None.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return inpDate
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * @param inpDate inpDate
	 */
	public void setInpDate(Date inpDate) {
		// TCControlManagerImpl.entry treats a missing registration date as a first registration. A
		// bean read by get carries INP_DATE, so saving it is handled as an update.
		this.inpDate = inpDate;
	}

	/**
	 * @return updDate
	 */
	public Date getUpdDate() {
		// get never fills this; entry sets it only when saving over an existing registration date.
		return updDate;
	}

	/**
	 * @param updDate updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * @return prgId
	 */
	public String getPrgId() {
		// get never fills this, and entry writes the model's program code instead of it.
		return prgId;
	}

	/**
	 * @param prgId prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * @return usrId
	 */
	public String getUser() {
		// get never fills this, and entry writes the model's user code instead of it.
		return usrId;
	}

	/**
	 * @param usrId usrId
	 */
	public void setUser(String usrId) {
		this.usrId = usrId;
	}
}
