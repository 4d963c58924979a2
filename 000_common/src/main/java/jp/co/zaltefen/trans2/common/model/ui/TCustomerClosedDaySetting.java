package jp.co.zaltefen.trans2.common.model.ui;

/** SKELETON */
public class TCustomerClosedDaySetting extends jp.co.zaltefen.trans.common.gui.TPanel {
}
