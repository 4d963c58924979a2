package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * Item output condition: item organization, item level and an item range with optional items.
 * The optional items follow the chosen level.
 */
public class TItemOrganizationUnit extends TTitlePanel {

	/** item organization */
	public TItemOrganizationReference ctrlItemOrganization;

	/** item level */
	public TItemLevelChooser ctrlItemLevelChooser;

	/** item range and optional items */
	public TItemGroupRangeUnit ctrlItemRange;

	public TItemOrganizationUnit() {
		super();
		setLangMessageID("C00077"); // item
		ctrlItemOrganization = new TItemOrganizationReference();
		ctrlItemLevelChooser = new TItemLevelChooser(0);
		ctrlItemRange = new TItemGroupRangeUnit();

		ctrlItemOrganization.setLocation(10, 5);
		ctrlItemLevelChooser.setLocation(5, 30);
		ctrlItemRange.setLocation(10, ctrlItemLevelChooser.getY() + ctrlItemLevelChooser.getHeight() + 5);
		add(ctrlItemOrganization);
		add(ctrlItemLevelChooser);
		add(ctrlItemRange);
		int w = Math.max(ctrlItemRange.getWidth() + 20, ctrlItemLevelChooser.getWidth() + 10);
		TGuiUtil.setComponentSize(this, Math.max(w, ctrlItemOrganization.getWidth() + 20), ctrlItemRange.getY()
			+ ctrlItemRange.getHeight() + 30);

		ItemListener level = new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrlItemRange.ctrlItemGroupOptionalSelector.setItemLevel(ctrlItemLevelChooser.getItemLevel());
				}
			}
		};
		ctrlItemLevelChooser.rdoItem.addItemListener(level);
		ctrlItemLevelChooser.rdoSubItem.addItemListener(level);
		ctrlItemLevelChooser.rdoDetailItem.addItemListener(level);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
