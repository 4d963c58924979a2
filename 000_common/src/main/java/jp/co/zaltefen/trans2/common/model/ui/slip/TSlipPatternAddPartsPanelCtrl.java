package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternAddPartsPanelCtrl. */
public abstract class TSlipPatternAddPartsPanelCtrl extends TSlipAddPartsPanelCtrl {
}
