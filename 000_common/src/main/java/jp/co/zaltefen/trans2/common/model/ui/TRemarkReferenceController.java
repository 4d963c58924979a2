package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.remark.Remark;
import jp.co.zaltefen.trans2.model.remark.RemarkManager;
import jp.co.zaltefen.trans2.model.remark.RemarkSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TRemarkReference: searches RemarkManager for the login company.
 */
public class TRemarkReferenceController extends TMasterReferenceController<Remark, RemarkSearchCondition> {

	public TRemarkReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected RemarkSearchCondition createSearchCondition() {
		RemarkSearchCondition c = new RemarkSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Remark> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Remark>) request(RemarkManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00569";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Remark bean = new Remark();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
