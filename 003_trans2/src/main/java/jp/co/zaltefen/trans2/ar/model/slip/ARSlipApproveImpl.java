/*
 * Approves a sales slip by moving its header row in AR_SWK_HDR from one update state to the next.
 * updateHeader writes the new state, the approver, the approval date and the audit columns. It
 * changes the row only if the row still has the state and update count the caller read earlier and
 * SWK_SHR_KBN is 0. When no row matches, it raises a TException that carries the slip number.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.slip.SlipApproveImpl;
import jp.co.zaltefen.trans2.model.slip.SlipDen;

/**
 * 売上の決裁処理
 */
public class ARSlipApproveImpl extends SlipApproveImpl implements ARSlipApprove {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipApproveImpl#updateHeader(Connection,SlipDen)
	 */
	public void updateHeader(Connection conn, SlipDen dtl) throws TException {

		// Holds the row count returned by DBUtil.execute; 0 means the guarded WHERE clause matched
		// no row.
		int i = 0;

		// 売上ヘッダの更新
		String sql = new StringBuilder(" UPDATE AR_SWK_HDR  SET ")
				.append(" SWK_UPD_KBN = ")
				.append(Integer.toString(dtl.getSWK_UPD_KBN()))
				.append(", ")
				.append(" SWK_SYO_EMP_CODE = ")
				.append(SQLUtil.getParam(dtl.getSWK_SYO_EMP_CODE()))
				.append(", ")
				.append(" SWK_SYO_DATE = ")
				.append(SQLUtil.getYYYYMMDDParam(dtl.getSWK_SYO_DATE()))
				.append(", ")
				.append(" UPD_DATE = ")
				.append(SQLUtil.getYMDHMSParam(getNow()))
				.append(", ")
				.append(" PRG_ID = ")
				.append(SQLUtil.getParam(getProgramCode()))
				.append(", ")
				.append(" USR_ID = ")
				.append(SQLUtil.getParam(getUserCode()))
				.append(" WHERE KAI_CODE = ")
				.append(SQLUtil.getParam(dtl.getKAI_CODE()))
				.append(" AND	SWK_DEN_NO = ")
				.append(SQLUtil.getParam(dtl.getSWK_DEN_NO()))
				.append(" AND	SWK_UPD_KBN = ")
				.append(Integer.toString(dtl.getSWK_BEFORE_UPD_KBN()))
				.append(" AND	SWK_SHR_KBN = 0 ")
				.append(" AND	SWK_UPD_CNT = ")
				.append(Integer.toString(dtl.getSWK_UPD_CNT())).toString();

		// The WHERE clause is an optimistic check: company and slip number pick the row, and
		// SWK_BEFORE_UPD_KBN and SWK_UPD_CNT must still equal the values the caller holds.
		i = DBUtil.execute(conn, sql);
		// For example, if another user already moved the slip out of SWK_BEFORE_UPD_KBN or changed
		// SWK_UPD_CNT, zero rows are updated and the approval is refused instead of overwriting
		// that change.
		if (i == 0) {
			String strSlipNo = dtl.getSWK_DEN_NO();
			throw new TException("I00191", new Object[] { strSlipNo });
		}
	}
}
