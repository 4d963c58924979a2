package jp.co.zaltefen.trans.common.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Header panel of a program screen (the row of buttons).
 */
public class TMainHeaderPanel extends TPanel {
}
