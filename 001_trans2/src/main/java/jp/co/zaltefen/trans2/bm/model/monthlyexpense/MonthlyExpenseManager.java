package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;

/**
 * 船舶燃料月次払出のManagerインターフェース
 */
public interface MonthlyExpenseManager extends InputGLSlipManager {

	/**
	 * 船舶燃料月次払出出力帳票用Reengine帳票データ取得
	 * 
	 * @param condition 条件
	 * @return 一覧出力用Reengine帳票データ
	 * @throws TException
	 */
	public byte[] getReport(MonthlyExpenseCondition condition) throws TException;

	/**
	 * 船舶燃料月次払出出力データ取得
	 * 
	 * @param condition 条件
	 * @return 船舶燃料月次払出データ
	 * @throws TException
	 */
	public byte[] getExcel(MonthlyExpenseCondition condition) throws TException;

	/**
	 * 帳票用データ取得
	 * 
	 * @param condition 条件
	 * @return 帳票用データ
	 * @throws TException
	 */
	public MonthlyExpenseBook get(MonthlyExpenseCondition condition) throws TException;

	/**
	 * 仮登録(船舶燃料月次払出一覧取得)。
	 * 
	 * @param condition 検索条件
	 * @return 検索結果一覧(取得結果データ)
	 * @throws TException
	 */
	public List<BM_BOM_DTL> getSearch(MonthlyExpenseCondition condition) throws TException;

	/**
	 * 船舶燃料月次払出出力帳票用Reengine帳票データ取得
	 * 
	 * @param bmBomDtlList データリスト
	 * @param condition 条件
	 * @return 船舶燃料月次払出データ
	 * @throws TException
	 */
	public byte[] getReport(List<BM_BOM_DTL> bmBomDtlList, MonthlyExpenseCondition condition) throws TException;

	/**
	 * 船舶燃料月次払出出力データ取得
	 * 
	 * @param bmBomDtlList データリスト
	 * @param condition 条件
	 * @return 船舶燃料月次払出データ
	 * @throws TException
	 */
	public byte[] getExcel(List<BM_BOM_DTL> bmBomDtlList, MonthlyExpenseCondition condition) throws TException;

	/**
	 * データ登録・更新処理
	 * 
	 * @param condition 検索条件
	 * @param exceFlg 実行フラグ
	 * @return 更新データ一覧
	 * @throws TException
	 */
	public Map<String, byte[]> entryData(MonthlyExpenseCondition condition, boolean exceFlg) throws TException;

	/**
	 * 仮登録（船舶燃料月次払出 伝票データ作成部）
	 * 
	 * @param condition 条件
	 * @param list データリスト
	 * @return 仮登録（船舶燃料月次払出 伝票データ作成部）
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> initBmBunkerTempDtl(MonthlyExpenseCondition condition, List<BM_BOM_DTL> list)
		throws TException;
}
