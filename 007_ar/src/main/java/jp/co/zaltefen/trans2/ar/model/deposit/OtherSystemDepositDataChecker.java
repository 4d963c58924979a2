package jp.co.zaltefen.trans2.ar.model.deposit;

import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;

/**
 * 他システム入金データチェック
 */
public interface OtherSystemDepositDataChecker {

	/**
	 * 他システム入金フォーマット形式チェック
	 * 
	 * @param rp
	 * @param f
	 * @throws TErroneousCashInDataException
	 */
	public abstract void checkForm(ReceivePolicy rp, TFile f) throws TErroneousCashInDataException;

	/**
	 * 他システム入金内容チェック
	 * 
	 * @param depo
	 * @throws TErroneousCashInDataException
	 */
	public abstract void checkLogic(OtherSystemDepositData depo) throws TErroneousCashInDataException;

}
