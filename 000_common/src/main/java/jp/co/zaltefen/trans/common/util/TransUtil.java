package jp.co.zaltefen.trans.common.util;

/** TransUtil. */
public class TransUtil {
}
