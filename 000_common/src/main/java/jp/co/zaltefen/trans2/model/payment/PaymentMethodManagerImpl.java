/*
 * Queries the payment method master and maps each row to a PaymentMethod. Besides the common
 * master filters, it can add a payment-division test and include and exclude lists of payment
 * kinds. Conditions and their bind values are appended in matching order before
 * MasterReader.select runs the query.
 */
package jp.co.zaltefen.trans2.model.payment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.define.PaymentKind;

/**
 * Reads the PaymentMethod master (AP_HOH_MST) for the condition's company (default: the login company).
 */
public class PaymentMethodManagerImpl extends TModel implements PaymentMethodManager {

	public List<PaymentMethod> get(final PaymentMethodSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.HOH_HOH_CODE, t.HOH_HOH_NAME, t.STR_DATE, t.END_DATE, t.HOH_NAI_CODE, t.HOH_KMK_CODE, t.HOH_HKM_CODE, t.HOH_UKM_CODE, t.HOH_DEP_CODE, t.HOH_SIH_KBN FROM AP_HOH_MST t WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.HOH_HOH_CODE", "t.HOH_HOH_NAME", null, null);
		// The division filter applies only when exactly one flag is set: employee payment binds
		// "0" and the other flag binds "1", while both or neither leave the filter out.
		if (condition.isUseEmployeePayment() != condition.isUseExPayment()) {
			sql.append(" AND t.HOH_SIH_KBN = ?");
			params.add(condition.isUseEmployeePayment() ? "0" : "1");
		}
		// The include list goes first, then the exclude list, and each adds its placeholders after
		// those already in params.
		kinds(sql, params, condition.getPaymentKindList(), "IN");
		kinds(sql, params, condition.getNotPaymentKindList(), "NOT IN");
		sql.append(" ORDER BY t.KAI_CODE, t.HOH_HOH_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<PaymentMethod>() {
			public PaymentMethod map(ResultSet rs) throws SQLException {
				PaymentMethod bean = new PaymentMethod();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("HOH_HOH_CODE"));
				bean.setName(rs.getString("HOH_HOH_NAME"));
				bean.setNames(rs.getString("HOH_HOH_NAME"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				bean.setPaymentKind(PaymentKind.getPaymentKind(rs.getString("HOH_NAI_CODE")));
				bean.setItemCode(rs.getString("HOH_KMK_CODE"));
				bean.setSubItemCode(rs.getString("HOH_HKM_CODE"));
				bean.setDetailItemCode(rs.getString("HOH_UKM_CODE"));
				bean.setDepartmentCode(rs.getString("HOH_DEP_CODE"));
				bean.setPaymentDivision(rs.getString("HOH_SIH_KBN"));
				return bean;
			}
		});
	}

	/**
	 * 支払内部コードの条件
	 * @param sql SQL
	 * @param params パラメータ
	 * @param kinds 支払内部コード
	 * @param op IN / NOT IN
	 */
	protected static void kinds(StringBuilder sql, List<Object> params, List<PaymentKind> kinds, String op) {
		// A null or empty list adds nothing, which also keeps an empty IN () out of the SQL.
		if (kinds == null || kinds.isEmpty()) {
			return;
		}
		sql.append(" AND t.HOH_NAI_CODE ").append(op).append(" (");
		// One placeholder per kind, in list order: for example, two kinds give IN (?, ?) and
		// append both values.
		for (int i = 0; i < kinds.size(); i++) {
			sql.append(i == 0 ? "?" : ", ?");
			params.add(kinds.get(i).value);
		}
		sql.append(")");
	}
}
