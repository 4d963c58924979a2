package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金繰 管理インターフェース
 */
public interface PcCashFlowItemManager {

	/**
	 * 資金繰情報を取得
	 * 
	 * @param condition 条件
	 * @return 資金繰リスト
	 * @throws TException
	 */
	public List<PcCashFlowItem> get(PcCashFlowItemSearchCondition condition) throws TException;

	/**
	 * 資金繰情報を追加
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(PcCashFlowItem bean) throws TException;

	/**
	 * 資金繰情報を修正
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void modify(PcCashFlowItem bean) throws TException;

	/**
	 * 資金繰情報を削除
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void delete(PcCashFlowItem bean) throws TException;

}
