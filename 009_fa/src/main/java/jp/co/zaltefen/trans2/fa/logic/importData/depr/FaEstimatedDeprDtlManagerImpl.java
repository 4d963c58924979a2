/*
 * Reads, inserts, updates and deletes rows of FA_ESTM_DEPR_DTL, each holding twelve monthly
 * estimated depreciation amounts for one company, year, book, asset and sub-asset, and checks
 * assets for a negative closing book value. Each public method opens its own connection through
 * DBUtil, builds its SQL with SQLCreator binding values to "?" placeholders, runs it and closes
 * the connection in finally, so the methods share no connection and need no call order. get turns
 * each row into an object through mapping, while entry and modify take company, program, user and
 * time stamps from the TModel base. checkBoka gathers every asset with a negative closing value
 * and throws them together as one message list, and other failures are wrapped in TException.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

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
 * Extends TModel to reach getCompanyCode, getProgramCode, getUserCode, getNow and getWord, which
 * the write and check methods use in place of values on the passed objects.
 */
public class FaEstimatedDeprDtlManagerImpl extends TModel implements FaEstimatedDeprDtlManager {

    /**
     * @see FaEstimatedDeprDtlManager#get(FaEstimatedDeprDtlGetCondition)
     */
    public List<FaEstmDeprDtl> get(FaEstimatedDeprDtlGetCondition condition) throws TException {

        // Obtained before the try, so the finally block closes it on every path once it exists.
        Connection conn = DBUtil.getConnection();

        List<FaEstmDeprDtl> list = new ArrayList<FaEstmDeprDtl>();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT");
            sql.add("	KAI_CODE,");
            sql.add("	NENDO,");
            sql.add("	BOOK_NO,");
            sql.add("	ASSET_NO,");
            sql.add("	ASSET_SUB_NO,");
            sql.add("	DEPR_ESTM_COST_1,");
            sql.add("	DEPR_ESTM_COST_2,");
            sql.add("	DEPR_ESTM_COST_3,");
            sql.add("	DEPR_ESTM_COST_4,");
            sql.add("	DEPR_ESTM_COST_5,");
            sql.add("	DEPR_ESTM_COST_6,");
            sql.add("	DEPR_ESTM_COST_7,");
            sql.add("	DEPR_ESTM_COST_8,");
            sql.add("	DEPR_ESTM_COST_9,");
            sql.add("	DEPR_ESTM_COST_10,");
            sql.add("	DEPR_ESTM_COST_11,");
            sql.add("	DEPR_ESTM_COST_12");
            sql.add("FROM FA_ESTM_DEPR_DTL");
            // The always-true condition lets each optional filter below begin with AND; with no
            // filter set the query returns every row of the table.
            sql.add("WHERE 1 = 1");

            // A null or empty condition field adds no restriction, so only the fields the caller
            // filled narrow the result.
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

            // Each row becomes one object through mapping; with no matching rows the returned list
            // is empty rather than null.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            // Any failure, including an SQLException raised inside mapping, reaches the caller
            // wrapped as TException.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * マッピング
     * 
     * @param rs
     * @return 結果
     * @throws SQLException
     */
    protected FaEstmDeprDtl mapping(ResultSet rs) throws SQLException {

        // NENDO and BOOK_NO are read with getInt, which by JDBC gives 0 for an SQL NULL, while the
        // cost columns come through getBigDecimal and stay null when empty. Month index n is
        // paired with column DEPR_ESTM_COST_n, so index 1 holds DEPR_ESTM_COST_1.
        FaEstmDeprDtl deprDtl = new FaEstmDeprDtl();
        deprDtl.setKAI_CODE(rs.getString("KAI_CODE"));
        deprDtl.setNENDO(rs.getInt("NENDO"));
        deprDtl.setASSET_NO(rs.getString("ASSET_NO"));
        deprDtl.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
        deprDtl.setBOOK_NO(rs.getInt("BOOK_NO"));
        deprDtl.setEstmCostAt(1, rs.getBigDecimal("DEPR_ESTM_COST_1"));
        deprDtl.setEstmCostAt(2, rs.getBigDecimal("DEPR_ESTM_COST_2"));
        deprDtl.setEstmCostAt(3, rs.getBigDecimal("DEPR_ESTM_COST_3"));
        deprDtl.setEstmCostAt(4, rs.getBigDecimal("DEPR_ESTM_COST_4"));
        deprDtl.setEstmCostAt(5, rs.getBigDecimal("DEPR_ESTM_COST_5"));
        deprDtl.setEstmCostAt(6, rs.getBigDecimal("DEPR_ESTM_COST_6"));
        deprDtl.setEstmCostAt(7, rs.getBigDecimal("DEPR_ESTM_COST_7"));
        deprDtl.setEstmCostAt(8, rs.getBigDecimal("DEPR_ESTM_COST_8"));
        deprDtl.setEstmCostAt(9, rs.getBigDecimal("DEPR_ESTM_COST_9"));
        deprDtl.setEstmCostAt(10, rs.getBigDecimal("DEPR_ESTM_COST_10"));
        deprDtl.setEstmCostAt(11, rs.getBigDecimal("DEPR_ESTM_COST_11"));
        deprDtl.setEstmCostAt(12, rs.getBigDecimal("DEPR_ESTM_COST_12"));
        return deprDtl;

    }

    /**
     * @see FaEstimatedDeprDtlManager#entry(FaEstmDeprDtl)
     */
    public void entry(FaEstmDeprDtl depr) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            // Month counter for the twelve cost placeholders: each getEstmCostAt(tukido++) reads
            // the current month and then advances, so the twelve calls bind months 1 to 12 in the
            // same order as the column list. Adding or removing one of those lines would shift
            // every later month into the wrong column.
            int tukido = 1;

            sql.add("INSERT INTO FA_ESTM_DEPR_DTL (");
            sql.add("KAI_CODE,");
            sql.add("NENDO,");
            sql.add("BOOK_NO,");
            sql.add("ASSET_NO,");
            sql.add("ASSET_SUB_NO,");
            sql.add("DEPR_ESTM_COST_1,");
            sql.add("DEPR_ESTM_COST_2,");
            sql.add("DEPR_ESTM_COST_3,");
            sql.add("DEPR_ESTM_COST_4,");
            sql.add("DEPR_ESTM_COST_5,");
            sql.add("DEPR_ESTM_COST_6,");
            sql.add("DEPR_ESTM_COST_7,");
            sql.add("DEPR_ESTM_COST_8,");
            sql.add("DEPR_ESTM_COST_9,");
            sql.add("DEPR_ESTM_COST_10,");
            sql.add("DEPR_ESTM_COST_11,");
            sql.add("DEPR_ESTM_COST_12,");
            sql.add("INP_DATE,");
            sql.add("PRG_ID, ");
            sql.add("USR_ID");
            sql.add(") VALUES (");
            // The company key comes from getCompanyCode rather than from the passed object, so any
            // KAI_CODE set on depr is not stored.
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
            // The last three placeholders stamp insert time, program and user; their order must
            // match INP_DATE, PRG_ID, USR_ID in the column list.
            sql.add("?,", getNow());
            sql.add("?, ", getProgramCode());
            sql.add("?", getUserCode());
            sql.add(")");

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * @see FaEstimatedDeprDtlManager#modify(FaEstmDeprDtl)
     */
    public int modify(FaEstmDeprDtl depr) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            // Same counter scheme as entry, binding months 1 to 12 to DEPR_ESTM_COST_1 to
            // DEPR_ESTM_COST_12 in order.
            int tukido = 1;

            sql.add("UPDATE FA_ESTM_DEPR_DTL SET");
            // The key columns are set to the same values the WHERE clause matches on, so the
            // update rewrites them unchanged and only costs and stamps really change.
            sql.add("KAI_CODE = ?,", getCompanyCode());
            sql.add("NENDO = ?,", depr.getNENDO());
            sql.add("BOOK_NO = ?,", depr.getBOOK_NO());
            sql.add("ASSET_NO = ?,", depr.getASSET_NO());
            sql.add("ASSET_SUB_NO = ?,", depr.getASSET_SUB_NO());
            sql.add("DEPR_ESTM_COST_1 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_2 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_3 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_4 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_5 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_6 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_7 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_8 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_9 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_10 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_11 = ?,", depr.getEstmCostAt(tukido++));
            sql.add("DEPR_ESTM_COST_12  = ?,", depr.getEstmCostAt(tukido++));
            sql.addYMDHMS("UPD_DATE = ?,", getNow());
            sql.add("PRG_ID = ?, ", getProgramCode());
            sql.add("USR_ID = ?", getUserCode());
            // The row is found by the current company code plus the five key values of depr.
            sql.add("WHERE KAI_CODE = ?", getCompanyCode());
            sql.add("AND NENDO = ?", depr.getNENDO());
            sql.add("AND BOOK_NO = ?", depr.getBOOK_NO());
            sql.add("AND ASSET_NO = ?", depr.getASSET_NO());
            sql.add("AND ASSET_SUB_NO = ?", depr.getASSET_SUB_NO());

            // The returned count is the number of rows updated; 0 means no row had that key.
            int i = DBUtil.execute(conn, sql);

            return i;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see FaEstimatedDeprDtlManager#delete(FaEstimatedDeprDtlGetCondition)
     */
    public void delete(FaEstimatedDeprDtlGetCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("DELETE FROM FA_ESTM_DEPR_DTL");
            // Every key column is always bound, unlike get's optional filters, so each call
            // targets one exact key; here the company comes from the condition, not from
            // getCompanyCode.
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
     * 指定月度時点の期末簿価がマイナスとなる資産があれば、メッセージ一覧の例外を投げる
     * 
     * @param company 会社コード
     * @param nendo 年度
     * @param tukido 月度
     * @throws TException
     */
    public void checkBoka(String company, int nendo, int tukido) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT");
            sql.add("	trade.ASSET_NO,");
            sql.add("	trade.ASSET_SUB_NO,");
            sql.add("	base.ASSET_NAME,");
            sql.add("	trade.BOOK_NO,");
            sql.add("	book.BOOK_NAME,");
            // CLOSE_BOKA is begin cost plus increases minus decreases minus year-to-date
            // depreciation, with any missing part counted as 0. For example 1000 + 200 - 100 -
            // 1200 gives -100, which is flagged below.
            sql.add("	NVL(BEGIN_BOKA_COST, 0)");
            sql.add("	+ NVL(INC_BOKA_COST, 0)");
            sql.add("	- NVL(DEC_BOKA_COST, 0)");
            sql.add("	- NVL(YTD_DEPR_AMOUNT, 0) CLOSE_BOKA");
            sql.add(" FROM ");

            // Sums transaction amounts per company, asset, sub-asset and book for the year,
            // keeping only months up to tukido and rows whose DEL_KBN is 0.
            sql.add("(SELECT ");
            sql.add("	KAI_CODE,");
            sql.add("	ASSET_NO,");
            sql.add("	ASSET_SUB_NO,");
            sql.add("	BOOK_NO,");
            sql.add("	SUM(BEGIN_BOKA_COST) BEGIN_BOKA_COST,");
            sql.add("	SUM(INC_BOKA_COST) INC_BOKA_COST,");
            sql.add("	SUM(DEC_BOKA_COST) DEC_BOKA_COST");
            sql.add("FROM FA_TRADE_DTL");
            sql.add("WHERE KAI_CODE = ?", company);
            sql.add("AND NENDO = ?", nendo);
            sql.add("AND TUKIDO_T <= ?", tukido);
            sql.add("AND DEL_KBN = 0");
            sql.add("GROUP BY KAI_CODE, ASSET_NO, ASSET_SUB_NO, BOOK_NO");
            sql.add(") trade ");

            // A left outer join keeps assets that have no depreciation rows; their YTD_DEPR_AMOUNT
            // is NULL and the NVL above turns it into 0.
            sql.add("LEFT OUTER JOIN (");
            sql.add("	SELECT ");
            sql.add("		KAI_CODE,");
            sql.add("		SUM( ");
            // Builds the year-to-date sum as DEPR_RIRON_COST_1 + ... + DEPR_RIRON_COST_n, and the
            // ternary leaves the plus off the last term. For tukido 3 this gives DEPR_RIRON_COST_1
            // + DEPR_RIRON_COST_2 + DEPR_RIRON_COST_3. tukido must be at least 1 so the sum has a
            // term.
            for (int i = 1; i <= tukido; i++) {
                sql.add("		DEPR_RIRON_COST_" + Integer.toString(i)).add(
                    (i != tukido) ? " + " : "");
            }
            sql.add(" ) YTD_DEPR_AMOUNT, ");

            sql.add("		ASSET_NO, ");
            sql.add("		ASSET_SUB_NO, ");
            sql.add("		BOOK_NO");
            sql.add("FROM ");
            sql.add("FA_DEPR_DTL ");
            sql.add("WHERE KAI_CODE = ?", company);
            sql.add("AND NENDO = ?", nendo);
            sql.add("GROUP BY ");
            sql.add("KAI_CODE, NENDO, ASSET_NO, ASSET_SUB_NO, BOOK_NO ");
            sql.add(") depr ");
            sql.add("ON	trade.KAI_CODE = depr.KAI_CODE ");
            sql.add("AND	trade.ASSET_NO = depr.ASSET_NO ");
            sql.add("AND	trade.ASSET_SUB_NO = depr.ASSET_SUB_NO ");
            sql.add("AND	trade.BOOK_NO = depr.BOOK_NO");

            // Inner joins drop trade rows with no matching asset record or book master, so those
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

                // compareTo > 0 holds only when zero is greater than the value, so strictly
                // negative closing values are flagged and exactly zero passes.
                if (BigDecimal.ZERO.compareTo(rs.getBigDecimal("CLOSE_BOKA")) > 0) {
                    // Message text is word C01105, a colon, asset number and sub-number joined by
                    // a hyphen, word C00349, the book number, a colon, the book name, two spaces
                    // and the asset name.
                    list.add(new Message(getWord("C01105") + ":" + rs.getString("ASSET_NO") + "-"
                        + rs.getString("ASSET_SUB_NO") + getWord("C00349") + rs.getInt("BOOK_NO") + ":" + rs.getString("BOOK_NAME")
                        + "  " + rs.getString("ASSET_NAME")));
                }
            }

            // Thrown only after every row is scanned, so the caller receives all offending assets
            // in one exception.
            if (list.size() != 0) {
                throw new TMessageListException("I00171", list);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (TMessageListException e) {
            // Caught before the generic handler so the message list reaches the caller as it is,
            // instead of being wrapped in a new TException below.
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }
}
