package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternPanelCtrl. */
public abstract class TSlipPatternPanelCtrl extends TSlipPanelCtrl {
}
