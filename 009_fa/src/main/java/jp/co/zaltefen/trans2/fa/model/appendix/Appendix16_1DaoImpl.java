/*
 * Builds the rows of a fixed-asset depreciation schedule for one company and one fiscal period,
 * for assets whose kind uses one of a fixed set of depreciation-method codes. get assembles one
 * SQL statement by calling getSelect twice, once per book flag, joins the two per-asset results,
 * runs the query, and hands the result set to mapping. mapping turns each row into a detail
 * through get16_1Detail, and in the per-kind layout it folds those details into running total rows
 * with sumAmount. get16_1Detail derives the form amounts from the accounting-book columns and the
 * tax-book columns of the same row, and switches to the sale variants of several columns when the
 * book value is null or zero.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 別表十六(1)の出力用DaoImpl
 */
public class Appendix16_1DaoImpl extends TModel implements Appendix16_1Dao {

	/**
	 * @see jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Dao#get(jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition)
	 */
	@Override
	public Appendix16_1Book get(Appendix16_1SearchCondition condition) throws TException {

		// Dao側の接続情報を取得
		Connection conn = DBUtil.getConnection();
		// Only assigned after mapping has consumed the result set; any failure before that is
		// rethrown, so a null return here only comes from mapping finding no details.
		Appendix16_1Book book = null;

		// The fiscal year and month come from the company's own fiscal calendar, not the calendar
		// date; fiscalMonth later decides how many monthly depreciation columns getSelect sums.
		FiscalPeriod fp = condition.getCompany().getFiscalPeriod();
		int fiscalYear = fp.getFiscalYear(condition.getDate());
		int fiscalMonth = fp.getFiscalMonth(condition.getDate());

		// 平成１９年４月１日
		String astBaseDate = DateUtil.toYMDString(FaConst.LAW_DATE_20070401);

		// The connection is closed in finally whether the query succeeds or throws.
		try {
			// BEFORE_TAX19 compares SYUTOKU_DATE with the base date formatted by DateUtil, giving
			// 0 before it and 1 on or after it. BEGIN_OVER_DEPR_AMOUNT keeps only a positive gap
			// between the opening book values of the two books: tax 1,000 against account 800
			// gives 200, while tax 800 against account 1,000 gives 0. The INNER JOIN means an
			// asset is listed only when both the accounting-flag book and the tax-flag book
			// produce a row for it.
			String sql = new StringBuilder(" SELECT ") //
					.append(" acc.KAI_CODE, ") //
					.append(" acc.ASSET_NO, ") //
					.append(" acc.ASSET_SUB_NO, ") //
					.append(" acc.ASSET_NAME, ") //
					.append(" acc.ASSETKIND_CODE, ") //
					.append(" ass.ASSETKIND_NAME, ") //
					.append(" acc.DEPR_METHOD, ") //
					.append(" acc.CONS_CODE, ") //
					.append(" cons.CONS_NAME, ") //
					.append(" acc.DET_CODE, ") //
					.append(" acc.SYUTOKU_DATE, ") //
					.append(" CASE WHEN acc.SYUTOKU_DATE < '").append(astBaseDate)
					.append("' THEN 0 ELSE 1 END BEFORE_TAX19, ") // 平成19年4月1日より前の場合は0、以降は1になる
					.append(" tax.ESTIMATED_LIFE, ") // 耐用年数（申告はtradeの耐用年数を使う）
					.append(" acc.TRANSACT_KBN, ") // 異動区分
					.append(" acc.COST, ") // 取得価格
					.append(" acc.COST_S, ") // 取得価格(売却)
					.append(" acc.ASSYUKU_COST, ") // 圧縮記帳額
					.append(" acc.ASSYUKU_COST_S, ") // 圧縮記帳額（売却）
					.append(" acc.NOW_AMOUNT, ") // 現在帳簿価額
					.append(" acc.NOW_AMOUNT_S, ") // 現在帳簿価額(売却)
					.append(" acc.ASSYUKU_NOW_AMOUNT, ") // 圧縮後の現在帳簿価額
					.append(" acc.ASSYUKU_NOW_AMOUNT_S, ") // 圧縮後の現在帳簿価額(売却)
					.append(" acc.ASSYUKU_DEPR_AMOUNT, ") // 圧縮積立額
					.append(" acc.DEPR_AMOUNT, ") // K.当期償却額
					.append(" tax.DEPR_AMOUNT TAX_DEPR_AMOUNT, ") // L.普通償却限度額 申告償却満額
					.append(" CASE WHEN tax.BEGIN_BOKA_COST - acc.BEGIN_BOKA_COST > 0 THEN ")
					.append("    tax.BEGIN_BOKA_COST - acc.BEGIN_BOKA_COST ")
					.append(" ELSE 0 END BEGIN_OVER_DEPR_AMOUNT ") // 差益(償却超過額)
					.append(" FROM ( ") // 台帳合計金額
					.append(getSelect(condition, fiscalYear, fiscalMonth, "ACCOUNT_BOOK_FLG")).append(" ) acc ") //
					.append(" INNER JOIN (") // 申告合計金額
					.append(getSelect(condition, fiscalYear, fiscalMonth, "TAX_BOOK_FLG")).append(" ) tax ") //
					.append(" ON\tacc.KAI_CODE = tax.KAI_CODE ") //
					.append(" AND\tacc.ASSET_NO = tax.ASSET_NO ") //
					.append(" AND\tacc.ASSET_SUB_NO = tax.ASSET_SUB_NO ") //
					.append(" LEFT OUTER JOIN FA_ASSKIND_MST ass ") //
					.append(" ON\tacc.KAI_CODE = ass.KAI_CODE ") //
					.append(" AND\tacc.ASSETKIND_CODE = ass.ASSETKIND_CODE ") //
					.append(" LEFT OUTER JOIN FA_CONS_MST cons ") //
					.append(" ON\tacc.KAI_CODE = cons.KAI_CODE ") //
					.append(" AND\tacc.CONS_CODE = cons.CONS_CODE ") //
					.toString();

			// (1)普通資産
			// 現在帳簿価額0の資産を除外する
			sql += " WHERE NOT (acc.NOW_AMOUNT = 0 " // 当期末帳簿価額が0
					+ "AND\ttax.NOW_AMOUNT = 0)"; // 当期末帳簿価額が0

			// (2)売却資産
			if (condition.isIncludeCurrentSales()) {
				// 売却資産を含む場合
				sql += " OR acc.TRANSACT_KBN = 4"; // 異動区分が売却
			}

			// Sorting by asset kind first keeps each kind's rows together, which mapping needs
			// because it closes a total row whenever the kind changes.
			sql += " ORDER BY ";
			sql += " acc.ASSETKIND_CODE, ";

			// 資産毎、資産種類毎でソートが変わる
			if (Appendix16SearchCondition.OutputType.AssetKind == condition.getOutputType()) {
				// In the per-kind layout, ordering by acquisition date within a kind puts all rows
				// with BEFORE_TAX19 = 0 ahead of those with 1. Without it the flag could flip back
				// and forth, and mapping would emit several partial total rows for one kind
				// instead of at most two.
				sql += " acc.SYUTOKU_DATE, ";
			}

			// Asset number and sub-number make the order repeatable when kind and date are equal.
			sql += " acc.ASSET_NO, ";
			sql += " acc.ASSET_SUB_NO ";

			// The statement is opened on the same connection that finally closes.
			Statement statement = DBUtil.getStatement(conn);
			// 検索実行
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the result set to its end, so it must run before rs and statement are
			// closed.
			book = mapping(condition, rs);

			// Closing happens only after mapping has built every detail; closing earlier would
			// invalidate the rows still being read.
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any exception, including SQL errors raised while mapping reads rows, is wrapped in
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Null means no detail row was produced, either because the query matched nothing or
		// because the output type was neither layout.
		return book;
	}

	/**
	 * Returns a subquery with one row per asset, built from the book whose FA_BOOK_MST column
	 * named by bookColumnName equals 1; get calls it with ACCOUNT_BOOK_FLG and with TAX_BOOK_FLG.
	 * The column list must stay aligned with what get reads from the acc and tax aliases.
	 */
	protected String getSelect(Appendix16_1SearchCondition condition, int fiscalYear, int fiscalMonth,
			String bookColumnName) {

		// Joins the base asset row to the latest trade of the year so far (currenttrade), to the
		// asset-kind book master for DEPR_METHOD, and to tradey, which sums this year's trades up
		// to fiscalMonth. currenttrade takes MAX over TRADE_NO concatenated with TRANSACT_KBN and
		// then splits it at character 14, so it relies on TRADE_NO filling exactly 14 characters;
		// the remainder times 1.0 becomes a number. COST nets out decreases while COST_S does not:
		// opening 1,000,000 with decrease 1,000,000 gives COST 0 and COST_S 1,000,000, which is
		// the value get16_1Detail uses once an asset is sold.
		String sql = new StringBuilder(" SELECT ") //
				// --------------------------------------------------
				// 基本情報
				// --------------------------------------------------
				.append(" base.KAI_CODE, ") //
				.append(" base.ASSET_NO, ") //
				.append(" base.ASSET_SUB_NO, ") //
				.append(" base.ASSET_NAME, ") //
				.append(" base.CONS_CODE, ") //
				.append(" base.DET_CODE, ") //
				.append(" base.SYUTOKU_DATE, ") //
				// 変更されている場合は異動耐用年数、されていない場合は現耐用年数を採用
				.append(" CASE ") //
				.append(" WHEN NVL(currenttrade.CHANGE_ESTIMATED_LIFE, 0) = 0 THEN currenttrade.ESTIMATED_LIFE ") //
				.append(" ELSE currenttrade.CHANGE_ESTIMATED_LIFE ") //
				.append(" END ESTIMATED_LIFE, ")
				// --------------------------------------------------
				// 今期末のtradeデータ
				// --------------------------------------------------
				.append(" currenttrade.ASSETKIND_CODE, ") //
				.append(" assbook.DEPR_METHOD, ") //
				.append(" currenttrade.TRANSACT_KBN,")

				.append(" tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST ") //
				.append(" + (CASE WHEN currenttrade.ASSYUKU_METHOD = 1 ") //
				.append("         THEN tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV ") //
				.append("-tradey.DEC_ASSYUKU_SYUTOKU_RESV ") //
				.append("         ELSE 0 ") // 圧縮しない場合は0
				.append("    END) COST, ") // 取得価格

				.append(" tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST ") //
				.append(" + (CASE WHEN currenttrade.ASSYUKU_METHOD = 1 ") //
				.append("         THEN tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV ") //
				.append("         ELSE 0 ") // 圧縮しない場合は0
				.append("    END) COST_S, ") // 取得価格(売却)

				.append(" CASE ") //
				.append(" WHEN currenttrade.ASSYUKU_METHOD IN (1, 2) THEN ") //
				.append(" tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV ") //
				.append("-  tradey.DEC_ASSYUKU_SYUTOKU_RESV ") //
				.append(" ELSE NULL ") // 圧縮しない場合はnull
				.append(" END ASSYUKU_COST, ") // 圧縮記帳積立金

				.append(" CASE ") //
				.append(" WHEN currenttrade.ASSYUKU_METHOD IN (1, 2) THEN ") //
				.append(" tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV ") //
				.append(" ELSE NULL ") // 圧縮しない場合はnull
				.append(" END ASSYUKU_COST_S, ") // 圧縮記帳積立金(売却)

				.append(" tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST ") //
				.append("-  tradey.DEC_BOKA_COST - NVL(depr.DEPR_AMOUNT, 0) NOW_AMOUNT, ") // 期末帳簿価額

				.append(" tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST - NVL(depr.DEPR_AMOUNT, 0) NOW_AMOUNT_S, ") // 期末帳簿価額(売却)

				.append(" tradey.BEGIN_ASSYUKU_BOKA_RESV + tradey.INC_ASSYUKU_BOKA_RESV ") //
				.append("-  tradey.DEC_ASSYUKU_BOKA_RESV - NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_NOW_AMOUNT, ") // 圧縮記帳後帳簿価額

				.append(" tradey.BEGIN_ASSYUKU_BOKA_RESV + tradey.INC_ASSYUKU_BOKA_RESV -  NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_NOW_AMOUNT_S, ") // 圧縮記帳後帳簿価額(売却)

				.append(" NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_DEPR_AMOUNT, ") // 圧縮記帳積立金
				.append(" NVL(depr.DEPR_AMOUNT, 0) DEPR_AMOUNT, ") // 当期償却額

				// 期首帳簿価額(差益の算出用)
				.append(" NVL(tradey.BEGIN_BOKA_COST, 0) BEGIN_BOKA_COST ")

				.append(" FROM ")
				// --------------------------------------------------
				// 基本情報
				// --------------------------------------------------
				.append(" FA_BASE_DTL base ")
				// --------------------------------------------------
				// 直近Tradeデータ
				// --------------------------------------------------
				.append(" INNER JOIN FA_BOOK_MST fb ") //
				.append(" ON\tbase.KAI_CODE = fb.KAI_CODE ") //
				.append(" AND\tfb.").append(bookColumnName).append(" = 1 ") //
				.append(" INNER JOIN ( ") //
				.append(" SELECT ") //
				.append(" alltrade.* ").append(" FROM ") //
				.append(" FA_TRADE_DTL alltrade ") //
				.append(" INNER JOIN ( ") //
				// --------------------------------------------------
				// 直近Trade管理番号、異動区分取得
				// --------------------------------------------------
				// 管理番号と異動区分を連結した文字列でMAXを取り、
				// その後、それぞれの部分を切り出す
				// --------------------------------------------------
				.append(" \tSELECT ") //
				.append("\t\tKAI_CODE, ") //
				.append(" \t\tSUBSTR(ORDER_STR, 1, 14) ") // TRADE_NO
				.append(" AS TRADE_NO,") //
				.append("\t\tBOOK_NO, ") //
				.append("\t\tASSET_NO, ") //
				.append("\t\tASSET_SUB_NO, ") //
				.append("\t\t(SUBSTR(ORDER_STR, 15) ") //
				.append("* 1.0) AS TRANSACT_KBN ") //
				.append(" \tFROM (") //
				.append(" \t\tSELECT ") //
				.append(" \t\t\tKAI_CODE, ") //
				.append("\t\t\tBOOK_NO, ") //
				.append("\t\t\tASSET_NO, ") //
				.append("\t\t\tASSET_SUB_NO, ") //
				.append("\t\t\tMAX(CONCAT(TRADE_NO,").append(" TRANSACT_KBN)) AS ORDER_STR ")
				.append(" \t\tFROM ") //
				.append(" \t\t\tFA_TRADE_DTL ") //
				.append(" \t\tWHERE \tKAI_CODE = ").append(SQLUtil.getParam(condition.getCompany().getCode())) //
				.append(" \t\tAND   \tNENDO = ").append(Integer.toString(fiscalYear)) //
				.append(" \t\tAND\t\tTUKIDO_S <= ").append(Integer.toString(fiscalMonth)) //
				.append(" \t\tAND\t\tDEL_KBN = 0 ") //
				.append(" \t\tAND\t\tSWK_BOOK_NO = 1 ") // 元本固定
				.append(" \t\tGROUP BY ") //
				.append("\t\t\tKAI_CODE, ") //
				.append("\t\t\tBOOK_NO, ") //
				.append("\t\t\tASSET_NO, ") //
				.append("\t\t\tASSET_SUB_NO ") //
				.append(" \t\tORDER BY ") //
				.append("\t\t\tKAI_CODE, ") //
				.append("\t\t\tBOOK_NO, ") //
				.append("\t\t\tASSET_NO, ") //
				.append("\t\t\tASSET_SUB_NO ") //
				.append(") tmp").append(" ) lasttrade ") //
				.append(" ON\talltrade.KAI_CODE = lasttrade.KAI_CODE ") //
				.append(" AND ").append("\talltrade.TRADE_NO = lasttrade.TRADE_NO ") //
				.append(" AND ").append("\talltrade.BOOK_NO = lasttrade.BOOK_NO ") //
				.append(" AND ").append("\talltrade.ASSET_NO = lasttrade.ASSET_NO ") //
				.append(" AND ").append("\talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ") //
				.append(" AND ").append("\talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ") //
				.append(" AND ").append("\talltrade.SWK_BOOK_NO = 1 ").append(" ) currenttrade ") //
				.append(" ON\t\tbase.KAI_CODE = currenttrade.KAI_CODE ") //
				.append(" AND\t\tbase.ASSET_NO = currenttrade.ASSET_NO ") //
				.append(" AND\t\tbase.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO ") //
				.append(" AND\t\tfb.KAI_CODE = currenttrade.KAI_CODE ") //
				.append(" AND\t\tfb.BOOK_NO = currenttrade.BOOK_NO ") //
				// ------------------------------------------------------
				// 資産帳簿マスタから償却方法を取得
				// ------------------------------------------------------
				.append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ") //
				.append(" ON\t\tcurrenttrade.KAI_CODE = assbook.KAI_CODE ") //
				.append(" AND\t\tcurrenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ") //
				.append(" AND\t\tcurrenttrade.BOOK_NO = assbook.BOOK_NO ") //
				// 対象の償却方法で絞り込み
				.append(" AND\t\tassbook.DEPR_METHOD IN (").append(Integer.toString(1)) //
				.append(", ").append(Integer.toString(2)) //
				.append(", ").append(Integer.toString(6)) //
				.append(", ").append(Integer.toString(8)) //
				.append(" ").append(" ) ") //
				// ------------------------------------------------------
				// 期首、増加、減少のTradeを1期分集計
				// ------------------------------------------------------
				.append(" INNER JOIN ( ") //
				.append(" SELECT ") //
				.append(" tr.KAI_CODE, ") //
				.append(" tr.ASSET_NO, ") //
				.append(" tr.ASSET_SUB_NO, ") //
				.append(" SUM(tr.QUANTITY) QUANTITY, ") //
				.append(" SUM(NVL(tr.BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, ") //
				.append(" SUM(NVL(tr.INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, ") //
				.append(" SUM(NVL(tr.DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, ") //
				.append(" SUM(NVL(tr.BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, ") //
				.append(" SUM(NVL(tr.INC_BOKA_COST, 0)) INC_BOKA_COST, ") //
				.append(" SUM(NVL(tr.DEC_BOKA_COST, 0)) DEC_BOKA_COST, ") //
				.append(" SUM(NVL(tr.INC_GENSON_COST, 0)") //
				.append(" - NVL(tr.DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT, ") // 期中減損金額
				.append(" SUM(NVL(tr.BEGIN_GENSON_COST, 0)") //
				.append(" + NVL(tr.INC_GENSON_COST, 0) - NVL(tr.DEC_GENSON_COST, 0))") //
				.append(" LTD_GENSON_AMOUNT, ") // 期末減損金額
				.append(" SUM(NVL(tr.BEGIN_ASSYUKU_SYUTOKU_RESV, 0)) BEGIN_ASSYUKU_SYUTOKU_RESV, ") //
				.append(" SUM(NVL(tr.INC_ASSYUKU_SYUTOKU_RESV, 0)) INC_ASSYUKU_SYUTOKU_RESV, ") //
				.append(" SUM(NVL(tr.DEC_ASSYUKU_SYUTOKU_RESV, 0)) DEC_ASSYUKU_SYUTOKU_RESV, ") //
				.append(" SUM(NVL(tr.BEGIN_ASSYUKU_BOKA_RESV, 0)) BEGIN_ASSYUKU_BOKA_RESV, ") //
				.append(" SUM(NVL(tr.INC_ASSYUKU_BOKA_RESV, 0)) INC_ASSYUKU_BOKA_RESV, ") //
				.append(" SUM(NVL(tr.DEC_ASSYUKU_BOKA_RESV, 0)) DEC_ASSYUKU_BOKA_RESV ") //
				.append(" FROM ") //
				.append(" FA_TRADE_DTL tr ") //
				// 元本を取得
				.append(" INNER JOIN FA_BOOK_MST fb ") //
				.append(" ON\ttr.KAI_CODE = fb.KAI_CODE ") //
				.append(" AND\ttr.BOOK_NO = fb.BOOK_NO ") //
				.append(" AND\tfb.").append(bookColumnName).append(" = 1 ") //
				.append(" WHERE tr.KAI_CODE = ").append(SQLUtil.getParam(condition.getCompany().getCode())) //
				.append(" AND   tr.NENDO = ").append(Integer.toString(fiscalYear)) //
				.append(" AND\ttr.TUKIDO_S <= ").append(Integer.toString(fiscalMonth)) //
				.append(" AND\ttr.DEL_KBN = 0 ") //
				.append(" AND\ttr.SWK_BOOK_NO = 1 ") // 元本
				.append(" GROUP BY ") //
				.append(" tr.KAI_CODE, ") //
				.append(" tr.ASSET_NO, ") //
				.append(" tr.ASSET_SUB_NO ") //
				.append(" ) tradey ") //
				.append(" ON  \tbase.KAI_CODE = tradey.KAI_CODE   ") //
				.append(" AND \tbase.ASSET_NO = tradey.ASSET_NO   ") //
				.append(" AND \tbase.ASSET_SUB_NO = tradey.ASSET_SUB_NO ") //
				// ------------------------------------------------------
				// 当期償却額を償却データから取得
				// ------------------------------------------------------
				.append(" LEFT OUTER JOIN ( ") //
				.append(" SELECT ") //
				.append(" dpr.KAI_CODE, ") //
				.append(" dpr.ASSET_NO, ") //
				.append(" dpr.ASSET_SUB_NO, ") //
				.toString();

		// 期首月から指定月までをSUMする
		String keijyoCost = "SUM(";
		// Builds one term per month from the first fiscal month through fiscalMonth; this relies
		// on fiscalMonth being at least 1 so that the SUM has at least one term.
		for (int i = 1; i <= fiscalMonth; i++) {
			// For fiscalMonth 3 the result is SUM(dpr.DEPR_KEIJYO_COST_1 + dpr.DEPR_KEIJYO_COST_2
			// + dpr.DEPR_KEIJYO_COST_3) DEPR_AMOUNT.
			keijyoCost += "dpr.DEPR_KEIJYO_COST_" + Integer.toString(i);
			// The separator is left off after the last month so the expression closes cleanly.
			if (i != fiscalMonth) {
				keijyoCost += " + ";
			}
		}
		// The alias DEPR_AMOUNT is what the outer select wraps in NVL.
		keijyoCost += ") DEPR_AMOUNT ";

		// The StringBuilder text stops partway through the depr subquery's column list, so this
		// expression has to be appended next to complete it.
		sql += keijyoCost;
		sql += " FROM ";
		// The monthly depreciation columns are read from FA_DEPR_DTL.
		sql += " FA_DEPR_DTL dpr ";
		// 元本情報を取得
		sql += " INNER JOIN FA_BOOK_MST fb ";
		sql += " ON\tdpr.KAI_CODE = fb.KAI_CODE ";
		sql += " AND\tdpr.BOOK_NO = fb.BOOK_NO ";
		// Uses the same book flag as the rest of this subquery, so accounting and tax depreciation
		// are never mixed.
		sql += " AND\tfb." + bookColumnName + " = 1 ";

		// The company filter repeats inside each subquery because every subquery groups on its
		// own.
		sql += " WHERE\tdpr.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
		// Only the year is filtered here; the month limit comes from how many monthly columns the
		// SUM includes.
		sql += " AND\tdpr.NENDO = " + Integer.toString(fiscalYear);
		// Restricts the depreciation rows to SWK_BOOK_NO 1, the same value tradey and currenttrade
		// use.
		sql += " AND\tdpr.SWK_BOOK_NO = 1 "; // 元本
		// Grouping per asset gives at most one depr row per asset, so the LEFT JOIN cannot
		// duplicate base rows.
		sql += " GROUP BY ";
		sql += " dpr.KAI_CODE, ";
		sql += " dpr.ASSET_NO, ";
		sql += " dpr.ASSET_SUB_NO ";

		// A LEFT JOIN keeps assets that have no depreciation record; their missing DEPR_AMOUNT
		// becomes 0 through the NVL in the outer select.
		sql += " ) depr ";
		// The join keys match the grouping columns above.
		sql += " ON  \tbase.KAI_CODE = depr.KAI_CODE ";
		sql += " AND \tbase.ASSET_NO = depr.ASSET_NO ";
		sql += " AND \tbase.ASSET_SUB_NO = depr.ASSET_SUB_NO ";

		// ------------------------------------------------------
		// 圧縮記帳積立金額を圧縮記帳データから取得
		// ------------------------------------------------------
		sql += " LEFT OUTER JOIN ( ";
		// The compression-reserve subquery follows the same per-month SUM pattern as the
		// depreciation one.
		sql += " SELECT ";
		sql += " ask.KAI_CODE, ";
		sql += " ask.ASSET_NO, ";
		sql += " ask.ASSET_SUB_NO, ";

		// keijyoCost is reset before reuse, so no depreciation terms carry over into this
		// expression.
		keijyoCost = "SUM(";
		// Same month range as the depreciation sum, so both amounts cover the same part of the
		// year.
		for (int i = 1; i <= fiscalMonth; i++) {
			keijyoCost += "ask.ASSYUKU_KEIJYO_COST_" + Integer.toString(i);
			if (i != fiscalMonth) {
				keijyoCost += " + ";
			}
		}
		// The alias ASSYUKU_DEPR_AMOUNT feeds ASSYUKU_NOW_AMOUNT and the ASSYUKU_DEPR_AMOUNT
		// column of the outer select.
		keijyoCost += ") ASSYUKU_DEPR_AMOUNT ";

		sql += keijyoCost;
		sql += " FROM ";
		// The monthly compression-reserve columns are read from FA_ASSYUKU_DTL.
		sql += " FA_ASSYUKU_DTL ask ";

		// 元本情報を取得
		sql += " INNER JOIN FA_BOOK_MST fb ";
		sql += " ON\task.KAI_CODE = fb.KAI_CODE ";
		sql += " AND\task.BOOK_NO = fb.BOOK_NO ";
		// The book flag filter keeps this subquery in step with the book chosen by bookColumnName.
		sql += " AND\tfb." + bookColumnName + " = 1 ";

		sql += " WHERE\task.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
		sql += " AND\task.NENDO = " + Integer.toString(fiscalYear);
		// The same SWK_BOOK_NO 1 restriction as the other subqueries.
		sql += " AND\task.SWK_BOOK_NO = 1 ";
		// Grouping gives one row per asset, for the same reason as the depr subquery.
		sql += " GROUP BY ";
		sql += " ask.KAI_CODE, ";
		sql += " ask.ASSET_NO, ";
		sql += " ask.ASSET_SUB_NO ";

		// This is also a LEFT JOIN, so an asset without compression rows keeps ASSYUKU_DEPR_AMOUNT
		// at 0 through NVL.
		sql += " ) assyuku ";
		sql += " ON  \tbase.KAI_CODE = assyuku.KAI_CODE ";
		sql += " AND \tbase.ASSET_NO = assyuku.ASSET_NO ";
		sql += " AND \tbase.ASSET_SUB_NO = assyuku.ASSET_SUB_NO ";

		// The outer filter applies to the base table, after all joins are in place.
		sql += " WHERE base.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
		// 正規の資産のみ対象
		sql += " AND\tbase.STATUS_KBN = 1 ";

		// The text ends with no ORDER BY; get adds its own filter and ordering around both copies.
		return sql;
	}

	/**
	 * Always adds the cover header first. In the Asset layout each row becomes one detail; in the
	 * AssetKind layout rows are folded into total rows keyed by asset kind and the BEFORE_TAX19
	 * flag. It returns null when the last sheet ends up with no details.
	 */
	protected Appendix16_1Book mapping(Appendix16_1SearchCondition condition, ResultSet rs) throws Exception {
		Appendix16_1Book book = new Appendix16_1Book();

		// The condition is kept on the book along with its rows.
		book.setCondition(condition);
		// 1番目の用紙(表紙の用紙)を追加
		book.addHeader(new Appendix16_1Header());

		// 資産毎の出力形式
		if (Appendix16SearchCondition.OutputType.Asset == condition.getOutputType()) {
			// 最後まで回して資産毎に明細行を作る
			while (rs.next()) {
				// Rows are added in query order, so the ORDER BY in get sets the line order here.
				book.addDetail(get16_1Detail(rs)); // 明細行追加
			}
		}

		// 資産種類毎の出力形式
		if (Appendix16SearchCondition.OutputType.AssetKind == condition.getOutputType()) {
			// Starting at null makes the first row open a new total row without flushing anything,
			// because equals against null is false.
			String assetKindCode = null; // 直前の資産種類コード
			// Tracks the BEFORE_TAX19 value of the previous row, so a change in the date split
			// opens a new total row even within the same kind.
			int before19 = 0; // 平成19年4月1日以降か? (0:平成19年4月1日より前, 1:以降)
			// 合計行(資産種類毎)を用意
			Appendix16_1Detail sum = null;

			// 最後まで回して資産種類毎に明細行を作る
			while (rs.next()) {

				// 明細行生成
				Appendix16_1Detail detail = get16_1Detail(rs);

				// 資産種類または平成19年4月1日前後の区分が変わったら合計行を切り替える
				if (!detail.getAssetKindCode().equals(assetKindCode) //
						|| rs.getInt("BEFORE_TAX19") != before19) {

					// 直前行があれば行追加
					if (assetKindCode != null) {
						// Flushes the finished total of the previous group before a new one is
						// started.
						book.addDetail(sum); // 行追加
					}

					// A fresh total has every amount unset; sumAmount treats the unset values
					// through avoidNull when adding.
					sum = new Appendix16_1Detail(); // 合計行
				}
				// The keys are updated after the comparison so the next row is compared against
				// this one.
				assetKindCode = detail.getAssetKindCode(); // 資産種類キー
				// Read from the result set rather than the detail, because the detail does not
				// store the flag.
				before19 = rs.getInt("BEFORE_TAX19");

				// 明細の金額を合計行に合計
				sumAmount(sum, detail);
			}

			// 最後の行を追加
			if (sum != null) {
				// The loop only flushes a total when the key changes, so the last group has to be
				// added here; sum is null only when there were no rows.
				book.addDetail(sum);
			}
		}

		// 明細が存在しない場合はnullを返す
		if (book.getLastSheet().getDetail() == null || book.getLastSheet().getDetail().isEmpty()) {
			// The empty case covers a result set with no rows and an output type matching neither
			// branch.
			return null;
		}

		// The book returned here has at least one detail on its last sheet.
		return book;
	}

	/**
	 * Reads one joined row and fills the form columns in dependency order, since later amounts use
	 * earlier ones. The row counts as sold when NOW_AMOUNT is null or zero, and the *_S columns
	 * then replace cost and book value. DEPR_AMOUNT and TAX_DEPR_AMOUNT are wrapped in NVL in
	 * getSelect, so the subtraction for balance below is never handed a null. A new factory and
	 * rate getter are obtained for every row.
	 */
	protected Appendix16_1Detail get16_1Detail(ResultSet rs) throws Exception {

		// DB1行から資産1つの明細を生成する
		Appendix16_1Detail detail = new Appendix16_1Detail();

		// 定率法・定額法 償却計算ファクトリー
		DepreciationMethodFactory factory = createDepreciationMethodFactory();

		// 定率法・定額法 償却率
		DeprRateGetter depr = factory.createDeprRateGetter();

		// 資産種類コード
		detail.setAssetKindCode(rs.getString("ASSETKIND_CODE"));
		// 資産種類名
		detail.setAssetKindName(rs.getString("ASSETKIND_NAME"));
		// 工事コード
		detail.setConstructionCode(rs.getString("CONS_CODE"));
		// 工事名
		detail.setConstructionName(rs.getString("CONS_NAME"));
		// 資産名
		detail.setAssetName(rs.getString("ASSET_NAME"));
		// 取得年月日
		detail.setAcquiredDate(rs.getDate("SYUTOKU_DATE"));
		// 事業供用年 取得年月日と同じ
		detail.setDeclaredDate(rs.getDate("SYUTOKU_DATE"));
		// 耐用年数
		detail.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));

