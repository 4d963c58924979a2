/*
 * Builds a fixed-asset ledger by rebuilding the work table T_FA0100 with SQL assembled at run
 * time, then reading it back through FaLedgerDao and rendering it as Excel or a report. getData
 * first empties the table. It then inserts one detail row (ROW_TYPE 0) per asset group, joining
 * the asset base, each group's latest trade, the fiscal-year trade totals and the depreciation
 * details. After that it adds subtotal rows for each management level that is set (ROW_TYPE 1 to
 * 3). The helper methods map each management angle to a code column, a name column and the outer
 * join that supplies that name, and they turn code ranges into extra conditions. All values are
 * embedded as literals, with strings quoted by getParam. getExcel and getReport both run getData
 * and reject an empty result.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.dao.FaLedgerDao;
import jp.co.zaltefen.trans2.fa.excel.FA0100LedgerExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaLedger;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0100LedgerReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 固定資産台帳Manager実装
 */
public class FaLedgerInfoManagerImpl extends TModel implements FaLedgerInfoManager {

	/** 海外の帳票を出力するかどうか */
	protected static final boolean IS_NOT_JP = ServerConfig.isFlagOn("trans.FA0100.not.jp.format");

	/**
	 * @param condition
	 * @return List
	 * @see jp.co.zaltefen.trans2.fa.logic.info.FaLedgerInfoManager#getData(jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition)
	 */
	@Override
	public List<FaLedger> getData(FaLedgerSearchCondition condition) {

		// 台帳データ削除
		String sql = " DELETE FROM T_FA0100 ";

		// Deletes every row in the work table with no WHERE clause, so each call starts from an
		// empty table and later reads see only the rows this call inserts.
		DBUtil.execute(sql);

		// Fiscal year and fiscal month are derived from the voucher date for the company, and
		// nearly every filter below is built from them. The month acts as a cut-off: for example,
		// 3 means months 1 to 3 of the year count.
		int nendo = BizUtil.getFiscalYear(condition.getDenDate(), condition.getKaiCode());
		int tukido = BizUtil.getFiscalMonth(condition.getDenDate(), condition.getKaiCode());

		// The SELECT list must follow the INSERT column list position by position. The book number
		// is written in as a literal. Each management code and name comes from its angle, and the
		// angle NONE contributes the literal NULL.
		sql = //
		new StringBuilder(" INSERT INTO T_FA0100 (") //
			.append("  KAI_CODE") //
			.append(", BOOK_NO") //
			.append(", KNR_CODE_1") //
			.append(", KNR_CODE_2") //
			.append(", KNR_CODE_3") //
			.append(", KNR_NAME_1") //
			.append(", KNR_NAME_2") //
			.append(", KNR_NAME_3") //
			.append(", ASSET_NO") //
			.append(", ASSET_SUB_NO") //
			.append(", ASSETKIND_CODE") //
			.append(", TRANSACT_DATE") //
			.append(", TRANSACT_KBN") //
			.append(", QUANTITY") //
			.append(", ESTIMATED_LIFE") //
			.append(", CHANGE_ESTIMATED_LIFE") //
			.append(", DEPR_RATE") //
			.append(", SYUTOKU_COST") //
			.append(", SALVAGE_AMOUNT") //
			.append(", ASSYUKU_SYUTOKU_RESV") //
			.append(", DEPR_LIM_AMOUNT") //
			.append(", BEGIN_BOKA_COST") //
			.append(", NOW_AMOUNT") //
			.append(", DEPR_ASSURE_COST") //
			.append(", REV_COST") //
			.append(", YTD_DEPR_AMOUNT") //
			.append(", LTD_DEPR_AMOUNT") //
			.append(", YTD_GENSON_AMOUNT") //
			.append(", LTD_GENSON_AMOUNT") //
			.append(", CITY_CODE") //
			.append(", TRI_CODE") //
			.append(", DEP_CODE") //
			.append(", ROW_TYPE") //
			.append(" ) ") //
			.append(" SELECT ") //
			.append(" base.KAI_CODE") //
			.append(",") //
			.append(Integer.toString(condition.getBookNo())) //
			.append(",") //
			.append(getKnrColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle())) // 管理1
			.append(",") //
			.append(getKnrColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle())) // 管理2
			.append(",") //
			.append(getKnrColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle())) // 管理3
			.append(",") //
			.append(getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle())) // 管理1
			.append(",") //
			.append(getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle())) // 管理2
			.append(",") //
			.append(getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle())) // 管理3
			.append(",") //
			.append(" base.ASSET_NO") //
			.append(",") //
			.append(" base.ASSET_SUB_NO") //
			.append(",") //
			.append(" currenttrade.ASSETKIND_CODE") // 資産種類
			.append(",") //
			.append(" currenttrade.TRANSACT_DATE") // 異動日
			.append(",") //
			.append(" currenttrade.TRANSACT_KBN") // 異動区分
			.append(",") //
			.append(" tradey.QUANTITY") // 数量
			.append(",") //
			.append(" currenttrade.ESTIMATED_LIFE") // 耐用月数
			.append(",") //
			.append(" currenttrade.CHANGE_ESTIMATED_LIFE") // 変更耐用月数
			.append(",") //
			.append(" currenttrade.DEPR_RATE") // 償却率
			.append(",") //
			.append(" tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST + ") // 取得価額(期首 + 増加 - 減少) + 圧縮積立金
			.toString();
		// In Japanese format, acquisition cost is start + increase − decrease. In overseas format,
		// the compression reserve total is added as well. For example, cost 1000 with reserve 200
		// gives 1000 in Japanese format and 1200 overseas.
		if (isJP()) {
			sql += " 0, ";
		} else { // 海外の場合、期首〜の合計も表示
			// This reserve expression must end with a comma because the next fragment starts
			// directly with SALVAGE_AMOUNT.
			sql += " tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV - tradey.DEC_ASSYUKU_SYUTOKU_RESV, ";
		}

		// depr is outer-joined, so NVL counts an asset with no depreciation rows as 0. The book
		// value subtracts DEPR_AMOUNT, which covers months up to the cut-off only, while the
		// year-to-date column sums YTD_DEPR_AMOUNT, which covers all twelve months.
		sql += " currenttrade.SALVAGE_AMOUNT" // 残存価額
			+ ", tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV - tradey.DEC_ASSYUKU_SYUTOKU_RESV" // 圧縮積立金(期首 + 増加 - 減少)
			+ ", currenttrade.DEPR_LIM_AMOUNT" // 償却限度額
			+ ", tradey.BEGIN_BOKA_COST" // 期首簿価
			+ ", tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST - tradey.DEC_BOKA_COST - SUM(NVL(depr.DEPR_AMOUNT, 0))" // 簿価(期首簿価 + 増加簿価 - 減少簿価 - SUM(償却金額))
			+ ", currenttrade.DEPR_ASSURE_COST" // 償却保証額
			+ ", currenttrade.REV_COST" // 改定取得価額
			+ ", SUM(NVL(depr.YTD_DEPR_AMOUNT, 0))" // 当期償却額
			// 期末償却累計額(取得価額(期首 + 増加 - 減少) - 簿価(期首簿価 + 増加簿価 - 減少簿価 - 償却) - 減損累計額)
			+ ", tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST - " + "tradey.BEGIN_BOKA_COST - tradey.INC_BOKA_COST + tradey.DEC_BOKA_COST + SUM(NVL(depr.DEPR_AMOUNT, 0)) - tradey.LTD_GENSON_AMOUNT"
			+ ", tradey.YTD_GENSON_AMOUNT" // 当期減損額(増加 - 減少)
			+ ", tradey.LTD_GENSON_AMOUNT" // 減損累計額(期首 + 増加 - 減少)
			+ ", currenttrade.CITY_CODE" // 市区町村
		// 取引業者
			+ ", CASE " + " WHEN currenttrade.TRANSACT_KBN = 1 THEN BUY_TRI_CODE" + " WHEN currenttrade.TRANSACT_KBN = 4 THEN SELL_TRI_CODE" + " ELSE NULL" + " END" + ", currenttrade.DEP_CODE" // 部門
			+ ", 0 " + " FROM " + " FA_BASE_DTL base";
		// 取引データ（最新のもの・異動区分関係なし）
		sql += " INNER JOIN (" + " SELECT " + " alltrade.* " + " FROM " + " FA_TRADE_DTL alltrade";
		// 最新の取引番号
		sql += " INNER JOIN ( " + " SELECT " + "  KAI_CODE " + " ,MAX(TRADE_NO) TRADE_NO " + " ,BOOK_NO " + " ,ASSET_NO " + " ,ASSET_SUB_NO " + " ,DEP_CODE " + " ,ASSETKIND_CODE " + " FROM FA_TRADE_DTL " + " WHERE KAI_CODE = " + getParam(condition.getKaiCode()) + " AND   NENDO <= " + Integer.toString(nendo);
		// 理論・計上の月度条件
		if (condition.isRironBase()) {
			// Trades from earlier years qualify up to month 12, and trades in the target year only
			// up to the cut-off month. For example, with year 5 and month 3, a year-4 trade in
			// month 11 passes, but a year-5 trade in month 4 does not. TUKIDO_T is used for the
			// theoretical basis and TUKIDO_S otherwise.
			sql += " AND TUKIDO_T <= CASE WHEN NENDO = " + Integer.toString(nendo) + " THEN " + Integer.toString(tukido) + " ELSE 12 END ";
		} else {
			// This is the same year/month cut-off as the branch above, applied to TUKIDO_S when
			// the theoretical basis is not selected.
			sql += " AND TUKIDO_S <= CASE WHEN NENDO = " + Integer.toString(nendo) + " THEN " + Integer.toString(tukido) + " ELSE 12 END ";
		}
		// Only trade rows with DEL_KBN 0 are considered when choosing the latest trade.
		sql += " AND		DEL_KBN = 0 ";
		// 会計帳簿、通貨区分を指定する
		sql += " AND		BOOK_NO = " + Integer.toString(condition.getBookNo());
		// The currency type's value is compared with SWK_BOOK_NO, so trades are read in a single
		// currency.
		sql += " AND		SWK_BOOK_NO = " + condition.getCurrencyType().value;
		// MAX(TRADE_NO) per company, book, asset, sub-number, department and asset kind picks the
		// latest trade of each group. An asset recorded under two departments therefore yields two
		// latest trades.
		sql += " GROUP BY " + " KAI_CODE" + " ,BOOK_NO" + " ,ASSET_NO" + " ,ASSET_SUB_NO" + " ,DEP_CODE" + " ,ASSETKIND_CODE" + " ) lasttrade ";
		// The MAX result is joined back to FA_TRADE_DTL to fetch the full latest trade row, again
		// restricted to the same currency. That row is then matched to the asset base for the
		// requested book.
		sql += " ON	alltrade.KAI_CODE = lasttrade.KAI_CODE " + " AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO " + " AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO " + " AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO " + " AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO " + " AND 	alltrade.DEP_CODE = lasttrade.DEP_CODE " + " AND 	alltrade.ASSETKIND_CODE = lasttrade.ASSETKIND_CODE " + " AND	alltrade.SWK_BOOK_NO = " + condition.getCurrencyType().value + " ) currenttrade " + " ON		base.KAI_CODE = currenttrade.KAI_CODE " + " AND		base.ASSET_NO = currenttrade.ASSET_NO " + " AND		base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO " + " AND		currenttrade.BOOK_NO = " + Integer.toString(condition.getBookNo());
		// 資産種類
		sql += " INNER JOIN FA_ASSKIND_MST assetkind" + " ON		currenttrade.KAI_CODE = assetkind.KAI_CODE" + " AND		currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE";
		// 資産種別帳簿別マスタ
		sql += " INNER JOIN FA_ASSKIND_BOOK_MST assbook" + " ON		currenttrade.KAI_CODE = assbook.KAI_CODE" + " AND		currenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE" + " AND		assbook.BOOK_NO = " + Integer.toString(condition.getBookNo()) + " AND		assbook.USE_KBN = "
			+ Integer.toString(1);
		// 取引 資産、部門単位にデータ集計
		sql += " INNER JOIN ( " + " SELECT " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " DEP_CODE, " + " ASSETKIND_CODE, " + " SUM(QUANTITY)QUANTITY, " + " SUM(CASE WHEN ASSYUKU_METHOD = 1 THEN NVL(BEGIN_ASSYUKU_SYUTOKU_RESV, 0) ELSE 0 END) "
			+ "BEGIN_ASSYUKU_SYUTOKU_RESV, " + " SUM(CASE WHEN ASSYUKU_METHOD = 1 THEN NVL(INC_ASSYUKU_SYUTOKU_RESV, 0) ELSE 0 END) " + "INC_ASSYUKU_SYUTOKU_RESV, " + " SUM(CASE WHEN ASSYUKU_METHOD = 1 THEN NVL(DEC_ASSYUKU_SYUTOKU_RESV, 0) ELSE 0 END) "
			+ "DEC_ASSYUKU_SYUTOKU_RESV, " + " SUM(NVL(BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, " + " SUM(NVL(INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, " + " SUM(NVL(DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, " + " SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, "
			+ " SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, " + " SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST, " + " SUM(NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT, " + " SUM(NVL(BEGIN_GENSON_COST, 0) + NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) LTD_GENSON_AMOUNT "
			+ " FROM " + " FA_TRADE_DTL " + " WHERE " + "	KAI_CODE = " + getParam(condition.getKaiCode()) + " AND		SWK_BOOK_NO = " + condition.getCurrencyType().value + " AND " + "		BOOK_NO = " + Integer.toString(condition.getBookNo()) + " AND   " + "	NENDO = "
			+ Integer.toString(nendo);
		// 理論・計上の月度条件
		if (condition.isRironBase()) {
			// Unlike the latest-trade lookup, the year totals take only the target year (NENDO =
			// year), up to the cut-off month.
			sql += " AND		TUKIDO_T <= " + Integer.toString(tukido);
		} else {
			// The same month cut-off on TUKIDO_S applies for the booked basis.
			sql += " AND		TUKIDO_S <= " + Integer.toString(tukido);
		}
		// tradey is closed with the same grouping keys as currenttrade, so each latest trade meets
		// exactly its own year totals. Compression reserve amounts are summed only where
		// ASSYUKU_METHOD is 1. Impairment year total = increase − decrease, and cumulative = start
		// + increase − decrease. For example, 0 + 30 − 10 gives 20 for both.
		sql += " AND		DEL_KBN = 0" + " GROUP BY " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " DEP_CODE, " + " ASSETKIND_CODE " + " ) tradey ";
		// The join uses all five keys. Joining without DEP_CODE or ASSETKIND_CODE would pair one
		// trade group with another group's totals.
		sql += " ON  	currenttrade.KAI_CODE = tradey.KAI_CODE   " + " AND 	currenttrade.ASSET_NO = tradey.ASSET_NO   " + " AND 	currenttrade.ASSET_SUB_NO = tradey.ASSET_SUB_NO " + " AND 	currenttrade.DEP_CODE = tradey.DEP_CODE " + " AND 	currenttrade.ASSETKIND_CODE = tradey.ASSETKIND_CODE ";
		// 償却明細
		sql += " LEFT OUTER JOIN ( " + " SELECT " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE, " + " DEP_CODE, ";

		// This builds the sum of the monthly depreciation columns from month 1 to the cut-off
		// month. For example, with month 3 the result is "SUM(DEPR_KEIJYO_COST_1 +
		// DEPR_KEIJYO_COST_2 + DEPR_KEIJYO_COST_3) DEPR_AMOUNT, ".
		String keijyoCost = "SUM(";
		for (int i = 1; i <= tukido; i++) {
			// 対象月までの償却額
			if (condition.isRironBase()) {
				// Theoretical-basis columns are chosen here, matching the TUKIDO_T cut-off used in
				// the trade filters.
				keijyoCost += "DEPR_RIRON_COST_" + Integer.toString(i);
			} else {
				// Booked-basis columns are chosen here, matching the TUKIDO_S cut-off.
				keijyoCost += "DEPR_KEIJYO_COST_" + Integer.toString(i);
			}

			// The plus sign is left off after the last month so the expression closes cleanly with
			// ")".
			if (i != tukido) {
				keijyoCost += " + ";
			}
		}
		// The trailing comma separates DEPR_AMOUNT from the YTD_DEPR_AMOUNT sum appended next.
		keijyoCost += ") DEPR_AMOUNT, ";

		sql += keijyoCost;

		// YTD_DEPR_AMOUNT always adds all twelve monthly columns, whatever the cut-off month is.
		sql	+= " SUM( ";
		if (condition.isRironBase()) {
			// These are the theoretical-basis monthly columns 1 to 12.
			sql += " DEPR_RIRON_COST_1 + " + " DEPR_RIRON_COST_2 + " + " DEPR_RIRON_COST_3 + " + " DEPR_RIRON_COST_4 + " + " DEPR_RIRON_COST_5 + " + " DEPR_RIRON_COST_6 + " + " DEPR_RIRON_COST_7 + " + " DEPR_RIRON_COST_8 + " + " DEPR_RIRON_COST_9 + " + " DEPR_RIRON_COST_10 + " + " DEPR_RIRON_COST_11 + " + " DEPR_RIRON_COST_12 ";
		} else {
			// These are the booked-basis monthly columns 1 to 12.
			sql += " DEPR_KEIJYO_COST_1 + " + " DEPR_KEIJYO_COST_2 + " + " DEPR_KEIJYO_COST_3 + " + " DEPR_KEIJYO_COST_4 + " + " DEPR_KEIJYO_COST_5 + " + " DEPR_KEIJYO_COST_6 + " + " DEPR_KEIJYO_COST_7 + " + " DEPR_KEIJYO_COST_8 + " + " DEPR_KEIJYO_COST_9 + " + " DEPR_KEIJYO_COST_10 + " + " DEPR_KEIJYO_COST_11 + " + " DEPR_KEIJYO_COST_12 ";
		}
		sql += " ) YTD_DEPR_AMOUNT ";
		// Depreciation rows are limited to the company, currency, book and target year. The month
		// cut-off comes only from which columns are summed, not from a WHERE condition.
		sql += " FROM " + " FA_DEPR_DTL " + " WHERE " + "	KAI_CODE = " + getParam(condition.getKaiCode()) + " AND		SWK_BOOK_NO = " + condition.getCurrencyType().value + " AND		BOOK_NO = " + Integer.toString(condition.getBookNo()) + " AND		NENDO = " + Integer.toString(nendo);
		// depr is grouped by the same five keys as tradey and is outer-joined, so assets with no
		// depreciation rows still appear.
		sql += " GROUP BY " + " KAI_CODE, " + " ASSET_NO, " + " ASSET_SUB_NO, " + " ASSETKIND_CODE, " + " DEP_CODE " + " ) depr " + " ON  currenttrade.KAI_CODE = depr.KAI_CODE " + " AND currenttrade.ASSET_NO = depr.ASSET_NO " + " AND currenttrade.ASSET_SUB_NO = depr.ASSET_SUB_NO " + " AND currenttrade.DEP_CODE = depr.DEP_CODE " + " AND currenttrade.ASSETKIND_CODE = depr.ASSETKIND_CODE ";

		// 管理区分
		sql += getKnrWhere(condition.getManagementAngleSearchConditions().get(0).getAngle());
		// Each management angle adds at most one LEFT OUTER JOIN that supplies its name column.
		// These joins must be appended before the WHERE clause below.
		sql += getKnrWhere(condition.getManagementAngleSearchConditions().get(1).getAngle());
		sql += getKnrWhere(condition.getManagementAngleSearchConditions().get(2).getAngle());

		// 会社
		sql += " WHERE 	base.KAI_CODE = " + getParam(condition.getKaiCode());

		// 資産番号（前）
		if (!Util.isNullOrEmpty(condition.getAssetNoFrom())) {
			// The lower bound on the asset number is inclusive, and it is only applied when given.
			sql += " AND		base.ASSET_NO >= " + getParam(condition.getAssetNoFrom());
		}

		// 資産枝番（前）
		if (!Util.isNullOrEmpty(condition.getAssetSubNoFrom())) {
			// With a sub-number, the lower bound becomes a compound (asset, sub) comparison. For
			// example, from A001-02: A001-01 is excluded, A001-03 is kept, and A002-00 is kept.
			sql += " AND		(base.ASSET_NO > " + getParam(condition.getAssetNoFrom()) + " OR	" + "		(base.ASSET_NO = " + getParam(condition.getAssetNoFrom()) + " AND	" + "		base.ASSET_SUB_NO >= " + getParam(condition.getAssetSubNoFrom()) + ")" + ")";
		}

		// 資産番号（後）
		if (!Util.isNullOrEmpty(condition.getAssetNoTo())) {
			// The upper bound on the asset number is inclusive, and it is only applied when given.
			sql += " AND		base.ASSET_NO <= " + getParam(condition.getAssetNoTo());
		}

		// 資産枝番（後）
		if (!Util.isNullOrEmpty(condition.getAssetSubNoTo())) {
			// This is the mirrored compound upper bound. For example, to A005-01: A005-01 is kept,
			// A005-02 is excluded, and A004-99 is kept.
			sql += " AND		(base.ASSET_NO < " + getParam(condition.getAssetNoTo()) + " OR	" + "		(base.ASSET_NO = " + getParam(condition.getAssetNoTo()) + " AND	" + "		base.ASSET_SUB_NO <= " + getParam(condition.getAssetSubNoTo()) + ")" + ")";
		}

		// 条件「シュミレーション資産表示しない」
		if (!condition.isIncludeSimulation()) {
			// Assets with STATUS_KBN 0 are excluded unless the simulation option includes them.
			sql += " AND base.STATUS_KBN <> 0 ";
		}

		// 条件「増加・減少」
		if (condition.getIncDec() != 0) {

			// 前年度以前に取引がある資産
			if (1 == condition.getIncDec()) {
				// With incDec 1, only assets having a non-deleted trade in an earlier fiscal year
				// remain. This subquery does not filter by book or currency.
				sql += " AND	EXISTS ( " + " SELECT	1 " + " FROM 		FA_TRADE_DTL tradeincdec " + " WHERE 	base.KAI_CODE = tradeincdec.KAI_CODE " + " AND		base.ASSET_NO = tradeincdec.ASSET_NO "
						+ " AND		base.ASSET_SUB_NO = tradeincdec.ASSET_SUB_NO " + " AND		tradeincdec.NENDO < " + Integer.toString(nendo) + " AND		tradeincdec.DEL_KBN = 0 " + " ) ";
			} else { // 増加・減少を対象にする

				// Any other non-zero incDec keeps assets with a non-deleted trade in the target
				// year up to the cut-off month. Values 2 and 3 narrow this further.
				sql += " AND	EXISTS ( " + " SELECT	1 " + " FROM 		FA_TRADE_DTL tradeincdec " + " WHERE 	base.KAI_CODE = tradeincdec.KAI_CODE " + " AND		base.ASSET_NO = tradeincdec.ASSET_NO " + " AND		base.ASSET_SUB_NO = tradeincdec.ASSET_SUB_NO "
						+ " AND		tradeincdec.NENDO = " + Integer.toString(nendo) + " AND		tradeincdec.DEL_KBN = 0 ";

				// The month cut-off is chosen by the same theoretical-or-booked switch as the rest
				// of the query.
				if (condition.isRironBase()) {
					sql += " AND		tradeincdec.TUKIDO_T <= " + Integer.toString(tukido);
				} else {
					sql += " AND		tradeincdec.TUKIDO_S <= " + Integer.toString(tukido);
				}

				// 増加のみ
				if (2 == condition.getIncDec()) {
					// With incDec 2, the qualifying trade must carry a non-zero acquisition
					// increase.
					sql += " AND		NVL(tradeincdec.INC_SYUTOKU_COST, 0) <> 0 ";
				}
				// 減少のみ
				if (3 == condition.getIncDec()) {
					// With incDec 3, the qualifying trade must carry a non-zero acquisition
					// decrease.
					sql += " AND		NVL(tradeincdec.DEC_SYUTOKU_COST, 0) <> 0 ";
				}

				// This closes the EXISTS opened above, after the optional month and
				// increase/decrease conditions.
				sql += ") ";
			}
		}

		// When all five type flags are set, no transaction-type filter is added, and the
		// package-sale flag is only consulted when a filter is built. For example, selecting only
		// acquisition and removal gives the list "1, 5, 4".
		if (!(condition.isOngoing() && condition.isAcq() && condition.isMove() && condition.isRemove() && condition.isImpair())) {

			// 対象の異動区分
			List<Integer> tradeList = new ArrayList<Integer>();

			// Ongoing is code 0.
			if (condition.isOngoing()) {
				tradeList.add(0); // 異動区分：継続
			}

			// Acquisition is code 1.
			if (condition.isAcq()) {
				tradeList.add(1); // 異動区分：取得
			}

			// Transfer maps to two codes, 2 and 3.
			if (condition.isMove()) {
				tradeList.add(2); // 異動区分：移動
				tradeList.add(3);
			}

			// Removal covers both code 5 and code 4.
			if (condition.isRemove()) {
				tradeList.add(5); // 異動区分：除却
				tradeList.add(4); // 異動区分：売却
			}

			// Impairment is code 6.
			if (condition.isImpair()) {
				tradeList.add(6); // 異動区分：減損
			}
			
			// Package sale is code 17.
			if (condition.isPackageSell()) {
				tradeList.add(17); // 異動区分：一括売却
			}

			// The selected codes are joined into a comma-separated list for the IN clause.
			String transactKbn = "";
			for (int i = 0; i < tradeList.size(); i++) {
				transactKbn += Integer.toString(tradeList.get(i));

				// The separator is left off after the last code so the IN list ends cleanly.
				if (i != tradeList.size() - 1) {
					transactKbn += ", ";
				}
			}

			// The asset must have a trade of a selected type in the target year up to the cut-off
			// month.
			sql += " AND		EXISTS ( " + " SELECT	1 " + " FROM 		FA_TRADE_DTL trade " + " WHERE 	base.KAI_CODE = trade.KAI_CODE " + " AND		base.ASSET_NO = trade.ASSET_NO " + " AND		base.ASSET_SUB_NO = trade.ASSET_SUB_NO "
					+ " AND		trade.NENDO = " + Integer.toString(nendo);

			// The month cut-off again follows the theoretical-or-booked switch.
			if (condition.isRironBase()) {
				sql += " AND		trade.TUKIDO_T <= " + Integer.toString(tukido);
			} else {
				sql += " AND		trade.TUKIDO_S <= " + Integer.toString(tukido);
			}

			// Unlike the increase/decrease filter, this subquery is restricted to the requested
			// currency and book.
			sql += " AND		trade.SWK_BOOK_NO = " + condition.getCurrencyType().value + " AND		trade.BOOK_NO = " + Integer.toString(condition.getBookNo()) + " AND		trade.DEL_KBN = 0 " + " AND		trade.TRANSACT_KBN IN (" + transactKbn + ") "
					+ ") ";
		}

		// 管理区分コード
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(0));
		// Code-range filters for management levels 2 and 3 are appended here. Each begins with AND
		// because the WHERE clause already exists.
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(1));
		sql += getKnrKbnWhereSql(condition.getManagementAngleSearchConditions().get(2));

		// グループ化
		sql += " GROUP BY " + "   base.KAI_CODE" + ", " + getKnrColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle()) + ", " // 管理区分1
		+ getKnrColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle()) + ", " // 管理区分2
		+ getKnrColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle()) + ", " // 管理区分3
		+ getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(0).getAngle()) + ", " // 管理名称1
		+ getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(1).getAngle()) + ", " // 管理名称2
		+ getKnrNameColumnName(condition.getManagementAngleSearchConditions().get(2).getAngle()) + ", " // 管理名称3
		+ "   base.ASSET_NO" + ", " + "   base.ASSET_SUB_NO" + ", " + "   currenttrade.ASSETKIND_CODE" + ", " + "   currenttrade.TRANSACT_DATE" + ", " + "   currenttrade.TRANSACT_KBN" + ", " + "   tradey.QUANTITY" + ", " + "   currenttrade.ESTIMATED_LIFE" + ", "
				+ "   currenttrade.CHANGE_ESTIMATED_LIFE" + ", " + "   currenttrade.DEPR_RATE" + ", " + "   tradey.BEGIN_SYUTOKU_COST" + ", " + "   tradey.INC_SYUTOKU_COST" + ", " + "   tradey.DEC_SYUTOKU_COST" + ", " + "   currenttrade.SALVAGE_AMOUNT" + ", "
				+ "   tradey.BEGIN_ASSYUKU_SYUTOKU_RESV" + ", " + "   tradey.INC_ASSYUKU_SYUTOKU_RESV" + ", " + "   tradey.DEC_ASSYUKU_SYUTOKU_RESV" + ", " + "   currenttrade.DEPR_LIM_AMOUNT" + ", " + "   tradey.BEGIN_BOKA_COST" + ", " + "   tradey.INC_BOKA_COST"
				+ ", " + "   tradey.DEC_BOKA_COST" + ", " + "   currenttrade.DEPR_ASSURE_COST" + ", " + "   currenttrade.REV_COST" + ", " + "   tradey.YTD_GENSON_AMOUNT" + ", " + "   tradey.LTD_GENSON_AMOUNT" + ", " + "   currenttrade.CITY_CODE" + ", "
				+ "   BUY_TRI_CODE" + ", " + "   SELL_TRI_CODE" + ", " + "   currenttrade.DEP_CODE ";

		// This runs the detail insert. Every row it creates has ROW_TYPE 0.
		DBUtil.execute(sql);

		// 管理1集計
		if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
			// The level-1 subtotal needs no ROW_TYPE filter because only detail rows exist at this
			// point. It groups by KNR_CODE_1 and leaves the other code columns NULL. For example,
			// detail codes A, A and B give two subtotal rows, one for A and one for B.
			sql = //
			" INSERT INTO T_FA0100 (" + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", SYUTOKU_COST" + ", SALVAGE_AMOUNT" + ", ASSYUKU_SYUTOKU_RESV" + ", DEPR_LIM_AMOUNT" + ", BEGIN_BOKA_COST" + ", NOW_AMOUNT" + ", DEPR_ASSURE_COST" + ", REV_COST"
					+ ", YTD_DEPR_AMOUNT" + ", LTD_DEPR_AMOUNT" + ", YTD_GENSON_AMOUNT" + ", LTD_GENSON_AMOUNT" + ", ROW_TYPE" + " ) " + " SELECT " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", SUM(SYUTOKU_COST)" + ", SUM(SALVAGE_AMOUNT)"
					+ ", SUM(ASSYUKU_SYUTOKU_RESV)" + ", SUM(DEPR_LIM_AMOUNT)" + ", SUM(BEGIN_BOKA_COST)" + ", SUM(NOW_AMOUNT)" + ", SUM(DEPR_ASSURE_COST)" + ", SUM(REV_COST)" + ", SUM(YTD_DEPR_AMOUNT)" + ", SUM(LTD_DEPR_AMOUNT)" + ", SUM(YTD_GENSON_AMOUNT)"
					+ ", SUM(LTD_GENSON_AMOUNT)" + ", 1 " + " FROM " + " T_FA0100 " + " GROUP BY " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1";

			// Level-1 subtotal rows are written with ROW_TYPE 1.
			DBUtil.execute(sql);
		}

		// 管理2集計
		if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
			// The level-2 subtotal reads only ROW_TYPE 0. Otherwise the level-1 rows inserted just
			// before would be summed a second time.
			sql = //
			" INSERT INTO T_FA0100 (" + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2" + ", SYUTOKU_COST" + ", SALVAGE_AMOUNT" + ", ASSYUKU_SYUTOKU_RESV" + ", DEPR_LIM_AMOUNT" + ", BEGIN_BOKA_COST" + ", NOW_AMOUNT" + ", DEPR_ASSURE_COST" + ", REV_COST"
					+ ", YTD_DEPR_AMOUNT" + ", LTD_DEPR_AMOUNT" + ", YTD_GENSON_AMOUNT" + ", LTD_GENSON_AMOUNT" + ", ROW_TYPE" + " ) " + " SELECT " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2" + ", SUM(SYUTOKU_COST)" + ", SUM(SALVAGE_AMOUNT)"
					+ ", SUM(ASSYUKU_SYUTOKU_RESV)" + ", SUM(DEPR_LIM_AMOUNT)" + ", SUM(BEGIN_BOKA_COST)" + ", SUM(NOW_AMOUNT)" + ", SUM(DEPR_ASSURE_COST)" + ", SUM(REV_COST)" + ", SUM(YTD_DEPR_AMOUNT)" + ", SUM(LTD_DEPR_AMOUNT)" + ", SUM(YTD_GENSON_AMOUNT)"
					+ ", SUM(LTD_GENSON_AMOUNT)" + ", 2 " + " FROM " + " T_FA0100 " + " WHERE ROW_TYPE = 0 " + " GROUP BY " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2";

			// Level-2 subtotal rows are written with ROW_TYPE 2.
			DBUtil.execute(sql);
		}

		// 管理3集計
		if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
			// The level-3 subtotal also reads only the detail rows and groups by all three codes.
			sql = //
			" INSERT INTO T_FA0100 (" + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2" + ", KNR_CODE_3" + ", SYUTOKU_COST" + ", SALVAGE_AMOUNT" + ", ASSYUKU_SYUTOKU_RESV" + ", DEPR_LIM_AMOUNT" + ", BEGIN_BOKA_COST" + ", NOW_AMOUNT"
					+ ", DEPR_ASSURE_COST" + ", REV_COST" + ", YTD_DEPR_AMOUNT" + ", LTD_DEPR_AMOUNT" + ", YTD_GENSON_AMOUNT" + ", LTD_GENSON_AMOUNT" + ", ROW_TYPE" + " ) " + " SELECT " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2" + ", KNR_CODE_3"
					+ ", SUM(SYUTOKU_COST)" + ", SUM(SALVAGE_AMOUNT)" + ", SUM(ASSYUKU_SYUTOKU_RESV)" + ", SUM(DEPR_LIM_AMOUNT)" + ", SUM(BEGIN_BOKA_COST)" + ", SUM(NOW_AMOUNT)" + ", SUM(DEPR_ASSURE_COST)" + ", SUM(REV_COST)" + ", SUM(YTD_DEPR_AMOUNT)"
					+ ", SUM(LTD_DEPR_AMOUNT)" + ", SUM(YTD_GENSON_AMOUNT)" + ", SUM(LTD_GENSON_AMOUNT)" + ", 3 " + " FROM " + " T_FA0100 " + " WHERE ROW_TYPE = 0 " + " GROUP BY " + " KAI_CODE" + ", BOOK_NO" + ", KNR_CODE_1" + ", KNR_CODE_2" + ", KNR_CODE_3";

			// Level-3 subtotal rows are written with ROW_TYPE 3.
			DBUtil.execute(sql);
		}

		// The DAO reads the work table, so it runs only after the detail and subtotal rows are in
		// place.
		return getDataWithDao(condition);
	}

	/**
	 * Reads the filled work table through FaLedgerDao. Output type 0 uses getData; any other value
	 * uses getDataGroupByAssetKind.
	 */
	protected List<FaLedger> getDataWithDao(FaLedgerSearchCondition condition) {

		// The DAO is obtained from the component container inherited from TModel.
		FaLedgerDao dao = getComponent(FaLedgerDao.class);

		List<FaLedger> list = null;
		// Only the value 0 selects the plain listing. Every other value takes the asset-kind
		// query.
		if (condition.getOutputType() == 0) {
			list = dao.getData();
		} else {
			list = dao.getDataGroupByAssetKind();
		}

		return list;
	}

	/**
	 * パラメータ取得
	 * 
	 * @param param
	 * @return Paramater
	 */
	protected String getParam(String param) {
		// Single quotes are doubled, so O'Neil becomes O''Neil and can sit inside a quoted
		// literal. A null param concatenates to the text 'null'.
		String value = param == null ? null : param.replace("'", "''");
		// The value is wrapped in single quotes to form a SQL string literal.
		return "'" + value + "'";
	}

	/**
	 * 管理コードカラム名
	 * 
	 * @param knrKbn
	 * @return 管理コードカラム名
	 */
	protected String getKnrColumnName(FaManagementAngle knrKbn) {

		// Maps an angle to the SQL expression for its code. The department code comes from the
		// latest trade, and the item code comes from the always-joined asset-kind master. The
		// result is used in both the SELECT list and the GROUP BY.
		if (FaManagementAngle.NONE == knrKbn) {
			// NONE yields the literal NULL, so unused management slots insert NULL and still fit
			// the column count.
			return "NULL";
		} else if (FaManagementAngle.DEPARTMENT == knrKbn) {
			return "currenttrade.DEP_CODE";
		} else if (FaManagementAngle.ITEM == knrKbn) {
			return "assetkind.KOS_KMK_CODE";
		} else if (FaManagementAngle.ASSET_KIND == knrKbn) {
			return "currenttrade.ASSETKIND_CODE";
		} else if (FaManagementAngle.CONSTRACTION == knrKbn) {
			return "base.CONS_CODE";
		} else if (FaManagementAngle.DETAIL == knrKbn) {
			return "base.DET_CODE";
		} else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
			return "base.ASSET_GRP_CODE";
		} else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
			return "base.KNR_CODE_1";
		} else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
			return "base.KNR_CODE_2";
		} else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
			return "base.KNR_CODE_3";
		}

		// An angle matched by none of the branches yields a Java null.
		return null;
	}

	/**
	 * 管理コード名カラム名
	 * 
	 * @param knrKbn
	 * @return 管理コード名カラム名
	 */
	protected String getKnrNameColumnName(FaManagementAngle knrKbn) {

		// Maps an angle to its name column. Each alias (bmn, kmk, cons, det, assetgroup, knr1 to
		// knr3) must match a join produced by getKnrWhere for the same angle.
		if (FaManagementAngle.NONE == knrKbn) {
			// NONE gives the literal NULL, matching the NULL code column.
			return "NULL";
		} else if (FaManagementAngle.DEPARTMENT == knrKbn) {
			return "bmn.DEP_NAME";
		} else if (FaManagementAngle.ITEM == knrKbn) {
			return "kmk.KMK_NAME";
		} else if (FaManagementAngle.ASSET_KIND == knrKbn) {
			// The asset-kind name comes from the assetkind alias, which the main query joins
			// unconditionally.
			return "assetkind.ASSETKIND_NAME";
		} else if (FaManagementAngle.CONSTRACTION == knrKbn) {
			return "cons.CONS_NAME";
		} else if (FaManagementAngle.DETAIL == knrKbn) {
			return "det.DET_NAME";
		} else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
			return "assetgroup.ASSET_GRP_NAME";
		} else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
			return "knr1.KNR_NAME_1";
		} else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
			return "knr2.KNR_NAME_2";
		} else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
			return "knr3.KNR_NAME_3";
		}

		return null;
	}

	/**
	 * 管理WHERE句取得
	 * 
	 * @param knrKbn
	 * @return 管理区分WHERE句
	 */
	protected String getKnrWhere(FaManagementAngle knrKbn) {

		// Returns the outer join that supplies the name for an angle. Using outer joins means a
		// missing master row leaves the name NULL instead of dropping the asset.
		if (FaManagementAngle.NONE == knrKbn) {
			return "";
		} else if (FaManagementAngle.DEPARTMENT == knrKbn) {
			return " LEFT OUTER JOIN BMN_MST bmn " + " ON	currenttrade.KAI_CODE = bmn.KAI_CODE " + " AND	currenttrade.DEP_CODE = bmn.DEP_CODE ";
		} else if (FaManagementAngle.ITEM == knrKbn) {
			return " LEFT OUTER JOIN KMK_MST kmk" + " ON	assetkind.KAI_CODE = kmk.KAI_CODE" + " AND	assetkind.KOS_KMK_CODE = kmk.KMK_CODE";
		} else if (FaManagementAngle.ASSET_KIND == knrKbn) {
			// No join is needed for asset kind, because FA_ASSKIND_MST is already inner-joined as
			// assetkind.
			return "";
		} else if (FaManagementAngle.CONSTRACTION == knrKbn) {
			return " LEFT OUTER JOIN FA_CONS_MST cons" + " ON	base.KAI_CODE = cons.KAI_CODE" + " AND	base.CONS_CODE = cons.CONS_CODE";
		} else if (FaManagementAngle.DETAIL == knrKbn) {
			return " LEFT OUTER JOIN FA_DET_MST det" + " ON	base.KAI_CODE = det.KAI_CODE" + " AND	base.DET_CODE = det.DET_CODE";
		} else if (FaManagementAngle.ASSET_GROUP == knrKbn) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup" + " ON	base.KAI_CODE = assetgroup.KAI_CODE" + " AND	base.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE";
		} else if (FaManagementAngle.MANAGEMENT1 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1" + " ON	base.KAI_CODE = knr1.KAI_CODE" + " AND	base.KNR_CODE_1 = knr1.KNR_CODE_1";
		} else if (FaManagementAngle.MANAGEMENT2 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2" + " ON	base.KAI_CODE = knr2.KAI_CODE" + " AND	base.KNR_CODE_2 = knr2.KNR_CODE_2";
		} else if (FaManagementAngle.MANAGEMENT3 == knrKbn) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3" + " ON	base.KAI_CODE = knr3.KAI_CODE" + " AND	base.KNR_CODE_3 = knr3.KNR_CODE_3";
		}

		// An angle matched by none of the branches yields a Java null.
		return null;
	}

	/**
	 * 管理区分のSQL文取得
	 * 
	 * @param knrkbn
	 * @return 管理区分のSQL文
	 */
	protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition knrkbn) {

		// No condition is produced when the angle is NONE or when both bounds are empty.
		if (FaManagementAngle.NONE == knrkbn.getAngle()) {
			return "";
		} else if (Util.isNullOrEmpty(knrkbn.getCodeFrom()) && Util.isNullOrEmpty(knrkbn.getCodeTo())) {
			return "";
		}

		// Conditions are accumulated so that either bound, or both, can apply.
		String sql = "";

		// Uses the same expression as the SELECT and GROUP BY, so the range filters exactly the
		// value being grouped.
		String culumnName = getKnrColumnName(knrkbn.getAngle());

		// 管理区分前
		if (!Util.isNullOrEmpty(knrkbn.getCodeFrom())) {
			// The lower bound is inclusive. For example, DEPARTMENT from 100 gives " AND
			// currenttrade.DEP_CODE >= '100'".
			sql += " AND		" + culumnName + " >= " + getParam(knrkbn.getCodeFrom());
		}

		// 管理区分後
		if (!Util.isNullOrEmpty(knrkbn.getCodeTo())) {
			// The upper bound is inclusive. With both bounds set, two AND conditions are produced.
			sql += " AND		" + culumnName + " <= " + getParam(knrkbn.getCodeTo());
		}

		// The result is empty or one or two AND conditions, ready to append after the WHERE
		// clause.
		return sql;
	}

	/**
	 * 固定資産台帳のExcel取得
	 * 
	 * @param condition
	 * @return Excel（バイト配列）
	 * @throws Exception
	 */
	@Override
	public byte[] getExcel(FaLedgerSearchCondition condition) throws Exception {

		// getData rebuilds the work table before the workbook is produced.
		List<FaLedger> list = getData(condition);
		if (list == null || list.isEmpty()) {
			// A null or empty result is reported as TException W00100 instead of producing an
			// empty workbook.
			throw new TException("W00100"); // 対象データがありません。
		}

		// The workbook builder is given the user's language, and the data, condition and company
		// are passed to getReport.
		FA0100LedgerExcelLogic report = new FA0100LedgerExcelLogic(getUser().getLanguage());
		return report.getReport(list, condition, getCompany());
	}

	/**
	 * 固定資産台帳のReport取得
	 * 
	 * @param condition
	 * @return 帳票（バイト配列）
	 * @throws Exception
	 */
	@Override
	public byte[] getReport(FaLedgerSearchCondition condition) throws Exception {

		// getData rebuilds the work table before the report is produced.
		List<FaLedger> list = getData(condition);
		if (list == null || list.isEmpty()) {
			// A null or empty result raises the same W00100 exception as the Excel path.
			throw new TException("W00100"); // 対象データがありません。
		}

		// The report builder is given the user's language, and the data, condition and company are
		// passed to getReport.
		FA0100LedgerReportLogic report = new FA0100LedgerReportLogic(getUser().getLanguage());
		return report.getReport(list, condition, getCompany());
	}

	/**
	 * @return 日本形式で出力するかどうか
	 */
	protected boolean isJP() {
		// Returns the inverse of IS_NOT_JP, which is read once from ServerConfig when the class is
		// initialised.
		return !IS_NOT_JP;
	}

}
