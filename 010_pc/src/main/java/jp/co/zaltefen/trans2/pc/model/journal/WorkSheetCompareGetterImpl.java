/*
 * Builds a worksheet comparing each account's amounts for the period of the condition date with
 * the same period one year earlier, with one column per category and a consolidated column. It
 * clears the work table T_PC0330 and fills it with four INSERTs: current and prior balances, taken
 * from T_PC_BALANCE_WORK after each BalanceGetter call, and current and prior journal amounts,
 * taken from PC_SWK_DTL and keyed by line summary code. One SELECT then rolls those rows up per
 * account and transaction split. mapping turns the ordered result into title, detail and sum rows.
 * The work table and the single connection are the shared state, so the clear, insert and select
 * steps must run in this order.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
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
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * ワークシート期間比較取得
 */
public class WorkSheetCompareGetterImpl extends TModel implements WorkSheetCompareGetter {

	/**
	 * Returns null when the final query yields no rows. Any failure, including SQL errors from the
	 * inserts, is rethrown wrapped in TException.
	 */
	@Override
	public WorkSheetCompareBook get(WorkSheetCompareGetterCondition condition) throws TException {

		// Every DELETE, INSERT and SELECT below runs on this one connection, and the finally block
		// closes it.
		Connection conn = DBUtil.getConnection();

		WorkSheetCompareBook book = null;

		try {

			String sql;

			// 連結ワークテーブル初期化
			sql = " DELETE FROM T_PC0330 ";
			// The DELETE has no WHERE clause, so every row of T_PC0330 is removed. Without it,
			// leftover rows would be added into the SUM columns of the final select.
			DBUtil.execute(conn, sql);

			BalanceGetterCondition bgc = toBalanceGetterCondition(condition);
			// bgc starts with the current period, from the first to the last date of the condition
			// date.
			BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

			// The INSERT that follows reads T_PC_BALANCE_WORK right after this call, so it must
			// run first, with bgc still holding the current period.
			bg.setBalance(bgc);

			// 当期の残高を補助残高テーブルに登録
			sql = " INSERT INTO T_PC0330 ( "
				+ " KAI_CODE, " + " KMK_CODE, "//
				+ " HKM_CODE, " + " UKM_CODE, " + " TRI_KBN, " + " BALANCE, " + " PRE_BALANCE, " //
				+ " SWK_GYO_TEK_CODE, " + " CON_OCCUR, " + " PRE_CON_OCCUR, " //
				+ " SUM_KMK_CODE, " + " ROW_TYPE, " + " SEQUENCE " + " ) " //
				+ " SELECT " //
				+ " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, " //
				// 取引
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, "//
				// 当期金額
				+ " SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " + " CASE " //
				// 科目貸借区分により符号を決定
				+ " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " + " END), " //
				+ " 0, " + " NULL, " + " 0, " + " 0, " + " NULL, " + " 0, " + " 0 " //
				+ " FROM " + " T_PC_BALANCE_WORK tmp " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON\ttmp.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\ttmp.KMK_CODE = kmk.KMK_CODE " //
				+ " LEFT OUTER JOIN PC_BMN_MST bmn " //
				+ " ON\ttmp.KAI_CODE = bmn.KAI_CODE " //
				+ " AND\ttmp.GROUP1_CODE = bmn.PC_TRI_CODE " //
				+ " GROUP BY " //
				+ " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, " //
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END ";

			// Current balances go into BALANCE, grouped by company, account, HKM and UKM codes,
			// and TRI_KBN. TRI_KBN is 1 when GROUP1_CODE matches a PC_TRI_CODE in PC_BMN_MST, else
			// 0. An account with DC_KBN 0 gets previous balance + debit - credit; any other gets
			// previous balance + credit - debit. For example, previous 100, debit 30, credit 10
			// gives 120 or 80.
			DBUtil.execute(conn, sql);

			// 基準年を1年前に設定し前年度の残高を取得
			bgc.setDateFrom(DateUtil.addYear(bgc.getDateFrom(), -1));
			// Both ends move back one year. getLastDate is applied again after the shift, as
			// toBalanceGetterCondition did for the current period.
			bgc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(bgc.getDateTo(), -1)));