		// 5. 取得価格 (売却時:取得価格(S), 売却時以外:取得価格)
		// 期末帳簿価額が0なら売却とみなす
		boolean nowSales = DecimalUtil.isNullOrZero(rs.getBigDecimal("NOW_AMOUNT"));

		// The regular values are set first and overwritten in the sold case, so each field is
		// assigned from exactly one column set.
		detail.setCost(rs.getBigDecimal("COST")); // 取得価格

		// 取得価格（圧縮記帳積立）(圧縮しない場合はnull)
		detail.setAdvancedDepreciationCost(rs.getBigDecimal("ASSYUKU_COST"));

		// With the example from getSelect, a fully disposed asset has COST 0 but COST_S 1,000,000,
		// so the sold case reports the original cost.
		if (nowSales) {
			// 売却時は売却用データを使用
			detail.setCost(rs.getBigDecimal("COST_S"));
			// 取得価格（圧縮記帳積立）
			detail.setAdvancedDepreciationCost(rs.getBigDecimal("ASSYUKU_COST_S"));
		}

		// 6. 取得価格（圧縮記帳積立後）
		detail.setBalanceCost(detail.getCost().subtract(DecimalUtil.avoidNull(detail.getAdvancedDepreciationCost())));

		// 7. 当期末帳簿価額
		detail.setNowAmount(rs.getBigDecimal("NOW_AMOUNT"));

