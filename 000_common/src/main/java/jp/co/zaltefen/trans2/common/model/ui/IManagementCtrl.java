package jp.co.zaltefen.trans2.common.model.ui;

/** SKELETON */
public interface IManagementCtrl {
}
