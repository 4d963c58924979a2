package jp.co.zaltefen.trans2.ap.model.bypayee;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払先別合計表出力マネージャクラス
 */
public interface TotalSheetByPayeeManager {

	/** 出力Bean一覧取得 */
	public TotalSheetByPayeeBook get(TotalSheetByPayeeSearchCondition condition) throws TException;

	/** レポート取得 */
	public byte[] getReport(TotalSheetByPayeeSearchCondition condition) throws TException;

	/** 出力Excel取得 */
	public byte[] getExcel(TotalSheetByPayeeSearchCondition condition) throws TException;

}
