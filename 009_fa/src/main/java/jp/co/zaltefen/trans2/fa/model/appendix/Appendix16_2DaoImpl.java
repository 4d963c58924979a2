/*
 * Builds the rows of a fixed-asset depreciation schedule from two books, one flagged by
 * ACCOUNT_BOOK_FLG and one by TAX_BOOK_FLG, and returns them as an Appendix16_2Book. get builds
 * one SQL statement that joins two copies of the per-book subquery made by getSelect, then passes
 * the result set to mapping. mapping turns each row into a detail through get16_2Detail. That
 * detail uses the account-book figures as the booked amounts and the tax-book depreciation as the
 * limit. In asset-kind mode, mapping folds consecutive details into group totals with sumAmount. A
 * result with no detail gives null rather than an empty book.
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
 * 証別償却資産一覧表 データ取得クラス
 */
public class Appendix16_2DaoImpl extends TModel implements Appendix16_2Dao {

	/**
	 * 資産明細表を取得する
	 * 
	 * @param condition 検索条件
	 * @return 取得した値
	 * @throws TException
	 */
	@Override
	public Appendix16_2Book get(Appendix16_2SearchCondition condition) throws TException {

		// The connection is closed in the finally block on every path. Any exception raised while
		// building or running the query is rethrown wrapped in a TException.
		Connection conn = DBUtil.getConnection();
		Appendix16_2Book book = null;

		FiscalPeriod fp = condition.getCompany().getFiscalPeriod();

		// Every subquery reads only this fiscal year, and reads trade rows only up to this month.
		int fiscalYear = fp.getFiscalYear(condition.getDate());
		int fiscalMonth = fp.getFiscalMonth(condition.getDate());

		// 平成19年4月1日
		String astBaseDate = DateUtil.toYMDString(FaConst.LAW_DATE_20070401);

		try {

			// BEFORE_TAX19 is 0 for assets acquired before FaConst.LAW_DATE_20070401 and 1
			// otherwise, and mapping uses it to split totals. BEGIN_OVER_DEPR_AMOUNT is the tax
			// book's opening book value minus the account book's, floored at 0: 900 against 850
			// gives 50, and 850 against 900 gives 0. The inner join keeps only assets present in
			// both books' subqueries. The master joins are outer joins, so a missing kind or
			// construction row leaves only its name null.
			String sql = " SELECT  acc.KAI_CODE,  acc.ASSET_NO,  acc.ASSET_SUB_NO,  acc.ASSET_NAME,  acc.ASSETKIND_CODE,"
				+ "  ass.ASSETKIND_NAME,  acc.DEPR_METHOD,  acc.CONS_CODE,  cons.CONS_NAME,  acc.DET_CODE,"
				+ "  acc.SYUTOKU_DATE,  CASE WHEN acc.SYUTOKU_DATE < '" + astBaseDate
				+ "' THEN 0 ELSE 1 END BEFORE_TAX19, " + " tax.ESTIMATED_LIFE, " + " acc.TRANSACT_KBN, " + " acc.COST, "
				+ " acc.COST_S, " + " acc.ASSYUKU_COST, " + " acc.ASSYUKU_COST_S, " + " acc.NOW_AMOUNT, "
				+ " acc.NOW_AMOUNT_S, " + " acc.ASSYUKU_NOW_AMOUNT, " + " acc.ASSYUKU_NOW_AMOUNT_S, "
				+ " acc.ASSYUKU_DEPR_AMOUNT, " + " acc.DEPR_AMOUNT, " + " tax.DEPR_AMOUNT TAX_DEPR_AMOUNT, "
				+ " CASE WHEN tax.BEGIN_BOKA_COST - acc.BEGIN_BOKA_COST > 0 THEN "
				+ "    tax.BEGIN_BOKA_COST - acc.BEGIN_BOKA_COST " + " ELSE 0 END BEGIN_OVER_DEPR_AMOUNT, "
				+ " tax.DEPR_ASSURE_COST, " + " tax.REV_COST " + " FROM ( "
				+ this.getSelect(condition, fiscalYear, fiscalMonth, "ACCOUNT_BOOK_FLG") + " ) acc "

				+ " INNER JOIN (" + this.getSelect(condition, fiscalYear, fiscalMonth, "TAX_BOOK_FLG") + " ) tax "
				+ " ON\tacc.KAI_CODE = tax.KAI_CODE " + " AND\tacc.ASSET_NO = tax.ASSET_NO "
				+ " AND\tacc.ASSET_SUB_NO = tax.ASSET_SUB_NO "

				+ " LEFT OUTER JOIN FA_ASSKIND_MST ass " + " ON\tacc.KAI_CODE = ass.KAI_CODE "
				+ " AND\tacc.ASSETKIND_CODE = ass.ASSETKIND_CODE "

				+ " LEFT OUTER JOIN FA_CONS_MST cons " + " ON\tacc.KAI_CODE = cons.KAI_CODE "
				+ " AND\tacc.CONS_CODE = cons.CONS_CODE ";

			// Drops assets whose current balance is zero in both books.
			sql += " WHERE NOT (acc.NOW_AMOUNT = 0 AND\ttax.NOW_AMOUNT = 0)";

			// The OR sits outside the parenthesised NOT, so a row with TRANSACT_KBN 4 is kept even
			// when both balances are zero.
			if (condition.isIncludeCurrentSales()) {
				// 当期の除売却分を含む場合
				sql += " OR acc.TRANSACT_KBN = 4";
			}

			sql += " ORDER BY  acc.ASSETKIND_CODE, ";

			// Within each kind, sorting by acquisition date puts rows dated before the base date
			// ahead of later ones. This keeps each BEFORE_TAX19 value contiguous, which mapping
			// needs because it compares each row only with the previous one.
			if (Appendix16SearchCondition.OutputType.AssetKind == condition.getOutputType()) {
				// 証別の場合のみ取得日でソート
				sql += " acc.SYUTOKU_DATE, ";
			}
			sql += " acc.ASSET_NO,  acc.ASSET_SUB_NO ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the whole result set and returns null when it made no detail, and get
			// returns that null unchanged.
			book = this.mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * @param condition
	 * @param fiscalYear
	 * @param fiscalMonth
	 * @param bookColumnName
	 * @return SQL
	 */
	protected String getSelect(Appendix16_2SearchCondition condition, int fiscalYear, int fiscalMonth,
		String bookColumnName) {

		// Builds one book's derived table from four parts joined on company, asset number and sub
		// number: the latest trade row up to the month, the year's summed trade movements, and the
		// summed monthly depreciation and advanced-depreciation amounts. bookColumnName is spliced
		// in as an FA_BOOK_MST column, so it must name an existing flag column, and only books
		// with that flag set to 1 count. The latest trade is the largest TRADE_NO joined with
		// TRANSACT_KBN, split again after character 14. For example, "00000000000123" plus 2 gives
		// "000000000001232", which splits back into that number and 2.0.
		String sql = " SELECT "

			+ " base.KAI_CODE, "
			+ " base.ASSET_NO, "
			+ " base.ASSET_SUB_NO, "
			+ " base.ASSET_NAME, "
			+ " base.CONS_CODE, "
			+ " base.DET_CODE, "
			+ " base.SYUTOKU_DATE, "
			+ " CASE "
			+ " WHEN NVL(currenttrade.CHANGE_ESTIMATED_LIFE, 0) = 0 THEN currenttrade.ESTIMATED_LIFE "
			+ " ELSE currenttrade.CHANGE_ESTIMATED_LIFE " + " END ESTIMATED_LIFE, " + " currenttrade.ASSETKIND_CODE, "
			+ " assbook.DEPR_METHOD, " + " currenttrade.TRANSACT_KBN, "

			// 取得価額
			+ "tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST - tradey.DEC_SYUTOKU_COST "
			+ " + (CASE WHEN currenttrade.ASSYUKU_METHOD = 1"
			+ "          THEN tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV -tradey.DEC_ASSYUKU_SYUTOKU_RESV"
			+ "          ELSE 0"
			+ "     END) COST, "
			// ↑期首 + 追加 - 減少（圧縮方式が1のときは直接圧縮額を足し戻す）

			// 取得価額(除売却)
			+ " tradey.BEGIN_SYUTOKU_COST + tradey.INC_SYUTOKU_COST "
			// ↑期首 + 追加（圧縮方式が1のときは直接圧縮額を足し戻す）
			+ " + (CASE WHEN currenttrade.ASSYUKU_METHOD = 1"
			+ "          THEN tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV"
			+ "          ELSE 0"
			+ "     END) COST_S, "
			+ " CASE "
			+ " WHEN currenttrade.ASSYUKU_METHOD IN (1, 2) THEN "
			+ " tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV - "
			+ " tradey.DEC_ASSYUKU_SYUTOKU_RESV " + " ELSE NULL " + " END ASSYUKU_COST, " + " CASE "
			+ " WHEN currenttrade.ASSYUKU_METHOD IN (1, 2) THEN "
			+ " tradey.BEGIN_ASSYUKU_SYUTOKU_RESV + tradey.INC_ASSYUKU_SYUTOKU_RESV " + " ELSE NULL " + " END ASSYUKU_COST_S, "

			// 現在残高
			+ " tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST - "
			+ " tradey.DEC_BOKA_COST - NVL(depr.DEPR_AMOUNT, 0) NOW_AMOUNT, "

			// 現在残高(除売却)
			+ " tradey.BEGIN_BOKA_COST + tradey.INC_BOKA_COST - NVL(depr.DEPR_AMOUNT, 0) NOW_AMOUNT_S, "

			// 圧縮残高
			+ " tradey.BEGIN_ASSYUKU_BOKA_RESV + tradey.INC_ASSYUKU_BOKA_RESV - "
			+ " tradey.DEC_ASSYUKU_BOKA_RESV - NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_NOW_AMOUNT, "

			// 圧縮残高(除売却)
			+ " tradey.BEGIN_ASSYUKU_BOKA_RESV + tradey.INC_ASSYUKU_BOKA_RESV - "
			+ " NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_NOW_AMOUNT_S, "

			// 圧縮償却額
			+ " NVL(assyuku.ASSYUKU_DEPR_AMOUNT, 0) ASSYUKU_DEPR_AMOUNT, "

			// 償却額
			+ " NVL(depr.DEPR_AMOUNT, 0) DEPR_AMOUNT, "

			// 期首帳簿価額（期首償却超過額の算出用）
			+ " NVL(tradey.BEGIN_BOKA_COST, 0) BEGIN_BOKA_COST, "

			// 保証額
			+ " currenttrade.DEPR_ASSURE_COST, "

			// 改定取得価額
			+ " currenttrade.REV_COST "

			// ここからがFROM句
			+ " FROM "

			// 台帳詳細
			+ " FA_BASE_DTL base "

			// 帳簿マスタ
			+ " INNER JOIN FA_BOOK_MST fb " + " ON\tbase.KAI_CODE = fb.KAI_CODE " + " AND\tfb." + bookColumnName + " = 1 "

			// 増減取引（所定の月までの最新取引）
			+ " INNER JOIN ( " + " SELECT " + " alltrade.* " + " FROM " + " FA_TRADE_DTL alltrade "

			// まず最後の取引伝票を取る
			+ " INNER JOIN ( " + " \tSELECT " + "\t\tKAI_CODE, "
			// 先頭14桁が伝票番号
			+ " \t\tSUBSTR(ORDER_STR, 1, 14)  AS TRADE_NO,"
			+ "\t\tBOOK_NO, " + "\t\tASSET_NO, "
			+ "\t\tASSET_SUB_NO, "
			// 15桁目以降が取引区分
			+ "\t\t(SUBSTR(ORDER_STR, 15) * 1.0) AS TRANSACT_KBN " + " \tFROM ("
			// 伝票番号と取引区分を連結した文字列の最大値で帳簿ごとの最後の取引を判定
			+ " \t\tSELECT " + " \t\t\tKAI_CODE, " + "\t\t\tBOOK_NO, " + "\t\t\tASSET_NO, "
			+ "\t\t\tASSET_SUB_NO, "
			+ "\t\t\tMAX(CONCAT(TRADE_NO, TRANSACT_KBN)) AS ORDER_STR " + " \t\tFROM "
			+ " \t\t\tFA_TRADE_DTL " + " \t\tWHERE \tKAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
			+ " \t\tAND   \tNENDO = " + Integer.toString(fiscalYear) + " \t\tAND\t\tTUKIDO_S <= "
			+ Integer.toString(fiscalMonth) + " \t\tAND\t\tDEL_KBN = 0 " + " \t\tAND\t\tSWK_BOOK_NO = 1 " + " \t\tGROUP BY "
			+ "\t\t\tKAI_CODE, " + "\t\t\tBOOK_NO, " + "\t\t\tASSET_NO, " + "\t\t\tASSET_SUB_NO "
			+ " \t\tORDER BY " + "\t\t\tKAI_CODE, " + "\t\t\tBOOK_NO, " + "\t\t\tASSET_NO, "
			+ "\t\t\tASSET_SUB_NO ) tmp" + " ) lasttrade "
			// その伝票だけを抜き出す
			+ " ON\talltrade.KAI_CODE = lasttrade.KAI_CODE " + " AND \talltrade.TRADE_NO = lasttrade.TRADE_NO "
			+ " AND \talltrade.BOOK_NO = lasttrade.BOOK_NO " + " AND \talltrade.ASSET_NO = lasttrade.ASSET_NO "
			+ " AND \talltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO "
			+ " AND \talltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN "
			+ " AND \talltrade.SWK_BOOK_NO = 1"
			+ " ) currenttrade "

			+ " ON\t\tbase.KAI_CODE = currenttrade.KAI_CODE " + " AND\t\tbase.ASSET_NO = currenttrade.ASSET_NO "
			+ " AND\t\tbase.ASSET_SUB_NO = currenttrade.ASSET_SUB_NO " + " AND\t\tfb.KAI_CODE = currenttrade.KAI_CODE "
			+ " AND\t\tfb.BOOK_NO = currenttrade.BOOK_NO "

			// 資産種別帳簿マスタ
			+ " INNER JOIN FA_ASSKIND_BOOK_MST assbook " + " ON\t\tcurrenttrade.KAI_CODE = assbook.KAI_CODE "
			+ " AND\t\tcurrenttrade.ASSETKIND_CODE = assbook.ASSETKIND_CODE "
			+ " AND\t\tcurrenttrade.BOOK_NO = assbook.BOOK_NO " + " AND\t\tassbook.DEPR_METHOD IN ("
			+ Integer.toString(3) + ", " + Integer.toString(7) + ", "
			+ Integer.toString(9) + " " + " ) "

			// 当年度の増減取引の集計
			+ " INNER JOIN ( " + " SELECT " + " tr.KAI_CODE, " + " tr.ASSET_NO, " + " tr.ASSET_SUB_NO, "
			+ " SUM(tr.QUANTITY) QUANTITY, " + " SUM(NVL(tr.BEGIN_SYUTOKU_COST, 0)) BEGIN_SYUTOKU_COST, "
			+ " SUM(NVL(tr.INC_SYUTOKU_COST, 0)) INC_SYUTOKU_COST, "
			+ " SUM(NVL(tr.DEC_SYUTOKU_COST, 0)) DEC_SYUTOKU_COST, "
			+ " SUM(NVL(tr.BEGIN_BOKA_COST, 0)) BEGIN_BOKA_COST, "
			+ " SUM(NVL(tr.INC_BOKA_COST, 0)) INC_BOKA_COST, "
			+ " SUM(NVL(tr.DEC_BOKA_COST, 0)) DEC_BOKA_COST, "
			+ " SUM(NVL(tr.INC_GENSON_COST, 0) - NVL(tr.DEC_GENSON_COST, 0)) YTD_GENSON_AMOUNT, "
			+ " SUM(NVL(tr.BEGIN_GENSON_COST, 0) + NVL(tr.INC_GENSON_COST, 0) - NVL(tr.DEC_GENSON_COST, 0)) LTD_GENSON_AMOUNT, "
			+ " SUM(NVL(tr.BEGIN_ASSYUKU_SYUTOKU_RESV, 0)) BEGIN_ASSYUKU_SYUTOKU_RESV, "
			+ " SUM(NVL(tr.INC_ASSYUKU_SYUTOKU_RESV, 0)) INC_ASSYUKU_SYUTOKU_RESV, "
			+ " SUM(NVL(tr.DEC_ASSYUKU_SYUTOKU_RESV, 0)) DEC_ASSYUKU_SYUTOKU_RESV, "
			+ " SUM(NVL(tr.BEGIN_ASSYUKU_BOKA_RESV, 0)) BEGIN_ASSYUKU_BOKA_RESV, "
			+ " SUM(NVL(tr.INC_ASSYUKU_BOKA_RESV, 0)) INC_ASSYUKU_BOKA_RESV, "
			+ " SUM(NVL(tr.DEC_ASSYUKU_BOKA_RESV, 0)) DEC_ASSYUKU_BOKA_RESV " + " FROM " + " FA_TRADE_DTL tr "
			+ " INNER JOIN FA_BOOK_MST fb " + " ON\ttr.KAI_CODE = fb.KAI_CODE " + " AND\ttr.BOOK_NO = fb.BOOK_NO "
			+ " AND\tfb." + bookColumnName + " = 1 " + " WHERE tr.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
			+ " AND   tr.NENDO = " + Integer.toString(fiscalYear) + " AND\ttr.TUKIDO_S <= " + Integer.toString(fiscalMonth)
			+ " AND\ttr.DEL_KBN = 0 " + " AND\ttr.SWK_BOOK_NO = 1 " + " GROUP BY " + " tr.KAI_CODE, "
			+ " tr.ASSET_NO, " + " tr.ASSET_SUB_NO " + " ) tradey "

			+ " ON  \tbase.KAI_CODE = tradey.KAI_CODE   "
			+ " AND \tbase.ASSET_NO = tradey.ASSET_NO   "
			+ " AND \tbase.ASSET_SUB_NO = tradey.ASSET_SUB_NO "

			// 減価償却明細
			+ " LEFT OUTER JOIN ( " + " SELECT " + " dpr.KAI_CODE, " + " dpr.ASSET_NO, " + " dpr.ASSET_SUB_NO, ";

		// 所定の月までの減価償却額を抽出する。
		// 月ごとの償却額を積み上げる
		String keijyoCost = "SUM(";
		// Months are read as columns. For fiscalMonth 3 the loop emits SUM(dpr.DEPR_KEIJYO_COST_1
		// + dpr.DEPR_KEIJYO_COST_2 + dpr.DEPR_KEIJYO_COST_3) DEPR_AMOUNT, so the month limit sits
		// in the column list, not the WHERE clause. fiscalMonth must be at least 1, or the SUM has
		// no operand.
		for (int i = 1; i <= fiscalMonth; i++) {
			keijyoCost += "dpr.DEPR_KEIJYO_COST_" + Integer.toString(i);

			if (i != fiscalMonth) {
				// 最後までいってないならまた足す
				keijyoCost += " + ";
			}
		}
		keijyoCost += ") DEPR_AMOUNT ";

		// In SQL, a NULL in any monthly column makes that row's whole sum NULL, and SUM skips it.
		// The outer query wraps the total in NVL, so an asset with no usable depreciation row
		// shows 0.
		sql += keijyoCost + " FROM " + " FA_DEPR_DTL dpr "

			// 帳簿マスタ
			+ " INNER JOIN FA_BOOK_MST fb " + " ON\tdpr.KAI_CODE = fb.KAI_CODE " + " AND\tdpr.BOOK_NO = fb.BOOK_NO "
			+ " AND\tfb." + bookColumnName + " = 1 " + " WHERE\tdpr.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())

			// 年度を絞り込む
			+ " AND\tdpr.NENDO = " + Integer.toString(fiscalYear)

			// サブの方は無視
			+ " AND\tdpr.SWK_BOOK_NO = 1 " + " GROUP BY " + " dpr.KAI_CODE, " + " dpr.ASSET_NO, "
			+ " dpr.ASSET_SUB_NO " + " ) depr " + " ON  \tbase.KAI_CODE = depr.KAI_CODE "
			+ " AND \tbase.ASSET_NO = depr.ASSET_NO " + " AND \tbase.ASSET_SUB_NO = depr.ASSET_SUB_NO "

			// 圧縮償却明細
			+ " LEFT OUTER JOIN ( " + " SELECT " + " ask.KAI_CODE, " + " ask.ASSET_NO, " + " ask.ASSET_SUB_NO, ";

		// 所定の月までの圧縮償却累計額を抽出する。
		// = 月ごとの圧縮償却額を積み上げる
		keijyoCost = "SUM(";
		// Uses the same column-wise sum as the depreciation part, over ASSYUKU_KEIJYO_COST_1 to
		// the fiscal month, and also needs fiscalMonth to be at least 1.
		for (int i = 1; i <= fiscalMonth; i++) {
			keijyoCost += "ask.ASSYUKU_KEIJYO_COST_" + Integer.toString(i);

			if (i != fiscalMonth) {
				// 最後までいってないならまた足す
				keijyoCost += " + ";
			}
		}
		keijyoCost += ") ASSYUKU_DEPR_AMOUNT ";

		sql += keijyoCost + " FROM " + " FA_ASSYUKU_DTL ask "

			// 帳簿マスタ
			+ " INNER JOIN FA_BOOK_MST fb " + " ON\task.KAI_CODE = fb.KAI_CODE " + " AND\task.BOOK_NO = fb.BOOK_NO "
			+ " AND\tfb." + bookColumnName + " = 1 " + " WHERE\task.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())

			// 年度を絞り込む
			+ " AND\task.NENDO = " + Integer.toString(fiscalYear)

			// サブの方は無視
			+ " AND\task.SWK_BOOK_NO = 1 " + " GROUP BY " + " ask.KAI_CODE, " + " ask.ASSET_NO, "
			+ " ask.ASSET_SUB_NO " + " ) assyuku " + " ON  \tbase.KAI_CODE = assyuku.KAI_CODE "
			+ " AND \tbase.ASSET_NO = assyuku.ASSET_NO " + " AND \tbase.ASSET_SUB_NO = assyuku.ASSET_SUB_NO "

			+ " WHERE base.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) + " AND\tbase.STATUS_KBN = 1 ";

		// The text has no surrounding parentheses, so get wraps it itself. Only the company's base
		// rows with STATUS_KBN 1 remain. The inner joins also drop assets with no trade in the
		// year up to the month, and assets whose kind in that book has a depreciation method other
		// than 3, 7 or 9.
		return sql;
	}

	/**
	 * @param condition
	 * @param rs
	 * @return データ
	 * @throws Exception
	 */
	protected Appendix16_2Book mapping(Appendix16_2SearchCondition condition, ResultSet rs) throws Exception {

		// The header goes in before any detail. The final check reads only the last sheet, so the
		// book counts as empty when that sheet has no detail.
		Appendix16_2Book book = new Appendix16_2Book();
		book.setCondition(condition);
		book.addHeader(new Appendix16_2Header());

		// In per-asset mode each row becomes one detail, in result-set order. An output type that
		// matches neither branch adds nothing, so the method returns null.
		if (Appendix16SearchCondition.OutputType.Asset == condition.getOutputType()) {
			// 個別の場合
			while (rs.next()) {
				book.addDetail(this.get16_2Detail(rs));
			}
		}

		if (Appendix16SearchCondition.OutputType.AssetKind == condition.getOutputType()) {
			// 証別の場合
			String assetKindCode = null;
			// assetKindCode and before19 hold the previous row's group key. assetKindCode starts
			// as null, so the first row always opens a total without flushing one.
			int before19 = 0;
			Appendix16_2Detail sum = null;

			while (rs.next()) {
				Appendix16_2Detail detail = this.get16_2Detail(rs);

				// A new total starts whenever the kind code or the base-date flag differs from the
				// previous row. For example, rows (A,0), (A,0), (A,1), (B,1) give three totals.
				// equals is called on the current row's code, so ASSETKIND_CODE must not be null.
				if ((!detail.getAssetKindCode().equals(assetKindCode)) || (rs.getInt("BEFORE_TAX19") != before19)) {
					if (assetKindCode != null) {
						// 前の集計が終わったので明細に追加
						book.addDetail(sum);
					}
					// 資産種別コードか取得日の区分が変わったので新しい集計を始める
					sum = new Appendix16_2Detail();
				}

				assetKindCode = detail.getAssetKindCode();
				before19 = rs.getInt("BEFORE_TAX19");

				this.sumAmount(sum, detail);
			}

			if (sum != null) {
				// 最後の一件
				book.addDetail(sum);
			}
		}

		if (book.getLastSheet().getDetail() == null || book.getLastSheet().getDetail().isEmpty()) {
			// 一件もレコードがない場合ヌルを返す
			return null;
		}

		return book;
	}

	/**
	 * @param rs
	 * @return 証別償却資産一覧表 明細レコード
	 * @throws Exception
	 */
	protected Appendix16_2Detail get16_2Detail(ResultSet rs) throws Exception {

		// 表16(2)
		Appendix16_2Detail detail = new Appendix16_2Detail();

		// 減価償却計算クラス生成
		DepreciationMethodFactory factory = createDepreciationMethodFactory();
		// A new factory and rate getter are made for every row. The rates read later depend on
		// estimated life, and for the new rules also on acquisition date.
		DeprRateGetter depr = factory.createDeprRateGetter();

		detail.setAssetKindCode(rs.getString("ASSETKIND_CODE"));
		detail.setAssetKindName(rs.getString("ASSETKIND_NAME"));
		detail.setConstructionCode(rs.getString("CONS_CODE"));
		detail.setConstructionName(rs.getString("CONS_NAME"));
		detail.setAssetName(rs.getString("ASSET_NAME"));
		detail.setAcquiredDate(rs.getDate("SYUTOKU_DATE"));
		detail.setDeclaredDate(rs.getDate("SYUTOKU_DATE"));
		// getSelect has already chosen the changed life when one is recorded and non-zero, and the
		// original life otherwise.
		detail.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));

		// A null or zero current balance marks a disposed asset. Cost and balances then come from
		// the _S columns, which getSelect computes without subtracting the year's decreases.
		boolean nowSales = DecimalUtil.isNullOrZero(rs.getBigDecimal("NOW_AMOUNT"));
		detail.setCost(rs.getBigDecimal("COST"));
		detail.setAdvancedDepreciationCost(rs.getBigDecimal("ASSYUKU_COST"));

		if (nowSales) {
			detail.setCost(rs.getBigDecimal("COST_S"));
			detail.setAdvancedDepreciationCost(rs.getBigDecimal("ASSYUKU_COST_S"));
		}

		// 差引取得価額＝取得価額－圧縮額
		detail.setBalanceCost(detail.getCost().subtract(DecimalUtil.avoidNull(detail.getAdvancedDepreciationCost())));

		detail.setNowAmount(rs.getBigDecimal("NOW_AMOUNT"));
		detail.setAdvancedDepreciationNowAmount(rs.getBigDecimal("ASSYUKU_NOW_AMOUNT"));

		if (nowSales) {
			detail.setNowAmount(rs.getBigDecimal("NOW_AMOUNT_S"));
			detail.setAdvancedDepreciationNowAmount(rs.getBigDecimal("ASSYUKU_NOW_AMOUNT_S"));
		}

		// Zero advanced-depreciation figures are stored as null, here and in the next check. The
		// arithmetic below treats null as zero through avoidNull.
		if (DecimalUtil.isNullOrZero(detail.getAdvancedDepreciationNowAmount())) {
			detail.setAdvancedDepreciationNowAmount(null);
		}

		detail.setAdvancedDepreciationAmount(rs.getBigDecimal("ASSYUKU_DEPR_AMOUNT"));
		if (DecimalUtil.isNullOrZero(detail.getAdvancedDepreciationAmount())) {
			detail.setAdvancedDepreciationAmount(null);
		}

		// 差引現在高＝現在高－圧縮残高－圧縮償却額
		detail.setBalanceNowAmount(DecimalUtil.avoidNull(detail.getNowAmount())
			.subtract(DecimalUtil.avoidNull(detail.getAdvancedDepreciationNowAmount())).subtract(
				DecimalUtil.avoidNull(detail.getAdvancedDepreciationAmount())));

		// As an example of the two derived sums around this line: a balance of 1,000, an advanced
		// balance of 200 and advanced depreciation of 50 give a net balance of 750. With
		// depreciation of 100 and no opening excess, the beginning amount is 850.
		detail.setDepreciationAmount(rs.getBigDecimal("DEPR_AMOUNT"));
		// The SQL already floors this value at 0, so after the check the field is either null or
		// positive.
		detail.setOverDepreciationAmount(rs.getBigDecimal("BEGIN_OVER_DEPR_AMOUNT"));
		if (DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {
			detail.setOverDepreciationAmount(null);
		}

		// 期首高＝差引現在高＋償却額＋期首償却超過額
		detail.setBeginAmount(DecimalUtil.avoidNull(detail.getBalanceNowAmount())
			.add(DecimalUtil.avoidNull(detail.getDepreciationAmount()))
			.add(DecimalUtil.avoidNull(detail.getOverDepreciationAmount())));

		// 計算の元になる値＝期首高
		detail.setBaseAmount(detail.getBeginAmount());

		// The same date drives BEFORE_TAX19, so this branch matches mapping's group split.
		// SYUTOKU_DATE must be non-null here.
		if (detail.getAcquiredDate().compareTo(FaConst.LAW_DATE_20070401) < 0) {
			// 旧法計算

			// 差引取得価額の5％の額
			BigDecimal deprLimitValue = detail.getBalanceCost().subtract(
				DecimalUtil.truncateNum(detail.getBalanceCost().multiply(new BigDecimal("0.95")), 0));

			// The threshold is the balance cost minus its truncated 95% share: 1,000,000 minus
			// 950,000 gives 50,000.
			detail.setFivePercentOfBalanceCost(deprLimitValue);

			// The old rate is applied only when the beginning amount is above the threshold.
			// Otherwise the tax depreciation goes to the under-five-percent field and the rate
			// fields stay unset.
			if (detail.getBeginAmount().compareTo(detail.getFivePercentOfBalanceCost()) > 0) {
				// 期首高＞差引取得価額の5％

				detail.setOldDepreciationRate(depr.getOldFixPercentageRate(detail.getEstimatedLife()));

				detail.setCalculatedOldDepreciationAmount(DecimalUtil.truncateNum(detail.getBaseAmount()
					.multiply(detail.getOldDepreciationRate()), 0));

				// The old-rule total is the tax book's recorded depreciation, not the amount
				// calculated above.
				detail.setSumOldDepreciationAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));

			} else {
				// 差引取得価額の5％以下の場合
				detail.setCalculatedOldDepreciationAmountUnderFivePercent(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
			}

		} else {
			// 新法計算

			// 定率法の償却率
			detail.setNewDepreciationRate(depr.getFixPercentageRate(detail.getEstimatedLife(), detail
				.getAcquiredDate()));

			// 調整前償却額
			detail.setBeforeAdjustmentDepreciationAmount(DecimalUtil.truncateNum(detail.getBaseAmount().multiply(
				detail.getNewDepreciationRate()), 0));

			//保証率
			detail.setFixedPercentageGuaranteeRate(depr.getFixedPercentageGuaranteeRate(detail.getEstimatedLife(),
				detail.getAcquiredDate()));

			// 償却保証額
			detail.setFixedPercentageGuaranteeAmount(rs.getBigDecimal("DEPR_ASSURE_COST"));

			// The guarantee amount and revised cost come from the latest trade row. The revised
			// rate is looked up only when the revised cost is non-zero; otherwise both revised
			// fields stay unset.
			BigDecimal revisedBalanceCost = rs.getBigDecimal("REV_COST");

			if (!DecimalUtil.isNullOrZero(revisedBalanceCost)) {
				// 改定取得価額がある場合

				// 改定取得価額
				detail.setRevisedBalanceCost(revisedBalanceCost);

				// 改定償却率
				detail.setRevisedDepreciationRate(depr.getFixedPercentageReRate(detail.getEstimatedLife(), detail
					.getAcquiredDate()));
			}

			// 改定償却額
			detail.setRevisedDepreciationAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
			// In this branch, both fields take the tax book's recorded depreciation, whatever rate
			// applies.
			detail.setSumNewDepreciationAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));

		}
		// This limit is never null, because getSelect wraps DEPR_AMOUNT in NVL, and that keeps the
		// subtraction below free of nulls.
		detail.setNormalDepreciationLimitAmount(rs.getBigDecimal("TAX_DEPR_AMOUNT"));
		detail.setSumDepreciationLimitAmount(detail.getNormalDepreciationLimitAmount());

		// 計上額
		detail.setAccountDepreciationAmount(rs.getBigDecimal("DEPR_AMOUNT"));

		// [償却限度額－計上額：不足額]
		BigDecimal balance = detail.getSumDepreciationLimitAmount().subtract(detail.getAccountDepreciationAmount());

		// A positive balance is a shortfall and a negative one is an excess, each stored as a
		// positive value. A limit of 120 against 100 booked gives a shortfall of 20, and 100
		// against 130 gives an excess of 30. A zero balance leaves both unset.
		if (balance.compareTo(BigDecimal.ZERO) > 0) {
			detail.setAccountUnDepreciationAmount(balance);

		} else if (balance.compareTo(BigDecimal.ZERO) < 0) {
			detail.setAccountOverDepreciationAmount(balance.multiply(new BigDecimal("-1")));
		}

		// These deductions are recorded only when an opening excess exists. The shortfall is set
		// only when balance is positive, so the deducted shortfall equals balance.
		if (!DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {
			// 償却超過額がある場合

			if (!DecimalUtil.isNullOrZero(detail.getAccountUnDepreciationAmount())) {
				// 不足額
				detail.setByAccountUnDepreciationAmount(balance);
			}

			detail.setByAdvancedDepreciationAmount(rs.getBigDecimal("ASSYUKU_DEPR_AMOUNT"));
			if (DecimalUtil.isNullOrZero(detail.getByAdvancedDepreciationAmount())) {
				detail.setByAdvancedDepreciationAmount(null);
			}
		}

		// 計＝計上超過額＋償却超過額－不足額－圧縮償却額
		detail.setSumOverDepreciationAmount(DecimalUtil.avoidNull(detail.getAccountOverDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getOverDepreciationAmount())).subtract(
			DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount())).subtract(
			DecimalUtil.avoidNull(detail.getByAdvancedDepreciationAmount())));
		// Example: no booked excess, an opening excess of 50, a shortfall of 20 and advanced
		// depreciation of 10 give 0 + 50 - 20 - 10 = 20. The total is cleared only when both it
		// and the opening excess are null or zero.
		if (DecimalUtil.isNullOrZero(detail.getSumOverDepreciationAmount())
			&& DecimalUtil.isNullOrZero(detail.getOverDepreciationAmount())) {
			detail.setSumOverDepreciationAmount(null);
		}

		// For a disposed asset the total moves into the shortfall field: a shortfall of 0 and a
		// total of 20 leave 20 there, and the total is cleared.
		if (nowSales) {
			BigDecimal audAmount = DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount());
			BigDecimal ovrAmount = DecimalUtil.avoidNull(detail.getSumOverDepreciationAmount());

			// 除売時は計を不足額に加算
			detail.setByAccountUnDepreciationAmount(audAmount.add(ovrAmount));

			if (DecimalUtil.isNullOrZero(detail.getByAccountUnDepreciationAmount())) {
				// ゼロならヌル
				detail.setByAccountUnDepreciationAmount(null);
			}

			// 計は除売却の場合表示しない
			detail.setSumOverDepreciationAmount(null);
		}

		return detail;
	}

	/**
	 * 集計
	 * 
	 * @param sum 集計先
	 * @param detail 追加元データ
	 * @throws Exception
	 */
	protected void sumAmount(Appendix16_2Detail sum, Appendix16_2Detail detail) throws Exception {

		// Called once per detail of a group, and each call copies in that detail's kind code and
		// name. Nulls count as zero, so every summed field of the total is non-null after the
		// first call. Rates, dates, estimated life and the new-rule calculated and guarantee
		// fields are not summed and stay unset on the total.
		sum.setAssetKindCode(detail.getAssetKindCode());
		sum.setAssetKindName(detail.getAssetKindName());
		sum.setCost(DecimalUtil.avoidNull(sum.getCost()).add(DecimalUtil.avoidNull(detail.getCost())));
		sum.setAdvancedDepreciationCost(DecimalUtil.avoidNull(sum.getAdvancedDepreciationCost()).add(
			DecimalUtil.avoidNull(detail.getAdvancedDepreciationCost())));
		sum.setBalanceCost(DecimalUtil.avoidNull(sum.getBalanceCost()).add(
			DecimalUtil.avoidNull(detail.getBalanceCost())));
		sum.setNowAmount(DecimalUtil.avoidNull(sum.getNowAmount()).add(DecimalUtil.avoidNull(detail.getNowAmount())));
		sum.setAdvancedDepreciationNowAmount(DecimalUtil.avoidNull(sum.getAdvancedDepreciationNowAmount()).add(
			DecimalUtil.avoidNull(detail.getAdvancedDepreciationNowAmount())));
		sum.setAdvancedDepreciationAmount(DecimalUtil.avoidNull(sum.getAdvancedDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getAdvancedDepreciationAmount())));
		sum.setBalanceNowAmount(DecimalUtil.avoidNull(sum.getBalanceNowAmount()).add(
			DecimalUtil.avoidNull(detail.getBalanceNowAmount())));
		sum.setDepreciationAmount(DecimalUtil.avoidNull(sum.getDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getDepreciationAmount())));
		sum.setOverDepreciationAmount(DecimalUtil.avoidNull(sum.getOverDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getOverDepreciationAmount())));
		sum.setBeginAmount(DecimalUtil.avoidNull(sum.getBeginAmount()).add(
			DecimalUtil.avoidNull(detail.getBeginAmount())));
		sum.setCalculatedOldDepreciationAmount(DecimalUtil.avoidNull(sum.getCalculatedOldDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getCalculatedOldDepreciationAmount())));
		sum.setSumOldDepreciationAmount(DecimalUtil.avoidNull(sum.getSumOldDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getSumOldDepreciationAmount())));
		sum.setCalculatedOldDepreciationAmountUnderFivePercent(DecimalUtil.avoidNull(
			sum.getCalculatedOldDepreciationAmountUnderFivePercent()).add(
			DecimalUtil.avoidNull(detail.getCalculatedOldDepreciationAmountUnderFivePercent())));
		sum.setSumNewDepreciationAmount(DecimalUtil.avoidNull(sum.getSumNewDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getSumNewDepreciationAmount())));
		sum.setNormalDepreciationLimitAmount(DecimalUtil.avoidNull(sum.getNormalDepreciationLimitAmount()).add(
			DecimalUtil.avoidNull(detail.getNormalDepreciationLimitAmount())));
		sum.setSumDepreciationLimitAmount(DecimalUtil.avoidNull(sum.getSumDepreciationLimitAmount()).add(
			DecimalUtil.avoidNull(detail.getSumDepreciationLimitAmount())));
		sum.setAccountDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getAccountDepreciationAmount())));
		sum.setAccountUnDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountUnDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getAccountUnDepreciationAmount())));
		sum.setAccountOverDepreciationAmount(DecimalUtil.avoidNull(sum.getAccountOverDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getAccountOverDepreciationAmount())));
		sum.setByAccountUnDepreciationAmount(DecimalUtil.avoidNull(sum.getByAccountUnDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getByAccountUnDepreciationAmount())));
		sum.setByAdvancedDepreciationAmount(DecimalUtil.avoidNull(sum.getByAdvancedDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getByAdvancedDepreciationAmount())));
		sum.setSumOverDepreciationAmount(DecimalUtil.avoidNull(sum.getSumOverDepreciationAmount()).add(
			DecimalUtil.avoidNull(detail.getSumOverDepreciationAmount())));
	}

	/**
	 * 減価償却計算クラス生成
	 * 
	 * @return 減価償却計算クラス
	 */
	protected DepreciationMethodFactory createDepreciationMethodFactory() {
		// Looks up the factory by component name through getComponent, which is inherited from
		// TModel. Because the method is protected, a subclass can supply another factory.
		return (DepreciationMethodFactory) this.getComponent("DepreciationMethodFactory");
	}
}
