package jp.co.zaltefen.trans2.tj.model.build;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 生成条件
 */
public class BuildCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** パラメータ基準日 */
	protected Date date;

	/**
	 * 会社取得
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社設定
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * パラメータ基準日取得
	 * 
	 * @return パラメータ基準日
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * パラメータ基準日設定
	 * 
	 * @param date パラメータ基準日
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * 会計年度取得
	 * 
	 * @return 会計年度
	 */
	public int getFiscalYear() {
		// Returns 0 instead of throwing when company, fiscal period or date is unset.
		// getFiscalMonth follows the same rule.
		if (company != null && company.getFiscalPeriod() != null && date != null) {
			return company.getFiscalPeriod().getFiscalYear(date);
		}
		return 0;
	}

	/**
	 * 会計期間(月)取得
	 * 
	 * @return 会計期間(月)
	 */
	public int getFiscalMonth() {
		if (company != null && company.getFiscalPeriod() != null && date != null) {
			return company.getFiscalPeriod().getFiscalMonth(date);
		}
		return 0;
	}

}
