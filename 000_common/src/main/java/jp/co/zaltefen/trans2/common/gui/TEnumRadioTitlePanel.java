package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;

/**
 * Titled panel holding a row of enum radio buttons (TEnumRadioPanel).
 *
 * @param <T> the enum
 */
public class TEnumRadioTitlePanel<T extends TEnumRadio> extends TTitlePanel {

	/** the buttons */
	protected TEnumRadioPanel<T> radioPanel;

	/**
	 * Row from the left edge.
	 */
	public TEnumRadioTitlePanel() {
		this(new TEnumRadioPanel<T>());
	}

	/**
	 * @param x left edge of the first button
	 * @param gap gap between buttons
	 */
	public TEnumRadioTitlePanel(int x, int gap) {
		this(new TEnumRadioPanel<T>(x, gap));
	}

	/**
	 * @param x left edge of the first button
	 * @param y top of the buttons
	 * @param gap gap between buttons
	 */
	public TEnumRadioTitlePanel(int x, int y, int gap) {
		this(new TEnumRadioPanel<T>(x, y, gap));
	}

	private TEnumRadioTitlePanel(TEnumRadioPanel<T> radioPanel) {
		super();
		this.radioPanel = radioPanel;
		setLayout(new java.awt.BorderLayout());
		add(radioPanel, java.awt.BorderLayout.CENTER);
	}

	/**
	 * @param value the constant
	 * @param width width of its button
	 */
	public void addRadioButton(T value, int width) {
		radioPanel.addRadioButton(value, width);
		TGuiUtil.setComponentSize(this, radioPanel.getWidth(), radioPanel.getHeight() + 20);
	}

	/**
	 * @return the selected constant
	 */
	public T getSelected() {
		return radioPanel.getSelected();
	}

	/**
	 * @param value the constant to select
	 */
	public void setSelectON(T value) {
		radioPanel.setSelectON(value);
	}

	/**
	 * @param l listener of every button
	 */
	public void addItemListener(ItemListener l) {
		radioPanel.addItemListener(l);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * @param height height of the panel
	 */
	public void setHeight(int height) {
		TGuiUtil.setComponentSize(this, getPreferredSize().width, height);
	}
}
