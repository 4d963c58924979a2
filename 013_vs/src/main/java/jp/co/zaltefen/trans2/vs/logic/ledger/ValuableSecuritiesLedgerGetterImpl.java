/*
 * Builds the valuable-securities ledger for one company, book and target date by staging rows in
 * the work table T_VS0060 and then reading them back in print order. get runs four SQL steps in a
 * fixed order on one connection: it empties the table, inserts detail rows, inserts kind totals,
 * then inserts class totals built from the detail rows only. A detail row is inserted for each
 * security whose latest trade up to the date is a valuation-profit, valuation-loss or impairment
 * entry dated exactly on that date. The final query joins VS_KIND_MST, CUR_MST, BMN_MST and
 * TRI_MST, and the read loop turns each row into a header and/or a detail through the mapping
 * method chosen by ROW_TYPE 0, 1 or 2. Each mapping method copies the _T amounts as they are and
 * takes either the _K or the _F column for the second amount, depending on the condition's
 * currency type.
 */
package jp.co.zaltefen.trans2.vs.logic.ledger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * 有価証券台帳クラスソースファイル
 */
public class ValuableSecuritiesLedgerGetterImpl extends TModel implements ValuableSecuritiesLedgerGetter {

	/**
	 * Returns a VsLedgerBook whose rows follow the order class, kind, row type, VS_ID. Any
	 * exception, SQL or otherwise, is rethrown wrapped in TException, and the connection is closed
	 * in the finally block whatever the outcome.
	 */
	@Override
	public VsLedgerBook get(VsLedgerGetterCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {

			// 台帳一時テーブル削除
			SQLCreator delete = new SQLCreator();
			// Removes every row of the work table, with no WHERE clause, so each call rebuilds it
			// from empty; the kind-total step below relies on this, because it sums every row
			// present in the table.
			delete.add("DELETE FROM T_VS0060");
			DBUtil.execute(conn, delete);

			// 明細情報登録処理
			SQLCreator insertSql = new SQLCreator();
			// The column list must match the SELECT list below position by position. SAGAKU and
			// DEF_TAX are filled by CASE expressions, and ROW_TYPE gets the literal 0.
			insertSql.add("INSERT INTO T_VS0060 (");
			insertSql.add("KAI_CODE,");
			insertSql.add("VS_ID,");
			insertSql.add("VS_NAME,");
			insertSql.add("VS_KIND_CODE,");
			insertSql.add("VS_CLASS_KBN,");
			insertSql.add("VS_TRI_CODE,");
			insertSql.add("VS_DEP_CODE,");
			insertSql.add("REDM_DATE,");
			insertSql.add("CUR_CODE,");
			insertSql.add("TERM_KBN,");
			insertSql.add("BOOK_NO,");
			insertSql.add("TRADE_KBN,");
			insertSql.add("TRANSACT_DATE,");
			insertSql.add("CUR_RATE,");
			insertSql.add("FUNC_RATE,");
			insertSql.add("PRE_BOOK_VALUE_T,");
			insertSql.add("PRE_BOOK_VALUE_K,");
			insertSql.add("PRE_BOOK_VALUE_F,");
			insertSql.add("INC_DEC_BOOK_VALUE_T,");
			insertSql.add("INC_DEC_BOOK_VALUE_K,");
			insertSql.add("INC_DEC_BOOK_VALUE_F,");
			insertSql.add("MARKET_VALUE_T,");
			insertSql.add("MARKET_VALUE_K,");
			insertSql.add("MARKET_VALUE_F,");
			insertSql.add("SAGAKU_T,");
			insertSql.add("SAGAKU_K,");
			insertSql.add("SAGAKU_F,");
			insertSql.add("DEF_TAX_T,");
			insertSql.add("DEF_TAX_K,");
			insertSql.add("DEF_TAX_F,");
			insertSql.add("IMPAIR_LOSS_T,");
			insertSql.add("IMPAIR_LOSS_K,");
			insertSql.add("IMPAIR_LOSS_F,");
			insertSql.add("SUM_LOT,");
			insertSql.add("SUM_ACQ_T,");
			insertSql.add("SUM_ACQ_K,");
			insertSql.add("SUM_ACQ_F,");
			insertSql.add("SUM_BOOK_T,");
			insertSql.add("SUM_BOOK_K,");
			insertSql.add("SUM_BOOK_F,");
			insertSql.add("ROW_TYPE");
			insertSql.add(")");
			insertSql.add("SELECT");
			insertSql.add("base.KAI_CODE,");
			insertSql.add("base.VS_ID,");
			insertSql.add("base.VS_NAME,");
			insertSql.add("base.VS_KIND_CODE,");
			insertSql.add("kind.VS_CLASS_KBN,");
			insertSql.add("base.VS_TRI_CODE,");
			insertSql.add("base.VS_DEP_CODE,");
			insertSql.add("base.REDM_DATE,");
			insertSql.add("base.CUR_CODE,");
			insertSql.add("base.TERM_KBN,");
			insertSql.add("currenttrade.BOOK_NO,");
			insertSql.add("currenttrade.TRADE_KBN,");
			insertSql.add("currenttrade.TRANSACT_DATE,");
			insertSql.add("currenttrade.CUR_RATE,");
			insertSql.add("currenttrade.FUNC_RATE,");
			insertSql.add("currenttrade.PRE_BOOK_VALUE_T,");
			insertSql.add("currenttrade.PRE_BOOK_VALUE_K,");
			insertSql.add("currenttrade.PRE_BOOK_VALUE_F,");
			insertSql.add("currenttrade.INC_DEC_BOOK_VALUE_T,");
			insertSql.add("currenttrade.INC_DEC_BOOK_VALUE_K,");
			insertSql.add("currenttrade.INC_DEC_BOOK_VALUE_F,");
			insertSql.add("currenttrade.MARKET_VALUE_T,");
			insertSql.add("currenttrade.MARKET_VALUE_K,");
			insertSql.add("currenttrade.MARKET_VALUE_F,");

			// 差額 を算出
			// 評価益 の場合、増減帳簿価額−繰延税金負債
			// 評価損 の場合、増減帳簿価額＋繰延税金資産
			insertSql.add("CASE currenttrade.TRADE_KBN");
			// Each trade kind is bound as a parameter with the enum value. Worked example for a
			// profit: INC_DEC_BOOK_VALUE_T 1000 and DEF_TAX_LIABI_T 300 give SAGAKU_T 700. For a
			// loss, INC_DEC_BOOK_VALUE_T -1000 and DEF_TAX_ASSET_T 300 give -700. An impairment
			// row gets 0.
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_T - currenttrade.DEF_TAX_LIABI_T ");
			insertSql.add("WHEN  ?", TransactionDivision.MTM_LOSS.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_T + currenttrade.DEF_TAX_ASSET_T ELSE");
			// 0 とする
			insertSql.add("0 END,");
			insertSql.add("");
			// The same rule is repeated for the _K columns here and for the _F columns further
			// down; the three CASE blocks must stay in step, or the amounts of one row will
			// disagree between currencies.
			insertSql.add("CASE currenttrade.TRADE_KBN");
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_K - currenttrade.DEF_TAX_LIABI_K ");
			insertSql.add("WHEN ?", TransactionDivision.MTM_LOSS.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_K + currenttrade.DEF_TAX_ASSET_K ELSE");
			// 0 とする
			insertSql.add("0 END,");
			insertSql.add("");
			insertSql.add("CASE currenttrade.TRADE_KBN");
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_F - currenttrade.DEF_TAX_LIABI_F ");
			insertSql.add("WHEN ?", TransactionDivision.MTM_LOSS.value);
			insertSql.add("THEN currenttrade.INC_DEC_BOOK_VALUE_F + currenttrade.DEF_TAX_ASSET_F ELSE");
			// 0 とする
			insertSql.add("0 END,");
			insertSql.add("");

			// DEF_TAX is stored with a sign: the liability as is for a profit, and the asset
			// negated for a loss. With the figures above, DEF_TAX_T is 300 for the profit and -300
			// for the loss, so SAGAKU plus DEF_TAX gives back INC_DEC_BOOK_VALUE in both cases
			// (700+300, -700-300).
			insertSql.add("CASE currenttrade.TRADE_KBN ");
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			// 評価益の場合、繰延税金負債
			insertSql.add("THEN currenttrade.DEF_TAX_LIABI_T ");
			insertSql.add("WHEN ?", TransactionDivision.MTM_LOSS.value);
			// 評価損の場合、繰延税金資産の符号反転
			insertSql.add("THEN currenttrade.DEF_TAX_ASSET_T * -1 ELSE");
			// それ以外の場合 0 とする
			insertSql.add("0 END,");
			insertSql.add("");
			insertSql.add("CASE currenttrade.TRADE_KBN");
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("THEN currenttrade.DEF_TAX_LIABI_K ");
			insertSql.add("WHEN ?", TransactionDivision.MTM_LOSS.value);
			insertSql.add("THEN currenttrade.DEF_TAX_ASSET_K * -1 ELSE");
			insertSql.add("0 END,");
			insertSql.add("");
			insertSql.add("CASE currenttrade.TRADE_KBN");
			insertSql.add("WHEN ?", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("THEN currenttrade.DEF_TAX_LIABI_F ");

			insertSql.add("WHEN ?", TransactionDivision.MTM_LOSS.value);
			insertSql.add("THEN currenttrade.DEF_TAX_ASSET_F * -1 ELSE ");
			insertSql.add("0 END,");
			insertSql.add("");
			// 減損損失 を含める
			insertSql.add("currenttrade.IMPAIR_LOSS_T,");
			insertSql.add("currenttrade.IMPAIR_LOSS_K,");
			insertSql.add("currenttrade.IMPAIR_LOSS_F,");
			// The SUM_* values come from the per-book aggregate joined below, so they total every
			// non-deleted trade up to the date, not just the latest one.
			insertSql.add("sum.SUM_LOT,");
			insertSql.add("sum.SUM_ACQ_T,");
			insertSql.add("sum.SUM_ACQ_K,");
			insertSql.add("sum.SUM_ACQ_F,");
			insertSql.add("sum.SUM_BOOK_T,");
			insertSql.add("sum.SUM_BOOK_K,");
			insertSql.add("sum.SUM_BOOK_F,");
			// ROW_TYPE 0 marks a detail row; the class-total insert filters on it and the read
			// loop maps it with mappingDetail.
			insertSql.add("0");
			// The LEFT join keeps securities that have no kind master row; for them VS_CLASS_KBN
			// is null.
			insertSql.add("FROM VS_BASE_DTL base");
			insertSql.add("LEFT OUTER JOIN VS_KIND_MST kind");
			insertSql.add("ON base.KAI_CODE = kind.KAI_CODE");
			insertSql.add("AND base.VS_KIND_CODE = kind.VS_KIND_CODE");

			// 対象日以前の最新取引情報の取得
			insertSql.add("INNER JOIN ");
			// currenttrade ranks, for each KAI_CODE, VS_ID and BOOK_NO, the non-deleted trades
			// dated on or before the target date by TRADE_NO descending, and joins only rank 1.
			// The latest trade is therefore chosen by TRADE_NO, not by TRANSACT_DATE: if trades 5
			// and 7 both qualify, trade 7 is kept even when it carries the earlier date.
			insertSql.add("(SELECT alltrade.* FROM VS_TRADE_DTL alltrade");
			insertSql.add("INNER JOIN (SELECT KAI_CODE, VS_ID, BOOK_NO, TRADE_NO, ");
			insertSql.add("ROW_NUMBER() OVER (PARTITION BY KAI_CODE, VS_ID, BOOK_NO ORDER BY TRADE_NO DESC) ROWNO");
			insertSql.add("FROM VS_TRADE_DTL");
			insertSql.add("WHERE DEL_FLG = ?", DeleteFlag.Entry.value);
			// The target date is bound here, in the sum filter and in the final WHERE; all three
			// must use the same date, or the latest trade and the running totals would cover
			// different periods.
			insertSql.add("AND TRANSACT_DATE <= ?) rowNo", condition.getDate());
			insertSql.add("ON alltrade.KAI_CODE = rowNo.KAI_CODE");
			insertSql.add("AND alltrade.VS_ID = rowNO.VS_ID");
			insertSql.add("AND alltrade.BOOK_NO = rowNo.BOOK_NO");
			insertSql.add("AND alltrade.TRADE_NO = rowNo.TRADE_NO");
			insertSql.add("AND rowNO.ROWNO = 1) currenttrade");
			// The INNER join drops any security that has no qualifying trade. The TRADE_KBN list
			// also drops a security whose latest trade is not profit, loss or impairment; an
			// earlier valuation trade is not used in that case.
			insertSql.add("ON base.KAI_CODE = currenttrade.KAI_CODE");
			insertSql.add("AND base.VS_ID = currenttrade.VS_ID");
			insertSql.add("AND currenttrade.TRADE_KBN IN (?, ", TransactionDivision.MTM_PROFIT.value);
			insertSql.add("?, ", TransactionDivision.MTM_LOSS.value);
			insertSql.add("?)", TransactionDivision.Impairment.value);

			// 対象日以前の取引のSUMを取得
			insertSql.add("INNER JOIN (SELECT");
			insertSql.add("KAI_CODE,");
			insertSql.add("VS_ID,");
			insertSql.add("BOOK_NO,");
			insertSql.add("SUM(INC_DEC_LOT) SUM_LOT,");
			insertSql.add("SUM(INC_DEC_ACQ_VALUE_T) SUM_ACQ_T,");
			insertSql.add("SUM(INC_DEC_ACQ_VALUE_K) SUM_ACQ_K,");
			insertSql.add("SUM(INC_DEC_ACQ_VALUE_F) SUM_ACQ_F,");
			insertSql.add("SUM(INC_DEC_BOOK_VALUE_T) SUM_BOOK_T,");
			insertSql.add("SUM(INC_DEC_BOOK_VALUE_K) SUM_BOOK_K,");
			insertSql.add("SUM(INC_DEC_BOOK_VALUE_F) SUM_BOOK_F");
			insertSql.add("FROM VS_TRADE_DTL");
			insertSql.add("WHERE DEL_FLG = ?", DeleteFlag.Entry.value);
			insertSql.add("AND TRANSACT_DATE <= ?", condition.getDate());
			insertSql.add("GROUP BY KAI_CODE, VS_ID, BOOK_NO) sum");
			insertSql.add("ON currenttrade.KAI_CODE = sum.KAI_CODE");
			insertSql.add("AND currenttrade.VS_ID = sum.VS_ID");
			insertSql.add("AND currenttrade.BOOK_NO = sum.BOOK_NO");
			// The company and the book must be set in the condition, since both are dereferenced
			// here. The VS_ID bounds are inclusive, and each is skipped when null or empty, so
			// leaving both empty selects every security of the book.
			insertSql.add("WHERE base.KAI_CODE = ?", condition.getCompany().getCode());
			insertSql.add("AND currenttrade.BOOK_NO = ?", condition.getBook().getBOOK_NO());
			if (!Util.isNullOrEmpty(condition.getFromVsID())) {
				insertSql.add("AND base.VS_ID >= ?", condition.getFromVsID());
			}
			if (!Util.isNullOrEmpty(condition.getToVsID())) {
				insertSql.add("AND base.VS_ID <= ?", condition.getToVsID());
			}
			// 最新取引が対象日のものだけ選択
			insertSql.add("AND currenttrade.TRANSACT_DATE = ?", condition.getDate());
			// Detail rows must be in the table before the two total steps run, because both read
			// them back from T_VS0060.
			DBUtil.execute(conn, insertSql);

			// 有価証券種類計登録処理
			SQLCreator categorySql = new SQLCreator();
			// Kind totals group every row present at this point, which are only the ROW_TYPE 0
			// rows, by company, book, class and kind, and write them back as ROW_TYPE 1. VS_ID,
			// the names, the currency and the dates are left null in these rows.
			categorySql.add("INSERT INTO T_VS0060 (");
			categorySql.add("KAI_CODE,");
			categorySql.add("VS_KIND_CODE,");
			categorySql.add("VS_CLASS_KBN,");
			categorySql.add("BOOK_NO,");
			categorySql.add("PRE_BOOK_VALUE_T,");
			categorySql.add("PRE_BOOK_VALUE_K,");
			categorySql.add("PRE_BOOK_VALUE_F,");
			categorySql.add("INC_DEC_BOOK_VALUE_T,");
			categorySql.add("INC_DEC_BOOK_VALUE_K,");
			categorySql.add("INC_DEC_BOOK_VALUE_F,");
			categorySql.add("MARKET_VALUE_T,");
			categorySql.add("MARKET_VALUE_K,");
			categorySql.add("MARKET_VALUE_F,");
			categorySql.add("SAGAKU_T,");
			categorySql.add("SAGAKU_K,");
			categorySql.add("SAGAKU_F,");
			categorySql.add("DEF_TAX_T,");
			categorySql.add("DEF_TAX_K,");
			categorySql.add("DEF_TAX_F,");
			categorySql.add("IMPAIR_LOSS_T,");
			categorySql.add("IMPAIR_LOSS_K,");
			categorySql.add("IMPAIR_LOSS_F,");
			categorySql.add("SUM_LOT,");
			categorySql.add("SUM_ACQ_T,");
			categorySql.add("SUM_ACQ_K,");
			categorySql.add("SUM_ACQ_F,");
			categorySql.add("SUM_BOOK_T,");
			categorySql.add("SUM_BOOK_K,");
			categorySql.add("SUM_BOOK_F,");
			categorySql.add("ROW_TYPE");
			categorySql.add(")");
			categorySql.add("SELECT");
			categorySql.add("KAI_CODE,");
			categorySql.add("VS_KIND_CODE,");
			categorySql.add("VS_CLASS_KBN,");
			categorySql.add("BOOK_NO,");
			// The totals sum PRE_BOOK_VALUE, which is the book value the detail mapping shows for
			// profit, loss and impairment rows; those are the only kinds inserted above, so the
			// totals match the detail figures.
			categorySql.add("SUM(PRE_BOOK_VALUE_T),");
			categorySql.add("SUM(PRE_BOOK_VALUE_K),");
			categorySql.add("SUM(PRE_BOOK_VALUE_F),");
			categorySql.add("SUM(INC_DEC_BOOK_VALUE_T),");
			categorySql.add("SUM(INC_DEC_BOOK_VALUE_K),");
			categorySql.add("SUM(INC_DEC_BOOK_VALUE_F),");
			categorySql.add("SUM(MARKET_VALUE_T),");
			categorySql.add("SUM(MARKET_VALUE_K),");
			categorySql.add("SUM(MARKET_VALUE_F),");
			categorySql.add("SUM(SAGAKU_T),");
			categorySql.add("SUM(SAGAKU_K),");
			categorySql.add("SUM(SAGAKU_F),");
			categorySql.add("SUM(DEF_TAX_T),");
			categorySql.add("SUM(DEF_TAX_K),");
			categorySql.add("SUM(DEF_TAX_F),");
			categorySql.add("SUM(IMPAIR_LOSS_T),");
			categorySql.add("SUM(IMPAIR_LOSS_K),");
			categorySql.add("SUM(IMPAIR_LOSS_F),");
			categorySql.add("SUM(SUM_LOT),");
			categorySql.add("SUM(SUM_ACQ_T),");
			categorySql.add("SUM(SUM_ACQ_K),");
			categorySql.add("SUM(SUM_ACQ_F),");
			categorySql.add("SUM(SUM_BOOK_T),");
			categorySql.add("SUM(SUM_BOOK_K),");
			categorySql.add("SUM(SUM_BOOK_F),");
			categorySql.add("1");
			categorySql.add("FROM T_VS0060");
			categorySql.add("GROUP BY KAI_CODE, BOOK_NO, VS_CLASS_KBN, VS_KIND_CODE");
			DBUtil.execute(conn, categorySql);

			// 区分計登録処理
			SQLCreator classSql = new SQLCreator();
			// Class totals are written as ROW_TYPE 2, grouped by company, book and class; their
			// kind code is null as well.
			classSql.add("INSERT INTO T_VS0060 (");
			classSql.add("KAI_CODE,");
			classSql.add("VS_CLASS_KBN,");
			classSql.add("BOOK_NO,");
			classSql.add("PRE_BOOK_VALUE_T,");
			classSql.add("PRE_BOOK_VALUE_K,");
			classSql.add("PRE_BOOK_VALUE_F,");
			classSql.add("INC_DEC_BOOK_VALUE_T,");
			classSql.add("INC_DEC_BOOK_VALUE_K,");
			classSql.add("INC_DEC_BOOK_VALUE_F,");
			classSql.add("MARKET_VALUE_T,");
			classSql.add("MARKET_VALUE_K,");
			classSql.add("MARKET_VALUE_F,");
			classSql.add("SAGAKU_T,");
			classSql.add("SAGAKU_K,");
			classSql.add("SAGAKU_F,");
			classSql.add("DEF_TAX_T,");
			classSql.add("DEF_TAX_K,");
			classSql.add("DEF_TAX_F,");
			classSql.add("IMPAIR_LOSS_T,");
			classSql.add("IMPAIR_LOSS_K,");
			classSql.add("IMPAIR_LOSS_F,");
			classSql.add("SUM_LOT,");
			classSql.add("SUM_ACQ_T,");
			classSql.add("SUM_ACQ_K,");
			classSql.add("SUM_ACQ_F,");
			classSql.add("SUM_BOOK_T,");
			classSql.add("SUM_BOOK_K,");
			classSql.add("SUM_BOOK_F,");
			classSql.add("ROW_TYPE");
			classSql.add(")");
			classSql.add("SELECT");
			classSql.add("KAI_CODE,");
			classSql.add("VS_CLASS_KBN,");
			classSql.add("BOOK_NO,");
			classSql.add("SUM(PRE_BOOK_VALUE_T),");
			classSql.add("SUM(PRE_BOOK_VALUE_K),");
			classSql.add("SUM(PRE_BOOK_VALUE_F),");
			classSql.add("SUM(INC_DEC_BOOK_VALUE_T),");
			classSql.add("SUM(INC_DEC_BOOK_VALUE_K),");
			classSql.add("SUM(INC_DEC_BOOK_VALUE_F),");
			classSql.add("SUM(MARKET_VALUE_T),");
			classSql.add("SUM(MARKET_VALUE_K),");
			classSql.add("SUM(MARKET_VALUE_F),");
			classSql.add("SUM(SAGAKU_T),");
			classSql.add("SUM(SAGAKU_K),");
			classSql.add("SUM(SAGAKU_F),");
			classSql.add("SUM(DEF_TAX_T),");
			classSql.add("SUM(DEF_TAX_K),");
			classSql.add("SUM(DEF_TAX_F),");
			classSql.add("SUM(IMPAIR_LOSS_T),");
			classSql.add("SUM(IMPAIR_LOSS_K),");
			classSql.add("SUM(IMPAIR_LOSS_F),");
			classSql.add("SUM(SUM_LOT),");
			classSql.add("SUM(SUM_ACQ_T),");
			classSql.add("SUM(SUM_ACQ_K),");
			classSql.add("SUM(SUM_ACQ_F),");
			classSql.add("SUM(SUM_BOOK_T),");
			classSql.add("SUM(SUM_BOOK_K),");
			classSql.add("SUM(SUM_BOOK_F),");
			classSql.add("2");
			classSql.add("FROM T_VS0060 t");
			classSql.add("");

			// This filter is needed because the kind totals are already in the table; without it
			// each amount would be counted twice. For example, details of 100 and 200 would
			// produce a class total of 600 instead of 300.
			classSql.add("WHERE ROW_TYPE = 0");

			classSql.add("GROUP BY KAI_CODE, BOOK_NO, VS_CLASS_KBN");
			DBUtil.execute(conn, classSql);

			// 台帳データを取得
			SQLCreator select = new SQLCreator();
			// Reads back all three row types together. The master joins are LEFT, so total rows,
			// whose codes are null, still come through, with null names.
			select.add("SELECT");
			select.add("t.KAI_CODE,");
			select.add("t.VS_ID,");
			select.add("t.VS_NAME,");
			select.add("t.VS_KIND_CODE,");
			select.add("kind.VS_KIND_NAME,");
			select.add("t.VS_CLASS_KBN,");
			select.add("t.VS_TRI_CODE,");
			select.add("tri.TRI_NAME,");
			select.add("t.VS_DEP_CODE,");
			select.add("b.DEP_NAME,");
			select.add("t.REDM_DATE,");
			select.add("t.CUR_CODE,");
			select.add("cur.DEC_KETA,");
			select.add("t.TERM_KBN,");
			select.add("t.BOOK_NO,");
			select.add("t.TRADE_KBN,");
			select.add("t.TRANSACT_DATE,");
			select.add("t.CUR_RATE,");
			select.add("t.FUNC_RATE,");
			select.add("t.PRE_BOOK_VALUE_T,");
			select.add("t.PRE_BOOK_VALUE_K,");
			select.add("t.PRE_BOOK_VALUE_F,");
			select.add("t.INC_DEC_BOOK_VALUE_T,");
			select.add("t.INC_DEC_BOOK_VALUE_K,");
			select.add("t.INC_DEC_BOOK_VALUE_F,");
			select.add("t.MARKET_VALUE_T,");
			select.add("t.MARKET_VALUE_K,");
			select.add("t.MARKET_VALUE_F,");
			select.add("t.SAGAKU_T,");
			select.add("t.SAGAKU_K,");
			select.add("t.SAGAKU_F,");
			select.add("t.DEF_TAX_T,");
			select.add("t.DEF_TAX_K,");
			select.add("t.DEF_TAX_F,");
			select.add("t.IMPAIR_LOSS_T,");
			select.add("t.IMPAIR_LOSS_K,");
			select.add("t.IMPAIR_LOSS_F,");
			select.add("t.SUM_LOT,");
			select.add("t.SUM_ACQ_T,");
			select.add("t.SUM_ACQ_K,");
			select.add("t.SUM_ACQ_F,");
			select.add("t.SUM_BOOK_T,");
			select.add("t.SUM_BOOK_K,");
			select.add("t.SUM_BOOK_F,");
			select.add("t.ROW_TYPE");
			select.add("FROM T_VS0060 t");
			select.add("LEFT OUTER JOIN VS_KIND_MST kind");
			select.add("ON t.KAI_CODE = kind.KAI_CODE");
			select.add("AND t.VS_KIND_CODE = kind.VS_KIND_CODE");
			select.add("LEFT OUTER JOIN CUR_MST cur");
			select.add("ON t.KAI_CODE = cur.KAI_CODE");
			select.add("AND t.CUR_CODE = cur.CUR_CODE");
			select.add("LEFT OUTER JOIN BMN_MST b");
			select.add("ON t.KAI_CODE = b.KAI_CODE");
			select.add("AND t.VS_DEP_CODE = b.DEP_CODE");
			select.add("LEFT OUTER JOIN TRI_MST tri");
			select.add("ON t.KAI_CODE = tri.KAI_CODE");
			select.add("AND t.VS_TRI_CODE = tri.TRI_CODE");
			// The ordering drives the loop: within each class, the kind groups come with their
			// ROW_TYPE 0 rows (sorted by VS_ID) before their ROW_TYPE 1 total. The class-total row
			// has a null VS_KIND_CODE, so whether it appears before or after the kinds of its
			// class depends on where the database sorts nulls.
			select.add("ORDER BY VS_CLASS_KBN, VS_KIND_CODE, ROW_TYPE, VS_ID");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, select);

			VsLedgerBook book = new VsLedgerBook();
			book.setCondition(condition);
			book.setMaxRowCount(30);

			// Holds the class of the previous row. Starting from null makes the first row open a
			// header, and each later change of VS_CLASS_KBN opens a new one.
			Classification vsClass = null;

			while (rs.next()) {
				// getInt returns 0 for a null VS_CLASS_KBN, so securities without a kind master
				// row are grouped under whatever class 0 gives.
				if (!Classification.getType(rs.getInt("VS_CLASS_KBN")).equals(vsClass)) {
					book.addHeader(mappingHeader(rs));
				}
				// One mapper runs per row. All inserted rows carry ROW_TYPE 0, 1 or 2, so every
				// row adds a detail.
				if (rs.getInt("ROW_TYPE") == 0) {
					book.addDetail(mappingDetail(rs, condition), 3);
				}
				if (rs.getInt("ROW_TYPE") == 1) {
					book.addDetail(mappingDetailByCategory(rs, condition), 2);
				}
				if (rs.getInt("ROW_TYPE") == 2) {
					book.addDetail(mappingDetailByClass(rs, condition), 2);
				}

				// Updated only after the row is added, so the comparison above always looks at the
				// previous row's class.
				vsClass = Classification.getType(rs.getInt("VS_CLASS_KBN"));
			}

			// The result set and statement are closed here, before the book is returned; the
			// connection is closed in the finally block.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return book;
		} catch (Exception ex) {
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 区分計情報をセット
	 * @param rs
	 * @param condition
	 * @return LedgerSheetDetail
	 * @throws SQLException
	 */
	private LedgerSheetDetail mappingDetailByClass(ResultSet rs, VsLedgerGetterCondition condition) throws SQLException {
		// Maps a ROW_TYPE 2 row. For these rows VS_ID, VS_NAME, the kind code and name, the
		// currency code and the redemption date are all null, and the currency gets a code only,
		// with no decimal places.
		VsLedgerDetail detail = new VsLedgerDetail();
		detail.setRowType(VsLedgerDetail.RowType.CLASS);
		detail.setVsId(rs.getString("VS_ID"));
		detail.setVsName(rs.getString("VS_NAME"));
		detail.setCategCode(rs.getString("VS_KIND_CODE"));
		detail.setCategName(rs.getString("VS_KIND_NAME"));
		Currency currency = new Currency();
		currency.setCode(rs.getString("CUR_CODE"));
		detail.setCurrency(currency);
		detail.setRedemptionDate(rs.getDate("REDM_DATE"));
		detail.setLot(rs.getBigDecimal("SUM_LOT"));
		detail.setSyutoku_t(rs.getBigDecimal("SUM_ACQ_T"));
		// isKey selects the _K columns, and otherwise the _F columns; the _T amounts are set in
		// either case.
		boolean isKey = condition.getCurrencyType().isKey();
		detail.setSyutoku(isKey ? rs.getBigDecimal("SUM_ACQ_K") : rs.getBigDecimal("SUM_ACQ_F"));
		// The book value shown for a total is the summed PRE_BOOK_VALUE, which matches the detail
		// rows it was built from.
		detail.setBoka_t(rs.getBigDecimal("PRE_BOOK_VALUE_T"));
		detail.setBoka(isKey ? rs.getBigDecimal("PRE_BOOK_VALUE_K") : rs.getBigDecimal("PRE_BOOK_VALUE_F"));
		detail.setMarketValue_t(rs.getBigDecimal("MARKET_VALUE_T"));
		detail.setMarketValue(isKey ? rs.getBigDecimal("MARKET_VALUE_K") : rs.getBigDecimal("MARKET_VALUE_F"));
		detail.setKurizei_t(rs.getBigDecimal("DEF_TAX_T"));
		detail.setKurizei(isKey ? rs.getBigDecimal("DEF_TAX_K") : rs.getBigDecimal("DEF_TAX_F"));
		detail.setSagaku_t(rs.getBigDecimal("SAGAKU_T"));
		detail.setSagaku(isKey ? rs.getBigDecimal("SAGAKU_K") : rs.getBigDecimal("SAGAKU_F"));
		detail.setImpareLoss_t(rs.getBigDecimal("IMPAIR_LOSS_T"));
		detail.setImpareLoss(isKey ? rs.getBigDecimal("IMPAIR_LOSS_K") :rs.getBigDecimal("IMPAIR_LOSS_F"));

		return detail;

	}

	/**
	 * 有価証券種類計情報をセット
	 * @param rs
	 * @param condition
	 * @return LedgerSheetDetail
	 * @throws SQLException
	 */
	private LedgerSheetDetail mappingDetailByCategory(ResultSet rs, VsLedgerGetterCondition condition)
		throws SQLException {
		// Same field mapping as the class total, but marked CATEGORY. Here VS_KIND_CODE is filled
		// and its name comes from the kind master join, while VS_ID and the other per-security
		// fields are null.
		VsLedgerDetail detail = new VsLedgerDetail();
		detail.setRowType(VsLedgerDetail.RowType.CATEGORY);
		detail.setVsId(rs.getString("VS_ID"));
		detail.setVsName(rs.getString("VS_NAME"));
		detail.setCategCode(rs.getString("VS_KIND_CODE"));
		detail.setCategName(rs.getString("VS_KIND_NAME"));
		Currency currency = new Currency();
		currency.setCode(rs.getString("CUR_CODE"));
		detail.setCurrency(currency);
		detail.setRedemptionDate(rs.getDate("REDM_DATE"));
		detail.setLot(rs.getBigDecimal("SUM_LOT"));
		detail.setSyutoku_t(rs.getBigDecimal("SUM_ACQ_T"));
		boolean isKey = condition.getCurrencyType().isKey();
		detail.setSyutoku(isKey ? rs.getBigDecimal("SUM_ACQ_K") : rs.getBigDecimal("SUM_ACQ_F"));
		detail.setBoka_t(rs.getBigDecimal("PRE_BOOK_VALUE_T"));
		detail.setBoka(isKey ? rs.getBigDecimal("PRE_BOOK_VALUE_K") : rs.getBigDecimal("PRE_BOOK_VALUE_F"));
		detail.setMarketValue_t(rs.getBigDecimal("MARKET_VALUE_T"));
		detail.setMarketValue(isKey ? rs.getBigDecimal("MARKET_VALUE_K") : rs.getBigDecimal("MARKET_VALUE_F"));
		detail.setKurizei_t(rs.getBigDecimal("DEF_TAX_T"));
		detail.setKurizei(isKey ? rs.getBigDecimal("DEF_TAX_K") : rs.getBigDecimal("DEF_TAX_F"));
		detail.setSagaku_t(rs.getBigDecimal("SAGAKU_T"));
		detail.setSagaku(isKey ? rs.getBigDecimal("SAGAKU_K") : rs.getBigDecimal("SAGAKU_F"));
		detail.setImpareLoss(isKey ? rs.getBigDecimal("IMPAIR_LOSS_K") : rs.getBigDecimal("IMPAIR_LOSS_F"));
		detail.setImpareLoss_t(rs.getBigDecimal("IMPAIR_LOSS_T"));

		return detail;
	}

	/**
	 * 明細情報をセット
	 * @param rs
	 * @param condition
	 * @return LedgerSheetDetail
	 * @throws SQLException
	 */
	private LedgerSheetDetail mappingDetail(ResultSet rs, VsLedgerGetterCondition condition) throws SQLException {
		// Only detail rows carry TRI and department data, the currency's decimal places, the rate,
		// the down rate and the term division.
		VsLedgerDetail detail = new VsLedgerDetail();
		detail.setRowType(VsLedgerDetail.RowType.DETAIL);
		detail.setVsId(rs.getString("VS_ID"));
		detail.setVsName(rs.getString("VS_NAME"));
		detail.setCategCode(rs.getString("VS_KIND_CODE"));
		detail.setCategName(rs.getString("VS_KIND_NAME"));
		detail.setTriCode(rs.getString("VS_TRI_CODE"));
		detail.setTriName(rs.getString("TRI_NAME"));
		detail.setDepCode(rs.getString("VS_DEP_CODE"));
		detail.setDepName(rs.getString("DEP_NAME"));

		Currency currency = new Currency();
		currency.setCode(rs.getString("CUR_CODE"));
		// DEC_KETA comes from the currency master join; getInt yields 0 when the currency has no
		// master row.
		currency.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setCurrency(currency);

		detail.setRedemptionDate(rs.getDate("REDM_DATE"));
		detail.setLot(rs.getBigDecimal("SUM_LOT"));
		detail.setSyutoku_t(rs.getBigDecimal("SUM_ACQ_T"));
		boolean isKey = condition.getCurrencyType().isKey();
		// The rate follows the same switch as the amounts: CUR_RATE when isKey is true, otherwise
		// FUNC_RATE.
		detail.setRate(isKey ? rs.getBigDecimal("CUR_RATE") : rs.getBigDecimal("FUNC_RATE"));
		detail.setSyutoku(isKey ? rs.getBigDecimal("SUM_ACQ_K") : rs.getBigDecimal("SUM_ACQ_F"));
		// This is the kind of the latest trade, which the insert limited to profit, loss or
		// impairment. It decides which book value is shown and whether a down rate is computed.
		TransactionDivision division = TransactionDivision.getType(rs.getInt("TRADE_KBN"));
		// 評価損／評価益／減損の場合は処理前の帳簿価額、それ以外は帳簿価額の累計
		if (division.equals(TransactionDivision.MTM_LOSS) || division.equals(TransactionDivision.MTM_PROFIT)
			|| division.equals(TransactionDivision.Impairment)) {
			detail.setBoka_t(rs.getBigDecimal("PRE_BOOK_VALUE_T"));
			detail.setBoka(isKey ? rs.getBigDecimal("PRE_BOOK_VALUE_K") : rs.getBigDecimal("PRE_BOOK_VALUE_F"));
		} else {
			detail.setBoka_t(rs.getBigDecimal("SUM_BOOK_T"));
			detail.setBoka(isKey ? rs.getBigDecimal("SUM_BOOK_K") : rs.getBigDecimal("SUM_BOOK_F"));
		}
		detail.setMarketValue_t(rs.getBigDecimal("MARKET_VALUE_T"));
		detail.setMarketValue(isKey ? rs.getBigDecimal("MARKET_VALUE_K") : rs.getBigDecimal("MARKET_VALUE_F"));

		// 評価損／減損で時価が帳簿価額を下回る場合、下落率を算出
		if (division.equals(TransactionDivision.MTM_LOSS) || division.equals(TransactionDivision.Impairment)) {
			// Uses the _T amounts whatever the currency type, so the rate is the same in both
			// views. Example: Boka_t 1,000,000 and MarketValue_t 650,000 give downValue 350,000;
			// 350,000 ÷ 1,000,000 is 0.35, and times 100 gives 35. When the market value is equal
			// or higher, no down rate is set.
			BigDecimal downValue = detail.getBoka_t().subtract(detail.getMarketValue_t());
			if (downValue.compareTo(BigDecimal.ZERO) > 0) {
				// (帳簿価額−時価)÷帳簿価額 を小数4桁で切捨て、百分率にする
				detail.setDownRate(DecimalUtil.divideTruncate(downValue, detail.getBoka_t(), 4).multiply(
					new BigDecimal(100)));
			}
		}

		detail.setKurizei_t(rs.getBigDecimal("DEF_TAX_T"));
		detail.setKurizei(isKey ? rs.getBigDecimal("DEF_TAX_K") : rs.getBigDecimal("DEF_TAX_F"));
		detail.setSagaku_t(rs.getBigDecimal("SAGAKU_T"));
		detail.setSagaku(isKey ? rs.getBigDecimal("SAGAKU_K") : rs.getBigDecimal("SAGAKU_F"));
		detail.setImpareLoss_t(rs.getBigDecimal("IMPAIR_LOSS_T"));
		detail.setImpareLoss(isKey ? rs.getBigDecimal("IMPAIR_LOSS_K") :rs.getBigDecimal("IMPAIR_LOSS_F"));

		// 償還期限のある場合、対象日から償還日までの月数で期間区分を決定
		TermDivision termDivision = TermDivision.getType(rs.getInt("TERM_KBN"));
		// For divisions other than REDEEMABLE, the division's own name is shown instead of a band.
		if (termDivision.equals(TermDivision.REDEEMABLE)) {
			Date date = condition.getDate();
			// Bands by month count: 12 or fewer, 13 to 60, 61 to 120, and over 120. The last
			// branch catches every remaining value, so one band is always set. Example: 36 months
			// falls in 一年超五年以内, and 121 months in 十年超.
			int monthCount = DateUtil.getMonthCount(date, rs.getDate("REDM_DATE"));

			if (monthCount <= 12) {
				detail.setTermDivision("一年以内");
			} else if (monthCount <= 60) {
				detail.setTermDivision("一年超五年以内");
			} else if (monthCount <= 120) {
				detail.setTermDivision("五年超十年以内");
			} else if (monthCount > 120) {
				detail.setTermDivision("十年超");
			}
		} else {
			detail.setTermDivision(termDivision.name);
		}

		return detail;

	}

	/**
	 * 見出し情報をセット
	 * @param rs
	 * @return VsLedgerHeader
	 * @throws SQLException
	 */
	private VsLedgerHeader mappingHeader(ResultSet rs) throws SQLException {
		// The header holds only the class name; the read loop adds one whenever VS_CLASS_KBN
		// changes in the sorted result.
		VsLedgerHeader header = new VsLedgerHeader();
		header.setHoldClass(Classification.getTypeName(rs.getInt("VS_CLASS_KBN")));
		return header;
	}

}
