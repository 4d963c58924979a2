/*
 * Loads the payment policy row of the login company, or a policy holding only the company code
 * when no row exists; getFolderPass returns the same result.
 */
package jp.co.zaltefen.trans2.model.payment;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the payment policy row (AP_SHH_MST) of the login company.
 */
public class PaymentPolicyManagerImpl extends TModel implements PaymentPolicyManager {

	public PaymentPolicy get() throws TException {
		List<Object> params = new ArrayList<Object>();
		// The login company code is the only bind value, for KAI_CODE = ?.
		params.add(getCompanyCode());
		List<PaymentPolicy> list = MasterReader.select("SELECT KAI_CODE, SHH_FURI_MIN, SHH_SIHA_MIN, SHH_FB_PATH, SHH_GS_PATH,"
			+ " SHH_EMP_FB_PATH FROM AP_SHH_MST WHERE KAI_CODE = ?", params, new MasterReader.RowMapper<PaymentPolicy>() {
			public PaymentPolicy map(ResultSet rs) throws SQLException {
				PaymentPolicy bean = new PaymentPolicy();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setSHH_FURI_MIN(rs.getBigDecimal("SHH_FURI_MIN"));
				bean.setSHH_SIHA_MIN(rs.getBigDecimal("SHH_SIHA_MIN"));
				bean.setFbOutputPath(rs.getString("SHH_FB_PATH"));
				bean.setRemmitanceOutputPath(rs.getString("SHH_GS_PATH"));
				bean.setEmployeeFbOutputPath(rs.getString("SHH_EMP_FB_PATH"));
				return bean;
			}
		});
		// With no row, the caller still gets a non-null policy, with both minimums and all output
		// paths null.
		if (list.isEmpty()) {
			PaymentPolicy bean = new PaymentPolicy();
			bean.setCompanyCode(getCompanyCode());
			return bean;
		}
		// Only the first row is used if the query returns more than one.
		return list.get(0);
	}

	public PaymentPolicy getFolderPass() throws TException {
		return get();
	}
}
