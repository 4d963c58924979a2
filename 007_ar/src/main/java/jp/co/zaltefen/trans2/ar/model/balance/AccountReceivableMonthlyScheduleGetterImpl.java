/*
 * Builds the receivables monthly schedule by filling the work table T_AR0060 through a fixed
 * series of SQL statements on one connection, then reading it back in report order. First it
 * clears the table and inserts the detail rows (type 0). Then four inserts add total rows: types 1
 * and 2 per department, types 3 and 4 across all departments. The mapping method walks the sorted
 * rows and watches for key changes. It adds department headers and upper/lower detail pairs, plus
 * total lines, and puts each row's amount into the month slot that matches its bucket.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 経理管理台帳 - 未収入明細表(月別予定表)
 * 
 */
public class AccountReceivableMonthlyScheduleGetterImpl extends TModel implements AccountReceivableMonthlyScheduleGetter {

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetter#get(jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetterCondition)
	 */
	@Override
	public AccountReceivableMonthlyScheduleBook get(AccountReceivableMonthlyScheduleGetterCondition condition)
		throws TException {

		// The connection is closed in finally, whether the run succeeds or not. Any exception,
		// including SQL errors, is wrapped in a TException.
		Connection conn = DBUtil.getConnection();

		AccountReceivableMonthlyScheduleBook book = null;

		try {
			// 伝票日付の年月
			int yearMonthBefore = DateUtil.getYear(condition.getSlipDate()) * 100
					+ DateUtil.getMonth(condition.getSlipDate());

			// 7ヶ月後の伝票日付の年月(以降分の境界)
			Date afterDate = DateUtil.addMonth(condition.getSlipDate(), 7);
			// The window starts after the slip month. With a slip year-month of 202311,
			// yearMonthAfter is 202406, so 202312 to 202405 are kept as six separate months.
			int yearMonthAfter = DateUtil.getYear(afterDate) * 100 + DateUtil.getMonth(afterDate);

			String sql;

			// 既存データを削除
			sql = " DELETE FROM T_AR0060 ";
			// Removes every row, with no company filter, so that totals from an earlier run cannot
			// leak into this one. The later inserts read back only what this run writes.
			DBUtil.execute(conn, sql);

			// 部門出力条件で部門階層マスタを結合
			DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();
			// This fragment is appended after the ON conditions of both department joins, so
			// balances and slips are limited in the same way.
			String strSQLDpk = TransSQLUtil.getDepartmentOutputConditionStatement(dc);
			String strSQLZanComJoin = " INNER JOIN DPK_MST dpk " + " ON	zan.KAI_CODE = dpk.KAI_CODE  AND"
					+ "	zan.ZAN_DEP_CODE = dpk.DPK_DEP_CODE " + strSQLDpk;
			String strSQLZanComWhere = "";
			String strSQLSwkComJoin = " INNER JOIN DPK_MST dpk " + " ON	swk.KAI_CODE = dpk.KAI_CODE  AND"
					+ "	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " + strSQLDpk;
			String strSQLSwkComWhere = "";

			// 伝票年月以前は0、7ヶ月後以降は999999にまとめて集計
			sql = " INSERT INTO T_AR0060 (" + "  KAI_CODE," + "  DEP_CODE," + "  TRI_CODE," + "  CUR_CODE,"
					+ "  SEI_KIN," + "  IN_SEI_KIN," + "  AR_DATE_YM," + "  ROW_TYPE" + "  )" + "  SELECT"
					+ "  tmp.KAI_CODE," + "  tmp.DEP_CODE," + "  tmp.TRI_CODE," + "  tmp.CUR_CODE,"
					+ "  SUM(tmp.SEI_KIN)," + "  SUM(tmp.IN_SEI_KIN)," + "  CASE" + "  WHEN AR_DATE_YM <= "
					+ Integer.toString(yearMonthBefore) + " THEN 0 " + " WHEN AR_DATE_YM >= "
					+ Integer.toString(yearMonthAfter) + " THEN 999999 " + " ELSE AR_DATE_YM " + " END, " + " 0 "
					+ " FROM " + " ( ";

			// 未収金残高のテーブルから集計(通貨毎)
			sql += " SELECT " + " zan.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + " DEP_CODE, "
					+ " zan.ZAN_TRI_CODE TRI_CODE, " + " zan.ZAN_CUR_CODE CUR_CODE, " + " NVL(zan.ZAN_SEI_KIN, 0) - "
					+ "NVL(zan.ZAN_KESI_KIN, 0) SEI_KIN, " + " NVL(zan.ZAN_SEI_IN_KIN, 0) - "
					+ "NVL(zan.ZAN_KESI_IN_KIN, 0) IN_SEI_KIN, " + " PKG_DATE_UTIL_GETYYYYMM(zan.ZAN_AR_DATE) AR_DATE_YM "
					+ " FROM " + " AR_ZAN zan " + strSQLZanComJoin + " WHERE" + "	zan.KAI_CODE = "
					+ SQLUtil.getParam(condition.getCompany().getCode()) + strSQLZanComWhere;

			// 入力、承認の場合だけ、未収入伝票から集計(通貨毎)
			if (condition.isEntry() || condition.isApprove()) {
				// The slip-state list is built from the two flags, with false passed as the third
				// argument.
				String strSQLSwkUpdWhere = " AND	swk.SWK_UPD_KBN IN "
						+ TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), false);
				// The UNION ALL branch must keep the same column order as the balance branch,
				// because tmp's column names come from the first SELECT. The department column
				// again comes from the chosen DPK_LVL_ level.
				sql += " UNION ALL " + " SELECT " + " swk.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel())
						+ ", " + " swk.SWK_TRI_CODE, " + " swk.SWK_CUR_CODE, " + " NVL(swk.SWK_KIN, 0), "
						+ " NVL(swk.SWK_IN_KIN, 0), " + " PKG_DATE_UTIL_GETYYYYMM(swk.SWK_AR_DATE) " + " FROM "
						+ " AR_SWK_HDR swk " + strSQLSwkComJoin + " WHERE" + "	swk.KAI_CODE = "
						+ SQLUtil.getParam(condition.getCompany().getCode()) + strSQLSwkComWhere + strSQLSwkUpdWhere;
			}

