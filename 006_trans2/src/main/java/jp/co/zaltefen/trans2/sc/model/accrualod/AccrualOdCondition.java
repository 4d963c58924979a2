package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 自動未払費用計上OD利用承認検索条件
 */
public class AccrualOdCondition extends TransferBase {

	/** 計上予定年月 */
	protected Date targetYM = null;

	/** 船CD */
	protected String vesselCode = null;

	/** 請求先 */
	protected String supplierCode = null;
	
	/** 未作成の伝票のみ取得 */
	protected boolean notCreated = false;

	/** 作成済の伝票のみ取得 */
	protected boolean created = false;

	/**
	 * 未作成の伝票のみ取得
	 * 
	 * @return notCreated
	 */
	public boolean isNotCreated() {
		return notCreated;
	}

	/**
	 * 未作成の伝票のみ取得
	 * 
	 * @param notCreated 未作成の伝票のみ取得
	 */
	public void setNotCreated(boolean notCreated) {
		// Nothing stops this and created from both being true. How the two flags combine is
		// decided by the search that reads them.
		this.notCreated = notCreated;
	}

	/**
	 * 作成済の伝票のみ取得
	 * 
	 * @return created
	 */
	public boolean isCreated() {
		return created;
	}

	/**
	 * 作成済の伝票のみ取得
	 * 
	 * @param created 作成済の伝票のみ取得
	 */
	public void setCreated(boolean created) {
		this.created = created;
	}
	
	/**
	 * 計上予定年月を返す
	 * 
	 * @return targetYM 計上予定年月
	 */
	public Date getTargetYM() {
		return targetYM;
	}

	/**
	 * 計上予定年月を設定
	 * 
	 * @param targetYM 計上予定年月
	 */
	public void setTargetYM(Date targetYM) {
		// Fields default to null and false, so a condition that was never set carries null codes
		// and a null year-month.
		this.targetYM = targetYM;
	}

	/**
	 * 請求先を取得
	 * @return supplierCode 請求先
	 */
	public String getSupplierCode() {
		return supplierCode;
	}

	/**
	 * 請求先を設定
	 * @param supplierCode 請求先
	 */
	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * 船CDを取得
	 * @return vesselCode 船CD
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 船CDを設定
	 * @param vesselCode 船CD
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

}
