package jp.co.zaltefen.trans2.model.close;

import java.util.Date;

import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * Fiscal calendar of a company, computed by its FiscalPeriod (beginning month CMP_MST.CMP_KISYU).
 */
public class CloseManagerImpl extends TModel implements CloseManager {

	public int getFiscalMonth(Date date, Company company) {
		return company.getFiscalPeriod().getFiscalMonth(date);
	}

	public int getFiscalYear(Date date, Company company) {
		return company.getFiscalPeriod().getFiscalYear(date);
	}

	public Date getDateBeginningOfPeriod(Date date, Company company) {
		return company.getFiscalPeriod().getDateBeginningOfPeriod(date);
	}
}
