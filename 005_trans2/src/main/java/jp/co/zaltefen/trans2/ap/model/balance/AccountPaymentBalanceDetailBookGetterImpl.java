/*
 * Builds a payables balance detail report as of a slip date, in two phases. set() empties the work
 * table T_AP0240 and fills it with detail rows (ROW_TYPE 0) taken from AP_ZAN balances and, when
 * requested, AP_SWK_HDR slips. It then adds subtotal rows of types 2 to 9, each summed only from
 * the type 0 rows, at the group2, group1, department and company levels. get() calls set(), reads
 * the table back joined to department, currency and master tables in report order, and mapping()
 * turns each row into headers, two-line details and sum rows. Small helpers turn a ManagementAngle
 * into the column, filter and join text for the aliases zan, swk and tmp.
 */
package jp.co.zaltefen.trans2.ap.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail.RowType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 買掛金支払残明細簿Getter
 */
public class AccountPaymentBalanceDetailBookGetterImpl extends TModel implements AccountPaymentBalanceDetailBookGetter {

	/**
	 * 帳票データ抽出
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	@Override
	public void set(AccountPaymentBalanceDetailBookGetterCondition condition) throws TException {

		// Every statement in set runs on this one connection, and the finally block closes it
		// whether or not the inserts succeed.
		Connection conn = DBUtil.getConnection();

		try {

			// テーブルクリア
			DBUtil.execute(conn, " DELETE FROM T_AP0240 ");

			// 指定された部門コードからの下位階層部門
			DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
			// The same department filter fragment is appended to both the balance join and the
			// slip join, so both sources are limited to the same department range.
			String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);

			// 残高（部門階層マスタ結合）
			SQLCreator strSQLZanComJoin = new SQLCreator();
			// Joining DPK_MST limits balances to departments present in the hierarchy. It also
			// exposes the DPK_LVL_n columns used below to roll each row up to the chosen level.
			strSQLZanComJoin.add(" INNER JOIN DPK_MST dpk ");
			strSQLZanComJoin.add("    ON zan.KAI_CODE = dpk.KAI_CODE ");
			strSQLZanComJoin.add("   AND zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE ");
			strSQLZanComJoin.add(strSQLDpk);

			// 仕訳（部門階層マスタ結合）
			SQLCreator strSQLSwkComJoin = new SQLCreator();
			// This is the same hierarchy join as for balances, but keyed on the slip's
			// SWK_DEP_CODE.
			strSQLSwkComJoin.add(" INNER JOIN DPK_MST dpk ");
			strSQLSwkComJoin.add("    ON swk.KAI_CODE = dpk.KAI_CODE ");
			strSQLSwkComJoin.add("   AND swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
			strSQLSwkComJoin.add(strSQLDpk);

			// 残高（[任意の管理項目範囲]）
			String strSQLZanComWhere = "";

			// 仕訳（[科目コードあり]、[任意の管理項目範囲]）
			String strSQLSwkComWhere = " AND swk.SWK_KMK_CODE IS NOT NULL ";

			// 任意の管理項目範囲
			List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();

			// With a null or empty list, no range filter is added. The balance fragment stays
			// empty, and the slip fragment keeps only the SWK_KMK_CODE IS NOT NULL test.
			if (ml != null && !ml.isEmpty()) {

				// Each condition appends its AND clauses to both fragments, so balances and slips
				// are always filtered by identical ranges.
				for (ManagementAngleSearchCondition ma : ml) {

					// 残高
					strSQLZanComWhere += getSumGroupWhereZan(ma);

					// 仕訳
					strSQLSwkComWhere += getSumGroupWhereSwk(ma);
				}
			}

			// 仕訳 更新区分
			String strSQLSwkUpdWhere = " AND swk.SWK_UPD_KBN IN " +
									   TransSQLUtil.getSlipStateInStatement(condition.isEntry(),
																			condition.isApprove(),
																			false);

			// One INSERT ... SELECT wraps the union of balances and optional slips in the derived
			// table tmp and tags every row with ROW_TYPE 0. All later totals are built only from
			// these rows.
			SQLCreator sql = new SQLCreator();

			// ROW_TYPE : 0
			// 明細行
			// 計上日付時点の残高を抽出する
			sql.add("INSERT INTO T_AP0240 ( ");
			// This column list and the SELECT list below must keep the same order and count,
			// because the insert matches them by position.
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  GROUP2_CODE, "); // マスタ2
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  DEN_DATE, "); // 伝票日付
			sql.add("  DEN_NO, "); // 伝票No.
			sql.add("  SEI_NO, "); // 請求書No.
			sql.add("  SIHA_DATE, "); // 支払予定日
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  tmp.KAI_CODE, "); // 会社コード
			sql.add("  tmp.DEP_CODE, "); // 部門コード
			sql.add("  tmp.GROUP1_CODE, "); // マスタ1
			sql.add("  tmp.GROUP2_CODE, "); // マスタ2
			sql.add("  tmp.CUR_CODE, "); // 通貨コード
			sql.add("  tmp.DEN_DATE, "); // 伝票日付
			sql.add("  tmp.DEN_NO, "); // 伝票No.
			sql.add("  tmp.SEI_NO, "); // 請求書No.
			sql.add("  tmp.SIHA_DATE, "); // 支払予定日
			sql.add("  tmp.KIN, "); // 金額
			sql.add("  tmp.IN_KIN, "); // 基軸金額
			sql.add("  0 "); // 行タイプ
			sql.add("FROM ");
			sql.add(" ( ");

			// 残高
			sql.add("  SELECT ");
			sql.add("    zan.KAI_CODE, "); // 会社
			// The level from the department condition picks the hierarchy column. For example,
			// level 2 reads dpk.DPK_LVL_2, so every lower department is reported under its level-2
			// ancestor code.
			sql.add("    dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, "); // 部門コード
			// Entries 0 and 1 of the condition list define GROUP1 and GROUP2, so the list must
			// hold at least two entries. An angle of NONE yields SQL NULL, which collapses that
			// level into a single group.
			sql.add("    " + getSumGroupColumnZan(ml.get(0).getManagementAngle()) + " GROUP1_CODE, "); // マスタ1
			sql.add("    " + getSumGroupColumnZan(ml.get(1).getManagementAngle()) + " GROUP2_CODE, "); // マスタ2
			sql.add("    zan.ZAN_CUR_CODE CUR_CODE, "); // 通貨コード
			sql.add("    zan.ZAN_DEN_DATE DEN_DATE, "); // 伝票日付
			sql.add("    zan.ZAN_DEN_NO DEN_NO, "); // 伝票No.
			sql.add("    zan.ZAN_SEI_NO SEI_NO, "); // 請求書No.
			sql.add("    zan.ZAN_SIHA_DATE SIHA_DATE, "); // 支払予定日
			// 伝票日付が ZAN_JSK_DATE より後のものは金額の符号を反転
			sql.add("    CASE WHEN zan.ZAN_DEN_DATE > zan.ZAN_JSK_DATE THEN NVL(-zan.ZAN_KIN, 0) ELSE NVL(zan.ZAN_KIN, 0) END KIN,"); // 金額
			// The base-currency amount follows the same sign rule as KIN. For example,
			// ZAN_IN_SIHA_KIN 1000 with a slip date of the 20th and a settlement date of the 10th
			// gives IN_KIN -1000. The NVL is applied after negation, so a null amount becomes 0.
			sql.add("    CASE WHEN zan.ZAN_DEN_DATE > zan.ZAN_JSK_DATE THEN NVL(-zan.ZAN_IN_SIHA_KIN, 0) ELSE NVL(zan.ZAN_IN_SIHA_KIN, 0) END IN_KIN"); // 基軸金額
			sql.add("  FROM ");
			sql.add("   AP_ZAN zan "); // 残高
			sql.add("   " + strSQLZanComJoin);
			// The company code is placed into the SQL text through SQLUtil.getParam, while the
			// slip-date checks below use ? with the value passed to add.
			sql.add("  WHERE zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()));
			sql.add("    " + strSQLZanComWhere);

			// For slip date D, three cases are kept. First, no payment slip and the item arose on
			// or before D. Second, it arose on or before D but was settled after D, so it was
			// still unpaid at D. Third, it arose after D but was settled on or before D; the CASE
			// above negates these, e.g. arising Apr 5 and settled Mar 20 with D = Mar 31.
			sql.add("    AND (      zan.ZAN_SIHA_DEN_NO IS NULL");

			// 計上日付時点：未払残を表示
			sql.add("           AND zan.ZAN_DEN_DATE <= ?", condition.getSlipDate());

			sql.add("         OR (");
			// 支払伝票あり
			sql.add("               zan.ZAN_SIHA_DEN_NO IS NOT NULL ");

			// 計上日時点より後で精算されたもの
			sql.add("           AND zan.ZAN_JSK_DATE > ?", condition.getSlipDate());

			// 計上日付時点で発生していた
			sql.add("           AND zan.ZAN_DEN_DATE <= ?", condition.getSlipDate());

			sql.add("        )");

			sql.add("         OR (");
			// 支払伝票あり
			sql.add("               zan.ZAN_SIHA_DEN_NO IS NOT NULL ");

			// 発生日付は計上日付より未来にある
			sql.add("           AND zan.ZAN_DEN_DATE > ?", condition.getSlipDate());

			// 精算が計上日付以前
			sql.add("           AND zan.ZAN_JSK_DATE <= ?", condition.getSlipDate());

			sql.add("        )");

			// This closes the outer parenthesis, so the OR chain stays inside a single AND term of
			// the WHERE clause.
			sql.add("      )");

			// Slip rows are added only when entered or approved slips are requested. UNION ALL
			// keeps every row from both branches, and all of them count in the later sums.
			if (condition.isEntry() || condition.isApprove()) {

				// 登録・承認済の仕訳伝票を含める場合
				sql.add("");
				sql.add("  UNION ALL ");
				sql.add("");

				sql.add("  SELECT ");
				sql.add("    swk.KAI_CODE, "); // 会社コード
				// This branch must return the same number of columns in the same order as the
				// balance SELECT, because UNION ALL requires it. It therefore uses the same level
				// and group expressions, read from the swk columns.
				sql.add("    dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, "); // 部門コード
				sql.add("    " + getSumGroupColumnSwk(ml.get(0).getManagementAngle()) + " GROUP1_CODE, "); // マスタ1
				sql.add("    " + getSumGroupColumnSwk(ml.get(1).getManagementAngle()) + " GROUP2_CODE, "); // マスタ2
				sql.add("    swk.SWK_CUR_CODE CUR_CODE, "); // 通貨コード
				sql.add("    swk.SWK_DEN_DATE DEN_DATE, "); // 伝票日付
				sql.add("    swk.SWK_DEN_NO DEN_NO, "); // 伝票No.
				sql.add("    swk.SWK_SEI_NO SEI_NO, "); // 請求書No.
				sql.add("    swk.SWK_SIHA_DATE SIHA_DATE, "); // 支払予定日
				// Slip amounts are taken as they are, with no sign reversal, unlike the balance
				// branch.
				sql.add("    NVL(swk.SWK_SIHA_KIN, 0) KIN, "); // 金額
				sql.add("    NVL(swk.SWK_IN_SIHA_KIN, 0) IN_KIN"); // 基軸金額
				sql.add("  FROM AP_SWK_HDR swk"); // 仕訳伝票ヘッダ
				sql.add("    " + strSQLSwkComJoin);
				// Slips are limited to the same company and, below, to slip dates on or before the
				// slip date, data kinds '23' and '2T', the requested update states and the shared
				// range fragment.
				sql.add("  WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()));

				// 計上日付時点で発生していた
				sql.add("    AND swk.SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getSlipDate()));

				// データ区分
				sql.add("    AND swk.SWK_DATA_KBN IN ('23','2T') ");

				// 更新区分
				sql.add("    " + strSQLSwkUpdWhere);

				// 任意の管理項目範囲
				sql.add("    " + strSQLSwkComWhere);
			}

			// The derived table tmp is closed here, so the outer SELECT reads the union as one row
			// source.
			sql.add(" ) tmp");

			// This statement must run before the total inserts, because each of them reads the
			// ROW_TYPE 0 rows it writes.
			DBUtil.execute(conn, sql);

			// 基準通貨を取得
			String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

			// ROW_TYPE : 2
			// マスタ2内通貨計行
			// （T_AP0240 の通貨が基準通貨以外の明細行をマスタ2・通貨単位に集計して出力）
			sql.clear();
			// Type 2 rows sum the non-key-currency details per group2 and currency. For example, a
			// group2 holding a USD row with IN_KIN 15000 and a key-currency row with IN_KIN 5000
			// gets a USD type 2 row of 15000 and a type 3 row of 20000.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  GROUP2_CODE, "); // マスタ2
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  GROUP2_CODE, "); // マスタ2
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  2 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency)); // 基準通貨以外の
			// Filtering on ROW_TYPE = 0 keeps each total from also counting totals inserted
			// earlier. Without it, types 3 and later would include the type 2 rows.
			sql.add("  AND ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  GROUP1_CODE, ");
			sql.add("  GROUP2_CODE, ");
			sql.add("  CUR_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 3
			// マスタ2計行
			// （T_AP0240 の全通貨の明細行を基準通貨としてマスタ2単位に集計して出力）
			sql.clear();
			// Type 3 labels every sum with the key currency and leaves CUR_CODE out of the GROUP
			// BY. All currencies of a group2 therefore merge into one row.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  GROUP2_CODE, "); // マスタ2
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  GROUP2_CODE, "); // マスタ2
			sql.add("  " + SQLUtil.getParam(keyCurrency) + ", "); // 基準通貨
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  3 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  GROUP1_CODE, ");
			sql.add("  GROUP2_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 4
			// マスタ1内通貨計行
			// （T_AP0240 の通貨が基準通貨以外の明細行をマスタ1・通貨単位に集計して出力）
			sql.clear();
			// Type 4 repeats the per-currency total at the group1 level. GROUP2_CODE and the slip
			// columns are not listed, so they take the table's defaults.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  4 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency)); // 基準通貨以外の
			sql.add("  AND ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  GROUP1_CODE, ");
			sql.add("  CUR_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 5
			// マスタ1計行
			// （T_AP0240 の全通貨の明細行を基準通貨としてマスタ1単位に集計して出力）
			sql.clear();
			// Type 5 gives one key-currency total per group1, across all currencies.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  GROUP1_CODE, "); // マスタ1
			sql.add("  " + SQLUtil.getParam(keyCurrency) + ", "); // 基準通貨
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  5 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  GROUP1_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 6
			// 通貨計行
			// （T_AP0240 の通貨が基準通貨以外の明細行を部門・通貨単位に集計して出力）
			sql.clear();
			// Type 6 totals per department and currency. GROUP1_CODE and GROUP2_CODE are left out
			// of this insert.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  6 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency)); // 基準通貨以外の
			sql.add("  AND ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE, ");
			sql.add("  CUR_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 7
			// 部門計行
			// （T_AP0240 の全通貨の明細行を基準通貨として部門単位に集計して出力）
			sql.clear();
			// Type 7 gives one key-currency total per department.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  DEP_CODE, "); // 部門コード
			sql.add("  " + SQLUtil.getParam(keyCurrency) + ", "); // 基準通貨
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  7 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  DEP_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 8
			// 全通貨計行
			// （T_AP0240 の通貨が基準通貨以外の全データを通貨単位に集計して出力）
			sql.clear();
			// Type 8 is a company-wide total per non-key currency. DEP_CODE is not set, so these
			// rows are not tied to a department.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  8 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency)); // 基準通貨以外の
			sql.add("  AND ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE, ");
			sql.add("  CUR_CODE ");

			DBUtil.execute(conn, sql);

			// ROW_TYPE : 9
			// 全部門計行
			// （T_AP0240 の全明細データを基準通貨として会社単位に集計して出力）
			sql.clear();
			// Type 9 is the company grand total, with all detail rows summed under the key
			// currency.
			sql.add("INSERT INTO T_AP0240 ( ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  CUR_CODE, "); // 通貨コード
			sql.add("  KIN, "); // 金額
			sql.add("  IN_KIN, "); // 基軸金額
			sql.add("  ROW_TYPE "); // 行タイプ
			sql.add(") ");
			sql.add("SELECT ");
			sql.add("  KAI_CODE, "); // 会社コード
			sql.add("  " + SQLUtil.getParam(keyCurrency) + ", "); // 基準通貨
			sql.add("  SUM(NVL(KIN, 0)), "); // 金額
			sql.add("  SUM(NVL(IN_KIN, 0)), "); // 基軸金額
			sql.add("  9 "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 ");
			sql.add("WHERE ROW_TYPE = 0 ");
			sql.add("GROUP BY ");
			sql.add("  KAI_CODE ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			// Any failure, SQL or otherwise, is rethrown wrapped in TException after the
			// connection is closed.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public AccountPaymentBalanceDetailBook get(AccountPaymentBalanceDetailBookGetterCondition condition)
		throws TException {

		// This connection is separate from the one set() opens. It is closed in finally.
		Connection conn = DBUtil.getConnection();

		AccountPaymentBalanceDetailBook book = null;

		try {
			// 任意の管理項目範囲
			List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();

			// 集計データをワークに抽出
			set(condition);

			// By this point set() has rebuilt T_AP0240 for the same condition. Each call to get
			// therefore repopulates the work table before reading it.
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT ");
			sql.add("  tmp.KAI_CODE, "); // 会社コード
			sql.add("  tmp.DEP_CODE, "); // 部門コード
			sql.add("  bmn.DEP_NAME, "); // 部門名称
			sql.add("  tmp.GROUP1_CODE, "); // マスタ1
			// The name and sub-name expressions refer to the aliases tri or kmk, which exist only
			// through the joins added from getManagementJoinSql at the end of FROM.
			sql.add("  " + getManagementColumnName(ml.get(0).getManagementAngle()) + " GROUP1_NAME, "); // マスタ1名
			sql.add("  " + getManagementColumnSubName(ml.get(0).getManagementAngle()) + " GROUP1_SUB_NAME, "); // マスタ1サブ名称
			sql.add("  tmp.GROUP2_CODE, "); // マスタ2
			sql.add("  " + getManagementColumnName(ml.get(1).getManagementAngle()) + " GROUP2_NAME, "); // マスタ2名
			sql.add("  " + getManagementColumnSubName(ml.get(1).getManagementAngle()) + " GROUP2_SUB_NAME, "); // マスタ2サブ名称
			sql.add("  tmp.CUR_CODE, "); // 通貨コード
			sql.add("  cur.DEC_KETA, "); // 小数点位置
			sql.add("  tmp.DEN_DATE, "); // 伝票日付
			sql.add("  tmp.DEN_NO, "); // 伝票No.
			sql.add("  tmp.SEI_NO, "); // 請求書No.
			sql.add("  tmp.SIHA_DATE, "); // 支払予定日
			sql.add("  tmp.KIN, "); // 金額
			sql.add("  tmp.IN_KIN, "); // 基軸金額
			sql.add("  tmp.ROW_TYPE "); // 行タイプ
			sql.add("FROM ");
			sql.add("  T_AP0240 tmp ");
			// Outer joins keep total rows whose DEP_CODE or CUR_CODE is unset or has no master
			// row. Such rows come back with a null DEP_NAME or DEC_KETA.
			sql.add("  LEFT OUTER JOIN BMN_MST bmn ");
			sql.add("    ON tmp.KAI_CODE = bmn.KAI_CODE ");
			sql.add("   AND    tmp.DEP_CODE = bmn.DEP_CODE ");
			sql.add("  LEFT OUTER JOIN CUR_MST cur ");
			sql.add("    ON tmp.KAI_CODE = cur.KAI_CODE ");
			sql.add("   AND tmp.CUR_CODE = cur.CUR_CODE "); // 通貨
			sql.add("  " + getManagementJoinSql(ml.get(0).getManagementAngle(), 1)); // マスタ1
			sql.add("  " + getManagementJoinSql(ml.get(1).getManagementAngle(), 2)); // マスタ2
			// Each CASE key moves the totals of a level after the rows they summarize. Types 8 and
			// 9 go last overall, types 6 and 7 after their department's groups, 4 and 5 after
			// their group1, and 2 and 3 after their group2. Within one group, ROW_TYPE then
			// CUR_CODE puts the per-currency type 2 rows before the type 3 row.
			sql.add("ORDER BY ");
			sql.add("  CASE WHEN tmp.ROW_TYPE >= 8 THEN 1 ELSE 0 END, "); // 全部門計は最終
			sql.add("  tmp.DEP_CODE, "); // 部門コード
			sql.add("  CASE WHEN tmp.ROW_TYPE >= 6 THEN 1 ELSE 0 END, "); // 部門計は下位
			sql.add("  tmp.GROUP1_CODE, "); // マスタ1
			sql.add("  CASE WHEN tmp.ROW_TYPE >= 4 THEN 1 ELSE 0 END, "); // マスタ1計は下位
			sql.add("  tmp.GROUP2_CODE, "); // マスタ2
			sql.add("  CASE WHEN tmp.ROW_TYPE >= 2 THEN 1 ELSE 0 END, "); // マスタ2計は下位
			sql.add("  tmp.DEN_DATE, "); // 伝票日付
			sql.add("  tmp.DEN_NO, "); // 伝票No.
			sql.add("  tmp.ROW_TYPE, "); // 行タイプ
			sql.add("  tmp.CUR_CODE "); // 通貨コード

			// The statement and result set are closed after mapping, before the finally block
			// closes the connection.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// オブジェクトへのマッピング
			book = mapping(condition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 残高用 マスタ抽出
	 * 
	 * @param managementAngle 管理項目角度
	 * @return マスタ抽出カラム値
	 */
	protected String getSumGroupColumnZan(ManagementAngle managementAngle) {

		// CUSTOMER maps to the balance's supplier column and ITEM to ZAN_KMK_CODE. Any other angle
		// returns Java null.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";

		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先
			return "zan.ZAN_SIHA_CODE";

		} else if (ManagementAngle.ITEM == managementAngle) {
			// 品目
			return "zan.ZAN_KMK_CODE";
		}

