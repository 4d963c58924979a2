package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;

/**
 * 期間設定検索条件
 */
public class VoyageSearchCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 基準日 */
	protected Date baseDate = null;

	/** 期間FROM */
	protected Date beginDate = null;

	/** 期間TO */
	protected Date endDate = null;

	/** 管理1コード */
	protected String management1Code = null;

	/** 決算区分 */
	protected SettlementBase settlementBase = null;

	/** 伝票区分 */
	protected String dataDivision = null;

	/** 伝票番号 */
	protected String currentSlipNo = null;

	/** 反対伝票 */
	protected String reverseSlipNo = null;

	/** 新規かどうか */
	protected boolean forInsert = false;

	/**
	 * @return companyCode を戻します。
	 */
	public String getCompanyCode() {
		// Bound into every query, including both subqueries of the latest-voyage check.
		return companyCode;
	}

	/**
	 * @param companyCode companyCode を設定。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return baseDate を戻します。
	 */
	public Date getBaseDate() {
		// Cut-off for journal dates and, plus one day, for the voyage end check. It is also the
		// reference point for each rate's numerator.
		return baseDate;
	}

	/**
	 * @param baseDate baseDate を設定。
	 */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
	}

	/**
	 * @return beginDate を戻します。
	 */
	public Date getBeginDate() {
		// Optional; null removes the lower limit on voyage start.
		return beginDate;
	}

	/**
	 * @param beginDate beginDate を設定。
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	/**
	 * @return endDate を戻します。
	 */
	public Date getEndDate() {
		// Optional; null removes the upper limit on voyage end.
		return endDate;
	}

	/**
	 * @param endDate endDate を設定。
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return management1Code を戻します。
	 */
	public String getManagement1Code() {
		// Null or empty lists every management 1 code.
		return management1Code;
	}

	/**
	 * @param management1Code management1Code を設定。
	 */
	public void setManagement1Code(String management1Code) {
		this.management1Code = management1Code;
	}

	/**
	 * @return settlementBase を戻します。
	 */
	public SettlementBase getSettlementBase() {
		return settlementBase;
	}

	/**
	 * @param settlementBase settlementBase を設定。
	 */
	public void setSettlementBase(SettlementBase settlementBase) {
		this.settlementBase = settlementBase;
	}

	/**
	 * @return dataDivision を戻します。
	 */
	public String getDataDivision() {
		return dataDivision;
	}

	/**
	 * @param dataDivision dataDivision を設定。
	 */
	public void setDataDivision(String dataDivision) {
		this.dataDivision = dataDivision;
	}

	/**
	 * @return currentSlipNo を戻します。
	 */
	public String getCurrentSlipNo() {
		return currentSlipNo;
	}

	/**
	 * @param currentSlipNo currentSlipNo を設定。
	 */
	public void setCurrentSlipNo(String currentSlipNo) {
		this.currentSlipNo = currentSlipNo;
	}

	/**
	 * @return reverseSlipNo を戻します。
	 */
	public String getReverseSlipNo() {
		return reverseSlipNo;
	}

	/**
	 * @param reverseSlipNo reverseSlipNo を設定。
	 */
	public void setReverseSlipNo(String reverseSlipNo) {
		this.reverseSlipNo = reverseSlipNo;
	}

	/**
	 * 新規かどうか
	 * 
	 * @return forInsert
	 */
	public boolean isForInsert() {
		// True lists combinations that have no voyage yet. False lists only those with an end date
		// and a voyage ending after the day after the base date.
		return this.forInsert;
	}

	/**
	 * 新規かどうか
	 * 
	 * @param forInsert true:新規
	 */
	public void setForInsert(boolean forInsert) {
		this.forInsert = forInsert;
	}

}
