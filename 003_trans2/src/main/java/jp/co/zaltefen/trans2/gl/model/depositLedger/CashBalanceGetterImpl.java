/*
 * Builds a cash and bank deposit balance book, plus a single grand-total line, from a balance work
 * table. Both public entry points first call setData, which passes a condition built by
 * getBalanceGetterCondition to the BalanceGetter component so that it fills the work table.
 * getBook then removes all-zero detail groups and runs one UNION ALL query that yields four row
 * types: 0 for details, 1 for per-currency totals, 2 for key-currency totals and 3 for per-item
 * totals. mapping turns that ordered result into headers and detail lines. The create* factory
 * methods supply every condition, book, header and detail object.
 */
package jp.co.zaltefen.trans2.gl.model.depositLedger;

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
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceDetail.RowType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 現預金残高参照
 */
public class CashBalanceGetterImpl extends TModel implements CashBalanceGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetter#get(jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceGetterCondition)
	 */
	@Override
	public CashBalanceBook get(CashBalanceGetterCondition condition) throws TException {

		// This must run before getBook, because getBook only reads and prunes the work table that
		// this call fills.
		setData(condition);

		// 帳簿データ取得
		CashBalanceBook book = getBook(condition);

		return book;
	}

	/**
	 * 現預金作業テーブルへ登録
	 *
	 * @param condition
	 * @throws TException
	 */
	public void setData(CashBalanceGetterCondition condition) throws TException {

		// 残高パラメータ
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		// サーバー側LIB
		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

		// 作業テーブル設定
		bg.setBalance(bgc);
	}

	/**
	 * 残高パラメータを取得
	 *
	 * @param condition
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(CashBalanceGetterCondition condition) {

		// The condition is built through the factory so a subclass can return its own
		// BalanceGetterCondition type.
		BalanceGetterCondition bgc = createBalanceGetterCondition();

		bgc.setCompany(condition.getCompany());
		bgc.setDateFrom(condition.getDateFrom());
		bgc.setDateTo(condition.getDateTo());
		bgc.setOutputCondition(condition.getOutputCondition());
		// 補助レベル
		bgc.setItemLevel(ItemLevel.SUBITEM);
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());
		bgc.setSettlementStage(condition.getSettlementStage());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		// Occurrence amounts are requested here because getBook reads DEBIT and CREDIT from the
		// work table to derive OCCUR.
		bgc.setOccurGet(true);

		// 期首取得フラグ
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The initial flag is true only when dateFrom is day 1 of fiscal month 1. For example, a
		// start on the first day of the fiscal year gives true, while a start on the 15th of that
		// month gives false.
		int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		bgc.setInitial(fiscalMonthFrom == 1 && DateUtil.getDay(condition.getDateFrom()) == 1);

		// Item summing is turned off so that the work table keeps separate subitem rows, which
		// getBook groups itself.
		bgc.setItemSum(false);

		// This limits the rows the BalanceGetter writes to cash and bank deposit items.
		bgc.setOnlyCashAndBankDeopsistsItem(true);

		// 残高抽出作業テーブル名称
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// getBook and getCashBalance derive the table name from the same condition, so they read
		// the table that this setting told BalanceGetter to fill.
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * データ抽出
	 *
	 * @param condition
	 * @return CashBalanceBook
	 * @throws TException
	 */
	protected CashBalanceBook getBook(CashBalanceGetterCondition condition) throws TException {

		// The connection is closed in the finally block whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();
		CashBalanceBook book = null;

		// 基軸通貨
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// 機能通貨の場合
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// The currency chosen here is the one row type 2 reports under and the one row type 1
			// excludes. It is the key currency unless the condition asks for the functional
			// currency.
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 残高抽出作業テーブル名称
		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// This name comes from the same condition that setData used, so it refers to the table
		// that call just populated.
		String workTableName = bgs.getBalanceWorkTableName(condition);

		try {
			// Delete the data for which all of the following are 0.
			//     Previous Balance
			//     Char. Debit Amt.
			//     Char. Credit Amt.
			//     Prev.Bal.
			//     Dom.Debit A.
			//     Dom.Crdt.Amt.
			String sql = new StringBuilder(" DELETE FROM ").append(workTableName)
				.append(" WHERE EXISTS ( ") //
				.append(" SELECT\t1 ") //
				.append(" FROM ( ") //
				.append(" SELECT ") //
				.append(" t.KAI_CODE, ") //
				.append(" t.DEP_CODE, ") //
				.append(" t.KMK_CODE, ") //
				.append(" t.HKM_CODE, ") //
				.append(" t.CUR_CODE ") //
				.append(" FROM ") //
				.append(" ").append(workTableName).append(" t ") //
				.append(" WHERE t.ROW_TYPE = 0 ") //
				.append(" GROUP BY ") //
				.append(" t.KAI_CODE, ") //
				.append(" t.DEP_CODE, ") //
				.append(" t.KMK_CODE, ") //
				.append(" t.HKM_CODE, ") //
				.append(" t.CUR_CODE ") //
				.append(" HAVING \tSUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 ") //
				.append(" AND\t\tSUM(NVL(t.DEBIT, 0)) = 0 ") //
				.append(" AND\t\tSUM(NVL(t.CREDIT, 0)) = 0 ") //
				.append(" AND\t\tSUM(NVL(t.PREVIOUS_BALANCE_G, 0)) = 0 ") //
				.append(" AND\t\tSUM(NVL(t.DEBIT_G, 0)) = 0 ") //
				.append(" AND\t\tSUM(NVL(t.CREDIT_G, 0)) = 0 ") //
				.append(" ) tmp ") //
				.append(" WHERE ").append(workTableName).append(".KAI_CODE = tmp.KAI_CODE ") //
				.append(" AND\t").append(workTableName).append(".DEP_CODE = tmp.DEP_CODE ") //
				.append(" AND\t").append(workTableName).append(".KMK_CODE = tmp.KMK_CODE ") //
				.append(" AND\t").append(workTableName).append(".CUR_CODE = tmp.CUR_CODE ") //
				.append(" AND\tNVL(").append(workTableName).append(".HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') ") //
				.append(" ) ") //
				.append(" AND\tROW_TYPE = 0 ") //
				.toString();

			// HKM_CODE is compared through NVL(..., ' ') because NULL = NULL is not true in SQL;
			// without it, groups that have no subitem would never match. Only ROW_TYPE 0 work rows
			// are deleted, and only when all six sums for their company, department, item, subitem
			// and currency are zero.
			DBUtil.execute(conn, sql);

			// Each SELECT in the union returns the same column list, in the same order. Row type 0
			// gives one row per company, department, subitem, item and currency. OCCUR is debit
			// minus credit when the item's DC_KBN is 0, and credit minus debit otherwise. For
			// example, debit 300 and credit 100 give 200 when DC_KBN is 0 and -200 otherwise.
			sql = new StringBuilder(" SELECT  ") //
				.append(" tmp.KAI_CODE, ") // 会社コード
				.append(" tmp.DEP_CODE, ") // 部門コード
				.append(" bmn.DEP_NAME, ") // 部門名称
				.append(" tmp.HKM_CODE, ") // 補助科目コード
				.append(" tmp.HKM_NAME, ") // 補助科目名称
				.append(" tmp.KMK_CODE, ") // 科目コード
				.append(" kmk.KMK_NAME, ") // 科目名称
				.append(" tmp.CUR_CODE, ") // 通貨コード
				.append(" cur.DEC_KETA, ") // 小数点以下桁数
				.append(" tmp.PREVIOUS_BALANCE, ") // 前期繰越
				.append(" tmp.DEBIT, ") // 借方金額
				.append(" tmp.CREDIT, ") // 貸方金額
				.append(" tmp.OCCUR, ") // 残高
				.append(" tmp.PREVIOUS_BALANCE_G, ") // 前期繰越
				.append(" tmp.DEBIT_G, ") // 借方金額
				.append(" tmp.CREDIT_G, ") // 貸方金額
				.append(" tmp.OCCUR_G, ") // 残高
				.append(" tmp.ROW_TYPE ") // 行の種別 0:明細 1:通貨別合計 2:基軸通貨合計
				.append(" FROM ") //
				.append(" ( ") //
				// 明細データ
				.append(" SELECT ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.append(" tmp.HKM_CODE, ") //
				.append(" hkm.HKM_NAME, ") //
				.append(" tmp.KMK_CODE, ") //
				.append(" tmp.CUR_CODE, ") //
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
				.append(" END) OCCUR, ") //
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ") //
				.append(" END) OCCUR_G, ") //
				.append(" 0 ROW_TYPE ") //
				.append(" FROM ") //
				.append(" ").append(workTableName).append(" tmp ") //
				.append(" INNER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				.append(" LEFT JOIN HKM_MST hkm\t") //
				.append(" ON    tmp.KAI_CODE = hkm.KAI_CODE ") //
				.append(" AND   tmp.KMK_CODE = hkm.KMK_CODE ") //
				.append(" AND   CASE WHEN tmp.HKM_CODE IS NULL THEN ' ' ELSE tmp.HKM_CODE END ") //
				.append("        = CASE WHEN hkm.HKM_CODE IS NULL THEN ' ' ELSE hkm.HKM_CODE END ") //
				.append(" GROUP BY ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.append(" tmp.HKM_CODE, ") //
				.append(" hkm.HKM_NAME, ") //
				.append(" tmp.KMK_CODE, ") //
				.append(" tmp.CUR_CODE ") //
				// 各通貨ごとの合計（基軸通貨以外）
				.append(" UNION ALL ") //
				.append(" SELECT ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.toString();

			// With bank check on, the totals drop the subitem code and carry the subitem name from
			// HKM_MST. Totals are then grouped by name, so subitems that share a name are added
			// together. Otherwise the totals are grouped by the work table's subitem code and
			// carry no name.
			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" NULL HKM_CODE, ") //
					.append(" hkm.HKM_NAME, ") //
					.toString();
			} else {
				sql += new StringBuilder().append(" tmp.HKM_CODE , ") //
					.append(" NULL HKM_NAME, ") //
					.toString();
			}

			// Row type 1 leaves the key-currency columns NULL and sums only the foreign-currency
			// (_G) amounts, across all items, per currency.
			sql += new StringBuilder().append(" NULL KMK_CODE, ") //
				.append(" tmp.CUR_CODE, ") //
				.append(" NULL PREVIOUS_BALANCE, ") // 前期繰越
				.append(" NULL DEBIT, ") // 借方金額
				.append(" NULL CREDIT, ") // 貸方金額
				.append(" NULL OCCUR, ") // 残高
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ") //
				.append(" END) OCCUR_G, ") //
				.append(" 1 ROW_TYPE ") //
				.append(" FROM ") //
				.append(" ").append(workTableName).append(" tmp ") //
				.append(" INNER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				.toString();

			// HKM_MST is joined only in bank check mode, because only that mode selects and groups
			// by hkm.HKM_NAME in this branch.
			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" LEFT JOIN HKM_MST hkm\t") //
					.append(" ON    tmp.KAI_CODE = hkm.KAI_CODE ") //
					.append(" AND   tmp.KMK_CODE = hkm.KMK_CODE ") //
					.append(" AND   CASE WHEN tmp.HKM_CODE IS NULL THEN ' ' ELSE tmp.HKM_CODE END ") //
					.append("        = CASE WHEN hkm.HKM_CODE IS NULL THEN ' ' ELSE hkm.HKM_CODE END ") //
					.toString();
			}

			// The key or functional currency code is written into the SQL text through
			// SQLUtil.getParam. Its amounts are reported by row type 2 instead, so it is left out
			// of row type 1.
			sql += new StringBuilder().append(" WHERE tmp.CUR_CODE <> ") //
				.append(SQLUtil.getParam(currency.getCode())) //
				.append(" GROUP BY ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.toString();

			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" hkm.HKM_NAME, ") //
					.toString();
			} else {
				sql += new StringBuilder().append(" tmp.HKM_CODE, ") //
					.toString();
			}

			// Row type 2 totals every currency in the company's key or functional currency
			// columns. Its CUR_CODE is that currency's code given as a constant.
			sql += new StringBuilder().append(" tmp.CUR_CODE ") //
				// 基軸通貨の合計
				.append(" UNION ALL ") //
				.append(" SELECT ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.toString();

			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" NULL HKM_CODE, ") //
					.append(" hkm.HKM_NAME, ") //
					.toString();
			} else {
				sql += new StringBuilder().append(" tmp.HKM_CODE , ") //
					.append(" NULL HKM_NAME, ") //
					.toString();
			}

			// The key-currency sums are aliased to the _G column names. getSum always reads the _G
			// columns, so it picks up these amounts for row type 2 without a separate branch.
			sql += new StringBuilder().append(" NULL KMK_CODE, ") //
				.append(SQLUtil.getParam(currency.getCode())).append(" CUR_CODE, ") //
				.append(" NULL PREVIOUS_BALANCE, ") // 前期繰越
				.append(" NULL DEBIT, ") // 借方金額
				.append(" NULL CREDIT, ") // 貸方金額
				.append(" NULL OCCUR, ") // 残高
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE_G, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT_G, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT_G, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
				.append(" END) OCCUR_G, ") //
				.append(" 2 ROW_TYPE ") //
				.append(" FROM ") //
				.append(" ").append(workTableName).append(" tmp ") //
				.append(" INNER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				.toString();

			// This join mirrors the row type 1 branch, so that hkm.HKM_NAME exists when bank check
			// mode groups by it.
			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" LEFT JOIN HKM_MST hkm\t") //
					.append(" ON    tmp.KAI_CODE = hkm.KAI_CODE ") //
					.append(" AND   tmp.KMK_CODE = hkm.KMK_CODE ") //
					.append(" AND   CASE WHEN tmp.HKM_CODE IS NULL THEN ' ' ELSE tmp.HKM_CODE END ") //
					.append("        = CASE WHEN hkm.HKM_CODE IS NULL THEN ' ' ELSE hkm.HKM_CODE END ") //
					.toString();
			}

			sql += new StringBuilder().append(" GROUP BY ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.toString();

			// The grouping key must match the subitem column chosen in the SELECT list above.
			// Otherwise the database rejects the non-grouped column.
			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" hkm.HKM_NAME ") //
					.toString();
			} else {
				sql += new StringBuilder().append(" tmp.HKM_CODE ") //
					.toString();
			}

			// Row type 3 totals each item per currency within a department, in both currency
			// column sets. Its subitem columns are NULL, so the ORDER BY below places it through
			// the CASE expression rather than by subitem.
			sql += new StringBuilder().append(" UNION ALL ")
				// 部門科目ごとの合計
				.append(" SELECT ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.append(" NULL HKM_CODE, ") //
				.append(" NULL HKM_NAME, ") //
				.append(" tmp.KMK_CODE, ") //
				.append(" tmp.CUR_CODE, ") //
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
				.append(" END) OCCUR, ") //
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT_G, 0)) DEBIT_G, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT_G, 0)) CREDIT_G, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT_G, 0) - NVL(tmp.CREDIT_G, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT_G, 0) - NVL(tmp.DEBIT_G, 0) ") //
				.append(" END) OCCUR_G, ") //
				.append(" 3 ROW_TYPE ") //
				.append(" FROM ") //
				.append(" ").append(workTableName).append(" tmp ") //
				.append(" INNER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				.append(" GROUP BY ") //
				.append(" tmp.KAI_CODE, ") //
				.append(" tmp.DEP_CODE, ") //
				.append(" tmp.KMK_CODE, ") //
				.append(" tmp.CUR_CODE ") //
				.append(" ) tmp ") //
				// 部門マスタ
				.append(" LEFT OUTER JOIN BMN_MST bmn ") //
				.append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ") //
				.append(" AND \ttmp.DEP_CODE = bmn.DEP_CODE ") //
				// 勘定科目マスタ
				.append(" LEFT OUTER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				// 通貨マスタ
				.append(" LEFT OUTER JOIN CUR_MST cur ") //
				.append(" ON \ttmp.KAI_CODE = cur.KAI_CODE ") //
				.append(" AND\ttmp.CUR_CODE = cur.CUR_CODE ") //
				.append(" ORDER BY ") //
				.append(" tmp.DEP_CODE, ") //
				.append(" CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, ") //
				.toString();

			// Within a department, the CASE puts every row type 3 total after all other rows. The
			// remaining rows are then ordered by subitem, so that each subitem's detail rows come
			// before its currency total and its key-currency total.
			if (condition.isBankCheck()) {
				sql += new StringBuilder().append(" tmp.HKM_NAME, ") //
					.toString();
			} else {

				sql += new StringBuilder().append(" tmp.HKM_CODE, ") //
					.toString();
			}

			// ROW_TYPE comes before KMK_CODE, so rows 0, 1 and 2 for the same subitem appear in
			// that order, and the details within row type 0 follow item and then currency.
			sql += new StringBuilder().append(" tmp.ROW_TYPE, ") // 行の種別 0:明細 1:通貨別合計 2:基軸通貨合計
				.append(" tmp.KMK_CODE, ") //
				.append(" tmp.CUR_CODE ") //
				.toString();

			// The statement and result set stay open until mapping has read every row.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			// This runs only after mapping returns. If anything earlier throws, control jumps to
			// the catch and the call is skipped.
			DBUtil.flush(conn, workTableName);
		} catch (Exception e) {
			// Every failure, whether from SQL or from mapping, reaches the caller wrapped in a
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 帳票レコードへマッピング
	 *
	 * @param condition
	 * @param rs
	 * @return 帳票レコード
	 * @throws Exception
	 */
	protected CashBalanceBook mapping(CashBalanceGetterCondition condition, ResultSet rs) throws Exception {

		// The book is created through the factory, so a subclass may return its own
		// CashBalanceBook type.
		CashBalanceBook book = createCashBalanceBook();
		book.setCondition(condition);
		// The page row number from the condition becomes the book's maximum number of rows.
		book.setMaxRowCount(condition.getPageRowNo());

		// 基軸通貨
		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// 機能通貨の場合
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 直前のデータの部門コード
		String depCode = null;

		// The loop depends on the query's ORDER BY, which puts DEP_CODE first. Each department's
		// rows are therefore consecutive, and one header is enough for each department.
		while (rs.next()) {
			// 行内容を部門コードで区別して追加
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
				// depCode starts as null, and String.equals(null) is false, so the first row opens
				// a header. After that, a header is added only when the department changes.
				book.addHeader(getHeader(rs));
			}

			// The values tested below are 0 to 3, matching the ROW_TYPE constants written by the
			// query. Any other value adds nothing to the book.
			int rowType = rs.getInt("ROW_TYPE");

			// 行の種別 0:明細 1:通貨別合計 2:基軸通貨合計
			if (rowType == 0) {
				// 明細行の場合は2行分出力する
				List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
				// The upper line shows the row's own currency amounts, and the lower line below it
				// shows the same row in the key or functional currency.
				details.add(getDetailUpper(rs, RowType.DetailUpper));
				details.add(getDetailLower(rs, currency, RowType.DetailLower));
				// The two lines go to the book together as one list, instead of one at a time
				// through addDetail.
				book.addDetailsWhenNoSpaceThenNewPage(details);
			} else if (rowType == 1 || rowType == 2) {
				// Row types 1 and 2 each give one line, built by getSum from the _G columns.
				CashBalanceDetail sumRow = getSum(rs);
				book.addDetail(sumRow);

				// 基軸通貨行の後は空行
				if (rowType == 2) {
					// A row type 2 total closes a subitem's group, so a blank detail follows it.
					CashBalanceDetail blank = createCashBalanceDetail();
					blank.setBlank(true);
					book.addDetail(blank);
				}
			} else if (rowType == 3) {
				// 科目合計行の場合は2行分出力する
				List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
				// Item totals use the same two-line layout as the details, but are tagged with the
				// item-sum row types.
				details.add(getDetailUpper(rs, RowType.ItemSumUpper));
				details.add(getDetailLower(rs, currency, RowType.ItemSumLower));
				book.addDetailsWhenNoSpaceThenNewPage(details);
			}
			// The value is passed through Util.avoidNull before it is stored, the same way the
			// comparison above treats it, so the two stay consistent.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダを取得
	 *
	 * @param rs
	 * @return ヘッダ
	 * @throws Exception
	 */
	protected CashBalanceHeader getHeader(ResultSet rs) throws Exception {

		// Only the department code and name come from the row. Both are repeated on every row of
		// the result, so reading them from the department's first row is enough.
		CashBalanceHeader header = createCashBalanceHeader();

		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * 現預金推移表明細（上段）
	 *
	 * @param rs
	 * @param rowType 行の種別
	 * @return 現預金推移表（H）
	 * @throws Exception
	 */
	protected CashBalanceDetail getDetailUpper(ResultSet rs, RowType rowType) throws Exception {

		// This is called only for row types 0 and 3. For those rows the SQL sums NVL'd values, so
		// the _G amounts are never NULL and the addition below cannot fail on null.
		CashBalanceDetail detail = createCashBalanceDetail();

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// DEC_KETA comes from the CUR_MST left join. When there is no currency match it is SQL
		// NULL, which JDBC getInt returns as 0.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));

		detail.setDebit(rs.getBigDecimal("DEBIT_G"));

		detail.setCredit(rs.getBigDecimal("CREDIT_G"));

		detail.setOccur(rs.getBigDecimal("OCCUR_G"));

		// Balance is the previous balance plus occurrence. For example, a previous balance of 1000
		// with debit 300 and credit 100 gives 1200 when DC_KBN is 0, and 800 otherwise.
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));

		detail.setRowType(rowType);

		return detail;
	}

	/**
	 * 現預金推移表明細（下段）
	 *
	 * @param rs
	 * @param currency 基軸通貨
	 * @param rowType 行の種別
	 * @return 現預金推移表（H）
	 * @throws Exception
	 */
	protected CashBalanceDetail getDetailLower(ResultSet rs, Currency currency, RowType rowType) throws Exception {

		// The lower line reads the non-_G columns, which for row types 0 and 3 hold the key or
		// functional currency amounts.
		CashBalanceDetail detail = createCashBalanceDetail();

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// These amounts are in the passed currency, so the code and decimal places set here
		// replace the row's own CUR_CODE and DEC_KETA.
		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint()); // 小数点以下桁数

		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));

		detail.setDebit(rs.getBigDecimal("DEBIT"));

		detail.setCredit(rs.getBigDecimal("CREDIT"));

		detail.setOccur(rs.getBigDecimal("OCCUR"));

		// This uses the same formula as the upper line, applied to the key or functional currency
		// amounts.
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));

		detail.setRowType(rowType);

		return detail;
	}

	/**
	 * 現預金推移表合計
	 *
	 * @param rs
	 * @return 現預金推移表（H）
	 * @throws Exception
	 */
	protected CashBalanceDetail getSum(ResultSet rs) throws Exception {

		// This serves row types 1 and 2, and it always reads the _G columns. For row type 2, those
		// columns hold the key-currency sums through the query's aliases.
		CashBalanceDetail detail = createCashBalanceDetail();

		// Totals have a NULL KMK_CODE. The KMK_MST left join then finds no match, so KMK_NAME is
		// NULL as well.
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// For row type 1 this is the foreign currency being totaled. For row type 2 it is the
		// constant key or functional currency code.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// Row types 1 and 2 compute these columns with SUM(NVL(...)) in the query, so they are
		// non-null and the balance addition can rely on them.
		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));

		detail.setDebit(rs.getBigDecimal("DEBIT_G"));

		detail.setCredit(rs.getBigDecimal("CREDIT_G"));

		detail.setOccur(rs.getBigDecimal("OCCUR_G"));

		// 残高
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));

		// Only 1 and 2 are mapped here, because mapping calls this method only for those row
		// types.
		int rowType = rs.getInt("ROW_TYPE");
		// 各通貨合計行
		if (1 == rowType) {
			detail.setRowType(RowType.CurSum);
		} else if (2 == rowType) {
			// 基軸通貨行
			detail.setRowType(RowType.KeyCurCum);
		}

		return detail;
	}

	/**
	 * 現預金推移表へマッピング（現預金残高表へ)
	 *
	 * @param condition
	 * @return 現預金合計行
	 * @throws TException
	 */
	@Override
	public CashBalanceDetail getCashBalance(CashBalanceGetterCondition condition) throws TException {

		// The work table is filled here too, so this method does not depend on get having run
		// first.
		setData(condition);

		Connection conn = DBUtil.getConnection();
		CashBalanceDetail bd = null;

		BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
		// The table name is derived from the same condition as in setData, so this reads the rows
		// that call just produced.
		String workTableName = bgs.getBalanceWorkTableName(condition);

		// This query skips getBook's zero-row delete. Groups whose sums are all zero add nothing
		// to SUM in any case.
		try {
			// 基軸通貨の合計(一行のみ)
			String sql = new StringBuilder(" SELECT  ") //
				.append(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") // 前期繰越
				.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ") // 借方金額
				.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ") // 貸方金額
				.append(" SUM(CASE ") // 残高
				.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
				.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
				.append(" END) OCCUR, ") //
				.append(" tmp.KAI_CODE ") //
				.append(" FROM ") //
				.append(workTableName).append(" tmp ") //
				.append(" INNER JOIN KMK_MST kmk\t") //
				.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ") //
				.append(" AND\ttmp.KMK_CODE = kmk.KMK_CODE ") //
				.append(" GROUP BY tmp.KAI_CODE ") //
				.toString();

			// The query groups by KAI_CODE, so it returns one row per company present in the work
			// table.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// bd keeps the mapping of the last row read. It stays null when the work table has no
			// rows, and with more than one KAI_CODE each row replaces the one before.
			while (rs.next()) {
				bd = mappingCashBalanceDetail(condition, rs);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Callers receive null when the work table held no rows.
		return bd;
	}

	/**
	 * 現預金推移表へマッピング
	 *
	 * @param condition
	 * @param rs
	 * @return CashBalanceDetail
	 * @throws Exception
	 */
	protected CashBalanceDetail mappingCashBalanceDetail(CashBalanceGetterCondition condition, ResultSet rs)
		throws Exception {

		// The result is a single grand-total line in the currency that matches the condition's
		// currency type.
		CashBalanceDetail bd = createCashBalanceDetail();

		// 通貨区分に応じた通貨
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
		// The currency comes from AccountConfig.getCurrency with the condition's currency type.
		// Since the query has no currency column, this is where the code and decimal places come
		// from.
		bd.setCurrencyCode(currency.getCode());
		bd.setDecimalPoint(currency.getDecimalPoint()); // 小数点以下桁数

		bd.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
		bd.setDebit(rs.getBigDecimal("DEBIT"));
		bd.setCredit(rs.getBigDecimal("CREDIT"));
		bd.setOccur(rs.getBigDecimal("OCCUR"));
		// The query sums NVL'd values, so every row it returns has non-null amounts. The balance
		// is computed the same way as in getDetailUpper.
		bd.setBalance(bd.getPreviousBalance().add(bd.getOccur()));

		return bd;
	}

	/**
	 * Like the other create methods, this is a protected factory that a subclass can override to
	 * supply its own condition type.
	 */
	protected BalanceGetterCondition createBalanceGetterCondition() {
		return new BalanceGetterCondition();
	}

	/**
	 * mapping gets its book from here, so a subclass can supply its own book type.
	 */
	protected CashBalanceBook createCashBalanceBook() {
		return new CashBalanceBook();
	}

	/**
	 * getHeader builds each department header through this method.
	 */
	protected CashBalanceHeader createCashBalanceHeader() {
		return new CashBalanceHeader();
	}

	/**
	 * Every detail line, blank line and grand-total line is built through this method.
	 */
	protected CashBalanceDetail createCashBalanceDetail() {
		return new CashBalanceDetail();
	}
}
