package jp.co.zaltefen.trans2.common.model.format;

/** SKELETON */
public class FormatUtil {
}
