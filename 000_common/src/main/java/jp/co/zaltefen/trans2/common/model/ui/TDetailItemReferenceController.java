/*
 * Supplies the detail item steps of the master reference controller. A new
 * DetailItemSearchCondition is passed through forLoginCompany, and searches go to ItemManager
 * through searchMaster with the code and name filters unchanged. Each found Item is shown as its
 * detail item, not as the item itself, so the entity type and the displayed data differ.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TReferable;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TDetailItemReference: searches ItemManager for the login company.
 */
public class TDetailItemReferenceController extends TMasterReferenceController<Item, DetailItemSearchCondition> {

	public TDetailItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected DetailItemSearchCondition createSearchCondition() {
		return forLoginCompany(new DetailItemSearchCondition());
	}

	/**
	 * The same ItemManager serves items; only the DetailItemSearchCondition type sets this search
	 * apart.
	 */
	@Override
	protected List<Item> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(ItemManager.class, code, codeLike, namesLike, namekLike);
	}

	/**
	 * Returns a word id rather than caption text.
	 */
	@Override
	protected String getCaptionWord() {
		return "C00024";
	}

	/** Shows the detail item of the found item (whose own code is the item's). */
	@Override
	protected TReferable shown(Item bean) {
		return bean.getDetailItem();
	}

	/**
	 * Each call passes a newly built Item to unspecified.
	 */
	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Item());
	}
}
