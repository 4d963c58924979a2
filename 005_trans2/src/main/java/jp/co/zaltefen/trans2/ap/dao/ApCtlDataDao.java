package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.ApCtlData;

public interface ApCtlDataDao {

	public static final Class BEAN = ApCtlData.class;

	public static final String getApCtlData_ARGS = "kaiCode";

	/**
	 * Every row with a G-prefixed CNT_AP_ID, whatever its stage dates.
	 */
	public static final String getApCtlData_QUERY = "KAI_CODE = /*kaiCode*/ " +
		"AND CNT_AP_ID LIKE 'G%' " +
		"ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE," +
		"CNT_UTK_NO ";

	public List<Object> getApCtlData(String kaiCode);

	/**
	 * Same filter and order as AP_CTLDao's getDatForAbroadRemittanceRequest_QUERY, but written
	 * with a named bind marker.
	 */
	public static final String getExternalPaymentBankTransferRequestInitData_QUERY = "KAI_CODE = /*kaiCode*/ " +
		"AND CNT_AP_ID LIKE 'G%' " +
		"AND CNT_STR_KAKUTEI_DATE IS NOT NULL " +
		"AND CNT_STR_AUT_DATE IS NULL " +
		" ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

	public List<Object> getExternalPaymentBankTransferRequestInitData(String kaiCode);

}
