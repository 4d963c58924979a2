package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TArBalanceListDialogCtrl. */
public class TArBalanceListDialogCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
