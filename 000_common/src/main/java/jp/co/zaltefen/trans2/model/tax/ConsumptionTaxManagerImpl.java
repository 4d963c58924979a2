/*
 * Reads consumption tax rows, filtered by the common master condition and optionally by sales or
 * purchase use, and maps each row to a ConsumptionTax. The SQL is built step by step in a
 * StringBuilder while bind values collect in a parallel params list, and MasterReader.select runs
 * both together.
 */
package jp.co.zaltefen.trans2.model.tax;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.define.TaxType;

/**
 * Reads the ConsumptionTax master (SZEI_MST) for the condition's company (default: the login company).
 */
public class ConsumptionTaxManagerImpl extends TModel implements ConsumptionTaxManager {

	public List<ConsumptionTax> get(final ConsumptionTaxSearchCondition condition) throws TException {
		// WHERE 1 = 1 lets every later clause, from the shared filter or from the code below,
		// start with AND.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.ZEI_CODE, t.ZEI_NAME, t.ZEI_NAME_S, t.STR_DATE, t.END_DATE, t.ZEI_RATE, t.US_KBN FROM SZEI_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// Hands the shared condition, the login company code and the code and name columns to
		// MasterReader.filter, which adds to sql and params.
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.ZEI_CODE", "t.ZEI_NAME", "t.ZEI_NAME_S", null);
		// With neither flag set, no US_KBN clause is added and every use type comes back. Once a
		// flag is set, type 0 is always kept; hasSales alone gives "AND (t.US_KBN = 0 OR t.US_KBN
		// = 1)".
		if (condition.isHasSales() || condition.isHasPurcharse()) {
			sql.append(" AND (t.US_KBN = 0");
			if (condition.isHasSales()) {
				sql.append(" OR t.US_KBN = 1");
			}
			if (condition.isHasPurcharse()) {
				sql.append(" OR t.US_KBN = 2");
			}
			sql.append(")");
		}
		sql.append(" ORDER BY t.KAI_CODE, t.ZEI_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<ConsumptionTax>() {
			public ConsumptionTax map(ResultSet rs) throws SQLException {
				ConsumptionTax bean = new ConsumptionTax();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("ZEI_CODE"));
				bean.setName(rs.getString("ZEI_NAME"));
				bean.setNames(rs.getString("ZEI_NAME_S"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				bean.setRate(rs.getBigDecimal("ZEI_RATE"));
				// getInt returns 0 for a SQL NULL, so a row with no US_KBN is read as type 0.
				bean.setTaxType(TaxType.get(rs.getInt("US_KBN")));
				return bean;
			}
		});
	}
}
