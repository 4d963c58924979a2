package jp.co.zaltefen.trans2.common.config;

import jp.co.zaltefen.trans.common.config.ServerConfig;

/**
 * Table names of the journal interface to the SeaCAST system.
 */
public class SeaCASTConfig {

	/**
	 * @param name logical table name (e.g. GL_SWK_JNL)
	 * @return physical name: the server setting seacast.table.&lt;name&gt;, else the logical name
	 */
	public static String getTableName(String name) {
		String table = ServerConfig.getProperty("seacast.table." + name);
		return table != null ? table : name;
	}
}
