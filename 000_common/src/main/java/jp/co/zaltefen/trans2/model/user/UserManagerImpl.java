/*
 * Loads one login user by company and user code, together with the names of the user's employee
 * and department. A single joined query fills the User and the Employee, Department and UserRole
 * beans that hang off it.
 */
package jp.co.zaltefen.trans2.model.user;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.employee.Employee;

/**
 * ユーザーマスタ (USR_MST) の検索: 社員 (EMP_MST), 部門 (BMN_MST) の名称を添える.
 */
public class UserManagerImpl extends TModel implements UserManager {

	public User get(String companyCode, String userCode) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(userCode);
		// Both joins are outer joins on the user's own company, so a user whose employee or
		// department row is missing still comes back, with null names.
		List<User> list = MasterReader.select("SELECT usr.KAI_CODE, usr.USR_CODE, usr.USR_NAME, usr.LNG_CODE, usr.ROLE_CODE,"
			+ " usr.SLIP_ROLE_KBN, usr.EMP_CODE, emp.EMP_NAME, emp.EMP_NAME_S, usr.DEP_CODE, bmn.DEP_NAME, bmn.DEP_NAME_S"
			+ " FROM USR_MST usr LEFT OUTER JOIN EMP_MST emp ON emp.KAI_CODE = usr.KAI_CODE AND emp.EMP_CODE = usr.EMP_CODE"
			+ " LEFT OUTER JOIN BMN_MST bmn ON bmn.KAI_CODE = usr.KAI_CODE AND bmn.DEP_CODE = usr.DEP_CODE"
			+ " WHERE usr.KAI_CODE = ? AND usr.USR_CODE = ?", params, new MasterReader.RowMapper<User>() {
				// An Employee and a Department are attached even when the user row has no codes
				// for them, so callers get beans with null fields rather than null references.
				public User map(ResultSet rs) throws SQLException {
					User user = new User();
					user.setCompanyCode(rs.getString("KAI_CODE"));
					user.setCode(rs.getString("USR_CODE"));
					user.setName(rs.getString("USR_NAME"));
					user.setLanguage(rs.getString("LNG_CODE"));
					UserRole role = new UserRole();
					role.setCode(rs.getString("ROLE_CODE"));
					user.setUserRole(role);
					// A NULL SLIP_ROLE_KBN reaches SlipRole.get as 0, since getInt maps SQL NULL
					// to 0.
					user.setSlipRole(SlipRole.get(rs.getInt("SLIP_ROLE_KBN")));
					Employee emp = new Employee();
					// The user's KAI_CODE is reused for employee and department because the joins
					// match on it.
					emp.setCompanyCode(rs.getString("KAI_CODE"));
					emp.setCode(rs.getString("EMP_CODE"));
					emp.setName(rs.getString("EMP_NAME"));
					emp.setNames(rs.getString("EMP_NAME_S"));
					user.setEmployee(emp);
					Department dep = new Department();
					dep.setCompanyCode(rs.getString("KAI_CODE"));
					dep.setCode(rs.getString("DEP_CODE"));
					dep.setName(rs.getString("DEP_NAME"));
					dep.setNames(rs.getString("DEP_NAME_S"));
					user.setDepartment(dep);
					return user;
				}
			});
		// Returns the first row, or null when the user does not exist.
		return list.isEmpty() ? null : list.get(0);
	}
}
