/*
 * Fetches bank transfer output instructions for one company, UTK number, payment kind and payment
 * date. getExtPayBankTransferInfo_ARGS names the four parameters in declaration order, so the two
 * must stay in step.
 */
package jp.co.zaltefen.trans2.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;

public interface ExternalPaymentBankTransferRequestDao {

	Class<ExternalPaymentBankTransferRequestOutputInstruction> BEAN = ExternalPaymentBankTransferRequestOutputInstruction.class;

	public static final String getExtPayBankTransferInfo_ARGS = "kaiCode,hfrUtkNo,hfrSihaKbn,hfrSihaDate";

	public List<ExternalPaymentBankTransferRequestOutputInstruction> getExtPayBankTransferInfo(String kaiCode,
		String hfrUtkNo, String hfrSihaKbn, Date hfrSihaDate);
}
