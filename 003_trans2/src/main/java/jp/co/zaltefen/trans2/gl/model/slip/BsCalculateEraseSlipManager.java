package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Managerインターフェース
 */
public interface BsCalculateEraseSlipManager {
	
	/**
	 * 検索条件にマッチする明細一覧を返す
	 * @param condition 条件
	 * @return 検索結果
	 * @throws TException
	 */
	public List<SWK_DTL> getDetails(SlipCondition condition) throws TException;

	/**
	 * 画面で表示している伝票のロックを解除する
	 * @throws TException
	 */
	public void unlockAll() throws TException;
	
	/**
	 * 消込済詳細一覧を取得する
	 * 
	 * @param condition
	 * @return 消込済詳細一覧
	 * @throws TException
	 */
	public List<SWK_DTL> getEraseDtl(SlipCondition condition) throws TException;
	
	/**
	 * 更新あり明細一覧を伝票化し、更新する
	 * @param slipNo 振替伝票番号
	 * @param eraseNo  消込キー
	 * @param eraseDate 消込日付
	 * @param dtlList 更新明細
	 * @throws TException
	 */
	public void entry(String slipNo, String eraseNo, Date eraseDate, List<SWK_DTL> dtlList) throws TException;
	
	/**
	 * 指定された振替伝票番号の伝票を削除し、明細の消込状態をクリアする
	 * @param slipNo 振替伝票番号
	 * @param eraseNo 消込キー
	 * @throws TException
	 */
	public void delete(String slipNo, String eraseNo) throws TException;
	
}
