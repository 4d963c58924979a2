package jp.co.zaltefen.trans2.model.close;

import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.SettlementTerm;

/**
 * 会計期間: 期首月, 決算期間区分, 締めた期間と決算段階から年度・月度・締め判定を行う.
 */
public class FiscalPeriod extends TransferBase {

	/** 期首月 (1-12) */
	protected int monthBeginningOfPeriod = 1;

	/** 決算期間区分 */
	protected SettlementTerm settlementTerm = SettlementTerm.YEAR;

	/** 締めた最終日 (nullは締めなし) */
	protected Date lastDateOfClosedPeriod;

	/** 最大決算段階 */
	protected int maxSettlementStage;

	/** 現在の決算段階 (0は決算中でない) */
	protected int currentSettlementStage;

	/** @return 期首月 */
	public int getMonthBeginningOfPeriod() {
		return monthBeginningOfPeriod;
	}

	/** @param month 期首月 */
	public void setMonthBeginningOfPeriod(int month) {
		this.monthBeginningOfPeriod = month < 1 || month > 12 ? 1 : month;
	}

	/** @return 決算期間区分 */
	public SettlementTerm getSettlementTerm() {
		return settlementTerm;
	}

	/** @param settlementTerm 決算期間区分 */
	public void setSettlementTerm(SettlementTerm settlementTerm) {
		this.settlementTerm = settlementTerm;
	}

	/** @return 締めた最終日 */
	public Date getLastDateOfClosedPeriod() {
		return lastDateOfClosedPeriod;
	}

	/** @param date 締めた最終日 */
	public void setLastDateOfClosedPeriod(Date date) {
		this.lastDateOfClosedPeriod = date;
	}

	/** @return 最大決算段階 */
	public int getMaxSettlementStage() {
		return maxSettlementStage;
	}

	/** @param stage 最大決算段階 */
	public void setMaxSettlementStage(int stage) {
		this.maxSettlementStage = stage;
	}

	/** @return 現在の決算段階 */
	public int getCurrentSettlementStage() {
		return currentSettlementStage;
	}

	/** @param stage 現在の決算段階 */
	public void setCurrentSettlementStage(int stage) {
		this.currentSettlementStage = stage;
	}

	/** @return 現在の決算段階 */
	public int getSettlementStage() {
		return currentSettlementStage;
	}

	/**
	 * @param date 日付
	 * @return 年度 (期首月の属する暦年)
	 */
	public int getFiscalYear(Date date) {
		Calendar cal = cal(date);
		int month = cal.get(Calendar.MONTH) + 1;
		return month >= monthBeginningOfPeriod ? cal.get(Calendar.YEAR) : cal.get(Calendar.YEAR) - 1;
	}

	/**
	 * @param date 日付
	 * @return 月度 (期首月が1)
	 */
	public int getFiscalMonth(Date date) {
		int month = cal(date).get(Calendar.MONTH) + 1;
		return (month - monthBeginningOfPeriod + 12) % 12 + 1;
	}

	/**
	 * @param date 日付
	 * @return その年度の期首日
	 */
	public Date getDateBeginningOfPeriod(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(getFiscalYear(date), monthBeginningOfPeriod - 1, 1);
		return cal.getTime();
	}

