/*
 * Builds the data for a loan balance list in two phases. setLoanBalance empties the work table
 * T_LM0100 and refills it with one row per parent loan: its balance as of a base date, plus a kind
 * 3 row holding repayments due in the following year. Those repayments are taken off the long-term
 * balance, and the rate is filled onto every row. get runs that, then reads the table back split
 * into a long section and a short section, grouped by up to three management angles. mapping turns
 * the rows into a paged book with per-currency and per-section sum rows. The SQL fragment helpers
 * must agree on table aliases.
 */
package jp.co.zaltefen.trans2.lm.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.LongShort;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 借入残高一覧表Daoクラス
 */
public class LoanBalanceListDaoImpl extends TModel implements LoanBalanceListDao {

	/**
	 * Runs up to five statements against T_LM0100 in a fixed order: delete, insert balances,
	 * insert repayments, subtract, fill rates, and an optional currency conversion. Each later
	 * statement reads the rows the earlier ones wrote, so the order cannot change. It opens its
	 * own connection and closes it in finally, and wraps failures inside the try in TException.
	 * The condition must carry a company, a date and at least three management angle search
	 * conditions.
	 */
	@Override
	public void setLoanBalance(LoanBalanceListCondition condition) throws TException {

		LmInfoManager lmInfoManager = (LmInfoManager) getComponent(LmInfoManager.class);

		// The loan management settings are looked up by the session's company code. With no
		// settings row, the method stops with a warning before any connection is opened.
		LM_CTL_MST lmInfo = lmInfoManager.get(getCompanyCode());

		if (lmInfo == null) {
			throw new TWarningException("W01124", "C02826");
		}

		// The settings choose which detail date counts as the base date: LMD_BNK_DATE when the
		// type is PAYMENT_ACTUAL_DATE, otherwise LMD_SIHA_DATE. The same column drives both the
		// latest-detail lookup and the one-year repayment window.
		boolean isActual = lmInfo.getSettlementBaseDateType() == SettlementBaseDateType.PAYMENT_ACTUAL_DATE;

		String baseDateColumn = isActual ? "LMD_BNK_DATE" : "LMD_SIHA_DATE";

		// 1年以内の開始日
		Date longShortDateFrom = DateUtil.addDay(DateUtil.getLastDate(condition.getDate()), 1);
		// 1年以内の終了日
		Date longShortDateTo = DateUtil.addDay(DateUtil.addYear(longShortDateFrom, 1), -1);

		// Only indices 0, 1 and 2 are read below, for joins, filters and grouping columns. A list
		// with fewer than three entries fails with IndexOutOfBoundsException. An entry whose angle
		// is NONE adds no join and no filter.
		List<LoanManagementAngleSearchCondition> mc = condition.getManagementAngleSearchConditions();

		// This connection serves only setLoanBalance. get holds a separate one for its final
		// select.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = null;

			// =========================================================================
			// T_LM0100 から削除
			// =========================================================================
			sql = new SQLCreator();
			// There is no WHERE, so every row of the work table is removed, whatever company wrote
			// it. Each run therefore starts from an empty table, and the EXISTS checks and updates
			// below see only this run's rows.
			sql.add(" DELETE FROM T_LM0100 ");
			DBUtil.execute(conn, sql);

			// =========================================================================
			// 基準日時点の残高
			// =========================================================================

			sql.clear();
			// ヘッダを出力
			sql.add(" INSERT INTO T_LM0100 ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     KARI_NO, ");
			sql.add("     CAPITAL_KBN, ");
			sql.add("     CUR_CODE, ");
			sql.add("     LONG_SHORT_KBN, ");
			sql.add("     ZAN_KIN, ");
			sql.add("     ZAN_K_KIN, ");
			sql.add("     LOAN_RATE ");
			sql.add(" ) ");
			// Writes one row per parent loan, tagged with the loan header's own LONG_SHORT_KBN.
			// The row holds the remaining balance in loan currency (ZAN_KIN) and key currency
			// (ZAN_K_KIN) taken from the loan's latest detail at the base date.
			sql.add(" SELECT ");
			sql.add("     hdr.KAI_CODE, ");
			sql.add("     hdr.LMH_KARI_NO, ");
			sql.add("     hdr.LMH_CAPITAL_KBN, ");
			sql.add("     hdr.LMH_CUR_CODE, ");
			// 長短区分
			sql.add("     hdr.LONG_SHORT_KBN, ");
			sql.add("     dtl.LMD_ZAN_KIN, ");
			sql.add("     dtl.LMD_ZAN_K_KIN, ");
			// 現在の金利 + スプレッドレート
			sql.add("     dtl.LMD_RATE ");
			sql.add(" FROM ");
			sql.add("     LM_LOAN_HDR hdr ");
			sql.add("     INNER JOIN ( ");

			// 現在の金利取得用 ---------------------------------------------
			sql.add("         SELECT ");
			sql.add("             dtl.KAI_CODE, ");
			sql.add("             dtl.LMD_KARI_NO, ");
			sql.add("             dtl.LMD_CAPITAL_KBN, ");
			sql.add("             dtl.LMD_ZAN_KIN, ");
			sql.add("             dtl.LMD_ZAN_K_KIN, ");
			// The stored rate is base rate plus spread, with a missing part counted as 0. For
			// example, 1.2 and a null spread give 1.2, and 1.2 and 0.5 give 1.7.
			sql.add("             NVL(dtl.LMD_RATE, 0) + NVL(dtl.LMD_SPRD_RATE, 0) LMD_RATE ");
			sql.add("         FROM ");
			sql.add("             LM_LOAN_DTL dtl ");
			sql.add("             INNER JOIN ( ");
			// 基準日付の時点で最新のシーケンス番号を取得する -------
			sql.add("                 SELECT ");
			sql.add("                     lastdtl.KAI_CODE, ");
			sql.add("                     lastdtl.LMD_KARI_NO, ");
			sql.add("                     lastdtl.LMD_CAPITAL_KBN, ");
			// For each loan and capital kind, this picks the highest sequence number among details
			// dated on or before the base date. Details after the base date are ignored, so the
			// balance is the one in force on that day.
			sql.add("                     MAX(lastdtl.LMD_SEQ_NO) LMD_SEQ_NO ");
			sql.add("                 FROM ");
			sql.add("                     LM_LOAN_DTL lastdtl ");
			sql.add("                 WHERE   lastdtl.KAI_CODE = ? ", condition.getCompany().getCode());
			// The column name is concatenated into the SQL. It can only be one of the two fixed
			// names chosen above, while the date itself is bound as a parameter.
			sql.add("                 AND     lastdtl." + baseDateColumn + " <= ? ", DateUtil.getLastDate(condition
				.getDate()));
			sql.add("                 GROUP BY ");
			sql.add("                     lastdtl.KAI_CODE, ");
			sql.add("                     lastdtl.LMD_KARI_NO, ");
			sql.add("                     lastdtl.LMD_CAPITAL_KBN ");
			// -----------------------------------------------------
			sql.add("             ) lastdtl ");
			sql.add("             ON  dtl.KAI_CODE = lastdtl.KAI_CODE ");
			sql.add("             AND dtl.LMD_KARI_NO = lastdtl.LMD_KARI_NO ");
			sql.add("             AND dtl.LMD_CAPITAL_KBN = lastdtl.LMD_CAPITAL_KBN ");
			// Joining on the maximum sequence number keeps only the detail row carrying that
			// latest sequence. Its balance becomes the balance at the base date.
			sql.add("             AND dtl.LMD_SEQ_NO = lastdtl.LMD_SEQ_NO ");
			// 現在の金利 + スプレッドレート -------------------------------
			sql.add("         ) dtl ");
			sql.add("     ON	hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("     AND	hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
			sql.add("     AND	hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			// 残高が0では無い
			sql.add("     AND	dtl.LMD_ZAN_KIN <> 0 ");

			// These joins attach master tables to hdr so that the SEGMENT filter from
			// getSumGroupWhere, which refers to the yotkbn alias, can be evaluated. NONE
			// contributes an empty string.
			sql.add(getManagementJoinSql(mc.get(0).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(1).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(2).getManagementAngle()));

			// 条件
			SQLCreator sqlWhere = new SQLCreator();
			// The company code is bound as a parameter. The delete-flag and parent-only conditions
			// are also written directly into sql rather than into sqlWhere.
			sql.add(" WHERE	hdr.KAI_CODE = ? ", condition.getCompany().getCode());
			// 削除されていないもの
			sql.add(" AND 	hdr.LMH_DEL_FLG = 0 ");
			// 親のみ
			sql.add(" AND 	hdr.LMH_CAPITAL_KBN = 1	");

			// 借入番号
			if (!Util.isNullOrEmpty(condition.getLoanNoFrom())) {
				// The loan number bounds are inclusive, and each one is applied only when it is
				// non-empty. With both empty, every parent loan of the company qualifies.
				sqlWhere.add(" AND	hdr.LMH_KARI_NO >= ? ", condition.getLoanNoFrom());
			}

			if (!Util.isNullOrEmpty(condition.getLoanNoTo())) {
				sqlWhere.add(" AND	hdr.LMH_KARI_NO <= ? ", condition.getLoanNoTo());
			}

			// 集計条件 1
			sqlWhere.add(getSumGroupWhere(mc.get(0)));

			// 集計条件 2
			sqlWhere.add(getSumGroupWhere(mc.get(1)));

			// 集計条件 3
			sqlWhere.add(getSumGroupWhere(mc.get(2)));

			// 契約単位
			if (SimulationDivision.CONTRACT == condition.getSimulationDivision()) {
				// Contract mode keeps SIMULATION_KBN 0 and simulation mode keeps 1. Any other
				// division value adds no filter, so both kinds are included.
				sqlWhere.add(" AND	hdr.SIMULATION_KBN = 0");
			}

			// シミュレーション単位
			if (SimulationDivision.SIMULATION == condition.getSimulationDivision()) {
				sqlWhere.add(" AND	hdr.SIMULATION_KBN = 1");
			}

			// sqlWhere is appended here and reused verbatim in the repayment insert. Every
			// fragment in it must begin with AND and may only refer to hdr or to aliases that both
			// statements join.
			sql.add(sqlWhere);

			DBUtil.execute(conn, sql);
			sql.clear();

			// =========================================================================
			// 1年以内
			// =========================================================================

			sql.add("     INSERT INTO T_LM0100 ( ");
			// Adds one kind 3 row per long-term parent loan, summing the LMD_HEN_KIN and
			// LMD_HEN_K_KIN of qualifying details whose base date falls inside the one-year
			// window. The rate is left NULL here.
			sql.add("         KAI_CODE, ");
			sql.add("         KARI_NO, ");
			sql.add("         CAPITAL_KBN, ");
			sql.add("         CUR_CODE, ");
			sql.add("         LONG_SHORT_KBN, ");
			sql.add("         ZAN_KIN, ");
			sql.add("         ZAN_K_KIN, ");
			sql.add("         LOAN_RATE ");
			sql.add("     ) ");
			sql.add("     SELECT ");
			sql.add("         hdr.KAI_CODE, ");
			sql.add("         hdr.LMH_KARI_NO, ");
			sql.add("         hdr.LMH_CAPITAL_KBN, ");
			sql.add("         hdr.LMH_CUR_CODE, ");
			// 種別 ： 3（1年内）
			sql.add("         3, ");
			sql.add("         SUM(dtl.LMD_HEN_KIN), ");
			sql.add("         SUM(dtl.LMD_HEN_K_KIN), ");
			// 金利は後続の更新で設定する
			sql.add("         NULL ");
			sql.add("      FROM ");
			sql.add("         LM_LOAN_HDR hdr ");
			// The management joins come before the LM_LOAN_DTL join, so that the AND conditions
			// appended after that join land in its ON clause and can use the management aliases.
			sql.add(getManagementJoinSql(mc.get(0).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(1).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(2).getManagementAngle()));
			// 返済額取得用
			sql.add("         INNER JOIN LM_LOAN_DTL dtl ");
			sql.add("         ON  	hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("         AND 	hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
			sql.add("         AND 	hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			// No WHERE keyword follows in this insert. sqlWhere and the conditions after it all
			// start with AND, so they extend this ON clause, and for an inner join that filters
			// the same way. The company condition of the first insert was added to sql, not to
			// sqlWhere, and is not repeated here. The delete-flag and parent conditions are
			// repeated below. Only detail rows with LMD_OUT_KBN 1 are summed.
			sql.add("         AND	dtl.LMD_OUT_KBN = 1 ");
			// 削除されていないもの
			sql.add("         AND	hdr.LMH_DEL_FLG = 0 ");
			// 親のみ
			sql.add("         AND	hdr.LMH_CAPITAL_KBN = 1 ");
			// 条件
			sql.add(sqlWhere);
			// 長期借入のみ
			sql.add("     AND 	hdr.LONG_SHORT_KBN = 2 ");
			// 対象の残高が存在する。
			sql.add("     AND   EXISTS (SELECT 1 ");
			// A repayment row is written only for a loan that already received a balance row in
			// the first insert. This ties the repayment step to the filters and nonzero-balance
			// rule of that insert.
			sql.add("                    FROM   T_LM0100 t ");
			sql.add("                   WHERE  t.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                   AND    t.KARI_NO = hdr.LMH_KARI_NO)");
			// 基準日付
			sql.add("     AND	dtl." + baseDateColumn + " >= " + SQLUtil.getYYYYMMDDParam(longShortDateFrom));
			sql.add("     AND	dtl." + baseDateColumn + " <= " + SQLUtil.getYYYYMMDDParam(longShortDateTo));

			// The group is per loan; CUR_CODE comes from the header, so it does not split a loan.
			// A loan with no repayment detail in the window gets no kind 3 row.
			sql.add("     GROUP BY ");
			sql.add("         hdr.KAI_CODE, ");
			sql.add("         hdr.LMH_KARI_NO, ");
			sql.add("         hdr.LMH_CAPITAL_KBN, ");
			sql.add("         hdr.LMH_CUR_CODE ");

			DBUtil.execute(conn, sql);
			sql.clear();

			// =========================================================================
			// 種別3で同じ借入番号が存在した場合、種別2の残高から種別3の額を差し引きます。
			// =========================================================================

			sql.add(" UPDATE T_LM0100 tmp1 ");

			// Both variants subtract a loan's window repayments from its long-term balance. Only
			// rows of kind 2 that have a kind 3 partner are changed. For example, a balance of
			// 1,000,000 with 300,000 due within a year becomes 700,000, while the kind 3 row keeps
			// 300,000.
			if (DBUtil.isUseMySQL) {
				sql.add(",(SELECT ");
				sql.add("    KAI_CODE, ");
				sql.add("    KARI_NO, ");
				sql.add("    CAPITAL_KBN, ");
				// The sum runs over all rows of the loan, with kind 3 amounts negated. A loan has
				// just its kind 2 balance row and at most one kind 3 row, so the result is the
				// balance minus the repayments.
				sql.add("    SUM(CASE WHEN tmp2.LONG_SHORT_KBN = 3 THEN -tmp2.ZAN_KIN ELSE tmp2.ZAN_KIN END) ZAN_KIN,");
				sql
					.add("    SUM(CASE WHEN tmp2.LONG_SHORT_KBN = 3 THEN -tmp2.ZAN_K_KIN ELSE tmp2.ZAN_K_KIN END) ZAN_K_KIN");
				sql.add("  FROM ");
				sql.add("      T_LM0100 tmp2 ");
				sql.add("  GROUP BY ");
				sql.add("      KAI_CODE, ");
				sql.add("      KARI_NO, ");
				sql.add("      CAPITAL_KBN, ");
				sql.add("      CUR_CODE ");
				sql.add(" ) tmp2 ");
				sql.add(",( ");
				sql.add("     SELECT ");
				sql.add("         KAI_CODE, ");
				sql.add("         KARI_NO, ");
				sql.add("         CAPITAL_KBN ");
				sql.add("     FROM ");
				sql.add("         T_LM0100 tmp3 ");
				sql.add("     WHERE   tmp3.LONG_SHORT_KBN = 3 ");
				sql.add(" ) tmp3 ");
				sql.add(" SET ");
				sql.add("     tmp1.ZAN_KIN = tmp2.ZAN_KIN ");
				sql.add("    ,tmp1.ZAN_K_KIN = tmp2.ZAN_K_KIN ");
				sql.add(" WHERE   tmp1.KAI_CODE = tmp2.KAI_CODE ");
				sql.add(" AND     tmp1.KARI_NO = tmp2.KARI_NO ");
				sql.add(" AND     tmp1.CAPITAL_KBN = tmp2.CAPITAL_KBN ");
				sql.add(" AND     tmp1.LONG_SHORT_KBN = 2 ");
				// The join to tmp3 limits the update to loans that have a kind 3 row. Without it,
				// loans without repayments would be rewritten with the same sum.
				sql.add(" AND     tmp1.KAI_CODE = tmp3.KAI_CODE ");
				sql.add(" AND     tmp1.KARI_NO = tmp3.KARI_NO ");
				sql.add(" AND     tmp1.CAPITAL_KBN = tmp3.CAPITAL_KBN ");
			} else {
				// This variant sets both columns from one correlated row subquery per target row.
				// The EXISTS below does the work that the tmp3 join does in the other variant.
				sql.add(" SET ");
				sql.add(" ( ");
				sql.add("     ZAN_KIN, ");
				sql.add("     ZAN_K_KIN ");
				sql.add(" ) = ");
				sql.add(" ( ");
				sql.add("     SELECT ");
				sql
					.add("         SUM(CASE WHEN tmp2.LONG_SHORT_KBN = 3 THEN -tmp2.ZAN_KIN ELSE tmp2.ZAN_KIN END), ");
				sql
					.add("         SUM(CASE WHEN tmp2.LONG_SHORT_KBN = 3 THEN -tmp2.ZAN_K_KIN ELSE tmp2.ZAN_K_KIN END) ");
				sql.add("     FROM ");
				sql.add("         T_LM0100 tmp2 ");
				sql.add("     WHERE   tmp1.KAI_CODE = tmp2.KAI_CODE ");
				sql.add("     AND     tmp1.KARI_NO = tmp2.KARI_NO ");
				sql.add("     AND     tmp1.CAPITAL_KBN = tmp2.CAPITAL_KBN ");
				sql.add("     GROUP BY ");
				sql.add("         KAI_CODE, ");
				sql.add("         KARI_NO, ");
				sql.add("         CAPITAL_KBN, ");
				sql.add("         CUR_CODE ");
				sql.add(" ) ");
				sql.add(" WHERE tmp1.LONG_SHORT_KBN = 2 ");
				sql.add(" AND EXISTS ( ");
				sql.add("     SELECT ");
				sql.add("         1 ");
				sql.add("     FROM ");
				sql.add("         T_LM0100 tmp3 ");
				sql.add("     WHERE   tmp1.KAI_CODE = tmp3.KAI_CODE ");
				sql.add("     AND     tmp1.KARI_NO = tmp3.KARI_NO ");
				sql.add("     AND     tmp1.CAPITAL_KBN = tmp3.CAPITAL_KBN ");
				sql.add("     AND     tmp3.LONG_SHORT_KBN = 3 ");
				sql.add(" ) ");
			}

			// This must run after the repayment insert and before the rate fill, since it reads
			// the kind 3 rows that the insert created.
			DBUtil.execute(conn, sql);

			sql.clear();

			// 以下は、何処を取り出しても現在使われている金利になるので、
			// どれかの金利を使うようにする

			sql.add(" UPDATE T_LM0100 tmp1 ");

			// Kind 3 rows were inserted with a NULL rate. This copies the non-null rate of the
			// same loan's balance row onto every row of that loan. Grouping by LOAN_RATE collapses
			// the lookup to one value as long as the loan has a single distinct non-null rate.
			if (DBUtil.isUseMySQL) {
				sql.add("    ,( ");
				sql.add("         SELECT ");
				sql.add("             KAI_CODE, ");
				sql.add("             KARI_NO, ");
				sql.add("             CAPITAL_KBN, ");
				sql.add("             LOAN_RATE ");
				sql.add("         FROM ");
				sql.add("             T_LM0100 tmp2 ");
				sql.add("         WHERE	tmp2.LOAN_RATE IS NOT NULL ");
				sql.add("         GROUP BY ");
				sql.add("             KAI_CODE, ");
				sql.add("             KARI_NO, ");
				sql.add("             CAPITAL_KBN, ");
				sql.add("             LOAN_RATE ");
				sql.add("     ) tmp2 ");
				sql.add(" SET ");
				sql.add(" tmp1.LOAN_RATE = tmp2.LOAN_RATE ");
				sql.add("         WHERE	tmp1.KAI_CODE = tmp2.KAI_CODE ");
				sql.add("         AND	tmp1.KARI_NO = tmp2.KARI_NO ");
				sql.add("         AND	tmp1.CAPITAL_KBN = tmp2.CAPITAL_KBN ");

			} else {
				// In this variant the scalar subquery is correlated to each target row. A loan
				// that has no non-null rate ends up with LOAN_RATE NULL, which getDetailUpper
				// later reads as zero through avoidNull.
				sql.add(" SET ");
				sql.add(" LOAN_RATE = ");
				sql.add("     ( ");
				sql.add("         SELECT ");
				sql.add("             LOAN_RATE ");
				sql.add("         FROM ");
				sql.add("             T_LM0100 tmp2 ");
				sql.add("         WHERE	tmp1.KAI_CODE = tmp2.KAI_CODE ");
				sql.add("         AND	tmp1.KARI_NO = tmp2.KARI_NO ");
				sql.add("         AND	tmp1.CAPITAL_KBN = tmp2.CAPITAL_KBN ");
				sql.add("         AND	tmp2.LOAN_RATE IS NOT NULL ");
				sql.add("         GROUP BY ");
				sql.add("             KAI_CODE, ");
				sql.add("             KARI_NO, ");
				sql.add("             CAPITAL_KBN, ");
				sql.add("             LOAN_RATE ");
				sql.add("     ) ");

			}

			DBUtil.execute(conn, sql);

			// 清算レート指定
			if (condition.isSettlementRate()) {

				// When a settlement rate is requested, the key-currency amount of every row is
				// recomputed from its loan-currency amount. The conversion uses a database
				// function, the settlement rate at the base date, and the company's key currency
				// settings. Without this flag, ZAN_K_KIN keeps the amount stored on the details.
				sql.clear();

				sql.add(" UPDATE T_LM0100 tmp1 ");

				if (DBUtil.isUseMySQL) {
					sql.add("    ,( SELECT ");
					sql.add("           tmp.KAI_CODE, ");
					sql.add("           tmp.KARI_NO, ");
					sql.add("           tmp.CAPITAL_KBN, ");
					sql.add("           tmp.LONG_SHORT_KBN, ");
					sql.add("           PKG_CURRENCY_UTIL_getCnvFrnKey( ");
					sql.add("             tmp.ZAN_KIN, ");
					sql.add("             PKG_RATE_MST_getStlCurRate( ");
					// The bind values are consumed in order: company code, base date, key currency
					// code, key currency decimal places, key currency code again, convert type and
					// exchange fraction. Both variants add them in this same sequence, so any
					// reordering of the arguments must be matched here.
					sql.add("               ? , ", condition.getCompany().getCode());
					sql.add("               tmp.CUR_CODE, ");
					sql.add("               ? , ", DateUtil.getLastDate(condition.getDate()));
					sql.add("               ? ", condition.getCompany().getAccountConfig().getKeyCurrency().getCode());
					sql.add("               ), ");
					sql.add("          ? , ", condition.getCompany().getAccountConfig().getKeyCurrency()
						.getDecimalPoint());
					// RATE_POW comes from the currency master row of the loan currency, which is
					// why CUR_MST is joined on company and currency code.
					sql.add("             cur.RATE_POW, ");
					sql.add("             tmp.CUR_CODE, ");
					sql.add("             ? , ", condition.getCompany().getAccountConfig().getKeyCurrency().getCode());
					sql
						.add("             ? , ", condition.getCompany().getAccountConfig().getConvertType().value);
					sql.add("             ? ", condition.getCompany().getAccountConfig().getExchangeFraction().value);
					sql.add("             ) AMT");
					sql.add("         FROM ");
					sql.add("             T_LM0100 tmp ");
					sql.add("         INNER JOIN CUR_MST cur ");
					sql.add("             ON	tmp.KAI_CODE = cur.KAI_CODE ");
					sql.add("             AND 	tmp.CUR_CODE = cur.CUR_CODE ");
					sql.add("     ) tmp ");
					sql.add(" SET ZAN_K_KIN = tmp.AMT ");
					sql.add(" WHERE	tmp1.KAI_CODE = tmp.KAI_CODE ");
					sql.add(" AND	tmp1.KARI_NO = tmp.KARI_NO ");
					sql.add(" AND	tmp1.CAPITAL_KBN = tmp.CAPITAL_KBN ");
					// Matching on LONG_SHORT_KBN as well makes each row take the converted value
					// of its own ZAN_KIN. Otherwise a loan's balance row and repayment row would
					// match each other's amounts.
					sql.add(" AND	tmp1.LONG_SHORT_KBN = tmp.LONG_SHORT_KBN ");
				} else {
					sql.add(" SET ZAN_K_KIN = ( ");
					sql.add("         SELECT ");
					sql.add("           PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ");
					sql.add("             tmp.ZAN_KIN, ");
					sql.add("             PKG_RATE_MST.getSettlementCurRate( ");
					sql.add("               ? , ", condition.getCompany().getCode());
					sql.add("               tmp.CUR_CODE, ");
					sql.add("               ? , ", DateUtil.getLastDate(condition.getDate()));
					sql.add("               ?  ", condition.getCompany().getAccountConfig().getKeyCurrency().getCode());
					sql.add("               ), ");
					sql.add("          ? , ", condition.getCompany().getAccountConfig().getKeyCurrency()
						.getDecimalPoint());
					sql.add("             cur.RATE_POW, ");
					sql.add("             tmp.CUR_CODE, ");
					sql.add("             ? , ", condition.getCompany().getAccountConfig().getKeyCurrency().getCode());
					sql
						.add("             ? , ", condition.getCompany().getAccountConfig().getConvertType().value);
					sql.add("             ?  ", condition.getCompany().getAccountConfig().getExchangeFraction().value);
					sql.add("             ) ");
					sql.add("         FROM ");
					sql.add("             T_LM0100 tmp ");
					sql.add("         INNER JOIN CUR_MST cur ");
					sql.add("             ON	tmp.KAI_CODE = cur.KAI_CODE ");
					sql.add("             AND 	tmp.CUR_CODE = cur.CUR_CODE ");
					sql.add("         WHERE	tmp1.KAI_CODE = tmp.KAI_CODE ");
					sql.add("         AND	tmp1.KARI_NO = tmp.KARI_NO ");
					sql.add("         AND	tmp1.CAPITAL_KBN = tmp.CAPITAL_KBN ");
					sql.add("         AND	tmp1.LONG_SHORT_KBN = tmp.LONG_SHORT_KBN ");
					sql.add("     ) ");
				}

				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			// Any exception from the statements is wrapped in TException. The missing-settings
			// warning is thrown before this try, so it is not wrapped here.
			throw new TException(e);
		} finally {
			// Runs on success and on failure, so the connection opened above is always handed back
			// through DBUtil.close.
			DBUtil.close(conn);
		}
	}

	/**
	 * Rebuilds the work table through setLoanBalance, then runs one select over it and hands the
	 * rows to mapping. That select unions a long section labelled 1 with a short section labelled
	 * 2. Failures in either step, including those thrown by mapping, come back as TException, and
	 * its connection is closed in finally.
	 */
	@Override
	public LoanBalanceListBook get(LoanBalanceListCondition condition) throws TException {
		List<LoanManagementAngleSearchCondition> mc = condition.getManagementAngleSearchConditions();

		LoanBalanceListBook book = null;

		Connection conn = DBUtil.getConnection();
		try {
			setLoanBalance(condition);

			// ====================================================================================
			// 残高表作成
			// ====================================================================================

			SQLCreator sql = new SQLCreator();

			// The outer query exists so the union's rows can be filtered on their computed
			// balances and then ordered across both branches.
			sql.add(" SELECT ");
			sql.add("     tmp.LONG_SHORT_KBN, ");
			sql.add("     tmp.KARI_NO, ");
			sql.add("     tmp.CAPITAL_KBN, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.GROUP3_CODE, ");
			sql.add("     tmp.GROUP1_NAME, ");
			sql.add("     tmp.GROUP2_NAME, ");
			sql.add("     tmp.GROUP3_NAME, ");
			sql.add("     tmp.SIMULATION_KBN, ");
			sql.add("     tmp.LOAN_RATE, ");
			sql.add("     tmp.CUR_CODE, ");
			sql.add("     tmp.DEC_KETA, ");
			sql.add("     tmp.IN_SHORT_BALANCE, ");
			sql.add("     tmp.IN_LONG_BALANCE, ");
			sql.add("     tmp.IN_LONG_IN_YEAR_BALANCE, ");
			sql.add("     tmp.SHORT_BALANCE, ");
			sql.add("     tmp.LONG_BALANCE, ");
			sql.add("     tmp.LONG_IN_YEAR_BALANCE ");
			sql.add(" FROM ");
			sql.add("     ( ");
			// 長期借入残高
			sql.add("         SELECT ");
			// The long section sums a loan's kind 2 rows (balance after subtracting in-year
			// repayments) and kind 3 rows (in-year repayments) into separate columns, with
			// short-term columns fixed at 0. Note the relabelling: work-table kind 2 becomes
			// report section 1.
			sql.add("             1 LONG_SHORT_KBN, ");
			sql.add("             tmp.KARI_NO, ");
			sql.add("             tmp.CAPITAL_KBN, ");
			// Each group column is the expression from getSumGroupColumn, or a NULL literal for
			// NONE. The same three expressions are repeated in GROUP BY so the select list stays
			// valid.
			sql.add("             " + getSumGroupColumn(mc.get(0).getManagementAngle()) + " GROUP1_CODE, ");
			sql.add("             " + getSumGroupColumn(mc.get(1).getManagementAngle()) + " GROUP2_CODE, ");
			sql.add("             " + getSumGroupColumn(mc.get(2).getManagementAngle()) + " GROUP3_CODE, ");
			sql.add("             " + getSumGroupColumnName(mc.get(0).getManagementAngle()) + " GROUP1_NAME, ");
			sql.add("             " + getSumGroupColumnName(mc.get(1).getManagementAngle()) + " GROUP2_NAME, ");
			sql.add("             " + getSumGroupColumnName(mc.get(2).getManagementAngle()) + " GROUP3_NAME, ");
			sql.add("             hdr.SIMULATION_KBN, ");
			sql.add("             tmp.LOAN_RATE, ");
			sql.add("             tmp.CUR_CODE, ");
			sql.add("             cur.DEC_KETA, ");
			// 短期借入残高（借入通貨）
			sql.add("             0 IN_SHORT_BALANCE, ");
			// 長期借入残高（借入通貨）
			sql.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 2 THEN tmp.ZAN_KIN ELSE 0 END) IN_LONG_BALANCE, ");
			// 1年以内長期借入残高（借入通貨）
			sql
				.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 3 THEN tmp.ZAN_KIN ELSE 0 END) IN_LONG_IN_YEAR_BALANCE, ");
			// 短期借入残高（基軸通貨）
			sql.add("             0 SHORT_BALANCE, ");
			// 長期借入残高（基軸通貨）
			sql
				.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 2 THEN tmp.ZAN_K_KIN ELSE 0 END) LONG_BALANCE, ");
			// 1年以内長期借入残高（基軸通貨）
			sql
				.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 3 THEN tmp.ZAN_K_KIN ELSE 0 END) LONG_IN_YEAR_BALANCE ");
			sql.add("         FROM ");
			sql.add("             T_LM0100 tmp ");
			sql.add("             INNER JOIN LM_LOAN_HDR hdr ");
			sql.add("             ON	tmp.KAI_CODE = hdr.KAI_CODE ");
			sql.add("             AND	tmp.KARI_NO = hdr.LMH_KARI_NO ");
			sql.add("             AND	tmp.CAPITAL_KBN = hdr.LMH_CAPITAL_KBN ");
			sql.add("             INNER JOIN CUR_MST cur ");
			sql.add("             ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("             AND	tmp.CUR_CODE = cur.CUR_CODE ");
			// Joined again here because the group code and name expressions refer to these
			// aliases. Left outer joins keep loans whose master row is missing, with a NULL name.
			sql.add(getManagementJoinSql(mc.get(0).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(1).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(2).getManagementAngle()));
			// Only work-table kinds 2 and 3 feed the long section. Kind 1 rows go to the short
			// branch below.
			sql.add("         WHERE tmp.LONG_SHORT_KBN IN (2, 3) ");
			sql.add("         GROUP BY ");
			sql.add("             tmp.KARI_NO, ");
			sql.add("             tmp.CAPITAL_KBN, ");
			sql.add("             " + getSumGroupColumn(mc.get(0).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumn(mc.get(1).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumn(mc.get(2).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(0).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(1).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(2).getManagementAngle()) + ", ");
			sql.add("             hdr.SIMULATION_KBN, ");
			// LOAN_RATE is part of the grouping, so a loan's kind 2 and kind 3 rows fold into one
			// report row only when they carry the same rate. The rate fill in setLoanBalance
			// copies one rate onto both.
			sql.add("             tmp.LOAN_RATE, ");
			sql.add("             tmp.CUR_CODE, ");
			sql.add("             cur.DEC_KETA ");
			// UNION ALL keeps both sections without duplicate removal. A loan appears in only one
			// of them, because its header kind is either long or short.
			sql.add("         UNION ALL ");
			// 短期借入残高
			sql.add("         SELECT ");
			// 短期
			sql.add("             2 LONG_SHORT_KBN, ");
			sql.add("             tmp.KARI_NO, ");
			sql.add("             tmp.CAPITAL_KBN, ");
			sql.add("             " + getSumGroupColumn(mc.get(0).getManagementAngle()) + " GROUP1_CODE, ");
			sql.add("             " + getSumGroupColumn(mc.get(1).getManagementAngle()) + " GROUP2_CODE, ");
			sql.add("             " + getSumGroupColumn(mc.get(2).getManagementAngle()) + " GROUP3_CODE, ");
			sql.add("             " + getSumGroupColumnName(mc.get(0).getManagementAngle()) + " GROUP1_NAME, ");
			sql.add("             " + getSumGroupColumnName(mc.get(1).getManagementAngle()) + " GROUP2_NAME, ");
			sql.add("             " + getSumGroupColumnName(mc.get(2).getManagementAngle()) + " GROUP3_NAME, ");
			sql.add("             hdr.SIMULATION_KBN, ");
			sql.add("             tmp.LOAN_RATE, ");
			sql.add("             tmp.CUR_CODE, ");
			sql.add("             cur.DEC_KETA, ");
			// 短期借入残高（借入通貨）
			sql.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 1 THEN tmp.ZAN_KIN ELSE 0 END) IN_SHORT_BALANCE, ");
			// 長期借入残高（借入通貨）
			sql.add("             0 IN_LONG_BALANCE, ");
			// 1年以内長期借入残高（借入通貨）
			sql.add("             0 IN_LONG_IN_YEAR_BALANCE, ");
			// 短期借入残高（基軸通貨）
			sql.add("             SUM(CASE WHEN tmp.LONG_SHORT_KBN = 1 THEN tmp.ZAN_K_KIN ELSE 0 END) SHORT_BALANCE, ");
			// 長期借入残高（基軸通貨）
			sql.add("             0 LONG_BALANCE, ");
			// 1年以内長期借入残高（基軸通貨）
			sql.add("             0 LONG_IN_YEAR_BALANCE ");
			sql.add("         FROM ");
			sql.add("             T_LM0100 tmp ");
			sql.add("             INNER JOIN LM_LOAN_HDR hdr ");
			sql.add("             ON	tmp.KAI_CODE = hdr.KAI_CODE ");
			sql.add("             AND	tmp.KARI_NO = hdr.LMH_KARI_NO ");
			sql.add("             AND	tmp.CAPITAL_KBN = hdr.LMH_CAPITAL_KBN ");
			sql.add("             INNER JOIN CUR_MST cur ");
			sql.add("             ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("             AND	tmp.CUR_CODE = cur.CUR_CODE ");
			sql.add(getManagementJoinSql(mc.get(0).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(1).getManagementAngle()));
			sql.add(getManagementJoinSql(mc.get(2).getManagementAngle()));
			// The short section takes work-table kind 1 rows and reports them as section 2, with
			// long-term and in-year columns fixed at 0.
			sql.add("         WHERE tmp.LONG_SHORT_KBN = 1 ");
			sql.add("         GROUP BY ");
			sql.add("             tmp.KARI_NO, ");
			sql.add("             tmp.CAPITAL_KBN, ");
			sql.add("             " + getSumGroupColumn(mc.get(0).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumn(mc.get(1).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumn(mc.get(2).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(0).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(1).getManagementAngle()) + ", ");
			sql.add("             " + getSumGroupColumnName(mc.get(2).getManagementAngle()) + ", ");
			sql.add("             hdr.SIMULATION_KBN, ");
			sql.add("             tmp.LOAN_RATE, ");
			sql.add("             tmp.CUR_CODE, ");
			sql.add("             cur.DEC_KETA ");
			sql.add(" ) tmp ");

			// どれか一つの値がゼロ以外の場合のみ表示
			sql.add(" WHERE	NVL(tmp.IN_SHORT_BALANCE, 0) <> 0 ");
			// A row is kept when any of its six balances is nonzero. NVL makes a NULL sum count as
			// zero, so rows where everything is zero or NULL are dropped.
			sql.add(" OR	NVL(tmp.IN_LONG_BALANCE, 0) <> 0 ");
			sql.add(" OR	NVL(tmp.IN_LONG_IN_YEAR_BALANCE, 0) <> 0 ");
			sql.add(" OR	NVL(tmp.SHORT_BALANCE, 0) <> 0 ");
			sql.add(" OR	NVL(tmp.LONG_BALANCE, 0) <> 0 ");
			sql.add(" OR	NVL(tmp.LONG_IN_YEAR_BALANCE, 0) <> 0 ");

			// Ordering by section first is required by mapping, which starts a new header and
			// closes the previous totals whenever LONG_SHORT_KBN changes between consecutive rows.
			sql.add(" ORDER BY ");
			sql.add("     tmp.LONG_SHORT_KBN, ");
			sql.add("     tmp.GROUP1_CODE, ");
			sql.add("     tmp.GROUP2_CODE, ");
			sql.add("     tmp.GROUP3_CODE, ");
			sql.add("     tmp.KARI_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The result set is read to the end inside mapping before the statement and result set
			// are closed below.
			book = mapping(condition, rs);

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
	 * 管理区分用のJOINSQLを返す
	 * @param managementAngle
	 * @return SQL文
	 */
	protected String getManagementJoinSql(LoanManagementAngle managementAngle) {
		// Returns the LEFT OUTER JOIN for one management angle, keyed on hdr and the company code.
		// Each angle has a fixed alias that getSumGroupColumn and getSumGroupColumnName rely on.
		// SEGMENT and PURPOSE both join LM_USE_MST, under yotkbn and yot respectively. NONE gives
		// an empty string, and an angle not listed gives null.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "";
		}

		if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST tri "
				+ " ON	hdr.KAI_CODE = tri.KAI_CODE "
				+ " AND	hdr.LMH_TRI_CODE = tri.TRI_CODE ";
		}

		if (LoanManagementAngle.SEGMENT == managementAngle) {
			return " LEFT OUTER JOIN LM_USE_MST yotkbn "
				+ " ON	hdr.KAI_CODE = yotkbn.KAI_CODE "
				+ " AND	hdr.LMH_USE_CODE = yotkbn.USE_CODE ";
		}

		if (LoanManagementAngle.PURPOSE == managementAngle) {
			return " LEFT OUTER JOIN LM_USE_MST yot "
				+ " ON	hdr.KAI_CODE = yot.KAI_CODE "
				+ " AND	hdr.LMH_USE_CODE = yot.USE_CODE ";
		}

		if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
			return " LEFT OUTER JOIN AP_CBK_MST cbk "
				+ " ON	hdr.KAI_CODE = cbk.KAI_CODE "
				+ " AND	hdr.LMH_KOZA_CODE = cbk.CBK_CBK_CODE ";
		}

		if (LoanManagementAngle.DEPARTMENT == managementAngle) {
			return " LEFT OUTER JOIN BMN_MST dep "
				+ " ON	hdr.KAI_CODE = dep.KAI_CODE "
				+ " AND	hdr.LMH_BMN_CODE = dep.DEP_CODE ";
		}

		if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
			return " LEFT OUTER JOIN KNR1_MST knr1 "
				+ " ON	hdr.KAI_CODE = knr1.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_1 = knr1.KNR_CODE_1 ";
		}

		if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
			return " LEFT OUTER JOIN KNR2_MST knr2 "
				+ " ON	hdr.KAI_CODE = knr2.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_2 = knr2.KNR_CODE_2 ";
		}

		if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
			return " LEFT OUTER JOIN KNR3_MST knr3 "
				+ " ON	hdr.KAI_CODE = knr3.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}

		if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
			return " LEFT OUTER JOIN KNR4_MST knr4 "
				+ " ON	hdr.KAI_CODE = knr4.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_4 = knr4.KNR_CODE_4 ";
		}

		if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
			return " LEFT OUTER JOIN KNR5_MST knr5 "
				+ " ON	hdr.KAI_CODE = knr5.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_5 = knr5.KNR_CODE_5 ";
		}

		if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
			return " LEFT OUTER JOIN KNR6_MST knr6 "
				+ " ON	hdr.KAI_CODE = knr6.KAI_CODE "
				+ " AND	hdr.LMH_KNR_CODE_6 = knr6.KNR_CODE_6 ";
		}

		if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
			return " LEFT OUTER JOIN BMN_MST intdep "
				+ " ON	hdr.KAI_CODE = intdep.KAI_CODE "
				+ " AND	hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE ";
		}

