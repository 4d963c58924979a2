package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternPanel. */
public abstract class TSlipPatternPanel extends TSlipPanel {
}
