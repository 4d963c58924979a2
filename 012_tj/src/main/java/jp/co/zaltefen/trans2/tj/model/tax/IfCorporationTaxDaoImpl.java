/*
 * Reads rows of the T_TJ_WORK table for one company and turns each result row into a TjWork bean.
 * The three query methods share one pattern: take a connection from DBUtil, build the SELECT text,
 * run it through a Statement, map each row, close the result set and statement, and close the
 * connection in a finally block. The balance-sheet and income-statement queries select the same
 * columns and share mappingBalanceList. The changes query selects fewer columns and uses
 * mappingChangeList. Every query keeps only rows with HYJ_KBN = 1, sums the amount columns per
 * group and orders by ODR.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.TjWork;

/**
 * 申告書ワーク作成Dao
 */
public class IfCorporationTaxDaoImpl extends TModel implements IfCorporationTaxDao {

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxDao#getBalanceSheetList(jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxCondition)
	 */
	public List<TjWork> getBalanceSheetList(IfCorporationTaxCondition condition) throws TException {

		String strSQL = "";
		// The connection is taken before the try block, so the finally block can close it on both
		// the success path and the failure path.
		Connection conn = DBUtil.getConnection();
		List<TjWork> list = new ArrayList<TjWork>();

		try {

			// SQL
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ");
			// SUM(TOU_ZAN) merges rows that agree on all seven grouped columns; for example, two
			// rows with the same KMK_CODE, names, SUM_CODE, ODR and SUM_KBN and amounts 100 and
			// 250 come back as one row with TOU_ZAN 350.
			sql.append(" KMK_CODE, KMK_NAME, PREFIX_NAME, ELEMENT_NAME, SUM_CODE, ODR, SUM_KBN, SUM(TOU_ZAN) AS TOU_ZAN");
			sql.append(" FROM");
			sql.append(" T_TJ_WORK");
			sql.append(" WHERE");
			// The company code is put into the SQL text through SQLUtil.getParam, so the query
			// covers exactly one company.
			sql.append(" KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()));
			sql.append("   AND HYJ_KBN  = 1");
			// KMK_SHU = '0' is the only filter that differs from getIncomeStatementList, which
			// uses '1'; getStatementChangesList uses '0' as well.
			sql.append("   AND KMK_SHU  = '0'");
			sql.append(" GROUP BY");
			sql.append("  KMK_CODE, KMK_NAME, PREFIX_NAME, ELEMENT_NAME");
			sql.append(", SUM_CODE, ODR, SUM_KBN");
			sql.append(" ORDER BY");
			// The order of the returned list follows ODR, and callers receive the beans in that
			// order.
			sql.append(" ODR");		

			strSQL = sql.toString();

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, strSQL);
			// One bean is added per grouped row, so an empty result gives an empty list, never
			// null.
			while (rs.next()) {
				list.add(mappingBalanceList(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, from building the SQL, running it or mapping a row, reaches the caller
			// as a TException.
			throw new TException(e);

		} finally {
			try {
				// The close runs on every path, and a failure while closing is also wrapped in
				// TException.
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxDao#getIncomeStatementList(jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxCondition)
	 */
	public List<TjWork> getIncomeStatementList(IfCorporationTaxCondition condition) throws TException {

		String strSQL = "";
		Connection conn = DBUtil.getConnection();
		List<TjWork> list = new ArrayList<TjWork>();

		try {

			// SQL
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ");
			sql.append(" KMK_CODE, KMK_NAME, PREFIX_NAME, ELEMENT_NAME, SUM_CODE, ODR, SUM_KBN, SUM(TOU_ZAN) AS TOU_ZAN");
			sql.append(" FROM");
			sql.append(" T_TJ_WORK");
			sql.append(" WHERE");
			sql.append(" KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()));
			sql.append("   AND HYJ_KBN  = 1");
			// KMK_SHU = '1' selects the other set of rows; the rest of the query matches
			// getBalanceSheetList.
			sql.append("   AND KMK_SHU  = '1'");
			sql.append(" GROUP BY");
			sql.append("  KMK_CODE, KMK_NAME, PREFIX_NAME, ELEMENT_NAME");
			sql.append(", SUM_CODE, ODR, SUM_KBN");
			sql.append(" ORDER BY");
			sql.append(" ODR");
			
			strSQL = sql.toString();

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, strSQL);
			while (rs.next()) {
				// This query selects the same columns and aliases as getBalanceSheetList, which is
				// why it reuses the same mapper.
				list.add(mappingBalanceList(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxDao#getStatementChangesList(jp.co.zaltefen.trans2.tj.model.tax.IfCorporationTaxCondition)
	 */
	public List<TjWork> getStatementChangesList(IfCorporationTaxCondition condition) throws TException {

		String strSQL = "";
		Connection conn = DBUtil.getConnection();
		List<TjWork> list = new ArrayList<TjWork>();

		try {

			// SQL
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT");
			// Grouping only by KMK_NAME and ODR merges rows from different KMK_CODE values that
			// share a name and order; for example, two such rows with ZEN_ZAN 10 and 5 and TOU_ZAN
			// 20 and 7 come back as one row with 15 and 27.
			sql.append(" KMK_NAME, ODR, SUM(ZEN_ZAN) AS ZEN_ZAN, SUM(TOU_ZAN) AS TOU_ZAN");
			sql.append(" FROM");
			sql.append(" T_TJ_WORK");
			sql.append(" WHERE");
			sql.append(" KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()));
			sql.append("   AND HYJ_KBN  = 1");
			sql.append("   AND KMK_SHU  = '0'");
			sql.append(" GROUP BY");
			sql.append(" KMK_NAME, ODR");
			sql.append(" ORDER BY");
			sql.append(" ODR");				
			
			strSQL = sql.toString();

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, strSQL);
			while (rs.next()) {
				// Only KMK_NAME, ODR, ZEN_ZAN and TOU_ZAN are selected here, so the shorter mapper
				// is required; mappingBalanceList would ask for columns this query does not
				// return.
				list.add(mappingChangeList(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * 検索結果リストを申告書ワーク(貸借対照表・損益計算書)に変換
	 * 
	 * @param rs
	 * @throws Exception
	 */
	protected TjWork mappingBalanceList(ResultSet rs) throws Exception {

		TjWork bean = new TjWork();

		// The column labels read here must match the names and the TOU_ZAN alias selected in
		// getBalanceSheetList and getIncomeStatementList.
		bean.setTjAccountCode(Util.avoidNull(rs.getString("KMK_CODE")));
		bean.setTjAccountName(Util.avoidNull(rs.getString("KMK_NAME")));
		bean.setTjPrefixName(Util.avoidNull(rs.getString("PREFIX_NAME")));
		bean.setTjElementName(Util.avoidNull(rs.getString("ELEMENT_NAME")));
		bean.setTjAddUptoAccount(Util.avoidNull(rs.getString("SUM_CODE")));
		// Under JDBC, getInt returns 0 for an SQL NULL, so a missing ODR or SUM_KBN reaches the
		// bean as 0.
		bean.setTjSort(Util.avoidNullAsInt(rs.getInt("ODR")));
		bean.setTjSumDiv(Util.avoidNullAsInt(rs.getInt("SUM_KBN")));		
		bean.setTjCurrentMonBal(DecimalUtil.avoidNull(rs.getBigDecimal("TOU_ZAN")));
		
		return bean;
	}

	/**
	 * 検索結果リストを申告書ワーク(株主資本等変動計算書)に変換
	 * 
	 * @param rs
	 * @throws Exception
	 */
	protected TjWork mappingChangeList(ResultSet rs) throws Exception {

		TjWork bean = new TjWork();

		// Only four fields are set, so the other TjWork fields keep whatever the constructor gives
		// them; ZEN_ZAN and TOU_ZAN are the SUM aliases from getStatementChangesList.
		bean.setTjAccountName(Util.avoidNull(rs.getString("KMK_NAME")));
		bean.setTjSort(Util.avoidNullAsInt(rs.getInt("ODR")));
		bean.setTjPreviousMonBal(DecimalUtil.avoidNull(rs.getBigDecimal("ZEN_ZAN")));
		bean.setTjCurrentMonBal(DecimalUtil.avoidNull(rs.getBigDecimal("TOU_ZAN")));

		return bean;
	}
}
