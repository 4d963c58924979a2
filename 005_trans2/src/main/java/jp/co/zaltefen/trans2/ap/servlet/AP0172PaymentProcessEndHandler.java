package jp.co.zaltefen.trans2.ap.servlet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Serves "AP0172PaymentProcessEndServlet" (payment process end, AP0172): flag "execute" ends the
 * payment process of the acceptance "cntUtkNo" by stamping its end date on the payment control
 * (AP_CTL.CNT_STR_END_DATE), which takes it off the list of acceptances still to end.
 */
public class AP0172PaymentProcessEndHandler extends TModel implements TServletHandler {

	/** Ends the process of an acceptance not ended yet */
	protected static final String END_SQL = "UPDATE AP_CTL SET CNT_STR_END_DATE = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
		+ " WHERE KAI_CODE = ? AND CNT_UTK_NO = ? AND CNT_STR_END_DATE IS NULL";

	public void execute(TServletRequest request) throws Exception {
		if ("execute".equals(request.getValue("flag"))) {
			end(request.getValue("cntUtkNo"));
		}
	}

	/**
	 * @param acceptNo acceptance number
	 * @throws TException when the acceptance is gone or already ended
	 */
	protected void end(String acceptNo) throws TException {
		Timestamp now = new Timestamp(getNow().getTime());
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, END_SQL);
			try {
				ps.setTimestamp(1, now);
				ps.setTimestamp(2, now);
				ps.setString(3, getProgramCode());
				ps.setString(4, getUserCode());
				ps.setString(5, getCompanyCode());
				ps.setString(6, acceptNo);
				if (ps.executeUpdate() == 0) {
					throw new TException("I00085", acceptNo);
				}
			} finally {
				DBUtil.close(ps);
			}
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
