package jp.co.zaltefen.trans2.fa.logic.asset;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 固定資産減損処理
 */
public interface AssetImpairment {

	/**
	 * 減損処理
	 * 
	 * @param faList 固定資産(単一の場合は減損処理(再変換))
	 * @throws Exception
	 */
	public void impaireFa(List<Fa> faList) throws Exception;

	/**
	 * 減損取消処理
	 * 
	 * @param faList 固定資産(単一の場合は減損処理(再変換)取消)
	 * @throws Exception
	 */
	@Deprecated
	public void cancelImpaireFa(List<Fa> faList) throws Exception;

	/**
	 * 減損後法定償却率取得
	 * 
	 * @param fa fa
	 * @return 減損後法定償却率
	 * @throws Exception
	 */
	public BigDecimal getAfterImpairmentDeprRate(Fa fa) throws Exception;
}
