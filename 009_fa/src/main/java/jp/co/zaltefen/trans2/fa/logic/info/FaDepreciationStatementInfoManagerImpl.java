/*
 * Builds a depreciation statement for fixed assets by filling the work table T_FA0110 with a
 * series of SQL statements and then reading the rows back through a DAO. getData empties the table
 * and inserts one detail row (ROW_TYPE 0) per asset key for the fiscal year and month taken from
 * the search date. It then adds subtotal rows (ROW_TYPE 1 to 3) for each management axis in use
 * and, if requested, charge-department rows (ROW_TYPE 4). The SQL text relies on helper methods
 * that map each management axis to a code column, a name column, a master join and a range filter,
 * so those helpers must stay consistent with one another. getExcel and getReport both call getData
 * and pass the rows to an Excel or PDF renderer, and each later insert depends on the rows the
 * earlier ones left in the shared table.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.dao.FaDepreciationStatementDao;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans2.fa.excel.FA0110DepreciationStatementExcelLogic;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.report.FA0110DepreciationStatementReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却資産管理表の帳票を出力するクラス
 */
public class FaDepreciationStatementInfoManagerImpl extends TModel implements FaDepreciationStatementInfoManager {

	/**
	 * 加算するコード
	 */
	private static final String SGN_PLUS = " + ";

	/**
	 * コード開始部分
	 */
	private static final String SQL_COST_START = "SUM(";

	/**
	 * コード終了部分
	 */
	private static final String SQL_COST_END = ")";

