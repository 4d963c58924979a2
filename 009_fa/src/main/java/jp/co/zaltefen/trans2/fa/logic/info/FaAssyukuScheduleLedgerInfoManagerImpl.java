/*
 * Builds the compression-entry schedule ledger by filling the work table T_FA0160 with SQL
 * assembled as strings, then reading it back through FaAssyukuScheduleLedgerDao. getData clears
 * the table, inserts one detail row (ROW_TYPE 0) per matching trade of each asset, adjusts rows of
 * transaction kind 3, optionally stamps each asset's depreciation end year, and appends per-asset,
 * per-year summary rows (ROW_TYPE 1). The DAO's read sees only what these steps wrote, so they
 * must run in this order. doExcel and doPreview both run getData and pass the rows to a
 * spreadsheet or print-image writer.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.dao.FaAssyukuScheduleLedgerDao;
import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.excel.FA0160AssyukuScheduleLedgerExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0160AssyukuScheduleLedgerReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 圧縮記帳スケジュール台帳サービス
 */
public class FaAssyukuScheduleLedgerInfoManagerImpl extends TModel implements FaAssyukuScheduleLedgerInfoManager {

	/**
	 * 圧縮記帳スケジュール台帳データを取得する。
	 * 
	 * @param condition
	 * @return faAssyukuScheduleLedgers
	 * @throws Exception
	 */
	@Override
	public List<FaAssyukuScheduleLedger> getData(final FaAssyukuScheduleLedgerSearchCondition condition)
		throws Exception {

		// This connection is used only by the prepared statement in the end-year branch below; the
		// other statements go through DBUtil.execute without it.
		Connection con = DBUtil.getConnection();
		String sql;
		int nendoFrom = 0;

		// ワークテーブルを初期化する
		sql = " DELETE FROM T_FA0160 ";
		// Every call starts from an empty work table, so rows from an earlier search cannot leak
		// into the summaries or the DAO read.
		DBUtil.execute(sql);
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			// 開始期間年度を取得する。
			nendoFrom = BizUtil.getFiscalYear(condition.getDenDateFrom(), condition.getKaiCode());
		}

