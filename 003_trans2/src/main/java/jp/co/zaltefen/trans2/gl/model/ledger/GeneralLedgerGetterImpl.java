/*
 * Builds a general ledger book for one company and period in two database passes. get first has
 * setData hand a BalanceGetterCondition, derived from the caller's condition, to the BalanceGetter
 * component. getBook then trims and pads the balance work table and copies its rows into a
 * temporary table as numbered row types: key pre-balance, per-currency pre-balance, detail,
 * occurrence sum, and per-currency and key totals. It reads them back joined to the master tables
 * in ledger order. mapping walks that ordered result, opening a header whenever any grouping code
 * changes, and carries a running balance through the detail rows.
 */
package jp.co.zaltefen.trans2.gl.model.ledger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerDetail.RowType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 総勘定元帳情報取得クラス
 */
public class GeneralLedgerGetterImpl extends TModel implements GeneralLedgerGetter {

	/** マスタ結合時に一時ワークテーブルの会社コードを使用するか */
	public static boolean isUseKAI_CODE = ServerConfig.isFlagOn("trans.GL0120.KAI_CODE.table");

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetter#get(GeneralLedgerGetterCondition)
	 */
	@Override
	public GeneralLedgerBook get(GeneralLedgerGetterCondition condition) throws TException {

		// 集計データを作成
		setData(condition);

		// 総勘定元データを取得
		GeneralLedgerBook book = getBook(condition);

		// The result is null when getBook inserts nothing into the temporary table or when mapping
		// ends with an empty book, so a caller must check for null before using it.
		return book;
	}

	/**
	 * 集計・徴表の集計を行う
	 * 
	 * @param condition
	 * @throws TException
	 */
	public void setData(GeneralLedgerGetterCondition condition) throws TException {

		// Every field of the balance condition is derived from the ledger condition, including the
		// work table name that getBook later edits and reads, so both steps operate on the same
		// table.
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

		// Must finish before getBook runs, because getBook deletes, inserts and reads rows in the
		// work table named in bgc; get calls the two methods in that order.
		bg.setBalance(bgc);

	}

