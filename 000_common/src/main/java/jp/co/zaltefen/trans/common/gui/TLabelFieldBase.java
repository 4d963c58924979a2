package jp.co.zaltefen.trans.common.gui;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Common part of the labelled fields: a label (a word) on the left and a field on its right, in
 * a panel sized to both.
 */
abstract class TLabelFieldBase extends TPanel {

	/** height of the parts */
	protected static final int HEIGHT = 20;

	/** gap between label and field */
	protected static final int GAP = 5;

	/** label */
	protected TLabel label = new TLabel();

	/** label width */
	protected int labelSize = 100;

	/** field width */
	protected int fieldSize = 100;

	/**
	 * Places the label; the subclass adds its field.
	 */
	protected TLabelFieldBase() {
		setLayout(null);
		setOpaque(false);
		add(label);
	}

	/**
	 * @return the field part
	 */
	protected abstract JComponent fieldComponent();

	/**
	 * Lays out label and field and sizes the panel to them.
	 */
	protected void relayout() {
		JComponent f = fieldComponent();
		int lw = label.isVisible() ? labelSize : 0;
		int gap = lw > 0 ? GAP : 0;
		label.setBounds(0, 0, lw, HEIGHT);
		if (f != null) {
			f.setBounds(lw + gap, 0, fieldSize, HEIGHT);
		}
		Dimension d = new Dimension(lw + gap + fieldSize, HEIGHT);
		setPreferredSize(d);
		setMinimumSize(d);
		setSize(d);
	}

	@Override
	public void setLangMessageID(String langMessageID) {
		this.langMessageID = langMessageID;
		label.setLangMessageID(langMessageID);
	}

	/**
	 * @param labelSize label width (0 hides the label)
	 */
	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
		label.setVisible(labelSize > 0);
		relayout();
	}

	/**
	 * @return label width
	 */
	public int getLabelSize() {
		return labelSize;
	}

	/**
	 * @param fieldSize field width
	 */
	public void setFieldSize(int fieldSize) {
		this.fieldSize = fieldSize;
		relayout();
	}

	/**
	 * @return field width
	 */
	public int getFieldSize() {
		return fieldSize;
	}

	/**
	 * @return the label
	 */
	public TLabel getLabel() {
		return label;
	}

	/**
	 * @return text of the label
	 */
	public String getLabelText() {
		return label.getText();
	}

	/**
	 * @param text text of the label
	 */
	public void setLabelText(String text) {
		label.setText(text);
	}

	/**
	 * @param enabled enabled state of the label
	 */
	public void setLabelEnabled(boolean enabled) {
		label.setEnabled(enabled);
	}

	/**
	 * @param alignment SwingConstants.LEFT, CENTER or RIGHT
	 */
	public void setLabelHAlignment(int alignment) {
		label.setHorizontalAlignment(alignment);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/**
	 * Sizes the panel to label and field.
	 */
	public void setPanelSize() {
		relayout();
	}

	/**
	 * Puts the focus into the field.
	 */
	public void requestTextFocus() {
		fieldComponent().requestFocusInWindow();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
		fieldComponent().setEnabled(enabled);
	}

	@Override
	public void setInputVerifier(javax.swing.InputVerifier verifier) {
		fieldComponent().setInputVerifier(verifier);
	}

	@Override
	public void setToolTipText(String text) {
		fieldComponent().setToolTipText(text);
	}
}
