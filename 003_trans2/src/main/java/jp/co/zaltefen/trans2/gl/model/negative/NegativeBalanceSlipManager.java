package jp.co.zaltefen.trans2.gl.model.negative;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 負残高反転伝票マネージャーインターフェース
 */
public interface NegativeBalanceSlipManager {

	/**
	 * 負残高明細リスト取得
	 * 
	 * @param cond
	 * @return 負残高明細
	 * @throws TException
	 */
	public List<NegativeBalanceDetail> getDetails(NegativeBalanceSlipCondition cond) throws TException;

	/**
	 * プレビュー(pdf生成)
	 * 
	 * @param list 
	 * @param param
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] preview(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition param) throws TException;

	/**
	 * 負残高反転伝票作成(pdf生成)
	 * 
	 * @param list 
	 * @param param パラメータ
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] entry(List<NegativeBalanceDetail> list, NegativeBalanceSlipCondition param) throws TException;
}