		return null;
	}

	/**
	 * 集計区分用 名称カラム名を返す
	 * @param managementAngle
	 * @return カラム名
	 */
	protected String getSumGroupColumnName(LoanManagementAngle managementAngle) {
		// Returns the name expression for an angle, which needs that angle's join from
		// getManagementJoinSql to be present. SEGMENT and NONE give a NULL literal. For SEGMENT,
		// getDetailUpper supplies the name in Java from the UseGroup code instead.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "NULL";
		}

		if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return "tri.TRI_NAME";
		}

		if (LoanManagementAngle.SEGMENT == managementAngle) {
			return "NULL";
		}

		if (LoanManagementAngle.PURPOSE == managementAngle) {
			return "yot.USE_NAME";
		}

		if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
			return "cbk.CBK_NAME";
		}

		if (LoanManagementAngle.DEPARTMENT == managementAngle) {
			return "dep.DEP_NAME";
		}

		if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
			return "knr1.KNR_NAME_1";
		}

		if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
			return "knr2.KNR_NAME_2";
		}

		if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
			return "knr3.KNR_NAME_3";
		}

		if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
			return "knr4.KNR_NAME_4";
		}

		if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
			return "knr5.KNR_NAME_5";
		}

		if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
			return "knr6.KNR_NAME_6";
		}

		if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
			return "intdep.DEP_NAME";
		}

		return null;
	}

	/**
	 * 集計区分用 カラム名を返す
	 * @param managementAngle
	 * @return カラム名
	 */
	protected String getSumGroupColumn(LoanManagementAngle managementAngle) {
		// Returns the code expression used for grouping, for filtering and as GROUP n_CODE. Apart
		// from NONE and SEGMENT, every angle reads a column of hdr directly. SEGMENT reads
		// USE_GROUP_KBN through the yotkbn join, so its join must be present wherever this
		// expression is used.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "NULL";
		}

		if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return "hdr.LMH_TRI_CODE";
		}

		if (LoanManagementAngle.SEGMENT == managementAngle) {
			return "yotkbn.USE_GROUP_KBN";
		}

		if (LoanManagementAngle.PURPOSE == managementAngle) {
			return "hdr.LMH_USE_CODE";
		}

		if (LoanManagementAngle.BANKACCOUNT == managementAngle) {
			return "hdr.LMH_KOZA_CODE";
		}

		if (LoanManagementAngle.DEPARTMENT == managementAngle) {
			return "hdr.LMH_BMN_CODE";
		}

		if (LoanManagementAngle.MANAGEMENT1 == managementAngle) {
			return "hdr.LMH_KNR_CODE_1";
		}

		if (LoanManagementAngle.MANAGEMENT2 == managementAngle) {
			return "hdr.LMH_KNR_CODE_2";
		}

		if (LoanManagementAngle.MANAGEMENT3 == managementAngle) {
			return "hdr.LMH_KNR_CODE_3";
		}

		if (LoanManagementAngle.MANAGEMENT4 == managementAngle) {
			return "hdr.LMH_KNR_CODE_4";
		}

		if (LoanManagementAngle.MANAGEMENT5 == managementAngle) {
			return "hdr.LMH_KNR_CODE_5";
		}

		if (LoanManagementAngle.MANAGEMENT6 == managementAngle) {
			return "hdr.LMH_KNR_CODE_6";
		}

		if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
			return "hdr.LMH_INTEREST_BMN_CODE";
		}

		return null;
	}

	/**
	 * 集計区分用の条件文を返す
	 * @param condition 集計区分の検索条件
	 * @return 条件文
	 */
	protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {
		// Builds AND fragments for one angle: an inclusive lower bound, an inclusive upper bound
		// and an IN list, each added only when supplied. Values are inlined through SQLUtil rather
		// than bound. For example, DEPARTMENT with from "100" and to "200" gives two conditions on
		// hdr.LMH_BMN_CODE. NONE, or no criteria at all, returns an empty string, which adds
		// nothing to the query.
		if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
			|| (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {
			String column = getSumGroupColumn(condition.getManagementAngle());

			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}
		}

		return sqlWhere;
	}

	/**
	 * 残高一覧表に明細をセットする。
	 *
	 * @param condition 条件
	 * @param rs 明細
	 * @return 帳票
	 * @throws Exception
	 */
	protected LoanBalanceListBook mapping(LoanBalanceListCondition condition, ResultSet rs) throws Exception {

		// Detail rows are added to a book limited to 40 rows per page.
		LoanBalanceListBook book = new LoanBalanceListBook();
		book.setCondition(condition);
		book.setMaxRowCount(40);

		// The sentinel -1 matches no section value, so the first row always opens a header and
		// fresh totals.
		int longShort = -1;

		// 種別ごとの合計
		LoanBalanceListDetail sumRow = null;

		// 種別内通貨ごとの合計
		Map<String, LoanBalanceListDetail> curSumRows = new HashMap<String, LoanBalanceListDetail>();

		// Rows arrive ordered by section. When the section changes, the previous section's
		// currency sums and then its section sum are flushed before the new header. Each row
		// produces an upper and a lower detail that are handed to the book together in one call.
		while (rs.next()) {

			// 長短の切り替わりの場合
			if (longShort != rs.getInt("LONG_SHORT_KBN")) {

				// 最初以外の場合
				if (sumRow != null) {
					// 通貨ごとの合計
					for (LoanBalanceListDetail row : curSumRows.values()) {
						book.addDetail(row);
					}

					// 合計
					book.addDetail(sumRow);
				}

				// ヘッダ
				book.addHeader(getHeader(rs));

				// 合計クリア
				sumRow = createSumRow(rs);
				// A new map per section keeps currency sums from carrying over between long and
				// short. Being a HashMap, it gives the currency sum rows no defined order when
				// they are flushed.
				curSumRows = new HashMap<String, LoanBalanceListDetail>();
			}

			List<LedgerSheetDetail> rows = new ArrayList<LedgerSheetDetail>();

			LoanBalanceListDetail detailUpper = getDetailUpper(condition, rs);
			LoanBalanceListDetail detailLower = getDetailLower(condition, rs);

			rows.add(detailUpper);
			rows.add(detailLower);
			book.addDetailsWhenNoSpaceThenNewPage(rows);

			String currencyCode = rs.getString("CUR_CODE");

			// Currency totals are keyed by CUR_CODE. The first row in a currency creates its sum
			// row, stamped with that currency's code and decimal places, which the section sum row
			// does not receive.
			LoanBalanceListDetail curSumRow = curSumRows.get(currencyCode);
			if (curSumRow == null) {
				curSumRow = createSumRow(rs);
				curSumRow.setCurrencyCode(currencyCode);
				curSumRow.setDecimalPoint(rs.getInt("DEC_KETA"));
				curSumRows.put(currencyCode, curSumRow);
			}

			// 合計金額の計算
			addAmount(curSumRow, detailUpper);
			// Only the upper detail is added to the totals. The lower row is a second copy of the
			// same figures, so adding it would double every sum.
			addAmount(sumRow, detailUpper);

			// Recorded after processing, so the next iteration compares against the section of the
			// row just handled.
			longShort = rs.getInt("LONG_SHORT_KBN");
		}

		// 明細が存在した場合
		if (!book.isEmpty()) {
			// 通貨ごとの計
			for (LoanBalanceListDetail row : curSumRows.values()) {
				// After the loop, the last section's totals are still pending. They are flushed
				// only when the book received something, since an empty result leaves sumRow null.
				book.addDetail(row);
			}

			// 計
			book.addDetail(sumRow);
		}

		return book;
	}

	/**
	 * ヘッダの作成
	 * @param rs 明細
	 * @return ヘッダ
	 * @throws Exception
	 */
	protected LoanBalanceListHeader getHeader(ResultSet rs) throws Exception {

		// ヘッダの設定
		LoanBalanceListHeader header = new LoanBalanceListHeader();
		// Section 2 is short and anything else is long. This matches the labels assigned in get's
		// union.
		header.setLongShort(LongShort.LONG);

		if (rs.getInt("LONG_SHORT_KBN") == 2) {
			header.setLongShort(LongShort.SHORT);
		}

		return header;
	}

	/**
	 * 明細に上段データをセットする
	 * @param condition
	 * @param rs
	 * @return 明細
	 * @throws Exception
	 */
	protected LoanBalanceListDetail getDetailUpper(LoanBalanceListCondition condition, ResultSet rs) throws Exception {
		// Fills one report row from the current result-set row. It copies the group codes and
		// names, the currency and decimal places, and all six balances. From each balance it
		// derives interest as rate times balance divided by 100, kept to 10 decimal places with
		// half-up rounding.
		LoanBalanceListDetail detail = new LoanBalanceListDetail();

		detail.setRowType(LoanBalanceListDetail.RowType.DetailUpper);
		detail.setLoanNo(rs.getString("KARI_NO"));
		detail.setGroupCode1(rs.getString("GROUP1_CODE"));
		detail.setGroupName1(rs.getString("GROUP1_NAME"));
		detail.setGroupCode2(rs.getString("GROUP2_CODE"));
		detail.setGroupName2(rs.getString("GROUP2_NAME"));
		detail.setGroupCode3(rs.getString("GROUP3_CODE"));
		detail.setGroupName3(rs.getString("GROUP3_NAME"));

		// 集計区分が使用グループ区分だった場合、表示名称を上書き
		if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle()) {
			// For a SEGMENT angle the name comes from UseGroup and getWord rather than from SQL.
			// The group code must parse as an integer here; a null or non-numeric code throws
			// NumberFormatException, which get wraps in TException.
			detail.setGroupName1(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode1()))));
		}
		if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle()) {
			detail.setGroupName2(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode2()))));
		}
		if (LoanManagementAngle.SEGMENT == condition.getManagementAngleSearchConditions().get(2)
			.getManagementAngle()) {
			detail.setGroupName3(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode3()))));
		}
		detail.setSimulationKbn(SimulationDivision.getSimulationDivision(rs.getInt("SIMULATION_KBN")));

		// The single LOAN_RATE column fills all three rate fields. Which one matters depends on
		// the section, because the other section's balances were selected as 0.
		detail.setLongTermLoanRate(DecimalUtil.avoidNull(rs.getBigDecimal("LOAN_RATE")));
		detail.setCurrentInstallmentsOfLongTermLoanRate(DecimalUtil.avoidNull(rs.getBigDecimal("LOAN_RATE")));
		detail.setShortTermLoanRate(DecimalUtil.avoidNull(rs.getBigDecimal("LOAN_RATE")));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// 長期借入残高（基軸通貨）
		detail.setLongTermLoanBalance(rs.getBigDecimal("LONG_BALANCE"));
		// 長期借入残高（借入通貨）
		detail.setInLongTermLoanBalance(rs.getBigDecimal("IN_LONG_BALANCE"));
		// 長期借入残高（利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal interestOfLongTerm = DecimalUtil.avoidNull(detail.getLongTermLoanRate()).multiply(
			detail.getLongTermLoanBalance());
		// For example, a rate of 1.5 and a balance of 2,000,000 give 3,000,000 divided by 100,
		// which is 30,000.0000000000.
		interestOfLongTerm = interestOfLongTerm.divide(DecimalUtil.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
		detail.setInterestOfLongTerm(interestOfLongTerm);

		// 長期借入残高（借入通貨利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal inInterestOfLongTerm = DecimalUtil.avoidNull(detail.getLongTermLoanRate()).multiply(
			detail.getInLongTermLoanBalance());
		inInterestOfLongTerm = inInterestOfLongTerm.divide(DecimalUtil.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
		detail.setInInterestOfLongTerm(inInterestOfLongTerm);

		// 1年以内長期借入残高（基軸通貨）
		detail.setCurrentInstallmentsOfLongTermLoanBalance(rs.getBigDecimal("LONG_IN_YEAR_BALANCE"));
		// 1年以内長期借入残高（借入通貨）
		detail.setInCurrentInstallmentsOfLongTermLoanBalance(rs.getBigDecimal("IN_LONG_IN_YEAR_BALANCE"));

		// 1年以内長期借入残高（利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal interestOfCurrentInstallmentsOfLongTerm = DecimalUtil.avoidNull(
			detail.getCurrentInstallmentsOfLongTermLoanRate()).multiply(
			detail.getCurrentInstallmentsOfLongTermLoanBalance());
		interestOfCurrentInstallmentsOfLongTerm = interestOfCurrentInstallmentsOfLongTerm.divide(
			DecimalUtil.HUNDRED,
			10,
			BigDecimal.ROUND_HALF_UP);
		detail.setInterestOfCurrentInstallmentsOfLongTerm(interestOfCurrentInstallmentsOfLongTerm);

		// 1年以内長期借入残高（借入通貨利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal inInterestOfCurrentInstallmentsOfLongTerm = DecimalUtil.avoidNull(
			detail.getCurrentInstallmentsOfLongTermLoanRate()).multiply(
			detail.getInCurrentInstallmentsOfLongTermLoanBalance());
		inInterestOfCurrentInstallmentsOfLongTerm = inInterestOfCurrentInstallmentsOfLongTerm.divide(
			DecimalUtil.HUNDRED,
			10,
			BigDecimal.ROUND_HALF_UP);
		detail.setInInterestOfCurrentInstallmentsOfLongTerm(inInterestOfCurrentInstallmentsOfLongTerm);

		// 短期借入残高（基軸通貨）
		detail.setShortTermLoanBalance(rs.getBigDecimal("SHORT_BALANCE"));
		// 短期借入残高（借入通貨）
		detail.setInShortTermLoanBalance(rs.getBigDecimal("IN_SHORT_BALANCE"));

		// 短期借入残高（利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal interestOfShortTerm = DecimalUtil.avoidNull(detail.getShortTermLoanRate()).multiply(
			detail.getShortTermLoanBalance());
		interestOfShortTerm = interestOfShortTerm.divide(DecimalUtil.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
		detail.setInterestOfShortTerm(interestOfShortTerm);

		// 短期借入残高（借入通貨利息）
		// 借入金利 * 借入残高 / 100
		BigDecimal inInterestOfShortTerm = DecimalUtil.avoidNull(detail.getShortTermLoanRate()).multiply(
			detail.getInShortTermLoanBalance());
		inInterestOfShortTerm = inInterestOfShortTerm.divide(DecimalUtil.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
		detail.setInInterestOfShortTerm(inInterestOfShortTerm);

		// Uses the same section-to-kind rule as getHeader.
		detail.setLongShort(LongShort.LONG);
		if (rs.getInt("LONG_SHORT_KBN") == 2) {
			detail.setLongShort(LongShort.SHORT);
		}

		return detail;
	}

	/**
	 * 明細に下段データをセットする
	 * @param condition
	 * @param rs
	 * @return 明細
	 * @throws Exception
	 */
	protected LoanBalanceListDetail getDetailLower(LoanBalanceListCondition condition, ResultSet rs) throws Exception {
		// Rebuilds the whole upper row from the same result-set row and only changes the row type.
		// The two rows carry identical amounts.
		LoanBalanceListDetail detail = getDetailUpper(condition, rs);

		detail.setRowType(LoanBalanceListDetail.RowType.DetailLower);

		return detail;
	}

	/**
	 * 合計ラインの初期
	 * @param rs
	 * @return 合計ライン
	 * @throws Exception
	 */
	protected LoanBalanceListDetail createSumRow(ResultSet rs) throws Exception {
		// Every amount and rate starts at zero, so addAmount can add to them without null checks.
		// The long/short kind is taken from the row that opens the total.
		LoanBalanceListDetail sum = new LoanBalanceListDetail();
		sum.setInLongTermLoanBalance(BigDecimal.ZERO);
		sum.setInCurrentInstallmentsOfLongTermLoanBalance(BigDecimal.ZERO);
		sum.setInShortTermLoanBalance(BigDecimal.ZERO);
		sum.setInInterestOfLongTerm(BigDecimal.ZERO);
		sum.setInInterestOfCurrentInstallmentsOfLongTerm(BigDecimal.ZERO);
		sum.setInInterestOfShortTerm(BigDecimal.ZERO);
		sum.setInLongTermLoanRate(BigDecimal.ZERO);
		sum.setInCurrentInstallmentsOfLongTermLoanRate(BigDecimal.ZERO);
		sum.setInShortTermLoanRate(BigDecimal.ZERO);
		sum.setLongTermLoanBalance(BigDecimal.ZERO);
		sum.setCurrentInstallmentsOfLongTermLoanBalance(BigDecimal.ZERO);
		sum.setShortTermLoanBalance(BigDecimal.ZERO);
		sum.setInterestOfLongTerm(BigDecimal.ZERO);
		sum.setInterestOfCurrentInstallmentsOfLongTerm(BigDecimal.ZERO);
		sum.setInterestOfShortTerm(BigDecimal.ZERO);
		sum.setLongTermLoanRate(BigDecimal.ZERO);
		sum.setCurrentInstallmentsOfLongTermLoanRate(BigDecimal.ZERO);
		sum.setShortTermLoanRate(BigDecimal.ZERO);
		sum.setRowType(LoanBalanceListDetail.RowType.Sum);

		sum.setLongShort(LongShort.LONG);
		if (rs.getInt("LONG_SHORT_KBN") == 2) {
			sum.setLongShort(LongShort.SHORT);
		}
		return sum;
	}

	/**
	 * 合計ラインに合計を加算する
	 * @param sum 合計ライン
	 * @param detail 明細
	 */
	protected void addAmount(LoanBalanceListDetail sum, LoanBalanceListDetail detail) {
		// Adds each detail balance and interest, with null treated as zero, to the running totals.
		// It then recomputes each rate from the totals, which gives a balance-weighted average.
		// For example, 1,000,000 with interest 10,000 plus 3,000,000 with interest 60,000 gives
		// 70,000 over 4,000,000, which is 1.75.
		sum.setInLongTermLoanBalance(sum.getInLongTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getInLongTermLoanBalance())));
		sum.setInCurrentInstallmentsOfLongTermLoanBalance(sum.getInCurrentInstallmentsOfLongTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getInCurrentInstallmentsOfLongTermLoanBalance())));
		sum.setInShortTermLoanBalance(sum.getInShortTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getInShortTermLoanBalance())));
		sum.setInInterestOfLongTerm(sum.getInInterestOfLongTerm().add(
			DecimalUtil.avoidNull(detail.getInInterestOfLongTerm())));
		sum.setInInterestOfCurrentInstallmentsOfLongTerm(sum.getInInterestOfCurrentInstallmentsOfLongTerm().add(
			DecimalUtil.avoidNull(detail.getInInterestOfCurrentInstallmentsOfLongTerm())));
		sum.setInInterestOfShortTerm(sum.getInInterestOfShortTerm().add(
			DecimalUtil.avoidNull(detail.getInInterestOfShortTerm())));
		// 借入通貨金利の計算（借入通貨利息が借入通貨残高に対しどれくらいの比率か？）
		sum.setInLongTermLoanRate(getLoanRate(sum.getInLongTermLoanBalance(), sum.getInInterestOfLongTerm()));
		// 1年以内借入通貨金利の計算（1年以内借入通貨利息が1年以内借入通貨残高に対しどれくらいの比率か？）
		sum.setInCurrentInstallmentsOfLongTermLoanRate(getLoanRate(sum.getInCurrentInstallmentsOfLongTermLoanBalance(),
			sum.getInInterestOfCurrentInstallmentsOfLongTerm()));
		// 短期借入通貨金利の計算（短期借入通貨利息が短期借入通貨残高に対しどれくらいの比率か？）
		sum.setInShortTermLoanRate(getLoanRate(sum.getInShortTermLoanBalance(), sum.getInInterestOfShortTerm()));

		sum.setLongTermLoanBalance(sum.getLongTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getLongTermLoanBalance())));
		sum.setCurrentInstallmentsOfLongTermLoanBalance(sum.getCurrentInstallmentsOfLongTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getCurrentInstallmentsOfLongTermLoanBalance())));
		sum.setShortTermLoanBalance(sum.getShortTermLoanBalance().add(
			DecimalUtil.avoidNull(detail.getShortTermLoanBalance())));
		sum.setInterestOfLongTerm(sum.getInterestOfLongTerm().add(
			DecimalUtil.avoidNull(detail.getInterestOfLongTerm())));
		sum.setInterestOfCurrentInstallmentsOfLongTerm(sum.getInterestOfCurrentInstallmentsOfLongTerm().add(
			DecimalUtil.avoidNull(detail.getInterestOfCurrentInstallmentsOfLongTerm())));
		sum.setInterestOfShortTerm(sum.getInterestOfShortTerm().add(
			DecimalUtil.avoidNull(detail.getInterestOfShortTerm())));
		// 金利の計算（利息が残高に対しどれくらいの比率か？）
		sum.setLongTermLoanRate(getLoanRate(sum.getLongTermLoanBalance(), sum.getInterestOfLongTerm()));
		// 1年以内金利の計算（1年以内利息が1年以内残高に対しどれくらいの比率か？）
		sum.setCurrentInstallmentsOfLongTermLoanRate(getLoanRate(sum.getCurrentInstallmentsOfLongTermLoanBalance(),
			sum.getInterestOfCurrentInstallmentsOfLongTerm()));
		// 短期金利の計算（短期利息が短期残高に対しどれくらいの比率か？）
		sum.setShortTermLoanRate(getLoanRate(sum.getShortTermLoanBalance(), sum.getInterestOfShortTerm()));
	}

	/**
	 * 金利の取得
	 * @param loanBalance 残高
	 * @param interest 利息
	 * @return 金利
	 */
	protected BigDecimal getLoanRate(BigDecimal loanBalance, BigDecimal interest) {
		// A zero balance yields a rate of zero instead of dividing by zero.
		BigDecimal loanRate = BigDecimal.ZERO;

		if (loanBalance.compareTo(BigDecimal.ZERO) != 0) {
			// The ratio is computed to 10 decimal places with half-up rounding and then passed
			// through DecimalUtil.truncateNum with 6. For example, 70,000 divided by 4,000,000
			// gives 0.0175000000.
			loanRate = interest.divide(loanBalance, 10, BigDecimal.ROUND_HALF_UP);
			loanRate = DecimalUtil.truncateNum(loanRate, 6);
		}

		// Multiplying by 100 turns the ratio into a percentage, so 0.0175 becomes 1.75, the same
		// scale as the per-row rates.
		loanRate = loanRate.multiply(DecimalUtil.HUNDRED);
		return loanRate;
	}

}