		// 9. 当期末帳簿価額（圧縮記帳積立後）
		detail.setAdvancedDepreciationNowAmount(rs.getBigDecimal("ASSYUKU_NOW_AMOUNT"));

		// The same sold test switches the closing book values to the columns that ignore
		// decreases.
		if (nowSales) {
			// 売却時は売却用データを使用
			detail.setNowAmount(rs.getBigDecimal("NOW_AMOUNT_S"));
			// 当期末帳簿価額（圧縮記帳積立後）
			detail.setAdvancedDepreciationNowAmount(rs.getBigDecimal("ASSYUKU_NOW_AMOUNT_S"));
		}

		// A zero value is stored as null; the arithmetic below passes every such field through
		// avoidNull.
		if (DecimalUtil.isNullOrZero(detail.getAdvancedDepreciationNowAmount())) {
			// 0の場合はnull
			detail.setAdvancedDepreciationNowAmount(null);
		}

		// 8. 圧縮積立額
		detail.setAdvancedDepreciationAmount(rs.getBigDecimal("ASSYUKU_DEPR_AMOUNT"));

		// Like the value above, a zero reserve is kept as null.
		if (DecimalUtil.isNullOrZero(detail.getAdvancedDepreciationAmount())) {
			// 圧縮積立が0の場合はnull
			detail.setAdvancedDepreciationAmount(null);
		}