	/**
	 * {@link jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementInfoManager#getData(jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition)}
	 */
	@Override
	public List<FaDepreciationStatement> getData(FaDepreciationStatementSearchCondition searchCondition) {

		// ワークテーブルの削除
		String sql = " DELETE FROM T_FA0110 ";
		// The DELETE has no WHERE clause, so the whole work table is cleared. Every later INSERT
		// and the final DAO read then see only rows built during this call.
		DBUtil.execute(sql);

		// nendo is the fiscal year and tukido the fiscal month of the voucher date for the
		// company. tukido serves both as the month cutoff for trades and as the suffix of the
		// monthly depreciation columns; for example, month 5 selects DEPR_RIRON_COST_5 or
		// DEPR_KEIJYO_COST_5.
		int nendo = BizUtil.getFiscalYear(searchCondition.getDenDate(), searchCondition.getKaiCode());
		int tukido = BizUtil.getFiscalMonth(searchCondition.getDenDate(), searchCondition.getKaiCode());

		// 管理軸に部門が指定されているかチェック
		boolean isKnrDepGroup = searchCondition.getManagementAngleAt(0).getAngle() == FaManagementAngle.DEPARTMENT
			|| searchCondition.getManagementAngleAt(1).getAngle() == FaManagementAngle.DEPARTMENT
			|| searchCondition.getManagementAngleAt(2).getAngle() == FaManagementAngle.DEPARTMENT;

		// Detail insert, one ROW_TYPE 0 row per asset key; the SELECT list must match the INSERT
		// list position by position. The three axis codes and names come from getKnrColumnName and
		// getKnrNameColumnName, and the same expressions are repeated in the GROUP BY further
		// down. END_BOKA_COST is begin book value plus increase minus decrease minus year-to-date
		// depreciation, e.g. 1000 + 200 - 0 - 300 = 900. END_LTD_DEPR_AMOUNT is end acquisition
		// cost minus that book value and end impairment, e.g. 1200 - (900 + 50) = 250.
		sql = new StringBuilder(" INSERT INTO T_FA0110 ( ").append(" KAI_CODE, ").append(" BOOK_NO, ").append(" KNR_CODE_1, ")
				.append(" KNR_CODE_2, ").append(" KNR_CODE_3, ").append(" KNR_NAME_1, ").append(" KNR_NAME_2, ").append(" KNR_NAME_3, ")
				.append(" ASSET_NO, ").append(" ASSET_SUB_NO, ").append(" ASSETKIND_CODE, ").append(" DEP_CODE, ").append(" ESTIMATED_LIFE, ")
				.append(" CHANGE_ESTIMATED_LIFE, ").append(" DEPR_RATE, ").append(" TRANSACT_DATE, ").append(" TRANSACT_KBN, ")
				.append(" TRADE_NO, ").append(" BEGIN_SYUTOKU_COST, ").append(" BEGIN_BOKA_COST, ").append(" BEGIN_LTD_DEPR_AMOUNT, ")
				.append(" BEGIN_LTD_GENSON_AMOUNT, ").append(" INC_SYUTOKU_COST, ").append(" INC_BOKA_COST, ")
				.append(" DEC_SYUTOKU_COST, ").append(" DEC_BOKA_COST, ").append(" END_SYUTOKU_COST, ").append(" END_BOKA_COST, ")
				.append(" END_LTD_DEPR_AMOUNT, ").append(" END_LTD_GENSON_AMOUNT, ").append(" YTD_GENSON_AMOUNT, ").append(" PER_DEPR_AMOUNT, ")
				.append(" YTD_DEPR_AMOUNT, ").append(" ROW_TYPE ").append(" ) ").append(" SELECT ").append(" base.KAI_CODE, ")
				.append(Integer.toString(searchCondition.getBookNo())).append(", ").append(getKnrColumnName(searchCondition.getManagementAngleAt(0).getAngle())).append(", ")
				.append(getKnrColumnName(searchCondition.getManagementAngleAt(1).getAngle())).append(", ").append(getKnrColumnName(searchCondition.getManagementAngleAt(2).getAngle()))
				.append(", ").append(getKnrNameColumnName(searchCondition.getManagementAngleAt(0).getAngle())).append(", ").append(getKnrNameColumnName(searchCondition.getManagementAngleAt(1).getAngle()))
				.append(", ").append(getKnrNameColumnName(searchCondition.getManagementAngleAt(2).getAngle())).append(", ").append(" base.ASSET_NO, ")
				.append(" base.ASSET_SUB_NO, ").append(" trade.ASSETKIND_CODE, ").append(" currenttrade.DEP_CODE, ").append(" currenttrade.ESTIMATED_LIFE, ")
				.append(" currenttrade.CHANGE_ESTIMATED_LIFE, ").append(" currenttrade.DEPR_RATE, ").append(" currenttrade.TRANSACT_DATE, ")
				.append(" currenttrade.TRANSACT_KBN, ").append(" currenttrade.TRADE_NO, ").append(" trade.BEGIN_SYUTOKU_COST, ")
				.append(" trade.BEGIN_BOKA_COST, ").append(" trade.BEGIN_LTD_DEPR_AMOUNT, ").append(" trade.BEGIN_GENSON_COST, ")
				.append(" trade.INC_SYUTOKU_COST, ").append(" trade.INC_BOKA_COST, ").append(" trade.DEC_SYUTOKU_COST, ")
				.append(" trade.DEC_BOKA_COST, ").append(" trade.END_SYUTOKU_COST, ")
				.append(" trade.BEGIN_BOKA_COST + trade.INC_BOKA_COST - trade.DEC_BOKA_COST - SUM(NVL(depr.YTD_DEPR_AMOUNT, 0)), ")
				.append(" trade.END_SYUTOKU_COST - ")
				.append("(trade.BEGIN_BOKA_COST + trade.INC_BOKA_COST - trade.DEC_BOKA_COST - SUM(NVL(depr.YTD_DEPR_AMOUNT, 0)) + trade.END_LTD_GENSON_AMOUNT), ")
				.append(" trade.END_LTD_GENSON_AMOUNT, ").append(" trade.YTD_GENSON_AMOUNT, ").append(" SUM(NVL(depr.PER_DEPR_AMOUNT, 0)), ")
				.append(" SUM(NVL(depr.YTD_DEPR_AMOUNT, 0))," ).append(" 0 ")
				.append(" FROM ").append(" FA_BASE_DTL base ")
				// ▼INNER JOIN ([全取引] INNER JOIN [最新の取引])
				.append(" INNER JOIN ( ")
				// ▽[全取引]
				.append(" SELECT  alltrade.* ")
				.append(" FROM FA_TRADE_DTL alltrade ")				
				// ▽INNER JOIN [最新の取引]
				.append(" INNER JOIN ( ")
				// ▽[最新の取引]
				.append(" SELECT ")
				.append("  KAI_CODE ")
				.append(" ,MAX(TRADE_NO) TRADE_NO ")
				.append(" ,BOOK_NO ")
				.append(" ,ASSET_NO ")
				.append(" ,ASSET_SUB_NO ")
				.append(" ,DEP_CODE ")
				.append(" ,ASSETKIND_CODE ")
				.append(" FROM FA_TRADE_DTL ")
				.append(" WHERE KAI_CODE = ").append(getParam(searchCondition.getKaiCode()))
				.append(" AND   NENDO <= ").append(Integer.toString(nendo)).toString();
				// ▼出力対象
				// 償却基礎が理論値の場合
				if (searchCondition.isRironBase()) {
					// On the theoretical basis the latest-trade lookup uses TUKIDO_T. It keeps all
					// 12 months of earlier fiscal years, but only months up to tukido of the
					// current year; e.g. with tukido 4, all months of year N-1 and months 1 to 4
					// of year N qualify. MAX(TRADE_NO) per asset key then picks the newest
					// qualifying trade, and the join back to FA_TRADE_DTL yields currenttrade.
					sql += " AND TUKIDO_T <= CASE WHEN NENDO = " + Integer.toString(nendo) + " THEN " + Integer.toString(tukido) + " ELSE 12 END ";
				// 償却基礎が経理値の場合
				} else {
					// The accounting basis applies the same cutoff on TUKIDO_S instead of
					// TUKIDO_T.
					sql += " AND TUKIDO_S <= CASE WHEN NENDO = " + Integer.toString(nendo) + " THEN " + Integer.toString(tukido) + " ELSE 12 END ";
				}
				// ▼抽出条件
				sql += new StringBuilder(" AND		DEL_KBN = 0 ")
				.append(" AND		BOOK_NO = ").append(Integer.toString(searchCondition.getBookNo()))
				.append(" AND		SWK_BOOK_NO = ").append(searchCondition.getCurrencyType().value)
				// ▲出力対象
				// ▼グルーピング項目
				.append(" GROUP BY ")
				.append(" KAI_CODE ")
				.append(" ,BOOK_NO ")
				.append(" ,ASSET_NO ")
				.append(" ,ASSET_SUB_NO ")
				.append(" ,DEP_CODE ")
				.append(" ,ASSETKIND_CODE ")
				// ▲グルーピング項目
				.append(" ) lasttrade ")
				// ▲[最新の取引]
				// ▼ON
				.append(" ON	alltrade.KAI_CODE = lasttrade.KAI_CODE ")
				.append(" AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO ")
				.append(" AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO ")
				.append(" AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO ")
				.append(" AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ")
				.append(" AND 	alltrade.DEP_CODE = lasttrade.DEP_CODE ")
				.append(" AND 	alltrade.ASSETKIND_CODE = lasttrade.ASSETKIND_CODE ")
				.append(" AND	alltrade.SWK_BOOK_NO = ").append(searchCondition.getCurrencyType().value)
				// ▲INNER JOIN [最新の取引]
			// ▲[全取引]
			.append(" ) currenttrade ")
				// ▲INNER JOIN ([全取引] INNER JOIN [最新の取引])
				// ▼ON
				.append(" ON		base.KAI_CODE = currenttrade.KAI_CODE ")
				.append(" AND		base.ASSET_NO = currenttrade.ASSET_NO ")
				.append(" AND		base.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO ")
				.append(" AND		currenttrade.BOOK_NO = ").append(Integer.toString(searchCondition.getBookNo()))

				// ▼INNER JOIN FA_ASSKIND_MST
				.append(" INNER JOIN FA_ASSKIND_MST assetkind ")
				.append(" ON		currenttrade.KAI_CODE = assetkind.KAI_CODE ")
				.append(" AND		currenttrade.ASSETKIND_CODE = assetkind.ASSETKIND_CODE ")
				// ▲INNER JOIN FA_ASSKIND_MST

				// ▼INNER JOIN FA_ASSKIND_BOOK_MST
				.append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
				.append(" ON		currenttrade.KAI_CODE = assbook.KAI_CODE ")
				.append(" AND		currenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ")
				.append(" AND		assbook.BOOK_NO = ").append(Integer.toString(searchCondition.getBookNo()))
				.append(" AND		assbook.USE_KBN = ").append(Integer.toString(1))
				// ▲INNER JOIN FA_ASSKIND_BOOK_MST

				// ▼INNER JOIN [当期取引集計]
				.append(" INNER JOIN ( ")
				// ▽SELECT
				.append(" SELECT ").append(" KAI_CODE, ").append(" ASSET_NO, ").append(" ASSET_SUB_NO, ")
				.append(" ASSETKIND_CODE, ").toString();
				// DEP_CODE is part of the trade aggregate key. It appears here, in the GROUP BY
				// and in the ON condition, so the three must be kept together.
				sql = sql + " DEP_CODE, ";
				// Current-year totals per asset key. Begin accumulated depreciation is derived as
				// begin acquisition cost minus begin book value minus begin impairment, e.g. 1000
				// - 700 - 50 = 250. End acquisition cost is begin + increase - decrease, and end
				// impairment adds the year's impairment increase minus decrease to the begin
				// impairment. NVL turns a NULL amount into 0 so that one empty column does not
				// null the whole row's term.
				sql = sql + new StringBuilder(" SUM(NVL(BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, ")
				.append(" SUM(NVL(BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, ")
				.append(" SUM(NVL(BEGIN_SYUTOKU_COST, 0) - NVL(BEGIN_BOKA_COST, 0) - NVL(BEGIN_GENSON_COST, 0)) BEGIN_LTD_DEPR_AMOUNT, ")
				.append(" SUM(NVL(BEGIN_GENSON_COST, 0)) BEGIN_GENSON_COST, ")
				.append(" SUM(NVL(INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, ")
				.append(" SUM(NVL(INC_BOKA_COST, 0)) INC_BOKA_COST, ")
				.append(" SUM(NVL(DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, ")
				.append(" SUM(NVL(DEC_BOKA_COST, 0)) DEC_BOKA_COST, ")
				.append(" SUM(NVL(BEGIN_SYUTOKU_COST, 0) + NVL(INC_SYUTOKU_COST, 0) - NVL(DEC_SYUTOKU_COST, 0)) END_SYUTOKU_COST, ")
				.append(" SUM(NVL(BEGIN_GENSON_COST, 0) + NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) END_LTD_GENSON_AMOUNT, ")
				.append(" SUM(NVL(INC_GENSON_COST, 0) - NVL(DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT ")
				// ▽FROM
				.append(" FROM ").append(" FA_TRADE_DTL ")
				// ▽WHERE
				.append(" WHERE 	KAI_CODE = ").append(getParam(searchCondition.getKaiCode()))
				.append(" AND		SWK_BOOK_NO = ").append(searchCondition.getCurrencyType().value)
				.append(" AND 		BOOK_NO = ").append(Integer.toString(searchCondition.getBookNo())).append(" AND   	NENDO = ")
				.append(Integer.toString(nendo)).toString();
				// 償却基礎が理論値の場合
				if(searchCondition.isRironBase()) {
					// This aggregate covers only the current fiscal year (NENDO = nendo), so its
					// month cutoff is simply tukido with no CASE, unlike the latest-trade lookup.
					sql += " AND		TUKIDO_T <= " + Integer.toString(tukido);
				// 償却基礎が経理値の場合
				} else {
					sql += " AND		TUKIDO_S <= " + Integer.toString(tukido);
				}
				// Rows with DEL_KBN other than 0 are left out here, just as in the latest-trade
				// lookup.
				sql += new StringBuilder(" AND		DEL_KBN = 0 ")
				// ▽GROUP
				.append(" GROUP BY ").append(" KAI_CODE, ").append(" ASSET_NO, ").append(" ASSET_SUB_NO, ")
				.append(" ASSETKIND_CODE, ").toString();
				sql = sql + " DEP_CODE ";
				// ▲INNER JOIN [当期取引集計]
				sql = sql + new StringBuilder(" ) trade ")
				// ▼ON
				.append(" ON  	currenttrade.KAI_CODE = trade.KAI_CODE ")
				.append(" AND 	currenttrade.ASSET_NO = trade.ASSET_NO ")
				.append(" AND 	currenttrade.ASSET_SUB_NO = trade.ASSET_SUB_NO ")
				.append(" AND 	currenttrade.ASSETKIND_CODE = trade.ASSETKIND_CODE ")
				.toString();
				// trade is joined with INNER JOIN, so an asset key with no current-year trade rows
				// up to the cutoff gets no detail row at all.
				sql = sql + " AND	currenttrade.DEP_CODE = trade.DEP_CODE ";

				// ▼LEFT OUTER JOIN ( リアル減価償却明細テーブルの明細行 )
				sql = sql + new StringBuilder(" LEFT OUTER JOIN ( ")
				// ▽SELECT
				.append(" SELECT ").append(" KAI_CODE, ").append(" ASSET_NO, ").append(" ASSET_SUB_NO, ")
				.append(" ASSETKIND_CODE, ").toString();
				sql = sql + " DEP_CODE, ";
				// 償却基礎が理論値の場合
				if(searchCondition.isRironBase()) {
					// PER_DEPR_AMOUNT is the single column for month tukido. On the theoretical
					// basis with tukido 7 this is SUM(DEPR_RIRON_COST_7).
					sql += " SUM(DEPR_RIRON_COST_" + Integer.toString(tukido) + ") PER_DEPR_AMOUNT, ";
				// 償却基礎が経理値の場合
				} else {
					sql += " SUM(DEPR_KEIJYO_COST_" + Integer.toString(tukido) + ") PER_DEPR_AMOUNT, ";
				}
				// 当期累計額
				String keijyoCost = SQL_COST_START;
				// Builds the year-to-date expression by adding the month columns 1 through tukido
				// inside one SUM. For tukido 3 on the accounting basis it yields
				// SUM(DEPR_KEIJYO_COST_1 + DEPR_KEIJYO_COST_2 + DEPR_KEIJYO_COST_3), and SGN_PLUS
				// is left out after the last month. The charge-department insert reuses this
				// string, so it must be built before that block runs.
				for(int i = 1; i <= tukido; i++){
					if(searchCondition.isRironBase()) {
						keijyoCost += "DEPR_RIRON_COST_" + Integer.toString(i);
					} else {
						keijyoCost += "DEPR_KEIJYO_COST_" + Integer.toString(i);
					}
					if(i != tukido){
						keijyoCost += SGN_PLUS;
					}
				}
				keijyoCost += SQL_COST_END;
				// depr is a LEFT OUTER JOIN, so an asset without depreciation rows for the year
				// still appears. The outer NVL(..., 0) then treats its monthly and year-to-date
				// amounts as zero.
				sql = sql + keijyoCost + new StringBuilder(" YTD_DEPR_AMOUNT ")
						// ▽FROM
						.append(" FROM ").append(" FA_DEPR_DTL ")
						// ▽WHERE
						.append(" WHERE 	KAI_CODE = ").append(getParam(searchCondition.getKaiCode()))
						.append(" AND		SWK_BOOK_NO = ").append(searchCondition.getCurrencyType().value)
						.append(" AND		BOOK_NO = ").append(Integer.toString(searchCondition.getBookNo()))
						.append(" AND		NENDO = ").append(Integer.toString(nendo))
						// ▽GROUP BY
						.append(" GROUP BY ").append(" KAI_CODE, ").append(" ASSET_NO, ").append(" ASSET_SUB_NO, ")
						.append(" ASSETKIND_CODE, ").toString();
				sql = sql + " DEP_CODE ";
				sql = sql + ") depr ";
				// ▼ON
				sql = sql + " ON  	currenttrade.KAI_CODE = depr.KAI_CODE ";
				sql = sql + " AND 	currenttrade.ASSET_NO = depr.ASSET_NO ";
				sql = sql + " AND 	currenttrade.ASSET_SUB_NO = depr.ASSET_SUB_NO ";
				sql = sql + " AND   currenttrade.ASSETKIND_CODE = depr.ASSETKIND_CODE ";
				// After the depr join, getKnrWhere appends one master-table join per axis; these
				// define the aliases bmn, kmk, cons and the rest that the name columns read. Then
				// the WHERE begins, restricted to the company's base records.
				sql = sql + " AND 	currenttrade.DEP_CODE = depr.DEP_CODE ";
				// ▲LEFT OUTER JOIN ( リアル減価償却明細テーブルの明細行 )
				sql = sql + getKnrWhere(searchCondition.getManagementAngleAt(0).getAngle()) + getKnrWhere(searchCondition.getManagementAngleAt(1).getAngle())
				+ getKnrWhere(searchCondition.getManagementAngleAt(2).getAngle()) + " WHERE 	base.KAI_CODE = " + getParam(searchCondition.getKaiCode()) + "";

			// ▼資産番号開始
			if (!Util.isNullOrEmpty(searchCondition.getAssetNoFrom())) {
				// Each range bound applies only when it is non-empty. Values pass through
				// getParam, which wraps them in single quotes and doubles any quote inside them.
				sql += " AND		base.ASSET_NO >= " + getParam(searchCondition.getAssetNoFrom());
			}
			// ▼資産枝番開始
			if (!Util.isNullOrEmpty(searchCondition.getAssetSubNoFrom())) {
				// Start bound on the compound key (ASSET_NO, ASSET_SUB_NO). A row passes if its
				// number is above the start number, or equal to it with a sub-number at or above
				// the start sub-number; e.g. a start of A100/02 accepts A100/02, A100/05 and
				// A101/01 but not A100/01.
				sql += " AND		(base.ASSET_NO > " + getParam(searchCondition.getAssetNoFrom())
				+ " OR		(base.ASSET_NO = "
				+ getParam(searchCondition.getAssetNoFrom())
				+ " AND		base.ASSET_SUB_NO >= "
				+ getParam(searchCondition.getAssetSubNoFrom()) + "))";
			}
			// ▼資産番号終了
			if (!Util.isNullOrEmpty(searchCondition.getAssetNoTo())) {
				sql += " AND		base.ASSET_NO <= " + getParam(searchCondition.getAssetNoTo());
			}
			// ▼資産枝番終了
			if (!Util.isNullOrEmpty(searchCondition.getAssetSubNoTo())) {
				// End bound, mirroring the start bound. An end of A200/03 accepts A199/09 and
				// A200/03 but not A200/04.
				sql += " AND		(base.ASSET_NO < " + getParam(searchCondition.getAssetNoTo())
				+ " OR		(base.ASSET_NO = "
				+ getParam(searchCondition.getAssetNoTo())
				+ " AND		base.ASSET_SUB_NO <= "
				+ getParam(searchCondition.getAssetSubNoTo()) + "))";
			}
			// Base records with STATUS_KBN 0 are excluded unless isIncludeSimulation() is true.
			if (!searchCondition.isIncludeSimulation()) {
				sql = sql + " AND base.STATUS_KBN <> 0 ";
			}
			// Adds each axis's code range. The range is tested against the same column expression
			// the select list writes into KNR_CODE_n, so it filters on the value shown in that
			// axis.
			sql = sql + getKnrKbnWhereSql(searchCondition.getManagementAngleAt(0));
			sql = sql + getKnrKbnWhereSql(searchCondition.getManagementAngleAt(1));
			sql = sql + getKnrKbnWhereSql(searchCondition.getManagementAngleAt(2));
			// This test reads depr.YTD_DEPR_AMOUNT, so with the option on, an asset key with zero
			// or no current-year depreciation is dropped before grouping.
			if (searchCondition.isExcludeFullDepriciated()) {
				sql = sql + "   AND		NVL(depr.YTD_DEPR_AMOUNT, 0) <> 0 ";
			}
		// 個社毎の処理追加
			sql = sql + addWhereForCustomize();
			// addWhereForCustomize is appended just before this point, still inside the WHERE. The
			// GROUP BY lists every non-aggregated select expression, including the helper-built
			// axis columns, and must match the select list. Grouping is what allows the SUMs over
			// depr to sit beside the plain trade columns.
			sql = sql + " GROUP BY ";
			sql = sql + " base.KAI_CODE, ";
			sql = sql + getKnrColumnName(searchCondition.getManagementAngleAt(0).getAngle()) + ", ";
			sql = sql + getKnrColumnName(searchCondition.getManagementAngleAt(1).getAngle()) + ", ";
			sql = sql + getKnrColumnName(searchCondition.getManagementAngleAt(2).getAngle()) + ", ";
			sql = sql + getKnrNameColumnName(searchCondition.getManagementAngleAt(0).getAngle()) + ", ";
			sql = sql + getKnrNameColumnName(searchCondition.getManagementAngleAt(1).getAngle()) + ", ";
			sql = sql + getKnrNameColumnName(searchCondition.getManagementAngleAt(2).getAngle()) + ", ";
			sql = sql + " base.ASSET_NO, ";
			sql = sql + " base.ASSET_SUB_NO, ";
			sql = sql + " trade.ASSETKIND_CODE, ";
			sql = sql + " currenttrade.DEP_CODE, ";
			sql = sql + " currenttrade.ESTIMATED_LIFE, ";
			sql = sql + " currenttrade.CHANGE_ESTIMATED_LIFE, ";
			sql = sql + " currenttrade.DEPR_RATE, ";
			sql = sql + " currenttrade.TRANSACT_DATE, ";
			sql = sql + " currenttrade.TRANSACT_KBN, ";
			sql = sql + " currenttrade.TRADE_NO, ";
			sql = sql + " trade.BEGIN_SYUTOKU_COST, ";
			sql = sql + " trade.BEGIN_BOKA_COST, ";
			sql = sql + " trade.BEGIN_LTD_DEPR_AMOUNT, ";
			sql = sql + " trade.BEGIN_GENSON_COST, ";
			sql = sql + " trade.INC_SYUTOKU_COST, ";
			sql = sql + " trade.INC_BOKA_COST, ";
			sql = sql + " trade.DEC_SYUTOKU_COST, ";
			sql = sql + " trade.DEC_BOKA_COST, ";
			sql = sql + " trade.END_SYUTOKU_COST, ";
			sql = sql + " trade.END_LTD_GENSON_AMOUNT, ";
			sql = sql + " trade.YTD_GENSON_AMOUNT ";

			// Runs the detail insert. The subtotal and charge-department inserts below read the
			// rows it creates.
			DBUtil.execute(sql);

		// ▼管理軸(1)が指定された場合、集計行を作成する
			if (searchCondition.getManagementAngleAt(0).getAngle() != FaManagementAngle.NONE) {
				// Level-1 subtotals: one ROW_TYPE 1 row per company, book and KNR_CODE_1, summing
				// every amount column and leaving the asset and name columns NULL. No ROW_TYPE
				// filter is needed because at this point the table holds only the detail rows just
				// inserted.
				sql = " INSERT INTO T_FA0110 ( ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " BEGIN_SYUTOKU_COST, ";
				sql = sql + " BEGIN_BOKA_COST, ";
				sql = sql + " BEGIN_LTD_DEPR_AMOUNT, ";
				sql = sql + " BEGIN_LTD_GENSON_AMOUNT, ";
				sql = sql + " INC_SYUTOKU_COST, ";
				sql = sql + " INC_BOKA_COST, ";
				sql = sql + " DEC_SYUTOKU_COST, ";
				sql = sql + " DEC_BOKA_COST, ";
				sql = sql + " END_SYUTOKU_COST, ";
				sql = sql + " END_BOKA_COST, ";
				sql = sql + " END_LTD_DEPR_AMOUNT, ";
				sql = sql + " END_LTD_GENSON_AMOUNT, ";
				sql = sql + " YTD_GENSON_AMOUNT, ";
				sql = sql + " PER_DEPR_AMOUNT, ";
				sql = sql + " YTD_DEPR_AMOUNT, ";
				sql = sql + " ROW_TYPE ";
				sql = sql + " ) ";
				sql = sql + " SELECT ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " SUM(BEGIN_SYUTOKU_COST), ";
				sql = sql + " SUM(BEGIN_BOKA_COST), ";
				sql = sql + " SUM(BEGIN_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(BEGIN_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(INC_SYUTOKU_COST), ";
				sql = sql + " SUM(INC_BOKA_COST), ";
				sql = sql + " SUM(DEC_SYUTOKU_COST), ";
				sql = sql + " SUM(DEC_BOKA_COST), ";
				sql = sql + " SUM(END_SYUTOKU_COST), ";
				sql = sql + " SUM(END_BOKA_COST), ";
				sql = sql + " SUM(END_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(END_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(YTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(PER_DEPR_AMOUNT), ";
				sql = sql + " SUM(YTD_DEPR_AMOUNT), ";
				// The literal 1 is written into ROW_TYPE to mark these as level-1 subtotal rows.
				sql = sql + " 1 ";
				sql = sql + " FROM ";
				sql = sql + new StringBuilder(" T_FA0110 ")
				// ▲SELECT
				.append(" GROUP BY ").append(" KAI_CODE, ").append(" BOOK_NO, ").append(" KNR_CODE_1 ").toString();
				DBUtil.execute(sql);
			}// ▲if

			// ▼管理軸(2)が指定された場合、集計行を作成する
			if (searchCondition.getManagementAngleAt(1).getAngle() != FaManagementAngle.NONE) {
				// Level-2 subtotals per KNR_CODE_1 and KNR_CODE_2, marked ROW_TYPE 2. The ROW_TYPE
				// = 0 filter matters here because any level-1 rows are already in the table and
				// would otherwise be added in a second time.
				sql = " INSERT INTO T_FA0110 ( ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " BEGIN_SYUTOKU_COST, ";
				sql = sql + " BEGIN_BOKA_COST, ";
				sql = sql + " BEGIN_LTD_DEPR_AMOUNT, ";
				sql = sql + " BEGIN_LTD_GENSON_AMOUNT, ";
				sql = sql + " INC_SYUTOKU_COST, ";
				sql = sql + " INC_BOKA_COST, ";
				sql = sql + " DEC_SYUTOKU_COST, ";
				sql = sql + " DEC_BOKA_COST, ";
				sql = sql + " END_SYUTOKU_COST, ";
				sql = sql + " END_BOKA_COST, ";
				sql = sql + " END_LTD_DEPR_AMOUNT, ";
				sql = sql + " END_LTD_GENSON_AMOUNT, ";
				sql = sql + " YTD_GENSON_AMOUNT, ";
				sql = sql + " PER_DEPR_AMOUNT, ";
				sql = sql + " YTD_DEPR_AMOUNT, ";
				sql = sql + " ROW_TYPE ";
				sql = sql + " ) ";
				sql = sql + " SELECT ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " SUM(BEGIN_SYUTOKU_COST), ";
				sql = sql + " SUM(BEGIN_BOKA_COST), ";
				sql = sql + " SUM(BEGIN_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(BEGIN_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(INC_SYUTOKU_COST), ";
				sql = sql + " SUM(INC_BOKA_COST), ";
				sql = sql + " SUM(DEC_SYUTOKU_COST), ";
				sql = sql + " SUM(DEC_BOKA_COST), ";
				sql = sql + " SUM(END_SYUTOKU_COST), ";
				sql = sql + " SUM(END_BOKA_COST), ";
				sql = sql + " SUM(END_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(END_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(YTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(PER_DEPR_AMOUNT), ";
				sql = sql + " SUM(YTD_DEPR_AMOUNT), ";
				sql = sql + " 2 ";
				sql = sql + " FROM ";
				sql = sql + " T_FA0110 ";
				sql = sql + " WHERE ROW_TYPE = 0 ";
				sql = sql + " GROUP BY ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2 ";

				DBUtil.execute(sql);
			}
			// ▲if

			// ▼管理軸(3)が指定された場合、集計行を作成する
			if (searchCondition.getManagementAngleAt(2).getAngle() != FaManagementAngle.NONE) {
				// Level-3 subtotals per all three axis codes, marked ROW_TYPE 3. As with level 2,
				// the ROW_TYPE = 0 filter keeps the subtotal rows already inserted out of the
				// sums.
				sql = " INSERT INTO T_FA0110 ( ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " KNR_CODE_3, ";
				sql = sql + " BEGIN_SYUTOKU_COST, ";
				sql = sql + " BEGIN_BOKA_COST, ";
				sql = sql + " BEGIN_LTD_DEPR_AMOUNT, ";
				sql = sql + " BEGIN_LTD_GENSON_AMOUNT, ";
				sql = sql + " INC_SYUTOKU_COST, ";
				sql = sql + " INC_BOKA_COST, ";
				sql = sql + " DEC_SYUTOKU_COST, ";
				sql = sql + " DEC_BOKA_COST, ";
				sql = sql + " END_SYUTOKU_COST, ";
				sql = sql + " END_BOKA_COST, ";
				sql = sql + " END_LTD_DEPR_AMOUNT, ";
				sql = sql + " END_LTD_GENSON_AMOUNT, ";
				sql = sql + " YTD_GENSON_AMOUNT, ";
				sql = sql + " PER_DEPR_AMOUNT, ";
				sql = sql + " YTD_DEPR_AMOUNT, ";
				sql = sql + " ROW_TYPE ";
				sql = sql + " ) ";
				sql = sql + " SELECT ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " KNR_CODE_3, ";
				sql = sql + " SUM(BEGIN_SYUTOKU_COST), ";
				sql = sql + " SUM(BEGIN_BOKA_COST), ";
				sql = sql + " SUM(BEGIN_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(BEGIN_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(INC_SYUTOKU_COST), ";
				sql = sql + " SUM(INC_BOKA_COST), ";
				sql = sql + " SUM(DEC_SYUTOKU_COST), ";
				sql = sql + " SUM(DEC_BOKA_COST), ";
				sql = sql + " SUM(END_SYUTOKU_COST), ";
				sql = sql + " SUM(END_BOKA_COST), ";
				sql = sql + " SUM(END_LTD_DEPR_AMOUNT), ";
				sql = sql + " SUM(END_LTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(YTD_GENSON_AMOUNT), ";
				sql = sql + " SUM(PER_DEPR_AMOUNT), ";
				sql = sql + " SUM(YTD_DEPR_AMOUNT), ";
				sql = sql + " 3 ";
				sql = sql + " FROM ";
				sql = sql + " T_FA0110 ";
				sql = sql + " WHERE ROW_TYPE = 0 ";
				sql = sql + " GROUP BY ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " KNR_CODE_3 ";
				DBUtil.execute(sql);
			}
			// ▲if

			// ▼チャージデプレ行
			if (searchCondition.isChargeDep()) {
				// Charge-department rows (ROW_TYPE 4). For each detail row, the FA_DEPR_DTL lines
				// with the same asset key are summed per CHARGE_DEP_CODE, giving the month and
				// year-to-date depreciation plus the CHARGE_RATE for each charge department. Axis
				// codes, names and DEP_CODE are copied from the detail row, and the cost columns
				// are left NULL.
				sql = " INSERT INTO T_FA0110 ( ";
				sql = sql + " KAI_CODE, ";
				sql = sql + " BOOK_NO, ";
				sql = sql + " KNR_CODE_1, ";
				sql = sql + " KNR_CODE_2, ";
				sql = sql + " KNR_CODE_3, ";
				sql = sql + " KNR_NAME_1, ";
				sql = sql + " KNR_NAME_2, ";
				sql = sql + " KNR_NAME_3, ";
				sql = sql + " ASSET_NO, ";
				sql = sql + " ASSET_SUB_NO, ";
				sql = sql + " ASSETKIND_CODE, ";
				sql = sql + " DEP_CODE, ";
				sql = sql + " PER_DEPR_AMOUNT, ";
				sql = sql + " YTD_DEPR_AMOUNT, ";
				sql = sql + " CHARGE_DEP_CODE, ";
				sql = sql + " CHARGE_RATE, ";
				sql = sql + " ROW_TYPE ";
				sql = sql + " ) ";
				sql = sql + " SELECT ";
				sql = sql + " depr.KAI_CODE, ";
				sql = sql + " depr.BOOK_NO, ";
				sql = sql + " tmp.KNR_CODE_1, ";
				sql = sql + " tmp.KNR_CODE_2, ";
				sql = sql + " tmp.KNR_CODE_3, ";
				sql = sql + " tmp.KNR_NAME_1, ";
				sql = sql + " tmp.KNR_NAME_2, ";
				sql = sql + " tmp.KNR_NAME_3, ";
				sql = sql + " depr.ASSET_NO, ";
				sql = sql + " depr.ASSET_SUB_NO, ";
				sql = sql + " depr.ASSETKIND_CODE, ";
				sql = sql + " tmp.DEP_CODE, ";

				// 償却基礎が理論値の場合
				if(searchCondition.isRironBase()) {
					// This uses the same month column as the detail PER_DEPR_AMOUNT, but qualified
					// with the depr alias.
					sql += " SUM(depr.DEPR_RIRON_COST_" + Integer.toString(tukido) + "), ";
				// 償却基礎が経理値の場合
				} else {
					sql += " SUM(depr.DEPR_KEIJYO_COST_" + Integer.toString(tukido) + "), ";
				}
				// Reuses the year-to-date expression built for the detail insert, so both row
				// types add up the same months 1 through tukido.
				sql = sql + keijyoCost + ", ";
				sql = sql + " depr.CHARGE_DEP_CODE, ";
				sql = sql + " trade.CHARGE_RATE, ";
				sql = sql + " 4 ";
				sql = sql + " FROM ";

				sql = sql + " FA_DEPR_DTL depr ";
				sql = sql + " INNER JOIN T_FA0110 tmp ";
				sql = sql + " ON 		depr.KAI_CODE = tmp.KAI_CODE ";
				sql = sql + " AND		depr.BOOK_NO = tmp.BOOK_NO ";
				sql = sql + " AND		depr.ASSET_NO = tmp.ASSET_NO ";
				sql = sql + " AND		depr.ASSET_SUB_NO = tmp.ASSET_SUB_NO ";
				sql = sql + " AND		depr.ASSETKIND_CODE = tmp.ASSETKIND_CODE ";
				sql = sql + " AND		depr.DEP_CODE = tmp.DEP_CODE ";

				// 管理軸に部門が指定された場合
				if (isKnrDepGroup) {
					if (searchCondition.getManagementAngleAt(0).getAngle() == FaManagementAngle.DEPARTMENT) {
						sql = sql + " AND		depr.DEP_CODE = tmp.KNR_CODE_1 ";
					}

					if (searchCondition.getManagementAngleAt(1).getAngle() == FaManagementAngle.DEPARTMENT) {
						sql = sql + " AND		depr.DEP_CODE = tmp.KNR_CODE_2 ";
					}

					if (searchCondition.getManagementAngleAt(2).getAngle() == FaManagementAngle.DEPARTMENT) {
						sql = sql + " AND		depr.DEP_CODE = tmp.KNR_CODE_3 ";
					}
				}

				// tmp.ROW_TYPE = 0 in the ON clause limits the join to detail rows, so subtotal
				// rows and earlier charge rows never pair with depreciation lines.
				sql = sql + " AND		tmp.ROW_TYPE = 0 ";
				// LEFT OUTER JOIN on the detail row's TRADE_NO and the charge department. When
				// FA_TRADE_SUB_DTL has no matching row, CHARGE_RATE is NULL but the charge row is
				// still inserted.
				sql = sql + " LEFT OUTER JOIN FA_TRADE_SUB_DTL trade ";
				sql = sql + " ON      tmp.KAI_CODE = trade.KAI_CODE ";
				sql = sql + " AND     tmp.BOOK_NO = trade.BOOK_NO ";
				sql = sql + " AND     tmp.TRADE_NO = trade.TRADE_NO ";
				sql = sql + " AND     tmp.ASSET_NO = trade.ASSET_NO ";
				sql = sql + " AND     tmp.ASSET_SUB_NO = trade.ASSET_SUB_NO ";
				sql = sql + " AND     depr.CHARGE_DEP_CODE = trade.CHARGE_DEP_CODE ";
				sql = sql + " AND     trade.SWK_BOOK_NO = "
						+ searchCondition.getCurrencyType().value;
				// Limits the depreciation lines to the company, the book, the current fiscal year
				// and the SWK_BOOK_NO of the selected currency type, matching the detail query's
				// depr subquery.
				sql = sql + " WHERE 	depr.KAI_CODE = " + getParam(searchCondition.getKaiCode());
				sql = sql + " AND		depr.BOOK_NO = " + Integer.toString(searchCondition.getBookNo());
				sql = sql + " AND   	depr.NENDO = " + Integer.toString(nendo);
				sql = sql + " AND		depr.SWK_BOOK_NO = "
						+ searchCondition.getCurrencyType().value;
				// CHARGE_RATE is in the GROUP BY, so if one charge department matches several
				// rates it produces one row per distinct rate.
				sql = sql + " GROUP BY ";
				sql = sql + " depr.KAI_CODE, ";
				sql = sql + " depr.BOOK_NO, ";
				sql = sql + " tmp.KNR_CODE_1, ";
				sql = sql + " tmp.KNR_CODE_2, ";
				sql = sql + " tmp.KNR_CODE_3, ";
				sql = sql + " tmp.KNR_NAME_1, ";
				sql = sql + " tmp.KNR_NAME_2, ";
				sql = sql + " tmp.KNR_NAME_3, ";
				sql = sql + " depr.ASSET_NO, ";
				sql = sql + " depr.ASSET_SUB_NO, ";
				sql = sql + " depr.ASSETKIND_CODE, ";
				sql = sql + " tmp.DEP_CODE, ";
				sql = sql + " depr.CHARGE_DEP_CODE, ";
				sql = sql + " trade.CHARGE_RATE ";

				DBUtil.execute(sql);
			}
			// ▲if
			return getDataWithDao(searchCondition);
	}

