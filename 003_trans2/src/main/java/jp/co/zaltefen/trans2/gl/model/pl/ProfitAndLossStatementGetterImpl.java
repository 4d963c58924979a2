/*
 * Builds a profit and loss statement book in two phases. setData checks the balance condition and
 * has a BalanceGetter fill a balance work table for the period. getBook then copies that work
 * table into a second temporary table, with one row per statement account and
 * department/management-axis combination, reads it back in print order with master names, and maps
 * it into headers and details. Both phases find the work table through BalanceGetterSetting for
 * the same condition, so setData must run before getBook, which get does. The condition must carry
 * at least three management angle search conditions, because indexes 0 to 2 are read without a
 * check.
 */
package jp.co.zaltefen.trans2.gl.model.pl;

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
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.balance.ConsistencyCheckDao;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 損益計算書取得クラス
 */
public class ProfitAndLossStatementGetterImpl extends TModel implements ProfitAndLossStatementGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetter#get(ProfitAndLossStatementGetterCondition condition)
	 */
	public ProfitAndLossStatementBook get(ProfitAndLossStatementGetterCondition condition) throws TException {
		
		// データ作成
		setData(condition);
		
		// 帳票編集
		ProfitAndLossStatementBook book = getBook(condition);
		
		return book;
	}
	
	/**
	 * 指定の条件でデータ抽出を行う
	 * 
	 * @param condition 検索条件
	 * @throws TException
	 */
	public void setData(ProfitAndLossStatementGetterCondition condition) throws TException {
		
		// 残高取得条件作成
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);
		
		// 整合性チェック
		ConsistencyCheckDao chk = (ConsistencyCheckDao)getComponent(ConsistencyCheckDao.class);
		// The balance condition is checked before any data is pulled. A message that is not null
		// or empty is thrown as a TException, and BalanceGetter.setBalance is never reached.
		String errorMessage = chk.check(bgc);
		if (!Util.isNullOrEmpty(errorMessage)) {
			throw new TException(errorMessage);
		}
		
		// データ抽出
		BalanceGetter bg = (BalanceGetter)getComponent(BalanceGetter.class);
		// setBalance returns nothing, so getBook finds its rows only through the work table name
		// stored in bgc.
		bg.setBalance(bgc);
	}
	
	/**
	 * 残高取得条件オブジェクトを作成する
	 * 
	 * @param condition 損益計算書取得条件
	 * @return 残高取得条件オブジェクト
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(ProfitAndLossStatementGetterCondition condition) {
		
		// Copies the request fields onto a balance condition, widening the range with
		// DateUtil.getFirstDate on the start and DateUtil.getLastDate on the end. It then fixes
		// the flags this statement needs: occurrence amounts on, item summation on,
		// profit-and-loss accounts only and balance-sheet accounts off.
		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		bgc.setOutputCondition(condition.getOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setItemOrganization(condition.getItemOrganization());
		bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());
		bgc.setSettlementStage(condition.getSettlementStage());
		bgc.setCurrency(condition.getCurrency());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		bgc.setOccurGet(true);
		
		// 残高を取得するのは期首かどうか
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The fiscal month of the start date decides whether balances are taken as of the period
		// start. initial is true only when that month is 1: a start in the first fiscal month
		// gives true, and any later month gives false.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		bgc.setInitial(fiscalMonthFrom == 1);
		
		bgc.setItemSum(true);
		bgc.setPl(true);
		bgc.setBs(false);
		
		// ワークテーブル設定
		BalanceGetterSetting bgs = (BalanceGetterSetting)get(BalanceGetterSetting.class);
		// getBook calls the same setting method again with the same condition. Both calls must
		// give the same name, or getBook will not read what BalanceGetter wrote.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);
		
		return bgc;
	}
	
	/**
	 * 集計表を取得する
	 * 
	 * @param condition 条件情報
	 * @return 帳票用帳簿
	 * @throws TException
	 */
	protected ProfitAndLossStatementBook getBook(ProfitAndLossStatementGetterCondition condition) throws TException {
		
		// 金額基準通貨
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		
		// 機能通貨の場合
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// Amounts are reported against the company key currency unless the functional currency
			// type is requested. The chosen currency code is used only in the by-currency query,
			// to decide which work rows count as foreign.
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}
		
		// ワークテーブル名の取得
		BalanceGetterSetting bgs = (BalanceGetterSetting)get(BalanceGetterSetting.class);
		String workTableName = bgs.getBalanceWorkTableName(condition);
		// The temporary table name comes from the condition and the fixed key "T_GL0150". The
		// table holds the shaped statement rows between the insert and the final select.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0150");
		
		Connection conn = DBUtil.getConnection();
		
		ProfitAndLossStatementBook book = null;
		
		try {
			// The temporary table is emptied first, so rows left by an earlier run under the same
			// name do not mix into this statement. On MySQL a DELETE is issued as well.
			DBUtil.execute(conn, new StringBuilder().append("TRUNCATE TABLE ").append(tempTableName).toString());
			
			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}
			
			// ワークテーブルに明細を登録
			
			String sql =
				new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ").append(" KAI_CODE , ")
					.append(" DEP_CODE , ").append(" GROUP1_CODE , ").append(" GROUP2_CODE , ")
					.append(" GROUP3_CODE , ").append(" GROUP1_NAME , ").append(" GROUP2_NAME , ")
					.append(" GROUP3_NAME , ").append(" KMK_CODE , ").append(" KMK_NAME , ").append(" HKM_CODE , ")
					.append(" UKM_CODE , ").append(" CUR_CODE , ").append(" PREVIOUS_BALANCE , ").append(" DEBIT , ")
					.append(" CREDIT , ").append(" OCCUR , ").append(" PREVIOUS_BALANCE_G , ").append(" DEBIT_G , ")
					.append(" CREDIT_G , ").append(" OCCUR_G , ").append(" ODR , ").append(" ROW_TYPE ,  ")
					.append(" SUM_KBN ").append("  )  ").append(" SELECT ").append(" kmksum.KAI_CODE, ")
					.append(" tmpBmn.DEP_CODE, ").append(" tmpBmn.GROUP1_CODE, ").append(" tmpBmn.GROUP2_CODE, ")
					.append(" tmpBmn.GROUP3_CODE, ")
					.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(0)
						.getManagementAngle())).append(" GROUP1_NAME, ")
					.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(1)
						.getManagementAngle())).append(" GROUP2_NAME, ")
					.append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(2)
						.getManagementAngle())).append(" GROUP3_NAME, ").append(" kmksum.KMK_CODE, ")
					.append(" kmksum.KOK_NAME KMK_NAME, ").append(" tmp.HKM_CODE, ").append(" tmp.UKM_CODE, ")
					.append(" tmp.CUR_CODE, ").append(" NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, ")
					.append(" NVL(tmp.DEBIT, 0) DEBIT, ").append(" NVL(tmp.CREDIT, 0) CREDIT, ")
					.append(" NVL(tmp.OCCUR, 0) OCCUR, ")
					.append(" NVL(tmp.PREVIOUS_BALANCE_G, 0) PREVIOUS_BALANCE_G, ")
					.append(" NVL(tmp.DEBIT_G, 0) DEBIT_G, ").append(" NVL(tmp.CREDIT_G, 0) CREDIT_G, ")
					.append(" NVL(tmp.OCCUR_G, 0) OCCUR_G, ").append(" kmksum.ODR,  ").append(" tmp.ROW_TYPE, ")
					.append(" kmk.SUM_KBN ").append(" FROM ").append(" KMK_SUM_MST kmksum ")
					.append(" INNER JOIN KMK_MST kmk ").append(" ON\tkmksum.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND\tkmksum.KMK_CODE = kmk.KMK_CODE ").append(" AND\tkmk.KMK_SHU = '1' ")
					.append(" INNER JOIN ( ").append(" SELECT ").append(" KAI_CODE, ").append(" DEP_CODE, ")
					.append(" GROUP1_CODE, ").append(" GROUP2_CODE, ").append(" GROUP3_CODE ").append(" FROM ")
					.append(workTableName).append("  ").append(" GROUP BY ").append(" KAI_CODE, ")
					.append(" DEP_CODE, ").append(" GROUP1_CODE, ").append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE ").append(" ) tmpBmn ").append(" ON\tkmksum.KAI_CODE = tmpBmn.KAI_CODE ")
					.append(" LEFT OUTER JOIN ").append(" ( ").append(" SELECT ").append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ").append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ").append(" tmp.KMK_CODE, ").append(" tmp.HKM_CODE, ")
					.append(" tmp.UKM_CODE, ").append(" NULL CUR_CODE, ")
					.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ")
					.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ").append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ")
					.append(" SUM(CASE ").append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ")
					.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ").append(" END) OCCUR, ")
					.append(" 0 PREVIOUS_BALANCE_G, ").append(" 0 DEBIT_G, ").append(" 0 CREDIT_G, ")
					.append(" 0 OCCUR_G, ").append(" 0 ROW_TYPE ").append(" FROM ").append(" ").append(workTableName)
					.append(" tmp ").append(" INNER JOIN KMK_MST kmk ").append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ").append(" GROUP BY ").append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ").append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ").append(" tmp.KMK_CODE, ").append(" tmp.HKM_CODE, ")
					.append(" tmp.UKM_CODE ").toString();
			
			// 通貨別の場合のみ下記を実行
			if (condition.isByCurrency()) {
				
				// In by-currency mode a second branch is added to the derived table with UNION
				// ALL. It gives rows grouped down to currency with ROW_TYPE 1, carrying both base
				// and _G amounts. It covers only accounts with SUM_KBN 0, and only
				// account/sub-item/detail combinations where at least one work row has a currency
				// other than the chosen one. Occurrence follows the account side as in the first
				// branch: with DEBIT 1000 and CREDIT 300, DC_KBN 0 gives 700 and any other DC_KBN
				// gives -700. HAVING drops groups whose sums are all zero.
				sql =
					new StringBuilder(sql).append(" UNION ALL ").append(" SELECT ").append(" tmp.KAI_CODE, ")
						.append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ").append(" tmp.GROUP2_CODE, ")
						.append(" tmp.GROUP3_CODE, ").append(" tmp.KMK_CODE, ").append(" tmp.HKM_CODE, ")
						.append(" tmp.UKM_CODE, ").append(" tmp.CUR_CODE, ")
						.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ")
						.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ").append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ")
						.append(" SUM(CASE ")
						.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ")
						.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ").append(" END) OCCUR, ")
						.append(" SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ")
						.append(" SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, ")
						.append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, ").append(" SUM(CASE ")
						.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ")
						.append(" ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ").append(" END) OCCUR_G, ")
						.append(" 1 ROW_TYPE ").append(" FROM ").append(workTableName).append(" tmp ")
						.append(" INNER JOIN KMK_MST kmk ").append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ")
						.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ").append(" AND\tkmk.SUM_KBN = 0 ")
						.append(" INNER  JOIN (SELECT tmp.KAI_CODE ").append(",tmp.DEP_CODE ")
						.append(",tmp.GROUP1_CODE ").append(",tmp.GROUP2_CODE ").append(",tmp.GROUP3_CODE ")
						.append(",tmp.KMK_CODE ").append(",tmp.HKM_CODE ").append(",tmp.UKM_CODE ")
						.append("  FROM   ").append(workTableName).append(" tmp ")
						.append("  WHERE  tmp.CUR_CODE <> ").append(SQLUtil.getParam(currency.getCode()))
						.append("  GROUP  BY tmp.KAI_CODE ").append("   ,tmp.DEP_CODE ")
						.append("   ,tmp.GROUP1_CODE ").append("   ,tmp.GROUP2_CODE ").append("   ,tmp.GROUP3_CODE ")
						.append("   ,tmp.KMK_CODE ").append("   ,tmp.HKM_CODE ").append("   ,tmp.UKM_CODE ")
						.append("  ) tmpc ON tmp.KAI_CODE = tmpc.KAI_CODE ").append(" AND    tmp.DEP_CODE = tmpc.DEP_CODE ")
						.append(" AND    NVL(tmp.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ")
						.append(" AND    NVL(tmp.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ")
						.append(" AND    NVL(tmp.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ")
						.append(" AND    tmp.KMK_CODE = tmpc.KMK_CODE ")
						.append(" AND    NVL(tmp.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ")
						.append(" AND    NVL(tmp.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ").append(" GROUP BY ")
						.append(" tmp.KAI_CODE, ").append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ")
						.append(" tmp.GROUP2_CODE, ").append(" tmp.GROUP3_CODE, ").append(" tmp.KMK_CODE, ")
						.append(" tmp.HKM_CODE, ").append(" tmp.UKM_CODE, ").append(" tmp.CUR_CODE ")
						.append(" HAVING\tSUM(NVL(tmp.PREVIOUS_BALANCE, 0)) <> 0 ")
						.append(" OR\t\tSUM(NVL(tmp.DEBIT, 0)) <> 0 ").append(" OR\t\tSUM(NVL(tmp.CREDIT, 0)) <> 0 ")
						.append(" OR\t\tSUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) <> 0 ")
						.append(" OR\t\tSUM(NVL(tmp.DEBIT_G, 0)) <> 0 ")
						.append(" OR\t\tSUM(NVL(tmp.CREDIT_G, 0)) <> 0 ").toString();
			}
			
			// Closes the derived table and joins it to the summary master. Each KMK_SUM_MST row
			// for the company and item organization with HYJ_KBN 1, whose account has KMK_SHU '1',
			// is crossed with each distinct department/group combination in the work table. It is
			// then matched to amounts by company, account, department and groups. The left outer
			// join keeps accounts that have no amounts, and NVL turns their NULL sums into 0. One
			// account can give several rows: one per sub-item/detail with ROW_TYPE 0, and one per
			// currency with ROW_TYPE 1. NVL(..., ' ') lets NULL group codes match each other.
			sql =
				new StringBuilder(sql).append(" ) tmp ").append(" ON\tkmksum.KAI_CODE = tmp.KAI_CODE ")
					.append(" AND\tkmksum.KMK_CODE = tmp.KMK_CODE ").append(" AND\ttmpBmn.KAI_CODE = tmp.KAI_CODE ")
					.append(" AND\ttmpBmn.DEP_CODE = tmp.DEP_CODE ")
					.append(" AND\tNVL(tmpBmn.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') ")
					.append(" AND\tNVL(tmpBmn.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') ")
					.append(" AND\tNVL(tmpBmn.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') ")
					.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(0)
						.getManagementAngle(), 1))
					.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(1)
						.getManagementAngle(), 2))
					.append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(2)
						.getManagementAngle(), 3)).append(" WHERE\tkmksum.KAI_CODE = ")
					.append(SQLUtil.getParam(condition.getCompany().getCode())).append(" AND\tkmksum.KMT_CODE = ")
					.append(SQLUtil.getParam(condition.getItemOrganization().getCode()))
					.append(" AND\tkmksum.HYJ_KBN = 1 ").toString();
			
			// 管理軸が指定されている場合は金額がすべて0の行を除外する
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()
				|| ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1)
					.getManagementAngle()
				|| ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2)
					.getManagementAngle()) {
				
				// When any management axis is set, rows whose six amounts are all zero are
				// excluded. NVL turns an unmatched left-join row into zeros, so accounts with no
				// movement also disappear in that case. When all three axes are NONE, such
				// accounts stay as zero rows.
				sql =
					new StringBuilder(sql).append(" AND\t(NVL(tmp.PREVIOUS_BALANCE, 0) <> 0 ")
						.append(" OR\tNVL(tmp.DEBIT, 0) <> 0 ").append(" OR\tNVL(tmp.CREDIT, 0) <> 0 ")
						.append(" OR\tNVL(tmp.PREVIOUS_BALANCE_G, 0) <> 0 ")
						.append(" OR\tNVL(tmp.DEBIT_G, 0) <> 0 ").append(" OR\tNVL(tmp.CREDIT_G, 0) <> 0) ")
						.toString();
			}
			
			// The whole insert runs as one statement. The select below reads only this temporary
			// table, not the work table.
			DBUtil.execute(conn, sql);
			
			
			// ワークテーブルから抽出
			sql =
				new StringBuilder().append(" SELECT ").append(" tmp.KAI_CODE, ").append(" tmp.DEP_CODE, ")
					.append(" bmn.DEP_NAME, ").append(" bmn.DEP_NAME_S, ").append(" tmp.GROUP1_CODE, ")
					.append(" tmp.GROUP2_CODE, ").append(" tmp.GROUP3_CODE, ").append(" tmp.GROUP1_NAME, ")
					.append(" tmp.GROUP2_NAME, ").append(" tmp.GROUP3_NAME, ").append(" tmp.KMK_CODE, ")
					.append(" tmp.KMK_NAME, ").append(" tmp.HKM_CODE, ").append(" hkm.HKM_NAME, ")
					.append(" hkm.HKM_NAME_S, ").append(" tmp.UKM_CODE, ").append(" ukm.UKM_NAME, ")
					.append(" ukm.UKM_NAME_S, ").append(" tmp.CUR_CODE, ").append(" cur.DEC_KETA, ")
					.append(" tmp.PREVIOUS_BALANCE, ").append(" tmp.DEBIT, ").append(" tmp.CREDIT, ")
					.append(" tmp.OCCUR, ").append(" tmp.PREVIOUS_BALANCE_G, ").append(" tmp.DEBIT_G, ")
					.append(" tmp.CREDIT_G, ").append(" tmp.OCCUR_G, ").append(" tmp.ROW_TYPE, ")
					.append(" tmp.SUM_KBN ").append(" FROM  ").append(tempTableName).append(" tmp ")
					.append(" LEFT OUTER JOIN BMN_MST bmn ").append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ")
					.append(" AND \ttmp.DEP_CODE = bmn.DEP_CODE ").append(" LEFT OUTER JOIN CUR_MST cur ")
					.append(" ON\ttmp.KAI_CODE = cur.KAI_CODE ").append(" AND\ttmp.CUR_CODE = cur.CUR_CODE ")
					.append(" LEFT OUTER JOIN HKM_MST hkm ").append(" ON \ttmp.KAI_CODE = hkm.KAI_CODE ")
					.append(" AND \ttmp.KMK_CODE = hkm.KMK_CODE ").append(" AND\ttmp.HKM_CODE = hkm.HKM_CODE ")
					.append(" LEFT OUTER JOIN UKM_MST ukm ").append(" ON\ttmp.KAI_CODE = ukm.KAI_CODE ")
					.append(" AND\ttmp.KMK_CODE = ukm.KMK_CODE ").append(" AND\ttmp.HKM_CODE = ukm.HKM_CODE ")
					.append(" AND\ttmp.UKM_CODE = ukm.UKM_CODE ").append(" WHERE\ttmp.KAI_CODE = ")
					.append(SQLUtil.getParam(condition.getCompany().getCode())).append(" ORDER BY ")
					.append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ").append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ").append(" tmp.ODR, ")
					.append(" CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ").append(" tmp.HKM_CODE, ")
					.append(" CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ").append(" tmp.UKM_CODE, ")
					.append(" tmp.ROW_TYPE, ").append(" tmp.CUR_CODE ").toString();
			
			// Reads the shaped rows for the company, adding department, currency, sub-item and
			// detail names from master tables. The sort order is department, the three group
			// codes, ODR, rows without a sub-item first, sub-item code, rows without a detail
			// first, detail code, ROW_TYPE, then currency. This keeps each department/group block
			// together, which mapping needs to emit one header per block. It also puts the
			// ROW_TYPE 0 line of an account combination before its currency lines.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			
			
			// マッピング
			book = mapping(condition, rs);
			
			// The result set and statement are closed only after mapping has consumed every row.
			DBUtil.close(rs);
			DBUtil.close(statement);
			
			
			// ワークテーブルクリア
			DBUtil.flush(conn, workTableName);
			// Both tables are flushed through DBUtil.flush. This runs only on the success path; an
			// exception above goes straight to the catch.
			DBUtil.flush(conn, tempTableName);
			
		} catch (Exception e) {
			// Every exception, SQL errors included, is rethrown wrapped in a TException. The
			// connection is still closed by the finally block.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		
		return book;
	}
	
	/**
	 * 管理項目の名称カラム名
	 * 
	 * @param managementAngle 管理軸
	 * @return カラム名
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {
		
		if (ManagementAngle.NONE == managementAngle) {
			// The returned expressions must use the same aliases that getManagementJoinSql gives
			// each master table. NONE gives a SQL NULL name and needs no join. Any angle not
			// listed gives an empty string.
			return "NULL";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "gbmn.DEP_NAME";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "gtri.TRI_NAME";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return "gstri.TRI_NAME";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "gemp.EMP_NAME";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "gknr1.KNR_NAME_1";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "gknr2.KNR_NAME_2";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "gknr3.KNR_NAME_3";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "gknr4.KNR_NAME_4";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "gknr5.KNR_NAME_5";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "gknr6.KNR_NAME_6";
		}
		
		return "";
	}
	
	/**
	 * 管理項目のJOINSQL
	 * 
	 * @param managementAngle 管理軸
	 * @param index Index
	 * @return JOIN句
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			// Each branch adds a left outer join from the group column numbered by index to the
			// matching master, so a code with no master row still appears, with a NULL name. For
			// example, DEPARTMENT with index 2 joins BMN_MST gbmn on tmpBmn.GROUP2_CODE =
			// gbmn.DEP_CODE, and getManagementColumnName returns gbmn.DEP_NAME for GROUP2_NAME.
			return new StringBuilder().append(" LEFT OUTER JOIN BMN_MST gbmn  ON\ttmpBmn.KAI_CODE = gbmn.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gbmn.DEP_CODE ").toString();
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN TRI_MST gtri  ON\ttmpBmn.KAI_CODE = gtri.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gtri.TRI_CODE ").toString();
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN TRI_MST gstri  ON\ttmpBmn.KAI_CODE = gstri.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gstri.TRI_CODE ").toString();
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN EMP_MST gemp  ON\ttmpBmn.KAI_CODE = gemp.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gemp.EMP_CODE ").toString();
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR1_MST gknr1  ON\ttmpBmn.KAI_CODE = gknr1.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr1.KNR_CODE_1 ").toString();
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR2_MST gknr2  ON\ttmpBmn.KAI_CODE = gknr2.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr2.KNR_CODE_2 ").toString();
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR3_MST gknr3  ON\ttmpBmn.KAI_CODE = gknr3.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr3.KNR_CODE_3 ").toString();
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR4_MST gknr4  ON\ttmpBmn.KAI_CODE = gknr4.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr4.KNR_CODE_4 ").toString();
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR5_MST gknr5  ON\ttmpBmn.KAI_CODE = gknr5.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr5.KNR_CODE_5 ").toString();
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return new StringBuilder().append(" LEFT OUTER JOIN KNR6_MST gknr6  ON\ttmpBmn.KAI_CODE = gknr6.KAI_CODE  AND\ttmpBmn.GROUP")
				.append(Integer.toString(index)).append("_CODE = gknr6.KNR_CODE_6 ").toString();
		}
		// Angles not listed above add no join, the same as NONE.
		return "";
	}
	
	/**
	 * 帳票用帳簿にマッピングする
	 * 
	 * @param condition 損益計算書取得条件
	 * @param rs データ検索結果
	 * @return 帳票用帳簿
	 * @throws Exception
	 */
	protected ProfitAndLossStatementBook mapping(ProfitAndLossStatementGetterCondition condition, ResultSet rs)
		throws Exception {
		
		ProfitAndLossStatementBook book = new ProfitAndLossStatementBook();
		book.setCondition(condition);
		// Page size starts as the condition's row count, and a count of 0 skips any adjustment.
		// Otherwise two rows are taken off when the third axis is set, and one row when only the
		// second is set. For example, 40 becomes 38 or 39; the first axis alone leaves it at 40.
		book.setMaxRowCount(condition.getPageRowNo());
		
		if (condition.getPageRowNo() != 0) {
			
			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (ManagementAngle
				.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}
		
		// The previous row's codes start as null. String.equals(null) is false, so the first row
		// always opens a header.
		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;
		
		while (rs.next()) {
			
			// 部門と管理軸が違う場合はヘッダーをセットする
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code)
				|| !Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code)
				|| !Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code)) {
				// A header is added whenever any of the four codes differs from the previous
				// row's. Both sides pass through Util.avoidNull before they are compared.
				ProfitAndLossStatementHeader header = getHeader(rs);
				book.addHeader(header);
			}
			
			// 順次明細をセットする
			if (rs.getInt("ROW_TYPE") == 0) {
				// 基軸通貨の明細をセット
				ProfitAndLossStatementDetail detail = getDetail(rs, false);
				// A ROW_TYPE 0 row becomes one detail line with base amounts.
				book.addDetail(detail);
				
			} else {
				// 基軸通貨と外貨のセットで改ページチェック
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
				// A ROW_TYPE 1 row becomes two lines: the foreign-currency amounts first, then the
				// base amounts of the same row. They are added together through
				// addDetailsWhenNoSpaceThenNewPage, so the pair is placed as one unit.
				list.add(getDetail(rs, true));
				list.add(getDetail(rs, false));
				book.addDetailsWhenNoSpaceThenNewPage(list);
			}
			
			// These are stored after the details are added, so the next row is compared against
			// this one.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));
			
		}
		
		return book;
	}
	
	/**
	 * ヘッダー部情報の取得
	 * 
	 * @param rs データ検索結果
	 * @return 損益計算書ヘッダー情報
	 * @throws Exception
	 */
	protected ProfitAndLossStatementHeader getHeader(ResultSet rs) throws Exception {
		
		ProfitAndLossStatementHeader header = new ProfitAndLossStatementHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));
		
		return header;
	}
	
	/**
	 * 明細部情報の取得
	 * 
	 * @param rs データ検索結果
	 * @param isForeignCurrency 外貨
	 * @return 明細部情報
	 * @throws Exception
	 */
	protected ProfitAndLossStatementDetail getDetail(ResultSet rs, boolean isForeignCurrency) throws Exception {
		
		ProfitAndLossStatementDetail detail = new ProfitAndLossStatementDetail();
		
		// For account rows, the line kind comes from the most specific code present. A detail code
		// makes a detail line, otherwise a sub-item code makes a sub-item line, otherwise it is an
		// account line. Currency rows take their kind from isForeignCurrency instead.
		if (rs.getInt("ROW_TYPE") == 0) {
			// 各科目残高
			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				detail.setRowType(ProfitAndLossStatementDetail.RowType.DetailItem);
				
			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				detail.setRowType(ProfitAndLossStatementDetail.RowType.SubItem);
				
			} else {
				detail.setRowType(ProfitAndLossStatementDetail.RowType.Item);
				
			}
		} else {
			// 基軸通貨明細行 or 計上通貨明細行
			if (isForeignCurrency) {
				detail.setRowType(ProfitAndLossStatementDetail.RowType.Currency);
			} else {
				detail.setRowType(ProfitAndLossStatementDetail.RowType.KeyCurrency);
			}
		}
		
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		
		if (rs.getInt("SUM_KBN") == 2) {
			// 集計区分が2の場合は金額を出力しない
			detail.setPreviousBalance(null);
			detail.setDebit(null);
			detail.setCredit(null);
			detail.setOccur(null);
			detail.setBalance(null);
			
		} else {
			// 明細項目
			if (isForeignCurrency) {
				// Foreign lines read the _G columns. For ROW_TYPE 0 rows the insert always writes
				// these as 0.
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));
				detail.setDebit(rs.getBigDecimal("DEBIT_G"));
				detail.setCredit(rs.getBigDecimal("CREDIT_G"));
				detail.setOccur(rs.getBigDecimal("OCCUR_G"));
			} else {
				detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
				detail.setDebit(rs.getBigDecimal("DEBIT"));
				detail.setCredit(rs.getBigDecimal("CREDIT"));
				detail.setOccur(rs.getBigDecimal("OCCUR"));
			}
			// Balance is the previous balance plus occurrence, for example 500 + 700 = 1200. The
			// insert wraps every amount in NVL(..., 0), so neither value is null here.
			detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));
		}
		
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// DEC_KETA comes from CUR_MST through CUR_CODE. ROW_TYPE 0 rows have a NULL currency code
		// and find no currency row, and getInt returns 0 for that SQL NULL.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		
		return detail;
	}
}
