/*
 * Builds an accounts-receivable balance detail report in two phases. set empties the work table
 * T_AR0040 and refills it through a chain of INSERT ... SELECT statements. get runs set, reads the
 * table back joined to slip, department, currency and grouping masters, and mapping turns the
 * ordered rows into headers, detail pairs and subtotal lines. Each row's ROW_TYPE drives sorting
 * and mapping: 0 is an open item, 1 is a cleared line, and 2 to 9 are subtotals at four levels.
 * The protected helpers turn a ManagementAngle into the column, filter, name and join text for the
 * two grouping slots.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * AR残高明細クラスの実装クラス
 */
public class AccountReceivableBalanceDetailBookGetterImpl extends TModel implements
    AccountReceivableBalanceDetailBookGetter {

	/**
	 * AR0040 作成実行
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void set(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

        	// Every run starts from an empty table, with no company filter. Later inserts read
        	// ROW_TYPE 0 rows back to build subtotals, so leftover rows from an earlier run would
        	// be counted again.
        	String sql = " DELETE FROM T_AR0040 ";
        	
        	DBUtil.execute(conn, sql);

            // 伝票日付月初日
            Date firstDate = DateUtil.getFirstDate(condition.getSlipDate());

            // 部門
        	DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
        	// The department fragment is appended to both DPK_MST joins, so balance rows and slip
        	// rows are restricted the same way. The reported department is the DPK_MST column
        	// picked by dc.getLevel(): level 2 reads dpk.DPK_LVL_2.
        	String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);
        	String strSQLZanComJoin = " INNER JOIN DPK_MST dpk  ON\tzan.KAI_CODE = dpk.KAI_CODE  AND\tzan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE " + strSQLDpk;
            String strSQLZanComWhere = "";
        	String strSQLSwkComJoin = " INNER JOIN DPK_MST dpk  ON\tswk.KAI_CODE = dpk.KAI_CODE  AND\tswk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " + strSQLDpk;
            // Slip rows must carry an item code. The balance side starts with no extra condition.
            String strSQLSwkComWhere = " AND swk.SWK_KMK_CODE IS NOT NULL ";

            // 集計設定
            List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();
            // Each grouping condition adds its code-range and code-list filters to both sources,
            // and a NONE angle adds nothing. Later statements read ml.get(0) and ml.get(1) without
            // a check, so the list is expected to hold at least two entries: the first feeds
            // GROUP1_CODE and the second GROUP2_CODE.
            if (ml != null && !ml.isEmpty()) {

                for (ManagementAngleSearchCondition ma : ml) {

                    // 残高データ
                    strSQLZanComWhere += getSumGroupWhereArZan(ma);

                    // 伝票データ
                    strSQLSwkComWhere += getSumGroupWhereSwk(ma);
    			}
			}

            // 入金伝票の更新区分条件
            String strSQLKesiDenUpdWhere = "";
            // Runs only when the caller left out at least one cash-in slip state. The negated
            // flags build an IN list of the states that were not requested. Balance rows whose
            // clearing slip in SWK_DTL has one of those states are then dropped. If both flags are
            // true, no clearing lines are excluded. If both are false, both states are excluded.
            if (condition.isEntryCashInSlip() == false || condition.isApproveCashInSlip() == false) {

                strSQLKesiDenUpdWhere =
                    " AND\tNOT EXISTS (" +
                    "  SELECT 1" +
                    "  FROM\tSWK_DTL swk" +
                    "  WHERE zan.KAI_CODE = swk.KAI_CODE" +
                    "  AND\tzan.ZAN_KESI_DEN_DATE = swk.SWK_DEN_DATE" +
                    "  AND\tzan.ZAN_KESI_DEN_NO = swk.SWK_DEN_NO" +
                    "  AND\tswk.SWK_UPD_KBN IN " +
                    TransSQLUtil.getSlipStateInStatement(!condition.isEntryCashInSlip(), !condition.isApproveCashInSlip(), false) + " ) ";
            }

			// 更新区分条件
            String strSQLSwkUpdWhere =
                    " AND\tswk.SWK_UPD_KBN IN " +
                    TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false);

            // 本体
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE," +
            "  CUR_CODE," +
            "  SEI_DEN_DATE," +
            "  SEI_DEN_NO," +
            "  AR_DATE," +
            "  SEI_KIN," +
            "  IN_SEI_KIN," +
            "  KESI_KIN," +
            "  IN_KESI_KIN," +
            "  MIKESI_KIN," +
            "  IN_MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  IN_ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  tmp.KAI_CODE," +
            "  tmp.DEP_CODE," +
            "  tmp.GROUP1_CODE," +
            "  tmp.GROUP2_CODE," +
            "  tmp.ZAN_CUR_CODE," +
            "  tmp.ZAN_SEI_DEN_DATE," +
            "  tmp.ZAN_SEI_DEN_NO," +
            "  tmp.AR_DATE," +
            "  tmp.SEI_KIN," +
            "  tmp.SEI_IN_KIN," +
            "  tmp.KESI_KIN," +
            "  tmp.KESI_IN_KIN," +
            "  tmp.SEI_KIN - tmp.KESI_KIN," +
            "  tmp.SEI_IN_KIN - tmp.KESI_IN_KIN," +
            "  CASE" +
            "  WHEN tmp.AR_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) + " THEN 0 " +
            " ELSE tmp.SEI_KIN - tmp.KESI_KIN " +
            " END, " +
            " CASE " +
            " WHEN tmp.AR_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) + " THEN 0 " +
            " ELSE tmp.SEI_IN_KIN - tmp.KESI_IN_KIN " +
            " END, " +
            " 0 " +
            " FROM " +
            " ( ";

            // 残高データ
            sql +=
            " SELECT " +
            " zan.KAI_CODE, " +
            " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, " +
            getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, " +
            getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, " +
            " zan.ZAN_CUR_CODE, " +
            " zan.ZAN_SEI_DEN_DATE, " +
            " zan.ZAN_SEI_DEN_NO, " +
            " zan.ZAN_AR_DATE AR_DATE, " +
            " SUM(NVL(zan.ZAN_SEI_KIN, 0)) SEI_KIN, " +
            " SUM(NVL(zan.ZAN_SEI_IN_KIN, 0)) SEI_IN_KIN, " +
            " SUM(NVL(zan.ZAN_KESI_KIN, 0)) KESI_KIN, " +
            " SUM(NVL(zan.ZAN_KESI_IN_KIN, 0)) KESI_IN_KIN, " +
            " SUM(NVL(" +
            " CASE " +
            " WHEN\tzan.ZAN_KESI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(firstDate) +
            " AND\tzan.ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " THEN NVL(zan.ZAN_KESI_KIN, 0) " +
            " ELSE 0 " +
            " END, 0)) TOU_KESI_KIN, " +
            " SUM(NVL(" +
            " CASE " +
            " WHEN\tzan.ZAN_KESI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(firstDate) +
            " AND\tzan.ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " THEN NVL(zan.ZAN_KESI_IN_KIN, 0) " +
            " ELSE 0 " +
            " END, 0)) TOU_KESI_IN_KIN " +
            " FROM " +
            " AR_ZAN zan " +
            strSQLZanComJoin +
            " WHERE zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
            " AND \tAvoidNullDate(zan.ZAN_KESI_DEN_DATE, zan.ZAN_SEI_DEN_DATE) <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            strSQLKesiDenUpdWhere +
            strSQLZanComWhere +
            " GROUP BY " +
            " zan.KAI_CODE, " +
            " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", " +
            getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + ", " +
            getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + ", " +
            " zan.ZAN_CUR_CODE, " +
            " zan.ZAN_SEI_DEN_DATE, " +
            " zan.ZAN_SEI_DEN_NO, " +
            " zan.ZAN_AR_DATE " +
            " HAVING (SUM(NVL(zan.ZAN_SEI_KIN, 0)) - SUM(NVL(zan.ZAN_KESI_KIN, 0)) <> 0 " +
            " OR\tSUM(NVL(zan.ZAN_SEI_IN_KIN, 0)) - SUM(NVL(zan.ZAN_KESI_IN_KIN, 0)) <> 0 " +
            " OR\tSUM(NVL(" +
            " CASE " +
            " WHEN\tzan.ZAN_KESI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(firstDate) +
            " AND\tzan.ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " THEN NVL(zan.ZAN_KESI_KIN, 0) " +
            " ELSE 0 " +
            " END, 0)) <> 0 " +
            " OR\tSUM(NVL(" +
            " CASE " +
            " WHEN\tzan.ZAN_KESI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(firstDate) +
            " AND\tzan.ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " THEN NVL(zan.ZAN_KESI_IN_KIN, 0) " +
            " ELSE 0 " +
            " END, 0)) <> 0) ";

            // 伝票
            if (condition.isEntry() || condition.isApprove()) {

            // Added only when entry or approve slips are requested. Each matching AR_SWK_HDR slip
            // up to the slip date becomes one ungrouped row, with SWK_KIN and SWK_IN_KIN as its
            // SEI amounts and zeros for clearing and current-period clearing, so it appears fully
            // open. The columns must line up by position with the balance branch's fourteen
            // columns, because UNION ALL matches them by order, not by alias.
            sql +=
            " UNION ALL " +
            " SELECT " +
            " swk.KAI_CODE, " +
            " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", " +
            getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, " +
            getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, " +
            " swk.SWK_CUR_CODE, " +
            " swk.SWK_DEN_DATE, " +
            " swk.SWK_DEN_NO, " +
            " swk.SWK_AR_DATE, " +
            " NVL(swk.SWK_KIN, 0), " +
            " NVL(swk.SWK_IN_KIN, 0), " +
            " 0, " +
            " 0, " +
            " 0, " +
            " 0 " +
            " FROM " +
            " AR_SWK_HDR swk " +
            strSQLSwkComJoin +
            " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
            " AND\tswk.SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " AND   swk.SWK_DATA_KBN <> '32' " +
            strSQLSwkUpdWhere +
            strSQLSwkComWhere;
            }

            // Before this point, tmp holds balance rows grouped per bill slip from AR_ZAN,
            // optionally followed by slip rows. In the balance branch, TOU_KESI_KIN sums only
            // clearing whose date falls between firstDate and the slip date. The outer filter
            // keeps a row if either amount is still open or anything was cleared in that window.
            // Example: SEI 1000 and KESI 1000 cleared inside the window gives TOU 1000, so the row
            // is kept with MIKESI 0. Cleared before firstDate, TOU is 0 and the row is dropped.
            sql += " ) tmp ";

            // WHERE
            sql +=
            " WHERE (tmp.SEI_KIN - tmp.KESI_KIN <> 0 " +
            " OR\ttmp.SEI_IN_KIN - tmp.KESI_IN_KIN <> 0 " +
            " OR\ttmp.TOU_KESI_KIN <> 0 " +
            " OR\ttmp.TOU_KESI_IN_KIN <> 0) ";

            // 遅延のみ対象
            if (condition.isOnlyDelay()) {

                // The only-delay option reuses the ENTAI expression. It keeps a row when the
                // delayed amount in either the row's own currency or the key amount columns is
                // positive, so rows whose AR_DATE is on or after the slip date are always dropped
                // here.
                sql +=
                " AND\t(CASE " +
                " WHEN tmp.AR_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) + " THEN 0 " +
                " ELSE tmp.SEI_KIN - tmp.KESI_KIN " +
                " END > 0 " +
                " OR\tCASE " +
                " WHEN tmp.AR_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) + " THEN 0 " +
                " ELSE tmp.SEI_IN_KIN - tmp.KESI_IN_KIN " +
                " END > 0) ";
            }

            // Writes the ROW_TYPE 0 rows. MIKESI is SEI minus KESI, and ENTAI equals MIKESI only
            // when AR_DATE is before the slip date. Example: SEI 1000, KESI 300 and AR_DATE
            // earlier than the slip date give MIKESI 700 and ENTAI 700. With AR_DATE on or after
            // the slip date, ENTAI is 0. The IN_ columns follow the same rules using the IN
            // amounts. KESI_DEN_DATE and KESI_DEN_NO are not filled for these rows.
            DBUtil.execute(conn, sql);

			// ※消込済を出力する場合の処理
			if (condition.isOutputErasedData()) {

            // Adds one ROW_TYPE 1 row per AR_ZAN clearing line, with a clearing slip date on or
            // before the slip date, for bills already written as ROW_TYPE 0. Only the two KESI
            // amounts are non-zero. This must run after the ROW_TYPE 0 insert because the EXISTS
            // check reads T_AR0040. The subtotal inserts below read ROW_TYPE 0 only, so these rows
            // never change any total.
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE," +
            "  CUR_CODE," +
            "  SEI_DEN_DATE," +
            "  SEI_DEN_NO," +
            "  AR_DATE," +
            "  KESI_DEN_DATE," +
            "  KESI_DEN_NO," +
            "  SEI_KIN," +
            "  IN_SEI_KIN," +
            "  KESI_KIN," +
            "  IN_KESI_KIN," +
            "  MIKESI_KIN," +
            "  IN_MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  IN_ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  zan.KAI_CODE," +
            "  dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", " +
            getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + ", " +
            getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + ", " +
            " zan.ZAN_CUR_CODE, " +
            " zan.ZAN_SEI_DEN_DATE, " +
            " zan.ZAN_SEI_DEN_NO, " +
            " zan.ZAN_AR_DATE, " +
            " zan.ZAN_KESI_DEN_DATE, " +
            " zan.ZAN_KESI_DEN_NO, " +
            " 0, " +
            " 0, " +
            " NVL(zan.ZAN_KESI_KIN, 0), " +
            " NVL(zan.ZAN_KESI_IN_KIN, 0), " +
            " 0, " +
            " 0, " +
            " 0, " +
            " 0, " +
            " 1 " +
            " FROM " +
            " AR_ZAN zan " +
            strSQLZanComJoin +
            " WHERE zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
            " AND\tzan.ZAN_KESI_DEN_DATE IS NOT NULL " +
            " AND \tAvoidNullDate(zan.ZAN_KESI_DEN_DATE, zan.ZAN_SEI_DEN_DATE) <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()) +
            " AND\tEXISTS (" +
            " SELECT\t1 " +
            " FROM\t\tT_AR0040 tmp " +
            " WHERE\t\tzan.KAI_CODE = tmp.KAI_CODE " +
            " AND\t\tzan.ZAN_SEI_DEN_DATE = tmp.SEI_DEN_DATE " +
            " AND\t\tzan.ZAN_SEI_DEN_NO = tmp.SEI_DEN_NO " +
            " ) " +
            strSQLKesiDenUpdWhere +
            strSQLZanComWhere;

            DBUtil.execute(conn, sql);
        }


            // 基軸通貨
            String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

			// グループ1・2小計(通貨毎に集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE," +
            "  CUR_CODE," +
            "  SUM(NVL(IN_SEI_KIN, 0))," +
            "  SUM(NVL(IN_KESI_KIN, 0))," +
            "  SUM(NVL(IN_MIKESI_KIN, 0))," +
            "  SUM(NVL(IN_ENTAI_KIN, 0))," +
            "  2" +
            "  FROM" +
            "  T_AR0040" +
            "  WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency) +
            " AND\tROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE, " +
            " GROUP1_CODE, " +
            " GROUP2_CODE, " +
            " CUR_CODE ";

            // Writes ROW_TYPE 2: per company, department, GROUP1, GROUP2 and currency, the sums of
            // the IN_ amounts of detail rows not in the key currency. The sums go into the plain
            // amount columns, so mapping reads every subtotal the same way. Example: two
            // foreign-currency rows with IN_SEI_KIN 100 and 50 make one row with SEI_KIN 150.
            // Key-currency details get no per-currency row.
            DBUtil.execute(conn, sql);

			// グループ1・2小計(基軸通貨で集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  GROUP2_CODE, " +
            SQLUtil.getParam(keyCurrency) + ", " +
            " SUM(NVL(SEI_KIN, 0)), " +
            " SUM(NVL(KESI_KIN, 0)), " +
            " SUM(NVL(MIKESI_KIN, 0)), " +
            " SUM(NVL(ENTAI_KIN, 0)), " +
            " 3 " +
            " FROM " +
            " T_AR0040 " +
            " WHERE ROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE, " +
            " GROUP1_CODE, " +
            " GROUP2_CODE ";

            // Writes ROW_TYPE 3: for the same keys without currency, the sums of the plain amount
            // columns of all detail rows in every currency, labelled with the key currency code.
            // Every subtotal insert reads only ROW_TYPE 0 rows, so subtotals never feed each other
            // and these statements can run in any order.
            DBUtil.execute(conn, sql);

			// グループ1区分小計(通貨毎に集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  CUR_CODE," +
            "  SUM(NVL(IN_SEI_KIN, 0))," +
            "  SUM(NVL(IN_KESI_KIN, 0))," +
            "  SUM(NVL(IN_MIKESI_KIN, 0))," +
            "  SUM(NVL(IN_ENTAI_KIN, 0))," +
            "  4" +
            "  FROM" +
            "  T_AR0040" +
            "  WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency) +
            " AND\tROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE, " +
            " GROUP1_CODE, " +
            " CUR_CODE ";

            // Writes ROW_TYPE 4, the per-currency subtotal one level up. GROUP2 is dropped from
            // the grouping and left out of the column list, so these rows carry no GROUP2_CODE.
            DBUtil.execute(conn, sql);


			// グループ1区分小計(基軸通貨で集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  GROUP1_CODE, " +
            SQLUtil.getParam(keyCurrency) + ", " +
            " SUM(NVL(SEI_KIN, 0)), " +
            " SUM(NVL(KESI_KIN, 0)), " +
            " SUM(NVL(MIKESI_KIN, 0)), " +
            " SUM(NVL(ENTAI_KIN, 0)), " +
            " 5 " +
            " FROM " +
            " T_AR0040 " +
            " WHERE ROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE, " +
            " GROUP1_CODE ";

            // Writes ROW_TYPE 5, the key-currency total of all detail rows per company, department
            // and GROUP1.
            DBUtil.execute(conn, sql);



			// 部門小計(通貨毎に集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  CUR_CODE," +
            "  SUM(NVL(IN_SEI_KIN, 0))," +
            "  SUM(NVL(IN_KESI_KIN, 0))," +
            "  SUM(NVL(IN_MIKESI_KIN, 0))," +
            "  SUM(NVL(IN_ENTAI_KIN, 0))," +
            "  6" +
            "  FROM" +
            "  T_AR0040" +
            "  WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency) +
            " AND\tROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE, " +
            " CUR_CODE ";

            // Writes ROW_TYPE 6, the per-currency department subtotal from the IN_ amounts,
            // excluding key-currency rows as at the lower levels.
            DBUtil.execute(conn, sql);


			// 部門小計(基軸通貨で集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  DEP_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  DEP_CODE, " +
            SQLUtil.getParam(keyCurrency) + ", " +
            " SUM(NVL(SEI_KIN, 0)), " +
            " SUM(NVL(KESI_KIN, 0)), " +
            " SUM(NVL(MIKESI_KIN, 0)), " +
            " SUM(NVL(ENTAI_KIN, 0)), " +
            " 7 " +
            " FROM " +
            " T_AR0040 " +
            " WHERE ROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " DEP_CODE ";

            // Writes ROW_TYPE 7, the key-currency department total. Like ROW_TYPE 3 and 5, it sums
            // the plain amount columns across all currencies.
            DBUtil.execute(conn, sql);

			// 会社小計(通貨毎に集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE," +
            "  CUR_CODE," +
            "  SUM(NVL(IN_SEI_KIN, 0))," +
            "  SUM(NVL(IN_KESI_KIN, 0))," +
            "  SUM(NVL(IN_MIKESI_KIN, 0))," +
            "  SUM(NVL(IN_ENTAI_KIN, 0))," +
            "  8" +
            "  FROM" +
            "  T_AR0040" +
            "  WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency) +
            " AND\tROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE, " +
            " CUR_CODE ";

            // Writes ROW_TYPE 8, the per-currency company total. These rows have no DEP_CODE,
            // which mapping uses so they open no department header.
            DBUtil.execute(conn, sql);

			// 会社小計(基軸通貨で集計)
            sql =
            " INSERT INTO T_AR0040 (" +
            "  KAI_CODE," +
            "  CUR_CODE," +
            "  SEI_KIN," +
            "  KESI_KIN," +
            "  MIKESI_KIN," +
            "  ENTAI_KIN," +
            "  ROW_TYPE" +
            "  )" +
            "  SELECT" +
            "  KAI_CODE, " +
            SQLUtil.getParam(keyCurrency) + ", " +
            " SUM(NVL(SEI_KIN, 0)), " +
            " SUM(NVL(KESI_KIN, 0)), " +
            " SUM(NVL(MIKESI_KIN, 0)), " +
            " SUM(NVL(ENTAI_KIN, 0)), " +
            " 9 " +
            " FROM " +
            " T_AR0040 " +
            " WHERE ROW_TYPE = 0 " +
            " GROUP BY " +
            " KAI_CODE ";

            // Writes ROW_TYPE 9, the key-currency company total and the last row kind in the
            // table.
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            // Any failure in the statements above is rethrown as TException, and the finally block
            // still closes the connection.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
	}

	/**
	 * AR残高明細の取得
	 * 
	 * @param condition 条件
	 * @return AR残高明細
	 * @throws TException
	 */
	public AccountReceivableBalanceDetailBook get(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException {

		// get uses its own connection for the final SELECT. set, called below, opens and closes a
		// separate one for the rebuild.
		Connection conn = DBUtil.getConnection();
		AccountReceivableBalanceDetailBook book = null;

        try {

            // Index 0 and 1 must match the order set used, so that GROUP1_NAME and GROUP2_NAME are
            // looked up for the codes stored in GROUP1_CODE and GROUP2_CODE.
            List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();
            
            set(condition);

            // Each CASE flag in the ORDER BY pushes a subtotal after the rows it sums. Company
            // rows (8, 9) go last. Within a department, department rows (6, 7) follow all group
            // rows. Within a GROUP1, rows 4 and 5 follow every GROUP2. Within a GROUP2, rows 2 and
            // 3 follow the detail rows. Details sort by bill slip date and number, then ROW_TYPE,
            // so each bill's ROW_TYPE 1 clearing lines follow its ROW_TYPE 0 row. At a subtotal
            // level, the even per-currency rows come before the odd key-currency row.
            String sql =
            " SELECT " +
            " tmp.KAI_CODE, " +
            " tmp.DEP_CODE, " +
            " bmn.DEP_NAME, " +
            " tmp.GROUP1_CODE, " +
            getManagementColumnName(ml.get(0).getManagementAngle()) + " GROUP1_NAME, " +
            " tmp.GROUP2_CODE, " +
            getManagementColumnName(ml.get(1).getManagementAngle()) + " GROUP2_NAME, " +
            " tmp.CUR_CODE, " +
            " cur.DEC_KETA, " +
            " tmp.SEI_DEN_DATE, " +
            " tmp.SEI_DEN_NO, " +
            " hdr.SWK_SEI_NO, " +
            " tmp.AR_DATE, " +
            " hdr.SWK_TEK_CODE, " +
            " hdr.SWK_TEK, " +
            " tmp.KESI_DEN_DATE, " +
            " tmp.KESI_DEN_NO, " +
            " tmp.SEI_KIN, " +
            " tmp.IN_SEI_KIN, " +
            " tmp.KESI_KIN, " +
            " tmp.IN_KESI_KIN, " +
            " tmp.MIKESI_KIN, " +
            " tmp.IN_MIKESI_KIN, " +
            " tmp.ENTAI_KIN, " +
            " tmp.IN_ENTAI_KIN, " +
            " tmp.ROW_TYPE " +
            " FROM " +
            " T_AR0040 tmp " +
            " LEFT OUTER JOIN AR_SWK_HDR hdr " +
            " ON\ttmp.KAI_CODE = hdr.KAI_CODE " +
            " AND \ttmp.SEI_DEN_DATE = hdr.SWK_DEN_DATE " +
            " AND\ttmp.SEI_DEN_NO = hdr.SWK_DEN_NO " +
            " LEFT OUTER JOIN BMN_MST bmn " +
            " ON    tmp.KAI_CODE = bmn.KAI_CODE " +
            " AND \ttmp.DEP_CODE = bmn.DEP_CODE " +
            " LEFT OUTER JOIN CUR_MST cur " +
            " ON\ttmp.KAI_CODE = cur.KAI_CODE " +
            " AND\ttmp.CUR_CODE = cur.CUR_CODE " +
            getManagementJoinSql(ml.get(0).getManagementAngle(), 1) +
            getManagementJoinSql(ml.get(1).getManagementAngle(), 2) +
            
            " ORDER BY " +
            " CASE WHEN tmp.ROW_TYPE >= 8 THEN 1 ELSE 0 END, " +
            " tmp.DEP_CODE, " +
            " CASE WHEN tmp.ROW_TYPE >= 6 THEN 1 ELSE 0 END, " +
            " tmp.GROUP1_CODE, " +
            " CASE WHEN tmp.ROW_TYPE >= 4 THEN 1 ELSE 0 END, " +
            " tmp.GROUP2_CODE, " +
            " CASE WHEN tmp.ROW_TYPE >= 2 THEN 1 ELSE 0 END, " +
            " tmp.SEI_DEN_DATE, " +
            " tmp.SEI_DEN_NO, " +
            " tmp.ROW_TYPE, " +
            " tmp.CUR_CODE ";

			Statement statement = DBUtil.getStatement(conn);
	        ResultSet rs = DBUtil.select(statement, sql);

	        // mapping depends on the row order set by the ORDER BY above to place headers, blank
	        // lines and subtotals.
	        book = mapping(condition, rs);

	        rs.close();
			DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);

        } finally {
        	DBUtil.close(conn);
        }
		
		return book;

	}

    /**
     * AR残高用集計グループのカラム名取得
     * 
     * @param managementAngle
     * @return 集計グループカラム
     */
    protected String getSumGroupColumnArZan(ManagementAngle managementAngle) {

        // NONE yields the SQL literal NULL, so the grouping slot still has a column in the SELECT
        // and GROUP BY. Only NONE, CUSTOMER and ITEM are mapped to an expression.
        if (ManagementAngle.NONE == managementAngle) {
            return  "NULL";

        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return "zan.ZAN_TRI_CODE";

        } else if (ManagementAngle.ITEM == managementAngle) {
            // 科目
            return "zan.ZAN_KMK_CODE";

        } else {
            return null;
        }

    }

    /**
     * AR残高データ用集計グループ条件取得
     * 
     * @param condition 集計グループ条件
     * @return 集計グループ条件
     */
    protected String getSumGroupWhereArZan(ManagementAngleSearchCondition condition) {

        // A NONE slot adds no condition, because its column is the literal NULL.
        if (ManagementAngle.NONE == condition.getManagementAngle()) {
            return "";
        }

        String sqlWhere = "";

        // Each bound is added on its own and joined with AND, so the filters intersect. Example: a
        // from-code only gives one ">=" condition. A from-code plus a code list gives ">=" and an
        // IN list.
        if (!Util.isNullOrEmpty(condition.getCodeFrom())
            || !Util.isNullOrEmpty(condition.getCodeTo())
            || (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

            String column = getSumGroupColumnArZan(condition.getManagementAngle());

            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {

                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {

                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {

                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
            }
            
        }

        return sqlWhere;
    }

    /**
     * AR伝票用集計グループのカラム名取得
     * 
     * @param managementAngle
     * @return 集計グループカラム
     */
    protected String getSumGroupColumnSwk(ManagementAngle managementAngle) {

        // Mirrors getSumGroupColumnArZan for the swk alias. The two must map each angle to
        // matching columns, or the UNION ALL branches would group on different keys.
        if (ManagementAngle.NONE == managementAngle) {
            return "NULL";

        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return "swk.SWK_TRI_CODE";

        } else if (ManagementAngle.ITEM == managementAngle) {
            // 科目
            return "swk.SWK_KMK_CODE";

        } else {
            return null;
        }

    }

    /**
     * AR伝票情報用集計グループ条件取得
     * 
     * @param condition 集計グループ条件
     * @return 集計グループ条件
     */
    protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition) {

        // Same filter rules as getSumGroupWhereArZan, built on the slip columns for the slip
        // branch of the union.
        if (ManagementAngle.NONE == condition.getManagementAngle()) {
            return "";
        }

        String sqlWhere = "";

        if (!Util.isNullOrEmpty(condition.getCodeFrom())
            || !Util.isNullOrEmpty(condition.getCodeTo())
            || (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

            String column = getSumGroupColumnSwk(condition.getManagementAngle());

            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {

                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {

                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {

                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
            }
            
        }

        return sqlWhere;

    }

    /**
     * 集計グループの項目名取得
     * 
     * @param managementAngle
     * @return 集計グループ項目名
     */
    protected String getManagementColumnName(ManagementAngle managementAngle) {

        // tri.TRI_NAME and kmk.KMK_NAME only resolve when getManagementJoinSql added the join for
        // the same angle. NONE yields the literal NULL, so GROUP1_NAME and GROUP2_NAME always
        // exist in the result set.
        if (ManagementAngle.NONE == managementAngle) {
            return  "NULL";

        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return "tri.TRI_NAME";

        } else if (ManagementAngle.ITEM == managementAngle) {
            // 科目
            return "kmk.KMK_NAME";

        }

        return "";
    }

    /**
     * 集計グループのJOIN文を取得
     * 
     * @param managementAngle
     * @param index
     * @return 集計グループのJOIN文
     */
    protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

        // index picks the work-table column to join on. Example: CUSTOMER with index 2 joins
        // TRI_MST on tmp.GROUP2_CODE = tri.TRI_CODE. The joins are LEFT OUTER, so a code with no
        // master row keeps its report row with a null name.
        if (ManagementAngle.NONE == managementAngle) {
            return "";

        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return
            " LEFT OUTER JOIN TRI_MST tri " +
            " ON\ttmp.KAI_CODE = tri.KAI_CODE " +
            " AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = tri.TRI_CODE ";

        } else if (ManagementAngle.ITEM == managementAngle) {
            // 科目
            return
            " LEFT OUTER JOIN KMK_MST kmk " +
            " ON\ttmp.KAI_CODE = kmk.KAI_CODE " +
            " AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = kmk.KMK_CODE ";

        }

        return "";
    }

    /**
     * マッピング処理
     * 
     * @param condition 条件
     * @param rs ResultSet
     * @return AR残高明細クラス
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBook mapping(AccountReceivableBalanceDetailBookGetterCondition condition, ResultSet rs) throws Exception {

        // Walks the sorted rows once, keeping the previous row's DEP_CODE and ROW_TYPE to decide
        // where headers and blank separator lines go.
        AccountReceivableBalanceDetailBook book = new AccountReceivableBalanceDetailBook();
        book.setMaxRowCount(condition.getMaxRowCount());
        book.setCondition(condition);

		// departmentCode stays null until the first row is processed. That suppresses the blank
		// separator before the very first detail.
		String departmentCode = null;
		int preRowType = -1;

		while (rs.next()) {

			// A header is opened whenever DEP_CODE differs from the previous row's and ROW_TYPE is
			// at most 7. Company totals (8, 9) carry no department, so they never open a header.
			int rowType = rs.getInt("ROW_TYPE");

			// 部門コードが変化した場合
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode) && rowType <= 7) {

				// ヘッダ(部門情報)作成
				AccountReceivableBalanceDetailBookHeader header = getHeader(rs);
				book.addHeader(header);
			}

			// 明細作成
            if (rowType == 0) {

                // A blank line goes before a detail whenever the previous row was of another type.
                // Example: ROW_TYPE sequence 0, 0, 2, 3, 0 gets a blank only before the last 0.
                // The sequence 0, 1, 0 gets one before the second 0.
                if (departmentCode != null && rowType != preRowType) {
                    AccountReceivableBalanceDetailBookDetail blank = new AccountReceivableBalanceDetailBookDetail();
                    blank.setBlank(true);
                    book.addDetail(blank);
                }

                // Each open item prints as a pair. The upper line holds the row's own currency and
                // IN_ amounts, and the lower line holds the key currency and plain amounts. Both
                // go to the book as one list.
                List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

                // 明細
                detailList.add(getDetailUpper(rs));
                detailList.add(getDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));
                book.addDetailsWhenNoSpaceThenNewPage(detailList);

            // 入金データ
            } else if (rowType == 1) {

                // A cleared line also prints as a pair: the clearing slip with its IN_KESI_KIN,
                // then the key-currency KESI_KIN.
                List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

                // 入金データ
                detailList.add(getCashInDetailUpper(rs));
                detailList.add(getCashInDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));
                book.addDetailsWhenNoSpaceThenNewPage(detailList);

            } else {

                // 小計
                book.addDetail(getSumRow(rs));
            }

			// Updated after every row, subtotals included, so a detail after a subtotal counts as
			// a type change.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			preRowType = rowType;
		}

        return book;
    }

    /**
     * 部門情報のヘッダ取得
     * 
     * @param rs ResultSet
     * @return 部門情報のヘッダ
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookHeader getHeader(ResultSet rs) throws Exception {

        AccountReceivableBalanceDetailBookHeader header = new AccountReceivableBalanceDetailBookHeader();
        header.setDepartmentCode(rs.getString("DEP_CODE"));
        header.setDepartmentName(rs.getString("DEP_NAME"));

        return header;
    }

    /**
     * 明細取得（上段データ）
     * 
     * @param rs ResultSet
     * @return 明細
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookDetail getDetailUpper(ResultSet rs) throws Exception {

        // Fills the slip-level fields shared by both lines of a pair. SWK_SEI_NO, SWK_TEK_CODE and
        // SWK_TEK come from the AR_SWK_HDR join, and DEC_KETA from the row currency's CUR_MST
        // entry.
        AccountReceivableBalanceDetailBookDetail detail = new AccountReceivableBalanceDetailBookDetail();
        detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.detailUpper);
        detail.setGroup1Code(rs.getString("GROUP1_CODE"));
        detail.setGroup1Name(rs.getString("GROUP1_NAME"));
        detail.setGroup2Code(rs.getString("GROUP2_CODE"));
        detail.setGroup2Name(rs.getString("GROUP2_NAME"));
        detail.setSlipDate(rs.getDate("SEI_DEN_DATE"));
        detail.setSlipNo(rs.getString("SEI_DEN_NO"));
        detail.setVoucherNo(rs.getString("SWK_SEI_NO"));
        detail.setCashInDate(rs.getDate("AR_DATE"));
        detail.setCashInSlipNo("");
        detail.setRemarkCode(rs.getString("SWK_TEK_CODE"));
        detail.setRemark(rs.getString("SWK_TEK"));
        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        detail.setBillAmount(rs.getBigDecimal("IN_SEI_KIN"));
        detail.setCashInAmount(rs.getBigDecimal("IN_KESI_KIN"));
        detail.setBalanceAmount(rs.getBigDecimal("IN_MIKESI_KIN"));
        detail.setDelayAmount(rs.getBigDecimal("IN_ENTAI_KIN"));

        return detail;
    }

    /**
     * 明細取得（下段データ）
     * 
     * @param rs ResultSet
     * @param currency 基軸通貨
     * @return 明細
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookDetail getDetailLower(ResultSet rs, Currency currency) throws Exception {

        // Starts from the upper line and replaces the currency, decimal places and four amounts
        // with the key currency's values. Example: an upper line with IN_SEI_KIN 100 in a foreign
        // currency shows SEI_KIN under the key currency code on this line.
        AccountReceivableBalanceDetailBookDetail detail = getDetailUpper(rs);
        detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.detailLower);
        detail.setCurrencyCode(currency.getCode());
        detail.setDecimalPoint(currency.getDecimalPoint());
        detail.setBillAmount(rs.getBigDecimal("SEI_KIN"));
        detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));
        detail.setBalanceAmount(rs.getBigDecimal("MIKESI_KIN"));
        detail.setDelayAmount(rs.getBigDecimal("ENTAI_KIN"));

        return detail;

    }

    /**
     * 入金情報取得（上段データ）
     * 
     * @param rs ResultSet
     * @return 入金明細
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookDetail getCashInDetailUpper(ResultSet rs) throws Exception {

        // Only the clearing slip date, clearing slip number and IN_KESI_KIN are set. The other
        // fields keep the defaults of a new detail.
        AccountReceivableBalanceDetailBookDetail detail = new AccountReceivableBalanceDetailBookDetail();
        detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.cashInUpper);
        detail.setCashInSlipDate(rs.getDate("KESI_DEN_DATE"));
        detail.setCashInSlipNo(rs.getString("KESI_DEN_NO"));
        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        detail.setCashInAmount(rs.getBigDecimal("IN_KESI_KIN"));

        return detail;
    }

    /**
     * 入金情報取得（下段データ）
     * 
     * @param rs ResultSet
     * @param currency 基軸通貨
     * @return 明細
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookDetail getCashInDetailLower(ResultSet rs, Currency currency) throws Exception {

        // Built from getDetailUpper, not getCashInDetailUpper, so it carries the row's group and
        // bill slip fields. Only the clearing amount is replaced with KESI_KIN.
        AccountReceivableBalanceDetailBookDetail detail = getDetailUpper(rs);
        detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.cashInLower);
        detail.setCurrencyCode(currency.getCode());
        detail.setDecimalPoint(currency.getDecimalPoint());
        detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));

        return detail;

    }

    /**
     * 小計取得
     * 
     * @param rs ResultSet
     * @return 小計
     * @throws Exception
     */
    protected AccountReceivableBalanceDetailBookDetail getSumRow(ResultSet rs) throws Exception {
        // Each per-currency and key-currency pair shares one RowType, for example 6 and 7 both
        // become departmentSum. The pair members differ only by CUR_CODE and by the DEC_KETA
        // joined for that code.
        AccountReceivableBalanceDetailBookDetail detail = new AccountReceivableBalanceDetailBookDetail();
        int rowType = rs.getInt("ROW_TYPE");

        if (rowType == 2 || rowType == 3) {
            detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.group12Sum);

        } else if (rowType == 4 || rowType == 5) {
            detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.group1Sum);

        } else if (rowType == 6 || rowType == 7) {
            detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.departmentSum);

        } else if (rowType == 8 || rowType == 9) {
            detail.setRowType(AccountReceivableBalanceDetailBookDetail.RowType.allSum);
        }

        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        detail.setBillAmount(rs.getBigDecimal("SEI_KIN"));
        detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));
        detail.setBalanceAmount(rs.getBigDecimal("MIKESI_KIN"));
        detail.setDelayAmount(rs.getBigDecimal("ENTAI_KIN"));

        return detail;
    }
}
