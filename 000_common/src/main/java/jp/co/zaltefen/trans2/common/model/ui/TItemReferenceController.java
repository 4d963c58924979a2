/*
 * Fills in the Item specifics of the generic master reference controller: a search condition
 * narrowed by forLoginCompany, searches sent through searchMaster to ItemManager, the caption
 * word, and an empty Item for getUnspecifiedEntity.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TItemReference: searches ItemManager for the login company.
 */
public class TItemReferenceController extends TMasterReferenceController<Item, ItemSearchCondition> {

	public TItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected ItemSearchCondition createSearchCondition() {
		// Each call builds and scopes a new condition, so the returned object carries no earlier
		// bounds.
		return forLoginCompany(new ItemSearchCondition());
	}

	@Override
	protected List<Item> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(ItemManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C01325";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Item());
	}
}
