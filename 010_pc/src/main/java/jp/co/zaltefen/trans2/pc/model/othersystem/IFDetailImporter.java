package jp.co.zaltefen.trans2.pc.model.othersystem;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 他システム明細インターフェース
 */
public interface IFDetailImporter {

	/**
	 * 他システム仕訳データのインポート
	 * @param condition
	 * @return true:成功
	 * @throws TException
	 */
	boolean importDetail(OtherSystemDataCondition condition) throws TException;
}
