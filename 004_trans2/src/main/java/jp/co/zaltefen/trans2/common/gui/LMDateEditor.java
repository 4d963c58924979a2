/*
 * Table cell editor for date columns, built on TDateEditor; all three constructors only pass their
 * arguments to the superclass. When editing starts, it sets the calendar field's font to the
 * table's font. If the field is an LMPopupCalendar with paste turned on, it calls
 * LMPasteUtil.handleKeyEvent with type 1, the code that LMKeyAdapter's switch treats as a date.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans2.common.gui.table.TDateEditor;

/**
 * 日付入力（PopupCanlendar）
 */
public class LMDateEditor extends TDateEditor {

    /**
     * @param table
     */
    public LMDateEditor(TTable table) {
        super(table);
    }

    /**
     * @param calType
     * @param table
     */
    public LMDateEditor(int calType, TTable table) {
        super(calType, table);
    }

    /**
     * @param editor
     * @param table
     */
    public LMDateEditor(TCalendar editor, TTable table) {
        super(editor, table);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TDateEditor#getTableCellEditorComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, int, int)
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        // The cast assumes the superclass returns a TCalendar; any other type throws
        // ClassCastException.
        TCalendar editor = (TCalendar) super.getTableCellEditorComponent(table, value, isSelected,
            row, column);
        editor.setFont(table.getFont());

        // A plain TCalendar has no usePaste flag, so it skips paste setup.
        if (editor instanceof LMPopupCalendar) {
            if (((LMPopupCalendar) editor).isUsePaste()) {
                // 日付型として貼り付けを処理する
                LMPasteUtil.handleKeyEvent(editor, tbl, row, column, 1);
            }
        }
        return editor;
    }
}
