package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Panel of radio buttons, one per enum constant (its name word), in a row.
 *
 * @param <T> the enum
 */
public class TEnumRadioPanel<T extends TEnumRadio> extends TPanel {

	/** the buttons by constant */
	protected Map<T, TRadioButton> buttons = new LinkedHashMap<T, TRadioButton>();

	/** the group */
	protected ButtonGroup group = new ButtonGroup();

	/** left edge of the next button */
	protected int x;

	/** top of the buttons */
	protected int y;

	/** gap between buttons */
	protected int gap;

	/**
	 * Row from the left edge.
	 */
	public TEnumRadioPanel() {
		this(0, 5);
	}

	/**
	 * @param x left edge of the first button
	 */
	public TEnumRadioPanel(int x) {
		this(x, 5);
	}

	/**
	 * @param x left edge of the first button
	 * @param gap gap between buttons
	 */
	public TEnumRadioPanel(int x, int gap) {
		super();
		setLayout(null);
		this.x = x;
		this.gap = gap;
	}

	/**
	 * @param x left edge of the first button
	 * @param y top of the buttons
	 * @param gap gap between buttons
	 */
	public TEnumRadioPanel(int x, int y, int gap) {
		this(x, gap);
		this.y = y;
	}

	/**
	 * @param value the constant
	 * @param width width of its button
	 */
	public void addRadioButton(T value, int width) {
		TRadioButton rdo = new TRadioButton();
		rdo.setText(MessageUtil.getWord(value.getName()));
		rdo.setBounds(x, y, width, 20);
		x += width + gap;
		group.add(rdo);
		buttons.put(value, rdo);
		add(rdo);
		if (buttons.size() == 1) {
			rdo.setSelected(true);
		}
		TGuiUtil.setComponentSize(this, x, Math.max(getHeight(), y + 20));
	}

	/**
	 * @return the selected constant (null: none)
	 */
	public T getSelected() {
		for (Map.Entry<T, TRadioButton> e : buttons.entrySet()) {
			if (e.getValue().isSelected()) {
				return e.getKey();
			}
		}
		return null;
	}

	/**
	 * @param value the constant to select
	 */
	public void setSelectON(T value) {
		TRadioButton rdo = buttons.get(value);
		if (rdo != null) {
			rdo.setSelected(true);
		}
	}

	/**
	 * @param value the constant
	 * @return its button
	 */
	public TRadioButton getRadioButton(T value) {
		return buttons.get(value);
	}

	/**
	 * @param langMessageID word id of the title border (null: none)
	 */
	@Override
	public void setLangMessageID(String langMessageID) {
		if (langMessageID == null) {
			this.langMessageID = null;
			setBorder(null);
		} else {
			super.setLangMessageID(langMessageID);
		}
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param l listener of every button
	 */
	public void addItemListener(ItemListener l) {
		for (TRadioButton r : buttons.values()) {
			r.addItemListener(l);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (TRadioButton r : buttons.values()) {
			r.setEnabled(enabled);
		}
	}
}
