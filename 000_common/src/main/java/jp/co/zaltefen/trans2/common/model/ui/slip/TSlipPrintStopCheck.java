package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPrintStopCheck. */
public class TSlipPrintStopCheck extends jp.co.zaltefen.trans.common.gui.TCheckBox {
}
