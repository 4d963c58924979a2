package jp.co.zaltefen.trans2.tj.model.lm;

import java.util.Date;

import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;

/**
 * 支払利息データの取得条件: 会社、基準日と対象期間
 */
public class IfInterestExpenseCondition extends BuildCondition {

	/** 期間開始日 */
	protected Date dateFrom;

	/** 期間終了日 */
	protected Date dateTo;

	/** @return 期間開始日 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom 期間開始日 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return 期間終了日 */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo 期間終了日 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
}
