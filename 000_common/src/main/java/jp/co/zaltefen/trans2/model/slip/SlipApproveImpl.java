/*
 * Writes an approval state change. The subclass's updateHeader writes the header, then one
 * statement sets the new update state on the lines of the slip and of its reversing pair.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Approval of slips: the header through the system's updateHeader, then the state of the lines.
 */
public abstract class SlipApproveImpl extends TModel implements SlipApprove {

	public abstract void updateHeader(Connection conn, SlipDen dtl) throws TException;

	public void update(SlipDen dtl) throws TException {
		updateHeader(DBUtil.getConnection(), dtl);
		String sql = "UPDATE SWK_DTL SET SWK_UPD_KBN = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ? AND SWK_DEN_NO IN (?, ?)";
		// Without a paired slip number, the slip's own number fills both IN slots, so only its own
		// lines change.
		String pair = Util.isNullOrEmpty(dtl.getSWK_BEFORE_DEN_NO()) ? dtl.getSWK_DEN_NO() : dtl.getSWK_BEFORE_DEN_NO();
		SlipSql.update(sql, dtl.getSWK_UPD_KBN(), getNow(), getProgramCode(), getUserCode(), dtl.getKAI_CODE(),
				dtl.getSWK_DEN_NO(), pair);
	}
}
