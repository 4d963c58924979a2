package jp.co.zaltefen.trans2.common.gui;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * Button with the icon of an IconType.
 */
public class TImageButton extends TButton {

	/** icon type */
	protected IconType iconType;

	/**
	 * Button without icon.
	 */
	public TImageButton() {
		super();
	}

	/**
	 * @param iconType icon
	 */
	public TImageButton(IconType iconType) {
		this();
		setIconType(iconType);
	}

	/**
	 * @param iconType icon (null: none)
	 */
	public void setIconType(IconType iconType) {
		this.iconType = iconType;
		setIcon(iconType == null ? null : iconType.getIcon());
	}

	/**
	 * @return icon type
	 */
	public IconType getIconType() {
		return iconType;
	}
}