	/**
	 * DAOを使用してデータを取得します。
	 * @param searchCondition
	 * @return List<FaDepreciationStatement>
	 */
	protected List<FaDepreciationStatement> getDataWithDao(FaDepreciationStatementSearchCondition searchCondition) {
		// The DAO is fetched from the singleton S2 container on each call, and its list is
		// returned unchanged.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDepreciationStatementDao dao = (FaDepreciationStatementDao) container.getComponent(FaDepreciationStatementDao.class);
		List<FaDepreciationStatement> list = null;

		// 出力種別、0の場合は詳細
		if (searchCondition.getOutputType() == 0) {
			// Output type 0 selects the detailed list; any other value uses the asset-kind grouped
			// query.
			list = dao.getData();
		} else {
			list = dao.getDataGroupByAssetKind();
		}

		return list;
	}

	/**
	 * 個社別ロジックの追加
	 * @return WHERE句
	 */
	protected String addWhereForCustomize() {
		// Extension point for subclasses; by default it adds nothing. Its text is appended after
		// the existing WHERE conditions and before GROUP BY, so an override has to supply a
		// continuation such as " AND ...".
		return "";
	}

	/**
	 * @param angle
	 * @return カラム名取得
	 */
	protected String getKnrColumnName(FaManagementAngle angle) {

		// The returned expression is used in the detail select list, its GROUP BY and
		// getKnrKbnWhereSql. It refers to the aliases base, currenttrade and assetkind, which
		// exist only in the detail insert. NONE gives the SQL literal NULL so the KNR_CODE_n
		// position is still filled.
		if (FaManagementAngle.NONE == angle) {
			return "NULL";
		}else if (FaManagementAngle.DEPARTMENT == angle) {
			return "currenttrade.DEP_CODE";
		}else if (FaManagementAngle.ITEM == angle) {
			return "assetkind.KOS_KMK_CODE";
		}else if (FaManagementAngle.ASSET_KIND == angle) {
			return "currenttrade.ASSETKIND_CODE";
		}else if (FaManagementAngle.CONSTRACTION == angle) {
			return "base.CONS_CODE";
		}else if (FaManagementAngle.DETAIL == angle) {
			return "base.DET_CODE";
		}else if (FaManagementAngle.ASSET_GROUP == angle) {
			return "base.ASSET_GRP_CODE";
		}else if (FaManagementAngle.MANAGEMENT1 == angle) {
			return "base.KNR_CODE_1";
		}else if (FaManagementAngle.MANAGEMENT2 == angle) {
			return "base.KNR_CODE_2";
		}else if (FaManagementAngle.MANAGEMENT3 == angle) {
			return "base.KNR_CODE_3";
		}
		return null;
	}

