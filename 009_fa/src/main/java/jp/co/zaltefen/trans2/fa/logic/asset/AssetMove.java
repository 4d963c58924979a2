package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 資産振替処理インタフェース
 */
public interface AssetMove {

	/**
	 * 振替元資産データを作成
	 * 
	 * @param targetAsset 振替対象資産データ
	 * @return 作成した資産データ
	 * @throws Exception
	 */
	public Fa moveFaFrom(Fa targetAsset) throws Exception;

	/**
	 * 振替先資産データを作成
	 * 
	 * @param targetAsset 振替対象資産データ
	 * @param isNewData true:新規データ false:既登録データ
	 * @return 作成した資産データ
	 * @throws Exception
	 */
	public Fa moveFaTo(Fa targetAsset, boolean isNewData) throws Exception;

	/**
	 * 資産移動取消処理
	 * 
	 * @param faFrom 振替元資産データ
	 * @throws Exception
	 */
	@Deprecated
	void cancelMoveFa(Fa faFrom) throws Exception;
}
