/*
 * Closes a batch of payments. It draws one acceptance number, updates the payment control status
 * with it, then registers a transfer record and closes the payment data for each bean in list
 * order. Company code, payment date and payment method come only from the first element, so the
 * list must not be empty, because get(0) throws on an empty list.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払締
 */
public class EpPaymentClosureImpl extends TModel implements EpPaymentClosure {
	
	/**
	 * 更新
	 * 
	 * @param paymentList 支払データ
	 * @throws TException
	 * @see EpPaymentClosure#close(java.util.List)
	 */
	@Override
	public void close(List<Payment> paymentList) throws TException {
		
		//採番
		AcceptNoManager anm = (AcceptNoManager) getComponent(AcceptNoManager.class);
		String companyCode = paymentList.get(0).getCompanyCode();
		String acceptNo = anm.getNewAcceptNo(companyCode, Util.getCurrentDate());

		Date paymentDate = paymentList.get(0).getPaymentDate();
		//支払管理ステータス更新
		PaymentControlStaffDao ace = (PaymentControlStaffDao) getComponent(PaymentControlStaffDao.class);
		String paymentNaiCode = paymentList.get(0).getPaymentMethodNaiCode();
		ace.updateStatus(companyCode, acceptNo, paymentDate, paymentNaiCode);

		//振込データの登録
		TransferDataDao asd = (TransferDataDao) getComponent(TransferDataDao.class);
		PaymentDataDao ash = (PaymentDataDao) getComponent(PaymentDataDao.class);
		// Line numbers start at 1 and increase by one per bean, so three payments get 1, 2 and 3.
		// Each number is set before entry so the transfer record carries it.
		int gyoNo = 1;
		for (Payment bean : paymentList) {
			bean.setLineNo(gyoNo++);
			bean.setAcceptNo(acceptNo);
			asd.entry(bean);
	
			//支払データの締め
			bean.setAcceptNo(acceptNo);
			// The same bean, now holding its line number and acceptance number, is passed on to
			// close its payment data.
			ash.close(bean);
		}

	}

}