	/**
	 * @param angle
	 * @return 名称カラム名取得
	 */
	protected String getKnrNameColumnName(FaManagementAngle angle) {

		// Each alias here (bmn, kmk, cons, det, assetgroup, knr1 to knr3) exists only if
		// getKnrWhere added the matching join for the same axis, so the two methods must change
		// together. ASSET_KIND reads assetkind, which the detail query always joins.
		if (FaManagementAngle.NONE == angle) {
			return "NULL";
		}else if (FaManagementAngle.DEPARTMENT == angle) {
			return "bmn.DEP_NAME";
		}else if (FaManagementAngle.ITEM == angle) {
			return "kmk.KMK_NAME";
		}else if (FaManagementAngle.ASSET_KIND == angle) {
			return "assetkind.ASSETKIND_NAME";
		}else if (FaManagementAngle.CONSTRACTION == angle) {
			return "cons.CONS_NAME";
		}else if (FaManagementAngle.DETAIL == angle) {
			return "det.DET_NAME";
		}else if (FaManagementAngle.ASSET_GROUP == angle) {
			return "assetgroup.ASSET_GRP_NAME";
		}else if (FaManagementAngle.MANAGEMENT1 == angle) {
			return "knr1.KNR_NAME_1";
		}else if (FaManagementAngle.MANAGEMENT2 == angle) {
			return "knr2.KNR_NAME_2";
		}else if (FaManagementAngle.MANAGEMENT3 == angle) {
			return "knr3.KNR_NAME_3";
		}
		return null;
	}

