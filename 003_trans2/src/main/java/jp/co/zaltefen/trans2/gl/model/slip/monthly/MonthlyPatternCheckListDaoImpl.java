/*
 * Runs one report query over monthly pattern journal headers, their division headers and a grouped
 * subquery of division details, then folds the ordered rows into a book of headers, details and
 * per-month amounts. get builds the SQL from the helpers. getSumDivisionDetailSQL and getColumn
 * produce the aggregated subquery, getSumGroupColumnSwk and getManagementJoinSql produce the
 * matching SELECT columns and master-table joins, and addWhere with getSumGroupWhereSwk produces
 * the filters. The department column and join appear only when a department bound is given. Every
 * helper reads the management angle slots by index 0 to 2, so the condition must carry at least
 * three entries. mapping then walks the result once and starts new groups when a key differs from
 * the previous row.
 */
package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListDetail.MonthlyAmount;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 月次パターンチェックリストDaoクラス
 */
public class MonthlyPatternCheckListDaoImpl extends TModel implements MonthlyPatternCheckListDao {

    /**
     * Runs the report query for the condition and returns the mapped book. Any exception is
     * wrapped in TException, including an index error when fewer than three management angle
     * conditions are present. The connection is closed in the finally block whichever way the
     * method exits.
     */
    @Override
    public MonthlyPatternCheckListBook get(MonthlyPatternCheckListCondition param) throws TException {
        Connection conn = DBUtil.getConnection();

        // Stays null only when an exception is thrown, and that exception is rethrown. A normal
        // return therefore carries a book from mapping, which may hold no headers when nothing
        // matches.
        MonthlyPatternCheckListBook result = null;

        try {

            // SQL文作成
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add("	ptn_hdr.KAI_CODE, ");
            sql.add("	ptn_hdr.SWK_STR_DATE, ");
            sql.add("	ptn_hdr.SWK_JOB_NO, ");
            sql.add("	ptn_hdr.SWK_TEK, ");
            sql.add("	ptn_hdr.SWK_SEI_NO, ");
            sql.add("	ptn_hdr.SWK_DIV_KBN, ");
            sql.add("	ptn_hdr.SWK_DIV_CNT, ");
            sql.add("	ptn_hdr.SWK_EXE_CNT, ");
            sql.add("	div_hdr.SWK_DIV_NO, ");
            sql.add("	div_hdr.SWK_DEN_DATE, ");
            sql.add("	div_hdr.SWK_DEN_NO, ");
            sql.add("	sumdiv_dtl.SWK_K_KAI_CODE, ");
            sql.add("	env.KAI_NAME, ");

            // When both department bounds are empty, the subquery has no department column.
            // Literal NULL columns named SWK_DEP_CODE and DEP_NAME keep the result shape fixed,
            // because getHeader and mapping read those names on every row.
            if (Util.isNullOrEmpty(param.getDepCodeFrom()) && Util.isNullOrEmpty(param.getDepCodeTo())) {
                sql.add("NULL SWK_DEP_CODE, NULL DEP_NAME, ");
            } else {
                sql.add(getSumGroupColumnSwk(ManagementAngle.DEPARTMENT, 0));
            }

            // Slot N adds "sumdiv_dtl.GROUP_CODE_N, <name> GROUP_NAME_N, ". With angle NONE the
            // name is a NULL literal, so all three code and name pairs exist even when a slot is
            // unused.
            sql.add(getSumGroupColumnSwk(param.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1));
            sql.add(getSumGroupColumnSwk(param.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2));
            sql.add(getSumGroupColumnSwk(param.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3));

            sql.add("	sumdiv_dtl.SWK_KMK_CODE, ");
            sql.add("	kmk.KMK_NAME, ");
            sql.add("	sumdiv_dtl.SWK_HKM_CODE, ");
            sql.add("	hkm.HKM_NAME, ");
            sql.add("	sumdiv_dtl.SWK_UKM_CODE, ");
            sql.add("	ukm.UKM_NAME, ");
            sql.add("	sumdiv_dtl.SWK_DC_KBN, ");
            sql.add("	sumdiv_dtl.SWK_CUR_CODE, ");
            sql.add("	sumdiv_dtl.SWK_CUR_RATE, ");
            sql.add("	sumdiv_dtl.SUM_SWK_KIN, ");
            sql.add("	sumdiv_dtl.SUM_SWK_ZEI_KIN, ");
            sql.add("	sumdiv_dtl.SUM_SWK_IN_KIN, ");
            sql.add("	sumdiv_dtl.SUM_SWK_IN_ZEI_KIN, ");
            sql.add("	cur.DEC_KETA");
            sql.add("FROM GL_SWK_MPTN_HDR ptn_hdr");
            // The inner joins drop patterns that have no division header or no grouped detail row.
            // The outer joins that follow only add names and currency digits; they keep rows whose
            // master record is missing and leave those names null.
            sql.add("INNER JOIN GL_SWK_DIV_MPTN_HDR div_hdr ");
            sql.add("   ON ptn_hdr.KAI_CODE     = div_hdr.KAI_CODE ");
            sql.add("  AND ptn_hdr.SWK_STR_DATE = div_hdr.SWK_STR_DATE ");
            sql.add("  AND ptn_hdr.SWK_JOB_NO   = div_hdr.SWK_JOB_NO ");
            sql.add("INNER JOIN (");
            sql.add(getSumDivisionDetailSQL(param));
            sql.add(") sumdiv_dtl ");
            sql.add("   ON div_hdr.KAI_CODE     = sumdiv_dtl.KAI_CODE ");
            sql.add("  AND div_hdr.SWK_STR_DATE = sumdiv_dtl.SWK_STR_DATE ");
            sql.add("  AND div_hdr.SWK_JOB_NO   = sumdiv_dtl.SWK_JOB_NO ");
            sql.add("  AND div_hdr.SWK_DIV_NO   = sumdiv_dtl.SWK_DIV_NO ");
            sql.add("LEFT OUTER JOIN ENV_MST env ");
            sql.add("  ON sumdiv_dtl.SWK_K_KAI_CODE = env.KAI_CODE ");

            // This is the same test as above, negated. The bmn join is therefore added exactly
            // when the outer SELECT refers to bmn.DEP_NAME and the subquery carries SWK_DEP_CODE.
            if (!Util.isNullOrEmpty(param.getDepCodeFrom()) || !Util.isNullOrEmpty(param.getDepCodeTo())) {
                sql.add(getManagementJoinSql(ManagementAngle.DEPARTMENT, 0));
            }

            // The joins are aliased group1 to group3 to match the name columns chosen for the same
            // slots. NONE adds no join, which is consistent because its name column is a literal
            // NULL.
            sql.add(getManagementJoinSql(param.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1));
            sql.add(getManagementJoinSql(param.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2));
            sql.add(getManagementJoinSql(param.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3));
            sql.add("LEFT OUTER JOIN KMK_MST kmk ");
            sql.add("  ON sumdiv_dtl.KAI_CODE     = kmk.KAI_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
            sql.add("LEFT OUTER JOIN HKM_MST hkm ");
            sql.add("  ON sumdiv_dtl.KAI_CODE     = hkm.KAI_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_KMK_CODE = hkm.KMK_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_HKM_CODE = hkm.HKM_CODE ");
            sql.add("LEFT OUTER JOIN UKM_MST ukm ");
            sql.add("  ON sumdiv_dtl.KAI_CODE     = ukm.KAI_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_KMK_CODE = ukm.KMK_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_HKM_CODE = ukm.HKM_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_UKM_CODE = ukm.UKM_CODE ");
            sql.add("LEFT OUTER JOIN CUR_MST cur ");
            sql.add("  ON sumdiv_dtl.KAI_CODE     = cur.KAI_CODE ");
            sql.add(" AND sumdiv_dtl.SWK_CUR_CODE = cur.CUR_CODE ");
            // The always-true condition lets every fragment from addWhere start with AND, and it
            // still holds when addWhere returns an empty string.
            sql.add("WHERE 1 = 1");
            sql.add(addWhere(param));
            // mapping detects new headers and details only by comparing each row with the previous
            // one, so rows for one pattern job must arrive together. Within a job, debit/credit,
            // then the first line number of each group, then the division number decide the order
            // in which details are created and their months filled.
            sql.add("ORDER BY ptn_hdr.KAI_CODE, ptn_hdr.SWK_JOB_NO, ");
            sql.add("         sumdiv_dtl.SWK_DC_KBN, sumdiv_dtl.MIN_SWK_GYO_NO, ");
            sql.add("         div_hdr.SWK_DIV_NO");

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet resultSet = DBUtil.select(statement, sql);

            // 検索結果のマッピング
            result = mapping(param, resultSet);

            // リソースの解放
            DBUtil.close(resultSet);
            DBUtil.close(statement);

        } catch (Exception ex) {

            throw new TException(ex);

        } finally {
            DBUtil.close(conn);
        }

        return result;
    }

    /**
     * 集計した分割データのSQLを取得する
     *
     * @param param 検索条件
     * @return SQL
     */
    protected String getSumDivisionDetailSQL(MonthlyPatternCheckListCondition param) {

        // Aggregates SWK_DIV_MPTN_DTL to one row per pattern division and per combination of
        // company, optional department, three grouping codes, account codes, debit/credit,
        // currency and rate. It sums the four amount columns and keeps the smallest line number,
        // which the outer query uses for ordering.
        SQLCreator sql = new SQLCreator();
        sql.add("SELECT");
        sql.add("KAI_CODE, SWK_STR_DATE, SWK_JOB_NO, SWK_DIV_NO, SWK_K_KAI_CODE, ");

        // The department column is added here and in the GROUP BY under the same test, which keeps
        // the SELECT list and the grouping in step. addWhere filters on sumdiv_dtl.SWK_DEP_CODE
        // only when a bound is given, and that is exactly when this column exists.
        if (!Util.isNullOrEmpty(param.getDepCodeFrom()) || !Util.isNullOrEmpty(param.getDepCodeTo())) {
            sql.add(this.getColumn(ManagementAngle.DEPARTMENT) + ", ");
        }

        // The three slots always produce the aliases GROUP_CODE_1 to GROUP_CODE_3. A NONE slot
        // yields the literal NULL, which puts every row in the same group for that slot.
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(0).getManagementAngle()) + " GROUP_CODE_1, ");
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(1).getManagementAngle()) + " GROUP_CODE_2, ");
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(2).getManagementAngle()) + " GROUP_CODE_3, ");

        sql.add("SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, ");
        sql.add("SWK_DC_KBN, SWK_CUR_CODE, SWK_CUR_RATE, ");
        sql.add("	min(SWK_GYO_NO) MIN_SWK_GYO_NO , ");
        sql.add("	sum(SWK_KIN) SUM_SWK_KIN , ");
        sql.add("	sum(SWK_ZEI_KIN) SUM_SWK_ZEI_KIN , ");
        sql.add("	sum(SWK_IN_KIN) SUM_SWK_IN_KIN , ");
        sql.add("	sum(SWK_IN_ZEI_KIN) SUM_SWK_IN_ZEI_KIN ");
        sql.add("FROM SWK_DIV_MPTN_DTL");
        sql.add("GROUP BY KAI_CODE, SWK_STR_DATE, SWK_JOB_NO, SWK_DIV_NO, SWK_K_KAI_CODE, ");

        if (!Util.isNullOrEmpty(param.getDepCodeFrom()) || !Util.isNullOrEmpty(param.getDepCodeTo())) {
            sql.add(this.getColumn(ManagementAngle.DEPARTMENT) + ", ");
        }

        // Grouping repeats the column expressions rather than the aliases, in the same order as
        // the SELECT list above.
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(0).getManagementAngle()) + ", ");
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(1).getManagementAngle()) + ", ");
        sql.add(this.getColumn(param.getManagementAngleSearchConditions().get(2).getManagementAngle()) + ", ");
        sql.add("SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, ");
        sql.add("SWK_DC_KBN, SWK_CUR_CODE, SWK_CUR_RATE");

        return sql.toString();
    }

    /**
     * 取得カラムを取得する
     *
     * @param angle 管理項目
     * @return カラム名
     */
    protected String getColumn(ManagementAngle angle) {

        // Maps an angle to its code column in the detail table; for example, MANAGEMENT3 gives
        // SWK_KNR_CODE_3. NONE and any unlisted value give a NULL literal, so the generated SELECT
        // and GROUP BY stay valid.
        switch (angle) {
            case NONE:
                return "NULL";
            case CUSTOMER:
                return "SWK_TRI_CODE";
            case EMPLOYEE:
                return "SWK_EMP_CODE";
            case MANAGEMENT1:
                return "SWK_KNR_CODE_1";
            case MANAGEMENT2:
                return "SWK_KNR_CODE_2";
            case MANAGEMENT3:
                return "SWK_KNR_CODE_3";
            case MANAGEMENT4:
                return "SWK_KNR_CODE_4";
            case MANAGEMENT5:
                return "SWK_KNR_CODE_5";
            case MANAGEMENT6:
                return "SWK_KNR_CODE_6";
            case DEPARTMENT:
                return "SWK_DEP_CODE";
            default:
                return "NULL ";
        }
    }

    /**
     * 検索条件を付加する
     *
     * @param param 検索条件
     * @return 条件文字列
     */
    protected String addWhere(MonthlyPatternCheckListCondition param) {
        // Builds the filter fragment for the outer query. Each bound is appended only when its
        // value is non-empty, so an empty condition adds no filter from this method.
        SQLCreator sql = new SQLCreator();

        if (!Util.isNullOrEmpty(param.getCompanyCode())) {
            sql.add("  AND ptn_hdr.KAI_CODE = ?", param.getCompanyCode());
        }

        if (!Util.isNullOrEmpty(param.getJobNoFrom())) {
            sql.add("  AND ptn_hdr.SWK_JOB_NO >= ?", param.getJobNoFrom());
        }

        if (!Util.isNullOrEmpty(param.getJobNoTo())) {
            sql.add("  AND ptn_hdr.SWK_JOB_NO <= ?", param.getJobNoTo());
        }

        // The slip date bounds filter the division header dates. Divisions outside the range drop
        // out, and the month slots they would fill stay unset in mapping.
        if (!Util.isNullOrEmpty(param.getSlipDateFrom())) {
            sql.add("  AND div_hdr.SWK_DEN_DATE >= ?", param.getSlipDateFrom());
        }

        if (!Util.isNullOrEmpty(param.getSlipDateTo())) {
            sql.add("  AND div_hdr.SWK_DEN_DATE <= ?", param.getSlipDateTo());
        }

        if (!Util.isNullOrEmpty(param.getDepCodeFrom())) {
            sql.add("  AND sumdiv_dtl.SWK_DEP_CODE >= ?", param.getDepCodeFrom());
        }

        if (!Util.isNullOrEmpty(param.getDepCodeTo())) {
            sql.add("  AND sumdiv_dtl.SWK_DEP_CODE <= ?", param.getDepCodeTo());
        }

        // The group filters are inlined as text by getSumGroupWhereSwk instead of being passed
        // with the fragment. They refer to GROUP_CODE_n without a table alias and add nothing for
        // a NONE slot.
        sql.add(getSumGroupWhereSwk(param.getManagementAngleSearchConditions().get(0), 1));
        sql.add(getSumGroupWhereSwk(param.getManagementAngleSearchConditions().get(1), 2));
        sql.add(getSumGroupWhereSwk(param.getManagementAngleSearchConditions().get(2), 3));

        return Util.isNullOrEmpty(sql.toString()) ? "" : sql.toString();
    }

    /**
     * SQL文のGROUP項目のカラムを生成する
     *
     * @param angle 管理項目
     * @param num グループ番号
     * @return String 項目文字列
     */
    protected String getSumGroupColumnSwk(ManagementAngle angle, int num) {

        // Builds the code and name columns for one slot; for example, num 2 with EMPLOYEE gives
        // "sumdiv_dtl.GROUP_CODE_2, group2.EMP_NAME GROUP_NAME_2, ". With num 0 neither the code
        // prefix nor the alias is added. get uses that form only for DEPARTMENT, which gives
        // "sumdiv_dtl.SWK_DEP_CODE, bmn.DEP_NAME, ".
        String column = "";

        if (num > 0) {
            column = "sumdiv_dtl.GROUP_CODE_" + num;
        }

        // SQL文にSELECT文でADD_JOIN句と同じテーブルの項目を取得する
        switch (angle) {
            case NONE:
                column += ", NULL ";
                break;
            case CUSTOMER:
                column += ", group" + num + ".TRI_NAME ";
                break;
            case EMPLOYEE:
                column += ", group" + num + ".EMP_NAME ";
                break;
            case MANAGEMENT1:
                column += ", group" + num + ".KNR_NAME_1 ";
                break;
            case MANAGEMENT2:
                column += ", group" + num + ".KNR_NAME_2 ";
                break;
            case MANAGEMENT3:
                column += ", group" + num + ".KNR_NAME_3 ";
                break;
            case MANAGEMENT4:
                column += ", group" + num + ".KNR_NAME_4 ";
                break;
            case MANAGEMENT5:
                column += ", group" + num + ".KNR_NAME_5 ";
                break;
            case MANAGEMENT6:
                column += ", group" + num + ".KNR_NAME_6 ";
                break;
            // The DEPARTMENT text supplies its own columns and trailing comma, and get calls it
            // only with num 0, so no GROUP_NAME alias follows it.
            case DEPARTMENT:
                column += "sumdiv_dtl.SWK_DEP_CODE, bmn.DEP_NAME, ";
                break;
            default:
                column += ", NULL ";
                break;
        }

        if (num > 0) {
            column += "GROUP_NAME_" + num + ", ";
        }

        return column;
    }

    /**
     * SQL文のGROUP項目のJOIN句を生成する
     *
     * @param angle 管理項目
     * @param num グループ番号
     * @return String 項目文字列
     */
    protected String getManagementJoinSql(ManagementAngle angle, int num) {

        // SQL文にADD_JOIN句を追加する
        switch (angle) {
            // The alias groupN and the column GROUP_CODE_N must match those from
            // getSumGroupColumnSwk for the same slot. Each join also matches on company code, so a
            // code used by several companies resolves to the master row of the detail row's
            // company.
            case NONE:
                return "";
            case CUSTOMER:
                return " LEFT OUTER JOIN TRI_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".TRI_CODE ";

            case EMPLOYEE:
                return " LEFT OUTER JOIN EMP_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".EMP_CODE ";
            case MANAGEMENT1:
                return " LEFT OUTER JOIN KNR1_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_1 ";
            case MANAGEMENT2:
                return " LEFT OUTER JOIN KNR2_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_2 ";
            case MANAGEMENT3:
                return " LEFT OUTER JOIN KNR3_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_3 ";
            case MANAGEMENT4:
                return " LEFT OUTER JOIN KNR4_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_4 ";
            case MANAGEMENT5:
                return " LEFT OUTER JOIN KNR5_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_5 ";
            case MANAGEMENT6:
                return " LEFT OUTER JOIN KNR6_MST group" + num + " ON" + "	sumdiv_dtl.KAI_CODE     = group" + num
                        + ".KAI_CODE " + " AND	sumdiv_dtl.GROUP_CODE_" + num + " = group" + num + ".KNR_CODE_6 ";
            // The department join uses the fixed alias bmn whatever num is passed, matching
            // bmn.DEP_NAME in getSumGroupColumnSwk.
            case DEPARTMENT:
                return " LEFT OUTER JOIN BMN_MST bmn " + " ON" + "	sumdiv_dtl.KAI_CODE = bmn.KAI_CODE " + " AND"
                        + "	sumdiv_dtl.SWK_DEP_CODE = bmn.DEP_CODE ";
            default:
                return "";
        }
    }

    /**
     * SQL文のGROUP項目の条件(WHERE句)を生成する
     *
     * @param condition 検索条件
     * @param num グループ番号
     * @return String 項目文字列
     */
    protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition, int num) {

        // A NONE slot returns an empty string even if codes were entered, because the column such
        // a filter would test is a NULL literal.
        if (ManagementAngle.NONE == condition.getManagementAngle()) {
            return "";
        }

        String strWhere = "";

        if (!Util.isNullOrEmpty(condition.getCodeFrom()) ||
            !Util.isNullOrEmpty(condition.getCodeTo()) ||
            ((condition.getOptionalCodes() != null) && !condition.getOptionalCodes().isEmpty())) {

            // For example, codeFrom A, codeTo C and optional codes X and Y on slot 1 give " AND
            // GROUP_CODE_1 >= getParam(A) AND GROUP_CODE_1 <= getParam(C) AND GROUP_CODE_1 IN
            // (getParam(X), getParam(Y)) ". Each value is the text that SQLUtil.getParam returns
            // for it.
            String groupCode = "GROUP_CODE_" + num;

            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                strWhere += " AND " + groupCode + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                strWhere += " AND " + groupCode + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }

            if ((condition.getOptionalCodes() != null) && !condition.getOptionalCodes().isEmpty()) {
                strWhere += " AND " + groupCode + " IN (";
                // A comma goes before every value except the first, so a single code gives IN (x)
                // with no stray comma.
                for (int i = 0; i < condition.getOptionalCodes().size(); i++) {
                    if (i != 0) {
                        strWhere += ", ";
                    }
                    strWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
                }
                strWhere += ") ";
            }
        }

        return strWhere;
    }

    /**
     * 検索結果のマッピングを行う
     *
     * @param param 検索条件
     * @param rs 検索結果
     * @return 集計済み伝票情報
     * @throws SQLException
     */
    protected MonthlyPatternCheckListBook mapping(MonthlyPatternCheckListCondition param, ResultSet rs)
            throws SQLException {

        MonthlyPatternCheckListBook book = new MonthlyPatternCheckListBook();
        book.setCondition(param);

        // These hold the previous row's key values. Starting them at null makes the first row open
        // both a header and a detail, because String.equals(null) is false.
        String befJobNo = null;
        String befDepCode = null;
        String befGroup1Code = null;
        String befGroup2Code = null;
        String befGroup3Code = null;

        String befKCompanyCode = null;
        String befKmkCode = null;
        String befHkmCode = null;
        String befUkmCode = null;
        String befDcKbn = null;
        String befCurCode = null;
        String befCurRate = null;

        MonthlyPatternCheckListDetail detail = null;

        while (rs.next()) {
            // 改ページ(JobNo,部門OR管理1OR管理2OR管理3が変わった場合)
            if ((!Util.avoidNullNT(rs.getString("SWK_JOB_NO")).equals(befJobNo)
                || !Util.avoidNullNT(rs.getString("SWK_DEP_CODE")).equals(befDepCode)
                || !Util.avoidNullNT(rs.getString("GROUP_CODE_1")).equals(befGroup1Code))
                || !Util.avoidNullNT(rs.getString("GROUP_CODE_2")).equals(befGroup2Code)
                || !Util.avoidNullNT(rs.getString("GROUP_CODE_3")).equals(befGroup3Code)) {
                // ヘッダ追加
                MonthlyPatternCheckListHeader header = getHeader(rs);
                book.addHeader(header);

                // The detail keys are reset after each new header. This makes the first row under
                // the header start a new detail even when its account and currency match the last
                // detail of the previous header.
                befKCompanyCode = null;
                befKmkCode = null;
                befHkmCode = null;
                befUkmCode = null;
                befDcKbn = null;
                befCurCode = null;
                befCurRate = null;
            }

            // 明細(仕訳情報)
            if ((!Util.avoidNullNT(rs.getString("SWK_K_KAI_CODE")).equals(befKCompanyCode)
                || !Util.avoidNullNT(rs.getString("SWK_KMK_CODE")).equals(befKmkCode)
                || !Util.avoidNullNT(rs.getString("SWK_HKM_CODE")).equals(befHkmCode)
                || !Util.avoidNullNT(rs.getString("SWK_UKM_CODE")).equals(befUkmCode)
                || !Util.avoidNullNT(rs.getString("SWK_DC_KBN")).equals(befDcKbn)
                || !Util.avoidNullNT(rs.getString("SWK_CUR_CODE")).equals(befCurCode)
                || !Util.avoidNullNT(rs.getString("SWK_CUR_RATE")).equals(befCurRate))) {
                // A new detail is created whenever any of the seven detail keys changes. Its month
                // slots start empty and are filled by this row and by the following rows with the
                // same keys.
                detail = getDetail(param, rs);
                book.addDetail(detail);
            }

            // 伝票日付が一致する月の金額を設定する
            Date slipDate = rs.getDate("SWK_DEN_DATE");

            // A row fills only the slots whose date equals its slip date. Rows whose date matches
            // no slot contribute nothing to the detail.
            for (MonthlyAmount amount : detail.getMonthlyAmountList()) {
                if (slipDate.equals(amount.getSlipDate())) {
                    amount.setSlipNo(Util.avoidNull(rs.getString("SWK_DEN_NO")));
                    amount.setSwkKin(rs.getBigDecimal("SUM_SWK_KIN"));
                    amount.setSwkZeiKin(rs.getBigDecimal("SUM_SWK_ZEI_KIN"));
                    amount.setSwkInKin(rs.getBigDecimal("SUM_SWK_IN_KIN"));
                    amount.setSwkInZeiKin(rs.getBigDecimal("SUM_SWK_IN_ZEI_KIN"));
                }
            }

            // The previous-row values are saved only after the row is processed, so the next row's
            // comparisons see this row's keys.
            befJobNo = Util.avoidNullNT(rs.getString("SWK_JOB_NO"));
            befDepCode = Util.avoidNullNT(rs.getString("SWK_DEP_CODE"));
            befGroup1Code = Util.avoidNullNT(rs.getString("GROUP_CODE_1"));
            befGroup2Code = Util.avoidNullNT(rs.getString("GROUP_CODE_2"));
            befGroup3Code = Util.avoidNullNT(rs.getString("GROUP_CODE_3"));

            befKCompanyCode = Util.avoidNullNT(rs.getString("SWK_K_KAI_CODE"));
            befKmkCode = Util.avoidNullNT(rs.getString("SWK_KMK_CODE"));
            befHkmCode = Util.avoidNullNT(rs.getString("SWK_HKM_CODE"));
            befUkmCode = Util.avoidNullNT(rs.getString("SWK_UKM_CODE"));
            befDcKbn = Util.avoidNullNT(rs.getString("SWK_DC_KBN"));
            befCurCode = Util.avoidNullNT(rs.getString("SWK_CUR_CODE"));
            befCurRate = Util.avoidNullNT(rs.getString("SWK_CUR_RATE"));
        }

        return book;
    }

    /**
     * ヘッダ情報のマッピングを行う
     *
     * @param rs 検索結果
     * @return ヘッダ情報
     * @throws SQLException
     */
    protected MonthlyPatternCheckListHeader getHeader(ResultSet rs) throws SQLException {

        // getHeader is called on the first row of each header, so all its values come from that
        // row. Util.avoidNull guards the optional columns, which are null when a slot is unused or
        // a master row is missing.
        MonthlyPatternCheckListHeader result = new MonthlyPatternCheckListHeader();

        result.setJobNo(rs.getString("SWK_JOB_NO"));
        result.setJobName(rs.getString("SWK_TEK"));
        result.setStartDate(rs.getDate("SWK_STR_DATE"));
        result.setDivisionSite(rs.getInt("SWK_DIV_KBN"));
        result.setDivisionCount(rs.getInt("SWK_DIV_CNT"));

        result.setDepCode(Util.avoidNull(rs.getString("SWK_DEP_CODE")));
        result.setDepName(Util.avoidNull(rs.getString("DEP_NAME")));
        result.setManagementAngle1Code(Util.avoidNull(rs.getString("GROUP_CODE_1")));
        result.setManagementAngle1Name(Util.avoidNull(rs.getString("GROUP_NAME_1")));
        result.setManagementAngle2Code(Util.avoidNull(rs.getString("GROUP_CODE_2")));
        result.setManagementAngle2Name(Util.avoidNull(rs.getString("GROUP_NAME_2")));
        result.setManagementAngle3Code(Util.avoidNull(rs.getString("GROUP_CODE_3")));
        result.setManagementAngle3Name(Util.avoidNull(rs.getString("GROUP_NAME_3")));

        return result;
    }

    /**
     * 詳細情報のマッピングを行う
     *
     * @param param 検索条件
     * @param rs 検索結果
     * @return 詳細情報
     * @throws SQLException
     */
    protected MonthlyPatternCheckListDetail getDetail(MonthlyPatternCheckListCondition param, ResultSet rs)
            throws SQLException {

        // The detail's keys and names come from the first row of its group. DEC_KETA from the
        // currency master is read with getInt, so a missing currency row gives 0.
        MonthlyPatternCheckListDetail detail = new MonthlyPatternCheckListDetail();

        detail.setKCompanyCode(rs.getString("SWK_K_KAI_CODE"));
        detail.setKCompanyName(rs.getString("KAI_NAME"));
        detail.setKmkCode(rs.getString("SWK_KMK_CODE"));
        detail.setKmkName(rs.getString("KMK_NAME"));
        detail.setHkmCode(rs.getString("SWK_HKM_CODE"));
        detail.setHkmName(rs.getString("HKM_NAME"));
        detail.setUkmCode(rs.getString("SWK_UKM_CODE"));
        detail.setUkmName(rs.getString("UKM_NAME"));
        detail.setDcKbn(rs.getInt("SWK_DC_KBN"));
        detail.setCurCode(rs.getString("SWK_CUR_CODE"));
        detail.setCurRate(DecimalUtil.avoidNull(rs.getBigDecimal("SWK_CUR_RATE")));
        detail.setDecKeta(rs.getInt("DEC_KETA"));

        // Creates monthCount plus one slots, one per month starting from slipDateFrom. For
        // example, monthCount 2 gives slots for the start month and the next two, each dated by
        // DateUtil.getLastDate of the shifted date; mapping compares SWK_DEN_DATE against that
        // date.
        for (int i = 0; i < param.getMonthCount() + 1; i++) {
            MonthlyAmount amount = detail.createMonthlyAmount();
            amount.setSlipDate(DateUtil.getLastDate(DateUtil.addMonth(param.getSlipDateFrom(), i)));
            detail.addMonthlyAmount(amount);
        }

        return detail;
    }
}
