package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 入金データ処理
 */
public interface DepositDataDao {

	/**
	 * 入力を行う<br>
	 * 前提条件：TransactionManager下で処理すること
	 * 
	 * @param data 入金データ
	 * @throws TErroneousCashInDataException 不当データの場合
	 * @throws TException
	 */
	public void entry(DepositData data) throws TErroneousCashInDataException, TException;

	/**
	 * データ取込確認を行う<br>
	 * 前提条件：TransactionManager下で処理すること
	 * 
	 * @param data
	 * @return OtherSystemDepositData
	 * @throws TException
	 */
	public OtherSystemDepositData hasTakeInDetailData(OtherSystemDepositData data) throws TException;

	/**
	 * 検索を行う<BR>
	 * 前提条件：TransactionManager下で処理すること
	 * 
	 * @param condition 検索条件
	 * @return List
	 * @throws TException
	 */
	public List<? extends DepositData> get(DepositDataSearchCondition condition) throws TException;

	/**
	 * 指定したデータを除外する<br>
	 * TException時は、transactionをrollBackすること。
	 * 
	 * @param details 除外するデータリスト
	 * @throws TException
	 * @throws TWarningException
	 */
	public void exceptDetailData(List<? extends DepositDataDetail> details) throws TWarningException, TException;

	/**
	 * 指定したデータの除外を取り消す<br>
	 * TException時は、transactionをrollBackすること
	 * 
	 * @param details 取り消したいデータのリスト
	 * @throws TException
	 * @throws TWarningException
	 */
	public void cancelExceptDetailData(List<? extends DepositDataDetail> details) throws TWarningException, TException;

	/**
	 * 明細の検索を行う<br>
	 * 前提条件：TransactionManager下で処理すること
	 * 
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	public List<? extends DepositDataDetail> getDetail(DepositDataSearchCondition condition) throws TException;

	/**
	 * 入金データの消込を行う
	 * 
	 * @param details 取込データのリスト
	 * @throws TException
	 */
	public void matchCashInData(List<? extends DepositDataDetail> details) throws TException;

	/**
	 * 入金データの調整
	 * 
	 * @param data
	 * @throws TException
	 */
	public void adjustDepositData(DepositData data) throws TException;

	/**
	 * 伝票番号の登録
	 * 
	 * @param slip
	 * @param detail
	 * @throws TException
	 */
	public void updateCashInSlipNo(Slip slip, DepositDataDetail detail) throws TException;

}
