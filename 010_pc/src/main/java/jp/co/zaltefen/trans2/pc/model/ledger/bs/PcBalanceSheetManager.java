package jp.co.zaltefen.trans2.pc.model.ledger.bs;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 管理別貸借対照表Manager
 */
public interface PcBalanceSheetManager {

	/**
	 * 管理別貸借対照表のエンティティを取得する.
	 * 
	 * @param param 管理別貸借対照表の検索条件
	 * @return 管理別貸借対照表
	 * @throws TException
	 */
	PcBalanceSheetBook get(PcBalanceSheetGetterCondition param) throws TException;

	/**
	 * PDFデータを返す
	 * 
	 * @param param 管理別貸借対照表の検索条件
	 * @return PDFバイト配列データ
	 * @throws TException
	 */
	byte[] getReport(PcBalanceSheetGetterCondition param) throws TException;

	/**
	 * Excelデータを返す
	 * 
	 * @param param 管理別貸借対照表の検索条件
	 * @return Excelバイト配列データ
	 * @throws TException
	 */
	byte[] getExcel(PcBalanceSheetGetterCondition param) throws TException;

}
