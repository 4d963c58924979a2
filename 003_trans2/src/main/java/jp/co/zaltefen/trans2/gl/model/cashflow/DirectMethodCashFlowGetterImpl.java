/*
 * Builds a direct-method cash flow report from the cash flow detail table CFL_DTL and the opening
 * balances in KRZ_ZAN. setCashFlow fills a caller-named work table with prior balance, increase
 * and decrease amounts per company, department level and cash flow code. It then rolls those rows
 * up level by level through CFL_SUM_MST, tagging each level with SEQUENCE. getCashFlow names the
 * work table, calls setCashFlow, reads the displayed lines per department, maps them through
 * mappingCashFlowBook and flushes the table. getOccur lists period detail rows through
 * mappingOccurDetail, and setCashFlowItem replaces CFL_DTL rows per cash slip number.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * 資金繰り表の表データ取得クラス実装(直接法)
 */
public class DirectMethodCashFlowGetterImpl extends CashFlowGetterImpl {

	/**
	 * 資金繰り表を作成し、作業用テーブルに登録する。
	 * 一時テーブルは利用後に呼ぶ元でfinallyで削除しなければならない。
	 * @param condition
	 * @param tempTableName
	 * @throws TException
	 * @see jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterImpl#setCashFlow(jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition, java.lang.String)
	 */
	@Override
	public void setCashFlow(CashFlowGetterCondition condition, String tempTableName) throws TException {

		// The connection is taken outside the try, so a failure here propagates without wrapping;
		// once obtained, it is closed in the finally block.
		Connection conn = DBUtil.getConnection();

		// initialDate and fiscalYear are both derived from the requested start date, so a range
		// that crosses a fiscal year boundary still takes its opening side from the start date's
		// year.
		try {
			// 閉め日管理用
			CloseManager cm = getComponent(CloseManager.class);

			// 部門
			DepartmentOutputCondition dc = condition.getDepartmentOutputCondition();

			// 年度期首
			Date initialDate = cm.getDateBeginningOfPeriod(condition.getDateFrom(), condition.getCompany());
			// 年度
			int fiscalYear = cm.getFiscalYear(condition.getDateFrom(), condition.getCompany());
			// 開始日
			Date dateFrom = DateUtil.getFirstDate(condition.getDateFrom());
			// 終了日
			Date dateTo = DateUtil.getLastDate(condition.getDateTo());

			// 一時テーブルクリア
			String sql = "TRUNCATE TABLE " + tempTableName;
			// Every later step appends, and the roll-up loop reads back every SEQUENCE 0 row, so
			// any rows left from a previous run would be summed in again.
			DBUtil.execute(conn, sql);

			// When DBUtil.isUseMySQL is set, a DELETE is also run after the TRUNCATE.
			if (DBUtil.isUseMySQL) {
				// MySQLの場合はDELETEでもクリアする
				sql = " DELETE FROM " + tempTableName;
				DBUtil.execute(conn, sql);
			}

			// 共通joinString
			String sqlJoin = " INNER JOIN DPK_MST dpk " + " ON	swk.KAI_CODE = dpk.KAI_CODE " + " AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE "
				+ TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition());

			// 共通where
			String sqlWhere = " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());

			// 帳簿区分
			if (AccountBook.OWN == condition.getAccountBook()) {
				// OWN keeps adjustment classes 0 and 1 and IFRS keeps 0 and 2; class 0 rows belong
				// to both books, and any other book value adds no filter at all.
				sqlWhere += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sqlWhere += " AND	swk.SWK_ADJ_KBN IN (0, 2) ";
			}

			// 通貨種別
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				// KEY limits rows to book number 1 and FUNCTIONAL to 2; any other currency type
				// adds no filter, so amounts from both books end up in the same sums.
				sqlWhere += " AND	swk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sqlWhere += " AND	swk.SWK_BOOK_NO = 2 ";
			}

