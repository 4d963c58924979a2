package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;

/**
 * Unit of a Item range and a Item optional selector.
 */
public class TItemReferenceRangeUnit extends TReferenceRangeUnit {

	/** range */
	public TItemReferenceRange ctrlItemReferenceRange;

	/** optional selector */
	public TMasterOptionalSelector<Item, ItemSearchCondition> ctrlItemOptionalSelector;

	public TItemReferenceRangeUnit() {
		super();
	}

	/**
	 * @param border true: border shown
	 */
	public TItemReferenceRangeUnit(boolean border) {
		super(border);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TItemReferenceRangeUnit(boolean border, boolean title) {
		super(border, title);
	}

	@Override
	public void initComponents() {
		ctrlItemReferenceRange = new TItemReferenceRange();
		ctrlItemOptionalSelector = new TMasterOptionalSelector<Item, ItemSearchCondition>(new TItemReference().getController());
	}

	@Override
	public TItemReferenceRange getReferenceRange() {
		return ctrlItemReferenceRange;
	}

	@Override
	public TMasterOptionalSelector<Item, ItemSearchCondition> getOptionalSelector() {
		return ctrlItemOptionalSelector;
	}

	@Override
	public String getBorderTitle() {
		return ctrlItemReferenceRange.getFieldFrom().getController().getDialogCaption();
	}

	/**
	 * @return entity from
	 */
	public Item getEntityFrom() {
		return ctrlItemReferenceRange.getEntityFrom();
	}

	/**
	 * @return entity to
	 */
	public Item getEntityTo() {
		return ctrlItemReferenceRange.getEntityTo();
	}
}
