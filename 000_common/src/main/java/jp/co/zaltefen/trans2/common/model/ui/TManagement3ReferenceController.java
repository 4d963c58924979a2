package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3Manager;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement3Reference: searches Management3Manager for the login company.
 */
public class TManagement3ReferenceController extends TMasterReferenceController<Management3, Management3SearchCondition> {

	public TManagement3ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management3SearchCondition createSearchCondition() {
		Management3SearchCondition c = new Management3SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management3> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management3>) request(Management3Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management3 bean = new Management3();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
