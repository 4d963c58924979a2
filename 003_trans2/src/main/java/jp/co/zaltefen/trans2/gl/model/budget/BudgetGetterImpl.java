/*
 * Fills a work table with budget amounts for one budget type, in the key currency, for the
 * company, fiscal year and filters in a BalanceGetterCondition. setBudget clears the table and
 * inserts base rows from BG_ZAN with one INSERT ... SELECT built from join, role-restriction,
 * item-range and grouping fragments. If item summation is requested, it then writes rolled-up rows
 * level by level, each pass reading the previous SEQ_NO. The two helpers turn a management angle
 * into a column expression and into range or IN filters. VCreator compacts the whitespace of every
 * generated statement, and one connection serves all statements until the finally block closes it.
 */
package jp.co.zaltefen.trans2.gl.model.budget;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 予算残高抽出クラス
 */
public class BudgetGetterImpl extends TModel implements BudgetGetter {

	/**
	 * 予算残高をワークテーブルへ出力する
	 * 
	 * @param param 抽出条件
	 * @param budgetTypeCode 予算種別コード
	 * @throws TException
	 */
	@Override
	public void setBudget(BalanceGetterCondition param, String budgetTypeCode) throws TException {

		// This connection serves every statement below and is released only in the finally block,
		// so the early return and every exception path close it too.
		Connection conn = DBUtil.getConnection();

		try {
			// ワークテーブル名称取得
			BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
			// BalanceGetterSetting derives the table name from the condition and the base name,
			// and every TRUNCATE, DELETE and INSERT below targets this one table.
			String tempTableName = bgs.getTemporaryWorkTableName(param, "T_BUDGET_WORK");

			// データクリア
			DBUtil.execute(conn, new StringBuilder().append(" TRUNCATE TABLE ").append(tempTableName).toString());

			// MySQLの場合はDELETEも実行
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}

			// This code becomes CUR_CODE on every inserted row, and it is the only currency for
			// which any rows are produced.
			String keyCurrencyCode = param.getCompany().getAccountConfig().getKeyCurrency().getCode();

			// 通貨が指定されている場合、基軸通貨以外の場合は対象データなし
			if (!Util.isNullOrEmpty(param.getCurrency()) && !keyCurrencyCode.equals(param.getCurrency().getCode())) {
				// The table was already emptied above, so a non-key currency leaves it empty
				// rather than holding rows from an earlier call.
				return; // 何も出力しない
			}

			// 集計条件チェック
			List<ManagementAngleSearchCondition> managementConditions = new ArrayList<ManagementAngleSearchCondition>();

			// Always yields exactly three conditions, so get(0) to get(2) below never go out of
			// range: one given condition becomes [c0, new, new], and any beyond the third are
			// ignored.
			for (int i = 0; i < 3; i++) {

				if (param.getManagementAngleSearchConditions() != null
					&& !param.getManagementAngleSearchConditions().isEmpty()
					&& param.getManagementAngleSearchConditions().size() > i) {
					managementConditions.add(param.getManagementAngleSearchConditions().get(i));
				} else {
					managementConditions.add(new ManagementAngleSearchCondition());
				}
			}

			// 伝票日付別会計年・期に変換
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);
			// Only the fiscal year of dateFrom filters NENDO, while the fiscal months of both
			// dates pick which ZAN_n columns are added up.
			int nendoFrom = cm.getFiscalYear(param.getDateFrom(), param.getCompany());
			int tukidoFrom = cm.getFiscalMonth(param.getDateFrom(), param.getCompany());
			int tukidoTo = cm.getFiscalMonth(param.getDateTo(), param.getCompany());

			// 予算残高テーブルの結合を作成
			VCreator zanComJoinSql = new VCreator();

			// With a department output condition the rows are also restricted by this join, and
			// DEP_CODE is then taken from a DPK_LVL_n column instead of zan.DEP_CODE.
			if (param.getDepartmentOutputCondition() != null) {
				zanComJoinSql.add(" INNER JOIN DPK_MST dpk ON  zan.KAI_CODE = dpk.KAI_CODE ");
				zanComJoinSql.add("                        AND zan.DEP_CODE = dpk.DPK_DEP_CODE ");

				// レベル
				zanComJoinSql.add(TransSQLUtil.getDepartmentOutputConditionStatement(param.getDepartmentOutputCondition()));
			}

