/*
 * Builds the receivables balance book by filling the work table T_AR0030 and reading it back in
 * print order. get first empties the table. It then inserts one detail row per company,
 * department, two management groupings and currency, combining previous balance, increase and
 * decrease from AR_ZAN, and also from AR_SWK_HDR when entry or approval state is requested. Next
 * it adds six kinds of total rows computed only from those detail rows, and selects everything
 * back with department, currency and management names joined in. mapping walks that ordered result
 * and turns each row into headers, two-line details, blank separators and total lines, while the
 * helper methods supply SQL fragments by management angle whose table aliases must match the ones
 * used in get.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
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
 * 売掛金帳票クラス
 */
public class AccountReceivableBalanceBookGetterImpl extends TModel implements AccountReceivableBalanceBookGetter {

    /**
     * Runs every step on one connection and returns the mapped book. The management condition list
     * must hold at least two entries, because entries 0 and 1 are read unconditionally to build
     * the GROUP1 and GROUP2 columns, names and joins.
     */
    @Override
    public AccountReceivableBalanceBook get(AccountReceivableBalanceBookGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        // Stays null until mapping has run; it is returned only when no exception was thrown.
        AccountReceivableBalanceBook book = null;

        try {
            // Clears every row of the work table, so the total inserts and the final select below
            // see only rows written after this point.
            String sql = " DELETE FROM T_AR0030 ";

            // 合計作成用テーブル初期化
            DBUtil.execute(conn, sql);

            // 部門構成の条件取得
            DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
            // The department-structure fragment is appended right after each DPK_MST join
            // condition, so it limits AR_ZAN and AR_SWK_HDR rows in the same way.
            String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

            // 補助情報はAR消込からとSWKから取得の両方用意
            String strSQLZanComJoin = " INNER JOIN DPK_MST dpk "
                    + " ON	zan.KAI_CODE = dpk.KAI_CODE "
                    + " AND	zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE "
                    + strSQLDpk;

            // Starts empty, unlike the SWK filter below, because AR_ZAN has no fixed filter; only
            // management-code conditions are added to it.
            String strSQLZanComWhere = "";
            String strSQLSwkComJoin = " INNER JOIN DPK_MST dpk "
                    + " ON	swk.KAI_CODE = dpk.KAI_CODE "
                    + " AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE "
                    + strSQLDpk;

            // 管理コンボの作成 コード
            String strSQLSwkComWhere = " AND swk.SWK_KMK_CODE IS NOT NULL ";
            
            // Each angle condition adds its code filters to both the AR_ZAN and the SWK where
            // strings, so both sources are narrowed by the same codes. Example: a CUSTOMER
            // condition with codes 100 to 199 adds a range on zan.ZAN_TRI_CODE and the same range
            // on swk.SWK_TRI_CODE.
            List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();

            if (ml != null && !ml.isEmpty()) {
                // 管理コンボの作成
                for (ManagementAngleSearchCondition ma : ml) {
                    strSQLZanComWhere += getSumGroupWhereArZan(ma);
                    strSQLSwkComWhere += getSumGroupWhereSwk(ma);
                }
            }

            String strSQLKesiDenUpdWhere = "";
            // When cash-in slips of either state are not wanted, AR_ZAN rows whose clearing slip
            // is found in SWK_DTL with such a state are dropped. The state list comes from the
            // negated flags: with entry true and approval false it is built from (false, true,
            // false). The filter is used in the previous-balance and decrease branches only; the
            // increase branch takes only rows with no clearing date, so there is no clearing slip
            // to test.
            if (!condition.isEntryCashInSlip() || !condition.isApproveCashInSlip()) {
                strSQLKesiDenUpdWhere = " AND	NOT EXISTS ( "
                        + " SELECT 1 "
                        + " FROM	SWK_DTL swk "
                        + " WHERE zan.KAI_CODE = swk.KAI_CODE "
                        + " AND	zan.ZAN_KESI_DEN_DATE = swk.SWK_DEN_DATE "
                        + " AND	zan.ZAN_KESI_DEN_NO = swk.SWK_DEN_NO "
                        + " AND	swk.SWK_UPD_KBN IN "
                        + TransSQLUtil.getSlipStateInStatement(!condition.isEntryCashInSlip(), !condition
                                .isApproveCashInSlip(), false) + " ) ";
            }

            // Limits SWK rows to the update states chosen by the entry and approval flags; it is
            // used only when at least one of them is set.
            String strSQLSwkUpdWhere = " AND	swk.SWK_UPD_KBN IN "
                    + TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false);

            // ワークテーブルへのインサート
            sql = " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " DEP_CODE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " IN_ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " IN_SEI_KIN, "
                    + " KESI_KIN, "
                    + " IN_KESI_KIN, "
                    + " TOU_ZAN, "
                    + " IN_TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";

            // 明細
            sql += " tmp.KAI_CODE, ";
            sql += " tmp.DEP_CODE, ";
            sql += " tmp.GROUP1_CODE, ";
            sql += " tmp.GROUP2_CODE, ";
            sql += " tmp.CUR_CODE, ";
            sql += " SUM(tmp.ZEN_ZAN), ";
            sql += " SUM(tmp.IN_ZEN_ZAN), ";
            sql += " SUM(tmp.SEI_KIN), ";
            sql += " SUM(tmp.IN_SEI_KIN), ";
            sql += " SUM(tmp.KESI_KIN), ";
            sql += " SUM(tmp.IN_KESI_KIN), ";
            // Current balance is previous balance plus increase minus decrease, summed over all
            // branches. Example: 1000 brought forward, 300 raised and 200 cleared in range give
            // 1100.
            sql += " SUM(tmp.ZEN_ZAN + tmp.SEI_KIN - tmp.KESI_KIN), ";
            // Same formula on the IN_ amounts, which the detail rows print in the row's own
            // currency, while the plain amounts are printed under the key currency.
            sql += " SUM(tmp.IN_ZEN_ZAN + tmp.IN_SEI_KIN - tmp.IN_KESI_KIN), ";
            // 0:明細(グループ1・グループ2まで)
            sql += " " + ROW_TYPE_DTL + " ";
            // Each branch of the union fills only its own amount columns and zeroes the rest, so
            // the outer SUM merges them into one row per grouping key.
            sql += " FROM ( ";

            // 消込情報(ZEN_ZAN=前残)
            sql += " SELECT ";
            sql += " zan.KAI_CODE, ";
            // The department code comes from the DPK_LVL column for the requested level; for
            // example, level 2 reads dpk.DPK_LVL_2, so amounts roll up to the department at that
            // level.
            sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ";
            // Angle NONE yields a NULL code, so all rows fall into one group at that position.
            sql += getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ";
            sql += getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ";
            sql += " zan.ZAN_CUR_CODE CUR_CODE, ";
            // Amount brought forward is sales minus clearing, with NVL turning missing amounts
            // into 0.
            sql += " SUM(NVL(zan.ZAN_SEI_KIN, 0) - NVL(zan.ZAN_KESI_KIN, 0)) ZEN_ZAN, ";
            sql += " SUM(NVL(zan.ZAN_SEI_IN_KIN, 0) - NVL(zan.ZAN_KESI_IN_KIN, 0)) IN_ZEN_ZAN, ";
            sql += " 0 SEI_KIN, ";
            sql += " 0 IN_SEI_KIN, ";
            sql += " 0 KESI_KIN, ";
            sql += " 0 IN_KESI_KIN ";
            sql += " FROM ";
            sql += " AR_ZAN zan ";
            sql += strSQLZanComJoin;
            // Every branch filters on the company code of the condition, so the detail insert
            // writes rows for that one company only.
            sql += " WHERE	zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            // 伝票日付FROMより前の消込情報のみ集計する
            sql += " AND	AvoidNullDate(zan.ZAN_KESI_DEN_DATE, zan.ZAN_SEI_DEN_DATE) < "
                    + SQLUtil.getYYYYMMDDParam(condition.getSlipDateFrom());
            sql += strSQLZanComWhere;
            sql += strSQLKesiDenUpdWhere;
            sql += " GROUP BY ";
            sql += " zan.KAI_CODE, ";
            sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", ";
            // Groups by both trader and item codes whatever angles are chosen, so the HAVING test
            // below is made per trader and item pair before the outer query merges pairs.
            sql += " zan.ZAN_TRI_CODE, ";
            sql += " zan.ZAN_KMK_CODE, ";
            sql += " zan.ZAN_CUR_CODE ";
            // 前残が0の場合は集計しない
            sql += " HAVING	SUM(NVL(zan.ZAN_SEI_KIN, 0) - NVL(zan.ZAN_KESI_KIN, 0)) <> 0 ";
            // With the line above, drops pairs whose sales and clearing cancel out; a pair is kept
            // when either the plain or the IN_ total is non-zero.
            sql += " OR		SUM(NVL(zan.ZAN_SEI_IN_KIN, 0) - NVL(zan.ZAN_KESI_IN_KIN, 0)) <> 0 ";
            // 本日増加
            sql += " UNION ALL ";
            sql += " SELECT ";
            sql += " zan.KAI_CODE, ";
            sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ";
            sql += getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ";
            sql += getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ";
            sql += " zan.ZAN_CUR_CODE CUR_CODE, ";
            sql += " 0 ZEN_ZAN, ";
            sql += " 0 IN_ZEN_ZAN, ";
            sql += " NVL(zan.ZAN_SEI_KIN, 0) SEI_KIN, ";
            sql += " NVL(zan.ZAN_SEI_IN_KIN, 0) IN_SEI_KIN, ";
            sql += " 0 KESI_KIN, ";
            sql += " 0 IN_KESI_KIN ";
            sql += " FROM ";
            sql += " AR_ZAN zan ";
            sql += strSQLZanComJoin;
            sql += " WHERE	zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            // 消込情報の本日増加伝票日付で判断
            sql += " AND	zan.ZAN_SEI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateFrom());
            // Both ends of the slip date range are inclusive.
            sql += " AND	zan.ZAN_SEI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateTo());
            // 未消込のみ処理
            sql += " AND	zan.ZAN_KESI_DEN_DATE IS NULL ";
            // The clearing-slip state filter is not appended here, since these rows have no
            // clearing date.
            sql += strSQLZanComWhere;
            // 本日減少(貸方)
            sql += " UNION ALL ";
            sql += " SELECT ";
            sql += " zan.KAI_CODE, ";
            sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ";
            sql += getSumGroupColumnArZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ";
            sql += getSumGroupColumnArZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ";
            sql += " zan.ZAN_CUR_CODE CUR_CODE, ";
            sql += " 0 ZEN_ZAN, ";
            sql += " 0 IN_ZEN_ZAN, ";
            sql += " 0 SEI_KIN, ";
            sql += " 0 IN_SEI_KIN, ";
            sql += " NVL(zan.ZAN_KESI_KIN, 0) KESI_KIN, ";
            sql += " NVL(zan.ZAN_KESI_IN_KIN, 0) IN_KESI_KIN ";
            sql += " FROM ";
            sql += " AR_ZAN zan ";
            sql += strSQLZanComJoin;
            sql += " WHERE	zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            // 消込情報の本日減少伝票日付で判断
            sql += " AND	zan.ZAN_KESI_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateFrom());
            sql += " AND	zan.ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateTo());
            sql += strSQLZanComWhere;
            // Cleared rows whose clearing slip has an excluded state are left out of the decrease.
            sql += strSQLKesiDenUpdWhere;

            // 未入力・未承認がある場合はSWKから仕訳明細を検索する
            if (condition.isEntry() || condition.isApprove()) {

                // 売掛残高情報
                sql += " UNION ALL ";
                // These SWK branches are added only when entry or approval state is requested;
                // otherwise the union holds the three AR_ZAN branches alone.
                sql += " SELECT ";
                sql += " swk.KAI_CODE, ";
                sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ";
                sql += getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ";
                sql += getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ";
                sql += " swk.SWK_CUR_CODE CUR_CODE, ";
                // A slip dated before the range adds its whole amount to the previous balance.
                sql += " NVL(swk.SWK_KIN, 0) ZEN_ZAN, ";
                sql += " NVL(swk.SWK_IN_KIN, 0) IN_ZEN_ZAN, ";
                sql += " 0 SEI_KIN, ";
                sql += " 0 IN_SEI_KIN, ";
                sql += " 0 KESI_KIN, ";
                sql += " 0 IN_KESI_KIN ";
                sql += " FROM ";
                sql += " AR_SWK_HDR swk ";
                sql += strSQLSwkComJoin;
                // Besides the company, this branch keeps only slips dated strictly before the
                // range start, so, like the first AR_ZAN branch, they form the amount brought
                // forward.
                sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
                // 伝票日付FROMより前を前残として集計
                sql += " AND	swk.SWK_DEN_DATE < " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateFrom());
                // SWK消込は除外
                sql += " AND   swk.SWK_DATA_KBN <> '32' ";
                // Always begins with the condition that the SWK item code is not null, followed by
                // any management-code filters.
                sql += strSQLSwkComWhere;
                sql += strSQLSwkUpdWhere;

                // 本日増加をSWKの仕訳情報で取得
                sql += " UNION ALL ";
                sql += " SELECT ";
                sql += " swk.KAI_CODE, ";
                sql += " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, ";
                sql += getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, ";
                sql += getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, ";
                sql += " swk.SWK_CUR_CODE CUR_CODE, ";
                sql += " 0 ZEN_ZAN, ";
                sql += " 0 IN_ZEN_ZAN, ";
                // 無条件で借方
                sql += " NVL(swk.SWK_KIN, 0) SEI_KIN, ";
                // Both the plain and the IN_ slip amounts count as increase; no SWK row adds to
                // the decrease columns.
                sql += " NVL(swk.SWK_IN_KIN, 0) IN_SEI_KIN, ";
                sql += " 0 KESI_KIN, ";
                sql += " 0 IN_KESI_KIN ";
                sql += " FROM ";
                sql += " AR_SWK_HDR swk ";
                sql += strSQLSwkComJoin;
                sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
                // 伝票日付の範囲内
                sql += " AND	swk.SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateFrom());
                sql += " AND	swk.SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDateTo());
                // SWK消込は除外
                sql += " AND   swk.SWK_DATA_KBN <> '32' ";
                sql += strSQLSwkComWhere;
                sql += strSQLSwkUpdWhere;
            }

