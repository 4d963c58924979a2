/*
 * Builds the comparative cash-flow book by running CashFlowGetter twice into one work table, first
 * for the requested period and then for the same period a year earlier. Each run is summed into a
 * second work table, with current figures in OCCUR and BALANCE and prior-year figures in PRE_OCCUR
 * and PRE_BALANCE. A final select adds up both runs per company, department and cash-flow code,
 * and mapping turns the rows into department headers and details with differences and ratios. The
 * steps must run in this order: clear, current insert, date shift, prior insert, select, flush.
 */
package jp.co.zaltefen.trans2.gl.model.cashflowCompare;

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
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetter;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * キャッシュフロー計算書グッター
 */
public class CashFlowCompareGetterImpl extends TModel implements CashFlowCompareGetter {

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetter#get(jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition)
	 */
	@Override
	public CashFlowCompareBook get(CashFlowCompareGetterCondition condition) throws TException {

		// The connection is taken outside the try so that the finally block can close it whether
		// or not a step fails.
		Connection conn = DBUtil.getConnection();
		CashFlowCompareBook book = null;

		try {
			BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
			// The name comes from BalanceGetterSetting using the condition and a base name, and
			// this same name is used for the clear, both inserts, the select and the flush.
			String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0420");

			// 共通ワークテーブルクリア
			SQLCreator sql = new SQLCreator();
			// Clearing first keeps rows left from an earlier run out of the sums, because both
			// inserts add rows rather than replace them.
			sql.add(" TRUNCATE TABLE " + tempTableName);
			DBUtil.execute(conn, sql);

			// ワークテーブル対応 mySQL
			if (DBUtil.isUseMySQL) {
				// On MySQL a DELETE of all rows is also run after the truncate.
				DBUtil.execute(conn, " DELETE FROM " + tempTableName);
			}

			// キャッシュフロー集計の条件
			CashFlowGetterCondition bgc = toBalanceGetterCondition(condition);

			// 当期のキャッシュフロー集計
			CashFlowGetter bg = (CashFlowGetter) getComponent(CashFlowGetter.class);
			// The same table name is passed to both setCashFlow calls, and each insert reads it
			// right after its call, so the current-period insert must run before the dates are
			// shifted and the table is filled again.
			String tempTable2Name = bgs.getTemporaryWorkTableName(condition, "T_GL0400");
			bg.setCashFlow(bgc, tempTable2Name);

			// 作業テーブル
			// 当期発生
			sql = new SQLCreator();
			sql.add(" INSERT INTO " + tempTableName + " ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE, ");
			sql.add(" KMK_CODE, ");
			sql.add(" OCCUR, ");
			sql.add(" PRE_OCCUR, ");
			sql.add(" BALANCE, ");
			sql.add(" PRE_BALANCE ");
			sql.add(" ) ");
			sql.add("SELECT ");
			sql.add(" TMP.KAI_CODE, ");
			sql.add(" TMP.TMP_DEP_CODE, ");
			sql.add(" TMP.TMP_CFL_CODE, ");
			// Net movement is additions minus reductions, with nulls counted as 0: additions 500
			// and reductions 200 give 300.
			sql.add(" SUM(NVL(TMP.TMP_KASAN_KIN,0) - NVL(TMP.TMP_GENSAN_KIN,0)), ");
			sql.add(" 0, ");
			// Balance is the opening balance plus the net movement: 1000 plus 300 gives 1300. The
			// PRE_ columns get 0 here, so the final SUM keeps current and prior figures apart.
			sql.add(" SUM(NVL(TMP.TMP_ZEN_ZAN,0) + ");
			sql.add("      (NVL(TMP.TMP_KASAN_KIN,0) - NVL(TMP.TMP_GENSAN_KIN,0))),      ");
			sql.add(" 0 ");
			sql.add(" FROM  CFL_SUM_MST SUM                                                                 ");
			// TMPBMN lists each company and department pair in the work table; the inner join
			// pairs it with every master cash-flow row, and the left join attaches amounts only
			// where that pair has them.
			sql.add("       INNER JOIN (   SELECT KAI_CODE, TMP_DEP_CODE AS DEP_CODE                        ");
			sql.add("                        FROM " + tempTable2Name);
			sql.add("                    GROUP BY KAI_CODE, TMP_DEP_CODE                                    ");
			sql.add("                  ) TMPBMN               ON SUM.KAI_CODE     = TMPBMN.KAI_CODE         ");
			sql.add("       LEFT OUTER JOIN " + tempTable2Name + " TMP ON SUM.KAI_CODE     = TMP.KAI_CODE   ");
			sql.add("                                                 AND SUM.CFL_CODE     = TMP.TMP_CFL_CODE ");
			sql.add("                                                 AND TMPBMN.KAI_CODE  = TMP.KAI_CODE   ");
			sql.add("                                                 AND TMPBMN.DEP_CODE  = TMP.TMP_DEP_CODE ");
			// The company code is bound as a parameter, and only master rows with CFL_HYJ_KBN 1
			// are taken.
			sql.add(" WHERE SUM.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add("   AND SUM.CFL_HYJ_KBN = 1                                                             ");

			sql.add(" GROUP BY                                                                              ");
			sql.add("      TMP.KAI_CODE,                                                                    ");
			sql.add("      TMP.TMP_DEP_CODE,                                                                ");
			sql.add("      TMP.TMP_CFL_CODE                                                                 ");

			DBUtil.execute(conn, sql);

			// 前年発生
			// キャッシュフロー集計の条件
			bgc.setDateFrom(DateUtil.addYear(bgc.getDateFrom(), -1));
			// The start date is moved back one year and the end date is moved back one year and
			// passed through DateUtil.getLastDate; bgc is a copy, so the caller's condition keeps
			// its dates.
			bgc.setDateTo(DateUtil.getLastDate(DateUtil.addYear(bgc.getDateTo(), -1)));
			bg.setCashFlow(bgc, tempTable2Name);

			sql = new SQLCreator();
			sql.add(" INSERT INTO " + tempTableName + " ( ");
			sql.add(" KAI_CODE, ");
			sql.add(" DEP_CODE, ");
			sql.add(" KMK_CODE, ");
			sql.add(" OCCUR, ");
			sql.add(" PRE_OCCUR, ");
			sql.add(" BALANCE, ");
			sql.add(" PRE_BALANCE ");
			sql.add(" ) ");
			sql.add("SELECT ");
			sql.add(" TMP.KAI_CODE, ");
			sql.add(" TMP.TMP_DEP_CODE, ");
			sql.add(" TMP.TMP_CFL_CODE, ");
			// This run fills only the prior-year columns and writes 0 to OCCUR and BALANCE, the
			// reverse of the first insert.
			sql.add(" 0, ");
			sql.add(" SUM(NVL(TMP.TMP_KASAN_KIN,0) - NVL(TMP.TMP_GENSAN_KIN,0)), ");
			sql.add(" 0, ");
			sql.add("       SUM(NVL(TMP.TMP_ZEN_ZAN,0) +                                                    ");
			sql.add("          (NVL(TMP.TMP_KASAN_KIN,0) - NVL(TMP.TMP_GENSAN_KIN,0))) AS TMP_BALANCE      ");
			sql.add(" FROM  CFL_SUM_MST SUM                                                                 ");
			sql.add("       INNER JOIN (   SELECT KAI_CODE, TMP_DEP_CODE AS DEP_CODE                        ");
			sql.add("                        FROM " + tempTable2Name);
			sql.add("                    GROUP BY KAI_CODE, TMP_DEP_CODE                                    ");
			sql.add("                  ) TMPBMN               ON SUM.KAI_CODE     = TMPBMN.KAI_CODE         ");
			sql.add("       LEFT OUTER JOIN " + tempTable2Name + " TMP ON SUM.KAI_CODE    = TMP.KAI_CODE    ");
			sql.add("                                                 AND SUM.CFL_CODE    = TMP.TMP_CFL_CODE ");
			sql.add("                                                 AND TMPBMN.KAI_CODE = TMP.KAI_CODE    ");
			sql.add("                                                 AND TMPBMN.DEP_CODE = TMP.TMP_DEP_CODE ");
			sql.add(" WHERE SUM.KAI_CODE = ? ", condition.getCompany().getCode());
			sql.add("   AND SUM.CFL_HYJ_KBN = 1                                                             ");
			sql.add(" GROUP BY                                                                              ");
			sql.add("      TMP.KAI_CODE,                                                                    ");
			sql.add("      TMP.TMP_DEP_CODE,                                                                ");
			sql.add("      TMP.TMP_CFL_CODE                                                                 ");

			DBUtil.execute(conn, sql);

			// Summing both inserted rows per code puts current and prior figures on one row. The
			// inner join to CFL_MST drops codes without a master name, and the left join to
			// BMN_MST keeps departments that have no master row. Sorting by company, department
			// and CFL_ODR keeps each department's rows together, as mapping needs.
			sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("\t SUM.KAI_CODE, ");
			sql.add("\t bmn.DEP_CODE, ");
			sql.add("\t bmn.DEP_NAME, ");
			sql.add("\t SUM.CFL_CODE KMK_CODE, ");
			sql.add("\t CFL.CFL_NAME KMK_NAME, ");
			sql.add("\t SUM(NVL(OCCUR,0)) OCCUR, ");
			sql.add("\t SUM(NVL(PRE_OCCUR,0)) PRE_OCCUR, ");
			sql.add("\t SUM(NVL(BALANCE,0)) BALANCE, ");
			sql.add("\t SUM(NVL(PRE_BALANCE,0)) PRE_BALANCE ");
			sql.add(" FROM CFL_SUM_MST SUM ");
			sql.add(" INNER JOIN ( ");
			sql.add("\t  SELECT KAI_CODE, DEP_CODE ");
			sql.add("\t  FROM " + tempTableName + " ");
			sql.add(" GROUP BY KAI_CODE, DEP_CODE ");
			sql.add(" ) TMPBMN");
			sql.add(" \t\tON SUM.KAI_CODE = TMPBMN.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN " + tempTableName + " TMP ");
			sql.add("     ON SUM.KAI_CODE     = TMP.KAI_CODE            ");
			sql.add("     AND SUM.CFL_CODE     = TMP.KMK_CODE        ");
			sql.add("     AND TMPBMN.KAI_CODE  = TMP.KAI_CODE            ");
			sql.add("     AND TMPBMN.DEP_CODE  = TMP.DEP_CODE        ");
			sql.add(" INNER JOIN CFL_MST  CFL");
			sql.add(" \t\tON sum.KAI_CODE = CFL.KAI_CODE ");
			sql.add(" \t\tAND sum.CFL_CODE = CFL.CFL_CODE ");
			sql.add(" LEFT OUTER JOIN BMN_MST bmn ");
			sql.add(" \t\tON    TMPBMN.KAI_CODE = bmn.KAI_CODE ");
			sql.add(" \t\tAND \tTMPBMN.DEP_CODE = bmn.DEP_CODE ");
			sql.add(" WHERE SUM.CFL_HYJ_KBN = 1 ");
			sql.add(" GROUP BY ");
			sql.add(" \tSUM.KAI_CODE, ");
			sql.add(" \tbmn.DEP_CODE, ");
			sql.add(" \tbmn.DEP_NAME, ");
			sql.add(" \tSUM.CFL_CODE, ");
			sql.add(" \tCFL.CFL_NAME, ");
			sql.add(" \tsum.CFL_ODR ");
			sql.add(" ORDER BY ");
			sql.add(" \tSUM.KAI_CODE, ");
			sql.add(" \tbmn.DEP_CODE, ");
			sql.add(" \tsum.CFL_ODR ");

			Statement statement = DBUtil.getStatement(conn);
			// mapping reads the whole result set before it and the statement are closed.
			ResultSet rs = DBUtil.select(statement, sql);

			// マッピング
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			// 作業テーブル削除
			DBUtil.flush(conn, tempTableName);
		} catch (Exception e) {
			// Any failure is wrapped in TException; the closes and the flush after the failing
			// step are skipped, but the connection is still closed.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// When this line is reached, book has been built by mapping, since any failure throws
		// instead.
		return book;
	}

	/**
	 * キャッシュフロー集計の条件
	 * @param condition
	 * @return キャッシュフロー集計の条件
	 */
	protected CashFlowGetterCondition toBalanceGetterCondition(
		CashFlowCompareGetterCondition condition) {

		// Only company, dates, department, account book and currency are copied, so the item
		// filter and page row count are not passed to the aggregation. A new object is built so
		// that the later date shift leaves the caller's condition as it was.
		CashFlowGetterCondition bgc = new CashFlowGetterCondition();
		bgc.setCompany(condition.getCompany());
		bgc.setDateFrom(condition.getDateFrom());
		bgc.setDateTo(condition.getDateTo());
		bgc.setDepartmentOutputCondition(condition.getDepartmentOutputCondition());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		return bgc;
	}

	/**
	 * マッピング
	 * @param condition
	 * @param rs 取得データ
	 * @return CashFlowCompareBook
	 * @throws Exception
	 */
	protected CashFlowCompareBook mapping(CashFlowCompareGetterCondition condition, ResultSet rs)
		throws Exception {

		CashFlowCompareBook book = new CashFlowCompareBook();
		book.setCondition(condition);
		// The page row count from the condition becomes the book's maximum rows per page.
		book.setMaxRowCount(condition.getPageRowNo());

		String depCode = null;

		while (rs.next()) {
			// A header is added whenever the department code differs from the previous row's;
			// since rows arrive sorted by department, each department gets one header followed by
			// its details.
			if (!Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)) {
				CashFlowCompareHeader header = getHeader(rs);
				book.addHeader(header);
			}
			CashFlowCompareDetail detail = getDetail(rs);
			book.addDetail(detail);

			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
		}

		return book;
	}

	/**
	 * ヘッダクラスを取得
	 * @param rs
	 * @return ledgerSheetHeader
	 * @throws Exception
	 */
	protected CashFlowCompareHeader getHeader(ResultSet rs) throws Exception {

		CashFlowCompareHeader header = new CashFlowCompareHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		return header;
	}

	/**
	 * 明細クラスを取得
	 * @param rs
	 * @return detail
	 * @throws Exception
	 */
	protected CashFlowCompareDetail getDetail(ResultSet rs) throws Exception {

		CashFlowCompareDetail detail = new CashFlowCompareDetail();

		// Every row from the select is an item row.
		detail.setRowType(CashFlowCompareDetail.RowType.Item);
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setPreOccur(rs.getBigDecimal("PRE_OCCUR"));
		detail.setOccur(rs.getBigDecimal("OCCUR"));
		detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
		detail.setBalance(rs.getBigDecimal("BALANCE"));

		// The difference is current minus prior; the ratio is current divided by prior at 10
		// places, times 100, rounded to 0 places. For example, 150 against 120 gives a difference
		// of 30 and a ratio of 125. When prior is null or zero, the ratio keeps its default of 0.
		detail.setOccurDif(detail.getOccur().subtract(detail.getPreOccur()));
		if (!DecimalUtil.isNullOrZero(detail.getPreOccur())) {
			detail.setOccurDifPer(DecimalUtil.roundNum(detail.getOccur()
				.divide(detail.getPreOccur(), 10, BigDecimal.ROUND_HALF_UP)
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		// The same rule applies to balances: 900 against 1200 gives a difference of -300 and a
		// ratio of 75.
		detail.setBalanceDif(detail.getBalance().subtract(detail.getPreBalance()));
		if (!DecimalUtil.isNullOrZero(detail.getPreBalance())) {
			detail.setBalanceDifPer(DecimalUtil.roundNum(detail.getBalance()
				.divide(detail.getPreBalance(), 10, BigDecimal.ROUND_HALF_UP)
				.multiply(DecimalUtil.HUNDRED), 0));
		}

		return detail;
	}

}
