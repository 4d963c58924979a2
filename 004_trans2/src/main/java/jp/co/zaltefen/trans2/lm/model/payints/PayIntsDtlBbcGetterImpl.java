/*
 * Builds a daily-prorated interest list for loan details around a calculation base date, for
 * screens, lists and printed books. Each public entry point opens one connection and looks up the
 * company's loan-management configuration. It then calls setupBaseData, which rebuilds the work
 * table T_LM_INTEREST with detail rows, prorates and converts their in-term interest, and
 * optionally adds subtotal rows. Next, getResult selects that table joined to header and master
 * tables, and mapping or mappingBook turns each row into a detail object through getDetail. The
 * work table is the state shared between these steps, so setupBaseData must always run before
 * getResult on the same connection.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.InterestDataType;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 決算日基準日割利息
 */
public class PayIntsDtlBbcGetterImpl extends TModel implements PayIntsDtlBbcGetter {

    /**
     * Runs the full pipeline (configuration lookup, work-table build, select, mapping) and returns
     * one detail per selected row, with subtotal rows included when the condition asks for sums.
     */
    @Override
    public List<PayIntsDtlDetail> getBBC(PayIntsDtlGetterCondition condition) throws TException {
        // The connection is closed in the finally block, so it is released on both the normal path
        // and the exception path.
        Connection conn = DBUtil.getConnection();
        List<PayIntsDtlDetail> list = null;
        try {
            LmInfoManager lmInfoManager = (LmInfoManager) getComponent(LmInfoManager.class);
            LM_CTL_MST lmConfig = lmInfoManager.get(condition.getCompany().getCode());
            // Must run before getResult, because getResult only reads T_LM_INTEREST and would
            // otherwise see an empty or stale work table.
            setupBaseData(lmConfig, condition, conn);
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = getResult(lmConfig, condition, statement);

            // The result set and statement are closed only after mapping has consumed every row,
            // because mapping reads the cursor to its end.
            list = mapping(condition, rs);
            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return list;
    }

    /**
     * 入力データを元に基準日割計算の入力データを生成する
     * 
     * @param lmConfig 管理設定
     * @param condition 抽出条件
     * @param conn コネクション
     * @throws TException
     */
    protected void setupBaseData(LM_CTL_MST lmConfig, PayIntsDtlGetterCondition condition, Connection conn)
        throws TException {

        // A company with no loan-management configuration stops the run with a warning before the
        // work table is touched.
        if (lmConfig == null) {
            throw new TWarningException("W01124", "C02826");
        }

        // 計算基準日
        Date date = DateUtil.getLastDate(condition.getDate());
        // The bank-date column is the split point in every date test below: a detail whose bank
        // date is on or before the base date and whose end date is after it straddles the base
        // date, and such a row is treated differently throughout the insert.
        String sihaColumnName = "LMD_BNK_DATE";
        // 集計軸の集計・表示順(先頭3つを使用)
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

        // ワークをクリア
        String sql = " DELETE FROM T_LM_INTEREST ";
        // Removes every row in the work table, not just this company's, so each run starts empty.
        // The subtotal inserts later group over the whole table and depend on holding only this
        // run's rows.
        DBUtil.execute(conn, sql);

        // 準備：該当データのコピー
        SQLCreator s = new SQLCreator();
        // Copies each matching loan detail into the work table as a detail row. The value passed
        // with a fragment fills that fragment's ?, so the placeholders and values must stay in the
        // same order when fragments are moved or added.
        s.add(" INSERT INTO T_LM_INTEREST ( ");
        s.add("     KAI_CODE, ");
        s.add("     DATA_TYPE, ");
        s.add("     KARI_NO, ");
        s.add("     CAPITAL_KBN, ");
        s.add("     SEQ_NO, ");
        s.add("     GROUP1_CODE, ");
        s.add("     GROUP2_CODE, ");
        s.add("     GROUP3_CODE, ");
        s.add("     CUR_CODE, ");
        s.add("     DEC_KETA, ");
        s.add("     BALANCE, ");
        s.add("     BALANCE_K,");
        s.add("     RATE, ");
        s.add("     INTEREST_DATE_FROM, ");
        s.add("     INTEREST_DATE_TO, ");
        s.add("     DAYS, ");
        s.add("     INTEREST_AMOUNT, ");
        s.add("     INTEREST_AMOUNT_K, ");
        s.add("     INTEREST_DATE_FROM_IN_TERM, ");
        s.add("     INTEREST_DATE_TO_IN_TERM, ");
        s.add("     DAYS_IN_TERM, ");
        s.add("     ROW_TYPE ");
        s.add(" ) ");
        s.add(" SELECT ");
        s.add("     dtl.KAI_CODE, ");
        // データ種類：元本区分3または契約区分が0以外は前受/繰延、それ以外は前払/未払
        s.add("     CASE ");
        // Chooses the data type in two steps. The header decides the pair: capital kind 3 or a
        // nonzero contract kind gives UNEARNED/DEFERRED, and anything else gives ADVANCE/UNPAID.
        // The straddle test then picks the first member of the pair when bank date ≤ base date <
        // end date, and the second member otherwise.
        s.add("     WHEN hdr.LMH_CAPITAL_KBN = 3 OR hdr.CONTRACT_KBN <> 0 THEN ");
        s.add("         CASE ");
        s.add("             WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("             AND    dtl.LMD_END_DATE > ?", date);
        s.add("         THEN " + InterestDataType.UNEARNED.getValue());
        s.add("             ELSE " + InterestDataType.DEFERRED.getValue());
        s.add("         END ");
        s.add("     ELSE ");
        s.add("         CASE ");
        s.add("             WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("             AND    dtl.LMD_END_DATE > ?", date);
        s.add("         THEN " + InterestDataType.ADVANCE.getValue());
        s.add("             ELSE " + InterestDataType.UNPAID.getValue());
        s.add("         END ");
        s.add("     END, ");

        s.add("     dtl.LMD_KARI_NO, ");
        s.add("     dtl.LMD_CAPITAL_KBN, ");
        s.add("     dtl.LMD_SEQ_NO, ");
        // Only the first three aggregation axes feed GROUP1..3_CODE, so the condition must supply
        // at least three entries. NONE yields a NULL code.
        s.add(getSumGroupColumn(groups.get(0).getManagementAngle()) + ", ");
        s.add(getSumGroupColumn(groups.get(1).getManagementAngle()) + ", ");
        s.add(getSumGroupColumn(groups.get(2).getManagementAngle()) + ", ");
        s.add("     hdr.LMH_CUR_CODE, ");
        s.add("     cur.DEC_KETA, ");
        // For a straddling row the balance is the remaining amount alone. Otherwise the change
        // amount LMD_HEN_KIN is added back, with NULLs counted as 0. The same rule is applied to
        // the key-currency balance on the next expression.
        s.add("     NVL(dtl.LMD_ZAN_KIN,0) + ");
        s.add("     NVL(CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("     THEN     0 ");
        s.add("         ELSE dtl.LMD_HEN_KIN ");
        s.add("     END,0), ");
        s.add("     NVL(dtl.LMD_ZAN_K_KIN,0) + ");
        s.add("     NVL(CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("     THEN     0 ");
        s.add("         ELSE dtl.LMD_HEN_K_KIN ");
        s.add("     END,0), ");
        // The stored rate is the base rate plus the spread, with either one counted as 0 when NULL
        // (for example 1.2 + NULL gives 1.2).
        s.add("     NVL(dtl.LMD_RATE, 0) + NVL(dtl.LMD_SPRD_RATE, 0) AS LMD_RATE, ");
        s.add("     dtl.LMD_STR_DATE, ");
        s.add("     dtl.LMD_END_DATE, ");
        s.add("     dtl.LMD_DAYS, ");
        s.add("     dtl.LMD_HEN_KIN, ");
        // Converts the whole period's interest into the key currency at the detail's bank date,
        // using the company's conversion type and fraction setting. The in-term part is converted
        // separately after proration.
        s.add("    PKG_CURRENCY_UTIL_CROSSCNV(");
        s.add("    ?, ", condition.getCompany().getCode()); // in_kaiCode
        s.add("    dtl.LMD_INTEREST_KIN, "); // in_amount
        s.add("    dtl." + sihaColumnName + ",");// in_baseDate
        s.add("    hdr.LMH_CUR_CODE, "); // in_currencyFrom
        s.add("    ?, ", getCompany().getAccountConfig().getKeyCurrency().getCode()); // in_currencyTo
        s.add("    ?, ", getCompany().getAccountConfig().getKeyCurrency().getCode()); // in_defaultCurrency
        s.add("    ?,", getCompany().getAccountConfig().getConvertType().value); // in_convertType
        s.add("    ? ", getCompany().getAccountConfig().getExchangeFraction().value); // in_exchangeFraction
        s.add("    ),");
        // In-term start date. For a straddling row that starts on or before the base date, it is
        // the day after the base date; otherwise it is the detail's own start date. Example with
        // base date 31 Mar: start 1 Mar, end 30 Apr, bank date 1 Mar gives 1 Apr.
        s.add("     CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("         AND    dtl.LMD_STR_DATE <= ?", date);
        s.add("     THEN TO_DATE( ? , 'YYYY/MM/DD') ", DateUtil.addDay(date, 1));
        s.add("     ELSE     dtl.LMD_STR_DATE ");
        s.add("     END, ");
        // In-term end date. For a straddling row it is the detail end date; otherwise it is the
        // earlier of the end date and the base date. Example with base date 31 Mar: start 15 Mar,
        // end 10 Apr, bank date 10 Apr gives 31 Mar, so that row covers 15–31 Mar.
        s.add("    CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("     THEN  dtl.LMD_END_DATE ");
        s.add("    ELSE CASE ");
        s.add("        WHEN dtl.LMD_END_DATE <= ?", date);
        s.add("        THEN dtl.LMD_END_DATE");
        s.add("        ELSE TO_DATE( ? , 'YYYY/MM/DD') END", date);
        s.add("    END, ");
        // In-term days repeat the two CASE expressions above as arguments to FNC_DATEDIFF and add
        // 1, so both the start and end days are counted. These expressions must stay identical to
        // the date columns or the days will disagree with the dates shown.
        s.add("    FNC_DATEDIFF(CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ? ", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("     THEN  dtl.LMD_END_DATE ");
        s.add("    ELSE CASE ");
        s.add("        WHEN dtl.LMD_END_DATE <= ?", date);
        s.add("        THEN dtl.LMD_END_DATE");
        s.add("        ELSE TO_DATE( ? , 'YYYY/MM/DD') END", date);
        s.add("    END , ");
        s.add("         CASE ");
        s.add("         WHEN     dtl." + sihaColumnName + " <= ?", date);
        s.add("         AND    dtl.LMD_END_DATE > ?", date);
        s.add("         AND    dtl.LMD_STR_DATE <= ?", date);
        s.add("         THEN TO_DATE( ? , 'YYYY/MM/DD') ", DateUtil.addDay(date, 1));
        s.add("     ELSE     dtl.LMD_STR_DATE ");
        s.add("     END) + 1, ");
        // ROW_TYPE 0 marks a detail row. The subtotal inserts read only rows of this type and
        // write types 1 to 4.
        s.add("     0 ");
        s.add(" FROM ");
        s.add(" LM_LOAN_HDR hdr ");
        // The detail join keys on company, loan number and capital kind. The currency and use
        // masters are outer joins, and the use-group filter below rejects rows where no use master
        // row exists.
        s.add(" INNER JOIN LM_LOAN_DTL dtl  ON hdr.KAI_CODE = dtl.KAI_CODE ");
        s.add("                            AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
        s.add("                            AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
        s.add(" LEFT OUTER JOIN CUR_MST cur  ON hdr.KAI_CODE = cur.KAI_CODE ");
        s.add("                             AND hdr.LMH_CUR_CODE = cur.CUR_CODE ");
        s.add(" LEFT OUTER JOIN LM_USE_MST yotkbn  ON hdr.KAI_CODE = yotkbn.KAI_CODE ");
        s.add("                                   AND hdr.LMH_USE_CODE = yotkbn.USE_CODE ");
        s.add(" WHERE hdr.KAI_CODE = ?", condition.getCompany().getCode());
        s.add(" AND   hdr.LMH_DEL_FLG = 0 ");
        s.add(" AND   hdr.SIMULATION_KBN = 0 "); // シミュレーション区分 通常
        // Only loans whose use master has use group 3 are taken, which also means a SEGMENT axis
        // code is always that group value for detail rows.
        s.add(" AND   yotkbn.USE_GROUP_KBN = 3 ");
        // Keeps details that either straddle the base date or have a bank date after it while
        // having started on or before it. Details that ended, and were banked, by the base date
        // are excluded, as are details that start later.
        s.add(" AND ((dtl." + sihaColumnName + " <= ?", date);
        s.add(" AND    dtl.LMD_END_DATE >  ?)", date);
        s.add(" OR    (dtl." + sihaColumnName + " > ?", date);
        s.add(" AND    dtl.LMD_STR_DATE <= ?)) ", date);
        // Limited to the requested contract kind and to principal headers, and details with
        // LMD_HEN_TERM_KBN equal to 1 are skipped (NULL counts as 0).
        s.add(" AND hdr.CONTRACT_KBN = ? ", condition.getContractType().value);
        s.add(" AND hdr.LMH_CAPITAL_KBN = ? ", CapitalType.PRINCIPAL.value); // 元本
        s.add(" AND AVOIDNULL(dtl.LMD_HEN_TERM_KBN, 0) <> 1 ");
        // 伝票発行済みを含めない場合、当該年月の支払管理が登録済みの借入を除外
        if (!condition.isIncludeSlipIssued()) {
            // Excludes loans that already have a payment-control row for the base date's
            // year-month, keyed through addYM on the base date.
            s.add(" AND NOT EXISTS( ");
            s.add(" SELECT 1 ");
            s.add(" FROM LM_PAY_CTL term ");
            s.add(" WHERE term.KAI_CODE = hdr.KAI_CODE ");
            s.add(" AND     term.PAY_KARI_NO = hdr.LMH_KARI_NO ");
            s.addYM(" AND     term.PAY_YEARS = ?", date);
            s.add(" ) ");
        }

        // Appends each axis's code range and code-list filters. They refer to hdr and yotkbn
        // columns, so they are valid only inside this insert's FROM clause.
        if (!groups.isEmpty()) {
            for (LoanManagementAngleSearchCondition mc : groups) {
                if (mc != null) {
                    s.add(getSumGroupWhere(mc));
                }
            }
        }
        // After this insert every detail row has its period interest and in-term days, but its
        // in-term interest columns are still empty until the two updates below.
        DBUtil.execute(conn, s);

        // 期間内利息を日数按分(端数処理は設定に従う)
        if (ExchangeFraction.TRUNCATE == lmConfig.getSettlementInterestFraction()) {
            sql = " UPDATE    T_LM_INTEREST  SET ";

            // Prorates the period interest by in-term days over period days, cut to the currency's
            // decimal places. MySQL spells truncation TRUNCATE, other databases TRUNC. Example:
            // interest 1000, DAYS 31, DAYS_IN_TERM 10, DEC_KETA 0 gives 322.58…, which becomes
            // 322.
            if (DBUtil.isUseMySQL) {
                sql += " INTEREST_AMOUNT_IN_TERM = TRUNCATE(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
            } else {
                sql += " INTEREST_AMOUNT_IN_TERM = TRUNC(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
            }
        } else {
            // Same proration with rounding: the 1000 × 10 / 31 example gives 323.
            sql = " UPDATE    T_LM_INTEREST  SET  INTEREST_AMOUNT_IN_TERM = ROUND(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
        }
        DBUtil.execute(conn, sql);

        // 期間内利息を基軸通貨に換算
        SQLCreator updSql = new SQLCreator();
        // Converts each row's prorated in-term interest into the key currency. It must run after
        // the proration update, because it reads INTEREST_AMOUNT_IN_TERM. It runs before the
        // subtotals, so only detail rows exist and are converted.
        updSql.add(" UPDATE    T_LM_INTEREST upd");
        updSql.add(" SET upd.INTEREST_AMOUNT_IN_TERM_K = (");
        updSql.add(" SELECT TEMP.KIN FROM ( ");
        updSql.add(" SELECT ");
        updSql.add(" tmp.KAI_CODE, ");
        updSql.add(" tmp.DATA_TYPE, ");
        updSql.add(" tmp.KARI_NO, ");
        updSql.add(" tmp.CAPITAL_KBN, ");
        updSql.add(" tmp.SEQ_NO, ");
        updSql.add(" PKG_CURRENCY_UTIL_CROSSCNV ( ");
        updSql.add("    ?, ", condition.getCompany().getCode()); // in_kaiCode
        updSql.add("    tmp.INTEREST_AMOUNT_IN_TERM, "); // in_amount
        updSql.add("    CASE WHEN tmp.DATA_TYPE IN (2, 4) THEN dtl." + sihaColumnName); // データ種類2,4は銀行日付
        updSql.add("    ELSE TO_DATE( ? , 'YYYY/MM/DD') END, ", DateUtil.toYMDString(date));// それ以外は基準日 in_baseDate
        updSql.add("    tmp.CUR_CODE, "); // in_currencyFrom
        updSql.add("    ?, ", getCompany().getAccountConfig().getKeyCurrency().getCode()); // in_currencyTo
        updSql.add("    ?, ", getCompany().getAccountConfig().getKeyCurrency().getCode()); // in_defaultCurrency
        updSql.add("    ?,", getCompany().getAccountConfig().getConvertType().value); // in_convertType
        updSql.add("    ? ", getCompany().getAccountConfig().getExchangeFraction().value); // in_exchangeFraction
        updSql.add(" ) KIN ");
        updSql.add(" FROM T_LM_INTEREST tmp");
        updSql.add(" LEFT OUTER JOIN CUR_MST cur");
        updSql.add(" ON tmp.KAI_CODE = cur.KAI_CODE ");
        updSql.add(" AND tmp.CUR_CODE = cur.CUR_CODE ");
        // 一時表に銀行日付が無いため明細を再結合
        updSql.add(" LEFT OUTER JOIN LM_LOAN_DTL dtl ");
        updSql.add(" ON  tmp.KAI_CODE = dtl.KAI_CODE ");
        updSql.add(" AND tmp.KARI_NO = dtl.LMD_KARI_NO ");
        updSql.add(" AND tmp.CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
        updSql.add(" AND tmp.SEQ_NO = dtl.LMD_SEQ_NO ");
        updSql.add(" ) TEMP");
        // Each row is matched to its own converted value by the five key columns, which the detail
        // insert fills from a single loan detail.
        updSql.add(" WHERE upd.KAI_CODE  = TEMP.KAI_CODE ");
        updSql.add(" AND upd.DATA_TYPE   = TEMP.DATA_TYPE");
        updSql.add(" AND upd.KARI_NO     = TEMP.KARI_NO");
        updSql.add(" AND upd.CAPITAL_KBN = TEMP.CAPITAL_KBN");
        updSql.add(" AND upd.SEQ_NO      = TEMP.SEQ_NO");
        updSql.add(" )");

        DBUtil.execute(conn, updSql);

        // 集計準備
        if (condition.isSum()) {
            // グループ3小計
            if (LoanManagementAngle.NONE != groups.get(2).getManagementAngle()) {
                // Inserts group-3 subtotals (ROW_TYPE 1). There is no ROW_TYPE filter because this
                // insert runs first, while only detail rows exist; moving it after another
                // subtotal insert would add those subtotals into it. It is skipped when the third
                // axis is NONE.
                sql = " INSERT INTO T_LM_INTEREST ( "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " GROUP3_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " INTEREST_AMOUNT, "
                    + " INTEREST_AMOUNT_IN_TERM, "
                    + " INTEREST_AMOUNT_K, "
                    + " INTEREST_AMOUNT_IN_TERM_K, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " GROUP3_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " SUM(INTEREST_AMOUNT), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM), "
                    + " SUM(INTEREST_AMOUNT_K), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM_K), "
                    + " 1 "
                    + " FROM "
                    + " T_LM_INTEREST "
                    + " GROUP BY "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " GROUP3_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA ";

                DBUtil.execute(conn, sql);
            }

            // グループ2小計
            if (LoanManagementAngle.NONE != groups.get(1).getManagementAngle()) {
                // Inserts group-2 subtotals (ROW_TYPE 2) from detail rows only, grouped without
                // GROUP3_CODE so that one row covers every group-3 value under a group-1/group-2
                // pair. It is skipped when the second axis is NONE.
                sql = " INSERT INTO T_LM_INTEREST ( "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " INTEREST_AMOUNT, "
                    + " INTEREST_AMOUNT_IN_TERM, "
                    + " INTEREST_AMOUNT_K, "
                    + " INTEREST_AMOUNT_IN_TERM_K, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " SUM(INTEREST_AMOUNT), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM), "
                    + " SUM(INTEREST_AMOUNT_K), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM_K), "
                    + " 2 "
                    + " FROM "
                    + " T_LM_INTEREST "
                    + " WHERE ROW_TYPE = 0 " // 明細だけ
                    + " GROUP BY "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " GROUP2_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA ";

                DBUtil.execute(conn, sql);
            }

            // グループ1小計
            if (LoanManagementAngle.NONE != groups.get(0).getManagementAngle()) {
                // Inserts group-1 subtotals (ROW_TYPE 3) from detail rows only, grouped by data
                // type, group 1 and currency. It is skipped when the first axis is NONE.
                sql = " INSERT INTO T_LM_INTEREST ( "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " INTEREST_AMOUNT, "
                    + " INTEREST_AMOUNT_IN_TERM, "
                    + " INTEREST_AMOUNT_K, "
                    + " INTEREST_AMOUNT_IN_TERM_K, "
                    + " ROW_TYPE "
                    + " ) "
                    + " SELECT "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA, "
                    + " SUM(INTEREST_AMOUNT), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM), "
                    + " SUM(INTEREST_AMOUNT_K), "
                    + " SUM(INTEREST_AMOUNT_IN_TERM_K), "
                    + " 3 " // 合計
                    + " FROM "
                    + " T_LM_INTEREST "
                    + " WHERE ROW_TYPE = 0 " // 明細だけ
                    + " GROUP BY "
                    + " KAI_CODE, "
                    + " DATA_TYPE, "
                    + " GROUP1_CODE, "
                    + " CUR_CODE, "
                    + " DEC_KETA ";

                DBUtil.execute(conn, sql);
            }

            // 通貨別合計
            sql = " INSERT INTO T_LM_INTEREST ( "
                + " KAI_CODE, "
                + " DATA_TYPE, "
                + " CUR_CODE, "
                + " DEC_KETA, "
                + " INTEREST_AMOUNT, "
                + " INTEREST_AMOUNT_IN_TERM, "
                + " INTEREST_AMOUNT_K, "
                + " INTEREST_AMOUNT_IN_TERM_K, "
                + " ROW_TYPE "
                + " ) "
                + " SELECT "
                + " KAI_CODE, "
                + " DATA_TYPE, "
                + " CUR_CODE, "
                + " DEC_KETA, "
                + " SUM(INTEREST_AMOUNT), "
                + " SUM(INTEREST_AMOUNT_IN_TERM), "
                + " SUM(INTEREST_AMOUNT_K), "
                + " SUM(INTEREST_AMOUNT_IN_TERM_K), "
                + " 4 " // 合計
                + " FROM "
                + " T_LM_INTEREST "
                + " WHERE ROW_TYPE = 0 " // 明細だけ
                + " GROUP BY "
                + " KAI_CODE, "
                + " DATA_TYPE, "
                + " CUR_CODE, "
                + " DEC_KETA ";

            // Inserts per-currency totals (ROW_TYPE 4) within each data type. Unlike the group
            // subtotals this insert is unconditional, so it runs whenever sums are requested.
            // Subtotal rows leave loan number, dates, rate and balance NULL.
            DBUtil.execute(conn, sql);
        }
    }

    /**
     * リスト作成SQLの作成。
     * <p>
     * 並び順の指定が無い場合はデータ種別、通貨、グループ1～3の順に表示。
     *
     * @param conf 管理設定
     * @param cond 入力条件
     * @param stmt Statement
     * @return リスト
     * @throws TException
     */
    protected ResultSet getResult(LM_CTL_MST conf, PayIntsDtlGetterCondition cond, Statement stmt) throws TException {
        // Repeats the configuration check so this method fails with the same warning when called
        // on its own.
        if (conf == null) {
            throw new TWarningException("W01124", "C02826");
        }

        String sihaColumnName = "LMD_BNK_DATE";
        // 集計軸の集計・表示順(先頭3つを使用)
        List<LoanManagementAngleSearchCondition> groups = cond.getManagementAngleSearchConditions();

        // Every work-table row is outer-joined to its header, detail and master names. Subtotal
        // rows have no loan number, so all of their header-derived columns come back NULL.
        String sql = " SELECT "
            + " tmp.KAI_CODE, "
            + " tmp.DATA_TYPE, "
            + " tmp.CUR_CODE, "
            + " tmp.DEC_KETA, "
            + " tmp.GROUP1_CODE, "
            + " tmp.GROUP2_CODE, "
            + " tmp.GROUP3_CODE, "
            + getSumGroupColumnName(groups.get(0).getManagementAngle()) + " GROUP1_NAME, "
            + getSumGroupColumnName(groups.get(1).getManagementAngle()) + " GROUP2_NAME, "
            + getSumGroupColumnName(groups.get(2).getManagementAngle()) + " GROUP3_NAME, "
            + " tmp.KARI_NO, "
            + " tmp.CAPITAL_KBN, "
            + " tmp.BALANCE, "
            + " tmp.BALANCE_K, "
            + " tmp.RATE, "
            + " tmp.INTEREST_DATE_FROM, "
            + " tmp.INTEREST_DATE_TO, "
            + " tmp.DAYS, "
            + " tmp.INTEREST_AMOUNT, "
            + " tmp.INTEREST_AMOUNT_K, "
            + " tmp.INTEREST_DATE_FROM_IN_TERM, "
            + " tmp.INTEREST_DATE_TO_IN_TERM, "
            + " tmp.DAYS_IN_TERM, "
            + " tmp.INTEREST_AMOUNT_IN_TERM, "
            + " tmp.INTEREST_AMOUNT_IN_TERM_K, "
            + " tmp.ROW_TYPE, "
            + " hdr.LMH_BMN_CODE, "
            + " hdep.DEP_NAME LMH_BMN_NAME, "
            + " hdr.LMH_INTEREST_BMN_CODE, "
            + " intdep.DEP_NAME LMH_INTEREST_BMN_NAME, "
            + " hdr.LMH_TRI_CODE, "
            + " htri.TRI_NAME LMH_TRI_NAME, "
            + " hdr.LMH_KNR_CODE_1, "
            + " hdr.LMH_KNR_CODE_2, "
            + " hdr.LMH_KNR_CODE_3, "
            + " hdr.LMH_KNR_CODE_4, "
            + " hdr.LMH_KNR_CODE_5, "
            + " hdr.LMH_KNR_CODE_6, "
            + " hknr1.KNR_NAME_1 LMH_KNR_NAME_1, "
            + " hknr2.KNR_NAME_2 LMH_KNR_NAME_2, "
            + " hknr3.KNR_NAME_3 LMH_KNR_NAME_3, "
            + " hknr4.KNR_NAME_4 LMH_KNR_NAME_4, "
            + " hknr5.KNR_NAME_5 LMH_KNR_NAME_5, "
            + " hknr6.KNR_NAME_6 LMH_KNR_NAME_6, "
            + " hdr.LMH_TEK, "
            + " hdr.LMH_USE_CODE, "
            + " hdr.LMH_INTEREST_RATE_KBN,"
            + " dtl." + sihaColumnName + " LMD_BNK_DATE"
            + " FROM "
            + " T_LM_INTEREST tmp "
            + " LEFT OUTER JOIN LM_LOAN_HDR hdr "
            + " ON    tmp.KAI_CODE = hdr.KAI_CODE "
            + " AND    tmp.KARI_NO = hdr.LMH_KARI_NO "
            + " AND    tmp.CAPITAL_KBN = hdr.LMH_CAPITAL_KBN "
            + " LEFT OUTER JOIN BMN_MST hdep "
            + " ON    hdr.KAI_CODE = hdep.KAI_CODE "
            + " AND    hdr.LMH_BMN_CODE = hdep.DEP_CODE "
            + " LEFT OUTER JOIN BMN_MST intdep "
            + " ON    hdr.KAI_CODE = intdep.KAI_CODE "
            + " AND    hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE "
            + " LEFT OUTER JOIN TRI_MST htri "
            + " ON    hdr.KAI_CODE = htri.KAI_CODE "
            + " AND    hdr.LMH_TRI_CODE = htri.TRI_CODE "
            + " LEFT OUTER JOIN KNR1_MST hknr1 "
            + " ON    hdr.KAI_CODE = hknr1.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_1 = hknr1.KNR_CODE_1 "
            + " LEFT OUTER JOIN KNR2_MST hknr2 "
            + " ON    hdr.KAI_CODE = hknr2.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_2 = hknr2.KNR_CODE_2 "
            + " LEFT OUTER JOIN KNR3_MST hknr3 "
            + " ON    hdr.KAI_CODE = hknr3.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_3 = hknr3.KNR_CODE_3 "
            + " LEFT OUTER JOIN KNR4_MST hknr4 "
            + " ON    hdr.KAI_CODE = hknr4.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_4 = hknr4.KNR_CODE_4 "
            + " LEFT OUTER JOIN KNR5_MST hknr5 "
            + " ON    hdr.KAI_CODE = hknr5.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_5 = hknr5.KNR_CODE_5 "
            + " LEFT OUTER JOIN KNR6_MST hknr6 "
            + " ON    hdr.KAI_CODE = hknr6.KAI_CODE "
            + " AND    hdr.LMH_KNR_CODE_6 = hknr6.KNR_CODE_6 "
            + " LEFT OUTER JOIN LM_LOAN_DTL dtl "
            + " ON    tmp.KAI_CODE = dtl.KAI_CODE "
            + " AND    tmp.KARI_NO = dtl.LMD_KARI_NO "
            + " AND    tmp.CAPITAL_KBN = dtl.LMD_CAPITAL_KBN "
            + " AND    tmp.SEQ_NO = dtl.LMD_SEQ_NO "

            // グループ名称用の結合
            + getManagementJoinSql(groups.get(0).getManagementAngle(), 0)
            + getManagementJoinSql(groups.get(1).getManagementAngle(), 1)
            + getManagementJoinSql(groups.get(2).getManagementAngle(), 2)

            + " ORDER BY ";

        // 指定があればそちらを使う
        if (!Util.isNullOrEmpty(cond.getOrder())) {
            // A caller-supplied ORDER BY list is appended as given. It must be valid SQL over the
            // aliases in this query, and it replaces the subtotal placement that the default
            // ordering provides.
            sql += cond.getOrder();
        } else {
            // データ種別→通貨→グループ1～3の順。各合計行は対象グループの明細の後に出力する
            sql += " tmp.DATA_TYPE, "
                + " tmp.CUR_CODE, "
                // 通貨
                + " CASE WHEN tmp.ROW_TYPE = 4 THEN 1 ELSE 0 END, "
                // グループ1
                + " tmp.GROUP1_CODE, "
                + " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, "
                // グループ2
                + " tmp.GROUP2_CODE, "
                + " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, "
                // グループ3
                + " tmp.GROUP3_CODE, "
                // その他
                + " tmp.ROW_TYPE, "
                + " tmp.KARI_NO, "
                + " tmp.CAPITAL_KBN ";
        }

        // Under the default order, rows are sorted by data type and currency. Inside a currency,
        // the flag terms place each group's subtotal after its details, for example: details of
        // group-1 code A, then A's group-1 subtotal, then B's rows, and finally the currency
        // total.
        return DBUtil.select(stmt, sql);
    }

    /**
     * Runs the same configuration, work-table build, select and mapping sequence as getBBC and
     * returns the mapped details.
     */
    public List<PayIntsDtlDetail> get(PayIntsDtlGetterCondition condition) throws TException {
        Connection conn = DBUtil.getConnection();
        List<PayIntsDtlDetail> list = null;
        try {
            LmInfoManager lmInfoManager = (LmInfoManager) getComponent(LmInfoManager.class);
            LM_CTL_MST lmConfig = lmInfoManager.get(condition.getCompany().getCode());
            setupBaseData(lmConfig, condition, conn);
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = getResult(lmConfig, condition, statement);

            list = mapping(condition, rs);
            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return list;
    }

    /**
     * Turns each selected row into one detail through getDetail, keeping the SQL order, so
     * subtotal rows sit where the ORDER BY placed them. An empty result gives an empty list, not
     * null.
     */
    protected List<PayIntsDtlDetail> mapping(PayIntsDtlGetterCondition condition, ResultSet rs) throws SQLException {

        List<PayIntsDtlDetail> list = new ArrayList<PayIntsDtlDetail>();

        while (rs.next()) {
            PayIntsDtlDetail detail = getDetail(condition, rs);
            list.add(detail);
        }

        return list;
    }

    /**
     * 帳票データを取得
     *
     * @param condition 条件
     * @return 帳票データ
     * @throws TException
     */
    public PayIntsDtlBook getBook(PayIntsDtlGetterCondition condition) throws TException {
        // Uses the same connection handling as the list methods, but maps the rows into a paged
        // book with section headers.
        Connection conn = DBUtil.getConnection();
        PayIntsDtlBook book = null;
        try {
            LmInfoManager lmInfoManager = (LmInfoManager) getComponent(LmInfoManager.class);
            LM_CTL_MST lmConfig = lmInfoManager.get(condition.getCompany().getCode());
            setupBaseData(lmConfig, condition, conn);
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = getResult(lmConfig, condition, statement);

            book = mappingBook(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return book;
    }

    /**
     * Sets the page limit to 37 rows and starts a new header whenever the data type or currency
     * changes from the previous row. Because the previous values start as null, the first row
     * always gets a header.
     */
    protected PayIntsDtlBook mappingBook(PayIntsDtlGetterCondition condition, ResultSet rs) throws SQLException {
        PayIntsDtlBook book = new PayIntsDtlBook();
        book.setCondition(condition);
        // 1ページの最大行数
        book.setMaxRowCount(37);

        String dataType = null;
        String currencyCode = null;
        while (rs.next()) {
            // Compares against the previous row's values after avoidNull, so a NULL currency on
            // consecutive rows does not start a new section each time.
            if (!Util.avoidNull(rs.getString("DATA_TYPE")).equals(dataType)
                || !Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode)) {
                book.addHeader(getHeader(rs));
            }

            PayIntsDtlDetail detail = getDetail(condition, rs);
            book.addDetail(detail);

            dataType = Util.avoidNull(rs.getString("DATA_TYPE"));
            currencyCode = Util.avoidNull(rs.getString("CUR_CODE"));
        }

        return book;
    }

    /**
     * ヘッダ情報の取得
     *
     * @param rs
     * @return PayIntsDtlHeader
     * @throws SQLException
     */
    protected PayIntsDtlHeader getHeader(ResultSet rs) throws SQLException {
        // Built from the first row of a section. For a subtotal row, LMH_INTEREST_RATE_KBN is SQL
        // NULL, and getInt returns 0 for it.
        PayIntsDtlHeader header = new PayIntsDtlHeader();
        header.setInterestRateType(InterestRateType.getInterestRateType(rs.getInt("LMH_INTEREST_RATE_KBN")));
        header.setInterestDataType(InterestDataType.getInterestDataType(rs.getInt("DATA_TYPE")));
        header.setCurrencyCode(rs.getString("CUR_CODE"));
        return header;
    }

    /**
     * 詳細情報の取得
     *
     * @param condition
     * @param rs
     * @return PayIntsDtlDetail
     * @throws SQLException
     */
    protected PayIntsDtlDetail getDetail(PayIntsDtlGetterCondition condition, ResultSet rs) throws SQLException {
        // Goes through createDetail so that a subclass can return its own detail type while this
        // method still fills it.
        PayIntsDtlDetail detail = createDetail();

        // ROW_TYPE 0 to 4 from the work table is mapped to the detail's row kind, and the choices
        // below depend on that kind.
        detail.setRowType(PayIntsDtlDetail.RowType.get(rs.getInt("ROW_TYPE")));
        detail.setDataType(InterestDataType.getInterestDataType(rs.getInt("DATA_TYPE")));

        detail.setGroupCode1(rs.getString("GROUP1_CODE"));
        detail.setGroupCode2(rs.getString("GROUP2_CODE"));
        detail.setGroupCode3(rs.getString("GROUP3_CODE"));

        detail.setGroupName1(rs.getString("GROUP1_NAME"));
        detail.setGroupName2(rs.getString("GROUP2_NAME"));
        detail.setGroupName3(rs.getString("GROUP3_NAME"));

        // 明細行のみ、セグメントのグループ名称を設定する
        if (PayIntsDtlDetail.RowType.Detail == detail.getRowType()) {

            // A SEGMENT axis has no name join in SQL, so for detail rows the code is parsed as an
            // integer and translated through UseGroup and getWord. Subtotal rows keep the NULL
            // name from the query.
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
                detail.setGroupName1(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode1()))));
            }
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
                detail.setGroupName2(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode2()))));
            }
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
                detail.setGroupName3(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode3()))));
            }
        }

        detail.setBorrowNo(rs.getString("KARI_NO"));

        // 元本区分(明細行のみ)
        if (PayIntsDtlDetail.RowType.Detail == detail.getRowType()) {
            // Capital kind is parsed only for detail rows, because subtotal rows have a NULL
            // CAPITAL_KBN and Integer.parseInt would throw on it.
            detail.setCapitalType(CapitalType.getCapitalType(Integer.parseInt(rs.getString("CAPITAL_KBN"))));
        }

        // Choosing key-currency output switches balance, period interest and in-term interest to
        // the _K columns together, so the amounts on one detail are always in the same currency.
        if (!condition.isOutputKeyCurrency()) {
            detail.setBalanceAmount(rs.getBigDecimal("BALANCE"));
        } else {
            detail.setBalanceAmount(rs.getBigDecimal("BALANCE_K"));
        }

        // 利率
        detail.setRate(rs.getBigDecimal("RATE"));

        // 利息計算期間-開始日
        detail.setBeforeStartDate(rs.getDate("INTEREST_DATE_FROM"));

        // 利息計算期間-終了日
        detail.setBeforeEndDate(rs.getDate("INTEREST_DATE_TO"));

        // 利息計算日数
        detail.setBeforeDays(rs.getBigDecimal("DAYS"));

        // 利息
        if (!condition.isOutputKeyCurrency()) {
            detail.setBeforeInterest(rs.getBigDecimal("INTEREST_AMOUNT"));
        } else {
            detail.setBeforeInterest(rs.getBigDecimal("INTEREST_AMOUNT_K"));
        }

        // 期間内-開始日
        detail.setStartDate(rs.getDate("INTEREST_DATE_FROM_IN_TERM"));

        // 期間内-終了日
        detail.setEndDate(rs.getDate("INTEREST_DATE_TO_IN_TERM"));

        // 期間内日数
        detail.setDays(rs.getBigDecimal("DAYS_IN_TERM"));

        // 期間内利息
        if (!condition.isOutputKeyCurrency()) {
            detail.setInterest(rs.getBigDecimal("INTEREST_AMOUNT_IN_TERM"));
        } else {
            detail.setInterest(rs.getBigDecimal("INTEREST_AMOUNT_IN_TERM_K"));
        }

        // 通貨コード
        detail.setCurrencyCode(rs.getString("CUR_CODE"));

        // In key-currency output, the decimal places come from the company's key currency rather
        // than the row's currency master, to match the converted amounts.
        if (!condition.isOutputKeyCurrency()) {
            // 桁数
            detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        } else {
            // 桁数
            detail.setDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
        }

        // Company code and name come from the condition, not the row, so subtotal rows carry them
        // too.
        detail.setCompanyCode(condition.getCompany().getCode());
        detail.setCompanyName(condition.getCompany().getName());

        // 使用コード
        detail.setUseCode(rs.getString("LMH_USE_CODE"));

        // 部門
        detail.setDepartmentCode(rs.getString("LMH_BMN_CODE"));
        detail.setDepartmentName(rs.getString("LMH_BMN_NAME"));

        // 利息部門
        detail.setInterestDepartmentCode(rs.getString("LMH_INTEREST_BMN_CODE"));
        detail.setInterestDepartmentName(rs.getString("LMH_INTEREST_BMN_NAME"));

        // 取引先コード
        detail.setCustomerCode(rs.getString("LMH_TRI_CODE"));
        detail.setCustomerName(rs.getString("LMH_TRI_NAME"));

        // 摘要
        detail.setRemark(rs.getString("LMH_TEK"));

        // 銀行取引日
        detail.setBankDate(rs.getDate("LMD_BNK_DATE"));

        // 管理コード1～6
        detail.setManageCode1(rs.getString("LMH_KNR_CODE_1"));
        detail.setManageCode2(rs.getString("LMH_KNR_CODE_2"));
        detail.setManageCode3(rs.getString("LMH_KNR_CODE_3"));
        detail.setManageCode4(rs.getString("LMH_KNR_CODE_4"));
        detail.setManageCode5(rs.getString("LMH_KNR_CODE_5"));
        detail.setManageCode6(rs.getString("LMH_KNR_CODE_6"));

        // 管理名称1～6
        detail.setManageName1(rs.getString("LMH_KNR_NAME_1"));
        detail.setManageName2(rs.getString("LMH_KNR_NAME_2"));
        detail.setManageName3(rs.getString("LMH_KNR_NAME_3"));
        detail.setManageName4(rs.getString("LMH_KNR_NAME_4"));
        detail.setManageName5(rs.getString("LMH_KNR_NAME_5"));
        detail.setManageName6(rs.getString("LMH_KNR_NAME_6"));

        return detail;
    }