            sql += " ) tmp ";

            // The outer grouping uses only the selected group columns, so inner rows split by
            // trader and item merge here when an angle does not use one of those codes.
            sql += " GROUP BY ";
            sql += " tmp.KAI_CODE, ";
            sql += " tmp.DEP_CODE, ";
            sql += " tmp.GROUP1_CODE, ";
            sql += " tmp.GROUP2_CODE, ";
            sql += " tmp.CUR_CODE ";

            // 金額すべての項目が0の場合はインサートしない
            sql += " HAVING	SUM(tmp.ZEN_ZAN) <> 0 ";
            // Together with the line above, this HAVING drops grouping keys whose six summed
            // amounts are all zero; current balance is not tested because it follows from the
            // other three.
            sql += " OR		SUM(tmp.IN_ZEN_ZAN) <> 0 ";
            sql += " OR		SUM(tmp.SEI_KIN) <> 0 ";
            sql += " OR		SUM(tmp.IN_SEI_KIN) <> 0 ";
            sql += " OR		SUM(tmp.KESI_KIN) <> 0 ";
            sql += " OR		SUM(tmp.IN_KESI_KIN) <> 0 ";

            // Detail rows (type 0) must exist before the total inserts below, since each of them
            // reads only type 0 rows; the order among the six total inserts does not matter.
            DBUtil.execute(conn, sql);

