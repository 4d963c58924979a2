/*
 * Employee lookup behind the employee reference field. Search conditions are preset to the login
 * company, searches go to EmployeeManager through the inherited master search helper, and the
 * caption word and an unspecified employee come from here.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeManager;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TEmployeeReference: searches EmployeeManager for the login company.
 */
public class TEmployeeReferenceController extends TMasterReferenceController<Employee, EmployeeSearchCondition> {

	public TEmployeeReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected EmployeeSearchCondition createSearchCondition() {
		// Each call gives a new condition, scoped by forLoginCompany to the login company.
		return forLoginCompany(new EmployeeSearchCondition());
	}

	@Override
	protected List<Employee> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// All four filters go unchanged to searchMaster, with EmployeeManager as the target
		// service.
		return searchMaster(EmployeeManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00246";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Employee());
	}
}
