package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払締取消
 */
public class EpPaymentClosureCancelImpl extends TModel implements EpPaymentClosureCancel {

	/**
	 * 取消を行う
	 * 
	 * @param condition データ
	 * @throws TException
	 * @see EpPaymentClosureCancel#cancel(Payment)
	 */
	@Override
	public void cancel(Payment condition) throws TException {
		// Defaults to performing the auto-slip check.
		cancel(condition, true);
	}

	/**
	 * 取消を行う
	 * 
	 * @param condition データ
	 * @param autoSlipCheckFlag 自動起票チェック有無
	 * @throws TException
	 * @see EpPaymentClosureCancel#cancel(Payment, boolean)
	 */
	@Override
	public void cancel(Payment condition,boolean autoSlipCheckFlag) throws TException {
		//支払管理ステータスの取消
		PaymentControlStaffDao pc=(PaymentControlStaffDao)getComponent(PaymentControlStaffDao.class);
		// Cancels in this order: status, then transfer data, then payment data, all with the same
		// condition.
		pc.cancel(condition, autoSlipCheckFlag);

		//振込データの取消
		TransferDataDao tdd=(TransferDataDao)getComponent(TransferDataDao.class);
		tdd.cancel(condition);

		//支払データの取消
		boolean clearAutoSlip=!autoSlipCheckFlag;

		PaymentDataDao pdd=(PaymentDataDao)getComponent(PaymentDataDao.class);
		// Always the opposite of autoSlipCheckFlag, so auto slips are cleared only when the status
		// cancel skipped the check.
		pdd.cancel(condition, clearAutoSlip);

	}
}