            sql = "";

            // Key currency of the company's account configuration, used to split totals into
            // per-currency rows and key-currency rows.
            String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

            // グループ1合計行（基軸通貨以外の通貨別）を作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " DEP_CODE, "
                    + " GROUP1_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            sql += " GROUP1_CODE, ";
            sql += " CUR_CODE, ";
            // For each non-key currency, the IN_ sums are stored in the plain amount columns and
            // the IN_ columns are not written; getSumRow later reads only the plain columns.
            sql += " SUM(IN_ZEN_ZAN), ";
            sql += " SUM(IN_SEI_KIN), ";
            sql += " SUM(IN_KESI_KIN), ";
            sql += " SUM(IN_TOU_ZAN), ";
            // 1:合計1行（明細行版）
            sql += " " + ROW_TYPE_SUM11 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            // Key-currency detail rows are left out here; the key-currency total covers them.
            sql += " WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency);
            sql += " AND	ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            sql += " GROUP1_CODE, ";
            sql += " CUR_CODE ";

            DBUtil.execute(conn, sql);

            sql = "";

            // 合計文字キー基軸通貨1行作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " DEP_CODE, "
                    + " GROUP1_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            sql += " GROUP1_CODE, ";
            // Labels the total with the key currency while summing the plain amounts of every
            // currency, the key currency included. Example: group A with a USD row of plain 500
            // and a key-currency row of 300 yields one row of 800.
            sql += SQLUtil.getParam(keyCurrency) + ", ";
            sql += " SUM(ZEN_ZAN), ";
            sql += " SUM(SEI_KIN), ";
            sql += " SUM(KESI_KIN), ";
            sql += " SUM(TOU_ZAN), ";
            // 2:合計1行（基軸通貨一行のみ版）
            sql += " " + ROW_TYPE_SUM12 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            sql += " WHERE ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            // Currency is not in the grouping, so one such row is made per company, department and
            // group 1 code.
            sql += " GROUP1_CODE ";

