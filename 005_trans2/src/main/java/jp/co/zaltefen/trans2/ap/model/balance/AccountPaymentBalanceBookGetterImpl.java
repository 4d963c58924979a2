/*
 * Builds the accounts-payable balance report in a work table and maps it into an
 * AccountPaymentBalanceBook. get clears T_AP0230 and inserts detail rows (ROW_TYPE 0). These sum
 * prior balance, occurrences and clearings from AP_ZAN, plus AP_SWK_HDR journals when entry or
 * approved slips are requested. Six further INSERT…SELECTs then add subtotal and total rows (types
 * 1 to 6), each read only from the type 0 rows. A final ordered SELECT feeds mapping, which turns
 * rows into department headers, two-line details, blank separators and sum rows. The order is
 * fixed: clear, detail insert, subtotal inserts, select, map.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookDetail.RowType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛残高一覧表クラス
 */
public class AccountPaymentBalanceBookGetterImpl extends TModel implements AccountPaymentBalanceBookGetter {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetter#get(jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceBookGetterCondition)
	 */
	@Override
	public AccountPaymentBalanceBook get(AccountPaymentBalanceBookGetterCondition condition) throws TException {

		// One connection carries every statement, so all the work-table inserts and the final read
		// see the same session's data.
		Connection conn = DBUtil.getConnection();
		AccountPaymentBalanceBook book = null;

		try {

			// The whole table is emptied with no WHERE clause, so each run starts from an empty
			// work table and earlier rows can't leak into the sums.
			String sqlDelete = " DELETE FROM T_AP0230 ";
			DBUtil.execute(conn, sqlDelete);

			// The department output condition is rendered once and reused in the AP_ZAN join and
			// the AP_SWK_HDR join, so both sources are cut to the same departments.
			DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
			String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

			// Join fragment shared by the three AP_ZAN subqueries; it ties each balance row to its
			// DPK_MST entry so the department can be rolled up to the requested level.
			SQLCreator strSQLZanComJoin = new SQLCreator();
			strSQLZanComJoin.add(" INNER JOIN DPK_MST dpk ON zan.KAI_CODE = dpk.KAI_CODE ");
			strSQLZanComJoin.add(" \t                    AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE ");
			strSQLZanComJoin.add(strSQLDpk);

			String strSQLZanComWhere = "";

			// Same department join as above, keyed on the journal's SWK_DEP_CODE, for the
			// AP_SWK_HDR subqueries.
			SQLCreator strSQLSwkComJoin = new SQLCreator();
			strSQLSwkComJoin.add(" INNER JOIN DPK_MST dpk ON swk.KAI_CODE = dpk.KAI_CODE ");
			strSQLSwkComJoin.add("                       AND swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
			strSQLSwkComJoin.add(strSQLDpk);

			// Journal rows without an item code are always excluded; the per-angle range filters
			// are appended after this clause.
			String strSQLSwkComWhere = " AND swk.SWK_KMK_CODE IS NOT NULL ";

			// Used as two sort levels: index 0 feeds GROUP1 and index 1 feeds GROUP2. ml.get(0)
			// and ml.get(1) are read later without a check, so the list must hold at least two
			// entries.
			List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();

			// Each angle adds its own code range and code-list filters; an angle of NONE adds
			// nothing, so that level is not filtered.
			if (ml != null && !ml.isEmpty()) {
				for (ManagementAngleSearchCondition ma : ml) {
					strSQLZanComWhere += getSumGroupWhereApZan(ma);
					strSQLSwkComWhere += getSumGroupWhereSwk(ma);
				}
			}

			// Restricts journals by update state; the IN list comes from the entry and approve
			// flags of the condition.
			String strSQLSwkUpdWhere = new StringBuilder().append(" AND    swk.SWK_UPD_KBN IN ")
					.append(TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false))
					.toString();

			// Detail insert: an outer query regroups a UNION ALL of per-source rows by company,
			// department, two group codes and currency. Each source row fills only its own columns
			// and leaves the others 0, so the outer SUM merges them into one row.
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			sql.add("     GROUP2_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     IN_ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     IN_SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     IN_KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     IN_TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     tmp.KAI_CODE, ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.CUR_CODE, ");
			sql.add("     SUM(tmp.ZEN_ZAN), ");
			sql.add("     SUM(tmp.IN_ZEN_ZAN), ");
			sql.add("     SUM(tmp.SEI_KIN), ");
			sql.add("     SUM(tmp.IN_SEI_KIN), ");
			sql.add("     SUM(tmp.KESI_KIN), ");
			sql.add("     SUM(tmp.IN_KESI_KIN), ");
			// Closing balance is prior balance plus occurrences minus clearings, e.g. 1000 + 500 -
			// 300 = 1200. Plain columns hold key-currency amounts and IN_ columns hold
			// transaction-currency amounts.
			sql.add("     SUM(tmp.ZEN_ZAN + tmp.SEI_KIN - tmp.KESI_KIN), ");
			sql.add("     SUM(tmp.IN_ZEN_ZAN + tmp.IN_SEI_KIN - tmp.IN_KESI_KIN), ");
			// ROW_TYPE 0 marks detail rows; every later subtotal insert selects only these rows.
			sql.add("     0 ");
			sql.add(" FROM ");
			sql.add("     ( ");

			// AP_ZAN 前残
			sql.add(" SELECT ");
			sql.add("     zan.KAI_CODE, ");
			// dc.getLevel() fills the ? in the column name, choosing which DPK_LVL_ column becomes
			// the reported department code.
			sql.add("     dpk.DPK_LVL_? DEP_CODE, ", dc.getLevel());
			// The group columns depend on the chosen angles: NULL for NONE, the supplier or item
			// code otherwise.
			sql.add(getSumGroupColumnApZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ");
			sql.add(getSumGroupColumnApZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ");
			sql.add("     zan.ZAN_CUR_CODE CUR_CODE, ");
			// A row whose slip date is later than its clearing date counts negative, which offsets
			// a clearing made before the period for a slip dated in or after it.
			sql.add("     SUM(CASE WHEN zan.ZAN_DEN_DATE > zan.ZAN_JSK_DATE THEN NVL(-zan.ZAN_KIN, 0) ELSE NVL(zan.ZAN_KIN, 0) END)  ZEN_ZAN, ");
			sql.add("     SUM(CASE WHEN zan.ZAN_DEN_DATE > zan.ZAN_JSK_DATE THEN NVL(-zan.ZAN_IN_SIHA_KIN, 0) ELSE NVL(zan.ZAN_IN_SIHA_KIN, 0) END)  IN_ZEN_ZAN, ");
			sql.add("     0 SEI_KIN, ");
			sql.add("     0 IN_SEI_KIN, ");
			sql.add("     0 KESI_KIN, ");
			sql.add("     0 IN_KESI_KIN ");
			sql.add(" FROM ");
			sql.add("     AP_ZAN zan ");

			sql.add(strSQLZanComJoin.toSQL());

			sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompany().getCode());
			// Three cases make up the balance brought forward at the period start S. First, an
			// unpaid slip dated before S. Second, a paid slip dated before S and cleared on or
			// after S, which was still open at S.
			sql.add(" AND ( ");
			sql.add("            zan.ZAN_SIHA_DEN_NO IS NULL ");
			sql.add("        AND zan.ZAN_DEN_DATE < ? ", condition.getSlipDateFrom());
			sql.add("    OR (    zan.ZAN_SIHA_DEN_NO IS NOT NULL ");
			sql.add("        AND zan.ZAN_JSK_DATE >= ? ", condition.getSlipDateFrom());
			sql.add("        AND zan.ZAN_DEN_DATE < ? ", condition.getSlipDateFrom());
			sql.add("       ) ");
			// Third case: a slip dated on or after S but cleared before S. Its slip date exceeds
			// its clearing date, so the CASE above makes its amount negative.
			sql.add("    OR (    zan.ZAN_SIHA_DEN_NO IS NOT NULL  ");
			sql.add("        AND zan.ZAN_DEN_DATE >= ? ", condition.getSlipDateFrom());
			sql.add("        AND zan.ZAN_JSK_DATE < ? ", condition.getSlipDateFrom());
			sql.add("       ) ");
			sql.add("     ) ");

			sql.add(strSQLZanComWhere);

			sql.add(" GROUP BY ");
			sql.add("     zan.KAI_CODE, ");
			sql.add("     dpk.DPK_LVL_?, ", dc.getLevel());
			// This inner grouping uses the raw supplier and item codes; the outer query regroups
			// by whatever GROUP1 and GROUP2 resolve to.
			sql.add("     zan.ZAN_SIHA_CODE, ");
			sql.add("     zan.ZAN_KMK_CODE, ");
			sql.add("     zan.ZAN_CUR_CODE ");
			sql.add(" UNION ALL ");

			// AP_ZAN 当月
			sql.add(" SELECT ");
			sql.add("     zan.KAI_CODE, ");
			sql.add("     dpk.DPK_LVL_? DEP_CODE, ", dc.getLevel());
			sql.add(getSumGroupColumnApZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ");
			sql.add(getSumGroupColumnApZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ");
			sql.add("     zan.ZAN_CUR_CODE CUR_CODE, ");
			sql.add("     0 ZEN_ZAN, ");
			sql.add("     0 IN_ZEN_ZAN, ");
			// Occurrences: every AP_ZAN row whose slip date falls within the period, bounds
			// inclusive, regardless of payment state.
			sql.add("     NVL(zan.ZAN_KIN, 0) SEI_KIN, ");
			sql.add("     NVL(zan.ZAN_IN_SIHA_KIN, 0) IN_SEI_KIN, ");
			sql.add("     0 KESI_KIN, ");
			sql.add("     0 IN_KESI_KIN ");
			sql.add(" FROM ");
			sql.add("     AP_ZAN zan ");

			sql.add(strSQLZanComJoin.toSQL());

			sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND    zan.ZAN_DEN_DATE >= ? ", condition.getSlipDateFrom());
			sql.add(" AND    zan.ZAN_DEN_DATE <= ? ", condition.getSlipDateTo());

			sql.add(strSQLZanComWhere);

			// Clearings: rows that have a payment slip number and a clearing date within the
			// period, bounds inclusive.
			sql.add(" UNION ALL ");
			sql.add(" SELECT ");
			sql.add("     zan.KAI_CODE, ");
			sql.add("     dpk.DPK_LVL_? DEP_CODE, ", dc.getLevel());
			sql.add(getSumGroupColumnApZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ");
			sql.add(getSumGroupColumnApZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ");
			sql.add("     zan.ZAN_CUR_CODE CUR_CODE, ");
			sql.add("     0 ZEN_ZAN, ");
			sql.add("     0 IN_ZEN_ZAN, ");
			sql.add("     0 SEI_KIN, ");
			sql.add("     0 IN_SEI_KIN, ");
			sql.add("     NVL(zan.ZAN_KIN, 0) KESI_KIN, ");
			sql.add("     NVL(zan.ZAN_IN_SIHA_KIN, 0) IN_KESI_KIN ");
			sql.add(" FROM ");
			sql.add("    AP_ZAN zan ");

			sql.add(strSQLZanComJoin.toSQL());

			sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND    zan.ZAN_JSK_DATE >= ? ", condition.getSlipDateFrom());
			sql.add(" AND    zan.ZAN_JSK_DATE <= ? ", condition.getSlipDateTo());
			sql.add(" AND    zan.ZAN_SIHA_DEN_NO IS NOT NULL ");

			sql.add(strSQLZanComWhere);

			// Journal headers join the union only when entry or approved slips are wanted;
			// otherwise only AP_ZAN feeds the report.
			if (condition.isEntry() || condition.isApprove()) {

				// AP_SWK_HDR 前残
				sql.add(" UNION ALL ");
				sql.add(" SELECT ");
				sql.add("     swk.KAI_CODE, ");
				sql.add("     dpk.DPK_LVL_? DEP_CODE, ", dc.getLevel());
				sql.add(getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ");
				sql.add(getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ");
				sql.add("     swk.SWK_CUR_CODE CUR_CODE, ");
				// Journals dated before the period start add to the brought-forward balance;
				// journals contribute no clearing amounts in either subquery.
				sql.add("     NVL(swk.SWK_SIHA_KIN, 0) ZEN_ZAN, ");
				sql.add("     NVL(swk.SWK_IN_SIHA_KIN, 0) IN_ZEN_ZAN, ");
				sql.add("     0 SEI_KIN, ");
				sql.add("     0 IN_SEI_KIN, ");
				sql.add("     0 KESI_KIN, ");
				sql.add("     0 IN_KESI_KIN ");
				sql.add(" FROM ");
				sql.add("     AP_SWK_HDR swk ");

				sql.add(strSQLSwkComJoin.toSQL());

				sql.add(" WHERE    swk.KAI_CODE = ? ", condition.getCompany().getCode());
				sql.add(" AND    swk.SWK_DEN_DATE < ? ", condition.getSlipDateFrom());
				// Only journals of these data kinds are taken.
				sql.add(" AND swk.SWK_DATA_KBN IN ('23','2T') ");

				sql.add(strSQLSwkComWhere);
				// The common filters are appended after the date and kind predicates so they
				// attach with AND to this subquery's WHERE.
				sql.add(strSQLSwkUpdWhere);

				// AP_SWK_HDR 当月
				sql.add(" UNION ALL ");
				sql.add(" SELECT ");
				sql.add("     swk.KAI_CODE, ");
				sql.add("     dpk.DPK_LVL_? DEP_CODE, ", dc.getLevel());
				sql.add(getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ");
				sql.add(getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ");
				sql.add("     swk.SWK_CUR_CODE CUR_CODE, ");
				sql.add("     0 ZEN_ZAN, ");
				sql.add("     0 IN_ZEN_ZAN, ");
				sql.add("     NVL(swk.SWK_SIHA_KIN, 0) SEI_KIN, ");
				sql.add("     NVL(swk.SWK_IN_SIHA_KIN, 0) IN_SEI_KIN, ");
				sql.add("     0 KESI_KIN, ");
				sql.add("     0 IN_KESI_KIN ");
				sql.add(" FROM ");
				sql.add("     AP_SWK_HDR swk ");

				sql.add(strSQLSwkComJoin.toSQL());

				sql.add(" WHERE    swk.KAI_CODE = ? ", condition.getCompany().getCode());
				sql.add(" AND    swk.SWK_DEN_DATE >= ? ", condition.getSlipDateFrom());
				sql.add(" AND    swk.SWK_DEN_DATE <= ? ", condition.getSlipDateTo());
				sql.add(" AND swk.SWK_DATA_KBN IN ('23','2T') ");

				sql.add(strSQLSwkComWhere);
				sql.add(strSQLSwkUpdWhere);

			}

			// The alias tmp closes the UNION ALL; the outer GROUP BY must list the same five keys
			// the inner selects alias.
			sql.add("     ) tmp ");
			sql.add(" GROUP BY ");
			sql.add("     tmp.KAI_CODE, ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.CUR_CODE ");
			// 金額がすべてゼロの行は出力しない
			sql.add(" HAVING    SUM(tmp.ZEN_ZAN) <> 0 ");
			// TOU_ZAN needs no test of its own: it is derived from the other sums, so it is zero
			// whenever all of them are.
			sql.add(" OR        SUM(tmp.IN_ZEN_ZAN) <> 0 ");
			sql.add(" OR        SUM(tmp.SEI_KIN) <> 0 ");
			sql.add(" OR        SUM(tmp.IN_SEI_KIN) <> 0 ");
			sql.add(" OR        SUM(tmp.KESI_KIN) <> 0 ");
			sql.add(" OR        SUM(tmp.IN_KESI_KIN) <> 0 ");

			// This statement must run before the subtotal inserts, because each of them sums the
			// ROW_TYPE 0 rows written here.
			DBUtil.execute(conn, sql);

			// The key currency splits each subtotal level in two: per-currency rows in transaction
			// amounts, and one row converted into key-currency amounts.
			String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

			// 小計（明細の買掛管理項目①と通貨コードの集計）
			sql = new SQLCreator();
			// Type 1: per department, group 1 and non-key currency, the IN_ sums are stored in the
			// plain amount columns. Sum rows are therefore read from the same columns whatever
			// their currency. GROUP2_CODE is left NULL.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     SUM(IN_ZEN_ZAN), ");
			sql.add("     SUM(IN_SEI_KIN), ");
			sql.add("     SUM(IN_KESI_KIN), ");
			sql.add("     SUM(IN_TOU_ZAN), ");
			sql.add("     1 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE CUR_CODE <> ? ", keyCurrency);
			// Restricting to ROW_TYPE 0 keeps rows inserted by other subtotal statements out of
			// the sums, so nothing is counted twice.
			sql.add(" AND   ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			sql.add("     CUR_CODE ");

			DBUtil.execute(conn, sql);

			// 小計（明細の買掛管理項目①と会計基軸通貨の集計）
			sql = new SQLCreator();
			// Type 2: per department and group 1, the key-currency amounts of all currencies, the
			// key currency included, are added into a single row tagged with the key currency
			// code.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE, ");
			// The key currency code is written as the row's currency, because the grouping has
			// dropped CUR_CODE.
			sql.add("     ?, ", keyCurrency);
			sql.add("     SUM(ZEN_ZAN), ");
			sql.add("     SUM(SEI_KIN), ");
			sql.add("     SUM(KESI_KIN), ");
			sql.add("     SUM(TOU_ZAN), ");
			sql.add("     2 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     GROUP1_CODE ");

			DBUtil.execute(conn, sql);

			// 小計（部門ごとに明細の通貨コードの集計）
			sql = new SQLCreator();
			// Type 3: per department and non-key currency, transaction-currency sums; GROUP1_CODE
			// and GROUP2_CODE stay NULL.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     SUM(IN_ZEN_ZAN), ");
			sql.add("     SUM(IN_SEI_KIN), ");
			sql.add("     SUM(IN_KESI_KIN), ");
			sql.add("     SUM(IN_TOU_ZAN), ");
			sql.add("     3 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE CUR_CODE <> ? ", keyCurrency);
			sql.add(" AND   ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     CUR_CODE ");

			DBUtil.execute(conn, sql);

			// 小計（部門ごとに会計基軸通貨で集計）
			sql = new SQLCreator();
			// Type 4: per department, one key-currency total over all currencies.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     ?, ", keyCurrency);
			sql.add("     SUM(ZEN_ZAN), ");
			sql.add("     SUM(SEI_KIN), ");
			sql.add("     SUM(KESI_KIN), ");
			sql.add("     SUM(TOU_ZAN), ");
			sql.add("     4 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE ");

			DBUtil.execute(conn, sql);

			// 合計（明細を通貨別に集計）
			sql = new SQLCreator();
			// Type 5: company-wide per non-key currency, transaction-currency sums; DEP_CODE and
			// the group codes stay NULL.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     SUM(IN_ZEN_ZAN), ");
			sql.add("     SUM(IN_SEI_KIN), ");
			sql.add("     SUM(IN_KESI_KIN), ");
			sql.add("     SUM(IN_TOU_ZAN), ");
			sql.add("     5 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE CUR_CODE <> ? ", keyCurrency);
			sql.add(" AND   ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE, ");
			sql.add("     CUR_CODE ");

			DBUtil.execute(conn, sql);

			// 合計（明細を会計基軸通貨で集計）
			sql = new SQLCreator();
			// Type 6: a single company-wide key-currency total over every detail row.
			sql.add("");
			sql.add(" INSERT INTO T_AP0230 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ZEN_ZAN, ");
			sql.add("     SEI_KIN, ");
			sql.add("     KESI_KIN, ");
			sql.add("     TOU_ZAN, ");
			sql.add("     ROW_TYPE ");
			sql.add(" ) ");
			sql.add(" SELECT ");
			sql.add("     KAI_CODE, ");
			sql.add("    ?, ", keyCurrency);
			sql.add("     SUM(ZEN_ZAN), ");
			sql.add("     SUM(SEI_KIN), ");
			sql.add("     SUM(KESI_KIN), ");
			sql.add("     SUM(TOU_ZAN), ");
			sql.add("     6 ");
			sql.add(" FROM ");
			sql.add("     T_AP0230 ");
			sql.add(" WHERE ROW_TYPE = 0 ");
			sql.add(" GROUP BY ");
			sql.add("     KAI_CODE ");

			DBUtil.execute(conn, sql);

			// 出力データ取得
			sql = new SQLCreator();
			// The output query reads back every row type with department, currency and group-name
			// lookups; DEC_KETA is the decimal count of each row's own currency.
			sql.add("");
			sql.add(" SELECT ");
			sql.add("     tmp.KAI_CODE, ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     bmn.DEP_NAME, ");
			sql.add("     tmp.GROUP1_CODE, ");
			// The name expression must use the same alias, tri or kmk, that getManagementJoinSql
			// emits for that angle.
			sql.add("  " + getManagementColumnName(condition.getManagementAngleSearchConditions().get(0)
					.getManagementAngle()) + " GROUP1_NAME, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add(getManagementColumnName(ml.get(1).getManagementAngle()) + " GROUP2_NAME, ");
			sql.add("     tmp.CUR_CODE, ");
			sql.add("     cur.DEC_KETA, ");
			sql.add("     tmp.ZEN_ZAN, ");
			sql.add("     tmp.IN_ZEN_ZAN, ");
			sql.add("     tmp.SEI_KIN, ");
			sql.add("     tmp.IN_SEI_KIN, ");
			sql.add("     tmp.KESI_KIN, ");
			sql.add("     tmp.IN_KESI_KIN, ");
			sql.add("     tmp.TOU_ZAN, ");
			sql.add("     tmp.IN_TOU_ZAN, ");
			sql.add("     tmp.ROW_TYPE ");
			sql.add(" FROM T_AP0230 tmp ");
			// Left joins keep rows whose codes are NULL, as on sum rows, or missing from a master;
			// such rows get NULL names.
			sql.add(" LEFT JOIN BMN_MST bmn ON tmp.KAI_CODE = bmn.KAI_CODE ");
			sql.add("                       AND tmp.DEP_CODE = bmn.DEP_CODE ");
			sql.add(" LEFT JOIN CUR_MST cur ON tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("                       AND tmp.CUR_CODE = cur.CUR_CODE ");

			// The index argument binds each join to GROUP1_CODE or GROUP2_CODE respectively.
			sql.add(getManagementJoinSql(ml.get(0).getManagementAngle(), 1));
			sql.add(getManagementJoinSql(ml.get(1).getManagementAngle(), 2));

			sql.add(" ORDER BY ");
			// Department-level rows (types 0 to 4) come first; the company totals (types 5 and 6)
			// come last.
			sql.add("     CASE WHEN tmp.ROW_TYPE <= 4 THEN 0 ELSE 1 END, ");
			sql.add("     tmp.DEP_CODE, ");
			// Within a department, group rows (types 0 to 2) precede the department subtotals
			// (types 3 and 4).
			sql.add("     CASE WHEN tmp.ROW_TYPE <= 2 THEN 0 ELSE 1 END, ");
			sql.add("     tmp.GROUP1_CODE, ");
			// Under one group 1 code this puts details (0) before type 1 and then type 2
			// subtotals, which places each subtotal right after the rows it sums.
			sql.add("     tmp.ROW_TYPE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			// Within equal keys, the key-currency row sorts after the foreign-currency rows.
			sql.add("     CASE WHEN tmp.CUR_CODE = ? THEN 1 ELSE 0 END, ", keyCurrency);
			sql.add("     tmp.CUR_CODE ");

			// The result set is fully consumed by mapping before the statement is closed.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping relies on the ORDER BY above to detect department changes and where blank
			// separator rows go.
			book = mapping(condition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			// Every failure, SQL or mapping, is rethrown wrapped in TException.
			throw new TException(e);
		} finally {
			// The connection is closed on both the normal and the exception path.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 集計条件に合わせて項目を設定
	 * @param managementAngle
	 * @return String
	 */
	protected String getSumGroupColumnApZan(ManagementAngle managementAngle) {
		// NONE yields the SQL literal NULL, so the group column is empty for that level; any other
		// angle returns a Java null.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "zan.ZAN_SIHA_CODE";
		} else if (ManagementAngle.ITEM == managementAngle) {
			return "zan.ZAN_KMK_CODE";
		}
		return null;
	}

	/**
	 * 集計条件に合わせた項目の範囲指定
	 * @param condition
	 * @return where
	 */
	protected String getSumGroupWhereApZan(ManagementAngleSearchCondition condition) {

		// NONE adds no filter, so the grouping level stays unrestricted.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";
		// The from bound, to bound and optional code list are each optional. Any that are present
		// are combined with AND, so a code list narrows within the range rather than widening it.
		if (Util.isNullOrEmpty(condition.getCodeFrom()) == false
				|| Util.isNullOrEmpty(condition.getCodeTo()) == false
				|| condition.getOptionalCodes() != null && condition.getOptionalCodes().isEmpty() == false) {

			String column = getSumGroupColumnApZan(condition.getManagementAngle());

			if (Util.isNullOrEmpty(condition.getCodeFrom()) == false) {
				// Bounds are inclusive. With both set, e.g. from 100 and to 199, the clause is the
				// supplier or item code >= 100 AND <= 199, with values rendered by
				// SQLUtil.getParam.
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			if (Util.isNullOrEmpty(condition.getCodeTo()) == false) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			if (condition.getOptionalCodes() != null && condition.getOptionalCodes().isEmpty() == false) {
				// The code list is rendered by SQLUtil.getInStatement; an empty or null list adds
				// no IN clause.
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}

		}

		return sqlWhere;

	}

	/**
	 * 集計条件に合わせて項目を設定
	 * @param managementAngle
	 * @return String
	 */
	protected String getSumGroupColumnSwk(ManagementAngle managementAngle) {
		// Journal counterpart of getSumGroupColumnApZan: the supplier maps to SWK_TRI_CODE and the
		// item to SWK_KMK_CODE, keeping both sources aligned in GROUP1 and GROUP2.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "swk.SWK_TRI_CODE";
		} else if (ManagementAngle.ITEM == managementAngle) {
			return "swk.SWK_KMK_CODE";
		}
		return null;
	}

	/**
	 * 集計条件に合わせた項目の範囲指定
	 * @param condition
	 * @return where
	 */
	protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition) {

		// Mirrors getSumGroupWhereApZan on the swk columns; both are appended for the same angle
		// so both sources get identical code ranges.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";
		if (Util.isNullOrEmpty(condition.getCodeFrom()) == false
				|| Util.isNullOrEmpty(condition.getCodeTo()) == false
				|| condition.getOptionalCodes() != null && condition.getOptionalCodes().isEmpty() == false) {

			String column = getSumGroupColumnSwk(condition.getManagementAngle());

			if (Util.isNullOrEmpty(condition.getCodeFrom()) == false) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			if (Util.isNullOrEmpty(condition.getCodeTo()) == false) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			if (condition.getOptionalCodes() != null && condition.getOptionalCodes().isEmpty() == false) {
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}

		}

		return sqlWhere;

	}

	/**
	 * 選択された管理項目のカラム名を設定する
	 * @param managementAngle
	 * @return カラム名
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {

		// NONE gives a NULL name column, matching getManagementJoinSql, which adds no join for
		// NONE.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		}

		if (ManagementAngle.CUSTOMER == managementAngle) {
			// Supplier names are the main name followed by a space and the JIG_NAME only when it
			// is present; TO_CHAR lets CONCAT take both name columns.
			return "CONCAT(TO_CHAR(tri.TRI_NAME) " + //
					", CASE WHEN tri.JIG_NAME IS NULL THEN '' ELSE CONCAT( ' ', TO_CHAR(tri.JIG_NAME)) END) ";
		}

		if (ManagementAngle.ITEM == managementAngle) {
			return "kmk.KMK_NAME";
		}

		return "";
	}

	/**
	 * 選択された管理項目テーブル結合用SQLを取得する
	 * @param managementAngle
	 * @param index
	 * @return 結合用SQL
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {
		// No join is added for NONE, since its group column is NULL.
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		}

		// With index 2 and a supplier angle this yields a join on tmp.GROUP2_CODE = tri.TRI_CODE;
		// an outer join keeps rows with no matching master.
		if (ManagementAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST tri " //
					+ " ON    tmp.KAI_CODE = tri.KAI_CODE " //
					+ " AND   tmp.GROUP"
					+ Integer.toString(index)
					+ "_CODE = tri.TRI_CODE ";
		}

		if (ManagementAngle.ITEM == managementAngle) {
			return " LEFT OUTER JOIN KMK_MST kmk " //
					+ " ON    tmp.KAI_CODE = kmk.KAI_CODE " //
					+ " AND   tmp.GROUP"
					+ Integer.toString(index)
					+ "_CODE = kmk.KMK_CODE ";
		}

		return "";
	}

	/**
	 * 買掛残高一覧表 作成
	 * @param condition
	 * @param rs
	 * @return AccountPaymentBalanceBook
	 * @throws Exception
	 */
	protected AccountPaymentBalanceBook mapping(AccountPaymentBalanceBookGetterCondition condition, ResultSet rs)
			throws Exception {

		// The row limit from the condition and the condition itself are stored on the book before
		// any rows are added.
		AccountPaymentBalanceBook book = new AccountPaymentBalanceBook();

		book.setMaxRowCount(condition.getMaxRowCount());
		book.setCondition(condition);
		// Tracks the last department seen; it stays null only until the first row has been
		// processed.
		String departmentCode = null;
		// Row type of the previous result row, used to decide when a blank separator is needed; -1
		// matches no real type.
		int preRowType = -1;

		while (rs.next()) {

			int rowType = rs.getInt("ROW_TYPE");

			// A header is added when the department code changes and the row belongs to a
			// department block. Company totals have a NULL DEP_CODE, read as an empty string, so
			// they differ from the previous code but get no header.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)) {

				if (rowType <= 4) {
					AccountPaymentBalanceBookHeader header = getHeader(rs);
					book.addHeader(header);
				}

			}

			if (rowType == 0) {

				// 空行を挿入するかどうかをチェック

				if (departmentCode != null) {
					// A blank row goes in before a detail only when the previous row was a sum
					// row. For example, types 0,0,1,2,0 get one blank before the last detail. When
					// a department change follows type 3 or 4 rows, the blank comes after the new
					// header.
					if (rowType != preRowType) {
						AccountPaymentBalanceBookDetail blank = new AccountPaymentBalanceBookDetail();
						blank.setBlank(true);
						book.addDetail(blank);
					}
				}

				// Each detail row becomes two lines, transaction currency above and key currency
				// below, handed to the book together in one call.
				List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

				// 明細データの追加
				detailList.add(getDetailUpper(rs));
				// The lower line takes its currency code and decimal places from the company's key
				// currency instead of from the row.
				detailList.add(getDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));

				book.addDetailsWhenNoSpaceThenNewPage(detailList);

			} else {

				// Every non-zero type becomes a single sum line; the amount columns already hold
				// the right currency for that type.
				AccountPaymentBalanceBookDetail sumDetail = getSumRow(rs);
				book.addDetail(sumDetail);
			}

			// Both trackers are updated after the row is handled, so the checks above always
			// compare against the previous row.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			preRowType = rowType;
		}

		return book;
	}

	/**
	 * ヘッダ部作成 部門ごとにデータを作成
	 * @param rs
	 * @return ヘッダデータ
	 * @throws Exception
	 */
	protected AccountPaymentBalanceBookHeader getHeader(ResultSet rs) throws Exception {

		// Only the department code and name are copied; they come from the first department row
		// met in mapping.
		AccountPaymentBalanceBookHeader header = new AccountPaymentBalanceBookHeader();

		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * 明細部作成 タイプ 0 上段（取引通貨）
	 * @param rs
	 * @return 明細データ
	 * @throws Exception
	 */
	protected AccountPaymentBalanceBookDetail getDetailUpper(ResultSet rs) throws Exception {

		// Upper line: the row's own currency and the IN_ (transaction-currency) amounts.
		AccountPaymentBalanceBookDetail detail = new AccountPaymentBalanceBookDetail();

		detail.setRowType(RowType.detailUpper);
		detail.setGroup1Code(rs.getString("GROUP1_CODE"));
		detail.setGroup1Name(rs.getString("GROUP1_NAME"));
		detail.setGroup2Code(rs.getString("GROUP2_CODE"));
		detail.setGroup2Name(rs.getString("GROUP2_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// DEC_KETA comes from the CUR_MST join on the row's currency; with no matching currency,
		// getInt returns 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setPreviousBalance(rs.getBigDecimal("IN_ZEN_ZAN"));
		detail.setOccur(rs.getBigDecimal("IN_SEI_KIN"));
		detail.setCashOut(rs.getBigDecimal("IN_KESI_KIN"));
		detail.setBalance(rs.getBigDecimal("IN_TOU_ZAN"));

		return detail;
	}

	/**
	 * 明細部作成 タイプ 0 下段（会計基軸通貨）
	 * @param rs
	 * @param currency
	 * @return 明細データ
	 * @throws Exception
	 */
	protected AccountPaymentBalanceBookDetail getDetailLower(ResultSet rs, Currency currency) throws Exception {

		// Lower line: the same group codes and names as the upper line, with the key-currency
		// amounts from the plain columns.
		AccountPaymentBalanceBookDetail detail = new AccountPaymentBalanceBookDetail();

		detail.setRowType(RowType.detailLower);
		detail.setGroup1Code(rs.getString("GROUP1_CODE"));
		detail.setGroup1Name(rs.getString("GROUP1_NAME"));
		detail.setGroup2Code(rs.getString("GROUP2_CODE"));
		detail.setGroup2Name(rs.getString("GROUP2_NAME"));
		// The row's CUR_CODE is ignored here; the line always shows the key currency passed in by
		// mapping.
		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint());
		detail.setPreviousBalance(rs.getBigDecimal("ZEN_ZAN"));
		detail.setOccur(rs.getBigDecimal("SEI_KIN"));
		detail.setCashOut(rs.getBigDecimal("KESI_KIN"));
		detail.setBalance(rs.getBigDecimal("TOU_ZAN"));

		return detail;
	}

	/**
	 * 明細部作成 タイプ 1 ～ 6
	 * @param rs
	 * @return 明細データ
	 * @throws Exception
	 */
	protected AccountPaymentBalanceBookDetail getSumRow(ResultSet rs) throws Exception {

		AccountPaymentBalanceBookDetail detail = new AccountPaymentBalanceBookDetail();

		// Row types come in pairs per level: odd is the per-currency subtotal, even is the
		// key-currency subtotal.
		int rowType = rs.getInt("ROW_TYPE");

		// Types 1 and 2 are group subtotals, 3 and 4 department subtotals, and 5 and 6 company
		// totals; any other value leaves the row type unset.
		if (rowType == 1 || rowType == 2) {
			detail.setRowType(RowType.group1Sum);
		} else if (rowType == 3 || rowType == 4) {
			detail.setRowType(RowType.departmentSum);
		} else if (rowType == 5 || rowType == 6) {
			detail.setRowType(RowType.allSum);
		}

		// For odd types CUR_CODE is a foreign currency and for even types the key currency, so the
		// decimal count follows the row's currency in both cases.
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		// The plain amount columns are read for every sum row, because the subtotal inserts put
		// the transaction-currency sums into these columns for types 1, 3 and 5.
		detail.setPreviousBalance(rs.getBigDecimal("ZEN_ZAN"));
		detail.setOccur(rs.getBigDecimal("SEI_KIN"));
		detail.setCashOut(rs.getBigDecimal("KESI_KIN"));
		detail.setBalance(rs.getBigDecimal("TOU_ZAN"));

		return detail;
	}

}