			zanComJoinSql.add(" INNER JOIN KMK_MST kmk ON  zan.KAI_CODE = kmk.KAI_CODE ");
			zanComJoinSql.add("                        AND zan.KMK_CODE = kmk.KMK_CODE ");

			// A LEFT JOIN keeps rows with no TRI_MST match, and it is needed whenever an axis uses
			// SUMCUSTOMER, because that column expression refers to the trisum alias.
			if (ManagementAngle.SUMCUSTOMER == managementConditions.get(0).getManagementAngle()
				|| ManagementAngle.SUMCUSTOMER == managementConditions.get(1).getManagementAngle()
				|| ManagementAngle.SUMCUSTOMER == managementConditions.get(2).getManagementAngle()) {
				// 取引先別の集計先がある
				zanComJoinSql.add(" LEFT JOIN TRI_MST trisum ON  zan.KAI_CODE = trisum.KAI_CODE ");
				zanComJoinSql.add("                          AND zan.TRI_CODE = trisum.TRI_CODE ");
			}

			// 勘定科目組織別の集計条件指定がある場合に追加
			if (!Util.isNullOrEmpty(param.getItemOrganization())) {
				// This INNER JOIN keeps only base rows whose item has a KMK_SUM_MST entry under
				// the chosen organization code, and that code is bound as a parameter.
				zanComJoinSql.add(" INNER JOIN KMK_SUM_MST kmksum ");
				zanComJoinSql.add(" ON  zan.KAI_CODE = kmksum.KAI_CODE ");
				zanComJoinSql.add(" AND zan.KMK_CODE = kmksum.KMK_CODE ");
				zanComJoinSql.add(" AND kmksum.KMT_CODE = ? ", param.getItemOrganization().getCode());
			}

			// 残高テーブルのWHERE句の作成
			VCreator zanComWhereSql = new VCreator();

			// ロール権限による科目・部門の制限
			zanComWhereSql.add(" AND (NOT EXISTS ( ");
			// 権限なし
			zanComWhereSql.add("   SELECT 1 ");
			// A row passes if the user's role has no ROLE_KMK_KJL_MST row for its item, or has one
			// with KMK_BMN_KBN = 0, or has one with KMK_BMN_KBN = 1 and its department is listed
			// for the role in ROLE_BMN_KJL_MST with BMN_KBN = 1; each of the four subqueries binds
			// the same role code.
			zanComWhereSql.add("   FROM  ROLE_KMK_KJL_MST kmkkjl ");
			zanComWhereSql.add("   WHERE zan.KAI_CODE = kmkkjl.KAI_CODE ");
			zanComWhereSql.add("   AND   zan.KMK_CODE = kmkkjl.KMK_CODE ");
			zanComWhereSql.add("   AND   kmkkjl.ROLE_CODE = ? ", getUser().getUserRole().getCode());
			zanComWhereSql.add(" ) OR EXISTS ( ");
			// 全体
			zanComWhereSql.add("   SELECT 1 ");
			zanComWhereSql.add("   FROM  ROLE_KMK_KJL_MST kmkkjl2 ");
			zanComWhereSql.add("   WHERE zan.KAI_CODE = kmkkjl2.KAI_CODE ");
			zanComWhereSql.add("   AND   zan.KMK_CODE = kmkkjl2.KMK_CODE ");
			zanComWhereSql.add("   AND   kmkkjl2.ROLE_CODE = ? ", getUser().getUserRole().getCode());
			zanComWhereSql.add("   AND   kmkkjl2.KMK_BMN_KBN = 0 ");
			zanComWhereSql.add(" ) OR (EXISTS ( ");
			// 部門設定
			zanComWhereSql.add("   SELECT 1 ");
			zanComWhereSql.add("   FROM ROLE_KMK_KJL_MST kmkkjl3 ");
			zanComWhereSql.add("   WHERE zan.KAI_CODE = kmkkjl3.KAI_CODE ");
			zanComWhereSql.add("   AND zan.KMK_CODE = kmkkjl3.KMK_CODE ");
			zanComWhereSql.add("   AND kmkkjl3.ROLE_CODE = ? ", getUser().getUserRole().getCode());
			zanComWhereSql.add("   AND kmkkjl3.KMK_BMN_KBN = 1 ");
			zanComWhereSql.add(" ) AND EXISTS ( ");
			// 部門
			zanComWhereSql.add("   SELECT 1 ");
			zanComWhereSql.add("   FROM  ROLE_BMN_KJL_MST bmnkjl ");
			zanComWhereSql.add("   WHERE zan.KAI_CODE = bmnkjl.KAI_CODE ");
			zanComWhereSql.add("   AND   zan.DEP_CODE = bmnkjl.BMN_CODE ");
			zanComWhereSql.add("   AND   bmnkjl.ROLE_CODE = ? ", getUser().getUserRole().getCode());
			zanComWhereSql.add("   AND   bmnkjl.BMN_KBN = 1 ");
			zanComWhereSql.add(" ))) ");

