package jp.co.zaltefen.trans2.pc.model.ws;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.slip.PC_SWK_DTL;

/**
 * ワークシートデータ取得Dao
 */
public interface WorksheetDao {

	/**
	 * ワークシートデータ取得
	 * 
	 * @param cond 条件
	 * @return ワークシート一覧
	 * @throws TException
	 */
	public WorksheetMap get(WorksheetCondition cond) throws TException;

	/**
	 * 伝票の科目に登録されている明細をワークシートに登録出来るかチェック
	 * 
	 * @param pcSwkDtl 伝票
	 * @param kind 区分
	 * @throws TException 
	 */
	public void checkDetail(PC_SWK_DTL pcSwkDtl, String kind) throws TException;

}
