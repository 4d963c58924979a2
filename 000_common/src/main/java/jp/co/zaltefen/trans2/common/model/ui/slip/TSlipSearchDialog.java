package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipSearchDialog. */
public class TSlipSearchDialog extends jp.co.zaltefen.trans.common.gui.TDialog {
}
