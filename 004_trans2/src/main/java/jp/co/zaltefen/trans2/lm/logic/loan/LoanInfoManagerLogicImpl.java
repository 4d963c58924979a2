/*
 * Builds a filtered query over loan detail rows joined to their loan header and to lookup tables,
 * and turns each result row into a LoanInfo that holds one header object and one detail object.
 * The company code is always required; every other filter is appended only when its LoanParam
 * value is set. lockAll and unlockAll pass lock requests to the BaseLoanInfoLogic component, and
 * lockAll skips a lock when an element has the same key as the element before it. The update
 * methods write a slip number and date back to header or detail rows, and their short overloads
 * use the current company code. Each database method opens its own connection, closes it in
 * finally, and wraps any exception in a TException.
 */
package jp.co.zaltefen.trans2.lm.logic.loan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * The three protected create methods let a subclass supply its own LoanInfo, header or detail
 * objects while reusing the query and the mapping. getComponent, getCompanyCode, getNow,
 * getProgramCode and getUserCode are inherited from TModel.
 */
public class LoanInfoManagerLogicImpl extends TModel implements LoanInfoManagerLogic {

	@Override
	public List<LoanInfo> getLoanInfoList(LoanParam param) throws TException {

		// The connection is obtained before the try, so a failure here is thrown unwrapped and the
		// finally block does not run.
		Connection conn = DBUtil.getConnection();

		SQLCreator s = new SQLCreator();

		List<LoanInfo> list = new ArrayList<LoanInfo>();

		try {

			s.add("");
			s.add("SELECT");
			s.add("  dtl.KAI_CODE ");
			s.add(" ,env.KAI_NAME ");
			s.add(" ,dtl.LMD_KARI_NO ");
			s.add(" ,dtl.LMD_CAPITAL_KBN ");
			s.add(" ,dtl.LMD_SEQ_NO ");
			s.add(" ,dtl.LMD_INT_KBN ");
			s.add(" ,dtl.LMD_OUT_KBN ");
			s.add(" ,dtl.LMD_INTEREST_KBN ");
			s.add(" ,dtl.LMD_SIHA_DATE ");
			s.add(" ,dtl.LMD_BNK_DATE ");
			s.add(" ,dtl.LMD_KARI_KIN ");
			s.add(" ,dtl.LMD_HEN_KIN ");
			s.add(" ,dtl.LMD_ZAN_KIN ");
			// The returned LMD_RATE is the base rate plus the spread rate, each counted as 0 when
			// NULL. For example, 1.25 and 0.5 give 1.75, and two NULLs give 0. mapping stores this
			// sum as the detail's rate.
			s.add(" ,NVL(dtl.LMD_RATE, 0) + NVL(dtl.LMD_SPRD_RATE, 0) AS LMD_RATE ");
			s.add(" ,dtl.LMD_STR_DATE ");
			s.add(" ,dtl.LMD_END_DATE ");
			s.add(" ,dtl.LMD_DAYS ");
			s.add(" ,dtl.LMD_INTEREST_KIN ");
			s.add(" ,dtl.LMD_TOTAL_KIN ");
			s.add(" ,dtl.LMD_DEN_DATE ");
			s.add(" ,dtl.LMD_DEN_NO ");
			s.add(" ,dtl.LMD_DEL_FLG ");
			s.add(" ,dtl.LMD_CALC_FLG ");
			s.add(" ,hdr.LMH_KARI_NO ");
			s.add(" ,hdr.LMH_CAPITAL_KBN ");
			s.add(" ,hdr.LMH_SWAP_KBN ");
			s.add(" ,hdr.LMH_KNR_NO ");
			s.add(" ,hdr.LMH_MOTO_NO ");
			s.add(" ,hdr.LMH_ROLL_KBN ");
			s.add(" ,hdr.LMH_TEK ");
			s.add(" ,hdr.LMH_TRI_CODE ");
			s.add(" ,tri.TRI_NAME ");
			s.add(" ,hdr.LMH_USE_CODE ");
			s.add(" ,us.USE_NAME ");
			s.add(" ,hdr.LMH_KNR_CODE_1 ");
			s.add(" ,knr1.KNR_NAME_1 ");
			s.add(" ,hdr.LMH_KNR_CODE_2 ");
			s.add(" ,knr2.KNR_NAME_2 ");
			s.add(" ,hdr.LMH_KNR_CODE_3 ");
			s.add(" ,knr3.KNR_NAME_3 ");
			s.add(" ,hdr.LMH_KNR_CODE_4 ");
			s.add(" ,knr4.KNR_NAME_4 ");
			s.add(" ,hdr.LMH_KNR_CODE_5 ");
			s.add(" ,knr5.KNR_NAME_5 ");
			s.add(" ,hdr.LMH_KNR_CODE_6 ");
			s.add(" ,knr6.KNR_NAME_6 ");
			s.add(" ,hdr.LMH_KIN ");
			s.add(" ,hdr.LMH_IN_KIN ");
			s.add(" ,hdr.LMH_CUR_CODE ");
			s.add(" ,cur.DEC_KETA ");
			s.add(" ,hdr.LMH_CUR_RATE ");
			s.add(" ,hdr.LMH_CUR_RATE_S ");
			s.add(" ,hdr.LMH_KARI_DATE ");
			s.add(" ,hdr.LMH_BLN_KBN ");
			s.add(" ,hdr.LMH_BNK_KBN ");
			s.add(" ,hdr.LMH_RATE ");
			s.add(" ,hdr.LMH_INTEREST_RATE_KBN ");
			s.add(" ,hdr.LMH_CALC_KBN ");
			s.add(" ,hdr.LMH_BASE_DAY ");
			s.add(" ,hdr.LMH_FRACTION ");
			s.add(" ,hdr.LMH_INT_CON ");
			s.add(" ,hdr.LMH_KOZA_CODE ");
			s.add(" ,bnk.CBK_KMK_CODE ");
			s.add(" ,bnk.CBK_HKM_CODE ");
			s.add(" ,bnk.CBK_UKM_CODE ");
			s.add(" ,bnk.CBK_DEP_CODE ");
			// BMN_MST is joined three times, and each join has a DEP_NAME column. Two of them get
			// aliases so that mapping can read all three names, and dep2 keeps the plain DEP_NAME
			// label.
			s.add(" ,dep1.DEP_NAME CBK_DEP_NAME ");
			s.add(" ,hdr.LMH_BMN_CODE ");
			s.add(" ,dep2.DEP_NAME ");
			s.add(" ,hdr.LMH_INTEREST_BMN_CODE ");
			s.add(" ,intdep.DEP_NAME LMH_INTEREST_BMN_NAME ");
			s.add(" ,hdr.LMH_HEN_HOH ");
			s.add(" ,hdr.LMH_HEN_KBN ");
			s.add(" ,hdr.LMH_CYCLE ");
			s.add(" ,hdr.LMH_STR_DATE ");
			s.add(" ,hdr.LMH_END_DATE ");
			s.add(" ,hdr.LMH_HEN_KIN_1 ");
			s.add(" ,hdr.LMH_HEN_KIN_2 ");
			s.add(" ,hdr.LMH_HEN_KIN_9 ");
			s.add(" ,hdr.LMH_INTEREST_UNIT_KBN ");
			s.add(" ,hdr.LMH_INTEREST_CYCLE ");
			s.add(" ,hdr.LMH_INTEREST_STR_DATE ");
			s.add(" ,hdr.LMH_INTEREST_END_DATE ");
			s.add(" ,hdr.LMH_EXCLUSIVE_USR_ID ");
			s.add(" ,hdr.LMH_EXCLUSIVE_PRG_ID ");
			s.add(" ,hdr.LMH_DEN_DATE ");
			s.add(" ,hdr.LMH_DEN_NO ");
			s.add(" ,hdr.LMH_DEL_FLG ");
			s.add(" ,hdr.LONG_SHORT_KBN ");
			s.add(" ,hdr.CONTRACT_KBN ");
			s.add(" ,hdr.LMH_ORI_IN_KIN ");
			s.add(" ,hdr.LMH_SPRD_RATE ");
			s.add(" ,hdr.LMH_IPK_KBN ");
			s.add(" ,hdr.LMH_HEN_TERM_DATE ");
			s.add(" ,hdr.LMH_INT_TERM_DATE ");
			s.add(" ,hdr.LMH_IPK_KARI_NO ");
			s.add(" ,hdr.LMH_MEMO ");
			s.add(" FROM LM_LOAN_DTL dtl");
			// The inner join drops any detail row whose header is missing or whose header
			// LMH_DEL_FLG is not 0. The other joins are left joins, so a missing master row gives
			// NULL names and the row is still returned.
			s.add(" INNER JOIN LM_LOAN_HDR hdr ON dtl.KAI_CODE = hdr.KAI_CODE");
			s.add("                           AND dtl.LMD_KARI_NO = hdr.LMH_KARI_NO");
			s.add("                           AND dtl.LMD_CAPITAL_KBN = hdr.LMH_CAPITAL_KBN");
			s.add("                           AND hdr.LMH_DEL_FLG = 0");
			s.add(" LEFT JOIN LM_USE_MST us ON hdr.KAI_CODE = us.KAI_CODE");
			s.add("                         AND hdr.LMH_USE_CODE = us.USE_CODE");
			s.add(" LEFT JOIN TRI_MST tri ON hdr.KAI_CODE = tri.KAI_CODE");
			s.add("                      AND hdr.LMH_TRI_CODE = tri.TRI_CODE");
			s.add(" LEFT JOIN KNR1_MST knr1 ON hdr.KAI_CODE = knr1.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_1 = knr1.KNR_CODE_1");
			s.add(" LEFT JOIN KNR2_MST knr2 ON hdr.KAI_CODE = knr2.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_2 = knr2.KNR_CODE_2");
			s.add(" LEFT JOIN KNR3_MST knr3 ON hdr.KAI_CODE = knr3.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_3 = knr3.KNR_CODE_3");
			s.add(" LEFT JOIN KNR4_MST knr4 ON hdr.KAI_CODE = knr4.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_4 = knr4.KNR_CODE_4");
			s.add(" LEFT JOIN KNR5_MST knr5 ON hdr.KAI_CODE = knr5.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_5 = knr5.KNR_CODE_5");
			s.add(" LEFT JOIN KNR6_MST knr6 ON hdr.KAI_CODE = knr6.KAI_CODE");
			s.add("                        AND hdr.LMH_KNR_CODE_6 = knr6.KNR_CODE_6");
			s.add(" LEFT JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE");
			s.add("                      AND hdr.LMH_CUR_CODE = cur.CUR_CODE");
			s.add(" LEFT JOIN AP_CBK_MST bnk ON hdr.KAI_CODE = bnk.KAI_CODE");
			s.add("                         AND hdr.LMH_KOZA_CODE = bnk.CBK_CBK_CODE");
			// dep1 is reached through the bank account row, so when the account code has no
			// AP_CBK_MST match, CBK_DEP_NAME is NULL as well.
			s.add(" LEFT JOIN BMN_MST dep1 ON bnk.KAI_CODE = dep1.KAI_CODE");
			s.add("                       AND bnk.CBK_DEP_CODE = dep1.DEP_CODE");
			s.add(" LEFT JOIN BMN_MST dep2 ON hdr.KAI_CODE = dep2.KAI_CODE");
			s.add("                       AND hdr.LMH_BMN_CODE = dep2.DEP_CODE");
			s.add(" LEFT JOIN BMN_MST intdep ON hdr.KAI_CODE = intdep.KAI_CODE");
			s.add("                         AND hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE");
			// KAI_NAME comes from ENV_MST, which is matched on the company code alone.
			s.add(" LEFT JOIN ENV_MST env ON env.KAI_CODE = dtl.KAI_CODE");
			// Each following add appends an AND clause, and the value passed with the same call
			// binds to that clause's placeholder.
			s.add(" WHERE dtl.KAI_CODE = ? ", param.getKAI_CODE());

			// 借入番号
			if (!Util.isNullOrEmpty(param.getLMD_KARI_NO())) {
				s.add("AND dtl.LMD_KARI_NO = ?", param.getLMD_KARI_NO());
			}

			// 連番
			if (param.getLMD_SEQ_NO() != -1) {
				// A sequence number of -1 means no sequence filter.
				s.add("AND dtl.LMD_SEQ_NO = ?", param.getLMD_SEQ_NO());
			}

			// BBC用途グループを除く
			if (param.isExcludeBBC()) {
				// Because us is a left join, a row with no LM_USE_MST match has a NULL
				// USE_GROUP_KBN. NULL <> value is not true in SQL, so such rows are also dropped
				// when this exclusion is on.
				s.add("AND us.USE_GROUP_KBN <> ? ", UseGroup.BBC.value);
			}

			// 資本区分
			if (!Util.isNullOrEmpty(param.getLMD_CAPITAL_KBN())) {
				s.add("AND dtl.LMD_CAPITAL_KBN = ?", param.getLMD_CAPITAL_KBN().intValue());
			}

			// 指定された区分のいずれかに一致
			if (!Util.isNullOrEmpty(param.getLMD_INT_KBN())
					|| !Util.isNullOrEmpty(param.getLMD_OUT_KBN())
					|| !Util.isNullOrEmpty(param.getLMD_INTEREST_KBN())) {
				// The always-false seed 1 <> 1 lets each optional predicate start with OR. At
				// least one OR always follows, because the outer check tests the same three
				// values. For example, an int kbn of 1 and an interest kbn of 2 give AND ( 1 <> 1
				// OR LMD_INT_KBN = 1 OR LMD_INTEREST_KBN = 2 ).
				s.add(" AND ( 1 <> 1 ");
				if (!Util.isNullOrEmpty(param.getLMD_INT_KBN())) {
					s.add("OR dtl.LMD_INT_KBN = ? ", param.getLMD_INT_KBN().intValue());
				}
				if (!Util.isNullOrEmpty(param.getLMD_OUT_KBN())) {
					s.add(" OR dtl.LMD_OUT_KBN = ? ", param.getLMD_OUT_KBN().intValue());
				}
				if (!Util.isNullOrEmpty(param.getLMD_INTEREST_KBN())) {
					s.add(" OR dtl.LMD_INTEREST_KBN = ? ", param.getLMD_INTEREST_KBN().intValue());
				}
				s.add(" ) ");
			}

			// 支払日From
			if (!Util.isNullOrEmpty(param.getLMD_SIHA_DATE_STR())) {
				// The payment date and bank date ranges are inclusive at both ends, and either
				// bound may be given alone.
				s.add("AND dtl.LMD_SIHA_DATE >= ? ", param.getLMD_SIHA_DATE_STR());
			}
			// 支払日To
			if (!Util.isNullOrEmpty(param.getLMD_SIHA_DATE_END())) {
				s.add("AND dtl.LMD_SIHA_DATE <= ? ", param.getLMD_SIHA_DATE_END());
			}

			// 入金日From
			if (!Util.isNullOrEmpty(param.getLMD_BNK_DATE_STR())) {
				s.add("AND dtl.LMD_BNK_DATE >= ? ", param.getLMD_BNK_DATE_STR());
			}
			// 入金日To
			if (!Util.isNullOrEmpty(param.getLMD_BNK_DATE_END())) {
				s.add("AND dtl.LMD_BNK_DATE <= ? ", param.getLMD_BNK_DATE_END());
			}

			// 基準日が期間内
			if (!Util.isNullOrEmpty(param.getTermDate())) {
				// Keeps detail rows whose start-to-end period contains the term date, with both
				// ends inclusive.
				s.add("AND dtl.LMD_STR_DATE <= ? ", param.getTermDate());
				s.add("AND dtl.LMD_END_DATE >= ? ", param.getTermDate());
			}

			// 期間To
			if (!Util.isNullOrEmpty(param.getLMD_END_DATE())) {
				// The parentheses keep each OR inside its own clause, so it cannot loosen the
				// other AND filters. A row passes this clause if its period starts on or before
				// the given end, or if its payment date is on or before it.
				s.add("AND (dtl.LMD_STR_DATE <= ? ", param.getLMD_END_DATE());

				// 支払日
				s.add("OR dtl.LMD_SIHA_DATE <= ? ", param.getLMD_END_DATE());

				s.add(")");
			}
			// 期間From
			if (!Util.isNullOrEmpty(param.getLMD_STR_DATE())) {
				// This is the mirror of the clause above. A row passes if its period ends on or
				// after the given start, or if its payment date is on or after it.
				s.add("AND (dtl.LMD_END_DATE >= ? ", param.getLMD_STR_DATE());
				// 支払日
				s.add("OR dtl.LMD_SIHA_DATE >= ? ", param.getLMD_STR_DATE());
				s.add(")");
			}

			// 削除済み除く
			s.add("AND dtl.LMD_DEL_FLG = 0");

			// シミュレーションを含めるか
			if (!param.hasSimulation()) {
				// シミュレーションを除く
				s.add("AND hdr.SIMULATION_KBN = 0");
			}

			// 部門コード
			if (!Util.isNullOrEmpty(param.getDepartmentCode())) {
				s.add("AND hdr.LMH_BMN_CODE = ? ", param.getDepartmentCode());
			}

			// 利息用部門コード
			if (!Util.isNullOrEmpty(param.getInterestDepartmentCode())) {
				s.add("AND hdr.LMH_INTEREST_BMN_CODE = ? ", param.getInterestDepartmentCode());
			}

			// Each of the six management codes filters on its own header column, and only the
			// codes that are set are applied.
			if (!Util.isNullOrEmpty(param.getManagementCode1())) {
				s.add("AND hdr.LMH_KNR_CODE_1 = ? ", param.getManagementCode1());
			}
			if (!Util.isNullOrEmpty(param.getManagementCode2())) {
				s.add("AND hdr.LMH_KNR_CODE_2 = ? ", param.getManagementCode2());
			}
			if (!Util.isNullOrEmpty(param.getManagementCode3())) {
				s.add("AND hdr.LMH_KNR_CODE_3 = ? ", param.getManagementCode3());
			}
			if (!Util.isNullOrEmpty(param.getManagementCode4())) {
				s.add("AND hdr.LMH_KNR_CODE_4 = ? ", param.getManagementCode4());
			}
			if (!Util.isNullOrEmpty(param.getManagementCode5())) {
				s.add("AND hdr.LMH_KNR_CODE_5 = ? ", param.getManagementCode5());
			}
			if (!Util.isNullOrEmpty(param.getManagementCode6())) {
				s.add("AND hdr.LMH_KNR_CODE_6 = ? ", param.getManagementCode6());
			}
			// 契約区分
			if (param.getContractType() != null) {
				s.add("AND hdr.CONTRACT_KBN = ? ", param.getContractType().value);
			}
			//借入伝票が作成済か
			if (param.getLoanCreateType() != null) {
				// These three filters are checked in order of precedence. The loan create type is
				// used first, the repayment create type only when the loan type is null, and
				// outputKbn only when both are null. CreateType.None asks for a NULL slip number,
				// and any other CreateType value asks for a non-NULL one.
				if (CreateType.None.equals(param.getLoanCreateType())) {
					s.add("AND hdr.LMH_DEN_NO IS NULL ");
				} else {
					s.add("AND hdr.LMH_DEN_NO IS NOT NULL ");
				}
			} else if (param.getRepaymentCreateType() != null) {// 返済伝票が作成済か
				if (CreateType.None.equals(param.getRepaymentCreateType())) {
					s.add("AND dtl.LMD_DEN_NO IS NULL ");
					// Both repayment branches also keep only rows whose header has no unified loan
					// number, or whose LMD_HEN_TERM_KBN is not 1, with NULL counted as 0.
					s.add("AND (hdr.LMH_IPK_KARI_NO IS NULL ");
					s.add("OR  NVL(dtl.LMD_HEN_TERM_KBN, 0) <> 1)");
				} else {
					s.add("AND dtl.LMD_DEN_NO IS NOT NULL ");
					s.add("AND (hdr.LMH_IPK_KARI_NO IS NULL ");
					s.add("OR  NVL(dtl.LMD_HEN_TERM_KBN, 0) <> 1)");
				}

			} else {
				// Any outputKbn value other than 1 or 2, after conversion by Util.avoidNullAsInt,
				// adds no slip filter at all.
				if (Util.avoidNullAsInt(param.getOutputKbn()) == 1) {// 伝票未作成

					s.add("AND hdr.LMH_DEN_NO IS NULL");
					s.add("AND hdr.LMH_DEN_DATE IS NULL");
				} else if (Util.avoidNullAsInt(param.getOutputKbn()) == 2) {// 伝票作成

					s.add("AND dtl.LMD_DEN_DATE IS NULL ");
					s.add("AND dtl.LMD_DEN_NO IS NULL ");
					// Keeps details with no slip date or number yet, where the capital kbn is 1 or
					// the interest amount is not zero. For example, capital kbn 2 with interest 0
					// is excluded. A NULL interest amount also fails the <> 0 test.
					s.add("AND ((dtl.LMD_CAPITAL_KBN <> 1 AND dtl.LMD_INTEREST_KIN <> 0)");
					s.add("\t\tOR dtl.LMD_CAPITAL_KBN = 1 )");
				}
			}

			// 一本化借入番号
			if (!Util.isNullOrEmpty(param.getUnifyLoanNo())) {
				// When a unified loan number is given, a repayment slip number narrows the rows to
				// that slip. Without one, only rows that have no detail slip are kept.
				s.add("AND hdr.LMH_IPK_KARI_NO = ? ", param.getUnifyLoanNo());
				if (!Util.isNullOrEmpty(param.getRepaymentSlipNo())) {
					s.add("AND dtl.LMD_DEN_NO = ? ", param.getRepaymentSlipNo());
				} else {
					s.add("AND dtl.LMD_DEN_NO IS NULL ");
				}
			}

			// Rows of one loan number come out together. Within a loan number, the bank date sorts
			// before the capital kbn and the sequence number.
			s.add("ORDER BY");
			s.add("dtl.LMD_KARI_NO,");
			s.add("dtl.LMD_BNK_DATE,");
			s.add("dtl.LMD_CAPITAL_KBN,");
			s.add("dtl.LMD_SEQ_NO");

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);

			// Runs the assembled statement with its bound values and reads every row into the list
			// through mapping, which a subclass may override.
			ResultSet rs = DBUtil.select(statement, s);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			// The result set and statement are closed here before returning, while the connection
			// is closed in finally.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetオブジェクトからModelオブジェクトへの変換
	 *
	 * @param rs ResultSet
	 * @return LoanInfo
	 * @throws Exception
	 */
	protected LoanInfo mapping(ResultSet rs) throws Exception {

		// The header and detail objects come from the overridable factory methods, so their
		// subclasses are filled here too.
		LoanInfo loanInfo = createLoanInfo();

		LM_LOAN_HDR hdr = createLoanHeader();
		// Each label must match a column name or alias in the SELECT built above, or the read
		// fails and the whole query call ends in a TException.
		hdr.setKAI_CODE(rs.getString("KAI_CODE"));
		hdr.setKAI_NAME(rs.getString("KAI_NAME"));
		hdr.setLMH_KARI_NO(rs.getString("LMH_KARI_NO"));
		// Under JDBC, getInt returns 0 for an SQL NULL, so a NULL int column cannot be told apart
		// from 0. getString, getDate and getBigDecimal return null instead.
		hdr.setLMH_CAPITAL_KBN(rs.getInt("LMH_CAPITAL_KBN"));
		hdr.setLMH_SWAP_KBN(rs.getInt("LMH_SWAP_KBN"));
		hdr.setLMH_KNR_NO(rs.getString("LMH_KNR_NO"));
		hdr.setLMH_MOTO_NO(rs.getString("LMH_MOTO_NO"));
		hdr.setLMH_ROLL_KBN(rs.getInt("LMH_ROLL_KBN"));
		hdr.setLMH_TEK(rs.getString("LMH_TEK"));
		hdr.setLMH_TRI_CODE(rs.getString("LMH_TRI_CODE"));
		hdr.setTRI_NAME(rs.getString("TRI_NAME"));
		hdr.setLMH_USE_CODE(rs.getString("LMH_USE_CODE"));
		hdr.setUSE_NAME(rs.getString("USE_NAME"));
		hdr.setLMH_KNR_CODE_1(rs.getString("LMH_KNR_CODE_1"));
		hdr.setKNR_NAME_1(rs.getString("KNR_NAME_1"));
		hdr.setLMH_KNR_CODE_2(rs.getString("LMH_KNR_CODE_2"));
		hdr.setKNR_NAME_2(rs.getString("KNR_NAME_2"));
		hdr.setLMH_KNR_CODE_3(rs.getString("LMH_KNR_CODE_3"));
		hdr.setKNR_NAME_3(rs.getString("KNR_NAME_3"));
		hdr.setLMH_KNR_CODE_4(rs.getString("LMH_KNR_CODE_4"));
		hdr.setKNR_NAME_4(rs.getString("KNR_NAME_4"));
		hdr.setLMH_KNR_CODE_5(rs.getString("LMH_KNR_CODE_5"));
		hdr.setKNR_NAME_5(rs.getString("KNR_NAME_5"));
		hdr.setLMH_KNR_CODE_6(rs.getString("LMH_KNR_CODE_6"));
		hdr.setKNR_NAME_6(rs.getString("KNR_NAME_6"));
		hdr.setLMH_KIN(rs.getBigDecimal("LMH_KIN"));
		hdr.setLMH_IN_KIN(rs.getBigDecimal("LMH_IN_KIN"));
		hdr.setLMH_CUR_CODE(rs.getString("LMH_CUR_CODE"));
		hdr.setLMH_CUR_RATE(rs.getBigDecimal("LMH_CUR_RATE"));
		// DEC_KETA is stored as the currency digit count, and it is 0 when the currency has no
		// CUR_MST row.
		hdr.setCUR_DIGIT(rs.getInt("DEC_KETA"));
		hdr.setLMH_CUR_RATE_S(rs.getBigDecimal("LMH_CUR_RATE_S"));
		hdr.setLMH_KARI_DATE(rs.getDate("LMH_KARI_DATE"));
		hdr.setLMH_BLN_KBN(rs.getInt("LMH_BLN_KBN"));
		hdr.setLMH_BNK_KBN(rs.getInt("LMH_BNK_KBN"));
		hdr.setLMH_RATE(rs.getBigDecimal("LMH_RATE"));
		hdr.setLMH_INTEREST_RATE_KBN(rs.getInt("LMH_INTEREST_RATE_KBN"));
		hdr.setLMH_CALC_KBN(rs.getInt("LMH_CALC_KBN"));
		hdr.setLMH_BASE_DAY(rs.getInt("LMH_BASE_DAY"));
		hdr.setLMH_FRACTION(rs.getInt("LMH_FRACTION"));
		hdr.setLMH_INT_CON(rs.getInt("LMH_INT_CON"));
		hdr.setLMH_KOZA_CODE(rs.getString("LMH_KOZA_CODE"));
		hdr.setCBK_KMK_CODE(rs.getString("CBK_KMK_CODE"));
		hdr.setCBK_HKM_CODE(rs.getString("CBK_HKM_CODE"));
		hdr.setCBK_UKM_CODE(rs.getString("CBK_UKM_CODE"));
		hdr.setCBK_DEP_CODE(rs.getString("CBK_DEP_CODE"));
		hdr.setCBK_DEP_NAME(rs.getString("CBK_DEP_NAME"));
		hdr.setLMH_BMN_CODE(rs.getString("LMH_BMN_CODE"));
		hdr.setDEP_NAME(rs.getString("DEP_NAME"));
		hdr.setLMH_HEN_HOH(rs.getInt("LMH_HEN_HOH"));
		hdr.setLMH_HEN_KBN(rs.getInt("LMH_HEN_KBN"));
		hdr.setLMH_CYCLE(rs.getInt("LMH_CYCLE"));
		hdr.setLMH_STR_DATE(rs.getDate("LMH_STR_DATE"));
		hdr.setLMH_END_DATE(rs.getDate("LMH_END_DATE"));
		hdr.setLMH_HEN_KIN_1(rs.getBigDecimal("LMH_HEN_KIN_1"));
		hdr.setLMH_HEN_KIN_2(rs.getBigDecimal("LMH_HEN_KIN_2"));
		hdr.setLMH_HEN_KIN_9(rs.getBigDecimal("LMH_HEN_KIN_9"));
		hdr.setLMH_INTEREST_UNIT_KBN(rs.getInt("LMH_INTEREST_UNIT_KBN"));
		hdr.setLMH_INTEREST_CYCLE(rs.getInt("LMH_INTEREST_CYCLE"));
		// The interest start and end dates are read as strings, unlike the other date columns,
		// which use getDate.
		hdr.setLMH_INTEREST_STR_DATE(rs.getString("LMH_INTEREST_STR_DATE"));
		hdr.setLMH_INTEREST_END_DATE(rs.getString("LMH_INTEREST_END_DATE"));
		hdr.setLMH_INTEREST_BMN_CODE(rs.getString("LMH_INTEREST_BMN_CODE"));
		hdr.setLMH_INTEREST_BMN_NAME(rs.getString("LMH_INTEREST_BMN_NAME"));
		hdr.setLMH_EXCLUSIVE_USR_ID(rs.getString("LMH_EXCLUSIVE_USR_ID"));
		hdr.setLMH_EXCLUSIVE_PRG_ID(rs.getString("LMH_EXCLUSIVE_PRG_ID"));
		hdr.setLMH_DEN_DATE(rs.getDate("LMH_DEN_DATE"));
		hdr.setLMH_DEN_NO(rs.getString("LMH_DEN_NO"));
		hdr.setLMH_DEL_FLG(rs.getInt("LMH_DEL_FLG"));
		hdr.setLONG_SHORT_KBN(rs.getInt("LONG_SHORT_KBN"));
		hdr.setCONTRACT_KBN(rs.getInt("CONTRACT_KBN"));
		hdr.setLMH_ORI_IN_KIN(rs.getBigDecimal("LMH_ORI_IN_KIN"));
		hdr.setLMH_SPRD_RATE(rs.getBigDecimal("LMH_SPRD_RATE"));
		hdr.setLMH_IPK_KBN(rs.getInt("LMH_IPK_KBN"));
		hdr.setLMH_HEN_TERM_DATE(rs.getDate("LMH_HEN_TERM_DATE"));
		hdr.setLMH_INT_TERM_DATE(rs.getDate("LMH_INT_TERM_DATE"));
		hdr.setLMH_IPK_KARI_NO(rs.getString("LMH_IPK_KARI_NO"));
		hdr.setLMH_MEMO(rs.getString("LMH_MEMO"));

		LM_LOAN_DTL dtl = createLoanDetail();
		// The detail gets the same KAI_CODE column as the header, since the SELECT returns only
		// one.
		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setLMD_KARI_NO(rs.getString("LMD_KARI_NO"));
		dtl.setLMD_CAPITAL_KBN(rs.getInt("LMD_CAPITAL_KBN"));
		dtl.setLMD_SEQ_NO(rs.getInt("LMD_SEQ_NO"));
		dtl.setLMD_INT_KBN(rs.getInt("LMD_INT_KBN"));
		dtl.setLMD_OUT_KBN(rs.getInt("LMD_OUT_KBN"));
		dtl.setLMD_INTEREST_KBN(rs.getInt("LMD_INTEREST_KBN"));
		dtl.setLMD_SIHA_DATE(rs.getDate("LMD_SIHA_DATE"));
		dtl.setLMD_BNK_DATE(rs.getDate("LMD_BNK_DATE"));
		dtl.setLMD_KARI_KIN(rs.getBigDecimal("LMD_KARI_KIN"));
		dtl.setLMD_HEN_KIN(rs.getBigDecimal("LMD_HEN_KIN"));
		dtl.setLMD_ZAN_KIN(rs.getBigDecimal("LMD_ZAN_KIN"));
		// This is the summed base-plus-spread rate computed in the SELECT, not the stored LMD_RATE
		// column.
		dtl.setLMD_RATE(rs.getBigDecimal("LMD_RATE"));
		dtl.setLMD_STR_DATE(rs.getDate("LMD_STR_DATE"));
		dtl.setLMD_END_DATE(rs.getDate("LMD_END_DATE"));
		dtl.setLMD_DAYS(rs.getInt("LMD_DAYS"));
		dtl.setLMD_INTEREST_KIN(rs.getBigDecimal("LMD_INTEREST_KIN"));
		dtl.setLMD_TOTAL_KIN(rs.getBigDecimal("LMD_TOTAL_KIN"));
		dtl.setLMD_DEN_DATE(rs.getDate("LMD_DEN_DATE"));
		dtl.setLMD_DEN_NO(rs.getString("LMD_DEN_NO"));
		dtl.setLMD_DEL_FLG(rs.getInt("LMD_DEL_FLG"));
		dtl.setLMD_CALC_FLG(rs.getInt("LMD_CALC_FLG"));
		// Each LoanInfo gets its own header object, even when several detail rows share one loan.
		loanInfo.setBaseLoan(hdr);
		loanInfo.setPaticular(dtl);

		return loanInfo;
	}

	/**
	 * LoanInfoを作成<br>
	 * 継承先で必要であれば、変更してください
	 */
	protected LoanInfo createLoanInfo() {
		LoanInfo loanInfo = new LoanInfo();
		return loanInfo;
	}

	/**
	 * LM_LOAN_HDRを作成<br>
	 * 継承先で必要であれば、変更してください
	 */
	protected LM_LOAN_HDR createLoanHeader() {
		LM_LOAN_HDR hdr = new LM_LOAN_HDR();
		return hdr;
	}

	/**
	 * LM_LOAN_DTLを作成<br>
	 * 継承先で必要であれば、変更してください
	 */
	protected LM_LOAN_DTL createLoanDetail() {
		LM_LOAN_DTL dtl = new LM_LOAN_DTL();
		return dtl;
	}

	/**
	 * 排他解除
	 */
	@Override
	public void unlockAll(String companyCode, String usrCode, String prgCode) {

		// Releases, through the BaseLoanInfoLogic component, every lock held for this company,
		// user and program code.
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) getComponent(BaseLoanInfoLogic.class);

		baseLogic.delAllHaita(companyCode, usrCode, prgCode);
	}