			// 科目範囲を条件に追加
			if (!Util.isNullOrEmpty(param.getItemFrom())) { // 科目From
				// The lower bound is compound: KMK_CODE >= from, minus rows of the same item with
				// a smaller HKM_CODE and, when a detail code is set, of the same item and sub item
				// with a smaller UKM_CODE. For from = (100, 20, 5), rows (100, 10, x) and (100,
				// 20, 3) are dropped, while (100, 20, 5) and (101, 01, 01) stay.
				zanComWhereSql.add(" AND    zan.KMK_CODE >= ? ", param.getItemFrom().getCode());

				if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {
					zanComWhereSql.add(" AND    NOT (zan.KMK_CODE = ? ", param.getItemFrom().getCode());
					zanComWhereSql.add(" AND     zan.HKM_CODE < ? ", param.getItemFrom().getSubItemCode());
					zanComWhereSql.add(") ");

					if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {
						zanComWhereSql.add(" AND     NOT (zan.KMK_CODE = ? ", param.getItemFrom().getCode());
						zanComWhereSql.add(" AND     zan.HKM_CODE = ? ", param.getItemFrom().getSubItemCode());
						zanComWhereSql.add(" AND     zan.UKM_CODE < ? ", param.getItemFrom().getDetailItemCode());
						zanComWhereSql.add(") ");
					}
				}
			}

			if (!Util.isNullOrEmpty(param.getItemTo())) { // 科目To
				// This mirrors the lower bound: for to = (300, 40), rows (300, 40, any) and (299,
				// 99, any) are kept and (300, 50, any) is dropped.
				zanComWhereSql.add(" AND    zan.KMK_CODE <= ? ", param.getItemTo().getCode());

				if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {
					zanComWhereSql.add(" AND    NOT (zan.KMK_CODE = ? ", param.getItemTo().getCode());
					zanComWhereSql.add(" AND     zan.HKM_CODE > ? ", param.getItemTo().getSubItemCode());
					zanComWhereSql.add(") ");

					if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {
						zanComWhereSql.add(" AND     NOT (zan.KMK_CODE = ? ", param.getItemTo().getCode());
						zanComWhereSql.add(" AND     zan.HKM_CODE = ? ", param.getItemTo().getSubItemCode());
						zanComWhereSql.add(" AND     zan.UKM_CODE > ? ", param.getItemTo().getDetailItemCode());
						zanComWhereSql.add(") ");
					}
				}
			}

