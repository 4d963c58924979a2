/*
 * Reads and updates AP_ZAN balance rows. updateKesai sets ZAN_KESAI_KBN to 1 on one row, found by
 * KAI_CODE, ZAN_DEN_NO and ZAN_GYO_NO, and stamps that row with a ZAN_UTK_NO. updateClose reverses
 * this for every row carrying a given ZAN_UTK_NO: it clears the number and resets ZAN_KESAI_KBN to
 * 0. The lookups find rows by that ZAN_UTK_NO, or by payment date and kind.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_ZAN;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;

public interface AP_ZANSearchDao {

	public static final Class BEAN = AP_ZAN.class;

	/**
	 * Positional SQL. The seven ? marks bind to updateKesai's parameters in declaration order,
	 * from utkNo first to gyono last.
	 */
	public static final String updateKesai_SQL = "UPDATE AP_ZAN SET " + "ZAN_KESAI_KBN = 1, " +
		" ZAN_UTK_NO = ?, " +
		"UPD_DATE = ?, " +
		"PRG_ID = ?, " +
		"USR_ID = ? " +
		" WHERE KAI_CODE = ?" +
		" AND ZAN_DEN_NO = ?" +
		" AND ZAN_GYO_NO = ? ";

	int updateKesai(String utkNo, Date updDate, String prgId, String usrId, String kaicode, String denno, String gyono);

	/**
	 * Keeps only rows with ZAN_HORYU_KBN '0' and the given ZAN_NAI_CODE.
	 * getAPZANByOnlyKaiCodeZanUtkNo drops both of these filters.
	 */
	public static final String getAPZANByKaiCodeZanUtkNo_QUERY = "KAI_CODE = ? AND ZAN_UTK_NO = ? AND ZAN_HORYU_KBN = '0' AND ZAN_NAI_CODE = ?";

	List<Object> getAPZANByKaiCodeZanUtkNo(String kaiCode, String zanUtkNo, String naiCode);

	public static final String getAPZANByOnlyKaiCodeZanUtkNo_QUERY = "KAI_CODE = ? AND ZAN_UTK_NO = ? ";

	public List getAPZANByOnlyKaiCodeZanUtkNo(String kaiCode, String zanUtkNo);

	/**
	 * Rows for one payment date and kind with ZAN_KESAI_KBN 0, a currency other than JPY, and
	 * ZAN_NAI_CODE 13 or 15.
	 */
	public static final String getAPZANCheck_QUERY = "KAI_CODE = ? AND ZAN_SIHA_DATE = ? AND ZAN_SIHA_KBN=? AND ZAN_KESAI_KBN  = 0 AND ZAN_CUR_CODE <> 'JPY' AND ZAN_NAI_CODE IN('13','15')";

	List<Object> getAPZANCheck(String kaiCode, Date zanSihaDate, String zanSihaKbn);

	/**
	 * Matches by ZAN_UTK_NO alone, so every row carrying that number is cleared. Under SQL's null
	 * rules, a null zanUtkNo makes the equality unknown, so no row matches.
	 */
	public static final String updateClose_SQL = "UPDATE AP_ZAN SET " +
		" ZAN_UTK_NO = null , " +
		"ZAN_KESAI_KBN = 0 , " +
		"UPD_DATE = /*updDate*/ , " +
		"PRG_ID = /*prgId*/ , " +
		"USR_ID = /*usrId*/ " +
		"WHERE KAI_CODE = /*kaiCode*/ AND " +
		"ZAN_UTK_NO = /*zanUtkNo*/ ";
	public static final String updateClose_ARGS = "updDate, prgId, usrId, kaiCode, zanUtkNo";

	/**
	 * Eight binding names in the same order as updateExArZan's parameters.
	 */
	public static final String updateExArZan_ARGS = "denNo,prgCode,usrCode,kaiCode,triCode,tjkCode,curCode,ukeNo";

	public void updateExArZan(String denNo, String prgCode, String usrCode, String kaiCode, String triCode, String tjkCode, String curCode, String ukeNo);

	public static final String updateAccept_ARGS = "kaiCode,ukeNo,userID";

	public void updateAccept(String kaiCode, String ukeNo, String userId);

	int updateClose(Date updDate, String prgId, String usrId, String kaiCode, String zanUtkNo);

	/**
	 * Same filter as getAPZANCheck_QUERY, narrowed to one ZAN_DEN_NO.
	 */
	public static final String checkPaymentMethod_QUERY = "KAI_CODE = ? AND ZAN_SIHA_DATE = ? AND ZAN_SIHA_KBN=? AND ZAN_KESAI_KBN  = 0 AND ZAN_CUR_CODE <> 'JPY' AND ZAN_NAI_CODE IN('13','15') AND ZAN_DEN_NO = ?";

	List<Object> checkPaymentMethod(String kaiCode, Date zanSihaDate, String zanSihaKbn, String denNo);

	public static final String getAPZANCheckAccept_ARGS = "kaiCode, acceptDataList, kesi";

	public List<AP_ZAN> getAPZANCheckAccept(String kaiCode, AcceptData acceptDataList, String kesi);
}
