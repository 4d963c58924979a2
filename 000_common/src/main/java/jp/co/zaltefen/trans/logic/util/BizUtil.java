package jp.co.zaltefen.trans.logic.util;

/** BizUtil. */
public class BizUtil {
}
