package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1Manager;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement1Reference: searches Management1Manager for the login company.
 */
public class TManagement1ReferenceController extends TMasterReferenceController<Management1, Management1SearchCondition> {

	public TManagement1ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management1SearchCondition createSearchCondition() {
		Management1SearchCondition c = new Management1SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management1> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management1>) request(Management1Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management1 bean = new Management1();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
