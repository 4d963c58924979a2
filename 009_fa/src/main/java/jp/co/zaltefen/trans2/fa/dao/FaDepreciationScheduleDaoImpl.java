/*
 * Reads the depreciation-schedule work table T_FA0120 and turns its rows into
 * FaDepreciationSchedule beans, either one bean per row or one bean per asset-kind group with
 * summed amounts. Each public query builds a long SQL string and left-outer-joins the work table
 * to the book, asset-kind, account, department, construction, detail, asset-group and three KNR
 * master tables. It runs the SQL through DBUtil on a new connection and passes the ResultSet to
 * the matching protected mapper. Both mappers return null rather than an empty list when no row
 * comes back.
 */
package jp.co.zaltefen.trans2.fa.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;

public class FaDepreciationScheduleDaoImpl implements FaDepreciationScheduleDao {

	/**
	 * Returns one bean per work-table row, in subtotal order, or null when the table is empty. Any
	 * exception, including one thrown inside mapping, is rethrown wrapped in TException. The
	 * connection taken before the try is closed in finally on every path.
	 */
	@Override
	public List<FaDepreciationSchedule> getData() throws TException {
		Connection conn = DBUtil.getConnection();
		List<FaDepreciationSchedule> list = null;

		try {
			// The KNR codes and names come straight from the work table. The _D_ aliases carry the
			// codes stored on the asset record in FA_BASE_DTL, so the two sets can differ. When
			// TRANSACT_KBN is 1, TRANSACT_DATE is replaced by the asset's DEPR_DATE; for any other
			// value the work table's own date is kept.
			String sql = " SELECT " + " tmp.BOOK_NO, " + " book.BOOK_NAME, " +

			" tmp.KNR_CODE_1, " + " tmp.KNR_NAME_1, " + " tmp.KNR_CODE_2, " + " tmp.KNR_NAME_2, " +
			" tmp.KNR_CODE_3, " + " tmp.KNR_NAME_3, " +

			" tmp.DEP_CODE, " + " bmn.DEP_NAME, " +

			" assetkind.KOS_KMK_CODE, " + " kmk.KMK_NAME KOS_KMK_NAME, " +

			" tmp.ASSETKIND_CODE, " + " assetkind.ASSETKIND_NAME, " +

			" base.CONS_CODE, " + " cons.CONS_NAME, " +

			" base.DET_CODE, " + " det.DET_NAME, " +

			" base.ASSET_GRP_CODE, " + " assetgroup.ASSET_GRP_NAME, " +

			" base.KNR_CODE_1 KNR_CODE_D_1, " + " knr1.KNR_NAME_1 KNR_NAME_D_1, " +
			" base.KNR_CODE_2 KNR_CODE_D_2, " + " knr2.KNR_NAME_2 KNR_NAME_D_2, " +
			" base.KNR_CODE_3 KNR_CODE_D_3, " + " knr3.KNR_NAME_3 KNR_NAME_D_3, " +

			" tmp.ASSET_NO, " +
			" tmp.ASSET_SUB_NO, " +

			" base.ASSET_NAME, " +
			" base.SYUTOKU_DATE, " +
			" tmp.ESTIMATED_LIFE, " +
			" tmp.CHANGE_ESTIMATED_LIFE, " +
			" CASE WHEN tmp.TRANSACT_KBN = 1 THEN base.DEPR_DATE ELSE tmp.TRANSACT_DATE END TRANSACT_DATE, " +
			" assetkindbook.DEPR_METHOD, " + " tmp.DEPR_RATE, " + " tmp.TRANSACT_KBN, ";
			// Appends 101 column pairs, for i = 0 through 100 inclusive, which adds 202 amount
			// columns. Each pair ends with a comma, so ROW_TYPE must follow as the last column.
			// The bound must match the loops in both mappers.
			for (int i = 0; i <= 100; i++) {
				sql = sql + " tmp.DEPR_" + Integer.toString(i) + "_COST, " + " tmp.BOKA_" + Integer.toString(i)
					+ "_COST, ";
			}

			// Left joins keep every work-table row even when a master row is missing, and the
			// joined columns then read null. The cons, det, assetgroup and knr joins are keyed on
			// base columns, so they also yield null when the asset has no FA_BASE_DTL row. Within
			// each KNR_CODE_1 value, ORDER BY puts ROW_TYPE 1 rows after all others, because CASE
			// gives them 1 and the rest 0; types 2 and 3 are placed the same way under KNR_CODE_2
			// and KNR_CODE_3. For example, code A with two detail rows and one type-1 row yields
			// detail, detail, then the type-1 row.
			sql = sql + " tmp.ROW_TYPE " + " FROM " + " T_FA0120 tmp " + " LEFT OUTER JOIN FA_BASE_DTL base " + " ON"
				+ "\ttmp.KAI_CODE = base.KAI_CODE " + " AND " + "\ttmp.ASSET_NO = base.ASSET_NO " + " AND "
				+ "\ttmp.ASSET_SUB_NO = base.ASSET_SUB_NO " + " LEFT OUTER JOIN FA_ASSKIND_MST assetkind " + " ON "
				+ "\ttmp.KAI_CODE =  assetkind.KAI_CODE " + " AND " + "\ttmp.ASSETKIND_CODE = assetkind.ASSETKIND_CODE "
				+ " LEFT OUTER JOIN FA_ASSKIND_BOOK_MST assetkindbook " + "\t  ON " + "\ttmp.KAI_CODE = assetkindbook.KAI_CODE "
				+ " AND " + "\ttmp.ASSETKIND_CODE = assetkindbook.ASSETKIND_CODE " + " AND " + "\ttmp.BOOK_NO = assetkindbook.BOOK_NO " +

				" LEFT OUTER JOIN FA_BOOK_MST book " + " ON" + "\ttmp.KAI_CODE = book.KAI_CODE " + " AND "
				+ "\ttmp.BOOK_NO = book.BOOK_NO " + " LEFT OUTER JOIN KMK_MST kmk " + " ON "
				+ "\tassetkind.KAI_CODE = kmk.KAI_CODE " + " AND"
				+ "\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE " + " LEFT OUTER JOIN FA_CONS_MST cons " + " ON "
				+ "\tbase.KAI_CODE = cons.KAI_CODE " + " AND " + "\tbase.CONS_CODE = cons.CONS_CODE "
				+ " LEFT OUTER JOIN FA_DET_MST det " + " ON " + "\tbase.KAI_CODE = det.KAI_CODE " + " AND "
				+ "\tbase.CONS_CODE = det.CONS_CODE " + " AND " + "\tbase.DET_CODE = det.DET_CODE "
				+ " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " + " ON " + "\tbase.KAI_CODE = assetgroup.KAI_CODE "
				+ " AND " + "\tbase.ASSET_GRP_CODE =assetgroup.ASSET_GRP_CODE " + " LEFT OUTER JOIN BMN_MST bmn "
				+ " ON " + "\ttmp.KAI_CODE = bmn.KAI_CODE " + " AND " + "\ttmp.DEP_CODE = bmn.DEP_CODE "
				+ " LEFT OUTER JOIN FA_KNR1_MST knr1 " + " ON " + "\tbase.KAI_CODE = knr1.KAI_CODE " + " AND "
				+ "\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 " + " LEFT OUTER JOIN FA_KNR2_MST knr2 " + " ON "
				+ "\tbase.KAI_CODE = knr2.KAI_CODE " + " AND " + "\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 "
				+ " LEFT OUTER JOIN FA_KNR3_MST knr3 " + " ON " + "\tbase.KAI_CODE = knr3.KAI_CODE " + " AND "
				+ "\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 " + " ORDER BY " + " tmp.KNR_CODE_1, "
				+ " CASE WHEN tmp.ROW_TYPE = 1 THEN 1 ELSE 0 END, " + " tmp.KNR_CODE_2, "
				+ " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, " + " tmp.KNR_CODE_3, "
				+ " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, " + " tmp.ASSET_NO, " + " tmp.ASSET_SUB_NO ";

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads through the whole ResultSet, so it must run before rs is closed.
			list = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * Uses the same joins as getData but sums each DEPR and BOKA column. It yields one row per
	 * distinct mix of company, book, asset kind, account, KNR codes and names, and ROW_TYPE.
	 */
	@Override
	public List<FaDepreciationSchedule> getDataGroupByAssetKind() throws TException {
		Connection conn = DBUtil.getConnection();
		List<FaDepreciationSchedule> list = null;

		try {
			String sql = " SELECT " + " tmp.BOOK_NO, " + " book.BOOK_NAME, " + " assetkind.KOS_KMK_CODE, "
				+ " kmk.KMK_NAME KOS_KMK_NAME, " + " tmp.ASSETKIND_CODE, " + " assetkind.ASSETKIND_NAME, "

				+ " tmp.KNR_CODE_1, " + " tmp.KNR_NAME_1, " + " tmp.KNR_CODE_2, " + " tmp.KNR_NAME_2, "
				+ " tmp.KNR_CODE_3, " + " tmp.KNR_NAME_3, ";
			// SQL SUM skips NULLs and returns NULL only when every value in the group is NULL; the
			// mapper then reads that as a null BigDecimal.
			for (int i = 0; i <= 100; i++) {
				sql = sql + " SUM(tmp.DEPR_" + Integer.toString(i) + "_COST) DEPR_" + Integer.toString(i) + "_COST, "
					+ " SUM(tmp.BOKA_" + Integer.toString(i) + "_COST) BOKA_" + Integer.toString(i) + "_COST, ";
			}

			// KAI_CODE is part of GROUP BY though not selected, so equal codes belonging to
			// different companies stay in separate rows. Ordering places ROW_TYPE rows as getData
			// does, then sorts by ASSETKIND_CODE.
			sql = sql + " tmp.ROW_TYPE " + " FROM " + " T_FA0120 tmp " + " LEFT OUTER JOIN FA_BASE_DTL base " + " ON"
				+ "\ttmp.KAI_CODE = base.KAI_CODE " + " AND " + "\ttmp.ASSET_NO = base.ASSET_NO " + " AND "
				+ "\ttmp.ASSET_SUB_NO = base.ASSET_SUB_NO " + " LEFT OUTER JOIN FA_ASSKIND_MST assetkind " + " ON "
				+ "\ttmp.KAI_CODE =  assetkind.KAI_CODE " + " AND " + "\ttmp.ASSETKIND_CODE = assetkind.ASSETKIND_CODE "
				+ " LEFT OUTER JOIN FA_ASSKIND_BOOK_MST assetkindbook " + " ON " + "\ttmp.KAI_CODE = assetkindbook.KAI_CODE "
				+ " AND " + "\ttmp.ASSETKIND_CODE = assetkindbook.ASSETKIND_CODE " + " AND " + "\ttmp.BOOK_NO = assetkindbook.BOOK_NO " +

				" LEFT OUTER JOIN FA_BOOK_MST book " + " ON" + "\ttmp.KAI_CODE = book.KAI_CODE " + " AND"
				+ "\ttmp.BOOK_NO = book.BOOK_NO " + " LEFT OUTER JOIN KMK_MST kmk " + " ON "
				+ "\tassetkind.KAI_CODE = kmk.KAI_CODE " + " AND "
				+ "\tassetkind.KOS_KMK_CODE = kmk.KMK_CODE " + " LEFT OUTER JOIN FA_CONS_MST cons " + " ON "
				+ "\tbase.KAI_CODE = cons.KAI_CODE " + " AND " + "\tbase.CONS_CODE = cons.CONS_CODE "
				+ " LEFT OUTER JOIN FA_DET_MST det " + " ON " + "\tbase.KAI_CODE = det.KAI_CODE " + " AND "
				+ "\tbase.CONS_CODE = det.CONS_CODE " + " AND " + "\tbase.DET_CODE = det.DET_CODE "
				+ " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " + " ON " + "\tbase.KAI_CODE = assetgroup.KAI_CODE "
				+ " AND " + "\tbase.ASSET_GRP_CODE =assetgroup.ASSET_GRP_CODE " + " LEFT OUTER JOIN BMN_MST bmn "
				+ " ON " + "\ttmp.KAI_CODE = bmn.KAI_CODE " + " AND " + "\ttmp.DEP_CODE = bmn.DEP_CODE "
				+ " LEFT OUTER JOIN FA_KNR1_MST knr1 " + " ON " + "\tbase.KAI_CODE = knr1.KAI_CODE " + " AND "
				+ "\tbase.KNR_CODE_1 = knr1.KNR_CODE_1 " + " LEFT OUTER JOIN FA_KNR2_MST knr2 " + " ON "
				+ "\tbase.KAI_CODE = knr2.KAI_CODE " + " AND " + "\tbase.KNR_CODE_2 = knr2.KNR_CODE_2 "
				+ " LEFT OUTER JOIN FA_KNR3_MST knr3 " + " ON " + "\tbase.KAI_CODE = knr3.KAI_CODE " + " AND "
				+ "\tbase.KNR_CODE_3 = knr3.KNR_CODE_3 " + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.BOOK_NO, "
				+ " book.BOOK_NAME, " + " assetkind.KOS_KMK_CODE, " + " kmk.KMK_NAME, " + " tmp.ASSETKIND_CODE, "
				+ " assetkind.ASSETKIND_NAME, " + " tmp.KNR_CODE_1, " + " tmp.KNR_NAME_1, " + " tmp.KNR_CODE_2, "
				+ " tmp.KNR_NAME_2, " + " tmp.KNR_CODE_3, " + " tmp.KNR_NAME_3, " + " tmp.ROW_TYPE " + " ORDER BY "
				+ " tmp.KNR_CODE_1, " + " CASE WHEN tmp.ROW_TYPE = 1 THEN 1 ELSE 0 END, " + " tmp.KNR_CODE_2, "
				+ " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, " + " tmp.KNR_CODE_3, "
				+ " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, " + " tmp.ASSETKIND_CODE ";

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			list = mappingByAssetkind(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * Copies each row into a new bean, keeping result-set order. Under JDBC, getInt yields 0 for
	 * SQL NULL. So BOOK_NO, TRANSACT_KBN, ROW_TYPE and DEPR_METHOD, which is NULL when no
	 * asset-kind book row matched, all read 0 when absent. getString, getDate and getBigDecimal
	 * yield null instead.
	 */
	protected List<FaDepreciationSchedule> mapping(ResultSet rs) throws Exception {
		List<FaDepreciationSchedule> list = new ArrayList<FaDepreciationSchedule>();
		while (rs.next()) {
			FaDepreciationSchedule bean = new FaDepreciationSchedule();
			bean.setBOOK_NO(rs.getInt("BOOK_NO"));
			bean.setBOOK_NAME(rs.getString("BOOK_NAME"));

			bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
			bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
			bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
			bean.setKNR_NAME_1(rs.getString("KNR_NAME_1"));
			bean.setKNR_NAME_2(rs.getString("KNR_NAME_2"));
			bean.setKNR_NAME_3(rs.getString("KNR_NAME_3"));

			bean.setDEP_CODE(rs.getString("DEP_CODE"));
			bean.setDEP_NAME(rs.getString("DEP_NAME"));

			bean.setKOS_KMK_CODE(rs.getString("KOS_KMK_CODE"));
			bean.setKOS_KMK_NAME(rs.getString("KOS_KMK_NAME"));

			bean.setASSETKIND_CODE(rs.getString("ASSETKIND_CODE"));
			bean.setASSETKIND_NAME(rs.getString("ASSETKIND_NAME"));

			bean.setCONS_CODE(rs.getString("CONS_CODE"));
			bean.setCONS_NAME(rs.getString("CONS_NAME"));

			bean.setDET_CODE(rs.getString("DET_CODE"));
			bean.setDET_NAME(rs.getString("DET_NAME"));

			bean.setASSET_GRP_CODE(rs.getString("ASSET_GRP_CODE"));
			bean.setASSET_GRP_NAME(rs.getString("ASSET_GRP_NAME"));

			bean.setKNR_CODE_D_1(rs.getString("KNR_CODE_D_1"));
			bean.setKNR_CODE_D_2(rs.getString("KNR_CODE_D_2"));
			bean.setKNR_CODE_D_3(rs.getString("KNR_CODE_D_3"));
			bean.setKNR_NAME_D_1(rs.getString("KNR_NAME_D_1"));
			bean.setKNR_NAME_D_2(rs.getString("KNR_NAME_D_2"));
			bean.setKNR_NAME_D_3(rs.getString("KNR_NAME_D_3"));

			bean.setASSET_NO(rs.getString("ASSET_NO"));
			bean.setASSET_SUB_NO(rs.getString("ASSET_SUB_NO"));
			bean.setASSET_NAME(rs.getString("ASSET_NAME"));
			bean.setSYUTOKU_DATE(rs.getDate("SYUTOKU_DATE"));
			bean.setESTIMATED_LIFE(rs.getBigDecimal("ESTIMATED_LIFE"));
			bean.setCHANGE_ESTIMATED_LIFE(rs.getBigDecimal("CHANGE_ESTIMATED_LIFE"));
			bean.setTRANSACT_DATE(rs.getDate("TRANSACT_DATE"));
			bean.setDEPR_METHOD(rs.getInt("DEPR_METHOD"));
			bean.setDEPR_RATE(rs.getBigDecimal("DEPR_RATE"));
			bean.setTRANSACT_KBN(rs.getInt("TRANSACT_KBN"));

			bean.setROW_TYPE(rs.getInt("ROW_TYPE"));

			// Appends 101 values to each of the bean's two lists. Index i holds DEPR_i_COST and
			// BOKA_i_COST only if both lists start empty; for example, index 3 then holds
			// DEPR_3_COST.
			for (int i = 0; i <= 100; i++) {
				bean.getDEPR_COST().add(rs.getBigDecimal("DEPR_" + Integer.toString(i) + "_COST"));

				bean.getBOKA_COST().add(rs.getBigDecimal("BOKA_" + Integer.toString(i) + "_COST"));
			}
			list.add(bean);
		}
		// An empty result becomes null, so callers must test for null rather than for an empty
		// list.
		if (list.isEmpty()) {
			return null;
		}
		return list;
	}

	/**
	 * Reads only the columns the grouped query selects. The asset, department, construction, date
	 * and rate fields keep whatever values the bean starts with. Like mapping, it returns null
	 * when there are no rows.
	 */
	protected List<FaDepreciationSchedule> mappingByAssetkind(ResultSet rs) throws Exception {
		List<FaDepreciationSchedule> list = new ArrayList<FaDepreciationSchedule>();
		while (rs.next()) {
			FaDepreciationSchedule bean = new FaDepreciationSchedule();
			bean.setBOOK_NO(rs.getInt("BOOK_NO"));
			bean.setBOOK_NAME(rs.getString("BOOK_NAME"));

			bean.setKOS_KMK_CODE(rs.getString("KOS_KMK_CODE"));
			bean.setKOS_KMK_NAME(rs.getString("KOS_KMK_NAME"));

			bean.setASSETKIND_CODE(rs.getString("ASSETKIND_CODE"));
			bean.setASSETKIND_NAME(rs.getString("ASSETKIND_NAME"));

			bean.setKNR_CODE_1(rs.getString("KNR_CODE_1"));
			bean.setKNR_CODE_2(rs.getString("KNR_CODE_2"));
			bean.setKNR_CODE_3(rs.getString("KNR_CODE_3"));
			bean.setKNR_NAME_1(rs.getString("KNR_NAME_1"));
			bean.setKNR_NAME_2(rs.getString("KNR_NAME_2"));
			bean.setKNR_NAME_3(rs.getString("KNR_NAME_3"));

			bean.setROW_TYPE(rs.getInt("ROW_TYPE"));

			// Uses the same 0 to 100 list layout as mapping, here holding the group sums.
			for (int i = 0; i <= 100; i++) {
				bean.getDEPR_COST().add(rs.getBigDecimal("DEPR_" + Integer.toString(i) + "_COST"));

				bean.getBOKA_COST().add(rs.getBigDecimal("BOKA_" + Integer.toString(i) + "_COST"));
			}
			list.add(bean);
		}
		if (list.isEmpty()) {
			return null;
		}
		return list;
	}

}
