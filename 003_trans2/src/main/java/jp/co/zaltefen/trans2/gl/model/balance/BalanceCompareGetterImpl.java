/*
 * Builds a comparative balance sheet that sets figures for the requested period beside those for
 * the same period one year earlier. get converts the request into a balance-aggregation condition
 * and has the BalanceGetter component fill a work table twice, first for the current period and
 * then for the period moved back a year. After each run it copies signed totals into an emptied
 * temporary table: current amounts go to OCCUR/BALANCE and prior amounts to PRE_OCCUR/PRE_BALANCE.
 * A final grouped query merges both years per key and joins names, and mapping walks the ordered
 * rows to build headers and detail lines.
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
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 貸借対照表比較表の取得機能実装。
 */
public class BalanceCompareGetterImpl extends TModel implements BalanceCompareGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetter#get(jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition)
	 */
	@Override
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException {

		// The connection is taken before the try, so the finally block closes it on both success
		// and failure. Every statement below, including the fill and the read of the temporary
		// table, runs on this one connection.
		Connection conn = DBUtil.getConnection();

		// Only mapping assigns this, and it always returns a new book, so a normal return is never
		// null.
		BalanceCompareBook book = null;

		// 基軸通貨
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		// パラメータ設定
		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);

		// 残高集計ワークテーブル名取得
		String workTableName = bgs.getBalanceWorkTableName(condition);

		// 比較貸借対照表ワークテーブル名取得
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0330");

		try {

			// テンポラリーテーブルクリア
			String sql = " TRUNCATE TABLE " + tempTableName;

			// The temporary table is emptied first because the final query sums every row in it,
			// so leftover rows from an earlier run under the same table name would be added into
			// this result.
			DBUtil.execute(conn, sql);

			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// 残高集計条件へ変換
			BalanceGetterCondition bgc = toBalanceGetterCondition(condition);

			// 残高集計ワーク作成
			BalanceGetter bg = getComponent(BalanceGetter.class);

			// First aggregation run, for the current period. bgc names the same work table as
			// workTableName, so the INSERT below reads what this call produced.
			bg.setBalance(bgc);

			// 当年合計行ワーク作成
			sql = " INSERT INTO " + tempTableName + " ( " //
				+ " 	KAI_CODE, " //
				+ " 	DEP_CODE, " //
				+ " 	GROUP1_CODE, " //
				+ " 	GROUP2_CODE, " //
				+ " 	GROUP3_CODE, " //
				+ " 	KMK_CODE, " //
				+ " 	HKM_CODE, " //
				+ " 	UKM_CODE, " //
				+ " 	OCCUR, " //
				+ " 	PRE_OCCUR, " //
				+ " 	BALANCE, " //
				+ " 	PRE_BALANCE, " //
				+ " 	ROW_TYPE " //
				+ " ) " //
				+ " SELECT " //
				+ "		tmp.KAI_CODE, " //
				+ "		tmp.DEP_CODE, " //
				+ "		tmp.GROUP1_CODE, " //
				+ "		tmp.GROUP2_CODE, " //
				+ "		tmp.GROUP3_CODE, " //
				+ "		tmp.KMK_CODE, " //
				+ "		tmp.HKM_CODE, " //
				+ "		tmp.UKM_CODE, " //
				+ "		SUM(CASE " //
				+ "			WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ "			ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
				+ "			END), " //
				+ "		0, " //
				+ "		SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " //
				+ "			CASE " //
				+ "			WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ "			ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
				+ "			END), " //
				+ "		0, " //
				+ "		0 " //
				+ " FROM " + workTableName + " tmp " //
				+ " INNER JOIN KMK_SUM_MST kmksum " //
				+ " ON	tmp.KAI_CODE = kmksum.KAI_CODE" //
				+ " AND	tmp.KMK_CODE = kmksum.KMK_CODE " //
				+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode()) //
				+ " AND	kmksum.HYJ_KBN = 1 " //
				+ " INNER JOIN KMK_MST kmk " //
				+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " //
				+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " //
				+ " GROUP BY " //
				+ "		tmp.KAI_CODE, " //
				+ "		tmp.DEP_CODE, " //
				+ "		tmp.GROUP1_CODE, " //
				+ "		tmp.GROUP2_CODE, " //
				+ "		tmp.GROUP3_CODE, " //
				+ "		tmp.KMK_CODE, " //
				+ "		tmp.HKM_CODE, " //
				+ "		tmp.UKM_CODE ";

			// Builds one total row per key of company, department, three group codes, item,
			// sub-item and detail item. Only items listed with HYJ_KBN 1 under the chosen item
			// organization are kept. Amounts are signed by the item's DC_KBN: 0 gives debit minus
			// credit, anything else gives credit minus debit. For example, with debit 500, credit
			// 200 and previous balance 1000, DC_KBN 0 gives OCCUR 300 and BALANCE 1300, and DC_KBN
			// 1 gives OCCUR -300 and BALANCE 700. Prior-year columns get 0, and ROW_TYPE 0 marks
			// the row as a total.
			DBUtil.execute(conn, sql);

			// 通貨別の場合
			if (condition.isByCurrency()) {

				// Per-currency rows (ROW_TYPE 1) carry the same figures plus the _G columns, built
				// from DEBIT_G, CREDIT_G and PREVIOUS_BALANCE_G. They are also grouped by CUR_CODE
				// and limited to items with SUM_KBN 0. EXISTS keeps a key when any work-table row
				// for that key has a currency other than the key currency; null group, sub-item
				// and detail codes compare as a blank. Once a key qualifies, every currency of
				// that key gets a row, including the key currency. A key holding only the key
				// currency gets none.
				sql = " INSERT INTO " + tempTableName + " ( " //
					+ "		KAI_CODE, " //
					+ "		DEP_CODE, " //
					+ "		GROUP1_CODE, " //
					+ "		GROUP2_CODE, " //
					+ "		GROUP3_CODE, " //
					+ "		KMK_CODE, " //
					+ "		HKM_CODE, " //
					+ "		UKM_CODE, " //
					+ "		OCCUR, " //
					+ "		PRE_OCCUR, " //
					+ "		BALANCE, " //
					+ "		PRE_BALANCE, " //
					+ "		OCCUR_G, " //
					+ "		PRE_OCCUR_G, " //
					+ "		BALANCE_G, " //
					+ "		PRE_BALANCE_G, " //
					+ "		CUR_CODE," //
					+ "		ROW_TYPE " //
					+ " ) " //
					+ " SELECT " //
					+ "		tmp.KAI_CODE, " //
					+ "		tmp.DEP_CODE, " //
					+ "		tmp.GROUP1_CODE, " //
					+ "		tmp.GROUP2_CODE, " //
					+ "		tmp.GROUP3_CODE, " //
					+ "		tmp.KMK_CODE, " //
					+ "		tmp.HKM_CODE, " //
					+ "		tmp.UKM_CODE, " //
					+ "		SUM(CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " //
					+ "			CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0) + " //
					+ "			CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		tmp.CUR_CODE," //
					+ "		1 " //
					+ " FROM " + workTableName + " tmp " //
					+ " INNER JOIN KMK_SUM_MST kmksum " //
					+ " ON	tmp.KAI_CODE = kmksum.KAI_CODE" //
					+ " AND	tmp.KMK_CODE = kmksum.KMK_CODE " //
					+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode()) //
					+ " AND	kmksum.HYJ_KBN = 1 " //
					+ " INNER JOIN KMK_MST kmk " //
					+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " //
					+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " //
					+ " AND	kmk.SUM_KBN = 0 " // 集計科目以外
					// 別通貨のみ除く
					+ " WHERE EXISTS ( " //
					+ " 	SELECT " //
					+ "			1 " //
					+ " 	FROM " + workTableName + " tmpc " //
					+ " 	WHERE	tmp.KAI_CODE = tmpc.KAI_CODE " //
					+ " 	AND	tmp.DEP_CODE = tmpc.DEP_CODE " //
					+ " 	AND	NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') " //
					+ " 	AND	NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') " //
					+ " 	AND	NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') " //
					+ " 	AND	tmp.KMK_CODE = tmpc.KMK_CODE " //
					+ " 	AND	NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') " //
					+ " 	AND	NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') " //
					+ " 	AND 	tmpc.CUR_CODE <> " + SQLUtil.getParam(currency.getCode()) // 外貨あり
					+ "	) " //
					+ " GROUP BY " //
					+ "		tmp.KAI_CODE, " //
					+ "		tmp.DEP_CODE, " //
					+ "		tmp.GROUP1_CODE, " //
					+ "		tmp.GROUP2_CODE, " //
					+ "		tmp.GROUP3_CODE, " //
					+ "		tmp.KMK_CODE, " //
					+ "		tmp.HKM_CODE, " //
					+ "		tmp.UKM_CODE, " //
					+ "		tmp.CUR_CODE  " //
				;

				// Runs only under isByCurrency. Without it the temporary table holds only ROW_TYPE
				// 0 rows, so mapping never builds currency pairs.
				DBUtil.execute(conn, sql);
			}

			// 前年合計行ワーク生成
			bgc.setDateFrom(DateUtil.addYear(bgc.getDateFrom(), -1));
			// Both ends of the window move back one year. The end date then goes through
			// DateUtil.getLastDate, as the current end date did in toBalanceGetterCondition. bgc
			// is changed in place, so the current-period dates are gone after this point.
			bgc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(bgc.getDateTo(), -1)));

			// The second run reuses bgc and its work table name, so the queries below see the
			// prior-year aggregation. The current-year figures were already copied into the
			// temporary table and are not read from the work table again.
			bg.setBalance(bgc);

			sql = " INSERT INTO " + tempTableName + " ( " //
				+ " 	KAI_CODE, " //
				+ " 	DEP_CODE, " //
				+ " 	GROUP1_CODE, " //
				+ " 	GROUP2_CODE, " //
				+ " 	GROUP3_CODE, " //
				+ " 	KMK_CODE, " //
				+ " 	HKM_CODE, " //
				+ " 	UKM_CODE, " //
				+ " 	OCCUR, " //
				+ " 	PRE_OCCUR, " //
				+ " 	BALANCE, " //
				+ " 	PRE_BALANCE, " //
				+ " 	ROW_TYPE " //
				+ " ) " //
				+ " SELECT " //
				+ "		tmp.KAI_CODE, " //
				+ "		tmp.DEP_CODE, " //
				+ "		tmp.GROUP1_CODE, " //
				+ "		tmp.GROUP2_CODE, " //
				+ "		tmp.GROUP3_CODE, " //
				+ "		tmp.KMK_CODE, " //
				+ "		tmp.HKM_CODE, " //
				+ "		tmp.UKM_CODE, " //
				+ "		0, " //
				+ "		SUM(CASE " //
				+ "			WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ "			ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
				+ "			END), " //
				+ "		0, " //
				+ "		SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " //
				+ "			CASE " //
				+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ "		 	ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
				+ " 		END), " //
				+ "		0 " //
				+ " FROM " + workTableName + " tmp " //
				+ " INNER JOIN KMK_SUM_MST kmksum " //
				+ " ON	tmp.KAI_CODE = kmksum.KAI_CODE" //
				+ " AND	tmp.KMK_CODE = kmksum.KMK_CODE " //
				+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode()) //
				+ " AND	kmksum.HYJ_KBN = 1 " //
				+ " INNER JOIN KMK_MST kmk " //
				+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " //
				+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " //
				+ " GROUP BY " //
				+ "		tmp.KAI_CODE, " //
				+ "		tmp.DEP_CODE, " //
				+ "		tmp.GROUP1_CODE, " //
				+ "		tmp.GROUP2_CODE, " //
				+ "		tmp.GROUP3_CODE, " //
				+ "		tmp.KMK_CODE, " //
				+ "		tmp.HKM_CODE, " //
				+ "		tmp.UKM_CODE ";

			// Mirrors the current-year total insert, but the signed movement and balance land in
			// PRE_OCCUR and PRE_BALANCE, with zeros in OCCUR and BALANCE. When the final query
			// sums by key, a key present in only one year still shows zero for the other.
			DBUtil.execute(conn, sql);

			// 通貨別の場合
			if (condition.isByCurrency()) {

				// In the prior-year per-currency insert, the values alternate between zero and a
				// sum, so the prior figures fill PRE_OCCUR, PRE_BALANCE, PRE_OCCUR_G and
				// PRE_BALANCE_G. The EXISTS test here runs against the prior-year work table, so
				// which keys get currency rows is decided separately for each year.
				sql = " INSERT INTO " + tempTableName + " ( " //
					+ "		KAI_CODE, " //
					+ "		DEP_CODE, " //
					+ "		GROUP1_CODE, " //
					+ "		GROUP2_CODE, " //
					+ "		GROUP3_CODE, " //
					+ "		KMK_CODE, " //
					+ "		HKM_CODE, " //
					+ "		UKM_CODE, " //
					+ "		OCCUR, " //
					+ "		PRE_OCCUR, " //
					+ "		BALANCE, " //
					+ "		PRE_BALANCE, " //
					+ "		OCCUR_G, " //
					+ "		PRE_OCCUR_G, " //
					+ "		BALANCE_G, " //
					+ "		PRE_BALANCE_G, " //
					+ "		CUR_CODE," //
					+ "		ROW_TYPE " //
					+ " ) " //
					+ " SELECT " //
					+ "		tmp.KAI_CODE, " //
					+ "		tmp.DEP_CODE, " //
					+ "		tmp.GROUP1_CODE, " //
					+ "		tmp.GROUP2_CODE, " //
					+ "		tmp.GROUP3_CODE, " //
					+ "		tmp.KMK_CODE, " //
					+ "		tmp.HKM_CODE, " //
					+ "		tmp.UKM_CODE, " //
					+ "		0, " //
					+ "		SUM(CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " //
					+ "			CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " //
					+ " 		END), " //
					+ "		0, " //
					+ "		SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0) + " //
					+ "			CASE " //
					+ "		 	WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) " //
					+ "		 	ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) " //
					+ " 		END), " //
					+ "		tmp.CUR_CODE," //
					+ "		1 " //
					+ " FROM " + workTableName + " tmp " //
					+ " INNER JOIN KMK_SUM_MST kmksum " //
					+ " ON	tmp.KAI_CODE = kmksum.KAI_CODE" //
					+ " AND	tmp.KMK_CODE = kmksum.KMK_CODE " //
					+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode()) //
					+ " AND	kmksum.HYJ_KBN = 1 " //
					+ " INNER JOIN KMK_MST kmk " //
					+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " //
					+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " //
					+ " AND	kmk.SUM_KBN = 0 " // 集計科目以外
					// 別通貨のみ除く
					+ " WHERE EXISTS ( " //
					+ " 	SELECT " //
					+ "			1 " //
					+ " 	FROM " + workTableName + " tmpc " //
					+ " 	WHERE	tmp.KAI_CODE = tmpc.KAI_CODE " //
					+ " 	AND	tmp.DEP_CODE = tmpc.DEP_CODE " //
					+ " 	AND	NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') " //
					+ " 	AND	NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') " //
					+ " 	AND	NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') " //
					+ " 	AND	tmp.KMK_CODE = tmpc.KMK_CODE " //
					+ " 	AND	NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') " //
					+ " 	AND	NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') " //
					+ " 	AND 	tmpc.CUR_CODE <> " + SQLUtil.getParam(currency.getCode()) // 外貨あり
					+ "	) " //
					+ " GROUP BY " //
					+ "		tmp.KAI_CODE, " //
					+ "		tmp.DEP_CODE, " //
					+ "		tmp.GROUP1_CODE, " //
					+ "		tmp.GROUP2_CODE, " //
					+ "		tmp.GROUP3_CODE, " //
					+ "		tmp.KMK_CODE, " //
					+ "		tmp.HKM_CODE, " //
					+ "		tmp.UKM_CODE, " //
					+ "		tmp.CUR_CODE  " //
				;

				DBUtil.execute(conn, sql);
			}

			// 比較貸借対照表データ取得
			sql = " SELECT " //
				+ "			tmp.KAI_CODE, " //
				+ "			tmp.DEP_CODE, " //
				+ "			bmn.DEP_NAME, " //
				+ "			tmp.GROUP1_CODE, " //
				+ "			tmp.GROUP2_CODE, " //
				+ "			tmp.GROUP3_CODE, " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(0).getManagementAngle()) + " GROUP1_NAME, " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(1).getManagementAngle()) + " GROUP2_NAME, " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(2).getManagementAngle()) + " GROUP3_NAME, " //
				+ "			kmksum.KMK_CODE, " //
				+ "			kmksum.KOK_NAME KMK_NAME, " //
				+ "			tmp.HKM_CODE, " //
				+ "			hkm.HKM_NAME, " //
				+ "			tmp.UKM_CODE, " //
				+ "			ukm.UKM_NAME, " //
				+ "			SUM(OCCUR) OCCUR, " //
				+ "			SUM(PRE_OCCUR) PRE_OCCUR, " //
				+ "			SUM(BALANCE) BALANCE, " //
				+ "			SUM(PRE_BALANCE) PRE_BALANCE, " //
				+ "			SUM(OCCUR_G) OCCUR_G, " //
				+ "			SUM(PRE_OCCUR_G) PRE_OCCUR_G, " //
				+ "			SUM(BALANCE_G) BALANCE_G, " //
				+ "			SUM(PRE_BALANCE_G) PRE_BALANCE_G, " //
				+ "			tmp.CUR_CODE, " //
				+ "			cur.DEC_KETA, " //
				+ "			tmp.ROW_TYPE " //
				+ " FROM " + tempTableName + " tmp " //
				+ " INNER JOIN KMK_SUM_MST kmksum " //
				+ " ON	tmp.KAI_CODE = kmksum.KAI_CODE" //
				+ " AND	tmp.KMK_CODE = kmksum.KMK_CODE " //
				+ " AND	kmksum.KMT_CODE = " + SQLUtil.getParam(condition.getItemOrganization().getCode()) //
				+ " AND	kmksum.HYJ_KBN = 1 " //
				+ " LEFT OUTER JOIN BMN_MST bmn " //
				+ " ON 	tmp.KAI_CODE = bmn.KAI_CODE " //
				+ " AND 	tmp.DEP_CODE = bmn.DEP_CODE " //
				+ " LEFT OUTER JOIN CUR_MST cur " //
				+ " ON	tmp.KAI_CODE = cur.KAI_CODE " //
				+ " AND	tmp.CUR_CODE = cur.CUR_CODE " //
				+ " LEFT OUTER JOIN HKM_MST hkm " //
				+ " ON 	tmp.KAI_CODE = hkm.KAI_CODE " //
				+ " AND 	tmp.KMK_CODE = hkm.KMK_CODE " //
				+ " AND	tmp.HKM_CODE = hkm.HKM_CODE " //
				+ " LEFT OUTER JOIN UKM_MST ukm " //
				+ " ON	tmp.KAI_CODE = ukm.KAI_CODE " //
				+ " AND	tmp.KMK_CODE = ukm.KMK_CODE " //
				+ " AND	tmp.HKM_CODE = ukm.HKM_CODE " //
				+ " AND	tmp.UKM_CODE = ukm.UKM_CODE " //
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1)
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2)
				+ getManagementJoinSql(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3)
				+ " GROUP BY " //
				+ "			tmp.KAI_CODE, " //
				+ "			tmp.DEP_CODE, " //
				+ "			bmn.DEP_NAME, " //
				+ "			tmp.GROUP1_CODE, " //
				+ "			tmp.GROUP2_CODE, " //
				+ "			tmp.GROUP3_CODE, " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(0).getManagementAngle()) + ", " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(1).getManagementAngle()) + ", " //
				+ getManagementColumnName(condition//
					.getManagementAngleSearchConditions().get(2).getManagementAngle()) + ", " //
				+ "			kmksum.KMK_CODE, " //
				+ "			kmksum.KOK_NAME, " //
				+ "			tmp.HKM_CODE, " //
				+ "			hkm.HKM_NAME, " //
				+ "			tmp.UKM_CODE, " //
				+ "			ukm.UKM_NAME, " //
				+ "			kmksum.ODR," //
				+ "			tmp.CUR_CODE, " //
				+ "			cur.DEC_KETA, " //
				+ "			tmp.ROW_TYPE " //
				+ " HAVING	SUM(OCCUR) <> 0 " //
				+ " OR		SUM(PRE_OCCUR) <> 0 " //
				+ " OR		SUM(BALANCE) <> 0 " //
				+ " OR		SUM(PRE_BALANCE) <> 0 " //
				+ " OR		SUM(OCCUR_G) <> 0 " //
				+ " OR		SUM(PRE_OCCUR_G) <> 0 " //
				+ " OR		SUM(BALANCE_G) <> 0 " //
				+ " OR		SUM(PRE_BALANCE_G) <> 0 " //
				+ " ORDER BY " //
				+ "			tmp.DEP_CODE, " //
				+ "			tmp.GROUP1_CODE, " //
				+ "			tmp.GROUP2_CODE, " //
				+ "			tmp.GROUP3_CODE, " //
				+ "			kmksum.ODR, " //
				+ "			CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ "			tmp.HKM_CODE, " //
				+ "			CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ "			tmp.UKM_CODE, " //
				+ "			tmp.ROW_TYPE, " //
				+ "			tmp.CUR_CODE" //
			;

			// データ取得
			Statement statement = DBUtil.getStatement(conn);
			// The query sums the current and prior rows that share department, groups, item,
			// sub-item, detail item, currency code and row type. HAVING drops a group only when
			// all eight sums are zero. Names come from LEFT joins, so a missing master row gives a
			// null name. Rows are ordered by department, groups and item order ODR, with the bare
			// item before its sub-items and detail items because null codes sort first through the
			// CASE. Total rows come before currency rows. mapping depends on this order to open
			// headers.
			ResultSet rs = DBUtil.select(statement, sql);

			// DB→VO
			book = mapping(condition, rs);

			// The result set and statement are closed only after mapping has read every row.
			DBUtil.close(rs);
			DBUtil.close(statement);
			DBUtil.flush(conn, workTableName);
			DBUtil.flush(conn, tempTableName);
		} catch (Exception e) {
			// Any failure, whether in SQL or in mapping, is rethrown wrapped in TException, and
			// the finally block still closes the connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 管理Ｍにおけるカラム名を取得する。
	 * 
	 * @param managementAngle 管理Ｍ角度
	 * @return 管理Ｍのカラム名
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {

		// Returns the name column of the alias that getManagementJoinSql joins for the same angle,
		// so the two methods must stay paired. NONE yields the SQL literal NULL, which keeps the
		// GROUPn_NAME select item and its GROUP BY entry valid without any join.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL"; // なしの場合は設定なし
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

		// An angle not listed above yields an empty string, which is spliced into the SELECT and
		// GROUP BY as is.
		return "";
	}

	/**
	 * 管理Ｍの結合文を作成する。
	 * 
	 * @param managementAngle 管理Ｍ角度
	 * @param index グループ番号
	 * @return 管理Ｍの結合文
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

		// index picks which group code column the join matches. For example, index 2 with CUSTOMER
		// gives a LEFT join of TRI_MST as gtri on tmp.GROUP2_CODE. Every join is LEFT, so a code
		// missing from its master keeps the row with a null name. NONE adds no join, which matches
		// the NULL literal from getManagementColumnName.
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return " LEFT OUTER JOIN BMN_MST gbmn "//
				+ " ON	tmp.KAI_CODE = gbmn.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gbmn.DEP_CODE ";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST gtri " //
				+ " ON	tmp.KAI_CODE = gtri.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gtri.TRI_CODE ";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			// SUMCUSTOMER joins the same TRI_MST table as CUSTOMER but under its own alias gstri,
			// matching the column name returned for it.
			return " LEFT OUTER JOIN TRI_MST gstri " //
				+ " ON	tmp.KAI_CODE = gstri.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gstri.TRI_CODE ";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return " LEFT OUTER JOIN EMP_MST gemp " //
				+ " ON	tmp.KAI_CODE = gemp.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gemp.EMP_CODE ";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return " LEFT OUTER JOIN KNR1_MST gknr1 " //
				+ " ON	tmp.KAI_CODE = gknr1.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return " LEFT OUTER JOIN KNR2_MST gknr2 " //
				+ " ON	tmp.KAI_CODE = gknr2.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return " LEFT OUTER JOIN KNR3_MST gknr3 " //
				+ " ON	tmp.KAI_CODE = gknr3.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return " LEFT OUTER JOIN KNR4_MST gknr4 " //
				+ " ON	tmp.KAI_CODE = gknr4.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr4.KNR_CODE_4 ";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return " LEFT OUTER JOIN KNR5_MST gknr5 " //
				+ " ON	tmp.KAI_CODE = gknr5.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr5.KNR_CODE_5 ";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return " LEFT OUTER JOIN KNR6_MST gknr6 " //
				+ " ON	tmp.KAI_CODE = gknr6.KAI_CODE " //
				+ " AND	tmp.GROUP" + Integer.toString(index) + "_CODE = gknr6.KNR_CODE_6 ";
		}

		// Angles not listed above add no join.
		return "";
	}

	/**
	 * 比較貸借対照表取得条件をBalanceGetterConditionに変換する。
	 * 
	 * @param condition 比較貸借対照表取得条件
	 * @return 残高集計条件
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(BalanceCompareGetterCondition condition) {

		// A new condition is built on each call, so get can move its dates back for the prior year
		// without touching the request.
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

		// 開始年度月の取得。
		CloseManager cm = getComponent(CloseManager.class);
		// The fiscal month comes from the raw request start date, not the adjusted date stored in
		// bgc. bgc is flagged as initial only when that month is fiscal month 1. The flag is not
		// recomputed when get moves the dates back a year.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		// 開始月が期首月かどうかを設定
		bgc.setInitial(fiscalMonthFrom == 1);
		bgc.setItemSum(true);

		// 設定取得
		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);

		// 残高集計ワークテーブル名取得
		String workTableName = bgs.getBalanceWorkTableName(condition);
		// The name comes from the same BalanceGetterSetting call that get uses for workTableName,
		// so the aggregation writes to the table that get's INSERT statements read.
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * DBの検索結果をVOにマッピング
	 * 
	 * @param condition 比較貸借対照表取得条件
	 * @param rs 検索結果
	 * @return VO
	 * @throws Exception
	 */
	protected BalanceCompareBook mapping(BalanceCompareGetterCondition condition, ResultSet rs)
		throws Exception {

		// Reads the ordered result once. It opens a header whenever the department or any group
		// code changes, and adds one detail per total row or a pair per currency row.
		BalanceCompareBook book = new BalanceCompareBook();

		book.setCondition(condition);
		// maxRowCount starts at the requested page row count. A count of 0 leaves it at 0 and
		// skips the adjustment below.
		book.setMaxRowCount(condition.getPageRowNo());

		// 集計種別によってmaxRowの値を設定する。
		if (condition.getPageRowNo() != 0) {
			// Reserves rows per page for management-angle headings. With slot 3 set, 40 page rows
			// become 38; with slot 3 NONE and slot 2 set, 39; with both NONE, 40. Slots 2 and 3
			// are read by index, so the condition list must hold at least three entries.
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				// 管理Ｍ③が指定される場合のみ、科目、（ページヘッダ）、（退避用）を合わせて３行が必要
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (ManagementAngle.NONE != condition
				.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
				// 管理Ｍ②が指定される場合のみ、科目、（ページヘッダ）を合わせて２行が必要
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// These hold the previous row's codes after Util.avoidNullNT. They start as null, and
		// equals against null is false, so the first row always opens a header.
		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		while (rs.next()) {

			// ヘッダー未作成の場合
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
				|| !Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code)
				|| !Util.avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code)) {

				// ヘッダ作成
				BalanceCompareHeader header = getHeader(rs);

				// ヘッダ追加
				book.addHeader(header);
			}

			// 合計行の場合
			if (rs.getInt("ROW_TYPE") == 0) {

				// 明細作成
				BalanceCompareDetail detail = getDetail(rs, false);

				// 明細追加
				book.addDetail(detail);

			} else {
				// 基軸通貨、外貨の作成
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
				// The foreign-currency detail, read from the _G columns, goes ahead of the
				// key-currency detail of the same row. Both are passed in one list to
				// addDetailsWhenNoSpaceThenNewPage rather than added one by one.
				list.add(getDetail(rs, true)); // 外貨
				list.add(getDetail(rs, false)); // 基軸通貨

				// まとめて追加とする（頁等調整）
				book.addDetailsWhenNoSpaceThenNewPage(list);
			}

			// 退避
			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));
		}

		// An empty result gives a book with its condition and row count set but no headers or
		// details.
		return book;
	}

	/**
	 * 検索結果からヘッダを作成する。
	 * 
	 * @param rs 検索結果
	 * @return ヘッダ
	 * @throws Exception
	 */
	protected BalanceCompareHeader getHeader(ResultSet rs) throws Exception {

		// Uses only the current row's codes and names. The name columns come from BMN_MST and the
		// management-angle joins, and are null when no master row matched or the slot is NONE.
		BalanceCompareHeader header = new BalanceCompareHeader();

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
	 * 検索結果から明細を作成する。
	 * 
	 * @param rs 検索結果
	 * @param isForeignCurrency 外貨行かどうか
	 * @return 明細
	 * @throws Exception
	 */
	protected BalanceCompareDetail getDetail(ResultSet rs, boolean isForeignCurrency) throws Exception {

		// isForeignCurrency decides both the row kind for ROW_TYPE 1 rows and whether the amounts
		// come from the _G columns. For ROW_TYPE 0 rows, mapping always passes false.
		BalanceCompareDetail detail = new BalanceCompareDetail();

		// ROW_TYPEが0:合計の場合
		if (rs.getInt("ROW_TYPE") == 0) {

			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				// 内訳科目コードが設定されている（内訳科目がある）場合
				detail.setRowType(BalanceCompareDetail.RowType.DetailItem);
			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				// 補助科目コードが設定されている（補助科目がある）場合
				detail.setRowType(BalanceCompareDetail.RowType.SubItem);
			} else {
				// 上記以外の場合
				detail.setRowType(BalanceCompareDetail.RowType.Item);
			}
		} else {
			// ROW_TYPEが1:別通貨の場合
			if (isForeignCurrency) {
				// 外貨行の場合
				detail.setRowType(BalanceCompareDetail.RowType.Currency);
			} else {
				// 基軸通貨行の場合
				detail.setRowType(BalanceCompareDetail.RowType.KeyCurrency);
			}
		}

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// DEC_KETA comes from a LEFT join on CUR_MST, and an SQL NULL reads as 0 through getInt.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// Both years and the differences below use the same column family, so a foreign-currency
		// detail compares foreign amounts only.
		if (isForeignCurrency) {
			detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR_G"));
			detail.setOccur(rs.getBigDecimal("OCCUR_G"));
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE_G"));
			detail.setBalance(rs.getBigDecimal("BALANCE_G"));
		} else {
			detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));
			detail.setOccur(rs.getBigDecimal("OCCUR"));
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
			detail.setBalance(rs.getBigDecimal("BALANCE"));
		}

		// The difference is current minus prior. The percentage is current divided by prior, times
		// 100, rather than the change. For example, occur 150 against pre-occur 120 gives 1.25 at
		// ten decimal places, then 125 after rounding to 0 digits. When pre-occur is null or zero,
		// the percentage stays unset.
		detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur()));
		if (!DecimalUtil.isNullOrZero(detail.getPreOccur())) {
			detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur()//
				.divide(detail.getPreOccur(), 10, BigDecimal.ROUND_HALF_UP)//
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		// The balance comparison follows the same rule. Balance 80 against pre-balance 200 gives a
		// difference of -120 and a percentage of 40, and a zero prior balance leaves the
		// percentage unset.
		detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance()));
		if (!DecimalUtil.isNullOrZero(detail.getPreBalance())) {
			detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance()//
				.divide(detail.getPreBalance(), 10, BigDecimal.ROUND_HALF_UP)//
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		return detail;
	}
}