            DBUtil.execute(conn, sql);
            sql = "";

            // 部門合計行（基軸通貨以外の通貨別）を作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " DEP_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            sql += " CUR_CODE, ";
            // Same per-currency rule as the group 1 total, one level up: grouped by department
            // instead of group 1.
            sql += " SUM(IN_ZEN_ZAN), ";
            sql += " SUM(IN_SEI_KIN), ";
            sql += " SUM(IN_KESI_KIN), ";
            sql += " SUM(IN_TOU_ZAN), ";
            // 3:合計部門（行単位消去版）
            sql += " " + ROW_TYPE_SUM21 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            sql += " WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency);
            sql += " AND	ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            sql += " CUR_CODE ";

            DBUtil.execute(conn, sql);
            sql = "";

            // 部門合計行（基軸通貨）を作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " DEP_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            sql += " DEP_CODE, ";
            // One key-currency row per department, summing the plain amounts of all its detail
            // rows.
            sql += SQLUtil.getParam(keyCurrency) + ", ";
            sql += " SUM(ZEN_ZAN), ";
            sql += " SUM(SEI_KIN), ";
            sql += " SUM(KESI_KIN), ";
            sql += " SUM(TOU_ZAN), ";
            // 4:合計部門（行単位＋部門単位消去版
            sql += " " + ROW_TYPE_SUM22 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            sql += " WHERE ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE, ";
            sql += " DEP_CODE ";

            DBUtil.execute(conn, sql);
            sql = "";

            // 全合計行（基軸通貨以外の通貨別）を作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            // Grand total per non-key currency across all departments; DEP_CODE and the group
            // codes are not written for these rows.
            sql += " CUR_CODE, ";
            sql += " SUM(IN_ZEN_ZAN), ";
            sql += " SUM(IN_SEI_KIN), ";
            sql += " SUM(IN_KESI_KIN), ";
            sql += " SUM(IN_TOU_ZAN), ";
            // 5:全合計（行単位消去版）
            sql += " " + ROW_TYPE_SUM31 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            sql += " WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency);
            sql += " AND	ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE, ";
            sql += " CUR_CODE ";

