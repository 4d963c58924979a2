/*
 * Builds an account balance comparison book, setting the chosen period's actual figures beside a
 * comparison figure: the same period of another year or term, or a budget. The get method has
 * balance and budget getters fill work tables, sums those rows into a temporary table, and reads
 * the temporary table back with names joined on and sorted for the report. The current period goes
 * into the OCCUR and BALANCE columns and the comparison into the PRE_ columns. Rows with the same
 * keys are then summed into one line. mapping walks the ordered rows, opens a header when the
 * grouping keys change, and uses getHeader and getDetail to turn each row into report objects.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.budget.BudgetGetter;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Actual-versus-comparison balance getter. Besides get, it overrides the condition conversion,
 * header and detail building, and mapping of the base class. VCreator and getOrderBy build the SQL
 * text.
 */
public class ActualCompareGetterImpl extends BalanceCompareGetterImpl implements ActualCompareGetter {

	/**
	 * Runs the whole comparison on one connection, in a fixed order: clear the temp table, load
	 * the current period, switch bgc to the comparison period, load comparison or budget rows,
	 * then select and map. Any exception is wrapped in TException. The connection is closed in
	 * every case.
	 */
	@Override
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException {

		// One connection is shared by every statement below, so all inserts and the final select
		// see the same temp tables.
		Connection conn = DBUtil.getConnection();

		BalanceCompareBook book = null;

		// 処理上使用される通貨コード
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		// The setting object decides the physical work and temporary table names for this
		// condition. All SQL below splices these names in as plain text.
		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);

		// Read after each BalanceGetter.setBalance call. It is flushed at the end.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		// Receives both the current and the comparison aggregates. The final SELECT reads from it.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0330");
		// Read only in the budget branch, after BudgetGetter.setBudget. It is flushed at the end
		// whichever branch ran.
		String tempBudgetName = bgs.getTemporaryWorkTableName(condition, "T_BUDGET_WORK");

		try {

			// テンポラリのデータ削除
			DBUtil.execute(conn, new StringBuilder().append(" TRUNCATE TABLE ").append(tempTableName).toString());

			// On MySQL the temp table is also emptied with DELETE after the TRUNCATE.
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}

			// 振替伝票関連のテーブルから取得
			BalanceGetterCondition bgc = toBalanceGetterCondition(condition);
			// The first setBalance runs with the current-period condition. The INSERT below reads
			// workTableName after this call, so the call must come first.
			BalanceGetter bg = getComponent(BalanceGetter.class);
			bg.setBalance(bgc);

			VCreator sql = new VCreator();

