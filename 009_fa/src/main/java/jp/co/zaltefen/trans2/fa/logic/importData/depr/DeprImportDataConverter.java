/*
 * Contract for turning an uploaded file into a list of FaEstmDeprDtl rows.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.io.File;
import java.util.List;

public interface DeprImportDataConverter {

	public List<FaEstmDeprDtl> getConvertedData(File file) throws Exception;
}
