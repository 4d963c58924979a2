/*
 * Reads and writes rows of the FA_IF_CTL table over JDBC. get builds a SELECT whose filters are
 * added only for condition fields that are set, ordered by date then number, and maps each row
 * into an FaIfCtl. entry inserts one row along with the current time, program code and user code
 * taken from TModel. Values are embedded into the SQL text through the SQLUtil helpers. Each call
 * takes its own connection, closes it in finally, and wraps any exception in a TException.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * FaIfCtlDaoImpl
 */
public class FaIfCtlDaoImpl extends TModel implements FaIfCtlDao {

	@Override
	public List<FaIfCtl> get(FaIfCtlSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<FaIfCtl> list = new ArrayList<FaIfCtl>();
		SQLCreator sql = new SQLCreator();

		try {

			String command = "";
			sql = new SQLCreator();
			sql.add(command);
			sql.add(" SELECT ");
			sql.add("     KAI_CODE ");
			sql.add("    ,CNT_DEN_DATE ");
			sql.add("    ,CNT_DEN_NO ");
			sql.add("    ,CNT_TEK ");
			sql.add(" FROM  FA_IF_CTL ");
			// "1 = 1" lets every optional filter start with AND; with no condition set, all rows
			// are returned in date and number order.
			sql.add(" WHERE 1 = 1 ");

			if (!Util.isNullOrEmpty(condition.getKaiCode())) {
				sql.add("   AND KAI_CODE = " + SQLUtil.getParam(condition.getKaiCode()));
			}

			// Both range ends are inclusive and independent, so only a From date gives an
			// open-ended range.
			if (!Util.isNullOrEmpty(condition.getCntDenDateFrom())) {
				sql.add("   AND CNT_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getCntDenDateFrom()));
			}

			if (!Util.isNullOrEmpty(condition.getCntDenDateTo())) {
				sql.add("   AND CNT_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getCntDenDateTo()));
			}

			// The number range uses the same inclusive, optional From/To pattern as the date
			// range.
			if (!Util.isNullOrEmpty(condition.getCntDenNoFrom())) {
				sql.add("   AND CNT_DEN_NO >= " + SQLUtil.getParam(condition.getCntDenNoFrom()));
			}

			if (!Util.isNullOrEmpty(condition.getCntDenNoTo())) {
				sql.add("   AND CNT_DEN_NO <= " + SQLUtil.getParam(condition.getCntDenNoTo()));
			}

			sql.add(" ORDER BY ");
			sql.add("     CNT_DEN_DATE ");
			sql.add("    ,CNT_DEN_NO ");

			Statement stmt = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(stmt, sql);

			while (rs.next()) {
				// Each row becomes one entity, added in result-set order.
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(stmt);

			return list;

		} catch (Exception ex) {
			throw new TException(ex);
		} finally {
			// The connection is closed on both the success path and the exception path.
			DBUtil.close(conn);
		}
	}

	/**
	 * マッピング
	 * 
	 * @param rs 結果セット
	 * @return FaIfCtl情報
	 * @throws Exception SQLException・NullPointerException
	 */
	protected FaIfCtl mapping(ResultSet rs) throws Exception {

		// Entities come from the overridable createEntity factory, so a subclass can return its
		// own FaIfCtl type.
		FaIfCtl bean = createEntity();

		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		// Read with getDate, so only the date part of CNT_DEN_DATE reaches the bean.
		bean.setCNT_DEN_DATE(rs.getDate("CNT_DEN_DATE"));
		bean.setCNT_DEN_NO(rs.getString("CNT_DEN_NO"));
		bean.setCNT_TEK(rs.getString("CNT_TEK"));

		return bean;
	}

	/**
	 * FaIfCtlインスタンス生成
	 * 
	 * @return FaIfCtlインスタンス
	 */
	protected FaIfCtl createEntity() {
		FaIfCtl value = new FaIfCtl();

		return value;
	}

	@Override
	public void entry(FaIfCtl faIfCtl) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			String sql = " INSERT INTO FA_IF_CTL ( ";
			sql += " KAI_CODE ";
			sql += ", CNT_DEN_DATE ";
			sql += ", CNT_DEN_NO ";
			sql += ", CNT_TEK ";
			sql += ", INP_DATE ";
			sql += ", PRG_ID ";
			sql += ", USR_ID ";
			sql += " ) VALUES (";
			// データSQL生成
			sql += SQLUtil.getParam(faIfCtl.getKAI_CODE());
			// The date is written with the year-month-day helper, matching the format the filters
			// in get use.
			sql += ", " + SQLUtil.getYYYYMMDDParam(faIfCtl.getCNT_DEN_DATE());
			sql += ", " + SQLUtil.getParam(faIfCtl.getCNT_DEN_NO());
			sql += ", " + SQLUtil.getParam(faIfCtl.getCNT_TEK());
			// The audit columns are filled from TModel state at insert time, not from the bean.
			sql += ", " + SQLUtil.getYMDHMSParam(getNow());
			sql += ", " + SQLUtil.getParam(getProgramCode());
			sql += ", " + SQLUtil.getParam(getUserCode()) + " ) ";

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			// SQL failures reach the caller as a TException; the connection is still closed in
			// finally.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
