package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternSearchDialog. */
public class TSlipPatternSearchDialog extends TSlipSearchDialog {
}