    /**
     * 明細作成
     *
     * @return 明細
     */
    protected PayIntsDtlDetail createDetail() {
        // Subclasses can override this to supply a detail subclass. It returns a fresh instance on
        // every call.
        return new PayIntsDtlDetail();
    }

    /**
     * 集計GroupのSUM用フィールドの決定
     *
     * @param managementAngle
     * @return フィールド
     */
    protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

        // Maps an axis to the code expression used in the detail insert and in that insert's
        // filters. It uses the hdr and yotkbn aliases, so it is valid only in setupBaseData's
        // query.
        if (LoanManagementAngle.NONE == managementAngle) {
            return "NULL";
        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            return "hdr.LMH_TRI_CODE";
        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            return "yotkbn.USE_GROUP_KBN";
        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            return "hdr.LMH_USE_CODE";
        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            return "hdr.LMH_KOZA_CODE";
        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            return "hdr.LMH_BMN_CODE";
        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            return "hdr.LMH_KNR_CODE_1";
        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            return "hdr.LMH_KNR_CODE_2";
        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            return "hdr.LMH_KNR_CODE_3";
        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            return "hdr.LMH_KNR_CODE_4";
        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            return "hdr.LMH_KNR_CODE_5";
        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            return "hdr.LMH_KNR_CODE_6";
        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            return "hdr.LMH_INTEREST_BMN_CODE";
        }

