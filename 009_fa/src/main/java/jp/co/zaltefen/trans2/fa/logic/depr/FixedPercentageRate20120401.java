/*
 * Builds the 200% declining-balance tables at class load with the shared rates() method, using
 * factor 2.0.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;

/**
 * 定率法(200%定率法、2012年4月1日以後取得分)の償却率・保証率・改定償却率表 (耐用年数1～100年、添字は耐用年数-1)。
 * 算定方法は {@link FixedPercentageRate20070401} と同じで、倍率が2.0。
 */
public class FixedPercentageRate20120401 {

	/** 償却率 */
	public static final BigDecimal[] DEPRECIATION_RATE;

	/** 保証率 */
	public static final BigDecimal[] GUARANTEE_RATE;

	/** 改定償却率 */
	public static final BigDecimal[] REVISE_RATE;

	static {
		// With factor 2.0, a 10-year life gets rate 0.200 at index 9.
		BigDecimal[][] t = FixedPercentageRate20070401.rates(new BigDecimal("2.0"));
		DEPRECIATION_RATE = t[0];
		GUARANTEE_RATE = t[1];
		REVISE_RATE = t[2];
	}
}
