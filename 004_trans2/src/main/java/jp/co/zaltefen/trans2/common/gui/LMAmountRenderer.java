/*
 * Renderer that pairs with LMAmountEditor. It takes the component prepared by TAmountRenderer,
 * sets its font to the table's font, and converts each value through LMPasteUtil.getNumber before
 * the superclass shows it. It sets up no paste handling, because a Swing renderer only paints
 * cells and takes no key input.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer;

/**
 * 金額拡張クラス
 */
public class LMAmountRenderer extends TAmountRenderer {

    /**
     * コンストラクタ
     * @param renderer
     * @param table
     */
    public LMAmountRenderer(TNumericField renderer, TTable table) {
        super(renderer, table);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // The cast assumes the superclass returns a TNumericField; any other type throws
        // ClassCastException.
        TNumericField txt = (TNumericField) super.getTableCellRendererComponent(table, value,
            isSelected, hasFocus, row, column);
        // フォントをテーブルのフォントに合わせる
        txt.setFont(table.getFont());

        return txt;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer#setValue(jp.co.zaltefen.trans.common.gui.TNumericField,
     *      java.lang.Object)
     */
    @Override
    protected void setValue(TNumericField txt, Object input) {
        // This is the same conversion as in LMAmountEditor.setValue, so a cell shows the same
        // number while it is edited and while it is only displayed.
        BigDecimal value = LMPasteUtil.getNumber(Util.avoidNull(input));
        super.setValue(txt, value);
    }
}
