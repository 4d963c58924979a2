/*
 * Builds a general ledger book from the T_PC_BALANCE_WORK work table. getBook first tidies that
 * table's carried-forward rows, then runs one UNION ALL query that gives four row types for each
 * department, account, sub-account, breakdown and three-group key: a carried-forward row (ROW_TYPE
 * 0), posting lines (1), a movement total (2) and a closing balance (3), with names joined from
 * master tables. mapping walks the ordered result, starts a new header whenever that seven-code
 * key changes, and turns each row into a detail through getDetail. Along the way it keeps a
 * running key-currency and foreign balance per key, reset at the carried-forward row and moved by
 * each posting line. Both the grouping and the running balance rely on the query's ORDER BY.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 総勘定元帳
 */
public class PcGeneralLedgerGetterImpl extends PcGeneralLedgerAbstractGetter {

    /**
     * Returns the ledger book for the condition, or null when mapping finds no rows. Step order
     * matters: the DELETE and INSERT reshape the ROW_TYPE 0 rows in T_PC_BALANCE_WORK before the
     * SELECT reads them, so every key that has posting lines also has a carried-forward row. The
     * SELECT is built by concatenating strings in this order: outer column list, the four UNION
     * ALL branches, the master joins, then ORDER BY. Any exception is wrapped in a TException, and
     * the connection is closed whatever happens.
     */
    @Override
    protected PcGeneralLedgerBook getBook(PcGeneralLedgerGetterCondition condition) throws TException {

        // Uses the key currency by default and switches to the functional currency only when the
        // condition asks for CurrencyType.FUNCTIONAL. Its code becomes the CUR_CODE literal of the
        // ROW_TYPE 2 total rows.
        Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
        if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
            currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
        }
        // The connection is taken outside the try so that the finally block can always close it,
        // including when SQL building or mapping fails.
        Connection conn = DBUtil.getConnection();

        PcGeneralLedgerBook book = null;

