package jp.co.zaltefen.trans2.common.db;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * SQL pieces of the accounting conditions: the slip states of an IN list and the organisation
 * (department or company hierarchy, alias dpk) conditions of the outputs.
 */
public class TransSQLUtil extends SQLUtil {

	/** hierarchy levels of DPK_MST / EVK_MST (DPK_LVL_0 ... DPK_LVL_9) */
	protected static final int LEVELS = 10;

	/**
	 * @param entry slips being entered (entry, denied)
	 * @param approve slips waiting for approval (field approved, approved)
	 * @param update posted slips too
	 * @return the IN list of SWK_UPD_KBN values, e.g. (1, 11, 12, 2, 3)
	 */
	public static String getSlipStateInStatement(boolean entry, boolean approve, boolean update) {
		List<Integer> list = new ArrayList<Integer>();
		if (entry) {
			list.add(SlipState.ENTRY.value);
			list.add(SlipState.FIELD_DENY.value);
			list.add(SlipState.DENY.value);
		}
		if (approve) {
			list.add(SlipState.FIELD_APPROVE.value);
			list.add(SlipState.APPROVE.value);
		}
		if (update) {
			list.add(SlipState.UPDATE.value);
		}
		return getIntInStatement(list);
	}

	/**
	 * @param dc department or company output condition
	 * @return its condition on the hierarchy alias dpk, starting with " AND "
	 */
	public static String getOutputConditionStatement(BasicOutputCondition dc) {
		if (dc instanceof CompanyOutputCondition) {
			return getCompanyOutputConditionStatement((CompanyOutputCondition) dc);
		}
		return getDepartmentOutputConditionStatement((DepartmentOutputCondition) dc);
	}

	/**
	 * @param dc department output condition
	 * @return its condition on the department hierarchy dpk (DPK_MST), starting with " AND "
	 */
	public static String getDepartmentOutputConditionStatement(DepartmentOutputCondition dc) {
		int level = dc.getLevel();
		String column = "dpk.DPK_LVL_" + level;
		StringBuilder b = new StringBuilder();
		b.append(" AND dpk.DPK_SSK = ").append(getParam(dc.getDepartmentOrganizationCode()));
		b.append(" AND dpk.DPK_LVL ").append(dc.isIncludeUnderDepartment() ? ">= " : "= ").append(level);
		if (dc.getSuperiorDepartment() != null) {
			// the superior stands in one of the columns above the output level
			b.append(" AND ").append(getParam(dc.getSuperiorDepartment().getCode())).append(" IN (");
			for (int i = 0; i < level; i++) {
				b.append(i == 0 ? "" : ", ").append("dpk.DPK_LVL_").append(i);
			}
			b.append(level == 0 ? "NULL)" : ")");
		}
		if (dc.getDepartmentFrom() != null) {
			b.append(" AND ").append(column).append(" >= ").append(getParam(dc.getDepartmentFrom().getCode()));
		}
		if (dc.getDepartmentTo() != null) {
			b.append(" AND ").append(column).append(" <= ").append(getParam(dc.getDepartmentTo().getCode()));
		}
		List<Department> optional = dc.getOptionalDepartments();
		if (optional != null && !optional.isEmpty()) {
			List<String> codes = new ArrayList<String>();
			for (Department d : optional) {
				codes.add(d.getCode());
			}
			b.append(" AND ").append(column).append(" IN ").append(getInStatement(codes));
		}
		return b.toString();
	}

	/**
	 * @param cc company output condition
	 * @return its condition on the company hierarchy dpk (EVK_MST), starting with " AND "
	 */
	public static String getCompanyOutputConditionStatement(CompanyOutputCondition cc) {
		return " AND dpk.DPK_SSK = " + getParam(cc.getCompanyOrganizationCode()) + " AND dpk.DPK_LVL = "
			+ cc.getLevel();
	}
}
