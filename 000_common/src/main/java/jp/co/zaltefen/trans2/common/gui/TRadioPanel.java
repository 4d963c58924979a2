package jp.co.zaltefen.trans2.common.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * Titled panel of radio buttons in one row, one of which is selected.
 */
public class TRadioPanel extends TTitlePanel {

	/** the group */
	protected ButtonGroup btngrpClass = new ButtonGroup();

	/** the buttons, in order */
	public List<TRadioButton> radios = new ArrayList<TRadioButton>();

	/** constraints of the row */
	protected GridBagConstraints gc = new GridBagConstraints();

	/**
	 * Panel without title.
	 */
	public TRadioPanel() {
		super();
		setLayout(new GridBagLayout());
		gc.anchor = GridBagConstraints.WEST;
	}

	/**
	 * @param langMessageID word id of the title
	 */
	public TRadioPanel(String langMessageID) {
		this();
		setLangMessageID(langMessageID);
	}

	/**
	 * @param word word id of the button
	 */
	public void addRadioButton(String word) {
		addRadioButton(word, 80);
	}

	/**
	 * @param word word id of the button
	 * @param width width of the button
	 */
	public void addRadioButton(String word, int width) {
		TRadioButton rdo = new TRadioButton();
		rdo.setLangMessageID(word);
		rdo.setIndex(radios.size());
		TGuiUtil.setComponentSize(rdo, width, 20);
		btngrpClass.add(rdo);
		radios.add(rdo);
		gc.gridx = radios.size();
		add(rdo, gc);
		if (radios.size() == 1) {
			rdo.setSelected(true);
		}
	}

	/**
	 * @param index button to select
	 */
	public void setSelectON(int index) {
		radios.get(index).setSelected(true);
	}

	/**
	 * @param index button
	 * @return true when it is selected
	 */
	public boolean isSelected(int index) {
		return radios.get(index).isSelected();
	}

	/**
	 * @return index of the selected button (-1: none)
	 */
	public int getSelectedIndex() {
		for (int i = 0; i < radios.size(); i++) {
			if (radios.get(i).isSelected()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @param width width of the panel
	 */
	public void setWidth(int width) {
		TGuiUtil.setComponentSize(this, width, getPreferredSize().height);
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
		for (TRadioButton r : radios) {
			r.addItemListener(l);
		}
	}
}
