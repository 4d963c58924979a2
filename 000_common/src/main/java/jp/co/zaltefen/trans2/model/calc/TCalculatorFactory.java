package jp.co.zaltefen.trans2.model.calc;

/**
 * Creates the calculator and its parameter objects.
 */
public class TCalculatorFactory {

	/** 計算機 (状態を持たない) */
	protected static final TCalculator CALCULATOR = new TCalculator();

	/** @return 計算機 */
	public static TCalculator getCalculator() {
		return CALCULATOR;
	}

	/** @return 換算パラメータ */
	public static TExchangeAmount createExchangeAmount() {
		return new TExchangeAmount();
	}

	/** @return 消費税計算パラメータ */
	public static TTaxCalculation createTaxCalculation() {
		return new TTaxCalculation();
	}
}
