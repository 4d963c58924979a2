/*
 * Builds a comparison of direct-method cash flow between a period and the same period one year
 * earlier, using two work tables. It clears T_PC0320 and has PcCashFlowGetter fill T_PC0310 for
 * the current period. It copies those sums into T_PC0320, refills T_PC0310 for the prior year and
 * copies those sums as well. It then reads T_PC0320 summed per company, department and cash flow
 * code. mapping turns the sorted rows into a book, and getDetail works out differences and ratios.
 * Each insert reads whatever T_PC0310 holds at that moment, so each setCashFlow call must come
 * right before its insert.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetter;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public class PcDirectCompareCashFlowGetterImpl extends TModel implements PcDirectCompareCashFlowGetter {

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition)
	 */
	public PcDirectCompareCashFlowBook get(PcDirectCompareCashFlowGetterCondition condition) throws TException {
		// The connection is closed in the finally block whether the steps succeed or fail, and any
		// exception is rethrown wrapped in a TException.
		Connection conn = DBUtil.getConnection();
		PcDirectCompareCashFlowBook book = null;

		try {
			SQLCreator sql = new SQLCreator();

			// DELETE
			sql.add(" DELETE FROM T_PC0320 ");

			// 実行
			DBUtil.execute(conn, sql);

			// T_PC0310 is filled for the condition's period before the first pass and for the same
			// period one year earlier before the second.
			PcCashFlowGetter cfg = (PcCashFlowGetter) getComponent(PcCashFlowGetter.class);
			// Only company, period, output range, book and currency are copied into the cash flow
			// condition; item and pageRowNo are not passed on.
			PcCashFlowGetterCondition cfc = new PcCashFlowGetterCondition();
			cfc.setCompany(condition.getCompany());
			cfc.setDateFrom(condition.getDateFrom());
			cfc.setDateTo(condition.getDateTo());
			cfc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
			cfc.setAccountBook(condition.getAccountBook());
			cfc.setCurrencyType(condition.getCurrencyType());
			cfg.setCashFlow(cfc);

			sql = new SQLCreator();

			sql.add("INSERT INTO T_PC0320 ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE, ");
			sql.add(" KMK_CODE, ");
			sql.add(" OCCUR, ");
			sql.add(" PRE_OCCUR, ");
			sql.add(" BALANCE, ");
			sql.add(" PRE_BALANCE ");
			sql.add(" ) ");
			sql.add("SELECT ");
			sql.add(" tmp.KAI_CODE, ");
			sql.add(" tmp.DEP_CODE, ");
			sql.add(" tmp.CFL_CODE, ");
			// OCCUR is the net movement and BALANCE adds that movement to the opening balance,
			// with nulls counted as 0. For example, INCREASE 500, DECREASE 200 and PRE_BALANCE
			// 1000 give OCCUR 300 and BALANCE 1300.
			sql.add(" SUM(NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0)), ");
			sql.add(" 0, ");
			sql.add(" SUM(NVL(tmp.PRE_BALANCE, 0) + (NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0))), ");
			sql.add(" 0 ");
			sql.add("FROM ");
			sql.add(" PC_CFL_SUM_MST cflsum ");
			// 部門
			sql.add(" INNER JOIN ( ");
			sql.add("     SELECT ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add("     FROM ");
			sql.add("         T_PC0310 ");
			sql.add("     GROUP BY ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add(" ) tmpbmn ");
			sql.add(" ON    cflsum.KAI_CODE = tmpbmn.KAI_CODE ");
			// 仕訳
			sql.add(" LEFT OUTER JOIN T_PC0310 tmp ");
			sql.add(" ON    cflsum.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   cflsum.CFL_CODE = tmp.CFL_CODE ");
			sql.add(" AND   tmpbmn.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   tmpbmn.DEP_CODE = tmp.DEP_CODE ");
			// The company code is bound as a parameter, so the condition must carry a company.
			sql.add("WHERE  cflsum.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND   cflsum.CFL_HYJ_KBN = 1 ");
			sql.add("GROUP BY ");
			sql.add("       tmp.KAI_CODE, ");
			sql.add("       tmp.DEP_CODE, ");
			sql.add("       tmp.CFL_CODE  ");

			DBUtil.execute(conn, sql);

			// The prior period starts one year before dateFrom and ends at DateUtil.getLastDate
			// applied to dateTo minus one year. The same condition object is reused, so its other
			// fields stay as they were for the first pass.
			cfc.setDateFrom(DateUtil.addYear(condition.getDateFrom(), -1));
			cfc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(condition.getDateTo(), -1)));
			cfg.setCashFlow(cfc);

			sql = new SQLCreator();

			// The second pass writes the prior year's sums into PRE_OCCUR and PRE_BALANCE with 0 in
			// the current columns, so each key gets one row per pass.
			sql.add("INSERT INTO T_PC0320 ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE, ");
			sql.add(" KMK_CODE, ");
			sql.add(" OCCUR, ");
			sql.add(" PRE_OCCUR, ");
			sql.add(" BALANCE, ");
			sql.add(" PRE_BALANCE ");
			sql.add(" ) ");
			sql.add("SELECT ");
			sql.add(" tmp.KAI_CODE, ");
			sql.add(" tmp.DEP_CODE, ");
			sql.add(" tmp.CFL_CODE, ");
			sql.add(" 0, ");
			sql.add(" SUM(NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0)), ");
			sql.add(" 0, ");
			sql.add(" SUM(NVL(tmp.PRE_BALANCE, 0) + (NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0))) ");
			sql.add("FROM ");
			sql.add(" PC_CFL_SUM_MST cflsum ");
			// 部門
			sql.add(" INNER JOIN ( ");
			sql.add("     SELECT ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add("     FROM ");
			sql.add("         T_PC0310 ");
			sql.add("     GROUP BY ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add(" ) tmpbmn ");
			sql.add(" ON    cflsum.KAI_CODE = tmpbmn.KAI_CODE ");
			// 仕訳
			sql.add(" LEFT OUTER JOIN T_PC0310 tmp ");
			sql.add(" ON    cflsum.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   cflsum.CFL_CODE = tmp.CFL_CODE ");
			sql.add(" AND   tmpbmn.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   tmpbmn.DEP_CODE = tmp.DEP_CODE ");
			sql.add("WHERE  cflsum.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add(" AND   cflsum.CFL_HYJ_KBN = 1 ");
			sql.add("GROUP BY ");
			sql.add("       tmp.KAI_CODE, ");
			sql.add("       tmp.DEP_CODE, ");
			sql.add("       tmp.CFL_CODE  ");

			DBUtil.execute(conn, sql);

			sql = new SQLCreator();

			// Summing the two rows for each key merges the passes into one row. For example,
			// (OCCUR 300, PRE_OCCUR 0, BALANCE 1300, PRE_BALANCE 0) plus (0, 250, 0, 1100) gives
			// (300, 250, 1300, 1100). Names come from PC_CFL_MST by inner join. Department names
			// come from PC_BMN_MST by outer join, so a department missing from that master still
			// appears, with a null name. Companies are limited to those present in T_PC0320. The
			// ordering by company, department and CFL_ODR is what mapping relies on to group rows.
			sql.add("SELECT ");
			sql.add("    cflsum.KAI_CODE, ");
			sql.add("    bmn.DEP_CODE, ");
			sql.add("    bmn.DEP_NAME, ");
			sql.add("    cflsum.CFL_CODE KMK_CODE, ");
			sql.add("    cfl.CFL_NAME KMK_NAME, ");
			sql.add("    SUM(NVL(tmp.OCCUR,0)) OCCUR, ");
			sql.add("    SUM(NVL(tmp.PRE_OCCUR,0)) PRE_OCCUR, ");
			sql.add("    SUM(NVL(tmp.BALANCE,0)) BALANCE, ");
			sql.add("    SUM(NVL(tmp.PRE_BALANCE,0)) PRE_BALANCE ");
			sql.add("FROM ");
			sql.add("    PC_CFL_SUM_MST cflsum ");
			// 部門
			sql.add(" INNER JOIN ( ");
			sql.add("     SELECT ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add("     FROM ");
			sql.add("         T_PC0320 ");
			sql.add("     GROUP BY ");
			sql.add("         KAI_CODE, ");
			sql.add("         DEP_CODE ");
			sql.add(" ) tmpbmn ");
			sql.add(" ON    cflsum.KAI_CODE = tmpbmn.KAI_CODE ");
			// 仕訳
			sql.add(" LEFT OUTER JOIN T_PC0320 tmp ");
			sql.add(" ON    cflsum.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   cflsum.CFL_CODE = tmp.KMK_CODE ");
			sql.add(" AND   tmpbmn.KAI_CODE = tmp.KAI_CODE ");
			sql.add(" AND   tmpbmn.DEP_CODE = tmp.DEP_CODE ");

			sql.add(" INNER JOIN PC_CFL_MST cfl ");
			sql.add(" ON    cflsum.KAI_CODE = cfl.KAI_CODE ");
			sql.add(" AND   cflsum.CFL_CODE = CFL.CFL_CODE ");
			sql.add(" LEFT OUTER JOIN PC_BMN_MST bmn ");
			sql.add(" ON    tmpbmn.KAI_CODE = bmn.KAI_CODE ");
			sql.add(" AND   tmpbmn.DEP_CODE = bmn.DEP_CODE ");
			sql.add("WHERE  cflsum.CFL_HYJ_KBN = 1 ");
			sql.add("GROUP BY ");
			sql.add("    cflsum.KAI_CODE, ");
			sql.add("    bmn.DEP_CODE, ");
			sql.add("    bmn.DEP_NAME, ");
			sql.add("    cflsum.CFL_CODE, ");
			sql.add("    cfl.CFL_NAME, ");
			sql.add("    cflsum.CFL_ODR ");
			sql.add("ORDER BY ");
			sql.add("    cflsum.KAI_CODE, ");
			sql.add("    bmn.DEP_CODE, ");
			sql.add("    cflsum.CFL_ODR ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Mapping runs while the result set is still open, and the result set and statement
			// are closed only after it returns.
			book = mapping(condition, rs);

			DBUtil.close(rs);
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
	 * @param condition
	 * @param rs
	 * @return 帳簿
	 * @throws Exception
	 */
	protected PcDirectCompareCashFlowBook mapping(PcDirectCompareCashFlowGetterCondition condition, ResultSet rs)
		throws Exception {
		PcDirectCompareCashFlowBook book = new PcDirectCompareCashFlowBook();
		book.setCondition(condition);
		// The page size comes from the condition's pageRowNo, which is 32 unless a caller changes
		// it.
		book.setMaxRowCount(condition.getPageRowNo());

		// 部門コード
		String depCode = null;

		while (rs.next()) {
			// 部門コードが変わっている
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)) {
				PcDirectCompareCashFlowHeader header = getHeader(rs);
				book.addHeader(header);
			}

			PcDirectCompareCashFlowDetail detail = getDetail(rs);
			book.addDetail(detail);

			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
		}

		return book;
	}

	/**
	 * @param rs
	 * @return header
	 * @throws Exception
	 */
	protected PcDirectCompareCashFlowHeader getHeader(ResultSet rs) throws Exception {
		PcDirectCompareCashFlowHeader header = new PcDirectCompareCashFlowHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * @param rs
	 * @return detail
	 * @throws Exception
	 */
	protected PcDirectCompareCashFlowDetail getDetail(ResultSet rs) throws Exception {
		PcDirectCompareCashFlowDetail detail = new PcDirectCompareCashFlowDetail();
		detail.setRowType(PcDirectCompareCashFlowDetail.RowType.Item);
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));

		detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));
		detail.setOccur(rs.getBigDecimal("OCCUR"));

		detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
		detail.setBalance(rs.getBigDecimal("BALANCE"));

		// The difference is current minus prior, and the ratio is current as a percentage of
		// prior, passed to DecimalUtil.roundNum with 0. For example, 300 against 250 gives a
		// difference of 50 and a ratio of 1.2 × 100 = 120. When the prior amount is zero or null,
		// the ratio keeps its default of ZERO, which avoids dividing by zero.
		detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur()));

		if (!DecimalUtil.isNullOrZero(detail.getPreOccur())) {
			detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur().divide(detail.getPreOccur(), 10, BigDecimal.ROUND_HALF_UP)
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		// Balances follow the same rule as movements. For example, 1300 against 1100 gives a
		// difference of 200 and a ratio of about 118.18 before rounding.
		detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance()));

		if (!DecimalUtil.isNullOrZero(detail.getPreBalance())) {
			detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance().divide(detail.getPreBalance(), 10, BigDecimal.ROUND_HALF_UP)
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		return detail;
	}

}
