package jp.co.zaltefen.trans2.pe.model.agency;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 伝票マスターPE見積明細情報チェッククラス<br>
 *
 */
public class PESlipEstimateCondition extends TransferBase {

	/** 会社コード */
	protected String kaiCode = null;

	/** 伝票種別 */
	protected String denSyu = null;

	/** 見積キャンセル伝票番号 */
	protected String estCancelDenNo = null;

	/** 更新区分 */
	protected int updKbn = -1;

	/** 取引先コード */
	protected String triCode = null;

	/** 伝票マスターPE見積明細：管理1 コード */
	public String managementCode1 = null;

	/** 伝票マスターPE見積明細：管理2 コード */
	public String managementCode2 = null;

	/** 伝票マスターPE見積明細：管理3 コード */
	public String managementCode3 = null;

	/** 伝票マスターPE見積明細：管理4 コード */
	public String managementCode4 = null;

	/** 伝票マスターPE見積明細：管理5 コード */
	public String managementCode5 = null;

	/** 伝票マスターPE見積明細：管理6 コード */
	public String managementCode6 = null;
	
	/** 伝票マスターPE見積明細 部門 */
	public String depCode = null;

	/** 伝票マスターPE見積明細：通貨コード */
	public String curCode = null;

	/** 伝票マスターPE見積明細：伝票番号 */
	public String denNo = null;

	/** 伝票マスターPE見積明細：見積伝票番号 */
	public String estDenNo = null;

	/** 会社の港プロ情報(伝票種別フラグ)*/
	public PortControl peCtrl = null;

	/**
	 * 会社コードを取得する。
	 * 
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コードを設定する。
	 * 
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 会社の港プロ情報(伝票種別)を取得する。
	 * 
	 * @return 会社の港プロ情報(伝票種別)
	 */
	public PortControl getPeCtrl() {
		return peCtrl;
	}

	/**
	 * 会社の港プロ情報(伝票種別)を設定する。
	 * 
	 * @param peCtrl 会社の港プロ情報(伝票種別)
	 */
	public void setPeCtrl(PortControl peCtrl) {
		// Kept by reference. The vessel, voyage and port setters in this class do not read it;
		// they use the control passed to them.
		this.peCtrl = peCtrl;
	}

	/**
	 * 伝票種別を取得する。
	 * 
	 * @return 伝票種別
	 */
	public String getDenSyu() {
		return denSyu;
	}

	/**
	 * 伝票種別を設定する。
	 * 
	 * @param denSyu 伝票種別
	 */
	public void setDenSyu(String denSyu) {
		this.denSyu = denSyu;
	}

	/**
	 * 見積キャンセル伝票番号を取得する。
	 * 
	 * @return 見積キャンセル伝票番号
	 */
	public String getEstCancelDenNo() {
		return estCancelDenNo;
	}

	/**
	 * 見積キャンセル伝票番号を設定する。
	 * 
	 * @param estCancelDenNo 見積キャンセル伝票番号
	 */
	public void setEstCancelDenNo(String estCancelDenNo) {
		this.estCancelDenNo = estCancelDenNo;
	}

	/**
	 * 更新区分を取得する。
	 * 
	 * @return 更新区分
	 */
	public int getUpdKbn() {
		return updKbn;
	}

	/**
	 * 更新区分を設定する。
	 * 
	 * @param updKbn 更新区分
	 */
	public void setUpdKbn(int updKbn) {
		// updKbn starts at -1 when never set, so 0 is a value that was assigned explicitly.
		this.updKbn = updKbn;
	}

	/**
	 * 取引先コードを取得する。
	 * 
	 * @return 取引先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 取引先コードを設定する。
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 伝票マスターPE見積明細：通貨コードを取得する。
	 * 
	 * @return 伝票マスターPE見積明細：通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 伝票マスターPE見積明細：通貨コードを設定する。
	 * 
	 * @param curCode 伝票マスターPE見積明細：通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 伝票番号を取得する。
	 * 
	 * @return 伝票番号
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * 伝票番号を設定する。
	 * 
	 * @param denNo 伝票番号
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * 見積伝票番号を取得する。
	 * 
	 * @return 見積伝票番号
	 */
	public String getEstDenNo() {
		return estDenNo;
	}

	/**
	 * 見積伝票番号を設定する。
	 * 
	 * @param estDenNo 見積伝票番号
	 */
	public void setEstDenNo(String estDenNo) {
		this.estDenNo = estDenNo;
	}