			// 期首から開始日前までの増減を取得
			sql = " INSERT INTO " + tempTableName + " ( " + " KAI_CODE, " + " DEP_CODE, " + " CFL_CODE, " + " PRE_BALANCE, "
				+ " SEQUENCE " + " ) " + " SELECT " + " swk.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
				+ " swk.CFL_CODE, " + " CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, " + " 0 " + " FROM "
				+ " CFL_DTL swk " + sqlJoin + sqlWhere + " AND	swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(initialDate)
				+ " AND	swk.CFL_SWK_DEN_DATE < " + SQLUtil.getYYYYMMDDParam(dateFrom);
			// Net movement from the period start, inclusive, up to dateFrom, exclusive, is stored
			// as PRE_BALANCE: DC 1 adds SWK_KIN and any other DC subtracts it. For example, rows
			// of 1000 with DC 1 and 300 with DC 0 give 1000 and -300, netting 700 once summed.
			DBUtil.execute(conn, sql);

			// 開始日から終了日の増減を取得
			sql = " INSERT INTO " + tempTableName + " ( " + " KAI_CODE, " + " DEP_CODE, " + " CFL_CODE, " + " INCREASE, "
				+ " DECREASE, " + " SEQUENCE " + " ) " + " SELECT " + " swk.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel())
				+ ", " + " swk.CFL_CODE, " + " CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END, "
				+ " CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END, " + " 0 " + " FROM " + " CFL_DTL swk " + sqlJoin + sqlWhere
				+ " AND	swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(dateFrom) + " AND	swk.CFL_SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(dateTo);
			// From dateFrom through dateTo, both inclusive, DC 1 amounts go to INCREASE and DC 0
			// amounts go to DECREASE; any other DC value contributes 0 to both, and PRE_BALANCE
			// stays null here.
			DBUtil.execute(conn, sql);

