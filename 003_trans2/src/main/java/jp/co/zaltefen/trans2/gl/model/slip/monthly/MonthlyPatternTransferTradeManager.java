package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;

/**
 * 月次取込情報インターフェース
 */
public interface MonthlyPatternTransferTradeManager extends InputGLSlipManager {

	/**
	 * 条件を満たす月次取込ヘッダの取得
	 * 
	 * @param param 月次取込履歴条件パラメータ
	 * @return List<GL_SWK_MPTN_HDR> 月次取込ヘッダ
	 * @throws TException
	 */
	public List<GL_SWK_MPTN_HDR> get(MonthlyPatternSlipCondition param) throws TException;

	/**
	 * 月次パターン仕訳を取得
	 * 
	 * @param glSwkMptnHdr 月次取込条件実体
	 * @param isGetHistory true:過去情報取得
	 * @return MonthlyPatternSlip 月次取込条件実体
	 * @throws TException
	 */
	public MonthlyPatternSlip getMonthlyPatternSlip(GL_SWK_MPTN_HDR glSwkMptnHdr, boolean isGetHistory)
		throws TException;

	/**
	 * 新規エントリー
	 * 
	 * @param mpSlip 月次取込履歴管理情報パラメータ
	 * @throws TException
	 */
	public void entry(MonthlyPatternSlip mpSlip) throws TException;

	/**
	 * 削除
	 * 
	 * @param mp 月次取込履歴条件パラメータ
	 * @throws TException
	 */
	public void delete(MonthlyPatternSlip mp) throws TException;

	/**
	 * 一括ロック解除
	 * 
	 * @param key 一括ロックキー
	 * @throws TException
	 */
	@Override
	public void unlockAll(String key) throws TException;
}
