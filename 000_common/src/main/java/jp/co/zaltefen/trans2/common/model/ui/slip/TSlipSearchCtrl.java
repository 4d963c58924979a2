package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipSearchCtrl. */
public class TSlipSearchCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
