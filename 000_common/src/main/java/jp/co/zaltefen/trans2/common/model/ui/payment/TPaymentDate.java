package jp.co.zaltefen.trans2.common.model.ui.payment;

/** SKELETON */
public class TPaymentDate extends jp.co.zaltefen.trans.common.gui.TPanel {
}
