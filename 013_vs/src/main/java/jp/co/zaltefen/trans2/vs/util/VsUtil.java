/*
 * Static helpers for slip amounts: one converts a slip amount into the company's functional
 * currency through the shared calculator, and the other derives a unit value from a total and a
 * quantity.
 */
package jp.co.zaltefen.trans2.vs.util;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 物件管理関連ユーティリティクラス<br>
 */
public class VsUtil {

	/**
	 * 単価の小数有効桁
	 */
	public static int unitValueDecPoint = 2;
	
	/**
	 * 数量の小数有効桁
	 */
	public static int lotDecPoint = 0;
	
	/**
	 * 割落率の小数有効桁
	 */
	public static int downRateDecPoint = 2;
	
	/**
	 * 伝票金額→基準通貨額
	 * 
	 * @param company 会社情報
	 * @param all 伝票金額
	 * @param functionalRate 適用レート
	 * @return 基準通貨額
	 */
	public static BigDecimal convertFuncAmount(Company company, BigDecimal all, BigDecimal functionalRate) {

		TCalculator calculator = TCalculatorFactory.getCalculator();

		// The slip amount goes in as the foreign amount with the company's conversion direction
		// inverted, so the same exchangeKeyAmount call yields the functional amount; rounding and
		// digit count both come from the company's account configuration.
		TExchangeAmount exAmount = TCalculatorFactory.createExchangeAmount();
		// 外貨金額を算出する時にはレートの掛け割りを逆にする
		exAmount.setConvertType(company.getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION
				? ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
		// 端数処理
		exAmount.setExchangeFraction(company.getAccountConfig().getExchangeFraction());
		// 桁数
		exAmount.setDigit(company.getAccountConfig().getFunctionalCurrency().getDecimalPoint());
		// レート
		exAmount.setRate(functionalRate);
		// 入力伝票金額は外貨額とする
		exAmount.setForeignAmount(all);

		// 基準通貨額
		BigDecimal funcAmount = calculator.exchangeKeyAmount(exAmount);

		return funcAmount;
	}

	/**
	 * @param all 伝票金額
	 * @param lot 数量
	 * @return 単価
	 */
	public static BigDecimal getUnitValue(BigDecimal all, BigDecimal lot) {
		
		BigDecimal unitValue = BigDecimal.ZERO;
		
		// A null or zero quantity leaves the result at zero rather than dividing.
		if (!DecimalUtil.isNullOrZero(lot)) {
			// For example, all 100 and lot 3 gives 33.33, to two decimal places.
			unitValue = DecimalUtil.divideRound(all, lot, 2);
		}
				
		return unitValue;
	}
}
