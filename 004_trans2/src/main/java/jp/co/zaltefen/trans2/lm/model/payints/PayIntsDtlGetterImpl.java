/*
 * Builds the rows of a paid-interest detail listing in the working table T_LM_INTEREST, then reads
 * them back and maps them into detail objects. get and getBook follow the same path: load the
 * company's LM settings, call setupBaseData to fill the table, call getResult to read it with name
 * lookups, then map each row. setupBaseData keeps only interest periods that straddle a cut-off
 * date, splits out the part that falls in the term, pro-rates the interest and converts it to the
 * key currency. When requested, it also adds subtotal rows tagged by ROW_TYPE. The group helpers
 * must produce matching column expressions, aliases and joins, because getResult reads back what
 * setupBaseData wrote under those names.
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
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払利息明細情報取得クラス
 */
public class PayIntsDtlGetterImpl extends TModel implements PayIntsDtlGetter {

	/**
	 * 一時テーブルへ基本データを作成
	 * 
	 * @param lmConfig
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void setupBaseData(LM_CTL_MST lmConfig, PayIntsDtlGetterCondition condition, Connection conn)
		throws TException {

		// This check runs before the DELETE below, so a company with no LM settings leaves the
		// working table as it was and raises a warning instead of producing an empty result.
		if (lmConfig == null) {
			throw new TWarningException("W01124", "C02826"); // LM管理情報{0}に登録されていません。
		}

		// This single value is the cut-off D used by every comparison below. In-term periods that
		// begin after the cut-off start on D+1, which is computed with DateUtil.addDay.
		Date date = DateUtil.getLastDate(condition.getDate());

		// 設定値により支払予定日or銀行支払日
		String sihaColumnName = "LMD_BNK_DATE";
		// The column chosen here is spliced into every CASE, the WHERE clause and the rate lookup.
		// getResult repeats the same choice, so the two methods must stay in step.
		if (SettlementBaseDateType.PAYMENT_SCHEDULE_DATE == lmConfig.getSettlementBaseDateType()) {
			sihaColumnName = "LMD_SIHA_DATE";
		}

		// The code reads entries 0, 1 and 2 of this list directly both here and in getResult and
		// getDetail, so the condition must supply at least three non-null entries, with NONE for
		// any unused level.
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		String sql;
		SQLCreator s;

		// テンポラリ削除
		sql = " DELETE FROM T_LM_INTEREST ";
		// The DELETE has no WHERE clause, so the table is emptied for every company. The subtotal
		// inserts further down sum over the whole table and depend on it holding only this run's
		// rows.
		DBUtil.execute(conn, sql);

		// Each ? is paired with the value passed in the same add call, so values follow the order
		// of the text. Moving, adding or dropping a line changes that pairing. This statement
		// writes one ROW_TYPE 0 row per qualifying loan detail.
		s = new SQLCreator();
		s.add(" INSERT INTO T_LM_INTEREST ( ");
		s.add("	 KAI_CODE, ");
		s.add("	 DATA_TYPE, ");
		s.add("	 KARI_NO, ");
		s.add("	 CAPITAL_KBN, ");
		s.add("	 SEQ_NO, ");
		s.add("	 GROUP1_CODE, ");
		s.add("	 GROUP2_CODE, ");
		s.add("	 GROUP3_CODE, ");
		s.add("	 CUR_CODE, ");
		s.add("	 DEC_KETA, ");
		s.add("	 BALANCE, ");
		s.add("	 BALANCE_K,");
		s.add("	 RATE, ");
		s.add("	 INTEREST_DATE_FROM, ");
		s.add("	 INTEREST_DATE_TO, ");
		s.add("	 DAYS, ");
		s.add("	 INTEREST_AMOUNT, ");
		s.add("	 INTEREST_AMOUNT_K, ");
		s.add("	 INTEREST_DATE_FROM_IN_TERM, ");
		s.add("	 INTEREST_DATE_TO_IN_TERM, ");
		s.add("	 DAYS_IN_TERM, ");
		s.add("	 ROW_TYPE ");
		s.add(" ) ");
		s.add(" SELECT ");
		s.add("	dtl.KAI_CODE, ");
		s.add("	CASE ");
		// Loans whose header capital class is 3, or whose contract class is non-zero, get the
		// UNEARNED or DEFERRED types. All other loans get ADVANCE or UNPAID. In both pairs, the
		// first type applies when payment falls on or before D and the period ends after D, and
		// the second applies to every other row that passes the WHERE clause.
		s.add("	WHEN hdr.LMH_CAPITAL_KBN = 3 OR hdr.CONTRACT_KBN <> 0 THEN ");
		s.add("		 CASE ");
		s.add("			 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("			 AND	dtl.LMD_END_DATE > ?", date);
		s.add("		 THEN " + Integer.toString(InterestDataType.UNEARNED.getValue()));
		s.add("			 ELSE " + Integer.toString(InterestDataType.DEFERRED.getValue()));
		s.add("		 END ");
		s.add("	ELSE ");
		// 前払金、未払金
		s.add("		 CASE ");
		s.add("			 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("			 AND	dtl.LMD_END_DATE > ?", date);
		s.add("		 THEN " + Integer.toString(InterestDataType.ADVANCE.getValue()));
		s.add("			 ELSE " + Integer.toString(InterestDataType.UNPAID.getValue()));
		s.add("		 END ");
		s.add("	END, ");
		s.add("	dtl.LMD_KARI_NO, ");
		s.add("	dtl.LMD_CAPITAL_KBN, ");
		s.add("	dtl.LMD_SEQ_NO, ");
		// The three group code columns take the SQL expressions returned by getSumGroupColumn.
		// These refer to the hdr and yotkbn aliases of this FROM clause, and a level set to NONE
		// stores NULL.
		s.add("	" + getSumGroupColumn(groups.get(0).getManagementAngle()) + ", ");
		s.add("	" + getSumGroupColumn(groups.get(1).getManagementAngle()) + ", ");
		s.add("	" + getSumGroupColumn(groups.get(2).getManagementAngle()) + ", ");
		s.add("	hdr.LMH_CUR_CODE, ");
		s.add("	cur.DEC_KETA, ");
		// 弁済分以降の金額分調整
		s.add("	NVL(dtl.LMD_ZAN_KIN,0) + ");
		s.add("	NVL(CASE ");
		s.add("		 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("		 AND	dtl.LMD_END_DATE > ?", date);
		s.add("	 THEN 	0 ");
		s.add("		 ELSE dtl.LMD_HEN_KIN ");
		s.add("	END,0), ");
		// 弁済分以降の金額分調整
		s.add("	NVL(dtl.LMD_ZAN_K_KIN,0) + ");
		s.add("	NVL(CASE ");
		s.add("		 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("		 AND	dtl.LMD_END_DATE > ?", date);
		s.add("	 THEN 	0 ");
		s.add("		 ELSE dtl.LMD_HEN_K_KIN ");
		s.add("	END,0), ");
		// The stored rate is the base rate plus the spread, with NULL treated as 0. For example,
		// 1.5 and 0.25 give 1.75.
		s.add("	NVL(dtl.LMD_RATE, 0) + NVL(dtl.LMD_SPRD_RATE, 0) AS LMD_RATE, ");
		s.add("	dtl.LMD_STR_DATE, ");
		s.add("	dtl.LMD_END_DATE, ");
		s.add("	dtl.LMD_DAYS, ");
		// This column holds the full interest in the loan currency. The converted value that
		// follows it, INTEREST_AMOUNT_K, is computed with a rate looked up on the chosen payment
		// or bank date column. It uses the key currency's code and decimal places and the account
		// config's conversion type and fraction setting.
		s.add("	dtl.LMD_INTEREST_KIN, ");
		// 自社通貨→基軸通貨→換算通貨
		s.add("	PKG_CURRENCY_UTIL_getCnvFrnKey(");
		// 原通貨
		s.add("	dtl.LMD_INTEREST_KIN, ");
		// 自社通貨→基軸通貨
		s.add("	PKG_RATE_MST_getCurRate(");
		// 借入ヘッダ.会社コード
		s.add("		hdr.KAI_CODE,");
		// 借入ヘッダ.通貨コード
		s.add("		hdr.LMH_CUR_CODE,");
		// 借入明細.支払予定日
		s.add("		dtl." + sihaColumnName + ",");
		// 自社基軸通過
		s.add("		?", getCompany().getAccountConfig().getKeyCurrency().getCode());
		s.add("		),");
		// 基軸通貨.小数点桁数
		s.add("	?,", getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		// 基軸通貨.レートのべき乗数
		s.add("	cur.RATE_POW, ");
		// 換算通貨コード 借入ヘッダ.通貨コード
		s.add("	hdr.LMH_CUR_CODE, ");
		// 基軸通貨コード
		s.add("	?,", getCompany().getAccountConfig().getKeyCurrency().getCode());
		// 会計条件.換算レートの取得条件
		s.add("	?,", getCompany().getAccountConfig().getConvertType().value);
		// 会計条件.端数処理区分
		s.add("	?", getCompany().getAccountConfig().getExchangeFraction().value);
		s.add(" ),");
		// 期間内起算日
		s.add("	 CASE ");
		// For a row paid by D that ends after D and started on or before D, the in-term start
		// moves to D+1. Otherwise it stays at the detail's own start. For example, start D-9 and
		// end D+20 with payment at D gives D+1.
		s.add("		 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("		 AND	dtl.LMD_END_DATE > ?", date);
		s.add("		 AND	dtl.LMD_STR_DATE <= ?", date);
		if (DBUtil.isUseMySQL) {
			s.add("	 THEN STR_TO_DATE(?, '%Y/%m/%d') ", DateUtil.addDay(date, 1));
		} else {
			s.addToDateParam("	 THEN ?", DateUtil.addDay(date, 1));
		}
		s.add("	 ELSE 	dtl.LMD_STR_DATE ");
		s.add("	 END, ");
		// 期間内決済日
		s.add("	CASE ");
		// For a paid-by-D row that ends after D, the in-term end is the detail's end. For any
		// other row, the end is capped at D. For example, an unpaid row running from D-9 to D+20
		// gets the end D, so its in-term span is D-9 to D.
		s.add("		 WHEN 	dtl." + sihaColumnName + " <= ?", date);
		s.add("		 AND	dtl.LMD_END_DATE > ?", date);
		s.add("	 THEN  dtl.LMD_END_DATE ");
		s.add("	ELSE CASE ");
		s.add("		WHEN dtl.LMD_END_DATE <= ?", date);
		s.add("		THEN dtl.LMD_END_DATE");
		if (DBUtil.isUseMySQL) {
			s.add("	 		ELSE STR_TO_DATE(?, '%Y/%m/%d') END ", date);
		} else {
			s.addToDateParam("		ELSE ? END", date);
		}
		s.add("	END, ");
		// 期間内日数
		if (DBUtil.isUseMySQL) {
			s.add("	DATEDIFF( ");
			// 決済日算出
			s.add("	CASE ");
			s.add("		 WHEN 	dtl." + sihaColumnName + " <= ? ", date);
			s.add("		 AND	dtl.LMD_END_DATE > ?", date);
			s.add("	 THEN  dtl.LMD_END_DATE ");
			s.add("	ELSE CASE ");
			s.add("		WHEN dtl.LMD_END_DATE <= ?", date);
			s.add("		THEN dtl.LMD_END_DATE");
			s.add("	 		ELSE STR_TO_DATE(?, '%Y/%m/%d') END ", date);
			s.add("	END , ");
			// 起算日算出
			s.add("		 CASE ");
			s.add("			 WHEN 	dtl." + sihaColumnName + " <= ?", date);
			s.add("			 AND	dtl.LMD_END_DATE > ?", date);
			s.add("			 AND	dtl.LMD_STR_DATE <= ?", date);
			s.add("			 THEN STR_TO_DATE(?, '%Y/%m/%d')", DateUtil.addDay(date, 1));
			s.add("		 ELSE 	dtl.LMD_STR_DATE ");
			s.add("		 END) + 1, ");
		} else {
			s.add("	CASE ");
			s.add("		 WHEN 	dtl." + sihaColumnName + " <= ? ", date);
			s.add("		 AND	dtl.LMD_END_DATE > ?", date);
			s.add("	 THEN  dtl.LMD_END_DATE ");
			s.add("	ELSE CASE ");
			s.add("		WHEN dtl.LMD_END_DATE <= ?", date);
			s.add("		THEN dtl.LMD_END_DATE");
			s.addToDateParam("		ELSE ? END", date);
			s.add("	END - ");
			// 起算日算出
			s.add("		 CASE ");
			s.add("			 WHEN 	dtl." + sihaColumnName + " <= ?", date);
			s.add("			 AND	dtl.LMD_END_DATE > ?", date);
			s.add("			 AND	dtl.LMD_STR_DATE <= ?", date);
			s.addToDateParam("			 THEN ?", DateUtil.addDay(date, 1));
			s.add("		 ELSE 	dtl.LMD_STR_DATE ");
			s.add("		 END + 1, ");

		}
		// A ROW_TYPE of 0 marks a detail row. The subtotal inserts use 1 to 4, and both the
		// default ORDER BY and getDetail depend on these values.
		s.add("	 0 ");
		s.add(" FROM ");
		s.add(" LM_LOAN_HDR hdr ");
		s.add(" INNER JOIN LM_LOAN_DTL dtl ");
		s.add(" ON	hdr.KAI_CODE = dtl.KAI_CODE ");
		s.add(" AND	hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
		s.add(" AND	hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
		s.add(" LEFT OUTER JOIN CUR_MST cur ");
		s.add(" ON	hdr.KAI_CODE = cur.KAI_CODE ");
		s.add(" AND	hdr.LMH_CUR_CODE = cur.CUR_CODE ");
		// セグメント用
		s.add(" LEFT OUTER JOIN LM_USE_MST yotkbn ");
		s.add(" ON 	hdr.KAI_CODE = yotkbn.KAI_CODE ");
		s.add(" AND 	hdr.LMH_USE_CODE = yotkbn.USE_CODE ");
		// Only non-deleted, non-simulation headers of the requested company and contract class are
		// read, and only details whose interest flag is 1. Details whose LMD_HEN_TERM_KBN is 1 are
		// excluded, with NULL counted as 0.
		s.add(" WHERE hdr.KAI_CODE = ?", condition.getCompany().getCode());// 会社コード
		s.add(" AND 	hdr.LMH_DEL_FLG = 0	");// 削除フラグ
		s.add(" AND 	hdr.SIMULATION_KBN = 0	");// 未確定
		s.add(" AND 	dtl.LMD_INTEREST_KBN = 1 ");
		// A detail qualifies if its period straddles D in either direction. It either was paid by
		// D and ends after D, or is paid after D and started on or before D.
		s.add(" AND ((dtl." + sihaColumnName + " <= ?", date);
		s.add(" AND	dtl.LMD_END_DATE >  ?)", date);
		s.add(" OR	(dtl." + sihaColumnName + " > ?", date);
		s.add(" AND	dtl.LMD_STR_DATE <= ?)) ", date);
		s.add(" AND hdr.CONTRACT_KBN = ? ", condition.getContractType().value);// 契約区分
		s.add(" AND AVOIDNULL(dtl.LMD_HEN_TERM_KBN, 0) <> 1 ");
		// Unless issued slips are included, a loan is dropped when LM_PAY_CTL holds a row with the
		// same company, the same loan number and the year-month of D.
		if (!condition.isIncludeSlipIssued()) {
			s.add(" AND NOT EXISTS( ");
			s.add(" SELECT 1 ");
			s.add(" FROM LM_PAY_CTL term ");
			s.add(" WHERE term.KAI_CODE = hdr.KAI_CODE ");
			s.add(" AND 	term.PAY_KARI_NO = hdr.LMH_KARI_NO ");
			s.addYM(" AND 	term.PAY_YEARS = ?", date);
			s.add(" ) ");
		}
		// 条件
		if (!groups.isEmpty()) {
			for (LoanManagementAngleSearchCondition mc : groups) {
				if (mc != null) {
					s.add(getSumGroupWhere(mc));
				}
			}
		}
		DBUtil.execute(conn, s);

		// 期間内利息を日割で算出
		if (ExchangeFraction.TRUNCATE == lmConfig.getSettlementInterestFraction()) {
			if (DBUtil.isUseMySQL) {
				sql = " UPDATE	T_LM_INTEREST " + " SET  INTEREST_AMOUNT_IN_TERM = "
					+ "TRUNCATE(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
			} else {
				sql = " UPDATE	T_LM_INTEREST " + " SET  INTEREST_AMOUNT_IN_TERM = "
					+ "TRUNC(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
			}
		} else {
			sql = " UPDATE	T_LM_INTEREST " + " SET  INTEREST_AMOUNT_IN_TERM = "
				+ "ROUND(INTEREST_AMOUNT * (DAYS_IN_TERM / DAYS), DEC_KETA) ";
		}
		DBUtil.execute(conn, sql);

		// 外貨に換算
		SQLCreator updSql = new SQLCreator();
		updSql.add(" UPDATE	T_LM_INTEREST upd");
		// MySQL rejects a subquery that reads the table being updated. This branch therefore
		// computes the amounts in a derived table, tmp2, and joins it by company, loan number,
		// capital class and sequence number.
		if (DBUtil.isUseMySQL) {
			updSql.add(" , (SELECT tmp.KAI_CODE ");
			updSql.add("          ,tmp.KARI_NO");
			updSql.add(" 		  ,tmp.CAPITAL_KBN");
			updSql.add(" 		  ,tmp.SEQ_NO");
			updSql.add("          ,PKG_CURRENCY_UTIL_getCnvFrnKey");
			updSql.add("               (tmp.INTEREST_AMOUNT_IN_TERM, ");
			// Rows of data types 2 and 4 are converted at the rate for the detail's payment or
			// bank date. All other rows use PKG_RATE_MST_getStlCurRate with D passed as text.
			updSql.add("                CASE WHEN tmp.DATA_TYPE IN (2, 4) THEN ");
			// 自社通貨→基軸通貨
			updSql.add("	            PKG_RATE_MST_getCurRate");
			updSql.add("                    (tmp.KAI_CODE,");
			// 借入ヘッダ.通貨コード
			updSql.add("					 tmp.CUR_CODE,");
			// 借入明細.支払予定日
			updSql.add("					 dtl." + sihaColumnName + ",");
			// 自社基軸通過
			updSql.add("					 ?", getCompany().getAccountConfig().getKeyCurrency().getCode());
			updSql.add("					) ELSE ");
			// 自社通貨 → 基軸通貨
			updSql.add("				PKG_RATE_MST_getStlCurRate");
			updSql.add("					(tmp.KAI_CODE,");
			// 借入ヘッダ.通貨コード
			updSql.add("					 tmp.CUR_CODE,");
			// 基準日
			updSql.add("					 ?,", DateUtil.toYMDString(date));
			// 自社基軸通過
			updSql.add("					 ?", getCompany().getAccountConfig().getKeyCurrency().getCode());
			updSql.add("					) END,");
			// 基軸通貨.小数点桁数
			updSql.add("				?,", getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
			// 基軸通貨.レートのべき乗数
			updSql.add("				cur.RATE_POW, ");
			// 換算通貨コード 借入ヘッダ.通貨コード
			updSql.add("				tmp.CUR_CODE, ");
			// 基軸通貨コード
			updSql.add("				?,", getCompany().getAccountConfig().getKeyCurrency().getCode());
			// 会計条件.換算レートの取得条件
			updSql.add("				?,", getCompany().getAccountConfig().getConvertType().value);
			// 会計条件.端数処理区分
			updSql.add("				?", getCompany().getAccountConfig().getExchangeFraction().value);
			updSql.add("				) AMT ");
			updSql.add("	FROM T_LM_INTEREST tmp");
			updSql.add(" 	LEFT OUTER JOIN CUR_MST cur ON	tmp.KAI_CODE = cur.KAI_CODE ");
			updSql.add(" 								AND tmp.CUR_CODE = cur.CUR_CODE ");
			updSql.add("	LEFT OUTER JOIN LM_LOAN_DTL dtl ON	tmp.KAI_CODE = dtl.KAI_CODE ");
			updSql.add("									AND	tmp.KARI_NO = dtl.LMD_KARI_NO ");
			updSql.add("									AND	tmp.CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			updSql.add("									AND	tmp.SEQ_NO = dtl.LMD_SEQ_NO ");
			updSql.add("    ) tmp2");
			updSql.add(" SET upd.INTEREST_AMOUNT_IN_TERM_K = tmp2.AMT");
			updSql.add(" WHERE upd.KAI_CODE = tmp2.KAI_CODE ");
			updSql.add(" AND upd.KARI_NO = tmp2.KARI_NO");
			updSql.add(" AND upd.CAPITAL_KBN = tmp2.CAPITAL_KBN");
			updSql.add(" AND upd.SEQ_NO = tmp2.SEQ_NO");

		} else {
			// On the other database, a correlated subquery computes the value for each row. It
			// matches the updated row on the same four keys as the MySQL join.
			updSql.add(" SET upd.INTEREST_AMOUNT_IN_TERM_K = (");
			updSql.add(" SELECT PKG_CURRENCY_UTIL_getCnvFrnKey(");
			// 換算金額(日割後)
			updSql.add("	tmp.INTEREST_AMOUNT_IN_TERM, ");
			updSql.add("	CASE WHEN tmp.DATA_TYPE IN (2, 4) THEN ");
			// 自社通貨→基軸通貨
			updSql.add("	PKG_RATE_MST_getCurRate(");
			// 借入ヘッダ.会社コード
			updSql.add("		tmp.KAI_CODE,");
			// 借入ヘッダ.通貨コード
			updSql.add("		tmp.CUR_CODE,");
			// 借入明細.支払予定日
			updSql.add("		dtl." + sihaColumnName + ",");
			// 自社基軸通過
			updSql.add("		?", getCompany().getAccountConfig().getKeyCurrency().getCode());
			updSql.add("		) ELSE ");
			// 自社通貨 → 基軸通貨
			updSql.add("	PKG_RATE_MST_getStlCurRate(");
			// 借入ヘッダ.会社コード
			updSql.add("		tmp.KAI_CODE,");
			// 借入ヘッダ.通貨コード
			updSql.add("		tmp.CUR_CODE,");
			// 基準日
			updSql.add("		?,", DateUtil.toYMDString(date));
			// 自社基軸通過
			updSql.add("		?", getCompany().getAccountConfig().getKeyCurrency().getCode());
			updSql.add("	) END,");
			// 基軸通貨.小数点桁数
			updSql.add("	?,", getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
			// 基軸通貨.レートのべき乗数
			updSql.add("	cur.RATE_POW, ");
			// 換算通貨コード 借入ヘッダ.通貨コード
			updSql.add("	tmp.CUR_CODE, ");
			// 基軸通貨コード
			updSql.add("	?,", getCompany().getAccountConfig().getKeyCurrency().getCode());
			// 会計条件.換算レートの取得条件
			updSql.add("	?,", getCompany().getAccountConfig().getConvertType().value);
			// 会計条件.端数処理区分
			updSql.add("	?", getCompany().getAccountConfig().getExchangeFraction().value);
			updSql.add("	)");
			updSql.add(" FROM T_LM_INTEREST tmp");
			updSql.add(" LEFT OUTER JOIN CUR_MST cur");
			updSql.add(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
			updSql.add(" AND	tmp.CUR_CODE = cur.CUR_CODE ");
			updSql.add(" LEFT OUTER JOIN LM_LOAN_DTL dtl ");
			updSql.add(" ON	tmp.KAI_CODE = dtl.KAI_CODE ");
			updSql.add(" AND	tmp.KARI_NO = dtl.LMD_KARI_NO ");
			updSql.add(" AND	tmp.CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			updSql.add(" AND	tmp.SEQ_NO = dtl.LMD_SEQ_NO ");
			updSql.add(" WHERE upd.KAI_CODE = tmp.KAI_CODE ");
			updSql.add(" AND upd.KARI_NO = tmp.KARI_NO");
			updSql.add(" AND upd.CAPITAL_KBN = tmp.CAPITAL_KBN");
			updSql.add(" AND upd.SEQ_NO = tmp.SEQ_NO");
			updSql.add(" )");
		}
		DBUtil.execute(conn, updSql);

		// The subtotals are built in a set order. The three-level sum runs first, while the table
		// still holds only ROW_TYPE 0 rows, so it needs no filter. The later sums filter on
		// ROW_TYPE = 0 because the rows inserted by earlier steps are already present by then.
		if (condition.isSum()) {
			// 合計テーブルのINSERT

			// 集計区分3
			if (LoanManagementAngle.NONE != groups.get(2).getManagementAngle()) {
				// 区分1,2,3レベルの集計
				sql = " INSERT INTO T_LM_INTEREST ("
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  GROUP3_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  INTEREST_AMOUNT,"
					+ "  INTEREST_AMOUNT_IN_TERM,"
					+ "  INTEREST_AMOUNT_K,"
					+ "  INTEREST_AMOUNT_IN_TERM_K,"
					+ "  ROW_TYPE "
					+ " ) "
					+ " SELECT "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  GROUP3_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  SUM(INTEREST_AMOUNT), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM), "
					+ "  SUM(INTEREST_AMOUNT_K), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM_K), "
					+ "  1 "
					+ " FROM "
					+ "  T_LM_INTEREST "
					+ " GROUP BY  "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  GROUP3_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA";

				// This writes ROW_TYPE 1 rows that keep all three group codes. It runs only when
				// level 3 is not NONE.
				DBUtil.execute(conn, sql);
			}

			// 集計区分2
			if (LoanManagementAngle.NONE != groups.get(1).getManagementAngle()) {
				// 区分1,2レベルの集計のはず
				sql = " INSERT INTO T_LM_INTEREST ("
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  INTEREST_AMOUNT,"
					+ "  INTEREST_AMOUNT_IN_TERM,"
					+ "  INTEREST_AMOUNT_K,"
					+ "  INTEREST_AMOUNT_IN_TERM_K,"
					+ "  ROW_TYPE "
					+ " ) "
					+ " SELECT "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  SUM(INTEREST_AMOUNT), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM), "
					+ "  SUM(INTEREST_AMOUNT_K), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM_K), "
					+ "  2 "
					+ " FROM "
					+ "  T_LM_INTEREST "
					+ " WHERE ROW_TYPE = 0 "
					+ " GROUP BY  "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  GROUP2_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA";

				// This writes ROW_TYPE 2 rows that keep GROUP1 and GROUP2 codes and leave GROUP3
				// NULL.
				DBUtil.execute(conn, sql);
			}

			// 集計区分1
			if (LoanManagementAngle.NONE != groups.get(0).getManagementAngle()) {
				// 区分１レベルの集計のはず
				sql = " INSERT INTO T_LM_INTEREST ("
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  INTEREST_AMOUNT,"
					+ "  INTEREST_AMOUNT_IN_TERM,"
					+ "  INTEREST_AMOUNT_K,"
					+ "  INTEREST_AMOUNT_IN_TERM_K,"
					+ "  ROW_TYPE "
					+ " ) "
					+ " SELECT "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  SUM(INTEREST_AMOUNT), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM), "
					+ "  SUM(INTEREST_AMOUNT_K), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM_K), "
					+ "  3 "
					+ " FROM "
					+ "  T_LM_INTEREST "
					+ " WHERE ROW_TYPE = 0 "
					+ " GROUP BY  "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  GROUP1_CODE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA";

				// This writes ROW_TYPE 3 rows that keep only the GROUP1 code.
				DBUtil.execute(conn, sql);
			}
			// 全体の集計区分
			{
				// This block always runs when sums are requested. It writes ROW_TYPE 4 grand
				// totals for each company, data type, currency and decimal places, with no group
				// codes.
				sql = " INSERT INTO T_LM_INTEREST ("
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  INTEREST_AMOUNT,"
					+ "  INTEREST_AMOUNT_IN_TERM,"
					+ "  INTEREST_AMOUNT_K,"
					+ "  INTEREST_AMOUNT_IN_TERM_K,"
					+ "  ROW_TYPE "
					+ " ) "
					+ " SELECT "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA,"
					+ "  SUM(INTEREST_AMOUNT), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM), "
					+ "  SUM(INTEREST_AMOUNT_K), "
					+ "  SUM(INTEREST_AMOUNT_IN_TERM_K), "
					+ "  4 "
					+ " FROM "
					+ "  T_LM_INTEREST "
					+ " WHERE ROW_TYPE = 0 "
					+ " GROUP BY  "
					+ "  KAI_CODE,"
					+ "  DATA_TYPE,"
					+ "  CUR_CODE,"
					+ "  DEC_KETA";

				// Subtotal rows have no loan number, capital class or dates, so in getResult their
				// header and detail joins find nothing and those columns come back NULL.
				DBUtil.execute(conn, sql);
			}
		}
	}

	/**
	 * 一時テーブルから明細を取得
	 * 
	 * @param lmConfig LM管理情報
	 * @param condition
	 * @param statement
	 * @return SQL実行結果セット
	 * @throws TException
	 */
	protected ResultSet getResult(LM_CTL_MST lmConfig, PayIntsDtlGetterCondition condition, Statement statement)
		throws TException {
		// 設定値により支払予定日or銀行支払日
		String sihaColumnName = "LMD_BNK_DATE";
		// This must match the choice made in setupBaseData. The column is aliased as LMD_BNK_DATE
		// below, so getDetail reads it under that name even when it holds the payment schedule
		// date.
		if (SettlementBaseDateType.PAYMENT_SCHEDULE_DATE == lmConfig.getSettlementBaseDateType()) {
			sihaColumnName = "LMD_SIHA_DATE";
		}
		String sql;

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		// Each result row joins the working table back to its loan header and detail for
		// department, customer and management-code names. The three getManagementJoinSql fragments
		// add the name tables that the GROUPn_NAME expressions refer to.
		sql = " SELECT "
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
			+ " ON	tmp.KAI_CODE = hdr.KAI_CODE "
			+ " AND	tmp.KARI_NO = hdr.LMH_KARI_NO "
			+ " AND	tmp.CAPITAL_KBN = hdr.LMH_CAPITAL_KBN "
			+ " LEFT OUTER JOIN BMN_MST hdep "
			+ " ON	hdr.KAI_CODE = hdep.KAI_CODE "
			+ " AND	hdr.LMH_BMN_CODE = hdep.DEP_CODE "
			+ " LEFT OUTER JOIN BMN_MST intdep "
			+ " ON	hdr.KAI_CODE = intdep.KAI_CODE "
			+ " AND	hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE "
			+ " LEFT OUTER JOIN TRI_MST htri "
			+ " ON	hdr.KAI_CODE = htri.KAI_CODE "
			+ " AND	hdr.LMH_TRI_CODE = htri.TRI_CODE "
			+ " LEFT OUTER JOIN KNR1_MST hknr1 "
			+ " ON	hdr.KAI_CODE = hknr1.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_1 = hknr1.KNR_CODE_1 "
			+ " LEFT OUTER JOIN KNR2_MST hknr2 "
			+ " ON	hdr.KAI_CODE = hknr2.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_2 = hknr2.KNR_CODE_2 "
			+ " LEFT OUTER JOIN KNR3_MST hknr3 "
			+ " ON	hdr.KAI_CODE = hknr3.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_3 = hknr3.KNR_CODE_3 "
			+ " LEFT OUTER JOIN KNR4_MST hknr4 "
			+ " ON	hdr.KAI_CODE = hknr4.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_4 = hknr4.KNR_CODE_4 "
			+ " LEFT OUTER JOIN KNR5_MST hknr5 "
			+ " ON	hdr.KAI_CODE = hknr5.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_5 = hknr5.KNR_CODE_5 "
			+ " LEFT OUTER JOIN KNR6_MST hknr6 "
			+ " ON	hdr.KAI_CODE = hknr6.KAI_CODE "
			+ " AND	hdr.LMH_KNR_CODE_6 = hknr6.KNR_CODE_6 "
			+ " LEFT OUTER JOIN LM_LOAN_DTL dtl "
			+ " ON	tmp.KAI_CODE = dtl.KAI_CODE "
			+ " AND	tmp.KARI_NO = dtl.LMD_KARI_NO "
			+ " AND	tmp.CAPITAL_KBN = dtl.LMD_CAPITAL_KBN "
			+ " AND	tmp.SEQ_NO = dtl.LMD_SEQ_NO "
			+ getManagementJoinSql(groups.get(0).getManagementAngle(), 0)
			+ getManagementJoinSql(groups.get(1).getManagementAngle(), 1)
			+ getManagementJoinSql(groups.get(2).getManagementAngle(), 2)
			+ " ORDER BY ";

		// A non-empty caller order replaces the default entirely. mappingBook opens a new header
		// whenever DATA_TYPE or CUR_CODE changes from the previous row, so an order that does not
		// keep these together produces repeated headers.
		if (!Util.isNullOrEmpty(condition.getOrder())) {
			sql += condition.getOrder();
		} else {
			// Within each data type and currency, each CASE key is 1 only for one subtotal type,
			// which pushes that subtotal below the rows it sums. For example, a ROW_TYPE 3 row
			// with GROUP1 "A" sorts after every row with GROUP1 "A", and ROW_TYPE 4 sorts last.
			// The ROW_TYPE key then puts detail rows (0) before the level-1 sum that shares their
			// codes.
			sql += " tmp.DATA_TYPE, "
				+ " tmp.CUR_CODE, "
				// 合計行を下に表示させるための判断
				+ " CASE WHEN tmp.ROW_TYPE = 4 THEN 1 ELSE 0 END, "
				+ " tmp.GROUP1_CODE, "
				+ " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, "
				+ " tmp.GROUP2_CODE, "
				+ " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, "
				+ " tmp.GROUP3_CODE, "
				+ " tmp.ROW_TYPE, "
				+ " tmp.KARI_NO, "
				+ " tmp.CAPITAL_KBN ";
		}

		return DBUtil.select(statement, sql);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetter#get(jp.co.zaltefen.trans2.lm
	 * .model.payints.PayIntsDtlGetterCondition)
	 */
	@Override
	public List<PayIntsDtlDetail> get(PayIntsDtlGetterCondition condition) throws TException {
		// setupBaseData and getResult use this one connection, so the rows written to the working
		// table are read back through the same session. The connection is closed in the finally
		// block whether or not the calls succeed.
		Connection conn = DBUtil.getConnection();
		List<PayIntsDtlDetail> list = null;

		try {
			LmInfoManager lmInfoManager = getComponent(LmInfoManager.class);
			LM_CTL_MST lmConfig = lmInfoManager.get(condition.getCompany().getCode());

			// The table must be filled before getResult runs. Each call clears and rebuilds it.
			setupBaseData(lmConfig, condition, conn);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = getResult(lmConfig, condition, statement);

			list = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (SQLException e) {
			// SQL failures are wrapped in TException. TException raised inside setupBaseData, such
			// as the missing-settings warning, passes through unchanged.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * @param bean
	 * @param rs
	 * @return 支払利息明細のリスト
	 * @throws SQLException
	 */
	protected List<PayIntsDtlDetail> mapping(PayIntsDtlGetterCondition bean, ResultSet rs) throws SQLException {
		// Each row becomes one detail, in the order returned by getResult, with subtotal rows
		// included. An empty result gives an empty list.
		List<PayIntsDtlDetail> list = new ArrayList<PayIntsDtlDetail>();

		while (rs.next()) {
			PayIntsDtlDetail detail = getDetail(bean, rs);
			list.add(detail);
		}

		return list;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetter#getBook(jp.co.zaltefen.trans2.lm
	 * .model.payints.PayIntsDtlGetterCondition)
	 */
	@Override
	public PayIntsDtlBook getBook(PayIntsDtlGetterCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		PayIntsDtlBook book = null;

		try {
			LmInfoManager lmInfoManager = getComponent(LmInfoManager.class);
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
	 * @param bean
	 * @param rs
	 * @return PayIntsDtlBook
	 * @throws SQLException
	 */
	protected PayIntsDtlBook mappingBook(PayIntsDtlGetterCondition bean, ResultSet rs) throws SQLException {

		// The condition is kept on the book so later consumers can read the options the rows were
		// built with.
		PayIntsDtlBook book = new PayIntsDtlBook();
		book.setCondition(bean);
		book.setMaxRowCount(37);

		// The held values start as null, so the first row always differs from them and opens the
		// first header.
		String dataType = null;
		String currencyCode = null;

		// 1行1行データを読み込んでいく
		while (rs.next()) {
			// 保持しているデータタイプか通貨が異なる場合、ヘッダ情報を取得
			if (!Util.avoidNull(rs.getString("DATA_TYPE")).equals(dataType) // 前データとデータタイプが異なる
				|| !Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode)) { // 前データと通貨が異なる

				// The header is built from the row that opens a data-type and currency group, so
				// that row's loan header supplies the interest rate type.
				book.addHeader(getHeader(rs));
			}

			PayIntsDtlDetail detail = getDetail(bean, rs);
			book.addDetail(detail);

			// 保持データタイプと通貨を変更
			dataType = Util.avoidNull(rs.getString("DATA_TYPE"));
			currencyCode = Util.avoidNull(rs.getString("CUR_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダ情報
	 * 
	 * @param rs
	 * @return PayIntsDtlHeader
	 * @throws SQLException
	 */
	protected PayIntsDtlHeader getHeader(ResultSet rs) throws SQLException {

		// For a row with no matching loan header, getInt returns 0 for the SQL NULL in
		// LMH_INTEREST_RATE_KBN, as JDBC does. That 0 is then passed to
		// InterestRateType.getInterestRateType.
		PayIntsDtlHeader header = new PayIntsDtlHeader();

		// 金利区分
		header.setInterestRateType(InterestRateType.getInterestRateType(rs.getInt("LMH_INTEREST_RATE_KBN")));
		// データタイプ
		header.setInterestDataType(InterestDataType.getInterestDataType(rs.getInt("DATA_TYPE")));
		// 通貨コード
		header.setCurrencyCode(rs.getString("CUR_CODE"));

		return header;
	}

	/**
	 * 明細情報
	 * 
	 * @param bean
	 * @param rs
	 * @return PayIntsDtlDetail
	 * @throws SQLException
	 */
	protected PayIntsDtlDetail getDetail(PayIntsDtlGetterCondition bean, ResultSet rs) throws SQLException {
		PayIntsDtlDetail detail = createDetail();

		// The integer ROW_TYPE written by setupBaseData (0 for detail, 1 to 4 for sums) is mapped
		// through PayIntsDtlDetail.RowType.get.
		detail.setRowType(PayIntsDtlDetail.RowType.get(rs.getInt("ROW_TYPE")));
		// データタイプ
		detail.setDataType(InterestDataType.getInterestDataType(rs.getInt("DATA_TYPE")));

		// 集計コード1
		detail.setGroupCode1(rs.getString("GROUP1_CODE"));
		// 集計コード2
		detail.setGroupCode2(rs.getString("GROUP2_CODE"));
		// 集計コード3
		detail.setGroupCode3(rs.getString("GROUP3_CODE"));
		// 集計名1
		detail.setGroupName1(rs.getString("GROUP1_NAME"));
		// 集計名2
		detail.setGroupName2(rs.getString("GROUP2_NAME"));
		// 集計名3
		detail.setGroupName3(rs.getString("GROUP3_NAME"));

		// For SEGMENT, getSumGroupColumnName returns NULL and no name table is joined. The name is
		// instead taken from UseGroup for detail rows only. This requires the group code to be
		// numeric text, because it goes through Integer.parseInt. Subtotal rows keep the NULL
		// name.
		if (PayIntsDtlDetail.RowType.Detail == detail.getRowType()) {
			if (LoanManagementAngle.SEGMENT == bean.getManagementAngleSearchConditions()
				.get(0)
				.getManagementAngle()) {
				detail.setGroupName1(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode1()))));
			}
			if (LoanManagementAngle.SEGMENT == bean.getManagementAngleSearchConditions()
				.get(1)
				.getManagementAngle()) {
				detail.setGroupName2(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode2()))));
			}
			if (LoanManagementAngle.SEGMENT == bean.getManagementAngleSearchConditions()
				.get(2)
				.getManagementAngle()) {
				detail.setGroupName3(getWord(UseGroup.getName(Integer.parseInt(detail.getGroupCode3()))));
			}
		}

		// 借入番号
		detail.setBorrowNo(rs.getString("KARI_NO"));
		// 借入資本区分
		if (PayIntsDtlDetail.RowType.Detail == detail.getRowType()) {
			// Only detail rows are parsed, because the subtotal inserts never set CAPITAL_KBN and
			// parsing its NULL would fail.
			detail.setCapitalType(CapitalType.getCapitalType(Integer.parseInt(rs.getString("CAPITAL_KBN"))));
		}
		// 残高
		if (!bean.isOutputKeyCurrency()) {
			detail.setBalanceAmount(rs.getBigDecimal("BALANCE"));
		} else {
			detail.setBalanceAmount(rs.getBigDecimal("BALANCE_K"));
		}
		// 表示利率・レート
		detail.setRate(rs.getBigDecimal("RATE"));
		// 日割起算日
		detail.setBeforeStartDate(rs.getDate("INTEREST_DATE_FROM"));
		// 日割決済日
		detail.setBeforeEndDate(rs.getDate("INTEREST_DATE_TO"));
		// 日割日数
		detail.setBeforeDays(rs.getBigDecimal("DAYS"));
		// 日割利息
		if (!bean.isOutputKeyCurrency()) {
			detail.setBeforeInterest(rs.getBigDecimal("INTEREST_AMOUNT"));
		} else {
			detail.setBeforeInterest(rs.getBigDecimal("INTEREST_AMOUNT_K"));
		}
		// 起算日
		detail.setStartDate(rs.getDate("INTEREST_DATE_FROM_IN_TERM"));
		// 決済日
		detail.setEndDate(rs.getDate("INTEREST_DATE_TO_IN_TERM"));
		// 日数
		detail.setDays(rs.getBigDecimal("DAYS_IN_TERM"));
		// 利息
		if (!bean.isOutputKeyCurrency()) {
			detail.setInterest(rs.getBigDecimal("INTEREST_AMOUNT_IN_TERM"));
		} else {
			detail.setInterest(rs.getBigDecimal("INTEREST_AMOUNT_IN_TERM_K"));
		}
		// 通貨コード
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// 通貨小数点桁数
		if (!bean.isOutputKeyCurrency()) {
			detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		} else {
			// In key-currency output, the decimal places come from the company's key currency
			// rather than the row's DEC_KETA, so the precision matches the converted amounts.
			detail.setDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
		}
		// 会社コード
		detail.setCompanyCode(bean.getCompany().getCode());
		// 会社名称
		detail.setCompanyName(bean.getCompany().getName());
		// 用途コード
		detail.setUseCode(rs.getString("LMH_USE_CODE"));
		// 部門コード
		detail.setDepartmentCode(rs.getString("LMH_BMN_CODE"));
		// 部門名称
		detail.setDepartmentName(rs.getString("LMH_BMN_NAME"));
		// 利息部門コード
		detail.setInterestDepartmentCode(rs.getString("LMH_INTEREST_BMN_CODE"));
		// 利息部門名称
		detail.setInterestDepartmentName(rs.getString("LMH_INTEREST_BMN_NAME"));
		// 取引先コード
		detail.setCustomerCode(rs.getString("LMH_TRI_CODE"));
		// 取引先名称
		detail.setCustomerName(rs.getString("LMH_TRI_NAME"));
		// 摘要
		detail.setRemark(rs.getString("LMH_TEK"));
		// 銀行支払日
		detail.setBankDate(rs.getDate("LMD_BNK_DATE"));
		// 管理コード1
		detail.setManageCode1(rs.getString("LMH_KNR_CODE_1"));
		// 管理コード2
		detail.setManageCode2(rs.getString("LMH_KNR_CODE_2"));
		// 管理コード3
		detail.setManageCode3(rs.getString("LMH_KNR_CODE_3"));
		// 管理コード4
		detail.setManageCode4(rs.getString("LMH_KNR_CODE_4"));
		// 管理コード5
		detail.setManageCode5(rs.getString("LMH_KNR_CODE_5"));
		// 管理コード6
		detail.setManageCode6(rs.getString("LMH_KNR_CODE_6"));
		// 管理コード1名称
		detail.setManageName1(rs.getString("LMH_KNR_NAME_1"));
		// 管理コード2名称
		detail.setManageName2(rs.getString("LMH_KNR_NAME_2"));
		// 管理コード3名称
		detail.setManageName3(rs.getString("LMH_KNR_NAME_3"));
		// 管理コード4名称
		detail.setManageName4(rs.getString("LMH_KNR_NAME_4"));
		// 管理コード5名称
		detail.setManageName5(rs.getString("LMH_KNR_NAME_5"));
		// 管理コード6名称
		detail.setManageName6(rs.getString("LMH_KNR_NAME_6"));

		return detail;
	}

	/**
	 * @return Detail
	 */
	protected PayIntsDtlDetail createDetail() {
		// getDetail creates its instance through this method, so a subclass can return a subtype
		// of PayIntsDtlDetail without changing the mapping.
		return new PayIntsDtlDetail();
	}

	/**
	 * @param managementAngle
	 * @return 集計項目
	 */
	protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

		// The returned expressions use the hdr and yotkbn aliases of the base INSERT's FROM
		// clause. They serve both as group columns and as the filter column in getSumGroupWhere.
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
		} else {
			// An angle with no branch here yields Java null, which the callers concatenate into
			// SQL text as it is.
			return null;
		}
	}

