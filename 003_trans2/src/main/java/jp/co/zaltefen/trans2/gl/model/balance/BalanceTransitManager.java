package jp.co.zaltefen.trans2.gl.model.balance;

/**
 * 残高推移表Manager
 */
public interface BalanceTransitManager {

	/**
	 * 残高推移表を取得
	 * 
	 * @param condition 条件群
	 * @return 残高推移表
	 * @throws Exception 例外
	 */
	public BalanceTransitBook getBalanceTransitBook(BalanceTransitGetterCondition condition)
		throws Exception;

	/**
	 * 残高推移表レポートを取得
	 * 
	 * @param condition 条件群
	 * @return 残高推移表(レポート)
	 * @throws Exception 例外
	 */
	public byte[] getBalanceTransitReport(BalanceTransitGetterCondition condition)
		throws Exception;

	/**
	 * 残高推移表エクセルを取得
	 * 
	 * @param condition 条件群
	 * @return 残高推移表(エクセル)
	 * @throws Exception 例外
	 */
	public byte[] getBalanceTransitExcel(BalanceTransitGetterCondition condition)
		throws Exception;

	/**
	 * 発生情報推移表を取得
	 * 
	 * @param condition 条件群
	 * @return 発生情報
	 * @throws Exception 例外
	 */
	public OccurTransitBook getOccurTransitBook(BalanceTransitGetterCondition condition)
		throws Exception;

	/**
	 * 発生情報推移表レポートを取得
	 * 
	 * @param condition 条件群
	 * @return 発生情報(レポート)
	 * @throws Exception 例外
	 */
	public byte[] getOccurTransitReport(BalanceTransitGetterCondition condition)
		throws Exception;

	/**
	 * 発生情報推移表エクセルを取得
	 * 
	 * @param condition 条件群
	 * @return 発生情報(エクセル)
	 * @throws Exception 例外
	 */
	public byte[] getOccurTransitExcel(BalanceTransitGetterCondition condition)
		throws Exception;

}
