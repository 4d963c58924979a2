package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.io.File;
import java.util.List;

/**
 * 償却プラン取込のデータ変換IF
 */
public interface AssyukuImportDataConverter {
	
	/**
	 * @param file
	 * @return 変換後のデータ
	 * @throws Exception
	 */
	public List<FaEstmAssyukuDtl> getConvertedData(File file) throws Exception;
}
