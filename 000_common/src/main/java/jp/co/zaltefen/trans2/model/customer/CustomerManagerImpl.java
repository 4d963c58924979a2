/*
 * Reads customer rows from TRI_MST with the summary customer's name and bank account details, and
 * updates a customer's client name. get builds the SQL in steps: filter clauses, then type and
 * summary-only clauses, then the order. Each row is mapped to a Customer whose BankAccount is
 * filled from the same row.
 */
package jp.co.zaltefen.trans2.model.customer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * Reads the Customer master (TRI_MST) for the condition's company (default: the login company).
 */
public class CustomerManagerImpl extends TModel implements CustomerManager {

	public List<Customer> get(final CustomerSearchCondition condition) throws TException {
		// The outer self-join on SUM_CODE supplies the summary customer's name as SUM_NAME.
		// Customers without a summary row still appear, with SUM_NAME null.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.TRI_CODE, t.TRI_NAME, t.TRI_NAME_S, t.TRI_NAME_K, t.STR_DATE, t.END_DATE, t.TOKUI_KBN, t.SIIRE_KBN,"
			+ " t.ZIP, t.JYU_KANA, t.JYU_1, t.JYU_2, t.TEL, t.FAX, sm.TRI_NAME SUM_NAME, t.JIG_NAME, t.IRAI_NAME, t.NJ_C_DATE, t.NJ_R_MON,"
			+ " t.NJ_P_DATE, t.CBK_CODE, t.IBAN_NO, t.BANK_IDF, t.ACCOUNT_IDF FROM TRI_MST t"
			+ " LEFT OUTER JOIN TRI_MST sm ON sm.KAI_CODE = t.KAI_CODE AND sm.TRI_CODE = t.SUM_CODE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.TRI_CODE", "t.TRI_NAME", "t.TRI_NAME_S", "t.TRI_NAME_K");
		// The customerTypeBoth flag or type BOTH requires both flags. CUSTOMER or VENDOR requires
		// only its own flag, so BOTH customers match them too, and any other type adds no clause.
		if (condition.isCustomerTypeBoth() || condition.getType() == CustomerType.BOTH) {
			sql.append(" AND t.TOKUI_KBN = 1 AND t.SIIRE_KBN = 1");
		} else if (condition.getType() == CustomerType.CUSTOMER) {
			sql.append(" AND t.TOKUI_KBN = 1");
		} else if (condition.getType() == CustomerType.VENDOR) {
			sql.append(" AND t.SIIRE_KBN = 1");
		}
		if (condition.isSearchSumCode()) {
			// Keeps only customers that some row of the same company names as its SUM_CODE.
			sql.append(" AND t.TRI_CODE IN (SELECT s.SUM_CODE FROM TRI_MST s WHERE s.KAI_CODE = t.KAI_CODE)");
		}
		sql.append(" ORDER BY t.KAI_CODE, t.TRI_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<Customer>() {
			public Customer map(ResultSet rs) throws SQLException {
				Customer bean = new Customer();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("TRI_CODE"));
				bean.setName(rs.getString("TRI_NAME"));
				bean.setNames(rs.getString("TRI_NAME_S"));
				bean.setNamek(rs.getString("TRI_NAME_K"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				int tokui = rs.getInt("TOKUI_KBN");
				int siire = rs.getInt("SIIRE_KBN");
				// The two flags give the type: TOKUI_KBN 1 with SIIRE_KBN 0 gives CUSTOMER, and 0
				// with 0 gives NONE. getInt reads SQL NULL as 0.
				bean.setType(tokui == 1 && siire == 1 ? CustomerType.BOTH : tokui == 1 ? CustomerType.CUSTOMER : siire == 1 ? CustomerType.VENDOR : CustomerType.NONE);
				bean.setZipCode(rs.getString("ZIP"));
				bean.setAddressKana(rs.getString("JYU_KANA"));
				bean.setAddress(rs.getString("JYU_1"));
				bean.setAddress2(rs.getString("JYU_2"));
				bean.setTel(rs.getString("TEL"));
				bean.setFax(rs.getString("FAX"));
				bean.setSumName(rs.getString("SUM_NAME"));
				bean.setOfficeName(rs.getString("JIG_NAME"));
				bean.setClientName(rs.getString("IRAI_NAME"));
				// These three values feed Customer.getBalanceDate, and NULL columns read as 0.
				bean.setCloseDay(rs.getInt("NJ_C_DATE"));
				bean.setBalanceMonth(rs.getInt("NJ_R_MON"));
				bean.setBalanceDay(rs.getInt("NJ_P_DATE"));
				bean.setBankAccountCode(rs.getString("CBK_CODE"));
				// A new BankAccount is built for each row, taking its code from CBK_CODE and its
				// client name from IRAI_NAME.
				BankAccount account = new BankAccount();
				account.setCompanyCode(bean.getCompanyCode());
				account.setCode(bean.getBankAccountCode());
				account.setClientName(bean.getClientName());
				account.setIBan(rs.getString("IBAN_NO"));
				account.setBankIndentify(rs.getString("BANK_IDF"));
				account.setBankAccountIndentify(rs.getString("ACCOUNT_IDF"));
				bean.setBankAccount(account);
				return bean;
			}
		});
	}

	public void modifyBankAccountClientName(String companyCode, String customerCode, String clientName) throws TException {
		// The update also stamps UPD_DATE, PRG_ID and USR_ID with the current time, program and
		// user.
		MasterReader.execute("UPDATE TRI_MST SET IRAI_NAME = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND TRI_CODE = ?",
			clientName, getNow(), getProgramCode(), getUserCode(), companyCode, customerCode);
	}
}
