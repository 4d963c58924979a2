package jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 長短振替 (償還期限あり) の対象取引の検索条件
 */
public class LongShortSwitchingSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** 決算日 */
	protected Date date;

	/** @return 会社 */
	public Company getCompany() {
		return company;
	}

	/** @param company 会社 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return 決算日 */
	public Date getDate() {
		return date;
	}

	/** @param date 決算日 */
	public void setDate(Date date) {
		this.date = date;
	}
}
