package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;

/**
 * PCキャッシュフロー計算書のインターフェース
 */
public interface PcCashFlowManager {

	/**
	 * 帳票作成
	 * @param condition 条件
	 * @return バイト配列
	 * @throws TException
	 */
	public byte[] getReport(PcCashFlowGetterCondition condition) throws TException;
	
	/**
	 * Excel作成
	 * @param condition 条件
	 * @return バイト配列
	 * @throws TException
	 */
	public byte[] getExcel(PcCashFlowGetterCondition condition) throws TException;
	
	/**
	 * 現金残高を取得する
	 * @param condition 条件
	 * @return 残高配列
	 * @throws TException
	 */
	public BigDecimal[] getCashBalance(BalanceGetterCondition condition) throws TException;
	
	/**
	 * 発生額の明細を取得する
	 * @param condition 条件
	 * @return 取得結果
	 * @throws TException
	 */
	public List<OccurDetail> getOccur(PcCashFlowGetterCondition condition) throws TException;
	
	/**
	 * 明細にキャッシュフロー項目を設定する。<br>
	 * @param list 設定先
	 * @param condition 条件
	 * @throws TException
	 */
	public void setCashFlowItem(List<OccurDetail> list, PcCashFlowGetterCondition condition) throws TException;

	/**
	 * 発生額明細のExcel作成
	 * @param condition 条件
	 * @param list 対象明細
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getDetailExcel(PcCashFlowGetterCondition condition, List<OccurDetail> list) throws TException;
}
