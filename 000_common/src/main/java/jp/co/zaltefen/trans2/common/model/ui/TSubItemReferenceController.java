/*
 * Supplies the Item pieces the base reference controller asks for: a search condition built by
 * forLoginCompany, ItemManager as the class to search, the caption message ID, the referable to
 * show for a found row, and an empty Item for the unspecified entry.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TSubItemReference: searches ItemManager for the login company.
 */
public class TSubItemReferenceController extends TMasterReferenceController<Item, SubItemSearchCondition> {

	public TSubItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected SubItemSearchCondition createSearchCondition() {
		return forLoginCompany(new SubItemSearchCondition());
	}

	@Override
	protected List<Item> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// Only the manager class is specific to this master; the four search strings go to
		// searchMaster unchanged.
		return searchMaster(ItemManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00487";
	}

	/** Shows the sub item of the found item (whose own code is the item's). */
	@Override
	protected TReferable shown(Item bean) {
		return bean.getSubItem();
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Item());
	}
}
