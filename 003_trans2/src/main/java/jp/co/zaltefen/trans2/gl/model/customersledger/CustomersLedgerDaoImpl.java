/*
 * Builds a one-month customer sub-ledger in two passes over a work table whose name is derived
 * from the condition. setBook empties that table and fills it with one INSERT. The INSERT unions
 * open journal lines, open AR invoice balances and open AP balances, and tags each row with an
 * ageing bucket. Four UPDATEs then set DEL_FLG to 1 on journal lines that AR or AP data already
 * covers. getBook reads only rows with DEL_FLG 0, either as detail lines with item and customer
 * totals or as aged sums, and mapping turns each result row into headers and rows of a
 * CustomersLedgerBook.
 */
package jp.co.zaltefen.trans2.gl.model.customersledger;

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
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 補助元帳Daoクラス
 */
public class CustomersLedgerDaoImpl extends TModel implements CustomersLedgerDao {

    /**
     * Fills the work table for this condition, and the steps must keep this order. The table is
     * emptied first because the INSERT only appends, so rows from an earlier run under the same
     * table name would otherwise be counted twice. The INSERT then loads every candidate row, and
     * each UPDATE can only flag rows the INSERT put there. Any failure, including one while the
     * SQL is being built, is rethrown as TException, and the connection is still closed in the
     * finally block.
     */
    @Override
    public void setBook(CustomersLedgerCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
            // getBook derives the name the same way, so both methods work on the same table as
            // long as they get the same condition.
            String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0390");

            SQLCreator sql = new SQLCreator();

            // テンポラリーのデータを削除
            sql.add("TRUNCATE TABLE " + tempTableName);
            // This runs before any other statement so that the INSERT below starts from an empty
            // table.
            DBUtil.execute(conn, sql);

            if (DBUtil.isUseMySQL) {
                // MySQLの場合はDELETEでもデータをクリア
                DBUtil.execute(conn, " DELETE FROM " + tempTableName);
            }

            // データ挿入
            sql = getInsertSQL(condition, tempTableName);
            // All three sources go in with this single statement. Each inserted row starts
            // unflagged and is hidden later only if one of the UPDATEs below marks it.
            DBUtil.execute(conn, sql);

            // ARデータが存在する仕訳明細を削除
            sql = getARUpdateSQL(tempTableName);
            // AR balance rows are inserted with SWK_AUTO_KBN 0. This update requires SWK_AUTO_KBN
            // = 1, so it flags only automatic journal lines whose invoice is already present as an
            // AR balance row. It never flags the balance rows themselves.
            DBUtil.execute(conn, sql);

            sql.clear();

            // ＡＲ消込仕訳
            sql = getARKesiUpdateSQL(tempTableName);
            // Flags the lines of settlement slips recorded in AR_ZAN. Unlike the previous update
            // it has no SWK_AUTO_KBN test, so a line with any automatic flag on such a slip is
            // hidden.
            DBUtil.execute(conn, sql);

            // ＡＰデータが存在する仕訳明細を削除
            sql = getAPUpdateSQL(tempTableName);
            // Follows the same pattern for AP. AP balance rows carry SWK_AUTO_KBN 0 and are left
            // alone, while the matching automatic journal lines are flagged.
            DBUtil.execute(conn, sql);

            // ＡＰ消込仕訳
            sql = getAPKesiUpdateSQL(tempTableName);
            // This is the last step. After it, the rows still at DEL_FLG 0 are exactly the ones
            // getBook reads.
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            // Any exception, whether from SQL or not, reaches the caller only as TException.
            throw new TException(e);
        } finally {
            // 切断
            DBUtil.close(conn);
        }
    }

    /**
     * Reads the work table that setBook filled, so setBook must have run for the same condition
     * first; nothing here checks this. An empty table gives a book with no headers and no rows.
     * isDetail chooses between the detail query and the ageing-sum query, and the same flag is
     * passed to mapping so that the columns it reads match the query that ran.
     */
    @Override
    public CustomersLedgerBook getBook(CustomersLedgerCondition condition, boolean isDetail) throws TException {

        CustomersLedgerBook book = null;

        Connection conn = DBUtil.getConnection();

        SQLCreator sql = new SQLCreator();

        BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
        String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0390");

        try {
            // SQL文を作成
            if (isDetail) {
                // 明細データ
                sql = getDetailSelectSQL(condition, tempTableName);
            } else {
                // 集計データ
                sql = getSumSelectSQL(condition, tempTableName);
            }

            // SELECT文の実行
            Statement statement = DBUtil.getStatement(conn);
            // mapping reads the whole result set before rs and statement are closed, and
            // DBUtil.flush is then called with the work table name.
            ResultSet rs = DBUtil.select(statement, sql);

            // データ編製
            book = mapping(isDetail, condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

            DBUtil.flush(conn, tempTableName);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 切断
            DBUtil.close(conn);
        }

        // This line is reached only when mapping succeeded, so the returned book is never the
        // initial null.
        return book;
    }

    /**
     * テンポラリーにデータを挿入するＳＱＬを取得
     *
     * @param condition 補助元帳条件
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getInsertSQL(CustomersLedgerCondition condition, String tempTableName) {

        // The statement is INSERT INTO ... SELECT with no column list, so values are stored by
        // position. The outer select list must stay in the same order as the work table columns,
        // which later statements read as KAI_CODE, SWK_DEP_CODE, SWK_TRI_CODE and so on through
        // SWK_MONTH_DIFF, SWK_AUTO_KBN, SWK_DC_KBN and DEL_FLG. Adding or moving a column in any
        // union branch shifts every value after it.
        SQLCreator sql = new SQLCreator();

        // 初日（指定年月月初日）
        Date slipDateS = DateUtil.getFirstDate(condition.getSlipDate());
        // slipDateS, the first day of the selected month, is the reference point for every ageing
        // bucket. slipDateE, the last day, is the cut-off that decides which slips, settlements
        // and payments count as already done.
        Date slipDateE = DateUtil.getLastDate(condition.getSlipDate());

        // |--- テンポラリーにデータを集計前の状態で挿入 ---|
        sql.add("INSERT INTO " + tempTableName);
        sql.add("SELECT ");
        sql.add(" detail.KAI_CODE ");
        sql.add(",detail.DEP_CODE ");
        sql.add(",detail.TRI_CODE ");
        sql.add(",detail.KMK_CODE ");
        sql.add(",detail.HKM_CODE ");
        sql.add(",detail.UKM_CODE ");
        sql.add(",detail.SEI_NO ");
        sql.add(",detail.DEN_DATE ");
        sql.add(",detail.DEN_NO ");
        sql.add(",detail.GYO_NO ");
        sql.add(",detail.APAR_DATE ");
        sql.add(",detail.CUR_CODE ");
        sql.add(",detail.IN_KIN ");
        sql.add(",detail.KIN ");
        sql.add(",detail.MONTH_DIFF ");

        sql.add(",detail.SWK_AUTO_KBN ");
        sql.add(",detail.SWK_DC_KBN ");
        // The 17 values before this one line up with the SWK_-named columns the reads use, which
        // leaves this literal 0 for DEL_FLG, so each row starts unflagged.
        sql.add(",0");
        // 伝票データ
        sql.add("FROM( ");
        sql.add("  SELECT /*+RULE*/ ");
        sql.add("    dtl.KAI_CODE ");
        sql.add("   ,dtl.SWK_DEP_CODE DEP_CODE ");
        sql.add("   ,dtl.SWK_TRI_CODE TRI_CODE ");
        sql.add("   ,dtl.SWK_KMK_CODE KMK_CODE ");
        sql.add("   ,dtl.SWK_HKM_CODE HKM_CODE ");
        sql.add("   ,dtl.SWK_UKM_CODE UKM_CODE ");
        sql.add("   ,dtl.SWK_SEI_NO SEI_NO ");
        sql.add("   ,dtl.SWK_DEN_DATE DEN_DATE ");
        sql.add("   ,dtl.SWK_DEN_NO DEN_NO ");
        sql.add("   ,dtl.SWK_GYO_NO GYO_NO ");
        // Journal lines carry no due date; only the AR and AP balance rows fill APAR_DATE.
        sql.add("   ,NULL APAR_DATE ");
        // The two amount columns that follow are stored signed toward the item's own side. For
        // example, for an item whose DC_KBN is 0, a line posted with SWK_DC_KBN 1 for 5000 is
        // stored as -5000, so summing per item gives the balance on the item's side.
        sql.add("   ,dtl.SWK_CUR_CODE CUR_CODE ");
        // 金額（通貨）、科目の貸借と異なる場合は符号反転
        sql.add("   ,CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN THEN dtl.SWK_IN_KIN ELSE -dtl.SWK_IN_KIN END IN_KIN ");
        // 金額（基軸）、科目の貸借と異なる場合は符号反転
        sql.add("   ,CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN END KIN ");
        // 経過月区分
        sql.add("   ,CASE ");

        // 区分1
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        // MONTHS_BETWEEN(first day of month, slip date) is positive for slips dated before that
        // day. The CASE gives bucket 1 up to getSum1 months, bucket 2 above getSum1 up to getSum2,
        // then 3 up to getSum3, 4 up to getSum4, and 100 for anything beyond. Example with limits
        // 1, 2, 3 and 6: a slip 2.5 months before the first day fails the first two tests and
        // lands in bucket 3. A slip dated inside the selected month gives 0 or less and lands in
        // bucket 1 when getSum1 is not negative.
        sql.add("                        dtl.SWK_DEN_DATE) <= ? THEN 1 ", condition.getSum1());
        // 区分2
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        // The WHEN tests are checked in order, so the limits must rise from getSum1 to getSum4. If
        // a limit is lower than the one before it, its bucket can never be reached, and those rows
        // fall through to a later bucket or to 100.
        sql.add("                        dtl.SWK_DEN_DATE) > ? ", condition.getSum1());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        dtl.SWK_DEN_DATE) <= ? THEN 2 ", condition.getSum2());
        // 区分3
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        dtl.SWK_DEN_DATE) > ? ", condition.getSum2());
        sql.add("     AND MONTHS_BETWEEN(?,  ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        dtl.SWK_DEN_DATE) <= ? THEN 3", condition.getSum3());
        // 区分4
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        dtl.SWK_DEN_DATE) > ? ", condition.getSum3());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        dtl.SWK_DEN_DATE) <= ? THEN 4 ", condition.getSum4());
        // Bucket 100 also catches a null slip date, because MONTHS_BETWEEN then returns null and
        // every comparison above is unknown. getSumSelectSQL reads these exact bucket numbers
        // back, so any change here must be made there too.
        sql.add("    ELSE 100 ");
        sql.add("    END MONTH_DIFF ");
        sql.add("   ,dtl.SWK_AUTO_KBN ");
        sql.add("   ,dtl.SWK_DC_KBN ");
        sql.add("   ,0 ");
        sql.add("  FROM ");
        sql.add("  SWK_DTL dtl ");
        sql.add("  INNER JOIN KMK_MST kmk ");
        sql.add("     ON dtl.KAI_CODE = kmk.KAI_CODE");
        sql.add("     AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
        // Only items with KMK_SHU 0 join, and the WHERE clause below also requires kmk.KESI_KBN =
        // 1, so a journal line enters only if its item meets both tests.
        sql.add("     AND kmk.KMK_SHU = 0 ");

        // Every journal line must match the company code, fall on or before the month end and
        // carry a customer code. Lines with no SWK_TRI_CODE never reach the ledger.
        sql.add("  WHERE dtl.KAI_CODE = ? ", condition.getCompany().getCode());

        sql.add("    AND dtl.SWK_DEN_DATE <= ? ", slipDateE);
        sql.add("    AND dtl.SWK_TRI_CODE IS NOT NULL ");
        // 指定年月末時点で未消込のデータ
        sql.add("    AND (NVL(dtl.SWK_KESI_KBN,0) = 0  ");
        // A line counts as open at month end when its settlement flag is 0 or null, or when the
        // date that closed it is later than slipDateE. That date is SWK_KESI_DATE when the line
        // has a settlement slip number and a non-zero flag, and SWK_SOUSAI_DATE otherwise.
        // Example: a line settled by a slip dated after the selected month still appears, while
        // one settled on or before the last day does not. If the chosen date is null, the
        // comparison is unknown and the line drops out unless its flag is 0.
        sql.add("          OR ((CASE WHEN dtl.SWK_KESI_DEN_NO IS NOT NULL AND NVL(dtl.SWK_KESI_KBN,0) <> 0 ");
        sql.add("                   THEN dtl.SWK_KESI_DATE ");
        sql.add("                   ELSE dtl.SWK_SOUSAI_DATE END > ?) ", slipDateE); // 条件：指定年月末日
        // 伝票入力、伝票承認の場合「自動消込」で消去する仕訳を含める
        if (condition.isEntry() || condition.isApprove()) {
            // Only when the entry or approve flag is set does this extra OR branch admit these
            // automatic lines whatever their settlement dates. It sits inside the same parentheses
            // as the open-at-month-end test, which the text on the next line closes.
            sql.add("              OR (dtl.SWK_DATA_KBN IN ('23','31') AND dtl.SWK_AUTO_KBN = 1 AND dtl.SWK_UPD_KBN <> 4) ");
        }
        sql.add("             ) ) ");

        // 対象外のデータ区分
        sql.add("    AND dtl.SWK_DATA_KBN NOT IN ('24','25','26','27','28') ");
        // 帳簿番号
        sql.add("    AND dtl.SWK_BOOK_NO = 1 ");
        // 調整区分
        sql.add("    AND dtl.SWK_ADJ_KBN IN (0, 1) ");
        // 勘定科目マスタの条件
        sql.add("    AND kmk.KESI_KBN = 1 ");

        // 取引先コード
        if (!Util.isNullOrEmpty(condition.getTriCode())) {
            // Both the customer filter and the item filter are optional; a null or empty code
            // leaves the branch unfiltered. The same pair of filters is repeated in every AR and
            // AP branch, so all three sources are narrowed the same way.
            sql.add("    AND dtl.SWK_TRI_CODE = ?  ", condition.getTriCode());
        }
        // 勘定科目コード
        if (!Util.isNullOrEmpty(condition.getItemCode())) {
            sql.add("    AND dtl.SWK_KMK_CODE = ? ", condition.getItemCode());
        }
        // With carry-forward on, the CASE tests SWK_KSN_KBN against the settlement stage only for
        // slips in the selected month. Every other month compares 0, so those slips always pass
        // when the stage is 0 or more. With it off, slips of the selected month need SWK_KSN_KBN
        // up to the stage, and slips of other months need SWK_KSN_KBN = 0. Example with stage 1:
        // an earlier-month line with SWK_KSN_KBN 1 is kept in the first mode and dropped in the
        // second.
        if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
            // 中間決算対応を行う場合
            // 年月と中間決算組み立て書きの条件を組み合わせる
            sql.add("    AND CASE WHEN TODATESTRING(dtl.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // The month is matched as text. The slip date formatted as 'YYYY/MM' must equal the
            // string DateUtil.toYMString makes from the selected date, so if either format
            // changes, no row of the selected month matches.
            sql.add("        THEN dtl.SWK_KSN_KBN");
            sql.add("        ELSE 0 END <=?", condition.getSettlementStage());
        } else {
            // 中間決算対応を行わない場合

            // 年月
            sql.add("   AND  (TODATESTRING(dtl.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // 中間決算の積み送り
            sql.add("         AND dtl.SWK_KSN_KBN <= ?", condition.getSettlementStage());
            // または指定年月以外は通常仕訳のみ
            sql.add("         OR  TODATESTRING(dtl.SWK_DEN_DATE,'YYYY/MM') <> ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // AND binds tighter than OR, so this parenthesis reads as (selected month and stage
            // test) or (other month and normal line).
            sql.add("         AND dtl.SWK_KSN_KBN = 0)");
        }

        // 伝票状態の条件
        sql.add("    AND dtl.SWK_UPD_KBN IN " + TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), true));

        // |--- ＡＲ消込仕訳用 ---|
        sql.add(" UNION ALL ");
        // The AR branch gives one row per open invoice line. Its inner union takes invoice amounts
        // from AR_ZAN rows with ZAN_DATA_KBN '31' plus the negated settlement amounts of AR_ZAN
        // rows, and the outer part sums them per invoice key. Ageing uses the invoice slip date.
        // SWK_AUTO_KBN and SWK_DC_KBN are both set to 0, so the AR update in setBook never flags
        // these rows.
        sql.add("  SELECT /*+RULE*/ ");
        sql.add("    arzan.KAI_CODE ");
        sql.add("   ,arzan.ZAN_DEP_CODE DEP_CODE ");
        sql.add("   ,arzan.ZAN_TRI_CODE TRI_CODE ");
        sql.add("   ,arzan.ZAN_KMK_CODE KMK_CODE ");
        sql.add("   ,arzan.ZAN_HKM_CODE HKM_CODE ");
        sql.add("   ,arzan.ZAN_UKM_CODE UKM_CODE ");
        sql.add("   ,arzan.ZAN_SEI_NO SEI_NO ");
        sql.add("   ,arzan.ZAN_SEI_DEN_DATE DEN_DATE ");
        sql.add("   ,arzan.ZAN_SEI_DEN_NO DEN_NO ");
        sql.add("   ,arzan.ZAN_SEI_GYO_NO GYO_NO ");
        // 入金期日
        sql.add("   ,arzan.ZAN_AR_DATE APAR_DATE ");
        // The sums that follow net invoice and settlement rows into the balance still open at
        // month end. Example: an invoice of 10000 with 4000 settled by the last day gives 6000. If
        // all 10000 are settled, the sum is 0 and the HAVING clause drops the row.
        sql.add("   ,arzan.ZAN_CUR_CODE CUR_CODE ");
        // 残高（通貨）
        sql.add("   ,SUM(arzan.IN_KIN) IN_KIN ");
        // 残高（基軸）
        sql.add("   ,SUM(arzan.KIN) KIN ");
        // 経過月区分
        sql.add("   ,CASE ");
        // 区分1
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) <= ? THEN 1 ", condition.getSum1());
        // 区分2
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) > ? ", condition.getSum1());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) <= ? THEN 2 ", condition.getSum2());
        // 区分3
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) > ? ", condition.getSum2());
        sql.add("     AND MONTHS_BETWEEN(?,  ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) <= ? THEN 3", condition.getSum3());
        // 区分4
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) > ? ", condition.getSum3());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        arzan.ZAN_SEI_DEN_DATE) <= ? THEN 4 ", condition.getSum4());
        sql.add("    ELSE 100 ");
        sql.add("    END MONTH_DIFF ");
        sql.add("   ,0 SWK_AUTO_KBN ");
        sql.add("   ,0 SWK_DC_KBN ");
        sql.add("   ,0 ");
        sql.add("  FROM ( ");
        sql.add("    SELECT /*+RULE*/ ");
        sql.add("      arzan1.KAI_CODE ");
        sql.add("     ,arzan1.ZAN_DEP_CODE ");
        sql.add("     ,arzan1.ZAN_TRI_CODE ");
        sql.add("     ,arzan1.ZAN_KMK_CODE ");
        sql.add("     ,arzan1.ZAN_HKM_CODE ");
        sql.add("     ,arzan1.ZAN_UKM_CODE ");
        sql.add("     ,arzan1.ZAN_SEI_NO ");
        sql.add("     ,arzan1.ZAN_SEI_DEN_DATE ");
        sql.add("     ,arzan1.ZAN_SEI_DEN_NO ");
        // 明細番号は請求がある伝票から取得
        sql.add("     ,swk.SWK_GYO_NO ZAN_SEI_GYO_NO ");
        sql.add("     ,arzan1.ZAN_AR_DATE ");
        sql.add("     ,arzan1.ZAN_CUR_CODE ");
        // 請求データの金額を参照
        sql.add("     ,arzan1.ZAN_SEI_IN_KIN IN_KIN ");
        sql.add("     ,arzan1.ZAN_SEI_KIN KIN ");
        sql.add("    FROM ");
        sql.add("    AR_ZAN arzan1 ");
        sql.add("    INNER JOIN KMK_MST kmk ");
        sql.add("      ON arzan1.KAI_CODE = kmk.KAI_CODE");
        sql.add("      AND arzan1.ZAN_KMK_CODE = kmk.KMK_CODE ");
        sql.add("      AND kmk.KMK_SHU = 0 ");
        // For AR rows the item join admits items with KESI_KBN 1 or KMK_CNT_AR '01', which is
        // wider than the KESI_KBN = 1 test applied to journal lines.
        sql.add("      AND (kmk.KESI_KBN = 1 OR kmk.KMK_CNT_AR = '01') ");
        sql.add("    INNER JOIN SWK_DTL swk ");
        sql.add("      ON arzan1.KAI_CODE = swk.KAI_CODE");
        sql.add("      AND arzan1.ZAN_SEI_DEN_NO = swk.SWK_DEN_NO");
        sql.add("      AND arzan1.ZAN_KMK_CODE = swk.SWK_KMK_CODE ");
        // 請求の自動伝票
        sql.add("      AND swk.SWK_AUTO_KBN = 1 ");
        // The same year-month and stage test used for journal lines is applied here to the joined
        // invoice slip lines, inside the join condition. An AR row whose invoice slip fails the
        // test has no partner and is left out.
        if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {

            // 中間決算対応を行う場合
            // 年月と中間決算組み立て書きの条件を組み合わせる
            sql.add("    AND CASE WHEN TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("        THEN swk.SWK_KSN_KBN");
            sql.add("        ELSE 0 END <=?", condition.getSettlementStage());
        } else {
            // 中間決算対応を行わない場合

            // 年月
            sql.add("   AND  (TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // 中間決算の積み送り
            sql.add("         AND swk.SWK_KSN_KBN <= ?", condition.getSettlementStage());
            // または指定年月以外は通常仕訳のみ
            sql.add("         OR  TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') <> ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("         AND swk.SWK_KSN_KBN = 0)");
        }
        sql.add("    WHERE ");
        sql.add("      arzan1.KAI_CODE = ? ", condition.getCompany().getCode());
        // 請求データ
        sql.add("      AND arzan1.ZAN_DATA_KBN = '31' ");
        // NVL takes ZAN_KESI_DEN_DATE when it is present and ZAN_SEI_DEN_DATE otherwise. The row
        // is used only when that date is no later than slipDateE.
        sql.add("      AND NVL(arzan1.ZAN_KESI_DEN_DATE,arzan1.ZAN_SEI_DEN_DATE) <= ? ", slipDateE); // 条件：指定年月末
        // 取引先コード
        if (!Util.isNullOrEmpty(condition.getTriCode())) {
            sql.add("     AND arzan1.ZAN_TRI_CODE = ? ", condition.getTriCode());
        }
        // 勘定科目コード
        if (!Util.isNullOrEmpty(condition.getItemCode())) {
            sql.add("    AND arzan1.ZAN_KMK_CODE = ? ", condition.getItemCode());
        }
        // 消込仕訳
        sql.add("    UNION ALL ");
        sql.add("    SELECT /*+RULE*/ ");
        sql.add("      arzan2.KAI_CODE ");
        sql.add("     ,arzan2.ZAN_DEP_CODE ");
        sql.add("     ,arzan2.ZAN_TRI_CODE ");
        sql.add("     ,arzan2.ZAN_KMK_CODE ");
        sql.add("     ,arzan2.ZAN_HKM_CODE ");
        sql.add("     ,arzan2.ZAN_UKM_CODE ");
        sql.add("     ,arzan2.ZAN_SEI_NO ");
        // In a UNION ALL the column names come from the first branch, so this DEN_DATE alias does
        // not change the name ZAN_SEI_DEN_DATE that the outer GROUP BY uses.
        sql.add("     ,arzan2.ZAN_SEI_DEN_DATE DEN_DATE");
        sql.add("     ,arzan2.ZAN_SEI_DEN_NO ");
        // 明細番号は請求がある伝票から取得
        sql.add("     ,swk.SWK_GYO_NO ZAN_SEI_GYO_NO ");
        sql.add("     ,arzan2.ZAN_AR_DATE ");
        sql.add("     ,arzan2.ZAN_CUR_CODE ");
        // マイナスを乗じる
        sql.add("     ,-arzan2.ZAN_KESI_IN_KIN IN_KIN ");
        sql.add("     ,-arzan2.ZAN_KESI_KIN KIN ");
        sql.add("    FROM ");
        sql.add("    AR_ZAN arzan2 ");
        sql.add("    INNER JOIN KMK_MST kmk ");
        sql.add("      ON arzan2.KAI_CODE = kmk.KAI_CODE");
        sql.add("      AND arzan2.ZAN_KMK_CODE = kmk.KMK_CODE ");
        sql.add("      AND kmk.KMK_SHU = 0 ");
        sql.add("      AND (kmk.KESI_KBN = 1 OR kmk.KMK_CNT_AR = '01') ");
        sql.add("    INNER JOIN SWK_DTL swk ");
        sql.add("      ON arzan2.KAI_CODE = swk.KAI_CODE");
        sql.add("      AND arzan2.ZAN_SEI_DEN_NO = swk.SWK_DEN_NO");
        sql.add("      AND arzan2.ZAN_KMK_CODE = swk.SWK_KMK_CODE");
        // 請求の自動伝票
        sql.add("      AND swk.SWK_AUTO_KBN = 1 ");
        if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {

            // 中間決算対応を行う場合
            // 年月と中間決算組み立て書きの条件を組み合わせる
            sql.add("    AND CASE WHEN TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("        THEN swk.SWK_KSN_KBN");
            sql.add("        ELSE 0 END <=?", condition.getSettlementStage());
        } else {
            // 中間決算対応を行わない場合

            // 年月
            sql.add("   AND  (TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // 中間決算の積み送り
            sql.add("         AND swk.SWK_KSN_KBN <= ?", condition.getSettlementStage());
            sql.add("         OR  TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') <> ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("         AND swk.SWK_KSN_KBN = 0)");
        }

        sql.add("    WHERE arzan2.KAI_CODE = ? ", condition.getCompany().getCode());
        // A settlement dated after slipDateE fails this test and is not subtracted, so an invoice
        // settled the following month still shows its full balance for the selected month.
        sql.add("      AND NVL(arzan2.ZAN_KESI_DEN_DATE,arzan2.ZAN_SEI_DEN_DATE) <= ? ", slipDateE); // 条件：指定年月末
        // 取引先コード
        if (!Util.isNullOrEmpty(condition.getTriCode())) {
            sql.add("      AND arzan2.ZAN_TRI_CODE = ? ", condition.getTriCode());
        }
        // 勘定科目コード
        if (!Util.isNullOrEmpty(condition.getItemCode())) {
            sql.add("      AND arzan2.ZAN_KMK_CODE = ? ", condition.getItemCode());
        }

        // 集計処理
        sql.add("  ) arzan ");
        // Invoice and settlement rows net only when every one of these keys agrees, including due
        // date, currency and line number.
        sql.add("  GROUP BY ");
        sql.add("    arzan.KAI_CODE ");
        sql.add("   ,arzan.ZAN_DEP_CODE ");
        sql.add("   ,arzan.ZAN_TRI_CODE ");
        sql.add("   ,arzan.ZAN_KMK_CODE ");
        sql.add("   ,arzan.ZAN_HKM_CODE ");
        sql.add("   ,arzan.ZAN_UKM_CODE ");
        sql.add("   ,arzan.ZAN_SEI_NO ");
        sql.add("   ,arzan.ZAN_SEI_DEN_DATE ");
        sql.add("   ,arzan.ZAN_SEI_DEN_NO ");
        sql.add("   ,arzan.ZAN_SEI_GYO_NO ");
        sql.add("   ,arzan.ZAN_AR_DATE ");
        sql.add("   ,arzan.ZAN_CUR_CODE ");
        // 残高が0以外
        sql.add("  HAVING ");
        // A row is dropped only when both sums are 0. A row with IN_KIN 0 but KIN 3, for example,
        // stays.
        sql.add("    SUM(arzan.IN_KIN) <> 0 OR SUM(arzan.KIN) <> 0 ");

        // |--- ＡＰ消込仕訳用 ---|
        sql.add(" UNION ALL ");
        // 伝票
        sql.add("  SELECT /*+RULE*/ ");
        // The first AP part takes AP_ZAN rows dated up to month end whose NVL(ZAN_KESAI_KBN,0) is
        // below 3, at their full ZAN_IN_SIHA_KIN and ZAN_KIN amounts, with no netting. The payee
        // code is stored as the customer code. SWK_AUTO_KBN is 0, and SWK_DC_KBN is fixed at 1
        // where AR rows use 0, so the detail query places AP amounts in the credit columns.
        sql.add("    apzan.KAI_CODE ");
        sql.add("   ,apzan.ZAN_DEP_CODE DEP_CODE ");
        sql.add("   ,apzan.ZAN_SIHA_CODE TRI_CODE ");
        sql.add("   ,apzan.ZAN_KMK_CODE KMK_CODE ");
        sql.add("   ,apzan.ZAN_HKM_CODE HKM_CODE ");
        sql.add("   ,apzan.ZAN_UKM_CODE UKM_CODE ");
        sql.add("   ,apzan.ZAN_SEI_NO SEI_NO ");
        sql.add("   ,apzan.ZAN_DEN_DATE DEN_DATE ");
        sql.add("   ,apzan.ZAN_DEN_NO DEN_NO ");
        // GYO_NO comes from the joined SWK_DTL line of the same slip and item, as in the AR
        // branch.
        sql.add("   ,swk.SWK_GYO_NO GYO_NO ");
        sql.add("   ,apzan.ZAN_SIHA_DATE APAR_DATE ");
        sql.add("   ,apzan.ZAN_CUR_CODE CUR_CODE ");
        // 残高（通貨）
        sql.add("   ,apzan.ZAN_IN_SIHA_KIN IN_KIN ");
        // 残高（基軸）
        sql.add("   ,apzan.ZAN_KIN KIN ");
        // 経過月区分
        sql.add("   ,CASE ");
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        // AP ageing uses ZAN_DEN_DATE, with the same limits and bucket numbers as the journal and
        // AR branches.
        sql.add("                        apzan.ZAN_DEN_DATE) <= ? THEN 1 ", condition.getSum1());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) > ? ", condition.getSum1());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) <= ? THEN 2 ", condition.getSum2());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) > ? ", condition.getSum2());
        sql.add("     AND MONTHS_BETWEEN(?,  ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) <= ? THEN 3", condition.getSum3());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) > ? ", condition.getSum3());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan.ZAN_DEN_DATE) <= ? THEN 4 ", condition.getSum4());
        sql.add("    ELSE 100 ");
        sql.add("    END MONTH_DIFF ");
        sql.add("   ,0 SWK_AUTO_KBN ");
        sql.add("   ,1 SWK_DC_KBN ");
        sql.add("   ,0 ");
        sql.add("  FROM ");
        sql.add("  AP_ZAN apzan ");
        sql.add("  INNER JOIN KMK_MST kmk ");
        sql.add("     ON apzan.KAI_CODE = kmk.KAI_CODE");
        sql.add("     AND apzan.ZAN_KMK_CODE = kmk.KMK_CODE ");
        sql.add("     AND kmk.KMK_SHU = 0 ");
        // AP items qualify through KESI_KBN 1 or KMK_CNT_AP '01'.
        sql.add("     AND (kmk.KESI_KBN = 1 OR kmk.KMK_CNT_AP = '01' ) ");
        sql.add("  INNER JOIN SWK_DTL swk ");
        sql.add("     ON apzan.KAI_CODE = swk.KAI_CODE");
        sql.add("     AND apzan.ZAN_DEN_NO = swk.SWK_DEN_NO");
        sql.add("     AND apzan.ZAN_KMK_CODE = swk.SWK_KMK_CODE");
        // 自動伝票
        sql.add("     AND swk.SWK_AUTO_KBN = 1 ");
        if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {

            // 中間決算対応を行う場合
            // 年月と中間決算組み立て書きの条件を組み合わせる
            sql.add("    AND CASE WHEN TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("        THEN swk.SWK_KSN_KBN");
            sql.add("        ELSE 0 END <=?", condition.getSettlementStage());
        } else {
            // 中間決算対応を行わない場合

            // 年月
            sql.add("   AND  (TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // 中間決算の積み送り
            sql.add("         AND swk.SWK_KSN_KBN <= ?", condition.getSettlementStage());
            sql.add("         OR  TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') <> ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("         AND swk.SWK_KSN_KBN = 0)");
        }
        sql.add("  WHERE ");
        sql.add("    apzan.KAI_CODE = ? ", condition.getCompany().getCode());
        sql.add("    AND apzan.ZAN_DEN_DATE <= ? ", slipDateE);   // 条件：指定年月末
        // 未消去
        sql.add("    AND NVL(apzan.ZAN_KESAI_KBN,0) < 3 ");
        // 支払先コード
        if (!Util.isNullOrEmpty(condition.getTriCode())) {
            sql.add("    AND apzan.ZAN_SIHA_CODE = ? ", condition.getTriCode());
        }
        if (!Util.isNullOrEmpty(condition.getItemCode())) {
            sql.add("    AND apzan.ZAN_KMK_CODE = ? ", condition.getItemCode());
        }
        sql.add("  UNION ALL ");
        // 消込
        sql.add("  SELECT /*+RULE*/ ");
        // The second AP part takes rows whose NVL(ZAN_KESAI_KBN,0) is above 2 but whose
        // ZAN_JSK_DATE is after slipDateE. For whole-number values the two tests split AP_ZAN
        // without overlap. A row dated up to month end therefore appears at most once: always when
        // its value is below 3, and with 3 or more only when ZAN_JSK_DATE falls after the selected
        // month. The tab characters in these fragments are plain whitespace to SQL.
        sql.add("    apzan2.KAI_CODE	");
        sql.add("   ,apzan2.ZAN_DEP_CODE DEP_CODE	");
        sql.add("   ,apzan2.ZAN_SIHA_CODE TRI_CODE	");
        sql.add("   ,apzan2.ZAN_KMK_CODE KMK_CODE	");
        sql.add("   ,apzan2.ZAN_HKM_CODE HKM_CODE	");
        sql.add("   ,apzan2.ZAN_UKM_CODE UKM_CODE	");
        sql.add("   ,apzan2.ZAN_SEI_NO SEI_NO	");
        sql.add("   ,apzan2.ZAN_DEN_DATE DEN_DATE	");
        sql.add("   ,apzan2.ZAN_DEN_NO DEN_NO	");
        sql.add("   ,swk.SWK_GYO_NO GYO_NO	");
        sql.add("   ,apzan2.ZAN_SIHA_DATE APAR_DATE	");
        sql.add("   ,apzan2.ZAN_CUR_CODE CUR_CODE	");
        // 残高（通貨）
        sql.add("   ,apzan2.ZAN_IN_SIHA_KIN IN_KIN	");
        // 残高（基軸）
        sql.add("   ,apzan2.ZAN_KIN KIN	");
        // 経過月区分
        sql.add("   ,CASE ");
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) <= ? THEN 1 ", condition.getSum1());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) > ? ", condition.getSum1());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) <= ? THEN 2 ", condition.getSum2());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) > ? ", condition.getSum2());
        sql.add("     AND MONTHS_BETWEEN(?,  ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) <= ? THEN 3", condition.getSum3());
        sql.add("    WHEN MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) > ? ", condition.getSum3());
        sql.add("     AND MONTHS_BETWEEN(?, ", slipDateS); // 条件：YYYY/MM初日
        sql.add("                        apzan2.ZAN_DEN_DATE) <= ? THEN 4 ", condition.getSum4());
        sql.add("    ELSE 100 ");
        sql.add("    END MONTH_DIFF ");
        // These unnamed literals fill SWK_AUTO_KBN 0, SWK_DC_KBN 1 and the trailing 0 by position,
        // matching the first AP part.
        sql.add("   ,0	");
        sql.add("   ,1	");
        sql.add("   ,0	");
        sql.add("  FROM	");
        sql.add("  AP_ZAN apzan2");
        sql.add("  INNER JOIN KMK_MST kmk ");
        sql.add("     ON apzan2.KAI_CODE = kmk.KAI_CODE");
        sql.add("     AND apzan2.ZAN_KMK_CODE = kmk.KMK_CODE ");
        sql.add("     AND kmk.KMK_SHU = 0 ");
        sql.add("     AND (kmk.KESI_KBN = 1 OR kmk.KMK_CNT_AP = '01' ) ");
        sql.add("  INNER JOIN SWK_DTL swk ");
        sql.add("    ON apzan2.KAI_CODE = swk.KAI_CODE");
        sql.add("    AND apzan2.ZAN_DEN_NO = swk.SWK_DEN_NO");
        sql.add("    AND apzan2.ZAN_KMK_CODE = swk.SWK_KMK_CODE");
        // 自動伝票
        sql.add("    AND swk.SWK_AUTO_KBN = 1 ");
        if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {

            // 中間決算対応を行う場合
            // 年月と中間決算組み立て書きの条件を組み合わせる
            sql.add("    AND CASE WHEN TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("        THEN swk.SWK_KSN_KBN");
            sql.add("        ELSE 0 END <=?", condition.getSettlementStage());
        } else {
            // 中間決算対応を行わない場合

            // 年月
            sql.add("   AND  (TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') = ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            // 中間決算の積み送り
            sql.add("         AND swk.SWK_KSN_KBN <= ?", condition.getSettlementStage());
            sql.add("         OR  TODATESTRING(swk.SWK_DEN_DATE,'YYYY/MM') <> ?",
                    DateUtil.toYMString(condition.getSlipDate()));
            sql.add("         AND swk.SWK_KSN_KBN = 0)");
        }
        sql.add("  WHERE	");
        sql.add("    apzan2.KAI_CODE = ?", condition.getCompany().getCode());
        sql.add("    AND apzan2.ZAN_DEN_DATE <= ? ", slipDateE); // 条件：指定年月末
        // 消込済みで実績日が指定年月末より後の明細
        sql.add("    AND NVL(apzan2.ZAN_KESAI_KBN,0) > 2 ");
        // The comparison is with the month end, not the month start, so a payment recorded on the
        // last day counts as done and the row is left out.
        sql.add("    AND apzan2.ZAN_JSK_DATE > ?", slipDateE); // 条件：指定年月末
        // 支払先コード
        if (!Util.isNullOrEmpty(condition.getTriCode())) {
            sql.add("    AND apzan2.ZAN_SIHA_CODE = ? ", condition.getTriCode());
        }
        if (!Util.isNullOrEmpty(condition.getItemCode())) {
            sql.add("    AND apzan2.ZAN_KMK_CODE = ? ", condition.getItemCode());
        }
        // The derived table closes here, and the outer select reads its columns under the aliases
        // of its first branch.
        sql.add(") detail ");
        // Positions 1, 3, 4, 6 and 7 of the outer select are KAI_CODE, TRI_CODE, KMK_CODE,
        // UKM_CODE and SEI_NO.
        sql.add("ORDER BY 1,3,4,6,7 ");
        return sql;
    }

    /**
     * 中間決算組み立て対応を行うかどうか
     *
     * @param company 会社情報
     * @return 対応を行う場合true
     */
    protected boolean isCarryJournalOfMidtermClosingForward(Company company) {
        // getInsertSQL calls this five times, once per branch, each time with
        // condition.getCompany(). All branches therefore apply the same period rule.
        return company.getAccountConfig().isCarryJournalOfMidtermClosingForward();
    }

    /**
     * AR残高が存在する自動仕訳を削除対象にするＳＱＬを取得
     *
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getARUpdateSQL(String tempTableName) {
        // Flags automatic journal lines whose date, slip number and item match an invoice in
        // AR_ZAN. The AR branch of the INSERT already supplies that invoice's open balance, so
        // after this update the invoice is represented only once, by its balance row.
        SQLCreator sql = new SQLCreator();
        sql.add("UPDATE " + tempTableName);
        sql.add(" SET DEL_FLG = 1 ");
        sql.add("WHERE " + tempTableName + ".SWK_AUTO_KBN = 1 ");
        sql.add("AND EXISTS ( ");
        sql.add("  SELECT 1 ");
        sql.add("  FROM AR_ZAN arzan ");
        sql.add("  WHERE " + tempTableName + ".KAI_CODE = arzan.KAI_CODE ");
        sql.add("  AND " + tempTableName + ".SWK_DEN_DATE = arzan.ZAN_SEI_DEN_DATE ");
        sql.add("  AND " + tempTableName + ".SWK_DEN_NO = arzan.ZAN_SEI_DEN_NO ");
        // NULL = NULL is not true in SQL, so the sub-item codes below are both mapped to a blank
        // before comparing. That way a line without a sub-item matches a balance row without one.
        sql.add("  AND " + tempTableName + ".SWK_KMK_CODE = arzan.ZAN_KMK_CODE ");
        // ＨＫＭコード
        sql.add("  AND NVL(" + tempTableName + ".SWK_HKM_CODE, ' ') = NVL(arzan.ZAN_HKM_CODE, ' ') ");
        // ＵＫＭコード
        sql.add("  AND NVL(" + tempTableName + ".SWK_UKM_CODE, ' ') = NVL(arzan.ZAN_UKM_CODE, ' ') ");
        sql.add(" ) ");
        return sql;
    }

    /**
     * AR消込仕訳を削除対象にするＳＱＬを取得<br>
     * 消込仕訳のため無条件で削除
     *
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getARKesiUpdateSQL(String tempTableName) {
        // Flags every work row whose slip number appears as a settlement slip number in AR_ZAN for
        // the same company. Neither an SWK_AUTO_KBN test nor a date test is applied.
        SQLCreator sql = new SQLCreator();
        sql.add("UPDATE " + tempTableName);
        sql.add(" SET DEL_FLG = 1 ");
        sql.add("WHERE EXISTS ( ");
        sql.add("  SELECT 1 ");
        sql.add("  FROM AR_ZAN arkesizan ");
        sql.add("  WHERE " + tempTableName + ".KAI_CODE = arkesizan.KAI_CODE ");
        sql.add("  AND " + tempTableName + ".SWK_DEN_NO = arkesizan.ZAN_KESI_DEN_NO ");
        // 明細番号
        sql.add("  AND " + tempTableName + ".SWK_GYO_NO = NVL(arkesizan.ZAN_KESI_GYO_NO, " + tempTableName
            + ".SWK_GYO_NO) ");

        sql.add(" ) ");
        return sql;
    }

    /**
     * AP残高が存在する自動仕訳を削除対象にするＳＱＬを取得
     *
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getAPUpdateSQL(String tempTableName) {
        // Works like the AR version, matching on AP_ZAN's slip date, slip number, item and
        // null-safe sub-item codes. AP balance rows carry SWK_AUTO_KBN 0 and are never flagged
        // here.
        SQLCreator sql = new SQLCreator();
        sql.add("UPDATE " + tempTableName);
        sql.add(" SET DEL_FLG = 1 ");
        sql.add("WHERE " + tempTableName + ".SWK_AUTO_KBN = 1 ");
        sql.add("AND EXISTS ( ");
        sql.add("  SELECT 1 ");
        sql.add("  FROM AP_ZAN apzan ");
        sql.add("  WHERE " + tempTableName + ".KAI_CODE = apzan.KAI_CODE ");
        sql.add("  AND " + tempTableName + ".SWK_DEN_DATE = apzan.ZAN_DEN_DATE ");
        sql.add("  AND " + tempTableName + ".SWK_DEN_NO = apzan.ZAN_DEN_NO ");
        sql.add("  AND " + tempTableName + ".SWK_KMK_CODE = apzan.ZAN_KMK_CODE ");
        // ＨＫＭコード
        sql.add("  AND NVL(" + tempTableName + ".SWK_HKM_CODE, ' ') = NVL(apzan.ZAN_HKM_CODE, ' ') ");
        // ＵＫＭコード
        sql.add("  AND NVL(" + tempTableName + ".SWK_UKM_CODE, ' ') = NVL(apzan.ZAN_UKM_CODE, ' ') ");
        sql.add(" ) ");
        return sql;
    }

    /**
     * AP消込仕訳を削除対象にするＳＱＬを取得<br>
     * 消込仕訳のため無条件で削除
     *
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getAPKesiUpdateSQL(String tempTableName) {
        SQLCreator sql = new SQLCreator();
        sql.add("UPDATE " + tempTableName + " ");
        sql.add(" SET DEL_FLG = 1 ");
        sql.add("WHERE EXISTS ( ");
        sql.add("  SELECT 1 ");
        sql.add("  FROM AP_ZAN apkesizan ");
        sql.add("  WHERE " + tempTableName + ".KAI_CODE = apkesizan.KAI_CODE ");
        // AP settlement slips are matched by ZAN_SIHA_DEN_NO. As in the AR version,
        // ZAN_SIHA_GYO_NO narrows the match to one line only when it is not null.
        sql.add("  AND " + tempTableName + ".SWK_DEN_NO = apkesizan.ZAN_SIHA_DEN_NO ");
        // 明細番号
        sql.add(
            "  AND " + tempTableName + ".SWK_GYO_NO = NVL(apkesizan.ZAN_SIHA_GYO_NO, " + tempTableName + ".SWK_GYO_NO) ");
        sql.add(" ) ");
        return sql;
    }

    /**
     * 補助元帳（明細）のデータ取得用ＳＱＬを取得
     *
     * @param condition 補助元帳条件
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getDetailSelectSQL(CustomersLedgerCondition condition, String tempTableName) {

        // Builds three kinds of row from unflagged work rows, told apart by ROW_TYPE: 2 is a
        // customer total per department level and currency, 1 is an item total, and 0 is a single
        // line. Type 0 rows are joined back to SWK_DTL for counterpart item, narrative, state,
        // slip type, counterpart department and rate. Each inner select splits the signed amount
        // into debit and credit by SWK_DC_KBN, and the outer query adds names from the master
        // tables.
        SQLCreator sql = new SQLCreator();
        DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
        // strSQLDpk is extra join text for DPK_MST built from the department output condition. It
        // is appended to every DPK_MST join, so each branch and the final lookup apply the same
        // department condition.
        String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

        // The detail query does not read the ageing bucket, so only the month-end date is computed
        // here.
        Date slipDateE = DateUtil.getLastDate(condition.getSlipDate());

        // 合計データと明細データを連結
        sql.add("  SELECT /*+RULE*/ ");

        sql.add("    detail.KAI_CODE KAI_CODE ");
        sql.add("   ,detail.SWK_DEP_CODE DEP_CODE");
        sql.add("   ,bmn.DEP_NAME DEP_NAME ");
        sql.add("   ,detail.SWK_TRI_CODE TRI_CODE ");
        sql.add("   ,CONCAT(CONCAT(NVL(tri.TRI_NAME,''), ' '), NVL(tri.JIG_NAME,'')) TRI_NAME ");
        sql.add("   ,detail.SWK_KMK_CODE KMK_CODE ");
        sql.add("   ,kmk.KMK_NAME KMK_NAME ");
        // HKM_CODE and HKM_NAME exist only when the sub-item level is set. mappingHeader and the
        // detail mappers read them under the same flag, so the same condition must be used for the
        // query and for mapping.
        if (condition.getSubItemLevel()) {
            sql.add("   ,detail.SWK_HKM_CODE HKM_CODE ");
            sql.add("   ,hkm.HKM_NAME HKM_NAME ");
        }
        sql.add("   ,kmk.DC_KBN KMK_DC_KBN");
        sql.add("   ,detail.SWK_DEN_DATE DEN_DATE ");
        sql.add("   ,detail.SWK_DEN_NO DEN_NO ");
        sql.add("   ,detail.SWK_SEI_NO SEI_NO ");
        sql.add("   ,detail.SWK_APAR_DATE APAR_DATE ");
        sql.add("   ,detail.SWK_CUR_CODE CUR_CODE ");
        // 通貨マスタより小数点桁数を取得
        sql.add("   ,cur.DEC_KETA DEC_KETA ");
        sql.add("	,detail.DR_KIN DR_KIN	");
        sql.add("	,detail.CR_KIN CR_KIN	");
        sql.add("	,detail.DR_IN_KIN DR_IN_KIN 	");
        sql.add("	,detail.CR_IN_KIN CR_IN_KIN	");
        sql.add("	,detail.ZAN ZAN	");
        sql.add("	,detail.IN_ZAN IN_ZAN	");
        sql.add("   ,detail.AT_KMK_CODE ");
        sql.add("   ,kmk2.KMK_NAME AT_KMK_NAME ");
        sql.add("   ,detail.GYO_TEK ");
        sql.add("   ,detail.UPD_KBN ");
        sql.add("   ,detail.SYU_CODE ");
        sql.add("   ,den.DEN_SYU_NAME ");
        sql.add("   ,detail.AT_DEP_CODE ");
        sql.add("   ,bmn2.DEP_NAME AT_DEP_NAME ");
        sql.add("   ,detail.RATE ");
        sql.add("   ,detail.SWK_DC_KBN DC_KBN ");
        sql.add("   ,detail.ROW_TYPE ");

        sql.add("  FROM ( ");

        // |--- 取引先データ --|
        sql.add("      SELECT /*+RULE*/ ");
        sql.add("	      trisum.KAI_CODE ");
        sql.add("	     ,trisum.SWK_DEP_CODE ");
        sql.add("	     ,trisum.SWK_TRI_CODE ");
        sql.add("	     ,NULL SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("        ,NULL SWK_HKM_CODE ");
        }
        sql.add("	     ,NULL SWK_SEI_NO ");
        sql.add("	     ,NULL SWK_DEN_DATE ");
        sql.add("	     ,NULL SWK_DEN_NO ");
        sql.add("        ,NULL SWK_APAR_DATE ");
        sql.add("	     ,trisum.SWK_CUR_CODE ");

        sql.add("	     ,SUM(trisum.DR) DR_KIN	");
        sql.add("	     ,SUM(trisum.CR) CR_KIN	");
        sql.add("	     ,SUM(trisum.DR_IN) DR_IN_KIN	");
        sql.add("        ,SUM(trisum.CR_IN) CR_IN_KIN	");
        sql.add("        ,SUM(trisum.ZAN) ZAN	");
        sql.add("	     ,SUM(trisum.IN_ZAN) IN_ZAN	");
        sql.add("        ,NULL AT_KMK_CODE ");
        sql.add("        ,NULL GYO_TEK ");
        sql.add("        ,NULL UPD_KBN ");
        sql.add("        ,NULL SYU_CODE ");
        sql.add("        ,NULL AT_DEP_CODE ");
        sql.add("        ,NULL RATE ");
        sql.add("        ,NULL SWK_DC_KBN ");
        sql.add("        ,trisum.ROW_TYPE ");
        sql.add("      FROM ");

        // |--- 取引先毎集計データ
        sql.add("	    (  ");
        sql.add("	      SELECT /*+RULE*/ ");
        sql.add("	        tri_sum.KAI_CODE ");
        // The level from the department output condition fills the ? in DPK_LVL_?, which picks the
        // DPK_MST column returned as the department. Slip departments that share a value in that
        // column are summed together.
        sql.add("	       ,dpk.DPK_LVL_? SWK_DEP_CODE ", dc.getLevel());
        sql.add("	       ,tri_sum.SWK_TRI_CODE ");
        sql.add("	       ,tri_sum.SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("          ,tri_sum.SWK_HKM_CODE ");
        }
        sql.add("	       ,tri_sum.SWK_SEI_NO ");
        sql.add("	       ,tri_sum.SWK_DEN_DATE ");
        sql.add("	       ,tri_sum.SWK_DEN_NO ");
        sql.add("	       ,tri_sum.SWK_APAR_DATE ");
        sql.add("	       ,tri_sum.SWK_CUR_CODE ");

        // The stored amount is already signed toward the item's side. Here it goes to DR for a
        // debit line and CR for a credit line, and is negated again when the item's side differs.
        // Example: item side 0, line SWK_DC_KBN 1, stored -5000 gives CR = -(-5000) = 5000 and DR
        // = 0.
        sql.add("	       ,CASE WHEN tri_sum.SWK_DC_KBN = 0 	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = tri_sum.SWK_DC_KBN 	");
        sql.add("	                        THEN tri_sum.SWK_KIN 	");
        sql.add("	                        ELSE -(tri_sum.SWK_KIN) END)	");
        sql.add("	             ELSE 0 END DR	");

        sql.add("	       ,CASE WHEN tri_sum.SWK_DC_KBN = 1 	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN  = tri_sum.SWK_DC_KBN	");
        sql.add("	                        THEN tri_sum.SWK_KIN 	");
        sql.add("	                        ELSE -(tri_sum.SWK_KIN) END)	");
        sql.add("	             ELSE 0 END CR	");

        sql.add("	       ,CASE WHEN tri_sum.SWK_DC_KBN = 0	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = 0	");
        sql.add("	                        THEN tri_sum.SWK_IN_KIN	");
        sql.add("	                        ELSE -(tri_sum.SWK_IN_KIN) END)	");
        sql.add("	             ELSE 0 END DR_IN	");

        sql.add("	       ,CASE WHEN tri_sum.SWK_DC_KBN = 1	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = 1 	");
        sql.add("	                        THEN tri_sum.SWK_IN_KIN	");
        sql.add("	                        ELSE -(tri_sum.SWK_IN_KIN) END)	");
        sql.add("	             ELSE 0 END CR_IN	");

        // ZAN keeps the signed amount, so its sum is the balance on the item's side, while DR and
        // CR hold the gross movements.
        sql.add("	       ,tri_sum.SWK_KIN ZAN	");
        sql.add("	       ,tri_sum.SWK_IN_KIN IN_ZAN	");
        sql.add("          ,NULL RATE ");
        sql.add("          ,SWK_DC_KBN SWK_DC_KBN ");
        sql.add("	       ,2 ROW_TYPE ");
        sql.add("	      FROM  ");

        sql.add("	      " + tempTableName + " tri_sum ");
        sql.add("	      INNER JOIN DPK_MST dpk ");
        sql.add("	         ON tri_sum.KAI_CODE           = dpk.KAI_CODE ");
        sql.add("	         AND tri_sum.SWK_DEP_CODE      = dpk.DPK_DEP_CODE ");
        sql.add("          " + strSQLDpk);
        sql.add("	      LEFT JOIN KMK_MST kmk 	");
        sql.add("	         ON tri_sum.KAI_CODE = kmk.KAI_CODE 	");
        sql.add("	         AND tri_sum.SWK_KMK_CODE = kmk.KMK_CODE 	");
        sql.add("	      WHERE ");
        sql.add("	        tri_sum.KAI_CODE = ? ", condition.getCompany().getCode());

        // The foreign-currency flag keeps only rows outside the key currency, and the key-currency
        // flag keeps only key-currency rows. With both set no row passes; with neither set every
        // currency is kept.
        if (condition.getForeignCurBase()) {
            sql.add("           AND tri_sum.SWK_CUR_CODE <> ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        if (condition.getJpyBase()) {
            sql.add("           AND tri_sum.SWK_CUR_CODE = ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        sql.add("	        AND tri_sum.DEL_FLG = 0 ");
        // AND binds tighter than OR here. Rows with no SEI_NO must be dated on or before month
        // end, while rows with a SEI_NO pass whatever their date.
        sql.add("	        AND (tri_sum.SWK_SEI_NO IS NULL ");
        sql.add("	           AND tri_sum.SWK_DEN_DATE <= ? ", slipDateE);
        sql.add("	           OR (	");
        sql.add("	                 tri_sum.SWK_SEI_NO IS NOT NULL ");
        sql.add("	              ) ");
        sql.add("	            )	");
        sql.add("	      ) trisum ");
        // Grouping is by department level, customer and currency only. A customer's total
        // therefore spans all of its items, and the outer WHERE keeps ROW_TYPE 2 rows whatever
        // item categories are chosen.
        sql.add("      GROUP BY ");
        sql.add("	     trisum.KAI_CODE ");
        sql.add("	    ,trisum.SWK_DEP_CODE ");
        sql.add("       ,trisum.SWK_TRI_CODE ");
        sql.add("       ,trisum.SWK_CUR_CODE ");
        sql.add("       ,trisum.ROW_TYPE ");

        sql.add("	  UNION ALL ");
        // |--- 科目毎データ ---|
        sql.add("      SELECT /*+RULE*/ ");
        // Item totals use the same arithmetic, grouped in addition by item and, at sub-item level,
        // by sub-item, with ROW_TYPE 1.
        sql.add("	      itemsum.KAI_CODE ");
        sql.add("	     ,itemsum.SWK_DEP_CODE ");
        sql.add("	     ,itemsum.SWK_TRI_CODE SWK_TRI_CODE ");
        sql.add("	     ,itemsum.SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("        ,itemsum.SWK_HKM_CODE ");
        }
        sql.add("	     ,NULL SWK_SEI_NO ");
        sql.add("	     ,NULL SWK_DEN_DATE ");
        sql.add("	     ,NULL SWK_DEN_NO ");
        sql.add("        ,NULL SWK_APAR_DATE ");
        sql.add("        ,itemsum.SWK_CUR_CODE ");

        sql.add("	     ,SUM(itemsum.DR) DR_KIN	");
        sql.add("	     ,SUM(itemsum.CR) CR_KIN	");
        sql.add("	     ,SUM(itemsum.DR_IN) DR_IN_KIN	");
        sql.add("        ,SUM(itemsum.CR_IN) CR_IN_KIN	");
        sql.add("        ,SUM(itemsum.ZAN) ZAN	");
        sql.add("	     ,SUM(itemsum.IN_ZAN) IN_ZAN	");
        sql.add("        ,NULL AT_KMK_CODE ");
        sql.add("        ,NULL GYO_TEK ");
        sql.add("        ,NULL UPD_KBN ");
        sql.add("        ,NULL SYU_CODE ");
        sql.add("        ,NULL AT_DEP_CODE ");
        sql.add("        ,NULL RATE ");
        sql.add("        ,NULL SWK_DC_KBN ");
        sql.add("        ,itemsum.ROW_TYPE ");
        sql.add("      FROM ");

        // |--- 科目毎集計データ
        sql.add("	    (  ");
        sql.add("	      SELECT /*+RULE*/ ");
        sql.add("	        item_sum.KAI_CODE ");
        sql.add("	       ,dpk.DPK_LVL_? SWK_DEP_CODE ", dc.getLevel());
        sql.add("	       ,item_sum.SWK_TRI_CODE ");
        sql.add("	       ,item_sum.SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("          ,item_sum.SWK_HKM_CODE ");
        }
        sql.add("	       ,item_sum.SWK_SEI_NO ");
        sql.add("	       ,item_sum.SWK_DEN_DATE ");
        sql.add("	       ,item_sum.SWK_DEN_NO ");
        sql.add("	       ,item_sum.SWK_APAR_DATE ");
        sql.add("	       ,item_sum.SWK_CUR_CODE ");

        sql.add("	       ,CASE WHEN item_sum.SWK_DC_KBN = 0 	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = item_sum.SWK_DC_KBN 	");
        sql.add("	                        THEN item_sum.SWK_KIN 	");
        sql.add("	                        ELSE -(item_sum.SWK_KIN) END)	");
        sql.add("	               ELSE 0 END DR	");

        sql.add("	       ,CASE WHEN item_sum.SWK_DC_KBN = 1 	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN  = item_sum.SWK_DC_KBN	");
        sql.add("	                        THEN item_sum.SWK_KIN 	");
        sql.add("	                        ELSE -(item_sum.SWK_KIN) END)	");
        sql.add("	             ELSE 0 END CR	");

        sql.add("	       ,CASE WHEN item_sum.SWK_DC_KBN = 0	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = 0	");
        sql.add("	                        THEN item_sum.SWK_IN_KIN	");
        sql.add("	                        ELSE -(item_sum.SWK_IN_KIN) END)	");
        sql.add("	             ELSE 0 END DR_IN	");

        sql.add("	       ,CASE WHEN item_sum.SWK_DC_KBN = 1	");
        sql.add("	             THEN (CASE WHEN kmk.DC_KBN = 1 	");
        sql.add("	                        THEN item_sum.SWK_IN_KIN	");
        sql.add("	                        ELSE -(item_sum.SWK_IN_KIN) END)	");
        sql.add("	             ELSE 0 END CR_IN	");

        sql.add("	       ,item_sum.SWK_KIN ZAN	");
        sql.add("	       ,item_sum.SWK_IN_KIN IN_ZAN	");
        sql.add("          ,NULL RATE ");
        sql.add("          ,item_sum.SWK_DC_KBN SWK_DC_KBN ");
        sql.add("	       ,1 ROW_TYPE ");
        sql.add("	      FROM  ");

        sql.add("	      " + tempTableName + " item_sum ");
        sql.add("	      INNER JOIN DPK_MST dpk ");
        sql.add("	         ON item_sum.KAI_CODE           = dpk.KAI_CODE ");
        sql.add("	         AND item_sum.SWK_DEP_CODE      = dpk.DPK_DEP_CODE ");
        sql.add("          " + strSQLDpk);
        sql.add("	      LEFT JOIN KMK_MST kmk 	");
        sql.add("	         ON item_sum.KAI_CODE = kmk.KAI_CODE 	");
        sql.add("	         AND item_sum.SWK_KMK_CODE = kmk.KMK_CODE 	");
        sql.add("	      WHERE ");
        sql.add("	        item_sum.KAI_CODE = ? ", condition.getCompany().getCode());

        if (condition.getForeignCurBase()) {
            sql.add("           AND item_sum.SWK_CUR_CODE <> ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        if (condition.getJpyBase()) {
            sql.add("           AND item_sum.SWK_CUR_CODE = ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        sql.add("	        AND item_sum.DEL_FLG = 0 ");
        sql.add("	        AND (item_sum.SWK_SEI_NO IS NULL ");
        sql.add("	           AND item_sum.SWK_DEN_DATE <= ? ", slipDateE);
        sql.add("	           OR (	");
        sql.add("	                 item_sum.SWK_SEI_NO IS NOT NULL ");
        sql.add("	              ) ");
        sql.add("	            )	");
        sql.add("	      ) itemsum ");
        sql.add("      GROUP BY ");
        sql.add("	     itemsum.KAI_CODE ");
        sql.add("	    ,itemsum.SWK_DEP_CODE ");
        sql.add("       ,itemsum.SWK_TRI_CODE ");
        sql.add("	    ,itemsum.SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("       ,itemsum.SWK_HKM_CODE ");
        }
        sql.add("       ,itemsum.SWK_CUR_CODE ");
        sql.add("	    ,itemsum.ROW_TYPE ");

        sql.add("	  UNION ALL ");

        // |--- 明細データ ---|
        sql.add("	    SELECT /*+RULE*/ ");
        // Detail lines join back to SWK_DTL by company, slip number and line number to fetch
        // fields the work table does not hold. Because the join is inner, AR and AP balance rows
        // appear as lines only when such a journal line exists.
        sql.add("	      tmp_detail.KAI_CODE ");
        sql.add("	     ,dpk.DPK_LVL_? SWK_DEP_CODE ", dc.getLevel());
        sql.add("	     ,tmp_detail.SWK_TRI_CODE ");
        sql.add("	     ,tmp_detail.SWK_KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("        ,tmp_detail.SWK_HKM_CODE ");
        }
        sql.add("	     ,tmp_detail.SWK_SEI_NO ");
        sql.add("	     ,tmp_detail.SWK_DEN_DATE ");
        sql.add("	     ,tmp_detail.SWK_DEN_NO ");
        sql.add("	     ,tmp_detail.SWK_APAR_DATE ");
        sql.add("	     ,tmp_detail.SWK_CUR_CODE ");

        sql.add("	     ,CASE WHEN tmp_detail.SWK_DC_KBN = 0	");
        sql.add("	           THEN (CASE WHEN kmk.DC_KBN = tmp_detail.SWK_DC_KBN 	");
        sql.add("	                      THEN tmp_detail.SWK_KIN	");
        sql.add("	                      ELSE -(tmp_detail.SWK_KIN) END)	");
        sql.add("	           ELSE 0 END DR_KIN	");

        sql.add("	     ,CASE WHEN tmp_detail.SWK_DC_KBN = 1	");
        sql.add("	           THEN (CASE WHEN kmk.DC_KBN = tmp_detail.SWK_DC_KBN 	");
        sql.add("	                      THEN tmp_detail.SWK_KIN	");
        sql.add("	                      ELSE -(tmp_detail.SWK_KIN) END)	");
        sql.add("	           ELSE 0 END CR_KIN	");

        sql.add("	     ,CASE WHEN tmp_detail.SWK_DC_KBN = 0	");
        sql.add("	           THEN (CASE WHEN kmk.DC_KBN = 0	");
        sql.add("	                      THEN tmp_detail.SWK_IN_KIN	");
        sql.add("	                      ELSE -(tmp_detail.SWK_IN_KIN) END)	");
        sql.add("	           ELSE 0 END DR_IN_KIN	");

        sql.add("	     ,CASE WHEN tmp_detail.SWK_DC_KBN = 1	");
        sql.add("	           THEN (CASE WHEN kmk.DC_KBN = 1 	");
        sql.add("	                      THEN tmp_detail.SWK_IN_KIN	");
        sql.add("	                      ELSE -(tmp_detail.SWK_IN_KIN) END)	");
        sql.add("	           ELSE 0 END CR_IN_KIN	");

        sql.add("	     ,tmp_detail.SWK_KIN ZAN	");
        sql.add("	     ,tmp_detail.SWK_IN_KIN IN_ZAN	");
        sql.add("        ,swk.SWK_AT_KMK_CODE AT_KMK_CODE ");
        sql.add("        ,swk.SWK_GYO_TEK GYO_TEK ");
        sql.add("        ,swk.SWK_UPD_KBN UPD_KBN ");
        sql.add("        ,swk.DEN_SYU_CODE SYU_CODE ");
        sql.add("        ,swk.SWK_AT_DEP_CODE AT_DEP_CODE ");
        sql.add("        ,swk.SWK_CUR_RATE RATE ");
        sql.add("        ,tmp_detail.SWK_DC_KBN SWK_DC_KBN ");
        sql.add("	     ,0 ROW_TYPE ");
        sql.add("	    FROM ");

        sql.add("	      " + tempTableName + " tmp_detail ");
        sql.add("	    INNER JOIN SWK_DTL swk ");
        sql.add("	      ON tmp_detail.KAI_CODE = swk.KAI_CODE ");
        sql.add("	      AND tmp_detail.SWK_DEN_NO = swk.SWK_DEN_NO ");
        sql.add("         AND tmp_detail.SWK_GYO_NO = swk.SWK_GYO_NO ");
        // (the lines of book 1, as getInsertSQL took them)
        sql.add("         AND swk.SWK_BOOK_NO = ? ", 1);
        sql.add("	    INNER JOIN DPK_MST dpk ");
        sql.add("	      ON tmp_detail.KAI_CODE = dpk.KAI_CODE ");
        sql.add("	      AND tmp_detail.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
        sql.add("         " + strSQLDpk);
        sql.add("	    LEFT JOIN KMK_MST kmk 	");
        sql.add("	      ON tmp_detail.KAI_CODE = kmk.KAI_CODE 	");
        sql.add("	      AND tmp_detail.SWK_KMK_CODE = kmk.KMK_CODE 	");
        sql.add("	    WHERE ");
        sql.add("	      tmp_detail.KAI_CODE = ? ", condition.getCompany().getCode());

        if (condition.getForeignCurBase()) {
            sql.add("           AND tmp_detail.SWK_CUR_CODE <> ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        if (condition.getJpyBase()) {
            sql.add("           AND tmp_detail.SWK_CUR_CODE = ? ", getCompany().getAccountConfig().getKeyCurrency().getCode());
        }

        sql.add("	      AND tmp_detail.DEL_FLG = 0 ");
        sql.add("	      AND (tmp_detail.SWK_SEI_NO IS NULL ");
        sql.add("	         AND tmp_detail.SWK_DEN_DATE <= ?", slipDateE);
        sql.add("	         OR ( ");
        sql.add("	               tmp_detail.SWK_SEI_NO IS NOT NULL ");
        sql.add("	           	");
        sql.add("	        )	");
        sql.add("	      )	");
        sql.add("   ) detail ");
        // Names are attached after the union. Every join is a left join, so a missing master row
        // leaves a name null instead of dropping the row. The only exception is the item join,
        // whose result the WHERE clause below checks.
        sql.add("  LEFT JOIN TRI_MST tri ");
        sql.add("    ON detail.KAI_CODE = tri.KAI_CODE ");
        sql.add("    AND detail.SWK_TRI_CODE = tri.TRI_CODE ");
        sql.add("  LEFT JOIN KMK_MST kmk ");
        sql.add("    ON detail.KAI_CODE = kmk.KAI_CODE ");
        sql.add("    AND detail.SWK_KMK_CODE = kmk.KMK_CODE ");
        // 対象科目の条件
        sql.add("	 AND ( ");
        // isItem records whether a term has been written, so OR goes only between terms. Example:
        // with only AP and AR chosen, the text is kmk.KMK_CNT_AP = '01' OR kmk.KMK_CNT_AR = '01'.
        // Because the test sits in the ON clause of a left join, a row whose item fails it keeps a
        // null kmk instead of being removed here.
        boolean isItem = false;
        // 消込対象のＢＳ科目
        if (condition.isBsItem()) {
            sql.add("	 kmk.KESI_KBN = 1");
            isItem = true;
        }
        // 買掛金項目
        if (condition.isApItem()) {
            if (isItem) {
                sql.add("	 OR ");
            }
            sql.add("	 kmk.KMK_CNT_AP = '01' ");
            isItem = true;
        }
        // 売掛金項目
        if (condition.isArItem()) {
            if (isItem) {
                sql.add("	 OR ");
            }
            sql.add("	 kmk.KMK_CNT_AR = '01' ");
        }
        sql.add("	 ) ");
        sql.add("  LEFT JOIN KMK_MST kmk2 ");
        sql.add("    ON detail.KAI_CODE = kmk2.KAI_CODE ");
        sql.add("    AND detail.AT_KMK_CODE = kmk2.KMK_CODE ");
        if (condition.getSubItemLevel()) {
            sql.add("  LEFT JOIN HKM_MST hkm ");
            sql.add("    ON detail.KAI_CODE = hkm.KAI_CODE ");
            sql.add("    AND detail.SWK_KMK_CODE = hkm.KMK_CODE ");
            sql.add("    AND detail.SWK_HKM_CODE = hkm.HKM_CODE ");
        }
        sql.add("  LEFT JOIN BMN_MST bmn ");
        sql.add("    ON detail.KAI_CODE = bmn.KAI_CODE ");
        sql.add("    AND detail.SWK_DEP_CODE = bmn.DEP_CODE ");
        sql.add("  LEFT JOIN BMN_MST bmn2 ");
        sql.add("    ON detail.KAI_CODE = bmn2.KAI_CODE ");
        sql.add("    AND detail.AT_DEP_CODE = bmn2.DEP_CODE ");
        sql.add("  LEFT OUTER JOIN CUR_MST cur ");
        sql.add("    ON detail.KAI_CODE = cur.KAI_CODE ");
        sql.add("    AND detail.SWK_CUR_CODE = cur.CUR_CODE");
        sql.add("  LEFT OUTER JOIN DEN_SYU_MST den ");
        sql.add("    ON detail.KAI_CODE = den.KAI_CODE ");
        sql.add("    AND detail.SYU_CODE = den.DEN_SYU_CODE");

        sql.add("  LEFT JOIN DPK_MST dpk ");
        sql.add("    ON detail.KAI_CODE = dpk.KAI_CODE ");
        sql.add("    AND detail.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
        sql.add("     " + strSQLDpk);
        // Keeps customer totals and every row whose item joined under the category test. Item
        // totals and detail lines of other items are removed at this point.
        sql.add("  WHERE detail.ROW_TYPE = 2 OR kmk.KMK_CODE IS NOT NULL ");

        // Order
        sql.add("  ORDER BY ");
        // Within a department, customers are sorted ascending with a null customer last, then
        // items with a null item last, so a customer's total row, which has no item, follows its
        // items. Within one item, ROW_TYPE puts the detail lines (0) before the item total (1).
        // Detail lines are then ordered by slip date, slip number, currency and side.
        sql.add("    detail.KAI_CODE  ");
        // 部門
        sql.add("   ,detail.SWK_DEP_CODE  ");
        // 取引先
        sql.add("   ,CASE WHEN detail.SWK_TRI_CODE IS NULL THEN 1 ELSE 0 END  ");
        sql.add("   ,detail.SWK_TRI_CODE ");
        // 勘定科目
        sql.add("   ,CASE WHEN detail.SWK_KMK_CODE IS NULL THEN 1 ELSE 0 END  ");
        sql.add("   ,detail.SWK_KMK_CODE  ");
        // 補助科目
        if (condition.getSubItemLevel()) {
            sql.add("   ,CASE WHEN detail.SWK_HKM_CODE IS NULL THEN 1 ELSE 0 END  ");
            sql.add("   ,detail.SWK_HKM_CODE  ");
        }
        sql.add("   ,detail.ROW_TYPE  ");

        // 明細データのソート
        sql.add("   ,detail.SWK_DEN_DATE  ");
        sql.add("   ,detail.SWK_DEN_NO  ");
        sql.add("   ,detail.SWK_CUR_CODE  ");
        sql.add("   ,detail.SWK_DC_KBN ");

        return sql;
    }

    /**
     * 補助元帳（集計）のデータ取得用ＳＱＬを取得
     *
     * @param condition 補助元帳条件
     * @param tempTableName テンポラリー名
     * @return ＳＱＬ
     */
    protected SQLCreator getSumSelectSQL(CustomersLedgerCondition condition, String tempTableName) {

        // Produces the ageing report rows for each department level and customer: one row per
        // item, and per sub-item when enabled, with ROW_TYPE 0; one per item with ROW_TYPE 1; and
        // one per customer with ROW_TYPE 2. Each row carries the balance in transaction and key
        // currency, plus the same balance split across the five bucket numbers written by
        // getInsertSQL.
        SQLCreator sql = new SQLCreator();
        String keyCur = getCompany().getAccountConfig().getKeyCurrency().getCode();
        DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
        String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

        // 集計データ取得用SQL
        sql.add("	SELECT /*+RULE*/ ");
        sql.add("	    tmp.KAI_CODE  	");
        sql.add("	   ,tmp.DEP_CODE 	");
        sql.add("	   ,bmn.DEP_NAME DEP_NAME 	");
        sql.add("	   ,tmp.TRI_CODE TRI_CODE 	");
        sql.add("	   ,CONCAT(CONCAT(NVL(tri.TRI_NAME,''), ' '), NVL(tri.JIG_NAME,'')) TRI_NAME 	");
        sql.add("	   ,tmp.KMK_CODE KMK_CODE 	");
        sql.add("	   ,kmk.KMK_NAME KMK_NAME 	");
        if (condition.getSubItemLevel()) {
            sql.add("	   ,tmp.HKM_CODE HKM_CODE 	");
            sql.add("	   ,hkm.HKM_NAME HKM_NAME 	");
        }
        sql.add("	   ,tmp.CUR_CODE");
        sql.add("      ,cur.DEC_KETA    ");
        sql.add("	   ,tmp.BALANCE_IN_SUM");
        sql.add("	   ,tmp.BALANCE_SUM 	");
        sql.add("	   ,tmp.IN_MONTH_DIFF_1 	");
        sql.add("	   ,tmp.MONTH_DIFF_1 	");
        sql.add("	   ,tmp.IN_MONTH_DIFF_2 	");
        sql.add("	   ,tmp.MONTH_DIFF_2 	");
        sql.add("	   ,tmp.IN_MONTH_DIFF_3 	");
        sql.add("	   ,tmp.MONTH_DIFF_3 	");
        sql.add("	   ,tmp.IN_MONTH_DIFF_4 	");
        sql.add("	   ,tmp.MONTH_DIFF_4 	");
        sql.add("	   ,tmp.IN_MONTH_DIFF_100 	");
        sql.add("	   ,tmp.MONTH_DIFF_100 	");
        sql.add("	   ,tmp.ROW_TYPE");
        sql.add("	  FROM (");
        // |--- 明細データ集計 ---|
        sql.add("	     SELECT");
        sql.add("	         tmp.KAI_CODE KAI_CODE 	");
        sql.add("	        ,dpk.DPK_LVL_? DEP_CODE", dc.getLevel());
        sql.add("	        ,tmp.SWK_TRI_CODE TRI_CODE 	");
        // Unless the foreign-currency flag is set, the currency column is the key-currency literal
        // and currency is left out of GROUP BY, so all of a customer's currencies for one item
        // collapse into one row. BALANCE_IN_SUM then adds transaction amounts of different
        // currencies together. mappingDetailUpper reads it only under the foreign-currency flag,
        // while mappingSumDetail always reads it.
        if (condition.getForeignCurBase()) {
            sql.add("	        ,tmp.SWK_CUR_CODE CUR_CODE");
        } else {
            sql.add("	        ,? CUR_CODE", keyCur);
        }
        sql.add("	        ,tmp.SWK_KMK_CODE KMK_CODE 	");
        if (condition.getSubItemLevel()) {
            sql.add("	        ,tmp.SWK_HKM_CODE HKM_CODE 	");
        }
        // Each bucket pair sums the amounts whose SWK_MONTH_DIFF equals that number. The insert
        // writes only 1, 2, 3, 4 or 100, so the five pairs add up to BALANCE_IN_SUM and
        // BALANCE_SUM. Example: rows of 3000 in bucket 1 and 2000 in bucket 100 give MONTH_DIFF_1
        // 3000, MONTH_DIFF_100 2000 and BALANCE_SUM 5000.
        sql.add("	        ,SUM(tmp.SWK_IN_KIN) BALANCE_IN_SUM");
        sql.add("	        ,SUM(tmp.SWK_KIN ) BALANCE_SUM 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 1 THEN tmp.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_1 	");
        sql.add("	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 1 THEN tmp.SWK_KIN ELSE 0 END)       MONTH_DIFF_1 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 2 THEN tmp.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_2 	");
        sql.add("	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 2 THEN tmp.SWK_KIN ELSE 0 END)       MONTH_DIFF_2 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 3 THEN tmp.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_3 	");
        sql.add("	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 3 THEN tmp.SWK_KIN ELSE 0 END)       MONTH_DIFF_3 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 4 THEN tmp.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_4 	");
        sql.add("	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 4 THEN tmp.SWK_KIN ELSE 0 END)       MONTH_DIFF_4 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 100 THEN tmp.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_100 	");
        sql.add(
            "	        ,SUM(CASE WHEN tmp.SWK_MONTH_DIFF = 100 THEN tmp.SWK_KIN ELSE 0 END)       MONTH_DIFF_100  	");
        sql.add("	        ,0 ROW_TYPE");
        sql.add("	   FROM  " + tempTableName + " tmp	");
        sql.add("	   INNER JOIN DPK_MST dpk");
        sql.add("	    ON tmp.KAI_CODE = dpk.KAI_CODE");
        sql.add("	    AND tmp.SWK_DEP_CODE = dpk.DPK_DEP_CODE");
        sql.add("         " + strSQLDpk);
        // Unlike the detail query, there is no SEI_NO or month-end test here, so every unflagged
        // row counts.
        sql.add("	   WHERE tmp.DEL_FLG = 0");

        if (condition.getForeignCurBase()) {
            // 外貨
            sql.add("	   AND tmp.SWK_CUR_CODE <> ?", keyCur);
        }
        if (condition.getJpyBase()) {
            // 基軸通貨
            sql.add("	   AND tmp.SWK_CUR_CODE = ?", keyCur);
        }

        sql.add("	     GROUP BY");
        sql.add("	      tmp.KAI_CODE 	");
        // The GROUP BY repeats the level column and must use the same level number as the select
        // list.
        sql.add("	     ,dpk.DPK_LVL_?", dc.getLevel());
        sql.add("	     ,tmp.SWK_TRI_CODE 	");

        if (condition.getForeignCurBase()) {
            sql.add("	     ,tmp.SWK_CUR_CODE");
        }

        sql.add("	     ,tmp.SWK_KMK_CODE");
        if (condition.getSubItemLevel()) {
            sql.add("	     ,tmp.SWK_HKM_CODE");
        }

        // |--- 科目毎集計 ---|

        sql.add(" UNION ALL");

        sql.add("	       SELECT /*+RULE*/ ");
        sql.add("	        item_sum.KAI_CODE KAI_CODE 	");
        sql.add("	       ,dpk.DPK_LVL_? DEP_CODE", dc.getLevel());
        sql.add("	       ,item_sum.SWK_TRI_CODE TRI_CODE");

        if (condition.getForeignCurBase()) {
            sql.add("	        ,item_sum.SWK_CUR_CODE CUR_CODE");
        } else {
            sql.add("	        ,? CUR_CODE", keyCur);
        }

        sql.add("	       ,item_sum.SWK_KMK_CODE KMK_CODE");

        // At sub-item level the item total fills HKM_CODE with NULL so that every union branch has
        // the same column count. When the flag is off, this branch and the ROW_TYPE 0 branch group
        // by the same keys and produce the same sums for each item.
        if (condition.getSubItemLevel()) {
            sql.add("	       ,NULL HKM_CODE");
        }

        sql.add("	       ,SUM(item_sum.SWK_IN_KIN) BALANCE_IN_SUM");
        sql.add("	       ,SUM(item_sum.SWK_KIN ) BALANCE_SUM 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 1 THEN item_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_1 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 1 THEN item_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_1 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 2 THEN item_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_2 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 2 THEN item_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_2 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 3 THEN item_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_3 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 3 THEN item_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_3 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 4 THEN item_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_4 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 4 THEN item_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_4 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 100 THEN item_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_100 	");
        sql.add(
            "	       ,SUM(CASE WHEN item_sum.SWK_MONTH_DIFF = 100 THEN item_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_100 	");
        sql.add("	       ,1 ROW_TYPE");
        sql.add("	     FROM " + tempTableName + " item_sum");
        sql.add("	     INNER JOIN DPK_MST dpk");
        sql.add("	       ON item_sum.KAI_CODE = dpk.KAI_CODE");
        sql.add("	       AND item_sum.SWK_DEP_CODE = dpk.DPK_DEP_CODE");
        sql.add("           " + strSQLDpk);
        sql.add("	     WHERE item_sum.DEL_FLG = 0");

        if (condition.getForeignCurBase()) {
            // 外貨
            sql.add("	   AND item_sum.SWK_CUR_CODE <> ?", keyCur);
        }
        if (condition.getJpyBase()) {
            // 基軸通貨
            sql.add("	   AND item_sum.SWK_CUR_CODE = ?", keyCur);
        }

        sql.add("	    GROUP BY");
        sql.add("	     item_sum.KAI_CODE 	");
        sql.add("	     ,dpk.DPK_LVL_?", dc.getLevel());
        sql.add("	    ,item_sum.SWK_TRI_CODE 	");

        if (condition.getForeignCurBase()) {
            sql.add("	    ,item_sum.SWK_CUR_CODE");
        }

        sql.add("	    ,item_sum.SWK_KMK_CODE");
        sql.add("		");

        // |--- 取引先毎集計 ---|
        sql.add(" UNION ALL");

        sql.add("	     SELECT /*+RULE*/ ");
        sql.add("	        tri_sum.KAI_CODE KAI_CODE 	");
        sql.add("	       ,dpk.DPK_LVL_? DEP_CODE", dc.getLevel());
        sql.add("	       ,tri_sum.SWK_TRI_CODE TRI_CODE");

        if (condition.getForeignCurBase()) {
            sql.add("	        ,tri_sum.SWK_CUR_CODE CUR_CODE");
        } else {
            sql.add("	        ,? CUR_CODE", keyCur);
        }

        // Customer totals have a null item, and the outer WHERE keeps them regardless of item
        // category, so their sums cover every unflagged row of the customer.
        sql.add("	       ,NULL KMK_CODE");
        if (condition.getSubItemLevel()) {
            sql.add("	       ,NULL HKM_CODE");
        }

        sql.add("	       ,SUM(tri_sum.SWK_IN_KIN) BALANCE_IN_SUM");
        sql.add("	       ,SUM(tri_sum.SWK_KIN ) BALANCE_SUM 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 1 THEN tri_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_1 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 1 THEN tri_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_1 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 2 THEN tri_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_2 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 2 THEN tri_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_2 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 3 THEN tri_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_3 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 3 THEN tri_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_3 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 4 THEN tri_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_4 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 4 THEN tri_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_4 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 100 THEN tri_sum.SWK_IN_KIN ELSE 0 END) IN_MONTH_DIFF_100 	");
        sql.add(
            "	       ,SUM(CASE WHEN tri_sum.SWK_MONTH_DIFF = 100 THEN tri_sum.SWK_KIN ELSE 0 END)       MONTH_DIFF_100 	");
        sql.add("	       ,2 ROW_TYPE");
        sql.add("	     FROM " + tempTableName + " tri_sum");
        sql.add("	     INNER JOIN DPK_MST dpk");
        sql.add("	       ON tri_sum.KAI_CODE = dpk.KAI_CODE");
        sql.add("	       AND tri_sum.SWK_DEP_CODE = dpk.DPK_DEP_CODE");
        sql.add("          " + strSQLDpk);
        sql.add("	     WHERE tri_sum.DEL_FLG = 0");

        if (condition.getForeignCurBase()) {
            // 外貨
            sql.add("	   AND tri_sum.SWK_CUR_CODE <> ?", keyCur);
        }
        if (condition.getJpyBase()) {
            // 基軸通貨
            sql.add("	   AND tri_sum.SWK_CUR_CODE = ?", keyCur);
        }

        sql.add("	    GROUP BY");
        sql.add("	     tri_sum.KAI_CODE 	");
        sql.add("	    ,dpk.DPK_LVL_?", dc.getLevel());
        sql.add("	    ,tri_sum.SWK_TRI_CODE 	");

        if (condition.getForeignCurBase()) {
            sql.add("	    ,tri_sum.SWK_CUR_CODE");
        }

        sql.add("		");

        sql.add("	  )	");
        sql.add("	   tmp	");
        sql.add("	  LEFT JOIN TRI_MST tri");
        sql.add("	    ON tmp.KAI_CODE = tri.KAI_CODE");
        sql.add("	    AND tmp.TRI_CODE = tri.TRI_CODE");
        sql.add("	  LEFT JOIN KMK_MST kmk ");
        sql.add("	    ON tmp.KAI_CODE = kmk.KAI_CODE");
        sql.add("	    AND tmp.KMK_CODE = kmk.KMK_CODE");
        // 対象科目の条件
        sql.add("	 AND ( ");
        // This builds the same item-category text as the detail query, so the two must be changed
        // together.
        boolean isItem = false;
        // 消込対象のＢＳ科目
        if (condition.isBsItem()) {
            sql.add("	 kmk.KESI_KBN = 1");
            isItem = true;
        }
        // 買掛金項目
        if (condition.isApItem()) {
            if (isItem) {
                sql.add("	 OR ");
            }
            sql.add("	 kmk.KMK_CNT_AP = '01' ");
            isItem = true;
        }

        // 売掛金項目
        if (condition.isArItem()) {
            if (isItem) {
                sql.add("	 OR ");
            }
            sql.add("	 kmk.KMK_CNT_AR = '01' ");
        }
        sql.add("	 ) ");
        // 補助科目
        if (condition.getSubItemLevel()) {
            sql.add("	  LEFT JOIN HKM_MST hkm");
            sql.add("	    ON tmp.KAI_CODE = hkm.KAI_CODE");
            sql.add("	    AND tmp.KMK_CODE = hkm.KMK_CODE ");
            sql.add("	    AND tmp.HKM_CODE = hkm.HKM_CODE");
        }
        sql.add("	  LEFT JOIN DPK_MST dpk");
        sql.add("	    ON tmp.KAI_CODE = dpk.KAI_CODE");
        sql.add("	    AND tmp.DEP_CODE = dpk.DPK_DEP_CODE");
        sql.add("           " + strSQLDpk);
        sql.add("	  LEFT JOIN BMN_MST bmn");
        sql.add("	    ON tmp.KAI_CODE = bmn.KAI_CODE");
        // The department name is looked up through a second DPK_MST join on the already rolled-up
        // DEP_CODE, taking that row's column at the same level, rather than by DEP_CODE directly.
        sql.add("	    AND dpk.DPK_LVL_? = bmn.DEP_CODE", dc.getLevel());

        sql.add("	  LEFT OUTER JOIN CUR_MST cur 	");
        sql.add("	    ON tmp.KAI_CODE = cur.KAI_CODE 	");
        sql.add("	    AND tmp.CUR_CODE = cur.CUR_CODE");
        sql.add("	  WHERE tmp.ROW_TYPE = 2 OR kmk.KMK_CODE IS NOT NULL ");
        sql.add("	  ORDER BY 	");
        sql.add("	    tmp.KAI_CODE 	");
        sql.add("	   ,tmp.DEP_CODE 	");
        sql.add("	   ,bmn.DEP_NAME 	");
        sql.add("	   ,tmp.TRI_CODE 	");
        sql.add("	   ,CONCAT(CONCAT(NVL(tri.TRI_NAME,''), ' '), NVL(tri.JIG_NAME,'')) ");

        sql.add("      ,CASE WHEN tmp.ROW_TYPE = 2 THEN 0 ELSE 1 END"); // 取引先合計を先頭にする

        // In this report a customer's total comes first within that customer, the opposite of the
        // detail query. With the currency sort, rows go by currency, then item, then ROW_TYPE
        // descending, so the item total (1) comes before its item rows (0). The item sort orders
        // by item first and currency last. The two flags append their keys independently: with
        // both set both lists are appended, and with neither set the order stops at the
        // customer-total key.
        if (condition.getCurSort()) {
            // 通貨コード順
            sql.add("	   ,tmp.CUR_CODE 	");
            sql.add("	   ,tmp.KMK_CODE 	");
            sql.add("	   ,tmp.ROW_TYPE DESC");
            if (condition.getSubItemLevel()) {
                sql.add("	   ,tmp.HKM_CODE 	");
            }
        }

        if (condition.getItemSort()) {
            // 科目順
            sql.add("	   ,tmp.KMK_CODE 	");
            sql.add("	   ,tmp.ROW_TYPE DESC");
            if (condition.getSubItemLevel()) {
                sql.add("	   ,tmp.HKM_CODE 	");
            }
            sql.add("	   ,tmp.CUR_CODE 	");
        }

        return sql;
    }

    /**
     * 検索結果を帳票データに編製
     *
     * @param isDetail 明細の場合true
     * @param condition 補助元帳条件
     * @param rs 検索結果
     * @return 補助元帳
     * @throws Exception
     */
    protected CustomersLedgerBook mapping(boolean isDetail, CustomersLedgerCondition condition, ResultSet rs)
        throws Exception {

        // Walks the rows in the order the query returned them and depends on that order. A header
        // is added whenever the grouping keys differ from the previous row's, so changing an ORDER
        // BY changes where headers fall.
        CustomersLedgerBook book = new CustomersLedgerBook();
        book.setCondition(condition);

        // The book starts with a limit of 38. The summary path at sub-item level replaces it with
        // 28 inside the loop, so an empty result keeps 38.
        book.setMaxRowCount(38);

        // These hold the previous row's keys and are compared with the current row to decide when
        // a new header starts.
        String bmkCode = "";
        String kmkCode = "";
        String hkmCode = "";
        String triCode = "";

        while (rs.next()) {

            // ヘッダマッピング
            if (isDetail) {
                // 明細

                // 取引先合計のデータはヘッダーなし
                if (rs.getInt("ROW_TYPE") != 2) {

                    // Customer-total rows (ROW_TYPE 2) never start a header, but the keys are
                    // still updated from them at the end of the loop. Example: after customer T1's
                    // total row the stored item key comes from a null item. The first item row of
                    // customer T2 therefore differs and starts a header, even if its item code
                    // equals T1's last one.
                    if (condition.getSubItemLevel()) {
                        // 補助科目毎
                        if (!Util.avoidNull(rs.getString("KMK_CODE")).equals(kmkCode)
                            || !Util.avoidNull(rs.getString("HKM_CODE")).equals(hkmCode)
                            || !Util.avoidNull(rs.getString("TRI_CODE")).equals(triCode)) {
                            book.addHeader(mappingHeader(condition, rs));
                        }
                    } else {
                        // 科目毎
                        if (!Util.avoidNull(rs.getString("KMK_CODE")).equals(kmkCode)
                            || !Util.avoidNull(rs.getString("TRI_CODE")).equals(triCode)) {
                            book.addHeader(mappingHeader(condition, rs));
                        }
                    }
                }

            } else {
                // 集計

                if (condition.getSubItemLevel()) {
                    book.setMaxRowCount(28);
                }

                // In the summary, a header starts only when the department changes.
                if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(bmkCode)) {
                    book.addHeader(mappingHeader(condition, rs));
                }
            }

            // 明細情報マッピング
            int rowType = rs.getInt("ROW_TYPE");
            // A ROW_TYPE 0 row becomes two report rows, upper and lower, added together through
            // addDetailsWhenNoSpaceThenNewPage. A total row (ROW_TYPE 1 or 2) becomes a single row
            // through addDetail.
            if (rowType == 0) {
                // 明細データ
                List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
                details.add(mappingDetailUpper(condition, isDetail, rs));
                details.add(mappingDetailLower(condition, isDetail, rs));
                book.addDetailsWhenNoSpaceThenNewPage(details);
            } else {
                // 合計データ
                CustomersLedgerDetail detail = mappingSumDetail(condition, isDetail, rs);
                book.addDetail(detail);

            }

            // The keys are updated after every row, including customer totals, so each comparison
            // looks only at the row just before.
            if (isDetail) {
                kmkCode = Util.avoidNull(rs.getString("KMK_CODE"));
                if (condition.getSubItemLevel()) {
                    hkmCode = Util.avoidNull(rs.getString("HKM_CODE"));
                }
                triCode = Util.avoidNull(rs.getString("TRI_CODE"));
            } else {
                bmkCode = rs.getString("DEP_CODE");
            }

        }
        return book;
    }

    /**
     * @param condition 補助元帳条件
     * @param rs 検索結果
     * @return 帳票ヘッダ
     * @throws Exception
     */
    protected CustomersLedgerHeader mappingHeader(CustomersLedgerCondition condition, ResultSet rs) throws Exception {

        // Reads the department, item and customer columns of the current row. In the summary, a
        // department's first row is its first customer's total, so the item columns of that header
        // are null. Sub-item columns are read only at sub-item level, because only then do the
        // queries select them.
        CustomersLedgerHeader header = new CustomersLedgerHeader();
        header.setDepartmentCode(rs.getString("DEP_CODE"));
        header.setDepartmentName(rs.getString("DEP_NAME"));
        header.setItemCode(rs.getString("KMK_CODE"));
        header.setItemName(rs.getString("KMK_NAME"));
        if (condition.getSubItemLevel()) {
            header.setSubItemCode(rs.getString("HKM_CODE"));
            header.setSubItemName(rs.getString("HKM_NAME"));
        }
        header.setTriCode(rs.getString("TRI_CODE"));
        header.setTriName(rs.getString("TRI_NAME"));

        return header;
    }

    /**
     * @param condition 補助元帳条件
     * @param isDetail 明細の場合true
     * @param rs 検索結果
     * @return 帳票データ明細
     * @throws Exception
     */
    protected CustomersLedgerDetail mappingDetailUpper(CustomersLedgerCondition condition,
        boolean isDetail,
        ResultSet rs) throws Exception {

        // Builds the upper row of a line pair. In detail mode it carries the slip fields and the
        // transaction-currency amount; in summary mode it carries the transaction-currency ageing
        // buckets.
        CustomersLedgerDetail detail = new CustomersLedgerDetail();
        detail.setRowType(CustomersLedgerDetail.RowType.DETAIL_UP);
        detail.setTriCode(rs.getString("TRI_CODE"));
        detail.setItemCode(rs.getString("KMK_CODE"));
        detail.setTriName(rs.getString("TRI_NAME"));
        detail.setItemName(rs.getString("KMK_NAME"));
        detail.setCurCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        if (condition.getSubItemLevel()) {
            detail.setSubItemCode(rs.getString("HKM_CODE"));
        }

        if (isDetail) {
            // 明細
            detail.setSlipDate(rs.getDate("DEN_DATE"));
            detail.setSlipNo(rs.getString("DEN_NO"));
            detail.setSlipTypeName(rs.getString("GYO_TEK"));
            detail.setSlipState(SlipState.getSlipState(rs.getInt("UPD_KBN")));
            detail.setSlipTypeCode(rs.getString("SYU_CODE"));
            detail.setSlipTypeName(rs.getString("DEN_SYU_NAME"));
            detail.setAtDepartmentCode(rs.getString("AT_DEP_CODE"));
            detail.setAtDepartmentName(rs.getString("AT_DEP_NAME"));
            detail.setRemark(rs.getString("GYO_TEK"));
            detail.setDcKbn(rs.getInt("DC_KBN"));
            detail.setSeiSlipNo(rs.getString("SEI_NO"));
            detail.setBalanceInSum(rs.getBigDecimal("IN_ZAN"));

            int dc = rs.getInt("DC_KBN");
            // Foreign amounts are shown only when the line's currency differs from the company key
            // currency, and only on the side DC_KBN names. For a DC_KBN other than 0 or 1 neither
            // amount is set. CUR_CODE must be present, because equals is called on it.
            if (dc == 0) {
                if (detail.getCurCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {
                    detail.setDebitForeignAmount(null);
                    detail.setCreditForeignAmount(null);
                } else {
                    detail.setDebitForeignAmount(rs.getBigDecimal("DR_IN_KIN"));
                    detail.setCreditForeignAmount(null);
                }
            } else if (dc == 1) {
                if (detail.getCurCode().equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {
                    detail.setCreditForeignAmount(null);
                    detail.setDebitForeignAmount(null);
                } else {
                    detail.setCreditForeignAmount(rs.getBigDecimal("CR_IN_KIN"));
                    detail.setDebitForeignAmount(null);
                }
            }

        } else {
            // 集計
            if (condition.getForeignCurBase()) {
                // 合計（通貨）
                detail.setBalanceInSum(rs.getBigDecimal("BALANCE_IN_SUM"));
            }
            // BALANCE_IN_SUM is taken only under the foreign-currency flag, while the buckets are
            // always taken. IN_MONTH_DIFF_100 goes into the fifth bucket.
            detail.setBalanceIn1(rs.getBigDecimal("IN_MONTH_DIFF_1"));
            detail.setBalanceIn2(rs.getBigDecimal("IN_MONTH_DIFF_2"));
            detail.setBalanceIn3(rs.getBigDecimal("IN_MONTH_DIFF_3"));
            detail.setBalanceIn4(rs.getBigDecimal("IN_MONTH_DIFF_4"));
            detail.setBalanceIn5(rs.getBigDecimal("IN_MONTH_DIFF_100"));
        }

        return detail;
    }

    /**
     * @param condition 補助元帳条件
     * @param isDetail 明細の場合true
     * @param rs 検索結果
     * @return 帳票データ明細
     * @throws Exception
     */
    protected CustomersLedgerDetail mappingDetailLower(CustomersLedgerCondition condition,
        boolean isDetail,
        ResultSet rs) throws Exception {

        // Builds the lower row of the pair. In detail mode it carries the due date, counterpart
        // item, rate and the key-currency amount on the DC_KBN side. In summary mode it carries
        // the key-currency total and buckets, with bucket 100 in the fifth slot.
        CustomersLedgerDetail detail = new CustomersLedgerDetail();
        detail.setRowType(CustomersLedgerDetail.RowType.DETIL_DOWN);
        detail.setTriCode(rs.getString("TRI_CODE"));
        detail.setItemCode(rs.getString("KMK_CODE"));
        detail.setTriName(rs.getString("TRI_NAME"));
        detail.setItemName(rs.getString("KMK_NAME"));
        detail.setCurCode(rs.getString("CUR_CODE"));
        if (condition.getSubItemLevel()) {
            detail.setSubItemName(rs.getString("HKM_NAME"));
        }

        if (isDetail) {
            // 明細
            detail.setDcKbn(rs.getInt("DC_KBN"));
            detail.setPayDepositDate(rs.getDate("APAR_DATE"));
            detail.setOtherItemCode(rs.getString("AT_KMK_CODE"));
            detail.setOtherItemName(rs.getString("AT_KMK_NAME"));
            detail.setRate(rs.getBigDecimal("RATE"));
            detail.setDecimalPoint(rs.getInt("DEC_KETA"));
            detail.setBalanceSum(rs.getBigDecimal("ZAN"));

            // As in the upper row, a DC_KBN other than 0 or 1 leaves both key-currency amounts
            // unset.
            int dc = rs.getInt("DC_KBN");
            if (dc == 0) {
                detail.setDebitAmount(rs.getBigDecimal("DR_KIN"));
                detail.setCreditAmount(null);
            } else if (dc == 1) {
                detail.setCreditAmount(rs.getBigDecimal("CR_KIN"));
                detail.setDebitAmount(null);
            }

        } else {
            // 集計
            detail.setBalanceSum(rs.getBigDecimal("BALANCE_SUM"));
            detail.setBalance1(rs.getBigDecimal("MONTH_DIFF_1"));
            detail.setBalance2(rs.getBigDecimal("MONTH_DIFF_2"));
            detail.setBalance3(rs.getBigDecimal("MONTH_DIFF_3"));
            detail.setBalance4(rs.getBigDecimal("MONTH_DIFF_4"));
            detail.setBalance5(rs.getBigDecimal("MONTH_DIFF_100"));

        }

        return detail;
    }

    /**
     * 科目合計・取引先合計用のセット
     *
     * @param condition 補助元帳条件
     * @param isDetail 明細の場合true
     * @param rs 検索結果
     * @return 帳票データ明細
     * @throws Exception
     */
    protected CustomersLedgerDetail mappingSumDetail(CustomersLedgerCondition condition,
        boolean isDetail,
        ResultSet rs) throws Exception {

        // Called for ROW_TYPE 1 and 2 rows. Any value other than 1 is treated as a customer total,
        // which leaves the item and sub-item fields unset.
        CustomersLedgerDetail detail = new CustomersLedgerDetail();
        int rowType = rs.getInt("ROW_TYPE");
        if (rowType == 1) {
            detail.setRowType(CustomersLedgerDetail.RowType.ITEM_SUM);
        } else {
            detail.setRowType(CustomersLedgerDetail.RowType.TRI_SUM);
        }

        detail.setTriCode(rs.getString("TRI_CODE"));
        detail.setTriName(rs.getString("TRI_NAME"));
        if (rowType == 1) {
            detail.setItemCode(rs.getString("KMK_CODE"));
            detail.setItemName(rs.getString("KMK_NAME"));
            if (condition.getSubItemLevel()) {
                detail.setSubItemCode(rs.getString("HKM_CODE"));
                detail.setSubItemName(rs.getString("HKM_NAME"));
            }
        }
        detail.setCurCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        // In detail mode a total carries both debit and credit amounts at once, whereas a line row
        // shows only one side.
        if (isDetail) {
            // 明細の合計データ
            detail.setBalanceInSum(rs.getBigDecimal("IN_ZAN"));
            detail.setDebitForeignAmount(rs.getBigDecimal("DR_IN_KIN"));
            detail.setCreditForeignAmount(rs.getBigDecimal("CR_IN_KIN"));
            detail.setBalanceSum(rs.getBigDecimal("ZAN"));
            detail.setDebitAmount(rs.getBigDecimal("DR_KIN"));
            detail.setCreditAmount(rs.getBigDecimal("CR_KIN"));
        } else {
            // 集計の合計データ
            // 合計（通貨）
            detail.setBalanceInSum(rs.getBigDecimal("BALANCE_IN_SUM"));
            // 経過月別残高（通貨）
            detail.setBalanceIn1(rs.getBigDecimal("IN_MONTH_DIFF_1"));
            detail.setBalanceIn2(rs.getBigDecimal("IN_MONTH_DIFF_2"));
            detail.setBalanceIn3(rs.getBigDecimal("IN_MONTH_DIFF_3"));
            detail.setBalanceIn4(rs.getBigDecimal("IN_MONTH_DIFF_4"));
            detail.setBalanceIn5(rs.getBigDecimal("IN_MONTH_DIFF_100"));

            // 経過月別残高（基軸通貨）
            detail.setBalanceSum(rs.getBigDecimal("BALANCE_SUM"));
            detail.setBalance1(rs.getBigDecimal("MONTH_DIFF_1"));
            detail.setBalance2(rs.getBigDecimal("MONTH_DIFF_2"));
            detail.setBalance3(rs.getBigDecimal("MONTH_DIFF_3"));
            detail.setBalance4(rs.getBigDecimal("MONTH_DIFF_4"));
            detail.setBalance5(rs.getBigDecimal("MONTH_DIFF_100"));
        }

        return detail;
    }

}
