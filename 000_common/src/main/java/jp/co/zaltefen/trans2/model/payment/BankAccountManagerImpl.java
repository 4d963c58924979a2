/*
 * Builds one SQL query over the own bank account master and maps each row to a BankAccount. The
 * query left-joins the bank, currency, department and item masters to get display names. get
 * assembles the WHERE clause step by step and collects bind values in a list whose order must
 * match the ? placeholders, then hands both to MasterReader.select with a row mapper.
 * getBankAccount reuses get and keeps only its first row.
 */
package jp.co.zaltefen.trans2.model.payment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * Reads the BankAccount master (AP_CBK_MST) for the condition's company (default: the login company).
 */
public class BankAccountManagerImpl extends TModel implements BankAccountManager {

	public List<BankAccount> get(final BankAccountSearchCondition condition) throws TException {
		// Each join is LEFT OUTER, so an account whose bank, currency, department or item codes
		// match no master row is still returned, with those joined name columns null. WHERE 1 = 1
		// lets every later filter start with AND, whichever filters are applied.
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.CBK_CBK_CODE, t.CBK_NAME, t.STR_DATE, t.END_DATE, t.CBK_BNK_CODE, b.BNK_NAME_S, t.CBK_STN_CODE, b.BNK_STN_NAME_S, t.CBK_YKN_NO, t.CBK_YKN_KBN, t.CUR_CODE, c.DEC_KETA, t.CBK_DEP_CODE, t.CBK_KMK_CODE, t.CBK_HKM_CODE, t.CBK_UKM_CODE, t.CBK_IRAI_EMP_CODE, t.CBK_IRAI_NAME, t.CBK_IRAI_NAME_E, t.CBK_IRAI_NAME_J, t.CBK_EMP_FB_KBN, t.CBK_OUT_FB_KBN,"
			+ " t.CBK_IBAN_NO, t.CBK_BANK_IDF, t.CBK_ACCOUNT_IDF, t.CBK_SWIFT_CODE, b.BNK_KANA, b.BNK_NAME_K, b.BNK_STN_KANA, b.BNK_STN_NAME_K,"
			+ " b.BNK_NAME_E, b.BNK_STN_NAME_E, b.BNK_ADR_1_E, b.BNK_ADR_2_E, c.CUR_NAME, c.CUR_NAME_S, c.CUR_NAME_K, c.RATE_POW,"
			+ " d.DEP_NAME, d.DEP_NAME_S, d.DEP_NAME_K, k.KMK_NAME, k.KMK_NAME_S, k.KMK_NAME_K, h.HKM_NAME, h.HKM_NAME_S, h.HKM_NAME_K,"
			+ " u.UKM_NAME, u.UKM_NAME_S, u.UKM_NAME_K FROM AP_CBK_MST t"
			+ " LEFT OUTER JOIN BNK_MST b ON b.BNK_CODE = t.CBK_BNK_CODE AND b.BNK_STN_CODE = t.CBK_STN_CODE"
			+ " LEFT OUTER JOIN CUR_MST c ON c.KAI_CODE = t.KAI_CODE AND c.CUR_CODE = t.CUR_CODE"
			+ " LEFT OUTER JOIN BMN_MST d ON d.KAI_CODE = t.KAI_CODE AND d.DEP_CODE = t.CBK_DEP_CODE"
			+ " LEFT OUTER JOIN KMK_MST k ON k.KAI_CODE = t.KAI_CODE AND k.KMK_CODE = t.CBK_KMK_CODE"
			+ " LEFT OUTER JOIN HKM_MST h ON h.KAI_CODE = t.KAI_CODE AND h.KMK_CODE = t.CBK_KMK_CODE AND h.HKM_CODE = t.CBK_HKM_CODE"
			+ " LEFT OUTER JOIN UKM_MST u ON u.KAI_CODE = t.KAI_CODE AND u.KMK_CODE = t.CBK_KMK_CODE AND u.HKM_CODE = t.CBK_HKM_CODE"
			+ " AND u.UKM_CODE = t.CBK_UKM_CODE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// MasterReader gets the condition, the login company code and the alias, code and name
		// columns for the common filters; it runs first, so its bind values come before the ones
		// added below.
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.CBK_CBK_CODE", "t.CBK_NAME", null, null);
		// The two payment flags add fixed literals with no bind value, so setting both keeps only
		// accounts enabled for both.
		if (condition.isUseEmployeePayment()) {
			sql.append(" AND t.CBK_EMP_FB_KBN = 1");
		}
		if (condition.isUseExPayment()) {
			sql.append(" AND t.CBK_OUT_FB_KBN = 1");
		}
		MasterReader.eq(sql, params, "t.CBK_BNK_CODE", condition.getBankCode());
		MasterReader.eq(sql, params, "t.CBK_STN_CODE", condition.getBranchCode());
		MasterReader.eq(sql, params, "t.CBK_IBAN_NO", condition.getIBanCode());
		// The deposit kind is bound as its numeric value, the same column the mapper converts back
		// with DepositKind.getDepositKind.
		if (condition.getDepositKind() != null) {
			MasterReader.eq(sql, params, "t.CBK_YKN_KBN", Integer.valueOf(condition.getDepositKind().value));
		}
		String fillZero = condition.getAccountNoFillZero();
		// A null or empty string skips this filter.
		if (fillZero != null && fillZero.length() > 0) {
			// account number as the bank files give it: zero-filled to their width
			sql.append(" AND LPAD(t.CBK_YKN_NO, ?, '0') = ?");
			// The width is the length of the given string, so for "0001234" a stored "1234" is
			// padded to seven characters and matches; the width is added before the value to
			// follow the placeholder order.
			params.add(Integer.valueOf(fillZero.length()));
			params.add(fillZero);
		}
		// Ordering by company, then code, decides which row getBankAccount returns.
		sql.append(" ORDER BY t.KAI_CODE, t.CBK_CBK_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<BankAccount>() {
			public BankAccount map(ResultSet rs) throws SQLException {
				BankAccount bean = new BankAccount();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("CBK_CBK_CODE"));
				bean.setName(rs.getString("CBK_NAME"));
				// Full and short name are both filled from CBK_NAME.
				bean.setNames(rs.getString("CBK_NAME"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				bean.setBankCode(rs.getString("CBK_BNK_CODE"));
				bean.setBankName(rs.getString("BNK_NAME_S"));
				bean.setBranchCode(rs.getString("CBK_STN_CODE"));
				bean.setBranchName(rs.getString("BNK_STN_NAME_S"));
				bean.setAccountNo(rs.getString("CBK_YKN_NO"));
				// getInt returns 0 for a SQL NULL, so a missing deposit kind reaches
				// getDepositKind as 0.
				bean.setDepositKind(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN")));
				bean.setCurrencyCode(rs.getString("CUR_CODE"));
				// DEC_KETA comes from the joined currency row; without one, getInt gives 0.
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));
				bean.setDepartmentCode(rs.getString("CBK_DEP_CODE"));
				bean.setItemCode(rs.getString("CBK_KMK_CODE"));
				bean.setSubItemCode(rs.getString("CBK_HKM_CODE"));
				bean.setDetailItemCode(rs.getString("CBK_UKM_CODE"));
				bean.setClientCode(rs.getString("CBK_IRAI_EMP_CODE"));
				bean.setClientName(rs.getString("CBK_IRAI_NAME"));
				bean.setClientNameE(rs.getString("CBK_IRAI_NAME_E"));
				bean.setClientNameJ(rs.getString("CBK_IRAI_NAME_J"));
				// A flag is true only for the stored value 1; any other value, NULL included,
				// reads as false.
				bean.setUseEmployeePayment(rs.getInt("CBK_EMP_FB_KBN") == 1);
				bean.setUseExPayment(rs.getInt("CBK_OUT_FB_KBN") == 1);
				bean.setIBan(rs.getString("CBK_IBAN_NO"));
				bean.setBankIndentify(rs.getString("CBK_BANK_IDF"));
				bean.setBankAccountIndentify(rs.getString("CBK_ACCOUNT_IDF"));
				bean.setSwift(rs.getString("CBK_SWIFT_CODE"));
				bean.setBankKana(rs.getString("BNK_KANA"));
				bean.setBankNamek(rs.getString("BNK_NAME_K"));
				bean.setBranchKana(rs.getString("BNK_STN_KANA"));
				bean.setBranchNamek(rs.getString("BNK_STN_NAME_K"));
				bean.setBankNameE(rs.getString("BNK_NAME_E"));
				bean.setBranchNameE(rs.getString("BNK_STN_NAME_E"));
				bean.setBnkAdr1E(rs.getString("BNK_ADR_1_E"));
				bean.setBnkAdr2E(rs.getString("BNK_ADR_2_E"));
				// A Currency is attached only when the account has a currency code, and it takes
				// its decimal point from the bean, so both hold the same DEC_KETA value.
				if (bean.getCurrencyCode() != null) {
					Currency currency = new Currency();
					currency.setCompanyCode(bean.getCompanyCode());
					currency.setCode(bean.getCurrencyCode());
					currency.setName(rs.getString("CUR_NAME"));
					currency.setNames(rs.getString("CUR_NAME_S"));
					currency.setNamek(rs.getString("CUR_NAME_K"));
					currency.setDecimalPoint(bean.getDecimalPoint());
					currency.setRatePow(rs.getInt("RATE_POW"));
					bean.setCurrency(currency);
				}
				bean.setDepartmentName(rs.getString("DEP_NAME"));
				bean.setDepartmentNames(rs.getString("DEP_NAME_S"));
				bean.setDepartmentNamek(rs.getString("DEP_NAME_K"));
				bean.setItemName(rs.getString("KMK_NAME"));
				bean.setItemNames(rs.getString("KMK_NAME_S"));
				bean.setItemNamek(rs.getString("KMK_NAME_K"));
				bean.setSubItemName(rs.getString("HKM_NAME"));
				bean.setSubItemNames(rs.getString("HKM_NAME_S"));
				bean.setSubItemNamek(rs.getString("HKM_NAME_K"));
				bean.setDetailItemName(rs.getString("UKM_NAME"));
				bean.setDetailItemNames(rs.getString("UKM_NAME_S"));
				bean.setDetailItemNamek(rs.getString("UKM_NAME_K"));
				return bean;
			}
		});
	}

	public BankAccount getBankAccount(BankAccountSearchCondition condition) throws TException {
		List<BankAccount> list = get(condition);
		// Returns null when nothing matches; otherwise returns the first row in company-then-code
		// order.
		return list.isEmpty() ? null : list.get(0);
	}
}
