/*
 * Stores and reads loan registrations in three tables: LM_LOAN_HDR with one header row per
 * company, loan number and capital type, LM_LOAN_DTL with the schedule rows, and LM_COUNTRY_MST.
 * Writes delete the matching rows and then insert new ones, and unification is recorded by
 * pointing a loan's LMH_IPK_KARI_NO at the loan it was merged into. Reads start in
 * getLoanHeaderMap, which rebuilds the shared loanNoList field; getOriginLoanNo extends that list,
 * and getSummary, getLoanDetailListMap and getCountryListMap filter by it, so the header query
 * must run first. Record locks live in the LMH_EXCLUSIVE_PRG_ID and LMH_EXCLUSIVE_USR_ID columns
 * and are checked under a NOWAIT table lock. Each method that runs SQL takes its own connection
 * from DBUtil and closes it in a finally block, and most wrap other failures in TException.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.loan.BalloonType;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalAddType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalRepayType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.DeleteFlag;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateCondition;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.LongShortType;
import jp.co.zaltefen.trans2.lm.define.loan.RecalculationFlag;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentTerm;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RolloverType;
import jp.co.zaltefen.trans2.lm.define.loan.SecurityType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * ローン登録関連dao
 */
public class LoanRegistryDaoImpl extends TModel implements LoanRegistryDao {

	/** ローン番号リスト */
	protected List<String> loanNoList = null;