		// 10. 当期首未償却残高
		detail.setBalanceNowAmount(DecimalUtil.avoidNull(detail.getNowAmount()) //
				.subtract(DecimalUtil.avoidNull(detail.getAdvancedDepreciationNowAmount())) //
				.subtract(DecimalUtil.avoidNull(detail.getAdvancedDepreciationAmount()))); //

		// 11. 当期償却額
		detail.setDepreciationAmount(rs.getBigDecimal("DEPR_AMOUNT"));

		// 12. 差益（償却超過額）
		detail.setOverDepreciationAmount(rs.getBigDecimal("BEGIN_OVER_DEPR_AMOUNT"));

		// A zero or missing gap between the two books' opening values becomes null; step 31 and
		// the null check before 33 both test for this.
		if (DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {
			// 差益が無い場合はnull
			detail.setOverDepreciationAmount(null);
		}

		// 13. 事業年度開始現在の資本的支出額及び評価替えの金額の合計額に係る未償却残高
		detail.setBeginAmount(DecimalUtil.avoidNull(detail.getBalanceNowAmount()) //
				.add(DecimalUtil.avoidNull(detail.getDepreciationAmount())) //
				.add(DecimalUtil.avoidNull(detail.getOverDepreciationAmount())));

		// 改正法施行（平成19年4月1日）より前に取得した場合
		if (detail.getAcquiredDate().compareTo(FaConst.LAW_DATE_20070401) < 0) {

			// DEPR_METHOD comes from the accounting-book subquery.
			int deprMethod = rs.getInt("DEPR_METHOD");

			// 償却方法が2以外の場合
			if (2 != deprMethod) {
				// 残存価額（取得価格の10%）
				detail.setSalvageAmount(
						DecimalUtil.truncateNum(detail.getBalanceCost().multiply(new BigDecimal("0.1")), 0));

				// 取得価格の5%相当額
				BigDecimal deprLimitValue = detail.getBalanceCost() //
						.subtract( //
								DecimalUtil.truncateNum( //
										detail.getBalanceCost().multiply(new BigDecimal("0.95")), 0) //
						); //
				// Example: balance cost 1,000,000 gives salvage 100,000 and a five-percent amount
				// of 1,000,000 minus 950,000, which is 50,000. When DEPR_METHOD is 2, neither
				// value is set.
				detail.setFivePercentOfBalanceCost(deprLimitValue);
			}

			// When DEPR_METHOD is 2 the five-percent amount is unset, so the comparison runs
			// against avoidNull of null. With the example above, an opening balance of 60,000
			// takes the first branch, where the old base is 1,000,000 minus 100,000, which is
			// 900,000, times the rate the getter returns for the life.
			if (detail.getBeginAmount().compareTo( //
					DecimalUtil.avoidNull(detail.getFivePercentOfBalanceCost())) > 0) {

				// 16.旧定額法の償却限度額の基となる取得価格
				detail.setOldBaseAmount(detail.getBalanceCost().subtract(DecimalUtil.avoidNull(detail.getSalvageAmount())));

				// 旧定額法の償却率
				detail.setOldDepreciationRate(depr.getOldFixAmountRate(detail.getEstimatedLife()));

				// 旧定額法による償却額（16 * 償却率）
				detail.setCalculatedOldDepreciationAmount(DecimalUtil.truncateNum( //
						detail.getOldBaseAmount().multiply(detail.getOldDepreciationRate()), 0));

				// 申告の償却額
				detail.setSumOldDepreciationAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
			} else {
				// 期首未償却残高が5%相当額以下の場合
				detail.setCalculatedOldDepreciationAmountUnderFivePercent(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
			}
		} else {
			// 改正法施行（平成19年4月1日）以降に取得した場合
			detail.setNewBaseAmount(detail.getBalanceCost());
			// 償却率
			detail.setNewDepreciationRate(depr.getFixAmountRate(detail.getEstimatedLife()));
			// 新定額法による償却額
			detail.setCalculatedNewDepreciationAmount(DecimalUtil.truncateNum( //
					detail.getNewBaseAmount().multiply(detail.getNewDepreciationRate()), 0));
			// 申告の償却額
			detail.setSumNewDepreciationAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
		}

		// 26. 普通償却限度額
		detail.setNormalDepreciationLimitAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));

