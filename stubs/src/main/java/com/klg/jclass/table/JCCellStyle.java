// Stand-in for the commercial JClass table library (com.klg.jclass.table.JCCellStyle): own code.
package com.klg.jclass.table;

import java.awt.Color;

import javax.swing.SwingConstants;

import com.klg.jclass.cell.editors.JCStringCellEditor;

/**
 * Cell style: alignment, editability, editor and background of spreadsheet cells.
 */
public class JCCellStyle implements CellStyleModel, Cloneable {

	/** Horizontal alignment */
	protected int horizontalAlignment = SwingConstants.LEFT;

	/** Vertical alignment */
	protected int verticalAlignment = SwingConstants.CENTER;

	/** Editable */
	protected boolean editable = true;

	/** Editor */
	protected JCStringCellEditor cellEditor;

	/** Background */
	protected Color background;

	/** Repeat count of the background */
	protected int repeatBackground;

	/** A default style. */
	public JCCellStyle() {
	}

	/**
	 * A copy of another style.
	 * @param style style to copy
	 */
	public JCCellStyle(CellStyleModel style) {
		if (style == null) {
			return;
		}
		horizontalAlignment = style.getHorizontalAlignment();
		verticalAlignment = style.getVerticalAlignment();
		editable = style.isEditable();
		cellEditor = style.getCellEditor();
		background = style.getBackground();
		repeatBackground = style.getRepeatBackground();
	}

	public void setHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
	}

	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setVerticalAlignment(int alignment) {
		this.verticalAlignment = alignment;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setCellEditor(JCStringCellEditor editor) {
		this.cellEditor = editor;
	}

	public JCStringCellEditor getCellEditor() {
		return cellEditor;
	}

	public void setBackground(Color color) {
		this.background = color;
	}

	public Color getBackground() {
		return background;
	}

	public void setRepeatBackground(int count) {
		this.repeatBackground = count;
	}

	public int getRepeatBackground() {
		return repeatBackground;
	}

	@Override
	public Object clone() {
		return new JCCellStyle(this);
	}
}