            DBUtil.execute(conn, sql);
            sql = "";

            // 全合計基軸通貨作成
            sql += " INSERT INTO T_AR0030 ( "
                    + " KAI_CODE, "
                    + " CUR_CODE, "
                    + " ZEN_ZAN, "
                    + " SEI_KIN, "
                    + " KESI_KIN, "
                    + " TOU_ZAN, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT ";
            // 合計部
            sql += " KAI_CODE, ";
            // One key-currency grand total per company over all detail rows.
            sql += SQLUtil.getParam(keyCurrency) + ", ";
            sql += " SUM(ZEN_ZAN), ";
            sql += " SUM(SEI_KIN), ";
            sql += " SUM(KESI_KIN), ";
            sql += " SUM(TOU_ZAN), ";
            // 6:全合計（行単位＋部門単位消去版
            sql += " " + ROW_TYPE_SUM32 + " ";
            sql += " FROM ";
            sql += " T_AR0030 ";
            sql += " WHERE ROW_TYPE = " + ROW_TYPE_DTL;
            sql += " GROUP BY ";
            sql += " KAI_CODE ";

            DBUtil.execute(conn, sql);
            sql = "";

            // Reads back detail and total rows together; the joins below add department, currency
            // and management names.
            sql = " SELECT ";

            // 会社、部門共通
            sql += " tmp.KAI_CODE, ";
            sql += " tmp.DEP_CODE, ";
            sql += " bmn.DEP_NAME, ";
            sql += " tmp.GROUP1_CODE, ";
            // The name column and the join from getManagementJoinSql use the same alias, tri or
            // kmk, for the same angle, so these calls must stay in step.
            sql += getManagementColumnName(ml.get(0).getManagementAngle()) + " GROUP1_NAME, ";
            sql += " tmp.GROUP2_CODE, ";
            sql += getManagementColumnName(ml.get(1).getManagementAngle()) + " GROUP2_NAME, ";
            sql += " tmp.CUR_CODE, ";
            // Decimal digits of the row's currency from CUR_MST; total rows look it up by the
            // currency written into their CUR_CODE.
            sql += " cur.DEC_KETA, ";
            // 金額関連
            sql += " tmp.ZEN_ZAN, ";
            sql += " tmp.IN_ZEN_ZAN, ";
            sql += " tmp.SEI_KIN, ";
            sql += " tmp.IN_SEI_KIN, ";
            sql += " tmp.KESI_KIN, ";
            sql += " tmp.IN_KESI_KIN, ";
            sql += " tmp.TOU_ZAN, ";
            sql += " tmp.IN_TOU_ZAN, ";
            // 行タイプ：
            sql += " tmp.ROW_TYPE ";

            sql += " FROM ";
            sql += " T_AR0030 tmp ";

            // Outer joins keep rows whose code has no master entry, including totals with no
            // department or group code, and give them null names.
            sql += " LEFT OUTER JOIN BMN_MST bmn ";
            sql += " ON    tmp.KAI_CODE = bmn.KAI_CODE ";
            sql += " AND 	tmp.DEP_CODE = bmn.DEP_CODE ";
            sql += " LEFT OUTER JOIN CUR_MST cur ";
            sql += " ON	tmp.KAI_CODE = cur.KAI_CODE ";
            sql += " AND	tmp.CUR_CODE = cur.CUR_CODE ";

            // 管理名称の取得 コード
            sql += getManagementJoinSql(ml.get(0).getManagementAngle(), 1);
            sql += getManagementJoinSql(ml.get(1).getManagementAngle(), 2);

            // 部門単位、管理名称単位、行タイプ単位、明細部はコード順
            sql += " ORDER BY ";
            // Puts grand totals (types 5 and 6) after every department block.
            sql += " CASE WHEN tmp.ROW_TYPE <= " + ROW_TYPE_SUM22 + " THEN 0 ELSE 1 END, ";
            // After the department, the next CASE sorts detail rows and group 1 totals (0 to 2)
            // before department totals (3 and 4).
            sql += " tmp.DEP_CODE, ";
            // 以下無条件にGroup1単位で集計されるので条件は不要
            sql += " CASE WHEN tmp.ROW_TYPE <= " + ROW_TYPE_SUM12 + " THEN 0 ELSE 1 END, ";
            sql += " tmp.GROUP1_CODE, ";
            // Within a group 1 code, detail rows (0) come before per-currency totals (1), which
            // come before the key-currency total (2); likewise 3 precedes 4 and 5 precedes 6.
            sql += " tmp.ROW_TYPE, ";
            // 以下詳細明細単位の条件
            sql += " tmp.GROUP2_CODE, ";
            // 基軸通貨は最後にするため、一度数値に変換
            sql += " CASE WHEN tmp.CUR_CODE = " + SQLUtil.getParam(keyCurrency) + " THEN 1 ELSE 0 END, ";
            // With the CASE above, the key currency sorts after the other currencies for the same
            // group codes and row type. Example: for group A with rows in the key currency and two
            // others, the two others print first in code order, then the key currency.
            sql += " tmp.CUR_CODE ";