	/**
	 * @param angle
	 * @return JOIN句
	 */
	protected String getKnrWhere(FaManagementAngle angle) {

		// The joins are LEFT OUTER, so an asset whose code has no master record keeps its detail
		// row with a NULL name instead of being dropped. NONE and ASSET_KIND need no extra join
		// and return an empty string.
		if (FaManagementAngle.NONE == angle) {
			return "";
		}else if (FaManagementAngle.DEPARTMENT == angle) {
			return " LEFT OUTER JOIN BMN_MST bmn " + " ON	currenttrade.KAI_CODE = bmn.KAI_CODE "
					+ " AND	currenttrade.DEP_CODE = bmn.DEP_CODE ";
		}else if (FaManagementAngle.ITEM == angle) {
			return " LEFT OUTER JOIN KMK_MST kmk " + " ON	assetkind.KAI_CODE = kmk.KAI_CODE "
					+ " AND	assetkind.KOS_KMK_CODE = kmk.KMK_CODE ";
		}else if (FaManagementAngle.ASSET_KIND == angle) {
			return "";
		}else if (FaManagementAngle.CONSTRACTION == angle) {
			return " LEFT OUTER JOIN FA_CONS_MST cons " + " ON	base.KAI_CODE = cons.KAI_CODE "
					+ " AND	base.CONS_CODE = cons.CONS_CODE ";
		}else if (FaManagementAngle.DETAIL == angle) {
			return " LEFT OUTER JOIN FA_DET_MST det " + " ON	base.KAI_CODE = det.KAI_CODE "
					+ " AND	base.DET_CODE = det.DET_CODE ";
		}else if (FaManagementAngle.ASSET_GROUP == angle) {
			return " LEFT OUTER JOIN FA_ASSET_GRP_MST assetgroup " + " ON	base.KAI_CODE = assetgroup.KAI_CODE "
					+ " AND	base.ASSET_GRP_CODE = assetgroup.ASSET_GRP_CODE ";
		}else if (FaManagementAngle.MANAGEMENT1 == angle) {
			return " LEFT OUTER JOIN FA_KNR1_MST knr1 " + " ON	base.KAI_CODE = knr1.KAI_CODE "
					+ " AND	base.KNR_CODE_1 = knr1.KNR_CODE_1 ";
		}else if (FaManagementAngle.MANAGEMENT2 == angle) {
			return " LEFT OUTER JOIN FA_KNR2_MST knr2 " + " ON	base.KAI_CODE = knr2.KAI_CODE "
					+ " AND	base.KNR_CODE_2 = knr2.KNR_CODE_2 ";
		}else if (FaManagementAngle.MANAGEMENT3 == angle) {
			return " LEFT OUTER JOIN FA_KNR3_MST knr3 " + " ON	base.KAI_CODE = knr3.KAI_CODE "
					+ " AND	base.KNR_CODE_3 = knr3.KNR_CODE_3 ";
		}
		return null;
	}

