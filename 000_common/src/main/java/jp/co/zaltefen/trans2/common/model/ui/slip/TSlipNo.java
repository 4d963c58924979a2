package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipNo. */
public class TSlipNo extends jp.co.zaltefen.trans.common.gui.TLabelField {
}
