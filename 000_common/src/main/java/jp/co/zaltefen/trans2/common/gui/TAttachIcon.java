package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans2.define.IconType;

/**
 * Attachment icon button shown in a table column.
 */
public class TAttachIcon extends TImageButton {

	/** table column of the icon */
	protected int colIndex = -1;

	/**
	 * Attachment icon.
	 */
	public TAttachIcon() {
		super(IconType.ATTACHMENT);
	}

	/**
	 * @param colIndex table column of the icon
	 */
	public void setColIndex(int colIndex) {
		this.colIndex = colIndex;
	}

	/**
	 * @return table column of the icon
	 */
	public int getColIndex() {
		return colIndex;
	}
}
