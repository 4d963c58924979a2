package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPanelCtrl. */
public abstract class TSlipPanelCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
