/*
 * Builds the payment schedule ledger for loans from one SQL query and one pass over its rows. get
 * joins loan headers to their schedule rows and to master tables, filters by company, contract
 * type, dates, loan number, management-angle codes and simulation flag, and has the database
 * compute a quarter adjustment per row. mapping then walks the rows in their sort order. It adds a
 * header for each new loan and capital group, adds every detail row, and closes quarter-subtotal
 * and subtotal rows when the quarter, loan number, capital type or fiscal year changes. getDetail
 * reads the cond field set by get, so get must store the condition before mapping runs.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.BaseDays;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.FractionType;
import jp.co.zaltefen.trans2.lm.define.InterestCalculationType;
import jp.co.zaltefen.trans2.lm.define.InterestCondition;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.InterestUnit;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.PaymentMethod;
import jp.co.zaltefen.trans2.lm.define.PaymentUnit;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 返済予定台帳 DaoImpl
 */
public class PaymentScheduleLedgerDaoImpl extends TModel implements PaymentScheduleLedgerDao {

	/** 検索条件 */
	protected PaymentScheduleLedgerCondition cond = null;

	/**
	 * @see jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerDao#get(PaymentScheduleLedgerCondition)
	 */
	@Override
	public PaymentScheduleLedgerBook get(PaymentScheduleLedgerCondition condition) throws TException {
		// Kept in a field because getDetail reads the contract type and control settings from it
		// instead of taking a parameter.
		cond = condition;
		Connection conn = DBUtil.getConnection();
		PaymentScheduleLedgerBook book = null;
		try {
			// 資金支払日が属する四半期の開始日・終了日を導出するSQL文字列
			String quarterStart = "PKG_DATE_UTIL_getQuarterStart(dtl.LMD_BNK_DATE, cmp.CMP_KISYU)";
			// Both are SQL expressions, not values; they are inlined into the CASE below and
			// evaluated per row from the bank payment date and the company's CMP_KISYU.
			String quarterEnd = "PKG_DATE_UTIL_getQuarterEnd(dtl.LMD_BNK_DATE, cmp.CMP_KISYU)";

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add(" hdr.LMH_CAPITAL_KBN, ");
			sql.add(" hdr.LMH_KARI_NO, ");
			sql.add(" hdr.LMH_IPK_KARI_NO, ");
			sql.add(" hdr.LMH_CUR_CODE, ");
			sql.add(" cur.DEC_KETA, ");
			sql.add(" hdr.LMH_KNR_NO, ");
			sql.add(" hdr.LMH_TEK, ");
			sql.add(" hdr.LMH_TRI_CODE, ");
			sql.add(" tri.TRI_NAME, ");
			sql.add(" hdr.LMH_BMN_CODE, ");
			sql.add(" dep.DEP_NAME, ");
			// 利息配賦部門
			sql.add(" hdr.LMH_INTEREST_BMN_CODE, ");
			sql.add(" intdep.DEP_NAME LMH_INTEREST_BMN_NAME, ");

			sql.add(" hdr.LMH_KOZA_CODE, ");
			sql.add(" cbk.CBK_NAME, ");
			sql.add(" hdr.LMH_USE_CODE, ");
			sql.add(" yot.USE_GROUP_KBN, ");
			sql.add(" yot.USE_NAME, ");
			sql.add(" hdr.LMH_IN_KIN, ");
			sql.add(" hdr.LMH_ORI_IN_KIN, ");
			sql.add(" hdr.LMH_HEN_TERM_DATE, ");
			sql.add(" hdr.LMH_HEN_HOH, ");
			sql.add(" hdr.LMH_HEN_KBN, ");
			sql.add(" hdr.LMH_CYCLE, ");
			sql.add(" hdr.LMH_INTEREST_RATE_KBN, ");
			sql.add(" hdr.LMH_CALC_KBN, ");
			sql.add(" hdr.LMH_BASE_DAY, ");
			sql.add(" hdr.LMH_FRACTION, ");
			sql.add(" hdr.LMH_INT_CON, ");
			sql.add(" hdr.LMH_INTEREST_UNIT_KBN, ");
			sql.add(" hdr.LMH_INTEREST_CYCLE, ");
			sql.add(" hdr.LMH_KNR_CODE_1, ");
			sql.add(" hdr.LMH_KNR_CODE_2, ");
			sql.add(" hdr.LMH_KNR_CODE_3, ");
			sql.add(" hdr.LMH_KNR_CODE_4, ");
			sql.add(" hdr.LMH_KNR_CODE_5, ");
			sql.add(" hdr.LMH_KNR_CODE_6, ");
			sql.add(" hdr.SIMULATION_KBN, ");
			sql.add(" knr1.KNR_NAME_1, ");
			sql.add(" knr2.KNR_NAME_2, ");
			sql.add(" knr3.KNR_NAME_3, ");
			sql.add(" knr4.KNR_NAME_4, ");
			sql.add(" knr5.KNR_NAME_5, ");
			sql.add(" knr6.KNR_NAME_6, ");
			sql.add(" dtl.LMD_SEQ_NO, ");
			sql.add(" dtl.LMD_INT_KBN, ");
			sql.add(" dtl.LMD_OUT_KBN, ");
			sql.add(" dtl.LMD_INTEREST_KBN, ");
			sql.add(" dtl.LMD_SIHA_DATE, ");
			sql.add(" dtl.LMD_BNK_DATE, ");
			sql.add(" PKG_DATE_UTIL_getNendo(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) NENDO, ");
			sql.add(" dtl.LMD_KARI_KIN, ");
			sql.add(" dtl.LMD_ZAN_KIN, ");
			sql.add(" dtl.LMD_HEN_KIN, ");
			sql.add(" dtl.LMD_RATE, ");
			sql.add(" dtl.LMD_STR_DATE, ");
			sql.add(" dtl.LMD_END_DATE, ");
			sql.add(" dtl.LMD_DAYS, ");
			sql.add(" dtl.LMD_INTEREST_KIN, ");
			sql.add(" dtl.LMD_TOTAL_KIN, ");
			sql.add(" dtl.LMD_DEN_DATE, ");
			sql.add(" dtl.LMD_DEN_NO,  dtl.LMD_SPRD_RATE, ");
			sql.add(" PKG_DATE_UTIL_getTukido(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) TUKIDO, ");
			sql.add(" PKG_DATE_UTIL_getQuarter(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) QUARTER, ");
			sql.add(" PKG_DATE_UTIL_getQuarterStart(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) QUARTER_START, ");
			sql.add(" PKG_DATE_UTIL_getQuarterEnd(dtl.LMD_BNK_DATE, cmp.CMP_KISYU) QUARTER_END, ");
			sql.add(" hdr.LMH_SPRD_RATE, ");
			sql.add(" lkr.LM_KEY_RATE_NAME, ");
			sql.add(" hdr.LMH_INT_TERM_DATE, ");
			// AJUSTMENT moves interest across the quarter boundary. For rate type 0, a period
			// starting after the quarter end gives minus the whole interest, and a period running
			// past the quarter end gives minus the part beyond it. Example: 900 over 90 days, with
			// the quarter end on day 30, gives 900/90*30-900 = -600. For rate type 1, a period
			// ending before the quarter start gives the whole interest, and one starting before it
			// gives the part before it: 60 days gives 900/90*60 = 600.
			sql.add(" CASE ");
			sql.add("  WHEN hdr.LMH_INTEREST_RATE_KBN=0 AND dtl.LMD_STR_DATE > " + quarterEnd);
			sql.add("  THEN -dtl.LMD_INTEREST_KIN ");
			sql.add("  WHEN hdr.LMH_INTEREST_RATE_KBN=0 AND dtl.LMD_END_DATE > ");
			sql.add(quarterEnd);
			// The MySQL branch casts the day count to a decimal and uses DATEDIFF for the day
			// span. The other branch subtracts dates directly to get days.
			if (DBUtil.isUseMySQL) {
				sql.add("  THEN dtl.LMD_INTEREST_KIN / CAST(dtl.LMD_DAYS AS DECIMAL(11,1)) * (");
				sql
					.add("DATEDIFF(" + quarterEnd + " , dtl.LMD_STR_DATE) + 1) - dtl.LMD_INTEREST_KIN ");
			} else {
				sql.add("  THEN dtl.LMD_INTEREST_KIN / dtl.LMD_DAYS * (");
				sql.add(quarterEnd + " - dtl.LMD_STR_DATE + 1) - dtl.LMD_INTEREST_KIN ");
			}
			// Rate type 1 looks backward to the quarter start, mirroring the rate type 0 cases,
			// which look forward to the quarter end.
			sql.add("  WHEN hdr.LMH_INTEREST_RATE_KBN=1 AND dtl.LMD_END_DATE < ");
			sql.add(quarterStart);
			sql.add("  THEN dtl.LMD_INTEREST_KIN ");
			sql.add("  WHEN hdr.LMH_INTEREST_RATE_KBN=1 AND dtl.LMD_STR_DATE < " + quarterStart);
			if (DBUtil.isUseMySQL) {
				sql
					.add("  THEN dtl.LMD_INTEREST_KIN / CAST(dtl.LMD_DAYS AS DECIMAL(11,1)) * DATEDIFF("
						+ quarterStart + " , dtl.LMD_STR_DATE) ");
			} else {
				sql.add("  THEN dtl.LMD_INTEREST_KIN / dtl.LMD_DAYS * (" + quarterStart + " - dtl.LMD_STR_DATE) ");
			}
			// Periods lying wholly inside the quarter, and any other rate type, get no adjustment.
			sql.add(" ELSE 0 ");
			sql.add(" END AJUSTMENT ");

			sql.add(" FROM ");
			sql.add(" LM_LOAN_HDR hdr ");
			sql.add(" LEFT OUTER JOIN CUR_MST cur ON	hdr.KAI_CODE = cur.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_CUR_CODE = cur.CUR_CODE ");
			sql.add(" INNER JOIN LM_LOAN_DTL dtl  ON	hdr.KAI_CODE = dtl.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
			sql.add("                            AND	hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri ON	hdr.KAI_CODE = tri.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_TRI_CODE = tri.TRI_CODE ");
			sql.add(" LEFT OUTER JOIN BMN_MST dep ON	hdr.KAI_CODE = dep.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_BMN_CODE = dep.DEP_CODE ");
			// 利息配賦部門
			sql.add(" LEFT OUTER JOIN BMN_MST intdep ON	hdr.KAI_CODE = intdep.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE ");

			sql.add(" LEFT OUTER JOIN AP_CBK_MST cbk ON	hdr.KAI_CODE = cbk.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_KOZA_CODE = cbk.CBK_CBK_CODE ");
			sql.add(" LEFT OUTER JOIN LM_USE_MST yot ON	hdr.KAI_CODE = yot.KAI_CODE ");
			sql.add("                            AND	hdr.LMH_USE_CODE = yot.USE_CODE ");
			sql.add(" LEFT OUTER JOIN KNR1_MST knr1 ON	hdr.KAI_CODE = knr1.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_1 = knr1.KNR_CODE_1 ");
			sql.add(" LEFT OUTER JOIN KNR2_MST knr2 ON	hdr.KAI_CODE = knr2.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_2 = knr2.KNR_CODE_2 ");
			sql.add(" LEFT OUTER JOIN KNR3_MST knr3 ON	hdr.KAI_CODE = knr3.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_3 = knr3.KNR_CODE_3 ");
			sql.add(" LEFT OUTER JOIN KNR4_MST knr4 ON	hdr.KAI_CODE = knr4.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_4 = knr4.KNR_CODE_4 ");
			sql.add(" LEFT OUTER JOIN KNR5_MST knr5 ON	hdr.KAI_CODE = knr5.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_5 = knr5.KNR_CODE_5 ");
			sql.add(" LEFT OUTER JOIN KNR6_MST knr6 ON	hdr.KAI_CODE = knr6.KAI_CODE ");
			sql.add("                            AND 	hdr.LMH_KNR_CODE_6 = knr6.KNR_CODE_6 ");
			sql.add(" LEFT OUTER JOIN CMP_MST cmp ON	hdr.KAI_CODE = cmp.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN LM_KEY_RATE lkr ON hdr.KAI_CODE = lkr.KAI_CODE ");
			sql.add("                            AND	hdr.LM_KEY_RATE_KBN = lkr.LM_KEY_RATE_KBN ");

			// Company code and contract type are bound as parameters; the contract type is sent as
			// its numeric value in text form.
			sql.add(" WHERE 	hdr.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND		hdr.CONTRACT_KBN = ? ", Integer.toString(condition.getContractType().value));
			// Drops schedule rows whose loan amount and day count are both zero, with NULL counted
			// as zero.
			sql.add(" AND		(NVL(dtl.LMD_KARI_KIN, 0) <> 0 OR NVL(dtl.LMD_DAYS,0) <> 0) ");
			sql.add(" AND		hdr.LMH_DEL_FLG = 0 ");

			// 支払日
			if (!Util.isNullOrEmpty(condition.getPaymentDateFrom())) {
				sql.add(" AND	dtl.LMD_BNK_DATE >= ? ", condition.getPaymentDateFrom());
			}
			if (!Util.isNullOrEmpty(condition.getPaymentDateTo())) {
				sql.add(" AND	dtl.LMD_BNK_DATE <= ? ", condition.getPaymentDateTo());
			}
			// 借入番号
			if (!Util.isNullOrEmpty(condition.getLoanNo())) {
				sql.add(" AND	hdr.LMH_KARI_NO = ? ", condition.getLoanNo());
			}

			// 集計の条件
			SQLCreator orderby = new SQLCreator();
			orderby.add(" ORDER BY ");
			// Each management angle adds its own code filter and puts its column ahead of the loan
			// keys in ORDER BY. Rows therefore come grouped by those angles first.
			if (condition.getManagementAngleSearchConditions() != null) {
				for (LoanManagementAngleSearchCondition lmc : condition.getManagementAngleSearchConditions()) {
					sql.add(getSumGroupWhere(lmc));
					orderby.add(getSumGroupColumn(lmc.getManagementAngle()) + ", ");
				}
			}

			// 条件．モードに応じて、[0]契約の場合、[1]ｼﾐｭﾚｰｼｮﾝの場合
			if (SimulationDivision.CONTRACT == condition.getSimulationDivision()) {
				sql.add(" AND	hdr.SIMULATION_KBN = 0");
			}
			if (SimulationDivision.SIMULATION == condition.getSimulationDivision()) {
				sql.add(" AND	hdr.SIMULATION_KBN = 1");
			}

			// mapping depends on this order: rows of one loan and capital type must be contiguous
			// and in sequence order for its change detection to work.
			orderby.add(" hdr.LMH_KARI_NO, ");
			orderby.add(" hdr.LMH_CAPITAL_KBN, ");
			orderby.add(" dtl.LMD_SEQ_NO ");

			// ORDER BY is appended last so that every WHERE fragment above, including the
			// simulation filter, precedes it.
			sql.add(orderby);

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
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
	 * 管理軸ごとの場合の集計単位カラムを取得する
	 * 
	 * @param managementAngle
	 * @return 集計単位
	 */
	protected String getSumGroupColumn(LoanManagementAngle managementAngle) {

		// NONE maps to the literal NULL, which adds a constant key that does not change the row
		// order.
		if (LoanManagementAngle.NONE == managementAngle) {
			return "NULL";
		}
		if (LoanManagementAngle.CUSTOMER == managementAngle) {
			return "hdr.LMH_TRI_CODE";
		}
		if (LoanManagementAngle.SEGMENT == managementAngle) {
			return "yot.USE_GROUP_KBN";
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
		// 利息配賦部門
		if (LoanManagementAngle.INTEREST_DEPARTMENT == managementAngle) {
			return "hdr.LMH_INTEREST_BMN_CODE";
		}
		return null;
	}

	/**
	 * 集計の場合のWhereを取得する
	 * 
	 * @param condition 集計軸検索条件
	 * @return 集計のSQL
	 */
	protected String getSumGroupWhere(LoanManagementAngleSearchCondition condition) {
		// NONE never filters, whatever codes the condition holds.
		if (LoanManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}
		String sqlWhere = "";

		// With no lower bound, no upper bound and no listed codes, every code qualifies, so no
		// clause is added.
		if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())
			&& (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {
			// 全部のコード対象のため、条件を追加しない
		} else {
			String column = getSumGroupColumn(condition.getManagementAngle());
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// Each bound is written into the SQL text through SQLUtil.getParam rather than
				// bound with a placeholder. The clauses are ANDed together: a range A to C with
				// listed codes B and D leaves only B.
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
	 * マッピング
	 * 
	 * @param condition 条件
	 * @param rs
	 * @return 結果
	 * @throws Exception
	 */
	protected PaymentScheduleLedgerBook mapping(PaymentScheduleLedgerCondition condition, ResultSet rs) throws Exception {

		// Each call builds a new book and attaches the condition, so the caller gets the filters
		// back with the result.
		PaymentScheduleLedgerBook book = new PaymentScheduleLedgerBook();
		book.setCondition(condition);
		// 最大行数の初期化
		book.setMaxRowCount(27);

		LM_CTL_MST ac = condition.getLmCtl();

		if (ac.isLM_KNR_KBN_1() || ac.isLM_KNR_KBN_2() || ac.isLM_KNR_KBN_3()) {

			book.setMaxRowCount(28);

		}
		if (ac.isLM_KNR_KBN_4() || ac.isLM_KNR_KBN_5() || ac.isLM_KNR_KBN_6()) {

			book.setMaxRowCount(29);

		}

		// These track the current row's group keys; the past values below hold the previous row's
		// keys for break detection.
		String loanNo = null;
		int capitalType = 0;
		int fiscalYear = 0;

		String pastLoanNo = null;
		int pastCapitalType = 0;
		int pastFiscalYear = 0;

		PaymentScheduleLedgerDetail sumRow = null;
		PaymentScheduleLedgerDetail sumQuarterRow = null;

		// Zero means no quarter seen yet. It only changes to a nonzero QUARTER, so a row reporting
		// 0 never triggers a quarter break.
		int pastTerm = 0; // 1-4

		PaymentScheduleLedgerDetail detail = null;
		PaymentScheduleLedgerDetail pastDetail = null;

		while (rs.next()) {

			// getInt returns 0 for a SQL NULL quarter, which the checks below treat as no quarter.
			int term = rs.getInt("QUARTER");

			// True only on the first row, because detail is set on every row after this check.
			if (detail == null && pastDetail == null) {
				// ヘッダー設定
				book.addHeader(getHeader(rs));
				// 初回の小計行を作成
				sumRow = createSumRow(rs);
				sumQuarterRow = createQuarterSum(rs);
			}

			// 明細
			detail = getDetail(rs);

			// The loan number is passed through Util.avoidNull before loanNo.equals is called on
			// it in the checks below.
			loanNo = Util.avoidNull(rs.getString("LMH_KARI_NO"));
			capitalType = rs.getInt("LMH_CAPITAL_KBN");
			fiscalYear = rs.getInt("NENDO");

			// 1番業務ロジック 前行の四半期終りの行と今行の四半期初行
			// ことなっている場合、四半期終りの行を前行の小細行まで追加
			// 2番資本区分・伝票番号・年度は変わる場合
			if (pastTerm != 0 && term != 0 && term != pastTerm) {

				// 1番
				if (pastFiscalYear == fiscalYear && pastCapitalType == capitalType && pastFiscalYear != 0 && pastCapitalType != 0 && !Util.isNullOrEmpty(pastLoanNo) && loanNo.equals(pastLoanNo)) {

					// For rate type 1, the current row's adjustment is the interest earned before
					// the new quarter began. It is added to the closing quarter subtotal and to
					// the previous detail row. Example: adjustment 600 gives +600 to both.
					if (rs.getInt("LMH_INTEREST_RATE_KBN") != 0) {

						BigDecimal sumQuarterAjustment = DecimalUtil.avoidNull(detail.getAjustment());
						sumQuarterRow.setAjustment(sumQuarterRow.getAjustment().add(sumQuarterAjustment));

						BigDecimal pastDetailAjustment = DecimalUtil.avoidNull(pastDetail.getAjustment());
						pastDetail.setAjustment(pastDetailAjustment.add(sumQuarterAjustment));
					}

					book.addDetail(sumQuarterRow);

					// The subtotal takes adjustment only from closed quarter subtotals, because
					// addAmount never touches the adjustment.
					sumRow.setAjustment(sumRow.getAjustment().add(sumQuarterRow.getAjustment()));
					// 次回用の四半期小計の行を作成
					sumQuarterRow = createQuarterSum(rs);

					// 次回の四半期小計の金利調整額は金利が逆数（符号を反対に）
					if (rs.getInt("LMH_INTEREST_RATE_KBN") != 0) {
						detail.setAjustment(DecimalUtil.avoidNull(detail.getAjustment()).negate());

					} else {
						// For rate type 0, the previous row's original adjustment (the negative
						// part beyond its quarter end) is negated and added here, so that interest
						// lands in this quarter.
						BigDecimal pastDetailAjustment = DecimalUtil.avoidNull(pastDetail.getOriAjustment());
						detail.setAjustment(DecimalUtil.avoidNull(detail.getAjustment()).add(pastDetailAjustment.negate()));

					}

				}
			}

			// 2番
			// 資本区分・伝票番号・年度は変わる場合
			if (!loanNo.equals(pastLoanNo) || pastCapitalType != capitalType || pastFiscalYear != fiscalYear) {

				if (!Util.isNullOrEmpty(pastLoanNo)) {

					// Same loan and capital type means only the fiscal year changed. The quarter
					// subtotal and the subtotal are both closed, the adjustment is carried as for
					// a quarter break, and no new header is added.
					if (loanNo.equals(pastLoanNo) && pastCapitalType == capitalType) {

						if (rs.getInt("LMH_INTEREST_RATE_KBN") != 0) {
							BigDecimal sumQuarterAjustment = DecimalUtil.avoidNull(detail.getAjustment());
							sumQuarterRow.setAjustment(sumQuarterRow.getAjustment().add(sumQuarterAjustment));
						}

						book.addDetail(sumQuarterRow);
						sumRow.setAjustment(sumRow.getAjustment().add(sumQuarterRow.getAjustment()));
						book.addDetail(sumRow);

						if (rs.getInt("LMH_INTEREST_RATE_KBN") != 0) {
							BigDecimal sumQuarterAjustment = DecimalUtil.avoidNull(detail.getAjustment());

							BigDecimal pastDetailAjustment = DecimalUtil.avoidNull(pastDetail.getAjustment());
							pastDetail.setAjustment(pastDetailAjustment.add(sumQuarterAjustment));

							// Equal to negating the current row's own adjustment, which was just
							// credited to the closing quarter and the previous row.
							detail.setAjustment(sumQuarterAjustment.negate());

						} else {
							BigDecimal pastDetailAjustment = DecimalUtil.avoidNull(pastDetail.getOriAjustment());
							detail.setAjustment(DecimalUtil.avoidNull(detail.getAjustment()).add(pastDetailAjustment.negate()));

						}

					} else {
						book.addDetail(sumQuarterRow);
						sumRow.setAjustment(sumRow.getAjustment().add(sumQuarterRow.getAjustment()));
						book.addDetail(sumRow);

						book.addHeader(getHeader(rs));
					}

					// 小計を作成
					sumRow = createSumRow(rs);
					// 四半期計を作成
					sumQuarterRow = createQuarterSum(rs);

				} else {

					// First-row handling. Rate type 1 negates the row's own adjustment; for other
					// rate types pastDetail is still null, so the adjustment stays as computed.
					if (rs.getInt("LMH_INTEREST_RATE_KBN") != 0) {
						detail.setAjustment(detail.getAjustment().negate());

					} else if (pastDetail != null && pastDetail.getOriAjustment() != null) {

						detail.setAjustment(pastDetail.getOriAjustment().negate());

					}

				}

			}

			// Each detail row is added and summed only after any carry above, so the quarter
			// subtotal includes its adjusted value.
			book.addDetail(detail);
			addAmount(sumRow, detail);
			addAmountForQuarter(sumQuarterRow, detail, rs);

			pastLoanNo = loanNo;
			pastCapitalType = capitalType;
			pastFiscalYear = fiscalYear;
			// A row with quarter 0 keeps the last real quarter, so breaks compare against the most
			// recent nonzero one.
			if (term != 0) {
				pastTerm = term;
			}

			pastDetail = detail;

		}

		// 小計を追加
		if (!book.isEmpty()) {
			book.addDetail(sumQuarterRow);
			sumRow.setAjustment(sumRow.getAjustment().add(sumQuarterRow.getAjustment()));
			book.addDetail(sumRow);

		}

		return book;
	}

	/**
	 * ヘッダー設定
	 * 
	 * @param rs
	 * @return PaymentScheduleLedgerHeader
	 * @throws Exception
	 */
	protected PaymentScheduleLedgerHeader getHeader(ResultSet rs) throws Exception {

		// Built from the current row's header columns; mapping calls it on the first row of each
		// loan and capital group.
		PaymentScheduleLedgerHeader header = new PaymentScheduleLedgerHeader();

		// 資本区分
		header.setCapitalType(CapitalType.getCapitalType(rs.getInt("LMH_CAPITAL_KBN")));
		// 借入番号
		header.setLoanNo(rs.getString("LMH_KARI_NO"));
		// 一括金借入番号
		header.setIpkLoanNo(rs.getString("LMH_IPK_KARI_NO"));
		// 通貨
		header.setCurrencyCode(rs.getString("LMH_CUR_CODE"));
		// 小数点
		header.setDecimalPoint(rs.getInt("DEC_KETA"));
		// 契約番号
		header.setManagementNo(rs.getString("LMH_KNR_NO"));
		// 摘要
		header.setRemark(rs.getString("LMH_TEK"));
		// 取引先コード
		header.setCustomerCode(rs.getString("LMH_TRI_CODE"));
		// 取引先名称
		header.setCustomerName(rs.getString("TRI_NAME"));
		// 部門コード
		header.setDepartmentCode(rs.getString("LMH_BMN_CODE"));
		// 部門名称
		header.setDepartmentName(rs.getString("DEP_NAME"));
		// 口座コード
		header.setBankAccountCode(rs.getString("LMH_KOZA_CODE"));
		// 口座名称
		header.setBankAccountName(rs.getString("CBK_NAME"));
		// 資金管理グループ
		header.setUseGroup(UseGroup.getUseGroup(rs.getInt("USE_GROUP_KBN")));
		// 資金管理コード
		header.setUseCode(rs.getString("LMH_USE_CODE"));
		// 資金管理名称
		header.setUseName(rs.getString("USE_NAME"));
		// 借入額
		BigDecimal loanAmount = rs.getBigDecimal("LMH_IN_KIN");
		BigDecimal oriLoanAmount = rs.getBigDecimal("LMH_ORI_IN_KIN");
		// The loan amount shown is the sum of the two header amounts. A SQL NULL in either makes
		// getBigDecimal return null, and add then throws.
		header.setLoanAmount(loanAmount.add(oriLoanAmount));
		// 返済幕期日
		header.setHenTermDate(rs.getDate("LMH_HEN_TERM_DATE"));
		// 返済方法
		header.setPaymentMethod(PaymentMethod.getPaymentMethod(rs.getInt("LMH_HEN_HOH")));
		// 返済区分
		header.setPaymentUnit(PaymentUnit.getPaymentUnit(rs.getInt("LMH_HEN_KBN")));
		// 返済周期
		header.setPaymentCycle(rs.getInt("LMH_CYCLE"));
		// 利息率区分
		header.setInterestRateType(InterestRateType.getInterestRateType(rs.getInt("LMH_INTEREST_RATE_KBN")));
		// 利息計算方法
		header.setInterestCalculationType(InterestCalculationType.getInterestCalculationType(rs.getInt("LMH_CALC_KBN")));
		// 基準日数
		header.setBaseDays(BaseDays.getBaseDays(rs.getInt("LMH_BASE_DAY")));
		// 端数処理区分
		header.setFractionType(FractionType.getFractionType(rs.getInt("LMH_FRACTION")));
		// 利息条件
		header.setInterestCondition(InterestCondition.getInterestCondition(rs.getInt("LMH_INT_CON")));
		// スプレッド率
		header.setSpreadRate(rs.getBigDecimal("LMH_SPRD_RATE"));
		// 金利キー名
		header.setRateName(rs.getString("LM_KEY_RATE_NAME"));
		// 利息幕期日
		header.setIntTermDate(rs.getDate("LMH_INT_TERM_DATE"));
		// 利息単位
		header.setInterestUnit(InterestUnit.getInterestUnit(rs.getInt("LMH_INTEREST_UNIT_KBN")));
		// 利息周期
		header.setInterestCycle(rs.getInt("LMH_INTEREST_CYCLE"));
		// 利息配賦部門
		header.setInterestDepartmentCode(rs.getString("LMH_INTEREST_BMN_CODE"));
		// The name comes from the second department join, aliased in the SELECT so it does not
		// clash with DEP_NAME.
		header.setInterestDepartmentName(rs.getString("LMH_INTEREST_BMN_NAME"));

		// 管理1コード
		header.setManagement1Code(rs.getString("LMH_KNR_CODE_1"));
		// 管理2コード
		header.setManagement2Code(rs.getString("LMH_KNR_CODE_2"));
		// 管理3コード
		header.setManagement3Code(rs.getString("LMH_KNR_CODE_3"));
		// 管理4コード
		header.setManagement4Code(rs.getString("LMH_KNR_CODE_4"));
		// 管理5コード
		header.setManagement5Code(rs.getString("LMH_KNR_CODE_5"));
		// 管理6コード
		header.setManagement6Code(rs.getString("LMH_KNR_CODE_6"));

		// 管理1名称
		header.setManagement1Name(rs.getString("KNR_NAME_1"));
		// 管理2名称
		header.setManagement2Name(rs.getString("KNR_NAME_2"));
		// 管理3名称
		header.setManagement3Name(rs.getString("KNR_NAME_3"));
		// 管理4名称
		header.setManagement4Name(rs.getString("KNR_NAME_4"));
		// 管理5名称
		header.setManagement5Name(rs.getString("KNR_NAME_5"));
		// 管理6名称
		header.setManagement6Name(rs.getString("KNR_NAME_6"));

		// ｼﾐｭﾚｰｼｮﾝ区分
		header.setSimulationKbn(SimulationDivision.getSimulationDivision(rs.getInt("SIMULATION_KBN")));

		return header;
	}

	/**
	 * 明細作成
	 * 
	 * @param rs
	 * @return PaymentScheduleLedgerDetail
	 * @throws Exception
	 */
	protected PaymentScheduleLedgerDetail getDetail(ResultSet rs) throws Exception {
		// Every detail row takes both the currency decimals and the adjustment rounding from the
		// current row and the stored condition.
		PaymentScheduleLedgerDetail detail = new PaymentScheduleLedgerDetail();

		detail.setRowType(PaymentScheduleLedgerDetail.RowType.Detail);

		// No
		detail.setNo(rs.getInt("LMD_SEQ_NO"));
		// 借/返-区分
		int loan = rs.getInt("LMD_INT_KBN");
		// The boolean flag is set first; the display caption is then set from the same code below.
		detail.setLoan(1 == loan);

		// 借/返-区分の表示文言
		ContractType type = cond.getContractType();
		// When no contract type is set, the caption falls back to the LOAN type.
		if (type == null) {
			type = ContractType.LOAN;
		}

		// Code 1 shows the contract type's caption, code 3 shows word CLM0008, and any other code
		// shows an empty caption.
		if (loan == 1) {
			detail.setLoan(getWord(type.getCaption()));

			// 等倍払い区分
		} else if (loan == 3) {
			detail.setLoan(getWord("CLM0008"));

		} else {
			detail.setLoan("");
		}

		// 返済元本区分
		detail.setRepaymentPrincipal(1 == rs.getInt("LMD_OUT_KBN"));
		// 返済利息区分
		detail.setRepaymentInterest(1 == rs.getInt("LMD_INTEREST_KBN"));
		// 支払日
		detail.setPaymentDate(rs.getDate("LMD_SIHA_DATE"));
		// 資金支払日
		detail.setBankPaymentDate(rs.getDate("LMD_BNK_DATE"));
		// 残高
		detail.setLoanAmount(rs.getBigDecimal("LMD_ZAN_KIN"));
		// 利息率
		detail.setInterestRate(rs.getBigDecimal("LMD_RATE"));
		// スプレッド率
		detail.setSpreadRate(rs.getBigDecimal("LMD_SPRD_RATE"));
		// 利息期間自
		detail.setInterestDateFrom(rs.getDate("LMD_STR_DATE"));
		// 利息期間至
		detail.setInterestDateTo(rs.getDate("LMD_END_DATE"));
		// 利息日数
		detail.setInterestDays(rs.getBigDecimal("LMD_DAYS"));
		// 返済元本
		detail.setPrincipalRepaymentAmount(rs.getBigDecimal("LMD_HEN_KIN"));
		// 利息
		detail.setInterestAmount(rs.getBigDecimal("LMD_INTEREST_KIN"));
		// 返済計
		detail.setTotalRepeymentAmount(rs.getBigDecimal("LMD_TOTAL_KIN"));
		// 小数点
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		// 伝票番号
		detail.setSlipNo(rs.getString("LMD_DEN_NO"));
		// 伝票日付
		detail.setSlipDate(rs.getDate("LMD_DEN_DATE"));
		// 四半期ごとの調整額
		BigDecimal ajustment = DecimalUtil.avoidNull(rs.getBigDecimal("AJUSTMENT"));

		LM_CTL_MST lmConfig = cond.getLmCtl();
		// Truncates when the control settings say TRUNCATE, otherwise rounds, in both cases to the
		// currency's decimal places.
		if (ExchangeFraction.TRUNCATE == lmConfig.getSettlementInterestFraction()) {
			detail.setAjustment(DecimalUtil.truncateNum(ajustment, detail.getDecimalPoint()));

		} else {
			detail.setAjustment(DecimalUtil.roundNum(ajustment, detail.getDecimalPoint()));

		}

		// The rounded database value is kept apart, because mapping later overwrites the
		// adjustment but reads this original copy for rate type 0 carries.
		detail.setOriAjustment(detail.getAjustment());

		return detail;
	}

	/**
	 * 小計作成
	 * 
	 * @param rs
	 * @return PaymentScheduleLedgerDetail
	 * @throws Exception
	 */
	protected PaymentScheduleLedgerDetail createSumRow(ResultSet rs) throws Exception {
		// All amounts start at zero so addAmount can add to them without null checks; only the
		// decimal places come from the row.
		PaymentScheduleLedgerDetail sum = new PaymentScheduleLedgerDetail();
		sum.setRowType(PaymentScheduleLedgerDetail.RowType.Sum);
		// 返済元本
		sum.setPrincipalRepaymentAmount(BigDecimal.ZERO);
		// 利息
		sum.setInterestAmount(BigDecimal.ZERO);
		// 返済計
		sum.setTotalRepeymentAmount(BigDecimal.ZERO);
		// 四半期の調整額
		sum.setAjustment(BigDecimal.ZERO);

		sum.setDecimalPoint(rs.getInt("DEC_KETA"));
		return sum;
	}

	/**
	 * 小計に金額を追加
	 * 
	 * @param sum 小計
	 * @param detail 明細
	 */
	protected void addAmount(PaymentScheduleLedgerDetail sum, PaymentScheduleLedgerDetail detail) {
		// 返済元本
		sum.setPrincipalRepaymentAmount(sum.getPrincipalRepaymentAmount().add(DecimalUtil.avoidNull(detail.getPrincipalRepaymentAmount())));
		// 利息
		sum.setInterestAmount(sum.getInterestAmount().add(DecimalUtil.avoidNull(detail.getInterestAmount())));
		// 返済計
		sum.setTotalRepeymentAmount(sum.getTotalRepeymentAmount().add(DecimalUtil.avoidNull(detail.getTotalRepeymentAmount())));
	}

	/**
	 * 四半期小計作成
	 * 
	 * @param rs
	 * @return PaymentScheduleLedgerDetail
	 * @throws SQLException
	 */
	protected PaymentScheduleLedgerDetail createQuarterSum(ResultSet rs) throws SQLException {
		// Starts at zero like the subtotal but is marked as a quarter row and dated with that
		// row's quarter bounds.
		PaymentScheduleLedgerDetail sumQuarterRow = new PaymentScheduleLedgerDetail();
		sumQuarterRow.setRowType(PaymentScheduleLedgerDetail.RowType.Quarter);
		// 返済元本
		sumQuarterRow.setPrincipalRepaymentAmount(BigDecimal.ZERO);
		// 利息
		sumQuarterRow.setInterestAmount(BigDecimal.ZERO);
		// 返済計
		sumQuarterRow.setTotalRepeymentAmount(BigDecimal.ZERO);
		// 四半期の調整額
		sumQuarterRow.setAjustment(BigDecimal.ZERO);

		sumQuarterRow.setDecimalPoint(rs.getInt("DEC_KETA"));

		if (sumQuarterRow.getInterestDateFrom() == null && sumQuarterRow.getInterestDateTo() == null) {
			sumQuarterRow.setInterestDateFrom(rs.getDate("QUARTER_START"));
			sumQuarterRow.setInterestDateTo(rs.getDate("QUARTER_END"));
		}

		return sumQuarterRow;
	}

	/**
	 * 四半期の小計に金額を追加
	 * 
	 * @param sumQuarterRow 四半期の小計
	 * @param detail 四半期の明細
	 * @param rs
	 * @throws SQLException
	 */
	protected void addAmountForQuarter(PaymentScheduleLedgerDetail sumQuarterRow, PaymentScheduleLedgerDetail detail, ResultSet rs) throws SQLException {
		BigDecimal interestAmount = DecimalUtil.avoidNull(detail.getInterestAmount());
		BigDecimal ajustment = DecimalUtil.avoidNull(detail.getAjustment());
		// The quarter subtotal's adjustment accumulates interest plus adjustment, so it shows the
		// interest attributed to the quarter. Example: interest 900 with adjustment -600 adds 300.
		BigDecimal ajustmentInterestAmount = interestAmount.add(ajustment);

		// 返済元本
		sumQuarterRow.setPrincipalRepaymentAmount(sumQuarterRow.getPrincipalRepaymentAmount().add(DecimalUtil.avoidNull(detail.getPrincipalRepaymentAmount())));
		// 利息
		sumQuarterRow.setInterestAmount(sumQuarterRow.getInterestAmount().add(DecimalUtil.avoidNull(interestAmount)));
		// 返済計
		sumQuarterRow.setTotalRepeymentAmount(sumQuarterRow.getTotalRepeymentAmount().add(DecimalUtil.avoidNull(detail.getTotalRepeymentAmount())));
		// 四半期の調整額
		BigDecimal sumAjustment = DecimalUtil.avoidNull(sumQuarterRow.getAjustment());
		sumQuarterRow.setAjustment(sumAjustment.add(ajustmentInterestAmount));

		// Fills the quarter dates only when they are still unset, so the first row's dates stay in
		// place.
		if (sumQuarterRow.getInterestDateFrom() == null && sumQuarterRow.getInterestDateTo() == null) {
			sumQuarterRow.setInterestDateFrom(rs.getDate("QUARTER_START"));
			sumQuarterRow.setInterestDateTo(rs.getDate("QUARTER_END"));
		}
	}

}
