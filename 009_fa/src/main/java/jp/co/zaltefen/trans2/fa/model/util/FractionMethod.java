/*
 * Turns a fraction-rounding name into one of three constants by exact, case-sensitive comparison
 * with each constant's name.
 */
package jp.co.zaltefen.trans2.fa.model.util;

/**
 * 減価償却月割の端数処理区分
 */
public enum FractionMethod {

	/**
	 * 切り上げ
	 */
	ceiling,
	
	/**
	 * 四捨五入
	 */
	round,
	
	/**
	 * 切り捨て
	 */
	truncate;
	
	/**
	 * 文字列で与えたメソッドと合致するFractionMethodを返す
	 * @param fractionMethod
	 * @return FractionMethod
	 */
	public static FractionMethod getFractionMethod(String fractionMethod){
		
		// Calling equals on the constant's name means a null argument fails each check instead of
		// throwing.
		if (truncate.toString().equals(fractionMethod)) {
			return truncate;
		} else if (ceiling.toString().equals(fractionMethod)) {
			return ceiling;
		} else if (round.toString().equals(fractionMethod)) {
			return round;
		}
		
		// Null, unknown or differently cased names reach here, so callers must handle null.
		return null;
	}
	
}
