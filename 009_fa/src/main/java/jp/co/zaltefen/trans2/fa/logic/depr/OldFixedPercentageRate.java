package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;

/**
 * 旧定率法の償却率表
 */
public class OldFixedPercentageRate {

	/** 旧定率法の償却率表 */
	public static final BigDecimal[] DEPRECIATION_RATE = { new BigDecimal("0.999"), new BigDecimal("0.684"),
		new BigDecimal("0.536"), new BigDecimal("0.438"), new BigDecimal("0.369"), new BigDecimal("0.319"),
		new BigDecimal("0.28"), new BigDecimal("0.25"), new BigDecimal("0.226"), new BigDecimal("0.206"),
		new BigDecimal("0.189"), new BigDecimal("0.175"), new BigDecimal("0.162"), new BigDecimal("0.152"),
		new BigDecimal("0.142"), new BigDecimal("0.134"), new BigDecimal("0.127"), new BigDecimal("0.12"),
		new BigDecimal("0.114"), new BigDecimal("0.109"), new BigDecimal("0.104"), new BigDecimal("0.099"),
		new BigDecimal("0.095"), new BigDecimal("0.092"), new BigDecimal("0.088"), new BigDecimal("0.085"),
		new BigDecimal("0.082"), new BigDecimal("0.079"), new BigDecimal("0.076"), new BigDecimal("0.074"),
		new BigDecimal("0.072"), new BigDecimal("0.069"), new BigDecimal("0.067"), new BigDecimal("0.066"),
		new BigDecimal("0.064"), new BigDecimal("0.062"), new BigDecimal("0.06"), new BigDecimal("0.059"),
		new BigDecimal("0.057"), new BigDecimal("0.056"), new BigDecimal("0.055"), new BigDecimal("0.053"),
		new BigDecimal("0.052"), new BigDecimal("0.051"), new BigDecimal("0.05"), new BigDecimal("0.049"),
		new BigDecimal("0.048"), new BigDecimal("0.047"), new BigDecimal("0.046"), new BigDecimal("0.045"),
		new BigDecimal("0.044"), new BigDecimal("0.043"), new BigDecimal("0.043"), new BigDecimal("0.042"),
		new BigDecimal("0.041"), new BigDecimal("0.04"), new BigDecimal("0.04"), new BigDecimal("0.039"),
		new BigDecimal("0.038"), new BigDecimal("0.038"), new BigDecimal("0.037"), new BigDecimal("0.036"),
		new BigDecimal("0.036"), new BigDecimal("0.035"), new BigDecimal("0.035"), new BigDecimal("0.034"),
		new BigDecimal("0.034"), new BigDecimal("0.033"), new BigDecimal("0.032"), new BigDecimal("0.032"),
		new BigDecimal("0.032"), new BigDecimal("0.032"), new BigDecimal("0.031"), new BigDecimal("0.031"),
		new BigDecimal("0.03"), new BigDecimal("0.03"), new BigDecimal("0.03"), new BigDecimal("0.029"),
		new BigDecimal("0.029"), new BigDecimal("0.028"), new BigDecimal("0.028"), new BigDecimal("0.028"),
		new BigDecimal("0.027"), new BigDecimal("0.027"), new BigDecimal("0.026"), new BigDecimal("0.026"),
		new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.026"), new BigDecimal("0.025"),
		new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.025"), new BigDecimal("0.024"),
		new BigDecimal("0.024"), new BigDecimal("0.024"), new BigDecimal("0.023"), new BigDecimal("0.023"),
		new BigDecimal("0.023")

	};
}
