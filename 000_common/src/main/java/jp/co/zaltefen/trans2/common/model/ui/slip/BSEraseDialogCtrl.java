package jp.co.zaltefen.trans2.common.model.ui.slip;

/** BSEraseDialogCtrl. */
public class BSEraseDialogCtrl extends jp.co.zaltefen.trans2.common.client.TController {
}
