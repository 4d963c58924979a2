package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The slip types (DEN_SYU_MST).
 */
public interface SlipTypeManager {

	/**
	 * @param companyCode company
	 * @param code slip type code
	 * @return the slip type, null if none
	 * @throws TException
	 */
	SlipType get(String companyCode, String code) throws TException;

	/**
	 * @param condition company and codes
	 * @return the slip types in code order
	 * @throws TException
	 */
	List<SlipType> get(SlipTypeSearchCondition condition) throws TException;
}