	/**
	 * 排他制御
	 * 
	 * @param loanList 借入・返済・支払利息リスト
	 * @param userId
	 * @param prgId
	 * @throws TException
	 */
	@Override
	public void lockAll(List<LoanInfo> loanList, String userId, String prgId) throws TException {

		// Locking is also done through the BaseLoanInfoLogic component, one setHaita call per
		// header key.
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) getComponent(BaseLoanInfoLogic.class);

		String KAI_CODE = "";
		String LMH_KARI_NO = "";
		int LMH_CAPITAL_KBN = -1;

		// Lockは、借入番号・資本区分毎に行う
		for (LoanInfo info : loanList) {

			LM_LOAN_HDR baseInfo = info.getBaseLoan();

			// The three locals hold the key of the previous element, and a lock is requested
			// whenever any part of the current key differs. Only back-to-back repeats are skipped.
			// For example, keys L1/1, L1/1, L1/2 give two calls, and L1, L2, L1 give three.
			if (!baseInfo.getKAI_CODE().equals(KAI_CODE)
					|| !baseInfo.getLMH_KARI_NO().equals(LMH_KARI_NO)
					|| baseInfo.getLMH_CAPITAL_KBN() != LMH_CAPITAL_KBN) {

				baseLogic.setHaita(info.getBaseLoan(), userId, prgId);
			}

			// The previous key is updated after every element, whether or not a lock was
			// requested.
			KAI_CODE = baseInfo.getKAI_CODE();
			LMH_KARI_NO = baseInfo.getLMH_KARI_NO();
			LMH_CAPITAL_KBN = baseInfo.getLMH_CAPITAL_KBN();
		}
	}

	@Override
	public void updateLoanInfo(String swk_sei_no, String slipNo, Date slipDate, int cap) throws TException {

		// Uses the company code of the current context.
		updateLoanInfo(getCompanyCode(), swk_sei_no, slipNo, slipDate, cap);
	}

	@Override
	public void updateLoanInfo(String companyCode, String swk_sei_no, String slipNo, Date slipDate, int cap)
		throws TException {

		Connection conn = DBUtil.getConnection();

		SQLCreator s = new SQLCreator();

		try {

			// Sets the slip date and number on every header row that matches the company, loan
			// number and capital kbn. It also stamps the update time, program and user, and each
			// comma is appended as its own piece.
			s.add(" UPDATE LM_LOAN_HDR SET ");
			s.add(" LMH_DEN_DATE = ?", slipDate);
			s.add(",");
			s.add(" LMH_DEN_NO = ?", slipNo);
			s.add(",");
			s.addYMDHMS(" UPD_DATE = ?", getNow());
			s.add(",");
			s.add(" PRG_ID = ?", getProgramCode());
			s.add(",");
			s.add("USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE =  ?", companyCode);
			s.add(" AND LMH_KARI_NO = ?", swk_sei_no);
			s.add(" AND LMH_CAPITAL_KBN = ?", cap);

			// The count of updated rows is not checked, so a key with no matching row ends without
			// an error.
			DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	@Override
	public void updateLoanDtlInfo(LM_LOAN_DTL dtl) throws TException {
		// Uses the company code of the current context.
		updateLoanDtlInfo(getCompanyCode(), dtl);
	}

	@Override
	public void updateLoanDtlInfo(String companyCode, LM_LOAN_DTL dtl) throws TException {

		Connection conn = DBUtil.getConnection();

		SQLCreator s = new SQLCreator();

		try {
			// The update is keyed by company, loan number, capital kbn and sequence number, so it
			// targets one detail row. The companyCode argument is used in place of the KAI_CODE
			// held in dtl.
			s.add(" UPDATE LM_LOAN_DTL SET ");
			s.add(" LMD_DEN_DATE = ?", dtl.getLMD_DEN_DATE());
			s.add(",");
			s.add(" LMD_DEN_NO = ?", dtl.getLMD_DEN_NO());
			s.add(",");
			s.addYMDHMS(" UPD_DATE = ?", getNow());
			s.add(",");
			s.add(" PRG_ID = ?", getProgramCode());
			s.add(",");
			s.add("USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE =  ?", companyCode);
			s.add(" AND LMD_KARI_NO = ?", dtl.getLMD_KARI_NO());
			s.add(" AND LMD_CAPITAL_KBN = ?", dtl.getLMD_CAPITAL_KBN());
			s.add(" AND LMD_SEQ_NO = ?", dtl.getLMD_SEQ_NO());
			// As with the header update, the count of updated rows is not checked, so a key with
			// no matching row ends without an error.
			DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
