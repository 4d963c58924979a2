// Stand-in for the commercial page-layout library (JClass PageLayout): text style.
package com.klg.jclass.page;

import java.awt.Font;

/**
 * Font, horizontal alignment and underlining of text.
 */
public class JCTextStyle implements Cloneable {

	public static final int ALIGNMENT_LEFT = 0;

	public static final int ALIGNMENT_CENTER = 1;

	public static final int ALIGNMENT_RIGHT = 2;

	protected Font font = new Font("Dialog", Font.PLAIN, 10);

	protected int alignment = ALIGNMENT_LEFT;

	/** 0 none, 1 single, 2 double. */
	protected int underlining;

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getUnderlining() {
		return underlining;
	}

	public void setUnderlining(int underlining) {
		this.underlining = underlining;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