		// 27. 普通償却限度額
		detail.setSumDepreciationLimitAmount(detail.getNormalDepreciationLimitAmount());

		// 28.当期償却額
		detail.setAccountDepreciationAmount(rs.getBigDecimal("DEPR_AMOUNT"));

		// 償却限度額と当期償却額の差額
		BigDecimal balance = detail. //
				getSumDepreciationLimitAmount() // 27. 普通償却限度額
				.subtract(detail.getAccountDepreciationAmount()); // 28. 当期償却額

		// Example: limit 120,000 against an accounted 100,000 sets a shortfall of 20,000 in 29; an
		// accounted 150,000 sets an excess of 50,000 in 30, turned positive. When the two are
		// equal, both fields stay unset.
		if (balance.compareTo(BigDecimal.ZERO) > 0) {
			// 29.償却不足額
			detail.setAccountUnDepreciationAmount(balance);
		} else if (balance.compareTo(BigDecimal.ZERO) < 0) {
			// 30.償却超過額
			detail.setAccountOverDepreciationAmount(balance.multiply(new BigDecimal("-1")));
		}

		// 31.償却認容額
		if (!DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {
			// 差益がある場合のみ計算
			if (!DecimalUtil.isNullOrZero(detail.getAccountUnDepreciationAmount())) {
				// 償却不足額を認容額とする
				detail.setByAccountUnDepreciationAmount(balance);
			}

			// 32.圧縮積立方式による認容額
			detail.setByAdvancedDepreciationAmount(rs.getBigDecimal("ASSYUKU_DEPR_AMOUNT"));
			// Zero is turned into null, as for the other optional amounts.
			if (DecimalUtil.isNullOrZero(detail.getByAdvancedDepreciationAmount())) {
				// 0の場合はnull
				detail.setByAdvancedDepreciationAmount(null);
			}
		}

		// 33. 繰越超過額
		detail.setSumOverDepreciationAmount(DecimalUtil.avoidNull(detail.getAccountOverDepreciationAmount())
				.add(DecimalUtil.avoidNull(detail.getOverDepreciationAmount())) //
				.subtract(DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount())) // 31. 償却認容額
				.subtract(DecimalUtil.avoidNull(detail.getByAdvancedDepreciationAmount()))); // 32. 圧縮積立方式による認容額

