/*
 * Loads the rows used for FB data creation for one company and one acceptance number. get builds a
 * grouped query with SQLCreator and runs it through DBUtil on a newly obtained connection. It then
 * hands the ResultSet to mapping, which copies each row into an EpPaymentFbData by column alias.
 * SQLException is wrapped in TException, and the connection is closed in finally whether the query
 * succeeds or fails.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * FBデータ作成
 */
public class EpPaymentFbDataDaoImpl extends TModel implements EpPaymentFbDataDao {

	/**
	 * @param condition 検索条件
	 * @return リスト
	 * @throws TException 
	 * @see jp.co.zaltefen.trans2.ep.model.payment.EpPaymentFbDataDao#get(jp.co.zaltefen.trans2.ep.model.payment.EpPaymentFbDataCondition)
	 */
	@Override
	public List<EpPaymentFbData> get(EpPaymentFbDataCondition condition) throws TException {
		
		// The connection is obtained before try, so finally only ever closes a connection that was
		// actually opened.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  sfr.KAI_CODE           KAI_CODE,");
			sql.add("  sfr.SFR_FURI_CBK_CODE  SFR_FURI_CBK_CODE,");
			sql.add("  sfr.SFR_EMP_CODE       SFR_EMP_CODE,");
			sql.add("  sfr.SFR_FURI_DATE      SFR_FURI_DATE,");
			sql.add("  sfr.SFR_FURI_BNK_CODE  SFR_FURI_BNK_CODE,");
			sql.add("  sfr.SFR_FURI_STN_CODE  SFR_FURI_STN_CODE,");
			// Only the amount is aggregated, and every other selected column is repeated in GROUP
			// BY. Rows that agree on all of those columns collapse into one row with the summed
			// amount: two rows of 1000 and 500 for the same employee, payer and bank become one
			// row of 1500.
			sql.add("  SUM(sfr.SFR_FURI_KIN)  SFR_FURI_KIN,");
			sql.add("  sfr.USR_ID             USR_ID,");
			sql.add("  ctl.CNT_UTK_NO         CNT_UTK_NO,");
			sql.add("  cbk.CBK_CBK_CODE       CBK_CBK_CODE,");
			sql.add("  cbk.CBK_IRAI_EMP_CODE  CBK_IRAI_EMP_CODE,");
			sql.add("  cbk.CBK_IRAI_NAME      CBK_IRAI_NAME,");
			sql.add("  cbk.CBK_YKN_KBN        CBK_YKN_KBN,");
			sql.add("  cbk.CBK_YKN_NO         CBK_YKN_NO,");
			sql.add("  emp.EMP_FURI_BNK_CODE  EMP_FURI_BNK_CODE,");
			sql.add("  emp.EMP_FURI_STN_CODE  EMP_FURI_STN_CODE,");
			sql.add("  emp.EMP_KOZA_KBN       EMP_KOZA_KBN,");
			sql.add("  emp.EMP_YKN_NO         EMP_YKN_NO,");
			sql.add("  emp.EMP_YKN_KANA       EMP_YKN_KANA,");
			sql.add("  emp.EMP_NAME           EMP_NAME,");
			sql.add("  cmpCur.DEC_KETA        DEC_KETA,");
			sql.add("  empbnk.BNK_CODE        EMP_BNK_CODE,");
			sql.add("  empbnk.BNK_STN_CODE    EMP_BNK_STN_CODE,");
			sql.add("  empbnk.BNK_KANA        EMP_BNK_KANA,");
			sql.add("  empbnk.BNK_STN_KANA    EMP_BNK_STN_KANA,");
			sql.add("  bnk.BNK_KANA           BNK_KANA,");
			sql.add("  bnk.BNK_STN_KANA       BNK_STN_KANA");
			sql.add("FROM");
			sql.add("  AP_SFR_DAT sfr");
			// This inner join keeps only transfer rows whose acceptance number and transfer date
			// match a control record for the same company.
			sql.add("  INNER JOIN AP_CTL_EP ctl");
			sql.add("    ON sfr.KAI_CODE = ctl.KAI_CODE");
			sql.add("   AND sfr.SFR_UTK_NO = ctl.CNT_UTK_NO");
			sql.add("   AND sfr.SFR_FURI_DATE = ctl.CNT_FURI_DATE");
			// This inner join drops transfer rows that have no payment method master row, and the
			// HOH_NAI_CODE filter below depends on it.
			sql.add("  INNER JOIN AP_HOH_MST hoh");
			sql.add("    ON sfr.KAI_CODE = hoh.KAI_CODE");
			sql.add("   AND sfr.SFR_HOH_CODE = hoh.HOH_HOH_CODE");
			// The left joins keep a transfer row even when the employee, payer, bank, company or
			// currency master row is missing. The columns from a missing master come back null.
			sql.add("  LEFT OUTER JOIN EMP_MST emp");
			sql.add("    ON sfr.KAI_CODE = emp.KAI_CODE");
			sql.add("   AND sfr.SFR_EMP_CODE = emp.EMP_CODE");
			sql.add("  LEFT OUTER JOIN AP_CBK_MST cbk");
			sql.add("    ON sfr.KAI_CODE = cbk.KAI_CODE");
			sql.add("   AND sfr.SFR_FURI_CBK_CODE = cbk.CBK_CBK_CODE");
			sql.add("  LEFT OUTER JOIN BNK_MST bnk");
			sql.add("    ON sfr.SFR_FURI_BNK_CODE = bnk.BNK_CODE");
			sql.add("   AND sfr.SFR_FURI_STN_CODE = bnk.BNK_STN_CODE");
			// This second BNK_MST alias looks up the employee's registered bank and branch, while
			// bnk above looks up the bank and branch codes stored on the transfer row.
			sql.add("  LEFT OUTER JOIN BNK_MST empbnk");
			sql.add("    ON emp.EMP_FURI_BNK_CODE = empbnk.BNK_CODE");
			sql.add("   AND emp.EMP_FURI_STN_CODE = empbnk.BNK_STN_CODE");
			sql.add("  LEFT OUTER JOIN CMP_MST cmp");
			sql.add("    ON sfr.KAI_CODE = cmp.KAI_CODE");
			// The decimal precision comes from the currency that CMP_MST records for the company.
			sql.add("  LEFT OUTER JOIN CUR_MST cmpCur");
			sql.add("    ON cmp.KAI_CODE = cmpCur.KAI_CODE");
			sql.add("   AND cmp.CUR_CODE = cmpCur.CUR_CODE");
			// The rows are restricted to the company code and acceptance number taken from the
			// condition.
			sql.add("WHERE sfr.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("  AND ctl.CNT_UTK_NO = ?", condition.getAcceptNo());
			// Rows whose method internal code equals 04 are left out; the literal is written
			// unquoted in the SQL text.
			sql.add("  AND hoh.HOH_NAI_CODE != 04");
			sql.add("GROUP BY");
			sql.add("  sfr.KAI_CODE,");
			sql.add("  sfr.SFR_FURI_CBK_CODE,");
			sql.add("  sfr.SFR_EMP_CODE,");
			sql.add("  sfr.SFR_FURI_DATE,");
			sql.add("  sfr.SFR_FURI_BNK_CODE,");
			sql.add("  sfr.SFR_FURI_STN_CODE,");
			sql.add("  sfr.USR_ID,");
			sql.add("  ctl.CNT_UTK_NO,");
			sql.add("  cbk.CBK_CBK_CODE,");
			sql.add("  cbk.CBK_IRAI_EMP_CODE,");
			sql.add("  cbk.CBK_IRAI_NAME,");
			sql.add("  cbk.CBK_YKN_KBN,");
			sql.add("  cbk.CBK_YKN_NO,");
			sql.add("  emp.EMP_FURI_BNK_CODE,");
			sql.add("  emp.EMP_FURI_STN_CODE,");
			sql.add("  emp.EMP_KOZA_KBN,");
			sql.add("  emp.EMP_YKN_NO,");
			sql.add("  emp.EMP_YKN_KANA,");
			sql.add("  emp.EMP_NAME,");
			sql.add("  cmpCur.DEC_KETA,");
			sql.add("  empbnk.BNK_CODE,");
			sql.add("  empbnk.BNK_STN_CODE,");
			sql.add("  empbnk.BNK_KANA,");
			sql.add("  empbnk.BNK_STN_KANA,");
			sql.add("  bnk.BNK_KANA,");
			sql.add("  bnk.BNK_STN_KANA");
			// Results are ordered by payer code and then employee code, so all rows for one payer
			// come out together.
			sql.add("ORDER BY");
			sql.add("  sfr.SFR_FURI_CBK_CODE,");
			sql.add("  sfr.SFR_EMP_CODE");
			
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			List<EpPaymentFbData> list = mapping(rs);

			// The result set and statement are closed only after mapping has read every row.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (SQLException ex) {
			// Callers see only TException, with the SQLException wrapped inside it.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ResultSet→EpPaymentFbDataのマッピングを行います
	 * 
	 * @param rs DB検索結果
	 * @return リスト
	 * @throws SQLException 
	 */
	private List<EpPaymentFbData> mapping(ResultSet rs) throws SQLException {

		// The method returns an empty list, not null, when the query yields no rows.
		List<EpPaymentFbData> list = new ArrayList<EpPaymentFbData>();

		while (rs.next()) {
			EpPaymentFbData entity = new EpPaymentFbData();

			entity.setCompanyCode(rs.getString("KAI_CODE"));
			entity.setFuriCbkCode(rs.getString("SFR_FURI_CBK_CODE"));
			entity.setEmployeeCode(rs.getString("SFR_EMP_CODE"));
			// getDate returns a java.sql.Date, which fits the java.util.Date field because it is a
			// subclass.
			entity.setFuriDate(rs.getDate("SFR_FURI_DATE"));
			entity.setFuriBnkCode(rs.getString("SFR_FURI_BNK_CODE"));
			entity.setFuriStnCode(rs.getString("SFR_FURI_STN_CODE"));
			// The summed amount is read as BigDecimal, so its decimal digits are kept.
			entity.setFuriKin(rs.getBigDecimal("SFR_FURI_KIN"));
			entity.setUserId(rs.getString("USR_ID"));
			entity.setAcceptNo(rs.getString("CNT_UTK_NO"));
			entity.setCbkCbkCode(rs.getString("CBK_CBK_CODE"));
			entity.setCbkIraiCode(rs.getString("CBK_IRAI_EMP_CODE"));
			entity.setCbkIraiName(rs.getString("CBK_IRAI_NAME"));
			// JDBC getInt returns 0 for SQL NULL. When the payer, employee or currency master row
			// is missing, this field and the other int fields below become 0, not null.
			entity.setCbkYknKbn(rs.getInt("CBK_YKN_KBN"));
			entity.setCbkYknNo(rs.getString("CBK_YKN_NO"));
			entity.setEmpFuriBnkCode(rs.getString("EMP_FURI_BNK_CODE"));
			entity.setEmpFuriStnCode(rs.getString("EMP_FURI_STN_CODE"));
			entity.setEmpKozaKbn(rs.getInt("EMP_KOZA_KBN"));
			entity.setEmpYknNo(rs.getString("EMP_YKN_NO"));
			entity.setEmpYknKana(rs.getString("EMP_YKN_KANA"));
			entity.setEmpName(rs.getString("EMP_NAME"));
			entity.setDecKeta(rs.getInt("DEC_KETA"));
			// The employee's bank columns fill the bankTransfer fields, and the kana for the
			// transfer row's own bank fill the drawingBank fields.
			entity.setBankTransferCode(rs.getString("EMP_BNK_CODE"));
			entity.setBankTransferStnCode(rs.getString("EMP_BNK_STN_CODE"));
			entity.setBankTransferKanaCode(rs.getString("EMP_BNK_KANA"));
			entity.setBankTransferStnKanaCode(rs.getString("EMP_BNK_STN_KANA"));
			entity.setDrawingBankKanaCode(rs.getString("BNK_KANA"));
			entity.setDrawingBankStnKanaCode(rs.getString("BNK_STN_KANA"));

			list.add(entity);
		}

		return list;
	}

}
