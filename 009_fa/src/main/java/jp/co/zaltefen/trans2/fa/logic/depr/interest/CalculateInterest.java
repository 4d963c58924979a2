package jp.co.zaltefen.trans2.fa.logic.depr.interest;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 利息計算ロジック
 */
public interface CalculateInterest {

	/**
	 * 利息計算を実施
	 * @param asset
	 * @return Fa
	 * @throws TException 
	 */
	public Fa calculateInterest(Fa asset) throws TException;
	
	/**
	 * 処理年度の利息計算結果をクリアする処理。
	 * @param asset
	 */
	public void cancel(Fa asset);
	
	/**
	 * 利息計算結果の保存
	 * @param asset
	 */
	public void saveResult(Fa asset);
}
