package jp.co.zaltefen.trans.common.config;

import java.awt.Color;
import java.util.Properties;

/**
 * Client settings: client.properties on the class path; a system property of the same key
 * overrides the file. A key that is not set is absent.
 */
public class ClientConfig {

	/** Settings of the file */
	protected static final Properties PROPS = ServerConfig.load("client.properties");

	/**
	 * @param key key
	 * @return value, null when not set
	 */
	public static String getProperty(String key) {
		return ServerConfig.get(PROPS, key);
	}

	/**
	 * @param key key
	 * @return whether the flag is on (false when not set)
	 */
	public static boolean isFlagOn(String key) {
		return ServerConfig.isOn(getProperty(key));
	}

	/**
	 * @param key key
	 * @return the comma separated values, trimmed; null when not set
	 */
	public static String[] getProperties(String key) {
		String value = getProperty(key);
		if (value == null) {
			return null;
		}
		if (value.trim().length() == 0) {
			return new String[0];
		}
		String[] values = value.split(",");
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].trim();
		}
		return values;
	}

	/**
	 * @param key key whose value is "r,g,b" or "#rrggbb"
	 * @param defaultColor color when the key is not set
	 * @return color
	 */
	public static Color getColor(String key, Color defaultColor) {
		String[] v = getProperties(key);
		if (v == null || v.length == 0) {
			return defaultColor;
		}
		if (v.length >= 3) {
			return new Color(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]));
		}
		return Color.decode(v[0]);
	}
}
