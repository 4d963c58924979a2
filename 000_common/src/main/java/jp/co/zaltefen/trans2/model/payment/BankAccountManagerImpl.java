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
 * Reads the BankAccount master (AP_CBK_MST) for the condition's company (default: the login company).
 */
public class BankAccountManagerImpl extends TModel implements BankAccountManager {

	public List<BankAccount> get(final BankAccountSearchCondition condition) throws TException {
		StringBuilder sql = new StringBuilder("SELECT t.KAI_CODE, t.CBK_CBK_CODE, t.CBK_NAME, t.STR_DATE, t.END_DATE, t.CBK_BNK_CODE, b.BNK_NAME_S, t.CBK_STN_CODE, b.BNK_STN_NAME_S, t.CBK_YKN_NO, t.CBK_YKN_KBN, t.CUR_CODE, c.DEC_KETA, t.CBK_DEP_CODE, t.CBK_KMK_CODE, t.CBK_HKM_CODE, t.CBK_UKM_CODE, t.CBK_IRAI_EMP_CODE, t.CBK_IRAI_NAME, t.CBK_IRAI_NAME_E, t.CBK_IRAI_NAME_J, t.CBK_EMP_FB_KBN, t.CBK_OUT_FB_KBN FROM AP_CBK_MST t"
			+ " LEFT OUTER JOIN BNK_MST b ON b.BNK_CODE = t.CBK_BNK_CODE AND b.BNK_STN_CODE = t.CBK_STN_CODE"
			+ " LEFT OUTER JOIN CUR_MST c ON c.KAI_CODE = t.KAI_CODE AND c.CUR_CODE = t.CUR_CODE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		MasterReader.filter(sql, params, condition, getCompanyCode(), "t", "t.CBK_CBK_CODE", "t.CBK_NAME", null, null);
		if (condition.isUseEmployeePayment()) {
			sql.append(" AND t.CBK_EMP_FB_KBN = 1");
		}
		if (condition.isUseExPayment()) {
			sql.append(" AND t.CBK_OUT_FB_KBN = 1");
		}
		MasterReader.eq(sql, params, "t.CBK_BNK_CODE", condition.getBankCode());
		MasterReader.eq(sql, params, "t.CBK_STN_CODE", condition.getBranchCode());
		if (condition.getDepositKind() != null) {
			MasterReader.eq(sql, params, "t.CBK_YKN_KBN", Integer.valueOf(condition.getDepositKind().value));
		}
		sql.append(" ORDER BY t.KAI_CODE, t.CBK_CBK_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<BankAccount>() {
			public BankAccount map(ResultSet rs) throws SQLException {
				BankAccount bean = new BankAccount();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("CBK_CBK_CODE"));
				bean.setName(rs.getString("CBK_NAME"));
				bean.setNames(rs.getString("CBK_NAME"));
				bean.setDateFrom(rs.getTimestamp("STR_DATE"));
				bean.setDateTo(rs.getTimestamp("END_DATE"));
				bean.setBankCode(rs.getString("CBK_BNK_CODE"));
				bean.setBankName(rs.getString("BNK_NAME_S"));
				bean.setBranchCode(rs.getString("CBK_STN_CODE"));
				bean.setBranchName(rs.getString("BNK_STN_NAME_S"));
				bean.setAccountNo(rs.getString("CBK_YKN_NO"));
				bean.setDepositKind(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN")));
				bean.setCurrencyCode(rs.getString("CUR_CODE"));
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));
				bean.setDepartmentCode(rs.getString("CBK_DEP_CODE"));
				bean.setItemCode(rs.getString("CBK_KMK_CODE"));
				bean.setSubItemCode(rs.getString("CBK_HKM_CODE"));
				bean.setDetailItemCode(rs.getString("CBK_UKM_CODE"));
				bean.setClientCode(rs.getString("CBK_IRAI_EMP_CODE"));
				bean.setClientName(rs.getString("CBK_IRAI_NAME"));
				bean.setClientNameE(rs.getString("CBK_IRAI_NAME_E"));
				bean.setClientNameJ(rs.getString("CBK_IRAI_NAME_J"));
				bean.setUseEmployeePayment(rs.getInt("CBK_EMP_FB_KBN") == 1);
				bean.setUseExPayment(rs.getInt("CBK_OUT_FB_KBN") == 1);
				return bean;
			}
		});
	}

	public BankAccount getBankAccount(BankAccountSearchCondition condition) throws TException {
		List<BankAccount> list = get(condition);
		return list.isEmpty() ? null : list.get(0);
	}
}
