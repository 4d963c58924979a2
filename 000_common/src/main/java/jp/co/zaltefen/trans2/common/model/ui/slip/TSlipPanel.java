package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPanel. */
public abstract class TSlipPanel extends jp.co.zaltefen.trans2.common.ui.TMainPanel {
}
