package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemSearchCondition;

/**
 * Reference field of the consolidation items.
 */
public class TPcItemReference extends TReference {

	/** controller */
	protected TPcItemReferenceController<PcItemSearchCondition> controller = new TPcItemReferenceController<PcItemSearchCondition>(this);

	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * @return the search condition
	 */
	public PcItemSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return the chosen item
	 */
	public PcItem getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param item item to show
	 */
	public void setEntity(PcItem item) {
		controller.setEntity(item);
	}
}
