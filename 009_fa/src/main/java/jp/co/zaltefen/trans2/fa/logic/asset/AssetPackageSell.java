package jp.co.zaltefen.trans2.fa.logic.asset;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 資産一括売却処理
 */
public interface AssetPackageSell {

	/**
	 * 資産一括売却処理
	 * 
	 * @param faList
	 * @throws TException
	 */
	public void packageSellFa(List<Fa> faList) throws TException;

	/**
	 * 資産一括売却取消処理
	 * 
	 * @param PluralFaFrom
	 * @throws TException
	 */
	@Deprecated
	public void cancelPackageSellFa(List<Fa> PluralFaFrom) throws TException;
}
