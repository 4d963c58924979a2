// Stand-in for the commercial JClass cell library (com.klg.jclass.cell.editors.JCStringCellEditor): own code.
package com.klg.jclass.cell.editors;

import javax.swing.JTextField;

/**
 * Text field that edits a spreadsheet cell as a string.
 */
public class JCStringCellEditor extends JTextField {

	/** @return the text being edited */
	public String getCellEditorText() {
		return getText();
	}

	/** @param text text to edit */
	public void setCellEditorText(String text) {
		setText(text);
	}
}
