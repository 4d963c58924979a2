package jp.co.zaltefen.trans2.model.financial;

/**
 * Annuity functions in the spreadsheet convention: money paid out is negative, money received
 * positive (pv = -loan gives positive payments).
 */
public class FinancialUtil {

	/**
	 * 毎回の返済額
	 * @param rate 期間利率
	 * @param nper 期数
	 * @param pv 現在価値
	 * @param fv 将来価値
	 * @param atEnd true:期末払い, false:期首払い
	 * @return 返済額
	 */
	public static double pmt(double rate, int nper, double pv, double fv, boolean atEnd) {
		if (rate == 0) {
			return -(pv + fv) / nper;
		}
		double f = Math.pow(1 + rate, nper);
		return -(fv + pv * f) * rate / ((f - 1) * (atEnd ? 1 : 1 + rate));
	}

	/**
	 * 期の利息分
	 * @param rate 期間利率
	 * @param per 期 (1から)
	 * @param nper 期数
	 * @param pv 現在価値
	 * @param fv 将来価値
	 * @param atEnd true:期末払い
	 * @return 利息
	 */
	public static double ipmt(double rate, int per, int nper, double pv, double fv, boolean atEnd) {
		if (rate == 0) {
			return 0;
		}
		double p = pmt(rate, nper, pv, fv, atEnd);
		if (atEnd) {
			return fv(rate, per - 1, p, pv, true) * rate;
		}
		if (per == 1) {
			return 0;
		}
		return (fv(rate, per - 2, p, pv, false) - p) * rate;
	}

	/**
	 * 期の元本分
	 * @param rate 期間利率
	 * @param per 期 (1から)
	 * @param nper 期数
	 * @param pv 現在価値
	 * @param fv 将来価値
	 * @param atEnd true:期末払い
	 * @return 元本
	 */
	public static double ppmt(double rate, int per, int nper, double pv, double fv, boolean atEnd) {
		return pmt(rate, nper, pv, fv, atEnd) - ipmt(rate, per, nper, pv, fv, atEnd);
	}

	/**
	 * 将来価値 (残高, 符号はpvの逆)
	 * @param rate 期間利率
	 * @param nper 期数
	 * @param pmt 返済額
	 * @param pv 現在価値
	 * @param atEnd true:期末払い
	 * @return 将来価値
	 */
	protected static double fv(double rate, int nper, double pmt, double pv, boolean atEnd) {
		double f = Math.pow(1 + rate, nper);
		return -(pv * f + pmt * (atEnd ? 1 : 1 + rate) * (f - 1) / rate);
	}
}