		// When no end date is given, these defaults add no year or month filter, since those
		// filters are only appended when DenDateTo is set. They still feed the depreciation CASE
		// below: with 2099, every earlier year sums all 12 months.
		int nendoTo = 2099;
		int tukidoTo = 12;
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			// 終了期間年度を取得する。
			nendoTo = BizUtil.getFiscalYear(condition.getDenDateTo(), condition.getKaiCode());
			tukidoTo = BizUtil.getFiscalMonth(condition.getDenDateTo(), condition.getKaiCode());
		}
		// Stored back on the condition, which is later handed unchanged to the DAO in
		// getDataWithDao.
		condition.setNendoTo(nendoTo);
		condition.setTukidoTo(tukidoTo);

		// Inserts one detail row per live trade of the selected book, except kinds 13 and 14.
		// TRUE_ASSET_TERMINATE_NENDO starts at 0 and AFTER_SYUTOKU_COST at 0. SYUTOKU_COST takes
		// the beginning reserve. For kinds 0, 1 and 3, NOW_AMOUNT is begin + increase - decrease -
		// YTD depreciation, e.g. 1000 + 200 - 50 - 300 = 850.
		sql = new StringBuilder().append(" INSERT INTO T_FA0160 (").append("  KAI_CODE,")
			.append("  BOOK_NO,")
			.append("  TRUE_ASSET_TERMINATE_NENDO,")
			.append("  ASSET_NO,")
			.append("  ASSET_SUB_NO,")
			.append("  TRADE_NO,")
			.append("  NENDO,")
			.append("  ASSETKIND_CODE,")
			.append("  TRANSACT_DATE,")
			.append("  TRANSACT_KBN,")
			.append("  QUANTITY,")
			.append("  ESTIMATED_LIFE,")
			.append("  CHANGE_ESTIMATED_LIFE,")
			.append("  DEPR_RATE,")
			.append("  SYUTOKU_COST,")
			.append("  INC_DEC_SYUTOKU_COST,")
			.append("  AFTER_SYUTOKU_COST,")
			.append("  BEGIN_COST,")
			.append("  ANN_DEPR_AMOUNT,")
			.append("  YTD_DEPR_AMOUNT,")
			.append("  INC_DEC_BOKA_AMOUNT,")
			.append("  NOW_AMOUNT,")
			.append("  ROW_TYPE ")
			.append(" )")
			.append(" SELECT ")
			.append("  base.KAI_CODE,")
			.append(Integer.toString(condition.getBookNo()))
			.append(", ")
			.append(" 0, ")
			.append(" base.ASSET_NO, ")
			.append(" base.ASSET_SUB_NO, ")
			.append(" trade.TRADE_NO, ")
			.append(" trade.NENDO, ")
			.append(" trade.ASSETKIND_CODE, ")
			.append(" trade.TRANSACT_DATE, ")
			.append(" trade.TRANSACT_KBN, ")
			.append(" trade.QUANTITY, ")
			.append(" trade.ESTIMATED_LIFE, ")
			.append(" trade.CHANGE_ESTIMATED_LIFE, ")
			.append(" trade.DEPR_RATE, ")
			.append(" NVL(trade.BEGIN_ASSYUKU_SYUTOKU_RESV, 0), ")
			.append(" NVL(trade.INC_ASSYUKU_SYUTOKU_RESV, 0) - NVL(trade.DEC_ASSYUKU_SYUTOKU_RESV, 0), ")
			.append(" 0, ") // 取得原価
			.append(" NVL(trade.BEGIN_ASSYUKU_BOKA_RESV, 0), ")
			.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN NVL(depr.ANN_DEPR_AMOUNT, 0) ELSE 0 END, ")
			.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN NVL(depr.YTD_DEPR_AMOUNT, 0) ELSE 0 END,")
			.append(" NVL(trade.INC_ASSYUKU_BOKA_RESV, 0) - NVL(trade.DEC_ASSYUKU_BOKA_RESV, 0), ")
			.append(" CASE ")
			.append(" WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN ")
			// 「０、１、３　⇒　期首＋（増加累計－減少累計）－償却累計」
			.append(" NVL(trade.BEGIN_ASSYUKU_BOKA_RESV, 0) + NVL(trade.INC_ASSYUKU_BOKA_RESV, 0) - NVL(trade.DEC_ASSYUKU_BOKA_RESV, 0) - NVL(depr.YTD_DEPR_AMOUNT, 0) ")
			.append(" ELSE ")
			// 「それ以外　⇒　増加累計－減少累計」
			.append(" NVL(trade.INC_ASSYUKU_BOKA_RESV, 0) - NVL(trade.DEC_ASSYUKU_BOKA_RESV, 0) ").append(" END, ")
			.append(" 0 ")
			.append(" FROM ")
			.append(" FA_BASE_DTL base ")
			.append(" INNER JOIN FA_TRADE_DTL trade ")
			.append(" ON	base.KAI_CODE = trade.KAI_CODE ")
			.append(" AND	base.ASSET_NO = trade.ASSET_NO ")
			.append(" AND	base.ASSET_SUB_NO = trade.ASSET_SUB_NO ")
			.append(" AND	trade.SWK_BOOK_NO = ")
			.append(condition.getCurrencyType().value)
			.append(" AND	trade.BOOK_NO = ")
			.append(Integer.toString(condition.getBookNo()))
			.append(" AND	trade.DEL_KBN = 0 ")
			.append(" AND	trade.TRANSACT_KBN NOT IN (")
			.append(13)
			.append(", ")
			.append(14)
			.append(")")
			.toString();

		// 伝票日付Fromに入力項目がある場合、年度の範囲条件を追加する
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			// This lower bound applies only to the trade rows, not to the latest-trade subquery,
			// which must still find the asset's newest trade.
			sql += " AND	trade.NENDO >= " + Integer.toString(nendoFrom);
		}

		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			sql += " AND	trade.NENDO <= " + Integer.toString(nendoTo);

			// 理論ベースの場合は理論月度、それ以外は計上月度で絞り込む
			if (condition.isRironBase()) {
				// Example: with nendoTo 2023 and tukidoTo 6, trades in 2023 pass only up to month
				// 6, while earlier years pass for any month up to 12.
				sql += " AND	trade.TUKIDO_T <= " + " CASE " + " WHEN trade.NENDO = " + Integer.toString(nendoTo)
					+ " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			} else {
				sql += " AND	trade.TUKIDO_S <= " + " CASE " + " WHEN trade.NENDO = " + Integer.toString(nendoTo)
					+ " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			}
		}

		// Appended here because the trade conditions above belong to that join's ON clause.
		// currenttrade is each asset's latest trade: MAX over TRADE_NO concatenated with
		// TRANSACT_KBN, split back with SUBSTR. With a 14-character trade number, "00000000001233"
		// plus "1" splits into that number and "1", and "* 1.0" makes the kind numeric for the
		// join.
		sql += " INNER JOIN FA_ASSKIND_BOOK_MST asskindbook " + " ON	trade.KAI_CODE = asskindbook.KAI_CODE "
			+ " AND	trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE "
			+ " AND	trade.BOOK_NO = asskindbook.BOOK_NO " + " AND	asskindbook.USE_KBN = "
			+ Integer.toString(1) + " INNER JOIN ( " + " SELECT " + " alltrade.* "
			+ " FROM " + " FA_TRADE_DTL alltrade " + " INNER JOIN ( "
			// キー項目の配列から明細連番の部分を切り出して、キー項目と取引区分を取り出す
			+ " SELECT " + "	KAI_CODE, " + "  	TRADE_NO, " + "  	SWK_BOOK_NO, " + "  	BOOK_NO, "
			+ "  	ASSET_NO, " + "  	ASSET_SUB_NO, " + "	(TRANSACT_KBN * 1.0) AS TRANSACT_KBN " + " FROM "
			+ " (" + " 	SELECT " + "		KAI_CODE, " + "		SWK_BOOK_NO, " + "		BOOK_NO, "
			+ "		ASSET_NO, " + "		ASSET_SUB_NO, " + "		ORDER_STR, "
			+ "		SUBSTR(ORDER_STR, 1, 14) AS TRADE_NO, " + "		SUBSTR(ORDER_STR, 15) AS TRANSACT_KBN "
			+ " 	FROM (" + " 		SELECT " + " 			KAI_CODE, " + "			SWK_BOOK_NO, "
			+ "			BOOK_NO, " + "			ASSET_NO, " + "			ASSET_SUB_NO, "
			// 資産ごとに最新の取引（取引番号＋取引区分の最大値）を取得する
			+ "			MAX(CONCAT(TRADE_NO,TRANSACT_KBN)) AS ORDER_STR " + " 		FROM "
			+ " 			FA_TRADE_DTL " + " 		WHERE " + " 	KAI_CODE = "
			+ getParam(condition.getKaiCode());
		// 伝票日付Toに入力項目がある場合、年度・月度の範囲条件を追加する
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			// Caps the latest-trade search at the end period, so currenttrade is the newest trade
			// as of the To date. No From bound is applied here.
			sql += " AND 	NENDO <= " + Integer.toString(nendoTo);

			if (condition.isRironBase()) {
				sql += " AND	TUKIDO_T <= " + " CASE " + " WHEN NENDO = " + Integer.toString(nendoTo) + " THEN "
					+ Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			} else {
				sql += " AND	TUKIDO_S <= " + " CASE " + " WHEN NENDO = " + Integer.toString(nendoTo) + " THEN "
					+ Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			}
		}

		// Grouping per company, book set, book and asset gives one latest-trade key per asset,
		// which the outer join matches back to the full FA_TRADE_DTL row.
		sql += " AND		DEL_KBN = 0 " + " 		GROUP BY " + "			KAI_CODE, "
			+ "			SWK_BOOK_NO, " + "			BOOK_NO, " + "			ASSET_NO, "
			+ "			ASSET_SUB_NO " + " 		ORDER BY " + "			KAI_CODE, " + "			SWK_BOOK_NO, "
			+ "			BOOK_NO, " + "			ASSET_NO, " + "			ASSET_SUB_NO ) tmp1 ) tmp2" + " ) lasttrade "
			+ " ON	alltrade.KAI_CODE = lasttrade.KAI_CODE "
			+ " AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO "
			+ " AND 	alltrade.SWK_BOOK_NO = lasttrade.SWK_BOOK_NO "
			+ " AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO "
			+ " AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO "
			+ " AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO "
			+ " AND 	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN " + " ) currenttrade "
			+ " ON	base.KAI_CODE = currenttrade.KAI_CODE "
			+ " AND	base.ASSET_NO = currenttrade.ASSET_NO "
			+ " AND	base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO " + " AND	currenttrade.SWK_BOOK_NO = "
			+ condition.getCurrencyType().value + " AND	currenttrade.BOOK_NO = "
			+ Integer.toString(condition.getBookNo()) + " AND	currenttrade.ASSYUKU_METHOD = "
			+ Integer.toString(2)
			+ " INNER JOIN FA_ASSKIND_MST assetkind " + " ON	currenttrade.KAI_CODE = assetkind.KAI_CODE "
			+ " AND	currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE " + " LEFT OUTER JOIN ( " + " SELECT "
			+ " KAI_CODE, " + " NENDO, " + " SUM(";

		// Picks which monthly column family both depreciation sums read, matching the theoretical
		// or booked month filter chosen earlier.
		String columnName = null;
		if (condition.isRironBase()) {
			// 理論償却ベース
			columnName = "ASSYUKU_RIRON_COST_";
		} else {
			// 計上償却ベース
			columnName = "ASSYUKU_KEIJYO_COST_";
		}

		// 年間償却費額の算出
		for (int i = 1; i <= 12; i++) {
			// Produces "prefix_1 + prefix_2 + ... + prefix_12", with no trailing plus after month
			// 12.
			sql += columnName + Integer.toString(i);
			if (i != 12) {
				sql += " + ";
			}
		}

		// Years before nendoTo count all 12 months. The end year counts only months 1 to tukidoTo.
		sql += " ) ANN_DEPR_AMOUNT, " + " SUM( " + " CASE " + " WHEN NENDO < " + Integer.toString(nendoTo)
			+ " THEN ";

		// 償却累計額の算出（終了年度より前の年度は12ヶ月分）
		for (int i = 1; i <= 12; i++) {
			sql += columnName + Integer.toString(i);
			if (i != 12) {
				sql += " + ";
			}
		}

		sql += " ELSE ";
		// 償却累計額の算出（終了年度は終了月度まで）
		for (int i = 1; i <= tukidoTo; i++) {
			// Example: tukidoTo 3 yields prefix_1 + prefix_2 + prefix_3. The ELSE branch relies on
			// tukidoTo being at least 1 to contain any column.
			sql += columnName + Integer.toString(i);
			if (i != tukidoTo) {
				sql += " + ";
			}
		}

		// The depreciation subquery is joined on trade.NENDO, so each detail row receives only its
		// own year's totals. Trades with no depreciation row get 0 through NVL.
		sql += " END) YTD_DEPR_AMOUNT, " + " ASSET_NO, " + " ASSET_SUB_NO " + " FROM " + " FA_ASSYUKU_DTL "
			+ " WHERE KAI_CODE = " + getParam(condition.getKaiCode()) // FROM SQL、where で変数あてはめ
			+ " AND	SWK_BOOK_NO = " + condition.getCurrencyType().value + " AND	BOOK_NO = "
			+ Integer.toString(condition.getBookNo()) + " GROUP BY " + " KAI_CODE, " + " NENDO, " + " ASSET_NO, "
			+ " ASSET_SUB_NO " + " ) depr " + " ON	trade.KAI_CODE = depr.KAI_CODE "
			+ " AND	trade.ASSET_NO = depr.ASSET_NO " + " AND	trade.ASSET_SUB_NO = depr.ASSET_SUB_NO "
			+ " AND	trade.NENDO = depr.NENDO ";

		// The main WHERE starts here; everything appended before was FROM and JOIN text.
		sql += " WHERE	base.KAI_CODE = " + getParam(condition.getKaiCode());

		// 資産Noの範囲の入力項目がある場合
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND	base.ASSET_NO >= " + getParam(condition.getAssetNoFrom()); // FROM SQL、where で変数あてはめ
		}

		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			// Compares the composite key (asset, sub number): from A10/02 admits A10 with sub 02
			// or above, and any asset above A10.
			sql += " AND	(base.ASSET_NO > " + getParam(condition.getAssetNoFrom()) + " OR	(base.ASSET_NO = "
				+ getParam(condition.getAssetNoFrom()) + " AND	base.ASSET_SUB_NO >= "
				+ getParam(condition.getAssetSubNoFrom()) + "))"; // FROM SQL、where で変数あてはめ
		}

		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND	base.ASSET_NO <= " + getParam(condition.getAssetNoTo()); // FROM SQL、where で変数あてはめ
		}

		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
			// Mirrors the lower bound: to A20/05 admits A20 up to sub 05, and any asset below A20.
			sql += " AND	(base.ASSET_NO < " + getParam(condition.getAssetNoTo()) + " OR	(base.ASSET_NO = "
				+ getParam(condition.getAssetNoTo()) + " AND	base.ASSET_SUB_NO <= "
				+ getParam(condition.getAssetSubNoTo()) + "))"; // FROM SQL、where で変数あてはめ
		}

		// 条件.シミュレーション資産を取り込むのチェック状態の判定
		if (!condition.isIncludeSimulation()) {
			// ステータス区分＜＞０（シミュレーション中）の条件を追加する
			sql += " AND base.STATUS_KBN <> 0 ";
		}

		// 管理区分の範囲条件の処理を追加する
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions()
			.get(0));

		// 管理区分の範囲条件の処理を追加する
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions()
			.get(0));

		// 管理区分の範囲条件の処理を追加する
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions()
			.get(0));

		// 実行
		DBUtil.execute(sql);

		// 償却取引の償却額を０に変換
		sql = " UPDATE T_FA0160 " + " SET " + " ANN_DEPR_AMOUNT = 0, "
			+ " YTD_DEPR_AMOUNT = 0, "
			// 償却累計額を現在額に戻す
			+ " NOW_AMOUNT = NOW_AMOUNT + YTD_DEPR_AMOUNT "
			+ " WHERE	TRANSACT_KBN = 3 " // 取引区分＝３
			+ " AND	EXISTS ( " + " SELECT	1 " + " FROM	(SELECT * FROM T_FA0160) tmp "
			+ " WHERE	T_FA0160.KAI_CODE = tmp.KAI_CODE " + " AND	T_FA0160.ASSET_NO = tmp.ASSET_NO "
			+ " AND	T_FA0160.ASSET_SUB_NO = tmp.ASSET_SUB_NO "
			+ " AND	T_FA0160.TRADE_NO = tmp.TRADE_NO " + " AND	tmp.TRANSACT_KBN = 2 " + " ) ";

		// Example: a kind 3 row with YTD 300 and NOW 700 becomes YTD 0 and NOW 1000. This happens
		// only if a kind 2 row with the same trade number exists for that asset. SET expressions
		// read pre-update values, so the old YTD is the one added back.
		DBUtil.execute(sql);

		// 資産終了年度を算出する場合のみ処理
		if (condition.isCalculateTrueAssetTerminateNendo()) {
			// Gets the distinct assets in the work table, matched by company and asset number,
			// whose ASSET_KBN is 1. Each one is loaded through FaManager, and its
			// end-of-depreciation year for the book is written onto all of its work rows.
			try {
				// ワークテーブルに存在する資産を取得
				sql = " SELECT " + " base.KAI_CODE, " + " base.ASSET_NO, " + " base.ASSET_SUB_NO " + " FROM "
					+ " FA_BASE_DTL base " + " WHERE EXISTS ( " + " SELECT 1 " + " FROM T_FA0160 tmp "
					+ " WHERE base.KAI_CODE = tmp.KAI_CODE " + " AND	base.ASSET_NO = tmp.ASSET_NO " + " ) "
					+ " AND	base.ASSET_KBN = 1 " + " GROUP BY "
					+ " base.KAI_CODE, " + " base.ASSET_NO, " + " base.ASSET_SUB_NO " + " ORDER BY "
					+ " base.ASSET_NO ";

				PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);
				ResultSet rs = statement.executeQuery();

				FaManager fm = (FaManager) getComponent(FaManager.class);

				while (rs.next()) {
					FaSearchConditon sc = new FaSearchConditon();
					sc.setKaiCode(condition.getKaiCode());
					sc.setAssetNo(rs.getString("ASSET_NO"));
					sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
					sc.setSelectedBookNo(condition.getBookNo());
					sc.setBookNo(condition.getBookNo());

					List<Fa> faList = fm.getFa(sc);

					// Assets that FaManager does not return keep the placeholder 0 inserted
					// earlier.
					if (faList != null && !faList.isEmpty()) {
						Fa fa = faList.get(0);
						int estmLastnendo = fa.getEndTermOfDepriciation(condition.getBookNo());

						sql = new StringBuilder(" UPDATE T_FA0160 ")
							.append(" SET TRUE_ASSET_TERMINATE_NENDO = ")
							.append(Integer.toString(estmLastnendo))
							.append(" WHERE KAI_CODE = ")
							.append(getParam(condition.getKaiCode()))
							.append(" AND	ASSET_NO = ")
							.append(getParam(fa.getBase().getASSET_NO()))
							.append(" AND	ASSET_SUB_NO = ")
							.append(getParam(fa.getBase().getASSET_SUB_NO()))
							.toString();

						// Each asset's update runs while the result set is still open, one
						// statement per asset.
						DBUtil.execute(sql);
					}
				}

				rs.close();
				DBUtil.close(statement);

			} catch (Exception e) {
				throw e;
			} finally {
				// Closes the connection obtained at the start once the per-asset lookups finish or
				// fail.
				DBUtil.close(con);
			}
		}

		// Adds ROW_TYPE 1 summary rows per company, book, asset and year from the detail rows.
		// AFTER_SYUTOKU_COST sums cost plus change, e.g. 1000 + (-200) = 800. It must run last so
		// the summaries include the kind 3 adjustment and the end years.
		sql = " INSERT INTO T_FA0160 (" + "  KAI_CODE," + "  BOOK_NO," + "  ASSET_NO," + "  NENDO,"
			+ "  AFTER_SYUTOKU_COST," + "  BEGIN_COST," + "  ANN_DEPR_AMOUNT," + "  YTD_DEPR_AMOUNT,"
			+ "  INC_DEC_BOKA_AMOUNT," + "  NOW_AMOUNT," + "  ROW_TYPE " + " ) " + " SELECT " + "  KAI_CODE,"
			+ "  BOOK_NO," + "  ASSET_NO," + "  NENDO,"
			// 差額の加減算項目を見るときは、取得価格＋変動額を取得価格とする。
			+ "  SUM(NVL(SYUTOKU_COST, 0) + NVL(INC_DEC_SYUTOKU_COST, 0))," + "  SUM(NVL(BEGIN_COST, 0)),"
			+ "  SUM(NVL(ANN_DEPR_AMOUNT, 0))," + "  SUM(NVL(YTD_DEPR_AMOUNT, 0)),"
			+ "  SUM(NVL(INC_DEC_BOKA_AMOUNT, 0))," + "  SUM(NVL(NOW_AMOUNT, 0))," + "  " + "1 " + " FROM "
			+ "  T_FA0160 " + " GROUP BY " + "  KAI_CODE," + "  BOOK_NO," + "  ASSET_NO," + "  NENDO ";

		DBUtil.execute(sql);

		// The DAO receives the same condition, now carrying nendoTo and tukidoTo.
		return getDataWithDao(condition);
	}

	/**
	 * 圧縮記帳スケジュール台帳Daoからデータを取得する。
	 * 
	 * @param condition
	 * @return faAssyukuSchedules
	 */
	protected List<FaAssyukuScheduleLedger> getDataWithDao(final FaAssyukuScheduleLedgerSearchCondition condition) {

		FaAssyukuScheduleLedgerDao dao = (FaAssyukuScheduleLedgerDao) getComponent(FaAssyukuScheduleLedgerDao.class);

		List<FaAssyukuScheduleLedger> list = dao.getData(condition);

		return list;
	}

	/**
	 * シングルクォートで囲んだSQL文字列リテラルを返す。
	 * 
	 * @param param
	 * @return String
	 */
	protected String getParam(String param) {
		// 文字列中のシングルクォートはエスケープする
		String escaped = param == null ? null : param.replace("'", "''");
		// Doubles embedded quotes so the value stays a single SQL literal, e.g. O'Neil becomes
		// 'O''Neil'. A null param yields the text 'null', because StringBuilder appends null as
		// "null".
		return new StringBuilder().append("'").append(escaped).append("'").toString();
	}

	/**
	 * 項目名を取得する。
	 * 
	 * @param angle
	 * @return columnName
	 */
	protected String getKnrColumnName(FaManagementAngle angle) {
		// The returned names use the aliases base, currenttrade and assetkind, so they are only
		// valid inside getData's main query. NONE maps to the literal NULL.
		if (FaManagementAngle.NONE == angle) {
			return "NULL";
		} else if (FaManagementAngle.DEPARTMENT == angle) {
			return "currenttrade.DEP_CODE";
		} else if (FaManagementAngle.ITEM == angle) {
			return "assetkind.KOS_KMK_CODE";
		} else if (FaManagementAngle.ASSET_KIND == angle) {
			return "currenttrade.ASSETKIND_CODE";
		} else if (FaManagementAngle.CONSTRACTION == angle) {
			return "base.CONS_CODE";
		} else if (FaManagementAngle.DETAIL == angle) {
			return "base.DET_CODE";
		} else if (FaManagementAngle.ASSET_GROUP == angle) {
			return "base.ASSET_GRP_CODE";
		} else if (FaManagementAngle.MANAGEMENT1 == angle) {
			return "base.KNR_CODE_1";
		} else if (FaManagementAngle.MANAGEMENT2 == angle) {
			return "base.KNR_CODE_2";
		} else if (FaManagementAngle.MANAGEMENT3 == angle) {
			return "base.KNR_CODE_3";
		}
		// Any angle not listed yields null.
		return null;
	}

	/**
	 * 管理コードのWHERE句を取得する。
	 * 
	 * @param knrKbn
	 * @return knrWhereSql
	 */
	protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition knrKbn) {

		// No condition is added when the angle is NONE or both range bounds are empty, so callers
		// can always append the result.
		if (FaManagementAngle.NONE == knrKbn.getAngle()) {
			return "";
		}

		if (Util.isNullOrEmpty(knrKbn.getCodeFrom()) && Util.isNullOrEmpty(knrKbn.getCodeTo())) {
			return "";
		}

		String sql = "";
		String culumnName = getKnrColumnName(knrKbn.getAngle());

		// 管理コードFromに入力項目がある場合
		if (!Util.isNullOrEmpty(knrKbn.getCodeFrom())) {
			// A string comparison on the chosen column, so codes order by character, not by
			// number.
			sql += " AND		" + culumnName + " >= " + getParam(knrKbn.getCodeFrom()); // FROM SQL、where で変数あてはめ
		}

		// 管理コードToに入力項目がある場合
		if (!Util.isNullOrEmpty(knrKbn.getCodeTo())) {
			sql += " AND		" + culumnName + " <= " + getParam(knrKbn.getCodeTo()); // FROM SQL、where で変数あてはめ
		}

		return sql;
	}

	/**
	 * 圧縮記帳スケジュール台帳EXCEL帳票 ファイル出力条件を指定して
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws Exception
	 */
	@Override
	public byte[] doExcel(FaAssyukuScheduleLedgerSearchCondition condition) throws Exception {
		// Builds the work table through getData, so each export repeats the full rebuild.
		List<FaAssyukuScheduleLedger> list = this.getData(condition);

		// データがない場合
		if (list == null || list.isEmpty()) {
			// An empty result is reported with message code W00100 instead of producing an empty
			// workbook.
			throw new TException("W00100");
		}

		// The writer is created with the current user's language and given the company for its
		// headers.
		FA0160AssyukuScheduleLedgerExcelLogic logic = new FA0160AssyukuScheduleLedgerExcelLogic(getUser()
			.getLanguage());
		byte[] bytes = logic.getReport(list, condition, getCompany());
		return bytes;
	}

	/**
	 * 圧縮記帳スケジュール台帳印刷イメージ帳票 ファイル出力条件を指定して
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws Exception
	 */
	@Override
	public byte[] doPreview(FaAssyukuScheduleLedgerSearchCondition condition) throws Exception {
		// Uses the same data path and empty-result check as doExcel; only the output writer
		// differs.
		List<FaAssyukuScheduleLedger> list = this.getData(condition);

		// データがない場合
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		FA0160AssyukuScheduleLedgerReportLogic report = new FA0160AssyukuScheduleLedgerReportLogic(getUser()
			.getLanguage());
		byte[] bytes = report.getReport(list, condition, getCompany());
		return bytes;
	}
}
