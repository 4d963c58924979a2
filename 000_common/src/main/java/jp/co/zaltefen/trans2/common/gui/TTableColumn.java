package jp.co.zaltefen.trans2.common.gui;

import javax.swing.SwingConstants;

/**
 * Definition of a TTable column: key, title, width, alignment, visibility and input component.
 */
public class TTableColumn {

	/** Key (enum constant of the caller's column list) */
	protected Enum e;

	/** Title */
	protected String title;

	/** Width (0 or less: hidden) */
	protected int width;

	/** Horizontal alignment */
	protected int alignment = SwingConstants.LEFT;

	/** Visible */
	protected boolean visible = true;

	/** Input component (null: display only) */
	protected TTableComponent component;

	/** Check box column */
	protected boolean checkBox;

	/** Header settings */
	protected ColumnSetting setting;

	/**
	 * @param e key
	 * @param title title
	 * @param width width
	 */
	public TTableColumn(Enum e, String title, int width) {
		this.e = e;
		this.title = title;
		this.width = width;
	}

	/**
	 * @param e key
	 * @param title title
	 * @param width width
	 * @param alignment horizontal alignment
	 */
	public TTableColumn(Enum e, String title, int width, int alignment) {
		this(e, title, width);
		this.alignment = alignment;
	}

	/**
	 * @param e key
	 * @param title title
	 * @param width width
	 * @param visible visible
	 */
	public TTableColumn(Enum e, String title, int width, boolean visible) {
		this(e, title, width);
		this.visible = visible;
	}

	/** @return key */
	public Enum getE() {
		return e;
	}

	/** @return title */
	public String getTitle() {
		return title;
	}

	/** @return horizontal alignment (SwingConstants) */
	public int getHorizontalAlign() {
		return alignment;
	}

	/** @return input component (null: display only) */
	public TTableComponent getComponent() {
		return component;
	}

	/** @return true: the column is shown */
	boolean isShown() {
		return visible && width > 0;
	}
}
