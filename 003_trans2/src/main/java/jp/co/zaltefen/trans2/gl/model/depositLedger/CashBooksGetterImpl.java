/*
 * Builds a ledger book of cash and bank deposit accounts for a period. It first hands
 * BalanceGetter a condition naming a work table, then cleans that table with SQL and reads it back
 * through one UNION ALL query. The queries treat ROW_TYPE 0 rows as carried-forward balances and
 * ROW_TYPE 1 rows as slip lines, and the query turns them into up to seven output row types, 0 to
 * 6: carried-forward balances, single movements, daily totals, period totals and closing balances,
 * with separate per-currency rows when byCurrency is set. mapping walks the sorted rows in order,
 * opening a header whenever the department, account, sub-account or detail-account code changes,
 * turning each row into a detail through getDetail, and keeping a running balance that restarts at
 * every carried-forward row. setData and getBook both look up the work table name from
 * BalanceGetterSetting with the same condition, so setData must run before getBook, as get does.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 現預金出納帳取得
 */
public class CashBooksGetterImpl extends TModel implements CashBooksGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetter#get(CashBooksGetterCondition)
	 */
	public CashBooksBook get(CashBooksGetterCondition condition) throws TException {
		// Order matters here: getBook only adjusts and reads the work table whose name setData
		// passes to BalanceGetter.setBalance, and it does not call setBalance itself.
		setData(condition);
		
		// 現預金出納帳を取得
		return getBook(condition);
	}
	
	/**
	 * 残高をワークテーブルに登録する。
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void setData(CashBooksGetterCondition condition) throws TException {
		
		// 残高集計条件を生成
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);
		
		// 残高を一時作業テーブルに登録する。
		BalanceGetter bg = (BalanceGetter)getComponent(BalanceGetter.class);
		// The condition carries the work table name chosen in getBalanceGetterCondition; getBook
		// later deletes from, inserts into and selects from that same table.
		bg.setBalance(bgc);
	}
	
	/**
	 * 残高集計条件を生成する。
	 * 
	 * @param condition 条件
	 * @return BalanceGetterCondition 残高集計条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(CashBooksGetterCondition condition) {

		// Built through the protected factory, so a subclass can supply its own
		// BalanceGetterCondition subtype; every setting below is written onto this one object.
		BalanceGetterCondition bgc = createBalanceGetterCondition();

		// 共通項目
		bgc.setCompany(condition.getCompany());
		// The period, item range, output options, slip state flags and currency settings are
		// copied as given, with no checks made here.
		bgc.setDateFrom(condition.getDateFrom());
		bgc.setDateTo(condition.getDateTo());
		bgc.setOutputCondition(condition.getOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setItemOrganization(condition.getItemOrganization());
		bgc.setItemFrom(condition.getItemFrom());
		bgc.setItemTo(condition.getItemTo());
		bgc.setOptionalItems(condition.getOptionalItems());
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());
		bgc.setSettlementStage(condition.getSettlementStage());
		bgc.setCurrency(condition.getCurrency());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		
		// Both flags are fixed to true whatever the incoming condition holds, so a caller cannot
		// turn them off through CashBooksGetterCondition.
		bgc.setOccurGet(true);
		bgc.setOnlyCashAndBankDeopsistsItem(true);

		// 開始日が期首月の1日
		TContainer container = TContainerFactory.getContainer();
		CloseManager cm = (CloseManager) container.getComponent(CloseManager.class);
		// The fiscal month comes from the CloseManager in the global container, looked up for the
		// start date and the condition's company.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		// Initial is true only when the start date is day 1 of fiscal month 1; e.g. if
		// getFiscalMonth returns 1 and the start date is the 1st, it is true, while the 2nd of
		// that month or the 1st of fiscal month 2 gives false.
		bgc.setInitial(fiscalMonthFrom == 1 && DateUtil.getDay(condition.getDateFrom()) == 1);
	
		// Fixed to false for every call, whatever the incoming condition holds.
		bgc.setItemSum(false);

		// ワークテーブル取得
		BalanceGetterSetting bgs = (BalanceGetterSetting)get(BalanceGetterSetting.class);
		// getBook calls getBalanceWorkTableName again with the same condition; if the two calls
		// resolve to different tables, getBook will query a table other than the one BalanceGetter
		// was given.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);
		
		return bgc;
	}


	/**
	 * 現預金出納帳を取得する。
	 * 
	 * @param condition 条件
	 * @return 現預金出納帳
	 * @throws TException
	 */
	protected CashBooksBook getBook(CashBooksGetterCondition condition) throws TException {
		// The key currency is the default, and only CurrencyType.FUNCTIONAL swaps in the
		// functional currency; this value is used only when byCurrency is false, as the fixed
		// CUR_CODE of the daily and period total rows.
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// 機能通貨
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}
		
		// Obtained outside the try, so a failure here is not wrapped in TException; once obtained,
		// the finally block closes it on every path.
		Connection conn = DBUtil.getConnection();

		Statement statement;
		ResultSet rs;
		CashBooksBook book = null;
		
		BalanceGetterSetting bgs = (BalanceGetterSetting)get(BalanceGetterSetting.class);
		// Same lookup as in getBalanceGetterCondition, so every statement below targets the table
		// BalanceGetter was handed.
		String workTableName = bgs.getBalanceWorkTableName(condition);

		// The delete below removes the ROW_TYPE 0 rows of each company, department, account,
		// sub-account, detail-account and currency group whose key and foreign balances both net
		// to zero; e.g. rows of 500 and -500 whose PREVIOUS_BALANCE_G also nets to 0 are both
		// deleted. Null sub-account and detail-account codes are matched through NVL to a blank,
		// so null equals null. PREVIOUS_BALANCE_G has no NVL, so a group whose foreign balances
		// are all NULL sums to NULL, fails the HAVING test and is kept.
		try {
			
			// 残高0のデータを削除する
			String sql = new StringBuilder()
				.append(" DELETE FROM ").append(workTableName)
				.append(" WHERE EXISTS ( ")
				.append(" SELECT\t1 ")
				.append(" FROM ( ")
				.append(" SELECT ")
				.append(" t.KAI_CODE, ")
				.append(" t.DEP_CODE, ")
				.append(" t.KMK_CODE, ")
				.append(" t.HKM_CODE, ")
				.append(" t.UKM_CODE, ")
				.append(" t.CUR_CODE  ")
				.append(" FROM ")
				.append(" ").append(workTableName).append(" t ")
				.append(" WHERE t.ROW_TYPE = 0 ")
				.append(" GROUP BY ")
				.append(" t.KAI_CODE, ")
				.append(" t.DEP_CODE, ")
				.append(" t.KMK_CODE, ")
				.append(" t.HKM_CODE, ")
				.append(" t.UKM_CODE, ")
				.append(" t.CUR_CODE  ")
				.append(" HAVING \tSUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 ")
				.append(" AND\t\tSUM(PREVIOUS_BALANCE_G) = 0 ")
				.append(" ) tmp ")
				.append(" WHERE ").append(workTableName).append(".KAI_CODE = tmp.KAI_CODE ")
				.append(" AND\t").append(workTableName).append(".DEP_CODE = tmp.DEP_CODE ")
				.append(" AND\t").append(workTableName).append(".KMK_CODE = tmp.KMK_CODE ")
				.append(" AND\t").append(workTableName).append(".CUR_CODE = tmp.CUR_CODE ")
				.append(" AND\tNVL(").append(workTableName).append(".HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') ")
				.append(" AND\tNVL(").append(workTableName).append(".UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') ")
				.append(" ) ")
				.append(" AND\tROW_TYPE = 0 ")
				.toString();

			// Runs before the insert, so a group deleted here as zero still gets a fresh zero
			// opening row if it has movements, while a zero group without movements drops out of
			// the ledger entirely.
			DBUtil.execute(conn, sql);

			// 前繰残高のない通貨の残高を作成する
			sql = new StringBuilder()
				.append(" INSERT INTO ").append(workTableName).append(" ( ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" CUR_CODE, ")
				.append(" DEBIT, ")
				.append(" CREDIT, ")
				.append(" PREVIOUS_BALANCE, ")
				.append(" DEBIT_G, ")
				.append(" CREDIT_G, ")
				.append(" PREVIOUS_BALANCE_G, ")
				.append(" ROW_TYPE ")
				.append(" ) ")
				.append(" SELECT ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE, ")
				.append(" tmp.CUR_CODE, ")
				.append(" 0, ")
				.append(" 0, ")
				.append(" 0, ")
				.append(" 0, ")
				.append(" 0, ")
				.append(" 0, ")
				.append(" 0 ")
				.append(" FROM ")
				.append(" ").append(workTableName).append(" tmp ")
				.append(" WHERE tmp.ROW_TYPE = 1 ")
				.append(" AND\tNOT EXISTS ( ")
				.append(" SELECT\t1 ")
				.append(" FROM\t\t").append(workTableName).append(" tmp2 ")
				.append(" WHERE\t\ttmp.KAI_CODE = tmp2.KAI_CODE ")
				.append(" AND\t\ttmp.DEP_CODE = tmp2.DEP_CODE ")
				.append(" AND\t\ttmp.KMK_CODE = tmp2.KMK_CODE ")
				.append(" AND\t\tNVL(tmp.HKM_CODE, ' ') = NVL(tmp2.HKM_CODE, ' ') ")
				.append(" AND\t\tNVL(tmp.UKM_CODE, ' ') = NVL(tmp2.UKM_CODE, ' ') ")
				.append(" AND\t\tNVL(tmp.GROUP1_CODE, ' ') = NVL(tmp2.GROUP1_CODE, ' ') ")
				.append(" AND\t\tNVL(tmp.GROUP2_CODE, ' ') = NVL(tmp2.GROUP2_CODE, ' ') ")
				.append(" AND\t\tNVL(tmp.GROUP3_CODE, ' ') = NVL(tmp2.GROUP3_CODE, ' ') ")
				.append(" AND\t\ttmp.CUR_CODE = tmp2.CUR_CODE ")
				.append(" AND\t\ttmp2.ROW_TYPE = 0 ")
				.append(" ) ")
				.append(" GROUP BY ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE, ")
				.append(" tmp.CUR_CODE ")
				.toString();

			// Executes the insert built above. It adds one all-zero ROW_TYPE 0 row per company,
			// department, account, sub-account, detail-account and currency group that has
			// ROW_TYPE 1 movements but no matching ROW_TYPE 0 row, where the match also compares
			// the three GROUP codes. As a result, every group with movements produces a
			// carried-forward row in the query below, and that row sorts ahead of its details, so
			// mapping has a starting balance before it adds the first movement.
			DBUtil.execute(conn, sql);
			
			// 現預金出納帳SQLを作成
			sql = " SELECT " +
					" 	tmp.DEP_CODE," +
					" 	bmn.DEP_NAME," +
					" 	bmn.DEP_NAME_S," +
					" 	tmp.KMK_CODE," +
					" 	kmk.KMK_NAME," +
					" 	kmk.KMK_NAME_S," +
					" 	tmp.HKM_CODE," +
					" 	hkm.HKM_NAME," +
					" 	hkm.HKM_NAME_S," +
					" 	tmp.UKM_CODE," +
					" 	ukm.UKM_NAME," +
					" 	ukm.UKM_NAME_S," +
					" 	kmk.DC_KBN KMK_DC_KBN," +
					" 	kmk.HKM_KBN," +
					" 	tmp.DEN_DATE," +
					" 	tmp.DEN_NO," +
					" 	tmp.DC_KBN SWK_DC_KBN," +
					" 	tmp.KEIJYO_DEP_CODE SWK_DEP_CODE," +
					" 	sbmn.DEP_NAME SWK_DEP_NAME," +
					" 	sbmn.DEP_NAME_S SWK_DEP_NAME_S," +
					" 	tmp.AT_KMK_CODE," +
					" 	akmk.KMK_NAME AT_KMK_NAME," +
					" 	akmk.KMK_NAME_S AT_KMK_NAME_S," +
					" 	tmp.TRI_CODE," +
					" 	tri.TRI_NAME," +
					" 	tri.TRI_NAME_S," +
					" 	tmp.CUR_CODE," +
					" 	cur.DEC_KETA," +
					" 	tmp.DEBIT," +
					" 	tmp.CREDIT," +
					" 	tmp.PREVIOUS_BALANCE," +
					" 	tmp.DEBIT_G," +
					" 	tmp.CREDIT_G," +
					" 	tmp.PREVIOUS_BALANCE_G," +
					" 	tmp.GYO_TEK_CODE," +
					" 	tmp.GYO_TEK," +
					" 	tmp.SEI_NO," +
					" 	tmp.DEN_SYU_CODE," +
					" 	densyu.DEN_SYU_NAME," +
					" 	densyu.DEN_SYU_NAME_S," +
					" 	tmp.UPD_KBN," +
					" 	tmp.RATE," +
					" 	tmp.HAS_DATE," +
					" 	tmp.ROW_TYPE " +
					" FROM " +
					" 	( ";

			// byCurrency adds type 1, the ROW_TYPE 0 balances summed per currency, and type 5, a
			// per-currency closing balance over ROW_TYPE 0 and 1 rows together that follows the
			// account's nature. E.g. a carried-forward balance of 1,000 with a debit of 300 and a
			// credit of 200 gives 1,100 when kmk.DC_KBN is 0, and 1,000 + 200 - 300 = 900
			// otherwise.
			if (condition.byCurrency) {

				// 通貨ごと前繰残
				sql += " SELECT " +
						" 	KAI_CODE," +
						" 	DEP_CODE," +
						" 	KMK_CODE," +
						" 	HKM_CODE," +
						" 	UKM_CODE," +
						" 	NULL DEN_DATE," +
						" 	NULL TUKIDO," +
						" 	NULL DEN_NO," +
						" 	NULL GYO_NO," +
						" 	NULL DC_KBN," +
						" 	NULL KEIJYO_DEP_CODE," +
						" 	NULL AT_KMK_CODE," +
						" 	NULL TRI_CODE," +
						" 	CUR_CODE," +
						" 	0 DEBIT," +
						" 	0 CREDIT," +
						" 	SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE," +
						" 	0 DEBIT_G," +
						" 	0 CREDIT_G," +
						" 	SUM(PREVIOUS_BALANCE_G) PREVIOUS_BALANCE_G," +
						" 	NULL GYO_TEK_CODE," +
						" 	NULL GYO_TEK," +
						" 	NULL SEI_NO," +
						" 	NULL DEN_SYU_CODE," +
						" 	NULL UPD_KBN," +
						" 	NULL RATE," +
						" 	NULL HAS_DATE," +
						" 	1 ROW_TYPE" +
						" FROM " +
						" 	" + workTableName +
						" WHERE ROW_TYPE = 0 " +
						" GROUP BY " +
						" 	KAI_CODE," +
						" 	DEP_CODE," +
						" 	KMK_CODE," +
						" 	HKM_CODE," +
						" 	UKM_CODE," +
						" 	CUR_CODE ";

				// 通貨ごと残高
				sql += " UNION ALL " +

						" SELECT " +
						" 	tmp.KAI_CODE," +
						" 	tmp.DEP_CODE," +
						" 	tmp.KMK_CODE," +
						" 	tmp.HKM_CODE," +
						" 	tmp.UKM_CODE," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	tmp.CUR_CODE," +
						" 	0," +
						" 	0," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	)," +
						" 	0," +
						" 	0," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " +
						" 		ELSE NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " +
						" 	END " +
						" 	)," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL," +
						" 	NULL RATE," +
						" 	NULL HAS_DATE," +
						" 	5 ROW_TYPE " +
						" FROM " +
						" 	" + workTableName + " tmp " +
						" INNER JOIN KMK_MST kmk " +
						" ON	tmp.KAI_CODE = kmk.KAI_CODE " +
						" AND	tmp.KMK_CODE = kmk.KMK_CODE " +
						" GROUP BY " +
						" 	tmp.KAI_CODE," +
						" 	tmp.DEP_CODE," +
						" 	tmp.KMK_CODE," +
						" 	tmp.HKM_CODE," +
						" 	tmp.UKM_CODE," +
						" 	tmp.CUR_CODE ";
			}

			// The UNION ALL is needed only when per-currency branches come before it; without
			// byCurrency the detail select below is the first branch. That select passes ROW_TYPE
			// 1 movements through as type 2 with PREVIOUS_BALANCE forced to 0, which mapping later
			// replaces with the running balance.
			if (condition.byCurrency) {
				sql += " UNION ALL ";
			}

			// 明細
			sql += " SELECT " +
					" 	KAI_CODE," +
					" 	DEP_CODE," +
					" 	KMK_CODE," +
					" 	HKM_CODE," +
					" 	UKM_CODE," +
					" 	DEN_DATE," +
					" 	TUKIDO," +
					" 	DEN_NO," +
					" 	GYO_NO," +
					" 	DC_KBN," +
					" 	KEIJYO_DEP_CODE," +
					" 	AT_KMK_CODE," +
					" 	TRI_CODE," +
					" 	CUR_CODE," +
					" 	DEBIT," +
					" 	CREDIT," +
					" 	0 PREVIOUS_BALANCE," +
					" 	DEBIT_G," +
					" 	CREDIT_G," +
					" 	0 PREVIOUS_BALANCE_G," +
					" 	GYO_TEK_CODE," +
					" 	GYO_TEK," +
					" 	SEI_NO," +
					" 	DEN_SYU_CODE," +
					" 	UPD_KBN," +
					" 	RATE," +
					" 	HAS_DATE," +
					" 	2 ROW_TYPE " +
					" FROM " +
					" 	" + workTableName + " " +
					" WHERE ROW_TYPE = 1 ";

			// 日次合計
			sql += " UNION ALL " +

					" SELECT " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE," +
					" 	tmp.DEN_DATE," +
					" 	tmp.TUKIDO," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL,";

			// Daily totals (type 3) sum ROW_TYPE 1 movements per date, and the third and sixth
			// sums land in the PREVIOUS_BALANCE columns as a net that follows the account's
			// nature. E.g. debits of 300 and a credit of 100 on one day of a DC_KBN 0 account give
			// 300, 100 and a net of 200. With byCurrency, each currency is totalled on its own,
			// with the foreign columns taken from DEBIT_G and CREDIT_G.
			if (condition.byCurrency) {
				sql += " tmp.CUR_CODE," +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	)," +
						" 	SUM(NVL(tmp.DEBIT_G, 0))," +
						" 	SUM(NVL(tmp.CREDIT_G, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " +
						" 		ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " +
						" 	END " +
						" 	),";
			} else {
				// Without byCurrency, all currencies of a day are totalled together under one
				// CUR_CODE, the value SQLUtil.getParam returns for the key or functional currency
				// code. The foreign-amount columns repeat the key-amount sums, because DEBIT and
				// CREDIT are summed a second time instead of DEBIT_G and CREDIT_G.
				sql += SQLUtil.getParam(currency.getCode()) + ", " +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	)," +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	),";
			}

			sql += " NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL RATE," +
					" 	NULL HAS_DATE," +
					" 	3 ROW_TYPE " +
					" FROM " +
					" 	" + workTableName + " tmp " +
					" INNER JOIN KMK_MST kmk " +
					" ON	tmp.KAI_CODE = kmk.KAI_CODE " +
					" AND	tmp.KMK_CODE = kmk.KMK_CODE " +
					" WHERE tmp.ROW_TYPE = 1 " +
					" GROUP BY " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE," +
					" 	tmp.DEN_DATE," +
					" 	tmp.TUKIDO ";

			// The currency joins the grouping only in byCurrency mode, matching the tmp.CUR_CODE
			// chosen there for the select list.
			if (condition.byCurrency) {
				sql += " ,tmp.CUR_CODE ";
			}

			sql += " UNION ALL ";

			// 発生額合計
			sql += " SELECT " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL,";

			// Period totals (type 4) use the same sums as the daily totals but leave the date out
			// of the grouping, so each account group gets one row, or one per currency with
			// byCurrency; e.g. daily nets of 200 and -50 give a period net of 150.
			if (condition.byCurrency) {
				sql += " tmp.CUR_CODE," +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	)," +
						" 	SUM(NVL(tmp.DEBIT_G, 0))," +
						" 	SUM(NVL(tmp.CREDIT_G, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " +
						" 		ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " +
						" 	END " +
						" 	),";
			} else {
				// Same single-currency form as the daily totals: one row per account group, with
				// the foreign columns repeating the key amounts.
				sql += SQLUtil.getParam(currency.getCode()) + ", " +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	)," +
						" 	SUM(NVL(tmp.DEBIT, 0))," +
						" 	SUM(NVL(tmp.CREDIT, 0))," +
						" 	SUM( " +
						" 	CASE " +
						" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
						" 		ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
						" 	END " +
						" 	),";
			}

			sql += " NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL," +
					" 	NULL RATE," +
					" 	NULL HAS_DATE," +
					" 	4 ROW_TYPE " +
					" FROM " +
					" 	" + workTableName + " tmp " +
					" INNER JOIN KMK_MST kmk " +
					" ON	tmp.KAI_CODE = kmk.KAI_CODE " +
					" AND	tmp.KMK_CODE = kmk.KMK_CODE " +
					" WHERE tmp.ROW_TYPE = 1 " +
					" GROUP BY " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE ";

			// Must match the select list, for the same reason as in the daily total grouping.
			if (condition.byCurrency) {
				sql += " ,tmp.CUR_CODE ";
			}

			// Type 0 sums every currency's ROW_TYPE 0 balance per account group. Type 6 applies
			// the account-nature formula over ROW_TYPE 0 and 1 rows across all currencies. Both
			// are built in either mode and leave CUR_CODE NULL, so the CUR_MST join finds no row
			// and getDetail reads DEC_KETA as 0.
			sql += " UNION ALL ";

			// 本位通貨前繰残
			sql += " SELECT " +
					" 	KAI_CODE," +
					" 	DEP_CODE," +
					" 	KMK_CODE," +
					" 	HKM_CODE," +
					" 	UKM_CODE," +
					" 	NULL DEN_DATE," +
					" 	NULL TUKIDO," +
					" 	NULL DEN_NO," +
					" 	NULL GYO_NO," +
					" 	NULL DC_KBN," +
					" 	NULL KEIJYO_DEP_CODE," +
					" 	NULL AT_KMK_CODE," +
					" 	NULL TRI_CODE," +
					" 	NULL CUR_CODE," +
					" 	0 DEBIT," +
					" 	0 CREDIT," +
					" 	SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE," +
					" 	0 DEBIT_G," +
					" 	0 CREDIT_G," +
					" 	SUM(PREVIOUS_BALANCE_G) PREVIOUS_BALANCE_G," +
					" 	NULL GYO_TEK_CODE," +
					" 	NULL GYO_TEK," +
					" 	NULL SEI_NO," +
					" 	NULL DEN_SYU_CODE," +
					" 	NULL UPD_KBN," +
					" 	NULL RATE," +
					" 	NULL HAS_DATE," +
					" 	0 ROW_TYPE" +
					" FROM " +
					" 	" + workTableName + " " +
					" WHERE ROW_TYPE = 0 " +
					" GROUP BY " +
					" 	KAI_CODE," +
					" 	DEP_CODE," +
					" 	KMK_CODE," +
					" 	HKM_CODE," +
					" 	UKM_CODE  ";

			// 本位通貨残高
			sql += " UNION ALL " +

					" SELECT " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE," +
					" 	NULL DEN_DATE," +
					" 	NULL TUKIDO," +
					" 	NULL DEN_NO," +
					" 	NULL GYO_NO," +
					" 	NULL DC_KBN," +
					" 	NULL KEIJYO_DEP_CODE," +
					" 	NULL AT_KMK_CODE," +
					" 	NULL TRI_CODE," +
					" 	NULL CUR_CODE," +
					" 	0," +
					" 	0," +
					" 	SUM( " +
					" 	CASE " +
					" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " +
					" 		ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " +
					" 	END " +
					" 	)," +
					" 	0," +
					" 	0," +
					" 	SUM( " +
					" 	CASE " +
					" 		WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " +
					" 		ELSE NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " +
					" 	END " +
					" 	)," +
					" 	NULL GYO_TEK_CODE," +
					" 	NULL GYO_TEK," +
					" 	NULL SEI_NO," +
					" 	NULL DEN_SYU_CODE," +
					" 	NULL UPD_KBN," +
					" 	NULL RATE," +
					" 	NULL HAS_DATE," +
					" 	6 ROW_TYPE" +
					" FROM " +
					" 	" + workTableName + " tmp " +
					" INNER JOIN KMK_MST kmk " +
					" ON	tmp.KAI_CODE = kmk.KAI_CODE " +
					" AND	tmp.KMK_CODE = kmk.KMK_CODE " +
					" GROUP BY " +
					" 	tmp.KAI_CODE," +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE ";

			// Each master table is left-joined, so a row whose code has no master, such as the
			// NULL CUR_CODE or NULL slip department on summary rows, is still returned with null
			// names. The union takes its column names from its first branch, which is the
			// per-currency carried-forward select with byCurrency and the detail select otherwise;
			// both name every column the outer list reads.
			sql += " ) tmp " +
					" LEFT OUTER JOIN BMN_MST bmn " +
					" ON	tmp.KAI_CODE = bmn.KAI_CODE" +
					" AND	tmp.DEP_CODE = bmn.DEP_CODE" +
					" LEFT OUTER JOIN KMK_MST kmk" +
					" ON	tmp.KAI_CODE = kmk.KAI_CODE" +
					" AND	tmp.KMK_CODE = kmk.KMK_CODE" +
					" LEFT OUTER JOIN HKM_MST hkm" +
					" ON	tmp.KAI_CODE = hkm.KAI_CODE" +
					" AND	tmp.KMK_CODE = hkm.KMK_CODE" +
					" AND	tmp.HKM_CODE = hkm.HKM_CODE" +
					" LEFT OUTER JOIN UKM_MST ukm" +
					" ON	tmp.KAI_CODE = ukm.KAI_CODE" +
					" AND	tmp.KMK_CODE = ukm.KMK_CODE" +
					" AND	tmp.HKM_CODE = ukm.HKM_CODE" +
					" AND	tmp.UKM_CODE = ukm.UKM_CODE" +
					" LEFT OUTER JOIN BMN_MST sbmn" +
					" ON	tmp.KAI_CODE = sbmn.KAI_CODE" +
					" AND	tmp.KEIJYO_DEP_CODE = sbmn.DEP_CODE" +
					" LEFT OUTER JOIN KMK_MST akmk" +
					" ON	tmp.KAI_CODE = akmk.KAI_CODE" +
					" AND	tmp.AT_KMK_CODE = akmk.KMK_CODE" +
					" LEFT OUTER JOIN TRI_MST tri" +
					" ON	tmp.KAI_CODE = tri.KAI_CODE" +
					" AND	tmp.TRI_CODE = tri.TRI_CODE" +
					" LEFT OUTER JOIN DEN_SYU_MST densyu" +
					" ON	tmp.KAI_CODE = densyu.KAI_CODE" +
					" AND	tmp.DEN_SYU_CODE = densyu.DEN_SYU_CODE" +
					" LEFT OUTER JOIN CUR_MST cur" +
					" ON	tmp.KAI_CODE = cur.KAI_CODE" +
					" AND	tmp.CUR_CODE = cur.CUR_CODE" +
					" ORDER BY " +
					" 	tmp.DEP_CODE," +
					" 	tmp.KMK_CODE," +
					" 	tmp.HKM_CODE," +
					" 	tmp.UKM_CODE," +
					" 	CASE " +
					" 	WHEN tmp.ROW_TYPE = 0 THEN 0 " + // 本位通貨前繰残
					" 	WHEN tmp.ROW_TYPE = 6 THEN 2  " + // 本位通貨残高
					" 	ELSE 1 " +
					" 	END, ";
			// In each department, account, sub-account and detail-account group, type 0 sorts
			// first, type 6 last and all other types in between; with byCurrency, that middle part
			// is then split by currency code.
			if (condition.byCurrency) {
				sql += " tmp.CUR_CODE, ";
			}
			sql += " 	CASE ";
			// Within the middle part, the per-currency carried-forward row (1) comes first.
			// Details (2) and daily totals (3) follow by date, and within a date 2 sorts before 3
			// and details go by slip number and line; the period total (4) and per-currency
			// balance (5) come last. E.g. one currency gives 1, 2 and 2 on the 3rd, 3 on the 3rd,
			// 2 on the 5th, 3 on the 5th, 4, 5. mapping relies on this order to open headers and
			// restart balances.
			sql += "WHEN tmp.ROW_TYPE = 1 THEN 0 " + // 通貨毎前繰残
					" WHEN tmp.ROW_TYPE = 4 THEN 2 " + // 発生額合計
					" WHEN tmp.ROW_TYPE = 5 THEN 3 " + // 通貨毎残高
					" ELSE 1 " +
					" END, " +
					" 	tmp.DEN_DATE, " +
					" 	tmp.ROW_TYPE, " +
					" 	tmp.DEN_DATE, " +
					" 	tmp.DEN_NO, " +
					" 	tmp.GYO_NO ";

			// SQL実行
			statement = DBUtil.getStatement(conn);
			// mapping reads the whole result set before it and the statement are closed, and only
			// then is the work table passed to DBUtil.flush.
			rs = DBUtil.select(statement, sql);
			// データのマップへ
			book = mapping(condition, rs);
			DBUtil.close(rs);
			DBUtil.close(statement);
			
			// ワークテーブルの後処理
			DBUtil.flush(conn, workTableName);

		} catch (Exception e) {
			// Any failure in the SQL, the mapping or the flush surfaces as TException, the only
			// checked type this method declares.
			throw new TException(e);
		} finally {
			// Closes the connection taken before the try, whether or not an exception was thrown.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * ResultSetからBookへの変換を行う。
	 * 
	 * @param condition 設定
	 * @param rs ResultSet
	 * @return CashBooksBook 現預金出納帳
	 * @throws Exception
	 */
	protected CashBooksBook mapping(CashBooksGetterCondition condition, ResultSet rs) throws Exception {

		// Expects rows in the order getBook's ORDER BY produces. It opens a header whenever the
		// department, account, sub-account or detail-account code changes, and carries a running
		// balance across rows in keyBalance and foreignBalance.
		CashBooksBook book = createCashBooksBook();

		// 共通条件設定
		book.setCondition(condition);

		// ページ行数
		book.setMaxRowCount(condition.getPageRowNo());

		// 内訳科目レベルの場合はページ行数を1行減らす
		if (condition.getPageRowNo() != 0) {
			// At detail-account level, one line of each page is held back, so a pageRowNo of 40
			// allows 39 rows; a pageRowNo of 0 stays 0 and is never reduced.
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				book.setMaxRowCount(book.getMaxRowCount() - 1);
			}
		}
		
		// 初日月初
		boolean isFirst = DateUtil.getDay(condition.getDateFrom()) == 1;

		// 最終日月末
		boolean isLast = DateUtil.getDay(DateUtil.getLastDate(condition.getDateTo())) == DateUtil
				.getDay(condition.getDateTo());

		// isFirst and isLast above only choose between two remark wordings in getDetail; isLast
		// holds when the day of dateTo equals the day of DateUtil.getLastDate(dateTo). The four
		// codes below hold the previous row's key. They start as null, which equals() never
		// matches, so the first row always opens a header.
		String depCode = null;
		String itemCode = null;
		String subItemCode = null;
		String detailItemCode = null;

		// These stay null until the first carried-forward row (type 0 or 1); the SQL ordering puts
		// that row ahead of every detail in its group, so a detail never adds to null.
		BigDecimal keyBalance = null;
		BigDecimal foreignBalance = null;
		
		// Each row becomes exactly one detail; a header, when one is needed, is added in addition
		// to that detail, never instead of it.
		while (rs.next()) {

			// 前回と部門・勘定・補助・内訳のいずれかが違う場合はヘッダーの作成
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
					|| !Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode)
					|| !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode)
					|| !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode)) {

				// ヘッダー作成
				CashBooksHeader header = getHeader(rs);

				// 明細情報を保持するBookに登録
				book.addHeader(header);
			}

			// 明細
			CashBooksDetail detail = getDetail(rs, isFirst, isLast);

			// 前繰残高を残高計算の起点にする
			if (CashBooksDetail.RowType.ByCurrencyPreBalance == detail.getRowType() || // 通貨毎繰越
					CashBooksDetail.RowType.KeyCurrencyPreBalance == detail.getRowType() // 本位通貨繰越
			) {
				// The balance is reset, not added: with byCurrency, the overall type 0 figure is
				// replaced at the start of each currency block, so that currency's details run
				// from its own carried-forward balance.
				keyBalance = detail.getBalance();
				foreignBalance = detail.getForeignBalance();
			}

			// 同日の明細が続く場合は前の明細の残高を表示しない
			if (CashBooksDetail.RowType.Detail == detail.getRowType()) {
				// In a run of same-day details, only the last keeps a balance: when the detail the
				// book reports as current is also a Detail with the same slip date, its balances
				// are cleared. E.g. three lines on the 3rd leave a balance only on the third.
				CashBooksDetail preDetail = (CashBooksDetail) book.getCurrentDetail();
				if (CashBooksDetail.RowType.Detail == preDetail.rowType
						&& preDetail.getSlipDate().compareTo(detail.getSlipDate()) == 0) {
					preDetail.setBalance(null);
					preDetail.setForeignBalance(null);
				}

				// The account's nature decides the sign, as in the SQL: DC_KBN 0 adds debits and
				// subtracts credits, and any other value does the reverse. E.g. from 1,000 on a
				// DC_KBN 0 account, a debit of 300 gives 1,300, and a following credit of 500
				// gives 800.
				int kmkDcKbn = rs.getInt("KMK_DC_KBN");

				// 借方残高科目、貸方残高科目に応じて、残高額を計算する
				if (kmkDcKbn == 0) {
					// getDetail leaves the opposite side null, so each amount passes through
					// DecimalUtil.avoidNull before it is added or subtracted.
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getDebitAmount())).subtract(
							DecimalUtil.avoidNull(detail.getCreditAmount()));
					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getDebitForeignAmount())).subtract(
							DecimalUtil.avoidNull(detail.getCreditForeignAmount()));
				} else {
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getCreditAmount())).subtract(
							DecimalUtil.avoidNull(detail.getDebitAmount()));
					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getCreditForeignAmount()))
							.subtract(DecimalUtil.avoidNull(detail.getDebitForeignAmount()));
				}
				// Replaces the 0 that the query puts in PREVIOUS_BALANCE for detail rows; summary
				// and balance rows keep the figures read from SQL.
				detail.setBalance(keyBalance);
				detail.setForeignBalance(foreignBalance);
			}

			book.addDetail(detail);

			// Stored only after the row is handled, so the next row compares against this one;
			// nulls are normalised here the same way as in the comparison.
			itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));
			detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダー情報作成
	 * 
	 * @param rs ResultSet
	 * @return CashBooksHeader ヘッダー情報
	 * @throws Exception
	 */
	protected CashBooksHeader getHeader(ResultSet rs) throws Exception {

		// Called only on the first row of each department, account, sub-account and detail-account
		// group, so the later rows of that group never change it.
		CashBooksHeader header = createCashBooksHeader();

		// 部門
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		// 科目
		header.setItemCode(rs.getString("KMK_CODE"));
		header.setItemName(rs.getString("KMK_NAME"));

		// 補助
		header.setSubItemCode(rs.getString("HKM_CODE"));
		header.setSubItemName(rs.getString("HKM_NAME"));

		// 内訳
		header.setDetailItemCode(rs.getString("UKM_CODE"));
		header.setDetailItemName(rs.getString("UKM_NAME"));

		return header;
	}

	/**
	 * ResultSetから明細を取得する
	 * 
	 * @param rs ResultSet
	 * @param isFirst 初日月初
	 * @param isLast 最終日月末
	 * @return 明細情報
	 * @throws Exception
	 */
	protected CashBooksDetail getDetail(ResultSet rs, boolean isFirst, boolean isLast) throws Exception {

		// Maps one row to one detail; what the amount and balance fields mean depends on the
		// output ROW_TYPE. Amounts go to one side only, chosen by SWK_DC_KBN. On summary and
		// balance rows that column is NULL, which getInt reads as 0, so they take the debit
		// branch; e.g. a type 0 row gets a debit of 0 and a null credit before the type-specific
		// code further down.
		CashBooksDetail detail = createCashBooksDetail();

		// 伝票日付
		detail.setSlipDate(rs.getDate("DEN_DATE"));

		// 伝票番号
		detail.setSlipNo(rs.getString("DEN_NO"));

		// 伝票部門コード
		detail.setDepartmentCode(rs.getString("SWK_DEP_CODE"));

		// 伝票部門名称
		detail.setDepartmentName(rs.getString("SWK_DEP_NAME"));

		// 相手科目コード
		detail.setOtherItemCode(rs.getString("AT_KMK_CODE"));

		// 相手科目名称
		detail.setOtherItemName(rs.getString("AT_KMK_NAME"));

		// 取引先コード
		detail.setCustomerCode(rs.getString("TRI_CODE"));

		// 取引先名称
		detail.setCustomerName(rs.getString("TRI_NAME"));

		// 通貨コード
		detail.setCurrencyCode(rs.getString("CUR_CODE"));

		// 通貨小数点
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// 伝票貸借
		int dcKbn = rs.getInt("SWK_DC_KBN");

		// 伝票貸借に応じて金額を設定
		if (dcKbn == 0) {
			// 借方
			detail.setDebitAmount(rs.getBigDecimal("DEBIT"));

			// 借方（外貨）
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));

			// 貸方
			detail.setCreditAmount(null);

			// 貸方（外貨）
			detail.setCreditForeignAmount(null);
		} else {
			// 借方
			detail.setDebitAmount(null);

			// 借方（外貨）
			detail.setDebitForeignAmount(null);

			// 貸方
			detail.setCreditAmount(rs.getBigDecimal("CREDIT"));

			// 貸方（外貨）
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));
		}

		// 残高
		detail.setBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));

		// 残高（外貨）
		detail.setForeignBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));

		// 請求書番号
		detail.setVoucherNo(rs.getString("SEI_NO"));

		// 伝票種類コード
		detail.setSlipTypeCode(rs.getString("DEN_SYU_CODE"));

		// 伝票種類名
		detail.setSlipTypeName(rs.getString("DEN_SYU_NAME"));

		// 外貨レート
		detail.setRate(rs.getBigDecimal("RATE"));

		// 伝票状態
		detail.setSlipState(SlipState.getSlipState(rs.getInt("UPD_KBN")));

		// PREVIOUS_BALANCE has already filled the balance: it holds the carried-forward or closing
		// figure for types 0, 1, 5 and 6, the net by account nature for types 3 and 4, and 0 for
		// details until mapping overwrites it.
		int rowType = rs.getInt("ROW_TYPE");

		// The remark comes from getWord, using one key when isFirst holds and another otherwise;
		// the per-currency type 1 appends its currency code to the same words.
		if (rowType == 0) { // 本位通貨前繰残
			detail.setRowType(CashBooksDetail.RowType.KeyCurrencyPreBalance);

			// 備考をセット
			if (isFirst) {
				detail.setRemark(getWord("C01800"));
			} else {
				detail.setRemark(getWord("C01801"));
			}
		} else if (1 == rowType) { // 通貨毎前繰残
			detail.setRowType(CashBooksDetail.RowType.ByCurrencyPreBalance);

			// 備考をセット
			if (isFirst) {
				detail.setRemark(getWord("C01800") + detail.getCurrencyCode());
			} else {
				detail.setRemark(getWord("C01801") + detail.getCurrencyCode());
			}
		} else if (2 == rowType) {
			// Details take their remark code and text from the slip line itself instead of from
			// getWord.
			detail.setRowType(CashBooksDetail.RowType.Detail);
			detail.setRemarkCode(rs.getString("GYO_TEK_CODE"));
			detail.setRemark(rs.getString("GYO_TEK"));
		} else if (3 == rowType) { // 日次サマリー
			// 借方
			detail.setDebitAmount(rs.getBigDecimal("DEBIT"));
			// 借方（外貨）
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));
			// 貸方
			detail.setCreditAmount(rs.getBigDecimal("CREDIT"));
			// 貸方（外貨）
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));
			// Totals set both sides, overwriting the one-sided amounts set above, because a day's
			// total holds debits and credits together.
			detail.setRowType(CashBooksDetail.RowType.DailyOccurSum);
			detail.setRemark(getWord("C02563"));
		} else if (4 == rowType) { // サマリー
			// 借方
			detail.setDebitAmount(rs.getBigDecimal("DEBIT"));
			// 借方（外貨）
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));
			// 貸方
			detail.setCreditAmount(rs.getBigDecimal("CREDIT"));
			// 貸方（外貨）
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));
			// Both sides are set the same way as for the daily total, but over the whole period.
			detail.setRowType(CashBooksDetail.RowType.OccurSum);
			detail.setRemark(getWord("C01899"));
		} else if (5 == rowType) { // 通貨毎残高
			// Closing rows choose their wording from isLast; the per-currency type 5 appends its
			// currency code, while type 6 does not.
			detail.setRowType(CashBooksDetail.RowType.ByCurrencyBalance);

			// 備考をセット
			if (isLast) {
				detail.setRemark(getWord("C01802") + detail.getCurrencyCode());
			} else {
				detail.setRemark(getWord("C01803") + detail.getCurrencyCode());
			}
		} else if (6 == rowType) { // 本位通貨残高
			detail.setRowType(CashBooksDetail.RowType.KeyCurrencyBalance);

			// 備考をセット
			if (isLast) {
				detail.setRemark(getWord("C01802"));
			} else {
				detail.setRemark(getWord("C01803"));
			}
		}
		
		return detail;
	}

	/**
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition createBalanceGetterCondition() {
		// These factories are protected, so a subclass can return its own subtype of each object
		// this class builds.
		return new BalanceGetterCondition();
	}

	/**
	 * @return CashBooksBook
	 */
	protected CashBooksBook createCashBooksBook() {
		return new CashBooksBook();
	}

	/**
	 * @return ヘッダ
	 */
	protected CashBooksHeader createCashBooksHeader() {
		return new CashBooksHeader();
	}

	/**
	 * @return 明細
	 */
	protected CashBooksDetail createCashBooksDetail() {
		return new CashBooksDetail();
	}

}
