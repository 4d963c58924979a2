package jp.co.zaltefen.trans2.ep.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPaymentCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;

/**
 * 決済伝票入力 Manager
 */
public interface InputSettlementSlipManager extends InputGLSlipManager {

	/**
	 * 仮払データ取得
	 * 
	 * @param condition
	 * @return 仮払リスト
	 * @throws TException
	 */
	public List<TemporaryPayment> getTemporaryPaymentList(TemporaryPaymentCondition condition) throws TException;

	/**
	 * 仮払データ排他<br>
	 * nullの場合解除
	 * 
	 * @param tp
	 * @throws TException
	 */
	public void excludeTemporary(TemporaryPayment tp) throws TException;

}