        // An axis not listed above returns null.
        return null;
    }

    /**
     * 集計Groupの表示名称フィールド
     *
     * @param managementAngle
     * @return フィールド
     */
    protected String getSumGroupColumnName(LoanManagementAngle managementAngle) {

        // Maps an axis to the name column selected in getResult. The aliases must match those that
        // getManagementJoinSql gives the same axis; NONE and SEGMENT select NULL.
        if (LoanManagementAngle.NONE == managementAngle) {
            return " NULL";
        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            return " tri.TRI_NAME";
        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // 名称は明細の取得時に設定する
            return " NULL";
        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            return " yot.USE_NAME";
        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            return " cbk.CBK_NAME";
        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            return " dep.DEP_NAME";
        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            return " knr1.KNR_NAME_1";
        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            return " knr2.KNR_NAME_2";
        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            return " knr3.KNR_NAME_3";
        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            return " knr4.KNR_NAME_4";
        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            return " knr5.KNR_NAME_5";
        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            return " knr6.KNR_NAME_6";
        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            return " grpintdep.DEP_NAME";
        }

        return null;
    }

    /**
     * 集計Groupの抽出条件SQL【準備処理用に独自クエリ】
     *
     * @param condition
     * @return SQL
     */
    protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {

        // NONE adds no filter. Otherwise the range and list conditions are combined with AND, so a
        // code must satisfy every one that is set.
        if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
            return "";
        }

        String sqlWhere = "";
        // When no from, to or list value is set, an empty string is returned and the axis does not
        // narrow the insert.
        if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
            || condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
            String column = getSumGroupColumn(condition.getManagementAngle());
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // Both bounds are inclusive. For example, from 100 and to 199 on the CUSTOMER axis
                // add hdr.LMH_TRI_CODE >= the from value and <= the to value, each rendered
                // through SQLUtil.getParam.
                sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
            }
            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
            }
            if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
                // A list of optional codes becomes an IN clause built by SQLUtil.getInStatement,
                // applied on top of any range.
                sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
            }
        }
        return sqlWhere;
    }

    /**
     * 集計Groupの表示名称用の結合SQL
     *
     * @param managementAngle Conditionから選択された集計軸
     * @param index インデックス[0-2]
     * @return SQL
     */
    protected String getManagementJoinSql(LoanManagementAngle managementAngle, int index) {

        // Builds an outer join that resolves the name for one group column of the work table.
        // Index 0 to 2 selects GROUP1 to GROUP3_CODE.
        String joinTable = "";
        String asName = "";
        String whereSql = "";
        String addonWhere = "";

        if (LoanManagementAngle.NONE == managementAngle) {
            // NONE
            return "";
        } else if (LoanManagementAngle.CUSTOMER == managementAngle) {
            // 取引先コード
            joinTable = " TRI_MST tri ";
            asName = "tri";
            whereSql = " tri.TRI_CODE ";
        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // セグメント：名称は明細の取得時に設定するため結合不要
            return "";
        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            // 使用目的
            joinTable = " LM_USE_MST yot ";
            asName = "yot";
            whereSql = " yot.USE_CODE ";
        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            // 銀行口座
            joinTable = " AP_CBK_MST cbk ";
            asName = "cbk";
            whereSql = " cbk.CBK_CBK_CODE ";
        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            // 部門コード
            joinTable = " BMN_MST dep ";
            asName = "dep";
            whereSql = " dep.DEP_CODE ";
        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            // 管理1
            joinTable = " KNR1_MST knr1 ";
            asName = "knr1";
            whereSql = " knr1.KNR_CODE_1 ";
        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            // 管理2
            joinTable = " KNR2_MST knr2 ";
            asName = "knr2";
            whereSql = " knr2.KNR_CODE_2 ";
        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            // 管理3
            joinTable = " KNR3_MST knr3 ";
            asName = "knr3";
            whereSql = " knr3.KNR_CODE_3 ";
        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            // 管理4
            joinTable = " KNR4_MST knr4 ";
            asName = "knr4";
            whereSql = " knr4.KNR_CODE_4 ";
        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            // 管理5
            joinTable = " KNR5_MST knr5 ";
            asName = "knr5";
            whereSql = " knr5.KNR_CODE_5 ";
        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            // 管理6
            joinTable = " KNR6_MST knr6 ";
            asName = "knr6";
            whereSql = " knr6.KNR_CODE_6 ";
        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // 利息部門
            joinTable = " BMN_MST grpintdep ";
            asName = "grpintdep";
            whereSql = " grpintdep.DEP_CODE ";
        }

        // NONE and SEGMENT return early, and an axis not listed leaves the table empty, so only a
        // listed axis produces join text.
        if (!Util.isNullOrEmpty(joinTable)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" LEFT OUTER JOIN " + joinTable);
            sb.append(" ON    tmp.KAI_CODE = " + asName + ".KAI_CODE ");
            // For example, DEPARTMENT at index 1 gives "LEFT OUTER JOIN BMN_MST dep ON
            // tmp.KAI_CODE = dep.KAI_CODE AND tmp.GROUP2_CODE = dep.DEP_CODE".
            sb.append(" AND    tmp.GROUP" + Integer.toString(index + 1) + "_CODE = " + whereSql + addonWhere);
            return sb.toString();
        }

        return "";
    }
}