			// The GROUP BY repeats the CASE, so that all months up to the slip month fold into
			// bucket 0 and all months from yearMonthAfter on fold into bucket 999999. The HAVING
			// clause drops groups where both sums are zero.
			sql += " ) tmp " + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " tmp.TRI_CODE, "
					+ " tmp.CUR_CODE, " + " CASE " + " WHEN AR_DATE_YM <= " + Integer.toString(yearMonthBefore)
					+ " THEN 0 " + " WHEN AR_DATE_YM >= " + Integer.toString(yearMonthAfter) + " THEN 999999 "
					+ " ELSE AR_DATE_YM " + " END " + " HAVING	SUM(tmp.IN_SEI_KIN) <> 0 " + " OR		SUM(tmp.SEI_KIN) <> 0 ";
			DBUtil.execute(conn, sql);

			// 通貨毎の合計を集計
			String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
			// Type 1 rows hold per-department, per-month sums of IN_SEI_KIN for each non-key
			// currency, stored in SEI_KIN. No ROW_TYPE filter is needed only because type 0 rows
			// are the only ones present at this point, so this insert must stay first.
			sql = " INSERT INTO T_AR0060 (" + "  KAI_CODE," + "  DEP_CODE," + "  CUR_CODE," + "  AR_DATE_YM,"
					+ "  SEI_KIN," + "  ROW_TYPE" + "  )" + "  SELECT" + "  KAI_CODE," + "  DEP_CODE,"
					+ "  CUR_CODE," + "  AR_DATE_YM," + "  SUM(IN_SEI_KIN)," + "  1" + "  FROM" + "  T_AR0060"
					+ "  WHERE CUR_CODE <> " + SQLUtil.getParam(keyCurrency) + " GROUP BY " + " KAI_CODE, " + " DEP_CODE, "
					+ " CUR_CODE, " + " AR_DATE_YM ";
			DBUtil.execute(conn, sql);