			// 動的残高表ワークテーブルのデータを集計してテンポラリテーブルに保存(①)
			sql.add("");
			// Current-period aggregate with ROW_TYPE 0. CUR_CODE and the _G columns are left out,
			// so they stay unset, and the PRE_ columns are written as 0.
			sql.add("INSERT INTO " + tempTableName + " ( ");
			sql.add("    KAI_CODE, ");
			sql.add("    DEP_CODE, ");
			sql.add("    GROUP1_CODE, ");
			sql.add("    GROUP2_CODE, ");
			sql.add("    GROUP3_CODE, ");
			sql.add("    KMK_CODE, ");
			sql.add("    HKM_CODE, ");
			sql.add("    UKM_CODE, ");
			sql.add("    OCCUR, ");
			sql.add("    PRE_OCCUR, ");
			sql.add("    BALANCE, ");
			sql.add("    PRE_BALANCE, ");
			sql.add("    ROW_TYPE ");
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("    tmp.KAI_CODE, ");
			sql.add("    tmp.DEP_CODE, ");
			sql.add("    tmp.GROUP1_CODE, ");
			sql.add("    tmp.GROUP2_CODE, ");
			sql.add("    tmp.GROUP3_CODE, ");
			sql.add("    tmp.KMK_CODE, ");
			sql.add("    tmp.HKM_CODE, ");
			sql.add("    tmp.UKM_CODE, ");
			// Sign follows the account's DC_KBN. With debit 1000 and credit 300, DC_KBN 0 gives
			// 700 and any other value gives -700.
			sql.add("    SUM(CASE ");
			sql.add("        WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
			sql.add("        ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
			sql.add("    END), ");
			// PRE_OCCUR is 0 here. The comparison figures are added as separate rows later and
			// merged in the final SELECT.
			sql.add("    0, ");
			// Balance is the previous balance plus the signed movement. Previous balance 5000 with
			// the 700 movement above gives 5700.
			sql.add("    SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ");
			sql.add("        CASE ");
			sql.add("            WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
			sql.add("            ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
			sql.add("        END), ");
			sql.add("    0, ");
			sql.add("    0 ");
			sql.add("FROM " + workTableName + " tmp ");
			// Inner joins keep only work rows whose account is in the selected item organization
			// with HYJ_KBN 1. This filter is repeated in every later insert and in the final
			// select.
			sql.add("    INNER JOIN KMK_SUM_MST kmksum ");
			sql.add("    ON	    tmp.KAI_CODE = kmksum.KAI_CODE");
			sql.add("    AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
			// The organization code is passed with the ? placeholder rather than spliced into the
			// text.
			sql.add("    AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
			sql.add("    AND	kmksum.HYJ_KBN = 1 ");
			// KMK_MST supplies DC_KBN for the sign rule. An account missing from it drops out of
			// the aggregate.
			sql.add("    INNER JOIN KMK_MST kmk ");
			sql.add("    ON	    tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add("    AND	tmp.KMK_CODE = kmk.KMK_CODE ");
			sql.add("GROUP BY ");
			sql.add("    tmp.KAI_CODE, ");
			sql.add("    tmp.DEP_CODE, ");
			sql.add("    tmp.GROUP1_CODE, ");
			sql.add("    tmp.GROUP2_CODE, ");
			sql.add("    tmp.GROUP3_CODE, ");
			sql.add("    tmp.KMK_CODE, ");
			sql.add("    tmp.HKM_CODE, ");
			sql.add("    tmp.UKM_CODE ");

			// 動的残高表ワークテーブルのデータを集計してテンポラリテーブルに保存(①)
			DBUtil.execute(conn, sql);

			// By-currency output adds extra ROW_TYPE 1 rows that carry CUR_CODE and both
			// key-currency and _G amounts. The main rows above are still inserted.
			if (condition.isByCurrency()) {

				sql = new VCreator();

				// 動的残高表ワークテーブルの邦貨換算データをテンポラリテーブルに保存(ｇ①)
				sql.add("");
				sql.add(" INSERT INTO " + tempTableName + " ( ");
				sql.add("     KAI_CODE, ");
				sql.add("     DEP_CODE, ");
				sql.add("     GROUP1_CODE, ");
				sql.add("     GROUP2_CODE, ");
				sql.add("     GROUP3_CODE, ");
				sql.add("     KMK_CODE, ");
				sql.add("     HKM_CODE, ");
				sql.add("     UKM_CODE, ");
				sql.add("     OCCUR, ");
				sql.add("     PRE_OCCUR, ");
				sql.add("     BALANCE, ");
				sql.add("     PRE_BALANCE, ");
				sql.add("     OCCUR_G, ");
				sql.add("     PRE_OCCUR_G, ");
				sql.add("     BALANCE_G, ");
				sql.add("     PRE_BALANCE_G, ");
				sql.add("     CUR_CODE,");
				sql.add("     ROW_TYPE ");
				sql.add(" ) ");
				sql.add(" SELECT ");
				sql.add("     tmp.KAI_CODE, ");
				sql.add("     tmp.DEP_CODE, ");
				sql.add("     tmp.GROUP1_CODE, ");
				sql.add("     tmp.GROUP2_CODE, ");
				sql.add("     tmp.GROUP3_CODE, ");
				sql.add("     tmp.KMK_CODE, ");
				sql.add("     tmp.HKM_CODE, ");
				sql.add("     tmp.UKM_CODE, ");
				sql.add("     SUM(CASE ");
				sql.add("         WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
				sql.add("         ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
				sql.add("     END), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ");
				sql.add("         CASE ");
				sql.add("             WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
				sql.add("             ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
				sql.add("         END), ");
				sql.add("     0, ");

				// The _G amounts get the same DC_KBN sign rule as the key-currency ones.
				sql.add("     SUM(CASE ");
				sql.add("         WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");
				sql.add("         ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");
				sql.add("         END), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0) + ");
				sql.add("         CASE ");
				sql.add("             WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");
				sql.add("             ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");
				sql.add("         END), ");
				sql.add("     0, ");
				sql.add("     tmp.CUR_CODE,");
				// ROW_TYPE 1 marks currency rows. mapping turns each of these into a pair of
				// details instead of one.
				sql.add("     1 ");
				sql.add(" FROM " + workTableName + " tmp ");
				sql.add("     INNER JOIN KMK_SUM_MST kmksum ");
				sql.add("     ON	tmp.KAI_CODE = kmksum.KAI_CODE");
				sql.add("     AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
				sql.add("     AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
				sql.add("     AND	kmksum.HYJ_KBN = 1 ");
				sql.add("     INNER JOIN KMK_MST kmk ");
				sql.add("     ON	tmp.KAI_CODE = kmk.KAI_CODE ");
				sql.add("     AND	tmp.KMK_CODE = kmk.KMK_CODE ");
				// Only accounts with SUM_KBN 0 get currency rows.
				sql.add("     AND	kmk.SUM_KBN = 0 ");
				// A key combination qualifies when any of its work rows has a currency other than
				// the processing currency. Once it qualifies, all of its currencies get rows, the
				// processing currency included, because the outer query groups by CUR_CODE.
				sql.add("     WHERE EXISTS ( ");
				sql.add("     SELECT ");
				sql.add("         1 ");
				sql.add("     FROM " + workTableName + " tmpc ");
				sql.add("     WHERE	tmp.KAI_CODE = tmpc.KAI_CODE ");
				sql.add("     AND	tmp.DEP_CODE = tmpc.DEP_CODE ");
				// NVL to a blank makes null group, sub-item and detail-item codes match each
				// other; a plain = would never match nulls.
				sql.add("     AND	NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ");
				sql.add("     AND	NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ");
				sql.add("     AND	NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ");
				sql.add("     AND	tmp.KMK_CODE = tmpc.KMK_CODE ");
				sql.add("     AND	NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ");
				sql.add("     AND	NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ");
				// The processing currency's code comes from the company's account configuration
				// for the requested currency type.
				sql.add("     AND 	tmpc.CUR_CODE <> ? ", currency.getCode());
				sql.add(" ) ");
				sql.add(" GROUP BY ");
				sql.add("     tmp.KAI_CODE, ");
				sql.add("     tmp.DEP_CODE, ");
				sql.add("     tmp.GROUP1_CODE, ");
				sql.add("     tmp.GROUP2_CODE, ");
				sql.add("     tmp.GROUP3_CODE, ");
				sql.add("     tmp.KMK_CODE, ");
				sql.add("     tmp.HKM_CODE, ");
				sql.add("     tmp.UKM_CODE, ");
				sql.add("     tmp.CUR_CODE  ");

				// 動的残高表ワークテーブルの邦貨換算データをテンポラリテーブルに保存(ｇ①)
				DBUtil.execute(conn, sql);
			}

			// 期間条件の変更
			setupPreYearCondition(condition, bgc);

			// 比較対象が予算管理以外の場合
			if (CompareType.Budget != condition.getCompareType()) {

				// The second setBalance uses bgc after setupPreYearCondition has changed its dates
				// to the comparison period. The INSERT below then reads the comparison figures.
				bg.setBalance(bgc);

				sql = new VCreator();

				// (前年残のみ取得)
				sql.add("");
				sql.add(" INSERT INTO " + tempTableName + " ( ");
				sql.add("     KAI_CODE, ");
				sql.add("     DEP_CODE, ");
				sql.add("     GROUP1_CODE, ");
				sql.add("     GROUP2_CODE, ");
				sql.add("     GROUP3_CODE, ");
				sql.add("     KMK_CODE, ");
				sql.add("     HKM_CODE, ");
				sql.add("     UKM_CODE, ");
				sql.add("     OCCUR, ");
				sql.add("     PRE_OCCUR, ");
				sql.add("     BALANCE, ");
				sql.add("     PRE_BALANCE, ");
				sql.add("     ROW_TYPE ");
				sql.add(" ) ");
				sql.add(" SELECT ");
				sql.add("     tmp.KAI_CODE, ");
				sql.add("     tmp.DEP_CODE, ");
				sql.add("     tmp.GROUP1_CODE, ");
				sql.add("     tmp.GROUP2_CODE, ");
				sql.add("     tmp.GROUP3_CODE, ");
				sql.add("     tmp.KMK_CODE, ");
				sql.add("     tmp.HKM_CODE, ");
				sql.add("     tmp.UKM_CODE, ");
				// Mirror of the current-period insert with the targets swapped. OCCUR and BALANCE
				// are 0, and the comparison values go into PRE_OCCUR and PRE_BALANCE.
				sql.add("     0, ");
				sql.add("     SUM(CASE ");
				sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
				sql.add("     ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
				sql.add("     END), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ");
				sql.add("     CASE ");
				sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
				sql.add("     ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
				sql.add("     END), ");
				sql.add("     0 ");
				sql.add(" FROM " + workTableName + " tmp ");
				sql.add("     INNER JOIN KMK_SUM_MST kmksum ");
				sql.add("     ON	tmp.KAI_CODE = kmksum.KAI_CODE");
				sql.add("     AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
				sql.add("     AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
				sql.add("     AND	kmksum.HYJ_KBN = 1 ");
				sql.add("     INNER JOIN KMK_MST kmk ");
				sql.add("     ON	tmp.KAI_CODE = kmk.KAI_CODE ");
				sql.add("     AND	tmp.KMK_CODE = kmk.KMK_CODE ");
				sql.add(" GROUP BY ");
				sql.add("     tmp.KAI_CODE, ");
				sql.add("     tmp.DEP_CODE, ");
				sql.add("     tmp.GROUP1_CODE, ");
				sql.add("     tmp.GROUP2_CODE, ");
				sql.add("     tmp.GROUP3_CODE, ");
				sql.add("     tmp.KMK_CODE, ");
				sql.add("     tmp.HKM_CODE, ");
				sql.add("     tmp.UKM_CODE ");

				// (前年残のみ取得)
				DBUtil.execute(conn, sql);

				// Comparison-period currency rows. They use the same EXISTS and SUM_KBN filters as
				// the current-period ones but write only the PRE_ and PRE_..._G columns.
				if (condition.isByCurrency()) {
					sql = new VCreator();

					// 動的残高表ワークテーブルの邦貨換算データをテンポラリテーブルに保存(ｇ①)
					sql.add("");
					sql.add(" INSERT INTO " + tempTableName + " ( ");
					sql.add("     KAI_CODE, ");
					sql.add("     DEP_CODE, ");
					sql.add("     GROUP1_CODE, ");
					sql.add("     GROUP2_CODE, ");
					sql.add("     GROUP3_CODE, ");
					sql.add("     KMK_CODE, ");
					sql.add("     HKM_CODE, ");
					sql.add("     UKM_CODE, ");
					sql.add("     OCCUR, ");
					sql.add("     PRE_OCCUR, ");
					sql.add("     BALANCE, ");
					sql.add("     PRE_BALANCE, ");
					sql.add("     OCCUR_G, ");
					sql.add("     PRE_OCCUR_G, ");
					sql.add("     BALANCE_G, ");
					sql.add("     PRE_BALANCE_G, ");
					sql.add("     CUR_CODE,");
					sql.add("     ROW_TYPE ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add("     tmp.KAI_CODE, ");
					sql.add("     tmp.DEP_CODE, ");
					sql.add("     tmp.GROUP1_CODE, ");
					sql.add("     tmp.GROUP2_CODE, ");
					sql.add("     tmp.GROUP3_CODE, ");
					sql.add("     tmp.KMK_CODE, ");
					sql.add("     tmp.HKM_CODE, ");
					sql.add("     tmp.UKM_CODE, ");
					sql.add("     0, ");
					sql.add("     SUM(CASE ");
					sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
					sql.add("     ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
					sql.add("     END), ");
					sql.add("     0, ");
					sql.add("     SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ");
					sql.add("     CASE ");
					sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
					sql.add("     ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
					sql.add("     END), ");
					sql.add("     0, ");
					sql.add("     SUM(CASE ");
					sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");
					sql.add("     ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");
					sql.add("     END), ");
					sql.add("     0, ");
					sql.add("     SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0) + ");
					sql.add("     CASE ");
					sql.add("     WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");
					sql.add("     ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");
					sql.add("     END), ");
					sql.add("     tmp.CUR_CODE,");
					sql.add("     1 ");
					sql.add(" FROM " + workTableName + " tmp ");
					sql.add("     INNER JOIN KMK_SUM_MST kmksum ");
					sql.add("     ON	tmp.KAI_CODE = kmksum.KAI_CODE");
					sql.add("     AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
					sql.add("     AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
					sql.add("     AND	kmksum.HYJ_KBN = 1 ");
					sql.add("     INNER JOIN KMK_MST kmk ");
					sql.add("     ON	tmp.KAI_CODE = kmk.KAI_CODE ");
					sql.add("     AND	tmp.KMK_CODE = kmk.KMK_CODE ");
					sql.add("     AND	kmk.SUM_KBN = 0 ");
					sql.add("     WHERE EXISTS ( ");
					sql.add("     SELECT ");
					sql.add("     1 ");
					sql.add("     FROM " + workTableName + " tmpc ");
					sql.add("     WHERE	tmp.KAI_CODE = tmpc.KAI_CODE ");
					sql.add("     AND	tmp.DEP_CODE = tmpc.DEP_CODE ");
					sql.add("     AND	NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ");
					sql.add("     AND	NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ");
					sql.add("     AND	NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ");
					sql.add("     AND	tmp.KMK_CODE = tmpc.KMK_CODE ");
					sql.add("     AND	NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ");
					sql.add("     AND	NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ");
					sql.add("     AND 	tmpc.CUR_CODE <> ? ", currency.getCode());
					sql.add(" ) ");
					sql.add("     GROUP BY ");
					sql.add("     tmp.KAI_CODE, ");
					sql.add("     tmp.DEP_CODE, ");
					sql.add("     tmp.GROUP1_CODE, ");
					sql.add("     tmp.GROUP2_CODE, ");
					sql.add("     tmp.GROUP3_CODE, ");
					sql.add("     tmp.KMK_CODE, ");
					sql.add("     tmp.HKM_CODE, ");
					sql.add("     tmp.UKM_CODE, ");
					sql.add("     tmp.CUR_CODE  ");

					// 動的残高表ワークテーブルの邦貨換算データをテンポラリテーブルに保存(ｇ①)
					DBUtil.execute(conn, sql);
				}

			} else {
				// 予算取得
				BudgetGetter budgetGetter = getComponent(BudgetGetter.class);
				// Budget comparison: bgc's dates are left unchanged by setupPreYearCondition, and
				// the budget type code selects the budget. The work table read next is
				// tempBudgetName.
				budgetGetter.setBudget(bgc, condition.getBudgetTypeCode());

				sql = new VCreator();

				// SELECT INTO_予算ワークテーブル
				sql.add("");
				// The column list here is in a different order from the other inserts. The values
				// below follow it: each 0 goes to a current column and each SUM to the matching
				// PRE_ column.
				sql.add(" INSERT INTO " + tempTableName + " ( ");
				sql.add("     KAI_CODE, ");
				sql.add("     DEP_CODE, ");
				sql.add("     GROUP1_CODE, ");
				sql.add("     GROUP2_CODE, ");
				sql.add("     GROUP3_CODE, ");
				sql.add("     KMK_CODE, ");
				sql.add("     HKM_CODE, ");
				sql.add("     UKM_CODE, ");
				sql.add("     OCCUR, ");
				sql.add("     PRE_OCCUR, ");
				sql.add("     OCCUR_G, ");
				sql.add("     PRE_OCCUR_G, ");
				sql.add("     BALANCE, ");
				sql.add("     PRE_BALANCE, ");
				sql.add("     BALANCE_G, ");
				sql.add("     PRE_BALANCE_G, ");
				sql.add("     ROW_TYPE ");
				sql.add(" ) ");
				sql.add("SELECT ");
				sql.add("     tmp.KAI_CODE, ");
				sql.add("     tmp.DEP_CODE, ");
				sql.add("     tmp.GROUP1_CODE, ");
				sql.add("     tmp.GROUP2_CODE, ");
				sql.add("     tmp.GROUP3_CODE, ");
				sql.add("     tmp.KMK_CODE, ");
				sql.add("     tmp.HKM_CODE, ");
				sql.add("     tmp.UKM_CODE, ");
				// Budget rows are already amounts, so they are summed as stored with no DC_KBN
				// sign rule. ROW_TYPE is 0 and CUR_CODE is left unset, so budget rows merge with
				// the actual ROW_TYPE 0 rows.
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.OCCUR, 0)), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.OCCUR_G, 0)), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.BALANCE, 0)), ");
				sql.add("     0, ");
				sql.add("     SUM(NVL(tmp.BALANCE_G, 0)), ");
				sql.add("     0 ");
				sql.add("FROM ");
				sql.add("    " + tempBudgetName + " tmp ");
				// Only KMK_SUM_MST is joined here; KMK_MST is not needed because no sign is
				// applied.
				sql.add("    INNER JOIN KMK_SUM_MST kmksum ");
				sql.add("    ON	    tmp.KAI_CODE = kmksum.KAI_CODE");
				sql.add("    AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
				sql.add("    AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
				sql.add("    AND	kmksum.HYJ_KBN = 1 ");
				sql.add("GROUP BY ");
				sql.add("    tmp.KAI_CODE, ");
				sql.add("    tmp.DEP_CODE, ");
				sql.add("    tmp.GROUP1_CODE, ");
				sql.add("    tmp.GROUP2_CODE, ");
				sql.add("    tmp.GROUP3_CODE, ");
				sql.add("    tmp.KMK_CODE, ");
				sql.add("    tmp.HKM_CODE, ");
				sql.add("    tmp.UKM_CODE ");

				// 予算ワークテーブルのデータを集計してテンポラリテーブルに保存
				DBUtil.execute(conn, sql);
			}

			// 管理項目条件
			ManagementAngle angle1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
			// Indexes 0 to 2 are read directly, so the condition must carry at least three
			// management angle conditions, with NONE for unused ones.
			ManagementAngle angle2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
			ManagementAngle angle3 = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();

			// テンポラリに集計した結果を返す
			sql = new VCreator();

			sql.add("");
			sql.add(" SELECT ");
			sql.add("     tmp.KAI_CODE, ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     bmn.DEP_NAME, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.GROUP3_CODE, ");
			// The name expression for each angle comes from getManagementColumnName. The join that
			// supplies it is added further down by getManagementJoinSql with the same angle and
			// level number.
			sql.add(getManagementColumnName(angle1) + " GROUP1_NAME, ");
			sql.add(getManagementColumnName(angle2) + " GROUP2_NAME, ");
			sql.add(getManagementColumnName(angle3) + " GROUP3_NAME, ");
			sql.add("     kmksum.KMK_CODE, ");
			sql.add("     kmksum.KOK_NAME KMK_NAME, ");
			sql.add("     tmp.HKM_CODE, ");
			sql.add("     hkm.HKM_NAME, ");
			sql.add("     tmp.UKM_CODE, ");
			sql.add("     ukm.UKM_NAME, ");
			// Current and comparison rows for the same keys meet in one group here. With OCCUR
			// 700/0 and 0/650 rows, the result is OCCUR 700 and PRE_OCCUR 650.
			sql.add("     SUM(NVL(OCCUR, 0)) OCCUR, ");
			sql.add("     SUM(NVL(PRE_OCCUR, 0)) PRE_OCCUR, ");
			sql.add("     SUM(NVL(BALANCE, 0)) BALANCE, ");
			sql.add("     SUM(NVL(PRE_BALANCE, 0)) PRE_BALANCE, ");
			sql.add("     SUM(NVL(OCCUR_G, 0)) OCCUR_G, ");
			sql.add("     SUM(NVL(PRE_OCCUR_G, 0)) PRE_OCCUR_G, ");
			sql.add("     SUM(NVL(BALANCE_G, 0)) BALANCE_G, ");
			sql.add("     SUM(NVL(PRE_BALANCE_G, 0)) PRE_BALANCE_G, ");
			// Main rows have no CUR_CODE, so they all fall into one null-currency group per key.
			sql.add("     tmp.CUR_CODE, ");
			// For main rows the CUR_MST join finds nothing and DEC_KETA is null. getDetail's
			// getInt then reads it as 0.
			sql.add("     cur.DEC_KETA, ");
			sql.add("     tmp.ROW_TYPE ");
			sql.add(" FROM " + tempTableName + " tmp ");
			sql.add("     INNER JOIN KMK_SUM_MST kmksum ");
			sql.add("     ON	tmp.KAI_CODE = kmksum.KAI_CODE");
			sql.add("     AND	tmp.KMK_CODE = kmksum.KMK_CODE ");
			sql.add("     AND	kmksum.KMT_CODE = ? ", condition.getItemOrganization().getCode());
			sql.add("     AND	kmksum.HYJ_KBN = 1 ");
			// Name lookups are outer joins, so a missing department, sub-item or detail-item
			// master leaves the name null but keeps the amounts.
			sql.add("     LEFT OUTER JOIN BMN_MST bmn ");
			sql.add("     ON    tmp.KAI_CODE = bmn.KAI_CODE ");
			sql.add("     AND 	tmp.DEP_CODE = bmn.DEP_CODE ");
			sql.add("     LEFT OUTER JOIN CUR_MST cur ");
			sql.add("     ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("     AND	tmp.CUR_CODE = cur.CUR_CODE ");
			sql.add("     LEFT OUTER JOIN HKM_MST hkm ");
			sql.add("     ON 	tmp.KAI_CODE = hkm.KAI_CODE ");
			sql.add("     AND 	tmp.KMK_CODE = hkm.KMK_CODE ");
			sql.add("     AND	tmp.HKM_CODE = hkm.HKM_CODE ");
			sql.add("     LEFT OUTER JOIN UKM_MST ukm ");
			sql.add("     ON	tmp.KAI_CODE = ukm.KAI_CODE ");
			sql.add("     AND	tmp.KMK_CODE = ukm.KMK_CODE ");
			sql.add("     AND	tmp.HKM_CODE = ukm.HKM_CODE ");
			sql.add("     AND	tmp.UKM_CODE = ukm.UKM_CODE ");
			// Each call adds the join for one management angle, numbered 1 to 3 to match
			// GROUP1_NAME to GROUP3_NAME above.
			sql.add(getManagementJoinSql(angle1, 1));
			sql.add(getManagementJoinSql(angle2, 2));
			sql.add(getManagementJoinSql(angle3, 3));
			sql.add(" GROUP BY ");
			sql.add("     tmp.KAI_CODE, ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     bmn.DEP_NAME, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.GROUP3_CODE, ");
			sql.add(getManagementColumnName(angle1) + ", ");
			sql.add(getManagementColumnName(angle2) + ", ");
			sql.add(getManagementColumnName(angle3) + ", ");
			sql.add("     kmksum.KMK_CODE, ");
			sql.add("     kmksum.KOK_NAME, ");
			sql.add("     tmp.HKM_CODE, ");
			sql.add("     hkm.HKM_NAME, ");
			sql.add("     tmp.UKM_CODE, ");
			sql.add("     ukm.UKM_NAME, ");
			// ODR is grouped on because getOrderBy sorts by it.
			sql.add("     kmksum.ODR, ");
			sql.add("     tmp.CUR_CODE, ");
			sql.add("     cur.DEC_KETA, ");
			sql.add("     tmp.ROW_TYPE  ");
			// Groups where all eight sums are zero are dropped, so a key with no movement and no
			// balance in either period produces no line.
			sql.add(" HAVING	SUM(NVL(OCCUR, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(PRE_OCCUR, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(BALANCE, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(PRE_BALANCE, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(OCCUR_G, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(PRE_OCCUR_G, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(BALANCE_G, 0)) <> 0 ");
			sql.add(" OR		SUM(NVL(PRE_BALANCE_G, 0)) <> 0 ");
			// The order chosen here is what mapping relies on to detect header breaks.
			sql.add(getOrderBy(condition).toSQL());

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);
			// mapping consumes the whole result set before it is closed.
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			// ワークテーブルのデータを削除
			DBUtil.flush(conn, workTableName);
			// The budget work table is flushed even when the budget branch did not run.
			DBUtil.flush(conn, tempBudgetName);

		} catch (Exception e) {
			// Any failure, SQL or mapping, reaches the caller as a TException wrapping the cause.
			throw new TException(e);
		} finally {
			// Runs on success and failure alike, so the shared connection is always released.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * SQLCreator variant whose text is flattened onto one line.
	 */
	protected class VCreator extends SQLCreator {

		/**
		 * @see jp.co.zaltefen.trans2.common.db.SQLCreator#toSQL()
		 */
		@Override
		public String toSQL() {
			// Newlines become spaces, then three passes each halve runs of two spaces. A run of 8
			// spaces becomes 4, then 2, then 1. Tabs are left as they are.
			return this.sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll(
				"  ", " ");
		}
	}

	/**
	 * @param condition
	 * @return SQL(ORDER BY)
	 */
	protected VCreator getOrderBy(BalanceCompareGetterCondition condition) {

		// Two sort orders matching the two loops in mapping: group codes before the account
		// without drill-down, and after the account with drill-down.
		VCreator sql = new VCreator();

		// 明細出力なしの場合
		if (!condition.isDrillDownDetail()) {
			sql.add(" ORDER BY ");
			sql.add("     tmp.DEP_CODE, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.GROUP3_CODE, ");
			sql.add("     kmksum.ODR, ");
			// The CASE puts rows with no sub-item code before rows that have one, whatever the
			// database does with nulls in ORDER BY. The same applies to the detail item below.
			sql.add("     CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("     tmp.HKM_CODE, ");
			sql.add("     CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("     tmp.UKM_CODE, ");
			sql.add("     tmp.ROW_TYPE, ");
			sql.add("     tmp.CUR_CODE");

			return sql;
		}

		// Drill-down order keeps all rows of one account, sub-item and detail item together, with
		// the management groups varying inside it.
		sql.add(" ORDER BY ");
		sql.add("     tmp.DEP_CODE, ");
		sql.add("     kmksum.ODR, ");
		sql.add("     CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
		sql.add("     tmp.HKM_CODE, ");
		sql.add("     CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
		sql.add("     tmp.UKM_CODE, ");
		sql.add("     tmp.GROUP1_CODE, ");
		sql.add("     tmp.GROUP2_CODE, ");
		sql.add("     tmp.GROUP3_CODE, ");
		sql.add("     tmp.ROW_TYPE, ");
		sql.add("     tmp.CUR_CODE");

		return sql;
	}

	@Override
	protected BalanceGetterCondition toBalanceGetterCondition(BalanceCompareGetterCondition condition) {
		// The base conversion is extended with the optional items.
		BalanceGetterCondition param = super.toBalanceGetterCondition(condition);
		param.setOptionalItems(condition.getOptionalItems());

		// 明細出力ありの場合は科目集計しない
		if (condition.isDrillDownDetail()) {
			// With drill-down the balance getter is told not to sum accounts, so detail-level rows
			// reach the work table.
			param.setItemSum(false);
		}

		return param;
	}

	/**
	 * 比較対象によって日付条件を変える
	 * 
	 * @param condition
	 * @param bgc
	 */
	protected void setupPreYearCondition(BalanceCompareGetterCondition condition, BalanceGetterCondition bgc) {

		// BeforeYear, BeforeTerm and Term all use the comparison from date and
		// DateUtil.getLastDate of the comparison to date. Budget keeps the current dates.
		if (CompareType.BeforeYear == condition.getCompareType()) {
			// 前年同月
			bgc.setDateFrom(condition.getCompareDateFrom());
			bgc.setDateTo(DateUtil.getLastDate(condition.getCompareDateTo()));
		} else if (CompareType.BeforeTerm == condition.getCompareType()) {
			bgc.setDateFrom(condition.getCompareDateFrom());
			bgc.setDateTo(DateUtil.getLastDate(condition.getCompareDateTo()));
		} else if (CompareType.Term == condition.getCompareType()) {
			bgc.setDateFrom(condition.getCompareDateFrom());
			bgc.setDateTo(DateUtil.getLastDate(condition.getCompareDateTo()));
		} else if (CompareType.Budget == condition.getCompareType()) {
			// 予算のデータのみ取得
		}

		// 期始残
		CloseManager cm = getComponent(CloseManager.class);
		// The fiscal month is taken from bgc's from date as it is after the change above. For
		// Budget that is still the current-period date.
		int fiscalMonthFrom = cm.getFiscalMonth(bgc.getDateFrom(), condition.getCompany());
		// The initial flag is set only when the period starts in fiscal month 1.
		bgc.setInitial(fiscalMonthFrom == 1);
	}

	@Override
	protected BalanceCompareBook mapping(BalanceCompareGetterCondition condition, ResultSet rs) throws Exception {

		// Builds the book from the ordered result set. Which loop runs depends on whether
		// drill-down detail was requested.
		BalanceCompareBook book = new BalanceCompareBook();
		book.setCondition(condition);
		// Starts at the requested rows per page. 0 skips the adjustment below and is passed
		// through as is.
		book.setMaxRowCount(condition.getPageRowNo()); // 1ページの最大行数

		// 管理項目の数に応じて1ページの行数を調整
		if (condition.getPageRowNo() != 0) {
			// Each extra management angle takes one row from the page. With 40 rows, setting the
			// third angle gives 38, and setting only up to the second gives 39.
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1)
				.getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// 明細出力なしの場合、ヘッダレベルのループは最下層のみ
		if (!condition.isDrillDownDetail()) {
			// Remembered keys of the previous row. They start as null, so the first row always
			// opens a header.
			String depCode = null;
			String group1Code = null;
			String group2Code = null;
			String group3Code = null;

			while (rs.next()) {
				// A change in department or any of the three group codes starts a new header.
				// avoidNullNT is applied on both sides so that null codes compare equal.
				if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
					|| !Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
					|| !Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code)
					|| !Util.avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code)) {

					BalanceCompareHeader header = getHeader(rs);
					book.addHeader(header);
				}

				// ROW_TYPE 0 is one main line. ROW_TYPE 1 is a currency row shown as two lines.
				if (rs.getInt("ROW_TYPE") == 0) {
					// 明細情報
					BalanceCompareDetail detail = getDetail(rs, false);
					book.addDetail(detail);

				} else {
					// 邦貨・外貨の場合
					List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
					// The foreign-currency detail is added first and the key-currency detail
					// second, both built from the same result row.
					list.add(getDetail(rs, true));
					list.add(getDetail(rs, false));

					// The two lines are passed together as one list.
					book.addDetailsWhenNoSpaceThenNewPage(list);
				}

				// Keys are saved after the row is handled, so the next row is compared with this
				// one.
				depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
				group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
				group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
				group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));
			}

			return book;
		}

		// 明細ありの場合

		// 明細出力ありの場合、選択した有効な項目レベルで最下層に設定する
		int lastIndex = -1; // 最下層のレベル
		// Scans from level 2 down to find the deepest angle that is not NONE. lastIndex stays -1
		// when all are NONE.
		for (int i = 2; i >= 0; i--) {
			ManagementAngleSearchCondition angleCondition = condition.getManagementAngleSearchConditions().get(i);

			if (ManagementAngle.NONE == angleCondition.getManagementAngle()) {
				continue;
			}

			// With angles set at levels 0 and 1, lastIndex is 1.
			lastIndex = i;
			break;
		}

		String depCode = null;
		String itemCode = null;
		String subItemCode = null;
		String detailItemCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		while (rs.next()) {
			// Department, account, sub-item or detail-item changes always open a header. GROUP1
			// counts only when lastIndex exceeds 0 and GROUP2 only when it exceeds 1. For example,
			// with lastIndex 1 a GROUP1 change opens a header but a GROUP2 change does not.
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNullNT(rs.getString("KMK_CODE")).equals(itemCode)
				|| !Util.avoidNullNT(rs.getString("HKM_CODE")).equals(subItemCode)
				|| !Util.avoidNullNT(rs.getString("UKM_CODE")).equals(detailItemCode)
				|| (lastIndex > 0 && !Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code))
				|| (lastIndex > 1 && !Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code))
				|| (lastIndex > 2 && !Util.avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code))) {

				BalanceCompareHeader header = getHeader(rs);
				book.addHeader(header);
			}

			// Same one-or-two detail rule as the loop above.
			if (rs.getInt("ROW_TYPE") == 0) {
				// 明細情報
				BalanceCompareDetail detail = getDetail(rs, false);
				book.addDetail(detail);

			} else {
				// 邦貨・外貨の場合
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
				list.add(getDetail(rs, true));
				list.add(getDetail(rs, false));

				book.addDetailsWhenNoSpaceThenNewPage(list);
			}

			// All seven keys are saved each row, even those the comparison above skips at this
			// lastIndex.
			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
			itemCode = Util.avoidNullNT(rs.getString("KMK_CODE"));
			subItemCode = Util.avoidNullNT(rs.getString("HKM_CODE"));
			detailItemCode = Util.avoidNullNT(rs.getString("UKM_CODE"));
			group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダを取得する
	 * 
	 * @param rs
	 * @return BalanceCompareHeader
	 * @throws Exception
	 */
	@Override
	protected BalanceCompareHeader getHeader(ResultSet rs) throws Exception {

		// Copies codes and names as read. Null codes stay null here; only the break checks in
		// mapping map them through avoidNullNT.
		BalanceCompareHeader header = new BalanceCompareHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setItemCode(rs.getString("KMK_CODE"));
		header.setItemName(rs.getString("KMK_NAME"));
		header.setSubItemCode(rs.getString("HKM_CODE"));
		header.setSubItemName(rs.getString("HKM_NAME"));
		header.setDetailItemCode(rs.getString("UKM_CODE"));
		header.setDetailItemName(rs.getString("UKM_NAME"));
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

		return header;
	}

	/**
	 * 明細情報を返す
	 * 
	 * @param rs
	 * @param isForeignCurrency
	 * @return BalanceCompareDetail
	 * @throws Exception
	 */
	@Override
	protected BalanceCompareDetail getDetail(ResultSet rs, boolean isForeignCurrency) throws Exception {

		// Builds one report line. The row type is set from ROW_TYPE and the codes, and the amounts
		// come from either the _G or the plain columns.
		BalanceCompareDetail detail = new BalanceCompareDetail();

		// Main lines are classed by the most detailed code present. A detail-item code beats a
		// sub-item code, which beats the account alone.
		if (rs.getInt("ROW_TYPE") == 0) {
			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				// 内訳科目
				detail.setRowType(BalanceCompareDetail.RowType.DetailItem);

			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				// 補助科目
				detail.setRowType(BalanceCompareDetail.RowType.SubItem);

			} else {
				// 勘定科目
				detail.setRowType(BalanceCompareDetail.RowType.Item);
			}

		} else {
			// Currency rows are classed only by which half of the pair is being built.
			if (isForeignCurrency) {
				detail.setRowType(BalanceCompareDetail.RowType.Currency);
			} else {
				detail.setRowType(BalanceCompareDetail.RowType.KeyCurrency);
			}
		}

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		detail.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		detail.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		detail.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		detail.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		detail.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		detail.setManagementAngle3Name(rs.getString("GROUP3_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// Main rows have no currency, so DEC_KETA is SQL NULL and getInt yields 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// The foreign half reads the _G sums and the key half the plain sums of the same row.
		if (isForeignCurrency) {
			// 外貨
			detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR_G"));
			detail.setOccur(rs.getBigDecimal("OCCUR_G"));
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE_G"));
			detail.setBalance(rs.getBigDecimal("BALANCE_G"));

		} else {
			// 邦貨
			detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));
			detail.setOccur(rs.getBigDecimal("OCCUR"));
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
			detail.setBalance(rs.getBigDecimal("BALANCE"));
		}

		// The difference is current minus comparison. With occur 150 and preOccur 120 it is 30.
		detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur())); // 発生差額
		// The ratio is computed only when preOccur is non-zero, which avoids division by zero.
		// Otherwise the percent field is not set.
		if (DecimalUtil.isNullOrZero(detail.getPreOccur()) == false) {
			// 発生比率
			detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur().divide(detail.getPreOccur(),
				10,
				BigDecimal.ROUND_HALF_UP).multiply(DecimalUtil.HUNDRED), 0));
		}

		// Same rule for balances. A balance of 900 against 1200 gives a difference of -300 and a
		// ratio of 75.
		detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance())); // 残高差額
		if (DecimalUtil.isNullOrZero(detail.getPreBalance()) == false) {
			// 残高比率
			detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance().divide(detail.getPreBalance(),
				10,
				BigDecimal.ROUND_HALF_UP).multiply(DecimalUtil.HUNDRED), 0));
		}

		// The caller adds the detail to the book, alone or as half of a currency pair.
		return detail;
	}

}