			// 前期末を取得
			sql = " INSERT INTO " + tempTableName + " ( " + " KAI_CODE, " + " DEP_CODE, " + " CFL_CODE, " + " PRE_BALANCE, "
				+ " SEQUENCE " + " ) " + " SELECT " + " zan.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
				+ " cfl.CFL_CODE, " + " zan.KRZ_STR_SUM, " + " 0 " + " FROM " + " KRZ_ZAN zan " + " INNER JOIN DPK_MST dpk "
				+ " ON	zan.KAI_CODE = dpk.KAI_CODE " + " AND	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE "
				+ TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition()) + " INNER JOIN CFL_MST cfl "
				+ " ON	zan.KAI_CODE = cfl.KAI_CODE " + " AND	cfl.CASH_CNT_KBN = 1 " + " INNER JOIN KMK_MST kmk "
				+ " ON	zan.KAI_CODE = kmk.KAI_CODE " + " AND	zan.KRZ_KMK_CODE = kmk.KMK_CODE " + " AND	kmk.KMK_CNT_GL = '04' "
				+ " WHERE zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
				+ " AND	zan.KRZ_NENDO = " + Integer.toString(fiscalYear);

			// The opening balance is keyed by fiscal year rather than by date. KRZ_STR_SUM is
			// taken only for accounts with KMK_CNT_GL '04'. The CFL_MST join filters only on
			// company and CASH_CNT_KBN = 1, so each such cash flow code receives every matching
			// balance row.
			if (AccountBook.OWN == condition.getAccountBook()) {
				sql += " AND	zan.KRZ_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += " AND	zan.KRZ_ADJ_KBN IN (0, 2) ";
			}

			// These are the same book-number rules as for the detail rows, applied here to
			// KRZ_BOOK_NO.
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				sql += " AND	zan.KRZ_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += " AND	zan.KRZ_BOOK_NO = 2 ";
			}

			DBUtil.execute(conn, sql);

			// index is the SEQUENCE level being read; all three inserts above write level 0.
			int index = 0;

			// count holds the number of rows the latest roll-up pass inserted, as returned by
			// DBUtil.execute.
			int count = 0;

			// 集計コードごとに上位階層へ積み上げる(最大100階層)
			while (true) {

				// Reads the rows at level index and maps each CFL_CODE to its CFL_SUM_CODE. It
				// sums them per company, department and parent code, and writes the totals at
				// level index+1, with the parent's own parent in SUM_CFL_CODE (null if none). For
				// example, with A summing into B and B into C, pass 0 writes B rows, pass 1 writes
				// C rows, and if C has no entry, pass 2 inserts nothing.
				sql = " INSERT INTO " + tempTableName + " ( " + " KAI_CODE, " + " DEP_CODE, " + " CFL_CODE, " + " SUM_CFL_CODE, "
					+ " PRE_BALANCE, " + " INCREASE, " + " DECREASE, " + " SEQUENCE " + " ) " + " SELECT " + " tmp.KAI_CODE, "
					+ " tmp.DEP_CODE, " + " cfl.CFL_SUM_CODE, " + " cfl2.CFL_SUM_CODE, " + " SUM(NVL(PRE_BALANCE, 0)), "
					+ " SUM(NVL(INCREASE, 0)), " + " SUM(NVL(DECREASE, 0)), " + Integer.toString(index + 1) + " FROM " + tempTableName
					+ " tmp " + " INNER JOIN CFL_SUM_MST cfl " + " ON	tmp.KAI_CODE = cfl.KAI_CODE "
					+ " AND	tmp.CFL_CODE = cfl.CFL_CODE " + " LEFT OUTER JOIN CFL_SUM_MST cfl2 "
					+ " ON	cfl.KAI_CODE = cfl2.KAI_CODE " + " AND	cfl.CFL_SUM_CODE = cfl2.CFL_CODE " + " WHERE	tmp.SEQUENCE = "
					+ Integer.toString(index) + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " cfl.CFL_SUM_CODE, "
					+ " cfl2.CFL_SUM_CODE ";

				count = DBUtil.execute(conn, sql);

				// Rows whose code has no CFL_SUM_MST entry are dropped by the inner join, so the
				// loop stops once a pass produces nothing.
				if (count == 0) {
					break;
				}

				index++;

				// A chain in CFL_SUM_MST that loops back on itself would keep producing rows on
				// every pass, so the loop is capped at 100 levels and then throws.
				if (index == 100) {
					throw new TException("I00203", new Object[] { "C11059" });
				}
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The connection is closed on both the success and failure paths. getCashFlow reads
			// the work table later over a new connection.
			DBUtil.close(conn);
		}
	}

	/**
	 * 資金繰り表を作成し、取得する。 作成したテーブルは破棄される。
	 * 
	 * @param condition 条件
	 * @return 取得結果リスト
	 * @throws TException
	 */
	@Override
	public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition condition) throws TException {

		// 作業用一時テーブル取得
		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);
		// The work table name is derived from the condition and the key "T_GL401" by
		// BalanceGetterSetting.
		String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL401");

		// setCashFlow opens and closes its own connection, so its inserts are done before the
		// connection below is opened.
		setCashFlow(condition, tempTableName);

		// 取得結果
		CashFlowLedgerBook book = null;

		Connection conn = DBUtil.getConnection();

		try {
			// The query starts from CFL_SUM_MST lines with CFL_HYJ_KBN = 1 and pairs each with
			// every distinct company and department in the work table. Each department therefore
			// gets every displayed line, and lines without amounts show 0 through NVL. Rolled-up
			// rows carry the parent code in CFL_CODE, so a summary line sums its children's totals
			// across all levels. KAGEN is INCREASE minus DECREASE, and BALANCE adds PRE_BALANCE to
			// it; for example, 700, 500 and 200 give KAGEN 300 and BALANCE 1000. An empty work
			// table yields no rows.
			String sql = " SELECT "
				+ " tmpbmn.DEP_CODE, "
				+ " bmn.DEP_NAME, "
				+ " cfl.CFL_CODE, "
				+ " cfl.CFL_NAME, "
				+ " cfl.SUM_KBN, "
				+ " SUM(NVL(tmp.PRE_BALANCE, 0)) PRE_BALANCE, "
				+ " SUM(NVL(tmp.INCREASE, 0)) KASAN_KIN, "
				+ " SUM(NVL(tmp.DECREASE, 0)) GENSAN_KIN, "
				+ " SUM(NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0)) KAGEN, "
				+ " SUM(NVL(tmp.PRE_BALANCE, 0) + (NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0))) BALANCE "
				+ " FROM "
				+ " CFL_SUM_MST cflsum "
				// 一時テーブルから部門をユニークに取得.
				+ " INNER JOIN ( "
				+ " SELECT "
				+ " KAI_CODE, "
				+ " DEP_CODE "
				+ " FROM " + tempTableName
				+ " GROUP BY "
				+ " KAI_CODE, "
				+ " DEP_CODE "
				+ " ) tmpbmn "
				+ " ON 	cflsum.KAI_CODE = tmpbmn.KAI_CODE "
				// setCashFlowで作成した資金繰り表
				+ " LEFT OUTER JOIN " + tempTableName + " tmp "
				+ " ON 	cflsum.KAI_CODE = tmp.KAI_CODE "
				+ " AND 	cflsum.CFL_CODE = tmp.CFL_CODE "
				+ " AND 	tmpbmn.KAI_CODE = tmp.KAI_CODE "
				+ " AND 	tmpbmn.DEP_CODE = tmp.DEP_CODE "
				+ " INNER JOIN CFL_MST cfl "
				+ " ON 	cflsum.KAI_CODE = cfl.KAI_CODE "
				+ " AND 	cflsum.CFL_CODE = CFL.CFL_CODE "
				+ " LEFT OUTER JOIN BMN_MST bmn "
				+ " ON 	tmpbmn.KAI_CODE = bmn.KAI_CODE "
				+ " AND 	tmpbmn.DEP_CODE = bmn.DEP_CODE "
				+ " WHERE cflsum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
				+ " AND 	cflsum.CFL_HYJ_KBN = 1 "
				+ " GROUP BY "
				+ " tmpbmn.DEP_CODE, "
				+ " bmn.DEP_NAME, "
				+ " cfl.CFL_CODE, "
				+ " cfl.CFL_NAME, "
				+ " cfl.SUM_KBN, "
				+ " cflsum.CFL_ODR "
				+ " ORDER BY "
				+ " tmpbmn.DEP_CODE, "
				+ " cflsum.CFL_ODR ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The rows reach mappingCashFlowBook ordered by department code and then by CFL_ODR.
			book = mappingCashFlowBook(condition, rs);

			// The result set and statement are closed, and the work table is flushed, only on the
			// success path. After a failure the table keeps its rows until the next setCashFlow
			// truncates it.
			DBUtil.close(rs);
			DBUtil.close(statement);

			// 作業用テーブルを削除
			DBUtil.flush(conn, tempTableName);

		} catch (Exception e) {

			throw new TException(e);
		} finally {

			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 資金繰り明細表データ取得
	 * 
	 * @param condition
	 * @return 資金繰り明細表データ
	 * @throws TException
	 */
	@Override
	public List<OccurDetail> getOccur(CashFlowGetterCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// Unlike setCashFlow, this query uses the condition's dates as given, with both bounds
			// inclusive, and applies no department filter. The side a row does not belong to is
			// NULL rather than 0. KMK_CNT comes from SWK_KMK_MST only where that row's KMK_CNT is
			// 7 and the sub and detail codes match, with null treated as a blank; otherwise NVL
			// supplies 1, so the column is always 7 or 1.
			String sql = " SELECT "
				+ " swk.KAI_CODE, "
				+ " swk.CFL_SWK_DEN_DATE, "
				+ " swk.CFL_SWK_DEN_NO, "
				+ " swk.SWK_DEN_DATE, "
				+ " swk.SWK_DEN_NO, "
				+ " swk.SWK_GYO_NO, "
				+ " swk.SWK_GYO_TEK, "
				+ " swk.SWK_BOOK_NO, "
				+ " swk.SWK_ADJ_KBN, "
				+ " CASE WHEN swk.SWK_DC_KBN = 1 THEN SWK_KIN ELSE NULL END INCREASE, "
				+ " CASE WHEN swk.SWK_DC_KBN = 0 THEN SWK_KIN ELSE NULL END DECREASE, "
				+ " swk.CFL_CODE, "
				+ " cfl.CFL_NAME, "
				+ " swk.SWK_KMK_CODE, "
				+ " kmk.KMK_NAME, "
				+ " kmk.KMK_CNT_AP, "
				+ " kmk.KMK_CNT_AR, "
				+ " swk.SWK_HKM_CODE, "
				+ " hkm.HKM_NAME, "
				+ " swk.SWK_UKM_CODE, "
				+ " ukm.UKM_NAME, "
				+ " NVL(swkKmk.KMK_CNT, 1) KMK_CNT, "
				+ " swk.SWK_DEP_CODE, "
				+ " swk.SWK_TRI_CODE, "
				+ " swk.SWK_EMP_CODE, "
				+ " swk.SWK_KNR_CODE_1, "
				+ " swk.SWK_KNR_CODE_2, "
				+ " swk.SWK_KNR_CODE_3, "
				+ " swk.SWK_KNR_CODE_4, "
				+ " swk.SWK_KNR_CODE_5, "
				+ " swk.SWK_KNR_CODE_6, "
				+ " swk.SWK_CUR_CODE, "
				+ " swk.SWK_DC_KBN, "
				+ " swk.SWK_KIN, "
				+ " swk.SWK_IN_KIN, "
				+ " swk.DEN_SYU_CODE, "
				+ " den.DEN_SYU_NAME "
				+ " FROM "
				+ " CFL_DTL swk "
				+ " LEFT OUTER JOIN CFL_MST cfl "
				+ " ON	swk.KAI_CODE = cfl.KAI_CODE "
				+ " AND	swk.CFL_CODE = cfl.CFL_CODE "
				+ " LEFT OUTER JOIN KMK_MST kmk "
				+ " ON	swk.KAI_CODE = kmk.KAI_CODE "
				+ " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE "
				+ " LEFT OUTER JOIN HKM_MST hkm "
				+ " ON	swk.KAI_CODE = hkm.KAI_CODE "
				+ " AND	swk.SWK_KMK_CODE = hkm.KMK_CODE "
				+ " AND	swk.SWK_HKM_CODE = hkm.HKM_CODE "
				+ " LEFT OUTER JOIN UKM_MST ukm "
				+ " ON	swk.KAI_CODE = ukm.KAI_CODE "
				+ " AND	swk.SWK_KMK_CODE = ukm.KMK_CODE "
				+ " AND	swk.SWK_HKM_CODE = ukm.HKM_CODE "
				+ " AND	swk.SWK_UKM_CODE = ukm.UKM_CODE "
				+ " LEFT OUTER JOIN DEN_SYU_MST den "
				+ " ON	swk.KAI_CODE = den.KAI_CODE "
				+ " AND	swk.DEN_SYU_CODE = den.DEN_SYU_CODE "
				+ " LEFT OUTER JOIN SWK_KMK_MST swkKmk "
				+ " ON	swk.KAI_CODE = swkKmk.KAI_CODE "
				+ " AND	swk.SWK_KMK_CODE = swkKmk.KMK_CODE "
				+ " AND	swkKmk.KMK_CNT = 7 "
				+ " AND	NVL(swk.SWK_HKM_CODE, ' ') = NVL(swkKmk.HKM_CODE, ' ')"
				+ " AND	NVL(swk.SWK_UKM_CODE, ' ') = NVL(swkKmk.UKM_CODE, ' ')"
				+ " WHERE "
				+ "  swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
				+ " AND    swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getDateFrom())
				+ " AND    swk.CFL_SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getDateTo());
			

			// 帳簿区分
			if (AccountBook.OWN == condition.getAccountBook()) {
				sql += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += " AND 	swk.SWK_ADJ_KBN IN (0, 2) ";
			}

			// 通貨種別
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				sql += " AND	swk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += " AND 	swk.SWK_BOOK_NO = 2 ";
			}
			// Rows are ordered by cash slip date and then cash slip number, so rows of one slip
			// number sit together only where they share a cash slip date.
			sql += " ORDER BY "
				+ " swk.CFL_SWK_DEN_DATE, "
				+ " swk.CFL_SWK_DEN_NO, "
				+ " swk.SWK_DEN_DATE, "
				+ " swk.SWK_DEN_NO, "
				+ " swk.SWK_GYO_NO ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// The method returns an empty list when no row matches.
			List<OccurDetail> list = new ArrayList<OccurDetail>();

			while (rs.next()) {
				OccurDetail detail = mappingOccurDetail(rs);
				list.add(detail);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception ex) {

			throw new TException(ex);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSetをOccurDetailにマッピングして戻す。
	 * 
	 * @param rs マッピング対象のResultSet
	 * @return OccurDetail
	 * @throws Exception - ResultSetからの値取得に失敗した場合
	 */
	protected OccurDetail mappingOccurDetail(ResultSet rs) throws Exception {

		// Columns are read by alias, so any query passed in must supply every name used below,
		// including INCREASE, DECREASE and KMK_CNT.
		OccurDetail detail = new OccurDetail();

		detail.setCompanyCode(rs.getString("KAI_CODE"));
		detail.setCashSlipDate(rs.getDate("CFL_SWK_DEN_DATE"));
		detail.setCashSlipNo(rs.getString("CFL_SWK_DEN_NO"));
		detail.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		detail.setSlipNo(rs.getString("SWK_DEN_NO"));
		detail.setRowNo(rs.getInt("SWK_GYO_NO"));
		detail.setRemark(rs.getString("SWK_GYO_TEK"));
		// JDBC getBigDecimal returns null for SQL NULL, so exactly one of increase and decrease is
		// null for DC 0 or 1, and both are null for any other DC.
		detail.setIncrease(rs.getBigDecimal("INCREASE"));
		detail.setDecrease(rs.getBigDecimal("DECREASE"));
		detail.setCashflowCode(rs.getString("CFL_CODE"));
		detail.setCashflowName(rs.getString("CFL_NAME"));
		detail.setItemCode(rs.getString("SWK_KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("SWK_HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		detail.setDepartmentCode(rs.getString("SWK_DEP_CODE"));
		detail.setCustomerCode(rs.getString("SWK_TRI_CODE"));
		detail.setEmployeeCode(rs.getString("SWK_EMP_CODE"));
		detail.setManagement1Code(rs.getString("SWK_KNR_CODE_1"));
		detail.setManagement2Code(rs.getString("SWK_KNR_CODE_2"));
		detail.setManagement3Code(rs.getString("SWK_KNR_CODE_3"));
		detail.setManagement4Code(rs.getString("SWK_KNR_CODE_4"));
		detail.setManagement5Code(rs.getString("SWK_KNR_CODE_5"));
		detail.setManagement6Code(rs.getString("SWK_KNR_CODE_6"));
		detail.setCurrencyCode(rs.getString("SWK_CUR_CODE"));
		// JDBC getInt returns 0 for SQL NULL, so a null DC, book number or adjustment class
		// reaches Dc.getDc, CurrencyType.get or AccountBook.get as 0.
		detail.setDc(Dc.getDc(rs.getInt("SWK_DC_KBN")));
		detail.setKeyAmount(rs.getBigDecimal("SWK_KIN"));
		detail.setForeignAmount(rs.getBigDecimal("SWK_IN_KIN"));
		detail.setSlipTypeCode(rs.getString("DEN_SYU_CODE"));
		detail.setSlipTypeName(rs.getString("DEN_SYU_NAME"));
		detail.setCurrencyType(CurrencyType.get(rs.getInt("SWK_BOOK_NO")));
		detail.setAccountBook(AccountBook.get(rs.getInt("SWK_ADJ_KBN")));
		// The AP and AR kinds come from a left join on KMK_MST, so they are read from null when
		// the account code has no master row.
		detail.setApType(APType.get(rs.getString("KMK_CNT_AP")));
		detail.setArType(ARType.get(rs.getString("KMK_CNT_AR")));
		// Per getOccur's query, this value is 7 when the account has a matching SWK_KMK_MST row of
		// that kind, and 1 otherwise.
		detail.setItemType(AutoJornalAccountType.get(rs.getInt("KMK_CNT")));
		return detail;
	}

	/**
	 * 資金繰り科目分解
	 * 
	 * @param list 資金繰り明細表データ
	 * @param condition 資金繰り表条件
	 * @throws TException
	 */
	@Override
	public void setCashFlowItem(List<OccurDetail> list, CashFlowGetterCondition condition) throws TException {

		// A single connection serves both passes. All deletes finish before any insert, so a slip
		// number that reappears later in the list cannot remove rows already inserted for it.
		Connection conn = DBUtil.getConnection();

		try {
			String tmpSlipNo = "";
			for (OccurDetail detail : list) {
				String slipNo = detail.getCashSlipNo();
				String companyCode = detail.getCompanyCode();
				// The delete scope follows the condition's currency type and book, while each
				// insert below writes the detail's own book number and adjustment class.
				CurrencyType currencyType = condition.getCurrencyType();
				AccountBook accountBook = condition.getAccountBook();
                // tmpSlipNo holds the previous detail's cash slip number, so a delete runs only
                // when the number changes. A number that reappears after a different one is
                // deleted again, which only repeats work.
                if (!tmpSlipNo.equals(slipNo)){
                	// 新しい伝票番号の場合、既存の資金繰り科目分解情報を削除してから登録する
                	deleteCFL_DTL(conn, slipNo, companyCode, currencyType, accountBook);
                }
				tmpSlipNo = slipNo;
			}
			
			for (OccurDetail detail : list) {
				// Each detail becomes one CFL_DTL row with UPD_FLG fixed at 2. The DC, currency
				// type and account book enum values are dereferenced here, so a detail with any of
				// them null fails and is wrapped as a TException.
				String sql = " INSERT INTO CFL_DTL ( "
					+ " KAI_CODE, "
					+ " CFL_SWK_DEN_DATE, "
					+ " CFL_SWK_DEN_NO, "
					+ " SWK_DEN_DATE, "
					+ " SWK_DEN_NO, "
					+ " SWK_GYO_NO, "
					+ " SWK_GYO_TEK, "
					+ " SWK_DEP_CODE, "
					+ " SWK_KMK_CODE, "
					+ " SWK_HKM_CODE, "
					+ " SWK_UKM_CODE, "
					+ " SWK_TRI_CODE, "
					+ " SWK_EMP_CODE, "
					+ " SWK_KNR_CODE_1, "
					+ " SWK_KNR_CODE_2, "
					+ " SWK_KNR_CODE_3, "
					+ " SWK_KNR_CODE_4, "
					+ " SWK_KNR_CODE_5, "
					+ " SWK_KNR_CODE_6, "
					+ " SWK_CUR_CODE, "
					+ " SWK_DC_KBN, "
					+ " SWK_KIN, "
					+ " SWK_IN_KIN, "
					+ " DEN_SYU_CODE, "
					+ " SWK_BOOK_NO, "
					+ " SWK_ADJ_KBN, "
					+ " UPD_FLG, "
					+ " CFL_CODE "
					+ " ) VALUES ( "
					+ SQLUtil.getParam(detail.getCompanyCode()) + ", "
					+ SQLUtil.getYYYYMMDDParam(detail.getCashSlipDate()) + ", "
					+ SQLUtil.getParam(detail.getCashSlipNo()) + ", "
					+ SQLUtil.getYYYYMMDDParam(detail.getSlipDate()) + ", "
					+ SQLUtil.getParam(detail.getSlipNo()) + ", "
					+ Integer.toString(detail.getRowNo()) + ", "
					+ SQLUtil.getParam(detail.getRemark()) + ", "
					+ SQLUtil.getParam(detail.getDepartmentCode()) + ", "
					+ SQLUtil.getParam(detail.getItemCode()) + ", "
					+ SQLUtil.getParam(detail.getSubItemCode()) + ", "
					+ SQLUtil.getParam(detail.getDetailItemCode()) + ", "
					+ SQLUtil.getParam(detail.getCustomerCode()) + ", "
					+ SQLUtil.getParam(detail.getEmployeeCode()) + ", "
					+ SQLUtil.getParam(detail.getManagement1Code()) + ", "
					+ SQLUtil.getParam(detail.getManagement2Code()) + ", "
					+ SQLUtil.getParam(detail.getManagement3Code()) + ", "
					+ SQLUtil.getParam(detail.getManagement4Code()) + ", "
					+ SQLUtil.getParam(detail.getManagement5Code()) + ", "
					+ SQLUtil.getParam(detail.getManagement6Code()) + ", "
					+ SQLUtil.getParam(detail.getCurrencyCode()) + ", "
					+ Integer.toString(detail.getDc().value) + ", "
					+ SQLUtil.getParam(detail.getKeyAmount()) + ", "
					+ SQLUtil.getParam(detail.getForeignAmount()) + ", "
					+ SQLUtil.getParam(detail.getSlipTypeCode()) + ", "
					+ Integer.toString(detail.getCurrencyType().value) + ", "
					+ Integer.toString(detail.getAccountBook().value) + ", "
					+ " 2, "
					+ SQLUtil.getParam(detail.getCashflowCode())
					+ " ) ";

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {

			throw new TException(e);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * 資金繰り科目分解情報を削除
	 * 
	 * @param conn DB接続
	 * @param slipNo 資金繰り伝票番号
	 * @param companyCode 会社コード
	 * @param currencyType 通貨種別
	 * @param accountBook 会計帳簿
	 * @throws TException
	 */
	private void deleteCFL_DTL(Connection conn, String slipNo, String companyCode, CurrencyType currencyType, AccountBook accountBook)
		throws TException {
		// The book and adjustment filters match those applied in getOccur.
		String sql = " DELETE "
			+ " FROM CFL_DTL "
			+ " WHERE	KAI_CODE = " + SQLUtil.getParam(companyCode)
			+ " AND	CFL_SWK_DEN_NO = " + SQLUtil.getParam(slipNo);
		// Only KEY and FUNCTIONAL narrow the delete to their book number; any other currency type
		// deletes rows for every book under the slip number.
		if (currencyType == CurrencyType.KEY || currencyType == CurrencyType.FUNCTIONAL) {
			sql += " AND	SWK_BOOK_NO = " + Integer.toString(currencyType.value);
		}
		// Class 0 rows fall inside both the OWN and the IFRS scope, so a delete under either book
		// removes them.
		if (accountBook == AccountBook.OWN) {
			sql += " AND	SWK_ADJ_KBN IN (0, 1) ";
		} else if (accountBook == AccountBook.IFRS) {
			sql += " AND	SWK_ADJ_KBN IN (0, 2) ";
		}

		// The delete runs on the caller's connection and does not close it, leaving ownership with
		// setCashFlowItem.
		DBUtil.execute(conn, sql);
	}
}
