package jp.co.zaltefen.trans2.ep.model.payment;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動払込仕訳ファイル のインターフェース
 */
public interface EpPaymentFbFile {

	/**
	 * 自動払込仕訳ファイルを作成する
	 * 
	 * @param payment
	 * @return 自動払込仕訳ファイルのモデル
	 * @throws TException
	 */
	public EpPaymentFbDataMake makeEpPaymentFbFile(Payment payment) throws TException;
}
