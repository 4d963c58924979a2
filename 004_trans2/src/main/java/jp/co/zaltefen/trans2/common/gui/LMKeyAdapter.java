/*
 * Key listener that pastes clipboard text down one column of a TTable, starting at the stored row,
 * on Ctrl+V or Shift+Insert. It splits the text into lines and each line on tabs, then uses only
 * the first field of each line. That field is converted by type: 0 gives a number, 1 gives a date,
 * and any other code keeps the string as it is. The target cell, table and type are public fields
 * set once in the constructor.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * LMKeyAdapter
 */
public class LMKeyAdapter extends KeyAdapter {

    /** テキストフィールド */
    public TTextField editor;

    /** テーブル */
    public TTable tbl;

    /** 行号 */
    public int rowIndex;

    /** 列号 */
    public int columnIndex;

    /** タイプ */
    public int type;

    /**
     * コンストラクター
     * 
     * @param editor
     * @param tbl
     * @param rowIndex
     * @param columnIndex
     * @param type
     */
    public LMKeyAdapter(TTextField editor, TTable tbl, int rowIndex, int columnIndex, int type) {
        this.editor = editor;
        this.tbl = tbl;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.type = type;
    }

    /**
     * @see KeyAdapter#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public void keyPressed(KeyEvent ev) {

        // A row index of -1 means no target cell, so every key is ignored.
        if (rowIndex == -1) {
            return;
        }

        // && binds tighter than ||, so this reads as (Ctrl+V) or (Shift+Insert).
        if (KeyEvent.VK_V == ev.getKeyCode() && ev.isControlDown()
            || KeyEvent.VK_INSERT == ev.getKeyCode() && ev.isShiftDown()) {
            // 獲取SystemClipboard中的文本
            String txt = LMPasteUtil.getClipboardText();

            // 改行されたときの対応
            String[] arr = LMPasteUtil.getArray(txt, "\n");

            // When splitting gives no lines there is nothing to paste, and the cell is left
            // untouched.
            if (arr == null || arr.length == 0) {
                return;
            }

            // 現在の行に、下に連続貼り付けを実現する。
            int row = rowIndex;

            // 編集中のセルを確定する
            tbl.editCellAt(row, columnIndex);
            // The editor is checked for null before stopping it. Stopping it ends any edit in
            // progress before the pasted values overwrite cells.
            if (tbl.getCellEditor(row, columnIndex) != null) {
                tbl.getCellEditor(row, columnIndex).stopCellEditing();
            }

            // コピーしたテキストのセクション
            for (String line : arr) {
                // タビュレータを区切りとする場合、そのカラムをテーブルに入れ込む。
                String[] cols = LMPasteUtil.getArray(line, "\t");
                Object obj = null;

                // Extra tab-separated fields on a line are ignored; only cols[0] is converted.
                switch (type) {
                    case 0:
                        // 数値型　List対象
                        obj = LMPasteUtil.getNumber(cols[0]);
                        break;
                    case 1:
                        // 日付型　List対象
                        obj = LMPasteUtil.getDate(cols[0]);
                        break;
                    default:
                        // 文字列型　List対象
                        obj = cols[0];
                        break;
                }

                // 列に入れる
                tbl.setRowValueAt(obj, row, columnIndex);
                // After each write the cell's editor is opened and stopped again, so no editor is
                // left open when the loop moves to the next row.
                tbl.editCellAt(row, columnIndex);

                if (tbl.getCellEditor(row, columnIndex) != null) {
                    tbl.getCellEditor(row, columnIndex).stopCellEditing();
                }

                // Example: five lines pasted at row 8 of a 10-row table fill rows 8 and 9. Row
                // then becomes 10, which is >= 10, so the last three lines are dropped; no rows
                // are ever added.
                row = row + 1;

                // 最終行に達したとき、ループを終了する。
                if (row >= tbl.getRowCount()) {
                    break;
                }
            }
        }
    }
}
