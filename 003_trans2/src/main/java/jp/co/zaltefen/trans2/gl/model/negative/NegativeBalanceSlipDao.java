package jp.co.zaltefen.trans2.gl.model.negative;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * マイナス残精算DAOインターフェイス
 */
public interface NegativeBalanceSlipDao {

	/**
	 * マイナス残となる未精算を取得します。
	 * 
	 * @param condition 条件情報
	 * @return 未精算リスト
	 * @throws TException 検索失敗時
	 */
	public List<NegativeBalanceDetail> getDetails(NegativeBalanceSlipCondition condition) throws TException;

	/**
	 * 伝票を登録します。
	 * 
	 * @param details 未精算明細
	 * @param condition 条件情報
	 * @throws TException 登録失敗時
	 */
	public void entry(List<NegativeBalanceDetail> details, NegativeBalanceSlipCondition condition) throws TException;

}