			// 個別指定されている場合に追加
			if (param.getOptionalItems() != null && !param.getOptionalItems().isEmpty()) {

				// Seeding with the false 1 = 2 lets each item add an OR branch. Items [A, B with
				// sub X] give (1 = 2 OR (KMK_CODE = A) OR (KMK_CODE = B AND HKM_CODE = X)), and
				// the non-empty check ensures at least one branch.
				zanComWhereSql.add(" AND    (1 = 2 ");

				for (Item item : param.getOptionalItems()) {

					zanComWhereSql.add(" OR    (zan.KMK_CODE = ? ", item.getCode());

					if (item.getSubItem() != null && !Util.isNullOrEmpty(item.getSubItem().getCode())) {

						zanComWhereSql.add(" AND    zan.HKM_CODE = ? ", item.getSubItem().getCode());

						if (item.getSubItem().getDetailItem() != null
							&& !Util.isNullOrEmpty(item.getSubItem().getDetailItem().getCode())) {

							zanComWhereSql.add(" AND    zan.UKM_CODE = ? ", item.getSubItem().getDetailItem().getCode());
						}
					}

					zanComWhereSql.add(")");

				}

				zanComWhereSql.add(")");
			}

			// These expressions fill GROUP1_CODE to GROUP3_CODE and refer to the zan and trisum
			// aliases, so they are valid only inside this query.
			String group1 = getSumGroupColumnKrz(managementConditions.get(0).getManagementAngle());
			String group2 = getSumGroupColumnKrz(managementConditions.get(1).getManagementAngle());
			String group3 = getSumGroupColumnKrz(managementConditions.get(2).getManagementAngle());
			String zanDpkColumn = " zan.DEP_CODE ";
			if (param.getDepartmentOutputCondition() != null) {
				// For example, level 2 selects dpk.DPK_LVL_2 as the DEP_CODE value.
				zanDpkColumn = " dpk.DPK_LVL_" + Integer.toString(param.getDepartmentOutputCondition().getLevel());
			}

			// 発生額：開始月から終了月までの月別残高の合計
			String columnOccur = "0";
			// Fiscal months 4 to 6 give 0+zan.ZAN_4+zan.ZAN_5+zan.ZAN_6, and a start month after
			// the end month leaves just 0.
			for (int i = tukidoFrom; i <= tukidoTo; i++) {
				columnOccur += "+zan.ZAN_" + Integer.toString(i);
			}

			// 残高：期首から終了月までの月別残高の合計
			String columnZan = "0";
			// End month 3 gives 0+zan.ZAN_1+zan.ZAN_2+zan.ZAN_3, a running total from the first
			// month of the year.
			for (int i = 1; i <= tukidoTo; i++) {
				columnZan += "+zan.ZAN_" + Integer.toString(i);
			}

			// INSERT句
			VCreator sql = new VCreator();
			sql.add("");
			sql.add(new StringBuilder().append(" INSERT INTO ").append(tempTableName).toString());

			// INSERTカラム
			sql.add(" ( ");
			sql.add("     KAI_CODE, ");
			sql.add("     DEP_CODE, ");
			sql.add("     KMK_CODE, ");
			sql.add("     HKM_CODE, ");
			sql.add("     UKM_CODE, ");
			sql.add("     GROUP1_CODE, "); // 情報集計軸1
			sql.add("     GROUP2_CODE, "); // 情報集計軸2
			sql.add("     GROUP3_CODE, "); // 情報集計軸3
			sql.add("     OCCUR, ");
			sql.add("     OCCUR_G, ");
			sql.add("     BALANCE, ");
			sql.add("     BALANCE_G, ");
			sql.add("     CUR_CODE, ");
			sql.add("     ROW_TYPE, "); // 行タイプ
			sql.add("     SEQ_NO "); // 階層
			sql.add(" ) ");

			sql.add(" SELECT ");
			// KAI_CODE is bound from the company rather than read from zan, and the WHERE clause
			// below restricts zan to that same code.
			sql.add("    ? ", param.getCompany().getCode());

			// 部門をselectする
			sql.add(new StringBuilder().append("   ,").append(zanDpkColumn).toString());

			sql.add("   ,zan.KMK_CODE ");

			// 階層別表示
			if (ItemLevel.ITEM == param.getItemLevel()) {

				// ITEM level writes NULL into HKM_CODE, and every level except DETAILITEM writes
				// NULL into UKM_CODE; the subtotal passes later rely on these NULLs in their IS
				// NOT NULL filters.
				sql.add("   ,NULL ");

			} else {
				sql.add("   ,zan.HKM_CODE ");
			}

