package jp.co.zaltefen.trans2.tj.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 損益計算書
 */
public interface ProfitAndLossStatementGetter {

	/**
	 * 計算書項目・残高群を取得する.
	 *
	 * @param condition 条件
	 * @return resultList 計算書の対象項目
	 * @throws TException
	 */
	List<ProfitAndLossStatement> get(ProfitAndLossStatementGetterCondition condition) throws TException;
}
