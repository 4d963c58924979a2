/*
 * Builds a trial balance in two steps that must run in order. get first runs setData, which turns
 * the request into a BalanceGetterCondition, aborts on a consistency-check message, and has
 * BalanceGetter write aggregated balances into a work table. getBook then works out the same
 * work-table name from the same condition. It copies those balances, laid over the item-summary
 * master, into a temporary table, reads them back with master names, and maps the rows into a
 * TrialBalanceBook of headers and details. Both tables are flushed once the book is built.
 */
package jp.co.zaltefen.trans2.gl.model.trialBalance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.balance.ConsistencyCheckDao;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 試算表クラス
 */
public class TrialBalanceGetterImpl extends TModel implements TrialBalanceGetter {

	/**
	 * getBook reads the work table that setData fills, so calling getBook alone, or before
	 * setData, reads whatever the work table already holds.
	 */
	@Override
	public TrialBalanceBook get(TrialBalanceGetterCondition condition) throws TException {
		// 残高取得処理
		setData(condition);
		// 試算表作成処理
		TrialBalanceBook book = getBook(condition);
		return book;
	}

	/**
	 * 残高テーブルに集計しデータを保存する。
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void setData(TrialBalanceGetterCondition condition) throws TException {

		// 残高取得条件に変換
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		// 整合性チェック
		ConsistencyCheckDao chk = (ConsistencyCheckDao) getComponent(ConsistencyCheckDao.class);
		// A non-empty message from the consistency check stops the run here, before any balance is
		// written.
		String errorMessage = chk.check(bgc);

		if (!Util.isNullOrEmpty(errorMessage)) {
			throw new TException(errorMessage);
		}

		// 残高取得処理
		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
		// Aggregates balances into the work table named in bgc; getBook later reads that table
		// under the same name.
		bg.setBalance(bgc);

		return;
	}

	/**
	 * 集計条件。
	 * 
	 * @param condition 集計条件
	 * @return 残高取得条件 条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(TrialBalanceGetterCondition condition) {

		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		bgc.setOutputCondition(condition.getOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setItemOrganization(condition.getItemOrganization());
		bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());
		bgc.setSettlementStage(condition.getSettlementStage());
		bgc.setCurrency(condition.getCurrency());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		bgc.setOccurGet(true);

		// 開始日が期首月かどうか
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The fiscal month is taken from the raw condition start date, not the adjusted one passed
		// to setDateFrom; a value of 1 marks the range as starting at the fiscal-year start.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		bgc.setInitial(fiscalMonthFrom == 1 ? true : false);
		// 科目集計
		bgc.setItemSum(true);
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// getBook works out this name again from the same condition, so both must resolve to the
		// same table for the read to see these balances.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * 試算表作成処理。
	 * 
	 * @param condition 試算表条件
	 * @return 試算表
	 * @throws TException
	 */
	protected TrialBalanceBook getBook(TrialBalanceGetterCondition condition) throws TException {

		// The key currency is the default and the functional currency replaces it for
		// CurrencyType.FUNCTIONAL; it is used only in the by-currency branch, to find combinations
		// holding some other currency.
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		String workTableName = bgs.getBalanceWorkTableName(condition);
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0140");

		// The connection is closed in finally, and any failure inside the try is rethrown wrapped
		// in TException.
		Connection conn = DBUtil.getConnection();
		TrialBalanceBook book = null;

		try {
			// 作業テーブル初期化
			DBUtil.execute(conn, "TRUNCATE TABLE " + tempTableName);
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// sql作成
			String sql = " INSERT INTO " + tempTableName + " ( " + " KAI_CODE , " + " DEP_CODE , "
				+ " GROUP1_CODE , " + " GROUP2_CODE , " + " GROUP3_CODE , " + " GROUP1_NAME , " + " GROUP2_NAME , "
				+ " GROUP3_NAME , " + " KMK_CODE , " + " KMK_NAME , " + " HKM_CODE , " + " UKM_CODE , "
				+ " CUR_CODE , " + " PREVIOUS_BALANCE , " + " DEBIT , " + " CREDIT , " + " OCCUR , "
				+ " PREVIOUS_BALANCE_G , " + " DEBIT_G , " + " CREDIT_G , " + " OCCUR_G , " + " ODR , "
				+ " ROW_TYPE  " + "  )  " + " SELECT " + " kmksum.KAI_CODE,  " + " tmpBmn.DEP_CODE,  "
				+ " tmpBmn.GROUP1_CODE,  " + " tmpBmn.GROUP2_CODE,  " + " tmpBmn.GROUP3_CODE,  "
				// 管理1の名称をGROUP1_NAMEに格納する
				+ getManagementColumnName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle())
				+ " GROUP1_NAME, "
				// 管理2の名称をGROUP2_NAMEに格納する
				+ getManagementColumnName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle())
				+ " GROUP2_NAME, "
				// 管理3の名称をGROUP3_NAMEに格納する
				+ getManagementColumnName(condition.getManagementAngleSearchConditions().get(2).getManagementAngle())
				+ " GROUP3_NAME, " + " kmksum.KMK_CODE,  " + " kmksum.KOK_NAME KMK_NAME,  " + " tmp.HKM_CODE,  "
				+ " tmp.UKM_CODE,  " + " tmp.CUR_CODE,  " + " NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, "
				+ " NVL(tmp.DEBIT, 0) DEBIT, " + " NVL(tmp.CREDIT, 0) CREDIT, " + " NVL(tmp.OCCUR, 0) OCCUR, "
				+ " NVL(tmp.PREVIOUS_BALANCE_G, 0) PREVIOUS_BALANCE_G, " + " NVL(tmp.DEBIT_G, 0) DEBIT_G, "
				+ " NVL(tmp.CREDIT_G, 0) CREDIT_G, " + " NVL(tmp.OCCUR_G, 0) OCCUR_G, " + " kmksum.ODR,  "
				+ " tmp.ROW_TYPE  " + " FROM KMK_SUM_MST kmksum  " + " INNER JOIN  "
				+ " (SELECT KAI_CODE,  " + "   DEP_CODE,  " + "   GROUP1_CODE,  " + "   GROUP2_CODE,  "
				+ "   GROUP3_CODE  " + " FROM " + workTableName + "  " + " GROUP BY KAI_CODE,  " + "   DEP_CODE,  "
				+ "   GROUP1_CODE,  " + "   GROUP2_CODE,  " + "   GROUP3_CODE  " + " ) tmpBmn  "
				+ " ON kmksum.KAI_CODE = tmpBmn.KAI_CODE  " + " LEFT OUTER JOIN " + " ( " + " SELECT "
				+ " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, "
				+ " tmp.GROUP3_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, " + " NULL CUR_CODE, "
				+ " SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, " + " SUM(NVL(tmp.DEBIT, 0)) DEBIT, "
				+ " SUM(NVL(tmp.CREDIT, 0)) CREDIT, " + " SUM(CASE " + " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) "
				+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " + " END) OCCUR, " + " 0 PREVIOUS_BALANCE_G, "
				+ " 0 DEBIT_G, " + " 0 CREDIT_G, " + " 0 OCCUR_G, " + " 0 ROW_TYPE " + " FROM " + " " + workTableName
				+ " tmp " + " INNER JOIN KMK_MST kmk " + " ON	tmp.KAI_CODE = kmk.KAI_CODE "
				+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, "
				+ " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, " + " tmp.GROUP3_CODE, " + " tmp.KMK_CODE, "
				+ " tmp.HKM_CODE, " + " tmp.UKM_CODE ";

			// By-currency mode appends ROW_TYPE 1 rows per currency. They cover only items with
			// SUM_KBN 0, and only combinations (tmpc) having at least one row whose currency
			// differs from the chosen key or functional currency. HAVING drops groups whose base
			// and _G sums are all zero. NVL(..., ' ') makes null codes match each other in the
			// join.
			if (condition.isByCurrency()) {
				sql = sql + " UNION ALL " + " SELECT " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " tmp.GROUP1_CODE, "
					+ " tmp.GROUP2_CODE, " + " tmp.GROUP3_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, "
					+ " tmp.UKM_CODE, " + " tmp.CUR_CODE, " + " SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, "
					+ " SUM(NVL(tmp.DEBIT, 0)) DEBIT, " + " SUM(NVL(tmp.CREDIT, 0)) CREDIT, " + " SUM(CASE "
					+ " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) "
					+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " + " END) OCCUR, "
					+ " SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, "
					+ " SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, " + " SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, "
					+ " SUM(CASE " + " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) "
					+ " ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " + " END) OCCUR_G, " + " 1 ROW_TYPE "
					+ " FROM " + workTableName + " tmp " + " INNER JOIN KMK_MST kmk "
					+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " + " AND	tmp.KMK_CODE = kmk.KMK_CODE "
					+ " AND	kmk.SUM_KBN = 0 " + " INNER  JOIN (SELECT tmp.KAI_CODE " + ",tmp.DEP_CODE "
					+ ",tmp.GROUP1_CODE " + ",tmp.GROUP2_CODE " + ",tmp.GROUP3_CODE " + ",tmp.KMK_CODE "
					+ ",tmp.HKM_CODE " + ",tmp.UKM_CODE " + "  FROM   " + workTableName + " tmp "
					+ "  WHERE  tmp.CUR_CODE <> " + SQLUtil.getParam(currency.getCode()) + "  GROUP  BY tmp.KAI_CODE "
					+ "   ,tmp.DEP_CODE " + "   ,tmp.GROUP1_CODE " + "   ,tmp.GROUP2_CODE " + "   ,tmp.GROUP3_CODE "
					+ "   ,tmp.KMK_CODE " + "   ,tmp.HKM_CODE "
					+ "   ,tmp.UKM_CODE " + "  ) tmpc ON tmp.KAI_CODE = " + "tmpc.KAI_CODE " + " AND    tmp.DEP_CODE = "
					+ "tmpc.DEP_CODE " + " AND    NVL(tmp.GROUP1_CODE, ' ') = NVL(" + "tmpc.GROUP1_CODE, ' ') "
					+ " AND    NVL(tmp.GROUP2_CODE, ' ') = NVL(" + "tmpc.GROUP2_CODE, ' ') "
					+ " AND    NVL(tmp.GROUP3_CODE, ' ') = NVL(" + "tmpc.GROUP3_CODE, ' ') "
					+ " AND    tmp.KMK_CODE = " + "tmpc.KMK_CODE "
					+ " AND    NVL(tmp.HKM_CODE, ' ') = NVL(" + "tmpc.HKM_CODE, ' ') "
					+ " AND    NVL(tmp.UKM_CODE, ' ') = NVL(" + "tmpc.UKM_CODE, ' ') " + " GROUP BY "
					+ " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, "
					+ " tmp.GROUP3_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, "
					+ " tmp.CUR_CODE " + " HAVING" + "	SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) <> 0 "
					+ " OR		SUM(NVL(tmp.DEBIT, 0)) <> 0 " + " OR		SUM(NVL(tmp.CREDIT, 0)) <> 0 "
					+ " OR		SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) <> 0 " + " OR		SUM(NVL(tmp.DEBIT_G, 0)) <> 0 "
					+ " OR		SUM(NVL(tmp.CREDIT_G, 0)) <> 0 ";
			}

			// Closes the amounts subquery and matches it to each item and combination, with null
			// group codes compared through NVL ' '. The management joins hang off tmpBmn, and
			// their aliases must match the ones used by getManagementColumnName. Only the
			// requested company, the requested item organization and items with HYJ_KBN 1 are
			// kept.
			sql = sql + " ) tmp " + " ON	kmksum.KAI_CODE = tmp.KAI_CODE " + " AND	kmksum.KMK_CODE = tmp.KMK_CODE "
				+ " AND	tmpBmn.KAI_CODE = tmp.KAI_CODE " + " AND	tmpBmn.DEP_CODE = tmp.DEP_CODE "
				+ " AND	NVL(tmpBmn.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') "
				+ " AND	NVL(tmpBmn.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') "
				+ " AND	NVL(tmpBmn.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') "
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1)
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2)
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3)
				+ " WHERE	kmksum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
				+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode())
				+ " AND	kmksum.HYJ_KBN = 1 ";

			// When any of the three management angles is set, rows whose six amounts are all zero
			// or absent are dropped. With no angle set, zero items stay in the table.
			if ((ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle())
				|| (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle())
				|| (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle())) {
				sql = sql + " AND	(NVL(tmp.PREVIOUS_BALANCE, 0) <> 0 " + " OR	NVL(tmp.DEBIT, 0) <> 0 "
					+ " OR	NVL(tmp.CREDIT, 0) <> 0 " + " OR	NVL(tmp.PREVIOUS_BALANCE_G, 0) <> 0 "
					+ " OR	NVL(tmp.DEBIT_G, 0) <> 0 " + " OR	NVL(tmp.CREDIT_G, 0) <> 0) ";
			}

			// Runs the INSERT ... SELECT that fills the temporary table; nothing is read back
			// until it completes.
			DBUtil.execute(conn, sql);

			// Reads the temporary table back with department, sub-item, detail-item and currency
			// details from the masters. Left joins leave names null when a master row is missing;
			// for ROW_TYPE 0 rows CUR_CODE is NULL, so no currency row matches.
			sql = " SELECT  " + "tmp.KAI_CODE,  " + "tmp.DEP_CODE,  " + "bmn.DEP_NAME,  "
				+ "bmn.DEP_NAME_S,  " + "tmp.GROUP1_CODE,  " + "tmp.GROUP2_CODE,  " + "tmp.GROUP3_CODE,  "
				+ "tmp.GROUP1_NAME,  "
				+ "tmp.GROUP2_NAME,  "
				+ "tmp.GROUP3_NAME,  " + "tmp.KMK_CODE,  " + "tmp.KMK_NAME,  " + "tmp.HKM_CODE,  "
				+ "hkm.HKM_NAME,  " + "hkm.HKM_NAME_S,  " + "tmp.UKM_CODE,  " + "ukm.UKM_NAME,  "
				+ "ukm.UKM_NAME_S,  " + "tmp.CUR_CODE,  " + "cur.DEC_KETA,  " + "tmp.PREVIOUS_BALANCE,  "
				+ "tmp.DEBIT,  " + "tmp.CREDIT,  " + "tmp.OCCUR,  " + " "
				+ "tmp.PREVIOUS_BALANCE_G,  " + "tmp.DEBIT_G,  " + "tmp.CREDIT_G,  "
				+ "tmp.OCCUR_G,  " + "tmp.ROW_TYPE,  " + "kmk.SUM_KBN" + " " + " FROM  "
				+ tempTableName + " tmp " + " LEFT OUTER JOIN BMN_MST bmn " + " ON    tmp.KAI_CODE = bmn.KAI_CODE "
				+ " AND 	tmp.DEP_CODE = bmn.DEP_CODE " + " LEFT OUTER JOIN CUR_MST cur "
				+ " ON	tmp.KAI_CODE = cur.KAI_CODE " + " AND	tmp.CUR_CODE = cur.CUR_CODE "
				+ " LEFT OUTER JOIN KMK_MST kmk " + " ON 	tmp.KAI_CODE = kmk.KAI_CODE "
				+ " AND 	tmp.KMK_CODE = kmk.KMK_CODE " + " LEFT OUTER JOIN HKM_MST hkm "
				+ " ON 	tmp.KAI_CODE = hkm.KAI_CODE " + " AND 	tmp.KMK_CODE = hkm.KMK_CODE "
				+ " AND	tmp.HKM_CODE = hkm.HKM_CODE " + " LEFT OUTER JOIN UKM_MST ukm "
				+ " ON	tmp.KAI_CODE = ukm.KAI_CODE " + " AND	tmp.KMK_CODE = ukm.KMK_CODE "
				+ " AND	tmp.HKM_CODE = ukm.HKM_CODE " + " AND	tmp.UKM_CODE = ukm.UKM_CODE "
				+ " WHERE	tmp.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());

			// mapping depends on this order. Rows for one department/group combination must be
			// contiguous, because a header starts whenever those keys change. The CASE terms put
			// the item row before its sub-items and detail items, and ROW_TYPE 0 sorts before
			// ROW_TYPE 1.
			sql += " ORDER BY " + " tmp.DEP_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, "
				+ " tmp.GROUP3_CODE, " + " tmp.ODR, " + " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, "
				+ " tmp.HKM_CODE, " + " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, " + " tmp.UKM_CODE, "
				+ " tmp.ROW_TYPE, " + " tmp.CUR_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// Maps rows while the result set is still open; the result set and statement are
			// closed only after this returns.
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
			// 作業テーブルのデータ消去
			DBUtil.flush(conn, workTableName);
			DBUtil.flush(conn, tempTableName);

		} catch (Exception e) {
			// Any exception, including SQL errors from either statement, is wrapped in TException;
			// the connection is still closed in finally.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 管理コードを条件に応じたカラムに変換した管理名称を取得する。
	 * 
	 * @param managementAngle 管理条件
	 * @return カラム（関数）
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {
		// Returns an alias.column expression for a GROUPn_NAME column, using the same aliases
		// getManagementJoinSql assigns. NONE yields the SQL literal NULL, so that name is null.
		// Any value not listed returns an empty string.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "gbmn.DEP_NAME";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "gtri.TRI_NAME";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return "gstri.TRI_NAME";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "gemp.EMP_NAME";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "gknr1.KNR_NAME_1";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "gknr2.KNR_NAME_2";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "gknr3.KNR_NAME_3";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "gknr4.KNR_NAME_4";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "gknr5.KNR_NAME_5";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "gknr6.KNR_NAME_6";
		}

		return "";
	}

	/**
	 * 管理コードを条件に応じたオブジェクトの結合sqlを取得する。
	 * 
	 * @param managementAngle 管理条件
	 * @param index 管理コードのINDEX
	 * @return 結合sql
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {
		// Builds the LEFT OUTER JOIN for the management angle at position index, keyed on
		// tmpBmn.GROUPn_CODE. For example, CUSTOMER with index 2 joins TRI_MST as gtri on
		// tmpBmn.GROUP2_CODE = gtri.TRI_CODE. NONE adds no join, which matches the NULL column
		// from getManagementColumnName.
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return " LEFT OUTER JOIN BMN_MST gbmn " + " ON	tmpBmn.KAI_CODE = gbmn.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gbmn.DEP_CODE ";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST gtri " + " ON	tmpBmn.KAI_CODE = gtri.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gtri.TRI_CODE ";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			// SUMCUSTOMER joins the same TRI_MST table as CUSTOMER, but under its own alias gstri,
			// matching the gstri.TRI_NAME column.
			return " LEFT OUTER JOIN TRI_MST gstri " + " ON	tmpBmn.KAI_CODE = gstri.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gstri.TRI_CODE ";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return " LEFT OUTER JOIN EMP_MST gemp " + " ON	tmpBmn.KAI_CODE = gemp.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gemp.EMP_CODE ";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return " LEFT OUTER JOIN KNR1_MST gknr1 " + " ON	tmpBmn.KAI_CODE = gknr1.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return " LEFT OUTER JOIN KNR2_MST gknr2 " + " ON	tmpBmn.KAI_CODE = gknr2.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return " LEFT OUTER JOIN KNR3_MST gknr3 " + " ON	tmpBmn.KAI_CODE = gknr3.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return " LEFT OUTER JOIN KNR4_MST gknr4 " + " ON	tmpBmn.KAI_CODE = gknr4.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr4.KNR_CODE_4 ";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return " LEFT OUTER JOIN KNR5_MST gknr5 " + " ON	tmpBmn.KAI_CODE = gknr5.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr5.KNR_CODE_5 ";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return " LEFT OUTER JOIN KNR6_MST gknr6 " + " ON	tmpBmn.KAI_CODE = gknr6.KAI_CODE "
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr6.KNR_CODE_6 ";
		}

		return "";
	}

	/**
	 * RecordsetのMapping
	 * 
	 * @param condition 条件
	 * @param rs 取得したrs
	 * @return マッピングした結果
	 * @throws Exception
	 */
	protected TrialBalanceBook mapping(TrialBalanceGetterCondition condition, ResultSet rs) throws Exception {
		// DataBook
		TrialBalanceBook book = new TrialBalanceBook();
		book.setCondition(condition);
		// The page size starts as pageRowNo and shrinks by 2 when management 3 is set, or by 1
		// when only management 2 is set. For example, 40 becomes 38 or 39, and 0 is left
		// unchanged.
		book.setMaxRowCount(condition.getPageRowNo());

		if (condition.getPageRowNo() != 0) {

			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				// 管理3指定時
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (ManagementAngle.NONE != condition
				.getManagementAngleSearchConditions()
				.get(1)
				.getManagementAngle()) {
				// 管理2指定時

				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// The trackers start as null. equals on a non-null string returns false for null, so the
		// first row always opens a header.
		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		while (rs.next()) {
			// A new header is added when any of the department or three group codes differs from
			// the previous row, with nulls normalized through Util.avoidNull; this relies on the
			// ORDER BY in getBook.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode) || // 1.部門
				!Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code) || // 2.管理1
				!Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code) || // 3.管理2
				!Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code)) { // 4.管理3
				TrialBalanceHeader header = getHeader(rs);
				book.addHeader(header);
			}

			// ROW_TYPE 0 yields one detail. A by-currency row yields two details that are added
			// together, so a page break never separates them.
			if (rs.getInt("ROW_TYPE") == 0) {
				// 科目行
				TrialBalanceDetail detail = getDetail(rs, false);
				book.addDetail(detail);

			} else {
				// 2行合わせて1データとし改ページを入れない
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();

				// The first detail reads the _G amount columns as the currency row; the second
				// reads the base amount columns from the same row as the key-currency row.
				list.add(getDetail(rs, true));
				list.add(getDetail(rs, false));

				book.addDetailsWhenNoSpaceThenNewPage(list);
			}

			// Remembers this row's normalized codes so the next row can decide whether it starts a
			// new header.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));

		}

		return book;
	}

	/**
	 * @param rs
	 * @return TrialBalanceHeader
	 * @throws Exception
	 */
	protected TrialBalanceHeader getHeader(ResultSet rs) throws Exception {
		// Header values come from the current row, which is the first row of a new
		// department/group combination; DEP_NAME comes from the BMN_MST left join and may be null.
		TrialBalanceHeader header = new TrialBalanceHeader();

		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

		return header;
	}

	/**
	 * @param rs
	 * @param isForeignCurrency 外貨行フラグ true:外貨の行
	 * @return TrialBalanceDetail
	 * @throws Exception
	 */
	protected TrialBalanceDetail getDetail(ResultSet rs, boolean isForeignCurrency) throws Exception {
		TrialBalanceDetail detail = new TrialBalanceDetail();

		// For ROW_TYPE 0 the level follows the most specific code present: detail item when
		// UKM_CODE is set, sub-item when only HKM_CODE is set, otherwise item. ROW_TYPE 1 rows are
		// typed by the isForeignCurrency flag instead.
		if (rs.getInt("ROW_TYPE") == 0) {
			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				detail.setRowType(TrialBalanceDetail.RowType.DetailItem);
			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				detail.setRowType(TrialBalanceDetail.RowType.SubItem);
			} else {
				detail.setRowType(TrialBalanceDetail.RowType.Item);
			}
		} else {
			if (isForeignCurrency) {
				detail.setRowType(TrialBalanceDetail.RowType.Currency);
			} else {
				detail.setRowType(TrialBalanceDetail.RowType.KeyCurrency);
			}
		}

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		// Items with SUM_KBN 2 get null amounts and a null balance. getBook builds by-currency
		// rows only for SUM_KBN 0, so those null amounts only appear on ROW_TYPE 0 rows.
		if (rs.getInt("SUM_KBN") == 2) { // 集計科目の場合、空白とする

			detail.setPreviousBalance(null);
			detail.setDebit(null);
			detail.setCredit(null);
			detail.setOccur(null);
			detail.setBalance(null);

		} else {
			if (isForeignCurrency) {
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));
				detail.setDebit(rs.getBigDecimal("DEBIT_G"));
				detail.setCredit(rs.getBigDecimal("CREDIT_G"));
				detail.setOccur(rs.getBigDecimal("OCCUR_G"));

			} else {
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
				detail.setDebit(rs.getBigDecimal("DEBIT"));
				detail.setCredit(rs.getBigDecimal("CREDIT"));
				detail.setOccur(rs.getBigDecimal("OCCUR"));
			}

			// The balance is the previous balance plus the occurrence: 500 plus 70 gives 570. The
			// insert applied NVL to every amount, so neither operand comes back null here.
			detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));
		}

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// getInt returns 0 for SQL NULL, so ROW_TYPE 0 rows get 0 decimal places because their
		// NULL currency finds no CUR_MST row.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		return detail;
	}
}
