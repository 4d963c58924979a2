package jp.co.zaltefen.trans2.model.department;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Search of the Department master (BMN_MST).
 */
public interface DepartmentManager {

	/**
	 * @param condition 検索条件
	 * @return 該当行 (コード順)
	 * @throws TException
	 */
	List<Department> get(DepartmentSearchCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param condition 部門出力条件 (その部門組織)
	 * @return 組織 (DPK_MST) にあって部門マスタにない部門コード (コード順)
	 * @throws TException
	 */
	List<String> getNotExistDepartmentList(String companyCode, DepartmentOutputCondition condition) throws TException;
}
