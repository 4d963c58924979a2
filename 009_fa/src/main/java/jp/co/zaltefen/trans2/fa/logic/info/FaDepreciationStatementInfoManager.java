package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;

/**
 * 減価償却明細書のリポート
 */
public interface FaDepreciationStatementInfoManager {

	/**
	 * 減価償却明細書のデータ取得
	 * @param condition
	 * @return List<FaDepreciationStatement>
	 */
	public List<FaDepreciationStatement> getData(FaDepreciationStatementSearchCondition condition) throws Exception;

	/**
	 * 減価償却明細書のPDF取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getReport(FaDepreciationStatementSearchCondition condition) throws Exception;

	/**
	 * 減価償却明細書のEXCEL取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getExcel(FaDepreciationStatementSearchCondition condition) throws Exception;

}