			// キー通貨の合計を集計
			sql = " INSERT INTO T_AR0060 (" + "  KAI_CODE," + "  DEP_CODE," + "  CUR_CODE," + "  AR_DATE_YM,"
					+ "  SEI_KIN," + "  ROW_TYPE" + "  )" + "  SELECT" + "  KAI_CODE," + "  DEP_CODE, "
					+ SQLUtil.getParam(keyCurrency) + ", " + " AR_DATE_YM, " + " SUM(SEI_KIN), " + " 2 " + " FROM "
					+ " T_AR0060 " + " WHERE ROW_TYPE = 0 " + " GROUP BY " + " KAI_CODE, " + " DEP_CODE, " + " AR_DATE_YM ";
			// Type 2 rows sum SEI_KIN across all currencies of type 0 rows for each department and
			// month, and are labelled with the key currency code.
			DBUtil.execute(conn, sql);

			// 通貨毎の累計を集計
			sql = " INSERT INTO T_AR0060 (" + "  KAI_CODE," + "  CUR_CODE," + "  AR_DATE_YM," + "  SEI_KIN,"
					+ "  ROW_TYPE" + "  )" + "  SELECT" + "  KAI_CODE," + "  CUR_CODE," + "  AR_DATE_YM,"
					+ "  SUM(IN_SEI_KIN)," + "  3" + "  FROM" + "  T_AR0060" + "  WHERE CUR_CODE <> "
					+ SQLUtil.getParam(keyCurrency) + " AND	ROW_TYPE = 0 " + " GROUP BY " + " KAI_CODE, " + " CUR_CODE, "
					+ " AR_DATE_YM ";
			// Type 3 rows are like type 1 but span all departments, so DEP_CODE is left unset. The
			// ROW_TYPE = 0 filter keeps the type 1 and 2 rows out of the sum.
			DBUtil.execute(conn, sql);

			// キー通貨の累計を集計
			sql = " INSERT INTO T_AR0060 (" + "  KAI_CODE," + "  CUR_CODE," + "  AR_DATE_YM," + "  SEI_KIN,"
					+ "  ROW_TYPE" + "  )" + "  SELECT" + "  KAI_CODE, " + SQLUtil.getParam(keyCurrency) + ", "
					+ " AR_DATE_YM, " + " SUM(SEI_KIN), " + " 4 " + " FROM " + " T_AR0060 " + " WHERE ROW_TYPE = 0 "
					+ " GROUP BY " + " KAI_CODE, " + " AR_DATE_YM ";
			// Type 4 rows are the company-wide key-currency sum over type 0 rows, with DEP_CODE
			// left unset.
			DBUtil.execute(conn, sql);

