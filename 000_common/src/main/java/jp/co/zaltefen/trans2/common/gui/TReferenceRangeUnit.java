package jp.co.zaltefen.trans2.common.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Unit of a reference range (from, to) and an optional selector under it, in a titled border.
 * Subclasses create both in initComponents().
 */
public abstract class TReferenceRangeUnit extends TPanel {

	/** true: border shown */
	protected boolean border;

	/** true: border title shown */
	protected boolean title;

	public TReferenceRangeUnit() {
		this(true, true);
	}

	/**
	 * @param border true: border shown
	 */
	public TReferenceRangeUnit(boolean border) {
		this(border, true);
	}

	/**
	 * @param border true: border shown
	 * @param title true: title shown
	 */
	public TReferenceRangeUnit(boolean border, boolean title) {
		this.border = border;
		this.title = title;
		initComponents();
		allocateComponents();
	}

	/** Creates the range and the selector. */
	public abstract void initComponents();

	/**
	 * @return the range
	 */
	public abstract TReferenceRange getReferenceRange();

	/**
	 * @return the optional selector
	 */
	public abstract TOptionalSelector getOptionalSelector();

	/**
	 * @return border title
	 */
	public abstract String getBorderTitle();

	/** Lays the parts out. */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());
		setOpaque(false);
		if (border) {
			setBorder(title ? TBorderFactory.createTitledBorder(getBorderTitle()) : TBorderFactory.createTitledBorder(""));
		}
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.gridy = 0;
		gc.insets = new Insets(5, 10, 0, 10);
		add(getReferenceRange(), gc);
		gc.gridy = 1;
		gc.insets = new Insets(5, 10, 5, 10);
		add(getOptionalSelector(), gc);
		int w = Math.max(getReferenceRange().getPreferredSize().width, getOptionalSelector().getPreferredSize().width) + 25;
		int h = getReferenceRange().getPreferredSize().height + getOptionalSelector().getPreferredSize().height + 35;
		setSize(w, h);
		setPreferredSize(getSize());
	}

	/**
	 * @return false when from is greater than to
	 */
	public boolean isSmallerFrom() {
		return getReferenceRange().isSmallerFrom();
	}

	/**
	 * @param no first tab order number
	 */
	public void setTabControlNo(int no) {
		getReferenceRange().setTabControlNo(no);
		getOptionalSelector().setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (getReferenceRange() != null) {
			getReferenceRange().setEnabled(enabled);
			getOptionalSelector().setEnabled(enabled);
		}
	}
}
