package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;

import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;

/**
 * DAO of the bank transfer data (AP_HFR_DAT): the foreign remittance items of a transfer, counted
 * and deleted by acceptance number.
 */
public interface AP_HFR_DATDao {

	/**
	 * Entity class the rows are mapped to; declared with the raw Class type.
	 */
	public static final Class BEAN = ExternalPaymentBankTransferRequestOutputInstruction.class;

	/** Binds the company code, then HFR_UTK_NO */
	public static final String delete_QUERY = "KAI_CODE = ? AND HFR_UTK_NO = ?";

	/**
	 * Returns the number of rows removed, 0 when nothing matches the company and acceptance
	 * number.
	 */
	int delete(String kaiCode, String utkNo);

	/** Transfers of an acceptance whose foreign remittance items were never saved */
	public static final String getUnupdateCnt_SQL = "SELECT COUNT(*) FROM AP_HFR_DAT WHERE KAI_CODE = /*kaiCode*/"
		+ " AND HFR_UTK_NO = /*utkNo*/ AND UPD_DATE IS NULL";

	public static final String getUnupdateCnt_ARGS = "kaiCode,utkNo";

	/**
	 * A result of 0 means every row of the acceptance has UPD_DATE set, or that the acceptance has
	 * no rows.
	 */
	int getUnupdateCnt(String kaiCode, String utkNo);

	/** Saves the foreign remittance items of one transfer (by its sequence number) */
	public static final String updateFileData_SQL = "UPDATE AP_HFR_DAT SET HFR_G_TRI_NO = /*triNo*/,"
		+ " HFR_G_SOKIN_SYU = /*sokinSyu*/, HFR_G_TESURYO_KBN = /*tesuryoKbn*/, HFR_G_MOKUTEKI_CODE = /*mokutekiCode*/,"
		+ " HFR_G_MOKUTEKI_NAME = /*mokutekiName*/, HFR_G_LICENCE_NO = /*licenceNo*/, HFR_G_LICENCE_DATE = /*licenceDate*/,"
		+ " HFR_G_SOBA_KBN = /*sobaKbn*/, HFR_G_YOYAKU_NO = /*yoyakuNo*/, HFR_G_UKETORI_NAME = /*uketoriName*/,"
		+ " HFR_G_UKETORI_ADR = /*uketoriAdr*/, HFR_G_KOZA_NO = /*kozaNo*/, HFR_G_BNK_NAME = /*bnkName*/,"
		+ " HFR_G_STN_NAME = /*stnName*/, HFR_G_BNK_ADR = /*bnkAdr*/, HFR_G_IRAI_NAME = /*iraiName*/, HFR_G_MSG = /*msg*/,"
		+ " HFR_G_SIHA_BNK_NAME = /*sihaBnkName*/, HFR_G_SIHA_STN_NAME = /*sihaStnName*/,"
		+ " HFR_G_SIHA_BNK_ADR = /*sihaBnkAdr*/, HFR_G_KEIYU_BNK_NAME = /*keiyuBnkName*/,"
		+ " HFR_G_KEIYU_STN_NAME = /*keiyuStnName*/, HFR_G_KEIYU_BNK_ADR = /*keiyuBnkAdr*/,"
		+ " USR_ID = /*userId*/, UPD_DATE = /*updDate*/"
		+ " WHERE KAI_CODE = /*kaiCode*/ AND HFR_UTK_NO = /*utkNo*/ AND HFR_CBK_CODE = /*cbkCode*/"
		+ " AND HFR_HOH_CODE = /*hohCode*/ AND HFR_G_SEQ = /*seq*/";

	/**
	 * Names follow the parameter order of updateFileData, not the order in the SQL, where userId
	 * and updDate come before the key columns.
	 */
	public static final String updateFileData_ARGS = "triNo,sokinSyu,tesuryoKbn,mokutekiCode,mokutekiName,licenceNo,"
		+ "licenceDate,sobaKbn,yoyakuNo,uketoriName,uketoriAdr,kozaNo,bnkName,stnName,bnkAdr,iraiName,msg,sihaBnkName,"
		+ "sihaStnName,sihaBnkAdr,keiyuBnkName,keiyuStnName,keiyuBnkAdr,kaiCode,utkNo,cbkCode,hohCode,seq,userId,updDate";

	/**
	 * A row is matched by company, acceptance number, cbkCode, hohCode and seq; the result is the
	 * count updated, 0 when no row has that key.
	 */
	int updateFileData(String triNo, String sokinSyu, String tesuryoKbn, String mokutekiCode, String mokutekiName,
		String licenceNo, String licenceDate, String sobaKbn, String yoyakuNo, String uketoriName, String uketoriAdr,
		String kozaNo, String bnkName, String stnName, String bnkAdr, String iraiName, String msg, String sihaBnkName,
		String sihaStnName, String sihaBnkAdr, String keiyuBnkName, String keiyuStnName, String keiyuBnkAdr,
		String kaiCode, String utkNo, String cbkCode, String hohCode, int seq, String userId, Date updDate);

	/** As updateFileData, with the purpose code of the new remittance format */
	public static final String updateFileDataUseNewRemittance_SQL = updateFileData_SQL.replace(
		" USR_ID = /*userId*/", " HFR_G_PURPOSE_CODE = /*purposeCode*/, USR_ID = /*userId*/");

	/**
	 * Both replace calls must find their search text in the base constants; if that text is edited
	 * away, replace returns the string unchanged and purposeCode is left out without any error, so
	 * the search strings must stay in step with updateFileData_SQL and updateFileData_ARGS.
	 */
	public static final String updateFileDataUseNewRemittance_ARGS = updateFileData_ARGS.replace("keiyuBnkAdr,",
		"keiyuBnkAdr,purposeCode,");

	/**
	 * Same key and result as updateFileData, with purposeCode placed right after keiyuBnkAdr, as
	 * in the argument list.
	 */
	int updateFileDataUseNewRemittance(String triNo, String sokinSyu, String tesuryoKbn, String mokutekiCode,
		String mokutekiName, String licenceNo, String licenceDate, String sobaKbn, String yoyakuNo, String uketoriName,
		String uketoriAdr, String kozaNo, String bnkName, String stnName, String bnkAdr, String iraiName, String msg,
		String sihaBnkName, String sihaStnName, String sihaBnkAdr, String keiyuBnkName, String keiyuStnName,
		String keiyuBnkAdr, String purposeCode, String kaiCode, String utkNo, String cbkCode, String hohCode, int seq,
		String userId, Date updDate);
}
