package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.file.TFile;

/**
 * 他システム入金データ変換
 */
public interface OtherSystemDepositDataConverter {

	/**
	 * 他システム入金フォーマットからOtherSystemDepositDataへ変換
	 * 
	 * @param strTakenInDate
	 * @param f
	 * @return 他システム入金データ
	 * @throws TErroneousCashInDataException
	 */
	public abstract OtherSystemDepositData toOtherSystemDepositData(String strTakenInDate, TFile f)
		throws TErroneousCashInDataException;

	/**
	 * OtherSystemDepositDataからDepositDataへ変換
	 * 
	 * @param oi
	 * @return 入金データ
	 * @throws TException
	 */
	public List<? extends DepositData> toDepositData(OtherSystemDepositData oi) throws TException;

	/**
	 * OtherSystemDepositDataに受取人銀行口座情報を設定する
	 * 
	 * @param osdd
	 * @return 他システム入金データ
	 * @throws TErroneousCashInDataException
	 * @throws TException 
	 */
	public abstract OtherSystemDepositData setBankAccount(OtherSystemDepositData osdd)
		throws TErroneousCashInDataException, TException;
}
