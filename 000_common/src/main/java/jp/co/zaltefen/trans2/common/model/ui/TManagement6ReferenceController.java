package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6Manager;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TManagement6Reference: searches Management6Manager for the login company.
 */
public class TManagement6ReferenceController extends TMasterReferenceController<Management6, Management6SearchCondition> {

	public TManagement6ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Management6SearchCondition createSearchCondition() {
		Management6SearchCondition c = new Management6SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Management6> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Management6>) request(Management6Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00174";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Management6 bean = new Management6();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
