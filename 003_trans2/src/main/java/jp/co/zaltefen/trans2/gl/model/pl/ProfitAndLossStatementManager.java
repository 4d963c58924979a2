package jp.co.zaltefen.trans2.gl.model.pl;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 損益計算書リスト取得インターフェース
 */
public interface ProfitAndLossStatementManager {

	/**
	 * 該当データを取得する
	 * 
	 * @param pl 損益計算書の条件
	 * @return 損益計算書帳票
	 * @throws TException
	 */
	public ProfitAndLossStatementBook get(ProfitAndLossStatementGetterCondition pl) throws TException;

	/**
	 * 該当データをバイナリデータで取得する
	 * 
	 * @param pl 損益計算書の条件
	 * @return 損益計算書帳票
	 * @throws TException
	 */
	public byte[] getReport(ProfitAndLossStatementGetterCondition pl) throws TException;

	/**
	 * 該当データをバイナリデータ(EXCEL)で取得する
	 * 
	 * @param pl 損益計算書の条件
	 * @return 損益計算書EXCEL
	 * @throws TException
	 */
	public byte[] getExcel(ProfitAndLossStatementGetterCondition pl) throws TException;

}
