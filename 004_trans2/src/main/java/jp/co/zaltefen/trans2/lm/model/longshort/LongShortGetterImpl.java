/*
 * Builds a long/short loan listing for one company by staging rows in the work table T_LM0080 and
 * then reading them back. setupBaseData first empties the table. It inserts one ROW_TYPE 0 row per
 * qualifying loan detail line, then rolls these up into one ROW_TYPE 1 row per loan. Updates then
 * fill the balance, long-term and first-date columns, and loans that start after the base date are
 * marked -1. When totals are requested, it adds subtotal rows of types 2 to 5. getResult selects
 * every positive row with master names, and get or getBook map the result into a list or a
 * currency-grouped book.
 */
package jp.co.zaltefen.trans2.lm.model.longshort;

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
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 長短分類明細出力クラス
 */

public class LongShortGetterImpl extends TModel implements LongShortGetter {

    /**
     * ベースとなるデータローモデルの設定
     * @param condition
     * @param conn
     * @throws TException
     */
    protected void setupBaseData(LongShortGetterCondition condition, Connection conn) throws TException {

        // A missing control record for the current company stops the run with a warning before
        // anything is deleted, so the work table keeps whatever it held.
        LmInfoManager lmInfoManager = (LmInfoManager) getComponent(LmInfoManager.class);
        LM_CTL_MST lmInfo = lmInfoManager.get(getCompanyCode());

        if (lmInfo == null) {
            throw new TWarningException("W01124", "C02826");
        }

        //支払実績日基準かどうかのフラグ
        boolean isActual = lmInfo.getSettlementBaseDateType() == SettlementBaseDateType.PAYMENT_ACTUAL_DATE;

        // The DELETE has no WHERE clause, so every row of T_LM0080 is removed whatever its
        // company; each call rebuilds the whole table, and getResult must read it afterwards on
        // the same connection.
        String sqlDel = " DELETE FROM T_LM0080 ";
        // 一時テーブルをクリア
        DBUtil.execute(conn, sqlDel);

        // This method, getResult and getDetail index entries 0, 1 and 2 directly, so the list must
        // hold at least three conditions; an unused level carries LoanManagementAngle.NONE.
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        //管理区分詳細、明細データ抽出
        SQLCreator sql = new SQLCreator();
        // First insert: one ROW_TYPE 0 row per loan detail line that passes the filters below.
        // Header fields are copied as they are, GROUP1_CODE to GROUP3_CODE get whatever column
        // getSumGroupColumn picks for each level, and TRM_DEN_NO is left NULL.
        sql.add("   INSERT INTO T_LM0080\t\t");
        sql.add("     (KAI_CODE\t\t\t\t\t");
        sql.add("     ,LMH_KARI_NO\t\t\t\t");
        sql.add("     ,LMH_BMN_CODE\t\t\t\t");
        sql.add("     ,LMH_TRI_CODE\t\t\t\t");
        sql.add("     ,LMH_TEK\t\t\t\t\t");
        sql.add("     ,LMH_USE_CODE\t\t\t\t");
        sql.add("     ,LMH_KNR_CODE_1\t\t\t");
        sql.add("     ,LMH_KNR_CODE_2\t\t\t");
        sql.add("     ,LMH_KNR_CODE_3\t\t\t");
        sql.add("     ,LMH_KNR_CODE_4\t\t\t");
        sql.add("     ,LMH_KNR_CODE_5\t\t\t");
        sql.add("     ,LMH_KNR_CODE_6\t\t\t");
        sql.add("     ,LMH_CUR_RATE\t \t\t\t");
        sql.add("     ,LMH_CUR_CODE\t\t\t\t");
        sql.add("     ,GROUP1_CODE\t\t\t\t");
        sql.add("     ,GROUP2_CODE\t\t\t\t");
        sql.add("     ,GROUP3_CODE\t\t\t\t");
        sql.add("     ,LMD_BNK_DATE\t\t\t\t");
        sql.add("     ,LMD_ZAN_KIN\t\t\t\t");
        sql.add("     ,LMD_HEN_KIN\t\t\t\t");
        sql.add("     ,TRM_DEN_NO\t\t\t\t");
        sql.add("     ,ROW_TYPE)\t\t\t\t");
        sql.add("   SELECT   hdr.KAI_CODE\t\t");
        sql.add("          \t,hdr.LMH_KARI_NO\t");
        sql.add("     \t\t,hdr.LMH_BMN_CODE\t");
        sql.add("     \t\t,hdr.LMH_TRI_CODE\t");
        sql.add("     \t\t,hdr.LMH_TEK\t\t");
        sql.add("     \t\t,hdr.LMH_USE_CODE\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_1\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_2\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_3\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_4\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_5\t");
        sql.add("         \t,hdr.LMH_KNR_CODE_6\t");
        sql.add("         \t,hdr.LMH_CUR_RATE\t");
        sql.add("          \t,hdr.LMH_CUR_CODE\t");
        // These three lines fill GROUP1_CODE, GROUP2_CODE and GROUP3_CODE in that order, so the
        // list index decides the level. Example: angles DEPARTMENT, NONE, NONE put
        // hdr.LMH_BMN_CODE into GROUP1_CODE and NULL into the other two.
        sql.add("\t\t\t," + getSumGroupColumn(groups.get(0).getManagementAngle()));
        sql.add("\t\t\t," + getSumGroupColumn(groups.get(1).getManagementAngle()));
        sql.add("\t\t\t," + getSumGroupColumn(groups.get(2).getManagementAngle()));
        // isActual picks which detail date is copied into the work column LMD_BNK_DATE; the same
        // choice drives the range filters below and the first-date lookup. Every later step reads
        // only the work column, so the rest of the method behaves the same under either setting.
        sql.add(isActual ? "          \t,dtl.LMD_BNK_DATE" : "          \t,dtl.LMD_SIHA_DATE");
        sql.add("          \t,dtl.LMD_ZAN_KIN\t\t\t\t\t\t\t\t\t\t\t");
        sql.add("          \t,dtl.LMD_HEN_KIN\t\t\t\t\t\t\t\t\t\t\t");
        sql.add("          \t,NULL\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
        sql.add("          \t,0 ROW_TYPE\t\t\t\t\t\t\t\t\t\t\t\t\t");
        // Each detail line is tied to its header by company, loan number and capital kind; the
        // WHERE clause below narrows both sides further.
        sql.add("     FROM LM_LOAN_HDR hdr\t\t\t\t\t\t\t\t\t\t\t\t");
        sql.add("    INNER JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE\t\t\t");
        sql.add("      \t\t\t\t\t  AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO\t\t\t");
        sql.add("      \t\t\t\t  AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN\t\t");

        //区分も使う場合は用途マスタテーブルを結合。
        if (groups.get(0).getManagementAngle() == LoanManagementAngle.SEGMENT
            || groups.get(1).getManagementAngle() == LoanManagementAngle.SEGMENT
            || groups.get(2).getManagementAngle() == LoanManagementAngle.SEGMENT) {

            // This join is added only when some level uses SEGMENT, because getSumGroupColumn
            // returns yotkbn.USE_GROUP_KBN for that angle and needs this alias. The BBC exclusion
            // sits in the ON clause, so a loan of that group is kept with a NULL group code rather
            // than dropped.
            sql.add("    LEFT OUTER JOIN LM_USE_MST yotkbn ON hdr.KAI_CODE = yotkbn.KAI_CODE ");
            sql.add("                                     AND hdr.LMH_USE_CODE = yotkbn.USE_CODE ");
            sql.add("                                     AND yotkbn.USE_GROUP_KBN <> ? ", UseGroup.BBC.value);
        }

        // Only the company code comes from the condition here; the deletion flags and the other
        // kind values are fixed literals, so loans outside them never reach the work table
        // whatever the caller asks.
        sql.add("    WHERE hdr.KAI_CODE = ? ", condition.getCompany().getCode());
        sql.add("      AND hdr.LMH_DEL_FLG = 0\t\t");						//未削除
        sql.add("      AND dtl.LMD_DEL_FLG = 0\t\t");						//未削除
        sql.add("      AND hdr.LMH_CAPITAL_KBN = 1\t");
        sql.add("      AND dtl.LMD_OUT_KBN = 1\t\t");
        sql.add("      AND hdr.LONG_SHORT_KBN = 2\t");
        sql.add("      AND hdr.SIMULATION_KBN = 0\t");						// シミュレーション区分が０のデータ
        // The contract type is bound as a parameter. On the next line, a NULL LMD_HEN_TERM_KBN is
        // read as 0, so such lines are kept and only lines holding 1 are dropped.
        sql.add("    AND hdr.CONTRACT_KBN = ?", condition.getContractType().value); // 契約種別
        sql.add("    AND AVOIDNULL(dtl.LMD_HEN_TERM_KBN, 0) <> 1 ");
        if (condition.getStartDate() != null) {
            // Both date bounds are inclusive and each is optional; a null start or end leaves the
            // range open on that side. Example: only a start date keeps every line dated on or
            // after it.
            sql.add(isActual ? " AND\tdtl.LMD_BNK_DATE >= ? " : " AND\tdtl.LMD_SIHA_DATE >= ? ", condition.getStartDate()); // 基準日の範囲（基準日From）
        }

        if (condition.getEndDate() != null) {
            sql.add(isActual ? " AND\tdtl.LMD_BNK_DATE <= ? " : " AND\tdtl.LMD_SIHA_DATE <= ? ", condition.getEndDate()); // 基準日の範囲（基準日To）
        }

        //条件通りの借入金を取得する
        for (LoanManagementAngleSearchCondition lmc : condition.getManagementAngleSearchConditions()) {

            // Each level appends its own AND clauses from getSumGroupWhere; a NONE level or one
            // with no from, to or code list adds nothing. The loop walks the whole list, not only
            // the first three entries.
            sql.add(getSumGroupWhere(lmc));
        }

        //未精算年月の指定があれば、その年月の期間管理データがある借入を除外
        if (!Util.isNullOrEmpty(condition.getNonSettlementYM())) {
            // With a non-settlement year-month given, any loan having an LM_TERM_CTL row for that
            // TRM_YEARS value is left out together with all its lines; a null or empty value skips
            // the check.
            sql.add("      AND NOT EXISTS(");
            sql.add("         SELECT 1 FROM LM_TERM_CTL term ");
            sql.add("         WHERE term.KAI_CODE = hdr.KAI_CODE ");
            sql.add("           AND term.TRM_KARI_NO = hdr.LMH_KARI_NO ");
            sql.add("           AND term.TRM_YEARS = ?", condition.getNonSettlementYM());
            sql.add("      )");
        }

        DBUtil.execute(conn, sql);

        //借入ごとの集計データ抽出
        sql = new SQLCreator();
        // Second insert: type 0 rows become one ROW_TYPE 1 row per loan and group set. MAX and MIN
        // of the work date mark the last and first included lines, LONG_SHORT_KIN is fixed at 0,
        // and ONE_YEAR_KIN sums LMD_HEN_KIN. Example: lines (d1, ZAN 900, HEN 100) and later (d2,
        // ZAN 700, HEN 200) give MIN d1, MAX d2 and ONE_YEAR_KIN 300.
        sql.add("   INSERT INTO T_LM0080\t\t");
        sql.add("     (KAI_CODE\t\t\t\t\t");
        sql.add("     ,LMH_KARI_NO\t\t\t\t");
        sql.add("     ,LMH_BMN_CODE\t\t\t\t");
        sql.add("     ,LMH_TRI_CODE\t\t\t\t");
        sql.add("     ,LMH_TEK\t\t\t\t\t");
        sql.add("     ,LMH_USE_CODE\t\t\t\t");
        sql.add("     ,LMH_KNR_CODE_1\t\t\t");
        sql.add("     ,LMH_KNR_CODE_2\t\t\t");
        sql.add("     ,LMH_KNR_CODE_3\t\t\t");
        sql.add("     ,LMH_KNR_CODE_4\t\t\t");
        sql.add("     ,LMH_KNR_CODE_5\t\t\t");
        sql.add("     ,LMH_KNR_CODE_6\t\t\t");
        sql.add("     ,LMH_CUR_RATE\t \t\t\t");
        sql.add("     ,LMH_CUR_CODE\t\t\t\t");
        sql.add("     ,GROUP1_CODE\t\t\t\t");
        sql.add("     ,GROUP2_CODE\t\t\t\t");
        sql.add("     ,GROUP3_CODE\t\t\t\t");
        sql.add("     ,MAX_BNK_DATE\t\t\t\t");
        sql.add("     ,MIN_BNK_DATE\t\t\t\t");
        sql.add("     ,LONG_SHORT_KIN\t\t\t");
        sql.add("     ,ONE_YEAR_KIN\t\t\t\t");
        sql.add("     ,ROW_TYPE)\t\t\t\t");
        sql.add("   SELECT tmp.KAI_CODE\t\t\t");
        sql.add("         ,tmp.LMH_KARI_NO\t\t");
        sql.add("         ,tmp.LMH_BMN_CODE\t\t");
        sql.add("         ,tmp.LMH_TRI_CODE\t\t");
        sql.add("         ,tmp.LMH_TEK\t\t\t");
        sql.add("         ,tmp.LMH_USE_CODE\t\t");
        sql.add("         ,tmp.LMH_KNR_CODE_1\t");
        sql.add("         ,tmp.LMH_KNR_CODE_2\t");
        sql.add("         ,tmp.LMH_KNR_CODE_3\t");
        sql.add("         ,tmp.LMH_KNR_CODE_4\t");
        sql.add("         ,tmp.LMH_KNR_CODE_5\t");
        sql.add("         ,tmp.LMH_KNR_CODE_6\t");
        sql.add("         ,tmp.LMH_CUR_RATE\t \t");
        sql.add("         ,tmp.LMH_CUR_CODE\t\t");
        sql.add("         ,tmp.GROUP1_CODE\t\t");
        sql.add("         ,tmp.GROUP2_CODE\t\t");
        sql.add("         ,tmp.GROUP3_CODE\t\t");
        sql.add("         ,MAX(tmp.LMD_BNK_DATE)");
        sql.add("         ,MIN(tmp.LMD_BNK_DATE)");
        sql.add("         ,0\t\t\t\t\t");
        sql.add("         ,SUM(tmp.LMD_HEN_KIN)\t");
        sql.add("         ,1 ROW_TYPE\t\t\t");
        sql.add("    FROM  T_LM0080 tmp\t\t\t");
        // The source is limited to the type 0 rows written by the first insert.
        sql.add("   WHERE tmp.ROW_TYPE = 0\t\t");
        // The grouped columns all come from the header row or its use-master row, so every line of
        // one header lands in the same type 1 row.
        sql.add(" GROUP BY tmp.KAI_CODE\t\t\t");
        sql.add("         ,tmp.LMH_KARI_NO\t\t");
        sql.add("         ,tmp.LMH_BMN_CODE\t\t");
        sql.add("         ,tmp.LMH_TRI_CODE\t\t");
        sql.add("         ,tmp.LMH_TEK\t\t\t");
        sql.add("         ,tmp.LMH_USE_CODE\t\t");
        sql.add("         ,tmp.LMH_KNR_CODE_1\t");
        sql.add("         ,tmp.LMH_KNR_CODE_2\t");
        sql.add("         ,tmp.LMH_KNR_CODE_3\t");
        sql.add("         ,tmp.LMH_KNR_CODE_4\t");
        sql.add("         ,tmp.LMH_KNR_CODE_5\t");
        sql.add("         ,tmp.LMH_KNR_CODE_6\t");
        sql.add("         ,tmp.LMH_CUR_RATE\t \t");
        sql.add("         ,tmp.LMH_CUR_CODE\t\t");
        sql.add("         ,tmp.GROUP1_CODE\t\t");
        sql.add("         ,tmp.GROUP2_CODE\t\t");
        sql.add("         ,tmp.GROUP3_CODE\t\t");
        // The updates that follow find a loan's first and last lines through the MIN_BNK_DATE and
        // MAX_BNK_DATE written here, so this insert must run before them.
        DBUtil.execute(conn, sql);

        sql = new SQLCreator();

        // ZAN_KIN is written in one of two forms. MySQL rejects an UPDATE whose subquery reads the
        // table being updated, so there the type 0 rows are wrapped in a derived table joined to
        // t. Other databases use a correlated subquery. Both forms match the loan's line dated
        // MIN_BNK_DATE.
        if (DBUtil.isUseMySQL) {
            sql.add("\t/**\t借入残高：指示年月末時点の借入残高  */ "); // 指示年月時点の残高
            sql.add("\tUPDATE T_LM0080 t\t\t\t\t\t\t\t\t\t\t\t\t\t");
            // The stored value is that line's LMD_ZAN_KIN plus LMD_HEN_KIN. Example from above:
            // the d1 line with ZAN 900 and HEN 100 gives ZAN_KIN 1000.
            sql.add("\t       ,(SELECT AVOIDNULL(t2.LMD_ZAN_KIN + t2.LMD_HEN_KIN, 0) ZAN_KIN\t");
            sql.add("\t              ,LMD_BNK_DATE\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t              ,LMH_KARI_NO\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t              ,KAI_CODE\t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t          FROM T_LM0080 t2\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t  WHERE t2.ROW_TYPE = 0\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t) t2 \t\t\t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   SET t.ZAN_KIN = t2.ZAN_KIN\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t WHERE t.ROW_TYPE = 1\t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   AND t2.KAI_CODE = t.KAI_CODE\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   AND t2.LMD_BNK_DATE = t.MIN_BNK_DATE\t\t\t\t\t\t\t\t");
            sql.add("\t   AND t2.LMH_KARI_NO = t.LMH_KARI_NO\t\t\t\t\t\t\t\t");
        } else {
            sql.add("\tUPDATE T_LM0080 t\t\t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   SET t.ZAN_KIN = \t\t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t       (SELECT AVOIDNULL(t2.LMD_ZAN_KIN + t2.LMD_HEN_KIN, 0)\t\t");
            sql.add("\t          FROM T_LM0080 t2\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t         WHERE t2.KAI_CODE = t.KAI_CODE\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t   AND t2.ROW_TYPE = 0\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t   AND t2.LMD_BNK_DATE = t.MIN_BNK_DATE\t\t\t\t\t\t");
            sql.add("\t           AND t2.LMH_KARI_NO = t.LMH_KARI_NO      )\t\t\t\t");
            sql.add("\t WHERE t.ROW_TYPE = 1\t\t\t\t\t\t\t\t\t\t\t\t");
        }
        DBUtil.execute(conn, sql);

        sql = new SQLCreator();
        // 長期借入金：一年間の末時点の残高
        sql.add("\t/** 長期借入金:この一年間の末時点の長期借入金残高 */ ");
        // LONG_TERM mirrors the ZAN_KIN update but matches the line at MAX_BNK_DATE and takes only
        // its LMD_ZAN_KIN. Example from above: the d2 line gives LONG_TERM 700.
        sql.add("\tUPDATE T_LM0080 t\t\t\t\t\t\t\t\t\t\t\t\t\t");
        // The MySQL form appends the derived table t2 directly after "UPDATE T_LM0080 t", for the
        // same same-table restriction as the ZAN_KIN update.
        if (DBUtil.isUseMySQL) {
            sql.add("\t       ,(SELECT AVOIDNULL(t2.LMD_ZAN_KIN, 0)\tLONG_TERM ");
            sql.add("\t   \t\t\t   ,KAI_CODE ");
            sql.add("\t   \t\t\t   ,LMD_BNK_DATE ");
            sql.add("\t   \t\t\t   ,LMH_KARI_NO ");
            sql.add("\t          FROM T_LM0080 t2");
            sql.add("\t   \t\t WHERE t2.ROW_TYPE = 0) t2\t");
            sql.add("\t   SET t.LONG_TERM = t2.LONG_TERM\t");
            sql.add("\t WHERE t.ROW_TYPE = 1\t");
            sql.add("\t   AND t2.KAI_CODE = t.KAI_CODE\t");
            sql.add("\t   AND t2.LMD_BNK_DATE = t.MAX_BNK_DATE ");
            sql.add("\t   AND t2.LMH_KARI_NO = t.LMH_KARI_NO ");
        } else {
            sql.add("\t   SET t.LONG_TERM = \t\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t       (SELECT AVOIDNULL(t2.LMD_ZAN_KIN, 0)\t\t\t\t\t\t\t");
            sql.add("\t          FROM T_LM0080 t2\t\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t         WHERE t2.KAI_CODE = t.KAI_CODE\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t   AND t2.ROW_TYPE = 0\t\t\t\t\t\t\t\t\t\t");
            sql.add("\t   \t\t   AND t2.LMD_BNK_DATE = t.MAX_BNK_DATE\t\t\t\t\t\t");
            sql.add("\t           AND t2.LMH_KARI_NO = t.LMH_KARI_NO      )\t\t\t\t");
            sql.add("\t WHERE t.ROW_TYPE = 1\t\t\t\t\t\t\t\t\t\t\t\t");
        }
        DBUtil.execute(conn, sql);

        // 借入ごとの最初の日付を設定
        sql = new SQLCreator();
        // FIRST_BNK_DATE reads LM_LOAN_DTL directly, not the work table. It is therefore the
        // earliest non-deleted line with capital kind 1 and LMD_INT_KBN 1 over the whole loan,
        // unaffected by the start and end dates or the other filters of the first insert.
        sql.add("\t  UPDATE T_LM0080 t\t\t\t\t\t\t\t\t\t");
        sql.add("\t  \t SET t.FIRST_BNK_DATE = \t\t\t\t\t");
        if (isActual) {
            sql.add("\t  (SELECT MIN(dtl.LMD_BNK_DATE)\t\t\t\t\t");
        } else {
            sql.add("\t  (SELECT MIN(dtl.LMD_SIHA_DATE)\t\t\t\t\t");
        }
        sql.add("\t    FROM LM_LOAN_DTL dtl\t\t\t\t\t\t");
        sql.add("\t   WHERE dtl.KAI_CODE = t.KAI_CODE\t\t\t\t");
        sql.add("\t     AND dtl.LMD_KARI_NO = t.LMH_KARI_NO\t\t");
        sql.add("\t     AND dtl.LMD_CAPITAL_KBN = 1\t\t\t\t");
        sql.add("\t     AND dtl.LMD_INT_KBN = 1\t\t\t\t\t");
        sql.add("\t     AND dtl.LMD_DEL_FLG = 0\t\t\t)\t\t");
        sql.add("\t  WHERE t.ROW_TYPE = 1\t\t\t\t\t\t\t");
        DBUtil.execute(conn, sql);

        // 基準日より後に始まる借入は出力対象外にする
        sql = new SQLCreator();
        // A loan whose first date is later than the base date is switched from 1 to -1. The
        // subtotal inserts and getResult read only type 1 or positive rows, so the loan leaves
        // both details and totals while its rows stay in the table. A NULL FIRST_BNK_DATE fails
        // the comparison, so that row stays 1.
        sql.add("\t  UPDATE T_LM0080 t\t\t\t\t\t\t\t\t\t");
        sql.add("\t  \t SET t.ROW_TYPE = -1\t\t\t\t\t\t");
        sql.add("\t   WHERE t.ROW_TYPE = 1\t\t\t\t\t\t\t");
        sql.add("\t  \t AND t.FIRST_BNK_DATE > ? ", condition.getBaseDate());
        DBUtil.execute(conn, sql);

        // Totals are written only when isSum is set, and each group subtotal only when its level
        // is in use. Every subtotal insert reads ROW_TYPE 1 rows alone, so subtotals never count
        // other subtotals and the order of the four inserts does not change their sums.
        // LMH_KARI_NO is inserted as NULL.
        if (condition.isSum()) {
            if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

                // Type 2 needs a third level and groups by currency and all three group codes.
                // Example: two loans in one currency sharing all three codes, with ZAN_KIN 1000
                // and 500, give one type 2 row holding 1500.
                sql = new SQLCreator();
                sql.add("   INSERT INTO T_LM0080\t\t\t");
                sql.add("     (KAI_CODE\t\t\t\t\t\t");
                sql.add("     ,LMH_KARI_NO\t\t\t\t\t");
                sql.add("     ,LMH_CUR_CODE\t\t\t\t\t");
                sql.add("     ,GROUP1_CODE\t\t\t\t\t");
                sql.add("     ,GROUP2_CODE\t\t\t\t\t");
                sql.add("     ,GROUP3_CODE\t\t\t\t\t");
                sql.add("     ,ZAN_KIN\t\t\t\t\t\t");
                sql.add("     ,LONG_SHORT_KIN\t\t\t\t");
                sql.add("     ,ONE_YEAR_KIN\t\t\t\t\t");
                sql.add("     ,LONG_TERM\t\t\t\t\t");
                sql.add("     ,ROW_TYPE)\t\t\t\t\t");
                sql.add("   SELECT KAI_CODE\t\t\t\t\t");
                sql.add("         ,NULL\t\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                sql.add("         ,GROUP2_CODE\t\t\t\t");
                sql.add("         ,GROUP3_CODE\t\t\t\t");
                sql.add("         ,SUM(ZAN_KIN)\t\t\t\t");
                sql.add("         ,SUM(LONG_SHORT_KIN)\t\t");
                sql.add("         ,SUM(ONE_YEAR_KIN)\t\t");
                sql.add("         ,SUM(LONG_TERM)\t\t\t");
                sql.add("         ,2 ROW_TYPE\t\t\t\t");
                sql.add("    FROM  T_LM0080\t\t\t\t\t");
                sql.add("   WHERE ROW_TYPE = 1\t\t\t\t");
                sql.add(" GROUP BY KAI_CODE\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                sql.add("         ,GROUP2_CODE\t\t\t\t");
                sql.add("         ,GROUP3_CODE\t\t\t\t");
                DBUtil.execute(conn, sql);

            }
            if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

                // Type 3 is written when a second level is in use and groups by currency,
                // GROUP1_CODE and GROUP2_CODE, so GROUP3_CODE is not inserted on these rows.
                sql = new SQLCreator();
                sql.add("   INSERT INTO T_LM0080\t\t\t");
                sql.add("     (KAI_CODE\t\t\t\t\t\t");
                sql.add("     ,LMH_KARI_NO\t\t\t\t\t");
                sql.add("     ,LMH_CUR_CODE\t\t\t\t\t");
                sql.add("     ,GROUP1_CODE\t\t\t\t\t");
                sql.add("     ,GROUP2_CODE\t\t\t\t\t");
                sql.add("     ,ZAN_KIN\t\t\t\t\t\t");
                sql.add("     ,LONG_SHORT_KIN\t\t\t\t");
                sql.add("     ,ONE_YEAR_KIN\t\t\t\t\t");
                sql.add("     ,LONG_TERM\t\t\t\t\t");
                sql.add("     ,ROW_TYPE)\t\t\t\t\t");
                sql.add("   SELECT KAI_CODE\t\t\t\t\t");
                sql.add("         ,NULL\t\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                sql.add("         ,GROUP2_CODE\t\t\t\t");
                sql.add("         ,SUM(ZAN_KIN)\t\t\t\t");
                sql.add("         ,SUM(LONG_SHORT_KIN)\t\t");
                sql.add("         ,SUM(ONE_YEAR_KIN)\t\t");
                sql.add("         ,SUM(LONG_TERM)\t\t\t");
                sql.add("         ,3 ROW_TYPE\t\t\t\t");
                sql.add("    FROM  T_LM0080\t\t\t\t\t");
                sql.add("   WHERE ROW_TYPE = 1\t\t\t\t");
                sql.add(" GROUP BY KAI_CODE\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                sql.add("         ,GROUP2_CODE\t\t\t\t");
                DBUtil.execute(conn, sql);

            }
            if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {

                // Type 4 groups by currency and GROUP1_CODE only; GROUP2_CODE and GROUP3_CODE are
                // not inserted.
                sql = new SQLCreator();
                sql.add("   INSERT INTO T_LM0080\t\t\t");
                sql.add("     (KAI_CODE\t\t\t\t\t\t");
                sql.add("     ,LMH_KARI_NO\t\t\t\t\t");
                sql.add("     ,LMH_CUR_CODE\t\t\t\t\t");
                sql.add("     ,GROUP1_CODE\t\t\t\t\t");
                sql.add("     ,ZAN_KIN\t\t\t\t\t\t");
                sql.add("     ,LONG_SHORT_KIN\t\t\t\t");
                sql.add("     ,ONE_YEAR_KIN\t\t\t\t\t");
                sql.add("     ,LONG_TERM\t\t\t\t\t");
                sql.add("     ,ROW_TYPE)\t\t\t\t\t");
                sql.add("   SELECT KAI_CODE\t\t\t\t\t");
                sql.add("         ,NULL\t\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                sql.add("         ,SUM(ZAN_KIN)\t\t\t\t");
                sql.add("         ,SUM(LONG_SHORT_KIN)\t\t");
                sql.add("         ,SUM(ONE_YEAR_KIN)\t\t");
                sql.add("         ,SUM(LONG_TERM)\t\t\t");
                sql.add("         ,4 ROW_TYPE\t\t\t\t");
                sql.add("    FROM  T_LM0080\t\t\t\t\t");
                sql.add("   WHERE ROW_TYPE = 1\t\t\t\t");
                sql.add(" GROUP BY KAI_CODE\t\t\t\t\t");
                sql.add("         ,LMH_CUR_CODE\t\t\t\t");
                sql.add("         ,GROUP1_CODE\t\t\t\t");
                DBUtil.execute(conn, sql);

            }

            // Type 5 is written whenever isSum is set, one row per currency, summing every type 1
            // row of that currency.
            sql = new SQLCreator();
            sql.add("   INSERT INTO T_LM0080\t\t\t");
            sql.add("     (KAI_CODE\t\t\t\t\t\t");
            sql.add("     ,LMH_KARI_NO\t\t\t\t\t");
            sql.add("     ,LMH_CUR_CODE\t\t\t\t\t");
            sql.add("     ,ZAN_KIN\t\t\t\t\t\t");
            sql.add("     ,LONG_SHORT_KIN\t\t\t\t");
            sql.add("     ,ONE_YEAR_KIN\t\t\t\t\t");
            sql.add("     ,LONG_TERM\t\t\t\t\t");
            sql.add("     ,ROW_TYPE)\t\t\t\t\t");
            sql.add("   SELECT KAI_CODE\t\t\t\t\t");
            sql.add("         ,NULL\t\t\t\t\t\t");
            sql.add("         ,LMH_CUR_CODE\t\t\t\t");
            sql.add("         ,SUM(ZAN_KIN)\t\t\t\t");
            sql.add("         ,SUM(LONG_SHORT_KIN)\t\t");
            sql.add("         ,SUM(ONE_YEAR_KIN)\t\t");
            sql.add("         ,SUM(LONG_TERM)\t\t\t");
            sql.add("         ,5 ROW_TYPE\t\t\t\t");
            sql.add("    FROM  T_LM0080\t\t\t\t\t");
            sql.add("   WHERE ROW_TYPE = 1\t\t\t\t");
            sql.add(" GROUP BY KAI_CODE\t\t\t\t\t");
            sql.add("         ,LMH_CUR_CODE\t\t\t\t");
            DBUtil.execute(conn, sql);
        }
    }

    /**
     * @param condition
     * @param statement
     * @return DB実行結果
     * @throws TException
     */
    protected ResultSet getResult(LongShortGetterCondition condition, Statement statement) throws TException {

        // Reads the work table, so setupBaseData must already have run on the connection this
        // statement belongs to.
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        //抽出
        SQLCreator sql = new SQLCreator();
        sql.add("SELECT  tmp.KAI_CODE        ");
        sql.add("       ,tmp.LMH_KARI_NO     ");
        sql.add("       ,tmp.LMH_BMN_CODE    ");
        sql.add("       ,tmp.LMH_TRI_CODE    ");
        sql.add("       ,tmp.LMH_TEK         ");
        sql.add("       ,tmp.LMH_USE_CODE    ");
        sql.add("       ,tmp.LMH_KNR_CODE_1  ");
        sql.add("       ,tmp.LMH_KNR_CODE_2  ");
        sql.add("       ,tmp.LMH_KNR_CODE_3  ");
        sql.add("       ,tmp.LMH_KNR_CODE_4  ");
        sql.add("       ,tmp.LMH_KNR_CODE_5  ");
        sql.add("       ,tmp.LMH_KNR_CODE_6  ");
        sql.add("       ,tmp.LMH_CUR_RATE    ");
        sql.add("       ,tmp.FIRST_BNK_DATE  ");
        sql.add("       ,tmp.LMH_CUR_CODE    ");
        sql.add("       ,cur.DEC_KETA        ");
        sql.add("       ,GROUP1_CODE         ");
        sql.add("       ,GROUP2_CODE         ");
        sql.add("       ,GROUP3_CODE         ");
        // Each name expression refers to the alias that getGroupJoinSql joins for the same angle
        // and index, and both methods must keep those aliases in step. For SEGMENT the group code
        // itself is returned as the name and decoded later in getDetail; NONE yields NULL.
        sql.add("   ," + getSumGroupColumnName(groups.get(0).getManagementAngle(), 0));
        sql.add("   ," + getSumGroupColumnName(groups.get(1).getManagementAngle(), 1));
        sql.add("   ," + getSumGroupColumnName(groups.get(2).getManagementAngle(), 2));
        sql.add("       ,tmp.ZAN_KIN         ");
        sql.add("       ,tmp.LONG_SHORT_KIN  ");
        sql.add("       ,tmp.ONE_YEAR_KIN    ");
        sql.add("       ,tmp.LONG_TERM       ");
        sql.add("       ,tmp.ROW_TYPE        ");
        sql.add("       ,bmnN.DEP_NAME        ");
        sql.add("       ,triN.TRI_NAME        ");
        sql.add("       ,knr1N.KNR_NAME_1     ");
        sql.add("       ,knr2N.KNR_NAME_2     ");
        sql.add("       ,knr3N.KNR_NAME_3     ");
        sql.add("       ,knr4N.KNR_NAME_4     ");
        sql.add("       ,knr5N.KNR_NAME_5     ");
        sql.add("       ,knr6N.KNR_NAME_6     ");
        sql.add("FROM T_LM0080 tmp");
        // The currency master supplies DEC_KETA. The outer join keeps rows whose currency has no
        // master entry.
        sql.add("  LEFT OUTER JOIN CUR_MST cur ON tmp.KAI_CODE = cur.KAI_CODE");
        sql.add("                             AND tmp.LMH_CUR_CODE = cur.CUR_CODE");
        // Each call joins one master on tmp.GROUPn_CODE for its level; NONE and SEGMENT add no
        // join.
        sql.add(getGroupJoinSql(groups.get(0).getManagementAngle(), 0)); // 集計区分０の名前を取得するjoin文生成
        sql.add(getGroupJoinSql(groups.get(1).getManagementAngle(), 1)); // 集計区分１の名前を取得するjoin文生成
        sql.add(getGroupJoinSql(groups.get(2).getManagementAngle(), 2)); // 集計区分２の名前を取得するjoin文生成
        // These fixed joins resolve the header codes copied into each row; on subtotal rows those
        // code columns were not inserted.
        sql.add("  LEFT OUTER JOIN BMN_MST bmnN ON bmnN.KAI_CODE = tmp.KAI_CODE");
        sql.add("                              AND bmnN.DEP_CODE = tmp.LMH_BMN_CODE");
        sql.add("  LEFT OUTER JOIN TRI_MST triN ON triN.KAI_CODE = tmp.KAI_CODE");
        sql.add("                              AND triN.TRI_CODE = tmp.LMH_TRI_CODE");
        sql.add("  LEFT OUTER JOIN KNR1_MST knr1N ON knr1N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr1N.KNR_CODE_1 = tmp.LMH_KNR_CODE_1");
        sql.add("  LEFT OUTER JOIN KNR2_MST knr2N ON knr2N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr2N.KNR_CODE_2 = tmp.LMH_KNR_CODE_2");
        sql.add("  LEFT OUTER JOIN KNR3_MST knr3N ON knr3N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr3N.KNR_CODE_3 = tmp.LMH_KNR_CODE_3");
        sql.add("  LEFT OUTER JOIN KNR4_MST knr4N ON knr4N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr4N.KNR_CODE_4 = tmp.LMH_KNR_CODE_4");
        sql.add("  LEFT OUTER JOIN KNR5_MST knr5N ON knr5N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr5N.KNR_CODE_5 = tmp.LMH_KNR_CODE_5");
        sql.add("  LEFT OUTER JOIN KNR6_MST knr6N ON knr6N.KAI_CODE = tmp.KAI_CODE");
        sql.add("                                AND knr6N.KNR_CODE_6 = tmp.LMH_KNR_CODE_6");
        // A positive ROW_TYPE keeps the per-loan rows and subtotals 2 to 5, and drops the raw type
        // 0 lines and the -1 loans.
        sql.add("WHERE tmp.ROW_TYPE > 0");
        // Sorting by currency first is what mappingBook relies on to add one header per currency.
        // Within equal group codes, rows follow ROW_TYPE and then loan number. Rows whose lower
        // group codes are NULL are placed by the database's own NULL ordering.
        sql.add("ORDER BY tmp.LMH_CUR_CODE ");
        sql.add("        ,tmp.GROUP1_CODE  ");
        sql.add("        ,tmp.GROUP2_CODE  ");
        sql.add("        ,tmp.GROUP3_CODE  ");
        sql.add("        ,tmp.ROW_TYPE     ");
        sql.add("        ,tmp.LMH_KARI_NO  ");
        return DBUtil.select(statement, sql);

    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetter#get(jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition)
     */
    @Override
    public List<LongShortDetail> get(LongShortGetterCondition condition) throws TException {

        // The connection is opened here and closed in finally on every path. setupBaseData writes
        // and getResult reads through it, so the select sees the staged rows.
        Connection conn = DBUtil.getConnection();

        List<LongShortDetail> list = null;

        try {
            // ベースデータ加工
            setupBaseData(condition, conn);

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            // getResult must follow setupBaseData, since it only reads what that method staged.
            ResultSet rs = getResult(condition, statement);
            // マッピング
            list = mapping(condition, rs);

            // The result set and statement are closed after mapping returns.
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (SQLException e) {
            // Only SQLException is wrapped here.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetter#getBook(jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition)
     */
    @Override
    public LongShortBook getBook(LongShortGetterCondition condition) throws TException {

        // Same staging and select sequence as get, but the rows are mapped into a LongShortBook.
        Connection conn = DBUtil.getConnection();

        LongShortBook book = null;

        try {
            // ベースデータ加工
            setupBaseData(condition, conn);

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = getResult(condition, statement);
            // マッピング
            book = mappingBook(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Catching Exception means anything raised in the try block, including warnings from
            // setupBaseData, reaches the caller wrapped in a new TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * @param condition 検索条件
     * @param rs 取得結果セット
     * @return 明細レコードのList
     * @throws SQLException 
     */
    protected List<LongShortDetail> mapping(LongShortGetterCondition condition, ResultSet rs) throws SQLException {

        // Each result row, subtotal rows included, becomes one detail in result order; an empty
        // result gives an empty list, never null.
        List<LongShortDetail> list = new ArrayList<LongShortDetail>();

        while (rs.next()) {
            LongShortDetail detail = getDetail(condition, rs);

            list.add(detail);
        }

        return list;
    }

    /**
     * @param condition
     * @param rs
     * @return レポート用総合レコードが詰め込まれたBook
     * @throws SQLException
     */
    protected LongShortBook mappingBook(LongShortGetterCondition condition, ResultSet rs) throws SQLException {

        LongShortBook book = new LongShortBook();
        book.setCondition(condition);
        // The row limit and the condition are stored on the book before any rows are added.
        book.setMaxRowCount(37);
        // A header is added whenever a row's currency code, passed through Util.avoidNull, differs
        // from the previous row's; the first row gets one unless its code compares equal to the
        // empty string. Example: codes A, A, B give a header before the first A row and another
        // before the B row.
        String currencyCode = ""; // 通貨コードを保持させる

        while (rs.next()) {
            if (!Util.avoidNull(rs.getString("LMH_CUR_CODE")).equals(currencyCode)) {
                LongShortHeader header = getHeader(rs);
                book.addHeader(header);
            }

            // Every row becomes a detail whether or not a header was added. currencyCode is
            // updated afterwards, so the next comparison is against this row.
            LongShortDetail detail = getDetail(condition, rs);
            book.addDetail(detail);
            currencyCode = Util.avoidNull(rs.getString("LMH_CUR_CODE"));
        }

        return book;
    }

    /**
     * @param rs
     * @return レポート用ヘッダレコード
     * @throws SQLException
     */
    protected LongShortHeader getHeader(ResultSet rs) throws SQLException {

        // The header carries only the currency code of the row that started it.
        LongShortHeader header = new LongShortHeader();

        header.setCurrencyCode(rs.getString("LMH_CUR_CODE"));

        return header;
    }

    /**
     * @param condition
     * @param rs
     * @return 明細データ
     * @throws SQLException
     */
    protected LongShortDetail getDetail(LongShortGetterCondition condition, ResultSet rs) throws SQLException {

        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // Company code, name and base date come from the condition, not the row, so they are the
        // same on every detail.
        LongShortDetail detail = new LongShortDetail();

        detail.setCompanyCode(condition.getCompany().getCode());
        detail.setCompanyName(condition.getCompany().getName());
        detail.setYM(condition.getBaseDate());
        detail.setBorrowNo(rs.getString("LMH_KARI_NO"));
        detail.setDepartmentCode(rs.getString("LMH_BMN_CODE"));
        detail.setCustomerCode(rs.getString("LMH_TRI_CODE"));
        detail.setRemark(rs.getString("LMH_TEK"));
        detail.setUseCode(rs.getString("LMH_USE_CODE"));
        detail.setManageCode1(rs.getString("LMH_KNR_CODE_1"));
        detail.setManageCode2(rs.getString("LMH_KNR_CODE_2"));
        detail.setManageCode3(rs.getString("LMH_KNR_CODE_3"));
        detail.setManageCode4(rs.getString("LMH_KNR_CODE_4"));
        detail.setManageCode5(rs.getString("LMH_KNR_CODE_5"));
        detail.setManageCode6(rs.getString("LMH_KNR_CODE_6"));
        detail.setCurrencyRate(rs.getBigDecimal("LMH_CUR_RATE"));
        detail.setFirstBankDate(rs.getDate("FIRST_BNK_DATE"));
        detail.setCurrencyCode(rs.getString("LMH_CUR_CODE"));
        // getInt reads a NULL DEC_KETA, such as one from a currency with no master row, as 0.
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        // グループコード
        detail.setGroupCode1(rs.getString("GROUP1_CODE"));
        // Group codes are copied as stored; on subtotal rows the lower levels are NULL.
        detail.setGroupCode2(rs.getString("GROUP2_CODE"));
        detail.setGroupCode3(rs.getString("GROUP3_CODE"));

        // グループ名称は用途区分を使ってる場合、区分名称を取得する。
        if (groups.get(0).getManagementAngle() == LoanManagementAngle.SEGMENT) {
            // For SEGMENT the GROUP1_NAME column holds the group code itself, read as an int,
            // where getInt turns NULL into 0, and then looked up with UseGroup.getUseGroup. A
            // known group gives its word through getWord; an unknown one gives an empty name.
            UseGroup useGroup = UseGroup.getUseGroup(rs.getInt("GROUP1_NAME"));
            if (useGroup != null) {
                detail.setGroupName1(Util.avoidNull(getWord(UseGroup.getName(useGroup))));
            } else {
                detail.setGroupName1("");
            }
        } else {
            // Other angles take the name from the joined master; it is NULL for NONE or when no
            // master row matches.
            detail.setGroupName1(rs.getString("GROUP1_NAME"));
        }
        if (groups.get(1).getManagementAngle() == LoanManagementAngle.SEGMENT) {
            // Second level, same SEGMENT decoding as level one.
            UseGroup useGroup = UseGroup.getUseGroup(rs.getInt("GROUP2_NAME"));
            if (useGroup != null) {
                detail.setGroupName2(Util.avoidNull(getWord(UseGroup.getName(useGroup))));
            } else {
                detail.setGroupName2("");
            }
        } else {
            detail.setGroupName2(rs.getString("GROUP2_NAME"));
        }
        if (groups.get(2).getManagementAngle() == LoanManagementAngle.SEGMENT) {
            // Third level, same SEGMENT decoding as level one.
            UseGroup useGroup = UseGroup.getUseGroup(rs.getInt("GROUP3_NAME"));
            if (useGroup != null) {
                detail.setGroupName3(Util.avoidNull(getWord(UseGroup.getName(useGroup))));
            } else {
                detail.setGroupName3("");
            }
        } else {
            detail.setGroupName3(rs.getString("GROUP3_NAME"));
        }

        // 実データ
        detail.setBalanceAmount(rs.getBigDecimal("ZAN_KIN"));
        // Amounts come straight from the work table; getBigDecimal returns null for a SQL NULL.
        detail.setLongShortAmount(rs.getBigDecimal("LONG_SHORT_KIN"));
        detail.setOneYearAmount(rs.getBigDecimal("ONE_YEAR_KIN"));
        detail.setLongTermAmount(rs.getBigDecimal("LONG_TERM"));

        // ROW_TYPEは集計方法の定義を参照して
        int rowType = rs.getInt("ROW_TYPE");
        // ROW_TYPE values 1 to 5 map to the detail kinds. Any other value leaves the row type
        // unset; getResult never selects 0 or -1.
        switch (rowType) {
            case 1:
                detail.setRowType(LongShortDetail.RowType.Detail);
                break;
            case 2:
                detail.setRowType(LongShortDetail.RowType.Item123Sum);
                break;
            case 3:
                detail.setRowType(LongShortDetail.RowType.Item12Sum);
                break;
            case 4:
                detail.setRowType(LongShortDetail.RowType.Item1Sum);
                break;
            case 5:
                detail.setRowType(LongShortDetail.RowType.Sum);
                break;
        }

        // 下位マスタ名称
        detail.setDepartmentName(rs.getString("DEP_NAME"));
        // These names come from the fixed joins on the header codes, not from the grouping levels.
        detail.setCustomerName(rs.getString("TRI_NAME"));
        detail.setManageName1(rs.getString("KNR_NAME_1"));
        detail.setManageName2(rs.getString("KNR_NAME_2"));
        detail.setManageName3(rs.getString("KNR_NAME_3"));
        detail.setManageName4(rs.getString("KNR_NAME_4"));
        detail.setManageName5(rs.getString("KNR_NAME_5"));
        detail.setManageName6(rs.getString("KNR_NAME_6"));

        return detail;
    }

    /**
     * SQL文生成 集計区分のコードからマスタ名取得JoinSQLを作成する
     * 
     * @param managementAngle 集計区分
     * @param index 呼び出された順 0を１、1を２、2を３とする、
     * @return グループコードから名称を取得するJoinSQL文
     */
    protected String getGroupJoinSql(LoanManagementAngle managementAngle, int index) {
        // Builds a LEFT OUTER JOIN that matches a master on company and on tmp.GROUPn_CODE.
        // Example: DEPARTMENT at index 0 gives a join to BMN_MST as dep on tmp.KAI_CODE =
        // dep.KAI_CODE and tmp.GROUP1_CODE = dep.DEP_CODE. addonWhere stays empty in every branch.
        String joinTable = "";
        String asName = "";
        String whereSql = "";
        String addonWhere = "";

        // NONE returns no join, and so does an angle matching no branch, because joinTable then
        // stays empty.
        if (LoanManagementAngle.NONE == managementAngle) {
            return "";

        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            joinTable = " TRI_MST tri ";
            asName = "tri";
            whereSql = " tri.TRI_CODE ";

        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // グループコード、グループ名は用途区分のを使ってる。
            return "";

        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            joinTable = " LM_USE_MST yot ";
            asName = "yot";
            whereSql = " yot.USE_CODE ";

        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            joinTable = " AP_CBK_MST cbk ";
            asName = "cbk";
            whereSql = " cbk.CBK_CBK_CODE ";

        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            joinTable = " BMN_MST dep ";
            asName = "dep";
            whereSql = " dep.DEP_CODE ";

        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            joinTable = " KNR1_MST knr1 ";
            asName = "knr1";
            whereSql = " knr1.KNR_CODE_1 ";

        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            joinTable = " KNR2_MST knr2 ";
            asName = "knr2";
            whereSql = " knr2.KNR_CODE_2 ";

        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            joinTable = " KNR3_MST knr3 ";
            asName = "knr3";
            whereSql = " knr3.KNR_CODE_3 ";

        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            joinTable = " KNR4_MST knr4 ";
            asName = "knr4";
            whereSql = " knr4.KNR_CODE_4 ";

        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            joinTable = " KNR5_MST knr5 ";
            asName = "knr5";
            whereSql = " knr5.KNR_CODE_5 ";

        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            joinTable = " KNR6_MST knr6 ";
            asName = "knr6";
            whereSql = " knr6.KNR_CODE_6 ";

        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // The interest department joins BMN_MST under its own alias intdep, separate from dep
            // and bmnN, so it can sit beside a DEPARTMENT level.
            joinTable = " BMN_MST intdep ";
            asName = "intdep";
            whereSql = " intdep.DEP_CODE ";
        }

        // Only a filled table name produces SQL; index plus one picks the GROUPn_CODE column.
        if (!Util.isNullOrEmpty(joinTable)) {

            StringBuilder sb = new StringBuilder();
            sb.append(" LEFT OUTER JOIN " + joinTable);
            sb.append(" ON\ttmp.KAI_CODE = " + asName + ".KAI_CODE ");
            sb.append(" AND\ttmp.GROUP" + Integer.toString(index + 1) + "_CODE = " + whereSql + addonWhere);

            return sb.toString();

        } else {
            return "";
        }
    }

    /**
     * 集計順序その順位における区分の名称をGROUP(123)_NAMEとして取得するカラムを生成する
     * 
     * @param managementAngle 集計区分
     * @param index 呼び出された順 0を１、1を２、2を３とする、
     * @return 抽出カラム(GROUPx_NAME)
     */
    protected String getSumGroupColumnName(LoanManagementAngle managementAngle, int index) {

        // nameIndex converts the zero-based level to the column suffix. Example: CUSTOMER at index
        // 0 returns " tri.TRI_NAME GROUP1_NAME".
        int nameIndex = index + 1;

        if (LoanManagementAngle.NONE == managementAngle) {
            return " NULL GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return " tri.TRI_NAME GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // 区分
            return "GROUP" + Integer.toString(nameIndex) + "_CODE GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            // 用途
            return " yot.USE_NAME GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            // 口座
            return " cbk.CBK_NAME GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            // 事業部
            return " dep.DEP_NAME GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            // 管理1
            return " knr1.KNR_NAME_1 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            // 管理2
            return " knr2.KNR_NAME_2 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            // 管理3
            return " knr3.KNR_NAME_3 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            // 管理4
            return " knr4.KNR_NAME_4 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            // 管理5
            return " knr5.KNR_NAME_5 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            // 管理6
            return " knr6.KNR_NAME_6 GROUP" + Integer.toString(nameIndex) + "_NAME";

        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // 利息事業部
            return " intdep.DEP_NAME GROUP" + Integer.toString(nameIndex) + "_NAME";
        }
        // An angle matching no branch returns null.
        return null;
    }

    /**
     * 集計順序その順位における区分のコードをGROUP(123)_CODEに流し込む抽出カラムを作成する
     * 
     * @param managementAngle 集計区分
     * @return 抽出カラム(GROUPx_CODE)
     */
    protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

        // The returned expression is used both as a select column in the first insert and as the
        // filter column in getSumGroupWhere, so it must be valid against hdr and, for SEGMENT, the
        // yotkbn join.
        if (LoanManagementAngle.NONE == managementAngle) {
            return "NULL";

        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            // 得意先
            return "hdr.LMH_TRI_CODE";

        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // 区分
            return "yotkbn.USE_GROUP_KBN";

        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            // 用途
            return "hdr.LMH_USE_CODE";

        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            // 口座
            return "hdr.LMH_KOZA_CODE";

        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            // 事業部
            return "hdr.LMH_BMN_CODE";

        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            // 管理1
            return "hdr.LMH_KNR_CODE_1";

        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            // 管理2
            return "hdr.LMH_KNR_CODE_2";

        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            // 管理3
            return "hdr.LMH_KNR_CODE_3";

        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            // 管理4
            return "hdr.LMH_KNR_CODE_4";

        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            // 管理5
            return "hdr.LMH_KNR_CODE_5";

        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            // 管理6
            return "hdr.LMH_KNR_CODE_6";

        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // 利息事業部
            return "hdr.LMH_INTEREST_BMN_CODE";
        }
        return null;
    }

    /**
     * 　抽出条件作成
     * 
     * @param condition 集計区分の検索条件
     * @return 条件
     */
    protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {
        // Returns an empty string for NONE or for a condition with no from, to or code list;
        // otherwise up to three AND clauses.
        if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
            return "";
        }
        String sqlWhere = "";
        if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())
            && (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {
            // 空の条件はスキップ
        } else {
            String column = getSumGroupColumn(condition.getManagementAngle());
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // From and To are inclusive and the code list becomes IN; all apply together.
                // Example: DEPARTMENT with From A and To C gives "AND hdr.LMH_BMN_CODE >= A AND
                // hdr.LMH_BMN_CODE <= C", with each value rendered by SQLUtil.getParam.
                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom()); // コードFrom指定時
            }
            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo()); // コードTo指定時
            }
            if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes()); // コード選択時
            }
        }
        return sqlWhere;
    }
}
