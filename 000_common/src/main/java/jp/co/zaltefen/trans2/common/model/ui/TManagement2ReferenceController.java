package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2Manager;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement2Reference: searches Management2Manager for the login company.
 */
public class TManagement2ReferenceController extends TMasterReferenceController<Management2, Management2SearchCondition> {

	public TManagement2ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management2SearchCondition createSearchCondition() {
		Management2SearchCondition c = new Management2SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management2> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management2>) request(Management2Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management2 bean = new Management2();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
