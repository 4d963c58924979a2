package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TCompanyReference: searches CompanyManager (every company).
 */
public class TCompanyReferenceController extends TMasterReferenceController<Company, CompanySearchCondition> {

	public TCompanyReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CompanySearchCondition createSearchCondition() {
		CompanySearchCondition c = new CompanySearchCondition();
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Company> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Company>) request(CompanyManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00053";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Company bean = new Company();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