	/**
	 * Replaces the header rows of one loan number with the given bean. It deletes the matching
	 * header and country rows through deleteHeader and deleteHeaderCountry, then inserts one new
	 * LM_LOAN_HDR row built from the bean. The enum-typed getters read through .value, and
	 * LM_KEY_RATE_KBN, must be set; among the enum-typed fields only LMH_HEN_KBN and
	 * LMH_INTEREST_UNIT_KBN may be null.
	 */
	public void entry(LoanHeader bean) throws TException {

		// The connection opened here serves only the INSERT; the two delete helpers open and close
		// their own.
		Connection conn = DBUtil.getConnection();

		try {

			// A bean that already carries INP_DATE is treated as a re-registration and only gets a
			// fresh UPD_DATE. Otherwise INP_DATE is stamped now and the INSERT writes whatever
			// UPD_DATE the bean held.
			if (bean.getINP_DATE() != null) {
				bean.setUPD_DATE(getNow());
			} else {
				bean.setINP_DATE(getNow());
			}

			// LM_LOAN_HDR Insert

			LoanRegistrySearchCondition cond = new LoanRegistrySearchCondition();
			// The delete condition is keyed by the same company and loan number that the new row
			// will use.
			cond.setCompanyCode(bean.getCompanyCode());
			cond.setLoanNo(bean.getLMH_KARI_NO());

			// The capital type narrows the delete only for non-principal headers or swap headers.
			// For a plain principal header with no swap the condition keeps its constructed
			// capital type; when that is null, deleteHeader and deleteHeaderCountry match every
			// capital type of the loan number, so any swap rows are cleared too.
			if (!CapitalType.Principal.equals(bean.getLMH_CAPITAL_KBN()) || SwapType.Use.equals(bean.getLMH_SWAP_KBN())) {
				cond.setCapitalType(bean.getLMH_CAPITAL_KBN());
			}
			// ローン登録ヘッダー削除

			deleteHeader(cond);

			// 各国座を削除
			deleteHeaderCountry(cond);

			// The column list and the VALUES list are paired by position, so a column added here
			// needs a value at the same position below.
			LMSQLCreator sql = new LMSQLCreator();
			sql.add("INSERT INTO LM_LOAN_HDR ( ");
			sql.add("   KAI_CODE, ");
			sql.add("   LMH_KARI_NO, ");
			sql.add("   LMH_CAPITAL_KBN, ");
			sql.add("   LMH_SWAP_KBN, ");
			sql.add("   LMH_KNR_NO, ");
			sql.add("   LMH_MOTO_NO, ");
			sql.add("   LMH_ROLL_KBN, ");
			sql.add("   LMH_TEK, ");
			sql.add("   LMH_TRI_CODE, ");
			sql.add("   LMH_USE_CODE, ");
			sql.add("   LMH_KNR_CODE_1, ");
			sql.add("   LMH_KNR_CODE_2, ");
			sql.add("   LMH_KNR_CODE_3, ");
			sql.add("   LMH_KNR_CODE_4, ");
			sql.add("   LMH_KNR_CODE_5, ");
			sql.add("   LMH_KNR_CODE_6, ");
			sql.add("   LMH_KIN, ");
			sql.add("   LMH_IN_KIN, ");
			sql.add("   LMH_CUR_CODE, ");
			sql.add("   LMH_CUR_RATE, ");
			sql.add("   LMH_CUR_RATE_S, ");
			sql.add("   LMH_KARI_DATE, ");
			sql.add("   LMH_BLN_KBN, ");
			sql.add("   LMH_BNK_KBN, ");
			sql.add("   LMH_RATE, ");
			sql.add("   LMH_INTEREST_RATE_KBN, ");
			sql.add("   LMH_CALC_KBN, ");
			sql.add("   LMH_BASE_DAY, ");
			sql.add("   LMH_FRACTION, ");
			sql.add("   LMH_INT_CON, ");
			sql.add("   LMH_KOZA_CODE, ");
			sql.add("   LMH_BMN_CODE, ");
			sql.add("   LMH_HEN_HOH, ");
			sql.add("   LMH_HEN_KBN, ");
			sql.add("   LMH_CYCLE, ");
			sql.add("   LMH_STR_DATE, ");
			sql.add("   LMH_END_DATE, ");
			sql.add("   LMH_HEN_KIN_1, ");
			sql.add("   LMH_HEN_KIN_2, ");
			sql.add("   LMH_HEN_KIN_9, ");
			sql.add("   LMH_INTEREST_UNIT_KBN, ");
			sql.add("   LMH_INTEREST_CYCLE, ");
			sql.add("   LMH_INTEREST_STR_DATE, ");
			sql.add("   LMH_INTEREST_END_DATE, ");
			sql.add("   LMH_INTEREST_BMN_CODE, ");
			sql.add("   LMH_EXCLUSIVE_USR_ID, ");
			sql.add("   LMH_EXCLUSIVE_PRG_ID, ");
			sql.add("   LMH_DEN_DATE, ");
			sql.add("   LMH_DEN_NO, ");
			sql.add("   LMH_DEL_FLG, ");
			sql.add("   LONG_SHORT_KBN, ");
			sql.add("   LM_KEY_RATE_KBN, ");
			sql.add("   LM_TANPO_KBN, ");
			sql.add("   SIMULATION_KBN, ");
			sql.add("   CONTRACT_KBN, ");
			sql.add("   LMH_ORI_IN_KIN, ");
			sql.add("   LMH_SPRD_RATE, ");
			sql.add("   LMH_IPK_KBN, ");
			sql.add("   LMH_HEN_TERM_DATE, ");
			sql.add("   LMH_IPK_KARI_NO, ");
			sql.add("   LMH_MEMO, ");
			sql.add("   INP_DATE, ");
			sql.add("   UPD_DATE, ");
			sql.add("   PRG_ID, ");
			sql.add("   USR_ID  ");
			sql.add(") VALUES (");
			sql.add(" ?, ", bean.getCompanyCode());
			sql.add(" ?, ", bean.getLMH_KARI_NO());
			// Enum-typed fields are written as their numeric value, which mappingHeader turns back
			// into the enum through each type's get.
			sql.add(" ?, ", bean.getLMH_CAPITAL_KBN().value);
			sql.add(" ?, ", bean.getLMH_SWAP_KBN().value);
			sql.add(" ?, ", bean.getLMH_KNR_NO());
			sql.add(" ?, ", bean.getLMH_MOTO_NO());
			sql.add(" ?, ", bean.getLMH_ROLL_KBN().value);
			sql.add(" ?, ", bean.getLMH_TEK());
			sql.add(" ?, ", bean.getLMH_TRI_CODE());
			sql.add(" ?, ", bean.getLMH_USE_CODE());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_1());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_2());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_3());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_4());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_5());
			sql.add(" ?, ", bean.getLMH_KNR_CODE_6());
			sql.add(" ?, ", bean.getLMH_KIN());
			sql.add(" ?, ", bean.getLMH_IN_KIN());
			sql.add(" ?, ", bean.getLMH_CUR_CODE());
			sql.add(" ?, ", bean.getLMH_CUR_RATE());
			sql.add(" ?, ", bean.getLMH_CUR_RATE_S());
			sql.add(" ?, ", bean.getLMH_KARI_DATE());
			sql.add(" ?, ", bean.getLMH_BLN_KBN().value);
			sql.add(" ?, ", bean.getLMH_BNK_KBN().value);
			sql.add(" ?, ", bean.getLMH_RATE());
			sql.add(" ?, ", bean.getLMH_INTEREST_RATE_KBN().value);
			sql.add(" ?, ", bean.getLMH_CALC_KBN().value);
			sql.add(" ?, ", bean.getLMH_BASE_DAY().value);
			sql.add(" ?, ", bean.getLMH_FRACTION().value);
			sql.add(" ?, ", bean.getLMH_INT_CON().value);
			sql.add(" ?, ", bean.getLMH_KOZA_CODE());
			sql.add(" ?, ", bean.getLMH_BMN_CODE());
			sql.add(" ?, ", bean.getLMH_HEN_HOH().value);
			// A null repayment unit is written as a literal NULL with no bound value, which keeps
			// the placeholders and the bound values in step.
			if (bean.getLMH_HEN_KBN() == null) {
				sql.add(" NULL, ");
			} else {
				sql.add(" ?, ", bean.getLMH_HEN_KBN().value);
			}
			sql.add(" ?, ", bean.getLMH_CYCLE());
			sql.add(" ?, ", bean.getLMH_STR_DATE());
			sql.add(" ?, ", bean.getLMH_END_DATE());
			sql.add(" ?, ", bean.getLMH_HEN_KIN_1());
			sql.add(" ?, ", bean.getLMH_HEN_KIN_2());
			sql.add(" ?, ", bean.getLMH_HEN_KIN_9());
			// The interest unit gets the same literal-NULL handling.
			if (bean.getLMH_INTEREST_UNIT_KBN() == null) {
				sql.add(" NULL, ");
			} else {
				sql.add(" ?, ", bean.getLMH_INTEREST_UNIT_KBN().value);
			}
			sql.add(" ?, ", bean.getLMH_INTEREST_CYCLE());
			sql.add(" ?, ", bean.getLMH_INTEREST_STR_DATE());
			sql.add(" ?, ", bean.getLMH_INTEREST_END_DATE());
			sql.add(" ?, ", bean.getLMH_INTEREST_BMN_CODE());
			sql.add(" ?, ", bean.getLMH_EXCLUSIVE_USR_ID());
			sql.add(" ?, ", bean.getLMH_EXCLUSIVE_PRG_ID());
			sql.add(" ?, ", bean.getLMH_DEN_DATE());
			sql.add(" ?, ", bean.getLMH_DEN_NO());
			// New headers are always written as not deleted, whatever flag the bean carries.
			sql.add(" ?, ", DeleteFlag.Normal.value);
			sql.add(" ?, ", bean.getLONG_SHORT_KBN().value);
			// intValue unboxes the Integer, so this field has to be set before saving.
			sql.add(" ?, ", bean.getLM_KEY_RATE_KBN().intValue());
			sql.add(" ?, ", bean.getLM_TANPO_KBN().value);
			sql.add(" ?, ", bean.getSIMULATION_KBN().value);
			sql.add(" ?, ", bean.getCONTRACT_KBN().value);
			sql.add(" ?, ", bean.getLMH_ORI_IN_KIN());
			sql.add(" ?, ", bean.getLMH_SPRD_RATE());
			sql.add(" ?, ", bean.getLMH_IPK_KBN().value);
			sql.add(" ?, ", bean.getLMH_HEN_TERM_DATE());
			sql.add(" ?, ", bean.getLMH_IPK_KARI_NO());
			sql.add(" ?, ", bean.getLMH_MEMO());
			// The two audit timestamps go through addYMDHMS, while the business date columns above
			// use plain add.
			sql.addYMDHMS(" ?, ", bean.getINP_DATE());
			sql.addYMDHMS(" ?, ", bean.getUPD_DATE());
			// Program and user codes come from the inherited TModel context, not from the bean.
			sql.add(" ?, ", getProgramCode());
			sql.add(" ?  ", getUserCode());
			sql.add(") ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			// Any failure raised while building or running the INSERT, including a null enum
			// field, reaches the caller as a TException that wraps the cause.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Replaces every schedule row of one loan and capital type, then recomputes the header's
	 * long/short class from the schedule's span. The list must be non-empty, since get(0) supplies
	 * the keys. All rows are taken to share the first row's company, loan number and capital type,
	 * because only those keys drive the delete and the final header UPDATE.
	 */
	public void entry(List<LoanDetail> beanList) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// 先頭を取得
			LoanDetail firstDetail = beanList.get(0);
			LoanRegistrySearchCondition cond = new LoanRegistrySearchCondition();
			cond.setCompanyCode(firstDetail.getCompanyCode());
			cond.setLoanNo(firstDetail.getLMD_KARI_NO());
			// Unlike the header entry, the detail delete is always narrowed to the first row's
			// capital type, so rows of the loan's other capital types stay.
			cond.setCapitalType(firstDetail.getLMD_CAPITAL_KBN());

			// Stays null on a first registration. It is set only when old rows were deleted, so
			// the UPD_DATE written on each row shows whether the schedule replaced an earlier one.
			Date updDate = null;

			// LM_LOAN_DTL 削除
			int count = deleteDetail(cond);
			// deleteDetail passes back the value DBUtil.execute returned for the delete, and only
			// a non-zero value stamps the update time.
			if (count != 0) {
				updDate = getNow();
			}

			// LM_LOAN_DTL insert
			for (LoanDetail bean : beanList) {

				// Each row is sent as a separate INSERT on this method's connection.
				LMSQLCreator sql = new LMSQLCreator();
				sql.add("");
				sql.add("INSERT INTO LM_LOAN_DTL (");
				sql.add(" KAI_CODE, ");
				sql.add(" LMD_KARI_NO, ");
				sql.add(" LMD_CAPITAL_KBN, ");
				sql.add(" LMD_SEQ_NO, ");
				sql.add(" LMD_INT_KBN, ");
				sql.add(" LMD_OUT_KBN, ");
				sql.add(" LMD_INTEREST_KBN, ");
				sql.add(" LMD_HEN_TERM_KBN, ");
				sql.add(" LMD_SIHA_DATE, ");
				sql.add(" LMD_BNK_DATE, ");
				sql.add(" LMD_KARI_KIN, ");
				sql.add(" LMD_HEN_KIN, ");
				sql.add(" LMD_ZAN_KIN, ");
				sql.add(" LMD_RATE, ");
				sql.add(" LMD_STR_DATE, ");
				sql.add(" LMD_END_DATE, ");
				sql.add(" LMD_DAYS, ");
				sql.add(" LMD_INTEREST_KIN, ");
				sql.add(" LMD_TOTAL_KIN, ");
				sql.add(" LMD_DEN_DATE, ");
				sql.add(" LMD_DEN_NO, ");
				sql.add(" LMD_DEL_FLG, ");
				sql.add(" LMD_CALC_FLG, ");
				sql.add(" LMD_KARI_K_KIN, ");
				sql.add(" LMD_HEN_K_KIN, ");
				sql.add(" LMD_ZAN_K_KIN, ");
				sql.add(" LMD_SPRD_RATE, ");
				sql.add(" INP_DATE, ");
				sql.add(" UPD_DATE, ");
				sql.add(" PRG_ID, ");
				sql.add(" USR_ID ");
				sql.add(") VALUES (");
				sql.add("   ?, ", bean.getCompanyCode());
				sql.add("   ?, ", bean.getLMD_KARI_NO());
				sql.add("   ?, ", bean.getLMD_CAPITAL_KBN().value);
				sql.add("   ?, ", bean.getLMD_SEQ_NO());
				// The four classification codes are optional on each row; a null becomes a literal
				// NULL, so no value is bound for it.
				if (bean.getLMD_INT_KBN() == null) {
					sql.add("   NULL, ");
				} else {
					sql.add("   ?, ", bean.getLMD_INT_KBN().value);
				}
				if (bean.getLMD_OUT_KBN() == null) {
					sql.add("   NULL, ");
				} else {
					sql.add("   ?, ", bean.getLMD_OUT_KBN().value);
				}
				if (bean.getLMD_INTEREST_KBN() == null) {
					sql.add("   NULL, ");
				} else {
					sql.add("   ?, ", bean.getLMD_INTEREST_KBN().value);
				}
				if (bean.getLMD_HEN_TERM_KBN() == null) {
					sql.add("   NULL, ");
				} else {
					sql.add("   ?, ", bean.getLMD_HEN_TERM_KBN().value);
				}
				sql.add("   ?, ", bean.getLMD_SIHA_DATE());
				sql.add("   ?, ", bean.getLMD_BNK_DATE());
				sql.add("   ?, ", bean.getLMD_KARI_KIN());
				sql.add("   ?, ", bean.getLMD_HEN_KIN());
				sql.add("   ?, ", bean.getLMD_ZAN_KIN());
				sql.add("   ?, ", bean.getLMD_RATE());
				sql.add("   ?, ", bean.getLMD_STR_DATE());
				sql.add("   ?, ", bean.getLMD_END_DATE());
				sql.add("   ?, ", bean.getLMD_DAYS());
				sql.add("   ?, ", bean.getLMD_INTEREST_KIN());
				sql.add("   ?, ", bean.getLMD_TOTAL_KIN());
				sql.add("   ?, ", bean.getLMD_DEN_DATE());
				sql.add("   ?, ", bean.getLMD_DEN_NO());
				// Schedule rows are likewise always inserted as not deleted.
				sql.add("   ?, ", DeleteFlag.Normal.value);
				// A missing recalculation flag is stored as NULL. mappingDetail reads it back as
				// unset only because it checks the column text before converting.
				if (bean.getLMD_CALC_FLG() == null) {
					sql.add("   NULL, ");
				} else {
					sql.add("   ?, ", bean.getLMD_CALC_FLG().value);
				}
				sql.add("   ?, ", bean.getLMD_KARI_K_KIN());
				sql.add("   ?, ", bean.getLMD_HEN_K_KIN());
				sql.add("   ?, ", bean.getLMD_ZAN_K_KIN());
				sql.add("   ?, ", bean.getLMD_SPRD_RATE());
				// INP_DATE comes from each bean, while UPD_DATE is the single updDate worked out
				// before the loop.
				sql.addYMDHMS("   ?, ", bean.getINP_DATE());
				sql.addYMDHMS("   ?, ", updDate);
				sql.add("   ?, ", getProgramCode());
				sql.add("   ?  ", getUserCode());
				sql.add(") ");

				DBUtil.execute(conn, sql);

			}

			// Scans forward for the first row that has a start date, skipping leading rows without
			// one.
			firstDetail = null;
			for (int i = 0; i < beanList.size(); i++) {
				if (beanList.get(i).getLMD_STR_DATE() == null) {
					continue;
				}
				firstDetail = beanList.get(i);
				break;
			}

			LoanDetail lastDetail = null;
			// Scans backward for the last row that has an end date.
			for (int i = beanList.size() - 1; i >= 0; i--) {
				if (beanList.get(i).getLMD_END_DATE() == null) {
					continue;
				}
				lastDetail = beanList.get(i);
				break;
			}

			Date strDate = firstDetail.getLMD_STR_DATE();
			Date endDate = lastDetail.getLMD_END_DATE();

			// The loan is Short unless the last end date lies strictly after the first start date
			// plus one year; java.util.Date.compareTo returns 1 only for a later date. With start
			// S, an end of exactly S plus one year stays Short, and one day later becomes Long.
			LongShortType val = LongShortType.Short;
			if (strDate != null && endDate != null) {
				if (endDate.compareTo(DateUtil.addYear(strDate, 1)) == 1) {
					val = LongShortType.Long;
				}
			}

			// ローン登録に長期か短期を更新
			LMSQLCreator sql = new LMSQLCreator();
			// Writes the class onto every header row that matches the first row's company, loan
			// number and capital type.
			sql.add("");
			sql.add("UPDATE LM_LOAN_HDR ");
			sql.add("SET    LONG_SHORT_KBN = ? ", val.value);
			sql.add("WHERE  KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND    LMH_KARI_NO = ? ", cond.getLoanNo());
			sql.add("AND    LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	public void update(LoanRegistrySearchCondition cond) throws TException {

		// 解除元ローン登録ヘッダーの統合元ローンNoをクリア

		restoreOriginLoan(cond);

		// 登録したデータを統合元ヘッダーを更新
		if (cond.getResultList() != null && !cond.getResultList().isEmpty()) {
			// Runs only for a non-empty list. Before it, restoreOriginLoan detached every loan
			// pointing at the condition's loan, so loans dropped from the list end unlinked and
			// listed loans end linked. Reversing the two steps would clear the links just written.
			updateOriginLoan(cond);

		}
	}

	/**
	 * Removes a loan in this order: headers, country rows, unification links, then schedule rows.
	 * Headers and schedule rows follow the condition's logical or physical mode, country rows are
	 * removed only physically, and links are cleared only when no capital-type list narrows the
	 * delete.
	 */
	public void delete(LoanRegistrySearchCondition cond) throws TException {

		// ローン登録ヘッダーを削除
		deleteHeader(cond);

		// 各国座を削除
		deleteHeaderCountry(cond);

		// With a capital-type list only some capital types of the loan are removed, so loans
		// merged into it keep their link.
		if (cond.getCapitalTypeList() == null || cond.getCapitalTypeList().length == 0) {
			// 統合時の解除元ローン登録ヘッダーの統合元ローンNoをクリア
			restoreOriginLoan(cond);
		}

		// LM_LOAN_DTL 削除
		deleteDetail(cond);

	}

	/**
	 * ローン登録ヘッダー削除
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	protected void deleteHeader(LoanRegistrySearchCondition cond) throws TException {
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");

			// A logical delete flags the rows as Deleted and stamps the audit columns, while the
			// physical branch removes them. Both branches share the WHERE clause built below.
			if (cond.isDeleteLogical()) {
				sql.add("UPDATE LM_LOAN_HDR SET ");
				sql.add("       LMH_DEL_FLG = ?, ", DeleteFlag.Deleted.value);
				sql.addYMDHMS(" UPD_DATE = ?, ", getNow());
				sql.add("       PRG_ID = ?, ", getProgramCode());
				sql.add("       USR_ID = ?  ", getUserCode());
			} else {
				sql.add("DELETE FROM LM_LOAN_HDR");
			}

			sql.add("WHERE KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND   LMH_KARI_NO = ? ", cond.getLoanNo());

			// 元金区分が指定されている場合のみ絞り込む
			if (cond.getCapitalType() != null) {
				sql.add("AND   LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}
			// The single capital type and the capital-type list are separate filters. When both
			// are set they are ANDed, so the single type must also be in the list for any row to
			// match.
			if (cond.getCapitalTypeList() != null) {
				sql.add("AND   LMH_CAPITAL_KBN IN ");
				// addIntInStatement supplies the value list for this IN from the int array.
				sql.addIntInStatement(cond.getCapitalTypeList());
			}

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 各国座を削除
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	protected void deleteHeaderCountry(LoanRegistrySearchCondition cond) throws TException {

		// 削除区分が論理削除の場合処理しない。
		if (cond.isDeleteLogical()) {
			// Under logical deletion the country rows are left in place; only the physical path
			// removes them.
			return;
		}

		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			// LM_COUNTRY_MST names its keys KARI_NO and CAPITAL_KBN rather than using the LMH_
			// prefix of the header columns.
			sql.add("DELETE FROM LM_COUNTRY_MST");
			sql.add("WHERE KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND   KARI_NO = ? ", cond.getLoanNo());

			// 元金区分が指定されている場合のみ絞り込む
			if (cond.getCapitalType() != null) {
				sql.add("AND   CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}
			if (cond.getCapitalTypeList() != null) {
				sql.add("AND   CAPITAL_KBN IN ");
				sql.addIntInStatement(cond.getCapitalTypeList());
			}

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 解除元ローン登録ヘッダーの統合元ローンNoをクリア
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	protected void restoreOriginLoan(LoanRegistrySearchCondition cond) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			// Detaches every loan in the company whose LMH_IPK_KARI_NO equals the condition's loan
			// number, across all capital types and whatever their delete flag.
			sql.add("UPDATE LM_LOAN_HDR SET");
			sql.add("   LMH_IPK_KARI_NO = NULL, ");
			sql.addYMDHMS("   UPD_DATE = ?, ", getNow());
			sql.add("   PRG_ID = ?, ", getProgramCode());
			sql.add("   USR_ID = ?  ", getUserCode());
			sql.add("WHERE KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND   LMH_IPK_KARI_NO = ? ", cond.getLoanNo());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 登録したデータを統合元ヘッダーを更新
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	protected void updateOriginLoan(LoanRegistrySearchCondition cond) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			sql.add("UPDATE LM_LOAN_HDR SET");
			sql.add("   LMH_IPK_KARI_NO = ?, ", cond.getLoanNo());
			sql.addYMDHMS("   UPD_DATE = ?, ", getNow());
			sql.add("   PRG_ID = ?, ", getProgramCode());
			sql.add("   USR_ID = ?  ", getUserCode());
			sql.add("WHERE KAI_CODE = ? ", cond.getCompanyCode());

			// The 1 = 2 seed is false, so the clause matches only through the ORs added below.
			// With loans A and B it becomes ( 1 = 2 OR LMH_KARI_NO = ? OR LMH_KARI_NO = ? ), and
			// all capital-type rows of each listed loan are linked.
			sql.add("AND  ( 1 = 2 ");
			for (LoanHeader bean : cond.getResultList()) {
				sql.add(" OR  LMH_KARI_NO = ? ", bean.getLMH_KARI_NO());
			}
			sql.add("     ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ローン明細データを削除
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return 削除件数
	 * @throws TException
	 */
	protected int deleteDetail(LoanRegistrySearchCondition cond) throws TException {
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");

			// Mirrors deleteHeader for LM_LOAN_DTL, with the same logical or physical split and
			// the same capital-type filters.
			if (cond.isDeleteLogical()) {
				sql.add("UPDATE LM_LOAN_DTL SET ");
				sql.add("       LMD_DEL_FLG = ?, ", DeleteFlag.Deleted.value);
				sql.addYMDHMS(" UPD_DATE = ?, ", getNow());
				sql.add("       PRG_ID = ?, ", getProgramCode());
				sql.add("       USR_ID = ?  ", getUserCode());
			} else {
				sql.add("DELETE FROM LM_LOAN_DTL");
			}

			sql.add("WHERE KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND   LMD_KARI_NO = ? ", cond.getLoanNo());

			// 元金区分が指定されている場合のみ絞り込む
			if (cond.getCapitalType() != null) {
				sql.add("AND   LMD_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}
			if (cond.getCapitalTypeList() != null) {
				sql.add("AND   LMD_CAPITAL_KBN IN ");
				sql.addIntInStatement(cond.getCapitalTypeList());
			}

			// The value returned by DBUtil.execute goes back to the caller; entry(List) uses it to
			// tell whether earlier rows were replaced.
			return DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	public void updateSwap(LoanHeader bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			// Copies LMH_KNR_NO, LMH_TEK and the simulation and contract classes from the bean
			// onto the swap debit and swap credit rows of the bean's loan. The IN filter leaves
			// the principal row untouched.
			sql.add("UPDATE LM_LOAN_HDR SET");
			sql.add("   LMH_KNR_NO = ?, ", bean.getLMH_KNR_NO());
			sql.add("   LMH_TEK = ?, ", bean.getLMH_TEK());
			sql.add("   SIMULATION_KBN = ?, ", bean.getSIMULATION_KBN().value);
			sql.add("   CONTRACT_KBN = ?, ", bean.getCONTRACT_KBN().value);
			sql.addYMDHMS("   UPD_DATE = ?, ", getNow());
			sql.add("   PRG_ID = ?, ", getProgramCode());
			sql.add("   USR_ID = ?  ", getUserCode());
			sql.add("WHERE KAI_CODE = ? ", bean.getCompanyCode());
			sql.add("AND  LMH_KARI_NO = ? ", bean.getLMH_KARI_NO());
			sql.add("AND   LMH_CAPITAL_KBN IN ");
			sql.addIntInStatement(new int[] { CapitalType.SwapDebit.value, CapitalType.SwapCredit.value });

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 同じ階級を取得
	 *
	 * @param map (Child,Parent)
	 * @param rootID
	 * @param symbol
	 * @param startWithID 枝ID
	 * @return 階級名
	 */
	protected String findParent(Map<String, String> map, String rootID, String symbol, String startWithID) {
		// Walks a child-to-parent map upward from rootID and builds the ancestor chain, topmost
		// first, joined by symbol. Map keys are unique and the walk starts from one ID, so each
		// pass finds at most one parent, and the loop ends once a pass finds none. With C→B, B→A,
		// A→null and symbol "<>", root C gives A<>B<>C; startWithID B yields <>B<>C, A yields
		// <>A<>B<>C, and an ID not in the chain yields null.
		String sParentList = "";
		String sParentTemp = rootID;
		List<String> checkParentTemp = new ArrayList<String>();
		checkParentTemp.add(rootID);

		while (sParentTemp != "") {
			if (sParentList.isEmpty() == false) {
				// Each newly found ancestor is prepended, so the chain reads from the top ancestor
				// down to rootID.
				sParentList = sParentTemp + symbol + sParentList;
			} else {
				sParentList = sParentTemp;
			}
			String temp = "";
			List<String> tempList = new ArrayList<String>();

			for (Entry<String, String> entry : map.entrySet()) {
				if (checkParentTemp.contains(entry.getKey())) {
					// A null parent is skipped, which is how a top-level loan ends the walk.
					if (entry.getValue() != null) {
						if (temp == "") {
							temp = entry.getValue();
						} else {
							temp = temp + "," + entry.getValue();
						}
						tempList.add(entry.getValue());
					}
				}

			}
			sParentTemp = temp;
			checkParentTemp = new ArrayList<>(tempList);
		}

		// indexOf finds startWithID as a substring of the chain; getOriginLoanNo tests the
		// returned prefix before using a match.
		int index = sParentList.indexOf(startWithID);
		if (index >= 0) {
			return symbol + sParentList.substring(index);
		}
		return null;
	}

	public List<Loan> get(LoanRegistrySearchCondition cond) throws TException {

		List<Loan> loanList = new ArrayList<>();

		// ローン登録ヘッダーリスト
		// key1:会社コード<>ローン番号
		// key2:元金区分
		Map<String, Map<CapitalType, LoanHeader>> headerMap = new HashMap<>();

		// ローン登録統合ヘッダーリスト
		// key1:会社コード<>統合先ローン番号
		Map<String, List<LoanHeader>> resultListMap = new TreeMap<>();

		// ローン登録明細リスト
		// key1:会社コード<>ローン番号
		// key2:元金区分
		// value:明細リスト
		Map<String, Map<CapitalType, List<LoanDetail>>> detailListMap = new HashMap<>();

		// 統合先ローン番号のソートマップ

		TreeMap<String, String> resultSortMap = new TreeMap<>();

		// Must come first. Besides returning headers keyed by company<>loan number, it refills
		// loanNoList, which every later query here uses as its loan filter.
		headerMap = getLoanHeaderMap(cond);

		// ローン番号リストの作成（ローン登録ヘッダー情報の取得より後に記述すること）
		if (loanNoList == null || loanNoList.isEmpty()) {
			// With no matching header the method returns null, not an empty list.
			return null;
		}

		// 戻り値に統合元、各統合の翻転データを含む場合
		if (cond.isIncludeOriginLoanDetails()) {
			// getOriginLoanNo adds every loan unified into the requested loan, at any depth, to
			// loanNoList, so the summary and detail queries below also fetch those loans.
			resultSortMap = getOriginLoanNo(cond);
		}

		// With isList false the summary map is keyed by company<>LMH_IPK_KARI_NO, so each entry
		// lists the loans unified into one target loan.
		resultListMap = getSummary(cond, false);
		// Schedule rows come back keyed by company<>loan number and then by capital type, for
		// every loan in loanNoList.
		detailListMap = getLoanDetailListMap(cond);

		// headerMap is a HashMap, so the order of the returned loans is not tied to loan number.
		for (Entry<String, Map<CapitalType, LoanHeader>> entry : headerMap.entrySet()) {
			String key = entry.getKey();

			// createLoan is called so that a subclass can supply its own Loan type.
			Loan loan = createLoan();

			// ローン登録ヘッダー情報を設定
			Map<CapitalType, LoanHeader> headers = entry.getValue();

			for (Entry<CapitalType, LoanHeader> entryHeader : headers.entrySet()) {
				CapitalType capitalType = entryHeader.getKey();
				LoanHeader header = entryHeader.getValue();

				loan.setHeader(capitalType, header);
			}

			// In origin-details mode the results are assembled from resultSortMap and do not
			// depend on this loan's key. Otherwise they are the headers whose LMH_IPK_KARI_NO
			// names this loan, or null when none do.
			if (cond.isIncludeOriginLoanDetails()) {

				// resultSortMap is keyed by chains such as <>A, <>A<>B and <>A<>B<>C, mapped to
				// the parent keys A and B. Iterating in descending order puts the longer chains
				// first, so C, merged into B, comes before B, merged into A.
				List<LoanHeader> results = new ArrayList<>();

				// 階層順に統合先ヘッダーを設定
				for (String sortKey : resultSortMap.descendingMap().values()) {
					// A sort key with no summary rows is skipped; the top loan's key, which names
					// a null parent, is one such case.
					if (resultListMap.get(sortKey) == null) {
						continue;
					}
					results.addAll(resultListMap.get(sortKey));
				}

				loan.setResults(results);
			} else {
				// ローン登録統合ヘッダー情報を設定
				loan.setResults(resultListMap.get(key));

			}

			// ローン登録明細情報を設定
			Map<CapitalType, List<LoanDetail>> details = detailListMap.get(key);

			// A loan with no schedule rows gets no details.
			if (details != null) {
				for (Entry<CapitalType, List<LoanDetail>> entryDetails : details.entrySet()) {
					CapitalType capitalType = entryDetails.getKey();
					loan.setDetails(capitalType, entryDetails.getValue());
				}

			}

			loanList.add(loan);
		}

		// 戻り値に統合元、各統合の翻転データを含む場合
		if (cond.isIncludeOriginLoanDetails()) {
			// 統合先情報に統合元ヘッダー、統合元明細を設定
			for (Loan loan : loanList) {
				// results is null for a loan that nothing was unified into.
				if (loan.getResults() == null) {
					continue;
				}
				for (LoanHeader header : loan.getResults()) {
					// Each unified header becomes its own Loan carrying that header and its
					// schedule rows.
					Loan loanResult = createLoan();
					loanResult.setHeader(header);

					// Built by hand in the same company<>loan number format that getDetailKey
					// produces, so it finds that loan's schedule rows.
					String key = header.getCompanyCode() + "<>" + header.getLMH_KARI_NO();

					Map<CapitalType, List<LoanDetail>> details = detailListMap.get(key);

					if (details != null) {
						for (Entry<CapitalType, List<LoanDetail>> entryDetails : details.entrySet()) {
							CapitalType capitalType = entryDetails.getKey();
							loanResult.setDetails(capitalType, entryDetails.getValue());
						}

					}

					loan.addLoanResult(loanResult);
				}

			}

		}

		return loanList;
	}

	/**
	 * 統合先、統合元ローン番号を取得
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return resultSortMap
	 * @throws TException
	 */
	protected TreeMap<String, String> getOriginLoanNo(LoanRegistrySearchCondition cond) throws TException {

		// Finds every loan unified into the condition's loan, directly or through other loans, and
		// returns a map from each loan's ancestor chain to a company<>parent key. It also appends
		// those loans to loanNoList, so it must run after getLoanHeaderMap has created that list.
		TreeMap<String, String> resultSortMap = new TreeMap<>();
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT hdr.KAI_CODE, ");
			sql.add("        hdr.LMH_KARI_NO, ");
			sql.add("        hdr.LMH_IPK_KARI_NO, ");
			sql.add("NULL as SORT_KEY ");
			sql.add(" FROM   LM_LOAN_HDR hdr ");
			sql.add(" WHERE  hdr.KAI_CODE = ? ", cond.getCompanyCode());

			// 元金区分
			if (!Util.isNullOrEmpty(cond.getCapitalType())) {
				sql.add(" AND hdr.LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}

			// Only non-deleted headers take part in the chains.
			sql.add(" AND    hdr.LMH_DEL_FLG = ? ", DeleteFlag.Normal.value);

			// 元金区分
			if (!Util.isNullOrEmpty(cond.getCapitalType())) {
				sql.add(" AND hdr.LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}

			// 削除フラグ
			sql.add("     AND    LMH_DEL_FLG = ? ", DeleteFlag.Normal.value);

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			Map<String, String> map = new HashMap<>();

			// A loan has one header row per capital type; only the first row seen for each loan
			// number supplies its parent.
			while (rs.next()) {
				String loanNo = rs.getString("LMH_KARI_NO");
				String loanNoParent = rs.getString("LMH_IPK_KARI_NO");

				if (!map.containsKey(loanNo)) {
					map.put(loanNo, loanNoParent);
				}
			}
			// 統合ローンの関連ローン検索
			for (Entry<String, String> entry : map.entrySet()) {
				// The chain is cut at the condition's loan number, so only loans whose ancestry
				// passes through it get a result.
				String softKey = findParent(map, entry.getKey(), "<>", cond.getLoanNo());
				// The prefix test rejects a match that began inside a longer loan number at the
				// start of the chain. With loan 1 requested, the chain 11<>7 yields <>11<>7 and
				// fails, while 1<>7 yields <>1<>7 and passes; the requested loan itself yields
				// exactly <>1.
				if (!Util.isNullOrEmpty(softKey) && softKey.endsWith(entry.getKey())
						&& (softKey.startsWith("<>" + cond.getLoanNo() + "<>") || softKey.equals("<>" + cond.getLoanNo()))) {
					System.out.println("ID: " + entry.getKey() + " PARENT: " + softKey);

					// ローン番号リストに登録
					String loanNo = entry.getKey();
					// Loans already fetched by getLoanHeaderMap are not added twice.
					if (!loanNoList.contains(loanNo)) {
						loanNoList.add(loanNo);
					}

					// 統合先ローン情報ソートキー
					String resultKey = cond.getCompanyCode() + "<>" + entry.getValue();

					// The value is company<>parent, the form getResultKey gives the summary keys,
					// so get can look up every loan sharing that parent. containsValue keeps one
					// sort key per parent: among siblings only the first chain in the HashMap's
					// iteration is stored, and its lookup still returns all of them.
					if (!resultSortMap.containsValue(resultKey)) {
						resultSortMap.put(softKey, resultKey);
					}
				}
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return resultSortMap;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ローン登録ヘッダー情報を取得
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return ローン登録ヘッダーリスト
	 * @throws TException
	 */
	protected Map<String, Map<CapitalType, LoanHeader>> getLoanHeaderMap(LoanRegistrySearchCondition cond)
			throws TException {

		// Returns headers keyed by company<>loan number and then by capital type, each carrying
		// names from the joined masters. As a side effect it replaces loanNoList with the loan
		// numbers read, in result order, dropping anything gathered by an earlier call on this
		// instance.
		Map<String, Map<CapitalType, LoanHeader>> headerMap = new HashMap<>();
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT hdr.*,");
			sql.add("        tri.TRI_NAME,");
			sql.add("        tri.TRI_NAME_S,");
			sql.add("        us.USE_NAME,");
			sql.add("        us.USE_NAME_S,");
			sql.add("        dep.DEP_NAME,");
			sql.add("        dep.DEP_NAME_S,");
			sql.add("        intdep.DEP_NAME INTEREST_DEP_NAME,");
			sql.add("        intdep.DEP_NAME_S INTEREST_DEP_NAME_S,");
			sql.add("        knr1.KNR_NAME_1,");
			sql.add("        knr1.KNR_NAME_S_1,");
			sql.add("        knr2.KNR_NAME_2,");
			sql.add("        knr2.KNR_NAME_S_2,");
			sql.add("        knr3.KNR_NAME_3,");
			sql.add("        knr3.KNR_NAME_S_3,");
			sql.add("        knr4.KNR_NAME_4,");
			sql.add("        knr4.KNR_NAME_S_4,");
			sql.add("        knr5.KNR_NAME_5,");
			sql.add("        knr5.KNR_NAME_S_5,");
			sql.add("        knr6.KNR_NAME_6,");
			sql.add("        knr6.KNR_NAME_S_6,");
			sql.add("        cur.RATE_POW,");
			sql.add("        cur.DEC_KETA");
			sql.add(" FROM   LM_LOAN_HDR hdr");
			sql.add(" LEFT   JOIN TRI_MST tri ON hdr.KAI_CODE = tri.KAI_CODE");
			sql.add("                        AND hdr.LMH_TRI_CODE = tri.TRI_CODE");
			sql.add(" LEFT   JOIN LM_USE_MST us ON hdr.KAI_CODE = us.KAI_CODE");
			sql.add("                        AND hdr.LMH_USE_CODE = us.USE_CODE");
			sql.add(" LEFT   JOIN BMN_MST dep ON hdr.KAI_CODE = dep.KAI_CODE");
			sql.add("                        AND hdr.LMH_BMN_CODE = dep.DEP_CODE");
			sql.add(" LEFT   JOIN BMN_MST intdep ON hdr.KAI_CODE = intdep.KAI_CODE");
			sql.add("                           AND hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE");
			sql.add(" LEFT   JOIN KNR1_MST knr1 ON hdr.KAI_CODE = knr1.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_1 = knr1.KNR_CODE_1");
			sql.add(" LEFT   JOIN KNR2_MST knr2 ON hdr.KAI_CODE = knr2.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_2 = knr2.KNR_CODE_2");
			sql.add(" LEFT   JOIN KNR3_MST knr3 ON hdr.KAI_CODE = knr3.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_3 = knr3.KNR_CODE_3");
			sql.add(" LEFT   JOIN KNR4_MST knr4 ON hdr.KAI_CODE = knr4.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_4 = knr4.KNR_CODE_4");
			sql.add(" LEFT   JOIN KNR5_MST knr5 ON hdr.KAI_CODE = knr5.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_5 = knr5.KNR_CODE_5");
			sql.add(" LEFT   JOIN KNR6_MST knr6 ON hdr.KAI_CODE = knr6.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_6 = knr6.KNR_CODE_6");
			sql.add(" LEFT   JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE");
			sql.add("                        AND hdr.LMH_CUR_CODE = cur.CUR_CODE");
			// The company filter always applies. Capital type, contract type and loan number
			// narrow the result only when set, so an empty loan number returns every loan of the
			// company.
			sql.add(" WHERE hdr.KAI_CODE = ? ", cond.getCompanyCode());

			if (!Util.isNullOrEmpty(cond.getCapitalType())) {
				sql.add(" AND hdr.LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}

			if (!Util.isNullOrEmpty(cond.getContractType())) {
				sql.add(" AND hdr.CONTRACT_KBN = ? ", cond.getContractType().value);
			}

			if (!Util.isNullOrEmpty(cond.getLoanNo())) {
				sql.add(" AND hdr.LMH_KARI_NO = ? ", cond.getLoanNo());
			}

			// 排他処理されたデータも検索するか
			if (!cond.isIncludeExclusiveData()) {
				// Without the include flag, rows locked by another program or user are left out;
				// unlocked rows and rows locked by this program and user still appear.
				sql.add(" AND (hdr.LMH_EXCLUSIVE_PRG_ID IS NULL OR hdr.LMH_EXCLUSIVE_PRG_ID = ?) ", getProgramCode());
				sql.add(" AND (hdr.LMH_EXCLUSIVE_USR_ID IS NULL OR hdr.LMH_EXCLUSIVE_USR_ID = ?) ", getUserCode());
			}

			// The ordering keeps all rows of one loan adjacent, which the grouping loop relies on.
			sql.add(" ORDER BY ");
			sql.add("   hdr.KAI_CODE, ");
			sql.add("   hdr.LMH_KARI_NO, ");
			sql.add("   hdr.LMH_CAPITAL_KBN ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// ローン番号リスト(関連ローンの明細を取得時に渡す検索条件)
			loanNoList = new ArrayList<>();

			Map<CapitalType, LoanHeader> headers = new HashMap<>();
			String loanKey = "";

			// Control-break grouping: rows are gathered per company<>loan key, and the finished
			// group is stored when the key changes. Rows (L1, Principal), (L1, SwapDebit), (L2,
			// Principal) end as L1 with two headers and L2 with one.
			while (rs.next()) {

				// ローン番号
				String loanNo = rs.getString("LMH_KARI_NO");
				if (!loanNoList.contains(loanNo)) {
					loanNoList.add(loanNo);
				}

				String currentLoanKey = getHeaderKey(rs);
				CapitalType currentCapitalType = CapitalType.get(rs.getInt("LMH_CAPITAL_KBN"));

				// 初回のみに適用
				if (Util.isNullOrEmpty(loanKey)) {
					// The first row seeds the key, so it does not store the still-empty group.
					loanKey = currentLoanKey;
				}

				// 取得したKEYが前回のKEYと違う場合(新しいローンのレコードを読み込んでいる場合)
				if (!loanKey.equals(currentLoanKey)) {
					// put
					headerMap.put(loanKey, headers);
					headers = new HashMap<>();

					loanKey = currentLoanKey;

				}

				// A second row with the same capital type for one loan would replace the first in
				// this map.
				headers.put(currentCapitalType, mappingHeader(rs));

			}

			// 最終のローンデータ
			if (!headers.isEmpty()) {
				// No key change follows the last group, so it is stored after the loop; an empty
				// result leaves the map empty.
				headerMap.put(loanKey, headers);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return headerMap;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ローン登録ヘッダー情報を格納
	 * 
	 * @param rs 抽出したレコード
	 * @return ローン登録ヘッダー
	 * @throws Exception
	 */
	protected LoanHeader mappingHeader(ResultSet rs) throws Exception {

		// Reads columns by name, so any query that uses it must select every column read here,
		// including the joined master names and currency columns.
		LoanHeader bean = createLoanHeader();

		// ローンMST
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setLMH_KARI_NO(rs.getString("LMH_KARI_NO"));
		// Codes are read with getInt, which gives 0 for SQL NULL, so a NULL code such as
		// LMH_HEN_KBN comes back as whatever each type's get returns for 0.
		bean.setLMH_CAPITAL_KBN(CapitalType.get(rs.getInt("LMH_CAPITAL_KBN")));
		bean.setLMH_SWAP_KBN(SwapType.get(rs.getInt("LMH_SWAP_KBN")));
		bean.setLMH_KNR_NO(rs.getString("LMH_KNR_NO"));
		bean.setLMH_MOTO_NO(rs.getString("LMH_MOTO_NO"));
		bean.setLMH_ROLL_KBN(RolloverType.get(rs.getInt("LMH_ROLL_KBN")));
		bean.setLMH_TEK(rs.getString("LMH_TEK"));
		bean.setLMH_TRI_CODE(rs.getString("LMH_TRI_CODE"));
		bean.setLMH_USE_CODE(rs.getString("LMH_USE_CODE"));
		bean.setLMH_KNR_CODE_1(rs.getString("LMH_KNR_CODE_1"));
		bean.setLMH_KNR_CODE_2(rs.getString("LMH_KNR_CODE_2"));
		bean.setLMH_KNR_CODE_3(rs.getString("LMH_KNR_CODE_3"));
		bean.setLMH_KNR_CODE_4(rs.getString("LMH_KNR_CODE_4"));
		bean.setLMH_KNR_CODE_5(rs.getString("LMH_KNR_CODE_5"));
		bean.setLMH_KNR_CODE_6(rs.getString("LMH_KNR_CODE_6"));
		bean.setLMH_KIN(rs.getBigDecimal("LMH_KIN"));
		bean.setLMH_IN_KIN(rs.getBigDecimal("LMH_IN_KIN"));
		bean.setLMH_CUR_CODE(rs.getString("LMH_CUR_CODE"));
		bean.setLMH_CUR_RATE(rs.getBigDecimal("LMH_CUR_RATE"));
		bean.setLMH_CUR_RATE_S(rs.getBigDecimal("LMH_CUR_RATE_S"));
		bean.setLMH_KARI_DATE(rs.getDate("LMH_KARI_DATE"));
		bean.setLMH_BLN_KBN(BalloonType.get(rs.getInt("LMH_BLN_KBN")));
		bean.setLMH_BNK_KBN(BankHolidayType.get(rs.getInt("LMH_BNK_KBN")));
		bean.setLMH_RATE(rs.getBigDecimal("LMH_RATE"));
		bean.setLMH_INTEREST_RATE_KBN(InterestRateType.get(rs.getInt("LMH_INTEREST_RATE_KBN")));
		bean.setLMH_CALC_KBN(InterestCalcType.get(rs.getInt("LMH_CALC_KBN")));
		bean.setLMH_BASE_DAY(BaseDays.get(rs.getInt("LMH_BASE_DAY")));
		bean.setLMH_FRACTION(FractionType.get(rs.getInt("LMH_FRACTION")));
		bean.setLMH_INT_CON(InterestRateCondition.get(rs.getInt("LMH_INT_CON")));
		bean.setLMH_KOZA_CODE(rs.getString("LMH_KOZA_CODE"));
		bean.setLMH_BMN_CODE(rs.getString("LMH_BMN_CODE"));
		bean.setLMH_HEN_HOH(RepaymentType.get(rs.getInt("LMH_HEN_HOH")));
		bean.setLMH_HEN_KBN(RepaymentUnitType.get(rs.getInt("LMH_HEN_KBN")));
		bean.setLMH_CYCLE(rs.getBigDecimal("LMH_CYCLE"));
		bean.setLMH_STR_DATE(rs.getDate("LMH_STR_DATE"));
		bean.setLMH_END_DATE(rs.getDate("LMH_END_DATE"));
		bean.setLMH_HEN_KIN_1(rs.getBigDecimal("LMH_HEN_KIN_1"));
		bean.setLMH_HEN_KIN_2(rs.getBigDecimal("LMH_HEN_KIN_2"));
		bean.setLMH_HEN_KIN_9(rs.getBigDecimal("LMH_HEN_KIN_9"));
		bean.setLMH_INTEREST_UNIT_KBN(InterestUnitType.get(rs.getInt("LMH_INTEREST_UNIT_KBN")));
		bean.setLMH_INTEREST_CYCLE(rs.getBigDecimal("LMH_INTEREST_CYCLE"));
		// The interest period dates are read as text and converted by DateUtil.toDate, whereas the
		// other dates use getDate.
		bean.setLMH_INTEREST_STR_DATE(DateUtil.toDate(rs.getString("LMH_INTEREST_STR_DATE")));
		bean.setLMH_INTEREST_END_DATE(DateUtil.toDate(rs.getString("LMH_INTEREST_END_DATE")));
		bean.setLMH_INTEREST_BMN_CODE(rs.getString("LMH_INTEREST_BMN_CODE"));
		bean.setLMH_EXCLUSIVE_USR_ID(rs.getString("LMH_EXCLUSIVE_USR_ID"));
		bean.setLMH_EXCLUSIVE_PRG_ID(rs.getString("LMH_EXCLUSIVE_PRG_ID"));
		bean.setLMH_DEN_DATE(rs.getDate("LMH_DEN_DATE"));
		bean.setLMH_DEN_NO(rs.getString("LMH_DEN_NO"));
		bean.setLMH_DEL_FLG(DeleteFlag.get(rs.getInt("LMH_DEL_FLG")));
		bean.setLONG_SHORT_KBN(LongShortType.get(rs.getInt("LONG_SHORT_KBN")));
		bean.setLM_KEY_RATE_KBN(rs.getInt("LM_KEY_RATE_KBN"));
		bean.setLM_TANPO_KBN(SecurityType.get(rs.getInt("LM_TANPO_KBN")));
		bean.setSIMULATION_KBN(SimulationType.get(rs.getInt("SIMULATION_KBN")));
		bean.setCONTRACT_KBN(ContractType.get(rs.getInt("CONTRACT_KBN")));
		bean.setLMH_ORI_IN_KIN(rs.getBigDecimal("LMH_ORI_IN_KIN"));
		bean.setLMH_SPRD_RATE(rs.getBigDecimal("LMH_SPRD_RATE"));
		bean.setLMH_IPK_KBN(UnifyType.get(rs.getInt("LMH_IPK_KBN")));
		bean.setLMH_HEN_TERM_DATE(rs.getDate("LMH_HEN_TERM_DATE"));
		bean.setLMH_IPK_KARI_NO(rs.getString("LMH_IPK_KARI_NO"));
		bean.setLMH_MEMO(rs.getString("LMH_MEMO"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		// TRI_MST 取引先マスタ
		bean.setCustomerName(rs.getString("TRI_NAME"));
		// Master names are null when the LEFT JOIN found no master row.
		bean.setCustomerNameS(rs.getString("TRI_NAME_S"));

		// LM_USE_MST ローン用途マスタ
		bean.setPurposeName(rs.getString("USE_NAME"));
		bean.setPurposeNameS(rs.getString("USE_NAME_S"));

		// BMN_MST 部門マスタ
		bean.setDepartmentName(rs.getString("DEP_NAME"));
		bean.setDepartmentNameS(rs.getString("DEP_NAME_S"));

		// KNR_MST 管理マスタ
		bean.setManagement1Name(rs.getString("KNR_NAME_1"));
		bean.setManagement1NameS(rs.getString("KNR_NAME_S_1"));
		bean.setManagement2Name(rs.getString("KNR_NAME_2"));
		bean.setManagement2NameS(rs.getString("KNR_NAME_S_2"));
		bean.setManagement3Name(rs.getString("KNR_NAME_3"));
		bean.setManagement3NameS(rs.getString("KNR_NAME_S_3"));
		bean.setManagement4Name(rs.getString("KNR_NAME_4"));
		bean.setManagement4NameS(rs.getString("KNR_NAME_S_4"));
		bean.setManagement5Name(rs.getString("KNR_NAME_5"));
		bean.setManagement5NameS(rs.getString("KNR_NAME_S_5"));
		bean.setManagement6Name(rs.getString("KNR_NAME_6"));
		bean.setManagement6NameS(rs.getString("KNR_NAME_S_6"));

		// CUR_MST 通貨マスタ
		bean.setDecimalPoint(rs.getInt("DEC_KETA"));
		// With no currency row, getInt gives 0 for both DEC_KETA and RATE_POW.
		bean.setRatePow(rs.getInt("RATE_POW"));

		// BMN_MST 部門マスタ 金利部門
		bean.setInterestDepartmentName(rs.getString("INTEREST_DEP_NAME"));
		bean.setInterestDepartmentNameS(rs.getString("INTEREST_DEP_NAME_S"));
		return bean;

	}

	/**
	 * ローン登録各国座を取得
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return ローン登録各国座情報 key :会社コード ＋ローン番号 value:各国座行政コード・国番号
	 * @throws TException
	 */
	protected Map<String, Map<CapitalType, List<String>>> getCountryListMap(LoanRegistrySearchCondition cond)
			throws TException {

		// Groups LM_COUNTRY_MST codes by company<>loan number and then by capital type, with the
		// same control-break loop as the header map.
		Map<String, Map<CapitalType, List<String>>> countryListMap = new HashMap<>();
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT cou.*");
			sql.add(" FROM   LM_COUNTRY_MST cou");
			sql.add(" WHERE cou.KAI_CODE = ? ", cond.getCompanyCode());

			if (!Util.isNullOrEmpty(cond.getCapitalType())) {
				sql.add(" AND cou.CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}

			// Restricted to loanNoList when it has entries; when it is null or empty, every
			// country row of the company is read.
			if (loanNoList != null && !loanNoList.isEmpty()) {
				sql.add(" AND ( 1 = 2 ");
				for (String loanNo : loanNoList) {
					sql.add(" OR  cou.KARI_NO = ? ", loanNo);
				}
				sql.add(" )");
			}

			// The ordering keeps each loan's rows adjacent for the grouping loop.
			sql.add(" ORDER BY ");
			sql.add("   cou.KAI_CODE, ");
			sql.add("   cou.KARI_NO, ");
			sql.add("   cou.CAPITAL_KBN ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			String loanKey = "";

			Map<CapitalType, List<String>> countries = new HashMap<>();

			while (rs.next()) {

				// KEY1(ローンKEY)
				String currentLoanKey = getCountryKey(rs);

				// KEY2(元金区分)
				CapitalType currentCapitalType = CapitalType.get(rs.getInt("CAPITAL_KBN"));

				// 初回のみに適用
				if (Util.isNullOrEmpty(loanKey)) {
					loanKey = currentLoanKey;
				}

				if (!loanKey.equals(currentLoanKey)) {
					// put
					countryListMap.put(loanKey, countries);
					countries = new HashMap<>();

					loanKey = currentLoanKey;
				}

				// A list is created on the first row of each capital type, so every list in the
				// map holds at least one code.
				List<String> list = countries.get(currentCapitalType);

				if (list == null) {
					list = new ArrayList<>();
					countries.put(currentCapitalType, list);
				}

				list.add(mappingCountry(rs));
			}

			// Stores the final group, which no key change follows.
			if (!countries.isEmpty()) {
				countryListMap.put(loanKey, countries);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return countryListMap;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ローン登録明細情報を取得
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return ローン登録明細リスト
	 * @throws TException
	 */
	protected Map<String, Map<CapitalType, List<LoanDetail>>> getLoanDetailListMap(LoanRegistrySearchCondition cond)
			throws TException {

		// Groups LM_LOAN_DTL rows by company<>loan number and then by capital type, with the same
		// control-break loop as the header and country maps.
		Map<String, Map<CapitalType, List<LoanDetail>>> detailListMap = new HashMap<>();
		Connection conn = DBUtil.getConnection();

		try {

			// 明細情報
			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT dtl.*");
			sql.add(" FROM   LM_LOAN_DTL dtl");
			sql.add(" WHERE dtl.KAI_CODE = ? ", cond.getCompanyCode());

			if (!Util.isNullOrEmpty(cond.getCapitalType())) {
				sql.add(" AND dtl.LMD_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			}
			// The loan filter comes from loanNoList, which get has already widened with unified
			// loans when asked to include them.
			if (loanNoList != null && !loanNoList.isEmpty()) {
				sql.add(" AND ( 1 = 2 ");
				for (String loanNo : loanNoList) {
					sql.add(" OR  dtl.LMD_KARI_NO = ? ", loanNo);
				}
				sql.add(" )");
			}

			sql.add(" ORDER BY ");
			sql.add("   dtl.KAI_CODE, ");
			sql.add("   dtl.LMD_KARI_NO, ");
			sql.add("   dtl.LMD_CAPITAL_KBN ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			String loanKey = "";

			Map<CapitalType, List<LoanDetail>> details = new HashMap<>();

			while (rs.next()) {

				// KEY1(ローンKEY)
				String currentKey = getDetailKey(rs);

				// KEY2(元金区分)
				CapitalType currentCapitalType = CapitalType.get(rs.getInt("LMD_CAPITAL_KBN"));

				// 初回のみに適用
				if (Util.isNullOrEmpty(loanKey)) {
					loanKey = currentKey;
				}

				if (!loanKey.equals(currentKey)) {
					// put
					detailListMap.put(loanKey, details);
					details = new HashMap<>();

					loanKey = currentKey;
				}

				// A list is created on the first row of each capital type and then extended in
				// result order.
				List<LoanDetail> list = details.get(currentCapitalType);

				if (list == null) {
					list = new ArrayList<>();
					details.put(currentCapitalType, list);
				}

				list.add(mappingDetail(rs));
			}

			if (!details.isEmpty()) {
				detailListMap.put(loanKey, details);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return detailListMap;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 各国座行政コード・国番号を格納
	 * 
	 * @param rs
	 * @return 各国座行政コード・国番号
	 * @throws SQLException
	 */
	protected String mappingCountry(ResultSet rs) throws SQLException {
		return rs.getString("COU_CODE");
	}

	/**
	 * ローン登録明細情報を格納
	 * 
	 * @param rs
	 * @return ローン登録明細
	 * @throws SQLException
	 */
	protected LoanDetail mappingDetail(ResultSet rs) throws SQLException {

		LoanDetail bean = createLoanDetail();

		// LM_LOAN_DTL
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setLMD_KARI_NO(rs.getString("LMD_KARI_NO"));
		bean.setLMD_CAPITAL_KBN(CapitalType.get(rs.getInt("LMD_CAPITAL_KBN")));
		bean.setLMD_SEQ_NO(rs.getInt("LMD_SEQ_NO"));
		// As in mappingHeader, a NULL code read through getInt becomes each type's entry for 0.
		bean.setLMD_INT_KBN(CapitalAddType.get(rs.getInt("LMD_INT_KBN")));
		bean.setLMD_OUT_KBN(CapitalRepayType.get(rs.getInt("LMD_OUT_KBN")));
		bean.setLMD_INTEREST_KBN(InterestType.get(rs.getInt("LMD_INTEREST_KBN")));
		bean.setLMD_HEN_TERM_KBN(RepaymentTerm.get(rs.getInt("LMD_HEN_TERM_KBN")));
		bean.setLMD_SIHA_DATE(rs.getDate("LMD_SIHA_DATE"));
		bean.setLMD_BNK_DATE(rs.getDate("LMD_BNK_DATE"));
		bean.setLMD_KARI_KIN(rs.getBigDecimal("LMD_KARI_KIN"));
		bean.setLMD_HEN_KIN(rs.getBigDecimal("LMD_HEN_KIN"));
		bean.setLMD_ZAN_KIN(rs.getBigDecimal("LMD_ZAN_KIN"));
		bean.setLMD_RATE(rs.getBigDecimal("LMD_RATE"));
		bean.setLMD_STR_DATE(rs.getDate("LMD_STR_DATE"));
		bean.setLMD_END_DATE(rs.getDate("LMD_END_DATE"));
		bean.setLMD_DAYS(rs.getBigDecimal("LMD_DAYS"));
		bean.setLMD_INTEREST_KIN(rs.getBigDecimal("LMD_INTEREST_KIN"));
		bean.setLMD_TOTAL_KIN(rs.getBigDecimal("LMD_TOTAL_KIN"));
		bean.setLMD_DEN_DATE(rs.getDate("LMD_DEN_DATE"));
		bean.setLMD_DEN_NO(rs.getString("LMD_DEN_NO"));
		bean.setLMD_DEL_FLG(DeleteFlag.get(rs.getInt("LMD_DEL_FLG")));

		// The recalculation flag is the one code checked as text first, so a NULL column sets no
		// flag on the bean rather than mapping 0.
		if (!Util.isNullOrEmpty(rs.getString("LMD_CALC_FLG"))) {
			bean.setLMD_CALC_FLG(RecalculationFlag.get(rs.getInt("LMD_CALC_FLG")));
		}

		bean.setLMD_KARI_K_KIN(rs.getBigDecimal("LMD_KARI_K_KIN"));
		bean.setLMD_HEN_K_KIN(rs.getBigDecimal("LMD_HEN_K_KIN"));
		bean.setLMD_ZAN_K_KIN(rs.getBigDecimal("LMD_ZAN_K_KIN"));
		bean.setLMD_SPRD_RATE(rs.getBigDecimal("LMD_SPRD_RATE"));
		bean.setINP_DATE(rs.getTimestamp("INP_DATE"));
		bean.setUPD_DATE(rs.getTimestamp("UPD_DATE"));
		bean.setPRG_ID(rs.getString("PRG_ID"));
		bean.setUSR_ID(rs.getString("USR_ID"));

		return bean;
	}

	public List<LoanHeader> getSummary(LoanRegistrySearchCondition cond) throws TException {
		Map<String, List<LoanHeader>> map = getSummary(cond, true);
		// Runs in list mode, where every row lands in one list under the first row's key, so the
		// map holds at most one entry. The loop returns that list, and null means nothing matched.
		for (List<LoanHeader> list : map.values()) {
			return list;
		}
		return null;
	}

	/**
	 * ローン登録統合ヘッダー情報を取得
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @param isList
	 * @return ローン登録統合ヘッダーリスト
	 * @throws TException
	 */
	public Map<String, List<LoanHeader>> getSummary(LoanRegistrySearchCondition cond, boolean isList)
			throws TException {

		// A TreeMap, so the keys come back in sorted order.
		Map<String, List<LoanHeader>> resultListMap = new TreeMap<>();
		Connection conn = DBUtil.getConnection();
		// A plain SQLCreator used only for its text, which is spliced into the unify-mode balance
		// sum.
		SQLCreator amtData = new SQLCreator();
		// 掛け算の会社なら
		if (ConvertType.MULTIPLICATION.equals(getCompany().getAccountConfig().getConvertType())) {
			// Converts each schedule total with the header's rate: multiplication companies
			// multiply, others divide. NVL treats a missing total as 0 and a missing rate as 1,
			// and the result is rounded to whole units. A total of 1000 at rate 110 gives 110000
			// when multiplying and 9 when dividing (1000 / 110 ≈ 9.09).
			amtData.add("		ROUND(NVL(dtl.LMD_TOTAL_KIN,0)*NVL(hdr.LMH_CUR_RATE,1),0)");

		} else {
			amtData.add("		ROUND(NVL(dtl.LMD_TOTAL_KIN,0)/NVL(hdr.LMH_CUR_RATE,1),0)");
		}

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT ");
			sql.add("        hdr.KAI_CODE, ");
			sql.add("        hdr.LMH_KARI_NO, ");
			sql.add("        hdr.LMH_CAPITAL_KBN, ");
			sql.add("        hdr.LMH_SWAP_KBN, ");
			sql.add("	     hdr.LMH_KNR_NO, ");
			sql.add("	     hdr.LMH_MOTO_NO, ");
			sql.add("	     hdr.LMH_ROLL_KBN, ");
			sql.add("	     hdr.LMH_TEK, ");
			sql.add("	     hdr.LMH_TRI_CODE, ");
			sql.add("	     hdr.LMH_USE_CODE, ");
			sql.add("	     hdr.LMH_KNR_CODE_1, ");
			sql.add("	     hdr.LMH_KNR_CODE_2, ");
			sql.add("	     hdr.LMH_KNR_CODE_3, ");
			sql.add("	     hdr.LMH_KNR_CODE_4, ");
			sql.add("	     hdr.LMH_KNR_CODE_5, ");
			sql.add("	     hdr.LMH_KNR_CODE_6, ");
			sql.add("	     hdr.LMH_KIN, ");
			sql.add("	     hdr.LMH_IN_KIN, ");
			sql.add("	     hdr.LMH_CUR_CODE, ");
			sql.add("	     hdr.LMH_CUR_RATE, ");
			sql.add("	     hdr.LMH_CUR_RATE_S, ");
			sql.add("	     hdr.LMH_KARI_DATE, ");
			sql.add("	     hdr.LMH_BLN_KBN, ");
			sql.add("	     hdr.LMH_BNK_KBN, ");
			sql.add("	     hdr.LMH_RATE, ");
			sql.add("	     hdr.LMH_INTEREST_RATE_KBN, ");
			sql.add("	     hdr.LMH_CALC_KBN, ");
			sql.add("	     hdr.LMH_BASE_DAY, ");
			sql.add("	     hdr.LMH_FRACTION, ");
			sql.add("	     hdr.LMH_INT_CON, ");
			sql.add("	     hdr.LMH_KOZA_CODE, ");
			sql.add("	     hdr.LMH_BMN_CODE, ");
			sql.add("	     hdr.LMH_HEN_HOH, ");
			sql.add("	     hdr.LMH_HEN_KBN, ");
			sql.add("	     hdr.LMH_CYCLE, ");
			sql.add("	     hdr.LMH_STR_DATE, ");
			sql.add("        hdr.LMH_END_DATE, ");
			sql.add("	     hdr.LMH_HEN_KIN_1, ");
			sql.add("	     hdr.LMH_HEN_KIN_2, ");
			sql.add("	     hdr.LMH_HEN_KIN_9, ");
			sql.add("	     hdr.LMH_INTEREST_UNIT_KBN, ");
			sql.add("	     hdr.LMH_INTEREST_CYCLE, ");
			sql.add("	     hdr.LMH_INTEREST_STR_DATE, ");
			sql.add("	     hdr.LMH_INTEREST_END_DATE, ");
			sql.add("	     hdr.LMH_EXCLUSIVE_USR_ID, ");
			sql.add("	     hdr.LMH_EXCLUSIVE_PRG_ID, ");
			sql.add("	     hdr.LMH_DEN_DATE, ");
			sql.add("	     hdr.LMH_DEN_NO, ");
			sql.add("	     hdr.LMH_DEL_FLG, ");
			sql.add("	     hdr.INP_DATE, ");
			sql.add("	     hdr.UPD_DATE, ");
			sql.add("	     hdr.PRG_ID, ");
			sql.add("	     hdr.USR_ID, ");
			sql.add("        hdr.LONG_SHORT_KBN, ");
			sql.add("        hdr.LM_KEY_RATE_KBN, ");
			sql.add("        hdr.LM_TANPO_KBN, ");
			sql.add("        hdr.SIMULATION_KBN, ");
			sql.add("        hdr.CONTRACT_KBN, ");
			sql.add("        hdr.LMH_ORI_IN_KIN, ");
			sql.add("	     hdr.LMH_SPRD_RATE, ");
			sql.add("	     hdr.LMH_IPK_KBN, ");
			sql.add("	     hdr.LMH_HEN_TERM_DATE, ");
			sql.add("	     hdr.LMH_INT_TERM_DATE, ");
			sql.add("        hdr.LMH_IPK_KARI_NO, ");
			sql.add("	     hdr.LMH_MEMO, ");
			sql.add("	     hdr.LMH_INTEREST_BMN_CODE, ");
			sql.add("        tri.TRI_NAME,");
			sql.add("        tri.TRI_NAME_S,");
			sql.add("        us.USE_NAME,");
			sql.add("        us.USE_NAME_S,");
			sql.add("        dep.DEP_NAME,");
			sql.add("        dep.DEP_NAME_S,");
			sql.add("        intdep.DEP_NAME INTEREST_DEP_NAME,");
			sql.add("        intdep.DEP_NAME_S INTEREST_DEP_NAME_S,");
			sql.add("        knr1.KNR_NAME_1,");
			sql.add("        knr1.KNR_NAME_S_1,");
			sql.add("        knr2.KNR_NAME_2,");
			sql.add("        knr2.KNR_NAME_S_2,");
			sql.add("        knr3.KNR_NAME_3,");
			sql.add("        knr3.KNR_NAME_S_3,");
			sql.add("        knr4.KNR_NAME_4,");
			sql.add("        knr4.KNR_NAME_S_4,");
			sql.add("        knr5.KNR_NAME_5,");
			sql.add("        knr5.KNR_NAME_S_5,");
			sql.add("        knr6.KNR_NAME_6,");
			sql.add("        knr6.KNR_NAME_S_6,");

			// 統合の場合のみ、合計の取得処理を行う
			if (cond.isUnify()) {
				// In unify mode each header also carries two sums over its schedule rows that have
				// no LMD_DEN_NO: ZAN_IN_KIN from the raw totals and ZAN_KIN from the converted
				// ones.
				sql.add(" SUM(CASE WHEN dtl.LMD_DEN_NO IS NULL THEN dtl.LMD_TOTAL_KIN ELSE 0 END) ZAN_IN_KIN,");
				sql.add(" SUM(CASE WHEN dtl.LMD_DEN_NO IS NULL THEN");
				sql.add(amtData.toSQL());
				sql.add("                   ELSE 0 END) ZAN_KIN,");
			} else {
				// Outside unify mode both columns are selected as NULL, so mappingSummary can read
				// them by name in either mode.
				sql.add("        NULL ZAN_IN_KIN,");
				sql.add("        NULL ZAN_KIN,");
			}

			sql.add("        cur.RATE_POW,");
			sql.add("        cur.DEC_KETA");
			sql.add(" FROM   LM_LOAN_HDR hdr");
			sql.add(" LEFT   JOIN TRI_MST tri ON hdr.KAI_CODE = tri.KAI_CODE");
			sql.add("                        AND hdr.LMH_TRI_CODE = tri.TRI_CODE");
			sql.add(" LEFT   JOIN LM_USE_MST us ON hdr.KAI_CODE = us.KAI_CODE");
			sql.add("                        AND hdr.LMH_USE_CODE = us.USE_CODE");
			sql.add(" LEFT   JOIN BMN_MST dep ON hdr.KAI_CODE = dep.KAI_CODE");
			sql.add("                        AND hdr.LMH_BMN_CODE = dep.DEP_CODE");
			sql.add(" LEFT   JOIN BMN_MST intdep ON hdr.KAI_CODE = intdep.KAI_CODE");
			sql.add("                           AND hdr.LMH_INTEREST_BMN_CODE = intdep.DEP_CODE");
			sql.add(" LEFT   JOIN KNR1_MST knr1 ON hdr.KAI_CODE = knr1.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_1 = knr1.KNR_CODE_1");
			sql.add(" LEFT   JOIN KNR2_MST knr2 ON hdr.KAI_CODE = knr2.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_2 = knr2.KNR_CODE_2");
			sql.add(" LEFT   JOIN KNR3_MST knr3 ON hdr.KAI_CODE = knr3.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_3 = knr3.KNR_CODE_3");
			sql.add(" LEFT   JOIN KNR4_MST knr4 ON hdr.KAI_CODE = knr4.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_4 = knr4.KNR_CODE_4");
			sql.add(" LEFT   JOIN KNR5_MST knr5 ON hdr.KAI_CODE = knr5.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_5 = knr5.KNR_CODE_5");
			sql.add(" LEFT   JOIN KNR6_MST knr6 ON hdr.KAI_CODE = knr6.KAI_CODE");
			sql.add("                          AND hdr.LMH_KNR_CODE_6 = knr6.KNR_CODE_6");
			sql.add(" LEFT   JOIN CUR_MST cur ON hdr.KAI_CODE = cur.KAI_CODE");
			sql.add("                        AND hdr.LMH_CUR_CODE = cur.CUR_CODE");

			// The schedule join is an inner join, so in unify mode a header with no schedule rows
			// drops out; the GROUP BY below folds the joined rows back to one per header.
			if (cond.isUnify()) {
				sql.add(" INNER JOIN LM_LOAN_DTL dtl ON hdr.KAI_CODE = dtl.KAI_CODE ");
				sql.add("                            AND hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
				sql.add("                            AND hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
			}

			sql.add(" WHERE hdr.KAI_CODE = ? ", cond.getCompanyCode());
			// Only principal header rows are summarised.
			sql.add(" AND hdr.LMH_CAPITAL_KBN = ? ", CapitalType.Principal.value);

			if (!Util.isNullOrEmpty(cond.getContractType())) {
				sql.add(" AND hdr.CONTRACT_KBN = ? ", cond.getContractType().value);
			}

			if (!Util.isNullOrEmpty(cond.getSimulationType())) {
				sql.add(" AND hdr.SIMULATION_KBN = ? ", cond.getSimulationType().value);
			}

			if (!Util.isNullOrEmpty(cond.getLoanNoFrom())) {
				sql.add(" AND hdr.LMH_KARI_NO >= ? ", cond.getLoanNoFrom());
			}
			if (!Util.isNullOrEmpty(cond.getLoanNoTo())) {
				sql.add(" AND hdr.LMH_KARI_NO <= ? ", cond.getLoanNoTo());
			}

			if (!Util.isNullOrEmpty(cond.getLoanDateFrom())) {
				sql.add(" AND hdr.LMH_KARI_DATE >= ? ", cond.getLoanDateFrom());
			}
			if (!Util.isNullOrEmpty(cond.getLoanDateTo())) {
				sql.add(" AND hdr.LMH_KARI_DATE <= ? ", cond.getLoanDateTo());
			}

			if (!Util.isNullOrEmpty(cond.getRepaymentTermDateFrom())) {
				sql.add(" AND hdr.LMH_HEN_TERM_DATE >= ? ", cond.getRepaymentTermDateFrom());
			}
			if (!Util.isNullOrEmpty(cond.getRepaymentTermDateTo())) {
				sql.add(" AND hdr.LMH_HEN_TERM_DATE <= ? ", cond.getRepaymentTermDateTo());
			}

			// ローン管理角度設定
			if (cond.getLoanManagementAngles() != null && !cond.getLoanManagementAngles().isEmpty()) {
				// Each management angle adds its own AND fragment; an angle without codes adds an
				// empty string.
				for (LoanManagementAngleSearchCondition angle : cond.getLoanManagementAngles()) {
					sql.add(getLoanManagementAngleWhere(angle));
				}
			}

			// Filter precedence: a non-empty loanNoList keeps loans unified into any listed loan;
			// otherwise a unify loan number keeps its members; otherwise modify mode keeps only
			// loans not yet unified. loanNoList is an instance field filled by getLoanHeaderMap,
			// so a call made after get on the same instance takes the first branch.
			if (loanNoList != null && !loanNoList.isEmpty()) {
				sql.add(" AND ( 1 = 2 ");
				if (loanNoList != null && !loanNoList.isEmpty()) {
					for (int i = 0; i < loanNoList.size(); i++) {
						sql.add(" OR  hdr.LMH_IPK_KARI_NO = ? ", loanNoList.get(i));
					}
				}
				sql.add("     ) ");
			} else if (!Util.isNullOrEmpty(cond.getUnifyLoanNo())) {

				// Keeps either only the members, or the members together with loans not yet
				// unified into anything.
				if (cond.isUnifyLoanOnly()) {
					sql.add(" AND  hdr.LMH_IPK_KARI_NO = ? ", cond.getUnifyLoanNo());
				} else {
					sql.add(" AND (hdr.LMH_IPK_KARI_NO = ? ", cond.getUnifyLoanNo());
					sql.add(" OR   hdr.LMH_IPK_KARI_NO IS NULL ) ");
				}
			} else if (cond.isModify()) {

				// 統合されていないローンのみ対象
				sql.add(" AND hdr.LMH_IPK_KARI_NO IS NULL ");
			}

			// In unify mode only headers whose LMH_IPK_KBN is Unify take part.
			if (cond.isUnify()) {
				sql.add(" AND hdr.LMH_IPK_KBN = ? ", UnifyType.Unify.value);
			}

			// In modify and unify modes the lock filter is stricter than in getLoanHeaderMap: a
			// locked row is dropped even when this program and user hold the lock.
			if (!cond.isIncludeExclusiveData()
					&& (cond.isModify() || cond.isUnify())) {
				// 排他処理中を含めない設定の場合
				sql.add(" AND hdr.LMH_EXCLUSIVE_PRG_ID IS NULL ");
				sql.add(" AND hdr.LMH_EXCLUSIVE_USR_ID IS NULL ");

			}

			if (!Util.isNullOrEmpty(cond.getCurrencyCode())) {
				sql.add(" AND hdr.LMH_CUR_CODE = ? ", cond.getCurrencyCode());
			}

			if (!Util.isNullOrEmpty(cond.getCustomerCode())) {
				sql.add(" AND hdr.LMH_TRI_CODE = ? ", cond.getCustomerCode());
			}

			if (!Util.isNullOrEmpty(cond.getDepartmentCode())) {
				sql.add(" AND hdr.LMH_BMN_CODE = ? ", cond.getDepartmentCode());
			}

			if (!Util.isNullOrEmpty(cond.getInterestDepartmentCode())) {
				sql.add(" AND hdr.LMH_INTEREST_BMN_CODE = ? ", cond.getInterestDepartmentCode());
			}

			// Deleted headers are always excluded.
			sql.add(" AND hdr.LMH_DEL_FLG = ? ", DeleteFlag.Normal.value);

			// 完済データを含めない（含める条件は何もしない）
			if (!cond.isIncludeCompleted()) {

				// Without includeCompleted, a header stays only if it has at least one schedule
				// row with LMD_OUT_KBN = 1 and no LMD_DEN_NO, or has no schedule rows at all.
				sql.add(" AND (  EXISTS (SELECT 1 ");
				sql.add("         FROM   LM_LOAN_DTL dtl ");
				sql.add("         WHERE  hdr.KAI_CODE = dtl.KAI_CODE ");
				sql.add("         AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
				sql.add("         AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN ");
				sql.add("         AND    dtl.LMD_OUT_KBN = 1 ");
				sql.add("         AND    dtl.LMD_DEN_NO IS NULL) ");
				sql.add("  OR    (SELECT COUNT(*) ");
				sql.add("         FROM   LM_LOAN_DTL dtl ");
				sql.add("         WHERE  hdr.KAI_CODE = dtl.KAI_CODE ");
				sql.add("         AND    hdr.LMH_KARI_NO = dtl.LMD_KARI_NO ");
				sql.add("         AND    hdr.LMH_CAPITAL_KBN = dtl.LMD_CAPITAL_KBN) = 0 ");
				sql.add("    ) ");
			}

			// Lists every non-aggregated selected column; a column added to the SELECT must be
			// added here too, or the database rejects the query.
			sql.add(" GROUP BY ");
			sql.add("    hdr.KAI_CODE, ");
			sql.add("    hdr.LMH_KARI_NO, ");
			sql.add("    hdr.LMH_CAPITAL_KBN, ");
			sql.add("    hdr.LMH_SWAP_KBN, ");
			sql.add("	 hdr.LMH_KNR_NO, ");
			sql.add("	 hdr.LMH_MOTO_NO, ");
			sql.add("	 hdr.LMH_ROLL_KBN, ");
			sql.add("	 hdr.LMH_TEK, ");
			sql.add("	 hdr.LMH_TRI_CODE, ");
			sql.add("	 hdr.LMH_USE_CODE, ");
			sql.add("	 hdr.LMH_KNR_CODE_1, ");
			sql.add("	 hdr.LMH_KNR_CODE_2, ");
			sql.add("	 hdr.LMH_KNR_CODE_3, ");
			sql.add("	 hdr.LMH_KNR_CODE_4, ");
			sql.add("	 hdr.LMH_KNR_CODE_5, ");
			sql.add("	 hdr.LMH_KNR_CODE_6, ");
			sql.add("	 hdr.LMH_KIN, ");
			sql.add("	 hdr.LMH_IN_KIN, ");
			sql.add("	 hdr.LMH_CUR_CODE, ");
			sql.add("	 hdr.LMH_CUR_RATE, ");
			sql.add("	 hdr.LMH_CUR_RATE_S, ");
			sql.add("	 hdr.LMH_KARI_DATE, ");
			sql.add("	 hdr.LMH_BLN_KBN, ");
			sql.add("	 hdr.LMH_BNK_KBN, ");
			sql.add("	 hdr.LMH_RATE, ");
			sql.add("	 hdr.LMH_INTEREST_RATE_KBN, ");
			sql.add("	 hdr.LMH_CALC_KBN, ");
			sql.add("	 hdr.LMH_BASE_DAY, ");
			sql.add("	 hdr.LMH_FRACTION, ");
			sql.add("	 hdr.LMH_INT_CON, ");
			sql.add("	 hdr.LMH_KOZA_CODE, ");
			sql.add("	 hdr.LMH_BMN_CODE, ");
			sql.add("	 hdr.LMH_HEN_HOH, ");
			sql.add("	 hdr.LMH_HEN_KBN, ");
			sql.add("	 hdr.LMH_CYCLE, ");
			sql.add("	 hdr.LMH_STR_DATE, ");
			sql.add("    hdr.LMH_END_DATE, ");
			sql.add("	 hdr.LMH_HEN_KIN_1, ");
			sql.add("	 hdr.LMH_HEN_KIN_2, ");
			sql.add("	 hdr.LMH_HEN_KIN_9, ");
			sql.add("	 hdr.LMH_INTEREST_UNIT_KBN, ");
			sql.add("	 hdr.LMH_INTEREST_CYCLE, ");
			sql.add("	 hdr.LMH_INTEREST_STR_DATE, ");
			sql.add("	 hdr.LMH_INTEREST_END_DATE, ");
			sql.add("	 hdr.LMH_EXCLUSIVE_USR_ID, ");
			sql.add("	 hdr.LMH_EXCLUSIVE_PRG_ID, ");
			sql.add("	 hdr.LMH_DEN_DATE, ");
			sql.add("	 hdr.LMH_DEN_NO, ");
			sql.add("	 hdr.LMH_DEL_FLG, ");
			sql.add("	 hdr.INP_DATE, ");
			sql.add("	 hdr.UPD_DATE, ");
			sql.add("	 hdr.PRG_ID, ");
			sql.add("	 hdr.USR_ID, ");
			sql.add("    hdr.LONG_SHORT_KBN, ");
			sql.add("    hdr.LM_KEY_RATE_KBN, ");
			sql.add("    hdr.LM_TANPO_KBN, ");
			sql.add("    hdr.SIMULATION_KBN, ");
			sql.add("    hdr.CONTRACT_KBN, ");
			sql.add("    hdr.LMH_ORI_IN_KIN, ");
			sql.add("	 hdr.LMH_SPRD_RATE, ");
			sql.add("	 hdr.LMH_IPK_KBN, ");
			sql.add("	 hdr.LMH_HEN_TERM_DATE, ");
			sql.add("	 hdr.LMH_INT_TERM_DATE, ");
			sql.add("    hdr.LMH_IPK_KARI_NO, ");
			sql.add("	 hdr.LMH_MEMO, ");
			sql.add("	 hdr.LMH_INTEREST_BMN_CODE, ");
			sql.add("	 tri.TRI_NAME, ");
			sql.add("	 tri.TRI_NAME_S, ");
			sql.add("	 us.USE_NAME, ");
			sql.add("	 us.USE_NAME_S, ");
			sql.add("	 dep.DEP_NAME, ");
			sql.add("	 dep.DEP_NAME_S, ");
			// The aliased INTEREST_DEP_NAME columns are grouped by their source columns.
			sql.add("	 intdep.DEP_NAME, ");
			sql.add("    intdep.DEP_NAME_S , ");
			sql.add("	 knr1.KNR_NAME_1, ");
			sql.add("	 knr1.KNR_NAME_S_1, ");
			sql.add("	 knr2.KNR_NAME_2, ");
			sql.add("	 knr2.KNR_NAME_S_2, ");
			sql.add("	 knr3.KNR_NAME_3, ");
			sql.add("	 knr3.KNR_NAME_S_3, ");
			sql.add("	 knr4.KNR_NAME_4, ");
			sql.add("	 knr4.KNR_NAME_S_4, ");
			sql.add("	 knr5.KNR_NAME_5, ");
			sql.add("	 knr5.KNR_NAME_S_5, ");
			sql.add("    knr6.KNR_NAME_6, ");
			sql.add("	 knr6.KNR_NAME_S_6, ");
			sql.add("	 cur.RATE_POW, ");
			sql.add("	 cur.DEC_KETA ");

			// Ordered by loan number, not by target loan, so rows for one target can arrive apart;
			// the grouping loop handles that.
			sql.add(" ORDER BY ");
			sql.add("   hdr.KAI_CODE, ");
			sql.add("   hdr.LMH_KARI_NO, ");
			sql.add("   hdr.LMH_CAPITAL_KBN ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			String key = "";
			List<LoanHeader> list = new ArrayList<>();

			while (rs.next()) {

				String currentKey = getResultKey(rs);

				// 初回のみ設定
				if (Util.isNullOrEmpty(key)) {
					key = currentKey;
				}

				// In map mode a key change stores the current list and resumes any list already
				// started for the new key. Rows L1→X, L2→Y, L3→X end as X:[L1, L3] and Y:[L2]. In
				// list mode the condition never holds, so every row joins the first row's list.
				if (!key.equals(currentKey) && !isList) {
					// put
					resultListMap.put(key, list);
					list = resultListMap.containsKey(currentKey) ? resultListMap.get(currentKey) : new ArrayList<LoanHeader>();

					key = currentKey;
				}

				list.add(mappingSummary(rs));
			}

			// 表示するdataがある場合のみ処理
			if (!list.isEmpty()) {
				// 最終のローンデータ
				resultListMap.put(key, list);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			// A query with no rows returns an empty map.
			return resultListMap;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ローン登録統合ヘッダー情報を格納
	 * 
	 * @param rs
	 * @return ローン登録統合ヘッダー
	 * @throws Exception
	 */
	protected LoanHeader mappingSummary(ResultSet rs) throws Exception {

		// Reuses mappingHeader, so the summary SELECT must supply all of its columns, then adds
		// the two balance columns, which are null outside unify mode.
		LoanHeader bean = mappingHeader(rs);

		// ローン残高
		bean.setLoanInputBalance(rs.getBigDecimal("ZAN_IN_KIN"));
		bean.setLoanKeyBalance(rs.getBigDecimal("ZAN_KIN"));

		return bean;
	}

	/**
	 * ローン管理角度情報で検索をかける場合に付加する文字列を取得
	 * 
	 * @param angle
	 * @return 文字列
	 */
	protected String getLoanManagementAngleWhere(LoanManagementAngleSearchCondition angle) {

		// 管理角度がない場合は処理しない。
		if (angle == null || angle.getManagementAngle() == null || LoanManagementAngle.NONE == angle.getManagementAngle()) {
			return "";
		}

		// 管理角度コード(FROM、TO、任意指定)がない場合は処理しない。
		if (Util.isNullOrEmpty(angle.getCodeFrom()) && Util.isNullOrEmpty(angle.getCodeTo())
				&& (angle.getOptionalCodes() == null || angle.getOptionalCodes().isEmpty())) {
			return "";
		}

		// The fragment's text comes from this builder's toString and is appended to getSummary's
		// query as a plain string.
		LMSQLCreator sql = new LMSQLCreator();

		// カラム名を取得
		String column = getLoanManagementAngleColumn(angle.getManagementAngle());

		// From, to and optional codes are ANDed: a range of 100 to 200 together with codes {150,
		// 300} keeps only 150.
		if (!Util.isNullOrEmpty(angle.getCodeFrom())) {
			sql.add(" AND " + column + " >= ? ", angle.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(angle.getCodeTo())) {
			sql.add(" AND " + column + " <= ? ", angle.getCodeTo());
		}
		if (angle.getOptionalCodes() != null && !angle.getOptionalCodes().isEmpty()) {
			// The optional codes are handed to add as a whole collection for the IN placeholder.
			sql.add(" AND " + column + " IN ? ", angle.getOptionalCodes());
		}

		return sql.toString();
	}

	/**
	 * 分析角度用のカラム名を取得
	 * 
	 * @param angle 分析角度
	 * @return カラム名
	 */
	protected String getLoanManagementAngleColumn(LoanManagementAngle angle) {

		// Every angle except SEGMENT reads a header column. SEGMENT reads the us alias of
		// LM_USE_MST, so it works only in a query that joins that table as us, as getSummary does.
		switch (angle) {
			case CUSTOMER:
				return " hdr.LMH_TRI_CODE";
			case SEGMENT:
				return " us.USE_GROUP_KBN";
			case PURPOSE:
				return " hdr.LMH_USE_CODE";
			case BANKACCOUNT:
				return " hdr.LMH_KOZA_CODE";
			case DEPARTMENT:
				return " hdr.LMH_BMN_CODE";
			case MANAGEMENT1:
				return " hdr.LMH_KNR_CODE_1";
			case MANAGEMENT2:
				return " hdr.LMH_KNR_CODE_2";
			case MANAGEMENT3:
				return " hdr.LMH_KNR_CODE_3";
			case MANAGEMENT4:
				return " hdr.LMH_KNR_CODE_4";
			case MANAGEMENT5:
				return " hdr.LMH_KNR_CODE_5";
			case MANAGEMENT6:
				return " hdr.LMH_KNR_CODE_6";
			case INTEREST_DEPARTMENT:
				return " hdr.LMH_INTEREST_BMN_CODE";
			default:
				return "";
		}
	}

	/**
	 * ローン登録ヘッダー情報を取得 KEY1の作成
	 * 
	 * @param rs
	 * @return KEY1
	 * @throws SQLException
	 */
	protected String getHeaderKey(ResultSet rs) throws SQLException {
		// Keys use the company<>loan number form; get builds the same form by hand when pairing
		// unified headers with their schedule rows, so the separator must match in both places.
		return rs.getString("KAI_CODE") + "<>" + rs.getString("LMH_KARI_NO");
	}

	/**
	 * ローン登録各国座情報を取得 KEY1の作成
	 * 
	 * @param rs
	 * @return KEY1
	 * @throws SQLException
	 */
	protected String getCountryKey(ResultSet rs) throws SQLException {
		return rs.getString("KAI_CODE") + "<>" + rs.getString("KARI_NO");
	}

	/**
	 * ローン登録統合ヘッダー情報を取得 KEY1の作成
	 * 
	 * @param rs
	 * @return KEY1
	 * @throws SQLException
	 */
	protected String getResultKey(ResultSet rs) throws SQLException {
		// A header with no target loan gives a key ending in the text null, because string
		// concatenation renders a null column that way.
		return rs.getString("KAI_CODE") + "<>" + rs.getString("LMH_IPK_KARI_NO");
	}

	/**
	 * ローン登録明細情報を取得 KEY1の作成
	 * 
	 * @param rs
	 * @return KEY1
	 * @throws SQLException
	 */
	protected String getDetailKey(ResultSet rs) throws SQLException {
		// Matches getHeaderKey's form, so header and detail maps share keys.
		return rs.getString("KAI_CODE") + "<>" + rs.getString("LMD_KARI_NO");
	}

	/**
	 * 排他ロックをかける
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	public void lock(LoanRegistrySearchCondition cond) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// checkOtherLocked throws when another holder exists, so the UPDATE below runs only
			// when no listed loan is locked by a different program or user.
			checkOtherLocked(cond);

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			sql.add("UPDATE LM_LOAN_HDR SET ");
			sql.add("       LMH_EXCLUSIVE_PRG_ID = ?, ", getProgramCode());
			sql.add("       LMH_EXCLUSIVE_USR_ID = ?, ", getUserCode());
			sql.addYMDHMS("       UPD_DATE = ?, ", getNow());
			sql.add("       PRG_ID = ?, ", getProgramCode());
			sql.add("       USR_ID = ?  ", getUserCode());
			sql.add("WHERE  KAI_CODE = ? ", cond.getCompanyCode());
			// Stamps every capital-type row of each listed loan; an empty result list makes the
			// clause match nothing.
			sql.add(" AND   (1 = 2 ");
			for (LoanHeader bean : cond.getResultList()) {
				sql.add("        OR LMH_KARI_NO = ? ", bean.getLMH_KARI_NO());
			}
			sql.add("       )");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 排他ロックのチェック 排他チェック
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @return false(排他有りの場合は例外)
	 * @throws TException
	 */
	protected boolean checkOtherLocked(LoanRegistrySearchCondition cond) throws TException {

		// Returns false when none of the listed loans is held by another program or user and
		// throws otherwise, so it never returns true.
		Connection conn = DBUtil.getConnection();

		try {

			// ヘッダーテーブルをロックする
			try {
				// NOWAIT makes the table lock fail at once when a conflicting lock exists; any
				// failure becomes a TException with code W01133.
				DBUtil.execute(conn, "LOCK TABLE LM_LOAN_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException ex) {
				throw new TException("W01133");
			}

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT COUNT(*) ");
			sql.add(" FROM   LM_LOAN_HDR ");
			sql.add(" WHERE  KAI_CODE = ? ", cond.getCompanyCode());
			// A row counts when either lock column differs from ours. An unlocked row has NULL in
			// both, and NULL <> value is never true in SQL, so it is not counted.
			sql.add(" AND   (LMH_EXCLUSIVE_PRG_ID <> ?  ", getProgramCode());
			sql.add(" OR     LMH_EXCLUSIVE_USR_ID <> ? ) ", getUserCode());
			sql.add(" AND   (1 = 2 ");
			for (LoanHeader bean : cond.getResultList()) {
				sql.add("        OR LMH_KARI_NO = ? ", bean.getLMH_KARI_NO());
			}
			sql.add("       )");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());

			// 排他データがある場合
			if (count != 0) {
				// A non-zero count becomes a TException carrying the I00036 message.
				throw new TException(getMessage("I00036"));

			}
			return false;

		} catch (TException ex) {
			// Rethrown unchanged, so the message code is not wrapped a second time by the general
			// catch.
			throw ex;
		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 排他ロックを解除する
	 * 
	 * @param cond ローン登録関連情報の検索情報
	 * @throws TException
	 */
	public void unlock(LoanRegistrySearchCondition cond) throws TException {
		// Clears the lock on every capital-type row of the condition's loan, whoever holds it.
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			sql.add("UPDATE LM_LOAN_HDR SET ");
			sql.add("       LMH_EXCLUSIVE_PRG_ID = NULL, ");
			sql.add("       LMH_EXCLUSIVE_USR_ID = NULL, ");
			sql.addYMDHMS(" UPD_DATE = ?, ", getNow());
			sql.add("       PRG_ID = ?, ", getProgramCode());
			sql.add("       USR_ID = ?  ", getUserCode());
			sql.add("WHERE  KAI_CODE = ? ", cond.getCompanyCode());
			sql.add("AND    LMH_KARI_NO = ? ", cond.getLoanNo());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * 自プログラム・自ユーザーの排他ロックをすべて解除する
	 * 
	 * @param companyCode
	 * @throws TException
	 */
	public void unlockAll(String companyCode) throws TException {
		// Clears only the locks this program and user hold within the given company and leaves
		// other holders' locks in place.
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			sql.add("UPDATE LM_LOAN_HDR SET ");
			sql.add("       LMH_EXCLUSIVE_PRG_ID = NULL, ");
			sql.add("       LMH_EXCLUSIVE_USR_ID = NULL, ");
			sql.addYMDHMS(" UPD_DATE = ?, ", getNow());
			sql.add("       PRG_ID = ?, ", getProgramCode());
			sql.add("       USR_ID = ?  ", getUserCode());
			sql.add("WHERE  KAI_CODE = ? ", companyCode);
			sql.add("AND    LMH_EXCLUSIVE_PRG_ID = ? ", getProgramCode());
			sql.add("AND    LMH_EXCLUSIVE_USR_ID = ? ", getUserCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * @return Loan
	 */
	protected Loan createLoan() {
		// Factory hooks used by get and by the mapping methods; a subclass can override them to
		// return its own subtypes.
		return new Loan();
	}

	/**
	 * @return LoanHeader
	 */
	protected LoanHeader createLoanHeader() {
		// Called by mappingHeader for every header it builds, including the summary headers.
		return new LoanHeader();
	}

	/**
	 * @return LoanDetail
	 */
	protected LoanDetail createLoanDetail() {
		// Called by mappingDetail for each schedule row.
		return new LoanDetail();
	}

	/**
	 * 基準日より後の明細が存在するローン番号を取得
	 * 
	 * @param cond
	 * @return 基準日より後の明細が存在するローン番号リスト
	 * @throws TException
	 */
	public List<String> checkUnify(LoanRegistrySearchCondition cond) throws TException {
		// Returns, in loan-number order, the listed loans that have at least one schedule row
		// dated after the condition's repayment term start date.
		List<String> loanNos = new ArrayList<>();
		Connection conn = DBUtil.getConnection();

		try {
			// The compared column follows the control's settlement setting: LMD_SIHA_DATE for
			// PAYMENT_SCHEDULE_DATE, LMD_BNK_DATE otherwise.
			String baseDate = "dtl.LMD_BNK_DATE";
			if (SettlementBaseDateType.PAYMENT_SCHEDULE_DATE.equals(cond.getControl().getSettlementBaseDateType())) {
				baseDate = "dtl.LMD_SIHA_DATE";
			}
			LMSQLCreator sql = new LMSQLCreator();
			sql.add("");
			sql.add(" SELECT  dtl.LMD_KARI_NO ");
			sql.add("        ,COUNT(*) AS cnt ");
			sql.add(" FROM    LM_LOAN_DTL dtl");
			sql.add(" WHERE   dtl.KAI_CODE = ? ", cond.getCompanyCode());
			// The column name is spliced in as text, while the date is bound as a value.
			sql.add(" AND     " + baseDate + " > ? ", cond.getRepaymentTermDateFrom());
			sql.add(" AND    (1 = 2 ");
			for (LoanHeader bean : cond.getResultList()) {
				sql.add("         OR dtl.LMD_KARI_NO = ? ", bean.getLMH_KARI_NO());
			}
			sql.add("        )");
			sql.add(" GROUP BY dtl.LMD_KARI_NO ");
			sql.add(" ORDER BY dtl.LMD_KARI_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				int count = rs.getInt("CNT");

				// A group exists only for a loan number with matching rows, so every row read here
				// has a positive count.
				if (count > 0) {
					loanNos.add(rs.getString("LMD_KARI_NO"));
				}
			}

			// リーソス解放
			DBUtil.close(rs);
			DBUtil.close(statement);

			return loanNos;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * KEY：借入番号
	 * 
	 * @param type 契約種類
	 * @param loanList
	 * 
	 * @throws TException,TMessageListException
	 */
	public void checkOtherCreatedLoanSlip(ContractType type, List<LoanInfo> loanList) throws TException {

		// Collects one message for each listed loan whose header already has an LMD_DEN_NO-style
		// slip number in LMH_DEN_NO, and throws them all together as a TMessageListException; it
		// returns normally when none does.
		Connection conn = DBUtil.getConnection();

		try {

			// ヘッダーテーブルをロックする
			try {
				// The header table is locked NOWAIT first; any failure becomes a TException with
				// code W01133.
				DBUtil.execute(conn, "LOCK TABLE LM_LOAN_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException ex) {
				throw new TException("W01133");
			}

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT  LMH_KARI_NO AS no ");
			sql.add("        ,COUNT(*) AS cnt ");
			sql.add(" FROM    LM_LOAN_HDR ");
			// The company comes from the first LoanInfo, so the list must be non-empty and all
			// entries are taken to belong to that company.
			sql.add(" WHERE   KAI_CODE = ? ", loanList.get(0).getBaseLoan().getKAI_CODE());
			sql.add(" AND     LMH_DEN_NO IS NOT NULL");
			sql.add(" AND    (1 = 2 ");
			for (LoanInfo bean : loanList) {
				sql.add("         OR LMH_KARI_NO = ? ", bean.getBaseLoan().getLMH_KARI_NO());
			}
			sql.add("        )");
			sql.add(" GROUP BY LMH_KARI_NO ");
			sql.add(" ORDER BY LMH_KARI_NO ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<Message> msgs = new ArrayList<>();

			// 契約種目
			String contractType = getWord(ContractType.getCaption(type));

			// Grouping by loan number gives one row per listed loan that has a slip number.
			while (rs.next()) {
				int count = rs.getInt("CNT");

				if (count > 0) {
					// The I00458 message takes the contract caption, the loan number and the
					// caption again.
					Message msg = new Message(getMessage("I00458", contractType, rs.getString("NO"), contractType));
					msgs.add(msg);
				}
			}

			if (!msgs.isEmpty()) {
				throw new TMessageListException(msgs);
			}

			return;
		} catch (TException e) {
			// TExceptions, including the message list raised above when it is one, pass through
			// unchanged.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * KEY：借入番号 ＋借入シーケンス＋支払日付
	 * 
	 * @param type 契約種類
	 * @param loanList
	 * 
	 * @throws TException,TMessageListException
	 */
	public void checkOtherCreatedRepaySlip(ContractType type, List<LoanInfo> loanList) throws TException {

		// Same pattern for schedule rows: each listed row is matched on loan number, sequence and
		// capital type, and every match that already has an LMD_DEN_NO adds one message naming the
		// loan and its payment date.
		Connection conn = DBUtil.getConnection();

		try {

			// 明細テーブルをロックする
			try {
				// The detail table is locked NOWAIT first; any failure becomes a TException with
				// code W01133.
				DBUtil.execute(conn, "LOCK TABLE LM_LOAN_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException ex) {
				throw new TException("W01133");
			}

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT  LMD_KARI_NO AS no");
			sql.add("        ,LMD_SIHA_DATE AS siha");
			sql.add("        ,COUNT(*) AS cnt");
			sql.add(" FROM    LM_LOAN_DTL ");
			// The company is taken from the first LoanInfo, so the list must be non-empty.
			sql.add(" WHERE   KAI_CODE = ? ", loanList.get(0).getBaseLoan().getKAI_CODE());
			sql.add(" AND     LMD_DEN_NO IS NOT NULL");
			sql.add(" AND    (1 = 2 ");
			for (LoanInfo bean : loanList) {
				// Each bracketed triple matches one specific schedule row inside the OR chain.
				sql.add("         OR (LMD_KARI_NO = ? ", bean.getPaticular().getLMD_KARI_NO());
				sql.add("         AND LMD_SEQ_NO = ? ", bean.getPaticular().getLMD_SEQ_NO());
				sql.add("         AND LMD_CAPITAL_KBN = ? ) ", bean.getPaticular().getLMD_CAPITAL_KBN());
			}
			sql.add("        )");
			// Grouping by loan, sequence and payment date gives one result row per matched
			// schedule row.
			sql.add(" GROUP BY  LMD_KARI_NO ");
			sql.add("          ,LMD_SEQ_NO ");
			sql.add("          ,LMD_SIHA_DATE ");
			sql.add(" ORDER BY  LMD_KARI_NO ");
			sql.add("          ,LMD_SIHA_DATE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<Message> msgs = new ArrayList<>();

			// 契約種目
			String contractType = getWord(ContractType.getCaption(type));

			while (rs.next()) {
				int count = rs.getInt("CNT");

				if (count > 0) {
					// The I00459 text takes the caption, the loan number and the payment date
					// formatted by DateUtil.toYMDString; the caption is also passed to Message on
					// its own.
					Message msg = new Message(
							getMessage("I00459", contractType, rs.getString("NO"),
									DateUtil.toYMDString(rs.getDate("SIHA"))),
							contractType);
					msgs.add(msg);
				}
			}

			if (!msgs.isEmpty()) {
				throw new TMessageListException(msgs);
			}

			return;
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * KEY：借入番号 ＋借入シーケンス＋支払日付
	 * 
	 * @param loanList
	 * @param delFlg
	 * 
	 * @throws TException,TMessageListException
	 */
	public void checkUnificationRepaySlip(List<LoanInfo> loanList, boolean delFlg) throws TException {

		// Checks the listed schedule rows whose header has LMH_IPK_KBN = 1 and LMH_DEL_FLG = 0.
		// With delFlg false it reports rows without an LMD_DEN_NO; with delFlg true it reports
		// rows that have one. Each matching row adds one message, I00881 or I00880 respectively,
		// and all are thrown together.
		Connection conn = DBUtil.getConnection();

		try {

			// 明細テーブルをロックする
			try {
				DBUtil.execute(conn, "LOCK TABLE LM_LOAN_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");

			} catch (TException ex) {
				throw new TException("W01133");
			}

			LMSQLCreator sql = new LMSQLCreator();
			sql.add(" SELECT  dtl.LMD_KARI_NO AS no");
			sql.add("        ,dtl.LMD_SIHA_DATE AS siha");
			sql.add("        ,COUNT(*) AS cnt");
			sql.add(" FROM    LM_LOAN_DTL dtl ");
			sql.add(" INNER JOIN LM_LOAN_HDR hdr ON dtl.KAI_CODE = hdr.KAI_CODE");
			sql.add("                           AND dtl.LMD_KARI_NO = hdr.LMH_KARI_NO");
			sql.add("                           AND dtl.LMD_CAPITAL_KBN = hdr.LMH_CAPITAL_KBN");
			// The join requires a non-deleted header for the row's own capital type.
			sql.add("                           AND hdr.LMH_DEL_FLG = 0");
			sql.add(" WHERE   dtl.KAI_CODE = ? ", loanList.get(0).getBaseLoan().getKAI_CODE());
			if (!delFlg) {
				sql.add(" AND     dtl.LMD_DEN_NO IS NULL");
			} else {
				sql.add(" AND     dtl.LMD_DEN_NO IS NOT NULL");
			}

			// Only schedule rows of headers with these header values are counted.
			sql.add("         AND hdr.LMH_IPK_KBN = 1");
			sql.add("         AND hdr.LMH_DEL_FLG = 0");
			sql.add(" AND    (1 = 2 ");
			for (LoanInfo bean : loanList) {
				sql.add("         OR (dtl.LMD_KARI_NO = ? ", bean.getPaticular().getLMD_KARI_NO());
				sql.add("         AND dtl.LMD_SEQ_NO = ? ", bean.getPaticular().getLMD_SEQ_NO());
				sql.add("         AND dtl.LMD_CAPITAL_KBN = ? ) ", bean.getPaticular().getLMD_CAPITAL_KBN());
			}
			sql.add("        )");
			sql.add(" GROUP BY dtl. LMD_KARI_NO ");
			sql.add("          ,dtl.LMD_SEQ_NO ");
			sql.add("          ,dtl.LMD_SIHA_DATE ");
			sql.add(" ORDER BY  dtl.LMD_KARI_NO ");
			sql.add("          ,dtl.LMD_SIHA_DATE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<Message> msgs = new ArrayList<>();

			while (rs.next()) {
				int count = rs.getInt("CNT");

				if (count > 0) {
					Message msg;
					if (!delFlg) {
						// The messages carry only a code, so the caller learns how many rows
						// matched but not which ones.
						msg = new Message("I00881");
						msgs.add(msg);
					} else {
						msg = new Message("I00880");
						msgs.add(msg);
					}
				}
			}

			if (!msgs.isEmpty()) {
				throw new TMessageListException(msgs);
			}

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ローン登録データが存在するかを確認
	 * 
	 * @param cond
	 * @throws TException
	 */
	public void checkExists(LoanRegistrySearchCondition cond) throws TException {

		// Throws a TException with code I00084 when a non-deleted header exists for the
		// condition's company, loan number and capital type; the capital type must be set. There
		// is no catch block, so exceptions raised inside reach the caller as they are.
		Connection conn = DBUtil.getConnection();

		try {
			LMSQLCreator sql = new LMSQLCreator();

			sql.add(" SELECT  COUNT(*) cnt ");
			sql.add(" FROM    LM_LOAN_HDR ");
			sql.add(" WHERE   KAI_CODE = ? ", cond.getCompanyCode());
			sql.add(" AND     LMH_KARI_NO = ? ", cond.getLoanNo());
			sql.add(" AND     LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			sql.add(" AND     LMH_DEL_FLG = 0 ");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());

			// データが存在する
			if (count != 0) {
				// Any non-zero count means the header is already registered.
				throw new TException("I00084");
			}

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * ローン登録データが存在しないかを確認
	 * 
	 * @param cond
	 * @throws TException
	 */
	public void checkNotExists(LoanRegistrySearchCondition cond) throws TException {

		// The inverse of checkExists: throws a TException with code I00882 when no non-deleted
		// header matches, and the capital type must likewise be set.
		Connection conn = DBUtil.getConnection();

		try {

			LMSQLCreator sql = new LMSQLCreator();

			sql.add(" SELECT  COUNT(*) cnt ");
			sql.add(" FROM    LM_LOAN_HDR ");
			sql.add(" WHERE   KAI_CODE = ? ", cond.getCompanyCode());
			sql.add(" AND     LMH_KARI_NO = ? ", cond.getLoanNo());
			sql.add(" AND     LMH_CAPITAL_KBN = ? ", cond.getCapitalType().value);
			sql.add(" AND     LMH_DEL_FLG = 0");

			int count = DBUtil.selectOneInt(conn, sql.toSQL());

			// データが存在しない
			if (count == 0) {
				// A zero count means the header is missing or only logically deleted.
				throw new TException("I00882");
			}

		} finally {

			DBUtil.close(conn);
		}

	}

	/**
	 * 改行と連続した空白を詰めたSQL文を返すSQLCreator
	 */
	protected class LMSQLCreator extends SQLCreator {

		/**
		 * 改行を空白に置換し、連続した空白を詰める
		 * 
		 * @return SQL文
		 */
		@Override
		public String toSQL() {
			// Flattens the accumulated text: newlines become spaces, and three passes that replace
			// two spaces with one each halve every run of spaces. A run of eight spaces ends as
			// one, while a run of sixteen still leaves two, and tabs stay as they are.
			// checkOtherLocked, checkExists and checkNotExists pass this text to selectOneInt.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ",
					" ");
		}

	}

}
