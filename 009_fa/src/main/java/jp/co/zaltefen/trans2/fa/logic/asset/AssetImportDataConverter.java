package jp.co.zaltefen.trans2.fa.logic.asset;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 固定資産一括登録用のファイルを引数に取り、固定資産データに変換した結果を返す
 */
public interface AssetImportDataConverter {

	/**
	 * @param csvFile
	 * @return 固定資産一括登録用のためのデータリスト
	 * @throws TErroneousAssetImportDataException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws TException
	 */
	public List<Fa> getConvertedData(File csvFile) throws TErroneousAssetImportDataException, FileNotFoundException,
		IOException, TException;
}
