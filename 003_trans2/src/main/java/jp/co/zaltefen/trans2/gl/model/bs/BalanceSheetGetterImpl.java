/*
 * Builds a balance sheet book in two stages: setData checks the request and has a balance getter
 * fill a work table, then getBook runs one INSERT…SELECT into a temporary table and reads that
 * table back in display order. The INSERT combines item-summary master rows with amounts summed
 * from the work table for each department and group combination. mapping walks the ordered rows,
 * adding a header whenever the department or group codes change, and turns each row into one
 * detail or a foreign/key-currency pair through getDetail. The work table name is derived twice
 * from the same condition through BalanceGetterSetting, once when filling it and once when reading
 * it. Both tables are flushed and the connection closed at the end.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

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
 * 貸借対照表のデータを取得する
 * 
 */
public class BalanceSheetGetterImpl extends TModel implements BalanceSheetGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetter#get(jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition)
	 */
	@Override
	public BalanceSheetBook get(BalanceSheetGetterCondition condition) throws TException {

		//データ設定
		setData(condition);

		// getBook reads the work table that setData has just filled, so the two calls must stay in
		// this order.
		BalanceSheetBook book = getBook(condition);

		return book;
	}

	/**
	 * データ設定
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void setData(BalanceSheetGetterCondition condition) throws TException {

		// 残高取得条件
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		// 整合性チェック(エラーがあればメッセージを返す)
		ConsistencyCheckDao chk = (ConsistencyCheckDao) getComponent(ConsistencyCheckDao.class);
		// The check runs on the converted balance condition before anything is written. A
		// non-empty message stops here as a TException carrying that message, so setBalance is
		// never reached and the work table is not filled.
		String errorMessage = chk.check(bgc);
		if (!Util.isNullOrEmpty(errorMessage)) {
			throw new TException(errorMessage);
		}

		// setBalance receives the same bgc, including the work table name set in
		// getBalanceGetterCondition; getBook later resolves that name again from the original
		// condition.
		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

		// ワークテーブルに残高を Insert
		bg.setBalance(bgc);
	}

	/**
	 * 残高取得条件設定 item_sum(科目集計区分)も true
	 *
	 * @param condition 貸借対照表取得条件
	 * @return 残高取得条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(BalanceSheetGetterCondition condition) {

		// Copies the sheet condition into a balance condition and fixes the flags this sheet
		// needs: occurrence amounts on, item summation on, balance-sheet items only (pl false, bs
		// true). The from and to dates pass through DateUtil.getFirstDate and getLastDate.
		BalanceGetterCondition bgc = new BalanceGetterCondition();

		// 会社
		bgc.setCompany(condition.getCompany());
		// 期間(開始)
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		// 期間(終了)
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		// 出力条件
		bgc.setOutputCondition(condition.getOutputCondition());
		// 科目ﾚﾍﾞﾙ
		bgc.setItemLevel(condition.getItemLevel());
		// 科目体系
		bgc.setItemOrganization(condition.getItemOrganization());
		// 管理会計集計条件
		bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
		// 入力伝票情報取得
		bgc.setEntry(condition.isEntry());
		// 承認伝票情報取得
		bgc.setApprove(condition.isApprove());
		// 決算段階情報取得
		bgc.setSettlementStage(condition.getSettlementStage());
		// 通貨
		bgc.setCurrency(condition.getCurrency());
		// 帳簿
		bgc.setAccountBook(condition.getAccountBook());
		// 通貨区分
		bgc.setCurrencyType(condition.getCurrencyType());
		// 発生高取得
		bgc.setOccurGet(true);

		// 初回月区分
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The fiscal month is taken from the unadjusted from-date. When CloseManager returns 1,
		// initial is set true; any other value, for example 4, sets it false.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		bgc.setInitial(fiscalMonthFrom == 1);

		// 科目集計
		bgc.setItemSum(true);
		// 損益科目区分
		bgc.setPl(false);
		// 貸借対照表区分
		bgc.setBs(true);
		// テーブル名を取得
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// getBook asks BalanceGetterSetting for this name again with the same condition. The name
		// must therefore depend only on the condition, so that the table filled here is the one
		// read there.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * 各ブックを取得
	 *
	 * @param condition
	 * @return 貸借対照表ブック
	 * @throws TException
	 */
	protected BalanceSheetBook getBook(BalanceSheetGetterCondition condition) throws TException {

		// 通貨区分(機能通貨か基軸通貨用か)を設定
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// Defaults to the company's key currency and switches to the functional currency only for
		// CurrencyType.FUNCTIONAL. The chosen code is used only in the by-currency branch, where
		// it decides which rows count as other currencies.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// テーブル名を取得
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// tempTableName is derived with the fixed key "T_GL0160". It receives the INSERT below and
		// is the table the final SELECT reads.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		// ワークテーブルのテーブル名を取得
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0160");

		Connection conn = DBUtil.getConnection();

		BalanceSheetBook book = null;

		// Everything in this block shares one connection. The temp table is cleared first so the
		// INSERT starts from an empty table. When DBUtil.isUseMySQL is set, a DELETE also runs
		// after the TRUNCATE.
		try {
			// 仮テーブルをクリアする。
			DBUtil.execute(conn, "TRUNCATE TABLE " + tempTableName);

			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// Pairs every KMK_SUM_MST row of the company, joined to KMK_MST and excluding KMK_SHU
			// '1', with every distinct DEP/GROUP1-3 combination in the work table, since tmpBmn
			// joins on KAI_CODE alone. Amounts then come from a LEFT OUTER JOIN on aggregated work
			// rows. An item with no balance for a combination still gets a row, with NVL zeros and
			// a NULL ROW_TYPE. The GROUPn_NAME expressions from getManagementColumnName must match
			// the aliases that getManagementJoinSql adds further down.
			String sql = new StringBuilder() //
				.append(" INSERT INTO ")
				.append(tempTableName)
				.append(" ( ")
				.append(" KAI_CODE , ")
				.append(" DEP_CODE , ")
				.append(" GROUP1_CODE , ")
				.append(" GROUP2_CODE , ")
				.append(" GROUP3_CODE , ")
				.append(" GROUP1_NAME , ")
				.append(" GROUP2_NAME , ")
				.append(" GROUP3_NAME , ")
				.append(" KMK_CODE , ")
				.append(" KMK_NAME , ")
				.append(" HKM_CODE , ")
				.append(" UKM_CODE , ")
				.append(" CUR_CODE , ")
				.append(" PREVIOUS_BALANCE , ")
				.append(" DEBIT , ")
				.append(" CREDIT , ")
				.append(" OCCUR , ")
				.append(" PREVIOUS_BALANCE_G , ")
				.append(" DEBIT_G , ")
				.append(" CREDIT_G , ")
				.append(" OCCUR_G , ")
				.append(" ODR , ")
				.append(" ROW_TYPE ")
				.append(" , ")
				.append(" SUM_KBN ")
				.append("  ) ") //
				.append(" SELECT ")
				.append(" kmksum.KAI_CODE, ")
				.append(" tmpBmn.DEP_CODE, ")
				.append(" tmpBmn.GROUP1_CODE, ")
				.append(" tmpBmn.GROUP2_CODE, ")
				.append(" tmpBmn.GROUP3_CODE, ")
				.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle()))
				.append(" GROUP1_NAME, ")
				.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle()))
				.append(" GROUP2_NAME, ")
				.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(2).getManagementAngle()))
				.append(" GROUP3_NAME, ")
				.append(" kmksum.KMK_CODE, ")
				.append(" kmksum.KOK_NAME KMK_NAME, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE, ")
				.append(" tmp.CUR_CODE, ")
				.append(" NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, ")
				.append(" NVL(tmp.DEBIT, 0) DEBIT, ")
				.append(" NVL(tmp.CREDIT, 0) CREDIT, ")
				.append(" NVL(tmp.OCCUR, 0) OCCUR, ")
				.append(" NVL(tmp.PREVIOUS_BALANCE_G, 0) PREVIOUS_BALANCE_G, ")
				.append(" NVL(tmp.DEBIT_G, 0) DEBIT_G, ")
				.append(" NVL(tmp.CREDIT_G, 0) CREDIT_G, ")
				.append(" NVL(tmp.OCCUR_G, 0) OCCUR_G, ")
				.append(" kmksum.ODR,  ")
				.append(" tmp.ROW_TYPE")
				.append(", ")
				.append(" kmk.SUM_KBN ")
				.append(" FROM ")
				.append(" KMK_SUM_MST kmksum ")
				.append(" INNER JOIN KMK_MST kmk ")
				.append(" ON	kmksum.KAI_CODE = kmk.KAI_CODE ")
				.append(" AND	kmksum.KMK_CODE = kmk.KMK_CODE ")
				.append(" AND	kmk.KMK_SHU <> '1' ")
				.append(" INNER JOIN ( ")
				.append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" GROUP1_CODE, ")
				.append(" GROUP2_CODE, ")
				.append(" GROUP3_CODE ")
				.append(" FROM ")
				.append(workTableName)
				.append("  ")
				.append(" GROUP BY ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" GROUP1_CODE, ")
				.append(" GROUP2_CODE, ")
				.append(" GROUP3_CODE ")
				.append(" ) tmpBmn ") //
				.append(" ON	kmksum.KAI_CODE = tmpBmn.KAI_CODE ")
				.append(" LEFT OUTER JOIN ")
				.append(" ( ")
				.append(" SELECT ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE, ")
				.append(" NULL CUR_CODE, ")
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ")
				.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ")
				.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ")
				.append(" SUM(CASE ")
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ")
				.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ")
				.append(" END) OCCUR, ")
				.append(" 0 PREVIOUS_BALANCE_G, ")
				.append(" 0 DEBIT_G, ")
				.append(" 0 CREDIT_G, ")
				.append(" 0 OCCUR_G, ")
				.append(" 0 ROW_TYPE ")
				.append(" FROM ")
				.append(" ")
				.append(workTableName)
				.append(" tmp ")
				.append(" INNER JOIN KMK_MST kmk ")
				.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ")
				.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ")
				.append(" GROUP BY ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.HKM_CODE, ")
				.append(" tmp.UKM_CODE ") //
				.toString();

			// At this point the derived table tmp holds one ROW_TYPE 0 row per item key (KAI, DEP,
			// GROUP1-3, KMK, HKM, UKM), summed over all currencies, with a NULL CUR_CODE and _G
			// amounts fixed at 0. OCCUR is debit minus credit when KMK_MST.DC_KBN is 0 and credit
			// minus debit otherwise; debit 100 and credit 30 give 70 or -70. The by-currency
			// option appends a second member to that same subquery.
			if (condition.isByCurrency()) {

				// Adds ROW_TYPE 1 rows, one per currency, only for items whose KMK_MST.SUM_KBN is
				// 0 and whose key has at least one work row in a currency other than the chosen
				// one; tmpc supplies those keys. Once a key qualifies, all its currencies are
				// listed, the chosen one included. OCCUR_G follows the same DC_KBN rule as OCCUR.
				// HAVING drops currency groups whose six sums are all zero. The column order must
				// match the first member for UNION ALL.
				sql += new StringBuilder() //
					.append(" UNION ALL ")
					.append(" SELECT ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ")
					.append(" tmp.GROUP1_CODE, ")
					.append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ")
					.append(" tmp.KMK_CODE, ")
					.append(" tmp.HKM_CODE, ")
					.append(" tmp.UKM_CODE, ")
					.append(" tmp.CUR_CODE, ")
					.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ")
					.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ")
					.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ")
					.append(" SUM(CASE ")
					.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ")
					.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ")
					.append(" END) OCCUR, ")
					.append(" SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ")
					.append(" SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, ")
					.append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, ")
					.append(" SUM(CASE ")
					.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ")
					.append(" ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ")
					.append(" END) OCCUR_G, ")
					.append(" 1 ROW_TYPE ")
					.append(" FROM ")
					.append(workTableName)
					.append(" tmp ")
					.append(" INNER JOIN KMK_MST kmk ")
					.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ")
					.append(" AND	kmk.SUM_KBN = 0 ")

					.append(" INNER  JOIN (SELECT tmp.KAI_CODE ")
					.append(",tmp.DEP_CODE ")
					.append(",tmp.GROUP1_CODE ")
					.append(",tmp.GROUP2_CODE ")
					.append(",tmp.GROUP3_CODE ")
					.append(",tmp.KMK_CODE ")
					.append(",tmp.HKM_CODE ")
					.append(",tmp.UKM_CODE ")
					.append("  FROM   ")
					.append(workTableName)
					.append(" tmp ")
					.append("  WHERE  tmp.CUR_CODE <> ")
					.append(SQLUtil.getParam(currency.getCode()))
					.append("  GROUP  BY tmp.KAI_CODE ")
					.append("   ,tmp.DEP_CODE ")
					.append("   ,tmp.GROUP1_CODE ")
					.append("   ,tmp.GROUP2_CODE ")
					.append("   ,tmp.GROUP3_CODE ")
					.append("   ,tmp.KMK_CODE ")
					.append("   ,tmp.HKM_CODE ")
					.append("   ,tmp.UKM_CODE ")

					.append("  ) tmpc ON tmp.KAI_CODE = tmpc.KAI_CODE ")
					.append(" AND    tmp.DEP_CODE = tmpc.DEP_CODE ")
					.append(" AND    NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ")
					.append(" AND    NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ")
					.append(" AND    NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ")
					.append(" AND    tmp.KMK_CODE = tmpc.KMK_CODE ")
					.append(" AND    NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ")
					.append(" AND    NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ")
					.append(" GROUP BY ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ")
					.append(" tmp.GROUP1_CODE, ")
					.append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ")
					.append(" tmp.KMK_CODE, ")
					.append(" tmp.HKM_CODE, ")
					.append(" tmp.UKM_CODE, ")
					.append(" tmp.CUR_CODE ")
					.append(" HAVING	SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) <> 0 ")
					.append(" OR		SUM(NVL(tmp.DEBIT, 0)) <> 0 ")
					.append(" OR		SUM(NVL(tmp.CREDIT, 0)) <> 0 ")
					.append(" OR		SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) <> 0 ")
					.append(" OR		SUM(NVL(tmp.DEBIT_G, 0)) <> 0 ")
					.append(" OR		SUM(NVL(tmp.CREDIT_G, 0)) <> 0 ") //
					.toString();
			}

			// Closes the derived table and joins it to both kmksum and tmpBmn. NVL(…, ' ') on the
			// nullable codes lets NULL match NULL, which plain equality in SQL does not; without
			// it, combinations lacking a group level would get no amounts. The WHERE keeps only
			// items with the condition's KMT_CODE and HYJ_KBN 1. Indices 0-2 are read here and
			// above, so the management angle list must hold at least three entries.
			sql += new StringBuilder() //
				.append(" ) tmp ")
				.append(" ON	kmksum.KAI_CODE = tmp.KAI_CODE ")
				.append(" AND	kmksum.KMK_CODE = tmp.KMK_CODE ")
				.append(" AND	tmpBmn.KAI_CODE = tmp.KAI_CODE ")
				.append(" AND	tmpBmn.DEP_CODE = tmp.DEP_CODE ")
				.append(" AND	NVL(tmpBmn.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') ")
				.append(" AND	NVL(tmpBmn.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') ")
				.append(" AND	NVL(tmpBmn.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') ")
				.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1))
				.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2))
				.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3))
				.append(" WHERE	kmksum.KAI_CODE = ")
				.append(SQLUtil.getParam(condition.getCompany().getCode()))
				.append(" AND	kmksum.KMT_CODE = ")
				.append(SQLUtil.getParam(condition.getItemOrganization().getCode()))
				.append(" AND	kmksum.HYJ_KBN = 1 ")
				.toString();

			// When any of the three management angles is set, rows whose six amounts are all zero
			// are dropped. Because NVL turns an unmatched LEFT JOIN into zeros, this also removes
			// the rows the pairing created for combinations without amounts. Zero-balance items
			// therefore appear only when no angle is chosen.
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle() ||
				ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle() ||
				ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {

				sql += new StringBuilder() //
					.append(" AND	(NVL(tmp.PREVIOUS_BALANCE, 0) <> 0 ")
					.append(" OR	NVL(tmp.DEBIT, 0) <> 0 ")
					.append(" OR	NVL(tmp.CREDIT, 0) <> 0 ")
					.append(" OR	NVL(tmp.PREVIOUS_BALANCE_G, 0) <> 0 ")
					.append(" OR	NVL(tmp.DEBIT_G, 0) <> 0 ")
					.append(" OR	NVL(tmp.CREDIT_G, 0) <> 0) ") //
					.toString();
			}

			// Runs the INSERT on the same connection that the SELECT below reads through.
			DBUtil.execute(conn, sql);

			// Reads the temp table back with department, sub item and detail item names and
			// currency decimals attached through LEFT OUTER JOINs. A missing master row yields
			// NULL names instead of dropping the line. ROW_TYPE 0 rows have a NULL CUR_CODE, so
			// the CUR_MST join finds nothing for them.
			sql = new StringBuilder() //
				.append(" SELECT ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" bmn.DEP_NAME, ")
				.append(" bmn.DEP_NAME_S, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(" tmp.GROUP1_NAME, ")
				.append(" tmp.GROUP2_NAME, ")
				.append(" tmp.GROUP3_NAME, ")
				.append(" tmp.KMK_CODE, ")
				.append(" tmp.KMK_NAME, ")
				.append(" tmp.HKM_CODE, ")
				.append(" hkm.HKM_NAME, ")
				.append(" hkm.HKM_NAME_S, ")
				.append(" tmp.UKM_CODE, ")
				.append(" ukm.UKM_NAME, ")
				.append(" ukm.UKM_NAME_S, ")
				.append(" tmp.CUR_CODE, ")
				.append(" cur.DEC_KETA, ")
				.append(" tmp.PREVIOUS_BALANCE, ")
				.append(" tmp.DEBIT, ")
				.append(" tmp.CREDIT, ")
				.append(" tmp.OCCUR, ")
				.append(" tmp.PREVIOUS_BALANCE_G, ")
				.append(" tmp.DEBIT_G, ")
				.append(" tmp.CREDIT_G, ")
				.append(" tmp.OCCUR_G, ")
				.append(" tmp.ROW_TYPE")
				.append(", ")
				.append(" tmp.SUM_KBN ")
				.append(" FROM  ")
				.append(tempTableName)
				.append(" tmp ")
				.append(" LEFT OUTER JOIN BMN_MST bmn ")
				.append(" ON	tmp.KAI_CODE = bmn.KAI_CODE ")
				.append(" AND	tmp.DEP_CODE = bmn.DEP_CODE ")
				.append(" LEFT OUTER JOIN CUR_MST cur ")
				.append(" ON	tmp.KAI_CODE = cur.KAI_CODE ")
				.append(" AND	tmp.CUR_CODE = cur.CUR_CODE ")
				.append(" LEFT OUTER JOIN HKM_MST hkm ")
				.append(" ON	tmp.KAI_CODE = hkm.KAI_CODE ")
				.append(" AND	tmp.KMK_CODE = hkm.KMK_CODE ")
				.append(" AND	tmp.HKM_CODE = hkm.HKM_CODE ")
				.append(" LEFT OUTER JOIN UKM_MST ukm ")
				.append(" ON	tmp.KAI_CODE = ukm.KAI_CODE ")
				.append(" AND	tmp.KMK_CODE = ukm.KMK_CODE ")
				.append(" AND	tmp.HKM_CODE = ukm.HKM_CODE ")
				.append(" AND	tmp.UKM_CODE = ukm.UKM_CODE ")
				.append(" WHERE	tmp.KAI_CODE = ")
				.append(SQLUtil.getParam(condition.getCompany().getCode()))
				.append(" ORDER BY ")
				.append(" tmp.DEP_CODE, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(" tmp.ODR, ")
				.append(" CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ")
				.append(" tmp.HKM_CODE, ")
				.append(" CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ")
				.append(" tmp.UKM_CODE, ")
				.append(" tmp.ROW_TYPE, ")
				.append(" tmp.CUR_CODE ") //
				.toString();

			// クエリ実行
			Statement statement = DBUtil.getStatement(conn);
			// The ORDER BY keeps each department/group combination together, which mapping needs
			// because it adds a header only when those codes change from the previous row. Within
			// a combination, rows follow ODR; rows with a NULL HKM come before sub item rows, and
			// rows with a NULL UKM before detail items. ROW_TYPE 0 comes before the per-currency
			// rows, which are then ordered by CUR_CODE.
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
			book = mapping(condition, rs);

			// クローズ処理
			DBUtil.close(rs);

			DBUtil.close(statement);

			// 削除する
			DBUtil.flush(conn, workTableName);
			// Both tables are flushed only after mapping has read every row. An exception earlier
			// in the block skips these calls.
			DBUtil.flush(conn, tempTableName);
		} catch (Exception e) {
			// Any failure, SQL or from mapping, reaches the caller as a TException wrapping the
			// cause.
			throw new TException(e);

		} finally {
			// The connection from DBUtil.getConnection is closed on both success and failure.
			DBUtil.close(conn);
		}

		// mapping always returns a new book, and an exception never reaches this line, so the
		// result here is non-null.
		return book;
	}

	/**
	 * 管理会計の名称列部分を取得
	 * 
	 * @param managementAngle
	 * @return SQL部分
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {

		// Returns the SELECT expression for one GROUPn_NAME column. The alias must come from the
		// join that getManagementJoinSql builds for the same angle; for example, DEPARTMENT gives
		// gbmn.DEP_NAME, which exists only after the BMN_MST gbmn join. NONE yields a literal NULL
		// so the column still exists in the INSERT.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		}

		if (ManagementAngle.DEPARTMENT == managementAngle) {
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

		// An angle matched by none of the branches yields an empty expression.
		return "";
	}

	/**
	 * 管理会計のTABLE結合部分を取得
	 * 
	 * @param managementAngle
	 * @param index 階層
	 * @return SQL部分
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

		// Builds the LEFT OUTER JOIN that attaches names for one management level, and index picks
		// the tmpBmn column. For example, (DEPARTMENT, 2) joins BMN_MST gbmn on tmpBmn.GROUP2_CODE
		// = gbmn.DEP_CODE. NONE and unmatched angles add no join. Because the join is LEFT, a code
		// without a master entry keeps its row with a NULL name.
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		}

		if (ManagementAngle.DEPARTMENT == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN BMN_MST gbmn ")
				.append(" ON	tmpBmn.KAI_CODE = gbmn.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gbmn.DEP_CODE ")
				.toString();

		} else if (ManagementAngle.CUSTOMER == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN TRI_MST gtri ")
				.append(" ON	tmpBmn.KAI_CODE = gtri.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gtri.TRI_CODE ")
				.toString();

		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {

			// SUMCUSTOMER joins the same TRI_MST as CUSTOMER but under its own alias gstri, which
			// is the alias getManagementColumnName uses for it.
			return new StringBuilder() //
				.append(" LEFT OUTER JOIN TRI_MST gstri ")
				.append(" ON	tmpBmn.KAI_CODE = gstri.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gstri.TRI_CODE ")
				.toString();

		} else if (ManagementAngle.EMPLOYEE == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN EMP_MST gemp ")
				.append(" ON	tmpBmn.KAI_CODE = gemp.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gemp.EMP_CODE ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {

			// Each MANAGEMENTn angle joins its own KNRn_MST on KNR_CODE_n, with the same n as the
			// gknrn.KNR_NAME_n column chosen for the name.
			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR1_MST gknr1 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr1.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr1.KNR_CODE_1 ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR2_MST gknr2 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr2.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr2.KNR_CODE_2 ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR3_MST gknr3 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr3.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr3.KNR_CODE_3 ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR4_MST gknr4 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr4.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr4.KNR_CODE_4 ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR5_MST gknr5 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr5.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr5.KNR_CODE_5 ")
				.toString();

		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {

			return new StringBuilder() //
				.append(" LEFT OUTER JOIN KNR6_MST gknr6 ")
				.append(" ON	tmpBmn.KAI_CODE = gknr6.KAI_CODE ")
				.append(" AND	tmpBmn.GROUP")
				.append(Integer.toString(index))
				.append("_CODE = gknr6.KNR_CODE_6 ")
				.toString();
		}

		return "";
	}

	/**
	 * データをマッピング
	 * 
	 * @param condition
	 * @param rs
	 * @return ブック
	 * @throws Exception
	 */
	protected BalanceSheetBook mapping(BalanceSheetGetterCondition condition, ResultSet rs) throws Exception {

		// Builds the book from rows already in display order and keeps the condition on it.
		BalanceSheetBook book = new BalanceSheetBook();

		// 条件を設定
		book.setCondition(condition);
		// 最大行数
		book.setMaxRowCount(condition.getPageRowNo());

		// ページ行数：0の場合は最大行数を調整しない
		if (condition.getPageRowNo() != 0) {
			// 管理会計3が指定されている場合、2行分を除く
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				// A page row count of 0 leaves the maximum at 0. Otherwise, rows are reserved for
				// extra management levels: with pageRowNo 40, a third angle gives 38, a second
				// angle without a third gives 39, and a first angle alone keeps 40.
				book.setMaxRowCount(condition.getPageRowNo() - 2);

			} else if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
				// 管理会計2が指定されている場合、1行分を除く
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// These hold the previous row's codes. They start as null and String.equals(null) is
		// false, so the first row always adds a header, provided avoidNull returns a string.
		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		while (rs.next()) {

			// 部門・管理会計が変わった場合、ヘッダを追加
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code)
				|| !Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code)
				|| !Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code)) {
				// 新しいヘッダ区分
				BalanceSheetHeader header = getHeader(rs);
				// A header is added before the row whenever any of the four codes differs from the
				// previous row. This relies on the ORDER BY keeping each combination's rows
				// together; otherwise one combination would get several headers.
				book.addHeader(header);
			}

			// 行区分0は明細行、それ以外は外貨行と基軸通貨行を同じページに追加
			if (rs.getInt("ROW_TYPE") == 0) {
				// getInt reads SQL NULL as 0, so items the LEFT JOIN left without amounts are
				// handled here as ordinary detail rows.
				BalanceSheetDetail detail = getDetail(rs, false);
				// 行を追加
				book.addDetail(detail);
			} else {
				// A ROW_TYPE 1 row becomes two details built from the same row: first the
				// foreign-currency amounts from the _G columns, then the key-currency amounts.
				// Both go in as one list so the pair is placed together.
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
				list.add(getDetail(rs, true));
				list.add(getDetail(rs, false));
				book.addDetailsWhenNoSpaceThenNewPage(list);
			}

			// The codes are stored after the row is handled, so the next row is compared against
			// this one.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダ情報をセット
	 * 
	 * @param rs
	 * @return ヘッダ
	 * @throws Exception
	 */
	protected BalanceSheetHeader getHeader(ResultSet rs) throws Exception {

		// Header values come from the first row of each combination. DEP_NAME is NULL when BMN_MST
		// has no matching department.
		BalanceSheetHeader header = new BalanceSheetHeader();

		// 部門コード
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		// 部門名
		header.setDepartmentName(rs.getString("DEP_NAME"));
		// 管理会計1コード
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		// 管理会計1名称
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		// 管理会計2コード
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		// 管理会計2名称
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		// 管理会計3コード
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		// 管理会計3名称
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

		return header;
	}

	/**
	 * 明細情報をセット
	 * 
	 * @param rs
	 * @param isForeignCurrency 外貨行の場合、true
	 * @return 明細情報
	 * @throws Exception
	 */
	protected BalanceSheetDetail getDetail(ResultSet rs, boolean isForeignCurrency) throws Exception {

		// For ROW_TYPE 0, a UKM code makes a detail item row, otherwise an HKM code makes a sub
		// item row, otherwise an item row. ROW_TYPE 1 becomes Currency or KeyCurrency according to
		// isForeignCurrency.
		BalanceSheetDetail detail = new BalanceSheetDetail();

		// 行区分
		if (rs.getInt("ROW_TYPE") == 0) {
			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				// 内訳科目
				detail.setRowType(BalanceSheetDetail.RowType.DetailItem);
			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				// 補助科目
				detail.setRowType(BalanceSheetDetail.RowType.SubItem);
			} else {
				// 科目
				detail.setRowType(BalanceSheetDetail.RowType.Item);
			}
		} else if (isForeignCurrency) {
			// 外貨
			detail.setRowType(BalanceSheetDetail.RowType.Currency);
		} else {
			// 基軸通貨
			detail.setRowType(BalanceSheetDetail.RowType.KeyCurrency);
		}

		// 科目コード
		detail.setItemCode(rs.getString("KMK_CODE"));
		// 科目名
		detail.setItemName(rs.getString("KMK_NAME"));
		// 補助科目コード
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		// 補助科目名
		detail.setSubItemName(rs.getString("HKM_NAME"));
		// 内訳科目コード
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		// 内訳科目名
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		// SUM_KBN reaches the temp table from KMK_MST. A value of 2 blanks all five amounts; a
		// NULL is read as 0 and falls to the amount branch.
		if (rs.getInt("SUM_KBN") == 2) {
			// 合計科目区分が2の場合、金額を表示しない
			detail.setPreviousBalance(null);
			detail.setDebit(null);
			detail.setCredit(null);
			detail.setOccur(null);
			detail.setBalance(null);
		} else {
			// The period-end balance is previous balance plus occurrence, for example 500 + 70 =
			// 570. Both values come from NVL-wrapped columns, so add never sees null. The foreign
			// row uses the _G pair.
			if (isForeignCurrency) {
				// 前期繰越残高
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));
				// 借方金額
				detail.setDebit(rs.getBigDecimal("DEBIT_G"));
				// 貸方金額
				detail.setCredit(rs.getBigDecimal("CREDIT_G"));
				// 発生高
				detail.setOccur(rs.getBigDecimal("OCCUR_G"));
			} else {
				// 前期繰越残高
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
				// 借方金額
				detail.setDebit(rs.getBigDecimal("DEBIT"));
				// 貸方金額
				detail.setCredit(rs.getBigDecimal("CREDIT"));
				// 発生高
				detail.setOccur(rs.getBigDecimal("OCCUR"));
			}
			// 当期末残高
			detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));
		}

		// 通貨コード
		detail.setCurrencyCode(rs.getString("CUR_CODE"));

		// 小数点
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// The decimal point set above is 0 for ROW_TYPE 0 rows: their CUR_CODE is NULL, the
		// CUR_MST join finds nothing, and getInt reads the NULL DEC_KETA as 0.
		return detail;
	}
}
