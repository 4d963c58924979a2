package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TClosingEntryCheck. */
public class TClosingEntryCheck extends jp.co.zaltefen.trans.common.gui.TCheckBox {
}
