package jp.co.zaltefen.trans2.fa.logic.info;

import java.io.File;

/**
 * YÁń ü­
 */
public interface FaAssetImportInfoManager {

	/**
	 * f[^óüÍ
	 * 
	 * @param file
	 * @throws Exception
	 */
	public void importData(File file) throws Exception;

}
