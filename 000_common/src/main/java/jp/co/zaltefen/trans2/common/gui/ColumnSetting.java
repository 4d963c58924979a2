package jp.co.zaltefen.trans2.common.gui;

/**
 * Header settings for the TTable columns added after TTable.setColumnSetting.
 */
public class ColumnSetting {

	/** Wrap the title over several lines */
	protected boolean autoWordwrap;

	/** Centre the title */
	protected boolean textAlignCenter;

	/** Vertical alignment of the title (SwingConstants) */
	protected int verticalAlign = javax.swing.SwingConstants.CENTER;

	/** @param autoWordwrap true: wrap the title */
	public void setAutoWordwrap(boolean autoWordwrap) {
		this.autoWordwrap = autoWordwrap;
	}

	/** @param textAlignCenter true: centre the title */
	public void setTextAlignCenter(boolean textAlignCenter) {
		this.textAlignCenter = textAlignCenter;
	}

	/** @param verticalAlign vertical alignment of the title (SwingConstants) */
	public void setVerticalAlign(int verticalAlign) {
		this.verticalAlign = verticalAlign;
	}
}
