package jp.co.zaltefen.trans2.common.model.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemGroupSearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * Item, sub item and detail item references one under the other. A settled item narrows the sub
 * items, a settled sub item the detail items; the entity is the item with its sub and detail item.
 * The detail item shows only when the company uses detail items.
 */
public class TItemGroup extends TPanel {

	/** item */
	public TItemReference ctrlItemReference;

	/** sub item */
	public TSubItemReference ctrlSubItemReference;

	/** detail item */
	public TDetailItemReference ctrlDetailItemReference;

	/** the three conditions together */
	protected ItemGroupSearchCondition condition;

	public TItemGroup() {
		initComponents();
		allocateComponents();
		addEvents();
	}

	/** Creates the references. */
	protected void initComponents() {
		ctrlItemReference = new TItemReference();
		ctrlSubItemReference = new TSubItemReference();
		ctrlDetailItemReference = new TDetailItemReference();
		condition = new ItemGroupSearchCondition();
		condition.setItemCondition(ctrlItemReference.getSearchCondition());
		condition.setSubItemCondition(ctrlSubItemReference.getSearchCondition());
		condition.setDetailItemCondition(ctrlDetailItemReference.getSearchCondition());
		AccountConfig ac = TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getAccountConfig();
		ctrlDetailItemReference.setVisible(ac == null || ac.isUseDetailItem());
	}

	/** Lays the references out. */
	protected void allocateComponents() {
		setLayout(null);
		setOpaque(false);
		ctrlItemReference.setLocation(0, 0);
		ctrlSubItemReference.setLocation(0, 20);
		ctrlDetailItemReference.setLocation(0, 40);
		add(ctrlItemReference);
		add(ctrlSubItemReference);
		add(ctrlDetailItemReference);
		TGuiUtil.setComponentSize(this, ctrlItemReference.getWidth(), 60);
	}

	/** Links the levels; the sub and detail item fields follow the item field's editability. */
	protected void addEvents() {
		ctrlItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlSubItemReference.getSearchCondition().setItemCode(ctrlItemReference.getCode());
				ctrlDetailItemReference.getSearchCondition().setItemCode(ctrlItemReference.getCode());
				ctrlSubItemReference.clear();
				ctrlDetailItemReference.clear();
				controlEditable();
			}
		});
		ctrlSubItemReference.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlDetailItemReference.getSearchCondition().setSubItemCode(ctrlSubItemReference.getCode());
				ctrlDetailItemReference.clear();
				controlEditable();
			}
		});
		ctrlItemReference.code.addPropertyChangeListener("editable", new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent e) {
				controlEditable();
			}
		});
		controlEditable();
	}

	/**
	 * Opens the sub item field while the item field is open and its item has sub items (HKM_KBN),
	 * the detail item field while the sub item has detail items (UKM_KBN) and the company shows them.
	 */
	protected void controlEditable() {
		Item item = ctrlItemReference.getEntity();
		ctrlSubItemReference.setEditable(ctrlItemReference.isEditable() && item != null && item.hasSubItem());
		Item sub = ctrlSubItemReference.getEntity();
		ctrlDetailItemReference.setEditable(ctrlDetailItemReference.isVisible() && ctrlSubItemReference.isEditable() && sub != null
			&& sub.getSubItem() != null && sub.getSubItem().hasDetailItem());
	}

	/**
	 * @return the item with its chosen sub and detail item, or null when no item is chosen
	 */
	public Item getEntity() {
		if (ctrlItemReference.isEmpty()) {
			return null;
		}
		try {
			return (Item) ctrlItemReference.getController().request(ItemManager.class, "getItem",
				ctrlItemReference.getSearchCondition().getCompanyCode(), ctrlItemReference.getCode(),
				emptyToNull(ctrlSubItemReference.getCode()), emptyToNull(ctrlDetailItemReference.getCode()));
		} catch (Exception e) {
			ctrlItemReference.getController().errorHandler(e);
			return null;
		}
	}

	private static String emptyToNull(String s) {
		return s == null || s.trim().length() == 0 ? null : s;
	}

	/**
	 * @param item item (with its sub and detail item) to show; null clears the group
	 */
	public void setEntity(Item item) {
		if (item == null) {
			clear();
			return;
		}
		ctrlItemReference.setEntity(item);
		ctrlSubItemReference.getSearchCondition().setItemCode(item.getCode());
		ctrlDetailItemReference.getSearchCondition().setItemCode(item.getCode());
		ctrlSubItemReference.setEntity(item);
		ctrlDetailItemReference.getSearchCondition().setSubItemCode(item.getSubItemCode());
		ctrlDetailItemReference.setEntity(item);
		controlEditable();
	}

	/**
	 * @return the three conditions
	 */
	public ItemGroupSearchCondition getSearchCondition() {
		return condition;
	}

	/**
	 * @return the item condition
	 */
	public ItemSearchCondition getItemSearchCondition() {
		return ctrlItemReference.getSearchCondition();
	}

	/**
	 * @return the sub item condition
	 */
	public SubItemSearchCondition getSubItemSearchCondition() {
		return ctrlSubItemReference.getSearchCondition();
	}

	/**
	 * @return the detail item condition
	 */
	public DetailItemSearchCondition getDetailItemSearchCondition() {
		return ctrlDetailItemReference.getSearchCondition();
	}

	/** Clears the three references. */
	public void clear() {
		ctrlItemReference.clear();
		ctrlSubItemReference.clear();
		ctrlDetailItemReference.clear();
		ctrlSubItemReference.getSearchCondition().setItemCode(null);
		ctrlDetailItemReference.getSearchCondition().setItemCode(null);
		ctrlDetailItemReference.getSearchCondition().setSubItemCode(null);
		controlEditable();
	}

	/**
	 * @param listener called after each reference is settled
	 */
	public void addCallBackListener(TCallBackListener listener) {
		ctrlItemReference.addCallBackListener(listener);
		ctrlSubItemReference.addCallBackListener(listener);
		ctrlDetailItemReference.addCallBackListener(listener);
	}

	/** Looks the three codes up again. */
	public void refleshEntity() {
		ctrlItemReference.refleshEntity();
		ctrlSubItemReference.refleshEntity();
		ctrlDetailItemReference.refleshEntity();
		controlEditable();
	}

	/**
	 * Checks that every typed code exists; tells the user the first that does not.
	 * 
	 * @return true when the typed codes exist
	 */
	public boolean checkInput() {
		for (TReference ref : new TReference[] { ctrlItemReference, ctrlSubItemReference, ctrlDetailItemReference }) {
			if (!ref.isVisible() || ref.isEmpty()) {
				continue;
			}
			Object found = ref == ctrlItemReference ? ctrlItemReference.getEntity()
				: ref == ctrlSubItemReference ? ctrlSubItemReference.getEntity() : ctrlDetailItemReference.getEntity();
			if (found == null) {
				JOptionPane.showMessageDialog(this, MessageUtil.getMessage("I00123"));
				ref.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	public boolean isEmpty() {
		return ctrlItemReference.isEmpty();
	}

	@Override
	public void requestFocus() {
		ctrlItemReference.requestTextFocus();
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		ctrlItemReference.setTabControlNo(no);
		ctrlSubItemReference.setTabControlNo(no);
		ctrlDetailItemReference.setTabControlNo(no);
	}
}
