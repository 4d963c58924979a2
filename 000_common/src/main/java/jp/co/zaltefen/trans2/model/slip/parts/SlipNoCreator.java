package jp.co.zaltefen.trans2.model.slip.parts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Numbers slips: slip type code, year and month of the slip date and a running number of five
 * digits, one past the highest number of that prefix in the header tables (stored and deleted),
 * in the time-charter statements (estimates are stored there only) and of the numbers handed out
 * earlier in the same request (slips numbered before any is saved).
 */
public class SlipNoCreator extends TModel {

	/** Tables whose numbers are taken, each with its number column */
	protected static final String[][] TABLES = { { "GL_SWK_HDR", "SWK_DEN_NO" }, { "AP_SWK_HDR", "SWK_DEN_NO" },
			{ "AR_SWK_HDR", "SWK_DEN_NO" }, { "GL_SWK_DEL_HDR", "SWK_DEN_NO" }, { "AP_SWK_DEL_HDR", "SWK_DEN_NO" },
			{ "AR_SWK_DEL_HDR", "SWK_DEN_NO" }, { "TC_HDR", "VOUCHER_NO" } };

	/**
	 * @param slip slip (company, type and date)
	 * @return the new slip number
	 * @throws TRuntimeException on a database error
	 */
	public String newSlipNo(Slip slip) {
		String company = slip.getCompanyCode() != null ? slip.getCompanyCode() : getCompanyCode();
		String prefix = (slip.getSlipType() == null ? "" : slip.getSlipType())
				+ new SimpleDateFormat("yyyyMM").format(slip.getSlipDate() != null ? slip.getSlipDate() : getNow());
		int max = 0;
		try {
			Connection conn = DBUtil.getConnection();
			for (String[] table : TABLES) {
				PreparedStatement ps = conn.prepareStatement("SELECT MAX(" + table[1] + ") FROM " + table[0]
						+ " WHERE KAI_CODE = ? AND " + table[1] + " LIKE ? AND LENGTH(" + table[1] + ") = ?");
				ps.setString(1, company);
				ps.setString(2, prefix + "%");
				ps.setInt(3, prefix.length() + 5);
				ResultSet rs = ps.executeQuery();
				if (rs.next() && rs.getString(1) != null) {
					String no = rs.getString(1).substring(prefix.length());
					if (no.matches("\\d+")) {
						max = Math.max(max, Integer.parseInt(no));
					}
				}
				ps.close();
			}
		} catch (java.sql.SQLException | TException e) {
			throw new TRuntimeException(e);
		}
		Map<String, Object> handed = DBUtil.getRequestValues();
		String key = SlipNoCreator.class.getName() + "/" + company + "/" + prefix;
		if (handed.get(key) != null) {
			max = Math.max(max, (Integer) handed.get(key));
		}
		handed.put(key, max + 1);
		return prefix + String.format("%05d", max + 1);
	}
}
