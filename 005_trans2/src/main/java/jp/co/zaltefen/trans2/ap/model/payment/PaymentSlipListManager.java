package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

/**
 * 支払情報画面の帳票印刷関連
 */
public interface PaymentSlipListManager {

	/**
	 * 出力対象帳票情報を条件を基に検索<br>
	 * 
	 * @param condition
	 * @return List<PaymentSlipList>
	 * @throws TException
	 */
	public List<PaymentSlipList> getList(PaymentSlipListSeachCondition condition) throws TException;

	/**
	 * 帳票データ取得
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getReport(JournalizingCheckListCondition condition) throws TException;

}
