/*
 * Carries the search criteria for the monthly pattern check list: a company, a slip date range,
 * job number and department code ranges, and a list of management item conditions. Each range is
 * kept as separate From and To values, set one by one through plain setters. The month count is
 * not stored but derived from the two slip dates whenever it is asked for. Every field starts as
 * null until a caller sets it.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 月次伝票チェックリスト出力(検索用)
 */
public class MonthlyPatternCheckListCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 会社コード */
	protected String companyCode = null;

	/** 伝票日付(From) */
	protected Date slipDateFrom = null;

	/** 伝票日付(To) */
	protected Date slipDateTo = null;

	/** 月パターン取引番号(From) */
	protected String jobNoFrom = null;

	/** 月パターン取引番号(To) */
	protected String jobNoTo = null;

	/** 部門コード(From) */
	protected String depCodeFrom = null;

	/** 部門コード(To) */
	protected String depCodeTo = null;

	/** 管理項目検索条件 */
	protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/**
	 * @return 会社
	 */
	public Company getCompany() {
		// The company object and companyCode are separate fields, so setting one leaves the other
		// unchanged.
		return company;
	}

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 伝票日付(From)
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * @param slipDateFrom 伝票日付(From)
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * @return 伝票日付(To)
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * @param slipDateTo 伝票日付(To)
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * 期間内の月数
	 * 
	 * @return 期間内の月数
	 */
	public int getMonthCount() {
		// Computed from the current From and To dates on each call, so it follows any later setter
		// call; set both dates before calling.
		return DateUtil.getMonthCount(slipDateFrom, slipDateTo);
	}

	/**
	 * @return 月パターン取引番号(From)
	 */
	public String getJobNoFrom() {
		return jobNoFrom;
	}

	/**
	 * @param jobNoFrom 月パターン取引番号(From)
	 */
	public void setJobNoFrom(String jobNoFrom) {
		this.jobNoFrom = jobNoFrom;
	}

	/**
	 * @return 月パターン取引番号(To)
	 */
	public String getJobNoTo() {
		return jobNoTo;
	}

	/**
	 * @param jobNoTo 月パターン取引番号(To)
	 */
	public void setJobNoTo(String jobNoTo) {
		this.jobNoTo = jobNoTo;
	}

	/**
	 * @return 部門コード(From)
	 */
	public String getDepCodeFrom() {
		return depCodeFrom;
	}

	/**
	 * @param depCodeFrom 部門コード(From)
	 */
	public void setDepCodeFrom(String depCodeFrom) {
		this.depCodeFrom = depCodeFrom;
	}

	/**
	 * @return 部門コード(To)
	 */
	public String getDepCodeTo() {
		return depCodeTo;
	}

	/**
	 * @param depCodeTo 部門コード(To)
	 */
	public void setDepCodeTo(String depCodeTo) {
		this.depCodeTo = depCodeTo;
	}

	/**
	 * @return 管理項目検索条件
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions 管理項目検索条件
	 */
	public void setManagementAngleSearchConditions(
			List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
		// Only the list reference is stored, so later changes the caller makes to the same list
		// are seen through this condition.
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

}
