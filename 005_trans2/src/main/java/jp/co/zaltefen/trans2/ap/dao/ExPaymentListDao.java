/*
 * Fetches ExPaymentList slip rows for one PaymentParam, passed under the single binding name
 * param.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.ExPaymentList;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;

public interface ExPaymentListDao {

	public static final Class BEAN = ExPaymentList.class;

	public static final String getExPaySlipData_ARGS = "param";

	public List<ExPaymentList> getExPaySlipData(PaymentParam param);

}
