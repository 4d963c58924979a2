package jp.co.zaltefen.trans2.common.config;

/**
 * Client settings (client.properties), as read by jp.co.zaltefen.trans.common.config.ClientConfig.
 */
public class ClientConfig {

	/**
	 * @param key key
	 * @return value, null when not set
	 */
	public static String getProperty(String key) {
		return jp.co.zaltefen.trans.common.config.ClientConfig.getProperty(key);
	}

	/**
	 * @param key key
	 * @return whether the flag is on (false when not set)
	 */
	public static boolean isFlagOn(String key) {
		return jp.co.zaltefen.trans.common.config.ClientConfig.isFlagOn(key);
	}
}
