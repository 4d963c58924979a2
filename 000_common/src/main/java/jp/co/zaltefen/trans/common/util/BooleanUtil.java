package jp.co.zaltefen.trans.common.util;

/**
 * Conversions between booleans and the 0/1 flags of the database.
 */
public class BooleanUtil {

	/**
	 * @param value flag
	 * @return 1 for true, 0 for false
	 */
	public static int toInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * @param value flag (null counts as false)
	 * @return 1 for true, 0 for false or null
	 */
	public static int toInt(Boolean value) {
		return value != null && value.booleanValue() ? 1 : 0;
	}

	/**
	 * @param value 0/1 flag
	 * @return true when not 0
	 */
	public static boolean toBoolean(int value) {
		return value != 0;
	}

	/**
	 * @param value "1" or "true" (any case) are true
	 * @return flag
	 */
	public static boolean toBoolean(String value) {
		if (value == null) {
			return false;
		}
		String v = value.trim();
		return "1".equals(v) || "true".equalsIgnoreCase(v);
	}

	/**
	 * @param value flag
	 * @return "1" for true, "0" for false
	 */
	public static String toString(boolean value) {
		return value ? "1" : "0";
	}
}
