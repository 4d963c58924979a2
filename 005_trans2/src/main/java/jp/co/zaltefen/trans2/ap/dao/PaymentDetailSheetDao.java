/*
 * Fetches payment detail sheet rows, and a single cbkMin string, for one company and several UTK
 * numbers passed together as an array.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;

public interface PaymentDetailSheetDao {

	Class<PaymentDetailSheet> BEAN = PaymentDetailSheet.class;

	public static final String getPaymentDetails_ARGS = "kaiCode, utkNo, cbkMinCode";

	public List<PaymentDetailSheet> getPaymentDetails(String kaiCode, String[] utkNo);

	public static final String getCbkMinData_ARGS = "kaiCode, utkNo";

	public String getCbkMinData(String kaiCode, String[] utkNo);
}