			if (ItemLevel.DETAILITEM != param.getItemLevel()) {
				sql.add("   ,NULL ");
			} else {
				sql.add("   ,zan.UKM_CODE ");
			}

			sql.add(new StringBuilder().append("   ,").append(group1).toString()); // GROUP1_CODE
			sql.add(new StringBuilder().append("   ,").append(group2).toString()); // GROUP2_CODE
			sql.add(new StringBuilder().append("   ,").append(group3).toString()); // GROUP3_CODE

			// OCCUR and OCCUR_G receive the same expression, as do BALANCE and BALANCE_G on the
			// next two lines.
			sql.add(new StringBuilder().append("   ,").append(columnOccur).toString());
			sql.add(new StringBuilder().append("   ,").append(columnOccur).toString());
			sql.add(new StringBuilder().append("   ,").append(columnZan).toString());
			sql.add(new StringBuilder().append("   ,").append(columnZan).toString());

			sql.add("   ,? CUR_CODE ", keyCurrencyCode);
			// Base rows get ROW_TYPE 0 and SEQ_NO 0, and the summation loop starts by reading
			// SEQ_NO 0.
			sql.add("   ,0 "); // ロウタイプ
			sql.add("   ,0 "); // シーケンスナンバー

			sql.add(" FROM BG_ZAN zan ");

			// 残高テーブルとの結合
			sql.add(zanComJoinSql);

			// 会社条件
			sql.add(" WHERE zan.KAI_CODE = ? ", param.getCompany().getCode());

			// 会計条件
			sql.add(" AND   zan.NENDO = ? ", nendoFrom);

			// 予算種別条件
			sql.add(" AND   zan.BG_SYU_CODE = ? ", budgetTypeCode);

			// 集計条件を指定する
			sql.add(getSumGroupWhereKrz(managementConditions.get(0)));
			// Each condition adds its own filter text, and a condition with angle NONE or with no
			// codes adds an empty string.
			sql.add(getSumGroupWhereKrz(managementConditions.get(1)));
			sql.add(getSumGroupWhereKrz(managementConditions.get(2)));

			// 残高テーブルのWHERE句を追加
			sql.add(zanComWhereSql);

			// SQL実行
			DBUtil.execute(conn, sql);

