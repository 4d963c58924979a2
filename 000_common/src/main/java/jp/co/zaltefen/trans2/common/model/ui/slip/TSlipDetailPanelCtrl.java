package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipDetailPanelCtrl. */
public class TSlipDetailPanelCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
