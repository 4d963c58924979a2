/*
 * Builds a balance-transition report for the fiscal period that contains the slip date, using
 * T_PC0140 as a scratch table. get empties that table, stores the opening balance, then one
 * cumulative column per month, each read from T_PC_BALANCE_WORK right after a
 * BalanceGetter.setBalance call. It then rolls item amounts up through PC_KMK_SUM_MST level by
 * level and adds item and sub-item subtotal rows depending on the item level. A final joined query
 * reads the rows in department and summary order, and mapping turns them into a book, splitting
 * monthly output longer than six months into first-half and second-half sheets.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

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
 * 残高推移一覧取得クラス
 */
public class PcBalanceTransitGetterImpl extends TModel implements PcBalanceTransitGetter {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition)
	 */
	@Override
	public PcBalanceTransitBook get(PcBalanceTransitGetterCondition condition) throws Exception {

		// The connection is taken before the try block, so the finally at the end closes it
		// whether the work succeeds or fails.
		Connection conn = DBUtil.getConnection();

		PcBalanceTransitBook book = null;

		try {
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);
			// Start of the fiscal period for the slip date and company; the opening-balance date
			// and every monthly end date are offsets from it.
			Date beginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

			// 対象月数 1なら１ヶ月、6なら半期、12なら通期
			int fiscalMonth = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

			SQLCreator sql = new SQLCreator();
			sql.add("DELETE FROM T_PC0140");
			// The DELETE has no WHERE clause, so the whole table is emptied; every later step sums
			// whatever T_PC0140 holds, so leftover rows would enter the totals.
			DBUtil.execute(conn, sql);

			// 期初残高の集計
			BalanceGetterCondition pcGetterCondition = toBalanceGetterCondition(condition);
			pcGetterCondition.setDateFrom(beginningOfPeriod);
			// From and to are the same date, so this call covers only the period start and, with
			// the flag below, yields opening balances.
			pcGetterCondition.setDateTo(pcGetterCondition.getDateFrom());

			// 連結期初残高フラグ
			pcGetterCondition.setConsoliInitialBalance(true);

			BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
			// The insert that follows reads T_PC_BALANCE_WORK as it stands after this call, so
			// setBalance must run before each insert.
			bg.setBalance(pcGetterCondition);

			// 期初残高の集計結果
			sql = new SQLCreator();
			// Opening balances become SEQUENCE 0, ROW_TYPE 0 rows with every TUKIDO column left
			// unset; each month later adds its own separate rows for the same key, and later SUMs
			// merge them.
			sql.add("INSERT INTO T_PC0140 (");
			sql.add("	KAI_CODE,");
			sql.add("	DEP_CODE,");
			sql.add("	KMK_CODE,");
			sql.add("	HKM_CODE,");
			sql.add("	UKM_CODE,");
			sql.add("	PREVIOUS_BALANCE,");
			sql.add("	SEQUENCE,");
			sql.add("	ROW_TYPE");
			sql.add(")");
			sql.add("SELECT");
			sql.add("	tmp.KAI_CODE,");
			sql.add("	tmp.DEP_CODE,");
			sql.add("	tmp.KMK_CODE,");
			sql.add("	tmp.HKM_CODE,");
			sql.add("	tmp.UKM_CODE,");
			sql.add("	tmp.PREVIOUS_BALANCE,");
			sql.add("	0,");
			sql.add("	0");
			sql.add("FROM (");
			// 期初残高を集計
			sql.add("	SELECT");
			sql.add("	tmp.KAI_CODE,");
			sql.add("	tmp.DEP_CODE,");
			sql.add("	tmp.KMK_CODE,");
			sql.add("	tmp.HKM_CODE,");
			sql.add("	tmp.UKM_CODE,");
			// A null previous balance counts as 0, so keys with no opening amount still get a row.
			sql.add("	SUM(CASE WHEN tmp.PREVIOUS_BALANCE IS NULL THEN 0 ELSE tmp.PREVIOUS_BALANCE END) PREVIOUS_BALANCE");
			sql.add("	FROM T_PC_BALANCE_WORK tmp");
			sql.add("	GROUP BY tmp.KAI_CODE, tmp.DEP_CODE, tmp.KMK_CODE, tmp.HKM_CODE, tmp.UKM_CODE");
			sql.add(")tmp");
			DBUtil.execute(conn, sql);

			// 月度(期別ごと)推移額の集計、取得
			for (int i = 1; i <= fiscalMonth; i++) {

				// A fresh condition is built on each pass, so settings from the opening pass, such
				// as the initial-balance flag, do not carry over.
				pcGetterCondition = toBalanceGetterCondition(condition);
				pcGetterCondition.setDateFrom(beginningOfPeriod);
				// The end date moves one month further on each pass from a fixed start; for
				// example, i = 1 ends at the period start and i = 3 ends two months after it.
				pcGetterCondition.setDateTo(DateUtil.addMonth(beginningOfPeriod, i - 1));

				bg = (BalanceGetter) getComponent(BalanceGetter.class);
				bg.setBalance(pcGetterCondition);

				// 月度推移額の集計結果
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0140 (");
				sql.add("	KAI_CODE,");
				sql.add("	DEP_CODE,");
				sql.add("	KMK_CODE,");
				sql.add("	HKM_CODE,");
				sql.add("	UKM_CODE,");
				// The target column name is built from i, so fiscalMonth must not exceed 12,
				// because TUKIDO_1 to TUKIDO_12 are the only month columns used elsewhere.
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
				// Each month column holds a running balance (opening balance plus net movement),
				// not that month's movement alone.
				sql.add("	tmp.PREVIOUS_BALANCE + tmp.OCCUR,");
				sql.add("	0,");
				sql.add("	0");
				sql.add("FROM (");
				// 月度残高を集計
				sql.add("	SELECT");
				sql.add("	tmp.KAI_CODE,");
				sql.add("	tmp.DEP_CODE,");
				sql.add("	tmp.KMK_CODE,");
				sql.add("	tmp.HKM_CODE,");
				sql.add("	tmp.UKM_CODE,");
				sql.add("	SUM(CASE WHEN tmp.PREVIOUS_BALANCE IS NULL THEN 0 ELSE tmp.PREVIOUS_BALANCE END) PREVIOUS_BALANCE,");
				// The sign follows the item's DC_KBN: 0 gives debit minus credit, anything else
				// gives credit minus debit. Example: DC_KBN 0, opening 1000, debit 500, credit 200
				// gives 1000 + 300 = 1300. The inner join drops work rows that have no PC_KMK_MST
				// entry.
				sql.add("	SUM(CASE WHEN kmk.DC_KBN = 0 THEN   (CASE WHEN tmp.DEBIT  IS NULL THEN 0 ELSE tmp.DEBIT  END)");
				sql.add("	                                  - (CASE WHEN tmp.CREDIT IS NULL THEN 0 ELSE tmp.CREDIT END)");
				sql.add("	                             ELSE   (CASE WHEN tmp.CREDIT IS NULL THEN 0 ELSE tmp.CREDIT END)");
				sql.add("	                                  - (CASE WHEN tmp.DEBIT  IS NULL THEN 0 ELSE tmp.DEBIT  END) END) OCCUR");
				sql.add("	FROM T_PC_BALANCE_WORK tmp");
				sql.add("	INNER JOIN PC_KMK_MST kmk");
				sql.add("	   ON tmp.KAI_CODE = kmk.KAI_CODE");
				sql.add("	  AND tmp.KMK_CODE = kmk.KMK_CODE");
				sql.add("	GROUP BY tmp.KAI_CODE, tmp.DEP_CODE, tmp.KMK_CODE, tmp.HKM_CODE, tmp.UKM_CODE");
				sql.add(")tmp");
				DBUtil.execute(conn, sql);
			}

			// 科目集計を集計 Sequence順に繰り返し続け、どの情報も計上しなくなったら終了
			int numSequence = 0;
			// Each pass takes the rows at the current SEQUENCE and maps each KMK_CODE to its
			// summary code for the chosen organization. It inserts the totals at SEQUENCE + 1,
			// with KMK_CODE set to the summary code and SUM_KMK_CODE set to that summary's own
			// parent (null when none exists). The next pass then climbs one level higher.
			int numKmkSumCount = 0;
			do {

				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0140 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	SUM_KMK_CODE, ");
				sql.add("	PREVIOUS_BALANCE, ");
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
				sql.add("	kmksum.SUM_CODE, ");
				sql.add("	kmksum2.SUM_CODE, ");
				sql.add("	SUM(CASE WHEN tmp.PREVIOUS_BALANCE IS NOT NULL THEN");
				// An amount keeps its sign when the item and the summary share a DC_KBN and is
				// negated otherwise; for example, a DC_KBN 0 item of 300 feeding a summary whose
				// DC_KBN differs adds -300.
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE ELSE -tmp.PREVIOUS_BALANCE END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_1 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_1  ELSE -tmp.TUKIDO_1  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_2 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_2  ELSE -tmp.TUKIDO_2  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_3 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_3  ELSE -tmp.TUKIDO_3  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_4 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_4  ELSE -tmp.TUKIDO_4  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_5 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_5  ELSE -tmp.TUKIDO_5  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_6 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_6  ELSE -tmp.TUKIDO_6  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_7 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_7  ELSE -tmp.TUKIDO_7  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_8 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_8  ELSE -tmp.TUKIDO_8  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_9 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_9  ELSE -tmp.TUKIDO_9  END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_10 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_10 ELSE -tmp.TUKIDO_10 END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_11 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_11 ELSE -tmp.TUKIDO_11 END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	SUM(CASE WHEN tmp.TUKIDO_12 IS NOT NULL THEN");
				sql.add("			(CASE  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.TUKIDO_12 ELSE -tmp.TUKIDO_12 END)");
				sql.add("	    ELSE 0 END), ");
				sql.add("	" + (numSequence + 1) + ",");
				sql.add("	0 ");
				sql.add("FROM T_PC0140 tmp");
				sql.add("INNER JOIN PC_KMK_SUM_MST kmksum");
				sql.add("   ON tmp.KAI_CODE = kmksum.KAI_CODE");
				sql.add("  AND tmp.KMK_CODE = kmksum.KMK_CODE");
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
				sql.add("WHERE tmp.SEQUENCE = ? ", numSequence);
				// HKM_CODE and UKM_CODE are not grouped or inserted, so sub-item and detail rows
				// at sequence 0 fold into the same summary total as plain item rows.
				sql.add("GROUP BY tmp.KAI_CODE, tmp.DEP_CODE, kmksum.SUM_CODE, kmksum2.SUM_CODE");
				// The returned count of inserted rows decides whether another level exists.
				numKmkSumCount = DBUtil.execute(conn, sql);

				// どの情報も集計されなかったらWhile終了
				if (numKmkSumCount == 0) {
					break;
				}

				// The counter advances only after a productive pass, so the next pass reads
				// exactly the rows just inserted.
				numSequence++;

				// The loop stops with a TException after 100 levels, so a summary chain that keeps
				// producing rows cannot repeat forever.
				if (numSequence == 100) {
					// 集計が100回を超えて繰り返された
					throw new TException("I00203", new Object[] { "C02019" });
				}

			} while (true);

			// 科目レベル以外の場合、補助科目行から科目行を集計
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				// Sums every sequence-0 row that carries an HKM_CODE into one row per company,
				// department and item, leaving HKM_CODE unset; that row serves as the item line
				// above its sub-items.
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0140 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	PREVIOUS_BALANCE, ");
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
				sql.add("	SUM(PREVIOUS_BALANCE), ");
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
				sql.add("FROM T_PC0140");
				sql.add("WHERE SEQUENCE = 0");
				sql.add("  AND HKM_CODE IS NOT NULL");
				sql.add("GROUP BY KAI_CODE, DEP_CODE, KMK_CODE");
				DBUtil.execute(conn, sql);
			}

			// 細目レベルの場合、細目行から補助科目行を集計
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				// Only at detail level, sums sequence-0 rows that carry a UKM_CODE into one row
				// per sub-item, leaving UKM_CODE unset, to form the sub-item line above its
				// details.
				sql = new SQLCreator();
				sql.add("INSERT INTO T_PC0140 ( ");
				sql.add("	KAI_CODE, ");
				sql.add("	DEP_CODE, ");
				sql.add("	KMK_CODE, ");
				sql.add("	HKM_CODE, ");
				sql.add("	PREVIOUS_BALANCE, ");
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
				sql.add("	SUM(PREVIOUS_BALANCE), ");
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
				sql.add("FROM T_PC0140");
				sql.add("WHERE SEQUENCE = 0");
				sql.add("  AND UKM_CODE IS NOT NULL");
				sql.add("GROUP BY KAI_CODE, DEP_CODE, KMK_CODE, HKM_CODE");
				DBUtil.execute(conn, sql);
			}

			// レポートデータ取得
			sql = new SQLCreator();

			// Starts from the summary master rows for the company and organization with HYJ_KBN =
			// 1. Displayed lines with no data still appear, because T_PC0140 is left-joined and
			// nulls become 0. The SUMs merge the separate opening and monthly rows for a key into
			// one line.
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
			sql.add("	SUM(CASE WHEN tmp.PREVIOUS_BALANCE IS NOT NULL THEN tmp.PREVIOUS_BALANCE ELSE 0 END) PRE_BALANCE, ");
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
			// The item-kind filter is part of an inner join, so summary lines whose item has
			// another KMK_SHU drop out entirely.
			if (condition.getItemKind() != null) {
				sql.add("  AND kmk.KMK_SHU = ?", condition.getItemKind().value);
			}
			// Departments come from T_PC0140 and join only on company, so each displayed summary
			// line repeats once for every department that has data.
			sql.add("INNER JOIN ( SELECT KAI_CODE, DEP_CODE FROM T_PC0140 GROUP BY KAI_CODE, DEP_CODE ) tmpBmn");
			sql.add("   ON kmksum.KAI_CODE = tmpBmn.KAI_CODE");

			sql.add("LEFT OUTER JOIN T_PC0140 tmp");
			sql.add("   ON kmksum.KAI_CODE = tmp.KAI_CODE");
			sql.add("  AND kmksum.KMK_CODE = tmp.KMK_CODE");
			sql.add("  AND tmpBmn.KAI_CODE = tmp.KAI_CODE");
			sql.add("  AND tmpBmn.DEP_CODE = tmp.DEP_CODE"); // 部門コード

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
			sql.add("  AND kmksum.HYJ_KBN = 1"); // 表示区分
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
			sql.add("	tmpBmn.DEP_CODE, "); // 部門
			// Ordering by department first lets mapping detect a department change by comparing
			// against the previous row. Within a line, the item row sorts before its sub-item
			// rows, and a sub-item row before its detail rows.
			sql.add("	kmksum.ODR, "); // 集計順がメイン
			sql.add("	CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("	tmp.HKM_CODE, ");
			sql.add("	CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
			sql.add("	tmp.UKM_CODE, ");
			sql.add("	tmp.ROW_TYPE ");

			Statement statement = null;
			ResultSet rs = null;
			statement = DBUtil.getStatement(conn);
			// Rows are consumed in the ORDER BY sequence above, which mapping depends on.
			rs = DBUtil.select(statement, sql);

			// 一覧にマッピング
			book = mapping(condition, rs);

			// 閉じる
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure is rethrown as a TException; the connection is still closed by the
			// finally block.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * JavaBeansにマッピングする
	 * @param condition
	 * @param rs
	 * @return 残高推移一覧
	 * @throws SQLException
	 */
	protected PcBalanceTransitBook mapping(PcBalanceTransitGetterCondition condition, ResultSet rs) throws SQLException {

		PcBalanceTransitBook book = new PcBalanceTransitBook();
		book.setCondition(condition);
		// The second-half book copies this row limit, so both halves lay out their rows the same
		// way.
		book.setMaxRowCount(33);

		// Second-half sheets are gathered separately and appended after each department's
		// first-half sheets, giving the order: department A first half, A second half, B first
		// half, and so on.
		PcBalanceTransitBook bookSecondHalf = new PcBalanceTransitBook();
		bookSecondHalf.setMaxRowCount(book.getMaxRowCount());

		CloseManager cm = (CloseManager) getComponent(CloseManager.class);

		// 対象年度の期首（期初）
		Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

		// 月別の場合だけ、下半期を分割するためのフラグ制御
		boolean isSecondHalf = false;

		// 対象月数 1なら１ヶ月、6なら半期、12なら通期
		int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

		// 月別かつ対象月数が半期を超える場合、下半期のシートを付け足す
		if (SettlementTerm.MONTH == condition.getSettlementTerm() && fiscalMonthTo > 6) {
			// Example: MONTH output with fiscalMonthTo 9 adds second-half sheets, while
			// fiscalMonthTo 6 or any other term does not.
			isSecondHalf = true;
		}

		String depCode = null;

		// DETAIL情報取得
		while (rs.next()) {
			// A new department is detected only when DEP_CODE differs from the previous row, which
			// relies on the query ordering by DEP_CODE.
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)) {
				// 部門コードが前回と違う場合、ヘッダ情報
				if (depCode != null && isSecondHalf) {
					// 下半期のシートを渡す
					for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
						// Flushes the previous department's second-half sheets before the new
						// department's header is added to the main book.
						book.addSheet(sheet);
					}

					bookSecondHalf = new PcBalanceTransitBook();
					bookSecondHalf.setMaxRowCount(book.getMaxRowCount());
				}

				// 上半期ヘッダ情報取得
				PcBalanceTransitHeader header = getHeader(rs, dateBeginningOfPeriod, condition, true);
				book.addHeader(header);

				// 下半期ヘッダ情報取得
				header = getHeader(rs, dateBeginningOfPeriod, condition, false);
				// Headers and details go into the second-half book even when isSecondHalf is
				// false; that book is then simply never appended.
				bookSecondHalf.addHeader(header);
			}

			// 上半期明細情報取得
			PcBalanceTransitDetail detail = getDetail(rs, fiscalMonthTo, true);
			book.addDetail(detail);

			// 下半期明細情報取得
			detail = getDetail(rs, fiscalMonthTo, false);
			bookSecondHalf.addDetail(detail);

			// 部門コード保持
			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
		}

		// The last department has no following department change, so its second-half sheets are
		// appended here.
		if (isSecondHalf) {
			// 下半期のシートを付け足す
			for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
				book.addSheet(sheet);
			}
		}

		return book;
	}

	/**
	 * ヘッダ情報を取得する
	 * @param rs
	 * @param dateBeginningOfPeriod
	 * @param condition
	 * @param isFirstHalf
	 * @return ヘッダ情報
	 * @throws SQLException
	 */
	protected PcBalanceTransitHeader getHeader(ResultSet rs, Date dateBeginningOfPeriod,
		PcBalanceTransitGetterCondition condition, boolean isFirstHalf) throws SQLException {
		PcBalanceTransitHeader header = new PcBalanceTransitHeader();

		// The year comes from the period start, not from the slip date, so a period that spans two
		// calendar years is labeled with its starting year.
		header.setYear(DateUtil.getYear(dateBeginningOfPeriod));

		// 月別の場合
		if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
			// 伝票日付
			String toDate = DateUtil.toYMString(condition.getSlipDate());

			// 月情報作成(前半は期初～期初+5、後半は期初+6～期初+11)
			String[] month = new String[6];
			// Slot n shows the period start plus n months (plus 6 more for the second half), left
			// blank when later than the slip month. Example: a period starting in April with a
			// slip date in August fills April to August, leaves September blank, and blanks every
			// second-half slot.
			if (isFirstHalf) {
				// 半期前半の場合
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					// 期初+○ヶ月
					String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount));
					// The year-month strings are compared as text, which matches date order only
					// because both come from the same DateUtil format.
					if (toDate.compareTo(date) >= 0) {
						// 伝票日付以前の場合のみ月データを追加
						month[monthCount] = date;
					} else {
						// 未来の場合空白
						month[monthCount] = "";
					}
				}
			} else {
				// 半期後半の場合
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					// 期初+○ヶ月
					String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount + 6));
					if (toDate.compareTo(date) >= 0) {
						// 伝票日付以前の場合は月データを追加
						month[monthCount] = date;
					} else {
						// 未来の場合空白
						month[monthCount] = "";
					}
				}
			}
			header.setMonth(month);
		}

		// The department code and name go into the header's company fields.
		header.setCompanyCode(rs.getString("DEP_CODE"));
		header.setCompanyName(rs.getString("DEP_NAME"));
		header.setFirstHalf(isFirstHalf);
		return header;
	}

	/**
	 * 明細情報を取得する
	 * @param rs
	 * @param fiscalMonthTo
	 * @param isFirstHalf
	 * @return 明細情報
	 * @throws SQLException
	 */
	protected PcBalanceTransitDetail getDetail(ResultSet rs, int fiscalMonthTo, boolean isFirstHalf)
		throws SQLException {

		PcBalanceTransitDetail detail = new PcBalanceTransitDetail();
		// 各表示コードより集計行を判断

		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {// 細目行
			detail.setRowType(PcBalanceTransitDetail.RowType.DetailItem);
		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {// 補助科目行
			detail.setRowType(PcBalanceTransitDetail.RowType.SubItem);
		} else {// 科目行
			detail.setRowType(PcBalanceTransitDetail.RowType.Item);
		}

		detail.setPcItemCode(rs.getString("KMK_CODE"));
		detail.setPcItemName(rs.getString("KMK_NAME"));

		detail.setPcSubItemCode(rs.getString("HKM_CODE"));
		detail.setPcSubItemName(rs.getString("HKM_NAME"));

		detail.setPcDetailItemCode(rs.getString("UKM_CODE"));
		detail.setPcDetailItemName(rs.getString("UKM_NAME"));

		detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));

		BigDecimal[] amount = new BigDecimal[12];

		// 無い月度は空白
		for (int monthCount = 1; monthCount <= 12; monthCount++) {

			// Months past fiscalMonthTo become null rather than the query's 0, so a month outside
			// the range shows as blank. Example: fiscalMonthTo 3 fills amount[0] to amount[2] and
			// leaves amount[3] to amount[11] null.
			if (monthCount <= fiscalMonthTo) {
				// 取得した期中月数(期初〜期中月数までを取得)
				amount[monthCount - 1] = rs.getBigDecimal("TUKIDO_" + Integer.toString(monthCount));
			} else {
				// 取得した期中月数を越えた場合は空白
				amount[monthCount - 1] = null;
			}
		}

		detail.setAmount(amount);

		// Both halves receive the same twelve amounts; only this flag differs between the two
		// calls.
		detail.setFirstHalf(isFirstHalf);

		return detail;
	}

	/**
	 * 残高集計用条件に変換する
	 * @param condition PC集計条件
	 * @return 残高集計用条件
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(PcBalanceTransitGetterCondition condition) {
		// Dates are not set here; each caller sets the range after conversion. The initial-balance
		// flag is also not set, and only the opening-balance pass sets it.
		BalanceGetterCondition pcGetterCondition = new BalanceGetterCondition();
		pcGetterCondition.setCompany(condition.getCompany());
		pcGetterCondition.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		pcGetterCondition.setItemLevel(condition.getItemLevel());
		pcGetterCondition.setPcItemOrganization(condition.getPcItemOrganization());
		pcGetterCondition.setAccountBook(condition.getAccountBook());
		pcGetterCondition.setCurrencyType(condition.getCurrencyType());
		// Every balance query built here uses consolidated data with item merging off, whatever
		// the input condition says.
		pcGetterCondition.setConSwk(true); // 連結データ
		pcGetterCondition.setItemSum(false); // 個社科目合併
		return pcGetterCondition;
	}

}
