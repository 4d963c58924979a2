/*
 * Reads currency master rows from CUR_MST into Currency beans, ordered by currency code. The
 * condition, the login company code and the code and name columns are handed to
 * MasterReader.filter to extend the WHERE clause.
 */
package jp.co.zaltefen.trans2.model.currency;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * 通貨マスタ (CUR_MST) の検索.
 */
public class CurrencyManagerImpl extends TModel implements CurrencyManager {

	public List<Currency> get(CurrencySearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT KAI_CODE, CUR_CODE, CUR_NAME, CUR_NAME_S, CUR_NAME_K, DEC_KETA, RATE_POW,"
			+ " STR_DATE, END_DATE FROM CUR_MST WHERE 1 = 1");
		// params collects the bind values in the same order that their placeholders are appended
		// to sql.
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "", "CUR_CODE", "CUR_NAME", "CUR_NAME_S", "CUR_NAME_K");
		sql.append(" ORDER BY CUR_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Currency>() {
			public Currency map(ResultSet rs) throws SQLException {
				Currency bean = new Currency();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("CUR_CODE"));
				bean.setName(rs.getString("CUR_NAME"));
				bean.setNames(rs.getString("CUR_NAME_S"));
				bean.setNamek(rs.getString("CUR_NAME_K"));
				// DEC_KETA and RATE_POW are read with getInt, so a SQL NULL in either becomes 0.
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));
				bean.setRatePow(rs.getInt("RATE_POW"));
				bean.setDateFrom(rs.getDate("STR_DATE"));
				bean.setDateTo(rs.getDate("END_DATE"));
				return bean;
			}
		});
	}
}