		return null;
	}

	/**
	 * 残高用 マスタ条件Where
	 * 
	 * @param condition 管理項目角度検索条件
	 * @return マスタ条件Where
	 */
	protected String getSumGroupWhereZan(ManagementAngleSearchCondition condition) {

		// An angle of NONE has no column to filter, so no condition is added.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// 範囲指定条件が無いのに処理へ来ている場合、無視する

		if (!Util.isNullOrEmpty(condition.getCodeFrom())
			|| !Util.isNullOrEmpty(condition.getCodeTo())
			|| (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

			// マスタ用カラム
			String column = getSumGroupColumnZan(condition.getManagementAngle());

			// Each given bound adds its own AND clause. With from, to and a code list all set, the
			// result is column >= from AND column <= to AND column IN (list), so both bounds are
			// inclusive and the list narrows further.
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}
			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}
		}

		return sqlWhere;
	}

	/**
	 * 仕訳用 マスタ抽出
	 * 
	 * @param managementAngle 管理項目角度
	 * @return マスタ抽出カラム値
	 */
	protected String getSumGroupColumnSwk(ManagementAngle managementAngle) {

		// The same angle reads different columns per table. CUSTOMER uses SWK_TRI_CODE here but
		// ZAN_SIHA_CODE on the balance side.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";

		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先
			return "swk.SWK_TRI_CODE";

		} else if (ManagementAngle.ITEM == managementAngle) {
			// 品目
			return "swk.SWK_KMK_CODE";
		}

		return null;
	}

	/**
	 * 仕訳用 マスタ条件Where
	 * 
	 * @param condition 管理項目角度検索条件
	 * @return マスタ条件Where
	 */
	protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition) {

		// This method builds the same filter as getSumGroupWhereZan, but on the slip columns, so
		// both union branches stay filtered alike.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// 範囲指定条件が無いのに処理へ来ている場合、無視する

		if (!Util.isNullOrEmpty(condition.getCodeFrom())
			|| !Util.isNullOrEmpty(condition.getCodeTo())
			|| (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

			// マスタ用カラム
			String column = getSumGroupColumnSwk(condition.getManagementAngle());

			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}
			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {
				sqlWhere += " AND " + column + " IN " + SQLUtil.getInStatement(condition.getOptionalCodes());
			}
		}

		return sqlWhere;
	}

	/**
	 * マスタ用 マスタ名抽出
	 * 
	 * @param managementAngle 管理項目角度
	 * @return マスタ名抽出カラム値
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {

		// The returned text is placed directly before an alias in the SELECT list. NONE therefore
		// yields a NULL column rather than a join reference.
		if (ManagementAngle.NONE == managementAngle) {
			// 無し === 存在しないとみなす
			return "NULL";

		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先
			return "tri.TRI_NAME";

		} else if (ManagementAngle.ITEM == managementAngle) {
			// 品目
			return "kmk.KMK_NAME";
		}

		return "";
	}

	/**
	 * マスタ用 マスタサブ名称抽出
	 * 
	 * @param managementAngle 管理項目角度
	 * @return マスタ名抽出カラム値
	 */
	protected String getManagementColumnSubName(ManagementAngle managementAngle) {

		// Items have no sub name, so ITEM yields SQL NULL just like NONE.
		if (ManagementAngle.NONE == managementAngle) {
			// 無し === 存在しないとみなす
			return "NULL";

		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先
			return "tri.JIG_NAME";

		} else if (ManagementAngle.ITEM == managementAngle) {
			// 品目
			return "NULL";

		}

		return "";
	}

	/**
	 * マスタ用 マスタ結合条件
	 * 
	 * @param managementAngle 管理項目角度
	 * @param index マスタ番号
	 * @return マスタ結合SQL
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

		// Only CUSTOMER and ITEM add a join; for any other angle an empty SQL string is returned.
		// The index chooses whether tmp.GROUP1_CODE or tmp.GROUP2_CODE is matched.
		SQLCreator sql = new SQLCreator();

		if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先

			sql.add("  LEFT OUTER JOIN TRI_MST tri ");
			sql.add("    ON tmp.KAI_CODE = tri.KAI_CODE ");
			sql.add("   AND tmp.GROUP" + Integer.toString(index) + "_CODE = tri.TRI_CODE ");

		} else if (ManagementAngle.ITEM == managementAngle) {
			// 品目

			sql.add("  LEFT OUTER JOIN KMK_MST kmk ");
			sql.add("    ON tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add("   AND tmp.GROUP" + Integer.toString(index) + "_CODE = kmk.KMK_CODE ");
		}

		return sql.toSQL();
	}

	/**
	 * 帳票のオブジェクトマッピング
	 * 
	 * @param condition 条件
	 * @param rs 検索結果
	 * @return 計算結果オブジェクト
	 * @throws Exception
	 */
	protected AccountPaymentBalanceDetailBook mapping(AccountPaymentBalanceDetailBookGetterCondition condition,
		ResultSet rs) throws Exception {

		AccountPaymentBalanceDetailBook book = new AccountPaymentBalanceDetailBook();
		// The maximum row count is set before any detail is added, since the book uses it when
		// placing rows on pages.
		book.setMaxRowCount(condition.getMaxRowCount());

		book.setCondition(condition);

		// 事前準備
		String departmentCode = null;
		// The department code and row type of the previous row are used to spot department changes
		// and the return from total rows to detail rows.
		int preRowType = -1;

		while (rs.next()) {

			int rowType = rs.getInt("ROW_TYPE");

			// ヘッダーを生成
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode) && rowType <= 7) {

				// ヘッダーには部門名を持つ
				AccountPaymentBalanceDetailBookHeader header = getHeader(rs);

				book.addHeader(header);
			}

			if (rowType == 0) {
				// 合計行の後に明細が続く場合は空行を挿入
				if (departmentCode != null && rowType != preRowType) {

					AccountPaymentBalanceDetailBookDetail blank = new AccountPaymentBalanceDetailBookDetail();
					blank.setBlank(true);
					book.addDetail(blank);
				}

				// Each detail prints as two lines, one in its own currency and one in the key
				// currency. Both lines are passed to the book in a single call.
				List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

				detailList.add(getDetailUpper(rs));
				detailList.add(getDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));

				book.addDetailsWhenNoSpaceThenNewPage(detailList);

			} else {
				// 合計データを生成
				book.addDetail(getSumRow(rs));
			}

			// The previous values are updated after every row, including total rows, so the next
			// iteration compares against the row just processed.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			preRowType = rowType;
		}

		return book;
	}

	/**
	 * 帳票ヘッダー
	 * 
	 * @param rs 検索結果
	 * @return 帳票ヘッダー
	 * @throws Exception
	 */
	protected AccountPaymentBalanceDetailBookHeader getHeader(ResultSet rs) throws Exception {

		AccountPaymentBalanceDetailBookHeader header = new AccountPaymentBalanceDetailBookHeader();

		// ヘッダーには部門名を持つ
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		// DEP_NAME comes from the outer join to BMN_MST, so it is null when the department has no
		// master row.
		header.setDepartmentName(rs.getString("DEP_NAME"));
		return header;
	}

	/**
	 * 帳票支払明細上行
	 * 
	 * @param rs 検索結果
	 * @return 帳票明細
	 * @throws Exception
	 */
	protected AccountPaymentBalanceDetailBookDetail getDetailUpper(ResultSet rs) throws Exception {

		AccountPaymentBalanceDetailBookDetail detail = new AccountPaymentBalanceDetailBookDetail();

		// Every field of the upper line comes from the current row, including its own currency
		// code and the DEC_KETA looked up for that currency.
		detail.setRowType(RowType.detailUpper);
		detail.setGroup1Code(rs.getString("GROUP1_CODE"));
		detail.setGroup1Name(rs.getString("GROUP1_NAME"));
		detail.setGroup1SubName(rs.getString("GROUP1_SUB_NAME"));

		detail.setGroup2Code(rs.getString("GROUP2_CODE"));
		detail.setGroup2Name(rs.getString("GROUP2_NAME"));
		detail.setGroup2SubName(rs.getString("GROUP2_SUB_NAME"));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		detail.setInAmount(rs.getBigDecimal("IN_KIN"));

		detail.setAmount(rs.getBigDecimal("KIN"));

		detail.setPayDate(rs.getDate("SIHA_DATE"));
		detail.setSlipDate(rs.getDate("DEN_DATE"));
		detail.setSlipNo(rs.getString("DEN_NO"));
		detail.setBillNo(rs.getString("SEI_NO"));

		return detail;
	}

	/**
	 * 帳票支払明細下行
	 * 
	 * @param rs 検索結果
	 * @param currency 基準通貨
	 * @return 帳票明細
	 * @throws Exception
	 */
	protected AccountPaymentBalanceDetailBookDetail getDetailLower(ResultSet rs, Currency currency) throws Exception {

		// The upper line's values are reused, then the row type, currency code and decimal places
		// are replaced with those of the key currency. The amounts are read again from the same
		// columns.
		AccountPaymentBalanceDetailBookDetail detail = getDetailUpper(rs);
		detail.setRowType(RowType.detailLower);

		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint());

		detail.setInAmount(rs.getBigDecimal("IN_KIN"));

		detail.setAmount(rs.getBigDecimal("KIN"));

		return detail;
	}

	/**
	 * 帳票支払明細の合計行
	 * 
	 * @param rs 検索結果
	 * @return 帳票明細
	 * @throws Exception
	 */
	protected AccountPaymentBalanceDetailBookDetail getSumRow(ResultSet rs) throws Exception {

		AccountPaymentBalanceDetailBookDetail detail = new AccountPaymentBalanceDetailBookDetail();

		// Row types pair up as 2–3, 4–5, 6–7 and 8–9 for the four total levels. Type 0 never
		// reaches this method, and any other value leaves the row type unset.
		int rowType = rs.getInt("ROW_TYPE");

		if (rowType == 2 || rowType == 3) {
			detail.setRowType(RowType.group2Sum);
		} else if (rowType == 4 || rowType == 5) {
			detail.setRowType(RowType.group1Sum);
		} else if (rowType == 6 || rowType == 7) {
			detail.setRowType(RowType.departmentSum);
		} else if (rowType == 8 || rowType == 9) {
			detail.setRowType(RowType.allSum);
		}

		// For types 3, 5, 7 and 9, CUR_CODE is the key currency, so DEC_KETA is taken from the key
		// currency's CUR_MST row.
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		detail.setInAmount(rs.getBigDecimal("IN_KIN"));

		detail.setAmount(rs.getBigDecimal("KIN"));

		return detail;
	}

}
