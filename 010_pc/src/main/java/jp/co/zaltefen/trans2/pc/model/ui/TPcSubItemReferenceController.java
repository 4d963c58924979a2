package jp.co.zaltefen.trans2.pc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * Controller of TPcSubItemReference: the sub items of the item set on the condition.
 */
public class TPcSubItemReferenceController extends TPcItemReferenceController<PcSubItemSearchCondition> {

	/**
	 * @param field the field
	 */
	public TPcSubItemReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PcSubItemSearchCondition createSearchCondition() {
		return (PcSubItemSearchCondition) initCondition(new PcSubItemSearchCondition());
	}

	@Override
	protected String getCaptionWord() {
		return PCLoginInfo.getPcAccountConfig().getSubItemName();
	}
}