	/**
	 * @param obj
	 * @return SQL
	 */
	protected String getKnrKbnWhereSql(FaManagementAngleSearchCondition obj) {

		// Returns nothing when the axis is NONE or when both bounds are empty. Otherwise it adds
		// inclusive conditions on the axis column expression; e.g. from 100 to 199 yields " AND
		// col >= '100' AND col <= '199'", and a single bound yields just one condition.
		if (FaManagementAngle.NONE == obj.getAngle()) {
			return "";
		}

		if (Util.isNullOrEmpty(obj.getCodeFrom()) && Util.isNullOrEmpty(obj.getCodeTo())) {
			return "";
		}

		String sql = "";
		String culumnName = getKnrColumnName(obj.getAngle());

		if (!Util.isNullOrEmpty(obj.getCodeFrom())) {
			sql += " AND		" + culumnName + " >= " + getParam(obj.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(obj.getCodeTo())) {
			sql += " AND		" + culumnName + " <= " + getParam(obj.getCodeTo());
		}
		return sql;
	}

	/**
	 * SQLパラメータ作成<br>
	 * 単一引用符でくくる
	 * @param param
	 * @return SQLパラメータ
	 */
	protected String getParam(String param) {
		// 値中の単一引用符はエスケープする
		return "'" + (param == null ? null : param.replace("'", "''")) + "'";
	}

	/**
	 * ExcelのbyteArrayを返します。
	 * @param condition
	 * @return Excelのバイト配列
	 * @throws Exception
	 */
	@Override
	public byte[] getExcel(FaDepreciationStatementSearchCondition condition) throws Exception {
		// Runs getData, which rebuilds the work table, before rendering. An empty or null result
		// raises TException with message code W00100 instead of producing a blank file.
		List<FaDepreciationStatement> list = getData(condition);

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		// The renderer is created with the logged-in user's language and receives the rows, the
		// search condition and the current company.
		FA0110DepreciationStatementExcelLogic report = new FA0110DepreciationStatementExcelLogic(getUser().getLanguage());
		byte[] bytes = report.getReport(list, condition, getCompany());

		return bytes;
	}

	/**
	 * PDFのbyteArrayを返します。
	 * @param condition
	 * @return byte[]
	 * @throws Exception
	 */
	@Override
	public byte[] getReport(FaDepreciationStatementSearchCondition condition) throws Exception {
		// PDF counterpart of getExcel: it rebuilds the work table the same way and raises the same
		// W00100 exception when no rows come back.
		List<FaDepreciationStatement> list = getData(condition);

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		FA0110DepreciationStatementReportLogic report = new FA0110DepreciationStatementReportLogic(getUser().getLanguage());
		byte[] bytes = report.getReport(list, condition, getCompany());

		return bytes;
	}
}
