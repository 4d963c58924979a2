/*
 * Updates an AP slip header's status and approval fields in AP_SWK_HDR, on top of the inherited
 * approval logic. The UPDATE matches the row only while it is still in the state the caller read,
 * so a concurrent change makes the method throw instead of overwriting the row.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.slip.SlipApproveImpl;
import jp.co.zaltefen.trans2.model.slip.SlipDen;

/**
 * AP伝票承認実装
 */
public class APSlipApproveImpl extends SlipApproveImpl implements APSlipApprove {

	/**
	 * ヘッダの更新区分等を更新する
	 * 
	 * @param conn コネクション
	 * @param dtl ヘッダ
	 * @throws TException
	 */
	public void updateHeader(Connection conn, SlipDen dtl) throws TException {

		int updateCount = 0;

		// The WHERE clause matches only when the stored SWK_UPD_KBN still equals the caller's
		// previous state from getSWK_BEFORE_UPD_KBN, SWK_SHR_KBN is 0, and SWK_UPD_CNT equals the
		// counter the caller holds. The counter itself is not changed by this statement.
		String sql = new StringBuilder(" UPDATE AP_SWK_HDR ")
			.append(" SET ")
			.append(" SWK_UPD_KBN = ").append(Integer.toString(dtl.getSWK_UPD_KBN())).append(", ")
			.append(" SWK_SYO_EMP_CODE = ").append(SQLUtil.getParam(dtl.getSWK_SYO_EMP_CODE())).append(", ")
			.append(" SWK_SYO_DATE = ").append(SQLUtil.getYYYYMMDDParam(dtl.getSWK_SYO_DATE())).append(", ")
			.append(" UPD_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ")
			.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ")
			.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()))
			.append(" WHERE KAI_CODE = ").append(SQLUtil.getParam(dtl.getKAI_CODE())).append(" AND")
			.append("	SWK_DEN_NO = ").append(SQLUtil.getParam(dtl.getSWK_DEN_NO())).append(" AND")
			.append("	SWK_UPD_KBN = ").append(Integer.toString(dtl.getSWK_BEFORE_UPD_KBN())).append(" AND")
			.append("	SWK_SHR_KBN = 0 ")
			.append(" AND").append("	SWK_UPD_CNT = ").append(Integer.toString(dtl.getSWK_UPD_CNT()))
			.toString();

		// DBUtil.execute returns the number of affected rows, which the check below relies on.
		updateCount = DBUtil.execute(conn, sql);

		// 更新対象なし（他で更新済み）
		if (updateCount == 0) {

			// A count of 0 means the state or counter no longer matched, so the slip number goes
			// into the message arguments to identify the slip that was already changed.
			String message = dtl.getSWK_DEN_NO();
			throw new TException("I00191", new Object[] { message });
		}

	}

}
