/*
 * Reads, saves, deletes and exports allocation rules, each kept as one header row in HF_RULE_MST
 * plus numbered source rows in HF_MOTO_MST and destination rows in HF_SAKI_MST, all keyed by
 * company code and rule code. getList runs one joined header query and maps each row with
 * mapping(ResultSet), and getExcel passes that list to the Excel builder. get reads a single
 * header with mapping(ResultSet, bean), stops with null when there is none, and only then loads
 * the source and destination ranges with mappingFrom and mappingTo. entry replaces a rule by
 * deleting its rows in all three tables and inserting them again, and delete removes the same
 * three sets. Each public method opens its own connection, closes it in a finally block and wraps
 * any failure in TException.
 */
package jp.co.zaltefen.trans2.gl.model.allocationrule;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.AllocationTermType;
import jp.co.zaltefen.trans2.gl.define.MakeJournalType;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;
import jp.co.zaltefen.trans2.gl.excel.AllocationRuleExcel;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦ルール Managerクラス
 */
public class AllocationRuleManagerImpl extends TModel implements AllocationRuleManager {

	/**
	 * Builds the header query with the company code always bound and each other filter added only
	 * when its condition value is not null or empty, so a condition holding only a company code
	 * lists all of that company's rules in rule code order. For example, codeFrom "A" and codeTo
	 * "C" add RSC_CODE >= 'A' and RSC_CODE <= 'C', giving an inclusive range.
	 */
	@Override
	public List<AllocationRuleData> getList(AllocationRuleSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		// The list exists before the query runs, so a search that matches nothing returns an empty
		// list rather than null.
		List<AllocationRuleData> list = new ArrayList<AllocationRuleData>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  hfr.KAI_CODE ");
			sql.add(" ,hfr.RSC_CODE ");
			sql.add(" ,hfr.RSC_NAME ");
			sql.add(" ,hfr.HF_CNT ");
			sql.add(" ,hfr.HF_SPAN ");
			sql.add(" ,hfr.TEK_CODE ");
			sql.add(" ,tek.TEK_NAME ");
			sql.add(" ,hfr.KMK_CODE ");
			sql.add(" ,kmk.KMK_NAME_S ");
			sql.add(" ,hfr.HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME_S ");
			sql.add(" ,hfr.UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME_S ");
			sql.add(" ,hfr.MAKE_SWK ");
			sql.add(" ,hfr.HF_METHOD ");
			sql.add(" ,hfr.DRV_CODE ");
			sql.add(" ,hfd.DRV_NAME_S ");
			sql.add(" FROM HF_RULE_MST hfr ");
			// LEFT JOINs keep a rule even when its remark, item, sub item, detail item or driver
			// has no matching master row; the joined name column is then SQL NULL and is read as a
			// null String. The remark match also requires the fixed TEK_KBN and DATA_KBN values,
			// so a remark row with the same code but other kind values leaves TEK_NAME null.
			sql.add(" LEFT JOIN TEK_MST tek ON  hfr.KAI_CODE = tek.KAI_CODE ");
			sql.add("                       AND hfr.TEK_CODE = tek.TEK_CODE ");
			sql.add("                       AND tek.TEK_KBN = 0 ");
			sql.add("                       AND tek.DATA_KBN = 40 ");
			sql.add(" LEFT JOIN KMK_MST kmk ON   hfr.KAI_CODE = kmk.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = kmk.KMK_CODE");
			// The sub item name is matched on the item code as well as its own code, and the
			// detail item name on all three codes, so a name is found only under the rule's own
			// item and sub item.
			sql.add(" LEFT JOIN HKM_MST hkm ON   hfr.KAI_CODE = hkm.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = hkm.KMK_CODE");
			sql.add("                       AND  hfr.HKM_CODE = hkm.HKM_CODE");
			sql.add(" LEFT JOIN UKM_MST ukm ON   hfr.KAI_CODE = ukm.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = ukm.KMK_CODE");
			sql.add("                       AND  hfr.HKM_CODE = ukm.HKM_CODE");
			sql.add("                       AND  hfr.UKM_CODE = ukm.UKM_CODE");
			sql.add(" LEFT JOIN HF_DRV_MST hfd ON   hfr.KAI_CODE = hfd.KAI_CODE");
			sql.add("                          AND  hfr.DRV_CODE = hfd.DRV_CODE");

			sql.add("WHERE hfr.KAI_CODE = ? ", condition.getCompanyCode());

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND hfr.RSC_CODE = ? ", condition.getCode());
			}

			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add("  AND hfr.RSC_CODE >= ?", condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND hfr.RSC_CODE <= ?", condition.getCodeTo());
			}

			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql.addLikeFront("  AND hfr.RSC_CODE ? ", condition.getCodeLike());
			}

			if (!Util.isNullOrEmpty(condition.getNameLike())) {
				sql.addNLikeAmbi("  AND hfr.RSC_NAME ? ", condition.getNameLike());
			}

			sql.add("ORDER BY ");
			sql.add("  hfr.KAI_CODE ");
			sql.add(" ,hfr.RSC_CODE");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Rows are mapped one at a time as the cursor advances; mapping(ResultSet) reads only
			// the current row.
			AllocationRuleData bean;

			while (rs.next()) {
				bean = mapping(rs);
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any exception, including an SQLException raised while mapping a row, reaches the
			// caller wrapped in TException.
			throw new TException(e);
		} finally {
			// The connection is closed here so that it is released whether the query succeeds or
			// throws.
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSet→Beanへのマッピング。
	 * 対象カラムは以下<br />
	 * ・配賦ルール<br />
	 * 
	 * @param rs
	 * @return AllocationRuleData
	 * @throws SQLException
	 */
	protected AllocationRuleData mapping(ResultSet rs) throws SQLException {

		// Maps only the row the cursor is on, without INP_DATE because the list query does not
		// select it. The type fields are looked up from stored int codes, and getInt returns 0 for
		// SQL NULL, so a null HF_SPAN, MAKE_SWK or HF_METHOD is looked up as code 0.
		AllocationRuleData bean = new AllocationRuleData();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("RSC_CODE"));
		bean.setName(rs.getString("RSC_NAME"));
		bean.setStage(rs.getInt("HF_CNT"));
		bean.setSettlementPer(AllocationTermType.get(rs.getInt("HF_SPAN")));
		bean.setRemarkCode(rs.getString("TEK_CODE"));
		bean.setRemarkName(rs.getString("TEK_NAME"));
		bean.setItemCode(rs.getString("KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME_S"));
		bean.setSubItemCode(rs.getString("HKM_CODE"));
		bean.setSubItemName(rs.getString("HKM_NAME_S"));
		bean.setDetailItemCode(rs.getString("UKM_CODE"));
		bean.setDetailItemName(rs.getString("UKM_NAME_S"));
		bean.setMakeSorting(MakeJournalType.get(rs.getInt("MAKE_SWK")));
		bean.setMethod(AllocationMethodType.get(rs.getInt("HF_METHOD")));
		bean.setCostDriverCode(rs.getString("DRV_CODE"));
		bean.setCostDriverName(rs.getString("DRV_NAME_S"));

		return bean;
	}

	/**
	 * Loads one complete rule in three queries on the same connection: the header, then the source
	 * ranges, then the destination ranges. The header query adds INP_DATE, which is copied into
	 * the bean; entry later relies on that date to tell an update from a first registration.
	 */
	@Override
	public AllocationRuleData get(AllocationRuleSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		AllocationRuleData bean = new AllocationRuleData();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  hfr.KAI_CODE ");
			sql.add(" ,hfr.RSC_CODE ");
			sql.add(" ,hfr.RSC_NAME ");
			sql.add(" ,hfr.HF_CNT ");
			sql.add(" ,hfr.HF_SPAN ");
			sql.add(" ,hfr.TEK_CODE ");
			sql.add(" ,tek.TEK_NAME ");
			sql.add(" ,hfr.KMK_CODE ");
			sql.add(" ,kmk.KMK_NAME_S ");
			sql.add(" ,hfr.HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME_S ");
			sql.add(" ,hfr.UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME_S ");
			sql.add(" ,hfr.MAKE_SWK ");
			sql.add(" ,hfr.HF_METHOD ");
			sql.add(" ,hfr.DRV_CODE ");
			sql.add(" ,hfd.DRV_NAME_S ");
			sql.add(" ,hfr.INP_DATE ");
			sql.add(" FROM HF_RULE_MST hfr ");
			sql.add(" LEFT JOIN TEK_MST tek ON  hfr.KAI_CODE = tek.KAI_CODE ");
			sql.add("                       AND hfr.TEK_CODE = tek.TEK_CODE ");
			sql.add("                       AND tek.TEK_KBN = 0 ");
			sql.add("                       AND tek.DATA_KBN = '40' ");
			sql.add(" LEFT JOIN KMK_MST kmk ON   hfr.KAI_CODE = kmk.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = kmk.KMK_CODE");
			sql.add(" LEFT JOIN HKM_MST hkm ON   hfr.KAI_CODE = hkm.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = hkm.KMK_CODE");
			sql.add("                       AND  hfr.HKM_CODE = hkm.HKM_CODE");
			sql.add(" LEFT JOIN UKM_MST ukm ON   hfr.KAI_CODE = ukm.KAI_CODE");
			sql.add("                       AND  hfr.KMK_CODE = ukm.KMK_CODE");
			sql.add("                       AND  hfr.HKM_CODE = ukm.HKM_CODE");
			sql.add("                       AND  hfr.UKM_CODE = ukm.UKM_CODE");
			sql.add(" LEFT JOIN HF_DRV_MST hfd ON   hfr.KAI_CODE = hfd.KAI_CODE");
			sql.add("                          AND  hfr.DRV_CODE = hfd.DRV_CODE");

			sql.add("WHERE hfr.KAI_CODE = ? ", condition.getCompanyCode());

			// Unlike getList, the rule code is bound unconditionally, so a null or empty code is
			// still compared in the WHERE clause.
			sql.add("  AND hfr.RSC_CODE = ? ", condition.getCode());

			sql.add("ORDER BY ");
			sql.add("  hfr.KAI_CODE ");
			sql.add(" ,hfr.RSC_CODE");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// The overload that takes a bean fills the bean created above and returns null when
			// the cursor yields no row, so bean becomes null for an unknown code.
			bean = mapping(rs, bean);

			DBUtil.close(rs);
			DBUtil.close(statement);

			// Returning here means a missing rule gives null rather than a bean with empty range
			// lists, and the two range queries are not run.
			if (bean == null) {
				return null;
			}

			sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  hfm.KAI_CODE ");
			sql.add(" ,hfm.GYO_NO ");
			sql.add(" ,hfm.MOTO_COL ");
			sql.add(" ,hfm.MOTO_STR_CODE ");
			sql.add(" ,hfm.MOTO_STR_NAME_S ");
			sql.add(" ,hfm.MOTO_END_CODE ");
			sql.add(" ,hfm.MOTO_END_NAME_S ");
			sql.add(" FROM HF_MOTO_MST hfm ");

			sql.add("WHERE hfm.KAI_CODE = ? ", condition.getCompanyCode());

			sql.add("  AND hfm.RSC_CODE = ? ", condition.getCode());

			sql.add("ORDER BY ");
			// Ordering by GYO_NO returns the source ranges in the order entry numbered them, which
			// is their list position.
			sql.add("  hfm.GYO_NO ");

			Statement statementFrom = DBUtil.getStatement(conn);

			ResultSet rsFrom = DBUtil.select(statementFrom, sql);

			bean = mappingFrom(rsFrom, bean);

			DBUtil.close(rsFrom);
			DBUtil.close(statementFrom);

			sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  hfs.KAI_CODE ");
			sql.add(" ,hfs.GYO_NO ");
			sql.add(" ,hfs.SAKI_COL ");
			sql.add(" ,hfs.SAKI_STR_CODE ");
			sql.add(" ,hfs.SAKI_STR_NAME_S ");
			sql.add(" ,hfs.SAKI_END_CODE ");
			sql.add(" ,hfs.SAKI_END_NAME_S ");
			sql.add(" ,hfs.FIX_PERCENT ");
			sql.add(" FROM HF_SAKI_MST hfs ");

			sql.add("WHERE hfs.KAI_CODE = ? ", condition.getCompanyCode());

			sql.add("  AND hfs.RSC_CODE = ? ", condition.getCode());

			sql.add("ORDER BY ");
			// Same ordering rule as the source ranges, so the destination list comes back in saved
			// order.
			sql.add("  hfs.GYO_NO ");

			Statement statementTo = DBUtil.getStatement(conn);

			ResultSet rsTo = DBUtil.select(statementTo, sql);

			bean = mappingTo(rsTo, bean);

			DBUtil.close(rsTo);
			DBUtil.close(statementTo);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return bean;
	}

	/**
	 * Saves a rule as a full replacement rather than a row-by-row update. A bean without an input
	 * date is treated as new: INP_DATE becomes now and UPD_DATE stays null. A bean that carries an
	 * input date, as one read by get does, keeps that INP_DATE and gets UPD_DATE set to now.
	 */
	@Override
	public void entry(AllocationRuleData data) throws TException {

		Connection conn = DBUtil.getConnection();

		Date inpDate = data.getInpDate();
		Date updDate = null;

		// Example: a new bean gives INP_DATE = now and UPD_DATE = null; a bean loaded with input
		// date D gives INP_DATE = D and UPD_DATE = now.
		if (inpDate == null) {
			inpDate = getNow();

		} else {
			updDate = getNow();
		}

		try {
			SQLCreator s = new SQLCreator();
			// Deleting the header and both range tables first lets the inserts below serve for
			// both create and update, and a list that shrank leaves no rows from its longer
			// earlier version. The deletes key on getCompanyCode() from the model, while the
			// inserts use the company code held in the bean.
			s.add("DELETE FROM HF_RULE_MST");
			s.add("WHERE KAI_CODE = ?", getCompanyCode());
			s.add("  AND RSC_CODE = ?", data.getCode());

			DBUtil.execute(s);

			s = new SQLCreator();
			s.add("DELETE FROM HF_MOTO_MST");
			s.add("WHERE KAI_CODE = ?", getCompanyCode());
			s.add("  AND RSC_CODE = ?", data.getCode());

			DBUtil.execute(s);

			s = new SQLCreator();
			s.add("DELETE FROM HF_SAKI_MST");
			s.add("WHERE KAI_CODE = ?", getCompanyCode());
			s.add("  AND RSC_CODE = ?", data.getCode());

			DBUtil.execute(s);

			s = new SQLCreator();
			s.add("INSERT INTO HF_RULE_MST (");
			s.add("  KAI_CODE ");
			s.add(" ,RSC_CODE ");
			s.add(" ,RSC_NAME ");
			s.add(" ,HF_CNT ");
			s.add(" ,HF_SPAN ");
			s.add(" ,TEK_CODE ");
			s.add(" ,KMK_CODE ");
			s.add(" ,HKM_CODE ");
			s.add(" ,UKM_CODE ");
			s.add(" ,MAKE_SWK ");
			s.add(" ,HF_METHOD ");
			s.add(" ,DRV_CODE ");
			s.add(" ,INP_DATE");
			s.add(" ,UPD_DATE");
			s.add(" ,PRG_ID");
			s.add(" ,USR_ID");
			s.add(") VALUES (");
			s.add("  ?,", data.getCompanyCode());
			s.add("  ?,", data.getCode());
			s.add("  ?,", data.getName());
			s.add("  ?,", data.getStage());
			// The settlement period, journal type and method are read through their value fields,
			// so each must be set; a null one throws and the call ends with TException.
			s.add("  ?,", data.getSettlementPer().value);
			s.add("  ?,", data.getRemarkCode());
			s.add("  ?,", data.getItemCode());
			s.add("  ?,", data.getSubItemCode());
			s.add("  ?,", data.getDetailItemCode());
			s.add("  ?,", data.getMakeSorting().value);
			s.add("  ?,", data.getMethod().value);
			s.add("  ?,", data.getCostDriverCode());
			// Both audit dates go through addYMDHMS; updDate is null on a first registration.
			s.addYMDHMS(" ?,", inpDate);
			s.addYMDHMS(" ?,", updDate);
			s.add("  ?,", getProgramCode());
			s.add("  ?", getUserCode());
			s.add(")");

			DBUtil.execute(s);

			// GYO_NO is the 1-based list position, so the first source range is stored as 1 and
			// the third as 3, and get reads them back in that order. An empty source list inserts
			// no rows.
			for (int i = 1; i <= data.getFromList().size(); i++) {

				AllocationRule bean = data.getFromList().get(i - 1);

				s = new SQLCreator();
				s.add("INSERT INTO HF_MOTO_MST (");
				s.add("  KAI_CODE ");
				s.add(" ,RSC_CODE ");
				s.add(" ,GYO_NO ");
				s.add(" ,MOTO_COL ");
				s.add(" ,MOTO_STR_CODE ");
				s.add(" ,MOTO_STR_NAME_S ");
				s.add(" ,MOTO_END_CODE ");
				s.add(" ,MOTO_END_NAME_S ");
				s.add(" ,INP_DATE");
				s.add(" ,UPD_DATE");
				s.add(" ,PRG_ID");
				s.add(" ,USR_ID");
				s.add(") VALUES (");
				s.add("  ?,", data.getCompanyCode());
				s.add("  ?,", data.getCode());
				s.add("  ?,", i);
				s.add("  ?,", bean.getType().value);
				s.add("  ?,", bean.getStartCode());
				s.add("  ?,", bean.getStartName());
				s.add("  ?,", bean.getEndCode());
				s.add("  ?,", bean.getEndName());
				s.addYMDHMS(" ?,", inpDate);
				s.addYMDHMS(" ?,", updDate);
				s.add("  ?,", getProgramCode());
				s.add("  ?", getUserCode());
				s.add(")");

				DBUtil.execute(s);
			}

			// Destination ranges are numbered from 1 in the same way and also store each range's
			// fixed percentage in FIX_PERCENT.
			for (int i = 1; i <= data.getToList().size(); i++) {

				AllocationRule bean = data.getToList().get(i - 1);

				s = new SQLCreator();
				s.add("INSERT INTO HF_SAKI_MST (");
				s.add("  KAI_CODE ");
				s.add(" ,RSC_CODE ");
				s.add(" ,GYO_NO ");
				s.add(" ,SAKI_COL ");
				s.add(" ,SAKI_STR_CODE ");
				s.add(" ,SAKI_STR_NAME_S ");
				s.add(" ,SAKI_END_CODE ");
				s.add(" ,SAKI_END_NAME_S ");
				s.add(" ,FIX_PERCENT ");
				s.add(" ,INP_DATE");
				s.add(" ,UPD_DATE");
				s.add(" ,PRG_ID");
				s.add(" ,USR_ID");
				s.add(") VALUES (");
				s.add("  ?,", data.getCompanyCode());
				s.add("  ?,", data.getCode());
				s.add("  ?,", i);
				s.add("  ?,", bean.getType().value);
				s.add("  ?,", bean.getStartCode());
				s.add("  ?,", bean.getStartName());
				s.add("  ?,", bean.getEndCode());
				s.add("  ?,", bean.getEndName());
				s.add("  ?,", bean.getFixedPer());
				s.addYMDHMS(" ?,", inpDate);
				s.addYMDHMS(" ?,", updDate);
				s.add("  ?,", getProgramCode());
				s.add("  ?", getUserCode());
				s.add(")");

				DBUtil.execute(s);

			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Removes the header and both range sets for the bean's company and rule code, running each
	 * delete on the connection opened here. A code with no stored rows simply deletes nothing.
	 */
	@Override
	public void delete(AllocationRuleData bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator s = new SQLCreator();
			s.add("DELETE FROM HF_RULE_MST");
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("  AND RSC_CODE = ?", bean.getCode());

			DBUtil.execute(conn, s);

			s = new SQLCreator();
			s.add("DELETE FROM HF_MOTO_MST");
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("  AND RSC_CODE = ?", bean.getCode());

			DBUtil.execute(conn, s);

			s = new SQLCreator();
			s.add("DELETE FROM HF_SAKI_MST");
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add("  AND RSC_CODE = ?", bean.getCode());

			DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Uses getList with the same condition, so the export holds the same rows in the same order as
	 * the list screen. An empty or null result returns null instead of a workbook; otherwise the
	 * builder gets the current user's language and the company from the model.
	 */
	@Override
	public byte[] getExcel(AllocationRuleSearchCondition condition) throws TException {

		try {
			List<AllocationRuleData> list = getList(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}

			AllocationRuleExcel exl = new AllocationRuleExcel(getUser().getLanguage(), getCompany());

			return exl.getExcel(list);

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ResultSet→Beanへのマッピング。
	 * 対象カラムは以下<br />
	 * ・配賦ルール<br />
	 * 
	 * @param rs
	 * @param bean
	 * @return AllocationRuleData
	 * @throws Exception
	 */
	protected AllocationRuleData mapping(ResultSet rs, AllocationRuleData bean) throws Exception {

		// Every row overwrites the same bean, so if the query returned several rows the bean would
		// keep the last one; hasData only records whether any row was seen.
		boolean hasData = false;

		while (rs.next()) {

			bean.setCompanyCode(rs.getString("KAI_CODE"));
			bean.setCode(rs.getString("RSC_CODE"));
			bean.setName(rs.getString("RSC_NAME"));
			bean.setStage(rs.getInt("HF_CNT"));
			bean.setSettlementPer(AllocationTermType.get(rs.getInt("HF_SPAN")));
			bean.setRemarkCode(rs.getString("TEK_CODE"));
			bean.setRemarkName(rs.getString("TEK_NAME"));
			bean.setItemCode(rs.getString("KMK_CODE"));
			bean.setItemName(rs.getString("KMK_NAME_S"));
			bean.setSubItemCode(rs.getString("HKM_CODE"));
			bean.setSubItemName(rs.getString("HKM_NAME_S"));
			bean.setDetailItemCode(rs.getString("UKM_CODE"));
			bean.setDetailItemName(rs.getString("UKM_NAME_S"));
			bean.setMakeSorting(MakeJournalType.get(rs.getInt("MAKE_SWK")));
			bean.setMethod(AllocationMethodType.get(rs.getInt("HF_METHOD")));
			bean.setCostDriverCode(rs.getString("DRV_CODE"));
			bean.setCostDriverName(rs.getString("DRV_NAME_S"));
			bean.setInpDate(rs.getDate("INP_DATE"));

			hasData = true;
		}

		// Null is the not-found signal that get checks before loading the range tables.
		if (hasData == false) {
			return null;
		}

		return bean;
	}

	/**
	 * ResultSet→Beanへのマッピング。
	 * 対象カラムは以下<br />
	 * ・配賦元<br />
	 * 
	 * @param rs
	 * @param bean
	 * @return AllocationRuleData
	 * @throws Exception
	 */
	protected AllocationRuleData mappingFrom(ResultSet rs, AllocationRuleData bean) throws Exception {

		// A fresh list is always set on the bean, so a rule without source rows gets an empty
		// list, not null.
		List<AllocationRule> list = new ArrayList<AllocationRule>();

		AllocationRule from;

		while (rs.next()) {
			// Each row gets a new object from the overridable createAllocationRule(), so a
			// subclass can return its own AllocationRule type.
			from = createAllocationRule();
			from.setType(RangeColumnType.get(rs.getInt("MOTO_COL")));
			from.setStartCode(rs.getString("MOTO_STR_CODE"));
			from.setStartName(rs.getString("MOTO_STR_NAME_S"));
			from.setEndCode(rs.getString("MOTO_END_CODE"));
			from.setEndName(rs.getString("MOTO_END_NAME_S"));
			list.add(from);
		}

		bean.setFromList(list);

		return bean;
	}

	/**
	 * ResultSet→Beanへのマッピング。
	 * 対象カラムは以下<br />
	 * ・配賦先<br />
	 * 
	 * @param rs
	 * @param bean
	 * @return AllocationRuleData
	 * @throws Exception
	 */
	protected AllocationRuleData mappingTo(ResultSet rs, AllocationRuleData bean) throws Exception {

		// As for the source list, an empty list is set when no destination rows exist.
		List<AllocationRule> list = new ArrayList<AllocationRule>();

		AllocationRule to;

		while (rs.next()) {
			to = createAllocationRule();
			to.setType(RangeColumnType.get(rs.getInt("SAKI_COL")));
			to.setStartCode(rs.getString("SAKI_STR_CODE"));
			to.setStartName(rs.getString("SAKI_STR_NAME_S"));
			to.setEndCode(rs.getString("SAKI_END_CODE"));
			to.setEndName(rs.getString("SAKI_END_NAME_S"));
			// getInt returns 0 for a null FIX_PERCENT, so a missing percentage is read as 0.
			to.setFixedPer(rs.getInt("FIX_PERCENT"));

			list.add(to);
		}

		bean.setToList(list);

		return bean;
	}

	/**
	 * @return AllocationRule
	 */
	protected AllocationRule createAllocationRule() {
		// The one place where mappingFrom and mappingTo obtain new range objects.
		return new AllocationRule();
	}
}
