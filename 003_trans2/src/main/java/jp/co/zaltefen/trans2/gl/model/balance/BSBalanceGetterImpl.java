/*
 * Builds a balance-sheet residual list for one company from journal detail lines. get() assembles
 * a single SQL query over SWK_DTL joined to the account, sub-account, detail-account, department,
 * customer, employee, management 1–6 and currency masters, and to summed AP_ZAN and AR_ZAN
 * residual subqueries. It then appends filters from createEraseWhere, the account range and list,
 * and getManagementWhere, runs the query and passes the result set to mapping. mapping relies on
 * the ORDER BY to walk rows grouped by account, sub-account and detail-account code. For each
 * group it emits a header, one detail row per line, and a sum row that addAmount accumulates and
 * getBalanceRow closes into a debit or credit balance. The factory and row-building methods are
 * protected, so a subclass can override them.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * B/S残高表 Getter
 */
public class BSBalanceGetterImpl extends TModel implements BSBalanceGetter {

    /**
     * The connection is opened here and always closed in the finally block; any failure during SQL
     * building, execution or mapping is wrapped in a TException, and book stays null only if that
     * happens.
     */
    @Override
    public BSBalanceBook get(BSBalanceGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        BSBalanceBook book = null;

        // Last day of the slip date's month. It is the cut-off for AP/AR residual records when
        // next-month clearing is requested.
        Date lastDate = DateUtil.getLastDate(condition.getSlipDate());

        try {
            // The two CASE columns replace the raw amounts with residuals. For data kind '23', the
            // summed AP residual is subtracted when the line is on the account's normal side and
            // added otherwise. For '31', the AR residual is subtracted. For other kinds the amount
            // is kept as is. Example: SWK_KIN 1000 with apz.KIN 400 gives 600 on the same side or
            // 1400 on the opposite side; with no apz match, NVL yields 0 and 1000 stays.
            String sql = " SELECT " +
                         " swk.SWK_KMK_CODE, " +
                         " kmk.KMK_NAME, " +
                         " swk.SWK_HKM_CODE, " +
                         " hkm.HKM_NAME, " +
                         " swk.SWK_UKM_CODE, " +
                         " ukm.UKM_NAME, " +
                         " swk.SWK_DEN_DATE, " +
                         " swk.SWK_DEN_NO, " +
                         " swk.SWK_DEP_CODE, " +
                         " bmn.DEP_NAME, " +
                         " swk.SWK_TRI_CODE, " +
                         " tri.TRI_NAME, " +
                         " swk.SWK_EMP_CODE, " +
                         " emp.EMP_NAME, " +
                         " swk.SWK_KNR_CODE_1, " +
                         " swk.SWK_KNR_CODE_2, " +
                         " swk.SWK_KNR_CODE_3, " +
                         " swk.SWK_KNR_CODE_4, " +
                         " swk.SWK_KNR_CODE_5, " +
                         " swk.SWK_KNR_CODE_6, " +
                         " knr1.KNR_NAME_1, " +
                         " knr2.KNR_NAME_2, " +
                         " knr3.KNR_NAME_3, " +
                         " knr4.KNR_NAME_4, " +
                         " knr5.KNR_NAME_5, " +
                         " knr6.KNR_NAME_6, " +
                         " swk.SWK_GYO_TEK_CODE, " +
                         " swk.SWK_GYO_TEK, " +
                         " swk.SWK_CUR_CODE, " +
                         " cur.DEC_KETA, " +
                         " swk.HAS_DATE, " +
                         " swk.SWK_DC_KBN, " +
                         " CASE WHEN swk.SWK_DATA_KBN = '23' " +
                         "      THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN " +
                         "                THEN swk.SWK_IN_KIN - NVL(apz.IN_KIN,0) " +
                         "                ELSE swk.SWK_IN_KIN + NVL(apz.IN_KIN,0) " +
                         "                END " +
                         "      ELSE CASE WHEN swk.SWK_DATA_KBN = '31' " +
                         "                THEN swk.SWK_IN_KIN - NVL(arz.IN_KIN,0) " +
                         "                ELSE swk.SWK_IN_KIN " +
                         "                END " +
                         "      END SWK_IN_KIN, " +
                         " CASE WHEN swk.SWK_DATA_KBN = '23' " +
                         "      THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN " +
                         "                THEN swk.SWK_KIN - NVL(apz.KIN,0) " +
                         "                ELSE swk.SWK_KIN + NVL(apz.KIN,0) " +
                         "                END " +
                         "      ELSE CASE WHEN swk.SWK_DATA_KBN = '31' " +
                         "                THEN swk.SWK_KIN - NVL(arz.KIN,0) " +
                         "                ELSE swk.SWK_KIN " +
                         "                END " +
                         "      END SWK_KIN, " +
                         " swk.SWK_KESI_DEN_NO, " +
                         " swk.SWK_SOUSAI_DEN_NO, " +
                         " kmk.DC_KBN, " +
                         " swk.SWK_HM_1, " +
                         " swk.SWK_HM_2, " +
                         " swk.SWK_HM_3 " +
                         " FROM " +
                         " SWK_DTL swk " +
                         " INNER JOIN KMK_MST kmk " +
                         " ON	swk.KAI_CODE = kmk.KAI_CODE " +
                         " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE " +
                         " AND	kmk.KESI_KBN = 1 " +
                         " LEFT OUTER JOIN HKM_MST hkm " +
                         " ON " +
                         "	swk.KAI_CODE = hkm.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KMK_CODE = hkm.KMK_CODE " +
                         " AND	swk.SWK_HKM_CODE = hkm.HKM_CODE " +
                         " LEFT OUTER JOIN UKM_MST ukm " +
                         " ON	swk.KAI_CODE = ukm.KAI_CODE " +
                         " AND	swk.SWK_KMK_CODE = ukm.KMK_CODE " +
                         " AND	swk.SWK_HKM_CODE = ukm.HKM_CODE " +
                         " AND	swk.SWK_UKM_CODE = ukm.UKM_CODE " +
                         " LEFT OUTER JOIN BMN_MST bmn " +
                         " ON " +
                         "   swk.KAI_CODE = bmn.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_DEP_CODE = bmn.DEP_CODE " +
                         " LEFT OUTER JOIN TRI_MST tri " +
                         " ON " +
                         "   swk.KAI_CODE = tri.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_TRI_CODE = tri.TRI_CODE " +
                         " LEFT OUTER JOIN EMP_MST emp " +
                         " ON " +
                         "   swk.KAI_CODE = emp.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_EMP_CODE = emp.EMP_CODE " +
                         " LEFT OUTER JOIN KNR1_MST knr1 " +
                         " ON " +
                         "   swk.KAI_CODE = knr1.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 " +
                         " LEFT OUTER JOIN KNR2_MST knr2 " +
                         " ON " +
                         "   swk.KAI_CODE = knr2.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 " +
                         " LEFT OUTER JOIN KNR3_MST knr3 " +
                         " ON " +
                         "   swk.KAI_CODE = knr3.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 " +
                         " LEFT OUTER JOIN KNR4_MST knr4 " +
                         " ON " +
                         "   swk.KAI_CODE = knr4.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 " +
                         " LEFT OUTER JOIN KNR5_MST knr5 " +
                         " ON " +
                         "   swk.KAI_CODE = knr5.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 " +
                         " LEFT OUTER JOIN KNR6_MST knr6 " +
                         " ON " +
                         "   swk.KAI_CODE = knr6.KAI_CODE " +
                         " AND " +
                         "	swk.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 " +

                         // 通貨情報
                         " LEFT OUTER JOIN CUR_MST cur " +
                         " ON	swk.KAI_CODE = cur.KAI_CODE " +
                         " AND	swk.SWK_CUR_CODE = cur.CUR_CODE " +

                         // AP残高抽出
                         " LEFT   OUTER JOIN ( " +
                         "     SELECT KAI_CODE,ZAN_DEP_CODE,ZAN_SIHA_CODE,ZAN_DEN_DATE,ZAN_DEN_NO,ZAN_SWK_GYO_NO, " +
                         "            SUM(ZAN_KIN) KIN,SUM(ZAN_IN_SIHA_KIN) IN_KIN, NVL(ZAN_KESAI_KBN,0) ZAN_KESAI_KBN " +
                         "     FROM AP_ZAN " +
                         "     WHERE KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
                         "     AND   NVL(ZAN_KESAI_KBN,0) > 2 ";

            // With next-month clearing, only AP residual records whose ZAN_JSK_DATE falls on or
            // before the month end count. Later ones are left out of the sum, so the line keeps
            // its larger residual.
            if (condition.isNextErase()) {
                sql += "     AND   ZAN_JSK_DATE <= " + SQLUtil.getYYYYMMDDParam(lastDate);
            }

            // Grouping by the source slip key (date, number, line) makes at most one apz row match
            // each journal line. HAVING drops keys whose residual nets to zero, so such lines fall
            // back to NVL(...,0).
            sql += "     GROUP BY KAI_CODE,ZAN_DEP_CODE,ZAN_SIHA_CODE,ZAN_DEN_DATE,ZAN_DEN_NO,ZAN_SWK_GYO_NO," +
                   "NVL(ZAN_KESAI_KBN,0) " +
                   "     HAVING SUM(ZAN_KIN) <> 0 " +
                   " ) apz " +
                   "  ON 	swk.KAI_CODE     = apz.KAI_CODE " +
                   " AND swk.SWK_DEN_DATE = apz.ZAN_DEN_DATE " +
                   " AND swk.SWK_DEN_NO   = apz.ZAN_DEN_NO " +
                   " AND swk.SWK_GYO_NO   = apz.ZAN_SWK_GYO_NO " +

                   // 支払手数料科目
                   " LEFT   OUTER JOIN AP_SHH_MST shh " +
                   "  ON 	swk.KAI_CODE     = shh.KAI_CODE " +
                   " AND swk.SWK_KMK_CODE = shh.SHH_TESU_KMK_CODE " +
                   " AND swk.SWK_HKM_CODE = shh.SHH_TESU_HKM_CODE " +
                   " AND swk.SWK_UKM_CODE = shh.SHH_TESU_UKM_CODE " +

                   // AR残高抽出
                   " LEFT   OUTER JOIN ( " +
                   "     SELECT KAI_CODE,ZAN_DEP_CODE,ZAN_TRI_CODE,ZAN_SEI_NO,ZAN_SEI_DEN_DATE,ZAN_SEI_DEN_NO,ZAN_SEI_GYO_NO, " +
                   "            SUM(ZAN_KESI_KIN) KIN,SUM(ZAN_KESI_IN_KIN) IN_KIN, 0 ZAN_KESI_KBN " +
                   "     FROM AR_ZAN " +
                   "     WHERE KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            // Same month-end cut-off for AR, applied to the clearing slip date of each AR residual
            // record.
            if (condition.isNextErase()) {
                sql += " AND   ZAN_KESI_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(lastDate);
            }

            // The AR subquery sums cleared amounts per invoice slip line and joins on that line's
            // date, number and line number. The three later predicates follow. Kind '28' lines
            // survive only when their account matches a fee account in AP_SHH_MST. Lines that are
            // themselves the payment slip lines recorded in AP_ZAN, or the clearing lines recorded
            // in AR_ZAN, are excluded through the NOT EXISTS checks. Lines whose computed residual
            // is zero are dropped.
            sql += "     GROUP BY KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO " +
                   "     HAVING SUM(ZAN_KESI_KIN) <> 0 " +
                   " ) arz " +
                   "  ON 	swk.KAI_CODE   = arz.KAI_CODE " +
                   " AND swk.SWK_DEN_DATE = arz.ZAN_SEI_DEN_DATE " +
                   " AND swk.SWK_DEN_NO   = arz.ZAN_SEI_DEN_NO " +
                   " AND swk.SWK_GYO_NO   = arz.ZAN_SEI_GYO_NO " +

                   // 抽出条件
                   " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
                   " AND 	swk.SWK_BOOK_NO = 1 " + // 実帳

                   // 調整データ対応
                   " AND 	swk.SWK_ADJ_KBN IN (0, 1) " +

                   // 連動データ対応
                   " AND   NOT (swk.SWK_DATA_KBN = '28' AND shh.KAI_CODE IS NULL) " +
                   " AND   NOT EXISTS (" +
                   "     SELECT 1 FROM AP_ZAN apk " +
                   "     WHERE apk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
                   "     AND   swk.KAI_CODE = apk.KAI_CODE " +
                   "     AND   swk.SWK_DEN_DATE = apk.ZAN_JSK_DATE " +
                   "     AND   swk.SWK_DEN_NO   = apk.ZAN_SIHA_DEN_NO " +
                   "     AND   swk.SWK_GYO_NO   = apk.ZAN_SIHA_GYO_NO) " +
                   " AND   NOT EXISTS (" +
                   "     SELECT 1 FROM AR_ZAN ark " +
                   "     WHERE ark.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) +
                   "     AND   swk.KAI_CODE = ark.KAI_CODE " +
                   "     AND   swk.SWK_DEN_DATE = ark.ZAN_KESI_DEN_DATE " +
                   "     AND   swk.SWK_DEN_NO   = ark.ZAN_KESI_DEN_NO " +
                   "     AND   swk.SWK_GYO_NO   = ark.ZAN_KESI_GYO_NO) " +

                   // 残高0の明細を除外
                   " AND   CASE WHEN swk.SWK_DATA_KBN = '23' " +
                   "            THEN CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN " +
                   "                      THEN swk.SWK_KIN - NVL(apz.KIN,0) " +
                   "                      ELSE swk.SWK_KIN + NVL(apz.KIN,0) " +
                   "                      END " +
                   "            ELSE CASE WHEN swk.SWK_DATA_KBN = '31' " +
                   "                      THEN swk.SWK_KIN - NVL(arz.KIN,0) " +
                   "                      ELSE swk.SWK_KIN  + swk.SWK_IN_KIN " +
                   "                      END " +
                   "            END <> 0 ";

            // 消込条件
            sql += createEraseWhere(condition);

            // 科目
            if (!Util.isNullOrEmpty(condition.getItemFrom())) {
                // The account range bounds are inclusive and compared as strings; either bound may
                // be given alone.
                sql += " AND	swk.SWK_KMK_CODE >= " + SQLUtil.getParam(condition.getItemFrom().getCode());
            }
            if (!Util.isNullOrEmpty(condition.getItemTo())) {
                sql += " AND	swk.SWK_KMK_CODE <= " + SQLUtil.getParam(condition.getItemTo().getCode());
            }
            // A null or empty optional account list adds no IN filter. A non-empty one is ANDed
            // with any range given above.
            if (condition.getOptionalItems() != null) {
                if (!condition.getOptionalItems().isEmpty()) {
                    sql += " AND	swk.SWK_KMK_CODE IN " + SQLUtil.getInStatement(condition.getOptionalItems());
                }
            }

            // 管理会計
            sql += getManagementWhere(condition.getManagementAngle());

            // 並び順
            sql += " ORDER BY " +
                   " swk.SWK_KMK_CODE, " +
                   " swk.SWK_HKM_CODE, " +
                   " swk.SWK_UKM_CODE, " +
                   " swk.SWK_DEN_DATE, " +
                   " swk.SWK_DEN_NO, " +
                   " swk.SWK_GYO_NO ";

            // The ORDER BY above must start with account, sub-account and detail-account codes.
            // mapping starts a new group whenever that triple changes, so unsorted rows would
            // repeat headers and split sums.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            book = mapping(condition, rs);

            // The result set and statement are closed only on this success path; the connection is
            // closed in finally.
            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     *
     * 指定条件内の消込条件の抜き出しSQLの作成
     *
     * @param condition 条件クラス
     * @return SQL
     */
    protected String createEraseWhere(BSBalanceGetterCondition condition) {

        // With none of the three clearing flags set, no clearing filter or slip-date cut-off is
        // added at all, and an empty string is returned.
        if (condition.isNotErase() || condition.isErase() || condition.isNextErase()) {

            SQLCreator sql = new SQLCreator();

            // For any slip date, firstDate is the first and lastDate the last day of its month,
            // and nextFirstDate is the first day of the following month. These bound the "cleared
            // this month" and "cleared from next month" tests.
            Date firstDate = DateUtil.getFirstDate(condition.getSlipDate());
            Date lastDate = DateUtil.getLastDate(condition.getSlipDate());
            Date nextFirstDate = DateUtil.getFirstDate(DateUtil.addMonth(condition.getSlipDate(), 1));

            // Every flag combination caps slip dates at the month end, and the flag-specific tests
            // that follow are ORed inside one parenthesis.
            sql.add(" AND swk.SWK_DEN_DATE <= ? ", lastDate);
            sql.add(" AND ( ");

            // 未消込
            if (condition.isNotErase()) {

                // Not cleared: a null clearing kind is treated the same as 0.
                sql.add("   (swk.SWK_KESI_KBN IS NULL ");

                // 0 or null
                sql.add(" OR  swk.SWK_KESI_KBN = 0) ");
            }

            // 消込済
            if (condition.isErase()) {

                // The OR joins this branch only when the not-cleared test was written first, so
                // the parenthesis never starts with OR.
                if (condition.isNotErase()) {
                    sql.add(" OR ");
                }

                // Cleared this month: a nonzero clearing kind with either its clearing date or its
                // offset date inside firstDate–lastDate.
                sql.add("   ( NVL(swk.SWK_KESI_KBN,0) <> 0 ");
                sql.add(" AND swk.SWK_KESI_DATE >= ? ", firstDate);
                sql.add(" AND swk.SWK_KESI_DATE <= ? ) ", lastDate);

                sql.add(" OR ");

                sql.add("   ( NVL(swk.SWK_KESI_KBN,0) <> 0 ");
                sql.add(" AND swk.SWK_SOUSAI_DATE >= ? ", firstDate);
                sql.add(" AND swk.SWK_SOUSAI_DATE <= ? ) ", lastDate);
            }

            // 次月消込
            if (condition.isNextErase()) {

                // When an earlier branch exists, the next-month tests get their own parentheses,
                // closed below, so their internal ORs stay grouped as one alternative.
                if (condition.isNotErase() || condition.isErase()) {
                    sql.add(" OR (");
                }

                // 支払い相殺
                sql.add("  CASE WHEN kmk.KMK_CNT_AP = '01' ");
                // An AP-linked account line of kind '23' with auto kind 1 cleared from next month
                // on yields 0. The END = 0 test then treats it as still open at month end.
                sql.add("       AND  swk.SWK_DATA_KBN = '23' ");
                sql.add("       AND  swk.SWK_AUTO_KBN = 1 ");
                sql.add("       AND swk.SWK_KESI_DATE >= ? ", nextFirstDate);
                sql.add("     THEN 0 ");

                // 入金相殺
                sql.add("       WHEN kmk.KMK_CNT_AR = '01' ");
                // The same rule applies to AR-linked accounts for kind '31' lines.
                sql.add("       AND  swk.SWK_DATA_KBN = '31' ");
                sql.add("       AND  swk.SWK_AUTO_KBN = 1 ");
                sql.add("       AND  swk.SWK_KESI_DATE >= ? ", nextFirstDate);
                sql.add("     THEN 0 ");

                // その他
                sql.add("     ELSE NVL(swk.SWK_KESI_KBN,0) ");
                // For all other lines the CASE yields the clearing kind itself, so only uncleared
                // lines (kind 0 or null) pass this test.
                sql.add("   END = 0   ");

                // A line is also kept when its clearing or offset happened on or after the next
                // month's first day, because it was still open at this month's end.
                sql.add(" OR  ");
                sql.add("   ( NVL(swk.SWK_KESI_KBN,0) <> 0 ");
                sql.add(" AND swk.SWK_KESI_DATE >= ? ) ", nextFirstDate);

                sql.add(" OR ");
                sql.add("   ( NVL(swk.SWK_KESI_KBN,0) <> 0 ");
                sql.add(" AND swk.SWK_SOUSAI_DATE >= ? ) ", nextFirstDate);

                if (condition.isNotErase() || condition.isErase()) {
                    sql.add(" ) ");
                }
            }

            // Closes the parenthesis opened after the slip-date cut-off. Example: with only the
            // not-cleared flag set, the result reads AND date <= ? AND ((kind IS NULL OR kind =
            // 0)).
            sql.add(" ) ");

            return sql.toSQL();

        } else {
            return "";
        }
    }

    /**
     * 管理会計のSQLを作成する。管理会計なしの場合、空文字を返却
     *
     * @param condition 管理会計の指定
     * @return 管理会計条件のSQL
     */
    protected String getManagementWhere(ManagementAngleSearchCondition condition) {

        // 管理会計なしの場合SQL不要
        if (ManagementAngle.NONE == condition.getManagementAngle()) {
            // The NONE angle adds no condition, whatever codes are supplied.
            return "";
        }

        String result = "";

        // コード範囲無指定
        if (Util.isNullOrEmpty(condition.getCodeFrom()) //
            && Util.isNullOrEmpty(condition.getCodeTo()) //
            && (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {

            // An angle with neither bound nor code list also adds nothing, so getManagementColumn
            // is not consulted.
            return result;
        }

        // The column is chosen from the angle; the From, To and IN conditions below are all ANDed
        // on that same column.
        String column = getManagementColumn(condition.getManagementAngle());

        // Bounds are inclusive string comparisons. Giving only From or only To leaves the other
        // side open.
        if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
            result += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
        }

        if (!Util.isNullOrEmpty(condition.getCodeTo())) {
            result += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
        }

        if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
            result += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
        }

        return result;
    }

    /**
     * 選択された管理会計に対するカラム
     *
     * @param managementAngle 管理会計
     * @return 対応するカラム
     */
    protected String getManagementColumn(ManagementAngle managementAngle) {

        // 管理会計無し
        if (ManagementAngle.NONE == managementAngle) {
            // The NONE angle maps to the SQL literal NULL rather than a column.
            return "NULL";
        }

        // 部門
        if (ManagementAngle.DEPARTMENT == managementAngle) {
            // Each remaining angle maps to the matching journal column from the SELECT, so filters
            // apply to the line's own code.
            return "swk.SWK_DEP_CODE";
        }

        // 取引先
        if (ManagementAngle.CUSTOMER == managementAngle) {
            return "swk.SWK_TRI_CODE";
        }

        // 取引先 集計
        if (ManagementAngle.SUMCUSTOMER == managementAngle) {
            // The customer master is joined as tri in the query, so its summary code is read there.
            return "NVL(tri.SUM_CODE, swk.SWK_TRI_CODE)";
        }

        // 社員
        if (ManagementAngle.EMPLOYEE == managementAngle) {
            return "swk.SWK_EMP_CODE";
        }

        // 管理1~6
        if (ManagementAngle.MANAGEMENT1 == managementAngle) {
            return "swk.SWK_KNR_CODE_1";
        }
        if (ManagementAngle.MANAGEMENT2 == managementAngle) {
            return "swk.SWK_KNR_CODE_2";
        }
        if (ManagementAngle.MANAGEMENT3 == managementAngle) {
            return "swk.SWK_KNR_CODE_3";
        }
        if (ManagementAngle.MANAGEMENT4 == managementAngle) {
            return "swk.SWK_KNR_CODE_4";
        }
        if (ManagementAngle.MANAGEMENT5 == managementAngle) {
            return "swk.SWK_KNR_CODE_5";
        }
        if (ManagementAngle.MANAGEMENT6 == managementAngle) {
            return "swk.SWK_KNR_CODE_6";
        }

        // 該当なし
        return null;
    }

    /**
     * @param condition
     * @param rs
     * @return Book
     * @throws Exception
     */
    protected BSBalanceBook mapping(BSBalanceGetterCondition condition, ResultSet rs) throws Exception {
        // The header and detail rows go into one book in order: a header, its detail rows, then
        // its sum row.
        BSBalanceBook book = createBook();

        book.setCondition(condition);
        // The maximum row count on the book is fixed at 20 here.
        book.setMaxRowCount(20);

        // These hold the previous row's code triple. itemCode starts as null, so equals(null) is
        // false for the first row, which always opens a header and skips the sum row.
        String itemCode = null;
        String subItemCode = null;
        String detailItemCode = null;

        // One running sum row per group. It is replaced with a fresh zeroed instance each time a
        // finished group's sum is added.
        BSBalanceDetail balanceRow = getBalanceRowInstance();
        while (rs.next()) {

            // 改頁判定(科目,補助,内訳)
            if (!Util.avoidNull(rs.getString("SWK_KMK_CODE")).equals(itemCode)
                || !Util.avoidNull(rs.getString("SWK_HKM_CODE")).equals(subItemCode)
                || !Util.avoidNull(rs.getString("SWK_UKM_CODE")).equals(detailItemCode)) {

                // 前科目の合計行
                if (itemCode != null) {
                    // Before the new group's header, the previous group's totals are closed into a
                    // balance and added, so each sum row follows its own details.
                    book.addDetail(getBalanceRow(balanceRow));
                    balanceRow = getBalanceRowInstance();
                }

                // 科目開始行
                book.addHeader(getHeader(rs));
            }

            // 明細行
            BSBalanceDetail detail = getDetail(rs);
            book.addDetail(detail);
            // Each detail's amount is added to the running sum right after the detail row is added
            // to the book.
            addAmount(rs, balanceRow);

            itemCode = Util.avoidNull(rs.getString("SWK_KMK_CODE"));
            subItemCode = Util.avoidNull(rs.getString("SWK_HKM_CODE"));
            detailItemCode = Util.avoidNull(rs.getString("SWK_UKM_CODE"));
        }

        // 科目終了合計行
        if (!book.isEmpty()) {
            // The last group's sum row is added after the loop. The check skips it when no row was
            // read, so an empty result gives an empty book.
            book.addDetail(getBalanceRow(balanceRow));
        }

        return book;
    }

    /**
     * @param rs
     * @return BSBalanceHeader
     * @throws Exception
     */
    protected BSBalanceHeader getHeader(ResultSet rs) throws Exception {
        // Builds a header from the current row's account, sub-account and detail-account codes and
        // names. Names come from outer joins (sub and detail) or the inner account join.
        BSBalanceHeader header = createHeader();

        header.setItemCode(rs.getString("SWK_KMK_CODE"));
        header.setItemName(rs.getString("KMK_NAME"));
        header.setSubItemCode(rs.getString("SWK_HKM_CODE"));
        header.setSubItemName(rs.getString("HKM_NAME"));
        header.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
        header.setDetailItemName(rs.getString("UKM_NAME"));

        return header;
    }

    /**
     * @param rs
     * @return BSBalanceDetail
     * @throws Exception
     */
    protected BSBalanceDetail getDetail(ResultSet rs) throws Exception {
        // Copies one journal line's attributes. The amounts placed below are the residual-adjusted
        // SWK_KIN and SWK_IN_KIN from the query, not raw journal values.
        BSBalanceDetail detail = createDetail();

        detail.setSlipDate(rs.getDate("SWK_DEN_DATE"));
        detail.setSlipNo(rs.getString("SWK_DEN_NO"));
        detail.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
        detail.setDepartmentName(rs.getString("DEP_NAME"));
        detail.setCustomerCode(rs.getString("SWK_TRI_CODE"));
        detail.setCustomerName(rs.getString("TRI_NAME"));
        detail.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
        detail.setEmployeeName(rs.getString("EMP_NAME"));
        detail.setManagement1Code(rs.getString("SWK_KNR_CODE_1"));
        detail.setManagement1Name(rs.getString("KNR_NAME_1"));
        detail.setManagement2Code(rs.getString("SWK_KNR_CODE_2"));
        detail.setManagement2Name(rs.getString("KNR_NAME_2"));
        detail.setManagement3Code(rs.getString("SWK_KNR_CODE_3"));
        detail.setManagement3Name(rs.getString("KNR_NAME_3"));
        detail.setManagement4Code(rs.getString("SWK_KNR_CODE_4"));
        detail.setManagement4Name(rs.getString("KNR_NAME_4"));
        detail.setManagement5Code(rs.getString("SWK_KNR_CODE_5"));
        detail.setManagement5Name(rs.getString("KNR_NAME_5"));
        detail.setManagement6Code(rs.getString("SWK_KNR_CODE_6"));
        detail.setManagement6Name(rs.getString("KNR_NAME_6"));
        detail.setRemarkCode(rs.getString("SWK_GYO_TEK_CODE"));
        detail.setRemark(rs.getString("SWK_GYO_TEK"));
        detail.setCurrencyCode(rs.getString("SWK_CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        detail.setOccurDate(rs.getDate("HAS_DATE"));

        // Only the line's own side is set, so the opposite side's amounts stay unset on a detail
        // row. Any side value other than debit is treated as credit.
        int dc = rs.getInt("SWK_DC_KBN");
        if (dc == Dc.DEBIT.value) {
            detail.setDebitAmount(rs.getBigDecimal("SWK_KIN"));
            detail.setDebitForeignAmount(rs.getBigDecimal("SWK_IN_KIN"));
        } else {
            detail.setCreditAmount(rs.getBigDecimal("SWK_KIN"));
            detail.setCreditForeignAmount(rs.getBigDecimal("SWK_IN_KIN"));
        }

        // 発生
        dc = rs.getInt("DC_KBN");
        // Occurrence is signed by the account's normal side. For a debit-natured account, a credit
        // line of 500 gives 0 − 500 = −500. The unset side passes through DecimalUtil.avoidNull
        // before subtracting.
        if (dc == Dc.DEBIT.value) {
            detail.setOccur(DecimalUtil.avoidNull(detail.getDebitAmount()).subtract(
                                                                                    DecimalUtil.avoidNull(detail.getCreditAmount())));
        } else {
            detail.setOccur(DecimalUtil.avoidNull(detail.getCreditAmount()).subtract(
                                                                                     DecimalUtil.avoidNull(detail.getDebitAmount())));
        }

        // Clearing slip and offset slip numbers are copied as is; they may be null for uncleared
        // lines.
        detail.setEraseNo(rs.getString("SWK_KESI_DEN_NO"));
        detail.setEraseSlipNo(rs.getString("SWK_SOUSAI_DEN_NO"));

        detail.setRowType(BSBalanceDetail.RowType.Detail);
        return detail;
    }

    /**
     * @return BSBalanceDetail
     * @throws Exception
     */
    protected BSBalanceDetail getBalanceRowInstance() throws Exception {
        // Both totals start at zero so that addAmount can call add on them directly.
        BSBalanceDetail detail = createDetail();
        detail.setRowType(BSBalanceDetail.RowType.Sum);
        detail.setDebitAmount(BigDecimal.ZERO);
        detail.setCreditAmount(BigDecimal.ZERO);
        return detail;
    }

    /**
     * @return Book
     */
    protected BSBalanceBook createBook() {
        return new BSBalanceBook();
    }

    /**
     * @return Header
     */
    protected BSBalanceHeader createHeader() {
        return new BSBalanceHeader();
    }

    /**
     * @return BSBalanceDetail
     */
    protected BSBalanceDetail createDetail() {
        return new BSBalanceDetail();
    }

    /**
     * @param rs
     * @param balanceRow
     * @throws Exception
     */
    protected void addAmount(ResultSet rs, BSBalanceDetail balanceRow) throws Exception {

        // 汎用的な動きのため、借方/貸方
        int dc = rs.getInt("SWK_DC_KBN");
        // Only SWK_KIN (the residual amount) is summed, on the line's side. The foreign-currency
        // amount is not totaled.
        if (dc == Dc.DEBIT.value) {
            balanceRow.setDebitAmount(balanceRow.getDebitAmount().add(rs.getBigDecimal("SWK_KIN")));
        } else {
            balanceRow.setCreditAmount(balanceRow.getCreditAmount().add(rs.getBigDecimal("SWK_KIN")));
        }
    }

    /**
     * @param balanceRow
     * @return BalanceRow
     * @throws Exception
     */
    protected BSBalanceDetail getBalanceRow(BSBalanceDetail balanceRow) throws Exception {

        // Equal totals count as a debit balance of zero. Debit 300 and credit 120 give a debit
        // balance of 180; debit 100 and credit 250 give a credit balance of 150. Only one of the
        // two balance fields is set.
        if (balanceRow.getDebitAmount().compareTo(balanceRow.getCreditAmount()) >= 0) {
            // 借残

            balanceRow.setDebitBalanceAmount(balanceRow.getDebitAmount().subtract(balanceRow.getCreditAmount()));
        } else {
            // 貸残

            balanceRow.setCreditBalanceAmount(balanceRow.getCreditAmount().subtract(balanceRow.getDebitAmount()));
        }

        return balanceRow;
    }
}
