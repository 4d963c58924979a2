package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.ItemLevel;

/**
 * Choice of the item level a book is summed at: item, sub item or detail item, laid out
 * vertically (direction 1) or horizontally, with or without the title.
 */
public class TItemLevelChooser extends TTitlePanel {

	/** item */
	public TRadioButton rdoItem;

	/** sub item */
	public TRadioButton rdoSubItem;

	/** detail item */
	public TRadioButton rdoDetailItem;

	/** 1: vertical, else horizontal */
	protected int direction;

	/** true: the title shows */
	protected boolean title;

	/** controller */
	protected TItemLevelChooserController controller;

	/** Vertical, without the title. */
	public TItemLevelChooser() {
		this(1);
	}

	/**
	 * @param direction 1: vertical, else horizontal (without the title)
	 */
	public TItemLevelChooser(int direction) {
		this(direction, false);
	}

	/**
	 * @param title true: the title shows (vertical)
	 */
	public TItemLevelChooser(boolean title) {
		this(1, title);
	}

	/**
	 * @param direction 1: vertical, else horizontal
	 * @param title true: the title shows
	 */
	public TItemLevelChooser(int direction, boolean title) {
		super();
		this.direction = direction;
		this.title = title;
		initComponents();
		allocateComponents();
		controller = new TItemLevelChooserController(this);
	}

	/** Creates the radio buttons. */
	protected void initComponents() {
		rdoItem = new TRadioButton();
		rdoSubItem = new TRadioButton();
		rdoDetailItem = new TRadioButton();
	}

	/** Lays the radio buttons out. */
	protected void allocateComponents() {
		setLangMessageID(ItemLevel.getName(ItemLevel.ITEM));
		titlePanel.setVisible(title);
		TRadioButton[] rdos = { rdoItem, rdoSubItem, rdoDetailItem };
		for (int i = 0; i < rdos.length; i++) {
			TGuiUtil.setComponentSize(rdos[i], direction == 1 ? 120 : 100, 20);
			if (direction == 1) {
				rdos[i].setLocation(10, (title ? 5 : 18) + i * 25);
			} else {
				rdos[i].setLocation(5 + i * 100, title ? 5 : 15);
			}
			add(rdos[i]);
		}
		if (direction == 1) {
			TGuiUtil.setComponentSize(this, 135, 85 + (title ? 20 : 0));
		} else {
			TGuiUtil.setComponentSize(this, 310, 50);
		}
	}

	/**
	 * @return the chosen level
	 */
	public ItemLevel getItemLevel() {
		return controller.getItemLevel();
	}

	/**
	 * @return 1: vertical, else horizontal
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @return true: the title shows
	 */
	public boolean getTitle() {
		return title;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
