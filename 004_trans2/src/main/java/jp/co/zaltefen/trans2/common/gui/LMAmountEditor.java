/*
 * Table cell editor for amount columns, built on TAmountEditor. It sets the editing field's font
 * to the table's font. When the field is an LMNumericField with paste turned on, it passes the
 * field to LMPasteUtil.handleKeyEvent with type 0, the code that LMKeyAdapter's switch treats as a
 * number. Each value put into the field is first converted by LMPasteUtil.getNumber, so the
 * superclass gets a BigDecimal and not the raw cell object.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.table.TAmountEditor;

/**
 * 金額エディタ拡張クラス
 */
public class LMAmountEditor extends TAmountEditor {

    /**
     * コンストラクタ
     * @param editor
     * @param table
     */
    public LMAmountEditor(TNumericField editor, TTable table) {
        super(editor, table);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TAmountEditor#getTableCellEditorComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, int, int)
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {

        // The cast assumes the superclass always returns a TNumericField; any other component type
        // throws ClassCastException here.
        TNumericField editor = (TNumericField) super.getTableCellEditorComponent(table, value,
            isSelected, row, column);
        editor.setFont(table.getFont());
        // Only LMNumericField has the usePaste flag, so a plain TNumericField editor gets no paste
        // handling.
        if (editor instanceof LMNumericField) {
            if (((LMNumericField) editor).isUsePaste()) {
                // 数値型として貼り付けを処理する
                LMPasteUtil.handleKeyEvent(editor, tbl, row, column, 0);
            }
        }
        return editor;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TAmountEditor#setValue(jp.co.zaltefen.trans.common.gui.TNumericField,
     *      java.lang.Object)
     */
    @Override
    protected void setValue(TNumericField txt, Object input) {
        // The cell value is turned into a BigDecimal here, so the superclass always formats a
        // number, whatever object type the model stored.
        BigDecimal value = LMPasteUtil.getNumber(Util.avoidNull(input));
        super.setValue(txt, value);
    }
}
