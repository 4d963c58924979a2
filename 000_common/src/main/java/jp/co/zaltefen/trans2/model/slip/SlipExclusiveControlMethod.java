package jp.co.zaltefen.trans2.model.slip;

/** SlipExclusiveControlMethod. */
public class SlipExclusiveControlMethod {
}
