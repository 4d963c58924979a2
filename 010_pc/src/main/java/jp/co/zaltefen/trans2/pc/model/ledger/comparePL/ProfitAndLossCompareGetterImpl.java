/*
 * Builds a profit-and-loss comparison book by department and up to three segment axes, setting a
 * period's amounts beside those of the same period one year earlier. get() empties the work table
 * T_PC0100 and runs BalanceGetter for the current period. It inserts signed sums from
 * T_PC_BALANCE_WORK into the current-year columns, then does the same for the prior year into the
 * PRE_ columns. A final grouped SELECT adds the two row sets together and joins master names, and
 * mapping() turns the ordered rows into headers and details. Every step uses one connection and
 * relies on this order, because each INSERT reads the work table that the setBalance call just
 * before it filled.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.comparePL;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareDetail.RowType;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 部門別損益比較Getter
 * 
 */
public class ProfitAndLossCompareGetterImpl extends TModel implements ProfitAndLossCompareGetter {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareGetterCondition)
	 */
	public ProfitAndLossCompareBook get(ProfitAndLossCompareGetterCondition condition) throws TException {

		// One connection carries the DELETE, both INSERTs and the SELECT, so the work-table rows
		// written earlier are visible to the later statements. It is closed in the finally block
		// whatever happens.
		Connection conn = DBUtil.getConnection();

		ProfitAndLossCompareBook book = null;

		try {

			// 一時テーブルを削除する
			String sql = " DELETE FROM T_PC0100 ";
			// The DELETE has no WHERE clause, so the whole work table is emptied; rows left from
			// an earlier run would otherwise be summed into this report.
			DBUtil.execute(conn, sql);

			// BalanceGetterCondition の値を作成する
			// 設定月に対しての部門別残高・集計の取得条件
			BalanceGetterCondition bgc = toBalanceGetterCondition(condition);

			// BalanceGetter
			// 当月
			BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
			// Fills balances for the current period, with the dates already widened to whole
			// months by toBalanceGetterCondition.
			bg.setBalance(bgc);

			// Current-period rows put their values in OCCUR and BALANCE and a literal 0 in
			// PRE_OCCUR, PRE_BALANCE and ROW_TYPE. The sign follows kmk.DC_KBN: 0 gives debit
			// minus credit, and any other value gives credit minus debit, e.g. debit 100 and
			// credit 300 give 200. BALANCE also adds PREVIOUS_BALANCE. Only items with KMK_SHU '1'
			// that have a PC_KMK_SUM_MST row for the chosen organization code with HYJ_KBN = 1 are
			// kept. NVL turns missing amounts into 0.
			sql = new StringBuilder() //
			.append(" INSERT INTO T_PC0100 ( ") //
			.append("  KAI_CODE, ") //
			.append("  DEP_CODE, ") //
			.append("  GROUP1_CODE, ") //
			.append("  GROUP2_CODE, ") //
			.append("  GROUP3_CODE, ") //
			.append("  KMK_CODE, ") //
			.append("  HKM_CODE, ") //
			.append("  UKM_CODE, ") //
			.append("  OCCUR, ") //
			.append("  PRE_OCCUR, ") //
			.append("  BALANCE, ") //
			.append("  PRE_BALANCE, ") //
			.append("  ROW_TYPE ") //
			.append(" ) ").append(" SELECT ") //
			.append("  tmp.KAI_CODE, ") //
			.append("  tmp.DEP_CODE, ") //
			.append("  tmp.GROUP1_CODE, ") //
			.append("  tmp.GROUP2_CODE, ") //
			.append("  tmp.GROUP3_CODE, ") //
			.append("  tmp.KMK_CODE, ") //
			.append("  tmp.HKM_CODE, ") //
			.append("  tmp.UKM_CODE, ") //
			.append("  SUM(CASE ") //
			.append("  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
			.append("  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
			.append("  END), ").append("  0, ") //
			.append("  SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ") //
			.append("  CASE ") //
			.append("  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
			.append("  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
			.append("  END), ").append("  0, ") //
			.append("  0 ") //
			.append(" FROM ") //
			// 部門別残高・集計
			.append("  T_PC_BALANCE_WORK tmp ") //
			// 事業計画書科目マスター
			.append("  INNER JOIN PC_KMK_SUM_MST kmksum ")
			.append(" ON	tmp.KAI_CODE = kmksum.KAI_CODE AND ")
			.append("	tmp.KMK_CODE = kmksum.KMK_CODE ") //
			.append(" AND	kmksum.KMT_CODE = ")
			.append(SQLUtil.getParam(condition.getPcItemOrganization().getCode())) // 事業計画書組織コード
			.append(" AND	kmksum.HYJ_KBN = 1 ") //
			// 科目マスター
			.append(" INNER JOIN PC_KMK_MST kmk ") //
			.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ") //
			.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ") //
			.append(" AND	kmk.KMK_SHU = '1' ") //
			.append(" GROUP BY ") //
			.append(" tmp.KAI_CODE, ") //
			.append(" tmp.DEP_CODE, ") //
			.append(" tmp.GROUP1_CODE, ") //
			.append(" tmp.GROUP2_CODE, ") //
			.append(" tmp.GROUP3_CODE, ") //
			.append(" tmp.KMK_CODE, ") //
			.append(" tmp.HKM_CODE, ") //
			.append(" tmp.UKM_CODE ") //
			.toString();

			DBUtil.execute(conn, sql);

			// 前年度月分
			bgc.setDateFrom(DateUtil.addYear(bgc.getDateFrom(), -1));
			// The same bgc is moved back one year in place; getLastDate is applied again after the
			// shift, as it was when the end date was first built.
			bgc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(bgc.getDateTo(), -1)));

			// The reused BalanceGetter now runs for the prior-year period; the current-period rows
			// are already copied into T_PC0100.
			bg.setBalance(bgc);

			// Same query as the first INSERT but with the columns swapped: sums go to PRE_OCCUR
			// and PRE_BALANCE and the current columns get 0. A key present in both years therefore
			// has two rows in T_PC0100, which the final SELECT adds into one.
			sql = new StringBuilder() //
			.append(" INSERT INTO T_PC0100 ( ") //
			.append("  KAI_CODE, ") //
			.append("  DEP_CODE, ") //
			.append("  GROUP1_CODE, ") //
			.append("  GROUP2_CODE, ") //
			.append("  GROUP3_CODE, ") //
			.append("  KMK_CODE, ") //
			.append("  HKM_CODE, ") //
			.append("  UKM_CODE, ") //
			.append("  OCCUR, ") //
			.append("  PRE_OCCUR, ") //
			.append("  BALANCE, ") //
			.append("  PRE_BALANCE, ") //
			.append("  ROW_TYPE ") //
			.append(" ) ").append(" SELECT ") //
			.append("  tmp.KAI_CODE, ") //
			.append("  tmp.DEP_CODE, ") //
			.append("  tmp.GROUP1_CODE, ") //
			.append("  tmp.GROUP2_CODE, ") //
			.append("  tmp.GROUP3_CODE, ") //
			.append("  tmp.KMK_CODE, ") //
			.append("  tmp.HKM_CODE, ") //
			.append("  tmp.UKM_CODE, ") //
			.append("  0, ").append("  SUM(CASE ") //
			.append("  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
			.append("  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
			.append("  END), ").append("  0, ") //
			.append("  SUM(NVL(tmp.PREVIOUS_BALANCE, 0) + ") //
			.append("  CASE ") //
			.append("  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ") //
			.append("  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ") //
			.append("  END), ").append("  0 ") //
			.append(" FROM ") //
			// 部門別残高・集計
			.append("  T_PC_BALANCE_WORK tmp ") //
			// 事業計画書科目マスター
			.append("  INNER JOIN PC_KMK_SUM_MST kmksum ") //
			.append(" ON	tmp.KAI_CODE = kmksum.KAI_CODE ")
			.append("	AND	tmp.KMK_CODE = kmksum.KMK_CODE ") //
			.append(" AND	kmksum.KMT_CODE = ")
			.append(SQLUtil.getParam(condition.getPcItemOrganization().getCode())) // 事業計画書組織コード
			.append(" AND	kmksum.HYJ_KBN = 1 ") //
			// 科目マスター
			.append(" INNER JOIN PC_KMK_MST kmk ") //
			.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ") //
			.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ") //
			.append(" AND	kmk.KMK_SHU = '1' ") //
			.append(" GROUP BY ") //
			.append(" tmp.KAI_CODE, ") //
			.append(" tmp.DEP_CODE, ") //
			.append(" tmp.GROUP1_CODE, ") //
			.append(" tmp.GROUP2_CODE, ") //
			.append(" tmp.GROUP3_CODE, ") //
			.append(" tmp.KMK_CODE, ") //
			.append(" tmp.HKM_CODE, ") //
			.append(" tmp.UKM_CODE ") //
			.toString();

			DBUtil.execute(conn, sql);

			// Sums the current and prior-year rows per key and looks up department, sub-item,
			// breakdown-item, currency and segment names through LEFT OUTER joins, so a missing
			// master row gives a null name but keeps the amounts. It reads entries 0 to 2 of
			// getSegmentAngleSearchConditions, so that list needs at least three entries. Each
			// segment name expression appears in both SELECT and GROUP BY from the same call, so
			// the two stay equal. HAVING drops keys whose four sums are all zero. The ORDER BY
			// CASE terms put a null HKM_CODE or UKM_CODE first, so an item row comes before its
			// sub-item rows and a sub-item row before its breakdown rows. The ordering by
			// department and groups keeps each key block together for mapping().
			sql = new StringBuilder() //
			.append(" SELECT ").append("  tmp.KAI_CODE, ") //
			.append("  tmp.DEP_CODE, ") //
			.append("  bmn.DEP_NAME, ") //
			.append("  tmp.GROUP1_CODE, ") //
			.append("  tmp.GROUP2_CODE, ") //
			.append("  tmp.GROUP3_CODE, ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle())) //
			.append(" GROUP1_NAME, ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle())) //
			.append(" GROUP2_NAME, ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle())) //
			.append(" GROUP3_NAME, ") //
			.append(" kmksum.KMK_CODE, ") // 科目コード
			.append(" kmksum.KOK_NAME KMK_NAME, ") //
			.append(" tmp.HKM_CODE, ") // 補助科目コード
			.append(" hkm.HKM_NAME, ") // 補助科目名称
			.append(" tmp.UKM_CODE, ") // 内訳科目コード
			.append(" ukm.UKM_NAME, ") // 内訳科目名称
			.append(" SUM(OCCUR) OCCUR, ") //
			.append(" SUM(PRE_OCCUR) PRE_OCCUR, ") //
			.append(" SUM(BALANCE) BALANCE, ") //
			.append(" SUM(PRE_BALANCE) PRE_BALANCE, ") //
			.append(" tmp.CUR_CODE, ") // 通貨コード
			.append(" cur.DEC_KETA, ") // 小数点桁数
			.append(" tmp.ROW_TYPE ") //
			.append(" FROM ") //
			.append(" T_PC0100 tmp ") //
			// 事業計画書科目マスター
			.append(" INNER JOIN PC_KMK_SUM_MST kmksum ") //
			.append(" ON	tmp.KAI_CODE = kmksum.KAI_CODE") //
			.append(" AND	tmp.KMK_CODE = kmksum.KMK_CODE ") //
			.append(" AND	kmksum.KMT_CODE = ").append(
					SQLUtil.getParam(condition.getPcItemOrganization().getCode())) // 事業計画書組織コード
			.append(" AND	kmksum.HYJ_KBN = 1 ") //
			// 部門マスター
			.append(" LEFT OUTER JOIN PC_BMN_MST bmn ") //
			.append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ") //
			.append(" AND 	tmp.DEP_CODE = bmn.DEP_CODE ") //
			// 通貨マスター
			.append(" LEFT OUTER JOIN CUR_MST cur ") //
			.append(" ON	tmp.KAI_CODE = cur.KAI_CODE ") //
			.append(" AND	tmp.CUR_CODE = cur.CUR_CODE ") //
			// 補助科目マスタ
			.append(" LEFT OUTER JOIN PC_HKM_MST hkm ") //
			.append(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ") //
			.append(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ") //
			.append(" AND	tmp.HKM_CODE = hkm.HKM_CODE ") //
			// 内訳科目マスター
			.append(" LEFT OUTER JOIN PC_UKM_MST ukm ") //
			.append(" ON	tmp.KAI_CODE = ukm.KAI_CODE ") //
			.append(" AND	tmp.KMK_CODE = ukm.KMK_CODE ") //
			.append(" AND	tmp.HKM_CODE = ukm.HKM_CODE ") //
			.append(" AND	tmp.UKM_CODE = ukm.UKM_CODE ") //
			.append(
					getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle(),
							1))
			.append(
					getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle(),
							2))
			.append(
					getSegmentJoinSql(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle(),
							3))
			.append(" GROUP BY  ") //
			.append(" tmp.KAI_CODE, ") // 会社コード
			.append(" tmp.DEP_CODE, ") // 部門コード
			.append(" bmn.DEP_NAME, ") //
			.append(" tmp.GROUP1_CODE, ") // 管理項目１から３
			.append(" tmp.GROUP2_CODE, ") //
			.append(" tmp.GROUP3_CODE, ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle())) //
			.append(", ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle())) //
			.append(", ") //
			.append(getSegmentColumnName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle())) //
			.append(", ") //
			.append(" kmksum.KMK_CODE, ") // 事業計画書科目コード
			.append(" kmksum.KOK_NAME, ") // 事業計画書科目名
			.append(" tmp.HKM_CODE, ") // 補助科目コード
			.append(" hkm.HKM_NAME, ") // 補助科目名
			.append(" tmp.UKM_CODE, ") // 内訳科目コード
			.append(" ukm.UKM_NAME, ") // 内訳科目名
			.append(" kmksum.ODR, ") //
			.append(" tmp.CUR_CODE, ") //
			.append(" cur.DEC_KETA, ") //
			.append(" tmp.ROW_TYPE ") // 対象区分
			.append(" HAVING	SUM(OCCUR) <> 0 ") //
			.append(" OR		SUM(PRE_OCCUR) <> 0 ") //
			.append(" OR		SUM(BALANCE) <> 0 ") //
			.append(" OR		SUM(PRE_BALANCE) <> 0 ") //
			.append(" ORDER BY  ") //
			.append(" tmp.DEP_CODE, ") // 部門コード
			.append(" tmp.GROUP1_CODE, ") // 管理項目１から３
			.append(" tmp.GROUP2_CODE, ") //
			.append(" tmp.GROUP3_CODE, ") //
			.append(" kmksum.ODR, ") // 出力順コード
			.append(" kmksum.KMK_CODE, ") // 事業計画書科目コード
			.append(" CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ") //
			.append(" tmp.HKM_CODE, ") // 補助科目コード
			.append(" CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ") //
			.append(" tmp.UKM_CODE, ") // 内訳科目コード
			.append(" tmp.ROW_TYPE ") // 種別
			.toString(); //

			Statement statement = DBUtil.getStatement(conn);
			// The statement is built as a plain string; the organization code is placed into it
			// through SQLUtil.getParam.
			ResultSet rs = DBUtil.select(statement, sql);

			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including SQL errors from the DELETE or INSERTs, is wrapped in
			// TException, so the book built so far is never returned.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * セグメント名称を取得する
	 * 
	 * @param managementAngle
	 * @return 文字列
	 */
	protected String getSegmentColumnName(SegmentAngle managementAngle) {

		// Gives the SELECT expression for one axis. The aliases gbmn, gtri and gknr1 to gknr3
		// match the joins added by getSegmentJoinSql. NONE gives the literal NULL, so GROUPn_NAME
		// still exists and reads as null.
		if (SegmentAngle.NONE == managementAngle) {
			return "NULL";
		} else if (SegmentAngle.DEPARTMENT == managementAngle) {
			return "gbmn.DEP_NAME";
		} else if (SegmentAngle.CUSTOMER == managementAngle) {
			return "gtri.TRI_NAME";
		} else if (SegmentAngle.SEGMENT1 == managementAngle) {
			return "gknr1.KNR_NAME_1";
		} else if (SegmentAngle.SEGMENT2 == managementAngle) {
			return "gknr2.KNR_NAME_2";
		} else if (SegmentAngle.SEGMENT3 == managementAngle) {
			return "gknr3.KNR_NAME_3";
		}

		return "";
	}
	
	/**
	 * セグメント関係のJOIN文を取得する
	 * 
	 * @param segmentAngle
	 * @param index
	 * @return 文字列
	 */
	protected String getSegmentJoinSql(SegmentAngle segmentAngle, int index) {
		// Gives the LEFT OUTER JOIN for one axis; index 1 to 3 picks the GROUPn_CODE column it
		// joins on. For example, CUSTOMER with index 2 yields "AND tmp.GROUP2_CODE =
		// gtri.TRI_CODE".
		if (SegmentAngle.NONE == segmentAngle) {
			
			// With NONE no join is needed, because the name column is the literal NULL.
			return "";
			
		} else if (SegmentAngle.DEPARTMENT == segmentAngle) {
			
			// The department join matches on DEP_CODE and takes no part of index into account.
			return " LEFT OUTER JOIN PC_BMN_MST gbmn " //
			+ " ON	tmp.KAI_CODE = gbmn.KAI_CODE " //
			+ " AND	tmp.DEP_CODE = gbmn.DEP_CODE ";
			
		} else if (SegmentAngle.CUSTOMER == segmentAngle) {
			
			return new StringBuilder() //
			.append(" LEFT OUTER JOIN PC_TRI_MST gtri ") //
			.append(" ON	tmp.KAI_CODE = gtri.KAI_CODE ") //
			.append(" AND	tmp.GROUP")
			.append(Integer.toString(index))
			.append("_CODE = gtri.TRI_CODE ") //
			.toString();
			
		} else if (SegmentAngle.SEGMENT1 == segmentAngle) {
			
			return new StringBuilder() //
			.append(" LEFT OUTER JOIN PC_SET1_MST gknr1 ") //
			.append(" ON	tmp.KAI_CODE = gknr1.KAI_CODE ") //
			.append(" AND	tmp.GROUP")
			.append(Integer.toString(index))
			.append("_CODE = gknr1.KNR_CODE_1 ") //
			.toString();
			
		} else if (SegmentAngle.SEGMENT2 == segmentAngle) {
			
			return new StringBuilder() //
			.append(" LEFT OUTER JOIN PC_SET2_MST gknr2 ") //
			.append(" ON	tmp.KAI_CODE = gknr2.KAI_CODE ") //
			.append(" AND	tmp.GROUP")
			.append(Integer.toString(index))
			.append("_CODE = gknr2.KNR_CODE_2 ") //
			.toString();
			
		} else if (SegmentAngle.SEGMENT3 == segmentAngle) {
			
			return new StringBuilder() //
			.append(" LEFT OUTER JOIN PC_SET3_MST gknr3 ") //
			.append(" ON	tmp.KAI_CODE = gknr3.KAI_CODE ") //
			.append(" AND	tmp.GROUP")
			.append(Integer.toString(index))
			.append("_CODE = gknr3.KNR_CODE_3 ") //
			.toString();
			
		}
		
		return "";
	}

	/**
	 * ProfitAndLossCompareGetterCondition　を　BalanceGetterConditionに変換する
	 * 
	 * @param condition
	 * @return 値オブジェクト
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(ProfitAndLossCompareGetterCondition condition) {

		// Dates are widened to whole months: the start becomes the first day of the start month
		// and the end the last day of the end month. The other fields are handed over by
		// reference, so bgc and condition share the same segment list and objects.
		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());
		bgc.setPcAccountConfig(condition.getPcAccountConfig());
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setPcItemOrganization(condition.getPcItemOrganization());
		bgc.setSegmentAngleSearchConditions(condition.getSegmentAngleSearchConditions());
		bgc.setConSwk(condition.isConSwk());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		// Item summing is always turned on for this report, whatever the caller's condition holds.
		bgc.setItemSum(true);

		return bgc;
	}

	/**
	 * マッピング処理
	 * 
	 * @param condition
	 * @param rs
	 * @return 値オブジェクト
	 * @throws Exception
	 */
	protected ProfitAndLossCompareBook mapping(ProfitAndLossCompareGetterCondition condition, ResultSet rs)
	throws Exception {

		// Rows must arrive sorted by department and the three group codes; the header break below
		// compares each row only with the row before it.
		ProfitAndLossCompareBook book = new ProfitAndLossCompareBook();
		book.setCondition(condition);
		// 0の場合はページキーブレイク無し
		book.setMaxRowCount(condition.getPageRowNo());

		// A page row count of 0 keeps the limit at 0, which means no page break. Otherwise one row
		// is taken off for each axis after the first, with the third axis checked first: 40 rows
		// with three axes gives 38, and with two axes gives 39.
		if (condition.getPageRowNo() != 0) {

			// ページ最大行数
			if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2)
					.getSegmentAngle()) {
				// 第３軸が指定されている場合
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(
					1).getSegmentAngle()) {
				// 第３軸が指定されていない場合、第２軸が指定されている場合
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// 部門コード
		String depCode = null;
		// セグメントコード
		String group1Code = null;
		String group2Code = null;
		// The keys start as null, so the comparison in the loop fails on the first row and that
		// row opens a header.
		String group3Code = null;

		while (rs.next()) {

			// Both sides pass through Util.avoidNullNT, so the stored keys and the keys just read
			// are compared in the same form. A change in any one of the four codes starts a new
			// block.
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
					|| !Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
					|| !Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code)
					|| !Util.avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code)) {

				// 部門コードまたはセグメントコードが変わったときのみヘッダー行を追加する
				// ヘッダー
				ProfitAndLossCompareHeader header = getHeader(rs);
				// The header is added before the detail of the same row, so each block's detail
				// lines follow its header.
				book.addHeader(header);
			}

			ProfitAndLossCompareDetail detail = getDetail(rs);

			book.addDetail(detail);

			// キー項目の値をセットする。
			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
			// The keys are saved only after the detail is added, so the next row is compared with
			// this one.
			group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));

		}

		return book;
	}

	/**
	 * 値オブジェクト作成処理 ヘッダー
	 * 
	 * @param rs
	 * @return ヘッダ値
	 * @throws Exception
	 */
	protected ProfitAndLossCompareHeader getHeader(ResultSet rs) throws Exception {

		// Names may be null when the master row is missing or when the axis is NONE, because the
		// SELECT then reads a literal NULL.
		ProfitAndLossCompareHeader header = new ProfitAndLossCompareHeader();

		// 部門
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		// 第1軸
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		// 第2軸
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		// 第3軸
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));
		
		return header;
	}

	/**
	 * Detail作成処理
	 * 
	 * @param rs
	 * @return 詳細行
	 * @throws Exception
	 */
	protected ProfitAndLossCompareDetail getDetail(ResultSet rs) throws Exception {

		// The row type is taken from the most specific code that is present: a breakdown code
		// gives DetailItem, otherwise a sub-item code gives SubItem, and if neither is present the
		// row is an Item.
		ProfitAndLossCompareDetail detail = new ProfitAndLossCompareDetail();

		//タイプ
		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
			//内訳科目
			detail.setRowType(RowType.DetailItem);
		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
			// 補助科目
			detail.setRowType(RowType.SubItem);
		} else {
			// 科目
			detail.setRowType(RowType.Item);
		}

		//勘定科目
		detail.setItemCode(rs.getString("KMK_CODE"));
		// KMK_NAME is kmksum.KOK_NAME, the name from the plan item master, aliased in the SELECT.
		detail.setItemName(rs.getString("KMK_NAME"));

		//補助科目
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));

		//内訳科目
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		//通貨
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// getInt returns 0 when DEC_KETA is SQL NULL, which happens when the currency join finds
		// no row.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		//実績
		detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));		//前年
		detail.setOccur(rs.getBigDecimal("OCCUR"));				//当月
		detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));	//前年累計
		// These four values are sums of NVL-wrapped amounts, so the subtractions below get
		// numbers, not nulls.
		detail.setBalance(rs.getBigDecimal("BALANCE"));			//累計

		//前年比較
		// 月間比較
		detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur()));
		// The rate is shown only when the prior-year month is non-zero; otherwise occurDifPer is
		// left unset. It is the current amount as a percentage of the prior one, not the change.
		// For example, 150 against 120 gives 1.25 at ten places, times 100 and rounded to 0 places
		// gives 125, while occurDif is 30.
		if (!DecimalUtil.isNullOrZero(detail.getPreOccur())) {
			detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur().divide(detail.getPreOccur(), 10, BigDecimal.ROUND_HALF_UP).multiply(
					DecimalUtil.HUNDRED), 0));
		}
		// 累計比較
		detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance()));
		if (!DecimalUtil.isNullOrZero(detail.getPreBalance())) {
			// The cumulative rate is worked out the same way; a sign change carries through, e.g.
			// -50 against 200 gives -0.25, and so -25.
			detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance().divide(detail.getPreBalance(), 10, BigDecimal.ROUND_HALF_UP).multiply(
					DecimalUtil.HUNDRED), 0));
		}

		return detail;
	}

}
