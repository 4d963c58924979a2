package jp.co.zaltefen.trans2.gl.model.balance;

/**
 * 残高推移表取得
 */
public interface BalanceTransitGetter {

	/**
	 * @param condition 条件群
	 * @return  BalanceTransitBook
	 * @throws Exception 例外
	 */
	public BalanceTransitBook get(BalanceTransitGetterCondition condition) throws Exception;

}
