package jp.co.zaltefen.trans2.model.slip;

/** SlipPatternExclusiveControlMethod. */
public class SlipPatternExclusiveControlMethod extends SlipExclusiveControlMethod {
}
