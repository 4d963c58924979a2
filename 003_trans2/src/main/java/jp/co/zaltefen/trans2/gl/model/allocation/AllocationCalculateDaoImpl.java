/*
 * Computes cost allocations for one company and fiscal month in SQL on a single connection. It
 * writes resource rows, driver rows and allocation journals. calculate clears the earlier results,
 * then runs every allocation level found in HF_RULE_MST in ascending order. For each level it runs
 * nine steps: collect source amounts into HF_RSC_INFO, spread them over targets into HF_DRV_INFO
 * by one of six driver kinds, put the rounding remainder onto one row per group, and write credit
 * and debit journal lines that later levels read back as sources. Every step reads the shared
 * condition, including the level set by the loop.
 */
package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.ItemType;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.DepartmentSumType;
import jp.co.zaltefen.trans2.gl.define.ItemDepartmentType;
import jp.co.zaltefen.trans2.define.SlipState;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.log.ClientLogger;

/**
 * Runs the allocation calculation: clears the previous results, finds the allocation levels, and
 * runs each level in order through the processing steps.
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

    /** 条件 */
    protected AllocationCalculateCondition condition = null;

    /** コネクション */
    protected Connection conn = null;

    /** key精度 */
    protected int keyDigit = 0;

    /**
     * Stores the condition and the key currency's decimal places in fields, where every step reads
     * them. It then deletes and rebuilds the results on one connection. TException passes through
     * unchanged. Any other exception, such as an SQLException raised while reading the level
     * cursor, is wrapped. The connection is handed to DBUtil.close whether or not a step fails.
     */
    @Override
    public void calculate(AllocationCalculateCondition condition_) throws TException {

        this.condition = condition_;

        // keyDigit is the number of decimal places used by TRUNC and ROUND in the driver steps.
        // With 0, an amount of 1000 split into thirds becomes 333 per row; with 2, it becomes
        // 333.33.
        this.keyDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // The connection is kept in a field, so every step and every SQL builder in the run uses
        // the same one; the step methods depend on being called from within calculate.
        conn = DBUtil.getConnection();

        // Deleting first means a rerun for the same slip date and month replaces the earlier
        // results instead of adding a second copy of every row.
        try {
            // 配賦仕訳データの削除
            delete();

            // 段階別処理
            processWithLevel();

        } catch (TException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is wrapped, so the method only throws TException, as its signature
            // declares.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 配賦仕訳データの削除
     * 
     * @throws TException TException
     */
    protected void delete() throws TException {
        // Headers and details are selected by company and slip date. Resource and driver rows are
        // selected by company, fiscal year and fiscal month. Each delete is a separate statement
        // on the shared connection, and none reads the result of another.
        debug("1．配賦仕訳ヘッダの削除");
        HFSQLCreator sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_SWK_HDR ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    SWK_DEN_DATE = ? ", condition.getSlipDate());
        execute(conn, sql);

        debug("2．配賦仕訳ジャーナルの削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_SWK_DTL ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    SWK_DEN_DATE = ? ", condition.getSlipDate());
        execute(conn, sql);

        // HF_RSC_INFO and HF_DRV_INFO have no slip date, so they are cleared by the fiscal period
        // instead; the later steps insert rows for exactly this period.
        debug("3．配賦計算結果リソース情報の削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_RSC_INFO ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
        sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
        execute(conn, sql);

        debug("4．配賦計算結果ドライバー情報の削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_DRV_INFO ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
        sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
        execute(conn, sql);
    }

    /**
     * 段階別処理
     * 
     * @throws Exception
     */
    public void processWithLevel() throws Exception {
        // Each distinct HF_CNT of the company becomes one pass through process, lowest first. The
        // order matters. The resource step of a level also reads the HF_SWK_DTL lines of lower
        // levels, which the journal step wrote in earlier passes. So a higher level can
        // re-allocate what a lower level moved into its source ranges.
        debug("ⅱ．配賦段階抽出");

        HFSQLCreator sql = new HFSQLCreator();
        sql.add("");
        sql.add(" SELECT HF_CNT ");
        sql.add(" FROM   HF_RULE_MST ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" GROUP  BY HF_CNT ");
        sql.add(" ORDER  BY HF_CNT ");
        // The cursor stays open while process runs for each level; the INSERT and UPDATE
        // statements of the steps go through the same connection.
        Statement statement = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(statement, sql);

        // Records whether any level exists. An empty result means there are no rules at all, and
        // it is reported as an error after the cursor has been closed.
        boolean hasData = false;
        while (rs.next()) {
            hasData = true;

            // The level is written into the shared condition. Every SQL builder reads it through
            // condition.getLevel(), so it must be set before process runs.
            condition.setLevel(rs.getInt("HF_CNT"));

            process();
        }

        DBUtil.close(rs);
        DBUtil.close(statement);

        if (!hasData) {
            throw new TException("配賦ルールマスタが設定されていません。");
        }
    }

    /**
     * 配賦段階処理
     * 
     * @throws TException
     */
    public void process() throws TException {
        // The steps run in a fixed order. Step 1 fills HF_RSC_INFO. Steps 2 to 7 each insert
        // HF_DRV_INFO rows for one driver kind, reading HF_RSC_INFO. Step 8 compares the totals of
        // both tables. Step 9 reads both tables to write the journals. If step 1 ran later, steps
        // 2 to 7 would find no source amounts. If step 8 ran after step 9, the journals would
        // carry the rounded amounts without the remainder.
        debug("ⅲ．入力した対象年月および抽出した配賦段階をキーにして配賦段階順に処理を行う。配賦段階=" + condition.getLevel());

        // 手順Ⅲ-1
        processIII_1();

        // 手順Ⅲ-2
        processIII_2();

        // 手順Ⅲ-3
        processIII_3();

        // 手順Ⅲ-4
        processIII_4();

        // 手順Ⅲ-5
        processIII_5();

        // 手順Ⅲ-6
        processIII_6();

        // 手順Ⅲ-7
        processIII_7();

        // 手順Ⅲ-8
        processIII_8();

        // 手順Ⅲ-9
        processIII_9();
    }

    /**
     * Adds a toSQL that flattens the text built by SQLCreator into a single line. The nested
     * subqueries returned by the getJoinSql methods are pasted into an outer statement with add,
     * and the result is sent to the database as one string.
     */
    protected class HFSQLCreator extends SQLCreator {

        /**
         * 改行を空白に置き換え、連続する空白を詰めたSQL文を返す。
         * 
         * @return SQL文
         */
        @Override
        public String toSQL() {

            // Each replaceAll pass turns a run of n spaces into ceil(n/2). So three passes reduce
            // any run of up to 8 spaces to one: 8 → 4 → 2 → 1. A run of 9 ends as 2 spaces, which
            // SQL still accepts. Single spaces, such as the ' ' literals that stand for NULL
            // codes, are left unchanged.
            return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ")
                .replaceAll("  ", " ");
        }
    }

	/**
	 * 1．リソース情報登録
	 * 
	 * @throws TException
	 */
	public void processIII_1() throws TException {

		debug("1．リソース情報登録");

		// Builds one INSERT … SELECT with two branches joined by UNION ALL, each matched against
		// the source ranges of the rules at the current level. The first branch reads the month's
		// ledger movements of profit-and-loss items. The second reads allocation journal lines of
		// lower levels for the same year and month. A row inside the ranges of two rules at this
		// level is inserted once for each rule.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_RSC_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT) ");
		// The month column is filled from the condition, because KRZ_ZAN keeps the months in
		// separate columns rather than separate rows.
		sql.add("   SELECT krz.KAI_CODE ");
		sql.add("         ,krz.KRZ_NENDO ");
		sql.add("         ,? ", condition.getFiscalMonth());
		sql.add("         ,mst.RSC_CODE ");
		sql.add("         ,krz.KRZ_DEP_CODE ");
		sql.add("         ,krz.KRZ_KMK_CODE ");
		sql.add("         ,krz.KRZ_HKM_CODE ");
		sql.add("         ,krz.KRZ_UKM_CODE ");
		sql.add("         ,krz.KRZ_TRI_CODE ");
		sql.add("         ,krz.KRZ_EMP_CODE ");
		sql.add("         ,krz.KRZ_KNR_CODE_1 ");
		sql.add("         ,krz.KRZ_KNR_CODE_2 ");
		sql.add("         ,krz.KRZ_KNR_CODE_3 ");
		sql.add("         ,krz.KRZ_KNR_CODE_4 ");
		sql.add("         ,krz.KRZ_KNR_CODE_5 ");
		sql.add("         ,krz.KRZ_KNR_CODE_6 ");
		sql.add("         ,krz.KRZ_KSN_KBN ");
		// The fiscal month is written into the column names, so the amount is that month's debit
		// minus credit. For example, debit 1200 and credit 200 give 1000.
		sql.add("         ,krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("        - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         ,mst.HF_CNT ");
		sql.add("   FROM   KRZ_ZAN krz ");
		sql.add("   INNER  JOIN KMK_MST kmk ON krz.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                          AND krz.KRZ_KMK_CODE = kmk.KMK_CODE ");
		// Only accounts whose KMK_SHU equals ItemType.PL are taken as sources; other item kinds
		// are never allocated by this branch.
		sql.add("                          AND kmk.KMK_SHU = ? ", ItemType.PL.value);
		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_A());
		sql.add("             ) mst ");
		// Column 0 of the source range compares the item, sub-item and detail codes, joined by
		// commas, as one trimmed string. When the rule has no column-0 range, both bounds become
		// the row's own value, so BETWEEN is always true. For example, '5100,01,001' lies between
		// '5000' and '5999' in string order, so it matches that range.
		sql.add(" ON    (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");
		// Columns 1 to 9 repeat the pattern for department, customer, employee and management
		// codes 1 to 6. A NULL code is compared as ' ', because a comparison with NULL is never
		// true. With no range set, ' ' BETWEEN ' ' AND ' ' holds. With a range set, ' ' matches
		// only if the range starts at or below ' '.
		sql.add(" AND   (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");
		// Rows whose monthly movement is zero are skipped, since they would add nothing to the
		// resource total.
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("      - krz.KRZ_CR_? <> 0 ", condition.getFiscalMonth());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// The second branch turns allocation journal lines of the same year and month back into
		// source amounts, so an amount allocated at one level can be allocated again at a later
		// level.
		sql.add(" UNION ALL ");
		sql.add(" SELECT swk.KAI_CODE ");
		sql.add("       ,swk.SWK_NENDO ");
		sql.add("         ,? ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,swk.SWK_DEP_CODE ");
		sql.add("       ,swk.SWK_KMK_CODE ");
		sql.add("       ,swk.SWK_HKM_CODE ");
		sql.add("       ,swk.SWK_UKM_CODE ");
		sql.add("       ,swk.SWK_TRI_CODE ");
		sql.add("       ,swk.SWK_EMP_CODE ");
		sql.add("       ,swk.SWK_KNR_CODE_1 ");
		sql.add("       ,swk.SWK_KNR_CODE_2 ");
		sql.add("       ,swk.SWK_KNR_CODE_3 ");
		sql.add("       ,swk.SWK_KNR_CODE_4 ");
		sql.add("       ,swk.SWK_KNR_CODE_5 ");
		sql.add("       ,swk.SWK_KNR_CODE_6 ");
		sql.add("       ,swk.SWK_KSN_KBN ");
		// An SWK_DC_KBN of 0 keeps the amount and any other code negates it, giving each line a
		// signed amount in the resource table.
		sql.add("       ,DECODE(swk.SWK_DC_KBN, ");
		sql.add("               0, ");
		sql.add("               SWK_KIN, ");
		sql.add("              -SWK_KIN) ");
		sql.add("       ,mst.HF_CNT ");
		sql.add(" FROM   HF_SWK_DTL swk ");
		sql.add(" INNER  JOIN KMK_MST kmk ON swk.KAI_CODE = kmk.KAI_CODE ");
		sql.add("                     AND    swk.SWK_KMK_CODE = kmk.KMK_CODE ");
		sql.add("                     AND    kmk.KMK_SHU = ? ", ItemType.PL.value);
		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_A());
		sql.add("             ) mst ");
		sql.add(" ON    (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_STR_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_0 IS NOT NULL THEN MOTO_END_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_STR_CODE_1 ELSE (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_1 IS NOT NULL THEN MOTO_END_CODE_1 ELSE (CASE WHEN swk.SWK_DEP_CODE IS NOT NULL THEN swk.SWK_DEP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_STR_CODE_2 ELSE (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_2 IS NOT NULL THEN MOTO_END_CODE_2 ELSE (CASE WHEN swk.SWK_TRI_CODE IS NOT NULL THEN swk.SWK_TRI_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_STR_CODE_3 ELSE (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_3 IS NOT NULL THEN MOTO_END_CODE_3 ELSE (CASE WHEN swk.SWK_EMP_CODE IS NOT NULL THEN swk.SWK_EMP_CODE ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_STR_CODE_4 ELSE (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_4 IS NOT NULL THEN MOTO_END_CODE_4 ELSE (CASE WHEN swk.SWK_KNR_CODE_1 IS NOT NULL THEN swk.SWK_KNR_CODE_1 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_STR_CODE_5 ELSE (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_5 IS NOT NULL THEN MOTO_END_CODE_5 ELSE (CASE WHEN swk.SWK_KNR_CODE_2 IS NOT NULL THEN swk.SWK_KNR_CODE_2 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_STR_CODE_6 ELSE (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_6 IS NOT NULL THEN MOTO_END_CODE_6 ELSE (CASE WHEN swk.SWK_KNR_CODE_3 IS NOT NULL THEN swk.SWK_KNR_CODE_3 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_STR_CODE_7 ELSE (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_7 IS NOT NULL THEN MOTO_END_CODE_7 ELSE (CASE WHEN swk.SWK_KNR_CODE_4 IS NOT NULL THEN swk.SWK_KNR_CODE_4 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_STR_CODE_8 ELSE (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_8 IS NOT NULL THEN MOTO_END_CODE_8 ELSE (CASE WHEN swk.SWK_KNR_CODE_5 IS NOT NULL THEN swk.SWK_KNR_CODE_5 ELSE ' ' END) END) ");
		sql.add(" AND   (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_STR_CODE_9 ELSE (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN MOTO_COL_9 IS NOT NULL THEN MOTO_END_CODE_9 ELSE (CASE WHEN swk.SWK_KNR_CODE_6 IS NOT NULL THEN swk.SWK_KNR_CODE_6 ELSE ' ' END) END) ");
		// swk.HF_CNT < mst.HF_CNT limits this branch to journals written for lower levels, so a
		// level never reads back the lines it writes itself in the journal step.
		sql.add(" AND    swk.HF_CNT < mst.HF_CNT ");
		sql.add(" WHERE  swk.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    swk.SWK_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    swk.SWK_TUKIDO = ?", condition.getFiscalMonth());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		execute(conn, sql);
	}

	/**
	 * Spreads the resource total of each equal or fixed rule over its HF_SAKI_MST rows. m gives
	 * one row per target with its weight, s gives the weight total per rule, and i gives the
	 * resource total per rule and calculation class. The amount is weight / total × resource,
	 * truncated to keyDigit places rather than rounded. For example, three targets without
	 * FIX_PERCENT weigh 1 each, so 1000 gives 333 per target and step 8 adds the missing 1.
	 */
	public void processIII_2() throws TException {

		debug("2．ドライバー情報_均等/固定登録");

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,? NENDO ", condition.getFiscalYear());
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		// Equal and fixed targets carry only a department, so the customer, employee and
		// management codes are written as NULL.
		sql.add("       ,NULL TRI_CODE ");
		sql.add("       ,NULL EMP_CODE ");
		sql.add("       ,NULL KNR_CODE_1 ");
		sql.add("       ,NULL KNR_CODE_2 ");
		sql.add("       ,NULL KNR_CODE_3 ");
		sql.add("       ,NULL KNR_CODE_4 ");
		sql.add("       ,NULL KNR_CODE_5 ");
		sql.add("       ,NULL KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		// HF_PERCENT keeps the share before truncation. Only HF_KIN is cut to keyDigit places and
		// corrected later.
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,TRUNC(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		// HF_SEQ takes ROWNUM over the whole insert. Step 8 uses the largest HF_SEQ within a group
		// to pick the single row that receives the rounding difference.
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_B());
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_C());
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		// i is joined by company and resource code only. So when a rule's resource rows have two
		// KSN_KBN values, each target gets one driver row per value.
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	public void processIII_3() throws TException {

		// Proportional allocation weighted by ledger balances. m (getJoinSql_E) yields each
		// KRZ_ZAN row inside the target ranges with its weight, s (getJoinSql_F) their total per
		// rule, and i the resource total. Each share is DRV_NUM / SUM_DRV_NUM and the amount is
		// rounded to keyDigit places. For example, weights 30 and 70 with a total of 1000 give 300
		// and 700. s keeps only non-zero totals, so the division never meets zero.
		debug("3．ドライバー情報_比例（管理残高）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		// These three values go to getJoinSql_G, which keeps only rules whose HF_METHOD, DRV_FROM
		// and DRV_TBL equal them. The proportional steps that read tables differ in the table
		// value passed here and in the builders they call.
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.BALANCE;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		// The analysis codes come from the weighted row while the item codes come from the rule.
		// So the allocation lands on the rule's target item in each weighted department and code
		// combination.
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_E(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_F(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	public void processIII_4() throws TException {

		// Works like step 3, but the weights are budget figures from BG_ZAN, read through
		// getJoinSql_H and getJoinSql_I. Only the budget kind whose code equals the driver's
		// DRV_COL is used.
		debug("4．ドライバー情報_比例（予算）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.ESTIMATE;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_H(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_I(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	public void processIII_5() throws TException {

		// Works like step 3, but the weights are the month's journal amounts in SWK_DTL.
		// getJoinSql_J sums them per target code combination and getJoinSql_K per rule.
		debug("5．ドライバー情報_比例（仕訳）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.SORTING;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_J(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_K(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	public void processIII_6() throws TException {

		// Works like step 3, but the weights are a per-department figure from BMN_MST selected by
		// DRV_COL. Only input departments inside the rule's department range receive a share.
		debug("6．ドライバー情報_比例（部門）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.DEPARTMENT;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_L(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_M(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	public void processIII_7() throws TException {

		// Works like step 3, but the weights are imported values from HF_DRV_DAT for the rule's
		// driver code and the fiscal month.
		debug("7．ドライバー情報_比例（コストドライバー）登録");

		final AllocationMethodType method = AllocationMethodType.PROPORTION;
		final CostDriverType driver = CostDriverType.IMPORT;
		// With driverTable null, getJoinSql_G adds no DRV_TBL filter, so imported drivers are
		// selected by method and DRV_FROM alone.
		CostDriverTableType driverTable = null;

		// ドライバー情報_比例（コストドライバー）登録
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_N(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_O(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);

	}

	public void processIII_8() throws TException {

		// Puts each group's rounding remainder onto one driver row. getJoinSql_P finds, per rule,
		// target item and calculation class, the row with the largest HF_SEQ together with HF_ADJ,
		// which is the resource total minus the allocated total. This UPDATE adds HF_ADJ to that
		// row. For example, 1000 split into 333, 333 and 333 gives HF_ADJ 1, so the last row
		// becomes 334 and the group sums to 1000 again.
		debug("8．ドライバー情報_調整更新");

		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" UPDATE HF_DRV_INFO drv ");
		// The scalar subquery yields NULL for a row without a match, and adding NULL would turn
		// HF_KIN into NULL. The EXISTS clause below therefore limits the update to rows that have
		// a match.
		sql.add(" SET    drv.Hf_KIN = drv.HF_KIN + ");
		sql.add(" ( ");
		sql.add("   SELECT adj.HF_ADJ ");
		sql.add("   FROM  ( ");
		sql.add(getJoinSql_P());
		sql.add("          ) adj ");
		sql.add("   WHERE  drv.KAI_CODE = adj.KAI_CODE ");
		sql.add("   AND    drv.NENDO    = adj.NENDO ");
		sql.add("   AND    drv.TUKIDO   = adj.TUKIDO ");
		sql.add("   AND    drv.RSC_CODE = adj.RSC_CODE ");
		sql.add("   AND    drv.TEK_CODE = adj.TEK_CODE ");
		sql.add("   AND    drv.DEP_CODE = adj.DEP_CODE ");
		sql.add("   AND    drv.KMK_CODE = adj.KMK_CODE ");
		// Sub-item and detail codes may be NULL, and NULL = NULL is never true in SQL, so both
		// sides map NULL to ' ' before comparing.
		sql.add(
			"   AND    (CASE WHEN drv.HKM_CODE IS NOT NULL THEN drv.HKM_CODE ELSE ' ' END) = (CASE WHEN adj.HKM_CODE IS NOT NULL THEN adj.HKM_CODE ELSE ' ' END) ");
		sql.add(
			"   AND    (CASE WHEN drv.UKM_CODE IS NOT NULL THEN drv.UKM_CODE ELSE ' ' END) = (CASE WHEN adj.UKM_CODE IS NOT NULL THEN adj.UKM_CODE ELSE ' ' END) ");
		// HF_CNT and HF_SEQ together pin the update to the one row chosen by getJoinSql_Q at this
		// level, leaving the other target rows of the group unchanged.
		sql.add("   AND    drv.HF_CNT = adj.HF_CNT ");
		sql.add("   AND    drv.HF_SEQ = adj.HF_SEQ ");
		sql.add("   AND    drv.KSN_KBN = adj.KSN_KBN ");
		sql.add(" ) ");
		sql.add("   WHERE EXISTS ( ");
		sql.add("               SELECT 1 ");
		sql.add("               FROM  ( ");
		sql.add(getJoinSql_P());
		sql.add("                     ) seq ");
		sql.add("                   WHERE  drv.KAI_CODE = seq.KAI_CODE ");
		sql.add("                   AND    drv.NENDO    = seq.NENDO ");
		sql.add("                   AND    drv.TUKIDO   = seq.TUKIDO ");
		sql.add("                   AND    drv.RSC_CODE = seq.RSC_CODE ");
		sql.add("                   AND    drv.TEK_CODE = seq.TEK_CODE ");
		sql.add("                   AND    drv.DEP_CODE = seq.DEP_CODE ");
		sql.add("                   AND    drv.KMK_CODE = seq.KMK_CODE ");
		sql.add(
			"                   AND    (CASE WHEN drv.HKM_CODE IS NOT NULL THEN drv.HKM_CODE ELSE ' ' END) = (CASE WHEN seq.HKM_CODE IS NOT NULL THEN seq.HKM_CODE ELSE ' ' END) ");
		sql.add(
			"                   AND    (CASE WHEN drv.UKM_CODE IS NOT NULL THEN drv.UKM_CODE ELSE ' ' END) = (CASE WHEN seq.UKM_CODE IS NOT NULL THEN seq.UKM_CODE ELSE ' ' END) ");
		sql.add("                   AND    drv.HF_CNT = seq.HF_CNT ");
		sql.add("                   AND    drv.HF_SEQ = seq.HF_SEQ ");
		sql.add("                   AND    drv.KSN_KBN = seq.KSN_KBN ");
		sql.add("  ) ");

		execute(conn, sql);
	}

	public void processIII_9() throws TException {

		// Writes the allocation slips of this level. There is one header per resource code and
		// calculation class. Each resource row gives a detail line on one side and each driver row
		// a detail line on the other. Step 8 has already made the driver total of each adjusted
		// group equal its resource total.
		debug("9．配賦仕訳登録");

		// 配賦仕訳ヘッダー登録
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_SWK_HDR ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,SWK_DEN_DATE ");
		sql.add("   ,SWK_DEN_NO ");
		sql.add("   ,SWK_TEK_CODE ");
		sql.add("   ,SWK_TEK ");
		sql.add("   ,SWK_UPD_KBN ");
		sql.add("   ,SWK_KSN_KBN ");
		sql.add("   ,SWK_IRAI_DEP_CODE ");
		sql.add("   ,SWK_IRAI_EMP_CODE ");
		sql.add("   ,SWK_IRAI_DATE ");
		sql.add("   ,SWK_SHR_KBN ");
		sql.add("   ,SWK_RSC_CODE ");
		sql.add("   ,SWK_HF_CNT ");
		sql.add("   ,INP_DATE ");
		sql.add("   ,UPD_DATE ");
		sql.add("   ,PRG_ID ");
		sql.add("   ,USR_ID) ");
		// DISTINCT collapses the driver rows to one header per company, resource code, calculation
		// class and rule fields, because none of the per-target columns are selected.
		sql.add(" SELECT DISTINCT ");
		sql.add("        drv.KAI_CODE ");
		sql.add("       ,? ", condition.getSlipDate());
		// The slip number is the year-month text of the slip date followed by the resource code
		// and the calculation class. The detail insert builds it the same way, so every line
		// carries its header's number.
		sql.add("       ,? || drv.RSC_CODE || drv.KSN_KBN ", DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("       ,drv.TEK_CODE ");
		// The header description is the rule's RSC_NAME, and its TEK_CODE comes from the driver
		// row.
		sql.add("       ,tek.RSC_NAME ");
		sql.add("       ,? ", SlipState.ENTRY.value);
		sql.add("       ,drv.KSN_KBN ");
		sql.add("       ,? ", getUser().getDepartment().getCode());
		sql.add("       ,? ", getUserCode());
		sql.addYMDHMS("       ,? ", getNow());
		sql.add("       ,? ", 0);
		sql.add("       ,drv.RSC_CODE ");
		sql.add("       ,tek.HF_CNT ");
		sql.addYMDHMS("       ,? ", getNow());
		sql.add("       ,NULL ");
		sql.add("       ,? ", getProgramCode());
		sql.add("       ,? ", getUserCode());
		sql.add(" FROM   HF_DRV_INFO drv ");
		sql.add(" INNER  JOIN HF_RULE_MST tek ON drv.KAI_CODE = tek.KAI_CODE ");
		sql.add("                            AND drv.RSC_CODE = tek.RSC_CODE ");
		sql.add(" WHERE  drv.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    drv.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    drv.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    drv.HF_CNT = ? ", condition.getLevel());
		execute(conn, sql);

		// 配賦仕訳明細登録
		sql = new HFSQLCreator();

		// Line numbers come from ROWNUM over the whole insert, which is one statement covering
		// both sides and every slip of the level.
		sql.add("");
		sql.add(" INSERT INTO HF_SWK_DTL ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,SWK_DEN_DATE ");
		sql.add("   ,SWK_DEN_NO ");
		sql.add("   ,SWK_GYO_NO ");
		sql.add("   ,SWK_NENDO ");
		sql.add("   ,SWK_TUKIDO ");
		sql.add("   ,SWK_DC_KBN ");
		sql.add("   ,SWK_KMK_CODE ");
		sql.add("   ,SWK_HKM_CODE ");
		sql.add("   ,SWK_UKM_CODE ");
		sql.add("   ,SWK_DEP_CODE ");
		sql.add("   ,SWK_KIN ");
		sql.add("   ,SWK_TRI_CODE ");
		sql.add("   ,SWK_EMP_CODE ");
		sql.add("   ,SWK_KNR_CODE_1 ");
		sql.add("   ,SWK_KNR_CODE_2 ");
		sql.add("   ,SWK_KNR_CODE_3 ");
		sql.add("   ,SWK_KNR_CODE_4 ");
		sql.add("   ,SWK_KNR_CODE_5 ");
		sql.add("   ,SWK_KNR_CODE_6 ");
		sql.add("   ,SWK_UPD_KBN ");
		sql.add("   ,SWK_KSN_KBN ");
		sql.add("   ,SWK_CUR_CODE ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,HF_CNT) ");
		sql.add(" SELECT hf.KAI_CODE ");
		sql.add("       ,hf.DEN_DATE ");
		sql.add("       ,hf.DEN_NO ");
		sql.add("       ,ROWNUM ");
		sql.add("       ,hf.NENDO ");
		sql.add("       ,hf.TUKIDO ");
		sql.add("       ,hf.DC_KBN ");
		sql.add("       ,hf.KMK_CODE ");
		sql.add("       ,hf.HKM_CODE ");
		sql.add("       ,hf.UKM_CODE ");
		sql.add("       ,hf.DEP_CODE ");
		sql.add("       ,hf.HF_KIN ");
		sql.add("       ,hf.TRI_CODE ");
		sql.add("       ,hf.EMP_CODE ");
		sql.add("       ,hf.KNR_CODE_1 ");
		sql.add("       ,hf.KNR_CODE_2 ");
		sql.add("       ,hf.KNR_CODE_3 ");
		sql.add("       ,hf.KNR_CODE_4 ");
		sql.add("       ,hf.KNR_CODE_5 ");
		sql.add("       ,hf.KNR_CODE_6 ");
		sql.add("       ,hf.UPD_KBN ");
		sql.add("       ,hf.KSN_KBN ");
		sql.add("       ,hf.CUR_CODE ");
		sql.add("       ,hf.RSC_CODE ");
		sql.add("       ,hf.HF_CNT ");
		sql.add(" FROM   (SELECT rsc.KAI_CODE ");
		sql.add("               ,? DEN_DATE ", condition.getSlipDate());
		sql.add("               ,? || rsc.RSC_CODE || rsc.KSN_KBN AS DEN_NO ",
			DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("               ,rsc.NENDO ");
		sql.add("               ,rsc.TUKIDO ");
		// Resource rows are posted with Dc.CREDIT, on the rule's item and their own source
		// department and codes, taking the amount out of where step 1 collected it.
		sql.add("               ,? DC_KBN ", Dc.CREDIT.value);
		sql.add("               ,tek.KMK_CODE ");
		sql.add("               ,tek.HKM_CODE ");
		sql.add("               ,tek.UKM_CODE ");
		sql.add("               ,rsc.DEP_CODE ");
		sql.add("               ,rsc.HF_KIN ");
		sql.add("               ,rsc.TRI_CODE ");
		sql.add("               ,rsc.EMP_CODE ");
		sql.add("               ,rsc.KNR_CODE_1 ");
		sql.add("               ,rsc.KNR_CODE_2 ");
		sql.add("               ,rsc.KNR_CODE_3 ");
		sql.add("               ,rsc.KNR_CODE_4 ");
		sql.add("               ,rsc.KNR_CODE_5 ");
		sql.add("               ,rsc.KNR_CODE_6 ");
		sql.add("               ,? UPD_KBN ", SlipState.ENTRY.value);
		sql.add("               ,rsc.KSN_KBN ");
		// The currency of every line is the company's CUR_CODE from CMP_MST.
		sql.add("               ,cmp.CUR_CODE ");
		sql.add("               ,rsc.RSC_CODE ");
		sql.add("               ,tek.HF_CNT ");
		sql.add("         FROM   HF_RSC_INFO rsc ");
		sql.add("         INNER  JOIN HF_RULE_MST tek ON rsc.KAI_CODE = tek.KAI_CODE ");
		sql.add("                                    AND rsc.RSC_CODE = tek.RSC_CODE ");
		sql.add("         INNER  JOIN CMP_MST cmp ON rsc.KAI_CODE = cmp.KAI_CODE ");
		sql.add("         WHERE  rsc.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("         AND    rsc.NENDO = ? ", condition.getFiscalYear());
		sql.add("         AND    rsc.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add("         AND    rsc.HF_CNT = ? ", condition.getLevel());
		sql.add("         UNION ALL ");
		sql.add("         SELECT drv.KAI_CODE ");
		sql.add("               ,? DEN_DATE ", condition.getSlipDate());
		sql.add("               ,? || drv.RSC_CODE || drv.KSN_KBN AS DEN_NO ",
			DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("               ,drv.NENDO ");
		sql.add("               ,drv.TUKIDO ");
		// Driver rows are posted with Dc.DEBIT, on the same rule item and their target department
		// and codes, putting the amount where the driver placed it.
		sql.add("               ,? DC_KBN ", Dc.DEBIT.value);
		sql.add("               ,tek.KMK_CODE ");
		sql.add("               ,tek.HKM_CODE ");
		sql.add("               ,tek.UKM_CODE ");
		sql.add("               ,drv.DEP_CODE ");
		sql.add("               ,drv.HF_KIN ");
		sql.add("               ,drv.TRI_CODE ");
		sql.add("               ,drv.EMP_CODE ");
		sql.add("               ,drv.KNR_CODE_1 ");
		sql.add("               ,drv.KNR_CODE_2 ");
		sql.add("               ,drv.KNR_CODE_3 ");
		sql.add("               ,drv.KNR_CODE_4 ");
		sql.add("               ,drv.KNR_CODE_5 ");
		sql.add("               ,drv.KNR_CODE_6 ");
		sql.add("               ,? UPD_KBN ", SlipState.ENTRY.value);
		sql.add("               ,drv.KSN_KBN ");
		sql.add("               ,cmp.CUR_CODE ");
		sql.add("               ,drv.RSC_CODE ");
		sql.add("               ,tek.HF_CNT ");
		sql.add("         FROM   HF_DRV_INFO drv ");
		sql.add("         INNER  JOIN HF_RULE_MST tek ON drv.KAI_CODE = tek.KAI_CODE ");
		sql.add("                                    AND drv.RSC_CODE = tek.RSC_CODE ");
		sql.add("         INNER  JOIN CMP_MST cmp ON drv.KAI_CODE = cmp.KAI_CODE ");
		sql.add("         WHERE  drv.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("         AND    drv.NENDO = ? ", condition.getFiscalYear());
		sql.add("         AND    drv.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add("         AND    drv.HF_CNT = ? ", condition.getLevel());
		sql.add("        ) hf ");
		// The ordering keys are the first ten output columns: company, slip date, slip number,
		// line number, year, month, debit/credit code, item, sub-item and detail code.
		sql.add(" ORDER  BY 1 ");
		sql.add("          ,2 ");
		sql.add("          ,3 ");
		sql.add("          ,4 ");
		sql.add("          ,5 ");
		sql.add("          ,6 ");
		sql.add("          ,7 ");
		sql.add("          ,8 ");
		sql.add("          ,9 ");
		sql.add("          ,10 ");

		execute(conn, sql);
	}

	/**
	 * Builds the SQL for the allocation rules with their source ranges (columns 0 to 9).
	 * @return String
	 */
	protected String getJoinSql_A() {

		// Returns the rules that have at least one HF_MOTO_MST row, with the start and end code of
		// each source column 0 to 9 in separate columns. A column without a row comes back NULL,
		// which the callers read as no restriction. Two rows for the same column of one rule would
		// multiply that rule's rows. No level filter is applied here; the callers add it.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.HF_CNT ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.RSC_NAME ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,r.HF_METHOD ");
		sql.add("       ,r.DRV_CODE ");

		sql.add("       ,m0.MOTO_COL MOTO_COL_0 ");
		sql.add("       ,m0.MOTO_STR_CODE MOTO_STR_CODE_0 ");
		sql.add("       ,m0.MOTO_END_CODE MOTO_END_CODE_0 ");
		sql.add("       ,m1.MOTO_COL MOTO_COL_1 ");
		sql.add("       ,m1.MOTO_STR_CODE MOTO_STR_CODE_1 ");
		sql.add("       ,m1.MOTO_END_CODE MOTO_END_CODE_1 ");
		sql.add("       ,m2.MOTO_COL MOTO_COL_2 ");
		sql.add("       ,m2.MOTO_STR_CODE MOTO_STR_CODE_2 ");
		sql.add("       ,m2.MOTO_END_CODE MOTO_END_CODE_2 ");
		sql.add("       ,m3.MOTO_COL MOTO_COL_3 ");
		sql.add("       ,m3.MOTO_STR_CODE MOTO_STR_CODE_3 ");
		sql.add("       ,m3.MOTO_END_CODE MOTO_END_CODE_3 ");
		sql.add("       ,m4.MOTO_COL MOTO_COL_4 ");
		sql.add("       ,m4.MOTO_STR_CODE MOTO_STR_CODE_4 ");
		sql.add("       ,m4.MOTO_END_CODE MOTO_END_CODE_4 ");
		sql.add("       ,m5.MOTO_COL MOTO_COL_5 ");
		sql.add("       ,m5.MOTO_STR_CODE MOTO_STR_CODE_5 ");
		sql.add("       ,m5.MOTO_END_CODE MOTO_END_CODE_5 ");
		sql.add("       ,m6.MOTO_COL MOTO_COL_6 ");
		sql.add("       ,m6.MOTO_STR_CODE MOTO_STR_CODE_6 ");
		sql.add("       ,m6.MOTO_END_CODE MOTO_END_CODE_6 ");
		sql.add("       ,m7.MOTO_COL MOTO_COL_7 ");
		sql.add("       ,m7.MOTO_STR_CODE MOTO_STR_CODE_7 ");
		sql.add("       ,m7.MOTO_END_CODE MOTO_END_CODE_7 ");
		sql.add("       ,m8.MOTO_COL MOTO_COL_8 ");
		sql.add("       ,m8.MOTO_STR_CODE MOTO_STR_CODE_8 ");
		sql.add("       ,m8.MOTO_END_CODE MOTO_END_CODE_8 ");
		sql.add("       ,m9.MOTO_COL MOTO_COL_9 ");
		sql.add("       ,m9.MOTO_STR_CODE MOTO_STR_CODE_9 ");
		sql.add("       ,m9.MOTO_END_CODE MOTO_END_CODE_9 ");
		sql.add(" FROM   HF_RULE_MST r ");
		// The inner join on the grouped source rows drops rules with no source range at all. The
		// outer joins below keep rules that set only some of the columns.
		sql.add(" INNER  JOIN (SELECT KAI_CODE ");
		sql.add("                    ,RSC_CODE ");
		sql.add("              FROM   HF_MOTO_MST ");
		sql.add("              WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("              GROUP  BY KAI_CODE ");
		sql.add("                       ,RSC_CODE) m ON r.KAI_CODE = m.KAI_CODE ");
		sql.add("                                   AND r.RSC_CODE = m.RSC_CODE ");

		// Each outer join picks one column's range. For example, a rule with only a department
		// range has MOTO_COL_1 filled and the other nine columns NULL.
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 0) m0 ON m.KAI_CODE = m0.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m0.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 1) m1 ON m.KAI_CODE = m1.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m1.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 2) m2 ON m.KAI_CODE = m2.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m2.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 3) m3 ON m.KAI_CODE = m3.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m3.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 4) m4 ON m.KAI_CODE = m4.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m4.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 5) m5 ON m.KAI_CODE = m5.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m5.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 6) m6 ON m.KAI_CODE = m6.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m6.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 7) m7 ON m.KAI_CODE = m7.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m7.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 8) m8 ON m.KAI_CODE = m8.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m8.RSC_CODE ");
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,MOTO_COL ");
		sql.add("                          ,MOTO_STR_CODE ");
		sql.add("                          ,MOTO_END_CODE ");
		sql.add("                    FROM   HF_MOTO_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    MOTO_COL = 9) m9 ON m.KAI_CODE = m9.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m9.RSC_CODE ");

		return sql.toSQL();
	}

	/**
	 * Builds the SQL for the driver value of each target department (equal and fixed methods).
	 * @return String
	 */
	protected String getJoinSql_B() {

		// 等分・固定の配賦方法
		List<Integer> methods = new ArrayList<Integer>();
		methods.add(AllocationMethodType.EQUAL.value);
		methods.add(AllocationMethodType.FIXED.value);

		// Returns one row per HF_SAKI_MST row of an equal or fixed rule at this level, using that
		// row's start code as the target department. Every HF_SAKI_MST row of the rule becomes a
		// target, whatever its SAKI_COL.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.DRV_CODE ");
		sql.add("       ,s.SAKI_STR_CODE DEP_CODE ");
		// NVL turns a NULL percentage into 0 first, so both NULL and 0 fall to a weight of 1. For
		// example, FIX_PERCENT values of 40 and 60 keep their values, while NULL and NULL become 1
		// and 1, an even split.
		sql.add("       ,CASE WHEN NVL(s.FIX_PERCENT, 0) = 0 THEN 1 ELSE s.FIX_PERCENT END AS DRV_NUM ");
		sql.add(" FROM   HF_RULE_MST r ");
		sql.add(" INNER  JOIN HF_SAKI_MST s ON r.KAI_CODE = s.KAI_CODE ");
		sql.add("                          AND r.RSC_CODE = s.RSC_CODE ");
		sql.add(" WHERE  r.KAI_CODE =  ? ", condition.getCompanyCode());
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());
		sql.add(" AND    r.HF_METHOD IN ");
		sql.addIntInStatement(methods);

		return sql.toSQL();
	}
	
	/**
	 * Builds the SQL for the driver value total per rule (equal and fixed methods).
	 * @return String
	 */
	protected String getJoinSql_C() {
		
		// 等分・固定の配賦方法
		List<Integer> methods = new ArrayList<Integer>();
		methods.add(AllocationMethodType.EQUAL.value);
		methods.add(AllocationMethodType.FIXED.value);

		// Sums the same weight expression as getJoinSql_B per rule, so each share in step 2 is
		// weight / total; weights 40 and 60 give 0.4 and 0.6. The CASE must stay identical to the
		// one in getJoinSql_B, or the shares of a rule no longer add up to 1.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.DRV_CODE ");
		sql.add("       ,SUM(CASE WHEN NVL(s.FIX_PERCENT, 0) = 0 THEN 1 ELSE s.FIX_PERCENT END) SUM_DRV_NUM ");
		sql.add(" FROM   HF_RULE_MST r ");
		sql.add(" INNER  JOIN HF_SAKI_MST s ON r.KAI_CODE = s.KAI_CODE ");
		sql.add("                          AND r.RSC_CODE = s.RSC_CODE ");
		sql.add(" WHERE  r.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());
		sql.add(" AND    r.HF_METHOD IN ");
		sql.addIntInStatement(methods);
		sql.add(" GROUP  BY r.KAI_CODE ");
		sql.add("          ,r.RSC_CODE ");
		sql.add("          ,r.DRV_CODE ");

		return sql.toSQL();
	}

	/**
	 * Builds the SQL for the resource amounts of the fiscal month per rule.
	 * @return String
	 */
	protected String getJoinSql_D() {

		// Gives steps 2 to 7 the amount each rule splits. It sums the month's HF_RSC_INFO rows per
		// resource code, rule target item and calculation class. The rule is joined by company and
		// resource code only; the level is applied through the m and s joins of each step.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" SELECT i.KAI_CODE ");
		sql.add("       ,i.RSC_CODE ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,i.KSN_KBN ");
		// The sum merges the resource rows of one rule, collected from different balances and
		// journal lines, into one amount per calculation class.
		sql.add("       ,SUM(i.HF_KIN) HF_KIN ");
		sql.add(" FROM   HF_RSC_INFO i ");
		sql.add(" INNER  JOIN HF_RULE_MST r ON i.KAI_CODE = r.KAI_CODE ");
		sql.add("                          AND i.RSC_CODE = r.RSC_CODE ");
		sql.add(" WHERE  i.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    i.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    i.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" GROUP  BY i.KAI_CODE ");
		sql.add("          ,i.RSC_CODE ");
		sql.add("          ,r.TEK_CODE ");
		sql.add("          ,r.KMK_CODE ");
		sql.add("          ,r.HKM_CODE ");
		sql.add("          ,r.UKM_CODE ");
		sql.add("          ,i.KSN_KBN ");

		return sql.toSQL();
	}

	/**
	 * Eステップ
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_E(AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// SQLCreator
		HFSQLCreator sql = new HFSQLCreator();

		// SELECT
		sql.add("");
		// Returns each KRZ_ZAN row of the fiscal year that lies inside a rule's target ranges,
		// with its weight for the month. The column aliases must match what step 3 selects from m.
		sql.add(" SELECT krz.KAI_CODE ");
		sql.add("       ,krz.KRZ_NENDO NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,krz.KRZ_DEP_CODE DEP_CODE ");
		sql.add("       ,krz.KRZ_KMK_CODE ");
		sql.add("       ,krz.KRZ_HKM_CODE ");
		sql.add("       ,krz.KRZ_UKM_CODE ");
		sql.add("       ,krz.KRZ_TRI_CODE TRI_CODE ");
		sql.add("       ,krz.KRZ_EMP_CODE EMP_CODE ");
		sql.add("       ,krz.KRZ_KNR_CODE_1 KNR_CODE_1 ");
		sql.add("       ,krz.KRZ_KNR_CODE_2 KNR_CODE_2 ");
		sql.add("       ,krz.KRZ_KNR_CODE_3 KNR_CODE_3 ");
		sql.add("       ,krz.KRZ_KNR_CODE_4 KNR_CODE_4 ");
		sql.add("       ,krz.KRZ_KNR_CODE_5 KNR_CODE_5 ");
		sql.add("       ,krz.KRZ_KNR_CODE_6 KNR_CODE_6 ");
		sql.add("       ,(CASE ");
		// A DRV_COL of 1 weights by the month's balance column; any other value weights by the
		// month's debit minus credit.
		sql.add("          WHEN mst.DRV_COL = 1 THEN ");
		sql.add("           krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("          ELSE ");
		sql.add("           krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("         - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("        END) DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		// FROM
		sql.add(" FROM   KRZ_ZAN krz ");

		// INNER JOIN
		sql.add(" INNER  JOIN (");
		// getJoinSql_G supplies the rules of this level with their target ranges. The ON clause
		// below follows the same pattern as the source match in step 1: an unset column matches
		// everything and NULL codes compare as ' '.
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// ON 科目
		sql.add(" ON    (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");

		// ON 部門
		sql.add(" AND   (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");

		// ON 取引先
		sql.add(" AND   (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE "
				+ "IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");

		// ON 社員
		sql.add(" AND   (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");

		// ON 管理1
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");

		// ON 管理2
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");

		// ON 管理3
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");

		// ON 管理4
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");

		// ON 管理5
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");

		// ON 管理6
		sql.add(" AND   (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");

		// WHERE
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// Rows with a zero weight are dropped, so they produce no zero-amount driver rows.
		sql.add(" AND    (CASE WHEN mst.DRV_COL = 1 ");
		sql.add("              THEN krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("                 - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         END) <> 0 ");

		// SQL終わり
		return sql.toSQL();
	}

	/**
	 * Fステップ
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_F(AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// SQLCreator
		HFSQLCreator sql = new HFSQLCreator();

		// SELECT
		sql.add("");
		// Totals the same weight per rule over the same join, grouped only by company, year, rule
		// and level, so each row of getJoinSql_E can be divided by its rule's total. The ON clause
		// must stay identical to the one in getJoinSql_E for the shares of a rule to add up to 1.
		sql.add(" SELECT krz.KAI_CODE ");
		sql.add("       ,krz.KRZ_NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,SUM((CASE ");
		sql.add("              WHEN mst.DRV_COL = 1 THEN ");
		sql.add("               krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE ");
		sql.add("               krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("             - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("            END)) SUM_DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");

		// FROM
		sql.add(" FROM   KRZ_ZAN krz ");

		// INNER JOIN
		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// ON 科目
		sql.add(" ON     (TRIM(krz.KRZ_KMK_CODE || ',' || krz.KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) BETWEEN ");
		sql.add("        (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(krz.KRZ_KMK_CODE || ',' || krz."
				+ "KRZ_HKM_CODE || ',' || krz.KRZ_UKM_CODE)) END) ");

		// ON 部門
		sql.add(" AND    (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN krz.KRZ_DEP_CODE IS NOT NULL THEN krz.KRZ_DEP_CODE ELSE ' ' END) END) ");

		// ON 取引先
		sql.add(" AND    (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE "
				+ "IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN krz.KRZ_TRI_CODE IS NOT NULL THEN krz.KRZ_TRI_CODE ELSE ' ' END) END) ");

		// ON 社員
		sql.add(" AND    (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE "
				+ "IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN krz.KRZ_EMP_CODE IS NOT NULL THEN krz.KRZ_EMP_CODE ELSE ' ' END) END) ");

		// ON 管理1
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN krz.KRZ_KNR_CODE_1 IS NOT NULL THEN krz.KRZ_KNR_CODE_1 ELSE ' ' END) END) ");

		// ON 管理2
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN krz.KRZ_KNR_CODE_2 IS NOT NULL THEN krz.KRZ_KNR_CODE_2 ELSE ' ' END) END) ");

		// ON 管理3
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN krz.KRZ_KNR_CODE_3 IS NOT NULL THEN krz.KRZ_KNR_CODE_3 ELSE ' ' END) END) ");

		// ON 管理4
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN krz.KRZ_KNR_CODE_4 IS NOT NULL THEN krz.KRZ_KNR_CODE_4 ELSE ' ' END) END) ");

		// ON 管理5
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN krz.KRZ_KNR_CODE_5 IS NOT NULL THEN krz.KRZ_KNR_CODE_5 ELSE ' ' END) END) ");

		// ON 管理6
		sql.add(" AND    (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) BETWEEN "
				+ "(CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 "
				+ "IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("        (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN krz.KRZ_KNR_CODE_6 IS NOT NULL THEN krz.KRZ_KNR_CODE_6 ELSE ' ' END) END) ");

		// WHERE
		sql.add(" WHERE  krz.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    krz.KRZ_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		// GROUP BY
		sql.add(" GROUP  BY krz.KAI_CODE ");
		sql.add("          ,krz.KRZ_NENDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		// HAVING
		sql.add(" HAVING SUM((CASE WHEN mst.DRV_COL = 1 ");
		// The HAVING clause drops rules whose weights cancel to zero, so the division in step 3
		// never divides by zero; such a rule then gets no driver rows at all.
		sql.add("              THEN krz.KRZ_ZAN_? ", condition.getFiscalMonth());
		sql.add("              ELSE krz.KRZ_DR_? ", condition.getFiscalMonth());
		sql.add("                 - krz.KRZ_CR_? ", condition.getFiscalMonth());
		sql.add("         END)) <> 0 ");

		// SQL終わり
		return sql.toSQL();
	}

	/**
	 * Join条件取得（配賦ルールマスタ + ドライバマスタ + 配賦先マスタ）
	 * 
	 * @param method
	 * @param driver
	 * @param driverTable
	 * @return SQL
	 */
	protected String getJoinSql_G(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Returns the rules of this level joined to their HF_DRV_MST row and their target ranges,
		// with the start and end code of each column 0 to 9 in separate columns. It also returns
		// DRV_FROM, DRV_TBL and DRV_COL from the driver. Rules without a driver row, or without
		// any HF_SAKI_MST row, are dropped.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT r.KAI_CODE ");
		sql.add("       ,r.HF_CNT ");
		sql.add("       ,r.RSC_CODE ");
		sql.add("       ,r.RSC_NAME ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,r.HF_METHOD ");
		sql.add("       ,r.DRV_CODE ");
		sql.add("       ,m0.SAKI_COL SAKI_COL_0 ");
		sql.add("       ,m0.SAKI_STR_CODE SAKI_STR_CODE_0 ");
		sql.add("       ,m0.SAKI_END_CODE SAKI_END_CODE_0 ");
		sql.add("       ,m1.SAKI_COL SAKI_COL_1 ");
		sql.add("       ,m1.SAKI_STR_CODE SAKI_STR_CODE_1 ");
		sql.add("       ,m1.SAKI_END_CODE SAKI_END_CODE_1 ");
		sql.add("       ,m2.SAKI_COL SAKI_COL_2 ");
		sql.add("       ,m2.SAKI_STR_CODE SAKI_STR_CODE_2 ");
		sql.add("       ,m2.SAKI_END_CODE SAKI_END_CODE_2 ");
		sql.add("       ,m3.SAKI_COL SAKI_COL_3 ");
		sql.add("       ,m3.SAKI_STR_CODE SAKI_STR_CODE_3 ");
		sql.add("       ,m3.SAKI_END_CODE SAKI_END_CODE_3 ");
		sql.add("       ,m4.SAKI_COL SAKI_COL_4 ");
		sql.add("       ,m4.SAKI_STR_CODE SAKI_STR_CODE_4 ");
		sql.add("       ,m4.SAKI_END_CODE SAKI_END_CODE_4 ");
		sql.add("       ,m5.SAKI_COL SAKI_COL_5 ");
		sql.add("       ,m5.SAKI_STR_CODE SAKI_STR_CODE_5 ");
		sql.add("       ,m5.SAKI_END_CODE SAKI_END_CODE_5 ");
		sql.add("       ,m6.SAKI_COL SAKI_COL_6 ");
		sql.add("       ,m6.SAKI_STR_CODE SAKI_STR_CODE_6 ");
		sql.add("       ,m6.SAKI_END_CODE SAKI_END_CODE_6 ");
		sql.add("       ,m7.SAKI_COL SAKI_COL_7 ");
		sql.add("       ,m7.SAKI_STR_CODE SAKI_STR_CODE_7 ");
		sql.add("       ,m7.SAKI_END_CODE SAKI_END_CODE_7 ");
		sql.add("       ,m8.SAKI_COL SAKI_COL_8 ");
		sql.add("       ,m8.SAKI_STR_CODE SAKI_STR_CODE_8 ");
		sql.add("       ,m8.SAKI_END_CODE SAKI_END_CODE_8 ");
		sql.add("       ,m9.SAKI_COL SAKI_COL_9 ");
		sql.add("       ,m9.SAKI_STR_CODE SAKI_STR_CODE_9 ");
		sql.add("       ,m9.SAKI_END_CODE SAKI_END_CODE_9 ");
		sql.add("       ,d.DRV_FROM ");
		sql.add("       ,d.DRV_TBL ");
		sql.add("       ,d.DRV_COL ");
		sql.add(" FROM   HF_RULE_MST r ");

		// 配賦ドライバマスタ
		sql.add(" INNER  JOIN HF_DRV_MST d ON r.KAI_CODE = d.KAI_CODE ");
		sql.add("                         AND r.DRV_CODE = d.DRV_CODE ");

		// 配賦先マスタ（会社・ルール単位）
		sql.add(" INNER  JOIN (SELECT KAI_CODE ");
		sql.add("                    ,RSC_CODE ");
		sql.add("              FROM   HF_SAKI_MST ");
		sql.add("              WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("              GROUP  BY KAI_CODE ");
		sql.add("                       ,RSC_CODE) m ON r.KAI_CODE = m.KAI_CODE ");
		sql.add("                                   AND r.RSC_CODE = m.RSC_CODE ");

		// 配賦先マスタ（列0）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 0) m0 ON m.KAI_CODE = m0.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m0.RSC_CODE ");

		// 配賦先マスタ（列1）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 1) m1 ON m.KAI_CODE = m1.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m1.RSC_CODE ");

		// 配賦先マスタ（列2）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 2) m2 ON m.KAI_CODE = m2.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m2.RSC_CODE ");

		// 配賦先マスタ（列3）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 3) m3 ON m.KAI_CODE = m3.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m3.RSC_CODE ");

		// 配賦先マスタ（列4）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 4) m4 ON m.KAI_CODE = m4.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m4.RSC_CODE ");

		// 配賦先マスタ（列5）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 5) m5 ON m.KAI_CODE = m5.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m5.RSC_CODE ");

		// 配賦先マスタ（列6）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 6) m6 ON m.KAI_CODE = m6.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m6.RSC_CODE ");

		// 配賦先マスタ（列7）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 7) m7 ON m.KAI_CODE = m7.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m7.RSC_CODE ");

		// 配賦先マスタ（列8）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 8) m8 ON m.KAI_CODE = m8.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m8.RSC_CODE ");

		// 配賦先マスタ（列9）
		sql.add(" LEFT   OUTER JOIN (SELECT KAI_CODE ");
		sql.add("                          ,RSC_CODE ");
		sql.add("                          ,SAKI_COL ");
		sql.add("                          ,SAKI_STR_CODE ");
		sql.add("                          ,SAKI_END_CODE ");
		sql.add("                    FROM   HF_SAKI_MST ");
		sql.add("                    WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("                    AND    SAKI_COL = 9) m9 ON m.KAI_CODE = m9.KAI_CODE ");
		sql.add("                                           AND m.RSC_CODE = m9.RSC_CODE ");

		sql.add(" WHERE  r.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    r.HF_CNT = ? ", condition.getLevel());

		// A null argument adds no filter for that field. For example, step 7 passes a null table,
		// so any DRV_TBL value is accepted for imported drivers.
		if (method != null) {
			sql.add(" AND    r.HF_METHOD = ? ", method.value);
		}

		if (driver != null) {
			sql.add(" AND    d.DRV_FROM = ? ", driver.value);
		}
		if (driverTable != null) {
			sql.add(" AND    d.DRV_TBL = ? ", driverTable.value);
		}

		return sql.toSQL();
	}

	/**
	 * Join条件取得（残高 + 配賦マスタ）
	 * 
	 * @param method
	 * @param driver
	 * @param driverTable
	 * @return SQL
	 */
	protected String getJoinSql_H(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Returns each BG_ZAN budget row of the fiscal year inside a rule's target ranges whose
		// budget kind BG_SYU_CODE equals the driver's DRV_COL, weighted by the month's budget
		// figure. Zero figures are left out.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT zan.KAI_CODE ");
		sql.add("       ,zan.NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");

		sql.add("       ,zan.DEP_CODE ");
		sql.add("       ,zan.KMK_CODE ");
		sql.add("       ,zan.HKM_CODE ");
		sql.add("       ,zan.UKM_CODE ");
		sql.add("       ,zan.TRI_CODE ");
		sql.add("       ,zan.EMP_CODE ");
		sql.add("       ,zan.KNR_CODE_1 ");
		sql.add("       ,zan.KNR_CODE_2 ");
		sql.add("       ,zan.KNR_CODE_3 ");
		sql.add("       ,zan.KNR_CODE_4 ");
		sql.add("       ,zan.KNR_CODE_5 ");
		sql.add("       ,zan.KNR_CODE_6 ");
		// The fiscal month is written into ZAN_, which selects that month's budget column as the
		// weight.
		sql.add("       ,zan.ZAN_? DRV_NUM ", condition.getFiscalMonth());

		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		sql.add(" FROM   BG_ZAN zan ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 配賦先マスタの範囲による絞込み（未設定の列は条件なし）
		sql.add(" ON    (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) ");

		sql.add(" AND   (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE (CASE WHEN zan.DEP_CODE IS NOT NULL THEN zan.DEP_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_STR_CODE_2 ELSE (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_2 IS NOT NULL THEN SAKI_END_CODE_2 ELSE (CASE WHEN zan.TRI_CODE IS NOT NULL THEN zan.TRI_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_STR_CODE_3 ELSE (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_3 IS NOT NULL THEN SAKI_END_CODE_3 ELSE (CASE WHEN zan.EMP_CODE IS NOT NULL THEN zan.EMP_CODE ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_STR_CODE_4 ELSE (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_4 IS NOT NULL THEN SAKI_END_CODE_4 ELSE (CASE WHEN zan.KNR_CODE_1 IS NOT NULL THEN zan.KNR_CODE_1 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_STR_CODE_5 ELSE (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_5 IS NOT NULL THEN SAKI_END_CODE_5 ELSE (CASE WHEN zan.KNR_CODE_2 IS NOT NULL THEN zan.KNR_CODE_2 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_STR_CODE_6 ELSE (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_6 IS NOT NULL THEN SAKI_END_CODE_6 ELSE (CASE WHEN zan.KNR_CODE_3 IS NOT NULL THEN zan.KNR_CODE_3 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_STR_CODE_7 ELSE (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_7 IS NOT NULL THEN SAKI_END_CODE_7 ELSE (CASE WHEN zan.KNR_CODE_4 IS NOT NULL THEN zan.KNR_CODE_4 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_STR_CODE_8 ELSE (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_8 IS NOT NULL THEN SAKI_END_CODE_8 ELSE (CASE WHEN zan.KNR_CODE_5 IS NOT NULL THEN zan.KNR_CODE_5 ELSE ' ' END) END) ");

		sql.add(" AND   (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) BETWEEN (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_STR_CODE_9 ELSE (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_9 IS NOT NULL THEN SAKI_END_CODE_9 ELSE (CASE WHEN zan.KNR_CODE_6 IS NOT NULL THEN zan.KNR_CODE_6 ELSE ' ' END) END) ");

		// ドライバ列と残高の種別コードの一致
		sql.add(" AND    mst.DRV_COL = zan.BG_SYU_CODE ");

		sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    zan.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());

		// 残高あり
		sql.add(" AND    zan.ZAN_? <> 0 ", condition.getFiscalMonth());

		return sql.toSQL();
	}

	/**
	 * Iステップ：予算残高の按分基準合計（配賦ルール単位）。H ステップと同じ結合・条件で集計する。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_I(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Gives step 4 its divisor: the budget weights of getJoinSql_H summed per rule. The item
		// range is written out here and columns 1 to 9 come from addSakiRangeSql. Both must select
		// the same rows as getJoinSql_H for the shares of a rule to add up to 1.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT zan.KAI_CODE ");
		sql.add("       ,zan.NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,SUM(zan.ZAN_?) SUM_DRV_NUM ", condition.getFiscalMonth());
		sql.add("       ,mst.HF_CNT ");

		sql.add(" FROM   BG_ZAN zan ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 配賦先マスタの範囲による絞込み（H ステップと同じ）
		sql.add(" ON    (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(zan.KMK_CODE || ',' || zan.HKM_CODE || ',' || zan.UKM_CODE)) END) ");
		// With alias zan. and no prefix, addSakiRangeSql produces the same conditions that
		// getJoinSql_H writes out by hand for DEP_CODE through KNR_CODE_6.
		addSakiRangeSql(sql, "zan.", "");

		// ドライバ列と残高の種別コードの一致
		sql.add(" AND    mst.DRV_COL = zan.BG_SYU_CODE ");

		sql.add(" WHERE  zan.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    zan.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// Zero budget rows are excluded before grouping, which keeps the rows here the same as the
		// ones getJoinSql_H returns.
		sql.add(" AND    zan.ZAN_? <> 0 ", condition.getFiscalMonth());

		sql.add(" GROUP  BY zan.KAI_CODE ");
		sql.add("          ,zan.NENDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		sql.add(" HAVING SUM(zan.ZAN_?) <> 0 ", condition.getFiscalMonth());

		return sql.toSQL();
	}

	/**
	 * Jステップ：仕訳明細の按分基準（配賦先の組合せ単位）。金額は借方をプラス、貸方をマイナスで合計する。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_J(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Groups the month's journal lines per rule and target code combination. For example, a
		// debit of 500 and a credit of 120 in one department give a weight of 380. The item codes
		// are not grouped, so lines on different items in the same department add up to one
		// weight.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT swk.KAI_CODE ");
		sql.add("       ,swk.SWK_NENDO NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,swk.SWK_DEP_CODE DEP_CODE ");
		sql.add("       ,swk.SWK_TRI_CODE TRI_CODE ");
		sql.add("       ,swk.SWK_EMP_CODE EMP_CODE ");
		sql.add("       ,swk.SWK_KNR_CODE_1 KNR_CODE_1 ");
		sql.add("       ,swk.SWK_KNR_CODE_2 KNR_CODE_2 ");
		sql.add("       ,swk.SWK_KNR_CODE_3 KNR_CODE_3 ");
		sql.add("       ,swk.SWK_KNR_CODE_4 KNR_CODE_4 ");
		sql.add("       ,swk.SWK_KNR_CODE_5 KNR_CODE_5 ");
		sql.add("       ,swk.SWK_KNR_CODE_6 KNR_CODE_6 ");
		sql.add("       ,SUM(DECODE(swk.SWK_DC_KBN, ?, swk.SWK_KIN, -swk.SWK_KIN)) DRV_NUM ", Dc.DEBIT.value);
		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		addJournalJoinSql(sql, method, driver, driverTable);

		sql.add(" GROUP  BY swk.KAI_CODE ");
		sql.add("          ,swk.SWK_NENDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,swk.SWK_DEP_CODE ");
		sql.add("          ,swk.SWK_TRI_CODE ");
		sql.add("          ,swk.SWK_EMP_CODE ");
		sql.add("          ,swk.SWK_KNR_CODE_1 ");
		sql.add("          ,swk.SWK_KNR_CODE_2 ");
		sql.add("          ,swk.SWK_KNR_CODE_3 ");
		sql.add("          ,swk.SWK_KNR_CODE_4 ");
		sql.add("          ,swk.SWK_KNR_CODE_5 ");
		sql.add("          ,swk.SWK_KNR_CODE_6 ");
		sql.add("          ,mst.HF_CNT ");
		sql.add("          ,mst.DRV_CODE ");

		// Combinations whose lines cancel to zero are dropped, which keeps these rows consistent
		// with the zero filter in getJoinSql_K.
		sql.add(" HAVING SUM(DECODE(swk.SWK_DC_KBN, ?, swk.SWK_KIN, -swk.SWK_KIN)) <> 0 ", Dc.DEBIT.value);

		return sql.toSQL();
	}

	/**
	 * Kステップ：仕訳明細の按分基準合計（配賦ルール単位）。J ステップと同じ結合・条件で集計する。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_K(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT swk.KAI_CODE ");
		sql.add("       ,swk.SWK_NENDO ");
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		// Grouping without the target codes turns the weights of getJoinSql_J into one total per
		// rule, which is the divisor of step 5.
		sql.add("       ,SUM(DECODE(swk.SWK_DC_KBN, ?, swk.SWK_KIN, -swk.SWK_KIN)) SUM_DRV_NUM ", Dc.DEBIT.value);
		sql.add("       ,mst.HF_CNT ");

		addJournalJoinSql(sql, method, driver, driverTable);

		sql.add(" GROUP  BY swk.KAI_CODE ");
		sql.add("          ,swk.SWK_NENDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		sql.add(" HAVING SUM(DECODE(swk.SWK_DC_KBN, ?, swk.SWK_KIN, -swk.SWK_KIN)) <> 0 ", Dc.DEBIT.value);

		return sql.toSQL();
	}

	/**
	 * J・K ステップ共通：仕訳明細 + 配賦マスタの結合と抽出条件（対象年度・月度、配賦段階）
	 * 
	 * @param sql SQL
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 */
	protected void addJournalJoinSql(HFSQLCreator sql, AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// Both getJoinSql_J and getJoinSql_K call this, so their rows are selected the same way.
		// It reads SWK_DTL for the fiscal year and month, not the allocation journals in
		// HF_SWK_DTL.
		sql.add(" FROM   SWK_DTL swk ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 配賦先マスタの範囲による絞込み（未設定の列は条件なし）
		sql.add(" ON    (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) BETWEEN ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_STR_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) AND ");
		sql.add("       (CASE WHEN SAKI_COL_0 IS NOT NULL THEN SAKI_END_CODE_0 ELSE (TRIM(swk.SWK_KMK_CODE || ',' || swk.SWK_HKM_CODE || ',' || swk.SWK_UKM_CODE)) END) ");
		// Alias swk. with prefix SWK_ produces column names such as swk.SWK_DEP_CODE, following
		// the naming of SWK_DTL.
		addSakiRangeSql(sql, "swk.", "SWK_");

		sql.add(" WHERE  swk.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    swk.SWK_NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    swk.SWK_TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
	}

	/**
	 * Lステップ：部門マスタの按分基準（部門単位）。ドライバ列で人数1・人数2・フロアのいずれかを使う。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_L(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Returns one row per rule and department, weighted by the figure that
		// getDepartmentDriverSql selects. The same expression is repeated in getJoinSql_M and in
		// the WHERE clause of addDepartmentJoinSql.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT bmn.KAI_CODE ");
		// 部門マスタは期間を持たないため、年度・月度は条件の値
		sql.add("       ,? NENDO ", condition.getFiscalYear());
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,bmn.DEP_CODE ");
		// 部門マスタは取引先・社員・管理を持たない
		sql.add("       ,NULL TRI_CODE ");
		sql.add("       ,NULL EMP_CODE ");
		sql.add("       ,NULL KNR_CODE_1 ");
		sql.add("       ,NULL KNR_CODE_2 ");
		sql.add("       ,NULL KNR_CODE_3 ");
		sql.add("       ,NULL KNR_CODE_4 ");
		sql.add("       ,NULL KNR_CODE_5 ");
		sql.add("       ,NULL KNR_CODE_6 ");
		// DRV_NUM is the CASE expression from getDepartmentDriverSql, evaluated for each
		// department row against its rule's DRV_COL.
		sql.add("       ," + getDepartmentDriverSql() + " DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		addDepartmentJoinSql(sql, method, driver, driverTable);

		return sql.toSQL();
	}

	/**
	 * Mステップ：部門マスタの按分基準合計（配賦ルール単位）。L ステップと同じ結合・条件で集計する。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 * @return SQL
	 */
	protected String getJoinSql_M(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT bmn.KAI_CODE ");
		sql.add("       ,? NENDO ", condition.getFiscalYear());
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,mst.RSC_CODE ");
		// The department figures of a rule are summed as the divisor of step 6. The HAVING clause
		// below drops rules whose figures add up to zero.
		sql.add("       ,SUM(" + getDepartmentDriverSql() + ") SUM_DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");

		addDepartmentJoinSql(sql, method, driver, driverTable);

		sql.add(" GROUP  BY bmn.KAI_CODE ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		sql.add(" HAVING SUM(" + getDepartmentDriverSql() + ") <> 0 ");

		return sql.toSQL();
	}

	/**
	 * 部門マスタのドライバ値（ドライバ列：1 人数1、2 人数2、3 フロア）
	 * 
	 * @return SQL
	 */
	protected String getDepartmentDriverSql() {

		// Returns a CASE expression rather than a value, so it is evaluated per row wherever it is
		// inserted. The codes compared with DRV_COL are the ItemDepartmentType values. Any other
		// DRV_COL gives NULL, and NULL <> 0 is not true, so such a rule selects no department.
		HFSQLCreator sql = new HFSQLCreator();
		sql.add("(CASE WHEN mst.DRV_COL = ? THEN bmn.DEP_NUM_1 ", ItemDepartmentType.NUMBER1.value);
		sql.add("      WHEN mst.DRV_COL = ? THEN bmn.DEP_NUM_2 ", ItemDepartmentType.NUMBER2.value);
		sql.add("      WHEN mst.DRV_COL = ? THEN bmn.DEP_FLOOR ", ItemDepartmentType.FLOOR.value);
		sql.add(" END)");

		return sql.toSQL();
	}

	/**
	 * L・M ステップ共通：部門マスタ + 配賦マスタの結合と抽出条件（配賦段階、入力部門、ドライバ値あり）
	 * 
	 * @param sql SQL
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 */
	protected void addDepartmentJoinSql(HFSQLCreator sql, AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// Departments are matched only against the column-1 range. BMN_MST is not filtered by year
		// or month, so the same master figures apply whatever period the condition names.
		sql.add(" FROM   BMN_MST bmn ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 部門の範囲のみで絞込み（未設定なら条件なし）
		sql.add(" ON     bmn.KAI_CODE = mst.KAI_CODE ");
		// Without a department range, both bounds become the department's own code, so every input
		// department of the company qualifies.
		sql.add(" AND    bmn.DEP_CODE BETWEEN (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_STR_CODE_1 ELSE bmn.DEP_CODE END) AND ");
		sql.add("                             (CASE WHEN SAKI_COL_1 IS NOT NULL THEN SAKI_END_CODE_1 ELSE bmn.DEP_CODE END) ");

		sql.add(" WHERE  bmn.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// 集計部門には配賦しない
		sql.add(" AND    bmn.DEP_KBN = ? ", DepartmentSumType.INPUT.value);
		sql.add(" AND    " + getDepartmentDriverSql() + " <> 0 ");
	}

	/**
	 * Nステップ：取込んだコストドライバー値（配賦先の組合せ単位）
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル（取込では null）
	 * @return SQL
	 */
	protected String getJoinSql_N(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		// Returns imported driver values as stored, one row per matching HF_DRV_DAT row. Year and
		// month are taken from the data; addImportJoinSql restricts them to the condition's
		// period.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT dat.KAI_CODE ");
		sql.add("       ,dat.NENDO ");
		sql.add("       ,dat.TUKIDO ");
		sql.add("       ,mst.RSC_CODE ");
		sql.add("       ,dat.DEP_CODE ");
		sql.add("       ,dat.TRI_CODE ");
		sql.add("       ,dat.EMP_CODE ");
		sql.add("       ,dat.KNR_CODE_1 ");
		sql.add("       ,dat.KNR_CODE_2 ");
		sql.add("       ,dat.KNR_CODE_3 ");
		sql.add("       ,dat.KNR_CODE_4 ");
		sql.add("       ,dat.KNR_CODE_5 ");
		sql.add("       ,dat.KNR_CODE_6 ");
		sql.add("       ,dat.DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");
		sql.add("       ,mst.DRV_CODE ");

		addImportJoinSql(sql, method, driver, driverTable);

		return sql.toSQL();
	}

	/**
	 * Oステップ：取込んだコストドライバー値の合計（配賦ルール単位）。N ステップと同じ結合・条件で集計する。
	 * 
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル（取込では null）
	 * @return SQL
	 */
	protected String getJoinSql_O(AllocationMethodType method, CostDriverType driver, CostDriverTableType driverTable) {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT dat.KAI_CODE ");
		sql.add("       ,dat.NENDO ");
		sql.add("       ,dat.TUKIDO ");
		sql.add("       ,mst.RSC_CODE ");
		// Summing per rule without the target codes gives step 7's divisor. The HAVING clause
		// drops rules whose imported values cancel to zero.
		sql.add("       ,SUM(dat.DRV_NUM) SUM_DRV_NUM ");
		sql.add("       ,mst.HF_CNT ");

		addImportJoinSql(sql, method, driver, driverTable);

		sql.add(" GROUP  BY dat.KAI_CODE ");
		sql.add("          ,dat.NENDO ");
		sql.add("          ,dat.TUKIDO ");
		sql.add("          ,mst.RSC_CODE ");
		sql.add("          ,mst.HF_CNT ");

		sql.add(" HAVING SUM(dat.DRV_NUM) <> 0 ");

		return sql.toSQL();
	}

	/**
	 * N・O ステップ共通：コストドライバー取込データ + 配賦マスタの結合と抽出条件（対象年度・月度、配賦段階）
	 * 
	 * @param sql SQL
	 * @param method 按分法
	 * @param driver 按分基準
	 * @param driverTable 按分基準テーブル
	 */
	protected void addImportJoinSql(HFSQLCreator sql, AllocationMethodType method, CostDriverType driver,
			CostDriverTableType driverTable) {

		// Imported rows are tied to a rule through DRV_CODE, so every rule that uses the same
		// driver code draws on the same imported values.
		sql.add(" FROM   HF_DRV_DAT dat ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_G(method, driver, driverTable));
		sql.add("             ) mst ");

		// 取込データはドライバ単位
		sql.add(" ON     dat.KAI_CODE = mst.KAI_CODE ");
		sql.add(" AND    dat.DRV_CODE = mst.DRV_CODE ");
		// Only target columns 1 to 9 are checked here. The item range in column 0 is not applied
		// to imported values.
		addSakiRangeSql(sql, "dat.", "");

		sql.add(" WHERE  dat.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    dat.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    dat.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    mst.HF_CNT = ? ", condition.getLevel());
		// Zero imported values are skipped, so they produce no zero-amount driver rows.
		sql.add(" AND    dat.DRV_NUM <> 0 ");
	}

	/**
	 * 配賦先マスタの範囲（列1～9：部門、取引先、社員、管理1～6）による絞込み条件を追加する。
	 * 未設定の列は条件なし、NULL のコードは ' ' として比較する（E・H ステップと同じ）。
	 * 
	 * @param sql SQL
	 * @param alias 表の別名（例 "zan."）
	 * @param prefix 列名の接頭辞（例 "SWK_"）
	 */
	protected void addSakiRangeSql(HFSQLCreator sql, String alias, String prefix) {

		// The array order fixes the mapping to target columns: index i is checked against
		// SAKI_COL_(i+1), so DEP_CODE is column 1 and KNR_CODE_6 is column 9. Reordering the array
		// would compare codes with the wrong range.
		String[] columns = { "DEP_CODE", "TRI_CODE", "EMP_CODE", "KNR_CODE_1", "KNR_CODE_2", "KNR_CODE_3",
				"KNR_CODE_4", "KNR_CODE_5", "KNR_CODE_6" };

		for (int i = 0; i < columns.length; i++) {
			// For example, alias "swk." and prefix "SWK_" at i = 0 give swk.SWK_DEP_CODE, which is
			// checked between SAKI_STR_CODE_1 and SAKI_END_CODE_1, or against itself when
			// SAKI_COL_1 is NULL.
			String code = alias + prefix + columns[i];
			String value = "(CASE WHEN " + code + " IS NOT NULL THEN " + code + " ELSE ' ' END)";
			int col = i + 1;
			sql.add(" AND   " + value + " BETWEEN (CASE WHEN SAKI_COL_" + col + " IS NOT NULL THEN SAKI_STR_CODE_" + col
				+ " ELSE " + value + " END) AND ");
			sql.add("       (CASE WHEN SAKI_COL_" + col + " IS NOT NULL THEN SAKI_END_CODE_" + col + " ELSE " + value
				+ " END) ");
		}
	}

	/**
	 * For each group of rule, target item and calculation class at this level, returns the driver
	 * row with the group's largest HF_SEQ together with the group's HF_ADJ. Groups whose allocated
	 * total already equals the resource total have no row in getJoinSql_R, so they drop out of the
	 * inner join. Step 8 uses this result both for the amount and for its EXISTS test.
	 */
	protected String getJoinSql_P() {

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.NENDO ");
		sql.add("       ,d.TUKIDO ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.DEP_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,adj.HF_ADJ ");
		sql.add("       ,d.HF_CNT ");
		sql.add("       ,m.HF_SEQ ");

		sql.add(" FROM   HF_DRV_INFO d ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_Q());
		sql.add("             )  m ON d.KAI_CODE = m.KAI_CODE ");
		sql.add("                AND d.RSC_CODE = m.RSC_CODE ");
		sql.add("                AND d.TEK_CODE = m.TEK_CODE ");
		sql.add("                AND d.KMK_CODE = m.KMK_CODE ");
		// NULL sub-item and detail codes are mapped to ' ' on both sides so that rows without
		// these codes still find their group.
		sql.add("                AND (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN m.HKM_CODE IS NOT NULL THEN m.HKM_CODE ELSE ' ' END) ");
		sql.add("                AND (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN m.UKM_CODE IS NOT NULL THEN m.UKM_CODE ELSE ' ' END) ");
		// Matching on HF_SEQ as well as the group keys keeps only the row that holds the group's
		// maximum sequence from getJoinSql_Q.
		sql.add("                AND d.HF_SEQ = m.HF_SEQ ");
		sql.add("                AND d.KSN_KBN = m.KSN_KBN ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_R());
		sql.add("             ) adj ON d.KAI_CODE = adj.KAI_CODE ");
		sql.add("                  AND d.RSC_CODE = adj.RSC_CODE ");
		sql.add("                  AND d.TEK_CODE = adj.TEK_CODE ");
		sql.add("                  AND d.KMK_CODE = adj.KMK_CODE ");
		sql.add("                  AND (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN adj.HKM_CODE IS NOT NULL THEN adj.HKM_CODE ELSE ' ' END) ");
		sql.add("                  AND (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN adj.UKM_CODE IS NOT NULL THEN adj.UKM_CODE ELSE ' ' END) ");
		sql.add("                  AND d.KSN_KBN = adj.KSN_KBN ");

		sql.add(" WHERE  d.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    d.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    d.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    d.HF_CNT = ? ", condition.getLevel());

		return sql.toSQL();
	}

	protected String getJoinSql_Q() {

		// Groups by the same keys as getJoinSql_S, without department or analysis codes, so the
		// maximum is taken over all targets of one rule, item and calculation class. GROUP BY
		// places NULL sub-item codes in one group; the joins in getJoinSql_P compare them through
		// ' '.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT KAI_CODE ");
		sql.add("       ,NENDO ");
		sql.add("       ,TUKIDO ");
		sql.add("       ,RSC_CODE ");
		sql.add("       ,TEK_CODE ");
		sql.add("       ,KMK_CODE ");
		sql.add("       ,HKM_CODE ");
		sql.add("       ,UKM_CODE ");
		sql.add("       ,KSN_KBN ");
		sql.add("       ,MAX(HF_SEQ) HF_SEQ ");
		sql.add(" FROM   HF_DRV_INFO ");
		sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    HF_CNT = ? ", condition.getLevel());
		sql.add(" GROUP  BY KAI_CODE ");
		sql.add("          ,NENDO ");
		sql.add("          ,TUKIDO ");
		sql.add("          ,RSC_CODE ");
		sql.add("          ,TEK_CODE ");
		sql.add("          ,KMK_CODE ");
		sql.add("          ,HKM_CODE ");
		sql.add("          ,UKM_CODE ");
		sql.add("          ,KSN_KBN ");

		return sql.toSQL();
	}

	protected String getJoinSql_R() {

		// HF_ADJ is the resource total minus the allocated total. For example, 1000 minus 999
		// gives 1, and 1000 minus 1001 gives -1. Groups with no difference are filtered out.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,s.HF_KIN - d.HF_KIN HF_ADJ ");

		sql.add(" FROM   (");
		sql.add(getJoinSql_S());
		sql.add("         ) d ");

		sql.add(" INNER  JOIN (");
		sql.add(getJoinSql_T());
		sql.add("             ) s ");
		sql.add(" ON     d.KAI_CODE = s.KAI_CODE ");
		sql.add(" AND    d.RSC_CODE = s.RSC_CODE ");
		sql.add(" AND    d.TEK_CODE = s.TEK_CODE ");
		sql.add(" AND    d.KMK_CODE = s.KMK_CODE ");
		sql.add(" AND   (CASE WHEN d.HKM_CODE IS NOT NULL THEN d.HKM_CODE ELSE ' ' END) = (CASE WHEN s.HKM_CODE IS NOT NULL THEN s.HKM_CODE ELSE ' ' END) ");
		sql.add(" AND   (CASE WHEN d.UKM_CODE IS NOT NULL THEN d.UKM_CODE ELSE ' ' END) = (CASE WHEN s.UKM_CODE IS NOT NULL THEN s.UKM_CODE ELSE ' ' END) ");
		sql.add(" AND    d.KSN_KBN = s.KSN_KBN ");

		sql.add(" WHERE  s.HF_KIN - d.HF_KIN <> 0 ");

		return sql.toSQL();
	}

	protected String getJoinSql_S() {

		// Sums the allocated amounts of this level per group. It uses the same grouping keys as
		// getJoinSql_T, so the difference in getJoinSql_R compares matching groups.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT d.KAI_CODE ");
		sql.add("       ,d.RSC_CODE ");
		sql.add("       ,d.TEK_CODE ");
		sql.add("       ,d.KMK_CODE ");
		sql.add("       ,d.HKM_CODE ");
		sql.add("       ,d.UKM_CODE ");
		sql.add("       ,d.KSN_KBN ");
		sql.add("       ,SUM(d.HF_KIN) HF_KIN ");

		sql.add(" FROM   HF_DRV_INFO d ");

		sql.add(" WHERE  d.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    d.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    d.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    d.HF_CNT = ? ", condition.getLevel());

		sql.add(" GROUP  BY d.KAI_CODE ");
		sql.add("          ,d.RSC_CODE ");
		sql.add("          ,d.TEK_CODE ");
		sql.add("          ,d.KMK_CODE ");
		sql.add("          ,d.HKM_CODE ");
		sql.add("          ,d.UKM_CODE ");
		sql.add("          ,d.KSN_KBN ");

		return sql.toSQL();
	}

	protected String getJoinSql_T() {

		// Sums this level's resource amounts with the keys used by getJoinSql_S. The target item
		// comes from the rule joined by company and resource code.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" SELECT i.KAI_CODE ");
		sql.add("       ,i.RSC_CODE ");
		sql.add("       ,r.TEK_CODE ");
		sql.add("       ,r.KMK_CODE ");
		sql.add("       ,r.HKM_CODE ");
		sql.add("       ,r.UKM_CODE ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,SUM(i.HF_KIN) HF_KIN ");

		sql.add(" FROM   HF_RSC_INFO i ");

		sql.add(" INNER  JOIN HF_RULE_MST r ON i.KAI_CODE = r.KAI_CODE ");
		sql.add("                          AND i.RSC_CODE = r.RSC_CODE ");

		sql.add(" WHERE  i.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    i.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    i.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add(" AND    i.HF_CNT = ? ", condition.getLevel());

		sql.add(" GROUP  BY i.KAI_CODE ");
		sql.add("          ,i.RSC_CODE ");
		sql.add("          ,r.TEK_CODE ");
		sql.add("          ,r.KMK_CODE ");
		sql.add("          ,r.HKM_CODE ");
		sql.add("          ,r.UKM_CODE ");
		sql.add("          ,i.KSN_KBN ");

		return sql.toSQL();
	}

	/**
	 * SQLを実行し、実行件数を返す
	 *
	 * @param conn コネクション
	 * @param sql HFSQLCreator
	 * @return 実行件数
	 * @throws TException
	 */
	protected static int execute(Connection conn, HFSQLCreator sql) throws TException {
		// Flattens the builder with toSQL and runs the resulting string through the String
		// overload, which also logs the row count.
		return execute(conn, sql.toSQL());
	}

	/**
	 * SQLを実行し、実行件数を返す
	 *
	 * @param conn コネクション
	 * @param sql
	 * @return 実行件数
	 * @throws TException
	 */
	protected static int execute(Connection conn, String sql) throws TException {
		// Returns the count reported by DBUtil.execute and logs it after each statement, so each
		// step's heading is followed by its row count.
		int count = DBUtil.execute(conn, sql);

		// log
		debugCount("データ件数＝" + count);

		return count;
	}

	/**
	 * ログ出力
	 *
	 * @param str
	 */
	protected static void debug(String str) {
		// Writes through ClientLogger at debug level with a filled-square prefix, so step headings
		// stand out from the hollow-square, indented counts written by debugCount.
		ClientLogger.debug("■" + str);
	}

	/**
	 * ログ出力
	 *
	 * @param str
	 */
	protected static void debugCount(String str) {
		ClientLogger.debug("    □" + str);
	}
}
