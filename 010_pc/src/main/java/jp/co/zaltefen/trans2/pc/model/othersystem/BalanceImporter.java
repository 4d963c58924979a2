package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 他システムデータのインターフェース
 */
public interface BalanceImporter {

	/**
	 * @param condition
	 * @throws TException
	 */
	void importBalance(OtherSystemDataCondition condition) throws TException;

	/**
	 * @param conditions
	 * @throws TException
	 */
	void delete(List<OtherSystemDataCondition> conditions) throws TException;

	/**
	 * @param condition
	 * @return 結果リスト
	 * @throws TException
	 */
	List<ImportData> getImportData(OtherSystemDataCondition condition) throws TException;

}
