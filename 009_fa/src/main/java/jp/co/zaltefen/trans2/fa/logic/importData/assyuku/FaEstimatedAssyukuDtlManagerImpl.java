/*
 * Reads, inserts, updates and deletes rows of FA_ESTM_ASS_DTL, each keyed by company, NENDO, book,
 * asset and sub-number and holding twelve ASS_ESTM_COST columns. It also checks, from FA_TRADE_DTL
 * and FA_ASSYUKU_DTL, that no asset's closing book value is negative up to a given month. Every
 * public method opens its own connection from DBUtil, builds SQL through SQLCreator with values
 * bound to placeholders, and closes the connection in finally. Failures are wrapped in TException.
 * The one exception is checkBoka, whose TMessageListException passes through unchanged. get relies
 * on mapping to turn each result row into a FaEstmAssyukuDtl.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 見積り償却明細 DB Manager クラス
 */
public class FaEstimatedAssyukuDtlManagerImpl extends TModel implements FaEstimatedAssyukuDtlManager {

	/**
	 * 検索
	 * 
	 * @param condition
	 * @return ListのBBean
	 * @throws TException
	 */
	public List<FaEstmAssyukuDtl> get(FaEstimatedAssyukuDtlGetCondition condition) throws TException {

		// The connection is taken before the try block, so a failure here reaches the caller
		// unwrapped and the finally block does not run.
		Connection conn = DBUtil.getConnection();

		List<FaEstmAssyukuDtl> list = new ArrayList<FaEstmAssyukuDtl>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("	KAI_CODE,");
			sql.add("	NENDO,");
			sql.add("	BOOK_NO,");
			sql.add("	ASSET_NO,");
			sql.add("	ASSET_SUB_NO,");
			sql.add("	ASS_ESTM_COST_1,");
			sql.add("	ASS_ESTM_COST_2,");
			sql.add("	ASS_ESTM_COST_3,");
			sql.add("	ASS_ESTM_COST_4,");
			sql.add("	ASS_ESTM_COST_5,");
			sql.add("	ASS_ESTM_COST_6,");
			sql.add("	ASS_ESTM_COST_7,");
			sql.add("	ASS_ESTM_COST_8,");
			sql.add("	ASS_ESTM_COST_9,");
			sql.add("	ASS_ESTM_COST_10,");
			sql.add("	ASS_ESTM_COST_11,");
			sql.add("	ASS_ESTM_COST_12");
			sql.add("FROM FA_ESTM_ASS_DTL ");
			// The always-true condition lets every optional filter below begin with AND, whichever
			// of them are actually added.
			sql.add("WHERE 1 = 1");

			// A filter is added only when its condition value is non-empty by Util.isNullOrEmpty,
			// and with all values empty the whole table is returned; for example, only KAI_CODE
			// set gives "WHERE 1 = 1 AND KAI_CODE = ? ORDER BY ...".
			if (!Util.isNullOrEmpty(condition.getKAI_CODE())) {
				sql.add("AND KAI_CODE = ?", condition.getKAI_CODE());
			}

			if (!Util.isNullOrEmpty(condition.getNENDO())) {
				sql.add("AND NENDO = ?", condition.getNENDO());
			}

			if (!Util.isNullOrEmpty(condition.getASSET_NO())) {
				sql.add("AND ASSET_NO = ?", condition.getASSET_NO());
			}

			if (!Util.isNullOrEmpty(condition.getASSET_SUB_NO())) {
				sql.add("AND ASSET_SUB_NO = ?", condition.getASSET_SUB_NO());
			}

			if (!Util.isNullOrEmpty(condition.getBOOK_NO())) {
				sql.add("AND BOOK_NO = ?", condition.getBOOK_NO());
			}

			sql.add("ORDER BY ASSET_NO, ASSET_SUB_NO, BOOK_NO, NENDO");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any failure, including an SQLException raised inside mapping, is wrapped in
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetからmapping
	 * 
	 * @param rs
	 * @return FaEstmAssyukuDtl
	 * @throws SQLException
	 */
	protected FaEstmAssyukuDtl mapping(ResultSet rs) throws SQLException {
		
		// Columns are read by name, so their order in the SELECT does not matter. By JDBC rules
		// getInt yields 0 for a NULL NENDO or BOOK_NO, while getBigDecimal yields null for a NULL
		// cost. Cost column n is stored at position n.
		FaEstmAssyukuDtl assyDtl = new FaEstmAssyukuDtl();
		assyDtl.setKAI_CODE(rs.getString("KAI_CODE"));
		assyDtl.setNENDO(rs.getInt("NENDO"));
		assyDtl.setASSET_NO(rs.getString("ASSET_NO"));
		assyDtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
		assyDtl.setBOOK_NO(rs.getInt("BOOK_NO"));
		assyDtl.setEstmCostAt(1, rs.getBigDecimal("ASS_ESTM_COST_1"));
		assyDtl.setEstmCostAt(2, rs.getBigDecimal("ASS_ESTM_COST_2"));
		assyDtl.setEstmCostAt(3, rs.getBigDecimal("ASS_ESTM_COST_3"));
		assyDtl.setEstmCostAt(4, rs.getBigDecimal("ASS_ESTM_COST_4"));
		assyDtl.setEstmCostAt(5, rs.getBigDecimal("ASS_ESTM_COST_5"));
		assyDtl.setEstmCostAt(6, rs.getBigDecimal("ASS_ESTM_COST_6"));
		assyDtl.setEstmCostAt(7, rs.getBigDecimal("ASS_ESTM_COST_7"));
		assyDtl.setEstmCostAt(8, rs.getBigDecimal("ASS_ESTM_COST_8"));
		assyDtl.setEstmCostAt(9, rs.getBigDecimal("ASS_ESTM_COST_9"));
		assyDtl.setEstmCostAt(10, rs.getBigDecimal("ASS_ESTM_COST_10"));
		assyDtl.setEstmCostAt(11, rs.getBigDecimal("ASS_ESTM_COST_11"));
		assyDtl.setEstmCostAt(12, rs.getBigDecimal("ASS_ESTM_COST_12"));
			
		
		return assyDtl;
	}
	
	/**
	 * 新規
	 * 
	 * @param depr
	 * @throws TException
	 */
	public void entry(FaEstmAssyukuDtl depr) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			// The counter is post-incremented by each cost placeholder, so the first takes
			// position 1 and the twelfth takes 12. The twelve lines must therefore stay in the
			// same order as the column list above.
			int tukido = 1;

			sql.add("INSERT INTO FA_ESTM_ASS_DTL (");
			sql.add("KAI_CODE,");
			sql.add("NENDO,");
			sql.add("BOOK_NO,");
			sql.add("ASSET_NO,");
			sql.add("ASSET_SUB_NO,");
			sql.add("ASS_ESTM_COST_1,");
			sql.add("ASS_ESTM_COST_2,");
			sql.add("ASS_ESTM_COST_3,");
			sql.add("ASS_ESTM_COST_4,");
			sql.add("ASS_ESTM_COST_5,");
			sql.add("ASS_ESTM_COST_6,");
			sql.add("ASS_ESTM_COST_7,");
			sql.add("ASS_ESTM_COST_8,");
			sql.add("ASS_ESTM_COST_9,");
			sql.add("ASS_ESTM_COST_10,");
			sql.add("ASS_ESTM_COST_11,");
			sql.add("ASS_ESTM_COST_12,");
			sql.add("INP_DATE,");
			sql.add("PRG_ID, ");
			sql.add("USR_ID");
			sql.add(") VALUES (");
			// The company comes from the inherited getCompanyCode, not from the passed row, so any
			// KAI_CODE set on depr is ignored.
			sql.add("?,", getCompanyCode());
			sql.add("?,", depr.getNENDO());
			sql.add("?,", depr.getBOOK_NO());
			sql.add("?,", depr.getASSET_NO());
			sql.add("?,", depr.getASSET_SUB_NO());
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			sql.add("?,", depr.getEstmCostAt(tukido++));
			// The insert time, program and user come from the inherited TModel getters rather than
			// from depr.
			sql.add("?,", getNow());
			sql.add("?, ", getProgramCode());
			sql.add("?", getUserCode());
			sql.add(")");


			// Nothing is returned, and a database error such as a duplicate key reaches the caller
			// as TException.
			DBUtil.execute(conn, sql);
			
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 更新
	 * 
	 * @param depr
	 * @return 更新数
	 * @throws TException
	 */
	public int modify(FaEstmAssyukuDtl depr) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			// This counter works as in entry, so the twelve SET lines must keep the order
			// ASS_ESTM_COST_1 to 12.
			int tukido = 1;

			sql.add("UPDATE FA_ESTM_ASS_DTL SET");

			// The key columns are set to the same values the WHERE clause matches, so an update
			// never moves a row to another key.
			sql.add("KAI_CODE = ?,", getCompanyCode());
			sql.add("NENDO = ?,", depr.getNENDO());
			sql.add("BOOK_NO = ?,", depr.getBOOK_NO());
			sql.add("ASSET_NO = ?,", depr.getASSET_NO());
			sql.add("ASSET_SUB_NO = ?,", depr.getASSET_SUB_NO());
			sql.add("ASS_ESTM_COST_1 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_2 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_3 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_4 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_5 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_6 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_7 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_8 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_9 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_10 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_11 = ?,", depr.getEstmCostAt(tukido++));
			sql.add("ASS_ESTM_COST_12  = ?,", depr.getEstmCostAt(tukido++));
			// Unlike the insert date in entry, UPD_DATE is bound through addYMDHMS.
			sql.addYMDHMS("UPD_DATE = ?,", getNow());
			sql.add("PRG_ID = ?, ", getProgramCode());
			sql.add("USR_ID = ?", getUserCode());
			// The match uses the full key, with the company again taken from getCompanyCode. The
			// returned count is 0 when no row matches, and no row is inserted in that case.
			sql.add("WHERE KAI_CODE = ?", getCompanyCode());
			sql.add("AND NENDO = ?", depr.getNENDO());
			sql.add("AND BOOK_NO = ?", depr.getBOOK_NO());
			sql.add("AND ASSET_NO = ?", depr.getASSET_NO());
			sql.add("AND ASSET_SUB_NO = ?", depr.getASSET_SUB_NO());

			int i = DBUtil.execute(conn, sql);

			return i;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 削除
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void delete(FaEstimatedAssyukuDtlGetCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();

			sql.add("DELETE FROM FA_ESTM_ASS_DTL");
			// Unlike get, all five values are bound whether empty or not, and the company is taken
			// from the condition rather than from getCompanyCode.
			sql.add("WHERE KAI_CODE = ?", condition.getKAI_CODE());
			sql.add("AND NENDO = ?", condition.getNENDO());
			sql.add("AND BOOK_NO = ?", condition.getBOOK_NO());
			sql.add("AND ASSET_NO = ?", condition.getASSET_NO());
			sql.add("AND ASSET_SUB_NO = ?", condition.getASSET_SUB_NO());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * 指定月度までの期末簿価がマイナスになる資産がないかを確かめます
	 * 
	 * @param company
	 * @param nendo
	 * @param tukido
	 * @throws TException
	 */
	public void checkBoka(String company, int nendo, int tukido) throws TException {
		// For each asset, sub-number and book, the closing value is the beginning, increase and
		// decrease sums from FA_TRADE_DTL minus the year-to-date total from FA_ASSYUKU_DTL. Only
		// trade rows with ASSYUKU_METHOD 2, DEL_KBN 0 and TUKIDO_T at or below tukido are counted.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("	trade.ASSET_NO,");
			sql.add("	trade.ASSET_SUB_NO,");
			sql.add("	base.ASSET_NAME,");
			sql.add("	trade.BOOK_NO,");
			sql.add("	book.BOOK_NAME,");
			// NVL turns a missing sum into 0, so a trade group with no FA_ASSYUKU_DTL match counts
			// a year-to-date amount of 0.
			sql.add("	NVL(BEGIN_ASSYUKU_BOKA_RESV, 0)");
			sql.add("	+ NVL(INC_ASSYUKU_BOKA_RESV, 0)");
			sql.add("	- NVL(DEC_ASSYUKU_BOKA_RESV, 0)");
			sql.add("	- NVL(YTD_ASSYUKU_AMOUNT, 0) CLOSE_BOKA");
			sql.add(" FROM ");
			sql.add("(SELECT ");
			sql.add("	KAI_CODE,");
			sql.add("	ASSET_NO,");
			sql.add("	ASSET_SUB_NO,");
			sql.add("	BOOK_NO,");
			sql.add("	SUM(BEGIN_ASSYUKU_BOKA_RESV) BEGIN_ASSYUKU_BOKA_RESV,");
			sql.add("	SUM(INC_ASSYUKU_BOKA_RESV) INC_ASSYUKU_BOKA_RESV,");
			sql.add("	SUM(DEC_ASSYUKU_BOKA_RESV) DEC_ASSYUKU_BOKA_RESV");
			sql.add("FROM FA_TRADE_DTL");
			sql.add("WHERE KAI_CODE = ?", company);
			sql.add("AND NENDO = ?", nendo);
			sql.add("AND TUKIDO_T <= ?", tukido);
			sql.add("AND ASSYUKU_METHOD = ?", 2);
			sql.add("AND DEL_KBN = 0");
			sql.add("GROUP BY KAI_CODE, ASSET_NO, ASSET_SUB_NO, BOOK_NO");
			sql.add(") trade ");
			sql.add("LEFT OUTER JOIN (");
			sql.add("	SELECT ");
			sql.add("		KAI_CODE,");
			sql.add("		SUM( ");
			// tukido is concatenated into the SQL text rather than bound, and the sum has terms
			// only when it is at least 1; for tukido 3 it reads "ASSYUKU_RIRON_COST_1 +
			// ASSYUKU_RIRON_COST_2 + ASSYUKU_RIRON_COST_3".
			for (int i = 1; i <= tukido; i++) {
				// The conditional appends " + " after every term except the last, which keeps the
				// expression well formed.
				sql.add("		ASSYUKU_RIRON_COST_" + Integer.toString(i)).add(i != tukido ? " + " : "");
			}

			sql.add(" ) YTD_ASSYUKU_AMOUNT, ");
			sql.add("		ASSET_NO, ");
			sql.add("		ASSET_SUB_NO, ");
			sql.add("		BOOK_NO");
			sql.add("FROM ");
			sql.add("FA_ASSYUKU_DTL ");
			sql.add("WHERE KAI_CODE = ?", company);
			sql.add("AND NENDO = ?", nendo);
			sql.add("GROUP BY ");
			sql.add("KAI_CODE, NENDO, ASSET_NO, ASSET_SUB_NO, BOOK_NO ");
			sql.add(") assyuku ");
			// The left join keeps trade groups that have no FA_ASSYUKU_DTL row for this NENDO.
			sql.add("ON	trade.KAI_CODE = assyuku.KAI_CODE ");
			sql.add("AND	trade.ASSET_NO = assyuku.ASSET_NO ");
			sql.add("AND	trade.ASSET_SUB_NO = assyuku.ASSET_SUB_NO ");
			sql.add("AND	trade.BOOK_NO = assyuku.BOOK_NO");

			// The inner joins drop trade groups lacking a FA_BASE_DTL or FA_BOOK_MST row, so those
			// assets are never checked.
			sql.add("INNER JOIN FA_BASE_DTL base");
			sql.add("ON trade.KAI_CODE = base.KAI_CODE");
			sql.add("AND trade.ASSET_NO = base.ASSET_NO");
			sql.add("AND trade.ASSET_SUB_NO = base.ASSET_SUB_NO");

			sql.add("INNER JOIN FA_BOOK_MST book");
			sql.add("ON trade.KAI_CODE = book.KAI_CODE");
			sql.add("AND trade.BOOK_NO = book.BOOK_NO");

			sql.add("ORDER BY ASSET_NO, ASSET_SUB_NO, trade.BOOK_NO");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			List<Message> list = new ArrayList<Message>();

			while (rs.next()) {

				// compareTo is positive only when CLOSE_BOKA is below zero; for example beginning
				// 100, increase 0, decrease 0 and year-to-date 120 give -20 and are reported,
				// while exactly 0 is not.
				if (BigDecimal.ZERO.compareTo(rs.getBigDecimal("CLOSE_BOKA")) > 0) {
					// The message joins the C01105 word, asset and sub-number, the C00349 word,
					// book number and name, and asset name.
					list.add(new Message(getWord("C01105") + ":" + rs.getString("ASSET_NO") + "-" + rs.getString("ASSET_SUB_NO") + getWord("C00349") + rs.getInt("BOOK_NO") + ":" + rs.getString("BOOK_NAME") + "  " + rs.getString("ASSET_NAME")));
				}
			}

			// Every negative row is collected first, then all are reported in one exception under
			// I00210; the method returns normally only when none are found.
			if (list.size() != 0) {
				throw new TMessageListException("I00210", list);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (TMessageListException e) {
			// Rethrowing this exception as it is keeps the collected messages from being wrapped
			// by the generic handler below.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	
}
