/*
 * Builds the 250% declining-balance tables once, at class load, by calling rates(2.5). rates() is
 * shared with FixedPercentageRate20120401, which passes 2.0, and it reads FixedAmountRate's
 * straight-line rates to get the revised rate.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 定率法(250%定率法、2007年4月1日以後取得分)の償却率・保証率・改定償却率表 (耐用年数1～100年、添字は耐用年数-1)。
 * 表は法令の算定方法で求める: 償却率 = 2.5 / 耐用年数 (小数点以下3位に四捨五入、上限1.000)、
 * 改定償却率 = 切替後の残存年数の定額法の償却率、保証率 = 切替時の未償却残高割合 / 残存年数 (小数点以下5位未満切捨て)。
 */
public class FixedPercentageRate20070401 {

	/** 償却率 */
	public static final BigDecimal[] DEPRECIATION_RATE;

	/** 保証率 */
	public static final BigDecimal[] GUARANTEE_RATE;

	/** 改定償却率 */
	public static final BigDecimal[] REVISE_RATE;

	static {
		BigDecimal[][] t = rates(new BigDecimal("2.5"));
		DEPRECIATION_RATE = t[0];
		GUARANTEE_RATE = t[1];
		REVISE_RATE = t[2];
	}

	/**
	 * 償却率・保証率・改定償却率表を算定する
	 * 
	 * @param factor 定額法の償却率に乗じる倍率 (2.5 または 2.0)
	 * @return {償却率, 保証率, 改定償却率} の各100年分
	 */
	static BigDecimal[][] rates(BigDecimal factor) {
		int size = 100;
		BigDecimal[][] t = new BigDecimal[3][size];
		MathContext mc = MathContext.DECIMAL64;
		for (int n = 1; n <= size; n++) {
			BigDecimal rate = factor.divide(new BigDecimal(n), 3, RoundingMode.HALF_UP).min(new BigDecimal("1.000"));
			BigDecimal guarantee = BigDecimal.ZERO;
			BigDecimal revise = BigDecimal.ZERO;
			// 定率の償却額が残存年数による均等償却額を下回る最初の年度に切り替える (残存年数 m: 1/m > 償却率)
			int m = 0;
			// The scan runs down from n, so m is the largest remaining life whose share 1/m
			// exceeds the rate. For n = 10 and rate 0.250, k = 4 gives 0.25, which is not above
			// the rate, so m = 3; the balance is 0.75^7 ≈ 0.13348 and the guarantee is 0.04449.
			for (int k = n; k >= 1; k--) {
				if (BigDecimal.ONE.divide(new BigDecimal(k), mc).compareTo(rate) > 0) {
					m = k;
					break;
				}
			}
			// m stays 0 when the rate is 1.000 (lives 1 and 2), which leaves the guarantee and the
			// revised rate at zero.
			if (m > 0) {
				BigDecimal balance = BigDecimal.ONE.subtract(rate).pow(n - m, mc);
				guarantee = balance.divide(new BigDecimal(m), 5, RoundingMode.DOWN);
				revise = m == 1 ? new BigDecimal("1.000") : FixedAmountRate.DEPRECIATION_RATE[m - 1];
			}
			t[0][n - 1] = rate;
			t[1][n - 1] = guarantee;
			t[2][n - 1] = revise;
		}
		return t;
	}
}
