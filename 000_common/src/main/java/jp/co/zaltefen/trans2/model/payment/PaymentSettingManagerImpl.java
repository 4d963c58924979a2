/*
 * Reads payment setting rows joined to their bank master names, then replaces each row's code-only
 * payment method and paying bank account with the full rows read through PaymentMethodManager and
 * BankAccountManager. The SQL is built in one StringBuilder and its bind values in a parallel
 * list, which MasterReader.select runs and maps row by row, so each row can cost up to two further
 * searches.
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

/**
 * Reads the PaymentSetting master (TRI_SJ_MST) for the condition's company (default: the login company).
 */
public class PaymentSettingManagerImpl extends TModel implements PaymentSettingManager {

	public List<PaymentSetting> get(final PaymentSettingSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.TJK_CODE, t.TRI_CODE, t.HOH_CODE, t.CBK_CODE, t.YKN_KBN, t.YKN_NO, b.BNK_NAME_S, b.BNK_STN_NAME_S, t.GS_BNK_NAME, t.GS_STN_NAME FROM TRI_SJ_MST t"
			+ " LEFT OUTER JOIN BNK_MST b ON b.BNK_CODE = t.BNK_CODE AND b.BNK_STN_CODE = t.BNK_STN_CODE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		// Company and code filtering is handed to MasterReader.filter with the alias t and
		// TJK_CODE as the code column; no name columns are passed.
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.TJK_CODE", null, null, null);
		// Customer narrowing appends to the same sql and params, so params must stay in
		// placeholder order.
		MasterReader.eq(sql, params, "t.TRI_CODE", condition.getCustomerCode());
		sql.append(" ORDER BY t.KAI_CODE, t.TRI_CODE, t.TJK_CODE");
		List<PaymentSetting> list = MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<PaymentSetting>() {
			public PaymentSetting map(ResultSet rs) throws SQLException {
				PaymentSetting bean = new PaymentSetting();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("TJK_CODE"));
				bean.setCustomerCode(rs.getString("TRI_CODE"));
				// JDBC getInt reads a NULL YKN_KBN as 0, and that 0 is what getDepositKind
				// receives.
				bean.setDepositKind(DepositKind.getDepositKind(rs.getInt("YKN_KBN")));
				bean.setAccountNo(rs.getString("YKN_NO"));
				bean.setBankName(rs.getString("BNK_NAME_S"));
				bean.setBranchName(rs.getString("BNK_STN_NAME_S"));
				bean.setSendBankName(rs.getString("GS_BNK_NAME"));
				bean.setSendBranchName(rs.getString("GS_STN_NAME"));
				// These are placeholders that hold only the code. code() returns null for a NULL
				// column, so the loop below skips that lookup.
				bean.setPaymentMethod(code(new PaymentMethod(), rs.getString("HOH_CODE")));
				bean.setBankAccount(code(new BankAccount(), rs.getString("CBK_CODE")));
				return bean;
			}
		});
		if (list == null) {
			return null;
		}
		// the condition's payment method and paying bank account, read from their masters
		for (PaymentSetting bean : list) {
			if (bean.getPaymentMethod() != null) {
				PaymentMethodSearchCondition pm = new PaymentMethodSearchCondition();
				pm.setCompanyCode(bean.getCompanyCode());
				pm.setCode(bean.getPaymentMethod().getCode());
				// first() sets the field to null when the master has no row for this company and
				// code, so a setting can lose its reference here.
				bean.setPaymentMethod(first(getComponent(PaymentMethodManager.class).get(pm)));
			}
			if (bean.getBankAccount() != null) {
				BankAccountSearchCondition ba = new BankAccountSearchCondition();
				ba.setCompanyCode(bean.getCompanyCode());
				ba.setCode(bean.getBankAccount().getCode());
				bean.setBankAccount(first(getComponent(BankAccountManager.class).get(ba)));
			}
		}
		return list;
	}

	/** @return the bean with the code, or null without a code */
	protected static <T extends jp.co.zaltefen.trans2.model.TReferableBase> T code(T bean, String code) {
		if (code == null) {
			return null;
		}
		bean.setCode(code);
		return bean;
	}

	/** @return the first row, or null */
	protected static <T> T first(List<T> rows) {
		// Example: a null or empty list gives null, and [a, b] gives a.
		return rows == null || rows.isEmpty() ? null : rows.get(0);
	}
}
