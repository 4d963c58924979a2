package jp.co.zaltefen.trans2.common.model.ui;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * Controller of TItemLevelChooser: names the levels after the login company's account settings,
 * hides the detail item where the company does not use it, and reads the chosen level.
 */
public class TItemLevelChooserController extends TController {

	/** the chooser */
	protected TItemLevelChooser field;

	/** one choice among the radio buttons */
	protected ButtonGroup group;

	/**
	 * @param field the chooser
	 */
	public TItemLevelChooserController(TItemLevelChooser field) {
		this.field = field;
		init();
	}

	/** Names the levels and chooses the item. */
	protected void init() {
		AccountConfig ac = TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getAccountConfig();
		field.rdoItem.setLangMessageID(ac == null || ac.getItemName() == null ? ItemLevel.getName(ItemLevel.ITEM) : ac.getItemName());
		field.rdoSubItem.setLangMessageID(ac == null || ac.getSubItemName() == null ? ItemLevel.getName(ItemLevel.SUBITEM)
			: ac.getSubItemName());
		field.rdoDetailItem.setLangMessageID(ac == null || ac.getDetailItemName() == null ? ItemLevel
			.getName(ItemLevel.DETAILITEM) : ac.getDetailItemName());
		field.rdoDetailItem.setVisible(ac == null || ac.isUseDetailItem());
		addEvent();
		field.rdoItem.setSelected(true);
	}

	/** Groups the radio buttons so that one level is chosen. */
	protected void addEvent() {
		if (group != null) {
			return;
		}
		group = new ButtonGroup();
		group.add(field.rdoItem);
		group.add(field.rdoSubItem);
		group.add(field.rdoDetailItem);
	}

	/**
	 * @return the chosen level
	 */
	public ItemLevel getItemLevel() {
		if (field.rdoDetailItem.isSelected()) {
			return ItemLevel.DETAILITEM;
		}
		if (field.rdoSubItem.isSelected()) {
			return ItemLevel.SUBITEM;
		}
		return ItemLevel.ITEM;
	}
}
