package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipAddPartsPanelCtrl. */
public abstract class TSlipAddPartsPanelCtrl extends TSlipPanelCtrl {
}
