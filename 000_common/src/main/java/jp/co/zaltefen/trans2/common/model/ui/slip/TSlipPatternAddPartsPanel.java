package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternAddPartsPanel. */
public abstract class TSlipPatternAddPartsPanel extends TSlipAddPartsPanel {
}
