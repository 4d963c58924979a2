/*
 * Calls a stored procedure named by the configured schema name followed by PKG_AP0131_PRO_AP0131,
 * and returns its result as a Map.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

public interface PRO_AP0131Dao {

	Class BEAN = Object.class;

	/**
	 * Built once, when the interface is initialised, so later changes to the schema name are not
	 * picked up.
	 */
	public static final String doPROAP0131_PROCEDURE = new StringBuilder().append(Util.avoidNull(ServerConfig.getSchemaName())).append("PKG_AP0131_PRO_AP0131").toString();

	public Map doPROAP0131(String pKAI_CODE, String pUTK_NO, Date pCNT_CUR_SIHA_DATE, String pPRG_ID);

}
