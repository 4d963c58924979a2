package jp.co.zaltefen.trans2.common.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;

/**
 * Helpers for pasting clipboard text (lines of tab separated cells) into tables.
 */
public class LMPasteUtil {

	/**
	 * @return the text on the clipboard ("" when none)
	 */
	public static String getClipboardText() {
		try {
			Object o = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			return o == null ? "" : o.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * @param text text
	 * @param separator separator ("\n" splits lines, "\r" dropped)
	 * @return the parts
	 */
	public static String[] getArray(String text, String separator) {
		return text.replace("\r", "").split(java.util.regex.Pattern.quote(separator), -1);
	}

	/**
	 * @param text a number, with grouping or not
	 * @return the number (null when none)
	 */
	public static BigDecimal getNumber(String text) {
		String s = text.replace(",", "").trim();
		try {
			return s.length() == 0 ? null : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @param text a date: yyyy/MM/dd, yyyy-MM-dd, yyyyMMdd or yyyy/M/d
	 * @return the date (null when none)
	 */
	public static Date getDate(String text) {
		String s = text.trim();
		for (String p : new String[] { "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd", "yyyy/M/d" }) {
			SimpleDateFormat f = new SimpleDateFormat(p);
			f.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = f.parse(s, pos);
			if (d != null && pos.getIndex() == s.length()) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Lets Ctrl+V (or Shift+Insert) in a cell editor paste the clipboard lines into the cells of
	 * its column, from its row downward (the first tab separated part of each line; lines past the
	 * last row are dropped). Replaces the paste handling an earlier call put on the editor.
	 *
	 * @param editor cell editor
	 * @param tbl table
	 * @param row row being edited (-1: no pasting)
	 * @param column column being edited
	 * @param type 0: numbers, 1: dates, else text
	 */
	public static void handleKeyEvent(JComponent editor, TTable tbl, int row, int column, int type) {
		for (KeyListener l : editor.getKeyListeners()) {
			if (l instanceof PasteKeyAdapter) {
				editor.removeKeyListener(l);
			}
		}
		editor.addKeyListener(new PasteKeyAdapter(tbl, row, column, type));
	}

	/** Pastes clipboard lines into a table column. */
	private static class PasteKeyAdapter extends KeyAdapter {

		private final TTable tbl;

		private final int row;

		private final int column;

		private final int type;

		PasteKeyAdapter(TTable tbl, int row, int column, int type) {
			this.tbl = tbl;
			this.row = row;
			this.column = column;
			this.type = type;
		}

		@Override
		public void keyPressed(KeyEvent ev) {
			boolean paste = ev.getKeyCode() == KeyEvent.VK_V && ev.isControlDown()
				|| ev.getKeyCode() == KeyEvent.VK_INSERT && ev.isShiftDown();
			if (row == -1 || !paste) {
				return;
			}
			String[] lines = getArray(getClipboardText(), "\n");
			int count = lines.length > 1 && lines[lines.length - 1].length() == 0 ? lines.length - 1 : lines.length;
			ev.consume();
			stop(row);
			for (int r = row, i = 0; i < count && r < tbl.getRowCount(); i++, r++) {
				String cell = getArray(lines[i], "\t")[0];
				tbl.setRowValueAt(type == 0 ? getNumber(cell) : type == 1 ? (Object) getDate(cell) : cell, r, column);
				stop(r);
			}
		}

		private void stop(int r) {
			tbl.editCellAt(r, column);
			TableCellEditor e = tbl.getCellEditor(r, column);
			if (e != null) {
				e.stopCellEditing();
			}
		}
	}
}
