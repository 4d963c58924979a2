package jp.co.zaltefen.trans2.model.close;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Fiscal calendar of a company (from its fiscal period) and the GL closes: the daily update and
 * the monthly close with its settlement stages (state in GL_CTL_MST).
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

	/**
	 * @param company 会社
	 * @return 最終日次更新日 (未実行はnull)
	 * @throws TException
	 */
	Date getLastDailyClosedDate(Company company) throws TException;

	/**
	 * 日次更新: 日付以前の承認済み伝票を更新済みにし, 最終日次更新日を記録する.
	 * @param date 伝票日付
	 * @param company 会社
	 * @throws TException
	 */
	void closeDaily(Date date, Company company) throws TException;

	/**
	 * 月次締め: 決算月で決算段階が残っていれば段階を進め, でなければ締めていない最初の月を締める.
	 * @param companyCode 会社コード
	 * @param fp 会計期間
	 * @return 締め後の会計期間
	 * @throws TException
	 */
	FiscalPeriod closeMonthly(String companyCode, FiscalPeriod fp) throws TException;

	/**
	 * 月次締めの取消: closeMonthly を一段戻す.
	 * @param companyCode 会社コード
	 * @param fp 会計期間
	 * @return 取消後の会計期間
	 * @throws TException
	 */
	FiscalPeriod cancelMonthly(String companyCode, FiscalPeriod fp) throws TException;
}
