package jp.co.zaltefen.trans.common.util;

/** DBUtil. */
public class DBUtil {
}
