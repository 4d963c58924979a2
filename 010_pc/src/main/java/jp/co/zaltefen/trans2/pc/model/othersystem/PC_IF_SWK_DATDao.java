package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.List;

/**
 * DAO of the journal lines taken in from another system (PC_IF_SWK_DAT).
 */
public interface PC_IF_SWK_DATDao {

	/** entity */
	public Class BEAN = PC_IF_SWK_DAT.class;

	/** argument of get */
	public static final String get_ARGS = "condition";

	/** lines of one company, fiscal year and receipt date, in slip order */
	public static final String get_QUERY = "KAI_CODE = /*condition.pcDepartmentCode*/'' AND SWK_NENDO = /*condition.fiscalyear*/0"
		+ " AND SWK_UKE_DATE = /*condition.acceptDate*/'' ORDER BY SWK_DEN_NO, SWK_GYO_NO";

	/**
	 * @param condition company (pcDepartmentCode), fiscal year and receipt date
	 * @return the lines
	 */
	public List<PC_IF_SWK_DAT> get(OtherSystemDataCondition condition);

	/**
	 * @param data line to add
	 */
	public void insert(PC_IF_SWK_DAT data);
}
