package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeManager;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TEmployeeReference: searches EmployeeManager for the login company.
 */
public class TEmployeeReferenceController extends TMasterReferenceController<Employee, EmployeeSearchCondition> {

	public TEmployeeReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected EmployeeSearchCondition createSearchCondition() {
		EmployeeSearchCondition c = new EmployeeSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Employee> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Employee>) request(EmployeeManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00246";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Employee bean = new Employee();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
