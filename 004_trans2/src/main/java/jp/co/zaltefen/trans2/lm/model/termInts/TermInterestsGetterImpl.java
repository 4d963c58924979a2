/*
 * Builds a per-currency table of loan interest amounts, spread over eight fiscal years or over the
 * twelve months of one fiscal year, using T_LM0090 as a work table. get clears that table and
 * calls the payment-change and unpaid-interest getters. After each call it copies rows from
 * T_LM0060 or T_LM_INTEREST in as detail rows (ROW_TYPE 0). It then adds subtotal rows per
 * grouping column (types 1 to 3) and per-currency totals (type 4). A single SELECT pivots these
 * rows into one column per period, joins the masters chosen by getManagementJoinSql and
 * getSumGroupColumnName, and orders the rows so mapping can start a new header when the currency
 * changes. getSumGroupWhere, with getSumGroupColumn, renders range and list filters against
 * columns of an hdr alias.
 */
package jp.co.zaltefen.trans2.lm.model.termInts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetter;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetterCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetter;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 期間利息金額集計 データ取得（共通）
 */
public class TermInterestsGetterImpl extends TModel implements TermInterestsGetter {

    /**
     * データ取得
     * 
     * @param condition 条件
     * @return データ
     */
    public TermInterestsBook get(TermInterestsGetterCondition condition) throws TException {

        // Both getters are called below with their return values discarded. What get reads back
        // comes from the INSERT ... SELECT statements that run after each call, reading T_LM0060
        // and T_LM_INTEREST.
        PaymentChangeGetter changeGetter = getComponent(PaymentChangeGetter.class);
        PayIntsDtlGetter intsDtlGetter = getComponent(PayIntsDtlGetter.class);
        // The list is indexed at 0, 1 and 2 with no size check, so the condition must carry at
        // least three entries. Index 0 drives GROUP1_CODE, 1 drives GROUP2_CODE and 2 drives
        // GROUP3_CODE.
        List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
        // Calendar year of the target year-month. It is the first year column in yearly mode and
        // the only fiscal year in monthly mode, and the same value is passed to
        // getDateBeginningOfPeriod below.
        int yearFrom = DateUtil.getYear(condition.getObjectYM());
        TermInterestsBook book = new TermInterestsBook();

        // Every DELETE, INSERT and the final SELECT run on this one connection, and the finally
        // block closes it on both success and failure.
        Connection conn = DBUtil.getConnection();

        try {

            // テンポラリデータ初期化
            SQLCreator sql = new SQLCreator();
            // Removes every row of the work table with no company filter, so each run starts from
            // an empty table. The first subtotal INSERT, which has no ROW_TYPE filter, depends on
            // this.
            sql.add(" DELETE FROM T_LM0090 ");
            DBUtil.execute(conn, sql);

            // 年度別変動データを取得
            PaymentChangeGetterCondition changeCondition = new PaymentChangeGetterCondition();
            // The change getter receives the same company, target month and loan number range as
            // this request.
            changeCondition.setCompany(condition.getCompany());
            changeCondition.setObjectYM(condition.getObjectYM());
            changeCondition.setStartBorrowNo(condition.getStartBorrowNo());
            changeCondition.setEndBorrowNo(condition.getEndBorrowNo());
            // Summing is switched off here because this method builds its own subtotal rows later
            // from T_LM0090.
            changeCondition.setOutputSum(false);

            changeCondition.setManagementAngleSearchConditions(groups);

            // 期間年次、期間月次のチェック
            if (TermInterestsGetterCondition.TermOutputType.Year == condition.getOutputType()) {
                // Yearly output maps to the change getter's Year mode. Any other output type,
                // monthly included, uses PreviousPeriod.
                changeCondition.setOutputType(PaymentChangeGetterCondition.OutputType.Year);
            } else {
                changeCondition.setOutputType(PaymentChangeGetterCondition.OutputType.PreviousPeriod);
            }

            // Contract data for loans only; the unpaid-interest calls below also pass
            // ContractType.LOAN.
            changeCondition.setSimulationDivision(SimulationDivision.CONTRACT);

            // キー通貨出力の有無
            changeCondition.setOutputKeyCurrency(condition.isOutputKeyCurrency());

            // 借入/貸付

            changeCondition.setContractType(ContractType.LOAN);

            // Must run before the INSERT below, which copies the ROW_TYPE 0 rows of T_LM0060 into
            // the work table.
            changeGetter.get(changeCondition);

            // 当期利息データを取得
            sql = new SQLCreator();
            sql.add("INSERT INTO T_LM0090 (");
            sql.add("	KAI_CODE,");
            sql.add("	DATA_TYPE,");
            sql.add("	KARI_NO,");
            sql.add("	CAPITAL_KBN,");
            sql.add("	CUR_CODE,");
            sql.add("	GROUP1_CODE,");
            sql.add("	GROUP2_CODE,");
            sql.add("	GROUP3_CODE,");
            sql.add("	BNK_DATE,");
            sql.add("	NENDO,");
            sql.add("	INTEREST,");
            sql.add("	INTEREST_K,");
            sql.add("	ROW_TYPE");
            sql.add(")");
            sql.add("	SELECT");
            sql.add("	KAI_CODE,");
            // Rows from T_LM0060 are stored with DATA_TYPE 0. The pivot SELECT counts them only in
            // the column of their own year or month, never in the adjustments that test DATA_TYPE
            // 1 to 4.
            sql.add("	0,");
            sql.add("	KARI_NO,");
            sql.add("	CAPITAL_KBN,");
            sql.add("	CUR_CODE,");
            sql.add("	GROUP1_CODE,");
            sql.add("	GROUP2_CODE,");
            sql.add("	GROUP3_CODE,");
            sql.add("	BNK_DATE,");
            // 期間年次の場合
            if (TermInterestsGetterCondition.TermOutputType.Year == condition.getOutputType()) {
                // In yearly mode the stored NENDO is kept. Otherwise the fiscal year is recomputed
                // from BNK_DATE, with the month the fiscal period begins passed as a bind
                // parameter.
                sql.add("	NENDO,");
            } else {
                sql.add("	PKG_DATE_UTIL_getNendo(BNK_DATE, ?),", getCompany().getFiscalPeriod()
                    .getMonthBeginningOfPeriod());
            }
            sql.add("	INTEREST,");
            sql.add("	INTEREST_K,");
            sql.add("	ROW_TYPE");
            sql.add("	FROM T_LM0060");
            // Only detail rows of the source are copied; its own subtotal rows would be counted
            // twice by the sums built later.
            sql.add("	WHERE ROW_TYPE = 0");

            DBUtil.execute(conn, sql);

            // 前期以前の利息データを取得
            FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

            // Start date of the fiscal period for the target year. Every unpaid-interest snapshot
            // date below is derived from it.
            Date initialDate = fp.getDateBeginningOfPeriod(DateUtil.getYear(condition.getObjectYM()));

            // 期首日付の前日
            Date date = DateUtil.addDay(initialDate, -1);

            // Built once and executed repeatedly in the loops below, once after each
            // unpaid-interest call, so each pass copies whatever T_LM_INTEREST holds at that
            // moment. Its bind values (fiscal start month and optional loan number bounds) are the
            // same for every pass.
            sql = new SQLCreator();
            sql.add("INSERT INTO T_LM0090 (");
            sql.add("	KAI_CODE,");
            sql.add("	DATA_TYPE,");
            sql.add("	KARI_NO,");
            sql.add("	CAPITAL_KBN,");
            sql.add("	CUR_CODE,");
            sql.add("	GROUP1_CODE,");
            sql.add("	GROUP2_CODE,");
            sql.add("	GROUP3_CODE,");
            sql.add("	BNK_DATE,");
            sql.add("	NENDO,");
            sql.add("	INTEREST,");
            sql.add("	INTEREST_K,");
            sql.add("	ROW_TYPE");
            sql.add(") SELECT ");
            sql.add("	KAI_CODE,");
            sql.add("	DATA_TYPE,");
            sql.add("	KARI_NO,");
            sql.add("	CAPITAL_KBN,");
            sql.add("	CUR_CODE,");
            sql.add("	GROUP1_CODE,");
            sql.add("	GROUP2_CODE,");
            sql.add("	GROUP3_CODE,");
            // Rows with DATA_TYPE 2 or 4 are dated by the month end of their FROM date, and all
            // others by the month end of their TO date. NENDO below uses the same choice of date,
            // so BNK_DATE and NENDO stay consistent.
            sql.add("	CASE WHEN DATA_TYPE = 2 OR DATA_TYPE = 4 ");
            sql.add("		THEN LAST_DAY(INTEREST_DATE_FROM_IN_TERM) ");
            sql.add("	ELSE ");
            sql.add("		LAST_DAY(INTEREST_DATE_TO_IN_TERM) ");
            sql.add("	END,");
            sql.add(" PKG_DATE_UTIL_getNendo(");
            sql.add("		CASE WHEN DATA_TYPE = 2 OR DATA_TYPE = 4 ");
            sql.add("			THEN INTEREST_DATE_FROM_IN_TERM ");
            sql.add("		ELSE ");
            sql.add("			INTEREST_DATE_TO_IN_TERM ");
            sql.add("		END, ?),", getCompany().getFiscalPeriod().getMonthBeginningOfPeriod());
            // The in-term amounts become INTEREST and INTEREST_K, which the pivot reads for
            // transaction-currency and key-currency output respectively.
            sql.add("	INTEREST_AMOUNT_IN_TERM,");
            sql.add("	INTEREST_AMOUNT_IN_TERM_K,");
            sql.add("	ROW_TYPE");
            sql.add(" FROM T_LM_INTEREST");
            sql.add("	WHERE ROW_TYPE = 0");

            // 借入NO(From)
            if (!Util.isNullOrEmpty(condition.getStartBorrowNo())) {
                // Both loan number bounds are inclusive, and each is applied only when given. With
                // neither bound, every ROW_TYPE 0 row of T_LM_INTEREST is copied on each pass.
                sql.add(" AND	KARI_NO >= ?", condition.getStartBorrowNo());
            }

            // 借入NO(To)
            if (!Util.isNullOrEmpty(condition.getEndBorrowNo())) {
                sql.add(" AND	KARI_NO <= ?", condition.getEndBorrowNo());
            }

            // 期間年次の場合
            if (TermInterestsGetterCondition.TermOutputType.Year == condition.getOutputType()) {
                // Nine snapshots: the first at the day before the period start, then one year
                // later on each pass, so the last is eight years after the first.
                for (int year = 1; year <= 9; year++) {
                    // A fresh condition per pass, identical except for the snapshot date. Slips
                    // already issued are included and summing is off.
                    PayIntsDtlGetterCondition payCondition = new PayIntsDtlGetterCondition();
                    payCondition.setCompany(condition.getCompany());
                    payCondition.setSum(false);
                    payCondition.setIncludeSlipIssued(true);
                    payCondition.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
                    payCondition.setOutputKeyCurrency(condition.isOutputKeyCurrency());
                    payCondition.setContractType(ContractType.LOAN);

                    payCondition.setDate(date);

                    // 未払利息取得
                    intsDtlGetter.get(payCondition);

                    // Same statement after every getter call, so rows from all snapshots
                    // accumulate in T_LM0090.
                    DBUtil.execute(conn, sql);
                    // Advances one year from the previous snapshot date.
                    date = DateUtil.addYear(date, 1);
                }
            } else {
                // Thirteen passes. The snapshots are the day before initialDate and then
                // initialDate plus k months minus one day for k = 1 to 11; for a period beginning
                // on the 1st, these are month ends.
                for (int i = 0; i <= 12; i++) {
                    PayIntsDtlGetterCondition payCondition = new PayIntsDtlGetterCondition();
                    payCondition.setCompany(condition.getCompany());
                    payCondition.setDate(date);
                    payCondition.setSum(false);
                    payCondition.setIncludeSlipIssued(true);
                    payCondition.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
                    payCondition.setOutputKeyCurrency(condition.isOutputKeyCurrency());
                    payCondition.setContractType(ContractType.LOAN);

                    // 未払利息取得
                    intsDtlGetter.get(payCondition);

                    DBUtil.execute(conn, sql);
                    // Derived from initialDate each time rather than from the previous date, so a
                    // short month never shifts later snapshots. For example, i = 0 gives
                    // initialDate plus one month minus one day.
                    date = DateUtil.addDay(DateUtil.addMonth(initialDate, i + 1), -1);
                }
            }

            // 集計の場合
            if (condition.isOutputSum()) {
                // Subtotals are inserted only on request, innermost level first: ROW_TYPE 1 per
                // GROUP1 to GROUP3 combination, then type 2 per GROUP1 and GROUP2, then type 3 per
                // GROUP1. Each level is skipped when its grouping column has angle NONE.
                if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
                    sql = new SQLCreator();
                    // No ROW_TYPE filter is needed because only type 0 rows exist at this point.
                    // KARI_NO and CAPITAL_KBN stay null in subtotal rows. BNK_DATE, NENDO and
                    // DATA_TYPE remain in the key, so the pivot can still place and adjust each
                    // subtotal by period.
                    sql
                        .add(" INSERT INTO T_LM0090 ( "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " GROUP3_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " INTEREST, "
                            + " INTEREST_K, "
                            + " ROW_TYPE, "
                            + " DATA_TYPE "
                            + " ) "
                            + " SELECT "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " GROUP3_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " SUM(NVL(INTEREST, 0)), "
                            + " SUM(NVL(INTEREST_K, 0)), "
                            + " 1, "
                            + " DATA_TYPE "
                            + " FROM "
                            + " T_LM0090 "
                            + " GROUP BY "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " GROUP3_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " DATA_TYPE ");

                    // 実行
                    DBUtil.execute(conn, sql);
                }
                if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
                    sql = new SQLCreator();
                    // Reads only type 0 rows, so the type 1 rows just inserted are not summed a
                    // second time.
                    sql
                        .add(" INSERT INTO T_LM0090 ( "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " INTEREST, "
                            + " INTEREST_K, "
                            + " ROW_TYPE, "
                            + " DATA_TYPE "
                            + " ) "
                            + " SELECT "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " SUM(NVL(INTEREST, 0)), "
                            + " SUM(NVL(INTEREST_K, 0)), "
                            + " 2, "
                            + " DATA_TYPE "
                            + " FROM "
                            + " T_LM0090 "
                            + " WHERE ROW_TYPE = 0 "
                            + " GROUP BY "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " GROUP2_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " DATA_TYPE ");
                    // 実行
                    DBUtil.execute(conn, sql);
                }
                if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
                    sql = new SQLCreator();
                    // Also reads only type 0 rows, so the totals are the same whichever earlier
                    // subtotal levels were inserted.
                    sql
                        .add(" INSERT INTO T_LM0090 ( "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " INTEREST, "
                            + " INTEREST_K, "
                            + " ROW_TYPE, "
                            + " DATA_TYPE "
                            + " ) "
                            + " SELECT "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " SUM(NVL(INTEREST, 0)), "
                            + " SUM(NVL(INTEREST_K, 0)), "
                            + " 3, "
                            + " DATA_TYPE "
                            + " FROM "
                            + " T_LM0090 "
                            + " WHERE ROW_TYPE = 0 "
                            + " GROUP BY "
                            + " KAI_CODE, "
                            + " CUR_CODE, "
                            + " GROUP1_CODE, "
                            + " BNK_DATE, "
                            + " NENDO, "
                            + " DATA_TYPE "); // 実行
                    DBUtil.execute(conn, sql);
                }
            }

            // 総合計追加
            sql = new SQLCreator();
            // The per-currency grand total (ROW_TYPE 4) is inserted whether or not subtotals were
            // requested, with all group codes left null, and it sums only type 0 rows.
            sql
                .add(" INSERT INTO T_LM0090 ( ");
            sql.add("	 KAI_CODE, ");
            sql.add("	 CUR_CODE, ");
            sql.add("	 BNK_DATE, ");
            sql.add("	 NENDO, ");
            sql.add("	 INTEREST, ");
            sql.add("	 INTEREST_K, ");
            sql.add("	 ROW_TYPE, ");
            sql.add("	 DATA_TYPE");
            sql.add(" ) ");
            sql.add(" SELECT ");
            sql.add("	 KAI_CODE, ");
            sql.add("	 CUR_CODE, ");
            sql.add("	 BNK_DATE, ");
            sql.add("	 NENDO, ");
            sql.add("	 SUM(NVL(INTEREST, 0)), ");
            sql.add("	 SUM(NVL(INTEREST_K, 0)), ");
            sql.add("	 4, ");
            sql.add("	 DATA_TYPE");
            sql.add(" FROM ");
            sql.add("	 T_LM0090 ");
            sql.add(" WHERE ROW_TYPE = 0 ");
            sql.add(" GROUP BY ");
            sql.add("	 KAI_CODE, ");
            sql.add("	 CUR_CODE, ");
            sql.add("	 BNK_DATE, ");
            sql.add("	 NENDO, ");
            sql.add("	 DATA_TYPE");

            // 実行
            DBUtil.execute(conn, sql);

            // データ取得
            sql = new SQLCreator();
            // The name expressions must use the same aliases as the joins added by
            // getManagementJoinSql. They are repeated verbatim in the GROUP BY.
            sql.add(" SELECT "
                + " t.GROUP1_CODE, "
                + " t.GROUP2_CODE, "
                + " t.GROUP3_CODE, "
                + getSumGroupColumnName(groups.get(0).getManagementAngle()) + " GROUP1_NAME, "
                + getSumGroupColumnName(groups.get(1).getManagementAngle()) + " GROUP2_NAME, "
                + getSumGroupColumnName(groups.get(2).getManagementAngle()) + " GROUP3_NAME, "
                + " t.KARI_NO, "
                + " t.CAPITAL_KBN, "
                + " t.ROW_TYPE, ");

            // 期間年次の場合
            if (TermInterestsGetterCondition.TermOutputType.Year == condition.outputType) {
                // 年度毎に利息データを作成（8年度分）
                for (int year = 1; year <= 8; year++) {
                    // 対象年度
                    int fiscalYear = yearFrom + (year - 1);

                    // Each of the eight year columns sums rows whose NENDO is that year, minus
                    // DATA_TYPE 1 or 3 rows of the year before and DATA_TYPE 2 or 4 rows of the
                    // year after. With yearFrom = N, INTEREST_3 takes NENDO N+2, minus type 1/3
                    // rows of N+1 and type 2/4 rows of N+3. Years are inlined as literals.
                    if (!condition.isOutputKeyCurrency()) {
                        // 取引通貨

                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear)
                            + " THEN t.INTEREST ELSE 0 END, 0)) +");
                        // Fragments end in "+" so consecutive add calls join into one arithmetic
                        // expression. The column itself ends in ", " because the tail appended
                        // after the loop begins with t.CUR_CODE.
                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear - 1));
                        sql.add(" AND t.DATA_TYPE IN (1, 3)	THEN -t.INTEREST " + " ELSE 0 END, 0)) + ");
                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear + 1)
                            + " AND t.DATA_TYPE IN (2, 4) " + " THEN - t.INTEREST " + " ELSE 0 END, 0))"
                            + " INTEREST_" + Integer.toString(year) + ", ");
                    } else {
                        // キー通貨

                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear)
                            + " THEN t.INTEREST_K ELSE 0 END, 0)) +");
                        // Same arithmetic on INTEREST_K, giving columns INTEREST_K_1 to
                        // INTEREST_K_8, which getDetail reads back by these exact names.
                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear - 1));
                        sql.add(" AND t.DATA_TYPE IN (1, 3)	THEN -t.INTEREST_K " + " ELSE 0 END, 0)) + ");
                        sql.add(" SUM(NVL(CASE WHEN t.NENDO = " + Integer.toString(fiscalYear + 1)
                            + " AND t.DATA_TYPE IN (2, 4) " + " THEN - t.INTEREST_K " + " ELSE 0 END, 0))"
                            + " INTEREST_K_" + Integer.toString(year) + ", ");
                    }

                }
            } else {
                // 月毎に利息データを作成

                for (int month = 1; month <= 12; month++) {

                    // Each month column sums rows whose fiscal month, derived from BNK_DATE and
                    // the company's CMP_KISYU, is that month of fiscal year yearFrom. It subtracts
                    // DATA_TYPE 1 or 3 rows of the previous month and DATA_TYPE 2 or 4 rows of the
                    // next month. Months are inlined as literals and years are bind parameters.
                    if (!condition.isOutputKeyCurrency()) {

                        // 取引通貨

                        sql.add(" SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = " + Integer.toString(month));
                        sql.add(" AND t.NENDO = ?", yearFrom);
                        sql.add(" THEN t.INTEREST " + " ELSE 0 END, 0)) + ");

                        // 前月
                        sql.add("SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                            + Integer.toString(month == 1 ? 12 : month - 1));
                        // The month before month 1 is month 12 of the previous fiscal year, so
                        // INTEREST_1 subtracts type 1/3 rows with fiscal month 12 and NENDO
                        // yearFrom - 1.
                        sql.add(" AND t.NENDO = ?", month == 1 ? yearFrom - 1 : yearFrom);
                        sql.add(" AND t.DATA_TYPE IN (1, 3)	THEN -t.INTEREST " + " ELSE 0 END, 0)) + ");

                        // 翌月
                        sql.add("SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                            + Integer.toString(month == 12 ? 1 : month + 1));
                        // Likewise, month 12 looks ahead to month 1 of fiscal year yearFrom + 1.
                        sql.add(" AND t.NENDO = ?", month == 12 ? yearFrom + 1 : yearFrom);
                        sql.add(" AND t.DATA_TYPE IN (2, 4)	THEN -t.INTEREST " + " ELSE 0 END, 0)) INTEREST_"
                            + Integer.toString(month) + ", ");
                    } else {

                        // キー通貨

                        sql.add(" SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = " + Integer.toString(month));
                        sql.add(" AND t.NENDO = ?", yearFrom);
                        sql.add(" THEN t.INTEREST_K " + " ELSE 0 END, 0)) + ");

                        // 前月
                        sql.add("SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                            + Integer.toString(month == 1 ? 12 : month - 1));
                        // Same wrap-around as the transaction-currency branch, applied to
                        // INTEREST_K.
                        sql.add(" AND t.NENDO = ?", month == 1 ? yearFrom - 1 : yearFrom);
                        sql.add(" AND t.DATA_TYPE IN (1, 3)	THEN -t.INTEREST_K " + " ELSE 0 END, 0)) + ");

                        // 翌月
                        sql.add("SUM(NVL(CASE WHEN "
                            + " PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = "
                            + Integer.toString(month == 12 ? 1 : month + 1));
                        sql.add(" AND t.NENDO = ?", month == 12 ? yearFrom + 1 : yearFrom);
                        sql.add(" AND t.DATA_TYPE IN (2, 4)	THEN -t.INTEREST_K " + " ELSE 0 END, 0)) INTEREST_K_"
                            + Integer.toString(month) + ", ");
                    }
                }
            }

            // 後ろ作成
            sql.add(" t.CUR_CODE, "
                + " cur.DEC_KETA "
                + " FROM "
                + " T_LM0090 t "
                + " INNER JOIN CMP_MST cmp "
                + " ON	t.KAI_CODE = cmp.KAI_CODE "
                + " LEFT OUTER JOIN CUR_MST cur "
                + " ON	t.KAI_CODE = cur.KAI_CODE "
                + " AND	t.CUR_CODE = cur.CUR_CODE "
                // 借入管理の管理区分に対応したマスタを結合
                + getManagementJoinSql(groups.get(0).getManagementAngle(), 0)
                + getManagementJoinSql(groups.get(1).getManagementAngle(), 1)
                + getManagementJoinSql(groups.get(2).getManagementAngle(), 2));

            // Every non-aggregated SELECT column appears here, name expressions included, so a
            // change to the SELECT list needs the same change here. The ORDER BY keeps each
            // currency contiguous, which mapping relies on. Within a currency, the CASE flags put
            // each subtotal after the group it closes and the null-coded grand total last,
            // whatever the database does with null ordering. Rows without a CMP_MST match are
            // dropped by the inner join.
            sql.add(" GROUP BY "
                + " t.GROUP1_CODE, "
                + " t.GROUP2_CODE, "
                + " t.GROUP3_CODE, "
                + getSumGroupColumnName(groups.get(0).getManagementAngle()) + ", "
                + getSumGroupColumnName(groups.get(1).getManagementAngle()) + ", "
                + getSumGroupColumnName(groups.get(2).getManagementAngle()) + ", "
                + " t.KARI_NO, "
                + " t.CAPITAL_KBN, "
                + " t.CUR_CODE, "
                + " cur.DEC_KETA, "
                + " t.ROW_TYPE "
                + " ORDER BY "
                + " t.CUR_CODE, "
                // 総合計を下の行で表示
                + " CASE WHEN t.ROW_TYPE = 4 THEN 1 ELSE 0 END, "
                + " t.GROUP1_CODE, "
                // 1列目の小計を下の行で表示
                + " CASE WHEN t.ROW_TYPE = 3 THEN 1 ELSE 0 END, "
                + " t.GROUP2_CODE, "
                // 2列目の小計を下の行で表示
                + " CASE WHEN t.ROW_TYPE = 2 THEN 1 ELSE 0 END, "
                + " t.GROUP3_CODE, "
                // 3列目の小計を下の行で表示
                + " t.ROW_TYPE, "
                // ここから明細
                + " t.KARI_NO, "
                + " t.CAPITAL_KBN ");

            // Statement and result set are closed only after mapping has read every row.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            book = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any failure, whether a SQL error or an exception raised while mapping, reaches the
            // caller wrapped in TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * マッピング
     * 
     * @param condition 条件
     * @param rs 取得データ
     * @return データ
     * @throws Exception
     */
    protected TermInterestsBook mapping(TermInterestsGetterCondition condition, ResultSet rs) throws Exception {

        // Walks the ordered result once, adding a header before each currency's rows and a detail
        // for every row, subtotals and totals included. maxRowCount is fixed at 20.
        TermInterestsBook book = new TermInterestsBook();

        book.setCondition(condition);
        book.setMaxRowCount(20);

        // Holds the previous row's currency code. A header is added whenever the current code
        // differs, so rows must arrive grouped by currency, as the ORDER BY in get ensures.
        String currencyCode = "";

        while (rs.next()) {

            // 通貨が切り替わったらヘッダー行追加
            if (!Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode)) {
                book.addHeader(getHeader(rs));
            }

            // 明細行追加
            TermInterestsDetail detail = getDetail(condition, rs);
            book.addDetail(detail);

            // Updated after the detail is added, so the next row is compared with this row's
            // currency.
            currencyCode = Util.avoidNull(rs.getString("CUR_CODE"));
        }

        return book;
    }

    /**
     * ヘッダーを生成
     * 
     * @param rs 対象データ
     * @return TermInterestsHeader 対象ヘッダー
     * @throws Exception
     */
    protected TermInterestsHeader getHeader(ResultSet rs) throws Exception {

        // A header carries only the currency code of the row that opened it.
        TermInterestsHeader header = new TermInterestsHeader();
        header.setCurrencyCode(rs.getString("CUR_CODE"));

        return header;
    }

    /**
     * 明細を生成
     * 
     * @param condition 条件
     * @param rs 対象データ
     * @return TermInterestsDetail 明細
     * @throws Exception
     */
    protected TermInterestsDetail getDetail(TermInterestsGetterCondition condition, ResultSet rs) throws Exception {

        // Copies one pivoted row into a detail: group codes and names, loan number, capital type,
        // the period amounts in column order, currency, decimal places and row type.
        TermInterestsDetail detail = new TermInterestsDetail();

        detail.setGroupCode1(rs.getString("GROUP1_CODE"));
        detail.setGroupCode2(rs.getString("GROUP2_CODE"));
        detail.setGroupCode3(rs.getString("GROUP3_CODE"));

        detail.setGroupName1(rs.getString("GROUP1_NAME"));
        detail.setGroupName2(rs.getString("GROUP2_NAME"));
        detail.setGroupName3(rs.getString("GROUP3_NAME"));

        // 明細行ならば集計キーも翻訳する
        if (TermInterestsDetail.RowType.Detail.value == rs.getInt("ROW_TYPE")) {

            // 1列目
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(0)
                .getManagementAngle()) {
                // Segments have no master join, so SQL yields no name for them. For detail rows
                // the name is looked up from the code through UseGroup and getWord.
                // Integer.parseInt throws NumberFormatException for a null or non-integer code,
                // which get reports as TException. Subtotal rows keep the SQL name.
                detail.setGroupName1(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode1()))));
            }

            // 2列目
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(1)
                .getManagementAngle()) {
                detail.setGroupName2(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode2()))));
            }

            // 3列目
            if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(2)
                .getManagementAngle()) {
                detail.setGroupName3(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode3()))));
            }
        }

        detail.setLoanNo(rs.getString("KARI_NO"));

        detail.setCapitalType(CapitalType.getCapitalType(rs.getInt("CAPITAL_KBN")));

        // 期間年次の場合
        if (TermInterestsGetterCondition.TermOutputType.Year == condition.outputType) {
            // Exactly eight amounts, matching the year aliases built in get; the order of
            // addInterest calls is the column order.
            for (int year = 1; year <= 8; year++) {
                if (!condition.isOutputKeyCurrency()) {
                    // 取引通貨
                    detail.addInterest(rs.getBigDecimal("INTEREST_" + Integer.toString(year)));
                } else {
                    // キー通貨
                    detail.addInterest(rs.getBigDecimal("INTEREST_K_" + Integer.toString(year)));
                }

            }
        } else {
            // Twelve amounts, one per fiscal month, read through the same aliases as the monthly
            // SELECT.
            for (int month = 1; month <= 12; month++) {
                if (!condition.isOutputKeyCurrency()) {
                    // 取引通貨

                    detail.addInterest(rs.getBigDecimal("INTEREST_" + Integer.toString(month)));
                } else {
                    // キー通貨
                    detail.addInterest(rs.getBigDecimal("INTEREST_K_" + Integer.toString(month)));
                }

            }
        }

        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        if (!condition.isOutputKeyCurrency()) {
            // DEC_KETA comes from a left join on CUR_MST, so a currency with no master row yields
            // SQL NULL, which ResultSet.getInt returns as 0.
            detail.setDecimalPoint(rs.getInt("DEC_KETA"));
        } else {
            // In key-currency output, every row uses the key currency's decimal places from the
            // company's account configuration, whatever its CUR_CODE.
            detail.setDecimalPoint(condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
        }
        detail.setRowType(TermInterestsDetail.RowType.getRowType(rs.getInt("ROW_TYPE")));

        return detail;
    }

    /**
     * 管理区分ごとにマスタ指定する
     * 
     * @param managementAngle 管理区分
     * @param index 列番号（0始まり）
     * @return 結合SQL
     */
    protected String getManagementJoinSql(LoanManagementAngle managementAngle, int index) {
        // Builds a LEFT OUTER JOIN onto the master for the angle, matching the company and the
        // GROUP column at index + 1. For example, CUSTOMER at index 1 joins TRI_MST tri on
        // t.KAI_CODE = tri.KAI_CODE and t.GROUP2_CODE = tri.TRI_CODE. Aliases must match those
        // returned by getSumGroupColumnName.
        String joinTable = "";
        String asName = "";
        String whereSql = "";
        String addonWhere = "";

        // 無指定の場合は紐づけ無し
        if (LoanManagementAngle.NONE == managementAngle) {
            return "";
        }

        // 取引先
        if (LoanManagementAngle.CUSTOMER == managementAngle) {

            joinTable = " TRI_MST tri ";
            asName = "tri";
            whereSql = " tri.TRI_CODE ";

        } else {
            // 事業セグメントマスタはないため紐づけ無し
            if (LoanManagementAngle.SEGMENT == managementAngle) {

                // There is no segment master, which is why getSumGroupColumnName returns NULL for
                // SEGMENT and getDetail looks segment names up from UseGroup.
                return "";

            } else {
                if (LoanManagementAngle.PURPOSE == managementAngle) {
                    // 資金使途区分
                    joinTable = " LM_USE_MST yotkbn ";
                    asName = "yotkbn";
                    whereSql = " yotkbn.USE_CODE ";

                } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
                    // 資金銀行口座
                    joinTable = " AP_CBK_MST cbk ";
                    asName = "cbk";
                    whereSql = " cbk.CBK_CBK_CODE ";

                } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
                    // 部門
                    joinTable = " BMN_MST dep ";
                    asName = "dep";
                    whereSql = " dep.DEP_CODE ";

                } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
                    // 管理項目1
                    joinTable = " KNR1_MST knr1 ";
                    asName = "knr1";
                    whereSql = " knr1.KNR_CODE_1 ";

                } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
                    // 管理項目2
                    joinTable = " KNR2_MST knr2 ";
                    asName = "knr2";
                    whereSql = " knr2.KNR_CODE_2 ";

                } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
                    // 管理項目3
                    joinTable = " KNR3_MST knr3 ";
                    asName = "knr3";
                    whereSql = " knr3.KNR_CODE_3 ";

                } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
                    // 管理項目4
                    joinTable = " KNR4_MST knr4 ";
                    asName = "knr4";
                    whereSql = " knr4.KNR_CODE_4 ";

                } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
                    // 管理項目5
                    joinTable = " KNR5_MST knr5 ";
                    asName = "knr5";
                    whereSql = " knr5.KNR_CODE_5 ";

                } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
                    // 管理項目6
                    joinTable = " KNR6_MST knr6 ";
                    asName = "knr6";
                    whereSql = " knr6.KNR_CODE_6 ";

                } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
                    // 利息計上部門
                    joinTable = " BMN_MST intdep ";
                    // DEPARTMENT and INTEREST_DEPARTMENT both join BMN_MST but under different
                    // aliases, so each can be chosen for a different column in the same query.
                    asName = "intdep";
                    whereSql = " intdep.DEP_CODE ";
                }

            }
        }

        // An angle with no branch above leaves joinTable empty and yields an empty string. Being a
        // left join, a row whose group code has no master record is kept with a NULL name.
        if (!Util.isNullOrEmpty(joinTable)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" LEFT OUTER JOIN " + joinTable);
            sb.append(" ON	t.KAI_CODE = " + asName + ".KAI_CODE ");
            sb.append(" AND	t.GROUP" + Integer.toString(index + 1) + "_CODE = " + whereSql + addonWhere);
            return sb.toString();
        } else {
            return "";
        }

    }

    /**
     * 集計列の名称列を取得
     * 
     * @param managementAngle 管理区分
     * @return 名称列
     */
    protected String getSumGroupColumnName(LoanManagementAngle managementAngle) {

        // 無指定の場合は何もしない
        if (LoanManagementAngle.NONE == managementAngle) {
            // Returns the SQL expression for a grouping column's name, used in both the SELECT and
            // the GROUP BY of get. The string "NULL" is the SQL literal, used when nothing is
            // grouped or no master is joined.
            return "NULL";
        }

        // 取引先
        if (LoanManagementAngle.CUSTOMER == managementAngle) {

            return "tri.TRI_NAME";

        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // 事業セグメント
            return "NULL";

        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            // 資金使途区分
            return "yotkbn.USE_NAME";

        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            // 資金銀行口座
            return " cbk.CBK_NAME";

        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            // 部門
            return " dep.DEP_NAME";

        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            // 管理項目1
            return " knr1.KNR_NAME_1";

        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            // 管理項目2
            return " knr2.KNR_NAME_2";

        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            // 管理項目3
            return " knr3.KNR_NAME_3";

        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            // 管理項目4
            return " knr4.KNR_NAME_4";

        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            // 管理項目5
            return " knr5.KNR_NAME_5";

        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            // 管理項目6
            return " knr6.KNR_NAME_6";

        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // 利息計上部門
            return " intdep.DEP_NAME";

        }

        // An angle not listed above returns a Java null, which string concatenation in get turns
        // into the text null.
        return null;
    }

    /**
     * 集計列のコード列を取得
     * 
     * @param managementAngle 管理区分
     * @return コード列
     */
    protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

        // 無指定の場合は何もしない
        if (LoanManagementAngle.NONE == managementAngle) {
            // Maps an angle to its code column on the hdr alias, or to yotkbn.USE_GROUP_KBN for
            // SEGMENT. Any query using these must define hdr, and yotkbn for segments.
            return "NULL";
        }

        // 取引先
        if (LoanManagementAngle.CUSTOMER == managementAngle) {

            return "hdr.LMH_TRI_CODE";

        } else if (LoanManagementAngle.SEGMENT == managementAngle) {
            // 事業セグメント
            return "yotkbn.USE_GROUP_KBN";

        } else if (LoanManagementAngle.PURPOSE == managementAngle) {
            // 資金使途区分
            return "hdr.LMH_USE_CODE";

        } else if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
            // 資金銀行口座
            return "hdr.LMH_KOZA_CODE";

        } else if (LoanManagementAngle.DEPARTMENT == managementAngle) {
            // 部門
            return "hdr.LMH_BMN_CODE";

        } else if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
            // 管理項目1
            return "hdr.LMH_KNR_CODE_1";

        } else if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
            // 管理項目2
            return "hdr.LMH_KNR_CODE_2";

        } else if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
            // 管理項目3
            return "hdr.LMH_KNR_CODE_3";

        } else if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
            // 管理項目4
            return "hdr.LMH_KNR_CODE_4";

        } else if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
            // 管理項目5
            return "hdr.LMH_KNR_CODE_5";

        } else if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
            // 管理項目6
            return "hdr.LMH_KNR_CODE_6";

        } else if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
            // 利息計上部門
            return "hdr.LMH_INTEREST_BMN_CODE";

        }

        // An angle not listed above returns a Java null, as in getSumGroupColumnName.
        return null;
    }

    /**
     * 集計列の検索条件SQLを生成
     * 
     * @param condition 管理区分検索条件
     * @return 条件SQL
     */
    protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {

        // 無指定の場合は何もしない
        if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
            // The fragment always starts with AND, so it must be appended after an existing WHERE
            // clause.
            return "";
        }

        String sqlWhere = "";

        // 範囲もデータも指定無しはパス
        if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())
            && (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {
            // No start code, no end code and no listed codes means no filter, so an empty fragment
            // is returned.
            return sqlWhere;
        }

        String column = getSumGroupColumn(condition.getManagementAngle());

        // 範囲は共通
        if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
            // Bounds are inclusive and independent: with only a start code, the result is a single
            // " AND column >= value" term, the value rendered by SQLUtil.getParam.
            sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
        }

        if (!Util.isNullOrEmpty(condition.getCodeTo())) {
            sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
        }

        // 任意指定
        if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
            // Listed codes are joined to the range with AND, so a row must fall inside the range
            // and also appear in the list.
            sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
        }

        return sqlWhere;
    }

}
