package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払一括レポートManager
 */
public interface PaymentDetailManager {

	/**
     * 帳票出力
     * 
     * @param condition 検索条件
     * @return 帳票出力データ
     * @throws TException
     */
	public byte[] getReport(PaymentDetailCondition condition) throws TException;

	/**
     * Excel出力
     * 
     * @param condition 検索条件
     * @return Excel出力データ
     * @throws TException
     */
	public byte[] getExcel(PaymentDetailCondition condition) throws TException;
}
