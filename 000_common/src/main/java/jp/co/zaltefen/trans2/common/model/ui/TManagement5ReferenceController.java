package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5Manager;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement5Reference: searches Management5Manager for the login company.
 */
public class TManagement5ReferenceController extends TMasterReferenceController<Management5, Management5SearchCondition> {

	public TManagement5ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management5SearchCondition createSearchCondition() {
		Management5SearchCondition c = new Management5SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management5> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management5>) request(Management5Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management5 bean = new Management5();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
