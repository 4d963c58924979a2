/*
 * Builds the segment management report in two steps. get first runs the balance aggregation
 * through BalanceGetter with a condition copied from the caller's condition. It then runs one SQL
 * query over T_PC_BALANCE_WORK joined to the account, department, sub-account and segment masters.
 * mapping walks the ordered rows, adding a header to the book each time the department or group
 * codes change and a detail for every row. The query reads the work table, which is why get always
 * aggregates before it builds the book.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.segment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * パワーコラボ 管理資料抽出
 */
public class PcSegmentInfoGetterImpl extends TModel implements PcSegmentInfoGetter {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.segment.PcSegmentInfoGetterCondition)
	 */
	@Override
	public PcSegmentInfoBook get(PcSegmentInfoGetterCondition condition) throws TException {

		// 集計
		setData(condition);

		// 表示データ
		PcSegmentInfoBook book = getBook(condition);

		return book;
	}

	/**
	 * 残高を集計します。
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void setData(PcSegmentInfoGetterCondition condition) throws TException {

		// The same condition object drives both steps, so the aggregation and the later query
		// cover the same company, period and segment angles.
		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		// BalanceGetter is obtained through getComponent, not constructed here, and setBalance
		// returns nothing; its effect is left for getBook's query to read.
		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
		bg.setBalance(bgc);
	}

	/**
	 * 残高抽出条件取得
	 * 
	 * @param condition 管理資料
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(PcSegmentInfoGetterCondition condition) {
		// Copies the caller's condition field by field into a fresh BalanceGetterCondition, so the
		// aggregation never writes back into the caller's object.
		BalanceGetterCondition bgc = new BalanceGetterCondition();

		bgc.setCompany(condition.getCompany());

		bgc.setPcAccountConfig(condition.getPcAccountConfig());

		// 期の初日 - 期の最終日
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		// dateFrom goes through DateUtil.getFirstDate and dateTo through DateUtil.getLastDate,
		// widening the requested range to whole periods before aggregation.
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setPcItemOrganization(condition.getPcItemOrganization());
		bgc.setSegmentAngleSearchConditions(condition.getSegmentAngleSearchConditions());
		bgc.setConSwk(condition.isConSwk());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());

		// Summing by item is switched on unconditionally here; the caller's condition has no field
		// that controls it.
		bgc.setItemSum(true);

		return bgc;
	}

	/**
	 * 表示データを取得します。
	 * 
	 * @param condition 条件
	 * @return Book
	 * @throws TException
	 */
	protected PcSegmentInfoBook getBook(PcSegmentInfoGetterCondition condition) throws TException {

		// The connection is closed in the finally block whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		PcSegmentInfoBook book = null;
		try {
			// Preconditions: the condition must hold at least three segment angle conditions
			// (indexes 0 to 2 are read), and company and pcItemOrganization must be non-null.
			// tmpBmn is joined to the account summary on KAI_CODE only, so every displayed account
			// is paired with every department and group combination in the work table. The
			// balances subquery tmp is then left-joined, so pairs without balances still appear
			// with NVL giving zero amounts. Inside tmp, OCCUR is signed by DC_KBN: with debit 500
			// and credit 200, DC_KBN 0 gives 300 and any other value gives -300. Group codes are
			// compared through NVL(..., ' ') so two null codes match.
			String sql = " SELECT " //
				+ " kmksum.KAI_CODE, " //
				+ " tmpBmn.DEP_CODE, " //
				+ " bmn.DEP_NAME, " //
				+ " bmn.DEP_NAME_S, " //
				+ " tmpBmn.GROUP1_CODE, " //
				+ " tmpBmn.GROUP2_CODE, " //
				+ " tmpBmn.GROUP3_CODE, " //
				+ getManagementColumnName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle())
				+ " GROUP1_NAME, " //
				+ getManagementColumnName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle())
				+ " GROUP2_NAME, " //
				+ getManagementColumnName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle())
				+ " GROUP3_NAME, " //
				+ " NULL GROUP1_NAME," //
				+ " NULL GROUP2_NAME," //
				+ " NULL GROUP3_NAME," //
				+ " kmksum.KMK_CODE, " //
				+ " kmksum.KOK_NAME KMK_NAME, " //
				+ " tmp.HKM_CODE, " //
				+ " hkm.HKM_NAME, " //
				+ " hkm.HKM_NAME_S, " //
				+ " tmp.UKM_CODE, " //
				+ " ukm.UKM_NAME, " //
				+ " ukm.UKM_NAME_S, " //
				+ " tmp.CUR_CODE, " //
				+ " cur.DEC_KETA, " //
				+ " NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, " //
				+ " NVL(tmp.DEBIT, 0) DEBIT, " //
				+ " NVL(tmp.CREDIT, 0) CREDIT, " //
				+ " NVL(tmp.OCCUR, 0) OCCUR, " //
				+ " tmp.ROW_TYPE " //
				+ " FROM " //
				+ " PC_KMK_SUM_MST kmksum " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON	kmksum.KAI_CODE = kmk.KAI_CODE " //
				+ " AND	kmksum.KMK_CODE = kmk.KMK_CODE " //

				+ " INNER JOIN ( " //
				+ " SELECT " //
				+ " KAI_CODE, " //
				+ " DEP_CODE, " //
				+ " GROUP1_CODE, " //
				+ " GROUP2_CODE, " //
				+ " GROUP3_CODE " //
				+ " FROM " //
				+ " T_PC_BALANCE_WORK " //
				+ " GROUP BY " //
				+ " KAI_CODE, " //
				+ " DEP_CODE, " //
				+ " GROUP1_CODE, " //
				+ " GROUP2_CODE, " //
				+ " GROUP3_CODE " //
				+ " ) tmpBmn " //
				+ " ON	kmksum.KAI_CODE = tmpBmn.KAI_CODE " //
				+ " LEFT OUTER JOIN " //
				+ " ( " //
				+ " SELECT " //
				+ " tmp.KAI_CODE, " //
				+ " tmp.DEP_CODE, " //
				+ " tmp.GROUP1_CODE, " //
				+ " tmp.GROUP2_CODE, " //
				+ " tmp.GROUP3_CODE, " //
				+ " tmp.KMK_CODE, " //
				+ " tmp.HKM_CODE, " //
				+ " tmp.UKM_CODE, " //
				+ " NULL CUR_CODE, " //
				+ " SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, " //
				+ " SUM(NVL(tmp.DEBIT, 0)) DEBIT, " //
				+ " SUM(NVL(tmp.CREDIT, 0)) CREDIT, " //
				+ " SUM(CASE " //
				+ " WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) " //
				+ " ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) " //
				+ " END) OCCUR, " //
				+ " 0 ROW_TYPE " //
				+ " FROM " //
				+ " T_PC_BALANCE_WORK tmp " //
				+ " INNER JOIN PC_KMK_MST kmk " //
				+ " ON	tmp.KAI_CODE = kmk.KAI_CODE " //
				+ " AND	tmp.KMK_CODE = kmk.KMK_CODE " //
				+ " GROUP BY " //
				+ " tmp.KAI_CODE, " //
				+ " tmp.DEP_CODE, " //
				+ " tmp.GROUP1_CODE, " //
				+ " tmp.GROUP2_CODE, " //
				+ " tmp.GROUP3_CODE, " //
				+ " tmp.KMK_CODE, " //
				+ " tmp.HKM_CODE, " //
				+ " tmp.UKM_CODE " //

				+ " ) tmp " //
				+ " ON	kmksum.KAI_CODE = tmp.KAI_CODE " //
				+ " AND	kmksum.KMK_CODE = tmp.KMK_CODE " //
				+ " AND	tmpBmn.KAI_CODE = tmp.KAI_CODE " //
				+ " AND	tmpBmn.DEP_CODE = tmp.DEP_CODE " //
				+ " AND	NVL(tmpBmn.GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') " //
				+ " AND	NVL(tmpBmn.GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') " //
				+ " AND	NVL(tmpBmn.GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') " //

				+ " LEFT OUTER JOIN PC_BMN_MST bmn " //
				+ " ON    tmpBmn.KAI_CODE = bmn.KAI_CODE " //
				+ " AND 	tmpBmn.DEP_CODE = bmn.DEP_CODE " //

				+ " LEFT OUTER JOIN CUR_MST cur " //
				+ " ON	tmp.KAI_CODE = cur.KAI_CODE " //
				+ " AND	tmp.CUR_CODE = cur.CUR_CODE " //

				+ " LEFT OUTER JOIN PC_HKM_MST hkm " //
				+ " ON 	tmp.KAI_CODE = hkm.KAI_CODE " //
				+ " AND 	tmp.KMK_CODE = hkm.KMK_CODE " //
				+ " AND	tmp.HKM_CODE = hkm.HKM_CODE " //

				+ " LEFT OUTER JOIN PC_UKM_MST ukm " //
				+ " ON	tmp.KAI_CODE = ukm.KAI_CODE " //
				+ " AND	tmp.KMK_CODE = ukm.KMK_CODE " //
				+ " AND	tmp.HKM_CODE = ukm.HKM_CODE " //
				+ " AND	tmp.UKM_CODE = ukm.UKM_CODE " //

				+ getManagementJoinSql(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle(), 1)
				+ getManagementJoinSql(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle(), 2)
				+ getManagementJoinSql(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle(), 3)

				+ " WHERE	kmksum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) //
				+ " AND	kmksum.KMT_CODE = "
				+ SQLUtil.getParam(condition.getPcItemOrganization().getCode()) //

				// 表示区分
				+ " AND	kmksum.HYJ_KBN = 1 ";

			// When at least one angle is not NONE, the extra condition drops pairings whose
			// previous balance, debit and credit are all zero. When all three angles are NONE,
			// every displayed account is listed for each department, even with no movement.
			if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()
				|| SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()
				|| SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
				sql += " AND	(NVL(tmp.PREVIOUS_BALANCE, 0) <> 0 " //
					+ " OR	NVL(tmp.DEBIT, 0) <> 0 " //
					+ " OR	NVL(tmp.CREDIT, 0) <> 0) ";
			}

			// Sorting by department and group codes first keeps each group's rows contiguous,
			// which mapping relies on to detect group changes. Within an account, rows with a null
			// HKM_CODE sort before rows that have one, and the same holds for UKM_CODE, so an
			// account's own row comes before its sub-account and detail rows.
			sql += " ORDER BY " //
				+ " tmpBmn.DEP_CODE, " //
				+ " tmpBmn.GROUP1_CODE, " //
				+ " tmpBmn.GROUP2_CODE, " //
				+ " tmpBmn.GROUP3_CODE, " //
				+ " kmksum.ODR, " //
				+ " kmksum.KMK_CODE, " //
				+ " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ " tmp.HKM_CODE, " //
				+ " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, " //
				+ " tmp.UKM_CODE, " //
				+ " tmp.ROW_TYPE, " //
				+ " tmp.CUR_CODE ";

			// ステートメント
			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// 編集
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (TException e) {
			// TException is rethrown unchanged; any other exception, such as SQLException, is
			// wrapped in a TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * 管理セグメントの名称カラムを取得します。
	 * 
	 * @param managementAngle 管理セグメント
	 * @return 名称カラム
	 */
	protected String getManagementColumnName(SegmentAngle managementAngle) {
		// Returns the name expression placed before each GROUPn_NAME alias; the table aliases
		// match the joins produced by getManagementJoinSql. An angle outside the five handled
		// values yields an empty string.
		if (SegmentAngle.NONE == managementAngle) {
			return "NULL";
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
	 * 管理セグメントのマスタ結合SQLを取得します。
	 * 
	 * @param managementAngle 管理セグメント
	 * @param index グループ番号
	 * @return 結合SQL
	 */
	protected String getManagementJoinSql(SegmentAngle managementAngle, int index) {
		// index (1 to 3) picks which tmpBmn.GROUPn_CODE column joins the master. For example,
		// CUSTOMER with index 2 joins PC_TRI_MST on tmpBmn.GROUP2_CODE. NONE adds no join, which
		// matches the NULL name column from getManagementColumnName.
		if (SegmentAngle.NONE == managementAngle) {
			return "";
		} else if (SegmentAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN PC_TRI_MST gtri " //
				+ " ON	tmpBmn.KAI_CODE = gtri.KAI_CODE " //
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gtri.TRI_CODE ";
		} else if (SegmentAngle.SEGMENT1 == managementAngle) {
			return " LEFT OUTER JOIN PC_SET1_MST gknr1 " //
				+ " ON	tmpBmn.KAI_CODE = gknr1.KAI_CODE " //
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ";
		} else if (SegmentAngle.SEGMENT2 == managementAngle) {
			return " LEFT OUTER JOIN PC_SET2_MST gknr2 " //
				+ " ON	tmpBmn.KAI_CODE = gknr2.KAI_CODE " //
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ";
		} else if (SegmentAngle.SEGMENT3 == managementAngle) {
			return " LEFT OUTER JOIN PC_SET3_MST gknr3 " //
				+ " ON	tmpBmn.KAI_CODE = gknr3.KAI_CODE " //
				+ " AND	tmpBmn.GROUP" + Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ";
		}
		return "";
	}

	/**
	 * ResultSet -> Bookへのマッピング
	 * 
	 * @param condition
	 * @param rs
	 * @return PcSegmentInfoBook
	 * @throws Exception
	 */
	protected PcSegmentInfoBook mapping(PcSegmentInfoGetterCondition condition, ResultSet rs) throws Exception {

		PcSegmentInfoBook book = new PcSegmentInfoBook();

		book.setCondition(condition);
		// Page size starts at pageRowNo and is reduced below when deeper angles are in use. With
		// the default of 32, an active third angle gives 30, an active second angle alone gives
		// 31, and otherwise it stays 32. A pageRowNo of 0 is kept as 0.
		book.setMaxRowCount(condition.getPageRowNo());

		// 数量を確認して、一ページあたりの行数を設定する。
		if (condition.getPageRowNo() != 0) {
			if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
				// 行数 = パラメータ値 – 2
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
				// 行数 = パラメータ値 – 1
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}

		// The previous row's codes start as null, so the first row compares unequal and always
		// opens a header.
		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		while (rs.next()) {
			// A new header starts whenever any of the four codes differs from the previous row's.
			// Both sides go through Util.avoidNull, so the comparison works on the normalised
			// values.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNull(rs.getString("GROUP1_CODE")).equals(group1Code)
				|| !Util.avoidNull(rs.getString("GROUP2_CODE")).equals(group2Code)
				|| !Util.avoidNull(rs.getString("GROUP3_CODE")).equals(group3Code)) {
				PcSegmentInfoHeader header = getHeader(rs);
				book.addHeader(header);
			}

			// Every row becomes a detail, including the row that opened a new header.
			PcSegmentInfoDetail detail = getDetail(rs);
			book.addDetail(detail);

			// These codes are saved after the detail is added so the next iteration compares
			// against this row.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNull(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNull(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNull(rs.getString("GROUP3_CODE"));
		}
		return book;
	}

	/**
	 * PcSegmentInfoHeaderへのマッピング
	 * 
	 * @param rs
	 * @return PcSegmentInfoHeader
	 * @throws Exception
	 */
	protected PcSegmentInfoHeader getHeader(ResultSet rs) throws Exception {
		// Header codes and names are read from the first row of each group; the names come from
		// the GROUPn_NAME aliases built by getManagementColumnName.
		PcSegmentInfoHeader header = new PcSegmentInfoHeader();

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
	 * PcSegmentInfoDetailへのマッピング
	 * 
	 * @param rs
	 * @return PcSegmentInfoDetail
	 * @throws Exception
	 */
	protected PcSegmentInfoDetail getDetail(ResultSet rs) throws Exception {
		PcSegmentInfoDetail detail = new PcSegmentInfoDetail();

		// The row type follows the deepest code present: a UKM_CODE makes a DetailItem, otherwise
		// an HKM_CODE makes a SubItem, otherwise the row is an account-level Item.
		if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
			detail.setRowType(PcSegmentInfoDetail.RowType.DetailItem);
		} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
			detail.setRowType(PcSegmentInfoDetail.RowType.SubItem);
		} else {
			detail.setRowType(PcSegmentInfoDetail.RowType.Item);
		}

		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));

		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
		detail.setDebit(rs.getBigDecimal("DEBIT"));
		detail.setCredit(rs.getBigDecimal("CREDIT"));
		detail.setOccur(rs.getBigDecimal("OCCUR"));
		// The closing balance is the previous balance plus the signed movement; for example 1000 +
		// 250 gives 1250. Both values come from NVL'd columns, so neither is SQL NULL here.
		detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// ResultSet.getInt returns 0 when DEC_KETA is SQL NULL, for example when the outer
		// currency join finds no row.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}
}
