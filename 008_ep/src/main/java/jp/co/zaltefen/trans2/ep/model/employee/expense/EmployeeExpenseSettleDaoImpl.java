/*
 * Builds the employee expense settlement report data. getData assembles a SELECT over slip headers
 * from the search condition, runs it, and passes the ordered rows to mapping. mapping walks the
 * rows once. It adds a header at each department break and at each employee or payment-date break,
 * and again after every 15 detail lines, and it inserts subtotal rows at each break. setDetail
 * turns a row into a detail line and adds its amounts to nine running sums held in fields;
 * createDetailSum, createDepSum and createTotalSum read those sums and reset them to zero. Because
 * the sums live in fields, calls on one instance must not overlap.
 */
package jp.co.zaltefen.trans2.ep.model.employee.expense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 社員経費自動精算のDao実装
 */
public class EmployeeExpenseSettleDaoImpl extends TModel implements EmployeeExpenseSettleDao {

	/** 社員毎合計 */
	protected BigDecimal empKeiSum = BigDecimal.ZERO;

	/** 社員毎立替合計 */
	protected BigDecimal empKariSum = BigDecimal.ZERO;

	/** 社員毎支払合計 */
	protected BigDecimal empSihaSum = BigDecimal.ZERO;

	/** 部門毎合計 */
	protected BigDecimal depKeiSum = BigDecimal.ZERO;

	/** 部門毎立替合計 */
	protected BigDecimal depKariSum = BigDecimal.ZERO;

	/** 部門毎支払合計 */
	protected BigDecimal depSihaSum = BigDecimal.ZERO;

	/** 最終合計 */
	protected BigDecimal totalKeiSum = BigDecimal.ZERO;

	/** 最終立替合計 */
	protected BigDecimal totalKariSum = BigDecimal.ZERO;

	/** 最終支払合計 */
	protected BigDecimal totalSihaSum = BigDecimal.ZERO;

