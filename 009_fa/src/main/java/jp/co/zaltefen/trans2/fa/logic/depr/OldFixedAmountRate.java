package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;

/**
 * 旧定額法(償却率法)の償却率
 */
public class OldFixedAmountRate {

	/**
	 * 耐用年数(1～99年)ごとの償却率
	 */
	public static final BigDecimal[] DEPRECIATION_RATE = { new BigDecimal("0.999"),// 1
		new BigDecimal("0.5"),// 2
		new BigDecimal("0.333"),// 3
		new BigDecimal("0.25"),// 4
		new BigDecimal("0.2"),// 5
		new BigDecimal("0.166"),// 6
		new BigDecimal("0.142"),// 7
		new BigDecimal("0.125"),// 8
		new BigDecimal("0.111"),// 9
		new BigDecimal("0.1"),// 10
		new BigDecimal("0.09"),// 11
		new BigDecimal("0.083"),// 12
		new BigDecimal("0.076"),// 13
		new BigDecimal("0.071"),// 14
		new BigDecimal("0.066"),// 15
		new BigDecimal("0.062"),// 16
		new BigDecimal("0.058"),// 17
		new BigDecimal("0.055"),// 18
		new BigDecimal("0.052"),// 19
		new BigDecimal("0.05"),// 20
		new BigDecimal("0.048"),// 21
		new BigDecimal("0.046"),// 22
		new BigDecimal("0.044"),// 23
		new BigDecimal("0.042"),// 24
		new BigDecimal("0.04"),// 25
		new BigDecimal("0.039"),// 26
		new BigDecimal("0.037"),// 27
		new BigDecimal("0.036"),// 28
		new BigDecimal("0.035"),// 29
		new BigDecimal("0.034"),// 30
		new BigDecimal("0.033"),// 31
		new BigDecimal("0.032"),// 32
		new BigDecimal("0.031"),// 33
		new BigDecimal("0.03"),// 34
		new BigDecimal("0.029"),// 35
		new BigDecimal("0.028"),// 36
		new BigDecimal("0.027"),// 37
		new BigDecimal("0.027"),// 38
		new BigDecimal("0.026"),// 39
		new BigDecimal("0.025"),// 40
		new BigDecimal("0.025"),// 41
		new BigDecimal("0.024"),// 42
		new BigDecimal("0.024"),// 43
		new BigDecimal("0.023"),// 44
		new BigDecimal("0.023"),// 45
		new BigDecimal("0.022"),// 46
		new BigDecimal("0.022"),// 47
		new BigDecimal("0.021"),// 48
		new BigDecimal("0.021"),// 49
		new BigDecimal("0.02"),// 50
		new BigDecimal("0.02"),// 51
		new BigDecimal("0.02"),// 52
		new BigDecimal("0.019"),// 53
		new BigDecimal("0.019"),// 54
		new BigDecimal("0.019"),// 55
		new BigDecimal("0.018"),// 56
		new BigDecimal("0.018"),// 57
		new BigDecimal("0.018"),// 58
		new BigDecimal("0.017"),// 59
		new BigDecimal("0.017"),// 60
		new BigDecimal("0.017"),// 61
		new BigDecimal("0.017"),// 62
		new BigDecimal("0.016"),// 63
		new BigDecimal("0.016"),// 64
		new BigDecimal("0.016"),// 65
		new BigDecimal("0.016"),// 66
		new BigDecimal("0.015"),// 67
		new BigDecimal("0.015"),// 68
		new BigDecimal("0.015"),// 69
		new BigDecimal("0.015"),// 70
		new BigDecimal("0.014"),// 71
		new BigDecimal("0.014"),// 72
		new BigDecimal("0.014"),// 73
		new BigDecimal("0.014"),// 74
		new BigDecimal("0.014"),// 75
		new BigDecimal("0.014"),// 76
		new BigDecimal("0.013"),// 77
		new BigDecimal("0.013"),// 78
		new BigDecimal("0.013"),// 79
		new BigDecimal("0.013"),// 80
		new BigDecimal("0.013"),// 81
		new BigDecimal("0.013"),// 82
		new BigDecimal("0.012"),// 83
		new BigDecimal("0.012"),// 84
		new BigDecimal("0.012"),// 85
		new BigDecimal("0.012"),// 86
		new BigDecimal("0.012"),// 87
		new BigDecimal("0.012"),// 88
		new BigDecimal("0.012"),// 89
		new BigDecimal("0.012"),// 90
		new BigDecimal("0.011"),// 91
		new BigDecimal("0.011"),// 92
		new BigDecimal("0.011"),// 93
		new BigDecimal("0.011"),// 94
		new BigDecimal("0.011"),// 95
		new BigDecimal("0.011"),// 96
		new BigDecimal("0.011"),// 97
		new BigDecimal("0.011"),// 98
		new BigDecimal("0.011")// 99
	};

}
