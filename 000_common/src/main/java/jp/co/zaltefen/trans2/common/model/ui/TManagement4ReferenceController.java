package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4Manager;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement4Reference: searches Management4Manager for the login company.
 */
public class TManagement4ReferenceController extends TMasterReferenceController<Management4, Management4SearchCondition> {

	public TManagement4ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management4SearchCondition createSearchCondition() {
		Management4SearchCondition c = new Management4SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management4> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management4>) request(Management4Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management4 bean = new Management4();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
