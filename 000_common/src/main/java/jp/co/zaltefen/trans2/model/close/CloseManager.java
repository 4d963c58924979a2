package jp.co.zaltefen.trans2.model.close;

import java.util.Date;

import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Fiscal calendar of a company (from its fiscal period).
 */
public interface CloseManager {

	/**
	 * @param date 日付
	 * @param company 会社
	 * @return 月度 (期首月が1)
	 */
	int getFiscalMonth(Date date, Company company);

	/**
	 * @param date 日付
	 * @param company 会社
	 * @return 年度
	 */
	int getFiscalYear(Date date, Company company);

	/**
	 * @param date 日付
	 * @param company 会社
	 * @return その年度の期首日
	 */
	Date getDateBeginningOfPeriod(Date date, Company company);
}
