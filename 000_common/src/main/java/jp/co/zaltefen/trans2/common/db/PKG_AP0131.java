package jp.co.zaltefen.trans2.common.db;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * The database procedure PKG_AP0131.PRO_AP0131 (registered as PKG_AP0131_PRO_AP0131): turns the
 * external debt payment input of an acceptance number into payment data. The server-side Java of
 * the payables (ExternalAcceptClosePayment.closeExternalAcceptPayment) does this same conversion
 * within the request, so the procedure hands the work to it. Its row holds OUTSTATUS ("0" done, "1"
 * refused) and OUTMSG (the message id and its arguments, separated by commas).
 */
public class PKG_AP0131 {

	/** the payables logic that does the conversion */
	private static final String LOGIC = "jp.co.zaltefen.trans2.ap.logic.payment.ExternalAcceptClosePayment";

	/**
	 * @param conn the calling connection
	 * @param kaiCode company code
	 * @param utkNo acceptance number
	 * @param sihaDate payment date
	 * @param prgId program
	 * @return one row: OUTSTATUS, OUTMSG
	 * @throws SQLException when the conversion fails otherwise
	 */
	public static ResultSet proAp0131(Connection conn, String kaiCode, String utkNo, Timestamp sihaDate, String prgId)
		throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OUTSTATUS", Types.VARCHAR, 1, 0);
		rs.addColumn("OUTMSG", Types.VARCHAR, 4000, 0);
		if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
			return rs;
		}
		try {
			Class<?> type = Class.forName(LOGIC);
			Object logic = SingletonS2ContainerFactory.getContainer().getComponent(type);
			type.getMethod("closeExternalAcceptPayment", java.util.Date.class, String.class).invoke(logic, sihaDate,
				utkNo);
			rs.addRow("0", null);
		} catch (InvocationTargetException e) {
			if (!(e.getCause() instanceof TException)) {
				throw new SQLException(e.getCause());
			}
			TException t = (TException) e.getCause();
			StringBuilder msg = new StringBuilder(String.valueOf(t.getMessageID()));
			for (Object arg : t.getMessageArgs() == null ? new Object[0] : t.getMessageArgs()) {
				msg.append(',').append(arg);
			}
			rs.addRow("1", msg.toString());
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
		return rs;
	}
}
