package jp.co.zaltefen.trans2.common.model.ui;

/** SKELETON */
public class TManagement3ReferenceRange extends jp.co.zaltefen.trans.common.gui.TPanel {
}
