package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipAddPartsPanel. */
public abstract class TSlipAddPartsPanel extends TSlipPanel {
}