		// 繰越超過額と差益がともに0の場合はnull
		if (DecimalUtil.isNullOrZero(detail.getSumOverDepreciationAmount())
				&& DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {

			// 33 is cleared only when both it and the opening gap are empty; if the gap is
			// non-zero, a zero carry-forward is kept.
			detail.setSumOverDepreciationAmount(null);
		}

		// 売却時は繰越超過額を31.償却認容額にまとめる
		if (nowSales) {
			// For a sold asset the carried-forward excess is treated as allowed in the year of
			// sale: for example a null 31 and a 30,000 carry-forward give 31 = 30,000 and an empty
			// 33.
			BigDecimal audAmount = DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount());
			BigDecimal ovrAmount = DecimalUtil.avoidNull(detail.getSumOverDepreciationAmount());
			detail.setByAccountUnDepreciationAmount(audAmount.add(ovrAmount));

			if (DecimalUtil.isNullOrZero(detail.getByAccountUnDepreciationAmount())) {
				// A zero after the merge is cleared, as elsewhere.
				detail.setByAccountUnDepreciationAmount(null);
			}

			// Cleared after the merge so the same amount is not shown in both 31 and 33.
			detail.setSumOverDepreciationAmount(null);
		}

		// Many fields may be null here; sumAmount and the form must accept that.
		return detail;
	}

	/**
	 * Adds every listed amount of detail into sum, with avoidNull on both sides, and copies the
	 * kind code and name. Rates, dates, asset names and the salvage and five-percent amounts are
	 * not carried into the total. After the first call the listed totals hold values, including
	 * zeros, rather than null.
	 */
	protected void sumAmount(Appendix16_1Detail sum, Appendix16_1Detail detail) throws Exception {

		// 資産種類コード
		sum.setAssetKindCode(detail.getAssetKindCode());
		// 資産種類名
		sum.setAssetKindName(detail.getAssetKindName());
		// 5. 取得価格
		sum.setCost(DecimalUtil.avoidNull(sum.getCost()) //
				.add(DecimalUtil.avoidNull(detail.getCost())));
		// 取得価格（圧縮記帳積立）
		sum.setAdvancedDepreciationCost(DecimalUtil.avoidNull(sum.getAdvancedDepreciationCost()) //
				.add(DecimalUtil.avoidNull(detail.getAdvancedDepreciationCost())));
		// 6. 取得価格（圧縮記帳積立後）
		sum.setBalanceCost(DecimalUtil.avoidNull(sum.getBalanceCost()) //
				.add(DecimalUtil.avoidNull(detail.getBalanceCost())));
		// 7. 当期末帳簿価額
		sum.setNowAmount(DecimalUtil.avoidNull(sum.getNowAmount()) //
				.add(DecimalUtil.avoidNull(detail.getNowAmount())));
		// 9. 当期末帳簿価額（圧縮記帳積立後）
		sum.setAdvancedDepreciationNowAmount(DecimalUtil.avoidNull(sum.getAdvancedDepreciationNowAmount()) //
				.add(DecimalUtil.avoidNull(detail.getAdvancedDepreciationNowAmount())));
		// 8. 圧縮積立額
		sum.setAdvancedDepreciationAmount(DecimalUtil.avoidNull(sum.getAdvancedDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getAdvancedDepreciationAmount())));
		// 10. 当期首未償却残高
		sum.setBalanceNowAmount(DecimalUtil.avoidNull(sum.getBalanceNowAmount()) //
				.add(DecimalUtil.avoidNull(detail.getBalanceNowAmount())));
		// 11. 当期償却額
		sum.setDepreciationAmount(DecimalUtil.avoidNull(sum.getDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getDepreciationAmount())));
		// 12. 差益(償却超過額)
		sum.setOverDepreciationAmount(DecimalUtil.avoidNull(sum.getOverDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getOverDepreciationAmount())));
		// 13. 事業年度開始現在の資本的支出額及び評価替えの金額の合計額に係る未償却残高
		sum.setBeginAmount(DecimalUtil.avoidNull(sum.getBeginAmount()) //
				.add(DecimalUtil.avoidNull(detail.getBeginAmount())));
		// 旧定額法による償却額
		sum.setCalculatedOldDepreciationAmount(DecimalUtil.avoidNull(sum.getCalculatedOldDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getCalculatedOldDepreciationAmount())));
		// 旧定額法の償却額計
		sum.setSumOldDepreciationAmount(DecimalUtil.avoidNull(sum.getSumOldDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getSumOldDepreciationAmount())));
		// 5%未満の場合
		sum.setCalculatedOldDepreciationAmountUnderFivePercent( //
				DecimalUtil.avoidNull(sum.getCalculatedOldDepreciationAmountUnderFivePercent()) //
						.add(DecimalUtil.avoidNull(detail.getCalculatedOldDepreciationAmountUnderFivePercent())));
		// 新定額法による償却額
		sum.setCalculatedNewDepreciationAmount(DecimalUtil.avoidNull(sum.getCalculatedNewDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getCalculatedNewDepreciationAmount())));
		// 新定額法の償却額計
		sum.setSumNewDepreciationAmount(DecimalUtil.avoidNull(sum.getSumNewDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getSumNewDepreciationAmount())));
		// 26. 普通償却限度額の欄
		sum.setNormalDepreciationLimitAmount(DecimalUtil.avoidNull(sum.getNormalDepreciationLimitAmount()) //
				.add(DecimalUtil.avoidNull(detail.getNormalDepreciationLimitAmount())));
		// 27. 普通償却限度額
		sum.setSumDepreciationLimitAmount(DecimalUtil.avoidNull(sum.getSumDepreciationLimitAmount()) //
				.add(DecimalUtil.avoidNull(detail.getSumDepreciationLimitAmount())));
		// 28. 当期償却額
		sum.setAccountDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getAccountDepreciationAmount())));
		// 29. 償却不足額
		sum.setAccountUnDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountUnDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getAccountUnDepreciationAmount())));
		// 30. 当期償却超過額
		sum.setAccountOverDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountOverDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getAccountOverDepreciationAmount())));
		// 31. 当期償却認容額
		sum.setByAccountUnDepreciationAmount(DecimalUtil.avoidNull(sum.getByAccountUnDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount())));
		// 32. 圧縮積立方式による認容額
		sum.setByAdvancedDepreciationAmount(DecimalUtil.avoidNull(sum.getByAdvancedDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getByAdvancedDepreciationAmount())));
		// 33. 繰越超過額
		sum.setSumOverDepreciationAmount(DecimalUtil.avoidNull(sum.getSumOverDepreciationAmount()) //
				.add(DecimalUtil.avoidNull(detail.getSumOverDepreciationAmount())));
	}

	/**
	 * 定率法・定額法計算 ファクトリーを返す
	 * 
	 * @return 定率法・定額法計算 ファクトリー
	 */
	protected DepreciationMethodFactory createDepreciationMethodFactory() {
		// Looks up the factory component by name through TModel and casts it. get16_1Detail calls
		// this for every row.
		return (DepreciationMethodFactory) getComponent("DepreciationMethodFactory");
	}
}
