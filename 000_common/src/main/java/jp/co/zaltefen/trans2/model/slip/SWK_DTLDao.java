package jp.co.zaltefen.trans2.model.slip;

/**
 * DAO of the slip lines (table SWK_DTL, S2Dao style).
 */
public interface SWK_DTLDao {

	/** Entity */
	Class BEAN = SWK_DTL.class;

	/**
	 * @param entity line to insert
	 */
	void insert(SWK_DTL entity);

	String updateEraseState_ARGS = "dtl";

	String updateEraseState_SQL = "UPDATE SWK_DTL SET SWK_KESI_KBN = /*dtl.SWK_KESI_KBN*/0, SWK_KESI_DATE = /*dtl.SWK_KESI_DATE*/NULL,"
			+ " SWK_KESI_DEN_NO = /*dtl.SWK_KESI_DEN_NO*/NULL, SWK_SOUSAI_DATE = /*dtl.SWK_SOUSAI_DATE*/NULL,"
			+ " SWK_SOUSAI_DEN_NO = /*dtl.SWK_SOUSAI_DEN_NO*/NULL, SWK_SOUSAI_GYO_NO = /*dtl.SWK_SOUSAI_GYO_NO*/NULL,"
			+ " UPD_DATE = /*dtl.UPD_DATE*/NULL,"
			+ " PRG_ID = /*dtl.PRG_ID*/NULL, USR_ID = /*dtl.USR_ID*/NULL"
			+ " WHERE KAI_CODE = /*dtl.KAI_CODE*/'' AND SWK_DEN_NO = /*dtl.SWK_DEN_NO*/'' AND SWK_GYO_NO = /*dtl.SWK_GYO_NO*/0";

	/**
	 * Writes the clearing (SWK_KESI_*) and offset (SWK_SOUSAI_*) data of a line.
	 * 
	 * @param dtl the line
	 * @return lines updated
	 */
	int updateEraseState(SWK_DTL dtl);

	String updateEraseState2_ARGS = "param";

	String updateEraseState2_SQL = "UPDATE SWK_DTL SET SWK_KESI_KBN = 0, SWK_KESI_DATE = NULL, SWK_KESI_DEN_NO = NULL,"
			+ " SWK_SOUSAI_DATE = NULL, SWK_SOUSAI_DEN_NO = NULL, SWK_SOUSAI_GYO_NO = NULL, UPD_DATE = /*param.updateDateFrom*/NULL,"
			+ " PRG_ID = /*param.programCode*/NULL, USR_ID = /*param.userCode*/NULL"
			+ " WHERE KAI_CODE = /*param.companyCode*/'' AND (SWK_KESI_DEN_NO = /*param.eraseNo*/''"
			+ " OR SWK_SOUSAI_DEN_NO = /*param.slipNo*/'')";

	/**
	 * Clears the clearing and offset data of the lines cleared by a slip (erase number or offset
	 * slip number).
	 * 
	 * @param param company, erase number or slip number, update date, program and user
	 */
	void updateEraseState2(SlipCondition param);

	String getDtl_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ? AND SWK_GYO_NO = ?";

	/**
	 * @param companyCode company
	 * @param slipNo slip number
	 * @param rowNo line number
	 * @return the line, null if none
	 */
	SWK_DTL getDtl(String companyCode, String slipNo, int rowNo);
}