			// The sort puts types 3 and 4 last. Before them, for each department, detail rows come
			// first, sorted by customer and currency, followed by that department's type 1 and
			// type 2 totals. Month rows of a single key group arrive one after another, which
			// mapping relies on.
			sql = " SELECT " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " bmn.DEP_NAME, " + " tmp.TRI_CODE, "
					+ " tri.TRI_NAME, " + " tmp.CUR_CODE, " + " cur.DEC_KETA, " + " tmp.AR_DATE_YM, "
					+ " tmp.SEI_KIN, " + " tmp.IN_SEI_KIN, " + " tmp.ROW_TYPE " + " FROM " + " T_AR0060 tmp "
					+ " LEFT OUTER JOIN BMN_MST bmn " + " ON " + "   tmp.KAI_CODE = bmn.KAI_CODE " + " AND "
					+ "	tmp.DEP_CODE = bmn.DEP_CODE " + " LEFT OUTER JOIN TRI_MST tri " + " ON "
					+ "   tmp.KAI_CODE = tri.KAI_CODE " + " AND " + "	tmp.TRI_CODE = tri.TRI_CODE "
					+ " LEFT OUTER JOIN CUR_MST cur " + " ON" + "	tmp.KAI_CODE = cur.KAI_CODE " + " AND"
					+ "	tmp.CUR_CODE = cur.CUR_CODE " + " ORDER BY " + " CASE WHEN tmp.ROW_TYPE >= 3 THEN 1 ELSE 0 END, "
					+ " tmp.DEP_CODE, " + " CASE WHEN tmp.ROW_TYPE >= 1 THEN 1 ELSE 0 END, " + " tmp.TRI_CODE, "
					+ " tmp.ROW_TYPE, " + " tmp.CUR_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			// The result set is fully consumed by mapping before it and the statement are closed.
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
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
	 * マッピング
	 * 
	 * @param condition 処理条件
	 * @param rs 結果セット
	 * @return 未収入明細表(月別予定表)
	 * @throws Exception
	 */
	protected AccountReceivableMonthlyScheduleBook mapping(AccountReceivableMonthlyScheduleGetterCondition condition,
		ResultSet rs) throws Exception {

		AccountReceivableMonthlyScheduleBook book = new AccountReceivableMonthlyScheduleBook();

		book.setCondition(condition);
		// Each page holds up to 40 rows; a new page starts when the next pair of detail lines does
		// not fit.
		book.setMaxRowCount(40);

		// 伝票日付の年月
		int yearMonthBefore = DateUtil.getYear(condition.getSlipDate()) * 100
				+ DateUtil.getMonth(condition.getSlipDate());

		// These hold the previous row's keys. Starting from null means the first row always counts
		// as a change.
		String departmentCode = null;
		String customerCode = null;
		String currencyCode = null;
		int rowTypeTmp = 0;

		AccountReceivableMonthlyScheduleDetail upperDetail = null;
		AccountReceivableMonthlyScheduleDetail lowerDetail = null;
		AccountReceivableMonthlyScheduleDetail sumRow = null;

		// The lower detail line of every customer uses this currency's code and decimal places.
		Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		while (rs.next()) {
			// A change in department, customer, currency or row type starts a new group. Further
			// month rows of the same group only fill slots in objects already created.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)
					|| !Util.avoidNull(rs.getString("TRI_CODE")).equals(customerCode)
					|| !Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode)
					|| rs.getInt("ROW_TYPE") != rowTypeTmp) {

				// 合計行の場合、部門、通貨、行区分のいずれかが変わったら合計行を追加
				if ((!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode)
						|| !Util.avoidNull(rs.getString("CUR_CODE")).equals(currencyCode) || rs.getInt("ROW_TYPE") != rowTypeTmp)
						&& rs.getInt("ROW_TYPE") != 0) {

					// For a total row, the customer does not matter. A new total line starts when
					// the department, currency or type changes, and it is added to the book before
					// its months are filled.
					sumRow = getSumRow(rs);

					if (sumRow != null) {
						book.addDetail(sumRow);
					}
				}

