/*
 * Ages balances by building one SQL statement, running it and turning the rows into an
 * APBalanceAgingBook. get() assembles the query from the condition: AP_ZAN rows and, when entry or
 * approve is set, AP_SWK_HDR slips are each put into an aging bucket of 15, 30, 60, 90 or 91 by
 * the days between the slip date and the document date. An inner grouped block gives summary rows
 * (ROW_TYPE 0), and the DETAIL book type adds per-document rows (ROW_TYPE 1). An outer GROUP BY
 * turns the bucket codes into amount columns. mapping() reads the ordered rows, starting a header
 * each time the department code changes and adding one detail per row.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 経理残高原表Daoクラス
 */
public class APBalanceAgingDaoImpl extends TModel implements APBalanceAgingDao {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDao#get(jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition)
	 */
	@Override
	public APBalanceAgingBook get(APBalanceAgingCondition condition) throws TException {

		// Only used in the ORDER BY, so that rows in the company's key currency sort ahead of
		// other currencies for the same department and customer.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		// Taken outside the try, so a failure here leaves nothing to close; once obtained it is
		// released in the finally block whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();
		APBalanceAgingBook book = null;
		Date slipDate = condition.getSlipDate();

		try {

			DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
			// The fragment is appended right after every DPK_MST join below, so each union branch
			// gets the same department restriction.
			String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT  ");
			sql.add("    dat.KAI_CODE,  ");
			sql.add("    dat.DEP_CODE,  ");
			sql.add("    bmn.DEP_NAME,  ");
			sql.add("    bmn.DEP_NAME_S, ");
			sql.add("    dat.ZAN_SIHA_CODE TRI_CODE,  ");
			sql.add("    tri.TRI_NAME,  ");
			sql.add("    tri.TRI_NAME_S, ");
			sql.add("    tri.JIG_NAME,  ");
			sql.add("    dat.ZAN_SEI_NO SEI_NO,  ");
			sql.add("    dat.ZAN_DEN_DATE DEN_DATE,  ");
			sql.add("    dat.ZAN_DEN_NO DEN_NO,  ");
			sql.add("    dat.ZAN_SIHA_DATE SEI_DATE,  ");
			sql.add("    dat.ZAN_CUR_CODE CUR_CODE,  ");
			sql.add("    cur.DEC_KETA,  ");
			sql.add("    SUM(dat.ZAN_IN_KIN) IN_BALANCE_SUM,  ");
			sql.add("    SUM(dat.ZAN_KIN) BALANCE_SUM,  ");
			// Each source row carries exactly one AGING code out of 15, 30, 60, 90 and 91, so its
			// amount lands in exactly one bucket column. BALANCE_SUM therefore equals the sum of
			// the five BALANCE_AGE columns, and the same holds for the IN_ columns.
			sql.add("    SUM(CASE WHEN dat.AGING = 15 THEN dat.ZAN_IN_KIN ELSE 0 END) IN_BALANCE_AGE0_15,   ");
			sql.add("    SUM(CASE WHEN dat.AGING = 15 THEN dat.ZAN_KIN ELSE 0 END)       BALANCE_AGE0_15,   ");
			sql.add("    SUM(CASE WHEN dat.AGING = 30 THEN dat.ZAN_IN_KIN ELSE 0 END) IN_BALANCE_AGE16_30,  ");
			sql.add("    SUM(CASE WHEN dat.AGING = 30 THEN dat.ZAN_KIN ELSE 0 END)       BALANCE_AGE16_30,  ");
			sql.add("    SUM(CASE WHEN dat.AGING = 60 THEN dat.ZAN_IN_KIN ELSE 0 END) IN_BALANCE_AGE31_60,  ");
			sql.add("    SUM(CASE WHEN dat.AGING = 60 THEN dat.ZAN_KIN ELSE 0 END)       BALANCE_AGE31_60,   ");
			sql.add("    SUM(CASE WHEN dat.AGING = 90 THEN dat.ZAN_IN_KIN ELSE 0 END) IN_BALANCE_AGE61_90,  ");
			sql.add("    SUM(CASE WHEN dat.AGING = 90 THEN dat.ZAN_KIN ELSE 0 END)       BALANCE_AGE61_90,   ");
			sql.add("    SUM(CASE WHEN dat.AGING = 91 THEN dat.ZAN_IN_KIN ELSE 0 END) IN_BALANCE_AGE91_,  ");
			sql.add("    SUM(CASE WHEN dat.AGING = 91 THEN dat.ZAN_KIN ELSE 0 END)       BALANCE_AGE91_,  ");
			sql.add("    dat.ROW_TYPE  ");
			// Summary block: the document columns are forced to NULL so that the grouping at the
			// end of this block collapses rows to one per company, ZAN_SIHA_CODE, department,
			// currency and aging code.
			sql.add("  FROM (  ");
			sql.add("    SELECT  ");
			sql.add("      KAI_CODE,  ");
			sql.add("      DEP_CODE,  ");
			sql.add("      ZAN_SIHA_CODE,  ");
			sql.add("      NULL ZAN_SEI_NO,  ");
			sql.add("      NULL ZAN_DEN_DATE,  ");
			sql.add("      NULL ZAN_DEN_NO,  ");
			sql.add("      NULL ZAN_SIHA_DATE,  ");
			sql.add("      ZAN_CUR_CODE,  ");
			sql.add("      SUM(ZAN_IN_SIHA_KIN) ZAN_IN_KIN,  ");
			sql.add("      SUM(ZAN_KIN) ZAN_KIN,  ");
			sql.add("      AGING,  ");
			sql.add("      ROW_TYPE  ");
			sql.add("    FROM  ");
			sql.add("    (  ");
			sql.add("      SELECT  ");
			sql.add("        zan.KAI_CODE,  ");
			// The department column is picked by name from the condition's level, e.g. level 2
			// reads DPK_LVL_2, so departments are rolled up to that level before any grouping.
			sql.add("        dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
			sql.add("        zan.ZAN_SIHA_CODE,  ");
			sql.add("        zan.ZAN_SEI_NO,  ");
			sql.add("        zan.ZAN_DEN_DATE,  ");
			sql.add("        zan.ZAN_DEN_NO,  ");
			sql.add("        zan.ZAN_SIHA_DATE,  ");
			sql.add("        zan.ZAN_CUR_CODE,  ");
			sql.add("        zan.ZAN_IN_SIHA_KIN,  ");
			sql.add("        zan.ZAN_KIN,  ");
			// Bucketing by day difference: with a slip date of 31 March and a document dated 10
			// March the difference is 21, which fails the first test (<= 15), passes the second (>
			// 15 and <= 30) and yields 30. Anything over 90 days falls to ELSE 91. Each
			// placeholder takes slipDate.
			sql.add("        CASE ");
			sql.addToDateParam("          WHEN ? - zan.ZAN_DEN_DATE <= 15 THEN 15 ", slipDate);
			sql.addToDateParam("          WHEN ? - zan.ZAN_DEN_DATE > 15 ", slipDate);
			sql.addToDateParam("           AND ? - zan.ZAN_DEN_DATE <= 30 THEN 30 ", slipDate);
			sql.addToDateParam("          WHEN ? - zan.ZAN_DEN_DATE > 30 ", slipDate);
			sql.addToDateParam("           AND ? - zan.ZAN_DEN_DATE <= 60 THEN 60 ", slipDate);
			sql.addToDateParam("          WHEN ? - zan.ZAN_DEN_DATE > 60 ", slipDate);
			sql.addToDateParam("           AND ? - zan.ZAN_DEN_DATE <= 90 THEN 90 ", slipDate);
			sql.add("          ELSE 91 ");
			sql.add("        END  AGING, ");
			sql.add("        0 ROW_TYPE  ");
			sql.add("    FROM  ");
			sql.add("      AP_ZAN zan  ");
			sql.add("    INNER JOIN DPK_MST dpk  ");
			sql.add("      ON zan.KAI_CODE           = dpk.KAI_CODE  ");
			sql.add("      AND zan.ZAN_DEP_CODE      = dpk.DPK_DEP_CODE  ");
			sql.add("    " + strSQLDpk);
			sql.add("    WHERE  ");
			sql.add("      zan.KAI_CODE = ? ", condition.getCompany().getCode());
			// AND binds tighter than OR. A row counts when ZAN_SIHA_DEN_NO is null and it is dated
			// on or before slipDate, or when ZAN_SIHA_DEN_NO is set but ZAN_JSK_DATE is after
			// slipDate and it is dated on or before slipDate.
			sql.add("    AND (zan.ZAN_SIHA_DEN_NO IS NULL");
			sql.add("         AND zan.ZAN_DEN_DATE <= ?", slipDate);
			sql.add("         OR (");
			sql.add("               zan.ZAN_SIHA_DEN_NO IS NOT NULL ");
			sql.add("               AND zan.ZAN_JSK_DATE > ?", slipDate);
			sql.add("           	AND zan.ZAN_DEN_DATE <= ?", slipDate);
			sql.add("        )");
			sql.add("      )");

			// A null or empty ZAN_SIHA_CODE in the condition means no filter on it, so every value
			// is included.
			if (!Util.isNullOrEmpty(condition.getSihaCode())) {
				sql.add("      AND  zan.ZAN_SIHA_CODE = ? ", condition.getSihaCode());
			}

			// UNION ALL matches columns by position and takes names from the first branch, so this
			// select must keep the same column order. For example, SWK_SIHA_KIN ends up under
			// ZAN_KIN and SWK_TRI_CODE under ZAN_SIHA_CODE.
			if (condition.isEntry() || condition.isApprove()) {
				sql.add("     UNION ALL ");
				sql.add("      SELECT  ");
				sql.add("        swk.KAI_CODE,  ");
				sql.add("        dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
				sql.add("        swk.SWK_TRI_CODE SWK_SIHA_CODE,  ");
				sql.add("        swk.SWK_SEI_NO,  ");
				sql.add("        swk.SWK_DEN_DATE,  ");
				sql.add("        swk.SWK_DEN_NO,  ");
				sql.add("        swk.SWK_SIHA_DATE,  ");
				sql.add("        swk.SWK_CUR_CODE,  ");
				sql.add("        swk.SWK_IN_SIHA_KIN,  ");
				sql.add("        swk.SWK_SIHA_KIN,  ");
				sql.add("        CASE ");
				sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE <= 15 THEN 15 ", slipDate);
				sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 15 ", slipDate);
				sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 30 THEN 30 ", slipDate);
				sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 30 ", slipDate);
				sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 60 THEN 60 ", slipDate);
				sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 60 ", slipDate);
				sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 90 THEN 90 ", slipDate);
				sql.add("          ELSE 91 ");
				sql.add("        END  AGING, ");
				sql.add("        0 ROW_TYPE  ");
				sql.add("    FROM  ");
				sql.add("      AP_SWK_HDR swk ");
				sql.add("    INNER JOIN DPK_MST dpk  ");
				sql.add("      ON swk.KAI_CODE           = dpk.KAI_CODE  ");
				sql.add("      AND swk.SWK_DEP_CODE      = dpk.DPK_DEP_CODE  ");
				sql.add("    " + strSQLDpk);
				sql.add("    WHERE  ");
				sql.add("      swk.KAI_CODE = ? ", condition.getCompany().getCode());
				sql.add("      AND  swk.SWK_DEN_DATE <= ? ", slipDate);
				// The list of SWK_UPD_KBN values comes from the entry and approve flags; only
				// slips of data kind '23' or '2T' are taken.
				sql.add("      AND  swk.SWK_UPD_KBN IN "
					+ TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false));
				sql.add("      AND  swk.SWK_DATA_KBN IN ('23','2T') ");
				if (!Util.isNullOrEmpty(condition.getSihaCode())) {
					sql.add("      AND  swk.SWK_TRI_CODE = ? ", condition.getSihaCode());
				}
			}

			// Closes the summary block. Grouping here still keeps the aging code, so one customer
			// can yield several rows with different AGING values until the outer grouping merges
			// them.
			sql.add("    ) d2 ");
			sql.add("    GROUP BY  ");
			sql.add("        KAI_CODE,  ");
			sql.add("        ZAN_SIHA_CODE,  ");
			sql.add("        DEP_CODE,  ");
			sql.add("        ZAN_CUR_CODE,  ");
			sql.add("        AGING, ");
			sql.add("        ROW_TYPE ");

			// Only the DETAIL book type adds this second block. It repeats the same filters but
			// keeps the document columns ungrouped, so each document becomes its own row.
			if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {

				sql.add("  UNION ALL  ");
				sql.add("    SELECT  ");
				sql.add("      zan.KAI_CODE,  ");
				sql.add("      dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
				sql.add("      zan.ZAN_SIHA_CODE,  ");
				sql.add("      zan.ZAN_SEI_NO,  ");
				sql.add("      zan.ZAN_DEN_DATE,  ");
				sql.add("      zan.ZAN_DEN_NO,  ");
				sql.add("      zan.ZAN_SIHA_DATE,  ");
				sql.add("      zan.ZAN_CUR_CODE,  ");
				sql.add("      zan.ZAN_IN_SIHA_KIN ZAN_IN_KIN,  ");
				sql.add("      zan.ZAN_KIN,  ");
				sql.add("      CASE ");
				sql.addToDateParam("        WHEN ? - zan.ZAN_DEN_DATE <= 15 THEN 15 ", slipDate);
				sql.addToDateParam("        WHEN ? - zan.ZAN_DEN_DATE > 15 ", slipDate);
				sql.addToDateParam("         AND ? - zan.ZAN_DEN_DATE <= 30 THEN 30 ", slipDate);
				sql.addToDateParam("        WHEN ? - zan.ZAN_DEN_DATE > 30 ", slipDate);
				sql.addToDateParam("         AND ? - zan.ZAN_DEN_DATE <= 60 THEN 60 ", slipDate);
				sql.addToDateParam("        WHEN ? - zan.ZAN_DEN_DATE > 60 ", slipDate);
				sql.addToDateParam("         AND ? - zan.ZAN_DEN_DATE <= 90 THEN 90 ", slipDate);
				sql.add("        ELSE 91 ");
				sql.add("      END  AGING, ");
				// ROW_TYPE 1 marks these rows as details. It also keeps them apart from the
				// summary rows in the outer grouping and places them after the summary in the
				// ordering.
				sql.add("      1 ROW_TYPE  ");
				sql.add("    FROM  ");
				sql.add("      AP_ZAN zan  ");
				sql.add("    INNER JOIN DPK_MST dpk  ");
				sql.add("      ON zan.KAI_CODE           = dpk.KAI_CODE  ");
				sql.add("      AND zan.ZAN_DEP_CODE      = dpk.DPK_DEP_CODE  ");
				sql.add("    " + strSQLDpk);
				sql.add("    WHERE  ");
				sql.add("      zan.KAI_CODE = ? ", condition.getCompany().getCode());
				sql.add("      AND (zan.ZAN_SIHA_DEN_NO IS NULL");
				sql.add("         AND zan.ZAN_DEN_DATE <= ?", slipDate);
				sql.add("         OR (");
				sql.add("               zan.ZAN_SIHA_DEN_NO IS NOT NULL ");
				sql.add("               AND zan.ZAN_JSK_DATE > ?", slipDate);
				sql.add("           	AND zan.ZAN_DEN_DATE <= ?", slipDate);
				sql.add("        )");
				sql.add("      )");

				if (!Util.isNullOrEmpty(condition.getSihaCode())) {
					sql.add("      AND  zan.ZAN_SIHA_CODE = ? ", condition.getSihaCode());
				}

				if (condition.isEntry() || condition.isApprove()) {
					sql.add("    UNION ALL ");
					sql.add("      SELECT  ");
					sql.add("        swk.KAI_CODE,  ");
					sql.add("        dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ");
					sql.add("        swk.SWK_TRI_CODE SWK_SIHA_CODE, ");
					sql.add("        swk.SWK_SEI_NO,  ");
					sql.add("        swk.SWK_DEN_DATE,  ");
					sql.add("        swk.SWK_DEN_NO,  ");
					sql.add("        swk.SWK_SIHA_DATE,  ");
					sql.add("        swk.SWK_CUR_CODE,  ");
					sql.add("        swk.SWK_IN_SIHA_KIN,  ");
					sql.add("        swk.SWK_SIHA_KIN,   ");
					sql.add("        CASE ");
					sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE <= 15 THEN 15 ", slipDate);
					sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 15 ", slipDate);
					sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 30 THEN 30 ", slipDate);
					sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 30 ", slipDate);
					sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 60 THEN 60 ", slipDate);
					sql.addToDateParam("          WHEN ? - swk.SWK_DEN_DATE > 60 ", slipDate);
					sql.addToDateParam("           AND ? - swk.SWK_DEN_DATE <= 90 THEN 90 ", slipDate);
					sql.add("          ELSE 91 ");
					sql.add("        END  AGING, ");
					sql.add("        1 ROW_TYPE  ");
					sql.add("      FROM  ");
					sql.add("      AP_SWK_HDR swk ");
					sql.add("      INNER JOIN DPK_MST dpk  ");
					sql.add("        ON swk.KAI_CODE           = dpk.KAI_CODE  ");
					sql.add("        AND swk.SWK_DEP_CODE      = dpk.DPK_DEP_CODE  ");
					sql.add("    " + strSQLDpk);
					sql.add("      WHERE  ");
					sql.add("        swk.KAI_CODE = ? ", condition.getCompany().getCode());
					sql.add("        AND  swk.SWK_DEN_DATE <= ? ", slipDate);
					sql.add("        AND  swk.SWK_UPD_KBN IN "
						+ TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false));
					sql.add("        AND  swk.SWK_DATA_KBN IN ('23','2T') ");
					if (!Util.isNullOrEmpty(condition.getSihaCode())) {
						sql.add("      AND  swk.SWK_TRI_CODE = ? ", condition.getSihaCode());
					}
				}
			}

			// The LEFT joins keep a balance row even when no matching department, customer or
			// currency master exists; its names and DEC_KETA then come back null.
			sql.add("      ) dat ");
			sql.add("    LEFT OUTER JOIN BMN_MST bmn  ");
			sql.add("      ON dat.KAI_CODE = bmn.KAI_CODE  ");
			sql.add("      AND dat.DEP_CODE= bmn.DEP_CODE  ");
			sql.add("    LEFT OUTER JOIN TRI_MST tri  ");
			sql.add("      ON dat.KAI_CODE = tri.KAI_CODE  ");
			sql.add("      AND dat.ZAN_SIHA_CODE = tri.TRI_CODE  ");
			sql.add("    LEFT OUTER JOIN CUR_MST cur  ");
			sql.add("      ON dat.KAI_CODE = cur.KAI_CODE  ");
			sql.add("      AND dat.ZAN_CUR_CODE = cur.CUR_CODE  ");
			// This grouping does the pivot. Summary rows have null document columns, so for
			// example two rows for one customer with AGING 15 and 60 merge into one row carrying
			// amounts in BALANCE_AGE0_15 and BALANCE_AGE31_60 and zero elsewhere.
			sql.add("  GROUP BY  ");
			sql.add("      dat.KAI_CODE,  ");
			sql.add("      dat.ZAN_SIHA_CODE,  ");
			sql.add("      tri.TRI_NAME,  ");
			sql.add("      tri.TRI_NAME_S,  ");
			sql.add("      tri.JIG_NAME,  ");
			sql.add("      dat.DEP_CODE,  ");
			sql.add("      bmn.DEP_NAME,  ");
			sql.add("      bmn.DEP_NAME_S,  ");
			sql.add("      dat.ZAN_SEI_NO,  ");
			sql.add("      dat.ZAN_DEN_DATE,  ");
			sql.add("      dat.ZAN_DEN_NO,  ");
			sql.add("      dat.ZAN_SIHA_DATE,  ");
			sql.add("      dat.ZAN_CUR_CODE,  ");
			sql.add("      cur.DEC_KETA,  ");
			sql.add("      dat.ROW_TYPE  ");
			// mapping() relies on this order: rows of one department must be contiguous for its
			// header logic, and within a customer and currency the summary row (ROW_TYPE 0) comes
			// before its detail rows.
			sql.add("  ORDER BY  ");
			sql.add("      dat.KAI_CODE,  ");
			sql.add("      dat.DEP_CODE,  ");
			sql.add("      dat.ZAN_SIHA_CODE,  ");
			// Rows whose currency equals the key currency get 0 and all others 1, which puts the
			// key currency first; the remaining currencies then sort by code.
			sql.add("      CASE WHEN dat.ZAN_CUR_CODE = " + SQLUtil.getParam(keyCurrency) + " THEN 0 ELSE 1 END,  ");
			sql.add("      dat.ZAN_CUR_CODE ,  ");
			sql.add("      dat.ROW_TYPE,  ");
			sql.add("      dat.ZAN_DEN_DATE,  ");
			sql.add("      dat.ZAN_DEN_NO,  ");
			sql.add("      dat.ZAN_SEI_NO,  ");
			sql.add("      dat.ZAN_SIHA_DATE ");
			sql.add("  ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The result set is fully consumed by mapping() before the result set and statement
			// are closed on the following lines.
			book = mapping(condition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, whether in building the SQL, executing it or mapping the rows, is
			// rethrown wrapped in TException; the connection is still closed by the finally block.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * マッピング
	 * 
	 * @param condition
	 * @param rs
	 * @return APBalanceAgingBook
	 * @throws Exception
	 */
	protected APBalanceAgingBook mapping(APBalanceAgingCondition condition, ResultSet rs) throws Exception {

		// Builds the book in result-set order. The caller must pass rows sorted with DEP_CODE
		// contiguous, as the query's ORDER BY provides.
		APBalanceAgingBook book = new APBalanceAgingBook();
		book.setMaxRowCount(condition.getMaxRowCount());
		book.setCondition(condition);

		// Holds the previous row's department code. Starting from an empty string means the first
		// row opens a header, unless its own code also comes out empty through avoidNull.
		String departmentCode = "";
		while (rs.next()) {

			// データを入れる部分
			APBalanceAgingDetail detail = new APBalanceAgingDetail();

			APBalanceAgingHeader header;
			// A header is added only when the department code differs from the previous row's.
			// Details are added to the book in the same sequence, so each detail follows the
			// header of its department.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)) {
				header = new APBalanceAgingHeader();
				header.setDepartmentCode(rs.getString("DEP_CODE"));
				header.setDepartmentName(rs.getString("DEP_NAME"));
				header.setDepartmentNameS(rs.getString("DEP_NAME_S"));

				book.addHeader(header);
			}

			// 0 comes from the summary block; any other value, which in this query can only be 1,
			// is treated as a detail row.
			if (rs.getInt("ROW_TYPE") == 0) {
				detail.setRowType(APBalanceAgingDetail.RowType.SUMMARY);
			} else {
				detail.setRowType(APBalanceAgingDetail.RowType.DETAIL);
			}

			// 取引先
			detail.setCustomerCode(rs.getString("TRI_CODE"));
			// For summary rows DEN_NO, DEN_DATE, SEI_NO and SEI_DATE were selected as NULL, so
			// these fields stay null on summary details.
			detail.setCustomerName(rs.getString("TRI_NAME"));
			detail.setCustomerNameS(rs.getString("TRI_NAME_S"));
			detail.setOfficeName(rs.getString("JIG_NAME"));
			detail.setDenNo(rs.getString("DEN_NO"));
			detail.setDenDate(rs.getDate("DEN_DATE"));
			detail.setSeiNo(rs.getString("SEI_NO"));
			detail.setSeiDate(rs.getDate("SEI_DATE"));

			// 通貨
			detail.setCurrencyCode(rs.getString("CUR_CODE"));
			// JDBC getInt returns 0 for SQL NULL, so a currency with no CUR_MST row gets zero
			// decimal places.
			detail.setDecimalPoint(rs.getInt("DEC_KETA"));

			// 合計残高
			detail.setBalanceSum(rs.getBigDecimal("BALANCE_SUM"));

			// 滞留
			detail.setBalance0_15(rs.getBigDecimal("BALANCE_AGE0_15"));
			detail.setBalance16_30(rs.getBigDecimal("BALANCE_AGE16_30"));
			detail.setBalance31_60(rs.getBigDecimal("BALANCE_AGE31_60"));
			detail.setBalance61_90(rs.getBigDecimal("BALANCE_AGE61_90"));
			detail.setBalance91_(rs.getBigDecimal("BALANCE_AGE91_"));

			// 入力合計残高
			detail.setBalanceInSum(rs.getBigDecimal("IN_BALANCE_SUM"));

			// 入力滞留
			detail.setBalanceIn0_15(rs.getBigDecimal("IN_BALANCE_AGE0_15"));
			detail.setBalanceIn16_30(rs.getBigDecimal("IN_BALANCE_AGE16_30"));
			detail.setBalanceIn31_60(rs.getBigDecimal("IN_BALANCE_AGE31_60"));
			detail.setBalanceIn61_90(rs.getBigDecimal("IN_BALANCE_AGE61_90"));
			detail.setBalanceIn91_(rs.getBigDecimal("IN_BALANCE_AGE91_"));

			// Bookに追加
			book.addDetail(detail);

			// Updated only after the detail has been added, so the comparison on the next row is
			// against this row's department.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
		}

		return book;
	}
}
