/*
 * Fetches remittance request rows for one company, payment date, UTK number and payment kind. The
 * four parameters are bound by name in the order listed in the _ARGS string.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;

public interface AbroadRemittanceRequestDao {

	Class<AbroadRemittanceRequest> BEAN = AbroadRemittanceRequest.class;

	public static final String getAbroadRemittanceRequestData_ARGS = "kaiCode, sihaDate, utkNo, sihaKbn";

	public List<AbroadRemittanceRequest> getAbroadRemittanceRequestData(String kaiCode, Date sihaDate, String utkNo,
		String sihaKbn);
}
