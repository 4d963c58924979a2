/*
 * Reads, inserts, updates and deletes rows of BM_COST_MST for the current company, and turns the
 * rows that get returns into an Excel workbook. Each public method takes its own connection from
 * DBUtil, closes it in a finally block and wraps any exception in TException. get builds a SELECT
 * that joins the vessel, oil type and currency masters and adds a filter only for each condition
 * that is set. It turns every row into an InternalPrice through mapping, and getExcel reuses get.
 * modify and delete find rows by company, vessel, oil type, currency and start date.
 */
package jp.co.zaltefen.trans2.bm.model.internalprice;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.excel.InternalPriceExcel;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社内単価Manager
 */
public class InternalPriceManagerImpl extends TModel implements InternalPriceManager {

	@Override
	public List<InternalPrice> get(InternalPriceSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<InternalPrice> list = new ArrayList<InternalPrice>();
		try {

			SQLCreator sql = new SQLCreator();

			sql.add("SELECT");
			sql.add("    cst.VESSEL_CODE");
			sql.add("    , ves.VESSEL_NAME");
			sql.add("    , ves.VESSEL_NAME_S");
			sql.add("    , cst.OIL_TYPE");
			sql.add("    , oil.OIL_TYPE_NAME");
			sql.add("    , oil.OIL_TYPE_NAME_S");
			sql.add("    , cst.CUR_CODE");
			sql.add("    , cst.STR_DATE");
			sql.add("    , cst.COST");
			sql.add("    , cst.INP_DATE");
			sql.add("    , cst.UPD_DATE");
			sql.add("    , cst.PRG_ID");
			sql.add("    , cst.USR_ID");
			sql.add("    , cur.DEC_KETA");

			sql.add("FROM");
			sql.add("    BM_COST_MST       cst");
			sql.add("    , CM_VESSEL_MST   ves");
			sql.add("    , BM_OIL_TYPE_MST oil");
			sql.add("    , CUR_MST         cur");

			// The company comes from the model's getCompanyCode, not from the condition, so the
			// condition's own companyCode field has no effect on this query.
			sql.add("WHERE cst.KAI_CODE = ?", getCompanyCode());

			// 船コード(FROM)
			if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
				// A null or empty bound adds no clause, which leaves that end of the range open.
				// The codes are compared as strings, so from "A" to "C" includes "B9" but not
				// "C1".
				sql.add("AND   cst.VESSEL_CODE >= ?", condition.getVesselCodeFrom());
			}

			// 船コード(TO)
			if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
				sql.add("AND   cst.VESSEL_CODE <= ?", condition.getVesselCodeTo());
			}

			// 油種コード(FROM)
			if (!Util.isNullOrEmpty(condition.getOilCodeFrom())) {
				sql.add("AND   cst.OIL_TYPE >= ?", condition.getOilCodeFrom());
			}

			// 油種コード(TO)
			if (!Util.isNullOrEmpty(condition.getOilCodeTo())) {
				sql.add("AND   cst.OIL_TYPE <= ?", condition.getOilCodeTo());
			}

			// 通貨コード(USD, JPY)
			if (!condition.isUsd() && condition.isJpy()) {
				// Currency is filtered only when exactly one flag is set. With jpy=true and
				// usd=false, only the company's JPY code matches; with both flags set or neither
				// set, every currency is returned.
				sql.add("AND   cst.CUR_CODE = ?", getCompany().getJPY().getCode());
			}
			if (!condition.isJpy() && condition.isUsd()) {
				sql.add("AND   cst.CUR_CODE = ?", getCompany().getUSD().getCode());
			}

			// 開始日
			if (!Util.isNullOrEmpty(condition.getStrYMD())) {
				// The start date is an exact match, not a range, and the condition passes it as a
				// String rather than a Date.
				sql.add("AND   cst.STR_DATE = ?", condition.getStrYMD());
			}

			// The joins are written as WHERE conditions over the comma-separated FROM list. A cost
			// row with no vessel, oil type or currency master row for the same company is dropped
			// from the results.
			sql.add("AND   cst.KAI_CODE    = ves.KAI_CODE");
			sql.add("AND   cst.VESSEL_CODE = ves.VESSEL_CODE");
			sql.add("AND   cst.KAI_CODE    = oil.KAI_CODE");
			sql.add("AND   cst.OIL_TYPE    = oil.OIL_TYPE");
			sql.add("AND   cst.KAI_CODE    = cur.KAI_CODE");
			sql.add("AND   cst.CUR_CODE    = cur.CUR_CODE");

