/*
 * Reads the files attached to one slip from SWK_ATTACH, matching company and slip number, and
 * returns them ordered by SEQ.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * The files attached to slips, read from SWK_ATTACH.
 */
public class SlipAttachmentManagerImpl extends TModel implements SlipAttachmentManager {

	public List<SWK_ATTACH> get(String companyCode, String slipNo) throws TException {
		return SlipSql.select(SWK_ATTACH.class, "SELECT * FROM SWK_ATTACH WHERE KAI_CODE = ? AND SWK_DEN_NO = ? ORDER BY SEQ",
				companyCode, slipNo);
	}
}
