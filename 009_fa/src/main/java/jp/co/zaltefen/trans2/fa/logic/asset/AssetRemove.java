package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 資産除却処理のインターフェース
 */
public interface AssetRemove {

	/**
	 * 資産除却処理
	 * 
	 * @param fa 資産情報
	 * @return 除却後の資産情報
	 * @throws Exception
	 */
	Fa removeFa(Fa fa) throws Exception;

	/**
	 * 資産除却取消
	 * 
	 * @param fa
	 * @throws Exception
	 */
	@Deprecated
	void cancelRemoveFa(Fa fa) throws Exception;
}
