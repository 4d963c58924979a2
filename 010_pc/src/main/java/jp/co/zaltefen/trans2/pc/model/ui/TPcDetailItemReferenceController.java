package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.pc.model.item.PcDetailItemSearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * Controller of TPcDetailItemReference: the detail items of the item and sub item set on the
 * condition.
 */
public class TPcDetailItemReferenceController extends TPcItemReferenceController<PcDetailItemSearchCondition> {

	/**
	 * @param field the field
	 */
	public TPcDetailItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PcDetailItemSearchCondition createSearchCondition() {
		return (PcDetailItemSearchCondition) initCondition(new PcDetailItemSearchCondition());
	}

	@Override
	protected String getCaptionWord() {
		return PCLoginInfo.getPcAccountConfig().getDetailItemName();
	}
}
