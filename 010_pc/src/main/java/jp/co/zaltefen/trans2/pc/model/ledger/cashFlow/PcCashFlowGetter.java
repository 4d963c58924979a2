package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;

/**
 * 資金繰 取得インタフェース.
 */
public interface PcCashFlowGetter {

	/**
	 * 資金繰作成
	 * 
	 * @param condition 条件
	 * @return 資金繰台帳
	 * @throws TException
	 */
	public PcCashFlowLedgerBook getCashFlow(PcCashFlowGetterCondition condition) throws TException;

	/**
	 * PCの資金繰テーブルからサーバワークテーブルへデータセット
	 * 
	 * @param condition 条件
	 * @throws TException
	 */
	public void setCashFlow(PcCashFlowGetterCondition condition) throws TException;

	/**
	 * 該当データ取得
	 * 
	 * @param condition 条件
	 * @return 該当データ
	 * @throws TException
	 */
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException;

	/**
	 * データを取りセットします
	 * 
	 * @param list 対象データ
	 * @param condition 条件
	 * @throws TException
	 */
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException;

}
