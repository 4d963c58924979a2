package jp.co.zaltefen.trans.common.gui.table;

/**
 * TAmountCellEditor.
 */
public class TAmountCellEditor {
}
