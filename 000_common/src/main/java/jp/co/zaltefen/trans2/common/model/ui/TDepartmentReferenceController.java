package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TDepartmentReference: searches DepartmentManager for the login company.
 */
public class TDepartmentReferenceController extends TMasterReferenceController<Department, DepartmentSearchCondition> {

	public TDepartmentReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected DepartmentSearchCondition createSearchCondition() {
		DepartmentSearchCondition c = new DepartmentSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Department> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Department>) request(DepartmentManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00863";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Department bean = new Department();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
