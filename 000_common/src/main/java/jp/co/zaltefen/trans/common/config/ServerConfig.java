package jp.co.zaltefen.trans.common.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * Server settings: server.properties on the class path; a system property of the same key
 * overrides the file. A key that is not set is absent.
 */
public class ServerConfig {

	/** Settings of the file */
	protected static final Properties PROPS = load("server.properties");

	/**
	 * Reads a properties file from the class path (empty when there is none).
	 * 
	 * @param name resource name
	 * @return properties
	 */
	public static Properties load(String name) {
		Properties props = new Properties();
		InputStream in = ServerConfig.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			return props;
		}
		try {
			try {
				props.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new TRuntimeException(e);
		}
		return props;
	}

	/**
	 * Value of a key: the system property, else the file's value; a leading ~ stands for the user's
	 * home.
	 * 
	 * @param props file settings
	 * @param key key
	 * @return value, null when not set
	 */
	public static String get(Properties props, String key) {
		String value = System.getProperty(key);
		value = value != null ? value : props.getProperty(key);
		if (value != null && (value.startsWith("~/") || value.startsWith("~\\"))) {
			// a folder under the user's home
			value = System.getProperty("user.home") + value.substring(1);
		}
		return value;
	}

	/**
	 * True when the value is true, on, yes or 1.
	 * 
	 * @param value value
	 * @return flag
	 */
	public static boolean isOn(String value) {
		if (value == null) {
			return false;
		}
		String v = value.trim();
		return "true".equalsIgnoreCase(v) || "on".equalsIgnoreCase(v) || "yes".equalsIgnoreCase(v) || "1".equals(v);
	}

	/**
	 * @param key key
	 * @return value, null when not set
	 */
	public static String getProperty(String key) {
		return get(PROPS, key);
	}

	/**
	 * @param key key
	 * @return whether the flag is on (false when not set)
	 */
	public static boolean isFlagOn(String key) {
		return isOn(getProperty(key));
	}

	/**
	 * @return language code of messages written by the server (system.language; the JVM's
	 *         language when not set)
	 */
	public static String getSystemLanguageCode() {
		String lang = getProperty("system.language");
		return lang != null ? lang : java.util.Locale.getDefault().getLanguage();
	}

	/**
	 * @return prefix of the database functions (db.tablespace; empty when not set)
	 */
	public static String getTableSpaceName() {
		String name = getProperty("db.tablespace");
		return name != null ? name : "";
	}

	/**
	 * @return prefix of the stored procedures (db.schema; null when not set)
	 */
	public static String getSchemaName() {
		return getProperty("db.schema");
	}
}