				// 部門が変わった場合はヘッダを追加
				// ただし通貨毎の累計、キー通貨の累計ではない場合
				if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode) && rs.getInt("ROW_TYPE") != 3
						&& rs.getInt("ROW_TYPE") != 4) {
					// Types 3 and 4 have no department, so they do not get a header.
					AccountReceivableMonthlyScheduleHeader header = getHeader(rs);
					book.addHeader(header);
				}

				// 通貨毎の明細の場合は上段、下段の明細を追加
				if (rs.getInt("ROW_TYPE") == 0) {
					// Both lines are added in one call as a pair. Later month rows write into
					// these same objects through upperDetail and lowerDetail.
					List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();

					upperDetail = getDetailUpper(rs);
					details.add(upperDetail);

					lowerDetail = getDetailLower(rs, keyCurrency);
					details.add(lowerDetail);

					// 空きが無ければ改ページして明細を追加
					book.addDetailsWhenNoSpaceThenNewPage(details);
				}
			}

			// ROW_TYPE別に値を取得する
			if (rs.getInt("ROW_TYPE") == 0) {
				// 通貨毎の明細
				setAmount(rs, yearMonthBefore, upperDetail, lowerDetail);
			} else {
				// 通貨毎の合計、キー通貨の合計、通貨毎の累計、キー通貨の累計
				setSumRowAmount(rs, yearMonthBefore, sumRow);
			}

			// 部門、得意先、通貨、行区分を保持
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			// The keys are stored after the amounts are set, so the change test on the next row
			// compares against this row.
			customerCode = Util.avoidNull(rs.getString("TRI_CODE"));
			currencyCode = Util.avoidNull(rs.getString("CUR_CODE"));
			rowTypeTmp = rs.getInt("ROW_TYPE");
		}

		// If the query returns no rows, the book has no headers or details.
		return book;
	}

	/**
	 * 部門見出し取得
	 * 
	 * @param rs 結果セット
	 * @return 部門見出し
	 * @throws Exception
	 */
	protected AccountReceivableMonthlyScheduleHeader getHeader(ResultSet rs) throws Exception {

		// DEP_NAME comes from an outer join, so it is null when the department is missing from the
		// master.
		AccountReceivableMonthlyScheduleHeader header = new AccountReceivableMonthlyScheduleHeader();

		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * 明細オブジェクト取得(上段)
	 * 
	 * @param rs 結果セット
	 * @return 明細オブジェクト(上段)
	 * @throws Exception
	 */
	protected AccountReceivableMonthlyScheduleDetail getDetailUpper(ResultSet rs) throws Exception {

		// Uses the row's own currency and its decimal places from CUR_MST. This line receives the
		// IN_SEI_KIN amounts.
		AccountReceivableMonthlyScheduleDetail detail = new AccountReceivableMonthlyScheduleDetail();

		detail.setRowType(AccountReceivableMonthlyScheduleDetail.RowType.detailUpper);
		detail.setCustomerCode(rs.getString("TRI_CODE"));
		detail.setCustomerName(rs.getString("TRI_NAME"));
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}

	/**
	 * 明細オブジェクト取得(下段)
	 * 
	 * @param rs 結果セット
	 * @param currency キー通貨
	 * @return 明細オブジェクト(下段)
	 * @throws Exception
	 */
	protected AccountReceivableMonthlyScheduleDetail getDetailLower(ResultSet rs, Currency currency) throws Exception {

		// Starts from an upper line so that it gets the same customer, then swaps in the key
		// currency's code and decimal places. This line receives the SEI_KIN amounts.
		AccountReceivableMonthlyScheduleDetail detail = getDetailUpper(rs);

		detail.setRowType(AccountReceivableMonthlyScheduleDetail.RowType.detailLower);
		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint());

		return detail;
	}

	/**
	 * 伝票年月以前、月別、7ヶ月後以降の金額を設定
	 * 
	 * @param rs 結果セット
	 * @param yearMonthBefore 伝票年月
	 * @param upperDetail 明細オブジェクト(上段)
	 * @param lowerDetail 明細オブジェクト(下段)
	 * @throws Exception
	 */
	protected void setAmount(ResultSet rs, int yearMonthBefore, AccountReceivableMonthlyScheduleDetail upperDetail,
		AccountReceivableMonthlyScheduleDetail lowerDetail) throws Exception {

		// 0 and 999999 are the bucket values from the insert's CASE. Every other value is a
		// year-month within the six-month window.
		int yearMonth = rs.getInt("AR_DATE_YM");

		if (yearMonth == 0) {
			// 伝票年月以前分
			upperDetail.setComingAmount(rs.getBigDecimal("IN_SEI_KIN"));
			lowerDetail.setComingAmount(rs.getBigDecimal("SEI_KIN"));
		} else if (yearMonth == 999999) {
			// 7ヶ月後以降分
			upperDetail.setSubsequentAmount(rs.getBigDecimal("IN_SEI_KIN"));
			lowerDetail.setSubsequentAmount(rs.getBigDecimal("SEI_KIN"));
		} else {
			// 伝票日付の月の+1～+6ヶ月の各月の金額を設定
			int ym = Integer.parseInt(StringUtil.rightBX(Integer.toString(yearMonth), 2));
			// Only the two month digits are compared. With slip month 11, month 12 goes to index
			// 0. Month 1 becomes 13 and goes to index 1. Month 5 becomes 17 and goes to index 5.
			int ymbBefore = Integer.parseInt(StringUtil.rightBX(Integer.toString(yearMonthBefore), 2));
			if (ym < ymbBefore) {
				// 年またぎ処理
				ym += 12;
			}
			// The index always falls between 0 and 5, because the SQL has already folded the slip
			// month and earlier into 0, and months seven or more ahead into 999999.
			upperDetail.setAmountAt(ym - ymbBefore - 1, rs.getBigDecimal("IN_SEI_KIN"));
			lowerDetail.setAmountAt(ym - ymbBefore - 1, rs.getBigDecimal("SEI_KIN"));
		}
	}

	/**
	 * 合計行の伝票年月以前、月別、7ヶ月後以降の金額を設定
	 * 
	 * @param rs 結果セット
	 * @param yearMonthBefore 伝票年月
	 * @param sumRow 合計行オブジェクト
	 * @throws Exception
	 */
	protected void setSumRowAmount(ResultSet rs, int yearMonthBefore, AccountReceivableMonthlyScheduleDetail sumRow)
		throws Exception {

		// Total rows keep their amount in SEI_KIN: the currency's own amounts for types 1 and 3,
		// key-currency amounts for types 2 and 4.
		int yearMonth = rs.getInt("AR_DATE_YM");

		if (yearMonth == 0) {
			// 伝票年月以前分
			sumRow.setComingAmount(rs.getBigDecimal("SEI_KIN"));
		} else if (yearMonth == 999999) {
			// 7ヶ月後以降分
			sumRow.setSubsequentAmount(rs.getBigDecimal("SEI_KIN"));
		} else {
			// 伝票日付の月の+1～+6ヶ月の各月の金額を設定
			int ym = Integer.parseInt(StringUtil.rightBX(Integer.toString(yearMonth), 2));
			// This uses the same month-digit mapping as setAmount. For slip month 11, month 3
			// becomes 15 and goes to index 3.
			int ymbBefore = Integer.parseInt(StringUtil.rightBX(Integer.toString(yearMonthBefore), 2));
			if (ym < ymbBefore) {
				// 年またぎ処理
				ym += 12;
			}
			sumRow.setAmountAt(ym - ymbBefore - 1, rs.getBigDecimal("SEI_KIN"));
		}
	}

	/**
	 * 合計行オブジェクト取得
	 * 
	 * @param rs
	 * @return 合計行オブジェクト
	 * @throws Exception
	 */
	protected AccountReceivableMonthlyScheduleDetail getSumRow(ResultSet rs) throws Exception {

		AccountReceivableMonthlyScheduleDetail detail = new AccountReceivableMonthlyScheduleDetail();

		// Types 1 and 2 become department totals, and types 3 and 4 become overall totals. mapping
		// only calls this for non-zero types.
		switch (rs.getInt("ROW_TYPE")) {
			case 1 :
			case 2 :
				// 部門計
				detail.setRowType(AccountReceivableMonthlyScheduleDetail.RowType.departmentSum);
				break;
			case 3 :
			case 4 :
				// 累計
				detail.setRowType(AccountReceivableMonthlyScheduleDetail.RowType.allSum);
				break;
			default :
				break;
		}

		// The customer is left unset, and the currency and decimal places come from the total row
		// itself.
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}

}
