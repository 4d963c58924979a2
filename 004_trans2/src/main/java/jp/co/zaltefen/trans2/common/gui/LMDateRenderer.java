/*
 * Paints date cells with the component from TDateRenderer. It overrides only the font, setting it
 * to the table's font so dates match the other columns.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TCalendar;
import jp.co.zaltefen.trans2.common.gui.table.TDateRenderer;

/**
 * 日付入力（PopupCanlendar）
 */
public class LMDateRenderer extends TDateRenderer {

    /**
     * @param renderer
     * @param table
     */
    public LMDateRenderer(TCalendar renderer, TTable table) {
        super(renderer, table);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TDateRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The cast assumes the superclass returns a TCalendar; any other type throws
        // ClassCastException.
        TCalendar renderer = (TCalendar) super.getTableCellRendererComponent(table, value,
            isSelected, hasFocus, row, column);
        renderer.setFont(table.getFont());
        return renderer;
    }

}
