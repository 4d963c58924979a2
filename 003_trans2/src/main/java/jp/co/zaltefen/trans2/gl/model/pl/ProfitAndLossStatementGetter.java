package jp.co.zaltefen.trans2.gl.model.pl;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 損益計算書リスト取得インターフェース
 */
public interface ProfitAndLossStatementGetter {

	/**
	 * @param dc 損益計算書の条件
	 * @return 損益計算書帳票
	 * @throws TException
	 */
	public ProfitAndLossStatementBook get(ProfitAndLossStatementGetterCondition dc) throws TException;
}
