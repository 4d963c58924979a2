/*
 * Fetches AcceptData rows for one PaymentParam object, passed under the single binding name param.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;

public interface AcceptDataDao {

	public static final Class BEAN = AcceptData.class;

	public static final String getAcceptData_ARGS = "param";

	public List<AcceptData> getAcceptData(PaymentParam param);

}