	/**
	 * 伝票マスターPE見積明細：部門を設定します。
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 伝票マスターPE見積明細：部門を取得します。
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * 伝票マスターPE見積明細：管理1 コードを設定します。
	 * @param managementCode1
	 */
	public void setManagementCode1(String managementCode1) {
		// The management codes, depCode, curCode, denNo, estDenNo and peCtrl are public fields
		// too, so direct assignment bypasses these setters.
		this.managementCode1 = managementCode1;
	}

	/**
	 * 伝票マスターPE見積明細：管理1 コードを取得します。
	 * @return managementCode1
	 */
	public String getManagementCode1() {
		return managementCode1;
	}

	/**
	 * 伝票マスターPE見積明細：管理2 コードを設定します。
	 * @param managementCode2
	 */
	public void setManagementCode2(String managementCode2) {
		this.managementCode2 = managementCode2;
	}

	/**
	 * 伝票マスターPE見積明細：管理2 コードを取得します。
	 * @return managementCode2
	 */
	public String getManagementCode2() {
		return managementCode2;
	}

	/**
	 * 伝票マスターPE見積明細：管理3 コードを設定します。
	 * @param managementCode3
	 */
	public void setManagementCode3(String managementCode3) {
		this.managementCode3 = managementCode3;
	}

	/**
	 * 伝票マスターPE見積明細：管理3 コードを取得します。
	 * @return managementCode3
	 */
	public String getManagementCode3() {
		return managementCode3;
	}

	/**
	 * 伝票マスターPE見積明細：管理4 コードを設定します。
	 * @param managementCode4
	 */
	public void setManagementCode4(String managementCode4) {
		this.managementCode4 = managementCode4;
	}

	/**
	 * 伝票マスターPE見積明細：管理4 コードを取得します。
	 * @return managementCode4
	 */
	public String getManagementCode4() {
		return managementCode4;
	}

	/**
	 * 伝票マスターPE見積明細：管理5 コードを設定します。
	 * @param managementCode5
	 */
	public void setManagementCode5(String managementCode5) {
		this.managementCode5 = managementCode5;
	}

	/**
	 * 伝票マスターPE見積明細：管理5 コードを取得します。
	 * @return managementCode5
	 */
	public String getManagementCode5() {
		return managementCode5;
	}

	/**
	 * 伝票マスターPE見積明細：管理6 コードを設定します。
	 * @param managementCode6
	 */
	public void setManagementCode6(String managementCode6) {
		this.managementCode6 = managementCode6;
	}

	/**
	 * 伝票マスターPE見積明細：管理6 コードを取得します。
	 * @return managementCode6
	 */
	public String getManagementCode6() {
		return managementCode6;
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setVesselCode(String code, PortControl search_Ctrl) {

		// The flags come from the search_Ctrl argument, not from this object's peCtrl field, and
		// the two need not be the same object. The first true flag wins, with the department
		// checked before the management slots. At most one field is written, and none if no flag
		// is set. search_Ctrl must not be null.
		if (search_Ctrl.isVesselDepartment()) {
			this.setDepCode(code);
		} else if (search_Ctrl.isVesselManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isVesselManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isVesselManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isVesselManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isVesselManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isVesselManagement6()) {
			this.setManagementCode6(code);
		}
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setVoyageCode(String code, PortControl search_Ctrl) {

		// Voyage has no department branch. The code lands in the lowest numbered management slot
		// whose voyage flag is true, and other fields keep their earlier values.
		if (search_Ctrl.isVoyageManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isVoyageManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isVoyageManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isVoyageManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isVoyageManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isVoyageManagement6()) {
			this.setManagementCode6(code);
		}
	}

	/**
	 * 各種機能のキーを設定
	 * 
	 * @param code	<br> 検索文字列
	 * @param search_Ctrl	 <br> 港代理店情報検索エリア制御
	 */
	public void setPortCode(String code, PortControl search_Ctrl) {

		// Same order rule as voyage: the lowest numbered true port flag chooses the slot, and with
		// none set the call does nothing.
		if (search_Ctrl.isPortManagement1()) {
			this.setManagementCode1(code);
		} else if (search_Ctrl.isPortManagement2()) {
			this.setManagementCode2(code);
		} else if (search_Ctrl.isPortManagement3()) {
			this.setManagementCode3(code);
		} else if (search_Ctrl.isPortManagement4()) {
			this.setManagementCode4(code);
		} else if (search_Ctrl.isPortManagement5()) {
			this.setManagementCode5(code);
		} else if (search_Ctrl.isPortManagement6()) {
			this.setManagementCode6(code);
		}
	}

}
