package jp.co.zaltefen.trans2.common.model.ui.slip;

/** TSlipPatternSearchCtrl. */
public class TSlipPatternSearchCtrl extends TSlipSearchCtrl {
}
