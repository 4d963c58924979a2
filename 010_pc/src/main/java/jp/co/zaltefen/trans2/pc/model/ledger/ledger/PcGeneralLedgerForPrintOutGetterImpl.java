/*
 * Builds the printed ledger from the work table T_PC_BALANCE_WORK, which must already hold
 * opening-balance rows (ROW_TYPE 0) and journal rows (ROW_TYPE 1) when getBook runs. getBook first
 * tidies that table: it drops openings that net to zero and adds a zero opening for every key that
 * has journal rows but no opening. It then reads opening, journal and closing rows for each key in
 * one sorted UNION ALL query. mapping walks those rows, starting a header at each
 * department/item/sub-item/detail-item change and carrying a running balance through the journal
 * rows. getDetail turns each row into a detail, and getKesiDenNoList adds comma-joined slip
 * numbers for rows whose remark category is ERASE, using its own connection and the categMap
 * cache.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.ledger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.Category;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 帳票用
 */
public class PcGeneralLedgerForPrintOutGetterImpl extends PcGeneralLedgerAbstractGetter {

	/**
	 * ワークテーブルを整理し、元帳データを取得します。
	 * 
	 * @param condition
	 * @return 元帳
	 * @throws TException
	 */
	@Override
	protected PcGeneralLedgerBook getBook(PcGeneralLedgerGetterCondition condition) throws TException {

		Currency currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		Connection conn = DBUtil.getConnection();
		PcGeneralLedgerBook book = null;

		// Always yields exactly three segment conditions, one per GROUP1..GROUP3 slot, so the
		// get(0..2) calls below cannot go out of range; for example, a list holding one condition
		// becomes [that condition, new empty, new empty], and a null or empty list becomes three
		// empty ones.
		List<SegmentAngleSearchCondition> segmentConditions = new ArrayList<SegmentAngleSearchCondition>();
		for (int i = 0; i < 3; i++) {
			if (condition.getSegmentAngleSearchConditions() == null
				|| condition.getSegmentAngleSearchConditions().isEmpty()
				|| condition.getSegmentAngleSearchConditions().size() <= i) {
				segmentConditions.add(new SegmentAngleSearchCondition());
			} else {
				segmentConditions.add(condition.getSegmentAngleSearchConditions().get(i));
			}
		}

		try {

			// Deletes every ROW_TYPE 0 row whose key (company, department, item, sub-item, detail
			// item, three group codes) has opening balances summing to zero, with NULL counted as
			// 0. Codes that may be NULL are compared through NVL(..., ' ') so two NULLs count as
			// the same key. For example, openings of +500 and -500 for one key are both removed.
			String sql = " DELETE FROM T_PC_BALANCE_WORK " //
				+ " WHERE EXISTS ( " //
				+ " SELECT	1 " //
				+ " FROM ( " //
				+ " SELECT " //
				+ " t.KAI_CODE, " //
				+ " t.DEP_CODE, " //
				+ " t.KMK_CODE, " //
				+ " t.HKM_CODE, " //
				+ " t.UKM_CODE, " //
				+ " t.GROUP1_CODE, " //
				+ " t.GROUP2_CODE, " //
				+ " t.GROUP3_CODE " //
				+ " FROM " //
				+ " T_PC_BALANCE_WORK t " //
				+ " WHERE t.ROW_TYPE = 0 " //
				+ " GROUP BY " //
				+ " t.KAI_CODE, " //
				+ " t.DEP_CODE, " //
				+ " t.KMK_CODE, " //
				+ " t.HKM_CODE, " //
				+ " t.UKM_CODE, " //
				+ " t.GROUP1_CODE, " //
				+ " t.GROUP2_CODE, " //
				+ " t.GROUP3_CODE " //
				+ " HAVING 	SUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 " //
				+ " ) tmp " //
				+ " WHERE T_PC_BALANCE_WORK.KAI_CODE = tmp.KAI_CODE " //
				+ " AND	T_PC_BALANCE_WORK.DEP_CODE = tmp.DEP_CODE " //
				+ " AND	T_PC_BALANCE_WORK.KMK_CODE = tmp.KMK_CODE " //
				+ " AND	NVL(T_PC_BALANCE_WORK.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') " //
				+ " AND	NVL(T_PC_BALANCE_WORK.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') " //
				+ " AND	NVL(T_PC_BALANCE_WORK.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') " //
				+ " AND	NVL(T_PC_BALANCE_WORK.HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') " //
				+ " AND	NVL(T_PC_BALANCE_WORK.UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') " //
				+ " ) " //
				+ " AND	ROW_TYPE = 0 ";

			DBUtil.execute(conn, sql);

			// Must run after the delete: for each key that has ROW_TYPE 1 rows but no ROW_TYPE 0
			// row left, it inserts one opening row with zero debit, credit and balance. A key
			// whose openings netted to zero but that has journal lines gets back a single zero
			// opening, while a key with neither disappears. This guarantees an opening row exists,
			// and sorts first, for every key that mapping will accumulate.
			sql = " INSERT INTO T_PC_BALANCE_WORK " //
				+ " ( " //
				+ " KAI_CODE, " //
				+ " DEP_CODE, " //
				+ " KMK_CODE, " //
				+ " HKM_CODE, " //
				+ " UKM_CODE, " //
				+ " GROUP1_CODE, " //
				+ " GROUP2_CODE, " //
				+ " GROUP3_CODE, " //
				+ " DEBIT, " //
				+ " CREDIT, " //
				+ " PREVIOUS_BALANCE, " //
				+ " ROW_TYPE " //
				+ " ) " //
				+ " SELECT " //
				+ " tmp.KAI_CODE, " //
				+ " tmp.DEP_CODE, " //
				+ " tmp.KMK_CODE, " //
				+ " tmp.HKM_CODE, " //
				+ " tmp.UKM_CODE, " //
				+ " tmp.GROUP1_CODE, " //
				+ " tmp.GROUP2_CODE, " //
				+ " tmp.GROUP3_CODE, " //
				+ " 0, " //
				+ " 0, " //
				+ " 0, " //
				+ " 0 " //
				+ " FROM " //
				+ " T_PC_BALANCE_WORK tmp " //
				+ " WHERE tmp.ROW_TYPE = 1 " //
				+ " AND	NOT EXISTS ( " //
				+ " SELECT	1 " //
				+ " FROM		T_PC_BALANCE_WORK tmp2 " //
				+ " WHERE		tmp.KAI_CODE = tmp2.KAI_CODE " //
				+ " AND		tmp.DEP_CODE = tmp2.DEP_CODE " //
				+ " AND		tmp.KMK_CODE = tmp2.KMK_CODE " //
				+ " AND		NVL(tmp.HKM_CODE, ' ') = NVL(tmp2.HKM_CODE, ' ') " //
				+ " AND		NVL(tmp.UKM_CODE, ' ') = NVL(tmp2.UKM_CODE, ' ') " //
				+ " AND		NVL(tmp.GROUP1_CODE, ' ') = NVL(tmp2.GROUP1_CODE, ' ') " //
				+ " AND		NVL(tmp.GROUP2_CODE, ' ') = NVL(tmp2.GROUP2_CODE, ' ') " //
				+ " AND		NVL(tmp.GROUP3_CODE, ' ') = NVL(tmp2.GROUP3_CODE, ' ') " //
				+ " AND		tmp2.ROW_TYPE = 0 " //
				+ " ) " //
				+ " GROUP BY " //
				+ " tmp.KAI_CODE, " //
				+ " tmp.DEP_CODE, " //
				+ " tmp.KMK_CODE, " //
				+ " tmp.HKM_CODE, " //
				+ " tmp.UKM_CODE, " //
				+ " tmp.GROUP1_CODE, " //
				+ " tmp.GROUP2_CODE, " //
				+ " tmp.GROUP3_CODE ";

			DBUtil.execute(conn, sql);

			// Outer select: the key columns plus master names, the account's debit/credit side
			// (KMK_DC_KBN) and per-line fields. Unioned rows that carry NULL codes simply get NULL
			// names through the left joins below.
			StringBuilder sb = new StringBuilder();
			sb.append(" SELECT ");
			sb.append(" tmp.DEP_CODE, ");
			sb.append(" bmn.DEP_NAME, ");
			sb.append(" bmn.DEP_NAME_S, ");
			sb.append(" tmp.KMK_CODE, ");
			sb.append(" kmk.KMK_NAME, ");
			sb.append(" kmk.KMK_NAME_S, ");
			sb.append(" tmp.HKM_CODE, ");
			sb.append(" hkm.HKM_NAME, ");
			sb.append(" hkm.HKM_NAME_S, ");
			sb.append(" tmp.UKM_CODE, ");
			sb.append(" ukm.UKM_NAME, ");
			sb.append(" ukm.UKM_NAME_S, ");
			sb.append(" tmp.GROUP1_CODE, ");
			sb.append(" tmp.GROUP2_CODE, ");
			sb.append(" tmp.GROUP3_CODE, ");
			// The three segment-name expressions come from getSegmentColumnName for each slot's
			// segment angle and are aliased GROUP1_NAME..GROUP3_NAME; they must match the joins
			// that getSegmentJoinSql adds for slots 1 to 3.
			sb.append(getSegmentColumnName(segmentConditions.get(0).getSegmentAngle())).append(" GROUP1_NAME, ");
			sb.append(getSegmentColumnName(segmentConditions.get(1).getSegmentAngle())).append(" GROUP2_NAME, ");
			sb.append(getSegmentColumnName(segmentConditions.get(2).getSegmentAngle())).append(" GROUP3_NAME, ");
			sb.append(" kmk.DC_KBN KMK_DC_KBN, ");
			sb.append(" kmk.HKM_KBN, ");
			sb.append(" tmp.DEN_DATE, ");
			sb.append(" tmp.DEN_NO, ");
			sb.append(" tmp.DC_KBN SWK_DC_KBN, ");
			sb.append(" tmp.KEIJYO_DEP_CODE SWK_DEP_CODE, ");
			sb.append(" sbmn.DEP_NAME SWK_DEP_NAME, ");
			sb.append(" sbmn.DEP_NAME_S SWK_DEP_NAME_S, ");
			sb.append(" tmp.AT_KMK_CODE, ");
			sb.append(" akmk.KMK_NAME AT_KMK_NAME, ");
			sb.append(" akmk.KMK_NAME_S AT_KMK_NAME_S, ");
			sb.append(" tmp.TRI_CODE, ");
			sb.append(" tri.TRI_NAME, ");
			sb.append(" tri.TRI_NAME_S, ");
			sb.append(" tmp.CUR_CODE, ");
			sb.append(" cur.DEC_KETA, ");
			sb.append(" tmp.DEBIT, ");
			sb.append(" tmp.CREDIT, ");
			sb.append(" tmp.PREVIOUS_BALANCE, ");
			sb.append(" tmp.DEBIT_G, ");
			sb.append(" tmp.CREDIT_G, ");
			sb.append(" tmp.GYO_TEK_CODE, ");
			sb.append(" tmp.GYO_TEK, ");
			sb.append(" tek.TEK_NAME SWK_KBN,");
			sb.append(" tmp.RATE, ");
			sb.append(" tmp.ROW_TYPE ");
			sb.append(" FROM ");
			sb.append(" ( ");

			sql = sb.toString();

			sb = new StringBuilder();
			sb.append(sql);
			// First branch: journal rows with KSN_KBN = 1, emitted as ROW_TYPE 2 so the ORDER BY
			// places them after the KSN_KBN = 0 lines of the same key.
			sb.append(" SELECT ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE, ");
			sb.append(" DEN_DATE, ");
			sb.append(" TUKIDO, ");
			sb.append(" DEN_NO, ");
			sb.append(" GYO_NO, ");
			sb.append(" DC_KBN, ");
			sb.append(" KEIJYO_DEP_CODE, ");
			sb.append(" AT_KMK_CODE, ");
			sb.append(" TRI_CODE, ");
			sb.append(" CUR_CODE, ");
			sb.append(" DEBIT, ");
			sb.append(" CREDIT, ");
			sb.append(" 0 PREVIOUS_BALANCE, ");
			sb.append(" DEBIT_G, ");
			sb.append(" CREDIT_G, ");
			sb.append(" GYO_TEK_CODE, ");
			sb.append(" GYO_TEK, ");
			sb.append(" RATE, ");
			sb.append(" 2 ROW_TYPE ");
			sb.append(" FROM ");
			sb.append(" T_PC_BALANCE_WORK ");
			sb.append(" WHERE ROW_TYPE = 1 ");
			sb.append(" AND KSN_KBN = 1");

			sql = sb.toString();

			// Second branch: journal rows with KSN_KBN = 0, kept as ROW_TYPE 1; their opening
			// balance is forced to 0 because mapping computes balances itself.
			sb = new StringBuilder();
			sb.append(sql);
			sb.append(" UNION ALL ");
			sb.append(" SELECT ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE, ");
			sb.append(" DEN_DATE, ");
			sb.append(" TUKIDO, ");
			sb.append(" DEN_NO, ");
			sb.append(" GYO_NO, ");
			sb.append(" DC_KBN, ");
			sb.append(" KEIJYO_DEP_CODE, ");
			sb.append(" AT_KMK_CODE, ");
			sb.append(" TRI_CODE, ");
			sb.append(" CUR_CODE, ");
			sb.append(" DEBIT, ");
			sb.append(" CREDIT, ");
			sb.append(" 0 PREVIOUS_BALANCE, ");
			sb.append(" DEBIT_G, ");
			sb.append(" CREDIT_G, ");
			sb.append(" GYO_TEK_CODE, ");
			sb.append(" GYO_TEK, ");
			sb.append(" RATE, ");
			sb.append(" 1 ROW_TYPE ");
			sb.append(" FROM ");
			sb.append(" T_PC_BALANCE_WORK TMP");
			sb.append(" WHERE ROW_TYPE = 1 ");
			sb.append(" AND KSN_KBN = 0");

			sql = sb.toString();

			// Third branch: one opening row per key, summing PREVIOUS_BALANCE over all departments
			// where it was booked; KEIJYO_DEP_CODE is NULL here, which getDetail uses to pick the
			// longer remark.
			sb = new StringBuilder();
			sb.append(sql);
			sb.append(" UNION ALL ");
			sb.append(" SELECT ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE, ");
			sb.append(" NULL DEN_DATE, ");
			sb.append(" NULL TUKIDO, ");
			sb.append(" NULL DEN_NO, ");
			sb.append(" NULL GYO_NO, ");
			sb.append(" NULL DC_KBN, ");
			sb.append(" NULL KEIJYO_DEP_CODE, ");
			sb.append(" NULL AT_KMK_CODE, ");
			sb.append(" NULL TRI_CODE, ");
			sb.append(" NULL CUR_CODE, ");
			sb.append(" 0 DEBIT, ");
			sb.append(" 0 CREDIT, ");
			sb.append(" SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE, ");
			sb.append(" 0 DEBIT_G, ");
			sb.append(" 0 CREDIT_G, ");
			sb.append(" NULL GYO_TEK_CODE, ");
			sb.append(" NULL GYO_TEK, ");
			sb.append(" NULL RATE, ");
			sb.append(" 0 ROW_TYPE");
			sb.append(" FROM ");
			sb.append(" T_PC_BALANCE_WORK ");
			sb.append(" WHERE ROW_TYPE = 0 ");
			sb.append(" GROUP BY ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE ");

			sql = sb.toString();

			// Fourth branch: the same openings split by booking department (KEIJYO_DEP_CODE),
			// keeping only non-zero sums. Both opening branches are ROW_TYPE 0, and within a key
			// the NULL-department total sorts according to the database's NULL ordering on
			// SWK_DEP_CODE.
			sb = new StringBuilder();
			sb.append(sql);
			sb.append(" UNION ALL ");
			sb.append(" SELECT ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE, ");
			sb.append(" NULL DEN_DATE, ");
			sb.append(" NULL TUKIDO, ");
			sb.append(" NULL DEN_NO, ");
			sb.append(" NULL GYO_NO, ");
			sb.append(" NULL DC_KBN, ");
			sb.append(" KEIJYO_DEP_CODE, ");
			sb.append(" NULL AT_KMK_CODE, ");
			sb.append(" NULL TRI_CODE, ");
			sb.append(" NULL CUR_CODE, ");
			sb.append(" 0 DEBIT, ");
			sb.append(" 0 CREDIT, ");
			sb.append(" SUM(PREVIOUS_BALANCE) PREVIOUS_BALANCE, ");
			sb.append(" 0 DEBIT_G, ");
			sb.append(" 0 CREDIT_G, ");
			sb.append(" NULL GYO_TEK_CODE, ");
			sb.append(" NULL GYO_TEK, ");
			sb.append(" NULL RATE, ");
			sb.append(" 0 ROW_TYPE");
			sb.append(" FROM ");
			sb.append(" T_PC_BALANCE_WORK ");
			sb.append(" WHERE ROW_TYPE = 0 ");
			sb.append(" GROUP BY ");
			sb.append(" KAI_CODE, ");
			sb.append(" DEP_CODE, ");
			sb.append(" KEIJYO_DEP_CODE, ");
			sb.append(" KMK_CODE, ");
			sb.append(" HKM_CODE, ");
			sb.append(" UKM_CODE, ");
			sb.append(" GROUP1_CODE, ");
			sb.append(" GROUP2_CODE, ");
			sb.append(" GROUP3_CODE ");
			sb.append(" HAVING SUM(PREVIOUS_BALANCE) <> 0");
			sql = sb.toString();
			
			// Fifth branch: one closing row per key, ROW_TYPE 3. Its balance is computed in SQL,
			// independently of mapping's running total.
			sb = new StringBuilder();
			sb.append(sql);
			sb.append(" UNION ALL ");
			sb.append(" SELECT ");
			sb.append(" tmp.KAI_CODE, ");
			sb.append(" tmp.DEP_CODE, ");
			sb.append(" tmp.KMK_CODE, ");
			sb.append(" tmp.HKM_CODE, ");
			sb.append(" tmp.UKM_CODE, ");
			sb.append(" tmp.GROUP1_CODE, ");
			sb.append(" tmp.GROUP2_CODE, ");
			sb.append(" tmp.GROUP3_CODE, ");
			sb.append(" NULL DEN_DATE, ");
			sb.append(" NULL TUKIDO, ");
			sb.append(" NULL DEN_NO, ");
			sb.append(" NULL GYO_NO, ");
			sb.append(" NULL DC_KBN, ");
			sb.append(" NULL KEIJYO_DEP_CODE, ");
			sb.append(" NULL AT_KMK_CODE, ");
			sb.append(" NULL TRI_CODE, ");
			sb.append(" NULL CUR_CODE, ");
			sb.append(" 0, ");
			sb.append(" 0, ");
			// The closing sum is the opening plus, for work-table ROW_TYPE 1 rows only, debit
			// minus credit when the item's DC_KBN is 0, and credit minus debit otherwise. For
			// example, with a debit-side item, opening 1000, debit 200 and credit 50, it gives
			// 1150. Both KSN_KBN values are included.
			sb.append(" SUM( ");
			sb.append(" CASE ");
			sb.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.PREVIOUS_BALANCE, 0) + ");
			sb.append(" CASE WHEN tmp.ROW_TYPE = 1 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ELSE 0 END ");
			sb.append(" ELSE NVL(tmp.PREVIOUS_BALANCE, 0) + ");
			sb.append(" CASE WHEN tmp.ROW_TYPE = 1 THEN NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ELSE 0 END ");
			sb.append(" END ");

			sb.append(" ), ");
			sb.append(" 0, ");
			sb.append(" 0, ");
			sb.append(" NULL GYO_TEK_CODE, ");
			sb.append(" NULL GYO_TEK, ");
			sb.append(" NULL RATE, ");
			sb.append(" 3 ROW_TYPE");
			sb.append(" FROM ");
			sb.append(" T_PC_BALANCE_WORK tmp ");
			// The side is read from KMK_MST joined with an inner join, so a work row whose item is
			// missing there adds nothing to the closing row.
			sb.append(" INNER JOIN KMK_MST kmk ");
			sb.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sb.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");

			sb.append(" GROUP BY ");
			sb.append(" tmp.KAI_CODE, ");
			sb.append(" tmp.DEP_CODE, ");
			sb.append(" tmp.KMK_CODE, ");
			sb.append(" tmp.HKM_CODE, ");
			sb.append(" tmp.UKM_CODE, ");
			sb.append(" tmp.GROUP1_CODE, ");
			sb.append(" tmp.GROUP2_CODE, ");
			sb.append(" tmp.GROUP3_CODE ");

			sql = sb.toString();
			sb = new StringBuilder();
			sb.append(sql);
			// Left joins add names; a missing master row leaves the name NULL instead of dropping
			// the ledger line. SWK_DEP_CODE and SWK_DEP_NAME come from the booking department
			// (sbmn), not from the key department.
			sb.append(" ) tmp ");
			sb.append(" LEFT OUTER JOIN PC_BMN_MST bmn ");
			sb.append(" ON	tmp.KAI_CODE = bmn.KAI_CODE ");
			sb.append(" AND	tmp.DEP_CODE = bmn.DEP_CODE ");
			sb.append(" LEFT OUTER JOIN PC_KMK_MST kmk ");
			sb.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sb.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");
			sb.append(" LEFT OUTER JOIN PC_HKM_MST hkm ");
			sb.append(" ON	tmp.KAI_CODE = hkm.KAI_CODE ");
			sb.append(" AND	tmp.KMK_CODE = hkm.KMK_CODE ");
			sb.append(" AND	tmp.HKM_CODE = hkm.HKM_CODE ");
			sb.append(" LEFT OUTER JOIN PC_UKM_MST ukm ");
			sb.append(" ON	tmp.KAI_CODE = ukm.KAI_CODE ");
			sb.append(" AND	tmp.KMK_CODE = ukm.KMK_CODE ");
			sb.append(" AND	tmp.HKM_CODE = ukm.HKM_CODE ");
			sb.append(" AND	tmp.UKM_CODE = ukm.UKM_CODE ");
			sb.append(" LEFT OUTER JOIN PC_BMN_MST sbmn ");
			sb.append(" ON	tmp.KAI_CODE = sbmn.KAI_CODE ");
			sb.append(" AND	tmp.KEIJYO_DEP_CODE = sbmn.DEP_CODE ");
			sb.append(" LEFT OUTER JOIN PC_KMK_MST akmk ");
			sb.append(" ON	tmp.KAI_CODE = akmk.KAI_CODE ");
			sb.append(" AND	tmp.AT_KMK_CODE = akmk.KMK_CODE ");
			sb.append(" LEFT OUTER JOIN PC_TRI_MST tri ");
			sb.append(" ON	tmp.KAI_CODE = tri.KAI_CODE ");
			sb.append(" AND	tmp.TRI_CODE = tri.TRI_CODE ");
			sb.append(" LEFT OUTER JOIN CUR_MST cur ");
			sb.append(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sb.append(" AND	tmp.CUR_CODE = cur.CUR_CODE ");
			sb.append(" LEFT OUTER JOIN PC_TEK_MST tek ");
			sb.append(" ON	tmp.KAI_CODE = tek.KAI_CODE ");
			sb.append(" AND	tmp.GYO_TEK_CODE = tek.TEK_CODE ");
			// The join for slot n must line up with the GROUPn_NAME expression built from the same
			// segment angle above.
			sb.append(getSegmentJoinSql(segmentConditions.get(0).getSegmentAngle(), 1));
			sb.append(getSegmentJoinSql(segmentConditions.get(1).getSegmentAngle(), 2));
			sb.append(getSegmentJoinSql(segmentConditions.get(2).getSegmentAngle(), 3));
			// The order is the contract that mapping relies on. Rows are grouped by key, and
			// within a key they run opening (0), KSN_KBN 0 lines (1), KSN_KBN 1 lines (2), then
			// the closing row (3). The CASE puts NULL dates first, then lines follow date, slip
			// and line number.
			sb.append(" ORDER BY ");
			sb.append(" tmp.DEP_CODE, ");
			sb.append(" tmp.KMK_CODE, ");
			sb.append(" tmp.HKM_CODE, ");
			sb.append(" tmp.UKM_CODE, ");
			sb.append(" tmp.GROUP1_CODE, ");
			sb.append(" tmp.GROUP2_CODE, ");
			sb.append(" tmp.GROUP3_CODE, ");
			sb.append(" tmp.ROW_TYPE, ");
			sb.append(" CASE WHEN tmp.DEN_DATE is NULL THEN 0 ELSE 1 END, tmp.DEN_DATE, ");
			sb.append(" tmp.DEN_NO, ");
			sb.append(" tmp.GYO_NO,");
			sb.append(" SWK_DC_KBN, ");
			sb.append(" SWK_DEP_CODE");

			sql = sb.toString();

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping consumes the whole result set while this connection is still open;
			// getKesiDenNoList opens a second connection during that walk.
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including SQL errors from mapping, is rethrown wrapped in TException,
			// and the connection is released in finally either way.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * ResultSetからマッピングする
	 * 
	 * @param condition
	 * @param rs
	 * @return PcGeneralLedgerBook
	 * @throws Exception
	 */
	@Override
	protected PcGeneralLedgerBook mapping(PcGeneralLedgerGetterCondition condition, ResultSet rs) throws Exception {

		PcGeneralLedgerBook book = new PcGeneralLedgerBook();

		book.setCondition(condition);

		// The page row count from the condition is passed to the book as its maximum rows; how
		// pages break is decided by PcGeneralLedgerBook.
		book.setMaxRowCount(condition.getPageRowNo());

		// Last seen key codes, compared case by case with the current row to detect a new header.
		// Group codes are not compared, so rows differing only in GROUP1..3 stay under one header.
		String depCode = null;
		String itemCode = null;
		String subItemCode = null;
		String detailItemCode = null;

		// Running balances in key and foreign currency, reset by each opening row and advanced by
		// each journal row.
		BigDecimal keyBalance = null;
		BigDecimal foreignBalance = null;

		while (rs.next()) {
			// Util.avoidNull is applied before equals so a NULL code can be compared; the first
			// row always starts a header because the remembered codes begin as null.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode) //
				|| !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode) //
				|| !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode)) {
				PcGeneralLedgerHeader header = getHeader(rs);

				book.addHeader(header);
			}

			PcGeneralLedgerDetail detail = getDetail(rs);		
			// Slip numbers are fetched only when the condition asks for them and the row carries a
			// remark code, which keeps opening and closing rows out of the per-row lookup.
			if (condition.getKesiDenNoList) {
				if (!Util.isNullOrEmpty(rs.getString("GYO_TEK_CODE"))) {
					detail.setKesiDenNoList(getKesiDenNoList(rs, condition));
				}
			}
			
			// Each opening row restarts the running balance from its own PREVIOUS_BALANCE. When a
			// key has both an all-department and per-department opening, the last one in sort
			// order is what the journal lines build on.
			if (PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType()) {
				keyBalance = detail.getBalance();
				foreignBalance = DecimalUtil.avoidNull(detail.getForeignBalance());
			}

			if (PcGeneralLedgerDetail.RowType.Detail == detail.getRowType()) {

				// When two consecutive journal rows share a remark code, the earlier row's
				// balances are cleared, so only the last row of such a run shows a balance. For
				// example, remarks A, A, B leave balances on the second A and on B only.
				PcGeneralLedgerDetail preDetail = book.getCurrentDetail();
				// 前の明細行と摘要コードが同じ場合、前の行の残高は表示しない
				if (PcGeneralLedgerDetail.RowType.Detail == preDetail.rowType) {
					if (Util.avoidNull(preDetail.getRemarkCode())
						.compareTo(Util.avoidNull(detail.getRemarkCode())) == 0) {
						preDetail.setBalance(null);
						preDetail.setForeignBalance(null);
					}
				}

				// The running total follows the item's natural side. For example, on a debit item
				// (0) starting at 1000, a 200 debit gives 1200 and a later 50 credit gives 1150;
				// on a credit item, a 200 credit raises it to 1200 instead.
				int kmkDcKbn = rs.getInt("KMK_DC_KBN");
				if (kmkDcKbn == 0) {
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getDebitAmount()))
						.subtract(DecimalUtil.avoidNull(detail.getCreditAmount()));
					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getDebitForeignAmount()))
						.subtract(DecimalUtil.avoidNull(detail.getCreditForeignAmount()));
				} else {
					keyBalance = keyBalance.add(DecimalUtil.avoidNull(detail.getCreditAmount()))
						.subtract(DecimalUtil.avoidNull(detail.getDebitAmount()));
					foreignBalance = foreignBalance.add(DecimalUtil.avoidNull(detail.getCreditForeignAmount()))
						.subtract(DecimalUtil.avoidNull(detail.getDebitForeignAmount()));
				}
				// The updated totals are written onto the current detail; book.getCurrentDetail
				// returns it on the next row, which is how the clearing above can blank it.
				detail.setBalance(keyBalance);
				detail.setForeignBalance(foreignBalance);
			}

			book.addDetail(detail);

			itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));
			detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));
		}

		// An empty book is reported as null rather than as an empty object, so callers must handle
		// null.
		if (book.isEmpty()) {
			return null;
		}

		return book;
	}

	/**
	 * Detailクラスを取得する
	 * 
	 * @param rs
	 * @return PcGeneralLedgerDetail
	 * @throws Exception
	 */
	@Override
	protected PcGeneralLedgerDetail getDetail(ResultSet rs) throws Exception {

		// Converts one joined row into a detail; the rows are fully built in SQL, so no totals are
		// computed here.
		PcGeneralLedgerDetail detail = new PcGeneralLedgerDetail();

		detail.setSlipDate(rs.getDate("DEN_DATE"));
		detail.setSlipNo(rs.getString("DEN_NO"));
		detail.setCompanyCode(rs.getString("SWK_DEP_CODE"));
		detail.setCompanyName(rs.getString("SWK_DEP_NAME"));
		detail.setOtherItemCode(rs.getString("AT_KMK_CODE"));
		detail.setOtherItemName(rs.getString("AT_KMK_NAME"));
		detail.setCustomerCode(rs.getString("TRI_CODE"));
		detail.setCustomerName(rs.getString("TRI_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// JDBC getInt returns 0 for SQL NULL, so opening and closing rows, whose DC_KBN is NULL,
		// take the debit branch. Their DEBIT is 0, which leaves the running balance unchanged.
		int dcKbn = rs.getInt("SWK_DC_KBN");
		if (dcKbn == 0) {
			detail.setDebitAmount(rs.getBigDecimal("DEBIT"));
			detail.setDebitForeignAmount(rs.getBigDecimal("DEBIT_G"));
			detail.setCreditAmount(null);
			detail.setCreditForeignAmount(null);
		} else {
			detail.setDebitAmount(null);
			detail.setDebitForeignAmount(null);
			detail.setCreditAmount(rs.getBigDecimal("CREDIT"));
			detail.setCreditForeignAmount(rs.getBigDecimal("CREDIT_G"));
		}

		// For opening rows this is the summed opening, and for closing rows it is the SQL-computed
		// closing total. For journal rows it is 0 and is replaced by mapping.
		detail.setBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
		detail.setRate(rs.getBigDecimal("RATE"));

		int rowType = rs.getInt("ROW_TYPE");

		// The row type from SQL decides the detail kind; rows 1 and 2 are mapped the same way, and
		// any other value leaves the row type unset.
		if (0 == rowType) {
			detail.setRowType(PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance);

			// An empty booking department marks the all-department opening row, whose remark gets
			// a second word appended to the one used for per-department openings.
			if (Util.isNullOrEmpty(detail.getCompanyCode())) {
				detail.setRemark(getWord("C11370") + getWord("C01899"));
			} else {
				detail.setRemark(getWord("C11370"));
			}
		} else if (1 == rowType) {
			detail.setRowType(PcGeneralLedgerDetail.RowType.Detail);
			detail.setRemarkCode(rs.getString("GYO_TEK_CODE"));
			detail.setRemark(rs.getString("GYO_TEK"));
			detail.setSwkKbnName(rs.getString("SWK_KBN"));
		} else if (2 == rowType) {
			detail.setRowType(PcGeneralLedgerDetail.RowType.Detail);
			detail.setRemarkCode(rs.getString("GYO_TEK_CODE"));
			detail.setRemark(rs.getString("GYO_TEK"));
			detail.setSwkKbnName(rs.getString("SWK_KBN"));
		} else if (3 == rowType) {
			// Closing rows keep only the SQL balance and a fixed remark word; amounts stay as set
			// by the debit branch above.
			detail.setRowType(PcGeneralLedgerDetail.RowType.KeyCurrencyBalance);
			detail.setRemark(getWord("C01802"));
		}

		return detail;
	}
	
	/**
	 * Cache of remark categories keyed by remark code. It lives as long as this instance, so
	 * categories loaded once are reused across rows and across calls.
	 */
	protected Map<String, PcCategory> categMap = new TreeMap<String, PcCategory>();
	
	/**
	 * Returns the distinct slip numbers joined by commas, e.g. "A1,A2,B3", or an empty string when
	 * the category is not ERASE or nothing matches.
	 */
	private String getKesiDenNoList(ResultSet rs, PcGeneralLedgerGetterCondition condition) throws TException,
			SQLException {
		StringBuffer slipNoList = new StringBuffer();

		PcCategoryManager categoryManager = (PcCategoryManager) getComponent(PcCategoryManager.class);

		// Categories are loaded on first use through PcCategoryManager with no validity-term
		// filter, and the first result is cached.
		PcCategory category = categMap.get(rs.getString("GYO_TEK_CODE"));
		if (category == null && !Util.isNullOrEmpty(rs.getString("GYO_TEK_CODE"))) {
			PcCategorySearchCondition categCondition = new PcCategorySearchCondition();
			categCondition.setCompanyCode(condition.getCompany().getCode());
			categCondition.setCode(rs.getString("GYO_TEK_CODE"));
			categCondition.setValidTerm(null);

			category = categoryManager.get(categCondition).get(0);

			categMap.put(rs.getString("GYO_TEK_CODE"), category);
		}

		if (category.getCategory() == Category.ERASE) {
			// A separate connection is opened for each qualifying row and closed in finally.
			Connection conn = DBUtil.getConnection();
			try {
				SQLCreator sql = new SQLCreator();
				sql.add("SELECT");
				sql.add(" DISTINCT SWK_DEN_NO");
				sql.add("FROM PC_SWK_DTL swk");
				// The search is narrowed to the same company, booking department, customer and
				// item as the ledger row, within the condition's date range and with SWK_KSN_KBN =
				// 0.
				sql.add("WHERE KAI_CODE = ?", condition.getCompany().getCode());
				sql.add("AND swk.SWK_DEP_CODE = ?", rs.getString("SWK_DEP_CODE"));
				sql.add("AND swk.SWK_TRI_CODE = ?", rs.getString("TRI_CODE"));
				sql.add("AND swk.SWK_DEN_DATE >= ?", condition.getDateFrom());
				sql.add("AND swk.SWK_DEN_DATE <= ?", condition.getDateTo());
				sql.add("AND swk.SWK_KMK_CODE = ?", rs.getString("KMK_CODE"));
				sql.add("AND swk.SWK_KSN_KBN = 0");
				// Sub-item and detail-item filters are added only when the row has those codes;
				// otherwise every sub-item or detail item matches.
				if(!Util.isNullOrEmpty(rs.getString("HKM_CODE"))){
					sql.add("AND swk.SWK_HKM_CODE = ?", rs.getString("HKM_CODE"));
				}
				if(!Util.isNullOrEmpty(rs.getString("UKM_CODE"))){
					sql.add("AND swk.SWK_UKM_CODE = ?", rs.getString("UKM_CODE"));
				}

				// The account book selects the adjustment kinds searched, and any other book value
				// adds no filter.
				if (AccountBook.OWN == condition.getAccountBook()) {
					sql.add(" AND	swk.SWK_ADJ_KBN IN (0, 1) ");
				} else if (AccountBook.IFRS == condition.getAccountBook()) {
					sql.add(" AND	swk.SWK_ADJ_KBN IN (0, 2) ");
				}
				// The currency type selects book number 1 or 2, and any other type leaves both
				// books in the search.
				if (CurrencyType.KEY == condition.getCurrencyType()) {
					sql.add(" AND	swk.SWK_BOOK_NO = 1 ");
				} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
					sql.add(" AND	swk.SWK_BOOK_NO = 2 ");
				}

				sql.add("ORDER BY SWK_DEN_NO");
				
				Statement statement = DBUtil.getStatement(conn);
				ResultSet rsSwk = DBUtil.select(statement, sql);
				// Rows arrive sorted by slip number, so the joined list is in ascending order with
				// no leading comma.
				while (rsSwk.next()) {
					if (slipNoList.length() == 0) {
						slipNoList.append(rsSwk.getString("SWK_DEN_NO"));
					} else {
						slipNoList.append(("," + rsSwk.getString("SWK_DEN_NO")));
					}
				}
				DBUtil.close(rsSwk);
				DBUtil.close(statement);
			} catch (Exception e) {
				throw new TException(e);
			} finally {
				DBUtil.close(conn);
			}
		}
		return slipNoList.toString();
	}
}
