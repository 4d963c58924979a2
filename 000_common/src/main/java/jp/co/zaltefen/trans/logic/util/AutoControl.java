package jp.co.zaltefen.trans.logic.util;

/**
 * Automatic numbering: counters per company and key (a component of the container).
 */
public class AutoControl {

	/**
	 * @param kaiCode company code
	 * @param usrCode user
	 * @param key counter key
	 * @param count how many numbers are taken
	 * @return the first number taken
	 */
	public int getAutoNumber(String kaiCode, String usrCode, String key, int count) {
		return BizUtil.nextNumber(kaiCode, usrCode, key, count);
	}
}
