package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 消費税申告データの取得条件: 会社と伝票日付の範囲
 */
public class IfConsumptionTaxCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 伝票日付開始 */
	protected Date dateFrom;

	/** 伝票日付終了 */
	protected Date dateTo;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 伝票日付開始 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/** @param dateFrom 伝票日付開始 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	/** @return 伝票日付終了 */
	public Date getDateTo() {
		return dateTo;
	}

	/** @param dateTo 伝票日付終了 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
}