	/**
	 * 集計・徴表の条件を指定する
	 * 
	 * @param condition
	 * @return 集計・徴表取得処理の条件
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(GeneralLedgerGetterCondition condition) {

		// Created through the overridable factory method, so a subclass can return a
		// BalanceGetterCondition subtype; the steps below then copy or fix each setting on it.
		BalanceGetterCondition bgc = createBalanceGetterCondition();

		// 会社
		bgc.setCompany(condition.getCompany());

		// 出力対象期間
		bgc.setDateFrom(condition.getDateFrom());
		// The same bounds are used again in mapping to choose the opening and closing remark
		// words, so the balances and the remarks describe one range.
		bgc.setDateTo(condition.getDateTo());

		// 出力抽出条件
		bgc.setOutputCondition(condition.getOutputCondition());

		// 項目レベル
		bgc.setItemLevel(condition.getItemLevel());

		// 組織
		bgc.setItemOrganization(condition.getItemOrganization());
		bgc.setItemFrom(condition.getItemFrom());
		bgc.setItemTo(condition.getItemTo());

		// 任意項目
		bgc.setOptionalItems(condition.getOptionalItems());

		// 集計軸
		bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());

		// 伝票状態
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());

		// 決算仕訳状態
		bgc.setSettlementStage(condition.getSettlementStage());

		// 外貨コード
		bgc.setCurrency(condition.getCurrency());

		// 会計帳簿
		bgc.setAccountBook(condition.getAccountBook());

		// 元貨、機軸、外貨区分
		bgc.setCurrencyType(condition.getCurrencyType());

		// 発生額を取得
		bgc.setOccurGet(true);

		// 期首日か
		TContainer container = TContainerFactory.getContainer();
		CloseManager cm = (CloseManager) container.getComponent(CloseManager.class);
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		// Initial is true only when dateFrom is day 1 of fiscal month 1. A from-date on the first
		// day of the fiscal year gives fiscalMonthFrom 1 and day 1, so it is true; day 1 of fiscal
		// month 2, or day 2 of fiscal month 1, gives false.
		bgc.setInitial(fiscalMonthFrom == 1 && DateUtil.getDay(condition.getDateFrom()) == 1);

		// 科目集計しない
		bgc.setItemSum(false);

		// 相手科目別出力
		bgc.setOutputByAitekmk(condition.isOutputByAitekmk());

		// 集計・徴表テーブル
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// The name is computed from the ledger condition. getBook calls getBalanceWorkTableName
		// again with the same condition and relies on getting the same name back.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * 総勘定元データを取得
	 * 
	 * @param condition
	 * @return 総勘定元データ
	 * @throws TException
	 */
	protected GeneralLedgerBook getBook(GeneralLedgerGetterCondition condition) throws TException {

		// Both SQL fragments are built before the connection is opened. The join condition goes
		// after the SWK_DTL join of the final query, and the column list goes just ahead of
		// ROW_TYPE in its select list.
		String strSQLSwkComWhere = getSQLSwkComWhere(condition);
		String strSQLSwkColumn = getSQLSwkColumn(condition);

		// 会社コード
		String companyCode = condition.getCompany().getCode();
		// マスタ結合時の会社コード
		String consKAI_CODE = isUseKAI_CODE ? "tmp.KAI_CODE" : "?";

		// 通貨
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// This is the currency code stamped on occurrence-sum rows when output is not split by
		// currency. It is the key currency by default and is replaced by the functional currency
		// only when the condition asks for CurrencyType.FUNCTIONAL.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// ワークテーブル名
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// Two tables are involved. The first is the balance work table that setData handed to the
		// balance getter, which this method edits in place. The second is a temporary table,
		// obtained with the T_GL0120 identifier, that receives the ledger rows in their final
		// row-type form.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0120");

		// Every statement below runs on this single connection. The finally block closes it on
		// success, on the early null return and on failure alike.
		Connection conn = DBUtil.getConnection();

		GeneralLedgerBook book = null;

		try {
			// -----------------------------------------
			// 1.総勘定元帳データを取得して、一時ワークテーブルに保存する。
			// -----------------------------------------

			// 一時ワークテーブル初期化
			DBUtil.execute(conn, "TRUNCATE TABLE " + tempTableName);
			// MySQL対応
			if (DBUtil.isUseMySQL) {
				// On MySQL a DELETE of the same table follows the TRUNCATE, so both statements run
				// there; other databases get only the TRUNCATE.
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// 前残高が0の前残行を、集計・徴表テーブルから削除する。
			SQLCreator sql = new SQLCreator();
			// Step one removes pre-balance rows (ROW_TYPE 0) from each combination whose
			// pre-balances sum to zero in both key and original currency. A combination is its
			// department, item, sub-item, detail item, currency and three group codes. For
			// example, a combination holding pre-balances of 500 and -500 is deleted, while one
			// holding 500 and 0 is kept.
			sql.add("  DELETE FROM " + workTableName);// 集計・徴表テーブル
			sql.add("  WHERE EXISTS ( ");
			sql.add("      SELECT    1 ");
			sql.add("      FROM ( ");
			sql.add("          SELECT ");
			sql.add("              t.KAI_CODE, ");// 会社コード
			sql.add("              t.DEP_CODE, ");// 部門コード
			sql.add("              t.KMK_CODE, ");// 勘定科目コード
			sql.add("              t.HKM_CODE, ");// 補助科目コード
			sql.add("              t.UKM_CODE, ");// 内訳科目コード
			sql.add("              t.CUR_CODE, ");// 通貨コード
			sql.add("              t.GROUP1_CODE, ");// 管理コード
			sql.add("              t.GROUP2_CODE, ");// 管理コード
			sql.add("              t.GROUP3_CODE ");// 管理コード
			sql.add("          FROM " + workTableName + " t ");// 集計・徴表テーブル
			sql.add("          WHERE t.ROW_TYPE = 0 ");// 前残
			sql.add("          AND   t.KAI_CODE = ? ", companyCode);// 会社コード
			sql.add("          GROUP BY ");
			sql.add("              t.KAI_CODE, ");// 会社コード
			sql.add("              t.DEP_CODE, ");// 部門コード
			sql.add("              t.KMK_CODE, ");// 勘定科目コード
			sql.add("              t.HKM_CODE, ");// 補助科目コード
			sql.add("              t.UKM_CODE, ");// 内訳科目
			sql.add("              t.CUR_CODE, ");// 通貨コード
			sql.add("              t.GROUP1_CODE, ");// 管理コード
			sql.add("              t.GROUP2_CODE, ");// 管理コード
			sql.add("              t.GROUP3_CODE ");// 管理コード
			// NVL counts a null key-currency pre-balance as 0. The original-currency sum has no
			// NVL, and SQL SUM skips nulls; if every PREVIOUS_BALANCE_G in a group is null, that
			// sum is null, the HAVING test is not true, and the group stays.
			sql.add("          HAVING     SUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 ");// 前残高（機軸）
			sql.add("          AND        SUM(PREVIOUS_BALANCE_G) = 0 ");// 前残高（元貨）
			sql.add("      ) tmp ");// 対照テーブル
			sql.add("      WHERE " + workTableName + ".KAI_CODE = ? ", companyCode);// 集計・徴表テーブル
			sql.add("      AND    " + workTableName + ".DEP_CODE = tmp.DEP_CODE ");// 部門コード
			sql.add("      AND    " + workTableName + ".KMK_CODE = tmp.KMK_CODE ");// 勘定科目コード
			sql.add("      AND    " + workTableName + ".CUR_CODE = tmp.CUR_CODE ");// 通貨コード
			// Group, sub-item and detail-item codes may be null, and null never equals null in
			// SQL, so both sides are mapped to a single space before comparing. Department, item
			// and currency codes are compared directly, so they must be non-null to match.
			sql.add("      AND    NVL(" + workTableName + ".GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') ");// 管理コード
			sql.add("      AND    NVL(" + workTableName + ".GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') ");// 管理コード
			sql.add("      AND    NVL(" + workTableName + ".GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') ");// 管理コード
			sql.add("      AND    NVL(" + workTableName + ".HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') ");// 補助科目コード
			sql.add("      AND    NVL(" + workTableName + ".UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') ");// 内訳科目コード
			sql.add("  ) ");
			// The outer filter repeats ROW_TYPE = 0 so that detail rows (ROW_TYPE 1) of a
			// zero-balance combination survive the delete.
			sql.add("  AND    ROW_TYPE = 0 ");// 前残

			DBUtil.execute(conn, sql);

			// 明細のある組合せごとに、金額0の前残行を挿入する。
			sql = new SQLCreator();
			// Step two inserts one all-zero pre-balance row for each combination that has detail
			// rows. With the delete above, every combination with activity keeps a pre-balance row
			// to seed the running balance in mapping, and a combination with neither balance nor
			// activity disappears. Adding a zero row to a combination whose pre-balance is 500
			// leaves its summed pre-balance at 500.
			sql.add("  INSERT INTO " + workTableName);// 集計・徴表テーブル
			sql.add("  ( ");
			sql.add("      KAI_CODE, ");// 会社コード
			sql.add("      DEP_CODE, ");// 部門コード
			sql.add("      KMK_CODE, ");// 勘定科目コード
			sql.add("      HKM_CODE, ");// 補助科目コード
			sql.add("      UKM_CODE, ");// 内訳科目
			sql.add("      GROUP1_CODE, ");// 管理コード
			sql.add("      GROUP2_CODE, ");// 管理コード
			sql.add("      GROUP3_CODE, ");// 管理コード
			sql.add("      CUR_CODE, ");// 通貨コード
			sql.add("      DEBIT, ");// 借方
			sql.add("      CREDIT, ");// 貸方
			sql.add("      PREVIOUS_BALANCE, ");// 前残高（機軸）
			sql.add("      DEBIT_G, ");// 借方（元貨）
			sql.add("      CREDIT_G, ");// 貸方（元貨）
			sql.add("      PREVIOUS_BALANCE_G, ");// 前残高（元貨）
			sql.add("      ROW_TYPE ");// 行区分
			sql.add("  ) ");
			sql.add("  SELECT ");
			sql.add("      tmp.KAI_CODE, ");// 会社コード
			sql.add("      tmp.DEP_CODE, ");// 部門コード
			sql.add("      tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("      tmp.HKM_CODE, ");// 補助科目コード
			sql.add("      tmp.UKM_CODE, ");// 内訳科目
			sql.add("      tmp.GROUP1_CODE, ");// 管理コード
			sql.add("      tmp.GROUP2_CODE, ");// 管理コード
			sql.add("      tmp.GROUP3_CODE, ");// 管理コード
			sql.add("      tmp.CUR_CODE, ");// 通貨コード
			sql.add("      0, ");// 借方
			sql.add("      0, ");// 貸方
			sql.add("      0, ");// 前残高（機軸）
			sql.add("      0, ");// 借方（元貨）
			sql.add("      0, ");// 貸方（元貨）
			sql.add("      0, ");// 前残高（元貨）
			// ROW_TYPE 0 is the pre-balance code that every later statement filters on when it
			// reads opening amounts from the work table.
			sql.add("      0 ");// 行区分
			sql.add("  FROM " + workTableName + " tmp ");// 集計・徴表テーブル
			sql.add("  WHERE tmp.ROW_TYPE = 1 ");// 明細
			sql.add("  AND   tmp.KAI_CODE = ? ", companyCode);// 会社コード
			sql.add("  GROUP BY ");
			sql.add("      tmp.KAI_CODE, ");// 会社コード
			sql.add("      tmp.DEP_CODE, ");// 部門コード
			sql.add("      tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("      tmp.HKM_CODE, ");// 補助科目コード
			sql.add("      tmp.UKM_CODE, ");// 内訳科目
			sql.add("      tmp.GROUP1_CODE, ");// 管理コード
			sql.add("      tmp.GROUP2_CODE, ");// 管理コード
			sql.add("      tmp.GROUP3_CODE, ");// 管理コード
			sql.add("      tmp.CUR_CODE ");// 通貨コード

			DBUtil.execute(conn, sql);

			// In detail mode a further delete drops this company's pre-balance rows for department
			// and item pairs that have no detail row at all. Accounts carrying a balance but no
			// movement in the period are therefore left out of the ledger.
			if (condition.isOutputByDetail()) {

				// 明細のない部門・勘定科目の前残行を、集計・徴表テーブルから削除する。
				SQLCreator s = new SQLCreator();

				s.add(" DELETE FROM " + workTableName);// 集計・徴表テーブル
				s.add(" WHERE  NOT EXISTS (SELECT 1 ");
				s.add("         FROM   (SELECT t.KAI_CODE ");// 会社コード
				s.add("                       ,t.DEP_CODE ");// 部門コード
				s.add("                       ,t.KMK_CODE ");// 勘定科目コード
				s.add("                 FROM   " + workTableName + " t ");// 集計・徴表テーブル
				s.add("                 WHERE  t.ROW_TYPE = 1 ");// 明細
				s.add("                 AND    t.KAI_CODE = ? ", companyCode);// 会社コード
				s.add("                 GROUP  BY t.KAI_CODE ");// 会社コード
				s.add("                          ,t.DEP_CODE ");// 部門コード
				s.add("                          ,t.KMK_CODE) tmp ");// 勘定科目コード
				// Matching is on department and item only. A sub-item with no movement keeps its
				// pre-balance row as long as another sub-item of the same account moved in the
				// period.
				s.add("         WHERE  " + workTableName + ".KAI_CODE = ? ", companyCode);// 会社コード
				s.add("         AND    " + workTableName + ".DEP_CODE = tmp.DEP_CODE ");// 部門コード
				s.add("         AND    " + workTableName + ".KMK_CODE = tmp.KMK_CODE) ");// 勘定科目コード
				s.add(" AND    ROW_TYPE = 0 ");// 前残

				DBUtil.execute(conn, s);
			}

			// 管理軸を取得
			// グループ1
			ManagementAngle angle1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
			// グループ2
			ManagementAngle angle2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
			// グループ3
			ManagementAngle angle3 = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();

			// 総勘定元帳データを取得して、一時ワークテーブルに保存する
			sql = new SQLCreator();

			// Step three fills the temporary table with one UNION ALL of row types: 0 key
			// pre-balance, 2 detail, 4 occurrence sum and 6 key total. When output is split by
			// currency, it adds 1 per-currency pre-balance and 5 per-currency total. The column
			// list here fixes the order that every SELECT branch below must follow.
			sql.add(" INSERT INTO " + tempTableName);// 一時ワークテーブル
			sql.add("   (KAI_CODE ");// 会社コード
			sql.add("   ,DEP_CODE ");// 部門コード
			sql.add("   ,KMK_CODE ");// 勘定科目コード
			sql.add("   ,HKM_CODE ");// 補助科目コード
			sql.add("   ,UKM_CODE ");// 内訳科目コード
			sql.add("   ,GROUP1_CODE ");// 管理コード 1
			sql.add("   ,GROUP2_CODE ");// 管理コード 2
			sql.add("   ,GROUP3_CODE ");// 管理コード 3
			sql.add("   ,DEN_DATE ");// 伝票日付
			sql.add("   ,TUKIDO ");// 伝票月度
			sql.add("   ,DEN_NO ");// 伝票番号
			sql.add("   ,GYO_NO ");// 行番号
			sql.add("   ,DC_KBN ");// 借貸区分
			sql.add("   ,KEIJYO_DEP_CODE ");// 計上部門コード
			sql.add("   ,AT_KMK_CODE ");// 相手科目コード
			sql.add("   ,TRI_CODE ");// 取引先コード
			sql.add("   ,EMP_CODE ");// 社員コード
			sql.add("   ,CUR_CODE ");// 通貨コード
			sql.add("   ,DEBIT ");// 借方
			sql.add("   ,CREDIT ");// 貸方
			sql.add("   ,PREVIOUS_BALANCE ");// 前残高
			sql.add("   ,DEBIT_G ");// 借方（元貨）
			sql.add("   ,CREDIT_G ");// 貸方（元貨）
			sql.add("   ,PREVIOUS_BALANCE_G ");// 前残高（元貨）
			sql.add("   ,GYO_TEK_CODE ");// 行摘要コード
			sql.add("   ,GYO_TEK ");// 行摘要
			sql.add("   ,SEI_NO ");// 証憑番号
			sql.add("   ,DEN_SYU_CODE ");// 伝票種別コード
			sql.add("   ,UPD_KBN ");// 更新区分
			sql.add("   ,RATE ");// レート
			sql.add("   ,ZEI_CODE ");// 税区分コード
			sql.add("   ,ZEI_KIN ");// 消費額
			sql.add("   ,ZEI_IN_KIN ");// 内税額
			sql.add("   ,KNR_CODE_1 ");// 管理1コード
			sql.add("   ,KNR_CODE_2 ");// 管理2コード
			sql.add("   ,KNR_CODE_3 ");// 管理3コード
			sql.add("   ,KNR_CODE_4 ");// 管理4コード
			sql.add("   ,KNR_CODE_5 ");// 管理5コード
			sql.add("   ,KNR_CODE_6 ");// 管理6コード
			sql.add("   ,HM_1 ");// 非会計1
			sql.add("   ,HM_2 ");// 非会計2
			sql.add("   ,HM_3 ");// 非会計3
			sql.add("   ,HAS_DATE ");// 発生日
			sql.add("   ,ROW_TYPE) ");// 行区分

			// 通貨コード毎に出力
			if (condition.isByCurrency()) {

				// The per-currency pre-balance (type 1) is the work table's type-0 rows summed per
				// combination including CUR_CODE. Every slip-level column is null and debit and
				// credit are zero.
				sql.add("            SELECT ");
				sql.add("                KAI_CODE, ");// 会社コード
				sql.add("                DEP_CODE, ");// 部門コード
				sql.add("                KMK_CODE, ");// 勘定科目コード
				sql.add("                HKM_CODE, ");// 補助科目コード
				sql.add("                UKM_CODE, ");// 内訳科目コード
				sql.add("                GROUP1_CODE, ");// 管理コード 1
				sql.add("                GROUP2_CODE, ");// 管理コード 2
				sql.add("                GROUP3_CODE, ");// 管理コード 3
				sql.add("                NULL DEN_DATE, ");// 伝票日付
				sql.add("                NULL TUKIDO, ");// 伝票月度
				sql.add("                NULL DEN_NO, ");// 伝票番号
				sql.add("                NULL GYO_NO, ");// 行番号
				sql.add("                NULL DC_KBN, ");// 借貸区分
				sql.add("                NULL KEIJYO_DEP_CODE, ");// 計上部門コード
				sql.add("                NULL AT_KMK_CODE, ");// 相手科目コード
				sql.add("                NULL TRI_CODE, ");// 取引先コード
				sql.add("                NULL EMP_CODE, ");// 社員コード
				sql.add("                CUR_CODE, ");// 通貨コード
				sql.add("                0 DEBIT, ");// 借方
				sql.add("                0 CREDIT, ");// 貸方
				sql.add("                SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE, ");// 前残高
				sql.add("                0 DEBIT_G, ");// 借方（元貨）
				sql.add("                0 CREDIT_G, ");// 貸方（元貨）
				sql.add("                SUM(PREVIOUS_BALANCE_G) PREVIOUS_BALANCE_G, ");// 前残高（元貨）
				sql.add("                NULL GYO_TEK_CODE, ");// 行摘要コード
				sql.add("                NULL GYO_TEK, ");// 行摘要
				sql.add("                NULL SEI_NO, ");// 証憑番号
				sql.add("                NULL DEN_SYU_CODE, ");// 伝票種別コード
				sql.add("                NULL UPD_KBN, ");// 修正区分
				sql.add("                NULL RATE, ");// レート
				sql.add("                NULL ZEI_CODE, ");// 税区分コード
				sql.add("                NULL ZEI_KIN, ");// 消費税額
				sql.add("                NULL ZEI_IN_KIN, ");// 内税額
				sql.add("                NULL KNR_CODE_1, ");// 管理1コード
				sql.add("                NULL KNR_CODE_2, ");// 管理2コード
				sql.add("                NULL KNR_CODE_3, ");// 管理3コード
				sql.add("                NULL KNR_CODE_4, ");// 管理4コード
				sql.add("                NULL KNR_CODE_5, ");// 管理5コード
				sql.add("                NULL KNR_CODE_6, ");// 管理6コード
				sql.add("                NULL HM_1, ");// 非会計1
				sql.add("                NULL HM_2, ");// 非会計2
				sql.add("                NULL HM_3, ");// 非会計3
				sql.add("                NULL HAS_DATE, ");// 発生日
				// Row-type codes in the temporary table differ from those in the work table. Here
				// 1 is a per-currency pre-balance, while in the work table 1 marks a detail row.
				sql.add("                1 ROW_TYPE");// 前残(通貨別)
				sql.add("            FROM " + workTableName);// 集計・徴表テーブル
				sql.add("            WHERE ROW_TYPE = 0 "); // 前残
				sql.add("            AND   KAI_CODE = ? ", companyCode); // 会社コード
				sql.add("            GROUP BY ");
				sql.add("                KAI_CODE, ");// 会社コード
				sql.add("                DEP_CODE, ");// 部門コード
				sql.add("                KMK_CODE, ");// 勘定科目コード
				sql.add("                HKM_CODE, ");// 補助科目コード
				sql.add("                UKM_CODE, ");// 内訳科目コード
				sql.add("                GROUP1_CODE, ");// 管理コード 1
				sql.add("                GROUP2_CODE, ");// 管理コード 2
				sql.add("                GROUP3_CODE, ");// 管理コード 3
				sql.add("                CUR_CODE ");// 通貨コード
				sql.add("            UNION ALL ");
				sql.add("            SELECT ");
				sql.add("                tmp.KAI_CODE, ");// 会社コード
				sql.add("                tmp.DEP_CODE, ");// 部門コード
				sql.add("                tmp.KMK_CODE, ");// 勘定科目コード
				sql.add("                tmp.HKM_CODE, ");// 補助科目コード
				sql.add("                tmp.UKM_CODE, ");// 内訳科目コード
				sql.add("                tmp.GROUP1_CODE, ");// 管理コード 1
				sql.add("                tmp.GROUP2_CODE, ");// 管理コード 2
				sql.add("                tmp.GROUP3_CODE, ");// 管理コード 3
				sql.add("                NULL, ");// 伝票日付
				sql.add("                NULL, ");// 伝票月度
				sql.add("                NULL, ");// 伝票番号
				sql.add("                NULL, ");// 行番号
				sql.add("                NULL, ");// 借貸区分
				sql.add("                NULL, ");// 計上部門コード
				sql.add("                NULL, ");// 相手科目コード
				sql.add("                NULL, ");// 取引先コード
				sql.add("                NULL, ");// 社員コード
				sql.add("                tmp.CUR_CODE, ");// 通貨コード
				sql.add("                0, ");// 借方
				sql.add("                0, ");// 貸方
				// The per-currency closing balance (type 5) adds the pre-balance to the signed
				// movement, with the sign taken from the account's debit/credit class in KMK_MST.
				// For a debit-class account (DC_KBN 0) with pre-balance 1000, debits 300 and
				// credits 200, the result is 1100. For a credit-class account the same numbers
				// give 1000 + 200 - 300 = 900.
				sql.add("                SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("                ), ");// 前残高
				sql.add("                0, ");// 借方（元貨）
				sql.add("                0, ");// 貸方（元貨）
				sql.add("                SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("                ), ");// 前残高（元貨）
				sql.add("                NULL, ");// 行摘要コード
				sql.add("                NULL, ");// 行摘要
				sql.add("                NULL, ");// 証憑番号
				sql.add("                NULL, ");// 伝票種別コード
				sql.add("                NULL, ");// 修正区分
				sql.add("                NULL RATE, ");// レート
				sql.add("                NULL ZEI_CODE, ");// 税区分コード
				sql.add("                NULL ZEI_KIN, ");// 消費税額
				sql.add("                NULL ZEI_IN_KIN, ");// 内税額
				sql.add("                NULL KNR_CODE_1, ");// 管理1コード
				sql.add("                NULL KNR_CODE_2, ");// 管理2コード
				sql.add("                NULL KNR_CODE_3, ");// 管理3コード
				sql.add("                NULL KNR_CODE_4, ");// 管理4コード
				sql.add("                NULL KNR_CODE_5, ");// 管理5コード
				sql.add("                NULL KNR_CODE_6, ");// 管理6コード
				sql.add("                NULL HM_1, ");// 非会計1
				sql.add("                NULL HM_2, ");// 非会計2
				sql.add("                NULL HM_3, ");// 非会計3
				sql.add("                NULL HAS_DATE, ");// 発生日
				sql.add("                5 ROW_TYPE ");// 合計(通貨別)
				sql.add("            FROM " + workTableName + " tmp ") ;// 集計・徴表テーブル
				sql.add("                INNER JOIN KMK_MST kmk ");// 勘定科目マスタ
				sql.add("                ON    tmp.KAI_CODE = kmk.KAI_CODE ");// 会社コード
				sql.add("                AND    tmp.KMK_CODE = kmk.KMK_CODE ");// 科目コード
				// No ROW_TYPE filter applies here. Pre-balance rows contribute their
				// PREVIOUS_BALANCE and detail rows their DEBIT and CREDIT, with NVL turning each
				// missing part into 0. The inner join drops work rows whose item has no KMK_MST
				// entry for the company.
				sql.add("            WHERE tmp.KAI_CODE = ? ", companyCode);// 会社コード
				sql.add("            GROUP BY ");
				sql.add("                tmp.KAI_CODE, ");// 会社コード
				sql.add("                tmp.DEP_CODE, ");// 部門コード
				sql.add("                tmp.KMK_CODE, ");// 勘定科目コード
				sql.add("                tmp.HKM_CODE, ");// 補助科目コード
				sql.add("                tmp.UKM_CODE, ");// 内訳科目コード
				sql.add("                tmp.GROUP1_CODE, ");// 管理コード 1
				sql.add("                tmp.GROUP2_CODE, ");// 管理コード 2
				sql.add("                tmp.GROUP3_CODE, ");// 管理コード 3
				sql.add("                tmp.CUR_CODE ");// 通貨コード
			}

			// 通貨コード毎に出力
			if (condition.isByCurrency()) {
				// The UNION ALL that links the per-currency branches to the common ones is added
				// only when those branches were added, so the statement stays valid in both modes.
				sql.add(" UNION ALL ");
			}

			sql.add("        SELECT ");
			sql.add("            KAI_CODE, ");// 会社コード
			sql.add("            DEP_CODE, ");// 部門コード
			sql.add("            KMK_CODE, ");// 勘定科目コード
			sql.add("            HKM_CODE, ");// 補助科目コード
			sql.add("            UKM_CODE, ");// 内訳科目コード
			sql.add("            GROUP1_CODE, ");// 管理コード 1
			sql.add("            GROUP2_CODE, ");// 管理コード 2
			sql.add("            GROUP3_CODE, ");// 管理コード 3
			sql.add("            DEN_DATE, ");// 伝票日付
			sql.add("            TUKIDO, ");// 伝票月度
			sql.add("            DEN_NO, ");// 伝票番号
			sql.add("            GYO_NO, ");// 行番号
			sql.add("            DC_KBN, ");// 借貸区分
			sql.add("            KEIJYO_DEP_CODE, ");// 計上部門コード
			sql.add("            AT_KMK_CODE, ");// 相手科目コード
			sql.add("            TRI_CODE, ");// 取引先コード
			sql.add("            EMP_CODE, ");// 社員コード
			sql.add("            CUR_CODE, ");// 通貨コード
			sql.add("            DEBIT, ");// 借方
			sql.add("            CREDIT, ");// 貸方
			sql.add("            0 PREVIOUS_BALANCE, ");// 前残高
			sql.add("            DEBIT_G, ");// 借方（元貨）
			sql.add("            CREDIT_G, ");// 貸方（元貨）
			sql.add("            0 PREVIOUS_BALANCE_G, ");// 前残高（元貨）
			sql.add("            GYO_TEK_CODE, ");// 行摘要コード
			sql.add("            GYO_TEK, ");// 行摘要
			sql.add("            SEI_NO, ");// 証憑番号
			sql.add("            DEN_SYU_CODE, ");// 伝票種別コード
			sql.add("            UPD_KBN, ");// 更新区分
			sql.add("            RATE, ");// レート
			sql.add("            ZEI_CODE, ");// 税区分コード
			sql.add("            ZEI_KIN, ");// 消費額
			sql.add("            ZEI_IN_KIN, ");// 内税額
			sql.add("            KNR_CODE_1, ");// 管理1コード
			sql.add("            KNR_CODE_2, ");// 管理2コード
			sql.add("            KNR_CODE_3, ");// 管理3コード
			sql.add("            KNR_CODE_4, ");// 管理4コード
			sql.add("            KNR_CODE_5, ");// 管理5コード
			sql.add("            KNR_CODE_6, ");// 管理6コード
			sql.add("            HM_1, ");// 非会計1
			sql.add("            HM_2, ");// 非会計2
			sql.add("            HM_3, ");// 非会計3
			sql.add("            HAS_DATE, ");// 発生日
			// Detail rows (type 2) are copied from work rows of type 1 with their pre-balance
			// forced to zero. mapping later computes each detail's balance from the pre-balance
			// row sorted before it.
			sql.add("            2 ROW_TYPE ");// 明細
			sql.add("        FROM " + workTableName) ;// 集計・徴表テーブル
			sql.add("        WHERE ROW_TYPE = 1 ");// 明細
			sql.add("        AND   KAI_CODE = ? ", companyCode);// 会社コード
			sql.add("        UNION ALL ");
			sql.add("        SELECT ");
			sql.add("            tmp.KAI_CODE, ");// 会社コード
			sql.add("            tmp.DEP_CODE, ");// 部門コード
			sql.add("            tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("            tmp.HKM_CODE, ");// 補助科目コード
			sql.add("            tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("            tmp.GROUP1_CODE, ");// 管理コード 1
			sql.add("            tmp.GROUP2_CODE, ");// 管理コード 2
			sql.add("            tmp.GROUP3_CODE, ");// 管理コード 3
			sql.add("            NULL, ");// 伝票日付
			sql.add("            NULL, ");// 伝票月度
			sql.add("            NULL, ");// 伝票番号
			sql.add("            NULL, ");// 行番号
			sql.add("            NULL, ");// 借貸区分
			sql.add("            NULL, ");// 計上部門コード
			sql.add("            NULL, ");// 相手科目コード
			sql.add("            NULL, ");// 取引先コード
			sql.add("            NULL, ");// 社員コード

			// The occurrence sum (type 4) totals debit and credit and puts the signed net movement
			// into the pre-balance columns. When split by currency, it keeps each currency's own
			// code and its own original-currency sums.
			if (condition.isByCurrency()) {
				sql.add("            tmp.CUR_CODE, ");// 通貨コード
				sql.add("            SUM(NVL(tmp.DEBIT, 0)), ");// 借方
				sql.add("            SUM(NVL(tmp.CREDIT, 0)), ");// 貸方
				sql.add("            SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("            ), ");// 前残高
				sql.add("            SUM(NVL(tmp.DEBIT_G, 0)), ");// 借方（元貨）
				sql.add("            SUM(NVL(tmp.CREDIT_G, 0)), ");// 貸方（元貨）
				sql.add("            SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("            ), ");// 前残高（元貨）
			} else {
				// Without the currency split, the row is stamped with the key or functional
				// currency chosen earlier and grouped without CUR_CODE, so movements of all
				// currencies are added together.
				sql.add("            ?, ", currency.getCode());// 通貨コード
				sql.add("            SUM(NVL(tmp.DEBIT, 0)), ");// 借方
				sql.add("            SUM(NVL(tmp.CREDIT, 0)), ");// 貸方
				sql.add("            SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("            ), ");// 前残高
				// In this mode the original-currency columns are filled from the key-currency
				// DEBIT and CREDIT sums, so the two amount sets on this row are equal.
				sql.add("            SUM(NVL(tmp.DEBIT, 0)), ");// 借方（元貨）
				sql.add("            SUM(NVL(tmp.CREDIT, 0)), ");// 貸方（元貨）
				sql.add("            SUM( ");
				sql.add("                CASE ");
				sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");// 借方科目
				sql.add("                ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");// 貸方科目
				sql.add("                END ");
				sql.add("            ), ");// 前残高（元貨）
			}

			sql.add("            NULL, ");// 行摘要コード
			sql.add("            NULL, ");// 行摘要
			sql.add("            NULL, ");// 証憑番号
			sql.add("            NULL, ");// 伝票種別コード
			sql.add("            NULL, ");// 更新区分
			sql.add("            NULL RATE, ");// レート
			sql.add("            NULL ZEI_CODE, ");// 税区分コード
			sql.add("            NULL ZEI_KIN, ");// 消費税額
			sql.add("            NULL ZEI_IN_KIN, ");// 内税額
			sql.add("            NULL KNR_CODE_1, ");// 管理1コード
			sql.add("            NULL KNR_CODE_2, ");// 管理2コード
			sql.add("            NULL KNR_CODE_3, ");// 管理3コード
			sql.add("            NULL KNR_CODE_4, ");// 管理4コード
			sql.add("            NULL KNR_CODE_5, ");// 管理5コード
			sql.add("            NULL KNR_CODE_6, ");// 管理6コード
			sql.add("            NULL HM_1, ");// 非会計1
			sql.add("            NULL HM_2, ");// 非会計2
			sql.add("            NULL HM_3, ");// 非会計3
			sql.add("            NULL HAS_DATE, ");// 発生日
			// getDetail reads type 4 by overwriting both debit and credit from this row, instead
			// of keeping the single side chosen from the line's debit/credit class.
			sql.add("            4 ROW_TYPE ");// 発生累計
			sql.add("            FROM " + workTableName + " tmp ");// 集計・徴表テーブル
			sql.add("            INNER JOIN KMK_MST kmk ");// 勘定科目マスタ
			sql.add("            ON    tmp.KAI_CODE = kmk.KAI_CODE ");// 会社コード
			sql.add("            AND    tmp.KMK_CODE = kmk.KMK_CODE ");// 科目コード
			sql.add("        WHERE tmp.ROW_TYPE = 1 ");// 明細
			sql.add("        AND   tmp.KAI_CODE = ? ", companyCode);// 会社コード
			sql.add("        GROUP BY ");
			sql.add("            tmp.KAI_CODE, ");// 会社コード
			sql.add("            tmp.DEP_CODE, ");// 部門コード
			sql.add("            tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("            tmp.HKM_CODE, ");// 補助科目コード
			sql.add("            tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("            tmp.GROUP1_CODE, ");// 管理コード 1
			sql.add("            tmp.GROUP2_CODE, ");// 管理コード 2
			sql.add("            tmp.GROUP3_CODE ");// 管理コード 3

			// 通貨コード毎に出力
			if (condition.isByCurrency()) {
				// CUR_CODE joins the grouping only in split mode, matching the select list, which
				// uses tmp.CUR_CODE only there and a bound constant otherwise.
				sql.add(" ,tmp.CUR_CODE ");// 通貨コード
			}

			sql.add("        UNION ALL ");
			sql.add("        SELECT ");
			sql.add("            KAI_CODE, ");// 会社コード
			sql.add("            DEP_CODE, ");// 部門コード
			sql.add("            KMK_CODE, ");// 勘定科目コード
			sql.add("            HKM_CODE, ");// 補助科目コード
			sql.add("            UKM_CODE, ");// 内訳科目コード
			sql.add("            GROUP1_CODE, ");// 管理コード 1
			sql.add("            GROUP2_CODE, ");// 管理コード 2
			sql.add("            GROUP3_CODE, ");// 管理コード 3
			sql.add("            NULL DEN_DATE, ");// 伝票日付
			sql.add("            NULL TUKIDO, ");// 伝票月度
			sql.add("            NULL DEN_NO, ");// 伝票番号
			sql.add("            NULL GYO_NO, ");// 行番号
			sql.add("            NULL DC_KBN, ");// 借貸区分
			sql.add("            NULL KEIJYO_DEP_CODE, ");// 計上部門コード
			sql.add("            NULL AT_KMK_CODE, ");// 相手科目コード
			sql.add("            NULL TRI_CODE, ");// 取引先コード
			sql.add("            NULL EMP_CODE, ");// 社員コード
			// The key-currency pre-balance (type 0) merges all currencies of a combination into
			// one row with a null currency code. It is emitted in both modes and sorts first
			// within its combination in the second query.
			sql.add("            NULL CUR_CODE, ");// 通貨コード
			sql.add("            0 DEBIT, ");// 借方
			sql.add("            0 CREDIT, ");// 貸方
			sql.add("            SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE, ");// 前残高
			sql.add("            0 DEBIT_G, ");// 借方（元貨）
			sql.add("            0 CREDIT_G, ");// 貸方（元貨）
			sql.add("            SUM(PREVIOUS_BALANCE_G) PREVIOUS_BALANCE_G, ");// 前残高（元貨）
			sql.add("            NULL GYO_TEK_CODE, ");// 行摘要コード
			sql.add("            NULL GYO_TEK, ");// 行摘要
			sql.add("            NULL SEI_NO, ");// 証憑番号
			sql.add("            NULL DEN_SYU_CODE, ");// 伝票種別コード
			sql.add("            NULL UPD_KBN, ");// 修正区分
			sql.add("            NULL RATE, ");// レート
			sql.add("            NULL ZEI_CODE, ");// 税区分コード
			sql.add("            NULL ZEI_KIN, ");// 消費額
			sql.add("            NULL ZEI_IN_KIN, ");// 内税額
			sql.add("            NULL KNR_CODE_1, ");// 管理1コード
			sql.add("            NULL KNR_CODE_2, ");// 管理2コード
			sql.add("            NULL KNR_CODE_3, ");// 管理3コード
			sql.add("            NULL KNR_CODE_4, ");// 管理4コード
			sql.add("            NULL KNR_CODE_5, ");// 管理5コード
			sql.add("            NULL KNR_CODE_6, ");// 管理6コード
			sql.add("            NULL HM_1, ");// 非会計1
			sql.add("            NULL HM_2, ");// 非会計2
			sql.add("            NULL HM_3, ");// 非会計3
			sql.add("            NULL HAS_DATE, ");// 発生日
			sql.add("            0 ROW_TYPE");// 前残
			sql.add("            FROM " + workTableName);// 集計・徴表テーブル
			sql.add("        WHERE ROW_TYPE = 0 "); // 前残
			sql.add("        AND   KAI_CODE = ? ", companyCode); // 会社コード
			sql.add("        GROUP BY ");
			sql.add("            KAI_CODE, ");// 会社コード
			sql.add("            DEP_CODE, ");// 部門コード
			sql.add("            KMK_CODE, ");// 勘定科目コード
			sql.add("            HKM_CODE, ");// 補助科目コード
			sql.add("            UKM_CODE, ");// 内訳科目コード
			sql.add("            GROUP1_CODE, ");// 管理コード 1
			sql.add("            GROUP2_CODE, ");// 管理コード 2
			sql.add("            GROUP3_CODE ");// 管理コード 3
			sql.add("        UNION ALL ");
			sql.add("        SELECT ");
			sql.add("            tmp.KAI_CODE, ");// 会社コード
			sql.add("            tmp.DEP_CODE, ");// 部門コード
			sql.add("            tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("            tmp.HKM_CODE, ");// 補助科目コード
			sql.add("            tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("            tmp.GROUP1_CODE, ");// 管理コード 1
			sql.add("            tmp.GROUP2_CODE, ");// 管理コード 2
			sql.add("            tmp.GROUP3_CODE, ");// 管理コード 3
			sql.add("            NULL DEN_DATE, ");// 伝票日付
			sql.add("            NULL TUKIDO, ");// 伝票月度
			sql.add("            NULL DEN_NO, ");// 伝票番号
			sql.add("            NULL GYO_NO, ");// 行番号
			sql.add("            NULL DC_KBN, ");// 借貸区分
			sql.add("            NULL KEIJYO_DEP_CODE, ");// 計上部門コード
			sql.add("            NULL AT_KMK_CODE, ");// 相手科目コード
			sql.add("            NULL TRI_CODE, ");// 取引先コード
			sql.add("            NULL EMP_CODE, ");// 社員コード
			sql.add("            NULL CUR_CODE, ");// 通貨コード
			sql.add("            0, ");// 借方
			sql.add("            0, ");// 貸方
			// The key-currency closing balance (type 6) uses the same signed formula as the
			// per-currency total, but it is grouped without currency, so all currencies of a
			// combination end in one row.
			sql.add("            SUM( ");
			sql.add("                CASE ");
			sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");// 借方科目
			sql.add("                ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");// 貸方科目
			sql.add("                END ");
			sql.add("            ), ");// 前残高
			sql.add("            0, ");// 借方（元貨）
			sql.add("            0, ");// 貸方（元貨）
			sql.add("            SUM( ");
			sql.add("                CASE ");
			sql.add("                WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ");// 借方科目
			sql.add("                ELSE NVL(tmp.PREVIOUS_BALANCE_G, 0) + NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ");// 貸方科目
			sql.add("                END ");
			sql.add("            ), ");// 前残高（元貨）
			sql.add("            NULL GYO_TEK_CODE, ");// 行摘要コード
			sql.add("            NULL GYO_TEK, ");// 行摘要
			sql.add("            NULL SEI_NO, ");// 証憑番号
			sql.add("            NULL DEN_SYU_CODE, ");// 伝票種別コード
			sql.add("            NULL UPD_KBN, ");// 修正区分
			sql.add("            NULL RATE, ");// レート
			sql.add("            NULL ZEI_CODE, ");// 税区分コード
			sql.add("            NULL ZEI_KIN, ");// 消費税額
			sql.add("            NULL ZEI_IN_KIN, ");// 内税額
			sql.add("            NULL KNR_CODE_1, ");// 管理1コード
			sql.add("            NULL KNR_CODE_2, ");// 管理2コード
			sql.add("            NULL KNR_CODE_3, ");// 管理3コード
			sql.add("            NULL KNR_CODE_4, ");// 管理4コード
			sql.add("            NULL KNR_CODE_5, ");// 管理5コード
			sql.add("            NULL KNR_CODE_6, ");// 管理6コード
			sql.add("            NULL HM_1, ");// 非会計1
			sql.add("            NULL HM_2, ");// 非会計2
			sql.add("            NULL HM_3, ");// 非会計3
			sql.add("            NULL HAS_DATE, ");// 発生日
			sql.add("            6 ROW_TYPE");// 合計(機軸)
			sql.add("            FROM " + workTableName + " tmp ");// 集計・徴表テーブル
			sql.add("            INNER JOIN KMK_MST kmk ");// 勘定科目マスタ
			sql.add("            ON    tmp.KAI_CODE = kmk.KAI_CODE ");// 会社コード
			sql.add("            AND    tmp.KMK_CODE = kmk.KMK_CODE ");// 科目コード
			sql.add("        WHERE tmp.KAI_CODE = ? ", companyCode);// 会社コード
			sql.add("        GROUP BY ");
			sql.add("            tmp.KAI_CODE, ");// 会社コード
			sql.add("            tmp.DEP_CODE, ");// 部門コード
			sql.add("            tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("            tmp.HKM_CODE, ");// 補助科目コード
			sql.add("            tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("            tmp.GROUP1_CODE, ");// 管理コード 1
			sql.add("            tmp.GROUP2_CODE, ");// 管理コード 2
			sql.add("            tmp.GROUP3_CODE ");// 管理コード 3

			// 登録件数を取得する
			int count = DBUtil.execute(conn, sql);

			// A zero insert count means the work table held nothing for this company, so the
			// method returns null before building the second query. The finally block still closes
			// the connection.
			if (count == 0) {
				return null;
			}

			// -----------------------------------------
			// 2.一時ワークテーブルからデータを取得し、総勘定元帳を作成する。
			// -----------------------------------------

			// SQL作成
			sql = new SQLCreator();
			// Step four reads the temporary rows back with names from the master tables and the
			// slip line columns. They are ordered so that each combination's rows arrive together
			// and in ledger sequence for mapping.
			sql.add("  SELECT ");
			sql.add("    tmp.DEP_CODE, ");// 部門コード
			sql.add("    bmn.DEP_NAME, ");// 部門名称
			sql.add("    bmn.DEP_NAME_S, ");// 部門略称
			sql.add("    tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("    kmk.KMK_NAME, ");// 勘定科目名称
			sql.add("    kmk.KMK_NAME_S, ");// 勘定科目略称
			sql.add("    tmp.HKM_CODE, ");// 補助科目コード
			sql.add("    hkm.HKM_NAME, ");// 補助科目名称
			sql.add("    hkm.HKM_NAME_S, ");// 補助科目略称
			sql.add("    tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("    ukm.UKM_NAME, ");// 内訳科目名称
			sql.add("    ukm.UKM_NAME_S, ");// 内訳科目略称
			sql.add("    tmp.GROUP1_CODE, ");// 管理コード1
			sql.add("    tmp.GROUP2_CODE, ");// 管理コード2
			sql.add("    tmp.GROUP3_CODE, ");// 管理コード3
			// Each group name depends on its management angle. The alias returned here, such as
			// gtri for customer, must be the one getManagementJoinSql joins for the same angle.
			// The three angles are read from indexes 0, 1 and 2 of the search conditions, so that
			// list must hold at least three entries.
			sql.add(getManagementColumnName(angle1) + " GROUP1_NAME, ");// 管理名称1
			sql.add(getManagementColumnName(angle2) + " GROUP2_NAME, ");// 管理名称2
			sql.add(getManagementColumnName(angle3) + " GROUP3_NAME, ");// 管理名称3
			// The account's debit/credit class is aliased KMK_DC_KBN because mapping uses it to
			// sign each balance step. The slip line's own class is read separately as SWK_DC_KBN.
			sql.add("    kmk.DC_KBN KMK_DC_KBN, ");// 勘定科目の借貸区分
			sql.add("    kmk.HKM_KBN, ");// 補助科目使用区分
			sql.add("    tmp.DEN_DATE, ");// 伝票日付
			sql.add("    tmp.DEN_NO, ");// 伝票番号
			sql.add("    tmp.DC_KBN SWK_DC_KBN, ");// 借貸区分
			sql.add("    tmp.KEIJYO_DEP_CODE SWK_DEP_CODE, ");// 計上部門コード
			sql.add("    sbmn.DEP_NAME SWK_DEP_NAME, ");// 計上部門名称
			sql.add("    sbmn.DEP_NAME_S SWK_DEP_NAME_S, ");// 計上部門略称
			sql.add("    tmp.AT_KMK_CODE, ");// 相手科目コード
			sql.add("    akmk.KMK_NAME AT_KMK_NAME, ");// 相手科目名称
			sql.add("    akmk.KMK_NAME_S AT_KMK_NAME_S, ");// 相手科目略称
			sql.add("    tmp.TRI_CODE, ");// 取引先コード
			sql.add("    tri.TRI_NAME, ");// 取引先名称
			sql.add("    tri.TRI_NAME_S, ");// 取引先略称
			sql.add("    tmp.EMP_CODE, ");// 社員コード
			sql.add("    demp.EMP_NAME, ");// 社員名称
			sql.add("    tmp.CUR_CODE, ");// 通貨コード
			sql.add("    cur.DEC_KETA, ");// 小数点桁数
			sql.add("    tmp.DEBIT, ");// 借方
			sql.add("    tmp.CREDIT, ");// 貸方
			sql.add("    tmp.PREVIOUS_BALANCE, ");// 前残高
			sql.add("    tmp.DEBIT_G, ");// 借方（元貨）
			sql.add("    tmp.CREDIT_G, ");// 貸方（元貨）
			sql.add("    tmp.PREVIOUS_BALANCE_G, ");// 前残高（元貨）
			sql.add("    tmp.GYO_TEK_CODE, ");// 行摘要コード
			sql.add("    tmp.GYO_TEK, ");// 行摘要
			sql.add("    tmp.SEI_NO, ");// 証憑番号
			sql.add("    tmp.DEN_SYU_CODE, ");// 伝票種別コード
			sql.add("    densyu.DEN_SYU_NAME, ");// 伝票種別名称
			sql.add("    densyu.DEN_SYU_NAME_S, ");// 伝票種別略称
			sql.add("    tmp.UPD_KBN, ");// 修正区分
			sql.add("    tmp.RATE, ");// レート
			sql.add("    tmp.ZEI_CODE, ");// 税区分コード
			sql.add("    dzei.ZEI_NAME, ");// 消費税名称
			sql.add("    tmp.ZEI_KIN, ");// 消費額
			sql.add("    tmp.ZEI_IN_KIN, ");// 内税額
			sql.add("    tmp.KNR_CODE_1, ");// 管理1コード
			sql.add("    tmp.KNR_CODE_2, ");// 管理2コード
			sql.add("    tmp.KNR_CODE_3, ");// 管理3コード
			sql.add("    tmp.KNR_CODE_4, ");// 管理4コード
			sql.add("    tmp.KNR_CODE_5, ");// 管理5コード
			sql.add("    tmp.KNR_CODE_6, ");// 管理6コード
			sql.add("    dknr1.KNR_NAME_1, ");// 管理1名称
			sql.add("    dknr2.KNR_NAME_2, ");// 管理2名称
			sql.add("    dknr3.KNR_NAME_3, ");// 管理3名称
			sql.add("    dknr4.KNR_NAME_4, ");// 管理4名称
			sql.add("    dknr5.KNR_NAME_5, ");// 管理5名称
			sql.add("    dknr6.KNR_NAME_6, ");// 管理6名称
			sql.add("    tmp.HM_1, ");// 非会計1
			sql.add("    tmp.HM_2, ");// 非会計2
			sql.add("    tmp.HM_3, ");// 非会計3
			sql.add("    tmp.HAS_DATE, ");// 発生日
			// The slip detail columns end with a trailing comma, which is why ROW_TYPE must follow
			// them as the last select item.
			sql.add(strSQLSwkColumn);// 仕訳明細のカラムを追加
			sql.add("    tmp.ROW_TYPE ");// 行区分
			sql.add("  FROM " + tempTableName + " tmp ");// 一時ワークテーブル
			// When isUseKAI_CODE is on, consKAI_CODE is the column tmp.KAI_CODE; otherwise it is a
			// placeholder bound to companyCode. Because the final WHERE limits tmp.KAI_CODE to
			// companyCode, each master is matched on the same company either way. LEFT JOIN keeps
			// ledger rows whose code has no master entry and leaves their name columns null.
			sql.add(" LEFT   JOIN BMN_MST bmn ON bmn.KAI_CODE = " + consKAI_CODE, companyCode);// 部門マスタ
			sql.add("                     AND    bmn.DEP_CODE = tmp.DEP_CODE ");
			sql.add(" LEFT   JOIN KMK_MST kmk ON kmk.KAI_CODE = " + consKAI_CODE, companyCode);// 勘定科目マスタ
			sql.add("                     AND    kmk.KMK_CODE = tmp.KMK_CODE ");
			sql.add(" LEFT   JOIN HKM_MST hkm ON hkm.KAI_CODE = " + consKAI_CODE, companyCode);// 補助科目マスタ
			sql.add("                     AND    hkm.KMK_CODE = tmp.KMK_CODE ");
			sql.add("                     AND    hkm.HKM_CODE = tmp.HKM_CODE ");
			sql.add(" LEFT   JOIN UKM_MST ukm ON ukm.KAI_CODE = " + consKAI_CODE, companyCode);// 内訳科目マスタ
			sql.add("                     AND    ukm.KMK_CODE = tmp.KMK_CODE ");
			sql.add("                     AND    ukm.HKM_CODE = tmp.HKM_CODE ");
			sql.add("                     AND    ukm.UKM_CODE = tmp.UKM_CODE ");
			sql.add(" LEFT   JOIN BMN_MST sbmn ON sbmn.KAI_CODE = " + consKAI_CODE, companyCode);// 部門マスタ（計上部門)
			sql.add("                      AND    sbmn.DEP_CODE = tmp.KEIJYO_DEP_CODE ");
			sql.add(" LEFT   JOIN KMK_MST akmk ON akmk.KAI_CODE = " + consKAI_CODE, companyCode);// 勘定科目マスタ（相手科目)
			sql.add("                      AND    akmk.KMK_CODE = tmp.AT_KMK_CODE ");
			sql.add(" LEFT   JOIN TRI_MST tri ON tri.KAI_CODE = " + consKAI_CODE, companyCode);// 取引先マスタ
			sql.add("                     AND    tri.TRI_CODE = tmp.TRI_CODE ");
			sql.add(" LEFT   JOIN DEN_SYU_MST densyu ON densyu.KAI_CODE = " + consKAI_CODE, companyCode);// 伝票種別マスタ
			sql.add("                            AND    densyu.DEN_SYU_CODE = tmp.DEN_SYU_CODE ");
			sql.add(" LEFT   JOIN CUR_MST cur ON cur.KAI_CODE = " + consKAI_CODE, companyCode);// 通貨マスタ
			sql.add("                     AND    cur.CUR_CODE = tmp.CUR_CODE ");
			sql.add(" LEFT   JOIN SZEI_MST dzei ON dzei.KAI_CODE = " + consKAI_CODE, companyCode);// 消費税マスタ
			sql.add("                       AND    dzei.ZEI_CODE = tmp.ZEI_CODE ");
			sql.add(" LEFT   JOIN EMP_MST demp ON demp.KAI_CODE = " + consKAI_CODE, companyCode);// 社員マスタ
			sql.add("                      AND    demp.EMP_CODE = tmp.EMP_CODE ");
			sql.add(" LEFT   JOIN KNR1_MST dknr1 ON dknr1.KAI_CODE = " + consKAI_CODE, companyCode);// 管理1マスタ
			sql.add("                        AND    dknr1.KNR_CODE_1 = tmp.KNR_CODE_1 ");
			sql.add(" LEFT   JOIN KNR2_MST dknr2 ON dknr2.KAI_CODE = " + consKAI_CODE, companyCode);// 管理2マスタ
			sql.add("                        AND    dknr2.KNR_CODE_2 = tmp.KNR_CODE_2 ");
			sql.add(" LEFT   JOIN KNR3_MST dknr3 ON dknr3.KAI_CODE = " + consKAI_CODE, companyCode);// 管理3マスタ
			sql.add("                        AND    dknr3.KNR_CODE_3 = tmp.KNR_CODE_3 ");
			sql.add(" LEFT   JOIN KNR4_MST dknr4 ON dknr4.KAI_CODE = " + consKAI_CODE, companyCode);// 管理4マスタ
			sql.add("                        AND    dknr4.KNR_CODE_4 = tmp.KNR_CODE_4 ");
			sql.add(" LEFT   JOIN KNR5_MST dknr5 ON dknr5.KAI_CODE = " + consKAI_CODE, companyCode);// 管理5マスタ
			sql.add("                        AND    dknr5.KNR_CODE_5 = tmp.KNR_CODE_5 ");
			sql.add(" LEFT   JOIN KNR6_MST dknr6 ON dknr6.KAI_CODE = " + consKAI_CODE, companyCode);// 管理6マスタ
			sql.add("                        AND    dknr6.KNR_CODE_6 = tmp.KNR_CODE_6 ");
			// The SWK_DTL join matches on the temporary row's slip and line numbers. Summary rows
			// carry null numbers, so they get null slip columns.
			sql.add(" LEFT   JOIN SWK_DTL swk ON swk.KAI_CODE = " + consKAI_CODE, companyCode);// 仕訳明細
			sql.add("                     AND    swk.SWK_DEN_NO = tmp.DEN_NO ");
			sql.add("                     AND    swk.SWK_GYO_NO = tmp.GYO_NO ");
			// This is appended straight after the SWK_DTL ON clause, so each fragment from
			// getSQLSwkComWhere begins with AND. It narrows the matched line to the requested
			// account book and currency book.
			sql.add(strSQLSwkComWhere);// 仕訳明細の結合条件を追加
			// A NONE angle contributes an empty string and adds no join; its name column is then
			// the literal NULL from getManagementColumnName.
			sql.add(getManagementJoinSql(angle1, 1, companyCode));// 管理軸1のマスタを結合
			sql.add(getManagementJoinSql(angle2, 2, companyCode));// 管理軸2のマスタを結合
			sql.add(getManagementJoinSql(angle3, 3, companyCode));// 管理軸3のマスタを結合
			sql.add("  WHERE tmp.KAI_CODE = ? ", companyCode);// 会社コード
			// The ordering drives mapping. Rows of one combination must be contiguous for the
			// header test. Within a combination, the first CASE puts the key pre-balance (type 0)
			// first, the key total (type 6) last, and everything else between.
			sql.add("  ORDER BY ");
			sql.add("    tmp.DEP_CODE, ");// 部門コード
			sql.add("    tmp.KMK_CODE, ");// 勘定科目コード
			sql.add("    tmp.HKM_CODE, ");// 補助科目コード
			sql.add("    tmp.UKM_CODE, ");// 内訳科目コード
			sql.add("    tmp.GROUP1_CODE, ");// 管理1コード
			sql.add("    tmp.GROUP2_CODE, ");// 管理2コード
			sql.add("    tmp.GROUP3_CODE, ");// 管理3コード
			sql.add("    CASE ");
			sql.add("        WHEN tmp.ROW_TYPE = 0 THEN 0 ");// 前残
			sql.add("        WHEN tmp.ROW_TYPE = 6 THEN 2 ");// 合計(機軸)
			sql.add("        ELSE 1 ");
			sql.add("    END, ");
			// In split mode the middle block is further ordered by currency, so each currency's
			// rows form their own run between the key pre-balance and the key total.
			if (condition.isByCurrency()) {
				sql.add(" tmp.CUR_CODE, ");// 通貨
			}
			// Within each run, the second CASE places the per-currency pre-balance (1) first, then
			// the detail rows, then the occurrence sum (4) and the per-currency total (5). Detail
			// rows then sort by month, row type, slip date, slip number and line number.
			sql.add("    CASE ");
			sql.add("        WHEN tmp.ROW_TYPE = 1 THEN 0 ");// 前残(通貨別)
			sql.add("        WHEN tmp.ROW_TYPE = 4 THEN 2 ");// 発生累計
			sql.add("        WHEN tmp.ROW_TYPE = 5 THEN 3 ");// 合計(通貨別)
			sql.add("        ELSE 1 ");
			sql.add("    END, ");
			sql.add("    tmp.TUKIDO, ");// 伝票月度
			sql.add("    tmp.ROW_TYPE, ");
			sql.add("    tmp.DEN_DATE, ");// 伝票日付
			sql.add("    tmp.DEN_NO, ");// 伝票番号
			sql.add("    tmp.GYO_NO ");// 行番号
			// SQL作成終わり

			Statement statement = DBUtil.getBigDataStatement(conn);
			// The read uses the large-result statement from DBUtil, and mapping consumes the whole
			// result set before it is closed.
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping may itself return null for an empty book, and that null is returned
			// unchanged.
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			DBUtil.flush(conn, workTableName);
			DBUtil.flush(conn, tempTableName);

		} catch (Exception e) {
			// Any failure, including SQL errors from the statements above, is rethrown wrapped in
			// TException, the only checked exception this method declares.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 仕訳明細の結合条件を設定する
	 * 
	 * @param condition
	 * @return String
	 */
	protected String getSQLSwkComWhere(GeneralLedgerGetterCondition condition) {
		// Builds extra AND conditions for the SWK_DTL join. With AccountBook.OWN and
		// CurrencyType.KEY, the result is SWK_ADJ_KBN IN (0, 1) followed by SWK_BOOK_NO = 1. Any
		// other book or currency value omits its part, and with neither the string stays empty.
		String strSQLSwkComWhere = "";

		// 会計帳簿
		if (AccountBook.OWN == condition.getAccountBook()) {
			// Adjustment class 0 is included for both OWN and IFRS, so class-0 lines appear in
			// either book, while classes 1 and 2 are book-specific.
			strSQLSwkComWhere += " AND\tswk.SWK_ADJ_KBN IN (0, 1) ";
		} else if (AccountBook.IFRS == condition.getAccountBook()) {
			strSQLSwkComWhere += " AND\tswk.SWK_ADJ_KBN IN (0, 2) ";
		}

		// 仕訳帳簿
		if (CurrencyType.KEY == condition.getCurrencyType()) {
			// The currency book number follows the requested currency type: 1 for key and 2 for
			// functional. Any other type leaves the book number unrestricted.
			strSQLSwkComWhere += " AND\tswk.SWK_BOOK_NO = 1 ";
		} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			strSQLSwkComWhere += " AND\tswk.SWK_BOOK_NO = 2 ";
		}

		return strSQLSwkComWhere;
	}

	/**
	 * 仕訳明細のSQLカラムを設定する
	 * 
	 * @param condition
	 * @return String
	 */
	protected String getSQLSwkColumn(GeneralLedgerGetterCondition condition) {
		// Each column here is read back by name in setupSwkDetail, so a column added here needs a
		// matching read there. Each entry must keep its trailing comma, because getBook places
		// ROW_TYPE after the fragment.
		String columns = " swk.SWK_KSN_KBN, ";
		columns += " swk.SWK_KESI_KBN, ";
		columns += " swk.SWK_SOUSAI_DEN_NO, ";
		columns += " swk.SWK_SOUSAI_GYO_NO, ";
		
		// AP/AR消込関係
		columns += " swk.SWK_APAR_KESI_KBN, ";
		columns += " swk.SWK_APAR_DEN_NO, ";
		columns += " swk.SWK_APAR_GYO_NO, ";

		return columns;
	}

	/**
	 * 管理名称取得に必要な名称カラムを決めます
	 * 
	 * @param managementAngle
	 * @return　カラム名称
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {
		// Returns the select expression for a group name column. NONE yields the SQL literal NULL,
		// so the GROUPn_NAME alias still exists for getHeader; values not listed yield an empty
		// string.
		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			// 部門名称
			return "gbmn.DEP_NAME";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			// 取引先名称
			return "gtri.TRI_NAME";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			// 集計取引先名称
			return "gstri.TRI_NAME";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			// 社員名称
			return "gemp.EMP_NAME";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			// 管理1名称
			return "gknr1.KNR_NAME_1";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			// 管理2名称
			return "gknr2.KNR_NAME_2";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			// 管理3名称
			return "gknr3.KNR_NAME_3";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			// 管理4名称
			return "gknr4.KNR_NAME_4";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			// 管理5名称
			return "gknr5.KNR_NAME_5";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			// 管理6名称
			return "gknr6.KNR_NAME_6";
		}

		return "";
	}

	/**
	 * 管理軸のマスタを結合するSQLを作成する
	 * 
	 * @param managementAngle
	 * @param index
	 * @param companyCode
	 * @return SQL
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index, String companyCode) {
		// Builds a LEFT OUTER JOIN from the master that matches a management angle onto
		// tmp.GROUPn_CODE, where n is the index. For CUSTOMER at index 2, the result joins TRI_MST
		// as gtri on tmp.GROUP2_CODE = gtri.TRI_CODE.
		SQLCreator sql = new SQLCreator();

		// マスタ結合時の会社コード
		String consKAI_CODE = isUseKAI_CODE ? "tmp.KAI_CODE" : "?";

		// NONE and unlisted angles return an empty string, so nothing is appended to the main
		// query.
		if (ManagementAngle.NONE == managementAngle) {
			return "";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {

			sql.add(" LEFT OUTER JOIN BMN_MST gbmn ");
			sql.add(" ON\t" + consKAI_CODE + " = gbmn.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gbmn.DEP_CODE ");// 部門コード

			return sql.toSQL();
		} else if (ManagementAngle.CUSTOMER == managementAngle) {

			sql.add(" LEFT OUTER JOIN TRI_MST gtri ");
			sql.add(" ON\t" + consKAI_CODE + " = gtri.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gtri.TRI_CODE ");// 取引先コード

			return sql.toSQL();
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {

			// SUMCUSTOMER joins the same TRI_MST as CUSTOMER under its own alias gstri, so both
			// angles can appear in one query without an alias clash.
			sql.add(" LEFT OUTER JOIN TRI_MST gstri ");
			sql.add(" ON\t" + consKAI_CODE + " = gstri.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gstri.TRI_CODE ");// 取引先コード

			return sql.toSQL();
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {

			sql.add(" LEFT OUTER JOIN EMP_MST gemp ");
			sql.add(" ON\t" + consKAI_CODE + " = gemp.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gemp.EMP_CODE ");// 社員コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR1_MST gknr1 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr1.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ");// 管理1コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR2_MST gknr2 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr2.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ");// 管理2コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR3_MST gknr3 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr3.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ");// 管理3コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR4_MST gknr4 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr4.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr4.KNR_CODE_4 ");// 管理4コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR5_MST gknr5 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr5.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr5.KNR_CODE_5 ");// 管理5コード

			return sql.toSQL();
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {

			sql.add(" LEFT OUTER JOIN KNR6_MST gknr6 ");
			sql.add(" ON\t" + consKAI_CODE + " = gknr6.KAI_CODE ", companyCode);// 会社コード
			sql.add(" AND\ttmp.GROUP" + Integer.toString(index) + "_CODE = gknr6.KNR_CODE_6 ");// 管理6コード

			return sql.toSQL();
		}

		return "";
	}

	/**
	 * SQL実行結果から構造を取得
	 * 
	 * @param condition
	 * @param rs
	 * @return 総勘定元帳データ
	 * @throws Exception
	 */
	protected GeneralLedgerBook mapping(GeneralLedgerGetterCondition condition, ResultSet rs) throws Exception {

		// The book carries the condition and a per-page maximum row count that starts from
		// pageRowNo.
		GeneralLedgerBook book = new GeneralLedgerBook();
		book.setCondition(condition);
		book.setMaxRowCount(condition.getPageRowNo());

		// 最大行数
		if (condition.getPageRowNo() != 0) {
			// A page row count of 0 is left as is. Otherwise one row is reserved when the third
			// management angle is set or the item level is detail item, so 40 becomes 39.
			ManagementAngle managementAngle = condition.getManagementAngleSearchConditions().get(2)
				.getManagementAngle();

			// 管理軸3指定または内訳科目レベルの場合、最大行数を1行減らす
			if (ManagementAngle.NONE != managementAngle || ItemLevel.DETAILITEM == condition.getItemLevel()) {
				book.setMaxRowCount(book.getMaxRowCount() - 1);
			}
		}

		// 初日か
		boolean isFirst = DateUtil.getDay(condition.getDateFrom()) == 1;

		// 最終日か
		boolean isLast = DateUtil.getDay(DateUtil.getLastDate(condition.getDateTo()))
			== DateUtil.getDay(condition.getDateTo());

		// These hold the previous row's grouping codes and start null. String.equals(null) is
		// false, so the first row always opens a header.
		String depCode = null;
		String itemCode = null;
		String subItemCode = null;
		String detailItemCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		// 残高(機軸)
		BigDecimal keyBalance = null;

		// 残高(元貨)
		BigDecimal foreignBalance = null;

		// The running balances persist across rows: a pre-balance row resets them and each
		// following detail row moves them. This relies on the query's ordering to put the right
		// pre-balance first.
		while (rs.next()) {

			// ヘッダー行作成
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)// 部門
				|| !Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode)// 勘定科目
				|| !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode)// 補助科目
				|| !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode)// 内訳科目
				|| !Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code) // 管理コード1
				|| !Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code) // 管理コード2
				|| !Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code) // 管理コード3
			) {
				// A header is added whenever any of the seven grouping codes differs from the
				// previous row, matching the leading ORDER BY keys. Codes are compared after
				// avoidNull, so a null code matches a previous null.
				GeneralLedgerHeader header = getHeader(rs);
				book.addHeader(header);
			}

			// 明細行取得
			GeneralLedgerDetail detail = getDetail(rs, isFirst, isLast);

			// 前残行の場合
			if (GeneralLedgerDetail.RowType.ByCurrencyPreBalance == detail.getRowType()
				|| GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType()) {
				// 残高を取得
				keyBalance = detail.getBalance();
				// Both the key pre-balance (type 0) and the per-currency pre-balance (type 1)
				// reset the balances. In split mode the per-currency row sorts after the key row,
				// so it supplies the starting value for that currency's detail rows.
				foreignBalance = detail.getForeignBalance();
			}

			// 明細行で、前の明細行と伝票日付が同じ場合、前行の残高と外貨残高を空にする
			if (GeneralLedgerDetail.RowType.Detail == detail.getRowType()) {
				// getCurrentDetail is read before this detail is added, so it is the row written
				// just before. When that row is also a detail with the same slip date, its
				// balances are cleared, which leaves a balance only on the last line of each date.
				GeneralLedgerDetail preDetail = book.getCurrentDetail();

				if (GeneralLedgerDetail.RowType.Detail == preDetail.getRowType()
					&& preDetail.getSlipDate().compareTo(detail.getSlipDate()) == 0) {
					preDetail.setBalance(null);
					preDetail.setForeignBalance(null);
				}
				
				// 明細行の残高と外貨残高を計算
				int kmkDcKbn = rs.getInt("KMK_DC_KBN");

				// The step follows the account's class, not the line's. A debit-class account (0)
				// adds debits and subtracts credits; any other value does the reverse. Starting at
				// 1000 on a debit-class account, a 300 debit gives 1300 and a following 200 credit
				// gives 1100; if both share a date, the 1300 is then blanked.
				if (kmkDcKbn == 0) {
					// 借方科目なら
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getDebitAmount()));
					// DecimalUtil.avoidNull covers the side that getDetail set to null, so only
					// the line's own side moves the balance.
					keyBalance = keyBalance.subtract(DecimalUtil.avoidNull(detail.getCreditAmount()));

					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getDebitForeignAmount()));
					foreignBalance = foreignBalance.subtract(DecimalUtil.avoidNull(detail.getCreditForeignAmount()));
				} else {
					// 貸方科目なら
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getCreditAmount()));
					keyBalance = keyBalance.subtract(DecimalUtil.avoidNull(detail.getDebitAmount()));

					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getCreditForeignAmount()));
					foreignBalance = foreignBalance.subtract(DecimalUtil.avoidNull(detail.getDebitForeignAmount()));
				}
				// BigDecimal is immutable, so the values stored on this detail do not change when
				// the running totals are reassigned by later rows.
				detail.setBalance(keyBalance);
				detail.setForeignBalance(foreignBalance);
			}

