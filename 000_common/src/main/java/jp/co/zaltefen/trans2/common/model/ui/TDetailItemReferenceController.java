package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TDetailItemReference: searches ItemManager for the login company.
 */
public class TDetailItemReferenceController extends TMasterReferenceController<Item, DetailItemSearchCondition> {

	public TDetailItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected DetailItemSearchCondition createSearchCondition() {
		DetailItemSearchCondition c = new DetailItemSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Item> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Item>) request(ItemManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C00024";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Item bean = new Item();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
