/*
 * Builds a monthly accrual transition ledger per department by filling the work table T_PC0150 and
 * reading it back into a PcAccrualTransitBook. get clears the table and inserts one set of rows
 * per fiscal month from the balance work table. It then rolls those rows up level by level through
 * the item summary hierarchy and adds sub item and detail item subtotals, depending on the item
 * level. Finally it runs one grouped SELECT and passes the result set to mapping, which uses
 * getHeader and getDetail for each row. All statements run on a single connection, and each step
 * depends on the rows the previous step wrote into T_PC0150.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 発生推移表の取得クラス
 */
public class PcAccrualTransitGetterImpl extends TModel implements PcAccrualTransitGetter{

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition)
	 */
	@Override
	public PcAccrualTransitBook get(PcAccrualTransitGetterCondition condition) throws Exception {

		// A single connection is used for every statement below, so the work table contents carry
		// from one step to the next; it is closed in the finally block whether or not an exception
		// occurs.
		Connection conn = DBUtil.getConnection();

		PcAccrualTransitBook book = null;

		try {

			// 会計期間の開始日を取得
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);
			// Each month's date is derived from this start date by adding (month number - 1)
			// months in the loop below.
			Date beginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

			// 伝票日付の会計月度を取得
			int fiscalMonth = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

			// 一時テーブルクリア
			SQLCreator sql = new SQLCreator();
			// The work table is cleared first because every later INSERT and the final SELECT read
			// the whole table; leftover rows would be summed into this result.
			sql.add("DELETE FROM T_PC0150");
			DBUtil.execute(conn, sql);
			BalanceGetterCondition pcGetterCondition = toBalanceGetterCondition(condition);

			// Runs once per fiscal month from 1 up to the slip date's fiscal month. For example, a
			// slip date in fiscal month 4 gives four passes that fill TUKIDO_1 to TUKIDO_4. A
			// fresh condition is built each pass, so settings from the previous month are not
			// reused.
			for (int i = 1; i <= fiscalMonth; i++) {

				pcGetterCondition = toBalanceGetterCondition(condition);
				// DateFrom and DateTo are set to the same date, so each pass covers a single
				// month's date. Example: i = 3 gives the period start plus two months.
				pcGetterCondition.setDateFrom(DateUtil.addMonth(beginningOfPeriod, i - 1));
				pcGetterCondition.setDateTo(pcGetterCondition.getDateFrom());
				BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
				// The INSERT that follows reads T_PC_BALANCE_WORK immediately after this call.
				bg.setBalance(pcGetterCondition); // 残高を取得、転記

				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0150 (");
				sql.add("	KAI_CODE,");
				sql.add("	DEP_CODE,");
				sql.add("	KMK_CODE,");
				sql.add("	HKM_CODE,");
				sql.add("	UKM_CODE,");
				// The column name is built from the loop counter, so each pass writes only its own
				// month column. Every other month column in that row stays null, and one key
				// therefore gets a separate row per month; the later SUMs merge them.
				sql.add("	TUKIDO_" + i + ",");
				sql.add("	SEQUENCE,");
				sql.add("	ROW_TYPE");
				sql.add(")");
				sql.add("SELECT");
				sql.add("	tmp.KAI_CODE,");
				sql.add("	tmp.DEP_CODE,");
				sql.add("	tmp.KMK_CODE,");
				sql.add("	tmp.HKM_CODE,");
				sql.add("	tmp.UKM_CODE,");
				sql.add("	tmp.OCCUR,");
				// SEQUENCE 0 marks rows taken straight from balances; the roll-up loop below
				// starts reading from this level.
				sql.add("	0,");
				sql.add("	0");
				sql.add("FROM (");
				sql.add("	SELECT");
				sql.add("	tmp.KAI_CODE,");
				sql.add("	tmp.DEP_CODE,");
				sql.add("	tmp.KMK_CODE,");
				sql.add("	tmp.HKM_CODE,");
				sql.add("	tmp.UKM_CODE,");
				// OCCUR is the net movement signed by the item's DC_KBN, with a null debit or
				// credit counted as 0. Example: debit 500 and credit 200 give 300 when DC_KBN is
				// 0, and -300 for any other DC_KBN.
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = 0 THEN   (CASE WHEN tmp.DEBIT  IS NULL THEN 0 ELSE tmp.DEBIT  END)");
				sql.add("	                                  - (CASE WHEN tmp.CREDIT IS NULL THEN 0 ELSE tmp.CREDIT END)");
				sql.add("	                             ELSE   (CASE WHEN tmp.CREDIT IS NULL THEN 0 ELSE tmp.CREDIT END)");
				sql.add("	                                  - (CASE WHEN tmp.DEBIT  IS NULL THEN 0 ELSE tmp.DEBIT  END) END) OCCUR");
				sql.add("	FROM T_PC_BALANCE_WORK tmp");
				sql.add("	INNER JOIN PC_KMK_MST kmk");
				sql.add("	   ON tmp.KAI_CODE = kmk.KAI_CODE");
				sql.add("	  AND tmp.KMK_CODE = kmk.KMK_CODE");
				// 科目マスタに存在しない科目は対象外
				sql.add("	GROUP BY tmp.KAI_CODE, tmp.DEP_CODE, tmp.KMK_CODE, tmp.HKM_CODE, tmp.UKM_CODE");
				sql.add(")tmp");
				DBUtil.execute(conn, sql);
			}

			// numSequence is the level being read; each pass inserts its roll-up as level
			// numSequence + 1.
			int numSequence = 0;
			int numKmkSumCount = 0;
			// Each pass maps the rows of the current level to their summary item through
			// PC_KMK_SUM_MST and inserts the totals one level higher. Example: level 0 rows of
			// item A, which sums into B, produce a level 1 row for B. If B sums into C, the next
			// pass produces a level 2 row for C. The loop ends on the first pass that inserts
			// nothing.
			do {
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0150 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	SUM_KMK_CODE, ");
				sql.add("	TUKIDO_1, ");
				sql.add("	TUKIDO_2, ");
				sql.add("	TUKIDO_3, ");
				sql.add("	TUKIDO_4, ");
				sql.add("	TUKIDO_5, ");
				sql.add("	TUKIDO_6, ");
				sql.add("	TUKIDO_7, ");
				sql.add("	TUKIDO_8, ");
				sql.add("	TUKIDO_9, ");
				sql.add("	TUKIDO_10, ");
				sql.add("	TUKIDO_11, ");
				sql.add("	TUKIDO_12, ");
				sql.add("	SEQUENCE, ");
				sql.add("	ROW_TYPE ");
				sql.add(")");
				sql.add("SELECT");
				sql.add("	tmp.KAI_CODE, ");
				sql.add("	tmp.DEP_CODE, ");
				// The new row's KMK_CODE is the summary code, and SUM_KMK_CODE is that summary's
				// own parent from kmksum2 (null when it has none, because of the outer join).
				// HKM_CODE and UKM_CODE are not inserted, so roll-up rows carry no sub item or
				// detail item code.
				sql.add("	kmksum.SUM_CODE, ");
				sql.add("	kmksum2.SUM_CODE, ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_1 IS NOT NULL THEN");
				// An amount keeps its sign when the item and the summary share the same DC_KBN and
				// is negated otherwise; a null month adds 0. Example: 300 on an item whose DC_KBN
				// differs from its summary's adds -300 to the summary.
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_1  ELSE -tmp.TUKIDO_1  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_2 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_2  ELSE -tmp.TUKIDO_2  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_3 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_3  ELSE -tmp.TUKIDO_3  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_4 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_4  ELSE -tmp.TUKIDO_4  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_5 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_5  ELSE -tmp.TUKIDO_5  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_6 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_6  ELSE -tmp.TUKIDO_6  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_7 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_7  ELSE -tmp.TUKIDO_7  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_8 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_8  ELSE -tmp.TUKIDO_8  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_9 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_9  ELSE -tmp.TUKIDO_9  END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_10 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_10 ELSE -tmp.TUKIDO_10 END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_11 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_11 ELSE -tmp.TUKIDO_11 END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_12 IS NOT NULL THEN");
				sql.add("	            (CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_12 ELSE -tmp.TUKIDO_12 END)");
				sql.add("	        ELSE 0 END), ");
				sql.add("	" + (numSequence + 1) + ",");
				sql.add("	0 ");
				sql.add("FROM T_PC0150 tmp");
				sql.add("INNER JOIN PC_KMK_SUM_MST kmksum");
				sql.add("   ON tmp.KAI_CODE = kmksum.KAI_CODE");
				sql.add("  AND tmp.KMK_CODE = kmksum.KMK_CODE");
				// Only summary mappings of the requested item organization are followed.
				sql.add("  AND kmksum.KMT_CODE = ? ", condition.getPcItemOrganization().getCode());
				sql.add("LEFT OUTER JOIN PC_KMK_SUM_MST kmksum2");
				sql.add("  ON kmksum.KAI_CODE = kmksum2.KAI_CODE");
				sql.add(" AND kmksum.KMT_CODE = kmksum2.KMT_CODE");
				sql.add(" AND kmksum.SUM_CODE = kmksum2.KMK_CODE");
				sql.add("INNER JOIN PC_KMK_MST kmk");
				sql.add("   ON tmp.KAI_CODE = kmk.KAI_CODE");
				sql.add("  AND tmp.KMK_CODE = kmk.KMK_CODE");
				sql.add("INNER JOIN PC_KMK_MST kmk2");
				sql.add("   ON kmksum.KAI_CODE = kmk2.KAI_CODE");
				sql.add("  AND kmksum.SUM_CODE = kmk2.KMK_CODE");
				// Only the rows of the current level are read, so each amount climbs exactly one
				// step per pass and is not added again from the rows it produced.
				sql.add("WHERE tmp.SEQUENCE = ? ", numSequence);
				sql.add("GROUP BY tmp.KAI_CODE, tmp.DEP_CODE, kmksum.SUM_CODE, kmksum2.SUM_CODE");
				// The row count returned by DBUtil.execute decides whether another level exists.
				numKmkSumCount = DBUtil.execute(conn, sql);

				if (numKmkSumCount == 0) {
					break;
				}

				numSequence++;

				// Caps the roll-up at 100 levels so that a hierarchy which keeps producing rows
				// cannot loop forever; reaching the cap raises TException.
				if (numSequence == 100) {
					throw new TException("I00203", new Object[] { "C02019" }); // 集計が100階層で終わらない場合はエラー
				}

			} while (true);

			// 補助科目行を科目単位に集計して追加
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				// Runs for every item level except ITEM. Level 0 rows that carry a sub item code
				// are summed into one row per item with HKM_CODE null and SEQUENCE 1. This happens
				// after the roll-up loop, so these subtotal rows are not rolled up again.
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0150 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	TUKIDO_1, ");
				sql.add("	TUKIDO_2, ");
				sql.add("	TUKIDO_3, ");
				sql.add("	TUKIDO_4, ");
				sql.add("	TUKIDO_5, ");
				sql.add("	TUKIDO_6, ");
				sql.add("	TUKIDO_7, ");
				sql.add("	TUKIDO_8, ");
				sql.add("	TUKIDO_9, ");
				sql.add("	TUKIDO_10, ");
				sql.add("	TUKIDO_11, ");
				sql.add("	TUKIDO_12, ");
				sql.add("	SEQUENCE ");
				sql.add(")");
				sql.add("SELECT");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	SUM(TUKIDO_1), ");
				sql.add("	SUM(TUKIDO_2), ");
				sql.add("	SUM(TUKIDO_3), ");
				sql.add("	SUM(TUKIDO_4), ");
				sql.add("	SUM(TUKIDO_5), ");
				sql.add("	SUM(TUKIDO_6), ");
				sql.add("	SUM(TUKIDO_7), ");
				sql.add("	SUM(TUKIDO_8), ");
				sql.add("	SUM(TUKIDO_9), ");
				sql.add("	SUM(TUKIDO_10), ");
				sql.add("	SUM(TUKIDO_11), ");
				sql.add("	SUM(TUKIDO_12), ");
				sql.add("	1 ");
				sql.add("FROM T_PC0150");
				sql.add("WHERE SEQUENCE = 0");
				sql.add("  AND HKM_CODE IS NOT NULL");
				sql.add("GROUP BY KAI_CODE, DEP_CODE, KMK_CODE");
				DBUtil.execute(conn, sql);
			}

			// 内訳科目行を補助科目単位に集計して追加
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				// Only at DETAILITEM level, level 0 rows with a detail item code are summed into
				// one row per item and sub item with UKM_CODE null, giving the sub item's own
				// total line.
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0150 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	HKM_CODE, ");
				sql.add("	TUKIDO_1, ");
				sql.add("	TUKIDO_2, ");
				sql.add("	TUKIDO_3, ");
				sql.add("	TUKIDO_4, ");
				sql.add("	TUKIDO_5, ");
				sql.add("	TUKIDO_6, ");
				sql.add("	TUKIDO_7, ");
				sql.add("	TUKIDO_8, ");
				sql.add("	TUKIDO_9, ");
				sql.add("	TUKIDO_10, ");
				sql.add("	TUKIDO_11, ");
				sql.add("	TUKIDO_12, ");
				sql.add("	SEQUENCE ");
				sql.add(")");
				sql.add("SELECT");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	HKM_CODE, ");
				sql.add("	SUM(TUKIDO_1), ");
				sql.add("	SUM(TUKIDO_2), ");
				sql.add("	SUM(TUKIDO_3), ");
				sql.add("	SUM(TUKIDO_4), ");
				sql.add("	SUM(TUKIDO_5), ");
				sql.add("	SUM(TUKIDO_6), ");
				sql.add("	SUM(TUKIDO_7), ");
				sql.add("	SUM(TUKIDO_8), ");
				sql.add("	SUM(TUKIDO_9), ");
				sql.add("	SUM(TUKIDO_10), ");
				sql.add("	SUM(TUKIDO_11), ");
				sql.add("	SUM(TUKIDO_12), ");
				sql.add("	1 ");
				sql.add("FROM T_PC0150");
				sql.add("WHERE SEQUENCE = 0");
				sql.add("  AND UKM_CODE IS NOT NULL");
				sql.add("GROUP BY KAI_CODE, DEP_CODE, KMK_CODE, HKM_CODE");
				DBUtil.execute(conn, sql);
			}

			// The inner join to tmpBmn matches on KAI_CODE only, so every department found in the
			// work table is paired with every displayed summary line (HYJ_KBN = 1). Work rows are
			// outer-joined, so a line with no amounts still appears with zeros. Grouping merges
			// the per-month and per-level rows that share a key into one row with all twelve
			// months.
			sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("	kmksum.KAI_CODE, ");
			sql.add("	tmpBmn.DEP_CODE, ");
			sql.add("	bmn.DEP_NAME, ");
			sql.add("	kmksum.KMK_CODE, ");
			sql.add("	kmksum.KOK_NAME KMK_NAME, ");
			sql.add("	tmp.HKM_CODE, ");
			sql.add("	hkm.HKM_NAME, ");
			sql.add("	tmp.UKM_CODE, ");
			sql.add("	ukm.UKM_NAME, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_1  IS NOT NULL THEN tmp.TUKIDO_1  ELSE 0 END) TUKIDO_1, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_2  IS NOT NULL THEN tmp.TUKIDO_2  ELSE 0 END) TUKIDO_2, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_3  IS NOT NULL THEN tmp.TUKIDO_3  ELSE 0 END) TUKIDO_3, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_4  IS NOT NULL THEN tmp.TUKIDO_4  ELSE 0 END) TUKIDO_4, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_5  IS NOT NULL THEN tmp.TUKIDO_5  ELSE 0 END) TUKIDO_5, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_6  IS NOT NULL THEN tmp.TUKIDO_6  ELSE 0 END) TUKIDO_6, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_7  IS NOT NULL THEN tmp.TUKIDO_7  ELSE 0 END) TUKIDO_7, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_8  IS NOT NULL THEN tmp.TUKIDO_8  ELSE 0 END) TUKIDO_8, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_9  IS NOT NULL THEN tmp.TUKIDO_9  ELSE 0 END) TUKIDO_9, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_10 IS NOT NULL THEN tmp.TUKIDO_10 ELSE 0 END) TUKIDO_10, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_11 IS NOT NULL THEN tmp.TUKIDO_11 ELSE 0 END) TUKIDO_11, ");
			sql.add("	SUM(CASE WHEN tmp.TUKIDO_12 IS NOT NULL THEN tmp.TUKIDO_12 ELSE 0 END) TUKIDO_12, ");
			sql.add("	tmp.ROW_TYPE ");
			sql.add("FROM  PC_KMK_SUM_MST kmksum");
			sql.add("INNER JOIN PC_KMK_MST kmk");
			sql.add("   ON kmksum.KAI_CODE = kmk.KAI_CODE");
			sql.add("  AND kmksum.KMK_CODE = kmk.KMK_CODE");
			if (condition.getItemKind() != null) {
				// When an item kind is given, lines whose KMK_SHU differs are dropped by this
				// inner-join condition.
				sql.add("  AND kmk.KMK_SHU = ?", condition.getItemKind().value);
			}
			sql.add("INNER JOIN ( SELECT KAI_CODE, DEP_CODE FROM T_PC0150 GROUP BY KAI_CODE, DEP_CODE ) tmpBmn");
			sql.add("   ON kmksum.KAI_CODE = tmpBmn.KAI_CODE");
			sql.add("LEFT OUTER JOIN T_PC0150 tmp");
			sql.add("   ON kmksum.KAI_CODE = tmp.KAI_CODE");
			sql.add("  AND kmksum.KMK_CODE = tmp.KMK_CODE");
			sql.add("  AND tmpBmn.KAI_CODE = tmp.KAI_CODE");
			sql.add("  AND tmpBmn.DEP_CODE = tmp.DEP_CODE");
			sql.add("LEFT OUTER JOIN PC_BMN_MST bmn");
			sql.add("  ON tmpBmn.KAI_CODE = bmn.KAI_CODE");
			sql.add(" AND tmpBmn.DEP_CODE = bmn.DEP_CODE");
			sql.add("LEFT OUTER JOIN PC_HKM_MST hkm");
			sql.add("  ON tmp.KAI_CODE = hkm.KAI_CODE");
			sql.add(" AND tmp.KMK_CODE = hkm.KMK_CODE");
			sql.add(" AND tmp.HKM_CODE = hkm.HKM_CODE");
			sql.add("LEFT OUTER JOIN PC_UKM_MST ukm");
			sql.add("  ON tmp.KAI_CODE = ukm.KAI_CODE");
			sql.add(" AND tmp.KMK_CODE = ukm.KMK_CODE");
			sql.add(" AND tmp.HKM_CODE = ukm.HKM_CODE");
			sql.add(" AND tmp.UKM_CODE = ukm.UKM_CODE");
			sql.add("WHERE kmksum.KAI_CODE = ?", condition.getCompany().getCode());
			sql.add("  AND kmksum.KMT_CODE = ?", condition.getPcItemOrganization().getCode());
			sql.add("  AND kmksum.HYJ_KBN = 1");
			sql.add("GROUP BY ");
			sql.add("	kmksum.KAI_CODE, ");
			sql.add("	tmpBmn.DEP_CODE, ");
			sql.add("	bmn.DEP_NAME, ");
			sql.add("	kmksum.KMK_CODE, ");
			sql.add("	kmksum.KOK_NAME, ");
			sql.add("	tmp.HKM_CODE, ");
			sql.add("	hkm.HKM_NAME, ");
			sql.add("	tmp.UKM_CODE, ");
			sql.add("	ukm.UKM_NAME, ");
			sql.add("	kmksum.ODR, ");
			sql.add("	tmp.ROW_TYPE");
			sql.add("ORDER BY ");
			sql.add("	tmpBmn.DEP_CODE, ");
			sql.add("	kmksum.ODR, ");
			// Within a department and display order, the row without a sub item comes first, then
			// sub items by code. Within each sub item, the row without a detail item comes before
			// detail rows. mapping relies on rows of one department being contiguous.
			sql.add("	CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("	tmp.HKM_CODE, ");
			sql.add("	CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("	tmp.UKM_CODE, ");
			sql.add("	tmp.ROW_TYPE ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the result set to its end before the set and the statement are closed.
			book = mapping(condition, rs);

			DBUtil.close(rs);

			DBUtil.close(statement);

		} catch (Exception e) {
			// Any exception, including the TException from the level cap, is wrapped in a new
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 検索条件とResultSetをPcAccrualTransitBookにマッピングする
	 *
	 * @param condition 検索条件
	 * @param rs PcAccrualTransitBookへのResultSet
	 * @return PcAccrualTransitBook
	 * @throws SQLException
	 */
	protected PcAccrualTransitBook mapping(PcAccrualTransitGetterCondition condition, ResultSet rs) throws SQLException {

		// book receives the first-half sheets directly. bookSecondHalf gathers the second-half
		// sheets of the current department only, and they are copied into book when that
		// department ends. Both use 33 rows per sheet.
		PcAccrualTransitBook book = new PcAccrualTransitBook();

		book.setCondition(condition);
		book.setMaxRowCount(33);
		PcAccrualTransitBook bookSecondHalf = new PcAccrualTransitBook();
		bookSecondHalf.setMaxRowCount(book.getMaxRowCount());

		// 会計期間の開始日を取得
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

		// 集計する会計期間の終了月度を取得
		boolean isSecondHalf = false;
		int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());
		// Second-half sheets are kept only for the MONTH settlement term when the fiscal month is
		// above 6. Example: month 8 keeps them, month 5 does not; in the latter case
		// bookSecondHalf is filled but never copied into book.
		if (SettlementTerm.MONTH == condition.getSettlementTerm() && fiscalMonthTo > 6) {
			isSecondHalf = true;
		}

		String depCode = null;
		PcAccrualTransitDetail detail = null;

		while (rs.next()) {
			// Before the first row depCode is null, and a String never equals null, so the first
			// row always starts a header.
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)) {
				if (depCode != null) {
					// When the department changes, the previous department's second-half sheets
					// are appended after its first-half sheets. A fresh book then collects the
					// next department's second half.
					if (isSecondHalf) {
						for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
							book.addSheet(sheet);
						}

						bookSecondHalf = new PcAccrualTransitBook();
						bookSecondHalf.setMaxRowCount(book.getMaxRowCount());
					}
				}
				// 新しい部門が現れたらヘッダ追加
				PcAccrualTransitHeader header = getHeader(rs, dateBeginningOfPeriod, condition, true);
				book.addHeader(header);

				header = getHeader(rs, dateBeginningOfPeriod, condition, false);
				bookSecondHalf.addHeader(header);
			}

			// 明細を追加
			detail = getDetail(rs, fiscalMonthTo, true);
			book.addDetail(detail);

			detail = getDetail(rs, fiscalMonthTo, false);
			bookSecondHalf.addDetail(detail);

			depCode = Util.avoidNullNT(rs.getString("DEP_CODE")); // 部門変更チェックのために保持
		}

		// Flushes the last department's second-half sheets, which the loop has no later department
		// change to trigger.
		if (isSecondHalf) {
			for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
				book.addSheet(sheet);
			}
		}

		return book;
	}

	/**
	 * 1レコード分取得し、ヘッダとしてマッピング
	 *
	 * @param rs ヘッダ内容のResultSet
	 * @param dateBeginningOfPeriod 会計期間の開始日
	 * @param condition 検索条件
	 * @param isFirstHalf 上半期フラグ
	 * @return PcAccrualTransitHeader
	 * @throws SQLException
	 */
	protected PcAccrualTransitHeader getHeader(ResultSet rs,
		Date dateBeginningOfPeriod,
		PcAccrualTransitGetterCondition condition,
		boolean isFirstHalf) throws SQLException {

		PcAccrualTransitHeader header = new PcAccrualTransitHeader();
		// The year is taken from the period start, not from the slip date.
		header.setYear(DateUtil.getYear(dateBeginningOfPeriod));
		if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
			// Month labels are built only for the MONTH settlement term. Each of the six slots
			// gets a period month (offset 0–5 for the first half, 6–11 for the second) when the
			// slip month string compares not below it, and "" otherwise. Example: with the slip
			// date in the third period month, the first half fills three slots and leaves three
			// empty, and every second-half slot is empty.
			String toDate = DateUtil.toYMString(condition.getSlipDate());
			String[] month = new String[6];
			String date = null;
			if (isFirstHalf) {
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount));
					if (toDate.compareTo(date) >= 0) {
						month[monthCount] = date;
					} else {
						month[monthCount] = "";
					}
				}

			} else {
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount + 6));
					if (toDate.compareTo(date) >= 0) {
						month[monthCount] = date;
					} else {
						month[monthCount] = "";
					}
				}
			}

			header.setMonth(month);
		}
		// The department code and name from the row are stored through the company code and name
		// setters.
		header.setCompanyCode(rs.getString("DEP_CODE"));
		header.setCompanyName(rs.getString("DEP_NAME"));
		// １枚に収まる上半期or下半期
		header.setFirstHalf(isFirstHalf);

		return header;
	}

	/**
	 * 1レコード分取得し、明細としてマッピング
	 *
	 * @param rs 明細部分のResultSet
	 * @param toMonth 集計する期間の終了月度
	 * @param isFirstHalf 上半期フラグ
	 * @return PcAccrualTransitDetail
	 * @throws SQLException
	 */
	protected PcAccrualTransitDetail getDetail(ResultSet rs, int toMonth, boolean isFirstHalf) throws SQLException {

		PcAccrualTransitDetail detail = new PcAccrualTransitDetail();

		// RowTypeのセット
		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
			detail.setRowType(PcAccrualTransitDetail.RowType.DetailItem);

		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
			detail.setRowType(PcAccrualTransitDetail.RowType.SubItem);

		} else {
			detail.setRowType(PcAccrualTransitDetail.RowType.Item);
		}

		detail.setPcItemCode(rs.getString("KMK_CODE"));
		detail.setPcItemName(rs.getString("KMK_NAME"));
		detail.setPcSubItemCode(rs.getString("HKM_CODE"));
		detail.setPcSubItemName(rs.getString("HKM_NAME"));
		detail.setPcDetailItemCode(rs.getString("UKM_CODE"));
		detail.setPcDetailItemName(rs.getString("UKM_NAME"));

		BigDecimal[] amount = new BigDecimal[12];

		// Months after toMonth are set to null rather than read. Example: toMonth 4 fills
		// amount[0] to amount[3] and leaves amount[4] to amount[11] null.
		for (int monthCount = 1; monthCount <= 12; monthCount++) {
			if (monthCount <= toMonth) {
				amount[monthCount - 1] = rs.getBigDecimal("TUKIDO_" + Integer.toString(monthCount));
			} else {
				amount[monthCount - 1] = null;
			}
		}

		detail.setAmount(amount);

		detail.setFirstHalf(isFirstHalf);

		return detail;
	}

	/**
	 * 条件をPC残高取得系の条件に変換する
	 *
	 * @param condition 検索条件
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(PcAccrualTransitGetterCondition condition) {

		// A new condition is built on every call; the dates are left unset here, and get sets both
		// of them to one month's date.
		BalanceGetterCondition pcGetterCondition = new BalanceGetterCondition();
		pcGetterCondition.setCompany(condition.getCompany()); // 会社
		pcGetterCondition.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		pcGetterCondition.setItemLevel(condition.getItemLevel()); // 出力単位
		pcGetterCondition.setPcItemOrganization(condition.getPcItemOrganization()); // 科目体系
		pcGetterCondition.setAccountBook(condition.getAccountBook()); // 帳簿
		pcGetterCondition.setCurrencyType(condition.getCurrencyType()); // 通貨区分
		pcGetterCondition.setConSwk(true);
		pcGetterCondition.setItemSum(false); // このクラス内でサマリ処理を行う
		pcGetterCondition.setConsoliAccrualAmount(true);

		return pcGetterCondition;
	}
}