			// ワークテーブルへ勘定科目組織別の合計データを出力します
			// 勘定科目組織で集計ありの場合
			if (param.isItemSum()) {

				// ワークテーブルを勘定科目組織別で集計し、集計後勘定科目コードが勘定科目組織マスタに
				// 存在すればワークテーブルへ登録します
				int numSequence = 0;
				// Holds the row count of the latest pass, and zero ends the loop.
				int numKmkSumCount = 0;

				// Pass n sums rows with SEQ_NO n under the SUM_CODE their item maps to and writes
				// them with SEQ_NO n+1, storing that parent's own SUM_CODE, or NULL, in
				// SUM_KMK_CODE. If 1110 sums to 1100, 1100 sums to 1000 and 1000 has no entry,
				// pass 0 writes 1100 at level 1, pass 1 writes 1000 at level 2, and pass 2 inserts
				// nothing.
				do {

					sql = new VCreator();
					sql.add("");
					sql.add(new StringBuilder().append(" INSERT INTO ").append(tempTableName).toString());

					// INSERTカラム
					sql.add(" ( ");
					sql.add("     KAI_CODE, ");
					sql.add("     DEP_CODE, ");
					sql.add("     KMK_CODE, ");
					sql.add("     SUM_KMK_CODE, "); // 集計先科目コード
					sql.add("     GROUP1_CODE, "); // 情報集計軸1
					sql.add("     GROUP2_CODE, "); // 情報集計軸2
					sql.add("     GROUP3_CODE, "); // 情報集計軸3
					sql.add("     OCCUR, ");
					sql.add("     OCCUR_G, ");
					sql.add("     BALANCE, ");
					sql.add("     BALANCE_G, ");
					sql.add("     CUR_CODE, ");
					sql.add("     SEQ_NO "); // 階層
					sql.add(" ) ");

					sql.add(" SELECT ");
					sql.add("     tmp.KAI_CODE, ");
					sql.add("     tmp.DEP_CODE, ");
					sql.add("     kmksum.SUM_CODE, ");
					sql.add("     kmksum2.SUM_CODE, "); // 次の階層

					sql.add("     tmp.GROUP1_CODE, "); // 情報集計軸1
					sql.add("     tmp.GROUP2_CODE, "); // 情報集計軸2
					sql.add("     tmp.GROUP3_CODE, "); // 情報集計軸3

					sql.add("     SUM(tmp.OCCUR), ");
					sql.add("     SUM(tmp.OCCUR_G), ");
					sql.add("     SUM(tmp.BALANCE), ");
					sql.add("     SUM(tmp.BALANCE_G), ");
					sql.add("     tmp.CUR_CODE, ");
					sql.add("     ? ", numSequence + 1); // この次の階層
					sql.add(" FROM ");
					sql.add(new StringBuilder().append("     ").append(tempTableName).append(" tmp ").toString());
					// Because of the INNER JOINs, a row is carried up only if its item has an
					// organization entry and the target SUM_CODE exists in KMK_MST.
					sql.add("     INNER JOIN KMK_SUM_MST kmksum ");
					sql.add("     ON    tmp.KAI_CODE = kmksum.KAI_CODE ");
					sql.add("     AND   tmp.KMK_CODE = kmksum.KMK_CODE ");
					sql.add("     AND   kmksum.KMT_CODE = ? ", param.getItemOrganization().getCode());
					sql.add("     LEFT OUTER JOIN KMK_SUM_MST kmksum2 ");
					sql.add("     ON    kmksum.KAI_CODE = kmksum2.KAI_CODE ");
					sql.add("     AND   kmksum.KMT_CODE = kmksum2.KMT_CODE ");
					sql.add("     AND   kmksum.SUM_CODE = kmksum2.KMK_CODE ");
					sql.add("     INNER JOIN KMK_MST kmk ");
					sql.add("     ON    tmp.KAI_CODE = kmk.KAI_CODE ");
					sql.add("     AND   tmp.KMK_CODE = kmk.KMK_CODE ");
					sql.add("     INNER JOIN KMK_MST kmk2 ");
					sql.add("     ON    kmksum.KAI_CODE = kmk2.KAI_CODE ");
					sql.add("     AND   kmksum.SUM_CODE = kmk2.KMK_CODE ");
					sql.add(" WHERE tmp.SEQ_NO =  ? ", numSequence);
					sql.add(" GROUP BY ");
					sql.add("     tmp.KAI_CODE, ");
					sql.add("     tmp.DEP_CODE, ");
					sql.add("     kmksum.SUM_CODE, ");
					sql.add("     kmksum2.SUM_CODE, ");

					sql.add("     tmp.GROUP1_CODE, "); // 情報集計軸1
					sql.add("     tmp.GROUP2_CODE, "); // 情報集計軸2
					sql.add("     tmp.GROUP3_CODE, "); // 情報集計軸3

					sql.add("     tmp.CUR_CODE ");
					// The value returned by DBUtil.execute is used as the inserted row count that
					// decides whether another level exists.
					numKmkSumCount = DBUtil.execute(conn, sql);

					// 次の階層がなければ終了
					if (numKmkSumCount == 0) {
						break;
					}

					numSequence += 1;
					// After 100 levels that each inserted rows, the method throws instead of
					// looping on, which bounds the work when summary codes lead back to each
					// other.
					if (numSequence == 100) {
						throw new TException("I00203", new Object[] { "C02019" });
					}

				} while (true);

				// 補助科目単位の集計
				if (ItemLevel.ITEM != param.getItemLevel()) {

					// Sums base rows that carry a sub item code per item into SEQ_NO 1 rows with a
					// NULL HKM_CODE. This runs after the loop so that no pass reads these SEQ_NO 1
					// rows and carries them upward a second time.
					sql = new VCreator();
					sql.add("");
					sql.add(new StringBuilder().append(" INSERT INTO ").append(tempTableName).toString());

					// INSERTカラム
					sql.add(" ( ");
					sql.add("     KAI_CODE, ");
					sql.add("     DEP_CODE, ");
					sql.add("     KMK_CODE, ");
					sql.add("     GROUP1_CODE, "); // 情報集計軸1
					sql.add("     GROUP2_CODE, "); // 情報集計軸2
					sql.add("     GROUP3_CODE, "); // 情報集計軸3
					sql.add("     OCCUR, ");
					sql.add("     OCCUR_G, ");
					sql.add("     BALANCE, ");
					sql.add("     BALANCE_G, ");
					sql.add("     CUR_CODE, ");
					sql.add("     SEQ_NO "); // 階層
					sql.add(" ) ");

					sql.add(" SELECT ");
					sql.add("     KAI_CODE, ");
					sql.add("     DEP_CODE, ");
					sql.add("     KMK_CODE, ");

					sql.add("     GROUP1_CODE, "); // 情報集計軸1
					sql.add("     GROUP2_CODE, "); // 情報集計軸2
					sql.add("     GROUP3_CODE, "); // 情報集計軸3

					sql.add("     SUM(tmp.OCCUR), ");
					sql.add("     SUM(tmp.OCCUR_G), ");
					sql.add("     SUM(tmp.BALANCE), ");
					sql.add("     SUM(tmp.BALANCE_G), ");
					sql.add("     CUR_CODE, ");
					sql.add("     1 "); // 階層
					sql.add(" FROM ");
					sql.add(new StringBuilder().append("     ").append(tempTableName).toString());
					// Only base rows get HKM_CODE from the main query, and only when the level is
					// not ITEM, which matches the guard above.
					sql.add(" WHERE SEQ_NO = 0 ");
					sql.add(" AND   HKM_CODE IS NOT NULL ");
					sql.add(" GROUP BY ");
					sql.add("     KAI_CODE, ");
					sql.add("     DEP_CODE, ");
					sql.add("     KMK_CODE, ");

					sql.add("     GROUP1_CODE, "); // 情報集計軸1
					sql.add("     GROUP2_CODE, "); // 情報集計軸2
					sql.add("     GROUP3_CODE, "); // 情報集計軸3

					sql.add("     CUR_CODE ");

					DBUtil.execute(conn, sql);

					// 内訳科目単位の集計
					if (ItemLevel.DETAILITEM == param.getItemLevel()) {

						// In the same way, base rows that carry a detail code are summed per item
						// and sub item into SEQ_NO 1 rows with a NULL UKM_CODE.
						sql = new VCreator();
						sql.add("");
						sql.add(new StringBuilder().append(" INSERT INTO ").append(tempTableName).toString());

						// INSERTカラム
						sql.add(" ( ");
						sql.add("     KAI_CODE, ");
						sql.add("     DEP_CODE, ");
						sql.add("     KMK_CODE, ");
						sql.add("     HKM_CODE, ");
						sql.add("     GROUP1_CODE, "); // 情報集計軸1
						sql.add("     GROUP2_CODE, "); // 情報集計軸2
						sql.add("     GROUP3_CODE, "); // 情報集計軸3
						sql.add("     OCCUR, ");
						sql.add("     OCCUR_G, ");
						sql.add("     BALANCE, ");
						sql.add("     BALANCE_G, ");
						sql.add("     CUR_CODE, ");
						sql.add("     SEQ_NO "); // 階層
						sql.add(" ) ");

						sql.add(" SELECT ");
						sql.add("     KAI_CODE, ");
						sql.add("     DEP_CODE, ");
						sql.add("     KMK_CODE, ");
						sql.add("     HKM_CODE, ");

						sql.add("     GROUP1_CODE, "); // 情報集計軸1
						sql.add("     GROUP2_CODE, "); // 情報集計軸2
						sql.add("     GROUP3_CODE, "); // 情報集計軸3

						sql.add("     SUM(tmp.OCCUR), ");
						sql.add("     SUM(tmp.OCCUR_G), ");
						sql.add("     SUM(tmp.BALANCE), ");
						sql.add("     SUM(tmp.BALANCE_G), ");
						sql.add("     CUR_CODE, ");
						sql.add("     1 "); // 階層
						sql.add(" FROM ");
						sql.add(new StringBuilder().append("     ").append(tempTableName).toString());
						sql.add(" WHERE SEQ_NO = 0 ");
						sql.add(" AND   UKM_CODE IS NOT NULL ");
						sql.add(" GROUP BY ");
						sql.add("     KAI_CODE, ");
						sql.add("     DEP_CODE, ");
						sql.add("     KMK_CODE, ");
						sql.add("     HKM_CODE, ");

						sql.add("     GROUP1_CODE, "); // 情報集計軸1
						sql.add("     GROUP2_CODE, "); // 情報集計軸2
						sql.add("     GROUP3_CODE, "); // 情報集計軸3

						sql.add("     CUR_CODE ");

						DBUtil.execute(conn, sql);
					}
				}
			}
		} catch (TException e) {
			// A TException passes through unchanged, and any other exception is wrapped in one, so
			// callers only ever see TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// Runs after a normal finish, after the early return for a foreign currency, and after
			// any exception.
			DBUtil.close(conn);
		}

	}

	/**
	 * カラム集計条件SQL(列名)
	 * 
	 * @param managementAngle
	 * @return sql
	 */
	protected String getSumGroupColumnKrz(ManagementAngle managementAngle) {

		// Maps an angle to a column expression built on the aliases of the main budget query, and
		// any angle not listed here gives null.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "zan.DEP_CODE";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "zan.TRI_CODE";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			// 集計先取引先があれば集計先取引先コードを使用
			return "NVL(trisum.SUM_CODE, zan.TRI_CODE)";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "zan.EMP_CODE";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "zan.KNR_CODE_1";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "zan.KNR_CODE_2";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "zan.KNR_CODE_3";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "zan.KNR_CODE_4";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "zan.KNR_CODE_5";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "zan.KNR_CODE_6";
		} else {
			return null;
		}
	}

	/**
	 * カラム集計条件SQL(検索条件)
	 * 
	 * @param condition
	 * @return sql
	 */
	protected String getSumGroupWhereKrz(ManagementAngleSearchCondition condition) {

		// Returns an empty string for NONE, or when there is no from code, no to code and no
		// optional codes, so the caller can append the result unchecked.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		if (Util.isNullOrEmpty(condition.getCodeFrom()) && Util.isNullOrEmpty(condition.getCodeTo())
			&& (condition.getOptionalCodes() == null || condition.getOptionalCodes().isEmpty())) {
			return sqlWhere;
		}

		String column = getSumGroupColumnKrz(condition.getManagementAngle());

		// FROM条件
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			// Values are inlined through SQLUtil.getParam instead of bound: from "A" with optional
			// codes [X, Y] on the customer angle gives AND zan.TRI_CODE >= getParam(A) AND
			// zan.TRI_CODE IN (getParam(X), getParam(Y)).
			sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
		}

		// TO条件
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
		}

		// 個別指定条件
		if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {

			sqlWhere += " AND " + column + " IN (";

			for (int i = 0; i < condition.getOptionalCodes().size(); i++) {
				// A separator goes before every code except the first, so three codes give a, b, c
				// inside the parentheses.
				if (i != 0) {
					sqlWhere += ", ";
				}

				sqlWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
			}

			sqlWhere += ") ";
		}

		return sqlWhere;
	}

	/**
	 * 改行と連続空白を除去してSQLを出力するSQLCreator
	 */
	protected class VCreator extends SQLCreator {

		/**
		 * Turns newlines in the inherited sql buffer into spaces, then makes three passes that
		 * each replace pairs of spaces with one; a run of 8 spaces shrinks to 4, then 2, then 1.
		 */
		@Override
		public String toSQL() {
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ");
		}
	}
}
