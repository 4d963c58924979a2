package jp.co.zaltefen.trans2.common.model.ui;

/** SKELETON */
public class TCustomerReferenceRangeUnit extends jp.co.zaltefen.trans.common.gui.TPanel {
}
