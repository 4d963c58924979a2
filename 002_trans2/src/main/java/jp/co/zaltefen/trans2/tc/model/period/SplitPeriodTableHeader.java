package jp.co.zaltefen.trans2.tc.model.period;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 期間按分表ヘッダ (company, year-month and title of the split-period table)
 */
public class SplitPeriodTableHeader extends LedgerSheetHeader {

	/** CompanyCode */
	protected String companyCode;
	/** CompanyName */
	protected String companyName;
	/** YearMonth */
	protected String yearMonth;
	/** VoucherTitle */
	protected String voucherTitle;

	/** @return CompanyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode CompanyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return CompanyName */
	public String getCompanyName() {
		return companyName;
	}

	/** @param companyName CompanyName */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/** @return YearMonth */
	public String getYearMonth() {
		return yearMonth;
	}

	/** @param yearMonth YearMonth */
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	/** @return VoucherTitle */
	public String getVoucherTitle() {
		return voucherTitle;
	}

	/** @param voucherTitle VoucherTitle */
	public void setVoucherTitle(String voucherTitle) {
		this.voucherTitle = voucherTitle;
	}
}