			// bgc is reused and now holds the prior-year dates, so the INSERT below aggregates
			// prior balances.
			bg.setBalance(bgc);

			// 前年の残高を補助残高テーブルに登録
			sql = " INSERT INTO T_PC0330 ( "
				+ " KAI_CODE, " + " KMK_CODE, "//
				+ " HKM_CODE, " + " UKM_CODE, " + " TRI_KBN, " + " BALANCE, " + " PRE_BALANCE, " //
				+ " SWK_GYO_TEK_CODE, " + " CON_OCCUR, " + " PRE_CON_OCCUR, " //
				+ " SUM_KMK_CODE, " + " ROW_TYPE, " + " SEQUENCE " + " ) " //
				+ " SELECT " //
				+ " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, " //
				// 取引
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, "//
				// 当期金額
				+ " 0, " //
				// 前期金額
				+ " SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + " + " CASE " //
				// 科目貸借区分により符号を決定
				+ " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " + " END), " //
				+ " NULL, " + " 0, " + " 0, " + " NULL, " + " 0, " + " 0 " //
				+ " FROM " + " T_PC_BALANCE_WORK tmp " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON\ttmp.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\ttmp.KMK_CODE = kmk.KMK_CODE " //
				+ " LEFT OUTER JOIN PC_BMN_MST bmn " //
				+ " ON\ttmp.KAI_CODE = bmn.KAI_CODE " //
				+ " AND\ttmp.GROUP1_CODE = bmn.PC_TRI_CODE " //
				+ " GROUP BY " //
				+ " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.HKM_CODE, " + " tmp.UKM_CODE, " //
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END ";

			// Same aggregation as the current-balance insert, but the sum goes into PRE_BALANCE
			// and BALANCE is 0. The final select sums both columns, so the two years line up per
			// account.
			DBUtil.execute(conn, sql);

			// 伝票データから当期取引科目発生金額を取得
			sql = " INSERT INTO T_PC0330 ( " //
				+ " KAI_CODE, " + " KMK_CODE, "//
				+ " HKM_CODE, " + " UKM_CODE, " + " TRI_KBN, " + " BALANCE, " + " PRE_BALANCE, " //
				+ " SWK_GYO_TEK_CODE, " + " CON_OCCUR, " + " PRE_CON_OCCUR, " //
				+ " SUM_KMK_CODE, " + " ROW_TYPE, " + " SEQUENCE " + " ) " //
				+ " SELECT " //
				+ " swk.KAI_CODE, " + " swk.SWK_KMK_CODE, "//
				+ " swk.SWK_HKM_CODE, " + " swk.SWK_UKM_CODE, " //
				// 取引
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, "//
				// 残高
				+ " 0, "//
				// 前年残高
				+ " 0, "//
				// 伝票行摘要
				+ " swk.SWK_GYO_TEK_CODE, "//
				// 当期金額
				+ " SUM( " //
				+ " CASE " //
				+ " WHEN kmk.DC_KBN = swk.SWK_DC_KBN THEN swk.SWK_KIN " //
				+ " ELSE -swk.SWK_KIN " //
				+ " END), " //
				// 前期金額
				+ " 0, " //
				// 合計科目コード
				+ " NULL, " //
				// 行タイプ
				+ " 0, " //
				// 順序
				+ " 0 " //
				+ " FROM " //
				+ " PC_SWK_DTL swk " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON\tswk.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\tswk.SWK_KMK_CODE = kmk.KMK_CODE " //
				+ " LEFT OUTER JOIN PC_BMN_MST bmn " //
				+ " ON\tswk.KAI_CODE = bmn.KAI_CODE " //
				+ " AND\tswk.SWK_TRI_CODE = bmn.PC_TRI_CODE " //
				+ " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())//
				+ " AND\tswk.SWK_GYO_TEK_CODE IS NOT NULL "// 伝票行摘要コードがある場合
				+ " AND\tswk.SWK_DEN_DATE = "
				+ SQLUtil.getYYYYMMDDParam(DateUtil.getLastDate(condition.getDate()));

			// 帳簿
			if (AccountBook.OWN == condition.getAccountBook()) {
				// 単体の場合
				sql += " AND\tswk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				// ＩＦＲＳの場合
				sql += " AND\tswk.SWK_ADJ_KBN IN (0, 2) ";
			}