        // Always holds exactly three segment conditions, because the SELECT below reads get(0),
        // get(1) and get(2) without checking. Given entries are used first, and missing slots get
        // an empty SegmentAngleSearchCondition. For example, a null list or a list of one entry
        // both give a list of size three.
        List<SegmentAngleSearchCondition> segmentConditions = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            if (condition.getSegmentAngleSearchConditions() != null &&
                !condition.getSegmentAngleSearchConditions().isEmpty() &&
                condition.getSegmentAngleSearchConditions().size() > j) {
                segmentConditions.add(condition.getSegmentAngleSearchConditions().get(j));
            } else {
                segmentConditions.add(new SegmentAngleSearchCondition());
            }
        }

        try {
            // 繰越金額の合計がゼロの繰越データを削除する
            String sql = " DELETE FROM T_PC_BALANCE_WORK " +
                         " WHERE EXISTS ( " +
                         "  SELECT\t1 " +
                         "  FROM ( " +
                         "  SELECT " +
                         " \tt.KAI_CODE, " +
                         " \tt.DEP_CODE, " +
                         " \tt.KMK_CODE, " +
                         " \tt.HKM_CODE, " +
                         " \tt.UKM_CODE, " +
                         " \tt.GROUP1_CODE, " +
                         " \tt.GROUP2_CODE, " +
                         " \tt.GROUP3_CODE " +
                         "  FROM " +
                         " \tT_PC_BALANCE_WORK t " +
                         "  WHERE t.ROW_TYPE = 0 " +
                         "  GROUP BY " +
                         " \tt.KAI_CODE, " +
                         " \tt.DEP_CODE, " +
                         " \tt.KMK_CODE, " +
                         " \tt.HKM_CODE, " +
                         " \tt.UKM_CODE, " +
                         " \tt.GROUP1_CODE, " +
                         " \tt.GROUP2_CODE, " +
                         " \tt.GROUP3_CODE " +
                         "  HAVING \tSUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 " +
                         "  ) tmp " +
                         "  WHERE T_PC_BALANCE_WORK.KAI_CODE = tmp.KAI_CODE " +
                         "  AND\tT_PC_BALANCE_WORK.DEP_CODE = tmp.DEP_CODE " +
                         "  AND\tT_PC_BALANCE_WORK.KMK_CODE = tmp.KMK_CODE " +
                         "  AND\tNVL(T_PC_BALANCE_WORK.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') " +
                         "  AND\tNVL(T_PC_BALANCE_WORK.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') " +
                         "  AND\tNVL(T_PC_BALANCE_WORK.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') " +
                         "  AND\tNVL(T_PC_BALANCE_WORK.HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') " +
                         "  AND\tNVL(T_PC_BALANCE_WORK.UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') " +
                         "  ) " +
                         "  AND\tROW_TYPE = 0 ";


            // Removes every ROW_TYPE 0 row of a key whose carried-forward amounts add up to zero,
            // for example rows of 500 and -500. Keys are matched with NVL(..., ' ') on the
            // optional codes so null codes match each other, while KAI, DEP and KMK are compared
            // directly. A zero-sum key with no posting lines therefore disappears from the ledger.
            DBUtil.execute(conn, sql);

            // 金額ゼロの繰越金額データ作成
            sql = " INSERT INTO T_PC_BALANCE_WORK " +
                  "  ( " +
                  "  KAI_CODE, " +
                  "  DEP_CODE, " +
                  "  KMK_CODE, " +
                  "  HKM_CODE, " +
                  "  UKM_CODE, " +
                  "  GROUP1_CODE, " +
                  "  GROUP2_CODE, " +
                  "  GROUP3_CODE, " +
                  "  DEBIT, " +
                  "  CREDIT, " +
                  "  PREVIOUS_BALANCE, " +
                  "  ROW_TYPE " +
                  "  ) " +
                  "  SELECT " +
                  "  tmp.KAI_CODE, " +
                  "  tmp.DEP_CODE, " +
                  "  tmp.KMK_CODE, " +
                  "  tmp.HKM_CODE, " +
                  "  tmp.UKM_CODE, " +
                  "  tmp.GROUP1_CODE, " +
                  "  tmp.GROUP2_CODE, " +
                  "  tmp.GROUP3_CODE, " +
                  "  0, " +
                  "  0, " +
                  "  0, " +
                  "  0 " +
                  "  FROM " +
                  " \tT_PC_BALANCE_WORK tmp " +
                  "  WHERE tmp.ROW_TYPE = 1 " +
                  "  AND\tNOT EXISTS ( " +
                  " \tSELECT\t1 " +
                  "  FROM\t\tT_PC_BALANCE_WORK tmp2 " +
                  "  WHERE\t\ttmp.KAI_CODE = tmp2.KAI_CODE " +
                  "  AND\t\ttmp.DEP_CODE = tmp2.DEP_CODE " +
                  "  AND\t\ttmp.KMK_CODE = tmp2.KMK_CODE " +
                  "  AND\t\tNVL(tmp.HKM_CODE, ' ') = NVL(tmp2.HKM_CODE, ' ') " +
                  "  AND\t\tNVL(tmp.UKM_CODE, ' ') = NVL(tmp2.UKM_CODE, ' ') " +
                  "  AND\t\tNVL(tmp.GROUP1_CODE, ' ') = NVL(tmp2.GROUP1_CODE, ' ') " +
                  "  AND\t\tNVL(tmp.GROUP2_CODE, ' ') = NVL(tmp2.GROUP2_CODE, ' ') " +
                  "  AND\t\tNVL(tmp.GROUP3_CODE, ' ') = NVL(tmp2.GROUP3_CODE, ' ') " +
                  "  AND\t\ttmp2.ROW_TYPE = 0 " +
                  "  ) " +
                  "  GROUP BY " +
                  "  tmp.KAI_CODE, " +
                  "  tmp.DEP_CODE, " +
                  "  tmp.KMK_CODE, " +
                  "  tmp.HKM_CODE, " +
                  "  tmp.UKM_CODE, " +
                  "  tmp.GROUP1_CODE, " +
                  "  tmp.GROUP2_CODE, " +
                  "  tmp.GROUP3_CODE ";


            // For every key that has ROW_TYPE 1 lines but, after the DELETE, no ROW_TYPE 0 row,
            // inserts a single all-zero carried-forward row. The GROUP BY keeps it to one row per
            // key even when the key has many lines. mapping depends on this, because it only seeds
            // keyBalance from a ROW_TYPE 0 row, and that row must come before the first posting
            // line.
            DBUtil.execute(conn, sql);

            // SQL文作成
            sql = new StringBuilder(" SELECT ").append(" tmp.DEP_CODE, ") // 部門コード
                .append(" bmn.DEP_NAME, ") // 正式名称
                .append(" bmn.DEP_NAME_S, ") // 略称
                .append(" tmp.KMK_CODE,") // 科目コード
                .append(" kmk.KMK_NAME,") // 科目正式名称
                .append(" kmk.KMK_NAME_S,") // 科目略称
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" hkm.HKM_NAME,") // 補助科目正式名称
                .append(" hkm.HKM_NAME_S,") // 補助科目略称
                .append(" tmp.UKM_CODE,") // 内訳科目コード
                .append(" ukm.UKM_NAME,") // 内訳科目正式名称
                .append(" ukm.UKM_NAME_S,") // 内訳科目略称
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE,") // 管理3コード
                .append(" ")
                .append(getSegmentColumnName(segmentConditions.get(0).getSegmentAngle()))
                .append(" GROUP1_NAME,")  // セグメント1
                .append(" ")
                .append(getSegmentColumnName(segmentConditions.get(1).getSegmentAngle()))
                .append(" GROUP2_NAME,")  // セグメント2
                .append(" ")
                .append(getSegmentColumnName(segmentConditions.get(2).getSegmentAngle()))
                .append(" GROUP3_NAME,")  // セグメント3
                .append(" kmk.DC_KBN KMK_DC_KBN,") // 貸借区分
                .append(" kmk.HKM_KBN,") // 補助区分
                .append(" tmp.DEN_DATE,") // 伝票日付
                .append(" tmp.DEN_NO,") // 伝票番号
                .append(" tmp.DC_KBN SWK_DC_KBN,") // 貸借区分
                .append(" tmp.KEIJYO_DEP_CODE SWK_DEP_CODE,") // 計上部門コード
                .append(" sbmn.DEP_NAME SWK_DEP_NAME,") // 計上部門正式名称
                .append(" sbmn.DEP_NAME_S SWK_DEP_NAME_S,") // 計上部門略称
                .append(" tmp.AT_KMK_CODE,") // 相手科目コード
                .append(" akmk.KMK_NAME AT_KMK_NAME,") // 相手科目正式名称
                .append(" akmk.KMK_NAME_S AT_KMK_NAME_S,") // 相手科目略称
                .append(" tmp.TRI_CODE,") // 取引先コード
                .append(" tri.TRI_NAME,") // 取引先正式名称
                .append(" tri.TRI_NAME_S,") // 取引先略称
                .append(" tmp.CUR_CODE,") // 通貨コード
                .append(" cur.DEC_KETA,") // 小数点以下桁数
                .append(" tmp.DEBIT,") // 借方金額
                .append(" tmp.CREDIT,") // 貸方金額
                .append(" tmp.PREVIOUS_BALANCE,") // 入力通貨残高
                .append(" tmp.DEBIT_G,") // 借方機能通貨金額
                .append(" tmp.CREDIT_G,") // 貸方機能通貨金額
                .append(" tmp.GYO_TEK_CODE,") // 行摘要コード
                .append(" tmp.GYO_TEK,") // 行摘要
                .append(" tmp.RATE,") // レート
                .append(" tmp.KNR_CODE_1,") // 汎用コード1
                .append(" tmp.KNR_CODE_2,") // 汎用コード2
                .append(" tmp.KNR_CODE_3,") // 汎用コード3
                .append(" dknr1.KNR_NAME_1,") // 汎用名称1
                .append(" dknr2.KNR_NAME_2,") // 汎用名称2
                .append(" dknr3.KNR_NAME_3,") // 汎用名称3
                .append(" tmp.ROW_TYPE") // 行の種類
                .append(" FROM").append(" (").toString();

            // First UNION ALL branch, which passes posting lines through unchanged with ROW_TYPE
            // 1. Its column order fixes the column positions of all later branches.
            // PREVIOUS_BALANCE is forced to 0 here, so a posting row in the result carries no
            // opening amount of its own.
            sql += new StringBuilder(" SELECT").append(" KAI_CODE,")// 会社コード
                .append(" DEP_CODE,").append(" KMK_CODE,").append(" HKM_CODE,").append(" UKM_CODE,")// 内訳科目コード
                .append(" GROUP1_CODE,").append(" GROUP2_CODE,").append(" GROUP3_CODE,").append(" DEN_DATE,") // 伝票日付
                .append(" TUKIDO,") // 月度
                .append(" DEN_NO,") // 伝票番号
                .append(" GYO_NO,") // 行番号
                .append(" DC_KBN,") // 貸借区分
                .append(" KEIJYO_DEP_CODE,") // 計上部門コード
                .append(" AT_KMK_CODE,") // 相手科目コード
                .append(" TRI_CODE,") // 取引先コード
                .append(" CUR_CODE,") // 通貨コード
                .append(" DEBIT,") // 借方金額
                .append(" CREDIT,") // 貸方金額
                .append(" 0 PREVIOUS_BALANCE,") // 繰越金額を0とおく
                .append(" DEBIT_G,") // 借方機能通貨金額
                .append(" CREDIT_G,") // 貸方機能通貨金額
                .append(" GYO_TEK_CODE,") // 行摘要コード
                .append(" GYO_TEK,") // 行摘要
                .append(" RATE,") // レート
                .append(" KNR_CODE_1,") // 汎用コード1
                .append(" KNR_CODE_2,") // 汎用コード2
                .append(" KNR_CODE_3,") // 汎用コード3
                .append(" 1 ROW_TYPE").append(" FROM").append(" T_PC_BALANCE_WORK")
                .append(" WHERE ROW_TYPE = 1")
                .toString();

            // Movement total per key (ROW_TYPE 2), taken from posting lines only. DEBIT, CREDIT,
            // DEBIT_G and CREDIT_G are plain sums. The unaliased third SUM sits in the
            // PREVIOUS_BALANCE position and holds the net movement on the account's own side: with
            // kmk.DC_KBN 0, debits 300 and credits 100 give 200; on any other side the same
            // figures give -200.
            sql += new StringBuilder(" UNION ALL")
                .append(" SELECT")
                .append(" tmp.KAI_CODE,") // 会社コード
                .append(" tmp.DEP_CODE,")
                .append(" tmp.KMK_CODE,")
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" tmp.UKM_CODE,") // 内訳科目コード
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE,") // 管理3コード
                .append(" NULL,") // 伝票日付
                .append(" NULL,") // 月度
                .append(" NULL,") // 伝票番号
                .append(" NULL,") // 行番号
                .append(" NULL,") // 貸借区分
                .append(" NULL,") // 計上部門コード
                .append(" NULL,") // 相手科目コード
                .append(" NULL,") // 取引先コード
                .append(SQLUtil.getParam(currency.getCode())) // 通貨コード
                .append(", SUM(NVL(tmp.DEBIT, 0)) DEBIT,") // 借方金額
                .append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT,") // 貸方金額
                .append(" SUM(")
                .append(" CASE")
                .append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0)")
                .append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0)")
                .append(" END")
                .append(" ), SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G,") // 借方機能通貨金額
                .append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G,")// 貸方機能通貨金額
                .append(" NULL,") // 行摘要コード
                .append(" NULL,") // 行摘要
                .append(" NULL,") // レート
                .append(" NULL,") // 汎用コード1
                .append(" NULL,") // 汎用コード2
                .append(" NULL,") // 汎用コード3
                .append(" 2 ROW_TYPE")
                .append(" FROM T_PC_BALANCE_WORK tmp")
                .append(" INNER JOIN KMK_MST kmk")
                .append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE")
                .append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE")
                .append(" WHERE tmp.ROW_TYPE = 1")
                .append(" GROUP BY")
                .append(" tmp.KAI_CODE,") // 会社コード
                .append(" tmp.DEP_CODE,") // 部門コード
                .append(" tmp.KMK_CODE,") // 科目コード
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" tmp.UKM_CODE,") // 内訳科目コード
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE ")
                .toString();

            // Carried-forward row per key (ROW_TYPE 0), summing whatever ROW_TYPE 0 rows the
            // DELETE and INSERT left behind. Amount columns are 0 and the descriptive columns are
            // NULL, so getDetail sees no posting-line data on this row.
            sql += new StringBuilder(" UNION ALL")
                .append(" SELECT")
                .append(" KAI_CODE,") // 会社コード
                .append(" DEP_CODE,") // 部門コード
                .append(" KMK_CODE,") // 科目コード
                .append(" HKM_CODE,") // 補助科目コード
                .append(" UKM_CODE,") // 内訳科目コード
                .append(" GROUP1_CODE,") // 管理1コード
                .append(" GROUP2_CODE,") // 管理2コード
                .append(" GROUP3_CODE,") // 管理3コード
                .append(" NULL DEN_DATE,") // 伝票日付
                .append(" NULL TUKIDO,") // 計上月度
                .append(" NULL DEN_NO,") // 伝票番号
                .append(" NULL GYO_NO,") // 伝票行番号
                .append(" NULL DC_KBN,") // 貸借区分
                .append(" NULL KEIJYO_DEP_CODE,") // 計上部門コード
                .append(" NULL AT_KMK_CODE,") // 相手科目コード
                .append(" NULL TRI_CODE,") // 取引先コード
                .append(" NULL CUR_CODE,") // 通貨コード
                .append(" 0 DEBIT,") // 借方金額
                .append(" 0 CREDIT,") // 貸方金額
                .append(" SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE,") // 入力通貨繰越金額
                .append(" 0 DEBIT_G,") // 借方機能通貨金額
                .append(" 0 CREDIT_G,") // 貸方機能通貨金額
                .append(" NULL GYO_TEK_CODE,") // 行摘要コード
                .append(" NULL GYO_TEK,") // 行摘要
                .append(" NULL RATE,") // レート
                .append(" NULL KNR_CODE_1,") // 汎用コード1
                .append(" NULL KNR_CODE_2,") // 汎用コード2
                .append(" NULL KNR_CODE_3,") // 汎用コード3
                .append(" 0 ROW_TYPE")
                .append(" FROM T_PC_BALANCE_WORK")
                .append(" WHERE ROW_TYPE = 0")
                .append(" GROUP BY")
                .append(" KAI_CODE,") // 会社コード
                .append(" DEP_CODE,") // 部門コード
                .append(" KMK_CODE,") // 科目コード
                .append(" HKM_CODE,") // 補助科目コード
                .append(" UKM_CODE,") // 内訳科目コード
                .append(" GROUP1_CODE,") // 管理1コード
                .append(" GROUP2_CODE,") // 管理2コード
                .append(" GROUP3_CODE ")
                .toString();

            // Closing balance per key (ROW_TYPE 3), read across all rows of the key. It adds each
            // row's PREVIOUS_BALANCE, and the debit/credit movement of ROW_TYPE 1 rows only,
            // signed by kmk.DC_KBN. The SUM sits in the PREVIOUS_BALANCE position. Example for a
            // debit-side account: carried forward 1000, a debit of 300 and a credit of 200 give
            // 1100.
            sql += new StringBuilder(" UNION ALL")
                .append(" SELECT")
                .append(" tmp.KAI_CODE,") // 会社コード
                .append(" tmp.DEP_CODE,") // 部門コード
                .append(" tmp.KMK_CODE,") // 科目コード
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" tmp.UKM_CODE,") // 内訳科目コード
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE,") // 管理3コード
                .append(" NULL DEN_DATE,") // 伝票日付
                .append(" NULL TUKIDO,") // 計上月度
                .append(" NULL DEN_NO,") // 伝票番号
                .append(" NULL GYO_NO,") // 伝票行番号
                .append(" NULL DC_KBN,") // 貸借区分
                .append(" NULL KEIJYO_DEP_CODE,") // 計上部門
                .append(" NULL AT_KMK_CODE,") // 相手科目コード
                .append(" NULL TRI_CODE,") // 取引先コード
                .append(" NULL CUR_CODE,") // 通貨コード
                .append(" 0,") // 借方金額
                .append(" 0,") // 貸方金額
                .append(" SUM(")
                .append(" CASE")
                .append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + CASE WHEN tmp.ROW_TYPE = 1 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ELSE 0 END")
                .append(" ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + CASE WHEN tmp.ROW_TYPE = 1 THEN NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ELSE 0 END")
                .append(" END")
                .append(" ), 0,") // 入力通貨繰越金額, 借方機能通貨金額
                .append(" 0,") // 貸方機能通貨金額
                .append(" NULL GYO_TEK_CODE,") // 行摘要コード
                .append(" NULL GYO_TEK,") // 行摘要
                .append(" NULL RATE,") // レート
                .append(" NULL KNR_CODE_1,") // 汎用コード1
                .append(" NULL KNR_CODE_2,") // 汎用コード2
                .append(" NULL KNR_CODE_3,") // 汎用コード3
                .append(" 3 ROW_TYPE")
                .append(" FROM T_PC_BALANCE_WORK tmp")
                .append(" INNER JOIN KMK_MST kmk")
                .append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE")
                .append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE")
                .append(" GROUP BY")
                .append(" tmp.KAI_CODE,") // 会社コード
                .append(" tmp.DEP_CODE,") // 部門コード
                .append(" tmp.KMK_CODE,") // 科目コード
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" tmp.UKM_CODE,") // 内訳科目コード
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE ")
                .toString();

            // UNION終了
            sql += " ) tmp";

            // All master lookups are LEFT OUTER JOINs, so a code with no master row still yields
            // its ledger row, with null names. sbmn and akmk resolve the posting department and
            // the counter account, which are NULL on summary rows. The three segment joins are
            // appended last, with aliases numbered 1 to 3, to match the GROUP1_NAME to GROUP3_NAME
            // columns.
            sql += new StringBuilder(" LEFT OUTER JOIN PC_BMN_MST bmn")
                .append(" ON\ttmp.KAI_CODE = bmn.KAI_CODE")
                .append(" AND\ttmp.DEP_CODE = bmn.DEP_CODE")
                .append(" LEFT OUTER JOIN PC_KMK_MST kmk")
                .append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE")
                .append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE")
                .append(" LEFT OUTER JOIN PC_HKM_MST hkm")
                .append(" ON\ttmp.KAI_CODE = hkm.KAI_CODE")
                .append(" AND\ttmp.KMK_CODE = hkm.KMK_CODE")
                .append(" AND\ttmp.HKM_CODE = hkm.HKM_CODE")
                .append(" LEFT OUTER JOIN PC_UKM_MST ukm")
                .append(" ON\ttmp.KAI_CODE = ukm.KAI_CODE")
                .append(" AND\ttmp.KMK_CODE = ukm.KMK_CODE")
                .append(" AND\ttmp.HKM_CODE = ukm.HKM_CODE")
                .append(" AND\ttmp.UKM_CODE = ukm.UKM_CODE")
                .append(" LEFT OUTER JOIN PC_BMN_MST sbmn")
                .append(" ON\ttmp.KAI_CODE = sbmn.KAI_CODE")
                .append(" AND\ttmp.KEIJYO_DEP_CODE = sbmn.DEP_CODE")
                .append(" LEFT OUTER JOIN PC_KMK_MST akmk")
                .append(" ON\ttmp.KAI_CODE = akmk.KAI_CODE")
                .append(" AND\ttmp.AT_KMK_CODE = akmk.KMK_CODE")
                .append(" LEFT OUTER JOIN PC_TRI_MST tri")
                .append(" ON\ttmp.KAI_CODE = tri.KAI_CODE")
                .append(" AND\ttmp.TRI_CODE = tri.TRI_CODE")
                .append(" LEFT OUTER JOIN CUR_MST cur")
                .append(" ON\ttmp.KAI_CODE = cur.KAI_CODE")
                .append(" AND\ttmp.CUR_CODE = cur.CUR_CODE")
                .append(" LEFT OUTER JOIN PC_SET1_MST dknr1") // 汎用マスタ1
                .append(" ON\ttmp.KAI_CODE = dknr1.KAI_CODE")
                .append(" AND\ttmp.KNR_CODE_1 = dknr1.KNR_CODE_1")
                .append(" LEFT OUTER JOIN PC_SET2_MST dknr2") // 汎用マスタ2
                .append(" ON\ttmp.KAI_CODE = dknr2.KAI_CODE")
                .append(" AND\ttmp.KNR_CODE_2 = dknr2.KNR_CODE_2")
                .append(" LEFT OUTER JOIN PC_SET3_MST dknr3") // 汎用マスタ3
                .append(" ON\ttmp.KAI_CODE = dknr3.KAI_CODE")
                .append(" AND\ttmp.KNR_CODE_3 = dknr3.KNR_CODE_3 ")

                // セグメント
                .append(getSegmentJoinSql(segmentConditions.get(0).getSegmentAngle(), 1))
                .append(getSegmentJoinSql(segmentConditions.get(1).getSegmentAngle(), 2))
                .append(getSegmentJoinSql(segmentConditions.get(2).getSegmentAngle(), 3))
                .toString();

            // Sorting by the seven key codes first keeps each key's rows together, which mapping
            // needs for its header breaks. ROW_TYPE comes before DEN_DATE, so within a key the
            // rows come as carried-forward (0), posting lines by date, slip and line number (1),
            // total (2) and closing balance (3).
            sql += new StringBuilder(" ORDER BY")
                .append(" tmp.DEP_CODE,") // 部門コード
                .append(" tmp.KMK_CODE,") // 科目コード
                .append(" tmp.HKM_CODE,") // 補助科目コード
                .append(" tmp.UKM_CODE,") // 内訳コード
                .append(" tmp.GROUP1_CODE,") // 管理1コード
                .append(" tmp.GROUP2_CODE,") // 管理2コード
                .append(" tmp.GROUP3_CODE,") // 管理3コード
                .append(" tmp.ROW_TYPE,") // 行タイプ
                .append(" tmp.DEN_DATE,") // 伝票日付
                .append(" tmp.DEN_NO,") // 伝票番号
                .append(" tmp.GYO_NO")// 伝票行番号

                .toString();

            // The statement and result set are closed only after mapping has consumed every row.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // mapping turns the ordered rows into headers and details, and returns null when
            // nothing was added.
            book = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Exceptions from SQL, mapping or the TException thrown by the setup calls are all
            // wrapped as a new TException.
            throw new TException(e);

        } finally {
            // Runs on success and on failure, so the connection taken before the try is released
            // either way.
            DBUtil.close(conn);
        }

        // Null when mapping found the book empty. The caller gets no book rather than an empty
        // one.
        return book;

    }


    /**
     * Builds the book in a single forward pass over rs, which must arrive in getBook's ORDER BY
     * order. Each row first may open a new header, then becomes a detail. Posting lines get a
     * running balance, and the previous posting line loses its balance when it shares the same
     * slip date.
     */
    @Override
    protected PcGeneralLedgerBook mapping(PcGeneralLedgerGetterCondition condition, ResultSet rs) throws Exception {

        PcGeneralLedgerBook book = new PcGeneralLedgerBook();
        book.setCondition(condition);
        // The page row count from the condition is handed to the book as its maximum row count.
        book.setMaxRowCount(condition.getPageRowNo());

        // These hold the previous row's key codes, stored after passing through Util.avoidNull,
        // and are compared with each new row to spot a key change. They start as null, so the
        // first row opens a header as long as avoidNull yields a string.
        String depCode = null;
        String itemCode = null;
        String subItemCode = null;
        String detailItemCode = null;
        String group1Code = null;
        String group2Code = null;
        String group3Code = null;

        // Running balances for the current key. They are set from each carried-forward row and
        // then updated by each posting line.
        BigDecimal keyBalance = null;
        BigDecimal foreignBalance = null;

        while (rs.next()) {

            // Any one of the seven codes differing from the previous row starts a new key. The
            // order matches the ORDER BY, so a key never comes back after its rows have ended.
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode) // 部門
                || !Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode) // 科目
                || !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode) // 補助科目
                || !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode) // 内訳
                || !Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code) // 管理1
                || !Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code) // 管理2
                || !Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code)) { // 管理3

                // ヘッダを変更
                PcGeneralLedgerHeader header = getHeader(rs);
                // The header is added before the row's detail, so the details that follow belong
                // to it.
                book.addHeader(header);
            }

            // 明細行追加
            PcGeneralLedgerDetail detail = getDetail(rs);

            // The carried-forward row restarts the running balance for the new key. Because
            // ROW_TYPE 0 sorts first and the INSERT guarantees such a row for every key with
            // posting lines, keyBalance is set before this key's first posting line.
            if (PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType()) {
                // 入力通貨繰越
                keyBalance = detail.getBalance();
                foreignBalance = DecimalUtil.avoidNull(detail.getForeignBalance());
            }

            // Only posting lines change the running balance. Total and closing rows keep the
            // amounts the query computed.
            if (PcGeneralLedgerDetail.RowType.Detail == detail.getRowType()) {

                // 前の明細と伝票日付が同じ場合
                PcGeneralLedgerDetail preDetail = (PcGeneralLedgerDetail) book.getCurrentDetail();

                // Only a preceding posting line is blanked. For the first line of a key, the
                // current detail is the carried-forward row and keeps its balance.
                if (PcGeneralLedgerDetail.RowType.Detail == preDetail.getRowType()) {
                    // When two posting lines share a slip date, only the later one shows a
                    // balance. Example: lines dated the 3rd, 3rd and 5th leave a balance on the
                    // second and third lines only.
                    if (preDetail.getSlipDate().compareTo(detail.getSlipDate()) == 0) {
                        // 繰越金額,機能通貨繰越金額表示しない
                        preDetail.setBalance(null);
                        preDetail.setForeignBalance(null);

                    }
                }

                // 貸借
                int kmkDcKbn = rs.getInt("KMK_DC_KBN");
                // KMK_DC_KBN 0 means the balance grows with debits. Any other value means it grows
                // with credits. getDetail fills only one side per line, and DecimalUtil.avoidNull
                // stands in for the empty side. Example: opening 1000, a debit of 300 gives 1300,
                // then a credit of 200 gives 1100.
                if (kmkDcKbn == 0) {
                    // 借方
                    keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getDebitAmount()))
                        .subtract(DecimalUtil.avoidNull(detail.getCreditAmount()));

                    // The foreign balance follows the same side rule, using the DEBIT_G and
                    // CREDIT_G amounts.
                    foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getDebitForeignAmount()))
                        .subtract(DecimalUtil.avoidNull(detail.getCreditForeignAmount()));

                } else {
                    // 貸方
                    keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getCreditAmount()))
                        .subtract(DecimalUtil.avoidNull(detail.getDebitAmount()));

                    foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getCreditForeignAmount()))
                        .subtract(DecimalUtil.avoidNull(detail.getDebitForeignAmount()));

                }

                // 計算結果を設定
                detail.setBalance(keyBalance);
                // The line keeps the running totals as they stand after it, so its shown balance
                // includes its own amount.
                detail.setForeignBalance(foreignBalance);
            }

            // Every row type is added as a detail, including carried-forward, total and closing
            // rows. Header changes are handled above, before this point.
            book.addDetail(detail);

            // Saved after the detail is added so that the next row is compared against this one.
            // They go through avoidNull the same way as in the comparison.
            itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
            depCode = Util.avoidNull(rs.getString("DEP_CODE"));
            subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));
            detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));
            group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));
            group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));
            group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));
        }

        // An empty result set gives null, so getBook returns null instead of an empty book.
        if (book.isEmpty()) {
            return null;
        }

        return book;
    }

    /**
     * 明細部分
     *
     * @param rs
     * @return 明細部分
     * @throws Exception 例外
     */
    @Override
    protected PcGeneralLedgerDetail getDetail(ResultSet rs) throws Exception {

        // Copies one result row into a detail. The amounts and remark depend on SWK_DC_KBN and
        // ROW_TYPE.
        PcGeneralLedgerDetail detail = new PcGeneralLedgerDetail();

        detail.setSlipDate(rs.getDate("DEN_DATE")); // 伝票日付
        detail.setSlipNo(rs.getString("DEN_NO")); // 伝票番号
        // The company code and name setters receive the posting department columns SWK_DEP_CODE
        // and SWK_DEP_NAME, which are null on summary rows because KEIJYO_DEP_CODE is NULL there.
        detail.setCompanyCode(rs.getString("SWK_DEP_CODE")); // 会社コード
        detail.setCompanyName(rs.getString("SWK_DEP_NAME")); // 会社名称
        detail.setOtherItemCode(rs.getString("AT_KMK_CODE")); // 相手科目コード
        detail.setOtherItemName(rs.getString("AT_KMK_NAME")); // 相手科目名称
        detail.setCustomerCode(rs.getString("TRI_CODE")); // 取引先コード
        detail.setCustomerName(rs.getString("TRI_NAME")); // 取引先名称
        detail.setCurrencyCode(rs.getString("CUR_CODE")); // 通貨コード
        // A missing currency row in CUR_MST makes DEC_KETA SQL NULL, and JDBC getInt then returns
        // 0.
        detail.setDecimalPoint(rs.getInt("DEC_KETA")); // 小数点以下桁数

        // On summary rows SWK_DC_KBN is SQL NULL, which getInt reads as 0, so they take the debit
        // branch here. ROW_TYPE 2 then overwrites both sides below.
        int dcKbn = rs.getInt("SWK_DC_KBN");
        if (dcKbn == 0) {
            detail.setDebitAmount(rs.getBigDecimal("DEBIT")); // 借方入力通貨金額
            detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G")); // 借方機能通貨金額
            detail.setCreditAmount(null); // 貸方入力通貨金額
            detail.setCreditForeignAmount(null); // 貸方機能通貨金額

        } else {
            detail.setDebitAmount(null); // 借方入力通貨金額
            detail.setDebitForeignAmount(null); // 借方機能通貨金額
            detail.setCreditAmount(rs.getBigDecimal("CREDIT")); // 貸方入力通貨金額
            detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G")); // 貸方機能通貨金額
        }

        // The PREVIOUS_BALANCE column holds a different amount for each row type: the
        // carried-forward sum for 0, always 0 for posting lines (mapping replaces it with the
        // running balance), the signed net movement for 2, and the closing balance for 3.
        detail.setBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
        detail.setRate(rs.getBigDecimal("RATE")); // 換算レート

        detail.setSegment1Code(rs.getString("KNR_CODE_1")); // 汎用コード1
        detail.setSegment1Name(rs.getString("KNR_NAME_1")); // 汎用名称1

        detail.setSegment2Code(rs.getString("KNR_CODE_2")); // 汎用コード2
        detail.setSegment2Name(rs.getString("KNR_NAME_2")); // 汎用名称2

        detail.setSegment3Code(rs.getString("KNR_CODE_3")); // 汎用コード3
        detail.setSegment3Name(rs.getString("KNR_NAME_3")); // 汎用名称3

        // Each row type is mapped to its RowType and remark. A value outside 0 to 3 leaves the row
        // type unset.
        int rowType = rs.getInt("ROW_TYPE");
        if (rowType == 0) {
            // 入力通貨繰越
            detail.setRowType(PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance); // 行種類
            // Carried-forward rows get a fixed remark from getWord instead of a line remark.
            detail.setRemark(getWord("C11370")); // 摘要

        } else if (1 == rowType) {
            // 明細
            detail.setRowType(PcGeneralLedgerDetail.RowType.Detail); // 行種類
            detail.setRemarkCode(rs.getString("GYO_TEK_CODE")); // 行摘要コード
            detail.setRemark(rs.getString("GYO_TEK")); // 行摘要

        } else if (2 == rowType) {
            // 発生合計
            detail.setDebitAmount(rs.getBigDecimal("DEBIT"));
            // Total rows need both sides at once, so the values from the debit branch above are
            // replaced with all four summed amounts.
            detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));

            detail.setCreditAmount(rs.getBigDecimal("CREDIT"));
            detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));
            detail.setRowType(PcGeneralLedgerDetail.RowType.OccurSum); // 行種類
            detail.setRemark(getWord("C01899")); // 摘要

        } else if (3 == rowType) {
            // 残高
            detail.setRowType(PcGeneralLedgerDetail.RowType.KeyCurrencyBalance); // 行種類
            // Closing rows keep the debit-branch amounts set above, which are 0 in the query,
            // along with the closing balance from PREVIOUS_BALANCE.
            detail.setRemark(getWord("C01802")); // 摘要
        }

        return detail;
    }
}
