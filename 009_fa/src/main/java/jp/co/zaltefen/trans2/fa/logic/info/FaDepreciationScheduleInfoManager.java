package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;

/**
 * 固定資産台帳+減価償却明細表のリポート
 */
public interface FaDepreciationScheduleInfoManager {

	/**
	 * 固定資産台帳+減価償却明細表のデータ取得
	 * @param condition
	 * @return List<FaDepreciationSchedule>
	 */
	public List<FaDepreciationSchedule> getData(FaDepreciationScheduleSearchCondition condition) throws Exception;

	/**
	 * 固定資産台帳+減価償却明細表のPDF取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getReport(FaDepreciationScheduleSearchCondition condition) throws Exception;

	/**
	 * 固定資産台帳+減価償却明細表のEXCEL取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] getExcel(FaDepreciationScheduleSearchCondition condition) throws Exception;

}
