package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TVoyageReference: searches VoyageManager for the login company.
 */
public class TVoyageReferenceController extends TMasterReferenceController<Voyage, VoyageSearchCondition> {

	public TVoyageReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected VoyageSearchCondition createSearchCondition() {
		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Voyage> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Voyage>) request(VoyageManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00466";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Voyage bean = new Voyage();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
