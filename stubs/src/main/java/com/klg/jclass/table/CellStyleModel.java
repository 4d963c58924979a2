// Stand-in for the commercial JClass table library (com.klg.jclass.table.CellStyleModel): own code.
package com.klg.jclass.table;

import java.awt.Color;

import com.klg.jclass.cell.editors.JCStringCellEditor;

/**
 * Look and editing of a group of spreadsheet cells.
 */
public interface CellStyleModel {

	/** @param alignment horizontal alignment (SwingConstants) */
	void setHorizontalAlignment(int alignment);

	/** @return horizontal alignment (SwingConstants) */
	int getHorizontalAlignment();

	/** @param alignment vertical alignment (SwingConstants) */
	void setVerticalAlignment(int alignment);

	/** @return vertical alignment (SwingConstants) */
	int getVerticalAlignment();

	/** @param editable true: the cells can be edited */
	void setEditable(boolean editable);

	/** @return true: the cells can be edited */
	boolean isEditable();

	/** @param editor editor of the cells */
	void setCellEditor(JCStringCellEditor editor);

	/** @return editor of the cells (null: the table's default) */
	JCStringCellEditor getCellEditor();

	/** @param color background */
	void setBackground(Color color);

	/** @return background (null: the table's default) */
	Color getBackground();

	/** @param count rows sharing one background before it alternates (0: no alternation) */
	void setRepeatBackground(int count);

	/** @return rows sharing one background before it alternates */
	int getRepeatBackground();

	/** @return a copy of this style */
	Object clone();
}
