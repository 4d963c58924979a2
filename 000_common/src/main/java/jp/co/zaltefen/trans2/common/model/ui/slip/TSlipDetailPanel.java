package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipDetailPanel. */
public class TSlipDetailPanel extends jp.co.zaltefen.trans.common.gui.TPanel {
}
