package jp.co.zaltefen.trans2.define;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * ボタンのアイコン種別. The art is missing: every icon is a blank placeholder image.
 */
public enum IconType {

	NEW, EDIT, COPY, DELETE, SEARCH, PREVIEW, EXCEL, SETTLE, PATTERN, ATTACHMENT, ATTACHMENT_COMPLETE;

	/** アイコンの大きさ (ピクセル) */
	public static final int SIZE = 16;

	/** アイコン (初回作成) */
	protected Icon icon;

	/**
	 * @return アイコン (透明のプレースホルダー)
	 */
	public synchronized Icon getIcon() {
		if (icon == null) {
			icon = new ImageIcon(new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB));
		}
		return icon;
	}
}
