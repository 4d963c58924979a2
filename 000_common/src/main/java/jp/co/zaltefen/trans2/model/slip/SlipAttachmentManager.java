package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The files attached to slips (SWK_ATTACH).
 */
public interface SlipAttachmentManager {

	/**
	 * @param companyCode company
	 * @param slipNo slip number
	 * @return the attached files in order
	 * @throws TException
	 */
	List<SWK_ATTACH> get(String companyCode, String slipNo) throws TException;
}
