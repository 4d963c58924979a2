package jp.co.zaltefen.trans2.fa.logic.slip;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳データ出力Manager
 */
public interface JournalizingDataExportManager {

	/**
	 * 仕訳データを取得し、Excel形式で出力する
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingDataGetterCondition condition) throws TException;

}
