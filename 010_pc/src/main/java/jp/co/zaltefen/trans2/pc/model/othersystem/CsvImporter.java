package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.io.File;
import java.util.Map;

/**
 * 他システムデータ(CSV)のインターフェース
 */
public interface CsvImporter {

	/**
	 * @param condition
	 * @param file
	 * @return map 結果
	 * @throws Exception
	 */
	public Map<String, Object> importCsv(OtherSystemDataCondition condition, File file) throws Exception;

	/**
	 * @param lineArr １行
	 * @param rowCnt 行カウント
	 * @return メッセージ
	 */
	public String inputCheck(String[] lineArr, int rowCnt);

	/**
	 * @param bean
	 * @param rowCnt 行カウント
	 * @return メッセージ
	 */
	public String depBeingCheck(PC_IF_SWK_DAT bean, int rowCnt);

	/**
	 * @param bean
	 * @param rowCnt 行カウント
	 * @return メッセージ
	 */
	public String subjectBeingCheck(PC_IF_SWK_DAT bean, int rowCnt);
}
