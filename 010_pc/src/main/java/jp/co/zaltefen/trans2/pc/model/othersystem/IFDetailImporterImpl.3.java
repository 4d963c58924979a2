package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.util.Date;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

    /**
     * Bound into SWK_KMK_CODE, SWK_HKM_CODE and SWK_UKM_CODE of the single row UNION1 writes per
     * department, year and book. They are not set in this class.
     */
    String kurikmk = "";
    String kurihkm = "";
    String kuriukm = "";

    /** 改行の代わりに空白で連結するSQLCreator */
    class VCreator extends SQLCreator {

        public VCreator() {
            this.crlf = " ";
        }
    }

    /**
     * 振替処理
     * @param condition
     * @param pcCompany
     * @param kisyu
     * @param conn
     * @throws TException
     */
    protected void pcBalanceTransferred(OtherSystemDataCondition condition, PcCompany pcCompany, Date kisyu, Connection conn)
        throws TException {

        // Compared with department code columns (SWK_DEP_CODE, KRZ_DEP_CODE, DEP_CODE), and
        // written out as KAI_CODE of the generated rows.
        final String pcKaiCode = condition.getPcDepartmentCode();
        // Rows are read from year nendo-1 and written as year nendo, month 0. For example, nendo
        // 11 reads year 10 and writes year 11.
        final int nendo = condition.getFiscalyear();
        final Date acceptDate = getNowYMD();
        // For example, a kisyu on the first day of a month gives the last day of the previous
        // month as the slip date of every generated row.
        final Date endDate = DateUtil.addDay(kisyu, -1);
        // 		末日=期首の前日

        SQLCreator sql = null;

        // 消込伝票の削除
        {
            // Removes rows a previous run generated before inserting again, so a rerun does not
            // duplicate them. It matches what the insert writes: month 0 of nendo, with KAI_CODE
            // equal to the department code. It deletes every such month-0 row, not only those
            // marked 'BALANCE'. The EXISTS filter is the same as the insert's, so departments
            // without year nendo-1 rows in PC_KRZ_ZAN are left alone.
            sql = new VCreator();
            sql.add(" DELETE FROM PC_IF_SWK_DAT ");
            sql.add(" WHERE PC_IF_SWK_DAT.KAI_CODE   = ? ", pcKaiCode);
            sql.add(" AND   PC_IF_SWK_DAT.SWK_NENDO  = ? ", nendo);
            sql.add(" AND   PC_IF_SWK_DAT.SWK_TUKIDO = ? ", 0);
            sql.add(" AND   EXISTS ( ");
            sql.add("           SELECT * FROM PC_BMN_MST bmn ");
            sql.add("           WHERE PC_IF_SWK_DAT.KAI_CODE = bmn.DEP_CODE ");
            sql.add("           AND EXISTS ( ");
            sql.add("                    SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                    WHERE zan.KRZ_NENDO    = ? ", nendo - 1);
            sql.add("                    AND   zan.KRZ_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                      ) ");
            sql.add("              ) ");

            DBUtil.execute(conn, sql);
        }

        // 消し込み伝票の追加
        {
            sql = new VCreator();
            sql.add(" INSERT INTO PC_IF_SWK_DAT ( ");
            sql.add("    KAI_CODE, ");
            sql.add("    SWK_DEN_DATE, ");
            sql.add("    SWK_DEN_NO, ");
            sql.add("    SWK_UKE_DATE, ");
            sql.add("    SWK_NENDO, ");
            sql.add("    SWK_TUKIDO, ");
            sql.add("    SWK_UPD_KBN, ");
            sql.add("    SWK_KSN_KBN, ");
            sql.add("    SWK_DEP_CODE, ");
            sql.add("    SWK_KMK_CODE, ");
            sql.add("    SWK_HKM_CODE, ");
            sql.add("    SWK_UKM_CODE, ");
            sql.add("    SWK_TRI_CODE, ");
            sql.add("    SWK_CUR_CODE, ");
            sql.add("    SWK_DC_KBN, ");
            sql.add("    SWK_KNR_CODE_1, ");
            sql.add("    SWK_KNR_CODE_2, ");
            sql.add("    SWK_KNR_CODE_3, ");
            sql.add("    SWK_KNR_CODE_4, ");
            sql.add("    SWK_KNR_CODE_5, ");
            sql.add("    SWK_KNR_CODE_6, ");
            sql.add("    SWK_GYO_TEK_CODE, ");
            sql.add("    SWK_GYO_TEK, ");
            sql.add("    SWK_KIN, ");
            sql.add("    SWK_BOOK_NO, ");
            sql.add("    SWK_ADJ_KBN, ");
            sql.add("    SWK_AT_KMK_CODE, ");
            sql.add("    SWK_AT_HKM_CODE, ");
            sql.add("    SWK_AT_UKM_CODE, ");
            sql.add("    SWK_IN_KIN, ");
            sql.add("    SWK_CUR_RATE, ");
            sql.add("    SWK_KESI_KBN, ");
            sql.add("    SWK_GYO_NO ");
            sql.add(" ) ");

            // INSERT句
            sql.add(" SELECT  ");
            sql.add("     swk.KAI_CODE, ");
            sql.add("     swk.SWK_DEN_DATE, ");
            sql.add("     swk.SWK_DEN_NO, ");
            sql.add("     swk.SWK_UKE_DATE, ");
            sql.add("     swk.SWK_NENDO, ");
            sql.add("     swk.SWK_TUKIDO, ");
            sql.add("     swk.SWK_UPD_KBN, ");
            sql.add("     swk.SWK_KSN_KBN, ");
            sql.add("     swk.SWK_DEP_CODE, ");
            sql.add("     swk.SWK_KMK_CODE, ");
            sql.add("     swk.SWK_HKM_CODE, ");
            sql.add("     swk.SWK_UKM_CODE, ");
            sql.add("     swk.SWK_TRI_CODE, ");
            sql.add("     swk.SWK_CUR_CODE, ");
            sql.add("     swk.SWK_DC_KBN, ");
            sql.add("     swk.SWK_KNR_CODE_1, ");
            sql.add("     swk.SWK_KNR_CODE_2, ");
            sql.add("     swk.SWK_KNR_CODE_3, ");
            sql.add("     swk.SWK_KNR_CODE_4, ");
            sql.add("     swk.SWK_KNR_CODE_5, ");
            sql.add("     swk.SWK_KNR_CODE_6, ");
            sql.add("     swk.SWK_GYO_TEK_CODE, ");
            sql.add("     swk.SWK_GYO_TEK, ");
            sql.add("     swk.SWK_KIN, ");
            sql.add("     swk.SWK_BOOK_NO, ");
            sql.add("     swk.SWK_ADJ_KBN, ");
            sql.add("     swk.SWK_AT_KMK_CODE, ");
            sql.add("     swk.SWK_AT_HKM_CODE, ");
            sql.add("     swk.SWK_AT_UKM_CODE, ");
            sql.add("     swk.SWK_IN_KIN, ");
            sql.add("     swk.SWK_CUR_RATE, ");
            sql.add("     swk.SWK_KESI_KBN, ");
            // SWK_GYO_NO numbers the combined rows from 1. MySQL has no ROWNUM, so it counts with
            // the session variable @i, which is reset by the derived table in the FROM clause.
            if (DBUtil.isUseMySQL) {
                sql.add("    @i := @i + 1 AS ROWNUM ");
            } else {
                sql.add("	ROWNUM ");
            }

            // FROM副問い合わせ
            sql.add(" FROM ");

            // This must stay the first item in FROM so @i is 0 before any row is numbered.
            if (DBUtil.isUseMySQL) {
                sql.add("     (SELECT @i := 0) AS INDEX_NUM, ");
            }

            sql.add(" ( ");

            // 　UNION1 現行消し込み伝票の作成
            sql.add("     SELECT ");
            sql.add("         dtl.SWK_DEP_CODE KAI_CODE, ");
            // Each branch binds endDate and acceptDate again, because every '?' takes its own
            // value.
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            // 		INSERT_1: 末日=期首の前日 INSERT_1: 本日
            sql.add("         dtl.SWK_NENDO + 1 SWK_NENDO, ");
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN, ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            sql.add("         ? SWK_KMK_CODE, ", kurikmk);
            sql.add("         ? SWK_HKM_CODE, ", kurihkm);
            sql.add("         ? SWK_UKM_CODE, ", kuriukm);
            sql.add("         NULL SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            sql.add("         1 SWK_DC_KBN, ");
            sql.add("         NULL SWK_KNR_CODE_1, ");
            sql.add("         NULL SWK_KNR_CODE_2, ");
            sql.add("         NULL SWK_KNR_CODE_3, ");
            sql.add("         NULL SWK_KNR_CODE_4, ");
            sql.add("         NULL SWK_KNR_CODE_5, ");
            sql.add("         NULL SWK_KNR_CODE_6, ");
            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // Signed so that lines on the account's own side add and lines on the other side
            // subtract, negated again when kmk.DC_KBN is 0. For example, with DC_KBN 1, lines of
            // 100 on side 1 and 30 on side 0 give 70. With DC_KBN 0, lines of 100 on side 0 and 30
            // on side 1 give -70. The row is always written with SWK_DC_KBN 1. SWK_IN_KIN below
            // repeats this expression and must stay identical.
            sql.add("         SUM(CASE WHEN kmk.DC_KBN = 0 ");
            sql.add("                      THEN (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                     THEN dtl.SWK_KIN ELSE -dtl.SWK_KIN ");
            sql.add("                            END) * -1 ");
            sql.add("                  ELSE (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                 THEN dtl.SWK_KIN ");
            sql.add("                             ELSE -dtl.SWK_KIN ");
            sql.add("                        END) ");
            sql.add("             END) SWK_KIN, ");
            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         0 SWK_ADJ_KBN, "); // 明細.調整区分
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(CASE WHEN kmk.DC_KBN = 0 ");
            sql.add("                      THEN (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                     THEN dtl.SWK_KIN ");
            sql.add("                                 ELSE -dtl.SWK_KIN ");
            sql.add("                            END) * -1 ");
            sql.add("                  ELSE (CASE WHEN dtl.SWK_DC_KBN = kmk.DC_KBN ");
            sql.add("                                 THEN dtl.SWK_KIN ");
            sql.add("                             ELSE -dtl.SWK_KIN ");
            sql.add("                        END) ");
            sql.add("             END) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            sql.add("         9 SWK_KESI_KBN ");
            // UNION1 takes only KMK_SHU '1' accounts and has no HAVING, so one row per department,
            // year and book is written even when the total is 0.
            sql.add("     FROM PC_SWK_DTL dtl ");
            sql.add("         INNER JOIN PC_KMK_MST kmk ");
            sql.add("         ON  dtl.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("         AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
            sql.add("         AND kmk.KMK_SHU      = '1' ");
            sql.add("         INNER JOIN PC_CMP_MST cmp ");
            sql.add("         ON dtl.KAI_CODE = cmp.KAI_CODE ");
            sql.add("     WHERE dtl.SWK_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   dtl.SWK_NENDO    = ? ", nendo - 1);
            sql.add("     AND EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                  WHERE dtl.SWK_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                  AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                              WHERE zan.KRZ_NENDO = ? ", nendo - 1);
            sql.add("                              AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                ) ");
            sql.add("     AND NOT EXISTS (SELECT 1 FROM PC_SWK_KMK_MST swk  ");
            sql.add("              WHERE dtl.KAI_CODE     = swk.KAI_CODE  ");
            sql.add("              AND   dtl.SWK_KMK_CODE = swk.KMK_CODE ");
            // NULL codes are compared as ' ' so that a detail with no sub-code matches a
            // PC_SWK_KMK_MST row with no sub-code. A plain '=' would never match two NULLs, and
            // such details would not be excluded.
            sql
                .add("              AND   CASE WHEN dtl.SWK_HKM_CODE IS NULL THEN ' ' ELSE dtl.SWK_HKM_CODE END = CASE WHEN swk.HKM_CODE IS NULL THEN ' ' ELSE swk.HKM_CODE END ");
            sql
                .add("              AND   CASE WHEN dtl.SWK_UKM_CODE IS NULL THEN ' ' ELSE dtl.SWK_UKM_CODE END = CASE WHEN swk.UKM_CODE IS NULL THEN ' ' ELSE swk.UKM_CODE END ");
            // Only combinations registered with KMK_CNT 1 are excluded from the total.
            sql.add("              AND   swk.KMK_CNT = 1 ");
            sql.add("                    ) ");
            sql.add("     GROUP BY ");
            // Grouped without the account, so all KMK_SHU '1' accounts of a book collapse into a
            // single amount.
            sql.add("         dtl.KAI_CODE, ");
            sql.add("         dtl.SWK_NENDO, ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         dtl.SWK_BOOK_NO ");

            sql.add("     UNION ALL ");

            // 　UNION2 勘定ごと部門ごとの残高

            sql.add("     SELECT  ");
            sql.add("         krz.KRZ_DEP_CODE KAI_CODE, ");
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            sql.add("         krz.KRZ_NENDO + 1 SWK_NENDO, ");
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN, ");
            // The NVL opened here is closed by the fallback KRZ_DEP_CODE after the call, so the
            // call's output must form the first NVL argument.
            sql.add("         NVL( ");
            addPcZanSegmentReplace(false, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         krz.KRZ_DEP_CODE), ");
            sql.add("         krz.KRZ_KMK_CODE SWK_KMK_CODE, ");
            sql.add("         krz.KRZ_HKM_CODE SWK_HKM_CODE, ");
            sql.add("         krz.KRZ_UKM_CODE SWK_UKM_CODE, ");
            sql.add("         krz.KRZ_TRI_CODE SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            sql.add("         kmk.DC_KBN SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // NVL makes a NULL balance count as 0 instead of making the sum NULL.
            sql.add("         SUM(NVL(krz.KRZ_ZAN_12,0)) SWK_KIN, ");
            sql.add("         krz.KRZ_BOOK_NO SWK_BOOK_NO, ");
            sql.add("         krz.KRZ_ADJ_KBN SWK_ADJ_KBN, ");
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(NVL(krz.KRZ_ZAN_12,0)) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            sql.add("         9 SWK_KESI_KBN ");

            // UNION2 carries over year nendo-1 balances of KMK_SHU '0' accounts, posted on each
            // account's own DC_KBN side.
            sql.add("     FROM PC_KRZ_ZAN krz ");
            sql.add("         INNER JOIN PC_KMK_MST kmk ");
            sql.add("         ON  krz.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("         AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
            sql.add("         AND kmk.KMK_SHU      = '0' ");
            sql.add("         INNER JOIN PC_CMP_MST cmp ");
            sql.add("         ON krz.KAI_CODE = cmp.KAI_CODE ");
            sql.add("     WHERE krz.KRZ_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   krz.KRZ_NENDO    = ? ", nendo - 1);
            sql.add("     AND   EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                    WHERE krz.KRZ_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                    AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                                WHERE zan.KRZ_NENDO = ? ", nendo - 1);
            sql.add("                                AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                  ) ");
            sql.add("     GROUP BY ");
            sql.add("         krz.KRZ_DEP_CODE, ");
            sql.add("         krz.KRZ_NENDO, ");
            // Each non-aggregated expression of the SELECT list must be repeated here with the
            // same flag (false for this krz branch). Otherwise the grouping no longer matches the
            // selected columns.
            sql.add("         NVL( ");
            addPcZanSegmentReplace(false, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         krz.KRZ_DEP_CODE), ");
            sql.add("         krz.KRZ_KMK_CODE, ");
            sql.add("         krz.KRZ_HKM_CODE, ");
            sql.add("         krz.KRZ_UKM_CODE, ");
            sql.add("         krz.KRZ_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         kmk.DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(false, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         krz.KRZ_BOOK_NO, ");
            sql.add("         krz.KRZ_ADJ_KBN ");

            // 残高が０でないもののみを抽出
            sql.add("     HAVING  SUM(NVL(krz.KRZ_ZAN_12,0)) <> 0 ");

            sql.add("     UNION ALL ");

            // UNION3 消し込み伝票の作成
            sql.add("     SELECT  ");
            sql.add("         dtl.SWK_DEP_CODE KAI_CODE, ");
            sql.add("         ? SWK_DEN_DATE, ", endDate);
            sql.add("         'BALANCE' SWK_DEN_NO, ");
            sql.add("         ? SWK_UKE_DATE, ", acceptDate);
            // 		INSERT_1: 末日=期首の前日
            sql.add("         dtl.SWK_NENDO + 1 SWK_NENDO, ");
            sql.add("         0 SWK_TUKIDO, ");
            sql.add("         1 SWK_UPD_KBN, ");
            sql.add("         0 SWK_KSN_KBN,     ");
            sql.add("         NVL( ");
            addPcZanSegmentReplace(true, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         dtl.SWK_DEP_CODE), ");
            sql.add("         dtl.SWK_KMK_CODE SWK_KMK_CODE, ");
            sql.add("         dtl.SWK_HKM_CODE SWK_HKM_CODE, ");
            sql.add("         dtl.SWK_UKM_CODE SWK_UKM_CODE, ");
            sql.add("         dtl.SWK_TRI_CODE SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE SWK_CUR_CODE, ");
            sql.add("         dtl.SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         NULL SWK_GYO_TEK_CODE, ");
            sql.add("         NULL SWK_GYO_TEK, ");
            // Amounts are summed unsigned. SWK_DC_KBN is in the grouping, so each side of an
            // account gives its own row.
            sql.add("         SUM(NVL(dtl.SWK_KIN,0)) SWK_KIN, ");
            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         dtl.SWK_ADJ_KBN, "); // 明細.調整区分
            sql.add("         NULL SWK_AT_KMK_CODE, ");
            sql.add("         NULL SWK_AT_HKM_CODE, ");
            sql.add("         NULL SWK_AT_UKM_CODE, ");
            sql.add("         SUM(NVL(dtl.SWK_KIN,0)) SWK_IN_KIN, ");
            sql.add("         NULL SWK_CUR_RATE, ");
            sql.add("         9 SWK_KESI_KBN ");

            // UNION3 reads year nendo-1 details of KMK_SHU '0' accounts. The inner joins leave out
            // details whose header or header PC_TEK_MST row is missing.
            sql.add("     FROM PC_SWK_DTL dtl ");
            sql.add("     INNER JOIN PC_SWK_HDR hdr  ");
            sql.add("	  ON  dtl.KAI_CODE     = hdr.KAI_CODE  ");
            sql.add("     AND dtl.SWK_DEN_DATE = hdr.SWK_DEN_DATE  ");
            sql.add("     AND dtl.SWK_DEN_NO   = hdr.SWK_DEN_NO  ");
            sql.add("     INNER JOIN PC_TEK_MST tek  ");
            sql.add("	  ON  hdr.KAI_CODE     = tek.KAI_CODE  ");
            sql.add("     AND hdr.SWK_TEK_CODE = tek.TEK_CODE  ");
            sql.add("     INNER JOIN PC_KMK_MST kmk ");
            sql.add("     ON  dtl.KAI_CODE     = kmk.KAI_CODE ");
            sql.add("     AND dtl.SWK_KMK_CODE = kmk.KMK_CODE ");
            sql.add("     AND kmk.KMK_SHU      = '0' ");
            sql.add("     INNER JOIN PC_CMP_MST cmp ");
            sql.add("     ON dtl.KAI_CODE = cmp.KAI_CODE ");
            sql.add("     WHERE dtl.SWK_DEP_CODE = ? ", pcKaiCode);
            sql.add("     AND   dtl.SWK_NENDO    = ? ", nendo - 1);
            sql.add("     AND   EXISTS ( SELECT 1 FROM PC_BMN_MST bmn ");
            sql.add("                    WHERE dtl.SWK_DEP_CODE = bmn.DEP_CODE ");
            sql.add("                    AND EXISTS (SELECT 1 FROM PC_KRZ_ZAN zan ");
            sql.add("                                WHERE zan.KRZ_NENDO  = ? ", nendo - 1);
            sql.add("                                AND zan.KRZ_DEP_CODE = bmn.DEP_CODE) ");
            sql.add("                  ) ");
            sql.add("     GROUP BY ");
            sql.add("         dtl.SWK_DEP_CODE, ");
            sql.add("         dtl.SWK_NENDO, ");
            sql.add("         NVL( ");
            // Must repeat the SELECT list's calls with the same flag (true for this dtl branch)
            // for the grouping to match.
            addPcZanSegmentReplace(true, CompanySegmentType.DEPARTMENT, pcCompany, sql);
            sql.add("         dtl.SWK_DEP_CODE), ");
            sql.add("         dtl.SWK_KMK_CODE, ");
            sql.add("         dtl.SWK_HKM_CODE, ");
            sql.add("         dtl.SWK_UKM_CODE, ");
            sql.add("         dtl.SWK_TRI_CODE, ");
            sql.add("         cmp.CUR_CODE, ");
            sql.add("         dtl.SWK_DC_KBN, ");

            // 会社情報から溶出ル管理名称初期値(1～6)
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT1, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT2, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT3, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT4, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT5, pcCompany, sql);
            addPcZanSegmentReplace(true, CompanySegmentType.MANAGEMENT6, pcCompany, sql);

            sql.add("         dtl.SWK_BOOK_NO, ");
            sql.add("         dtl.SWK_ADJ_KBN "); // 明細.調整区分

            // 残高が０でないもののみを抽出
            sql.add("     HAVING  SUM(NVL(dtl.SWK_KIN,0)) <> 0 ");

            sql.add(" ) swk ");

            DBUtil.execute(conn, sql);
        }

    }
}
