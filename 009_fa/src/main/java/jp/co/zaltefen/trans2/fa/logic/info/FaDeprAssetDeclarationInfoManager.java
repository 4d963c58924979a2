package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclaration;

/**
 * 減価償却資産申告書のリポート
 */
public interface FaDeprAssetDeclarationInfoManager {

	/**
	 * 減価償却資産申告書のデータ取得
	 * @param condition
	 * @return List<FaDeprAssetDeclaration>
	 */
	public List<FaDeprAssetDeclaration> getData(FaDeprAssetDeclarationSearchCondition condition) throws Exception;

	/**
	 * 減価償却資産申告書のPDF取得
	 * @param condition
	 * @return byte[]
	 */
	public byte[] doPreview(FaDeprAssetDeclarationSearchCondition condition) throws Exception;

}
