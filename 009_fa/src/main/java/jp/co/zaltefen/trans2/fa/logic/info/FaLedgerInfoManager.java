package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.util.FaLedger;

/**
 * 固定資産台帳のリポート
 */
public interface FaLedgerInfoManager {

	/**
	 * 固定資産台帳のデータ取得
	 * @param condition
	 * @return List<FaLedger>
	 */
	public List<FaLedger> getData(FaLedgerSearchCondition condition) throws Exception;

	/**
	 * 固定資産台帳のPDF取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getReport(FaLedgerSearchCondition condition) throws Exception;

	/**
	 * 固定資産台帳のEXCEL取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getExcel(FaLedgerSearchCondition condition) throws Exception;

}
