package jp.co.zaltefen.trans2.common.model.report;

/** SKELETON */
public class SlipLayout {
}
