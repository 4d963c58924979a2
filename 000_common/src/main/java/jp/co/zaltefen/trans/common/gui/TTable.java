package jp.co.zaltefen.trans.common.gui;

/**
 * TTable.
 */
public class TTable extends TPanel {
}
