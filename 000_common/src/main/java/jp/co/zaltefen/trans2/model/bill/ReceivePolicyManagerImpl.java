/*
 * Loads a company's receive policy from AR_NHS_MST, joined to SZEI_MST for the tax named by its
 * tax code. get(companyCode) maps the first matching row or returns null. get() calls it for the
 * login company and substitutes an empty policy that carries only the company code.
 */
package jp.co.zaltefen.trans2.model.bill;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Reads the receive policy row (AR_NHS_MST) of a company with its fee tax (SZEI_MST).
 */
public class ReceivePolicyManagerImpl extends TModel implements ReceivePolicyManager {

	public ReceivePolicy get() throws TException {
		ReceivePolicy bean = get(getCompanyCode());
		// With no row, the fallback keeps default field values (false flags, length 0, null codes
		// and fees), so this overload never returns null.
		if (bean == null) {
			bean = new ReceivePolicy();
			bean.setCompanyCode(getCompanyCode());
		}
		return bean;
	}

	public ReceivePolicy get(String companyCode) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		// The LEFT OUTER JOIN keeps the policy row even when no tax master row matches; the tax
		// columns then read as NULL.
		List<ReceivePolicy> list = MasterReader.select("SELECT nhs.KAI_CODE, nhs.NHS_SEI_NO_INP_KBN, nhs.NHS_SEI_MAKE_KBN,"
			+ " nhs.NHS_LENGTH, nhs.NHS_LINE_KBN, nhs.NHS_FORMAT_KBN, nhs.NHS_FEE_FROM, nhs.NHS_FEE_TO, nhs.NHS_DEP_CODE,"
			+ " nhs.NHS_KMK_CODE, nhs.NHS_HKM_CODE, nhs.NHS_UKM_CODE, nhs.NHS_ZEI_CODE, zei.ZEI_NAME, zei.ZEI_NAME_S,"
			+ " zei.ZEI_RATE, zei.US_KBN FROM AR_NHS_MST nhs LEFT OUTER JOIN SZEI_MST zei ON zei.KAI_CODE = nhs.KAI_CODE"
			+ " AND zei.ZEI_CODE = nhs.NHS_ZEI_CODE WHERE nhs.KAI_CODE = ?", params, new MasterReader.RowMapper<ReceivePolicy>() {
			public ReceivePolicy map(ResultSet rs) throws SQLException {
				ReceivePolicy bean = new ReceivePolicy();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				// The two flags are read differently. The bill number flag compares the string
				// with "1", and the bill make flag compares getInt with 1. A NULL column gives
				// false in both cases.
				bean.setCompulsoryInputBillNo("1".equals(rs.getString("NHS_SEI_NO_INP_KBN")));
				bean.setCheckBillMake(rs.getInt("NHS_SEI_MAKE_KBN") == 1);
				bean.setLength(rs.getInt("NHS_LENGTH"));
				bean.setLineType(rs.getString("NHS_LINE_KBN"));
				bean.setFormat(rs.getString("NHS_FORMAT_KBN"));
				bean.setFeeFrom(rs.getBigDecimal("NHS_FEE_FROM"));
				bean.setFeeTo(rs.getBigDecimal("NHS_FEE_TO"));
				bean.setDepartmentCode(rs.getString("NHS_DEP_CODE"));
				bean.setItemCode(rs.getString("NHS_KMK_CODE"));
				bean.setSubItemCode(rs.getString("NHS_HKM_CODE"));
				bean.setDetailCode(rs.getString("NHS_UKM_CODE"));
				bean.setTaxCode(rs.getString("NHS_ZEI_CODE"));
				// A tax object is built only when a tax code is set. If there is a code but no
				// joined tax row, its name and rate stay null.
				if (bean.getTaxCode() != null) {
					ConsumptionTax tax = new ConsumptionTax();
					tax.setCompanyCode(bean.getCompanyCode());
					tax.setCode(bean.getTaxCode());
					tax.setName(rs.getString("ZEI_NAME"));
					tax.setNames(rs.getString("ZEI_NAME_S"));
					tax.setRate(rs.getBigDecimal("ZEI_RATE"));
					tax.setTaxType(TaxType.get(rs.getInt("US_KBN")));
					bean.setTax(tax);
				}
				return bean;
			}
		});
		// Only the first row is used, and an empty result gives null.
		return list.isEmpty() ? null : list.get(0);
	}
}
