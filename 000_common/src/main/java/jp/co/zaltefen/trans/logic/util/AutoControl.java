package jp.co.zaltefen.trans.logic.util;

/** AutoControl. */
public class AutoControl {
}
