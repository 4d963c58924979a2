package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;

/**
 * 均等額償却率情報.
 */
public class FixedAmountRate {

    /** 均等額償却率 */
    public static final BigDecimal[] DEPRECIATION_RATE = {
            new BigDecimal("0.999"), new BigDecimal("0.5"), new BigDecimal("0.334"), new BigDecimal("0.25"),
            new BigDecimal("0.2"), new BigDecimal("0.167"), new BigDecimal("0.143"), new BigDecimal("0.125"),
            new BigDecimal("0.112"), new BigDecimal("0.1"), new BigDecimal("0.091"), new BigDecimal("0.084"),
            new BigDecimal("0.077"), new BigDecimal("0.072"), new BigDecimal("0.067"), new BigDecimal("0.063"),
            new BigDecimal("0.059"), new BigDecimal("0.056"), new BigDecimal("0.053"), new BigDecimal("0.05"),
            new BigDecimal("0.048"), new BigDecimal("0.046"), new BigDecimal("0.044"), new BigDecimal("0.042"),
            new BigDecimal("0.04"), new BigDecimal("0.039"), new BigDecimal("0.038"), new BigDecimal("0.036"),
            new BigDecimal("0.035"), new BigDecimal("0.034"), new BigDecimal("0.033"), new BigDecimal("0.032"),
            new BigDecimal("0.031"), new BigDecimal("0.03"), new BigDecimal("0.029"), new BigDecimal("0.028"),
            new BigDecimal("0.028"), new BigDecimal("0.027"), new BigDecimal("0.026"), new BigDecimal("0.025"),
            new BigDecimal("0.025"), new BigDecimal("0.024"), new BigDecimal("0.024"), new BigDecimal("0.023"),
            new BigDecimal("0.023"), new BigDecimal("0.022"), new BigDecimal("0.022"), new BigDecimal("0.021"),
            new BigDecimal("0.021"), new BigDecimal("0.02"), new BigDecimal("0.02"), new BigDecimal("0.02"),
            new BigDecimal("0.019"), new BigDecimal("0.019"), new BigDecimal("0.019"), new BigDecimal("0.018"),
            new BigDecimal("0.018"), new BigDecimal("0.018"), new BigDecimal("0.017"), new BigDecimal("0.017"),
            new BigDecimal("0.017"), new BigDecimal("0.017"), new BigDecimal("0.016"), new BigDecimal("0.016"),
            new BigDecimal("0.016"), new BigDecimal("0.016"), new BigDecimal("0.015"), new BigDecimal("0.015"),
            new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.015"), new BigDecimal("0.014"),
            new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.014"), new BigDecimal("0.014"),
            new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"),
            new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.013"), new BigDecimal("0.012"),
            new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.012"),
            new BigDecimal("0.012"), new BigDecimal("0.012"), new BigDecimal("0.011"), new BigDecimal("0.011"),
            new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"),
            new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.011"), new BigDecimal("0.01"), };

}