	/**
	 * @param managementAngle
	 * @return 集計項目の名前
	 */
	protected String getSumGroupColumnName(LoanManagementAngle managementAngle) {

		// Each alias returned here must match the alias that getManagementJoinSql joins for the
		// same angle. Otherwise getResult refers to a table that is not in its FROM clause.
		if (LoanManagementAngle.NONE == managementAngle) {
			return " NULL";
		} else if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return " tri.TRI_NAME";
		} else if (LoanManagementAngle.SEGMENT == managementAngle) {
			// SEGMENT has no name table, so NULL is selected and getDetail fills the name for
			// detail rows.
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
			// 明細の利息部門名称で使う別名と重ならないようにする
			return " grpintdep.DEP_NAME";
		} else {
			return null;
		}
	}

	/**
	 * グループのwhere句
	 * 
	 * @param condition
	 * @return String
	 */
	protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {

		// An empty string adds nothing to the WHERE clause, so a NONE level never filters.
		if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// With no lower bound, no upper bound and no listed codes, the level applies no filter
		// even though it is not NONE.
		if (Util.isNullOrEmpty(condition.getCodeFrom())
			&& Util.isNullOrEmpty(condition.getCodeTo())
			&& (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {

			return sqlWhere;
		}

		// Each non-empty part adds its own AND, so the parts combine. For example, CUSTOMER with
		// from "A100" and to "A199" gives hdr.LMH_TRI_CODE >= the SQLUtil.getParam value for
		// "A100" and <= the value for "A199".
		String column = getSumGroupColumn(condition.getManagementAngle());

		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
		}
		// 任意コードの場合
		if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
			// The listed codes are rendered by SQLUtil.getInStatement. They are ANDed with any
			// range, so a code must satisfy both.
			sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
		}

		return sqlWhere;
	}

	/**
	 * @param managementAngle 管理区分
	 * @param index 集計区分の位置(0始まり)
	 * @return 集計項目の名称マスタと結合するSQL
	 */
	protected String getManagementJoinSql(LoanManagementAngle managementAngle, int index) {

		// Unless the method returns early, the joinTable, asName and whereSql set in the branch
		// below build one LEFT OUTER JOIN keyed on company and the group code column for this
		// level.
		String joinTable = "";
		String asName = "";
		String whereSql = "";
		String addonWhere = "";

		if (LoanManagementAngle.NONE == managementAngle) {
			return "";
		} else if (LoanManagementAngle.CUSTOMER == managementAngle) {
			joinTable = " TRI_MST tri ";
			asName = "tri";
			whereSql = " tri.TRI_CODE ";
		} else if (LoanManagementAngle.SEGMENT == managementAngle) {
			// SEGMENT, like NONE, needs no join, because its name is supplied in getDetail.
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
			joinTable = " BMN_MST grpintdep ";
			asName = "grpintdep";
			whereSql = " grpintdep.DEP_CODE ";
		}

		// An angle matched by no branch leaves joinTable empty, and in that case no join is added.
		if (Util.isNullOrEmpty(joinTable)) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		sb.append(" LEFT OUTER JOIN " + joinTable);
		sb.append(" ON	tmp.KAI_CODE = " + asName + ".KAI_CODE ");
		// The index picks the working-table column, starting at 1. For example, DEPARTMENT at
		// index 1 gives "LEFT OUTER JOIN BMN_MST dep ON tmp.KAI_CODE = dep.KAI_CODE AND
		// tmp.GROUP2_CODE = dep.DEP_CODE". Subtotal rows that dropped this level's code join
		// nothing and get a NULL name.
		sb.append(" AND	tmp.GROUP" + Integer.toString(index + 1) + "_CODE = " + whereSql + addonWhere);
		return sb.toString();
	}
}
