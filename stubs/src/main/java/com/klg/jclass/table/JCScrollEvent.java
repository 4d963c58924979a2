// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCScrollEvent): own code.
package com.klg.jclass.table;

import java.util.EventObject;

/**
 * Scrolling of a spreadsheet: direction 0 horizontal, 1 vertical, with the new scroll value.
 */
public class JCScrollEvent extends EventObject {

	/** Horizontal scroll bar */
	public static final int HORIZSB = 0;

	/** Vertical scroll bar */
	public static final int VERTSB = 1;

	/** Direction */
	protected int direction;

	/** Scroll value */
	protected int value;

	/**
	 * @param source table
	 * @param direction HORIZSB or VERTSB
	 * @param value scroll value
	 */
	public JCScrollEvent(Object source, int direction, int value) {
		super(source);
		this.direction = direction;
		this.value = value;
	}

	/** @return HORIZSB or VERTSB */
	public int getDirection() {
		return direction;
	}

	/** @return scroll value */
	public int getValue() {
		return value;
	}
}
