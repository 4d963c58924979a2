/*
 * Builds the fixed-asset schedule ledger by filling the work table T_FA0150 with SQL and then
 * reading it back through FaScheduleLedgerDao. getData clears the table, inserts detail rows
 * (ROW_TYPE 0) from each asset's trades joined with the asset's latest trade and its summed
 * depreciation, zeroes depreciation on some transaction-kind 3 rows, can stamp each asset's
 * depreciation end year, and then adds per-asset, per-year summary rows (ROW_TYPE 1). The SQL text
 * is built by concatenation, with string values quoted by getParam and management-code ranges
 * added by getKnrKbnWhereSql. doExcel and doPreview both run getData and hand the rows to an Excel
 * or report renderer.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.dao.FaScheduleLedgerDao;
import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.excel.FA0150ScheduleLedgerExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0150ScheduleLedgerReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * FA台帳データ取得用のロジック実装クラス
 */
public class FaScheduleLedgerInfoManagerImpl extends TModel implements FaScheduleLedgerInfoManager {

	/**
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerInfoManager#getData(jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition)
	 */
	@Override
	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition condition) throws Exception {

		// This connection is used only by the prepared statement in the end-year branch, and it is
		// closed only in that branch's finally block.
		Connection con = DBUtil.getConnection();

		// The DELETE has no WHERE clause, so every row in the work table is removed and each run
		// starts from an empty table.
		String sql = " DELETE FROM T_FA0150 ";
		DBUtil.execute(sql);
		// 年度・月度設定
		int nendoFrom = 0;

		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			nendoFrom = BizUtil.getFiscalYear(condition.getDenDateFrom(), condition.getKaiCode());
		}
		// With no end date the upper bound stays at year 2099, month 12, so the month cutoffs
		// below let every month through and the YTD sum totals all twelve months for every year
		// before 2099.
		int nendoTo = 2099;
		int tukidoTo = 12;

		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			nendoTo = BizUtil.getFiscalYear(condition.getDenDateTo(), condition.getKaiCode());

			tukidoTo = BizUtil.getFiscalMonth(condition.getDenDateTo(), condition.getKaiCode());
		}

		// The computed bounds are written back into the condition, so getDataWithDao and the
		// renderers receive them along with the original search values.
		condition.setNendoTo(nendoTo);
		condition.setTukidoTo(tukidoTo);

		// This date string feeds the BASE_COST CASE in the INSERT below. For transaction kinds 0
		// and 1, an impairment amount takes VALUE_AMOUNT, then a changed opening book value wins,
		// method 0 gives 0, method 1 with an acquisition date before this date gives cost plus
		// increase minus salvage, and method 3 with kind 0 gives the opening book value. Anything
		// else gives cost plus increase; other kinds give 0. NOW_AMOUNT is opening book value plus
		// the net book change minus the summed YTD depreciation for kinds 0, 1 and 3, and only the
		// net change otherwise.
		String astBaseDate = DateUtil.toYMDString(FaConst.LAW_DATE_20070401);

		// INSERTのSELECT部
		sql = new StringBuilder().append(" INSERT INTO T_FA0150 (").append("  KAI_CODE,").append("  BOOK_NO,")
			.append("  TRUE_ASSET_TERMINATE_NENDO,").append("  ASSET_NO,").append("  ASSET_SUB_NO,")
			.append("  TRADE_NO,").append("  NENDO,").append("  ASSETKIND_CODE,").append("  TRANSACT_DATE,")
			.append("  TRANSACT_KBN,").append("  QUANTITY,").append("  ESTIMATED_LIFE,")
			.append("  CHANGE_ESTIMATED_LIFE,").append("  DEPR_RATE,").append("  SYUTOKU_COST,")
			.append("  INC_DEC_SYUTOKU_COST,").append("  AFTER_SYUTOKU_COST,").append("  BEGIN_COST,")
			.append("  DEPR_MONTH,").append("  BASE_COST,").append("  ANN_DEPR_AMOUNT,")
			.append("  YTD_DEPR_AMOUNT,").append("  INC_DEC_BOKA_AMOUNT,").append("  NOW_AMOUNT,")
			.append("  END_LTD_GENSON_AMOUNT,").append("  ROW_TYPE ").append(" )").append(" SELECT ")
			.append("  base.KAI_CODE,").append(Integer.toString(condition.getBookNo())).append(", ").append(" 0, ")
			.append(" base.ASSET_NO, ").append(" base.ASSET_SUB_NO, ").append(" trade.TRADE_NO, ")
			.append(" trade.NENDO, ").append(" trade.ASSETKIND_CODE, ").append(" trade.TRANSACT_DATE, ")
			.append(" trade.TRANSACT_KBN, ").append(" trade.QUANTITY, ").append(" trade.ESTIMATED_LIFE, ")
			.append(" trade.CHANGE_ESTIMATED_LIFE, ").append(" trade.DEPR_RATE, ")
			.append(" NVL(trade.BEGIN_SYUTOKU_COST, 0), ")
			.append(" NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0), ").append(" 0, ")
			.append(" NVL(trade.BEGIN_BOKA_COST, 0), ").append(" 0, ").append(" CASE ").append(" WHEN trade.TRANSACT_KBN IN (0, 1) THEN ")
			.append(" CASE ")
			.append(" WHEN NVL(trade.BEGIN_GENSON_COST, 0) <> 0 THEN trade.VALUE_AMOUNT ")
			.append(" WHEN NVL(trade.CHANGE_BEGIN_BOKA_COST, 0) <> 0 THEN trade.CHANGE_BEGIN_BOKA_COST ")
			.append(" WHEN asskindbook.DEPR_METHOD = 0 THEN 0 ")
			.append(" WHEN asskindbook.DEPR_METHOD = 1 AND base.SYUTOKU_DATE < '").append(astBaseDate).append("' THEN ")
			.append(" NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.SALVAGE_AMOUNT, 0) ")
			.append(" WHEN asskindbook.DEPR_METHOD = 3 AND trade.TRANSACT_KBN = 0 THEN trade.BEGIN_BOKA_COST ")
			.append(" ELSE NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) ")
			.append(" END ").append(" ELSE 0 ").append(" END,")
			.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN SUM(NVL(depr.ANN_DEPR_AMOUNT, 0)) ELSE 0 END, ")
			.append(" CASE WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN SUM(NVL(depr.YTD_DEPR_AMOUNT, 0)) ELSE 0 END,")
			.append(" NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0), ").append(" CASE ")
			.append(" WHEN trade.TRANSACT_KBN IN (0, 1, 3) THEN ")
			.append(" NVL(trade.BEGIN_BOKA_COST, 0) + NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) - SUM(NVL(depr.YTD_DEPR_AMOUNT, 0)) ")
			.append(" ELSE ").append(" NVL(trade.INC_BOKA_COST, 0) - NVL(trade.DEC_BOKA_COST, 0) ").append(" END, ")
			.append(" NVL(trade.BEGIN_GENSON_COST, 0) + NVL(trade.INC_GENSON_COST, 0) - NVL(trade.DEC_GENSON_COST, 0) END_LTD_GENSON_AMOUNT, ")
			.append(" 0 ").append(" FROM ").append(" FA_BASE_DTL base ").append(" INNER JOIN FA_TRADE_DTL trade ")
			.append(" ON base.KAI_CODE = trade.KAI_CODE ").append(" AND base.ASSET_NO = trade.ASSET_NO ")
			.append(" AND base.ASSET_SUB_NO = trade.ASSET_SUB_NO ").append(" AND ")
			.append(" trade.SWK_BOOK_NO = ").append(condition.getCurrencyType().value)
			.append(" AND ").append(" trade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
			.append(" AND ").append(" trade.DEL_KBN = 0 ").append(" AND ")
			.append(" trade.TRANSACT_KBN NOT IN (").append(13).append(", ")
			.append(14).append(")")
			.toString();

		// These year and month conditions are appended to the ON clause of the trade join, because
		// the SQL text at this point still ends with that join.
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {

			sql += " AND" + " " + " trade.NENDO >= " + Integer.toString(nendoFrom);

		}

		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {

			sql += " AND" + " " + " trade.NENDO <= " + Integer.toString(nendoTo);

			// The theoretical basis cuts on TUKIDO_T and the booked basis on TUKIDO_S. The month
			// limit applies only in the final year; earlier years allow all 12 months. Example:
			// nendoTo N and tukidoTo 3 keep trades of year N up to month 3 and every month of N-1.
			if (condition.isRironBase()) {
				sql += " AND" + " " + " trade.TUKIDO_T <= " + " CASE " + " WHEN trade.NENDO = "
					+ Integer.toString(nendoTo) + " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			} else {
				sql += " AND" + " " + " trade.TUKIDO_S <= " + " CASE " + " WHEN trade.NENDO = "
					+ Integer.toString(nendoTo) + " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
			}

		}

		// Only asset-kind book rows with USE_KBN 1 are joined. The currenttrade subquery finds
		// each asset's latest trade by taking MAX over TRADE_NO concatenated with TRANSACT_KBN and
		// then splitting the string after 14 characters. Example: trade number 00000000000012 with
		// kind 3 gives 000000000000123, which splits back into 00000000000012 and 3. The split
		// works only while TRADE_NO is 14 characters long.
		sql += " INNER JOIN FA_ASSKIND_BOOK_MST asskindbook " + " ON" + " " + "trade.KAI_CODE = asskindbook.KAI_CODE "
			+ " AND" + " " + "trade.ASSETKIND_CODE = asskindbook.ASSETKIND_CODE " + " AND" + " "
			+ "trade.BOOK_NO = asskindbook.BOOK_NO " + " AND" + " asskindbook.USE_KBN = "
			+ Integer.toString(1)

			// 最終取引データを取得 START
			+ " INNER JOIN ( " + " SELECT " + " alltrade.* " + " FROM " + " 	FA_TRADE_DTL alltrade " + " INNER JOIN ( "
			+ "	SELECT " + "		KAI_CODE, " + "		SWK_BOOK_NO, " + "		BOOK_NO, " + "		ASSET_NO, "
			+ "		ASSET_SUB_NO, " + "		SUBSTR(ORDER_STR, 1, 14) AS TRADE_NO, "
			+ "		SUBSTR(ORDER_STR, 15) AS TRANSACT_KBN " + " 	FROM (" + " 		SELECT "
			+ " 			KAI_CODE, " + "			SWK_BOOK_NO, " + "			BOOK_NO, "
			+ "			ASSET_NO, " + "			ASSET_SUB_NO, "
			+ "			MAX(CONCAT(TRADE_NO,TRANSACT_KBN)) AS ORDER_STR " + " 		FROM "
			+ " 			FA_TRADE_DTL " + " WHERE " + " 	KAI_CODE = " + getParam(condition.getKaiCode());

			// The same year and month cutoff is applied here, so "latest" means the latest trade
			// up to the end date and not the latest trade overall.
			if (!Util.isNullOrEmpty(condition.getDenDateTo())) {

				sql += " AND " + "  " + "	NENDO <= " + Integer.toString(nendoTo);

				if (condition.isRironBase()) {
					sql += " AND" + "	TUKIDO_T <= " + " CASE " + " WHEN NENDO = " + Integer.toString(nendoTo)
						+ " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
				} else {
					sql += " AND" + "	TUKIDO_S <= " + " CASE " + " WHEN NENDO = " + Integer.toString(nendoTo)
						+ " THEN " + Integer.toString(tukidoTo) + " ELSE 12 " + " END ";
				}

			}

			// The grouped maximum is joined back to FA_TRADE_DTL on every key plus trade number
			// and kind, which recovers the full latest-trade row. Management-angle filters read
			// its department and asset-kind codes, and the FA_ASSKIND_MST join uses its asset
			// kind.
			sql += " AND" + "		DEL_KBN = 0 " + " GROUP BY " + "		KAI_CODE, "
				+ "		SWK_BOOK_NO, " + "		BOOK_NO, " + "		ASSET_NO, " + "		ASSET_SUB_NO "
				+ " 	ORDER BY " + "		KAI_CODE, " + "		SWK_BOOK_NO, " + "		BOOK_NO, "
				+ "		ASSET_NO, " + "		ASSET_SUB_NO) tmp1 " + " ) lasttrade " + " ON"
				+ "	alltrade.KAI_CODE = lasttrade.KAI_CODE " + " AND " + "	alltrade.TRADE_NO = lasttrade.TRADE_NO "
				+ " AND " + "	alltrade.SWK_BOOK_NO = lasttrade.SWK_BOOK_NO " + " AND "
				+ "	alltrade.BOOK_NO = lasttrade.BOOK_NO " + " AND "
				+ "	alltrade.ASSET_NO = lasttrade.ASSET_NO " + " AND "
				+ "	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO " + " AND "
				+ "	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN " + " ) currenttrade "
				// 最終取引データを取得 END

				+ " ON" + " " + "base.KAI_CODE = currenttrade.KAI_CODE " + " AND" + " "
				+ "base.ASSET_NO = currenttrade.ASSET_NO " + " AND" + " "
				+ "base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO " + " AND" + " " + "currenttrade.SWK_BOOK_NO = "
				+ condition.getCurrencyType().value + " AND" + " " + "currenttrade.BOOK_NO = "
				+ Integer.toString(condition.getBookNo())

				+ " INNER JOIN FA_ASSKIND_MST assetkind " + " ON" + " "
				+ "currenttrade.KAI_CODE = assetkind.KAI_CODE " + " AND" + " "
				+ "currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE "

				+ " LEFT OUTER JOIN ( " // 年額償却と期中償却累計のデータを取得 START
				+ " SELECT " + " KAI_CODE, " + " NENDO, " + " SUM(";

			// The prefix picks which set of twelve monthly depreciation columns the depr subquery
			// adds up, matching the basis used for the month cutoff above.
			String columnName = null;

			if (condition.isRironBase()) {
				columnName = "DEPR_RIRON_COST_";
			} else {
				columnName = "DEPR_KEIJYO_COST_";
			}

			// This loop produces PREFIX1 + PREFIX2 + ... + PREFIX12, the annual depreciation for
			// each year row.
			for (int i = 1; i <= 12; i++) {
				sql += columnName + Integer.toString(i);

				if (i != 12) {
					sql += " + ";
				}
			}
			sql += " ) ANN_DEPR_AMOUNT, " + " SUM( " + " CASE " + " WHEN NENDO < "
				+ Integer.toString(nendoTo) + " THEN ";

			// For years before nendoTo, YTD depreciation is the full twelve-month total.
			for (int i = 1; i <= 12; i++) {
				sql += columnName + Integer.toString(i);

				if (i != 12) {
					sql += " + ";
				}
			}

			sql += " ELSE ";

			// For nendoTo and later, only months 1 to tukidoTo are added. Example: tukidoTo 3
			// yields PREFIX1 + PREFIX2 + PREFIX3. tukidoTo comes from BizUtil.getFiscalMonth or
			// the default of 12.
			for (int i = 1; i <= tukidoTo; i++) {
				sql += columnName + Integer.toString(i);

				if (i != tukidoTo) {
					sql += " + ";
				}
			}

			// The depr subquery is scoped to the same company, currency book and book as the
			// trades, and it is joined by asset and year. For DEPR_METHOD 8 or 9 the CASE requires
			// depr.ASSETKIND_CODE to equal the trade's asset kind. Otherwise it compares
			// depr.ASSETKIND_CODE with itself, so rows of every asset kind for that asset and year
			// are summed.
			sql += " END) YTD_DEPR_AMOUNT, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE "
				+ " FROM " + " FA_DEPR_DTL " + " WHERE KAI_CODE = " + getParam(condition.getKaiCode())
				+ " AND" + " " + "SWK_BOOK_NO = " + condition.getCurrencyType().value + " AND" + " "
				+ "BOOK_NO = " + Integer.toString(condition.getBookNo()) + " GROUP BY " + " KAI_CODE, "
				+ " NENDO, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE " + " ) depr "
				// 年額償却と期中償却累計のデータを取得 END

				+ " ON" + " " + "trade.KAI_CODE = depr.KAI_CODE " + " AND" + " "
				+ "trade.ASSET_NO = depr.ASSET_NO " + " AND" + " " + "trade.ASSET_SUB_NO = depr.ASSET_SUB_NO "
				+ " AND" + " " + "trade.NENDO = depr.NENDO " + " AND "
				+ "CASE WHEN asskindbook.DEPR_METHOD IN (8,9) THEN trade.ASSETKIND_CODE ELSE depr.ASSETKIND_CODE END = depr.ASSETKIND_CODE";

		// From here the WHERE clause filters the base asset rows; the LEFT OUTER JOIN on depr
		// keeps trades that have no depreciation rows, and NVL turns their sums into 0.
		sql += " WHERE" + "	base.KAI_CODE = " + getParam(condition.getKaiCode());

		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			sql += " AND" + "	base.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
		}

		// The sub-number range is compared as a tuple, so assets after the start asset number pass
		// whatever their sub-number, and only the start asset itself is limited by its sub-number.
		// Example: from asset A, sub 02 passes A/03 and B/01 but rejects A/01.
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			sql += " AND" + "	(base.ASSET_NO > " + getParam(condition.getAssetNoFrom()) + " OR"
				+ "	(base.ASSET_NO = " + getParam(condition.getAssetNoFrom()) + " AND" + "	base.ASSET_SUB_NO >= "
				+ getParam(condition.getAssetSubNoFrom()) + "))";
		}

		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			sql += " AND" + "	base.ASSET_NO <= " + getParam(condition.getAssetNoTo());
		}

		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
			sql += " AND" + "	(base.ASSET_NO < " + getParam(condition.getAssetNoTo()) + " OR"
				+ "	(base.ASSET_NO = " + getParam(condition.getAssetNoTo()) + " AND" + "	base.ASSET_SUB_NO <= "
				+ getParam(condition.getAssetSubNoTo()) + "))";
		}

		// シミュレーションを含めない場合は除外する
		if (!condition.isIncludeSimulation()) {
			// Without simulation, base rows with STATUS_KBN 0 are excluded.
			sql += " AND base.STATUS_KBN <> " + 0 + " ";
		}

		// Exactly three management-angle conditions are read, so the list must hold at least three
		// entries. The GROUP BY lists every non-aggregated column the SELECT uses, because
		// depreciation is summed across the joined depr rows.
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(0))
			+ getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(1))
			+ getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(2))

			// GROUP BY
			+ " GROUP BY " + "   base.KAI_CODE" + ",  base.ASSET_NO" + ",  base.ASSET_SUB_NO"
			+ ",  trade.TRADE_NO" + ",  trade.NENDO" + ",  trade.ASSETKIND_CODE" + ",  trade.TRANSACT_DATE"
			+ ",  trade.TRANSACT_KBN" + ",  trade.QUANTITY" + ",  trade.ESTIMATED_LIFE"
			+ ",  trade.CHANGE_ESTIMATED_LIFE" + ",  trade.DEPR_RATE" + ",  trade.BEGIN_SYUTOKU_COST"
			+ ",  trade.BEGIN_BOKA_COST" + ",  trade.VALUE_AMOUNT   " + ",  trade.CHANGE_BEGIN_BOKA_COST   "
			+ ",  asskindbook.DEPR_METHOD  " + ",  base.SYUTOKU_DATE  "
			+ ",  trade.SALVAGE_AMOUNT " + ",  trade.INC_SYUTOKU_COST"
			+ ",  trade.DEC_SYUTOKU_COST" + ",  trade.INC_BOKA_COST"
			+ ",  trade.DEC_BOKA_COST" + ",  trade.BEGIN_GENSON_COST"
			+ ",  trade.INC_GENSON_COST" + ",  trade.DEC_GENSON_COST";

		// データを一時テーブルにINSERT
		DBUtil.execute(sql);

		// 区分3の行で同一取引番号に区分2の行がある場合、償却額を0にして現価に加算
		sql = " UPDATE T_FA0150 " + " SET" + " ANN_DEPR_AMOUNT = 0,"
			+ " YTD_DEPR_AMOUNT = 0," + " NOW_AMOUNT = NOW_AMOUNT + YTD_DEPR_AMOUNT" + " WHERE TRANSACT_KBN = "
			+ 3 + " " + " AND" + "	EXISTS ( "
			+ " SELECT 1" + " FROM" + "	(SELECT * FROM T_FA0150) tmp"
			+ " WHERE T_FA0150.KAI_CODE = tmp.KAI_CODE" + " AND" + "	T_FA0150.ASSET_NO = tmp.ASSET_NO"
			+ " AND" + "	T_FA0150.ASSET_SUB_NO = tmp.ASSET_SUB_NO" + " AND"
			+ "	T_FA0150.TRADE_NO = tmp.TRADE_NO" + " AND" + "	tmp.TRANSACT_KBN = "
			+ 2 + " ) ";

		// The derived table in the EXISTS lets the UPDATE look at other rows of T_FA0150, matching
		// rows with the same company, asset, sub-number and trade number.
		DBUtil.execute(sql);

		// 償却完了年度を算定する場合
		if (condition.isCalculateTrueAssetTerminateNendo()) {
			// The end year is filled in only on request; otherwise TRUE_ASSET_TERMINATE_NENDO
			// stays at the 0 set by the INSERT.
			try {

				sql = " SELECT  "
					+ " base.KAI_CODE, "
					+ " base.ASSET_NO, "
					+ " base.ASSET_SUB_NO "
					+ " FROM "
					+ " FA_BASE_DTL base "
					+ " WHERE EXISTS ( "
					+ " SELECT 1"
					+ " FROM T_FA0150 tmp" // 上記で読み込んだデータに存在する資産だけ対象
					+ " WHERE base.KAI_CODE = tmp.KAI_CODE"
					+ " AND" + "	base.ASSET_NO = tmp.ASSET_NO"
					+ " )" + " AND" + "	base.ASSET_KBN = " + 1
					+ " GROUP BY " + " base.KAI_CODE, " + " base.ASSET_NO, " + " base.ASSET_SUB_NO " + " ORDER BY "
					+ " base.ASSET_NO ";

				// The EXISTS matches only on company and asset number, so every sub-number of an
				// asset that appears in the work table is picked up, limited to base rows with
				// ASSET_KBN 1.
				PreparedStatement statement = DBUtil.createPreparedStatement(con, sql);

				ResultSet rs = statement.executeQuery();

				FaManager fm = getComponent(FaManager.class);

				while (rs.next()) {

					FaSearchConditon sc = new FaSearchConditon();

					sc.setKaiCode(condition.getKaiCode());
					sc.setAssetNo(rs.getString("ASSET_NO"));
					sc.setAssetSubNo(rs.getString("ASSET_SUB_NO"));
					sc.setSelectedBookNo(condition.getBookNo());
					sc.setBookNo(condition.getBookNo());

					List<Fa> faList = fm.getFa(sc);

					// Assets that FaManager cannot load are skipped and keep an end year of 0.
					if (faList == null || faList.isEmpty()) {
						continue;
					}
					Fa fa = faList.get(0);

					// 償却完了年度
					int estmLastnendo = fa.getEndTermOfDepriciation(condition.getBookNo());
					
					// Every detail row of this asset and sub-number gets the same end year from
					// Fa.getEndTermOfDepriciation for the selected book.
					sql = " UPDATE T_FA0150 " + " SET TRUE_ASSET_TERMINATE_NENDO = " + Integer.toString(estmLastnendo)
						+ " WHERE KAI_CODE = " + getParam(condition.getKaiCode()) + " AND"
						+ "	ASSET_NO = " + getParam(fa.getBase().getASSET_NO()) + " AND" + "	ASSET_SUB_NO = "
						+ getParam(fa.getBase().getASSET_SUB_NO());

					DBUtil.execute(sql);
				}

				rs.close();
				DBUtil.close(statement);
			} catch (Exception e) {
				throw e;
			} finally {
				// Closing the connection here does not affect the later DBUtil.execute calls,
				// which do not use con.
				DBUtil.close(con);
			}
		}

		// 資産番号・年度ごとの集計行(ROW_TYPE = 1)を追加
		sql = " INSERT INTO T_FA0150 ("
			+ "  KAI_CODE,"
			+ "  BOOK_NO,"
			+ "  ASSET_NO,"
			+ "  NENDO,"
			+ "  AFTER_SYUTOKU_COST,"
			+ "  BEGIN_COST,"
			+ "  ANN_DEPR_AMOUNT,"
			+ "  YTD_DEPR_AMOUNT,"
			+ "  INC_DEC_BOKA_AMOUNT,"
			+ "  NOW_AMOUNT,"
			+ "  END_LTD_GENSON_AMOUNT,"
			+ "  ROW_TYPE " + " ) " + " SELECT" + "  KAI_CODE," + "  BOOK_NO,"
			+ "  ASSET_NO," + "  NENDO,"
			+ "  SUM(NVL(SYUTOKU_COST, 0) + NVL(INC_DEC_SYUTOKU_COST, 0))," + "  SUM(NVL(BEGIN_COST, 0)),"
			+ "  SUM(NVL(ANN_DEPR_AMOUNT, 0))," + "  SUM(NVL(YTD_DEPR_AMOUNT, 0))," // 年額償却・期中償却累計集約
			+ "  SUM(NVL(INC_DEC_BOKA_AMOUNT, 0))," // 当期増減簿価
			+ "  SUM(NVL(NOW_AMOUNT, 0))," // 現価
			+ "  SUM(NVL(END_LTD_GENSON_AMOUNT, 0))," // 期末累計減損額
			+ " 1 " + " FROM " + " T_FA0150 " + " GROUP BY " + " KAI_CODE, " + " BOOK_NO, " + " ASSET_NO, "
			+ " NENDO ";

		// The summary rows read only the detail rows, since no ROW_TYPE 1 rows exist yet. They
		// total per company, book, asset and year across all sub-numbers and trades. Example:
		// detail rows of 1000 cost with +200 change and 0 cost with -50 change give
		// AFTER_SYUTOKU_COST 1150.
		DBUtil.execute(sql);

		// The condition passed on already carries nendoTo and tukidoTo from the start of this
		// method.
		return getDataWithDao(condition);

	}

	/**
	 * データを取得する
	 * 
	 * @param condition 検索条件
	 * @return DBから取得した台帳データ
	 */
	protected List<FaScheduleLedger> getDataWithDao(FaScheduleLedgerSearchCondition condition) {

		FaScheduleLedgerDao dao = getComponent(FaScheduleLedgerDao.class);

		List<FaScheduleLedger> list = dao.getData(condition);

		return list;
	}

	/**
	 * 値をSQLの文字列リテラルにする
	 * 
	 * @param param
	 * @return String
	 */
	protected String getParam(String param) {

		// シングルクォートはエスケープする
		String value = param == null ? null : param.replace("'", "''");

		// Single quotes are doubled before quoting. Example: O'K becomes 'O''K'. A null argument
		// turns into the literal 'null', because StringBuilder appends null as that text.
		return new StringBuilder("'").append(value).append("'").toString();
	}

	/**
	 * 管理カラムから名称取得
	 * 
	 * @param angle
	 * @return String
	 */
	protected String getKnrColumnName(FaManagementAngle angle) {

		// The returned names use the table aliases base, currenttrade and assetkind, so the result
		// is valid only inside the INSERT query built by getData. An angle not listed here returns
		// null.
		if (FaManagementAngle.NONE == angle) {
			return "NULL";
		}
		if (FaManagementAngle.DEPARTMENT == angle) {
			return "currenttrade.DEP_CODE";
		}
		if (FaManagementAngle.ITEM == angle) {
			return "assetkind.KOS_KMK_CODE";
		}
		if (FaManagementAngle.ASSET_KIND == angle) {
			return "currenttrade.ASSETKIND_CODE";
		}
		if (FaManagementAngle.CONSTRACTION == angle) {
			return "base.CONS_CODE";
		}
		if (FaManagementAngle.DETAIL == angle) {
			return "base.DET_CODE";
		}
		if (FaManagementAngle.ASSET_GROUP == angle) {
			return "base.ASSET_GRP_CODE";
		}
		if (FaManagementAngle.MANAGEMENT1 == angle) {
			return "base.KNR_CODE_1";
		}
		if (FaManagementAngle.MANAGEMENT2 == angle) {
			return "base.KNR_CODE_2";
		}
		if (FaManagementAngle.MANAGEMENT3 == angle) {
			return "base.KNR_CODE_3";
		}
		return null;
	}

	/**
	 * 管理区分WHERE句取得
	 * 
	 * @param conditon
	 * @return String
	 */
	protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition conditon) {

		// No SQL is added when the angle is NONE or both codes are empty. Otherwise one or two
		// bound conditions are added, each starting with AND, so the result can follow an existing
		// WHERE clause directly.
		if (FaManagementAngle.NONE == conditon.getAngle()) {
			return "";
		}
		if (Util.isNullOrEmpty(conditon.getCodeFrom()) && Util.isNullOrEmpty(conditon.getCodeTo())) {
			return "";
		}

		String sql = "";

		String culumnName = getKnrColumnName(conditon.getAngle());

		if (!Util.isNullOrEmpty(conditon.getCodeFrom())) {
			sql += " AND" + "		" + culumnName + " >= " + getParam(conditon.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(conditon.getCodeTo())) {
			sql += " AND" + "		" + culumnName + " <= " + getParam(conditon.getCodeTo());
		}

		return sql;
	}

	/**
	 * Excel出力
	 */
	@Override
	public byte[] doExcel(FaScheduleLedgerSearchCondition condition) throws Exception {
		// An empty result raises TException with code W00100 before any workbook is built, in the
		// language of the current user.
		List<FaScheduleLedger> list = getData(condition);
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		FA0150ScheduleLedgerExcelLogic logic = new FA0150ScheduleLedgerExcelLogic(getUser().getLanguage());
		byte[] bytes = logic.getReport(list, condition, getCompany());
		return bytes;
	}

	/**
	 * プレビュー
	 */
	@Override
	public byte[] doPreview(FaScheduleLedgerSearchCondition condition) throws Exception {
		// This follows the same path as doExcel, but the rows go to the printable report logic
		// instead of the Excel logic.
		List<FaScheduleLedger> list = getData(condition);
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		FA0150ScheduleLedgerReportLogic report = new FA0150ScheduleLedgerReportLogic(getUser().getLanguage());
		byte[] bytes = report.getReport(list, condition, getCompany());
		return bytes;
	}
}
