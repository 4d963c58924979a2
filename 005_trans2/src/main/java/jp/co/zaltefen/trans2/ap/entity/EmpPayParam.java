package jp.co.zaltefen.trans2.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 就業振込のパラメータ
 */
public class EmpPayParam extends TransferBase {

	/* Order By カラム名 */
	/** 振込日 */
	public static final String SORT_SFR_FURI_DATE = "SFR_FURI_DATE";

	/** 証憑番号 */
	public static final String SORT_SFR_UTK_NO = "SFR_UTK_NO";

	/** 社員コード */
	public static final String SORT_SFR_EMP_CODE = "SFR_EMP_CODE";

	/** DENNO */
	public static final String SORT_SFR_DEN_NO = "SFR_DEN_NO";

	/** DENDATE */
	public static final String SORT_SFR_DEN_DATE = "SFR_DEN_DATE";

	/** 振込方法 */
	public static final String SORT_SFR_HOH_CODE = "SFR_HOH_CODE";

	/** 振込依頼人銀行 */
	public static final String SORT_SFR_FURI_CBK_CODE = "SFR_FURI_CBK_CODE";

	/** 振込銀行 */
	public static final String SORT_SFR_FURI_BNK_CODE = "SFR_FURI_BNK_CODE";

	/** 振込支店 */
	public static final String SORT_SFR_FURI_STN_CODE = "SFR_FURI_STN_CODE";

	/** 依頼部門コード */
	public static final String SORT_SFR_IRAI_DEP_CODE = "sfrSFR_IRAI_DEP_CODE";

	/** 科目 */
	public static final String SORT_SFR_KMK_CODE = "sfrSFR_KMK_CODE";

	/** 補助科目 */
	public static final String SORT_SFR_HKM_CODE = "sfrSFR_HKM_CODE";

	/** 内訳科目 */
	public static final String SORT_SFR_UKM_CODE = "sfrSFR_UKM_CODE";

	/** 伝票部門コード */
	public static final String SORT_SFR_DEP_CODE = "sfrSFR_DEP_CODE";

	/** 通貨コード */
	public static final String SORT_SFR_CUR_CODE = "sfrSFR_CUR_CODE";

	/** 会社コード */
	protected String kaiCode = "";

	/** 証憑番号 */
	protected String[] utkNo = null;

	/** 認証日条件 */
	protected boolean cntStrAutDate = false;

	/** 社員コード */
	protected String empCode = "";

	/** 伝票番号 */
	protected String denNo = "";

	/** 伝票番号(更新用) */
	protected String modifyDenNo = "";

	/** ユーザコード */
	protected String userID = "";

	/** ソート順 */
	protected String[] orderBy = null;

	/** ソート条件付記 */
	protected String strOrder = "";

	/** 取消除外条件 */
	protected String excCancel = "";

	/** プログラムID */
	protected String prgID = "";

	/** 支払元科目コード条件*/
	protected String sfrKmkCode = "";

	/** システム日時 */
	protected Date sysDate;

	/**
	 * @return cntStrAutDate
	 */
	public boolean isCntStrAutDate() {
		// The default is false.
		return this.cntStrAutDate;
	}

	/**
	 * @param cntStrAutDate 設定する cntStrAutDate
	 */
	public void setCntStrAutDate(boolean cntStrAutDate) {
		this.cntStrAutDate = cntStrAutDate;
	}

	/**
	 * @return denNo を戻します。
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo denNo を設定します。
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return empCode を戻します。
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode empCode を設定します。
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return kaiCode を戻します。
	 */
	public String getKaiCode() {
		// String fields start as "" rather than null, but the setters accept null. After a set,
		// callers cannot assume the value is non-null.
		return kaiCode;
	}

	/**
	 * @param kaiCode kaiCode を設定します。
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return modifyDenNo を戻します。
	 */
	public String getModifyDenNo() {
		return modifyDenNo;
	}

	/**
	 * @param modifyDenNo modifyDenNo を設定します。
	 */
	public void setModifyDenNo(String modifyDenNo) {
		this.modifyDenNo = modifyDenNo;
	}

	/**
	 * @return orderBy を戻します。
	 */
	public String[] getOrderBy() {
		// This returns the array itself, not a copy. Changing its elements changes this
		// parameter's sort order.
		return orderBy;
	}

	/**
	 * @param orderBy orderBy を設定します。
	 */
	public void setOrderBy(String[] orderBy) {
		// The array is stored by reference, so later changes by the caller show through.
		this.orderBy = orderBy;
	}

	/**
	 * @return utkNo を戻します。
	 */
	public String[] getUtkNo() {
		// This is null until set, and the stored array is returned without copying.
		return utkNo;
	}

	/**
	 * @param utkNo utkNo を設定します。
	 */
	public void setUtkNo(String[] utkNo) {
		// The caller's array is kept as is, not copied.
		this.utkNo = utkNo;
	}

	/**
	 * @return strOrder を戻します。
	 */
	public String getStrOrder() {
		return strOrder;
	}

	/**
	 * @param strOrder strOrder を設定します。
	 */
	public void setStrOrder(String strOrder) {
		// This is independent of orderBy. Both are held separately.
		this.strOrder = strOrder;
	}

	/**
	 * @return userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID 設定する userID
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @return prgID
	 */
	public String getPrgID() {
		return prgID;
	}

	/**
	 * @param prgID 設定する prgID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * 支払元科目コード条件を返します。
	 * @return 支払元科目コード条件
	 */
	public String getSfrKmkCode() {
		return sfrKmkCode;
	}

	/**
	 * 支払元科目コード条件を設定します。
	 * @param sfrKmkCode 支払元科目コード条件
	 */

	public void setSfrKmkCode(String sfrKmkCode) {
		this.sfrKmkCode = sfrKmkCode;
	}

	/**
	 * @return excCancel
	 */
	public String getExcCancel() {
		return this.excCancel;
	}

	/**
	 * @param excCancel 設定する excCancel
	 */
	public void setExcCancel(String excCancel) {
		this.excCancel = excCancel;
	}

	/**
	 * @return sysDate を戻します。
	 */
	public Date getSysDate() {
		// This is null until set, unlike the string fields, which start as "".
		return sysDate;
	}

	/**
	 * @param sysDate 設定する sysDate
	 */
	public void setSysDate(Date sysDate) {
		// The Date reference is stored as given, so mutating the passed Date afterwards changes
		// this value.
		this.sysDate = sysDate;
	}

}
