package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.util.List;

/**
 * í‘ïtç›ãíë¨ï\Dao
 */
public interface PaymentCheckListInfoDao {

	/**
	 * ï@å¯ÅF Bean
	 */
	Class BEAN = T_AP0262.class;

	/** í‘ïtç›ãíë¨ï\èÓïÒéÊìæÉNÉGÉä */
	static final String getCheckListInfo_QUERY = " PRG_ID = ? AND KAI_CODE = ? AND USR_ID = ? " + " ORDER BY "
		+ "\t\tCASE WHEN GOUKEI_FLG >= 3 THEN 1 ELSE 0 END, " + "\t\tSIHA_DATE, "
		+ "\t\tCASE WHEN GOUKEI_FLG >= 2 THEN 1 ELSE 0 END, " + "\t\tSIHA_CODE, "
		+ "\t\tCASE WHEN GOUKEI_FLG >= 1 THEN 1 ELSE 0 END, " + "\t\tTJKCODE, KESAI_KBN, DENNO, KMKCODE, GOUKEI_FLG, KIN ";

	/**
	 * æó¿í∑ÉèÅ[ÉNéÊìæ
	 * 
	 * @param prgId ÉäÉNÉGÉXÉgÉ\Å[ÉX
	 * @param kaiCode âÔé–ÉRÅ[Éh
	 * @param usrId ÉÜÅ[ÉUÅ[ID
	 * @return èàóùÇÃëŒè€ÇÃí∑äÆÉåÉRÅ[Éh
	 */
	public List<T_AP0262> getCheckListInfo(String prgId, String kaiCode, String usrId);
}
