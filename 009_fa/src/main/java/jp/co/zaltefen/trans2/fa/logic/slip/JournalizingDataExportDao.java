package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳データ出力用DAO
 */
public interface JournalizingDataExportDao {

	/**
	 * 仕訳データを取得する
	 * 
	 * @param condition
	 * @return 仕訳データ
	 * @throws TException
	 */
	public List<JournalizingData> get(JournalizingDataGetterCondition condition) throws TException;
}