			// The numbers refer to positions in the select list: 1 VESSEL_CODE, 5 OIL_TYPE_NAME, 8
			// STR_DATE descending, then 7 CUR_CODE. Within a vessel and oil type name, the newest
			// start date comes first.
			sql.add("ORDER BY 1,5,8 DESC, 7");

			// 実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void entry(InternalPrice bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("INSERT INTO BM_COST_MST (");
			sql.add("    KAI_CODE");
			sql.add("    , VESSEL_CODE");
			sql.add("    , OIL_TYPE");
			sql.add("    , CUR_CODE");
			sql.add("    , STR_DATE");
			sql.add("    , COST");
			sql.add("    , INP_DATE");
			sql.add("    , UPD_DATE");
			sql.add("    , PRG_ID");
			sql.add("    , USR_ID");
			sql.add(") VALUES (");
			sql.add("    ? ", getCompanyCode());
			sql.add("    , ? ", bean.getVesselCode());
			sql.add("    , ? ", bean.getOilCode());
			sql.add("    , ? ", bean.getCurCode());
			sql.add("    , ? ", bean.getStrYMD());
			sql.add("    , ? ", bean.getInternalPrice());
			// The input time is stamped with the current time, and the update time stays null
			// until modify sets it.
			sql.addYMDHMS("    , ? ", getNow());
			sql.addYMDHMS("    , ? ", null);
			sql.add("    , ? ", getProgramCode());
			sql.add("    , ? ", getUserCode());
			sql.add(")");
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void modify(InternalPrice bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("UPDATE");
			sql.add("    BM_COST_MST ");
			sql.add("SET");
			// KAI_CODE is set to the same value the WHERE clause matches, so only COST and the
			// audit columns change. Vessel, oil type, currency and start date identify the row and
			// cannot be changed here.
			sql.add("    KAI_CODE = ?", getCompanyCode());
			sql.add("    ,COST = ?", bean.getInternalPrice());
			sql.addYMDHMS("    , UPD_DATE = ?", getNow());
			sql.add("    , PRG_ID = ?", getProgramCode());
			sql.add("    , USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE    = ? ", getCompanyCode());
			sql.add("AND   VESSEL_CODE = ? ", bean.getVesselCode());
			sql.add("AND   OIL_TYPE    = ? ", bean.getOilCode());
			sql.add("AND   CUR_CODE    = ? ", bean.getCurCode());
			sql.add("AND   STR_DATE    = ? ", bean.getStrYMD());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	@Override
	public void delete(InternalPrice bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add("");
			sql.add("DELETE FROM");
			sql.add("    BM_COST_MST ");
			// 設定条件
			sql.add("WHERE KAI_CODE    = ? ", getCompanyCode());
			// Only rows that match all five key columns are removed; a bean with a different start
			// date deletes nothing.
			sql.add("AND   VESSEL_CODE = ? ", bean.getVesselCode());
			sql.add("AND   OIL_TYPE    = ? ", bean.getOilCode());
			sql.add("AND   CUR_CODE    = ? ", bean.getCurCode());
			sql.add("AND   STR_DATE    = ? ", bean.getStrYMD());

			// 実行
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	@Override
	public byte[] getExcel(InternalPriceSearchCondition condition) throws TException {

		try {

			List<InternalPrice> list = get(condition);
			// When no rows match, the method returns null instead of an empty workbook, so callers
			// must check for null.
			if (list == null || list.isEmpty()) {
				return null;
			}

			// Excel作成
			InternalPriceExcel exl = new InternalPriceExcel(getUser().getLanguage());
			// The workbook text follows the logged-in user's language.
			return exl.getExcel(list);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @param rs
	 * @return Bean
	 * @throws Exception
	 */
	protected InternalPrice mapping(ResultSet rs) throws Exception {

		// Columns are read by label, so renaming a column alias in get breaks the mapping.
		// companyCode is left unset, and DEC_KETA comes from the currency master row joined in.
		InternalPrice bean = new InternalPrice();
		bean.setVesselCode(rs.getString("VESSEL_CODE"));
		bean.setVesselName(rs.getString("VESSEL_NAME"));
		bean.setVesselNames(rs.getString("VESSEL_NAME_S"));
		bean.setOilCode(rs.getString("OIL_TYPE"));
		bean.setOilName(rs.getString("OIL_TYPE_NAME"));
		bean.setOilNames(rs.getString("OIL_TYPE_NAME_S"));
		bean.setCurCode(rs.getString("CUR_CODE"));
		bean.setStrYMD(rs.getDate("STR_DATE"));
		bean.setInternalPrice(rs.getBigDecimal("COST"));
		bean.setDecKeta(rs.getInt("DEC_KETA"));

		return bean;
	}

}
