/*
 * Reads cash-flow detail rows from PC_CFL_DTL, rewrites them, and builds a cash-flow ledger from
 * them. getOccur selects detail rows for a company and date range, joins them to master tables for
 * names, and maps each row to an OccurDetail. setCashFlowItem deletes and then reinserts rows for
 * a list of such details. getCashFlow first calls setCashFlow, which empties the work table
 * T_PC0310, fills it with carried-forward, period and opening-balance amounts, and rolls them up
 * level by level through PC_CFL_SUM_MST; it then groups the work table by department and cash-flow
 * item into a PcCashFlowLedgerBook. Each public method opens its own connection and closes it in
 * finally.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.pc.common.db.PC_TransSQLUtil;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 資金繰りデータ取得
 */
public class PcDirectCashFlowGetterImpl extends TModel implements PcCashFlowGetter {

	/**
	 * Returns the detail rows of the condition's company whose CFL_SWK_DEN_DATE lies between
	 * dateFrom and dateTo, both ends inclusive; no match gives an empty list. Rows come back
	 * sorted by cash slip date and number, then slip date, number and row. Any failure, including
	 * a JDBC error, is wrapped in TException.
	 */
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException {
		
		Connection conn = DBUtil.getConnection();
		try {
			// INCREASE carries SWK_KIN only when SWK_DC_KBN is 1, and DECREASE only when it is 0,
			// so a row with SWK_DC_KBN 1 and amount 500 gives INCREASE 500 and DECREASE null. The
			// outer joins keep detail rows that have no master row, leaving the name column null;
			// the sub-item join needs item and sub-item to match, and the detail-item join needs
			// all three codes.
			String sql = " SELECT " 
						+ "  swk.KAI_CODE, "
						+ "  swk.CFL_SWK_DEN_DATE, "
						+ "  swk.CFL_SWK_DEN_NO, "
						+ "  swk.SWK_DEN_DATE, "
						+ "  swk.SWK_DEN_NO, "
						+ "  swk.SWK_GYO_NO, "
						+ "  swk.SWK_GYO_TEK, "
						+ "  swk.SWK_BOOK_NO, "
						+ "  swk.SWK_ADJ_KBN, "
						+ "  CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE NULL END INCREASE, "
						+ "  CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE NULL END DECREASE, "
						+ "  swk.CFL_CODE, "
						+ "  cfl.CFL_NAME, "
						+ "  swk.SWK_KMK_CODE, "
						+ "  kmk.KMK_NAME, "
						+ "  swk.SWK_HKM_CODE, "
						+ "  hkm.HKM_NAME, "
						+ "  swk.SWK_UKM_CODE, "
						+ "  ukm.UKM_NAME, "
						+ "  swk.SWK_DEP_CODE, "
						+ "  swk.SWK_TRI_CODE, "
						+ "  swk.SWK_EMP_CODE, "
						+ "  swk.SWK_KNR_CODE_1, "
						+ "  swk.SWK_KNR_CODE_2, "
						+ "  swk.SWK_KNR_CODE_3, "
						+ "  swk.SWK_KNR_CODE_4, "
						+ "  swk.SWK_KNR_CODE_5, "
						+ "  swk.SWK_KNR_CODE_6, "
						+ "  swk.SWK_CUR_CODE, "
						+ "  swk.SWK_DC_KBN, "
						+ "  swk.SWK_KIN, "
						+ "  swk.SWK_IN_KIN, "
						+ "  swk.DEN_SYU_CODE,"
						+ " swk.UPD_FLG "
						+ " FROM "
						+ "  PC_CFL_DTL swk "
						+ " LEFT OUTER JOIN PC_CFL_MST cfl "
						+ " ON	swk.KAI_CODE = cfl.KAI_CODE "
						+ " AND	swk.CFL_CODE = cfl.CFL_CODE "
						+ " LEFT OUTER JOIN PC_KMK_MST kmk "
						+ " ON	swk.KAI_CODE = kmk.KAI_CODE "
						+ " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE "
						+ " LEFT OUTER JOIN PC_HKM_MST hkm "
						+ " ON	swk.KAI_CODE = hkm.KAI_CODE "
						+ " AND	swk.SWK_KMK_CODE = hkm.KMK_CODE "
						+ " AND	swk.SWK_HKM_CODE = hkm.HKM_CODE "
						+ " LEFT OUTER JOIN PC_UKM_MST ukm "
						+ " ON	swk.KAI_CODE = ukm.KAI_CODE "
						+ " AND	swk.SWK_KMK_CODE = ukm.KMK_CODE "
						+ " AND	swk.SWK_HKM_CODE = ukm.HKM_CODE "
						+ " AND	swk.SWK_UKM_CODE = ukm.UKM_CODE "
						+ " WHERE "
						+ "  swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
						+ " AND     swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(condition.getDateFrom())
						+ " AND     swk.CFL_SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(condition.getDateTo());

			// 会計帳簿
			if (AccountBook.OWN == condition.getAccountBook()) {
				// The OWN book keeps rows whose SWK_ADJ_KBN is 0 or 1, the IFRS book keeps 0 or 2,
				// and any other book adds no filter.
				sql += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += " AND 	swk.SWK_ADJ_KBN IN (0, 2) ";
			}

			// 通貨
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				// KEY keeps SWK_BOOK_NO 1 and FUNCTIONAL keeps 2; any other currency type adds no
				// filter, so rows from both books are returned.
				sql += " AND	swk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += " AND 	swk.SWK_BOOK_NO = 2 ";
			}

			// ソート
			sql += " ORDER BY "
				+ "  swk.CFL_SWK_DEN_DATE, "
				+ "  swk.CFL_SWK_DEN_NO, "
				+ "  swk.SWK_DEN_DATE, "
				+ "  swk.SWK_DEN_NO, "
				+ "  swk.SWK_GYO_NO ";
			
			// クエリ実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select (statement, sql);

			List<OccurDetail> list = new ArrayList<OccurDetail>();
			// Each row is mapped on its own, so the list order is the ORDER BY order.
			while (rs.next()) {
				list.add(mappingOccurDetail(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 資金繰り発生明細にマッピングする
	 *
	 * @param rs
	 * @return 資金繰り発生明細
	 * @throws Exception
	 */
	protected OccurDetail mappingOccurDetail(ResultSet rs) throws Exception {

		OccurDetail detail = new OccurDetail();
		detail.setCompanyCode(rs.getString("KAI_CODE"));
		detail.setCashSlipDate(rs.getDate("CFL_SWK_DEN_DATE"));
		detail.setCashSlipNo(rs.getString("CFL_SWK_DEN_NO"));
		detail.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		detail.setSlipNo(rs.getString("SWK_DEN_NO"));
		detail.setRowNo(rs.getInt("SWK_GYO_NO"));
		detail.setRemark(rs.getString("SWK_GYO_TEK"));
		// Because of the CASE in the query, one of INCREASE and DECREASE is usually null, and
		// getBigDecimal returns null for SQL NULL.
		detail.setIncrease(rs.getBigDecimal("INCREASE"));
		detail.setDecrease(rs.getBigDecimal("DECREASE"));
		detail.setCashflowCode(rs.getString("CFL_CODE"));
        // The name columns come from outer joins and are null when the code has no master row.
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
        // The integer code columns go through the enum lookups; JDBC getInt returns 0 for a SQL
        // NULL, so a null column is looked up as 0.
        detail.setDc(Dc.getDc(rs.getInt("SWK_DC_KBN")));
        detail.setKeyAmount(rs.getBigDecimal("SWK_KIN"));
        detail.setForeignAmount(rs.getBigDecimal("SWK_IN_KIN"));
        detail.setSlipTypeCode(rs.getString("DEN_SYU_CODE"));
        detail.setCurrencyType(CurrencyType.get(rs.getInt("SWK_BOOK_NO")));
		detail.setAccountBook(AccountBook.get(rs.getInt("SWK_ADJ_KBN")));
        detail.setUpdateState(SlipState.getSlipState(rs.getInt("UPD_FLG")));
		return detail;
	}

	/**
	 * Works in two passes over the same connection: first one delete per detail, then one insert
	 * per detail. Deleting everything first matters because several details can share a cash slip
	 * number; a delete placed right before each insert would remove the rows just inserted for
	 * that slip. An empty list runs no statements.
	 */
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException {
		
		Connection conn = DBUtil.getConnection();
		try {
			/*
			 * 既存データを削除
			 */
			for (OccurDetail detail : list) {
				// The delete removes every row of the detail's company and cash slip number in the
				// condition's currency book, not only the detail's own row. Repeated slip numbers
				// simply repeat a delete that has nothing left to remove.
				String sql = " DELETE "
					+ " FROM PC_CFL_DTL "
					+ " WHERE	KAI_CODE = " + SQLUtil.getParam(detail.getCompanyCode())
					+ " AND	CFL_SWK_DEN_NO = " + SQLUtil.getParam(detail.getCashSlipNo())
					+ " AND	SWK_BOOK_NO = " + Integer.toString(condition.getCurrencyType().value);

				// Unlike the filter in getOccur, every book other than OWN falls into the branch
				// that keeps SWK_ADJ_KBN 0 or 2.
				if(condition.getAccountBook() == AccountBook.OWN) {
					sql += " AND	SWK_ADJ_KBN IN (0, 1) ";
				} else {
					sql += " AND	SWK_ADJ_KBN IN (0, 2) ";
				}

				DBUtil.execute(conn, sql);
			}
			
			/*
			 * 追加
			 */
			for (OccurDetail detail : list) {
				// The column list and the VALUES list follow the same order. Here the row number
				// and the enum values come from the detail itself, not from the condition, and are
				// written as plain integers.
				String sql = " INSERT INTO PC_CFL_DTL ( "
						+ "  KAI_CODE, "
						+ "  CFL_SWK_DEN_DATE, "
						+ "  CFL_SWK_DEN_NO, "
						+ "  SWK_DEN_DATE, "
						+ "  SWK_DEN_NO, "
						+ "  SWK_GYO_NO, "
						+ "  SWK_GYO_TEK, "
						+ "  SWK_DEP_CODE, "
						+ "  SWK_KMK_CODE, "
						+ "  SWK_HKM_CODE, "
						+ "  SWK_UKM_CODE, "
						+ "  SWK_TRI_CODE, "
						+ "  SWK_EMP_CODE, "
						+ "  SWK_KNR_CODE_1, "
						+ "  SWK_KNR_CODE_2, "
						+ "  SWK_KNR_CODE_3, "
						+ "  SWK_KNR_CODE_4, "
						+ "  SWK_KNR_CODE_5, "
						+ "  SWK_KNR_CODE_6, "
						+ "  SWK_CUR_CODE, "
						+ "  SWK_DC_KBN, "
						+ "  SWK_KIN, "
						+ "  SWK_IN_KIN, "
						+ "  DEN_SYU_CODE, "
						+ "  SWK_BOOK_NO, "
				+ "  SWK_ADJ_KBN, "
						+ "  UPD_FLG, "
						+ "  CFL_CODE "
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
						+ detail.getUpdateState().value + ","
						+ SQLUtil.getParam(detail.getCashflowCode()) + " ) ";
				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			// Any failure in either pass is wrapped in TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * setCashFlow must run first: it rebuilds T_PC0310, and the select below reads only that table
	 * and the masters. On a normal return the book is the one built by mappingCashFlowBook, never
	 * the initial null.
	 */
	public PcCashFlowLedgerBook getCashFlow(PcCashFlowGetterCondition condition) throws TException {
		
		setCashFlow(condition);
		PcCashFlowLedgerBook book = null;
		// The query pairs every department found in the work table with every summary item of the
		// company whose CFL_HYJ_KBN is 1, so an item with no amounts still appears for each
		// department, with zeros from NVL. Amounts from all SEQUENCE passes with the same CFL_CODE
		// are summed. BALANCE is PRE_BALANCE plus INCREASE minus DECREASE: for example, 1000 + 300
		// − 200 gives KAGEN 100 and BALANCE 1100. Rows are ordered by department and then CFL_ODR,
		// the order mappingCashFlowBook depends on.
		Connection conn = DBUtil.getConnection();
		try {
			// 個別SQLを作成
			String sql = " SELECT "
					+ "  tmpbmn.DEP_CODE, "
					+ "  bmn.DEP_NAME, "
					+ "  cfl.CFL_CODE, "
					+ "  cfl.CFL_NAME, "
					+ "  cfl.SUM_KBN, "
					+ "  SUM(NVL(tmp.PRE_BALANCE, 0)) PRE_BALANCE, "
					+ "  SUM(NVL(tmp.INCREASE, 0)) KASAN_KIN, "
					+ "  SUM(NVL(tmp.DECREASE, 0)) GENSAN_KIN, "
					+ "  SUM(NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0)) KAGEN, "
					+ "  SUM(NVL(tmp.PRE_BALANCE, 0) + (NVL(tmp.INCREASE, 0) - NVL(tmp.DECREASE, 0))) BALANCE "
					+ " FROM "
					+ "  PC_CFL_SUM_MST cflsum "
					+ " INNER JOIN ( "
					+ " SELECT "
					+ "  KAI_CODE, "
					+ "  DEP_CODE "
					+ " FROM "
					+ "  T_PC0310 "
					+ " GROUP BY "
					+ "  KAI_CODE, "
					+ "  DEP_CODE "
					+ " ) tmpbmn "
					+ " ON 	cflsum.KAI_CODE = tmpbmn.KAI_CODE "
					+ " LEFT OUTER JOIN T_PC0310 tmp "
					+ " ON 	cflsum.KAI_CODE = tmp.KAI_CODE "
					+ " AND 	cflsum.CFL_CODE = tmp.CFL_CODE "
					+ " AND 	tmpbmn.KAI_CODE = tmp.KAI_CODE "
					+ " AND 	tmpbmn.DEP_CODE = tmp.DEP_CODE "
					+ " INNER JOIN PC_CFL_MST cfl "
					+ " ON 	cflsum.KAI_CODE = cfl.KAI_CODE "
					+ " AND 	cflsum.CFL_CODE = CFL.CFL_CODE "
					+ " LEFT OUTER JOIN PC_BMN_MST bmn "
					+ " ON 	tmpbmn.KAI_CODE = bmn.KAI_CODE "
					+ " AND 	tmpbmn.DEP_CODE = bmn.DEP_CODE "
					+ " WHERE " + "cflsum.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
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
			
			// クエリ実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select (statement, sql);

			// PcCashFlowLedgerBookにマッピングする
			book = mappingCashFlowBook(condition, rs);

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
	 * Fills T_PC0310 in stages, all written at SEQUENCE 0: carried-forward amounts from the period
	 * start up to dateFrom, increases and decreases within the range, and opening balances for the
	 * fiscal year. It then rolls these up through the summary chain. Departments are recorded at
	 * the EVK_MST level column chosen by the output condition; for example, level 2 reads
	 * DPK_LVL_2.
	 */
	public void setCashFlow(PcCashFlowGetterCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// The period start and the fiscal year both come from CloseManager for the condition's
			// dateFrom and company.
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);
			
			PcCompanyOutputCondition dc = condition.getPcCompanyOutputCondition();

			// 期首日を取得
			Date initialDate = cm.getDateBeginningOfPeriod(condition.getDateFrom(), condition.getCompany());
			int fiscalYear = cm.getFiscalYear(condition.getDateFrom(), condition.getCompany());

			// Carried-forward rows are those before this dateFrom; period rows fall between it and
			// dateTo, both inclusive.
			Date dateFrom = DateUtil.getFirstDate(condition.getDateFrom());
			Date dateTo = DateUtil.getLastDate(condition.getDateTo());

			// 作業テーブルをクリア
			String sql = " DELETE FROM T_PC0310 ";
			// The whole work table is cleared, not just this company's rows. Otherwise rows left
			// from an earlier run would join the rollup passes and the final sums.
			DBUtil.execute(conn, sql);

			// 共通SQLを作成
			String sqlJoin = " INNER JOIN EVK_MST dpk "
					+ " ON	swk.KAI_CODE = dpk.KAI_CODE "
					+ " AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE "
					+ PC_TransSQLUtil.getPcCompanyOutputConditionStatement(condition.getPcCompanyOutputCondition());
			
			// sqlWhere and sqlJoin are shared by the carried-forward insert and the period insert,
			// so both use the same company, book, currency and department conditions.
			String sqlWhere = " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
			// 会計帳簿
			if (AccountBook.OWN == condition.getAccountBook()) {
				sqlWhere += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sqlWhere += " AND	swk.SWK_ADJ_KBN IN (0, 2) ";
			}
			
			// 通貨
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				sqlWhere += " AND	swk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sqlWhere += " AND	swk.SWK_BOOK_NO = 2 ";
			}
			
			/*
			 * 前月繰越
			 */
			sql = " INSERT INTO T_PC0310 ( "
					+ "  KAI_CODE, "
					+ "  DEP_CODE, "
					+ "  CFL_CODE, "
					+ "  PRE_BALANCE, "
					+ "  SEQUENCE " + " ) " 
					
					+ " SELECT "
					+ "  swk.KAI_CODE, "
					+ "  dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
					+ " swk.CFL_CODE, "
					+ " CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, "
					+ " 0"
					+ " FROM "
					+ " PC_CFL_DTL swk "
					+ sqlJoin
					+ sqlWhere
					+ " AND	swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(initialDate)
					+ " AND	swk.CFL_SWK_DEN_DATE < " + SQLUtil.getYYYYMMDDParam(dateFrom);
			// Each carried-forward row is signed: SWK_DC_KBN 1 counts as positive and anything
			// else as negative. A 500 increase and a 200 decrease become 500 and −200, which later
			// sum to a PRE_BALANCE of 300.
			DBUtil.execute(conn, sql);

			/*
			 * 加算金額/減算金額
			 */
			sql = " INSERT INTO T_PC0310 ( "
					+ "  KAI_CODE, "
					+ "  DEP_CODE, "
					+ "  CFL_CODE, "
					+ "  INCREASE, "
					+ "  DECREASE, "
					+ "  SEQUENCE " + " ) " 
					
					+ " SELECT "
					+ "  swk.KAI_CODE, "
					+ "  dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
					+ " swk.CFL_CODE, "
					+ " CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END, "
					+ " CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END, "
					+ " 0"
					+ " FROM "
					+ " PC_CFL_DTL swk "
					+ sqlJoin
					+ sqlWhere
					+ " AND	swk.CFL_SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(dateFrom)
					+ " AND	swk.CFL_SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(dateTo);
			// Period rows put the amount in INCREASE or DECREASE by SWK_DC_KBN and 0 in the other,
			// so the SUMs later need no sign.
			DBUtil.execute(conn, sql);			

			/*
			 * 期首残高
			 */
			sql = " INSERT INTO T_PC0310 ( "
					+ "  KAI_CODE, "
					+ "  DEP_CODE, "
					+ "  CFL_CODE, "
					+ "  PRE_BALANCE, "
					+ "  SEQUENCE " + " ) " 
					
					+ " SELECT "
					+ "  zan.KAI_CODE, "
					+ "  dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
					+ " cfl.CFL_CODE, "
					+ " zan.KRZ_STR_SUM, "
					+ " 0"
					+ " FROM "
					+ " PC_KRZ_ZAN zan "
					+ " INNER JOIN EVK_MST dpk "
					+ " ON	zan.KAI_CODE = dpk.KAI_CODE "
					+ " AND	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE "
					+ PC_TransSQLUtil.getPcCompanyOutputConditionStatement(condition.getPcCompanyOutputCondition())
					+ " INNER JOIN PC_CFL_MST cfl "
					+ " ON	zan.KAI_CODE = cfl.KAI_CODE "
					+ " AND	cfl.CASH_CNT_KBN = 1 "
					+ " INNER JOIN PC_KMK_MST kmk "
					+ " ON	zan.KAI_CODE = kmk.KAI_CODE "
					+ " AND	zan.KRZ_KMK_CODE = kmk.KMK_CODE "
					+ " AND	kmk.CASH_FLG = 1"
					+ " WHERE zan.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
					+ " AND	zan.KRZ_NENDO = " + Integer.toString(fiscalYear);
			
			// 会計帳簿
			if (AccountBook.OWN == condition.getAccountBook()) {
				sql  += " AND	zan.KRZ_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += " AND	zan.KRZ_ADJ_KBN IN (0, 2) ";
			}
			
			// 通貨
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				sql += " AND	zan.KRZ_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += " AND	zan.KRZ_BOOK_NO = 2 ";
			}
			// The fiscal year's opening balance (KRZ_STR_SUM) of each item with CASH_FLG 1 is
			// stored as PRE_BALANCE against every cash-flow item whose CASH_CNT_KBN is 1. The book
			// and currency filters mirror those on the detail table, but on the KRZ_ columns.
			DBUtil.execute(conn, sql);
			
			/*
			 * データを集計する
			 */ 
			int numSequence = 0;
			// Each pass takes the rows of the current SEQUENCE, replaces each CFL_CODE by its
			// CFL_SUM_CODE, sums per department and parent, and writes the result at SEQUENCE + 1.
			// Codes with no PC_CFL_SUM_MST row drop out through the inner join. For a chain A → B
			// → C where C has no summary row, pass 1 writes the B totals, pass 2 writes the C
			// totals, and pass 3 inserts nothing, which ends the loop.
			int numSumCount = 0;
			while (true) {
				// 集計する
				sql = " INSERT INTO T_PC0310 ( "
						+ "  KAI_CODE, "
						+ "  DEP_CODE, "
						+ "  CFL_CODE, "
						+ "  SUM_CFL_CODE, "
						+ "  PRE_BALANCE, "
						+ "  INCREASE, "
						+ "  DECREASE, "
						+ "  SEQUENCE " + " ) " 
						
						+ " SELECT "
						+ "  tmp.KAI_CODE, "
						+ "  tmp.DEP_CODE, "
						+ " cfl.CFL_SUM_CODE, "
						+ " cfl2.CFL_SUM_CODE, "
						+ " SUM(NVL(PRE_BALANCE, 0)), "
						+ " SUM(NVL(INCREASE, 0)), "
						+ " SUM(NVL(DECREASE, 0)), "
						+ Integer.toString(numSequence + 1)
						+ " FROM "
						+ " T_PC0310 tmp "
						+ " INNER JOIN PC_CFL_SUM_MST cfl "
						+ " ON	tmp.KAI_CODE = cfl.KAI_CODE "
						+ " AND	tmp.CFL_CODE = cfl.CFL_CODE "
						+ " LEFT OUTER JOIN PC_CFL_SUM_MST cfl2 "
						+ " ON	cfl.KAI_CODE = cfl2.KAI_CODE "
						+ " AND	cfl.CFL_SUM_CODE = cfl2.CFL_CODE "
						+ " WHERE	tmp.SEQUENCE = " + Integer.toString( numSequence ) 
						+ " GROUP BY "
						+ " tmp.KAI_CODE, "
						+ " tmp.DEP_CODE, "
						+ " cfl.CFL_SUM_CODE, "
						+ " cfl2.CFL_SUM_CODE ";
				// The value DBUtil.execute returns is used as the number of inserted rows; 0 means
				// the current level had no parent left to roll into.
				numSumCount = DBUtil.execute(conn, sql);
				// データが無ければ終了
 				if ( numSumCount == 0 ) {
					// Returning from inside try still runs finally, so the connection is closed.
					return;
 				}
 				// 繰り返し回数が100回に達したらエラー
  				if ( ++numSequence == 100 ) {
 					// A summary chain that keeps producing rows, such as a code that leads back to
 					// itself, is stopped after 100 passes. This exception is caught by the catch
 					// below and wrapped in a second TException.
 					throw new TException( "集計回数が既定値を超えました。連結キャッシュフロー集計マスタの設定を変更して下さい。" );
 				}				
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 元帳にマッピングする
	 *
	 * @param condition
	 * @param rs ResultSet
	 * @return 取得データ
	 * @throws Exception
	 */
	protected PcCashFlowLedgerBook mappingCashFlowBook(PcCashFlowGetterCondition condition, ResultSet rs)
		throws Exception {

		// The book's maximum row count is taken from the condition's page row number.
		PcCashFlowLedgerBook book = new PcCashFlowLedgerBook();
		book.setMaxRowCount(condition.getPageRowNo());
		
		// depCode starts as null, and String.equals(null) is false, so the first row always opens
		// a header.
		String depCode = null;
		while (rs.next()) {
			// A new header starts whenever DEP_CODE differs from the previous row's. This relies
			// on the query's ORDER BY DEP_CODE; unsorted rows would repeat headers for the same
			// department.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
				PcCashFlowLedgerHeader header = getHeader(rs);
				book.addHeader(header);
			}
			// Every row becomes a detail, including the row that opened a header.
			book.addDetail(getDetail(rs, condition));
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
		}
		return book;
	}

	/**
	 * ResultSet情報からPcCashFlowLedgerHeaderを生成
	 * 
	 * @param rs
	 * @return PcCashFlowLedgerHeader
	 * @throws Exception
	 */
	protected PcCashFlowLedgerHeader getHeader(ResultSet rs) throws Exception {
		// The department name is null when PC_BMN_MST has no row for the code, because of the
		// outer join.
		PcCashFlowLedgerHeader header = new PcCashFlowLedgerHeader();
		
		// 部門情報
		Department department = new Department();
		department.setCode(rs.getString("DEP_CODE"));
		department.setName(rs.getString("DEP_NAME"));
		header.setDepartment(department);

		return header;
	}

	/**
	 * ResultSet情報からPcCashFlowLedgerDetailを生成
	 * 
	 * @param rs
	 * @param condition
	 * @return PcCashFlowLedgerDetail
	 * @throws Exception
	 */
	protected PcCashFlowLedgerDetail getDetail(ResultSet rs, PcCashFlowGetterCondition condition) throws Exception {
		// The values are read directly from the grouped query, so each amount is already totalled
		// for one department and one item.
		PcCashFlowLedgerDetail detail = new PcCashFlowLedgerDetail();
		
		// 部門情報
		Department dep = new Department();
		dep.setCode(rs.getString("DEP_CODE"));
		dep.setName(rs.getString("DEP_NAME"));
		detail.setDepartment(dep);
		
		// 資金繰項目情報
		detail.setCode(rs.getString("CFL_CODE"));
		detail.setName(rs.getString("CFL_NAME"));

		// 前月
		detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));

		// 当月
		detail.setIncrease(rs.getBigDecimal("KASAN_KIN"));
		// KASAN_KIN and GENSAN_KIN are the NVL sums of the period INCREASE and DECREASE, so they
		// are 0 rather than null when there were no movements.
		detail.setDecrease(rs.getBigDecimal("GENSAN_KIN"));

		// 増減
		detail.setIncAndDec(rs.getBigDecimal("KAGEN"));

		// 残高
		detail.setBalance(rs.getBigDecimal("BALANCE"));

		// 通貨
		detail.setCurrency(condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType()));

		// The currency is not taken from the row; it comes from the company's account
		// configuration for the condition's currency type, so every detail of one call has the
		// same currency.
		return detail;
	}
}
