package jp.co.zaltefen.trans2.fa.logic.depr.jokyo;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * FA固定資産 -> 償却
 */
public interface JokyoDepreciater {

	/**
	 * 状況償却計算
	 * 
	 * @param fa 対象の固定資産
	 * @return fa 対象の固定資産
	 * @throws Exception
	 */
	public Fa depreciate(Fa fa) throws Exception;

	/**
	 * 状況償却取消し<br>
	 * 償却計算された情報をロールバック
	 * 
	 * @param fa 対象の固定資産
	 * @throws Exception
	 */
	public void cancelDepreciate(Fa fa) throws Exception;

	/**
	 * 償却情報保存<br>
	 * 状況償却情報一覧をDB反映する。
	 * 
	 * @param fa 対象の固定資産
	 * @throws Exception
	 */
	public void saveDepreciation(Fa fa) throws Exception;

}