			// Every row, including pre-balance, sum and total rows, is added as a detail under the
			// most recent header.
			book.addDetail(detail);

			// 前行条件
			itemCode = Util.avoidNull(rs.getString("KMK_CODE"));// 勘定科目
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));// 部門
			subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));// 補助科目
			detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));// 内訳科目
			group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));// 管理コード1
			group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));// 管理コード2
			group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));// 管理コード3
		}

		// 明細がない場合、nullを返す
		if (book.isEmpty()) {
			// An empty book is reported as null, the same outcome as an empty temporary table in
			// getBook.
			return null;
		}

		return book;
	}

	/**
	 * SQL実行結果からヘッダー行を取得する
	 * 
	 * @param rs
	 * @return ヘッダ行
	 * @throws Exception
	 */
	protected GeneralLedgerHeader getHeader(ResultSet rs) throws Exception {

		// Built from the row that opened the combination. The names come from LEFT JOINs and are
		// null when a code has no master entry.
		GeneralLedgerHeader header = createGeneralLedgerHeader();

		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setItemCode(rs.getString("KMK_CODE"));
		header.setItemName(rs.getString("KMK_NAME"));
		header.setSubItemCode(rs.getString("HKM_CODE"));
		header.setSubItemName(rs.getString("HKM_NAME"));
		header.setDetailItemCode(rs.getString("UKM_CODE"));
		header.setDetailItemName(rs.getString("UKM_NAME"));

		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

		return header;
	}

	/**
	 * SQL実行結果から明細データを取得する
	 * 
	 * @param rs
	 * @param isFirst
	 * @param isLast
	 * @return 明細行
	 * @throws Exception
	 */
	protected GeneralLedgerDetail getDetail(ResultSet rs, boolean isFirst, boolean isLast) throws Exception {

		// Fills a detail from one row of any type. The row type, read last, chooses the RowType
		// and remark, and for occurrence sums it replaces the amounts.
		GeneralLedgerDetail detail = newGeneralLedgerDetail();

		detail.setSlipDate(rs.getDate("DEN_DATE")); // 伝票日付
		detail.setSlipNo(rs.getString("DEN_NO")); // 伝票番号
		detail.setDepartmentCode(rs.getString("SWK_DEP_CODE")); // 部門コード(伝票）
		detail.setDepartmentName(rs.getString("SWK_DEP_NAME")); // 部門名称(伝票）
		detail.setOtherItemCode(rs.getString("AT_KMK_CODE")); // 相手科目コード
		detail.setOtherItemName(rs.getString("AT_KMK_NAME")); // 相手科目名称
		detail.setCustomerCode(rs.getString("TRI_CODE")); // 取引先コード
		detail.setCustomerName(rs.getString("TRI_NAME")); // 取引先名称
		detail.setCurrencyCode(rs.getString("CUR_CODE")); // 通貨コード
		detail.setDecimalPoint(rs.getInt("DEC_KETA")); // 通貨小数点桁数

		// 借貸区分により金額を設定
		int dcKbn = rs.getInt("SWK_DC_KBN");
		// Only the line's own side is filled; the other side is set to null. Summary rows have a
		// null DC_KBN, which JDBC getInt reads as 0, so they take the debit branch; row type 4
		// later restores both sides.
		if (dcKbn == 0) {
			detail.setDebitAmount(rs.getBigDecimal("DEBIT")); // 借方金額
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G")); // 借方金額（元貨）
			detail.setCreditAmount(null); // 貸方金額
			detail.setCreditForeignAmount(null); // 貸方金額（元貨）
		} else {
			detail.setDebitAmount(null); // 借方金額
			detail.setDebitForeignAmount(null); // 借方金額（元貨）
			detail.setCreditAmount(rs.getBigDecimal("CREDIT")); // 貸方金額
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G")); // 貸方金額（元貨）
		}

		// For detail rows this is the zero copied in getBook, which mapping overwrites. For
		// pre-balance, sum and total rows it is the computed amount shown as that row's balance.
		detail.setBalance(rs.getBigDecimal("PREVIOUS_BALANCE")); // 残高（機軸）
		detail.setForeignBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G")); // 残高（元貨）
		detail.setVoucherNo(rs.getString("SEI_NO")); // 証憑番号
		detail.setSlipTypeCode(rs.getString("DEN_SYU_CODE")); // 伝票種別コード
		detail.setSlipTypeName(rs.getString("DEN_SYU_NAME")); // 伝票種別名称
		// UPD_KBN is null on summary rows, so getInt yields 0 and getSlipState receives 0 for
		// them.
		detail.setSlipState(SlipState.getSlipState(rs.getInt("UPD_KBN"))); // 伝票状態区分
		detail.setRate(rs.getBigDecimal("RATE")); // レート
		detail.setOccurDate(rs.getDate("HAS_DATE")); // 発生日

		detail.setTaxCode(rs.getString("ZEI_CODE")); // 消費税コード
		detail.setTaxName(rs.getString("ZEI_NAME")); // 消費税名称
		detail.setTaxForeignAmount(rs.getBigDecimal("ZEI_IN_KIN")); // 消費税金額（外貨）
		detail.setTaxAmount(rs.getBigDecimal("ZEI_KIN")); // 消費税金額（機軸）

		detail.setEmployeeCode(rs.getString("EMP_CODE")); // 社員コード
		detail.setEmployeeName(rs.getString("EMP_NAME")); // 社員名称

		detail.setManagement1Code(rs.getString("KNR_CODE_1")); // 管理1コード
		detail.setManagement1Name(rs.getString("KNR_NAME_1")); // 管理1名称
		detail.setManagement2Code(rs.getString("KNR_CODE_2")); // 管理2コード
		detail.setManagement2Name(rs.getString("KNR_NAME_2")); // 管理2名称
		detail.setManagement3Code(rs.getString("KNR_CODE_3")); // 管理3コード
		detail.setManagement3Name(rs.getString("KNR_NAME_3")); // 管理3名称
		detail.setManagement4Code(rs.getString("KNR_CODE_4")); // 管理4コード
		detail.setManagement4Name(rs.getString("KNR_NAME_4")); // 管理4名称
		detail.setManagement5Code(rs.getString("KNR_CODE_5")); // 管理5コード
		detail.setManagement5Name(rs.getString("KNR_NAME_5")); // 管理5名称
		detail.setManagement6Code(rs.getString("KNR_CODE_6")); // 管理6コード
		detail.setManagement6Name(rs.getString("KNR_NAME_6")); // 管理6名称
		detail.setNonAccounting1(rs.getString("HM_1")); // 非会計1
		detail.setNonAccounting2(rs.getString("HM_2")); // 非会計2
		detail.setNonAccounting3(rs.getString("HM_3")); // 非会計3

		// 仕訳明細関係の項目セット
		setupSwkDetail(rs, detail);

		// 行区分
		int rowType = rs.getInt("ROW_TYPE");

		// 前残（機軸）
		if (rowType == 0) {
			// Pre-balance remarks choose between two word keys by isFirst, which is true when
			// dateFrom falls on day 1. The per-currency variant appends the currency code.
			detail.setRowType(RowType.KeyCurrencyPreBalance);
			if (isFirst) {
				detail.setRemark(getWord("C01800"));
			} else {
				detail.setRemark(getWord("C01801"));
			}
		} else if (1 == rowType) {
			// 前残（通貨別）
			detail.setRowType(RowType.ByCurrencyPreBalance);
			if (isFirst) {
				detail.setRemark(getWord("C01800") + detail.getCurrencyCode());
			} else {
				detail.setRemark(getWord("C01801") + detail.getCurrencyCode());
			}
		} else if (2 == rowType) {
			// 明細
			detail.setRowType(RowType.Detail);
			// Only detail rows take their remark from the slip line; every other row type gets a
			// fixed word, plus the currency code for per-currency rows.
			detail.setRemarkCode(rs.getString("GYO_TEK_CODE")); // 行摘要コード
			detail.setRemark(rs.getString("GYO_TEK")); // 行摘要
		} else if (3 == rowType) {
			// 月計
			detail.setRowType(RowType.MonthlyOccurSum);
			detail.setRemark(getWord("C11125"));
		} else if (4 == rowType) {
			// 発生累計
			detail.setDebitAmount(rs.getBigDecimal("DEBIT"));
			// The occurrence sum shows both sides, overriding the single side chosen from
			// SWK_DC_KBN above.
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));
			detail.setCreditAmount(rs.getBigDecimal("CREDIT"));
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));

			detail.setRowType(RowType.OccurSum);
			detail.setRemark(getWord("C01899"));
		} else if (5 == rowType) {
			// 残高（通貨別）
			detail.setRowType(RowType.ByCurrencyBalance);
			// Closing remarks choose between two word keys by isLast. mapping sets isLast when the
			// day of dateTo equals the day of DateUtil.getLastDate(dateTo).
			if (isLast) {
				detail.setRemark(getWord("C01802") + detail.getCurrencyCode());
			} else {
				detail.setRemark(getWord("C01803") + detail.getCurrencyCode());
			}
		} else if (6 == rowType) {
			// 残高（機軸）
			detail.setRowType(RowType.KeyCurrencyBalance);
			if (isLast) {
				detail.setRemark(getWord("C01802"));
			} else {
				detail.setRemark(getWord("C01803"));
			}
		}

		// A row type outside 0 to 6 leaves the RowType and remark unset on the returned detail.
		return detail;
	}

	/**
	 * 仕訳明細関係の項目セット
	 */
	protected void setupSwkDetail(ResultSet rs, GeneralLedgerDetail detail) throws Exception {
		// These SWK_DTL columns are null on summary rows, because the join matches only slip
		// lines. For those rows getInt returns 0 and getString returns null.
		detail.setSettlementStage((rs.getInt("SWK_KSN_KBN"))); // 決算段階

		// 消込関係 (1:相殺元 2:相殺先)
		int kesikbn = rs.getInt("SWK_KESI_KBN");
		// Any other value, including 0 read from a null, sets both flags to false.
		detail.setBsEraseOriginal(kesikbn == 1);
		detail.setBsEraseOppt(kesikbn == 2);
		detail.setBsEraseSlipNo(rs.getString("SWK_SOUSAI_DEN_NO"));
		detail.setBsEraseRowNo(rs.getString("SWK_SOUSAI_GYO_NO"));

		// AP/AR消込関係
		detail.setSWK_APAR_KESI_KBN(rs.getInt("SWK_APAR_KESI_KBN")); // AP/AR消込区分
		detail.setSWK_APAR_DEN_NO(rs.getString("SWK_APAR_DEN_NO")); // AP/AR消込伝票番号
		detail.setSWK_APAR_GYO_NO(rs.getInt("SWK_APAR_GYO_NO")); // AP/AR消込行番号
	}

	/**
	 * 集計・徴表の条件を作成する
	 * 
	 * @return 集計・徴表の条件
	 */
	protected BalanceGetterCondition createBalanceGetterCondition() {
		// Factory hooks that a subclass can override to supply subtypes. The balance condition,
		// header and detail objects in this class are created only through these three methods.
		return new BalanceGetterCondition();
	}

	/**
	 * 総勘定元帳のヘッダ行を作成する
	 * 
	 * @return GeneralLedgerHeader
	 */
	protected GeneralLedgerHeader createGeneralLedgerHeader() {
		// Called by getHeader once per combination.
		return new GeneralLedgerHeader();
	}

	/**
	 * 総勘定元帳の明細行を作成する
	 * 
	 * @return GeneralLedgerDetail
	 */
	protected GeneralLedgerDetail newGeneralLedgerDetail() {
		// Called by getDetail once per result row.
		return new GeneralLedgerDetail();
	}

}