            // The result set and statement are closed after mapping has read every row.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // mapping depends on this ORDER BY, since header, blank-line and total placement are
            // decided only by comparing each row with the one before it.
            book = mapping(condition, rs);
            rs.close();
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any failure, whether while running SQL or while mapping, is wrapped in TException.
            throw new TException(e);
        } finally {
            // The connection is closed here whether the steps succeed or not.
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * 明細、集計でのデフォルト
     */
    final private int ROW_TYPE_DTL    = 0;
    /**
     * 合計1行（明細行版）
     */
    final private int ROW_TYPE_SUM11 = 1;
    /**
     * 合計1行（基軸通貨一行のみ版）
     */
    final private int ROW_TYPE_SUM12 = 2;
    /**
     * 合計部門（行単位消去版）
     */
    final private int ROW_TYPE_SUM21 = 3;
    /**
     * 合計部門（行単位＋部門単位消去版）
     */
    final private int ROW_TYPE_SUM22 = 4;
    /**
     * 全合計（行単位消去版）
     */
    final private int ROW_TYPE_SUM31 = 5;
    /**
     * 全合計（行単位＋部門単位消去版）
     */
    final private int ROW_TYPE_SUM32 = 6;

    /**
     * 下の管理の列を取得(AR補助) <br>
     * (AR補助の)<br>
     * コードの条件<br>
     * グループ内に出力する管理<br>
     * でシンプルに作成<br>
     * ■項目内の補助科目等は無視<br>
     * 
     * @param managementAngle
     * @return String
     */
    protected String getSumGroupColumnArZan(ManagementAngle managementAngle) {

        // 集計無し
        if (ManagementAngle.NONE == managementAngle) {
            // Gives the AR_ZAN column used as a group code for an angle. NONE yields the literal
            // NULL, and any angle other than NONE, CUSTOMER or ITEM yields null.
            return "NULL";
        }

        // 取引先
        else if (ManagementAngle.CUSTOMER == managementAngle) {
            return "zan.ZAN_TRI_CODE";
        }

        // 科目
        else if (ManagementAngle.ITEM == managementAngle) {
            return "zan.ZAN_KMK_CODE";
        }

        return null;
    }

    /**
     * 管理設定 <br>
     * 下の管理の列を取得(AR補助)<br>
     * <br>
     * (AR補助の)<br>
     * コードの条件<br>
     * グループ内に出力する管理<br>
     * でシンプルに作成<br>
     * ■項目内の補助科目等は無視<br>
     * 
     * @param condition
     * @return String
     */
    protected String getSumGroupWhereArZan(ManagementAngleSearchCondition condition) {

        // 集計無し

        if (ManagementAngle.NONE == condition.getManagementAngle()) {

            // NONE adds no filter, since its code column is the literal NULL.
            return "";
        }

        // Conditions are joined with AND, so the from bound, the to bound and the optional list
        // must all hold. Example: from 100, to 199 and list {150, 300} leave only code 150.
        String sqlWhere = "";

        // 条件対象となる項目のみ追加
        if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
            || (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

            // 管理コードカラムの取得
            String column = getSumGroupColumnArZan(condition.getManagementAngle());

            // A null or empty bound is skipped, leaving that side of the range open.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            if ((condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

                // The list becomes an IN clause through SQLUtil.getInStatement; it is used only
                // when it is non-null and non-empty.
                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
            }
        }

        // Empty when no bound or list is given; otherwise each part begins with AND, so it can be
        // appended after an existing WHERE.
        return sqlWhere;
    }

    /**
     * 下の管理の列を取得(AR仕訳補助) <br>
     * (AR仕訳(SWK)補助の)<br>
     * コードの条件<br>
     * グループ内に出力する管理<br>
     * でシンプルに作成<br>
     * ■項目内の補助科目等は無視<br>
     * 
     * @param managementAngle
     * @return String
     */
    protected String getSumGroupColumnSwk(ManagementAngle managementAngle) {

        // 集計無し
        if (ManagementAngle.NONE == managementAngle) {
            // Same mapping as getSumGroupColumnArZan, but on AR_SWK_HDR columns under the alias
            // swk.
            return "NULL";
        }

        // 取引先
        else if (ManagementAngle.CUSTOMER == managementAngle) {
            return "swk.SWK_TRI_CODE";
        }

        // 科目
        else if (ManagementAngle.ITEM == managementAngle) {
            return "swk.SWK_KMK_CODE";
        }

        return null;
    }

    /**
     * 管理設定 <br>
     * 下の管理の列を取得(AR仕訳補助)<br>
     * (AR仕訳補助の)<br>
     * コードの条件<br>
     * グループ内に出力する管理<br>
     * でシンプルに作成<br>
     * ■項目内の補助科目等は無視
     * 
     * @param condition
     * @return String
     */
    protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition) {

        // 集計無し
        if (ManagementAngle.NONE == condition.getManagementAngle()) {
            // Mirrors getSumGroupWhereArZan, with the code column taken from getSumGroupColumnSwk.
            return "";
        }

        String sqlWhere = "";

        // 条件対象となる項目のみ追加
        if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
            || (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

            // 管理コードカラムの取得
            String column = getSumGroupColumnSwk(condition.getManagementAngle());

            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            if ((condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
            }
        }

        return sqlWhere;
    }

    /**
     * 下の管理の列を取得(マスタ用)
     * 
     * @param managementAngle 管理項目
     * @return String
     */
    protected String getManagementColumnName(ManagementAngle managementAngle) {

        // 集計無し

        if (ManagementAngle.NONE == managementAngle) {

            // Names use the aliases that getManagementJoinSql introduces; NONE gives a NULL name,
            // matching the absent join.
            return "NULL";
        }

        // 取引先

        if (ManagementAngle.CUSTOMER == managementAngle) {

            return "tri.TRI_NAME";
        }

        // 科目

        if (ManagementAngle.ITEM == managementAngle) {

            return "kmk.KMK_NAME";

        }

        return "";
    }


    /**
     * 下の管理の結合条件
     * 
     * @param managementAngle 管理項目
     * @param index インデックス
     * @return String
     */
    protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

        // 集計無し
        if (ManagementAngle.NONE == managementAngle) {

            // No join is needed for NONE, since its group code is NULL.
            return "";
        }

        // 取引先
        if (ManagementAngle.CUSTOMER == managementAngle) {

            // index picks the work-table column: 1 joins on GROUP1_CODE, 2 on GROUP2_CODE.
            String joinSql = " LEFT OUTER JOIN TRI_MST tri "
                             + " ON	tmp.KAI_CODE = tri.KAI_CODE "
                             + " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = tri.TRI_CODE ";

            return joinSql;
        }

        // 科目
        if (ManagementAngle.ITEM == managementAngle) {
            String joinSql = " LEFT OUTER JOIN KMK_MST kmk "
                             + " ON	tmp.KAI_CODE = kmk.KAI_CODE "
                             + " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = kmk.KMK_CODE ";

            return joinSql;
        }

        return "";
    }

    /**
     * マッピング
     * 
     * @param condition
     * @param rs
     * @return AccountReceivableBalanceBook
     * @throws Exception 予期せぬ例外
     */
    protected AccountReceivableBalanceBook mapping(AccountReceivableBalanceBookGetterCondition condition, ResultSet rs)
            throws Exception {

        // 明細
        AccountReceivableBalanceBook book = new AccountReceivableBalanceBook();
        // 最大行数のセット
        book.setMaxRowCount(condition.getMaxRowCount());

        // The condition is kept on the book alongside the rows.
        book.setCondition(condition);

        // Department code of the previous row; it is null before the first row, which also
        // prevents a blank line before the first detail.
        String departmentCode = null;

        // Row type of the previous row; -1 matches no real type.
        int preRowType = -1;

        while (rs.next()) {

            // Row type decides the path: 0 becomes a two-line detail, and 1 to 6 become a single
            // total line.
            int rowType = rs.getInt("ROW_TYPE");

            // 部門ヘッダ
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)) {

                // 全合計行は対象外
                if (rowType <= ROW_TYPE_SUM22) {

                    // A header is added whenever the department code changes, except for grand
                    // totals, which come last and have no department. Example: rows for department
                    // 10, then 20, give one header each, and the grand totals that follow add
                    // none.
                    AccountReceivableBalanceBookHeader header = getHeader(rs);

                    book.addHeader(header);

                }
            }

            if (rowType == ROW_TYPE_DTL) {

                // 前行が合計行の場合は、空行設定
                if (departmentCode != null
                    && rowType != preRowType) {

                    // A blank line is added only when a detail row follows a total row, such as
                    // the first detail after a group 1 total or after the previous department's
                    // totals.
                    AccountReceivableBalanceBookDetail blank = new AccountReceivableBalanceBookDetail();
                    blank.setBlank(true);
                    book.addDetail(blank);

                }

                // 明細
                List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

                // 上段
                detailList.add(getDetailUpper(rs));

                // 下段
                detailList.add(getDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));

                // 2行分以上開いていなければ次ページに出力
                book.addDetailsWhenNoSpaceThenNewPage(detailList);

            } else {
                // 本位通貨個別
                // 基軸通貨個別
                // 本位通貨全体
                // 基軸通貨全体
                book.addDetail(getSumRow(rs));

            }

            // Stored after avoidNull so that it compares with the next row the same way as in the
            // header test.
            departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
            preRowType = rowType;

        }

        // An empty result set still returns a book with its condition and maximum row count set.
        return book;
    }

    /**
     * マッピング(ヘッダ)
     * 
     * @param rs
     * @return ヘッダ
     * @throws Exception 例外
     */
    protected AccountReceivableBalanceBookHeader getHeader(ResultSet rs) throws Exception {

        // The department name comes from an outer join and may be null when BMN_MST has no entry.
        AccountReceivableBalanceBookHeader header = new AccountReceivableBalanceBookHeader();

        header.setDepartmentCode(rs.getString("DEP_CODE"));
        header.setDepartmentName(rs.getString("DEP_NAME"));

        return header;
    }

    /**
     * マッピング(明細・上)
     * 
     * @param rs
     * @return 明細
     * @throws Exception 例外
     */
    protected AccountReceivableBalanceBookDetail getDetailUpper(ResultSet rs) throws Exception {

        AccountReceivableBalanceBookDetail detail = new AccountReceivableBalanceBookDetail();

        // Upper line: amounts from the IN_ columns, shown with the row's own currency code and
        // decimal digits.
        detail.setRowType(AccountReceivableBalanceBookDetail.RowType.detailUpper);

        detail.setGroup1Code(rs.getString("GROUP1_CODE"));
        detail.setGroup1Name(rs.getString("GROUP1_NAME"));
        detail.setGroup2Code(rs.getString("GROUP2_CODE"));
        detail.setGroup2Name(rs.getString("GROUP2_NAME"));

        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        // Becomes 0 when the currency has no CUR_MST row, since getInt returns 0 for SQL NULL.
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        detail.setPreviousBalance(rs.getBigDecimal("IN_ZEN_ZAN"));
        detail.setOccur(rs.getBigDecimal("IN_SEI_KIN"));
        detail.setCashIn(rs.getBigDecimal("IN_KESI_KIN"));
        detail.setBalance(rs.getBigDecimal("IN_TOU_ZAN"));

        return detail;
    }

    /**
     * マッピング(明細・下)
     * 
     * @param rs
     * @param currency
     * @return 明細
     * @throws Exception 例外
     */
    protected AccountReceivableBalanceBookDetail getDetailLower(ResultSet rs, Currency currency) throws Exception {

        AccountReceivableBalanceBookDetail detail = new AccountReceivableBalanceBookDetail();

        // Lower line: the plain amounts, labelled with the company key currency, whose code and
        // decimal digits come from the Currency object rather than from the result set.
        detail.setRowType(AccountReceivableBalanceBookDetail.RowType.detailLower);

        detail.setGroup1Code(rs.getString("GROUP1_CODE"));
        detail.setGroup1Name(rs.getString("GROUP1_NAME"));
        detail.setGroup2Code(rs.getString("GROUP2_CODE"));
        detail.setGroup2Name(rs.getString("GROUP2_NAME"));

        detail.setCurrencyCode(currency.getCode());
        detail.setDecimalPoint(currency.getDecimalPoint());

        detail.setPreviousBalance(rs.getBigDecimal("ZEN_ZAN"));
        detail.setOccur(rs.getBigDecimal("SEI_KIN"));
        detail.setCashIn(rs.getBigDecimal("KESI_KIN"));
        detail.setBalance(rs.getBigDecimal("TOU_ZAN"));

        return detail;
    }

    /**
     * マッピング(合計行　基軸通貨)
     * 
     * @param rs
     * @return 明細
     * @throws Exception 例外
     */
    protected AccountReceivableBalanceBookDetail getSumRow(ResultSet rs) throws Exception {

        AccountReceivableBalanceBookDetail detail = new AccountReceivableBalanceBookDetail();

        // Types 1 and 2 map to group1Sum, 3 and 4 to departmentSum, and 5 and 6 to allSum; a type
        // outside 1 to 6 leaves the row type unset.
        int rowType = rs.getInt("ROW_TYPE");

        // 合計部の設定
        if (rowType == ROW_TYPE_SUM11 || rowType == ROW_TYPE_SUM12) {

            // 1.合計1行（明細行版）
            // 2.合計1行（基軸通貨一行のみ版）
            detail.setRowType(AccountReceivableBalanceBookDetail.RowType.group1Sum);

        } else if (rowType == ROW_TYPE_SUM21 || rowType == ROW_TYPE_SUM22) {

            // 3:合計部門（行単位消去版）
            // 4:合計部門（行単位＋部門単位消去版)
            detail.setRowType(AccountReceivableBalanceBookDetail.RowType.departmentSum);

        } else if (rowType == ROW_TYPE_SUM31 || rowType == ROW_TYPE_SUM32) {

            // 5:全合計（行単位消去版）
            // 6:全合計（行単位＋部門単位消去版
            detail.setRowType(AccountReceivableBalanceBookDetail.RowType.allSum);
        }

        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        // Plain columns are read for every total: for non-key currencies they hold the IN_ sums
        // written by the per-currency inserts, and for key-currency rows they hold the summed
        // plain amounts.
        detail.setPreviousBalance(rs.getBigDecimal("ZEN_ZAN"));
        detail.setOccur(rs.getBigDecimal("SEI_KIN"));
        detail.setCashIn(rs.getBigDecimal("KESI_KIN"));
        detail.setBalance(rs.getBigDecimal("TOU_ZAN"));

        return detail;
    }
}
