package jp.co.zaltefen.trans2.lm.model.paymentchange;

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
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 返済予定残高一覧表
 */
public class PaymentChangeGetterImpl extends TModel implements PaymentChangeGetter {

	/**
	 * データ取得
	 * 
	 * @param condition 検索条件
	 * @return 返済予定残高一覧表
	 * @throws TException
	 */
	@Override
	public PaymentChangeBook get(PaymentChangeGetterCondition condition) throws TException {
		// Every insert, delete and the final select run on this one connection, which the finally
		// block closes whether the work succeeds or throws.
		Connection conn = DBUtil.getConnection();
		// Stays null only when an exception is thrown, and in that case get() rethrows instead of
		// returning it.
		PaymentChangeBook book = null;
		try {

			// Has no WHERE, so it empties the whole work table and not just this company's rows;
			// the subtotal, total and cleanup statements later read the table without a company
			// filter and rely on it holding only this call's rows.
			String sqlDel = " DELETE FROM T_LM0060 ";
			DBUtil.execute(conn, sqlDel);

			// 管理角度の条件リスト
			List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

			// The company's fiscal period decides the first day of the reporting window.
			FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

			// The window starts on the fiscal period's first day for the year of objectYM.
			// Example: if that first day is D, monthly and quarterly output cover D through D + 1
			// year − 1 day, while yearly output covers D through D + 8 years − 1 day.
			Date initialDate = fp.getDateBeginningOfPeriod(DateUtil.getYear(condition.getObjectYM()));
			Date lastDate = DateUtil.addYear(initialDate, 1);
			// Yearly output widens the window so that repayment and interest rows are gathered for
			// several fiscal years in one insert.
			if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
				lastDate = DateUtil.addYear(initialDate, 8);
			}
			// Subtracting one day makes lastDate the last day inside the window, which the
			// repayment insert uses as an inclusive upper bound.
			lastDate = DateUtil.addDay(lastDate, -1);
			// The base fiscal year number. The yearly balance rows write yearFrom + 0 to yearFrom
			// + 6 into NENDO, and the final pivot maps yearFrom + n − 1 to column n, so these
			// three places must stay aligned.
			int yearFrom = DateUtil.getYear(condition.getObjectYM());
			// Used to filter both LM_LOAN_HDR (through sqlWhere) and the LM_LOAN_DTL subqueries.
			String companyCode = condition.getCompany().getCode();

			// Holds an extra join that every data-gathering statement appends after its own joins;
			// it stays empty unless a SEGMENT angle is chosen.
			VCreator sqlSegmentJoin = new VCreator();

			// getSumGroupColumn maps SEGMENT to yotkbn.USE_GROUP_KBN, so LM_USE_MST must be joined
			// under that alias whenever any of the three angles is SEGMENT. The list must hold at
			// least three entries, because indexes 0 to 2 are read here and throughout get()
			// without a size check.
			if (groups.get(0).getManagementAngle() == LoanManagementAngle.SEGMENT ||
				groups.get(1).getManagementAngle() == LoanManagementAngle.SEGMENT ||
				groups.get(2).getManagementAngle() == LoanManagementAngle.SEGMENT) {

				// A LEFT JOIN keeps headers whose use code has no LM_USE_MST row; their segment
				// code comes out NULL.
				sqlSegmentJoin.add(" LEFT JOIN LM_USE_MST yotkbn ON yotkbn.KAI_CODE = hdr.KAI_CODE ");
				sqlSegmentJoin.add("                            AND yotkbn.USE_CODE = hdr.LMH_USE_CODE ");
			}

			// Built once and appended to the opening, repayment and balance statements so that all
			// of them pick the same loan headers. It starts with WHERE, so it has to come after
			// every join of those statements.
			VCreator sqlWhere = new VCreator();
			sqlWhere.add(" WHERE hdr.KAI_CODE = ? ", companyCode);
			// Only headers not flagged as deleted take part.
			sqlWhere.add(" AND   hdr.LMH_DEL_FLG = 0 ");
			sqlWhere.add(" AND   hdr.CONTRACT_KBN = ? ", condition.getContractType().value);
			// Loan-number bounds are inclusive, and each side is applied only when given, so an
			// empty start or end leaves that side of the range open.
			if (!Util.isNullOrEmpty(condition.getStartBorrowNo())) {
				sqlWhere.add(" AND   hdr.LMH_KARI_NO >= ? ", condition.getStartBorrowNo());
			}
			if (!Util.isNullOrEmpty(condition.getEndBorrowNo())) {
				sqlWhere.add(" AND   hdr.LMH_KARI_NO <= ? ", condition.getEndBorrowNo());
			}
			// Only CONTRACT and SIMULATION add a filter; any other division keeps headers of both
			// kinds, which is what later lets the subtotal rows exist for both divisions.
			if (SimulationDivision.CONTRACT == condition.getSimulationDivision()) {
				sqlWhere.add(" AND   hdr.SIMULATION_KBN = 0 ");
			}
			if (SimulationDivision.SIMULATION == condition.getSimulationDivision()) {
				sqlWhere.add(" AND   hdr.SIMULATION_KBN = 1");
			}
			// Each angle adds its own AND clauses from getSumGroupWhere; an angle of NONE, or one
			// with no codes given, adds an empty string.
			if (condition.getManagementAngleSearchConditions() != null) {
				for (LoanManagementAngleSearchCondition loanCondition : groups) {
					sqlWhere.add(getSumGroupWhere(loanCondition));
				}
			}

			VCreator sql = new VCreator();
			
			// On MySQL the latest-detail row numbers come from user variables instead of
			// ROW_NUMBER(), so @row_number is set to 0 before each statement that builds them;
			// addJoinMaxDateEndSeq explains why the start value matters.
			if(DBUtil.isUseMySQL) {
				sql.clear();
				sql.add(" SELECT  @row_number := 0 ");
				// The returned value is not used; the statement runs only to set the variable.
				DBUtil.selectOneInt(sql);
				sql.clear();
			}
			
			// Opening-balance rows: for each capital-type-1 loan, the balance of its newest detail
			// dated before the window start. BNK_DATE and NENDO stay NULL, so in the pivot these
			// rows add only to KISYU_ZAN.
			sql.add("/*commonRow1*/");
			sql.add(" INSERT INTO T_LM0060 (");
			sql.add("    KAI_CODE ");
			sql.add("   ,KARI_NO ");
			sql.add("   ,CAPITAL_KBN ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,GROUP1_CODE ");
			sql.add("   ,GROUP2_CODE ");
			sql.add("   ,GROUP3_CODE ");
			sql.add("   ,KISYU_ZAN ");
			sql.add("   ,KISYU_ZAN_K ");
			sql.add("   ,ROW_TYPE ");
			sql.add("   ,SIMULATION_KBN ");
			sql.add("   ,TEK ");
			sql.add("   ) ");
			sql.add("   SELECT hdr.KAI_CODE ");
			sql.add("         ,hdr.LMH_KARI_NO ");
			sql.add("         ,hdr.LMH_CAPITAL_KBN ");
			sql.add("         ,hdr.LMH_CUR_CODE ");
			// The three group columns are the header columns the chosen angles map to, or NULL for
			// NONE. The same three expressions appear in every data-gathering insert so that the
			// subtotals can group on GROUP1_CODE to GROUP3_CODE.
			sql.add("         ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
			sql.add("         ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
			sql.add("         ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
			sql.add("         ,dtl.LMD_ZAN_KIN ");
			sql.add("         ,dtl.LMD_ZAN_K_KIN ");
			// Marked with the detail row type, like every row written by the data-gathering
			// inserts.
			sql.add("         ,? ", PaymentChangeDetail.RowType.Detail.value);
			sql.add("         ,hdr.SIMULATION_KBN ");
			sql.add("         ,hdr.LMH_TEK ");
			sql.add("   FROM   LM_LOAN_HDR hdr ");
			sql.add("   INNER  JOIN (SELECT d.KAI_CODE ");
			sql.add("                      ,d.LMD_KARI_NO ");
			sql.add("                      ,d.LMD_CAPITAL_KBN ");
			sql.add("                      ,d.LMD_ZAN_KIN ");
			sql.add("                      ,d.LMD_ZAN_K_KIN ");
			// MAXROW marks the newest detail per company, loan and capital type. Both branches
			// must give 1 to the row with the latest LMD_BNK_DATE, with ties broken by the highest
			// LMD_SEQ_NO.
			if (DBUtil.isUseMySQL)
				sql.add("           ,dseq.ROW MAXROW ");
			else {
				sql.add("                      ,ROW_NUMBER() OVER(PARTITION BY d.KAI_CODE ");
				sql.add("                                                     ,d.LMD_KARI_NO ");
				sql.add("                                                     ,d.LMD_CAPITAL_KBN ");
				sql.add("                                         ORDER BY     d.LMD_BNK_DATE DESC ");
				sql.add("                                                     ,d.LMD_SEQ_NO DESC ");
				sql.add("                                        ) MAXROW ");
			}
			sql.add("                FROM   LM_LOAN_DTL d ");
			if (DBUtil.isUseMySQL) {
				// isEquals false makes the MySQL cutoff strictly earlier than initialDate,
				// matching the < filter of this subquery.
				addJoinMaxDateEndSeq(sql, initialDate, false, condition);
			}
			sql.add("                WHERE  d.KAI_CODE = ? ", companyCode);
			// Strictly before the window start, so a detail dated exactly on initialDate belongs
			// to the window and not to the opening balance.
			sql.add("                AND    d.LMD_BNK_DATE < ? ", initialDate);
			// Joining on MAXROW = 1 keeps one detail row per loan, and the nonzero test means a
			// loan whose balance before the window was zero gets no opening row at all.
			sql.add(
				"               ) dtl ON hdr.KAI_CODE = dtl.KAI_CODE " +
					"                 AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO " +
					"                 AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN " +
					"                 AND    dtl.MAXROW = 1 " +
					"                 AND    dtl.LMD_ZAN_KIN <> 0 ");

			sql.add(sqlSegmentJoin);
			sql.add(sqlWhere);
			// Opening balances are collected only for capital type 1.
			sql.add("   AND    hdr.LMH_CAPITAL_KBN = 1 ");
			DBUtil.execute(conn, sql);

			// 基軸通貨・換算条件の取得
			Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();
			int convType = getCompany().getAccountConfig().getConvertType().value;
			int exfaction = getCompany().getAccountConfig().getExchangeFraction().value;
			int keyDigits = keyCurrency.getDecimalPoint();

			sql = new VCreator();
			// Flow rows: repayment and interest summed per loan and per period bucket for details
			// dated inside the window, with the bucket chosen by output type.
			sql.add("/*commonRow2*/");
			sql.add(" INSERT INTO T_LM0060 ");
			sql.add("   (KAI_CODE ");
			sql.add("   ,KARI_NO ");
			sql.add("   ,CAPITAL_KBN ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BNK_DATE ");
			sql.add("   ,NENDO ");
			sql.add("   ,GROUP1_CODE ");
			sql.add("   ,GROUP2_CODE ");
			sql.add("   ,GROUP3_CODE ");
			sql.add("   ,REPAY ");
			sql.add("   ,INTEREST ");
			sql.add("   ,REPAY_K ");
			sql.add("   ,INTEREST_K ");
			sql.add("   ,ROW_TYPE ");
			sql.add("   ,SIMULATION_KBN ");
			sql.add("   ,TEK) ");
			sql.add("   SELECT hdr.KAI_CODE ");
			sql.add("         ,hdr.LMH_KARI_NO ");
			sql.add("         ,hdr.LMH_CAPITAL_KBN ");
			sql.add("         ,hdr.LMH_CUR_CODE ");
			// For yearly output the bucket goes into NENDO as the fiscal year from getNendo and
			// CMP_KISYU; otherwise it goes into BNK_DATE as a quarter end or month end. The other
			// column stays NULL, and the final pivot reads whichever one was filled.
			if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
				sql.add("         ,NULL ");
				sql.add("         ,PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
			} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
				sql.add("         ,PKG_DATE_UTIL_getQuarterEnd(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
				sql.add("         ,NULL ");
			} else {
				sql.add("         ,LAST_DAY(dtl.LMD_BNK_DATE) ");
				sql.add("         ,NULL ");
			}
			sql.add("         ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
			sql.add("         ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
			sql.add("         ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
			// Repayment, interest and converted repayment count only for capital type 1 and are 0
			// otherwise, while the converted interest is computed for every capital type, with its
			// sign flipped for capital type 3 before conversion.
			sql.add(
				"         ,SUM(CASE WHEN hdr.LMH_CAPITAL_KBN = 1 THEN dtl.LMD_HEN_KIN ELSE 0 END) " +
					"         ,SUM(CASE WHEN hdr.LMH_CAPITAL_KBN = 1 THEN dtl.LMD_INTEREST_KIN ELSE 0 END) " +
					"         ,SUM(CASE WHEN hdr.LMH_CAPITAL_KBN = 1 THEN dtl.LMD_HEN_K_KIN ELSE 0 END) " +
					"         ,SUM(PKG_CURRENCY_UTIL_getCnvFrnKey ( " +
					"              CASE WHEN hdr.LMH_CAPITAL_KBN = 3 THEN -dtl.LMD_INTEREST_KIN ELSE dtl.LMD_INTEREST_KIN END " +
					"             ,pkg_rate_mst_getCurRate(");
			sql.add("                  hdr.KAI_CODE ");
			sql.add("                 ,hdr.LMH_CUR_CODE ");
			sql.add("                 ,dtl.LMD_BNK_DATE ");
			// The rate is looked up for the company, the loan currency, the detail's own bank date
			// and the key currency, so each detail converts at the rate of its own day.
			sql.add("                 ,? ", keyCurrency.getCode());
			sql.add("              ) ");
			// The arguments after the rate are the key currency's decimal places, the loan
			// currency's RATE_POW, the loan and key currency codes, and the company's convert type
			// and exchange fraction codes, in that order.
			sql.add("             ,? ", keyCurrency.getDecimalPoint());
			sql.add("             ,cur.RATE_POW ");
			sql.add("             ,hdr.LMH_CUR_CODE ");
			sql.add("             ,? ", keyCurrency.getCode());
			sql.add("             ,? ", convType);
			sql.add("             ,? ", exfaction);
			sql.add("            )) ");
			sql.add("         ,? ", PaymentChangeDetail.RowType.Detail.value);
			sql.add("         ,hdr.SIMULATION_KBN ");
			sql.add("         ,hdr.LMH_TEK ");
			sql.add("   FROM   LM_LOAN_HDR hdr ");
			// CMP_MST supplies CMP_KISYU, the fiscal-period start that the bucket functions take.
			sql.add("   INNER  JOIN CMP_MST cmp ON hdr.KAI_CODE = cmp.KAI_CODE ");
			sql.add("   INNER  JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                           AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
			sql.add("                           AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			// Both ends are inclusive, so a detail dated exactly on lastDate is still counted.
			sql.add("                           AND    dtl.LMD_BNK_DATE >= ? ", initialDate);
			sql.add("                           AND    dtl.LMD_BNK_DATE <= ? ", lastDate);
			// The inner join to CUR_MST drops any loan whose currency has no master row, and
			// supplies RATE_POW for the conversion.
			sql.add("   INNER  JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE ");
			sql.add("                       AND    hdr.LMH_CUR_CODE = cur.CUR_CODE ");
			sql.add(sqlSegmentJoin);
			sql.add(sqlWhere);
			// Grouping by the loan's header fields plus the bucket and group columns gives one
			// flow row per loan and capital type per bucket.
			sql.add("   GROUP  BY hdr.KAI_CODE ");
			sql.add("            ,hdr.LMH_KARI_NO ");
			sql.add("            ,hdr.LMH_CAPITAL_KBN ");
			sql.add("            ,hdr.LMH_CUR_CODE ");
			sql.add("            ,hdr.SIMULATION_KBN ");
			sql.add("            ,hdr.LMH_TEK ");
			// This bucket expression must stay identical to the one in the select list; otherwise
			// the non-aggregated bucket column no longer matches the grouping.
			if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
				sql.add(" ,PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
			} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
				sql.add(" ,PKG_DATE_UTIL_getQuarterEnd(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
			} else {
				sql.add(" ,LAST_DAY(dtl.LMD_BNK_DATE) ");
			}
			sql.add("            ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
			sql.add("            ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
			sql.add("            ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
			DBUtil.execute(conn, sql);

			// 支払利息端数処理条件の取得
			String round = "ROUND";
			LM_CTL_MST ac = condition.getLmCtl();
			// A null LM_CTL_MST keeps ROUND.
			if (ac != null && ExchangeFraction.TRUNCATE.equals(ac.getSettlementInterestFraction())) {
				if (DBUtil.isUseMySQL)
					round = "TRUNCATE";
				else
					round = "TRUNC";
			}

			// Balance rows: one insert per period, each carrying every loan's latest balance at
			// the period end plus that period's interest sums.
			if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
				// 年間の場合
				for (int year = 0; year < 7; year++) {
					// Example: for index 2, yearStart is initialDate + 2 years and yearEnd is
					// initialDate + 3 years − 1 day.
					Date yearStart = DateUtil.addYear(initialDate, year);
					Date yearEnd = DateUtil.addDay(DateUtil.addYear(initialDate, year + 1), -1);

					// Builds the accrued-interest expression for one fiscal year as four quarter
					// expressions added together.
					VCreator strInterest = new VCreator();
					for (int quarter = 0; quarter < 4; quarter++) {
						// Quarter q starts q × 3 months after yearStart and ends one day before
						// the next quarter; for q = 1 that is yearStart + 3 months to yearStart +
						// 6 months − 1 day.
						Date quarter3Start = DateUtil.addMonth(yearStart, quarter * 3);
						Date quarter3End = DateUtil.addDay(DateUtil.addMonth(quarter3Start, 3), -1);
						// A plus sign goes before every quarter after the first, so the four CASE
						// expressions form a single sum.
						if (quarter != 0) {
							strInterest.add(" + ");
						}
						// Splits a detail's interest across the quarter by day counts. When the
						// detail starts before the quarter, the share is the interest minus the
						// rounded part for LMD_DAYS less the PKG_LM_UTIL_getDAYS count; otherwise
						// it is the rounded part for that count. Example with LMD_INTEREST_KIN
						// 900, LMD_DAYS 90, a count of 30 and 0 digits: the first branch gives 900
						// − ROUND(60 / 90 × 900, 0) = 300, the second ROUND(30 / 90 × 900, 0) =
						// 300.
						strInterest.add("CASE WHEN dtl.LMD_STR_DATE< ?", quarter3Start);
						strInterest.add("     THEN ");
						strInterest.add("dtl.LMD_INTEREST_KIN - ");
						strInterest.add(round);
						strInterest.add("((dtl.LMD_DAYS - ");
						strInterest.add(" PKG_LM_UTIL_getDAYS (");
						strInterest.add("    dtl.LMD_STR_DATE");
						strInterest.add("   ,dtl.LMD_END_DATE");
						strInterest.add("   ,? ", quarter3Start);
						strInterest.add("   ,?) ", quarter3End);
						strInterest.add(" ) / dtl.LMD_DAYS ");
						strInterest.add("   * dtl.LMD_INTEREST_KIN");
						// keyDigits is the key currency's decimal places, so ROUND or TRUNC keeps
						// that many digits.
						strInterest.add(", ?)", keyDigits);
						strInterest.add("     ELSE ");
						strInterest.add(round);
						strInterest.add("(PKG_LM_UTIL_getDAYS(");
						strInterest.add("    dtl.LMD_STR_DATE");
						strInterest.add("   ,dtl.LMD_END_DATE");
						strInterest.add("   ,? ", quarter3Start);
						strInterest.add("   ,?) ", quarter3End);
						strInterest.add("   / dtl.LMD_DAYS ");
						strInterest.add("   * dtl.LMD_INTEREST_KIN");
						// The ELSE branch rounds the period's own share directly, with no
						// subtraction from the full interest.
						strInterest.add(", ?)", keyDigits);
						strInterest.add("END ");
					}

					// A new builder for each year, since each iteration issues its own insert.
					sql = new VCreator();
					if(DBUtil.isUseMySQL) {
						sql.add(" SELECT  @row_number := 0  ");
						// Resets the counter that the MySQL numbering subquery of this year's
						// insert starts from.
						DBUtil.selectOneInt(sql);
						sql.clear();
					}
					
					// The 1-based year index is passed as the value for the ? in the comment tag.
					sql.add("/*yearRow?*/", year + 1);
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add("    KAI_CODE ");
					sql.add("   ,KARI_NO ");
					sql.add("   ,CAPITAL_KBN ");
					sql.add("   ,CUR_CODE ");
					sql.add("   ,BNK_DATE ");
					sql.add("   ,NENDO ");
					sql.add("   ,GROUP1_CODE ");
					sql.add("   ,GROUP2_CODE ");
					sql.add("   ,GROUP3_CODE ");
					sql.add("   ,BALANCE ");
					sql.add("   ,BALANCE_K ");
					sql.add("   ,ROW_TYPE ");
					sql.add("   ,SIMULATION_KBN ");
					sql.add("   ,TEK ");
					sql.add("   ,SUM_INTEREST ");
					sql.add("   ,ACCRUED_INTEREST ");
					sql.add("   ,INTEREST_RATE_KBN ");
					sql.add("   ,ACCRUED_INTEREST_PAST ");
					sql.add("   ,ACCRUED_INTEREST_NEXT ");
					sql.add("   ) ");
					sql.add("   SELECT hdr.KAI_CODE ");
					sql.add("         ,hdr.LMH_KARI_NO ");
					sql.add("         ,hdr.LMH_CAPITAL_KBN ");
					sql.add("         ,hdr.LMH_CUR_CODE ");
					// In yearly rows dtl.BNK_DATE is NULL and dtl.NENDO holds the fiscal year,
					// matching how the yearly flow rows are bucketed.
					sql.add("         ,dtl.BNK_DATE ");
					sql.add("         ,dtl.NENDO ");
					sql.add("         ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
					// The balance of the latest detail becomes BALANCE and its converted balance
					// BALANCE_K.
					sql.add("         ,dtl.LMD_ZAN_KIN ");
					sql.add("         ,dtl.LMD_ZAN_K_KIN ");
					sql.add("         ,? ", PaymentChangeDetail.RowType.Detail.value);
					sql.add("         ,hdr.SIMULATION_KBN ");
					sql.add("         ,hdr.LMH_TEK ");
					// SUM_INTEREST and ACCRUED_INTEREST come from the ai subquery through a LEFT
					// JOIN, so a loan with no qualifying interest details gets NULL there, which
					// later sums treat as 0 through NVL.
					sql.add("         ,ai.SUM_INTEREST ");
					sql.add("         ,ai.ACCRUED_INTEREST ");
					sql.add("         ,hdr.LMH_INTEREST_RATE_KBN ");
					// The past and next accrued-interest columns are always 0 in these rows, and
					// the subtotal and pivot queries keep them at 0.
					sql.add("         ,0 AS ACCRUED_INTEREST_PAST ");
					sql.add("         ,0 AS ACCRUED_INTEREST_NEXT  ");
					sql.add("   FROM   LM_LOAN_HDR hdr ");
					sql.add("   INNER  JOIN (SELECT d.KAI_CODE ");
					sql.add("                      ,d.LMD_KARI_NO ");
					sql.add("                      ,d.LMD_CAPITAL_KBN ");
					sql.add("                      ,d.LMD_ZAN_KIN ");
					sql.add("                      ,d.LMD_ZAN_K_KIN ");
					sql.add("                      ,NULL BNK_DATE ");
					// Example: with yearFrom Y, index 0 writes NENDO Y, which the pivot reports as
					// column 1, and index 6 writes Y + 6 for column 7.
					sql.add("                      ,? NENDO ", yearFrom + year);
					if (DBUtil.isUseMySQL)
						sql.add("             ,dseq.ROW MAXROW ");
					else
						sql.add(
							"                      ,ROW_NUMBER() OVER(PARTITION BY d.KAI_CODE, d.LMD_KARI_NO, d.LMD_CAPITAL_KBN ORDER BY d.LMD_BNK_DATE DESC, d.LMD_SEQ_NO DESC) MAXROW ");
					sql.add("                FROM   LM_LOAN_DTL d ");
					if (DBUtil.isUseMySQL) {
						addJoinMaxDateEndSeq(sql, DateUtil.addYear(initialDate, year + 1), true, condition);
					}
					sql.add("                WHERE  d.KAI_CODE = ? ", companyCode);
					// The latest detail on or before the fiscal year's last day gives the balance
					// at year end.
					sql.add("                AND    d.LMD_BNK_DATE <= ? ", yearEnd);
					// Rows whose converted balance is null or zero are dropped before numbering,
					// so MAXROW = 1 goes to the newest row that has a nonzero one.
					sql.add("                AND    NVL(d.LMD_ZAN_K_KIN, 0) <> 0 ");
					sql.add(
						"               ) dtl ON hdr.KAI_CODE = dtl.KAI_CODE " +
							"                 AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO " +
							"                 AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN " +
							"                 AND    dtl.MAXROW = 1 ");
					// ai sums per loan over all its detail rows; the period limits sit inside the
					// CASE expressions, not in a WHERE.
					sql.add("   LEFT   JOIN (SELECT hdr.KAI_CODE ");
					sql.add("                      ,hdr.LMH_KARI_NO ");
					sql.add("                      ,hdr.LMH_CAPITAL_KBN ");
					sql.add("                      ,SUM( ");
					sql.add(
						"                      CASE WHEN  PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
					// SUM_INTEREST counts interest whose bank date falls in the same fiscal year
					// as yearStart, and when the header has LMH_INT_TERM_DATE, only interest dated
					// after it.
					sql.add(
						"                               = PKG_DATE_UTIL_getNendo(?, cmp.CMP_KISYU) ",
						yearStart);
					sql.add(
						"                           AND  (hdr.LMH_INT_TERM_DATE IS NULL OR dtl.LMD_BNK_DATE > hdr.LMH_INT_TERM_DATE) ");
					sql.add("                           THEN  dtl.LMD_INTEREST_KIN ");
					sql.add("                           ELSE  0 ");
					sql.add("                      END) SUM_INTEREST ");
					sql.add("                      ,SUM(").add(strInterest.toSQL()).add(") ACCRUED_INTEREST ");
					sql.add("                FROM   LM_LOAN_HDR hdr ");
					sql.add("                LEFT   JOIN CMP_MST cmp ON hdr.KAI_CODE = cmp.KAI_CODE ");
					sql.add("                LEFT   JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE ");
					sql.add("                                    AND    hdr.LMH_CUR_CODE = cur.CUR_CODE ");
					sql.add("                LEFT   JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
					sql.add("                                        AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
					sql.add("                                        AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
					// Dropping rows whose LMD_DAYS is zero or null keeps the division by LMD_DAYS
					// in the accrued-interest expression from dividing by zero; rows with zero or
					// null interest add nothing and are dropped too.
					sql.add("                WHERE  NVL(dtl.LMD_DAYS, 0) <> 0 ");
					sql.add("                AND    NVL(dtl.LMD_INTEREST_KIN, 0) <> 0 ");
					sql.add("                GROUP  BY hdr.KAI_CODE ");
					sql.add("                         ,hdr.LMH_KARI_NO ");
					// Grouping per company, loan and capital type makes ai join back one row per
					// loan.
					sql.add("                         ,hdr.LMH_CAPITAL_KBN) ai ON hdr.KAI_CODE = ai.KAI_CODE ");
					sql.add("                                              AND    hdr.LMH_KARI_NO = ai.LMH_KARI_NO ");
					sql.add("                                              AND    hdr.LMH_CAPITAL_KBN = ai.LMH_CAPITAL_KBN ");
					sql.add(sqlSegmentJoin);
					sql.add(sqlWhere);
					sql.add("   AND    hdr.LMH_CAPITAL_KBN = 1 ");

					// One insert per fiscal year, seven in all.
					DBUtil.execute(conn, sql);
				}
			} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
				// 四半期の場合
				for (int quarter = 0; quarter < 4; quarter++) {
					// Quarter q of the fiscal year runs from initialDate + 3q months to the day
					// before initialDate + 3(q + 1) months.
					Date quarter3Start = DateUtil.addMonth(initialDate, quarter * 3);
					Date quarter3End = DateUtil.addDay(DateUtil.addMonth(quarter3Start, 3), -1);

					// The same day-count split as in the yearly branch, but for one quarter only,
					// so there is no sum of four.
					VCreator strInterest = new VCreator();
					strInterest.add("CASE WHEN dtl.LMD_STR_DATE< ?", quarter3Start);
					strInterest.add("     THEN ");
					strInterest.add("dtl.LMD_INTEREST_KIN - ");
					strInterest.add(round);
					strInterest.add("((dtl.LMD_DAYS - ");
					strInterest.add(" PKG_LM_UTIL_GETDAYS(");
					strInterest.add("    dtl.LMD_STR_DATE");
					strInterest.add("   ,dtl.LMD_END_DATE");
					strInterest.add("   ,? ", quarter3Start);
					strInterest.add("   ,?) ", quarter3End);
					strInterest.add(" ) / dtl.LMD_DAYS ");
					strInterest.add("   * dtl.LMD_INTEREST_KIN");
					strInterest.add(", ?)", keyDigits);
					strInterest.add("     ELSE ");
					strInterest.add(round);
					strInterest.add("(PKG_LM_UTIL_GETDAYS(");
					strInterest.add("    dtl.LMD_STR_DATE");
					strInterest.add("   ,dtl.LMD_END_DATE");
					strInterest.add("   ,? ", quarter3Start);
					strInterest.add("   ,?) ", quarter3End);
					strInterest.add("   / dtl.LMD_DAYS ");
					strInterest.add("   * dtl.LMD_INTEREST_KIN");
					strInterest.add(", ?)", keyDigits);
					strInterest.add("END ");

					// A new builder for each quarter, since each iteration issues its own insert.
					sql = new VCreator();
					if(DBUtil.isUseMySQL) {
						sql.add(" SELECT  @row_number := 0  ");
						DBUtil.selectOneInt(sql);
						sql.clear();
					}
					
					// The 1-based quarter number is passed as the value for the ? in the comment
					// tag.
					sql.add("/*quarterRow ?Q */", quarter + 1);
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add("    KAI_CODE ");
					sql.add("   ,KARI_NO ");
					sql.add("   ,CAPITAL_KBN ");
					sql.add("   ,CUR_CODE ");
					sql.add("   ,BNK_DATE ");
					sql.add("   ,NENDO ");
					sql.add("   ,GROUP1_CODE ");
					sql.add("   ,GROUP2_CODE ");
					sql.add("   ,GROUP3_CODE ");
					sql.add("   ,BALANCE ");
					sql.add("   ,BALANCE_K ");
					sql.add("   ,ROW_TYPE ");
					sql.add("   ,SIMULATION_KBN ");
					sql.add("   ,TEK ");
					sql.add("   ,SUM_INTEREST ");
					sql.add("   ,ACCRUED_INTEREST ");
					sql.add("   ,INTEREST_RATE_KBN ");
					sql.add("   ,ACCRUED_INTEREST_PAST ");
					sql.add("   ,ACCRUED_INTEREST_NEXT ");
					sql.add("   ) ");
					sql.add("   SELECT hdr.KAI_CODE ");
					sql.add("         ,hdr.LMH_KARI_NO ");
					sql.add("         ,hdr.LMH_CAPITAL_KBN ");
					sql.add("         ,hdr.LMH_CUR_CODE ");
					sql.add("         ,dtl.BNK_DATE ");
					sql.add("         ,dtl.NENDO ");
					sql.add("         ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
					sql.add("         ,dtl.LMD_ZAN_KIN ");
					sql.add("         ,dtl.LMD_ZAN_K_KIN ");
					sql.add("         ,? ", PaymentChangeDetail.RowType.Detail.value);
					sql.add("         ,hdr.SIMULATION_KBN ");
					sql.add("         ,hdr.LMH_TEK ");
					sql.add("         ,ai.SUM_INTEREST ");
					sql.add("         ,ai.ACCRUED_INTEREST ");
					sql.add("         ,hdr.LMH_INTEREST_RATE_KBN ");
					sql.add("         ,0 AS ACCRUED_INTEREST_PAST ");
					sql.add("         ,0 AS ACCRUED_INTEREST_NEXT  ");
					sql.add("   FROM   LM_LOAN_HDR hdr ");
					sql.add("   INNER  JOIN (");
					sql.add("           SELECT d.KAI_CODE ");
					sql.add("                 ,d.LMD_KARI_NO ");
					sql.add("                 ,d.LMD_CAPITAL_KBN ");
					sql.add("                 ,d.LMD_ZAN_KIN ");
					sql.add("                 ,d.LMD_ZAN_K_KIN ");
					// Every balance row gets the quarter's end date as BNK_DATE, which the pivot
					// maps back to a quarter through getQuarter.
					sql.add("                 ,? BNK_DATE ", quarter3End);
					sql.add("                 ,NULL NENDO ");
					if (DBUtil.isUseMySQL)
						sql.add("             ,dseq.ROW MAXROW ");
					else
						sql.add(
							"                 ,ROW_NUMBER() OVER(PARTITION BY d.KAI_CODE, d.LMD_KARI_NO, d.LMD_CAPITAL_KBN ORDER BY d.LMD_BNK_DATE DESC, d.LMD_SEQ_NO DESC) MAXROW ");
					sql.add("                FROM   LM_LOAN_DTL d ");
					if (DBUtil.isUseMySQL) {
						// The MySQL cutoff here is built inline instead of through
						// addJoinMaxDateEndSeq; its upper bound is PKG_DATE_UTIL_getQuarterEnd of
						// the quarter's start date and the period's first month, inclusive.
						int kisyu = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
						sql.add("            LEFT JOIN (SELECT ");
						// The same user-variable numbering as in addJoinMaxDateEndSeq; it depends
						// on the reset to 0 just before this statement.
						sql.add("                              @row_number := CASE WHEN ");
						sql.add("                              \t( ");
						sql.add("                              \t\t@kai_code = KAI_CODE ");
						sql.add("                              \t\tAND @lmd_kari_no = LMD_KARI_NO ");
						sql.add("                              \t\tAND @lmd_capital_kbn = LMD_CAPITAL_KBN ");
						sql.add("                              \t) ");
						sql.add("                              THEN @row_number + 1 ");
						sql.add("                              ELSE 1 ");
						sql.add("                              END AS ROW ");
						sql.add("                              ,@kai_code := KAI_CODE AS KAI_CODE ");
						sql.add("                              ,@lmd_kari_no := LMD_KARI_NO AS LMD_KARI_NO ");
						sql.add("                              ,@lmd_capital_kbn := LMD_CAPITAL_KBN AS LMD_CAPITAL_KBN ");
						sql.add("                              ,LMD_SEQ_NO ");
						sql.add("                       FROM (SELECT DISTINCT KAI_CODE ,LMD_KARI_NO ,LMD_CAPITAL_KBN ");
						sql.add("                                , MAX(LMD_SEQ_NO) LMD_SEQ_NO, MAX(LMD_BNK_DATE) LMD_BNK_DATE");
						sql.add("                         FROM LM_LOAN_DTL ");
						sql.add("                         WHERE\tKAI_CODE = ? ", getCompany().getCode());
						// DateUtil.addMonth(initialDate, quarter * 3) is the same date as
						// quarter3Start.
						sql.add("                         AND\tLMD_BNK_DATE <= PKG_DATE_UTIL_getQuarterEnd(? ", DateUtil.addMonth(initialDate, quarter * 3));
						sql.add("                                                    ,?) ", kisyu);
						sql.add("                         GROUP BY KAI_CODE ,LMD_KARI_NO ,LMD_CAPITAL_KBN ");
						sql.add("                        ) t1 ");
						sql.add("                       ORDER BY LMD_BNK_DATE DESC");
						sql.add("                               ,LMD_SEQ_NO DESC");
						sql.add("                      ) dseq ON dseq.KAI_CODE = d.KAI_CODE");
						sql.add("                            AND dseq.LMD_KARI_NO = d.LMD_KARI_NO");
						sql.add("                            AND dseq.LMD_CAPITAL_KBN = d.LMD_CAPITAL_KBN");
						sql.add("                            AND dseq.LMD_SEQ_NO = d.LMD_SEQ_NO");
					}
					// The inner join to CMP_MST drops the detail rows of a company that has no
					// CMP_MST row.
					sql.add("                INNER  JOIN CMP_MST cmp ON d.KAI_CODE = cmp.KAI_CODE ");
					sql.add("           WHERE  d.KAI_CODE = ? ", companyCode);
					// The latest detail on or before the quarter end is taken whatever its
					// balance, since this subquery has no balance filter.
					sql.add("           AND    d.LMD_BNK_DATE <= ? ", quarter3End);
					sql.add(" ) dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
					sql.add("   AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
					sql.add("   AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
					sql.add("   AND    dtl.MAXROW = 1 ");
					sql.add("   LEFT   JOIN (SELECT hdr.KAI_CODE ");
					sql.add("                      ,hdr.LMH_KARI_NO ");
					sql.add("                      ,hdr.LMH_CAPITAL_KBN ");
					sql.add("                      ,SUM( ");
					sql.add(
						"                      CASE WHEN  PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
					// SUM_INTEREST for quarter q counts interest in the fiscal year of initialDate
					// whose quarter, by getQuarter, equals that of quarter3End, still only after
					// LMH_INT_TERM_DATE when that is set.
					sql.add(
						"                               = PKG_DATE_UTIL_getNendo(?, cmp.CMP_KISYU) ",
						initialDate);
					sql.add(
						"                           AND   PKG_DATE_UTIL_getQuarter(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
					sql.add("                               = PKG_DATE_UTIL_getQuarter(?, cmp.CMP_KISYU) ", quarter3End);
					sql.add(
						"                           AND  (hdr.LMH_INT_TERM_DATE IS NULL OR dtl.LMD_BNK_DATE > hdr.LMH_INT_TERM_DATE) ");
					sql.add("                           THEN  dtl.LMD_INTEREST_KIN ");
					sql.add("                           ELSE  0 ");
					sql.add("                      END) SUM_INTEREST ");
					sql.add("                      ,SUM(").add(strInterest.toSQL()).add(") ACCRUED_INTEREST ");
					sql.add("                FROM   LM_LOAN_HDR hdr ");
					sql.add("                LEFT   JOIN CMP_MST cmp ON hdr.KAI_CODE = cmp.KAI_CODE ");
					sql.add("                LEFT   JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE ");
					sql.add("                                    AND    hdr.LMH_CUR_CODE = cur.CUR_CODE ");
					sql.add("                LEFT   JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
					sql.add("                                        AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
					sql.add("                                        AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
					sql.add("                WHERE  NVL(dtl.LMD_DAYS, 0) <> 0 ");
					sql.add("                AND    NVL(dtl.LMD_INTEREST_KIN, 0) <> 0 ");
					sql.add("                GROUP  BY hdr.KAI_CODE ");
					sql.add("                         ,hdr.LMH_KARI_NO ");
					sql.add("                         ,hdr.LMH_CAPITAL_KBN) ai ON hdr.KAI_CODE = ai.KAI_CODE ");
					sql.add("                                              AND    hdr.LMH_KARI_NO = ai.LMH_KARI_NO ");
					sql.add("                                              AND    hdr.LMH_CAPITAL_KBN = ai.LMH_CAPITAL_KBN ");
					sql.add(sqlSegmentJoin);
					sql.add(sqlWhere);
					sql.add("   AND    hdr.LMH_CAPITAL_KBN = 1 ");

					// One insert per quarter, four in all.
					DBUtil.execute(conn, sql);
				}
			} else {
				// 月毎の場合
				for (int month = 0; month < 12; month++) {
					// Month m covers initialDate + m months to the last day of that month; for m =
					// 0 it runs from initialDate to the end of its month.
					Date month1Start = DateUtil.addMonth(initialDate, month);
					Date month1End = DateUtil.getLastDate(DateUtil.addMonth(initialDate, month));

					// The same day-count split as the quarterly branch, with the month's first and
					// last day as the period bounds.
					VCreator strInterest = new VCreator();
					strInterest.add("CASE WHEN dtl.LMD_STR_DATE< ?", month1Start);
					strInterest.add("     THEN ");
					strInterest.add("dtl.LMD_INTEREST_KIN - ");
					strInterest.add(round);
					strInterest.add("((dtl.LMD_DAYS - ");
					strInterest.add(" PKG_LM_UTIL_GETDAYS(");
					strInterest.add("    dtl.LMD_STR_DATE");
					strInterest.add("   ,dtl.LMD_END_DATE");
					strInterest.add("   ,? ", month1Start);
					strInterest.add("   ,?) ", month1End);
					strInterest.add(" ) / dtl.LMD_DAYS ");
					strInterest.add("   * dtl.LMD_INTEREST_KIN");
					strInterest.add(", ?)", keyDigits);
					strInterest.add("     ELSE ");
					strInterest.add(round);
					strInterest.add("(PKG_LM_UTIL_GETDAYS(");
					strInterest.add("    dtl.LMD_STR_DATE");
					strInterest.add("   ,dtl.LMD_END_DATE");
					strInterest.add("   ,? ", month1Start);
					strInterest.add("   ,?) ", month1End);
					strInterest.add("   / dtl.LMD_DAYS ");
					strInterest.add("   * dtl.LMD_INTEREST_KIN");
					strInterest.add(", ?)", keyDigits);
					strInterest.add("END ");

					// A new builder for each month, since each iteration issues its own insert.
					sql = new VCreator();
					if(DBUtil.isUseMySQL) {
						sql.add(" SELECT  @row_number := 0  ");
						DBUtil.selectOneInt(sql);
						sql.clear();
					}
					
					// The 1-based month number is passed as the value for the ? in the comment
					// tag.
					sql.add("/*monthRow ? */", month + 1);
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add("    KAI_CODE ");
					sql.add("   ,KARI_NO ");
					sql.add("   ,CAPITAL_KBN ");
					sql.add("   ,CUR_CODE ");
					sql.add("   ,BNK_DATE ");
					sql.add("   ,NENDO ");
					sql.add("   ,GROUP1_CODE ");
					sql.add("   ,GROUP2_CODE ");
					sql.add("   ,GROUP3_CODE ");
					sql.add("   ,BALANCE ");
					sql.add("   ,BALANCE_K ");
					sql.add("   ,ROW_TYPE ");
					sql.add("   ,SIMULATION_KBN ");
					sql.add("   ,TEK ");
					sql.add("   ,SUM_INTEREST ");
					sql.add("   ,ACCRUED_INTEREST ");
					sql.add("   ,INTEREST_RATE_KBN ");
					sql.add("   ,ACCRUED_INTEREST_PAST ");
					sql.add("   ,ACCRUED_INTEREST_NEXT ");
					sql.add("   ) ");
					sql.add("   SELECT hdr.KAI_CODE ");
					sql.add("         ,hdr.LMH_KARI_NO ");
					sql.add("         ,hdr.LMH_CAPITAL_KBN ");
					sql.add("         ,hdr.LMH_CUR_CODE ");
					sql.add("         ,dtl.BNK_DATE ");
					sql.add("         ,dtl.NENDO ");
					sql.add("         ,").add(getSumGroupColumn(groups.get(0).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(1).getManagementAngle()));
					sql.add("         ,").add(getSumGroupColumn(groups.get(2).getManagementAngle()));
					sql.add("         ,dtl.LMD_ZAN_KIN ");
					sql.add("         ,dtl.LMD_ZAN_K_KIN ");
					sql.add("         ,? ", PaymentChangeDetail.RowType.Detail.value);
					sql.add("         ,hdr.SIMULATION_KBN ");
					sql.add("         ,hdr.LMH_TEK ");
					sql.add("         ,ai.SUM_INTEREST ");
					sql.add("         ,ai.ACCRUED_INTEREST ");
					sql.add("         ,hdr.LMH_INTEREST_RATE_KBN ");
					sql.add("         ,0 AS ACCRUED_INTEREST_PAST ");
					sql.add("         ,0 AS ACCRUED_INTEREST_NEXT  ");
					sql.add("   FROM   LM_LOAN_HDR hdr ");
					sql.add("   INNER  JOIN (SELECT d.KAI_CODE ");
					sql.add("                      ,d.LMD_KARI_NO ");
					sql.add("                      ,d.LMD_CAPITAL_KBN ");
					sql.add("                      ,d.LMD_ZAN_KIN ");
					sql.add("                      ,d.LMD_ZAN_K_KIN ");
					// Month-end dates in BNK_DATE let the pivot find the month again through
					// getTukido.
					sql.add("                      ,? BNK_DATE ", month1End);
					sql.add("                      ,NULL NENDO ");
					if (DBUtil.isUseMySQL)
						sql.add("            ,dseq.ROW MAXROW ");
					else
						sql.add(
							"                      ,ROW_NUMBER() OVER(PARTITION BY d.KAI_CODE, d.LMD_KARI_NO, d.LMD_CAPITAL_KBN ORDER BY d.LMD_BNK_DATE DESC, d.LMD_SEQ_NO DESC) MAXROW ");
					sql.add("                FROM   LM_LOAN_DTL d ");
					if (DBUtil.isUseMySQL) {
						// The MySQL cutoff is the same month end, inclusive, matching the <=
						// filter below.
						addJoinMaxDateEndSeq(sql, DateUtil.getLastDate(DateUtil.addMonth(initialDate, month)), true, condition);
					}
					sql.add("                WHERE  d.KAI_CODE = ? ", companyCode);
					sql.add("                AND    d.LMD_BNK_DATE <= ? ", month1End);
					// As in the yearly branch, rows with a null or zero converted balance are
					// dropped before numbering.
					sql.add("                AND    NVL(d.LMD_ZAN_K_KIN, 0) <> 0 ");
					sql.add(
						"                ) dtl ON hdr.KAI_CODE = dtl.KAI_CODE " +
							"                  AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO " +
							"                  AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN " +
							"                  AND    dtl.MAXROW = 1 ");
					sql.add("   LEFT   JOIN (SELECT hdr.KAI_CODE ");
					sql.add("                      ,hdr.LMH_KARI_NO ");
					sql.add("                      ,hdr.LMH_CAPITAL_KBN ");
					sql.add("                      ,SUM( ");
					sql.add(
						"                      CASE WHEN  PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
					sql.add(
						"                               = PKG_DATE_UTIL_getNendo(?, cmp.CMP_KISYU) ",
						initialDate);
					// SUM_INTEREST for month m counts interest in the fiscal year of initialDate
					// whose getTukido value equals that of month1End.
					sql.add(
						"                           AND   PKG_DATE_UTIL_getTukido(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) ");
					sql.add("                               = PKG_DATE_UTIL_getTukido(?, cmp.CMP_KISYU) ", month1End);
					sql.add(
						"                           AND  (hdr.LMH_INT_TERM_DATE IS NULL OR dtl.LMD_BNK_DATE > hdr.LMH_INT_TERM_DATE) ");
					sql.add("                           THEN  dtl.LMD_INTEREST_KIN ");
					sql.add("                           ELSE  0 ");
					sql.add("                      END) SUM_INTEREST ");
					sql.add("                      ,SUM(").add(strInterest.toSQL()).add(") ACCRUED_INTEREST ");
					sql.add("                FROM   LM_LOAN_HDR hdr ");
					sql.add("                LEFT   JOIN CMP_MST cmp ON hdr.KAI_CODE = cmp.KAI_CODE ");
					sql.add("                LEFT   JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE ");
					sql.add("                                    AND    hdr.LMH_CUR_CODE = cur.CUR_CODE ");
					sql.add("                LEFT   JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
					sql.add("                                        AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
					sql.add("                                        AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
					sql.add("                WHERE  NVL(dtl.LMD_DAYS, 0) <> 0 ");
					sql.add("                AND    NVL(dtl.LMD_INTEREST_KIN, 0) <> 0 ");
					sql.add("                GROUP  BY hdr.KAI_CODE ");
					sql.add("                         ,hdr.LMH_KARI_NO ");
					sql.add("                         ,hdr.LMH_CAPITAL_KBN) ai ON hdr.KAI_CODE = ai.KAI_CODE ");
					sql.add("                                              AND    hdr.LMH_KARI_NO = ai.LMH_KARI_NO ");
					sql.add("                                              AND    hdr.LMH_CAPITAL_KBN = ai.LMH_CAPITAL_KBN ");
					sql.add(sqlSegmentJoin);
					sql.add(sqlWhere);
					sql.add(" AND    hdr.LMH_CAPITAL_KBN = 1 ");

					// One insert per month, twelve in all.
					DBUtil.execute(conn, sql);
				}
			}

			// Drops every row of each loan and capital type for which no row has a nonzero opening
			// balance, repayment, balance, interest or period interest, so loans with nothing to
			// show are gone before subtotals are built.
			sql = new VCreator();
			if(DBUtil.isUseMySQL) {
				// MySQL cannot read the table being deleted from in a plain subquery, so the key
				// list is wrapped in the derived table frm.
				sql.add(" DELETE FROM T_LM0060 ");
				sql.add("     WHERE (KAI_CODE, KARI_NO, CAPITAL_KBN) NOT IN  ");
				sql.add(" \t \t\t(SELECT * FROM ( ");
				sql.add(" \t\t\t \tSELECT  ");
				sql.add(" \t\t\t \t  tmp2.KAI_CODE, ");
				sql.add(" \t\t\t \t  tmp2.KARI_NO, ");
				sql.add(" \t\t\t \t  tmp2.CAPITAL_KBN ");
				sql.add("             FROM T_LM0060 tmp2 ");
				sql.add(" \t\t\t\tWHERE  ");
				sql.add(" \t\t\t\t \t\t\tNVL(tmp2.KISYU_ZAN,0) <> 0  ");
				sql.add(" \t\t\t\t OR\t\tNVL(tmp2.REPAY,0) <> 0  ");
				sql.add(" \t\t\t\t OR\t\tNVL(tmp2.BALANCE,0) <> 0  ");
				sql.add(" \t\t\t\t OR\t\tNVL(tmp2.INTEREST,0) <> 0  ");
				sql.add(" \t\t\t\t OR\t\tNVL(tmp2.SUM_INTEREST,0) <> 0) AS frm) ");
			} else {
				// Without NVL, a NULL column fails the <> 0 test, so it counts as zero here just
				// as in the MySQL branch.
				sql.add(" DELETE FROM T_LM0060 tmp1 ");
				sql.add(" WHERE  NOT EXISTS (SELECT 1 ");
				sql.add("         FROM   T_LM0060 tmp2 ");
				sql.add("         WHERE  tmp1.KAI_CODE = tmp2.KAI_CODE ");
				sql.add("         AND    tmp1.KARI_NO = tmp2.KARI_NO ");
				sql.add("         AND    tmp1.CAPITAL_KBN = tmp2.CAPITAL_KBN ");
				sql.add("         AND    (tmp2.KISYU_ZAN <> 0  ");
				sql.add("              OR tmp2.REPAY <> 0  ");
				sql.add("              OR tmp2.BALANCE <> 0  ");
				sql.add("              OR tmp2.INTEREST <> 0  ");
				sql.add("              OR tmp2.SUM_INTEREST <> 0)) ");
			}
			// Runs the cleanup delete; the subtotal and total inserts below sum only the rows that
			// survive it.
			DBUtil.execute(conn, sql);

			// 小計の作成
			if (condition.isOutputSum()) {
				// The three-level subtotal is made only when a third angle is set; it has no
				// ROW_TYPE filter and reads the whole table, which at this point holds only the
				// rows the data-gathering inserts wrote.
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理角度1～3毎の小計
					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					// NVL inside each SUM makes a null in a row count as 0.
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					// The row type is appended as literal text through VCreator.add(int).
					sql.add(PaymentChangeDetail.RowType.Item123Sum.value);
					sql.add(",");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					// MIN keeps one interest-rate type per subtotal when the summed rows differ.
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SIMULATION_KBN ");
					DBUtil.execute(conn, sql);

					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					sql.add(PaymentChangeDetail.RowType.Item123Sum.value);
					sql.add(",");
					// This second pass sums the Item123Sum rows written just above across
					// simulation divisions and stamps them with SimulationDivision.ALL.value, so
					// it has to run after the first pass.
					sql.add(SimulationDivision.ALL.value);
					sql.add(",SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					sql.add(" WHERE ");
					sql.add("ROW_TYPE = ");
					sql.add(PaymentChangeDetail.RowType.Item123Sum.value);
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" GROUP3_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO ");
					DBUtil.execute(conn, sql);
				}

				// Two-level subtotals leave GROUP3_CODE out of both the column list and the
				// grouping, so their GROUP3_CODE is NULL.
				if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理角度1・2毎の小計
					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					sql.add(PaymentChangeDetail.RowType.Item12Sum.value);
					sql.add(",");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					// Only rows with ROW_TYPE 0 are summed, which keeps the subtotal rows inserted
					// above out of this level as long as their type value differs from 0.
					sql.add(" WHERE ROW_TYPE = 0 ");
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SIMULATION_KBN ");
					DBUtil.execute(conn, sql);

					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					sql.add(PaymentChangeDetail.RowType.Item12Sum.value);
					sql.add(",");
					sql.add(SimulationDivision.ALL.value);
					sql.add(",SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					sql.add(" WHERE ");
					sql.add("ROW_TYPE = ");
					// Reads only the two-level subtotal rows written just above and merges their
					// divisions under SimulationDivision.ALL.value.
					sql.add(PaymentChangeDetail.RowType.Item12Sum.value);
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" GROUP2_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO ");
					DBUtil.execute(conn, sql);
				}

				// The one-level subtotal groups by GROUP1_CODE alone, leaving GROUP2_CODE and
				// GROUP3_CODE NULL.
				if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
					// 管理角度1毎の小計
					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					sql.add(PaymentChangeDetail.RowType.Item1Sum.value);
					sql.add(",");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					// Again only rows with ROW_TYPE 0 are summed, so the two- and three-level
					// subtotals are not counted twice when their type values differ from 0.
					sql.add(" WHERE ROW_TYPE = 0 ");
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SIMULATION_KBN ");
					DBUtil.execute(conn, sql);

					sql = new VCreator();
					sql.add(" INSERT INTO T_LM0060 ( ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" KISYU_ZAN, ");
					sql.add(" REPAY, ");
					sql.add(" BALANCE, ");
					sql.add(" INTEREST, ");
					sql.add(" KISYU_ZAN_K, ");
					sql.add(" REPAY_K, ");
					sql.add(" BALANCE_K, ");
					sql.add(" INTEREST_K, ");
					sql.add(" ROW_TYPE, ");
					sql.add(" SIMULATION_KBN, ");
					sql.add(" SUM_INTEREST, ");
					sql.add(" ACCRUED_INTEREST, ");
					sql.add(" INTEREST_RATE_KBN, ");
					sql.add(" ACCRUED_INTEREST_PAST, ");
					sql.add(" ACCRUED_INTEREST_NEXT ");
					sql.add(" ) ");
					sql.add(" SELECT ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO, ");
					sql.add(" SUM(NVL(KISYU_ZAN, 0)), ");
					sql.add(" SUM(NVL(REPAY, 0)), ");
					sql.add(" SUM(NVL(BALANCE, 0)), ");
					sql.add(" SUM(NVL(INTEREST, 0)), ");
					sql.add(" SUM(NVL(KISYU_ZAN_K, 0)), ");
					sql.add(" SUM(NVL(REPAY_K, 0)), ");
					sql.add(" SUM(NVL(BALANCE_K, 0)), ");
					sql.add(" SUM(NVL(INTEREST_K, 0)), ");
					sql.add(PaymentChangeDetail.RowType.Item1Sum.value);
					sql.add(", ");
					sql.add(SimulationDivision.ALL.value);
					sql.add(",SUM(NVL(SUM_INTEREST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST, 0)), ");
					sql.add(" MIN(INTEREST_RATE_KBN), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_PAST, 0)), ");
					sql.add(" SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
					sql.add(" FROM ");
					sql.add(" T_LM0060 ");
					sql.add(" WHERE ");
					sql.add("ROW_TYPE = ");
					// Reads only the one-level subtotal rows written just above and merges their
					// divisions under SimulationDivision.ALL.value.
					sql.add(PaymentChangeDetail.RowType.Item1Sum.value);
					sql.add(" GROUP BY ");
					sql.add(" KAI_CODE, ");
					sql.add(" CUR_CODE, ");
					sql.add(" GROUP1_CODE, ");
					sql.add(" BNK_DATE, ");
					sql.add(" NENDO ");
					DBUtil.execute(conn, sql);
				}
			}

			// 合計の作成
			sql = new VCreator();
			// Currency totals: rows with ROW_TYPE 0 summed per company, currency, period bucket
			// and simulation division, with every group code and the loan number left NULL.
			sql.add(" INSERT INTO T_LM0060 ");
			sql.add("   (KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BNK_DATE ");
			sql.add("   ,NENDO ");
			sql.add("   ,KISYU_ZAN ");
			sql.add("   ,REPAY ");
			sql.add("   ,BALANCE ");
			sql.add("   ,INTEREST ");
			sql.add("   ,KISYU_ZAN_K ");
			sql.add("   ,REPAY_K ");
			sql.add("   ,BALANCE_K ");
			sql.add("   ,INTEREST_K ");
			sql.add("   ,ROW_TYPE ");
			sql.add("   ,SIMULATION_KBN ");
			sql.add("   ,SUM_INTEREST ");
			sql.add("   ,ACCRUED_INTEREST ");
			sql.add("   ,INTEREST_RATE_KBN ");
			sql.add("   ,ACCRUED_INTEREST_PAST ");
			sql.add("   ,ACCRUED_INTEREST_NEXT) ");
			sql.add("   SELECT KAI_CODE ");
			sql.add("         ,CUR_CODE ");
			sql.add("         ,BNK_DATE ");
			sql.add("         ,NENDO ");
			sql.add("         ,SUM(NVL(KISYU_ZAN, 0)) ");
			sql.add("         ,SUM(NVL(REPAY, 0)) ");
			sql.add("         ,SUM(NVL(BALANCE, 0)) ");
			sql.add("         ,SUM(NVL(INTEREST, 0)) ");
			sql.add("         ,SUM(NVL(KISYU_ZAN_K, 0)) ");
			sql.add("         ,SUM(NVL(REPAY_K, 0)) ");
			sql.add("         ,SUM(NVL(BALANCE_K, 0)) ");
			sql.add("         ,SUM(NVL(INTEREST_K, 0)) ");
			sql.add("         ,? ", PaymentChangeDetail.RowType.Sum.value);
			sql.add("         ,SIMULATION_KBN ");
			sql.add("         ,SUM(NVL(SUM_INTEREST, 0)) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST, 0)) ");
			sql.add("         ,MIN(INTEREST_RATE_KBN) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST_PAST, 0)) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
			sql.add("   FROM   T_LM0060 ");
			sql.add("   WHERE  ROW_TYPE = 0 ");
			sql.add("   GROUP  BY KAI_CODE ");
			sql.add("            ,CUR_CODE ");
			sql.add("            ,BNK_DATE ");
			sql.add("            ,NENDO ");
			sql.add("            ,SIMULATION_KBN ");
			// Runs whether or not subtotals were requested, so every report gets currency totals.
			DBUtil.execute(conn, sql);

			sql = new VCreator();
			sql.add(" INSERT INTO T_LM0060 ");
			sql.add("   (KAI_CODE ");
			sql.add("   ,CUR_CODE ");
			sql.add("   ,BNK_DATE ");
			sql.add("   ,NENDO ");
			sql.add("   ,KISYU_ZAN ");
			sql.add("   ,REPAY ");
			sql.add("   ,BALANCE ");
			sql.add("   ,INTEREST ");
			sql.add("   ,KISYU_ZAN_K ");
			sql.add("   ,REPAY_K ");
			sql.add("   ,BALANCE_K ");
			sql.add("   ,INTEREST_K ");
			sql.add("   ,ROW_TYPE ");
			sql.add("   ,SIMULATION_KBN ");
			sql.add("   ,SUM_INTEREST ");
			sql.add("   ,ACCRUED_INTEREST ");
			sql.add("   ,INTEREST_RATE_KBN ");
			sql.add("   ,ACCRUED_INTEREST_PAST ");
			sql.add("   ,ACCRUED_INTEREST_NEXT) ");
			sql.add("   SELECT KAI_CODE ");
			sql.add("         ,CUR_CODE ");
			sql.add("         ,BNK_DATE ");
			sql.add("         ,NENDO ");
			sql.add("         ,SUM(NVL(KISYU_ZAN, 0)) ");
			sql.add("         ,SUM(NVL(REPAY, 0)) ");
			sql.add("         ,SUM(NVL(BALANCE, 0)) ");
			sql.add("         ,SUM(NVL(INTEREST, 0)) ");
			sql.add("         ,SUM(NVL(KISYU_ZAN_K, 0)) ");
			sql.add("         ,SUM(NVL(REPAY_K, 0)) ");
			sql.add("         ,SUM(NVL(BALANCE_K, 0)) ");
			sql.add("         ,SUM(NVL(INTEREST_K, 0)) ");
			sql.add("         ,? ", PaymentChangeDetail.RowType.Sum.value);
			// The merged total is stamped with SimulationDivision.ALL.value and built only from
			// the total rows written just above.
			sql.add("         ,? ", SimulationDivision.ALL.value);
			sql.add("         ,SUM(NVL(SUM_INTEREST, 0)) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST, 0)) ");
			sql.add("         ,MIN(INTEREST_RATE_KBN) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST_PAST, 0)) ");
			sql.add("         ,SUM(NVL(ACCRUED_INTEREST_NEXT, 0)) ");
			sql.add("   FROM   T_LM0060 ");
			sql.add("   WHERE  ROW_TYPE = ? ", PaymentChangeDetail.RowType.Sum.value);
			sql.add("   GROUP  BY KAI_CODE ");
			sql.add("            ,CUR_CODE ");
			sql.add("            ,BNK_DATE ");
			sql.add("            ,NENDO ");
			DBUtil.execute(conn, sql);

			// データ検索
			sql = new VCreator();
			// Final pivot: one result row per loan or summary row, with each period's values
			// spread into numbered columns that getDetail reads by name.
			sql.add(" SELECT t.GROUP1_CODE ");
			sql.add("       ,t.GROUP2_CODE ");
			sql.add("       ,t.GROUP3_CODE ");
			// The name expressions refer to the tables getManagementJoinSql joins below; the
			// aliases GROUP1_NAME to GROUP3_NAME are the names getDetail reads.
			sql.add("       ,").add(getSumGroupColumnName(groups.get(0).getManagementAngle())).add(" GROUP1_NAME ");
			sql.add("       ,").add(getSumGroupColumnName(groups.get(1).getManagementAngle())).add(" GROUP2_NAME ");
			sql.add("       ,").add(getSumGroupColumnName(groups.get(2).getManagementAngle())).add(" GROUP3_NAME ");
			sql.add("       ,t.KARI_NO ");
			sql.add("       ,t.CAPITAL_KBN ");
			sql.add("       ,t.ROW_TYPE ");
			// Only opening-balance rows and the summaries built from them carry KISYU_ZAN, so this
			// sum gives the opening balance of the loan or group.
			sql.add("       ,SUM(NVL(t.KISYU_ZAN, 0)) KISYU_ZAN ");
			if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
				// 年間の場合
				for (int year = 1; year <= 7; year++) {
					// Example: with yearFrom Y, column n (1 to 7) collects rows whose NENDO is Y +
					// n − 1.
					int fiscalYear = yearFrom + year - 1;
					// For key-currency output, repayment, balance and interest come from the
					// converted _K columns; SUM_INTEREST and ACCRUED_INTEREST are read unconverted
					// in both branches.
					if (!condition.isOutputKeyCurrency()) {
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.REPAY ELSE 0 END, 0)) ")
								.append(" REPAY_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.BALANCE ELSE 0 END, 0)) ")
								.append(" BALANCE_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.INTEREST ELSE 0 END, 0)) ")
								.append(" INTEREST_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.SUM_INTEREST ELSE 0 END, 0)) ")
								.append(" SUM_INTEREST_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.ACCRUED_INTEREST ELSE 0 END, 0)) ")
								.append(" ACCRUED_INTEREST_")
								.append(year)
								.toString());
						// The past and next accrued-interest columns are emitted as constant 0 so
						// getDetail's column set stays complete.
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(year).toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(year).toString());

					} else {
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.REPAY_K ELSE 0 END, 0)) ")
								.append(" REPAY_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.BALANCE_K ELSE 0 END, 0)) ")
								.append(" BALANCE_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.INTEREST_K ELSE 0 END, 0)) ")
								.append(" INTEREST_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.SUM_INTEREST ELSE 0 END, 0)) ")
								.append(" SUM_INTEREST_")
								.append(year)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN t.NENDO = ")
								.append(Integer.toString(fiscalYear))
								.append(" THEN t.ACCRUED_INTEREST ELSE 0 END, 0)) ")
								.append(" ACCRUED_INTEREST_")
								.append(year)
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(year).toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(year).toString());
					}
				}
			} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
				// 四半期の場合
				List<String> interestList = new ArrayList<String>();
				// For each of the seven quarter columns, the quarters whose flows are summed:
				// quarter 1, quarter 2, the first half, quarter 3, the first three quarters,
				// quarter 4 and the whole year.
				interestList.add("(1)");
				interestList.add("(2)");
				interestList.add("(1,2)"); // 上期累計
				interestList.add("(3)");
				interestList.add("(1,2,3)"); // 第3四半期までの累計
				interestList.add("(4)");
				interestList.add("(1,2,3,4)"); // 年間累計
				// For each column, the quarter whose balance it shows; a cumulative column shows
				// the balance at the end of its last quarter, because balances are not added
				// across quarters.
				List<String> zanList = new ArrayList<String>();
				zanList.add("(1)");
				zanList.add("(2)");
				zanList.add("(2)"); // 上期末残高
				zanList.add("(3)");
				zanList.add("(3)"); // 第3四半期末残高
				zanList.add("(4)");
				zanList.add("(4)"); // 年度末残高
				// Example: column 5 sums repayment and interest of quarters 1, 2 and 3 but shows
				// only the quarter-3 balance.
				for (int quarterAndSum = 1; quarterAndSum <= 7; quarterAndSum++) {

					if (!condition.isOutputKeyCurrency()) {
						// getQuarter maps each row's BNK_DATE, a quarter end from both the flow
						// rows and the balance rows, to its quarter number using the company's
						// CMP_KISYU.
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.REPAY ")
								.append(" ELSE 0 END, 0)) REPAY_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(zanList.get(quarterAndSum - 1))
								.append(" THEN t.BALANCE ")
								.append(" ELSE 0 END, 0)) BALANCE_")
								.append(quarterAndSum)
								.toString());

						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.INTEREST ")
								.append(" ELSE 0 END, 0)) INTEREST_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.SUM_INTEREST ")
								.append(" ELSE 0 END, 0)) SUM_INTEREST_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.ACCRUED_INTEREST ")
								.append(" ELSE 0 END, 0)) ACCRUED_INTEREST_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(quarterAndSum).toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(quarterAndSum).toString());

					} else {
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.REPAY_K ")
								.append(" ELSE 0 END, 0)) REPAY_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(zanList.get(quarterAndSum - 1))
								.append(" THEN t.BALANCE_K ")
								.append(" ELSE 0 END, 0)) BALANCE_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.INTEREST_K ")
								.append(" ELSE 0 END, 0)) INTEREST_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.SUM_INTEREST ")
								.append(" ELSE 0 END, 0)) SUM_INTEREST_")
								.append(quarterAndSum)
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getQuarter(t.BNK_DATE, cmp.CMP_KISYU) IN ")
								.append(interestList.get(quarterAndSum - 1))
								.append(" THEN t.ACCRUED_INTEREST ")
								.append(" ELSE 0 END, 0)) ACCRUED_INTEREST_")
								.append(quarterAndSum)
								.toString());

						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(quarterAndSum).toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(quarterAndSum).toString());
					}
				}
			} else {
				// Column n collects rows whose getTukido value for BNK_DATE and CMP_KISYU is n.
				for (int month = 1; month <= 12; month++) {

					if (!condition.isOutputKeyCurrency()) {
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.REPAY ")
								.append(" ELSE 0 END, 0)) REPAY_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.BALANCE ")
								.append(" ELSE 0 END, 0)) BALANCE_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.INTEREST ")
								.append(" ELSE 0 END, 0)) INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.SUM_INTEREST ")
								.append(" ELSE 0 END, 0)) SUM_INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.ACCRUED_INTEREST ")
								.append(" ELSE 0 END, 0)) ACCRUED_INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(Integer.toString(
								month))
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(Integer.toString(
								month))
								.toString());
					} else {
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.REPAY_K ")
								.append(" ELSE 0 END, 0)) REPAY_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.BALANCE_K ")
								.append(" ELSE 0 END, 0)) BALANCE_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.INTEREST_K ")
								.append(" ELSE 0 END, 0)) INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.SUM_INTEREST ")
								.append(" ELSE 0 END, 0)) SUM_INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,SUM(NVL(CASE WHEN  PKG_DATE_UTIL_getTukido(t.BNK_DATE, cmp.CMP_KISYU) = ")
								.append(Integer.toString(month))
								.append(" THEN t.ACCRUED_INTEREST ")
								.append(" ELSE 0 END, 0)) ACCRUED_INTEREST_")
								.append(Integer.toString(month))
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_PAST_").append(Integer.toString(
								month))
								.toString());
						sql.add(
							new StringBuilder(" ,0 ACCRUED_INTEREST_NEXT_").append(Integer.toString(
								month))
								.toString());
					}
				}
			}
			sql.add("       ,t.CUR_CODE ");
			// DEC_KETA, the currency's decimal places, is used by getDetail when figures stay in
			// the loan currency.
			sql.add("       ,cur.DEC_KETA ");
			sql.add("       ,t.SIMULATION_KBN ");
			sql.add("       ,t.TEK ");
			// MIN picks one interest-rate type when the rows of a group differ.
			sql.add("       ,MIN(t.INTEREST_RATE_KBN) INTEREST_RATE_KBN ");
			sql.add(" FROM   T_LM0060 t ");
			// CMP_MST supplies CMP_KISYU for the getQuarter and getTukido columns; an inner join
			// drops rows of a company without a CMP_MST row.
			sql.add(" INNER  JOIN CMP_MST cmp ON t.KAI_CODE = cmp.KAI_CODE ");
			// A left outer join keeps rows whose currency is missing from CUR_MST, leaving
			// DEC_KETA NULL.
			sql.add(" LEFT   OUTER JOIN CUR_MST cur ON t.KAI_CODE = cur.KAI_CODE ");
			sql.add("                           AND    t.CUR_CODE = cur.CUR_CODE ");
			// Each angle adds a left outer join whose alias must match the one
			// getSumGroupColumnName uses, or the name columns above would refer to a table that is
			// not joined.
			sql.add(getManagementJoinSql(groups.get(0).getManagementAngle(), 0)); // 1st管理角度
			sql.add(getManagementJoinSql(groups.get(1).getManagementAngle(), 1)); // 2nd管理角度
			sql.add(getManagementJoinSql(groups.get(2).getManagementAngle(), 2)); // 3rd管理角度
			// Every non-aggregated select column, including the three name expressions, is
			// repeated here, so a change to the select list needs the same change here.
			sql.add(" GROUP  BY t.GROUP1_CODE ");
			sql.add("          ,t.GROUP2_CODE ");
			sql.add("          ,t.GROUP3_CODE ");
			sql.add("          ,").add(getSumGroupColumnName(groups.get(0).getManagementAngle()));
			sql.add("          ,").add(getSumGroupColumnName(groups.get(1).getManagementAngle()));
			sql.add("          ,").add(getSumGroupColumnName(groups.get(2).getManagementAngle()));
			sql.add("          ,t.KARI_NO ");
			sql.add("          ,t.CAPITAL_KBN ");
			sql.add("          ,t.CUR_CODE ");
			sql.add("          ,cur.DEC_KETA ");
			sql.add("          ,t.ROW_TYPE ");
			sql.add("          ,t.SIMULATION_KBN ");
			sql.add("          ,t.TEK ");
			// Within a currency, rows with ROW_TYPE 4 sort after all others; within a GROUP1_CODE,
			// rows with type 3 sort after the rest; within a GROUP2_CODE, type 2 after the rest.
			// With ROW_TYPE and SIMULATION_KBN further down, this decides the order in which
			// mapping meets the rows.
			sql.add(" ORDER  BY t.CUR_CODE ");
			sql.add("          ,CASE ");
			sql.add("             WHEN t.ROW_TYPE = 4 THEN ");
			sql.add("              1 ");
			sql.add("             ELSE ");
			sql.add("              0 ");
			sql.add("           END ");
			sql.add("          ,t.GROUP1_CODE ");
			sql.add("          ,CASE ");
			sql.add("             WHEN t.ROW_TYPE = 3 THEN ");
			sql.add("              1 ");
			sql.add("             ELSE ");
			sql.add("              0 ");
			sql.add("           END ");
			sql.add("          ,t.GROUP2_CODE ");
			sql.add("          ,CASE ");
			sql.add("             WHEN t.ROW_TYPE = 2 THEN ");
			sql.add("              1 ");
			sql.add("             ELSE ");
			sql.add("              0 ");
			sql.add("           END ");
			sql.add("          ,t.GROUP3_CODE ");
			sql.add("          ,t.ROW_TYPE ");
			sql.add("          ,t.SIMULATION_KBN ");
			sql.add("          ,t.KARI_NO ");
			sql.add("          ,t.CAPITAL_KBN ");

			Statement statement = DBUtil.getStatement(conn);
			// Runs the pivot on the same connection, after all inserts and deletes.
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the whole ResultSet before it is closed below.
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, from SQL or elsewhere, is rethrown wrapped in TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * データマッピング
	 * 
	 * @param condition 条件
	 * @param rs データ
	 * @return 返済予定残高一覧表
	 * @throws Exception
	 */
	protected PaymentChangeBook mapping(PaymentChangeGetterCondition condition, ResultSet rs) throws Exception {
		// The book keeps the condition so later users know the output type and currency mode the
		// lists were built for.
		PaymentChangeBook book = new PaymentChangeBook();
		book.setCondition(condition);

		// 最大行数の設定
		book.setMaxRowCount(9);
		// Holds the currency of the last row added; a header is added whenever a new row's
		// currency differs. Because it starts empty, a first row whose CUR_CODE is null or empty
		// gets no header.
		String currencyCode = "";
		// 本契約の集計データがあるフラグ[true：有り　false：無し]
		boolean hasContractSum = false;
		// シミュレーションの集計データがあるフラグ[true：有り　false：無し]
		boolean hasSimulationSum = false;
		// The two flags record whether a contract and a simulation summary row have been read
		// since the last detail row; a detail row resets both.
		while (rs.next()) {
			// Any row type other than Detail counts as a summary row here.
			if (PaymentChangeDetail.RowType.Detail.value != rs.getInt("ROW_TYPE")) {
				if (SimulationDivision.CONTRACT.value == rs.getInt("SIMULATION_KBN")) {
					hasContractSum = true;
				}
				if (SimulationDivision.SIMULATION.value == rs.getInt("SIMULATION_KBN")) {
					hasSimulationSum = true;
				}
			} else {
				hasContractSum = false;
				hasSimulationSum = false;
			}
			// 本契約・シミュレーション両方の集計データがない場合、全体の集計データを表示しない
			if (SimulationDivision.ALL.value == rs.getInt("SIMULATION_KBN") && (!hasContractSum || !hasSimulationSum)) {
				continue;
			}
			// ヘッダデータの作成
			if (!Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode)) {
				// A header goes in before the first detail of each run of rows with the same
				// currency.
				book.addHeader(getHeader(rs));
			}
			PaymentChangeDetail detail = getDetail(condition, rs);
			book.addDetail(detail);
			// Updated only for rows that were added, since skipped rows leave the loop before
			// reaching this line.
			currencyCode = Util.avoidNull(rs.getString("CUR_CODE"));


		}

		// With no result rows the book comes back with no headers and no details, not null.
		return book;
	}

	/**
	 * ヘッダデータの取得
	 * 
	 * @param rs データ
	 * @return 返済予定残高一覧表ヘッダデータ
	 * @throws Exception
	 */
	protected PaymentChangeHeader getHeader(ResultSet rs) throws Exception {
		// The header carries only the currency code; mapping creates one each time the currency
		// changes.
		PaymentChangeHeader header = new PaymentChangeHeader();
		header.setCurrencyCode(rs.getString("CUR_CODE"));
		return header;
	}

	/**
	 * 明細データの作成
	 * 
	 * @param condition 条件
	 * @param rs データ
	 * @return 返済予定残高一覧表明細データ
	 * @throws Exception
	 */
	protected PaymentChangeDetail getDetail(PaymentChangeGetterCondition condition, ResultSet rs) throws Exception {

		// Fills one detail from the current row; the column names must match the aliases built in
		// get(), and the number of period values depends on the output type.
		PaymentChangeDetail detail = new PaymentChangeDetail();
		detail.setGroupCode1(rs.getString("GROUP1_CODE"));
		detail.setGroupCode2(rs.getString("GROUP2_CODE"));
		detail.setGroupCode3(rs.getString("GROUP3_CODE"));
		detail.setGroupName1(rs.getString("GROUP1_NAME"));
		detail.setGroupName2(rs.getString("GROUP2_NAME"));
		detail.setGroupName3(rs.getString("GROUP3_NAME"));
		// Segment names are filled in only for detail rows, because the query returns NULL names
		// for SEGMENT angles; summary rows keep NULL names.
		if (PaymentChangeDetail.RowType.Detail.value == rs.getInt("ROW_TYPE")) {
			// リンク先で名称を取得するものの補正
			if (LoanManagementAngle.SEGMENT ==
				condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
				// The group code must parse as an int; a null or non-numeric code throws
				// NumberFormatException, which get() rethrows as TException. The parsed code
				// becomes a name through UseGroup.getName and getWord.
				detail.setGroupName1(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode1()))));
			}
			if (LoanManagementAngle.SEGMENT ==
				condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
				detail.setGroupName2(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode2()))));
			}
			if (LoanManagementAngle.SEGMENT ==
				condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				detail.setGroupName3(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode3()))));
			}
		}
		detail.setSimulationDivision(SimulationDivision.getSimulationDivision(rs.getInt("SIMULATION_KBN")));
		detail.setTekiyo(rs.getString("TEK"));
		detail.setLoanNo(rs.getString("KARI_NO"));
		// Summary rows have a NULL CAPITAL_KBN, which getInt reads as 0.
		detail.setCapitalType(CapitalType.getCapitalType(rs.getInt("CAPITAL_KBN")));

		// KISYU_ZAN is a SUM of NVL values, so it comes back as a number even for rows without an
		// opening balance.
		detail.setInitialBalance(rs.getBigDecimal("KISYU_ZAN"));

		// Yearly and quarterly output add seven values to each list and monthly output twelve, in
		// column order, so list positions follow the pivot's numbering.
		if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
			// 年間の場合
			for (int year = 1; year <= 7; year++) {
				detail.addRepayment(rs.getBigDecimal(new StringBuilder("REPAY_").append(year).toString()));
				detail.addBalance(rs.getBigDecimal(new StringBuilder("BALANCE_").append(year).toString()));
				detail.addInterest(rs.getBigDecimal(new StringBuilder("INTEREST_").append(year).toString()));
				detail.addSumInterest(rs.getBigDecimal(new StringBuilder("SUM_INTEREST_").append(year).toString()));
				detail.addAccruedInterest(rs.getBigDecimal(new StringBuilder("ACCRUED_INTEREST_").append(year).toString()));
			}
		} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
			// 四半期の場合
			for (int quarterAndSum = 1; quarterAndSum <= 7; quarterAndSum++) {
				detail.addRepayment(rs.getBigDecimal(new StringBuilder("REPAY_").append(quarterAndSum).toString()));
				detail.addBalance(rs.getBigDecimal(new StringBuilder("BALANCE_").append(quarterAndSum).toString()));
				detail.addInterest(rs.getBigDecimal(new StringBuilder("INTEREST_").append(quarterAndSum).toString()));
				detail.addSumInterest(rs.getBigDecimal(new StringBuilder("SUM_INTEREST_").append(quarterAndSum).toString()));
				detail.addAccruedInterest(rs.getBigDecimal(new StringBuilder("ACCRUED_INTEREST_").append(quarterAndSum).toString()));
			}
		} else {
			// 月毎の場合
			for (int month = 1; month <= 12; month++) {
				detail.addRepayment(rs.getBigDecimal(new StringBuilder("REPAY_").append(Integer.toString(
					month)).toString()));
				detail.addBalance(rs.getBigDecimal(new StringBuilder("BALANCE_").append(Integer.toString(
					month)).toString()));
				detail.addInterest(rs.getBigDecimal(new StringBuilder("INTEREST_").append(Integer.toString(
					month)).toString()));
				detail.addSumInterest(rs.getBigDecimal(new StringBuilder("SUM_INTEREST_").append(Integer.toString(
					month)).toString()));
				detail.addAccruedInterest(rs.getBigDecimal(new StringBuilder("ACCRUED_INTEREST_").append(Integer.toString(
					month)).toString()));
			}
		}
		// A NULL INTEREST_RATE_KBN reads as 0 through getInt.
		detail.setInterestRateKbn(rs.getInt("INTEREST_RATE_KBN"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// Decimal places follow the loan currency from CUR_MST, or the key currency when figures
		// were converted; a NULL DEC_KETA reads as 0.
		if (!condition.isOutputKeyCurrency()) {
			detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		} else {
			detail.setDecimalPoint(this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		}
		// The row type is kept on the detail so printing code can tell loan rows from summary
		// rows.
		detail.setRowType(PaymentChangeDetail.RowType.getRowType(rs.getInt("ROW_TYPE")));
		return detail;
	}

	/**
	 * 結合テーブルを作成する
	 * 
	 * @param managementAngle 管理角度
	 * @param index 何個目か
	 * @return SQL
	 */
	protected String getManagementJoinSql(LoanManagementAngle managementAngle, int index) {

		// Each branch sets the table with its alias, the alias alone, and the code column that
		// GROUPn_CODE is matched against.
		String joinTable = "";
		String asName = "";
		String whereSql = "";
		String addonWhere = "";

		// NONE and SEGMENT add no join; SEGMENT names are filled in getDetail instead.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "";
		} else if (LoanManagementAngle.CUSTOMER == managementAngle) {
			joinTable = " TRI_MST tri ";
			asName = "tri";
			whereSql = " tri.TRI_CODE ";
		} else if (LoanManagementAngle.SEGMENT == managementAngle) {
			// 名称は明細作成時に設定するため結合しない
			return "";
		} else if (LoanManagementAngle.PURPOSE == managementAngle) {
			joinTable = " LM_USE_MST yotkbn ";
			asName = "yotkbn";
			whereSql = " yotkbn.USE_CODE ";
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
			joinTable = " BMN_MST intdep ";
			asName = "intdep";
			whereSql = " intdep.DEP_CODE ";
		}

		// An angle not listed leaves joinTable empty, so the method returns an empty string.
		if (!Util.isNullOrEmpty(joinTable)) {
			StringBuilder sb = new StringBuilder();
			sb.append(new StringBuilder(" LEFT OUTER JOIN ").append(joinTable).toString());
			sb.append(
				new StringBuilder(" ON\tt.KAI_CODE = ")
					.append(asName)
					.append(".KAI_CODE ")
					.toString());
			// index is 0-based, so index 0 matches GROUP1_CODE. Example: CUSTOMER with index 0
			// gives LEFT OUTER JOIN TRI_MST tri ON t.KAI_CODE = tri.KAI_CODE AND t.GROUP1_CODE =
			// tri.TRI_CODE, give or take spacing and tabs.
			sb.append(
				new StringBuilder(" AND\tt.GROUP")
					.append(Integer.toString(index + 1))
					.append("_CODE = ")
					.append(whereSql)
					.append(addonWhere)
					.toString());
			return sb.toString();
		}
		return "";
	}

	/**
	 * グループ名称カラムの取得
	 * 
	 * @param managementAngle 管理角度
	 * @return SQL
	 */
	protected String getSumGroupColumnName(LoanManagementAngle managementAngle) {

		// Returns the name column from the alias that getManagementJoinSql joins for the same
		// angle, the text NULL for NONE and SEGMENT, and Java null for an angle not listed.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return "tri.TRI_NAME";
		} else if (LoanManagementAngle.SEGMENT == managementAngle) {
			// 名称は明細作成時に設定する
			return "NULL";
		} else if (LoanManagementAngle.PURPOSE == managementAngle) {
			return "yotkbn.USE_NAME";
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
			return " intdep.DEP_NAME";
		}
		return null;
	}

	/**
	 * グループカラムの取得
	 * 
	 * @param managementAngle 管理角度
	 * @return SQL
	 */
	protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

		// Returns the LM_LOAN_HDR column, alias hdr, that holds the code for the angle; it fills
		// GROUPn_CODE and is the column getSumGroupWhere filters on. Java null comes back for an
		// angle not listed.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return "hdr.LMH_TRI_CODE";
		} else if (LoanManagementAngle.SEGMENT == managementAngle) {
			// Only this case reads from outside hdr, which is why get() adds the yotkbn join
			// whenever a SEGMENT angle is chosen.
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
		return null;
	}

	/**
	 * グループカラムのWhere文の取得
	 * 
	 * @param condition 管理角度・コードのセット
	 * @return SQL
	 */
	protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {
		// An angle of NONE never filters.
		if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// The column is looked up only when at least one of from, to or an optional-code list is
		// given; otherwise the result stays empty.
		if (!Util.isNullOrEmpty(condition.getCodeFrom()) ||
			!Util.isNullOrEmpty(condition.getCodeTo()) ||
			(condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {
			String column = getSumGroupColumn(condition.getManagementAngle());

			// Each clause starts with AND because the result is appended after the fixed WHERE
			// conditions. The values are concatenated into the text through SQLUtil.getParam and
			// SQLUtil.getInStatement. Example: CUSTOMER with from and to set gives " AND
			// hdr.LMH_TRI_CODE >= " plus getParam(from) plus " AND hdr.LMH_TRI_CODE <= " plus
			// getParam(to).
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}
			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
				// All clauses are joined with AND, so an optional-code list narrows the from–to
				// range instead of widening it.
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}
		}
		return sqlWhere;
	}

	/**
	 * MySQL用：借入毎の最新明細の行番号を結合する
	 * 
	 * @param sql SQL
	 * @param LMD_BNK_DATE 基準日
	 * @param isEquals 基準日を含むか
	 * @param condition 検索条件
	 */
	protected void addJoinMaxDateEndSeq(
		SQLCreator sql,
		Date LMD_BNK_DATE,
		boolean isEquals,
		PaymentChangeGetterCondition condition) {

		// @row_number grows by one while consecutive rows share the key held in @kai_code,
		// @lmd_kari_no and @lmd_capital_kbn, and restarts at 1 on a new key. Since t1 has one row
		// per key, later rows always get 1; the first row gets 1 too when its key differs from the
		// leftover variables, and when it matches them, only the earlier reset to 0 makes 0 + 1 =
		// 1.
		sql.add("            LEFT JOIN (SELECT ");
		sql.add("                              @row_number := CASE WHEN ");
		sql.add("                              \t( ");
		sql.add("                              \t\t@kai_code = KAI_CODE ");
		sql.add("                              \t\tAND @lmd_kari_no = LMD_KARI_NO ");
		sql.add("                              \t\tAND @lmd_capital_kbn = LMD_CAPITAL_KBN ");
		sql.add("                              \t) ");
		sql.add("                              THEN @row_number + 1 ");
		sql.add("                              ELSE 1 ");
		sql.add("                              END AS ROW ");
		sql.add("                              ,@kai_code := KAI_CODE AS KAI_CODE ");
		sql.add("                              ,@lmd_kari_no := LMD_KARI_NO AS LMD_KARI_NO ");
		sql.add("                              ,@lmd_capital_kbn := LMD_CAPITAL_KBN AS LMD_CAPITAL_KBN ");
		sql.add("                              ,LMD_SEQ_NO ");
		sql.add("                       FROM (SELECT DISTINCT KAI_CODE ,LMD_KARI_NO ,LMD_CAPITAL_KBN ");
		// MAX(LMD_SEQ_NO) and MAX(LMD_BNK_DATE) are taken independently per key, and the cutoff
		// is applied to LMD_BNK_DATE, the same column the outer queries filter on.
		sql.add("                                , MAX(LMD_SEQ_NO) LMD_SEQ_NO, MAX(LMD_BNK_DATE) LMD_BNK_DATE");
		sql.add("                         FROM LM_LOAN_DTL ");
		// Keys are limited to the current company.
		sql.add("                         WHERE\tKAI_CODE = ? ", getCompany().getCode());
		// An inclusive cutoff serves balances at a period end; an exclusive one serves the opening
		// balance before the window start.
		if (isEquals) {
			sql.add("                         AND\tLMD_BNK_DATE <= ? ", LMD_BNK_DATE);
		} else {
			sql.add("                         AND\tLMD_BNK_DATE < ? ", LMD_BNK_DATE);
		}
		sql.add("                         GROUP BY KAI_CODE ,LMD_KARI_NO ,LMD_CAPITAL_KBN ");
		sql.add("                        ) t1 ");
		// Newest date first and then highest sequence, the same order ROW_NUMBER() uses on the
		// other database.
		sql.add("                       ORDER BY LMD_BNK_DATE DESC");
		sql.add("                               ,LMD_SEQ_NO DESC");
		// Joined back on the key, so each detail row of the key can pick up that key's ROW.
		sql.add("                      ) dseq ON dseq.KAI_CODE        = d.KAI_CODE");
		sql.add("                            AND dseq.LMD_KARI_NO     = d.LMD_KARI_NO");
		sql.add("                            AND dseq.LMD_CAPITAL_KBN = d.LMD_CAPITAL_KBN");

		// Matching on LMD_SEQ_NO gives the key's ROW value only to its latest detail row, so the
		// other detail rows of the key get no MAXROW of 1.
		sql.add("                            AND dseq.LMD_SEQ_NO = d.LMD_SEQ_NO");
	}

	/**
	 * SQL builder used for every statement here; it adds raw-text, int and builder appends and
	 * squeezes runs of spaces when the text is read out.
	 */
	protected class VCreator extends SQLCreator {
		/**
		 * Appends the pieces with no separator and ends the line with a line break.
		 */
		public SQLCreator adl(String... value) {
			for (String s : value) {
				sql.append(s);
			}
			sql.append("\n");
			return this;
		}

		/**
		 * Lets row-type and division values be appended as literal numbers.
		 */
		public SQLCreator add(int i) {
			add(Integer.toString(i));
			return this;
		}

		@Override
		public SQLCreator add(SQLCreator s) {
			// Only the other builder's toSQL() text is copied, so anything that builder holds
			// beyond its text is not carried over; the copied text has its spaces already
			// squeezed.
			add(s.toSQL());
			return this;
		}

		@Override
		public String toSQL() {
			String p = sql.toString();
			p = p.replaceAll("\n", "\n");
			// Each pass turns pairs of spaces into one, about halving every run; three passes
			// bring a run of 8 spaces to 1 (8, 4, 2, 1) but a run of 9 only to 2 (9, 5, 3, 2).
			// Tabs are left as they are.
			p = p.replaceAll("  ", " ");
			p = p.replaceAll("  ", " ");
			p = p.replaceAll("  ", " ");
			return p;
		}

	}
}
