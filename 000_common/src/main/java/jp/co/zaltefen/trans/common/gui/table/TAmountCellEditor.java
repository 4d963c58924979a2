package jp.co.zaltefen.trans.common.gui.table;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import com.klg.jclass.cell.editors.JCStringCellEditor;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Amount editor of spreadsheet cells: right aligned, takes a number of at most the given digits and
 * decimals, opens without the grouping commas with the text selected; function keys typed in it go
 * to the buttons of the screen.
 */
public class TAmountCellEditor extends JCStringCellEditor {

	/** Spreadsheet */
	protected TTable table;

	/**
	 * @param table spreadsheet holding the cells
	 * @param maxLength maximum digits (integer and decimal)
	 * @param decimalPoint decimal digits
	 */
	public TAmountCellEditor(TTable table, int maxLength, int decimalPoint) {
		this.table = table;
		setHorizontalAlignment(SwingConstants.RIGHT);
		setDocument(new TNumericPlainDocument(this, maxLength, decimalPoint));
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				setCellEditorText(getCellEditorText().replace(",", ""));
				selectAll();
			}
		});
		addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() >= KeyEvent.VK_F1 && e.getKeyCode() <= KeyEvent.VK_F12) {
					TAmountCellEditor.this.table.commitEdit(true);
					TGuiUtil.dispatchPanelBusinessFunctionKey(TAmountCellEditor.this.table.getJTable(), e);
				}
			}
		});
	}
}
