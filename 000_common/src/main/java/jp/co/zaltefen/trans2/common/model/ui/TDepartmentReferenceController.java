/*
 * Supplies the Department-specific steps of the master reference controller: a new
 * DepartmentSearchCondition is passed through forLoginCompany, searches go to DepartmentManager
 * through searchMaster with the code and name filters unchanged, and the caption word and the
 * unspecified entity are also fixed here for Department.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TDepartmentReference: searches DepartmentManager for the login company.
 */
public class TDepartmentReferenceController extends TMasterReferenceController<Department, DepartmentSearchCondition> {

	public TDepartmentReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected DepartmentSearchCondition createSearchCondition() {
		return forLoginCompany(new DepartmentSearchCondition());
	}

	@Override
	protected List<Department> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(DepartmentManager.class, code, codeLike, namesLike, namekLike);
	}

	/**
	 * Returns a word id rather than caption text.
	 */
	@Override
	protected String getCaptionWord() {
		return "C00863";
	}

	/**
	 * Each call passes a newly built Department to unspecified.
	 */
	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Department());
	}
}
