package jp.co.zaltefen.trans2.sc.model.sccontrol;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 照合コントロールモデル
 */
public class SCControl extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode;

	/** 船種区分 */
	protected int vesselType;

	/** 登録日時 */
	protected Date inpDate;

	/** 更新日時 */
	protected Date updDate;

	/** プログラムID */
	protected String prgId;

	/** ユーザID */
	protected String usrId;

	/**
	 * 自分自身のcloneを返します
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public SCControl clone() {
		// super.clone copies fields shallowly. The Item fields and the inpDate and updDate
		// instances are shared between the original and the copy, so mutating them through one is
		// seen by the other.
		try {
			return (SCControl) super.clone();

		} catch (CloneNotSupportedException ex) {
			// ここに処理はこない
			throw new TRuntimeException(ex);
		}
	}

	/** AP科目コード */
	protected String apKmkCode = null;

	/** AP補助コード */
	protected String apHkmCode = null;

	/** AP内訳コード */
	protected String apUkmCode = null;

	/** 船主科目コード */
	protected String managerKmkCode = null;

	/** 船主補助コード */
	protected String managerHkmCode = null;

	/** 船主内訳コード */
	protected String managerUkmCode = null;

	/** 傭船者科目コード */
	protected String chartererKmkCode = null;

	/** 傭船者補助コード */
	protected String chartererHkmCode = null;

	/** 傭船者内訳コード */
	protected String chartererUkmCode = null;

	/** 未着科目コード */
	protected String nonReceiveKmkCode = null;

	/** 未着補助コード */
	protected String nonReceiveHkmCode = null;

	/** 未着内訳コード */
	protected String nonReceiveUkmCode = null;

	/** 未着(支払)科目コード */
	protected String nonPaymentKmkCode = null;

	/** 未着(支払)補助コード */
	protected String nonPaymentHkmCode = null;

	/** 未着(支払)内訳コード */
	protected String nonPaymentUkmCode = null;

	/** 未着(アジャ使用支払)科目コード */
	protected String adjPaymentKmkCode = null;

	/** 未着(アジャ使用支払)補助コード */
	protected String adjPaymentHkmCode = null;

	/** 未着(アジャ使用支払)内訳コード */
	protected String adjPaymentUkmCode = null;

	/** AP */
	protected Item apItem = null;

	/** 船主 */
	protected Item managerItem = null;

	/** 傭船者 */
	protected Item chartererItem = null;

	/** 未着(入金) */
	protected Item nonReceiveItem = null;

	/** 未着(支払) */
	protected Item nonPaymentItem = null;

	/** 未着(アジャ使用支払) */
	protected Item adjPaymentItem = null;

	/** 消費税コード */
	protected String taxCode;

	/** 消費税名称 */
	protected String taxName;

	/**
	 * APアイテムのセット
	 * 
	 * @param item APアイテム
	 */
	public void setApItem(Item item) {
		// Setting an Item does not fill apKmkCode, apHkmCode or apUkmCode. Items and code triples
		// are stored independently, and the same holds for the manager, charterer, nonReceive,
		// nonPayment and adjPayment pairs, so each side must be set on its own.
		this.apItem = item;
	}

	/**
	 * APアイテムのゲット
	 * 
	 * @return APアイテム
	 */
	public Item getApItem() {
		return apItem;
	}

	/**
	 * 船主のアイテムをセット
	 * 
	 * @param item 船主のアイテム
	 */
	public void setManagerItem(Item item) {
		this.managerItem = item;
	}

	/**
	 * 船主のアイテムのゲット
	 * 
	 * @return 船主のアイテム
	 */
	public Item getManagerItem() {
		return managerItem;
	}

	/**
	 * 傭船者のアイテムのセット
	 * 
	 * @param item 傭船者のアイテム
	 */
	public void setChartererItem(Item item) {
		this.chartererItem = item;
	}

	/**
	 * 傭船者のアイテムのゲット
	 * 
	 * @return 傭船者のアイテム
	 */
	public Item getChartererItem() {
		return chartererItem;
	}

	/**
	 * 未着(入金)のアイテムの設定
	 * 
	 * @param item 未着(入金)のアイテム
	 */
	public void setNonReceiveItem(Item item) {
		this.nonReceiveItem = item;
	}

	/**
	 * 未着(入金)のアイテムの取得
	 * 
	 * @return 未着(入金)のアイテム
	 */
	public Item getNonReceiveItem() {
		return nonReceiveItem;
	}

	/**
	 * 未着(支払)のアイテムの設定
	 * 
	 * @param item 未着(支払)のアイテム
	 */
	public void setNonPaymentItem(Item item) {
		this.nonPaymentItem = item;
	}

	/**
	 * 未着(支払)のアイテムの取得
	 * 
	 * @return 未着(支払)のアイテム
	 */
	public Item getNonPaymentItem() {
		return nonPaymentItem;
	}

	/**
	 * 未着(アジャ使用支払)のアイテムの設定
	 * 
	 * @param item 未着(アジャ使用支払)のアイテム
	 */
	public void setAdjPaymentItem(Item item) {
		this.adjPaymentItem = item;
	}

	/**
	 * 未着(アジャ使用支払)のアイテムの取得
	 * 
	 * @return 未着(アジャ使用支払)のアイテム
	 */
	public Item getAdjPaymentItem() {
		return adjPaymentItem;
	}

	/**
	 * AP科目コードの設定
	 * 
	 * @param apKmkCode コード
	 */
	public void setApKmkCode(String apKmkCode) {
		this.apKmkCode = apKmkCode;
	}

	/**
	 * AP科目コードの取得
	 * 
	 * @return コード
	 */
	public String getApKmkCode() {
		return apKmkCode;
	}

	/**
	 * AP補助コードの設定
	 * 
	 * @param apHkmCode コード
	 */
	public void setApHkmCode(String apHkmCode) {
		this.apHkmCode = apHkmCode;
	}

	/**
	 * AP補助コードの取得
	 * 
	 * @return コード
	 */
	public String getApHkmCode() {
		return apHkmCode;
	}

	/**
	 * AP内訳コードの設定
	 * 
	 * @param apUkmCode コード
	 */
	public void setApUkmCode(String apUkmCode) {
		this.apUkmCode = apUkmCode;
	}

	/**
	 * AP内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getApUkmCode() {
		return apUkmCode;
	}

	/**
	 * 船主科目コードの設定
	 * 
	 * @param managerKmkCode コード
	 */
	public void setManagerKmkCode(String managerKmkCode) {
		this.managerKmkCode = managerKmkCode;
	}

	/**
	 * 船主科目コードの取得
	 * 
	 * @return コード
	 */
	public String getManagerKmkCode() {
		return managerKmkCode;
	}

	/**
	 * 船主補助コードの設定
	 * 
	 * @param managerHkmCode コード
	 */
	public void setManagerHkmCode(String managerHkmCode) {
		this.managerHkmCode = managerHkmCode;
	}

	/**
	 * 船主補助コードの取得
	 * 
	 * @return コード
	 */
	public String getManagerHkmCode() {
		return managerHkmCode;
	}

	/**
	 * 船主内訳コードの設定
	 * 
	 * @param managerUkmCode コード
	 */
	public void setManagerUkmCode(String managerUkmCode) {
		this.managerUkmCode = managerUkmCode;
	}

	/**
	 * 船主内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getManagerUkmCode() {
		return managerUkmCode;
	}

	/**
	 * 傭船科目コードの設定
	 * 
	 * @param chartererKmkCode コード
	 */
	public void setChartererKmkCode(String chartererKmkCode) {
		this.chartererKmkCode = chartererKmkCode;
	}

	/**
	 * 傭船科目コードの取得
	 * 
	 * @return コード
	 */
	public String getChartererKmkCode() {
		return chartererKmkCode;
	}

	/**
	 * 傭船補助コードの設定
	 * 
	 * @param chartererHkmCode コード
	 */
	public void setChartererHkmCode(String chartererHkmCode) {
		this.chartererHkmCode = chartererHkmCode;
	}

	/**
	 * 傭船補助コードの取得
	 * 
	 * @return コード
	 */
	public String getChartererHkmCode() {
		return chartererHkmCode;
	}

	/**
	 * 傭船内訳コードの設定
	 * 
	 * @param chartererUkmCode コード
	 */
	public void setChartererUkmCode(String chartererUkmCode) {
		this.chartererUkmCode = chartererUkmCode;
	}

	/**
	 * 傭船内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getChartererUkmCode() {
		return chartererUkmCode;
	}

	/**
	 * 未着入金科目コードの設定
	 * 
	 * @param nonReceiveKmkCode コード
	 */
	public void setNonReceiveKmkCode(String nonReceiveKmkCode) {
		this.nonReceiveKmkCode = nonReceiveKmkCode;
	}

	/**
	 * 未着入金科目コードの取得
	 * 
	 * @return コード
	 */
	public String getNonReceiveKmkCode() {
		return nonReceiveKmkCode;
	}

	/**
	 * 未着入金補助コードの設定
	 * 
	 * @param nonReceiveHkmCode コード
	 */
	public void setNonReceiveHkmCode(String nonReceiveHkmCode) {
		this.nonReceiveHkmCode = nonReceiveHkmCode;
	}

	/**
	 * 未着入金補助コードの取得
	 * 
	 * @return コード
	 */
	public String getNonReceiveHkmCode() {
		return nonReceiveHkmCode;
	}

	/**
	 * 未着入金内訳コードの設定
	 * 
	 * @param nonReceiveUkmCode コード
	 */
	public void setNonReceiveUkmCode(String nonReceiveUkmCode) {
		this.nonReceiveUkmCode = nonReceiveUkmCode;
	}

	/**
	 * 未着入金内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getNonReceiveUkmCode() {
		return nonReceiveUkmCode;
	}

	/**
	 * 未着支払科目コードの設定
	 * 
	 * @param nonPaymentKmkCode コード
	 */
	public void setNonPaymentKmkCode(String nonPaymentKmkCode) {
		this.nonPaymentKmkCode = nonPaymentKmkCode;
	}

	/**
	 * 未着支払科目コードの取得
	 * 
	 * @return コード
	 */
	public String getNonPaymentKmkCode() {
		return nonPaymentKmkCode;
	}

	/**
	 * 未着支払補助コードの設定
	 * 
	 * @param nonPaymentHkmCode コード
	 */
	public void setNonPaymentHkmCode(String nonPaymentHkmCode) {
		this.nonPaymentHkmCode = nonPaymentHkmCode;
	}

	/**
	 * 未着支払補助コードの取得
	 * 
	 * @return コード
	 */
	public String getNonPaymentHkmCode() {
		return nonPaymentHkmCode;
	}

	/**
	 * 未着支払内訳コードの設定
	 * 
	 * @param nonPaymentUkmCode コード
	 */
	public void setNonPaymentUkmCode(String nonPaymentUkmCode) {
		this.nonPaymentUkmCode = nonPaymentUkmCode;
	}

	/**
	 * 未着支払内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getNonPaymentUkmCode() {
		return nonPaymentUkmCode;
	}

	/**
	 * 未着(アジャ使用支払)科目コードの設定
	 * 
	 * @param adjPaymentKmkCode コード
	 */
	public void setAdjPaymentKmkCode(String adjPaymentKmkCode) {
		this.adjPaymentKmkCode = adjPaymentKmkCode;
	}

	/**
	 * 未着(アジャ使用支払)科目コードの取得
	 * 
	 * @return コード
	 */
	public String getAdjPaymentKmkCode() {
		return adjPaymentKmkCode;
	}

	/**
	 * 未着(アジャ使用支払)補助コードの設定
	 * 
	 * @param adjPaymentHkmCode コード
	 */
	public void setAdjPaymentHkmCode(String adjPaymentHkmCode) {
		this.adjPaymentHkmCode = adjPaymentHkmCode;
	}

	/**
	 * 未着(アジャ使用支払)補助コードの取得
	 * 
	 * @return コード
	 */
	public String getAdjPaymentHkmCode() {
		return adjPaymentHkmCode;
	}

	/**
	 * 未着(アジャ使用支払)内訳コードの設定
	 * 
	 * @param adjPaymentUkmCode コード
	 */
	public void setAdjPaymentUkmCode(String adjPaymentUkmCode) {
		this.adjPaymentUkmCode = adjPaymentUkmCode;
	}

	/**
	 * 未着(アジャ使用支払)内訳コードの取得
	 * 
	 * @return コード
	 */
	public String getAdjPaymentUkmCode() {
		return adjPaymentUkmCode;
	}

	/**
	 * 会社コードセット
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードゲット
	 * 
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * 船種区分セット
	 * 
	 * @param vesselType 船種区分
	 */
	public void setVesselType(int vesselType) {
		// Stores the int as given, with no check against ManagementDivision. The isVessel checks
		// below only compare this number.
		this.vesselType = vesselType;
	}

	/**
	 * 船種区分ゲット
	 * 
	 * @return 船種区分
	 */
	public int getVesselType() {
		// Returns 0 until one of the setVesselType overloads is called, since the field has no
		// initializer.
		return vesselType;
	}

	/**
	 * 船種区分ゲット
	 * 
	 * @return 船種区分
	 */
	public ManagementDivision getVesselKbn() {
		// Converts the stored int through ManagementDivision.getDivision on every call. Nothing is
		// cached, so the result always follows the latest setVesselType.
		return ManagementDivision.getDivision(vesselType);
	}

	/**
	 * 船種区分セット
	 * 
	 * @param type 船種区分
	 */
	public void setVesselType(ManagementDivision type) {
		// Only the division's value is stored, and a null argument throws NullPointerException.
		// Both setVesselType overloads write the same int field, so getVesselType, getVesselKbn
		// and the isVessel checks see whichever call ran last.
		this.vesselType = type.value;
	}

	/**
	 * 船種区分が部門か
	 * 
	 * @return 部門の場合true
	 */
	public boolean isVesselDepartment() {

		// Compares the raw int with the division's value, so a type set through either overload is
		// matched the same way. The Management1 to Management6 checks below follow the same
		// pattern with their own constant.
		if (ManagementDivision.Department.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement1を戻します。
	 */
	public boolean isVesselManagement1() {
		if (ManagementDivision.Management1.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement2を戻します。
	 */
	public boolean isVesselManagement2() {
		if (ManagementDivision.Management2.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement3を戻します。
	 */
	public boolean isVesselManagement3() {
		if (ManagementDivision.Management3.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement4を戻します。
	 */
	public boolean isVesselManagement4() {
		if (ManagementDivision.Management4.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement5を戻します。
	 */
	public boolean isVesselManagement5() {
		if (ManagementDivision.Management5.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * @return isVesselManagement6を戻します。
	 */
	public boolean isVesselManagement6() {
		if (ManagementDivision.Management6.value == vesselType) {
			return true;
		}

		return false;
	}

	/**
	 * 消費税コードを戻します。
	 * 
	 * @return taxCodeを戻します。
	 */
	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * 消費税コードを設定します。
	 * 
	 * @param taxCode taxCodeを設定します。
	 */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * 消費税名称を戻します。
	 * 
	 * @return taxNameを戻します。
	 */
	public String getTaxName() {
		return taxName;
	}

	/**
	 * 消費税名称を設定します。
	 * 
	 * @param taxName taxNameを設定します。
	 */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * inpDate を戻します。
	 * 
	 * @return inpDate
	 */
	public Date getInpDate() {
		// Returns the stored Date without copying it, so a clone shares the same instance.
		return inpDate;
	}

	/**
	 * inpDate を設定します。
	 * 
	 * @param inpDate inpDate
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * updDate を戻します。
	 * 
	 * @return updDate
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * updDate を設定します。
	 * 
	 * @param updDate updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * prgId を戻します。
	 * 
	 * @return prgId
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * prgId を設定します。
	 * 
	 * @param prgId prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * usrId を戻します。
	 * 
	 * @return usrId
	 */
	public String getUser() {
		// The accessor pair is named getUser and setUser although the field is usrId, so the bean
		// property seen through these methods is user, not usrId.
		return usrId;
	}

	/**
	 * usrId を設定します。
	 * 
	 * @param usrId usrId
	 */
	public void setUser(String usrId) {
		this.usrId = usrId;
	}
}