	/**
	 * @param fiscalYear 年度
	 * @return その年度の期首日
	 */
	public Date getDateBeginningOfPeriod(int fiscalYear) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(fiscalYear, monthBeginningOfPeriod - 1, 1);
		return cal.getTime();
	}

	/**
	 * @param date 日付
	 * @return その年度の期末日
	 */
	public Date getDateEndOfPeriod(Date date) {
		Calendar cal = cal(getDateBeginningOfPeriod(date));
		cal.add(Calendar.YEAR, 1);
		cal.add(Calendar.DATE, -1);
		return cal.getTime();
	}

	/**
	 * @param date 日付
	 * @return 決算期間区分で決算月か
	 */
	public boolean isSettlementMonth(Date date) {
		int months = 12;
		if (settlementTerm == SettlementTerm.MONTH) {
			months = 1;
		} else if (settlementTerm == SettlementTerm.QUARTER) {
			months = 3;
		} else if (settlementTerm == SettlementTerm.HALF) {
			months = 6;
		}
		return getFiscalMonth(date) % months == 0;
	}

	/**
	 * @param date 日付
	 * @return 年度末の月か
	 */
	public boolean isSettlementMonthForYear(Date date) {
		return getFiscalMonth(date) == 12;
	}

	/**
	 * @param date 日付
	 * @param settlementStage 決算段階
	 * @return 締めた日付か (締めた最終日以前、または決算中の月でその段階が済んでいる)
	 */
	public boolean isClosed(Date date, int settlementStage) {
		if (date == null || lastDateOfClosedPeriod == null) {
			return false;
		}
		if (!truncate(date).after(lastDateOfClosedPeriod)) {
			return true;
		}
		return currentSettlementStage > 0 && settlementStage > 0 && settlementStage < currentSettlementStage
			&& !truncate(date).before(getFirstDateOfCurrentPeriodOfSettlement())
			&& !truncate(date).after(getEndOfMonth(getFirstDateOfCurrentPeriodOfSettlement()));
	}

	/** @return 締めていない最初の日 */
	public Date getFirstDateOfClosedPeriod() {
		if (lastDateOfClosedPeriod == null) {
			return null;
		}
		Calendar cal = cal(lastDateOfClosedPeriod);
		cal.add(Calendar.DATE, 1);
		return cal.getTime();
	}

	/** @return 締めていない最初の月の初日 */
	public Date getFirstDateOfCurrentPeriodOfSettlement() {
		Date first = getFirstDateOfClosedPeriod();
		if (first == null) {
			return null;
		}
		Calendar cal = cal(first);
		cal.set(Calendar.DATE, 1);
		return cal.getTime();
	}

	/**
	 * @return the last date a slip may take: the end of the fiscal year after the one of the first
	 *         date not yet closed (of today's fiscal year when no close is recorded), the next year
	 *         being initialized in advance of the close (a settlement's reversal, slips of the new
	 *         year before the old one is closed)
	 */
	public Date getPriorOverDate() {
		Calendar cal = cal(getDateEndOfPeriod(getCurrentDate()));
		cal.add(Calendar.DATE, 1);
		return getDateEndOfPeriod(cal.getTime());
	}

	/** @return 当期の基準日 (締めていない最初の日, 締め情報がなければ今日) */
	protected Date getCurrentDate() {
		Date first = getFirstDateOfClosedPeriod();
		return first != null ? first : truncate(new Date());
	}

	/** @return 当期の年度 */
	public int getFiscalYear() {
		return getFiscalYear(getCurrentDate());
	}

	/** @return 当期の期首日 */
	public Date getDateBeginningOfPeriod() {
		return getDateBeginningOfPeriod(getCurrentDate());
	}

	/** @return 当期の期末日 */
	public Date getDateEndOfPeriod() {
		return getDateEndOfPeriod(getCurrentDate());
	}

	/** @return 当期の開始日 */
	public Date getFirstDateOfCurrentPeriod() {
		return getDateBeginningOfPeriod();
	}

	/** @return 当期の決算締め日 (当期の期末日) */
	public Date getLastDateOfCurrentPeriodOfSettlement() {
		return getDateEndOfPeriod();
	}

	/** @return 締めた決算期の期末日 (当期の前期末日) */
	public Date getLastDateOfClosedPeriodOfSettlement() {
		Calendar cal = cal(getDateBeginningOfPeriod());
		cal.add(Calendar.DATE, -1);
		return cal.getTime();
	}

	/**
	 * @param date 日付
	 * @return 当期の日付か
	 */
	public boolean isAccountTermEqual(Date date) {
		return date != null && getFiscalYear(date) == getFiscalYear();
	}

	/**
	 * @param date 日付
	 * @param term 決算期間区分
	 * @param beginMonth 期首月
	 * @return 期首月から数えて決算期間の最終月か
	 */
	public boolean isSettlementMonth(Date date, SettlementTerm term, int beginMonth) {
		int months = term == SettlementTerm.MONTH ? 1 : term == SettlementTerm.QUARTER ? 3 : term == SettlementTerm.HALF ? 6
			: 12;
		int month = cal(date).get(Calendar.MONTH) + 1;
		int fiscalMonth = (month - beginMonth + 12) % 12 + 1;
		return fiscalMonth % months == 0;
	}

	/** 月末日 */
	protected static Date getEndOfMonth(Date date) {
		Calendar cal = cal(date);
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
		return cal.getTime();
	}

	/** 時刻を切り捨てた日付 */
	protected static Date truncate(Date date) {
		return cal(date).getTime();
	}

	/** 時刻なしのカレンダー */
	protected static Calendar cal(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}
}