			// 通貨区分
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				// 基軸通貨の場合
				sql += " AND\tswk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				// 機能通貨の場合
				sql += " AND\tswk.SWK_BOOK_NO = 2 ";
			}

			// GROUP BY is appended only after the optional book and currency filters, because
			// those add AND conditions that must stay in the WHERE clause. An AccountBook or
			// CurrencyType other than the two tested adds no filter.
			sql += " GROUP BY " //
				+ " swk.KAI_CODE, " + " swk.SWK_KMK_CODE, " + " swk.SWK_HKM_CODE, " + " swk.SWK_UKM_CODE, " //
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ " swk.SWK_GYO_TEK_CODE ";

			// Current journal amounts go into CON_OCCUR. They come only from lines that carry a
			// SWK_GYO_TEK_CODE and are dated on getLastDate of the condition date. A line adds
			// SWK_KIN when its DC_KBN equals the account's and subtracts it otherwise; for
			// example, 500 on the same side and 200 on the other give 300.
			DBUtil.execute(conn, sql);
			

			// 前期の伝票データから前期取引科目発生金額を取得
			sql = " INSERT INTO T_PC0330 ( " //
				+ " KAI_CODE, " + " KMK_CODE, "//
				+ " HKM_CODE, " + " UKM_CODE, " + " TRI_KBN, " + " BALANCE, " + " PRE_BALANCE, " //
				+ " SWK_GYO_TEK_CODE, " + " CON_OCCUR, " + " PRE_CON_OCCUR, " //
				+ " SUM_KMK_CODE, " + " ROW_TYPE, " + " SEQUENCE " + " ) " //
				+ " SELECT " //
				+ " swk.KAI_CODE, " + " swk.SWK_KMK_CODE, "//
				+ " swk.SWK_HKM_CODE, " + " swk.SWK_UKM_CODE, " //
				// 取引
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, "//
				// 残高
				+ " 0, "//
				// 前年残高
				+ " 0, "//
				// 伝票行摘要
				+ " swk.SWK_GYO_TEK_CODE, "//
				// 当期金額
				+ " 0, " //
				// 前期金額
				+ " SUM( " //
				+ " CASE " //
				+ " WHEN kmk.DC_KBN = swk.SWK_DC_KBN THEN swk.SWK_KIN " //
				+ " ELSE -swk.SWK_KIN " //
				+ " END), " //
				// 合計科目コード
				+ " NULL, " //
				// 行タイプ
				+ " 0, " //
				// 順序
				+ " 0 " //
				+ " FROM " //
				+ " PC_SWK_DTL swk " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON\tswk.KAI_CODE = kmk.KAI_CODE " //
				+ " AND\tswk.SWK_KMK_CODE = kmk.KMK_CODE " //
				+ " LEFT OUTER JOIN PC_BMN_MST bmn " //
				+ " ON\tswk.KAI_CODE = bmn.KAI_CODE " //
				+ " AND\tswk.SWK_TRI_CODE = bmn.PC_TRI_CODE " //
				+ " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())//
				+ " AND\tswk.SWK_GYO_TEK_CODE IS NOT NULL "//
				+ " AND\tswk.SWK_DEN_DATE = " + SQLUtil.getYYYYMMDDParam(DateUtil.getLastDate(DateUtil.addYear(condition.getDate(), -1)));

			// 帳簿
			if (AccountBook.OWN == condition.getAccountBook()) {
				// Same book filter as the current-period journal insert, so both years use the
				// same SWK_ADJ_KBN values.
				sql += " AND\tswk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += " AND\tswk.SWK_ADJ_KBN IN (0, 2) ";
			}

			// 通貨区分
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				// Same currency filter as the current-period journal insert, so both years use the
				// same SWK_BOOK_NO.
				sql += " AND\tswk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += " AND\tswk.SWK_BOOK_NO = 2 ";
			}

			sql += " GROUP BY " //
				+ " swk.KAI_CODE, " + " swk.SWK_KMK_CODE, " + " swk.SWK_HKM_CODE, " + " swk.SWK_UKM_CODE, " //
				+ " CASE WHEN bmn.PC_TRI_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ " swk.SWK_GYO_TEK_CODE ";

			// Same as the current journal insert, except the date is getLastDate of the condition
			// date minus one year and the sum goes into PRE_CON_OCCUR.
			DBUtil.execute(conn, sql);	
			

			// 連結明細行取得
			sql = " SELECT " + " pckmk.KAI_CODE, " + " pckmk.KMK_SHU, " + " pckmk.KMK_CODE, " + " pckmk.KMK_NAME, " + " CASE WHEN pckmk.DC_KBN = 0 THEN "
				+ " NVL(tmp.BALANCE, 0) ELSE -NVL(tmp.BALANCE, 0) END BALANCE, " + " CASE WHEN pckmk.DC_KBN = 0 THEN "
				+ " NVL(tmp.PRE_BALANCE, 0) ELSE -NVL(tmp.PRE_BALANCE, 0) END PRE_BALANCE, " + " tmp.SWK_GYO_TEK_CODE, "
				+ " NVL(tmp.TRI_KBN, -1) TRI_KBN, " + " CASE WHEN pckmk.DC_KBN = 0 THEN "
				+ " NVL(tmp.CON_OCCUR, 0) ELSE -NVL(tmp.CON_OCCUR, 0) END CON_OCCUR, "
				+ " CASE WHEN pckmk.DC_KBN = 0 THEN " + " NVL(tmp.PRE_CON_OCCUR, 0) ELSE -NVL(tmp.PRE_CON_OCCUR, 0) END PRE_CON_OCCUR "
				+ " FROM " + " PC_KMK_MST pckmk " + " LEFT OUTER JOIN ( " + " SELECT " + " tmp.KAI_CODE, " + " tmp.KMK_CODE, "
				+ " -1 TRI_KBN, " + " SUM(NVL(tmp.BALANCE, 0)) BALANCE, " + " SUM(NVL(tmp.PRE_BALANCE, 0)) PRE_BALANCE, "
				+ " tmp.SWK_GYO_TEK_CODE, " + " SUM(NVL(tmp.CON_OCCUR, 0)) CON_OCCUR, "
				+ " SUM(NVL(tmp.PRE_CON_OCCUR, 0)) PRE_CON_OCCUR " + " FROM " + " T_PC0330 tmp " + " WHERE\ttmp.KAI_CODE = "
				+ SQLUtil.getParam(condition.getCompany().getCode()) + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.SWK_GYO_TEK_CODE "

				+ " UNION ALL " + " SELECT " + " tmp.KAI_CODE, " + " tmp.KMK_CODE, " + " tmp.TRI_KBN, " + " SUM(NVL(tmp.BALANCE, 0)) BALANCE, "
				+ " SUM(NVL(tmp.PRE_BALANCE, 0)) PRE_BALANCE, " + " tmp.SWK_GYO_TEK_CODE, " + " SUM(NVL(tmp.CON_OCCUR, 0)) CON_OCCUR, "
				+ " SUM(NVL(tmp.PRE_CON_OCCUR, 0)) PRE_CON_OCCUR " + " FROM " + " T_PC0330 tmp " + " WHERE\ttmp.KAI_CODE = "
				+ SQLUtil.getParam(condition.getCompany().getCode()) + " AND\tEXISTS ( " + " SELECT\t1 " + " FROM \tT_PC0330 tmp2 "
				+ " WHERE\ttmp.KAI_CODE = tmp2.KAI_CODE " + " AND\ttmp.KMK_CODE = tmp2.KMK_CODE " + " AND\ttmp2.TRI_KBN = 0 " + " ) "
				+ " AND\tEXISTS ( " + " SELECT\t1 " + " FROM \tT_PC0330 tmp2 " + " WHERE\ttmp.KAI_CODE = tmp2.KAI_CODE "
				+ " AND\ttmp.KMK_CODE = tmp2.KMK_CODE " + " AND\ttmp2.TRI_KBN = 1 " + " ) " + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.KMK_CODE, "
				+ " tmp.TRI_KBN, " + " tmp.SWK_GYO_TEK_CODE " + " ) tmp " + " ON\tpckmk.KAI_CODE = tmp.KAI_CODE " + " AND\tpckmk.KMK_CODE = tmp.KMK_CODE "
				+ " WHERE pckmk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) + " AND\tpckmk.SUM_KBN = 0 " + " ORDER BY "
				+ " pckmk.KMK_SHU, " + " pckmk.KMK_CODE, " + " tmp.TRI_KBN, " + " CASE WHEN tmp.SWK_GYO_TEK_CODE IS NULL THEN 0 ELSE 1 END, "
				+ " tmp.SWK_GYO_TEK_CODE ";

			// The query returns every PC_KMK_MST account of the company with SUM_KBN 0. Each
			// account gets a TRI_KBN -1 group that totals across both TRI_KBN values. Accounts
			// with rows of both TRI_KBN 0 and 1 also get separate 0 and 1 groups. An account with
			// no work rows still gets one row, with TRI_KBN -1 and zero amounts. Amounts are
			// negated for accounts whose DC_KBN is not 0. Ordering is account kind, account code,
			// TRI_KBN (-1, 0, 1), then the null-summary balance row ahead of the per-code rows;
			// mapping depends on this order.
			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// The order of this list fixes both the column order in the header and the index used
			// in every amount list.
			List<PcCategory> pcCategoryList = getPcCategory(condition);

			// mapping reads rs to the end before rs and statement are closed.
			book = mapping(condition, pcCategoryList, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// エラーが発生した場合、処理を中断し例外をスローする
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		// book stays null if mapping found no detail rows.
		return book;
	}

	/**
	 * 部門CF一覧を取得
	 * @param condition
	 * @return 部門CFリスト
	 * @throws TException
	 */
	protected List<PcCategory> getPcCategory(WorkSheetCompareGetterCondition condition) throws TException {
		PcCategoryManager pcm = (PcCategoryManager) getComponent(PcCategoryManager.class);
		PcCategorySearchCondition c = new PcCategorySearchCondition();
		c.setCompanyCode(condition.getCompany().getCode());
		// The search condition sets only the company code, so all categories of that company
		// become columns.
		List<PcCategory> list = pcm.get(c);
		return list;
	}

	/**
	 * 比較条件を残高取得条件に変換
	 * @param condition
	 * @return 残高取得条件
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(WorkSheetCompareGetterCondition condition) {

		// Builds the current-period condition. get later shifts its dates back one year in place
		// for the prior-year call.
		BalanceGetterCondition bgc = new BalanceGetterCondition();

		bgc.setCompany(condition.getCompany());// 会社
		bgc.setPcAccountConfig(condition.getPcAccountConfig());// 会社勘定体系
		// From the first to the last date of the condition date; the journal inserts in get use
		// only the last date.
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDate()));// 検索期間開始
		bgc.setDateTo(DateUtil.getLastDate(condition.getDate()));// 検索期間終了
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());// 出力条件関連会社
		bgc.setItemLevel(ItemLevel.ITEM);// 集計レベル
		bgc.setPcItemOrganization(condition.getPcItemOrganization());// 組織階層
		bgc.setConSwk(false);// 連結対象仕訳に限定しない

		// セグメント
		List<SegmentAngleSearchCondition> segmentAngleSearchConditions = new ArrayList<SegmentAngleSearchCondition>();

		// 3つのセグメント条件を設定
		SegmentAngleSearchCondition seg1 = new SegmentAngleSearchCondition();
		// Three segment conditions are passed. Only the first sets an angle (CUSTOMER); the other
		// two keep their defaults.
		seg1.setSegmentAngle(SegmentAngle.CUSTOMER);
		SegmentAngleSearchCondition seg2 = new SegmentAngleSearchCondition();
		SegmentAngleSearchCondition seg3 = new SegmentAngleSearchCondition();

		segmentAngleSearchConditions.add(seg1);
		segmentAngleSearchConditions.add(seg2);
		segmentAngleSearchConditions.add(seg3);

		bgc.setSegmentAngleSearchConditions(segmentAngleSearchConditions);

		bgc.setAccountBook(condition.getAccountBook());// 帳簿
		bgc.setCurrencyType(condition.getCurrencyType());// 通貨区分
		// Item-level rows without totals, unrestricted by consolidation flag, so only postable
		// accounts reach T_PC_BALANCE_WORK's aggregation.
		bgc.setItemSum(false);// 合計取得をしない

		return bgc;
	}

	/**
	 * 取得データをマッピング
	 * @param condition 比較取得条件
	 * @param pcCategoryList 部門CF一覧
	 * @param rs 実行結果
	 * @return 比較結果
	 * @throws Exception
	 */
	protected WorkSheetCompareBook mapping(WorkSheetCompareGetterCondition condition, List<PcCategory> pcCategoryList, //
		ResultSet rs) throws Exception {

		// Groups consecutive result rows with the same KMK_CODE and TRI_KBN into one detail row.
		// It adds a title row when the account kind changes and a sum row when that kind ends.
		WorkSheetCompareBook book = new WorkSheetCompareBook();

		book.setCondition(condition);
		// The max row count is set to 0 here and not changed anywhere in this method.
		book.setMaxRowCount(0);

		// 科目区分
		String itemKind = null;
		// 科目コード
		String itemCode = null;
		// 取引区分
		int customerType = 0;

		// ヘッダ
		WorkSheetCompareHeader header = new WorkSheetCompareHeader();
		// One header carries the category list that defines the amount columns.
		header.setPcCategoryList(pcCategoryList);
		book.addHeader(header);

		WorkSheetCompareDetail detail = null;
		// 合計行
		WorkSheetCompareDetail sumRow = createSumRow(pcCategoryList);

		// A new group starts when KMK_CODE or TRI_KBN differs from the previous row. The finished
		// detail gets its consolidated values before it is added. Only TRI_KBN -1 details go into
		// the sum, since 0 and 1 rows split the same amounts. On a kind change, the old sum row is
		// added after that detail and before the new title. For example, rows A/-1, A/0, A/1, B/-1
		// give details A, A(0), A(1), B, and only A and B are summed.
		while (rs.next()) {

			// 科目または取引区分のチェック
			if (!rs.getString("KMK_CODE").equals(itemCode) || rs.getInt("TRI_KBN") != customerType) {

				// 前の明細行がある場合
				if (itemCode != null) {
					// 明細行の連結欄を設定
					setConsoliDetailValue(detail);

					// 取引区分が全体(-1)の場合
					if (customerType == -1) {
						// 合計行に金額を加算
						sumAmount(detail, sumRow);
					}
					// 明細を追加
					book.addDetail(detail);
				}
				// 新規科目明細行作成
				detail = createNewDetailRow(rs, pcCategoryList);

				// 科目区分のチェック
				if (!Util.avoidNull(rs.getString("KMK_SHU")).equals(itemKind)) {

					// 科目区分が変わった時
					if (itemKind != null) {
						// 合計行を追加
						book.addDetail(sumRow);
					}
					// 新規合計行作成
					sumRow = createSumRow(pcCategoryList);

					// 新科目区分のタイトル行を追加
					book.addDetail(createTitleRow(ItemKind.get(rs.getString("KMK_SHU"))));
				}
			}
			// 明細行に金額を設定
			setDetailValue(detail, pcCategoryList, rs);

			// 科目区分を設定
			itemKind = rs.getString("KMK_SHU");
			// 科目コードを設定
			itemCode = rs.getString("KMK_CODE");
			// 取引を設定
			customerType = rs.getInt("TRI_KBN");
		}

		// 明細が含まれるかのチェック
		if (detail == null) {
			// 明細がなければ戻す
			return null;
		}

		// 明細行の連結欄を設定
		setConsoliDetailValue(detail);
		// 明細を追加
		book.addDetail(detail);

		// 取引区分が全体(-1)の場合
		if (customerType == -1) {
			// 合計行に金額を加算
			sumAmount(detail, sumRow);
		}

		// 合計行を追加(最後は追加されていないので)
		book.addDetail(sumRow);

		// Rows come out as title, details, sum for each account kind in query order; the header is
		// kept separately.
		return book;
	}

	/**
	 * 新規明細行作成
	 * @param rs 実行結果
	 * @param pcCategoryList 部門CF一覧
	 * @return 新規明細行
	 * @throws Exception
	 */
	protected WorkSheetCompareDetail createNewDetailRow(ResultSet rs, List<PcCategory> pcCategoryList) throws Exception {

		// A detail row for the current result row, with per-category lists zero-filled so
		// setDetailValue can set entries by index.
		WorkSheetCompareDetail detail = new WorkSheetCompareDetail();

		detail.setRowType(WorkSheetCompareDetail.RowType.Detail);

		detail.setItemKind(ItemKind.get(rs.getString("KMK_SHU")));
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		// 取引
		int triType = rs.getInt("TRI_KBN");

		// Rows for TRI_KBN 0 or 1 have their names indented with a full-width space under the -1
		// total row.
		if (triType != -1) {
			// 取引区分別の行の場合、科目名に全角スペース追加
			detail.setItemName("\u3000" + detail.getItemName());

			// Only TRI_KBN 1 rows get the looked-up word appended in parentheses; TRI_KBN 0 rows
			// are just indented.
			if (triType == 1) {
				// 取引区分が1の場合、科目名に（C02594）を追加
				detail.setItemName(detail.getItemName() + "(" + getWord("C02594") + ")");
			}

		}

		detail.setPcCategoryList(pcCategoryList);

		List<BigDecimal> amountList = new ArrayList<BigDecimal>();
		List<BigDecimal> preAmountList = new ArrayList<BigDecimal>();
		List<BigDecimal> diffAmountList = new ArrayList<BigDecimal>();

		// One zero per category keeps all three lists the same length as pcCategoryList, which
		// sumAmount relies on when adding by index.
		for (int i = 0; i < pcCategoryList.size(); i++) {
			amountList.add(BigDecimal.ZERO);
			preAmountList.add(BigDecimal.ZERO);
			diffAmountList.add(BigDecimal.ZERO);
		}

		detail.setPcCategoryAmountList(amountList);
		detail.setPcCategoryPreAmountList(preAmountList);
		detail.setPcCategoryDiffAmountList(diffAmountList);

		return detail;
	}

	/**
	 * 明細行に残高を設定
	 * @param detail 明細行
	 * @param pcCategoryList 部門CF一覧
	 * @param rs 残高情報
	 * @throws Exception
	 */
	protected void setDetailValue(WorkSheetCompareDetail detail, List<PcCategory> pcCategoryList, ResultSet rs) throws Exception {

		// 伝票行摘要コード
		String transactType = rs.getString("SWK_GYO_TEK_CODE");

		// 伝票行摘要がNULLでないの場合
		if (!Util.isNullOrEmpty(transactType)) {

			// The first category whose code equals the summary code gets the amounts, and the loop
			// then stops. A summary code with no matching category leaves its amounts out of the
			// row. The difference is current minus prior; for example, 300 and 120 give 180.
			for (int i = 0; i < pcCategoryList.size(); i++) {
				// 伝票行摘要コードと一致する部門CFを探して金額を設定
				if (pcCategoryList.get(i).getCode().equals(transactType)) {
					// 当期金額
					detail.getPcCategoryAmountList().set(i, rs.getBigDecimal("CON_OCCUR"));
					// 前期金額
					detail.getPcCategoryPreAmountList().set(i, rs.getBigDecimal("PRE_CON_OCCUR"));
					// 増減
					detail.getPcCategoryDiffAmountList().set(i, detail.getPcCategoryAmountList().get(i).subtract(
						detail.getPcCategoryPreAmountList().get(i)));
					break;
				}
			}
		} else {
			// 残高
			detail.setBalance(rs.getBigDecimal("BALANCE"));
			// 前期残高
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
			// 増減
			detail.setDiff(detail.getBalance().subtract(detail.getPreBalance()));
		}
	}

	/**
	 * 明細行の連結欄を設定
	 * @param detail 明細行
	 */
	protected void setConsoliDetailValue(WorkSheetCompareDetail detail) {
		// 連結欄の初期値は残高
		BigDecimal bal = detail.getBalance();
		// The consolidated value is the balance plus the sum of every category amount. For
		// example, balance 1000 with categories [200, 50] gives 1250, prior 900 with [100, 0]
		// gives 1000, and the difference is 250.
		BigDecimal preBal = detail.getPreBalance();

		// 部門CF別当期金額を加算
		for (BigDecimal amount : detail.getPcCategoryAmountList()) {
			bal = bal.add(amount);
		}

		// 部門CF別前期金額を加算
		for (BigDecimal preAmount : detail.getPcCategoryPreAmountList()) {
			preBal = preBal.add(preAmount);
		}

		// 連結当期残高
		detail.setConsoliBalance(bal);
		// 連結前期残高
		detail.setConsoliPreBalance(preBal);
		// 連結増減
		detail.setConsoliDiff(bal.subtract(preBal));
	}

	/**
	 * 科目区分のタイトル行を作成
	 * @param itemKind 科目区分
	 * @return タイトル行(科目区分)
	 */
	protected WorkSheetCompareDetail createTitleRow(ItemKind itemKind) {
		// A title row with only an item code, the looked-up word wrapped in corner brackets.
		WorkSheetCompareDetail row = new WorkSheetCompareDetail();

		row.setRowType(WorkSheetCompareDetail.RowType.Title);
		switch (itemKind) {
			case DC:
				row.setItemCode("\u3010" + getWord("C00559") + "\u3011");
				break;
			case PL:
				row.setItemCode("\u3010" + getWord("C02554") + "\u3011");
				break;
			case RE:
				row.setItemCode("\u3010" + getWord("C02555") + "\u3011");
				break;
			// An ItemKind other than DC, PL or RE leaves the title row without an item code.
			default:
		}

		return row;
	}

	/**
	 * 合計行を作成
	 * @param pcCategoryList 部門CF一覧
	 * @return 合計行
	 */
	protected WorkSheetCompareDetail createSumRow(List<PcCategory> pcCategoryList) {

		// A fresh sum row per account kind, with zeroed category lists the same length as those of
		// the details it adds up.
		WorkSheetCompareDetail row = new WorkSheetCompareDetail();

		row.setRowType(WorkSheetCompareDetail.RowType.Sum);
		row.setItemCode("<" + getWord("C02681") + ">");
		row.setPcCategoryList(pcCategoryList);

		List<BigDecimal> amountList = new ArrayList<BigDecimal>();
		List<BigDecimal> preAmountList = new ArrayList<BigDecimal>();
		List<BigDecimal> diffAmountList = new ArrayList<BigDecimal>();

		for (int i = 0; i < pcCategoryList.size(); i++) {
			amountList.add(BigDecimal.ZERO);
			preAmountList.add(BigDecimal.ZERO);
			diffAmountList.add(BigDecimal.ZERO);
		}

		row.setPcCategoryAmountList(amountList);
		row.setPcCategoryPreAmountList(preAmountList);
		row.setPcCategoryDiffAmountList(diffAmountList);

		return row;
	}

	/**
	 * 合計行に金額を加算
	 * @param detail 明細行
	 * @param sum 合計行
	 */
	protected void sumAmount(WorkSheetCompareDetail detail, WorkSheetCompareDetail sum) {
		// 残高の加算
		sum.setBalance(sum.getBalance().add(detail.getBalance()));
		sum.setPreBalance(sum.getPreBalance().add(detail.getPreBalance()));
		sum.setDiff(sum.getDiff().add(detail.getDiff()));

		// The index runs over the sum's list length. Details built from the same pcCategoryList
		// have equal-length lists, so the indexes line up.
		for (int i = 0; i < sum.getPcCategoryAmountList().size(); i++) {
			sum.getPcCategoryAmountList().set(i, sum.getPcCategoryAmountList().get(i).add(detail.getPcCategoryAmountList().get(i)));
			sum.getPcCategoryPreAmountList().set(i, sum.getPcCategoryPreAmountList().get(i).add(detail.getPcCategoryPreAmountList().get(i)));
			sum.getPcCategoryDiffAmountList().set(i, sum.getPcCategoryDiffAmountList().get(i).add(detail.getPcCategoryDiffAmountList().get(i)));
		}

		// The consolidated totals are added from each detail, which setConsoliDetailValue has
		// already filled before sumAmount is called in mapping.
		sum.setConsoliBalance(sum.getConsoliBalance().add(detail.getConsoliBalance()));
		sum.setConsoliPreBalance(sum.getConsoliPreBalance().add(detail.getConsoliPreBalance()));
		sum.setConsoliDiff(sum.getConsoliDiff().add(detail.getConsoliDiff()));
	}

}
