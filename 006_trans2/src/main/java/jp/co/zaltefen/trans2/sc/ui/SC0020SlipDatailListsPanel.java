package jp.co.zaltefen.trans2.sc.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;

public class SC0020SlipDatailListsPanel extends TPanel {
}
