package jp.co.zaltefen.trans2.lm.model.paymentchange;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 元利金返済表帳票用出力
 */
public interface PaymentChangeManager {

	/**
	 * 元利金返済表情報取得
	 * @param condition
	 * @return 元利金返済表リスト
	 * @throws TException
	 */
	PaymentChangeBook get(PaymentChangeGetterCondition condition) throws TException;
	
	/**
	 * 元利金返済表帳票データ取得
	 * @param condition
	 * @return 元利金返済表帳票データ
	 * @throws TException
	 */
	byte[] getReport(PaymentChangeGetterCondition condition) throws TException;
	
	/**
	 * 元利金返済表Excelデータ取得
	 * @param condition
	 * @return 元利金返済表Excelデータ
	 * @throws TException
	 */
	byte[] getExcel(PaymentChangeGetterCondition condition) throws TException;
}
