package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TApBalanceListDialogCtrl. */
public class TApBalanceListDialogCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
