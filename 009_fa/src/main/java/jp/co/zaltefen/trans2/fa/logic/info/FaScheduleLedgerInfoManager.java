package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;

/**
 * 固定資産償却計画表マネージャー
 */
public interface FaScheduleLedgerInfoManager {

	/**
	 * 固定資産償却計画表を取得する
	 * 
	 * @param conditon
	 * @return
	 * @throws Exception
	 */
	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition conditon) throws Exception;

	/**
	 * 固定資産償却計画表を印刷する
	 * 
	 * @param condition
	 * @return PDF
	 * @throws Exception
	 */
	public byte[] doPreview(FaScheduleLedgerSearchCondition condition) throws Exception;
	
	/**
	 * 固定資産償却計画表をエクセル出力する
	 * 
	 * @param condition
	 * @return POI
	 * @throws Exception
	 */
	public byte[] doExcel(FaScheduleLedgerSearchCondition condition) throws Exception;
}