	/**
	 * 帳票のデータを作成する
	 * 
	 * @param condition 社員経費自動精算検索条件
	 * @return パラメータの社員経費自動精算検索条件から作成された明細行Bookデータを返す
	 * @throws TException
	 */
	@Override
	public EmployeeExpenseSettleSlipBook getData(EmployeeExpenseSettleSearchCondition condition) throws TException {

		// The connection is obtained before the try block, so the catch below does not wrap a
		// failure here; once obtained, it is closed in finally.
		Connection conn = DBUtil.getConnection();
		// This value is replaced by mapping's result, which is null when no rows match.
		EmployeeExpenseSettleSlipBook book = createBook();

		// When a department output condition is present, rows are grouped by a department
		// hierarchy level instead of the slip's own department.
		DepartmentOutputCondition dpk = condition.getDepartmentOutputCondition();

		try {
			SQLCreator sql = new SQLCreator();
			String depCode = "    swk.SWK_DEP_CODE ";
			if (dpk != null) {
				// Picks the hierarchy column for the requested level; for example, level 2 gives
				// dpk.DPK_LVL_2. The same expression is reused in the select list, the
				// department-name join and the ORDER BY, so all three agree.
				depCode = "    dpk.DPK_LVL_" + Integer.toString(dpk.getLevel());
			}

			sql.add("");
			sql.add("SELECT");
			sql.add("  SWK_SIHA_DATE,");
			sql.add("  DEP_CODE,");
			sql.add("  DEP_NAME,");
			sql.add("  EMP_CODE,");
			sql.add("  EMP_NAME,");
			sql.add("  SWK_DEN_DATE,");
			sql.add("  SWK_KEIHI_KIN,");
			sql.add("  KARI_DEN_DATE,");
			sql.add("  KARI_CUR_CODE,"); // 立替計算用
			sql.add("  KARI_DEC_KETA,"); // 立替計算用
			sql.add("  KARI_IN_KARI_KIN,"); // 海外計算
			sql.add("  KARI_KARI_KIN,");
			sql.add("  SIHA_KARI_CUR_CODE,"); // 立替狩猟合計ユーザー通貨表示用
			sql.add("  SIHA_KARI_DEC_KETA,"); // 立替狩猟合計計算用
			sql.add("  SIHA_CUR_CODE,"); // 支払金額ユーザー通貨表示用
			sql.add("  SIHA_DEC_KETA,"); // 支払金額計算用
			sql.add("  SIHA_IN_SIHA_KIN,");
			sql.add("  SIHA_SIHA_KIN,");
			sql.add("  SWK_KESAI_KBN,");
			sql.add("  SWK_UPD_KBN,");
			sql.add("  SWK_DEN_NO,");
			sql.add("  SWK_SEI_NO,");
			sql.add("  SWK_TEK,");
			sql.add("  SWK_DATA_KBN");
			// The outer query only re-selects the inner aliases; the inner query carries the
			// joins, filters and ordering.
			sql.add("FROM (");
			sql.add("  SELECT");
			sql.add("    swk.SWK_SIHA_DATE SWK_SIHA_DATE,");
			sql.add(depCode + " DEP_CODE,");
			sql.add("    bmn.DEP_NAME DEP_NAME,");
			sql.add("    swk.SWK_EMP_CODE EMP_CODE,");
			sql.add("    emp.EMP_NAME EMP_NAME,");
			sql.add("    swk.SWK_DEN_DATE SWK_DEN_DATE,");
			sql.add("    swk.SWK_KEIHI_KIN SWK_KEIHI_KIN,");
			sql.add("    kari.SWK_DEN_DATE KARI_DEN_DATE,");
			sql.add("    kari.SWK_CUR_CODE KARI_CUR_CODE,");
			sql.add("    kari_cur.DEC_KETA KARI_DEC_KETA,");
			sql.add("    kari.SWK_IN_KARI_KIN KARI_IN_KARI_KIN,");
			sql.add("    kari.SWK_KARI_KIN KARI_KARI_KIN,");
			// SIHA_KARI_CUR_CODE repeats the advance slip's currency code, and siha_kari_cur joins
			// on the same columns as kari_cur, so SIHA_KARI_DEC_KETA carries the same value as
			// KARI_DEC_KETA.
			sql.add("    kari.SWK_CUR_CODE SIHA_KARI_CUR_CODE,");
			sql.add("    siha_kari_cur.DEC_KETA SIHA_KARI_DEC_KETA,");
			sql.add("    swk.SWK_CUR_CODE SIHA_CUR_CODE,");
			sql.add("    swk_cur.DEC_KETA SIHA_DEC_KETA,");
			sql.add("    swk.SWK_IN_SIHA_KIN SIHA_IN_SIHA_KIN,");
			sql.add("    swk.SWK_SIHA_KIN SIHA_SIHA_KIN,");
			sql.add("    swk.SWK_KESAI_KBN SWK_KESAI_KBN,");
			sql.add("    swk.SWK_UPD_KBN SWK_UPD_KBN,");
			sql.add("    swk.SWK_DEN_NO SWK_DEN_NO,");
			sql.add("    swk.SWK_SEI_NO SWK_SEI_NO,");
			sql.add("    swk.SWK_TEK SWK_TEK,");
			sql.add("    swk.SWK_DATA_KBN SWK_DATA_KBN");
			sql.add("  FROM");
			sql.add("    AP_SWK_HDR swk");

			if (dpk != null) {
				// The inner join drops slips whose department has no DPK_MST row; TransSQLUtil
				// appends further text built from dpk.
				sql.add("  INNER JOIN DPK_MST dpk ");
				sql.add("     ON\tswk.KAI_CODE = dpk.KAI_CODE ");
				sql.add("     AND\tswk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ");
				sql.add(TransSQLUtil.getDepartmentOutputConditionStatement(dpk));
			}

			// 部門マスタ
			sql.add("  LEFT OUTER JOIN");
			sql.add("    BMN_MST bmn");
			sql.add("    ON  swk.KAI_CODE = bmn.KAI_CODE");
			// The join uses depCode, so with a hierarchy level the name shown belongs to the
			// level's department, not the slip's own department.
			sql.add("    AND " + depCode + " = bmn.DEP_CODE");

			// 社員マスタ
			sql.add("  LEFT OUTER JOIN");
			sql.add("    EMP_MST emp");
			sql.add("    ON  swk.KAI_CODE = emp.KAI_CODE");
			sql.add("    AND swk.SWK_EMP_CODE = emp.EMP_CODE");

			// 立替伝票ヘッダ
			sql.add("  LEFT OUTER JOIN");
			sql.add("    AP_SWK_HDR kari");
			sql.add("    ON  swk.KAI_CODE = kari.KAI_CODE");
			// Links each slip to the slip that SWK_KARI_DR_DEN_NO names, but only when that slip's
			// SWK_DATA_KBN is '21'; otherwise every KARI_ column is null.
			sql.add("    AND swk.SWK_KARI_DR_DEN_NO = kari.SWK_DEN_NO");
			sql.add("    AND kari.SWK_DATA_KBN = '21'");

			// 通貨マスタ 立替伝票
			sql.add("  LEFT OUTER JOIN");
			sql.add("    CUR_MST kari_cur");
			sql.add("    ON  kari.KAI_CODE = kari_cur.KAI_CODE");
			sql.add("    AND kari.SWK_CUR_CODE = kari_cur.CUR_CODE");

			// 通貨マスタ 支払伝票
			sql.add("  LEFT OUTER JOIN");
			sql.add("    CUR_MST siha_kari_cur");
			sql.add("    ON  kari.KAI_CODE = siha_kari_cur.KAI_CODE");
			sql.add("    AND kari.SWK_CUR_CODE = siha_kari_cur.CUR_CODE");

			// 通貨マスタ 明細
			sql.add("  LEFT OUTER JOIN");
			sql.add("    CUR_MST swk_cur");
			sql.add("    ON  swk.KAI_CODE = swk_cur.KAI_CODE");
			sql.add("    AND swk.SWK_CUR_CODE = swk_cur.CUR_CODE");

			sql.add("  WHERE");
			// This always-true term lets each optional filter below begin with AND.
			sql.add("    1 = 1");
			// getCompany() must not be null here; an empty company code leaves the query
			// unrestricted by company.
			if (!Util.isNullOrEmpty(condition.getCompany().getCode())) {
				sql.add("  AND swk.KAI_CODE = ?", condition.getCompany().getCode());
			}
			// 支払伝票 立替伝票
			sql.add("  AND swk.SWK_DATA_KBN IN ('21', '22')");

			if (!Util.isNullOrEmpty(condition.getTargetDateFrom())) {
				// 開始支払日
				sql.add("  AND swk.SWK_SIHA_DATE >= ?", condition.getTargetDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getTargetDateTo())) {
				// 終了支払日
				sql.add("  AND swk.SWK_SIHA_DATE <= ?", condition.getTargetDateTo());
			}

			// This filter compares the slip's own department even when depCode is a hierarchy
			// level.
			if (!Util.isNullOrEmpty(condition.getDepartmentCode())) {
				// 出力部門
				sql.add("  AND swk.SWK_DEP_CODE = ?", condition.getDepartmentCode());
			}

			if (!Util.isNullOrEmpty(condition.getEmployeeCode())) {
				// 対象社員
				sql.add("  AND swk.SWK_EMP_CODE = ?", condition.getEmployeeCode());
			}

			if (!Util.isNullOrEmpty(condition.getPaymentMethodCode())) {
				// 支払方法
				sql.add("  AND swk.SWK_HOH_CODE = ?", condition.getPaymentMethodCode());
			}

			// 処理対象 ((0 or NULL) or 1 or 2)
			sql.add(" AND (   1 = 2");

			// The group opens with the always-false 1 = 2, so each flag only adds an OR. If none
			// of isUsual, isAccept or isFinishingPayment is set, the group stays false and no rows
			// are returned. Under isUsual, a null SWK_KESAI_KBN counts like 0.
			if (condition.isUsual()) {
				// 通常
				sql.add("  OR (swk.SWK_KESAI_KBN = 0 OR swk.SWK_KESAI_KBN IS NULL)");
			}

			if (condition.isAccept()) {
				// 仮払精算
				sql.add("  OR swk.SWK_KESAI_KBN = 1");
			}

			if (condition.isFinishingPayment()) {
				// 仕入精算
				sql.add("  OR swk.SWK_KESAI_KBN = 2");
			}

			sql.add("     ) ");

			// ((4) or (1 or 11 or 12) or (2 or 3))
			sql.add(" AND (  swk.SWK_UPD_KBN = 4 ");

			// SWK_UPD_KBN 4 is always included. isEntry adds 1, 11 and 12, and isApprove adds 2
			// and 3, so with neither flag set only 4 matches.
			if (condition.isEntry()) {
				// 入力，部分連絡，仮承認
				sql.add(" OR  swk.SWK_UPD_KBN IN (1, 11, 12) ");
			}

			// 承認，確定
			if (condition.isApprove()) {
				sql.add(" OR swk.SWK_UPD_KBN IN (2, 3)");
			}

			sql.add("     ) ");

			sql.add("  ORDER BY");
			// mapping detects breaks only between consecutive rows, so the ordering must put
			// depCode first and then the employee or payment date, following the same isSortEmp
			// choice that mapping compares.
			sql.add(depCode + ",");
			if (condition.isSortEmp()) {
				sql.add("    swk.SWK_EMP_CODE,");
				sql.add("    swk.SWK_KESAI_KBN,");
				sql.add("    swk.SWK_UPD_KBN,");
				sql.add("    swk.SWK_SIHA_DATE,");
			} else {
				sql.add("    swk.SWK_SIHA_DATE,");
				sql.add("    swk.SWK_KESAI_KBN,");
				sql.add("    swk.SWK_UPD_KBN,");
				sql.add("    swk.SWK_EMP_CODE,");
			}
			sql.add("    swk.SWK_DEN_DATE,");
			sql.add("    swk.SWK_DATA_KBN,");
			sql.add("    swk.SWK_DEN_NO");
			sql.add(") d1 ");

			// The statement and result set are closed only after mapping has read every row.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			book = mapping(condition, rs);

			DBUtil.close(statement);
			DBUtil.close(rs);
		} catch (Exception e) {
			// SQL and mapping failures alike reach the caller wrapped in TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return book;
	}

	/**
	 * 社員経費自動精算ResultSetよりBookデータの作成
	 * 
	 * @param condition 社員経費自動精算検索条件クラス
	 * @param rs 社員経費自動精算ResultSet
	 * @return 社員経費自動精算Bookクラス
	 * @throws TException
	 */
	protected EmployeeExpenseSettleSlipBook mapping(final EmployeeExpenseSettleSearchCondition condition, final ResultSet rs)
		throws TException {

		EmployeeExpenseSettleSlipBook book = createBook();
		book.setCondition(condition);
		// count holds the detail lines written since the last header and triggers a repeated
		// header after 15. runCount detects an empty result, and rowNum only marks the first row.
		int count = 0;
		int runCount = 0;
		// These remembered group values are compared with each row to detect breaks, and they are
		// reused when a header repeats.
		String deptCode = null;
		String deptName = null;
		String empCode = null;
		String empName = null;
		Date sihaDate = null;

		try {
			int rowNum = 1;
			while (rs.next()) {
				if (rowNum == 1) {
					// 最初の１行目のとき
					book.addHeader(createHeader(rs.getString("DEP_CODE"), rs.getString("DEP_NAME"), rs.getString("EMP_CODE"),
						rs.getString("EMP_NAME"), rs.getDate("SWK_SIHA_DATE")));
					// The first row opens the first header with its own values; no sums exist yet,
					// so no subtotal is written.
					book.addDetail(setDetail(rs));
					deptCode = rs.getString("DEP_CODE");
					deptName = rs.getString("DEP_NAME");
					empCode = rs.getString("EMP_CODE");
					empName = rs.getString("EMP_NAME");
					sihaDate = rs.getDate("SWK_SIHA_DATE");
				} else if (!rs.getString("DEP_CODE").equals(deptCode)) {
					// 部門コードに変化があった時（社員に対して）
					if (count > 14) {
						// If the group being closed already has more than 14 lines under its last
						// header, a header repeating that group's values is added before its
						// subtotal rows.
						book.addHeader(createHeader(deptCode, deptName, empCode, empName, sihaDate));
						count = 0;
					}
					// 社員毎及び部門毎サマリ
					book.addDetail(createDetailSum());
					// A department break closes both the employee and the department sums. Both
					// must be taken before setDetail below, or the new row's amounts would fall
					// into the old group's totals.
					book.addDetail(createDepSum());

					// The new group's header is added before its first detail line.
					book.addHeader(createHeader(rs.getString("DEP_CODE"), rs.getString("DEP_NAME"), rs.getString("EMP_CODE"), rs
						.getString("EMP_NAME"), rs.getDate("SWK_SIHA_DATE")));
					count = 0;
					deptCode = rs.getString("DEP_CODE");
					deptName = rs.getString("DEP_NAME");
					empCode = rs.getString("EMP_CODE");
					empName = rs.getString("EMP_NAME");
					sihaDate = rs.getDate("SWK_SIHA_DATE");
					book.addDetail(setDetail(rs));
				} else if ((condition.isSortEmp() && !rs.getString("EMP_CODE").equals(empCode))
					|| (!condition.isSortEmp() && !rs.getDate("SWK_SIHA_DATE").equals(sihaDate))) {
					// 社員コードに変化があった時（支払日に対して）
					if (count > 14) {
						book.addHeader(createHeader(deptCode, deptName, empCode, empName, sihaDate));
						count = 0;
					}
					// An employee break, or a payment-date break when not sorting by employee,
					// inside the same department writes only the employee subtotal, so the
					// department sums keep running.
					book.addDetail(createDetailSum());
					book.addHeader(createHeader(rs.getString("DEP_CODE"), rs.getString("DEP_NAME"), rs.getString("EMP_CODE"), rs
						.getString("EMP_NAME"), rs.getDate("SWK_SIHA_DATE")));
					empCode = rs.getString("EMP_CODE");
					count = 0;
					deptCode = rs.getString("DEP_CODE");
					deptName = rs.getString("DEP_NAME");
					empCode = rs.getString("EMP_CODE");
					empName = rs.getString("EMP_NAME");
					sihaDate = rs.getDate("SWK_SIHA_DATE");
					book.addDetail(setDetail(rs));
				} else {
					if (count > 14) {
						book.addHeader(createHeader(deptCode, deptName, empCode, empName, sihaDate));
						count = 0;
					}
					book.addDetail(setDetail(rs));
				}
				// count is incremented after every branch, so each header's first row counts as 1.
				count++;
				runCount++;
				rowNum++;
			}

			// 部門の合計行、総合計行、伝票が1行もないときはnullを返す
			if (runCount != 0) {
				// Closes the open employee and department groups and adds the grand total. For
				// example, rows D1/E1, D1/E1, D1/E2, D2/E3 sorted by employee produce headers for
				// D1/E1, D1/E2 and D2/E3. Their details run: 2 lines, employee sum, 1 line,
				// employee sum, department sum, 1 line, employee sum, department sum, total.
				book.addDetail(createDetailSum());
				book.addDetail(createDepSum());
				book.addDetail(createTotalSum());
			} else {
				// When no rows match, null is returned instead of an empty book and no sum rows
				// are built, so callers must check for null.
				return null;
			}
			return book;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ResultSetをSlipDetailに設定し返す。
	 * 
	 * @param rs リザルトセット
	 * @return SlipDetail
	 * @throws TException
	 */
	protected EmployeeExpenseSettleSlipDetail setDetail(ResultSet rs) throws TException {

		// Builds one detail line from the current row and also adds its amounts to the employee,
		// department and total sums. Calling it twice for one row would count that row twice.
		EmployeeExpenseSettleSlipDetail detail = createDetail();

		try {
			detail.setRowType(EmployeeExpenseSettleSlipDetail.ROW_TYPE.DETAIL);

			detail.setSWK_SIHA_DATE(rs.getDate("SWK_SIHA_DATE"));
			detail.setSWK_DEP_CODE(rs.getString("DEP_CODE"));
			detail.setDEP_NAME(rs.getString("DEP_NAME"));
			detail.setSWK_EMP_CODE(rs.getString("EMP_CODE"));
			detail.setEMP_NAME(rs.getString("EMP_NAME"));
			// getInt returns 0 for SQL NULL, so a null SWK_KESAI_KBN is stored as 0, and a
			// currency join that finds no row gives 0 decimal places.
			detail.setSWK_KESAI_KBN(rs.getInt("SWK_KESAI_KBN"));
			detail.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
			detail.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
			detail.setSWK_KEIHI_KIN(rs.getBigDecimal("SWK_KEIHI_KIN"));
			detail.setKARI_DEN_DATE(rs.getDate("KARI_DEN_DATE"));
			detail.setKARI_CUR_CODE(rs.getString("KARI_CUR_CODE"));
			detail.setKARI_DEC_KETA(rs.getInt("KARI_DEC_KETA"));
			detail.setKARI_IN_KARI_KIN(rs.getBigDecimal("KARI_IN_KARI_KIN"));
			detail.setKARI_KARI_KIN(rs.getBigDecimal("KARI_KARI_KIN"));
			detail.setSIHA_KARI_CUR_CODE(rs.getString("SIHA_KARI_CUR_CODE"));
			detail.setSIHA_KARI_DEC_KETA(rs.getInt("SIHA_KARI_DEC_KETA"));
			detail.setSIHA_CUR_CODE(rs.getString("SIHA_CUR_CODE"));
			detail.setSIHA_DEC_KETA(rs.getInt("SIHA_DEC_KETA"));
			detail.setSIHA_IN_SIHA_KIN(rs.getBigDecimal("SIHA_IN_SIHA_KIN"));
			detail.setSIHA_SIHA_KIN(rs.getBigDecimal("SIHA_SIHA_KIN"));
			detail.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
			detail.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
			detail.setSWK_TEK(rs.getString("SWK_TEK"));
			detail.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));

			// The query returns only SWK_DATA_KBN '21' or '22', so this value is not null here.
			// Rows of kind '21' have their advance amounts zeroed before summing, so they add
			// nothing to the advance totals.
			if (detail.getSWK_DATA_KBN().equals("21")) {
				detail.setKARI_IN_KARI_KIN(BigDecimal.ZERO);
				detail.setKARI_KARI_KIN(BigDecimal.ZERO);
			}

			// Each amount is added to all three levels at once, and only when Util.isNullOrEmpty
			// reports it present, so a missing amount leaves every sum unchanged.
			if (!Util.isNullOrEmpty(detail.getSWK_KEIHI_KIN())) {
				empKeiSum = empKeiSum.add(detail.getSWK_KEIHI_KIN());
				depKeiSum = depKeiSum.add(detail.getSWK_KEIHI_KIN());
				totalKeiSum = totalKeiSum.add(detail.getSWK_KEIHI_KIN());
			}

			if (!Util.isNullOrEmpty(detail.getKARI_KARI_KIN())) {
				empKariSum = empKariSum.add(detail.getKARI_KARI_KIN());
				depKariSum = depKariSum.add(detail.getKARI_KARI_KIN());
				totalKariSum = totalKariSum.add(detail.getKARI_KARI_KIN());
			}

			if (!Util.isNullOrEmpty(detail.getSIHA_SIHA_KIN())) {
				empSihaSum = empSihaSum.add(detail.getSIHA_SIHA_KIN());
				depSihaSum = depSihaSum.add(detail.getSIHA_SIHA_KIN());
				totalSihaSum = totalSihaSum.add(detail.getSIHA_SIHA_KIN());
			}

			return detail;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ヘッダーデータ作成。
	 * 
	 * @param deptCode 部門コード
	 * @param deptName 部門略名
	 * @param empCode 社員コード
	 * @param empName 社員略名
	 * @param sihaDate 支払日付
	 * @return SlipHeader
	 */
	protected EmployeeExpenseSettleSlipHeader createHeader(String deptCode,
		String deptName,
		String empCode,
		String empName,
		Date sihaDate) {

		// Copies the five values unchanged; callers pass either the current row's values or the
		// remembered values of the group being continued.
		EmployeeExpenseSettleSlipHeader header = new EmployeeExpenseSettleSlipHeader();
		header.setDepartmentCode(deptCode);
		header.setDepartmentName(deptName);
		header.setEmployeeCode(empCode);
		header.setEmployeeName(empName);
		header.setSihaDate(sihaDate);
		return header;
	}

	/**
	 * 社員毎合計行のSlipDetailの作成。
	 * 
	 * @return SlipDetail
	 */
	protected EmployeeExpenseSettleSlipDetail createDetailSum() {
		// Emits the employee subtotal and resets its three sums, so each call covers only the rows
		// since the previous call. BigDecimal is immutable, so the reset does not alter the values
		// already set on the returned row.
		EmployeeExpenseSettleSlipDetail detail = createDetail();
		detail.setRowType(EmployeeExpenseSettleSlipDetail.ROW_TYPE.DETAIL_SUM);
		detail.setSWK_KEIHI_KIN(empKeiSum);
		detail.setKARI_KARI_KIN(empKariSum);
		detail.setSIHA_SIHA_KIN(empSihaSum);

		empKeiSum = BigDecimal.ZERO;
		empKariSum = BigDecimal.ZERO;
		empSihaSum = BigDecimal.ZERO;
		return detail;

	}

	/**
	 * 部門毎合計行のSlipDetailの作成。
	 * 
	 * @return SlipDetail
	 */
	protected EmployeeExpenseSettleSlipDetail createDepSum() {
		// Follows the same pattern for the department sums. It is called only at department breaks
		// and at the end, so these sums span every employee and date group in the department.
		EmployeeExpenseSettleSlipDetail detail = createDetail();
		detail.setRowType(EmployeeExpenseSettleSlipDetail.ROW_TYPE.DEPARTMENT_SUM);
		detail.setSWK_KEIHI_KIN(depKeiSum);
		detail.setKARI_KARI_KIN(depKariSum);
		detail.setSIHA_SIHA_KIN(depSihaSum);

		depKeiSum = BigDecimal.ZERO;
		depKariSum = BigDecimal.ZERO;
		depSihaSum = BigDecimal.ZERO;
		return detail;
	}

	/**
	 * 全体合計行のSlipDetailの作成。
	 * 
	 * @return SlipDetail
	 */
	protected EmployeeExpenseSettleSlipDetail createTotalSum() {
		// The totals are reset only here, which leaves the instance at zero for the next getData
		// call.
		EmployeeExpenseSettleSlipDetail detail = createDetail();
		detail.setRowType(EmployeeExpenseSettleSlipDetail.ROW_TYPE.TOTAL_SUM);
		detail.setSWK_KEIHI_KIN(totalKeiSum);
		detail.setKARI_KARI_KIN(totalKariSum);
		detail.setSIHA_SIHA_KIN(totalSihaSum);

		totalKeiSum = BigDecimal.ZERO;
		totalKariSum = BigDecimal.ZERO;
		totalSihaSum = BigDecimal.ZERO;
		return detail;
	}

	/**
	 * クラス作成
	 * 
	 * @return 社員経費自動精算帳票クラス
	 */
	protected EmployeeExpenseSettleSlipBook createBook() {
		// This factory is used by getData and mapping, so a subclass can supply its own book.
		return new EmployeeExpenseSettleSlipBook();
	}

	/**
	 * 社員経費自動精算の帳票詳細を返す
	 * 
	 * @return 社員経費自動精算の帳票詳細
	 */
	protected EmployeeExpenseSettleSlipDetail createDetail() {
		// This factory is used by setDetail and the three sum methods.
		return new EmployeeExpenseSettleSlipDetail();
	}
}
