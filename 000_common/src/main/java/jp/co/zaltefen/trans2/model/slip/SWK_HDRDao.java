package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

/**
 * DAO of a slip header table (S2Dao style). The interfaces of each system (GL_SWK_HDRDao …) name
 * the entity, and with it the table, through their BEAN constant.
 */
public interface SWK_HDRDao {

	String findByCondition_ARGS = "param";

	/** A condition without company (the estimate lock asks by slip number alone) takes any company */
	String findByCondition_QUERY = "KAI_CODE = NVL(/*param.companyCode*/'', KAI_CODE) AND SWK_DEN_NO = /*param.slipNo*/''";

	/**
	 * @param param company and slip number
	 * @return the headers
	 */
	List<SWK_HDR> findByCondition(SlipCondition param);

	String getLockInfo_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param companyCode company
	 * @param slipNo slip number
	 * @return the header (lock and update state), null if none
	 */
	SWK_HDR getLockInfo(String companyCode, String slipNo);

	String updateLockState_ARGS = "param";

	/**
	 * Sets the lock state (SWK_SHR_KBN) of a slip; the statement is the file
	 * &lt;Dao&gt;_updateLockState.sql beside each system's interface.
	 * 
	 * @param param company, slip number, lock state, program and user
	 */
	void updateLockState(SlipCondition param);

	String deleteByCondition_ARGS = "param";

	String deleteByCondition_QUERY = "KAI_CODE = /*param.companyCode*/'' AND SWK_DEN_NO = /*param.slipNo*/''";

	/**
	 * @param param company and slip number
	 */
	void deleteByCondition(SlipCondition param);

	/**
	 * @param entity header to insert
	 */
	void insert(SWK_HDR entity);

	/**
	 * @param entity header to update (by its key)
	 */
	void update(SWK_HDR entity);

	/**
	 * @param entity header whose state is updated (by its key)
	 */
	void updateSlipState(SWK_HDR entity);
}
